/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The two flags are separate values that start false. No code here ties one to the other, so
 * setting one never changes the other.
 */
public class CompassCalibration extends AlretraDroneVariable {
    public boolean horizontalCalibration = false;
    public boolean needHorizontalCalibration = false;
    /**
     * Starts at 0 and has no getter or setter, unlike the two flags, so it is read and written
     * directly.
     */
    public int imuStatus = 0;

    public CompassCalibration(AlretraDrone myDrone) {
        super(myDrone);
    }

    public boolean isHorizontalCalibration() {
        return horizontalCalibration;
    }

    public void setHorizontalCalibration(boolean horizontalCalibration) {
        this.horizontalCalibration = horizontalCalibration;
    }

    public boolean isNeedHorizontalCalibration() {
        return needHorizontalCalibration;
    }

    public void setNeedHorizontalCalibration(boolean needHorizontalCalibration) {
        this.needHorizontalCalibration = needHorizontalCalibration;
    }
}
