/*
 * Writes the album file that the drone is sending into the file named by filename (thumbnail,
 * temp download or detail path, set by the screen before it asks for the file) and reports the
 * received byte count to the screen's callback. One transfer at a time.
 */
package com.alretra.drone.file.fileUtils;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicFileSave {
    public interface FileOperateCallback {
        // process: 已接收总字节数, receive: 本包字节数
        void process(long process, long receive);

        void onFailed(String error);
    }

    private static final PicFileSave instance = new PicFileSave();
    private String filename = "";
    private FileOperateCallback fileOperateCallback;
    private FileOutputStream out;
    private long receiveLength;
    private int nextPackage;

    public static PicFileSave getInstance() {
        return instance;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.fileOperateCallback = callback;
    }

    /** A new transfer starts (the drone's file information packet): the file is written afresh. */
    public synchronized void start(String fileInfo) {
        LogX.e("PicFileSave start " + filename + " " + fileInfo);
        close();
        receiveLength = 0;
        nextPackage = 0;
    }

    public synchronized void write(int packageId, byte[] data, int offset, int len) {
        try {
            if (out == null) {
                if (packageId < nextPackage) return; // 重复包
                if (filename == null || filename.isEmpty()) return;
                File file = new File(filename);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                out = new FileOutputStream(file, packageId != 0);
                receiveLength = packageId == 0 ? 0 : file.length();
                nextPackage = packageId;
            }
            if (packageId != nextPackage) return; // 重复包
            out.write(data, offset, len);
            nextPackage++;
            receiveLength += len;
            if (fileOperateCallback != null) fileOperateCallback.process(receiveLength, len);
        } catch (IOException e) {
            close();
            if (fileOperateCallback != null) fileOperateCallback.onFailed(e.getMessage());
        }
    }

    /** The drone's end packet: the file is complete. */
    public synchronized void finish() {
        close();
    }

    // 传输完成后的清理
    public synchronized void transmissionComplete() {
        close();
        receiveLength = 0;
        nextPackage = 0;
    }

    private void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
