/*
 * Activity that receives drone telemetry through H717AContract.View callbacks and shows it on
 * screen, sending each value either to the single H717VSFragment or to the older set of head,
 * attitude, map-data, mode and debug fragments. is717VsView() is checked on every call, so the
 * routing can change while running. Fragment references are nullable, and a call whose target is
 * null does nothing. The video background image shares the showingVideoBackgroun flag and a
 * main-looper Handler, so that quick signal changes settle before the view is touched. app,
 * hpresenter and drone are lateinit and must be assigned before any callback or the delayed
 * runnable runs.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SAireAttitudeFragment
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
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    private var debugFragment: DebugFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    private var modeFragment: ModeFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private lateinit var app: AlretraDroneApplication
    private lateinit var hpresenter: H717APresenter
    /**
     * When true, setELE and setBarometerHeight still forward their diagnostic values while test
     * mode is off.
     */
    private var isMaintenanceDevice = false
    /**
     * Latest requested state for the video background. The view itself only changes once
     * vbgsDelayedRunnable runs.
     */
    private var showingVideoBackgroun = false
    var test = 0
    lateinit var drone: AlretraDrone

    /**
     * Main-looper handler used only for the background debounce. Clearing all of its callbacks
     * therefore cancels only a pending background update.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())

    // Applies the last requested video background state once it has been stable for the delay
    private val vbgsDelayedRunnable = Runnable {
        // isUse4G is read again at run time, so 4G hides the image even when a show request was
        // queued earlier.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        if (showingVideoBackgroun) {
            if (drone.air4GData.isUse4G()) {
                findViewById<ImageView>(R.id.videoBg).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.videoBg).visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.videoBg).visibility = View.GONE
        }
    }

    /**
     * Turns the head-mode code into the status string for the track utility. Each listed value
     * maps to its own decimal text, except 47, which shares "21". Any value not listed leaves the
     * status unchanged. 128 still fits in a Short, so it matches its case.
     */
    private fun setTrackMode(airHeadMode: Int) {
        val s = airHeadMode.toShort()
        when {
            s == 0.toShort() -> app.getMTrackUtil().setAirStatus("0")
            s == 21.toShort() || s == 47.toShort() -> app.getMTrackUtil().setAirStatus("21")
            s == 1.toShort() -> app.getMTrackUtil().setAirStatus("1")
            s == 2.toShort() -> app.getMTrackUtil().setAirStatus("2")
            s == 3.toShort() -> app.getMTrackUtil().setAirStatus("3")
            s == 4.toShort() -> app.getMTrackUtil().setAirStatus("4")
            s == 5.toShort() -> app.getMTrackUtil().setAirStatus("5")
            s == 6.toShort() -> app.getMTrackUtil().setAirStatus("6")
            s == 7.toShort() -> app.getMTrackUtil().setAirStatus("7")
            s == 8.toShort() -> app.getMTrackUtil().setAirStatus("8")
            s == 9.toShort() -> app.getMTrackUtil().setAirStatus("9")
            s == 10.toShort() -> app.getMTrackUtil().setAirStatus("10")
            s == 11.toShort() -> app.getMTrackUtil().setAirStatus("11")
            s == 12.toShort() -> app.getMTrackUtil().setAirStatus("12")
            s == 13.toShort() -> app.getMTrackUtil().setAirStatus("13")
            s == 14.toShort() -> app.getMTrackUtil().setAirStatus("14")
            s == 128.toShort() -> app.getMTrackUtil().setAirStatus("128")
            s == 15.toShort() -> app.getMTrackUtil().setAirStatus("15")
            s == 16.toShort() -> app.getMTrackUtil().setAirStatus("16")
            s == 17.toShort() -> app.getMTrackUtil().setAirStatus("17")
            s == 18.toShort() -> app.getMTrackUtil().setAirStatus("18")
            s == 19.toShort() -> app.getMTrackUtil().setAirStatus("19")
            s == 20.toShort() -> app.getMTrackUtil().setAirStatus("20")
            s == 30.toShort() -> app.getMTrackUtil().setAirStatus("30")
            s == 31.toShort() -> app.getMTrackUtil().setAirStatus("31")
            s == 22.toShort() -> app.getMTrackUtil().setAirStatus("22")
        }
    }

    /**
     * Sends the calibration flag to whichever view layout is active. toCalibration below asks the
     * presenter to open the calibration settings.
     */
    override fun isCalibrationWrong(status: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.isCalibrationWrong(status)
        } else {
            headDataFragment?.isCalibrationWrong(status)
        }
    }

    override fun toCalibration() {
        hpresenter.toCalibrationSetting()
    }

    override fun setGPSNum(number: Int) {
        if (is717VsView()) {
            h717VSFragment?.setGPSImg(number)
        } else {
            headDataFragment?.setGPSImg(number)
        }
    }

    /**
     * Wi-Fi state is ignored while the 4G indicator is shown, so it cannot overwrite the 4G
     * display.
     */
    override fun setWifiState(i: Int, mBSSID: String?) {
        if (!drone.air4GData.isShow4G()) {
            if (is717VsView()) {
                h717VSFragment?.setWifiState(i, mBSSID)
            } else {
                headDataFragment?.setWifiState(i, mBSSID)
            }
        }
    }

    /**
     * The background is requested for a signal of zero or less, but never while 4G is in use. The
     * signal value itself is only forwarded to the views when the 4G indicator is hidden.
     */
    override fun videoWifiSignal(wifiSingal: Int) {
        if (drone.air4GData.isUse4G()) {
            showVideoBackground(false)
        } else {
            showVideoBackground(wifiSingal <= 0)
        }
        if (!drone.air4GData.isShow4G()) {
            if (is717VsView()) {
                h717VSFragment?.videoWifiSignal(wifiSingal)
            } else {
                headDataFragment?.videoWifiSignal(wifiSingal)
            }
        }
    }

    /**
     * Debounces background changes. A repeated request with the same state returns early, so it
     * does not restart the timer. A change cancels any pending update and schedules a new one
     * after 3000 ms. If the signal drops and recovers within 3 s, the runnable still runs, but it
     * applies the final false state, so the image stays hidden.
     */
    private fun showVideoBackground(show: Boolean) {
        if (showingVideoBackgroun == show) {
            return
        }
        showingVideoBackgroun = show
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000L)
    }

    override fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        // The radar view gets roll, pitch and yaw in both layouts. Only the fragments below depend
        // on is717VsView.
        findViewById<RaderShowView>(R.id.radarBg)?.setRollAngle(roll)
        findViewById<RaderShowView>(R.id.radarBg)?.setPitchAngle(pitch)
        findViewById<RaderShowView>(R.id.radarBg)?.setYawAngle(yaw)
        if (is717VsView()) {
            h717VSFragment?.setAttitude(roll, pitch, yaw, rotates)
        }else {
            rockMapDataFragment?.setAttitude(roll, pitch, yaw)
            aireAttitudeFragment?.setAttitude(roll, pitch, yaw)
            // The debug panel is updated only in test mode, and only when Utils.isFastClick
            // returns false for the "setAttitude" key with a 500 ms argument.
            if (isTestMode() && !Utils.isFastClick("setAttitude", 500L)) {
                debugFragment?.setAttitude(roll, pitch, yaw)
            }
        }
    }

    override fun setCloudAngle(mOb: Int) {
        if (is717VsView()) {
            h717VSFragment?.setCloudAngle(mOb)
        }else {
            // Raw values above 9000 are treated as wrapped 16-bit negatives, and angles below
            // -1500 are clamped. Example: 65000 becomes -536. The text shows -5.36 truncated to
            // "-5°", and the image rotation is 360 - (-5.36) = 365.36. Example: 64000 becomes
            // -1536, is clamped to -1500, shows "-15°" and rotates to 375.
            val angle = if(mOb > 9000) mOb - 65536 else mOb
            val clamped: Int = if (angle < -1500) -1500 else angle
            findViewById<AppCompatTextView>(R.id.tvPTZAngle).text =
                "" + (clamped / 100.0f).toInt() + "°"
            findViewById<ImageView>(R.id.imgPTZAngle).rotation = 360 - clamped / 100.0f
        }
    }

    override fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        // Electrical readings are dropped unless test mode is on or the device is a maintenance
        // device. The isFastClick key "setELE" then decides whether this reading is forwarded.
        if (!isTestMode() && !isMaintenanceDevice) {
            return
        }
        if (!Utils.isFastClick("setELE", 500L)) {
            if (is717VsView()) {
                h717VSFragment?.setELE(ele1, ele2, ele3, ele4)
            }else {
                debugFragment?.setELE(ele1, ele2, ele3, ele4)
            }
        }
    }

    override fun setBarometerHeight(barometerH: Float) {
        // Uses the same gate as setELE, with its own "setBarometerHeight" key for isFastClick.
        if (!isTestMode() && !isMaintenanceDevice) {
            return
        }
        if (!Utils.isFastClick("setBarometerHeight", 500L)) {
            if (is717VsView()) {
                h717VSFragment?.setBarometerHeight(barometerH)
            }else {
                debugFragment?.setBarometerHeight(barometerH)
            }
        }
    }

    /**
     * Only the mode fragment takes this flag pair, so the same call covers both layouts.
     */
    override fun isExhaustionMode(isShow: Boolean, isTurn: Boolean) {
        modeFragment?.opentBtnShow(isShow, isTurn)
    }

    /**
     * In the older layout the position string goes to the attitude fragment's top area.
     */
    override fun setAirLatLon(data: String) {
        if (is717VsView()) {
            h717VSFragment?.setAirLatLon(data)
        }else {
            aireAttitudeFragment?.setAlretraTopAirLatLon(data)
        }
    }

    /**
     * In the older layout the second altitude string also goes to the waypoint history dialog when
     * one is held, and the first goes to the attitude fragment.
     */
    override fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        if (is717VsView()) {
            h717VSFragment?.setHNAValueAlretraHeight(alitude, alitudeT)
        }else {
            waypointHisModeDialogFragment?.let {
                if (it != null) {
                    it.setAirHight(alitudeT)
                }
            }
            aireAttitudeFragment?.setHNAValue(alitude)
        }
    }

    /**
     * The radar distance is updated in both layouts. remoteDirectiontips runs only in the older
     * layout, after the speed and height text are set.
     */
    override fun setSpeakAirhight(vx: String, dist: String) {
        findViewById<RaderShowView>(R.id.radarBg)?.setDistance(dist)
        if (is717VsView()) {
            h717VSFragment?.setSpeakAirhight(vx, dist)
        }else {
            aireAttitudeFragment?.setSpeak(vx)
            aireAttitudeFragment?.setAirhight(dist)
            remoteDirectiontips()
        }
    }

    /**
     * Reference to the waypoint history dialog, read by setHNAValueAlretraHeight. When it is null,
     * that altitude update is skipped.
     */
    private var waypointHisModeDialogFragment: WaypointHisModeDialogFragment? = null

    /**
     * In the older layout the flag is sent to both the map-data fragment and the mode fragment, so
     * their mode views show or hide together.
     */
    override fun showSelectModle(result: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.showSelectModle(result)
        }else {
            rockMapDataFragment?.isShowModeView(result)
            modeFragment?.showModeView(result)
        }
    }
}
