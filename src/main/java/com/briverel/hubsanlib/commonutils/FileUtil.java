/*
 * Builds the app's storage folders under the directory returned by getExternalFilesDir, and offers
 * helpers to create, copy, join, rename and delete files, split names and paths, and sort media by
 * extension. Every folder getter appends a subfolder to getAPPChashPath and passes it through
 * mkdirs, so callers get back a path string whose folder has been requested into existence. Uri
 * input flows through from(): getFileName reads a display name, splitFileName splits it, a temp
 * file is created and moved by rename, and copy and copyLarge stream the bytes in. Most methods
 * report failure by printing a stack trace and returning null, false or an empty string rather
 * than by throwing. The class holds no mutable state.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.briverel.hubsanlib.basebean.FileBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具
 */
public class FileUtil {
    /**
     * Pdf文件后缀
     */
    public static final String PDF = ".pdf";
    /**
     * Mp3文件后缀
     */
    public static final String MP3 = ".mp3";
    /**
     * Lrc文件后缀
     */
    public static final String LRC = ".lrc";
    /**
     * Txt文件后缀
     */
    public static final String TXT = ".txt";

    /**
     * Extension tokens without a dot; isAudio and isVideo match them with endsWith on the
     * lowercased string, so any name whose tail equals a token matches, with or without a dot
     * before it.
     */
    private final static String TYPE_3GP = "3gp";
    private final static String TYPE_AAC = "aac";
    private final static String TYPE_AC3 = "ac3";
    private final static String TYPE_AMR = "amr";
    private final static String TYPE_AVI = "avi";
    private final static String TYPE_FLAC = "flac";
    private final static String TYPE_FLV = "flv";
    private final static String TYPE_M3U8 = "m3u8";
    private final static String TYPE_M4A = "m4a";
    private final static String TYPE_MKV = "mkv";
    private final static String TYPE_MOV = "mov";
    private final static String TYPE_MP3 = "mp3";
    public final static String TYPE_MP4 = "mp4";
    private final static String TYPE_MPG = "mpg";
    private final static String TYPE_OGG = "ogg";
    private final static String TYPE_OPUS = "opus";
    private final static String TYPE_RAW = "pcm";
    private final static String TYPE_TS = "ts";
    private final static String TYPE_WAV = "wav";
    private final static String TYPE_WEBM = "webm";
    private final static String TYPE_WMA = "wma";
    private final static String TYPE_WMV = "wmv";
    /**
     * Buffer length in bytes for copyLarge(InputStream, OutputStream); EOF is the value
     * InputStream.read returns at end of stream.
     */
    private static final int DEFAULT_BUFFER_SIZE = 4096;
    private static final int EOF = -1;
    /**
     * Relative part that getExternalStoragePath places after the storage root and a separator.
     */
    public static final String ROOT_DIR = "Android/data/";

    /**
     * Private so the class is used only through its static methods.
     */
    private FileUtil() {
    }

    /**
     * 获取程序缓存根目录路径
     */
    public static String getAPPChashPath(Context context) {
        // The result always ends in a slash, so each getter below can append a subfolder name
        // directly.
        return context.getExternalFilesDir("flyblackhawk") + "/data/flyblackhawk/";
    }

    /**
     * 创建程序根目录
     */
    public static String getBaseDirs(Context context) {
        String dir = getAPPChashPath(context);
        // mkdirs only attempts creation and hands back the same string, so the folder may still be
        // absent if creation failed.
        return mkdirs(dir);
    }

    /**
     * 图片目录
     */
    public static String getPicDir(Context context) {
        String dir = getAPPChashPath(context) + "Pic/";
        return mkdirs(dir);
    }

    /**
     * Bitmap 图片目录
     */
    public static String getBitmapDir(Context context) {
        String dir = getAPPChashPath(context) + "Bitmap/";
        return mkdirs(dir);
    }


    /**
     * Bitmap2 图片目录
     */
    public static String getBitmap2Dir(Context context) {
        String dir = getAPPChashPath(context) + "Bitmap2/";
        return mkdirs(dir);
    }

    /**
     * 获取缓存目录
     */
    public static String getCacheDir(Context context) {
        String dir = getAPPChashPath(context) + "Cache/";
        return mkdirs(dir);
    }

