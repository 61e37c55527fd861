/*
 * Drives the top status bar of the flight screen. It shows connection and flight-mode text,
 * battery, GPS, link signal, 4G, remote mode and RID state, and routes taps to the listener from
 * the base class. Every public update override packs its arguments into a Message and posts it to
 * the main-looper MyHandler. handleMessage then dispatches on msg.what and calls a private view
 * method, so all view work runs on the main thread in posting order. Cache fields hold the last
 * value drawn, so repeated identical updates skip redrawing. Case 0 resets those caches to
 * sentinel values so the next real update always draws.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.bean.RIDData
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.SignalView
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.utils.AirType
import com.bridalor.utils.Constants

import java.lang.ref.WeakReference

/**
 * Also implements the drone event listener; onDroneEvent is the only path that posts message 15.
 */
class H117MHeadDataFragment : BaseHeadFragment(), AlretraDroneInterfaces.OnDroneListener {

    //root view
    internal var view: View? = null
    /**
     * Assigned in onCreateView from the global application object. Any code that reads it,
     * including handler cases, must run only after onCreateView.
     */
    internal lateinit var app: AlretraDroneApplication
    /**
     * Taken from app.drone in onCreateView. It is the source of the battery, motor, GPS, RID, USB
     * and 4G state read throughout the status logic.
     */
    internal lateinit var drone: AlretraDrone

    /**
     * Written by setairConnectionView and read by setTopBackIcon through message 6. It picks the
     * top mode icon. 1 is the default and is restored on disconnect.
     */
    var currentMode = 1

    /**
     * Set to true by handler case 0 and to false by case 1 for any status except 101.
     * setGPSImgView reads it to choose between "0" and "N/S" when the satellite count is not
     * positive.
     */
    var isDisconnect = true

    /**
     * Nulled in cleanHandler. Every mMyHandler?.sendMessage after onDestroy is therefore silently
     * skipped, which makes late drone callbacks harmless no-ops.
     */
    internal var mMyHandler: MyHandler? = null

    /**
     * Last link-signal state drawn by setWifiStateView. It starts at 0, so a first update with
     * state 0 draws nothing; handler cases 0, 13 and 14 force it back to 0.
     */
    private var wifiState = 0
    /**
     * Last image-link state drawn by setVideoSignal. Handler case 0 resets it to 0.
     */
    private var videoWifiState = 0
    /**
     * Last background resource applied to the status frame. 0 never matches a real resource id, so
     * the first call always paints.
     */
    private var airStatusBgId = 0

    /**
     * Incremented each time setWifiStateView switches into state 1 and cleared when it switches
     * into state 2; the next field works the other way round.
     */
    private  var ALRETRA_WIFI_STATU_10 = 0
    private  var ALRETRA_WIFI_STATU_30 = 0

    /**
     * Last 4G sky level drawn by case 15. -1 forces the next value to redraw, including 0.
     */
    private var temp4GSignal = -1

    /**
     * Set once the abnormal-battery icon has been drawn, so case 8 does not reload it on every
     * battery update. It is cleared as soon as the battery is reported unmodified.
     */
    private var tempIsModifiedBattery = false

    /**
     * Last battery percentage drawn by case 8. The -1 sentinel is also a value case 8 itself can
     * receive, so after a reset a first -1 report skips the "N/A" redraw; case 0 has already
     * written "N/A".
     */
    private var tempBatteryVlaue = -1

    /**
     * Last satellite count drawn. It starts at -1 but case 0 resets it to 0, because case 0 writes
     * "N/S" directly and the posted gps 0 must not overwrite it.
     */
    private var tempGps = -1

    /**
     * Last raw voltage1 value drawn, compared against drone.battery.voltage1 and not against a
     * message argument.
     */
    private var tempBatteryVoltage = -1

    /**
     * Last type drawn by setRemoteSignalImgView. -1 forces a redraw after a reset.
     */
    private var remoteSignalType = -1

    /**
     * Last status text drawn. It starts empty, so a first status whose string is empty would not
     * be written.
     */
    private var airStatusName = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view field is read by every later method through findViewById, so nothing may touch
        // views before this assignment.
        view = inflater.inflate(R.layout.h117m_option_head_fragment, container, false)

        // Created first so that disconnectionStatus and set4GViewShow below can post. Since
        // onCreateView runs on the main thread, those messages are handled only after this method
        // returns and the view is attached to the field.
        mMyHandler = MyHandler(this)
        // The global base application is cast to the drone application type; the cast throws if
        // the running application is of another type.
        app = AlretraApplication.baseApp as AlretraDroneApplication
        drone = app.drone

        // Taps are ignored while the "H501M_ROCKER_DOING" preference is true. Otherwise a second
        // tap with the same key within 1000 of the last is dropped by Utils.isFastClick before the
        // listener opens settings with an empty target.
        view?.findViewById<PercentLinearLayout>(R.id.settingBtn)?.setOnClickListener {
            if(!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                if (Utils.isFastClick("settingBtn", 1000)) {
                    return@setOnClickListener
                }
                listener?.toSetting("")
            }
        }

        // Chooses between a confirmation dialog and immediate exit. If the motor status is
        // anything other than the stop value, showExitDialog asks first; when stopped,
        // exitActivity runs directly.
        view?.findViewById<PercentLinearLayout>(R.id.airBackBtn)?.setOnClickListener {
            LogX.e("电机状态：head " + drone.airMode.getMotorStatus())
            if (drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showExitDialog()
            }else {
                exitActivity()
            }
        }

        // Same rocker-flag and debounce guard as the settings button, under its own "4GModule"
        // key, so the two buttons do not debounce each other.
        view?.findViewById<LinearLayout>(R.id.ll4GModule)?.setOnClickListener {
            if(!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                if (Utils.isFastClick("4GModule", 1000)) {
                    return@setOnClickListener
                }
                listener?.toSet4GModule()
            }
        }

        // The status frame itself is tappable and opens the status list (its buttons start the
        // calibrations), whatever status text it shows.
        view?.findViewById<FrameLayout>(R.id.airConnectionStatusFra)?.setOnClickListener {
            listener?.toCalibration()
        }

