/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AlretraDataTool extends AlretraDroneVariable {
    public int accPRAInfo = 0;
    public int accFcTime = 0;

    public AlretraDataTool(AlretraDrone myDrone) {
        super(myDrone);
    }
}
