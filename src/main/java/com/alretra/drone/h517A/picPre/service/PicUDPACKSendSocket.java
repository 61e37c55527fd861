/*
 * Acknowledges each file data packet to the drone's album ACK port
 * (PicFileParameter.ALBUM_ACK_PORT): payload CMD_ACK + packageID(4, low byte first).
 */
package com.alretra.drone.h517A.picPre.service;

import com.alretra.drone.h517A.picPre.service.picProtocol.PicDecodeDatas;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * One shared socket, opened once and reused until onClose; the methods are synchronized so ACKs
 * from the receive thread and closing don't race.
 */
public class PicUDPACKSendSocket {
    private static final PicUDPACKSendSocket instance = new PicUDPACKSendSocket();
    private DatagramSocket socket;

    public static PicUDPACKSendSocket getInstance() {
        return instance;
    }

    public synchronized void setPicACKSend(AlretraDrone drone) {
        if (socket != null) return;
        try {
            socket = new DatagramSocket();
            // Uses the album socket's host and keeps the ACK port at the same distance above the
            // configured album port as the defaults have, so a stored port override moves both.
            socket.connect(PicUDPSendSocket.albumAddress(PicFileParameter.ALBUM_PORT,
                    PicFileParameter.ALBUM_ACK_PORT - PicFileParameter.ALBUM_PORT));
        } catch (IOException e) {
            LogX.e("PicUDPACKSendSocket open failed " + e.getMessage());
            // On failure socket stays null, so sendAck drops silently and a later call can try
            // opening again.
            if (socket != null) socket.close();
            socket = null;
        }
    }

    // 收到数据包后回复 ACK（在接收线程上调用）
    public synchronized void sendAck(int packageId) {
        if (socket == null) return;
        // The payload is the command byte plus the id, low byte first; e.g. package 258 gives 02
        // 01 00 00, and the whole is then framed by pack.
        byte[] data = PicDecodeDatas.pack(new byte[]{(byte) PicFileParameter.CMD_ACK, (byte) packageId,
                (byte) (packageId >> 8), (byte) (packageId >> 16), (byte) (packageId >> 24)});
        try {
            socket.send(new DatagramPacket(data, data.length));
        } catch (IOException e) {
            LogX.e("PicUDPACKSendSocket send failed " + e.getMessage());
        }
    }

    public synchronized void onClose() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
