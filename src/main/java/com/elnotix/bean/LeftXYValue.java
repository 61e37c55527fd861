/*
 * Left stick position of a record sample (text numbers).
 */
package com.elnotix.bean;

public class LeftXYValue {
    private String leftX;
    private String leftY;

    public String getLeftX() {
        return leftX;
    }

    public void setLeftX(String leftX) {
        this.leftX = leftX;
    }

    public String getLeftY() {
        return leftY;
    }

    public void setLeftY(String leftY) {
        this.leftY = leftY;
    }
}
