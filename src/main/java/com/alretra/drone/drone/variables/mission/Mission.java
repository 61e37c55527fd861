/*
 * The waypoint mission being edited; init sets the default altitude of new waypoints.
 */
package com.alretra.drone.drone.variables.mission;

import com.alretra.drone.helpers.units.Altitude;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class Mission extends AlretraDroneVariable {
    private Altitude defaultAlt = new Altitude(50.0);

    public Mission(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void init(double altitude) {
        defaultAlt = new Altitude(altitude);
    }

    public Altitude getDefaultAlt() {
        return defaultAlt;
    }
}
