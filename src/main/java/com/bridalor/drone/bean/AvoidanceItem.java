/*
 * One direction of the obstacle avoidance: the distances the aircraft reports for it and whether
 * its sensor is healthy (system status 0).
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class AvoidanceItem extends AlretraDroneVariable {
    public short component;
    public float[] dis;
    public short group;
    public int systemStatus;
    public int avoidanceStatus;
    public boolean isHealth;

    public AvoidanceItem(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void update(short component, float[] controls, short group, int systemStatus, int avoidanceStatus) {
        this.component = component;
        this.dis = controls;
        this.group = group;
        this.systemStatus = systemStatus;
        this.avoidanceStatus = avoidanceStatus;
        this.isHealth = systemStatus == 0;
    }
}
