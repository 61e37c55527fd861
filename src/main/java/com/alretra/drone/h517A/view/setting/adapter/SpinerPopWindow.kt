/*
 * Drop-down list for settings pages: a popup holding a ListView with one text row per list item.
 * Taps go to the caller's listener, which has to dismiss the popup itself.
 */
package com.alretra.drone.h517A.view.setting.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

/**
 * 设置页面的下拉选择框：列表显示 list 的每一项，点击时回调 itemClickListener（由调用者决定是否 dismiss）。
 */
class SpinerPopWindow<T>(context: Context?, list: List<T>?, itemClickListener: AdapterView.OnItemClickListener) :
    PopupWindow(context) {
    val listView = ListView(context)

    init {
        // A null context throws here, and a null list gives an empty popup. ArrayAdapter shows
        // each item's toString().
        listView.adapter = ArrayAdapter(context!!, android.R.layout.simple_list_item_1, list ?: emptyList())
        listView.onItemClickListener = itemClickListener
        contentView = listView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#CC000000")))
    }
}
