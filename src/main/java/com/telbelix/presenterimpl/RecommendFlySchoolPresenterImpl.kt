/*
 * Sends the recommend request through requestFlySchool, passing the page of videos to the View and
 * any failure text to showErrorView.
 */
package com.telbelix.presenterimpl

import com.telbelix.api.APIManager
import com.telbelix.contract.RecommendFlySchoolContract

class RecommendFlySchoolPresenterImpl(private val mView: RecommendFlySchoolContract.View) : RecommendFlySchoolContract.Presenter {
    override fun onRecommendFlySchool(params: Map<String, Any>) {
        requestFlySchool(mView.getContext() ?: return, "onRecommendFlySchool",
            APIManager.getInstance()!!.apiService.onRecommendFlySchool(params),
            { mView.onRecommendFlySchool(it) }, { mView.showErrorView(it) })
    }
}
