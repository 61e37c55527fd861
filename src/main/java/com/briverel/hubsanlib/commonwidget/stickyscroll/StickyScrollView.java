/*
 * Redraws one pinned copy of a tagged child over the normal drawing, at the visible top of the
 * scroll view. Only direct children of the single content ViewGroup are searched, and their tag
 * must equal the String "sticky".
 */
package com.briverel.hubsanlib.commonwidget.stickyscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 吸顶ScrollView: a child of the content tagged "sticky" stays drawn at the top once it has
 * scrolled past it, until the next sticky child takes its place.
 */
public class StickyScrollView extends ScrollView {
    public static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        View sticky = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Keeps the last tagged child whose top has scrolled to or past the top edge; with
            // tops 200 and 800, scrollY 500 picks the first and 900 picks the second.
            if (STICKY_TAG.equals(child.getTag()) && content.getTop() + child.getTop() <= getScrollY()) {
                sticky = child;
            }
        }
        if (sticky != null) {
            canvas.save();
            // scrollY is the visible top in this canvas, so the copy stays fixed while the content
            // moves under it.
            canvas.translate(content.getLeft() + sticky.getLeft(), getScrollY());
            sticky.draw(canvas);
            canvas.restore();
        }
    }
}
