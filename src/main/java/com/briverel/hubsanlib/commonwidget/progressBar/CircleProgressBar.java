/*
 * Draws a ring sized to the view's padded bounds. Depending on mStatue, it adds a clockwise
 * progress arc or two pause bars. The setters store the state and request a redraw, and all
 * drawing happens in onDraw from these two fields. Any status value outside the three constants
 * draws the bare ring.
 */
package com.briverel.hubsanlib.commonwidget.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度: status 0 waiting (plain ring), 1 paused (ring with a pause mark),
 * 2 downloading (ring filled clockwise to the progress, 0..100).
 */
public class CircleProgressBar extends View {
    public static final int STATUE_WAIT = 0;
    public static final int STATUE_PAUSE = 1;
    public static final int STATUE_DOWNLOAD = 2;

    private int mStatue = STATUE_WAIT;
    private int mProgress = 0;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(Color.LTGRAY);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setColor(Color.parseColor("#2F8CFF"));
    }

    public void setStatue(int statue) {
        mStatue = statue;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke so the ring's outer edge is not clipped at the view
        // bounds.
        float half = mRingPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mRect, mRingPaint);
        if (mStatue == STATUE_DOWNLOAD) {
            // Starts at -90 degrees, the top, and sweeps 3.6 degrees per percent, e.g. progress 25
            // gives a quarter turn.
            canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mArcPaint);
        } else if (mStatue == STATUE_PAUSE) {
            float cx = mRect.centerX();
            // The bars are 2h tall and h apart; for a ring 60 px high, h is 10, so they stand 20
            // px tall at the centre plus and minus 5.
            float h = mRect.height() / 6;
            canvas.drawLine(cx - h / 2, mRect.centerY() - h, cx - h / 2, mRect.centerY() + h, mArcPaint);
            canvas.drawLine(cx + h / 2, mRect.centerY() - h, cx + h / 2, mRect.centerY() + h, mArcPaint);
        }
    }
}
