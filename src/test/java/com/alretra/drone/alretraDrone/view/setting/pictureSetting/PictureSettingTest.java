package com.alretra.drone.alretraDrone.view.setting.pictureSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alretra.drone.R;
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

/** Picture settings window (record and picture tabs, parameter page) with the simulated drone's camera. */
@RunWith(RobolectricTestRunner.class)
public class PictureSettingTest {
    static final int PORT = 14712;
    SimulatedDrone drone;
    CameraPart camera;
    PictureSettingActivity a;

    @Before
    public void setUp() throws Exception {
        drone = new SimulatedDrone(PORT);
        camera = (CameraPart) drone.parts.stream().filter(p -> p instanceof CameraPart).findFirst().get();
        drone.start();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        AlretraHandleMessageApp.mAVClient.startService();
        waitFor(() -> app().sdCardStatus.sd_capacity == 61035);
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

    void waitText(int id, String want) {
        waitFor(() -> want.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    @Test
    public void whiteBalanceChosenOnTheParameterPageReachesTheCameraAndTheListShowsIt() {
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        a.findViewById(R.id.zinoRecWhiteBalance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.zinoWhiteBalanceOvercast).performClick();
        waitFor(() -> camera.state.get("wBalance") == 2f); // IMGWHITEBALANCE_CLOUDY
        waitText(R.id.zinoWhiteBalanceParma, a.getString(R.string.zino_video_white_overcast));
    }

    @Test
    public void whileRecordingThePhotoRowsAreShutOff() {
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.zinoRecWhiteBalance).isEnabled());
        app().airMode.setRecord(true);
        waitFor(() -> !a.findViewById(R.id.zinoRecWhiteBalance).isEnabled()); // next camera report
        assertFalse(a.findViewById(R.id.zinoRecColor).isEnabled());
    }
}
