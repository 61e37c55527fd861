/*
 * The common part of the user centre's answers: code (200 = done) and errorMsg.
 */
package com.alretra.drone.alretraDrone.api.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

/**
 * Serves as the base for the user centre's replies, with subclasses adding their own fields; code
 * stays 0 and errorMsg stays null when a reply leaves them out.
 */
public class CommonResponse {
    private int code;
    private String errorMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * 给用户看的结果提示（type 为请求名，如 "register"、"resetPassword"）：成功时为更新成功，
     * 否则为服务器的 errorMsg，没有时为带 code 的网络错误
     */
    public String getErrorMsg(String type) {
        // Takes the application context, so no activity is needed to build the text.
        Context context = AlretraDroneApplication.getInstance();
        if (code == 200) {
            return context.getString(R.string.login_update_success_200);
        }
        // An empty errorMsg counts as missing, so, for example, code 500 with no errorMsg gives
        // the network_error text followed by " (500)".
        return TextUtils.isEmpty(errorMsg) ? context.getString(R.string.network_error) + " (" + code + ")" : errorMsg;
    }
}
