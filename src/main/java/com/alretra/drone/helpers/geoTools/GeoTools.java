/*
 * Distances on the earth's surface (haversine, mean radius).
 */
package com.alretra.drone.helpers.geoTools;

import com.alretra.drone.helpers.units.Length;
import com.google.android.gms.maps.model.LatLng;

public class GeoTools {
    private static final double RADIUS_OF_EARTH = 6378137.0;

    /** 两点间的距离 */
    public static Length getDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return new Length(2 * RADIUS_OF_EARTH * Math.asin(Math.sqrt(a)));
    }
}
