/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * String fields start as empty strings, not null, so string methods can be called on them before
 * the first heartbeat without a NullPointerException.
 */
public class RelayHeartBeat extends AlretraDroneVariable {
    public boolean suportRemoteFrebandSwitch = false;
    public int icmpNetWork = 0;
    public String softwareVer = "";
    public String remotoStickVer = "";
    public String h501m_modelName = "";
    public String wifiVersion = "";
    public String modelName = "";
    public int newRemoteFrequencyband = 0;
    public String remotoBaseVersion = "";
    /**
     * An int, not a boolean, and it has no accessor, so it is read from the field directly.
     */
    public int isChannel2_4G = 0;

    public RelayHeartBeat(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Stores the value as given; no range is checked.
     */
    public void setIcmpNetWork(int icmpNetWork) {
        this.icmpNetWork = icmpNetWork;
    }

    public int getIcmpNetWork() {
        return icmpNetWork;
    }

    public String getH501m_modelName() {
        return h501m_modelName;
    }

    public void setH501m_modelName(String h501m_modelName) {
        this.h501m_modelName = h501m_modelName;
    }

    /**
     * Reads modelName only; h501m_modelName is a separate field with its own getter and setter.
     */
    public String getModelName() {
        return modelName;
    }

    public boolean isSuportRemoteFrebandSwitch() {
        return suportRemoteFrebandSwitch;
    }

    public void setSuportRemoteFrebandSwitch(boolean suportRemoteFrebandSwitch) {
        this.suportRemoteFrebandSwitch = suportRemoteFrebandSwitch;
    }
}
