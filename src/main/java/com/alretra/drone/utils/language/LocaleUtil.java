package com.alretra.drone.utils.language;

import android.app.Activity;
import android.content.Context;

import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;

/**
 * 检查界面语言是否与启动时记下的系统语言（SYS_LANGUAGE）不同；不同则记下新语言并重建页面
 */
public class LocaleUtil {

    public static void checkSysLanguageC(Context context, String languageCode) {
        String saved = PreferencesUtils.getInstance().getString(Constants.SYS_LANGUAGE, "");
        if (!saved.isEmpty() && !saved.equals(languageCode)) {
            PreferencesUtils.getInstance().putString(Constants.SYS_LANGUAGE, languageCode);
            if (context instanceof Activity) {
                ((Activity) context).recreate();
            }
        }
    }
}
