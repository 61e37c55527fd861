/*
 * Adds a speed and a wait time to the coordinate-and-altitude point. The constructor hands
 * coordinate and altitude to SpatialCoordItem and keeps the other two itself. The wait time is
 * held as a Length object rather than a plain number, and no value is checked.
 */
package com.alretra.drone.drone.variables.mission.waypoints;

import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Length;
import com.google.android.gms.maps.model.LatLng;

/**
 * 保存在航线记录里的航点：坐标、高度、速度（m/s）和停留时间
 */
public class Waypoint extends SpatialCoordItem {
    private double speed;
    private Length waitTime;

    public Waypoint(LatLng coordinate, Altitude altitude, double speed, Length waitTime) {
        super(coordinate, altitude);
        this.speed = speed;
        this.waitTime = waitTime;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public Length getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(Length waitTime) {
        this.waitTime = waitTime;
    }
}
