/*
 * Robolectric tests for the tools around the record list: replay line charts, cleaning a month,
 * sending crashed flights to the server, and the debug server log list with paging, page jumps and
 * import. setUp also grants location and media permissions so the replay and share screens open
 * without prompts. openReplay and openServerLogList repeat the navigation from RecordActivity;
 * openReplay also turns the screen to landscape because the replay asks for it. waitUntil here
 * polls twice as long as in RecordActivityTest.
 */
package com.elnotix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.dialogs.RecordCleanDialog;
import com.alretra.drone.dialogs.SendRecordListDialog;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.bean.RecordHead;
import com.elnotix.file.FileRecord;
import com.elnotix.util.DeleteFileUtil;
import com.elnotix.widget.RecordLineChartDialog;
import com.exo.standin.WebStandIn;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Records: line charts of a replay, cleaning, sharing a crashed flight, and the server log list. */
@RunWith(RobolectricTestRunner.class)
public class RecordToolsTest {

    /**
     * Each test starts with the server up, the pilot signed in, an empty record folder and
     * permissions granted.
     */
    @Before
    public void setUp() {
        WebStandIn.start();
        RecordFlights.signIn();
        RecordFlights.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    /**
     * 360 dp × 780 dp at xxhdpi (3×) is 1080 × 2340 px; after openReplay turns to landscape the
     * screen is 2340 wide and 1080 high, which the bounds check uses.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-port-xxhdpi") // a 1080x2340 phone
    public void attitudeGraphDrawsPitchRollAndYaw() throws Exception {
        // Both flags must be on for the graph selector to be offered.
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true);
        PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", true);
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).mTrackUtil.setAttitudeValue("2.5", "-1.5", "90.0");
        RecordFlights.record(22.5, 113.9, 30, 6, 4);
        FormatRecordShowActivity show = openReplay();

        View selector = show.findViewById(R.id.graphSpinners);
        int[] at = new int[2];
        selector.getLocationOnScreen(at);
        // The selector must be visible and lie fully inside the 2340 × 1080 landscape screen.
        assertTrue(selector.isShown() && at[0] + selector.getWidth() <= 2340 && at[1] + selector.getHeight() <= 1080);
        selector.performClick();
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choice 0 is expected to open the chart with type 0, the attitude graph.
        choices.performItemClick(null, 0, 0);
        Intent open = shadowOf(show).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("type", -1));
        RecordLineChartDialog chart = Robolectric.buildActivity(RecordLineChartDialog.class, open).setup().get();
        LineChartView view = chart.findViewById(R.id.lineChart);
        // The chart fills its lines asynchronously, so the test waits until any line is present.
        waitUntil(() -> !view.getLineChartData().getLines().isEmpty());

        List<Line> lines = view.getLineChartData().getLines();
        // Three lines in order pitch, roll, yaw, each starting at the value set before the flight.
        assertEquals(3, lines.size());
        assertEquals(2.5f, lines.get(0).getValues().get(0).getY(), 0.01f);
        assertEquals(-1.5f, lines.get(1).getValues().get(0).getY(), 0.01f);
        assertEquals(90f, lines.get(2).getValues().get(0).getY(), 0.01f);
        // Four ticks should give at least four yaw points.
        assertTrue(lines.get(2).getValues().size() >= 4);
    }

    @Test
    public void cleanRemovesTheFlightsOfTheChosenMonth() throws Exception {
        RecordFlights.record(22.5, 113.9, 30, 6, 2);
        RecordFlights.record(22.6, 114.0, 40, 7, 2);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();

        activity.findViewById(R.id.syn_fly_record).performClick();
        // The clean option inside the sync dialog opens a confirmation for the chosen month.
        ShadowDialog.getLatestDialog().findViewById(R.id.clean_local_fly).performClick();
        // Waits until the confirmation is the latest dialog, since it appears after the clean
        // option is handled.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RecordCleanDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Its message must be the single-clean text.
        assertEquals(activity.getString(R.string.syn_record_one_clean),
                ((TextView) confirm.findViewById(R.id.alretraCommonContent)).getText().toString());
        confirm.findViewById(R.id.alretraCommonConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both flights were just recorded, so the current month covers both and the folder ends up
        // empty.
        assertEquals(0, RecordFlights.userFolder().listFiles().length);
        assertEquals(0, ((ListView) activity.findViewById(R.id.recordFlyList)).getAdapter().getCount());
    }

    @Test
    public void crashedFlightIsSharedToTheFlightLogServer() throws Exception {
        File flight = RecordFlights.record(22.5, 113.9, 30, 6, 2);
        // 摔机标记由飞行中更新头部写入（TrackDroneDataUtil.updataHeader 同样经 writeHeadFile）
        RecordHead head = FileRecord.getFileRecord().getJsonHead(RecordFlights.userFolder().getPath()).get(0);
        // Marks the flight as crashed, which makes it appear in the send list.
        head.isDrop = "1";
        FileRecord.getFileRecord().writeHeadFile(FileRecord.gson.toJson(head), new File(flight, FileRecord.HEAD));
        // Feedback is already allowed, so no consent dialog comes before the send list.
        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", true);
        FormatRecordShowActivity show = openReplay();

        show.findViewById(R.id.recordShowShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share screen is a fragment placed in the recordShareFragment container.
        Fragment share = show.getSupportFragmentManager().findFragmentById(R.id.recordShareFragment);
        share.getView().findViewById(R.id.shareSave).performClick();
        Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(send instanceof SendRecordListDialog);
        // The send list holds only the crashed flight.
        assertEquals(1, ((ListView) send.findViewById(R.id.recordFlyList)).getAdapter().getCount());
        Thread.sleep(3000); // 确认键在点开记录后3秒内不响应
        send.findViewById(R.id.alretraCommonConfirm).performClick();

        waitUntil(() -> !WebStandIn.get().store().list("flightlogs").isEmpty());
        JSONObject log = WebStandIn.get().store().list("flightlogs").get(0);
        // The uploaded log is expected to carry folderOpt "2".
        assertEquals("2", log.getString("folderOpt"));
        // The name starts with the email and the separator character, and ends with an underscore,
        // the folder name and ".zip".
        assertTrue(log.getString("fileName").startsWith(RecordFlights.EMAIL + "●"));
        assertTrue(log.getString("fileName").endsWith("_" + flight.getName() + ".zip"));
    }

    @Test
    public void listFeedbackAsksConsentThenSendsTheCrashedFlight() throws Exception {
        File flight = RecordFlights.record(22.5, 113.9, 30, 6, 2);
        RecordHead head = FileRecord.getFileRecord().getJsonHead(RecordFlights.userFolder().getPath()).get(0);
        head.isDrop = "1";
        FileRecord.getFileRecord().writeHeadFile(FileRecord.gson.toJson(head), new File(flight, FileRecord.HEAD));
        // Feedback not yet allowed, so the feedback button must ask for consent first.
        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();

        // 未授权：先问是否允许获取飞行记录，允许后才列出异常记录
        activity.findViewById(R.id.tvFeedback).performClick();
        // Accepting consent must store the flag and then show the send list.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        assertTrue(PreferencesUtils.getInstance().getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false));
        Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(send instanceof SendRecordListDialog);
        assertEquals(1, ((ListView) send.findViewById(R.id.recordFlyList)).getAdapter().getCount());
        Thread.sleep(3000); // 确认键3秒内只响应一次
        send.findViewById(R.id.alretraCommonConfirm).performClick();

        waitUntil(() -> !WebStandIn.get().store().list("flightlogs").isEmpty());
        JSONObject log = WebStandIn.get().store().list("flightlogs").get(0);
        assertEquals("2", log.getString("folderOpt"));
        assertTrue(log.getString("fileName").endsWith("_" + flight.getName() + ".zip"));
    }

    @Test
    public void serverLogListFindsAUsersFlightAndImportsIt() throws Exception {
        File flight = RecordFlights.record(22.5, 113.9, 30, 6, 2);
        // Removes the import target folder so the later check of exactly one entry counts only
        // this import.
        DeleteFileUtil.deleteDirectory(FileRecord.txtrecordFilePathOld);
        String name = RecordFlights.EMAIL + "_" + flight.getName() + ".zip";
        File zip = FileRecord.getFileRecord().zipFile(flight.getPath(), name);
        // The upload is stamped ten minutes before now.
        HubApi.uploadFile_flyLog_new("" + (System.currentTimeMillis() / 1000 - 600), name, "0", "s", RecordFlights.EMAIL, zip, null);
        // The debug flag shows the user search on the record list.
        PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", true);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.etSearchContent)).setText(RecordFlights.EMAIL);
        activity.findViewById(R.id.tvUserLogSearch).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewLogListActivity.class.getName(), open.getComponent().getClassName());
        NewLogListActivity logs = Robolectric.buildActivity(NewLogListActivity.class, open).setup().get();
        ListView list = logs.findViewById(R.id.logoList);
        // Waits for the server query to fill the single row.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("1/1", ((TextView) logs.findViewById(R.id.currentPageText)).getText().toString());

        // The row's download button fetches the zip and imports it locally.
        list.getAdapter().getView(0, null, list).findViewById(R.id.download).performClick();
        // Waits for the toast text the import shows when it finishes.
        waitUntil(() -> "导入成功".equals(ShadowToast.getTextOfLatestToast()));
        // The imported flight lands under txtrecordFilePathOld with the same folder name and a
        // non-empty items file.
        assertTrue(new File(FileRecord.txtrecordFilePathOld + flight.getName(), FileRecord.ITEMS).length() > 0);
        assertEquals(1, new File(FileRecord.txtrecordFilePathOld).list().length);
    }

    @Test
    public void serverLogListNextShowsTheSecondPage() throws Exception {
        File flight = RecordFlights.record(22.5, 113.9, 30, 6, 2);
        File zip = FileRecord.getFileRecord().zipFile(flight.getPath(), RecordFlights.EMAIL + "_" + flight.getName() + ".zip");
        // 21 uploads with distinct names, each one second older than the last; with 20 per page
        // that makes two pages and one row on the second.
        for (int i = 0; i < 21; i++) { // one more than a page holds
            HubApi.uploadFile_flyLog_new("" + (System.currentTimeMillis() / 1000 - 600 - i), RecordFlights.EMAIL + "_" + i + ".zip", "0", "s", RecordFlights.EMAIL, zip, null);
        }
        NewLogListActivity logs = openServerLogList();
        TextView page = logs.findViewById(R.id.currentPageText);
        // Waits until the first page reports two pages in total.
        waitUntil(() -> page.getText().toString().endsWith("/2"));

        logs.findViewById(R.id.next).performClick();
        waitUntil(() -> "2/2".equals(page.getText().toString()));
        assertEquals("2/2", page.getText().toString());
        // The second page holds the one log left over.
        assertEquals(1, ((ListView) logs.findViewById(R.id.logoList)).getAdapter().getCount());
    }

    @Test
    public void serverLogListJumpIgnoresAPageThatIsNotANumber() throws Exception {
        NewLogListActivity logs = openServerLogList();
        TextView page = logs.findViewById(R.id.currentPageText);
        // Remembers the first real page text so the failed jump can be compared with it.
        waitUntil(() -> page.getText().toString().contains("/")); // the layout's placeholder shows until the first page arrives
        String shown = page.getText().toString();

        ((EditText) logs.findViewById(R.id.jumpPageEdit)).setText("2a");
        logs.findViewById(R.id.jump).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, page.getText().toString());
    }

    private static FormatRecordShowActivity openReplay() {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recordFlyList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Builds the replay from the Intent the list click captured.
        ActivityController<FormatRecordShowActivity> show = Robolectric.buildActivity(FormatRecordShowActivity.class, open).setup();
        // 回放要横屏：手机随之转过来（Robolectric 不会自己转）
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, show.get().getRequestedOrientation());
        // Switches the resource qualifiers to landscape to match the orientation the replay
        // requested.
        RuntimeEnvironment.setQualifiers("+land");
        show.configurationChange().visible(); // Robolectric's relaunch leaves the new window unshown
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the activity recreated by the configuration change, not the one first built.
        return show.get();
    }

    /** Records (debug) → search the user's mail on the server: the log list it opens. */
    private static NewLogListActivity openServerLogList() {
        PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", true);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearchContent)).setText(RecordFlights.EMAIL);
        activity.findViewById(R.id.tvUserLogSearch).performClick();
        // Builds the log list from the Intent the search click captured.
        return Robolectric.buildActivity(NewLogListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls up to 200 rounds of 50 ms (about 10 s) and returns silently on timeout, draining the
     * main looper each round.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
