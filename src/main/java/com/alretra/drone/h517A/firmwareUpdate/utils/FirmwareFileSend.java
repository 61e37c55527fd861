/*
 * Sends one firmware file to the drone over the drone link (v1 update): packages of 240 bytes, each
 * as the update's TRANS step with payload packageIndex(4, low byte first) + data, either all at
 * once (sendFile) or one per acknowledgement (sendOnePackage, the drone naming the next index it
 * wants); lost packages are sent again on request. After the last package the file's MD5 goes to
 * the listener, which sends it as the MD5 step, and sendFinish follows.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils;

import android.content.Context;

import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.ArrayList;

public class FirmwareFileSend {
    /**
     * Bytes of file data per package; the payload sent is this plus the 4-byte index.
     */
    public static final int PACKAGE_SIZE = 240;

    public interface SendFilelistener {
        void sendMD5(short[] md5S, short[] md5SPayload);

        void sendFinish();

        void sendProcess(long ftotalSize, int packageIndex, int sendCount, int perProcess);
    }

    /**
     * One shared sender; getInstance does not use its context argument.
     */
    private static FirmwareFileSend instance;
    private SendFilelistener listener;
    /**
     * Set from another thread by exit(true); the send loops check it between packages and skip
     * finish when it is set.
     */
    private volatile boolean exit;
    /**
     * Last index handled by sendOnePackage. The method stores only 0 or more, so after reset the
     * first end-of-file request never equals -2 and triggers finish.
     */
    private int lastIndex = -2;

    public static synchronized FirmwareFileSend getInstance(Context context) {
        if (instance == null) instance = new FirmwareFileSend();
        return instance;
    }

    public void setListener(SendFilelistener listener) {
        this.listener = listener;
    }

    public void exit(boolean exit) {
        this.exit = exit;
    }

    public void reset() {
        lastIndex = -2;
    }

    private static long packageCount(String path) {
        // Ceiling division: a 500-byte file gives (500+239)/240 = 3 packages, the last holding 20
        // bytes; an empty file gives 0.
        return (new File(path).length() + PACKAGE_SIZE - 1) / PACKAGE_SIZE;
    }

    private void sendPackage(RandomAccessFile file, int fileType, AlretraDrone drone, int index) throws IOException {
        long start = (long) index * PACKAGE_SIZE;
        // The last package is shorter: for index 2 of a 500-byte file, start is 480 and len is 20.
        int len = (int) Math.min(PACKAGE_SIZE, file.length() - start);
        byte[] data = new byte[len];
        file.seek(start);
        file.readFully(data);
        short[] payload = new short[len + 4];
        // The index goes out low byte first as four unsigned values, e.g. 258 becomes 2, 1, 0, 0.
        // Data bytes are widened to 0..255 because the send API takes short arrays.
        for (int i = 0; i < 4; i++) payload[i] = (short) ((index >> (8 * i)) & 0xFF);
        for (int i = 0; i < len; i++) payload[4 + i] = (short) (data[i] & 0xFF);
        drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value,
                fileType, payload.length, payload);
    }

    // 整个文件连续发送
    public void sendFile(String path, int fileType, AlretraDrone drone) {
        // Runs on its own thread and sends every package with a 2 ms pause and no wait for
        // acknowledgements, reporting progress after each one.
        new Thread(() -> {
            long total = packageCount(path);
            try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
                for (int i = 0; i < total && !exit; i++) {
                    sendPackage(file, fileType, drone, i);
                    // For 3 packages the percent reads 33, 66, 100.
                    if (listener != null) listener.sendProcess(total, i, 1, (int) ((i + 1) * 100 / total));
                    Thread.sleep(2);
                }
            } catch (IOException | InterruptedException e) {
                LogX.e("FirmwareFileSend sendFile " + e);
                // A read error or interrupt still ends with finish unless the send was cancelled,
                // so the listener gets the MD5 even when the file went out only in part.
                if (!exit) finish(path);
                return;
            }
            if (!exit) finish(path);
        }).start();
    }

    // 按飞机 ACK 的序号发送一包：-1 为第一包，序号到达包数时文件发完
    public void sendOnePackage(String path, int fileType, AlretraDrone drone, int index) {
        // Any negative index, such as the -1 the drone first names, asks for package 0.
        int next = index < 0 ? 0 : index;
        long total = packageCount(path);
        if (next >= total) {
            // The drone may name the end index more than once; comparing with lastIndex runs
            // finish only on the first such request.
            if (lastIndex != next) finish(path);
            lastIndex = next;
            return;
        }
        lastIndex = next;
        // The file is opened again for every single package.
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            sendPackage(file, fileType, drone, next);
            if (listener != null) listener.sendProcess(total, next, 1, (int) ((next + 1) * 100 / total));
        } catch (IOException e) {
            LogX.e("FirmwareFileSend sendOnePackage " + e);
        }
    }

    // 重发丢失的包
    public void sendFileLose(String path, int fileType, AlretraDrone drone, ArrayList<Integer> lost) {
        if (lost == null) return;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            for (Integer index : lost) {
                // Cancelling stops the resend at once, without calling finish.
                if (exit) return;
                sendPackage(file, fileType, drone, index);
            }
        } catch (IOException e) {
            LogX.e("FirmwareFileSend sendFileLose " + e);
        }
    }

    private void finish(String path) {
        short[] md5 = md5(path);
        if (listener != null) {
            // The same digest goes in both arguments.
            listener.sendMD5(md5, md5);
            listener.sendFinish();
        }
    }

    /**
     * Package-private so that FirmwareFileSendV2 can reuse it. It returns the 16 digest bytes as
     * values 0..255, or an all-zero array of the same length if reading or hashing throws.
     */
    static short[] md5(String path) {
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) digest.update(buffer, 0, n);
            byte[] bytes = digest.digest();
            short[] out = new short[bytes.length];
            for (int i = 0; i < bytes.length; i++) out[i] = (short) (bytes[i] & 0xFF);
            return out;
        } catch (Exception e) {
            return new short[16];
        }
    }
}
