/*
 * Wraps one vertex coordinate and builds or moves its map marker for H501MMarkerManager.
 */
package com.alretra.drone.alretraDrone.view.waypoint.polygon;

import android.content.Context;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * 多边形的一个顶点，在地图上是一个可拖动的标记
 */
public class PolygonPoint implements H501MMarkerManager.MarkerSource {
    /**
     * Public and mutable; after it changes, g_update moves an existing marker to the new spot.
     */
    public LatLng coord;

    public PolygonPoint(LatLng coord) {
        this.coord = coord;
    }

    @Override
    public MarkerOptions g_build(Context context) {
        // Anchor 0.5,0.5 centers the icon on the coordinate instead of the default bottom center.
        return new MarkerOptions().position(coord).draggable(true).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_wp_map));
    }

    @Override
    public void g_update(Marker marker, Context context) {
        marker.setPosition(coord);
    }
}
