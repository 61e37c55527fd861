/*
 * Stand-in for the drone's album file service (part of the simulated drone): UDP on the drone link's
 * port + 10 (the app's ALBUM_PORT, 14560 beside 14550) for the app's requests, + 11 for its ACKs.
 * Frames as the app's PicDecodeDatas: "@#$&" + 1 + len(2, LE) + payload + sum(2, LE). A data
 * request (transType 0) is answered with 0x10 info text, the file in 1 KB packages 0x11 + id(4) +
 * bytes, each sent again until acknowledged (0x20 + id), then 0x12 + count; information (1) answers
 * 0x14 + the same text as 0x10 (FNAME:..;FSIZE:..;DUR:..;WIDTH:..;HEIGHT:..); removal (2) deletes the
 * file and answers 0x13 "FREMOVED"; a missing file answers 0x13 "STR_FILE_NOTEXIST"; stop (3) ends
 * the transfer. Sockets open with the drone's ticks and close when they stop.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AlbumPart implements SimulatedDrone.Part {
    static final int PACKAGE = 1024;
    /** Tests: package ids sent damaged (bad checksum) the first time. */
    public final Set<Integer> damageOnce = ConcurrentHashMap.newKeySet();
    /** Times a package was sent again for want of its ACK. */
    public volatile int resent;

    private final int port;
    private DatagramSocket socket, ackSocket;
    private volatile long lastTick;
    private volatile Thread transfer;
    private final LinkedBlockingQueue<Integer> acks = new LinkedBlockingQueue<>();

    public AlbumPart(int port) {
        this.port = port;
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        return false;
    }

    @Override
    public synchronized void tick(SimulatedDrone drone) {
        lastTick = System.currentTimeMillis();
        if (socket != null) return;
        try {
            socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
            ackSocket = new DatagramSocket(port + 1, InetAddress.getLoopbackAddress());
        } catch (IOException e) { // port still held: next tick
            if (socket != null) socket.close();
            socket = null;
            return;
        }
        DatagramSocket s = socket, a = ackSocket;
        Thread t = new Thread(() -> serve(drone, s, a), "AlbumPart");
        t.setDaemon(true);
        t.start();
        Thread ackReader = new Thread(() -> readAcks(a), "AlbumPart-ack");
        ackReader.setDaemon(true);
        ackReader.start();
    }

    private void serve(SimulatedDrone drone, DatagramSocket s, DatagramSocket a) {
        byte[] buf = new byte[2048];
        try {
            s.setSoTimeout(500);
            while (System.currentTimeMillis() - lastTick < 2000) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(p);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                byte[] req = unpack(buf, p.getLength());
                if (req != null && req[0] == 0x01) onRequest(drone, s, p.getSocketAddress(), req);
            }
        } catch (IOException ignored) {
        }
        synchronized (this) {
            s.close();
            a.close();
            if (socket == s) socket = null;
        }
    }

    private void readAcks(DatagramSocket a) {
        byte[] buf = new byte[64];
        while (!a.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                a.receive(p);
            } catch (IOException e) {
                return;
            }
            byte[] ack = unpack(buf, p.getLength());
            if (ack != null && ack[0] == 0x20) acks.add(readInt(ack, 1));
        }
    }

    // request: 0x01 transType fileType param(4) nameLen name idCount ids
    private void onRequest(SimulatedDrone drone, DatagramSocket s, SocketAddress app, byte[] req) throws IOException {
        int transType = req[1];
        String name = new String(req, 8, req[7] & 0xFF, StandardCharsets.US_ASCII);
        byte[] file = drone.album.get(name);
        if (transType == 3) { // stop
            transfer = null;
            return;
        }
        if (transType > 2) return;
        if (file == null) {
            send(s, app, notice("STR_FILE_NOTEXIST"), false);
        } else if (transType == 1) { // file information
            send(s, app, info(0x14, name, file), false);
        } else if (transType == 2) {
            drone.album.remove(name);
            send(s, app, notice("FREMOVED"), false);
        } else {
            Thread t = new Thread(() -> sendFile(s, app, name, file), "AlbumPart-file");
            transfer = t;
            t.start();
        }
    }

    private void sendFile(DatagramSocket s, SocketAddress app, String name, byte[] file) {
        try {
            acks.clear();
            send(s, app, info(0x10, name, file), false);
            int count = (file.length + PACKAGE - 1) / PACKAGE;
            for (int id = 0; id < count; id++) {
                int len = Math.min(PACKAGE, file.length - id * PACKAGE);
                byte[] data = new byte[5 + len];
                data[0] = 0x11;
                putInt(data, 1, id);
                System.arraycopy(file, id * PACKAGE, data, 5, len);
                send(s, app, data, damageOnce.remove(id));
                Integer ack;
                while ((ack = acks.poll(300, TimeUnit.MILLISECONDS)) == null || ack != id) { // resend until acknowledged
                    if (transfer != Thread.currentThread()) return;
                    if (ack == null) {
                        resent++;
                        send(s, app, data, false);
                    }
                }
            }
            byte[] end = new byte[5];
            end[0] = 0x12;
            putInt(end, 1, count);
            send(s, app, end, false);
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static byte[] info(int cmd, String name, byte[] file) {
        return ((char) cmd + "FNAME:" + name + ";FSIZE:" + file.length + ";DUR:10;WIDTH:640;HEIGHT:480")
                .getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] notice(String text) {
        return ("\u0013" + text).getBytes(StandardCharsets.US_ASCII);
    }

    static void send(DatagramSocket s, SocketAddress to, byte[] payload, boolean damaged) throws IOException {
        byte[] out = new byte[9 + payload.length];
        System.arraycopy("@#$&".getBytes(StandardCharsets.US_ASCII), 0, out, 0, 4);
        out[4] = 1;
        out[5] = (byte) payload.length;
        out[6] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, out, 7, payload.length);
        int sum = 0;
        for (byte b : payload) sum += b & 0xFF;
        if (damaged) sum++;
        out[7 + payload.length] = (byte) sum;
        out[8 + payload.length] = (byte) (sum >> 8);
        s.send(new DatagramPacket(out, out.length, to));
    }

    static byte[] unpack(byte[] d, int len) {
        if (len < 9 || d[0] != '@' || d[1] != '#' || d[2] != '$' || d[3] != '&') return null;
        int n = (d[5] & 0xFF) | (d[6] & 0xFF) << 8;
        if (n == 0 || len < 9 + n) return null;
        byte[] payload = new byte[n];
        System.arraycopy(d, 7, payload, 0, n);
        return payload;
    }

    static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    static void putInt(byte[] b, int off, int v) {
        for (int i = 0; i < 4; i++) b[off + i] = (byte) (v >> (8 * i));
    }
}
