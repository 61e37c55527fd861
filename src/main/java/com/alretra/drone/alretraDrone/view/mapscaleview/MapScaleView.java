/*
 * update computes and stores the bar length and label from zoom and latitude, then invalidates;
 * onDraw only paints what update last stored.
 */
package com.alretra.drone.alretraDrone.view.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 地图比例尺：按缩放级别与纬度算出每像素米数（Web 墨卡托），取不超过视图宽度的整数距离画出标尺
 */
public class MapScaleView extends View {
    /**
     * Meters per unit at zoom 0 on the equator; the value is scaled by the cosine of latitude and
     * halved at each zoom step.
     */
    private static final double EQUATOR_METERS_PER_PIXEL = 156543.03392;
    private static final int[] STEPS = {1, 2, 5};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float barLength = 0;
    private String text = "";

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        paint.setTextSize(24);
    }

    public void update(float zoom, double latitude) {
        double density = getResources().getDisplayMetrics().density;
        double metersPerPixel = EQUATOR_METERS_PER_PIXEL * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom) / density;
        // Before layout the width is 0, so 100 dp is used as the limit.
        int maxWidth = getWidth() > 0 ? getWidth() : (int) (100 * density);
        double maxMeters = metersPerPixel * maxWidth;
        double meters = 1;
        // Example: zoom 15, latitude 0 and density 2 give about 2.39 m per pixel; with width 300
        // the limit is about 717 m, so the loop keeps 500 and stops at base 1000, giving a bar of
        // about 209 px.
        for (double base = 1; base * STEPS[0] <= maxMeters; base *= 10) {
            for (int s : STEPS) {
                if (base * s <= maxMeters) meters = base * s;
            }
        }
        barLength = (float) (meters / metersPerPixel);
        // Chosen values are 1, 2 or 5 times a power of ten, so every value from 1000 up divides
        // evenly into km.
        text = meters >= 1000 ? (int) (meters / 1000) + " km" : (int) meters + " m";
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until update has produced a positive length.
        if (barLength <= 0) return;
        float y = getHeight() - paint.getStrokeWidth();
        canvas.drawLine(0, y, barLength, y, paint);
        canvas.drawLine(0, y, 0, y - 10, paint);
        canvas.drawLine(barLength, y, barLength, y - 10, paint);
        canvas.drawText(text, 0, y - 14, paint);
    }
}
