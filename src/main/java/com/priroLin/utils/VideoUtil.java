/*
 * Copies one private file into shared media: on Android 10 and later by inserting a MediaStore row
 * under an exo subfolder and writing through its uri, and earlier by writing a file into the exo
 * folder of the public directory. The source is opened first, so a missing source fails before
 * anything public is created; on a copy error the catch removes whichever target was made.
 */
package com.priroLin.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把应用私有目录里的照片或视频复制一份到系统公共目录（视频到 Movies，照片到 Pictures），让相册能看到。
 */
public class VideoUtil {

    public static void copyPrivateToDownload(Context context, String privatePath, String displayName, boolean isVideo) {
        String dir = isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        Uri uri = null;
        File target = null;
        try (InputStream in = new FileInputStream(privatePath)) {
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir + "/exo");
                Uri base = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                uri = context.getContentResolver().insert(base, values);
                // A refused insert returns quietly, before anything has been written.
                if (uri == null) return;
                out = context.getContentResolver().openOutputStream(uri);
            } else {
                target = new File(Environment.getExternalStoragePublicDirectory(dir), "exo/" + displayName);
                target.getParentFile().mkdirs();
                out = new FileOutputStream(target);
            }
            if (out == null) return;
            try (OutputStream o = out) {
                byte[] buf = new byte[8192];
                int len;
                // read returns -1 at the end of the stream, so the > 0 test stops the loop there.
                while ((len = in.read(buf)) > 0) {
                    o.write(buf, 0, len);
                }
            }
        } catch (Exception e) {
            LogX.e("copyPrivateToDownload: " + e);
            // 复制失败时删掉写了一半的公共文件
            if (uri != null) context.getContentResolver().delete(uri, null, null);
            if (target != null) target.delete();
        }
    }
}
