/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class Joystick extends AlretraDroneVariable {
    public int aileronRaw = 0;
    public int aileron = 0;
    public int elevatorRaw = 0;
    public int elevator = 0;
    public int rudderRaw = 0;
    public int rudder = 0;
    public int throttleRaw = 0;
    public int throttle = 0;
    public boolean joystickMode = false;

    public Joystick(AlretraDrone myDrone) {
        super(myDrone);
    }

    public int getAileronRaw() {
        return aileronRaw;
    }

    public int getElevatorRaw() {
        return elevatorRaw;
    }

    public int getRudderRaw() {
        return rudderRaw;
    }

    public int getThrottleRaw() {
        return throttleRaw;
    }

    public boolean isJoystickMode() {
        return joystickMode;
    }

    public void setJoystickMode(boolean joystickMode) {
        this.joystickMode = joystickMode;
    }

    /** 左摇杆: 美国手 油门/方向, 日本手 俯仰/方向 */
    public void setRockerLeftValue(float x, float y, int operatingMode, boolean usOrJp) {
        // x always drives rudder; y drives throttle when usOrJp is true and elevator otherwise.
        // The cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3, and each raw
        // field and its plain twin get the same value.
        rudder = rudderRaw = (int) x;
        if (usOrJp) throttle = throttleRaw = (int) y;
        else elevator = elevatorRaw = (int) y;
    }

    /** 右摇杆: 美国手 俯仰/横滚, 日本手 油门/横滚 */
    public void setRockerRightValue(float x, float y, int operatingMode, boolean usOrJp) {
        // Both stick calls must get the same usOrJp to cover all four axes; with mixed flags one
        // of throttle and elevator is written twice and the other keeps its old value.
        aileron = aileronRaw = (int) x;
        if (usOrJp) elevator = elevatorRaw = (int) y;
        else throttle = throttleRaw = (int) y;
    }

    /**
     * Zeroes all eight axis fields in one chained assignment; joystickMode is left as is.
     */
    public void resetJoystickData(int times) {
        aileron = aileronRaw = elevator = elevatorRaw = rudder = rudderRaw = throttle = throttleRaw = 0;
    }

}
