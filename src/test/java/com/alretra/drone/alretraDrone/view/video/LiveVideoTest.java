/*
 * Runs the flight screen against a simulated drone over local sockets and checks software-decoded
 * video. Frames must reach the application's Decode object at the stream's 640x360 size, and the
 * video view must be resized to that shape. Before each test, the drone's video part and the app's
 * UDP receiver are pointed at one shared port. The screen is then opened through the developer
 * page so that the software decoder is chosen. Waiting goes through waitUntil, which alternates
 * virtual main-looper time with real sleeps because networking and decoding run on other threads.
 * The hardware-decode test also uses fitted and sleep.
 */
package com.alretra.drone.alretraDrone.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.devMode.ForTestActivity;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.service.ReceiveAirVideoUDP;
import com.dordalix.hbsdrone.videoDecode.Decode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sim.drone.SimulatedDrone;
import sim.drone.VideoPart;

/** Live video on the flight screen: the drone's H.264 over UDP, decoded by the software path (the developer page's choice), reaches the video view. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {
    /**
     * Link and video ports are derived through TestPorts.of from a base number that belongs to
     * this class.
     */
    static final int PORT = com.exo.flyblackhawk.TestPorts.of(15240);
    static final int VIDEO_PORT = com.exo.flyblackhawk.TestPorts.of(11371);
    SimulatedDrone drone;

    @Before
    public void setUp() throws Exception {
        drone = new SimulatedDrone(PORT);
        // The drone's video part and the app's static receiver port have to agree. Both are set
        // before start() so the stream goes to the port the receiver uses.
        for (SimulatedDrone.Part p : drone.parts) if (p instanceof VideoPart) ((VideoPart) p).videoPort = VIDEO_PORT;
        ReceiveAirVideoUDP.VIDEO_PORT = VIDEO_PORT;
        drone.start();
        // The link port is written to preferences under MAVLinkClient.DRONE_LINK_PORT so that the
        // app's link reaches the simulated drone.
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
    }

    @After
    public void tearDown() {
        // The app's service binding is stopped before the drone is shut down. The service itself
        // is started inside each test.
        AlretraHandleMessageApp.mAVClient.stopBindService();
        drone.stop();
    }

    /** Opens the flight screen with software decoding chosen on the developer page; the display gives the video view its texture. */
    static H717AActivity openSoftDecodingFlightScreen() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        ForTestActivity developer = Robolectric.buildActivity(ForTestActivity.class).setup().get(); // the developer page
        developer.findViewById(R.id.ruan).performClick(); // soft decoding
        // Confirms the choice took effect: the hardware-decoding radio button is no longer
        // checked.
        assertFalse(((RadioButton) developer.findViewById(R.id.ying)).isChecked());
        AlretraHandleMessageApp.mAVClient.startService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class);
        H717AActivity a = Robolectric.buildActivity(H717AActivity.class, intent).setup().get();
        // Gives the main looper 500 ms of virtual time to run the work posted while the screen set
        // itself up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.getVideoFragment() instanceof FFVideoFragment717);

        // the display gives the video view its texture (no GPU under Robolectric)
        TextureView view = a.findViewById(R.id.tvUSBVideoLayout);
        // Robolectric attaches no texture by itself, so one is made here and the listener is
        // called by hand. The 1280x720 surface size deliberately differs from the 640x360 video.
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
        return a;
    }

    @Test
    public void droneStreamIsDecodedIntoTheVideoView() {
        H717AActivity a = openSoftDecodingFlightScreen();
        TextureView view = a.findViewById(R.id.tvUSBVideoLayout);
        Decode decode = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).getVideoDecode();
        // A decoded frame and the resize are awaited together, so neither assertion below races
        // the other.
        waitUntil(() -> decode.getImgData() != null && fitted(view.getLayoutParams()));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        assertNotNull("no frame decoded", decode.getImgData());
        // The frame buffer holds 3 bytes per pixel: 640 × 360 × 3 = 691,200 bytes.
        assertEquals(640 * 360 * 3, decode.getImgData().length);
        assertEquals(640, decode.getVideoInfo().getWidth());
        assertEquals(360, decode.getVideoInfo().getHeight());
        assertTrue("view fitted to the video: " + lp.width + "x" + lp.height, fitted(lp));
        assertEquals(1, a.drone.airHeartBeat.getIsDirectLine());
    }

    @Test
    public void decodingStartsAgainAfterTheDecoderStops() {
        openSoftDecodingFlightScreen();
        Decode decode = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).getVideoDecode();
        waitUntil(() -> decode.getImgData() != null);
        decode.stop();   // as on a failed write to ffmpeg, or when VideoLocalSocket's loop ends; the same stream goes on
        // Gives the stop 300 ms to take effect before the current frame is captured as the
        // reference.
        sleep(300);
        byte[] last = decode.getImgData();
        waitUntil(() -> decode.getImgData() != last);
        // This compares by reference, so it passes only when getImgData now returns a different
        // array object from the one captured after the stop.
        assertNotSame("no frame after the decoder stopped", last, decode.getImgData());
    }

    @Test
    public void mapWindowPausesTheVideoAndVideoWindowResumesIt() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        AlretraHandleMessageApp.mAVClient.startService();
        H717AActivity a = Robolectric.buildActivity(H717AActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View switches = a.findViewById(R.id.hbsSwitchs);
        // The switch may be hidden, in which case the left slide button is clicked first to reveal
        // it.
        if (switches.getVisibility() != View.VISIBLE) a.findViewById(R.id.slideButtonLeft).performClick();
        switches.performClick(); // to the map: the video pauses
        assertEquals(1, Constants.ALRETRA_ACTIVITY_EXIT_TAG);
        switches.performClick(); // back to the video
        assertEquals(0, Constants.ALRETRA_ACTIVITY_EXIT_TAG);
    }

    /** the view has the video's 16:9 shape (to the pixel) */
    static boolean fitted(ViewGroup.LayoutParams lp) {
        // Integer division truncates. Height 360 needs width 640, while height 100 gives 64000/360
        // = 177, so a width of 177 or 178 passes. A zero or negative height never counts as
        // fitted.
        return lp.height > 0 && Math.abs(lp.width - lp.height * 640 / 360) <= 1;
    }

    static void waitUntil(BooleanSupplier done) {
        // Polls for at most 100 rounds, each being 100 ms of virtual main-looper time plus a 50 ms
        // real sleep, so about 5 s of wall time. On timeout it returns quietly and leaves the
        // caller's assertions to report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(50);
        }
    }

    static void sleep(long ms) {
        // Rethrows an interrupt unchecked so that callers and lambdas need not declare
        // InterruptedException.
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
}
