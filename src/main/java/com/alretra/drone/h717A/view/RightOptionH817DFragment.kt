/*
 * Fragment for the right-hand camera and gimbal control panel of a drone screen. onCreateView
 * inflates the layout, takes the drone from the application and sets the zoom range from the
 * camera's snap mode. It also shows the temperature row for some aircraft types and registers the
 * fragment as a drone listener. Runnables posted on main-looper handlers drive the timed work:
 * polling the shoot status every 100 ms, re-enabling buttons, and stepping the ball every 10 ms
 * during a long press. Disconnection resets the icons, and hintRight slides the whole panel out or
 * back in.
 */
package com.alretra.drone.h717A.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat

import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.H501MMission
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.utils.Utils
import android.widget.ProgressBar
import com.bridalor.drone.bean.AirBaseParameters
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import android.widget.RelativeLayout
import android.annotation.SuppressLint
import android.view.MotionEvent
import kotlin.math.abs
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.ISOBean
import com.alretra.drone.h517A.common.H517Constant
import com.bridalor.drone.bean.H717CameraParamenter.HBS_RES_E
import com.bridalor.drone.bean.H717CameraParamenter.Resolution.*

/**
 * Right option panel: the option-button click handlers for the camera, drawing,
 * waypoint and mission tools, and the camera album button state.
 */
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Read by cameraSet and by both ball helpers; those helpers use `!!` on its camera fields, so
     * they throw if it or hCamera is null.
     */
    private var drone: AlretraDrone? = null


    /**
     * Used as the Context when loading the temperature drawables.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * While true, type 1 does not re-enable the change button and type 2 does not restore the
     * toggle icon's opacity. The one-time swaps still run.
     */
    private var changeClicking = false

    /**
     * The ball's current offset in pixels; taps and fine tuning move it by (bgHight - ballHight) /
     * totalPart.
     */
    var translationYCurren = 0f

    /**
     * When true, setAirMode always enables setCameraBall and skips the flight-mode checks.
     */
    private var isLongExposure = false

    /**
     * 初始化调焦, 长曝光
     */
    private var longExposureValue = 0

    private var cpuTemperature: Int = 0
    private var batteryTemperature: Int = 0
    /**
     * Time-lapse status that onCameraClick compares with the DelayCamCurrentStatus values to
     * choose the suspend, restart or photo/video tool.
     */
    private var delayStatus = 0
    /**
     * Last text written to the recording timer, so that an equal value is not set on the TextView
     * again.
     */
    private var tempStrTime = ""

    /**
     * The last type applied by setCameraType. It starts at 0, which none of the branches use, so
     * the first call with any of 1 to 5 always runs that branch's one-time image swaps.
     */
    private var cameraType: Int = 0


    /**
     * Mirrors whether the album button is enabled; albumBtEnable compares against it, so a
     * repeated request for the same state does nothing.
     */
    var canInAlbum = true

    fun getChangeClicking(): Boolean {
        return changeClicking
    }

    fun setChangeClicking(changeClicking: Boolean) {
        this.changeClicking = changeClicking
    }

    /** 当前编辑工具；赋值即通知界面 */
    private var tool: Common.EditorTools = Common.EditorTools.NONE
        @JvmName("assignTool") set(value) {
            field = value
            setTool(value)
        }

    /** 地图航线工具（画线、删点、引导点），由相机回调设置 */
    private var rightTools: Common.RightTools? = null
        set(value) {
            field = value
            when (value) { // 打开对应的航线工具面板
                Common.RightTools.DrawRoute -> onWayDrawClick(view!!)
                Common.RightTools.DeleteRoute -> onDeletePointClick(view!!)
                Common.RightTools.GuideRoute -> onGuidePointClick(view!!)
                null -> {}
            }
        }

    /** 录像中拍照：开始时显示进度并禁用按钮 */
    private fun startCameraRec() {
        view?.cameraPhotoProgress?.visibility = View.VISIBLE
        cameraPhotosOrVideoBtEnable(false)
        camProgressHandler.postDelayed(camProgressRunnable, 1000)
    }

    /** 录像中拍照结束或失败：恢复按钮 */
    private fun resetPhotoInRecModeAnim() {
        view?.cameraPhotoProgress?.visibility = View.GONE
        cameraPhotosOrVideoBtEnable(true)
    }

    /** 切换横竖屏（双画面） */
    private fun changeVideoByDouble() {
        listener?.showScreenSwitching()
    }

    private fun setTool(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }
    /**
     * Layout root read by the handlers through safe calls, so while it is null their view updates
     * do nothing; setLeftWaypointText uses getView() instead.
     */
    private var view: View? = null
    /**
     * Bound to the main looper, so the delayed re-enable runs on the UI thread.
     */
    private var fClickHander = Handler(Looper.getMainLooper())

    // Re-enables the buttons once the toggle click delay has passed
    private var fClickgRun = object : Runnable{
        override fun run() {
            // Clears anything still queued on this handler before the buttons are re-enabled,
            // leaving no second pending re-enable.
            fClickHander.removeCallbacksAndMessages(null)
            changeButtonEnable(true)
            changeClicking = false
        }
    }

    /**
     * Set through relaySettingCloud; while true, only the ball drag listener ignores input.
     */
    var relaysettingC = false

    /**
     * Bound to the main looper, so camRunnable always touches views on the UI thread.
     */
    private val camHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 1500 ms after a photo tap while the camera is idle. In time-lapse mode the progress
     * runnable runs at once. In multi-frame mode the bar is shown and the runnable waits 1000 ms.
     * Any other mode does nothing.
     */
    private val camRunnable = Runnable {
        if (AirType.isDetectCam_TIMELAPSE(AirBaseParameters.allCamparam) ||
            AirType.isCameraDelayMode(drone)
        ) {
            //延时摄影
            camProgressRunnable.run()
        } else if (AirType.isDetectCam_FPSVIDEO(AirBaseParameters.allCamparam) ||
            AirType.isCameraMultMode(drone)
        ) {
            //多帧录像
            requireView().findViewById<ProgressBar>(R.id.cameraPhotoProgress).visibility =
                View.VISIBLE
            camProgressHandler.postDelayed(camProgressRunnable, 1000)
        } else {
            camProgressRunnable.run()
        }
    }

    /**
     * Second main-thread handler, kept apart from camHandler, that schedules camProgressRunnable.
     */
    private val camProgressHandler = Handler(Looper.getMainLooper())

    // 拍摄进行中时继续轮询，拍摄结束后恢复按钮并隐藏进度条
    private val camProgressRunnable = object : Runnable {
        // Re-posts itself every 100 ms while the status is ON. When the status is OFF, it stops
        // and restores the buttons. Any other result, including a null drone or sdCardStatus, also
        // ends the chain, but the buttons stay disabled.
        override fun run() {

            val isPhoting = drone?.sdCardStatus?.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_ON.value
            if(isPhoting) {
                camProgressHandler.postDelayed(this, 100)
            } else {
                if (drone?.sdCardStatus?.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_OFF.value) {
                    // Clears any duplicate poll chain on this handler so later posts start from a
                    // clean queue.
                    camProgressHandler.removeCallbacksAndMessages(null)
                    //开启按钮点击
                    cameraPhotosOrVideoBtEnable(true)
                    if (view?.cameraPhotoProgress?.visibility == View.VISIBLE) {
                        view?.cameraPhotoProgress?.visibility = View.GONE
                    }
                }
            }
        }
    }
    private var touchX:Float = 0F
    private var touchY:Float = 0F
    /**
     * While true, setCameraType returns at once for types 1, 2 and 3, but types 4 and 5 are still
     * applied.
     */
    private var delayCamRunning = false



    private var mission: H501MMission? = null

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


    // Ball and background heights in pixels; their difference is the travel range sent to
    // sentCloundStatic.
    var ballHight = 0
        private set
    var bgHight = 0
        private set

    /**
     * ballHightFocal, bgHightFocal and startYFocal cache the ball height, the track height and the
     * track's top Y in pixels. A value of zero means the views are not measured yet, and each user
     * of these fields then calls getViewFocalDatas first.
     */
    private var ballHightFocal: Int = 0
    /**
     * Slider track height, track start and ball height, filled by getViewFocalDatas. Only
     * startYFocal is read-only from outside.
     */
    var bgHightFocal = 0
    /**
     * The last zoom sent to the listener or taken from the camera. Drags only send a new zoom when
     * it differs from this by at least 0.1.
     */
    private var tempZoom = 0.0
    /**
     * Zoom as a multiple, for example 2.5. Reported values are in tenths, so they are compared
     * against (userSetZoom * 10).toInt().
     */
    private var userSetZoom = 0.0

    private var totalPart = 100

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
                                listener?.sentCloundStatic((event.rawY - startY),(bgHight - ballHight).toFloat())
                            } else {
                                setBallPosition(bgHight - ballHight.toFloat())
                                listener?.sentCloundStatic((bgHight - ballHight).toFloat(),(bgHight - ballHight).toFloat())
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

    private var isLongClicking = false
    /**
     * Shared between the ball touch listener and longPressRunnable; both are reset on every down
     * and every up.
     */
    private var isPressing = false

    /**
     * Track top in window coordinates, track height and ball height; zero means not measured yet.
     */
    var startY = 0
    var startYFocal = 0
        private set

    /**
     * Records which button was pressed last (true for up, false for down) and when, before
     * upLongPressRunnable is posted.
     */
    var isUplongClickType = true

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
                // A press of 21–299 ms counts as a tap. Shorter presses, and holds that reached
                // upLongPressRunnable, take the else branch, which sets the speed value to 4500,
                // calls sentCloundSpeek and clears isScreenToach.
                if (21 <= distance && distance < 300) {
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
                            listener?.sentCloundStatic(translationYCurren,(bgHight - ballHight).toFloat())
                        } else {
                            // Code 1 means up and 2 means down, matching setCloundFineTuning.
                            listener?.sentCloundClick(1)
                        }
                    }
                } else {
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    listener?.sentCloundSpeek()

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
                if (21 <= distance && distance < 300) {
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
                            listener?.sentCloundStatic(translationYCurren,(bgHight - ballHight).toFloat())
                        } else {
                            listener?.sentCloundClick(2)
                        }
                    }
                } else {
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    listener?.sentCloundSpeek()

                    H501mCloundControlView.isScreenToach = false
                }
            }
        }
        true
    }


    private val upLongPressHandler = Handler(Looper.getMainLooper())
    private val upLongPressRunnable = object : Runnable {
        // When isDetectioning is false, one pass sets a touch speed (3500 for up, 5500 for down),
        // calls sentCloundSpeek and does not re-post. When it is true, the ball moves one pixel
        // every 10 ms until another piece of code removes the runnable. For example, from 50 it
        // reaches 0 after 50 ticks, about 0.5 s, and then stays clamped there while it keeps
        // posting.
        override fun run() {
            LogX.e("ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                if(!(drone?.airBaseParameters?.isDetectioning!!)) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 3500
                    listener?.sentCloundSpeek()
                }else {
                    translationYCurren = translationYCurren - 1

                    if (translationYCurren < 0) {
                        translationYCurren = 0f
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(
                        translationYCurren,
                        (bgHight - ballHight).toFloat()
                    )
                    upLongPressHandler.postDelayed(this, 10)
                }

            } else {
                if(!(drone?.airBaseParameters?.isDetectioning!!)) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 5500
                    listener?.sentCloundSpeek()
                }else {
                    translationYCurren = translationYCurren + 1
                    // Clamp at the far end: with bgHight 200 and ballHight 40, the offset stops at
                    // 160.
                    if (translationYCurren > bgHight - ballHight) {
                        translationYCurren = (bgHight - ballHight).toFloat()
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(
                        translationYCurren,
                        (bgHight - ballHight).toFloat()
                    )
                    upLongPressHandler.postDelayed(this, 10)
                }
            }
        }
    }

    private var downTimem = 0L

    /**
     * Cleared by zoomRunnable and in onDestroy.
     */
    private val zoomHandler = Handler(Looper.getMainLooper())
    /**
     * Runs two seconds after the last drag and clears appSetCamZoom, so that updateCamZoomValue
     * adopts reported values again instead of resending the app's value.
     */
    private val zoomRunnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone?.hCamera?.appSetCamZoom = false
    }
    /**
     * Written only by cameraSet. onDroneEvent only makes the focal layout visible while this is
     * true.
     */
    var showingFocalView = true
    /**
     * maxZoom and minZoom bound both the zoom and the long-exposure mapping. With 1.0 to 3.0, the
     * long-exposure value is truncated by toInt to 1 over the top half of the track, to 2 over the
     * lower half, and to 3 only at the very bottom.
     */
    var maxZoom = 3.0
    /**
     * The slider's bounds, replaced on every camera-parameter event: 1–3 on models without 6x
     * zoom, 0–100 in long exposure, 1–2.5 in time-lapse on 6x models, otherwise whatever
     * setZoomRange or setZoomRangeNew set.
     */
    private var minZoom = 1.0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.h817d_option_right_fragment, container, false)
        this.view = view
        rootView = view
        this.view?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
        this.view?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
        this.view?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        // Cleared each time the view is created, before any zoom input from this panel.
        drone?.hCamera?.appSetCamZoom = false

        /**
         * 长曝光模式下使用 0-100 的取值范围
         */
        if (drone != null && drone!!.hCamera != null && drone!!.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.getValue()) {
            // In long exposure the ball carries a plain 0–100 value, so the label starts at "0"
            // with no "x" suffix.
            isLongExposure = true
            minZoom = 0.0
            maxZoom = 100.0

            this.view?.setCameraBall?.text = "0"
        } else {
            isLongExposure = false
            // On 6x-capable types only the upper bound changes, and minZoom keeps its current
            // value.
            if (AirType.isSupport6XZoom(drone)) {
                maxZoom = 6.0
            } else {
                minZoom = 1.0
                maxZoom = 3.0
            }
            // Label for the lowest zoom factor at the start; the exposure branch uses a different
            // label format.
            this.view?.setCameraBall?.text = "1.0x"
        }


        /**
         * 817D 机型需要设置温度
         */
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            // A tap on the temperature row is passed to the listener, which decides what to show.
            this.view?.temperatureLay?.visibility = View.VISIBLE
            this.view?.temperatureLay?.setOnClickListener {
                listener?.showTemperature()
            }
        } else {
            this.view?.temperatureLay?.visibility = View.GONE
        }

        onclickOption()
        mission = app.h501mMission
        // SHOW_WINDOW_TAG falls back to 1 when no value has been stored.
        val tag: Int = PreferencesUtils.getInstance()
            .getInt("SHOW_WINDOW_TAG", 1)
        currentStatus(tag, 1)

        initCloundView()
        // Registered last, after the views and fields are set up, so drone callbacks find them in
        // place.
        drone?.events?.addDroneListener(this)
        return this.view
    }


    // Called when the drone link drops. It switches the buttons back to their default icons. On
    // 817D types the temperature reading becomes "N/A" with the gray icon. It also hides the
    // screen-switching button.
    override fun onDisconnection() {
        view?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_video)
        view?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_click)
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            view?.temperatureText?.text = "N/A"
            view?.temperatureImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    R.drawable.image_home_page_cpu_temperature_gray
                )
            )
        }
        showScreenSwitchingBtn(false)
    }


    // A true argument hides the panel with a slide-out, and false shows it with a slide-in.
    // getView()!! means this must only be called while the fragment has a view.
    override fun hintRight(show: Boolean) {
        if( show) {
            getView()!!.rightRootView?.visibility = View.GONE
            getView()!!.rightRootView?.animation = AnimationUtils.makeOutAnimation(activity,true)
        }
        else {
            getView()!!.rightRootView?.visibility = View.VISIBLE
            getView()!!.rightRootView?.animation = AnimationUtils.makeInAnimation(activity, false)
        }
    }

    /**
     * Window 1 hides the camera tools; in modes 2 and 5 it shows the second map row, with the
     * waypoint text set true for 2 and false for 5. Modes 1, 3 and 4 hide that row. Any other mode
     * leaves it as it is. Every other window brings back the camera tools and hides the map row.
     */
    override fun currentStatus(window: Int, mode: Int) {
        if (window == 1){
            showCameraLeftTools(false)
            when(mode){
                1 -> showMapRightLayTwo(false)
                2 -> {
                    showMapRightLayTwo(true)
                    setLeftWaypointText(true)
                }
                3 -> showMapRightLayTwo(false)
                4 -> showMapRightLayTwo(false)
                5 -> {
                    showMapRightLayTwo(true)
                    setLeftWaypointText(false)
                }
            }
        }else{
            showCameraLeftTools(true)
            showMapRightLayTwo(false)
            // The timer comes back only if the drone reports recording; otherwise it stays hidden,
            // since hiding the camera tools also hid it.
            if (drone != null){
                if (drone?.airMode?.isRecord!!){
                    showRecTime(true)
                }
            }
        }
    }

    private fun showCameraLeftTools(show: Boolean) {
        // A view that is INVISIBLE is left alone: only GONE becomes VISIBLE and only VISIBLE
        // becomes GONE.
        if (show) {
            if (view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility == View.GONE) {
                view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.GONE
            }
            // The recording timer sits with the camera tools, so it is hidden every time they are
            // hidden.
            showRecTime(false)
        }
    }

    override fun showRecTime(show: Boolean) {
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility = View.GONE
            }
        }
    }

    /**
     * For example, two updates with the same string cause only one setText call.
     */
    override fun setAlretraCameraRecTime(time:String) {
        if (tempStrTime != time) {
            view?.findViewById<AppCompatTextView>(R.id.alretraCameraRecTime)?.text = time
            tempStrTime = time
        }
    }


    private fun showMapRightLayTwo(show: Boolean) {
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility = View.GONE
            }
             // Hiding the second map row always closes the panels that open from it, even if the
             // row was already gone.
             dismissAllSecondView()
        }
    }

    override fun dismissAllSecondView() {
        // The out animation is set only on a panel that is showing at the time, while each panel
        // is set to GONE in every case.
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.animation = AnimationUtils.makeOutAnimation(activity, true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility = View.GONE
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.animation = AnimationUtils.makeOutAnimation(activity, true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility = View.GONE
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.animation = AnimationUtils.makeOutAnimation(activity, true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility = View.GONE
    }


    private fun onclickOption() {
        view?.findViewById<ImageView?>(R.id.cameraToggleVideoPic)?.setOnClickListener {
            // The 1500 ms guard matches the delay posted below, so a second toggle cannot start
            // while the buttons are disabled.
            if (Utils.isCameraChangeFastClick(1500L)){
                return@setOnClickListener
            }
            // No video/photo toggle while on USB, during a timed capture or in air mode 18
            val available = drone?.airHeartBeat?.getUsAirUSB()==1
            if (available) {
                return@setOnClickListener
            }else if (drone != null && drone?.hCamera != null) {
                // Toggling is blocked while the camera's timed capture status equals the ONGOING
                // value.
                val isRec:Boolean = drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                if (isRec) {
                    return@setOnClickListener
                }
            }
            if (drone?.airMode?.airCurrentMode == 18) {
                return@setOnClickListener
            }
            changeClicking = true
            changeButtonEnable(false)

            // The buttons stay disabled until fClickgRun runs 1500 ms later.
            fClickHander.postDelayed(fClickgRun,1500L)

            // Setting NONE first makes each click a fresh assignment of videoOrPic, even when tool
            // already held it.
            tool = Common.EditorTools.NONE
            tool = Common.EditorTools.videoOrPic
        }
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setOnClickListener {
            // An explicit false, or video mode (where the tap starts or stops the recording), resets
            // the animation and goes to onCameraClick; otherwise it takes a photo in record mode.
            if (drone?.airMode?.isRecord == false || drone?.hCamera?.cameraMode == 1) {
                resetPhotoInRecModeAnim()
                onCameraClick(it)
            } else {
                drone?.getDroneCamera()?.photoInRecodeMode(startListener = { startCameraRec() }, errorListener = { resetPhotoInRecModeAnim() })
            }
        }
        view?.findViewById<ImageView?>(R.id.cameraPreviewPic)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
           // The preview request is sent only from the dialog's button, and the dialog is
           // dismissed whether it succeeds or fails.
           DialogFactory.setSinglePhoneGuideDialog(activity, DialogInterface.OnClickListener { dialogInterface, i ->
                drone?.getDroneCamera()?.cameraToMapPreview(successCallBack = {
                    dialogInterface.dismiss()
                    onPreviewPicClick(it)
                }, errorCallBack = {
                    dialogInterface.dismiss()
                })
            })
        }
        view?.findViewById<LinearLayout?>(R.id.rightDrawRoute)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            // rightTools changes only in the camera's callback. Setting it to null first makes
            // each callback a fresh assignment.
            drone?.getDroneCamera()?.cameraToMapDraw {
                rightTools = null
                rightTools = Common.RightTools.DrawRoute
            }
        }
        view?.findViewById<LinearLayout?>(R.id.rightDeleteRoute)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneCamera()?.cameraToMapDelete {
                rightTools = null
                rightTools = Common.RightTools.DeleteRoute
            }
        }
        view?.findViewById<LinearLayout?>(R.id.rightGuide)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneCamera()?.cameraToMapGuide {
                rightTools = null
                rightTools = Common.RightTools.GuideRoute
            }
        }
        view?.findViewById<ImageView?>(R.id.alretraWayLine)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }

            // Drawing a line brings up the screen-switching button that onclickOption hides at the
            // end.
            showScreenSwitchingBtn(true)
            drone?.getDroneMap()?.drawLine()
            onDrawClick(it)
        }
        view?.findViewById<ImageView?>(R.id.alretraWayPoint)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.drawPoint()
            onMarkerClick(it)
        }
        view?.findViewById<ImageView?>(R.id.alretraDelLine)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.deleteLine()
            onClearMissionClick(it)
        }
        view?.findViewById<ImageView?>(R.id.alretraDelPoint)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.deletePoint()
            onTrashClick(it)
        }
        view?.findViewById<TextView?>(R.id.leftWaypoint)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.deleteWaypoint()
            onStartWaypointClick(it)
        }
        view?.findViewById<ImageView?>(R.id.alretraFocus)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            // The dialog opens with the camera's current focus mode. Its button sends
            // Common.getFocusMode() to the camera, not the index i.
            DialogFactory.setFocusDialog(activity, drone?.getDroneCamera()?.getFocusMode()!!,DialogInterface.OnClickListener { dialogInterface, i ->
                drone?.getDroneCamera()?.setFocusMode(focusMode = Common.getFocusMode())
                dialogInterface.dismiss()
            })
        }
        view?.findViewById<LinearLayout?>(R.id.rightUpload)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.startUpload()
            onUploadWaypointClick(it)
        }
        // This button has no fast-click guard, so every tap calls changeVideoByDouble.
        view?.findViewById<ImageView?>(R.id.imgScreenSwitching)?.setOnClickListener {
            changeVideoByDouble()
        }
        // The screen-switching button starts hidden once the listeners are wired up.
        showScreenSwitchingBtn(false)
    }


    private fun onCameraClick(v: View) {
        // A tap that Utils.isCameraChangeFastClick2(1500) flags as too soon after the last one is
        // dropped with no notice.
        if (Utils.isCameraChangeFastClick2(1500)) return
        // Each failed precondition shows a 3000 ms notice and stops. The order is link, then USB,
        // then time sync.
        if (!drone?.airConnectionStatus?.isAirConnection()!!) {
            commNotify(getString(R.string.disconnected), 3000)
            return
        }
        // A USB value of 1 blocks capture.
        if (drone?.airHeartBeat?.getUsAirUSB() == 1) {
            commNotify(getString(R.string.canmera_tip1), 3000)
            return
        }
        if (!drone?.airBaseParameters?.isSyncTimeSuccess_heart()!!) {
            commNotify(getString(R.string.cam_tip11), 3000)
            return
        }
        // Camera mode 0 is the photo path; other modes skip the progress bar and go straight to
        // the tool choice below.
        if (drone?.hCamera?.getCameraMode() == 0) {
            //拍照 显示进度条
            view?.findViewById<ProgressBar>(R.id.cameraPhotoProgress)?.visibility =
                View.VISIBLE

            //判断拍摄状态是否为空闲
            if (drone?.sdCardStatus?.getHbsShootStatus()
                == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_NONE.value
            ) {
                // The capture buttons are disabled before the delayed mode check is posted.
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            } else {
                //图像获取中，不允许再进行拍照操作
                cameraPhotosOrVideoBtEnable(false)
                // When the shoot status is not idle, camRunnable is skipped and only the progress
                // runnable is scheduled, 1000 ms out.
                camProgressHandler.postDelayed(camProgressRunnable, 1000)
            }
        }
        val delayStating = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        val delayPause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        val delayStop = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        // The photo steps above have already run. Only the tool change is skipped while a
        // time-lapse is starting in air mode 22.
        if (delayStatus == delayStating && drone?.airMode?.getAirCurrentMode() == 22) {
            return
        }
        setTool(Common.EditorTools.NONE)
        // Example: delayStatus equal to the pause value selects restartDelayMode. Any value other
        // than starting or pause falls to the photo/video selector.
        when (delayStatus) {
            delayStating -> setTool(Common.EditorTools.delayCamSuspend)
            delayPause -> setTool(Common.EditorTools.restartDelayMode)
            else -> {
                setTool(Common.EditorTools.selectPhotoVideo)
                // Photo mode with the time-lapse snap mode also sends ALRETRA_EXIT_PICTURE_SETTING
                // with an empty payload.
                if (drone?.hCamera?.cameraMode == 0
                    && drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                ) drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, ""
                )
            }
        }

    }

    /**
     * Uses a longer 2000 ms repeat guard than the camera button and also obeys the rocker
     * preference.
     */
    private fun onPreviewPicClick(v: View) {
        if (Utils.isCameraChangeFastClick2(2000)) return
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.PreviewPic)
        }

    }

    /**
     * The slide-in animation is attached only when the panel is GONE, so a panel that is already
     * shown does not replay it. makeInAnimation with false slides in from the right.
     */
    private fun onWayDrawClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.getVisibility() == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.setAnimation(
                    AnimationUtils.makeInAnimation(
                        getActivity(), false
                    )
                )
            }
            view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Same show-panel pattern as onWayDrawClick, for the delete-point panel.
     */
    private fun onDeletePointClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.getVisibility() == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.setAnimation(
                    AnimationUtils.makeInAnimation(
                        getActivity(), false
                    )
                )
            }
            view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Same show-panel pattern, for the guide-point panel.
     */
    private fun onGuidePointClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.getVisibility() == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.setAnimation(
                    AnimationUtils.makeInAnimation(
                        getActivity(), false
                    )
                )
            }
            view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.setVisibility(View.VISIBLE)
        }

    }

    private fun onDrawClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            // In waypoint mode the draw tool is refused with a 1000 ms notice; the marker, clear,
            // trash and lighthouse handlers apply the same rule.
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.DRAW)
            }
        }

    }

    private fun onMarkerClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.MARKER)
            }
        }

    }

    private fun onClearMissionClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                // Clearing goes through a confirmation step instead of selecting a tool.
                doClearMissionConfirmation()
            }
        }

    }

    private fun onTrashClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.TRASH)
            }
        }

    }

    /**
     * No waypoint-mode check here, unlike the editing tools.
     */
    private fun onStartWaypointClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.StartWaypoint)
        }

    }

    private fun onLighthouseClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.LIGHTHOUSE)
            }
        }

    }

    /**
     * Unlike the other tool handlers, it ignores the rocker preference.
     */
    private fun onUploadWaypointClick(v: View) {
        setTool(Common.EditorTools.NONE)
        setTool(Common.EditorTools.uploadWaypoint)

    }

    private fun onScreenSwitchClick(v: View) {
        // When listener is null, the tap does nothing.
        listener?.showScreenSwitching()

    }

    /**
     * the left waypoint indicator text
     */
    private fun setLeftWaypointText(start: Boolean) {
        // True shows the drone text and false the stop text. getView()!! requires the fragment's
        // view to exist when this is called.
        if (start) {
            getView()!!.findViewById<TextView>(R.id.leftWaypoint)
                .setText(getString(R.string.alretra_501_waypoint_drone))
        } else {
            getView()!!.findViewById<TextView>(R.id.leftWaypoint)
                .setText(getString(R.string.alretra_501_waypoint_stop))
        }
    }

    /**
     * Returns at once for the drone types matched by isDetect817DorC9or717D, leaving the button as
     * it is. Example: with canInAlbum false, enable=true sets the button enabled, alpha to 1 and
     * the flag to true. A second enable=true changes nothing, and enable=false then dims the
     * button to 0.5.
     */
    override fun albumBtEnable(enable: Boolean) {
        if (AirType.isDetect817DorC9or717D(drone)) return
        if (enable && !canInAlbum) {
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.alpha = 1f
            canInAlbum = true
        } else if (!enable && canInAlbum) {
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.alpha = 0.5f
            canInAlbum = false
        }
    }

    /**
     * Wraps the text in a NotifyBean of SUGGEST_TYPE and sends it through app.drone.events as a
     * ALRETRA_ZINO_TIPS event. app is lateinit, so it must be assigned before this runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /** 航点模式：地图点选加航点 */
    override fun switchFlyMode(mode: Int) {
        if (mode == com.alretra.drone.h717A.DroneMode.FLY_MODE_WAYPOINT) view?.let { onMarkerClick(it) }
    }

    override fun setUplaodStatu(enable: Boolean) {
        uploadButtonEnable(enable)
    }
    /**
     * Keeps the upload row and the delete-line icon in the same state. Enabled means white text
     * and image alpha 255, which is fully opaque. Disabled means color_bcbcbc text and alpha 80 of
     * 255, about 31 percent. Every lookup is null-safe, so nothing changes while view is null.
     */
    private fun uploadButtonEnable(enable: Boolean) {
        if (enable) {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = true
            view?.let {
                it.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(
                    ContextCompat.getColor(AlretraDroneApplication.application!!, R.color.white)
                )
            }
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 255

            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 255
        } else {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = false
            view?.let {
                it.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(
                    ContextCompat.getColor(AlretraDroneApplication.application!!, R.color.color_bcbcbc)
                )
            }
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 80

            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 80
        }
    }
    /**
     * With no waypoints this shows an 800 ms tip instead of a dialog. Confirming runs the TRASHAll
     * tool first and only then reads app.h501mMission.isEmpty, so the upload and delete controls
     * reflect the mission as it is after the trash tool.
     */
    private fun doClearMissionConfirmation() {
        if (mission?.items?.size!! <= 0) {
            val waypointStr = getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(waypointStr, 800)
        } else {
            val builder = CustomDialog.Builder(activity)
            builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
            builder.setTitle(R.string.dlg_clear_mission_title)
            builder.setPositiveButton(android.R.string.yes) { dialog, i ->
                setTool(Common.EditorTools.TRASHAll)
                // An empty mission disables upload and delete, and any remaining items keep them
                // enabled.
                if (app.h501mMission.isEmpty) {
                    setUplaodStatu(false)
                } else {
                    setUplaodStatu(true)
                }
                dialog.dismiss()
            }
            builder.setNegativeButton(android.R.string.no) { dialog, i -> dialog.dismiss() }
            builder.create().show(activity)
            builder.setCancelable(true)
        }
    }
    /*
    * 显示竖屏切换按钮，开发配置打开时始终显示
    * */
    private fun showScreenSwitchingBtn(isShow: Boolean) {
        // When the developer preference is true, the isShow argument is ignored and the button is
        // only ever shown.
        val isShowVerView = PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        if (isShowVerView) {
            // Visibility moves from GONE to VISIBLE only, so a button that is INVISIBLE stays that
            // way.
            if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)!= null &&
                view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.GONE) {
                view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.VISIBLE
            }
        } else if (isShow) {
            // With isShow true, the drone must still pass AirType.isSupportedVerticalScreen, and
            // otherwise the button is hidden.
            if (AirType.isSupportedVerticalScreen(drone)) {
                if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)!= null &&
                    view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.GONE) {
                    view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.VISIBLE
                }
            } else {
                if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.VISIBLE) {
                    view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.GONE
                }
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.VISIBLE) {
                view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.GONE
            }
        }
    }

    /**
     * Within each type, image swaps that depend only on the type sit behind the cameraType != type
     * check. The steps outside that check depend on camera state or flags, so they run on every
     * call, for example on each repeated type 2 update.
     */
    override fun setCameraType(type: Int) {
        if (delayCamRunning && (type == 1 || type == 2 || type == 3)) {
            return
        }
        
        when (type) {
            5 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_02)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.GONE
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }
            1 -> {
                // Runs on every type 1 call, so a running timer keeps the current shutter image.
                // If drone or hCamera is null, the safe call gives null, which differs from
                // ONGOING, so the image is set.
                if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }

                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.VISIBLE
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
                // The change button is re-enabled only when no change click is pending and the
                // timer is not ongoing.
                if (!changeClicking) {
                    if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        changeButtonEnable(true)
                    }
                }
            }
            2 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_shoot)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.GONE
                    showRecTime(false)
                    cameraType = type
                }

                if (!changeClicking) {
                    // Types 3, 4 and 5 dim the toggle icon to 0.5. This restores full opacity once
                    // type 2 arrives, unless a change click is pending.
                    if (view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.getAlpha() != 1.0f) {
                        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1.0f
                    }
                }
                //设置显示竖屏按钮
                var isSupSecVerPhoto = false
                // The screen-switch button is requested only if isVerShoot equals 1 and the
                // portrait_only resource is true. For example, isVerShoot 1 with portrait_only
                // false still calls showScreenSwitchingBtn(false), which hides the button unless
                // the developer preference is set.
                if (drone?.hCamera != null && drone?.hCamera?.isVerShoot == 1) {
                    isSupSecVerPhoto = true
                }
                if (isSupSecVerPhoto && requireActivity().resources.getBoolean(R.bool.portrait_only)) {
                    showScreenSwitchingBtn(true)
                } else {
                    showScreenSwitchingBtn(false)
                }
            }
            // Matches type 5 except for the delay_suspend shutter drawable.
            4 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.delay_suspend)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.GONE
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }        
            // Unlike the other branches, the one-time block here leaves camType visibility alone
            // and does not call showScreenSwitchingBtn. The screen-switch check below runs on
            // every type 3 call.
            3 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_videoing)
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
                    cameraType = type
                }

                //设置显示竖屏按钮
                var isSupSecVerPhoto = false
                if (drone?.hCamera != null && drone?.hCamera?.isVerShoot == 1) {
                    isSupSecVerPhoto = true
                }
                if (isSupSecVerPhoto && requireActivity().resources.getBoolean(R.bool.portrait_only)) {
                    showScreenSwitchingBtn(true)
                } else {
                    showScreenSwitchingBtn(false)
                }
            }
        }
    }

    /**
     * Enables cameraToggleVideoPic at full alpha or disables it at half alpha; the current state
     * is read first, so a repeated call with the same value writes nothing.
     */
    fun changeButtonEnable(enable: Boolean) {
        if (enable) {
            // With enable true, the button is changed only if it is currently disabled.
            if (!view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = true
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1.0f
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = false
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }
        }
    }

    /**
     * Same enabled/dimmed toggle as changeButtonEnable, but for cameraPhotosOrVideo, and reachable
     * through the base fragment.
     */
    override fun enablecameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            if (!view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = true
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 1.0f
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = false
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 0.5f
            }
        }
    }

    /**
     * Private copy of enablecameraPhotosOrVideo, used by camRunnable.
     */
    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        if (enable) {
            if (!view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = true
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 1.0f
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = false
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 0.5f
            }
        }
    }

    /**
     * Picks the camType icon. Example: cameraMode 0, card present, timer not ongoing, snap_mode
     * HDR gives camera_hdr and hides timerCamTime. Any non-zero mode shows only the no-SD warning
     * or a blank icon.
     */
    private fun setCamType() {
        if (drone?.hCamera?.cameraMode == 0) {
            // The no-SD icon needs both a missing card and an aircraft type that does not also
            // have internal storage; if either is false, the snap-mode icon is chosen instead.
            if (!drone?.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        AlretraDroneApplication.application,
                        R.drawable.no_sd
                    )
                )
            } else {
                // While timed shooting is ongoing, the icon is cleared and cameraToggleVideoPic is
                // disabled; nothing in this method enables it again.
                if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                    changeButtonEnable(false)
                } else {
                    // The timer label is hidden on every path where no timed run is in progress.
                    view?.findViewById<TextView>(R.id.timerCamTime)?.visibility = View.GONE
                    // Matched against the numeric value of each snap-mode constant.
                    when (drone?.hCamera?.snap_mode!!) {
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_single
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_hdr
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_continuous
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_aeb
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_timing
                                )
                            )
                        }
                        // Panorama has sub-modes, and each one has its own icon.
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                            // No else branch here, so an unmatched enPanoMode keeps whatever icon
                            // camType showed before.
                            when (drone?.hCamera?.enPanoMode) {
                                H717CameraParamenter.FullSceneryType.Panorama_Sphere.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.camera_spherical
                                        )
                                    )
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_180.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.panorama_180_01
                                        )
                                    )
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.panorama_vertical_02
                                        )
                                    )
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.panorama_wide_angle_03
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            // A snap mode outside the listed values leaves camType blank.
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                        }
                    }
                }
            }
        } else {
            // Same storage check as in mode 0; a blank icon is the only other result.
            if (!drone?.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        AlretraDroneApplication.application,
                        R.drawable.no_sd
                    )
                )
            } else {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
            }
        }
    }

    /**
     * Shows the gimbal control pad and wires up its touch listeners.
     */
    private fun initCloundView() {
        // Hides the other layout so that only the gimbal pad shows in this area.
        view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
        view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.visibility = View.VISIBLE
        // The drag ball gets its listener and 0.7 alpha, the same partly transparent look given to
        // setCameraBall below.
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.setOnTouchListener(onBallTouchListener)
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 0.7f
        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnTouchListener(cameraUpTouchListener)
        // Click listeners with empty bodies make cameraUp and cameraDown clickable; their touch
        // listeners return false, so taps still reach them.
        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnClickListener {
        }
        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnTouchListener(cameraDownTouchListener)
        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnClickListener {
        }
        // The focal control is made visible only for the H717 type and is never hidden here, so
        // any visibility set before this call stays as it was.
        if (AirType.isH717Type(drone)) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.setCameraBall)?.setOnTouchListener(onCameraFocalTouchListener)
        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f
        // The empty block is queued to run after the view's next layout pass.
        view?.post {
        }
    }

    override fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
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
                listener?.sentCloundStatic(translationYCurren,(bgHight - ballHight).toFloat())
            } else {
                listener?.sentCloundClick(2)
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
                listener?.sentCloundStatic(translationYCurren,(bgHight - ballHight).toFloat())
            } else {
                listener?.sentCloundClick(1)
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
        camProgressHandler.removeCallbacksAndMessages(null)
        camHandler.removeCallbacksAndMessages(null)
        fClickHander.removeCallbacksAndMessages(null)
        longPressHandler.removeCallbacksAndMessages(null)
        H501mCloundControlView.isScreenToach = false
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

    /**
     * Showing always hides setCoundLay first. On H717-type drones the focal layout is then shown;
     * hiding removes both layouts.
     */
    override fun cameraSet(show: Boolean) {
        setISOShow(show)
        showingFocalView = show
        if (show) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
            if (AirType.isH717Type(drone)) {
                if (!AirType.isSupport6XZoom(drone)) {
                    // On a model without 6x zoom, in cameraMode 1 with the zoom video mode, this
                    // returns before touching the focal layout, so the layout keeps its previous
                    // visibility.
                    if (drone?.hCamera?.cameraMode == 1 && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                        return
                    }
                }
                view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility =
                    View.VISIBLE
            }
        } else {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
            if (AirType.isH717Type(drone)) {
                view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Inside this method, `drone` is the event's parameter and shadows the field; the helpers it
     * calls read the field instead. Events other than the two below are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> {
                if (AirType.isH717Type(drone)) {
                    // The shoot icon is only set while the timer capture reports the ongoing
                    // status; other statuses leave the icon unchanged.
                    if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_01)
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // The readout shows only while the camera settings panel is closed. The visibility
                // checks keep it from being set again on every event.
                if (!getShowingCamSet()) {
                    if (view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.GONE) {
                        setISOShow(true)
                    }
                    if (AirType.isH717Type(drone)) {
                        var datasstring = ""
                        // The raw ISO is wrapped in an ISOBean and looked up with indexOf in the
                        // model's list. No match gives −1 and an empty ISO part, so a shutter-only
                        // match renders as " shutter:…" with a leading space.
                        val iso = ISOBean(drone?.hCamera?.iso!!)
                        var listIndex =
                            H717CameraParamenter.getISODatasList(drone).indexOf(iso)
                        val isoStr = if (listIndex > -1) {
                            datasstring = "ISO:${(H717CameraParamenter.getISODatasList(drone)[listIndex]).value}"
                            datasstring
                        } else ""
                        var shutterStr = ""
                        val shutter = ISOBean(drone?.hCamera?.shutterSpeed!!)
                        listIndex = H717CameraParamenter.getShutterList(drone).indexOf(shutter)
                        if (listIndex > -1) {
                            shutterStr = "shutter:${(H717CameraParamenter.getShutterList(drone)[listIndex]).value}"
                        }

                        view?.findViewById<TextView>(R.id.cameraISO)?.text = "$isoStr $shutterStr"
                    } else {
                        // Other models show the raw ISO number and format the shutter from the
                        // exposure field instead of a lookup list.
                        view?.findViewById<TextView>(R.id.cameraISO)?.let {
                            it.text = "ISO:${drone?.hCamera?.iso!!}" +
                                    " shutter:${CameraParamenter.fontExposureValue(drone?.hCamera?.exposure!!)}"
                        }
                    }
                }
                else {
                    if (view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.VISIBLE) {
                        setISOShow(false)
                    }
                }
                // Runs on every camera-parameter event, whether or not the readout is shown.
                setCamType()

                if (AirType.is817Dor817DRAirPlanType(drone)) {
                    update817DTemperature()
                }
                // 设置调焦View的显示与隐藏
                if (AirType.is717CKor817Cor717CPType(drone)) {
                    // The layout shows unless cameraMode is 1 without the zoom video mode. Because
                    // of short-circuiting, the `!!` on videoMode is reached only when cameraMode
                    // is 1.
                    if (drone?.hCamera?.cameraMode != 1 || H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                        if (showingFocalView) {
                            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.let {
                                if (it.visibility != View.VISIBLE) {
                                    it.visibility = View.VISIBLE
                                }
                            }
                        }
                    }else {
                        view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility =
                            View.GONE
                    }
                }else {
                    // For all other models, showingFocalView alone decides.
                    if (showingFocalView) {
                        view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.let {
                            if (it.visibility != View.VISIBLE) {
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // 设置焦距球数值范围
                if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value &&
                    drone?.hCamera?.cameraMode!! == 0) {
                    // In long-exposure snap mode with cameraMode 0, the range becomes 0–100, so
                    // the exposure value maps straight onto the slider. Entering this mode always
                    // redraws the ball.
                    minZoom = 0.0
                    maxZoom = 100.0
                    if (!isLongExposure) {
                        setLongExposureView()
                        isLongExposure = true
                    }else {
                        // While staying in the mode, the ball moves only when the drone reports a
                        // positive value the app did not set itself and that value differs from
                        // the cached longExposureValue.
                        if (!drone?.hCamera?.appSetCamZoom!! && drone?.hCamera?.longExposureValue!! > 0 && drone?.hCamera?.longExposureValue != longExposureValue) {
                            setLongExposureView()
                        }
                    }
                } else {
                    if (AirType.isSupport6XZoom(drone)) {
                        if (drone?.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
                            drone?.hCamera?.cameraMode!! == 0) {
                            minZoom = 1.0
                            // camZoom is in tenths, so above 25 means past 2.5x. The listener is
                            // then sent 2.5 to pull the zoom back into the time-lapse range.
                            maxZoom = 2.5
                            if (drone?.hCamera?.camZoom!! > 25) {
                                listener?.sentFocalData(maxZoom)
                            }
                        } else {
                            // Drones on the newer resolution protocol take the resolution from the
                            // SD card status; the others take it from the camera.
                            if (AirType.isNewRESFPSAgreementAir(drone)) {
                                setZoomRangeNew(drone?.sdCardStatus?.camRes!!)
                            } else {
                                setZoomRange(drone?.hCamera?.resolution!!)
                            }
                        }
                    } else {
                        minZoom = 1.0
                        maxZoom = 3.0
                    }

                    // Leaving long exposure always redraws the ball as zoom. Otherwise it redraws
                    // only when the drone reports a positive camZoom the app did not set. For
                    // example, userSetZoom 2.5 compares as 25, so a reported 30 redraws the ball
                    // at 3.0x.
                    if (isLongExposure) {
                        setCameraZoomView()
                        isLongExposure = false
                    }else {
                        if (!drone?.hCamera?.appSetCamZoom!!) {
                            if (drone?.hCamera?.camZoom!! > 0 && drone?.hCamera?.camZoom != (userSetZoom * 10).toInt()) {
                                setCameraZoomView()
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
    /**
     * The label shows the raw value, and the offset is (value − minZoom) / (maxZoom − minZoom) ×
     * bgHightFocal. For example, 40 in the 0–100 range with bgHightFocal 300 gives 120 px.
     */
    private fun setLongExposureView() {
        longExposureValue = drone?.hCamera?.longExposureValue!!
        view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
        // Slider geometry is fetched lazily; any zero field triggers getViewFocalDatas before the
        // offset is computed.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0)
            getViewFocalDatas()
        val translationY = (longExposureValue.toDouble() - minZoom) / (maxZoom - minZoom) * bgHightFocal
        val ballTranslationY = translationY.toFloat()
        var focalY = ballTranslationY
        try {
            if (translationY < 0) focalY = 0f
            focalY = ballTranslationY
            view?.findViewById<TextView>(R.id.setCameraBall)
                ?.setTranslationY(focalY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition longExposureValue=${longExposureValue} maxZoom=${maxZoom} minZoom=${minZoom} bgHightFocal=${bgHightFocal} translationY=$translationY")
    }
    private fun setCameraZoomView() {
        // camZoom in tenths becomes a multiplier: 27 → 2.7. The value is clamped to [minZoom,
        // maxZoom], and anything strictly between 2.5 and 2.6 is pulled down to 2.5.
        userSetZoom = (drone?.hCamera?.camZoom!! / 10.0)
        tempZoom = userSetZoom
        if (userSetZoom < minZoom) userSetZoom = minZoom
        else if (userSetZoom > maxZoom) userSetZoom = maxZoom
        else if ((userSetZoom > 2.5)&&(userSetZoom < 2.6)) userSetZoom = 2.5
        view?.findViewById<TextView>(R.id.setCameraBall)?.text = "${Utils.formateDoubleOne(userSetZoom)}x"
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0)
            getViewFocalDatas()
        // Same mapping as the long-exposure ball. For example, 2.0x in the 1–3 range on a 200 px
        // track sits 100 px down.
        val translationY = (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
        val ballTranslationY = translationY.toFloat()
        var focalY = ballTranslationY
        try {
            if (translationY < 0) focalY = 0f
            focalY = ballTranslationY
            view?.findViewById<TextView>(R.id.setCameraBall)
                ?.setTranslationY(focalY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition userSetZoom=${userSetZoom} maxZoom=${maxZoom} minZoom=${minZoom} bgHightFocal=${bgHightFocal} translationY=$translationY")
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the readout's space is released; onDroneEvent
     * compares against exactly these two states.
     */
    private fun setISOShow(isShow: Boolean) {
        if (isShow) {
            view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.GONE
        }
    }

    /**
     * Attached to setCameraBall, the focal control.
     */
    internal var onCameraFocalTouchListener: View.OnTouchListener =
        object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Masking the action strips the pointer index, so the multi-touch down and up
                // actions match their constants.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 1.0f
                        touchX = event.rawX
                        touchY = event.rawY


                        // Measures the track on the first touch, after layout, when the view
                        // heights are known.
                        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                            getViewFocalDatas()
                        }


                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The offset inside the track is rawY minus startYFocal. Example: with
                        // startYFocal 200 and bgHightFocal 400, rawY 400 gives offset 200 and zoom
                        // 1 + 200/400 * 2 = 2.0.
                        if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                            setFocalBallPosition(event.rawY - startYFocal)
                            if(isLongExposure){
                                longExposureValue = (minZoom + (event.rawY - startYFocal) / bgHightFocal * (maxZoom - minZoom)).toInt()
                                view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                            }else{
                                valueUpdateDis(event.rawY - startYFocal)
                            }
                        } else if (event.rawY <= startYFocal) {
                            if(isLongExposure){
                                setFocalBallPosition(0f)
                                longExposureValue = (minZoom + 0f / bgHightFocal * (maxZoom - minZoom)).toInt()
                                view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                            }else{
                                setFocalBallPosition(1f)
                                valueUpdateDis(1f)
                            }
                        } else {
                            setFocalBallPosition(bgHightFocal.toFloat())
                            if(isLongExposure){
                                longExposureValue = (minZoom + bgHightFocal.toFloat() / bgHightFocal * (maxZoom - minZoom)).toInt()
                                view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                            }else{
                                valueUpdateDis(bgHightFocal.toFloat())
                            }
                        }
                        // Marks the value as set by the app and restarts the two-second timer, so
                        // camera reports during and shortly after the drag do not pull the ball
                        // back.
                        drone?.hCamera?.appSetCamZoom = true
                        zoomHandler.removeCallbacksAndMessages(null)
                        zoomHandler.postDelayed( zoomRunnable, 2000L)
                    }

                    // Zoom was already sent while moving, so lifting only dims the ball. Long
                    // exposure is sent only here, from the final position.
                    MotionEvent.ACTION_UP -> {
                        if(isLongExposure){
                            if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                                setFocalBallPosition(event.rawY - startYFocal)
                                longExposureValueUpdate(event.rawY - startYFocal)
                            } else if (event.rawY <= startYFocal) {
                                setFocalBallPosition(0f)
                                longExposureValueUpdate(0f)
                            } else {
                                setFocalBallPosition(bgHightFocal.toFloat())
                                longExposureValueUpdate(bgHightFocal.toFloat())
                            }
                            drone?.hCamera?.appSetCamZoom = true
                            zoomHandler.removeCallbacksAndMessages(null)
                            zoomHandler.postDelayed( zoomRunnable, 2000L)
                            return true
                        }
                        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f
                    }
                }
                return true
            }
        }

    /**
     * 设置焦距球的在屏幕中位置
     *
     * @param translationY
     */
    private fun setFocalBallPosition(translationY: Float) {
        // The translation is the ball's offset from its laid-out position: 0 is the top of the
        // track and bgHightFocal is the bottom.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        var focalY = translationY
        try {
            if (translationY < 0) {
                focalY = 0f
            }
            focalY = translationY
            val textView = view?.findViewById<TextView>(R.id.setCameraBall)
            textView?.translationY = focalY
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取焦距球的各项位置数据
     */
    private fun getViewFocalDatas() {
        // getLocationInWindow fills the array with x then y, so point[1] is the track's top edge.
        val point = IntArray(2)
        view?.findViewById<ImageView>(R.id.setCameraBg)?.getLocationInWindow(point)
        ballHightFocal = view?.findViewById<TextView>(R.id.setCameraBall)?.height!!
        bgHightFocal = view?.findViewById<ImageView>(R.id.setCameraBg)?.height!!
        startYFocal = point[1]
    }

    /**
     * Handles a reported zoom or long-exposure value. While appSetCamZoom is true, a differing
     * value is answered by resending the app's value. Otherwise a new positive value updates the
     * label and moves the ball by the inverse of the touch mapping.
     */
    override fun updateCamZoomValue(value: Int) {
        val longExposureMode =
            drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
        if(longExposureMode){
            // The flag is dereferenced with !!, so a null camera throws here. Equal values, or
            // values reported after the flag clears, fall through to adopting the reported value.
            if(drone?.hCamera?.appSetCamZoom!! && value != longExposureValue){
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value,longExposureValue)
            }else if (value > 0) {
                if(value != longExposureValue){
                    longExposureValue = value
                    view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                    // Inverse mapping: value 2 with range 1 to 3 and bgHightFocal 400 gives (2 -
                    // 1) / 2 * 400 = 200 px.
                    val translation = ((longExposureValue - minZoom) / (maxZoom - minZoom) * bgHightFocal).toFloat()
                    var focalY = translation
                    try {
                        if (translation < 0) {
                            focalY = 0f
                        }
                        focalY = translation
                        view?.findViewById<TextView>(R.id.setCameraBall)?.translationY = focalY
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }else{
            // 相机端变焦值与用户设置的值不一致时，重新发送用户设置的值
            if (drone?.hCamera?.appSetCamZoom!! && (value != (userSetZoom * 10).toInt())) {
                listener?.sentFocalData(userSetZoom)
            } else if (value > 0) {
                //刷新焦距球
                if (value != (userSetZoom * 10).toInt()) {
                    // Reported value in tenths: 25 becomes 2.5.
                    userSetZoom = value.toDouble() / 10
                    // tempZoom takes the unclamped value, so the next drag step is measured from
                    // what the camera reported.
                    tempZoom = userSetZoom
                    if (userSetZoom < minZoom) {
                        userSetZoom = minZoom
                    } else if (userSetZoom > maxZoom) {
                        userSetZoom = maxZoom
                    } else if (userSetZoom > 2.5 && userSetZoom < 2.6) { // 2.5~2.6 之间的值按 2.5 处理
                        userSetZoom = 2.5
                    }

                    view?.findViewById<TextView>(R.id.setCameraBall)?.text =
                        (Utils.formateDoubleOne(userSetZoom) + "x")
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                    val translation =
                        ((userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal).toFloat()
                    var focalY = translation
                    try {
                        if (translation < 0) {
                            focalY = 0f
                        }
                        focalY = translation
                        view?.findViewById<TextView>(R.id.setCameraBall)?.translationY =
                            focalY
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }


    /**
     * Maps a track offset to zoom and sends it only in steps. Example: offset 230 of 400 gives
     * 2.15; if tempZoom is 2.0 the difference is 0.15, so the value is truncated to 2.1, sent and
     * shown.
     */
    private fun valueUpdateDis(value: Float) {
        userSetZoom = minZoom + (value / bgHightFocal) * (maxZoom - minZoom)
        // 2.5~2.6 之间的值按 2.5 处理
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }

        if (abs(userSetZoom - tempZoom) >= 0.1f) {
            userSetZoom = (userSetZoom * 10).toInt() / 10.0
            tempZoom = userSetZoom
            listener?.sentFocalData(userSetZoom)
            val zoomStr = Utils.formateDoubleOne(userSetZoom)
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = zoomStr + "x"
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            listener?.sentFocalData(tempZoom)
            val zoomStr = Utils.formateDoubleOne(tempZoom)
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = zoomStr + "x"
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            listener?.sentFocalData(tempZoom)
            val zoomStr = Utils.formateDoubleOne(tempZoom)
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = zoomStr + "x"
        }
    }

    /**
     * Maps the offset with the same range as zoom, truncates the result to an integer, and sends
     * it as the long-exposure camera setting before updating the label.
     */
    private fun longExposureValueUpdate(value: Float) {
        longExposureValue = (minZoom + value / bgHightFocal * (maxZoom - minZoom)).toInt()
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value,longExposureValue)
        view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
        LogX.e("longExposureValueUpdate longExposureValue = $longExposureValue" +
                "  minZoom = $minZoom  maxZoom = $maxZoom  bgHightFocal = $bgHightFocal")
    }

    /**
     * Null-safe calls on this view make the view updates no-ops while it is null.
     */
    private var rootView: View? = null



    /**
     * Both branches share the zoom reset: if the control is unusable, or long exposure is on, and
     * camZoom is above 10, the listener gets a focal value of 1.0, at most once per second via the
     * "sentFocalData" click throttle.
     */
    override fun setAirMode(airMode: Int, parking: Boolean) {
        if (isLongExposure) {
            rootView?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = true
            if (!Utils.isFastClick("sentFocalData", 1000)) {
                if (drone!!.hCamera.camZoom > 10) {
                    listener?.sentFocalData(1.0)
                }
            }
        } else {
            // The control stays enabled only if airMode is none of the listed values, image
            // wrapping is off, time-lapse is neither paused nor ongoing, and isVerShoot is not 1.
            var btnStatus = (airMode != 19
                    && airMode != 11
                    && airMode != 20
                    && airMode != 30
                    && airMode != 22
                    && airMode != 21
                    && !drone!!.airMode.isImageWrapping
                    && drone?.hCamera?.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value
                    && drone?.hCamera?.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value
                    && drone?.hCamera?.isVerShoot != 1 && airMode != 18)

            // On 817D or C9 airframes the motors must also be running.
            if (AirType.isDetect817DorC9(drone)) {
                btnStatus = btnStatus && (drone!!.airHeartBeat.isMotorRunning)
            }
            // Parking always disables the control, whatever the checks above gave.
            if (parking) { btnStatus = false }
            rootView?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = btnStatus
            if (!btnStatus){
                if (!Utils.isFastClick("sentFocalData", 1000)) {
                    if (drone!!.hCamera.camZoom > 10) {
                        listener?.sentFocalData(1.0)
                    }
                }
            }
        }
    }

    /**
     * 参数设置
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Each setting is logged with its type and value, then passed unchanged to the SDK's H717
        // camera parameter call.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
    /**
     * Same rules as setZoomRange, keyed on an HBS_RES_E value: only 4K can go to 6.0, and every
     * other resolution is capped at 1.0–2.5.
     */
    private fun setZoomRangeNew(camRes: Int) {
        if (camRes == HBS_RES_E.HBS_RES_4K.value) {
            // While recording without 6X fixed-zoom support, the range is split at camZoom 25, so
            // the range cannot span both segments.
            if (drone!!.airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {  //拉框录像时, 不支持固换
                    // Example: recording 4K without 6X support and camZoom 30 takes the else
                    // branch, giving 2.6–6.0; camZoom 20 gives 1.0–2.5.
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                // Not recording: the full 1.0–6.0 range is allowed.
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }


    /**
     * Keyed on a resolution-and-frame-rate value; the three 4K rates repeat the same recording
     * logic, and all 2.7K, 1080P and 720P rates give 1.0–2.5.
     */
    private fun setZoomRange(resolution: Int){
        if (resolution == RES_4K_25fps.value) { //4K 25帧
            if (drone!!.airMode.isRecord) { //拉框录像支持固换6X
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {  //拉框录像时, 不支持固换
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }

        } else if (resolution == RES_4K_30fps.value) { //4K 30帧
            if (drone!!.airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        }else if (resolution == RES_4K_60fps.value) { //4K 60帧
            if (drone!!.airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == RES_2K7_25fps.value) { //2.7K 25帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_2K7_30fps.value) { //2.7K 30帧
            minZoom = 1.0
            maxZoom = 2.5
        }  else if (resolution == RES_2K7_60fps.value) { //2.7K 60帧
            minZoom = 1.0
            maxZoom = 2.5
        }  else if (resolution == RES_1080P_25fps.value) { //1080 25帧
            minZoom = 1.0
            maxZoom = 2.5
        }else if (resolution == RES_1080P_30fps.value) { //1080 30帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_1080P_60fps.value) { //1080 60帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_1080P_90fps.value) { //1080 90帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_1080P_120fps.value) { //1080 120帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_25fps.value) { //720 25帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_30fps.value) { //720 30帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_60fps.value) { //720 60帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_90fps.value) { //720 90帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_120fps.value) { //720 120帧
            minZoom = 1.0
            maxZoom = 2.5
        }
    }


    /**
     * Both temperatures are scaled by 0.9 and truncated toward zero, so a reading of 47 becomes
     * 42.3 and is stored as 42.
     */
    private fun update817DTemperature() {
        cpuTemperature = (drone?.hCamera?.camTemperature?.times(0.9))?.toInt()!!
        batteryTemperature = (drone?.battery?.temperature?.times(0.9))?.toInt()!!

        // Only the camera value is shown; batteryTemperature is computed and stored but not shown
        // here.
        rootView?.findViewById<TextView>(R.id.temperatureText)?.text = "${cpuTemperature}${"°"}"
        // Icon bands: up to 40 green, 41–60 yellow, 61–86 orange, above 86 red; for example a raw
        // 95 becomes 85 and shows orange.
        when (cpuTemperature) {
            in Int.MIN_VALUE..40 -> rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                    ContextCompat.getDrawable(
                            app,
                            R.drawable.image_home_page_cpu_temperature_green
                    )
            )
            in 41..60 -> rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                    ContextCompat.getDrawable(
                            app,
                            R.drawable.image_home_page_cpu_temperature_yellow
                    )
            )
            in 61..86 -> rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                    ContextCompat.getDrawable(
                            app,
                            R.drawable.image_home_page_cpu_temperature_orange
                    )
            )
            else -> {
                // Reached for any scaled value above 86, for example a raw 100 gives 90.
                rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                        ContextCompat.getDrawable(
                                app,
                                R.drawable.image_home_page_cpu_temperature_red
                        )
                )
            }
        }
    }
}

// 原布局合成属性（kotlinx.android.synthetic）的替代
private val View.rightRootView: View? get() = findViewById(R.id.rightRootView)
private val View.temperatureLay: View? get() = findViewById(R.id.temperatureLay)
private val View.temperatureText: TextView? get() = findViewById(R.id.temperatureText)
private val View.temperatureImg: ImageView? get() = findViewById(R.id.temperatureImg)
private val View.cameraPhotoProgress: View? get() = findViewById(R.id.cameraPhotoProgress)
private val View.cameraPreviewPic: ImageView? get() = findViewById(R.id.cameraPreviewPic)
private val View.cameraPhotosOrVideo: ImageView? get() = findViewById(R.id.cameraPhotosOrVideo)
private val View.cameraToggleVideoPic: ImageView? get() = findViewById(R.id.cameraToggleVideoPic)
private val View.setCameraBall: TextView? get() = findViewById(R.id.setCameraBall)
