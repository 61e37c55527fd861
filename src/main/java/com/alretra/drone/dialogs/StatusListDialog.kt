/*
 * Shows a full-screen status dialog for the connected drone: relay and aircraft firmware versions,
 * storage, battery, calibration, cloud, RID, optical-flow and TOF states, plus buttons that start
 * calibrations, the guide or the connection settings. The constructor resolves the shared
 * application and drone. onCreate registers the dialog as a drone listener and calls init, which
 * inflates the binding, adapts the visible rows to the aircraft type, wires click handlers and
 * fills values through initData. After that, onDroneEvent keeps rows current, either by patching
 * one row or by calling initData again. setTitle and setError must be called before the first
 * show, and mDismiss is the only place the listener is removed.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.StatusListDialogBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.TOFParameterH517
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType

/**
 * The dialog is also its own drone event listener, so every live update arrives through
 * onDroneEvent on this same instance.
 */
class StatusListDialog : Dialog, AlretraDroneInterfaces.OnDroneListener {
    /**
     * Resolved from AlretraApplication in both the constructor and onCreate; its toastUtil shows
     * every rejection message in the click handlers.
     */
    lateinit var app: AlretraDroneApplication
    /**
     * Taken from app.drone and dereferenced with !! almost everywhere, so the application must
     * already hold a drone when this dialog is built and shown.
     */
    private var drone: AlretraDrone? = null
    /**
     * Null until init inflates it; the safe calls make any write issued before inflation do
     * nothing.
     */
    private var mVDBind: StatusListDialogBinding? = null
    /**
     * Zero means no error was passed; any other value, set through setError before show, makes
     * init measure the status list and header heights.
     */
    private var errorType = 0
    /**
     * Receives the status list height 200 ms after init when errorType is non-zero, and stays 0
     * otherwise.
     */
    private var scrollHeight = 0
    /**
     * Receives the header height after the next layout pass, under the same errorType condition.
     */
    private var statusHeadHeight = 0
    /**
     * Never assigned in this class, so setCancelable in init always receives false and the back
     * key does not close the dialog.
     */
    private var isDismiss = false
    /**
     * Written by the calibration wrong and normal events and read by initData, so every later
     * refresh keeps the aircraft status row bad until a normal event clears it.
     */
    private var callCalibrationWrong = false
    /**
     * Copied into the title view only once, inside init.
     */
    private var title: String? = null

    /**
     * Applies the new_guide_Dialog style and captures app and drone at construction; onCreate
     * resolves both again before using them.
     */
    constructor(mContext: Context) : super(mContext, R.style.new_guide_Dialog) {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
    }

