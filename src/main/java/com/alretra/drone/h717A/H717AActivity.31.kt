/*
 * Drives three overlays on the flight screen. The first is a countdown text that the camera timer
 * and the air-mode close timer share. The second is the horizon calibration panel with its grid
 * lines. The third is a metering/focus box whose taps go to the camera as backlight-compensation
 * commands through drone.sendMsgAPIH517A. When is717VsView() is true, the timer updates go to
 * h717VSFragment instead of the local views. Every focus action restarts one delayed
 * VSF_CON_WHAT_104 message on mMyHandler. The lateinit fields drone and hpresenter must be
 * assigned before these methods run, or Kotlin throws on access.
 */
package com.alretra.drone.h717A

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.GlobalHorFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.widgets.VerticalSeekBar
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
        H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
        GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
        SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Last air-mode close time written to the timerCamera text, kept so the text is only rewritten
     * when the drone reports a different value.
     */
    var closeTime = 0
    var timerShow = false
    /**
     * Last camera timer value shown. Starting at 0, a first reported value of 0 is never written
     * as text.
     */
    private var tempTimerCamTime = 0
    private var h717VSFragment: H717VSFragment? = null
    private lateinit var hpresenter: H717APresenter
    /**
     * Mirrors the camera self-timer into the shared timerCamera view. It does nothing while the
     * air close timer owns that view.
     */
    override fun updateTimerCamera(timerCamShow: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.updateTimerCamera(timerCamShow)
        } else {
            // timerShow is set by closeAirTimer. While it is true, the air countdown takes
            // precedence and camera timer updates are dropped.
            if (!timerShow) {
                if (timerCamShow) {
                    // Skips the write when the value is unchanged. For example, repeated reports
                    // of 3 set the text once, and a change to 2 sets it again.
                    if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                        if (findViewById<TextView>(R.id.timerCamera).visibility == View.GONE) {
                            findViewById<TextView>(R.id.timerCamera).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.timerCamera).text = drone.hCamera.timerCamTime.toString()
                        tempTimerCamTime = drone.hCamera.timerCamTime
                    }
                } else {
                    if (findViewById<TextView>(R.id.timerCamera).visibility == View.VISIBLE) {
                        findViewById<TextView>(R.id.timerCamera).visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Stores timerShow first so that later updateTimerCamera calls see it, even in the VS branch
     * where no local view is touched.
     */
    override fun closeAirTimer(timerShow: Boolean) {
        this.timerShow = timerShow
        if (is717VsView()) {
            h717VSFragment?.closeAirTimer(timerShow)
        } else {
            if (timerShow) {
                // A close time of 0 hides the text instead of showing "0". Any other value is
                // shown, and cached in closeTime to avoid redundant setText calls.
                if (drone.airMode.closeTime == 0) {
                    findViewById<TextView>(R.id.timerCamera).visibility = View.GONE
                } else {
                    if (findViewById<TextView>(R.id.timerCamera).visibility == View.GONE) {
                        findViewById<TextView>(R.id.timerCamera).visibility = View.VISIBLE
                    }
                    if (closeTime != drone.airMode.closeTime) {
                        findViewById<TextView>(R.id.timerCamera).text = drone.airMode.closeTime.toString()
                        closeTime = drone.airMode.closeTime
                    }
                }
            } else {
                if (findViewById<TextView>(R.id.timerCamera).visibility == View.VISIBLE) {
                    findViewById<TextView>(R.id.timerCamera).visibility = View.GONE
                }
            }
        }

    }

    private var globalHorShow = false

    lateinit var drone: AlretraDrone
    /**
     * Opens horizon calibration only while the air link is up. Otherwise it shows a 3000 ms
     * disconnected notice and returns without touching the views.
     */
    override fun globalSet() {
        if (!drone.airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        showGlobalHorCalib()
        // Tapping anywhere on the calibration frame dismisses it. The visibility check makes taps
        // on a frame that is already hidden do nothing.
        findViewById<PercentFrameLayout>(R.id.globalCalibFrame).setOnClickListener {
            if (findViewById<PercentFrameLayout>(R.id.globalCalibFrame).visibility == View.VISIBLE) {
                removeGlobalHorF()
            }
        }
    }

    override fun showGlobalHorCalib() {
        // With windowsTag equal to 1, the presenter's switchPlay is called before the panel is
        // shown.
        if (windowsTag == 1) {
            hpresenter.switchPlay()
        }
        findViewById<PercentFrameLayout>(R.id.globalCalibFrame).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.globalLine)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines))
        findViewById<ImageView>(R.id.globalLine)?.visibility = View.VISIBLE
        if (!is717VsView()) {
            initTopView()
        }
        // A new GlobalHorFragment is created on every call and replaces whatever the frame held.
        // globalC always points at the latest one, so removeGlobalHorF removes the right instance.
        globalC = GlobalHorFragment ()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(com.exo.flyblackhawk.R.id.globalCalibFrame,globalC!! as Fragment).commitAllowingStateLoss()
        globalHorShow = true
        // The fragment's own close callback takes the same removal path as a tap on the frame.
        globalC?.setClicklistener(object : GlobalHorFragment.GlobalHorFragmentInterface {
            override fun lmClose() {
                removeGlobalHorF()
            }
        })
    }

    var globalC: GlobalHorFragment? = null
    /**
     * Does nothing when globalC is null, so a second close request (frame tap plus fragment close)
     * has no effect. Nulling globalC at the end is what makes that hold.
     */
    fun removeGlobalHorF() {
        if (globalC != null) {
            globalHorShow = false
            findViewById<ImageView>(R.id.globalLine)?.visibility = View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(globalC!! as Fragment).commitAllowingStateLoss()
            findViewById<PercentFrameLayout>(R.id.globalCalibFrame).visibility = View.GONE
            globalC = null
        }
    }


    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var mMyHandler: MyHandler? = null
    private var windowsTag = 0
    var EVSeekNoDone = false
    /**
     * Sends a backlight-compensation setting to the camera component ALRETRA_ZINO3_COMP_CAM_BLC.
     * type selects the BLC mode and value is its argument, such as 0 or 1 for LOCK.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        drone.sendMsgAPIH517A?.sendCamFocusLock(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value,
                type, value)
    }
    /**
     * Returns metering to the camera default. It marks the focus UI as showing, restarts the hide
     * timer, switches the overlay to the centre layout and sends DEFAULT mode.
     */
    private fun vps_blc_mode_default() {
        focusShowing = true
        send_VSF_CON_104()
        cancelFocus()
        sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)
    }
    /**
     * Removing before posting keeps at most one pending VSF_CON_WHAT_104 message, so repeated taps
     * push the 3000 ms deadline back instead of stacking messages.
     */
    private fun send_VSF_CON_104() {
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 3000)
    }
    private var focusCenterWidth = 0
    private var focusCancelWidth = 0
    private var focusWidth = 0
    /**
     * focusCamLock and focusCamLockAuto are only read here, by the lockRes and centerLock
     * handlers, to choose between sending 0 and 1.
     */
    var focusCamLock = false
    var focusCamLockAuto = false
    var focusShowing = false
    /**
     * Shows the centre lock layout and hides the touch box.
     */
    private fun cancelFocus() {
        findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.VISIBLE
    }
    /**
     * Places the focus overlay at the screen centre. With auto it uses default centre metering;
     * otherwise it shows the touch box and sends the centre point as a custom metering position.
     */
    override fun photometricFocus(auto: Boolean) {
        val currentX = screenWidth / 2.0f
        val currentY = screenHeight / 2.0f
        // photometricLock is stored before the layout branches below read it, and focusInit later
        // reuses the stored value.
        photometricLock = auto
        removeFocusArea()
        findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<RelativeLayout>(R.id.focusLay))
        findViewById<RelativeLayout>(R.id.focusLay).visibility = View.VISIBLE
        if (photometricLock) {
            findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.GONE
        }
        // The sizes come from focusWidth, focusCancelWidth and focusCenterWidth. On a 2340x1080
        // screen with focusWidth 200, the centre is (1170, 540) and the box's top-left margin is
        // (1070, 440).
        var params: RelativeLayout.LayoutParams
        params = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        params.leftMargin = (currentX - focusWidth / 2.0).toInt()
        params.topMargin = (currentY - focusWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.focusTouch).layoutParams = params
        params = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        // The cancel icon sits inside the box's top-right corner. Its left margin is 1170 + 100 -
        // focusCancelWidth, and its top matches the box top, 440.
        params.leftMargin = (currentX + focusWidth / 2.0 - focusCancelWidth).toInt()
        params.topMargin = (currentY - focusWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.cancelFocus).layoutParams = params
        params = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        params.leftMargin = (currentX - focusCenterWidth / 2.0).toInt()
        params.topMargin = (currentY - focusCenterWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.lockRes).layoutParams = params
        // In auto mode, vps_blc_mode_default already restarts the hide timer. The restart below
        // then replaces that message instead of adding a second one.
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(currentX, currentY)
        }
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 3000)
    }
    var photometricLock = false
    private var EVSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    /**
     * Converts the screen point to camera coordinates and sends it with CUSTOM BLC mode.
     */
    private fun sendCamFocusPosition(currentX: Float, currentY: Float) {
        val tX: Int = xToCamPostion(currentX)
        val tY: Int = yToCamPostion(currentY)
        LogX.e("sendCameraParameter x:" + currentX.toString() + " tX:" + tX.toString() +
                " y:" + currentY.toString() + " tY:" + tY.toString())
        drone.sendMsgAPIH517A?.sendCamFocusParameter(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value,
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, tX, tY)
    }

    // Maps a screen x coordinate to the video frame, accounting for the letterboxed preview width
    private fun xToCamPostion(currentX: Float): Int {
        var w: Double
        // Any ratio other than 4:3 is treated as 16:9. The preview width is derived from the
        // screen height, so the preview is assumed to fill the full height.
        w = if (drone.hCamera.picratio != H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            screenHeight.toDouble() * (16.0 / 9)
        } else {
            screenHeight.toDouble() * (4.0 / 3)
        }
        // Example: a 2340x1080 screen at 16:9 gives w = 1920 and a side bar of 210. The centre x
        // 1170 then maps to (1170-210)/1920 = 0.5 of videoWidth, and x = 210 maps to 0.
        return (H717CameraParamenter.videoWidth * (currentX - (screenWidth - w) / 2) / w).toInt()
    }

    /**
     * Sends the initial metering state (default mode, or the screen centre as a custom point) and
     * wires the focus overlay's buttons and EV seek bars.
     */
    private fun focusInit() {
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(screenWidth / 2.0f, screenHeight / 2.0f)
        }
        // Same effect as vps_blc_mode_default: a tap on the cancel icon returns metering to the
        // default mode.
        findViewById<ImageView>(R.id.cancelFocus).setOnClickListener {
            LogX.e("cancelFocus  click 取消")
            focusShowing = true
            send_VSF_CON_104()
            cancelFocus()
            sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)
        }
        // Sends LOCK with 0 when focusCamLock is true and 1 otherwise. The flag is not changed
        // here.
        findViewById<ImageView>(R.id.lockRes).setOnClickListener {
            focusShowing = true
            send_VSF_CON_104()
            if (focusCamLock) {
                LogX.e("cancelFocus  lock 解锁")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)
            } else {
                LogX.e("cancelFocus  lock 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
        // Same LOCK toggle for the centre layout, driven by focusCamLockAuto.
        findViewById<TextView>(R.id.centerLock).setOnClickListener {
            focusShowing = true
            send_VSF_CON_104()
            if (focusCamLockAuto) {
                LogX.e("cancelFocus  lockcenter 解锁")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)
            } else {
                LogX.e("cancelFocus  lockcenter 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
        // Both EV bars share one listener, so they send through the same handler. If
        // EVSeekBarChangeListener is still null when this runs, neither bar gets a listener.
        findViewById<VerticalSeekBar>(R.id.EVSeek).setOnSeekBarChangeListener(EVSeekBarChangeListener)
        findViewById<VerticalSeekBar>(R.id.EVSeekDef).setOnSeekBarChangeListener(EVSeekBarChangeListener)
    }


}
