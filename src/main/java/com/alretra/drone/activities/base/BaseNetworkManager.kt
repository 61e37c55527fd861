/*
 * Follows the phone's network for the whole app. start registers a system network callback;
 * pingNetWork checks on a background thread, up to count tries, whether the app's web server
 * answers (its address goes through ApiHttpClient.rebase). isNetworkConnected gives 0 without a
 * network, 1 with a network whose server does not answer, and 2 once the server answered.
 */
package com.alretra.drone.activities.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.alretra.drone.alretraDrone.api.ApiHttpClient
import com.alretra.drone.utils.NetUtil
import com.briverel.hubsanlib.commonutils.LogX
import java.net.HttpURLConnection
import java.net.URL

class BaseNetworkManager private constructor() {

    private var context: Context? = null

    @Volatile
    private var state = 0

    private var lostCount = 0

    fun start(context: Context) {
        this.context = context.applicationContext
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                pingNetWork(3)
            }

            override fun onLost(network: Network) {
                synchronized(this@BaseNetworkManager) {
                    lostCount++
                    state = 0
                }
            }
        })
    }

    fun pingNetWork(count: Int) {
        val ctx = context ?: return
        Thread({
            val gen = synchronized(this) { lostCount }
            if (!NetUtil.isConnected(ctx)) {
                state = 0
                return@Thread
            }
            var ok = false
            for (i in 0 until count) {
                ok = ping()
                if (ok) break
            }
            synchronized(this) { if (gen == lostCount) state = if (ok) 2 else 1 }
            LogX.e("网络状态：$state")
        }, "pingNetWork").start()
    }

    private fun ping(): Boolean = try {
        val conn = URL(ApiHttpClient.rebase(PING_URL)).openConnection() as HttpURLConnection
        conn.connectTimeout = 3000
        conn.readTimeout = 3000
        conn.requestMethod = "HEAD"
        conn.responseCode
        conn.disconnect()
        true
    } catch (e: Exception) {
        false
    }

    fun isNetworkConnected(): Int = state

    companion object {
        private const val PING_URL = "https://www.vendor.example/"

        private val mInstance by lazy { BaseNetworkManager() }

        @JvmStatic
        fun getInstance(): BaseNetworkManager = mInstance
    }
}
