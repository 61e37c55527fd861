/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class OpticalFlowData extends AlretraDroneVariable {
    public int isHealth = 0;
    public int quality = 0;

    public OpticalFlowData(AlretraDrone myDrone) {
        super(myDrone);
    }

    public int getIsHealth() {
        return isHealth;
    }

    public int getQuality() {
        return quality;
    }
}
