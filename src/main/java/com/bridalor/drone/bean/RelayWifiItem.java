/*
 * One Wi-Fi network that the relay reports in its scan list.
 */
package com.bridalor.drone.bean;

public class RelayWifiItem {
    public String relayWifiListItem;

    public RelayWifiItem(String relayWifiListItem) {
        this.relayWifiListItem = relayWifiListItem;
    }

    public String getRelayWifiListItem() {
        return relayWifiListItem;
    }
}
