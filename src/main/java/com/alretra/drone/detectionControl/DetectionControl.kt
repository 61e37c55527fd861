/*
 * Wraps a DisSpeekControlH517A built from the given Handler and forwards every elevator,
 * turn-angle and speed-conversion call to it, returning its result unchanged. Apart from that
 * controller and its two constructor values, the class keeps no state, so the calls can be made in
 * any order.
 */
package com.alretra.drone.detectionControl

import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.bridalor.drone.AlretraDrone

class DetectionControl( val mHandler : Handler, val airType: String) {

    private var disControlH117A : DisSpeekControlH117A? = null
    private var disControlH517A : DisSpeekControlH517A? = null

    init {
        LogX.e("=============DetectionControl init=")
        // Created once per instance and never reassigned here, so the non-null assertions in the
        // forwarding methods always find this object.
        disControlH517A = DisSpeekControlH517A(mHandler)
    }

    fun analyseElevator(elevator: Double): Double {
        return disControlH517A?.analyseElevator(elevator)!!
    }

    fun getElevator(tPosition: Int, drone: AlretraDrone, gzCurrentServoRaw: Double): Double {
        return disControlH517A?.getElevator(tPosition, drone, gzCurrentServoRaw)!!
    }

    fun turnAngle(
        xPosition: Int, yPosition: Int, positonY: Int, gzCurrentServoRaw: Double, gzBCloundRate: Int
    ):Double {
        return disControlH517A?.turnAngle(xPosition, yPosition,  positonY, gzCurrentServoRaw, gzBCloundRate)!!
    }

    fun angle2v(gzBCloundRate: Double, gzCurrentServoRaw: Double):Double {
        return disControlH517A?.angle2v(gzBCloundRate, gzCurrentServoRaw)!!
    }
}
