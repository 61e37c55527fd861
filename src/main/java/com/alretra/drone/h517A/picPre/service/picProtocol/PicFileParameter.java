package com.alretra.drone.h517A.picPre.service.picProtocol;

import com.alretra.drone.utils.Constants;

/**
 * 相册文件传输协议的参数：文件类型、传输类型、图传流开关，以及本地缓存目录
 */
public class PicFileParameter {
    /** 缩略图缓存 */
    public static final String filePath = Constants.APP_FILES_PATH + "album/thumb/";
    /** 下载中的临时文件 */
    public static final String tempFilePath = Constants.APP_FILES_PATH + "album/temp/";
    /** 下载完成的原图 */
    public static final String filePath_big = Constants.APP_FILES_PATH + "album/big/";
    /** 下载完成的视频 */
    public static final String filePath_video = Constants.APP_FILES_PATH + "album/video/";

    public enum FILETYPE {
        FILE_THUMB(0), FILE_PIC(1), FILE_VIDEO(2);
        public final int value;

        FILETYPE(int value) {
            this.value = value;
        }
    }

    public enum TRANSTYPE {
        TRANS_TYPE_FMETA(0), TRANS_TYPE_FDATA(1), TRANS_TYPE_FRMOV(2);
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
