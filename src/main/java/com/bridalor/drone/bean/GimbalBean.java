/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class GimbalBean extends AlretraDroneVariable {
    public int axis_x = 0;
    public int axis_y = 0;
    public int axis_z = 0;

    public GimbalBean(AlretraDrone myDrone) {
        super(myDrone);
    }
}
