/*
 * The waypoint mission of the H501M protocol; init sets the default altitude of new waypoints.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m;
import com.alretra.drone.helpers.units.Altitude;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class H501MMission extends AlretraDroneVariable {
    private Altitude defaultAlt = new Altitude(50.0);
    private float defaultSpeed = 5f;
    private final List<H501MMissionItem> items = new ArrayList<>();

    public H501MMission(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void init(double altitude) {
        defaultAlt = new Altitude(altitude);
    }

    public void init(int altitude) {
        init((double) altitude);
    }

    public void initSpeed(float speed) {
        defaultSpeed = speed;
    }

    public Altitude getDefaultAlt() {
        return defaultAlt;
    }

    public float getDefaultSpeed() {
        return defaultSpeed;
    }

    public List<H501MMissionItem> getItems() {
        return items;
    }

    public List<H501MMissionItem> getMarkers() {
        return new ArrayList<>(items);
    }

    /** 导入历史航线 */
    public void imporMission(List<Waypointh501m> waypoints) {
        items.clear();
        items.addAll(waypoints);
    }

    public List<LatLng> getPathPoints() {
        List<LatLng> points = new ArrayList<>();
        for (H501MMissionItem item : items) {
            if (item instanceof H501MSpatialCoordItem) {
                points.add(((H501MSpatialCoordItem) item).getCoordinate());
            }
        }
        return points;
    }
}
