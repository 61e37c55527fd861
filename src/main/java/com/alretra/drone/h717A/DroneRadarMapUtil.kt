/*
 * Global record of the small window's radar-or-map choice; droneMovement only stores it.
 */
package com.alretra.drone.h717A

/** 小窗口当前显示雷达还是地图：飞机图标随之在雷达或地图上移动 */
object DroneRadarMapUtil {
    var showType = 0

    fun droneMovement(type: Int) {
        showType = type
    }
}
