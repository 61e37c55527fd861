/*
 * Album protocol constants: file and transfer types, stream switch values, the drone's album
 * service ports and the phone folders the album writes to.
 *
 * Every packet (both ways) is framed as FirmwareUtils.getBytes frames are:
 * "@#$&" + count(1, always 1) + length(2, low byte first) + payload(length) + checksum(2, low byte
 * first, PicDecodeDatas.checkSum over the payload).
 */
package com.alretra.drone.h517A.picPre.service.picProtocol;

import android.os.Environment;

public class PicFileParameter {
    public static final String HEAD = "@#$&";

    /** The drone's album service (requests) and its ACK port; the host is the drone link's. */
    public static final String ALBUM_HOST_KEY = "DRONE_LINK_HOST";
    public static final String ALBUM_PORT_KEY = "ALBUM_PORT";
    public static final int ALBUM_PORT = 14560;
    public static final int ALBUM_ACK_PORT = 14561;

    // 请求包: cmd(1) transType(1) fileType(1) param(4) nameLen(1) name idCount(1) ids(2 each)
    public static final int CMD_REQUEST = 0x01;
    // 应答包（飞机 -> 手机）
    public static final int CMD_FILE_INFO = 0x10;   // text "FNAME:..;FSIZE:..;DUR:..;WIDTH:..;HEIGHT:.."
    public static final int CMD_FILE_DATA = 0x11;   // packageID(4) + bytes
    public static final int CMD_FILE_END = 0x12;    // packageCount(4)
    public static final int CMD_NOTICE = 0x13;      // text, one of the TypeCommon STR_* names
    public static final int CMD_FILE_META = 0x14;   // text as CMD_FILE_INFO
    public static final int CMD_ONLINE_DATA = 0x15; // play position ms(4) + encoded frame, for the online player
    public static final int CMD_ACK = 0x20;         // packageID(4), phone -> ACK port

    public static String rootPath = Environment.getExternalStorageDirectory().getPath() + "/data/flyblackhawk/album/";
    // 缩略图
    public static String filePath = rootPath + "thumb/";
    // 下载中的临时文件
    public static String tempFilePath = rootPath + "temp/";
    // 原图
    public static String filePath_big = rootPath + "pic/";
    // 视频
    public static String filePath_video = rootPath + "video/";

    public enum FILETYPE {
        FILE_THUMB(0), FILE_PIC(1), FILE_VIDEO(2);
        public final int value;

        FILETYPE(int value) {
            this.value = value;
        }
    }

    public enum TRANSTYPE {
        TRANS_TYPE_FDATA(0),    // 文件数据
        TRANS_TYPE_FMETA(1),    // 文件信息
        TRANS_TYPE_FRMOV(2),    // 删除文件
        TRANS_TYPE_FSTOP(3),    // 停止传输
        TRANS_TYPE_ONLINE_START(4),
        TRANS_TYPE_ONLINE_PLAY(5),
        TRANS_TYPE_ONLINE_PAUSE(6),
        TRANS_TYPE_ONLINE_SEEK(7),
        TRANS_TYPE_ONLINE_STOP(8);
        public final int value;

        TRANSTYPE(int value) {
            this.value = value;
        }
    }

    public enum STREAM_ON_OFF {
        STREAM_OFF(0), STREAM_ON(1);
        public final int value;

        STREAM_ON_OFF(int value) {
            this.value = value;
        }
    }
}
