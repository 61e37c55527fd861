/*
 * Builds a marker bitmap: the drawable is drawn centered at the top, the short text is written
 * over its middle, and an optional smaller detail line is written below it. The bitmap grows wider
 * or taller only as much as the detail text needs.
 */
package com.alretra.drone.fragments.markers.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 地图标记图片：图标中间写文字（如航点序号），图标下方写说明
 */
public class MarkerWithText {

    public static Bitmap getMarkerWithTextAndDetail(int resId, String text, String detail, Context context) {
        Drawable icon = ContextCompat.getDrawable(context, resId);
        float density = context.getResources().getDisplayMetrics().density;
        // A missing drawable, or one without an intrinsic size, falls back to a 32 dp square; at
        // density 3 that is 96 × 96 px.
        int w = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (32 * density);
        int h = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (32 * density);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint detailPaint = new Paint(paint);
        detailPaint.setTextSize(10 * density);
        Rect detailBounds = new Rect();
        detailPaint.getTextBounds(detail, 0, detail.length(), detailBounds);
        // An empty detail adds no height, so the bitmap is exactly the icon height. Otherwise it
        // adds the text height plus 4 dp of padding.
        int detailHeight = detail.isEmpty() ? 0 : detailBounds.height() + (int) (4 * density);
        // The width widens to fit the detail; for example, a 60 px icon with 100 px of detail text
        // at density 2 gives 108 px.
        int width = Math.max(w, detailBounds.width() + (int) (4 * density));

        Bitmap bitmap = Bitmap.createBitmap(width, h + detailHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (icon != null) {
            int left = (width - w) / 2;
            icon.setBounds(left, 0, left + w, h);
            icon.draw(canvas);
        }
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline sits at the icon's vertical middle plus half the text height, which roughly
        // centers the glyphs in the icon.
        canvas.drawText(text, width / 2f, h / 2f + textBounds.height() / 2f, paint);
        if (detailHeight > 0) {
            // The detail baseline is 2 dp above the bitmap's bottom edge.
            canvas.drawText(detail, width / 2f, h + detailHeight - 2 * density, detailPaint);
        }
        return bitmap;
    }
}
