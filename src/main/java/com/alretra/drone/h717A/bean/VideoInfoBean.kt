/*
 * Plain mutable holder whose fields start at zero or null until filled.
 */
package com.alretra.drone.h717A.bean

/**
 * 图传视频统计（VIDEO_LOG_DATA）：偏移、编号、计数与内容，调试界面按 ofs_id_count:data 显示
 */
class VideoInfoBean {
    var ofs: Int = 0
    var id: Int = 0
    var count: Long = 0
    var data: String? = null
}
