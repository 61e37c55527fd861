/*
 * Range (area survey) flight state.
 */
package com.bridalor.drone.bean;

public class RangeModeBean {
    public boolean isRangeModePause;

    public boolean isRangeModePause() {
        return isRangeModePause;
    }
}
