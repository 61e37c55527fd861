/*
 * Callback for a tap on an album file row, giving the tapped view, its bean and its adapter
 * position.
 */
package com.alretra.drone.h517A.picPre.listener

import android.view.View
import com.alretra.drone.h517A.picPre.bean.PicBean

/**
 * 相册条目点击
 */
interface PicItemListener {
    fun onItemClick(view: View, picBean: PicBean, position: Int)
}
