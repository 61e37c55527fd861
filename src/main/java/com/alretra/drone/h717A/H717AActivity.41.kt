/*
 * Takes the box a user drags over the live video, converts it from screen pixels into picture
 * coordinates, and starts target tracking with it. The drone's type picks the path: V2 detection
 * sends the converted box through hpresenter, while the other accepted types pass clamped
 * coordinates to videoFragment.gzInit. After a box is accepted, the shared flags are reset and a
 * check is scheduled on checkLostHandler. The same fields and presenter back cancelling a track,
 * starting auto-parking, the landing prompt dialog and camera parameter sends, so hpresenter,
 * drone and the check handler and runnable must be assigned before any of these callbacks run.
 */
package com.alretra.drone.h717A

import android.content.DialogInterface
import android.os.Handler
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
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
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import kotlin.jvm.internal.Ref

/**
 * Serves as the H717AContract view and as the listener for many fragments and widgets, handing
 * drone work to hpresenter and drone.
 */
class H717AActivity : BaseActivity(), H717AContract.View,
    RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Must be assigned before a box is finished, a track is cancelled or parking starts, since all
     * of these call it directly.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * Nullable, so every call goes through ?. and is skipped while no video fragment is attached.
     */
    var videoFragment: VideoFragment? = null
    /**
     * Receives detection logs only in test mode with the DETECT_LOG preference on, and nothing is
     * logged while it is null.
     */
    private var debugFragment: DebugFragment? = null

    /**
     * clickGo is set only when a box finishes in the mode that shows delayCamLay; clickCancel is
     * set by creativityCancel and cleared by the next accepted box.
     */
    private var clickGo = false
    private var clickCancel = false
    private var playWidth = 0//界面视频宽度
    private var playHeight = 0//界面视频高度
    private var screenWidth = 0//屏幕宽度
    private var screenHeight = 0//屏幕高度
    /**
     * Used only on the V2 path, as the phone width that DetectUtils.phone2PicPosition scales from.
     */
    private var screenWidth96: Int = 0//手机切割后的96格式屏幕宽度

    /**
     * Subtracted from left and right on the V2 path before conversion; top and bottom are not
     * shifted.
     */
    private var detect96Width = 0//画面水平偏移量
    /**
     * Compared against 17, which shows the delay layout, and against 19, which sets gzInit's last
     * argument to 1.
     */
    private var originalityType = 0//返回的图像识别类型
    private var canShowGo = false

    // 手机切割图 识别  跟随  框选无人机后切换左侧功能详情
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // 画面尺寸与识别尺寸不符时提示并重置画框
        if (AirType.isDetectV2(drone) || (playWidth == 0 || playHeight == 0) || AirType.isTrackContrastHW(
                drone
            ) || ((playWidth == Constants.DETECTION_PIC_WIDTH) && (playHeight == Constants.DETECTION_PIC_HEIGHT))
        ) {
            // A box is accepted for V2 detection, for track-contrast hardware, or when the
            // playback size equals the detection picture size; any other case falls to the else
            // branch, which shows a tip and resets the frame.
            findViewById<CreativityDrawView>(R.id.creativityDrawView).setPointShow(false)
            if (AirType.isDetectV2(drone)) {
                creativityDrawEnable(false, 1)
                // Shifting can go negative, so it is clamped to 0: with detect96Width 40, left 100
                // gives x1 60 and left 30 gives 0.
                val x1 = if (left - detect96Width < 0) 0 else left - detect96Width
                val y1 = top
                val x2 = if (right - detect96Width < 0) 0 else right - detect96Width
                val y2 = bottom
                val originalTargetPositionV2 = TargetPositionV2(
                    x1, y1, x2, y2, System.currentTimeMillis()
                )
                // Rescales the box from the screenWidth96 by screenHeight phone area into the
                // DT_PIC_WIDTH_640_V2 by DT_PIC_HEIGHT_360_V2 picture space.
                val converTargetPositionV2 = DetectUtils.phone2PicPosition(
                    originalTargetPositionV2,
                    screenWidth96,
                    screenHeight,
                    Constants.DT_PIC_WIDTH_640_V2,
                    Constants.DT_PIC_HEIGHT_360_V2
                )
                converTargetPositionV2.custom = 1
                hpresenter.sendDetectPosition(converTargetPositionV2, 0,0,3)

                // Each log key writes at most once per 1000 ms, and only when DETECT_LOG is true;
                // both branches share the detectLog4 and detectLog5 keys.
                if (isTestMode()) {
                    if (!Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("screenWidth:$screenWidth,screenHeight:$screenHeight,playWidth:$playWidth,playHeight:$playHeight,screenWidth96:$screenWidth96,detect96Width:$detect96Width")

                    }
                    if (!Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(
                            "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom" + "\n" +
                                    "图像识别的坐标：x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                        )
                    }
                }

            } else {
                creativityDrawEnable(false, 2)
                //画面被等比放大的比例
                val scale = screenHeight.toFloat() / playHeight
                //视频被放大后，两侧被截掉的部分
                val spaceWidth = (screenWidth - playWidth * scale) / 2
                //恢复比例、扣除相关带小数点坐标
                val moveLeft = (left - spaceWidth) / scale
                // The video is scaled to fill the screen height and cropped equally on both sides.
                // For example, screen 2340x1080 and play 1280x720 give scale 1.5, scaled width
                // 1920 and spaceWidth 210, so left 510 maps to 200 and top 300 maps to 200.
                val moveRight = (right - spaceWidth) / scale
                val moveTop = top / scale
                val moveBottom = bottom / scale
                // Each coordinate is clamped to the frame, and toInt truncates. With playWidth
                // 1280, -5 becomes 0 and 1300.4 becomes 1279.
                val x = when {
                    moveLeft < 0 -> {
                        0
                    }
                    moveLeft > playWidth - 1 -> {
                        playWidth - 1
                    }
                    else -> {
                        moveLeft.toInt()
                    }
                }
                val x2 = when {
                    moveRight < 0 -> {
                        0
                    }
                    moveRight > playWidth - 1 -> {
                        playWidth - 1
                    }
                    else -> {
                        moveRight.toInt()
                    }
                }
                // Vertical values need no offset because height fills the screen, so they are only
                // divided by scale and clamped to playHeight - 1.
                val y = when {
                    moveTop < 0 -> {
                        0
                    }
                    moveTop > playHeight - 1 -> {
                        playHeight - 1
                    }
                    else -> {
                        moveTop.toInt()
                    }
                }
                val y2 = when {
                    moveBottom < 0 -> {
                        0
                    }
                    moveBottom > playHeight - 1 -> {
                        playHeight - 1
                    }
                    else -> {
                        moveBottom.toInt()
                    }
                }
                val isTransMode = (originalityType == 19)
                videoFragment?.gzInit(x, y, x2, y2,if(isTransMode) 1 else 0)
                // This log shows the scaled horizontal values beside the raw top and bottom, not
                // the clamped y and y2.
                if (isTestMode()) {
                    if (!Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("screenWidth:$screenWidth,screenHeight:$screenHeight,playWidth:$playWidth,playHeight:$playHeight,detect96Width:$detect96Width")

                    }
                    if (!Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(
                            "x:$x,y:$y,x2:$x2,y2:$y2" + "\n" +
                                    "x1:$moveLeft,y1:$top,x2:$moveRight,y2:$bottom"
                        )
                    }
                }
            }

            //延时摄影模式下直接显示GO界面
            if (originalityType == 17) {
                // The delay layout is shown only when the air mode also reports image wrapping;
                // otherwise a type of 17 changes nothing here.
                if (drone.airMode.isImageWrapping()) {
                    clickGo = true
                    findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility =
                        View.VISIBLE
                }
            }
            // Marks a live track and zeroes the lost counter. removeCallbacksAndMessages(null)
            // drops every pending post on the handler, so only one check chain runs, and the first
            // check fires after 200 ms.
            canShowGo = true
            clickCancel = false
            lostCount = 0
            checkLostHandler.removeCallbacksAndMessages(null)
            checkLostHandler.postDelayed(checkLostRunnable, 200)
        } else {
            // Rejected boxes show the tip for 3000 ms, at most once per 3000 ms under the
            // DRAWOVER_FPVTIP key. The frame is then reset so the user can draw again.
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000)) {
                noticeTip(
                    getString(R.string.tips41),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            }
            findViewById<CreativityDrawView>(R.id.creativityDrawView).resetDrawingFrame()
        }
    }

    // 手机切割图 自动跟随无人机
    override fun creativityDrawing() {
        // Called while the user is still dragging; the video fragment's thread is stopped only
        // when a track is already running.
        if (isGZing) {
            videoFragment?.stopThread()
        }
    }

    /**
     * Both are lateinit, so they must be assigned before the first accepted box posts to them.
     */
    private lateinit var checkLostHandler: Handler
    private lateinit var checkLostRunnable: Runnable

    private var lostCount = 0
    /**
     * Re-enables finger drawing, then cancels through one of two paths. In image-wrapping air mode
     * it stops delay capture with the vision-cancel status; otherwise it sends a CANCEL detect
     * option through the presenter. The 5000 ms notice and flag changes happen either way.
     */
    override fun creativityCancel() {
        H517Constant.setCloseRefresh(false)
        commNiticeMessage(
            getString(R.string.h_gz_error_6),
            AnimMessage.SUGGEST_TYPE,
            5000
        )
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        if (drone.airMode.isImageWrapping()) {
            drone.sendMsgAPIH517A.delayCamStop717(
                H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value,
                H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_CANCEL.value
            )
        } else {
            hpresenter.detectOption(
                H517Constant.DetectOption.CANCEL.value,
                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0
            )
        }
    }

    /**
     * When it equals 1, startParkH817C calls hpresenter.switchPlay before entering detection mode.
     */
    private var windowsTag = 0
    private var agentDevicePromptTipsDialog: CommonDialog? = null


    lateinit var drone: AlretraDrone

    private var quitAutoPark = false//为true时不再启动自动降落
    private var isDetectionMode: Boolean = false
    private var isGZing = false

    /**
     * Does nothing while isDetectionMode or quitAutoPark is true. Otherwise it switches playback
     * if windowsTag is 1, enters detection mode, passes the screen size to the parking view, sets
     * parking on the presenter and shows a 2000 ms tip.
     */
    private fun startParkH817C() {
        if(!isDetectionMode&&!quitAutoPark){
            if(windowsTag==1){
                hpresenter.switchPlay()
            }
            startOrStopDetectionMode(true)
            findViewById<ParkingControlView>(R.id.parkingLay).setParkLayListener(screenWidth,screenHeight)
            hpresenter.isParking(true)
            commNiticeMessage(getString(R.string.park_tips1), AnimMessage.SUGGEST_TYPE, 2000)
        }
    }
    /** 初始化降落对话框 */
    private fun initAgentDevicePromptTips() {
        // A BooleanRef lets the button lambda read a mutable flag, and the OK button calls mFinish
        // only when its element is true.
        val isTimeOut = Ref.BooleanRef()
        isTimeOut.element = false
        // Both the OK click and the dismiss listener clear the field, so it never keeps a closed
        // dialog.
        agentDevicePromptTipsDialog = CommonDialog.Builder(this@H717AActivity).setSingleBtnLabel(true)
            .setMessage(resources.getString(R.string.ground_prompt))
            .setIcon(Utils.getDrawableRes(this, "mis_dialog_exclamation_mark_icon"))  // 添加Dialog的图标
            .setPositiveButton(resources.getString(R.string.alert_ok),
                DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                    agentDevicePromptTipsDialog = null
                    if (isTimeOut.element) mFinish()
                }).setOnDismissListener { agentDevicePromptTipsDialog = null }
            .setBarColor(resources.getColor(R.color.color_00AAEF)).createDialog()
        // With cancel and outside touches disabled, only the OK button closes the prompt.
        agentDevicePromptTipsDialog?.setCancelable(false)
        agentDevicePromptTipsDialog?.setCanceledOnTouchOutside(false)
        agentDevicePromptTipsDialog?.show()
    }

    /** 发送相机设置H717 */
    private fun sendCamSettingparam(type: Int, value: Int) {
        // Passes type and value unchanged, and because of the safe call nothing is sent while
        // sendMsgAPIH517A is null.
        drone.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
