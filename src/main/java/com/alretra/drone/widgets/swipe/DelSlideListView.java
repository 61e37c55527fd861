/*
 * Turns a horizontal drag on a ListView row into opening that row's trailing button. ACTION_DOWN
 * records the touch point and the row under it; ACTION_MOVE marks the gesture as a slide once
 * horizontal travel beats both the touch slop and the vertical travel; ACTION_UP or ACTION_CANCEL
 * then opens the row for a leftward slide or closes it otherwise. At most one row is open at a
 * time, held in mOpenView and mOpenPosition, and only deleteItem clears them.
 */
package com.alretra.drone.widgets.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 侧滑删除列表：向左滑一行露出它的删除键（行内最后一个子 View），再点一下或 deleteItem 收起。
 * 行是 ScrollLinerLayout 时平滑滚动，否则直接 scrollTo。
 */
public class DelSlideListView extends ListView {
    private OnDeleteListioner mOnDeleteListioner;
    private ListViewonSingleTapUpListenner mSingleTapUpListenner;
    /**
     * Scaled touch slop in pixels; horizontal travel must exceed it before a drag counts as a
     * slide.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * List position under ACTION_DOWN, INVALID_POSITION when the touch started outside any row.
     */
    private int mDownPosition = INVALID_POSITION;
    /**
     * The open row's view and its adapter position; openRow sets both and deleteItem resets both
     * together.
     */
    private View mOpenView;
    private int mOpenPosition = INVALID_POSITION;
    private boolean mSliding;

    public DelSlideListView(Context context) {
        this(context, null);
    }

    public DelSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDeleteListioner(OnDeleteListioner listioner) {
        mOnDeleteListioner = listioner;
    }

    public void setSingleTapUpListenner(ListViewonSingleTapUpListenner listenner) {
        mSingleTapUpListenner = listenner;
    }

    /** 收起已滑开的行（删除之后调用）。 */
    public void deleteItem() {
        // Scrolls back first, then reports the close with the position that was open, and only
        // then forgets it, so the listener still gets a valid position.
        if (mOpenView != null) scrollRow(mOpenView, 0);
        if (mOnDeleteListioner != null && mOpenPosition != INVALID_POSITION) {
            mOnDeleteListioner.openDelete(false, mOpenPosition);
        }
        mOpenView = null;
        mOpenPosition = INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSliding = false;
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // If the slop is 16 px, a drag of dx -30 and dy 10 becomes a slide, while dx -30
                // and dy 40 stays a normal list scroll.
                if (!mSliding && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSliding = true;
                }
                // Returning without calling super keeps the list from scrolling vertically while a
                // row is being slid.
                if (mSliding) return true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSliding) {
                    float moved = ev.getX() - mDownX;
                    // Only leftward slides open; a rightward slide, a start outside any row, or a
                    // row the listener refuses closes whatever is open.
                    if (moved < 0 && mDownPosition != INVALID_POSITION
                            && (mOnDeleteListioner == null || mOnDeleteListioner.isCandelete(mDownPosition))) {
                        openRow(mDownPosition);
                    } else {
                        deleteItem();
                    }
                    return true;
                }
                if (mOpenView != null) {
                    // 有行滑开时，轻点只收起它
                    deleteItem();
                    return true;
                }
                // Reached only for a tap with no slide and no open row; the event still goes on to
                // super for normal item handling.
                if (mSingleTapUpListenner != null) mSingleTapUpListenner.onSingleTapUp();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void openRow(int position) {
        // getChildAt counts from the first visible row, so position 12 with 10 first visible is
        // child 2; a row scrolled off screen gives null and nothing opens.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) return;
        // Opening a different row first closes the one already open.
        if (mOpenView != null && mOpenView != row) scrollRow(mOpenView, 0);
        int width = 0;
        // The open offset is the width of the row's last child; a row that is not a ViewGroup or
        // has a single child scrolls by 0.
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup g = (ViewGroup) row;
            width = g.getChildAt(g.getChildCount() - 1).getWidth();
        }
        scrollRow(row, width);
        mOpenView = row;
        mOpenPosition = position;
        if (mOnDeleteListioner != null) mOnDeleteListioner.openDelete(true, position);
    }

    /**
     * ScrollLinerLayout rows animate; any other view jumps straight to x.
     */
    private static void scrollRow(View row, int x) {
        if (row instanceof ScrollLinerLayout) ((ScrollLinerLayout) row).snapToX(x);
        else row.scrollTo(x, 0);
    }
}