        // The top buttons and the battery button open settings at a specific page, each given by a
        // constant target; they carry no rocker or debounce guard.
        view?.findViewById<PercentLinearLayout>(R.id.topThree)?.setOnClickListener {
            listener?.toSetting(H517Constant.TO_IT_SET)
        }

        view?.findViewById<PercentLinearLayout>(R.id.topTwo)?.setOnClickListener {
            listener?.toSetting(H517Constant.TO_REMOTE_SET)
        }

        view?.findViewById<PercentLinearLayout>(R.id.topOne)?.setOnClickListener {
            listener?.toSetting(H517Constant.TO_MAP_SET)
        }

        view?.findViewById<PercentLinearLayout>(R.id.batteryBtn)?.setOnClickListener {
            listener?.toSetting(H517Constant.TO_BATTERY_SET)
        }
        // Posts message 0 so the bar starts in the disconnected look with "N/A" and "N/S" and
        // every cache at its sentinel.
        disconnectionStatus()

        // Red 4G icon as the default until a 4G data update (message 13 or 15) replaces it.
        view?.findViewById<ImageView>(R.id.img4GSignal)?.setImageResource(R.drawable.ic_4g_sign_red)//非4G飞机默认为无4G

        // Initial 4G bars: both levels 0, marked connected, and every colour set to color_333333.
        // This matches the "4G switched off" look drawn later by case 13.
        view?.findViewById<SignalView>(R.id.sv4GSignal)?.Builder()
            ?.setSkyNetLevel(0)
            ?.setTerNetLevel(0)
            ?.setConnected(true)
            ?.setSkyNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
            ?.setSkyNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
            ?.setTerNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
            ?.setTerNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
            ?.build()

        view?.findViewById<PercentLinearLayout>(R.id.rllRID)?.setOnClickListener {
            listener?.toRIDInspect()
        }

        // For planes where AirType.isSetShow4GPlaneType is true, 4G visibility comes from the
        // stored "SET_SHOW_4G_PARAMETER" preference, which defaults to true. Other planes follow
        // drone.air4GData.isHas4G. Either way the value goes through message 12.
        if(AirType.isSetShow4GPlaneType(drone)){//设置版4G 飞机
            set4GViewShow(PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER",true))
        }else {
            set4GViewShow(drone.air4GData.isHas4G)
        }

        return view
    }

    /**
     * Leaves through listener.mFinish, but only when the rocker preference flag is false. This
     * holds for both the direct path and the dialog's left button.
     */
    fun exitActivity() {
        if(!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
            listener?.mFinish()
        }
    }

