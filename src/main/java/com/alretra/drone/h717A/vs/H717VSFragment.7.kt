/*
 * Keeps the state of the drone's creative flight modes and runs the screens that choose and start
 * them. The three shooting-mode setters store on/off flags and call runningMode only when a flag
 * actually changes. showOriginalityVideoMemuDialog mounts a secondary menu fragment and wires its
 * callbacks. Those callbacks store panorama, rocket, flick and ellipse settings and ask the
 * listener to prepare a chosen mode. The *StartSuccess methods act on each mode's start result:
 * they reset zoom, start detection drawing, hide the menu and record the running flag and
 * originalityType. All of them read the lateinit drone, so it must be assigned before any of them
 * runs.
 */
package com.alretra.drone.h717A.vs

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

class H717VSFragment(): BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener , FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {


    /**
     * These three flags are independent: turning one on does not clear the others.
     */
    private var isDelayMode = false
    private var isFullScenery = false
    private var isSceneryVideo = false
    private var runningMode = false


    /**
     * 切换固定点拍摄模式
     */
    fun setDelaynMode(status: Boolean) {

        // runningMode(status, 0) is called only on a real change. For example, with isDelayMode
        // false, setDelaynMode(true) calls it once; a second setDelaynMode(true) only stores the
        // same value again.
        if (isDelayMode != status) {
            runningMode(status, 0)
        }
        isDelayMode = status
    }

    /**
     * 切换全景模式
     */
    fun setFullSceneryMode(status: Boolean) {

        // Same change-only rule as the fixed-point setter.
        if (isFullScenery != status) {
            runningMode(status, 0)
        }
        isFullScenery = status
    }

    /**
     * 切换景物视频模式
     */
    fun setSceneryVideoMode(status: Boolean) {

        if (isSceneryVideo != status) {
            runningMode(status, 0)
        }
        isSceneryVideo = status
    }

    /**
     *是否显示原创模式界面
     */
    private var isOriginalityModeClick: Boolean = false
    /**
     * Holds the currently mounted menu. Each show builds a new instance, and removeOriginalityFrag
     * sets it back to null.
     */
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null

    private var beginnerRunning = false

    private lateinit var mActivity : H717AActivity

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Every menu,
     * start and draw method here reads it.
     */
    private lateinit var drone : AlretraDrone

    private var showStepTwo = false


    /**
     * 显示原创视频模式二级菜单页面
     * @param type Int  1：原创模式  2：全景模式  3：影视模式 5、编辑航点
     */
    private fun showOriginalityVideoMemuDialog(type: Int) {

        // The click flag and the container visibility are set before the child fragment is
        // attached, so the container is already visible when the replace commits.
        isOriginalityModeClick = true
        mVBind.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogH717Fragment()
        val bundle = Bundle()
        // The menu type travels as a string under "args"; for example, 2 becomes "2".
        bundle.putString("args", "$type")
        orgVideoMemuDialog?.arguments = bundle
        // The recording-mode command is sent only when cameraMode reads 0; any other camera mode
        // is left unchanged.
        if (drone.hCamera.cameraMode == 0) {
            drone.sendMsgAPIH517A.sendRecordingMode(3) // 设置成视频模式
        }
        // commitAllowingStateLoss lets the replace go through even after the host has saved its
        // state, but then the change can be lost if that state is restored.
        childFragmentManager.beginTransaction().replace(
            com.exo.flyblackhawk.R.id.originalityLay, orgVideoMemuDialog!!
        )
            .commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun selectMode(type: String) {
                // A selection equal to backStr is ignored entirely. backStr starts as "backStr",
                // so a real mode string always passes.
                if (backStr != type) {


                    when (type) {
                        H517Constant.getHelixCameraStr() -> {
                            // Below an altitude of 5, a tip is shown and the method returns with
                            // originalityType unchanged. At 5 or above, the type becomes 18, and
                            // the guide is shown unless the preference has been saved as false (it
                            // defaults to true).
                            if (drone.airBaseParameters.getAltitude() < 5) {
                                noticeTip(
                                    getString(R.string.gz_low_heigt_error_one),
                                    AnimMessage.SUGGEST_TYPE,
                                    3000
                                )
                                return
                            } else {
                                originalityType = 18
                                if (PreferencesUtils.getInstance().getBoolean(
                                        "SHOW_GUIDE_FULLSCENERY", true
                                    )
                                ) {
                                    showOriginalityGuide(H517Constant.getHelixCameraStr())
                                }
                            }
                        }

                        // The ellipse, "11", "20" and "22" branches all follow one pattern. Each
                        // records the switch time, sets showStepTwo, sets its originalityType and
                        // gzType = 1, and sends a PREPARE request with its mode value and zero
                        // coordinates.
                        H517Constant.ellipseStr -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 19
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue().toShort(),
                                0f,
                                0f,
                                0
                            )


                        }

                        "11" -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 11
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue()
                                    .toShort(),
                                0f,
                                0f,
                                0
                            )


                        }

