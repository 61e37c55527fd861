/*
 * Draws a horizontal slider whose value is kept within mMin..mMax, with the value text above the
 * thumb and optional tick labels below. Every change, from setters or touch, goes through
 * applyProgress, which clamps the value, redraws, and tells the listener when the value really
 * moved. Layout helpers derive the track ends and baseline from padding, thumb radius and text
 * height. onMeasure, onDraw and seekTo all share these helpers, so drawing and touch use the same
 * geometry.
 */
package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

/**
 * 带指示器的进度条: a track between min and max with a thumb, the current value drawn above the
 * thumb and optional tick texts spread evenly below the track.
 */
public class IndicatorSeekBar extends View {
    private float mMin = 0f;
    private float mMax = 100f;
    private float mProgress = 0f;
    private int mDecimalScale = 1;
    /**
     * Switched on by setDecimalScale; until then the indicator shows the rounded integer.
     */
    private boolean mFloatProgress = false;
    private String[] mTickTexts;
    private OnSeekChangeListener mListener;

    private final float mDensity;
    private final float mThumbRadius;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Thumb radius of 8 dp; the track is inset by it at both ends so the thumb stays inside
        // the padding.
        mThumbRadius = 8 * mDensity;
        mTrackPaint.setColor(Color.GRAY);
        mTrackPaint.setStrokeWidth(2 * mDensity);
        mProgressPaint.setColor(Color.parseColor("#FF4081"));
        mProgressPaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getMin() {
        return mMin;
    }

    public void setMin(float min) {
        mMin = min;
        // Reclamps the stored value into the new range.
        applyProgress(mProgress);
    }

    public float getMax() {
        return mMax;
    }

    public void setMax(float max) {
        mMax = max;
        // The same reclamp, e.g. progress 80 with max set to 50 becomes 50 and the listener is
        // told.
        applyProgress(mProgress);
    }

    /** 当前进度取整 */
    public int getProgress() {
        // Math.round, so 12.5 gives 13.
        return Math.round(mProgress);
    }

    /** 当前进度, 按 decimalScale 保留小数 */
    public float getProgressFloat() {
        // Rounds half up at mDecimalScale places, e.g. 12.36 with scale 1 gives 12.4.
        return BigDecimal.valueOf(mProgress).setScale(mDecimalScale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        applyProgress(progress);
    }

    /** 小数位数; 设置后指示器按该位数显示小数 */
    public void setDecimalScale(int scale) {
        mDecimalScale = scale;
        mFloatProgress = true;
        invalidate();
    }

    /** 刻度下方的文字, 均匀分布在进度条下方 */
    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
        requestLayout();
        invalidate();
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return mListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    private void applyProgress(float progress) {
        float old = mProgress;
        // Clamps, e.g. min 0, max 100 and input 130 give 100.
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        invalidate();
        // Skips the callback when clamping leaves the value unchanged, such as repeated touches at
        // the same spot.
        if (mListener != null && old != mProgress) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = getProgressFloat();
            mListener.onSeeking(params);
        }
    }

    private String indicatorText() {
        if (mFloatProgress) {
            return BigDecimal.valueOf(mProgress).setScale(mDecimalScale, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return String.valueOf(getProgress());
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float trackY() {
        return getPaddingTop() + textHeight() + mThumbRadius;
    }

    private float textHeight() {
        return mTextPaint.getFontSpacing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height stacks top padding, one text line for the indicator, the thumb's diameter and
        // bottom padding, plus a second text line only when tick texts are set.
        int height = (int) (getPaddingTop() + textHeight() + 2 * mThumbRadius + getPaddingBottom()
                + (mTickTexts != null ? textHeight() : 0));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        float range = mMax - mMin;
        // Maps the value to x; e.g. left 20, right 220, range 0..100 and progress 25 give 70. An
        // empty or inverted range pins the thumb at the left.
        float thumbX = range > 0 ? left + (right - left) * (mProgress - mMin) / range : left;
        canvas.drawLine(left, y, right, y, mTrackPaint);
        canvas.drawLine(left, y, thumbX, y, mProgressPaint);
        canvas.drawCircle(thumbX, y, mThumbRadius, mProgressPaint);
        // The baseline sits just above the thumb, lifted by the font descent so descenders stay
        // clear of it.
        canvas.drawText(indicatorText(), thumbX, y - mThumbRadius - mTextPaint.descent(), mTextPaint);
        if (mTickTexts != null && mTickTexts.length > 0) {
            float textY = y + mThumbRadius + textHeight();
            for (int i = 0; i < mTickTexts.length; i++) {
                // Spreads labels from the left end to the right end; three labels land at 0, half
                // and the full track width, and a single label sits at the left.
                float x = mTickTexts.length == 1 ? left : left + (right - left) * i / (mTickTexts.length - 1);
                canvas.drawText(mTickTexts[i], x, textY, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the drag once it starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel also seek to the last x, so the value ends where the finger left.
                seekTo(event.getX());
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float width = trackRight() - left;
        // Gives the fraction of the track under x, clamped to 0..1; e.g. left 20, width 200 and x
        // 120 give 0.5, which for range 0..100 is 50.
        float ratio = width > 0 ? Math.max(0f, Math.min(1f, (x - left) / width)) : 0f;
        applyProgress(mMin + (mMax - mMin) * ratio);
    }
}
