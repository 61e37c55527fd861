/*
 * Shows a grid of VideoPhoto items, each with its play time and a center-cropped thumbnail that
 * Glide loads from the item's file path. The selection badge and collect mark stay hidden.
 * Assigning videoPhotos replaces the list and redraws the whole grid, and a tap hands the cell's
 * item to the listener.
 */
package com.peltalin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alretra.drone.databinding.AlretraNewCutSelectPhotoAdapterBinding
import com.peltalin.db.VideoPhoto
import java.io.File

/**
 * “我的创作”网格：已合成的视频，点击交给监听者打开。
 */
class GridRecyclerViewAdapter(private val context: Context, list: List<VideoPhoto>) :
    RecyclerView.Adapter<GridRecyclerViewAdapter.Holder>() {

    /** 重新赋值即刷新 */
    var videoPhotos: List<VideoPhoto> = list
        set(value) {
            // The custom setter runs only on later assignments; the constructor value goes
            // straight into the field, with no redraw.
            field = value
            notifyDataSetChanged()
        }
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClickListener(videoPhoto: VideoPhoto?)
    }

    class Holder(val bind: AlretraNewCutSelectPhotoAdapterBinding) : RecyclerView.ViewHolder(bind.root)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AlretraNewCutSelectPhotoAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = videoPhotos.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val videoPhoto = videoPhotos[position]
        Glide.with(context).load(File(videoPhoto.photoVideoPath)).centerCrop().into(holder.bind.cutPhoto)
        holder.bind.cutVideoTime.text = videoPhoto.photoVideoPlayTime ?: ""
        holder.bind.cutSelect.visibility = View.GONE
        holder.bind.cutCollectImage.visibility = View.GONE
        // The item captured is the one bound to this cell; with no listener set, a tap does
        // nothing.
        holder.bind.cutRLPhoto.setOnClickListener { listener?.onItemClickListener(videoPhoto) }
    }
}
