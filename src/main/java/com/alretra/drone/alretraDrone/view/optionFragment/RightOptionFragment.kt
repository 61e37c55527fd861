/*
 * Builds and drives the right-hand control strip of the flight screen: camera capture and mode
 * buttons, waypoint editing tools, a vertical gimbal slider with up/down buttons, and a vertical
 * zoom slider. Every button press becomes a Common.EditorTools value or a slider value sent to the
 * hosting activity through RightOptionListener, and the activity does the actual work. The host
 * and drone events push state back in through public setters such as setCameraType,
 * isDelayCamRunning, currentStatus and updateCamZoomValue, and through onDroneEvent. Both sliders
 * measure their track lazily on first touch and cache the sizes in fields, using zero to mean "not
 * measured yet". Several main-thread Handlers add timed lockouts and repeat steps; onDestroy
 * unregisters the drone listener and clears the gimbal handlers.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.variables.mission.H501MMission
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Lives between onCreateView, which registers it as a drone listener, and onDestroy, which removes
 * it. All view lookups go through the field view, so every public setter does nothing until the
 * layout has been inflated.
 */
class RightOptionFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Assigned from the hosting activity in onCreateView; every tool choice and slider value
     * leaves the fragment through this reference.
     */
    var listener: RightOptionListener? = null
    /**
     * Cached heights of the gimbal ball and its track, filled by getViewDatas; the ball can travel
     * from 0 to bgHight - ballHight pixels.
     */
    var ballHight = 0
    var bgHight = 0
    /**
     * Cached heights for the zoom ball and its track, filled by getViewFocalDatas; zero means not
     * measured yet.
     */
    var ballHightFocal = 0
    var bgHightFocal = 0
    /**
     * While true, the gimbal ball ignores touches entirely; it is set only through
     * relaySettingCloud.
     */
    var relaysettingC = false
    /**
     * Window Y of the gimbal track's top edge; raw touch Y minus this value gives the ball offset.
     */
    var startY = 0
    var startYFocal = 0
    /**
     * Current offset of the ball in pixels; the tap and repeat steps add to or subtract from it
     * before setting the ball's position.
     */
    var translationYCurren = 0F
    /**
     * When true, a camera-parameter event hides the ISO/shutter line instead of refreshing it.
     */
    var showingCamSet = false
    /**
     * Last status given to isDelayCamRunning; the capture button compares it with the timelapse
     * constants to pick suspend, restart or normal capture.
     */
    var delayStatus = 0

    /**
     * Finger position at ACTION_DOWN; a move of more than 20 px on either axis before the
     * long-press delay runs cancels the pending long press.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * isPressing is true from touch-down until the finger moves or lifts; longPressRunnable turns
     * it into isLongClicking, and only then can the ball be dragged.
     */
    private var isLongClicking = false
    private var isPressing = false
    /**
     * True for 1500 ms after the photo/video toggle is tapped; setCameraType checks it so a camera
     * update cannot re-enable the toggle during that lockout.
     */
    var changeClicking = false

    /**
     * Set in onCreateView; methods that read app, such as commNotify and setLeftWaypointText,
     * throw if called before then.
     */
    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    private var mission: H501MMission? = null

    /**
     * Forwards a tool to the host. Click handlers usually send NONE first and then the real tool,
     * so the host always sees a reset before each new tool.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }


    /**
     * Holds the inflated root and shadows Fragment.view; it stays null until onCreateView, which
     * makes every lookup through it a no-op before then.
     */
    internal var view: View? = null
    /**
     * The order matters: view must be assigned before onclickOption and initCloundView, because
     * both attach listeners through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.h501m_option_right_fragment, container, false)
        // Starts the three camera buttons in their photo-mode images; setCameraType replaces them
        // later as the camera reports its state.
        view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)

        // Requires the activity's application to be the app's own application class, or the cast
        // throws.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        // The !! makes creation fail if the drone has no base parameters yet.
        droneName = drone?.airBaseParameters?.airSelectMode!!
        // Those aircraft types start with a 5x zoom ceiling; for the others, maxZoom keeps 2.0
        // until a camera event resets it.
        if (AirType.isDetect817DorC9or717D(drone)) {
            maxZoom = 5.0
        }
        // The host activity must implement RightOptionListener or this cast throws.
        listener = activity as RightOptionListener
        onclickOption()
        //实际应该为最后打开的显示窗口
        mission = app.h501mMission
        // Restores the window saved under SHOW_WINDOW_TAG, default 1, in mode 1, which hides both
        // the camera and map tool groups.
        currentStatus(PreferencesUtils.getInstance().getInt("SHOW_WINDOW_TAG", 1), 1)
        initCloundView()
        // From here on onDroneEvent receives camera events; the matching remove is in onDestroy.
        drone?.events?.addDroneListener(this)
        return view
    }

    /**
     * Puts the capture and toggle buttons back to their idle images after the link drops.
     */
    fun onDisconnection() {
        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_video)
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_click)
    }

    /**
     * true hides the whole strip with a slide-out animation and false shows it with a slide-in
     * animation.
     */
    fun hintRight(show: Boolean) {
        LogX.e("RightOption = $show ")
        if (show) {
            getView()?.findViewById<PercentLinearLayout>(R.id.rightRootView)?.visibility = View.GONE
            getView()?.findViewById<PercentLinearLayout>(R.id.rightRootView)?.animation = AnimationUtils.makeOutAnimation(activity as Context?, true)
        } else {
            getView()?.findViewById<PercentLinearLayout>(R.id.rightRootView)?.visibility = View.VISIBLE
            getView()?.findViewById<PercentLinearLayout>(R.id.rightRootView)?.animation = AnimationUtils.makeInAnimation(activity as Context?, false)
        }
    }

    /**
     * 显示对应类型的工具
     */
    fun currentStatus(window: Int, mode: Int) {
        // Window 1 shows only the map tools, chosen by mode; any other window shows the camera
        // tools and hides the map tools. Mode 2 labels the start/stop button with the start text
        // and mode 5 with the stop text.
        if (window == 1) {
            when (mode) {
                1 -> {
                    //隐藏录像工具
                    showCameraLeftTools(false)
                    //隐藏地图工具
                    showMapRightLayTwo(false)
                }
                2 -> {
                    showCameraLeftTools(false)
                    //显示地图工具
                    showMapRightLayTwo(true)
                    setLeftWaypointText(true)
                }
                // Modes 3 and 4, like mode 1, hide both groups; an unknown mode changes nothing.
                3 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }
                4 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }
                5 -> {
                    //隐藏录像工具
                    showCameraLeftTools(false)
                    //显示地图工具
                    showMapRightLayTwo(true)
                    setLeftWaypointText(false)
                }

            }

        } else {
            //显示录像工具
            showCameraLeftTools(true)
            //隐藏地图工具
            showMapRightLayTwo(false)
            //录像状态显示
            if (drone != null && drone?.airMode?.isRecord()!!) {
                // Brings the recording timer back when the camera view is shown while recording is
                // in progress; the !! throws if the air-mode object is null.
                showRecTime(true)
            }
        }
    }


    /**
     * Hiding the camera tools always hides the recording timer too, so a later show needs
     * showRecTime(true) to bring it back.
     */
    private fun showCameraLeftTools(show: Boolean) {
        if (show) {
            view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.GONE
            showRecTime(false)
        }
    }

    fun showRecTime(show: Boolean) {
        if (show) {
            view?.findViewById<PercentFrameLayout>(R.id.alretraRecTimeLay)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<PercentFrameLayout>(R.id.alretraRecTimeLay)?.visibility = View.GONE
        }
    }

    /**
     * Only sets the label text; whether it is visible depends on showRecTime.
     */
    fun setAlretraCameraRecTime(time: String) {
        view?.findViewById<AppCompatTextView>(R.id.alretraCameraRecTime)?.text = time
    }

    /**
     * Hiding the map tools also collapses any open secondary panel, so none stays on screen with
     * its parent gone.
     */
    private fun showMapRightLayTwo(show: Boolean) {
        if (show) {
            view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility = View.GONE
            dismissAllSecondView()
        }
    }

    /**
     * 隐藏所有二级内容
     */
    fun dismissAllSecondView() {
        // The slide-out animation is only attached to panels that were visible; each panel is then
        // set GONE whether or not it was visible.
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.animation = AnimationUtils.makeOutAnimation(activity as Context?, true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility = View.GONE
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.animation = AnimationUtils.makeOutAnimation(activity as Context?, true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility = View.GONE
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.animation = AnimationUtils.makeOutAnimation(activity as Context?, true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility = View.GONE
    }

    /**
     * Must run after view is set; each handler below ends in setTool or a local action.
     */
    private fun onclickOption() {
        // The photo/video toggle is ignored within 1500 ms of the last toggle and while a timed
        // capture is ongoing.
        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setOnClickListener {
            if (Utils.isCameraChangeFastClick(1500)) {
                return@setOnClickListener
            } else if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()) {
                return@setOnClickListener
            }
            // Locks the toggle for 1500 ms; fClickgRun re-enables it and clears changeClicking.
            changeClicking = true
            changeButtonEnable(false)
            fClickHander.postDelayed(fClickgRun, 1500)
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.videoOrPic)

        }

        // The shutter/record button. It checks, in order: fast-click guard, link, time sync, then
        // the timelapse state.
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setOnClickListener {
            LogX.e("开启录像1")
            if (Utils.isCameraChangeFastClick2(1500)) {
                return@setOnClickListener
            }

            // The !! throws if the connection-status object is null; a false value shows the
            // disconnected tip for 2 s.
            val connection = drone?.airConnectionStatus?.isAirConnection()
            if (!connection!!) {
                val tip = AlretraDroneApplication.getApplication().getString(R.string.disconnected)
                commNotify(tip, 2000)
                return@setOnClickListener
            }
            // Refuses capture until the time sync reported through the heartbeat has succeeded.
            val tip2 = drone?.airBaseParameters?.isSyncTimeSuccess_heart()
            if (!tip2!!) {
                val tip = AlretraDroneApplication.getApplication().getString(R.string.cam_tip11)
                commNotify(tip, 2000)
                return@setOnClickListener
            }
            // In camera mode 0 the button is greyed for 1500 ms by camRunnable; other modes get no
            // such lockout.
            if (drone?.hCamera?.cameraMode == 0) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            setTool(Common.EditorTools.NONE)
            // The timelapse status values depend on the camera family, so the H717 constants
            // replace the generic ones when isH717Type holds.
            var delayCamStarting = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
            var delayCamPause = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
            var delayCamNoStarted = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()
            if (AirType.isH717Type(drone)) {
                delayCamStarting = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
                delayCamPause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
                delayCamNoStarted = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()
            }

            // A running timelapse turns the press into suspend, a paused one into restart;
            // otherwise it is a normal capture.
            if (this.delayStatus == delayCamStarting) {
                setTool(Common.EditorTools.delayCamSuspend)
            } else if (this.delayStatus == delayCamPause) {
                setTool(Common.EditorTools.restartDelayMode)
            } else {
                setTool(Common.EditorTools.selectPhotoVideo)
                if (drone?.hCamera?.cameraMode == 0) {
                    // In camera mode 0 with timelapse snap mode, a normal capture also sends
                    // ALRETRA_EXIT_PICTURE_SETTING so listeners can close the picture settings.
                    if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.getValue()) {
                        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                    }
                }
            }
        }
        // Opens the album preview after a 2 s fast-click guard, unless the H501M_ROCKER_DOING
        // preference is set; that same flag blocks every map tool below.
        view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setOnClickListener {
            if (Utils.isCameraChangeFastClick2(2000)) {
                return@setOnClickListener
            }
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.PreviewPic)
            }


        }
        // Opens the draw sub-panel, sliding it in only if it was GONE so a second tap does not
        // replay the animation; the delete and guide buttons below do the same for their panels.
        view?.findViewById<LinearLayout>(R.id.rightDrawRoute)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility == View.GONE) {
                    view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.animation = AnimationUtils.makeInAnimation(activity as Context?, false)
                }
                view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility = View.VISIBLE

            }
        }
        view?.findViewById<LinearLayout>(R.id.rightDeleteRoute)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility == View.GONE) {
                    view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.animation = AnimationUtils.makeInAnimation(activity as Context?, false)
                }
                view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility = View.VISIBLE

            }
        }
        view?.findViewById<LinearLayout>(R.id.rightGuide)?.setOnClickListener {

            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility == View.GONE) {
                    view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.animation = AnimationUtils.makeInAnimation(activity as Context?, false)
                }
                view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility = View.VISIBLE
            }
        }

        //绘制航线
        view?.findViewById<ImageView>(R.id.alretraWayLine)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // Each waypoint-editing tool refuses with a 1 s tip while the drone is in waypoint
                // mode; the !! throws if the air-mode object is null.
                val waypoint = drone?.airMode?.isWaypointMode()
                if (waypoint!!) {
                    val tip = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(tip, 1000)
                } else {
                    setTool(Common.EditorTools.DRAW)
                }
            }
        }
        //设置航点
        view?.findViewById<ImageView>(R.id.alretraWayPoint)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                val waypoint = drone?.airMode?.isWaypointMode()
                if (waypoint!!) {
                    val tip = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(tip, 1000)
                } else {
                    setTool(Common.EditorTools.MARKER)
                }

            }
        }


        //删除航路
        view?.findViewById<ImageView>(R.id.alretraDelLine)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                val waypoint = drone?.airMode?.isWaypointMode()
                if (waypoint!!) {
                    val tip = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(tip, 1000)
                } else {
                    // Clearing the whole route goes through a confirmation dialog instead of
                    // straight to a tool.
                    doClearMissionConfirmation()
                }

            }
        }
        //删除航点
        view?.findViewById<ImageView>(R.id.alretraDelPoint)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                val waypoint = drone?.airMode?.isWaypointMode()
                if (waypoint!!) {
                    val tip = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(tip, 1000)
                } else {
                    setTool(Common.EditorTools.TRASH)
                }

            }
        }
        //航点开始停止
        view?.findViewById<TextView>(R.id.leftWaypoint)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // Start/stop is sent without the waypoint-mode check, since it is the control used
                // while a mission runs.
                setTool(Common.EditorTools.StartWaypoint)
            }
        }

        //键位焦点模式
        view?.findViewById<ImageView>(R.id.alretraFocus)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                val waypoint = drone?.airMode?.isWaypointMode()
                if (waypoint!!) {
                    val tip = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(tip, 1000)
                } else {
                    setTool(Common.EditorTools.LIGHTHOUSE)
                }

            }
        }
        //上传航路
        view?.findViewById<LinearLayout>(R.id.rightUpload)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // Upload is enabled or disabled only through setUplaodStatu; here it just sends
                // the tool.
                setTool(Common.EditorTools.uploadWaypoint)
            }
        }


    }


    /**
     * true shows the start label and false the stop label; currentStatus chooses which, by mode.
     */
    private fun setLeftWaypointText(status: Boolean) {
        if (status) {
            getView()?.findViewById<TextView>(R.id.leftWaypoint)?.text = app.resources.getString(R.string.alretra_501_waypoint_drone)
        } else {
            getView()?.findViewById<TextView>(R.id.leftWaypoint)?.text = app.resources.getString(R.string.alretra_501_waypoint_stop)
        }
    }

    /**
     * Remembers the last state given to albumBtEnable; it starts true, which means the button is
     * taken as already enabled.
     */
    var canInAlbum: Boolean = true
    /**
     * Those aircraft types never change the album button. Otherwise the view changes only on a
     * real transition: enable(true) acts when canInAlbum is false, enable(false) acts when it is
     * true.
     */
    fun albumBtEnable(enable: Boolean) {
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }
        if (enable && !canInAlbum) {
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.alpha = 1f
        } else if (!enable && canInAlbum) {
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.alpha = 0.5f
        }
        canInAlbum = enable
    }

    /**
     * Shows the tip by posting a ALRETRA_ZINO_TIPS event carrying a NotifyBean with the message and
     * its duration in ms, instead of drawing anything here.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    fun setUplaodStatu(enable: Boolean) {
        uploadButtonEnable(enable)
    }

    /**
     * The upload button and the delete-route button are enabled and greyed together; disabled
     * means alpha 80 of 255 and grey text.
     */
    private fun uploadButtonEnable(enable: Boolean) {
        if (enable) {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = true
            view?.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 255
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 255

        } else {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = false
            view?.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.color_bcbcbc))
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 80
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 80

        }

    }


    /**
     * With no mission items it shows an 800 ms tip and no dialog; the !! throws if the mission or
     * its item list is null.
     */
    private fun doClearMissionConfirmation() {
        if (mission?.items?.size!! <= 0) {
            val tip = resources.getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(tip, 800)
            return
        }
        val builder = CustomDialog.Builder(activity as Context?)
        builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
        builder.setTitle(R.string.dlg_clear_mission_title)
        // On confirm it sends TRASHAll, then sets the upload button from whether the mission is
        // now empty.
        builder.setPositiveButton(android.R.string.yes) { di, _ ->
            setTool(Common.EditorTools.TRASHAll)
            if (app.h501mMission.isEmpty()) {
                setUplaodStatu(false)
            } else {
                setUplaodStatu(true)
            }
            di.dismiss()
        }
        builder.setNegativeButton(android.R.string.no) { di, _ ->
            di.dismiss()
        }
        // The dialog is shown here, and setCancelable is called on the builder after this.
        builder.create().show(activity as Activity?)
        builder.setCancelable(true)

    }

    /**
     * 设置拍摄和录像按钮显示
     */
    fun setCameraType(type: Int) {
        // While a timelapse runs or is paused, types 1 to 3 are ignored so they cannot overwrite
        // the timelapse images set by types 4 and 5.
        if (delayCamRunning && (type == 1 || type == 2 || type == 3)) {
            return
        }
        when (type) {
            // Type 1 is the photo layout: the capture image is kept as it is while a timed capture
            // is ongoing, and the toggle is re-enabled only when neither the 1500 ms lockout nor a
            // timed capture holds it.
            1 -> {
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                if (!changeClicking && drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()) {
                    changeButtonEnable(true)

                }
            }
            // Type 2 is the video-ready layout; the toggle goes back to full alpha unless the tap
            // lockout is active.
            2 -> {
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_shoot)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                if (!changeClicking) {
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1f
                }
            }
            // Types 3, 4 and 5 show the recording, suspend and resume images, and dim the toggle
            // to 0.5 alpha without disabling it.
            3 -> {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_videoing)
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }
            4 -> {//延时停止
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.delay_suspend)
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }
            5 -> {//延时开始
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_02)
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }

        }

    }

    /**
     * Dims to 0.5 and disables, or restores to full alpha and enables, the photo/video toggle; the
     * lockout runnable and setCameraType go through this.
     */
    private fun changeButtonEnable(enable: Boolean) {
        if (enable) {
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1f
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = true
        } else {
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = false
        }

    }

    /**
     * Public way for the host to enable or grey the capture button; it has the same effect as
     * cameraPhotosOrVideoBtEnable.
     */
    fun enablecameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 1f
        } else {
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 0.5f
        }
    }

    /**
     * Top of the zoom range: the zoom slider maps its track to 1x up to 1 + maxZoom. The camera
     * events reset it from the resolution.
     */
    var maxZoom = 2.0
    private var droneName: String = ""
    private var fClickHander: Handler = Handler(Looper.getMainLooper())
    /**
     * Ends the 1500 ms toggle lockout started by the toggle's click handler.
     */
    private var fClickgRun: Runnable = Runnable {
        fClickHander.removeCallbacksAndMessages(null)
        changeButtonEnable(true)
        changeClicking = false
    }
    private val camHandler = Handler(Looper.getMainLooper())
    /**
     * Ends the 1500 ms capture-button lockout started in camera mode 0.
     */
    private val camRunnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
    }

    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        if (enable) {
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 1f
        } else {
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 0.5f
        }
    }

    /**
     * Picks the small capture-mode icon. A missing SD card wins over everything; in mode 0 an
     * ongoing timed capture clears the icon and disables the toggle; otherwise the snap mode picks
     * the icon.
     */
    private fun setCamType() {
        if (drone?.hCamera?.cameraMode == 0) {
            val sdStatus = drone?.sdCardStatus?.isSdcardStatus()
            if (!sdStatus!!) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.no_sd))
            } else {
                val showDelayCam = drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()
                if (showDelayCam) {
                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                    changeButtonEnable(false)
                } else {
                    view?.findViewById<TextView>(R.id.timerCamTime)?.visibility = View.GONE
                    // The !! throws if snap_mode is null; unknown snap modes clear the icon.
                    when (drone?.hCamera?.snap_mode!!) {
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.getValue() -> {
                            //单拍(圆框)
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_single))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.getValue() -> {
                            //连拍
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_continuous))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.getValue() -> {
                            //HDR(单拍，两边三角形)
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_hdr))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.getValue() -> {
                            //AE, 上下三角形
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_aeb))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.getValue() -> {
                            //定时拍
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_timing))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.getValue() -> {
                            // Panorama picks one of four icons by panorama type; an unknown type
                            // leaves the previous icon in place.
                            when (drone?.hCamera?.enPanoMode) {
                                H717CameraParamenter.FullSceneryType.Panorama_Sphere.getType() -> {
                                    //全景
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_spherical))
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_180.getType() -> {
                                    //全景180
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.panorama_180_01))
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.getType() -> {
                                    //全景垂直
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.panorama_vertical_02))
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.getType() -> {
                                    //全景广角
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.panorama_wide_angle_03))
                                }
                            }
                        }
                        else -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                        }
                    }

                }


            }

        } else {
            // Outside camera mode 0 only the no-SD state has an icon.
            val sdStatus = drone?.sdCardStatus?.isSdcardStatus()
            if (!sdStatus!!) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.no_sd))
            } else {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
            }
        }
    }

    /**
     * Number of tap steps across the gimbal track. The step is (bgHight - ballHight) / totalPart
     * in integer math, so a 240 px range gives 2 px per tap.
     */
    var totalPart = 100
    /**
     * Tells the shared long-press runnable which way to go: true for the up button, false for the
     * down button.
     */
    var isUplongClickType: Boolean = true
    /**
     * Mirrors the last cameraSet call; camera events keep the zoom slider hidden while it is
     * false.
     */
    var showingFocalView = true

    /**
     * Shows the gimbal slider, wires its ball and buttons, and shows the zoom slider only for the
     * H717 camera family.
     */
    private fun initCloundView() {
        view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.VISIBLE
        view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.setOnTouchListener(onBallTouchListener)
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 0.7f

        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnTouchListener(cameraUpTouchListener)
        // An empty click listener makes the button clickable; the touch listener returns true, so
        // it handles every event itself.
        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnClickListener { }

        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnTouchListener(cameraDownTouchListener)
        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnClickListener { }
        if (AirType.isH717Type(drone)) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.setCameraBall)?.setOnTouchListener(onCameraFocalTouchListener)
        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f

    }

    /**
     * true freezes the gimbal ball against touches until it is called again with false.
     */
    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }


    /**
     * Drags the gimbal ball. The finger must stay within 20 px for 200 ms before dragging starts,
     * so a quick swipe does not move the gimbal.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal var onBallTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (!relaysettingC) {
                    view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 1f
                    isLongClicking = false
                    isPressing = true
                    // longPressRunnable turns this press into a drag after 200 ms if isPressing is
                    // still true.
                    longPressHandler.postDelayed(longPressRunnable, 200)
                    touchX = event.rawX
                    touchY = event.rawY
                    // Measures the track lazily, because the heights are zero until layout has
                    // run; a track whose top sits at window Y 0 is re-measured on every touch.
                    if (ballHight == 0 || bgHight == 0 || startY == 0) {
                        getViewDatas()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!relaysettingC) {
                    if (!isLongClicking && (Math.abs(event.rawX - touchX) > 20 || Math.abs(event.rawY - touchY) > 20)) {
                        isPressing = false
                    }
                    // Touches above the track top are ignored. Inside the track the offset is rawY
                    // - startY; for example startY 400, bgHight 300, ballHight 60, rawY 520 gives
                    // 120 of a possible 240.
                    if (isLongClicking && event.rawY > startY) {
                        if (event.rawY < startY + bgHight - ballHight) {
                            setBallPosition(event.rawY - startY)
                            this@RightOptionFragment.listener?.sentCloundStatic(event.rawY - startY, bgHight - ballHight.toFloat())
                        } else {
                            // Below the travel range the ball pins to the bottom, and the host
                            // gets the full range as both position and total.
                            setBallPosition(bgHight - ballHight.toFloat())
                            this@RightOptionFragment.listener?.sentCloundStatic(bgHight - ballHight.toFloat(), bgHight - ballHight.toFloat())
                        }
                    }
                }

            }
            // Lifting the finger restores 0.7 alpha and ends both press states; the pending
            // long-press runnable just finds isPressing false.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                if (!relaysettingC) {
                    view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 0.7f
                    isLongClicking = false
                    isPressing = false
                }

            }
        }
        // Always consumes the event so the parent never sees the drag.
        return@OnTouchListener true
    }


    /**
     * Gimbal-up button. A press of 20 to 500 ms counts as a tap unless upLongPressRunnable has
     * already run; a hold fires upLongPressRunnable
     * at 300 ms; on release after a hold, the speed goes back to 4500 and isScreenToach is
     * cleared.
     */
    internal var cameraUpTouchListener = View.OnTouchListener { _, event ->
        val action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and android.view.MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // The direction flag and press time are shared with the down button, so only the
                // most recent press counts.
                isUplongClickType = true
                downTimem = System.currentTimeMillis()
                upLongPressDone = false
                LogX.e("ACTION_POINTER_DOWN--------------" + downTimem)
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // Cancels the repeat so a held ball stops moving as soon as the finger lifts.
                upLongPressHandler.removeCallbacksAndMessages(null)
                val time = System.currentTimeMillis() - downTimem
                if (!upLongPressDone && time < 500 && time > 20) {
                    LogX.e("ACTION_POINTER_DOWN--------------点击点击")
                    // In detection mode a tap moves the ball one step up, stopping at 0, and
                    // reports the position; otherwise it sends click type 1; the !! throws if the
                    // flag is null.
                    val detection = drone?.airBaseParameters?.isDetectioning()
                    if (detection!!) {
                        translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren < 0) {
                            translationYCurren = 0f
                        }
                        setBallPosition(translationYCurren)
                        this@RightOptionFragment.listener?.sentCloundStatic(translationYCurren, bgHight - ballHight.toFloat())
                    } else {
                        this@RightOptionFragment.listener?.sentCloundClick(1)
                    }

                } else {
                    // The hold path and presses of 20 ms or less end here, which restores the 4500
                    // speed value.
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(4500)
                    this@RightOptionFragment.listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
        }
        return@OnTouchListener true
    }
    /**
     * Gimbal-down button; it mirrors the up button with click type 2, a downward step and a 5500
     * hold speed.
     */
    internal var cameraDownTouchListener = View.OnTouchListener { _, event ->
        val action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressDone = false
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val time = System.currentTimeMillis() - downTimem
                if (!upLongPressDone && time < 500 && time > 20) {
                    val detection = drone?.airBaseParameters?.isDetectioning()
                    if (detection!!) {
                        // With bgHight 300 and ballHight 60, each tap adds 240 / 100 = 2 px,
                        // stopping at 240.
                        translationYCurren += ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren > bgHight - ballHight) {
                            translationYCurren = (bgHight - ballHight).toFloat()
                        }
                        setBallPosition(translationYCurren)
                        this@RightOptionFragment.listener?.sentCloundStatic(translationYCurren, bgHight - ballHight.toFloat())
                    } else {
                        this@RightOptionFragment.listener?.sentCloundClick(2)
                    }
                } else {
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(4500)
                    this@RightOptionFragment.listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
        }
        return@OnTouchListener true
    }


    /**
     * Clamps the offset to 0 up to bgHight - ballHight, stores it in translationYCurren and moves
     * the ball; the host is told separately by the caller.
     */
    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            view?.findViewById<ImageView>(R.id.setCameraRightBall)?.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val longPressHandler = Handler()
    /**
     * Runs 200 ms after touch-down; it starts a drag only if the finger has not moved or lifted
     * since.
     */
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        when (isPressing) {
            true -> {
                isLongClicking = true
            }
            else -> {
            }
        }
    }


    /**
     * Reads both heights and the track's window position; the !! throws if either view is missing,
     * so it must run after inflation and layout.
     */
    private fun getViewDatas() {
        val location = IntArray(2)
        view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.getLocationInWindow(location)  //获取在当前窗口内的绝对坐标
        ballHight = view?.findViewById<ImageView>(R.id.setCameraRightBall)?.height!!
        bgHight = view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.height!!
        startY = location[1]
    }

    /**
     * Maps a reported angle onto the track: angle 45 of total 90 with a 240 px range puts the ball
     * at 120; total 0 gives a non-finite value.
     */
    fun setBall(angle: Float, total: Int) {
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        setBallPosition((angle / total) * (bgHight - ballHight))
    }


    private val upLongPressHandler = Handler(Looper.getMainLooper())
    private var upLongPressDone = false
    /**
     * Fires 300 ms into a hold on an up or down button. Outside detection mode it sets a gimbal
     * speed (3500 up, 5500 down) once; in detection mode it moves the ball 1 px and posts itself
     * again every 10 ms until release.
     */
    private val upLongPressRunnable = object : Runnable {
        override fun run() {
            LogX.e("ACTION_POINTER_DOWN--------------长按")
            upLongPressDone = true
            when (isUplongClickType) {
                true -> {
                    val detection = drone?.airBaseParameters?.isDetectioning()
                    // The !! throws if the detection flag is null.
                    if (!detection!!) {
                        H501mCloundControlView.isScreenToach = true
                        drone?.airBaseParameters?.setYtScreenTouchSpeedValue(3500)
                        this@RightOptionFragment.listener?.sentCloundSpeek()
                    } else {
                        translationYCurren -= 1
                        if (translationYCurren < 0) {
                            translationYCurren = 0f
                        }
                        setBallPosition(translationYCurren)
                        this@RightOptionFragment.listener?.sentCloundStatic(translationYCurren, bgHight - ballHight.toFloat())
                        // Keeps repeating until the button's up or cancel handler clears
                        // upLongPressHandler; at the limit it keeps reporting the clamped value.
                        upLongPressHandler.postDelayed(this, 10)
                    }

                }

                false -> {
                    val detection = drone?.airBaseParameters?.isDetectioning()
                    if (!detection!!) {
                        H501mCloundControlView.isScreenToach = true
                        drone?.airBaseParameters?.setYtScreenTouchSpeedValue(5500)
                        this@RightOptionFragment.listener?.sentCloundSpeek()
                    } else {
                        translationYCurren += 1
                        if (translationYCurren > bgHight - ballHight) {
                            translationYCurren = (bgHight - ballHight).toFloat()
                        }
                        setBallPosition(translationYCurren)
                        this@RightOptionFragment.listener?.sentCloundStatic(translationYCurren, bgHight - ballHight.toFloat())
                        upLongPressHandler.postDelayed(this, 10)
                    }

                }
            }
        }
    }

    /**
     * Time of the last press on either gimbal button, used to tell a tap from a hold.
     */
    var downTimem: Long = 0L
    private val cspeekHandler = Handler()
    private val cspeekRunnable = object : Runnable {
        override fun run() {
            cspeekHandler.removeCallbacksAndMessages(null)
            drone?.airBaseParameters?.setYtScreenTouchSpeedValue(4500)
            this@RightOptionFragment.listener?.sentCloundSpeek()
            H501mCloundControlView.isScreenToach = false
        }
    }

    /**
     * Unregisters from drone events, stops any gimbal repeat and clears isScreenToach so a hold
     * cannot outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        drone?.events?.removeDroneListener(this)
        upLongPressHandler.removeCallbacksAndMessages(null)
        cspeekHandler.removeCallbacksAndMessages(null)
        H501mCloundControlView.isScreenToach = false
    }


    /**
     * True while a timelapse is running or paused; it blocks setCameraType types 1 to 3.
     */
    var delayCamRunning: Boolean = false
    /**
     * Takes a timelapse status from the host. Running maps to the suspend image (type 4), paused
     * to the resume image (type 5), and anything else only clears the flag without changing
     * images.
     */
    fun isDelayCamRunning(status: Int) {
        var delayCamStarting = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
        var delayCamPause = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
        var delayCamNoStarted = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()
        if (AirType.isH717Type(drone)) {
            delayCamStarting = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
            delayCamPause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
            delayCamNoStarted = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()

        }
        // Stored before the comparison so the capture button's next press sees the new state.
        this.delayStatus = status

        if (status == delayCamStarting) {
            delayCamRunning = true
            setCameraType(4)
        } else if (status == delayCamPause) {
            delayCamRunning = true
            setCameraType(5)
        } else {
            delayCamRunning = false
        }
    }

    /**
     * Shows or hides the gimbal area, and the zoom area for the H717 family. For those types the
     * zoom slider stays hidden in camera mode 1 with video zoom mode, unless
     * isDetect817DorC9or717D holds.
     */
    fun cameraSet(show: Boolean) {
        showingFocalView = show
        if (show) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.VISIBLE
            if (AirType.isH717Type(drone)) {
                if (AirType.isDetect817DorC9or717D(drone)) {
                    view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE

                } else if (drone?.hCamera?.cameraMode == 1 && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.getValue() == drone?.hCamera?.videoMode!!) {
                    //视频缩放模式下不显示焦距缩放按钮
                } else {
                    view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
                }
            }
        } else {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
            if (AirType.isH717Type(drone)) {
                view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.GONE
            }
        }
    }

    /**
     * Called for every drone event; only the camera-parameter and timer events are handled.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // While the camera settings are open the exposure line is hidden; otherwise it is
                // shown and its text rebuilt.
                if (showingCamSet) {
                    if (view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.VISIBLE) {
                        view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.GONE
                    }
                } else {
                    if (view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.GONE) {
                        view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.VISIBLE
                    }
                    if (AirType.isH717Type(drone)) {
                        var ISO: String = ""
                        // Indexes into the ISO table only for values from 1 to size - 1; 0 or
                        // anything out of range leaves that part empty, so the text can be blank.
                        if (drone?.hCamera?.getISO()!! > 0 && drone?.hCamera?.getISO()!! < H717CameraParamenter.getISODatasList(drone).size) {
                            ISO = "ISO:" + H717CameraParamenter.getISODatasList(drone)[drone.hCamera.getISO()].getValue()
                        }
                        var shutterSpeed: String = ""
                        if (drone?.hCamera?.getShutterSpeed()!! > 0 && drone?.hCamera?.getShutterSpeed()!! < H717CameraParamenter.getShutterList(drone).size) {
                            shutterSpeed = "shutter：" + H717CameraParamenter.getShutterList(drone)[drone.hCamera.getShutterSpeed()].getValue()
                        }

                        view?.findViewById<TextView>(R.id.cameraISO)?.text = "$ISO $shutterSpeed"
                    } else {
                        // Other cameras show the raw ISO number and an exposure value formatted by
                        // CameraParamenter.fontExposureValue.
                        view?.findViewById<TextView>(R.id.cameraISO)?.text = "ISO:" + drone?.hCamera?.getISO()!! + " shutter：" + CameraParamenter.fontExposureValue(drone.hCamera.exposure)
                    }
                }

                // For the H717 family the capture-mode icon is refreshed. The zoom slider is
                // hidden for the matching types in camera mode 1 when the video mode is not zoom,
                // left alone while showingFocalView is false, and shown otherwise.
                if (AirType.isH717Type(drone)) {
                    setCamType()
                    if (AirType.is717CKor817Cor717CPType(drone) && drone?.hCamera?.cameraMode == 1 && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.getValue() != drone?.hCamera?.videoMode!!) {
                        //隐藏焦距缩放按钮
                        view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.GONE
                    } else if (!showingFocalView) {
                        //设置界面不显示
                    } else {
                        if (view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility != View.VISIBLE) {
                            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Other cameras show only the no-SD icon or none.
                    val sdStatus = drone?.sdCardStatus?.isSdcardStatus()
                    if (!sdStatus!!) {
                        view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.no_sd))
                    } else {
                        view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                    }
                }
                // Resets the zoom ceiling on every camera event; newer protocol aircraft report
                // camRes, older ones a resolution code, and each has its own table.
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        val camRes = drone?.sdCardStatus?.camRes!!
                        setMaxZoomNew(camRes)
                    } else {
                        val resolution = drone?.hCamera?.resolution!!
                        setMaxZoom(resolution)
                    }
                }
            }

            // During an ongoing timed capture, each timer tick sets the capture button to the
            // timed-shooting image.
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> {
                if (AirType.isH717Type(drone)) {
                    if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()) {
                        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_01)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Drags the zoom ball. There is no long-press stage, and each move sends a zoom value to the
     * host at once.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal var onCameraFocalTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 1f
                touchX = event.rawX
                touchY = event.rawY
                // Same lazy measuring as the gimbal slider, using the zoom track's background
                // image.
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }

            }

            MotionEvent.ACTION_MOVE -> {
                // Moves above the track top are ignored; moves past the bottom use the full track
                // height.
                if (event.rawY > startYFocal) {
                    if (event.rawY < startYFocal + bgHightFocal) {
                        setFocalBallPosition(event.rawY - startYFocal)
                        valueUpdateDis(event.rawY - startYFocal)
                    } else {
                        setFocalBallPosition(bgHightFocal.toFloat())
                        valueUpdateDis(bgHightFocal.toFloat())
                    }
                }

            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // Restores the idle 0.7 alpha; if the ball view is missing, the event is still
                // consumed.
                view?.findViewById<TextView>(R.id.setCameraBall)?.let {
                    it.alpha = 0.7f
                } ?: return@OnTouchListener true
            }
        }
        return@OnTouchListener true
    }


    /**
     * Moves the zoom ball to the given pixel offset, measuring the track first if needed.
     */
    private fun setFocalBallPosition(translationY: Float) {
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }

        var focalY = translationY
        try {
            if (translationY < 0) {
                focalY = 0f
            }
            focalY = translationY
            view?.findViewById<TextView>(R.id.setCameraBall)?.translationY = focalY
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same measuring as getViewDatas, for the zoom ball and its track; the !! throws if either
     * view is missing.
     */
    private fun getViewFocalDatas() {
        val location = IntArray(2)
        view?.findViewById<ImageView>(R.id.setCameraBg)?.getLocationInWindow(location)  //获取在当前窗口内的绝对坐标

        ballHightFocal = view?.findViewById<TextView>(R.id.setCameraBall)?.height!!
        bgHightFocal = view?.findViewById<ImageView>(R.id.setCameraBg)?.height!!
        startYFocal = location[1]

    }

    /**
     * Takes zoom in tenths: 35 shows "3.5x" and, with maxZoom 5 and a 300 px track, puts the ball
     * at (35 - 10) / 50 * 300 = 150 px. Values of 0 or below are ignored.
     */
    fun updateCamZoomValue(value: Int) {
        if (value > 0) {
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = Utils.formateDoubleOne(value / 10.0) + "x"
            setFocalBallPosition(((value - 10) / (maxZoom * 10) * bgHightFocal).toFloat())
        }
    }

    /**
     * Turns a track offset into a zoom factor from 1 to 1 + maxZoom: 150 px of 300 with maxZoom 5
     * gives 1 + 0.5 * 500 / 100 = 3.5, shown as "3.5x" and sent to the host.
     */
    private fun valueUpdateDis(dis: Float) {
        val zoom = 1 + dis / bgHightFocal * (maxZoom * 100) / 100
        val str = Utils.formateDoubleOne(zoom)

        view?.findViewById<TextView>(R.id.setCameraBall)?.text = str + "x"
        listener?.sentFocalData(zoom)

    }

    /**
     * The listed air-mode codes disable the zoom ball. For any other code it stays disabled only
     * while the air mode reports image wrapping; the !! throws if that object is null.
     */
    fun setAirMode(airMode: Int) {
        if (airMode == 19 || airMode == 11 || airMode == 20
                || airMode == 30 || airMode == 22 || airMode == 21) {
            view?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = false
        } else {
            if (drone?.airMode?.isImageWrapping()!!) {
                view?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = false
            } else {
                view?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = true
            }
        }

    }

    /**
     * For newer protocol aircraft: 4K allows 5x, and every other resolution sets 1.0.
     */
    private fun setMaxZoomNew(camRes: Int) {
        maxZoom = when (camRes) {
            H717CameraParamenter.HBS_RES_E.HBS_RES_4K.getValue() -> {
                5.0
            }
            else -> {
                1.0
            }
        }
    }

    /**
     * For older aircraft: the 4K codes set 5x and the listed lower resolutions set 1.0; any code
     * not listed leaves maxZoom unchanged.
     */
    private fun setMaxZoom(resolution: Int) {
        when (resolution) {
            H717CameraParamenter.Resolution.RES_4K_25fps.getValue() -> {
                maxZoom = 5.0
            }
            H717CameraParamenter.Resolution.RES_4K_30fps.getValue() -> {
                maxZoom = 5.0
            }
            H717CameraParamenter.Resolution.RES_4K_60fps.getValue() -> {
                maxZoom = 5.0
            }
            H717CameraParamenter.Resolution.RES_2K7_25fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_2K7_30fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_2K7_60fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_1080P_25fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_1080P_30fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_1080P_60fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_1080P_90fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_1080P_120fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_720P_25fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_720P_30fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_720P_60fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_720P_90fps.getValue() -> {
                maxZoom = 1.0
            }
            H717CameraParamenter.Resolution.RES_720P_120fps.getValue() -> {
                maxZoom = 1.0
            }

        }
    }

    /**
     * Callbacks the host activity must implement to receive everything this strip produces.
     */
    interface RightOptionListener {
        fun editorToolChanged(tool: Common.EditorTools)
        /**
         * moveY is the gimbal ball's offset in pixels and total is the full travel, bgHight -
         * ballHight, so the host can scale it.
         */
        fun sentCloundStatic(moveY: Float, total: Float)
        /**
         * Sent after the gimbal speed value has been changed on the drone's base parameters.
         */
        fun sentCloundSpeek()
        /**
         * 1 for the up button and 2 for the down button, sent on a tap outside detection mode.
         */
        fun sentCloundClick(type: Int)
        /**
         * The zoom factor, from 1.0 up to 1 + maxZoom, computed by valueUpdateDis.
         */
        fun sentFocalData(value: Double)
    }


}
