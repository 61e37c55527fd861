package com.alretra.drone.alretraDrone.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sim.drone.SimulatedDrone;

/** Opens the flight screen with the simulated drone (as FlightScreenTest does) and reaches its map. */
public class FlightScreenRig {
    public final SimulatedDrone drone;

    public FlightScreenRig(int port) throws Exception {
        drone = new SimulatedDrone(port);
        videoPort(drone, port);
        drone.start();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, port);
    }

    /** The video of this drone goes to a port of this test class's own (port + 13), which the app listens on. */
    public static void videoPort(SimulatedDrone drone, int port) {
        com.bridalor.service.ReceiveAirVideoUDP.VIDEO_PORT = port + 13;
        drone.part(sim.drone.VideoPart.class).videoPort = port + 13;
    }

    public void stop() {
        AlretraHandleMessageApp.mAVClient.stopBindService();
        drone.stop();
    }

    public H717AActivity open() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        AlretraHandleMessageApp.mAVClient.startService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class);
        H717AActivity a = Robolectric.buildActivity(H717AActivity.class, intent).setup().get();
        waitFor(() -> editorMap(a) != null && editorMap(a).getaMap() != null);
        waitFor(() -> a.drone.airBaseParameters.isSyncTimeSuccess_heart()); // linked: the map has its first position
        return a;
    }

    /** The editor map inside the flight screen's map window. */
    public static GoogleEditorMapFragment editorMap(H717AActivity a) {
        Fragment gesture = a.getSupportFragmentManager().findFragmentById(R.id.mapview);
        if (gesture == null || !gesture.isAdded()) return null;
        return (GoogleEditorMapFragment) gesture.getChildFragmentManager().findFragmentById(R.id.editmapview);
    }

    /** The map view (drawn map) of the editor map. */
    public static View mapView(H717AActivity a) {
        return editorMap(a).getChildFragmentManager().findFragmentById(R.id.mapview).getView();
    }

    public static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(400); // past the double-tap timeout: the next tap is a tap of its own
    }

    /** Long press on (x, y), then move to (x2, y2) and lift. */
    public static void drag(View v, float x, float y, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(800);
        long t2 = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t2, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t2 + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        idle(100);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until the condition holds (≥ 100 idles and 30 s real time; the link runs on its own threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (long i = 0, end = System.currentTimeMillis() + 30000; (i < 100 || System.currentTimeMillis() < end); i++) {
            idle(100);
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(30); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return condition.getAsBoolean();
    }
}
