package com.alretra.drone.alretraDrone.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.alretra.drone.R;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.service.ReceiveAirVideoUDP;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import sim.drone.SimulatedDrone;
import sim.drone.VideoPart;

/**
 * Live video as the app runs it by default (hardware decoding): the drone's H.264 over UDP goes
 * through DataReceive and DecodeThread into the phone's H.264 decoder (Robolectric's MediaCodec,
 * given a phone-sized buffer), which renders to the video view's surface.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoHardwareDecodeTest {
    static final int PORT = com.exo.flyblackhawk.TestPorts.of(15260);
    static final int VIDEO_PORT = com.exo.flyblackhawk.TestPorts.of(11372);
    SimulatedDrone drone;
    final List<byte[]> units = new CopyOnWriteArrayList<>();
    final AtomicReference<MediaFormat> format = new AtomicReference<>();
    final AtomicReference<Surface> surface = new AtomicReference<>();
    TextureView videoView;
    SurfaceTexture videoTexture;

    @Before
    public void setUp() throws Exception {
        drone = new SimulatedDrone(PORT);
        for (SimulatedDrone.Part p : drone.parts) if (p instanceof VideoPart) ((VideoPart) p).videoPort = VIDEO_PORT;
        ReceiveAirVideoUDP.VIDEO_PORT = VIDEO_PORT;
        drone.start();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        byte[] unit = new byte[in.remaining()];
                        in.get(unit);
                        units.add(unit);
                        out.put(unit);
                    }

                    @Override
                    public void onConfigured(MediaFormat f, Surface s, MediaCrypto crypto, int flags) {
                        format.set(f);
                        surface.set(s);
                    }
                }));
    }

    @After
    public void tearDown() throws Exception {
        // the screen goes as the view's surface does: its decode thread ends and forgets the stream's parameter sets
        if (videoView != null) videoView.getSurfaceTextureListener().onSurfaceTextureDestroyed(videoTexture);
        for (int i = 0; i < 100 && com.alretra.decode.DecodeThread.hasSetPPS; i++) Thread.sleep(20);
        AlretraHandleMessageApp.mAVClient.stopBindService();
        drone.stop();
    }

    /** Opens the flight screen on the drone's stream and hands its video view a surface, as the view does once shown. */
    private H717AActivity openWithVideoSurface() {
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        AlretraHandleMessageApp.mAVClient.startService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class);
        H717AActivity a = Robolectric.buildActivity(H717AActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the decoder takes units only over a live link: the surface is handed over once the drone reports in
        for (int i = 0; i < 100 && !((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone.airConnectionStatus.isAirConnection(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LiveVideoTest.sleep(50);
        }
        TextureView view = a.findViewById(R.id.tvUSBVideoLayout);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
        videoView = view;
        videoTexture = texture;
        return a;
    }

    @Test
    public void droneStreamReachesTheHardwareDecoder() {
        H717AActivity a = openWithVideoSurface();
        assertTrue(a.getVideoFragment() instanceof CustomVideoFragment717);
        TextureView view = a.findViewById(R.id.tvUSBVideoLayout);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        for (int i = 0; i < 100 && (units.size() < 10 || !LiveVideoTest.fitted(lp)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LiveVideoTest.sleep(50);
            lp = view.getLayoutParams();
        }
        assertTrue("units decoded: " + units.size(), units.size() >= 10);
        assertNotNull("decoder renders to the view's surface", surface.get());
        // primed with the stream's parameter sets: SPS (NAL 7) as csd-0, then SPS+PPS+I frame as the first unit
        assertEquals(7, format.get().getByteBuffer("csd-0").get(4) & 0x1f);
        assertEquals(7, units.get(0)[4] & 0x1f);
        assertTrue("view fitted to the video: " + lp.width + "x" + lp.height, LiveVideoTest.fitted(lp));
    }

    /** The screen resets the decoder (as after a stalled stream): the stream's next parameter sets prime it again. */
    @Test
    public void resetDecoderIsPrimedAgainByTheStream() {
        H717AActivity a = openWithVideoSurface();
        for (int i = 0; i < 100 && units.size() < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LiveVideoTest.sleep(50);
        }
        assertTrue("units decoded: " + units.size(), units.size() >= 10);

        format.set(null);
        a.getVideoFragment().initDecoder();
        int before = units.size();
        for (int i = 0; i < 100 && (format.get() == null || units.size() < before + 10); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LiveVideoTest.sleep(50);
        }
        assertTrue("units decoded after the reset: " + (units.size() - before), units.size() >= before + 10);
        assertEquals(7, format.get().getByteBuffer("csd-0").get(4) & 0x1f); // an SPS, not a placeholder
    }
}
