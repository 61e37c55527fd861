/*
 * Resolves a string resource through the application instance from getInstance, so callers need no
 * Context of their own.
 */
package com.priroLin.utils;

import com.alretra.drone.AlretraDroneApplication;

/**
 * 不需要 Context 的资源读取。
 */
public class UIUtils {
    public static String getString(int resId) {
        return AlretraDroneApplication.getInstance().getString(resId);
    }
}
