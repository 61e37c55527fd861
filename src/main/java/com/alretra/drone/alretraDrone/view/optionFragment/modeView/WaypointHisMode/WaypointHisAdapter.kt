/*
 * Turns the recorded mission items into list rows. Each row shows a 1-based index, the distance
 * from airHomeLatLng to the item, and a delete area that reports the row's position to the
 * OnDeleteListioner.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.widgets.swipe.OnDeleteListioner
import com.google.android.gms.maps.model.LatLng

/**
 * 记录航点列表：序号和与起飞点的距离，右侧删除
 */
class WaypointHisAdapter(private val context: Context?, private val waypoints: List<H501MMissionItem>) : BaseAdapter() {

    /** 起飞点，用来算每个航点的距离 */
    var airHomeLatLng: LatLng? = null
    private var deleteListioner: OnDeleteListioner? = null

    fun setOnDeleteListioner(listener: OnDeleteListioner) {
        deleteListioner = listener
    }

    override fun getCount() = waypoints.size

    override fun getItem(position: Int) = waypoints[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled rows are reused, so every field below is rewritten on each bind.
        val v = convertView ?: LayoutInflater.from(context).inflate(R.layout.h501m_modle_waypoint_his_item, parent, false)
        v.findViewById<TextView>(R.id.wpNumber).text = (position + 1).toString()
        val home = airHomeLatLng
        val item = waypoints[position]
        // The distance shows only when a home point is set and the item has coordinates. Otherwise
        // the text is cleared, so a recycled row keeps no old value.
        v.findViewById<TextView>(R.id.wpInfo).text =
            if (home != null && item is H501MSpatialCoordItem) GeoTools.getDistance(home, item.coordinate).toString() else ""
        // The click handler is replaced on every bind so that a reused row reports its current
        // position; the second argument is always 0.
        v.findViewById<View>(R.id.rightLay).setOnClickListener { deleteListioner?.onDelete(position, 0) }
        return v
    }
}
