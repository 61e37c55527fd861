/*
 * Checks alternate landing on the flight screen with the simulated drone. beforeOpen grants
 * location permissions and enables the GPS provider before the screen opens. One test saves a plan
 * in the DAO and expects it in the drawer's list; another picks a point by long-pressing the map
 * and confirms it in the info window. Both then start the return from the left panel with the
 * motors running and look for CMD_BACK_ALTERNATE. The third test presses the same button on the
 * ground and expects no such command.
 */
package com.alretra.drone.alretraDrone.view.alternateLanding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.alretra.drone.R;
import com.alretra.drone.drone.variables.AlternatePoint;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alternate landing: the saved plans listed from the map drawer, and the return to the alternate point sent to the drone. */
@RunWith(RobolectricTestRunner.class)
public class AlternateLandingTest extends FlightScreenBase {
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15140);
    }

    @Override
    protected void beforeOpen() {
        // Both permissions and the enabled provider must be in place before the screen opens, or
        // the location fix simulated later would not reach the map.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void savedPlanIsListedAndReturnIsSentWhileFlying() {
        AlternatePoint p = new AlternatePoint();
        p.setAlternate_lat(22.55);
        p.setAlternate_lon(113.95);
        p.setAlternate_title("A");
        p.setAlternate_time("2026-12-18 08:00");
        // Saved before the drawer opens, so the list reads it. The count of 1 below holds only if
        // no other plan is stored.
        app().getDao().insetAlternatePoint(p);
        a.isOpenDrawer(true, false);
        idle(300);
        a.findViewById(R.id.llAlternateLanding).performClick();
        idle(300);
        RecyclerView list = a.findViewById(R.id.rvAlternateLanding);
        assertEquals(1, list.getAdapter().getItemCount());

        // The return is only sent while flying; without this line the test would look like
        // returnRefusedOnTheGround.
        motorsRunning();
        in(com.exo.flyblackhawk.R.id.h501m_option_left_fragment, R.id.bzFasterOp).performClick(); // left panel: back to the alternate point
        // The filter param1 == 2 picks out this kind of return among any other CMD_BACK_ALTERNATE
        // commands.
        command(SendMsgAPIH517A.CMD_BACK_ALTERNATE, c -> c.param1 == 2);
    }

    @Test
    public void pointLongPressedOnTheMapReachesTheDrone() {
        Location phone = new Location(LocationManager.GPS_PROVIDER); // the phone's fix, near the drone: the map centres there
        // 0.0003° of latitude is about 33 m north of the drone, close enough for the drone to lie
        // under the point that is pressed.
        phone.setLatitude(sim.lat + 0.0003);
        phone.setLongitude(sim.lon);
        phone.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(phone);
        idle(300);
        GoogleEditorMapFragment map = FlightScreenRig.editorMap(a);
        View view = FlightScreenRig.mapView(a);
        // Start and end points are the same, so the drag is a long press at 60 % across and 40 %
        // down the map.
        FlightScreenRig.drag(view, view.getWidth() * 0.6f, view.getHeight() * 0.4f, view.getWidth() * 0.6f, view.getHeight() * 0.4f); // long press
        LatLng picked = map.getAlternateLatlng();
        // A tolerance of 0.01° is about 1.1 km, so this only checks that the picked point is near
        // the drone, not its exact place.
        assertEquals(sim.lat, picked.latitude, 0.01); // near the drone, under the finger
        assertEquals(sim.lon, picked.longitude, 0.01);
        // The bitmap is thrown away; only the draw pass matters.
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888))); // the map shows the point's info window
        long t = SystemClock.uptimeMillis();
        // The listener is called directly with a null view and a down-then-up pair at (0, 0).
        map.getInfoButtonListener().onTouch(null, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0)); // the info window's confirm
        map.getInfoButtonListener().onTouch(null, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(300);
        motorsRunning();
        in(com.exo.flyblackhawk.R.id.h501m_option_left_fragment, R.id.bzFasterOp).performClick();
        // The picked point must come back in param2 and param3 within 1e-4 degrees, so the drone
        // flies to the point on the map and not to the plan saved in the other test.
        command(SendMsgAPIH517A.CMD_BACK_ALTERNATE, c -> Math.abs(c.param2 - picked.latitude) < 1e-4 && Math.abs(c.param3 - picked.longitude) < 1e-4);
    }

    @Test
    public void returnRefusedOnTheGround() {
        // Motors never started, so the drone is on the ground.
        in(com.exo.flyblackhawk.R.id.h501m_option_left_fragment, R.id.bzFasterOp).performClick();
        settle();
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_BACK_ALTERNATE));
    }
}
