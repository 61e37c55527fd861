package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.equipmentManage.EquipmentListTest;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.bridalor.application.MAVLinkClient;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import sim.drone.SimulatedDrone;

/** Activation: the connected drone's serial, the country already known, the signed-in user's email → activated. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private static final int PORT = 14676;
    private SimulatedDrone sim;
    private AlretraDroneApplication app;
    private WebStandIn web;

    @Before
    public void setUp() throws Exception {
        web = WebStandIn.start();
        EquipmentListTest.signIn();
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false);
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "US");
        sim = new SimulatedDrone(PORT);
        sim.start();
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
        app.mAlretraUSBClient.startService();
        waitFor(() -> app.drone.airConnectionStatus.isAirConnection());
    }

    @After
    public void tearDown() {
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
        WebStandIn.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void activatesConnectedDrone() throws Exception {
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        waitFor(() -> "AP12345678901234".equals(app.drone.airBaseParameters.activationSN));
        View action = activity.findViewById(R.id.action);
        action.performClick();   // step 1 → the form, email filled from the signed-in user
        action.performClick();   // step 2 → country "US" → register
        waitFor(() -> activity.findViewById(R.id.jhSuccess).getVisibility() == View.VISIBLE);
        WebStandIn.Request sent = null;
        for (WebStandIn.Request r : web.requests()) {
            if (r.path.equals("/index/api/droneActive.html")) sent = r;
        }
        assertEquals(EquipmentListTest.EMAIL, sent.param("email"));
        assertEquals("AP12345678901234", sent.param("sn"));
        assertEquals("US", sent.param("country"));
        waitFor(() -> sim.activated);   // the finish message reached the drone
    }
}
