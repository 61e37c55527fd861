/*
 * Sends two requests through postForResult with String as the data type and hands each reply to
 * the view callback of the same name on the main thread.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.contract.ValueAddServiceContract
import com.alretra.drone.equipmentManage.mvp.postForResult
import okhttp3.FormBody

class ValueAddServicePresenterImpl(private val mView: ValueAddServiceContract.View) : ValueAddServiceContract.Presenter {
    override fun onUnBindService(body: FormBody) {
        // Uses the shared bind address, so the type field in the caller's form decides what the
        // server does.
        postForResult(mView, "onUnBindService", DeviceApi.DRONE_BIND, body, String::class.java) { mView.onUnBindService(it) }
    }
    override fun onCanReplaceService(body: FormBody) {
        postForResult(mView, "onCanReplaceService", DeviceApi.CAN_REPLACE, body, String::class.java) { mView.onCanReplaceService(it) }
    }
}
