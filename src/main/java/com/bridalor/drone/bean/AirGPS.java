/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AirGPS extends AlretraDroneVariable {
    public boolean virtualPosition = false;
    public double airLat = 0.0;
    public double airLon = 0.0;
    public int gpsSignalStatus = 0;
    public int gpsNumber = 0;
    public boolean gpsSignalGood = false;
    public int count1 = 0;
    public int count2 = 0;
    public int count3 = 0;

    public AirGPS(AlretraDrone myDrone) {
        super(myDrone);
    }

    public double getAirLat() {
        return airLat;
    }

    public double getAirLon() {
        return airLon;
    }

    public boolean isGpsSignalGood() {
        return gpsSignalGood;
    }

    public void setGpsSignalGood(boolean gpsSignalGood) {
        this.gpsSignalGood = gpsSignalGood;
    }

    /** 手机定位是否为虚拟定位 */
    public void setVirtualPosition(boolean virtualPosition) {
        this.virtualPosition = virtualPosition;
    }
}
