/*
 * Callback contract that the video gesture layer uses to report a double tap, a single tap
 * position, vertical drag distance and the initial press.
 */
package com.alretra.drone.alretraDrone.view.widgets;

/**
 * 视频画面手势回调：双击全屏、单击对焦、竖直拖动控制云台、按下震动反馈
 */
public interface CloundMoveListener {
    void fullScreenGesture();

    void focusShow(float x, float y);

    void OnMoved(float dis);

    void OnDown();
}
