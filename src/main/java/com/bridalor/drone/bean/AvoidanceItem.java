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
    public int isHealth;      // 1 健康（系统状态 0），0 不健康
    public int updateStatus;
    public long timeStr;      // 最近一次数据的时间 (ms)  // 避障模块升级状态（time_usec 第 4-7 位），>0 需升级

    public int getUpdateStatus() {
        return updateStatus;
    }

    public AvoidanceItem(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void update(short component, float[] controls, short group, int systemStatus, int avoidanceStatus, int updateStatus) {
        this.component = component;
        this.dis = controls;
        this.group = group;
        this.systemStatus = systemStatus;
        this.avoidanceStatus = avoidanceStatus;
        this.isHealth = systemStatus == 0 ? 1 : 0;
        this.updateStatus = updateStatus;
        this.timeStr = System.currentTimeMillis();
    }

    public long getTimeStr() {
        return timeStr;
    }
}
