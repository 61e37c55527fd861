/*
 * Pairs two presenter requests, each taking a prepared form body, with matching view callbacks
 * that get the BaseResponseBean<String> reply or null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody

/**
 * 增值服务：解绑遥控器（type 33）与是否可用换新服务
 */
interface ValueAddServiceContract {
    interface View : BaseView {
        fun onUnBindService(result: BaseResponseBean<String>?)
        fun onCanReplaceService(result: BaseResponseBean<String>?)
    }

    interface Presenter : BasePresenter {
        fun onUnBindService(body: FormBody)
        fun onCanReplaceService(body: FormBody)
    }
}
