/*
 * Waypoint flight state: speed (m/s) and status.
 */
package com.bridalor.drone.bean;

public class WaypointModeBean {
    public float speek;
    public int status;
}
