/*
 * A tip for the flight screen's notice bar (ALRETRA_ZINO_TIPS): its text, AnimMessage type and how
 * long it stays (ms).
 */
package com.alretra.drone.alretraDrone.bean

class NotifyBean(var message: String?, var type: Int, var duration: Int)
