/*
 * Stand-in for Google Play services maps' MapsInitializer: the plain map needs no set-up, so it
 * answers ConnectionResult.SUCCESS (0).
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
