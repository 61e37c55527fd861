/*
 * Called by DelSlideListView on touch-up with no slide and no open row.
 */
package com.alretra.drone.widgets.swipe;

/** 侧滑列表上一次轻点（没有滑动）时的回调。 */
public interface ListViewonSingleTapUpListenner {
    void onSingleTapUp();
}
