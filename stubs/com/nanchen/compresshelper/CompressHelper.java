/*
 * Stand-in for CompressHelper (com.nanchen): re-encodes a picture as JPEG (quality 80) into the
 * app's cache folder and returns that file.
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {
    private static CompressHelper INSTANCE;
    private final Context context;

    private CompressHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new CompressHelper(context);
        }
        return INSTANCE;
    }

    public File compressToFile(File file) {
        // Decodes at full size with no downscaling, unlike the library, which also shrinks the
        // picture to its default maximum width and height.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return file;
        }
        return out;
    }
}
