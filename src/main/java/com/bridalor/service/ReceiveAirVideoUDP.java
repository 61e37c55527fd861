/*
 * One thread binds a reusable UDP socket on VIDEO_PORT and loops on a blocking receive, handing a
 * copy of each datagram to the listener, VideoLocalSocket and, when flagged, DataReceive, in that
 * order. setStop(false) clears the flag and closes the socket, which makes a blocked receive throw
 * and ends run.
 */
package com.bridalor.service;

import com.alretra.decode.DataReceive;
import com.briverel.hubsanlib.commonutils.LogX;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;

/**
 * wifi 直连图传接收：在本机 UDP 端口收飞机的图传包，通知监听并交给 VideoLocalSocket 解码（软解）；
 * 硬解开着时（DataReceive.isNeedDecoding）也交给 DataReceive，由 DecodeThread 送 MediaCodec
 */
public class ReceiveAirVideoUDP extends Thread {

    /** 图传 UDP 端口 */
    public static int VIDEO_PORT = 11255;

    public interface VedioConnectionListener {
        void onReceiveVedio(byte[] data, int length);
    }

    private VedioConnectionListener listener;
    /**
     * volatile so the loop sees a stop written from another thread.
     */
    private volatile boolean running = true;
    private DatagramSocket socket;

    public void setVideoUDPListener(VedioConnectionListener listener) {
        this.listener = listener;
    }

    /** false 结束接收 */
    public void setStop(boolean running) {
        this.running = running;
        if (!running) closeAllSocket();
    }

    public void closeAllSocket() {
        if (socket != null) socket.close();
    }

    @Override
    public void run() {
        try {
            // The socket is created unbound because SO_REUSEADDR only has a defined effect when
            // set before binding.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(VIDEO_PORT));
            byte[] buf = new byte[64 * 1024];
            while (running) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                // buf is overwritten by the next receive, so each consumer gets its own array of
                // exactly the received length, e.g. 1400 bytes for a 1400-byte datagram out of the
                // 65,536-byte buffer.
                byte[] data = Arrays.copyOf(buf, packet.getLength());
                if (listener != null) listener.onReceiveVedio(data, data.length);
                VideoLocalSocket.getInstance().sendData(data, 0, data.length);
                if (DataReceive.isNeedDecoding) DataReceive.getInstance().putFrameFromEncoder(data);
            }
        } catch (Exception e) {
            // Closing the socket through setStop also ends up here, so this log marks a normal
            // stop as well.
            LogX.e("ReceiveAirVideoUDP end " + e);
        } finally {
            closeAllSocket();
        }
    }
}
