/*
 * Receives display callbacks from the presenter (hpresenter) and from the many fragment listener
 * interfaces, and turns them into layout changes, camera commands and overlay updates. Most
 * callbacks branch on is717VsView(): when it holds they forward to h717VSFragment, otherwise they
 * act on the h717HScreen widgets directly. showScreenSwitching builds that fragment and sets
 * hpresenter.isVerticalScreen, so it decides which branch later callbacks take. Park tracking
 * converts the drone's detected box into screen pixels, keeps its centre in tagX and tagY, and
 * hands follow-up work to parkHandler through a delayed message.
 */
package com.alretra.drone.h717A

import android.os.Message
import android.view.View
import android.widget.FrameLayout
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.flysch.utils.videoview.JZUtils
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.h717A.vs.VSFOptionListener
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Phone height passed to DetectUtils.pic2PhonePosition when scaling a detection box to the
     * screen.
     */
    private var screenHeight: Int = 0

    /**
     * Size handed to H717VSFragment.newInstance each time showScreenSwitching rebuilds that
     * fragment.
     */
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    var videoFragment: VideoFragment? = null
    /**
     * May be null; fkParkPosition posts its follow-up message only when a handler is set.
     */
    private var parkHandler: MyparkHandler? = null
    private var delayCamFragment: DelayCamFragment? = null

    private var debugFragment: DebugFragment? = null

    /**
     * Reset to 0 whenever cameraParamenter hides the alretraDelayCamProgress view.
     */
    private var tempProcessCam: Int = 0

    /**
     * Read without any initialisation check by the callbacks below, so it must be assigned before
     * the presenter calls any of them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone

    /**
     * Null until showScreenSwitching first runs; each later call replaces it with a new instance.
     */
    private var h717VSFragment: H717VSFragment? = null
    /**
     * Must be assigned before showScreenSwitching, which reads it to wire up the new fragment.
     */
    private lateinit var h717VSOptionListener: VSFOptionListener
    /**
     * Together with screenWidth96, sets the target width used when pic2PhonePosition scales
     * detection coordinates.
     */
    private var detect96WidthPark: Int = 0

    private var screenWidth96: Int = 0

    /**
     * Centre of the last parking target in phone pixels, written by fkParkPosition.
     */
    private var tagX: Int = 0
    private var tagY: Int = 0


    private lateinit var app: AlretraDroneApplication
    private lateinit var hpresenter: H717APresenter

    /**
     * Hides h717HScreen, shows h717VScreen, and fills it with a fresh H717VSFragment; it also
     * resets camera defaults, reselects the play camera and records the switch time.
     */
    override fun showScreenSwitching() {
        Jzvd.showSupportActionBar(this)
        JZUtils.setRequestedOrientation(this, Jzvd.NORMAL_ORIENTATION)
        this.findViewById<PercentFrameLayout>(R.id.h717HScreen).visibility = View.GONE
        this.findViewById<FrameLayout>(R.id.h717VScreen).visibility = View.VISIBLE

        // An old fragment is removed only while visible; the replace below swaps out whatever the
        // container holds anyway.
        if (h717VSFragment != null && h717VSFragment!!.isVisible) {
            val transitionVS = supportFragmentManager.beginTransaction()
            transitionVS.remove(h717VSFragment!!).commitAllowingStateLoss()
        }
        // Set before the new fragment is created, so presenter logic that reads the flag already
        // sees the new mode.
        hpresenter.isVerticalScreen = true
        videoFragment?.setScreenMode(true)
        this.findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()
        h717VSFragment =
            H717VSFragment.newInstance(this, playWidth, playHeight, app)
        // commitAllowingStateLoss does not throw when the activity state is already saved. The
        // transaction runs later, so setListener acts on the fragment instance before it is
        // attached.
        val transitionVS = supportFragmentManager.beginTransaction()
        transitionVS.replace(com.exo.flyblackhawk.R.id.h717VScreen, h717VSFragment!!)
            .commitAllowingStateLoss()
        h717VSFragment?.setListener(h717VSOptionListener)
        setCameraDefult()
        selectPlayCamera()
        // Stores the moment of the switch in a shared static so other code can compare against it.
        Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis()
    }


    /**
     * Starts parking, then maps drone.airMode.detectMode.parkPosition from the 640x360 detection
     * frame onto the screen and places the parking marker at the box centre.
     */
    override fun fkParkPosition() {
        startParkH817C()
        val position =
            drone.airMode.detectMode.parkPosition
        val targetPositionV2 = DetectUtils.pic2PhonePosition(
            position,
            screenWidth96,
            screenHeight,
            Constants.DT_PIC_WIDTH_640_V2,
            Constants.DT_PIC_HEIGHT_360_V2,
            detect96WidthPark
        )
        // Midpoint of the converted box; for phX1 = 100 and phX2 = 300, tagX = 100 + 200 / 2 =
        // 200, and tagY follows the same way.
        tagX = targetPositionV2.phX1 + (targetPositionV2.phX2 - targetPositionV2.phX1) / 2
        tagY = targetPositionV2.phY1 + (targetPositionV2.phY2 - targetPositionV2.phY1) / 2

        findViewById<ParkingControlView>(R.id.parkingLay).setTagPosition(tagX, tagY, 0)
        // The message is obtained from parkHandler itself and queued with what = PARK_WHAT_2 to
        // run one second later.
        var message: Message? = null
        if (parkHandler != null) {
            message = parkHandler!!.obtainMessage()
        }
        if (message != null) {
            message!!.what = H517Constant.PARK_WHAT_2
        }
        if (parkHandler != null) {
            parkHandler!!.sendMessageDelayed(message!!, 1 * 1000L)
        }
        // Debug output goes out only in test mode with the DETECT_LOG preference on, at most once
        // per 1000 ms under the "detectLog2" key.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog2", 1000L)) {
                val detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                if (detectLog) {
                    if (debugFragment != null) {
                        debugFragment!!.detectLog2(
                            "tagX:" + tagX + "\ntagY" + tagY
                        )
                    }
                }
            }
        }
    }

    /**
     * Forces the snap mode back to VPS_SNAP_MODE_NORMAL in two cases, then hides the delay-camera
     * progress view once the time-lapse state reports idle.
     */
    override fun cameraParamenter() {
        // The first branch applies while delayCamFragment is visible; the second applies when
        // airCurrentMode is 0x11. Both also need cameraMode 0 and a snap mode other than normal,
        // so no command is sent if the mode is already normal.
        if (delayCamFragment != null && delayCamFragment!!.isVisible && drone.hCamera != null && drone.hCamera.cameraMode == 0 && drone.hCamera != null && drone.hCamera.snap_mode != H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("cameraParamenter 准备进入延时摄影模式")
            sendCamSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        } else if (drone.airMode != null && drone.airMode.airCurrentMode == 0x11 && drone.hCamera != null && drone.hCamera.cameraMode == 0 && drone.hCamera != null && drone.hCamera.snap_mode != H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("cameraParamenter 延时摄影模式")
            sendCamSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        }

        // Hiding happens only when the view is still visible, so repeated idle reports leave
        // tempProcessCam untouched after the first.
        if (drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value) {
            if (this.findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility === View.VISIBLE) {
                this.findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility =
                    View.GONE
                tempProcessCam = 0
            }
        }
    }

    /**
     * Forwards to the fragment when it is shown; otherwise calls fingerDrawEnableAndClean with 7
     * and false.
     */
    override fun switchFollowMode() {
        if (is717VsView()) {
            h717VSFragment?.switchFollowMode()
        } else {
            fingerDrawEnableAndClean(7, false)
        }
    }

    /**
     * Off the fragment path, the value is sent only while camZoom is above 10, and appSetCamZoom
     * is cleared before sentFocalData runs; at 10 or below the call does nothing.
     */
    override fun switchFocalData(value: Double) {
        if (is717VsView()) {
            h717VSFragment?.switchFocalData(value)
        } else {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(value)
            }
        }

    }

    /**
     * Sets the cancel-frame flag on the creativityDrawView widget when the fragment is not in use.
     */
    override fun cancelFrameDrawView() {
        if (is717VsView()) {
            h717VSFragment?.cancelFrameDrawView()
        } else {
            this.findViewById<CreativityDrawView>(R.id.creativityDrawView).setCancelFrame(true)
        }
    }

    /**
     * Both prompt callbacks forward to the activity's prompt helpers, passing crashTime unchanged.
     */
    override fun showAbnormalData() {
        showPromptTips()
    }

    override fun showPromptTipsView(crashTime: String) {
        initPromptTipsView(crashTime)
    }


}
