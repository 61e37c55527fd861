/*
 * Stand-in for Google Play services location's FusedLocationProviderApi.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    /**
     * Both methods return nothing here; in Play services they return a PendingResult of Status.
     */
    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
