/*
 * Gates and launches the drone's assisted flight modes: the surround-type dialog, image following,
 * the follow-mode panel and a set of on/off mode flags. Before detection starts, checkCanGZ runs
 * the checks in a fixed order (link, motors, gimbal, battery, flight mode, altitude), and the
 * first one that fails shows a notice and stops the rest. Follow requests go from
 * FollowModeDialogFragment through this class to listener, and the outcome comes back through
 * startFollowCallBack and cancelFollowCallBack. Each mode setter calls runningMode only when its
 * flag actually changes, then stores the new value.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Implements the listener interfaces so the child dialogs, views and panels it creates can call
 * straight back into it.
 */
class H717VSFragment: BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener
        , CameraSetBaseFragment.CameraSetListener
        , FingerDrawViewListener
        , CreativityDrawViewListener
        , FollowModeSelectView.OnFollowModeClickListener
        , SurroundModeDialogFragment.SurroundModeDialogListener
        , FollowModeDialogFragment.FollowModeDialogListener {

    // Both lateinit fields must be assigned before any check or dialog method runs; reading one
    // earlier throws UninitializedPropertyAccessException.
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone

    private lateinit var mActivity: H717AActivity
    private var modeChooseDialog: VSFModeChooseDialog? = null

    // Every call goes through ?., so a null listener turns detect, follow and view requests into
    // silent no-ops.
    var listener: VSFOptionListener? = null
    // Read only by airISConnection; while false, checkCanGZ fails at its first check unless the
    // test preference is on.
    private var airIsConnection = false
    var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    private var chooseSurroundType = H501MChooseSurroundTypeDialog.TYPE_TRACE
    private var chooseFollowType = FollowModeDialogFragment.TYPE_FRONT
    // Stops showFollowModeView from attaching the panel again while it is already up.
    private var showingFollowDialog = false
    private var isPicGZRuning = false
    private var isDetectionMode = false
    private var isEllipse = false
    private var isRoket = false
    private var isMasterLens = false
    private var isRangeMode = false
    private var isGoAway = false
    private var isDrift = false
    private var isBeginnerMode = false
    // True from show() until the dialog's dismiss listener fires, whichever way the dialog is
    // closed.
    private var cSTypeWDigShowing = false
    private var runningMode = false

    // Builds a new dialog on every call and overwrites the previous reference.
    private fun chooseSurroundType() {
        chooseSurroundTypeWDialog = H501MChooseSurroundTypeDialog(context, drone)
        // Casting context to Activity? throws ClassCastException if the host context is not an
        // Activity.
        chooseSurroundTypeWDialog!!.show(context as Activity?)
        cSTypeWDigShowing = true
        chooseSurroundTypeWDialog?.setOnDismissListener { cSTypeWDigShowing = false }
        chooseSurroundTypeWDialog?.setClicklistener(object : H501MChooseSurroundTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // When Utils.isFastClick reports true for the "surround" key with a 2000 window,
                // the confirm is dropped.
                if (Utils.isFastClick("surround", 2000)) {
                    return
                }
                // Type 1 switches to mode 4 and closes the dialog. Any other type goes down the
                // detection path, and the dialog stays open.
                if (type == 1) {
                    setMode(4)
                    chooseSurroundTypeWDialog?.dismiss()
                    return
                } else {
                    // Timelapse snap mode while cameraMode is 0 blocks detection. The !! throws if
                    // hCamera is null.
                    if (drone.hCamera!!.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        if (drone.hCamera!!.cameraMode == 0) {
                            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis), 1, 3000)
                            return
                        }
                    }
                    // This local shadows the isMasterLens field; it holds only the checkCanGZ
                    // result and leaves the field unchanged.
                    val isMasterLens = checkCanGZ()
                    if (isMasterLens) {
                        setShowITWrapping(true)
                        // Panorama snap mode is put back to normal before detection is prepared.
                        if (drone.hCamera?.cameraMode == 0) {
                            if (drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                                drone.sendMsgAPIH517A
                                    ?.sendCameraParameterH717(
                                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                                    )
                            }
                        }
                        // Steps run in this order: record the mode-switch time, send PREPARE with
                        // zero coordinates and size, then push the system time.
                        H517Constant.obtModeSwitchRxTime()
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                            0f,
                            0f,
                            0
                        )
                        drone.sendMsgAPIH517A?.sendFKSysTime()
                    }
                }
            }

            override fun doCancel() {
                chooseSurroundTypeWDialog?.dismiss()
            }
        })
    }

    // When windowsTag is 1, switchPlay is requested first; then detection and finger drawing
    // start, and isPicGZRuning is set.
    fun goImageFollow() {
        if (mActivity.windowsTag == 1) {
            listener?.switchPlay()
        }
        startOrStopDetectionMode(true)
        startFingerDraw()
        isPicGZRuning = true
    }

    // The test preference skips every check. Otherwise && stops at the first failure, so only one
    // notice appears. For example, connected, motors running, gimbal good and battery 20 gives a
    // low-battery notice and false, and the GPS-mode and height checks never run.
    fun checkCanGZ(): Boolean {
        return if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) { //开启测试
            true
        } else airISConnection() && airIsFly() && isCloudGoodState() && !lowBatteryNumber() && isGPSMode() && heightCheck()
    }


    // Besides showing the notice, a lost link also hides the mode selector.
    private fun airISConnection(): Boolean {
        if (!airIsConnection) {
            noticeTip(getString(R.string.disconnected), 1, 3000)
            showSelectModle(false)
            return false
        }
        return true
    }

    private fun airIsFly(): Boolean {
        if (!drone.airHeartBeat.isMotorRunning) {
            noticeTip(getString(R.string.alretra_501_open_fly), 1, 3000)
            return false
        }
        return true
    }

    private fun isCloudGoodState(): Boolean {
        // An empty or null gimbal version counts as a fault even when isCloudGood is true.
        if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
            noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    // Returns true when the battery is low, the reverse of the other checks, which is why
    // checkCanGZ negates it. The test is inclusive: 25 is low, 26 passes. The "%" sign is passed
    // as a format argument.
    fun lowBatteryNumber(): Boolean {
        val mBatteryPresent: Int = drone.battery.batteryValue
        if (mBatteryPresent <= 25) {
            val msg =
                String.format(getString(R.string.alretra_battery_notify), mBatteryPresent, "%")
            noticeTip(msg, 2, 5000)
            return true
        }
        return false
    }

    // A failed phone GPS test only shows phone-side notices and hides the selector; false is
    // returned only for a weak aircraft GPS signal.
    private fun airIsGpsTest(): Boolean {
        if (!drone.locationGPS.isTestGPS) {
            checkGPSStatus()
            showSelectModle(false)
        }
        if (!drone.airGPS.isGpsSignalGood) {
            noticeTip(getString(R.string.alretra_501_GPS_is_too_weak), AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    // airCurrentMode must be exactly 3. Any other value fails, and 16 selects a different message.
    fun isGPSMode(): Boolean {
        if (drone.airMode.airCurrentMode != 3) {
            var msg: String = getString(R.string.h501m_start_mode_false)
            if (drone.airMode.airCurrentMode == 16) {
                msg = getString(R.string.no_gps_tip1)
            }
            noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    private fun heightCheck(): Boolean {
        // The test is strict: an altitude of exactly 4.0 fails.
        if (drone.airBaseParameters.altitude > 4f) return true else {
            noticeTip(getString(R.string.tips49), 1, 3000)
        }
        return false
    }

    private var locationManager: LocationManager? = null

    // Checks the phone's own GPS hardware and provider, and only shows notices; it never blocks
    // anything.
    private fun checkGPSStatus() {
        if (Utils.hasGPSDevice(context)) { //判断是否有
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) { //判断是否开启
                noticeTip(getString(R.string.alretra_GPS_dont_opoen), 1, 3000)
            }
        } else {
            noticeTip(getString(R.string.alretra_no_gps_drvier), 1, 3000)
        }
    }

    // Hides the selector and side views and shows the container. If the panel is not already
    // showing, it reuses the panel or creates one, then replaces it into modeDialogView.
    // commitAllowingStateLoss lets this run after the state is saved, but the change can be lost
    // on restore.
    fun showFollowModeView(type: Int) {
        showSelectModle(false)
        hintLeftRightView(true)
        mVBind.modeDialogView.visibility = View.VISIBLE
        if (!showingFollowDialog) {
            if (followModeDialogFragment == null) {
                followModeDialogFragment = FollowModeDialogFragment()
                // The listener is registered only when the panel is first created; the reuse
                // branch relies on the earlier registration.
                followModeDialogFragment!!.setFollowModeDialogListener(this)
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!)
                    .commitAllowingStateLoss()
            } else {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!)
                    .commitAllowingStateLoss()
            }
            // Passes the phone's satellite count to the panel as a Float.
            followModeDialogFragment?.setFollowGpsSign(app.localLatLon.localGPSNumber.toFloat())
        }
        // Set even when the panel was already showing.
        showingFollowDialog = true
    }

    // Removing the panel and nulling the reference makes the next showFollowModeView build a fresh
    // panel and register it again.
    private fun removeFollowModeDialogFragment() {
        if (followModeDialogFragment != null) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.remove(followModeDialogFragment!!).commitAllowingStateLoss()
            followModeDialogFragment = null
        }
        showingFollowDialog = false
    }

    override fun setFollowType(type: Int) {
        this.chooseFollowType = type
    }

    /**
     * 开始追随
     */
    override fun startFollow() {
        listener?.startVSFFollow()
    }

    // Advances the panel only when status is true; false leaves it unchanged.
    fun startFollowCallBack(status: Boolean) {
        if (status) {
            if (followModeDialogFragment != null) {
                followModeDialogFragment?.stepTwo()
            }
        }
    }

    /**
     * 取消追随
     */
    override fun cancelFollow() {
        listener?.cancelVSFFollow()
    }

    // On success, resets the panel, restores the side views and clears showingFollowDialog so the
    // panel can be shown again.
    fun cancelFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backFollow()
            showingFollowDialog = false
        }
    }

    // Performs the same reset as a successful cancel, but skips the listener round trip and the
    // panel's cancelFollow; type is ignored.
    override fun hintFollow(type: Int) {
        hintLeftRightView(false)
        backFollow()
        showingFollowDialog = false
    }


    // The right drawer opens only when show is false and windowsTag is 1; every other combination
    // closes it.
    fun showRightMapHistoryView(show: Boolean) {
        if (!show) {
            if (mActivity.windowsTag == 1) {
                showSlidingDrawerRight(true)
                return
            }
        }
        showSlidingDrawerRight(false)
    }

    fun dismissModeDialog() {
        modeChooseDialog?.dismiss()
    }

    // INVISIBLE hides the views but keeps their layout space. The listener receives the same flag.
    private fun hintLeftView(hint: Boolean) {
        if (hint) {
            mVBind.alretraModeLayout.visibility = View.INVISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.INVISIBLE
        } else {
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
        }
        listener?.hintLeftView(hint)
    }

    // Comparing before storing makes runningMode run only on real transitions; passing true twice
    // triggers it once.
    fun detectionMode(status: Boolean) {
        if (isDetectionMode != status){
            runningMode(status, 0)
        }
        isDetectionMode = status
    }

    fun setEllipseMode(status: Boolean) {
        if (isEllipse != status){
            runningMode(status, 0)
        }
        isEllipse = status
    }

    fun setRoketMode(status: Boolean) {
        if (isRoket != status){
            runningMode(status, 0)
        }
        isRoket = status
    }

    fun setMasterLensMode(status: Boolean) {
        if (isMasterLens != status){
            runningMode(status, 0)
        }
        isMasterLens = status
    }

    fun setRangeMode(status: Boolean) {
        if (isRangeMode != status){
            runningMode(status, 0)
        }
        isRangeMode = status
    }

    fun setGoAwayMode(status: Boolean) {
        if (isGoAway != status){
            runningMode(status, 0)
        }
        isGoAway = status
    }

    fun setDriftMode(status: Boolean) {
        if (isDrift != status){
            runningMode(status, 0)
        }
        isDrift = status
    }


    // Same transition guard as the other setters, but it calls the single-argument form of
    // runningMode.
    fun setBeginnerMode(status: Boolean) {
        if (isBeginnerMode != status){
            runningMode(status)
        }
        isBeginnerMode = status
    }
}
