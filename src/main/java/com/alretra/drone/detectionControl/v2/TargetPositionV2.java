/*
 * One detected target box: x1..y2 in detection-picture (or phone) coordinates as the caller says,
 * usec the frame time, ph* the box converted to phone-screen coordinates.
 */
package com.alretra.drone.detectionControl.v2;

/**
 * DetectUtils fills the ph fields through their setters and reads x1..y2, usec, isCustom and id
 * directly.
 */
public class TargetPositionV2 {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    /** 帧时间，同一帧的目标相同 */
    public long usec;
    /** 0 自动识别，1 用户框选，2 清除，3 创意框 */
    public int isCustom;
    /**
     * Carried over to the new box by DetectUtils' phone-to-picture conversions.
     */
    public int id;
    private int phX1;
    private int phY1;
    private int phX2;
    private int phY2;

    /**
     * Leaves every coordinate, usec, isCustom and id at zero.
     */
    public TargetPositionV2() {
    }

    public TargetPositionV2(int x1, int y1, int x2, int y2, long usec) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.usec = usec;
    }

    /**
     * Returns the same value as the public isCustom field, under the bean name custom.
     */
    public int getCustom() {
        return isCustom;
    }

    public void setCustom(int custom) {
        isCustom = custom;
    }

    public int getPhX1() {
        return phX1;
    }

    public void setPhX1(int phX1) {
        this.phX1 = phX1;
    }

    public int getPhY1() {
        return phY1;
    }

    public void setPhY1(int phY1) {
        this.phY1 = phY1;
    }

    public int getPhX2() {
        return phX2;
    }

    public void setPhX2(int phX2) {
        this.phX2 = phX2;
    }

    public int getPhY2() {
        return phY2;
    }

    public void setPhY2(int phY2) {
        this.phY2 = phY2;
    }

    /**
     * Width and height turn negative if phX2 or phY2 is smaller than phX1 or phY1.
     */
    public int getPhW() {
        return phX2 - phX1;
    }

    public int getPhH() {
        return phY2 - phY1;
    }

    /**
     * Integer division truncates, so phX1 101 and phX2 200 give 150.
     */
    public int getPhCenterX() {
        return (phX1 + phX2) / 2;
    }

    public int getPhCenterY() {
        return (phY1 + phY2) / 2;
    }
}
