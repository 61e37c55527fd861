/*
 * Shapes stick values from a point's position in the detection picture. It damps pitch and heading
 * commands that flip back and forth, scales heading from the horizontal offset, and builds up
 * extra pitch while the point stays far from the centre. All state lives in this one object and is
 * shared by every caller: the three pitch swing methods share upTime, downTime and isSwinging, and
 * avoidSwing2 and avoidSwingH117P also share the bRecode flags. The time passed to each call is
 * compared with earlier calls, so it must come from one increasing clock.
 */
package com.alretra.drone.detectionControl

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.utils.Constants
import kotlin.math.abs

object GZRockControl {

    private var totalRock = 0.0
    private var totalY = 0
    private var totalV = 0.0
    private var positonXTemp = 0
    private var positonYTemp = 0

    private var upTime : Long       = 0
    private var downTime : Long     = 0
    private var beginSwingTim: Long = 0
    private var isFirstIn = false
    private var isSwinging = false
    var countTemp = 0

    var threeTime = 0.toLong()
    var bRecode      = false
    var bRecodeTwo   = false
    var needRecode   = false
    var lastAddRocket = 0.0
    var addRocket     = 0.0
    var interCount    = 0

    var rudderRaw = 0.0
    private var rudderBeginSwingTim: Long = 0
    private var rudderIsFirstIn = false
    var rudderCountTemp = 0
    private var rudderDownTime :Long = 0
    private var rudderUpTime :Long = 0
    private var rudderIsSwinging = false
    private var entime : Long = 0

    var debugJieRFTag = ""
    /**
     * A pitch value beyond plus or minus this counts as a full push in the swing checks;
     * avoidSwingH117P lowers it to 50 for every later pitch call.
     */
    private var swingRDThreshold = 150
    private var swingRudderThreshold = 80



    //判断俯仰是不是摇摆
    fun avoidSwing(time: Long, p_elevator: Double, checkThreshold: Int, dealTimeThreshold: Int): Double {
        var elevator = p_elevator

        if (elevator > swingRDThreshold) {
            upTime = time
        } else if (elevator < -swingRDThreshold) {
            downTime = time
        }

        // A reversal is counted when the newer of the two timestamps changes side. With
        // checkThreshold 2000: +200 at t=1000, then -200 at 1500, gives no count because isFirstIn
        // is already false; +200 at 2000 makes the count 1; -200 at 2500 makes it 2 and starts
        // swinging.
        if (upTime > 0 && downTime > 0 && abs(upTime - downTime) < checkThreshold) {
            if (isFirstIn != (upTime - downTime) > 0) {
                countTemp++
            }

            isFirstIn = (upTime - downTime) > 0
        }


        //当遇到摇摆之后 至少应该给它一段时间缓冲好在进行判断
        if (countTemp > 1 && !isSwinging) {
            isSwinging = true
            beginSwingTim = time
        }
        // While swinging, and until dealTimeThreshold has passed since the start, pitch past the
        // threshold is halved, so 300 becomes 150. When the window ends the counter is cleared, so
        // two new reversals are needed.
        if (!(isSwinging && time - beginSwingTim < dealTimeThreshold)) {
            if (countTemp > 1) {
                countTemp = 0
            }
            isSwinging = false
        } else {
            if (abs(elevator) > swingRDThreshold) {
                elevator /= 2.0
            }
        }
        return elevator
    }


