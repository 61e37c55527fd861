package com.alretra.drone.wxapi.bean;

/**
 * 服务器下发的微信支付参数（app_response），逐项填入 PayReq
 */
public class PayBean {
    private String partnerid;
    private String prepayid;
    private String wx_package;
    private String noncestr;
    private String timestamp;
    private String sign;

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
