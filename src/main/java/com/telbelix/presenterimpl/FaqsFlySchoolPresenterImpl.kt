/*
 * Sends the FAQ request through requestFlySchool, passing the page of entries to the View and any
 * failure text to showErrorView.
 */
package com.telbelix.presenterimpl

import com.telbelix.api.APIManager
import com.telbelix.contract.FaqsFlySchoolContract

class FaqsFlySchoolPresenterImpl(private val mView: FaqsFlySchoolContract.View) : FaqsFlySchoolContract.Presenter {
    override fun onFaqsFlySchool(params: Map<String, Any>) {
        requestFlySchool(mView.getContext() ?: return, "onFaqsFlySchool",
            APIManager.getInstance()!!.apiService.onFaqsFlySchool(params),
            { mView.onFaqsFlySchool(it) }, { mView.showErrorView(it) })
    }
}
