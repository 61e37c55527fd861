/*
 * Sends the course page's two requests through requestFlySchool, passing data to the View callback
 * of the same name and any failure text to showErrorView.
 */
package com.telbelix.presenterimpl

import com.telbelix.api.APIManager
import com.telbelix.contract.CourseFlySchoolContract

class CourseFlySchoolPresenterImpl(private val mView: CourseFlySchoolContract.View) : CourseFlySchoolContract.Presenter {
    override fun onCourseFlySchool(params: Map<String, Any>) {
        // Arguments are evaluated left to right, so a null context returns before the API call is
        // built, and no View callback follows.
        requestFlySchool(mView.getContext() ?: return, "onCourseFlySchool",
            APIManager.getInstance()!!.apiService.onCourseFlySchool(params),
            { mView.onCourseFlySchool(it) }, { mView.showErrorView(it) })
    }

    override fun onCourseFsSource(params: Map<String, Any>) {
        requestFlySchool(mView.getContext() ?: return, "onCourseFsSource",
            APIManager.getInstance()!!.apiService.onCourseFsSource(params),
            { mView.onCourseFsSource(it) }, { mView.showErrorView(it) })
    }
}
