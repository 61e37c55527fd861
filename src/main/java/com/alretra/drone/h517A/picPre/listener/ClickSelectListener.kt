package com.alretra.drone.h517A.picPre.listener

/**
 * 日期标题的全选/取消：type 1 图片，2 视频；data 为该日期
 */
interface ClickSelectListener {
    fun onSelectClick(type: Int, selectAll: Boolean, data: Long)
}
