/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class FirmwareUpdateInfo extends AlretraDroneVariable {
    public int firmwareID = 0;
    public float process = 0f;
    public float finishState = 0;

    public FirmwareUpdateInfo(AlretraDrone myDrone) {
        super(myDrone);
    }
}
