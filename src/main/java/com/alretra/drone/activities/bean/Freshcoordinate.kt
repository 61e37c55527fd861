/*
 * Both start at 0.0, so an unset position reads as 0, 0.
 */
package com.alretra.drone.activities.bean

/** 飞机最新坐标，断连时清零 */
class Freshcoordinate {
    var lat = 0.0
    var lon = 0.0
}
