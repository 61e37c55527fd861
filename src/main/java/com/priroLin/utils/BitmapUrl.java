/*
 * A Parcelable pair of a frame image path and its time in milliseconds; writeToParcel and the
 * Parcel constructor must use the same fields in the same order, string then long, or the values
 * read back come out shifted.
 */
package com.priroLin.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 剪辑时间轴上一帧缩略图：图片路径和它对应的视频时间（毫秒）。
 */
public class BitmapUrl implements Parcelable {
    private String url;
    private long time;

    public BitmapUrl(String url, long time) {
        this.url = url;
        this.time = time;
    }

    protected BitmapUrl(Parcel in) {
        url = in.readString();
        time = in.readLong();
    }

    public static final Creator<BitmapUrl> CREATOR = new Creator<BitmapUrl>() {
        @Override
        public BitmapUrl createFromParcel(Parcel in) {
            return new BitmapUrl(in);
        }

        @Override
        public BitmapUrl[] newArray(int size) {
            return new BitmapUrl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }
}
