package com.alretra.drone.alretraDrone.test;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Track-debug screens: a box drawn on the screen reaches the tracker in video-frame pixels (1280x720 frame). */
@RunWith(RobolectricTestRunner.class)
public class TrackLibDebugTest {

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
        activity.findViewById(R.id.initTrack).performClick();
        frameSize.run();
        // 一帧 1280x720 的画面已解码
        ((AlretraDroneApplication) activity.getApplication()).videoDecode.ARGB2RGB(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888), 1280, 720);
        shadowOf(Looper.getMainLooper()).idle();
        View draw = activity.findViewById(R.id.fingerDrawView);
        long now = SystemClock.uptimeMillis();
        draw.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, l, t, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, r, b, 0));
        draw.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, r, b, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Object tracker = field(activity, "videoFragment");
        return new int[]{(int) field(tracker, "picX"), (int) field(tracker, "picY"), (int) field(tracker, "picX2"), (int) field(tracker, "picY2")};
    }

    @Test
    @Config(qualifiers = "w2340dp-h1080dp-land-mdpi")
    public void landscapeBoxGoesToTrackerInFramePixels() throws Exception {
        HvTrackLibDebugActivity activity = Robolectric.buildActivity(HvTrackLibDebugActivity.class).setup().get();
        // 2340x1080 screen, 1280x720 frame: scale 1.5, black side borders of 210 px
        int[] box = drawBox(activity, () -> activity.updateVideoWH(0, 1280, 720), 300, 200, 600, 500);
        assertArrayEquals(new int[]{60, 133, 260, 333}, box);
    }

    @Test
    @Config(qualifiers = "w1080dp-h2340dp-port-mdpi")
    public void portraitBoxGoesToTrackerInFramePixels() throws Exception {
        VvTrackLibDebugActivity activity = Robolectric.buildActivity(VvTrackLibDebugActivity.class).setup().get();
        // 1080x2340 screen, 1280x720 frame: scale 0.84375, frame band starts 866 px down
        int[] box = drawBox(activity, () -> activity.updateVideoWH(0, 1280, 720), 108, 950, 540, 1200);
        assertArrayEquals(new int[]{128, 99, 640, 395}, box);
    }
}
