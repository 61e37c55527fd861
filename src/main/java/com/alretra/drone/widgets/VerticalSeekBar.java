/*
 * A seek bar shown upright: it measures and lays out as a normal horizontal bar with width and
 * height swapped, and drawing rotates the canvas a quarter turn. Touches are handled here, mapping
 * the finger's height to progress, and the stored listener gets start and stop tracking calls
 * around each drag.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 竖直 SeekBar（EV 调节）：底部为 0，向上增大；拖动同样回调 OnSeekBarChangeListener
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // Kept so onTouchEvent can send start and stop tracking calls itself.
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        // Turning by -90 degrees puts the bar's start at the bottom; the translate by the height
        // moves the turned drawing back into the view.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break: a press also sets progress from the touch point, the same as a move.
                if (listener != null) listener.onStartTrackingTouch(this);
            case MotionEvent.ACTION_MOVE:
                int h = getHeight();
                // Distance from the bottom as a share of the height: with max 100 and height 200,
                // a touch at y 50 gives 100 * 150 / 200 = 75.
                int value = h == 0 ? 0 : (int) (getMax() * (h - event.getY()) / h);
                setProgress(Math.max(0, Math.min(getMax(), value)));
                // Runs the swapped size handling again with the current size after the progress
                // change.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }
}
