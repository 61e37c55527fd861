/*
 * Shows spinner items with the platform layouts and forces white text on the closed spinner's
 * view.
 */
package com.alretra.drone.alretraDrone.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * 调试页下拉框的适配器：白字
 */
class TestArrayAdapter(context: Context, items: Array<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Only getView is overridden, so dropdown rows keep the text color of
        // simple_spinner_dropdown_item; a row that is not a TextView is left unchanged.
        val v = super.getView(position, convertView, parent)
        (v as? TextView)?.setTextColor(Color.WHITE)
        return v
    }
}
