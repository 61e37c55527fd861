/*
 * Opens the flight screen through FlightScreenRig against a simulated drone, switches to the
 * vertical (VS) fragment, and checks that its controls reach the simulated camera or drone. Each
 * test starts with openVS, which sets the air type and camera state so the switch button appears,
 * waits for link and SD card status, clicks the switch, then returns the camera to photo mode.
 * Camera changes are made by writing to CameraPart.state and waiting for the app's camera state to
 * follow. Sent commands are read from rig.drone.commands. setUp builds a fresh rig for each test
 * and tearDown stops it.
 */
package com.alretra.drone.h717A.vs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alretra.drone.alretraDrone.view.FlightScreenRig.idle;
import static com.alretra.drone.h717A.FlightScreenBase.waitFor;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.H717CameraParamenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import sim.drone.CameraPart;

/** The vertical (VS) screen, switched to from the flight screen, with the simulated drone's camera. */
@RunWith(RobolectricTestRunner.class)
public class VSScreenTest {
    /**
     * Uses port base 15400, which differs from RightOptionTest's 15380.
     */
    static final int PORT = com.exo.flyblackhawk.TestPorts.of(15400);
    FlightScreenRig rig;
    CameraPart camera;
    /**
     * Only set by openVS, so tests use a and vs() after calling it.
     */
    H717AActivity a;

    @Before
    public void setUp() throws Exception {
        rig = new FlightScreenRig(PORT);
        // Writes to this part's state map are what the simulated camera reports back to the app.
        camera = rig.drone.part(CameraPart.class);
    }

    @After
    public void tearDown() {
        // Runs after every test, whatever its result, because each test builds its own rig.
        rig.stop();
    }

    /**
     * The drone state object held by the application, which the screen updates from the link.
     */
    AlretraDrone app() {
        return ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone;
    }

    H717VSFragment vs() {
        // Finds the vertical fragment by type. It is null before the switch and again after the
        // screen closes, which screenClosesWhenTheCameraStopsShootingVertically relies on.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof H717VSFragment) return (H717VSFragment) f;
        return null;
    }

