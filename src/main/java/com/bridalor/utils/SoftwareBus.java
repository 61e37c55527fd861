/*
 * Immutable: all three fields are final and set once in the constructor, so one posted size event
 * can be shared by any subscriber; width and height are kept as given, unchecked.
 */
package com.bridalor.utils;

/**
 * 图传尺寸事件（粘性）：videoType 0 为硬解（MediaCodec），1 为软解（Decode）
 */
public class SoftwareBus {
    private final int videoType;
    private final int width;
    private final int height;

    public SoftwareBus(int videoType, int width, int height) {
        this.videoType = videoType;
        this.width = width;
        this.height = height;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
