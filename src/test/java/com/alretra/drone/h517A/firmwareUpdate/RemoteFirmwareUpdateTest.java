/*
 * Runs the remote firmware update end to end: FirmwareStandIn.current serves the parts,
 * FirmwareRig's simulated drone receives them, and Robolectric activities show the result. In the
 * success test, the parts are downloaded and sent, the drone installs them, and the home screen,
 * then settings, then the versions page, then the remote's details are walked to see the new
 * versions. In the failure test, the sim's DevicesPart is removed so the remote goes silent, and
 * the update is refused. Each test gets a fresh rig and web server, and tearDown stops the screen
 * first, then the rig, then the server.
 */
package com.alretra.drone.h517A.firmwareUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.FirmwareStandIn;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sim.drone.DevicesPart;

/** v1: the remote's firmware screen as the versions page opens it sends the parts over the drone link. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFirmwareUpdateTest {
    /**
     * One port for every test in this class; a new rig binds it in each setUp.
     */
    private static final int PORT = com.exo.flyblackhawk.TestPorts.of(15540);
    private FirmwareRig rig;
    private ActivityController<FirmwareUpdateActivity> screen;

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        // A fresh rig for each test, so installed versions and sim parts start clean.
        rig = new FirmwareRig(PORT);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        // No null check for rig, unlike screen: setUp always assigns it before any test runs.
        rig.stop();
        WebStandIn.stop();
    }

    /** Wi-Fi part streamed, stick part one package per drone answer; the drone checks both, then runs 1.2.0; the remote
     *  restarts, the home asks its versions again, and the settings' version details show 1.2.0. */
    @Test
    public void remotePartsReachTheDroneAndTheScreenShowsSuccess() throws Exception {
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        // Built, then paused and stopped, so it sits behind the firmware screen as the home would.
        // It is kept so it can be restarted after the update.
        ActivityController<NewSelectTableActivity> home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().pause().stop(); // under the flight screen
        rig.remote("HT18MF");
        // Two parts, RW and RS, both at 1.2.0; the asserts below read them from installed under
        // keys 1 and 2.
        FirmwareStandIn.current.publish("HT18MF", "1.2.0", "RW", FirmwareRig.content(3000, 1));
        FirmwareStandIn.current.publish("HT18MF", "1.2.0", "RS", FirmwareRig.content(1000, 2));
        screen = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent(rig.app, FirmwareUpdateActivity.class)).setup();
        Button button = screen.get().findViewById(R.id.fDownLoad);
        FirmwareRig.waitFor(() -> "1.2.0".equals(((TextView) screen.get().findViewById(R.id.fversion)).getText().toString()));
        // Downloads both published parts to the phone; the next click on the same button starts
        // sending them to the drone.
        FirmwareRig.download(button);

        button.performClick(); // start the update
        // The button's text becomes the literal "Finished" when sending ends. The check uses the
        // literal rather than a string resource.
        FirmwareRig.waitFor(() -> "Finished".equals(button.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the remote is restarting (silent 4 s of the wall clock): its heartbeat times out on the app's clock
        assertEquals("1.2.0", rig.firmware.installed.get(1)); // RW
        assertEquals("1.2.0", rig.firmware.installed.get(2)); // RS
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The closing dialog shows firmware_finish_tip2, and the button is enabled again.
        assertEquals(screen.get().getString(R.string.firmware_finish_tip2), message.getText().toString());
        assertTrue(button.isEnabled());

        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick(); // the screen closes
        // Restarting the home lets it ask the versions again, as the doc comment says. The details
        // page below depends on those answers.
        home.restart().resume(); // back on the home
        DroneSettingActivity settings = Robolectric.buildActivity(DroneSettingActivity.class, new Intent(rig.app, DroneSettingActivity.class).putExtra("todo", "")).setup().get();
        // Each click adds a fragment and needs a second of looper time before the next view
        // exists. The path is otherImageLay, then the fragment in hbsSettingFLy, then versions,
        // then its first child, then tcV, then that child's first child.
        settings.findViewById(R.id.otherImageLay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment other = settings.getSupportFragmentManager().findFragmentById(R.id.hbsSettingFLy);
        other.getView().findViewById(R.id.versions).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment versions = other.getChildFragmentManager().getFragments().get(0);
        versions.getView().findViewById(R.id.tcV).performClick(); // the remote's details
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View details = versions.getChildFragmentManager().getFragments().get(0).getView();
        // getText returns a CharSequence, so contentEquals compares the text without assuming a
        // String. Both the Wi-Fi and stick versions must read 1.2.0.
        FirmwareRig.waitFor(() -> "1.2.0".contentEquals(((TextView) details.findViewById(R.id.remoteSWIFIV)).getText())
                && "1.2.0".contentEquals(((TextView) details.findViewById(R.id.remoteSTV)).getText()));
    }

    /** The remote's heartbeat stops (unplugged): the screen says so and refuses to start the update. */
    @Test
    public void unpluggedRemoteRefusesTheUpdate() throws Exception {
        rig.remote("HT18MF");
        FirmwareStandIn.current.publish("HT18MF", "1.2.0", "RW", FirmwareRig.content(3000, 1));
        screen = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent(rig.app, FirmwareUpdateActivity.class)).setup();
        Button button = screen.get().findViewById(R.id.fDownLoad);
        FirmwareRig.waitFor(() -> "1.2.0".equals(((TextView) screen.get().findViewById(R.id.fversion)).getText().toString()));
        // The download finishes while the remote is still connected, so the refusal comes at the
        // update step, not the download.
        FirmwareRig.download(button);

        // Taking DevicesPart out of the sim's parts stops the remote's heartbeat.
        rig.sim.parts.remove(rig.sim.part(DevicesPart.class));
        TextView usb = screen.get().findViewById(R.id.usbConn);
        // The usbConn label switches to h517_fw_21 once the app notices the silence; only then is
        // the click made.
        FirmwareRig.waitFor(() -> screen.get().getString(R.string.h517_fw_21).contentEquals(usb.getText()));
        button.performClick();
        // The refusal comes as a toast with h117_relay_no_connect. The button stays enabled and
        // nothing is installed.
        FirmwareRig.waitFor(() -> screen.get().getString(R.string.h117_relay_no_connect).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        assertTrue(rig.firmware.installed.isEmpty());
    }
}
