/*
 * Binds each MyEquipment in the given list to one row and sends row clicks to the activity. The
 * list is read again on every bind and count, so changes to it appear once the adapter is
 * notified.
 */
package com.alretra.drone.equipmentManage.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.databinding.EquipmentSelectItemBinding
import com.alretra.drone.equipmentManage.activity.EquipmentListActivity
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil

/**
 * 设备列表：图片、名称（按 sku，否则用服务器给的名称），当前连接的飞机带连接标记；
 * 点击交给 EquipmentListActivity.onItemClick。datas 与页面共用同一个列表。
 */
class EquipmentListAdapter(private val activity: EquipmentListActivity, private val datas: List<MyEquipment>) :
    RecyclerView.Adapter<EquipmentListAdapter.ViewHolder>() {

    class ViewHolder(val binding: EquipmentSelectItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(EquipmentSelectItemBinding.inflate(LayoutInflater.from(activity), parent, false))
        /**
         * Set once per holder and passes only the clicked view, so onItemClick has to work out the
         * position itself.
         */
        holder.itemView.setOnClickListener { activity.onItemClick(it) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val equipment = datas[position]
        // A null sku becomes empty before the name and image lookups. An empty looked-up name
        // falls back to the server name.
        val sku = equipment.sku ?: ""
        val name = DevicInfoUtil.obtainDevicName(activity, sku)
        holder.binding.showName.text = if (!TextUtils.isEmpty(name)) name else equipment.name
        holder.binding.itemPic.setImageBitmap(DevicInfoUtil.obtainDevicImg(activity, sku))
        holder.binding.connectPoint.visibility = if (equipment.isSelect) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = datas.size
}
