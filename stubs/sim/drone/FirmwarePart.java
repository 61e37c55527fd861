/*
 * Stand-in for the firmware update service of the drone and its remote controller (part of the simulated
 * drone). It answers each step with PARAM_VALUE type 51 (the app's PARAM_TYPE_FIRMWARE): param_index the step
 * answered, param_value the result.
 * v1, over the link: COMMAND_LONG 31034 (param1 step, param2 part's sysid | 0x40, param3 file length); steps 3
 * TRANS, 4 MD5 and 7 total version carry a payload as SERIAL_CONTROL device 1. PREPARE and BEGAIN open a file;
 * TRANS holds index (u32 LE) + up to 240 bytes, answered with the next index wanted for the parts the app sends
 * one package per answer (all but remote Wi-Fi, relay and video, which it streams); MD5 compares the digest
 * with what came (1 matches, 3 does not); RESTART and END are acknowledged; total version "upgrading" opens an
 * update, any other is the version the checked parts then run.
 * v2: COMMAND_LONG 31035 (param1 step): FILE_BEGAIN (param2 sysid, param3 size, param4 file id) opens a file
 * that comes over UDP on the link port + 12 (frames as AlbumPart's, payload file id u8 + package id u32 LE +
 * up to 2048 bytes); FILE_MD5 (param2 file id, the digest as SERIAL_CONTROL device 2) reports the missing
 * packages (UDP frame: file id + ids u32 LE, and step 15 "lost" on the link) or checks the digest (0 matches,
 * 1 does not); after FILE_RESTART the first REQUEST_STATUS reports the flashing (pending parts as bits of
 * sysids, 50 %), later ones done (0); FILE_CLEAN forgets all (0). The new versions of flight controller and
 * gimbal go into the drone's version report, those of the remote controller's Wi-Fi and stick into its own, and the
 * remote controller restarts (DevicesPart).
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_serial_control;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirmwarePart implements SimulatedDrone.Part {
    static final int CMD_FIRMWARE_STEP = 31034, CMD_FIRMWARE_STEP_V2 = 31035, PARAM_TYPE_FIRMWARE = 51, LOST = 15;

    /** Tests: package indexes lost on the way the first time they are sent. */
    public final Set<Integer> loseOnce = ConcurrentHashMap.newKeySet();
    /** Lost-package reports sent (v2). */
    public volatile int lostReports;
    /** The version each part (sysid) runs after an update. */
    public final Map<Integer, String> installed = new ConcurrentHashMap<>();

    /** A file coming in: its bytes and the packages that came. */
    private static class Incoming {
        final int sysId, packageSize;
        final byte[] data;
        final BitSet got = new BitSet();

        Incoming(int sysId, int length, int packageSize) {
            this.sysId = sysId;
            this.packageSize = packageSize;
            data = new byte[length];
        }

        int count() {
            return (data.length + packageSize - 1) / packageSize;
        }

        synchronized void put(int index, byte[] b, int off) {
            int n = Math.min(b.length - off, data.length - index * packageSize);
            if (index < 0 || n <= 0) return;
            System.arraycopy(b, off, data, index * packageSize, n);
            got.set(index);
        }

        synchronized List<Integer> missing() {
            List<Integer> ids = new ArrayList<>();
            for (int i = got.nextClearBit(0); i < count(); i = got.nextClearBit(i + 1)) ids.add(i);
            return ids;
        }

        boolean digestIs(byte[] md5) throws Exception {
            return MessageDigest.isEqual(MessageDigest.getInstance("MD5").digest(data), md5);
        }
    }

    private final Map<Integer, Incoming> files = new ConcurrentHashMap<>(); // v1 by sysid, v2 by file id
    private final Set<Integer> checked = ConcurrentHashMap.newKeySet();     // sysids whose digest matched
    private final ByteArrayOutputStream chunks = new ByteArrayOutputStream();
    private int v1Type, statusCalls;
    private final int port;
    private DatagramSocket socket;
    private volatile SocketAddress app;
    private volatile boolean ticked;

    public FirmwarePart(int port) {
        this.port = port;
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        try {
            if (msg instanceof msg_command_long) return onCommand(drone, (msg_command_long) msg);
            if (!(msg instanceof msg_serial_control)) return false;
            msg_serial_control s = (msg_serial_control) msg;
            if (s.device != 1 && s.device != 2) return false;
            if (s.timeout == 0) chunks.reset();
            for (int i = 0; i < s.count; i++) chunks.write(s.data[i]);
            if (s.timeout == s.flags - 1) onPayload(drone, s.device, (int) s.baudrate, chunks.toByteArray());
            return true;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean onCommand(SimulatedDrone drone, msg_command_long c) {
        int step = (int) c.param1;
        if (c.command == CMD_FIRMWARE_STEP) {
            v1Type = (int) c.param2 & 0x3F;
            if (step == 1 || step == 2) files.put(v1Type, new Incoming(v1Type, (int) c.param3, 240));
            if (step == 1 || step == 2 || step == 5 || step == 6) answer(drone, step, 1); // else a payload follows
            return true;
        }
        if (c.command != CMD_FIRMWARE_STEP_V2) return false;
        if (step == 10) files.put((int) c.param4, new Incoming((int) c.param2, (int) c.param3, 2048));
        if (step == 12) statusCalls = 0;
        if (step == 14) {
            files.clear();
            checked.clear();
        }
        if (step == 13) { // flashing: the parts checked are pending once, then done
            int pending = 0;
            for (int id : checked) pending |= 1 << id;
            boolean done = statusCalls++ > 0;
            drone.sendText(PARAM_TYPE_FIRMWARE, done ? "100" : "50", done ? 0 : pending, 13,
                    checked.stream().findFirst().orElse(0));
        } else if (step != 11) { // 11: the digest follows
            answer(drone, step, step == 14 ? 0 : 1);
        }
        return true;
    }

    private void onPayload(SimulatedDrone drone, int device, int param, byte[] bytes) throws Exception {
        if (device == 2) { // v2 digest of file param
            Incoming f = files.get(param);
            List<Integer> lost = f.missing();
            if (!lost.isEmpty()) {
                byte[] report = new byte[1 + 4 * lost.size()];
                report[0] = (byte) param;
                for (int i = 0; i < lost.size(); i++) AlbumPart.putInt(report, 1 + 4 * i, lost.get(i));
                AlbumPart.send(socket, app, report, false);
                lostReports++;
                answer(drone, LOST, lost.size());
            } else {
                boolean ok = f.digestIs(bytes);
                if (ok) checked.add(f.sysId);
                answer(drone, 11, ok ? 0 : 1);
            }
        } else if (param == 3) { // v1 package
            Incoming f = files.get(v1Type);
            int index = AlbumPart.readInt(bytes, 0);
            if (!loseOnce.remove(index)) f.put(index, bytes, 4);
            if (v1Type != 1 && v1Type != 4 && v1Type != 5) answer(drone, 3, Math.min(f.got.nextClearBit(0), f.count()));
        } else if (param == 4) {
            boolean ok = files.get(v1Type).digestIs(bytes);
            if (ok) checked.add(v1Type);
            answer(drone, 4, ok ? 1 : 3);
        } else if (param == 7) { // total version
            String version = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
            if (!version.equals("upgrading")) {
                for (int id : checked) {
                    installed.put(id, version);
                    if (id == 3) drone.versions[1] = version; // flight controller
                    if (id == 6) drone.versions[2] = version; // gimbal
                    if (id == 1) drone.part(DevicesPart.class).wifiVersion = version; // remote controller's Wi-Fi (RW)
                    if (id == 2) drone.part(DevicesPart.class).stickVersion = version; // its stick (RS)
                }
                if (checked.contains(1) || checked.contains(2)) drone.part(DevicesPart.class).restart(); // the remote runs them after a restart
            }
            checked.clear();
            answer(drone, 7, 1);
        }
    }

    private static void answer(SimulatedDrone drone, int step, float value) {
        drone.sendText(PARAM_TYPE_FIRMWARE, "", value, step, 0);
    }

    /** Opens the v2 file port with the drone's ticks; it closes when they stop. */
    @Override
    public synchronized void tick(SimulatedDrone drone) {
        ticked = true;
        if (socket != null) return;
        try {
            socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        } catch (IOException e) { // port still held: next tick
            return;
        }
        DatagramSocket s = socket;
        Thread t = new Thread(() -> receive(s), "FirmwarePart");
        t.setDaemon(true);
        t.start();
    }

    private void receive(DatagramSocket s) {
        byte[] buf = new byte[4096];
        try {
            s.setSoTimeout(500);
            for (int idle = 0; idle < 4; ) { // 2 s without ticks: the drone stopped
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(p);
                } catch (SocketTimeoutException e) {
                    idle = ticked ? 0 : idle + 1;
                    ticked = false;
                    continue;
                }
                app = p.getSocketAddress();
                byte[] payload = AlbumPart.unpack(buf, p.getLength());
                if (payload == null) continue;
                Incoming f = files.get(payload[0] & 0xFF);
                int id = AlbumPart.readInt(payload, 1);
                if (f != null && !loseOnce.remove(id)) f.put(id, payload, 5);
            }
        } catch (IOException ignored) {
        }
        synchronized (this) {
            s.close();
            if (socket == s) socket = null;
        }
    }
}
