/*
 * Keeps the direct Wi-Fi video link alive. A listener marks each received packet, and a
 * once-per-second main-looper check counts seconds without data. That check stops the receiver
 * after seven silent seconds and recreates it after ten. startVideoUdop builds a fresh
 * ReceiveAirVideoUDP wired to the listener, and stopVideoUdop halts it and clears pending checks.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Looper;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;

//用于图传的socket连接
public class VideoSocketClient {

    public AlretraDroneApplication app;
    private boolean isreceiving = false;
    public boolean isReconneting = false;
    private ReceiveAirVideoUDP receiveAirVideoUDP;
    private int time_count = 0;
    private int videoSignal = 10;

    ReceiveAirVideoUDP.VedioConnectionListener listener = new ReceiveAirVideoUDP.VedioConnectionListener() {

        @Override
        // 数据回调
        public void onReceiveVedio(byte[] data, int length) {
            // Marks this second as live; unless the user closed the direct line, each packet also
            // switches the drone state from USB to direct connection.
            isreceiving = true;
            time_count = 0;
            if (!TypeCommon.userCloseDirectLine) {
                app.drone.airConnectionStatus.setUSBConnect(false);
                app.drone.airHeartBeat.setIsDirectLine(1);
            }
        }
    };

    private Handler timeHandler = new Handler(Looper.getMainLooper());
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // Example with no data: ticks 1 to 6 only count, ticks 7 to 9 call stopVideoUdop, and
            // tick 10 closes the sockets, resets the count and restarts the receiver. While the
            // album is open the count keeps rising past 10 and neither branch acts.
            if (!isreceiving) {
                time_count++;
                if (time_count >= 10) {
                    if (!TypeCommon.isInAblum) {
                        if (receiveAirVideoUDP != null) {
                            receiveAirVideoUDP.closeAllSocket();
                        }
                        LogX.e("startVideoUdop " + time_count);
                        time_count = 0;
                        startVideoUdop();
                    }
                } else if (time_count >= 7) {
                    stopVideoUdop();
                }
                // videoSignal falls by one per silent second from 10, floors at 0, and returns to
                // 10 on the first second with data.
                videoSignal--;
                if (videoSignal <= 0) {
                    videoSignal = 0;
                }
            } else {
                time_count = 0;
                videoSignal = 10;
            }
            app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
            // The flag is cleared on each tick, so the next tick sees only packets that arrived
            // during this second.
            isreceiving = false;

            // Reposting comes after any stop or start, both of which remove pending callbacks, so
            // the check keeps running through a restart.
            timeHandler.removeCallbacks(timeRun);
            timeHandler.postDelayed(timeRun, 1000);
            LogX.e("VideoSocketClient-run-" + time_count);
        }
    };

    private static class SingletonInstance {
        private static final VideoSocketClient INSTANCE = new VideoSocketClient();
    }

    public static VideoSocketClient getInstance() {
        return VideoSocketClient.SingletonInstance.INSTANCE;
    }

    public void setApplicatino(AlretraDroneApplication app) {
        this.app = app;

    }

    /**
     * 开启wifi数传线程
     */
    public void startVideoUdop() {
        LogX.e("=======================开启=直连接wifi收图传==================");
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler.postDelayed(timeRun, 1000);
        isReconneting = true;
        receiveAirVideoUDP = new ReceiveAirVideoUDP();
        receiveAirVideoUDP.setVideoUDPListener(listener);
        receiveAirVideoUDP.start();
    }

    /**
     * 停止wifi数传线程
     */
    public void stopVideoUdop() {
        LogX.e("=======================停止=wifi收图传==================");
        if (receiveAirVideoUDP != null) {
            receiveAirVideoUDP.setStop(false);
            timeHandler.removeCallbacksAndMessages(null);
        }
        timeHandler.removeCallbacksAndMessages(null);
        isReconneting = false;
    }
}
