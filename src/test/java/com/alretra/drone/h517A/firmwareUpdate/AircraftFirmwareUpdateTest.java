package com.alretra.drone.h517A.firmwareUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.alretra.drone.R;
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

/** v2: the aircraft's firmware screen as the versions page opens it sends the file over UDP, the drone flashes it. */
@RunWith(RobolectricTestRunner.class)
public class AircraftFirmwareUpdateTest {
    private static final int PORT = com.exo.flyblackhawk.TestPorts.of(15500);
    private FirmwareRig rig;
    private ActivityController<FirmwareUpdateV2Activity> screen;

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        rig = new FirmwareRig(PORT);
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        rig.stop();
        WebStandIn.stop();
    }

    /** Publishes the flight controller's version (files stay on the phone across tests), caches the server's versions as the home screen does, opens the screen. */
    private String open(String version) throws Exception {
        rig.sim.versions[3] = "SIM"; // a model the code doesn't name: its default product
        FirmwareRig.waitFor(() -> "V3.1.0".equals(rig.drone.airBaseParameters.autopilotVer) && "SIM".equals(rig.drone.airBaseParameters.modelName));
        String path = FirmwareStandIn.current.publish("H817D", version, "FC", FirmwareRig.content(9000, 4)); // 5 packages
        FirmwareRig.cacheServerVersions();
        FirmwareRig.waitFor(() -> !PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isEmpty());
        screen = Robolectric.buildActivity(FirmwareUpdateV2Activity.class,
                new Intent(rig.app, FirmwareUpdateV2Activity.class).putExtra("updateType", 1)).setup();
        return path;
    }

    /** The flight controller's file loses a package on the way: the drone reports it, the app sends it again. */
    @Test
    public void flightControllerIsUpdatedAndALostPackageIsSentAgain() throws Exception {
        open("3.2.0");
        rig.firmware.loseOnce.add(2);
        Button button = screen.get().findViewById(R.id.fDownLoad);
        FirmwareRig.download(button);

        button.performClick(); // start the update
        FirmwareRig.waitFor(() -> screen.get().getString(R.string.login_ok).equals(button.getText().toString()));
        assertTrue(rig.firmware.lostReports > 0); // the drone asked again for the lost package, and the file then checked out
        assertEquals("3.2.0", rig.firmware.installed.get(3));
        FirmwareRig.waitFor(() -> "3.2.0".equals(rig.drone.airBaseParameters.autopilotVer)); // the drone reports what it runs
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(screen.get().getString(R.string.firmware_finish_tip3), message.getText().toString());
    }

    /** The file is gone from the server: the screen says the download failed and offers it again. */
    @Test
    public void failedDownloadIsReported() throws Exception {
        FirmwareStandIn.current.withdraw(open("3.3.0"));
        Button button = screen.get().findViewById(R.id.fDownLoad);
        button.performClick();
        String failed = screen.get().getString(R.string.alretra_alretra_home_title_share_download_failure);
        FirmwareRig.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.get().getString(R.string.h517_fw_15_2), button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
