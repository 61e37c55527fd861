/*
 * Counts pixels per luma level using weights 299, 587 and 114 per thousand, then turns the counts
 * into percentages that sum to 100.
 */
package com.dordalix.hbsdrone.calHistogram;

/**
 * 亮度直方图（原为本地库，这里用 Java 计算）
 */
public class CalHistogram {

    /**
     * @param rgb    RGB24 图像，width * height * 3 字节
     * @return 256 级亮度，每级为像素占比（百分比）
     */
    public float[] calHistogramFromSoft(byte[] rgb, int width, int height) {
        float[] bins = new float[256];
        // A 2 by 2 image of 12 bytes gives 4 pixels, each worth 25 percent; zero pixels return
        // all-zero bins.
        int pixels = Math.min(width * height, rgb.length / 3);
        if (pixels <= 0) return bins;
        for (int i = 0; i < pixels; i++) {
            int r = rgb[i * 3] & 0xFF;
            int g = rgb[i * 3 + 1] & 0xFF;
            int b = rgb[i * 3 + 2] & 0xFF;
            bins[(r * 299 + g * 587 + b * 114) / 1000]++;
        }
        for (int i = 0; i < bins.length; i++) {
            bins[i] = bins[i] * 100f / pixels;
        }
        return bins;
    }
}
