/*
 * Draws a white arrow centred in the view and pointing up. Its size comes from mRadius or, when
 * mRadius is 0, from the view size. Another view turns the arrow by rotating this whole view.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达小窗上层的飞机箭头，由 RaderShowView 按飞机相对手机的朝向旋转
 */
public class RadarSuperView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius = 0;
    private boolean isVerticalScreen;

    public RadarSuperView(Context context) {
        this(context, null);
    }

    public RadarSuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * The arrow size comes from this radius, so it calls invalidate to redraw at the new size.
     */
    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
        invalidate();
    }

    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a radius set, the arrow half-height is a quarter of it. Otherwise it is an eighth
        // of the shorter side; for example, 200×200 with mRadius 0 gives r = 25.
        float r = mRadius > 0 ? mRadius / 4 : Math.min(getWidth(), getHeight()) / 8f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        Path arrow = new Path();
        // The tip is at the top, the two rear corners are below, and the notch at cy + r/2 gives
        // the arrow its indented tail.
        arrow.moveTo(cx, cy - r);
        arrow.lineTo(cx + r * 0.7f, cy + r);
        arrow.lineTo(cx, cy + r * 0.5f);
        arrow.lineTo(cx - r * 0.7f, cy + r);
        arrow.close();
        canvas.drawPath(arrow, paint);
    }
}
