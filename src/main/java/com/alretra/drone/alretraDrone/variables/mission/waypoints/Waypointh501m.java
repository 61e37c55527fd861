/*
 * A waypoint of the H501M mission: a point to fly through, with the time to stay there (s).
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.helpers.units.Altitude;
import com.google.android.gms.maps.model.LatLng;

public class Waypointh501m extends H501MSpatialCoordItem {
    private double delay;

    public Waypointh501m(H501MMission mission, LatLng coordinate) {
        super(mission, coordinate, mission.getDefaultAlt());
    }

    public Waypointh501m(H501MMission mission, LatLng coordinate, Altitude altitude) {
        super(mission, coordinate, altitude);
    }

    /** 实际位置（地图显示的坐标即实际坐标） */
    public LatLng getRealLatLng() {
        return coordinate;
    }

    public double getDelay() {
        return delay;
    }

    public void setDelay(double delay) {
        this.delay = delay;
    }
}
