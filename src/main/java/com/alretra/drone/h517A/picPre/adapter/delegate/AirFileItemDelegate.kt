/*
 * Creates and binds the rows for non-header PicBean entries in the album list. Binding loads the
 * local thumbnail with Glide or falls back to a placeholder. The selection mark shows only in edit
 * mode, the duration only for type 3, the percentage only while state is 2, and a state icon for
 * states 1 to 4. A click reports the bean and its current adapter position to the listener.
 * editStatus is read at bind time, so a change shows only on rows bound after it.
 */
package com.alretra.drone.h517A.picPre.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alretra.drone.R
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.listener.PicItemListener
import com.bumptech.glide.Glide
import java.io.File

/**
 * 图片/视频条目：缩略图、选中标记、下载状态（1 等待 2 下载中 3 已下载 4 暂停）与视频时长
 */
class AirFileItemDelegate(
    private val context: Context?,
    @set:JvmName("updateEditStatus") var editStatus: Boolean,
    private val listener: PicItemListener
) : IAdapterDelegate {

    /**
     * Looks each child view up once when the row is created, so binding does not search the layout
     * again.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.ivAirFileThumb)
        val select: ImageView = view.findViewById(R.id.ivAirFileSelect)
        val state: ImageView = view.findViewById(R.id.ivAirFileState)
        val progress: TextView = view.findViewById(R.id.tvAirFileProgress)
        val duration: TextView = view.findViewById(R.id.tvAirFileDuration)
    }

    fun setEditStatus(isEdit: Boolean) {
        editStatus = isEdit
    }

    override fun isForViewType(items: List<PicBean>, position: Int): Boolean = !items[position].isHeader

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_air_file, parent, false))
    }

    override fun onBindViewHolder(items: List<PicBean>, position: Int, holder: RecyclerView.ViewHolder) {
        val bean = items[position]
        val h = holder as ItemHolder
        val thumb = bean.thumbnailPath
        if (thumb != null && File(thumb).exists()) {
            Glide.with(h.thumb).load(File(thumb)).into(h.thumb)
        } else {
            // Clearing the Glide request first keeps an earlier load on this recycled view from
            // later replacing the placeholder.
            Glide.with(h.thumb).clear(h.thumb)
            h.thumb.setImageResource(R.drawable.alretra_record_pic_defaul)
        }
        h.select.visibility = if (editStatus && bean.isSelect) View.VISIBLE else View.GONE
        h.duration.visibility = if (bean.type == 3) View.VISIBLE else View.GONE
        // The text is set even when hidden; playTime is split as seconds into minutes and seconds,
        // e.g. 125 shows 02:05.
        h.duration.text = String.format("%02d:%02d", bean.playTime / 60, bean.playTime % 60)
        h.progress.visibility = if (bean.state == 2) View.VISIBLE else View.GONE
        h.progress.text = "${bean.progress}%"
        when (bean.state) {
            1, 2 -> h.state.setImageResource(R.drawable.alretra_share_download_process_start)
            3 -> h.state.setImageResource(R.drawable.ic_download_finish)
            4 -> h.state.setImageResource(R.drawable.alretra_share_download_process_stop)
        }
        // States outside 1 to 4 match no branch above, so the icon keeps whatever a recycled row
        // had, but it is hidden here.
        h.state.visibility = if (bean.state in 1..4) View.VISIBLE else View.GONE
        // The position is read at click time rather than captured at bind, so it follows moves
        // since binding and is RecyclerView.NO_POSITION if the row was removed.
        h.itemView.setOnClickListener { listener.onItemClick(it, bean, holder.bindingAdapterPosition) }
    }
}
