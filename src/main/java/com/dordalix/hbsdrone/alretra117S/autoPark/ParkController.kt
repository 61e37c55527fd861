/*
 * Steers the drone over a target seen in the camera image and manages its descent while it lands.
 * setPosition feeds the target's pixel coordinates to a background loop, which turns the offset
 * from a reference point into height-scaled distances, maps them to clamped stick values, smooths
 * them and writes them to the joystick. When the target goes missing or altitude runs low, delayed
 * runnables or the loop itself call directDown, whose message reaches PCListener.parkFinish on the
 * main thread with a reason code. The loop starts from init and runs until stopPark clears
 * isControlling.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * The two plain Handler() calls in init bind to the constructing thread's looper, so the
 * controller must be built on a thread that has one.
 */
class ParkController(context: Context,
                     private var drone: AlretraDrone,
                     screenWidth: Int,
                     screenHeight: Int,
                     pcListener: PCListener,
                     infoText: TextView?) {
    /**
     * Set when the target is missing below 5000 so the five-second timer is armed only once;
     * cleared whenever the target is seen.
     */
    private var noFinded: Boolean = false;
    private var tagX: Int = 0
    private var tagY: Int = 0
    private var mThread: Thread? = null
    /**
     * Loop condition of the control thread; once false, the thread finishes its current pass and
     * then calls stopPark(1).
     */
    private var isControlling = true
    /**
     * Half of one third of the screen width, e.g. 1920 gives 320; getDisX and getDisY measure the
     * target's pixels from this point.
     */
    private var centerX = 0
    private var centerY = 0
    /**
     * Dead band on the computed distances: below it a stick component is zero and the axis counts
     * as centered.
     */
    private var threshold = 100
    private var disX = 0.0
    private var disY = 0.0
    private var disYTemp = 0.0
    private var exV = 0.0
    private var eyV = 0.0
    /**
     * Constant added to every Y distance in getDisY, so the Y axis aims at a point shifted from
     * centerY.
     */
    private var airLenght = 200.0
    /**
     * Starts true, so the lost timer is armed only on a change from seen to unseen, never before
     * the target is first found.
     */
    private var isLost = true
    private var airHeight: Float = 0f
    var lostHandler: Handler
    private val noFindHandler: Handler
    private val lostRunnable: Runnable
    private val noFindRunnable: Runnable
    private var heightType = "air"
    private var aileronRaw: Double = 0.0
    private var elevator: Double = 0.0
    /**
     * Loop period in milliseconds; with 20, centerCount > 60 means about 1.2 s spent centered.
     */
    private var tSleepTime: Long = 20
    private var centerCount: Int = 0
    private var runTime: Long = 0
    var mHandler: Handler
    /**
     * Latch: once true, every loop pass only calls directDown(1) until stopPark clears it.
     */
    private var tochMinHeigh: Boolean = false//接近最低飞行高度

    /**
     * Two-slot ring of previous smoothed aileron outputs used by analyseElevatorX; totalsEY does
     * the same for the elevator.
     */
    private lateinit var totalsEX: DoubleArray
    private var analyseCountX = 0

    private lateinit var totalsEY: DoubleArray
    private var analyseCountY = 0

    init {
        totalsEX = DoubleArray(2)
        totalsEY = DoubleArray(2)
        centerX = ((screenWidth / 3.0) / 2).toInt()
        centerY = ((screenHeight / 3.0) / 2).toInt()
        lostHandler = Handler()
        // Runs 4 s after the target is lost; if it is still lost, it clears the GZ running flag,
        // zeros the sticks and, below 3500, latches tochMinHeigh and ends with reason 3.
        lostRunnable = Runnable {
            if (isLost) {
                drone.airBaseParameters.setGZRuning(false)
                reSetRock()
                if (airHeight < 3500) {
                    tochMinHeigh = true
                    directDown(3)
                }
            }
        }
        noFindHandler = Handler()
        // Runs 5 s after the target went missing below 5000; if it is still missing, it ends with
        // reason 2.
        noFindRunnable = Runnable {
            if (noFinded) {
                directDown(2)
            }
        }
        val loop = Looper.getMainLooper()
        // Only what == 2 messages reach the listener, always on the main thread.
        mHandler = object : Handler(loop) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 2) {
                    pcListener.parkFinish(msg.arg1)
                }
            }
        }

        // the control thread uses the handlers, so start it once they exist
        startParkThread()
    }

    /**
     * Resets the centered state, ends the loop, cancels the lost timer, zeros the sticks and
     * clears the minimum-height latch.
     */
    fun stopPark(from: Int) {
        Common.isParkCenter = false
        centerCount = 0
        isControlling = false
        lostHandler.removeCallbacksAndMessages(null)
        noFindHandler.removeCallbacksAndMessages(null)
        reSetRock()
        tochMinHeigh = false

    }

    private fun startParkThread() {
        if (mThread == null) {
            mThread = Thread {
                try {
                    while (isControlling) {
                        // A null tofParameter throws here, and the catch below ends the thread
                        // through stopPark.
                        val tofHeight = drone.tofParameter?.bottoomDistance!!
                        airHeight = (drone.airBaseParameters.altitude * 1000).toFloat()
                        LogX.e("======tofHeight:" + tofHeight + "  airHeight:" + airHeight + " ")
                        // Below 2000 (altitude times 1000) or once latched, the drone only
                        // descends directly on every pass.
                        if (airHeight < 2000 || tochMinHeigh) {
                            directDown(1)
                            tochMinHeigh = true
                        } else {
                            // The target counts as seen only when both coordinates are positive,
                            // so (0, 0) means not seen.
                            if (tagX > 0 && tagY > 0) {
                                drone.airBaseParameters.setGZRuning(true)
                                dealRocker()
                                isLost = false
                                lostHandler.removeCallbacksAndMessages(null)
                                noFinded = false
                                noFindHandler.removeCallbacksAndMessages(null)
                            } else {
                                Common.isParkCenter = false
                                if (!isLost) {
                                    lostHandler.removeCallbacksAndMessages(null)
                                    lostHandler.postDelayed(lostRunnable, (1000 * 4).toLong())
                                }
                                isLost = true
                                if(airHeight< 5000 && !noFinded){
                                    noFindHandler.removeCallbacksAndMessages(null)
                                    noFindHandler.postDelayed(noFindRunnable, (1000 * 5).toLong())
                                    noFinded = true
                                }
                            }
                            setDownSpeed(airHeight)
                            showLog()
                            // Computed stick values are written only while the user is not holding
                            // the joystick.
                            if (!drone.airBaseParameters.isUsingJoystick) {
                                setRocketData()
                            }
                        }
                        Thread.sleep(tSleepTime)
                        runTime += tSleepTime
                        if (runTime > 1000 * 100) {
                            runTime = 0
                        }
                        // Counts consecutive centered passes; any pass that is not centered
                        // restarts the count.
                        if (Common.isParkCenter) {
                            centerCount++
                        } else {
                            centerCount = 0
                        }
                    }
                    stopPark(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    stopPark(1)
                }

            }
            mThread!!.start()
        }
    }

    /**
     * 直接下降
     */
    private fun directDown(type: Int) {
        // Reason codes: 1 low altitude in the loop, 2 not found in time, 3 lost while low, 4
        // centered while low.
        Common.isParkCenter = false
        reSetRock()
        drone.airBaseParameters.setParkDownSpeek(27)
        val msg = Message()
        msg.what = 2
        msg.arg1 = type
        mHandler.sendMessage(msg)
    }

    /**
     * log
     */
    private fun showLog() {
        val log = ("A:" + Utils.commRetainDouble(aileronRaw, 2) + " exV:" + Utils.commRetainDouble(exV, 2) + " tagX=" + tagX
                + " \nE:" + Utils.commRetainDouble(elevator, 2) + " eyV:" + Utils.commRetainDouble(eyV, 2) + " tagY=" + tagY
                + " \ndisX:" + Utils.commRetainDouble(disX, 2) + " disY:" + Utils.commRetainDouble(disY, 2)
                + " " + Utils.commRetainDouble(disYTemp, 2) + "\nsp:" + drone.airBaseParameters.parkDownSpeek + " height:" + airHeight + "-" + heightType + "   x=" + centerX + " y:" + centerY + " " + centerCount)
        LogX.e(log)
        val msg = Message()
        msg.what = 1
        msg.obj = log
        mHandler.sendMessage(msg)
    }

    /**
     * 目标在画面中的坐标
     *
     * @param x
     * @param y
     */
    fun setPosition(x: Int, y: Int) {
        tagX = x
        tagY = y
    }

    /**
     * 回调对象
     */
    interface PCListener {
        /**
         * PC callback
         *
         * @param type
         */
        fun parkFinish(type: Int)
    }

    /**
     * 摇杆数据归零
     */
    private fun reSetRock() {
        aileronRaw = 0.0
        elevator = 0.0
        setRocketData()
    }

    /**
     * 高度与降速
     *
     * @param height
     */
    private fun setDownSpeed(height: Float) {
        // Bands are checked in order, so exactly 20000 gets 80; below 10000 the speed is twice the
        // whole thousands, e.g. 8500 gives 16. Negative or above 200000 keeps the previous speed.
        if (20000 <= height && height <= 200000) {
            drone.airBaseParameters.setParkDownSpeek(80)
        } else if (15000 <= height && height <= 20000) {
            drone.airBaseParameters.setParkDownSpeek(40)
        } else if (10000 <= height && height <= 15000) {
            drone.airBaseParameters.setParkDownSpeek(30)
        } else if (0 <= height && height <= 10000) {
            drone.airBaseParameters.setParkDownSpeek((height / 1000.0).toInt() * 2)
        }
        // Holding center for more than 60 passes below 2000 ends the landing with reason 4.
        if (airHeight <  2000 && centerCount > 60) {
            directDown(4)
            tochMinHeigh = true
        }
    }

    /**
     * notify
     */
    fun commNotify(message: String, duration: Int) {
        val msg = NotifyBean(message, AnimMessage.SUGGEST_TYPE,
                duration)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, msg)

    }

    /**
     * Each axis is written to both its raw and its processed field; rudder and throttle are always
     * zero.
     */
    private fun setRocketData() {
        drone.joystick?.aileronRaw = aileronRaw.toInt()
        drone.joystick?.aileron = aileronRaw.toInt()
        drone.joystick?.elevatorRaw = elevator.toInt()
        drone.joystick?.elevator = elevator.toInt()
        drone.joystick?.rudderRaw = (0)
        drone.joystick?.rudder = (0)
        drone.joystick?.throttleRaw = (0)
        drone.joystick?.throttle = (0)
        LogX.e("SamonLog# setRocketData  0")
    }

    /**
     * 摇杆值处理
     */
    private fun dealRocker() {

        // Returning here keeps the previous stick values and isParkCenter.
        if (drone.airBaseParameters.usingJoystick) {
            return
        }

        var ailerV: Double

        var disX = getDisX(tagX, airHeight)
        if (Math.abs(disX) > threshold) {
            // disX 600 gives 50, capped to 40; disX 101 gives about 8.4, raised to the minimum of
            // 10.
            ailerV = 1000 * (disX / 1500.0) / 8
            exV = ailerV
            if (exV > 0 && exV < 10) {
                exV = 10.0
            } else if (exV < 0 && exV > -10) {
                exV = -10.0
            }
            if (exV > 40) {
                exV = 40.0
            } else if (exV < -40) {
                exV = -40.0
            }
        } else {
            exV = 0.0
        }
        aileronRaw = analyseElevatorX(exV)
        var eleV: Double
        var disY = getDisY(tagY, airHeight)

        if (Math.abs(disY) > threshold) {
            eleV = 1000 * (disY / 1500.0) / 8
            eyV = eleV
            if (eyV > 0 && eyV < 10) {
                eyV = 10.0
            } else if (eyV < 0 && eyV > -10) {
                eyV = -10.0
            }
            // On the Y axis values are capped at 40 in size and pushed to at least 10 in size.
            if (eyV > 40) {
                eyV = 40.0
            } else if (eyV < -40) {
                eyV = -40.0
            }
        } else {
            eyV = 0.0
        }
        elevator = analyseElevatorY(eyV)

        // Uses the local distances, and disY includes airLenght, so with threshold 100 the Y axis
        // counts as centered only while the raw offset is between -300 and -100.
        Common.isParkCenter = Math.abs(disX) < threshold && Math.abs(disY) < threshold
        runTime = 0
    }

    /**
     * 对该值 进行平滑 处理，使其运动更平滑
     *
     * @param elevatorValue
     * @return
     */
    private fun analyseElevatorX(elevatorValue: Double): Double {
        // Averages the new value with the two previous outputs and stores the result back: from
        // [0, 0], inputs 30, 30, 30 give 10, 13.33 and 17.78.
        var elevatorValue = elevatorValue
        if (analyseCountX >= totalsEX.size) {
            analyseCountX = 0
        }

        var elevatorTotal = 0.0

        for (i in totalsEX.indices) {
            elevatorTotal += totalsEX[i]
        }
        elevatorTotal += elevatorValue
        LogX.e("elevatorTotal=$elevatorTotal")
        elevatorValue = elevatorTotal / (totalsEX.size + 1)
        totalsEX[analyseCountX] = elevatorValue
        analyseCountX += 1
        return elevatorValue
    }

    private fun analyseElevatorY(elevatorValue: Double): Double {
        var elevatorValue = elevatorValue
        if (analyseCountY >= totalsEY.size) {
            analyseCountY = 0
        }

        var elevatorTotal = 0.0

        for (i in totalsEY.indices) {
            elevatorTotal += totalsEY[i]
        }
        elevatorValue = (elevatorTotal + elevatorValue) / (totalsEY.size + 1)
        totalsEY[analyseCountY] = elevatorValue
        analyseCountY += 1
        return elevatorValue
    }

    /**
     * 获取目标距离中心点的offset X
     *
     * @param positionX
     * @param height
     * @return
     */
    private fun getDisX(positionX: Int, height: Float): Double {
        // Reduces to (positionX - centerX) * 0.4 * height / centerY; with centerX 320, centerY
        // 180, height 10000 and x 400 it gives about 1777.8.
        val derecXAirLength = centerX * 1.0
        val pixesAirLength = centerY * 1.0
        val disX = -(centerX - positionX) * (centerX / pixesAirLength * 2000.0 / 5000.0
                * height) / derecXAirLength
        println("=============距离为X：$disX")
        this.disX = disX
        return disX
    }

    /**
     * 获取目标距离中心点的offset Y
     *
     * @param positionY
     * @param height
     * @return
     */
    private fun getDisY(positionY: Int, height: Float): Double {
        // The sign is reversed from X: a target above centerY gives a positive value, e.g. centerY
        // 180, y 90 and height 10000 give 2000, which becomes 2200 once airLenght is added.
        val disY = (centerY - positionY) * (height * 0.4) / centerY

        println("=============距离为Y：$disY")
        disYTemp = disY
        // 加上固定的偏移量 airLenght
        this.disY = disY + airLenght
        return this.disY
    }

    private fun calculationCenter() {
    }

}
