/*
 * Runs the right-hand gimbal control: a vertical track with a ball whose offset mirrors gimbal
 * pitch, plus up and down buttons. A drag on the ball moves it only after a 200 ms hold without
 * moving far, and the new offset goes to the listener. The up and down buttons time each press: a
 * short tap either steps the ball one of totalPart steps or sends a click code, and any other
 * press sends a speed command. Track metrics (startY, bgHight, ballHight) are measured lazily
 * whenever any is zero, and setBallPosition keeps the ball within 0 to bgHight - ballHight.
 * Time-lapse status from the camera also sets delayCamRunning and picks a camera type.
 */
package com.alretra.drone.h717A.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import kotlin.math.abs

/**
 * Registered as a drone listener elsewhere; onDestroy removes it from the drone's events.
 */
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var view: View? = null
    private var drone: AlretraDrone? = null

    private val longPressHandler = Handler(Looper.getMainLooper())
    /**
     * Fires 200 ms after the ball is touched. It turns on drag mode only if isPressing is still
     * true, meaning the finger was not lifted or moved more than 20 px.
     */
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }
    private val upLongPressHandler = Handler(Looper.getMainLooper())
    /**
     * Shared between the ball touch listener and longPressRunnable; both are reset on every down
     * and every up.
     */
    private var isPressing = false
    private var isLongClicking = false

    /**
     * Every branch returns true, so the view keeps receiving the rest of the gesture. While
     * relaysettingC is true the events are consumed but ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal var onBallTouchListener =
        View.OnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    if (!relaysettingC) {
                        view?.findViewById<ImageView?>(R.id.setCameraRightBall)?.alpha = 1f
                        isLongClicking = false
                        isPressing = true
                        // The runnable is not removed on release. A late run does nothing because
                        // the up branch has already cleared isPressing.
                        longPressHandler.postDelayed(longPressRunnable, 200L)
                        touchX = event.rawX
                        touchY = event.rawY
                        // View heights are zero before layout, so the track is measured on first
                        // use rather than at creation.
                        if (ballHight == 0 || bgHight == 0 || startY == 0) {
                            getViewDatas()
                        }
                    }
                    true
                }
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!relaysettingC) {
                        view?.findViewById<ImageView?>(R.id.setCameraRightBall)?.alpha = 0.7f
                        isLongClicking = false
                        isPressing = false
                    }
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!relaysettingC) {
                        // Until drag mode starts, moving more than 20 px on either axis cancels
                        // the pending long press.
                        if (!isLongClicking) { // 允许有20像素的移动
                            if (abs(event.rawX - touchX) > 20 || abs(event.rawY - touchY) > 20) {
                                isPressing = false
                            }
                        }
                        // The offset is rawY minus the track top. Example: startY 100, bgHight
                        // 300, ballHight 50: rawY 200 gives 100, and rawY 380 is past 350, so the
                        // offset is pinned at 250. Touches above the track top are ignored.
                        if (isLongClicking && event.rawY > startY) {
                            if (event.rawY < startY + bgHight - ballHight) {
                                setBallPosition(event.rawY - startY)
                                // Sends the offset together with the full travel range, so the
                                // receiver can work out the fraction.
                                getListener()?.sentCloundStatic((event.rawY - startY),(bgHight - ballHight))
                            } else {
                                setBallPosition(bgHight - ballHight.toFloat())
                                getListener()?.sentCloundStatic((bgHight - ballHight).toFloat(),(bgHight - ballHight))
                            }
                        }
                    }
                    true
                }
                else -> {
                    true
                }
            }
        }

    /**
     * Track top in window coordinates, track height and ball height; zero means not measured yet.
     */
    var startY = 0
    var bgHight = 0
    var ballHight = 0

    private var touchX = 0f
    private var touchY = 0f

    /**
     * Records which button was pressed last (true for up, false for down) and when, before
     * upLongPressRunnable is posted.
     */
    var isUplongClickType = true
    var downTimem = 0L

    /**
     * The ball's current offset in pixels; taps and fine tuning move it by (bgHight - ballHight) /
     * totalPart.
     */
    var translationYCurren = 0f
    var totalPart = 100

    /**
     * Set through relaySettingCloud; while true, only the ball drag listener ignores input.
     */
    var relaysettingC = false

    private var startYFocal = 0
    private var bgHightFocal = 0
    private var ballHightFocal = 0

    /**
     * Cleared by zoomRunnable and in onDestroy.
     */
    private val zoomHandler = Handler(Looper.getMainLooper())

    /**
     * Last time-lapse status received; delayCamRunning is true for both starting and paused.
     */
    var delayStatus = 0
    var delayCamRunning = false

    /**
     * Readable outside the fragment, but only this class can change it.
     */
    var showingFocalView = true
        private set

    override fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    /**云台向上*/
    @SuppressLint("ClickableViewAccessibility")
    private val cameraUpTouchListener = View.OnTouchListener { _, event ->
        var ef = event.action

        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (ef and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = true
                downTimem = System.currentTimeMillis()
                // The pending runnable is cancelled on release, so it runs only if the press lasts
                // 300 ms or more.
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)

            }

            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val distance = System.currentTimeMillis() - downTimem
                // A press of 21–499 ms counts as a tap. Shorter or longer presses take the else
                // branch, which sets the speed value to 4500, calls sentCloundSpeek and clears
                // isScreenToach.
                if (21 <= distance && distance < 500) {
                    LogX.e("ACTION_POINTER_DOWN--------------点击点击")
                    var isDetectioning = drone?.airBaseParameters?.isDetectioning
                    isDetectioning!!.let {
                        if (it) { // 云台向上点击移动
                            // The step uses integer division. Example: a range of 250 with
                            // totalPart 100 gives 2 px per tap; a range below 100 gives 0, and the
                            // ball does not move.
                            translationYCurren = translationYCurren -
                                    (((bgHight - ballHight) / totalPart).toFloat())
                            if (translationYCurren < 0) {
                                translationYCurren = 0f
                            }
                            setBallPosition(translationYCurren)
                            getListener()?.sentCloundStatic(translationYCurren,(bgHight - ballHight))
                        } else {
                            // Code 1 means up and 2 means down, matching setCloundFineTuning.
                            getListener()?.sentCloundClick(1)
                        }
                    }
                } else {
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    getListener()?.sentCloundSpeek()

                    H501mCloundControlView.isScreenToach = false
                }
            }
        }
        true
    }

    /**云台向下 */
    @SuppressLint("ClickableViewAccessibility")
    private val cameraDownTouchListener = View.OnTouchListener { _, event ->
        var ef = event.action

        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (ef and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)

            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val distance = System.currentTimeMillis() - downTimem
                if (21 <= distance && distance < 500) {
                    var isDetectioning = drone?.airBaseParameters?.isDetectioning
                    isDetectioning!!.let {
                        if (it) { // 云台向下点击移动
                            // Mirrors the up step, but clamps at the bottom of the track instead
                            // of at 0.
                            translationYCurren = translationYCurren +
                                    (bgHight - ballHight) / totalPart

                            if (translationYCurren > (bgHight - ballHight)) {
                                translationYCurren = (bgHight - ballHight).toFloat()
                            }
                            setBallPosition(translationYCurren)
                            getListener()?.sentCloundStatic(translationYCurren,(bgHight - ballHight))
                        } else {
                            getListener()?.sentCloundClick(2)
                        }
                    }
                } else {
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    getListener()?.sentCloundSpeek()

                    H501mCloundControlView.isScreenToach = false
                }
            }
        }
        true
    }

    /**云台微调*/
    override fun setCloundFineTuning(cloundFineTuning: Int) {
        super.setCloundFineTuning(cloundFineTuning)
        when (cloundFineTuning) {
            1 -> {
                setCloundFineTuningUp()
            }

            2 -> {
                setCloundFineTuningDown()
            }
        }
    }

    /**云台下微调 */
    fun setCloundFineTuningDown() {
        var isDetectioning = drone?.airBaseParameters?.isDetectioning
        isDetectioning!!.let {
            if (it) {
                translationYCurren = translationYCurren +
                        (bgHight - ballHight) / totalPart

                if (translationYCurren > (bgHight - ballHight)) {
                    translationYCurren = (bgHight - ballHight).toFloat()
                }
                setBallPosition(translationYCurren)
                getListener()?.sentCloundStatic(translationYCurren,(bgHight - ballHight))
            } else {
                getListener()?.sentCloundClick(2)
            }
        }
    }

    /**云台向上微调*/
    fun setCloundFineTuningUp() {
        var isDetectioning = drone?.airBaseParameters?.isDetectioning
        isDetectioning!!.let {
            if (it) {
                translationYCurren = translationYCurren -
                        (((bgHight - ballHight) / totalPart).toFloat())
                if (translationYCurren < 0) {
                    translationYCurren = 0f
                }
                setBallPosition(translationYCurren)
                getListener()?.sentCloundStatic(translationYCurren,(bgHight - ballHight))
            } else {
                getListener()?.sentCloundClick(1)
            }
        }
    }

    /**
     * location[1] is the top of the track in the window. The `!!` calls make this throw if the
     * view or its children are not present.
     */
    private fun getViewDatas() {
        val location = IntArray(2)
        view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.getLocationInWindow(location)
        ballHight = view?.findViewById<ImageView>(R.id.setCameraRightBall)?.height!!
        bgHight = view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.height!!
        startY = location[1]
    }

    /**设置云台球的位置 */
    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            if (view?.findViewById<ImageView>(R.id.setCameraRightBall)
                    ?.translationY != translationYCurren
            ) {
                view?.findViewById<ImageView>(R.id.setCameraRightBall)
                    ?.translationY = translationYCurren
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**跟随云台设置球坐标 */
    override fun setBall(angle: Float, total: Int) {
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        var position = angle / total * (bgHight - ballHight)
        setBallPosition(position)
    }


    /**
     * Clears the button and zoom handlers and resets isScreenToach, so no posted work runs after
     * the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        drone?.events?.removeDroneListener(this)
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        H501mCloundControlView.isScreenToach = false
    }

    /**
     * Cancels any other pending zoom work, then clears the app-side zoom flag.
     */
    private val zoomRunnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone?.hCamera?.appSetCamZoom = false
    }

    /**
     * Starting maps to camera type 4 and paused to type 5. Any other status only clears
     * delayCamRunning and leaves the camera type as it was.
     */
    override fun isDelayCamRunning(status: Int) {
        var starting =
            H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        var pause =
            H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        var nostart =
            H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        delayStatus = status
        if (status == starting) {
            delayCamRunning = true
            setCameraType(4)
        } else if (status == pause) {
            delayCamRunning = true
            setCameraType(5)
        } else {
            delayCamRunning = false
        }
    }
}
