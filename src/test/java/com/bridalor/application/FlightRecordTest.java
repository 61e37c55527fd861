package com.bridalor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.elnotix.bean.RecordFoot;
import com.elnotix.file.FileRecord;
import com.elnotix.ui.RecordActivity;
import com.elnotix.ui.RecordFlights;
import com.elnotix.util.TrackUtil;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The record that a flight writes: motors start → recording, motors stop → a flight in the record list. */
@RunWith(RobolectricTestRunner.class)
public class FlightRecordTest {
    private FlightScreenRig rig;

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        RecordFlights.signIn();
        RecordFlights.clear();
        rig = new FlightScreenRig(15880);
    }

    @After
    public void tearDown() {
        rig.stop();
        WebStandIn.stop();
    }

    @Test
    public void motorsRunAndStopWriteAFlightThatTheRecordListShows() {
        rig.open();
        TrackUtil track = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).mTrackUtil;
        rig.drone.systemStatus = 4; // motors running
        assertTrue(FlightScreenRig.waitFor(() -> track.idxValue >= 4)); // a few half-second samples
        rig.drone.systemStatus = 3; // motors stopped
        assertTrue(FlightScreenRig.waitFor(() -> !track.isRecordRunning()));

        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = records.findViewById(R.id.recordFlyList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", ((TextView) records.findViewById(R.id.RecordAllNumber)).getText().toString());
        File flight = RecordFlights.userFolder().listFiles()[0];
        RecordFoot foot = FileRecord.getFileRecord().getJsonSingleFoot(flight.getPath() + File.separator + "flyFooter.txt");
        assertTrue(Integer.parseInt(foot.getNum()) >= 4);
        assertTrue(foot.getPlaneLAL().startsWith("22.5431,")); // the simulated drone's position
        assertEquals(12.5, Double.parseDouble(foot.getMaxAlt()), 0.01); // and its height
        assertTrue(FileRecord.getFileRecord().getFileJsonItem(flight.getPath()).get(0).getHomeLAL().startsWith("22.5431,")); // home: where it took off
        assertTrue(FileRecord.getFileRecord().getFileJsonMotorValue(flight.getPath()).stream() // the motor outputs it reported
                .anyMatch(m -> "1500,1510,1520,1530".equals(m.getMotorValue())));
    }
}
