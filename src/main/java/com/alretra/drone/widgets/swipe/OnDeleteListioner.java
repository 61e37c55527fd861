/*
 * DelSlideListView asks isCandelete before opening a row and reports each open and close through
 * openDelete.
 */
package com.alretra.drone.widgets.swipe;

/**
 * 侧滑删除列表的回调：isCandelete 决定某行能否滑出删除键，openDelete 报告删除键的开合，
 * onDeleteItem 由适配器在点删除键时调用。
 */
public interface OnDeleteListioner {
    boolean isCandelete(int position);

    void onDelete(int position, int state);

    void onDeleteItem(int position, Object obj);

    void openDelete(boolean isOpen, int position);
}
