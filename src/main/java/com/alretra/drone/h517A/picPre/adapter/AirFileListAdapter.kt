/*
 * Shows a PicBean list through pluggable delegates. A position's view type is the index of the
 * first delegate that accepts it, and that index picks the delegate that creates and binds the
 * row. Delegates must therefore be added before the list is shown and must keep their order.
 */
package com.alretra.drone.h517A.picPre.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.h517A.picPre.adapter.delegate.IAdapterDelegate
import com.alretra.drone.h517A.picPre.bean.PicBean

/**
 * 相册列表适配器：条目类型即代理的序号，由第一个认领该位置的代理创建和绑定
 */
class AirFileListAdapter(private val mList: List<PicBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegates = ArrayList<IAdapterDelegate>()

    fun addDelegate(delegate: IAdapterDelegate) {
        delegates.add(delegate)
    }

    override fun getItemViewType(position: Int): Int {
        // If no delegate accepts the position, this returns -1 and the lookup in
        // onCreateViewHolder fails.
        return delegates.indexOfFirst { it.isForViewType(mList, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates[viewType].onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].onBindViewHolder(mList, position, holder)
    }

    override fun getItemCount(): Int = mList.size
}
