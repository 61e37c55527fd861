/*
 * Drives the time-lapse (delay camera) and full-scenery photo overlays on the H717A flight screen.
 * The presenter pushes status into this activity through updateDelayCamShow, isDelayCamRUn,
 * updateSDCamModeMap and updateFullSceneryPic. The activity answers by showing or hiding overlay
 * views and by adding or removing the option fragments that share the delayCamLay container. A set
 * of private flags links these callbacks: delayCamRunning and isDelayModeClick gate map updates,
 * the one-shot flags stop repeated notices and timers, and tempProcessCam remembers the last
 * progress drawn. Both hpresenter and drone are lateinit and must be assigned before any of these
 * callbacks run.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FullSceneryPicFragment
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
import com.alretra.drone.widgets.CircularProgressView
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener
    , H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener
    , H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener
    , GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener
    , WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack
    , CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    // Reading this before it is assigned throws UninitializedPropertyAccessException, so
    // removeCamFrag and the full-scenery click handler depend on it being set first.
    private lateinit var hpresenter: H717APresenter
    // In the shown code this is only ever cleared. Together with delayCamRunning it decides
    // whether updateSDCamModeMap forwards coordinates to the map.
    private var isDelayModeClick = false
    private var delayCamRunning = false
    // Last percentage drawn on the processing ring, so equal repeated values skip the redraw; it
    // is reset to 0 whenever the ring is hidden so the next value always redraws.
    private var tempProcessCam = 0
    // Armed by any progress below 100 and consumed at 100, so the completion tip shows once per
    // run and not on every repeated 100 update.
    private var needdelayCamShowFinish = false
    // One-shot guard for posting delayCamRunnable; it is cleared before posting so a stream of 100
    // updates schedules the runnable only once.
    private var needdelayCamTimer = false
    // Bound to the main looper so delayCamRunnable changes views on the UI thread.
    var delayCamHandler: Handler = Handler(Looper.getMainLooper())

    // Hides the delay-camera processing progress once it is still showing after the wait.
    var delayCamRunnable: Runnable = Runnable {
        if (findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility == View.VISIBLE) {
            findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility = View.GONE
            tempProcessCam = 0
        }
    }
    // When true, the next forwarded map update also centres the map on the aircraft; it is then
    // cleared so later updates leave the camera where the user put it.
    private var firstShowSDCam = false
    private var gestureMapFragment: H501MGestureMapFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null
    private var delayCamFragment: DelayCamFragment? = null
    private var fSceneryPicFragment: FullSceneryPicFragment? = null
    private var isFSceneryPicModeClick = false
    // While true, a stop status from isDelayCamRUn leaves delayShow visible, and
    // updateFullSceneryPic may reveal its own overlay.
    private var isFSceneryPicModeRunning = false
    lateinit var drone: AlretraDrone
    private var modeFragment: ModeFragment? = null

    // Type 1 only hides the container and keeps the fragment attached; any other value also
    // removes the fragment with commitAllowingStateLoss and nulls the reference. Every call clears
    // isDelayModeClick and tells the presenter the camera focus change is off.
    private fun removeCamFrag(type: Int) {
        hpresenter.focusChangeCam(false)
        isDelayModeClick = false
        if (type != 1 && delayCamFragment != null) {
            supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
            delayCamFragment = null
        }
        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
    }



    // Always refreshes the status view, then uses process to detect the end of a run. A sequence
    // 40, 90, 100, 100 shows the finish tip once at the first 100, because only a value below 100
    // re-arms needdelayCamShowFinish.
    override fun updateDelayCamShow(timeStr: String, numberStr: String, process: Int, processCam: Int) {
        findViewById<DelayStatusView>(R.id.delayShow).setDelayStatusH717(timeStr, numberStr, process)
        if (process == 100 && needdelayCamShowFinish) {
            val string = getString(R.string.delay_cam_tips5)
            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
            needdelayCamShowFinish = false
        }
        if (process < 100) {
            needdelayCamShowFinish = true
        }
        // At 100 the capture is done and processCam reports the camera's processing stage, drawn
        // by showDelayCamProcess.
        if (process == 100) {
            showDelayCamProcess(processCam)
            if (needdelayCamTimer) {
                needdelayCamTimer = false
                // Wait time scales with the total number of time-lapse frames.
                delayCamHandler.postDelayed(delayCamRunnable, (drone.hCamera.delayTotalNumble / 125.0 * 85.0 * 1000).toLong())
            }
        }
    }

    // Below 100 it shows the ring and updates it only when the value changed; at exactly 100 it
    // hides the ring. Values above 100 change nothing.
    private fun showDelayCamProcess(processCam: Int) {
        if (processCam < 100) {
            if (findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility == View.GONE) {
                findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility = View.VISIBLE
            }
            if (tempProcessCam != processCam) {
                findViewById<CircularProgressView>(R.id.cpvDelayCamProgress).setProgress(processCam)
                findViewById<TextView>(R.id.tvDelayCamProgress).text = processCam.toString() + "%"
                tempProcessCam = processCam
            }
        }
        if (processCam == 100) {
            if (findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility == View.VISIBLE) {
                findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility = View.GONE
                tempProcessCam = 0
            }
        }
    }
    // Maps the camera's time-lapse status onto the UI. Starting and paused both count as running,
    // nostart ends a run, and -1, a value separate from the three named statuses, forces a full
    // reset.
    override fun isDelayCamRUn(isRunning: Int) {
        val cam_tlapse_status_starting: Int = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        val cam_tlapse_status_pause: Int = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        val cam_tlapse_status_nostart: Int = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        if (isRunning == cam_tlapse_status_starting || isRunning == cam_tlapse_status_pause) {
            delayCamRunning = true
            drone.airMode.originalityMode.setDelayCamRunning(true)
            findViewById<DelayStatusView>(R.id.delayShow).visibility = View.VISIBLE
            // Raises the status view above its siblings in h717HScreen so other overlays do not
            // cover it.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById(R.id.delayShow))
            if (rightOptionFragment != null) {
                rightOptionFragment!!.isDelayCamRunning(isRunning)
            }
            isDelayModeClick = false
            if (findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility == View.VISIBLE) {
                // Type 1 hides the picker but keeps delayCamFragment attached while the run goes
                // on.
                removeCamFrag(1)
            }
        } else if (isRunning == cam_tlapse_status_nostart) {
            // Acts only on the change from running, so repeated nostart reports do nothing.
            if (delayCamRunning) {
                if (modeFragment != null) {
                    modeFragment!!.setDelaynMode(false)
                }
                delayCamRunning = false
                drone.airMode.originalityMode.setDelayCamRunning(false)
                // The status view stays up while full-scenery mode is flagged as running.
                if (!isFSceneryPicModeRunning) {
                    findViewById<DelayStatusView>(R.id.delayShow).visibility = View.GONE
                    findViewById<DelayStatusView>(R.id.delayShow).setGoneDelayView()
                }
                if (rightOptionFragment != null) {
                    rightOptionFragment!!.isDelayCamRunning(isRunning)
                }
            }
        } else if (isRunning == -1) {
            if (modeFragment != null) {
                modeFragment!!.setDelaynMode(false)
            }
            delayCamRunning = false
            findViewById<DelayStatusView>(R.id.delayShow).visibility = View.GONE
            findViewById<DelayStatusView>(R.id.delayShow).setGoneDelayView()
            if (rightOptionFragment != null) {
                rightOptionFragment!!.isDelayCamRunning(isRunning)
            }
            // The fragment is removed if it still exists or if its container is still visible,
            // which covers a container left visible after type 1 hid nothing.
            if (delayCamFragment != null || findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility == View.VISIBLE) {
                removeCamFrag(0)
            }
            drone.airMode.originalityMode.setDelayCamRunning(false)
        }
    }

    // Coordinates are dropped unless a time-lapse is running or its mode was picked. When they are
    // forwarded, the map centres on the aircraft only on the first update after firstShowSDCam is
    // set.
    override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        if (!delayCamRunning && !isDelayModeClick) {
            return
        } else {
            if (gestureMapFragment != null) {
                gestureMapFragment!!.updateSDCamModeMap(mLat, mLon)
            }
            if (firstShowSDCam) {
                if (gestureMapFragment != null) {
                    gestureMapFragment!!.airToCenter()
                }
                firstShowSDCam = false
            }
        }
    }

    override fun showFSceneryPicDialog() {
        fSceneryPicDialog()
    }

    // Shows the shared container, puts a new FullSceneryPicFragment into it, and attaches the
    // start handler. Each failed check shows a 3000 ms suggestion tip, or returns silently for GPS
    // and battery checks that the presenter handles, and then returns before startFullSceneryPic
    // runs.
    private fun fSceneryPicDialog() {
        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.VISIBLE
        fSceneryPicFragment = FullSceneryPicFragment()
        supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.delayCamLay, fSceneryPicFragment!!).commitAllowingStateLoss()
        if (fSceneryPicFragment != null) {
            fSceneryPicFragment!!.setClicklistener(object : FullSceneryPicFragment.OnCommonClickListenerInterface {
                override fun startFullSceneryPicMode(type: Int) {
                    // Order of checks: not recording, GPS mode, battery, altitude of at least 5,
                    // then free storage.
                    if (drone.airMode.isRecord()) {
                        //不能拍照
                        val string = getString(R.string.full_scenery_tips4)
                        noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (hpresenter.isGPSMode().not()) return
                    if (hpresenter.lowBatteryNumber()) return
                    if (drone.airBaseParameters.altitude < 5) {
                        val string = getString(R.string.gz_low_heigt_error_one)
                        noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // For planes with both SD and internal storage, the free space is checked on
                    // whichever store is selected; otherwise the SD card is checked, and an
                    // sdStatus of 7 also blocks.
                    if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                        if (drone.sdCardStatus != null && drone.sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                            if (drone.sdCardStatus.drone_surplus <= 420) {
                                val string = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        } else if (drone.sdCardStatus.sd_surplus <= 420) {
                            val string = getString(R.string.download_error_sdcard_not_free_817D)
                            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    } else {
                        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                            // The message text depends only on the plane type; the blocking
                            // condition is the same.
                            val string: String = if (AirType.isDetect817DorC9(drone)) {
                                getString(R.string.download_error_sdcard_not_free_817D)
                            } else {
                                getString(R.string.download_error_sdcard_not_free)
                            }
                            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    hpresenter.startFullSceneryPic(type)
                }
            })
        }
        // Marks the mode as picked. Running state is tracked separately in
        // isFSceneryPicModeRunning.
        isFSceneryPicModeClick = true
    }

    // The type argument is not read; the call does nothing if no fragment is shown, otherwise it
    // hides the container and removes the fragment.
    private fun removefSceneryPicFrag(type: Int) {
        if (fSceneryPicFragment != null) {
            findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(fSceneryPicFragment!!).commitAllowingStateLoss()
            fSceneryPicFragment = null
        }
    }

    // The view is always updated, but it is shown and raised only while the mode is flagged
    // running and the view is not yet visible, so raising happens once and not on every update.
    override fun updateFullSceneryPic(numbStr: String, toInt: Int) {
        findViewById<DelayStatusView>(R.id.delayShowFullPic).updateFullScenery(numbStr, toInt)
        if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility != View.VISIBLE && (isFSceneryPicModeRunning)) {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById(R.id.delayShowFullPic))
            findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.VISIBLE
        }
    }

}
