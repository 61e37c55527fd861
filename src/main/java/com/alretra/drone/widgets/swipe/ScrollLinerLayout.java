/*
 * Lays a row out horizontally so the first child fills the given width and every later child sits
 * past the right edge, reached by scrolling the content left. snapToX starts a Scroller from the
 * current scroll offset, and computeScroll, run on each redraw, applies the next position and asks
 * for another frame until the animation ends.
 */
package com.alretra.drone.widgets.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 侧滑列表的行：第一个子 View（内容）占满行宽，其后的删除键排在屏幕右边外，向左滚动露出。
 */
public class ScrollLinerLayout extends LinearLayout {
    private final Scroller mScroller;

    public ScrollLinerLayout(Context context) {
        this(context, null);
    }

    public ScrollLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width is the spec size whatever its mode, and the first child is forced to exactly
        // that width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            int w = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width);
            child.measure(w, getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Second pass stretches trailing children to the tallest child, e.g. a 48 px content child
        // and a 40 px button give the button 48 px.
        for (int i = 1; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed edge to edge from x 0; with a 1080 px row and a 200 px button the
        // button spans 1080 to 1280, which snapToX(200) brings into view.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** 平滑滚动到横向位置 x（0 = 收起）。 */
    public void snapToX(int x) {
        // The scroll lasts 200 ms; invalidate triggers the draw that calls computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
