/*
 * Reads the locale from three sources: the system Resources configuration, a given Context's
 * configuration, and Locale.getDefault for text direction.
 */
package com.briverel.hubsanlib.commonutils.language;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * 语言工具
 */
public class LocaleLibUtil {

    /** 系统语言 */
    public static Locale getSysLanguage() {
        // First entry of the system-wide locale list, unaffected by any locale the app sets on its
        // own contexts.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Context 当前使用的语言 */
    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** 当前语言是否从右到左书写 */
    public static boolean isContraryLanguage() {
        // Uses the default Locale, not a Context, so for an Arabic or Hebrew default it returns
        // true.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
