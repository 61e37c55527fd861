package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.h717A.FlightScreenBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Flight modes chosen from the mode panel (ModeFragment) of the flight screen, with the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class FlightModesTest extends FlightScreenBase {
    static final int DIALOG = com.exo.flyblackhawk.R.id.modeDialogView;

    @Override
    protected int port() {
        return 14791;
    }

    @Test
    public void followStartsWhenFlyingHighAndFar() {
        app().getLocalLatLon().setLocalGPSNumber(10);
        app().drone.airHeartBeat.motorRunning = true;
        chooseMode(1);
        settle(); // height and distance arrive with the drone's position
        in(DIALOG, R.id.leftBtn).performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_FOLLOW_MODE, 1);
    }

    @Test
    public void followRefusedWithMotorsStopped() {
        app().getLocalLatLon().setLocalGPSNumber(10);
        chooseMode(1);
        settle();
        in(DIALOG, R.id.leftBtn).performClick();
        settle();
        assertTrue(noFlyModeCmd());
    }

    @Test
    public void surroundStartsAroundTheDrone() {
        app().drone.airHeartBeat.motorRunning = true;
        chooseMode(2);
        in(DIALOG, R.id.nextOne).performClick(); // centre: the drone's place (default)
        settle();
        in(DIALOG, R.id.startSurround).performClick();
        msg_command_long c = flyModeCmd(AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY, 1);
        assertEquals(2f, c.param3, 0f);
    }

    @Test
    public void lineSendsItsValuesThenStarts() {
        chooseMode(5);
        EditText distance = in(DIALOG, R.id.showDistance);
        distance.setText("500");
        distance.setText("9000"); // over 6000: refused, 500 stays
        assertEquals("500", distance.getText().toString());
        in(DIALOG, R.id.showLine).performClick();
        idle(300);
        msg_command_long pre = flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LINE_MODE, 5);
        assertEquals(500f, pre.param5, 0f);
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.startLine).performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LINE_MODE, 1);
    }
}
