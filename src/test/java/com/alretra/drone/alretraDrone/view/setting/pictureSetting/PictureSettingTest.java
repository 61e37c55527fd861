/*
 * Robolectric tests for the picture settings activity, run against a simulated drone whose camera
 * holds its settings in a string-keyed map of floats. Each test starts a fresh rig and the client
 * service, opens the activity, clicks a row to open its parameter page and clicks an option or
 * stepper. It then polls until the camera state or the app's drone model changes, and checks the
 * labels. Tests write to the camera map to stand in for settings the camera reports, and read it,
 * or the rig's recorded commands, to see what the app sent.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alretra.drone.h717A.FlightScreenBase.settle;
import static com.alretra.drone.h717A.FlightScreenBase.waitFor;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sim.drone.CameraPart;

/** Picture settings window (record and picture tabs, parameter page) with the simulated drone's camera. */
@RunWith(RobolectricTestRunner.class)
public class PictureSettingTest {
    /**
     * Port the rig is built on; every setUp makes a new rig on it and tearDown stops it, so no
     * drone or camera state carries over between tests.
     */
    static final int PORT = com.exo.flyblackhawk.TestPorts.of(15080);
    FlightScreenRig rig;
    /**
     * The rig drone's camera part; its state map is both the input that camera reports carry and
     * the place where commands from the app land.
     */
    CameraPart camera;
    /**
     * Activity under test, built by each test or by openRow; waitText and openRow read it, so it
     * must be set before they run.
     */
    PictureSettingActivity a;

    /**
     * The service is started after the rig exists, so the client has a drone to talk to.
     */
    @Before
    public void setUp() throws Exception {
        rig = new FlightScreenRig(PORT);
        camera = rig.drone.part(CameraPart.class);
        AlretraHandleMessageApp.mAVClient.startService();
        // Blocks until the app's SD card status holds the expected capacity, so each test begins
        // only after the first status from the simulated drone has arrived.
        waitFor(() -> app().sdCardStatus.sd_capacity == 61035);
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * The drone model inside the application, which the client updates from camera reports; tests
     * poll it to know a report has been applied.
     */
    AlretraDrone app() {
        return ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone;
    }

    /**
     * Polls until the TextView with this id shows exactly the wanted text; the id must belong to a
     * TextView.
     */
    void waitText(int id, String want) {
        waitFor(() -> want.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    @Test
    public void whiteBalanceChosenOnTheParameterPageReachesTheCameraAndTheListShowsIt() {
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        a.findViewById(R.id.zinoRecWhiteBalance).performClick();
        // Running the main looper's queued work lets the parameter page finish opening before its
        // option is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.zinoWhiteBalanceOvercast).performClick();
        waitFor(() -> camera.state.get("wBalance") == 2f); // IMGWHITEBALANCE_CLOUDY
        waitText(R.id.zinoWhiteBalanceParma, a.getString(R.string.zino_video_white_overcast));
    }

    @Test
    public void frameRateChosenOnTheParameterPageKeepsTheResolution() {
        // cameraMode 1 is set before the activity opens, so the first report it sees already has
        // it.
        camera.state.put("cameraMode", 1f);
        camera.state.put("resolution", 4f); // RESOLUTION_1080P_30fps
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> app().hCamera.resolution == 4 && app().hCamera.cameraMode == 1);
        a.findViewById(R.id.zinoRecFrameRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.zinoFrameRate60).performClick();
        // Resolution and frame rate share one code here, so picking 60 FPS moves 4 to 5 and both
        // labels must still agree, 1080P and 60FPS.
        waitFor(() -> camera.state.get("resolution") == 5f); // RESOLUTION_1080P_60fps
        waitText(R.id.zinoFrameRateParma, "60FPS");
        waitText(R.id.zinoResolutionParma, "1080P");
    }

    @Test
    public void isoAutoChosenOnTheParameterPageSetsTheAeModeAndKeepsTheResolution() {
        camera.state.put("aeMode", 1f);
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> app().hCamera.aeMode == 1);
        a.findViewById(R.id.zinoResParmaISOLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.zinoISOAuto).performClick();
        waitFor(() -> camera.state.get("aeMode") == 0f); // ALRETRA_ISO_MODE_AUTO
        // 1 is the camera's starting resolution, so the ISO choice must not have sent a resolution
        // with it.
        assertEquals(1f, camera.state.get("resolution"), 0f);
    }

    @Test
    public void isoPageShowsTheAutoModeTheCameraReports() {
        camera.state.put("aeMode", 2f); // AE_MODE_OFF: ISO auto
        openRow(R.id.zinoResParmaISOLay);
        // A camera report with aeMode 2 is enough to hide the manual ISO controls when the page
        // opens.
        waitFor(() -> a.findViewById(R.id.zinoISOManualLay).getVisibility() == View.GONE);
    }

    @Test
    public void isoStepIsNotForcedBackWhenTheCameraLaterReportsAnotherIso() {
        camera.state.put("iso", 400f);
        openRow(R.id.zinoResParmaISOLay);
        waitText(R.id.zinoISOSeekbarValue, "400");
        // One plus step from the shown 400 goes to 500.
        a.findViewById(R.id.zinoISOAdd).performClick();
        waitFor(() -> app().hCamera.ISO == 500);
        settle(); // a report older than the step resends it once
        camera.state.put("iso", 800f); // changed elsewhere, e.g. a camera reset
        waitFor(() -> app().hCamera.ISO == 800);
        settle();
        // If the app forced its 500 back after the later report, the camera would end on 500
        // instead of the 800 it reported.
        assertEquals(800f, camera.state.get("iso"), 0f);
    }

    @Test
    public void colourChosenOnTheParameterPageReachesTheCameraAndTheListShowsIt() {
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        a.findViewById(R.id.zinoRecColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.zinoBlackAndWhite).performClick();
        waitFor(() -> camera.state.get("colorStyle") == 1f); // IMGCOLOR_BLACK_WHITE
        waitText(R.id.zinoColorParma, a.getString(R.string.zino_video_black_and_white));
    }

    @Test
    public void resolutionChosenOnTheParameterPageKeepsTheFrameRate() {
        camera.state.put("cameraMode", 1f); // the camera starts at RESOLUTION_4K_60fps
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        // Resolution 1 is the camera's starting code, so the wait confirms the first report
        // reached the app before the row is opened.
        waitFor(() -> app().hCamera.resolution == 1 && app().hCamera.cameraMode == 1);
        a.findViewById(R.id.zinoRecResolution).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.zinoResolution1080p).performClick();
        waitFor(() -> camera.state.get("resolution") == 5f); // RESOLUTION_1080P_60fps
        waitText(R.id.zinoResolutionParma, "1080P");
        waitText(R.id.zinoFrameRateParma, "60FPS");
    }

