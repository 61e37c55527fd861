/*
 * Callbacks for target selection: a box finished or in progress, a tap on a target given as a
 * TargetPositionV2, a cancel, and a switch that enables or disables drawing.
 */
package com.alretra.drone.alretraDrone.myinterface

import com.alretra.drone.detectionControl.v2.TargetPositionV2

/**
 * 框选跟踪目标（FingerDrawView/FingerDrawViewV2）的回调
 */
interface FingerDrawViewListener {
    /** 画框结束，手机坐标 */
    fun fingerDrawOver(x1Old: Int, y1Old: Int, x2Old: Int, y2Old: Int)

    fun fingerDrawing()

    /** 点选了一个识别出的目标 */
    fun fingerClickPosition(tag: TargetPositionV2)

    fun fingerCancel()

    /** 允许/禁止画框并清除画面 */
    fun fingerDrawEnableAndClean(type: Int, enable: Boolean)
}
