/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_param_value;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Relay Wi-Fi scan results, assembled from numbered param_value messages and announced once the
 * last one arrives.
 */
public class AirRelayAck extends AlretraDroneVariable {
    /** 中继扫描到的 Wi-Fi 列表 */
    public java.util.ArrayList<RelayWifiItem> relayWifiLists = new java.util.ArrayList<>();
    /** 各信道的信号列表 */
    public List<SignalWifiItem> signalWifiList = new ArrayList<>();

    public AirRelayAck(AlretraDrone myDrone) {
        super(myDrone);
    }

    public java.util.ArrayList<RelayWifiItem> getRelayWifiLists() {
        return relayWifiLists;
    }

    /** 信道信号：param_index 从 1 起，index 1 清空旧表，index == count 时列表完整 */
    public void setSignalWifi(msg_param_value mav) {
        // Replaces the list rather than clearing it, so a reader still holding the old list keeps
        // its previous contents. If index 1 is missed, new items are appended to the old list.
        if (mav.param_index <= 1) signalWifiList = new ArrayList<>();
        // The name must parse as an integer, or parseInt throws NumberFormatException. The float
        // value is truncated; for example, name "36" with value 60.7 gives an item of (36, 60).
        signalWifiList.add(new SignalWifiItem(Integer.parseInt(new String(mav.param_value2).trim()), (int) mav.param_value));
        // Uses >= so an index that passes the count still triggers the notification.
        if (mav.param_index >= mav.param_count) {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI, CommonNotify.DEFAUL);
        }
    }

    /** 中继 Wi-Fi 名称：同上，列表完整时通知 */
    public void setRelayWifi(msg_param_value mav) {
        // Unlike setSignalWifi, this clears the same list in place, so a list obtained earlier
        // from getRelayWifiLists empties too.
        if (mav.param_index <= 1) relayWifiLists.clear();
        relayWifiLists.add(new RelayWifiItem(new String(mav.param_value2).trim()));
        if (mav.param_index >= mav.param_count) {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_WIFI_LIST, CommonNotify.DEFAUL);
        }
    }
}
