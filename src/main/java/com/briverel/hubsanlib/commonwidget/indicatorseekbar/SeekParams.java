/*
 * Carries the bar and its value, rounded and decimal, built fresh for each applyProgress callback.
 */
package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

/**
 * SeekBar的数据集合, handed to OnSeekChangeListener.onSeeking.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
