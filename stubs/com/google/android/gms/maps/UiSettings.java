/*
 * Stand-in for Google Play services maps' UiSettings: the switches are kept; the plain map draws
 * no controls.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls = true, mapToolbar = true, compass = true, rotateGestures = true, myLocationButton = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    /**
     * This switch has no getter here, while the real class has isMapToolbarEnabled.
     */
    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
