/*
 * A camera-settings panel that shows saturation, contrast, sharpness, grid-line mode and remaining
 * SD card space. It also lets the user open sub-editors, format the card or reset the camera. The
 * fragment registers itself as a drone event listener in onCreateView and unregisters in
 * onDestroy. Camera parameter events refresh the shown numbers and enable or dim the rows. Tapping
 * an editable row posts the setting name on the drone event bus, hides camScaleView and swaps an
 * editor child fragment into contentFrag, and parameterBack reverses that visibility swap.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamOtherFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    // Both app and drone are read once in onCreateView. The listener is added to and removed from
    // drone, so it must not be reassigned in between.
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    internal lateinit var mView: View
    // Set when a camera report has dark mode on, and cleared by the first later report with it
    // off, so setStatus restores the rows once rather than on every update.
    private var isDarkMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_other_setting_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // The matching removeDroneListener in onDestroy stops the drone from calling back into
        // this fragment after it is destroyed.
        drone?.events?.addDroneListener(this)
        mView.gridlinesLay.setOnClickListener(this)
        mView.zinoRecSdcardFormatLay.setOnClickListener(this)
        mView.zinoRecResetCameraFormatLay.setOnClickListener(this)
        // 是否有存储卡
        if (drone?.sdCardStatus?.isSdcardStatus!!) {
            // 存在存储卡
            mView.SDCapacity.text =Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!)
            mView.SDCapacity?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        } else {
            // 不存在存储卡
            mView.SDCapacity?.text = getString(R.string.status_list_text21)
            mView.SDCapacity?.setTextColor(ContextCompat.getColor(app!!, R.color.red))
        }
        // The grid-line label comes from preferences, not from the camera, so it is filled in
        // before any drone event arrives.
        updateLine()
        // Each parameter row follows the same order: post the setting name, hide the summary, show
        // the container, then replace its content with the editor; commitAllowingStateLoss lets
        // the swap run even after state has been saved.
        mView.CSaturationLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_saturation))
            mView.camScaleView.visibility = View.GONE
            mView.contentFrag.visibility = View.VISIBLE
            val camSaturation = CamSaturation()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camSaturation).commitAllowingStateLoss()
        }
        mView.CContrastLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_contrast))
            mView.camScaleView.visibility = View.GONE
            mView.contentFrag.visibility = View.VISIBLE
            val camContrast = CamContrast()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camContrast).commitAllowingStateLoss()
        }
        mView.CAcuityLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_acuity))
            mView.camScaleView.visibility = View.GONE
            mView.contentFrag.visibility = View.VISIBLE
            val camContrast = CamAcuity()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camContrast).commitAllowingStateLoss()
        }
        return mView
    }

    // The three setters write the value as plain decimal text and are fed from hCamera fields in
    // onDroneEvent.
    private fun setCSaturation(saturation: Int) {
        mView.CSaturation?.text = saturation.toString()
    }

    private fun setCContrast(contrast: Int) {
        mView.CContrast?.text = contrast.toString()
    }

    private fun setCAcuity(Acuity: Int) {
        mView.CAcuity?.text = Acuity.toString()
    }

    // The when compares v against the row views bound in onCreateView; a click from any other view
    // does nothing.
    override fun onClick(v: View) {
        when (v) {
            mView.gridlinesLay -> {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_grid_line))
                mView.camScaleView.visibility = View.GONE
                mView.contentFrag.visibility = View.VISIBLE
                val camlineFragment = CamlineFragment()
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camlineFragment).commitAllowingStateLoss()
            }
            mView.zinoRecSdcardFormatLay -> {// 格式化存储卡
                // Formatting needs a live air connection plus either a storage-type aircraft or an
                // inserted card. For example, connected with no card on a non-storage type shows
                // the absence tip with duration 3000.
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    if (AirType.isStoragePlaneType(drone) || drone?.sdCardStatus?.isSdcardStatus!!) {
                        val airMode = drone?.airMode
                        // The format request is sent only with motors stopped, and the
                        // exit-picture-setting event is posted ahead of it.
                        if (drone != null && airMode != null && airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD, "")// sd卡格式化
                        }
                    } else {// 未检测到存储卡
                        val string = resources.getString(R.string.hbs_sdcard_absence)
                        commNotify(string, 3000)
                    }
                }
            }
            // Reset sends COMP_CAM_RESET with value 0, only while connected with motors stopped,
            // then posts the exit event.
            mView.zinoRecResetCameraFormatLay -> {// 恢复默认设置
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    if (drone?.airMode != null && drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_RESET.value, 0)
                        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                    }
                }
            }
        }
    }

    // Called to return from an editor: the summary is shown again, while the child fragment is not
    // removed from contentFrag.
    fun parameterBack() {
        mView.camScaleView.visibility = View.VISIBLE
        mView.contentFrag.visibility = View.GONE
    }

    // The drone parameter shadows the field; the camera branch reads values from the sender, while
    // setStatus reads the field.
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, objectM: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Format and reset rows are disabled and set to 0.4 alpha while a timed capture is
                // ongoing or recording is on.
                if ((drone?.hCamera != null && drone.hCamera!!.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) || drone?.airMode!!.isRecord) {// 定时拍摄
                    mView.zinoRecSdcardFormatLay.isEnabled = false
                    mView.zinoRecSdcardFormatLay.alpha = 0.4f
                    mView.zinoRecResetCameraFormatLay.isEnabled = false
                    mView.zinoRecResetCameraFormatLay.alpha = 0.4f
                } else {
                    mView.zinoRecSdcardFormatLay.isEnabled = true
                    mView.zinoRecSdcardFormatLay.alpha = 1f
                    mView.zinoRecResetCameraFormatLay.isEnabled = true
                    mView.zinoRecResetCameraFormatLay.alpha = 1f
                }
                // setStatus runs after the values are shown and can override the enable state just
                // set. For example, with dark mode on, setStatus disables the format and reset
                // rows.
                setCSaturation(drone!!.hCamera!!.saturation)
                setCContrast(drone.hCamera!!.constrast)
                setCAcuity(drone.hCamera!!.sharpness)
                setStatus()
            }
            // A grid-line event re-reads the stored preference; the event payload is ignored.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> updateLine()
            else -> {}
        }
    }

    // Dark mode on disables and dims all five rows; the motor check at the end then decides only
    // the alpha of the format and reset rows.
    private fun setStatus() {
        LogX.e("====================1")
        if (drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            LogX.e("====================2")
            isDarkMode = true
            mView.CSaturationLay.isEnabled = false
            mView.CSaturationLay.alpha = 0.4f
            mView.CContrastLay.isEnabled = false
            mView.CContrastLay.alpha = 0.4f
            mView.CAcuityLay.isEnabled = false
            mView.CAcuityLay.alpha = 0.4f
            mView.zinoRecSdcardFormatLay.isEnabled = false
            mView.zinoRecSdcardFormatLay.alpha = 0.4f
            mView.zinoRecResetCameraFormatLay.isEnabled = false
            mView.zinoRecResetCameraFormatLay.alpha = 0.4f
        } else if (isDarkMode) {
            if (drone?.hCamera!!.darkMode != CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                LogX.e("====================3")
                isDarkMode = false
                mView.CSaturationLay.isEnabled = true
                mView.CSaturationLay.alpha = 1f
                mView.CContrastLay.isEnabled = true
                mView.CContrastLay.alpha = 1f
                mView.CAcuityLay.isEnabled = true
                mView.CAcuityLay.alpha = 1f
                val busy = (drone?.hCamera != null && drone?.hCamera!!.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) || drone?.airMode?.isRecord == true
                mView.zinoRecSdcardFormatLay.isEnabled = !busy
                mView.zinoRecSdcardFormatLay.alpha = if (busy) 0.4f else 1f
                mView.zinoRecResetCameraFormatLay.isEnabled = !busy
                mView.zinoRecResetCameraFormatLay.alpha = if (busy) 0.4f else 1f
            }
        }
        // This check sets alpha only. With motors running, the format and reset rows look dimmed
        // but keep the enabled state chosen above, and onClick's own motor check blocks the
        // action.
        val needContract = drone?.airMode != null && drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
        if (needContract) {
            mView.zinoRecSdcardFormatLay.alpha = if (mView.zinoRecSdcardFormatLay.isEnabled) 1f else 0.4f
            mView.zinoRecResetCameraFormatLay.alpha = if (mView.zinoRecResetCameraFormatLay.isEnabled) 1f else 0.4f
        } else {
            mView.zinoRecSdcardFormatLay.alpha = 0.4f
            mView.zinoRecResetCameraFormatLay.alpha = 0.4f
        }
    }

    private fun updateLine() {
        // A missing preference reads as 0.
        val intValue = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        // 0 shows the off label, 1 the grid-line label and 2 a third label; any other value leaves
        // the text unchanged.
        when (intValue) {
            0 -> mView.gridlinesText?.text = getString(R.string.setting_map_calibration_close)
            1 -> mView.gridlinesText?.text = getString(R.string.zino_video_setting_grid_line)
            2 -> {
                mView.gridlinesText?.text = getString(R.string.cam_set_text16)
            }
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    // Wraps the message as a suggestion-type NotifyBean and posts it as ALRETRA_ZINO_TIPS through
    // the application's drone rather than the field.
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    // If drone or its H517A sender is null, the safe calls skip the send and only the log line is
    // written.
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }

}