    /** The flight screen as FlightScreenTest opens it, the camera shooting vertically: the right panel's button switches to the VS screen (then photo mode); returns its view. */
    View openVS() {
        app().airBaseParameters.setAirSelectMode("H717DR"); // has the vertical screen
        camera.state.put("verShoot", 1f);
        camera.state.put("cameraMode", 1f); // the button shows in video mode
        a = rig.open();
        // Besides the connection flag, waits until the SD capacity equals the value the simulated
        // drone reports, so status messages from the drone have arrived.
        BooleanSupplier linked = () -> app().airConnectionStatus.isAirConnection() && app().sdCardStatus.sd_capacity == 61035;
        waitFor(linked);
        // The switch button is clicked only once it is shown, that is, after that status has been
        // applied.
        waitFor(() -> a.findViewById(R.id.imgScreenSwitching).isShown());
        a.findViewById(R.id.imgScreenSwitching).performClick();
        waitFor(() -> vs() != null && vs().getView() != null);
        camera.state.put("cameraMode", 0f); // back to photos: the screen stays
        waitFor(() -> app().hCamera.cameraMode == 0);
        // The vertical container stays visible after the return to photo mode.
        assertEquals(View.VISIBLE, a.findViewById(R.id.h717VScreen).getVisibility());
        return vs().getView();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. It returns
     * true at the first match and false for any leaf that isn't such a TextView, so notice text is
     * found regardless of how the layout nests it.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Compares param1 after truncating it to int, so a received 1000.0f matches 1000.
     */
    boolean sent(int command, int param1) {
        return rig.drone.commands.stream().anyMatch(c -> c.command == command && (int) c.param1 == param1);
    }

    @Test
    public void switchedScreenOpensCameraSettingsThatReachTheCamera() {
        openVS().findViewById(R.id.cameraParameters).performClick();
        // The settings panel is looked up by the simple class name used as its fragment tag.
        String tag = com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment.class.getSimpleName();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null && a.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        View panel = a.getSupportFragmentManager().findFragmentByTag(tag).getView();
        waitFor(() -> panel.findViewById(R.id.evAdd) != null);
        panel.findViewById(R.id.evAdd).performClick();
        // One press of evAdd must raise the camera's ev state to 1.
        waitFor(() -> camera.state.get("ev") == 1f);
        // The panel's text follows the camera's reported value, so this waits for the round trip
        // back to the app.
        waitFor(() -> "0.3".equals(((TextView) panel.findViewById(R.id.evValue)).getText().toString()));
    }

    @Test
    public void photoButtonShootsOnTheCamera() {
        View v = openVS();
        waitFor(() -> app().airBaseParameters.isSyncTimeSuccess_heart()); // linked, clock synced
        // Checked first so that the later wait can't be satisfied by a shutter command sent
        // earlier.
        assertFalse(sent(SendMsgAPIH517A.CMD_PHOTO_ACTION, 1));
        v.findViewById(R.id.alretraPhotoLay).performClick();
        waitFor(() -> sent(SendMsgAPIH517A.CMD_PHOTO_ACTION, 1)); // ACTION_SHUTTER
    }

    @Test
    public void snapTypeIconOpensOtherSettingsThatReachTheCamera() {
        View v = openVS();
        // The ongoing timer status makes the next click refused: no settings fragment appears and
        // the zino_album_tip3 notice shows instead.
        app().hCamera.timerCamStatus = H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue();
        v.findViewById(R.id.camType).performClick(); // refused during a timed shot
        idle(500);
        assertNull(vs().getChildFragmentManager().findFragmentById(R.id.cameraSettingFrag));
        assertTrue(shows(v.findViewById(R.id.noitceLayout), a.getString(R.string.zino_album_tip3)));
        // Cleared so the second click gets through.
        app().hCamera.timerCamStatus = 0;
        v.findViewById(R.id.camType).performClick();
        waitFor(() -> vs().getChildFragmentManager().findFragmentById(R.id.cameraSettingFrag) instanceof VSCamOtherFragment
                && vs().getChildFragmentManager().findFragmentById(R.id.cameraSettingFrag).getView() != null);
        assertEquals(View.VISIBLE, v.findViewById(R.id.cameraSettingFrag).getVisibility());
        // Toggling the night switch must set the camera's nightMode state to 1.
        vs().getChildFragmentManager().findFragmentById(R.id.cameraSettingFrag).getView().findViewById(R.id.darkModeSwitch).performClick();
        waitFor(() -> camera.state.get("nightMode") == 1f);
    }

    @Test
    public void gimbalBallHeldAndDraggedToTheEndTiltsTheGimbalFully() {
        View v = openVS();
        View ball = v.findViewById(R.id.setCameraRightBall);
        int[] top = new int[2];
        v.findViewById(R.id.setCameraRightLay).getLocationInWindow(top);
        touch(ball, MotionEvent.ACTION_DOWN, top[1] + 1);
        // As in the flight-screen gimbal test, the ball is held for 250 ms before moving so the
        // drag counts.
        idle(250); // held: drag mode
        touch(ball, MotionEvent.ACTION_MOVE, top[1] + 10_000); // past the track's end
        // Moving past the track's end must clamp to 1000, the top of the range.
        waitFor(() -> sent(SendMsgAPIH517A.CMD_GIMBAL_PITCH, 1000)); // the whole 0..1000 range
    }

    /**
     * Same helper as in RightOptionTest: the given y is used as both local and raw coordinate
     * because the event goes straight to the view.
     */
    static void touch(View v, int action, float rawY) {
        long t = android.os.SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 5f, rawY, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void screenClosesWhenTheCameraStopsShootingVertically() {
        openVS();
        camera.state.put("verShoot", 0f); // reported with the camera's next status
        // Both conditions are required: the container is hidden and the fragment is removed.
        waitFor(() -> a.findViewById(R.id.h717VScreen).getVisibility() == View.GONE && vs() == null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.h717HScreen).getVisibility());
    }

    @Test
    public void modeAreaOpensTheModeMenu() {
        View v = openVS();
        v.findViewById(R.id.modeCloseLay).performClick();
        // Runs queued main-thread work so the dialog is shown before ShadowDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VSFModeChooseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The mode layout is hidden while the mode menu is open.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.alretraModeLayout).getVisibility());
    }

    @Test
    public void stopButtonEndsBeginnerModeOnTheDrone() {
        View v = openVS();
        app().airMode.setBeginnerMode(true);
        app().airGPS.setGpsSignalGood(false);
        v.findViewById(R.id.modeRunning).performClick(); // refused with a poor GPS signal
        // Gives the refused click time to send anything before asserting that nothing was sent.
        idle(1000);
        assertFalse(rig.drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_STOP_BEGINNER));
        app().airGPS.setGpsSignalGood(true);
        v.findViewById(R.id.modeRunning).performClick();
        waitFor(() -> rig.drone.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_STOP_BEGINNER));
    }
}
