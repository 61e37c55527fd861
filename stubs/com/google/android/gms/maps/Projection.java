/*
 * Stand-in for Google Play services maps' Projection: Web Mercator (256-pixel tiles) around the
 * camera target at the view's centre, turned by the camera bearing.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, camera.zoom);
    }

    private static double x(double lon) {
        return (lon + 180.0) / 360.0;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * Camera tilt is ignored, so points lie as if seen straight down, unlike the real projection.
     */
    public Point toScreenLocation(LatLng location) {
        double size = worldSize();
        double dx = (x(location.longitude) - x(camera.target.longitude)) * size;
        double dy = (y(location.latitude) - y(camera.target.latitude)) * size;
        double r = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(r) - dy * Math.sin(r);
        double ry = dx * Math.sin(r) + dy * Math.cos(r);
        return new Point((int) Math.round(width / 2.0 + rx), (int) Math.round(height / 2.0 + ry));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double rx = point.x - width / 2.0, ry = point.y - height / 2.0;
        double r = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(r) - ry * Math.sin(r);
        double dy = rx * Math.sin(r) + ry * Math.cos(r);
        double wx = x(camera.target.longitude) + dx / size;
        double wy = y(camera.target.latitude) + dy / size;
        double lon = wx * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, lon);
    }
}
