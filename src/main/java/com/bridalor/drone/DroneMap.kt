/*
 * Waypoint editing state for one drone. The tool methods only record the current tool, and points
 * collects positions added from outside. startUpload sends the points with the speed and one
 * altitude per point, and does nothing when the list is empty.
 */
package com.bridalor.drone

import com.briverel.hubsanlib.commonutils.LogX
import com.google.android.gms.maps.model.LatLng

/** 航线地图：当前编辑工具和已标的航点，上传时把航点发给飞机 */
class DroneMap(private val drone: AlretraDrone) {
    var tool = TOOL_NONE
        private set
    val points = ArrayList<LatLng>()
    var altitude = 30f
    var speed = 5f

    fun drawLine() = setTool(TOOL_LINE)

    fun drawPoint() = setTool(TOOL_POINT)

    fun deleteLine() = setTool(TOOL_DELETE_LINE)

    fun deletePoint() = setTool(TOOL_DELETE_POINT)

    private fun setTool(tool: Int) {
        LogX.e("DroneMap tool $tool")
        this.tool = tool
    }

    /** 清除全部航点 */
    fun deleteWaypoint() {
        points.clear()
    }

    fun startUpload() {
        if (points.isEmpty()) return
        // Each point gets the current altitude, so three points at 30 give [30, 30, 30].
        drone.sendMsgAPIH517A.sendWaypointMission(points, points.map { altitude }, speed)
    }

    companion object {
        const val TOOL_NONE = 0
        const val TOOL_LINE = 1
        const val TOOL_POINT = 2
        const val TOOL_DELETE_LINE = 3
        const val TOOL_DELETE_POINT = 4
    }
}
