package com.alretra.drone.h717A.vs

import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.utils.AirType

/**
 * Gets drone detect status reports through fkDetectStatus and turns them into tips, overlay state
 * and callbacks to a VSFOptionListener.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Stays null until setVSFOptionListener is called; while it is null, listener?.let skips the
     * cancel-position send.
     */
    private var listener: VSFOptionListener? = null
    fun setVSFOptionListener(listener: VSFOptionListener) {
        this.listener = listener
    }

    /**
     * Picks which draw view the status goes to: 0 means vsfFingerDrawView, 1 means
     * vsfCreativityDrawView. For any other value, the draw-view steps in fkDetectStatus are
     * skipped.
     */
    private var gzType = 0

    /**
     * The value 30 turns on the master-lens tip block. The values 30, 11, 20, 19 and 22 each pick
     * a start tip when tracking begins after Go.
     */
    private var originalityType = 1
    /**
     * playWidth and playHeight go to sendDetectPosition and to DetectUtils.pic2PhonePositionVS
     * along with the vsf screen sizes and vsfDetect96Height.
     */
    private var playWidth = 0
    private var playHeight = 0
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var vsfDetect96Height = 0

    /**
     * Set from mastercamStatus while originalityType is 30, and false otherwise. When true, the
     * creativity point is drawn at screen centre rather than at the reported target.
     */
    private var masterLensShowGo = false
    /**
     * When false, a SHOW_GO status is passed to the draw view as 0, so the Go state is not shown.
     */
    private var canShowGo = true

    //取消状态时是否需要发送框选取消
    private var sendCancle817C = false

    /**
     * Starts at -1, so the first report counts as a change unless its status is itself -1.
     */
    private var airDetectStatus = -1

    //是否是图像跟踪2.0 true：图像跟踪2.0;false:图像跟踪1.0
    private var detectRunningV2 = false

    //图像跟踪是否开启
    private var isPicGZRuning = false

    //取消是否点击了
    private var clickCancel = false

    //开始按键是否点击了
    private var clickGo = false

    /**
     * Passed to setImageWrappingMode when the follow-mode selector is shown.
     */
    private var isShowITWrapping = false

    /**
     * Each flag pairs with a dialog below. Every status report dismisses any dialog whose flag is
     * set and then clears that flag.
     */
    private var cFTypeWDigShowing = false
    private var cSTypeWDigShowing = false

    //跟随类型选择对话框
    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null

    private var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null

    //是否是检测模式
    private var isDetectionMode = false

    /**
     * Must be assigned before the first fkDetectStatus call.
     */
    private lateinit var drone: AlretraDrone

    /**
     * Handles one detect status report, in a fixed order: close open type dialogs, log a status
     * change, pick a tip message, update the master-lens tip and Go flag, arm or use the one-shot
     * cancel, show or hide the follow-mode selector, push the status into the active draw view,
     * then show tips and the tracking box. It needs drone assigned and mVBind non-null; a lateinit
     * drone that was never set throws UninitializedPropertyAccessException, and the many mVBind!!
     * reads throw if the binding is gone.
     */
    fun fkDetectStatus(status: DetectStatusBean) {

        if (cFTypeWDigShowing) {
            chooseFollowTypeWDialog?.dismiss()
            cFTypeWDigShowing = false
        }

        if (cSTypeWDigShowing) {
            chooseSurroundTypeWDialog?.dismiss()
            cSTypeWDigShowing = false
        }

        // The debug tip fires only when the status changes, and only in test mode with the
        // DETECT_LOG preference set, so repeated reports of one status stay quiet.
        if (airDetectStatus != status.getDetectStatus()) {
            if (this.isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                this.noticeTip("图像跟踪状态 param1:${status.getDetectStatus()}", AnimMessage.SUGGEST_TYPE, 2000);
            }
            airDetectStatus = status.getDetectStatus()
        }

        // An empty msg means no tip. CANCEL and any status not listed below leave it empty.
        var msg: String = ""
        if (status.getDetectStatus() == H517Constant.DeStatus.CANCEL.value) {
            //图像跟踪2.0 取消时发送一次框选取消

            if (AirType.isDetectV2(drone) && sendCancle817C) {
                // Clearing the flag makes this a one-shot send. It is re-armed at the end of the
                // method only by a non-CANCEL status, so TRACKING, CANCEL, CANCEL sends one cancel
                // position, not two.
                sendCancle817C = false
                // A fresh TargetPositionV2 with custom set to 2 is sent; the separate custom
                // argument of sendDetectPosition is 0 here.
                val v2 = TargetPositionV2()
                v2.custom = 2
                listener?.let {
                    it.sendDetectPosition(v2, playWidth, playHeight, 0)
                }
            }
            msg = ""
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_MIN.value) {
            msg = getString(R.string.h_gz_error_5)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_MAX.value) {
            msg = getString(R.string.h_gz_error_4)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_LOW.value) {
            msg = getString(R.string.h501m_air_height_notenough)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.NOT_GPS_MODE.value) {
            msg = getString(R.string.h501m_start_mode_false)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.BATTERY_LOW.value) {
            msg = getString(R.string.Low_battery_exit_tip)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.NOT_FLY.value) {
            msg = getString(R.string.alretra_501_open_fly)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.CLOUD_LOW.value) {
            msg = getString(R.string.detect_2)
            // In air mode 0x15, CLOUD_LOW opens the image-wrapping tip dialog when detectStateMode
            // is 1, and otherwise the follow tip dialog. Each opens only if its isTip flag is not
            // yet set.
            if (drone.airMode.airCurrentMode == 0x15) {
                if (drone.airMode.detectStateMode == 1) {
                    if (!drone.airMode.isTipImageWrapping()) {
                        showTipImageWrappingDialog()
                    }
                } else {
                    if (!drone.airMode.isTipFllow()) {
                        showTipFllowDialog()
                    }
                }
            }
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_LOW2.value) {
            msg = getString(R.string.detect_1)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.GIMBAL_ERROR.value) {
            msg = getString(R.string.tips51)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.SURROUND_MODE.value) {
            msg = getString(R.string.current_surround_radius_too_small)
            // SURROUND_MODE opens only the image-wrapping tip dialog, and only under the same mode
            // 0x15 and detectStateMode 1 conditions.
            if (drone.airMode.airCurrentMode == 0x15) {
                if (drone.airMode.detectStateMode == 1) {
                    if (!drone.airMode.isTipImageWrapping()) {
                        showTipImageWrappingDialog()
                    }
                }
            }
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TARGET_FAR_AWAY.value) {
            msg = getString(R.string.track_dragTooFaraway)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.MASTER_LENS_QUIT.value) {
            msg = getString(R.string.greate_master_exti_obs)
        }
        if ("" != msg) {
            // Tips are suppressed while clickCancel is set, so a cancel the user started does not
            // raise warnings.
            if (!clickCancel) noticeTip(msg, AnimMessage.SUGGEST_TYPE, 2000)
        }

        // The master-lens tip shows only for originalityType 30 and a positive mastercamStatus. A
        // value of 0 or less hides it, and so does any other originalityType.
        if (originalityType == 30) {
            if (status.mastercamStatus > 0) {
                if (mVBind!!.masterLensTip.visibility == View.GONE) {
                    mVBind!!.masterLensTip.visibility = View.VISIBLE
                }
                // Positive values not listed below leave the previous text in place. Apart from
                // the text, masterLensShowGo becomes true for any mastercamStatus of 3 or more.
                if (status.mastercamStatus == H517Constant.MastercamStatus.POSITION_ADJUSTMENT.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_location))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.READY_START.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_ready))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.DRIFT_AWAY.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.originality_drift_away_tip))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SURROUNDING.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_farSurround))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.FLY_FORWARD.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_snapForward))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.CLOSE_UP_SURROUND.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_nearSurround))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.ASYMPTOTIC_SURROUND.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_middleSurround))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SOAR.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.originality_soar_tip))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.FLY_BEFORE.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_snapForwardFly))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SPIRAL_UP.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_spiralAsc))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.FLAT_BEAT_DOWN.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_flatBeatDesc))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SLAP_DOWN.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_climpDown))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.BACK_TO_START.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_backOrigin))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.EXIT_MASTER_SHOT.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_finished))
                }
                //运镜开始才显示GO按钮
                masterLensShowGo = status.mastercamStatus >= 3
            } else {
                // The visibility checks avoid setting the same value again; a view that is
                // INVISIBLE is left as it is.
                if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                    mVBind!!.masterLensTip.visibility = View.GONE
                }
                masterLensShowGo = false
            }
        } else {
            if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                mVBind!!.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        // Any non-CANCEL status re-arms the one-shot cancel send. This comes after the CANCEL
        // branch above, so the report that consumes the flag does not re-arm it.
        if (status.getDetectStatus() != H517Constant.DeStatus.CANCEL.value) {
            sendCancle817C = true
        } else
            if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                // On CANCEL, and only when Utils.isFastClick returns false for its key within 500
                // ms, the active draw view is re-enabled and cleared, with 102 for the finger view
                // or 103 for the creativity view, if drawing is off.
                if (gzType == 0) {
                    if (!mVBind!!.vsfFingerDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(102, true)
                    }
                } else if (gzType == 1) {
                    if (!mVBind!!.vsfCreativityDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(103, true)
                    }
                }
            }

        // The follow-mode selector shows only in finger mode while the finger view shows a frame
        // and isDetectionMode is set. post runs the setup and reveal on the view's message queue
        // after this call returns.
        if (gzType == 0) {
            if (mVBind!!.vsfFingerDrawView.isShowFrame && isDetectionMode) {
                if (mVBind!!.vsfViewFollowModeSelect.visibility == View.GONE) {
                    mVBind!!.vsfViewFollowModeSelect.post {
                        mVBind!!.vsfViewFollowModeSelect.setImageWrappingMode(drone, isShowITWrapping)
                        mVBind!!.vsfViewFollowModeSelect.visibility = View.VISIBLE
                    }
                }
            } else {
                if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                    mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
                }
            }


            //非跟踪状态且相机模式为0时设置录制模式
            if (status.getDetectStatus() != H517Constant.DeStatus.TRACKING.value) {
                // This runs on every non-TRACKING report in finger mode while cameraMode is 0, so
                // sendRecordingMode(4) is sent again with each such report.
                if (drone.hCamera.cameraMode == 0) {
                    drone.sendMsgAPIH517A.sendRecordingMode(4)
                }
            }
        }
        //不允许显示GO时重置框选状态
        if (status.getDetectStatus() == H517Constant.DeStatus.SHOW_GO.value && !canShowGo) {
            // SHOW_GO is swapped for 0 here, so the draw view resets its box instead of offering
            // Go.
            if (gzType == 0) {
                setFingerDetectStatus(0)
            } else if (gzType == 1) {
                setCreativityStatus(0)
            }
        } else {
            // Sets the shared H517Constant.closeRefresh flag on TRACKING; nothing in this method
            // clears it.
            if (status.getDetectStatus() == H517Constant.DeStatus.TRACKING.value) {
                H517Constant.closeRefresh = true
            }
            if (gzType == 0) {
                setFingerDetectStatus(status.getDetectStatus())
            } else if (gzType == 1) {
                setCreativityStatus(status.getDetectStatus())
            }
        }

        //如果是图像跟踪2.0
        if (detectRunningV2 && !isPicGZRuning) {
            // Applies only when detectRunningV2 is set and isPicGZRuning is not. TRACKING moves to
            // image follow, and NO_TRACK goes back to choosing a picture follow.
            if (status.getDetectStatus() == H517Constant.DeStatus.TRACKING.value) {
                goImageFollow()
            } else if (status.getDetectStatus() == H517Constant.DeStatus.NO_TRACK.value) {
                choosePicFollow()
            }
        }

        if (status.getDetectStatus() == H517Constant.DeStatus.SHOW_GO.value) {
            // The Go hint runs only when Utils.isFastClick returns false for DETECT_GO within 8000
            // ms, which limits it during a run of SHOW_GO reports.
            if (!Utils.isFastClick("DETECT_GO", 8000)) {
                var msg = getString(R.string.go_tip1)
                noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        if (H517Constant.DeStatus.TRACKING.value == status.getDetectStatus()) {
            // clickGo is cleared only for the five listed originalityType values, each after
            // showing its start tip. For any other type no tip shows and clickGo stays set, so the
            // box update below repeats on later TRACKING reports.
            if (clickGo) {
                when (originalityType) {
                    30 -> {
                        var msg = getString(R.string.greate_master_start)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    11 -> {
                        var msg = getString(R.string.originalityText_3)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    20 -> {
                        var msg = getString(R.string.originality_tip2)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    19 -> {
                        var msg = getString(R.string.ellipse_mode_tips)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    22 -> {
                        var msg = getString(R.string.drift_mode_tips)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                }

                if (gzType == 1) {
                    val v2 = drone.airMode.detectMode.targetPositionV2
                    // In master-lens mode the box is a fixed 60-pixel square around screen centre.
                    // For a 1920×1080 screen it spans (930, 510) to (990, 570).
                    if (masterLensShowGo) {
                        this.setCreativityPointShow(vsfScreenWidth / 2 - 30, vsfScreenHeight / 2 - 30, vsfScreenWidth / 2 + 30, vsfScreenHeight / 2 + 30)
                    } else {
                        // Otherwise the drone's target box is converted from picture coordinates
                        // to screen coordinates before drawing.
                        val mV2 = DetectUtils.pic2PhonePositionVS(v2, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
                        this.setCreativityPointShow(mV2.phX1, mV2.phY1, mV2.phX2, mV2.phY2)
                    }
                }


            }
        } else {
            // Leaving TRACKING hides a creativity point that is still shown.
            if (gzType == 1 && mVBind!!.vsfCreativityDrawView.isPointShow) {
                mVBind!!.vsfCreativityDrawView.setPointShow(false)
            }
        }


    }

}

/**
 * Has one callback with no arguments, named versionIsUpdating; nothing in this class calls it.
 */
interface CanShowGoListener {
    fun versionIsUpdating()
}
/**
 * The owner receives this fragment's requests through this interface. Of these methods,
 * fkDetectStatus calls only sendDetectPosition.
 */
interface VSFOptionListener {

    fun fingerPaintStartOrEnd(type: Int, left: Int, top: Int, right: Int, bottom: Int)

    fun setFingerDrawMode(type: Int)

    fun setCreativityMode(type: Int)

    fun closeAllMode()

    /**
     * Takes a target position with the play width and height it is measured against, plus a
     * separate custom value; the cancel path passes 0.
     */
    fun sendDetectPosition(v2: TargetPositionV2, width: Int, height: Int, custom: Int)

    fun setOriginalMode(originalityType: Int)

}

interface LeftRightListener {
    fun leftListener(originalityType: Int)

    fun rightListener(originalityType: Int)

}

interface CallReturnListener {
    fun callReturn(frameStatus: Boolean)
}
