/*
 * Renders text into bitmaps. convertMessageToBitmap draws a DragRelaBean's text on a transparent
 * ARGB canvas, writes it as a PNG file and returns whether the write succeeded. textToBitmap
 * follows a separate path: it lays out a TextView off screen, captures its drawing cache and
 * shrinks the result to a fixed 20-pixel height.
 */
package com.priroLin.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroLin.bean.DragRelaBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 创建水印图片
 */

public class BitmapUtil {
    private static final int TEXT_SIZE = 16;
    private static final int TEXT_COLOR = 0xFFFF0000;

    private static Bitmap textToBitmap(String text, Context context) {
        Resources resources = context.getResources();
        // scaledDensity multiplies the base size of 16 before it is passed to setTextSize.
        float scale = resources.getDisplayMetrics().scaledDensity;
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(text);
        tv.setTextSize(TEXT_SIZE * scale);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(TEXT_COLOR);
        tv.setBackgroundColor(0xFFFFFFFF);
        // UNSPECIFIED specs with size 0 let the TextView take its natural size. The layout call
        // then applies that measurement so the drawing cache has real bounds.
        tv.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        Bitmap bitmapOrg = tv.getDrawingCache();
        int newHeight = 20;
        // scale factor that brings the cached height down to newHeight
        int scaleDivisor = bitmapOrg.getHeight() / newHeight;
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmapOrg, bitmapOrg.getWidth()
                / scaleDivisor, newHeight, false);

        return newBitmap;
    }

    public static boolean convertMessageToBitmap(DragRelaBean dragRelaBean, String fileName) {
        Bitmap bitmap;
        // If either dimension is zero, an 800 by 100 bitmap is used instead of the bean's size.
        if (dragRelaBean.getWidth() == 0 || dragRelaBean.getHeight() == 0) {
            bitmap = Bitmap.createBitmap(800, 100,
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(dragRelaBean.getWidth(), dragRelaBean.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        int textSize = (int) dragRelaBean.getTextSize();
        // The baseline sits at 35 for text sizes up to 40 and moves down by the amount above 40;
        // for example, size 56 gives y of 16 and a baseline of 51.
        int y = textSize - 40;
        paint.setTextSize(textSize);
        paint.setColor(dragRelaBean.getTextColor());
        if (y > 0) {
            canvas.drawText(dragRelaBean.getPrint(), 0, 35 + y, paint);
        } else {
            canvas.drawText(dragRelaBean.getPrint(), 0, 35, paint);
        }
        File file = new File(fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality argument of 10.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
            out.flush();
            out.close();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
