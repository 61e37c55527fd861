/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Link-state flags for the aircraft, kept as public fields with matching getters and setters.
 * Everything starts false or 0 until the first report is written in. Because the fields are
 * public, code may write them directly without going through a setter.
 */
public class AirConnectionStatus extends AlretraDroneVariable {
    public boolean airConnection = false;
    public boolean USBConnect = false;
    /**
     * No setter exists for this field, so it changes only through direct field writes;
     * getConnectionType simply returns whatever was last stored.
     */
    public int connectionType = 0;
    public boolean relayConnection = false;
    public boolean repeaterConnection = false;
    public boolean receiveBSSID = false;

    public AirConnectionStatus(AlretraDrone myDrone) {
        super(myDrone);
    }

    public int getConnectionType() {
        return connectionType;
    }

    public boolean isAirConnection() {
        return airConnection;
    }

    public void setAirConnection(boolean airConnection) {
        this.airConnection = airConnection;
    }

    public boolean isUSBConnect() {
        return USBConnect;
    }

    public void setUSBConnect(boolean USBConnect) {
        this.USBConnect = USBConnect;
    }

    public boolean isRelayConnection() {
        return relayConnection;
    }

    public void setRelayConnection(boolean relayConnection) {
        this.relayConnection = relayConnection;
    }

    public boolean isRepeaterConnection() {
        return repeaterConnection;
    }

    public void setRepeaterConnection(boolean repeaterConnection) {
        this.repeaterConnection = repeaterConnection;
    }

    public boolean isReceiveBSSID() {
        return receiveBSSID;
    }

    public void setReceiveBSSID(boolean receiveBSSID) {
        this.receiveBSSID = receiveBSSID;
    }
}
