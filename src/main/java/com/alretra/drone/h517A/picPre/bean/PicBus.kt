/*
 * Carries one album transfer event: usage and file type codes, an error text, progress and
 * received counters, either a list of beans or a single bean, an operation code and a downloading
 * flag, with toString for logging.
 */
package com.alretra.drone.h517A.picPre.bean

class PicBus {
    var useType: Int = 0
    var fileType: Int = 0
    var error: String? = null
    var process: Long = 0
    var receive: Long = 0
    var picList: List<PicBean> = ArrayList()
    var picBean: PicBean? = null
    var opeType: Int = 0
    var isDownloading =false

    override fun toString(): String {
        return "PicBus{" +
                "useType=" + useType +
                ", fileType=" + fileType +
                ", error='" + error + '\''.toString() +
                ", process=" + process +
                ", receive=" + receive +
                ", picList=" + picList +
                ", picBean=" + picBean +
                ", opeType=" + opeType +
                ", isDownloading=" + isDownloading +
                '}'.toString()
    }
}
