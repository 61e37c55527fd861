package com.bridalor.drone;

import com.alretra.drone.h517A.common.H517Constant;
import com.briverel.hubsanlib.commonutils.LogX;

/** 把从服务器取到的 RTC Token 交给飞机 */
public class RtcNetUtil {
    private final AlretraDrone drone;

    public RtcNetUtil(AlretraDrone drone) {
        this.drone = drone;
    }

    public void upToken(String sn, String token) {
        LogX.e("RtcNetUtil upToken " + sn);
        drone.sendMsgAPIH517A.sendAirRtcAndRtmToken(H517Constant.MAVTransferType.MAVTransferTypeRTCToken.getValue(), token);
    }
}
