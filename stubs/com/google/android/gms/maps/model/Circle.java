/*
 * Stand-in for Google Play services maps' Circle (radius in metres).
 */
package com.google.android.gms.maps.model;

public final class Circle {
    private final MapShapes owner;
    private final LatLng center;
    /**
     * Final, unlike the library's Circle, which can change it later through setRadius.
     */
    private final double radius;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;

    public Circle(MapShapes owner, CircleOptions o) {
        this.owner = owner;
        center = o.center;
        radius = o.radius;
        strokeWidth = o.strokeWidth;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        owner.remove(this);
    }
}
