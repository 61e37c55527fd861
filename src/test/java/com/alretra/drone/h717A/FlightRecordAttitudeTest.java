/*
 * Checks that a flight recorded with the flight screen open stores the attitude the simulated
 * drone sends. It waits until the app's yaw passes 89 and lets telemetry settle. It then records a
 * flight through RecordFlights, reads the file back with FileRecord, and compares the last item's
 * comma-separated posture values with the simulator's pitch, roll and yaw.
 */
package com.alretra.drone.h717A;

import static org.junit.Assert.assertEquals;

import com.elnotix.bean.RecordItem;
import com.elnotix.file.FileRecord;
import com.elnotix.ui.RecordFlights;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** A flight recorded while the flight screen runs keeps the drone's attitude (pitch, roll, yaw) in its items. */
@RunWith(RobolectricTestRunner.class)
public class FlightRecordAttitudeTest extends FlightScreenBase {

    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15340);
    }

    @Test
    public void recordKeepsTheAttitudeTheDroneReports() throws Exception {
        waitFor(() -> app().drone.attitude.yaw > 89);
        settle();
        RecordFlights.signIn();
        RecordFlights.clear();
        File flight = RecordFlights.record(22.5, 113.9, 30, 6, 3);
        List<RecordItem> items = FileRecord.getFileRecord().getFileJsonItem(flight.getAbsolutePath());
        // The posture string is split on commas and read as pitch, roll, yaw in that order; each
        // part is parsed as a float and must match within 0.01 degree.
        String[] pry = items.get(items.size() - 1).getPosture_PRY().split(",");
        assertEquals(sim.pitchDeg, Float.parseFloat(pry[0]), 0.01);
        assertEquals(sim.rollDeg, Float.parseFloat(pry[1]), 0.01);
        assertEquals(sim.yawDeg, Float.parseFloat(pry[2]), 0.01);
    }
}
