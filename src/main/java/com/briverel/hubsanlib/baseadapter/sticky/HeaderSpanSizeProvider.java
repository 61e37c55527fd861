package com.briverel.hubsanlib.baseadapter.sticky;

/**
 * How many grid spans a group header takes.
 */
public interface HeaderSpanSizeProvider {
    int getHeaderSpanSize(int position);
}
