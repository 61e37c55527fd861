/*
 * The Context overload forwards to the key-only one, so both read through the PreferencesUtils
 * singleton with the same key and default.
 */
package com.alretra.drone.utils;

import android.content.Context;

import com.alretra.drone.utils.preference.PreferencesUtils;

/**
 * 旧的静态取值写法，读的是 PreferencesUtils 的同一份设置
 */
public class PreferenceUtils {

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPrefString(key, defaultValue);
    }

    public static String getPrefString(String key, String defaultValue) {
        return PreferencesUtils.getInstance().getString(key, defaultValue);
    }
}
