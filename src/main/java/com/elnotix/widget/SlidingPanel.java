/*
 * Slide-up panel built on a FrameLayout. Its last child is moved with translationY: to
 * STATUSBARHEIGHT when open, or to the layout's full height, just below view, when closed. While
 * closed, an upward drag larger than the touch slop is intercepted, and releasing it opens the
 * panel and hides parentLayout. While open, touches pass through to the children.
 */
package com.elnotix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 飞行记录首页的上拉面板：最后一个子 View 是记录列表，上滑把它拉到状态栏下方并隐藏
 * parentLayout（首页统计），hideSlidingPanel 把它收回到底部。
 */
public class SlidingPanel extends FrameLayout {
    /** 状态栏高度，面板展开时停在它下面。 */
    public static int STATUSBARHEIGHT = 0;
    /** 面板展开时隐藏的首页布局。 */
    public View parentLayout;
    private boolean mOpen;
    private float mDownY;
    private final int mTouchSlop;

    public SlidingPanel(Context context) {
        this(context, null);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View panel() {
        // With one child or none there is no panel, and every method that moves it does nothing.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = panel();
        // Every layout pass snaps the panel to its open or closed place, without animation, so
        // size changes keep it aligned.
        if (panel != null) panel.setTranslationY(mOpen ? STATUSBARHEIGHT : getHeight());
    }

    public boolean isShowing() {
        return mOpen;
    }

    public void showSlidingPanel() {
        mOpen = true;
        View panel = panel();
        if (panel != null) panel.animate().translationY(STATUSBARHEIGHT).setDuration(300).start();
        if (parentLayout != null) parentLayout.setVisibility(View.GONE);
    }

    public void hideSlidingPanel() {
        mOpen = false;
        View panel = panel();
        if (panel != null) panel.animate().translationY(getHeight()).setDuration(300).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While open, no touch is intercepted, so the list inside receives every event.
        if (mOpen) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        // Interception starts on a move whose upward travel from the down point exceeds the slop.
        // From then on the events go to onTouchEvent.
        return ev.getAction() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Opening happens on release, not during the move. Example: with a slop of 8 px, a down at
        // y 600 and an up at y 580 give 20 > 8, so the panel opens.
        if (!mOpen && ev.getAction() == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop) {
            showSlidingPanel();
        }
        // Returning true keeps the ACTION_UP coming to this view after it claims the gesture.
        return true;
    }
}
