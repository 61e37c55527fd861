/*
 * Callbacks from IndicatorSeekBar: value changes, plus the start and end of each touch drag.
 */
package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

public interface OnSeekChangeListener {
    /** 进度变化时回调 (拖动或 setProgress) */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
