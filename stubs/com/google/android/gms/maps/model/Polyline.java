/*
 * Stand-in for Google Play services maps' Polyline.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Width and color are fixed at creation here; the library's Polyline can change them.
 */
public final class Polyline {
    private final MapShapes owner;
    private List<LatLng> points;
    private final float width;
    private final int color;
    private boolean visible;

    public Polyline(MapShapes owner, PolylineOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
        visible = true;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        owner.changed();
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.changed();
    }

    public void remove() {
        owner.remove(this);
    }
}
