/*
 * One 4G link log line of a flight record (fly4GLog.txt), timed like RecordMotorValue.
 */
package com.elnotix.bean;

public class Log4GInfoBean {
    private String Dtime;
    private String Otime;
    private String Idx;
    private String Log;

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

    public String getLog() {
        return Log;
    }

    public void setLog(String Log) {
        this.Log = Log;
    }
}
