/*
 * One row kind for AirFileListAdapter: claim a position, create its holder and bind it; bind
 * receives the holder this same delegate created.
 */
package com.alretra.drone.h517A.picPre.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.h517A.picPre.bean.PicBean

/**
 * 列表条目代理：判断是否处理该位置，创建并绑定对应的 ViewHolder
 */
interface IAdapterDelegate {
    fun isForViewType(items: List<PicBean>, position: Int): Boolean

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(items: List<PicBean>, position: Int, holder: RecyclerView.ViewHolder)
}
