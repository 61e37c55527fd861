/*
 * Links the manuals page to its presenter through two requests: onManualsFlySchool sends a
 * parameter map and returns a manuals list, while onDroneFlySchool takes no parameters and returns
 * the drone list.
 */
package com.telbelix.contract

import android.content.Context
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals
import com.briverel.hubsanlib.basemvp.BasePresenter

/**
 * 飞行学校说明书页与其 presenter 之间的约定：说明书分页列表和机型列表。
 */
interface ManualsFlySchoolContract {
    interface View {
        fun getContext(): Context?
        fun onManualsFlySchool(flySchManualsList: List<FlySchManuals>?)
        fun onDroneFlySchool(flySchDroneList: List<FlySchDrone>?)
        /**
         * The presenter reports drone-list failures here, with method set to the request name, and
         * leaves showErrorView for the manuals request.
         */
        fun showMessage(message: String?, method: String?)
        fun showErrorView(msg: String?)
    }

    interface Presenter : BasePresenter {
        fun onManualsFlySchool(params: Map<String, Any>)
        fun onDroneFlySchool()
    }
}
