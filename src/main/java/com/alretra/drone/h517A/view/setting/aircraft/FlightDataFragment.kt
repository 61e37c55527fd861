/*
 * Builds the aircraft settings screen: it inflates the layout, takes the drone from the
 * application and registers itself for drone events. It then shows or hides rows based on the
 * drone's type checks and a developer-mode preference. Two dropdown popups pick a parameter unit
 * and a fill-light mode. Each stores the chosen index, not the text, in preferences. The host
 * activity must implement OnCancelSettingDialog, since onCreateView casts the activity to it.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.ui.RIDFragment
import com.alretra.drone.alretraDrone.view.setting.aircraft.H501MFlightDataFragment
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.utils.AirType
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.EXOUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDroneInterfaces
import android.content.Intent
import android.widget.ProgressBar
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.dialogs.CheckGPSDialog
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.bridalor.drone.bean.H717CameraParamenter
import android.annotation.SuppressLint
import android.os.Message
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import com.bridalor.utils.AirImage
import android.content.DialogInterface
import java.util.Locale
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * drone, mView and app are nullable, and most handlers reach them with ?., so those handlers
 * quietly do nothing while they are unset; the lines using !! throw instead.
 */
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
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
    /**
     * 信息界面布局
     */

    private var mView: View? = null


    /**
     * Both start null, and every use goes through a safe call, so while app is null the toasts are
     * silently skipped.
     */
    private var app: AlretraDroneApplication? = null


    /**
     * Checked with !! by airIsEquipmentCertification and airIsConnection, so it must be set before
     * either is called; onDroneEvent uses its own drone argument instead.
     */
    private var drone: AlretraDrone? = null
    private var droneName: String? = null
    /**
     * Used by the start-binding handler to close the dialog after a bind request is stored, so it
     * must be assigned before that button can be tapped.
     */
    private var listener: OnCancelSettingDialog? = null
    private var otherSettingFragment: OtherSettingFragment? = null

    /**
     * Set by both click handlers from the avoidanceStatus read at the moment of the click: status
     * 0 gives open=true, close=false, AF=true; status 1 gives close=true, open=false, AF=true;
     * status 2 gives both AV flags true and AF=false; any other status leaves all three unchanged.
     */
    private var isClickAVBt_open: Boolean = false
    private var isClickAVBt_close = false //是否点击了AVBT关闭设置界面
    private var isClickAFBt_open = false //是否点击了AF开启设置界面


    internal var mMyHandler: MyHandler? = null

    /**
     * 遥控性ID
     */
    private var remotelyRIDFragment: RIDFragment? = null
    private var waypointFragment: Fragment? = null
    /**
     * Its dismiss listener does nothing, so this keeps the last built dialog after it closes.
     */
    private var bzUpdateNewTipsDig: CommonDialog? = null //避障更新提示新样式
    /**
     * Non-null while the guide dialog is showing, which bzGuidTips uses to avoid stacking a second
     * copy.
     */
    private var bzGuidTipsDig: CommonDialog? = null //避障引导提示

    /**
     * Each dialog field also acts as a guard: while it is non-null the show method does nothing,
     * and the dialog's dismiss listener resets it to null so the next call builds a new dialog.
     */
    var btrTipsDialgo: CommonDialog? = null
    private var btrTipsH817Dialgo: CommonDialog? = null
    /**
     * Cleared to null by the dialog's dismiss listener, so it holds a dialog only while one is
     * showing.
     */
    private var bzUpdateTipsDig: CommonDialog? = null //避障更新提示
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var mSpinerPopWindowLight: SpinerPopWindow<String>? = null
    /**
     * Built by initParameterList; the index order matches the preference values 0 and 1 read in
     * getUnit.
     */
    private var parameterList: List<String>? = null
    private var parameterListLight: MutableList<String>? = null
    /**
     * Gates the delayed handler message sent on ALRETRA_SENSOR_STATUS; while false, sensor status
     * events are ignored.
     */
    private var errorCanShow = true
    /**
     * Preference key for the return height. initView replaces it with the H717B key for H717-type
     * drones before the seek listener is attached. The listener reads this field when it fires, so
     * each drone type keeps its own stored height.
     */
    private var backHeightKey = "MIN_BACK_HEIGHT"


    /**
     * Unit popup handler: it closes the popup, shows the picked entry in parameterSpinners and
     * saves its index under H517A_PARAMETERS_UNIT, so parameterList must hold an entry at that
     * position.
     */
    private val itemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
            mSpinerPopWindow?.dismiss()
            val textView = mView?.findViewById<TextView>(R.id.parameterSpinners)
            textView?.text = parameterList?.get(position)
            PreferencesUtils.getInstance()
                .putInt(Constants.H517A_PARAMETERS_UNIT, position)
        }
    }

    /**
     * Fill-light popup handler; positions follow the order parameterListLight is filled in
     * onCreateView: 0 auto, 1 open, 2 close, 3 tips50.
     */
    private val itemClickListenerLight: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
            mSpinerPopWindowLight?.dismiss()
            // Choosing "open" is refused while the camera temperature is above 95: a reading of 96
            // shows tips31 and changes nothing, while 95 goes through.
            if (position == 1) {
                if (drone?.hCamera?.camTemperature!!.toInt()>95)
                {
                    // If app or its toastUtil is null, the handler returns without a toast, and
                    // the selection still stays unchanged.
                    val toastUtil = app?.toastUtil ?: return
                    toastUtil.showToast(activity, resources.getString(R.string.tips31))
                    return
                }
            }
            val textView = mView?.findViewById<TextView>(R.id.lightSpiner)
            textView?.text = parameterListLight?.get(position)
            // Only the index is persisted, so reordering the list changes what saved values mean.
            PreferencesUtils.getInstance()
                .putInt(Constants.FILL_LIGHT_STATUS, position)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(
        R.layout.h517a_setting_aircraft,
            container,
            false
        )
        // The activity's application must be a AlretraDroneApplication, and the drone taken from it
        // must be non-null for the next line.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        droneName = drone?.airBaseParameters?.airSelectMode
        // Registers this fragment as an OnDroneListener so drone events reach it while the view
        // exists.
        drone!!.events.addDroneListener(this)
        isClickAVBt_open = false
        isClickAVBt_close = false
        isClickAFBt_open = false
        initView()
        this.setHead(mView, false, "", true, false)
        // Throws ClassCastException if the host activity does not implement OnCancelSettingDialog.
        listener  = activity as OnCancelSettingDialog
        mMyHandler = MyHandler(this@FlightDataFragment)
        // Any touch on the scroll view closes both popups; returning false lets the scroll view
        // still handle the touch and scroll.
        mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.setOnTouchListener(OnTouchListener { v, event ->
            mSpinerPopWindow?.dismiss()
            mSpinerPopWindowLight?.dismiss()
            return@OnTouchListener false
        })
        // H717-type drones show the IMU row, the tly row and the light row, each with its divider
        // line.
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<LinearLayout>(R.id.imuLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.imuLine)?.visibility = View.VISIBLE
        }
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<LinearLayout>(R.id.tlyLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.tlyLine)?.visibility = View.VISIBLE
        }
        // Calibration-root types hide the compass row and its divider.
        if (AirType.isCalibrationRootPlaneType(drone)) {
                mView?.findViewById<LinearLayout>(R.id.compassLay)?.visibility = View.GONE
                mView?.findViewById<View>(R.id.hor_cal_line)?.visibility = View.GONE
        }
        if(AirType.isH717Type(drone)){
            mView?.findViewById<LinearLayout>(R.id.lightLayout)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.lightLine)?.visibility = View.VISIBLE
        }
        // For assisted-flight types, the row is shown and set from the drone's avoidanceStatus,
        // which together with airMode must be non-null.
        if (AirType.isAssistedFlightPlaneType(drone)) {
            mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.VISIBLE
            setAssistedFlightView(drone?.airMode!!.avoidanceStatus!!)
        } else {
            mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.GONE
        }
        //H817 加了 风速模式
        if (AirType.isH817WindType(drone)) {
            mView?.findViewById<LinearLayout>(R.id.windLay)?.visibility = View.VISIBLE
        } else {
            mView?.findViewById<LinearLayout>(R.id.windLay)?.visibility = View.GONE
        }
        //功率设置
        //开发者
        if (AirType.isAvoidancePlaneType(drone)) {
            if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE",false))
            {
                mView?.findViewById<View>(R.id.powerLine)?.visibility = View.VISIBLE
                mView?.findViewById<LinearLayout>(R.id.powerLay)?.visibility = View.VISIBLE
                mView?.findViewById<LinearLayout>(R.id.powerSetLay)?.visibility = View.VISIBLE
                mView?.findViewById<ImageView>(R.id.powerOption)?.visibility = View.VISIBLE
                mView?.findViewById<TextView>(R.id.appControl)?.visibility = View.VISIBLE
                PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
            }
        }
        // The order of these four entries fixes the indexes that itemClickListenerLight checks and
        // stores.
        parameterListLight = ArrayList()
        parameterListLight!!.add(getString(R.string.zino_video_auto))
        parameterListLight!!.add(getString(R.string.open))
        parameterListLight!!.add(getString(R.string.setting_map_calibration_close))
        parameterListLight!!.add(getString(R.string.tips50))
        mSpinerPopWindowLight = SpinerPopWindow(
            activity as Activity?,
            parameterListLight,
            itemClickListenerLight
        )
        // On tap, the popup gets the label's current width so the dropdown lines up under it; it
        // is non-focusable, not clipped, and shown below the label.
        mView?.findViewById<TextView?>(R.id.lightSpiner)?.setOnClickListener(View.OnClickListener {
            // Despite its name, sHeight holds the label's width, which sizes the popup.
            val sHeight = mView?.findViewById<TextView?>(R.id.lightSpiner)?.width
            LogX.e("---->  " + sHeight + " ")
            mSpinerPopWindowLight?.width = sHeight!!
            mSpinerPopWindowLight?.setFocusable(false)
            mSpinerPopWindowLight?.setClippingEnabled(false)
            mSpinerPopWindowLight?.showAsDropDown(mView?.findViewById<TextView?>(R.id.lightSpiner))
        }
        )
        getUnit()
        // mView was assigned by the inflate call above, so it is non-null here.
        return mView!!
    }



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


    /**
     * Fills the list with the two unit labels and wraps it in a popup that reports picks to
     * itemClickListener.
     */
    private fun initParameterList() {
        parameterList = ArrayList<String>()
        (parameterList as ArrayList<String>).add(getString(R.string.h517_setting_aircraft_60))
        (parameterList as ArrayList<String>).add(getString(R.string.h517_setting_aircraft_61))
        mSpinerPopWindow = SpinerPopWindow(activity, parameterList, itemClickListener)
    }


    /**
     * 获取单位
     */
    private fun getUnit() {
        // Reads with default 0, so a missing preference shows the first unit label; any value
        // other than 0 or 1 leaves the text as it is.
        when (PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)) {
            0 -> mView?.findViewById<TextView>(R.id.parameterSpinners)?.setText(getString(R.string.h517_setting_aircraft_60))
            1 -> mView?.findViewById<TextView>(R.id.parameterSpinners)?.setText(getString(R.string.h517_setting_aircraft_61))
        }
        // Values 0 to 3 each map to one label; anything else leaves lightSpiner unchanged.
        when (PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0)) {
            0 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.zino_video_auto))
            1 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.open))
            2 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.setting_map_calibration_close))
            3 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.tips50))
        }
    }


    /**
     * 飞机认证等设备
     * @return Boolean
     */
    private fun airIsEquipmentCertification(): Boolean {//true 认证
        // Fails only when neither the aircraft nor the repeater is certified; either one alone is
        // enough to return true.
        if (!drone!!.airRelayEquipmentCertification.isAirEquipmentCertification &&
            !drone!!.airRelayEquipmentCertification.isRepeaterEquipmentCertification) {
            // On failure it opens the certification screen and finishes the host activity, so
            // callers should stop their own work when this returns false.
            val intent = Intent(activity, EquipmentCertificationDialog::class.java)
            startActivity(intent)
            activity!!.finish()
            return false
        }
        return true
    }


    /**
     * 飞机是否已连接
     * @return Boolean
     */
    private fun airIsConnection(): Boolean {
        // Shows the disconnected toast as a side effect, so callers need not report the failure
        // themselves.
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            return false
        }
        return true
    }


    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {//处于连接状态
                // Labels change only while connected; a heartbeat from a disconnected aircraft
                // leaves the last text in place.
                if (drone.airConnectionStatus.isAirConnection) {
                    //飞机是否认证
                    if (drone.airRelayEquipmentCertification.isAirEquipmentCertification) {//认证
                        // The ?. followed by !! throws if mView is null or the view is missing, so
                        // this branch needs an attached view.
                        mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                        mView?.findViewById<TextView>(R.id.startBinding)!!.text =  AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14_1)
                    } else {//没有认证
                        mView?.findViewById<TextView>(R.id.startBinding)!!.text = AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14)
                        mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {//未处于连接状态
                // Disconnection resets the compass views to their normal colours and the tips16
                // text.
                setStatus()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG -> {//指南针错误
                zhinanzhenStauts(true)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL -> {//指南针正常
                zhinanzhenStauts(false)
            }

            // A null tofParameter or airBaseParameters turns into the text "null"; for example, an
            // imuTemperature of 35 shows as "35°C".
            AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH -> {
                mView?.findViewById<TextView>(R.id.glQuality)?.apply {
                    text = drone.tofParameter?.glQuality.toString()
                }
                mView?.findViewById<TextView>(R.id.imuTemperature)?.apply {
                    text = drone.airBaseParameters?.imuTemperature.toString() + "°C"
                }

            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS->{
                if (errorCanShow){
                    // Posts what=1 after 500 ms rather than updating the view at once.
                    val message = Message()
                    message.what =1
                    mMyHandler?.sendMessageDelayed(message, 500)
                }
            }


            // Every battery event hides the cycle count and version rows along with their divider
            // lines.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> {
                mView?.findViewById<View>(R.id.batteryCycleNumberLine)?.visibility = View.GONE
                mView?.findViewById<LinearLayout>(R.id.batteryCycleNumberLay)?.visibility = View.GONE
                mView?.findViewById<View>(R.id.batteryVersionLine)?.visibility = View.GONE
                mView?.findViewById<LinearLayout>(R.id.batteryVersionLay)?.visibility = View.GONE
            }

            // Shows the assisted-flight row only for plane types that support it. Each positioning
            // mode is then switched on when its airMode flag equals 1, for example smQStatus 1
            // gives true. airMode must be non-null here.
            AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_STATUS -> {
                if (AirType.isAssistedFlightPlaneType(drone)) {//辅助飞行
                    mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.VISIBLE
                    val status = if(drone.airMode != null) drone.airMode.avoidanceStatus else null
                    // status!! throws when airMode is null, so this path assumes the avoidance
                    // event carries a mode.
                    setAssistedFlightView(status!!)
                }else{
                    mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.GONE
                }

                //更新定位模式
                setQSMMode(drone.airMode.smQStatus == 1)
                setHSMMode(drone.airMode.smHStatus == 1)
                setGLMode(drone.airMode.glStatus == 1)
                setTOFMode(drone.airMode.tofXStatus == 1)
            }

            else -> {
            }
        }
    }

    /**
     * Shared reset for disconnection: clears the calibration warning colours and shows tips16 in
     * compassText.
     */
    private fun setStatus() {
        //指南针
        zhinanzhenStauts(false)


        compassStauts(
            false, getString(R.string.tips16))


    }


    /**
     * true marks the geomagnetic calibration as failed (red calibration text, yellow label); false
     * restores mediumturquoise and white. Needs app to be set.
     */
    private fun zhinanzhenStauts(isB: Boolean) {
        if (isB) {
            mView?.findViewById<AppCompatTextView>(R.id.callCalibration_geomagnetic)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.red))

            mView?.findViewById<TextView>(R.id.zhinanzhen)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.yellow))

        } else {
            mView?.findViewById<AppCompatTextView>(R.id.callCalibration_geomagnetic)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.mediumturquoise))
            mView?.findViewById<TextView>(R.id.zhinanzhen)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        }

    }




    /**
     * Same colour scheme as zhinanzhenStauts for the horizontal calibration views, and it always
     * writes the given text to compassText in both branches.
     */
    private fun compassStauts(isB: Boolean, text: String) {
        if (isB) {
            mView?.findViewById<AppCompatTextView>(R.id.compassHorizontalCalibration)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.red))
            mView?.findViewById<TextView>(R.id.compassText)
                ?.text = text

            mView?.findViewById<TextView>(R.id.compassText)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.yellow))
        } else {
            mView?.findViewById<AppCompatTextView>(R.id.compassHorizontalCalibration)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.mediumturquoise))
            mView?.findViewById<TextView>(R.id.compassText)
                ?.text = text
            mView?.findViewById<TextView>(R.id.compassText)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        }

    }


    /**
     * 飞机参数设置
     */
    private fun addAirCraft() {
        //飞机参数设置
        if (waypointFragment == null) {
            // The container is shared with remotelyRID; opening one hides the scroll view so only
            // the sub-page shows.
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.VISIBLE

            waypointFragment = H501MFlightDataFragment()
            // Uses the child manager with commitAllowingStateLoss, so the swap still runs if the
            // host state was already saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, waypointFragment!!).commitAllowingStateLoss()

            setHead(mView, true, getString(R.string.setting_ari_craft), true, false)

            // Pointing back at this method makes the back button take the else branch next time,
            // which closes the page.
            mView!!.findViewById<ImageView>(R.id.settingBack).setOnClickListener { addAirCraft() }
        } else {
            setHead(mView, false, "", true, false)
            // If the fragment has no activity, only the header changes and waypointFragment stays
            // set, so the next call takes this branch again.
            if (waypointFragment != null && activity != null) {
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.GONE
                childFragmentManager.beginTransaction()
                    .remove(waypointFragment!!).commitAllowingStateLoss()
                waypointFragment = null
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 远程识别
     */
    private fun remotelyRID() {
        // Works like addAirCraft, but uses the parent's fragmentManager and plain commit(). Plain
        // commit() throws if it runs after the host state has been saved.
        if (remotelyRIDFragment == null) {
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.VISIBLE

            remotelyRIDFragment = RIDFragment()
            fragmentManager?.beginTransaction()
                ?.replace(R.id.aricraftFragment, remotelyRIDFragment!!)?.commit()

            setHead(mView, true, getString(R.string.drone_system_remote_id), true, false)

            // Back now calls remotelyRID again, which removes the RID page and shows the scroll
            // view.
            mView!!.findViewById<ImageView>(R.id.settingBack).setOnClickListener { remotelyRID() }
        } else {
            setHead(mView, false, "", true, false)
            if (remotelyRIDFragment != null && activity != null) {
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.GONE
                fragmentManager?.beginTransaction()
                    ?.remove(remotelyRIDFragment!!)?.commit()
                // Clearing the field lets the next call open a fresh RIDFragment.
                remotelyRIDFragment = null
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The popups are dismissed before the fragment stops so none stays on screen while it is
     * stopped.
     */
    override fun onStop() {
        mSpinerPopWindow?.dismiss()
        mSpinerPopWindowLight?.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        mSpinerPopWindow?.dismiss()
        mSpinerPopWindowLight?.dismiss()
        // Removing the listener and all queued handler messages stops drone callbacks and delayed
        // work from reaching a destroyed fragment, and nulling mMyHandler stops it from being used
        // again.
        drone?.events?.removeDroneListener(this)
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler= null
        super.onDestroy()
    }

    /**
     * Shows the low-battery row and its divider, then makes the switch image flip the stored flag;
     * getPreferenceBack redraws the switch from the saved value, so the screen always shows what
     * was stored.
     */
    private fun h117MBattery() {

        mView?.findViewById<LinearLayout>(R.id.lowBatteryLay)?.visibility =
            View.VISIBLE
        mView?.findViewById<View>(R.id.batteryLine)?.visibility =
            View.VISIBLE
        mView?.findViewById<ImageView>(R.id.lowBatteryImage)?.setOnClickListener {
            // An unset flag reads as false, so the first tap stores true and the next tap stores
            // false again.
            if (PreferencesUtils.getInstance().getBoolean(
                    "LOWPOWER_RETURN_BACK_OFF",
                    false
                )
            ) {
                PreferencesUtils.getInstance()
                    .putBoolean("LOWPOWER_RETURN_BACK_OFF", false)
            } else {
                PreferencesUtils.getInstance()
                    .putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
            }
            getPreferenceBack()
        }
    }

    /**
     * false shows the off drawable with low_battery_option_tip1, and true shows the on drawable
     * with low_battery_option_tip2.
     */
    private fun lowpowerBackOff(isOff:Boolean){
        if (!isOff) {
            mView?.findViewById<ImageView>(R.id.lowBatteryImage)?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mView?.findViewById<TextView>(R.id.lowBatteryTip)?.setText(getText(R.string.low_battery_option_tip1))
        } else {
            mView?.findViewById<ImageView>(R.id.lowBatteryImage)?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mView?.findViewById<TextView>(R.id.lowBatteryTip)?.setText(getText(R.string.low_battery_option_tip2))
        }
    }

    private fun getPreferenceBack() {
        lowpowerBackOff(
            PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        )
    }
    /**
     * Works as a toggle keyed on otherSettingFragment: when it is null, the panel opens in the
     * aricraftFragment container in place of the scroll view; when it is set, the panel is removed
     * and the scroll view returns.
     */
    private fun addOtherSetting() {
        if (otherSettingFragment == null) {
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility=View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility=View.VISIBLE
            otherSettingFragment = OtherSettingFragment()
            val localFactoryTransaction = this.childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the swap go through even after the state has been
            // saved, but that swap is not kept if the state is later restored.
            localFactoryTransaction.replace(com.exo.flyblackhawk.R.id.aricraftFragment, otherSettingFragment!!).commitAllowingStateLoss()
            setHead(mView,true,getString(R.string.h517_setting_aircraft_4),true,false)
            // The back button closes the other-settings panel again
            mView!!.findViewById<ImageView>(R.id.settingBack).setOnClickListener {
                addOtherSetting()
            }
        } else {
            setHead(mView,false,"",true,false)
            // The close only runs while an activity is attached; otherwise the fragment reference
            // stays set, and the next call tries the close again.
            if (otherSettingFragment != null && activity !=null) {
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility=View.GONE
                val localFactoryTransaction = this.childFragmentManager.beginTransaction()
                localFactoryTransaction.remove(otherSettingFragment!!).commitAllowingStateLoss()
                otherSettingFragment = null
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility=View.VISIBLE
            }
        }
    }

    private fun horizontalTips() {
        if (btrTipsDialgo == null) {
            // The GIF frames come from AirImage for the current drone, which may still be null at
            // this point.
            val list = AirImage.optCalibrationPageAircraftGif(drone)
            btrTipsDialgo = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.tips47)
                    .setPicGif(list)
                    .setRightButton(R.string.alretra_hy007_start_calibration,{dialog,_->
                        PreferencesUtils.getInstance()
                            .putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                        // The calibration flag is written to preferences before the activity
                        // finishes.
                        activity!!.finish()
                        dialog.dismiss()
                    })
                    .setLeftButton(R.string.cancel,{dialog,_->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        // userOnDismiss runs first, then the field is cleared so that
                        // horizontalTips can build a new dialog.
                        btrTipsDialgo?.userOnDismiss()
                        btrTipsDialgo = null
                    }.build()
            btrTipsDialgo?.show()
        }
    }

    /**
     * Uses the same confirm, cancel and dismiss flow as horizontalTips, but shows a titled text
     * dialog with no GIF frames.
     */
    private fun horizontalH817Tips() {
        if (btrTipsH817Dialgo == null) {
            btrTipsH817Dialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setContent(R.string.tips47)
                .setTitle(R.string.title_alert)
                .setRightButton(R.string.alretra_hy007_start_calibration,{dialog,_->
                    PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                    activity!!.finish()
                    dialog.dismiss()
                })
                .setLeftButton(R.string.cancel,{dialog,_->
                    dialog.dismiss()
                })
                .setDisListener {
                    btrTipsH817Dialgo?.userOnDismiss()
                    btrTipsH817Dialgo = null
                }.build()
            btrTipsH817Dialgo?.show()
        }
    }


    /**
     * MUST shows the guide dialog and returns. NEED or UNKNOWN shows a confirm dialog whose right
     * button runs startAvoidance(mode). Any other value reaches the tips41 toast.
     */
    fun bzUpdateNewTips(mode: Int) {
        val avoidanceTargetSystem = drone?.avoidanceData?.avoidanceTargetSystem
        // MUST is checked first, so a forced calibration never offers the start button.
        if (avoidanceTargetSystem == H517Constant. HBS_CalibRequired.HBS_CALIB_REQUIRED_MUST.value) {
            //需要强制校准
            bzGuidTips(R.string.hubsna_zino_exit_title, R.string.avoidance_data_tip)
            return
        } else if (avoidanceTargetSystem == H517Constant. HBS_CalibRequired.HBS_CALIB_REQUIRED_NEED.value || avoidanceTargetSystem == H517Constant. HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value) {
            //需要普通校准
            if (AirType.isSet717BzUpdateTips(drone)) {
                // Both branches of the isSet717BzUpdateTips check build the same dialog. It uses
                // the tips33 text formatted with the model name upper-cased in Locale.ROOT, a left
                // button that only dismisses and a right button that starts avoidance.
                val builder: CommonDialog.BuilderType = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                bzUpdateNewTipsDig = builder.setContent(
                    String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase(Locale.ROOT))
                )
                    .setDisListener { _: DialogInterface -> }
                    .setLeftButton(R.string.h501m_surround_study_tip14, { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    })
                    .setRightButton(R.string.tips32, { dialog: DialogInterface, _: Int ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }).build()
                bzUpdateNewTipsDig?.show()
            } else {
                bzUpdateNewTipsDig =
                    CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.title_alert)
                        .setContent(String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase(Locale.ROOT)))
                        .setDisListener { _: DialogInterface -> }
                        .setLeftButton(R.string.h501m_surround_study_tip14, { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        })
                        .setRightButton(R.string.tips32, { dialog: DialogInterface, _: Int ->
                            startAvoidance(mode)
                            dialog.dismiss()
                        }).build()
                bzUpdateNewTipsDig?.show()
            }
            // Returning here means the toast is reached only when none of the three calibration
            // levels matched.
            return
        }
        app?.toastUtil?.showToast(
            AlretraDroneApplication.application,
            resources.getString(R.string.tips41)
        )
    }

    //避障更新提示
    fun bzUpdateTips(mode: Int) {
        // The branches differ only in their second status case, which is 4 here and 3 in the else
        // branch. Status 2 is checked first in both. For example, forward 2 with back 4 shows
        // tips35, while forward 1 with back 4 shows tips33 with the tips32 button.
        if (AirType.isSet717BzUpdateTips(drone)) {
            var title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase())
            var btnName: String = activity!!.resources.getString(R.string.tips32)
            var value = R.string.cancel
            // Needs drone, avoidanceData and both sides' updateStatus to be present, because !!
            // throws a NullPointerException otherwise. The back status is read only when the
            // forward one does not match.
            if (drone?.avoidanceData?.forward?.updateStatus!! == 2 || drone?.avoidanceData?.back?.updateStatus!! == 2) {
                title =
                    String.format(getString(R.string.tips35), drone?.airBaseParameters?.modelName?.uppercase())
                // Status 2 clears the right button label and switches the left label from cancel
                // to h501m_surround_study_tip14.
                btnName = ""
                value = R.string.h501m_surround_study_tip14
            } else if (drone?.avoidanceData?.forward?.updateStatus!! == 4 || drone?.avoidanceData?.back?.updateStatus!! == 4) {
                title =
                    String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase())
                btnName = activity!!.resources.getString(R.string.tips32)
                value = R.string.h501m_surround_study_tip14
            }
            // The dismiss listener nulls bzUpdateTipsDig, but each call still builds and shows a
            // new dialog even if one is already open.
            bzUpdateTipsDig =
                CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert).setContent(title)
                    .setDisListener { dialog: DialogInterface -> bzUpdateTipsDig = null }
                    .setLeftButton(value, { dialog: DialogInterface, _: Int -> dialog.dismiss() })
                    .setRightButton(btnName, { dialog: DialogInterface, _: Int ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }).build()
            bzUpdateTipsDig?.show()
        } else {
            var title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase())
            var btnName: String? = activity?.resources?.getString(R.string.tips32)
            var value = R.string.cancel
            if (drone?.avoidanceData?.forward?.updateStatus!! == 2 || drone?.avoidanceData?.back?.updateStatus!! == 2) {
                title =
                    String.format(getString(R.string.tips35), drone?.airBaseParameters?.modelName?.uppercase())
                btnName = ""
                value = R.string.h501m_surround_study_tip14
            } else if (drone?.avoidanceData?.forward?.updateStatus!! == 3 || drone?.avoidanceData?.back?.updateStatus!! == 3) {
                // Status 3 swaps the text to tips39 and changes the left label, but keeps the
                // default tips32 right button.
                title =
                    String.format(getString(R.string.tips39), drone?.airBaseParameters?.modelName?.uppercase())
                value = R.string.h501m_surround_study_tip14
            }
            bzUpdateTipsDig =
                CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert).setContent(title)
                    .setDisListener { dialog: DialogInterface -> bzUpdateTipsDig = null }
                    .setLeftButton(value, { dialog: DialogInterface, _: Int -> dialog.dismiss() })
                    .setRightButton(btnName, { dialog: DialogInterface, _: Int ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }).build()
            bzUpdateTipsDig?.show()
        }
    }

    /**
     * Shows the given title and content, with a right button that only dismisses and an empty left
     * label.
     */
    private fun bzGuidTips(title: Int, content: Int) {
        // Skipped while a guide dialog is on screen. The dismiss listener resets the field so the
        // next call can show it again.
        if (bzGuidTipsDig == null) {
            bzGuidTipsDig =
                CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(title).setContent(content)
                    .setDisListener { dialog: DialogInterface ->
                        bzGuidTipsDig = null
                    }.setLeftButton("",
                        { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        })
                    .setRightButton(R.string.h501m_surround_study_tip14, { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }).build()
            bzGuidTipsDig?.show()
        }
    }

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

    // 各按钮的点击处理
    private fun initViewLambda11(fragment: FlightDataFragment, view: View?) = onImuCalibrationClick(view)
    private fun initViewLambda12(fragment: FlightDataFragment, view: View?) = onCheckGpsClick(view)
    private fun initViewLambda13(fragment: FlightDataFragment, view: View?) = onParameterSpinnerClick(view)
    private fun initViewLambda14(fragment: FlightDataFragment, view: View?) = onAutoParkClick(view)
    private fun initViewLambda15(fragment: FlightDataFragment, view: View?) = onPowerOptionClick(view)
    private fun initViewLambda16(fragment: FlightDataFragment, view: View?) = onWindClick(view)
    private fun initViewLambda17(fragment: FlightDataFragment, view: View?) = onSmQClick(view)
    private fun initViewLambda18(fragment: FlightDataFragment, view: View?) = onSmHClick(view)
    private fun initViewLambda19(fragment: FlightDataFragment, view: View?) = onGlClick(view)
    private fun initViewLambda20(fragment: FlightDataFragment, view: View?) = onTofXClick(view)
    private fun initViewLambda22(fragment: FlightDataFragment, view: View) = onBypassClick(view)
    private fun initViewLambda24(fragment: FlightDataFragment, view: View) = onBzBypassClick(fragment, view)
    private fun initViewLambda26(fragment: FlightDataFragment, view: View) = onBzCloseClick(fragment, view)

    private fun getApp() = app

    // 3 秒计时结束：恢复避障按钮
    private fun onBypassTimer(fragment: FlightDataFragment, time: Long) = restoreBzControls(fragment, time)
    private fun onBzCloseTimer(fragment: FlightDataFragment, time: Long) = fragment.hideProgressAndEnableButtons(time)

    companion object {

        /**
         * 隐藏进度条，并恢复所有按钮的可点击状态
         */
        private fun FlightDataFragment.hideProgressAndEnableButtons(time: Long) {
            // Uses the fragment's own view rather than mView, so after the view is destroyed every
            // lookup yields null and the whole reset is skipped; the time argument is not read.
            view?.findViewById<ProgressBar>(R.id.bypassProgress)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.airStopProgress)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.aFCloseProgress)?.visibility = View.GONE
            // Returns the operation panel to full opacity and enables all three selector buttons
            // together, whichever one was tapped.
            view?.findViewById<LinearLayout>(R.id.bzOperateContent)?.alpha = 1f
            view?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isEnabled = true
            view?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isEnabled = true
            view?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isEnabled = true
        }
    }


    /**
     * 设置辅助飞行按钮状态、图标和提示
     */
    private fun setAssistedFlightView(isCheck: Int) {
        // State 0 selects the close button, 1 the stop button and 2 the bypass button; any other
        // value leaves every view unchanged.
        if (isCheck == 0) {
            mView?.findViewById<ImageView>(R.id.imgAFLable)?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_not_connected)
            mView?.findViewById<ImageView>(R.id.imgAFTipLable)?.setImageResource(R.drawable.image_graphic_obstacle_avoidance_not_connected)
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isSelected = false
            // The first divider shows only in state 0 and the second only in state 2, so exactly
            // one divider or none is visible at a time.
            mView?.findViewById<View>(R.id.vAFBtnLine1)?.visibility = View.VISIBLE
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isSelected = false
            mView?.findViewById<View>(R.id.vAFBtnLine2)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isSelected = true
            mView?.findViewById<TextView>(R.id.assistedFlightTip)?.text = activity?.getString(R.string.bz_tip3)
            // The action and toast fire only if the close flag was already set when state 0
            // arrives; clearing it first stops a repeated state 0 from logging twice.
            if (isClickAVBt_close) {
                H517Constant.setCUserAction(H517Constant.UserAction.UA_Close_ObstacleStop.value)
                isClickAVBt_close = false
                app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips2))
            }
        } else if (isCheck == 1) {
            // Same layout as state 0, but the stop button gets the selected background and both
            // dividers are hidden.
            mView?.findViewById<ImageView>(R.id.imgAFLable)?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance)
            mView?.findViewById<ImageView>(R.id.imgAFTipLable)?.setImageResource(R.drawable.image_graphic_obstacle_avoidance)
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isSelected = false
            mView?.findViewById<View>(R.id.vAFBtnLine1)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isSelected = true
            mView?.findViewById<View>(R.id.vAFBtnLine2)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isSelected = false
            mView?.findViewById<TextView>(R.id.assistedFlightTip)?.text = activity?.getString(R.string.bz_tip2)
            // Consumes the open flag in the same once-only way as state 0, recording the
            // open-obstacle-stop action.
            if (isClickAVBt_open) {
                H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                isClickAVBt_open = false
                app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips1))
            }
        } else if (isCheck == 2) {
            // The bypass state uses its own label and tip images and the bypass-specific tip
            // string instead of the bz_tip strings.
            mView?.findViewById<ImageView>(R.id.imgAFLable)?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_detour_02)
            mView?.findViewById<ImageView>(R.id.imgAFTipLable)?.setImageResource(R.drawable.image_obstacle_avoidance_detour)
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isSelected = true
            mView?.findViewById<View>(R.id.vAFBtnLine1)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isSelected = false
            mView?.findViewById<View>(R.id.vAFBtnLine2)?.visibility = View.VISIBLE
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isSelected = false
            mView?.findViewById<TextView>(R.id.assistedFlightTip)?.text = activity?.getString(R.string.obstacle_avoidance_behavior_tip1)
            // This branch reads the separate assisted-flight flag, so setting the avoidance open
            // flag has no effect here.
            if (isClickAFBt_open) {
                H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_AssistedFlightStop.value)
                isClickAFBt_open = false
                app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips3))
            }
        }
    }

    /**
     * 验证无人机是否在工作中
     *
     * @return true-可工作， false-无人机在工作
     */
    fun checkDo(): Boolean {
        // A null drone or null airMode counts as not busy, so with no aircraft connected checkDo
        // falls through to the camera test and then returns true.
        var isDoing = drone?.airMode != null && (drone?.airMode?.airCurrentMode
                == 17)
        // 计时马达在运动中不能打开
        if (!isDoing) {
            // Checked only when the mode test passed, so at most one reason is evaluated; for
            // example, a mode of 17 skips the camera lookup entirely.
            isDoing = drone?.hCamera != null && (drone?.hCamera?.timerCamStatus ==
                    H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)
        }

        // The toast is raised here, so callers only need to stop when the result is false.
        if (isDoing) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_album_tip3))
            return false
        }

        return true
    }

    /**
     * 设置自动停靠拨动状态
     */
    private fun setIsOpenPark(isOpen: Boolean) {
        // The stored value is the inverse of isOpen: passing true saves false and shows the on
        // icon, which matches getPreference, where a stored true draws the off icon.
        if (isOpen) {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false)
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, true)
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    private fun setWind(isClose: Boolean) {
        // Saves the inverse of isClose, so isClose = true stores false and draws the on icon.
        PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, !isClose)
        // Reads back the value just written, so the false default never applies here.
        if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setQSMMode(opt: Boolean) {
        // A true opt draws the off icon, the same inverted mapping used by the wind and auto-park
        // switches; these four mode setters change only the icon and store nothing.
        if (opt)
            mView?.findViewById<ImageView>(R.id.qsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.qsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    private fun setHSMMode(opt: Boolean) {
        if (opt)
            mView?.findViewById<ImageView>(R.id.hsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.hsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    private fun setGLMode(opt: Boolean) {
        if (opt)
            mView?.findViewById<ImageView>(R.id.glOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.glOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    private fun setTOFMode(opt: Boolean) {
        if (opt)
            mView?.findViewById<ImageView>(R.id.tofOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.tofOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    /**
     * 获取保存的gps检测时间及其他设置
     */
    private fun getPreference() {
        // Falls back to 15 when no timeout has been saved, and shows the value as text in the
        // editable field.
        var gpsTestTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
        mView?.findViewById<EditText>(R.id.gpsTestTimeout)?.setText(gpsTestTimeout.toString())

        // When no height is saved, the default comes from the drone model through AirType, so it
        // can change with the connected aircraft; it must run after drone is assigned.
        var backHeightProgress = PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone).toInt())
        mView?.findViewById<IndicatorSeekBar>(R.id.turnBackHeightSeekBar)?.setProgress(backHeightProgress)

        // Stored true shows the off icon and false or missing shows the on icon, which agrees with
        // what setIsOpenPark writes.
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)) {
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
        if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
        // APP_CONTLOR is stored as an int, not a boolean: only 1 draws the off icon, and 0, a
        // missing key or any other number draws the on icon.
        if (PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0) == 1)
            mView?.findViewById<ImageView>(R.id.powerOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.powerOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }
}