    /**
     * Registration happens here rather than in the constructor, so a dialog that is built but
     * never shown gets no drone events; init must follow because every handler writes into the
     * binding it creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        drone!!.events.addDroneListener(this)
        init()
    }

    /**
     * Inside this method the drone parameter shadows the field, so every drone reference reads the
     * instance passed with the event. Event types not listed fall into the empty else branch.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {
            // There are three outcomes. Checked with error code 0 shows good in white. Checked
            // with a non-zero code shows bad plus the code in hex, in red. isChecked 0 shows not
            // ready in yellow. Null data or any other isChecked value leaves the text unchanged.
            DroneEventsType.ALRETRA_RID_HB ->
            {
                val ridData = drone?.ridData
                val ridChecked = ridData != null && ridData.isChecked == 1
                if (ridChecked
                    && drone!!.ridData.errorCode == 0
                ) {
                    mVDBind?.tvRIDFunctionStatus?.text = context.getString(R.string.cloudStatusGood)
                    mVDBind?.tvRIDFunctionStatus?.setTextColor(
                        ContextCompat.getColor(
                            AlretraApplication.getApplication(),
                            R.color.white
                        )
                    )
                }
                if (ridChecked
                    && drone!!.ridData.errorCode != 0
                ) {
                    // Example: errorCode 26 gives the suffix -code: 0x1a, because
                    // Integer.toHexString uses lowercase digits and no padding.
                    mVDBind?.tvRIDFunctionStatus?.text = (context.resources.getString(R.string.cloudStatusBad)
                            + " -code: 0x" + Integer.toHexString(drone?.ridData?.errorCode!!))
                    mVDBind?.tvRIDFunctionStatus?.setTextColor(
                        ContextCompat.getColor(
                            AlretraApplication.getApplication(), R.color.red
                        )
                    )
                }
                if (ridData != null && ridData.isChecked == 0) {
                    mVDBind?.tvRIDFunctionStatus?.text =
                        context.resources.getString(R.string.rid_not_ready).toString()
                    mVDBind?.tvRIDFunctionStatus?.setTextColor(
                        ContextCompat.getColor(AlretraApplication.getApplication(), R.color.yellow)
                    )
                }
            }
            // These events can change the connection, the versions or the battery, so the whole
            // data section is rebuilt instead of one row.
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION, DroneEventsType.ALRETRA_RELAYER_VERSION_INFO, DroneEventsType.ALRETRA_AIR_DISCONNECTION, DroneEventsType.ALRETRA_AIR_SOFT_VERSION, DroneEventsType.ALRETRA_BATTERY -> initData()
            // Only the cloud status row is touched here; the aircraft status row, which also
            // depends on isCloudGood, changes on the next initData call.
            DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> if (!drone!!.airBaseParameters!!.isCloudGood) {
                var yuntai = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                // Left-pads the hex text to four characters. A length-2 value such as 1A becomes
                // 001A, and a length-3 value gets one zero. An empty string, or one of four or
                // more characters, is kept as it is.
                if (yuntai.length < 4) {
                    if (yuntai.length >= 3) {
                        yuntai = "0$yuntai"
                    } else if (yuntai.length >= 2) {
                        yuntai = "00$yuntai"
                    } else if (yuntai.length >= 1) {
                        yuntai = "000$yuntai"
                    }
                }
                // The text is the bad label, then cloudErrorCode, then 0x and the padded exception
                // code, with no separator between the label and the code.
                mVDBind?.cloudStatus?.text = context.getString(R.string.cloudStatusBad) +
                        drone.airBaseParameters.cloudErrorCode + "0x" + yuntai
                mVDBind?.cloudStatus?.setTextColor(
                    ContextCompat.getColor(
                        AlretraApplication.getApplication(),
                        R.color.red
                    )
                )
            } else {
                mVDBind?.cloudStatus?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.cloudStatus?.setTextColor(
                    ContextCompat.getColor(
                        AlretraApplication.getApplication(),
                        R.color.white
                    )
                )
            }
            // Remaining attempts are the allowance from AirType.batteryDrainOpportunity minus
            // exhaustionModeTimes, shown as 0 once used up. Example: allowance 3 with 1 used shows
            // 2, while 4 used shows 0 rather than -1.
            DroneEventsType.AVOIDANCE_STATUS -> if (drone?.airMode?.exhaustionModeTimes!!
                >= AirType.batteryDrainOpportunity(drone!!)
            ) {
                mVDBind?.batteryStruggles?.text =
                    context.getString(R.string.status_list_text33) + "0"
            } else {
                mVDBind?.batteryStruggles?.text =
                    (context.getString(R.string.status_list_text33)
                            + (AirType.batteryDrainOpportunity(drone!!) - drone!!.airMode?.exhaustionModeTimes!!))
            }
            // Marks the calibration row bad, gives the geomagnetic button its error background and
            // sets the flag that initData folds into the aircraft status.
            DroneEventsType.ALRETRA_CALIBRATION_WRONG -> {
                mVDBind?.callCalibrationWrong?.text = context.getString(R.string.cloudStatusBad)
                mVDBind?.callCalibrationWrong?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
                mVDBind?.callCalibrationGeomagnetic?.background =
                    ContextCompat.getDrawable(context, R.drawable.h517a_setting_button_error_bg)
                callCalibrationWrong = true
            }
            // Reverses the wrong-calibration event: good text in white, the normal button
            // background, and the flag cleared.
            DroneEventsType.ALRETRA_CALIBRATION_NORMAL -> {
                mVDBind?.callCalibrationWrong?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.callCalibrationWrong?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVDBind?.callCalibrationGeomagnetic?.background =
                    ContextCompat.getDrawable(context, R.drawable.h517a_setting_button_bg)
                callCalibrationWrong = false
            }
            else -> {}
        }
    }

    /**
     * Must be called before the first show; init copies the value into the title view once, so
     * later calls have no visible effect.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Like setTitle, the value is read only during init, so this call must come before the first
     * show.
     */
    fun setError(error: Int) {
        errorType = error
    }

    /**
     * Only detaches this dialog from drone events. It does not dismiss the window, and nothing in
     * this class calls it on dismiss, so the owner must call it to stop updates reaching a closed
     * dialog.
     */
    fun mDismiss() {
        drone!!.events.removeDroneListener(this)
    }

