/*
 * Robolectric tests that record real flights through RecordFlights, then drive RecordActivity and
 * the replay screens and check what the views, the phone's record folders and WebStandIn's
 * "flightlogs" store hold afterwards. setUp gives each test a running server, a signed-in pilot
 * and an empty record folder, and tearDown stops the server. Deleting, uploading and syncing
 * finish asynchronously, so tests poll with short sleeps and drain the main looper between checks
 * until the expected state appears or the poll runs out.
 */
package com.elnotix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.bean.RecordFoot;
import com.elnotix.file.FileRecord;
import com.elnotix.util.DeleteFileUtil;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.time.Duration;

/** Personal tab → records: the list of flights on the phone with their statistics. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /**
     * Runs before every test, so no flight or upload from an earlier test can change a count
     * asserted here.
     */
    @Before
    public void setUp() {
        WebStandIn.start();
        RecordFlights.signIn();
        RecordFlights.clear();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void listsRecordedFlightsWithStatistics() throws Exception {
        // Heights 30 and 55 make the list's maximum altitude come from the second flight.
        RecordFlights.record(22.5, 113.9, 30, 6, 3);
        // Only the later flight is kept, because the date shown at the top of the list is checked
        // against its folder name.
        File second = RecordFlights.record(22.6, 114.0, 55, 9, 3);

        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Drains work the activity posted to the main thread during setup, so the views hold their
        // filled-in values before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.recordFlyList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", ((TextView) activity.findViewById(R.id.RecordAllNumber)).getText().toString());
        // Only the prefix is checked, so the digits or unit shown after 55 are not pinned down.
        assertTrue(((TextView) activity.findViewById(R.id.RecordMaxAltitude)).getText().toString().startsWith("55"));
        assertEquals(RecordFlights.EMAIL, ((TextView) activity.findViewById(R.id.user_email)).getText().toString());
        // The first ten characters of the shown date must begin the newest folder's name, so the
        // list's date and the folder name share one leading format.
        assertTrue(second.getName().startsWith(((TextView) activity.findViewById(R.id.RecordMainListDate)).getText().toString().substring(0, 10)));
    }

    @Test
    public void swipeDeleteRemovesTheFlightFromThePhone() throws Exception {
        RecordFlights.record(22.5, 113.9, 30, 6, 2);
        File newest = RecordFlights.record(22.6, 114.0, 40, 7, 2);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recordFlyList);

        // 行左滑后露出删除键，点它，再选“删除本地”
        View row = list.getAdapter().getView(0, null, list);
        // getView builds row 0 without any swipe, and clicking its delete view opens the
        // delete-choice dialog that ShadowDialog then returns as the latest dialog.
        row.findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the phone-only deletion, so nothing on the server is involved here.
        dialog.findViewById(R.id.clean_local).performClick();
        // Polls for at most 50 rounds of 50 ms (about 2.5 s), idling the main looper each round so
        // the deletion's callbacks can update the list.
        for (int i = 0; i < 50 && newest.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Row 0 was the one deleted, so the test expects the newest flight to sit at the top of
        // the list.
        assertTrue(!newest.exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.RecordAllNumber)).getText().toString());
    }

    @Test
    public void withNobodySignedInSwitchUserAndSwipeDeleteWork() throws Exception {
        // An empty USERBEAN stands for nobody signed in, which sends new records to the no-login
        // folder.
        PreferencesUtils.getInstance().putString("USERBEAN", "");
        // Empties the no-login folder so the single-row and empty-folder checks count only this
        // test's flight.
        DeleteFileUtil.deleteDirectory(FileRecord.txtrecordFilePathNoLogin);
        // record() scans userFolder with listFiles, which returns null for a missing directory and
        // would break its loop, so the folder is created even though this flight is written
        // elsewhere.
        RecordFlights.userFolder().mkdirs(); // 未登录时记录写在 flyRecordNoLogin
        RecordFlights.record(22.5, 113.9, 30, 6, 2);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recordFlyList);
        assertEquals(1, list.getAdapter().getCount());

        // Switching user before deleting checks that deletion still finds the flight afterwards.
        activity.findViewById(R.id.switch_user).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clean_local).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 0);

        assertEquals(0, list.getAdapter().getCount());
        // list() on a missing directory is null and would throw here, so the test expects the
        // no-login folder to remain with no entries.
        assertEquals(0, new File(FileRecord.txtrecordFilePathNoLogin).list().length);
    }

    @Test
    public void deleteFromPhoneAndServerRemovesBothCopies() throws Exception {
        File flight = RecordFlights.record(22.5, 113.9, 30, 6, 2);
        // Same zip name form the sync test expects the app to send: email, underscore, flight
        // folder name, ".zip".
        String name = RecordFlights.EMAIL + "_" + flight.getName() + ".zip";
        // The first argument is the current time in whole seconds since the epoch.
        HubApi.uploadFile_flyLog_new("" + System.currentTimeMillis() / 1000, name, "0", "s", RecordFlights.EMAIL,
                FileRecord.getFileRecord().zipFile(flight.getPath(), name), null);
        // Confirms the upload reached the server before the activity is opened, so the later empty
        // store proves the delete removed it.
        assertEquals(1, WebStandIn.get().store().list("flightlogs").size());
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recordFlyList);

        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        // Picks deletion from both the phone and the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.clean_local_remote).performClick();
        // Waits on the server side because the remote delete finishes last in this test's checks.
        waitUntil(() -> WebStandIn.get().store().list("flightlogs").isEmpty());

        assertTrue(WebStandIn.get().store().list("flightlogs").isEmpty());
        assertTrue(!flight.exists());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void tappedFlightReplaysWithPlayPauseAndSeek() throws Exception {
        // Six half-second ticks give roughly three seconds of samples to replay.
        RecordFlights.record(22.5, 113.9, 30, 6, 6);
        // Permissions are granted up front so the replay screen opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recordFlyList);
        // The click only records an Intent in Robolectric; the replay activity is built from that
        // captured Intent below.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormatRecordShowActivity.class.getName(), open.getComponent().getClassName());

        FormatRecordShowActivity show = Robolectric.buildActivity(FormatRecordShowActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar seek = show.findViewById(R.id.recordShowSeekBar);
        // Six ticks should yield at least four samples, leaving slack for timing of the recorder
        // thread.
        assertTrue(seek.getMax() >= 4);

        show.findViewById(R.id.recordShowIsPlay).performClick();
        // Advances the main looper's clock by 1.1 s, which runs the playback's scheduled steps
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        int played = seek.getProgress();
        // At least two samples must have been stepped through in 1.1 s of looper time.
        assertTrue(played >= 2);
        show.findViewById(R.id.recordShowIsPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After the second click pauses playback, a further 1.1 s must leave the position where it
        // was.
        assertEquals(played, seek.getProgress());

        seek.setProgress(1);
        // Sample 1 lies at the recorded spot, shown with seven decimals: 225000000 in 1e-7 degrees
        // prints as 22.5000000.
        assertEquals("(22.5000000,113.9000000)", ((TextView) show.findViewById(R.id.recordShowAirLatLng)).getText().toString());
    }

    /** A flight kept in the database (file saving off) replays with its stick values on the shown joysticks. */
    @Test
    public void databaseFlightReplaysItsSticks() {
        // Writes a record straight into the database, then closes it before the replay screen
        // opens it itself.
        com.elnotix.db.DBRecord db = new com.elnotix.db.DBRecord(RuntimeEnvironment.getApplication());
        db.open();
        // insertRecord takes 43 values by position; each starts as "1;1;1" and only the fields
        // this test relies on are overwritten.
        String[] s = new String[43];
        java.util.Arrays.fill(s, "1;1;1");
        s[0] = "2026/12/21 10:00:00";
        s[5] = "lat/lng: (22.5,113.9)";
        s[6] = "lat/lng: (22.5,113.9)";
        // Track of three lat,lng points separated by semicolons; the replay has one sample per
        // point.
        s[9] = "22.5,113.9;22.5001,113.9;22.5002,113.9";
        // Left-stick x,y pairs per sample; sample 1 holds 40,-25.
        s[10] = "0,0;40,-25;0,0";
        // Right-stick pairs per sample; sample 1 holds -30,60.
        s[11] = "0,0;-30,60;0,0";
        // Copies the same three-point track into the other track field.
        s[18] = s[9];
        s[42] = "";
        long id = db.insertRecord(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12],
                s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24], s[25], s[26],
                s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36], s[37], s[38], s[39], s[40],
                s[41], s[42]);
        db.close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);

        // The row id is passed as an int, with a list size of one record.
        RecordShowActivity show = Robolectric.buildActivity(RecordShowActivity.class,
                new Intent().putExtra("record_id", (int) id).putExtra("record_list_size", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar seek = show.findViewById(R.id.recordShowSeekBar);
        // Calls the start-tracking callback first, as a finger drag would, before moving to sample
        // 1.
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        seek.setProgress(1);

        View left = show.findViewById(R.id.alretra_record_joystick_left);
        View right = show.findViewById(R.id.alretra_record_joystick_right);
        // Expected mapping for sample 1: left pair 40,-25 fills the up bar with 40 and the left
        // bar with 25, and right pair -30,60 fills the bottom bar with 30 and the right bar with
        // 60, so the sign picks the bar and the magnitude is its progress.
        assertEquals(40, ((android.widget.ProgressBar) left.findViewById(R.id.alretraProgressBarLeftUp)).getProgress());
        assertEquals(25, ((android.widget.ProgressBar) left.findViewById(R.id.alretraProgressBarLeftleft)).getProgress());
        assertEquals(30, ((android.widget.ProgressBar) right.findViewById(R.id.alretraProgressBarRightBottom)).getProgress());
        assertEquals(60, ((android.widget.ProgressBar) right.findViewById(R.id.alretraProgressBarRightright)).getProgress());
    }

    /** A slower flight after a faster one keeps its own top speed in its foot. */
    @Test
    public void eachFlightKeepsItsOwnTopSpeed() throws Exception {
        // The faster flight is recorded first so a top speed carried over from it would show up as
        // 9 in the next foot.
        RecordFlights.record(22.5, 113.9, 30, 9, 2);
        File slow = RecordFlights.record(22.6, 114.0, 30, 6, 2);
        // Reads the slower flight's foot file straight from disk, without opening any screen.
        RecordFoot foot = FileRecord.getFileRecord().getJsonSingleFoot(new File(slow, FileRecord.FOOT).getPath());
        // Accepts 6.0 within 0.01, which rules out the earlier flight's 9.
        assertEquals(6.0, Double.parseDouble(foot.getMaxSpeed()), 0.01);
    }

    @Test
    public void syncUploadsFlightsAndDownloadsThemBack() throws Exception {
        File flight = RecordFlights.record(22.5, 113.9, 30, 6, 2);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();

        // 同步：选一个月，开始同步 → 本地有服务器没有的记录被压缩上传
        activity.findViewById(R.id.syn_fly_record).performClick();
        // The sync dialog opened by the sync button; starting it uploads local flights the server
        // lacks.
        Dialog syn = ShadowDialog.getLatestDialog();
        syn.findViewById(R.id.start_syn).performClick();
        // Waits for at least one log on the server; the exact count of one is then asserted.
        List<JSONObject> logs = waitForLogs(1);
        assertEquals(1, logs.size());
        // The server record keeps the uploader's email under "user".
        assertEquals(RecordFlights.EMAIL, logs.get(0).getString("user"));
        assertEquals(RecordFlights.EMAIL + "_" + flight.getName() + ".zip", logs.get(0).getString("fileName"));
        // Lets the first sync close its dialog before the second one starts, so the two runs do
        // not overlap.
        waitUntil(() -> !syn.isShowing());

        // 手机上的记录没了：再同步一次从服务器下载回来
        DeleteFileUtil.deleteDirectory(flight.getAbsolutePath());
        // The flight's folder is gone, so this second sync has to download it from the server.
        activity.findViewById(R.id.syn_fly_record).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.start_syn).performClick();
        waitUntil(() -> !again.isShowing());
        // The restored folder has the same path as before and a non-empty items file.
        assertTrue(new File(flight, FileRecord.ITEMS).length() > 0);
        ListView list = activity.findViewById(R.id.recordFlyList);
        // The downloaded flight appears in the list again as its only row.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void damagedFooterIsRebuiltFromTheFlightItems() throws Exception {
        // A height of 42 gives the value the rebuilt footer must show.
        File flight = RecordFlights.record(22.5, 113.9, 42, 6, 3);
        // 写尾部时断电：尾部文件只剩半行
        try (FileWriter out = new FileWriter(new File(flight, FileRecord.FOOT))) {
            // FileWriter truncates the file first, so the footer holds only this broken JSON
            // fragment.
            out.write("{\"MaxAlt\":\"4");
        }

        // Opening the list is what triggers the footer check and rebuild.
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();

        RecordFoot foot = FileRecord.getFileRecord().getJsonSingleFoot(new File(flight, FileRecord.FOOT).getPath());
        // The maximum altitude is rebuilt from the flight's items as "42.0".
        assertEquals("42.0", foot.getMaxAlt());
        // The rebuilt footer is expected to carry the no-satellite text as its city.
        assertEquals(activity.getString(R.string.record_fly_no_satellite_signal), foot.getCity());
        assertEquals(1, ((ListView) activity.findViewById(R.id.recordFlyList)).getAdapter().getCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.RecordAllNumber)).getText().toString());
    }

    /**
     * Returns whatever the store holds after waiting, even if fewer than count logs came, so the
     * caller asserts the size.
     */
    private static List<JSONObject> waitForLogs(int count) throws InterruptedException {
        waitUntil(() -> WebStandIn.get().store().list("flightlogs").size() >= count);
        return WebStandIn.get().store().list("flightlogs");
    }

    /** Replay → share → share button: the flight's share picture (its frame with the map) is made and goes out as an image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharePictureOfTheFlightIsMade() throws Exception {
        RecordFlights.record(22.5, 113.9, 30, 6, 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        // Asks the network manager to ping and waits for it to report the state 2 before the
        // replay is opened.
        BaseNetworkManager.getInstance().pingNetWork(1);
        waitUntil(() -> BaseNetworkManager.getInstance().isNetworkConnected() == 2);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recordFlyList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Builds the replay screen from the Intent the list click captured.
        FormatRecordShowActivity show = Robolectric.buildActivity(FormatRecordShowActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        show.findViewById(R.id.recordShowShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show.findViewById(R.id.imgShareBtn).performClick();
        // The share picture is expected under SHARE_RECORD_PATH.
        File folder = new File(Constants.SHARE_RECORD_PATH);
        // list() is null while the folder does not exist yet, so both cases count as not done.
        waitUntil(() -> folder.list() != null && folder.list().length > 0);

        File[] pictures = folder.listFiles();
        assertEquals(1, pictures.length);
        // NATIVE graphics mode lets the saved bitmap hold real pixels, so ImageIO can decode a
        // picture with a positive width.
        assertTrue(javax.imageio.ImageIO.read(pictures[0]).getWidth() > 0);
        // The chooser is started from the application context, so the application's shadow records
        // it.
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        assertEquals("image/*", ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /**
     * Polls up to 100 rounds of 50 ms (about 5 s) and returns silently on timeout, so callers
     * assert afterwards; each round drains the main looper so work posted back to it runs.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
