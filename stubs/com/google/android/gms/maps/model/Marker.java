/*
 * Stand-in for Google Play services maps' Marker: keeps the values it is given; the owning map
 * redraws when one changes.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MapShapes owner;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private final float anchorU, anchorV;
    private float rotation;
    private float alpha = 1f;
    private boolean draggable;
    private boolean visible;
    private boolean infoWindowShown;

    public Marker(MapShapes owner, MarkerOptions o) {
        this.owner = owner;
        position = o.position == null ? new LatLng(0, 0) : o.position;
        icon = o.icon;
        title = o.title;
        snippet = o.snippet;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        draggable = o.draggable;
        visible = o.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        owner.changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        owner.changed();
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        owner.changed();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.changed();
    }

    public void showInfoWindow() {
        // The flag stays true when another marker's window opens, unlike the library, which shows
        // one info window at a time.
        infoWindowShown = true;
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        owner.showInfoWindow(null);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
