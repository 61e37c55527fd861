/*
 * Holds one static helper that converts dp to whole pixels using the display density.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow;

import android.content.Context;

/**
 * 信息窗口的尺寸换算
 */
public final class InfowindowActivity {
    private InfowindowActivity() {
    }

    public static int getPixelsFromDp(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (int) (dp * scale + 0.5f);
    }
}
