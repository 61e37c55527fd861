/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Mode and status state for the aircraft. The nested mode beans are created together with the
 * object, so they are non-null from construction, although the public fields can still be
 * reassigned. Most fields are raw codes exposed through plain getters and setters.
 */
public class AirMode extends AlretraDroneVariable {
    public DetectMode detectMode = new DetectMode();
    public OriginalityMode originalityMode = new OriginalityMode();
    public WaypointModeBean waypointModeBean = new WaypointModeBean();
    public LineModeBean lineModeBean = new LineModeBean();
    public RangeModeBean rangeModeBean = new RangeModeBean();
    /**
     * Holds a raw alert code, not a flag; isMotilityAbnormalAlert turns it into a boolean.
     */
    public int motilityAbnormalAlert = 0;
    public int bat_power = 0;
    public boolean inExhaustionMode = false;
    public boolean beginnerMode = false;
    public boolean headMode = false;
    public int avoidanceStatus = 0;
    /**
     * The sm*Status codes have getters but no setters here, so they change only through direct
     * field writes.
     */
    public int smQStatus = 0;
    public int smHStatus = 0;
    public int smLStatus = 0;
    public int smRStatus = 0;
    public int smSStatus = 0;
    public int smXStatus = 0;
    public boolean airLockStatus = false;
    public int motorStatus = 0;
    public int decodeStatus = 0;
    public int airCurrentMode = 0;
    public boolean record = false;
    public int currentBackType = 0;
    public int motilityAbnormalAlertParam3 = 0;
    public int detectStateMode = 0;
    public boolean modifiedBattery = false;
    public boolean waypointMode = false;
    public boolean imageWrapping = false;
    public SurroundModeBean surroundMode = new SurroundModeBean();
    public boolean returnBackMode = false;
    public boolean surroundFly = false;
    public boolean followMode = false;
    public boolean tipImageWrapping = false;
    public boolean tipFllow = false;
    public int closeTime = 0;
    public int airCurrentIndex = 0;
    /**
     * Two separate flags for the same feature. setDetectRunning and setDetectRunningTemp each
     * change only their own field, so any code that confirms detection must clear
     * detectRunningTemp itself.
     */
    public boolean detectRunning = false;
    public boolean detectRunningTemp = false; // 识别启动中（飞机尚未确认）
    public int exhaustionModeTimes = 0;
    public int glStatus = 0;
    public int tofXStatus = 0;

    public AirMode(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }

    public int getBat_power() {
        return bat_power;
    }

    public int getAvoidanceStatus() {
        return avoidanceStatus;
    }

    public int getSmQStatus() {
        return smQStatus;
    }

    public int getSmHStatus() {
        return smHStatus;
    }

    public int getSmLStatus() {
        return smLStatus;
    }

    public int getSmRStatus() {
        return smRStatus;
    }

    public int getSmSStatus() {
        return smSStatus;
    }

    public int getSmXStatus() {
        return smXStatus;
    }

    public int getMotorStatus() {
        return motorStatus;
    }

    public int getDecodeStatus() {
        return decodeStatus;
    }

    public int getAirCurrentMode() {
        return airCurrentMode;
    }

    public int getCurrentBackType() {
        return currentBackType;
    }

    /**
     * Write-only from this class's point of view: there is no getter, so readers use the public
     * field.
     */
    public void setDetectStateMode(int detectStateMode) {
        this.detectStateMode = detectStateMode;
    }

    /**
     * Any nonzero code counts as an active alert; for example, a stored 2 returns true and only 0
     * returns false.
     */
    public boolean isMotilityAbnormalAlert() {
        return motilityAbnormalAlert != 0;
    }

    /**
     * Stores the raw code unchanged, so the detail it carries stays available to readers of the
     * field.
     */
    public void setMotilityAbnormalAlert(int motilityAbnormalAlert) {
        this.motilityAbnormalAlert = motilityAbnormalAlert;
    }

    public boolean isInExhaustionMode() {
        return inExhaustionMode;
    }

    public void setInExhaustionMode(boolean inExhaustionMode) {
        this.inExhaustionMode = inExhaustionMode;
    }

    public boolean isBeginnerMode() {
        return beginnerMode;
    }

    public void setBeginnerMode(boolean beginnerMode) {
        this.beginnerMode = beginnerMode;
    }

    public boolean isHeadMode() {
        return headMode;
    }

    public void setHeadMode(boolean headMode) {
        this.headMode = headMode;
    }

    public boolean isAirLockStatus() {
        return airLockStatus;
    }

    public void setAirLockStatus(boolean airLockStatus) {
        this.airLockStatus = airLockStatus;
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public boolean isModifiedBattery() {
        return modifiedBattery;
    }

    public void setModifiedBattery(boolean modifiedBattery) {
        this.modifiedBattery = modifiedBattery;
    }

    public boolean isWaypointMode() {
        return waypointMode;
    }

    public void setWaypointMode(boolean waypointMode) {
        this.waypointMode = waypointMode;
    }

    public boolean isImageWrapping() {
        return imageWrapping;
    }

    public void setImageWrapping(boolean imageWrapping) {
        this.imageWrapping = imageWrapping;
    }

    public boolean isReturnBackMode() {
        return returnBackMode;
    }

    public void setReturnBackMode(boolean returnBackMode) {
        this.returnBackMode = returnBackMode;
    }

    public boolean isSurroundFly() {
        return surroundFly;
    }

    public void setSurroundFly(boolean surroundFly) {
        this.surroundFly = surroundFly;
    }

    public boolean isFollowMode() {
        return followMode;
    }

    public void setFollowMode(boolean followMode) {
        this.followMode = followMode;
    }

    public boolean isTipImageWrapping() {
        return tipImageWrapping;
    }

    public void setTipImageWrapping(boolean tipImageWrapping) {
        this.tipImageWrapping = tipImageWrapping;
    }

    public boolean isTipFllow() {
        return tipFllow;
    }

    public void setTipFllow(boolean tipFllow) {
        this.tipFllow = tipFllow;
    }

    /**
     * Reports only the confirmed flag; a caller that also wants the pending state has to check
     * isDetectRunningTemp.
     */
    public boolean isDetectRunning() {
        return detectRunning;
    }

    public boolean isDetectRunningTemp() {
        return detectRunningTemp;
    }

    public void setDetectRunningTemp(boolean detectRunningTemp) {
        this.detectRunningTemp = detectRunningTemp;
    }

    public void setDetectRunning(boolean detectRunning) {
        this.detectRunning = detectRunning;
    }
}
