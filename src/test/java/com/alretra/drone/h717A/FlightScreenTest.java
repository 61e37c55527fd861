/*
 * Drives the H717A flight screen under Robolectric against a SimulatedDrone on its own port. It
 * checks that the drone's telemetry reaches the head panel, and that taps on the screen become
 * commands the drone records. Each test gets a fresh drone from setUp and calls open() to store
 * settings, start the link service and build the activity. It then polls with waitFor or waitText,
 * which idle the main looper between checks. tearDown unbinds the link service before stopping the
 * drone. Token tests also start WebStandIn to answer and count token requests, and stop it in a
 * finally block.
 */
package com.alretra.drone.h717A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.alretra.drone.h717A.view.FollowModeSelectView;
import sim.drone.FlightPart;
import sim.drone.Module4GPart;
import sim.drone.SimulatedDrone;
import com.alretra.drone.Communication4G.model.RTCTokenBus;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.exo.standin.WebStandIn;

/** Flight screen, opened as StartActivityManager opens it, with the simulated drone running. */
@RunWith(RobolectricTestRunner.class)
public class FlightScreenTest {
    /**
     * Each flight screen test class hands TestPorts.of its own base number (15320 here, 15340 and
     * 15360 in the other classes).
     */
    static final int PORT = com.exo.flyblackhawk.TestPorts.of(15320);
    /**
     * Created and started anew before every test; tests change its public fields (battery,
     * satellites, system status, altitude, avoidance) to make it report new values.
     */
    SimulatedDrone drone;

    @Before
    public void setUp() throws Exception {
        drone = new SimulatedDrone(PORT);
        // FlightScreenRig.videoPort gets the drone and the same port before the drone starts, the
        // same order FlightScreenBase uses.
        com.alretra.drone.alretraDrone.view.FlightScreenRig.videoPort(drone, PORT);
        drone.start();
        // The port is saved under MAVLinkClient.DRONE_LINK_PORT before any test calls open() and
        // starts the link service.
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
    }

    @After
    public void tearDown() {
        // The link service is unbound before the drone stops, the same order as
        // FlightScreenBase.closeLink.
        AlretraHandleMessageApp.mAVClient.stopBindService();
        drone.stop();
    }

