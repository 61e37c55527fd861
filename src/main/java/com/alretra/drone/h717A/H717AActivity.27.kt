/*
 * Opens the delay-camera panel on the flight screen and connects its buttons to the presenter,
 * which carries out each delay mode. delayCamDialog turns image wrapping off, switches camera
 * focus, shows the panel layout, puts a fresh DelayCamFragment into it and installs a listener on
 * that fragment. Each listener callback runs a chain of checks (4G, connection, recording,
 * storage, camera mode, battery, GPS, altitude); the first check that fails shows a tip and
 * returns, so the presenter is called only once every check has passed. The callbacks share the
 * drone, hpresenter and delayCamFragment fields with the rest of the activity and set the mode
 * flags below, so drone and hpresenter must be assigned before the dialog opens.
 */
package com.alretra.drone.h717A

import android.view.View
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.ViewConstant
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * The activity is the listener for each fragment and view interface it implements, and it is the
 * H717AContract.View for its presenter; delayCamDialog is the only logic shown here.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Replaced by a new instance every time delayCamDialog runs, so it always points at the panel
     * opened most recently.
     */
    private var delayCamFragment: DelayCamFragment? = null
    /**
     * lateinit: any read before it is assigned throws UninitializedPropertyAccessException, and
     * delayCamDialog reads it on its first line.
     */
    lateinit var drone: AlretraDrone
    /**
     * Set to 1 when the surround delay mode starts from selectCamMode.
     */
    private var gzType: Int = 0
    private lateinit var hpresenter: H717APresenter
    /**
     * Set to true only after the panel and its listener are fully in place.
     */
    private var isDelayModeClick: Boolean = false
    private var speed: String? = null
    /**
     * Set to true as soon as the panel reports a surround radius.
     */
    private var firstShowSDCam: Boolean = false
    /**
     * Set to 17 at the same moment gzType is set, when surround delay starts.
     */
    private var originalityType: Int = 0

    //TODO 定时拍初始化
    private fun delayCamDialog() {
        // Image wrapping is turned off before the panel is shown; nothing in this method turns it
        // back on.
        drone.airMode.imageWrapping = false
        // Focus is switched here when the panel opens, and again before each mode starts, after
        // that mode's checks pass.
        hpresenter.focusChangeCam(true)
        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.VISIBLE
        delayCamFragment = DelayCamFragment()
        // replace takes out any fragment already in the layout, so reopening the panel never
        // stacks two instances; commitAllowingStateLoss does not throw once state is saved, but
        // the change can be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(
                com.exo.flyblackhawk.R.id.delayCamLay, delayCamFragment!!
        ).commitAllowingStateLoss()
        // The listener is set on the instance just committed, so callbacks always belong to the
        // panel that is visible now.
        delayCamFragment?.setClicklistener(object : DelayCamFragment.OnCommonClickListenerInterface {
            // Going back stops the surround run first and then clears the drawn line-mode path
            // from the map.
            override fun onDelayBack() {
                hpresenter.stopDCamSurround()
                cleanLineModeMap()
            }

            override fun selectCamMode(type: Int) {
                // With 4G on, every type except TIPSFREEDELAYCAM is refused unless isTestMode is
                // true, in which case the checks below still run.
                if (drone.air4GData.isOnoff4G && type != ViewConstant.TIPSFREEDELAYCAM) {
                    if (isTestMode()){
                        //nothing todo
                    }else{
                        val tips = getString(R.string.agora_4g_no_feature_tip)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                // Only the surround type runs the full set of checks and starts at once; any other
                // type falls through to showDelayTips alone.
                if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        val tips = getString(R.string.disconnected)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // Storage plane types skip the SD-card presence check.
                    if (!AirType.isStoragePlaneType(drone)&&!drone.sdCardStatus.isSdcardStatus) {
                        val tips = getString(R.string.hbs_sdcard_absence)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (drone.airMode.isRecord) {
                        val str1 = getString(R.string.full_scenery_tips4)
                        noticeTip(str1, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // On these models the camera must not be in mode 1; in that case the user is
                    // told to switch to snap mode.
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (drone.hCamera.cameraMode == 1) {
                            val strError = getString(R.string.Fuc_Operation_NeedSnapMode)
                            noticeTip(strError, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // lowBatteryNumber returning true stops the start; any message is left to the
                    // presenter.
                    if (hpresenter.lowBatteryNumber()){
                        return//电量不足
                    }

                    // Drones with both SD and internal storage check only the free space of the
                    // store selected now; for example, internal selected with drone_surplus 420 is
                    // refused, because the test is <=, while 421 passes.
                    if(AirType.isSDAndInternalStoragePlaneType(drone)){//只有空余大于420 那么才允许开启延时摄影 如果小于420 那么就不允许任何功能
                        if (drone.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value){
                            if (drone.sdCardStatus.drone_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }else{
                            if (drone.sdCardStatus.sd_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }
                    }else{
                        // Other drones are also refused when sdStatus is 7, whatever the free
                        // space.
                        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                            // Only the tip text differs by model; the refusal is the same.
                            val tips = if (AirType.isDetect817DorC9(drone)){
                                getString(R.string.download_error_sdcard_not_free_817D)
                            }else{
                                getString(R.string.download_error_sdcard_not_free)
                            }
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // GPS mode and altitude are required unless type equals the Free value.
                    if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value){
                        if (!hpresenter.isGPSMode()) return
                        // An altitude of 4 is refused and 5 passes, because the test is strictly
                        // below 5.
                        if (drone.airBaseParameters.altitude < 5){
                            val tips = getString(R.string.gz_low_heigt_error_one)
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    hpresenter.focusChangeCam(true)
                    hpresenter.showDelayTips(type)
                    //选择模式了就隐藏
                    delayCamFragment?.parameterMode()
                    findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
                    H517Constant.obtModeSwitchRxTime()
                    originalityType = 17
                    gzType = 1
                    // Surround enters with every numeric parameter zero, the image photography
                    // type and the enter action; the actual values come later through other
                    // callbacks.
                    hpresenter.startDelayMode(0, 0, 0f, 0,0,0, H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value, H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_ENTER.value)
                    return
                }
                // Types other than surround only get their tip at this point, with none of the
                // checks above.
                hpresenter.showDelayTips(type)
            }

            override fun startDelayMode(
                shutterSpeed: Int,
                videoLength: Int,
                speed: Float,
                radius: Int,
                turnDirection: Int,
                yaw: Int,
                type: Int,
                action: Int
            ) {
                // Connection and recording checks apply to every type, the image type included.
                if (!drone.airConnectionStatus.isAirConnection) {
                    val tips = getString(R.string.disconnected)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airMode.isRecord) {
                    val tips = getString(R.string.full_scenery_tips4)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                // The image type skips every check from here to the end of the block, including
                // the focus switch, and goes straight to the presenter.
                if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value) {
                    if (!AirType.isStoragePlaneType(drone)&&!drone.sdCardStatus.isSdcardStatus) {
                        val tips = getString(R.string.hbs_sdcard_absence)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (drone.hCamera.cameraMode == 1) {
                            val strError = getString(R.string.Fuc_Operation_NeedSnapMode)
                            noticeTip(strError, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    if (hpresenter.lowBatteryNumber()){
                        return//电量不足
                    }
                    // Same storage rule as in selectCamMode: a value of 420 or less in the
                    // selected store refuses the start.
                    if(AirType.isSDAndInternalStoragePlaneType(drone)){//只有空余大于420 那么才允许开启延时摄影 如果小于420 那么就不允许任何功能
                        if (drone.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value){
                            if (drone.sdCardStatus.drone_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }else{
                            if (drone.sdCardStatus.sd_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }
                    }else{
                        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                            val tips = if (AirType.isDetect817DorC9(drone)){
                                getString(R.string.download_error_sdcard_not_free_817D)
                            }else{
                                getString(R.string.download_error_sdcard_not_free)
                            }
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // The Free and image types both skip the GPS and altitude checks; all other
                    // types need GPS mode and an altitude of at least 5.
                    if ((type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value) && (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value)){
                        if (!hpresenter.isGPSMode()) return
                        if (drone.airBaseParameters.altitude < 5){
                            val tips = getString(R.string.gz_low_heigt_error_one)
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // Focus is switched only for types that are not image, and only after every
                    // check has passed.
                    hpresenter.focusChangeCam(true)
                }
                // The panel's parameters are passed on unchanged; no value is clamped or converted
                // here.
                hpresenter.startDelayMode(
                    shutterSpeed,
                    videoLength,
                    speed,
                    radius,turnDirection,yaw,

                    type,
                    action
                )
            }

            // Marks that a radius has been set, then hands it to the presenter as it was received.
            override fun setSurroundRadio(radio: Int) {
                firstShowSDCam = true
                hpresenter.setSurroundRadio(radio)
            }
        })
        // Set only after setup has finished; the stabilization tip below does not affect it.
        isDelayModeClick = true

        // The tip follows the stored stabilization preference, which counts as on when it was
        // never saved; it uses the description style and stays 5000 rather than the 3000 used for
        // refusals.
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)) {
                val tips = getString(R.string.Timelapse_image_stability_openedtip)
                noticeTip(tips, AnimMessage.DESC_TYPE, 5000)
            } else {
                val tips = getString(R.string.Timelapse_image_stability_closedtip)
                noticeTip(tips, AnimMessage.DESC_TYPE, 5000)
            }
        }
    }

}
