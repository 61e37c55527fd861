package com.dordalix.hbsdrone.videoDecode;

/**
 * 解码器当前码流的画面尺寸
 */
public class VideoInfo {
    private final int width;
    private final int height;

    public VideoInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "VideoInfo{width=" + width + ", height=" + height + "}";
    }
}
