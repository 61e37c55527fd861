package com.alretra.drone.alretraDrone.api;

import android.content.Context;
import android.widget.Toast;

import com.alretra.drone.R;

/**
 * 请求失败（afinal 的 onFailure）时的统一提示：显示网络错误和错误码
 */
public class MyHttpUtils {

    public static void showSysErrorMessage(Context context, int errorNo) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, context.getString(R.string.net_error_tip) + " (" + errorNo + ")", Toast.LENGTH_SHORT).show();
    }
}
