/*
 * Line (route) flight state.
 */
package com.bridalor.drone.bean;

public class LineModeBean {
    public int status;
}
