/*
 * Builds the settings screen for the aircraft's video link and camera stream. It shows or hides
 * rows by aircraft type and developer preferences, shows stored choices as switch images, and
 * turns taps into camera-parameter or stream commands sent through the drone's message API. The
 * fragment registers as a drone listener in onCreateView and removes itself in onDestroy, and
 * heartbeat, camera-status and 4G-display events that arrive in between refresh the views. State
 * is split between PreferencesUtils keys and the live drone model, so a tap usually writes a
 * preference and swaps an image together. Option rows lock their buttons behind named RxTimerUtil
 * timers, which onDestroy cancels by the same names.
 */
package com.alretra.drone.h517A.view.setting.relayControl

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingWifiSignalBinding
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

import java.util.ArrayList

class WifiSignalSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var mVDBind: H517aSettingWifiSignalBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var isChannel2_4G = false //当前频段选择,无论频率
    /**
     * The isDirectLine value from the last heartbeat seen; seeded in onCreateView so the first
     * heartbeat only counts as a change if the value really differs from the one at screen
     * creation.
     */
    private var lastDirectStatus: Int = 0

    /**
     * Non-null exactly while the child channel page is shown; addChannelFrag uses this null-ness
     * as its open/close toggle.
     */
    private var channelFragment: ChannalSetFragment? = null

    /**
     * Read once from preferences; when either flag is set, the channel row is shown on every
     * aircraft type and opens without a live connection.
     */
    private var isDeveloperMode: Boolean = false
    private var isDeveloperTest: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mVDBind = H517aSettingWifiSignalBinding.inflate(inflater)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // Seeds lastDirectStatus before the listener is added below, so onDroneEvent always has a
        // baseline to compare against.
        lastDirectStatus = drone?.airHeartBeat?.isDirectLine!!
        TypeCommon.userCloseDirectLine = false
        // Paired with removeDroneListener in onDestroy; events use mVDBind, which is already
        // inflated at this point.
        drone?.events?.addDroneListener(this)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE",false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER",false)
        // Visibility is decided by the chain below: H817CY types always show the channel row,
        // other types only when a developer flag is set.
        mVDBind?.channelSetLay?.visibility = View.VISIBLE
        if (AirType.isH817CYAir(drone)){
            mVDBind?.channelSetLay?.visibility = View.VISIBLE
        }else{
            if (isDeveloperMode || isDeveloperTest) {
                mVDBind?.channelSetLay?.visibility = View.VISIBLE
            }else{
                mVDBind?.channelSetLay?.visibility = View.GONE
            }
        }
        if (AirType.isFPVSetPlaneType(drone)) {
            mVDBind?.FPVLay?.visibility = View.VISIBLE
        }else{
            mVDBind?.FPVLay?.visibility = View.GONE
        }
        // H717 types hide fpvTypeLay even when FPVLay itself stays visible.
        if (AirType.isH717Type(drone)) {
            mVDBind?.fpvTypeLay?.visibility = View.GONE
        }

        if(AirType.isFpvModePlaneType(drone)){
            mVDBind?.fpvModeLay?.visibility = View.VISIBLE
        }else{
            mVDBind?.fpvModeLay?.visibility = View.GONE
        }
        setHead(mVDBind?.root,false,"",true,false)
        // A missing key reads as true, so on first use the stream switch shows the same image as
        // an explicit true.
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
        ) {
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }

        // Passes the current stored value to isOPenFPV, which stores its inverse and sends the
        // matching stream command.
        mVDBind?.FPVIsOpen?.setOnClickListener {
            var isPlay = PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            isOPenFPV(isPlay)
        }

        // Resolution toggle: blocked while recording, blocked when cameraMode is 0, otherwise
        // sends the other resolution; e.g. fpvRes equal to the 720P value gives isHD true, and
        // sendH517PFPV then sends the 480P value.
        mVDBind?.fpvHD?.setOnClickListener {
            val isRecording = drone?.airMode?.isRecord!!
            if (isRecording) {
                app?.toastUtil?.showToast(
                    mActivity as Context,
                    AlretraApplication.getApplication().getResources()
                        .getString(R.string.full_scenery_tips4)
                );
            } else {
                // camera mode 0 needs switching to video mode first
                val isPhotoMode = drone?.hCamera?.cameraMode == 0;
                if (isPhotoMode) {
                    app?.toastUtil?.showToast(
                        mActivity as Context,
                        AlretraApplication.getApplication().getResources()
                            .getString(R.string.zino_camera_setting_swith_video_model)
                    );
                } else {
                    val isHD = drone?.hCamera?.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value
                    sendH517PFPV(isHD)
                }
            }
        }
        // Only the first display is set here for H717; later changes come through the
        // H_DELAY_CAM_STATUS event.
        val fpvRes = drone?.hCamera?.fpvRes
        if (AirType.isH717Type(drone)){
            isFPVHVH517P(fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
        }
        mVDBind?.channelSetLay?.setOnClickListener {
            // airIsConnection runs first, so its disconnected toast appears even when a developer
            // flag then lets the row open; opening also needs the motors stopped.
            if (airIsConnection() || isDeveloperMode || isDeveloperTest) {
                if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                    addChannelFrag()
                }else{
                    app?.toastUtil?.showToast(
                        mActivity as Context,
                        resources.getString(R.string.alretra_501_air_is_running)
                    );
                }
            }
        }
        //WIFI 认证
        parameterList = ArrayList()
        // Order matters: index 0 is FCC and index 1 is CE, matching the positions in
        // itemClickListener and the values read by getUnit.
        parameterList?.add(getString(R.string.h_authen_FCC))
        parameterList?.add(getString(R.string.h_authen_CE))
        mSpinerPopWindowMap = SpinerPopWindow(mActivity, parameterList, itemClickListener)
        // The popup width is copied from the spinner at click time, when the view has been laid
        // out and has a real width.
        mVDBind?.authenSpiner?.setOnClickListener {
            val width: Int? = mVDBind?.authenSpiner?.width
            LogX.e("---->  $width ")
            mSpinerPopWindowMap?.setWidth(width!!);
            mSpinerPopWindowMap?.setFocusable(false)
            mSpinerPopWindowMap?.setClippingEnabled(false);
            mSpinerPopWindowMap?.showAsDropDown(mVDBind?.authenSpiner)
        }
        getUnit()
        if (AirType.isH717Type(drone)){
            mVDBind?.chText?.text = getString(R.string.synchLeas_text1)
        }
        // The switch doesn't flip here; showDeleteDialog flips FPV_LOW_LAT_TYPE only on confirm,
        // then closes the activity.
        mVDBind?.fpvLowLatencyBut?.setOnClickListener {
            val message =
                resources.getString(R.string.fpv_mode_tip2)
            showDeleteDialog(message)
        }
        // While 4G is on and the display preference is true, turning it off is refused with a 3000
        // notice; otherwise the preference flips and SETSHOW4GBUS is broadcast, and this
        // fragment's onDroneEvent redraws the icon from it.
        mVDBind?.setShow4GBut?.setOnClickListener {
            val isOn4g = drone?.air4GData?.isOnoff4G!!
            if (isOn4g && PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER",true)){
                commNotify(
                    mActivity.getString(R.string.view_forbidclose_in_open_4g),
                    3000
                )
            }else{
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)){
                    PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER", false)
                }else{
                    PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER", true)
                }
                drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS, CommonNotify.DEFAUL)
            }
        }
        //低延迟默认打开
        mVDBind?.fpvLowLatencyLay?.visibility = View.VISIBLE
        // Values 1 and 2 are written by showDeleteDialog; an unset key reads as 0 and shows the
        // same image as 2.
        var mLowLatencyType = PreferencesUtils.getInstance().getInt("FPV_LOW_LAT_TYPE", 0)
        if (mLowLatencyType == 1){
            mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else{
            mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
        // For these types the stream switch is usable only while the motors report rotation, and
        // is dimmed to 0.4 otherwise; this runs once at creation and is not refreshed by later
        // events.
        if (AirType.isAvoidancePlaneType(drone)){
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value){
                mVDBind?.FPVIsOpen?.alpha = 1.0f
                mVDBind?.FPVIsOpen?.isEnabled = true
            }else{
                mVDBind?.FPVIsOpen?.alpha = 0.4f
                mVDBind?.FPVIsOpen?.isEnabled = false
            }
        }
        if (AirType.isSetShow4GPlaneType(drone)){
            mVDBind?.setShow4GLay?.visibility = View.VISIBLE
            if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)){
                mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
            }else{
                mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
        }else{
            mVDBind?.setShow4GLay?.visibility = View.GONE
        }
        // The buttons are locked for 1500 before the connection check, so the timer unlocks them
        // even when the tap stops with a toast; both mode buttons share the timer name
        // fpvModeProgress.
        mVDBind?.tvFpvHdMode?.setOnClickListener {
            mVDBind?.fpvHdModeProgress?.visibility = View.VISIBLE
            mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
            mVDBind?.fpvModeContent?.alpha = 0.3f
            mVDBind?.tvFpvHdMode?.isEnabled = false
            mVDBind?.tvFpvSmoothMode?.isEnabled = false
            RxTimerUtil.timer("fpvModeProgress", 1500) {
                mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                mVDBind?.fpvModeContent?.alpha = 1.0f
                mVDBind?.tvFpvHdMode?.isEnabled = true
                mVDBind?.tvFpvSmoothMode?.isEnabled = true
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(), resources.getString(R.string.h_air_disconnected));
                return@setOnClickListener
            }
            // The selected highlight is not changed here; setFpvModeView redraws it from the mode
            // the drone reports in H_DELAY_CAM_STATUS.
            setFpvMode(H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.value)
        }
        mVDBind?.tvFpvSmoothMode?.setOnClickListener {
            mVDBind?.fpvHdModeProgress?.visibility = View.GONE
            mVDBind?.fpvSmoothModeProgress?.visibility = View.VISIBLE
            mVDBind?.fpvModeContent?.alpha = 0.3f
            mVDBind?.tvFpvHdMode?.isEnabled = false
            mVDBind?.tvFpvSmoothMode?.isEnabled = false
            RxTimerUtil.timer("fpvModeProgress", 1500) {
                mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                mVDBind?.fpvModeContent?.alpha = 1.0f
                mVDBind?.tvFpvHdMode?.isEnabled = true
                mVDBind?.tvFpvSmoothMode?.isEnabled = true
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(), resources.getString(R.string.h_air_disconnected));
                return@setOnClickListener
            }
            setFpvMode(H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.value)
        }
        // 防闪烁 设置
        mVDBind!!.tvAntiFlickerClose.setOnClickListener {
            // Same lock pattern as the FPV mode buttons but for 3000, with one timer name per
            // button; all three names are cancelled in onDestroy.
            mVDBind?.pbAntiFlickerClose?.visibility = View.VISIBLE
            mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
            mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
            mVDBind?.rlAntiFlickerBtns?.alpha = 0.3f
            mVDBind?.tvAntiFlickerClose?.isEnabled = false
            mVDBind?.tvAntiFlicker50hz?.isEnabled = false
            mVDBind?.tvAntiFlicker60hz?.isEnabled = false
            RxTimerUtil.timer("pbAntiFlickerClose", 3000) {
                mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
                mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
                mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
                mVDBind?.rlAntiFlickerBtns?.alpha = 1.0f
                mVDBind?.tvAntiFlickerClose?.isEnabled = true
                mVDBind?.tvAntiFlicker50hz?.isEnabled = true
                mVDBind?.tvAntiFlicker60hz?.isEnabled = true
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(), resources.getString(R.string.h_air_disconnected));
                return@setOnClickListener
            }
            // The chosen value goes out as the anti-flicker component of the camera parameters.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,
                CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_OFF.value
            )
        }
        mVDBind!!.tvAntiFlicker50hz.setOnClickListener {
            mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
            mVDBind?.pbAntiFlicker50hz?.visibility = View.VISIBLE
            mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
            mVDBind?.rlAntiFlickerBtns?.alpha = 0.3f
            mVDBind?.tvAntiFlickerClose?.isEnabled = false
            mVDBind?.tvAntiFlicker50hz?.isEnabled = false
            mVDBind?.tvAntiFlicker60hz?.isEnabled = false
            RxTimerUtil.timer("pbAntiFlicker50hz", 3000) {
                mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
                mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
                mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
                mVDBind?.rlAntiFlickerBtns?.alpha = 1.0f
                mVDBind?.tvAntiFlickerClose?.isEnabled = true
                mVDBind?.tvAntiFlicker50hz?.isEnabled = true
                mVDBind?.tvAntiFlicker60hz?.isEnabled = true
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(), resources.getString(R.string.h_air_disconnected));
                return@setOnClickListener
            }
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,
                CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_50Hz.value
            )
        }
        mVDBind!!.tvAntiFlicker60hz.setOnClickListener {
            mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
            mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
            mVDBind?.pbAntiFlicker60hz?.visibility = View.VISIBLE
            mVDBind?.rlAntiFlickerBtns?.alpha = 0.3f
            mVDBind?.tvAntiFlickerClose?.isEnabled = false
            mVDBind?.tvAntiFlicker50hz?.isEnabled = false
            mVDBind?.tvAntiFlicker60hz?.isEnabled = false
            RxTimerUtil.timer("pbAntiFlicker60hz", 3000) {
                mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
                mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
                mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
                mVDBind?.rlAntiFlickerBtns?.alpha = 1.0f
                mVDBind?.tvAntiFlickerClose?.isEnabled = true
                mVDBind?.tvAntiFlicker50hz?.isEnabled = true
                mVDBind?.tvAntiFlicker60hz?.isEnabled = true
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(), resources.getString(R.string.h_air_disconnected));
                return@setOnClickListener
            }
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,
                CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_60Hz.value
            )
        }
        return mVDBind?.root
    }

    /**
     * Shows the stored authentication: 0 is FCC, 1 is CE, and an unset key defaults to the FCC
     * enum value; any other value leaves the text from the layout.
     */
    private fun getUnit() {
        val authenType = PreferencesUtils.getInstance().getInt("AUTHEN_TYPE",Common.WifiAuthenType.AUTHEN_TYPE_FCC.value)
        when(authenType){
            0 -> {
                mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_FCC))
            }
            1 ->{
                mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_CE))
            }
            else -> {}
        }
    }

    /**
     * Returns false and shows the disconnected toast when the air link is down, so callers need no
     * toast of their own.
     */
    private fun airIsConnection(): Boolean {
        var isConnection = true
        if (!drone!!.airConnectionStatus.isAirConnection) {
            isConnection = false
            app?.toastUtil?.showToast(mActivity as Context, resources.getString(R.string.disconnected))
        }
        return isConnection
    }

    /**
     * Passes 10 when isHD is true, otherwise 5.
     */
    private fun setFrequency(isHD: Boolean) {
        if (isHD) {
            drone?.sendMsgAPIH517A?.setFrequency(10)
        } else {
            drone?.sendMsgAPIH517A?.setFrequency(5)
        }
    }

    /**
     * isPlay is the current stored value; e.g. true stores false, swaps the icon and sends
     * STREAM_OFF, while false stores true and sends STREAM_ON.
     */
    private fun isOPenFPV(isPlay: Boolean) {
        if (isPlay) {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, false)
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
    }

    /**
     * Called on every heartbeat, so the tip text and switch image always track the latest
     * isDirectLine value.
     */
    private fun isOPenDirectine(isOpen: Boolean) {
        if (isOpen) {
            mVDBind?.directLineTip?.text = getString(R.string.direct_line_tip4)
            mVDBind?.directLineBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mVDBind?.directLineTip?.text = getString(R.string.direct_line_tip2)
            mVDBind?.directLineBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private var mSpinerPopWindowMap: SpinerPopWindow<String>? = null
    private var parameterList: ArrayList<String>? = null
    /**
     * Dismisses first, then stores the enum value (not the raw position) under AUTHEN_TYPE so
     * getUnit reads it back the same way.
     */
    private val itemClickListener: AdapterView.OnItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        mSpinerPopWindowMap?.dismiss();
        when(position){
            0 ->{
                mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_FCC))
                PreferencesUtils.getInstance().putInt("AUTHEN_TYPE",Common.WifiAuthenType.AUTHEN_TYPE_FCC.value)
            }
            1 ->{
                mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_CE))
                PreferencesUtils.getInstance().putInt("AUTHEN_TYPE",Common.WifiAuthenType.AUTHEN_TYPE_CE.value)
            }
        }
    }

    /**
     * Handlers use the drone passed with the event rather than the field, reading the model as it
     * stands at that event.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mobject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isOPenDirectine(drone.airHeartBeat.isDirectLine == 1)
                // A change in direct-line status closes the activity: going to 1 picks tip5, any
                // other value posts a 15000 suggestion notice with tip6 through ALRETRA_ZINO_TIPS
                // first; e.g. last 0, heartbeat 1 finishes the activity without the notice.
                if (drone.airHeartBeat.isDirectLine != lastDirectStatus) {
                    var message = getString(R.string.direct_line_tip6)
                    if (drone.airHeartBeat.isDirectLine == 1) {
                        message = getString(R.string.direct_line_tip5)
                    }else {
                        var bean = NotifyBean(
                            getString(R.string.direct_line_tip6),
                            AnimMessage.SUGGEST_TYPE,
                            15000
                        )
                        app?.drone?.events?.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                            bean
                        )
                    }
                    mActivity?.finish()
                }
                // Updated after the comparison, so each change is handled once and repeated
                // heartbeats with the same value do nothing.
                lastDirectStatus = drone.airHeartBeat.isDirectLine
            }
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                val fpvRes = drone.hCamera.fpvRes
                val isHV = fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value
                if (AirType.isH717Type(drone)){
                    isFPVHVH517P(isHV)
                }
                // Mode highlight is redrawn only for types that pass isSetFpvModeView, while the
                // resolution switch is redrawn only for H717.
                if (AirType.isSetFpvModeView(drone)){
                    setFpvModeView(drone.hCamera.fpvMode)
                }
                updateAntiFlickerStatus()
            }
            AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS -> {
                if (PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)){
                    mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
                }else{
                    mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
                }
            }
            else -> {}
        }
    }

    /**
     * Only the HD and normal mode values change the views; any other reported value leaves the
     * previous highlight in place.
     */
    private fun setFpvModeView(fpvMode: Int) {
        if (fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.value){
            mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvHdMode?.isSelected = true
            mVDBind?.tvFpvSmoothMode?.isSelected = false
        }else if (fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.value){
            mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            mVDBind?.tvFpvHdMode?.isSelected = false
            mVDBind?.tvFpvSmoothMode?.isSelected = true
        }
    }

    /**
     * FPV mode is sent as the ALRETRA_COMP_FPV_MODE camera component through sendSettingparam.
     */
    private fun setFpvMode(fpvMode: Int) {
        sendSettingparam(
            H717CameraParamenter.CamComp.ALRETRA_COMP_FPV_MODE.value,
            fpvMode
        )
    }

    /**
     * Toggles the channel page: when none is shown it hides the scroll content, adds
     * ChannalSetFragment and retitles the header; when one is shown it removes it and restores the
     * main header and content.
     */
    private fun addChannelFrag(){
        if (channelFragment == null){
            mVDBind?.aircraftScrollView?.visibility = View.GONE
            mVDBind?.secondFragment?.visibility = View.VISIBLE
            channelFragment = ChannalSetFragment()
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, rather than throwing.
            transaction.replace(R.id.secondFragment,channelFragment!!)
                .commitAllowingStateLoss()
            if (AirType.isH717Type(drone)){
                setHead(mVDBind?.root,true,getString(R.string.synchLeas_text1),true,false)
            }else{
                setHead(mVDBind?.root,true,getString(R.string.h117p_wifi_set_4),true,false)
            }
            (mVDBind?.root!!.findViewById<View>(com.exo.flyblackhawk.R.id.settingBack) as ImageView).setOnClickListener {
                addChannelFrag()
            }
        }else{
            setHead(mVDBind?.root,false,"",true,false)
            val fragment: Fragment? = channelFragment
            // channelFragment is set to null only after removal, so the next call opens a fresh
            // page.
            if (fragment != null && mActivity != null) {
                mVDBind?.secondFragment?.visibility = View.GONE
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.remove(channelFragment!!)
                    .commitAllowingStateLoss()
                channelFragment = null
                mVDBind?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Receives true when fpvRes equals the 720P value; the tip text comes from the H717 set or the
     * other set depending on the aircraft.
     */
    private fun isFPVHVH517P(ishv1080P: Boolean) {
        if (ishv1080P) {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_off)
            if (AirType.isH717Type(drone)){
                mVDBind?.fpvTip?.text = getText(R.string.hd_tips1)
            }else{
                mVDBind?.fpvTip?.text = getText(R.string.fpvTip1)
            }
        } else {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_on)
            if (AirType.isH717Type(drone)){
                mVDBind?.fpvTip?.text = getText(R.string.hd_tips2)
            }else{
                mVDBind?.fpvTip?.text = getText(R.string.fpvTip2)
            }
        }
    }

    /**
     * Maps antiFlickerStatus 0, 2 and 3 to the close, 50Hz and 60Hz buttons, selecting one and
     * hiding the divider next to it; any other status leaves the views unchanged.
     */
    private fun updateAntiFlickerStatus() {
        val drone = drone
        when (drone!!.hCamera.antiFlickerStatus) {
            0 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlickerClose?.isSelected = true
                mVDBind?.vAFBtnLine1?.visibility = View.GONE
                mVDBind?.tvAntiFlicker50hz?.isSelected = false
                mVDBind?.vAFBtnLine2?.visibility = View.VISIBLE
                mVDBind?.tvAntiFlicker60hz?.isSelected = false
            }
            2 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlickerClose?.isSelected = false
                mVDBind?.vAFBtnLine1?.visibility = View.GONE
                mVDBind?.tvAntiFlicker50hz?.isSelected = true
                mVDBind?.vAFBtnLine2?.visibility = View.GONE
                mVDBind?.tvAntiFlicker60hz?.isSelected = false
            }
            3 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                mVDBind?.tvAntiFlickerClose?.isSelected = false
                mVDBind?.vAFBtnLine1?.visibility = View.VISIBLE
                mVDBind?.tvAntiFlicker50hz?.isSelected = false
                mVDBind?.vAFBtnLine2?.visibility = View.GONE
                mVDBind?.tvAntiFlicker60hz?.isSelected = true
            }
        }
    }

    /**
     * Sends the opposite resolution: true sends the 480P value, false sends the 720P value.
     */
    private fun sendH517PFPV(isHD: Boolean) {
        if (isHD) {
            sendSettingparam(
                CameraParamenter.CamComp.COMP_CAM_FPV_RES.value,
                CameraParamenter.CamFPVRes.CAM_FPV_480P.value
            )
        } else {
            sendSettingparam(
                CameraParamenter.CamComp.COMP_CAM_FPV_RES.value,
                CameraParamenter.CamFPVRes.CAM_FPV_720P.value
            )
        }
    }

    /**
     * Every camera command on this screen goes through here, logging the component and value
     * before sending.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("sendCameraParameter type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(
            type,
            value
        )
    }

    /**
     * Timer names must match those started in the click handlers, or a pending timer could still
     * run after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        drone!!.events.removeDroneListener(this)
        RxTimerUtil.cancel("pbAntiFlickerClose")
        RxTimerUtil.cancel("pbAntiFlicker50hz")
        RxTimerUtil.cancel("pbAntiFlicker60hz")
        RxTimerUtil.cancel("fpvModeProgress")
    }

    /**
     * Confirm flips FPV_LOW_LAT_TYPE between 1 and 2 (0 goes to 2), closes the activity and posts
     * RESTART_CONTROL with airSelectMode; cancel only dismisses.
     */
    private fun showDeleteDialog(str: String) {
        val dialog = MapChooseDialog(
            mActivity as Context,
            resources.getString(R.string.title_alert),
            str, resources.getString(R.string.ok),
            resources.getString(R.string.cancel),
            0
        );
        dialog.show(mActivity);
        dialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if (PreferencesUtils.getInstance().getInt("FPV_LOW_LAT_TYPE", 0) == 2) {
                    mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
                    PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 1)
                } else {
                    mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
                    PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 2)
                }
                dialog.dismiss()
                mActivity.finish()
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.RESTART_CONTROL,
                    drone?.airBaseParameters?.airSelectMode
                )
            }
            override fun doCancel() {
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows a toast through the application context for the given duration; the 4G handler passes
     * 3000.
     */
    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(
            AlretraApplication.getApplication(),
            message,
            duration
        )
    }
}
