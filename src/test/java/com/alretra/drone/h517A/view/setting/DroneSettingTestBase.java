package com.alretra.drone.h517A.view.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.MAVLinkClient;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import sim.drone.SettingsPart;
import sim.drone.SimulatedDrone;

/** Settings as the flight screen opens them, with the simulated drone connected over the app's link. */
public abstract class DroneSettingTestBase {
    protected SimulatedDrone sim;
    protected SettingsPart simSettings;
    protected AlretraDroneApplication app;

    /**
     * Called twice in setUp, once for the simulator and once for the stored link port, so it must
     * return the same value each time.
     */
    protected abstract int port();

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        sim = new SimulatedDrone(port());
        simSettings = sim.part(SettingsPart.class);
        sim.start();
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, port());
        // Robolectric does not bind real services, so the service's binder is registered here for
        // bindService on AlretraUSBServices to hand back.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
        app.mAlretraUSBClient.startService();
        // If the link never comes up, waitFor's assertion fails the setup instead of letting the
        // tests run unlinked.
        waitFor(() -> app.drone.airConnectionStatus.isAirConnection());
    }

    @After
    public void tearDown() {
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
        WebStandIn.stop();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Stops as soon as the condition holds, but gives up only after both 100 rounds and 30 s
        // of wall time have passed. Each round moves the looper clock 50 ms and sleeps 50 ms, so
        // the simulator's threads get time to answer.
        for (long i = 0, end = System.currentTimeMillis() + 30000; (i < 100 || System.currentTimeMillis() < end) && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The condition is checked once more, so a timeout fails the test with an assertion error.
        assertTrue(condition.getAsBoolean());
    }

    /** The flight screen's toSetting(todo): DroneSettingActivity with the extra "todo". */
    protected DroneSettingActivity open(String todo) {
        Intent intent = new Intent().setClassName(app, "com.alretra.drone.h517A.view.setting.DroneSettingActivity").putExtra("todo", todo);
        DroneSettingActivity activity = Robolectric.buildActivity(DroneSettingActivity.class, intent).setup().get();
        // Runs the work posted while the activity was created and resumed before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks a view and lets the fragment transactions and animations run. */
    protected static void click(View view) {
        view.performClick();
        // Advancing the looper clock by a second lets delayed posts, such as animation ends, run
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The settings page shown in the activity's frame. */
    protected static Fragment page(DroneSettingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hbsSettingFLy);
    }

    /** The sub-page a settings page shows in place of its list. */
    protected static Fragment child(Fragment parent) {
        // Throws IndexOutOfBoundsException if no sub-page has been added yet.
        return parent.getChildFragmentManager().getFragments().get(0);
    }
}
