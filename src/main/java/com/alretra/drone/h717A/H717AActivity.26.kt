/*
 * Hosts the flight screen as one activity that implements many fragment and view listener
 * interfaces, so those fragments call back into it directly. Home positions go to both the gesture
 * map fragment and the radar view. Quick-park changes the drone's air-base parameters in a fixed
 * sequence. The debug check reads the service config and a stored phone ID from PreferencesUtils
 * and sets isMaintenanceDevice. Only after that does it decide whether to attach the debug log
 * fragment, and it attaches it at most once.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
        MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
        GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
        RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    /**
     * Stays nullable so updateHomeMarker skips the map update while no gesture map fragment is
     * held.
     */
    private var gestureMapFragment: H501MGestureMapFragment? = null
    /**
     * Null until initTest attaches the debug fragment; once set, later initTest calls will not add
     * a second instance.
     */
    private var debugFragment: DebugFragment? = null

    /**是否为维修设备*/
    var isMaintenanceDevice = false

    /**
     * 快降模式
     */
    override fun quickParkMode() {
        // The running flag is cleared through the application's drone before the park-down speed
        // is set and detection mode 14 is stopped with false.
        app.drone.airBaseParameters.setGZRuning(false)
        drone.airBaseParameters.setParkDownSpeek(-1)
        startOrStopDetectionMode(false, 14)
    }

    override fun updateHomeMarker(latitude: Double, longitude: Double) {
        gestureMapFragment?.updateHomeMarker(latitude, longitude)
        // findViewById returns null when no radarBg view is in the current layout, and the safe
        // call then skips setting the radar home location.
        val view = findViewById<RaderShowView>(R.id.radarBg)
        view?.setHomeLocation(latitude, longitude)
    }

    /**
     * 检查本机是否为维修设备，测试模式或维修设备时显示调试日志界面
     */
    private fun initTest() {
        val serviceConfig = PreferencesUtils.getInstance().serviceConfig
        if (serviceConfig != null) {

            val maintenance_equipment = serviceConfig.config.maintenance_equipment

            // The empty default makes the isEmpty check fail, so a device with no stored test
            // phone ID is never treated as a maintenance device.
            val tPhoneID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            // The flag is reset only when a service config exists; with a null config the previous
            // value is kept.
            isMaintenanceDevice = false
            // contains is a substring match, so an equipment string "A123,B456" also matches a
            // stored ID "123".
            if (!TextUtils.isEmpty(tPhoneID) && !TextUtils.isEmpty(maintenance_equipment) && maintenance_equipment.contains(tPhoneID)) {
                LogX.e("testerID----- 维修设备$tPhoneID")
                isMaintenanceDevice = true
            }
        }
        // Either test mode or a maintenance device is enough to show the log layout.
        if (isTestMode() || isMaintenanceDevice) {
            if (debugFragment == null) {
                debugFragment = DebugFragment()
                // commitAllowingStateLoss lets the add go through even after the activity state
                // was saved, at the risk of the add being lost on restore.
                supportFragmentManager.beginTransaction().add(com.exo.flyblackhawk.R.id.debugFrag, debugFragment!!).commitAllowingStateLoss()
                findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.VISIBLE
                initMouseDeBugView()
            }
        } else
            findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.GONE
    }

}