    /**
     * Stores the window tag and model preferences, sets the selected model and starts the link
     * service. It then builds the activity through Robolectric's setup(), which runs create, start
     * and resume. Nothing here waits for telemetry, so callers poll afterwards.
     */
    H717AActivity open() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        app().drone.airBaseParameters.setAirSelectMode("H817D"); // as the model list sets it
        // the link opens as AlretraUSBServices opens it once the USB service is bound
        AlretraHandleMessageApp.mAVClient.startService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class);
        H717AActivity a = Robolectric.buildActivity(H717AActivity.class, intent).setup().get();
        // One idle runs the tasks queued on the main looper during setup; values arriving later
        // from the link still need waitText or waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void opensAndShowsHeadData() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%");
        waitText(a, R.id.airGPSSignal, "14");
        waitText(a, R.id.batteryV, "11.8V");
        // Changing the drone's fields makes it report new values, so the panel must move from 87%
        // to 50% and from 14 to 9 satellites.
        drone.batteryRemaining = 50;
        drone.satellites = 9;
        waitText(a, R.id.alretraBatteryLevel, "50%");
        waitText(a, R.id.airGPSSignal, "9");
    }

    @Test
    public void headStatusShowsTheFlightModeTheDroneReports() {
        H717AActivity a = open();
        waitText(a, R.id.airConnectionStatus, a.getString(R.string.h501m_lock_mode)); // on the ground: battery, GPS and RID good, motors locked (ready)
        drone.systemStatus = 4; // motors running
        // The headless request is sent only once the app sees running motors, so the status text
        // is checked with motors on.
        waitFor(() -> app().drone.airHeartBeat.motorRunning);
        app().drone.sendMsgAPIH517A.sendHeadModel(1); // headless: the drone reports flight mode 128
        waitText(a, R.id.airConnectionStatus, a.getString(R.string.h501m_free_head_mode));
        app().drone.sendMsgAPIH517A.sendFlyModeCmd(4, 1, 0, 0, 0, 0); // return home (4), start (1)
        waitText(a, R.id.airConnectionStatus, a.getString(R.string.h501m_turn_back));
    }

    @Test
    public void levelCalibrationShowsTheGimbalLevelTheDroneReports() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%"); // linked
        a.findViewById(R.id.globalSet).performClick(); // the map-data panel's level button
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.globalAdd).performClick();
        // The tap must both show 1 in the panel and leave the simulated drone's gimbalLevel at 1.
        waitText(a, R.id.videoBitValue, "1");
        assertEquals(1, drone.gimbalLevel);
    }

    @Test
    public void homeMarkerStandsWhereTheMotorsStarted() {
        H717AActivity a = open();
        // Motors start only once the editor map exists and the app holds a nonzero drone latitude,
        // so the home marker is compared against a known position.
        waitFor(() -> com.alretra.drone.alretraDrone.view.FlightScreenRig.editorMap(a) != null && app().drone.airGPS.getAirLat() != 0);
        drone.systemStatus = 4; // motors running: the flight starts here
        waitFor(() -> {
            com.google.android.gms.maps.model.Marker home = com.alretra.drone.alretraDrone.view.FlightScreenRig.editorMap(a).getHomeMarker();
            // The marker may still be null; a latitude within 1e-6 degree of the drone's counts as
            // the same spot.
            return home != null && Math.abs(home.getPosition().latitude - drone.lat) < 1e-6;
        });
    }

    @Test
    public void obstacleOverlayShowsOnceTheDroneAvoids() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%"); // linked, avoidance off: no overlay
        // Checked right after the battery text appears and before avoidanceMode changes, so the
        // overlay starts hidden.
        assertEquals(View.GONE, a.findViewById(R.id.bz_layout).getVisibility());
        drone.avoidanceMode = 1; // braking avoidance on, obstacles in front and behind
        waitFor(() -> a.findViewById(R.id.bz_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void backWithMotorsRunningAsksAndExitCloses() {
        H717AActivity a = open();
        drone.systemStatus = 4; // motors running
        // The back key is pressed only after the app's motorStatus reads 1, so the running-motors
        // path of the back handling is taken.
        waitFor(() -> app().drone.airMode.motorStatus == 1);
        // onKeyDown is called directly with a back key-down event rather than dispatched through
        // the window.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The exit button is found in the dialog's view tree by its label, since findButton
        // matches on text.
        findButton(dialog.getWindow().getDecorView(), a.getString(R.string.hubsna_zino_exit_next)).performClick();
        // 600 ms of looper time lets delayed work after the tap run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(a.isFinishing());
    }

    @Test
    public void headDataFollowsAltitudeSpeedAndDistance() {
        app().drone.locationGPS.locationLat = drone.lat; // the phone stands 0.001° west of the drone
        app().drone.locationGPS.locationLon = drone.lon - 0.001;
        H717AActivity a = open();
        waitText(a, R.id.VSNAValue_hide, "12.5m");
        waitText(a, R.id.HSNAValue_hide, "1.2m/s");
        waitText(a, R.id.HNAValue_hide, "102.8m");
        // Raising relativeAlt to 30 must show as 30.0m, one decimal place, as with the starting
        // 12.5m.
        drone.relativeAlt = 30f;
        waitText(a, R.id.VSNAValue_hide, "30.0m");
    }

    @Test
    public void photoWhileRecordingReachesDrone() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%"); // linked
        // The record flag is set on the app side only, so the shutter tap takes the
        // while-recording path; the drone must then get a photo action with param1 5.
        app().drone.airMode.setRecord(true);
        a.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(() -> drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_PHOTO_ACTION && c.param1 == 5));
        // Right after that command the progress indicator is visible and the shutter button is
        // disabled.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cameraPhotoProgress).getVisibility());
        assertFalse(a.findViewById(R.id.cameraPhotosOrVideo).isEnabled());
    }

    @Test
    public void shutterInPhotoModeShowsProgressUntilTheShotIsDone() {
        H717AActivity a = open();
        waitFor(() -> app().drone.airBaseParameters.isSyncTimeSuccess_heart() // linked, clock synced,
                && app().drone.sdCardStatus.hbsShootStatus == 2); // the camera reported its last shot done
        // No idle follows the click, so the progress indicator must be made visible by the click
        // itself.
        a.findViewById(R.id.cameraPhotosOrVideo).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cameraPhotoProgress).getVisibility());
        waitFor(() -> drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_PHOTO_ACTION && c.param1 == 1));
        // Progress must hide by itself, after which the shutter must be enabled again.
        waitFor(() -> a.findViewById(R.id.cameraPhotoProgress).getVisibility() == View.GONE);
        assertTrue(a.findViewById(R.id.cameraPhotosOrVideo).isEnabled());
    }

    @Test
    public void shutterInVideoModeStartsAndStopsRecording() {
        H717AActivity a = open();
        // Fetched once; its recording flag shows what the drone side did with the shutter taps.
        FlightPart part = flightPart();
        waitFor(() -> app().drone.airBaseParameters.isSyncTimeSuccess_heart()); // linked, clock synced
        a.findViewById(R.id.cameraToggleVideoPic).performClick(); // to video mode
        waitFor(() -> app().drone.hCamera.cameraMode == 1); // as the camera reports it
        a.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(() -> part.recording);
        // Recording must show on both sides: the drone part's flag, the screen's record-time row
        // and the app's record flag.
        waitFor(() -> a.findViewById(R.id.alretraRecTimeLay).getVisibility() == View.VISIBLE);
        assertTrue(app().drone.airMode.isRecord());
        waitFor(() -> ((TextView) a.findViewById(R.id.alretraCameraRecTime)).getText().toString().endsWith(":02")); // past the shutter's 1.5 s guard
        a.findViewById(R.id.cameraPhotosOrVideo).performClick(); // the shutter again stops it
        // The second tap must stop recording on the drone and clear the app's record flag.
        waitFor(() -> !part.recording && !app().drone.airMode.isRecord());
    }

    @Test
    public void returnToAlternatePointNeedsRunningMotors() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%");
        a.findViewById(R.id.bzFasterOp).performClick(); // motors stopped: only a tip
        drone.systemStatus = 4; // motors running
        waitFor(() -> app().drone.airHeartBeat.motorRunning);
        a.findViewById(R.id.bzFasterOp).performClick();
        // Exactly one CMD_BACK_ALTERNATE with param1 2 may reach the drone: a second one would
        // mean the tap with motors stopped also sent it.
        waitFor(() -> drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_BACK_ALTERNATE));
        assertEquals(1, drone.commands.stream().filter(c -> c.command == SendMsgAPIH517A.CMD_BACK_ALTERNATE && c.param1 == 2).count());
    }

    @Test
    public void followModeSelectViewSendsItsFollowingMode() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%");
        FollowModeSelectView v = a.findViewById(R.id.viewFollowModeSelect);
        // Parallel following is picked before tracking starts; the pause command must then carry
        // param6 2.
        v.findViewById(R.id.tvParallelFollowing).performClick();
        flightPart().detectStatus = H517Constant.DeStatus.TRACKING.getValue(); // the drone tracks its target
        waitFor(() -> v.findViewById(R.id.startMode).getVisibility() == View.GONE); // tracking: pause instead of start
        v.findViewById(R.id.pauseMode).performClick();
        waitFor(() -> drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_DETECT_OPTION
                && c.param1 == H517Constant.DetectOption.PAUSE.getValue() && c.param6 == 2));
    }

    @Test
    public void studyOverOpensNewUserGuideUntilItsLastStep() throws InterruptedException {
        H717AActivity a = open();
        a.showStudy(true); // as the mode dialog's recorder choice opens it
        shadowOf(Looper.getMainLooper()).idle();
        // The study overlay's OK button is found by its label; its tap opens the new-user guide
        // dialog.
        findButton(a.findViewById(R.id.alretraFirstShowBg), a.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        for (int i = 0; i < 12; i++) { // guide 2 .. 12, then the last tap closes it
            guide.findViewById(R.id.newGuideLay).performClick();
            // Taps are spaced 310 ms apart in real time, not in idled looper time.
            Thread.sleep(310);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());
        // Finishing the guide must store ALRETRA_FIRST_207s_START as 1 and H717A_GUIDE_OVER as
        // true.
        assertEquals(1, PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START", 0));
        assertTrue(PreferencesUtils.getInstance().getBoolean("H717A_GUIDE_OVER", false));
    }

    @Test
    public void temperatureRowOpensCpuTemperatureDialog() {
        H717AActivity a = open();
        waitText(a, R.id.alretraBatteryLevel, "87%");
        waitFor(() -> app().drone.hCamera.camTemperature == 50); // as the camera reports it
        a.findViewById(R.id.temperatureLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog must show 45° while the app's camTemperature is 50, so the CPU value shown is
        // not the camera temperature.
        assertEquals("45°", ((TextView) d.findViewById(R.id.tvCpuTemperature)).getText().toString());
    }

    @Test
    public void liveTokensGoToTokenServerAndDrone() {
        WebStandIn web = WebStandIn.start();
        try {
            // A stored 4G serial SN4G with the current time as its record time is in place before
            // open(), so token requests use that serial.
            PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "SN4G");
            PreferencesUtils.getInstance().putLong("COMMUNICATION_4G_RECORD_TIME", System.currentTimeMillis());
            open();
            // RTM: the phone token, then the joystick token
            waitFor(() -> web.store().list("rtmToken").size() == 2);
            assertEquals("SN4G_phone", web.store().list("rtmToken").get(0).getString("channelName"));
            assertEquals("SN4G_joystic", web.store().list("rtmToken").get(1).getString("channelName"));
            // RTC: a token request for the sn goes to the server, its token on to the aircraft
            RTCTokenBus bus = new RTCTokenBus(1);
            bus.setSn("SN4G");
            RxBus.getDefault().postSticky(bus);
            FlightPart part = flightPart();
            // The drone part keeps tokens by transfer type; the RTC slot must end up holding the
            // token the server issued for SN4G.
            waitFor(() -> "rtcToken-SN4G".equals(part.tokens.get(H517Constant.MAVTransferType.MAVTransferTypeRTCToken.getValue())));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running into
            // later tests.
            WebStandIn.stop();
        }
    }

    @Test
    public void failingRtmTokenIsNotAskedAgainOnceTheScreenIsDestroyed() {
        WebStandIn web = WebStandIn.start();
        try {
            web.register("/index/api/getRtmToken.html", (r, s) -> WebStandIn.Response.status(500, "down")); // the token server fails
            PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "SN4G");
            PreferencesUtils.getInstance().putLong("COMMUNICATION_4G_RECORD_TIME", System.currentTimeMillis());
            H717AActivity a = open();
            // Counts every request whose path contains getRtmToken, first try and retries alike.
            java.util.function.LongSupplier asked = () -> web.requests().stream().filter(r -> r.path.contains("getRtmToken")).count();
            waitFor(() -> asked.getAsLong() >= 2); // the first request and a retry 3 s later
            android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // After finish, pause, stop and destroy are driven through Instrumentation so the
            // screen's destroy handling runs.
            a.finish(); // the user leaves the flight screen
            in.callActivityOnPause(a);
            in.callActivityOnStop(a);
            in.callActivityOnDestroy(a);
            FlightScreenBase.sleep(500); // a request still on its way lands
            // The count taken after that wait must stay the same across four looper idles of 3.1 s
            // each, each longer than the 3 s retry gap.
            long before = asked.getAsLong();
            for (int i = 0; i < 4; i++) { // past several 3 s retries
                FlightScreenBase.idle(3100);
                FlightScreenBase.sleep(200);
            }
            assertEquals(before, asked.getAsLong());
        } finally {
            WebStandIn.stop();
        }
    }

    @Test
    public void anotherAircraftSerialEndsTheLiveSessionAndFetchesTokensForIt() {
        WebStandIn web = WebStandIn.start();
        try {
            // The drone's 4G module reports serial SNA and is marked fitted before the screen
            // opens, so no serial is stored in preferences.
            Module4GPart module = drone.part(Module4GPart.class);
            module.sn = "SNA";
            module.fitted = true;
            open();
            FlightPart part = flightPart();
            int rtc = H517Constant.MAVTransferType.MAVTransferTypeRTCToken.getValue();
            // First the RTC token for SNA must reach the drone, before the serial changes.
            waitFor(() -> "rtcToken-SNA".equals(part.tokens.get(rtc)));
            module.sn = "SNB"; // the aircraft now reports another 4G serial: the screen logs out and asks again
            waitFor(() -> "rtcToken-SNB".equals(part.tokens.get(rtc)));
            // The switch must also bring an RTM phone-token request for the new serial SNB.
            waitFor(() -> web.store().list("rtmToken").stream().anyMatch(r -> "SNB_phone".equals(r.getString("channelName"))));
        } finally {
            WebStandIn.stop();
        }
    }

    @Test
    public void statusAreaOpensTheStatusListWhoseCompassCalibrationStartsOnTheDrone() {
        H717AActivity a = open();
        waitFor(() -> app().drone.airConnectionStatus.isAirConnection());
        waitFor(() -> app().drone.airRelayEquipmentCertification.isAirEquipmentCertification()); // as the drone reports it
        // CopyOnWriteArrayList lets the listener add events while waitFor reads the list.
        java.util.List<Object> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
        app().drone.events.addDroneListener((e, d, o) -> answers.add(e));
        a.findViewById(R.id.airConnectionStatusFra).performClick(); // the head panel's status area
        Dialog list = ShadowDialog.getLatestDialog();
        // The tap on the status area must open a StatusListDialog at once, with no idle in
        // between.
        assertTrue(list instanceof com.alretra.drone.dialogs.StatusListDialog && list.isShowing());
        list.findViewById(R.id.callCalibration_geomagnetic).performClick();
        // Choosing compass calibration closes the list before the command goes out.
        assertFalse(list.isShowing());
        // The drone must get CMD_CALIBRATION with param1 5, and the app must raise
        // ALRETRA_CALLCALIBRATION_GEOMAGNETIC.
        waitFor(() -> drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_CALIBRATION && c.param1 == 5));
        waitFor(() -> answers.contains(com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALLCALIBRATION_GEOMAGNETIC));
    }

    @Test
    public void compassCalibrationChosenInSettingsStartsWhenTheFlightScreenComesBack() {
        H717AActivity a = open();
        waitFor(() -> app().drone.airConnectionStatus.isAirConnection());
        waitFor(() -> app().drone.airRelayEquipmentCertification.isAirEquipmentCertification()); // as the drone reports it
        a.findViewById(R.id.settingBtn).performClick(); // the head panel's settings
        // Robolectric does not start the settings activity itself; the test takes the intent the
        // screen asked to start and builds the activity from it.
        Intent next = shadowOf(a).getNextStartedActivity();
        // The flight screen is paused by hand while settings are in front, and resumed by hand
        // after settings finish.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        com.alretra.drone.h517A.view.setting.DroneSettingActivity settings = Robolectric.buildActivity(
                com.alretra.drone.h517A.view.setting.DroneSettingActivity.class, next.putExtra("todo", "Calibration")).setup().get();
        settings.findViewById(R.id.callCalibration_geomagnetic).performClick();
        // Choosing calibration in settings finishes settings; the command is expected only after
        // the flight screen resumes.
        assertTrue(settings.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        waitFor(() -> drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_CALIBRATION && c.param1 == 5));
    }

    @Test
    public void newUserGuideChosenInSettingsShowsWhenTheFlightScreenComesBack() {
        H717AActivity a = open();
        waitFor(() -> app().drone.airRelayEquipmentCertification.isAirEquipmentCertification()); // settings open once the drone reports it certified
        a.findViewById(R.id.settingBtn).performClick(); // the head panel's settings
        Intent next = shadowOf(a).getNextStartedActivity();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        com.alretra.drone.h517A.view.setting.DroneSettingActivity settings = Robolectric.buildActivity(
                com.alretra.drone.h517A.view.setting.DroneSettingActivity.class, next).setup().get();
        settings.findViewById(R.id.otherImageLay).performClick(); // common settings
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.newGuide).performClick();
        // Choosing the guide finishes settings; the NewGuideDialog must be showing once the flight
        // screen resumes and the looper idles.
        assertTrue(settings.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.alretra.drone.dialogs.NewGuideDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Looked up from the simulated drone on each call.
     */
    FlightPart flightPart() {
        return drone.part(FlightPart.class);
    }

    /**
     * Cast to AlretraHandleMessageApp here, while FlightScreenBase casts the same application to
     * AlretraDroneApplication; both give access to drone.
     */
    static AlretraHandleMessageApp app() {
        return (AlretraHandleMessageApp) RuntimeEnvironment.getApplication();
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        // Delegates, so a condition that stays false fails the test inside
        // FlightScreenBase.waitFor.
        FlightScreenBase.waitFor(condition);
    }

    /**
     * Depth-first search for the first Button whose text equals text; returns null when no button
     * in the tree matches.
     */
    static Button findButton(View v, String text) {
        // contentEquals compares the characters of the button's CharSequence, so styled text with
        // the same characters also matches.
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
        // Up to 100 rounds of 100 ms looper time plus a 50 ms sleep, about 15 s of real time in
        // all.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView v = a.findViewById(id);
            // A view not yet inflated counts as null text and polling goes on.
            seen = v == null ? null : v.getText().toString();
            if (want.equals(seen)) return;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Reached only on timeout, so the failure shows the wanted text beside the last text seen,
        // or null.
        assertEquals(want, seen);
    }
}
