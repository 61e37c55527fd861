package com.briverel.hubsanlib.commonwidget.onclicktwo;

import android.os.SystemClock;

/**
 * 防抖: check(tag) is true when the same tag (a view id) was accepted less than
 * INTERVAL ms ago, so the caller drops that click.
 */
public class AntiShake {
    private static final long INTERVAL = 500;
    private static Object lastTag;
    private static long lastTime;

    public static synchronized boolean check(Object tag) {
        long now = SystemClock.elapsedRealtime();
        if (tag.equals(lastTag) && now - lastTime < INTERVAL) {
            return true;
        }
        lastTag = tag;
        lastTime = now;
        return false;
    }
}
