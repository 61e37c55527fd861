/*
 * Parcelable pairing of a VideoPhoto with a start and end time, a thumbnail path and a BitmapUrl;
 * TrimVideoAdapter loads each item's VideoPhoto path as a thumbnail. The constructor clamps
 * endTime to the VideoPhoto's durring, but setEndTime does not clamp. Equality and hashing depend
 * only on videoPhot, so two infos for the same VideoPhoto with different times count as equal.
 * imageView is kept only in memory and is not parceled.
 */
package com.priroLin.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.peltalin.db.VideoPhoto;
import com.priroLin.utils.BitmapUrl;

import java.util.Objects;

public class ImageBindInfo implements Parcelable {
    private VideoPhoto videoPhot;
    private long startTime;
    private long endTime;
    private String thumbPath;
    private BitmapUrl bitmapUrl;
    /**
     * Left out of writeToParcel, so an instance rebuilt from a parcel has this field null.
     */
    private ImageView imageView;

    /**
     * videoPhot must be non-null because its durring is read here. For example, with a durring of
     * 6000, an endTime of 9000 is stored as 6000, while 4000 stays 4000. startTime is not checked.
     */
    public ImageBindInfo(VideoPhoto videoPhot, long startTime, long endTime, String thumbPath, BitmapUrl bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
        this.videoPhot = videoPhot;
        this.startTime = startTime;
        this.thumbPath = thumbPath;
        if (endTime > videoPhot.getDurring()) {
            this.endTime = videoPhot.getDurring();
        } else {
            this.endTime = endTime;
        }
    }


    /**
     * The order must match writeToParcel: a parcelable, two longs, a string, then a parcelable.
     * Each nested parcelable is read with its own class's loader.
     */
    protected ImageBindInfo(Parcel in) {
        videoPhot = in.readParcelable(VideoPhoto.class.getClassLoader());
        startTime = in.readLong();
        endTime = in.readLong();
        thumbPath = in.readString();
        bitmapUrl = in.readParcelable(BitmapUrl.class.getClassLoader());
    }

    public static final Creator<ImageBindInfo> CREATOR = new Creator<ImageBindInfo>() {
        @Override
        public ImageBindInfo createFromParcel(Parcel in) {
            return new ImageBindInfo(in);
        }

        @Override
        public ImageBindInfo[] newArray(int size) {
            return new ImageBindInfo[size];
        }
    };

    public VideoPhoto getVideoPhot() {
        return videoPhot;
    }

    public void setVideoPhot(VideoPhoto videoPhot) {
        this.videoPhot = videoPhot;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public BitmapUrl getBitmapUrl() {
        return bitmapUrl;
    }

    public void setBitmapUrl(BitmapUrl bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(videoPhot, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(thumbPath);
        dest.writeParcelable(bitmapUrl, flags);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Compares only videoPhot, matching hashCode; if this instance's videoPhot is null, the call
     * throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageBindInfo)) {
            return false;
        }
        ImageBindInfo imageBindInfo = (ImageBindInfo) obj;

        return videoPhot.equals(imageBindInfo.videoPhot);
    }

    /**
     * Hashing the single compared field keeps hashCode consistent with equals, so hashed
     * collections treat infos for the same VideoPhoto as one key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(videoPhot);
    }
}
