/*
 * Plain getter and setter pairs with no checks, so every stored value comes back as written and
 * every field starts at 0 until set. A position left at 0, 0 therefore reads the same as an unset
 * one. The phone's position, the map's location point, the map centre and the focus point are each
 * kept as separate fields.
 */
package com.alretra.drone.activities.bean;

/**
 * 手机本地定位与地图状态：GPSManager 写入手机位置/卫星数/精度，地图页写入中心点与缩放
 */
public class LocalLatLon {
    private double notifyLat;
    private double notifyLon;
    private double notifyAltitude;
    /**
     * A count of satellites, held as a double.
     */
    private double localGPSNumber;
    private float locationAccuracy;
    /**
     * Kept apart from notifyLat and notifyLon; one pair does not update the other.
     */
    private double locationMapLat;
    private double locationMapLon;
    /**
     * Only the centre's latitude is kept; there is no matching longitude field.
     */
    private double mapCenterLat;
    /**
     * Float, like locationAccuracy, while the coordinates are doubles.
     */
    private float mapZoom;
    /**
     * A point of its own, independent of the map centre.
     */
    private double focusLat;
    private double focusLon;

    public double getNotifyLat() { return notifyLat; }
    public void setNotifyLat(double notifyLat) { this.notifyLat = notifyLat; }

    public double getNotifyLon() { return notifyLon; }
    public void setNotifyLon(double notifyLon) { this.notifyLon = notifyLon; }

    public double getNotifyAltitude() { return notifyAltitude; }
    public void setNotifyAltitude(double notifyAltitude) { this.notifyAltitude = notifyAltitude; }

    public double getLocalGPSNumber() { return localGPSNumber; }
    public void setLocalGPSNumber(double localGPSNumber) { this.localGPSNumber = localGPSNumber; }

    public float getLocationAccuracy() { return locationAccuracy; }
    public void setLocationAccuracy(float locationAccuracy) { this.locationAccuracy = locationAccuracy; }

    public double getLocationMapLat() { return locationMapLat; }
    public void setLocationMapLat(double locationMapLat) { this.locationMapLat = locationMapLat; }

    public double getLocationMapLon() { return locationMapLon; }
    public void setLocationMapLon(double locationMapLon) { this.locationMapLon = locationMapLon; }

    public double getMapCenterLat() { return mapCenterLat; }
    public void setMapCenterLat(double mapCenterLat) { this.mapCenterLat = mapCenterLat; }

    public float getMapZoom() { return mapZoom; }
    public void setMapZoom(float mapZoom) { this.mapZoom = mapZoom; }

    public double getFocusLat() { return focusLat; }
    public void setFocusLat(double focusLat) { this.focusLat = focusLat; }

    public double getFocusLon() { return focusLon; }
    public void setFocusLon(double focusLon) { this.focusLon = focusLon; }
}
