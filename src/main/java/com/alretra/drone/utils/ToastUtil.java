/*
 * Short toasts for the whole app, reached through the application's toastUtil field. A new text
 * replaces the toast that is still showing instead of queueing behind it.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private Toast mToast;

    /** 用应用的 Context 显示字符串资源 */
    public void showToast(int resId) {
        Context context = com.bridalor.application.AlretraApplication.getApplication();
        showToast(context, context.getString(resId));
    }

    /** 用应用的 Context 显示文字 */
    public void showToast(String text) {
        showToast(com.bridalor.application.AlretraApplication.getApplication(), text);
    }

    public void showToast(Context context, String text) {
        showToast(context, Toast.LENGTH_SHORT, text);
    }

    /**
     * duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public void showToast(Context context, int duration, String text) {
        if (context == null) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        mToast.show();
    }
}
