/*
 * Handles the taps on the aircraft flight-data settings screen. Each handler reads live state from
 * the AlretraDrone object (connection, motor and mode statuses) and shared preferences, then shows
 * a toast, opens another screen, or sends a command through sendMsgAPIH517A. Every command appends
 * the stored APP_CONTLOR preference as its last argument, so onPowerOptionClick changes what all
 * later sends carry. The bypass handler locks its buttons and starts a timer before running an
 * ordered chain of checks, and records the targeted button states in three flags.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CheckGPSDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * drone, mView and app are nullable, and most handlers reach them with ?., so those handlers
 * quietly do nothing while they are unset; the lines using !! throw instead.
 */
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null
    private var mView: View? = null
    private var app: AlretraDroneApplication? = null
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    /**
     * Only onBypassClick writes these three flags, from the avoidance status at tap time. Statuses
     * 0, 1 and 2 each set all three together; any other status leaves them unchanged.
     */
    private var isClickAVBt_open = false// 点击了AV开启按钮
    private var isClickAVBt_close = false// 点击了AV关闭按钮
    private var isClickAFBt_open = false// 点击了AF开启按钮

    /*-----------------------点击区-----------------------*/
    // IMU校准：仅在电机停止时跳转到校准页面
    private fun onImuCalibrationClick(v: View?) {
        if (airIsConnection() && airIsEquipmentCertification()) {
            // Calibration opens only when the motor status equals AIR_MOTOR_STOP; any other motor
            // status just shows the running toast.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (checkDo()) {
                    val intent = Intent()
                    context?.let { intent.setClass(it, IMUCalibrationActivity::class.java) }
                    context?.startActivity(intent)
                    // The host activity is closed after the calibration screen starts; activity!!
                    // throws if the fragment is already detached.
                    activity!!.finish()
                }
            } else {
                app?.toastUtil?.showToast(
                    activity,
                    resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
    }

    private fun onCheckGpsClick(v: View?) {
        // Only an explicit false blocks the dialog. If drone or its connection status is null,
        // null == false is false, so the GPS dialog still opens.
        if (drone?.airConnectionStatus?.isAirConnection == false) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
        } else {
            startActivity(Intent(activity, CheckGPSDialog::class.java))
            activity?.finish()
        }
    }

    // 点击参数下拉框，弹出选项列表
    private fun onParameterSpinnerClick(v: View?) {
        val width = mView?.findViewById<TextView>(R.id.parameterSpinners)?.width
        LogX.e("---->  $width ")
        // The popup takes the anchor TextView's width so the list lines up with the spinner.
        // width!! throws if parameterSpinners is not in mView.
        mSpinerPopWindow?.width = width!!
        mSpinerPopWindow?.isFocusable = false
        // With clipping off, the popup may extend past the window edges instead of being squeezed
        // inside them.
        mSpinerPopWindow?.isClippingEnabled = false
        mSpinerPopWindow?.showAsDropDown(mView?.findViewById<TextView>(R.id.parameterSpinners))
    }

    private fun onAutoParkClick(v: View?) {
        setIsOpenPark(PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false))
    }

    // 切换APP_CONTLOR开关并刷新图标
    private fun onPowerOptionClick(v: View?) {
        // Stored 1 becomes 0 with the switch_on icon; anything else, including the default 0,
        // becomes 1 with switch_off.
        if (PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0) == 1) {
            PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
            mView?.findViewById<ImageView>(R.id.powerOption)
                ?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putInt("APP_CONTLOR", 1)
            mView?.findViewById<ImageView>(R.id.powerOption)
                ?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    // 非H817C9机型需在避障关闭状态下才能设置
    private fun onWindClick(v: View?) {
        // For any model other than H817C9, the wind option can be set only while avoidanceStatus
        // is 0. A null drone gives null != 0, so the tip is shown.
        if ("H817C9" != drone?.airBaseParameters?.airSelectMode) {
            if (drone?.airMode?.avoidanceStatus != 0) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    resources.getString(R.string.bz_tip8)
                )
                return
            }
        }
        // setWind receives the currently stored WIND_OPTION, false if never saved.
        setWind(PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false))
    }

    private fun onSmQClick(v: View?) {
        // The toggle sends 1 only when the reported status is exactly 0. A status of 1, another
        // value or null sends 0; with no drone the send itself is skipped.
        val status = if (drone?.airMode?.smQStatus == 0) 1 else 0
        drone?.sendMsgAPIH517A?.setSM(status, 1, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
    }

    private fun onSmHClick(v: View?) {
        val status = if (drone?.airMode?.smHStatus == 0) 1 else 0
        drone?.sendMsgAPIH517A?.setSM(status, 2, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
    }

    private fun onGlClick(v: View?) {
        val status = if (drone?.airMode?.glStatus == 0) 1 else 0
        drone?.sendMsgAPIH517A?.setGL(status, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
    }

    private fun onTofXClick(v: View?) {
        val status = if (drone?.airMode?.tofXStatus == 0) 1 else 0
        drone?.sendMsgAPIH517A?.setTOF(status, 6, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
    }

    // 绕行：先锁定操作按钮，再逐项检查条件，全部通过后发送避障指令
    private fun onBypassClick(v: View?) {
        // The buttons are locked and the progress shown before any check runs. An early return
        // below therefore still leaves the UI locked until the timer fires.
        view?.findViewById<ProgressBar>(R.id.bypassProgress)?.visibility = View.VISIBLE
        view?.findViewById<ProgressBar>(R.id.airStopProgress)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.aFCloseProgress)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.bzOperateContent)?.alpha = 0.3f
        view?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isEnabled = false
        view?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isEnabled = false
        view?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isEnabled = false
        // After 3000 ms, the timer named bzFasterProgress calls onBypassTimer.
        RxTimerUtil.timer("bzFasterProgress", 3000L) { onBypassTimer(this, it) }

        // The !! here and below throws if drone or the queried status is missing, rather than
        // showing a toast.
        val isAirConnection = drone?.airConnectionStatus?.isAirConnection!!
        if (!isAirConnection) {
            app?.toastUtil?.showToast(
                AlretraDroneApplication.application,
                resources.getString(R.string.h_air_disconnected)
            )
            return
        }
        val isMotorRunning = drone?.airHeartBeat?.isMotorRunning!!
        if (!isMotorRunning) {
            app?.toastUtil?.showToast(
                AlretraDroneApplication.application,
                resources.getString(R.string.alretra_501_open_fly)
            )
            return
        }
        val isWind = PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
        // Every check from here to the send applies only when avoidance is currently 0, i.e. when
        // it is being turned on. When it is 1 or 2, only connection and motor running are
        // required.
        if (drone?.airMode?.avoidanceStatus == 0 && isWind) {
            app?.toastUtil?.showToast(
                AlretraDroneApplication.application,
                resources.getString(R.string.bz_tip7)
            )
            return
        }
        if (drone?.airMode?.avoidanceStatus == 0) {
            if (drone?.ht016?.remoteModeType ==
                com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value
            ) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    resources.getString(R.string.bz_tip6)
                )
                return
            }
        }
        if (drone?.airMode?.avoidanceStatus == 0 && AirType.isAvoidanceFeaturesPlaneType(drone)) {
            val camTemperature = drone?.hCamera?.camTemperature?.toInt()
            // The threshold is strict: a camera temperature of 96 blocks the command, while 95
            // passes.
            if (camTemperature!! > 95) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    resources.getString(R.string.tips27)
                )
                return
            }
        }
        if (drone?.airMode?.avoidanceStatus == 0) {
            // Old-version avoidance hardware blocks while either the forward or back updateStatus
            // is above 0. New-version hardware blocks unless avoidanceTargetSystem equals
            // HBS_CALIB_REQUIRED_BUTT.
            if (drone?.hCamera?.getIsAvoidanceNewVersion() != 1) {
                val forwardStatus = drone?.avoidanceData?.forward?.updateStatus
                if (forwardStatus!! > 0) {
                    bzUpdateTips(2)
                    return
                }
                val backStatus = drone?.avoidanceData?.back?.updateStatus
                if (backStatus!! > 0) {
                    bzUpdateTips(2)
                    return
                }
            } else {
                if (drone?.avoidanceData?.avoidanceTargetSystem !=
                    H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value
                ) {
                    bzUpdateNewTips(2)
                    return
                }
            }
        }
        // Worked case: status 0 gives AV open true, close false and AF true; status 1 gives open
        // false, close true and AF true; status 2 gives both AV flags true and AF false.
        if (drone?.airMode?.avoidanceStatus == 0) {
            isClickAVBt_open = true
            isClickAVBt_close = false
            isClickAFBt_open = true
        } else if (drone?.airMode?.avoidanceStatus == 1) {
            isClickAVBt_close = true
            isClickAVBt_open = false
            isClickAFBt_open = true
        } else if (drone?.airMode?.avoidanceStatus == 2) {
            isClickAVBt_close = true
            isClickAVBt_open = true
            isClickAFBt_open = false
        }
        // The same setAvoidance value 2 is sent whatever the current status, so the drone side
        // decides the resulting state.
        drone?.sendMsgAPIH517A?.setAvoidance(2, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
    }
    /*-----------------------点击区-----------------------*/
}
