/*
 * Posts the caller's form to the device-list address and delivers the parsed list to the view on
 * the main thread; failures reach showMessage.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.contract.EquipmentListContract
import com.alretra.drone.equipmentManage.mvp.postForResult
import com.google.gson.reflect.TypeToken
import okhttp3.FormBody

class EquipmentListPresenterImpl(private val mView: EquipmentListContract.View) : EquipmentListContract.Presenter {
    override fun getEquipmentList(body: FormBody) {
        // The data type is built at runtime as List<MyEquipment>. Gson fills it with an ArrayList,
        // which satisfies the view's MutableList.
        postForResult(mView, "getEquipmentList", DeviceApi.DRONE_LIST, body, TypeToken.getParameterized(List::class.java, MyEquipment::class.java).type) { mView.getEquipmentList(it) }
    }
}
