/*
 * Sends two requests through postForResult. The device lookup parses data as MyEquipment, and the
 * replacement check parses data as a String; each reply goes to the view callback of the same name
 * on the main thread.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.contract.AccountManageContract
import com.alretra.drone.equipmentManage.mvp.postForResult
import okhttp3.FormBody

class AccountManagePresenterImpl(private val mView: AccountManageContract.View) : AccountManageContract.Presenter {
    override fun getEquipmentDetails(body: FormBody, isRefresh: Boolean) {
        // isRefresh is captured by the lambda and handed back with the reply.
        postForResult(mView, "getEquipmentDetails", DeviceApi.DRONE_BY_SN, body, MyEquipment::class.java) { mView.getEquipmentDetails(it, isRefresh) }
    }
    override fun onCanReplaceService(body: FormBody) {
        postForResult(mView, "onCanReplaceService", DeviceApi.CAN_REPLACE, body, String::class.java) { mView.onCanReplaceService(it) }
    }
}
