/*
 * Base for mission points: holds a map coordinate and an Altitude. Both are given at construction
 * and can be replaced through setters without null checks. The fields are protected so that
 * subclasses such as Waypoint can reach them directly.
 */
package com.alretra.drone.drone.variables.mission.waypoints;

import com.alretra.drone.helpers.units.Altitude;
import com.google.android.gms.maps.model.LatLng;

/**
 * 有坐标和高度的任务点
 */
public class SpatialCoordItem {
    protected LatLng coordinate;
    protected Altitude altitude;

    public SpatialCoordItem(LatLng coordinate, Altitude altitude) {
        this.coordinate = coordinate;
        this.altitude = altitude;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(LatLng coordinate) {
        this.coordinate = coordinate;
    }

    public Altitude getAltitude() {
        return altitude;
    }

    public void setAltitude(Altitude altitude) {
        this.altitude = altitude;
    }
}
