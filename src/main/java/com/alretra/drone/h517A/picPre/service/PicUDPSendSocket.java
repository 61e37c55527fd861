/*
 * The phone's socket to the drone's album service (host: the drone link's setting, port
 * PicFileParameter.ALBUM_PORT). AlbumAPI's requests go out through it, and everything the album
 * service answers comes back to it and is handed to PicDecodeDatas.
 */
package com.alretra.drone.h517A.picPre.service;

import com.alretra.drone.h517A.picPre.service.picProtocol.PicDecodeDatas;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Single process-wide socket. Sends run on a one-thread executor so callers don't block on the
 * network, and one background thread reads replies until the socket closes.
 */
public class PicUDPSendSocket {
    private static final PicUDPSendSocket instance = new PicUDPSendSocket();
    private DatagramSocket socket;
    private ExecutorService sender;
    private PicDecodeDatas decodeDatas;

    public static PicUDPSendSocket getInstance() {
        return instance;
    }

    /**
     * Host and port come from stored preferences, falling back to loopback and the given default;
     * offset is added so other album ports follow an overridden base.
     */
    static InetSocketAddress albumAddress(int defaultPort, int offset) {
        String host = PreferencesUtils.getInstance().getString(PicFileParameter.ALBUM_HOST_KEY, "127.0.0.1");
        int port = PreferencesUtils.getInstance().getInt(PicFileParameter.ALBUM_PORT_KEY, defaultPort);
        return new InetSocketAddress(host, port + offset);
    }

    public synchronized void setDecodeData(AlretraDrone drone) {
        // The decoder is replaced on each call, even with the socket already open, and the receive
        // loop reads this field for each packet.
        decodeDatas = new PicDecodeDatas(drone);
        if (socket != null) return;
        try {
            socket = new DatagramSocket();
            socket.connect(albumAddress(PicFileParameter.ALBUM_PORT, 0));
        } catch (IOException e) {
            LogX.e("PicUDPSendSocket open failed " + e.getMessage());
            if (socket != null) socket.close();
            socket = null;
            return;
        }
        sender = Executors.newSingleThreadExecutor();
        // The thread gets this socket rather than the field, so after onClose and a reopen the old
        // loop ends on its own closed socket.
        DatagramSocket s = socket;
        new Thread(() -> receive(s), "PicUDPSendSocket").start();
    }

    private void receive(DatagramSocket s) {
        // One buffer sized to the largest UDP datagram is reused, so decode must be done with the
        // bytes before the next receive overwrites them.
        byte[] buffer = new byte[65535];
        while (!s.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                s.receive(packet);
                decodeDatas.decode(packet.getData(), packet.getLength());
            } catch (IOException e) {
                // Errors on an open socket are skipped and reading continues; closing the socket
                // ends the loop.
                if (s.isClosed()) return;
            }
        }
    }

    public synchronized void send(byte[] payload) {
        if (socket == null) return;
        DatagramSocket s = socket;
        // Framing runs on the caller's thread, and the socket is captured, so a close after
        // queuing makes that send fail and log instead of using a newer socket.
        byte[] data = PicDecodeDatas.pack(payload);
        sender.execute(() -> {
            try {
                s.send(new DatagramPacket(data, data.length));
            } catch (IOException e) {
                LogX.e("PicUDPSendSocket send failed " + e.getMessage());
            }
        });
    }

    public synchronized void onClose() {
        if (socket != null) {
            socket.close();
            socket = null;
            sender.shutdown();
        }
    }
}
