/*
 * smallestScreenWidthDp does not change with rotation, so a device gets the same type in portrait
 * and landscape.
 */
package com.alretra.drone.utils;

import android.content.Context;

import com.bridalor.drone.AlretraDrone;

/**
 * 手机类型：平板（最小宽度不小于 600dp）为 1，手机为 0
 */
public class PhoneInfoUtil {

    public static int phoneType(Context context, AlretraDrone drone) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0;
    }
}
