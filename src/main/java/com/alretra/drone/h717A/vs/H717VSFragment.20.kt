/*
 * Overlays a drone's live video with target-detection boxes, notice banners and a debug panel, and
 * keeps the camera zoom limits in step with the camera state. Drone events come in through
 * onDroneViewEvent. updateVideoWH fixes the video-to-screen scale, and updateDetectPosition then
 * uses that scale to convert each detected box into screen coordinates. Auto-detected boxes are
 * buffered in positonsTemp and moved into positons whenever a new detection timestamp (usec)
 * arrives. The gzType and originalityType fields decide which draw view gets a box and which
 * step-two action runs.
 */
package com.alretra.drone.h717A.vs

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Implements the draw-view, dialog and camera-setting listener interfaces so those views can call
 * back into it. All state lives in plain mutable fields and the methods touch views, so calls
 * belong on the main thread.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
                       EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
                       FingerDrawViewListener, CreativityDrawViewListener,
                       FollowModeSelectView.OnFollowModeClickListener,
                       SurroundModeDialogFragment.SurroundModeDialogListener,
                       FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Stored by updateVideoWH and passed on to the debug panel; nothing else here reads it.
     */
    private var ffDecode = false
    /**
     * Compared against 11, 19, 20 and 22 to pick a step-two action, against 30 for the centred
     * square, and against 21 for the alternate draw-enable code and the zero-corner reset.
     */
    private var originalityType = 1
    /**
     * A value of 0 routes boxes to vsfFingerDrawView and 1 routes them to vsfCreativityDrawView;
     * any other value draws nothing.
     */
    private var gzType = 0
    private var listener: VSFOptionListener? = null
    private var lostCount = 0
    /**
     * When true, and gzType is 1 with originalityType 30, the creativity view gets a fixed
     * 60-pixel square at the screen centre instead of the detected box.
     */
    private var masterLensShowGo = false
    private var vsNoticeAnimationManager: VSNoticeAnimationManager? = null
    /**
     * Current zoom limits. Drones without 6x zoom support get 1.0 to 3.0, time-lapse with
     * cameraMode 0 gets 1.0 to 2.5, and otherwise the setZoomRange calls set them from the
     * resolution.
     */
    private var maxZoom = 3.0
    private var minZoom = 1.0

    /**
     * Boxes gathered for the current detection timestamp; this list is handed to vsfFingerDrawView
     * on every non-custom update.
     */
    var positonsTemp: ArrayList<TargetPositionV2> = ArrayList()
    private lateinit var drone: AlretraDrone
    private var debugFragment: DebugFragment? = null

    /**
     * Handles three event types and ignores the rest. The !! reads assume hCamera and sdCardStatus
     * are present for these events, and a null throws.
     */
    fun onDroneViewEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone, mObjece: Any
    ) {
        when (event) {
            // Only outside detection mode: if isVerShoot is 0 and the DEV_SHOW_VERTICALSCREEN
            // preference is off, the host listener is asked to close fullscreen.
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> if (!isDetectionMode) {
                if (drone.hCamera?.isVerShoot!! == 0 && !PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)) {
                    listener?.closeFullscreen(true)
                }
            }
            // The shoot icon is set only while the timer status equals VPS_CTIS_ST_ONGOING; other
            // states leave the icon unchanged.
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> if ((drone.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_01)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // The camera type is refreshed on every parameter event, before the zoom limits
                // are worked out.
                setCamType()
                if (AirType.isSupport6XZoom(drone)) {
                    // In time-lapse with cameraMode 0, a reported camZoom above 25 makes
                    // sentFocalData send maxZoom (2.5), so the camera is pushed back inside the
                    // new limits.
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value&&drone.hCamera?.cameraMode!! == 0) {
                        minZoom = 1.0
                        maxZoom = 2.5
                        val z: Int = drone.hCamera?.camZoom!!
                        if (z > 25) {
                            sentFocalData(maxZoom)
                        }
                    } else {
                        // Drones on the newer resolution scheme report resolution through
                        // sdCardStatus.camRes; other drones report it through hCamera.resolution,
                        // and each source has its own range function.
                        if (AirType.isNewRESFPSAgreementAir(drone)) {
                            val w=(drone.sdCardStatus?.camRes!!)
                            setZoomRangeNew(w)
                        }else {
                            val w=(drone.hCamera?.resolution!!)
                            setZoomRange(w)
                        }
                    }
                } else {
                    minZoom = 1.0
                    maxZoom = 3.0
                }
            }
            else -> {}
        }
    }

    /**
     * Gates the step-two calls in updateDetectPosition; while false, a custom-2 detection only
     * draws the box.
     */
    private var showStepTwo = false
    /**
     * usec of the last non-custom detection processed. A different usec marks the start of a new
     * frame of boxes.
     */
    private var privTimeTask = 0L
    /**
     * Last avoidance status applied. Repeats are skipped, so the icon and tip appear once per
     * change, and a first status of 0 is ignored because 0 is the starting value.
     */
    var avoidClose = 0
    /**
     * Works only while the aircraft is connected. Status 0, 1 and 2 each pick an icon, and 1 and 2
     * share the bz_tip4 tip. Any other value is still stored in avoidClose but changes no icon.
     */
    private fun setIsAvoidance(status: Int) {
        if (drone.airConnectionStatus.isAirConnection) {
            if (avoidClose != status) {
                when (status) {
                    0 -> {
                        mVBind.bzFasterOp.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.bz_faster_close
                            )
                        )
                        noticeTip(getString(R.string.bz_tip5), AnimMessage.DESC_TYPE, 1000)
                    }
                    1 -> {
                        mVBind.bzFasterOp.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.bz_faster_open
                            )
                        )
                        noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                    }
                    2 -> {
                        mVBind.bzFasterOp.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.icon_obstacle_avoidance_detour_02
                            )
                        )
                        noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                    }
                }
                avoidClose = status
            }
        }
    }

    /**
     * Queues a banner with priority-like argument 10. The h_gz_tips_1 text is filtered out, so
     * that message is never shown through this path.
     */
    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return;
        }
        vsNoticeAnimationManager?.addAnimalMessage(
            AnimMessage(
                tipContent,
                tipType,
                tipShowTime,
                10
            )
        )
    }

    /**
     * Same filter and queue as noticeTip, with showState also passed to the AnimMessage.
     */
    fun noticeTipLongTime(
        tipContent: String,
        tipType: Int,
        tipShowTime: Int,
        showState: Int
    ) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return;
        }
        vsNoticeAnimationManager?.addAnimalMessage(
            AnimMessage(
                tipContent,
                tipType,
                tipShowTime,
                10, showState
            )
        )
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        vsNoticeAnimationManager?.addAnimalMessage(animMessage)
        //通知
    }

    /**
     * Recomputed only when a service config exists; otherwise it keeps its previous value.
     */
    var isMaintenanceDevice = false

    /**
     * testMode
     */
    private fun initTest() {
        // The device counts as maintenance equipment when the stored PHONE_ID_FORTEST value occurs
        // as a substring of maintenance_equipment; both must be non-empty.
        var serviceConfigBean= PreferencesUtils.getInstance().serviceConfig;

        if (serviceConfigBean!=null) {
            var maintenanceEquipmentID=serviceConfigBean.config.maintenance_equipment;
            var testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            isMaintenanceDevice = false;
            if (!TextUtils.isEmpty(testerID) && !TextUtils.isEmpty(maintenanceEquipmentID)) {
                if (maintenanceEquipmentID.contains(testerID)) {
                    LogX.e("testerID----- 维修设备"+testerID)
                    isMaintenanceDevice=true;
                }
            }
        }
        if (isTestMode()||isMaintenanceDevice) {
            // The debug fragment is created and attached once; later calls while it exists change
            // nothing, including the log layout visibility.
            if (debugFragment == null) {
                mVBind.debugFrag.visibility=View.VISIBLE;
                debugFragment = DebugFragment()
                childFragmentManager.beginTransaction().replace(
                    com.exo.flyblackhawk.R.id.debugFrag,
                    debugFragment!!
                )
                    .commitAllowingStateLoss()
                mVBind.showLogInfoLay.visibility = View.VISIBLE
                //设置鼠标追踪界面的位置【debugFragment加载后】
                initMouseDeBugView()
                // The sizes sent here are still zero if updateVideoWH has not yet run; in test
                // mode updateVideoWH resends them once they are known.
                debugFragment?.setItImageInfo(
                    vsfScreenWidth,
                    vsfScreenHeight,
                    playWidth,
                    playHeight,
                    ffDecode
                )
            }
        }else{
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }
    //放大后的宽度
    private var paintableAreaRealWidth = 0

    //放大后的高度
    private var paintableAreaRealHeight = 0
    /**
     * Vertical offset of the scaled video inside the screen, half of the unused height; it is
     * passed to the box conversion.
     */
    private var vsfDetect96Height = 0
    /**
     * The paintable area is 480 by 720 in video pixels. The Real fields hold it scaled to the
     * screen, and Min/Max hold the left/top and right/bottom screen edges of that area centred on
     * the screen.
     */
    private var paintableAreaWidth = 480
    private var paintableAreaMaxWidth = 0
    private var paintableAreaHeight = 720
    private var paintableAreaMaxHeight = 0
    private var paintableAreaMinWidth = 0
    private var paintableAreaMinHeight = 0
    private var playWidth = 0
    private var playHeight = 0
    private var vsfScreenHeight96 = 0
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0

    /**
     * Screen pixels per video pixel, taken from widths only, so height uses the same factor.
     */
    private var vsfScale = 0f


    /**
     * 初始视频尺寸
     */
    fun updateVideoWH(width: Int, height: Int, ffDecode: Boolean) {
        // ffDecode is stored on every call, but the geometry is recomputed only when the video
        // size changes.
        this.ffDecode = ffDecode
        if (playWidth != width || playHeight != height) {
            playWidth = width
            playHeight = height
            // Example: screen 1080x2340 and video 720x1280 give scale 1.5, scaled height 1920 and
            // offset (2340-1920)/2 = 210. The paintable area becomes 720x1080, with x from 180 to
            // 900 and y from 630 to 1710.
            vsfScale = vsfScreenWidth.toFloat() / playWidth
            vsfScreenHeight96 = (playHeight * vsfScale).toInt()
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2//需要除去的高度
            paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
            paintableAreaRealHeight=(paintableAreaHeight*vsfScale).toInt()
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
            paintableAreaMaxWidth=(vsfScreenWidth-paintableAreaRealWidth)/2+paintableAreaRealWidth
            paintableAreaMaxHeight=(vsfScreenHeight - paintableAreaRealHeight) / 2+paintableAreaRealHeight
            if (isTestMode()) {
                debugFragment?.setItImageInfo(
                    vsfScreenWidth,
                    vsfScreenHeight,
                    playWidth,
                    playHeight,
                    ffDecode
                )
            }

        }
    }

    /**
     * Joins the two strings with a newline into debug log slot 6; nothing happens when no debug
     * fragment exists.
     */
    fun setVSFParkHandler(drawStr: String, drawStr1: String) {
        debugFragment?.detectLog6(drawStr+"\n"+drawStr1)
    }
    private var clickCancel = false

    /**
     * A box with positive phW and phH is appended. Any other box clears both lists and the finger
     * view, so a single empty result wipes every box of that frame.
     */
    private fun dealAutoTag(targetPositionV2: TargetPositionV2) {
        if (targetPositionV2.phW > 0 && targetPositionV2.phH > 0) {
            positonsTemp.add(targetPositionV2)
        } else {
            positons.clear()
            positonsTemp.clear()
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
        }
    }

    private var isOriginalityModeClick = false
    private var isDetectionMode = false
    private var positons= ArrayList<TargetPositionV2>()
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    /**
     * Converts the drone's latest detection into screen coordinates. custom 2 means a single
     * tracked target drawn as a frame; any other value means auto-detected boxes drawn as a list.
     */
    fun updateDetectPosition() {
        val positionV2 = drone.airMode.detectMode.targetPositionV2
        var dealPPos = DetectUtils.pic2PhonePositionVS(
            positionV2,
            vsfScreenWidth,
            vsfScreenHeight,
            playWidth,
            playHeight,
            vsfDetect96Height
        )

        // Each log line is throttled through Utils.isFastClick with its own key and a 1000 ms
        // window, and only when the DETECT_LOG preference is on.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog6", 1000)&& PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)) {
                val s = ("vsfScreenWidth:" + vsfScreenWidth
                        + ",vsfScreenHeight:" + vsfScreenHeight
                        + ",playWidth:" + playWidth
                        + ",playHeight:" + playHeight
                        + ",vsfDetect96Height:" + vsfDetect96Height)
                debugFragment?.detectLog6(s)
            }
            if (!Utils.isFastClick("detectLog7", 1000)&& PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)) {
                val s = "pPos:$positionV2"
                val s1 = "phPos:$dealPPos"
                debugFragment?.detectLog7("$s\n$s1")
            }
        }
        if (positionV2.custom == 2) {
            // The auto-box list is emptied so it does not stay on screen next to the tracked
            // frame.
            if (positons.size > 0) {
                positons.clear()
                mVBind.vsfFingerDrawView.setPositons(positons)
            }
            // Each of originalityType 11, 19, 20 and 22 reveals the originality layout and calls
            // its own step-two method on the dialog, if the dialog exists.
            if (originalityType==11 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.rocketStepTwo()
            }
            if (originalityType==19 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.ellipseStepTwo()
            }
            if (originalityType==20 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.goawayStepTwo()
            }
            if (originalityType==22 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.goDriftStepTwo()
            }

            if (gzType == 0) {
                mVBind.vsfFingerDrawView.setPositon(dealPPos.phX1, dealPPos.phY1, dealPPos.phX2, dealPPos.phY2)
            } else if (gzType == 1) {
                if (originalityType==30) {
                    if (masterLensShowGo) {
                        mVBind.vsfCreativityDrawView.setPositon(
                            vsfScreenWidth / 2 - 30,
                            vsfScreenHeight / 2 - 30,
                            vsfScreenWidth / 2 + 30,
                            vsfScreenHeight / 2 + 30
                        )
                    } else {
                        mVBind.vsfCreativityDrawView.setPositon(dealPPos.phX1, dealPPos.phY1, dealPPos.phX2, dealPPos.phY2)
                    }
                } else {
                    mVBind.vsfCreativityDrawView.setPositon(dealPPos.phX1, dealPPos.phY1, dealPPos.phX2, dealPPos.phY2)
                }
            }

            // A nonzero phY1 counts as a valid box. Drawing is disabled with code 3, or 4 for
            // originalityType 21, unless clickCancel is set, and lostCount is reset.
            if (dealPPos.phY1!=0) {
                if (originalityType!=21) {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 3)
                        } else if (gzType == 1) {
                            creativityDrawEnable(false, 3)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 4)
                        } else if (gzType == 1) {
                            creativityDrawEnable(false, 4)
                        }
                    }
                }
                lostCount=0;
            }

            // Clears buffered auto boxes left from the non-custom path so they are not drawn over
            // the tracked frame.
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            }
        }else{

            // Any frame the user drew that has nonzero width and height and is not yet cleaned is
            // cleared, with code 104 for the finger view or 105 for the creativity view.
            if (gzType == 0) {
                val rect = mVBind.vsfFingerDrawView.rect
                if (rect!=null&&!mVBind.vsfFingerDrawView.isCleanFrame() ) {
                    val w = rect.right - rect.left
                    val h = rect.bottom - rect.top
                    if (w != 0 && h != 0) {
                        fingerDrawEnableAndClean(104, true)
                    }
                }
            } else if (gzType == 1) {
                val rect = mVBind.vsfCreativityDrawView.rect
                if (rect!=null&&!mVBind.vsfCreativityDrawView.isCleanFrame()) {
                    val w = rect.right - rect.left
                    val h = rect.bottom - rect.top
                    if (w != 0 && h != 0) {
                        fingerDrawEnableAndClean(105, true)
                    }
                }
            }

            // Example: usec changes from 100 to 133, so the boxes gathered for 100 move to
            // positons and the buffer restarts with the new box. A repeated usec just appends.
            if (positionV2.usec != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(dealPPos)
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            privTimeTask = positionV2.usec;
        }
        //意匠画框异常
        if ((dealPPos.phX1 == 0||dealPPos.phY1 == 0)&&originalityType==21) {
            fingerDrawEnableAndClean(106, true)
        }
    }

}
