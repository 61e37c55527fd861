package com.alretra.drone.detectionControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;
import com.alretra.drone.detectionControl.v2.TargetPositionV2;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;
import com.bridalor.drone.bean.Joystick;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sim.drone.DetectPart;

/** Tracking and auto-park follow the target box and landing pad that a detect-V2 drone reports. */
@RunWith(RobolectricTestRunner.class)
public class DronePositionsTest extends FlightScreenBase {
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15640);
    }

    @Override
    protected void beforeOpen() {
        app().drone.airBaseParameters.setAirSelectMode("H817CY"); // a drone that detects on board
    }

    /** The display gives the video view its texture: the hardware decoder runs on the drone's 640x360 stream and reports its size. */
    @Before
    public void videoOnScreen() {
        TextureView view = a.findViewById(R.id.tvUSBVideoLayout);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
        waitFor(() -> view.getLayoutParams().height > 0 && Math.abs(view.getLayoutParams().width - view.getLayoutParams().height * 640 / 360) <= 1); // fitted to the size it reported
    }

    @Test
    public void reportedTargetIsShownAndTappingItTracksIt() {
        a.goImageFollow(); // as the image-follow guide's OK starts it
        idle(300); // the finger view takes taps 200 ms later (FingerDrawViewV2.fingerDrawEnableAndClean)
        FingerDrawViewV2 finger = a.findViewById(R.id.fingerDrawView);
        sim.part(DetectPart.class).target = "280,140,360,220";
        waitFor(() -> !finger.getPositons().isEmpty());
        TargetPositionV2 shown = finger.getPositons().get(0);
        long t = SystemClock.uptimeMillis();
        int x = shown.getPhCenterX(), y = shown.getPhCenterY();
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        msg_command_long c = command(SendMsgAPIH517A.CMD_DETECT_TARGET, m -> true);
        assertEquals(280, c.param1, 0);
        assertEquals(140, c.param2, 0);
        assertEquals(360, c.param3, 0);
        assertEquals(220, c.param4, 0);
    }

    @Test
    public void dragUpLeftThenBackPastItsStartFramesFromTheStart() {
        a.goImageFollow();
        idle(300);
        FingerDrawViewV2 finger = a.findViewById(R.id.fingerDrawView);
        long t = SystemClock.uptimeMillis();
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 250, 150, 0));
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 400, 300, 0));
        assertEquals(new Rect(300, 200, 400, 300), finger.getRect());
    }

    @Test
    public void dragOverALockedTargetLeavesItsFrame() {
        a.goImageFollow();
        idle(300);
        FingerDrawViewV2 finger = a.findViewById(R.id.fingerDrawView);
        sim.part(DetectPart.class).targetCustom = 2; // the drone reports a locked target at the top edge: drawing stays on
        sim.part(DetectPart.class).target = "280,0,360,80";
        waitFor(finger::isShowPaintFrame);
        Rect shown = new Rect(finger.getRect());
        long t = SystemClock.uptimeMillis();
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 120, 0));
        assertEquals(shown, finger.getRect());
    }

    @Test
    public void tapBesideALockedTargetSendsNoNewBox() {
        a.goImageFollow();
        idle(300);
        FingerDrawViewV2 finger = a.findViewById(R.id.fingerDrawView);
        sim.part(DetectPart.class).targetCustom = 2; // a locked target: its frame shows while drawing stays on
        sim.part(DetectPart.class).target = "280,0,360,80";
        waitFor(finger::isShowPaintFrame);
        long t = SystemClock.uptimeMillis();
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        finger.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        settle();
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_DETECT_TARGET));
    }

    @Test
    public void droneInDetectModeStartsImageFollowAndShowsItsTarget() {
        sim.customMode = AirModeConstantH501M.ALRETRA_V2_DETECT_MODE; // the drone reports detect mode in its heartbeat
        FingerDrawViewV2 finger = a.findViewById(R.id.fingerDrawView);
        sim.part(DetectPart.class).target = "280,140,360,220";
        waitFor(() -> !finger.getPositons().isEmpty());
    }

    @Test
    public void reportedLandingPadParksUntilTheDroneEndsIt() {
        View pad = a.findViewById(com.exo.flyblackhawk.R.id.parkingLay);
        DetectPart detect = sim.part(DetectPart.class);
        detect.park = "320,180,40";
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LAND_MODE, 1); // parking starts
        sim.customMode = AirModeConstantH501M.ALRETRA_V2_LAND_MODE; // the drone reports land mode
        waitFor(() -> pad.getVisibility() == View.VISIBLE);
        Joystick sticks = app().drone.joystick;
        waitFor(() -> app().drone.airBaseParameters.isGZRuning()); // ParkController sees the pad
        settle();
        assertEquals(0, sticks.aileron); // a centred pad holds the sticks (elevator: only the camera's set-off, airLenght)
        assertTrue(Math.abs(sticks.elevator) < 20);
        detect.park = "600,60,40"; // right of the centre and ahead of it (top of the picture)
        waitFor(() -> sticks.aileron > 20 && sticks.elevator > 20);
        detect.park = null;
        detect.parkStatus = 4; // landed
        waitFor(() -> pad.getVisibility() == View.GONE);
        waitFor(() -> sticks.aileron == 0 && sticks.elevator == 0);
        command(SendMsgAPIH517A.CMD_DETECT_OPTION, c -> c.param1 == H517Constant.DetectOption.QUIT.getValue()
                && c.param2 == AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.getValue());
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LAND_MODE, 2);
    }

    @Test
    public void landingPadLowInThePictureBacksOffWithinTheSticksLimit() {
        sim.part(DetectPart.class).park = "320,340,40"; // near the bottom of the picture: behind the drone
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LAND_MODE, 1); // parking starts
        sim.customMode = AirModeConstantH501M.ALRETRA_V2_LAND_MODE;
        Joystick sticks = app().drone.joystick;
        waitFor(() -> sticks.elevator < -20);
        settle();
        assertTrue(String.valueOf(sticks.elevator), sticks.elevator >= -40); // backs off no harder than it goes ahead
    }

    @Test
    public void landingPadReportedBelowTwoMetresEndsInDirectDescent() {
        sim.relativeAlt = 1.5f;
        sim.customMode = AirModeConstantH501M.ALRETRA_V2_LAND_MODE; // the drone reports land mode
        waitFor(() -> app().drone.airBaseParameters.altitude < 2);
        sim.part(DetectPart.class).park = "320,180,40";
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LAND_MODE, 1); // parking starts
        // ParkController descends directly below 2 m; the screen ends the park (quickParkMode)
        command(SendMsgAPIH517A.CMD_DETECT_OPTION, c -> c.param1 == H517Constant.DetectOption.QUIT.getValue()
                && c.param2 == AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.getValue());
        flyModeCmd(AirModeConstantH501M.ALRETRA_V2_LAND_MODE, 2);
    }
}
