package com.dordalix.hbsdrone.alretra117S.autoPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.alretra.drone.h717A.FlightScreenBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Auto-park: the controller steers over the landing target seen in the picture and lands when low. */
@RunWith(RobolectricTestRunner.class)
public class ParkControllerTest {
    final AlretraDrone drone = ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone;
    final List<Integer> finished = new ArrayList<>();

    @Test
    public void steersTowardsTheTarget() {
        drone.airBaseParameters.altitude = 12.5;
        ParkController park = new ParkController(RuntimeEnvironment.getApplication(), drone, 1920, 1080, finished::add, null);
        park.setPosition(600, 180); // right of the reference point (320, 180)
        FlightScreenBase.waitFor(() -> drone.joystick.aileron > 0);
        park.setPosition(40, 180);
        FlightScreenBase.waitFor(() -> drone.joystick.aileron < 0);
        assertEquals(30, drone.airBaseParameters.parkDownSpeek); // 10-15 m: descends at 30
        park.stopPark(0);
    }

    @Test
    public void landsStraightDownBelowTwoMetres() {
        drone.airBaseParameters.altitude = 1.5;
        ParkController park = new ParkController(RuntimeEnvironment.getApplication(), drone, 1920, 1080, finished::add, null);
        park.setPosition(600, 180);
        FlightScreenBase.waitFor(() -> !finished.isEmpty());
        assertEquals(1, (int) finished.get(0));
        assertEquals(0, drone.joystick.aileron);
        park.stopPark(0);
    }
}
