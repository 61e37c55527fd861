/*
 * Callbacks for a selection box: while it is drawn, when it is finished, when it is cancelled and
 * when the start is confirmed.
 */
package com.alretra.drone.alretraDrone.myinterface

/**
 * 创意模式框选（CreativityDrawView）的回调
 */
interface CreativityDrawViewListener {
    /** 画框结束，手机坐标 */
    fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int)

    fun creativityDrawing()

    fun creativityCancel()

    /** 确认开始 */
    fun creativityGO()
}
