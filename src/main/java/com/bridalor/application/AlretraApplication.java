/*
 * Base application: keeps the running instance so helpers without a Context can reach it.
 */
package com.bridalor.application;

import com.briverel.hubsanlib.baseapp.BaseApplication;

public class AlretraApplication extends BaseApplication {
    public static AlretraApplication baseApp;

    public AlretraApplication() {
        baseApp = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
    }

    public static AlretraApplication getApplication() {
        return baseApp;
    }

    public static AlretraApplication getInstance() {
        return baseApp;
    }
}
