/*
 * Attitude "pitch,roll,yaw" of a flight record (flyAttitude.txt), timed like RecordMotorValue.
 */
package com.elnotix.bean;

public class RecordFlightAttitude {
    private String Dtime;
    private String Otime;
    private String Idx;
    private String Posture_PRY;

    public String getDtime() {
        return Dtime;
    }

    public void setDtime(String Dtime) {
        this.Dtime = Dtime;
    }

    public String getOtime() {
        return Otime;
    }

    public void setOtime(String Otime) {
        this.Otime = Otime;
    }

    public String getIdx() {
        return Idx;
    }

    public void setIdx(String Idx) {
        this.Idx = Idx;
    }

    public String getPosture_PRY() {
        return Posture_PRY;
    }

    public void setPosture_PRY(String Posture_PRY) {
        this.Posture_PRY = Posture_PRY;
    }
}
