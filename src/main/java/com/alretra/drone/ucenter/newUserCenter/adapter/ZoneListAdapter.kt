/*
 * Rows of SelectZoneActivity: each zone's name (Chinese or English, by Utils.isZh) with its
 * calling code, and a check mark on the zone whose code was passed to setCurrent.
 */
package com.alretra.drone.ucenter.newUserCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.api.bean.ZoneBean
import com.alretra.drone.utils.Utils

class ZoneListAdapter(private val context: Context, private val zones: List<ZoneBean?>) : BaseAdapter() {

    /**
     * Code of the ticked zone. While it is null, any row whose zone or code is also null shows the
     * check mark, since null == null.
     */
    private var current: String? = null

    /**
     * Only stores the code; rows already on screen show the new mark once the list redraws them.
     */
    fun setCurrent(code: String?) {
        current = code
    }

    override fun getCount(): Int = zones.size

    override fun getItem(position: Int): Any? = zones[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled rows are reused, and every field is set again below, so no text or mark is left
        // over from the row's earlier zone.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_zone_list, parent, false)
        val zone = zones[position]
        view.findViewById<TextView>(R.id.zoneName).text = if (Utils.isZh(context)) zone?.name else zone?.enName
        // A telCode of "86" shows as "+86".
        view.findViewById<TextView>(R.id.zoneTelCode).text = "+" + zone?.telCode
        view.findViewById<ImageView>(R.id.zoneCheck).visibility =
            if (zone?.code == current) View.VISIBLE else View.GONE
        return view
    }
}
