/*
 * Parcelable holder for a text overlay: the string to draw, the canvas width and height, the color
 * and the text size. BitmapUtil.convertMessageToBitmap reads it to render a PNG, and a zero width
 * or height there makes it fall back to an 800 by 100 canvas. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.priroLin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DragRelaBean implements Parcelable {
    private String print;
    private int width;
    private int height;
    /**
     * A packed ARGB int that convertMessageToBitmap passes straight to Paint.setColor.
     */
    private int textColor;
    /**
     * Truncated to an int before drawing, so fractional sizes lose their fraction.
     */
    private float textSize;

    public DragRelaBean(String print, int width, int height, int textColor, float textSize) {
        this.print = print;
        this.width = width;
        this.height = height;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: a string, three ints, then
     * a float. Reordering either side silently shifts values into the wrong fields.
     */
    protected DragRelaBean(Parcel in) {
        print = in.readString();
        width = in.readInt();
        height = in.readInt();
        textColor = in.readInt();
        textSize = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(print);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(textColor);
        dest.writeFloat(textSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<DragRelaBean> CREATOR = new Creator<DragRelaBean>() {
        @Override
        public DragRelaBean createFromParcel(Parcel in) {
            return new DragRelaBean(in);
        }

        @Override
        public DragRelaBean[] newArray(int size) {
            return new DragRelaBean[size];
        }
    };

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
