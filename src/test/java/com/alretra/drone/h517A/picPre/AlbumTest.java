/*
 * Opens PicPreviewActivity against a SimulatedDrone whose AlbumPart holds dated photos and videos,
 * and checks listing, downloading, resending damaged packages, deleting, the wait after an
 * unanswered delete, opening in ShowPic or ShowVideo, and the download list. setUp must run in
 * order. It clears statics that outlive earlier tests, starts the sim, points the link and album
 * ports at it, and sets the album folders under this test's storage. It then binds the USB service
 * and waits for the air connection. Tests reach the list through openPhotos, pick cells by fixed
 * position with cell, and poll with waitFor and idle. tearDown closes screens, sockets, the USB
 * client and the sim, then waits for the album service to close.
 */
package com.alretra.drone.h517A.picPre;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity;
import com.alretra.drone.h517A.picPre.activity.ShowPicActivity;
import com.alretra.drone.h517A.picPre.activity.ShowVideoActivity;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.alretra.drone.h517A.picPre.service.PicUDPACKSendSocket;
import com.alretra.drone.h517A.picPre.service.PicUDPSendSocket;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sim.drone.AlbumPart;
import sim.drone.SimulatedDrone;

/** The drone's album as the flight screen opens it (PicPreviewActivity), against the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private static final int PORT = com.exo.flyblackhawk.TestPorts.of(15420);
    private SimulatedDrone sim;
    /**
     * Hooks for faults: damageOnce holds package ids to damage once, and resent counts the
     * packages sent again.
     */
    private AlbumPart albumPart;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private ActivityController<PicPreviewActivity> screen;
    private ActivityController<?> shown; // ShowPic/ShowVideo

    @Before
    public void setUp() throws Exception {
        // the album's cells are debounced by AntiShake, whose last click (a static) outlives the test while the clock starts again
        java.lang.reflect.Field lastTag = com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake.class.getDeclaredField("lastTag");
        lastTag.setAccessible(true);
        // A null lastTag means no earlier click, so the first tap in this test is not taken for a
        // repeat.
        lastTag.set(null, null);
        // The album part is fetched before start so the tests can arm faults on it.
        sim = new SimulatedDrone(PORT);
        albumPart = sim.part(AlbumPart.class);
        sim.start();
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        drone = app.drone;
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        // The album socket uses a port ten above the drone link's, so the two never share a port.
        PreferencesUtils.getInstance().putInt(PicFileParameter.ALBUM_PORT_KEY, PORT + 10);
        RxBus.getDefault().removeAllStickyEvents(); // none left from an earlier test
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear(); // FileProvider keeps the first test's storage roots
        // the album folders are fixed once per JVM: this test's storage
        PicFileParameter.rootPath = Environment.getExternalStorageDirectory().getPath() + "/data/flyblackhawk/album/";
        // Thumbnails, temp files, full photos and videos each sit in a subfolder of rootPath. For
        // example, filePath + "2612030900.JPG" is that photo's thumbnail and filePath_big + name
        // is its full copy.
        PicFileParameter.filePath = PicFileParameter.rootPath + "thumb/";
        PicFileParameter.tempFilePath = PicFileParameter.rootPath + "temp/";
        PicFileParameter.filePath_big = PicFileParameter.rootPath + "pic/";
        PicFileParameter.filePath_video = PicFileParameter.rootPath + "video/";
        // Makes bindService for AlretraUSBServices hand back the binder of a service Robolectric
        // has set up, so startService below connects through it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
        app.mAlretraUSBClient.startService(); // the link as the splash opens it
        // The album exchanges below depend on the drone link being up.
        waitFor(() -> drone.airConnectionStatus.isAirConnection());
    }

    @After
    public void tearDown() {
        // The shown viewer closes before the album screen, then the album's two UDP sockets, the
        // USB client and the sim shut down.
        if (shown != null) shown.pause().stop().destroy();
        if (screen != null) screen.pause().stop().destroy();
        PicUDPSendSocket.getInstance().onClose();
        PicUDPACKSendSocket.getInstance().onClose();
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
        try {
            Thread.sleep(2600); // the album service closes once the drone stops ticking
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Up to 150 rounds of 50 ms looper time plus 50 ms real sleep, about 7.5 s in all, before the
     * final assert fails the test.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens the album and returns its photo list once five rows are listed and the last thumbnail
     * is on disk.
     */
    private RecyclerView openPhotos() throws InterruptedException {
        screen = Robolectric.buildActivity(PicPreviewActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.viewpager).findViewById(R.id.rvPicPreview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5); // 2 days + 3 photos
        waitFor(() -> new File(PicFileParameter.filePath + "2612030900.JPG").exists()); // thumbnails fetched
        // Runs the pending layout so the rows exist as children for cell.
        idle();
        return list;
    }

    /** The list cell of the file; list: [day 1, 2612011015, 2612011016, day 3, 2612030900]. */
    private static View cell(RecyclerView list, String name) {
        // "2612011015.JPG" maps to 1, any other name starting 261201 (such as "2612011016.JPG") to
        // 2, and every other name to 4. Positions 0 and 3 are the day headers.
        int pos = name.startsWith("261201") ? (name.equals("2612011015.JPG") ? 1 : 2) : 4;
        return list.getChildAt(pos); // all on screen, in order
    }

    /**
     * About 500 ms of looper time over about 200 ms of real time, with no condition: used for
     * settling after clicks.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void photosAndVideosAreListedByDate() throws Exception {
        RecyclerView photos = openPhotos();
        // The first entry of the drone's photo list is the earliest photo, listed under day 1.
        assertEquals("2612011015.JPG", drone.airAlbumManager.airPicManager.picList.get(0).getDetailsName());
        // Switches to the video page, found as the fragment tagged "f1" in the support fragment
        // manager.
        screen.get().findViewById(R.id.videoBt).performClick();
        RecyclerView videos = (RecyclerView) screen.get().getSupportFragmentManager().findFragmentByTag("f1").getView()
                .findViewById(R.id.rvPicPreview);
        waitFor(() -> videos.getAdapter().getItemCount() == 4); // 2 days + 2 videos
    }

    /**
     * Selection mode is turned on first, so the tap selects the cell instead of opening it; the
     * download button then fetches it.
     */
    private void download(RecyclerView list, String name) throws InterruptedException {
        screen.get().findViewById(R.id.picSelect).performClick();
        cell(list, name).performClick();
        idle();
        screen.get().findViewById(R.id.hDowload).performClick();
        File saved = new File(PicFileParameter.filePath_big + name);
        // The file must exist before its length is checked. File.length gives 0 for a missing
        // file, so this keeps "not started" apart from "complete".
        waitFor(saved::exists);
        waitFor(() -> saved.length() == sim.album.get(name).length);
    }

    @Test
    public void downloadedPhotoEqualsTheDrones() throws Exception {
        RecyclerView list = openPhotos();
        download(list, "2612011016.JPG");
        // Byte-for-byte equal to the drone's copy, not only the same length.
        assertArrayEquals(sim.album.get("2612011016.JPG"), Files.readAllBytes(new File(PicFileParameter.filePath_big + "2612011016.JPG").toPath()));
    }

    @Test
    public void damagedPackageIsSentAgain() throws Exception {
        RecyclerView list = openPhotos();
        // Package 1 of the next transfer is damaged once; resent > 0 shows the app asked for it
        // again, and the bytes still match.
        albumPart.damageOnce.add(1);
        download(list, "2612030900.JPG");
        assertTrue(albumPart.resent > 0);
        assertArrayEquals(sim.album.get("2612030900.JPG"), Files.readAllBytes(new File(PicFileParameter.filePath_big + "2612030900.JPG").toPath()));
    }

    @Test
    public void deletedPhotoLeavesTheDrone() throws Exception {
        RecyclerView list = openPhotos();
        screen.get().findViewById(R.id.picSelect).performClick();
        cell(list, "2612011015.JPG").performClick();
        idle();
        screen.get().findViewById(R.id.hDelete).performClick();
        // The drone removes the file, and the list drops from five rows to four; day 1 stays
        // because 2612011016 is still under it.
        waitFor(() -> !sim.album.containsKey("2612011015.JPG"));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    /** A photo already gone from the drone when it is deleted: no removal answer comes, and after the retries the wait ends. */
    @Test
    public void unansweredDeleteEndsTheWait() throws Exception {
        RecyclerView list = openPhotos();
        screen.get().findViewById(R.id.picSelect).performClick();
        cell(list, "2612011015.JPG").performClick();
        idle();
        sim.album.remove("2612011015.JPG"); // the drone answers STR_FILE_NOTEXIST, never FREMOVED
        screen.get().findViewById(R.id.hDelete).performClick();
        // The wait dialog is the latest dialog as soon as hDelete is clicked; it must close within
        // waitFor's 7.5 s limit.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitFor(() -> !wait.isShowing());
    }

    /** A photo downloaded, another deleted on the drone, then the first opened: the phone keeps its copy. */
    @Test
    public void openedPhotoKeptAfterAnotherIsDeleted() throws Exception {
        RecyclerView list = openPhotos();
        download(list, "2612011016.JPG");
        idle();
        screen.get().findViewById(R.id.picSelect).performClick();
        cell(list, "2612011015.JPG").performClick();
        idle();
        screen.get().findViewById(R.id.hDelete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Leaving selection mode makes the next tap open the photo instead of selecting it.
        screen.get().findViewById(R.id.picCancel).performClick();
        idle();
        list.getChildAt(1).performClick(); // now [day 1, 2612011016, day 3, 2612030900]
        // Robolectric records the started intent without launching it, so the viewer is built from
        // that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowPicActivity.class.getName(), next.getComponent().getClassName());
        shown = Robolectric.buildActivity(ShowPicActivity.class, next).setup();
        idle();
        // Deleting one photo and opening another must not remove the downloaded full copy.
        assertTrue(new File(PicFileParameter.filePath_big + "2612011016.JPG").exists());
    }

    @Test
    public void tappedPhotoOpensInShowPic() throws Exception {
        RecyclerView list = openPhotos();
        // Outside selection mode a tap opens the viewer; the full photo is then fetched until its
        // length matches the drone's.
        cell(list, "2612011015.JPG").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowPicActivity.class.getName(), next.getComponent().getClassName());
        shown = Robolectric.buildActivity(ShowPicActivity.class, next).setup();
        File big = new File(PicFileParameter.filePath_big + "2612011015.JPG");
        waitFor(() -> big.length() == sim.album.get("2612011015.JPG").length);
    }

    @Test
    public void tappedVideoOpensInShowVideo() throws Exception {
        openPhotos();
        screen.get().findViewById(R.id.videoBt).performClick();
        RecyclerView videos = (RecyclerView) screen.get().getSupportFragmentManager().findFragmentByTag("f1").getView()
                .findViewById(R.id.rvPicPreview);
        waitFor(() -> videos.getAdapter().getItemCount() == 4);
        idle();
        // Child 1 is the first video, right after its day header.
        videos.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowVideoActivity.class.getName(), next.getComponent().getClassName());
        shown = Robolectric.buildActivity(ShowVideoActivity.class, next).setup();
        // not on the phone yet: the screen offers to download it first
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraCommonConfirm).performClick();
        File saved = new File(PicFileParameter.filePath_video + "2612021200AA.MP4");
        waitFor(() -> saved.length() == sim.album.get("2612021200AA.MP4").length);
        idle();
        // The local player view is visible only for a file that is already on the phone.
        assertEquals(View.VISIBLE, ((ShowVideoActivity) shown.get()).findViewById(R.id.localSurfaceView).getVisibility()); // played from the phone
        // the info panel: the drone's details of the file
        ((JzvdStd) shown.get().findViewById(R.id.localSurfaceView)).voideInfo.performClick();
        idle();
        TextView name = shown.get().findViewById(R.id.tvNotDowloadFileName);
        assertEquals("2612021200AA.MP4", name.getText().toString());
        // The size is shown formatted by Utils.FormetFileSize from the saved file's length.
        assertEquals(Utils.FormetFileSize(saved.length()), ((TextView) shown.get().findViewById(R.id.tvFileSize)).getText().toString());
    }

    /** While a photo comes down, the download list shows it downloading, until it is on the phone. */
    @Test
    public void downloadListShowsTheProgress() throws Exception {
        // A 20 KiB photo replaces 2612011016 on the drone, so the transfer spans many packages
        // before the list opens.
        sim.album.put("2612011016.JPG", new byte[20 * 1024]);
        RecyclerView list = openPhotos();
        // Ten damaged packages at 300 ms each keep the download running for about 3 s, long enough
        // to see the row.
        for (int id = 1; id <= 10; id++) albumPart.damageOnce.add(id); // each costs the drone 300 ms
        screen.get().findViewById(R.id.picSelect).performClick();
        cell(list, "2612011016.JPG").performClick();
        idle();
        screen.get().findViewById(R.id.hDowload).performClick();
        screen.get().findViewById(R.id.hDowloadList).performClick();
        RecyclerView rows = screen.get().findViewById(R.id.rvDownloadList);
        // Gives the state text only while exactly one row is shown, and an empty string otherwise,
        // so the check cannot read the wrong row.
        java.util.function.Supplier<String> state = () -> rows.getChildCount() == 1
                ? ((TextView) rows.getChildAt(0).findViewById(R.id.tvDownloadProgressState)).getText().toString() : "";
        // the drone's list gives no sizes: a plain bar while it comes, the row leaves the list when done
        waitFor(() -> screen.get().getString(R.string.update_tips3).equals(state.get())
                && rows.getChildAt(0).findViewById(R.id.pbDownloadProgress).getVisibility() == View.VISIBLE);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // 20 * 1024 = 20480 bytes, the size put on the drone above.
        assertEquals(20 * 1024, new File(PicFileParameter.filePath_big + "2612011016.JPG").length());
    }
}
