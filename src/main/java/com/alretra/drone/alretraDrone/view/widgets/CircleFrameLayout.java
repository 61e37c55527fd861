/*
 * Clips the child views to a rounded rectangle when a radius is set and draws them unclipped when
 * it is 0. setmRadius and setVerticalScreen store their value and schedule a redraw, and
 * dispatchDraw reads the radius on each frame.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 把子视图裁成圆角的小窗（地图/雷达小窗），mRadius 为圆角半径（与 FilletFrameLayout 的小窗同一个 minWindowRadius）；
 * 半径为 0 时不裁剪（全屏）。setVerticalScreen 只记录横竖屏。
 */
public class CircleFrameLayout extends FrameLayout {
    private float mRadius = 0;
    private boolean isVerticalScreen;

    public CircleFrameLayout(Context context) {
        super(context);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 对视图进行剪切
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A radius of 0 or less skips clipping, so the children fill the full rectangle. Any
        // positive radius clips them to the measured width and height with that corner radius.
        if (mRadius > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Calls invalidate so the new corner radius takes effect on the next frame without waiting for
     * another layout pass.
     */
    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
        invalidate();
    }

    public float getmRadius() {
        return mRadius;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
        invalidate();
    }

    public boolean isVerticalScreen() {
        return isVerticalScreen;
    }
}
