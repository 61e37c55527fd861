/*
 * Checks the factory-check flow and holds the waitFor helpers other tests in this package call.
 * The login test signs in an OQC account added to the WebStandIn server, replays the started
 * detection intent, and connects a SimulatedDrone by writing its port to preferences before
 * starting the MAVLink client. Detection waits for the serial to arrive over the link, then
 * uploads a check carrying serial and username. The other test shows an empty username is refused
 * with a toast and no page started.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.application.MAVLinkClient;

import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import sim.drone.SimulatedDrone;

/** Factory check: OQC login, then the detection screen uploads the check result. */
@RunWith(RobolectricTestRunner.class)
public class FactoryCheckTest {
    /**
     * One port serves both the simulated drone and the link-port preference the client reads.
     */
    private static final int DRONE_PORT = com.exo.flyblackhawk.TestPorts.of(15280);
    private WebStandIn web;

    @Before
    public void setUp() {
        web = WebStandIn.start();
        web.cases().addOqcAccount("qc01", "pw");
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 300); // 30 s: a loaded machine runs the stand-ins slowly
    }

    /** Polls up to tenths tenths of a second while the main looper runs. */
    static void waitFor(BooleanSupplier done, int tenths) throws InterruptedException {
        // Two 50 ms steps per tenth: 300 tenths gives up to 600 steps, about 30 s. It stops as
        // soon as done is true and returns quietly on timeout, leaving the caller's assertion to
        // report.
        for (int i = 0; i < tenths * 2 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs anything posted by the final check, even when the condition held on
        // entry.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginOpensDetectionWhichUploadsTheResult() throws Exception {
        OQCUserLoginActivity login = Robolectric.buildActivity(OQCUserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("qc01");
        ((EditText) login.findViewById(R.id.etPsw)).setText("pw");
        login.findViewById(R.id.tvLogin).performClick();
        waitFor(login::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OQCDetectActivity.class.getName(), next.getComponent().getClassName());
        // Login keeps the username under OQC_Username; the uploaded check later carries it.
        assertEquals("qc01", PreferencesUtils.getInstance().getString("OQC_Username", ""));

        // the drone is connected as the home screen connects it
        SimulatedDrone sim = new SimulatedDrone(DRONE_PORT);
        sim.serialNumber = "QC12345678";
        sim.start();
        try {
            // Set before startService so the client connects to the simulator's port.
            PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, DRONE_PORT);
            AlretraDroneApplication.mAVClient.startService();
            OQCDetectActivity detect = Robolectric.buildActivity(OQCDetectActivity.class, next).setup().get();
            TextView sn = detect.findViewById(R.id.tvSNCode);
            // Up to 10 s for the serial to arrive over the link.
            waitFor(() -> "QC12345678".equals(sn.getText().toString()), 100);
            assertEquals(detect.getString(R.string.h517_fw_22),
                    ((TextView) detect.findViewById(R.id.airConnectStatus)).getText().toString());
            assertEquals("QC12345678", sn.getText().toString());

            detect.findViewById(R.id.tvOQCDetect).performClick();
            // Pressing detect uploads the check and finishes the screen.
            waitFor(detect::isFinishing);
            assertEquals(1, web.cases().checks.size());
            assertEquals("QC12345678", web.cases().checks.get(0).get("serial_number"));
            assertEquals("qc01", web.cases().checks.get(0).get("username"));
        } finally {
            // Runs even after a failed assertion, so no client or simulator stays up for later
            // tests.
            AlretraDroneApplication.mAVClient.stopBindService();
            sim.stop();
        }
    }

    @Test
    public void emptyUserNameIsRefusedBeforeAnyRequest() {
        OQCUserLoginActivity login = Robolectric.buildActivity(OQCUserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("");
        ((EditText) login.findViewById(R.id.etPsw)).setText("pw");
        login.findViewById(R.id.tvLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.oqc_user_login_tip1), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal happened before any request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
