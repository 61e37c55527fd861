/*
 * Posts the caller's form to the shared bind address, where the type field the caller put in the
 * form picks the action. The String reply goes to onUnbindVehicle.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.contract.AccountInfoContract
import com.alretra.drone.equipmentManage.mvp.postForResult
import okhttp3.FormBody

class AccountInfoPresenterImpl(private val mView: AccountInfoContract.View) : AccountInfoContract.Presenter {
    override fun onUnbindVehicle(body: FormBody) {
        postForResult(mView, "onUnbindVehicle", DeviceApi.DRONE_BIND, body, String::class.java) { mView.onUnbindVehicle(it) }
    }
}
