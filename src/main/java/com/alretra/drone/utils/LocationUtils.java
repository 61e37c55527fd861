/*
 * One LocationManager and one cached Location serve the whole process. getLocation seeds the cache
 * from the last known network fix and subscribes the listener, whose callback then overwrites the
 * cache on every update. showLocation reads the cache and fills it from the last known fix only
 * while it is still null. The cache keeps its last value after removeLocationUpdatesListener.
 */
package com.alretra.drone.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * 手机定位：getLocation 开始网络定位更新，showLocation 取最近一次位置（更新到的或系统记录的），
 * removeLocationUpdatesListener 停止更新。没有定位权限时不定位，位置为空。
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final LocationManager locationManager;
    private Location location;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            location = l;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        // Only the manager is stored, and it is obtained through the application context, so no
        // Activity passed in is retained.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            // The first caller's context decides; later calls get the same instance whatever they
            // pass.
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void getLocation() {
        try {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Updates come at most once per 2000 ms and 10 m of movement, delivered on the main
            // looper; when the line above throws, this registration is skipped.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // 无定位权限或无网络定位
        }
    }

    @SuppressLint("MissingPermission")
    public Location showLocation() {
        if (location == null) {
            try {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException | IllegalArgumentException e) {
                return null;
            }
        }
        return location;
    }

    public void removeLocationUpdatesListener() {
        locationManager.removeUpdates(listener);
    }
}
