package com.alretra.drone.alretraDrone.view.setting.pictureSetting

/**
 * 拍照设置页共用的状态：formatFlag 为 true 表示照片格式为 RAW，false 为 JPG
 */
object AlretraConfig {
    var formatFlag = false
}
