/*
 * The app's own version, as the package manager reports it.
 */
package com.alretra.drone.alretraDrone.variables;

import android.content.Context;
import android.content.pm.PackageManager;

public class Version {
    /** 版本名，读不到时为"" */
    public static String getVersionNamse(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 版本号，读不到时为 0 */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
