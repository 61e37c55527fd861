/*
 * The waypoint mission of the H501M protocol; init sets the default altitude of new waypoints.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.alretra.drone.helpers.units.Altitude;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class H501MMission extends AlretraDroneVariable {
    private Altitude defaultAlt = new Altitude(50.0);

    public H501MMission(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void init(double altitude) {
        defaultAlt = new Altitude(altitude);
    }

    public Altitude getDefaultAlt() {
        return defaultAlt;
    }
}
