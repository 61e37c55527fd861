/*
 * Runs the app's drone link against a simulated drone listening on a test port. The port is
 * written to preferences so the link connects there. Every drone event type is collected in a list
 * that each test polls until the event it expects appears. The tests cover connecting and losing
 * heartbeats, a USB unplug and reopening through the accessory screen, telemetry mapped into the
 * drone's beans, a photo command's round trip, and a frame with a broken checksum. tearDown resets
 * the static flags and closes the link so the next test starts from a stopped link.
 */
package com.bridalor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.MAVLink.common.msg_attitude;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.activities.Alretra2AoAActivity;
import com.alretra.drone.activities.WelcomeActivity;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.exo.standin.WebStandIn;
import sim.drone.SimulatedDrone;

/** The drone link as the app opens it (USB client binds the link service), against the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class DroneLinkTest {
    /**
     * The same port both starts the simulator and is stored under DRONE_LINK_PORT, so the link
     * dials the simulator.
     */
    private static final int PORT = com.exo.flyblackhawk.TestPorts.of(15000);
    private SimulatedDrone sim;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * A copy-on-write list lets the test thread call contains on it while listener callbacks keep
     * adding to it.
     */
    private final List<DroneEventsType> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The simulator must be listening before any test opens the link.
        sim = new SimulatedDrone(PORT);
        sim.start();
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        drone = app.drone;
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        // Each event type is recorded, duplicates included; the tests only ask whether a type has
        // appeared.
        drone.events.addDroneListener((type, d, obj) -> events.add(type));
        // the system hands the service's binder to whoever binds it
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
    }

    /** The splash opens the USB link service as the app starts. */
    private void openLink() {
        // setup() runs the splash through create, start and resume, which is where it opens the
        // USB link service.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
        // These statics outlive a single test, so they are set back here: the accessory flag to 0
        // and ConnectStatus.mIsStoped to true.
        Utils.ALRETRA_AOA_APP_IS_START = 0;
        // The link is closed before the simulator stops, so the next test opens a new link.
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs while fewer than 100 tries have passed or the 30 s deadline has not been
        // reached, and it stops early once the condition holds. Each pass takes about 100 ms, so
        // 100 passes take about 10 s and the deadline is what usually ends the wait.
        for (long i = 0, end = System.currentTimeMillis() + 30000; (i < 100 || System.currentTimeMillis() < end) && !condition.getAsBoolean(); i++) {
            // Each pass advances the main looper's clock by 50 ms so that delayed tasks, such as
            // the heartbeat-loss timeout, can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The condition is checked once more, so a timeout fails the test here with the
        // condition's final state.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void connectsAndReportsLossWhenDroneStops() throws Exception {
        WebStandIn.start();
        openLink();
        waitFor(() -> drone.airConnectionStatus.isAirConnection());
        // The link must both report air connection and have sent the connection event to
        // listeners.
        assertTrue(events.contains(DroneEventsType.ALRETRA_AIR_CONNECTION));
        assertFalse(ConnectStatus.mIsStoped);

        sim.stop(); // no more heartbeats: 3 s later the link counts the drone as lost
        // Losing the drone has to show up as a disconnection event, not only as a changed flag.
        waitFor(() -> events.contains(DroneEventsType.ALRETRA_AIR_DISCONNECTION));
        assertFalse(drone.airConnectionStatus.isAirConnection());
    }

    @Test
    public void unplugClosesLinkAndAoaEntryReopensIt() throws Exception {
        WebStandIn.start();
        openLink();
        waitFor(() -> drone.airConnectionStatus.isAirConnection());

        // A USB_STATE broadcast with connected set to false plays the cable being unplugged.
        app.sendBroadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", false));
        waitFor(() -> events.contains(DroneEventsType.ALRETRA_AIR_DISCONNECTION));
        // The unplug must stop the message client as well as the air connection.
        assertFalse(AlretraHandleMessageApp.mAVClient.isStarted);
        assertTrue(events.contains(DroneEventsType.ALRETRA_USB_CONNECTED_STATUS));

        // Clearing the list means the wait below can only be met by a new connection event, not by
        // the one from before the unplug.
        events.clear();
        Utils.ALRETRA_AOA_APP_IS_START = 1; // the home screen is showing
        // With the flag at 1, creating the accessory screen finishes it at once, and the link is
        // expected to reopen.
        assertTrue(Robolectric.buildActivity(Alretra2AoAActivity.class).create().get().isFinishing());
        waitFor(() -> events.contains(DroneEventsType.ALRETRA_AIR_CONNECTION));
    }

    @Test
    public void telemetryLandsInBeans() throws Exception {
        app.mAlretraUSBClient.startService(); // the link as the splash opens it
        sim.batteryRemaining = 64;
        sim.satellites = 11;
        sim.rollDeg = 3f;
        // The attitude event is awaited first, and the other telemetry events must have come in by
        // then.
        waitFor(() -> events.contains(DroneEventsType.ALRETRA_AIR_ATTITUDE));
        assertTrue(events.containsAll(List.of(DroneEventsType.ALRETRA_SENSOR_STATE, DroneEventsType.ALRETRA_BATTERY,
                DroneEventsType.ALRETRA_AIR_GPS, DroneEventsType.ALRETRA_GPS_NUMBER)));
        // Shift binds tighter than bitwise or, so the expected mask is 0x2F | (1 << 25), which is
        // 33554479.
        assertEquals(0x2F | 1 << 25, drone.airSysStatus.sensors_present); // sensors and the battery bit
        assertFalse(drone.airSysStatus.sensorError);
        assertTrue(drone.airSysStatus.isSENSOR_GPS_HEAKTH());
        // 64 is the battery level set on the simulator above.
        assertEquals(64, drone.battery.batteryValue);
        assertEquals(118f, drone.airBaseParameters.voltage, 0.01f);
        assertEquals(22.5431, drone.airGPS.getAirLat(), 1e-6);
        assertEquals(113.9468, drone.airGPS.getAirLon(), 1e-6);
        assertEquals(12.5, drone.airBaseParameters.altitude, 0.01);
        // 11 is the satellite count set on the simulator above.
        assertEquals(11, drone.airGPS.gpsNumber);
        assertTrue(drone.airGPS.isGpsSignalGood());
        // 3 is the roll in degrees set on the simulator above.
        assertEquals(3f, drone.attitude.roll, 0.01f);
        assertEquals(-2f, drone.attitude.pitch, 0.01f);
        assertEquals(90f, drone.attitude.yaw, 0.01f);
    }

    @Test
    public void takePhotoReachesDroneAndAnswerComesBack() throws Exception {
        app.mAlretraUSBClient.startService(); // the link as the splash opens it
        waitFor(() -> drone.airConnectionStatus.isAirConnection());
        // The first argument, 1, is expected back as param1 of the command the simulator received.
        drone.sendMsgAPIH517A.photoAction(1, 0);
        waitFor(() -> events.contains(DroneEventsType.ALRETRA_CAMERA_PHOTO_RESULT));
        // get() throws if no photo command reached the simulator, so a missing command fails the
        // test here.
        assertEquals(1f, sim.commands.stream().filter(c -> c.command == SendMsgAPIH517A.CMD_PHOTO_ACTION).findFirst().get().param1, 0f);
    }

    @Test
    public void damagedFrameIsIgnored() throws Exception {
        app.mAlretraUSBClient.startService(); // the link as the splash opens it
        List<Float> rolls = new CopyOnWriteArrayList<>();
        drone.events.addDroneListener((type, d, obj) -> {
            if (type == DroneEventsType.ALRETRA_AIR_ATTITUDE) rolls.add(d.attitude.roll);
        });
        waitFor(() -> !rolls.isEmpty()); // the drone knows where the app is
        msg_attitude att = new msg_attitude();
        // The frame carries the drone's system id, so the only reason to drop it is the damaged
        // checksum.
        att.sysid = SendMsgAPIH517A.AIR_SYSID;
        att.roll = 1f;
        byte[] bad = att.pack().encodePacket();
        bad[bad.length - 1] ^= 0x55; // checksum no longer matches
        sim.sendRaw(bad);
        att.roll = 0.5f;
        // A valid frame with a different roll follows the damaged one; its arrival shows the link
        // kept reading after the bad frame.
        sim.sendRaw(att.pack().encodePacket());
        // Roll is sent in radians and reported in degrees: 0.5 rad becomes about 28.65°, matched
        // within 0.01.
        waitFor(() -> rolls.stream().anyMatch(r -> Math.abs(r - Math.toDegrees(0.5)) < 0.01));
        // 1.0 rad would show as about 57.30°; no sample may come near it, so the damaged frame
        // never reached the beans.
        assertTrue(rolls.stream().noneMatch(r -> Math.abs(r - Math.toDegrees(1.0)) < 0.01));
    }
}
