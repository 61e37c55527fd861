package com.alretra.drone.h717A.vs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.AlretraDrone;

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

/** The vertical (VS) screen, switched to from the flight screen, with the simulated drone's camera. */
@RunWith(RobolectricTestRunner.class)
public class VSScreenTest {
    static final int PORT = 14713;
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

    static void waitFor(BooleanSupplier ok) {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(ok.getAsBoolean());
    }

    H717VSFragment vs() {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof H717VSFragment) return (H717VSFragment) f;
        return null;
    }

    @Test
    public void switchedScreenOpensCameraSettingsThatReachTheCamera() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        app().airBaseParameters.setAirSelectMode("H817D");
        AlretraHandleMessageApp.mAVClient.startService();
        a = Robolectric.buildActivity(H717AActivity.class, new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class)).setup().get();
        waitFor(() -> app().airConnectionStatus.isAirConnection() && app().sdCardStatus.sd_capacity == 61035);
        a.showScreenSwitching(); // what the right panel's screen-switch button calls (the button is not in its layout yet)
        waitFor(() -> vs() != null && vs().getView() != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.h717VScreen).getVisibility());
        vs().getView().findViewById(R.id.cameraParameters).performClick();
        String tag = com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment.class.getSimpleName();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        View panel = a.getSupportFragmentManager().findFragmentByTag(tag).getView();
        waitFor(() -> panel.findViewById(R.id.evAdd) != null);
        panel.findViewById(R.id.evAdd).performClick();
        waitFor(() -> camera.state.get("ev") == 1f);
        waitFor(() -> "0.3".equals(((TextView) panel.findViewById(R.id.evValue)).getText().toString()));
    }
}
