/*
 * Flies a simulated drone through the flight screen rig and checks the record it leaves behind.
 * fly() opens the rig and sets the drone's status to running motors. It waits until at least four
 * samples, one flight folder and the motor outputs are written, then sets status to stopped and
 * waits until recording ends. The first test reads the stored footer, items and motor values and
 * checks the record list. The second opens the stored flight's replay, checks the path and home
 * marker on the map, and opens the motor chart through the developer-mode option.
 */
package com.bridalor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.devMode.ForTestActivity;
import com.elnotix.bean.RecordFoot;
import com.elnotix.file.FileRecord;
import com.elnotix.ui.FormatRecordShowActivity;
import com.elnotix.ui.RecordActivity;
import com.elnotix.ui.RecordFlights;
import com.elnotix.util.TrackUtil;
import com.elnotix.widget.RecordLineChartDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import lecho.lib.hellocharts.view.LineChartView;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** The record that a flight writes: motors start → recording, motors stop → a flight in the record list. */
@RunWith(RobolectricTestRunner.class)
public class FlightRecordTest {
    /**
     * The rig holds the simulated drone and the flight screen, and it is stopped in tearDown.
     */
    private FlightScreenRig rig;

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        // Signing in and clearing give an empty user folder, so the one folder that fly() waits
        // for is the new flight.
        RecordFlights.signIn();
        RecordFlights.clear();
        // The rig's drone listens on its own test port, so it does not share the link tests' port.
        rig = new FlightScreenRig(com.exo.flyblackhawk.TestPorts.of(15880));
    }

    @After
    public void tearDown() {
        rig.stop();
        WebStandIn.stop();
    }

    /** The simulated drone's motors run for a few samples and stop; the record list opened after. */
    private RecordActivity fly() {
        rig.open();
        TrackUtil track = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).mTrackUtil;
        rig.drone.systemStatus = 4; // motors running
        // listFiles returns null while the folder does not exist yet, so null is checked before
        // the length. The flight must also contain a sample whose motor string is
        // "1500,1510,1520,1530".
        assertTrue(FlightScreenRig.waitFor(() -> { // a few half-second samples, the running motors' outputs written among them
            File[] flights = RecordFlights.userFolder().listFiles();
            return track.idxValue >= 4 && flights != null && flights.length == 1 && FileRecord.getFileRecord()
                    .getFileJsonMotorValue(flights[0].getPath()).stream().anyMatch(m -> "1500,1510,1520,1530".equals(m.getMotorValue()));
        }));
        rig.drone.systemStatus = 3; // motors stopped
        // The list is opened only after recording has stopped, so the flight is fully written when
        // it is read.
        assertTrue(FlightScreenRig.waitFor(() -> !track.isRecordRunning()));
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Idling lets the record list load its entries before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return records;
    }

    @Test
    public void motorsRunAndStopWriteAFlightThatTheRecordListShows() {
        RecordActivity records = fly();
        ListView list = records.findViewById(R.id.recordFlyList);
        // Exactly one row is expected, because setUp emptied the folder.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", ((TextView) records.findViewById(R.id.RecordAllNumber)).getText().toString());
        File flight = RecordFlights.userFolder().listFiles()[0];
        RecordFoot foot = FileRecord.getFileRecord().getJsonSingleFoot(flight.getPath() + File.separator + "flyFooter.txt");
        // At least 4 samples, matching the idxValue of at least 4 that fly() waited for.
        assertTrue(Integer.parseInt(foot.getNum()) >= 4);
        assertTrue(foot.getPlaneLAL().startsWith("22.5431,")); // the simulated drone's position
        // The footer's maximum height must equal the simulated drone's 12.5, within 0.01.
        assertEquals(12.5, Double.parseDouble(foot.getMaxAlt()), 0.01); // and its height
        assertTrue(FileRecord.getFileRecord().getFileJsonItem(flight.getPath()).get(0).getHomeLAL().startsWith("22.5431,")); // home: where it took off
        assertTrue(FileRecord.getFileRecord().getFileJsonMotorValue(flight.getPath()).stream() // the motor outputs it reported
                .anyMatch(m -> "1500,1510,1520,1530".equals(m.getMotorValue())));
    }

    /** The flown record tapped in the list replays its path from the home point and charts the drone's motor outputs. */
    @Test
    public void replayDrawsThePathAndChartsTheMotors() {
        RecordActivity records = fly();
        ForTestActivity developer = Robolectric.buildActivity(ForTestActivity.class).setup().get(); // the chart choice shows in test mode
        developer.findViewById(R.id.openTestMode_yes).performClick();
        // The chart switch is turned on in the developer screen before the replay opens, so the
        // replay shows the chart choice.
        developer.findViewById(R.id.rbRecordLineChartOpen).performClick();
        ListView list = records.findViewById(R.id.recordFlyList);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // what the flight screen started
        // Location and media permissions are granted before the row is tapped, so the replay
        // screen opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        // A real row view from the adapter is passed for position 0, the only flight.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The replay screen is built from the intent that the record list started.
        FormatRecordShowActivity show = Robolectric.buildActivity(FormatRecordShowActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = ((MapView) show.getSupportFragmentManager().findFragmentById(R.id.gmap).getView()).getMap();
        show.findViewById(R.id.recordShowIsPlay).performClick();
        // Playback runs on the main looper's clock; 2.1 s of virtual time lets it advance over
        // several samples.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // At least two points are needed before a polyline shows the drawn path.
        assertTrue(map.getPolylines().stream().anyMatch(p -> p.getPoints().size() >= 2)); // the flown path
        // Matching within 1e-3 of 22.5431 finds the home marker among any other markers.
        assertTrue(map.getMarkers().stream().anyMatch(m -> Math.abs(m.getPosition().latitude - 22.5431) < 1e-3)); // home marker

        assertTrue(show.findViewById(R.id.graphSpinners).isShown()); // the developer's chart choice
        show.findViewById(R.id.graphSpinners).performClick();
        // The spinner's choices show in a popup window, whose content view is the list tapped
        // next.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.performItemClick(null, 1, 1); // motor graph
        Intent open = shadowOf(show).getNextStartedActivity();
        // The chart screen is asked for type 1, the second choice.
        assertEquals(1, open.getIntExtra("type", -1));
        LineChartView chart = Robolectric.buildActivity(RecordLineChartDialog.class, open).setup().get().findViewById(R.id.lineChart);
        // The chart fills later, so the looper is idled inside the wait until lines appear.
        assertTrue(FlightScreenRig.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !chart.getLineChartData().getLines().isEmpty();
        }));
        // Four lines, one for each motor output: "1500,1510,1520,1530" splits into four values.
        assertEquals(4, chart.getLineChartData().getLines().size());
        assertTrue(chart.getLineChartData().getLines().get(3).getValues().stream().anyMatch(v -> v.getY() == 1530f)); // a running sample (the first may be stopped)
    }
}