                        "20" -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 20
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue()
                                    .toShort(),
                                0f,
                                0f,
                                0
                            )


                        }

                        "22" -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 22
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.getValue()
                                    .toShort(),
                                0f,
                                0f,
                                0
                            )

                        }
                    }

                }
            }

            // While the drone is recording, the start is refused with a tip. Otherwise the
            // panorama starts with the last stored angle and speed; these are 90 and 10 if the
            // sliders were never moved.
            override fun helixStart() {

                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return
                }
                drone.sendMsgAPIH517A.sendFullSceneryStart(
                    fullScenerySetAngle,
                    fullScenerySetSpeed
                )

                H517Constant.setCUserAction(H517Constant.UserAction.UA_FullScreen.value)


            }

            override fun helixSetAngle(angle: Int) {

                // The value is stored before it is sent, so a later helixStart reuses it. For
                // example, 45 becomes 45.0f both here and in the start command.
                fullScenerySetAngle = angle.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetAngle(fullScenerySetAngle)
            }

            override fun helixSetSpeed(speed: Int) {
                fullScenerySetSpeed = speed.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetSpeed(fullScenerySetSpeed)
            }

            // The rocket distance, flick mode and ellipse turn are only stored by these callbacks.
            // Nothing in this file sends them to the drone.
            override fun setRocketDistance(dis: Int) {
                rocketDistance = dis
            }

            override fun startFlickMode(type: Int) {
                flickMode = type
            }

            override fun ellipseTurn(type: Int) {
                ellipseTurn = type
            }
        })
        // Opening directly as type 2 repeats the panorama altitude check at open time. Unlike the
        // menu branch, a low altitude here does not return early, so the menu stays shown.
        if (type == 2) {
            if (drone.airBaseParameters.getAltitude() < 5) {
                noticeTip(
                    getString(R.string.gz_low_heigt_error_one),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance().getBoolean(
                        "SHOW_GUIDE_FULLSCENERY", true
                    )
                ) {
                    showOriginalityGuide(H517Constant.getHelixCameraStr())
                }
            }
        }

    }

    /**
     * 移除原创模式二级菜单界面
     */
    private fun removeOriginalityFrag(type: Int) {
        // The flag and the container are reset first. The fragment is removed only if it is not
        // already being removed, and the reference is dropped in either case so the next show
        // builds a fresh one.
        isOriginalityModeClick = false
        mVBind.originalityLay.visibility = View.GONE
        if (orgVideoMemuDialog != null) {
            if (!orgVideoMemuDialog!!.isRemoving) {
                childFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!)
                    .commitAllowingStateLoss()
            }
            orgVideoMemuDialog = null
        }

    }



    var flickMode : Int = 0 //0: 甩动飞起 1.:横向甩  2? 向上甩 3： 向下甩
    private var ellipseRunning = false

    var detectRunningV2 = false
    /**
     * The altitude test is strictly greater than 4, so a reading of 4 shows tips49 and a reading
     * of 5 proceeds. Developer mode skips the check. When the window tag is 1, switchPlay runs
     * before detection and finger drawing start.
     */
    internal fun goEllipseDraw() {


        if (drone.airBaseParameters.getAltitude() > 4 || gzDeveloperMode) {
            if (mActivity.getWindowsTag() == 1) {
                listener?.switchPlay()
            }


            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            startOrStopDetectionMode(true)
            startFingerDraw()
        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)

        }

    }

    var positons : ArrayList<TargetPositionV2> = ArrayList()


    /**
     * On success, a zoom above 10 is reset by clearing appSetCamZoom and sending focal 1.0. The
     * drawing and menu hiding run only while ellipseRunning is still false; later successes just
     * set the flag and the type again. On failure, detection is stopped with code 15.
     */
    fun ellipseStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }
            if (!ellipseRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE
            }
            ellipseRunning = true
            originalityType = 19 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 15)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }

    private var roketRunning = false

    /**
     * Follows the same pattern as the ellipse handler, with roketRunning, type 11 and failure code
     * 16.
     */
    fun rocketStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }
            if (!roketRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE
            }
            roketRunning = true
            originalityType = 11 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 16)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }

    private var goAwayRunning = false

    /**
     * Follows the same pattern, with goAwayRunning, type 20 and failure code 17.
     */
    fun goAwayStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }

            if (!goAwayRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE
            }
            goAwayRunning = true
            originalityType = 20 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 17)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }


    /**
     *是否同步 按钮点击状态的标记
     */
    var clickCancel = false

    /**
     * 云台跟随追焦使用
     */
    var privTimeTask = 0L

    /**
     * 控制震动
     */
    var vibrate = true


    /**
     * 原创视频模式类型
     * 11:向天讯像  12:手势自拍 13：降落模式 14：手势驾驶 15：动态环绕 16：穿越飞行 17：定向 18：全景模式 19：椭圆 20：远走远飞 21 影视模式 22：Drift 23:起飞降落  24：影视架构
     */
    private var originalityType = 1

    /**
     * This starts as a marker value that no mode string in the menu branches uses.
     */
    internal var backStr = "backStr"


    /**
     * 顶部信息管理器左侧电量显示
     */
    var canShowGo = true


    var rocketDistance = 10

    var driftType  = 10

    var ellipseTurn = 1
    /**
     * These are the panorama defaults that helixStart uses until a slider callback overwrites
     * them.
     */
    private var fullScenerySetAngle = 90.0f
    private var fullScenerySetSpeed = 10.0f

    private var driftRunning = false

    fun driftStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }


            // Drift adds one more guard: when the draw view's cancelFrame is set, the drawing and
            // menu hiding are skipped. driftRunning still becomes true, so a later success skips
            // them as well. On failure, detection is stopped with code 20.
            if (!driftRunning) {
                if (!mVBind.vsfCreativityDrawView.cancelFrame) {
                    goEllipseDraw()
                    isOriginalityModeClick = false
                    mVBind.originalityLay.visibility = View.GONE
                }


            }
            driftRunning = true
            originalityType = 22 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 20)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }

    /**
     * beginnerRunning always mirrors the result. A failure also turns beginner mode off and asks
     * the listener to stopMode(2).
     */
    fun beginnerStartSuccess(success: Boolean) {

        if (success) {
            beginnerRunning = success
        } else {
            beginnerRunning = success
            setBeginnerMode(false)
            listener?.stopMode(2)
        }
    }

    private var airMode = 0


    /**
     * The four prepare branches in the menu set this to 1.
     */
    private var gzType = 0

    /**
     * When true, goEllipseDraw skips its altitude check. It is false by default, and no code in
     * this file sets it.
     */
    private var gzDeveloperMode = false



}
