/*
 * Pairs four presenter requests with four view callbacks of the same names, each reply arriving as
 * a possibly null BaseResponseBean. Three requests take a ready form body.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.wxapi.bean.WPayBean

/**
 * 换新服务申请：生成/更新订单、微信下单、查询设备（订单支付状态）
 */
interface ReplacementServiceContract {
    interface View : BaseView {
        fun onUpdateProductService(result: BaseResponseBean<OrderBean>?)
        fun onReplaceProductService(result: BaseResponseBean<OrderBean>?)
        fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>?)
        fun onWxappapiPay(result: BaseResponseBean<WPayBean>?)
    }

    interface Presenter : BasePresenter {
        fun onUpdateProductService(body: FormBody)
        fun onReplaceProductService(body: FormBody)
        /**
         * Unlike the others, this takes the full address and a map whose values may be null; the
         * presenter turns that map into the form itself.
         */
        fun onWxappapiPay(url: String, map: Map<String, String?>)
        fun getEquipmentDetails(body: FormBody)
    }
}
