/*
 * Checks Build.MANUFACTURER against one fixed maker name, ignoring case.
 */
package com.elnotix.util;

import android.os.Build;

/**
 * 手机厂商判断。
 */
public class OSUtils {
    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
