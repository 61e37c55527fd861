/*
 * Drives the avoidance ("bz") operate buttons on the flight-data settings page and listens for
 * drone events through OnDroneListener. A click first locks the three buttons under a progress
 * spinner, then starts a 3000 ms RxTimerUtil timer whose callback unlocks them. Next it checks the
 * drone's state, and the first check that fails shows a toast and ends the click. If every check
 * passes, it records the current avoidanceStatus in three click flags and sends setAvoidance with
 * the value stored under "APP_CONTLOR". The handlers read app, drone and the flags through the
 * fragment they are passed, so those fields must be set before any click.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Both start null, and every use goes through a safe call, so while app is null the toasts are
     * silently skipped.
     */
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * Set by both click handlers from the avoidanceStatus read at the moment of the click: status
     * 0 gives open=true, close=false, AF=true; status 1 gives close=true, open=false, AF=true;
     * status 2 gives both AV flags true and AF=false; any other status leaves all three unchanged.
     */
    private var isClickAVBt_open: Boolean = false
    private var isClickAVBt_close: Boolean = false
    private var isClickAFBt_open: Boolean = false

    // Hides the progress bars and re-enables the bz operate buttons.
    private fun restoreBzControls(fragment: FlightDataFragment, time: Long) {
        fragment.view?.findViewById<ProgressBar>(R.id.bypassProgress)?.visibility = View.GONE
        fragment.view?.findViewById<ProgressBar>(R.id.airStopProgress)?.visibility = View.GONE
        fragment.view?.findViewById<ProgressBar>(R.id.aFCloseProgress)?.visibility = View.GONE
        fragment.view?.findViewById<LinearLayout>(R.id.bzOperateContent)?.alpha = 1.0f
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isEnabled =
            true
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isEnabled =
            true
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isEnabled =
            true
    }

    /**
     * Handles the bypass button and ends in setAvoidance(1, ...). The checks run in a fixed order:
     * air link, motors, and then, only while avoidanceStatus is 0, the wind option, sport mode,
     * camera temperature and the sensor update or calibration state. The first failing check stops
     * the click before any command is sent.
     */
    private fun onBzBypassClick(fragment: FlightDataFragment, view: View) {
        fragment.view?.findViewById<ProgressBar>(R.id.bypassProgress)?.visibility = View.GONE
        fragment.view?.findViewById<ProgressBar>(R.id.airStopProgress)?.visibility =
            View.VISIBLE
        fragment.view?.findViewById<ProgressBar>(R.id.aFCloseProgress)?.visibility = View.GONE
        fragment.view?.findViewById<LinearLayout>(R.id.bzOperateContent)?.alpha = 0.3f
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isEnabled = false
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isEnabled =
            false
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isEnabled =
            false
        // The timer starts before any check runs. Because of this, the buttons and spinners are
        // restored 3000 ms later even when a check returns early and nothing is sent.
        RxTimerUtil.timer("bzFasterProgress", 3000) { time ->
            restoreBzControlsAfterTimer(
                fragment,
                time
            )
        }
        // The air link is checked first, so a disconnected drone only produces the
        // h_air_disconnected toast.
        if (!fragment.drone?.airConnectionStatus?.isAirConnection!!) {
            fragment.app?.toastUtil?.showToast(
                AlretraDroneApplication.application,
                fragment.resources.getString(R.string.h_air_disconnected)
            )
            return
        }
        // A command is only allowed while the heartbeat reports the motors running; otherwise
        // alretra_501_open_fly is shown.
        if (!fragment.drone?.airHeartBeat?.isMotorRunning!!) {
            fragment.app?.toastUtil?.showToast(
                AlretraDroneApplication.application,
                fragment.resources.getString(R.string.alretra_501_open_fly)
            )
            return
        }

        // The saved WIND_OPTION preference, which defaults to false, blocks the request with
        // bz_tip7, but only when avoidanceStatus is 0.
        val isWindShowToast =
            PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
        var enableAvoid: Boolean =
            fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 0
        if (enableAvoid && isWindShowToast) {
            fragment.app?.toastUtil?.showToast(
                AlretraDroneApplication.application,
                fragment.resources.getString(R.string.bz_tip7)
            )
            return
        }
        // avoidanceStatus is read again from the live airMode before each step, not carried over
        // from the earlier check.
        enableAvoid =
            fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 0
        var isSportMode: Boolean?
        if (enableAvoid
        ) {
            // Compares the remote's mode type with the SDK's sport value. A match shows bz_tip6
            // and blocks the request.
            isSportMode =
                fragment.drone?.ht016 != null && fragment.drone?.ht016!!.remoteModeType.toInt() == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value
            if (isSportMode) {
                fragment.app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    fragment.resources.getString(R.string.bz_tip6)
                )
                return
            }
        }
        enableAvoid =
            fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 0
        if (enableAvoid && AirType.isAvoidanceFeaturesPlaneType(fragment.drone)) {
            // Applies only to plane types that AirType reports as having avoidance features. A
            // camera temperature of 96 is above 95, so the tips27 toast is shown and nothing is
            // sent; a value of exactly 95 passes.
            val cpuTemp: Int? = fragment.drone?.hCamera?.camTemperature?.toInt()
            if (cpuTemp!! > 95) {
                fragment.app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    fragment.resources.getString(R.string.tips27)
                )
                return
            }
        }

        enableAvoid =
            fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 0
        if (enableAvoid) {
            // The flag now holds whether the camera reports isAvoidanceNewVersion == 1. When it
            // does not, a positive forward or back updateStatus stops the click with
            // bzUpdateTips(1). When it does, the next branch checks calibration instead.
            isSportMode =
                fragment.drone?.hCamera != null && fragment.drone?.hCamera?.isAvoidanceNewVersion == 1
            if (!isSportMode) {
                val forwardUpdateStatus: Int? =
                    fragment.drone?.avoidanceData?.forward?.updateStatus
                // The forward sensor is checked first, and the back sensor is only checked when
                // forward reports 0 or less.
                if (forwardUpdateStatus!! > 0) {
                    fragment.bzUpdateTips(1)
                    return
                } else {
                    val backUpdateStatus: Int? = fragment.drone?.avoidanceData?.back?.updateStatus
                    if (backUpdateStatus!! > 0) {
                        fragment.bzUpdateTips(1)
                        return
                    }
                }
            } else {
                // Calibration counts as done only when avoidanceTargetSystem equals
                // HBS_CALIB_REQUIRED_BUTT. Any other value stops the click with
                // bzUpdateNewTips(1).
                isSportMode =
                    fragment.drone != null && fragment.drone?.avoidanceData?.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value
                if (!isSportMode) {
                    fragment.bzUpdateNewTips(1)
                    return
                }
            }
        }

        enableAvoid =
            fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 0
        // The flags are written just before the command is sent, so they reflect the mode that was
        // active when the request went out.
        if (enableAvoid) {
            fragment.isClickAVBt_open = true
            fragment.isClickAVBt_close = false
            fragment.isClickAFBt_open = true
        } else {
            enableAvoid =
                fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 1
            if (enableAvoid) {
                fragment.isClickAVBt_close = true
                fragment.isClickAVBt_open = false
                fragment.isClickAFBt_open = true
            } else {
                enableAvoid =
                    fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 2
                if (enableAvoid) {
                    fragment.isClickAVBt_close = true
                    fragment.isClickAVBt_open = true
                    fragment.isClickAFBt_open = false
                }
            }
        }
        // The first argument 1 requests the bypass/open action, and onBzCloseClick sends 0
        // instead. The second argument is the stored "APP_CONTLOR" integer, defaulting to 0.
        fragment.drone?.sendMsgAPIH517A?.setAvoidance(
            1,
            PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
        )
    }

    /**
     * Runs when the 3000 ms timer started by onBzBypassClick fires and reverses its lock: it hides
     * all three spinners, sets the alpha back to 1.0 and re-enables all three buttons.
     */
    private fun restoreBzControlsAfterTimer(fragment: FlightDataFragment, time: Long) {
        fragment.view?.findViewById<ProgressBar>(R.id.bypassProgress)?.visibility = View.GONE
        fragment.view?.findViewById<ProgressBar>(R.id.airStopProgress)?.visibility = View.GONE
        fragment.view?.findViewById<ProgressBar>(R.id.aFCloseProgress)?.visibility = View.GONE
        fragment.view?.findViewById<LinearLayout>(R.id.bzOperateContent)?.alpha = 1.0f
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isEnabled =
            true
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isEnabled =
            true
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isEnabled =
            true
    }

    /**
     * Handles the close button. It locks the controls in the same way as onBzBypassClick but shows
     * the aFCloseProgress spinner, performs fewer checks, and ends in setAvoidance(0, ...).
     */
    private fun onBzCloseClick(fragment: FlightDataFragment, view: View) {
        fragment.view?.findViewById<ProgressBar>(R.id.bypassProgress)?.visibility = View.GONE
        fragment.view?.findViewById<ProgressBar>(R.id.airStopProgress)?.visibility = View.GONE
        fragment.view?.findViewById<ProgressBar>(R.id.aFCloseProgress)?.visibility =
            View.VISIBLE
        fragment.view?.findViewById<LinearLayout>(R.id.bzOperateContent)?.alpha = 0.3f
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isEnabled = false
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isEnabled =
            false
        fragment.view?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isEnabled =
            false
        // Uses the same "bzFasterProgress" tag as the bypass handler, and its callback goes to
        // onBzCloseTimer.
        RxTimerUtil.timer("bzFasterProgress", 3000) { time ->
            onBzCloseTimer(
                fragment,
                time
            )
        }
        // When avoidanceStatus is 0, the click ends here with no toast and no command; the timer
        // still restores the controls.
        val enableAvoid: Boolean =
            fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 0
        if (enableAvoid) {
            return
        }
        // This toast uses the fragment's activity as its context, whereas the bypass handler uses
        // the application context.
        if (!fragment.drone?.airConnectionStatus?.isAirConnection!!) {
            fragment.app?.toastUtil?.showToast(
                fragment.activity,
                fragment.resources.getString(R.string.h_air_disconnected)
            )
            return
        }
        // Maps avoidanceStatus to the three click flags in the same way as the bypass handler.
        val isEnabeNextState: Boolean =
            fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 0
        if (isEnabeNextState) {
            fragment.isClickAVBt_open = true
            fragment.isClickAVBt_close = false
            fragment.isClickAFBt_open = true
        } else {
            val isAVBtClose: Boolean =
                fragment.drone != null && fragment.drone?.airMode != null && fragment.drone?.airMode!!.avoidanceStatus == 1
            if (isAVBtClose) {
                fragment.isClickAVBt_close = true
                fragment.isClickAVBt_open = false
                fragment.isClickAFBt_open = true
            } else {
                val isAFBtClose = fragment.drone != null
                        && fragment.drone?.airMode != null
                        && fragment.drone?.airMode!!.avoidanceStatus == 2
                if (isAFBtClose) {
                    fragment.isClickAVBt_close = true
                    fragment.isClickAVBt_open = true
                    fragment.isClickAFBt_open = false
                }
            }
        }
        // Sends 0 as the action together with the same stored "APP_CONTLOR" value that the bypass
        // request uses.
        fragment.drone?.sendMsgAPIH517A?.setAvoidance(
            0,
            PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
        )
    }

}
