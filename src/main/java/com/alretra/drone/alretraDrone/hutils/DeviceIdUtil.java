package com.alretra.drone.alretraDrone.hutils;

import android.content.Context;
import android.provider.Settings;

/**
 * 本机标识（ANDROID_ID），随登录等请求上报
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
