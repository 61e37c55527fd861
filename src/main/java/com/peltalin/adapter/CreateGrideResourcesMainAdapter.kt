/*
 * Binds a grid of VideoPhoto items for choosing material: each cell shows its thumbnail and play
 * time, and in edit mode 1 a badge with the item's place in the selection. selectedMap is an
 * ordered list: setSelectedVideoPhoto keeps it in step with an item's isSelect flag, and
 * cancelAdapter clears flags and list together. A click changes no selection itself; it reports
 * position, item and edit flag to the listener, and neither selection method redraws the grid.
 */
package com.peltalin.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutSelectPhotoAdapterBinding
import com.peltalin.db.VideoPhoto
import com.peltalin.util.AlxImageLoader

/**
 * 合成视频页的素材网格：选中的素材按选中先后放进 selectedMap，格子上显示从 startIndex 起的序号。
 */
class CreateGrideResourcesMainAdapter(private val activity: Activity, list: List<VideoPhoto>) :
    RecyclerView.Adapter<CreateGrideResourcesMainAdapter.Holder>() {

    private var videoPhotoList: List<VideoPhoto> = list
    /** 已选素材，顺序即合成顺序 */
    val selectedMap = ArrayList<VideoPhoto>()
    /**
     * Added to the zero-based place in selectedMap: with startIndex 1, the third item chosen shows
     * "3".
     */
    var startIndex = 0
    private var editMode = 0
    private var listener: OnItemClickListener? = null
    private val imageLoader = AlxImageLoader(activity)

    interface OnItemClickListener {
        fun onItemClickListener(position: Int, videoPhoto: VideoPhoto?, isEditext: Boolean)
    }

    class Holder(val bind: AlretraNewCutSelectPhotoAdapterBinding) : RecyclerView.ViewHolder(bind.root)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setEditMode(editMode: Int) {
        this.editMode = editMode
    }

    /** 按素材的 isSelect 加入或移出 selectedMap */
    fun setSelectedVideoPhoto(videoPhoto: VideoPhoto) {
        if (videoPhoto.isSelect) {
            // The contains check keeps an item from being listed twice when it is set selected
            // again.
            if (!selectedMap.contains(videoPhoto)) selectedMap.add(videoPhoto)
        } else {
            // Removing shifts later items down, so after a redraw their badges drop by one.
            selectedMap.remove(videoPhoto)
        }
    }

    /** 清空选择 */
    fun cancelAdapter() {
        // Flags are reset before the list is cleared, since afterwards nothing here would still
        // reach those items.
        for (videoPhoto in selectedMap) videoPhoto.isSelect = false
        selectedMap.clear()
    }

    fun notifiAdapter(list: List<VideoPhoto>, isSelect: Boolean) {
        videoPhotoList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AlretraNewCutSelectPhotoAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = videoPhotoList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val videoPhoto = videoPhotoList[position]
        imageLoader.setAsyncBitmapFromSD(videoPhoto.photoVideoPath, holder.bind.cutPhoto)
        holder.bind.cutVideoTime.text = videoPhoto.photoVideoPlayTime ?: ""
        holder.bind.cutCollectImage.visibility = View.GONE
        holder.bind.cutSelect.visibility = if (editMode == 1) View.VISIBLE else View.GONE
        val index = selectedMap.indexOf(videoPhoto)
        if (index >= 0) {
            holder.bind.cutSelect.text = (index + startIndex).toString()
            holder.bind.cutSelect.setBackgroundResource(R.drawable.alretra_cut_image_size_bg_normal)
        } else {
            holder.bind.cutSelect.text = ""
            holder.bind.cutSelect.setBackgroundResource(R.drawable.alretra_tv_new_post_checkbox_normal)
        }
        holder.bind.cutRLPhoto.setOnClickListener {
            // bindingAdapterPosition is read at click time, so it follows later moves of the cell;
            // it is -1 (NO_POSITION) when the item is no longer in the adapter.
            listener?.onItemClickListener(holder.bindingAdapterPosition, videoPhoto, editMode == 1)
        }
    }
}
