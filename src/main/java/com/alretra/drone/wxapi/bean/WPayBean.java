/*
 * Gson reads the nested prepay object from the app_response key.
 */
package com.alretra.drone.wxapi.bean;

/**
 * 微信下单（wxappapipay）的返回数据：app_response 为预支付单
 */
public class WPayBean {
    private PayBean app_response;

    public PayBean getApp_response() {
        return app_response;
    }
}
