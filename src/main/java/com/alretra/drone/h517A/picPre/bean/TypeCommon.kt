/*
 * Gathers shared constants and mutable process-wide flags for the album code: string event tags,
 * two raw file extensions and integer codes for the kind of data being handled. The @JvmField vars
 * compile to plain static fields with no synchronization, so every caller on any thread reads and
 * writes the same values.
 */
package com.alretra.drone.h517A.picPre.bean

object TypeCommon {
    const val NONE: Int = 0
    const val VIDEO_LIST: String = "VIDEO_LIST"
    const val PIC_LIST: String = "PIC_LIST"
    const val VIDEOBEAN_REMOVED: String = "VIDEOBEAN_REMOVED"
    const val PICBEAN_REMOVED: String = "PICBEAN_REMOVED"
    const val ONLINEVIDEO_REUSLT: String = "ONLINEVIDEO_REUSLT"
    const val DOWNLOAD_SUCCESS: String = "DOWNLOAD_SUCCESS"
    const val TRANSSTART: String = "TRANSSTART"
    const val VIDEO_LIST_TRA_COMPLETE: String = "VIDEO_LIST_TRA_COMPLETE"
    const val PIC_LIST_TRA_COMPLETE: String = "PIC_LIST_TRA_COMPLETE"
    const val PIC_ACK: String = "PIC_ACK"
    const val STR_THUMB_READY: String = "STR_THUMB_READY"
    const val STR_THUMB_ERROR: String = "STR_THUMB_ERROR"
    const val STR_STREAM_ON: String = "STR_STREAM_ON"
    const val STR_STREAM_OFF: String = "STR_STREAM_OFF"
    const val STR_FILE_SIZE: String = "STR_FILE_SIZE"
    const val STR_FILE_REMOVED: String = "FREMOVED"
    const val STR_FILE_NOTEXIST: String = "STR_FILE_NOTEXIST"
    /**
     * Both extensions are uppercase with a leading dot, so matching them against file names needs
     * the same case.
     */
    const val rawFormate: String = ".DNG"
    const val rawFormate2: String = ".RAW"
    @JvmField
    var userCloseDirectLine: Boolean = false
    @JvmField
    var isInAblum: Boolean = false
    @JvmField
    var isInUpdate: Boolean = false
    @JvmField
    var sendPhoneLat: Boolean = true
    @JvmField
    var updatingType: Int = 0
    @JvmField
    var firmwareAutoUpdating: Int = 0

    @JvmField
    var firmwareUpdatingType: Int = 0

    @JvmField
    var itLessV062: Boolean = false
    const val DEAL_DATA_TYPE_PIC_LIST: Int = 0x01 //视频图片列表
    const val DEAL_DATA_TYPE_VIDEO_LIST: Int = 0x02 //视频列表
    /**
     * Codes 0x03 and 0x04 follow the two list codes, and NONE at 0 lies outside this 1 to 4 range.
     */
    const val DEAL_DATA_TYPE_PIC_INFO: Int = 0x03
    const val DEAL_DATA_TYPE_VIDEO_INFO: Int = 0x04
}
