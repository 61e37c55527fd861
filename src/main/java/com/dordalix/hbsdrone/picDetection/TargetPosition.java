package com.dordalix.hbsdrone.picDetection;

/**
 * 跟踪目标框（视频图像坐标，左上 x1,y1，右下 x2,y2）
 */
public class TargetPosition {
    public int x1;
    public int y1;
    public int x2;
    public int y2;

    public TargetPosition(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public int getY2() {
        return y2;
    }

    @Override
    public String toString() {
        return "TargetPosition{" + x1 + "," + y1 + "," + x2 + "," + y2 + "}";
    }
}
