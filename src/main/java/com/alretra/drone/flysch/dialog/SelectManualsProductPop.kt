/*
 * Shows drone names in a plain list popup. A tap passes the chosen FlySchDrone to the click
 * callback, then dismisses the popup.
 */
package com.alretra.drone.flysch.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.alretra.drone.activities.bean.FlySchDrone

/**
 * 说明书页的机型下拉框：列出机型名，点一项回调 onClickProduct 并关闭。
 */
class SelectManualsProductPop(
    context: Context, width: Int, height: Int,
    private val droneList: List<FlySchDrone>, private val click: SelectManualsProductClick
) : PopupWindow(width, height) {

    interface SelectManualsProductClick {
        fun onClickProduct(flySchDrone: FlySchDrone)
    }

    init {
        val listView = ListView(context)
        listView.setBackgroundColor(Color.WHITE)
        // A null drone name becomes an empty row, so row positions stay aligned with droneList.
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, droneList.map { it.drone ?: "" })
        listView.setOnItemClickListener { _, _, position, _ ->
            click.onClickProduct(droneList[position])
            dismiss()
        }
        contentView = listView
        // Being focusable with outside touch and a background set lets a tap outside or the back
        // key close the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