    //判断 俯仰按 100 100 100 100 问题
    fun avoidSwing2(
        time: Long,
        p_elevator: Double,
        checkThreshold: Int,
        dealTimeThreshold: Int
    ): Double {
        var elevator = p_elevator

        // Looks for up, down, up: the latest push-up time is kept until a push-down arms
        // bRecodeTwo, and the next push-up stamps threeTime.
        if (elevator > swingRDThreshold && !bRecodeTwo) {
            upTime = time
            bRecode = true
        }
        if (elevator < -swingRDThreshold && bRecode) {
            downTime = time
            bRecode = false
            bRecodeTwo = true
        }
        if (elevator > swingRDThreshold && bRecodeTwo && !needRecode) {
            needRecode = true
            threeTime = time
            bRecodeTwo = false
        }

        // With checkThreshold 1000, an up at 1000, a down at 1300 and an up at 1600 give 600 <
        // 1000, so pitch beyond the threshold is halved until time - threeTime reaches
        // dealTimeThreshold.
        if (threeTime - upTime < checkThreshold && needRecode) {
            isSwinging = true
        }


        //当遇到摇摆之后 至少应该给它一段时间缓冲好再进行判断
        if (!(isSwinging && time - threeTime < dealTimeThreshold)) {
            needRecode = false
            isSwinging = false
        } else {
            if (abs(elevator) > swingRDThreshold) {
                elevator /= 2.0
            }
        }
        return elevator
    }


    //H117P俯仰摇摆处理
    fun avoidSwingH117P(
        time: Long,
        p_elevator: Double,
        checkThreshold: Int,
        dealTimeThreshold: Int
    ): Double {
        var elevator = p_elevator

        // This change to the shared threshold stays in place, so avoidSwing and avoidSwing2 also
        // use 50 from now on.
        swingRDThreshold = 50

        if (elevator > swingRDThreshold && !bRecodeTwo) {
            upTime = time
            bRecode = true
        }
        if (elevator < -swingRDThreshold && bRecode) {
            downTime = time
            bRecode = false
            bRecodeTwo = true
        }
        if (elevator > swingRDThreshold && bRecodeTwo && !needRecode) {
            needRecode = true
            threeTime = time
            bRecodeTwo = false
        }

        if (threeTime - upTime < checkThreshold && needRecode) {
            isSwinging = true
        }


        //当遇到摇摆之后 至少应该给它一段时间缓冲好再进行判断
        if (!(isSwinging && time - threeTime < dealTimeThreshold)) {
            needRecode = false
            isSwinging = false
        } else {
            if (abs(elevator) > swingRDThreshold) {
                elevator /= 2.0
            }
        }
        return elevator
    }


    /**
     * Clears only the totals and the stored positions; swing timers, counters and addRocket keep
     * their values.
     */
    fun reset() {
        totalRock = 0.0
        totalY = 0
        totalV = 0.0
        positonXTemp = 0
        positonYTemp = 0
    }

    fun interpolationRocket(
        elevator: Double,
        yPosition: Double,
        interValue: Int,
        interRate: Double
    ): Double {
        // The offset as a percentage of half the picture height: a point halfway from the centre
        // to the edge gives 50.
        val yRate = yPosition / (Constants.DETECTION_PIC_HEIGHT / 2) * 100

        if (yPosition > 0) {
            if (addRocket < 0) addRocket = 0.0
            // interCount only goes up while yRate is above 25, and the add happens on every
            // (interValue+1)th such call. With interValue 3, elevator 100 and interRate 0.5, the
            // fourth call adds 50. While yRate is between 20 and 25, addRocket holds.
            if (yRate > 25 && ++interCount > interValue) {
                if (addRocket < 1000) addRocket += elevator * interRate
                LogX.e("插值：增加：addRocket=" + addRocket + "  增加" + (lastAddRocket - elevator))
                interCount = 0
            }
            // Near the centre the extra pitch is taken back twice as fast and floored at 0.
            if (yRate < 20) {
                addRocket -= (elevator * interRate) * 2
                if (addRocket < 0) addRocket = 0.0
                LogX.e("插值：减少：addRocket=" + addRocket + "  减少" + (lastAddRocket - elevator))
            }
        } else {
            // Mirror case for the other half, also taken when yPosition is 0: addRocket is kept at
            // or below 0 and grows while yRate is under -25.
            if (addRocket > 0) addRocket = 0.0
            if (yRate < -25 && ++interCount > interValue) {
                if (-addRocket < 1000) addRocket += elevator * interRate

                LogX.e("插值：向后增加：addRocket=" + addRocket + "  增加" + (lastAddRocket - elevator))
                interCount = 0
            }
            if (yRate > -20) {
                addRocket -= (elevator * interRate) * 2
                if (addRocket > 0) addRocket = 0.0
                LogX.e("插值：向后减少：addRocket=" + addRocket + "  减少" + (lastAddRocket - elevator))
            }
        }

        var tEvation = elevator + addRocket //增加


        LogX.e("插值：addRocket=" + addRocket + "   " + (lastAddRocket - tEvation) + "  elevator=" + tEvation + "  " + yPosition + "=" + yPosition + "  yRate=" + yRate)

        lastAddRocket = addRocket

        // The sum is clamped to plus or minus 1000, so 900 plus 250 returns 1000.
        if (abs(tEvation) > 1000) {
            tEvation = if (tEvation > 0) 1000.0 else -1000.0
        }

        return tEvation

    }


