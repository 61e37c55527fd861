/*
 * Reads pixel sizes from the context's display metrics. sp2px multiplies by scaledDensity, which
 * includes the font scale, and rounds to nearest, so 14 sp at 2.75 gives 38.5 and returns 39.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int sp2px(Context context, float spValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (spValue * dm.scaledDensity + 0.5f);
    }
}
