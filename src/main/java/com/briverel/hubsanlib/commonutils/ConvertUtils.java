/*
 * Converts dp to pixels, truncating toward zero: at density 2.75, 10 dp gives 27.5 and returns 27.
 * The one-argument form uses system-wide metrics, the other those of the context.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp 转 px
 */
public class ConvertUtils {

    public static int toPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int toPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
