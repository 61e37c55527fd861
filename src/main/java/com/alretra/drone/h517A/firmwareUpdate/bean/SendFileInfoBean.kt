/*
 * Mutable record of one firmware file to send; FirmwareFileSendV2 frames its packages with id and
 * reads path and fileSize.
 */
package com.alretra.drone.h517A.firmwareUpdate.bean

/**
 * 要发送给飞机的一个固件文件
 */
class SendFileInfoBean {
    var id = 0
    var sysID = 0
    var softwareName: String? = null
    var name: String? = null
    var path: String? = null
    var fileSize: Long = 0

    override fun toString(): String = "SendFileInfoBean(id=$id, sysID=$sysID, softwareName=$softwareName, name=$name, path=$path, fileSize=$fileSize)"
}
