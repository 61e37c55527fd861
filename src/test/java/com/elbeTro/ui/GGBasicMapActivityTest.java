package com.elbeTro.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.elnotix.ui.RecordFlights;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** "Find my drone", opened from the home's menu: the phone's fix centres the map, the last flight's end is the drone's marker. */
@RunWith(RobolectricTestRunner.class)
public class GGBasicMapActivityTest {

    @Test
    public void showsThePhoneAndWhereTheDroneWasLast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RecordFlights.signIn();
        RecordFlights.clear();
        RecordFlights.record(22.5500, 113.9500, 20, 3, 2);   // the last flight ended there

        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.alretraRecordEnter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.elbetro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !GGBasicMapActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the home may open its fly-tips page first
        }
        assertEquals(GGBasicMapActivity.class.getName(), next.getComponent().getClassName());

        GGBasicMapActivity a = Robolectric.buildActivity(GGBasicMapActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5400);
        here.setLongitude(113.9400);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        GoogleMap map = ((MapView) a.getSupportFragmentManager().findFragmentById(R.id.gg_map).getView()).getMap();
        assertEquals(22.5400, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(113.9400, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals(2, map.getMarkers().size());
        LatLng phone = map.getMarkers().get(0).getPosition();
        LatLng drone = map.getMarkers().get(1).getPosition();
        assertEquals(22.5400, phone.latitude, 1e-6);
        assertEquals(22.5500, drone.latitude, 1e-6);
        assertEquals(113.9500, drone.longitude, 1e-6);
    }
}
