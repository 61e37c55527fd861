/*
 * Surround (orbit) flight state.
 */
package com.bridalor.drone.bean;

public class SurroundModeBean {
    public int surroundStatus;
}
