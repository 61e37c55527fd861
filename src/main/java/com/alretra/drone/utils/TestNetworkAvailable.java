/*
 * Checks on a background thread whether a network is up and stores the answer in the
 * application's NetUtil; removeTestNetWorkThread stops a check that is still running.
 */
package com.alretra.drone.utils;

import com.alretra.drone.AlretraDroneApplication;
import com.briverel.hubsanlib.commonutils.LogX;

public class TestNetworkAvailable {

    private Thread mThread;

    public void testIsNetWork() {
        removeTestNetWorkThread();
        AlretraDroneApplication app = AlretraDroneApplication.Companion.getInstance();
        // 先同步给出系统的网络状态，线程里再确认一次
        app.getNetUtil().setNetWork(NetUtil.isConnected(app));
        mThread = new Thread(() -> {
            boolean connected = NetUtil.isConnected(app);
            app.getNetUtil().setNetWork(connected);
            LogX.e("网络是否可用：" + connected);
        }, "TestNetworkAvailable");
        mThread.start();
    }

    public void removeTestNetWorkThread() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }
}
