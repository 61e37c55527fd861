/*
 * The lookup passes the caller's package name to getIdentifier, so a plain name resolves among
 * this app's drawables.
 */
package com.alretra.drone.utils;

import android.content.Context;

/** 按名字查资源 id */
public class ResourcesUtils {
    /** drawable 名字对应的 id，没有返回 0 */
    public static int getDrableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
