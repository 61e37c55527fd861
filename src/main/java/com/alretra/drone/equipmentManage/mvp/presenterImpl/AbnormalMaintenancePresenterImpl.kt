/*
 * Posts the caller's form to the abnormal-log address through postForResult, parsing data as
 * AbnormalList. The reply goes to the view on the main thread, and failures reach showMessage
 * tagged onInquireAbnormal.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.contract.AbnormalMaintenanceContract
import com.alretra.drone.equipmentManage.mvp.postForResult
import okhttp3.FormBody

class AbnormalMaintenancePresenterImpl(private val mView: AbnormalMaintenanceContract.View) : AbnormalMaintenanceContract.Presenter {
    override fun onInquireAbnormal(body: FormBody) {
        postForResult(mView, "onInquireAbnormal", DeviceApi.DRONE_ABNORMAL, body, AbnormalList::class.java) { mView.onInquireAbnormal(it) }
    }
}
