/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Battery state as raw codes and flags. Every field is public, and only some have accessors; the
 * voltage fields and most counters are read straight from the fields.
 */
public class Battery extends AlretraDroneVariable {
    public int batteryCommunicationError = 0;
    /**
     * Boxed Integer, unlike its neighbours. A direct write of null is possible, and unboxing the
     * result of getVoltage4 would then throw NullPointerException.
     */
    public Integer voltage4 = 0;
    public int voltage3 = 0;
    public int batteryFunction = 0;
    public int batteryValue = 0;
    public int remoteBatteryValue = 0;
    public int voltage0 = 0;
    public int volAndPowerNotMathchMax = 0;
    public int volAndPowerNotMathchBigger = 0;
    public int voltage2 = 0;
    public int voltage6_2 = 0;
    public int voltage6_1 = 0;
    public int voltage7_2 = 0;
    public int voltage7_1 = 0;
    public boolean batteryXundian = false;
    public boolean batteryOld = false;
    /**
     * Starts as an empty string rather than null, so callers can compare it without a null check.
     */
    public String batteryType = "";
    public boolean batteryReady = false;
    public boolean longUnUsedBattery = false;
    public int temperature = 0;
    public int voltage1 = 0;
    public boolean systemProtection = false;
    public boolean unKnowBattery = false;
    public boolean batteryEnough = false;
    public int voltage5 = 0;
    public int voltage8 = 0;

    public Battery(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Getter only; no setter is defined, so the value changes through direct field writes.
     */
    public int getBatteryCommunicationError() {
        return batteryCommunicationError;
    }

    public Integer getVoltage4() {
        return voltage4;
    }

    public int getBatteryValue() {
        return batteryValue;
    }

    public boolean isBatteryXundian() {
        return batteryXundian;
    }

    public void setBatteryXundian(boolean batteryXundian) {
        this.batteryXundian = batteryXundian;
    }

    public boolean isBatteryOld() {
        return batteryOld;
    }

    public void setBatteryOld(boolean batteryOld) {
        this.batteryOld = batteryOld;
    }

    public boolean isBatteryReady() {
        return batteryReady;
    }

    public void setBatteryReady(boolean batteryReady) {
        this.batteryReady = batteryReady;
    }

    public boolean isLongUnUsedBattery() {
        return longUnUsedBattery;
    }

    public void setLongUnUsedBattery(boolean longUnUsedBattery) {
        this.longUnUsedBattery = longUnUsedBattery;
    }

    public boolean isSystemProtection() {
        return systemProtection;
    }

    public void setSystemProtection(boolean systemProtection) {
        this.systemProtection = systemProtection;
    }

    public boolean isUnKnowBattery() {
        return unKnowBattery;
    }

    public void setUnKnowBattery(boolean unKnowBattery) {
        this.unKnowBattery = unKnowBattery;
    }

    public boolean isBatteryEnough() {
        return batteryEnough;
    }

    public void setBatteryEnough(boolean batteryEnough) {
        this.batteryEnough = batteryEnough;
    }
}
