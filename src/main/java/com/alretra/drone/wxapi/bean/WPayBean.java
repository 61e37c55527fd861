package com.alretra.drone.wxapi.bean;

/**
 * 微信统一下单接口的 responseData：app_response 为拉起支付所需的参数
 */
public class WPayBean {
    private PayBean app_response;

    public PayBean getApp_response() {
        return app_response;
    }
}
