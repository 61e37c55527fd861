/*
 * Checks that a finger path drawn on the flight screen's gesture overlay reaches the simulated
 * drone as CMD_WAYPOINT commands, counted from sim.commands. draw() replays one curved stroke. The
 * first test chooses the draw-line tool before drawing; the second draws without it and expects no
 * waypoint at all.
 */
package com.alretra.drone.alretraDrone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.gesture.GestureOverlayView;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.R;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Gesture map (H501MGestureMapFragment): a path drawn with the finger becomes the flight path sent to the drone. */
@RunWith(RobolectricTestRunner.class)
public class GestureMapTest extends FlightScreenBase {
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15100);
    }

    /**
     * One stroke from (20, 20) with ten moves 20 ms apart, where x grows by 20 and y by 3·i²,
     * ending at i = 10 on (220, 320), where the finger lifts. The curve keeps the start and end
     * points apart.
     */
    void draw(GestureOverlayView overlay) {
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 20, 20 + i * i * 3, 0));
        }
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 220, 320, 0));
    }

    @Test
    public void drawnPathIsSentAsWaypoints() {
        a.findViewById(R.id.alretraWayLine).performClick(); // the right panel's draw-line tool
        draw(a.findViewById(R.id.gestureOverlay));
        idle(300);
        // Waits for the first waypoint; settle then lets the rest arrive before they are counted.
        command(SendMsgAPIH517A.CMD_WAYPOINT, c -> true);
        settle();
        List<msg_command_long> points = sim.commands.stream()
                .filter(c -> c.command == SendMsgAPIH517A.CMD_WAYPOINT).collect(Collectors.toList());
        assertTrue(points.size() >= 2);
        // The count carried by the first command must equal the number recorded, so no point went
        // missing.
        assertEquals(points.size(), (int) points.get(0).param2); // index, count, lat, lon, ...
        // Different first and last latitudes show the path was not reduced to a single place.
        assertTrue(points.get(0).param3 != points.get(points.size() - 1).param3);
    }

    @Test
    public void overlayIgnoresTheFingerUntilDrawIsChosen() {
        // No tool was clicked first, so the overlay has to ignore this stroke.
        draw(a.findViewById(R.id.gestureOverlay));
        settle();
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_WAYPOINT));
    }
}
