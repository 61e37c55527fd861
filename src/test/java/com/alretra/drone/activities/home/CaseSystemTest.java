/*
 * Drives the case declaration and inquiry screens under Robolectric against a WebStandIn server
 * that is started before each test and stopped after it. openAndFillTheForm opens the home
 * activity, fills the phone, serial and description fields, picks an aircraft type from a popup
 * and answers the picture picker with one file, then waits until the server holds that picture.
 * The tests then submit or choose flights and read what the server kept through web.cases() and
 * web.store(). The flight helper writes record directories on disk before the form opens, which is
 * how the flight-record dialog has rows to tick. Which user key is stored in preferences decides
 * whether a flight upload goes ahead or the login prompt appears.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alibaba.fastjson.JSONObject;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.file.FileRecord;
import com.exo.standin.FlightLogStandIn;
import com.exo.standin.WebStandIn;
import com.briverel.hubsanlib.commonwidget.WaitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Case system home: declare a case, then find it in the inquiry list and open its details. */
@RunWith(RobolectricTestRunner.class)
public class CaseSystemTest {
    /**
     * Handle returned by WebStandIn.start(); assertions read the kept cases, pictures and stored
     * flight logs through it.
     */
    private WebStandIn web;

    @Before
    public void setUp() {
        web = WebStandIn.start();
        // The first test sets no other user key, yet expects this email on the kept case, so the
        // case form reads its email from here.
        PreferencesUtils.getInstance().putString("LOGING_USER_INFO", "{\"email\":\"pilot@example.com\"}");
    }

    @After
    public void tearDown() {
        // Stopping here means each test works against its own server started in setUp.
        WebStandIn.stop();
    }

