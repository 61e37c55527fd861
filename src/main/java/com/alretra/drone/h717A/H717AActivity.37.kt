/*
 * Reacts to detection-status reports from the drone on the H717A flight screen, turning each
 * report into user notices, overlay changes and, in some states, commands sent back to the
 * aircraft. fkDetectStatus either hands the report to the VS fragment or handles it here. When
 * handled here, it picks a notice from detectStatus, updates the master-lens tip when
 * originalityType is 30, resets or drives the finger or creativity drawing view depending on
 * gzType, and starts or chooses image following. Fields such as airDetectStatus, sendCancle817C,
 * clickGo and masterLensShowGo carry state from one report to the next, so how a report is handled
 * depends on the reports before it.
 */
package com.alretra.drone.h717A

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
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
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.utils.AirType

/**
 * Screen activity that receives callbacks from the many fragments and views it implements
 * listeners for; the body shown here handles only the detection-status callback.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener
    , VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    // Source of the live aircraft state read here (airMode, hCamera) and of sendMsgAPIH517A,
    // through which recording-mode commands are sent.
    lateinit var drone: AlretraDrone
    // Used to send a TargetPositionV2 back to the aircraft when a tracking cancel has to be
    // confirmed.
    private lateinit var hpresenter: H717APresenter
    private var isPicGZRuning = false
    private var detectRunningV2 = false
    // Passed with screenWidth96 to DetectUtils.pic2PhonePosition when mapping a drone-reported box
    // onto the screen.
    private var detect96Width: Int = 0
    private var screenWidth: Int = 0
    private var originalityType: Int = 0
    private var screenHeight: Int = 0
    private var clickGo: Boolean = false
    private var clickCancel: Boolean = false
    // Last detectStatus seen, kept so the test-mode log notice fires only when the status changes,
    // not on every report.
    private var airDetectStatus: Int = 0
    // Selects which overlay the status drives: 0 uses the FingerDrawViewV2, 1 uses the
    // CreativityDrawView; any other value updates neither.
    private var gzType = 0
    private var h717VSFragment: H717VSFragment? = null
    // Set by every non-CANCEL report and cleared after one cancel position is sent, so a run of
    // CANCEL reports sends the cancel command at most once.
    private var sendCancle817C = false
    private var screenWidth96: Int = 0
    // True while the master-lens stage is 3 or higher; it then pins the creativity box to a fixed
    // square at screen centre instead of the reported target box.
    private var masterLensShowGo = false
    // While false, a SHOW_GO report is passed to the drawing view as status 0 rather than as
    // SHOW_GO.
    private var canShowGo = false
    override fun fkDetectStatus(status: DetectStatusBean) {
        // In the VS view the fragment gets the whole report and nothing below runs; if the
        // fragment reference is null, the report is dropped.
        if (is717VsView()) {
            h717VSFragment?.fkDetectStatus(status)
        } else {
            // Only a change of status is logged, and the notice appears only in test mode with the
            // DETECT_LOG preference on; airDetectStatus is still updated in every mode.
            if (airDetectStatus != status.detectStatus) {
                if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    noticeTip("图像跟踪状态 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
                }
                airDetectStatus = status.detectStatus
            }

            // Stays empty for CANCEL and for any status not listed below, and an empty string
            // means no notice is shown.
            var noticeStr = ""
            when (status.detectStatus) {
                H517Constant.DeStatus.CANCEL.value -> {
                    // Sends the cancel only for V2-detect aircraft and only once per run of CANCEL
                    // reports. For example, the sequence TRACKING, CANCEL, CANCEL sends one
                    // custom(2) position on the first CANCEL, then the cleared flag blocks the
                    // second.
                    if (AirType.isDetectV2(drone) && sendCancle817C) {
                        sendCancle817C = false
                        //发送取消指令
                        var v = TargetPositionV2().apply { setCustom(2) }
                        hpresenter.sendDetectPosition(v, 0, 0, 0)
                    }
                    noticeStr = ""
                }
                H517Constant.DeStatus.TOO_MIN.value -> noticeStr = getString(R.string.h_gz_error_5)
                H517Constant.DeStatus.TOO_MAX.value -> noticeStr = getString(R.string.h_gz_error_4)
                H517Constant.DeStatus.TOO_LOW.value -> noticeStr = getString(R.string.h501m_air_height_notenough)
                H517Constant.DeStatus.NOT_GPS_MODE.value -> noticeStr = getString(R.string.h501m_start_mode_false)
                H517Constant.DeStatus.BATTERY_LOW.value -> noticeStr = getString(R.string.Low_battery_exit_tip)
                H517Constant.DeStatus.NOT_FLY.value -> noticeStr = getString(R.string.alretra_501_open_fly)
                // Besides the notice, may show a one-time guidance dialog when airCurrentMode is
                // 21: the image-wrapping dialog when detectStateMode is 1, otherwise the follow
                // dialog, each skipped once its airMode tip flag is set.
                H517Constant.DeStatus.CLOUD_LOW.value -> {
                    noticeStr = getString(R.string.detect_2)
                    if (drone.airMode.airCurrentMode == 21) {
                        if (drone.airMode.detectStateMode == 1) {
                            if (!drone.airMode.isTipImageWrapping) {
                                showTipImageWrappingDialog()
                            }
                        } else {
                            if (!drone.airMode.isTipFllow) {
                                showTipFllowDialog()
                            }
                        }
                    }
                }
                H517Constant.DeStatus.TOO_LOW2.value -> noticeStr = getString(R.string.detect_1)
                H517Constant.DeStatus.GIMBAL_ERROR.value -> noticeStr = getString(R.string.tips51)
                // Like CLOUD_LOW, but only the image-wrapping dialog can appear here; there is no
                // follow-dialog branch.
                H517Constant.DeStatus.SURROUND_MODE.value -> {
                    noticeStr = getString(R.string.current_surround_radius_too_small)
                    if (drone.airMode.airCurrentMode == 21) {
                        if (drone.airMode.detectStateMode == 1) {
                            if (!drone.airMode.isTipImageWrapping) {
                                showTipImageWrappingDialog()
                            }
                        }
                    }
                }
                H517Constant.DeStatus.TARGET_FAR_AWAY.value -> noticeStr = getString(R.string.track_dragTooFaraway)
                H517Constant.DeStatus.MASTER_LENS_QUIT.value -> noticeStr = getString(R.string.greate_master_exti_obs)

            }
            // Notices are suppressed while clickCancel is true, even for error statuses.
            if ("" != noticeStr && !clickCancel) {
                noticeTip(noticeStr, AnimMessage.SUGGEST_TYPE, 2000)
            }
            // Per the existing comment, type 30 is the master lens; its tip view is shown only
            // while mastercamStatus is positive, and every other type hides it.
            if (originalityType == 30) {
                //大师镜头 信息显示
                if (status.mastercamStatus > 0) {
                    // The visibility checks before each set avoid redundant view updates when a
                    // report repeats the same state.
                    if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.GONE) findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.VISIBLE

                    // A stage value matching none of the branches leaves the previous tip text on
                    // screen.
                    when (status.mastercamStatus) {
                        H517Constant.MastercamStatus.POSITION_ADJUSTMENT.value ->  //位置调整
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_location)

                        H517Constant.MastercamStatus.READY_START.value -> //起飞准备
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_ready)

                        H517Constant.MastercamStatus.DRIFT_AWAY.value -> //漂移升空
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.originality_drift_away_tip)

                        H517Constant.MastercamStatus.SURROUNDING.value -> //远景环绕
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_farSurround)

                        H517Constant.MastercamStatus.FLY_FORWARD.value -> //追踪向前飞
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_snapForward)

                        H517Constant.MastercamStatus.CLOSE_UP_SURROUND.value -> //近景环绕
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_nearSurround)

                        H517Constant.MastercamStatus.ASYMPTOTIC_SURROUND.value-> //中景环绕
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_middleSurround)

                        H517Constant.MastercamStatus.SOAR.value-> //盘旋上升
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.originality_soar_tip)

                        H517Constant.MastercamStatus.FLY_BEFORE.value-> //向前飞行
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_snapForwardFly)

                        H517Constant.MastercamStatus.SPIRAL_UP.value-> //螺旋上升
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_spiralAsc)

                        H517Constant.MastercamStatus.FLAT_BEAT_DOWN.value-> //平拍下降
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_flatBeatDesc)

                        H517Constant.MastercamStatus.SLAP_DOWN.value-> //下降
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_climpDown)

                        H517Constant.MastercamStatus.BACK_TO_START.value -> //返回起点
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_backOrigin)

                        H517Constant.MastercamStatus.EXIT_MASTER_SHOT.value -> //退出大师镜头
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_finished)
                    }
                    // For example, stage 2 gives false and stage 3 gives true; this decides later
                    // whether the creativity box is pinned to screen centre.
                    masterLensShowGo = status.mastercamStatus >= 3
                } else {
                    if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.VISIBLE) findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.GONE
                    masterLensShowGo = false
                }
            } else {
                if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.VISIBLE) findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.GONE
                masterLensShowGo = false
            }



            // Any status other than CANCEL re-arms the one-shot cancel command sent in the CANCEL
            // branch above.
            if (status.detectStatus != H517Constant.DeStatus.CANCEL.value) {
                sendCancle817C = true
            } else {
                //框准取消
                if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                    if (gzType == 0 && !findViewById<FingerDrawViewV2>(R.id.fingerDrawView).isDrawEnable) {
                        fingerDrawEnableAndClean(8, true)
                    } else if (gzType == 1 && !findViewById<CreativityDrawView>(R.id.creativityDrawView).isDrawEnable) {
                        fingerDrawEnableAndClean(9, true)
                    }
                }
            }

            // In finger mode the follow-mode selector follows the finger view's frame: shown while
            // a frame is displayed, hidden otherwise.
            if (gzType == 0) {
                if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).isShowFrame) {
                    //框准
                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.GONE) {
                        // The show is posted to the view's message queue, so it takes effect after
                        // the current pass instead of immediately.
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).post {
                            findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.VISIBLE) {
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.GONE
                    }
                }
                // This check runs on every non-TRACKING report while cameraMode is 0, so the
                // recording-mode command is sent again with each such report.
                if (status.detectStatus != H517Constant.DeStatus.TRACKING.value && drone.hCamera.cameraMode == 0) {
                    // 非跟踪状态且相机模式为0时，发送录像模式15
                    drone.sendMsgAPIH517A.sendRecordingMode(15)
                }
            }
            // SHOW_GO is sent on as 0 until canShowGo is set. Every other status goes to the
            // active draw view unchanged, and TRACKING also turns on H517Constant's close-refresh
            // flag first.
            if (status.detectStatus == H517Constant.DeStatus.SHOW_GO.value && !canShowGo) {
                if (gzType == 0) setFingerDetectStatus(0)
                else if (gzType == 1) setCreativityStatus(0)
            } else {
                if (status.detectStatus == H517Constant.DeStatus.TRACKING.value) H517Constant.setCloseRefresh(true)
                if (gzType == 0) setFingerDetectStatus(status.detectStatus)
                else if (gzType == 1) setCreativityStatus(status.detectStatus)
            }
            // Following is driven from here only when detectRunningV2 is set and isPicGZRuning is
            // not: TRACKING starts image follow, and NO_TRACK goes back to choosing a target.
            if (detectRunningV2 && !isPicGZRuning) {
                if (status.detectStatus == H517Constant.DeStatus.TRACKING.value) {
                    goImageFollow()
                } else if (status.detectStatus == H517Constant.DeStatus.NO_TRACK.value) {
                    choosePicFollow()
                }
            }

            if (status.detectStatus == H517Constant.DeStatus.SHOW_GO.value) {
                // The "go" hint is gated by Utils.isFastClick with key DETECT_GO and 8000, so
                // repeated SHOW_GO reports do not show it on every report.
                if (!Utils.isFastClick("DETECT_GO", 8000)) {
                    val go_tip_gz = getString(R.string.go_tip1)
                    noticeTip(go_tip_gz, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            // clickGo makes the start tip one-shot: the first TRACKING report after it is set
            // shows the tip for the current originalityType and clears it. For type 17 it stays
            // set until a TRACKING report arrives with isImageWrapping true, and types not listed
            // never clear it here.
            if (H517Constant.DeStatus.TRACKING.value == status.detectStatus) {
                if (clickGo) {
                    when (originalityType) {
                        11 -> {
                            noticeTip(getString(R.string.originalityText_3), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        17 -> {
                            if (drone.airMode.isImageWrapping) {
                                noticeTip(getString(R.string.turn_surround_time_lapse), AnimMessage.DESC_TYPE, 3000)
                                clickGo = false
                            }
                        }
                        19 -> {
                            noticeTip(getString(R.string.ellipse_mode_tips), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        20 -> {
                            noticeTip(getString(R.string.originality_tip2), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        22 -> {
                            noticeTip(getString(R.string.drift_mode_tips), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        30 -> {
                            noticeTip(getString(R.string.greate_master_start), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                    }
                    // In creativity mode the target box is redrawn only while clickGo is still set
                    // at this point, because the branches above may have just cleared it.
                    if (gzType == 1) {
                        val detectMode = drone.airMode.detectMode
                        val point = detectMode.targetPositionV2
                        if (originalityType == 30) {
                            //大师镜头 要固定成这个框的位置
                            if (masterLensShowGo) {
                                var iw = (screenWidth / 2) - 30
                                var ih = (screenHeight / 2) - 30
                                var ix2 = (screenWidth / 2) + 30
                                var iy2 = (screenHeight / 2) + 30
                                setCreativityPointShow(iw, ih, ix2, iy2)
                            } else {
                                // Maps the aircraft's target box from detection-picture
                                // coordinates, sized by the DT_PIC_WIDTH_640_V2 and
                                // DT_PIC_HEIGHT_360_V2 constants, to phone coordinates, then draws
                                // it on the creativity view.
                                val point2Phone = DetectUtils.pic2PhonePosition(point, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                                setCreativityPointShow(point2Phone.phX1, point2Phone.phY1, point2Phone.phX2, point2Phone.phY2)
                            }
                        } else {
                            val point2Phone = DetectUtils.pic2PhonePosition(point, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                            setCreativityPointShow(point2Phone.phX1, point2Phone.phY1, point2Phone.phX2, point2Phone.phY2)
                        }
                    }
                }
            } else {
                // Any status other than TRACKING hides the creativity target box, so a lost or
                // cancelled track does not leave a stale box on screen.
                if (gzType == 1) {
                    if (findViewById<CreativityDrawView>(R.id.creativityDrawView).isPointShow) {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).isPointShow = false
                    }
                }
            }
        }
    }

}
