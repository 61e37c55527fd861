/*
 * Stand-in for Google Play services location's LocationServices: the fused provider hands the
 * request to Android's LocationManager of the application (GPS and network providers, main looper),
 * where the app's other location code listens and a test feeds it.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {
    private LocationServices() {
    }

    public static final Api<Object> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        private final Map<LocationListener, android.location.LocationListener> active = new HashMap<>();

        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            // The client's connection state is never checked, while the real API throws
            // IllegalStateException for a client that is not connected.
            LocationManager lm = (LocationManager) client.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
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
            removeLocationUpdates(client, listener);
            active.put(listener, forward);
            // Only the interval is used: priority and fastest interval play no part, and GPS and
            // network are both asked whenever present, whereas the real fused provider picks its
            // sources by priority.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    if (lm.getAllProviders().contains(provider)) {
                        lm.requestLocationUpdates(provider, request.getInterval(), 0f, forward, Looper.getMainLooper());
                    }
                } catch (SecurityException e) {
                    return;
                }
            }
        }

        @Override
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forward = active.remove(listener);
            if (forward != null) {
                ((LocationManager) client.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forward);
            }
        }
    };
}
