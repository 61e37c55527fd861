/*
 * Shows each string in datas as one fixed-size cell with centred text, all in one shared colour.
 * onCreateViewHolder sizes and centres each inflated cell. onBindViewHolder passes the string and
 * the current colour to bindText, which ISORecyclerAdapter also uses.
 */
package com.alretra.drone.h717A.cameraSettingH717.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.databinding.CamParameterItemBinding

/**
 * 横向滚动的参数选择列表（ISO、快门）：每格宽 width、高 height，居中显示文字
 */
class CamRecyclerAdapter(private val datas: List<String>, private val height: Int, private val width: Int) :
    RecyclerView.Adapter<CamRecyclerAdapter.Holder>() {

    private var textColor = android.graphics.Color.WHITE

    class Holder(val bind: CamParameterItemBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Only cells bound after this call get the new colour, because no refresh is requested here.
     */
    fun setTextColor(color: Int) {
        textColor = color
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val bind = CamParameterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        bind.root.layoutParams = RecyclerView.LayoutParams(width, height)
        bind.root.gravity = android.view.Gravity.CENTER
        return Holder(bind)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bindText(holder.bind.text1, datas[position], textColor)
    }

    override fun getItemCount(): Int = datas.size
}

/**
 * Shared by both adapters; a null value leaves the cell's text empty.
 */
internal fun bindText(text: TextView, value: String?, color: Int) {
    text.text = value
    text.setTextColor(color)
}
