/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirRelayAck extends AlretraDroneVariable {
    /** 中继扫描到的 Wi-Fi 列表 */
    public java.util.ArrayList<RelayWifiItem> relayWifiLists = new java.util.ArrayList<>();

    public AirRelayAck(AlretraDrone myDrone) {
        super(myDrone);
    }

    public java.util.ArrayList<RelayWifiItem> getRelayWifiLists() {
        return relayWifiLists;
    }
}
