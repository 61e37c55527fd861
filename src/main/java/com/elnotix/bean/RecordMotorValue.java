/*
 * Motor values of a flight record (flyMotor.txt), timed like the items: Dtime ms since the latest
 * item, Otime ms since the first start, Idx the next item's index.
 */
package com.elnotix.bean;

public class RecordMotorValue {
    private String Dtime;
    private String Otime;
    private String Idx;
    private String MotorValue;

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

    public String getMotorValue() {
        return MotorValue;
    }

    public void setMotorValue(String MotorValue) {
        this.MotorValue = MotorValue;
    }
}
