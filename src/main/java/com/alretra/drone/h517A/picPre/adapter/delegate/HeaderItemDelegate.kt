/*
 * Creates and binds the date header rows of the album list and also serves as the sticky-header
 * handler, so one bind routine fills both list rows and the floating header container. A header
 * shows its date. In edit mode it also shows a button whose label and click depend on whether
 * every non-header item of that day is selected. Those checks run against mList, the list given at
 * construction, while list binding uses the items passed in, so both should be the list the
 * adapter shows.
 */
package com.alretra.drone.h517A.picPre.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.R
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.listener.ClickSelectListener
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderHandler
import com.briverel.hubsanlib.commonutils.TimeUtil

/**
 * 日期标题：显示日期，编辑状态下可全选/取消该日期的文件（回调 type 即标题的 type：图片 1，视频 3）；
 * 同时为 StickyHeaderItemDecoration 提供悬停标题
 */
class HeaderItemDelegate(
    private val context: Context?,
    private val mList: List<PicBean>,
    private val listener: ClickSelectListener
) : IAdapterDelegate, StickyHeaderHandler {
    @set:JvmName("updateEditStatus")
    var editStatus = false

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.tvAirFileDate)
        val select: TextView = view.findViewById(R.id.tvAirFileSelectAll)
    }

    fun setEditStatus(isEdit: Boolean) {
        editStatus = isEdit
    }

    override fun isForViewType(items: List<PicBean>, position: Int): Boolean = items[position].isHeader

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_air_file_header, parent, false))
    }

    override fun onBindViewHolder(items: List<PicBean>, position: Int, holder: RecyclerView.ViewHolder) {
        bind(holder.itemView, items[position])
    }

    /**
     * Looks views up by id instead of casting to HeaderHolder, because the view inflated into the
     * sticky container has no holder.
     */
    private fun bind(view: View, header: PicBean) {
        val date = view.findViewById<TextView>(R.id.tvAirFileDate)
        val select = view.findViewById<TextView>(R.id.tvAirFileSelectAll)
        date.text = TimeUtil.formatData(TimeUtil.dateFormatYMD, header.date)
        select.visibility = if (editStatus) View.VISIBLE else View.GONE
        // 该日期下的文件全部选中时显示“取消”
        val selectAll = !isDaySelected(header.date)
        select.setText(if (selectAll) R.string.select_all else R.string.cancel)
        select.setOnClickListener {
            // selectAll is captured at bind, so the click reports the state shown then, and the
            // label changes only after a rebind.
            listener.onSelectClick(header.type, selectAll, header.date)
        }
    }

    /**
     * A day with no items counts as not selected, so its header offers select all.
     */
    private fun isDaySelected(date: Long): Boolean {
        val day = mList.filter { !it.isHeader && TimeUtil.getSameDay(it.date, date) }
        return day.isNotEmpty() && day.all { it.isSelect }
    }

    /**
     * The index guard makes positions outside the list report no header instead of throwing.
     */
    override fun isHeader(position: Int): Boolean = position in mList.indices && mList[position].isHeader

    override fun bindStickyHeader(container: ViewGroup, headerPosition: Int) {
        // Inflates the header layout into the container only on first use and reuses that child
        // afterwards.
        if (container.childCount == 0) {
            LayoutInflater.from(container.context).inflate(R.layout.item_air_file_header, container, true)
        }
        bind(container.getChildAt(0), mList[headerPosition])
    }
}
