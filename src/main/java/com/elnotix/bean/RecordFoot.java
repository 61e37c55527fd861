/*
 * Foot of one flight record (flyFooter.txt): totals of the flight. IsKill "1" while recording,
 * "0" once the recording ended normally.
 */
package com.elnotix.bean;

public class RecordFoot {
    private String SumDis;
    private String City;
    private String PlaneLAL;
    private String MaxAlt;
    private String Code;
    private String MaxSpeed;
    private String Num;
    private String IsKill;
    private String Time;
    private String Timestart;
    private String Timeend;

    public String getSumDis() {
        return SumDis;
    }

    public void setSumDis(String SumDis) {
        this.SumDis = SumDis;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getPlaneLAL() {
        return PlaneLAL;
    }

    public void setPlaneLAL(String PlaneLAL) {
        this.PlaneLAL = PlaneLAL;
    }

    public String getMaxAlt() {
        return MaxAlt;
    }

    public void setMaxAlt(String MaxAlt) {
        this.MaxAlt = MaxAlt;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMaxSpeed() {
        return MaxSpeed;
    }

    public void setMaxSpeed(String MaxSpeed) {
        this.MaxSpeed = MaxSpeed;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public String getIsKill() {
        return IsKill;
    }

    public void setIsKill(String IsKill) {
        this.IsKill = IsKill;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getTimestart() {
        return Timestart;
    }

    public void setTimestart(String Timestart) {
        this.Timestart = Timestart;
    }

    public String getTimeend() {
        return Timeend;
    }

    public void setTimeend(String Timeend) {
        this.Timeend = Timeend;
    }
}