    /**
     * 获取水印图片目录
     */
    public static String getWaterPicDir(Context context) {
        String dir = getAPPChashPath(context) + "waterPic/";
        return mkdirs(dir);
    }


    /**
     * 获取图片压缩目录
     */
    public static String getCompressDir(Context context) {
        String dir = getAPPChashPath(context) + "Compress/";
        return mkdirs(dir);
    }

    /**
     * 获取日志文件目录
     */
    public static String getLogDir(Context context) {
        String dir = getAPPChashPath(context) + "Log/";
        return mkdirs(dir);
    }

    /**
     * 获取音乐目录
     */
    public static String getMusicDir(Context context) {
        String dir = getAPPChashPath(context) + "Music/";
        return mkdirs(dir);
    }

    /**
     * 获取音频目录
     */
    public static String getAudioDir(Context context) {
        String dir = getAPPChashPath(context) + "audio/";
        return mkdirs(dir);
    }

    /**
     * 获取视频目录
     */
    public static String getVideoDir(Context context) {
        String dir = getAPPChashPath(context) + "Video/";
        return mkdirs(dir);
    }

    /**
     * 获取歌词目录
     */
    public static String getLrcDir(Context context) {
        String dir = getAPPChashPath(context) + "Lyric/";
        return mkdirs(dir);
    }

    /**
     * 获取Pdf目录
     */
    public static String getPdfDir(Context context) {
        String dir = getAPPChashPath(context) + "pdf/";
        return mkdirs(dir);
    }

    /**
     * 获取分享目录
     */
    public static String getShareDir(Context context) {
        String dir = getAPPChashPath(context) + "share/";
        return mkdirs(dir);
    }

    /**
     * 获取临时文件目录
     */
    public static String getTempFileDir(Context context) {
        String dir = getAPPChashPath(context) + "tempFile/";
        return mkdirs(dir);
    }

    /**
     * 获取云台参数文件夹
     */
    public static String getPTZParameTxtDir(Context context, String name) {
        // getAPPChashPath already ends in a slash, so the joined string holds "//PTZParame/";
        // java.io.File collapses repeated separators when it parses the path, and name becomes its
        // own folder level.
        String dir = getAPPChashPath(context) + "/PTZParame/" + name + "/";
        return mkdirs(dir);
    }

    /**
     * 获取IT日志文件夹
     */
    public static String getITLogTxtDir(Context context, String name) {
        String dir = getAPPChashPath(context) + "/ITParame/" + name + "/";
        return mkdirs(dir);
    }

    /**
     * 设置后缀
     */
    public static String getMp3FileName(String mp3Name) {
        // Plain concatenation with the MP3 constant; nothing checks whether the name already has a
        // suffix.
        return mp3Name + MP3;
    }

    /**
     * 设置后缀
     */
    public static String getTxtFileName(String mp3Name) {
        // Same pattern as getMp3FileName but appends TXT; the parameter keeps the mp3 name.
        return mp3Name + TXT;
    }

    /**
     * 创建路径目录
     */
    private static String mkdirs(String dir) {
        // Ignores the boolean from File.mkdirs, so the caller gets the path back whether or not
        // the folder now exists; an existing plain file of that name is left alone.
        File file_dir = new File(dir);
        if (!file_dir.exists()) {
            file_dir.mkdirs();
        }
        return dir;
    }

