/*
 * Draws a cross inside a circle at the tag position, yellow while state is 0 and green otherwise.
 * A position of -1 hides the mark, and both setParkLayListener and recycleBitmap reset to it.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自动降落（停机坪识别）覆盖层：setParkLayListener 给出画面尺寸并显示，
 * setTagPosition 把识别到的停机坪中心画成十字圈（state 0 为识别中）。
 */
public class ParkingControlView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int screenWidth, screenHeight;
    private int tagX = -1, tagY = -1, state = 0;

    public ParkingControlView(Context context) {
        this(context, null);
    }

    public ParkingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 raw pixels, not scaled by density.
        paint.setStrokeWidth(4);
    }

    public void setParkLayListener(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        tagX = -1;
        tagY = -1;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setTagPosition(int x, int y, int state) {
        this.tagX = x;
        this.tagY = y;
        this.state = state;
        invalidate();
    }

    /**
     * Clears the mark without invalidating, so the old marker remains until the view next redraws.
     */
    public void recycleBitmap() {
        tagX = -1;
        tagY = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tagX < 0 || tagY < 0) return;
        // The radius is a twelfth of the shorter screen side, e.g. 1920 by 1080 gives 90; with no
        // size set it falls back to 40.
        float r = Math.min(screenWidth, screenHeight) / 12f;
        if (r <= 0) r = 40;
        paint.setColor(state == 0 ? Color.YELLOW : Color.GREEN);
        canvas.drawCircle(tagX, tagY, r, paint);
        canvas.drawLine(tagX - r, tagY, tagX + r, tagY, paint);
        canvas.drawLine(tagX, tagY - r, tagX, tagY + r, paint);
    }
}
