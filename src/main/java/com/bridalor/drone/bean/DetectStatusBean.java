/*
 * Status of the aircraft's target detection (H517Constant.DeStatus) and of the master camera.
 */
package com.bridalor.drone.bean;

public class DetectStatusBean {
    public int detectStatus;
    public int mastercamStatus;

    public int getDetectStatus() {
        return detectStatus;
    }
}
