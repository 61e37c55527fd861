/*
 * Target detection (follow / park): the latest target box and the parking spot, in the
 * detection picture's coordinates.
 */
package com.bridalor.drone.bean;

import com.alretra.drone.detectionControl.v2.TargetPositionV2;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;

public class DetectMode {
    public TargetPositionV2 targetPositionV2 = new TargetPositionV2();
    public ParkPosition parkPosition = new ParkPosition(0, 0, 0, 0);

    public TargetPositionV2 getTargetPositionV2() {
        return targetPositionV2;
    }

    public ParkPosition getParkPosition() {
        return parkPosition;
    }
}
