/*
 * Tracks a box by matching grayscale samples, taken every second pixel, from the first frame
 * against later frames. initGZV2 must run first: it clamps the box to the frame, stores it as both
 * the start and current box, and samples the template. Each GZDetectionStartV2 call tries offsets
 * around the current box and moves it to the position with the smallest sum of absolute
 * differences.
 */
package com.dordalix.hbsdrone.picDetection;

/**
 * 框选跟踪（原为本地库，这里用 Java 做灰度模板匹配）：initGZV2 在 RGB24 画面上记下框内的模板，
 * GZDetectionStartV2 在上一位置附近找最相似的位置。返回 [初始框, 当前框]。
 */
public class PicDetectionV2 {
    private static final int SEARCH = 24;   // 每帧搜索范围（像素）
    private static final int STEP = 2;      // 模板采样间隔
    private int width, height;
    private int boxW, boxH;
    private TargetPosition initBox;
    private TargetPosition current;
    private int[] template;

    public DetectionType initGZV2(byte[] rgb, int width, int height, int x1, int y1, int x2, int y2,
                                  float scale, int threads, String modelPath, int mode, int trackerMode,
                                  String airSelectMode, boolean screenMode) {
        this.width = width;
        this.height = height;
        int left = clamp(Math.min(x1, x2), 0, width - 1), right = clamp(Math.max(x1, x2), 0, width - 1);
        int top = clamp(Math.min(y1, y2), 0, height - 1), bottom = clamp(Math.max(y1, y2), 0, height - 1);
        boxW = right - left;
        boxH = bottom - top;
        // Rejects a missing or short buffer and any box narrower or shorter than 4 px.
        if (rgb == null || rgb.length < width * height * 3 || boxW < 2 * STEP || boxH < 2 * STEP) {
            return new DetectionType(false, 1, 0);
        }
        initBox = new TargetPosition(left, top, right, bottom);
        current = initBox;
        template = sample(rgb, left, top);
        return new DetectionType(true, 0, 0);
    }

    public TargetPosition[] GZDetectionStartV2(byte[] rgb) {
        if (template == null || rgb == null || rgb.length < width * height * 3) {
            return new TargetPosition[]{initBox, current};
        }
        long best = Long.MAX_VALUE;
        int bestX = current.x1, bestY = current.y1;
        // Offsets from -24 to 24 in steps of 2 give 25 by 25, or 625, candidate positions per
        // frame.
        for (int dy = -SEARCH; dy <= SEARCH; dy += STEP) {
            for (int dx = -SEARCH; dx <= SEARCH; dx += STEP) {
                int x = current.x1 + dx, y = current.y1 + dy;
                // Skips positions where the box would reach past the frame, including ones that
                // touch its last row or column.
                if (x < 0 || y < 0 || x + boxW >= width || y + boxH >= height) continue;
                long sad = 0;
                int i = 0;
                // Stops summing a candidate once it can no longer beat the best so far, checked
                // once per template row.
                for (int ty = 0; ty < boxH && sad < best; ty += STEP) {
                    for (int tx = 0; tx < boxW; tx += STEP) {
                        sad += Math.abs(gray(rgb, x + tx, y + ty) - template[i++]);
                    }
                }
                if (sad < best) {
                    best = sad;
                    bestX = x;
                    bestY = y;
                }
            }
        }
        current = new TargetPosition(bestX, bestY, bestX + boxW, bestY + boxH);
        return new TargetPosition[]{initBox, current};
    }

    public void GZDetectionEnd() {
        template = null;
    }

    private int[] sample(byte[] rgb, int left, int top) {
        // Takes one sample per STEP in each direction, rounded up; a 10 by 7 box gives 5 times 4,
        // or 20, samples in the same order the search reads them.
        int[] t = new int[((boxH + STEP - 1) / STEP) * ((boxW + STEP - 1) / STEP)];
        int i = 0;
        for (int ty = 0; ty < boxH; ty += STEP) {
            for (int tx = 0; tx < boxW; tx += STEP) {
                t[i++] = gray(rgb, left + tx, top + ty);
            }
        }
        return t;
    }

    private int gray(byte[] rgb, int x, int y) {
        int p = (y * width + x) * 3;
        // The luma weights sum to 1000, so the result stays in 0..255.
        return ((rgb[p] & 0xff) * 299 + (rgb[p + 1] & 0xff) * 587 + (rgb[p + 2] & 0xff) * 114) / 1000;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
