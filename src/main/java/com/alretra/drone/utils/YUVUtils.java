package com.alretra.drone.utils;

import android.graphics.Bitmap;

/**
 * 图像格式转换
 */
public class YUVUtils {

    /**
     * RGB24 字节转 Bitmap
     */
    public static Bitmap rgb2Bitmap(byte[] data, int width, int height) {
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xFF000000 | (data[i * 3] & 0xFF) << 16 | (data[i * 3 + 1] & 0xFF) << 8 | (data[i * 3 + 2] & 0xFF);
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }
}