    @Test
    public void exposureAutoChosenOnTheParameterPageSetsTheAeModeAndKeepsTheMetering() {
        camera.state.put("aeMode", 1f);
        camera.state.put("meteringMode", 2f);
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> app().hCamera.aeMode == 1);
        a.findViewById(R.id.zinoParmaExposureLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.zinoExposureAuto).performClick();
        waitFor(() -> camera.state.get("aeMode") == 0f); // ALRETRA_EV_MODE_AUTO
        // Metering mode 2 must survive the switch to auto exposure, so the exposure command may
        // not carry a metering value with it.
        assertEquals(2f, camera.state.get("meteringMode"), 0f);
    }

    @Test
    public void bitRateStepSendsNoExposureOnTheNextCameraReport() {
        camera.state.put("cameraMode", 1f);
        camera.state.put("exposure", 250f); // manual exposure 1/250
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        // Both values must be in the app before the stepper is used, so the next report after the
        // step has a manual exposure the app could echo.
        waitFor(() -> app().hCamera.cameraMode == 1 && app().hCamera.exposure == 250);
        a.findViewById(R.id.videoBitLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.videoBitAdd).performClick();
        waitFor(() -> app().hCamera.recbitrateClass == 1);
        settle();
        // Scans every command the drone received for a camera-parameter command with param1 39;
        // any hit means the bit-rate step sent an exposure too.
        assertFalse(rig.drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_CAMERA_PARAMETER && c.param1 == 39f)); // COMP_CAM_EXPOSURE
    }

    @Test
    public void firstMeteringButtonSendsTheModeTheListShowsForIt() {
        camera.state.put("meteringMode", 2f);
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> app().hCamera.meteringMode == 2);
        a.findViewById(R.id.meteringLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.meteringMode1).performClick();
        // The first button maps to mode 0 even though the camera started on 2, and the label must
        // show the matching text.
        waitFor(() -> camera.state.get("meteringMode") == 0f); // METERING_MODE_AVERAGE
        waitText(R.id.meteringText, a.getString(R.string.cam_metering_text2));
    }

    @Test
    public void gridChoiceClearsTheHighlightOfTheFormerChoice() {
        openRow(R.id.zinoRecGridLineLay);
        a.findViewById(R.id.grayLine).performClick(); // lineClose (no grid) was the saved choice
        // After the new choice, the former choice, lineClose, has its text set back to white.
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.lineClose)).getCurrentTextColor());
    }

    @Test
    public void darkModeChosenOnTheParameterPageSetsTheNightModeAndKeepsTheMetering() {
        camera.state.put("aeMode", 2f); // AE_MODE_OFF: the dark-mode row opens
        camera.state.put("meteringMode", 2f);
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> app().hCamera.aeMode == 2);
        a.findViewById(R.id.darkModeLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.darkModeManual).performClick();
        waitFor(() -> camera.state.get("nightMode") == 1f); // ALRETRA_AGAIN_MODE_DARK
        assertEquals(2f, camera.state.get("meteringMode"), 0f);
    }

    /**
     * Builds the activity, clicks the given row and runs the main looper so the row's page is
     * ready for clicks.
     */
    void openRow(int row) {
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharpnessPlusAndMinusStepOnFromTheLastStep() {
        openRow(R.id.CAcuityLay); // the camera's sharpness is 5
        a.findViewById(R.id.CSharpnessAdd).performClick();
        a.findViewById(R.id.CSharpnessAdd).performClick();
        // Each plus adds 1 to the last sent step, not to the last report: 5 gives 6, then 7; two
        // minus clicks return it to 5.
        waitFor(() -> camera.state.get("sharpness") == 7f);
        a.findViewById(R.id.CSharpnessDes).performClick();
        a.findViewById(R.id.CSharpnessDes).performClick();
        waitFor(() -> camera.state.get("sharpness") == 5f);
    }

    @Test
    public void contrastMinusAtZeroSendsNoNegativeContrast() {
        camera.state.put("constrast", 0f);
        waitFor(() -> app().hCamera.constrast == 0);
        openRow(R.id.CContrastLay);
        // At 0 the minus click must not go below 0, so the plus that follows steps from 0 to 10.
        a.findViewById(R.id.CContactDes).performClick();
        a.findViewById(R.id.CContactAdd).performClick();
        waitFor(() -> camera.state.get("constrast") == 10f);
        // Checks every recorded command with param1 17 for a negative second parameter.
        assertTrue(rig.drone.commands.stream().noneMatch(c -> c.param1 == 17f && c.param2 < 0)); // COMP_CAM_CONTRAST
    }

    @Test
    public void saturationMinusStepsDownFromTheCamerasSaturation() {
        openRow(R.id.CSaturationLay); // the camera's saturation is 50
        a.findViewById(R.id.CSaturationDes).performClick();
        // One minus click steps by 10: 50 gives 40.
        waitFor(() -> camera.state.get("saturation") == 40f);
    }

    @Test
    public void saturationDefaultSendsTheMiddleOfTheSteppersRange() {
        camera.state.put("saturation", 80f);
        waitFor(() -> app().hCamera.saturation == 80);
        openRow(R.id.CSaturationLay);
        a.findViewById(R.id.CSaturationDefault).performClick();
        // Waiting for any change first makes the exact check below fail with a value instead of a
        // timeout.
        waitFor(() -> camera.state.get("saturation") != 80f);
        assertEquals(50f, camera.state.get("saturation"), 0f);
    }

    @Test
    public void resetRowResetsTheCameraWhileTheMotorsStand() {
        camera.state.put("sharpness", 8f);
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        // The label showing 8 proves the report arrived before the reset, so the later 5 comes
        // from the reset.
        waitText(R.id.CAcuity, "8");
        // The reset row is enabled only once a report allows it, so clicking earlier would do
        // nothing.
        waitFor(() -> a.findViewById(R.id.zinoRecResetCameraFormatLay).isEnabled());
        a.findViewById(R.id.zinoRecResetCameraFormatLay).performClick();
        waitFor(() -> camera.state.get("sharpness") == 5f);
        // The reset must go out as a camera-parameter command with param1 24.
        assertTrue(rig.drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_CAMERA_PARAMETER && c.param1 == 24f)); // COMP_CAM_RESET
        waitText(R.id.CAcuity, "5");
    }

    @Test
    public void whileRecordingThePhotoRowsAreShutOff() {
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.zinoRecWhiteBalance).isEnabled());
        // Recording is turned on in the app's model; the rows only change when the next camera
        // report is handled.
        app().airMode.setRecord(true);
        waitFor(() -> !a.findViewById(R.id.zinoRecWhiteBalance).isEnabled()); // next camera report
        // The colour row is shut off by the same report as white balance.
        assertFalse(a.findViewById(R.id.zinoRecColor).isEnabled());
    }

    @Test
    public void afterRecordingTheFormatRowCanBeUsedAgain() {
        a = Robolectric.buildActivity(PictureSettingActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.zinoRecWhiteBalance).isEnabled());
        app().airMode.setRecord(true);
        waitFor(() -> !a.findViewById(R.id.zinoRecSdcardFormatLay).isEnabled());
        // Leaving recording must bring back the format and watermark rows as well as the photo
        // rows.
        app().airMode.setRecord(false);
        waitFor(() -> a.findViewById(R.id.zinoRecWhiteBalance).isEnabled()); // next camera report, photo mode
        assertTrue(a.findViewById(R.id.zinoRecSdcardFormatLay).isEnabled());
        assertTrue(a.findViewById(R.id.watermarkLay).isEnabled());
    }
}
