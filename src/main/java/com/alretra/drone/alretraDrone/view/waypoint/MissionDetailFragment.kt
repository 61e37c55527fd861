/*
 * A panel showing the selected item's latitude, longitude and altitude in metres. newInstance
 * stores the item in a field, and the text is built once when the view is created.
 */
package com.alretra.drone.alretraDrone.view.waypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem

/**
 * 航点详情面板：显示选中航点的位置和高度
 */
open class MissionDetailFragment : Fragment() {

    interface OnWayPointTypeChangeListener {
        fun onWaypointTypeChanged(newItem: H501MMissionItem?, oldItem: H501MMissionItem?)
    }

    /**
     * The item is kept as a field, not in arguments. If it is null or not a spatial item, the text
     * view stays empty.
     */
    var item: H501MMissionItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        val point = item as? H501MSpatialCoordItem
        if (point != null) {
            text.text = "${point.coordinate.latitude}, ${point.coordinate.longitude}  ${point.altitude.valueInMeters()} m"
        }
        return text
    }

    /** 关闭面板 */
    fun dismiss() {
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(item: H501MMissionItem): MissionDetailFragment =
            MissionDetailFragment().apply { this.item = item }
    }
}
