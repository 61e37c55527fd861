/*
 * Flight-control log values kept in the flight record head (battery coulometer version, sensor
 * error counters, factory test and motor ageing state).
 */
package com.bridalor.drone.bean;

/**
 * Fields are public, with getters only and no validation. Numeric fields start at 0, and verBat
 * starts as an empty string rather than null.
 */
public class FCLogInfo {
    public String verBat = "";
    public int volDiffDt;
    public int batErrorCnt;
    /**
     * The three floats are stored raw. No unit conversion or rounding happens here.
     */
    public float accZ;
    public float pyhagorous3_ACC;
    public float pyhagorous3_GYRO;
    public int optFlowEnabled;
    public int imuSensorError;
    public int gpsPositionStatus;
    /**
     * The test flag and test time are kept as plain ints, with no meaning applied in this class.
     */
    public int fcTestFlag;
    public int fcTestTime;
    public int ageTimes;
    /**
     * One ageing status per arm, arm1 to arm4. Each has its own getter.
     */
    public int ageStatus_arm1;
    public int ageStatus_arm2;
    public int ageStatus_arm3;
    public int ageStatus_arm4;

    /**
     * Returns the field as stored. It is non-null unless a caller assigns null to the public
     * field.
     */
    public String getVerBat() {
        return verBat;
    }

    public int getVolDiffDt() {
        return volDiffDt;
    }

    public int getBatErrorCnt() {
        return batErrorCnt;
    }

    public float getAccZ() {
        return accZ;
    }

    public float getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public float getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    public int getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public int getImuSensorError() {
        return imuSensorError;
    }

    public int getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    public int getFcTestFlag() {
        return fcTestFlag;
    }

    public int getFcTestTime() {
        return fcTestTime;
    }

    public int getAgeTimes() {
        return ageTimes;
    }

    public int getAgeStatus_arm1() {
        return ageStatus_arm1;
    }

    public int getAgeStatus_arm2() {
        return ageStatus_arm2;
    }

    public int getAgeStatus_arm3() {
        return ageStatus_arm3;
    }

    public int getAgeStatus_arm4() {
        return ageStatus_arm4;
    }
}