    //处理转向（校正）
    fun dealRudderRaw(p_xPositionScale: Double, turnMaxRock: Int): Double {
        var xPositionScale = p_xPositionScale
        // A scale up to 0.1 either way gives 0, and one beyond 0.4 gives plus or minus 500.
        // Otherwise the result is scale times turnMaxRock, so 0.25 with 800 gives 200.
        // debugJieRFTag is left unchanged in the two saturated cases.
        if (xPositionScale > 0) {
            if (xPositionScale > 0.4) {
                rudderRaw = 500.0
            } else if (xPositionScale > 0.1) {
                rudderRaw = xPositionScale * turnMaxRock
                debugJieRFTag = "2"
            } else {
                rudderRaw = 0.0
                debugJieRFTag = "1"
            }
        } else {
            if (xPositionScale < -0.4) {
                rudderRaw = -500.0
            } else if (xPositionScale < -0.1) {
                rudderRaw = xPositionScale * turnMaxRock
                debugJieRFTag = "2"
            } else {
                rudderRaw = 0.0
                debugJieRFTag = "1"
            }
        }


        // Uses wall-clock time, with 4000 ms to pair reversals and 3000 ms of halving; during that
        // window the 200 above would become 100.
        rudderRaw = avoidRudderSwing(System.currentTimeMillis(), rudderRaw, 4000, 3000)

        return rudderRaw
    }


    //处理方向摇摆
    fun avoidRudderSwing(
        time: Long,
        p_rudder: Double,
        checkThreshold: Int,
        dealTimeThreshold: Int
    ): Double {
        var rudder = p_rudder

        // Same reversal counting as avoidSwing, but with its own state and a threshold of 80, so
        // pitch swings and heading swings are tracked apart.
        if (rudder > swingRudderThreshold) {
            rudderUpTime = time
        } else if (rudder < -swingRudderThreshold) {
            rudderDownTime = time
        }

        if (rudderUpTime > 0 && rudderDownTime > 0 && abs(rudderUpTime - rudderDownTime) < checkThreshold) {
            if (rudderIsFirstIn != (((rudderUpTime - rudderDownTime) > 0))) {
                rudderCountTemp++
            }

            rudderIsFirstIn = ((rudderUpTime - rudderDownTime) > 0)
        }


        //当遇到摇摆之后 至少应该给它一段时间缓冲好在进行判断
        if (rudderCountTemp > 1 && !rudderIsSwinging) {
            rudderIsSwinging = true
            rudderBeginSwingTim = time
        }
        if (!(rudderIsSwinging && time - rudderBeginSwingTim < dealTimeThreshold)) {
            if (rudderCountTemp > 1) {
                rudderCountTemp = 0
            }
            rudderIsSwinging = false
        } else {
            if (abs(rudder) > swingRudderThreshold) {
                rudder /= 2.0
                LogX.e("处理航向荡秋千-------------------------")
            }
        }
        return rudder
    }


    fun dealBackForward(p_elevatorTemp: Double, elevator: Double): Double {

        var elevatorTemp = p_elevatorTemp

        // Returns p_elevatorTemp unchanged.
        return elevatorTemp
    }
}
