/*
 * Client side of the drone link: MAVLink v1 frames over a UDP socket to the drone (its host and
 * port come from the settings DRONE_LINK_HOST / DRONE_LINK_PORT, default 127.0.0.1:14550). It
 * sends the app's heartbeat every second, parses what arrives and hands each message to the
 * message hub on the main thread; 3 s without a drone (or remote controller) heartbeat counts as disconnected.
 */
package com.bridalor.application;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_heartbeat;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Three threads meet here: the read thread parses datagrams, a single-thread executor writes
 * frames, and the main-thread handler runs heartbeats, timeouts and delivery to the app.
 */
public class MAVLinkClient {
    public static final String DRONE_LINK_HOST = "DRONE_LINK_HOST";
    public static final String DRONE_LINK_PORT = "DRONE_LINK_PORT";
    /**
     * Milliseconds of silence after the last heartbeat from a sender before that sender is
     * reported lost.
     */
    private static final long HEARTBEAT_TIMEOUT = 3000;

    private final Context mContext;
    private final AlretraDrone drone;
    public boolean isStarted;
    private DatagramSocket socket;
    private ExecutorService sender;
    private int seq;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            msg_heartbeat msg = new msg_heartbeat();
            msg.type = 6; // MAV_TYPE_GCS
            msg.autopilot = 8; // MAV_AUTOPILOT_INVALID
            msg.mavlink_version = 3;
            drone.sendMsgAPIH517A.sendMessage(msg);
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable timeoutRunnable = this::droneLost;
    private final Runnable relayTimeoutRunnable = this::relayLost;

    public MAVLinkClient(Context context, AlretraDrone drone) {
        this.mContext = context;
        this.drone = drone;
    }

    public void startService() {
        if (isStarted) return;
        // Host and port are read once per start, so changed settings apply only after a stop and a
        // new start.
        String host = PreferencesUtils.getInstance().getString(DRONE_LINK_HOST, "127.0.0.1");
        int port = PreferencesUtils.getInstance().getInt(DRONE_LINK_PORT, 14550);
        LogX.e("MAVLinkClient startService " + host + ":" + port);
        try {
            socket = new DatagramSocket();
            // Connecting the UDP socket fixes the peer, so send needs no address and only
            // datagrams from that peer are received.
            socket.connect(new InetSocketAddress(host, port));
        } catch (IOException e) {
            LogX.e("MAVLinkClient open failed " + e.getMessage());
            // On failure the client stays unstarted, so a later startService retries from scratch.
            if (socket != null) socket.close();
            return;
        }
        isStarted = true;
        sender = Executors.newSingleThreadExecutor();
        // The read thread keeps its own reference to this socket, so it ends when this socket
        // closes even if the field is later replaced.
        DatagramSocket s = socket;
        new Thread(() -> readLoop(s), "MAVLinkClient").start();
        // The first heartbeat goes out on the next main-loop pass and then reschedules itself
        // every second.
        handler.post(heartbeatRunnable);
    }

    /** 直连：飞机链路和 Wi-Fi 图传接收 */
    public void startDirectL() {
        startService();
        com.bridalor.service.VideoSocketClient.getInstance().startVideoUdop();
    }

    public void stopBindService() {
        LogX.e("MAVLinkClient stopBindService");
        if (!isStarted) return;
        isStarted = false;
        handler.removeCallbacks(heartbeatRunnable);
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(relayTimeoutRunnable);
        sender.shutdown();
        socket.close();
        // Both lost callbacks run at stop, so the app reports the drone as disconnected without
        // waiting out the 3 s timers just removed.
        droneLost();
        relayLost();
    }

    private void droneLost() {
        ((AlretraHandleMessageApp) mContext).onDroneLost();
    }

    private void relayLost() {
        ((AlretraHandleMessageApp) mContext).onRelayLost();
    }

    private void readLoop(DatagramSocket s) {
        Parser parser = new Parser();
        byte[] buf = new byte[2048];
        // Closing the socket makes receive throw, which ends this loop through the IOException
        // branch.
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
            } catch (PortUnreachableException e) {
                continue; // 飞机还没起来
            } catch (IOException e) {
                break;
            }
            // The parser keeps its state across datagrams and buf is reused; this works because
            // each datagram is fully parsed before the next receive.
            for (int i = 0; i < p.getLength(); i++) {
                // Masking turns a signed byte into 0..255; for example, -2 becomes 254.
                MAVLinkPacket packet = parser.mavlink_parse_char(buf[i] & 0xFF);
                if (packet == null) continue;
                MAVLinkMessage msg = packet.unpack();
                if (msg != null) {
                    // Each message is handed to the main thread, so receive and the app's handler
                    // never run on this thread.
                    handler.post(() -> receive(msg));
                }
            }
        }
    }

    private void receive(MAVLinkMessage msg) {
        if (!isStarted) return;
        // Each heartbeat cancels the pending timeout and arms a new one, so droneLost fires only 3
        // s after the last heartbeat; the remote stick system id does the same with relayLost.
        // Before the first heartbeat, no timer runs.
        if (msg.msgid == msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT && msg.sysid == SendMsgAPIH517A.AIR_SYSID) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, HEARTBEAT_TIMEOUT);
        } else if (msg.msgid == msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT && msg.sysid == H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK()) {
            handler.removeCallbacks(relayTimeoutRunnable);
            handler.postDelayed(relayTimeoutRunnable, HEARTBEAT_TIMEOUT);
        }
        ((AlretraHandleMessageApp) mContext).handleMessage(msg);
    }

    /** 发送到飞机 */
    public void sendMessage(MAVLinkPacket packet) {
        if (!isStarted) return;
        // Only the low byte is used as the frame sequence, so 256 gives 0; after the int
        // overflows, the mask still yields 0..255.
        packet.seq = seq++ & 0xFF;
        byte[] data = packet.encodePacket();
        DatagramSocket s = socket;
        // One executor thread keeps frames in call order and keeps socket writes off the main
        // thread, where Android forbids network I/O.
        sender.execute(() -> {
            try {
                s.send(new DatagramPacket(data, data.length));
            } catch (IOException e) {
                LogX.e("MAVLinkClient send failed " + e.getMessage());
            }
        });
    }

    /** 经中继发送（与飞机同一链路） */
    public void sendRelayPacker(MAVLinkPacket packet) {
        sendMessage(packet);
    }
}
