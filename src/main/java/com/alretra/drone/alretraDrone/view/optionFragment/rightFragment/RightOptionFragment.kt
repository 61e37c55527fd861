/*
 * Runs the right-hand control column of the flight screen: shutter, photo/video toggle, album
 * preview, waypoint editing buttons, a vertical gimbal slider with up and down buttons, and a zoom
 * slider. onCreateView inflates the layout, takes the drone and mission from the application
 * object, wires every click and touch listener, and then registers for drone events; onDestroy
 * unregisters and cancels the hold handlers. Button presses go out through the inherited listener
 * as editor tool changes or as gimbal and zoom values. Host calls (currentStatus, setCameraType,
 * isDelayCamRunning, cameraSet, setAirMode) and drone events switch icons, visibility and enabled
 * state. Main-thread Handlers re-enable buttons after a timed lock-out and repeat gimbal steps
 * while a button is held.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.rightFragment

import android.content.DialogInterface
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
import com.bridalor.drone.bean.ISOBean
import com.bridalor.utils.AirType

/**
 * Implements OnDroneListener so that onDroneEvent receives camera parameter and timer events once
 * onCreateView has added this fragment to the drone's event list.
 */
class RightOptionFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Press-down time in ms, shared by the gimbal up and down buttons; their release handlers
     * subtract it from the current time to tell a tap from a hold.
     */
    var downTimem: Long = 0
    /**
     * Becomes true 200 ms after a ball touch-down if isPressing is still set; only then does the
     * gimbal ball follow the finger.
     */
    private var isLongClicking = false
    /**
     * Set on ball touch-down, cleared on release or when the finger moves more than 20 px before
     * the long press fires, which cancels the drag for that touch.
     */
    private var isPressing = false
    /**
     * While true, the gimbal ball ignores all touches; it is set from outside through
     * relaySettingCloud.
     */
    var relaysettingC = false
    /**
     * Last value handed to albumBtEnable, used so the preview button's views change only when the
     * requested state flips; it starts true, as the layout's button starts enabled.
     */
    var canInAlbum = true
    /**
     * True during the 1500 ms lock-out after a toggle press; setCameraType reads it so an incoming
     * camera update cannot re-enable the toggle before fClickgRun does.
     */
    var changeClicking = false
    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null

    private var touchX = 0f
    private var touchY = 0f
    /**
     * Written only by isDelayCamRunning; while true, setCameraType ignores types 1 to 3 so the
     * time-lapse icons stay.
     */
    var delayCamRunning = false
    /**
     * Raw time-lapse status from the last isDelayCamRunning call; the shutter click compares it
     * with the model's status codes to pick its action.
     */
    var delayStatus: Int = 0
    private var mission: H501MMission? = null
    /**
     * Inflated root used for every lookup; most lookups go through a safe call, so they do nothing
     * while it is null.
     */
    internal var view: View? = null
    private var droneName: String = ""
    /**
     * Posts fClickgRun 1500 ms after a toggle press to end the lock-out.
     */
    private var fClickHander: Handler = Handler()

    /**
     * Ends the toggle lock-out by dropping any pending posts, re-enabling the toggle and clearing
     * changeClicking, in that order.
     */
    private val fClickgRun = object : Runnable {
        override fun run() {
            fClickHander.removeCallbacksAndMessages(null)
            changeButtonEnable(true)
            changeClicking = false
        }
    }
    private val camHandler: Handler = Handler(Looper.getMainLooper())// 相机快速点击
    /**
     * camRunnable re-enables the shutter button 1500 ms after a press made in cameraMode 0.
     */
    private val camRunnable: Runnable = Runnable { onCamRunnable() }

    private val longPressHandler: Handler = Handler()
    /**
     * Fires 200 ms after a ball touch-down to decide whether the touch becomes a drag.
     */
    private val longPressRunnable: Runnable = Runnable { onLongPressRunnable() }

    private fun onCamRunnable() {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
    }

    /**
     * Only promotes the touch to a drag if isPressing survived the first 200 ms, that is, the
     * finger is still down and has not moved more than 20 px.
     */
    private fun onLongPressRunnable() {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }

    // Delegate Tools events
    private fun setTool(tool: Common.EditorTools) {
        // Both branches make the same call, so every tool, NONE included, reaches the inherited
        // listener; with no listener set, the call is dropped.
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }


    /**
     * Order matters: the view must exist before listeners are attached, and app and drone must be
     * set before currentStatus and initCloundView read them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.h501m_option_right_fragment, container, false)
        // The fragment starts with the photo-mode icons; setCameraType replaces them as camera
        // state arrives.
        view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)

        // The cast fails with an exception if the activity's application is of another type;
        // commNotify and setLeftWaypointText both rely on app being set here.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        droneName = drone?.airBaseParameters?.airSelectMode!!
        // Models matched by isDetect817DorC9or717D start with a zoom ceiling of 5.0 instead of
        // 2.0; camera parameter events later recompute it from the resolution.
        if (AirType.isDetect817DorC9or717D(drone)) {
            maxZoom = 5.0
        }
        this.onclickOption()
        mission = app.h501mMission

        // The window type comes from preferences with default 1, and the column starts in mode 1
        // for that window.
        val windowType = PreferencesUtils.getInstance().getInt("SHOW_WINDOW_TAG", 1)
        currentStatus(windowType, 1)

        initCloundView()
        // Registration comes last, so drone events are handled only after the views and listeners
        // are in place.
        drone?.events?.addDroneListener(this)
        return view
    }

    /**
     * On link loss, the toggle and shutter fall back to their plain icons; enabled state and alpha
     * are left as they were.
     */
    override fun onDisconnection() {
        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_video)
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_click)
    }

    /**
     * The flag works inversely to a visibility flag: true slides the column out and hides it,
     * false shows it with a slide-in. It uses getView()!!, so it must only be called while the
     * view exists.
     */
    override fun hintRight(show: Boolean) {
        LogX.e("RightOption = $show ")
        if (show) {
            getView()!!.findViewById<PercentLinearLayout>(R.id.rightRootView)?.visibility = View.GONE
            getView()!!.findViewById<PercentLinearLayout>(R.id.rightRootView)?.animation = AnimationUtils.makeOutAnimation(activity, true)
        } else {
            getView()!!.findViewById<PercentLinearLayout>(R.id.rightRootView)?.visibility = View.VISIBLE
            getView()!!.findViewById<PercentLinearLayout>(R.id.rightRootView)?.animation = AnimationUtils.makeInAnimation(activity, false)

        }
    }

    /**
     * In window 1, the camera tools are hidden, and the waypoint row is shown only for modes 2 and
     * 5, which differ only in the leftWaypoint label; modes outside 1 to 5 change nothing. Any
     * other window shows the camera tools and, if the drone is recording, the recording timer.
     */
    override fun currentStatus(window: Int, mode: Int) {
        if (window == 1) {
            when (mode) {
                1 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }
                2 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(true)
                    setLeftWaypointText(true)
                }
                3,
                4
                -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }

                5 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(true)
                    setLeftWaypointText(false)
                }
            }
        } else {
            showCameraLeftTools(true)
            showMapRightLayTwo(false)
            // The recording timer is only turned on here, never off; hiding the camera tools is
            // what hides it.
            if (drone != null) {
                if (drone?.airMode?.isRecord!!) {
                    showRecTime(true)
                }
            }
        }
    }

    /**
     * Hiding the tools also hides the recording time, so the timer cannot stay on screen alone.
     */
    private fun showCameraLeftTools(show: Boolean) {
        if (show) {
            view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.GONE
            showRecTime(false)
        }
    }


    override fun showRecTime(show: Boolean) {
        if (show) {
            view?.findViewById<PercentFrameLayout>(R.id.alretraRecTimeLay)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<PercentFrameLayout>(R.id.alretraRecTimeLay)?.visibility = View.GONE
        }
    }

    override fun setAlretraCameraRecTime(time: String) {
        view?.findViewById<AppCompatTextView>(R.id.alretraCameraRecTime)?.text = time
    }

    /**
     * Hiding the row also closes any open sub-panel through dismissAllSecondView, so no panel is
     * left floating without its row.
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
     * For each of the three sub-panels, the slide-out animation is attached only when it was
     * visible, so closing an already hidden panel does not animate; all three always end up GONE.
     */
    override fun dismissAllSecondView() {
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
        // Two guards return without effect: a second press within 1500 ms, and a timer capture
        // that is still ongoing.
        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setOnClickListener {//照片  录像切换
            if (Utils.isCameraChangeFastClick(1500)) {
                return@setOnClickListener
            }
            val timerCam =
                drone?.hCamera != null && drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
            if (timerCam) {
                return@setOnClickListener
            }
            // Locks the toggle for 1500 ms; fClickgRun undoes this, and changeClicking keeps
            // setCameraType from re-enabling it earlier.
            changeClicking = true
            changeButtonEnable(false)
            fClickHander.postDelayed(fClickgRun, 1500)

            // Each tool button reports NONE first and then its tool, so the listener receives two
            // editorToolChanged calls in that order.
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.videoOrPic)
        }

        // 拍照 录像开始停止  PhotosOrVideo
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setOnClickListener {
            LogX.e("开启录像1")
            // The guards run in order: a repeat within 1500 ms, no air link, and a clock not yet
            // synced; the last two show a 2-second tip. The connection and sync flags are read
            // with !!, so they must be present on the drone.
            if (Utils.isCameraChangeFastClick2(1500)) {
                return@setOnClickListener
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                commNotify(AlretraDroneApplication.application.getString(R.string.disconnected), 2000)
                return@setOnClickListener
            }

            if (!(drone?.airBaseParameters?.isSyncTimeSuccess_heart)!!) {
                commNotify(AlretraDroneApplication.application.getString(R.string.cam_tip11), 2000)
                return@setOnClickListener
            }
            // Only in cameraMode 0 is the shutter locked, for 1500 ms, until camRunnable
            // re-enables it.
            if (drone?.hCamera != null && drone?.hCamera?.cameraMode == 0) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            setTool(Common.EditorTools.NONE)

            // Default time-lapse status codes, replaced by the H717CameraParamenter codes when
            // isH717Type holds, so that delayStatus is compared with the codes of the connected
            // model.
            var cam_tlapse_status_starting: Int = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
            var cam_tlapse_status_pause: Int = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
            var cam_tlapse_status_nostart: Int = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value


            if (AirType.isH717Type(drone)) {
                cam_tlapse_status_starting = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
                cam_tlapse_status_pause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
                cam_tlapse_status_nostart = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
            }
            // A running time-lapse gets delayCamSuspend, a paused one gets restartDelayMode, and
            // every other status takes the normal selectPhotoVideo path.
            if (delayStatus == cam_tlapse_status_starting) {
                setTool(Common.EditorTools.delayCamSuspend)
            } else if (delayStatus == cam_tlapse_status_pause) {
                setTool(Common.EditorTools.restartDelayMode)
            } else {
                setTool(Common.EditorTools.selectPhotoVideo)
                // 关闭延时拍照,退出设置页面
                if (drone?.hCamera != null && drone?.hCamera?.cameraMode == 0 && drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                }
            }
        }

        //预览图片
        view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setOnClickListener {
            // Uses a 2000 ms repeat window. While the boolean preference checked next is true,
            // this button and all the waypoint buttons below ignore clicks; the preference is read
            // on every click.
            if (Utils.isCameraChangeFastClick2(2000)) {
                return@setOnClickListener
            }
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.PreviewPic)
            }
        }

        //打开航线绘制
        view?.findViewById<LinearLayout>(R.id.rightDrawRoute)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // The slide-in animation is attached only when the panel goes from GONE to
                // visible, so clicking an open panel's button does not replay it.
                if (view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility == View.GONE) {
                    view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.animation = AnimationUtils.makeInAnimation(activity, false)
                }
                view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility = View.VISIBLE
            }
        }
        //打开删除航点
        view?.findViewById<LinearLayout>(R.id.rightDeleteRoute)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility == View.GONE) {
                    view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.animation = AnimationUtils.makeInAnimation(activity, false)
                }
                view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility = View.VISIBLE
            }
        }
        //打开指南航点
        view?.findViewById<LinearLayout>(R.id.rightGuide)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility == View.GONE) {
                    view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.animation = AnimationUtils.makeInAnimation(activity, false)
                }
                view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility = View.VISIBLE
            }
        }
        //开启航线
        view?.findViewById<ImageView>(R.id.alretraWayLine)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // Editing is refused while the drone is in waypoint mode, with a one-second tip
                // after NONE has already been sent; the marker, delete-line, delete-point and
                // lighthouse buttons use the same check.
                if (drone?.airMode!!.isWaypointMode) {
                    commNotify(AlretraDroneApplication.application.getString(R.string.h501m_on_waypoint_forbidden), 1000)
                    return@setOnClickListener
                }
                setTool(Common.EditorTools.DRAW)
            }
        }
        //添加航点
        view?.findViewById<ImageView>(R.id.alretraWayPoint)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode!!.isWaypointMode) {
                    commNotify(AlretraDroneApplication.application.getString(R.string.h501m_on_waypoint_forbidden), 1000)
                    return@setOnClickListener
                }
                setTool(Common.EditorTools.MARKER)
            }
        }
        //删除航线,航点
        view?.findViewById<ImageView>(R.id.alretraDelLine)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode!!.isWaypointMode) {
                    commNotify(AlretraDroneApplication.application.getString(R.string.h501m_on_waypoint_forbidden), 1000)
                    return@setOnClickListener
                }
                // Delete-line sends no tool itself; the confirmation dialog sends TRASHAll, and
                // only when the user confirms.
                this.doClearMissionConfirmation()
            }
        }
        //删除航点
        view?.findViewById<ImageView>(R.id.alretraDelPoint)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode!!.isWaypointMode) {
                    commNotify(AlretraDroneApplication.application.getString(R.string.h501m_on_waypoint_forbidden), 1000)
                    return@setOnClickListener
                }
                setTool(Common.EditorTools.TRASH)
            }

        }
        // Unlike the editing buttons, this one has no waypoint-mode check; its label is set by
        // setLeftWaypointText from currentStatus.
        view?.findViewById<TextView>(R.id.leftWaypoint)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.StartWaypoint)
            }
        }
        //灯塔
        view?.findViewById<ImageView>(R.id.alretraFocus)?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode!!.isWaypointMode) {
                    commNotify(AlretraDroneApplication.application.getString(R.string.h501m_on_waypoint_forbidden), 1000)
                    return@setOnClickListener
                }
                setTool(Common.EditorTools.LIGHTHOUSE)
            }
        }
        //上传航点图标
        view?.findViewById<LinearLayout>(R.id.rightUpload)?.setOnClickListener {
            // The upload row's enabled state comes from setUplaodStatu; while it is disabled, its
            // click listener does not run.
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.uploadWaypoint)
            }
        }

    }

    /**
     * True shows the first waypoint label and false the second; the method uses getView()!! and
     * app, so it is valid only after onCreateView.
     */
    private fun setLeftWaypointText(status: Boolean) {
        if (status) {
            getView()!!.findViewById<TextView>(R.id.leftWaypoint).text = app.resources.getString(R.string.alretra_501_waypoint_drone)
        } else {
            getView()!!.findViewById<TextView>(R.id.leftWaypoint).text = app.resources.getString(R.string.alretra_501_waypoint_stop)

        }
    }

    /**
     * Calls are ignored when isDetect817DorC9or717D holds. Views change only when enable differs
     * from canInAlbum, and canInAlbum starts true, so a first call with false disables the enabled
     * button of the layout.
     */
    override fun albumBtEnable(enable: Boolean) {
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
     * Wraps the text in a suggestion-type NotifyBean with the duration in ms and broadcasts it on
     * the drone's event bus, where another listener displays it. This needs app.drone to be
     * non-null.
     */
    fun commNotify(message: String, duration: Int) {
        val m = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, m)
    }


    /**
     * Only forwards to uploadButtonEnable, so the upload row and the delete-line button always
     * change together.
     */
    override fun setUplaodStatu(enable: Boolean) {
        uploadButtonEnable(enable)
    }

    // 上传按钮是否可以点击
    private fun uploadButtonEnable(enable: Boolean) {
        // Enabled means white text and full image alpha (255); disabled means grey text, image
        // alpha 80, and clicks turned off on both views.
        if (enable) {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = true
            view?.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.application, R.color.white))
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 255

            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 255
        } else {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = false
            view?.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.application, R.color.color_bcbcbc))
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 80

            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 80
        }
    }

    /**
     * An empty mission gets an 800 ms tip and no dialog. The size is read with !!, so mission must
     * have been set in onCreateView.
     */
    private fun doClearMissionConfirmation() {
        if (mission?.items?.size!! <= 0) {
            val string = this.resources.getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(string, 800)
            return
        }
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
        builder.setTitle(R.string.dlg_clear_mission_title)
        // On confirm, TRASHAll reaches the listener first; the upload and delete-line state is
        // then set from whether the mission is empty afterwards.
        builder.setPositiveButton(android.R.string.yes) { dialog: DialogInterface, _: Int ->
            setTool(Common.EditorTools.TRASHAll)
            if (app.h501mMission.isEmpty) {
                setUplaodStatu(false)
            } else {
                setUplaodStatu(true)
            }
            dialog.dismiss()
        }

        builder.setNegativeButton(android.R.string.no) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.create().show(activity)
        builder.setCancelable(true)
    }

    /**
     * Type 1 sets the photo-mode icons, type 2 the video-mode icons, type 3 recording, and types 4
     * and 5 a running and a paused time-lapse; other values change nothing. While delayCamRunning
     * is true, types 1 to 3 are dropped so the time-lapse icons set by 4 and 5 remain.
     */
    override fun setCameraType(type: Int) {
        if (delayCamRunning && (type == 1 || type == 2 || type == 3)) {
            return
        }
        when (type) {
            1 -> {
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                // During an ongoing timer capture, the shutter icon is left alone because
                // TIMER_CAM_TIME events keep setting it.
                if (!(drone?.hCamera != null && drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                // The toggle is re-enabled only outside the toggle lock-out and outside an ongoing
                // timer capture.
                if (!changeClicking && !(drone != null && drone!!.hCamera != null && drone!!.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)) {
                    changeButtonEnable(true)
                }
            }
            //开启录像
            3 -> {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_videoing)
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                // While recording or in time-lapse, the toggle is dimmed to half alpha, but its
                // enabled flag keeps whatever it had.
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }
            2 -> {
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_shoot)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                // Type 2 restores full alpha only outside the lock-out and never touches the
                // enabled flag.
                if (!changeClicking) {
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1f
                }
            }
            //开启延时
            4 -> {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.delay_suspend)
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }
            //暂停延时
            5 -> {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_02)
                view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }
        }
    }

    /**
     * Dimmed means disabled and full alpha means enabled; the lock-out, setCameraType and
     * setCamType all go through this method.
     */
    fun changeButtonEnable(enable: Boolean) {
        if (enable) {
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1f
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = true
        }
        else {
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = false
        }
    }
    /**
     * Has the same effect as cameraPhotosOrVideoBtEnable, but is reachable from the host.
     */
    override fun enablecameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 1f
        } else {
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 0.5f
        }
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
     * Picks the small camType badge. A missing SD card outranks everything else. In cameraMode 0
     * with a card present, an ongoing timer capture clears the badge and disables the toggle;
     * otherwise the timer text is hidden and the badge follows snap_mode, with panorama split
     * further by enPanoMode. Other camera modes show only the no-SD badge or nothing.
     */
    private fun setCamType() {
        if (drone != null && drone?.hCamera != null && drone?.hCamera?.cameraMode == 0) {
            if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.application, R.drawable.no_sd))
            } else {
                if (drone != null && drone?.hCamera != null && drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                    changeButtonEnable(false)
                } else {
                    view?.findViewById<TextView>(R.id.timerCamTime)?.visibility = View.GONE
                    // snap_mode is read with !!; a value matching no listed mode clears the badge.
                    val runMode = drone?.hCamera?.snap_mode!!
                    val app = AlretraDroneApplication.application
                    when (runMode) {
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_single))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_hdr))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_continuous))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_aeb))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {// 延时
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_timing))
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {// 全景
                            // An enPanoMode matching none of the four panorama types leaves the
                            // previous badge in place.
                            val enPanoMode = if (drone != null && drone?.hCamera != null) drone!!.hCamera.enPanoMode else null
                            if (enPanoMode != null && enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_Sphere.type) {
                                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_spherical))
                            } else if (enPanoMode != null && enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_180.type) {
                                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.panorama_180_01))
                            } else if (enPanoMode != null && enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type) {
                                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.panorama_vertical_02))
                            } else if (enPanoMode != null && enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type) {
                                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.panorama_wide_angle_03))
                            }
                        }
                        else -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                        }
                    }
                }
            }
        } else {
            if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.application, R.drawable.no_sd))
            } else {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
            }
        }
    }


    /**
     * 云台相关
     */

    private fun initCloundView() {
        // Both gimbal layers are shown from the start; the layout is measured later, on first
        // touch, because heights are zero at this point.
        view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.VISIBLE
        view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.setOnTouchListener(onBallTouchListener)
        // The ball rests at alpha 0.7 and goes to full alpha while it is touched.
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 0.7f
        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnTouchListener(cameraUpTouchListener)
        // The empty click listener only makes the view clickable; the touch listener returns true
        // for every event, so this listener never runs.
        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnClickListener { }

        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnTouchListener(cameraDownTouchListener)
        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnClickListener { }

        // The zoom slider is shown at start only when isH717Type holds, yet its touch listener is
        // attached in every case.
        if (AirType.isH717Type(drone)) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.setCameraBall)?.setOnTouchListener(onCameraFocalTouchListener)
        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f

    }

    /**
     * Stores the flag that onBallTouch checks on every event.
     */
    override fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    internal var onBallTouchListener = View.OnTouchListener { v, event -> onBallTouch(v, event) }

    /**
     * On touch-down, the ball records the start point, arms the 200 ms long press and measures the
     * track if needed. A move either cancels the long press (more than 20 px early) or, once it is
     * active, drags the ball. Release restores alpha and clears both flags. All of this is skipped
     * while relaysettingC is true.
     */
    private fun onBallTouch(v: View?, event: MotionEvent?): Boolean {
        val action: Int = event?.action!!
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                if(!relaysettingC) {
                    view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 1f
                    isLongClicking = false
                    isPressing = true
                    longPressHandler.postDelayed(longPressRunnable, 200)
                    touchX = event.rawX
                    touchY = event.rawY

                    // Heights are zero before layout, so the track is measured lazily and again
                    // while any of the three values is still zero.
                    if (ballHight == 0 || bgHight == 0 || startY == 0) {
                        getViewDatas()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(!relaysettingC) {
                    if (!isLongClicking) {
                        // A move of more than 20 px on either axis before the 200 ms mark cancels
                        // the drag for the rest of this touch.
                        if (Math.abs(event.rawX - touchX) > 20f || Math.abs(event.rawY - touchY) > 20f) {
                            isPressing = false
                        }
                    }
                    if (isLongClicking) {
                        // The offset is rawY minus the track top, capped at bg minus ball. Example
                        // with startY 400, bg 300 and ball 60: rawY 500 sends 100 of 240, and rawY
                        // 700 sends 240. At or above the top, nothing is moved or sent.
                        if (event.rawY > startY) {
                            if (event.rawY < startY + bgHight - ballHight) {
                                setBallPosition(event.rawY - startY)
                                listener?.sentCloundStatic(event.rawY - startY, (bgHight - ballHight).toFloat())
                            } else {
                                setBallPosition((bgHight - ballHight).toFloat())
                                listener?.sentCloundStatic((bgHight - ballHight).toFloat(), (bgHight - ballHight).toFloat())
                            }
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_CANCEL -> {
                if(!relaysettingC) {
                    view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 0.7f
                    isLongClicking = false
                    isPressing = false
                }
            }
            else -> {
            }
        }
        // Returns true for every action so that later MOVE and UP events keep arriving at this
        // view.
        return true
    }

    /**
     * Direction for the shared upLongPressRunnable: the up button sets it true and the down button
     * sets it false.
     */
    var isUplongClickType = true

    internal var cameraUpTouchListener = View.OnTouchListener { v, event -> onCameraUpTouch(v, event) }

    /**
     * A touch-down stores the time and posts the hold runnable at 300 ms. Release cancels it;
     * between 20 and 300 ms elapsed counts as a tap, and anything else, including 20 ms or less,
     * ends a hold by resetting speed, sending sentCloundSpeek and clearing isScreenToach.
     */
    private fun onCameraUpTouch(v: View?, event: MotionEvent?): Boolean {
        val onCameraUpDown: Int = event?.action!!
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (onCameraUpDown and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = true
                downTimem = System.currentTimeMillis()
                LogX.e("ACTION_POINTER_DOWN--------------$downTimem")
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            //长按时也会触发,要过滤一下
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val diff = System.currentTimeMillis() - downTimem
                if (diff < 300 && diff > 20) {
                    LogX.e("ACTION_POINTER_DOWN--------------点击点击")
                    // Outside detection mode a tap sends sentCloundClick(1). In detection mode the
                    // ball moves up one of totalPart steps, e.g. (300-60)/100 = 2 px by integer
                    // division, floored at 0, and the new offset goes to sentCloundStatic.
                    if (!(drone?.airBaseParameters?.isDetectioning)!!) {
                        listener?.sentCloundClick(1)
                    } else {
                        translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren < 0) {
                            translationYCurren = 0f
                        }
                        setBallPosition(translationYCurren)
                        listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    // Resets the screen-touch speed to 4500 and clears isScreenToach, the same
                    // steps cspeekRunnable performs.
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }

            }
            else -> {
            }
        }
        return true
    }

    private val cspeekHandler: Handler = Handler()
    /**
     * Performs the hold-end steps: speed back to 4500, sentCloundSpeek, then isScreenToach false;
     * onDestroy clears its handler.
     */
    private val cspeekRunnable: Runnable = object : Runnable {
        override fun run() {
            cspeekHandler.removeCallbacksAndMessages(null)
            drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
            listener?.sentCloundSpeek()
            H501mCloundControlView.isScreenToach = false
        }
    }

    private val upLongPressHandler = Handler()
    /**
     * Runs 300 ms after an up or down press. Outside detection mode it flags a screen touch and
     * sends speed 3500 for up or 5500 for down, once. In detection mode it moves the ball 1 px per
     * run, clamped between 0 and bg minus ball, and reposts itself every 10 ms until the release
     * removes it.
     */
    private val upLongPressRunnable: Runnable = object : Runnable {
        override fun run() {
            LogX.e("ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                if (!(drone?.airBaseParameters?.isDetectioning)!!) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 3500
                    listener?.sentCloundSpeek()
                } else {
                    translationYCurren -= 1
                    if (translationYCurren < 0) {
                        translationYCurren = 0f
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            } else {
                if (!(drone?.airBaseParameters?.isDetectioning)!!) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 5500
                    listener?.sentCloundSpeek()
                } else {
                    translationYCurren += 1
                    if (translationYCurren > bgHight - ballHight) translationYCurren = (bgHight - ballHight).toFloat()
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            }

        }
    }

    /**
     * Set by getViewDatas: ball height, track height and track top in window coordinates; a value
     * of zero means not yet measured.
     */
    var ballHight: Int = 0
    var bgHight: Int = 0
    var startY: Int = 0
    /**
     * Same three measurements for the zoom slider, set by getViewFocalDatas.
     */
    var startYFocal: Int = 0
    var bgHightFocal: Int = 0
    var ballHightFocal: Int = 0
    /**
     * Current gimbal ball offset in px, written by setBallPosition.
     */
    var translationYCurren = 0f
    /**
     * Number of tap steps across the gimbal track's travel.
     */
    var totalPart = 100

    internal var cameraDownTouchListener = View.OnTouchListener { v, event -> onCameraDownTouch(v, event) }

    /**
     * Mirrors onCameraUpTouch with isUplongClickType false: a tap sends sentCloundClick(2) or, in
     * detection mode, moves the ball down one step, capped at bg minus ball.
     */
    private fun onCameraDownTouch(v: View?, event: MotionEvent?): Boolean {
        val onCameraDownZouch: Int = event?.action!!
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (onCameraDownZouch and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val diff = System.currentTimeMillis() - downTimem
                if (diff < 300 && diff > 20) {
                    if (!(drone?.airBaseParameters?.isDetectioning)!!) {
                        listener?.sentCloundClick(2)
                    } else {
                        // (bgHight - ballHight) / totalPart is integer division, so a 250 px
                        // travel steps by 2 px and the last steps reach the end only through the
                        // cap.
                        translationYCurren += (bgHight - ballHight) / totalPart
                        if (translationYCurren > bgHight - ballHight) translationYCurren = (bgHight - ballHight).toFloat()
                        setBallPosition(translationYCurren)
                        listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            else -> {
            }
        }
        return true
    }

    /**
     * 获取云台滑条位置与尺寸
     */
    private fun getViewDatas() {
        val array = IntArray(2)
        view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.getLocationInWindow(array)
        ballHight = view?.findViewById<ImageView>(R.id.setCameraRightBall)?.height!!
        bgHight = view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.height!!
        startY = array[1]
    }

    /**
     * 滑动球球移动
     *
     * @param translationY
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

    /**
     * Maps angle/total onto the track: angle 45 of total 90 on a 240 px travel gives 120 px. It
     * does not call the listener, so the ball only mirrors the drone's reported angle.
     */
    override fun setBall(angle: Float, total: Int) {
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        setBallPosition(angle / total * (bgHight - ballHight))
    }

    /**
     * Unregisters from drone events, cancels the hold and speed handlers, and clears the static
     * isScreenToach, which other code reads.
     */
    override fun onDestroy() {
        super.onDestroy()
        drone?.events?.removeDroneListener(this)
        upLongPressHandler.removeCallbacksAndMessages(null)
        cspeekHandler.removeCallbacksAndMessages(null)
        H501mCloundControlView.isScreenToach = false
    }

    /**
     * Stores status. A running time-lapse maps to setCameraType(4) and a paused one to 5, both
     * setting delayCamRunning; any other status clears delayCamRunning without touching icons. The
     * status codes are taken per model, as in the shutter click.
     */
    override fun isDelayCamRunning(status: Int) {

        var cam_tlapse_status_starting = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        var cam_tlapse_status_pause = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        val cam_tlapse_status_nostart = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value

        if (AirType.isH717Type(drone)) {
            cam_tlapse_status_starting = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
            cam_tlapse_status_pause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
            val cam_tlapse_status_nostart = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        }
        delayStatus = status
        if (status == cam_tlapse_status_starting) {
            delayCamRunning = true
            setCameraType(4)
        } else if (status == cam_tlapse_status_pause) {
            delayCamRunning = true
            setCameraType(5)
        } else {
            delayCamRunning = false
        }
    }

    /**
     * Last value passed to cameraSet; camera parameter events show the zoom slider again only
     * while it is true.
     */
    var showingFocalView = true
    override fun cameraSet(show: Boolean) {
        showingFocalView = show
        if (show) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.VISIBLE
            if (AirType.isH717Type(drone)) {
                if (!AirType.isDetect817DorC9or717D(drone)) {
                    // On H717-type models not matched by the detect check, being in zoom video
                    // mode (cameraMode 1) returns before the zoom slider is shown, though the
                    // gimbal layer is already visible.
                    val isZoom = drone?.hCamera?.cameraMode == 1 && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!
                    if (isZoom) {
                        return
                    }
                }
                view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
            if (AirType.isH717Type(drone)) {
                view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.GONE
            }
        }
    }

    /**
     * Zoom ceiling that maps slider distance to a zoom factor; it starts at 2.0, is 5.0 for detect
     * models, and is then set from the camera resolution.
     */
    var maxZoom = 2.0

    /**
     * Works on the drone passed with the event, which shadows the field of the same name inside
     * this method.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // When the inherited getShowingCamSet is false, the ISO and shutter label is shown
                // and filled; otherwise it is hidden.
                if (!getShowingCamSet()) {
                    val flag = view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.GONE
                    if (flag) {
                        view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.VISIBLE
                    }
                    if (AirType.isH717Type(drone)) {
                        val ISO = drone!!.hCamera?.iso!!

                        // ISO and shutter are indices into the model's lists. Index 0, or an index
                        // at or past the list size, gives an empty part; iso 3 with a 10-entry
                        // list shows entry 3's value.
                        val isoStr = if (ISO > 0 && drone.hCamera.iso < H717CameraParamenter.getISODatasList(drone).size) {
                            "ISO:" + (H717CameraParamenter.getISODatasList(drone)[drone.hCamera.iso] as ISOBean).value
                        } else {
                            ""
                        }

                        val Shutter = if (drone.hCamera.shutterSpeed > 0 && drone.hCamera.shutterSpeed < H717CameraParamenter.getShutterList(drone).size) {
                            "shutter："+(H717CameraParamenter.getShutterList(drone)[drone.hCamera.shutterSpeed] as ISOBean).value
                        } else {
                            ""
                        }
                        view?.findViewById<TextView>(R.id.cameraISO)?.text = "$isoStr $Shutter"
                    } else {
                        view?.findViewById<TextView>(R.id.cameraISO)?.let {
                            val ISO = drone!!.hCamera?.iso!!
                            // Other models show the raw ISO number and the exposure formatted by
                            // CameraParamenter.fontExposureValue.
                            val Shutter = CameraParamenter.fontExposureValue(drone.hCamera.exposure)
                            it.text = "ISO:$ISO shutter："+Shutter
                        }
                    }
                } else {
                    val flag = view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.VISIBLE
                    if (flag) {
                        view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.GONE
                    }
                }
                // setCamType refreshes the badge. For models matched by is717CKor817Cor717CPType,
                // the zoom slider is hidden in video mode outside zoom video; otherwise it is
                // shown when showingFocalView is true.
                if (AirType.isH717Type(drone)) {
                    setCamType()
                    if (AirType.is717CKor817Cor717CPType(drone) && drone?.hCamera?.cameraMode == 1
                            && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value != drone!!.hCamera?.videoMode!!) {
                        view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.GONE
                    } else if (showingFocalView) {
                        if (view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility == View.VISIBLE) {
                        } else {
                            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Other models show only the no-SD badge or nothing.
                    if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                        view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.application, R.drawable.no_sd))
                    } else {
                        view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                    }
                }
                // When isDetect817DorC9or717D holds, maxZoom is recomputed on every parameter
                // event: from camRes on models with the newer protocol, from resolution otherwise.
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        setMaxZoomNew(drone?.sdCardStatus?.camRes!!)
                    } else {
                        setMaxZoom(drone?.hCamera?.resolution!!)
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> {
                if (AirType.isH717Type(drone)) {
                    // While a timer capture is ongoing, every timer tick sets the shutter icon to
                    // shoot_01, which is why setCameraType type 1 leaves it alone.
                    if (drone != null && drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_01)
                    }
                }
            }
            else -> {}
        }
    }

    internal var onCameraFocalTouchListener = View.OnTouchListener { v, event -> onCameraFocalTouch(v, event) }

    /**
     * Unlike the gimbal ball, this slider has no long-press gate and no relaysettingC check, so
     * movement follows at once. The offset is rawY minus the track top, capped at the full
     * bgHightFocal: with startYFocal 400 and bgHightFocal 200, rawY 500 gives 100 and rawY 650
     * gives 200. Above the top, nothing happens.
     */
    private fun onCameraFocalTouch(v: View?, event: MotionEvent?): Boolean {

        val action: Int = event?.action!!
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 1f
                touchX = event.rawX
                touchY = event.rawY
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.rawY > startYFocal) {
                    if (event.rawY < startYFocal + bgHightFocal) {
                        setFocalBallPosition(event.rawY - startYFocal)
                        // Each move both moves the label and sends a new zoom factor through
                        // valueUpdateDis.
                        valueUpdateDis(event.rawY - startYFocal)
                    } else {
                        setFocalBallPosition(bgHightFocal.toFloat())
                        valueUpdateDis(bgHightFocal.toFloat())
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_CANCEL -> {
                view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Measures the track lazily, then moves the label by the value given.
     */
    private fun setFocalBallPosition(translationY: Float) {
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        var focalY = translationY
        try {
            if (translationY < 0) focalY = 0f
            focalY = translationY
            view?.findViewById<TextView>(R.id.setCameraBall)?.translationY = focalY
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same lazy measurement as getViewDatas, but for the zoom label and its background track.
     */
    private fun getViewFocalDatas() {
        val array = IntArray(2)
        view?.findViewById<ImageView>(R.id.setCameraBg)?.getLocationInWindow(array)
        ballHightFocal = view?.findViewById<TextView>(R.id.setCameraBall)?.height!!
        bgHightFocal = view?.findViewById<ImageView>(R.id.setCameraBg)?.height!!
        startYFocal = array[1]
    }

    /**
     * Values of zero or below are ignored. The value is divided by 10 for the label, so 30 shows
     * 3.0x; with maxZoom 2.0 and bgHightFocal 200, the label moves to (30-10)/20*200 = 200. No
     * value is sent back to the listener.
     */
    override fun updateCamZoomValue(value: Int) {
        if (value > 0) {
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = Utils.formateDoubleOne(value / 10.0) + "x"
            setFocalBallPosition(((value - 10) / (maxZoom * 10) * bgHightFocal).toFloat())
        }
    }

    private fun valueUpdateDis(dis: Float) {
        // Zoom is 1 + dis/bgHightFocal * maxZoom, since the *100 and /100 cancel: dis 100 on a 200
        // px track with maxZoom 2.0 gives 2.0x, and the full track gives 1 + maxZoom. The
        // unrounded result is what reaches sentFocalData.
        val result = 1f + dis / bgHightFocal * (maxZoom * 100) / 100.0
        val value = Utils.formateDoubleOne(result)
        view?.findViewById<TextView>(R.id.setCameraBall)?.text = "${value}x"
        listener?.sentFocalData(result)
    }

    /**
     * Disables the zoom label for the listed air modes, while the image-wrapping flag is set, or
     * when parking; a disabled view does not pass touches to its OnTouchListener, so the slider
     * stops responding. The image-wrapping flag is read with !!.
     */
    override fun setAirMode(airMode: Int, parking: Boolean) {
        if (airMode == 19
                || airMode == 11
                || airMode == 20
                || airMode == 22
                || airMode == 21
                || drone?.airMode?.isImageWrapping!! || parking) {
            view?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = false
        } else {
            view?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = true
        }
    }

    /**
     * A 4K camRes gives 5.0, and any other value gives 1.0.
     */
    private fun setMaxZoomNew(camRes: Int) {
        maxZoom = if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            5.0
        } else {
            1.0
        }
    }

    /**
     * Every listed 4K frame rate gives 5.0, and the listed 2.7K, 1080P and 720P rates give 1.0; an
     * unlisted resolution keeps the current maxZoom.
     */
    private fun setMaxZoom(resolution: Int) {
        maxZoom = if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            5.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            5.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            5.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            1.0
        } else {
            maxZoom
        }
    }

}
