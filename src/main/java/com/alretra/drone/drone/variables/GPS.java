/*
 * The drone's position as the map screens use it.
 */
package com.alretra.drone.drone.variables;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class GPS extends AlretraDroneVariable {
    public GPS(AlretraDrone myDrone) {
        super(myDrone);
    }
}
