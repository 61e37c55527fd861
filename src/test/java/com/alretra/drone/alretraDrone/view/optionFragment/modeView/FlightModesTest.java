package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.alretraDrone.view.waypoint.WaypointMissionTest;
import com.alretra.drone.h717A.FlightScreenBase;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Flight modes chosen from the mode panel (ModeFragment) of the flight screen, with the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class FlightModesTest extends FlightScreenBase {
    static final int DIALOG = com.exo.flyblackhawk.R.id.modeDialogView;

    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15220);
    }

    @org.junit.Rule
    public org.junit.rules.TestName name = new org.junit.rules.TestName();

    /** An H817DR tracks the drawn box on the phone: the surround time-lapse's test has the video soft-decoded (developer page). */
    @Override
    protected void beforeOpen() {
        if (!name.getMethodName().startsWith("surroundTimeLapse")) return;
        com.alretra.drone.utils.preference.PreferencesUtils.getInstance().putBoolean("IS_SOFTWARE_DECODE", true);
        com.alretra.decode.DataReceive.isNeedDecoding = false; // a hardware-decoded screen of an earlier test, never closed, left it set
    }

    @Test
    public void followStartsWhenFlyingHighAndFar() {
        app().getLocalLatLon().setLocalGPSNumber(10);
        app().getLocalLatLon().setNotifyLat(sim.lat - 25.5 / 111319.5); // the phone 25 m south of the drone
        app().getLocalLatLon().setNotifyLon(sim.lon);
        motorsRunning();
        chooseMode(1);
        settle(); // height and distance arrive with the drone's position
        in(DIALOG, R.id.leftBtn).performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_FOLLOW_MODE, 1);
        waitFor(() -> in(DIALOG, R.id.leftBtnTwo).isShown()); // the drone's ack: step two, its cancel
        in(DIALOG, R.id.leftBtnTwo).performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_FOLLOW_MODE, 2);
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(DIALOG) == null); // the ack of the cancel closes the panel
    }

    @Test
    public void followRefusedWithMotorsStopped() {
        app().getLocalLatLon().setLocalGPSNumber(10);
        app().getLocalLatLon().setNotifyLat(sim.lat - 25.5 / 111319.5); // far and high enough: only the stopped motors refuse
        app().getLocalLatLon().setNotifyLon(sim.lon);
        chooseMode(1);
        settle();
        in(DIALOG, R.id.leftBtn).performClick();
        android.view.ViewGroup notices = a.findViewById(R.id.noitceLayout); // the tip bar says why
        assertEquals(a.getString(R.string.alretra_501_open_fly), ((TextView) notices.getChildAt(notices.getChildCount() - 1)).getText().toString());
        settle();
        assertTrue(noFlyModeCmd(AirModeConstantH501M.ALRETRA_V2_FOLLOW_MODE));
    }

    @Test
    public void surroundRefusedWithoutAPhoneFix() {
        motorsRunning();
        chooseMode(2);
        in(DIALOG, R.id.nextOne).performClick();
        settle();
        in(DIALOG, R.id.startSurround).performClick(); // no radius to measure: "radius not enough"
        settle();
        assertTrue(noFlyModeCmd(AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY));
    }

    @Test
    public void surroundTakesThePanelsRadiusThenPausesAndResumes() {
        app().getLocalLatLon().setNotifyLat(sim.lat - 25.5 / 111319.5); // the phone 25 m south of the drone
        app().getLocalLatLon().setNotifyLon(sim.lon);
        motorsRunning();
        chooseMode(2);
        in(DIALOG, R.id.nextOne).performClick();
        settle();
        assertEquals("25m", ((android.widget.TextView) in(DIALOG, R.id.radius)).getText().toString());
        in(DIALOG, R.id.startSurround).performClick();
        msg_command_long c = flyModeCmd(AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY, 1);
        assertEquals(2f, c.param3, 0f); // centre: the drone's place (default)
        assertEquals(25f, c.param4, 0f);
        android.widget.Button pause = in(DIALOG, R.id.suspendMode);
        waitFor(() -> in(DIALOG, R.id.stepthree).isShown()); // the drone's start answer: step three
        pause.performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY, 3);
        waitFor(() -> a.getString(R.string.h501m_recovery).contentEquals(pause.getText()) && pause.isEnabled()); // the drone reports it paused
        pause.performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY, 4);
        waitFor(() -> a.getString(R.string.h501m_suspend).contentEquals(pause.getText()));
    }

    @Test
    public void lineSendsItsValuesThenStarts() {
        chooseMode(5);
        EditText distance = in(DIALOG, R.id.showDistance);
        distance.setText("500");
        distance.setText("9000"); // over 6000: refused, 500 stays
        assertEquals("500", distance.getText().toString());
        in(DIALOG, R.id.showLine).performClick();
        idle(300);
        msg_command_long pre = flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LINE_MODE, 5);
        assertEquals(500f, pre.param5, 0f);
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.startLine).performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LINE_MODE, 1);
        settle(); // refused on the ground: the start panel stays
        assertTrue(in(com.exo.flyblackhawk.R.id.originalityLay, R.id.startLine).isShown());
        motorsRunning();
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.startLine).performClick();
        waitFor(() -> a.findViewById(com.exo.flyblackhawk.R.id.originalityLay).getVisibility() == View.GONE); // taken: the panel closes
    }

    @Test
    public void lineTakesADecimalPointInTheSpeedAndSendsAtLeastTenMetres() {
        chooseMode(5);
        EditText speed = in(DIALOG, R.id.showSpeed);
        speed.setText("");
        speed.setText("."); // a decimal speed being typed
        ((EditText) in(DIALOG, R.id.showDistance)).setText("5"); // under the 10 m minimum, still focused
        in(DIALOG, R.id.showLine).performClick();
        idle(300);
        msg_command_long pre = flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LINE_MODE, 5);
        assertEquals(1f, pre.param4, 0f);
        assertEquals(10f, pre.param5, 0f);
    }

    @Test
    public void waypointsTappedOnTheMapAreUploadedAndFlown() {
        motorsRunning();
        chooseMode(3); // Waypoints: the map as main window, the route row with its start label
        assertTrue(a.findViewById(R.id.hbsSwitchs).isShown() && a.findViewById(com.exo.flyblackhawk.R.id.cameraCircleLay).isShown()); // the list closed: the small window is back
        settle(); // the drone hovers: route editing stays
        TextView start = a.findViewById(R.id.leftWaypoint);
        assertEquals(a.getString(R.string.alretra_501_waypoint_drone), start.getText().toString());
        View map = FlightScreenRig.mapView(a);
        for (float x : new float[]{0.3f, 0.5f, 0.7f}) FlightScreenRig.tap(map, map.getWidth() * x, map.getHeight() * 0.5f);
        WaypointMissionTest.press(a.findViewById(R.id.rightUpload));
        assertEquals(3f, command(SendMsgAPIH517A.CMD_WAYPOINT, c -> c.param1 == 2).param2, 0f); // the third of three
        WaypointMissionTest.press(a.findViewById(R.id.rightGuide)); // Fly route
        WaypointMissionTest.press(start);
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY, 1);
    }

    @Test
    public void waypointTapRefusedWhileTheDroneFliesARoute() {
        sim.customMode = AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY; // the drone flies a route
        waitFor(() -> app().drone.airMode.airCurrentMode == AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY);
        idle(300);
        in(DIALOG, R.id.rightBtn).performClick(); // the route-flight panel's close
        idle(300);
        assertNull(a.getSupportFragmentManager().findFragmentById(DIALOG));
        chooseMode(3);
        a.onMapClick(new LatLng(22.5440, 113.9470));
        android.view.ViewGroup notices = a.findViewById(R.id.noitceLayout); // the flight screen's tip bar
        assertEquals(a.getString(R.string.h501m_on_waypoint_forbidden), ((android.widget.TextView) notices.getChildAt(notices.getChildCount() - 1)).getText().toString());
        assertTrue(app().h501mMission.getItems().isEmpty());
        TextView stop = a.findViewById(R.id.leftWaypoint); // the running route keeps its stop
        assertEquals(a.getString(R.string.alretra_501_waypoint_stop), stop.getText().toString());
        WaypointMissionTest.press(stop);
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY, 2);
    }

    @Test
    public void routePausedAndResumedFromTheRouteFlightPanel() {
        motorsRunning();
        chooseMode(3);
        View map = FlightScreenRig.mapView(a);
        for (float x : new float[]{0.3f, 0.7f}) FlightScreenRig.tap(map, map.getWidth() * x, map.getHeight() * 0.5f);
        WaypointMissionTest.press(a.findViewById(R.id.rightUpload));
        WaypointMissionTest.press(a.findViewById(R.id.rightGuide)); // Fly route
        WaypointMissionTest.press(a.findViewById(R.id.leftWaypoint)); // Start
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(DIALOG) instanceof WaypointModeDialogFragment); // the route-flight panel
        String speed = String.format(java.util.Locale.US, "%.1fm/s", command(SendMsgAPIH517A.CMD_WAYPOINT, c -> c.param1 == 0).param6);
        TextView shown = in(DIALOG, R.id.setSpeed), next = in(DIALOG, R.id.waypointNumber), height = in(DIALOG, R.id.ariHightThree);
        waitFor(() -> speed.contentEquals(shown.getText()) && String.valueOf(sim.part(sim.drone.WaypointPart.class).nextPoint).contentEquals(next.getText())
                && "12m".contentEquals(height.getText())); // the drone's 12.5 m
        android.widget.Button pause = in(DIALOG, R.id.suspendMode);
        pause.performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY, 3);
        waitFor(() -> a.getString(R.string.h501m_recovery).contentEquals(pause.getText()) && pause.isEnabled()); // the drone reports it paused
        pause.performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY, 4);
        waitFor(() -> a.getString(R.string.h501m_suspend).contentEquals(pause.getText()));
    }

    /** Opens the time-lapse panel from the mode list with the card and gimbal ready, free mode, and taps GO. */
    void delayCamFreeModeGo(long sdFreeMb) {
        delayCamPicker(sdFreeMb);
        in(com.exo.flyblackhawk.R.id.delayCamLay, R.id.freeMode).performClick();
        idle(300);
        in(com.exo.flyblackhawk.R.id.delayCamLay, R.id.GOText).performClick();
    }

    /** The time-lapse picker opened from the mode list, the motors running, the card and gimbal ready. */
    void delayCamPicker(long sdFreeMb) {
        motorsRunning();
        app().drone.sdCardStatus.setSdcardStatus(true);
        app().drone.sdCardStatus.sd_surplus = sdFreeMb;
        waitFor(() -> app().drone.airBaseParameters.isCloudGood()); // as the gimbal's heartbeat reports it
        app().drone.hCamera.snap_mode = 1; // single shots, not timed
        chooseMode(7);
        waitFor(() -> in(com.exo.flyblackhawk.R.id.delayCamLay, R.id.freeMode) != null);
    }

    @Test
    public void delayCamStartsWithItsValues() {
        sim.part(sim.drone.CameraPart.class).tlapseFps = 1; // 5 s of video: 5 frames, one every 2 s
        delayCamFreeModeGo(8000);
        msg_command_long c = command(SendMsgAPIH517A.CMD_DELAY_CAM, x -> true);
        assertEquals(2f, c.param1, 0f); // shutter interval s
        assertEquals(5f, c.param2, 0f); // video length s
        assertEquals(0.5f, c.param3, 1e-6f); // speed m/s
        View show = a.findViewById(com.exo.flyblackhawk.R.id.delayShow);
        TextView frames = show.findViewById(R.id.delayNum);
        waitFor(() -> frames.getText().toString().matches("[1-4]/5")); // the frames the camera reports
        assertTrue(show.isShown());
        assertEquals(View.GONE, a.findViewById(com.exo.flyblackhawk.R.id.delayCamLay).getVisibility()); // the picker closed
        waitFor(() -> shows(R.string.delay_cam_tips5)); // the finish tip
        waitFor(() -> show.getVisibility() == View.GONE);
    }

    @Test
    public void delayCamStoppedFromTheRunningLayout() {
        sim.part(sim.drone.CameraPart.class).tlapseFps = 2; // 5 s of video: 10 frames, one every 2 s
        delayCamFreeModeGo(8000);
        View show = a.findViewById(com.exo.flyblackhawk.R.id.delayShow), running = a.findViewById(R.id.modeRunningLay);
        TextView frames = show.findViewById(R.id.delayNum);
        waitFor(() -> frames.getText().toString().matches("[1-3]/10") && running.isShown()); // counting
        running.performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_DELAYCAM, 2);
        waitFor(() -> !show.isShown() && !running.isShown());
        assertEquals(0f, sim.part(sim.drone.CameraPart.class).state.get("delayCamStatus"), 0f); // idle, stopped before its 10 frames
        assertTrue(sim.part(sim.drone.CameraPart.class).state.get("delayCamNumble") < 10);
    }

    @Test
    public void delayCamRefusedWhenTheCardIsNearlyFull() {
        delayCamFreeModeGo(400);
        settle();
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_DELAY_CAM));
    }

    @Test
    public void fullSceneryStartsTheChosenPanorama() {
        app().drone.sdCardStatus.setSdcardStatus(true);
        app().drone.sdCardStatus.sd_surplus = 8000;
        app().drone.hCamera.resolution = 4; // 1080P 30fps, as the mode asks
        chooseMode(10);
        in(com.exo.flyblackhawk.R.id.delayCamLay, R.id.s180Mode).performClick();
        msg_command_long c = flyModeCmd(AirModeConstantH501M.ALRETRA_V2_FULL_SCENERY_PIC, 1);
        assertEquals(1f, c.param3, 0f); // 180° panorama
        View count = a.findViewById(com.exo.flyblackhawk.R.id.delayShowFullPic);
        TextView shots = count.findViewById(R.id.delayTime);
        waitFor(() -> shots.getText().toString().matches("[1-8]/9")); // the shots the camera reports
        assertTrue(count.isShown());
        assertEquals(View.GONE, a.findViewById(com.exo.flyblackhawk.R.id.delayCamLay).getVisibility()); // the picker closed
        waitFor(() -> count.getVisibility() == View.GONE);
        waitFor(() -> !a.findViewById(R.id.modeRunningLay).isShown()); // the mode panel's running layout goes too
    }

    @Test
    public void waypointHistoryRecordedUploadedThenStarted() {
        motorsRunning();
        chooseMode(4);
        in(DIALOG, R.id.leftBtn).performClick(); // record here
        sim.lat = 22.5460;
        waitFor(() -> Math.abs(app().drone.airGPS.airLat - 22.5460) < 1e-6);
        settle();
        in(DIALOG, R.id.leftBtn).performClick(); // and there
        in(DIALOG, R.id.rightBtn).performClick();
        in(DIALOG, R.id.wpSubmit).performClick();
        msg_command_long second = command(SendMsgAPIH517A.CMD_WAYPOINT, c -> c.param1 == 1);
        assertEquals(2f, second.param2, 0f);
        assertEquals(22.5460f, second.param3, 1e-4f);
        android.widget.Button go = in(DIALOG, R.id.wpUploadOrStart); // the drone's ack turns it into "start"
        waitFor(() -> a.getString(R.string.h501m_waypoint_his_tip12).contentEquals(go.getText()));
        go.performClick();
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY, 1);
    }

    @Test
    public void waypointHistoryRefusedByTheDroneOffersAnotherUpload() {
        sim.part(sim.drone.WaypointPart.class).refuse = true;
        motorsRunning();
        chooseMode(4);
        in(DIALOG, R.id.leftBtn).performClick();
        in(DIALOG, R.id.rightBtn).performClick();
        in(DIALOG, R.id.wpSubmit).performClick();
        android.widget.Button go = in(DIALOG, R.id.wpUploadOrStart);
        waitFor(() -> a.getString(R.string.h501m_waypoint_his_tip8).contentEquals(go.getText())); // upload again
        go.performClick();
        waitFor(() -> sim.commands.stream().filter(c -> c.command == SendMsgAPIH517A.CMD_WAYPOINT).count() == 2);
        assertTrue(noFlyModeCmd(AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY));
    }

    @Test
    public void waypointHistoryRefusesToRecordOnTheGround() {
        chooseMode(4);
        in(DIALOG, R.id.leftBtn).performClick();
        in(DIALOG, R.id.rightBtn).performClick(); // no point recorded: stays on step one
        assertEquals(android.view.View.VISIBLE, in(DIALOG, R.id.stepOne).getVisibility());
    }

    @Test
    public void rangeStartsAtTheChosenHeight() {
        motorsRunning();
        chooseMode(9);
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.goRange).performClick();
        msg_command_long c = flyModeCmd(23, 1); // range mode
        assertEquals(500f, c.param3, 0f); // default height
        View running = a.findViewById(R.id.modeRunningLay);
        TextView head = a.findViewById(R.id.airConnectionStatus);
        waitFor(() -> running.isShown() && a.getString(R.string.auto_long_range_fly).contentEquals(head.getText())); // the drone flies mode 31
        running.performClick(); // the running layout's one-tap stop
        flyModeCmd(23, 2);
        waitFor(() -> app().drone.airMode.airCurrentMode == AirModeConstantH501M.ALRETRA_V2_GPS_HOLD && !running.isShown());
        settle(); // the mode list opens once in two seconds
        chooseMode(9); // again from its panel
        View panel = a.findViewById(com.exo.flyblackhawk.R.id.originalityLay);
        assertTrue(panel.isShown());
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.goRange).performClick();
        waitFor(() -> sim.commands.stream().filter(x -> x.command == SendMsgAPIH517A.CMD_FLY_MODE && x.param1 == 23 && x.param2 == 1).count() == 2);
        waitFor(() -> !panel.isShown()); // the second start's ack closes the panel too
    }

    @Test
    public void originalityMenuEllipseGoesThroughItsBoxAndGoToItsEnd() {
        app().drone.airBaseParameters.setAirSelectMode("H817CY"); // a drone that tracks the drawn box on board (the phone's tracker needs decoded frames)
        showVideo(); // the screen's sizes
        motorsRunning();
        settle(); // height arrives with the drone's position
        app().drone.airBaseParameters.cloudVersion = "1.0";
        app().drone.airBaseParameters.setCloudGood(true);
        chooseMode(8);
        assertEquals(View.GONE, in(com.exo.flyblackhawk.R.id.originalityLay, R.id.circleLay).getVisibility()); // the ellipse panel waits for its step
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.ellipseMode).performClick();
        command(SendMsgAPIH517A.CMD_RECORDING_MODE, c -> c.param1 == 14); // the menu asks for video
        msg_command_long c = command(SendMsgAPIH517A.CMD_DETECT_OPTION, x -> x.param1 == H517Constant.DetectOption.PREPARE.getValue());
        assertEquals(AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue(), c.param2, 0f);
        CreativityDrawView draw = a.findViewById(R.id.creativityDrawView);
        waitFor(() -> draw.isShown() && draw.isDrawEnable()); // the drone reports mode 19: the box can be drawn
        drawBox(draw);
        waitFor(() -> shows(R.string.go_tip1)); // the drone answers the box: GO
        FlightScreenRig.tap(draw, draw.getRect().centerX(), draw.getRect().centerY());
        c = command(SendMsgAPIH517A.CMD_DETECT_OPTION, x -> x.param1 == H517Constant.DetectOption.BEGIN.getValue());
        assertEquals(AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue(), c.param2, 0f);
        waitFor(() -> shows(R.string.ellipse_mode_tips)); // acked and flying
        waitFor(() -> app().drone.airMode.airCurrentMode == AirModeConstantH501M.ALRETRA_V2_GPS_HOLD && !draw.isShown()); // the shot ends in hover: the box goes
        assertTrue(sim.commands.stream().noneMatch(x -> x.command == SendMsgAPIH517A.CMD_DETECT_OPTION && x.param1 == H517Constant.DetectOption.QUIT.getValue())); // the drone ended it
        waitFor(() -> !a.findViewById(R.id.modeRunningLay).isShown()); // the mode panel's running layout goes too
    }

    @Test
    public void helixFromItsPanelFliesThenHovers() {
        motorsRunning();
        settle(); // height arrives with the drone's position
        chooseMode(8);
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.helixCamera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.originality_start).performClick(); // its guide
        idle(300);
        in(com.exo.flyblackhawk.R.id.originalityLay, R.id.helixGO).performClick();
        assertEquals(90f, flyModeCmd(AirModeConstantH501M.ALRETRA_V2_FULL_SCENERY_VIDEO, 7).param3, 0f); // the panel's angle
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_FULL_SCENERY_VIDEO, 1);
        View running = a.findViewById(R.id.modeRunningLay);
        TextView head = a.findViewById(R.id.airConnectionStatus);
        waitFor(() -> running.isShown() && a.getString(R.string.helixCamera).contentEquals(head.getText())); // the drone flies mode 15
        waitFor(() -> app().drone.airMode.airCurrentMode == AirModeConstantH501M.ALRETRA_V2_GPS_HOLD && !running.isShown()); // then hovers
    }

    /** The display gives the video its texture, as the screen's video view gets it when shown. */
    private void showVideo() {
        android.view.TextureView video = a.findViewById(R.id.tvUSBVideoLayout);
        android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(0);
        video.setSurfaceTexture(texture);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
    }

    /** The user drags a box over the middle of the picture. */
    private static void drawBox(CreativityDrawView draw) {
        int w = draw.getWidth(), h = draw.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        draw.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.4f, h * 0.35f, 0));
        draw.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, w * 0.6f, h * 0.7f, 0));
        draw.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, w * 0.6f, h * 0.7f, 0));
    }

    private boolean shows(int text) {
        android.view.ViewGroup notices = a.findViewById(R.id.noitceLayout);
        return java.util.stream.IntStream.range(0, notices.getChildCount()).anyMatch(i -> notices.getChildAt(i) instanceof TextView
                && a.getString(text).contentEquals(((TextView) notices.getChildAt(i)).getText()));
    }

    @Test
    public void modeListStaysClosedInBeginnerMode() {
        app().drone.airMode.beginnerMode = true;
        a.findViewById(R.id.alretraMenuRockerBtnOpen).performClick();
        idle(300);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void surroundTimeLapseGoesFromTheBoxAndGoToItsFrames() {
        sim.part(sim.drone.CameraPart.class).tlapseFps = 1; // 5 s of video: 5 frames, one every 2 s
        app().drone.airBaseParameters.setAirSelectMode("H817DR"); // as the model list sets it
        delayCamPicker(8000);
        in(com.exo.flyblackhawk.R.id.delayCamLay, R.id.tvSurroundMode).performClick();
        command(SendMsgAPIH517A.CMD_DELAY_CAM, c -> c.param7 == 3 * 256 + 3); // image type, enter
        showVideo();
        CreativityDrawView draw = a.findViewById(R.id.creativityDrawView);
        waitFor(() -> draw.isShown() && draw.isDrawEnable() && app().getVideoDecode().getImgData() != null); // entered: the box can be drawn
        drawBox(draw);
        waitFor(() -> shows(R.string.go_tip1)); // the phone tracks the box, the drone answers it: GO
        FlightScreenRig.tap(draw, draw.getRect().centerX(), draw.getRect().centerY());
        msg_command_long start = command(SendMsgAPIH517A.CMD_DELAY_CAM, c -> c.param7 == 3 * 256); // image type, start
        assertEquals(2f, start.param1, 0f); // the panel's shutter interval s
        assertEquals(5f, start.param2, 0f); // and video length s
        TextView frames = a.findViewById(com.exo.flyblackhawk.R.id.delayShow).findViewById(R.id.delayNum);
        waitFor(() -> frames.getText().toString().matches("[1-4]/5") && frames.isShown()); // the frames the camera reports
        waitFor(() -> !draw.isShown()); // the time-lapse ended: the drone left the vision time-lapse
        waitFor(() -> !a.findViewById(R.id.modeRunningLay).isShown()); // detection ends with it: the running layout goes
    }
}
