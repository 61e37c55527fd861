/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirBSSID extends AlretraDroneVariable {
    public String airBssid = "";

    public AirBSSID(AlretraDrone myDrone) {
        super(myDrone);
    }
}
