/*
 * Links the FAQ page to its presenter: onFaqsFlySchool sends a parameter map, and one page of
 * FlySchoolFaqs entries comes back through the View's onFaqsFlySchool, or an error text through
 * showErrorView.
 */
package com.telbelix.contract

import android.content.Context
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchoolFaqs
import com.briverel.hubsanlib.basemvp.BasePresenter

/**
 * 飞行学校 FAQ 页与其 presenter 之间的约定。
 */
interface FaqsFlySchoolContract {
    interface View {
        fun getContext(): Context?
        fun onFaqsFlySchool(flySchPages: FlySchPages<List<FlySchoolFaqs>>?)
        fun showMessage(message: String?, method: String?)
        fun showErrorView(msg: String?)
    }

    interface Presenter : BasePresenter {
        fun onFaqsFlySchool(params: Map<String, Any>)
    }
}
