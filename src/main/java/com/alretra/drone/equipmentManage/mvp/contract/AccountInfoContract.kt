/*
 * Links one view callback to one presenter request. The presenter takes a prepared form body, and
 * the view later gets the BaseResponseBean<String> reply, which may be null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody

/**
 * 账号信息：解除设备与账号的关联（type 11）
 */
interface AccountInfoContract {
    interface View : BaseView {
        fun onUnbindVehicle(result: BaseResponseBean<String>?)
    }

    interface Presenter : BasePresenter {
        fun onUnbindVehicle(body: FormBody)
    }
}
