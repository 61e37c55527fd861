/*
 * Declares the requests the model-list screen's presenter makes and the callbacks its view
 * receives. Presenter methods take either a ready FormBody or a plain map. The int type given to
 * onCarefreeProductService or onWxappapiPay comes back unchanged with the matching reply.
 */
package com.alretra.drone.equipmentManage.mvp.contract;

import com.alretra.drone.activities.bean.CarefreeBean;
import com.alretra.drone.activities.bean.PromotingEventBean;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.bean.OrderBean;
import com.alretra.drone.equipmentManage.bean.ProductBySku;
import com.alretra.drone.wxapi.bean.WPayBean;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.basemvp.BaseView;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;

import java.util.Map;

import okhttp3.FormBody;

/**
 * 机型列表页：当前飞机的设备信息、无忧换购买与支付、促销活动
 */
public interface NewSelectModelsContract {

    interface View extends BaseView {
        void getEquipmentDetails(BaseResponseBean<MyEquipment> result);

        void onCanReplaceService(BaseResponseBean<String> bean, int action);

        void onCanBuyCarefree(BaseResponseBean<CarefreeBean> bean);

        void onCarefreeProductBySn(BaseResponseBean<ProductBySku> bean);

        void onCarefreeProductService(BaseResponseBean<OrderBean> bean, int type);

        void onCarefreeOrderDetails(BaseResponseBean<OrderBean> bean);

        void onWxappapiPay(BaseResponseBean<WPayBean> response, int type);

        /**
         * The promotion reply arrives as the bean itself, not inside a BaseResponseBean, which
         * matches how the presenter parses it.
         */
        void getPromotingEvent(PromotingEventBean eventBeans);
    }

    interface Presenter extends BasePresenter {
        /** 促销活动 */
        void getPromotingEvent(Map<String, Object> params);

        /** 下无忧换订单，type 区分无忧换(1)与体验机(2) */
        void onCarefreeProductService(FormBody body, int type);

        /** 按订单的支付地址取微信支付参数 */
        void onWxappapiPay(String url, Map<String, Object> params, int type);

        /** 订单详情（支付结果） */
        void onCarefreeOrderDetails(Map<String, String> params);
    }
}
