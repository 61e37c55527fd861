/*
 * Pairs two presenter requests, each taking a prepared form body, with two view callbacks that get
 * possibly null replies.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody
import com.alretra.drone.equipmentManage.bean.MyEquipment

/**
 * 账号管理：设备详情与是否可用换新服务
 */
interface AccountManageContract {
    interface View : BaseView {
        /**
         * isRefresh is carried unchanged from the presenter call to this callback.
         */
        fun getEquipmentDetails(equipment: BaseResponseBean<MyEquipment>?, isRefresh: Boolean)
        fun onCanReplaceService(result: BaseResponseBean<String>?)
    }

    interface Presenter : BasePresenter {
        fun getEquipmentDetails(body: FormBody, isRefresh: Boolean)
        fun onCanReplaceService(body: FormBody)
    }
}
