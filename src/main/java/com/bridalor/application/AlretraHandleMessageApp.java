/*
 * The app's message hub: owns the drone model and the link client that feeds it.
 */
package com.bridalor.application;

import com.bridalor.drone.AlretraDrone;

public class AlretraHandleMessageApp extends AlretraApplication {
    public static MAVLinkClient mAVClient;
    public AlretraDrone drone;

    public AlretraHandleMessageApp() {
        drone = new AlretraDrone();
        mAVClient = new MAVLinkClient(this, drone);
        drone.mavLinkClient = mAVClient;
    }
}
