/*
 * Parses a server reply with Gson and, when it holds a usable token, passes it to the drone as an
 * RTC token transfer; the serial number is only logged.
 */
package com.bridalor.drone;

import android.text.TextUtils;

import com.alretra.drone.Communication4G.model.GetTokenBean;
import com.alretra.drone.h517A.common.H517Constant;
import com.briverel.hubsanlib.commonutils.LogX;
import com.google.gson.Gson;

/** 把从服务器取到的 RTC Token（接口应答，code 100 时 data 为 token）交给飞机 */
public class RtcNetUtil {
    private final AlretraDrone drone;

    public RtcNetUtil(AlretraDrone drone) {
        this.drone = drone;
    }

    public void upToken(String sn, String json) {
        LogX.e("RtcNetUtil upToken " + sn);
        GetTokenBean bean = new Gson().fromJson(json, GetTokenBean.class);
        // Malformed JSON throws from fromJson uncaught, while a null result, any other code or
        // empty data end the call quietly.
        if (bean == null || bean.getCode() != 100 || TextUtils.isEmpty(bean.getData())) return;
        drone.sendMsgAPIH517A.sendAirRtcAndRtmToken(H517Constant.MAVTransferType.MAVTransferTypeRTCToken.getValue(), bean.getData());
    }
}
