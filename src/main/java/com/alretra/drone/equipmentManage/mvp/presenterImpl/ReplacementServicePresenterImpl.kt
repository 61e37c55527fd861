/*
 * Sends the replacement-order, order-update, WeChat-pay and device-lookup requests through
 * postForResult. Each reply is parsed with the data type named in its call and delivered on the
 * main thread to the view callback of the same name. Failures reach showMessage tagged with that
 * name.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.contract.ReplacementServiceContract
import com.alretra.drone.equipmentManage.mvp.formOf
import com.alretra.drone.equipmentManage.mvp.postForResult
import com.alretra.drone.wxapi.bean.WPayBean
import okhttp3.FormBody

class ReplacementServicePresenterImpl(private val mView: ReplacementServiceContract.View) : ReplacementServiceContract.Presenter {
    override fun onUpdateProductService(body: FormBody) {
        postForResult(mView, "onUpdateProductService", DeviceApi.REPLACE_ORDER_UPDATE, body, OrderBean::class.java) { mView.onUpdateProductService(it) }
    }
    override fun onReplaceProductService(body: FormBody) {
        postForResult(mView, "onReplaceProductService", DeviceApi.REPLACE_ORDER, body, OrderBean::class.java) { mView.onReplaceProductService(it) }
    }
    override fun onWxappapiPay(url: String, map: Map<String, String?>) {
        // The only call here that builds its own body. formOf sends a key mapped to null as that
        // key with an empty value, and url comes from the caller rather than DeviceApi.
        postForResult(mView, "onWxappapiPay", url, formOf(map), WPayBean::class.java) { mView.onWxappapiPay(it) }
    }
    override fun getEquipmentDetails(body: FormBody) {
        postForResult(mView, "getEquipmentDetails", DeviceApi.DRONE_BY_SN, body, MyEquipment::class.java) { mView.getEquipmentDetails(it) }
    }
}
