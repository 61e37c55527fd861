/*
 * Turns each aircraft connection-status report into screen updates for the flight view:
 * full-screen state, which drawing and follow overlays are shown, which mode buttons are lit, the
 * requested live-video resolution and auto-parking. setairConnectionStatusView reads the current
 * flight mode once from drone.airMode and branches on it. Connection state carries over between
 * calls in airIsConnection, and several user-set flags change the outcome. Child fragments are
 * held in nullable fields, so updates for fragments that do not exist yet are skipped.
 */
package com.alretra.drone.h717A

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.DelayCamFragment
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
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Hosts the flight screen and implements the listener interfaces of its child fragments and custom
 * views, so those children call back into this activity.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
        H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction,
        GoogleEditorMapFragment.GOnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener,
        MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener,
        GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener,
        VideoFragment.VideoFragmentListener,
        LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Must be assigned before the first status report: setairConnectionStatusView reads it on its
     * first line, and an unassigned lateinit property throws when read.
     */
    internal lateinit var drone: AlretraDrone
    /**
     * Also lateinit; the status handler reads isToggleOpen, isAutoParking and checkCanPark() from
     * it and calls stopDCamSurround() on it.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * When is717VsView() is true, status reports go to this fragment, and the per-mode overlay and
     * button updates in this class are skipped.
     */
    private var h717VSFragment: H717VSFragment? = null
    /**
     * Removed and set to null once it is visible in a mode that is not kept, so later checks see
     * no fragment.
     */
    private var delayCamFragment: DelayCamFragment? = null

    /**
     * These four fragments are only called through null checks or ?., so a status report that
     * arrives before one exists has no effect on it.
     */
    private var flyOptionFragment: FlyOptionFragment? = null
    private var modeFragment: ModeFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null
    private var headDataFragment: BaseHeadFragment? = null

    /**
     * Current live-video size. The resolution logic compares it with 720x480 and 1280x720, and a 0
     * in either value stops the fpv480 and fallback fpv720 requests.
     */
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    /**
     * Cleared whenever a report arrives in a mode other than 4 or 10.
     */
    private var quitAutoPark = false
    /**
     * Connection state from the previous report, so the switch from disconnected to connected can
     * be detected; it also gates the resolution block.
     */
    private var airIsConnection = false
    /**
     * Copied to modeFragment.setBeginnerMode on every connected report.
     */
    private var beginnerRunning = false
    private var gzType = 0
    /**
     * While true, the overlay choice always takes the branch that shows the finger-draw view,
     * whatever the mode.
     */
    private var detectRunningV2 = false
    /**
     * While false, modes 1, 2, 3 and 16 cancel full screen only if the presenter's toggle is open;
     * while true, every non-101 report cancels it.
     */
    private var isPicGZRuning = false
    private var masterLensShowGo = false

    //是否点击了原创拍摄
    private var isOriginalityModeClick = false

    //是否点击了延时摄影
    private var isDelayModeClick = false

    //是否点击了全景拍摄
    private var isFSceneryPicModeClick = false

    /**
     * While true, no sendSwichVideoSize(0) is sent when the aircraft reconnects.
     */
    private var isGZing = false

    //是否显示过跟随模式的弹窗帮助
    private var isShowFollowTip = false

    /**
     * Called with each status report, where 101 means disconnected. Steps run in a fixed order:
     * full screen, then the VS fragment or the local overlays and mode buttons, then the
     * resolution request, then parking, and setTrackMode last.
     */
    override fun setairConnectionStatusView(status: Int) {
        // Read once, so every branch below works on the same mode even if the drone updates it
        // during this call.
        val airCurrentMode = drone.airMode.airCurrentMode

        //101 表示飞机断开连接
        if (status != 101) {
            // For example, any status except 101 in mode 2 leaves full screen as it is unless
            // hpresenter.isToggleOpen is true; in mode 5 full screen is always cancelled.
            if (!isPicGZRuning && (airCurrentMode == 3 || airCurrentMode == 2 ||
                            airCurrentMode == 1 || airCurrentMode == 16)) {
                if (hpresenter.isToggleOpen) {
                    cancelFullScreen()
                }
            } else {
                cancelFullScreen()
            }
        }

        if (is717VsView()) {
            h717VSFragment?.setairConnectionStatusView(status)
        } else {

            // In modes 16, 2, 3 and 17, or while image wrapping is on, the delay-camera fragment
            // stays; in any other mode a visible one is removed.
            if (airCurrentMode == 16
                    || airCurrentMode == 2
                    ||
                    airCurrentMode == 3
                    ||
                    airCurrentMode == 17
            ) {
            } else {
                if (drone.airMode.isImageWrapping) {
                } else if (delayCamFragment != null) {
                    if (delayCamFragment!!.isVisible) {
                        // The container is hidden before the fragment is removed;
                        // commitAllowingStateLoss lets the removal go through even if the activity
                        // state was already saved.
                        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
                        supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
                        delayCamFragment = null
                    }

                }

            }

            if (status == 101) {
                // On disconnect, the connection flag, the fly-option fragment and beginner mode
                // are all reset, so the next connected report counts as a fresh connection.
                airIsConnection = false
                onDisconnectionStatus()
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.airConnect(false)
                }
                drone.airMode.isBeginnerMode = false
                beginnerStartSuccess(false)
            } else {
                //飞机开机状态

                if (!airIsConnection) {
                    //飞机开启连接成功
                    if (!isGZing) {
                        // Runs only on the first connected report after a disconnect, because
                        // airIsConnection is set to true right after this check.
                        sendSwichVideoSize(0)
                    }
                }
                airIsConnection = true
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.airConnect(true)
                }
            }

            if (headDataFragment != null) {
                headDataFragment!!.setairConnectionStatusView(status)
            }

            // Chooses one of three overlay states. Mode 19 sets gzType to 1 and shows only the
            // creativity view; mode 5 hides all three views; mode 21 sets gzType to 0, shows the
            // finger-draw view and hides the creativity view.
            if (airCurrentMode != 21 && !detectRunningV2) {
                if (airCurrentMode == 11
                        || airCurrentMode == 19
                        ||
                        airCurrentMode == 20
                        || airCurrentMode == 30
                        || airCurrentMode == 22
                        ||
                        drone.airMode.isImageWrapping) {
                    gzType = 1
                    isShowFollowTip = true
                    if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility == View.VISIBLE) {
                        findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility = View.GONE
                    }

                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.VISIBLE) {
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.GONE
                    }

                    if (findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility == View.GONE) {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility = View.VISIBLE
                    }

                } else {
                    // isShowFollowTip is set in both sub-branches but not when mode 21 or
                    // detectRunningV2 is active.
                    isShowFollowTip = true
                    if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility == View.VISIBLE) {
                        findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility = View.GONE
                    }

                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.VISIBLE) {
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.GONE
                    }

                    if (findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility == View.VISIBLE) {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility = View.GONE
                    }
                }

            } else {
                gzType = 0

                if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility == View.GONE) {
                    findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility = View.VISIBLE
                }

                if (findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility == View.VISIBLE) {
                    findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility = View.GONE
                }
            }


            //原创模式
            if (isOriginalityModeClick) {
                // Mode buttons are set on every connected report, so each button always matches
                // the latest mode and click flags.
                modeFragment?.setModeViewClick(true)
            } else {
                modeFragment?.setModeViewClick(false)
            }

            //延时模式
            if (isDelayModeClick || airCurrentMode == 17) {
                // The delay button stays lit if the user picked it or if the aircraft reports mode
                // 17 by itself.
                modeFragment?.setDelaynMode(true)
                if (airCurrentMode == 17) {
                    // A zoom of 12 in mode 17 is reset with sentFocalData(1.0) and appSetCamZoom
                    // cleared; a zoom of exactly 10 is left alone.
                    if (drone.hCamera.camZoom > 10) {
                        drone.hCamera?.appSetCamZoom = false
                        sentFocalData( 1.0)
                    }
                }
            } else {
                // Leaving delay mode stops the presenter's surround, turns off image wrapping, and
                // removes the delay fragment if the field is set or its container is still
                // visible.
                hpresenter.stopDCamSurround()
                modeFragment?.setDelaynMode(false)
                drone.airMode.setImageWrapping(false)
                if (delayCamFragment != null || findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility == View.VISIBLE) {
                    removeCamFrag(0)

                }
            }
            //全景模式
            if (isFSceneryPicModeClick || airCurrentMode == 18) {
                modeFragment?.setFullSceneryMode(true)
            } else {
                modeFragment?.setFullSceneryMode(false)
            }

            // Each button below is lit only when the mode equals its own value, so at most one of
            // them is on at a time.
            if (airCurrentMode == 19) {
                modeFragment?.setEllipseMode(true)
            } else {
                modeFragment?.setEllipseMode(false)
            }

            //火箭
            if (airCurrentMode == 11) {
                modeFragment?.setRoketMode(true)
            } else {
                modeFragment?.setRoketMode(false)
            }

            if (airCurrentMode == 20) {
                modeFragment?.setGoAwayMode(true)
            } else {
                modeFragment?.setGoAwayMode(false)
            }

            if (airCurrentMode == 30) {
                modeFragment?.setMasterLensMode(true)
            } else {
                modeFragment?.setMasterLensMode(false)
                // Outside mode 30 the tip text is hidden and masterLensShowGo is reset.
                if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.VISIBLE) {
                    findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.GONE
                }
                masterLensShowGo = false
            }
            if (airCurrentMode == 31) {
                modeFragment?.setRangeMode(true)
            } else {
                modeFragment?.setRangeMode(false)
            }
            //漂移
            if (airCurrentMode == 22) {
                modeFragment?.setDriftMode(true)
            } else {
                modeFragment?.setDriftMode(false)
            }
            if (airCurrentMode == 15) {
                modeFragment?.setSceneryVideoMode(true)
            } else {
                modeFragment?.setSceneryVideoMode(false)
            }

            if (beginnerRunning) {
                modeFragment?.setBeginnerMode(true)
            } else {
                modeFragment?.setBeginnerMode(false)
            }
            // Gets the raw status together with the presenter's auto-parking flag.
            rightOptionFragment?.setAirMode(status, hpresenter.isAutoParking)
        }
        //按当前模式和相机分辨率切换图传分辨率
        if (AirType.isDetect817DorC9or717D(drone) && airIsConnection) {
            // Resolution requests are skipped for aircraft matching is817DRor717DRPlaneType and
            // when isVerShoot equals 1.
            if (!AirType.is817DRor717DRPlaneType(drone)) {
                if (drone.hCamera.isVerShoot != 1) {
                    if (airCurrentMode == 21
                            || airCurrentMode == 19 ||
                            airCurrentMode == 11
                            || airCurrentMode == 20 || airCurrentMode == 30
                            || airCurrentMode == 22
                            || drone.airMode.isImageWrapping) {
                        // Mode 30: with a camera set to any 720P frame rate and a play size of
                        // 720x480, fpv720 is requested; with any other resolution and a play size
                        // of 1280x720 or 720x480, fpv1080 is requested.
                        if (airCurrentMode == 30) {
                            if ((drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value)) {
                                // Each request in this block also requires
                                // Utils.isFastClick("fpvRes", 200) to return false, and every
                                // branch uses the same key.
                                if ((playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv720.value)
                                }
                            } else {
                                if ((playWidth == 1280) && (playHeight == 720)
                                        || (playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv1080.value)
                                }
                            }
                        } else {
                            // In the other listed modes, fpv480 is requested when the play size is
                            // known and neither value is already 720 or 480.
                            if (playWidth != 720 && playHeight != 480 && playWidth != 0 && playHeight != 0
                                    && !Utils.isFastClick("fpvRes", 200)) {
                                //这里发送的是fpv  480的比例
                                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv480.value)
                            }
                        }
                    } else {
                        // Outside those modes, when the aircraft is not auto-parking and
                        // checkCanPark() is false, the same 720P-or-1080 choice as in mode 30
                        // applies.
                        if (!hpresenter.isAutoParking && !hpresenter.checkCanPark()) {
                            if ((drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value)) {
                                if ((playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv720.value)
                                }
                            } else {
                                if ((playWidth == 1280) && (playHeight == 720)
                                        || (playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv1080.value)
                                }
                            }
                        } else {
                            // Otherwise, for a known play size other than 1280x720, fpv720 is
                            // requested.
                            if (playWidth != 1280 && playHeight != 720 && playWidth != 0 && playHeight != 0
                                    && !Utils.isFastClick("fpvRes", 200)) {
                                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv720.value)
                            }
                        }
                    }

                }
            }
        }

        if (airCurrentMode != 4 && airCurrentMode != 10) {
            quitAutoPark = false
            // When a report arrives in any mode other than 4 or 10 while the presenter still
            // reports auto-parking, stopPark runs before quickParkMode.
            if (hpresenter.isAutoParking) {
                stopPark()//自动停车异常停止
                quickParkMode()
            }
        }
        // Runs on every report, including those sent to the VS fragment.
        setTrackMode(status)
    }
}
