/*
 * Links the recommend page to its presenter: onRecommendFlySchool sends a parameter map, and one
 * page of videos comes back through the View method of the same name, or an error text through
 * showErrorView.
 */
package com.telbelix.contract

import android.content.Context
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.briverel.hubsanlib.basemvp.BasePresenter

/**
 * 飞行学校推荐页与其 presenter 之间的约定。
 */
interface RecommendFlySchoolContract {
    interface View {
        fun getContext(): Context?
        fun onRecommendFlySchool(flySchPages: FlySchPages<List<FlySchVideo>>?)
        fun showMessage(message: String?, method: String?)
        fun showErrorView(msg: String?)
    }

    interface Presenter : BasePresenter {
        fun onRecommendFlySchool(params: Map<String, Any>)
    }
}
