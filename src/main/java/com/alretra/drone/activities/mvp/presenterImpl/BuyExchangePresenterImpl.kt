/*
 * Implements the purchase presenter by passing each call to postForResult. Each call hands over
 * the view, a tag equal to the method name, a DeviceApi address, a form body and the class of the
 * expected data. The lambda passes the result it receives to the view method of the same name.
 */
package com.alretra.drone.activities.mvp.presenterImpl

import com.alretra.drone.activities.mvp.contract.BuyExchangeContract
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.formOf
import com.alretra.drone.equipmentManage.mvp.postForResult
import com.alretra.drone.wxapi.bean.WPayBean
import okhttp3.FormBody

class BuyExchangePresenterImpl(private val mView: BuyExchangeContract.View) : BuyExchangeContract.Presenter {
    override fun onCanBuyCarefree(map: Map<String, String?>) {
        postForResult(mView, "onCanBuyCarefree", DeviceApi.CAN_BUY_CAREFREE, formOf(map), String::class.java) { mView.onCanBuyCarefree(it) }
    }

    override fun onCarefreeProductBySn(map: Map<String, String?>) {
        postForResult(mView, "onCarefreeProductBySn", DeviceApi.CAREFREE_PRODUCT, formOf(map), ProductBySku::class.java) { mView.onCarefreeProductBySn(it) }
    }

    override fun onCarefreeProductService(body: FormBody) {
        // The body is passed on as given, while the map-taking methods build theirs with formOf.
        postForResult(mView, "onCarefreeProductService", DeviceApi.CAREFREE_ORDER, body, OrderBean::class.java) { mView.onCarefreeProductService(it) }
    }

    override fun onCarefreeOrderDetails(map: Map<String, String?>) {
        postForResult(mView, "onCarefreeOrderDetails", DeviceApi.CAREFREE_ORDER_DETAILS, formOf(map), OrderBean::class.java) { mView.onCarefreeOrderDetails(it) }
    }

    override fun onWxappapiPay(url: String, map: Map<String, String?>) {
        // Posts to the caller's url instead of a DeviceApi constant, and the parsed WPayBean goes
        // to onWxappapiPay.
        postForResult(mView, "onWxappapiPay", url, formOf(map), WPayBean::class.java) { mView.onWxappapiPay(it) }
    }
}
