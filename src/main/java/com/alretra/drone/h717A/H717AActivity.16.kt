/*
 * Turns link-status and battery callbacks from the presenter into UI changes for this flight
 * screen, mainly whether the on-screen virtual joystick ("rocker") is shown and active.
 * setRemoteSignalImg runs these steps in order: it derives the relay-connection flag, refreshes
 * the 4G readouts, reports that flag to tracking, plays a one-time tip, toggles the rocker view
 * and the presenter's rocker, and finally forwards the status to whichever header view is active.
 * connectRemote runs only the closing half of that rocker logic. Two boolean fields carry state
 * between calls so tips and rocker opening are not repeated on every update.
 */
package com.alretra.drone.h717A

import android.view.View
import android.widget.FrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.Communication4G.view.Module4GInfoDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

/**
 * Acts as the listener for many fragments and views; only the link, rocker and battery callbacks
 * have bodies here.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
        H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
        GoogleEditorMapFragment.GOnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener,
        SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
        VideoFragment.VideoFragmentListener,
        LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        CameraSetBaseFragment.CameraSetListener,
        CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener {
    /**
     * app, hpresenter and drone are lateinit, so they must be assigned before any callback below
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var app: AlretraDroneApplication
    private lateinit var hpresenter: H717APresenter
    private var h717VSFragment: H717VSFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    internal lateinit var drone: AlretraDrone
    /**
     * Set once this activity has handled the open-rocker branch, so a rocker the user later closes
     * is not reopened; cleared whenever the closing branch runs.
     */
    private var isOpenVirtualRocker: Boolean = false
    /**
     * One-shot latch for the switch-to-virtual-joystick tip: set when the tip plays, cleared once
     * a relay connection is seen again.
     */
    private var isTipSwitchUseVirtualJoystick: Boolean = false
    private var module4GInfoDialog: Module4GInfoDialog? = null

    /**
     * Status 0 always clears the relay flag; any other value copies the repeater-connection flag
     * into it, so everything below reads the derived flag.
     */
    override fun setRemoteSignalImg(status: Int) {
        if (status == 0) {
            drone.airConnectionStatus.isRelayConnection = false
            // Reset the 4G signal values unless auto mode is waiting without a relay link
            if ((drone.air4GData.use4GState != H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                    || drone.airConnectionStatus?.isRelayConnection!!)
                    && !drone.air4GData.isUse4G) {
                // Because the relay flag was cleared just above, this runs only when the 4G state
                // is not auto and 4G is not in use.
                drone.air4GData.resetSignalParameters(3)
            }
            // Passes the key and 800 to Utils.isFastClick so closely spaced updates do not redraw
            // the header and the 4G dialog each time.
            if (!Utils.isFastClick("setRemoteSignalImg", 800)) {
                headDataFragment?.set4GViewData(drone.air4GData)
                module4GInfoDialog?.set4GDataView(drone.air4GData)
            }
        } else {
            drone.airConnectionStatus.isRelayConnection = drone.airConnectionStatus.isRepeaterConnection
        }
        // The tracker receives the relay flag converted by Utils.boolean2IntStr, and gets it on
        // every call, either branch.
        app.mTrackUtil.setIsUSB(Utils.boolean2IntStr(drone.airConnectionStatus.isRelayConnection))
        if (!drone.airConnectionStatus.isRelayConnection) {
            // Plays at most once per loss of the relay link, and only in auto 4G mode; the tip
            // stays up for 10 * 1000 ms.
            if (!isTipSwitchUseVirtualJoystick) {
                if (drone.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                    val tip = getString(R.string.switch_use_virtual_joystick_tip)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
                    // Utils.isLunarSetting selects the _cn or _en sound; the same choice is made
                    // for every voice tip in this file.
                    if (Utils.isLunarSetting()) {
                        Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_cn)
                    } else {
                        Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_en)
                    }
                    isTipSwitchUseVirtualJoystick = true
                }
            }
        } else {
            isTipSwitchUseVirtualJoystick = false
        }
        // The rocker is hidden and closed when a relay link exists or the 4G state is anything but
        // open. Example: relay false and state OPEN give the else branch, which shows the view and
        // opens the rocker on the first such call only.
        if (drone.airConnectionStatus.isRelayConnection
                || drone.air4GData.use4GState != H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
            if (findViewById<FrameLayout>(R.id.virtualRockerView).visibility == View.VISIBLE) {
                findViewById<FrameLayout>(R.id.virtualRockerView).visibility = View.GONE
            }
            // The closed tip plays only if the presenter reports the rocker open, so repeated
            // updates do not repeat the tip.
            if (hpresenter.isToggleOpen()) {
                hpresenter.openOrCloseRocker(false, 0)
                val tip = getString(R.string.virtual_joystick_closeed_tip)
                noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
                }
            }
            isOpenVirtualRocker = false
        } else {
            if (findViewById<FrameLayout>(R.id.virtualRockerView).visibility == View.GONE) {
                findViewById<FrameLayout>(R.id.virtualRockerView).visibility = View.VISIBLE
            }
            // Both checks are needed: the presenter toggle alone would reopen a rocker the user
            // closed, and the flag alone would not notice an already-open toggle.
            if (!hpresenter.isToggleOpen() && !isOpenVirtualRocker) {
                hpresenter.openOrCloseRocker(true, 0)
                val tip = getString(R.string.virtual_joystick_opened_tip)
                noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_en)
                }
                // Joystick values are reset right after opening, with the argument 10 passed
                // unchanged.
                drone.joystick.resetJoystickData(10)
            }
            isOpenVirtualRocker = true
        }
        // Only one of the two views gets the status, chosen by is717VsView; a null fragment
        // silently drops it.
        if (is717VsView()) {
            h717VSFragment?.setRemoteSignalImg(status)
        } else {
            headDataFragment?.setRemoteSignalImg(status)
        }
    }

    /**
     * Forces the rocker view hidden and the rocker closed, with the same tip as
     * setRemoteSignalImg. It leaves the tip latch alone, so the switch tip may still play later.
     */
    override fun connectRemote() {
        if (findViewById<FrameLayout>(R.id.virtualRockerView).visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.virtualRockerView).visibility = View.GONE
        }
        if (hpresenter.isToggleOpen()) {
            hpresenter.openOrCloseRocker(false, 0)
            val tip = getString(R.string.virtual_joystick_closeed_tip)
            noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
            if (Utils.isLunarSetting()) {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
            } else {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
            }
        }
        isOpenVirtualRocker = false
    }

    /**
     * Routes battery level and distance to the same view setRemoteSignalImg uses, and does nothing
     * if that fragment is null.
     */
    override fun setBatteryView(mBattery: Int, dist: Int) {
        if (is717VsView()) {
            h717VSFragment?.setBatteryView(mBattery,dist)
        } else {
            headDataFragment?.setBatteryView(mBattery, dist)
        }
    }
}
