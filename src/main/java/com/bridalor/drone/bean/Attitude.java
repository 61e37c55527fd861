/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_attitude;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class Attitude extends AlretraDroneVariable {
    public float roll = 0f;  // 角度（度）
    public float pitch = 0f;
    public float yaw = 0f;

    public Attitude(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setAttitude(msg_attitude msg) {
        roll = (float) Math.toDegrees(msg.roll);
        pitch = (float) Math.toDegrees(msg.pitch);
        yaw = (float) Math.toDegrees(msg.yaw);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ATTITUDE, CommonNotify.DEFAUL);
    }
}
