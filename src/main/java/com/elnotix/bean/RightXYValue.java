/*
 * Right stick position of a record sample (text numbers).
 */
package com.elnotix.bean;

public class RightXYValue {
    private String rightX;
    private String rightY;

    public String getRightX() {
        return rightX;
    }

    public void setRightX(String rightX) {
        this.rightX = rightX;
    }

    public String getRightY() {
        return rightY;
    }

    public void setRightY(String rightY) {
        this.rightY = rightY;
    }
}
