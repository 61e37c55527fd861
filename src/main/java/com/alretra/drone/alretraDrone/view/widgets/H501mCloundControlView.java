/*
 * Transparent gesture layer that feeds each touch into a GestureDetector and forwards the
 * recognised gestures to a CloundMoveListener. isScreenToach is static, so setting it to false
 * turns off gesture handling in every instance at once. The listener and drone are set together
 * through setCloundMoveListener. Gestures that arrive before that call, or after recycleBitmap
 * clears the listener, are consumed but not forwarded.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bridalor.drone.AlretraDrone;

/**
 * 覆盖在视频上的手势层：按下回调 OnDown，单击回调 focusShow，双击回调 fullScreenGesture，
 * 竖直拖动把位移（向上为正）交给 OnMoved 控制云台。isScreenToach 为 false 时（右侧菜单展开）不处理手势。
 */
public class H501mCloundControlView extends FrameLayout {
    /**
     * Static and mutable, so the value is shared by all instances rather than held per view.
     */
    public static boolean isScreenToach = true;

    private CloundMoveListener listener;
    private AlretraDrone drone;
    private final GestureDetector detector;

    public H501mCloundControlView(Context context) {
        this(context, null);
    }

    public H501mCloundControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (listener != null) listener.OnDown();
                // Returning true from onDown claims the gesture, so the detector goes on to
                // receive the move and up events that scroll and tap recognition need.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Uses onSingleTapConfirmed rather than onSingleTapUp, so the detector waits out
                // the double-tap window first. A double tap therefore does not also trigger focus.
                if (listener != null) listener.focusShow(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.fullScreenGesture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only drags that are mostly vertical are forwarded. distanceY is the previous Y
                // minus the current Y, so moving the finger up from y=300 to y=290 reports +10.
                if (listener != null && Math.abs(distanceY) > Math.abs(distanceX)) {
                    listener.OnMoved(distanceY);
                }
                return true;
            }
        });
    }

    public void setCloundMoveListener(CloundMoveListener listener, AlretraDrone drone) {
        this.listener = listener;
        this.drone = drone;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScreenToach) {
            // Returning false here passes the touch on to the views and parent below this layer.
            return false;
        }
        return detector.onTouchEvent(event);
    }

    public void recycleBitmap() {
        // Clears the listener so later gestures are no longer forwarded.
        listener = null;
    }
}
