/*
 * Pairs a presenter request that takes a ready form body with a view callback. The callback
 * receives the user's devices as a possibly null BaseResponseBean holding a
 * MutableList<MyEquipment>.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody
import com.alretra.drone.equipmentManage.bean.MyEquipment

/**
 * 设备列表：按账号 email 取用户的设备
 */
interface EquipmentListContract {
    interface View : BaseView {
        fun getEquipmentList(myEquipment: BaseResponseBean<MutableList<MyEquipment>>?)
    }

    interface Presenter : BasePresenter {
        fun getEquipmentList(body: FormBody)
    }
}
