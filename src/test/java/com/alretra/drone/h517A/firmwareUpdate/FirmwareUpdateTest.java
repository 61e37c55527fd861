/*
 * Drives FirmwareUpdateActivity under Robolectric against the WebStandIn web server and a
 * FirmwareRig, checking four things: the newer version is offered, a failed download can be
 * retried, a lost package fails the update, and another model's files survive. Each test sets up
 * the rig, publishes a part through FirmwareStandIn.current, builds the screen and then polls the
 * views with waitFor. setUp starts the web server for each test. tearDown destroys the screen,
 * stops the rig and stops the server last.
 */
package com.alretra.drone.h517A.firmwareUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.bridalor.drone.AlretraDrone;
import com.exo.standin.FirmwareStandIn;
import com.exo.standin.WebStandIn;

import com.alretra.drone.utils.Constants;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The firmware screens as the versions page opens them, against the firmware server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * Taken from the application in setUp; only the last test reads it, to confirm no model name
     * has been reported yet.
     */
    private AlretraDrone drone;
    /**
     * Assigned by each test; tearDown destroys it if set.
     */
    private ActivityController<FirmwareUpdateActivity> remoteScreen;
    private FirmwareRig rig;

    @Before
    public void setUp() {
        // Started for every test and stopped in tearDown, so published files and recorded requests
        // don't carry over between tests.
        WebStandIn.start();
        drone = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone;
    }

    @After
    public void tearDown() {
        // The null checks let tearDown run even when a test failed before creating the screen or
        // the rig; the screen goes first, while the rig and server still run.
        if (remoteScreen != null) remoteScreen.pause().stop().destroy();
        if (rig != null) rig.stop();
        WebStandIn.stop();
    }

    /**
     * Polls up to 150 times; each round runs 50 ms of main-looper time and sleeps 50 ms of real
     * time, so the limit is about 7.5 s of each. The sleep lets threads off the main looper make
     * progress. The final assert fails the test if the condition never held.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The remote reports HT18MF at RW 1.0.0; the server holds 1.2.0; the versions page opens the screen. */
    private String rwPath;

    /**
     * Shared setup for the first two tests: a remote reporting HT18MF, a newer RW part on the
     * server, and the screen built through its full lifecycle with setup().
     */
    private FirmwareUpdateActivity openRemoteUpdate() throws Exception {
        rig = new FirmwareRig(com.exo.flyblackhawk.TestPorts.of(15520));
        rig.remote("HT18MF");
        // The returned path is kept so the retry test can withdraw that file and find the request
        // for it among the server's requests.
        rwPath = FirmwareStandIn.current.publish("HT18MF", "1.2.0", "RW", new byte[3000]);
        remoteScreen = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class)).setup();
        return remoteScreen.get();
    }

    @Test
    public void newerServerVersionIsOffered() throws Exception {
        FirmwareUpdateActivity screen = openRemoteUpdate();
        TextView version = screen.findViewById(R.id.fversion);
        waitFor(() -> "1.2.0".equals(version.getText().toString()));
        // Once 1.2.0 is shown, the download button carries the h517_fw_15_2 text; the retry test
        // expects the same text after a failure.
        assertEquals(screen.getString(R.string.h517_fw_15_2), ((Button) screen.findViewById(R.id.fDownLoad)).getText().toString());
    }

    @Test
    public void failedDownloadLetsTheUserRetry() throws Exception {
        FirmwareUpdateActivity screen = openRemoteUpdate();
        Button download = screen.findViewById(R.id.fDownLoad);
        waitFor(() -> "1.2.0".equals(((TextView) screen.findViewById(R.id.fversion)).getText().toString()));
        FirmwareStandIn.current.withdraw(rwPath); // the server answers 404 for the file
        download.performClick();
        // The button is disabled at once by the click, before any request reaches the server.
        assertTrue(!download.isEnabled());
        // Waiting for the request for rwPath shows the download was attempted and then failed on
        // the 404, rather than never being sent.
        waitFor(() -> WebStandIn.get().requests().stream().anyMatch(r -> r.path.equals(rwPath)));
        waitFor(download::isEnabled); // the download failed: the button comes back
        assertEquals(screen.getString(R.string.h517_fw_15_2), download.getText().toString());
        // Downloads are stored as model plus version, then the part name: HT18MF and 1.2.0 give
        // "HT18MF1.2.0/RW". A failed download must leave no such file.
        assertTrue(!new File(Constants.ALRETRA_FIRMWARE + "HT18MF1.2.0/RW").exists());
    }

    /** A package lost on the link: the drone's MD5 check fails and the screen reports the failed update. */
    @Test
    public void lostPackageFailsTheDronesMd5Check() throws Exception {
        rig = new FirmwareRig(com.exo.flyblackhawk.TestPorts.of(15520));
        // Set before rig.remote, so the loss is armed before the screen can talk to the rig:
        // package 5 is dropped once.
        rig.firmware.loseOnce.add(5);
        rig.remote("HT18MF");
        FirmwareStandIn.current.publish("HT18MF", "1.3.0", "RW", FirmwareRig.content(3000, 3));
        remoteScreen = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class)).setup();
        FirmwareUpdateActivity screen = remoteScreen.get();
        Button button = screen.findViewById(R.id.fDownLoad);
        waitFor(() -> "1.3.0".equals(((TextView) screen.findViewById(R.id.fversion)).getText().toString()));
        // The same button first downloads the part and, clicked again below, starts sending it.
        FirmwareRig.download(button);

        button.performClick(); // start the update
        FirmwareRig.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The dialog's message must be the h517_fw_27 text, and nothing may have been installed.
        assertEquals(screen.getString(R.string.h517_fw_27), message.getText().toString());
        assertTrue(rig.firmware.installed.isEmpty());
    }

    /** Opened before the remote reports its model: another product's downloaded firmware stays on the phone. */
    @Test
    public void otherProductsDownloadKeptBeforeTheRemoteNamesItsModel() throws Exception {
        rig = new FirmwareRig(com.exo.flyblackhawk.TestPorts.of(15520));
        // A downloaded part of another model, laid out with the same model+version/part pattern.
        File other = new File(Constants.ALRETRA_FIRMWARE + "H817D3.2.0/FC");
        other.getParentFile().mkdirs();
        java.nio.file.Files.write(other.toPath(), new byte[]{1, 2, 3});
        // Precondition: rig.remote was never called here, so the model name is still empty when
        // the screen opens.
        assertTrue(drone.relayHeartBeat.h501m_modelName.isEmpty());
        remoteScreen = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class)).setup();
        // Building and starting the screen must not delete the other model's file.
        assertTrue(other.exists());
    }
}
