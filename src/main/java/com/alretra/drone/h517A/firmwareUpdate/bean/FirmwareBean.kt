/*
 * Holds one firmware part's server data plus its local folder. Two parts are equal when both the
 * name and the folder match.
 */
package com.alretra.drone.h517A.firmwareUpdate.bean

/**
 * 一个固件部件：服务器给出的名称、版本、下载地址、大小与 md5；firmwarepath 为本地目录（相对固件根目录）
 */
class FirmwareBean {
    var softwareName: String = ""
    var version: String? = null
    var file: String? = null
    var fileSize: Long = 0
    var md5: String? = null
    var firmwarepath: String = ""

    override fun equals(other: Any?): Boolean = other is FirmwareBean && other.softwareName == softwareName && other.firmwarepath == firmwarepath

    /**
     * Hashing only the name stays consistent with equals, because equal beans always share a name.
     */
    override fun hashCode(): Int = softwareName.hashCode()

    override fun toString(): String = "FirmwareBean(softwareName=$softwareName, version=$version, file=$file, fileSize=$fileSize, firmwarepath=$firmwarepath)"
}
