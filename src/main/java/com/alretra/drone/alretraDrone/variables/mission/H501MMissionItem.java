/*
 * One item of the H501M waypoint mission.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment;

public abstract class H501MMissionItem {
    protected final H501MMission mission;

    public H501MMissionItem(H501MMission mission) {
        this.mission = mission;
    }

    public H501MMission getMission() {
        return mission;
    }

    /** 航点详情面板 */
    public MissionDetailFragment getDetailFragment() {
        return MissionDetailFragment.newInstance(this);
    }
}
