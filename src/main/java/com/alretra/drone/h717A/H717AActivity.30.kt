/*
 * Handles the drone's replies to mode-start requests, shows or hides the obstacle-avoidance
 * overlay, runs a guide dialog before an ellipse or helix shot, and opens or closes the camera
 * settings panel. Most start callbacks first hand the reply to h717VSFragment when is717VsView()
 * is true and stop there. Otherwise, on success they reset a zoom above 10 to focal 1.0, do
 * one-time setup only on the first success, and set a per-mode running flag; on failure they stop
 * detection mode with a per-mode type code. The running flags and showCamSet are the shared state
 * that makes repeated callbacks and repeated panel taps idempotent, and showCameraSet and
 * cancelCameraSet form a toggle pair over one fragment slot.
 */
package com.alretra.drone.h717A

import android.view.View
import android.widget.FrameLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.cameraSettingH717.CameraSettingFragmentH717A
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

// This file shows part 30 of 45 of the H717AActivity class. This part covers the drone
// mode-start callbacks, the avoidance overlay, the originality guide and the camera settings panel.
// Members used here that are declared in other parts:
//   private fun hintRangeModeView()
//   fun editorToolChanged(tool: Common.EditorTools)
//   private fun isShowViewDialog(): Boolean
//   private fun removeOriginalityFrag(type: Int)
//   internal fun goEllipseDraw()
//   fun sentFocalData(value: Double)
//   fun startOrStopDetectionMode(status: Boolean, type: Int)
//   private fun is717VsView(): Boolean
//   private fun isTestMode(): Boolean
class H717AActivity : BaseActivity(),
    H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Link state read by updateAvoidanceView; while it is false the avoidance overlay is kept
     * hidden.
     */
    private var airIsConnection = false
    /**
     * Created on the first update that shows the overlay, stopped when the overlay is hidden, and
     * reused afterwards.
     */
    var avod: AvoidanceShow? = null
    private var beginnerRunning = false
    /**
     * Set to a fresh CameraSettingFragmentH717A each time the panel opens; cancelCameraSet calls
     * mOnDestroy on it and then removes it.
     */
    private var cameraSettingFragment: CameraSetBaseFragment? = null
    /**
     * Like the other Running flags, this is set true by its start callback so that a repeated
     * success skips the one-time setup; rangeModeRunning and beginnerRunning are also set back to
     * false here when a start fails.
     */
    private var delayDigicamRunning = false
    private var driftRunning = false
    lateinit var drone: AlretraDrone
    private var goAwayRunning = false
    private var h717VSFragment: H717VSFragment? = null
    private lateinit var hpresenter: H717APresenter
    /**
     * Cleared when rocket, go-away or drift starts for the first time.
     */
    private var isOriginalityModeClick = false
    private var masterLensRunning = false
    private var modeFragment: ModeFragment? = null
    private var rangeModeRunning = false
    private var rightOptionFragment: BaseRightFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var roketRunning = false
    /**
     * True while the camera settings panel is open; showCameraSet uses it to decide between
     * opening and closing.
     */
    var showCamSet = false
    /**
     * Holds the code of the last mode that reported a successful start: rocket 11, go-away 20,
     * master lens 30, drift 22, delay 17.
     */
    private var originalityType = 0

    /**
     * Result of a rocket start request. On success, a zoom above 10 is reset by clearing
     * appSetCamZoom and then sending focal 1.0, so camZoom 12 sends 1.0 while camZoom 10 is left
     * alone. On failure it calls startOrStopDetectionMode(false, 16).
     */
    override fun rocketStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.rocketStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // On the first success this starts the ellipse draw, clears the click flag and hides
            // originalityLay; a later success while running only refreshes the flag and
            // originalityType.
            if (!roketRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
            }
            roketRunning = true
            originalityType = 11
        } else {
            startOrStopDetectionMode(false, 16)
        }
    }

    /**
     * Same flow as rocketStartSuccess, using goAwayRunning, originalityType 20 and failure type
     * 17.
     */
    override fun goAwayStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.goAwayStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!goAwayRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
            }
            goAwayRunning = true
            originalityType = 20
        } else {
            startOrStopDetectionMode(false, 17)
        }
    }

    /**
     * Unlike rocket and go-away, a first success only starts the ellipse draw; originalityLay and
     * isOriginalityModeClick are left unchanged. Failure passes type 22.
     */
    override fun masterLensStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.masterLensStartSuccess(success)
            return
        }
        if (success) {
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
            startOrStopDetectionMode(false, 22)
        }
    }

    /**
     * Range mode neither starts the ellipse draw nor sets originalityType. A first success shows a
     * 3000 ms suggestion tip, then calls removeOriginalityFrag(0) and hintRangeModeView.
     */
    override fun rangeModeStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.rangeModeStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!rangeModeRunning) {
                noticeTip(
                    getString(R.string.start_stretching_distance),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
                removeOriginalityFrag(0)
                hintRangeModeView()
            }
            rangeModeRunning = true
        } else {
            // On failure the presenter is told to stop the range display and the flag is cleared,
            // so the next success shows the tip again; removeOriginalityFrag gets 1 here instead
            // of 0.
            hpresenter.sendShowRangeStop()
            rangeModeRunning = false
            removeOriginalityFrag(1)
            hintRangeModeView()
        }
    }

    /**
     * Same flow as rocketStartSuccess with originalityType 22 and failure type 20, except that the
     * first-time setup also requires creativityDrawView.cancelFrame to be false.
     */
    override fun driftStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.driftStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // If cancelFrame is true on the first success, the setup is skipped but driftRunning
            // is still set below, so later successes skip it as well.
            if (!driftRunning && !findViewById<CreativityDrawView>(R.id.creativityDrawView).cancelFrame) {
                goEllipseDraw()
                isOriginalityModeClick = false
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
            }
            driftRunning = true
            originalityType = 22
        } else {
            startOrStopDetectionMode(false, 20)
        }
    }
    /**
     * Has no VS-view hand-off. Like drift, the first ellipse draw needs cancelFrame to be false,
     * and like master lens it leaves originalityLay as it is. Originality type is 17 and failure
     * type is 21.
     */
    override fun delayDigicamSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!delayDigicamRunning && !findViewById<CreativityDrawView>(R.id.creativityDrawView).cancelFrame) {
                goEllipseDraw()
            }
            delayDigicamRunning = true
            originalityType = 17
        } else {
            startOrStopDetectionMode(false, 21)
        }
    }
    /**
     * Only tracks the running flag; on failure it also calls setBeginnerMode(false) on
     * modeFragment when that fragment exists.
     */
    override fun beginnerStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.beginnerStartSuccess(success)
            return
        }
        if (success) {
            beginnerRunning = true
        } else {
            beginnerRunning = false
            // A local copy reads the mutable property once for the null-safe call.
            val modeFragment = modeFragment
            modeFragment?.setBeginnerMode(false)
        }
    }

    /**
     * Acts only for drone types matched by AirType.isDetect817DorC9or717D; for other types
     * bz_layout is not touched.
     */
    override fun updateAvoidanceView() {
        if (AirType.isDetect817DorC9or717D(drone)) {
            // Hide the overlay when the link is down, avoidance is off, or neither front nor back sensor is healthy
            if (!airIsConnection || drone.airMode.avoidanceStatus == 0 ||
                drone.avoidanceData.forward.isHealth == 0 && drone.avoidanceData.back.isHealth == 0
            ) {
                // avod is stopped only on the change from visible to hidden, so repeated hidden
                // updates do nothing.
                if (findViewById<View>(R.id.bz_layout).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.bz_layout).visibility = View.GONE
                    avod?.stop()
                }
                return
            }
            if (avod == null) {
                avod = AvoidanceShow()
            }
            // The WIND_OPTION preference is switched off only at the change from hidden to
            // visible, and only when it is currently true.
            if (findViewById<View>(R.id.bz_layout).visibility == View.GONE) {
                findViewById<View>(R.id.bz_layout).visibility = View.VISIBLE
                if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
                    PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, false)
                }
            }
            // Every update that leaves the overlay visible redraws it from the current drone data,
            // the window decor view and the test-mode flag.
            avod?.updateAvoidanceView(drone, this@H717AActivity.window.decorView, this@H717AActivity, isTestMode())
        }
    }

    /**
     * Title and content stay empty for any type other than ellipseStr or helixCameraStr, and such
     * a type maps to checkType 0, the same as ellipse.
     */
    private fun showOriginalityGuide(type: String){
        var title = ""
        var content = ""
        if(type==H517Constant.ellipseStr){
            title = getString(R.string.circleCamera)
            content = getString(R.string.h_rocket_mode_guide_2)
        }else if(type==H517Constant.helixCameraStr){
            title = getString(R.string.helixCamera)
            content = getString(R.string.h_rocket_mode_guide_3)
        }
        val dialog = OriginalityGuideDialog(this,title,content,2)
        dialog.show(this)
        dialog.setClicklistener(object : OriginalityGuideDialog.OnCommonClickListenerInterface {
            // Computed once, when the listener object is created, from the type passed to the
            // dialog.
            private val checkType = when(type){
                H517Constant.ellipseStr->0
                H517Constant.helixCameraStr->1
                else ->0
            }
            override fun onClick(v: View?) {
                v?.let {
                    when(it.id){
                        R.id.originality_cancel->{
                            dialog.dismiss()
                        }
                        R.id.originality_start->{
                            // The checkbox is read before dismiss so that its value is captured
                            // first.
                            val ifCheck = dialog.isCheck()
                            // A checked box marks the guide as not needed for checkType. The
                            // per-type guide preference and the circle-camera reminder then store
                            // the same value, whether it is checked or not.
                            if(ifCheck){
                                PreferencesUtils.setNoNeedGuide(checkType)
                            }
                            dialog.dismiss()
                            when(checkType){
                                0-> PreferencesUtils.setEllipseGuide(ifCheck)
                                1-> PreferencesUtils.setHelixCameraGuide(ifCheck)
                            }
                            // After the choices are saved, the ellipse draw starts and the
                            // startEllipse control is shown.
                            goEllipseDraw()
                            findViewById<View>(R.id.startEllipse).visibility = View.VISIBLE
                            PreferencesUtils.setRemindCircleCamera(ifCheck)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends four stop tools in order: detection, delay, full scenery, and then STOP_ALLMODE.
     */
    override fun fnStopAllMode() {
        if (is717VsView()) {
            h717VSFragment?.fnStopAllMode()
            return
        } else {
            editorToolChanged(Common.EditorTools.stopDetectionMode)
            editorToolChanged(Common.EditorTools.stopDelayMode)
            editorToolChanged(Common.EditorTools.stopFullSceneryMode)
            editorToolChanged(Common.EditorTools.STOP_ALLMODE)
        }
    }

    /**
     * A second call while the panel is open closes it through cancelCameraSet. Opening the panel
     * first removes any originality dialog when isShowViewDialog is true.
     */
    override fun showCameraSet() {
        if (!showCamSet) {
            if (isShowViewDialog()) {
                removeOriginalityFrag(1)
            }
            showCamSet = true
            cameraSettingFragment = CameraSettingFragmentH717A()

            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved, where a plain commit would throw.
            supportFragmentManager.beginTransaction().replace(
                com.exo.flyblackhawk.R.id.cameraSettingFrag,
                cameraSettingFragment!!
            ).commitAllowingStateLoss()
            // Hides the air-head setting and the camera-set control in the side fragments while
            // the panel is open; cancelCameraSet restores both.
            rockMapDataFragment?.showSetAirHead(false)
            rightOptionFragment?.cameraSet(false)

            // Raises each parent and then its children in turn: h717HScreen, then contextLay and
            // showLogInfoLay inside it, then container inside contextLay, then the panel and the
            // two right fragments inside container. Because the right fragments are raised last,
            // they stay above the panel.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringToFront()
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.contextLay))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
            findViewById<PercentFrameLayout>(R.id.contextLay).bringChildToFront(findViewById<PercentRelativeLayout>(R.id.container))
            findViewById<PercentRelativeLayout>(R.id.container).bringChildToFront(findViewById<FrameLayout>(R.id.cameraSettingFrag))
            findViewById<PercentRelativeLayout>(R.id.container).bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_right_fragment))
            findViewById<PercentRelativeLayout>(R.id.container).bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment))
            rockMapDataFragment?.setShowCamParameterSet(true)
            rockMapDataFragment?.showPhotometric(false)
            rightOptionFragment?.setShowingCamSet(true)
        } else {
            cancelCameraSet()
        }
    }

    /**
     * Does nothing unless the panel is shown, so a second call has no effect. Otherwise it
     * reverses showCameraSet: it restores the side-fragment flags, calls mOnDestroy on the panel
     * before removing it, and shows the photometric control again.
     */
    override fun cancelCameraSet() {

        if (is717VsView()) {
            h717VSFragment?.cancelCameraSet()
            return
        }
        if (showCamSet) {
            rightOptionFragment?.setShowingCamSet(false)
            showCamSet = false
            rockMapDataFragment?.showSetAirHead(true)
            rightOptionFragment?.cameraSet(true)
            if (cameraSettingFragment != null) {
                cameraSettingFragment!!.mOnDestroy()
                supportFragmentManager.beginTransaction().remove(cameraSettingFragment!!)
                    .commitAllowingStateLoss()
            }
            rockMapDataFragment?.setShowCamParameterSet(false)
            rockMapDataFragment?.showPhotometric(true)
        }
    }
}
