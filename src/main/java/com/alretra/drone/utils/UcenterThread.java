/*
 * The background thread of the user-centre requests of a screen: post runs a job on it and
 * destoeyThread ends it when the screen goes away.
 */
package com.alretra.drone.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class UcenterThread {

    private final HandlerThread mThread;
    private final Handler mHandler;

    public UcenterThread() {
        mThread = new HandlerThread("UcenterThread");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void destoeyThread() {
        mHandler.removeCallbacksAndMessages(null);
        mThread.quitSafely();
    }
}
