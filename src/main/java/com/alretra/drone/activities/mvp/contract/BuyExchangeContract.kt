/*
 * Pairs the calls of the exchange-service purchase. Each Presenter method sends one request, and
 * the View method of the same name receives the parsed BaseResponseBean, which may be null.
 */
package com.alretra.drone.activities.mvp.contract

import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.wxapi.bean.WPayBean
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody

/**
 * 激活后购买换新服务：能否购买、按 sn 取商品、下单、微信下单、查询订单
 */
interface BuyExchangeContract {
    interface View : BaseView {
        fun onCanBuyCarefree(result: BaseResponseBean<String>?)
        fun onCarefreeProductBySn(result: BaseResponseBean<ProductBySku>?)
        fun onCarefreeProductService(result: BaseResponseBean<OrderBean>?)
        fun onCarefreeOrderDetails(result: BaseResponseBean<OrderBean>?)
        fun onWxappapiPay(result: BaseResponseBean<WPayBean>?)
    }

    interface Presenter : BasePresenter {
        fun onCanBuyCarefree(map: Map<String, String?>)
        fun onCarefreeProductBySn(map: Map<String, String?>)
        /**
         * Takes a ready form body, unlike the other methods, which take field maps.
         */
        fun onCarefreeProductService(body: FormBody)
        fun onCarefreeOrderDetails(map: Map<String, String?>)
        /**
         * The only call whose address is given by the caller.
         */
        fun onWxappapiPay(url: String, map: Map<String, String?>)
    }
}
