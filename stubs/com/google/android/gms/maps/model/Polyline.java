/* Stand-in for Google Play services maps' Polyline: keeps its points, width and colour. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private List<LatLng> points;
    public final float width;
    public final int color;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
    }

    public List<LatLng> getPoints() { return points; }

    public void setPoints(List<LatLng> list) { points = new ArrayList<>(list); }

    public void remove() { map.polylines.remove(this); }
}
