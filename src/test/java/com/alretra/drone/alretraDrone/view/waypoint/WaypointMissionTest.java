/*
 * Checks waypoint missions end to end against a simulated drone. Taps and drags on the editor map
 * build the application's H501MMission, and the upload sends one CMD_WAYPOINT command per item. A
 * route saved in the SQLite tables becomes the mission when it is picked from the list. The
 * recording panel refuses points while the motors are stopped and stops adding them past its
 * limit. Assertions read the mission from the application object and the sent commands from the
 * simulated drone's log. Panel buttons are clicked through press, which waits out the click guard
 * first.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.widget.ListView;
import android.view.View;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.data.DBHelper;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.MAVLink.common.msg_command_long;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Waypoint missions on the flight screen: edited on the editor map and sent to the drone; the recording panel's rules. */
@RunWith(RobolectricTestRunner.class)
public class WaypointMissionTest {
    FlightScreenRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new FlightScreenRig(com.exo.flyblackhawk.TestPorts.of(15060));
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    static H501MMission mission() {
        // The mission is taken from the application object, so it is the same instance the screen
        // edits.
        return ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).getH501mMission();
    }

    static LatLng coord(int i) {
        // Casts the item to H501MSpatialCoordItem, so an item of another type at that index throws
        // ClassCastException.
        return ((H501MSpatialCoordItem) mission().getItems().get(i)).getCoordinate();
    }

    static Marker markerAt(GoogleMap map, LatLng p) {
        // Matches on exact LatLng equality, so it finds a marker only when it sits on the given
        // point. Returns null when none does.
        for (Marker m : map.getMarkers()) if (m.getPosition().equals(p)) return m;
        return null;
    }

    @Test
    public void waypointsEditedOnTheMapAreSentToTheDrone() {
        H717AActivity a = rig.open();
        GoogleEditorMapFragment editor = FlightScreenRig.editorMap(a);
        GoogleMap map = editor.getaMap();
        // The camera is fixed at zoom 17 on a known point so that the tap fractions below land on
        // nearby coordinates.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5431, 113.9468), 17f));
        View view = FlightScreenRig.mapView(a);
        int w = view.getWidth(), h = view.getHeight();

        press(a.findViewById(R.id.alretraWayPoint)); // the right panel's waypoint tool: taps add waypoints
        // The three taps fall at spread-out fractions of the view (top-left, top-right,
        // bottom-centre) so that each makes its own waypoint.
        FlightScreenRig.tap(view, w * 0.15f, h * 0.15f);
        FlightScreenRig.tap(view, w * 0.85f, h * 0.2f);
        FlightScreenRig.tap(view, w * 0.5f, h * 0.85f);
        assertEquals(3, mission().getItems().size());
        for (int i = 0; i < 3; i++) assertTrue("waypoint marker " + i, markerAt(map, coord(i)) != null);

        // drag the second waypoint's marker
        LatLng before = coord(1);
        // The marker's screen point is taken from the current projection, so the drag starts where
        // the marker is drawn.
        Point p = map.getProjection().toScreenLocation(before);
        FlightScreenRig.drag(view, p.x, p.y - 8, w * 0.8f, h * 0.6f); // the pin stands on its point
        assertNotEquals(before, coord(1));

        // delete the third with the panel's delete-point tool
        press(a.findViewById(R.id.alretraDelPoint));
        // Taps 8 px above the point, as the drag does, so the tap lands on the pin.
        Point q = map.getProjection().toScreenLocation(coord(2));
        FlightScreenRig.tap(view, q.x, q.y - 8);
        assertEquals(2, mission().getItems().size());

        // the right panel's upload, then its start/stop button: start, and stop once the drone flies the route
        press(a.findViewById(R.id.rightUpload));
        // Uploading is asynchronous, so the test waits until exactly two waypoint commands are
        // logged, one for each remaining item.
        assertTrue(FlightScreenRig.waitFor(() -> waypointCommands().size() == 2));
        List<msg_command_long> sent = waypointCommands();
        for (int i = 0; i < 2; i++) {
            // Each command carries the item index in param1, the latitude in param3 and the
            // longitude in param4, with coordinates compared within 1e-5 degrees. param2 is 2 for
            // every item.
            assertEquals(i, (int) sent.get(i).param1);
            assertEquals(2, (int) sent.get(i).param2);
            assertEquals(coord(i).latitude, sent.get(i).param3, 1e-5);
            assertEquals(coord(i).longitude, sent.get(i).param4, 1e-5);
        }
        // The start button is pressed only after the simulated system status reports running
        // motors.
        rig.drone.systemStatus = 4; // motors running
        press(a.findViewById(R.id.leftWaypoint));
        assertTrue(waypointFlySent(1)); // start
        View data = a.findViewById(R.id.h501m_option_right_locationshow_fragment), badge = data.findViewById(R.id.modeImageLay);
        assertTrue(FlightScreenRig.waitFor(() -> badge.getVisibility() == View.VISIBLE)); // the drone reports route flight: its badge
        assertEquals(R.drawable.h501m_waypoint_02, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) data.findViewById(R.id.modeImage)).getDrawable()).getCreatedFromResId());
        // The route-flight panel is closed before the start/stop button is pressed a second time.
        press(a.getSupportFragmentManager().findFragmentById(R.id.modeDialogView).getView().findViewById(R.id.rightBtn)); // the route-flight panel's close
        press(a.findViewById(R.id.leftWaypoint));
        assertTrue(waypointFlySent(2)); // stop
        // After the stop, the app's air mode must return to GPS hold.
        assertTrue(FlightScreenRig.waitFor(() -> a.drone.airMode.airCurrentMode == AirModeConstantH501M.ALRETRA_V2_GPS_HOLD)); // GPS hold again
    }

    boolean waypointFlySent(int action) {
        // Scans the whole command log, so any earlier matching command counts. The test uses
        // action 1 for start and 2 for stop.
        return FlightScreenRig.waitFor(() -> rig.drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_FLY_MODE
                && c.param1 == AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY && c.param2 == action));
    }

    /** Clicks after the panel's half-second repeat guard (Utils.isFastClick) has passed. */
    public static void press(View v) {
        // The 550 ms wait clears the 500 ms repeat guard with a margin. The 100 ms idle afterwards
        // lets work posted by the click run.
        try { Thread.sleep(550); } catch (InterruptedException e) { throw new RuntimeException(e); }
        v.performClick();
        FlightScreenRig.idle(100);
    }

    @Test
    public void savedRouteChosenInTheListBecomesTheMission() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues line = new ContentValues();
        // A single saved route row is inserted, and its returned id links the waypoint rows below.
        line.put("airling_date", System.currentTimeMillis());
        line.put("airline_length", 120.0);
        line.put("airline_num", 2);
        long id = db.insert("airline", null, line);
        // Each row is {lat, lon, speed, delay}. The two rows differ by one in speed and delay so
        // the upload check can tell them apart.
        for (double[] p : new double[][]{{22.5431, 113.9468, 5, 10}, {22.5440, 113.9475, 6, 11}}) {
            ContentValues wp = new ContentValues();
            wp.put("airline_id", id);
            wp.put("lat", p[0]);
            wp.put("lon", p[1]);
            wp.put("altitude", 30.0);
            wp.put("speed", p[2]);
            wp.put("delay", p[3]);
            db.insert("waypoint", null, wp);
        }
        // The database is closed before the screen opens and reads it.
        db.close();

        H717AActivity a = rig.open();
        a.isOpenDrawer(true, true); // the map drawer, waypoint list enabled
        FlightScreenRig.idle(300);
        a.findViewById(R.id.llWaypointList).performClick();
        FlightScreenRig.idle(300);
        ListView list = a.findViewById(R.id.list_waypoints);
        // Exactly one route row was inserted, so the list shows exactly one entry.
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the entry loads the route's two waypoints into the mission, in the order they
        // were stored.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(2, mission().getItems().size());
        assertEquals(22.5440, coord(1).latitude, 1e-9);
        assertEquals(113.9475, coord(1).longitude, 1e-9);
        press(a.findViewById(R.id.rightUpload)); // each waypoint goes with the route's own speed and wait
        assertTrue(FlightScreenRig.waitFor(() -> waypointCommands().size() == 2));
        for (int i = 0; i < 2; i++) {
            // param6 carries each waypoint's speed and param7 its wait: 5 and 10 for the first
            // waypoint, 6 and 11 for the second.
            assertEquals(5 + i, waypointCommands().get(i).param6, 0f);
            assertEquals(10 + i, waypointCommands().get(i).param7, 0f);
        }
    }

    List<msg_command_long> waypointCommands() {
        // The filter keeps log order, so index i is the i-th waypoint command sent.
        return rig.drone.commands.stream().filter(c -> c.command == SendMsgAPIH517A.CMD_WAYPOINT).collect(Collectors.toList());
    }

    @Test
    public void recordingPanelRefusesWaypointsBeforeTakeOffAndBeyondTheRouteLength() throws Exception {
        PreferencesUtils.getInstance().putInt("WappointMaxHeight_117a", 50); // longest route, m
        H717AActivity a = rig.open();
        List<String> tips = new ArrayList<>();
        // Collects every tip message the screen raises, and the assertions read the latest one.
        a.drone.events.addDroneListener((e, d, o) -> {
            if (e == AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS) tips.add(((NotifyBean) o).getMessage());
        });
        a.showWaypointHisModeView(0); // the mode dialog's "waypoint history"
        FlightScreenRig.idle(300);
        androidx.fragment.app.Fragment panel = a.getSupportFragmentManager().findFragmentById(R.id.modeDialogView);
        View record = panel.getView().findViewById(R.id.leftBtn);

        // With the motors stopped, the press is refused: the mission stays empty and only a tip is
        // raised.
        record.performClick(); // motors stopped
        assertEquals(a.getString(R.string.alretra_501_open_fly), tips.get(tips.size() - 1));
        assertEquals(0, mission().getItems().size());

        rig.drone.systemStatus = 4; // motors running
        assertTrue(FlightScreenRig.waitFor(() -> a.drone.airHeartBeat.motorRunning));
        // Latitude steps of about 0.001 degrees put each position roughly 100 m from the one
        // before. Three presses leave two waypoints, and the last press is answered with the
        // h501m_waypoint_his_tip14 tip.
        for (double lat : new double[]{22.5431, 22.5440, 22.5450}) { // 100 m apart
            rig.drone.lat = lat;
            // Waits until the app reports the new position before recording it. A timeout here is
            // not asserted.
            FlightScreenRig.waitFor(() -> Math.abs(a.drone.airGPS.getAirLat() - lat) < 1e-6);
            Thread.sleep(1000); // the record button takes one press a second
            record.performClick();
        }
        assertEquals(2, mission().getItems().size());
        assertEquals(a.getString(R.string.h501m_waypoint_his_tip14), tips.get(tips.size() - 1));
    }
}
