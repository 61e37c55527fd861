/*
 * The waypoint mission of the H501M protocol; init sets the default altitude of new waypoints.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m;
import com.alretra.drone.helpers.geoTools.GeoTools;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Length;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ordered mission items plus defaults for altitude and speed, and supplies map path
 * points from the items that have coordinates.
 */
public class H501MMission extends AlretraDroneVariable implements com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath.PathSource {
    /**
     * Used until init is called; init replaces this object rather than changing it, so an Altitude
     * fetched earlier keeps its old value.
     */
    private Altitude defaultAlt = new Altitude(50.0);
    private float defaultSpeed = 5f;
    /** 航点，按飞行顺序 */
    private final List<H501MMissionItem> items = new ArrayList<>();
    private final List<H501MMissionItem> selection = new ArrayList<>();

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

    /**
     * Returns the live list, so changes the caller makes change the mission; getMarkers returns a
     * copy instead.
     */
    public List<H501MMissionItem> getItems() {
        return items;
    }

    public List<H501MMissionItem> getMarkers() {
        return new ArrayList<>(items);
    }

    /** 导入历史航线 */
    public void imporMission(List<Waypointh501m> waypoints) {
        // The given waypoints replace the whole mission and keep the order they were given in.
        items.clear();
        items.addAll(waypoints);
    }

    @Override
    public List<LatLng> getPathPoints() {
        List<LatLng> points = new ArrayList<>();
        for (H501MMissionItem item : items) {
            if (item instanceof H501MSpatialCoordItem) {
                points.add(((H501MSpatialCoordItem) item).getCoordinate());
            }
        }
        return points;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clearSelection() {
        selection.clear();
    }

    /** 与上一个航点的距离；第一个航点为 0 */
    public Length getDistanceFromLastWaypoint(H501MSpatialCoordItem item) {
        // indexOf gives -1 for an item that is not in the mission, so the loop is skipped and 0 is
        // returned.
        int index = items.indexOf(item);
        // Walks back to the nearest earlier item that has coordinates: for [A, X, B] where X has
        // none, B is measured from A.
        for (int i = index - 1; i >= 0; i--) {
            if (items.get(i) instanceof H501MSpatialCoordItem) {
                return GeoTools.getDistance(((H501MSpatialCoordItem) items.get(i)).getCoordinate(), item.getCoordinate());
            }
        }
        return new Length(0);
    }
}
