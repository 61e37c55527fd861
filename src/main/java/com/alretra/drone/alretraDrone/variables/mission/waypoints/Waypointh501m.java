/*
 * A waypoint of the H501M mission: position, altitude, speed (m/s) and hover time (s).
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.helpers.units.Altitude;
import com.google.android.gms.maps.model.LatLng;

public class Waypointh501m extends H501MSpatialCoordItem {
    /**
     * Stored as given, with no range check; the constructor and the setters accept any double.
     */
    private double speed;
    private double waitTime;

    /**
     * Coordinate and altitude are held by H501MSpatialCoordItem; speed and waitTime are kept here.
     */
    public Waypointh501m(H501MMission mission, LatLng coordinate, Altitude altitude, double speed, double waitTime) {
        super(mission, coordinate, altitude);
        this.speed = speed;
        this.waitTime = waitTime;
    }

    /** 航点的真实经纬度（地图上显示的坐标） */
    public LatLng getRealLatLng() {
        // Returns the same coordinate as getCoordinate, with no conversion.
        return coordinate;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(double waitTime) {
        this.waitTime = waitTime;
    }
}
