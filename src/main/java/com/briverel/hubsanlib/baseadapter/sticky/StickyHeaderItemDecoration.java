package com.briverel.hubsanlib.baseadapter.sticky;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬浮头部: shows the header of the group at the top of the list in stickyContainer (over the
 * list, on backgroundColor); the next header pushes it up as it arrives. A header takes a whole
 * row, so the next one is at most spanCount items after the first visible one.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final GridLayoutManager mManager;
    private final StickyHeaderHandler mHeaderHandler;
    private final ViewGroup mContainer;
    private final int mSpanCount;
    private int mBoundPosition = RecyclerView.NO_POSITION;

    public StickyHeaderItemDecoration(GridLayoutManager manager, StickyHeaderHandler headerHandler,
                                      ViewGroup stickyContainer, int backgroundColor, int spanCount) {
        mManager = manager;
        mHeaderHandler = headerHandler;
        mContainer = stickyContainer;
        mSpanCount = spanCount;
        mContainer.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int first = mManager.findFirstVisibleItemPosition();
        int headerPosition = first;
        while (headerPosition >= 0 && !mHeaderHandler.isHeader(headerPosition)) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            mContainer.setVisibility(View.GONE);
            mBoundPosition = RecyclerView.NO_POSITION;
            return;
        }
        if (headerPosition != mBoundPosition) {
            mHeaderHandler.bindStickyHeader(mContainer, headerPosition);
            mBoundPosition = headerPosition;
        }
        mContainer.setVisibility(View.VISIBLE);
        float offset = 0;
        for (int i = first + 1; i <= first + mSpanCount && i < state.getItemCount(); i++) {
            if (mHeaderHandler.isHeader(i)) {
                View next = mManager.findViewByPosition(i);
                if (next != null && next.getTop() < mContainer.getHeight()) {
                    offset = next.getTop() - mContainer.getHeight();
                }
                break;
            }
        }
        mContainer.setTranslationY(offset);
    }
}
