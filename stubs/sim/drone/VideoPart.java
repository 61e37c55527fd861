/*
 * Stands in for the drone's live video (its camera encoder and Wi-Fi video sender): once the app's
 * link is up, it sends a raw H.264 Annex-B stream (SPS and PPS before each I-frame), one NAL unit
 * per UDP datagram at 25 frames a second, to the app's video port on loopback. The clip (a test
 * pattern, 640x360) is made once with Debian's ffmpeg and repeated.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPart implements SimulatedDrone.Part {
    /** The app's video port (ReceiveAirVideoUDP.VIDEO_PORT). */
    public volatile int videoPort = 11255;
    /** Datagrams sent so far. */
    public volatile int sent;
    private volatile boolean linked;
    private volatile long lastTick;
    private Thread sender;

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        linked = true; // the app's link is up
        return false;
    }

    @Override
    public synchronized void tick(SimulatedDrone drone) {
        lastTick = System.currentTimeMillis();
        if (sender != null || !linked) return;
        sender = new Thread(this::stream, "SimulatedDrone-video");
        sender.setDaemon(true);
        sender.start();
    }

    private void stream() {
        try (DatagramSocket socket = new DatagramSocket()) {
            List<byte[]> units = nalUnits(clip());
            while (System.currentTimeMillis() - lastTick < 2000) { // until the drone stops
                for (byte[] unit : units) {
                    socket.send(new DatagramPacket(unit, unit.length, InetAddress.getLoopbackAddress(), videoPort));
                    sent++;
                    if ((unit[unit[2] == 1 ? 3 : 4] & 0x1F) <= 5) Thread.sleep(40); // one picture a frame time
                }
            }
        } catch (Exception e) {
            System.err.println("VideoPart: " + e);
        }
    }

    private static byte[] clip() throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-loglevel", "quiet", "-f", "lavfi", "-i", "testsrc=size=640x360:rate=25",
                "-t", "1", "-c:v", "libx264", "-x264-params", "keyint=25:repeat-headers=1", "-f", "h264", "pipe:1").start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        p.waitFor();
        return out.toByteArray();
    }

    /** Splits an Annex-B stream at its start codes (each unit keeps its start code). */
    static List<byte[]> nalUnits(byte[] s) {
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i + 3 < s.length; i++) {
            if (s[i] == 0 && s[i + 1] == 0 && (s[i + 2] == 1 || (s[i + 2] == 0 && s[i + 3] == 1))) {
                starts.add(i);
                i += 2;
            }
        }
        List<byte[]> units = new ArrayList<>();
        for (int k = 0; k < starts.size(); k++) {
            units.add(Arrays.copyOfRange(s, starts.get(k), k + 1 < starts.size() ? starts.get(k + 1) : s.length));
        }
        return units;
    }
}
