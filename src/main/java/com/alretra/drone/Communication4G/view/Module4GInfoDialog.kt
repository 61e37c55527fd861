/*
 * Shows a full-screen dialog that switches the aircraft's 4G link between off, auto and open,
 * displays air and ground 4G signal quality, and manages a module renewal button. onCreate
 * inflates the binding, takes the drone from the application object, registers this dialog for
 * drone events and then calls init, which wires the three switch buttons and paints the starting
 * state. Each switch click runs a chain of guard checks, shows a spinner, sends a param-set
 * message to the drone and starts a 10-second fallback timer keyed "4GSwitch". set4GDataView,
 * called from outside with fresh Air4GData, cancels that timer once the reported mode changes.
 * Outcomes go to the caller as numeric codes through Module4GInfoDialogListener, and HTTP replies
 * arrive through myOnDataListener.
 */
package com.alretra.drone.Communication4G.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.Communication4G.model.Module4GRenewBean
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.activities.dialog.Payment4GRenewDialog
import com.alretra.drone.databinding.DialogModule4gInfoBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.utils.AirType

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

/**
 * Extends Dialog with a project style and implements the drone listener, so onDroneEvent receives
 * events once onCreate has registered it; the caller's listener receives every action as a numeric
 * code.
 */
class Module4GInfoDialog(context: Context, mListener: Module4GInfoDialogListener) :
    Dialog(context, R.style.dialog_style), AlretraDroneInterfaces.OnDroneListener {
    private var mContext: Context = context
    private var mVDBind: DialogModule4gInfoBinding? = null
    private var listener: Module4GInfoDialogListener = mListener
    /**
     * Last known 4G mode, seeded from the drone in onCreate; set4GDataView compares each update
     * against it, so button styling and listener code 1 are applied only when the mode actually
     * changes.
     */
    private var use4GState = H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Armed when an auto or open request is sent on aircraft types where isSetShow4GPlaneType is
     * false; set4GDataView then sends code 3 if the drone reports OFF later than 1500 ms after
     * clickTime, and clears the flag.
     */
    private var isShowTips = false
    /**
     * Time of the last armed auto/open click, in epoch milliseconds from System.currentTimeMillis.
     */
    private var clickTime: Long = 0
    /**
     * Kept while the tip is showing so a second tip is not stacked on top; its dismiss listener
     * sets it back to null.
     */
    private var tip4gCommunicationDialog: CommonDialog? = null
    /**
     * Non-null only while the relay confirmation is pending, so repeated clicks reuse one
     * instance; every button and the dismiss listener reset it to null.
     */
    private var virtualStickNotWorkDialog: CommonDialog? = null
    private var gson: Gson = Gson()
    /**
     * Read from preferences in init; when null, the renew button shows a login toast instead of
     * placing an order.
     */
    private var userInfo: UserInfoResponse? = null
    var mPayment4GRenewDialog: Payment4GRenewDialog? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init runs, because every handler and update dereferences
        // mVDBind with !!.
        mVDBind = DialogModule4gInfoBinding.inflate(
            LayoutInflater.from(mContext)
        );
        setContentView(mVDBind!!.root)
        // The drone comes from the shared application object; registering here is what routes
        // air-signal events to onDroneEvent.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        drone!!.events.addDroneListener(this)
        // Seeding the cache means a first set4GDataView call that carries the same mode does not
        // repaint or send code 1.
        use4GState = drone!!.air4GData.use4GState
        val window = window!!
        // Zero padding and a transparent background let the window match the screen exactly; the
        // visible panel is sized separately in init.
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wl = window.attributes
        // The window covers the whole screen, so taps outside the panel land on this dialog's
        // window.
        wl.height = DisplayUtil.getScreenHeight(mContext)
        wl.width = DisplayUtil.getScreenWidth(mContext)
        wl.gravity = Gravity.CENTER
        window.setWindowAnimations(R.style.animTranslateCenter)
        window.attributes = wl
        init()
    }

    override fun onStart() {
        super.onStart()
        // Registration is renewed on every show, since dismissing removes this listener.
        drone?.events?.removeDroneListener(this)
        drone?.events?.addDroneListener(this)
        // The window is marked non-focusable while the system UI flags are applied; show() clears
        // the flag again after the window is attached.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // Immersive sticky full-screen flags hide the status and navigation bars;
        // onWindowFocusChanged writes them again whenever focus returns.
        window!!.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        // The panel takes 55% of the width and 50% of the height; on a 2400 x 1080 px display that
        // is 1320 x 540 px.
        val dm = mContext.resources.displayMetrics
        mVDBind!!.rlDialog.layoutParams.width = (dm.widthPixels * 0.55).toInt()
        mVDBind!!.rlDialog.layoutParams.height = (dm.heightPixels * 0.50).toInt()
        mVDBind!!.rlDialog.requestLayout()
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // 查询4g模块：回复经 myOnDataListener 填续费行
        SamApi.getModule4G(mContext, myOnDataListener, drone?.air4GData?.imei ?: "")
        // Dismissing cancels any pending "4GSwitch" timer, so its callback does not run against a
        // dialog that is gone.
        setOnDismissListener {
            RxTimerUtil.cancel("4GSwitch")
            drone?.events?.removeDroneListener(this@Module4GInfoDialog)
        }
        // The close icon only reports code 0; dismissing is left to the listener.
        mVDBind!!.ivClose.setOnClickListener {
            listener.module4GInfoDialogOnClick(0)
        }
        // On types for which isSetShow4GPlaneType is true, the auto row and its progress row are
        // hidden, leaving only off and open.
        if (AirType.isSetShow4GPlaneType(drone) == true) {
            findViewById<LinearLayout>(R.id.llAuto4GProgress).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll4GAuto).visibility = View.GONE
        }
        // Off button: refuses while the motors run with the link in use; otherwise sends OFF and
        // waits for the drone to confirm.
        mVDBind!!.tv4GClose.setOnClickListener {
            drone!!.let {
                // Already off, so nothing is sent and no spinner is shown.
                if (it.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value) {
                    return@setOnClickListener
                }
                // Open mode with motors reported as rotating: code 2 is reported instead of
                // sending OFF.
                if (it.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value && it.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                    listener.module4GInfoDialogOnClick(2)
                    return@setOnClickListener
                }
                // Auto mode gets the same refusal, but only while isUse4G says the link is
                // actually carrying traffic.
                if (it.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value && it.air4GData.isUse4G == true && it.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                ) {
                    listener.module4GInfoDialogOnClick(2)
                    return@setOnClickListener
                }
                // These types report code 5 before sending; other types clear isShowTips so a
                // later OFF report is not read as the result of an earlier open or auto request.
                if (AirType.isSetShow4GPlaneType(drone) == true) {
                    listener.module4GInfoDialogOnClick(5)
                }else{
                    isShowTips = false

                }
                // Only the off spinner is shown, and the off button stays disabled until a mode
                // change or the fallback timer re-enables it.
                mVDBind!!.close4GProgress.visibility = View.VISIBLE
                mVDBind!!.auto4GProgress.visibility = View.GONE
                mVDBind!!.open4GProgress.visibility = View.GONE
                mVDBind!!.tv4GClose.isEnabled = false
                // The message type and sub-type are fixed; the third argument is the requested
                // mode, the same constant that set4GDataView later reads back as use4GState.
                drone?.sendMsgAPIH517A?.sendParamSetMsgType4G(
                    H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.value,
                    H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.value,
                    H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value
                )
                // Fallback for when no mode change arrives: after 10000 ms the spinners hide and
                // the button is enabled again; set4GDataView cancels this timer by the same key.
                RxTimerUtil.timer("4GSwitch", 10000) {
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.GONE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    mVDBind!!.tv4GClose.isEnabled = true
                }
            }
        }
        // Auto button: the guards run in a fixed order, and each failing guard shows a message and
        // returns before anything is sent to the drone.
        mVDBind!!.tv4GAuto.setOnClickListener {
            drone!!.let {
                if (it.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                    return@setOnClickListener
                }
                // The first attempt in a process shows a one-time tip instead of switching, unless
                // the user opted out; after the tip the user must click again.
                if (!Constants.isShowEnable4gCommunication && !PreferencesUtils.getInstance()
                        .getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION", false)
                ) {
                    showTip4gCommunicationDialog()
                    return@setOnClickListener
                }
                // isNetworkConnected must return 2; any other value shows the phone network error
                // for 5000 ms.
                if (BaseNetworkManager.getInstance()
                        .isNetworkConnected() != 2
                ) {
                    val str = mContext.getString(R.string.phone_network_error)
                    ntip(str, 5000)
                    return@setOnClickListener
                }
                // Blocked when the GPS signal is not good while the motors rotate.
                if ((!it.airGPS!!.isGpsSignalGood) && it.airMode!!.motorStatus ==
                    H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                ) {
                    val str = mContext.getString(R.string.gpspool_fly_forbid_open_4g)
                    ntip(str, 5000)
                    return@setOnClickListener
                }
                // Blocked when airBaseParameters.vx is above 1; a value of exactly 1 passes.
                if (it.airBaseParameters!!.vx > 1f) {
                    val str = mContext.getString(R.string.unstable_hover_forbid_open_4g)
                    ntip(str, 5000)
                    return@setOnClickListener
                }
                // Blocked while isVerShoot equals 1, with a 3000 ms message.
                if (it.hCamera!!.isVerShoot == 1) {
                    val str = mContext.getString(R.string.vertical_shot_signal_enhancement_mode)
                    ntip(str, 3000)
                    return@setOnClickListener
                }
                // Blocked while isDetectRunningTemp is set, with a 3000 ms message.
                if (it.airMode!!.isDetectRunningTemp) {
                    val str = mContext.getString(R.string.zino_album_tip3)
                    ntip(str, 3000)
                    return@setOnClickListener
                }
                // Code 3 is sent, or the tip flag is armed, before the relay check below, so
                // either happens even when the switch then waits on the confirmation dialog.
                if (AirType.isSetShow4GPlaneType(drone) == true) {
                    listener.module4GInfoDialogOnClick(3)
                }else{
                    isShowTips = true
                    clickTime = System.currentTimeMillis()
                }

                // Going from open to auto without a relay connection needs the user's
                // confirmation; the dialog's confirm button repeats the spinner, send and timer
                // steps below.
                if (it.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value && !it.airConnectionStatus!!.isRelayConnection) {
                    virtualStickNotWorkDialog()
                    return@setOnClickListener
                }
                // Only the auto spinner is shown, and the auto button stays disabled until a mode
                // change or the timer re-enables it.
                mVDBind!!.close4GProgress.visibility = View.GONE
                mVDBind!!.auto4GProgress.visibility = View.VISIBLE
                mVDBind!!.open4GProgress.visibility = View.GONE
                mVDBind!!.tv4GAuto.isEnabled = false
                drone?.sendMsgAPIH517A?.sendParamSetMsgType4G(
                    H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.value,
                    H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.value,
                    H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                )
                // Same 10000 ms fallback under the shared "4GSwitch" key as the other two buttons.
                RxTimerUtil.timer("4GSwitch", 10000) {
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.GONE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    mVDBind!!.tv4GAuto.isEnabled = true
                }
            }
        }
        // Open button: runs the same guard chain as auto but has no relay confirmation step.
        mVDBind!!.tv4GOpen.setOnClickListener {
            drone!!.let {
                if (it.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
                    return@setOnClickListener
                }

                // Same one-time tip gate as the auto button, driven by the same flag and
                // preference key.
                if (!Constants.isShowEnable4gCommunication && !PreferencesUtils.getInstance()
                        .getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION", false)
                ) {
                    showTip4gCommunicationDialog()
                    return@setOnClickListener
                }
                // The same network value of 2 is required as for auto.
                if (BaseNetworkManager.getInstance()
                        .isNetworkConnected() != 2
                ) {
                    val str = mContext.getString(R.string.phone_network_error)
                    ntip(str, 5000)
                    return@setOnClickListener
                }

                if ((!it.airGPS!!.isGpsSignalGood) && it.airMode!!.motorStatus ==
                    H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                    ) {
                    val str = mContext.getString(R.string.gpspool_fly_forbid_open_4g)
                    ntip(str, 5000)
                    return@setOnClickListener
                }

                if (it.airBaseParameters!!.vx > 1f) {
                    val str = mContext.getString(R.string.unstable_hover_forbid_open_4g)
                    ntip(str, 5000)
                    return@setOnClickListener
                }
                if (it.hCamera!!.isVerShoot == 1) {
                    val str = mContext.getString(R.string.vertical_shot_signal_enhancement_mode)
                    ntip(str, 3000)
                    return@setOnClickListener
                }
                if (it.airMode!!.isDetectRunningTemp) {
                    val str = mContext.getString(R.string.zino_album_tip3)
                    ntip(str, 3000)
                    return@setOnClickListener
                }
                // Same code 3 or tip arming as auto, here done directly before the send.
                if (AirType.isSetShow4GPlaneType(drone) == true) {
                    listener.module4GInfoDialogOnClick(3)
                }else{
                    isShowTips = true
                    clickTime = System.currentTimeMillis()
                }
                // Only the open spinner is shown, and the open button is disabled while waiting.
                mVDBind!!.close4GProgress.visibility = View.GONE
                mVDBind!!.auto4GProgress.visibility = View.GONE
                mVDBind!!.open4GProgress.visibility = View.VISIBLE
                mVDBind!!.tv4GOpen.isEnabled = false
                drone?.sendMsgAPIH517A?.sendParamSetMsgType4G(
                    H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.value,
                    H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.value,
                    H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value
                )
                // The fallback re-enables only the open button; the others were never disabled by
                // this click.
                RxTimerUtil.timer("4GSwitch", 10000) {
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.GONE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    mVDBind!!.tv4GOpen.isEnabled = true
                }
            }
        }
        // Paints the starting selection from the drone's current mode: bg1, bg2 and bg3 mark off,
        // auto and open, and bg0 marks the unselected buttons. A mode outside the three leaves the
        // layout defaults.
        when (drone!!.air4GData.use4GState) {
            H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value -> {
                mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GClose.isSelected = true
                mVDBind!!.tv4GAuto.isSelected = false
                mVDBind!!.tv4GOpen.isSelected = false
            }
            H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value -> {
                mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GClose.isSelected = false
                mVDBind!!.tv4GAuto.isSelected = true
                mVDBind!!.tv4GOpen.isSelected = false
            }
            H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value -> {
                mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                mVDBind!!.tv4GClose.isSelected = false
                mVDBind!!.tv4GAuto.isSelected = false
                mVDBind!!.tv4GOpen.isSelected = true
            }
        }
        // When the module reports on, sky and ground signals both at 0 count as no link and show
        // the disconnect warning; otherwise each label gets its text and colour from the helpers.
        if (drone!!.air4GData.isOnoff4G) {
            if (drone!!.air4GData.skySignal4G == 0
                && drone!!.air4GData.rxGroundSignal4G == 0
            ) {
                mVDBind?.llCommNotEstWarning?.visibility = View.VISIBLE
                mVDBind?.tvCommNotEstWarning?.text =
                    mContext.getString(R.string.agora_4g_disconnect_tip)
            } else {
                mVDBind?.llCommNotEstWarning?.visibility = View.GONE
            }
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(
                getSignalColor(
                    drone!!.air4GData.skySignal4G
                )
            )
            mVDBind?.tv4GmoduleSkySignal?.text =
                getSignalString(drone!!.air4GData.skySignal4G)
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(
                getSignalColor(
                    drone!!.air4GData.rxGroundSignal4G
                )
            )
            mVDBind?.tv4GmoduleGroundSignal?.text =
                getSignalString(drone!!.air4GData.rxGroundSignal4G)
        } else {
            // Module off: both labels turn red with the off text; the warning appears only on
            // types where isSetShow4GPlaneType is true and while SET_SHOW_4G_PARAMETER is true,
            // which is the default.
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_ff0d0d
                )
            )
            mVDBind?.tv4GmoduleSkySignal?.text = mContext.getString(R.string.agora_off)
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_ff0d0d
                )
            )
            mVDBind?.tv4GmoduleGroundSignal?.text = mContext.getString(R.string.agora_off)
            if(AirType.isSetShow4GPlaneType(drone)){
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER",true)){
                    mVDBind?.llCommNotEstWarning?.visibility = View.VISIBLE
                    mVDBind?.tvCommNotEstWarning?.text = mContext.getString(R.string.setview_close_tip_4g)
                }else {
                    mVDBind?.llCommNotEstWarning?.visibility = View.GONE
                }
            }else{
                mVDBind?.llCommNotEstWarning?.visibility = View.GONE
            }
        }

    }

    /**
     * Called from outside with fresh Air4GData. On a mode change it repaints the selection, hides
     * all spinners, cancels the fallback timer, enables all three buttons and sends code 1. The
     * signal block runs on every call, the same way it does in init.
     */
    fun set4GDataView(air4GData: Air4GData) {
        if (use4GState != air4GData.use4GState) {
            use4GState = air4GData.use4GState
            when (air4GData.use4GState) {
                H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value -> {
                    mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                    mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    mVDBind!!.tv4GClose.isSelected = true
                    mVDBind!!.tv4GAuto.isSelected = false
                    mVDBind!!.tv4GOpen.isSelected = false
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.GONE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    // Cancelling here stops the fallback timer from firing later against a switch
                    // that has already finished.
                    RxTimerUtil.cancel("4GSwitch")
                    mVDBind!!.tv4GClose.isEnabled = true
                    mVDBind!!.tv4GAuto.isEnabled = true
                    mVDBind!!.tv4GOpen.isEnabled = true
                }
                H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value -> {
                    mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                    mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    mVDBind!!.tv4GClose.isSelected = false
                    mVDBind!!.tv4GAuto.isSelected = true
                    mVDBind!!.tv4GOpen.isSelected = false
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.GONE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    RxTimerUtil.cancel("4GSwitch")
                    mVDBind!!.tv4GClose.isEnabled = true
                    mVDBind!!.tv4GAuto.isEnabled = true
                    mVDBind!!.tv4GOpen.isEnabled = true
                }
                H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value -> {
                    mVDBind!!.tv4GClose.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    mVDBind!!.tv4GAuto.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                    mVDBind!!.tv4GOpen.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                    mVDBind!!.tv4GClose.isSelected = false
                    mVDBind!!.tv4GAuto.isSelected = false
                    mVDBind!!.tv4GOpen.isSelected = true
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.GONE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    RxTimerUtil.cancel("4GSwitch")
                    mVDBind!!.tv4GClose.isEnabled = true
                    mVDBind!!.tv4GAuto.isEnabled = true
                    mVDBind!!.tv4GOpen.isEnabled = true
                }
            }
            // Sent once for each change of the reported mode, whichever button or source caused
            // it.
            listener.module4GInfoDialogOnClick(1)
        }

        // Example: open is tapped at t=0 on a type where isSetShow4GPlaneType is false. An OFF
        // report at t=1200 ms is ignored, and one at t=1600 ms sends code 3 and clears the flag,
        // so code 3 fires at most once per armed click.
        if (air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value && isShowTips && System.currentTimeMillis() - clickTime > 1500 && AirType.isSetShow4GPlaneType(drone) == false) {
            listener.module4GInfoDialogOnClick(3)
            isShowTips = false
        }

        // Same signal and warning logic as in init, fed from the update instead of the drone's
        // stored data.
        if (air4GData.isOnoff4G) {
            if (air4GData.skySignal4G == 0
                && air4GData.rxGroundSignal4G == 0
            ) {
                mVDBind?.llCommNotEstWarning?.visibility = View.VISIBLE
                mVDBind?.tvCommNotEstWarning?.text =
                    mContext.getString(R.string.agora_4g_disconnect_tip)
            } else {
                mVDBind?.llCommNotEstWarning?.visibility = View.GONE
            }
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(getSignalColor(air4GData.skySignal4G))
            mVDBind?.tv4GmoduleSkySignal?.text = getSignalString(air4GData.skySignal4G)
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(
                getSignalColor(
                    air4GData.rxGroundSignal4G
                )
            )
            mVDBind?.tv4GmoduleGroundSignal?.text = getSignalString(air4GData.rxGroundSignal4G)
        } else {
            mVDBind?.tv4GmoduleSkySignal?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_ff0d0d
                )
            )
            mVDBind?.tv4GmoduleSkySignal?.text = mContext.getString(R.string.agora_off)
            mVDBind?.tv4GmoduleGroundSignal?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_ff0d0d
                )
            )
            mVDBind?.tv4GmoduleGroundSignal?.text = mContext.getString(R.string.agora_off)
            if(AirType.isSetShow4GPlaneType(drone)){
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER",true)){
                    mVDBind?.llCommNotEstWarning?.visibility = View.VISIBLE
                    mVDBind?.tvCommNotEstWarning?.text = mContext.getString(R.string.setview_close_tip_4g)
                }else {
                    mVDBind?.llCommNotEstWarning?.visibility = View.GONE
                }
            }else{
                mVDBind?.llCommNotEstWarning?.visibility = View.GONE
            }
        }
    }

    /**
     * Maps level 1 to poor, 2 and 3 to normal and 4 to strong. Any other level, or a network value
     * other than 2, gives invalid. Example: signal 3 with network 2 gives normal, and signal 0
     * gives invalid.
     */
    private fun getSignalString(signal: Int): String {
        if (BaseNetworkManager.getInstance()
                .isNetworkConnected() != 2
        ) {
            return mContext.getString(R.string.agora_invalid)
        }
        if (signal == 1) {
            return mContext.getString(R.string.agora_signal_poor)
        } else if (signal == 2) {
            return mContext.getString(R.string.agora_signal_normal)
        } else if (signal == 3) {
            return mContext.getString(R.string.agora_signal_normal)
        } else if (signal == 4) {
            return mContext.getString(R.string.agora_signal_strong)
        }
        return mContext.getString(R.string.agora_invalid)
    }

    /**
     * Colour counterpart of getSignalString: 1 is color_ff0d0d, 2 and 3 are color_ffea00, 4 is
     * white, and anything else, or a network value other than 2, is color_ff0d0d.
     */
    private fun getSignalColor(signal: Int): Int {
        if (BaseNetworkManager.getInstance()
                .isNetworkConnected() != 2
        ) {
            return ContextCompat.getColor(mContext, R.color.color_ff0d0d)
        }
        if (signal == 1) {
            return ContextCompat.getColor(mContext, R.color.color_ff0d0d)
        } else if (signal == 2) {
            return ContextCompat.getColor(mContext, R.color.color_ffea00)
        } else if (signal == 3) {
            return ContextCompat.getColor(mContext, R.color.color_ffea00)
        } else if (signal == 4) {
            return ContextCompat.getColor(mContext, R.color.white)
        }
        return ContextCompat.getColor(mContext, R.color.color_ff0d0d)
    }

    /**
     * Each time the window regains focus, it stays focusable and the flags are written again;
     * this set also includes SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which onStart leaves out.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * The Activity is used only for its WindowManager. The window is marked non-focusable, then
     * super.show() runs onCreate the first time plus onStart. After that the flag is cleared and
     * updateViewLayout pushes the changed attributes to the window that is already attached.
     */
    fun show(context: Activity) {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val decorView: View = window!!.decorView
        windowManager.updateViewLayout(
            decorView,
            window!!.attributes
        )
    }

    /**
     * Codes sent by this dialog: 0 close icon, 1 reported mode changed, 2 off refused while motors
     * rotate, 3 open or auto requested (or OFF reported after such a request), 5 off requested on
     * types where isSetShow4GPlaneType is true; showToast carries the login prompt.
     */
    interface Module4GInfoDialogListener {
        fun module4GInfoDialogOnClick(type: Int)

        fun showToast(msg: String)
    }

    /**
     * Checks the same conditions the callers test, so it does nothing once the tip has shown in
     * this process, after the user opts out, or while a tip is already on screen.
     */
    private fun showTip4gCommunicationDialog() {
        if (Constants.isShowEnable4gCommunication) {
            return
        }
        if (PreferencesUtils.getInstance()
                .getBoolean("NOTTIP_ENABLE_4G_COMMUNICATION", false)
        ) {
            return
        }
        if (tip4gCommunicationDialog != null && tip4gCommunicationDialog!!.isShowing) {
            return
        }
        // The left button stores the opt-out preference, so the tip never shows again even in
        // later processes; the right button only closes it.
        tip4gCommunicationDialog = CommonDialog.BuilderType(mContext)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.using_4g_forbid_close_in_fly)
            .setLeftButton(R.string.title_dont_prompt_again) { dialog, which ->
                PreferencesUtils.getInstance().putBoolean(
                    "NOTTIP_ENABLE_4G_COMMUNICATION",
                    true
                )
                dialog.dismiss()
            }
            .setRightButton(R.string.i_got_it) { dialog, which -> dialog.dismiss() }
            .setDisListener {
                // Clearing the reference on dismiss lets a later call build a fresh dialog.
                tip4gCommunicationDialog = null
            }.build()
        tip4gCommunicationDialog?.show()
        // Setting the process-wide flag is what lets the next open or auto click get past the tip
        // gate.
        Constants.isShowEnable4gCommunication = (true)
    }

    @SuppressLint("SetTextI18n")
    private fun virtualStickNotWorkDialog() {
        // Built only when absent, so a pending confirmation is shown again rather than duplicated.
        if (virtualStickNotWorkDialog == null) {
            virtualStickNotWorkDialog = CommonDialog.BuilderType(mContext)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.virtual_stick_not_work)
                .setLeftButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                    // Cancelling sends nothing; the pending-tip flag armed before the dialog stays
                    // as it was.
                    virtualStickNotWorkDialog = null
                }
                .setRightButton(R.string.confirm_the_switch) { dialog, which ->
                    dialog.dismiss()
                    // Confirming performs the auto switch exactly as the button handler would
                    // have: spinner, AUTO message and the 10000 ms fallback timer.
                    mVDBind!!.close4GProgress.visibility = View.GONE
                    mVDBind!!.auto4GProgress.visibility = View.VISIBLE
                    mVDBind!!.open4GProgress.visibility = View.GONE
                    mVDBind!!.tv4GAuto.isEnabled = false
                    drone?.sendMsgAPIH517A?.sendParamSetMsgType4G(
                        H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.value,
                        H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.value,
                        H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                    )
                    RxTimerUtil.timer("4GSwitch", 10000) {
                        mVDBind!!.close4GProgress.visibility = View.GONE
                        mVDBind!!.auto4GProgress.visibility = View.GONE
                        mVDBind!!.open4GProgress.visibility = View.GONE
                        mVDBind!!.tv4GAuto.isEnabled = true
                    }
                    virtualStickNotWorkDialog = null
                }
                .setDisListener {
                    virtualStickNotWorkDialog = null
                }.build()
        }
        virtualStickNotWorkDialog?.show()
    }

    /**
     * The message is not shown by this dialog; it is posted as a tips event on the drone's event
     * bus with its duration in milliseconds, and another listener on that bus displays it.
     */
    private fun ntip(str: String, msisDuration: Int) {
        val notifyBean =
            NotifyBean(
                str,
                AnimMessage.SUGGEST_TYPE,
                msisDuration
            )
        drone!!.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    /**
     * Only the air-signal event is handled, and its payload is expected to be the signal level as
     * an Int; all other events are ignored.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        mObjece: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SIGNAL -> {
                val signal: Int = mObjece as Int
                // The sky label is updated only when the latest signal time is more than 2000 ms
                // after the latest 4G heartbeat. For example, 10500 against 8000 gives 2500 and
                // updates the label, while 9000 gives 1000 and leaves the value from set4GDataView
                // in place. The ground label is never touched here.
                if (drone?.air4GData!!.recentSignalTime - drone.air4GData!!.recent4GHeartBeatTime > 2000) {
                    mVDBind?.tv4GmoduleSkySignal?.setTextColor(getSignalColor(signal))
                    mVDBind?.tv4GmoduleSkySignal?.text = getSignalString(signal)
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the renewal row from a module query reply. An empty expiry hides the row with
     * INVISIBLE, which keeps its space; otherwise the row shows the date and decides whether the
     * renew button is selected.
     */
    private fun initModule4GRenewView(mModule4GRenewBean: Module4GRenewBean) {
        if (mModule4GRenewBean.data.expire_date.isNullOrEmpty()) {
            mVDBind!!.ll4GRenew.visibility = View.INVISIBLE
        } else {
            mVDBind!!.ll4GRenew.visibility = View.VISIBLE
            mVDBind!!.tv4GExpirationTime.text = mModule4GRenewBean.data.expire_date
            //设置续费按钮是否可以控制
            val mMilliseconds = TimeUtil.getDayMilliseconds(
                TimeUtil.dateFormatYMDHMS,
                mModule4GRenewBean.data.expire_date
            )
            // Three ranges: an expiry already past gives a visible, unselected button. Less than
            // 30 days left (30L*24*60*60*1000 = 2,592,000,000 ms, written as Long because it
            // exceeds Int's maximum of 2,147,483,647) selects the button only when renew_key is
            // non-empty and status is 0. A later expiry gives a visible, unselected button.
            if (mMilliseconds< System.currentTimeMillis()) {
                mVDBind!!.tv4GRenewBtn.visibility = View.VISIBLE
                mVDBind!!.tv4GRenewBtn.isSelected = false
            } else if (mMilliseconds - System.currentTimeMillis() < (30L * 24 * 60 * 60 * 1000 )) {
                // expires within 30 days
                mVDBind!!.tv4GRenewBtn.visibility = View.VISIBLE
                val mRenewKey = mModule4GRenewBean.data.renew_key
                if (mRenewKey.isNullOrEmpty()||mModule4GRenewBean.data.status != 0) {
                    mVDBind!!.tv4GRenewBtn.isSelected = false
                } else {
                    mVDBind!!.tv4GRenewBtn.isSelected = true
                }

            } else {
                mVDBind!!.tv4GRenewBtn.isSelected = false
                mVDBind!!.tv4GRenewBtn.visibility = View.VISIBLE
            }
        }


        // The click handler is attached whenever this runs, including when the row has just been
        // hidden.
        mVDBind!!.tv4GRenewBtn.setOnClickListener {//续费按钮

            if (userInfo == null) {
                //未登录
                listener.showToast(mContext.getString(R.string.devicemanager_pleaseLogin))
                return@setOnClickListener
            }
            // Places a renewal order with the user's email and the module IMEI, using empty
            // strings when either is missing. The currency is "cny" when isForeignDomestic is true
            // and "usd" otherwise, and the product is "4g". The reply goes to myOnDataListener.
            SamApi.order4GForApp(
                mContext,
                myOnDataListener,
                userInfo?.email ?: "",
                drone?.air4GData?.imei ?: "",
                if (Constants.isForeignDomestic()) "cny" else "usd",
                "4g"
            )
        }
    }

    /**
     * Does nothing while a payment dialog is showing. mContext must be a FragmentActivity because
     * it is cast to one, and only a click on tvBuyYet dismisses the dialog and clears the
     * reference.
     */
    private fun showPaymentDialog() {
        if (mPayment4GRenewDialog != null && mPayment4GRenewDialog!!.isShowing) {
            return
        }
        mPayment4GRenewDialog = Payment4GRenewDialog(
            mContext as FragmentActivity, R.style.dialog_style,
            object : Payment4GRenewDialog.Payment4GRenewDialogEvent {
                override fun onPayment4GRenewDialogEvent(v: View) {
                    if (v.id == R.id.tvBuyYet) {
                        mPayment4GRenewDialog?.dismiss()
                        mPayment4GRenewDialog = null
                    }
                }
            })
        mPayment4GRenewDialog!!.show()
    }

    /**
     * Routes HTTP replies by URL. With code 1, a module query reply fills the renewal row and an
     * order reply opens the payment dialog. Other codes are logged with their message, and any parsing
     * exception is caught and logged.
     */
    private var myOnDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(
            url: String?,
            jsonStr: String?,
            headers: Headers?,
            response: Response?
        ) {
            try {
                if (jsonStr != null && jsonStr.isNotEmpty()) {
                    // getInt throws a JSONException when "code" is missing or not numeric; the
                    // catch below turns that into a log line.
                    val mInt = JSONObject(jsonStr).getInt("code")
                    if (mInt == 1) {
                        if (url?.contains("https://4g.api.example/index/api/getModule.html")!!) {
                            LogX.e("***** 查询4g模块 ***** jsonStr: " + jsonStr)
                            // Gson maps the whole body onto Module4GRenewBean, and
                            // initModule4GRenewView reads its data fields.
                            val mModule4GRenewBean = gson.fromJson(jsonStr, Module4GRenewBean::class.java)
                            initModule4GRenewView(mModule4GRenewBean)
                        } else if (url?.contains("https://4g.api.example/index/api/orderForApp.html") == true) {
                            LogX.e("***** 4G续费生成支付订单 ***** jsonStr: " + jsonStr)
                            showPaymentDialog()
                        }

                    } else {
                        LogX.e(
                            "***** Error *****  code:" + JSONObject(jsonStr).getInt("code") + "  message: "
                               + JSONObject(jsonStr).getString("message")+" ")
                    }
                } else {
                    LogX.e("***** Error *****  Json is empty ");

                }
            } catch (e: Exception) {
                LogX.e("***** Error *****: " + e);

            }
        }

        // Network failures leave the dialog unchanged.
        override fun onFailure(url: String?, error: String?) {
        }
    }

}
