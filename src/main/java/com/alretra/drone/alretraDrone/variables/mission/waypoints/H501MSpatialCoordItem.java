/*
 * A mission item with a position: latitude, longitude and altitude (m) of the point.
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem;
import com.alretra.drone.helpers.units.Altitude;
import com.google.android.gms.maps.model.LatLng;

public abstract class H501MSpatialCoordItem extends H501MMissionItem {
    protected LatLng coordinate;
    protected Altitude altitude;

    public H501MSpatialCoordItem(H501MMission mission, LatLng coordinate, Altitude altitude) {
        super(mission);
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
