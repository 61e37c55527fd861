/*
 * Builds the aircraft flight-settings panel inside the view held in mView. It wires click, seek
 * and editor listeners that either store values in PreferencesUtils or request actions from the
 * connected drone, and it fills status text from the drone's connection and certification state.
 * initView must run after mView and drone are set, because every lookup goes through mView and
 * several branches dereference drone with !!. Most action buttons pass the same gates in order:
 * air connection, equipment certification, motors stopped, then checkDo. A passing action stores a
 * boolean flag and then finishes the host activity or asks the listener to close the dialog, so
 * another screen can read the flag and act on it.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Also implements AlretraDroneInterfaces.OnDroneListener, so an instance can be registered to
 * receive drone callbacks.
 */
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener{
    private var app:AlretraDroneApplication?=null
    private var droneName: String? = null
    /**
     * Preference key for the return height. initView replaces it with the H717B key for H717-type
     * drones before the seek listener is attached. The listener reads this field when it fires, so
     * each drone type keeps its own stored height.
     */
    private var backHeightKey = "MIN_BACK_HEIGHT"
    /**
     * 信息界面布局
     */

    private var mView: View? = null
    /**
     * Must be non-null before initView runs. The connection check near the end of initView, and
     * several click handlers, use !! on it.
     */
    private var drone: AlretraDrone? = null
    /**
     * Used by the start-binding handler to close the dialog after a bind request is stored, so it
     * must be assigned before that button can be tapped.
     */
    private var listener: OnCancelSettingDialog? = null



    /**
     * 初始化界面
     */
    fun initView() {
        getPreferenceBack()
        initParameterList()
        getUnit()
        mView?.findViewById<TextView>(R.id.settingAirModel517a)?.text =
            EXOUtils.getEXOModeName(drone)
        mView?.findViewById<TextView>(R.id.showGPSPrecision)?.text = ""

        // Always hidden here, although a click handler is still attached to it further down.
        mView?.findViewById<TextView>(R.id.cancelBindingStstus)?.visibility = View.GONE

        mView?.findViewById<LinearLayout>(R.id.waypointParameterSetting517)
            ?.setOnClickListener { addAirCraft() }

        //只有携带RID的飞机显示远程ID入口
        if (AirType.isCarryRIDAir(drone)){
            mView?.findViewById<LinearLayout>(R.id.llRemotelyRID)?.visibility=View.VISIBLE
        }else{
            mView?.findViewById<LinearLayout>(R.id.llRemotelyRID)?.visibility=View.GONE
        }
        //开启远程ID
        mView?.findViewById<LinearLayout>(R.id.llRemotelyRID)?.setOnClickListener {
            remotelyRID()
        }
        mView?.findViewById<LinearLayout>(R.id.otherSetting)?.setOnClickListener {
            addOtherSetting()
        }

        //设置 回程高度
        if (AirType.isH717Type(drone)) {
            backHeightKey = "MIN_BACK_HEIGHT_H717B"
            mView?.findViewById<IndicatorSeekBar>(R.id.turnBackHeightSeekBar)?.max = 500f
            mView?.findViewById<IndicatorSeekBar>(R.id.turnBackHeightSeekBar)?.customTickTexts(arrayOf("20m", "500m"))
        }
        // The 20 m minimum is set for every drone type, after any H717 max change.
        mView?.findViewById<IndicatorSeekBar>(R.id.turnBackHeightSeekBar)?.min = 20f
        mView?.findViewById<IndicatorSeekBar>(R.id.turnBackHeightSeekBar)
            ?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            // The value is saved only when the finger lifts, not on every onSeeking tick. The
            // progress is written back to the bar, then stored as an int under the current
            // backHeightKey. For example, releasing at 120 on an H717 stores 120 under
            // MIN_BACK_HEIGHT_H717B.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val setValue = seekBar?.progress
                mView?.findViewById<IndicatorSeekBar>(R.id.turnBackHeightSeekBar)?.setProgress(
                    setValue?.toFloat()!!
                )
                PreferencesUtils.getInstance().putInt(backHeightKey, setValue!!)
                // Reads the stored value back so the log shows what was actually persisted.
                LogX.e("设置的值："+PreferencesUtils.getInstance().getInt(backHeightKey,0))
            }
        })

        //GPS检测timeout
        mView?.findViewById<EditText>(R.id.gpsTestTimeout)
            ?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏软键盘
                    val imm: InputMethodManager =
                        v?.getContext()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden before validation, so it closes whether or not the
                    // value is accepted.
                    imm.hideSoftInputFromWindow(v!!.getWindowToken(), 0)

                    // The text is read from the field found in mView, not from v, which is the
                    // view that fired the event.
                    val value: String = mView?.findViewById<EditText>(R.id.gpsTestTimeout)?.text.toString()

                    if ("" != value) {
                        val outPitch: Int? = value.toIntOrNull()
                        // Only whole numbers from 5 to 30 inclusive are accepted. For example,
                        // "20" is stored as 20, while "4", "31" or "abc" fall to the else branch.
                        if (outPitch != null && outPitch in 5..30) {
                            PreferencesUtils.getInstance()
                                .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", outPitch)
                            // Returning true here marks the Done action as handled, but only when
                            // a valid value was stored.
                            return@OnEditorActionListener true
                        } else {
                            getApp()?.toastUtil?.showToast(
                                getActivity(),
                                resources.getString(R.string.setting_input_value_erroe)
                            )
                            // Rejected input is replaced with 15 in both the field and the
                            // preference, so the stored timeout always stays within range.
                            mView?.findViewById<EditText>(R.id.gpsTestTimeout)?.setText("15")
                            PreferencesUtils.getInstance()
                                .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                        }
                    } else {
                        getApp()?.toastUtil?.showToast(
                            getActivity(),
                            resources.getString(R.string.setting_input_value_erroe)
                        )
                        mView?.findViewById<EditText>(R.id.gpsTestTimeout)?.setText("15")
                        PreferencesUtils.getInstance()
                            .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                    }
                }
                // Reached for actions other than Done, and after invalid or empty input has been
                // reset to 15.
                false
            })


        mView?.findViewById<TextView>(R.id.startBinding)?.setOnClickListener {
            //判断飞机是否连接上
            if (!drone!!.airConnectionStatus.isAirConnection) {
                app?.toastUtil?.showToast(getActivity(), resources.getString(R.string.disconnected))
                return@setOnClickListener
            }
            //判断发动机是否在转动
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                // The bind request is only stored as a preference flag here. The dialog is then
                // closed through the listener, so whatever reads the flag can perform the binding.
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.H517A_REQUEST_BIND, true)
                listener!!.cancelDialog()
            } else {
                app?.toastUtil?.showToast(
                    getActivity(),
                    AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }

        mView?.findViewById<TextView>(R.id.cancelBindingStstus)?.setOnClickListener(View.OnClickListener {
            initViewLambda6(it) })

        mView?.findViewById<AppCompatTextView>(R.id.callCalibration_geomagnetic)
            ?.setOnClickListener(View.OnClickListener { initViewLambda7(this, it)
             })
        //指南针水平校准
        mView?.findViewById<AppCompatTextView>(R.id.compassHorizontalCalibration)
            ?.setOnClickListener(View.OnClickListener { initViewLambda8() })
        mView?.findViewById<AppCompatTextView>(R.id.tlyCalibration)?.setOnClickListener { initViewLambda9() }

        //IMU 校准
        mView?.findViewById<AppCompatTextView>(R.id.imuCalibration)
            ?.setOnClickListener(View.OnClickListener { initViewLambda11(this, it)
             })

        mView?.findViewById<TextView>(R.id.startGPSTest)?.setOnClickListener(View.OnClickListener {initViewLambda12(this,it)
        })


        mView?.findViewById<TextView>(R.id.parameterSpinners)?.setOnClickListener(View.OnClickListener{initViewLambda13(this,it)
        })

        // The status texts are updated only while connected. When disconnected, both labels keep
        // whatever text the layout gives them. The startBinding label switches between two strings
        // depending on equipment certification.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (drone!!.airRelayEquipmentCertification.isAirEquipmentCertification) {
                mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)
                    ?.setText(AlretraApplication.getApplication().resources
                        .getString(R.string.alretra_501_setting_other_equipment_certification_yes))
                mView?.findViewById<TextView>(R.id.startBinding)!!
                    .setText(AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14_1))
            } else {
                mView?.findViewById<TextView>(R.id.startBinding)!!
                    .setText(AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14))
                mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!
                    .setText(AlretraApplication.getApplication().resources
                        .getString(R.string.alretra_501_setting_other_equipment_certification_no))
            }
        }


        mView?.findViewById<ImageView>(R.id.openAutoPark)
            ?.setOnClickListener(View.OnClickListener { initViewLambda14(this, it) })

        mView?.findViewById<ImageView>(R.id.powerOption)
            ?.setOnClickListener(View.OnClickListener { initViewLambda15(this, it) })

        mView?.findViewById<ImageView>(R.id.windOption)
            ?.setOnClickListener(View.OnClickListener { initViewLambda16(this, it) })

        mView?.findViewById<ImageView>(R.id.qsmOption)
            ?.setOnClickListener(View.OnClickListener { initViewLambda17(this, it) })

        mView?.findViewById<ImageView>(R.id.hsmOption)
            ?.setOnClickListener(View.OnClickListener { initViewLambda18(this, it) })

        mView?.findViewById<ImageView>(R.id.glOption)
            ?.setOnClickListener(View.OnClickListener { initViewLambda19(this, it) })

        mView?.findViewById<ImageView>(R.id.tofOption)
            ?.setOnClickListener(View.OnClickListener { initViewLambda20(this, it) })

        //跳过工具
        mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)
            ?.setOnClickListener(View.OnClickListener { initViewLambda22(this, it) })

        //急停确认
        mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)
            ?.setOnClickListener(View.OnClickListener { initViewLambda24(this, it) })

        mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)
            ?.setOnClickListener(View.OnClickListener { initViewLambda26(this, it) })

        getPreference()
    }

    /**
     * Geomagnetic calibration request. The fragment parameter is the same instance passed as this
     * at the call site. On success, the flag is stored and the host activity is finished so the
     * calibration can be handled after this screen closes.
     */
    private fun initViewLambda7(fragment: FlightDataFragment, view: View) {
        if (!airIsConnection()) {
            return
        }
        if (!airIsEquipmentCertification()) {
            return
        }
        //判断发动机是否在转动
        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if (fragment.checkDo()) {
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, true)
                fragment.getActivity()!!.finish()
            }
        } else {
            // The running-motors toast is skipped when app is null.
            if (fragment.app != null) {
                fragment.app!!.toastUtil?.showToast(
                    fragment.getActivity(), fragment
                        .resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
    }

    /**
     * Horizontal compass calibration, gated like the geomagnetic request. Unlike the others, it
     * checks airMode for null before reading motorStatus.
     */
    private fun initViewLambda8() {
        if (!airIsConnection()) {
            return;
        }

        if (!airIsEquipmentCertification()) {
            return;
        }

        if (drone?.airMode != null && drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if (checkDo()) {

                // When droneName equals "H717CK", horizontalTips is called instead of storing the
                // level-calibration flag and finishing the activity.
                if ("H717CK" == droneName) {
                    horizontalTips()
                } else {
                    PreferencesUtils.getInstance()
                            .putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                    getActivity()!!.finish()
                }
            }
        } else {
            app?.toastUtil?.showToast(
                    getActivity(),
                    resources.getString(R.string.alretra_501_air_is_running)
            )
        }
    }

    /**
     * Stores the CALLCALIBRATION_TLY flag after the same connection, certification, motor-stop and
     * checkDo gates, then finishes the host activity.
     */
    private fun initViewLambda9() {
        if (!airIsConnection()) {
            return
        }
        if (!airIsEquipmentCertification()) {
            return
        }
        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if (checkDo()) {
                PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, true)
                getActivity()!!.finish()
            }
        } else {
            if (app != null) {
                app!!.toastUtil?.showToast(
                    getActivity(),
                    resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
    }

    /**
     * Implemented by the host that shows this panel. cancelDialog is called right after the
     * bind-request flag has been stored.
     */
    interface OnCancelSettingDialog {
        /**
         * 取消弹窗
         *
         */
        fun cancelDialog()
    }

}
