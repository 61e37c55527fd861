/*
 * Holds one editing item: its type, file path, play time and date as text, a collect flag, the
 * selection flag, a length, size and rotation, and an in-memory thumbnail. LitePalSupport lets it
 * be stored through LitePal. The Parcel constructor and writeToParcel carry every field except the
 * thumbnail between screens, field for field in the same order.
 */
package com.peltalin.db;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 剪辑素材：一个视频或照片（type "0" 视频，"1" 照片），界面间用 Parcelable/Serializable 传递。
 * photoVideoThumbnail 只在内存里用，不写入 Parcel。
 */
public class VideoPhoto extends LitePalSupport implements Parcelable, Serializable {
    private String type;
    private String photoVideoPath;
    private String photoVideoPlayTime;
    private String photoVideoDate;
    private String isCollect;
    private boolean isSelect;
    private long durring;
    private int width;
    private int height;
    private int rotation;
    /**
     * Being transient, the bitmap is also skipped by Java serialization, so a copy restored either
     * way has a null thumbnail.
     */
    private transient Bitmap photoVideoThumbnail;

    public VideoPhoto() {
    }

    /**
     * Reads must follow writeToParcel exactly: a field added or moved in only one of them shifts
     * every later value.
     */
    protected VideoPhoto(Parcel in) {
        type = in.readString();
        photoVideoPath = in.readString();
        photoVideoPlayTime = in.readString();
        photoVideoDate = in.readString();
        isCollect = in.readString();
        // The boolean travels as a byte, 1 for true; any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        durring = in.readLong();
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(photoVideoPath);
        dest.writeString(photoVideoPlayTime);
        dest.writeString(photoVideoDate);
        dest.writeString(isCollect);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeLong(durring);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild parcelled items.
     */
    public static final Creator<VideoPhoto> CREATOR = new Creator<VideoPhoto>() {
        @Override
        public VideoPhoto createFromParcel(Parcel in) {
            return new VideoPhoto(in);
        }

        @Override
        public VideoPhoto[] newArray(int size) {
            // newArray only allocates; its slots start null.
            return new VideoPhoto[size];
        }
    };

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPhotoVideoPath() { return photoVideoPath; }
    public void setPhotoVideoPath(String photoVideoPath) { this.photoVideoPath = photoVideoPath; }
    public String getPhotoVideoPlayTime() { return photoVideoPlayTime; }
    public void setPhotoVideoPlayTime(String photoVideoPlayTime) { this.photoVideoPlayTime = photoVideoPlayTime; }
    public String getPhotoVideoDate() { return photoVideoDate; }
    public void setPhotoVideoDate(String photoVideoDate) { this.photoVideoDate = photoVideoDate; }
    public String getIsCollect() { return isCollect; }
    public void setIsCollect(String isCollect) { this.isCollect = isCollect; }
    /**
     * This getter and setSelect together let Kotlin code use the flag as the property isSelect, as
     * the adapters do.
     */
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { isSelect = select; }
    public long getDurring() { return durring; }
    public void setDurring(long durring) { this.durring = durring; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public Bitmap getPhotoVideoThumbnail() { return photoVideoThumbnail; }
    public void setPhotoVideoThumbnail(Bitmap photoVideoThumbnail) { this.photoVideoThumbnail = photoVideoThumbnail; }
}
