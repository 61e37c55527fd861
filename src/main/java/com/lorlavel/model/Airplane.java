/*
 * One runway segment of a no-fly area: its two end points.
 */
package com.lorlavel.model;

import com.google.android.gms.maps.model.LatLng;

public class Airplane {
    private LatLng start;
    private LatLng end;

    public Airplane(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
    }
}
