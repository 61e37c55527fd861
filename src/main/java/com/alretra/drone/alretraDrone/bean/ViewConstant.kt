/*
 * Holds fixed tip IDs 1 to 5 and one mutable global Long.
 */
package com.alretra.drone.alretraDrone.bean

object ViewConstant {
    val TIPSUSB = 1
    val TIPSFREEDELAYCAM = 2
    val TIPSRROUNDDELAYCAM = 3
    val TIPS_FULLSCENERY = 4
    val NEWTIPSRROUNDDELAYCAM = 5

    @JvmField
    var perFrameTimeTemp: Long = 0
}
