/*
 * Target detection (follow / park): the latest target box and the parking spot, in the
 * detection picture's coordinates.
 */
package com.bridalor.drone.bean;

import com.dordalix.hbsdrone.picDetection.TargetPosition;

public class DetectMode {
    public TargetPosition targetPositionV2;
    public TargetPosition parkPosition;

    public TargetPosition getTargetPositionV2() {
        return targetPositionV2;
    }

    public TargetPosition getParkPosition() {
        return parkPosition;
    }
}
