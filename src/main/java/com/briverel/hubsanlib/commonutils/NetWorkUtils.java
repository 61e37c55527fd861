/*
 * Queries the system connectivity and telephony services. Each check returns false rather than
 * failing when the service is missing.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public class NetWorkUtils {

    /** 是否有已连接的网络 */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isNetworkAvailable.
     */
    public static boolean IsNetWorkEnable(Context context) {
        return isNetworkAvailable(context);
    }

    /** 是否插有可用的 SIM 卡 */
    public static boolean checkSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the ready state counts, so absent, locked or unknown SIM states all return false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
