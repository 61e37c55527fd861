/*
 * Binds a grid of VideoPhoto items, each with its thumbnail, play time, collect mark and a
 * checkbox whose look follows the item's isSelect flag. The checkbox shows in edit mode 1 or
 * whenever selectViewModel is set. The adapter keeps its own ArrayList copy of the list, so only
 * notifiAdapter brings in a new list, while the items inside are shared with the caller. A click
 * reports the position, the current list and the edit flag, and selection changes come from the
 * listener.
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
 * 剪辑主页的素材网格：显示缩略图、视频时长和收藏标记；编辑模式（editMode 1）下显示勾选框，点击交给监听者。
 */
class GrideResourcesMainAdapter(private val activity: Activity?, list: List<VideoPhoto>) :
    RecyclerView.Adapter<GrideResourcesMainAdapter.Holder>() {

    var videoPhotoList: MutableList<VideoPhoto>? = ArrayList(list)
    /** 选中序号的起始值 */
    var startIndex = 0
    private var editMode = 0
    private var selectViewModel = false
    private var listener: OnItemClickListener? = null
    /**
     * A null activity fails here with a NullPointerException, so the adapter must be built with
     * one.
     */
    private val imageLoader = AlxImageLoader(activity!!)

    interface OnItemClickListener {
        fun onItemClickListener(position: Int, videoPhotoList: List<VideoPhoto>?, isEditext: Boolean)
    }

    class Holder(val bind: AlretraNewCutSelectPhotoAdapterBinding) : RecyclerView.ViewHolder(bind.root)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setSelectViewModel(selectViewModel: Boolean) {
        // Unlike setEditMode this does not redraw; the change shows on the next bind.
        this.selectViewModel = selectViewModel
    }

    /** 0 浏览，1 编辑（多选） */
    fun setEditMode(editMode: Int) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun notifiAdapter(list: List<VideoPhoto>, selectViewModel: Boolean) {
        this.selectViewModel = selectViewModel
        videoPhotoList = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AlretraNewCutSelectPhotoAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A null list counts as no items.
     */
    override fun getItemCount(): Int = videoPhotoList?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val videoPhoto = videoPhotoList!![position]
        imageLoader.setAsyncBitmapFromSD(videoPhoto.photoVideoPath, holder.bind.cutPhoto)
        // Play time shows only for type "0"; any other type leaves the label blank.
        holder.bind.cutVideoTime.text = if (videoPhoto.type == "0") videoPhoto.photoVideoPlayTime else ""
        holder.bind.cutCollectImage.visibility = if (videoPhoto.isCollect == "1") View.VISIBLE else View.GONE
        // The drawable is always the same; visibility alone carries the collect state.
        holder.bind.cutCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_pressed)
        val isEdit = editMode == 1
        holder.bind.cutSelect.visibility = if (isEdit || selectViewModel) View.VISIBLE else View.GONE
        holder.bind.cutSelect.setBackgroundResource(
            if (videoPhoto.isSelect) R.drawable.alretra_tv_new_post_checkbox_pressed else R.drawable.alretra_tv_new_post_checkbox_normal
        )
        holder.bind.cutRLPhoto.setOnClickListener {
            listener?.onItemClickListener(holder.bindingAdapterPosition, videoPhotoList, isEdit)
        }
    }
}