    /**
     * Builds the whole view once. It inflates and sizes the window, toggles rows by aircraft type,
     * installs click handlers, fills values through initData, optionally measures heights and
     * shows the H717DR open time.
     */
    fun init() {
        mVDBind = StatusListDialogBinding.inflate(
            LayoutInflater.from(
                getContext()
            )
        )
        setContentView(mVDBind!!.root)
        val window = window
        // Zero decor padding plus MATCH_PARENT width and height make the dialog cover the screen;
        // the attributes must be assigned back to the window for the size change to apply.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        // The pwLay row is hidden for H717-type aircraft and shown for every other type.
        if (AirType.isH717Type(drone!!)) {
            mVDBind?.pwLay?.setVisibility(View.GONE)
        } else {
            mVDBind?.pwLay?.setVisibility(View.VISIBLE)
        }
        // For avoidance-capable models the tip rows are shown and a GIF is chosen by the exact
        // airSelectMode string. H717D and H717DR share one animation, and any other mode loads
        // nothing here. The same rows are set again below, where AirImage.optBzTipsPicGif loads
        // into the same view.
        if (AirType.isAvoidancePlaneType(drone!!)) {
            mVDBind?.bzTipLine?.setVisibility(View.VISIBLE)
            mVDBind?.bzTipLay?.setVisibility(View.VISIBLE)
            if (drone!!.airBaseParameters.airSelectMode == "H717D"
            ) {
                Glide.with(context).load(R.raw.bztips_717d).into(mVDBind!!.picGif)
            } else if (drone!!.airBaseParameters.airSelectMode == "H717DR"
            ) {
                Glide.with(context).load(R.raw.bztips_717d).into(mVDBind!!.picGif)
            } else if (drone!!.airBaseParameters.airSelectMode == "H817D"
            ) {
                Glide.with(context).load(R.raw.bztips_817d).into(mVDBind!!.picGif)
            } else if (drone!!.airBaseParameters.airSelectMode == "H817DR"
            ) {
                Glide.with(context).load(R.raw.bztips_817dr).into(mVDBind!!.picGif)
            }
        } else {
            mVDBind?.bzTipLine?.setVisibility(View.GONE)
            mVDBind?.bzTipLay?.setVisibility(View.GONE)
        }
        // Whatever the model, the battery-drain row is always shown and the other-gyroscope
        // calibration row is always hidden.
        mVDBind!!.rlBatteryStruggles.visibility = View.VISIBLE
        mVDBind?.otherGyroscopeCalibrationRoot?.visibility = View.GONE
        // Uses the same rule as the AVOIDANCE_STATUS event: the allowance minus used attempts,
        // floored at zero by the branch.
        if (drone?.airMode?.exhaustionModeTimes!! >= AirType.batteryDrainOpportunity(drone!!)) {
            mVDBind?.batteryStruggles?.text = context.getString(R.string.status_list_text33) + "0"
        } else {
            mVDBind?.batteryStruggles?.text = (context.getString(R.string.status_list_text33)
                    + (AirType.batteryDrainOpportunity(drone!!)
                    - drone!!.airMode?.exhaustionModeTimes!!))
        }
        // The description string carries a %s placeholder that receives the allowance;
        // String.replace substitutes every occurrence of %s.
        mVDBind?.batteryStrugglesContext?.text =
            context.getString(R.string.status_list_text32).replace(
                "%s", AirType.batteryDrainOpportunity(
                    drone!!
                ).toString()
            )
        // The calibration root row is hidden for types that AirType.isCalibrationRootPlaneType
        // accepts and shown for all others.
        if (AirType.isCalibrationRootPlaneType(drone!!)) {
            mVDBind?.callCalibrationRoot?.visibility = View.GONE
        } else {
            mVDBind?.callCalibrationRoot?.visibility = View.VISIBLE
        }
        if (AirType.isAvoidancePlaneType(drone!!)) {
            mVDBind?.bzTipLine?.visibility = View.VISIBLE
            mVDBind?.bzTipLay?.visibility = View.VISIBLE
            AirImage.optBzTipsPicGif(context, drone!!, mVDBind!!.picGif)
        } else {
            mVDBind?.bzTipLine?.visibility = View.GONE
            mVDBind?.bzTipLay?.visibility = View.GONE
        }
        // Only H717-type aircraft show the remote antenna tips row and load its animation into
        // remoteControlAntennaGif.
        if (AirType.isH717Type(drone!!)) {
            mVDBind?.remoteControlAntennaTipsLay?.visibility = View.VISIBLE
            mVDBind?.remoteControlAntennaTipsLine?.visibility = View.VISIBLE
            Glide.with(context).load(R.raw.image_equipment_status_list_page_717ly)
                .into(mVDBind!!.remoteControlAntennaGif)
        } else {
            mVDBind?.remoteControlAntennaTipsLay?.visibility = View.GONE
            mVDBind?.remoteControlAntennaTipsLine?.visibility = View.GONE
        }
        // Models with both SD and internal storage get two capacity rows; other models get the
        // single SD row. initData fills the rows by the same split, so the two places must stay in
        // step.
        if (AirType.isSDAndInternalStoragePlaneType(drone!!)) {
            mVDBind?.droneRamLay?.visibility = View.VISIBLE
            mVDBind?.sdRamLay?.visibility = View.VISIBLE
            mVDBind?.sdCLay?.visibility = View.GONE
        } else {
            mVDBind?.droneRamLay?.visibility = View.GONE
            mVDBind?.sdRamLay?.visibility = View.GONE
            mVDBind?.sdCLay?.visibility = View.VISIBLE
        }

        //解决背景穿透问题
        mVDBind?.statusHeadHeight?.setOnClickListener { }
        //设置标题
        mVDBind?.dialogTittleTxt?.text = title
        //取消弹窗
        mVDBind?.dialogCancel?.setOnClickListener(View.OnClickListener { dismiss() })
        // Combined with the empty click listener on the header, this means the dialog closes only
        // through the cancel button or a handler that calls dismiss.
        setCancelable(isDismiss)
        // Each calibration button runs the same checks in order: aircraft connected, equipment
        // certified, aircraft not busy (checkDo), motors stopped. Any failing check shows its own
        // toast or screen and ends the chain.
        mVDBind?.callCalibrationGeomagnetic?.setOnClickListener(View.OnClickListener {
            if (airIsConnection()) {
                if (airIsEquipmentCertification()) {
                    //此处判断航拍
                    if (checkDo()) {
                        // Passing every check does not start the calibration here; the request is
                        // stored as a preference flag and the dialog closes, leaving the flag in
                        // preferences.
                        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            PreferencesUtils.getInstance()!!
                                .putBoolean(
                                    Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC,
                                    true
                                )
                            dismiss()
                        } else {
                            app!!.toastUtil!!.showToast(
                                context,
                                context.resources.getString(R.string.alretra_501_air_is_running)
                            )
                        }
                    }
                }
            }
        })

