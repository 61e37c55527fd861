/*
 * Gives every header the grid's span count, read from the layout manager on each call, so a header
 * still fills its row after the span count changes.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A header fills the whole row of the grid.
 */
public class DefaultHeaderSpanSizeProvider implements HeaderSpanSizeProvider {
    private final GridLayoutManager mManager;

    public DefaultHeaderSpanSizeProvider(GridLayoutManager manager) {
        mManager = manager;
    }

    @Override
    public int getHeaderSpanSize(int position) {
        return mManager.getSpanCount();
    }
}
