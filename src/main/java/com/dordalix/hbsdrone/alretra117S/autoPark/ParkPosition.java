/*
 * Plain result holder for landing-mark detection; the public fields are set by the constructor and
 * read directly by callers.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

/**
 * 降落标识识别结果：opt_code 1 为识别到，圆心 c_x,c_y 与半径 radius（视频图像坐标）
 */
public class ParkPosition {
    public int opt_code;
    public int c_x;
    public int c_y;
    public int radius;

    public ParkPosition(int opt_code, int c_x, int c_y, int radius) {
        this.opt_code = opt_code;
        this.c_x = c_x;
        this.c_y = c_y;
        this.radius = radius;
    }
}
