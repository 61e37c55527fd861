/*
 * One zone of the bundled zone list (res/raw/coutrycode): the region code that the user centre
 * keeps as the user's country, its Chinese and English names, and its telephone calling code.
 * Parcelable, because SelectZoneActivity hands the chosen zone back in a bundle.
 */
package com.alretra.drone.alretraDrone.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoneBean implements Parcelable {
    private String code;
    private String name;
    private String enName;
    private String telCode;

    public ZoneBean() {
    }

    protected ZoneBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        enName = in.readString();
        telCode = in.readString();
    }

    public static final Creator<ZoneBean> CREATOR = new Creator<ZoneBean>() {
        @Override
        public ZoneBean createFromParcel(Parcel in) {
            return new ZoneBean(in);
        }

        @Override
        public ZoneBean[] newArray(int size) {
            return new ZoneBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(enName);
        dest.writeString(telCode);
    }
}
