/*
 * Handles the reply to a request for an RTC token. When the reply's code is 100, it stores the
 * data under the "RTC_TOKEN" preference on the UI thread and then has the video fragment, if there
 * is one, join the RTC view. When the request fails, it waits three seconds and then posts a
 * sticky RTCTokenBus to RxBus with the same sn, so a subscriber can ask again.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.Communication4G.model.GetTokenBean
import com.alretra.drone.Communication4G.model.RTCTokenBus
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.utils.preference.PreferencesUtils

import okhttp3.Headers
import okhttp3.Response

class RtcTokenResponseListener(private val activity: H717AActivity, private val bus: RTCTokenBus) : OkHttpUtil.OnDataListener {
    override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
        val tokenBean: GetTokenBean = activity.gson.fromJson<GetTokenBean>(json, GetTokenBean::class.java)
        // Any other code leaves the stored token and the view untouched, and nothing is retried;
        // only onFailure schedules a new attempt.
        if (tokenBean.code == 100) {
            activity.runOnUiThread(Runnable {
                PreferencesUtils.getInstance().putString("RTC_TOKEN", tokenBean.data)
                activity.videoFragment?.let { it.joinRtcView() }
            })
        }
    }

    override fun onFailure(url: String, error: String) {
        // Ask for the token again after a short delay
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val timeBus = RTCTokenBus(1)
            // Copying sn ties the retry to the same sn as the request that failed.
            timeBus.sn = bus.sn
            RxBus.getDefault().postSticky(timeBus)
        }, 3000L)
    }
}
