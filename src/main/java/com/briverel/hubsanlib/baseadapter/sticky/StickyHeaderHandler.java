package com.briverel.hubsanlib.baseadapter.sticky;

import android.view.ViewGroup;

/**
 * 分组头: implemented by the list's header delegate.
 */
public interface StickyHeaderHandler {
    /** Whether the item at position is a group header. */
    boolean isHeader(int position);

    /** Shows the header at headerPosition inside the pinned container. */
    void bindStickyHeader(ViewGroup container, int headerPosition);
}
