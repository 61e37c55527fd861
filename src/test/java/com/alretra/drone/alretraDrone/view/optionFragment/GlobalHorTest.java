/*
 * Checks gimbal level calibration opened from the 117S map-data panel. The test opens the
 * calibration frame, presses plus and then minus, and expects two CMD_CALIBRATION commands with
 * param1 4. The close button must then hide the frame.
 */
package com.alretra.drone.alretraDrone.view.optionFragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alretra.drone.R;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gimbal level calibration (GlobalHorFragment), opened from the 117S map-data panel of the flight screen. */
@RunWith(RobolectricTestRunner.class)
public class GlobalHorTest extends FlightScreenBase {
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15160);
    }

    @Test
    public void levelStepsReachTheDroneAndCloseHidesThePanel() {
        a.findViewById(R.id.globalSet).performClick();
        idle(300);
        View frame = a.findViewById(R.id.globalCalibFrame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Plus is expected to send param2 2 and minus param2 1, each with param1 4.
        frame.findViewById(R.id.globalAdd).performClick();
        frame.findViewById(R.id.globalDes).performClick();
        command(SendMsgAPIH517A.CMD_CALIBRATION, c -> c.param1 == 4 && c.param2 == 2);
        command(SendMsgAPIH517A.CMD_CALIBRATION, c -> c.param1 == 4 && c.param2 == 1);
        frame.findViewById(R.id.closeGb).performClick();
        // Lets the close take effect before the frame's visibility is read; the frame must end up
        // GONE, not merely INVISIBLE.
        idle(300);
        assertEquals(View.GONE, frame.getVisibility());
    }
}
