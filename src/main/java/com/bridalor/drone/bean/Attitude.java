/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class Attitude extends AlretraDroneVariable {
    public float yaw = 0f;

    public Attitude(AlretraDrone myDrone) {
        super(myDrone);
    }
}
