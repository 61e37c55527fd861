/*
 * Opens each track-debug screen the way a developer reaches it: it turns on test mode and indoor
 * detection, links the simulated drone, clicks the row in More and builds the started intent into
 * the debug activity. It gives the video view a 1280x720 surface, waits until the activity's
 * playWidth is 640, drags a box on fingerDrawView and reads the four corner fields of
 * videoFragment by reflection. The two tests compare those corners with hand-computed frame pixels
 * for a landscape and a portrait screen. The link service and the drone are stopped in finally
 * even when an assertion fails.
 */
package com.alretra.drone.alretraDrone.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.devMode.ForTestActivity;
import com.alretra.drone.ucenter.newUserCenter.MoreActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import sim.drone.SimulatedDrone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Track-debug screens (a developer's, from More): a box drawn on the screen reaches the tracker in video-frame pixels (1280x720 frame). */
@RunWith(RobolectricTestRunner.class)
public class TrackLibDebugTest {

    /**
     * Walks from the runtime class up through each superclass, because getDeclaredField only sees
     * fields declared by that exact class. The first match wins, and NoSuchFieldException is
     * thrown once Object's superclass (null) is reached.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Turns drawing on, lets the video report its frame size, drags a box; returns the box the tracker got. */
    private static int[] drawBox(Activity activity, Runnable frameSize, int l, int t, int r, int b) throws Exception {
        // Drawing is switched on before any touch; otherwise the drag below would not make a box.
        activity.findViewById(R.id.initTrack).performClick();
        // Runs between enabling drawing and dragging, so the frame size used to map screen pixels
        // is known before the box exists.
        frameSize.run();
        shadowOf(Looper.getMainLooper()).idle();
        View draw = activity.findViewById(R.id.fingerDrawView);
        long now = SystemClock.uptimeMillis();
        // Down at (l, t), one move and up at (r, b), all with the same downTime so they form one
        // gesture.
        draw.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, l, t, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, r, b, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, r, b, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Object tracker = field(activity, "videoFragment");
        // The casts unbox the Integer values that reflection returns.
        return new int[]{(int) field(tracker, "picX"), (int) field(tracker, "picY"), (int) field(tracker, "picX2"), (int) field(tracker, "picY2")};
    }

    /**
     * A developer turns test mode and indoor detection on; the home has linked the simulated drone (640x360 video);
     * More's track-debug row opens the screen; draws the box; returns what the tracker got.
     */
    private static int[] boxWithDrone(Class<? extends Activity> screen, int row, int port, int l, int t, int r, int b) throws Exception {
        // The base port goes through TestPorts.of before anything uses it, so the drone, the video
        // port and the stored link port all agree.
        port = com.exo.flyblackhawk.TestPorts.of(port);
        SimulatedDrone sim = new SimulatedDrone(port);
        FlightScreenRig.videoPort(sim, port);
        sim.start();
        // Stored before the link service starts, so the service connects to this simulated drone.
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, port);
        try {
            ForTestActivity developer = Robolectric.buildActivity(ForTestActivity.class).setup().get();
            developer.findViewById(R.id.openTestMode_yes).performClick();
            developer.findViewById(R.id.indoorDetectionOpen).performClick();
            AlretraHandleMessageApp.mAVClient.startService(); // as the home links the drone
            assertTrue(FlightScreenRig.waitFor(() -> ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone.airConnectionStatus.isAirConnection()));
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
            // The row must be shown after test mode and indoor detection were switched on above;
            // clicking a hidden row would prove nothing.
            assertTrue(more.findViewById(row).isShown());
            more.findViewById(row).performClick();
            // The intent More started is reused, so the debug screen gets exactly the extras that
            // More put in it.
            Activity activity = Robolectric.buildActivity(screen, shadowOf(more).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextureView view = activity.findViewById(R.id.tvUSBVideoLayout); // the display gives the video view its texture
            SurfaceTexture texture = new SurfaceTexture(0);
            view.setSurfaceTexture(texture);
            // The listener is called by hand with 1280x720, as the display would do when it gives
            // the view its texture.
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
            // The wait is asserted inside the runnable, so a frame width that never arrives fails
            // before the box is drawn.
            return drawBox(activity, () -> assertTrue(FlightScreenRig.waitFor(() -> playWidth(activity) == 640)), l, t, r, b);
        } finally {
            AlretraHandleMessageApp.mAVClient.stopBindService();
            sim.stop();
        }
    }

    /**
     * Wraps the checked reflection exceptions so playWidth can be called inside a BooleanSupplier
     * lambda.
     */
    private static int playWidth(Activity activity) {
        try {
            return (int) field(activity, "playWidth");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Scale is 1080 / 360 = 3, the frame is 1920 wide and the borders are (2340 - 1920) / 2 = 210.
     * So x gives (300 - 210) / 3 = 30 and (600 - 210) / 3 = 130, and y gives 200 / 3 = 66.67
     * truncated to 66 and 500 / 3 to 166.
     */
    @Test
    @Config(qualifiers = "w2340dp-h1080dp-land-mdpi")
    public void landscapeBoxGoesToTrackerInFramePixels() throws Exception {
        // 2340x1080 screen, 640x360 frame: scale 3, black side borders of 210 px
        assertArrayEquals(new int[]{30, 66, 130, 166}, boxWithDrone(HvTrackLibDebugActivity.class, R.id.hvTrackingLibraryDebug, 15920, 300, 200, 600, 500));
    }

    /**
     * Scale is 1080 / 640 = 1.6875, the band is 607.5 high and (2340 - 607.5) / 2 = 866. So x
     * gives 108 / 1.6875 = 64 and 540 / 1.6875 = 320, and y gives 84 / 1.6875 = 49.8 truncated to
     * 49 and 334 / 1.6875 to 197.
     */
    @Test
    @Config(qualifiers = "w1080dp-h2340dp-port-mdpi")
    public void portraitBoxGoesToTrackerInFramePixels() throws Exception {
        // 1080x2340 screen, 640x360 frame: scale 1.6875, frame band starts 866 px down
        assertArrayEquals(new int[]{64, 49, 320, 197}, boxWithDrone(VvTrackLibDebugActivity.class, R.id.vvTrackingLibraryDebug, 15940, 108, 950, 540, 1200));
    }
}
