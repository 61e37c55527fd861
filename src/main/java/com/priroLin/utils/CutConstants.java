/*
 * Holds the app's storage paths as static strings built once, when the class is first loaded. Two
 * roots are used: the shared external storage directory, and the application's external files
 * directory "flyblackhawk" reached through AlretraDroneApplication.getInstance(). That instance
 * must therefore exist before this class is first touched. Directory paths end in a slash so
 * callers can append file names directly.
 */
package com.priroLin.utils;

import android.os.Environment;

import com.alretra.drone.AlretraDroneApplication;

public class CutConstants {
    //原生视频路径-裁剪资源
    public static String ALRETRA_SOURCE_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/data/exo/share/";
    //裁剪后视频路径
    public static String ALRETRA_CROP_PATH = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/cutVideo/";
    public static String ALRETRA_CROP_IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/data/exo/cutImage/";
    // 原生图片目录
    public static String ALRETRA_CROP_IMAGE = Environment.getExternalStorageDirectory().getPath() + "/data/exo/share/";
    /**
     * These paths sit under /exo directly below the storage root, without the /data segment used
     * above.
     */
    public static String ALRETRA_VIDEO_ITEM_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exo/thumbnail/";
    public static String ALRETRA_VIDEO_ADD_MOVIE_TEMP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exo/tempMovie/";
    /**
     * This and the next constant are full file paths rather than directories, both inside
     * ALRETRA_VIDEO_ADD_MOVIE_TEMP, so each use refers to the same fixed file.
     */
    public static String ALRETRA_VIDEO_ADD_MUSIC_CUT_TEMP_MUSIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exo/tempMovie/cutTempMusic.m4a";
    public static String ALRETRA_VIDEO_ADD_MUSIC_TEMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exo/tempMovie/addTempMusic.m4a";
    /**
     * Built from ALRETRA_VIDEO_ADD_MOVIE_TEMP, so it must stay declared after it, because static
     * initializers run in textual order.
     */
    public static String sdcardMusicPath = ALRETRA_VIDEO_ADD_MOVIE_TEMP + "music/";
    /**
     * If getExternalFilesDir returns null, string concatenation produces the text "null" followed
     * by the suffix, not an exception.
     */
    public static String ALRETRA_CROP_MY_CREATE = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/myCreate/";
    public static String ALRETRA_CROP_ORIGIN_PIC = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/originPic/";
    public static String ALRETRA_CROP_ORIGIN_VIDEO = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/originVideo/";
    public static String OLD_ALRETRA_PIC = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/exo/pic/";
    public static String OLD_ALRETRA_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/exo/video/";
    public static String ALRETRA_CROP_SELECT_MUSIC = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/selectMusic/";
    //下载apk的目录
    public static String ALRETRA_DOWNLOAD_APK_DIR = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/downloadapk/";
    //旧日志目录
    public static String oldrecordFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/oldtxtlog/";
    public static String ALRETRA_MUST_WATER_DIR = AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/exo/mustWaPrint/";
}
