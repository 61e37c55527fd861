/*
 * Tells the hosting screen that a step of its flow is done and it may go on.
 */
package com.alretra.drone.activities.helpers

interface JumpCallBack {
    fun onJump()
}
