/*
 * Lets the user drag out a single box over the video and then reports or acts on taps at its
 * handles. onTouchEvent moves the view through three states: idle, drawing (isDrawing) and a
 * finished frame (isCleanFrame false). The listener is told when a drag is in progress, when a box
 * is finished, and when the close handle or the GO point is tapped. The parent sets detectStatus
 * and pointShow from outside, and these choose which markers onDraw paints. rect holds the current
 * box in view pixels and is replaced with a new instance on each change, never mutated in place.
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

import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener;
import com.alretra.drone.h517A.common.H517Constant;

/**
 * 创意拍摄画框：手指拖出一个框，松手后回调 creativityDrawOver；框画好后右上角为关闭点，
 * 飞机答 SHOW_GO 时框中心为 GO 点（跟踪中 isPointShow 标出目标中心），点中分别回调 creativityCancel / creativityGO。
 */
public class CreativityDrawView extends View {
    /**
     * Stroke width of the box outline, in pixels.
     */
    private static final int StrokeWidth = 4;
    /**
     * Radius of the filled centre disc and of both tap hit areas. The close handle is drawn at
     * half this size but can still be hit within the full radius.
     */
    private static final int POINT_RADIUS = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect rect = new Rect(0, 0, 0, 0);
    private boolean drawEnable = false;
    private boolean isDrawing = false;
    /**
     * true while no finished box exists. A new drag can only start in this state.
     */
    private boolean isCleanFrame = true;
    private boolean pointShow = false;
    /**
     * Set to true when the close handle is tapped and reset to false when a new box is completed.
     */
    private boolean cancelFrame = false;
    private int touchX, touchY;
    private int detectStatus = 0;
    private CreativityDrawViewListener listener;

    public CreativityDrawView(Context context) {
        this(context, null);
    }

    public CreativityDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(StrokeWidth);
        paint.setColor(Color.GREEN);
    }

    /** 画面放大倍数（竖屏放大后触点要先换算到画面像素） */
    private float scale = 1f;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** 由外层传入的按下点（画面像素），当作一次按下处理 */
    public void onTouch(float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        onTouchEvent(e);
        e.recycle();
    }

    public Rect getRect() {
        return rect;
    }

    public boolean isCleanFrame() {
        return isCleanFrame;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public boolean isPointShow() {
        return pointShow;
    }

    public void setPointShow(boolean pointShow) {
        this.pointShow = pointShow;
        invalidate();
    }

    public boolean getCancelFrame() {
        return cancelFrame;
    }

    public void setCancelFrame(boolean cancelFrame) {
        this.cancelFrame = cancelFrame;
    }

    public void setCreativityDrawListener(CreativityDrawViewListener listener) {
        this.listener = listener;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
        invalidate();
    }

    private boolean showGo() {
        // GO is offered only while a finished box exists and the status equals SHOW_GO.
        return detectStatus == H517Constant.DeStatus.SHOW_GO.getValue() && !isCleanFrame;
    }

    /**
     * 启用绘制
     */
    public void fingerDrawEnable(boolean enable) {
        this.drawEnable = enable;
    }

    /**
     * 启用绘制，并清空上面的矩形
     */
    public void fingerDrawEnableAndClean(boolean enable) {
        // A drag already in progress keeps its rectangle, so clearing mid-gesture does not wipe
        // the box under the finger. The frame state is still reset.
        if (!isDrawing) {
            rect = new Rect(0, 0, 0, 0);
        }
        isCleanFrame = true;
        pointShow = false;
        fingerDrawEnable(enable);
        invalidate();
    }

    /**
     * 重置绘制框数据
     */
    public void resetDrawingFrame() {
        rect = new Rect(0, 0, 0, 0);
        isCleanFrame = true;
        pointShow = false;
        invalidate();
        // Unlike fingerDrawEnableAndClean, this also fires creativityDrawing, so the listener
        // hears about the reset.
        if (listener != null) listener.creativityDrawing();
    }

    /**
     * 设置框坐标值
     */
    public void setPositon(int left, int top, int right, int bottom) {
        // Marks the frame as finished, so the close handle is drawn and taps on it are tested. No
        // new drag can start until the frame is cleared again.
        rect = new Rect(left, top, right, bottom);
        isCleanFrame = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty or degenerate rectangle (the initial 0,0,0,0 or a zero-width drag) draws
        // nothing at all.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rect, paint);
        // The close handle sits at the top-right corner and is shown only once the box is
        // finished, never while dragging.
        if (!isDrawing && !isCleanFrame) {
            canvas.drawCircle(rect.right, rect.top, POINT_RADIUS / 2f, paint);
        }
        if (pointShow || showGo()) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.centerX(), rect.centerY(), POINT_RADIUS, paint);
            // The text size and baseline offset are fractions of the disc radius, which places the
            // label inside the disc. The colour is set back to green afterwards because the same
            // paint draws the outline on the next frame.
            if (showGo()) { // GO 字样
                paint.setColor(Color.WHITE);
                paint.setTextSize(POINT_RADIUS * 0.8f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("GO", rect.centerX(), rect.centerY() + POINT_RADIUS * 0.28f, paint);
                paint.setColor(Color.GREEN);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        // Because onTouchEvent always returns true, this view consumes every gesture it receives,
        // including those that do nothing while drawing is disabled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (drawEnable && isCleanFrame) {//只绘制一个框
                    isDrawing = true;
                    touchX = curX;
                    touchY = curY;
                    rect = new Rect(curX, curY, curX, curY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    // The rectangle is normalised with min/max so dragging up or left from the
                    // start point still gives a positive width and height.
                    rect = new Rect(Math.min(curX, touchX), Math.min(curY, touchY), Math.max(curX, touchX), Math.max(curY, touchY));
                    invalidate();
                    if (listener != null) listener.creativityDrawing();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrawing) {
                    isDrawing = false;
                    // Boxes of 30 pixels or less on either side are discarded. For example, a
                    // 20×50 drag is reset, while a 40×40 drag is reported through
                    // creativityDrawOver.
                    if (rect.width() > 30 && rect.height() > 30) {
                        isCleanFrame = false;
                        cancelFrame = false;
                        if (listener != null) listener.creativityDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                    } else {
                        resetDrawingFrame();
                    }
                } else if (!isCleanFrame && listener != null) {
                    // GO is tested before cancel, so a tap that falls in both hit areas triggers
                    // GO. For example, a tap 30 px right and 20 px below the centre is hypot(30,
                    // 20) ≈ 36 px away, which is under 40 and counts as GO.
                    if (showGo() && Math.hypot(curX - rect.centerX(), curY - rect.centerY()) < POINT_RADIUS) {
                        listener.creativityGO();
                    } else if (Math.hypot(curX - rect.right, curY - rect.top) < POINT_RADIUS
                            && detectStatus != H517Constant.DeStatus.TRACKING.getValue()) {
                        cancelFrame = true;
                        listener.creativityCancel();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture throws away the partly drawn box instead of reporting it.
                if (isDrawing) {
                    isDrawing = false;
                    resetDrawingFrame();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
