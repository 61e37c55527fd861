/*
 * Reports whether the active network is connected; when there is no active network the result is
 * false.
 */
package com.alretra.drone.alretraDrone.hutils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态检查
 */
object ValidateHelper {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
