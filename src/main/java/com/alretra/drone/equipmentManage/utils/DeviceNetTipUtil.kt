/*
 * Maps a server reply code to user text: codes 71 to 74 share one message, and any other code is
 * shown inside a generic message.
 */
package com.alretra.drone.equipmentManage.utils

import android.content.Context
import com.alretra.drone.R

/**
 * 设备与换新服务接口的返回码提示
 */
object DeviceNetTipUtil {
    fun obtainProductServiceNetTip(context: Context, code: Int): String {
        return when (code) {
            71, 72, 73, 74 -> context.getString(R.string.device_service_tip_unavailable)
            else -> context.getString(R.string.device_service_tip_code, code)
        }
    }
}
