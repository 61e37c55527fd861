/*
 * A mission item with a position and an altitude.
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem;
import com.alretra.drone.helpers.units.Altitude;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import android.content.Context;

/**
 * Builds the map marker for the item from the stored coordinate and moves that marker when
 * updated.
 */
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

    /** 地图上的航点标记：位置即航点坐标，标题为航点序号 */
    @Override
    public MarkerOptions g_build(Context context) {
        // The number counts every item of the mission, including ones without coordinates: the
        // third item gets "3", and an item not in the list gets "0".
        return new MarkerOptions().position(coordinate).title(String.valueOf(mission.getItems().indexOf(this) + 1));
    }

    @Override
    public void g_update(Marker marker, Context context) {
        // Only the position is updated; the title set in g_build keeps its old number even if the
        // items are reordered.
        marker.setPosition(coordinate);
    }
}
