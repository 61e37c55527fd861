/*
 * Gson fills these fields from the prepay response by matching JSON keys to field names; there are
 * no setters, and a key absent from the JSON leaves its field null.
 */
package com.alretra.drone.wxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信预支付单：调起微信支付所需的参数
 */
public class PayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Java forbids a field named package, so this key is mapped onto wx_package.
     */
    @SerializedName("package")
    private String wx_package;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getWx_package() {
        return wx_package;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