    /**
     * 保存文件
     */
    public static File saveFile(String parentPath, String fileName) {
        // Makes the parent folder first, because createNewFile throws IOException when the parent
        // is missing.
        mkdirs(parentPath);
        File file = new File(parentPath, fileName);
        if (!file.exists()) {
            try {
                // On failure the exception is only printed, so the returned File may not exist on
                // disk.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 设置后缀
     */
    public static String getLrcFileName(String lrcName) {
        return lrcName + LRC;
    }

    /**
     * 设置后缀
     */
    public static String getPdfFileName(String pdfName) {
        return pdfName + PDF;
    }

    /**
     * Create a file from Android Uri
     *
     * @param context context
     * @param uri     uri
     * @return file from uri
     * @throws IOException when open InputStream fail
     */
    public static File from(Context context, Uri uri) throws IOException {
        // openInputStream may return null; copying is then skipped and the empty temp file is
        // still returned.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        FileOutputStream outputStream = null;
        try {
        String fileName = getFileName(context, uri);
        // Example: "photo.jpg" splits into "photo" and ".jpg", which File.createTempFile uses as
        // prefix and suffix.
        String[] split = splitFileName(fileName);
        String name = split[0];
        String ext = split[1];
        // createTempFile inserts random characters between prefix and suffix, so rename then moves
        // the file to its exact display name in the same temp folder; createTempFile throws
        // IllegalArgumentException for a prefix shorter than three characters.
        File file = File.createTempFile(name.length() < 3 ? name + "___" : name, ext);
        file = rename(file, fileName);
        // Asks for deletion when the virtual machine exits normally.
        file.deleteOnExit();
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            // copy returns the byte count, or -1 past Integer.MAX_VALUE; the count is not used
            // here.
            copy(inputStream, outputStream);
        }

        return file;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    static String[] splitFileName(String fileName) {
        // Splits at the last dot: "a.b.tar" gives {"a.b", ".tar"}, the extension keeping its dot;
        // with no dot the whole name is kept and the extension is empty.
        String name = fileName;
        String extension = "";
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }

        return new String[]{name, extension};
    }

    static String getFileName(Context context, Uri uri) {
        // The Uri must carry a scheme, because equals is called on the result of getScheme(); the
        // provider is queried only for the "content" scheme.
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first row is read; if reading the display name fails, the exception
                    // is printed and the path fallback below takes over.
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
        }
        // Keeps the text after the last separator, checking both File.separator and '/', so the
        // example above becomes "b.mp4"; a display name without any slash is kept whole.
        int cut = Math.max(result.lastIndexOf(File.separator), result.lastIndexOf('/'));
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
        return result;
    }

    /**
     * 通过Uri得到文件的路径
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // Returns the DATA column of the first row, or the Uri path when the query yields no
        // cursor, no row or no such column.
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.MediaColumns.DATA) == -1) {
            cursor.close();
            return uri.getPath();
        }
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        cursor.close();
        return path;
    }

    /**
     * Rename file
     *
     * @param from from
     * @param to   to
     */
    public static File rename(File from, String to) {
        // The destination stays in the source's parent folder; only the name changes.
        File dest = new File(from.getParent(), to);
        // Equal paths mean there is nothing to do, which also keeps the source from being deleted
        // by the step below.
        if (!dest.equals(from)) {
            // An existing file with the target name is removed first so renameTo can take its
            // place.
            if (dest.exists() && dest.delete()) {
                Log.d("FileUtil", "Delete old " + to + " file");
            }
            if (from.renameTo(dest)) {
                Log.d("FileUtil", "Rename file to " + to);
            }
        }
        // dest is returned even when renameTo fails, so callers get the intended path, not proof
        // that the move happened.
        return dest;
    }

    /**
     * Narrows the long byte count for int callers; more than Integer.MAX_VALUE bytes yields -1
     * even though the copy completed.
     */
    static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    static long copyLarge(InputStream input, OutputStream output) throws IOException {
        return copyLarge(input, output, new byte[DEFAULT_BUFFER_SIZE]);
    }

    /**
     * Loops until read returns EOF and writes exactly n bytes each time, since read may fill only
     * part of the buffer; neither stream is closed here, which is left to the caller.
     */
    static long copyLarge(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        long count = 0;
        int n;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }

        return count;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String fileUrl) {
        // Null or empty paths are rejected before a File is built; any exception from the
        // existence check also yields false.
        if (TextUtils.isEmpty(fileUrl)) {
            return false;
        }
        try {
            File f = new File(fileUrl);
            if (!isFileExists(f)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 返回文件是否存在
     *
     * @param file 文件
     * @return 如果文件不存在return false,否则return true
     */
    public static boolean isFileExists(File file) {
        // Only exists() is checked, so folders count as existing too.
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * 创建SD文件夹
     *
     * @param path 路径
     * @return 创建好的文件夹
     * @throws IOException
     */
    public static File createSDDirectory(String path) throws IOException {
        // A failed mkdirs is silent and the File is returned regardless.
        File file = new File(path);
        if (!isFileExists(file)) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 创建文件
     * Create the directory and the file if they do not exist.
     *
     * @param path path
     * @return the file
     * @throws IOException
     */
    public static File createFileDirectory(String path, String fileName) throws IOException {
        createSDDirectory(path);
        // Path and name are joined without a separator, so path must end with one, e.g. "/x/dir/"
        // + "a.txt".
        File file = new File(path + fileName);
        if (!isFileExists(file)) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * @param bitmap 图片
     * @param name   文件名
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        // The File is returned even when writing failed, since both catch blocks only print.
        File file = null;
        try {
            // ".JPEG" is appended to name, and an older file of that name is deleted so the
            // picture is written from scratch.
            file = new File(FileUtil.getPicDir(context), name + ".JPEG");
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the top of the 0 to 100 range that Bitmap.compress accepts for JPEG.
            bitmap.compress(CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Uses shared external storage when mounted, else the app cache folder, then appends dirName
     * and a separator; returns null when createDirs cannot make the folder.
     */
    public static String getDir(String dirName) {
        StringBuilder fileDir = new StringBuilder();
        if (isSDCardAvailable()) {
            fileDir.append(getExternalStoragePath());
        } else {
            fileDir.append(getCachePath());
        }
        fileDir.append(dirName).append(File.separator);

        String dir = fileDir.toString();
        if (createDirs(dir)) {
            return dir;
        }
        return null;
    }

    public static String getCachePath() {
        File file = BaseApplication.getAppContext().getCacheDir();
        if (file == null) {
            return null;
        }
        // The trailing slash lets getDir append a folder name directly.
        return file.getAbsolutePath() + "/";
    }

    /**
     * True when the path is already a folder; if a plain file holds that name, or creation fails,
     * mkdirs returns false.
     */
    public static boolean createDirs(String dir) {
        File file = new File(dir);
        if (file.exists()) { // 存在
            if (file.isDirectory()) { // 是个目录
                return true;
            }
        }
        return file.mkdirs();
    }

    public static String getExternalStoragePath() {
        // ROOT_DIR already ends in a slash and another separator follows it, giving
        // ".../Android/data//" before any folder name.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR + File.separator;
    }

    public static boolean isSDCardAvailable() {
        // Only the fully mounted state counts; read-only and unmounted storage return false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    /**
     * @param bitmap 图片
     * @param name   文件名
     */
    public static File saveWaterBitmap(Context context, Bitmap bitmap, String name) {
        // Same flow as saveBitmap, writing into the waterPic folder instead of Pic.
        File file = null;
        try {
            file = new File(FileUtil.getWaterPicDir(context), name + ".JPEG");
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;

    }

    // 判断文件是否存在

    public static boolean isFileExist(String path) {
        // The result comes from exists() alone, so a folder also returns true.
        File file = new File(path);
        if (file.isFile()) ;

        return file.exists();
    }

    /**
     * 删除指定路径的文件
     *
     * @param path 文件绝对路径
     */
    public static void delFile(String path) {
        // Only regular files are deleted; a folder or a missing path is ignored and the delete
        // result is discarded.
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }


    /**
     * 删除指定路径下的目录
     *
     * @param dirPath 要删除目录的绝对路径
     */
    public static void deleteDir(String dirPath) {
        // Depth first: files go first, subfolders recurse, and the folder itself is removed last,
        // because File.delete fails on a folder that still has entries.
        File dir = new File(dirPath);
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDir(file.getAbsolutePath()); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身

    }

    /**
     * Same walk as the String overload but passes File objects on instead of rebuilding them from
     * absolute paths.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDir(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身

    }


    /**
     * 删除单个文件
     *
     * @param file 要被删除的文件
     * @return 删除成功返回ture，否则返回false
     */
    public static boolean deleteFile(File file) {
        // Folders and missing paths give false; otherwise the result is whatever File.delete
        // reports.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    public static boolean deleteFile(String filePath) {
        // String form of deleteFile(File), with the same results.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    // 合并文件

    public static boolean concatFile(String downloadPath, String cachePath,
                                     String targetPath) {

        // Writes the whole download file, then the whole cache file, into targetPath, replacing
        // any file there; false is returned for an empty argument, a missing source or a read or
        // write error.
        if (TextUtils.isEmpty(downloadPath) || TextUtils.isEmpty(cachePath)
                || TextUtils.isEmpty(targetPath))
            return false;

        File downloadFile = new File(downloadPath);
        if (!downloadFile.exists())
            return false;

        File cacheFile = new File(cachePath);
        if (!cacheFile.exists())
            return false;

        FileInputStream downloadInputStream = null;
        FileInputStream cacheInputStream = null;
        FileOutputStream targetOutputStream = null;

        try {
            downloadInputStream = new FileInputStream(downloadFile);
            cacheInputStream = new FileInputStream(cacheFile);
            targetOutputStream = new FileOutputStream(new File(targetPath));

            // The 1 KB buffer is shared by both loops; each loop ends once read returns -1, and
            // only positive counts are written.
            byte[] inBytes = new byte[1024];
            int inCount = 0;

            while (inCount >= 0) {
                inCount = downloadInputStream.read(inBytes);
                if (inCount > 0)
                    targetOutputStream.write(inBytes, 0, inCount);
            }

            targetOutputStream.flush();

            int cacheCount = 0;
            while (cacheCount >= 0) {
                cacheCount = cacheInputStream.read(inBytes);
                if (cacheCount > 0)
                    targetOutputStream.write(inBytes, 0, cacheCount);
            }

            targetOutputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (downloadInputStream != null)
                    downloadInputStream.close();
                if (cacheInputStream != null)
                    cacheInputStream.close();
                if (targetOutputStream != null)
                    targetOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }


    /**
     * 判断是否为音频
     *
     * @param file 文件
     */
    public static boolean isAudio(String file) {
        if (TextUtils.isEmpty(file))
            return false;

        // Lowercasing makes the match case-insensitive; the whole string is tested, so full paths
        // work as well as bare names.
        file = file.toLowerCase();

        if (file.endsWith(TYPE_MP3) || file.endsWith(TYPE_AAC) || file.endsWith(TYPE_AMR)
                || file.endsWith(TYPE_FLAC) || file.endsWith(TYPE_M4A)
                || file.endsWith(TYPE_WMA) || file.endsWith(TYPE_WAV)
                || file.endsWith(TYPE_OGG) || file.endsWith(TYPE_AC3)
                || file.endsWith(TYPE_RAW) || file.endsWith(TYPE_OPUS))
            return true;

        return false;


    }

    /**
     * 是否是视频类型
     */
    public static boolean isVideo(String file) {
        if (TextUtils.isEmpty(file))
            return false;

        // Same matching as isAudio, against the video tokens.
        file = file.toLowerCase();

        if (file.endsWith(TYPE_MP4) || file.endsWith(TYPE_MKV) || file.endsWith(TYPE_WEBM)
                || file.endsWith(TYPE_WMV) || file.endsWith(TYPE_AVI)
                || file.endsWith(TYPE_FLV) || file.endsWith(TYPE_3GP)
                || file.endsWith(TYPE_TS) || file.endsWith(TYPE_M3U8)
                || file.endsWith(TYPE_MOV) || file.endsWith(TYPE_MPG))
            return true;

        return false;

    }

    /**
     * 获取文件后缀
     */
    public static String getFileSuffix(String file) {

        // The result keeps the dot: "a/b.c.mp4" gives ".mp4"; if the only dot sits in a folder
        // name, e.g. "v1.0/readme", the result is ".0/readme".
        if (TextUtils.isEmpty(file) || !file.contains("."))
            return null;

        return file.substring(file.lastIndexOf("."));

    }


    /**
     * 获取文件路径
     */
    public static String getFilePath(String file) {

        // Returns the text before the last slash, without it: "/sdcard/a.mp4" gives "/sdcard"; a
        // bare "a.mp4" yields null.
        if (TextUtils.isEmpty(file) || !file.contains("/"))
            return null;

        return file.substring(0, file.lastIndexOf("/"));

    }


    /**
     * 获取文件名称
     */
    public static String getFileName(String file) {

        // Plain string counterpart of getFileName(Context, Uri): "dir/a.mp4" gives "a.mp4", a
        // string without '/' gives null, and one ending in '/' gives an empty string.
        if (TextUtils.isEmpty(file) || !file.contains("/"))
            return null;

        return file.substring(file.lastIndexOf("/") + 1);

    }

    /**
     * 生成列表文本文件
     *
     * @param listFile  保存的文件路径
     * @param fileLists 文件列表
     */
    public static String createListFile(String listFile, List<String> fileLists) {
        // Writes one line per entry in the form file 'path', e.g. ["/a/1.mp4", "/a/2.mp4"] becomes
        // the lines file '/a/1.mp4' and file '/a/2.mp4'; returns the list file's absolute path, or
        // null on any failure.
        if (TextUtils.isEmpty(listFile) || fileLists == null || fileLists.isEmpty())
            return null;

        FileOutputStream outputStream = null;

        try {
            File Listfile = new File(listFile);
            // getParentFile is null for a bare name with no folder part, so listFile must include
            // a folder.
            if (!Listfile.getParentFile().exists()) {
                if (!Listfile.getParentFile().mkdirs())
                    return null;
            }

            if (!Listfile.exists()) {
                if (!Listfile.createNewFile())
                    return null;
            }

            // Opening without append truncates any earlier list, so the file holds only this
            // call's entries.
            outputStream = new FileOutputStream(Listfile);

            StringBuilder builder = new StringBuilder();
            for (String file : fileLists) {
                builder.append("file").append(" ")
                        .append("'").append(file).append("'")
                        .append("\n");
            }

            // Encoded with the platform default charset, which is UTF-8 on Android.
            byte[] buff = builder.toString().getBytes();
            outputStream.write(buff, 0, buff.length);
            outputStream.flush();

            // The finally block still closes the stream after this return.
            return Listfile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }


        return null;
    }


    /**
     * 判断dir是否存在,不存在则创建文件夹
     */
    public static boolean ensureDir(final String dir) {
        // True when the path already exists or mkdirs created it; a plain file at that path also
        // counts as existing.
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        File file = new File(dir);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }


    /**
     * 拷贝文件从一个地方拷贝到另一个区域
     */
    public static String obtainCopyFile(File url, String pathTo, String filename) {
        // Returns the new path on success or an empty string on failure, so callers must test for
        // "" rather than null.
        try {
            File to = new File(pathTo);
            if (!to.exists()) {
                to.mkdirs();
            }
            // Joined with '/', so pathTo may omit a trailing slash.
            String filePath = pathTo + "/" + filename;
            File theFile = new File(filePath);
            //如果已经存在了，删除
            if (theFile.exists())
                theFile.delete();

            theFile.createNewFile();
            int byteread = 0;
            InputStream is = new FileInputStream(url);
            // Append mode changes nothing here because the target was just recreated empty.
            FileOutputStream fs = new FileOutputStream(theFile, true);
            // 1 MB buffer; with a non-empty buffer FileInputStream.read returns at least one byte
            // or -1, so the "> 0" test ends the loop only at end of file.
            byte[] buffer = new byte[1024 * 1024];
            while ((byteread = is.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            is.close();
            fs.close();

            return filePath;
        } catch (FileNotFoundException e) {
            LogX.e("复制文件异常:" + e.toString());
        } catch (IOException e) {
            LogX.e("复制文件异常:" + e.toString());
        }

        return "";
    }


    /**
     * 根据url截取最后一段名称
     */
    public static String getNameFromUrl(String url) {
        // Without a slash, lastIndexOf gives -1 and the whole string is returned; a trailing slash
        // gives an empty string.
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * 获取目录文件抽象
     */
    public static List<FileBean> getFilesAllName(String path) {
        File file = new File(path);
        // listFiles returns null when the path is missing, is not a folder, or cannot be read, and
        // all of those give the empty list; an empty folder gives an empty array and so an empty
        // list too.
        File[] files = file.listFiles();
        List<FileBean> fileBeanList = new ArrayList<FileBean>();
        if (files == null) {
            LogX.e("空目录");
            return fileBeanList;
        }
        for (int i = 0; i < files.length; i++) {
            // Entries keep the order listFiles returns, which is not sorted.
            fileBeanList.add(new FileBean(files[i].getName(), files[i].getAbsolutePath()));

        }
        return fileBeanList;

    }
}
