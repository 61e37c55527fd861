/*
 * Draws one polyline on the map from a PathSource. The first update adds the line, and later
 * updates only replace its points. cancelPolyline removes it, so the next update adds a fresh
 * line.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.res.Resources;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * 地图上的一条路径（航线、多边形边框），点由 PathSource 给出
 */
public class H501MMapPath {
    public interface PathSource {
        List<LatLng> getPathPoints();
    }

    private final GoogleMap googleMap;
    private final int color;
    private final float width;
    private Polyline polyline;

    public H501MMapPath(GoogleMap googleMap, int color, Resources resources) {
        this.googleMap = googleMap;
        this.color = color;
        // Line width is 2 dp converted to pixels.
        this.width = 2 * resources.getDisplayMetrics().density;
    }

    /** 按 PathSource 当前的点重画路径 */
    public void update(PathSource source) {
        // A null source or map leaves the line as it is.
        if (source == null || googleMap == null) return;
        List<LatLng> points = source.getPathPoints();
        if (polyline == null) {
            polyline = googleMap.addPolyline(new PolylineOptions().addAll(points).width(width).color(color));
        } else {
            // Reusing the polyline avoids stacking a new line on each update.
            polyline.setPoints(points);
        }
    }

    public void cancelPolyline() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }
}
