/*
 * Reads the language the app's resources are shown in: the language code of the context's
 * current locale ("zh", "en", "ja", ...), and that locale itself for callers that need the region.
 */
package com.alretra.drone.utils.language;

import android.content.Context;

import java.util.Locale;

public class AppLanguageUtils {

    public static Locale getAppLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * 当前界面语言，如 "zh"、"en"
     */
    public static String getAppLanguage(Context context) {
        return getAppLocale(context).getLanguage();
    }
}
