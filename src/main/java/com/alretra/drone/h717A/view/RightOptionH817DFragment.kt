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
import kotlinx.android.synthetic.main.h817d_option_right_fragment.view.*

class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    // Set in onCreateView from the application; it stays null before that, so every runnable
    // reaches it through safe calls.
    private var drone: AlretraDrone? = null
    private lateinit var app :AlretraDroneApplication

    // Set while a button click is being handled; fClickgRun clears it and re-enables the buttons.
    private var changeClicking: Boolean = false
    // Ball offset in pixels along its track; the long-press runnable keeps it between 0 and
    // bgHight - ballHight.
    var translationYCurren = 0f
    private var isLongExposure: Boolean = false
    private var longExposureValue: Int = 0

    private var cpuTemperature: Int = 0
    private var batteryTemperature: Int = 0

    private var delayStatus = 0

    private var tempStrTime = ""
    private var cameraType = 0
    private var canInAlbum = false

    fun getChangeClicking(): Boolean {
        return changeClicking
    }

    fun setChangeClicking(changeClicking: Boolean) {
        this.changeClicking = changeClicking
    }

    private fun setTool(tool: Common.EditorTools?) {
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    internal var view: View? = null

    private var fClickHander = Handler(Looper.getMainLooper())
    private var fClickgRun = object : Runnable {
        override fun run() {
            // Drops every other pending post on fClickHander first, so queued copies do not repeat
            // the re-enable.
            fClickHander.removeCallbacksAndMessages(null)
            changeButtonEnable(true)
            setChangeClicking(false)
        }
    }

    private var relaysettingC: Boolean = false



    private val camHandler = Handler(Looper.getMainLooper())
    private val camRunnable: Runnable = Runnable { runCamRunnable() }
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

    private var touchX = 0f
    private var touchY = 0f

    private var delayCamRunning = false



    private var mission: H501MMission? = null

    private val longPressHandler = Handler(Looper.getMainLooper())
    private val longPressRunnable: Runnable = Runnable { runLongPressRunnable() }


    // Ball and background heights in pixels; their difference is the travel range sent to
    // sentCloundStatic.
    var ballHight = 0
        private set
    var bgHight = 0
        private set
    private var ballHightFocal = 0
    private var bgHightFocal = 0

    // the temp zoom value
    private var tempZoom = 0.0

    // 记录用户设置的 zoom 大小
    private var userSetZoom = 0.0

    private var totalPart = 100

    private var onBallTouchListener =
        OnTouchListener { view, event -> onBallTouch(view, event) }

    private var isLongClicking = false
    private var isPressing = false
    private var startY = 0
    private var startYFocal = 0
    // Picks the long-press direction: true moves the ball toward 0, false toward the far end of
    // the track.
    var isUplongClickType = true
        private set

    private var cameraUpTouchListener =
        OnTouchListener { view, event -> onCameraUpTouch(view, event) }

    private var cameraDownTouchListener =
        OnTouchListener { view, event -> onCameraDownTouch(view, event) }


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
                        bgHight - ballHight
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
                        bgHight - ballHight
                    )
                    upLongPressHandler.postDelayed(this, 10)
                }
            }
        }
    }

    private var downTimem = 0L

    private val zoomHandler = Handler(Looper.getMainLooper())
    private val zoomRunnable: Runnable = Runnable { runZoomRunnable() }

    private var showingFocalView = true
    // These are defaults only; onCreateView sets the real range from the snap mode and the
    // aircraft type.
    private var maxZoom = 3.0
    private var minZoom = 1.0

    private var onCameraFocalTouchListener =
        OnTouchListener { view, event -> onCameraFocalTouch(view, event) }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.h817d_option_right_fragment, container, false)
        this.view = view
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


}
