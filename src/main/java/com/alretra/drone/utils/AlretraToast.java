/*
 * The app's single toast with a chosen display time: showToastMessage shows the text and hides it
 * after time milliseconds; a new message replaces the current one.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AlretraToast {

    private static AlretraToast mAlretraToast;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;
    private final Runnable mCancel = () -> {
        if (mToast != null) {
            mToast.cancel();
        }
    };

    public static synchronized AlretraToast getAlretraToast() {
        if (mAlretraToast == null) {
            mAlretraToast = new AlretraToast();
        }
        return mAlretraToast;
    }

    public void showToastMessage(Context context, String msg, int time) {
        mHandler.post(() -> {
            mHandler.removeCallbacks(mCancel);
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(context.getApplicationContext(), msg,
                    time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            mToast.show();
            mHandler.postDelayed(mCancel, time);
        });
    }
}
