/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirRelayAck extends AlretraDroneVariable {

    public AirRelayAck(AlretraDrone myDrone) {
        super(myDrone);
    }
}
