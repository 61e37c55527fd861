/*
 * Opens the find-my-drone map the way a user would. openFromHome() grants location permissions and
 * enables GPS, and it stores one flight that ended at a known point. It then taps the home
 * screen's record entry and the dialog option, skips other started activities until it finds the
 * map, and feeds the map a phone fix. The tests check the camera and both markers, that the
 * compass listener is removed once the screen is destroyed, and that the map's controls respond to
 * real touch events, which tap() builds from each view's place in the window.
 */
package com.elbeTro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** "Find my drone", opened from the home's menu: the phone's fix centres the map, the last flight's end is the drone's marker. */
@RunWith(RobolectricTestRunner.class)
public class GGBasicMapActivityTest {

    /**
     * The controller is kept static so that the compass test can pause, stop and destroy the same
     * screen that openFromHome() created.
     */
    static ActivityController<GGBasicMapActivity> controller;

    /** Opened from the home's menu after a flight that ended at 22.55, 113.95; the phone's fix at 22.54, 113.94. */
    static GGBasicMapActivity openFromHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so that the fix simulated later is delivered to the map.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RecordFlights.signIn();
        RecordFlights.clear();
        // This stored flight's end, 22.55, 113.95, is where the drone's marker should appear.
        RecordFlights.record(22.5500, 113.9500, 20, 3, 2);   // the last flight ended there

        java.lang.reflect.Field lastTag = com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake.class.getDeclaredField("lastTag");
        lastTag.setAccessible(true);
        // lastTag is a static field, so it is cleared by reflection before the menu tap.
        lastTag.set(null, null); // the menu's debounce keeps the last test's click while the clock starts again
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.alretraRecordEnter).performClick();
        // The record entry opens a dialog, and the option in it starts the map.
        ShadowDialog.getLatestDialog().findViewById(R.id.elbetro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other started screens are skipped. If none is the map, next ends up null and the check
        // below fails with an exception.
        while (next != null && !GGBasicMapActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the home may open its fly-tips page first
        }
        assertEquals(GGBasicMapActivity.class.getName(), next.getComponent().getClassName());

        controller = Robolectric.buildActivity(GGBasicMapActivity.class, next).setup();
        GGBasicMapActivity a = controller.get();
        // 300 ms of looper time lets the map finish its setup before the fix arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5400);
        here.setLongitude(113.9400);
        // The fix is stamped with the current time and then delivered to the location listeners.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return a;
    }

    @Test
    public void showsThePhoneAndWhereTheDroneWasLast() throws Exception {
        GGBasicMapActivity a = openFromHome();

        GoogleMap map = ((MapView) a.getSupportFragmentManager().findFragmentById(R.id.gg_map).getView()).getMap();
        // The camera must centre on the phone's fix, 22.54, 113.94, and not on the drone.
        assertEquals(22.5400, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(113.9400, map.getCameraPosition().target.longitude, 1e-6);
        // The test expects exactly two markers, the phone's at index 0 and the drone's at index 1.
        assertEquals(2, map.getMarkers().size());
        LatLng phone = map.getMarkers().get(0).getPosition();
        LatLng drone = map.getMarkers().get(1).getPosition();
        assertEquals(22.5400, phone.latitude, 1e-6);
        assertEquals(22.5500, drone.latitude, 1e-6);
        assertEquals(113.9500, drone.longitude, 1e-6);
    }

    @Test
    public void leavingTheMapStopsTheCompass() throws Exception {
        GGBasicMapActivity a = openFromHome();
        SensorManager sensors = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        // The compass registers a sensor listener while the map is open, so the list must not be
        // empty.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        tap(a, ((ViewGroup) a.findViewById(R.id.hiddle_plane_title1).getParent()).getChildAt(0)); // back
        // The controller finishes the lifecycle through destroy, after which every sensor listener
        // must be gone.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /** A finger's tap on the middle of v as it lies on the screen. */
    static void tap(GGBasicMapActivity a, View v) {
        int[] at = new int[2];
        // The position is taken within the window because the events go to the window's decor
        // view.
        v.getLocationInWindow(at);
        // For a view at 100, 200 with width 40 and height 20, the tap lands at 120, 210.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which makes a tap and not a
        // drag.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs whatever the tap posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    public void controlsOverTheMapAnswerATap() throws Exception {
        GGBasicMapActivity a = openFromHome();
        GoogleMap map = ((MapView) a.getSupportFragmentManager().findFragmentById(R.id.gg_map).getView()).getMap();
        // This tap must move the camera from the phone's fix to the drone's last point.
        tap(a, a.findViewById(R.id.search_aircraft));                 // centres on the drone
        assertEquals(22.5500, map.getCameraPosition().target.latitude, 1e-6);
        ArrayList<View> mapType = new ArrayList<>();
        // The map-type button is found by its text, as it has no id used here.
        a.getWindow().getDecorView().findViewsWithText(mapType, a.getString(R.string.find_drone_map_type), View.FIND_VIEWS_WITH_TEXT);
        tap(a, mapType.get(0));                                        // the map types open: satellite
        tap(a, a.findViewById(R.id.map_option_2));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        tap(a, a.findViewById(R.id.open_menu_bar_close));             // the status panel folds to its icon and back
        // Folding the panel must hide the battery view, and opening it must show the battery
        // again.
        assertFalse(a.findViewById(R.id.open_menu_battery).isShown());
        tap(a, a.findViewById(R.id.open_menu_bar_open));
        assertTrue(a.findViewById(R.id.open_menu_battery).isShown());
        tap(a, a.findViewById(R.id.build_video));                     // the camera panel opens; its back button closes it
        tap(a, a.findViewById(R.id.alretraSheraVideoBack));
        // The camera button is visible again only if the camera panel's back button closed the
        // panel.
        assertTrue(a.findViewById(R.id.build_video).isShown());
        tap(a, ((ViewGroup) a.findViewById(R.id.hiddle_plane_title1).getParent()).getChildAt(0)); // back
        // The back control must finish the screen.
        assertTrue(a.isFinishing());
    }
}
