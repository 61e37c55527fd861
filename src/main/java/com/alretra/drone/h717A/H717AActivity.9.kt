/*
 * Acts as the view side of a presenter contract for one drone model; this part drives surround
 * (orbit) mode and passes follow-mode readouts along to the screen. User actions from the surround
 * dialog are forwarded to hpresenter, and presenter callbacks come back through the overrides.
 * Each callback goes to h717VSFragment when is717VsView() is true, or otherwise to the surround
 * dialog and side panels. surrowDialogFragment and showingSurroundDialog are shared state:
 * showSurroundModeView attaches the dialog once, removeSurrouwModeDialogFragment detaches it, and
 * the step methods then drive it. A centre picked on the map enters through setSurroundPoint,
 * which checks the resulting radius before moving to step two.
 */
package com.alretra.drone.h717A

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.FuntionModes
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
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.ParameterUtil

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Read in setSurroundPoint for the GPS offsets and the aircraft position; being lateinit, it
     * must be assigned before that call or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone
    /**
     * Receives every surround and follow command; it must be initialised before any dialog or map
     * listener fires.
     */
    private lateinit var hpresenter: H717APresenter
    private var isFullScreen: Boolean = false
    /**
     * Compared with 2 in stepTwoSurround to decide whether the view must be switched before the
     * map-point tip is shown.
     */
    private var windowsTag: Int = 0
    /**
     * Guards showSurroundModeView so a second SurroundModeDialogFragment is not created while one
     * is already shown.
     */
    private var showingSurroundDialog: Boolean = false
    private var flyOptionFragment: FlyOptionFragment? = null
    private var modeFragment: ModeFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null
    private var gestureMapFragment: H501MGestureMapFragment? = null
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var showingFollowDialog: Boolean = false
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    /**
     * Leaves surround setup entirely: restores the side panels, detaches the dialog and clears the
     * circle drawn on the map.
     */
    override fun backSurround() {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    override fun setSurroundType(type: Int) {
        LogX.e("H717AActivity setSurroundType")
        hpresenter.setSurroundType(type)
    }

    override fun forwardSurround() {
        surrowDialogFragment?.stepOne()
    }

    override fun stepThteeSurround() {
        hpresenter.startSurround()
    }

    override fun cancelSurround() {
        // Stores the cancel action in the shared H517Constant user-action field before the
        // presenter is asked to cancel.
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerSurround.value
        hpresenter.cancelSurround()
    }

    override fun suspendSurround() {
        hpresenter.suspendSurroundMode()
    }

    override fun startSurround() {
        hpresenter.reStartSurround()
    }

    override fun centerSurround() {
        hpresenter.centerSurround()
    }

    override fun setSpeedSurround(speed: Float) {
        hpresenter.setSpeedSurround(speed)
    }

    /**
     * The same show flag is passed to every panel, stored in isFullScreen and used for the right
     * sliding drawer, while the mode button gets its inverse. When show is false, the presenter's
     * follow type is reset to 2 and its surround type to 1, so these values are always sent on the
     * way back to the normal layout.
     */
    override fun hintLeftRightView(show: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.hintLeftRightView(show)
        } else {
            flyOptionFragment?.hintLeft(show)
            rightOptionFragment?.hintRight(show)
            rockMapDataFragment?.isFullScreen(show)
            isFullScreen = show
            showSlidingDrawerRightEnable(show)
            modeFragment?.opentBtnEnable(!show)
            if (!show) {
                hpresenter.setFollowType(2)
                hpresenter.setSurroundType(1)
            }
        }
    }

    override fun setFollowGpsSign(gpsSign: Float) {
        if (is717VsView()) {
            h717VSFragment?.setFollowGpsSign(gpsSign)
        } else {
            // Readouts are forwarded only while the follow dialog is visible; values that arrive
            // while it is hidden are dropped, not kept.
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowGpsSign(gpsSign)
            }
        }
    }

    override fun setFollowAirHight(airHight: Float) {
        if (is717VsView()) {
            h717VSFragment?.setFollowAirHight(airHight)
        } else {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirHight(airHight)
            }
        }
    }

    override fun setFollowAirDistance(dist: Double) {
        if (is717VsView()) {
            h717VSFragment?.setFollowAirDistance(dist)
        } else {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirDastinct(dist)
            }
        }
    }

    /**
     * Closes the mode selector, clears the follow flag and switches to the layout with the panels
     * hidden. The dialog fragment is built only when none is showing, and the requested step
     * travels to it in the "step" argument.
     */
    override fun showSurroundModeView(type: Int) {
        showSelectModle(false);
        showingFollowDialog = false
        hintLeftRightView(true)
        if (!showingSurroundDialog) {
            findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
            surrowDialogFragment = SurroundModeDialogFragment()
            surrowDialogFragment!!.setSurroundModeDialogListener(this)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, surrowDialogFragment!!).commitAllowingStateLoss()
            val bundle = Bundle()
            bundle.putInt("step", type)
            surrowDialogFragment?.setArguments(bundle)
        }
        isShowingSurroundDialog(true)
        // Types 2 and 22 go straight to step two; surroundMapstepTwo, for example, passes 22 after
        // a valid map point.
        if (surrowDialogFragment != null && (type == 2 || type == 22)) {
            stepTwoSurround()
        }
    }

    /**
     * With isSurroundModeMapPoint set, the centre is to be tapped on the map: the view may be
     * switched, a tip is shown for 4000 ms, and hintSurround(2) takes the dialog down. Otherwise
     * the dialog is opened at step 1 if needed and advanced to step two.
     */
    override fun stepTwoSurround() {
        if (FuntionModes.isSurroundModeMapPoint) {
            if (windowsTag === 2) {
                setSwitchViewOpt()
                hpresenter.switchPlay()
            }
            val string = getString(R.string.sorround_tip4)
            commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)
        } else {
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surrowDialogFragment?.stepTwo()
        }
    }

    /**
     * Runs once a map-picked centre has passed the radius checks, and reopens the dialog directly
     * at step two when it is not showing.
     */
    private fun surroundMapstepTwo() {
        if (!showingSurroundDialog) {
            showSurroundModeView(22)
        }
        surrowDialogFragment?.stepTwo()
    }

    /**
     * The flag is cleared whether or not a fragment existed; the surrowDialogFragment reference
     * itself stays set after the remove transaction.
     */
    private fun removeSurrouwModeDialogFragment() {
        isShowingSurroundDialog(false)
        if (surrowDialogFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(surrowDialogFragment!!).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    override fun supentCalback(status: Boolean) {
        surrowDialogFragment?.setSuspendText(status)
    }

    override fun restartCalback(status: Boolean) {
        surrowDialogFragment?.setRestart(status)
    }

    /**
     * Only a successful cancel (status true) tears down the dialog and panels; a false status
     * leaves the screen unchanged.
     */
    override fun cancelSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.cancelSurroundCallBack(status)
        } else {
            if (status) {
                surrowDialogFragment?.cancelFollow()
                hintLeftRightView(false)
                backSurround()
                showingSurroundDialog = false
            }
        }
    }

    /**
     * A false status leaves the dialog at its current step; only true advances it to step three.
     */
    override fun startSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.startSurroundCallBack(status)
        } else {
            if (status) {
                surrowDialogFragment?.stepThree()
            }
        }
    }

    override fun setMaxSpeek(speed: Float) {
        if (is717VsView()) {
            h717VSFragment?.setMaxSpeek(speed)
        } else {
            surrowDialogFragment?.setMaxSpeek(speed)
        }
    }

    /**
     * The tapped coordinates are shifted by the drone's latitude and longitude difference values,
     * added as floats through ParameterUtil.addFloat. The distance from that point to the
     * aircraft's current position becomes the orbit radius.
     */
    override fun setSurroundPoint(lat: Double, lng: Double) {
        val surroundLat = ParameterUtil.addFloat(lat.toFloat(), drone.locationGPS.getDifferenceLat().toFloat())
        val surroundLng = ParameterUtil.addFloat(lng.toFloat(), drone.locationGPS.getDifferenceLon().toFloat())
        val latLng = LatLng(surroundLat.toDouble(), surroundLng.toDouble())
        val airLat = drone.airGPS.getAirLat()
        val airLon = drone.airGPS.getAirLon()
        val airLatLng = LatLng(airLat, airLon)
        val distance = GeoTools.getDistance(latLng, airLatLng)
        val valueMeter = distance.valueInMeters()
        LogX.e("飞行半径：" + valueMeter)
        if (is717VsView()) {
            h717VSFragment?.setSurroundPoint(surroundLat, surroundLng, valueMeter)
        } else {
            // Only radii from 5 m up to 500 m are accepted
            val surrowRaius = valueMeter.toInt()
            if (surrowRaius < 5) {
                val string = getString(R.string.sorround_tip8)
                commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 4000)
                return
            } else {
                if (surrowRaius > 1000) {
                    val string = getString(R.string.sorround_tip6)
                    commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 4000)
                    return
                } else {
                    if (surrowRaius > 500) {
                        val string = getString(R.string.sorround_tip7)
                        commNiticeMessage(String.format(string, surrowRaius.toString()), AnimMessage.SUGGEST_TYPE, 4000)
                        return
                    } else {
                        // Clearing the flag sends a later stepTwoSurround down the dialog branch
                        // instead of asking for another map tap.
                        FuntionModes.isSurroundModeMapPoint = false
                        hpresenter.setSurroundMapPoint(surroundLat, surroundLng)
                        surroundMapstepTwo()
                        // The circle uses the unrounded metre value, not the truncated integer
                        // that was checked.
                        gestureMapFragment?.showSurroundCircle(valueMeter)
                    }
                }
            }
        }
    }

    override fun cleanMapPoint() {
        gestureMapFragment?.cleanSurroundCircle()
    }

    /**
     * Only type 1 is sent to the VS fragment; type 2, which comes from stepTwoSurround, always
     * takes the else branch and detaches the dialog, even in the VS layout.
     */
    override fun hintSurround(type: Int) {
        if (type == 1 && is717VsView()) {
            h717VSFragment?.hintSurround(type)
        } else {
            hintLeftRightView(false)
            removeSurrouwModeDialogFragment()
            hintLeftRightView(false)
        }
    }

    /**
     * Passes the suspended state to whichever surround view is active so its controls match the
     * aircraft.
     */
    override fun surroundSuspend(suspend: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.surroundSuspend(suspend)
        } else {
            surrowDialogFragment?.surroundSuspend(suspend)
        }
    }

    override fun setSurrowAirHight(airHight: Float) {
        if (is717VsView()) {
            h717VSFragment?.setSurrowAirHight(airHight)
        } else {
            // As with follow readouts, height is shown only while the surround dialog is visible.
            if (surrowDialogFragment?.isVisible == true) {
                surrowDialogFragment?.setSrroundAriHightData(airHight)
            }
        }
    }

    /**
     * Unlike the height readout, the radius is forwarded without a visibility check, so it reaches
     * the dialog fragment even while that fragment is not visible.
     */
    override fun setSrroundAriRadiusData(airRadius: Double) {
        if (is717VsView()) {
            h717VSFragment?.setSrroundAriRadiusData(airRadius)
        } else {
            surrowDialogFragment?.setSrroundAriRadiusData(airRadius)
        }
    }
}
