/*
 * Guided point (fly-to target); disable() drops it.
 */
package com.alretra.drone.drone.variables;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class Guide extends AlretraDroneVariable {
    /**
     * Public and false at first. disable() is the only method here that changes it, so callers set
     * it to true directly.
     */
    public boolean enabled;

    public Guide(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void disable() {
        enabled = false;
    }
}
