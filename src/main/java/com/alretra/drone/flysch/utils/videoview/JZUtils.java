/*
 * Static helpers for the player views: find the hosting Activity behind a Context, set its
 * orientation, and format a millisecond position as minutes and seconds.
 */
package com.alretra.drone.flysch.utils.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 播放器用到的小工具。
 */
public class JZUtils {
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        // Unwraps nested ContextWrapper layers through getBaseContext until an Activity appears.
        // Null, or a base that is neither an Activity nor a wrapper, gives null.
        if (context instanceof ContextWrapper) return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    public static void setRequestedOrientation(Context context, int orientation) {
        Activity activity = scanForActivity(context);
        // With no Activity found, the orientation request is silently skipped.
        if (activity != null) activity.setRequestedOrientation(orientation);
    }

    /** 毫秒转 mm:ss */
    public static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        // Minutes are not wrapped at 60, so 125000 ms gives "02:05" and 3725000 ms gives "62:05".
        // Locale.ROOT keeps ASCII digits on every device locale.
        return String.format(java.util.Locale.ROOT, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
