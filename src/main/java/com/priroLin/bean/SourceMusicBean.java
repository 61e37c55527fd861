/*
 * Parcelable record for one music track: path, name, album, artist, size, a length held in durring
 * and an id. It also carries a selection window given by startSecond and needDurring, plus the
 * flag isShowSeek. Whenever a positive durring is set, needDurring follows it, and needDurring's
 * own setter ignores values that are not positive. The field declarations are spread through the
 * class, but writeToParcel fixes the parcel order.
 */
package com.priroLin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceMusicBean implements Parcelable {
    private long startSecond;
    private long needDurring;
    /**
     * Starts false and travels through parcels as a single byte.
     */
    private boolean isShowSeek = false;


    /**
     * Reads in the same order writeToParcel writes. The boolean is stored as a byte, and any
     * nonzero byte reads as true.
     */
    protected SourceMusicBean(Parcel in) {
        startSecond = in.readLong();
        needDurring = in.readLong();
        isShowSeek = in.readByte() != 0;
        path = in.readString();
        name = in.readString();
        album = in.readString();
        artist = in.readString();
        size = in.readLong();
        durring = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startSecond);
        dest.writeLong(needDurring);
        dest.writeByte((byte) (isShowSeek ? 1 : 0));
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(album);
        dest.writeString(artist);
        dest.writeLong(size);
        dest.writeInt(durring);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SourceMusicBean> CREATOR = new Creator<SourceMusicBean>() {
        @Override
        public SourceMusicBean createFromParcel(Parcel in) {
            return new SourceMusicBean(in);
        }

        @Override
        public SourceMusicBean[] newArray(int size) {
            return new SourceMusicBean[size];
        }
    };

    public long getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(long startSecond) {
        this.startSecond = startSecond;
    }

    public long getNeedDurring() {
        return needDurring;
    }

    /**
     * Values that are not positive are ignored and the previous window length is kept; for
     * example, calling with 0 after 5000 leaves 5000.
     */
    public void setNeedDurring(long undurring) {
        if (undurring > 0) {
            this.needDurring = undurring;
        }
    }

    public boolean isShowSeek() {
        return isShowSeek;
    }

    public void setShowSeek(boolean showSeek) {
        isShowSeek = showSeek;
    }

    /**
     * Parceled last, after durring.
     */
    private int id;


    /**
     * startSecond stays 0 and isShowSeek stays false. needDurring starts equal to durring when
     * durring is positive, and otherwise stays 0.
     */
    public SourceMusicBean(String path, String name, String album, String artist, long size, int durring, int id) {
        this.path = path;
        this.name = name;
        this.album = album;
        this.artist = artist;
        this.size = size;
        this.durring = durring;
        if (durring > 0) {
            this.needDurring = durring;
        }
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDurring() {
        return durring;
    }

    /**
     * A positive durring also resets needDurring to the new full length, discarding any shorter
     * window set earlier. A durring that is not positive leaves needDurring unchanged.
     */
    public void setDurring(int durring) {
        this.durring = durring;
        if (durring > 0) {
            this.needDurring = durring;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String path;
    private String name;
    private String album;
    private String artist;
    private long size;
    private int durring;
}
