/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class RelayList extends AlretraDroneVariable {
    public String relayerKey = "";
    public String relayerSSID = "";

    public RelayList(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setRelayerKey(String relayerKey) {
        this.relayerKey = relayerKey;
    }

    public void setRelayerSSID(String relayerSSID) {
        this.relayerSSID = relayerSSID;
    }
}
