package com.peltalin.bean

/**
 * 本地可选的一张照片或一段视频：type 0 照片，1 视频；videoTime 是视频时长文字，duration 是媒体库给的时长（毫秒）。
 */
data class SelectPhotoBean(var path: String, var type: Int, var videoTime: String, var duration: Long = 0)
