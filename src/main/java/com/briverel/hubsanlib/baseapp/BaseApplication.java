/*
 * Stores the Application in a static field during attachBaseContext, which runs before onCreate,
 * so getAppContext returns it from then on and null before.
 */
package com.briverel.hubsanlib.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局 Context
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
