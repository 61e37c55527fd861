/*
 * Lists ISOBean items, reusing CamRecyclerAdapter's Holder and the shared bindText, so each cell
 * shows the bean's value string in the adapter's colour. As in CamRecyclerAdapter, each cell gets
 * the width and height passed in, with centred text.
 */
package com.alretra.drone.h717A.cameraSettingH717.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.databinding.CamParameterItemBinding
import com.bridalor.drone.bean.ISOBean

/**
 * 717 相机参数滚轮（ISO、快门、超级夜拍）的列表，每项显示 ISOBean.value
 */
class ISORecyclerAdapter(private val datas: List<ISOBean>, private val height: Int, private val width: Int) :
    RecyclerView.Adapter<CamRecyclerAdapter.Holder>() {

    private var textColor = android.graphics.Color.WHITE

    fun setTextColor(color: Int) {
        textColor = color
        // Unlike CamRecyclerAdapter, this rebinds every visible cell so the new colour shows at
        // once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CamRecyclerAdapter.Holder {
        val bind = CamParameterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        bind.root.layoutParams = RecyclerView.LayoutParams(width, height)
        bind.root.gravity = android.view.Gravity.CENTER
        return CamRecyclerAdapter.Holder(bind)
    }

    override fun onBindViewHolder(holder: CamRecyclerAdapter.Holder, position: Int) {
        bindText(holder.bind.text1, datas[position].value, textColor)
    }

    override fun getItemCount(): Int = datas.size
}
