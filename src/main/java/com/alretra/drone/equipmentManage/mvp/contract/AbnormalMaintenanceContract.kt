/*
 * Pairs a view that receives the abnormal-maintenance reply, parsed as a possibly null
 * BaseResponseBean<AbnormalList>, with a presenter that takes a ready form body built by the
 * caller.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody
import com.alretra.drone.equipmentManage.bean.AbnormalList

/**
 * 异常维修记录：按 serial_number 查询
 */
interface AbnormalMaintenanceContract {
    interface View : BaseView {
        fun onInquireAbnormal(deviceList: BaseResponseBean<AbnormalList>?)
    }

    interface Presenter : BasePresenter {
        fun onInquireAbnormal(body: FormBody)
    }
}
