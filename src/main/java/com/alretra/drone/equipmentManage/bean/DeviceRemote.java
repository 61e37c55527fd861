/*
 * Carries a remote controller record between screens as a Parcelable. The parcel constructor reads
 * the three strings in the same order that writeToParcel writes them, and CREATOR builds instances
 * through that constructor. A new field must go at the same position in both methods, or the
 * values shift.
 */
package com.alretra.drone.equipmentManage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备绑定的遥控器：遥控器 SN、所属飞机 SN、绑定时间
 */
public class DeviceRemote implements Parcelable {
    private String remote_sn;
    private String drone_sn;
    private String bind_time;

    /**
     * All fields stay null until their setters run.
     */
    public DeviceRemote() {
    }

    protected DeviceRemote(Parcel in) {
        remote_sn = in.readString();
        drone_sn = in.readString();
        bind_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remote_sn);
        dest.writeString(drone_sn);
        dest.writeString(bind_time);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    public static final Creator<DeviceRemote> CREATOR = new Creator<DeviceRemote>() {
        @Override
        public DeviceRemote createFromParcel(Parcel in) {
            return new DeviceRemote(in);
        }

        @Override
        public DeviceRemote[] newArray(int size) {
            return new DeviceRemote[size];
        }
    };

    public String getRemote_sn() {
        return remote_sn;
    }

    public void setRemote_sn(String remote_sn) {
        this.remote_sn = remote_sn;
    }

    public String getDrone_sn() {
        return drone_sn;
    }

    public void setDrone_sn(String drone_sn) {
        this.drone_sn = drone_sn;
    }

    public String getBind_time() {
        return bind_time;
    }

    public void setBind_time(String bind_time) {
        this.bind_time = bind_time;
    }

}
