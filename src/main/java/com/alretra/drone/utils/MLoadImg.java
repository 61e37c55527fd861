/*
 * Decodes bitmaps from the app's assets through one private loader. The two public entry points
 * differ only in inSampleSize: 1 decodes full size, and 2 gives half the width and height, a
 * quarter of the pixels. A missing or unreadable asset is logged and returns null, and the stream
 * is closed in either case.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从 assets 读取图片，文件名即 AssetsPicName 中给出的名字。
 */
public class MLoadImg {

    public static Bitmap getImgAssets(Context context, String name) {
        return load(context, name, 1);
    }

    /** 列表用的缩略图：按 1/2 采样读取 */
    public static Bitmap getSampleImgAssets(Context context, String name) {
        return load(context, name, 2);
    }

    private static Bitmap load(Context context, String name, int sample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            LogX.e("MLoadImg: " + name + " " + e.getMessage());
            return null;
        }
    }
}
