/* Stand-in for Google Play services maps' Marker: keeps position, icon and rotation. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private float rotation;
    private float alpha = 1f;
    public final BitmapDescriptor icon;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        rotation = options.rotation;
        icon = options.icon;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng latLng) { position = latLng; }

    public float getRotation() { return rotation; }

    public void setRotation(float degrees) { rotation = degrees; }

    public float getAlpha() { return alpha; }

    public void setAlpha(float a) { alpha = a; }

    public void remove() { map.markers.remove(this); }
}
