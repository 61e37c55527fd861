/*
 * enabled is a public static switch, off by default, so nothing is logged until a caller sets it.
 * A null message is logged as the text null.
 */
package com.briverel.hubsanlib.commonutils;

import android.util.Log;

/**
 * 日志工具：enabled 为 true 时经 android.util.Log 输出
 */
public class LogX {
    private static final String TAG = "LogX";
    public static boolean enabled = false;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
