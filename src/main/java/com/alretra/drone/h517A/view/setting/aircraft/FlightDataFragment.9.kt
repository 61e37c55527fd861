/*
 * Checks the drone's sensor flags and sends obstacle-avoidance commands from a settings screen. A
 * main-thread handler that holds only a weak reference to the fragment handles message 1. It goes
 * through the gyro and accelerometer flags in a fixed order and passes the first failure, or the
 * all-clear text, to compassStauts. startAvoidance sends the avoidance command only when two gates
 * pass. On avoidance-capable aircraft types the camera must not be too hot, and the motors must be
 * running.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var app: AlretraDroneApplication? = null
    /**
     * Both the handler and startAvoidance read sensor, heartbeat and camera state through this
     * reference.
     */
    private var drone: AlretraDrone? = null

    /**
     * The handler is bound to the main looper, so handleMessage runs on the UI thread, where it
     * shows toasts and reads resources.
     */
    inner class MyHandler(activity: Fragment) :
        Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment>

        init {
            mActivityReference = WeakReference<Fragment>(activity)
        }

        // Reports the first failing IMU sensor check, or the all-clear text.
        override fun handleMessage(msg: Message) {
            // If the fragment has been collected, the message is dropped so nothing touches the
            // resources of a dead fragment.
            if (mActivityReference.get() == null) {
                return
            }

            // Only message code 1 is handled, and any other code does nothing.
            if (msg.what == 1) {
                var errorMsg = ""
                var isError = false

                // The order is init, then health, then pass. If the gyro has initialised but the
                // accelerometer has not, only sensor_status_4 is shown and the later checks are
                // never read.
                if (!drone?.airSysStatus?.SENSOR_3D_GYRO_INIT!!) {
                    isError = true
                    errorMsg = resources.getString(R.string.h501m_sensor_status_3)
                    getApp()?.toastUtil?.showToast(AlretraDroneApplication.application, errorMsg)
                } else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_INIT!!) {
                    isError = true
                    errorMsg = resources.getString(R.string.h501m_sensor_status_4)
                    getApp()?.toastUtil?.showToast(AlretraDroneApplication.application, errorMsg)
                } else if (!drone?.airSysStatus?.SENSOR_3D_GYRO_HEAKTH!!) {
                    isError = true
                    errorMsg = resources.getString(R.string.h501m_sensor_status_8)
                    getApp()?.toastUtil?.showToast(AlretraDroneApplication.application, errorMsg)
                } else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_HEAKTH!!) {
                    isError = true
                    errorMsg = resources.getString(R.string.h501m_sensor_status_9)
                    getApp()?.toastUtil?.showToast(AlretraDroneApplication.application, errorMsg)
                } else if (!drone?.airSysStatus?.SENSOR_3D_GYRO_PASS!!) {
                    isError = true
                    errorMsg = resources.getString(R.string.h501m_sensor_status_12)
                    getApp()?.toastUtil?.showToast(AlretraDroneApplication.application, errorMsg)
                } else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_PASS!!) {
                    isError = true
                    errorMsg = resources.getString(R.string.h501m_sensor_status_13)
                    getApp()?.toastUtil?.showToast(AlretraDroneApplication.application, errorMsg)
                }

                // compassStauts gets true with the failing text, or false with tips16 when every
                // check passed.
                if (isError) {
                    compassStauts(true, errorMsg)
                } else {
                    compassStauts(false, getString(R.string.tips16))
                }
            }
        }
    }

    fun startAvoidance(mode: Int) {
        if (AirType.isAvoidanceFeaturesPlaneType(drone)) {
            // Avoidance is refused while the camera is too hot.
            val temperature = drone?.hCamera?.camTemperature?.toInt()
            // The temperature is truncated before the check, so 95.9 becomes 95 and passes, while
            // 96 is refused.
            if (temperature!! > 95) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    AlretraDroneApplication.application.getString(R.string.tips27)
                )
                return
            }
        }
        // When the motors are stopped, a prompt is toasted and no command is sent.
        val isMotorRunning = drone?.airHeartBeat?.isMotorRunning
        if (!isMotorRunning!!) {
            app?.toastUtil?.showToast(
                AlretraDroneApplication.application, AlretraDroneApplication.application.getString(
                    R.string.alretra_501_open_fly
                )
            )
        } else {
            // The global user action is recorded before the command goes out.
            H517Constant.cUserAction = H517Constant.UserAction.UA_ForceOpen_Obstacle.value
            // The second argument comes from the "APP_CONTLOR" preference and is 0 if it was never
            // stored.
            drone?.sendMsgAPIH517A?.setAvoidance(
                mode,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )
        }
    }

    private fun bzGuidTipsLambda50(di: DialogInterface, i: Int) {

    }

    private fun bzUpdateNewTipsLambda43(di: DialogInterface) {

    }

    private fun bzUpdateNewTipsLambda46(di: DialogInterface) {

    }

    private fun initViewLambda6(view: View?) {}

    /**
     * Single-method callback type that a holder implements to be told to cancel a dialog.
     */
    interface OnCancelSettingDialog {
        fun cancelDialog()
    }

}
