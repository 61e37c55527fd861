/*
 * Watches the system's network changes for the drone: each change is written to the drone's
 * log and to the application's NetUtil.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.drone.AlretraDrone;
import com.briverel.hubsanlib.commonutils.LogX;

public class TestNetworkIsConn {

    private final AlretraDrone drone;

    public TestNetworkIsConn(AlretraDrone drone) {
        this.drone = drone;
        AlretraDroneApplication app = AlretraDroneApplication.Companion.getInstance();
        // The service comes from the application instance, so the callback does not depend on any
        // Activity being alive.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Follows only the system's default network; each new instance registers one more
            // callback, and none is unregistered here.
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // These callbacks run on a system connectivity thread, not the main thread.
                    // They share the flag that testIsNetWork writes, so whichever writes last
                    // wins.
                    LogX.e("网络已连接");
                    app.getNetUtil().setNetWork(true);
                }

                @Override
                public void onLost(Network network) {
                    LogX.e("网络已断开");
                    app.getNetUtil().setNetWork(false);
                }
            });
        }
    }
}
