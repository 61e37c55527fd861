/*
 * Tells a GridLayoutManager how many spans each item takes, asking the header handler whether a
 * position is a header and the provider for a header's width.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Headers take the provider's span size, every other item one span.
 */
public class StickyHeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final HeaderSpanSizeProvider mProvider;
    private final StickyHeaderHandler mHeaderHandler;

    public StickyHeaderSpanSizeLookup(HeaderSpanSizeProvider provider, StickyHeaderHandler headerHandler) {
        mProvider = provider;
        mHeaderHandler = headerHandler;
    }

    @Override
    public int getSpanSize(int position) {
        // With DefaultHeaderSpanSizeProvider and 4 spans, a header returns 4 and starts a row of
        // its own, and each other item returns 1, so four items share a row.
        return mHeaderHandler.isHeader(position) ? mProvider.getHeaderSpanSize(position) : 1;
    }
}
