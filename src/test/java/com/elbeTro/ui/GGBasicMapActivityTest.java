package com.elbeTro.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.alretra.drone.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "find my drone" map, as the home page opens it once location is allowed: it centres on the phone. */
@RunWith(RobolectricTestRunner.class)
public class GGBasicMapActivityTest {

    @Test
    public void centresOnThePhonesPosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GGBasicMapActivity a = Robolectric.buildActivity(GGBasicMapActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5400);
        here.setLongitude(113.9400);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        GoogleMap map = ((MapView) a.getSupportFragmentManager().findFragmentById(R.id.gg_map).getView()).getMap();
        CameraPosition camera = map.getCameraPosition();
        assertEquals(22.5400, camera.target.latitude, 1e-6);
        assertEquals(113.9400, camera.target.longitude, 1e-6);
        assertEquals(18f, camera.zoom, 0.01f);
    }
}