        // 校准水平
        mVDBind?.callCalibrationLevel?.setOnClickListener {
            if (airIsConnection()) {
                if (airIsEquipmentCertification()) {
                    if (checkDo()) {
                        // Same chain as the geomagnetic button, but on success it stores the level
                        // calibration flag.
                        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            PreferencesUtils.getInstance()!!
                                .putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                            dismiss()
                        } else {
                            app!!.toastUtil!!.showToast(
                                context,
                                context.resources.getString(R.string.alretra_501_air_is_running)
                            )
                        }
                    }
                }
            }
        }

        mVDBind?.otherGyroscopeCalibration?.setOnClickListener {
            if (airIsConnection()) {
                if (airIsEquipmentCertification()) {
                    if (checkDo()) {
                        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            // Unlike the two buttons above, this one sends sendYunTaiCalibration
                            // to the aircraft directly. It then notifies
                            // ALRETRA_YUNTAI_CALIBRATION_STATUS with -1 to all listeners before the
                            // dialog closes.
                            drone!!.sendMsgAPIH517A.sendYunTaiCalibration()
                            drone!!.events
                                .notifyDroneEvent(
                                    DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS,
                                    -1
                                )
                            dismiss()
                        } else {
                            app!!.toastUtil!!.showToast(
                                context,
                                context.resources.getString(R.string.alretra_501_air_is_running)
                            )
                        }
                    }
                }
            }
        }
        mVDBind?.settingAirModel?.setOnClickListener(View.OnClickListener {
            if (!AirType.isDetect817DorC9or717(drone!!)) {
                if (drone?.airConnectionStatus?.connectionType == 1
                ) {
                    if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        val intent = Intent()
                        intent.putExtra("todo", H517Constant.TO_CONNECT_SET)
                        intent.setClass(context, DroneSettingActivity::class.java)
                        context.startActivity(intent)
                        dismiss()
                    } else {
                        app!!.toastUtil!!.showToast(
                            context,
                            context.getString(R.string.alretra_501_air_is_running)
                        )
                    }
                } else {
                    app!!.toastUtil!!.showToast(
                        context,
                        context.getString(R.string.h117_relay_no_connect)
                    )
                }
            }
        })

        //点击跳转新手引导
        mVDBind?.newGuide?.setOnClickListener {
            // Only the motor check applies here, with no connection, certification or busy test;
            // the toast is shown through the application context.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                PreferencesUtils.getInstance()!!
                    .putBoolean(Constants.H517A_USER_NEW_GUIDE, true)
                dismiss()
            } else {
                app!!.toastUtil!!.showToast(
                    app,
                    AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
        // Runs after all handlers are attached, so the first frame already shows current values.
        initData()

        // Views have zero height until laid out, so the measurements are deferred: the status list
        // after 200 ms, the header on the next message-queue pass. Both results are only stored in
        // fields.
        if (errorType!=0){

            mVDBind?.statusLay?.postDelayed({
                val listHeight = mVDBind?.statusLay?.height
                LogX.e("状态列表高度2：" + listHeight)
                scrollHeight = mVDBind?.statusLay?.height!!
            }, 200)

            mVDBind?.statusHeadHeight?.post {
                val headHeight = mVDBind?.statusHeadHeight?.height
                LogX.e("状态列表高度2：" + headHeight)
                statusHeadHeight = mVDBind?.statusHeadHeight?.height!!
            }
        }
        // For H717DR only, the open-time row appears when the service config holds both language
        // texts. Utils.isLunarSetting picks the cn text, otherwise the en text; if either text is
        // empty, the row keeps its layout visibility.
        if (AirType.isH717DRAir(drone!!)) {
            var bean = PreferencesUtils.getInstance()!!.serviceConfig
            if (null != bean
                && null != bean.config
                && (!TextUtils.isEmpty(
                    bean.config.h717dr_fuc_openTime_cn
                )
                        && !TextUtils.isEmpty(bean.config.h717dr_fuc_openTime_en))
            ) {

                mVDBind?.openTimeLay?.visibility = View.VISIBLE
                if (Utils.isLunarSetting()) {

                    mVDBind?.openTime?.text = bean.config.h717dr_fuc_openTime_cn
                } else {

                    mVDBind?.openTime?.text = bean.config.h717dr_fuc_openTime_en
                }
            }
        }
    }



    /**
     * 忙碌提示
     */
    fun checkDo(): Boolean {
        // Returns false with a busy toast when airCurrentMode equals 17 or the timer camera status
        // is ongoing. A null drone or airMode makes the first comparison false instead of
        // throwing.
        if ((drone?.airMode?.airCurrentMode == 17)
            || (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)
        ) {
            app!!.toastUtil!!.showToast(context, context.getString(R.string.zino_album_tip3))
            return false
        }
        return true
    }

    /**
     * Rebuilds every value row from the drone's current state; init calls it, and so do the
     * connection, version and battery events. The relay section is filled first, then the aircraft
     * section. Each row gets a live value, a placeholder when the value is empty, or a blank when
     * disconnected.
     */
    private fun initData() {
        var connectionType = drone!!.airConnectionStatus!!.getConnectionType()
        // Relay details appear only when connectionType is 1 and a repeater connection is
        // reported; both other cases run identical blanking branches.
        if (connectionType == 1) {
            if (drone!!.airConnectionStatus!!.isRepeaterConnection()) {
                mVDBind?.relayNameText?.text = context.getString(R.string.h517_fw_22)
                mVDBind?.relayNameText?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mediumturquoise
                    )
                )
                // 遥控器版本
                if (TextUtils.isEmpty(drone!!.relayHeartBeat.softwareVer)) {
                    // An empty software version shows the status_list_text20 placeholder in red; a
                    // present one is formatted by AirName.optGetSoftwareVer rather than printed
                    // raw.
                    mVDBind?.remoteRW?.text = context.getString(R.string.status_list_text20)
                    mVDBind?.remoteRW?.setTextColor(ContextCompat.getColor(context, R.color.red))
                } else {
                    mVDBind?.remoteRW?.text = AirName.optGetSoftwareVer(drone!!)
                    mVDBind?.remoteRW?.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                // 遥控器摇杆版本
                var remotoStickVer = drone?.relayHeartBeat?.remotoStickVer
                if (TextUtils.isEmpty(remotoStickVer)) {
                    mVDBind?.remoteRS?.text = context.getString(R.string.status_list_text20)
                    mVDBind?.remoteRS?.setTextColor(ContextCompat.getColor(context, R.color.red))
                } else {
                    mVDBind?.remoteRS?.text = AirName.optGetRemotoStickVer(drone!!)
                    mVDBind?.remoteRS?.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                // 遥控器wifi模块版本
                if (AirType.isHT018FPlaneType(drone!!)) {
                    mVDBind?.remoteRW1002Lay?.visibility = View.VISIBLE
                    mVDBind?.remoteRW1002Ver?.text = drone?.relayHeartBeat?.wifiVersion
                    mVDBind?.remoteRW1002Ver?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                } else {
                    mVDBind?.remoteRW1002Lay?.visibility = View.GONE
                }
            } else {
                mVDBind?.relayNameText?.text = context.getString(R.string.h517_fw_21)
                mVDBind?.relayNameText?.setTextColor(ContextCompat.getColor(context, R.color.red))
                mVDBind?.remoteRW?.text = ""
                mVDBind?.remoteRS?.text = ""
                if (AirType.isHT018FPlaneType(drone!!)) {
                    mVDBind?.remoteRW1002Lay?.visibility = View.VISIBLE
                    mVDBind?.remoteRW1002Ver?.text = ""
                } else {
                    mVDBind?.remoteRW1002Lay?.visibility = View.GONE
                }
            }
        } else {
            mVDBind?.relayNameText?.text = context.getString(R.string.h517_fw_21)
            mVDBind?.relayNameText?.setTextColor(ContextCompat.getColor(context, R.color.red))
            mVDBind?.remoteRW?.text = ""
            mVDBind?.remoteRS?.text = ""
            if (AirType.isHT018FPlaneType(drone!!)) {
                mVDBind?.remoteRW1002Lay?.visibility = View.VISIBLE
                mVDBind?.remoteRW1002Ver?.text = ""
            } else {
                mVDBind?.remoteRW1002Lay?.visibility = View.GONE
            }
        }
        // In the aircraft section, isAirConnection chooses between live values and blanked rows;
        // airConnectionStatus must be non-null here.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            mVDBind?.settingAirModel?.text = context.getString(R.string.h517_fw_22)
            mVDBind?.settingAirModel?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.mediumturquoise
                )
            )
            // 飞控版本
            var autopilotVer = drone?.airBaseParameters?.getAutopilotVer()
            // Every firmware version follows one rule: empty gives the red status_list_text20
            // placeholder, otherwise EXOUtils.getEXOVersionsName formats it in white.
            if (TextUtils.isEmpty(autopilotVer)) {
                mVDBind?.settingAirVersion?.text = context.getString(R.string.status_list_text20)
                mVDBind?.settingAirVersion?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.settingAirVersion?.text = EXOUtils.getEXOVersionsName(drone!!.airBaseParameters?.getAutopilotVer())
                mVDBind?.settingAirVersion?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // 飞机软件版本
            var softwareVersion = drone?.airBaseParameters?.getSoftwareVersion()
            if (TextUtils.isEmpty(softwareVersion)) {
                mVDBind?.settingAutopilotVer?.text = context.getString(R.string.status_list_text20)
                mVDBind?.settingAutopilotVer?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            } else {
                mVDBind?.settingAutopilotVer?.text =
                    EXOUtils.getEXOVersionsName(drone?.airBaseParameters?.getSoftwareVersion())
                mVDBind?.settingAutopilotVer?.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }
            // 飞机PW1002版本
            if (AirType.isCantainPW1002VerPlaneType(drone!!)) {
                // The PW1002 row is shown only for models that carry one, and unlike the other
                // versions it is formatted without an empty check.
                mVDBind?.settingPW1002VerLay?.visibility = View.VISIBLE
                mVDBind?.settingPW1002Ver?.text =
                    EXOUtils.getEXOVersionsName(drone!!.airBaseParameters?.getPW1002Var())
                mVDBind?.settingPW1002Ver?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            } else {
                mVDBind?.settingPW1002VerLay?.visibility = View.GONE
            }
            // 云台程序
            var cloudVersion = drone?.airBaseParameters?.getCloudVersion()
            if (TextUtils.isEmpty(cloudVersion)) {
                mVDBind?.cloudVersion?.text = context.getString(R.string.status_list_text20)
                mVDBind?.cloudVersion?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.cloudVersion?.text =
                    EXOUtils.getEXOVersionsName(drone!!.airBaseParameters?.getCloudVersion())
                mVDBind?.cloudVersion?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // 存储卡信息
            if (AirType.isSDAndInternalStoragePlaneType(drone!!)) {
                // Storage shows remaining/total, each value passed through Utils.MBtoGB. With no
                // card present the SD row shows status_list_text21 in red, while internal storage
                // is always filled.
                if (drone?.sdCardStatus?.isSdcardStatus!!) {
                    mVDBind?.sdRam?.text = Utils.MBtoGB(
                        drone?.sdCardStatus?.sd_surplus!!
                    ) + "/" + Utils.MBtoGB(
                        drone?.sdCardStatus?.sd_capacity!!
                    )
                    mVDBind?.sdRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    mVDBind?.sdRam?.text = context.getString(R.string.status_list_text21)
                    mVDBind?.sdRam?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
                mVDBind?.droneRam?.text = Utils.MBtoGB(
                    drone?.sdCardStatus?.drone_surplus!!
                ) + "/" + Utils.MBtoGB(
                    drone?.sdCardStatus?.drone_capacity!!
                )
                mVDBind?.droneRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                // On single-row models the missing-card message is shown in yellow rather than
                // red.
                if (drone!!.sdCardStatus.isSdcardStatus) {
                    mVDBind?.sdCapacity?.text = Utils.MBtoGB(
                        drone!!.sdCardStatus.sd_surplus
                    )
                        .toString() + "/" + Utils
                        .MBtoGB(drone!!.sdCardStatus.sd_capacity)
                    mVDBind?.sdCapacity?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                } else {
                    mVDBind?.sdCapacity?.text = context.getString(R.string.status_list_text21)
                    mVDBind?.sdCapacity?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                }
            }
            // 电池信息
            mVDBind?.batteryV?.text = (drone?.battery?.voltage1!! / 100f).toString() + "V"
            // Voltage is voltage1 divided by 100, so 1160 shows as 11.6V; the charge level is
            // batteryValue followed by a percent sign.
            mVDBind?.batteryM?.text = drone!!.battery.batteryValue.toString() + "%"
            //校准状态
            if (drone!!.compassCalibration!!.needHorizontalCalibration || !drone!!.airSysStatus!!
                    .SENSOR_3D_GYRO_PASS
            ) {
                //异常
                mVDBind?.callCalibrationStatus?.text = context.getString(R.string.cloudStatusBad)
                // The calibration status is bad when horizontal calibration is needed or the 3D
                // gyro test has not passed; the level button then gets the error background.
                mVDBind?.callCalibrationStatus?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
                mVDBind?.callCalibrationLevel?.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.h517a_setting_button_error_bg
                )
            } else {
                //正常
                mVDBind?.callCalibrationStatus?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.callCalibrationStatus?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVDBind?.callCalibrationLevel?.background =
                    ContextCompat.getDrawable(context, R.drawable.h517a_setting_button_bg)
            }
            // pw版本
            val airRemoteVersion = drone?.airBaseParameters?.airRemoteVersion
            // An empty airRemoteVersion shows the red placeholder; otherwise the value is
            // formatted by EXOUtils like the other versions.
            if (TextUtils.isEmpty(airRemoteVersion)) {
                mVDBind?.pwVersion?.text = context.getString(R.string.status_list_text20)
                mVDBind?.pwVersion?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.pwVersion?.text =
                    EXOUtils.getEXOVersionsName(drone!!.airBaseParameters?.getAirRemoteVersion())
                mVDBind?.pwVersion?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            //飞行状态
            if (!drone!!.airBaseParameters!!.isCloudGood || callCalibrationWrong
                || drone!!.compassCalibration!!.needHorizontalCalibration
            ) {
                // The aircraft status is bad if the cloud is not good, a wrong-calibration event
                // was last received, or horizontal calibration is needed. The gyro test that
                // affects the calibration row is not part of this check.
                mVDBind?.sysStatus?.text = context.getString(R.string.cloudStatusBad)
                mVDBind?.sysStatus?.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                mVDBind?.sysStatus?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.sysStatus?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
            //光流状态
            val opt_status: Int = if (AirType.isH717Type(drone!!)) {
                // H717 models read the optical-flow health value and others read the TOF glStatus,
                // but both are compared with the TOFParameterH517 status constants. A value
                // matching none of them leaves the previous text in place.
                drone!!.opticalFlowData!!.getIsHealth()
            } else {
                drone!!.tofParameter.glStatus!!
            }
            if (opt_status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_NORMAL.value) {
                mVDBind?.glStatu?.text = context.getString(R.string.cloudStatusGood)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (opt_status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value) {
                mVDBind?.glStatu?.text = context.getString(R.string.status_list_text26)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            } else if (opt_status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_RANGE_LIMIT.value) {
                mVDBind?.glStatu?.text = context.getString(R.string.status_list_text27)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            } else if (opt_status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value) {
                // The error case shows the bad label in yellow, like the low-light and range-limit
                // cases.
                mVDBind?.glStatu?.text = context.getString(R.string.cloudStatusBad)
                mVDBind?.glStatu?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            }
            //TOF状态
            if (AirType.isH717Type(drone!!)) {
                // For H717 any non-zero health counts as good, while other models need tofStatus
                // to be exactly 1.
                if (drone!!.tofParameterV2!!.getIsHealth() != 0) {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusGood)
                    mVDBind?.tofStatu?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                } else {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusBad)
                    mVDBind?.tofStatu?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            } else {
                if (drone!!.tofParameter.tofStatus!! == 1) {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusGood)
                    mVDBind?.tofStatu?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                } else {
                    mVDBind?.tofStatu?.text = context.getString(R.string.cloudStatusBad)
                    mVDBind?.tofStatu?.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            }
        } else {
            // When disconnected, versions and status rows are emptied, while storage and battery
            // show record_defaul_text_value. The battery-drain count shows -- in place of a
            // number.
            mVDBind?.settingAirModel?.text = context.getString(R.string.h517_fw_21)
            mVDBind?.settingAirModel?.setTextColor(ContextCompat.getColor(context, R.color.red))
            // 飞机程序
            mVDBind?.settingAirVersion?.text = ""
            // 飞机软件
            mVDBind?.settingAutopilotVer?.text = ""
            // 飞机云台
            mVDBind?.cloudVersion?.text = ""
            // pw版本
            mVDBind?.pwVersion?.text = ""
            // Uses the same storage split as init, so only the rows made visible there are
            // written.
            if (AirType.isSDAndInternalStoragePlaneType(drone!!)) {
                // 飞机内存sd
                mVDBind?.sdRam?.text = context.getString(R.string.record_defaul_text_value)
                mVDBind?.sdRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                // 飞机内部存储
                mVDBind?.droneRam?.text = context.getString(R.string.record_defaul_text_value)
                mVDBind?.droneRam?.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                mVDBind?.sdCapacity?.text = context.getString(R.string.record_defaul_text_value)
                mVDBind?.sdCapacity?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // 电池
            mVDBind?.batteryV?.text = context.getString(R.string.record_defaul_text_value)
            mVDBind?.batteryM?.text = context.getString(R.string.record_defaul_text_value)
            // 校准异常
            mVDBind?.callCalibrationWrong?.text = ""
            // 指南针
            mVDBind?.callCalibrationStatus?.text = ""
            // 云台状态
            mVDBind?.cloudStatus?.text = ""
            // 飞行器
            mVDBind?.sysStatus?.text = ""
            //光流
            mVDBind?.glStatu?.text = ""
            //TOF
            mVDBind?.tofStatu?.text = ""
            // 版本
            if (AirType.isCantainPW1002VerPlaneType(drone!!)) {
                mVDBind?.settingPW1002VerLay?.visibility = View.VISIBLE
                mVDBind?.settingPW1002Ver?.text = ""
            } else {
                mVDBind?.settingPW1002VerLay?.visibility = View.GONE
            }
            mVDBind?.batteryStruggles?.text = context.getString(R.string.status_list_text33) + "--"
        }
    }

    private fun airIsConnection(): Boolean {
        // Shows the disconnected toast and returns false when the aircraft link is down; callers
        // stop at the first false.
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app!!.toastUtil!!.showToast(
                context,
                context.resources.getString(R.string.disconnected)
            )
            return false
        }
        return true
    }

    private fun airIsEquipmentCertification(): Boolean {
        // Fails only when neither the aircraft nor the repeater is certified. In that case
        // EquipmentCertificationDialog is started as an activity and this dialog closes.
        if (!drone!!.airRelayEquipmentCertification.isAirEquipmentCertification && !drone!!.airRelayEquipmentCertification.isRepeaterEquipmentCertification) {
            context.startActivity(Intent(context, EquipmentCertificationDialog::class.java))
            dismiss()
            return false
        }
        return true
    }

    /**
     * Builds the same bad cloud status text as the ALRETRA_CLOUD_ERROR_TIPS branch, with the same
     * four-character padding, from the drone passed in.
     */
    private fun backCloudStatus(drone: AlretraDrone) {
        var yuntai = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
        if (yuntai.length < 4) {
            if (yuntai.length >= 3) {
                yuntai = "0$yuntai"
            } else if (yuntai.length >= 2) {
                yuntai = "00$yuntai"
            } else if (yuntai.length >= 1) {
                yuntai = "000$yuntai"
            }
        }
        mVDBind?.cloudStatus?.text = context.getString(R.string.cloudStatusBad) +
                drone.airBaseParameters.cloudErrorCode + "0x" + yuntai
        mVDBind?.cloudStatus?.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.red
            )
        )
    }

    /**
     * Takes an Activity only to reach its WindowManager for the layout update after showing.
     */
    fun show(context: Activity) {
        // The window is not focusable when it is added, so adding it does not take input focus.
        // onStart runs inside super.show and sets the flag again. After that the flag is cleared
        // and the new attributes are pushed through updateViewLayout, so the dialog can take
        // focus.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(
            getWindow()!!.decorView, getWindow()!!.attributes
        )
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the not-focusable flag and the immersive flags that hide the system bars each
        // time the dialog starts; when reached from show, the flag is cleared right afterwards.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        window!!.decorView.systemUiVisibility = //全屏展示各种按钮
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE  //防止系统栏隐藏时内容区域大小发生变化
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  //防止系统栏隐藏时内容区域大小发生变
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏虚拟按键
                    or View.SYSTEM_UI_FLAG_FULLSCREEN //全屏展示
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) //防止点击屏幕时，隐藏虚拟按键和状态栏
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time focus is gained, the window stays focusable and the immersive flags are
        // reapplied, this time with LAYOUT_FULLSCREEN added.
        if (hasFocus) {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window!!.decorView.systemUiVisibility = //全屏展示各种按钮
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE  //防止系统栏隐藏时内容区域大小发生变化
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  //防止系统栏隐藏时内容区域大小发生变
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏虚拟按键
                        or View.SYSTEM_UI_FLAG_FULLSCREEN //全屏展示
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) //防止点击屏幕时，隐藏虚拟按键和状态栏
        }
    }

}
