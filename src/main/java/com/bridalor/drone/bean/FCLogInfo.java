/*
 * Flight-controller log info the drone reports once per connection (battery coulometer version,
 * sensor and self-test states, ageing counters); TrackUtil.setFCLogInfo copies it into the record.
 */
package com.bridalor.drone.bean;

public class FCLogInfo {
    private String verBat = "";
    private int volDiffDt;
    private int batErrorCnt;
    private int accZ;
    private int pyhagorous3_ACC;
    private int pyhagorous3_GYRO;
    private int optFlowEnabled;
    private int imuSensorError;
    private int gpsPositionStatus;
    private int fcTestFlag;
    private int fcTestTime;
    private int ageTimes;
    private int ageStatus_arm1;
    private int ageStatus_arm2;
    private int ageStatus_arm3;
    private int ageStatus_arm4;

    public String getVerBat() {
        return verBat;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
    }

    public int getVolDiffDt() {
        return volDiffDt;
    }

    public void setVolDiffDt(int volDiffDt) {
        this.volDiffDt = volDiffDt;
    }

    public int getBatErrorCnt() {
        return batErrorCnt;
    }

    public void setBatErrorCnt(int batErrorCnt) {
        this.batErrorCnt = batErrorCnt;
    }

    public int getAccZ() {
        return accZ;
    }

    public void setAccZ(int accZ) {
        this.accZ = accZ;
    }

    public int getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public void setPyhagorous3_ACC(int pyhagorous3_ACC) {
        this.pyhagorous3_ACC = pyhagorous3_ACC;
    }

    public int getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    public void setPyhagorous3_GYRO(int pyhagorous3_GYRO) {
        this.pyhagorous3_GYRO = pyhagorous3_GYRO;
    }

    public int getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public void setOptFlowEnabled(int optFlowEnabled) {
        this.optFlowEnabled = optFlowEnabled;
    }

    public int getImuSensorError() {
        return imuSensorError;
    }

    public void setImuSensorError(int imuSensorError) {
        this.imuSensorError = imuSensorError;
    }

    public int getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    public void setGpsPositionStatus(int gpsPositionStatus) {
        this.gpsPositionStatus = gpsPositionStatus;
    }

    public int getFcTestFlag() {
        return fcTestFlag;
    }

    public void setFcTestFlag(int fcTestFlag) {
        this.fcTestFlag = fcTestFlag;
    }

    public int getFcTestTime() {
        return fcTestTime;
    }

    public void setFcTestTime(int fcTestTime) {
        this.fcTestTime = fcTestTime;
    }

    public int getAgeTimes() {
        return ageTimes;
    }

    public void setAgeTimes(int ageTimes) {
        this.ageTimes = ageTimes;
    }

    public int getAgeStatus_arm1() {
        return ageStatus_arm1;
    }

    public void setAgeStatus_arm1(int ageStatus_arm1) {
        this.ageStatus_arm1 = ageStatus_arm1;
    }

    public int getAgeStatus_arm2() {
        return ageStatus_arm2;
    }

    public void setAgeStatus_arm2(int ageStatus_arm2) {
        this.ageStatus_arm2 = ageStatus_arm2;
    }

    public int getAgeStatus_arm3() {
        return ageStatus_arm3;
    }

    public void setAgeStatus_arm3(int ageStatus_arm3) {
        this.ageStatus_arm3 = ageStatus_arm3;
    }

    public int getAgeStatus_arm4() {
        return ageStatus_arm4;
    }

    public void setAgeStatus_arm4(int ageStatus_arm4) {
        this.ageStatus_arm4 = ageStatus_arm4;
    }
}
