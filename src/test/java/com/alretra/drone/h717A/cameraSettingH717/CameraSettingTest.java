package com.alretra.drone.h717A.cameraSettingH717;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.AlretraDrone;
import com.MAVLink.common.msg_command_long;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import sim.drone.CameraPart;
import sim.drone.SimulatedDrone;

/** Camera settings panel, opened from the flight screen's camera button, with the simulated drone running. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingTest {
    static final int PORT = 14711;
    SimulatedDrone drone;
    CameraPart camera;
    H717AActivity a;

    @Before
    public void setUp() throws Exception {
        drone = new SimulatedDrone(PORT);
        camera = (CameraPart) drone.parts.stream().filter(p -> p instanceof CameraPart).findFirst().get();
        drone.start();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
    }

    @After
    public void tearDown() {
        AlretraHandleMessageApp.mAVClient.stopBindService();
        drone.stop();
    }

    AlretraDrone app() {
        return ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone;
    }

    /** Flight screen as FlightScreenTest opens it, then the camera button; waits for the camera's first report. */
    void openPanel() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        AlretraHandleMessageApp.mAVClient.startService();
        a = Robolectric.buildActivity(H717AActivity.class, new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class)).setup().get();
        waitFor(() -> app().airConnectionStatus.isAirConnection() && app().hCamera.sharpness == 50);
        a.findViewById(R.id.CSImage).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier ok) {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(ok.getAsBoolean());
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void waitText(int id, String want) {
        waitFor(() -> a.findViewById(id) != null && want.equals(text(id)));
    }

    msg_command_long last(int command) {
        msg_command_long found = null;
        for (msg_command_long c : drone.commands) if (c.command == command) found = c;
        return found;
    }

    @Test
    public void evStepsReachTheCameraAndThePanelShowsItsValue() {
        openPanel();
        a.findViewById(R.id.evAdd).performClick();
        waitFor(() -> camera.state.get("ev") == 1f);
        assertEquals(9f, last(31003).param1, 0); // ALRETRA_ZINO3_COMP_CAM_EV
        waitText(R.id.evValue, "0.3");
    }
}
