/*
 * Passes an RTC token fetched over HTTP on to the aircraft. On the UI thread, a reply with code
 * 100 and non-empty data is sent through sendAirRtcAndRtmToken as the RTC token type, and the RTC
 * flag in air4GData is set to 2. A failed request sets that flag back to 0.
 */
package com.alretra.drone.h717A

import android.text.TextUtils

import com.alretra.drone.Communication4G.model.GetTokenBean
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.api.OkHttpUtil

import okhttp3.Headers
import okhttp3.Response

class RtcTokenSendListener(private val activity: H717AActivity) : OkHttpUtil.OnDataListener {
    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        activity.runOnUiThread(Runnable {
            val tokenBean: GetTokenBean = activity.gson.fromJson<GetTokenBean>(json, GetTokenBean::class.java)
            // A reply with another code or empty data does nothing, so the flag keeps whatever
            // value it had before the reply arrived.
            if (tokenBean.code == 100 && !TextUtils.isEmpty(tokenBean.data)) {
                activity.drone.sendMsgAPIH517A.sendAirRtcAndRtmToken(H517Constant.MAVTransferType.MAVTransferTypeRTCToken.value, tokenBean.data)
                activity.drone.air4GData.setIsGetRtcToken(2)
            }
        })
    }

    override fun onFailure(url: String, error: String) {
        activity.drone.air4GData.setIsGetRtcToken(0)
    }
}
