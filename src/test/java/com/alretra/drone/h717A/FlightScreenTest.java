package com.alretra.drone.h717A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;

import com.alretra.drone.R;
import java.time.Duration;

import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sim.drone.SimulatedDrone;

/** Flight screen, opened as StartActivityManager opens it, with the simulated drone running. */
@RunWith(RobolectricTestRunner.class)
public class FlightScreenTest {
    static final int PORT = 14658;
    SimulatedDrone drone;

    @Before
    public void setUp() throws Exception {
        drone = new SimulatedDrone(PORT);
        drone.start();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
    }

    @After
    public void tearDown() {
        AlretraHandleMessageApp.mAVClient.stopBindService();
        drone.stop();
    }

    H717AActivity open() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        // the link opens as AlretraUSBServices opens it once the USB service is bound
        AlretraHandleMessageApp.mAVClient.startService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class);
        H717AActivity a = Robolectric.buildActivity(H717AActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void opensAndShowsHeadData() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%");
        waitText(a, R.id.airGPSSignal, "14");
        drone.batteryRemaining = 50;
        drone.satellites = 9;
        waitText(a, R.id.alretraBatteryLevel, "50%");
        waitText(a, R.id.airGPSSignal, "9");
    }

    @Test
    public void backWithMotorsRunningAsksAndExitCloses() {
        H717AActivity a = open();
        ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone.airMode.motorStatus = 1;
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findButton(dialog.getWindow().getDecorView(), a.getString(R.string.hubsna_zino_exit_next)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(a.isFinishing());
    }

    static Button findButton(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Idles the main looper until the view shows the text (the link runs on its own threads). */
    static void waitText(H717AActivity a, int id, String want) {
        String seen = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView v = a.findViewById(id);
            seen = v == null ? null : v.getText().toString();
            if (want.equals(seen)) return;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertEquals(want, seen);
    }
}
