/*
 * Runs the screen's creative shooting flows. It opens a menu fragment in the originality
 * container, turns the menu's clicks into presenter commands, and handles the presenter callbacks
 * that report whether full-scenery photo, full-scenery video or ellipse runs started. The listener
 * and the callbacks share the flags isOriginalityModeClick, originalityType, ellipseRunning and
 * isFSceneryPicModeRunning, and the drone's originality-mode state is kept equal to the local
 * photo flag. A typical path is showOriginalityVideoMemuDialog, then selectMode sending a PREPARE
 * detect option, then ellipseStartSuccess switching to finger drawing and hiding the menu
 * container. Both drone and hpresenter are lateinit and must be assigned before any of these
 * methods run.
 */
package com.alretra.drone.h717A

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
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
import com.alretra.drone.alretraDrone.view.widgets.DelayStatusView
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * 717A界面
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and every
     * method below reads it.
     */
    lateinit var drone: AlretraDrone
    /**
     * Set to 1 each time selectMode prepares the ellipse mode or one of the numbered modes.
     */
    private var gzType: Int = 0
    /**
     * When true, goEllipseDraw skips its altitude check.
     */
    private var gzDeveloperMode = false
    /**
     * Guards goEllipseDraw so that only the first successful ellipse callback starts drawing;
     * later successes only set originalityType again.
     */
    private var ellipseRunning = false
    /**
     * Set to true along with each PREPARE request sent from selectMode.
     */
    private var showStepTwo = false

    /**
     * True while the creative menu container is open; cleared by removeOriginalityFrag and by the
     * first successful ellipse start.
     */
    private var isOriginalityModeClick = false

    /**
     * When this is 1, goEllipseDraw calls switchPlay on the presenter before it starts drawing.
     */
    private var windowsTag = 0

    private var h717VSFragment: H717VSFragment? = null

    /**
     * Receives every full-scenery, ellipse and detect command issued from the menu listener.
     */
    private lateinit var hpresenter: H717APresenter

    /**
     * Kept so that removeOriginalityFrag removes the same instance that was attached; null while
     * no menu is attached.
     */
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null

    /**
     * Set to 18 for helix and full-scenery video, 19 for ellipse, and to the code itself for the
     * "11", "20" and "22" menu choices.
     */
    private var originalityType = 0

    /**
     * Stored from the menu's setRocketDistance callback; nothing is sent to the drone here.
     */
    var rocketDistance = 0

    var driftType = 0

    /**
     * The last ellipse turn type that was also passed to the presenter.
     */
    var ellipseTurn = 0

    //是否全景拍摄中运行
    private var fullSceneryVideoRunning = false

    private var speed: String? = null

    //是否点击了全景照片相机开启按钮
    private var isFSceneryPicModeClick = false

    //当前全景照片相机是否Running
    private var isFSceneryPicModeRunning = false

    /**
     * The last value received from the menu's startFlickMode callback.
     */
    var flickMode: Int = 0

    /**
     * Presenter callback for the full-scenery photo run. Both branches copy the local running flag
     * to drone.airMode.originalityMode. Both also end by clearing the click flag and removing the
     * photo menu, so the menu closes whether the run started or stopped.
     */
    override fun fullSceneryPicRunning(started: Boolean) {
        if (started) {
            isFSceneryPicModeRunning = true
            drone.airMode.originalityMode.isFullSceneryCamRunning = true
            // The delay view is raised and shown only when it is hidden, so repeated start
            // callbacks leave the layout order alone; bringChildToFront puts it above its siblings
            // in h717HScreen.
            if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility == View.GONE) {
                findViewById<PercentFrameLayout>(R.id.h717HScreen)
                    .bringChildToFront(findViewById<DelayStatusView>(R.id.delayShowFullPic))
                findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.VISIBLE
            }
        } else {
            //检测V2机型恢复普通拍照模式
            if (AirType.isDetectV2(drone)) {
                // Only detect-V2 aircraft have their camera set back to normal snap mode when the
                // run ends.
                drone.sendMsgAPIH517A?.sendCameraParameterH717(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                )
            }
            isFSceneryPicModeRunning = false
            drone.airMode.originalityMode.isFullSceneryCamRunning = false
            // The view is hidden and setGoneDelayView is called only if it was visible, so a stop
            // without a prior start changes nothing on screen.
            if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility == View.VISIBLE) {
                findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.GONE
                findViewById<DelayStatusView>(R.id.delayShowFullPic).setGoneDelayView()
            }
        }
        //移除操作框显示状态和在执行中的状态
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }

    //全景照片中检测到相机不在线处理
    private fun fullSceneryCamOnDisC(status: Int) {
        // Same teardown as the stop branch of fullSceneryPicRunning, except the camera snap mode
        // is not reset.
        isFSceneryPicModeRunning = false
        drone.airMode.originalityMode.isFullSceneryCamRunning = false
        if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility == View.VISIBLE) {
            findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.GONE
            findViewById<DelayStatusView>(R.id.delayShowFullPic).setGoneDelayView()
        }
        //移除操作框显示状态和在执行中的状态
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }

    /**
     * Opens the creative menu fragment and passes type to it as the string argument "args". Type 2
     * also runs the helix altitude check right away, the same check as choosing helix inside the
     * menu.
     */
    private fun showOriginalityVideoMemuDialog(type: Int) {
        //当前正在执行其中动作
        isOriginalityModeClick = true

        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
        orgVideoMemuDialog =
            OriginalityVideoDialogH717Fragment()
        val bundle = Bundle()
        bundle.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = bundle
        // When the camera mode is 0, recording mode 14 is requested before the menu appears.
        if (drone.hCamera.cameraMode == 0) {
            drone.sendMsgAPIH517A.sendRecordingMode(14)
        }

        val ts = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container; commitAllowingStateLoss lets
        // the commit go through even after state has been saved, though the change is then lost on
        // restore.
        ts.replace(com.exo.flyblackhawk.R.id.originalityLay, orgVideoMemuDialog!!).commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun startFlickMode(type: Int) {
                this@H717AActivity.flickMode = type
            }

            override fun helixStart() {
                // Helix start is refused while recording: the tip shows for 3000 ms and no start
                // command is sent.
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return
                }
                hpresenter.sendFullSceneryStart()
            }

            override fun helixSetAngle(angle: Int) {
                hpresenter.sendFullSceneryAngle(angle)
            }

            override fun helixSetSpeed(speed: Int) {
                hpresenter.sendFullScenerySpeed(speed)
            }

            override fun ellipseTurn(type: Int) {
                hpresenter.sendEllipseTurn(type)
                ellipseTurn = type
            }

            override fun setRocketDistance(dis: Int) {
                rocketDistance = dis
            }

            override fun selectMode(type: String) {
                // A selection equal to backStr is ignored entirely.
                if (backStr != type) {
                    if (H517Constant.helixCameraStr == type) {
                        // Altitude 4.9 shows the low-height tip and leaves originalityType
                        // unchanged; 5.0 passes and sets it to 18.
                        if (drone.airBaseParameters.altitude < 5.0f) {
                            noticeTip(
                                getString(R.string.gz_low_heigt_error_one),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                        } else {
                            originalityType = 18
                            // The guide shows unless SHOW_GUIDE_FULLSCENERY has been stored as
                            // false; the default is true, so it shows when the key is absent.
                            if (PreferencesUtils.getInstance()
                                    .getBoolean("SHOW_GUIDE_FULLSCENERY", true)
                            ) {
                                showOriginalityGuide(H517Constant.helixCameraStr)
                            }
                        }
                    } else if (H517Constant.ellipseStr == type) {
                        // The four prepared modes follow the same order: record the switch time,
                        // mark step two, set originalityType and gzType, then send PREPARE with
                        // the mode value as a Short and zeroed parameters.
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 19
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    } else if ("11" == type) {
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 11
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    } else if ("20" == type) {
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 20
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    } else if ("22" == type) {
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 22
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    }
                }
            }
        })
        // Type 2 repeats the helix branch of selectMode without going through the backStr check.
        if (type == 2) {
            if (drone.airBaseParameters.altitude < 5.0f) {
                noticeTip(
                    getString(R.string.gz_low_heigt_error_one),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                    showOriginalityGuide(H517Constant.helixCameraStr)
                }
            }
        }
    }

    /**
     * Hides the container and removes the fragment unless it is already being removed. The
     * reference is dropped in both cases, so the next show creates a new fragment.
     */
    private fun removeOriginalityFrag(type: Int) {
        isOriginalityModeClick = false
        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
        if (orgVideoMemuDialog != null) {
            if (!orgVideoMemuDialog!!.isRemoving) {
                val ts = supportFragmentManager.beginTransaction()
                ts.remove(orgVideoMemuDialog!!).commitAllowingStateLoss()
            }
            orgVideoMemuDialog = null
        }
    }

    fun goEllipseDraw() {
        // The threshold is strictly above 4, so altitude 4.5 passes and 4.0 fails, unless
        // developer mode is on.
        if (drone.airBaseParameters.altitude > 4 || gzDeveloperMode) {
            if (windowsTag == 1) {
                hpresenter.switchPlay()
            }
            noticeTip(
                getString(R.string.h_gz_error_6),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            // Detection mode is turned on before finger drawing starts.
            startOrStopDetectionMode(true)
            startFingerDraw()
        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    /**
     * A true value sets type 18 and closes the menu; false only records the flag.
     */
    override fun fullSceneryVideoStarted(started: Boolean) {
        fullSceneryVideoRunning = started
        if (started) {
            originalityType = 18
            removeOriginalityFrag(1)
        }
    }

    //椭圆模式启动结果回调
    override fun ellipseStartSuccess(success: Boolean) {
        // In the VS view the result is forwarded to h717VSFragment, and none of this activity's
        // state changes.
        if (this.is717VsView()) {
            h717VSFragment?.ellipseStartSuccess(success)
        } else {
            if (success) {
                // A zoom above 10, for example 12, is set back to 1.0 with appSetCamZoom cleared
                // before drawing begins.
                if (drone.hCamera.camZoom > 10) {
                    drone.hCamera?.appSetCamZoom = false
                    sentFocalData(1.0)
                }

                if (!ellipseRunning) {
                    goEllipseDraw()
                    isOriginalityModeClick = false
                    findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
                }
                ellipseRunning = true
                originalityType = 19
            } else {
                // On failure, detection mode is stopped with code 15, and ellipseRunning and
                // originalityType stay as they were.
                startOrStopDetectionMode(false, 15)
            }
        }
    }

}
