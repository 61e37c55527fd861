/*
 * Turns the target's offset from the detection-picture centre, taken as a fraction of half the
 * picture size, into stick values within -1..1; getElevator also scales by the cosine of the
 * gimbal pitch and applies analyseElevator's dead zone.
 */
package com.alretra.drone.detectionControl

import android.os.Handler
import com.alretra.drone.utils.Constants
import com.bridalor.drone.AlretraDrone

/**
 * 跟踪时由目标在画面中的位置算出前后（elevator）与转向杆量，杆量范围 -1..1
 */
class DisSpeekControlH517A(val mHandler: Handler) {

    /** 限幅，并去掉中心附近的抖动 */
    fun analyseElevator(elevator: Double): Double {
        // Magnitudes under 0.05 become 0, e.g. 0.03 gives 0.0 while 0.05 passes.
        if (Math.abs(elevator) < DEAD_ZONE) return 0.0
        return elevator.coerceIn(-MAX_STICK, MAX_STICK)
    }

    /** tPosition：目标下沿在检测画面中的纵坐标；云台越朝下，同样的偏移对应的距离越近 */
    fun getElevator(tPosition: Int, drone: AlretraDrone, gzCurrentServoRaw: Double): Double {
        val half = Constants.DT_PIC_HEIGHT_360_V2 / 2.0
        val offset = (half - tPosition) / half
        // At 60° pitch the cosine is 0.5, so an offset of 0.5 gives 0.25.
        return analyseElevator(offset * Math.cos(Math.toRadians(gzCurrentServoRaw)))
    }

    /** 水平偏移换算转向杆量，gzBCloundRate 为转向灵敏度（百分比） */
    fun turnAngle(xPosition: Int, yPosition: Int, positonY: Int, gzCurrentServoRaw: Double, gzBCloundRate: Int): Double {
        val half = Constants.DT_PIC_WIDTH_640_V2 / 2.0
        val offset = (xPosition - half) / half
        // An offset of 0.5 at rate 60 gives 0.3.
        return (offset * gzBCloundRate / 100.0).coerceIn(-MAX_STICK, MAX_STICK)
    }

    /** 云台俯仰角速度换算到机体速度分量 */
    fun angle2v(gzBCloundRate: Double, gzCurrentServoRaw: Double): Double {
        return gzBCloundRate * Math.cos(Math.toRadians(gzCurrentServoRaw))
    }

    companion object {
        private const val DEAD_ZONE = 0.05
        private const val MAX_STICK = 1.0
    }
}
