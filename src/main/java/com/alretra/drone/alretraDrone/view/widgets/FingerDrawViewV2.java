/*
 * Second-generation selection view: the user drags one rectangle in any direction, but only while
 * drawing is enabled and no frame is shown. It also draws a tracked frame set through setPositon,
 * circle markers for detected targets, a close icon on the frame's top-right corner when not
 * tracking, and a dot at a set centre. On release with drawing enabled, a frame dragged in that
 * gesture over 30 px each way goes to fingerDrawOver, and a release near a target's centre goes to
 * fingerClickPosition.
 * With drawing disabled, a short tap on the close icon calls fingerCancel. isDrawing and
 * clickCancel keep external positions from overwriting a drag or a cancelled frame, and
 * detectStatus compared with TRACKING decides the icon and clearing behaviour.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.detectionControl.v2.TargetPositionV2;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener;
import com.alretra.drone.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FingerDrawViewV2 extends View {
    private Paint mPaint = null;
    private int StrokeWidth = 3;
    private Rect rect = new Rect(0, 0, 0, 0);
    private int touchX, touchY;
    public int x0;
    public int x1;
    public int y0;
    public int y1;
    /**
     * Set on every down and compared on up to measure tap duration.
     */
    private long clickTime = 0;
    private Paint cornerPaint;
    private Paint dotPaint;
    private Bitmap closeImg;
    private Paint paintCircle;
    private int lineL = 35;
    private boolean isDraw = false;

    public Rect getRect() {
        return rect;
    }

    /**
     * Hidden while dragging, so the close icon never shows over a frame being drawn.
     */
    public boolean isShowFrame() {
        if (isDrawing) {
            return false;
        }
        return isShowPaintFrame();
    }

    /**
     * A frame counts as shown only if its left edge is above 0, so the (0,0,0,0) reset rect reads
     * as none.
     */
    public boolean isShowPaintFrame() {
        return rect != null && rect.left > 0;
    }

    /**
     * Set true whenever the frame is cleared, and false after a completed drag is reported.
     */
    private boolean isCleanFrame=false;

    public boolean isCleanFrame() {
        return isCleanFrame;
    }

    public FingerDrawViewV2(Context context) {
        super(context);
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        cornerPaint = new Paint();
        cornerPaint.setColor(ContextCompat.getColor(getContext(), R.color.titlebgpress));
        cornerPaint.setStrokeWidth(3.0f);

        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        dotPaint.setStrokeWidth(10.0f);

        paintCircle = new Paint();
        paintCircle.setStrokeWidth(10.0f);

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

        // Caps the bracket arms at the rect's width, e.g. width 20 gives 20, otherwise 35.
        if (rect.right - rect.left < 35) {
            lineL = rect.right - rect.left;
        } else {
            lineL = 35;
        }
        if (rect.left != 0) {
            // drawLines reads four floats per segment: eight segments, two arms per corner.
            canvas.drawLines(new float[]{rect.left, rect.top, rect.left + lineL, rect.top,
                            rect.left, rect.top, rect.left, rect.top + lineL,
                            rect.right - lineL, rect.top, rect.right, rect.top,
                            rect.right, rect.top + lineL, rect.right, rect.top,
                            rect.left, rect.bottom - lineL, rect.left, rect.bottom,
                            rect.left + lineL, rect.bottom, rect.left, rect.bottom,
                            rect.right - lineL, rect.bottom, rect.right, rect.bottom,
                            rect.right, rect.bottom - lineL, rect.right, rect.bottom},
                    cornerPaint);
        }

        if (positons.size() > 0) {


            for (int j = 0; j < positons.size(); j++) {

                // Each target gets a 50 px translucent disc, a 5 px dot and a 30 px ring at its
                // centre. All three share paintCircle, and each helper resets its colour and style
                // before drawing.
                drawCircleBg(canvas, positons.get(j).getPhCenterX(), positons.get(j).getPhCenterY(), 50, paintCircle);
                drawCircleCenter(canvas, positons.get(j).getPhCenterX(), positons.get(j).getPhCenterY(), 5, paintCircle);
                drawCircleLine(canvas, positons.get(j).getPhCenterX(), positons.get(j).getPhCenterY(), 30, paintCircle);


            }
        }


        if (detectStatus != H517Constant.DeStatus.TRACKING.getValue()) {
            if (isShowFrame()) {
                // The icon is loaded lazily and its size cached; recycleBitmap nulls it so it is
                // reloaded the next time it shows.
                if (closeImg == null) {
                    closeImg = Utils.readBitMap(getContext(), R.drawable.detect_cancle);
                    closeWidth = closeImg.getWidth();
                    closeHeight = closeImg.getHeight();
                }
                Rect src = new Rect(0, 0, closeWidth, closeHeight);
                // Centres the icon on the frame's top-right corner, e.g. a 40x40 icon with right
                // 300 and top 100 gives dst (280,80,320,120).
                int left = rect.right - closeWidth / 2;
                int top = rect.top - closeHeight / 2;
                int right = rect.right + closeWidth / 2;
                int bottom = rect.top + closeHeight / 2;
                Rect dst = new Rect(left, top, right, bottom);
                canvas.drawBitmap(closeImg, src, dst, null);
            }
        }
        // Drawn on every pass, 5 px up and left of the stored centre; with the default centre of
        // 0,0 it sits at (-5,-5).
        canvas.drawCircle(centX - 5, centY - 5, 10, dotPaint);
    }

    private void clearCanvas(Canvas canvas, Paint paint) {
        // 设置操作模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        //这个颜色会去填充这个bitmap,意味着你之前在这个bitmap上画的所有东西将会被去除。
        // 重置操作模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public void drawCircleBg(Canvas canvas, int x, int y, int radius, Paint paint) {
        paint.setColor(Color.parseColor(bgColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, radius, paint);
    }

    public void drawCircleCenter(Canvas canvas, int x, int y, int radius, Paint paint) {
        paint.setColor(Color.parseColor(circleColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, radius, paint);
    }

    public void drawCircleLine(Canvas canvas, int x, int y, int radius, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(circleColor));
        paint.setStrokeWidth(4);
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Parsed again on each helper call.
     */
    String bgColor = "#33000000";
    String circleColor = "#07ffda";


    private boolean isDrawing = false, drawEnable = false;

    public boolean isDrawEnable() {
        return drawEnable;
    }
    private boolean clickCancel=false;
    private int closeWidth = 0, closeHeight = 0;

    /**
     * 手指触摸屏幕事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                clickTime = System.currentTimeMillis();
                isDraw = false;
                // A new frame starts only when none is shown, so at most one frame exists at a
                // time.
                if (drawEnable && !isShowPaintFrame()) {//只绘制一个框
                    isDrawing = true;
                    rect.right += StrokeWidth;
                    rect.bottom += StrokeWidth;
                    rect.left = curX;
                    rect.top = curY;
                    rect.right = rect.left;
                    rect.bottom = rect.top;
                    touchX = curX;
                    touchY = curY;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (drawEnable && isDrawing) {
                    //先看是左上角，还是右上角，还是左下角，然后上面三角方法，只需要判断Downx,y和moveXy
                    rect.right = curX;
                    rect.bottom = curY;
                    if (curX < touchX && curY < touchY) {//向左上方移动
                        rect.left = curX;
                        rect.top = curY;
                        rect.right = touchX;
                        rect.bottom = touchY;
                    } else if (curX > touchX && curY < touchY) {//右上角
                        rect.left = touchX;
                        rect.top = curY;
                        rect.right = curX;
                        rect.bottom = touchY;
                    } else if (curX < touchX && curY > touchY) {//左下角
                        rect.left = curX;
                        rect.top = touchY;
                        rect.right = touchX;
                        rect.bottom = curY;
                    } else {//右下角
                        rect.left = touchX;
                        rect.top = touchY;
                    }
                    Rect dirty = new Rect(rect.left, rect.top, rect.right + StrokeWidth, rect.bottom + StrokeWidth);
                    isDraw = true;
                    dirty.union(curX, curY);
                    invalidate(dirty);
                    // Notified on every move event of a drag that started while enabled.
                    listener.fingerDrawing();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (drawEnable) {
                    isDrawing = false;
                    // Only a frame drawn in this gesture is reported; too small a one is cleared.
                    if (isDraw && rect.right - rect.left > 30 && rect.bottom - rect.top > 30) {
                        listener.fingerDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                        clickCancel=false;
                        isCleanFrame=false;
                        LogX.e("画的区域33333：（" + rect.left + "," + rect.top + ")   （" + rect.right + "," + rect.bottom + ")   ");
                    } else {
                        resetDrawingFrame(0);
                    }
                    // Target selection runs after frame handling, using the release point, so one
                    // release can both report a frame and pick a target.
                    TargetPositionV2 targetPositionV2 = chooseTag(curX, curY);
                    if (targetPositionV2 != null) {
                        clickCancel=false;
                        listener.fingerClickPosition(targetPositionV2);
                    }
                } else {
                    // Only taps lasting 30 to 1100 ms count. The hit box spans twice the icon size
                    // around the top-right corner, e.g. a 40 px icon accepts x within right±40.
                    long times = System.currentTimeMillis() - clickTime;
                    if (times > 30 && times < 1100) {
                       if (curX > rect.right - closeWidth && curX < rect.right + closeWidth &&
                            curY > rect.top - closeHeight && curY < rect.top + closeHeight) {
                        if (detectStatus != H517Constant.DeStatus.TRACKING.getValue()) {
                            // A non-null icon means it has been drawn since the last recycle.
                            if (closeImg != null) {
                                LogX.e("点击了关闭");
                                // clickCancel makes setPositon ignore updates until a later drag
                                // completes or a target is clicked.
                                clickCancel=true;
                                listener.fingerCancel();
                            }
                          }
                       }
                    }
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
    }

    /**
     * 重置绘制框数据
     */
    public void resetDrawingFrame(int delayTime) {
        // Clears only when a move occurred in the current gesture.
        if (isDraw) {
            rect = new Rect(0, 0, 0, 0);
            isCleanFrame=true;
            invalidate();
            listener.fingerDrawing();
        }
    }

    /**
     * 启用绘制，并清空上面的矩形
     */
    public void fingerDrawEnableAndClean(int time, final boolean isClean) {
        // Posts fingerDrawClean to the main looper after a fixed 200 ms, so the clear and redraw
        // run on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable r = new Runnable() {
            @Override
            public void run() {
                fingerDrawClean(isClean);
            }
        };
        handler.postDelayed(r,200);
    }

    /**
     * 启用绘制，并清空上面的矩形
     */
    public void fingerDrawClean(boolean enable) {
        // A drag in progress keeps its rect. The view is still marked cleaned, the enabled flag is
        // applied, and the icon bitmap is released.
        if (!isDrawing) {
            rect = new Rect(0, 0, 0, 0);
        }
        isCleanFrame=true;
        fingerDrawEnable(enable);
        recycleBitmap();
        invalidate();
    }

    /**
     * 启用绘制
     */
    public void fingerDrawEnable(boolean enable) {
        this.drawEnable = enable;
    }

    private FingerDrawViewListener listener;

    /** 外层转来的触摸：第一次为按下，之后为移动，onTouchUp 结束 */
    private boolean outerTouching;
    private float lastX, lastY;

    public void onTouch(float x, float y, int screenWidth, int screenHeight) {
        int action = outerTouching ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN;
        outerTouching = true;
        lastX = x;
        lastY = y;
        dispatchOuterTouch(action, x, y);
    }

    public void onTouchUp() {
        if (!outerTouching) return;
        outerTouching = false;
        dispatchOuterTouch(MotionEvent.ACTION_UP, lastX, lastY);
    }

    private void dispatchOuterTouch(int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        onTouchEvent(e);
        e.recycle();
    }

    public void setFingerDrawListener(FingerDrawViewListener listener) {
        this.listener = listener;
    }


    private int detectStatus = 0;

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    /**
     * 设置追踪框坐标值
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setPositon(int left, int top, int right, int bottom) {
        // Ignored while dragging or after the user cancelled the frame.
        if (!isDrawing && !clickCancel) {
            // Zero width or height means no target. Outside tracking this schedules a clear that
            // also enables drawing.
            if ((right - left) != 0 && (bottom - top) != 0) {
                Rect dirty = new Rect(left, top, right + StrokeWidth, bottom + StrokeWidth);
                rect.left = left;
                rect.top = top;
                rect.right = right;
                rect.bottom = bottom;
                dirty.union(right, bottom);
                invalidate(dirty);
            } else {
                if(detectStatus!=H517Constant.DeStatus.TRACKING.getValue()){
                    fingerDrawEnableAndClean(0, true);
                }
            }
        }

    }

    private List<TargetPositionV2> positons = new ArrayList<>();

    public List<TargetPositionV2> getPositons() {
        return positons;
    }

    public void setPositons(List<TargetPositionV2> tp) {
        // Keeps the caller's list itself rather than a copy.
        positons = tp;
        invalidate();
    }

    /**
     * 最近点击的识别框
     *
     * @param touchX
     * @param touchY
     * @return
     */
    private TargetPositionV2 chooseTag(int touchX, int touchY) {
        List<TargetPositionV2> tp = new ArrayList<>();
        // Works on a snapshot of the current list.
        tp.addAll(positons);
        // 跟中心相差某个值则被识别
        for (int i = 0; i < tp.size(); i++) {
            // The hit test takes the centre from phX1+phW/2 with a 120 px box, e.g. centre
            // (400,300) accepts touch (450,350) but not (461,300). The first match in list order
            // wins.
            int centX = tp.get(i).getPhX1() + tp.get(i).getPhW() / 2;
            int centY = tp.get(i).getPhY1() + tp.get(i).getPhH() / 2;
            int minTouch = 60;
            int maxTouch = 60;
            if (touchX > centX - minTouch && touchX < centX + maxTouch && touchY > (centY - minTouch) && touchY < (centY + maxTouch))
                return tp.get(i);
        }
        return null;
    }

    /**
     * Recycles and nulls the icon so onDraw reloads it, then requests a garbage collection.
     */
    private void recycleBitmap() {
        if (closeImg != null && !closeImg.isRecycled()) {
            closeImg.recycle();
        }
        closeImg = null;
        System.gc();
    }

    /**
     * Position of the small dot drawn in onDraw.
     */
    int centX = 0, centY = 0;
    /**
     * @param centerx 过中心位置 x
     * @param centery 过中心位置 y
     */
    public void setCenter(int centerx, int centery) {
        centX = centerx;
        centY = centery;
    }
}
