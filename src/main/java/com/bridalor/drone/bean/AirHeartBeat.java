/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Heartbeat-derived flags and codes, stored as raw values with getters and setters; no decoding
 * happens here.
 */
public class AirHeartBeat extends AlretraDroneVariable {
    public boolean suportRemoteFrebandSwitch = false;
    public int isDirectLine = 0;
    public boolean motorRunning = false;
    public int newRemoteFrequencyband = 0;
    public int usAirUSB = 0;

    public AirHeartBeat(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setIsDirectLine(int isDirectLine) {
        this.isDirectLine = isDirectLine;
    }

    public int getIsDirectLine() {
        return isDirectLine;
    }

    /**
     * usAirUSB has a getter but no setter, so it changes only through direct field writes.
     */
    public int getUsAirUSB() {
        return usAirUSB;
    }

    public boolean isSuportRemoteFrebandSwitch() {
        return suportRemoteFrebandSwitch;
    }

    public void setSuportRemoteFrebandSwitch(boolean suportRemoteFrebandSwitch) {
        this.suportRemoteFrebandSwitch = suportRemoteFrebandSwitch;
    }

    public boolean isMotorRunning() {
        return motorRunning;
    }

    public void setMotorRunning(boolean motorRunning) {
        this.motorRunning = motorRunning;
    }
}
