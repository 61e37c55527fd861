/*
 * The app's own version name and code, from the package manager.
 */
package com.alretra.drone.drone.variables;

import android.content.Context;
import android.content.pm.PackageManager;

public class Version {
    /**
     * Returns an empty string instead of throwing when the package lookup fails.
     */
    public static String getVersionNamse(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Returns 0 when the lookup fails. versionCode is the int field that newer SDKs deprecate in
     * favour of getLongVersionCode.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
