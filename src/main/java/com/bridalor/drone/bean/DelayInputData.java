/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class DelayInputData extends AlretraDroneVariable {
    public int SD_status = 0;
    public int batteryStatus = 0;
    public int SDAvailable = 0;
    public int androidApp_FileIndex = 0;

    public DelayInputData(AlretraDrone myDrone) {
        super(myDrone);
    }
}
