/*
 * Drives the flight screen's right-hand panel with real clicks and touch events and checks what
 * the simulated drone receives as MAVLink command_long messages. Each test starts from the
 * activity `a` that FlightScreenBase opens and acts on one control. It then either matches a sent
 * command by its id and parameters through command(...) or checks that no such command was sent.
 * Slider positions are set only through the vertical coordinate passed to touch, in window units
 * read with getLocationInWindow.
 */
package com.alretra.drone.h717A.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity;
import org.robolectric.shadows.ShadowDialog;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;
import com.bridalor.utils.AirType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flight screen's right panel (RightOptionH817DFragment on BaseRightFragment): camera switch, zoom and gimbal. */
@RunWith(RobolectricTestRunner.class)
public class RightOptionTest extends FlightScreenBase {
    @Override
    protected int port() {
        // Uses port base 15380, which differs from the 15400 that VSScreenTest uses, so the two
        // classes ask TestPorts for different ports.
        return com.exo.flyblackhawk.TestPorts.of(15380);
    }

    @Test
    public void photoVideoSwitchAsksTheCameraForVideo() {
        // Set before the click so that the toggle starts from photo and asks for video, which the
        // predicate below expects as param1 == 1.
        app().drone.hCamera.cameraMode = 0; // photo mode, as the camera reports it
        a.findViewById(R.id.cameraToggleVideoPic).performClick();
        command(SendMsgAPIH517A.CMD_RECORDING_MODE, c -> c.param1 == 1);
        // The mode only changes once the simulated camera replies, so the test waits instead of
        // asserting right away.
        waitFor(() -> app().drone.hCamera.cameraMode == 1); // the camera answers in video mode
    }

    @Test
    public void zoomSliderDraggedToTheEndSendsTheLargestZoom() {
        View ball = a.findViewById(R.id.setCameraBall);
        int[] track = new int[2];
        a.findViewById(R.id.setCameraBg).getLocationInWindow(track);
        // Pressing one pixel inside the track's top and then moving 10000 pixels further puts the
        // finger well past the end, so the slider must clamp to its maximum.
        touch(ball, MotionEvent.ACTION_DOWN, track[1] + 1);
        touch(ball, MotionEvent.ACTION_MOVE, track[1] + 10_000); // past the track's end
        // The expected top value depends on the drone type: 600 when isSupport6XZoom is true, 300
        // otherwise.
        float max = AirType.isSupport6XZoom(app().drone) ? 600f : 300f;
        command(SendMsgAPIH517A.CMD_CAMERA_ZOOM, c -> c.param1 == max);
    }

    @Test
    public void gimbalBallHeldAndDraggedHalfwaySendsHalfTheRange() {
        View ball = a.findViewById(R.id.setCameraRightBall);
        View lay = a.findViewById(R.id.setCameraRightLay);
        int[] top = new int[2];
        lay.getLocationInWindow(top);
        // The ball can only move within its layout, so the usable travel is layout height minus
        // ball height. For example, a 400 px layout and a 100 px ball give 300 px, and the halfway
        // move goes to top + 150.
        int travel = lay.getHeight() - ball.getHeight();
        // Fails early if the views were never laid out, because a zero travel would make the
        // halfway point meaningless.
        assertTrue(travel > 0);
        touch(ball, MotionEvent.ACTION_DOWN, top[1] + 1);
        idle(250); // held: drag mode
        touch(ball, MotionEvent.ACTION_MOVE, top[1] + travel / 2);
        msg_command_long c = command(SendMsgAPIH517A.CMD_GIMBAL_PITCH, x -> true);
        // The 10-unit tolerance absorbs rounding from pixels to the 0..1000 scale, including the
        // +1 offset of the press.
        assertEquals(500f, c.param1, 10f); // half of 0..1000
        assertEquals(0f, c.param2, 0f); // a drag, not a step
    }

    @Test
    public void gimbalBallTouchedWithoutHoldingSendsNothing() {
        View ball = a.findViewById(R.id.setCameraRightBall);
        int[] top = new int[2];
        a.findViewById(R.id.setCameraRightLay).getLocationInWindow(top);
        touch(ball, MotionEvent.ACTION_DOWN, top[1] + 1);
        touch(ball, MotionEvent.ACTION_MOVE, top[1] + 40); // moved at once: no drag mode
        // Lets any pending work run, so that the absence of a pitch command isn't simply checked
        // too early.
        settle();
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_GIMBAL_PITCH));
    }

    @Test
    public void gimbalUpHeldPastTheHoldTimeEndsTheHoldWithoutAStep() {
        View up = a.findViewById(R.id.cameraUp);
        touch(up, MotionEvent.ACTION_DOWN, 0);
        try { Thread.sleep(350); } catch (InterruptedException e) { throw new RuntimeException(e); } // the press time is taken from the wall clock
        idle(350); // held: the hold starts at 300 ms
        touch(up, MotionEvent.ACTION_UP, 0);
        // The touch speed value and the shared static isScreenToach flag are the two signs read to
        // show that the held press was cleaned up on release.
        assertEquals(4500, app().drone.airBaseParameters.ytScreenTouchSpeedValue); // the hold ended
        assertFalse(H501mCloundControlView.isScreenToach);
        settle();
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_GIMBAL_PITCH && c.param2 == 1)); // no tap step
    }

    @Test
    public void albumButtonOpensTheAlbum() {
        a.findViewById(R.id.cameraPreviewPic).performClick();
        idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the guide's OK
        idle(100);
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), album.getComponent().getClassName());
    }

    /**
     * Builds an event with down time and event time both set to now and a fixed x of 5. Because
     * the event is dispatched straight to the view with no parent offset, the given y serves as
     * both its local and raw coordinate. The event is recycled after dispatch.
     */
    static void touch(View v, int action, float rawY) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 5f, rawY, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