    /**
     * Sky-side background colour for a 4G level: 2 or 3 gives color_7fffea00, 4 gives white, and
     * every other level, including 0, 1 and anything above 4, gives color_7fffc0cb.
     */
    private fun getSkyNetPrimaryColorLevel(level: Int): Int {
        return if (level == 2  || level == 3) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffea00)
        } else if (level == 4) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.white)
        }else {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffc0cb)
        }
    }

    /**
     * Sky-side bar colour. It follows the same level split as the primary colour: 2 or 3 gives
     * color_ffea00, 4 gives white, and anything else gives color_ff0d0d. For example, level 1
     * draws color_ff0d0d bars.
     */
    private fun getSkyNetLevelColorLevel(level: Int):Int {
        return if (level == 2  || level == 3) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ffea00)
        } else if (level == 4) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.white)
        }else {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ff0d0d)
        }
    }

    /**
     * Ground-side background colour. Its fallback is the same colour as levels 2 and 3, so only
     * level 4 stands out here. For example, level 1 gives color_7fffea00.
     */
    private fun getTerNetPrimaryColorLevel(level: Int): Int {
        return if (level == 2  || level == 3) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffea00)
        } else if (level == 4) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.white)
        }else {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffea00)
        }
    }

    /**
     * Ground-side bar colour with the same shape: white for level 4 and color_ffea00 for every
     * other level.
     */
    private fun getTerNetLevelColorLevel(level: Int): Int {
        return if (level == 2  || level == 3) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ffea00)
        } else if (level == 4) {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.white)
        }else {
            ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ffea00)
        }
    }

    /**
     * Posts message 0, the full reset to the disconnected display. It is also called once from
     * onCreateView.
     */
    override fun disconnectionStatus() {
        val message = Message()
        message.what = 0
        mMyHandler?.sendMessage(message)
    }

    /**
     * The Boolean travels in obj, and case 7 unboxes it with a cast.
     */
    override fun setTopRotateIcon(running: Boolean) {
        val message = Message()
        message.what = 7
        message.obj = running
        mMyHandler?.sendMessage(message)
    }

    /**
     * The remote type travels boxed in obj rather than in arg1; case 11 casts it back to Int.
     */
    override fun setRemoteIconIcon(rmoteType: Int) {
        val message = Message()
        message.what = 11
        message.obj = rmoteType
        mMyHandler?.sendMessage(message)
    }

    /**
     * True shows the rotating icon and false the off icon. It is reached only through message 7,
     * so it always runs on the main thread.
     */
    private fun setTopRotateIconView(tempRunning: Boolean) {
        if(tempRunning) {
            view?.findViewById<ImageView>(R.id.topRotateIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_rotate))
        }else {
            view?.findViewById<ImageView>(R.id.topRotateIcon)?.setImageDrawable(ContextCompat.getDrawable(
                AlretraDroneApplication.getApplication(), com.alretra.drone.R.drawable.h501m_rotate_off))
        }
    }

    /**
     * The base-class flag is written at once on the calling thread, before the message is handled,
     * so any status redraw already queued also sees the new value. Case 9 then redraws as status
     * 109 only while the flag is still true.
     */
    override fun isCalibrationWrong(status: Boolean) {
        isCalibrationWrong = status
        val message = Message()
        message.what = 9
        mMyHandler?.sendMessage(message)
    }

    /**
     * The status code goes in arg1; case 1 clears isDisconnect for any code except 101 and then
     * calls setairConnectionView.
     */
    override fun setairConnectionStatusView(status: Int) {
        val message = Message()
        message.what = 1
        message.arg1 = status
        mMyHandler?.sendMessage(message)
    }

    override fun setRemoteSignalImg(type: Int) {
        val message = Message()
        message.what = 4
        message.arg1 = type
        mMyHandler?.sendMessage(message)
    }

    /**
     * Message 12 only switches the 4G block between VISIBLE and INVISIBLE; it never uses GONE.
     */
    override fun set4GViewShow(isShow: Boolean) {
        val message = Message()
        message.what = 12
        message.obj = isShow
        mMyHandler?.sendMessage(message)
    }

    /**
     * The Air4GData object is passed by reference in obj and read when case 13 runs, so the fields
     * seen are those at handling time.
     */
    override fun set4GViewData(air4GData: Air4GData) {
        val message = Message()
        message.what = 13
        message.obj = air4GData
        mMyHandler?.sendMessage(message)
    }

    override fun isShow4GIT(isShow: Boolean) {
        val message = Message()
        message.what = 14
        message.obj = isShow
        mMyHandler?.sendMessage(message)
    }

    /**
     * Types 0 and 1 show the remote-control icon, and any other value shows the relay icon. The
     * cache check means only a change of type reloads the image.
     */
    private fun setRemoteSignalImgView(type: Int) {
        if (remoteSignalType != type) {
            if (type == 0 || type == 1) {
                view?.findViewById<ImageView>(R.id.alretraRemoteSignalImg)?.setImageResource(R.drawable.h501m_remotecontrol)
            } else {
                view?.findViewById<ImageView>(R.id.alretraRemoteSignalImg)?.setImageResource(R.drawable.h501m_statusba_relay)
            }
            remoteSignalType = type
        }
    }

    override fun setGPSImg(gps: Int) {
        val message = Message()
        message.what = 5
        message.arg1 = gps
        mMyHandler?.sendMessage(message)
    }

    /**
     * Maps a status code to text and background, and sets currentMode for the top icon. Codes 101
     * and 1012 mean disconnected, and the text depends on USB. Otherwise the first matching test
     * wins, in this order: 2012, battery not ready, system protection, 102, 109, 103, 1011, 105,
     * 2013, then beginner mode or the flight-mode switch. When a branch's guard fails, nothing is
     * written and the previous text and background stay.
     */
    fun setairConnectionView(status: Int) {
        if (status != 101 && status != 1012) {
            // 2012 is tested before the battery-ready and protection checks, so it is the only
            // code that overrides them.
            if (status == 2012) {
                val statr = getString(R.string.battery_tip4)
                setairConnectionStatusName(statr)
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
            } else if (!(drone.battery.isBatteryReady) ) {
                val statr = getString(R.string.h517_battery_tip3)
                setairConnectionStatusName(statr)
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
            }else if(app.drone.battery.isSystemProtection){
                val statr = getString(R.string.h501m_sys_hot_ready)
                setairConnectionStatusName(statr)
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
            }else if (status == 102) {
                if (!drone.battery.isUnKnowBattery && !isCalibrationWrong && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                    val statr = getString(R.string.h501m_low_battery)
                    setairConnectionStatusName(statr)
                }
            }else if(status == 109 && !drone.battery.isUnKnowBattery) {
                val statr = getString(R.string.calibration_wrong)
                setairConnectionStatusName(statr)
                setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
            }
            else if (status == 103) {
                if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && !isCalibrationWrong && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                    val statr = getString(R.string.h501m_GPS_is_too_weak)
                    setairConnectionStatusName(statr)
                }
            }
            else if (status == 1011) {
                if(!drone.ridData.isRIDAbnormal) {
                    if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                        val statr = getString(R.string.h501m_lock_mode)
                        setairConnectionStatusName(statr)
                    }
                }
            }
            else if (status == 105) {
                if (!drone.battery.isUnKnowBattery && !isCalibrationWrong) {
                    val statr = getString(R.string.h501m_idling)
                    setairConnectionStatusName(statr)
                    if (drone.battery.isBatteryEnough) {
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                    }else {
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                    }
                }
                currentMode = 1
            }
            else if (status == 2013) {
                if ((drone.airGPS.isGpsSignalGood || drone.airMode.isBeginnerMode || drone.battery.isUnKnowBattery
                            || !drone.battery.isBatteryEnough || isCalibrationWrong
                            || drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
                    && !drone.airMode.isBeginnerMode
                    && drone.ridData.getErrorCode() != RIDData.NS_ENUM.BLE_SYSTEMID_ERR.value()
                ) {
                    val statr = getString(R.string.rid_status_error)
                    setairConnectionStatusName(statr)
                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                }
            }else {
                if (drone.airMode.isBeginnerMode) {
                    var statr = ""
                    // Air mode 2 (and any mode not listed) keeps the warning background; modes 16,
                    // 3, 4 and 10 show the connected background. For example, mode 3 gives the
                    // beginner-mode text followed by "(GPS)" on the connected background.
                    if (drone.airMode.getAirCurrentMode() == 2) {
                        statr =  getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_attitude) + ")"
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                    } else if (drone.airMode.getAirCurrentMode() == 16) {
                        statr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_Visual) + ")"
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                    } else if (drone.airMode.getAirCurrentMode() == 3) {
                        statr = getString(R.string.h517_setting_newuser_mode) + "(" + "GPS" + ")"
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                    } else if (drone.airMode.getAirCurrentMode() == 4) {
                        statr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_return) + ")"
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                    } else if (drone.airMode.getAirCurrentMode() == 10) {
                        statr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_landing) + ")"
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                    } else {
                        statr = getString(R.string.h517_setting_newuser_mode)
                        setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                    }
                    setairConnectionStatusName(statr)
                } else {
                    // Each arm writes text only when the battery is known, the motor status equals
                    // the rotation value and calibration is correct. The background is connected
                    // or warning depending on isBatteryEnough. currentMode is set unconditionally,
                    // so the top icon tracks the mode even when the text is held back.
                    when (status) {
                        1 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value &&!isCalibrationWrong) {
                                val statr = getString(R.string.h501m_mode_sel)
                                setairConnectionStatusName(statr)
                                if (drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                            }
                            currentMode = 1
                        }
                        2 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value &&!isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_altitude_hold_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 1
                        }
                        3 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_mode_hover)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 1
                        }
                        4 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value  && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_turn_back)
                                setairConnectionStatusName(statr)
                            }
                            // Status 4 maps to mode 4 (return icon). Status 5 maps to 2 (follow),
                            // 6 to 5 (waypoint) and 7 to 3 (surround); the camera and trace codes
                            // keep their own numbers.
                            currentMode = 4
                        }
                        5 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_follow_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 2
                        }
                        6 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value &&  !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_waypoint_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 5
                        }
                        7 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.alretra_603_surround_fly_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 3
                        }
                        8 -> {
                            if (!drone.battery.isUnKnowBattery &&  drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if (drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                } else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_mode_sports)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 1
                        }
                        9 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_mode_skill)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 1
                        }
                        10 -> {
                            if (!drone.battery.isUnKnowBattery  && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong ) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_mode_landing)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 1
                        }
                        11 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.rocketCamera)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 11
                        }
                        12 -> {
                            if( !drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.circleCamera)
                                setairConnectionStatusName(statr)
                            }
                            // Codes such as 14, 17 to 22, 30 and 31 also store their own number in
                            // currentMode. setTopBackIcon has no arm for them, so the top icon
                            // keeps whatever it showed before.
                            currentMode = 12
                        }
                        14 -> {
                            if( !drone.battery.isUnKnowBattery  && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough ){
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_line_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 14
                        }
                        15 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.helixCamera)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 15
                        }
                        47 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_choose_fllow_pic)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 47
                        }
                        16 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_mode_vision)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 1
                        }
                        17 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.delay_cam_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 17
                        }
                        18 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.full_scenery_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 18
                        }
                        19 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.ellipse_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 19
                        }
                        20 -> {
                            if (!drone.battery.isUnKnowBattery  && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.originality_go_away)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 20
                        }
                        30 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if (drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                } else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.greate_master_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 30
                        }
                        31 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if (drone.battery.isBatteryEnough ) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                } else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.auto_long_range_fly)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 31
                        }
                        21 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if (drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                } else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                // In status 21 the text depends on detectStateMode: 1 selects the
                                // image-wrapping text, and any other value selects the
                                // choose-follow-target text.
                                if (drone.airMode.detectStateMode == 1) {
                                    val statr = getString(R.string.h501m_image_wrapping)
                                    setairConnectionStatusName(statr)
                                } else {
                                    val statr = getString(R.string.h501m_choose_fllow_pic)
                                    setairConnectionStatusName(statr)
                                }
                            }
                            currentMode = 21
                        }
                        22 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if (drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                } else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.track_drift_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 22
                        }
                        128 -> {
                            if (!drone.battery.isUnKnowBattery && drone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                                if(drone.battery.isBatteryEnough) {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_connect)
                                }else {
                                    setAirConnectionStatusBg(R.drawable.h501m_statusbar_warming)
                                }
                                val statr = getString(R.string.h501m_free_head_mode)
                                setairConnectionStatusName(statr)
                            }
                            currentMode = 1
                        }
                    }
                }
            }
        } else if(!drone.airConnectionStatus.isUSBConnect) {
            val statr = getString(R.string.usb_disconnected)
            setairConnectionStatusName(statr)
            setAirConnectionStatusBg(R.drawable.h501m_statusbar_disconnect)
            currentMode = 1
        }else if(drone.airConnectionStatus.isUSBConnect) {
            val statr = getString(R.string.h_air_disconnected)
            setairConnectionStatusName(statr)
            setAirConnectionStatusBg(R.drawable.h117a_statusbar_warming2)
            currentMode = 1
        }
        // Message 6 is queued after this call, so setTopBackIcon reads the currentMode just
        // written. It is posted on every call, including when no branch changed anything.
        val message = Message()
        message.what = 6
        mMyHandler?.sendMessage(message)
    }

    /**
     * Skips setBackgroundResource when the same drawable is already applied; airStatusBgId must
     * stay in step with the frame for this to hold.
     */
    private fun setAirConnectionStatusBg(resid: Int) {
        if (airStatusBgId != resid) {
            view?.findViewById<FrameLayout>(R.id.airConnectionStatusFra)?.setBackgroundResource(resid)
            airStatusBgId = resid
        }
    }

    /**
     * Compares the string contents, so the same text from a different branch is not rewritten.
     */
    private fun setairConnectionStatusName(statusName: String) {
        if (airStatusName != statusName) {
            view?.findViewById<AppCompatTextView>(R.id.airConnectionStatus)?.setText(statusName)
            airStatusName = statusName
        }
    }


    /**
     * Only modes 1 to 5, 11, 12, 15 and 47 have icons. Any other currentMode leaves topBackIcon as
     * it was, and case 0 resets it to the normal icon.
     */
    private fun setTopBackIcon() {
        when (currentMode) {
            1 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_normalmode_02))
            2 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_followme_02))
            3 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_surround_02))
            4 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_return))
            5 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_waypoint_02))
            12 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_circle_02))
            11 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_rocket_02))
            15 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_helix_02))
            47 -> view?.findViewById<ImageView>(R.id.topBackIcon)
                ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_trace_02))
        }
    }

    /**
     * The percentage goes in arg1 and dist in arg2 under message 8, whose handler case does all
     * battery drawing.
     */
    override fun setBatteryView(mBattery: Int, dist: Int) {
        val message = Message()
        message.what = 8
        message.arg1 = mBattery
        message.arg2 = dist
        mMyHandler?.sendMessage(message)
    }


    /**
     * Picks the battery image by 20-percent band: for example 75 falls in 61..80 and shows
     * battery_80. Exactly 0 changes only the image and leaves the text colour. Values above 100 or
     * below 0 change nothing here.
     */
    private fun setBatteryVlaue507A(battery: Int) {
        if (battery in 81..100) {
            view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<ImageView>(R.id.alretraBatteryImg)?.setImageResource(R.drawable.h501m_battery_100)
        } else if (battery in 61..80) {
            view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<ImageView>(R.id.alretraBatteryImg)?.setImageResource(R.drawable.h501m_battery_80)
        } else if (battery in 41..60) {
            view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<ImageView>(R.id.alretraBatteryImg)?.setImageResource(R.drawable.h501m_battery_60)
        } else if (battery in 21..40) {
            view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<ImageView>(R.id.alretraBatteryImg)?.setImageResource(R.drawable.h501m_battery_40)
        } else if (battery in 1..20) {
            view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<ImageView>(R.id.alretraBatteryImg)?.setImageResource(R.drawable.h501m_battery_20)
        } else if (battery == 0) {
            view?.findViewById<ImageView>(R.id.alretraBatteryImg)?.setImageResource(R.drawable.h501m_battery_10)
        }
    }

    /**
     * Calls the base implementation first, then posts message 16 with visibility in obj and the
     * status in arg1.
     */
    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        super.setRIDInspectStutas(isShow, status)
        val message = Message()
        message.what = 16
        message.obj = isShow
        message.arg1 = status
        mMyHandler?.sendMessage(message)
    }

    /**
     * Hiding uses INVISIBLE, so the RID button keeps its layout space. Status 1, 2 and 3 pick the
     * normal, detecting and abnormal icons, and any other status leaves the icon as is. The !!
     * calls need the view to exist when this runs.
     */
    private fun setRIDInspectState(isShow: Boolean, status: Int) {
        if (isShow) {
            view?.findViewById<PercentLinearLayout>(R.id.rllRID)!!.visibility =
                View.VISIBLE
        } else {
            view?.findViewById<PercentLinearLayout>(R.id.rllRID)!!.visibility =
                View.INVISIBLE
        }
        when (status) {
            1 -> view?.findViewById<ImageView>(R.id.ivRID)!!
                .setImageResource(R.drawable.icon_main_interface_page_rid_normal)
            2 -> view?.findViewById<ImageView>(R.id.ivRID)!!
                .setImageResource(R.drawable.icon_main_interface_page_rid_detecting)
            3 -> view?.findViewById<ImageView>(R.id.ivRID)!!
                .setImageResource(R.drawable.icon_main_interface_page_rid_abnormal)
        }
    }


    /**
     * Only arg1 is read when case 3 handles this message.
     */
    override fun setWifiState(state:Int, addressIp: String?) {
        val message = Message()
        message.what = 3
        message.arg1 = state
        message.obj = addressIp
        mMyHandler?.sendMessage(message)
    }

    /**
     * States 0 to 5 each choose a signal image, and 4 and 5 share one. The signal sent to the
     * track helper is clamped: for example state 5 becomes 4 and state 3 stays 3. The same value
     * goes to both the link and HD fields. The cache is updated even when the state did not
     * change.
     */
    fun setWifiStateView(state:Int) {
        if (wifiState != state) {
            when (state) {
                0 -> view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                1 -> {
                    ALRETRA_WIFI_STATU_10 += 1
                    ALRETRA_WIFI_STATU_30 = 0
                    view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.h501m_signal_04)
                }
                2 -> {
                    ALRETRA_WIFI_STATU_30 += 1
                    ALRETRA_WIFI_STATU_10 = 0
                    view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.h501m_signal_03)
                }
                3 -> view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.h501m_signal_02)
                4 -> view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.h501m_signal_01)
                5 -> view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.h501m_signal_01)
            }
            // Any state of 5 or more is reported as 4; states above 5 still reach the track helper
            // although no image matches them.
            val signal = if(state < 5) state else 4
            app.mTrackUtil.setAirWifiSignal(signal)
            app.mTrackUtil.setAirHdSignal(signal)
        }
        wifiState = state
    }

    override fun videoWifiSignal(state:Int) {
        val message = Message()
        message.what = 10
        message.arg1 = state
        mMyHandler?.sendMessage(message)
    }

    /**
     * Same image table as setWifiStateView, but for the image-link icon. Cases 13 and 15 also call
     * it with the 4G sky level, so that level shares this icon and the track-helper values. The
     * cache is written only inside the change check.
     */
    fun setVideoSignal(state: Int) {
        if (videoWifiState != state) {
            when (state) {
                0 -> view?.findViewById<ImageView>(R.id.airPicSingal)?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                1 -> view?.findViewById<ImageView>(R.id.airPicSingal)?.setImageResource(R.drawable.h501m_signal_04)
                2 -> view?.findViewById<ImageView>(R.id.airPicSingal)?.setImageResource(R.drawable.h501m_signal_03)
                3 -> view?.findViewById<ImageView>(R.id.airPicSingal)?.setImageResource(R.drawable.h501m_signal_02)
                4 -> view?.findViewById<ImageView>(R.id.airPicSingal)?.setImageResource(R.drawable.h501m_signal_01)
                5 -> view?.findViewById<ImageView>(R.id.airPicSingal)?.setImageResource(R.drawable.h501m_signal_01)
            }
            // The clamp "state <= 4" gives the same result as "state < 5" in setWifiStateView for
            // integers: 5 becomes 4.
            val signal = if(state <= 4) state else 4
            app.mTrackUtil.setAirWifiSignal(signal)
            app.mTrackUtil.setAirHdSignal(signal)
            videoWifiState = state
        }
    }


    /**
     * Vibrates for 1000 milliseconds through the system vibrator service obtained from the
     * application context.
     */
    private fun vibrate() {
        val vibrator = AlretraApplication.getApplication()
            .getSystemService(Activity.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(1000)
    }


    /**
     * Acts only while the heartbeat reports the motors running. The battery number is formatted
     * into the localized message with "%" appended, shown as a toast for 1000 alongside the
     * vibration and the low-battery sound.
     */
    private fun notifyLowbattery(battery: Int) {
        if (drone.airHeartBeat.isMotorRunning) {
            vibrate()
            var message = getString(R.string.alretra_501_low_battery_notify)
            message = String.format(message, battery)
            commNotify(message + "%", 1000)
            Utility.playSoundLowBattery(activity, R.raw.alretra_low_battery)
        }
    }

    /**
     * Always uses the application context, so the toast does not depend on the fragment still
     * being attached.
     */
    private fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast()
            .showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * A positive count is shown as a number. Zero or below shows "0" while connected and "N/S"
     * after a disconnect. The text is rewritten only on change, but the image's selected state is
     * recomputed on every call and is true when the plane is connected and GPS is not good.
     */
    private fun setGPSImgView(gps: Int) {
        if (tempGps != gps) {
            if (0 < gps) {

                view?.findViewById<AppCompatTextView>(R.id.airGPSSignal)?.setText("" + gps)
            } else {
                if (!isDisconnect) {
                    view?.findViewById<AppCompatTextView>(R.id.airGPSSignal)?.setText("0")
                } else {
                    view?.findViewById<AppCompatTextView>(R.id.airGPSSignal)?.setText("N/S")
                }
            }
            tempGps = gps
        }

        view?.findViewById<ImageView>(R.id.airGPSSignalImage)
            ?.setSelected(drone.airConnectionStatus.isAirConnection && !drone.airGPS.isGpsSignalGood)
    }

    /**
     * Clears the handler before the base teardown so no queued status message can touch views
     * after destruction.
     */
    override fun onDestroy() {
        cleanHandler()
        super.onDestroy()
    }

    private fun cleanHandler() {
        if (mMyHandler != null) {
            // Drops every pending message, then nulls the field; all later post attempts from the
            // overrides become no-ops.
            mMyHandler!!.removeCallbacksAndMessages(null)
            mMyHandler = null
        }
    }

    /**
     * Bound to the main looper, so messages run on the UI thread in the order posted. The fragment
     * is held weakly, and a message is ignored once that reference has cleared.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment>

        init {
            mActivityReference = WeakReference<Fragment>(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    // Full reset to the disconnected look. It puts "N/A" in the battery and
                    // voltage texts, "N/S" in the GPS text, and shows the off rotate icon and
                    // normal mode icon, while un-hiding anything case 8 may have hidden. The
                    // caches go back to their sentinels so the next real update redraws.
                    0 -> {
                        isDisconnect = true
                        view?.findViewById<ImageView>(R.id.airGPSSignalImage)?.setSelected(true)
                        view?.findViewById<ImageView>(R.id.alretraBatteryImg)
                            ?.setImageResource(R.drawable.h501m_battery_level_normal)
                        if (view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility == View.GONE) {
                            view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility = View.VISIBLE
                        }

                        if (view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility == View.GONE) {
                            view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility = View.VISIBLE
                        }
                        view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setText("N/A")
                        view?.findViewById<AppCompatTextView>(R.id.batteryV)?.setText("N/A")
                        view?.findViewById<AppCompatTextView>(R.id.airGPSSignal)?.setText("N/S")
                        view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)
                            ?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.white))
                        // Posts message 5 with 0 just after tempGps is set to 0 below, so that
                        // message finds no change and keeps the "N/S" written here.
                        setGPSImg(0)
                        view?.findViewById<ImageView>(R.id.topRotateIcon)
                            ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_rotate_off))
                        view?.findViewById<ImageView>(R.id.topBackIcon)
                            ?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_normalmode_02))
                        // The 4G block is hidden on disconnect only for non-set-type planes; the
                        // other planes keep their preference-driven visibility.
                        if(!AirType.isSetShow4GPlaneType(drone)) {
                            if (view?.findViewById<PercentLinearLayout>(R.id.pll4GModule)?.visibility == View.VISIBLE) {
                                view?.findViewById<PercentLinearLayout>(R.id.pll4GModule)?.visibility =
                                    View.INVISIBLE
                            }
                        }
                        view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                        view?.findViewById<ImageView>(R.id.airPicSingal)?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                        wifiState = 0
                        videoWifiState = 0
                        temp4GSignal = -1
                        tempBatteryVlaue = -1
                        tempBatteryVoltage = -1
                        tempIsModifiedBattery = false
                        remoteSignalType = -1
                        tempGps = 0
                    }
                    // Any status other than 101 counts as connected for the GPS text, including
                    // 1012, which setairConnectionView still draws as disconnected.
                    1 -> {
                        if (msg.arg1 != 101) {
                            isDisconnect = false
                        }
                        setairConnectionView(msg.arg1)
                    }
                    // Case 2 does no drawing itself; it re-posts through setBatteryView as message
                    // 8 with the same arguments.
                    2 -> {
                        setBatteryView(msg.arg1, msg.arg2)
                    }
                    3 -> {
                        setWifiStateView(msg.arg1)
                    }
                    4 -> {
                        setRemoteSignalImgView(msg.arg1)
                    }
                    5 -> {
                        setGPSImgView(msg.arg1)
                    }
                    6 -> {
                        setTopBackIcon()
                    }
                    7 -> {
                        setTopRotateIconView(msg.obj as Boolean)
                    }
                    // A modified battery shows the abnormal icon once and hides the percentage and
                    // voltage texts. Otherwise the cached percentage and voltage are redrawn only
                    // when they change, and a negative percentage shows "N/A".
                    8 -> {
                        if (drone.airMode.isModifiedBattery) {
                            if (!tempIsModifiedBattery) {
                                view?.findViewById<ImageView>(R.id.alretraBatteryImg)
                                    ?.setImageResource(R.drawable.icon_battery_abnormal)
                                tempIsModifiedBattery = true
                            }

                            if (view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility == View.VISIBLE) {
                                view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility =
                                    View.GONE
                            }

                            if (view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility == View.VISIBLE) {
                                view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility =
                                    View.GONE
                            }
                        } else {
                            // Cleared here so that, if the battery is again reported modified
                            // later, the abnormal icon is drawn again.
                            tempIsModifiedBattery = false
                            if (tempBatteryVlaue != msg.arg1) {
                                if (msg.arg1 >= 0) {
                                    setBatteryVlaue507A(msg.arg1)
                                    if (view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility == View.GONE) {
                                        view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility = View.VISIBLE
                                    }
                                    view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setText("" + msg.arg1 + "%" )
                                } else {
                                    view?.findViewById<ImageView>(R.id.alretraBatteryImg)
                                        ?.setImageResource(R.drawable.h501m_battery_level_normal)
                                    if (view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility == View.GONE) {
                                        view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.visibility = View.VISIBLE
                                    }
                                    view?.findViewById<AppCompatTextView>(R.id.alretraBatteryLevel)?.setText("N/A")
                                }

                                tempBatteryVlaue = msg.arg1
                            }

                            // The voltage redraw is keyed on voltage1 changing, but the "N/A"
                            // choice follows the sign of the percentage in arg1. The text is
                            // voltage1 divided by 100, so a raw 1520 shows "15.2V".
                            if (tempBatteryVoltage != drone.battery.voltage1) {
                                if (msg.arg1 >= 0) {
                                    if (view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility == View.GONE) {
                                        view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility = View.VISIBLE
                                    }
                                    view?.findViewById<AppCompatTextView>(R.id.batteryV)?.setText("" + drone.battery.voltage1 / 100f + "V")
                                } else {
                                    if (view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility == View.GONE) {
                                        view?.findViewById<AppCompatTextView>(R.id.batteryV)?.visibility = View.VISIBLE
                                    }
                                    view?.findViewById<AppCompatTextView>(R.id.batteryV)?.setText("N/A")
                                }
                                tempBatteryVoltage = drone.battery.voltage1
                            }
                        }
                    }
                    // Redraws as status 109 only while the calibration flag is still true when the
                    // message arrives; a flag cleared in between makes this a no-op.
                    9 -> {
                        if (isCalibrationWrong) {
                            setairConnectionView(109)
                        }
                    }
                    10 -> {
                        setVideoSignal(msg.arg1)
                    }
                    // Compares with remoteModeType from the base class. Only the normal, sport and
                    // film types have icons, but any new type is stored, so an unknown type is not
                    // retried. requireActivity throws if the fragment is detached when this runs.
                    11 -> {
                        val type = msg.obj as Int
                        if (type != remoteModeType) {

                            if (type == Constants.RemoteModeType.remote_mode_normal.value) {
                                view?.findViewById<ImageView>(R.id.remoteIcon)?.setImageDrawable(ContextCompat.getDrawable(
                                    requireActivity(), R.drawable.remote_normal))
                            } else if (type == Constants.RemoteModeType.remote_mode_sport.value) {
                                view?.findViewById<ImageView>(R.id.remoteIcon)?.setImageDrawable(ContextCompat
                                    .getDrawable(requireActivity(), R.drawable.remote_s))
                            } else if (type == Constants.RemoteModeType.remote_mode_film.value) {
                                view?.findViewById<ImageView>(R.id.remoteIcon)?.setImageDrawable(ContextCompat
                                    .getDrawable(requireActivity(), R.drawable.remote_f))
                            }
                            remoteModeType = type
                        }
                    }
                    // Changes the 4G block only when its visibility is the opposite one; a block
                    // currently GONE is left alone in both directions.
                    12 -> {
                        val isShow4G = msg.obj as Boolean
                        if (isShow4G) {
                            if (view?.findViewById<PercentLinearLayout>(R.id.pll4GModule)?.visibility == View.INVISIBLE) {
                                view?.findViewById<PercentLinearLayout>(R.id.pll4GModule)?.visibility = View.VISIBLE
                            }
                        }else {
                            if (view?.findViewById<PercentLinearLayout>(R.id.pll4GModule)?.visibility == View.VISIBLE) {
                                view?.findViewById<PercentLinearLayout>(R.id.pll4GModule)?.visibility = View.INVISIBLE
                            }
                        }
                    }
                    13 -> {
                        // Step by step: isShow4G shows the 4G IT icon and blanks the link icon,
                        // resetting wifiState so the next real link state redraws. Then the
                        // network check, the on/off switch and the two levels decide how the 4G
                        // bars are drawn.
                        val airData4G = msg.obj as Air4GData
                        if(airData4G.isShow4G) {
                            if (view?.findViewById<ImageView>(R.id.img4GIT)?.visibility == View.INVISIBLE) {
                                view?.findViewById<ImageView>(R.id.img4GIT)?.visibility = View.VISIBLE
                            }
                            view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                            wifiState = 0
                        }
                        // Whenever BaseNetworkManager reports any result other than 2, the bars
                        // are drawn grey and disconnected, regardless of the 4G switch.
                        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2) {
                            view?.findViewById<ImageView>(R.id.img4GSignal)?.setImageResource(R.drawable.ic_4g_sign_red)
                            view?.findViewById<SignalView>(R.id.sv4GSignal)?.Builder()?.setSkyNetLevel(0)?.setTerNetLevel(0)
                                ?.setConnected(false)
                                ?.setSkyNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.setSkyNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.setTerNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.setTerNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.build()
                        }else if (airData4G.isOnoff4G) {
                            // With 4G on but both levels 0, red disconnected bars are shown.
                            // Otherwise the icon turns white and the bar colours come from the
                            // level helpers; for example sky 4 and ground 2 give white sky colours
                            // and yellow ground colours.
                            if(airData4G.skySignal4G == 0  && airData4G.rxGroundSignal4G == 0) {
                                view?.findViewById<ImageView>(R.id.img4GSignal)?.setImageResource(R.drawable.ic_4g_sign_red)
                                view?.findViewById<SignalView>(R.id.sv4GSignal)?.Builder()?.setSkyNetLevel(0)?.setTerNetLevel(0)
                                    ?.setConnected(false)
                                    ?.setSkyNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffc0cb))
                                    ?.setSkyNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ff0d0d))
                                    ?.setTerNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffc0cb))
                                    ?.setTerNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ff0d0d))
                                    ?.build()
                            }else {
                                view?.findViewById<ImageView>(R.id.img4GSignal)?.setImageResource(R.drawable.ic_4g_sign_white)
                                view?.findViewById<SignalView>(R.id.sv4GSignal)?.Builder()?.setSkyNetLevel(airData4G.skySignal4G)
                                    ?.setTerNetLevel(airData4G.rxGroundSignal4G)
                                    ?.setConnected(true)
                                    ?.setSkyNetPrimaryColor(getSkyNetPrimaryColorLevel(airData4G.skySignal4G))
                                    ?.setSkyNetLevelColor(getSkyNetLevelColorLevel(airData4G.skySignal4G))
                                    ?.setTerNetPrimaryColor(getTerNetPrimaryColorLevel(airData4G.rxGroundSignal4G))
                                    ?.setTerNetLevelColor(getTerNetLevelColorLevel(airData4G.rxGroundSignal4G))
                                    ?.build()
                            }
                            // Only when 4G is in use does the sky level also drive the image-link
                            // icon through setVideoSignal.
                            if (drone.air4GData.isUse4G) {
                                setVideoSignal(airData4G.skySignal4G)
                            }
                        }else {
                            // 4G switched off draws grey bars still marked connected, the same
                            // look onCreateView starts with.
                            view?.findViewById<ImageView>(R.id.img4GSignal)?.setImageResource(R.drawable.ic_4g_sign_red)
                            view?.findViewById<SignalView>(R.id.sv4GSignal)?.Builder()?.setSkyNetLevel(0)?.setTerNetLevel(0)
                                ?.setConnected(true)
                                ?.setSkyNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.setSkyNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.setTerNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.setTerNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_333333))
                                ?.build()
                        }
                    }
                    // Same show path as case 13's isShow4G branch, but it can also hide the icon,
                    // and only when it is currently VISIBLE.
                    14 -> {
                        val isShow4G = msg.obj as Boolean
                        if (isShow4G) {
                            if (view?.findViewById<ImageView>(R.id.img4GIT)?.visibility == View.INVISIBLE) {
                                view?.findViewById<ImageView>(R.id.img4GIT)?.visibility = View.VISIBLE
                            }
                            view?.findViewById<ImageView>(R.id.airTitleRemoteSignalSignal)?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                            wifiState = 0
                        }else {
                            if (view?.findViewById<ImageView>(R.id.img4GIT)?.visibility == View.VISIBLE) {
                                view?.findViewById<ImageView>(R.id.img4GIT)?.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // Fed only from onDroneEvent. The sky level comes from the event, the ground
                    // level is read from drone.air4GData at handling time, and redraw plus
                    // setVideoSignal happen only when the sky level changes. A sky level of 0
                    // draws red disconnected bars.
                    15 -> {
                        val aRCS = msg.obj as Int
                        if (temp4GSignal != aRCS) {
                            if (aRCS == 0) {
                                view?.findViewById<ImageView>(R.id.img4GSignal)?.setImageResource(R.drawable.ic_4g_sign_red)
                                view?.findViewById<SignalView>(R.id.sv4GSignal)?.Builder()?.setSkyNetLevel(0)?.setTerNetLevel(0)
                                    ?.setConnected(false)
                                    ?.setSkyNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffc0cb))
                                    ?.setSkyNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ff0d0d))
                                    ?.setTerNetPrimaryColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_7fffc0cb))
                                    ?.setTerNetLevelColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), com.alretra.drone.R.color.color_ff0d0d))
                                    ?.build()
                            } else {
                                view?.findViewById<ImageView>(R.id.img4GSignal)?.setImageResource(R.drawable.ic_4g_sign_white)
                                view?.findViewById<SignalView>(R.id.sv4GSignal)?.Builder()?.setSkyNetLevel(aRCS)?.setTerNetLevel(drone.air4GData?.rxGroundSignal4G!!)
                                    ?.setConnected(true)
                                    ?.setSkyNetPrimaryColor(getSkyNetPrimaryColorLevel(aRCS))
                                    ?.setSkyNetLevelColor(getSkyNetLevelColorLevel(aRCS))
                                    ?.setTerNetPrimaryColor(getTerNetPrimaryColorLevel(drone.air4GData?.rxGroundSignal4G!!))
                                    ?.setTerNetLevelColor(getTerNetLevelColorLevel(drone.air4GData?.rxGroundSignal4G!!))
                                    ?.build()
                            }
                            setVideoSignal(aRCS)
                        }
                        temp4GSignal = aRCS
                    }
                    // Applies the RID visibility and icon that setRIDInspectStutas posted.
                    16 -> {
                        val isShow = msg.obj as Boolean
                        val status = msg.arg1
                        setRIDInspectState(isShow, status)
                    }
                }
            }
        }
    }

    /**
     * The drone parameter shadows the field, so the 4G times are read from the object passed with
     * the event. Only the air-signal event is handled; its payload must be an Int.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObjece: Any?) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SIGNAL) {
            val rcs = mObjece as Int
            val recentSignalTime = drone?.air4GData?.recentSignalTime
            val recent4GHeartBeatTime = drone?.air4GData?.recent4GHeartBeatTime
            // Message 15 is posted only when recentSignalTime is more than 2000 ahead of
            // recent4GHeartBeatTime. Within that gap the event is ignored, and the 4G bars keep
            // the state drawn by case 13.
            if (recentSignalTime!! - recent4GHeartBeatTime!! > 2000 ) {
                val message = Message()
                message.what = 15
                message.obj = rcs
                mMyHandler?.sendMessage(message)
            }
        }

    }
    /**
     * Built from the fragment's activity and shown as non-cancellable, so the user must choose a
     * button. The left button runs exitActivity, still subject to the rocker flag, and the right
     * one only dismisses.
     */
    private fun showExitDialog(){
        val  mInsectionDialog = H501MCommonDialog(activity, getString(R.string.hubsna_zino_exit_title), getString(R.string.hubsna_zino_exit_content),
            getString(R.string.hubsna_zino_exit_next), getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic, R.drawable.alretra_lock_logo)
        mInsectionDialog.setCanceledOnTouchOutside(false)
        mInsectionDialog.setCancelable(false)
        mInsectionDialog.show(activity)
        mInsectionDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun onLeftBtnClick() {
                exitActivity()
            }

            override fun onRightBtnClick() {
                mInsectionDialog.dismiss()
            }
        })
    }
}
