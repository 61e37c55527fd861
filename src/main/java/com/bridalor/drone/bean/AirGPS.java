/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_global_position_int;
import com.MAVLink.common.msg_gps_raw_int;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * GPS and position state, filled by the two message handlers below. setGlobalPosition also writes
 * altitude and speed into myDrone.airBaseParameters, so this class updates shared drone state
 * beyond its own fields.
 */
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

    /** 飞机位置：经纬度 degE7，相对高度 mm，速度 cm/s */
    public void setGlobalPosition(msg_global_position_int msg) {
        // degE7 to degrees, e.g. lat 225431234 / 1e7 = 22.5431234.
        airLat = msg.lat / 1e7;
        airLon = msg.lon / 1e7;
        // Relative altitude from mm to m, e.g. 15230 / 1000.0 = 15.23.
        myDrone.airBaseParameters.altitude = msg.relative_alt / 1000.0;
        // Horizontal ground speed in m/s from the vx and vy components in cm/s; vz is ignored. For
        // example, vx 300 and vy 400 give hypot 500, so 5.0 is stored in the field named vx.
        myDrone.airBaseParameters.vx = (float) Math.hypot(msg.vx, msg.vy) / 100f;
        // Both events fire only after every field above is written, so listeners read the new
        // position and altitude together.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_GPS, CommonNotify.DEFAUL);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ALTITUDE, CommonNotify.DEFAUL);
    }

    /** 卫星数与定位状态（fix_type 3 以上且 8 颗星以上为信号良好） */
    public void setGpsRaw(msg_gps_raw_int msg) {
        gpsNumber = msg.satellites_visible;
        gpsSignalStatus = msg.fix_type;
        // Both conditions must hold; for example, fix 3 with 7 satellites gives false.
        gpsSignalGood = msg.fix_type >= 3 && msg.satellites_visible >= 8;
        // The event carries the satellite count as its payload.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_GPS_NUMBER, gpsNumber);
    }
}
