/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The three flags are public and also have getters and setters. Both routes reach the same field,
 * and the setters only store the value.
 */
public class CommonButtonStatus extends AlretraDroneVariable {
    /**
     * Each flag starts false until something sets it.
     */
    public boolean commRelayerName = false;
    public boolean relayerCmaeraIsTouch = false;
    public boolean waypointHistory = false;

    public CommonButtonStatus(AlretraDrone myDrone) {
        super(myDrone);
    }

    public boolean isCommRelayerName() {
        return commRelayerName;
    }

    public void setCommRelayerName(boolean commRelayerName) {
        this.commRelayerName = commRelayerName;
    }

    public boolean isRelayerCmaeraIsTouch() {
        return relayerCmaeraIsTouch;
    }

    public void setRelayerCmaeraIsTouch(boolean relayerCmaeraIsTouch) {
        this.relayerCmaeraIsTouch = relayerCmaeraIsTouch;
    }

    public boolean isWaypointHistory() {
        return waypointHistory;
    }

    public void setWaypointHistory(boolean waypointHistory) {
        this.waypointHistory = waypointHistory;
    }

    /** 当前打开的页面 (0 主页, 1 机型页, 2 飞行页), 后打开的在最后 */
    public java.util.List<Integer> pageValues = new java.util.ArrayList<>();

    /**
     * Appends without a duplicate check, so opening the same page twice leaves two entries. The
     * list stays in opening order, with the newest last.
     */
    public void addPageValue(int page) {
        pageValues.add(page);
    }

    /**
     * Integer.valueOf selects remove(Object), which drops the first equal entry. A plain int would
     * call remove(int index) instead and delete by position. For example, [0, 1, 2, 1] minus page
     * 1 gives [0, 2, 1]. A page that is not in the list leaves the list unchanged.
     */
    public void deletePageValue(int page) {
        pageValues.remove(Integer.valueOf(page));
    }

}
