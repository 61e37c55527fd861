/*
 * Drives the gimbal settings through their views against the simulated drone, starting each test
 * from the settings opened with "yuntaiCalibration". advanced() opens the advanced sub-page, from
 * which the tests reach the calibration activity, the PID editor and its file list. Results are
 * checked on both sides: the commands and gimbal parameters the simulator recorded, and the app's
 * views, dialogs and toasts. The import tests write a PID file into the model's folder before the
 * settings open, so the list shows it.
 */
package com.alretra.drone.h517A.view.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.alretra.drone.h517A.view.setting.cloud.PIDParameterListFragment;
import com.alretra.drone.h517A.view.setting.cloud.PIDParameterSetFragment;
import com.alretra.drone.h517A.view.setting.cloud.dialog.PIDParameterPreviewDialog;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.SaveObjectUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gimbal settings: advanced calibration and PID parameters, with the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class GimbalSettingTest extends DroneSettingTestBase {
    private static final int OUTER = 2; // CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER

    @Override
    protected int port() {
        // The value serves as both the simulator's port and the link port setUp stores.
        return com.exo.flyblackhawk.TestPorts.of(15460);
    }

    /**
     * Opens the advanced row on the page currently shown and returns the sub-page that takes the
     * list's place.
     */
    private Fragment advanced(DroneSettingActivity activity) {
        click(page(activity).getView().findViewById(R.id.rlCloudAdvancedSet));
        return child(page(activity));
    }

    /** Gimbal calibration: from the advanced gimbal settings to the calibration screen, run by the drone to success. */
    @Test
    public void yuntaiCalibrationRunsToSuccess() throws Exception {
        DroneSettingActivity settings = open("yuntaiCalibration");
        click(advanced(settings).getView().findViewById(R.id.cloudAdvancedCalibration));
        // The click starts an activity rather than a fragment; Robolectric only records the
        // intent, so the test builds the activity from it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(YuntaiCalibrationActivity.class.getName(), next.getComponent().getClassName());
        YuntaiCalibrationActivity calibration = Robolectric.buildActivity(YuntaiCalibrationActivity.class, next).setup().get();
        Button start = calibration.findViewById(R.id.startBtn);
        start.performClick();
        // The start button's text changes to the finished string when the calibration is over;
        // waitFor keeps the looper and the simulator running until then.
        waitFor(() -> calibration.getString(R.string.alretra_horizontal_calibration_over).equals(start.getText().toString()));
        // The calibration first had the drone turn on its FPV stream.
        assertTrue(simSettings.fpvStream);
        assertEquals(1f, sim.commands.get(sim.commands.size() - 1).param2, 0f);
    }

    /** Start pressed while the stream is off, then the screen left before it comes on: no stream request, no calibration. */
    @Test
    public void yuntaiCalibrationLeftBeforeTheStreamStopsPolling() throws Exception {
        DroneSettingActivity settings = open("yuntaiCalibration");
        click(advanced(settings).getView().findViewById(R.id.cloudAdvancedCalibration));
        org.robolectric.android.controller.ActivityController<YuntaiCalibrationActivity> calibration =
                Robolectric.buildActivity(YuntaiCalibrationActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        calibration.get().findViewById(R.id.startBtn).performClick();
        // Destroyed right after the start click, before the stream can come on.
        calibration.pause().stop().destroy();
        // Three seconds of looper and real time, with no early stop, so any polling the screen
        // left running would have had time to send.
        for (int i = 0; i < 30; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100); }
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == 31005 || c.command == 31030)); // CMD_PIC_STREAM, CMD_CALIBRATION
    }

    /**
     * Only fills the field; nothing reaches the drone until the loop's settings button is clicked.
     */
    private static void type(Fragment f, int id, String value) {
        ((EditText) f.getView().findViewById(id)).setText(value);
    }

    /** PID: the yaw loop's values are written to the drone and shown back from its answer (2.50 comes back as 2.5). */
    @Test
    public void pidWrittenAndShownBack() throws Exception {
        DroneSettingActivity settings = open("yuntaiCalibration");
        Fragment advanced = advanced(settings);
        click(advanced.getView().findViewById(R.id.rlPidParameterSetRoot));
        Fragment pid = child(advanced);
        assertTrue(pid instanceof PIDParameterSetFragment);
        type(pid, R.id.edRudderPWriteValue, "2.50");
        type(pid, R.id.edRudderIWriteValue, "0.1");
        type(pid, R.id.edRudderDWriteValue, "0.02");
        click(pid.getView().findViewById(R.id.tvRudderSettings));
        // The written values have to reach the simulator before the array is compared, with a
        // tolerance of 1e-6.
        waitFor(() -> sim.gimbalParams.get(OUTER)[1] == 2.5f);
        assertArrayEquals(new float[]{2.5f, 0.1f, 0.02f}, new float[]{sim.gimbalParams.get(OUTER)[1], sim.gimbalParams.get(OUTER)[2], sim.gimbalParams.get(OUTER)[3]}, 1e-6f);
        // The field is filled again from the drone's answer, so the typed "2.50" turns into "2.5".
        waitFor(() -> "2.5".equals(((TextView) pid.getView().findViewById(R.id.edRudderPWriteValue)).getText().toString()));
    }

    /** PID import: a file in the model's PID folder, chosen in the list, previewed and confirmed, fills the editor. */
    @Test
    public void pidFileImportedIntoEditor() throws Exception {
        // The model name is set before the folder is looked up, so the file lands where the list
        // for that model reads.
        app.drone.airBaseParameters.airSelectModeName = "H117S";
        String dir = FileUtil.getPTZParameTxtDir(app, "H117S");
        SaveObjectUtils.writeTxtToFile("{\"key\":\"H117S\",\"dict\":[{\"key\":\"Yaw\",\"dict\":[{\"key\":\"P\",\"real\":3.5},"
                + "{\"key\":\"I\",\"real\":0.2}]},{\"key\":\"Pitch\",\"dict\":[{\"key\":\"D\",\"real\":0.04}]}]}", dir, "H117S_PID_1.txt");
        DroneSettingActivity settings = open("yuntaiCalibration");
        Fragment advanced = advanced(settings);
        click(advanced.getView().findViewById(R.id.rlPidParameterSetRoot));
        Fragment pid = child(advanced);
        click(pid.getView().findViewById(R.id.tvImportSettings));
        RecyclerView files = child(pid).getView().findViewById(R.id.rvPidParameterList);
        // The RecyclerView has no size until it is measured and laid out here, and without a
        // layout findViewHolderForAdapterPosition returns null.
        files.measure(0, 0);
        files.layout(0, 0, 600, 400);
        // Row 0 is the only file, the one written above.
        click(files.findViewHolderForAdapterPosition(0).itemView);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof PIDParameterPreviewDialog);
        // The preview's buttons sit in the last child of its content's first view; the second of
        // them confirms the preview.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
        click(buttons.getChildAt(1));
        // The import's own confirmation: a link-lost tip may have opened after it on a loaded machine.
        String importText = settings.getString(R.string.VideoEdit_import);
        // Iterates over a copy, since a click can change the list of shown dialogs, and clicks
        // only the dialog whose confirm text is the import label.
        for (Dialog shown : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            TextView confirm = shown.findViewById(R.id.alretraCommonConfirm);
            if (shown.isShowing() && confirm != null && importText.contentEquals(confirm.getText())) click(confirm);
        }
        // Once the import is done, the editor's scroll view is visible again, holding the file's
        // values.
        assertEquals(View.VISIBLE, pid.getView().findViewById(R.id.svPidParameterSet).getVisibility());
        assertEquals("3.5", ((TextView) pid.getView().findViewById(R.id.edRudderPWriteValue)).getText().toString());
        assertEquals("0.2", ((TextView) pid.getView().findViewById(R.id.edRudderIWriteValue)).getText().toString());
        assertEquals("0.04", ((TextView) pid.getView().findViewById(R.id.edPitchDWriteValue)).getText().toString());
    }

    /** PID import: a saved file that holds no parameters, imported from its row's button, is refused with the empty-page tip. */
    @Test
    public void emptyPidFileImportRefused() throws Exception {
        app.drone.airBaseParameters.airSelectModeName = "H117P";
        // An empty file is written so the import finds no parameters in it.
        SaveObjectUtils.writeTxtToFile("", FileUtil.getPTZParameTxtDir(app, "H117P"), "H117P_PID_1.txt");
        DroneSettingActivity settings = open("yuntaiCalibration");
        Fragment advanced = advanced(settings);
        click(advanced.getView().findViewById(R.id.rlPidParameterSetRoot));
        Fragment pid = child(advanced);
        click(pid.getView().findViewById(R.id.tvImportSettings));
        Fragment list = child(pid);
        RecyclerView files = list.getView().findViewById(R.id.rvPidParameterList);
        files.measure(0, 0);
        files.layout(0, 0, 600, 400);
        // This test uses the row's own import button instead of clicking the row.
        click(files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFileImport));
        String importText = settings.getString(R.string.VideoEdit_import);
        for (Dialog shown : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            TextView confirm = shown.findViewById(R.id.alretraCommonConfirm);
            if (shown.isShowing() && confirm != null && importText.contentEquals(confirm.getText())) click(confirm);
        }
        assertEquals(settings.getString(R.string.alretra_page_empty_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(list.isAdded()); // the list stays open
    }
}
