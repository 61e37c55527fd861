/*
 * Opens the flight screen through FlightScreenRig against a simulated drone, then opens the camera
 * settings panel from its camera button. Tests walk the panel's pages by clicking ids. For each
 * setting they check three things: the drone's CameraPart state map holds the new value, the last
 * matching command's param1 names the component, and the panel shows the value. Tests that need a
 * starting camera state put it into camera.state before openPanel. Polling goes through
 * FlightScreenBase.waitFor.
 */
package com.alretra.drone.h717A.cameraSettingH717;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alretra.drone.alretraDrone.view.FlightScreenRig.idle;
import static com.alretra.drone.h717A.FlightScreenBase.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.h717A.cameraSettingH717.camPicSet.CamPicPlayTypeFragment;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.MAVLink.common.msg_command_long;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sim.drone.CameraPart;

/** Camera settings panel, opened from the flight screen's camera button, with the simulated drone running. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingTest {
    static final int PORT = com.exo.flyblackhawk.TestPorts.of(15360);
    /**
     * Owns the simulated drone and opens the flight screen; stopped after each test.
     */
    FlightScreenRig rig;
    /**
     * The camera part of the rig's drone; its state map holds camera settings by name and shows
     * what the drone received.
     */
    CameraPart camera;
    /**
     * Set by openPanel; text, click and the assertions read views from it.
     */
    H717AActivity a;

    @Before
    public void setUp() throws Exception {
        rig = new FlightScreenRig(PORT);
        camera = rig.drone.part(CameraPart.class);
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * The app's drone model, read to see what the app has taken from the camera's reports.
     */
    AlretraDrone app() {
        return ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone;
    }

    void openPanel() {
        openPanel("H817D");
    }

    /** Model chosen as the model list chooses it, flight screen as FlightScreenTest opens it, then its camera button. */
    void openPanel(String model) {
        // The model is set before the screen opens; the tests pick it for the rows they need (RAW
        // on H817DR, storage choice on H717DR).
        app().airBaseParameters.setAirSelectMode(model);
        a = rig.open();
        // The camera button is clicked only once the app is linked and has taken an SD capacity of
        // 61035 from the drone.
        waitFor(() -> app().airConnectionStatus.isAirConnection() && app().sdCardStatus.sd_capacity == 61035);
        a.findViewById(R.id.CSImage).performClick();
        idle(100);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void waitText(int id, String want) {
        waitFor(() -> a.findViewById(id) != null && want.equals(text(id)));
    }

    /**
     * Returns the last command with that id the drone received, or null; the whole list is scanned
     * so the newest match wins.
     */
    msg_command_long last(int command) {
        msg_command_long found = null;
        for (msg_command_long c : rig.drone.commands) if (c.command == command) found = c;
        return found;
    }

    @Test
    public void evStepsReachTheCameraAndThePanelShowsItsValue() {
        openPanel();
        a.findViewById(R.id.evAdd).performClick();
        // One press of EV add moves the camera's ev to 1, which the panel shows as 0.3.
        waitFor(() -> camera.state.get("ev") == 1f);
        assertEquals(9f, last(SendMsgAPIH517A.CMD_CAMERA_PARAMETER).param1, 0); // ALRETRA_ZINO3_COMP_CAM_EV
        waitText(R.id.evValue, "0.3");
    }

    /** The view with this id that is on screen: a row's page repeats some of the panel's ids (its snap modes). */
    static View shown(View v, int id) {
        // Depth-first: a view with the id that is not shown is skipped, but its children are still
        // searched; null when none is shown.
        if (v.getId() == id && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    void click(int id) {
        // Waits until a view with the id is shown, then looks it up again to click it, since the
        // page change may land later.
        waitFor(() -> shown(a.getWindow().getDecorView(), id) != null);
        shown(a.getWindow().getDecorView(), id).performClick();
        idle(100);
    }

    @Test
    public void photoFormatChoiceReachesTheCameraAndTheListShowsIt() {
        openPanel("H817DR"); // offers RAW
        click(R.id.camPicSet);
        click(R.id.picFormatLay);
        click(R.id.typeRaw);
        waitFor(() -> camera.state.get("pic_fmt") == 0f); // PIC_FORMAT_RAW
        assertEquals(27f, last(SendMsgAPIH517A.CMD_CAMERA_PARAMETER_H717).param1, 0);          // ALRETRA_ZINO3_COMP_CAM_PIC_FMT
        waitText(R.id.picFormatText, a.getString(R.string.zino_pic_raw));
    }

    @Test
    public void playTypeChoiceReachesTheCameraAndTheListShowsIt() {
        openPanel();
        click(R.id.camPicSet);
        click(R.id.playTypeLay);
        click(R.id.type_time);
        waitFor(() -> camera.state.get("snap_mode") == 0f); // VPS_SNAP_MODE_TLAPSE
        assertEquals(3f, last(SendMsgAPIH517A.CMD_CAMERA_PARAMETER_H717).param1, 0);             // ALRETRA_ZINO3_COMP_CAM_SNAP_MODE
        waitText(R.id.playTypeText, a.getString(R.string.cam_set_text10));
        click(R.id.parameterBack);
        // parameterBack returns from the play-type list to the photo page's rows.
        assertTrue(a.findViewById(R.id.playTypeLay).isShown()); // back on the photo page's rows
    }

    @Test
    public void videoResolutionAndBitRateReachTheCameraAndThePanelShowsThem() {
        // Put before openPanel so the camera reports video mode from the first messages.
        camera.state.put("cameraMode", 1f); // video
        openPanel();
        waitFor(() -> app().hCamera.cameraMode == 1);
        click(R.id.camPicSet);
        click(R.id.resolutionLay);
        click(R.id.k2730fps);
        waitFor(() -> camera.state.get("resolution") == 4f); // RES_2K7_30fps
        waitText(R.id.resolutionText, a.getString(R.string.cam_set_text29));
        click(R.id.parameterBack);
        click(R.id.videoBitLay);
        click(R.id.videoBitDefault);
        waitFor(() -> camera.state.get("videoBitRate") == 100f);
        assertEquals(20f, last(SendMsgAPIH517A.CMD_CAMERA_PARAMETER).param1, 0);             // ALRETRA_ZINO3_COMP_CAM_BITRATE
        waitText(R.id.videoBitRate, "100");
    }

    @Test
    public void sharpnessStepReachesTheCameraAndTheOtherListShowsIt() {
        openPanel();
        click(R.id.camOtherSet);
        click(R.id.CAcuityLay);
        click(R.id.CSharpnessAdd);
        waitFor(() -> camera.state.get("sharpness") == 6f);
        // Sharpness is written with the value command, not the parameter command used for EV and
        // bit rate.
        assertEquals(18f, last(SendMsgAPIH517A.CMD_CAMERA_VALUE_H717).param1, 0);             // ALRETRA_ZINO3_COMP_CAM_SHARPNESS
        waitText(R.id.CAcuity, "6");
    }

    @Test
    public void whiteBalanceAutoReachesTheCameraWithItsModeAndTheOtherListShowsIt() {
        openPanel();
        click(R.id.camOtherSet);
        click(R.id.swLay);
        click(R.id.auto);
        waitFor(() -> camera.state.get("swStatus") == 1f);    // value command: component, mode, value
        assertEquals(19f, last(SendMsgAPIH517A.CMD_CAMERA_VALUE_H717).param1, 0);             // ALRETRA_COMP_CAM_CCT
        waitText(R.id.swText, a.getString(R.string.zino_video_auto));
    }

    @Test
    public void storageChoiceReachesTheCameraAndThePanelShowsTheCard() {
        openPanel("H717DR"); // body memory and SD card
        click(R.id.camOtherSet);
        click(R.id.storageLay);
        click(R.id.sdCardLay);
        waitFor(() -> camera.state.get("storageMode") == 1f); // VPS_SD_SELECT_EXTERNAL
        // The card row shows two MB figures from the drone, each converted with Utils.MBtoGB and
        // joined by " / ".
        waitText(R.id.sdCardValue, com.alretra.drone.utils.Utils.MBtoGB(40960) + " / " + com.alretra.drone.utils.Utils.MBtoGB(61035));
    }

    @Test
    public void longExposureReachesTheCameraAndItsButtonIsMarked() {
        openPanel("H817DR"); // snap modes inline
        click(R.id.camPicSet);
        click(R.id.longExposureLay);
        waitFor(() -> camera.state.get("snap_mode") == 6f); // VPS_SNAP_MODE_LONG_EXPOSURE
        assertEquals(3f, last(SendMsgAPIH517A.CMD_CAMERA_PARAMETER_H717).param1, 0);             // ALRETRA_ZINO3_COMP_CAM_SNAP_MODE
        int pressed = a.getColor(R.color.home_test_press);
        // The long-exposure button is marked by its text colour turning home_test_press.
        waitFor(() -> ((TextView) a.findViewById(R.id.longExposureLay)).getCurrentTextColor() == pressed);
    }

    @Test
    public void zoomVideoModeOnThe717PanelReachesTheCameraAndOpensTheZoomResolutions() {
        camera.state.put("cameraMode", 1f);
        openPanel("H817CY"); // the 717 video panel
        waitFor(() -> app().hCamera.cameraMode == 1);
        click(R.id.camPicSet);
        click(R.id.camVideoZoom);
        waitFor(() -> camera.state.get("videoMode") == 0f);  // VPS_VIDEO_MODE_ZOOM
        assertEquals(10f, last(SendMsgAPIH517A.CMD_CAMERA_PARAMETER_H717).param1, 0);            // ALRETRA_ZINO3_COMP_VIDEO_MODE
        int pressed = a.getColor(R.color.home_test_press);
        // The k4Text row may not exist until the zoom resolutions open, hence the null check
        // inside the wait.
        waitFor(() -> a.findViewById(R.id.k4Text) != null && ((TextView) a.findViewById(R.id.k4Text)).getCurrentTextColor() == pressed);
    }

    @Test
    public void continuousShootingIsRefusedWhileTheCameraShoots48Mp() {
        // Put before openPanel so the app already holds is48MpShoot when the choice is made.
        camera.state.put("is48MpShoot", 1f);
        openPanel();
        waitFor(() -> app().hCamera.is48MpShoot == 1);
        java.util.List<String> tips = new java.util.ArrayList<>();
        // Only ALRETRA_ZINO_TIPS messages are kept, so other events cannot upset the exact list
        // comparison.
        app().events.addDroneListener((e, d, o) -> {
            if (e == com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS) tips.add(((com.alretra.drone.alretraDrone.bean.NotifyBean) o).getMessage());
        });
        click(R.id.camPicSet);
        click(R.id.playTypeLay);
        click(R.id.type_continue);
        assertEquals(java.util.List.of(a.getString(R.string.cam_tlapse_forbid_in_48mp)), tips);
        // No snap-mode write (param1 3) may follow the refused continuous-shooting choice.
        assertTrue(rig.drone.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_CAMERA_PARAMETER_H717 && c.param1 == 3f)); // no snap-mode write
    }

    /** The first added fragment of this type under the manager, its children included. */
    static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment in = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        return null;
    }

    @Test
    public void timeLapseIntervalLeavesTheCamerasBurstCountAsItIs() throws Exception {
        openPanel();
        click(R.id.camPicSet);
        click(R.id.playTypeLay);
        waitFor(() -> find(a.getSupportFragmentManager(), CamPicPlayTypeFragment.class) != null);
        View page = find(a.getSupportFragmentManager(), CamPicPlayTypeFragment.class).getView();
        waitFor(() -> "3".equals(((TextView) page.findViewById(R.id.continueValue)).getText().toString())); // the camera's burst count
        IndicatorSeekBar interval = page.findViewById(R.id.timeSeekbar);
        interval.setProgress(5);
        // The stop-tracking callback is called by hand after setProgress, as at the end of a drag.
        interval.getOnSeekChangeListener().onStopTrackingTouch(interval);
        waitFor(() -> camera.state.get("timeLapse") == 5f);
        waitFor(() -> app().hCamera.timeLapse == 5);                // reported back
        for (int i = 0; i < 20; i++) { idle(100); Thread.sleep(100); } // the screen handles that report
        // After the screen handles the reported interval, the burst count must still be 3, and no
        // CTI write (param1 28) may have been sent.
        assertEquals(3f, camera.state.get("ctiFrmCnt"), 0);
        assertTrue(rig.drone.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_CAMERA_PARAMETER_H717 && c.param1 == 28f)); // no ALRETRA_ZINO3_COMP_CAM_CTI write
    }

    @Test
    public void whileRecordingTheVideoRowsAreShutOff() {
        camera.state.put("cameraMode", 1f);
        // The record flag is set on the app side before opening, so the video page opens while
        // recording.
        app().airMode.setRecord(true);
        openPanel();
        waitFor(() -> app().hCamera.cameraMode == 1);
        click(R.id.camPicSet);
        waitFor(() -> a.findViewById(R.id.resolutionLay) != null);
        assertFalse(a.findViewById(R.id.resolutionLay).isEnabled());
        assertFalse(a.findViewById(R.id.videoBitLay).isEnabled());
    }
}
