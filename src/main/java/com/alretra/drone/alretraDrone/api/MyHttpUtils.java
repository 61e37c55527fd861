/*
 * Shared handling of failed requests of the app's HTTP helpers.
 */
package com.alretra.drone.alretraDrone.api;

import android.content.Context;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

public class MyHttpUtils {

    /** 请求失败的提示：无应答（errorNo 0）为网络错误提示，否则带上错误号 */
    public static void showSysErrorMessage(Context context, int errorNo) {
        String text = errorNo == 0 ? context.getString(R.string.net_error_tip)
                : context.getString(R.string.network_error) + " (" + errorNo + ")";
        AlretraDroneApplication.getInstance().getToastUtil().showToast(context, text);
    }
}
