/*
 * Client side of the drone link. The link itself (service and loopback transport) is started by
 * startService; until then nothing is sent.
 */
package com.bridalor.application;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

public class MAVLinkClient {
    private final Context mContext;
    private final AlretraDrone drone;
    public boolean isStarted;

    public MAVLinkClient(Context context, AlretraDrone drone) {
        this.mContext = context;
        this.drone = drone;
    }

    public void startService() {
        LogX.e("MAVLinkClient startService");
        isStarted = true;
    }

    public void startDirectL() {
        startService();
    }

    public void stopBindService() {
        LogX.e("MAVLinkClient stopBindService");
        isStarted = false;
    }
}
