/*
 * Holds a drone-bound helper built on AlretraDroneVariable, with a waypoint-change flag that starts
 * false and changes only through setChangeWaypoint.
 */
package com.alretra.drone.utils;

import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirStatusManage extends AlretraDroneVariable {
    private boolean isChangeWaypoint = false;

    public void setChangeWaypoint(boolean changeWaypoint) {
        isChangeWaypoint = changeWaypoint;
    }

    public boolean isChangeWaypoint() {
        return isChangeWaypoint;
    }

    /**
     * Field initializers run after super(drone), so app and drone come from the application
     * object, not from the constructor argument.
     */
    private AlretraDroneApplication app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
    private AlretraDrone drone = app.drone;

    public boolean ht009IsCapture() {
        myDrone.airBaseParameters.getAirSelectMode();
        return true;
    }

    public AirStatusManage(AlretraDrone drone) {
        super(drone);
    }

}
