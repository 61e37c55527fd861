/*
 * One shared background thread with its own looper for short jobs off the main thread.
 */
package com.alretra.drone.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class ChildThread {

    private static Handler mHandler;

    private static synchronized Handler getHandler() {
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("ChildThread");
            thread.start();
            mHandler = new Handler(thread.getLooper());
        }
        return mHandler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }
}