    @Test
    public void declareThenFindAndOpenTheCase() throws Exception {
        // the form as left by an earlier visit to the flight-record dialog with no record chosen
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone.caseSystemBean.log = "";
        // The form is filled and its picture already uploaded before the submit below.
        CaseSystemHomeActivity home = openAndFillTheForm();
        home.findViewById(R.id.tvSubmit).performClick();
        // Submitting finishes the activity once the server has answered; waitFor polls for up to
        // 30 s while running the main looper.
        FactoryCheckTest.waitFor(home::isFinishing);
        // Exactly one case must be kept, so one submit creates no duplicate.
        assertEquals(1, web.cases().cases.size());
        Map<String, Object> kept = web.cases().cases.values().iterator().next();
        assertEquals("H717A", kept.get("product_name"));
        assertEquals("gimbal shakes", kept.get("title"));
        assertEquals("pilot@example.com", kept.get("email"));
        // The one picture sent from openAndFillTheForm shows up as the single entry of imgs.
        assertEquals(1, ((java.util.List<?>) kept.get("imgs")).size());

        // the inquiry page lists it; its row opens the details
        CaseSystemHomeActivity again = Robolectric.buildActivity(CaseSystemHomeActivity.class).setup().get();
        // A second launch of the same activity shows the inquiry list, which fills from the server
        // after setup.
        RecyclerView rows = again.findViewById(R.id.rvCourseFsSource);
        FactoryCheckTest.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The list gets a fixed 1080 by 1920 measure and layout so the RecyclerView binds its
        // rows; without it getChildAt(0) would find no child to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        // The row click starts the details page; its intent is replayed into a new activity below.
        Intent details = shadowOf(again).getNextStartedActivity();
        assertEquals(CaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        CaseDetailsActivity page = Robolectric.buildActivity(CaseDetailsActivity.class, details).setup().get();
        TextView product = page.findViewById(R.id.tvAircraftType);
        // Details arrive asynchronously; the label is the aircraft_type string followed directly
        // by the product name, e.g. prefix + "H717A".
        FactoryCheckTest.waitFor(() -> product.getText().toString().contains("H717A"));
        assertEquals(page.getString(R.string.aircraft_type) + "H717A", product.getText().toString());
    }

    @Test
    public void caseWithTwoFlightRecordsReachesTheServerWithThem() throws Exception {
        // Flight uploads read this key: the signed-out test, which leaves it unset, gets the login
        // prompt instead.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"email\":\"pilot@example.com\"}");
        // Two record directories that differ only in start time; they must exist before the form
        // opens so the dialog lists them.
        File first = flight("2026-12-01 10:00:00"), second = flight("2026-12-02 11:30:00");
        CaseSystemHomeActivity home = openAndFillTheForm();

        // Ticks the first two rows of the dialog and confirms.
        chooseFlights(home, 2);
        TextView chosen = home.findViewById(R.id.tvFlightLog);
        // The chosen-flights text fills only after the uploads end.
        FactoryCheckTest.waitFor(() -> chosen.getText().length() > 0);
        // Each log name is the email, "_" and the record directory name; the expected order puts
        // the later flight first.
        String a = "pilot@example.com_" + second.getName(), b = "pilot@example.com_" + first.getName();
        // On screen the names are joined by a line break.
        assertEquals(a + "\n" + b, chosen.getText().toString());

        home.findViewById(R.id.tvSubmit).performClick();
        FactoryCheckTest.waitFor(home::isFinishing);
        Map<String, Object> kept = web.cases().cases.values().iterator().next();
        // is_log is 1 for a case carrying logs, and log joins the same names with ';' instead of a
        // line break.
        assertEquals(1, kept.get("is_log"));
        assertEquals(a + ";" + b, kept.get("log"));
        // Each chosen flight is stored as its own flightlogs entry named with ".zip" appended; the
        // check accepts either order.
        List<JSONObject> logs = web.store().list("flightlogs");
        assertEquals(2, logs.size());
        for (JSONObject log : logs) {
            assertTrue(log.getString("fileName").equals(a + ".zip") || log.getString("fileName").equals(b + ".zip"));
            assertEquals("pilot@example.com", log.getString("user"));
            assertTrue(log.getString("data").length() > 0);
        }
    }

    /** A flight-log server answering with an HTTP error ends the upload's wait with the failure notice; the case keeps no logs. */
    @Test
    public void flightLogServerErrorEndsTheWait() throws Exception {
        // Signed in, so choosing a flight goes as far as the server.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"email\":\"pilot@example.com\"}");
        flight("2026-12-01 10:00:00");
        // The flight-log handler is replaced by one answering 503 for every request.
        web.register(FlightLogStandIn.API, (r, s) -> WebStandIn.Response.status(503, "down"));
        CaseSystemHomeActivity home = openAndFillTheForm();
        chooseFlights(home, 1);
        // Choosing a flight shows a WaitDialog at once; the test waits for it to close after the
        // failure.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof WaitDialog);
        FactoryCheckTest.waitFor(() -> !wait.isShowing());
        assertEquals(home.getString(R.string.alretra_tv_upload_failure), ShadowToast.getTextOfLatestToast());
        // After the failure the shared case bean still marks the case as having no logs.
        assertEquals(0, ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone.caseSystemBean.isLog);
    }

    /** Signed out (no stored user), a flight chosen for upload brings the login prompt; nothing is sent. */
    @Test
    public void flightChosenWhenSignedOutAsksForLogin() throws Exception {
        // No user key is stored in this test, which makes it signed out.
        flight("2026-12-01 10:00:00");
        CaseSystemHomeActivity home = openAndFillTheForm();
        chooseFlights(home, 1);
        // Runs the main looper so the toast from the refusal gets posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.devicemanager_pleaseLogin), ShadowToast.getTextOfLatestToast());
        assertTrue(web.store().list("flightlogs").isEmpty());
    }

    /** A phone number typed and then cleared counts as missing: nothing is sent. */
    @Test
    public void clearedPhoneNumberStopsTheSubmit() throws Exception {
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone.caseSystemBean.log = "";
        // The filled form is then broken by clearing the phone field.
        CaseSystemHomeActivity home = openAndFillTheForm();
        ((EditText) home.findViewById(R.id.etPhoneNum)).setText("");
        home.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal toast comes before any request is sent.
        assertEquals(home.getString(R.string.input_phone_num), ShadowToast.getTextOfLatestToast());
        // Waits a full second (the condition is never true, 10 tenths) so a late request would
        // have reached the server before the emptiness check.
        FactoryCheckTest.waitFor(() -> false, 10);
        assertTrue(web.cases().cases.isEmpty());
        // A refused submit leaves the form open.
        assertTrue(!home.isFinishing());
    }

    /** Opens the flight-record dialog from the form, ticks the first count flights and confirms. */
    private static void chooseFlights(CaseSystemHomeActivity home, int count) throws InterruptedException {
        Thread.sleep(3000);   // the dialog ignores a confirm within 3 s of the last one (a guard the tests share)
        home.findViewById(R.id.tvUploadFlightLog).performClick();
        // Lets the click open the flight-record dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.recordFlyList);
        // getView(i, null, list) builds a fresh row; clicking its ivSelect reaches the listener
        // getView set, so the row need not be on screen.
        for (int i = 0; i < count; i++) list.getAdapter().getView(i, null, list).findViewById(R.id.ivSelect).performClick();
        // Confirm starts the upload of the ticked flights.
        dialog.findViewById(R.id.alretraCommonConfirm).performClick();
    }

    /** A flight of the signed-in pilot for serial AP0000007, as the record code writes its files. */
    private static File flight(String start) {
        // The directory name is the start time plus the record suffix inside the pilot's folder;
        // that name later becomes part of the log name.
        File dir = new File(FileRecord.txtrecordFilePath + "pilot@example.com/" + start + FileRecord.RECORD_SUFFIX);
        dir.mkdirs();
        RecordHead head = new RecordHead();
        head.setSN("AP0000007");
        // Head, items and foot files are written through FileRecord's own writers so they match
        // the layout the app reads back.
        FileRecord.getFileRecord().writeHeadFile(FileRecord.gson.toJson(head), new File(dir, FileRecord.HEAD));
        FileRecord.getFileRecord().saveJsonSingleItem(new File(dir, FileRecord.ITEMS).getPath());
        RecordFoot foot = new RecordFoot();
        foot.setSumDis("120.5");
        foot.setMaxAlt("30.2");
        foot.setNum("21");
        FileRecord.getFileRecord().saveJsonFoot2TxtBug(foot, dir.getPath());
        return dir;
    }

    /** Opens the declaration page and fills phone, serial, problem, aircraft type and one picture. */
    private CaseSystemHomeActivity openAndFillTheForm() throws Exception {
        // Each call opens a new home activity.
        CaseSystemHomeActivity home = Robolectric.buildActivity(CaseSystemHomeActivity.class).setup().get();
        home.findViewById(R.id.layoutServiceQuestion).performClick();
        // Half-second pause after opening the service question section, before typing.
        FactoryCheckTest.waitFor(() -> false, 5);
        ((EditText) home.findViewById(R.id.etPhoneNum)).setText("13800000000");
        ((EditText) home.findViewById(R.id.etSNCode)).setText("AP0000007");
        ((EditText) home.findViewById(R.id.etDescriptiveProblem)).setText("gimbal shakes");

        // The first test expects product_name "H717A", which is the type at position 3 of this
        // popup list.
        home.findViewById(R.id.llSelectAircraftType).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.listview);
        // Position and id are both 3; the clicked view is null.
        list.performItemClick(null, 3, 3);

        home.findViewById(R.id.rl_addImg).performClick();
        // The add-image click starts the picker for a result, which the test answers directly
        // below.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("fault", ".jpg");
        // Four bytes suffice: only the file path is passed back.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // The picker's answer lists the chosen paths under "selectItems".
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // The picture is uploaded as soon as it is picked, before any submit.
        FactoryCheckTest.waitFor(() -> web.cases().pictures.size() == 1);

        return home;
    }
}
