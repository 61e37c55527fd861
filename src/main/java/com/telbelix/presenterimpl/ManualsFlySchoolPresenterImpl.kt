/*
 * Sends the manuals and drone-list requests through requestFlySchool. Manuals data and errors go
 * to onManualsFlySchool and showErrorView, while drone-list errors go to showMessage together with
 * the request name.
 */
package com.telbelix.presenterimpl

import com.telbelix.api.APIManager
import com.telbelix.contract.ManualsFlySchoolContract

class ManualsFlySchoolPresenterImpl(private val mView: ManualsFlySchoolContract.View) : ManualsFlySchoolContract.Presenter {
    override fun onManualsFlySchool(params: Map<String, Any>) {
        requestFlySchool(mView.getContext() ?: return, "onManualsFlySchool",
            APIManager.getInstance()!!.apiService.onManualsFlySchool(params),
            { mView.onManualsFlySchool(it) }, { mView.showErrorView(it) })
    }

    /**
     * A success with null data is turned into an empty list, so onDroneFlySchool never receives
     * null, unlike onManualsFlySchool.
     */
    override fun onDroneFlySchool() {
        // 机型列表只用于筛选，失败时只提示
        requestFlySchool(mView.getContext() ?: return, "onDroneFlySchool",
            APIManager.getInstance()!!.apiService.onDroneFlySchool(),
            { mView.onDroneFlySchool(it ?: emptyList()) }, { mView.showMessage(it, "onDroneFlySchool") })
    }
}
