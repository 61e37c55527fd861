/*
 * Lets the user drag out a selection rectangle while drawing is enabled, and also shows a
 * rectangle pushed in through setPositon plus a list of extra rectangles from setPositons. onDraw
 * fills the current rect translucently, adds corner brackets when its left edge is nonzero, then
 * fills each listed rect. Touch handling anchors the rect at the down point and reports to the
 * FingerDrawViewListener: fingerDrawing while dragging, and fingerDrawOver with the corners when a
 * drag ends over 30 px each way. isDrawing stops external positions from overwriting a drag in
 * progress. A listener must be set before drawing is enabled, because touch handling calls it
 * directly.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener;

import java.util.ArrayList;
import java.util.List;

public class FingerDrawView extends View {
    private Paint mPaint = null;
    /**
     * Also used as padding on right and bottom of invalidated and listed rectangles.
     */
    private int StrokeWidth = 3;
    private Rect rect = new Rect(0, 0, 0, 0);
    int touchX, touchY;
    Paint p;
    /**
     * Length of each corner bracket arm in pixels, recomputed on every draw.
     */
    int lineL = 35;
    boolean isDraw = false;

    public FingerDrawView(Context context) {
        super(context);
        initView();
    }

    public FingerDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FingerDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FingerDrawView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        p = new Paint();
        p.setColor(ContextCompat.getColor(getContext(), R.color.titlebgpress));
        p.setStrokeWidth(3.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setAntiAlias(true);
        //实心
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(StrokeWidth);
        mPaint.setAlpha(100);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent11));
        canvas.drawRect(rect, mPaint);

        // Caps the arms at the rect's width, e.g. width 20 gives 20 so the top arms meet, width
        // 100 gives 35; the height is not checked.
        if (rect.right - rect.left < 35) {
            lineL = rect.right - rect.left;
        } else {
            lineL = 35;
        }
        // A left edge of 0 marks "no rectangle", matching the (0,0,0,0) reset value.
        if (rect.left != 0) {
            // Two arms per corner, one horizontal and one vertical, each lineL long.
            canvas.drawLine(rect.left, rect.top, rect.left + lineL, rect.top, p);
            canvas.drawLine(rect.left, rect.top, rect.left, rect.top + lineL, p);
            canvas.drawLine(rect.right - lineL, rect.top, rect.right, rect.top, p);
            canvas.drawLine(rect.right, rect.top + lineL, rect.right, rect.top, p);
            canvas.drawLine(rect.left, rect.bottom - lineL, rect.left, rect.bottom, p);
            canvas.drawLine(rect.left + lineL, rect.bottom, rect.left, rect.bottom, p);
            canvas.drawLine(rect.right - lineL, rect.bottom, rect.right, rect.bottom, p);
            canvas.drawLine(rect.right, rect.bottom - lineL, rect.right, rect.bottom, p);
        }

        // Listed rectangles share the translucent fill but get no brackets.
        for (int i = 0; i < rects.size(); i++) {
            canvas.drawRect(rects.get(i), mPaint);
        }
    }

    /**
     * isDrawing is true between down and up; drawEnable gates all touch handling.
     */
    boolean isDrawing = false, drawEnable = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled, the view returns false, so the gesture is not consumed here.
        if (drawEnable) {
            int curX = (int) event.getX();
            int curY = (int) event.getY();
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    isDrawing = true;
                    rect.right += StrokeWidth;
                    rect.bottom += StrokeWidth;
                    // Collapses the rect to a zero-size box at the touch point.
                    rect.left = curX;
                    rect.top = curY;
                    rect.right = rect.left;
                    rect.bottom = rect.top;
                    touchX = curX;
                    touchY = curY;
                    isDraw = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The dirty area is taken from the old rect before it is updated, then unioned
                    // with the new corner, so both the old and the new extent repaint.
                    Rect dirty = new Rect(rect.left, rect.top, rect.right + StrokeWidth, rect.bottom + StrokeWidth);
                    rect.right = curX;
                    rect.bottom = curY;
                    // Only a drag more than 30 px right and 30 px down from the start repaints and
                    // notifies, e.g. down (100,100), move (140,150) passes; drags up or left still
                    // move the rect but trigger no repaint.
                    if (curX - touchX > 30 && curY - touchY > 30) {
                        isDraw = true;
                        dirty.union(curX, curY);
                        invalidate(dirty);
                        listener.fingerDrawing();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    isDrawing = false;
                    // The frame is reported only if it ends over 30 px in both directions.
                    if (rect.right - rect.left > 30 && rect.bottom - rect.top > 30) {
                        listener.fingerDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                        LogX.e("画的区域33333：（" + rect.left + "," + rect.top + ")   （" + rect.right + "," + rect.bottom + ")   ");
                    } else if (isDraw) {
                        rect = new Rect(0, 0, 0, 0);
                        invalidate();
                        listener.fingerDrawing();
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    isDrawing = false;
                    break;
                }
                default:
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drops both the listed rects and the current rect before changing the enabled flag.
     */
    public void fingerDrawEnableAndClean(boolean enable) {
        rects.clear();
        rect = new Rect(0, 0, 0, 0);
        invalidate();
        fingerDrawEnable(enable);
    }

    public void fingerDrawEnable(boolean enable) {
        this.drawEnable = enable;
    }

    FingerDrawViewListener listener;

    public void setFingerDrawListener(FingerDrawViewListener listener) {
        this.listener = listener;
    }

    /**
     * The left value from the previous setPositon call.
     */
    int leftTemp = 0;

    /**
     * Ignored while a drag is active. An update is skipped only when both the previous and new
     * left are 0, so the first all-zero position after a real one still clears the frame, e.g.
     * left 120 then 0 repaints, and a second 0 does nothing.
     */
    public void setPositon(int left, int top, int right, int bottom) {
        if (!isDrawing) {
            if (leftTemp != 0 || left != 0) {
                Rect dirty = new Rect(left, top, right + StrokeWidth, bottom + StrokeWidth);
                rect.left = left;
                rect.top = top;
                rect.right = right;
                rect.bottom = bottom;
                dirty.union(right, bottom);
                invalidate(dirty);
            }
            leftTemp = left;
        }
    }

    ArrayList<Rect> rects = new ArrayList<>();

    /**
     * Replaces the whole list, widening each rect by StrokeWidth on right and bottom.
     */
    public void setPositons(List<TargetPosition> tp) {
        rects.clear();
        for (int i = 0; i < tp.size(); i++) {
            Rect rect = new Rect(tp.get(i).getX1(), tp.get(i).getY1(), tp.get(i).getX2() + StrokeWidth, tp.get(i).getY2() + StrokeWidth);
            rects.add(rect);
        }
        invalidate();
    }

}
