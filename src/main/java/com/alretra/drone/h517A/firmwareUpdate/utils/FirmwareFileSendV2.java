/*
 * Sends one firmware file to the drone's firmware service over UDP (v2 update; host: the drone
 * link's setting, port PicFileParameter.ALBUM_PORT + 2): packages of 2048 bytes, each framed by
 * FirmwareUtils.getBytes(fileID, packageID, data). After the last package the file's MD5 goes to
 * the listener (the MD5 step). The service may answer with a frame whose payload is fileID(1) +
 * the lost packageIDs (4 bytes each, low byte first); those are kept, needSendLost is set, and
 * sendFileLost sends them again and then the MD5 once more.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils;

import android.content.Context;

import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicDecodeDatas;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class FirmwareFileSendV2 {
    /**
     * Bytes of file data per UDP package, before FirmwareUtils adds its framing.
     */
    public static final int PACKAGE_SIZE = 2048;
    /**
     * Counts packages sent by sendFile across all files; it is only incremented in this class,
     * never reset.
     */
    public static volatile long totalSendPackage = 0;
    /**
     * Set by the receive thread when lost ids arrive; only reset clears it, and sendFileLost
     * leaves it set.
     */
    public static volatile boolean needSendLost = false;

    public interface SendFilelistener {
        void sendMD5(short[] md5);

        void sendProcess(long totalSize, int packageIndex, int sendCount, int perProcess);
    }

    private static FirmwareFileSendV2 instance;
    private SendFilelistener listener;
    private volatile boolean exit;
    /**
     * Opened lazily by socket() and used by the send and receive threads; exit(true) closes it,
     * which also ends the receive thread.
     */
    private DatagramSocket socket;
    /**
     * Lost package ids, guarded by the list's own monitor because the receive thread adds to it
     * while sendFileLost drains it.
     */
    private final List<Integer> lostPackages = new ArrayList<>();

    public static synchronized FirmwareFileSendV2 getInstance(Context context) {
        if (instance == null) instance = new FirmwareFileSendV2();
        return instance;
    }

    public void setListener(SendFilelistener listener) {
        this.listener = listener;
    }

    public void exit(boolean exit) {
        // Holds the same lock as socket(), so a close cannot interleave with a new socket being
        // opened.
        synchronized (this) {
            this.exit = exit;
            if (exit && socket != null) {
                socket.close();
                socket = null;
            }
        }
    }

    public void reset() {
        synchronized (lostPackages) {
            lostPackages.clear();
        }
        needSendLost = false;
    }

    private synchronized DatagramSocket socket() throws IOException {
        // After exit(true) no socket is opened, so sendPackage throws and the running send loop
        // stops.
        if (exit) throw new IOException("FirmwareFileSendV2 exited");
        if (socket == null) {
            String host = PreferencesUtils.getInstance().getString(PicFileParameter.ALBUM_HOST_KEY, "127.0.0.1");
            // Host and port come from saved preferences, defaulting to loopback and ALBUM_PORT;
            // the socket connects two ports above that value.
            int port = PreferencesUtils.getInstance().getInt(PicFileParameter.ALBUM_PORT_KEY, PicFileParameter.ALBUM_PORT) + 2;
            socket = new DatagramSocket();
            socket.connect(new InetSocketAddress(host, port));
            // The receive thread gets this socket rather than the field, so after exit nulls the
            // field the thread still sees its own socket closed and stops.
            DatagramSocket s = socket;
            new Thread(() -> receiveLost(s), "FirmwareFileSendV2").start();
        }
        return socket;
    }

    private void receiveLost(DatagramSocket s) {
        // One buffer serves every datagram; receive truncates answers longer than 1500 bytes.
        byte[] buffer = new byte[1500];
        while (!s.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                s.receive(packet);
                byte[] payload = PicDecodeDatas.unpack(packet.getData(), packet.getLength());
                if (payload == null) continue;
                synchronized (lostPackages) {
                    // Byte 0, the fileID, is skipped, and each following group of 4 bytes is one
                    // id; a trailing short group is ignored, so a 10-byte payload yields ids at
                    // offsets 1 and 5.
                    for (int i = 1; i + 4 <= payload.length; i += 4) lostPackages.add(PicDecodeDatas.readInt(payload, i));
                }
                needSendLost = true;
            } catch (IOException e) {
                // receive throws once the socket is closed, which ends this thread.
                return;
            }
        }
    }

    private void sendPackage(RandomAccessFile file, SendFileInfoBean info, int index) throws IOException {
        long start = (long) index * PACKAGE_SIZE;
        int len = (int) Math.min(PACKAGE_SIZE, file.length() - start);
        byte[] data = new byte[len];
        file.seek(start);
        file.readFully(data);
        byte[] frame = FirmwareUtils.getBytes(info.getId(), index, data);
        // The first package opens the socket and so also starts the receive thread.
        socket().send(new DatagramPacket(frame, frame.length));
    }

    public void sendFile(SendFileInfoBean info, AlretraDrone drone) {
        // Clears an earlier exit so the shared instance can send again.
        exit = false;
        new Thread(() -> {
            // The count comes from fileSize, not from the file on disk: 5000 bytes gives 3
            // packages of 2048, 2048 and 904.
            long total = (info.getFileSize() + PACKAGE_SIZE - 1) / PACKAGE_SIZE;
            try (RandomAccessFile file = new RandomAccessFile(info.getPath(), "r")) {
                for (int i = 0; i < total && !exit; i++) {
                    sendPackage(file, info, i);
                    totalSendPackage++;
                    if (listener != null) listener.sendProcess(total, i, 1, (int) ((i + 1) * 100 / total));
                    // 1 ms pause between datagrams, with no wait for replies.
                    Thread.sleep(1);
                }
            } catch (IOException | InterruptedException e) {
                LogX.e("FirmwareFileSendV2 sendFile " + e);
                // As at the normal end, the MD5 goes to the listener unless the send was
                // cancelled.
                if (!exit && listener != null) listener.sendMD5(FirmwareFileSend.md5(info.getPath()));
                return;
            }
            if (!exit && listener != null) listener.sendMD5(FirmwareFileSend.md5(info.getPath()));
        }).start();
    }

    public void sendFileLost(SendFileInfoBean info, AlretraDrone drone) {
        new Thread(() -> {
            List<Integer> lost;
            synchronized (lostPackages) {
                // The ids are copied and cleared under the lock, so ids reported during the resend
                // wait for the next call.
                lost = new ArrayList<>(lostPackages);
                lostPackages.clear();
            }
            try (RandomAccessFile file = new RandomAccessFile(info.getPath(), "r")) {
                for (Integer index : lost) {
                    if (exit) return;
                    // Ids are resent in the order reported, duplicates included.
                    sendPackage(file, info, index);
                }
            } catch (IOException e) {
                LogX.e("FirmwareFileSendV2 sendFileLost " + e);
                if (!exit && listener != null) listener.sendMD5(FirmwareFileSend.md5(info.getPath()));
                return;
            }
            if (!exit && listener != null) listener.sendMD5(FirmwareFileSend.md5(info.getPath()));
        }).start();
    }
}
