package com.alretra.drone.activities.bean

/**
 * 手机本地定位与地图状态：GPSManager 写入手机位置/卫星数/精度，地图页写入中心点与缩放
 */
class LocalLatLon {
    var notifyLat = 0.0
    var notifyLon = 0.0
    var notifyAltitude = 0.0
    var localGPSNumber = 0.0
    var locationAccuracy = 0f
    var locationMapLat = 0.0
    var locationMapLon = 0.0
    var mapCenterLat = 0.0
    var mapZoom = 0f
    var focusLat = 0.0
    var focusLon = 0.0
}
