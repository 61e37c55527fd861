/*
 * Camera focus point on the map; disable() drops it.
 */
package com.alretra.drone.drone.variables;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class CameraFocus extends AlretraDroneVariable {
    public boolean enabled;

    public CameraFocus(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void disable() {
        enabled = false;
    }
}
