/*
 * Base click listener that forwards a click to onNoDoubleClick only if at least 500 ms have passed
 * since the last forwarded click, timed with elapsedRealtime; each instance keeps its own time.
 */
package com.briverel.hubsanlib.commonwidget;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击: a click within MIN_CLICK_DELAY_TIME of the last accepted one is dropped.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at -500 accepts the first click, as elapsedRealtime is never negative; clicks at
     * 1000, 1300 and 1500 ms forward the first and third.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
