/*
 * One item of the H501M waypoint mission.
 */
package com.alretra.drone.alretraDrone.variables.mission;

public abstract class H501MMissionItem implements com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager.MarkerSource {
    /**
     * Back reference to the owning mission, which subclasses use, for example to find their own
     * position in its item list.
     */
    protected final H501MMission mission;

    public H501MMissionItem(H501MMission mission) {
        this.mission = mission;
    }

    /** 航点详情面板 */
    public com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment getDetailFragment() {
        // Builds a new detail panel on each call and passes this item to it.
        return com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment.newInstance(this);
    }
}
