/*
 * Custom horizontal bar whose value snaps to steps between min and max. setRange and setProgress
 * clamp the value and redraw. Touch turns the finger's x position into a stepped value and reports
 * it through OnSeekBarChangeListener, between a before and an after callback. onDraw paints a grey
 * track, the filled part in white and a thumb at the value.
 */
package com.alretra.drone.h717A.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向刻度进度条：setRange(step, min, max) 设定步长与范围，拖动按步长取值并回调
 */
public class CSeekbarView extends View {

    /**
     * Callbacks come in touch order: onProgressBefore on press, onProgressChanged for each changed
     * value, then onProgressAfter on release or cancel.
     */
    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(CSeekbarView cSeekbarView, double progress);

        void onProgressAfter();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double step = 1, min = 0, max = 100, progress = 0;
    private OnSeekBarChangeListener listener;

    public CSeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(double step, double min, double max) {
        this.step = step;
        this.min = min;
        this.max = max;
        // Re-clamps the current value into the new range; for example, 150 becomes 100 after
        // setRange(1, 0, 100).
        setProgress(progress);
    }

    public void setProgress(double value) {
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Falls through into ACTION_MOVE, so the press point itself also sets a value.
                if (listener != null) listener.onProgressBefore();
            case MotionEvent.ACTION_MOVE:
                double ratio = Math.max(0, Math.min(1, event.getX() / getWidth()));
                // Snaps to the nearest step counted from min. With min 0, max 100 and step 5, a
                // touch at 0.33 of the width gives 33 / 5, which rounds to 7, so the value is 35.
                double value = min + Math.round((max - min) * ratio / step) * step;
                if (value != progress) {
                    setProgress(value);
                    if (listener != null) listener.onProgressChanged(this, progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onProgressAfter();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(4);
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, y, getWidth(), y, paint);
        float x = (float) (getWidth() * (progress - min) / (max - min));
        paint.setColor(Color.WHITE);
        canvas.drawLine(0, y, x, y, paint);
        canvas.drawCircle(x, y, y / 2, paint);
    }
}
