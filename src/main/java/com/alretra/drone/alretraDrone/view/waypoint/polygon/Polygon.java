/*
 * Holds polygon vertices in order and serves them to H501MMapPath as a closed outline.
 */
package com.alretra.drone.alretraDrone.view.waypoint.polygon;

import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑地图上的多边形区域：顶点列表，边框首尾相连
 */
public class Polygon implements H501MMapPath.PathSource {
    private final List<PolygonPoint> polygonPoints = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it appear in the next path.
     */
    public List<PolygonPoint> getPolygonPoints() {
        return polygonPoints;
    }

    public void addPoint(LatLng coord) {
        polygonPoints.add(new PolygonPoint(coord));
    }

    public void clear() {
        polygonPoints.clear();
    }

    @Override
    public List<LatLng> getPathPoints() {
        List<LatLng> points = new ArrayList<>();
        for (PolygonPoint p : polygonPoints) {
            points.add(p.coord);
        }
        // The ring is closed only with three or more vertices: A,B,C gives A,B,C,A, while two
        // points stay an open line.
        if (points.size() > 2) {
            points.add(points.get(0));
        }
        return points;
    }
}
