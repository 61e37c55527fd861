/*
 * Drives the visual-tracking overlay and the flight-mode flags of an H717 video screen. Start and
 * stop go through startOrStopDetectionMode, which resets the active draw view and sends a QUIT for
 * whichever mode is running. updateGZTagPosition scales each tracked box from player pixels to the
 * detection picture size and passes it to the listener. Lost-target reports, shared through isLost
 * and lostHandler, stop detection on their own after five seconds. drone is lateinit and must be
 * assigned before any method that reads it runs.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

/**
 * Acts as the listener for map type, camera settings, both drawing views, the follow-mode selector
 * and the surround and follow dialogs, so those widgets report back here.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    /**
     * Only while this is true can vsSendSwitchVideoSize send anything to the drone.
     */
    private var airIsConnection: Boolean = false
    /**
     * Holds the dealTime given to the latest updateGZTagPosition call, which also passes it to
     * pinjun.
     */
    private var dealTime: Long = 0
    private var detectRunningV2: Boolean = false
    private var driftRunning: Boolean = false
    private var ellipseRunning: Boolean = false
    private var goAwayRunning: Boolean = false
    /**
     * Selects the drawing view: 0 uses vsfFingerDrawView and 1 uses vsfCreativityDrawView; other
     * values reach neither view.
     */
    private var gzType: Int = 0
    private var isDetectionMode: Boolean = false
    /**
     * Set by a status 3 report, so only the first loss in a row shows the warning and schedules
     * the auto-stop.
     */
    private var isLost: Boolean = false
    private var listener: VSFOptionListener? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null
    private var masterLensRunning: Boolean = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    /**
     * playWidth and playHeight divide the box coordinates in updateGZTagPosition; at 0, the Double
     * division gives Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
     */
    private var playHeight: Int = 0
    private var playWidth: Int = 0
    private var rangeModeRunning: Boolean = false
    private var roketRunning: Boolean = false
    private var showStepTwo: Boolean = false
    private lateinit var targetPosition: TargetPosition
    private var trackDrawArea: FocusRelativeLayout? = null
    private var vsfScreenHeight: Int = 0
    private var vsfScreenWidth: Int = 0
    /**
     * Chooses the branch taken by a stop; the start value 1 matches no branch, so stopping then
     * sends no QUIT. masterLensStartSuccess sets it to 30.
     */
    private var originalityType: Int = 1
    /**
     * When false, updateGZTagPosition reports an all-zero box instead of the scaled one.
     */
    private var canShowGo: Boolean = true
    /**
     * Last size sent to the drone; since it starts at 50, a first request for 50 sends nothing.
     */
    private var autoVideoSize: Int = 50
    /**
     * Main-thread handler for the delayed auto-stop; every call to startOrStopDetectionMode clears
     * it.
     */
    private var lostHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Uses the default type 0, so an automatic stop still sends QUIT for a running mode.
     */
    private var lostRunnable: Runnable = Runnable { startOrStopDetectionMode(false) }
    private val checkLostHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var drone: AlretraDrone

    /**
     * Picks title and content by type; any other type gets a dialog with empty texts. Confirm
     * dismisses and stores false under the preference key equal to type, while cancel only
     * dismisses.
     */
    private fun showOriginalityGuide(type: String) {
        val title: String
        val content: String
        if (type == H517Constant.ellipseStr) {
            title = getString(R.string.circleCamera)
            content = getString(R.string.h_rocket_mode_guide_2)
        } else if (type == H517Constant.helixCameraStr) {
            title = getString(R.string.helixCamera)
            content = getString(R.string.h_rocket_mode_guide_3)
        } else {
            title = ""
            content = ""
        }
        val dialog = OriginalityGuideDialog(context as Context, title, content, 2)
        dialog.show(context as Activity)
        dialog.setClicklistener(object : OriginalityGuideDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                dialog.dismiss()
                PreferencesUtils.getInstance().putBoolean(type, false)
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Sends the two tool changes in this order: first the detection stop, then the stop of all
     * modes.
     */
    fun fnStopAllMode() {
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    /**
     * Sends only when connected and the size differs. Example: with 50 stored, a call with 0 sends
     * 0 and stores it, and a second call with 0 does nothing.
     */
    private fun vsSendSwitchVideoSize(VIDEO_SIZE: Int) {
        if (airIsConnection && autoVideoSize != VIDEO_SIZE) {
            autoVideoSize = VIDEO_SIZE
            LogX.e("设置码流大小：${VIDEO_SIZE}")
            drone.sendMsgAPIH517A.sendSwichVideoSize(VIDEO_SIZE)
        }
    }

    /**
     * Status 3 counts as lost. The tip and the 5 s auto-stop are set up only when the previous
     * status was not 3 and H517Constant.isCloseRefresh is true; any other status clears isLost.
     */
    private fun setCreativityStatus(status: Int) {
        if (status == 3) {
            if (!isLost && H517Constant.isCloseRefresh) {
                noticeTip(
                    getString(R.string.h_gz_error_1),
                    AnimMessage.WARNING_TYPE,
                    5000
                )
                lostHandler.postDelayed(lostRunnable, 5000L)
            }
            isLost = true
        } else {
            isLost = false
        }
        mVBind.vsfCreativityDrawView.setDetectStatus(status)
    }

    /**
     * Same loss handling as setCreativityStatus, but it updates the finger view and also passes
     * the status and drone to the follow-mode selector.
     */
    private fun setFingerDetectStatus(status: Int) {
        if (status == 3) {
            if (!isLost && H517Constant.isCloseRefresh) {
                noticeTip(
                    getString(R.string.h_gz_error_1),
                    AnimMessage.WARNING_TYPE,
                    5000
                )
                lostHandler.postDelayed(lostRunnable, 5000L)
            }
            isLost = true
        } else {
            isLost = false
        }
        mVBind.vsfFingerDrawView.setDetectStatus(status)
        mVBind.vsfViewFollowModeSelect.setDetectStatus(drone, status)
    }

    /**
     * 开启或退出跟踪
     * @param type 退出来源，为1时不向飞机发送退出指令
     */
    fun startOrStopDetectionMode(status: Boolean, type: Int = 0) {
        detectionMode(status)
        isDetectionMode = status
        // Runs on both start and stop, so starting again also cancels a pending auto-stop.
        lostHandler.removeCallbacksAndMessages(null)
        if (!status) {
            // The debug tip appears only in test mode with DETECT_LOG enabled, and only when
            // Utils.isFastClick returns false for this key and its 2000 ms window.
            if (isTestMode() && !Utils.isFastClick(
                    "startOrStopDetectionMode",
                    2000L
                )
            ) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                ) {
                    noticeTip(
                        "退出跟踪状态 type：$type",
                        AnimMessage.SUGGEST_TYPE,
                        2000
                    )
                }
            }
            checkLostHandler.removeCallbacksAndMessages(null)
            //拖动画框
            if (gzType == 0) setFingerDetectStatus(0)
            //创意画框
            else if (gzType == 1) setCreativityStatus(0)
            showStepTwo = false
            vsSendSwitchVideoSize(0)
            if (orgVideoMemuDialog != null) {
                removeOriginalityFrag(1)
            }
            // A non-null trackDrawArea is taken to mean that detetionTest holds it at child index
            // 0.
            if (trackDrawArea != null) {
                mVBind.detetionTest.removeViewAt(0)
                trackDrawArea = null
            }
            listener?.optVideoFragment(0)
            // Each branch acts only while its running flag is set, so a second stop does nothing.
            // Type 1 skips the QUIT command but still records the finish action and clears the
            // flag. originalityType itself is left unchanged.
            when (originalityType) {
                11 -> {
                    if (roketRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_ROKET_FINISH.value)
                        roketRunning = false
                    }
                }
                19 -> {
                    if (ellipseRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_ELLIPSE_FINISH.value)
                        ellipseRunning = false
                    }
                }
                20 -> {
                    if (goAwayRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_GOAWAY_FINISH.value)
                        goAwayRunning = false
                    }
                }
                30 -> {
                    if (masterLensRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_CLOSE_MASTER_LENS.value)
                        masterLensRunning = false
                    }
                }
                21 -> {
                    // Unlike the other modes, this QUIT carries getDetectMode() as its last
                    // argument instead of 0.
                    if (detectRunningV2) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                                0.0f,
                                0.0f,
                                getDetectMode()
                            )
                        }
                        // When the drone's current air mode is 4, the cancel action is not
                        // recorded.
                        if (drone.airMode.airCurrentMode != 4) {
                            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerImageFollow.value)
                        }
                        detectRunningV2 = false
                    }
                }
                22 -> {
                    if (driftRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_DRIFT_DIGICAM_FINISH.value)
                        driftRunning = false
                    }
                }
            }

        }
    }

    /**
     * 开启魔镜
     */
    fun masterLensStartSuccess(success: Boolean) {
        // On success, a zoom above 10 is reset to 1.0 after appSetCamZoom is cleared.
        // goEllipseDraw runs only on the first success, because masterLensRunning is already true
        // on later calls. On failure the stop passes type 22, which is not 1, so a running mode
        // still gets its QUIT.
        if (success) {
            //焦距大于10时，焦距拉回到1
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!masterLensRunning) {
                goEllipseDraw()
            }
            masterLensRunning = true
            originalityType = 30
        } else {
            //魔镜模式失败
            startOrStopDetectionMode(false, 22)

        }
    }

    /**
     * 拉伸距离模式
     */
    fun rangeModeStartSuccess(success: Boolean) {
        // The start tip appears only on the first success. A failure sends a close with 0.0f,
        // records the close action, clears the flag and calls stopMode(1); originalityType is not
        // touched.
        if (success) {
            //焦距大于10时，焦距拉回到1
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!rangeModeRunning) {
                noticeTip(getString(R.string.start_stretching_distance), AnimMessage.SUGGEST_TYPE, 3000)
            }
            rangeModeRunning = true
        } else {
            //拉伸距离模式失败
            drone.sendMsgAPIH517A.sendRangeMode(
                Common.USER_ACT_TYPE.USER_ACT_CLOSE.value,
                0.0f
            )
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CLOSE_RANGE_MODE.value)
            rangeModeRunning = false
            listener?.stopMode(1)
        }
    }

    private fun startFingerDraw() {
        listener?.optVideoFragment(
            0
        )
        // The finger view is centered on the screen only in finger mode with DETECT_LOG on;
        // enable-and-clean with type 100 runs in every case.
        if (gzType == 0 && PreferencesUtils.getInstance().getBoolean(
                "DETECT_LOG",
                false
            )
        ) {
            mVBind.vsfFingerDrawView.setCenter(
                vsfScreenWidth / 2,
                vsfScreenHeight / 2
            )
        }
        fingerDrawEnableAndClean(100, true)
    }

    /**
     * Sends the call to the view chosen by gzType; the creativity view receives only enable, not
     * type.
     */
    fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        if (gzType == 0) {
            mVBind.vsfFingerDrawView.fingerDrawEnableAndClean(type, enable)
        } else if (gzType == 1) {
            mVBind.vsfCreativityDrawView.fingerDrawEnableAndClean(enable)
        }
    }

    private fun fingerDrawEnable(isOpen: Boolean, from: Int) {
        mVBind.vsfFingerDrawView.fingerDrawEnable(isOpen)
    }

    private fun creativityDrawEnable(isOpen: Boolean, from: Int) {
        mVBind.vsfCreativityDrawView.fingerDrawEnable(isOpen)
    }

    /*** 更新跟踪框坐标并发送 */
    fun updateGZTagPosition(
        videoType: Int,
        position: TargetPosition,
        dealTime: Long
    ) {
        // Stores the position in the lateinit field, which must be set before anything reads
        // targetPosition.
        this.targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime)

        // Each coordinate becomes coordinate * DT_PIC_WIDTH_540_V2 (or DT_PIC_HEIGHT_1080_V2) /
        // playWidth (or playHeight), truncated. Example: x1 equal to playWidth / 2 maps to half of
        // DT_PIC_WIDTH_540_V2, rounded down.
        val dx1 = (targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_540_V2 / playWidth).toInt()
        val dy1 = (targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2 / playHeight).toInt()
        val dx2 = (targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_540_V2 / playWidth).toInt()
        val dy2 = (targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2 / playHeight).toInt()

        // Both paths send the same picture size and the current time; only the box differs.
        if (!canShowGo) {
            listener?.sendDetectPosition2(
                0,
                0,
                0,
                0,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        } else {
            sendDetectPosition(
                dx1,
                dy1,
                dx2,
                dy2,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        }
        var msg = mMyDetetionHandler?.obtainMessage()
        msg!!.what = H517Constant.DETETION_WHAT_1
        // The second text shows the center and size. Example: dx1=100, dx2=300 gives center x
        // 100+200/2=200 and w 200.
        msg.obj = HandlerResult(
            "canShowGo = $canShowGo \n 转换前：x1=${targetPosition.x1}, y1=${targetPosition.y1}, " +
                    "x2=${targetPosition.x2}, y2=${targetPosition.y2} \n" +
                    "转换后：x1 = $dx1 y1 = $dy1 x2 = $dx2 y2 = $dy2",
            "发送:(${dx1},${dy1})\n" +
                    "中心:(${dx1 + (dx2 - dx1) / 2},${dy1 + (dy2 - dy1) / 2})\n" +
                    "w:${dx2 - dx1}  h:${dy2 - dy1}"
        )
        mMyDetetionHandler?.sendMessage(msg)
    }


    var sendDetectThread: Thread? = null

    var xTemp = 0
    var yTemp = 0
    var x2Temp = 0
    var y2Temp = 0
    var imgWidthTemp = 0
    var imgHeightTemp = 0
    /**
     * The private setter means only code inside this class can assign sysTimeTemp.
     */
    var sysTimeTemp: Long = 0
        private set

}
