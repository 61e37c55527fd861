/*
 * Part of the Google Play services maps stand-in (no counterpart in the library): what a marker,
 * polyline, polygon or circle tells the map that owns it.
 */
package com.google.android.gms.maps.model;

public interface MapShapes {
    void changed();

    void remove(Object shape);

    void showInfoWindow(Marker marker);
}
