/*
 * Builds the camera "other settings" panel. It reads live camera, SD card and motor state from the
 * application's shared drone object, shows or hides rows through AirType model checks, and turns
 * taps either into camera commands or into child sub-pages. onCreateView registers the fragment as
 * a drone listener and lays out every row once; after that, onDroneEvent keeps labels, switch
 * icons and enabled states in step with later camera reports until onDestroy removes the listener.
 * Every command goes through sendSettingparam. Before sending, airIsConnection and a chain of
 * mode-conflict checks run, and a failed check posts a tip through commNotify instead. Opening a
 * sub-setting swaps camScaleView for the contentFrag container, and parameterBack swaps them back.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamOtherSettingFragment717Binding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Serves as both the drone event listener and the one click handler for the rows wired in
 * onCreateView. onClick tells the rows apart by comparing the tapped view with the binding's
 * views.
 */
class CamOtherFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener,
    View.OnClickListener {
    /**
     * Set in onCreateView. Besides the drone, it supplies the colour context for the SD label and
     * the toast helper used by the vertical-shot checks.
     */
    private var app: AlretraDroneApplication? = null
    /**
     * Taken from the application once per view creation. Most methods read hCamera, sdCardStatus
     * and airMode through it with !!, so they expect the drone and those members to be present.
     */
    private var drone: AlretraDrone? = null
    /**
     * Inflated in onCreateView and never cleared in this class. Each later access uses safe calls,
     * so an update that arrives without a binding does nothing.
     */
    private var mVDBind: CamOtherSettingFragment717Binding? = null
    /**
     * Read once per view creation from the DEVELOPER_MODE preference. When true, the reset-camera
     * row and both FPV rows are shown whatever the model.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Recording flag as last applied by isRecordView(). onDroneEvent compares it with the drone's
     * current isRecord, so the long enable/alpha pass runs only when recording starts or stops.
     */
    private var isRecordView = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mVDBind = CamOtherSettingFragment717Binding.inflate(inflater)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // The listener is added here and removed only in onDestroy. Camera events can therefore
        // arrive at any point between those two calls.
        drone?.events?.addDroneListener(this)
        // Both flags are read at view creation, so a changed preference takes effect only the next
        // time the view is built.
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        mVDBind?.apply {
            // Every row below is routed to onClick. The FPV rows and the 48MP switch are the
            // exceptions; they get their own lambdas further down.
            markSwith.setOnClickListener(this@CamOtherFragment)
            gridlinesLay.setOnClickListener(this@CamOtherFragment)
            swLay.setOnClickListener(this@CamOtherFragment)
            colorLay.setOnClickListener(this@CamOtherFragment)
            CSaturationLay.setOnClickListener(this@CamOtherFragment)
            CContrastLay.setOnClickListener(this@CamOtherFragment)
            CAcuityLay.setOnClickListener(this@CamOtherFragment)
            hLogLay.setOnClickListener(this@CamOtherFragment)
            hdrLay.setOnClickListener(this@CamOtherFragment)
            zinoRecSdcardFormatLay.setOnClickListener(this@CamOtherFragment)
            zinoRecResetCameraFormatLay.setOnClickListener(this@CamOtherFragment)
            darkModeSwitch.setOnClickListener(this@CamOtherFragment)
            autoNightModeSwitch.setOnClickListener(this@CamOtherFragment)
            sceneryVerticalSwitch.setOnClickListener(this@CamOtherFragment)
            storageLay.setOnClickListener(this@CamOtherFragment)
            calHistogram.setOnClickListener(this@CamOtherFragment)

            //夜视模式显示设置
            darkModeLay.visibility =
                if (AirType.isDarkModeType(drone)) View.VISIBLE else View.GONE
            //自动夜视模式显示设置
            autoNightModeLay.visibility =
                if (AirType.isAutoNightModePlaneType(drone)) View.VISIBLE else View.GONE
            //相机复位显示设置
            if (AirType.isResetCameraParameterPlaneType(drone) || isDeveloperMode) {
                // Developer mode forces the reset row to be visible even when the model check
                // rejects it. Whether it can be tapped is decided later by setResetCameraFormat.
                zinoRecResetCameraFormatLay.visibility = View.VISIBLE
            } else {
                zinoRecResetCameraFormatLay.visibility = View.GONE
            }
            //817D/C9/717D 机型显示处理
            if (AirType.isDetect817DorC9or717D(drone)) {
                // Inside this model group, drones for which the second check is true lose the HDR
                // and colour rows. All other drones in the group keep them.
                if (AirType.is817DRor717DRPlaneType(drone)) {
                    hdrLay.visibility = View.GONE
                    colorLay.visibility = View.GONE
                } else {
                    hdrLay.visibility = View.VISIBLE
                    colorLay.visibility = View.VISIBLE
                }
                markLay.visibility = View.GONE
                CSaturationLay.visibility = View.VISIBLE
                CContrastLay.visibility = View.VISIBLE
                CAcuityLay.visibility = View.VISIBLE
                swLay.visibility = View.VISIBLE
                CContrastTitle.text = getResString(R.string.zino_video_setting_contrast)
            }
            //717CK/817C/717CP 机型显示处理
            if (AirType.is717CKor817Cor717CPType(drone)) {
                // This check is independent of the one above, so a drone matching both runs both
                // blocks. For fields set in both, the values set here win.
                CSaturationLay.visibility = View.VISIBLE
                CContrastLay.visibility = View.VISIBLE
                CAcuityLay.visibility = View.VISIBLE
                swLay.visibility = View.VISIBLE
                markLay.visibility = View.GONE
                sceneryVerticalLay.visibility =
                    if (drone?.hCamera?.cameraMode == 1) View.VISIBLE else View.GONE
                CContrastTitle.text = getResString(R.string.zino_video_setting_contrast)
                // These digits are placeholders only. After the binding block, setCSaturation,
                // setCContrast and setCAcuity overwrite them with the camera's current saturation,
                // constrast and sharpness.
                CSaturation.text = "128"
                CContrast.text = "128"
                CAcuity.text = "50"
            } else {
                // Drones outside this group never show the vertical-shot row. setStatus applies
                // the same rule again on every camera-parameter event.
                sceneryVerticalLay.visibility = View.GONE
                CContrastTitle.text = getResString(R.string.zino_video_setting_contrast)
                CSaturation.text = "5"
                CContrast.text = "5"
                CAcuity.text = "5"
            }

            //HLOG支持机型显示设置
            if (AirType.is717CKor817Cor717CPType(drone) || AirType.isDetect817DorC9or717D(drone)) {
                // The HLog row shows for either model group and stays hidden for every other
                // drone.
                hLogLay.visibility = View.VISIBLE
            } else {
                hLogLay.visibility = View.GONE
            }
            //双路存储支持机型显示设置
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                // Dual-storage drones get the storage-method row, which setStatus keeps filled in,
                // and lose the plain SD format row. Every other drone gets the SD capacity line
                // instead.
                storageLay.visibility = View.VISIBLE
                sdcardFormatLay.visibility = View.GONE
            } else {
                storageLay.visibility = View.GONE
                sdcardFormatLay.visibility = View.VISIBLE

                // The SD capacity text is built only here, once per view creation. setStatus
                // refreshes only the dual-storage row, so this label does not follow later card
                // changes. The text is free space and total capacity, each passed through
                // Utils.MBtoGB and joined with a slash. sdCardStatus must be present for the !! to
                // pass.
                if (drone?.sdCardStatus?.isSdcardStatus!!) {
                    SDCapacity.text = Utils.MBtoGB(drone?.sdCardStatus?.getSd_surplus()!!)
                        .toString() + "/" + Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!)
                    SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                } else {
                    // When no card is reported, drones matching isDetect817DorC9 show the default
                    // record text with its colour unchanged. All other drones show the status
                    // string in red.
                    if (AirType.isDetect817DorC9(drone)) {
                        SDCapacity.text = getString(R.string.record_defaul_text_value)
                    } else {
                        SDCapacity.text = getString(R.string.status_list_text21)
                        SDCapacity.setTextColor(ContextCompat.getColor(app!!, R.color.red))
                    }
                }
            }

            //48mp
            if (AirType.isDetect817DorC9or717D(drone)) {
                // For the detect model group, the 48MP row is shown only while cameraMode is 0.
                // Every other drone always hides it.
                if (drone?.hCamera?.cameraMode == 0) {
                    mp48Lay.visibility = View.VISIBLE
                } else {
                    mp48Lay.visibility = View.GONE
                }
            } else {
                mp48Lay.visibility = View.GONE
            }

            // The grid-line label comes from a stored preference, not from the drone, so it can be
            // filled without a connection.
            updateLine()

            // The FPV rows are made visible only here. Without developer mode they keep whatever
            // visibility the layout gives them.
            if (isDeveloperMode) {
                fpvResLay.visibility = View.VISIBLE
                fpvRateLay.visibility = View.VISIBLE
            }
            // Every sub-page opens the same way. It posts CAM_PARAMENTER_SET_INT carrying the page
            // title string, hides camScaleView, shows contentFrag, and replaces whatever child
            // currently sits in contentFrag. commitAllowingStateLoss lets the replace go ahead
            // even after the host has saved its state, but then the change may not survive a
            // restore.
            fpvRateLay.setOnClickListener {
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                    getResString(R.string.cam_tis4)
                )
                camScaleView.visibility = View.GONE
                contentFrag.visibility = View.VISIBLE
                val bit = CamFPVBit()
                childFragmentManager.beginTransaction()
                    .replace(com.exo.flyblackhawk.R.id.contentFrag, bit)
                    .commitAllowingStateLoss()
            }
            // Uses the same sub-page flow as the bit-rate row, here opening the FPV resolution
            // page.
            fpvResLay.setOnClickListener {
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                    getResString(R.string.cam_tis3)
                )
                camScaleView.visibility = View.GONE
                contentFrag.visibility = View.VISIBLE
                val res = CamFPVRes()
                childFragmentManager.beginTransaction()
                    .replace(com.exo.flyblackhawk.R.id.contentFrag, res)
                    .commitAllowingStateLoss()
            }

            tvShootMp.text = getResString(R.string.shoot_48mp)
            // Toggles 48MP from the camera's reported is48MpShoot: a value of 1 sends 0. Any other
            // value tries to turn it on, after checking in order for HDR video, CTI snap mode,
            // panorama and long exposure. The first conflict posts a 3-second tip and aborts
            // without sending anything.
            mp48Swith.setOnClickListener {
                if (!airIsConnection()) {
                    return@setOnClickListener
                }
                if (drone?.hCamera?.is48MpShoot!! == 1) {
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value,
                        0
                    )
                } else {
                    if (drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                        commNotify(getResString(R.string.fuc_operation_needclosehdr), 3000)
                        return@setOnClickListener
                    }
                    if (drone?.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                        commNotify(getResString(R.string.fuc_operation_needclosectishot), 3000)
                        return@setOnClickListener
                    }
                    if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        commNotify(getResString(R.string.full_scenery_tips3), 3000)
                        return@setOnClickListener
                    }
                    if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                        commNotify(getResString(R.string.starphoto_forbid_open_48mp), 3000)
                        return@setOnClickListener
                    }
                    // HLog does not block 48MP. The tip is shown, but value 1 is still sent below.
                    if (drone?.hCamera?.isHLog == 1) {
                        commNotify(getResString(R.string.HLog_invalid_in_mode), 3000)
                    }
                    // The switch icon is not changed here. It redraws only when H_DELAY_CAM_STATUS
                    // reports the camera's new is48MpShoot.
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value,
                        1
                    )
                }
            }
        }
        // Once the rows are laid out, these calls fill in live state: format and reset enablement,
        // the status labels, the three numeric labels and the vertical-shot icon.
        setResetCameraFormat(drone)
        setStatus()
        setCSaturation(drone?.hCamera!!.saturation)
        setCContrast(drone?.hCamera!!.constrast)
        setCAcuity(drone?.hCamera!!.sharpness)
        updateWatermark()
        //48MP 显示设置
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (drone?.hCamera?.cameraMode == 0) {
                mVDBind?.mp48Lay?.visibility = View.VISIBLE
                updateWaterMP48()
            } else {
                mVDBind?.mp48Lay?.visibility = View.GONE
            }
        } else {
            mVDBind?.mp48Lay?.visibility = View.GONE
        }
        // Icon mapping shared with onDroneEvent. An isHLog of 0 picks the swith_on drawable and
        // any other value picks swith_off. For HDR, swith_off is picked exactly when videoMode
        // equals the HDR value.
        mVDBind?.hLogSwith?.setImageResource(if (drone?.hCamera!!.isHLog == 0) R.drawable.zino_grid_line_swith_on else R.drawable.zino_grid_line_swith_off)
        mVDBind?.hdrSwith?.setImageResource(if (drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) R.drawable.zino_grid_line_swith_off else R.drawable.zino_grid_line_swith_on)
        // This icon follows the IS_SHOW_CALHISTOGRAM preference (default false), not any drone
        // state. A stored true selects swith_off.
        mVDBind?.calHistogram?.setImageResource(
            if (PreferencesUtils.getInstance().getBoolean(
                    Constants.IS_SHOW_CALHISTOGRAM,
                    false
                )
            ) R.drawable.zino_grid_line_swith_off else R.drawable.zino_grid_line_swith_on
        )
        // Runs last, so the cached isRecordView flag is set before any camera-parameter event
        // compares against it.
        isRecordView()
        return mVDBind?.root!!
    }

    /**
     * Sets the enabled state and opacity of every row from airMode.isRecord, and caches that flag.
     * While recording, the mark, HLog, vertical-shot, 48MP, both night, HDR, storage, SD format
     * and both FPV rows are disabled at 0.5 alpha. White balance, colour, saturation, contrast,
     * sharpness, histogram and grid lines stay usable. When not recording, every row is enabled at
     * full alpha. Visibility is never touched, so hidden rows stay hidden.
     */
    private fun isRecordView() {
        isRecordView = drone?.airMode!!.isRecord
        if (isRecordView) {
            mVDBind?.apply {
                markLay.isEnabled = false
                markLay.alpha = 0.5f
                swLay.isEnabled = true
                swLay.alpha = 1.0f
                colorLay.isEnabled = true
                colorLay.alpha = 1.0f
                CSaturationLay.isEnabled = true
                CSaturationLay.alpha = 1.0f
                CContrastLay.isEnabled = true
                CContrastLay.alpha = 1.0f
                CAcuityLay.isEnabled = true
                CAcuityLay.alpha = 1.0f
                hLogLay.isEnabled = false
                hLogLay.alpha = 0.5f
                sceneryVerticalLay.isEnabled = false
                sceneryVerticalSwitch.isEnabled = false
                sceneryVerticalLay.alpha = 0.5f
                mp48Lay.isEnabled = false
                mp48Swith.isEnabled = false
                mp48Lay.alpha = 0.5f
                darkModeLay.isEnabled = false
                darkModeSwitch.isEnabled = false
                darkModeLay.alpha = 0.5f
                autoNightModeLay.isEnabled = false
                autoNightModeSwitch.isEnabled = false
                autoNightModeLay.alpha = 0.5f
                hdrLay.isEnabled = false
                hdrLay.alpha = 0.5f
                calHistogramLay.isEnabled = true
                calHistogramLay.alpha = 1.0f
                gridlinesLay.isEnabled = true
                gridlinesLay.alpha = 1.0f
                storageLay.isEnabled = false
                storageLay.alpha = 0.5f
                sdcardFormatLay.isEnabled = false
                sdcardFormatLay.alpha = 0.5f
                fpvResLay.isEnabled = false
                fpvResLay.alpha = 0.5f
                fpvRateLay.isEnabled = false
                fpvRateLay.alpha = 0.5f

            }
        } else {
            mVDBind?.apply {
                markLay.isEnabled = true
                markLay.alpha = 1.0f
                swLay.isEnabled = true
                swLay.alpha = 1.0f
                colorLay.isEnabled = true
                colorLay.alpha = 1.0f
                CSaturationLay.isEnabled = true
                CSaturationLay.alpha = 1.0f
                CContrastLay.isEnabled = true
                CContrastLay.alpha = 1.0f
                CAcuityLay.isEnabled = true
                CAcuityLay.alpha = 1.0f
                hLogLay.isEnabled = true
                hLogLay.alpha = 1.0f
                sceneryVerticalLay.isEnabled = true
                sceneryVerticalSwitch.isEnabled = true
                sceneryVerticalLay.alpha = 1.0f
                mp48Lay.isEnabled = true
                mp48Swith.isEnabled = true
                mp48Lay.alpha = 1.0f
                darkModeLay.isEnabled = true
                darkModeSwitch.isEnabled = true
                darkModeLay.alpha = 1.0f
                autoNightModeLay.isEnabled = true
                autoNightModeSwitch.isEnabled = true
                autoNightModeLay.alpha = 1.0f
                hdrLay.isEnabled = true
                hdrLay.alpha = 1.0f
                calHistogramLay.isEnabled = true
                calHistogramLay.alpha = 1.0f
                gridlinesLay.isEnabled = true
                gridlinesLay.alpha = 1.0f
                storageLay.isEnabled = true
                storageLay.alpha = 1.0f
                sdcardFormatLay.isEnabled = true
                sdcardFormatLay.alpha = 1.0f
                fpvResLay.isEnabled = true
                fpvResLay.alpha = 1.0f
                fpvRateLay.isEnabled = true
                fpvRateLay.alpha = 1.0f
            }
        }
    }

    /**
     * Connection guard that runs before every command. If the air link is not connected, it posts
     * the disconnected tip for 3 seconds and returns false, and the caller then returns without
     * sending.
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            commNotify(getResString(R.string.disconnected), 3000)
            return false
        }
        return true
    }

    private fun updateWaterMP48() {
        // The same convention as the other switches: is48MpShoot 0 draws swith_on and any other
        // value draws swith_off. hCamera must be present for the !! to pass.
        if (drone?.hCamera?.is48MpShoot!! == 0) {
            mVDBind?.mp48Swith?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            mVDBind?.mp48Swith?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    /**
     * Checks the tapped view against the binding's views one by one, and only the first match
     * acts. A view that matches none of the branches does nothing.
     */
    override fun onClick(v: View?) {
        if (v == mVDBind?.markSwith) {
            //水印开关无操作
        } else if (v == mVDBind?.darkModeSwitch) {
            if (airIsConnection()) {
                // When nightMode reads CLOSE, turning it on is refused while the video mode is
                // HDR. Turning HDR on refuses the reverse case, nightMode 1. Any other nightMode
                // value sends CLOSE.
                if (drone?.hCamera?.nightMode == H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_CLOSE.value) {
                    if (drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                        commNotify(getResString(R.string.fuc_operation_needclosehdr), 3000)
                        return
                    }
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_DN_MODE.value,
                        H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_OPEN.value
                    )

                } else {
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_DN_MODE.value,
                        H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_CLOSE.value
                    )
                }
            }
        } else if (v == mVDBind?.autoNightModeSwitch) {
            if (airIsConnection()) {
                // Auto night uses the same DN_MODE component as manual night mode, so one value
                // carries both. When isAutoNight reads CLOSE, the tap sends AUTO. Otherwise it
                // sends the current manual state: for example, with nightMode OPEN it sends OPEN,
                // which turns auto off and leaves night mode on.
                if (drone?.hCamera?.isAutoNight == H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_CLOSE.value) {
                    sendSettingparam(
                        H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_DN_MODE.value,
                        H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_AUTO.value
                    )
                } else {
                    if (drone?.hCamera?.nightMode == H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_CLOSE.value) {
                        sendSettingparam(
                            H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_DN_MODE.value,
                            H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_CLOSE.value
                        )
                    } else {
                        sendSettingparam(
                            H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_DN_MODE.value,
                            H717CameraParamenter.N_NIGHTMODE_TYPE.N_NIGHTMODE_OPEN.value
                        )
                    }
                }
            }
        } else if (v == mVDBind?.gridlinesLay) {
            // Opens the grid-line page. The row's label reads the ALRETRA_717_GRID_LINE preference
            // through updateLine, and is redrawn whenever the grid-line event arrives.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                getResString(R.string.zino_video_setting_grid_line)
            )
            mVDBind?.camScaleView?.visibility = View.GONE
            mVDBind?.contentFrag?.visibility = View.VISIBLE
            val fragment = CamlineFragment()
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
        } else if (v == mVDBind?.swLay) {
            // Opens the white-balance page. The row's label is redrawn by setStatus from swStatus
            // and swValue on camera-parameter events.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                getResString(R.string.zino_video_white_balance)
            )
            mVDBind?.camScaleView?.visibility = View.GONE
            mVDBind?.contentFrag?.visibility = View.VISIBLE
            val fragment = SwFragment()
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
        } else if (v == mVDBind?.storageLay) {
            // Opens the storage-method page. The row is visible only on dual-storage drones, so
            // only those can reach this branch.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                getResString(R.string.storage_method_title)
            )
            mVDBind?.camScaleView?.visibility = View.GONE
            mVDBind?.contentFrag?.visibility = View.VISIBLE
            val fragment = StorageTypeFragment()
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
        } else if (v == mVDBind?.colorLay) {
            // Opens the colour-style page. setStatus maps the reported colorCam value to the row's
            // label.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                getResString(R.string.cam_style)
            )
            mVDBind?.camScaleView?.visibility = View.GONE
            mVDBind?.contentFrag?.visibility = View.VISIBLE
            val fragment = ColorFragment()
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
        } else if (v == mVDBind?.CSaturationLay) {
            // Opens the saturation page. The number on the row is refreshed on H_DELAY_CAM_STATUS.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                getResString(R.string.zino_video_setting_saturation)
            )
            mVDBind?.camScaleView?.visibility = View.GONE
            mVDBind?.contentFrag?.visibility = View.VISIBLE
            val saturation = H717CamSaturation()
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.contentFrag, saturation)
                .commitAllowingStateLoss()
        } else if (v == mVDBind?.CContrastLay) {
            // Opens the contrast page, which follows the same refresh path as saturation.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                getResString(R.string.zino_video_setting_contrast)
            )
            mVDBind?.camScaleView?.visibility = View.GONE
            mVDBind?.contentFrag?.visibility = View.VISIBLE
            val contrast = H717CamContrast()
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.contentFrag, contrast).commitAllowingStateLoss()
        } else if (v == mVDBind?.CAcuityLay) {
            // Opens the sharpness page. Its number comes from hCamera.sharpness on
            // H_DELAY_CAM_STATUS.
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                getResString(R.string.zino_video_setting_acuity)
            )
            mVDBind?.camScaleView?.visibility = View.GONE
            mVDBind?.contentFrag?.visibility = View.VISIBLE
            val acuity = H717CamAcuity()
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.contentFrag, acuity).commitAllowingStateLoss()
        } else if (v == mVDBind?.hLogLay) {
            if (!airIsConnection()) return
            // An isHLog of 0 sends 1 and any other value sends 0. When turning HLog on while 48MP
            // is on and the camera is not in CAM_MODE_RECORD, a tip is shown but the command still
            // goes out.
            if (drone?.hCamera?.isHLog == 0) {
                if (drone?.hCamera?.is48MpShoot!! == 1) {
                    if (drone?.hCamera?.cameraMode != MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                        commNotify(getResString(R.string.HLog_invalid_in_mode), 3000)
                    }
                }
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HLOG.value, 1)
            } else {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HLOG.value, 0)
            }
        } else if (v == mVDBind?.hdrLay) {
            if (!airIsConnection()) return
            // Leaving HDR sends NORMAL with no checks. Entering HDR checks, in order, for 48MP on,
            // nightMode 1, a resolution other than 4K and long exposure. The first failing check
            // posts a tip and returns.
            if (drone?.hCamera?.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                    H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value
                )
            } else {
                if (drone?.hCamera?.is48MpShoot == 1) {
                    commNotify(getResString(R.string.cam_tlapse_forbid_in_48mp), 3000)
                    return
                }
                if (drone?.hCamera?.nightMode == 1) {
                    commNotify(getResString(R.string.fuc_operation_needclosenightmode), 3000)
                    return
                }
                // Which 4K test applies depends on the isNewRESFPSAgreementAir check. Drones
                // passing it compare sdCardStatus.camRes with HBS_RES_4K. All others pass
                // hCamera.resolution to isResolution4K.
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    if (drone?.sdCardStatus?.camRes != H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
                        commNotify(getResString(R.string.fuc_operation_need4k), 3000)
                        return
                    }
                } else {
                    if (!H717CameraParamenter.isResolution4K(drone?.hCamera?.resolution!!)) {
                        commNotify(getResString(R.string.fuc_operation_need4k), 3000)
                        return
                    }
                }
                if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                    commNotify(getResString(R.string.cam_need_close_starphoto), 3000)
                    return
                }
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                    H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value
                )
            }
        } else if (v == mVDBind?.calHistogram) {
            if (!airIsConnection()) return
            // The preference is flipped before SHOW_CALHISTOGRAM is posted, because the matching
            // case in onDroneEvent redraws the icon by reading that preference.
            setCalhistogram()
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM,
                CommonNotify.DEFAUL
            )
        } else if (v == mVDBind?.zinoRecSdcardFormatLay) {
            if (!airIsConnection()) return
            // Formatting is offered only while the motors report AIR_MOTOR_STOP; any other status
            // ignores the tap. Exiting the picture settings is posted before the manual-format
            // event.
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING,
                    CommonNotify.DEFAUL
                )
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD,
                    CommonNotify.DEFAUL
                )
            }
        } else if (v == mVDBind?.zinoRecResetCameraFormatLay) {
            if (!airIsConnection()) return
            // Sends the RESET component with value 0, then posts the exit-settings event without
            // waiting for a reply. Whether the row can be tapped is set by setResetCameraFormat.
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_RESET.value, 0)
            drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING,
                CommonNotify.DEFAUL
            )
        } else if (v == mVDBind?.sceneryVerticalSwitch) {
            // Taps on this switch that Utils.isFastClick flags within its 1500 ms window under
            // this key are dropped before any check runs.
            if (Utils.isFastClick("sceneryVerticalSwitch", 1500L)) return
            if (!airIsConnection()) return
            // An isVerShoot of 1 turns vertical shooting off by sending 0. Any other value is
            // treated as off and goes through the checks below to turn it on.
            if (drone?.hCamera?.isVerShoot!! == 1) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value, 0)
                H517Constant.obtModeSwitchRxTime()
            } else {
                var is4k = false
                // Vertical shooting needs 4K, tested the same way as for HDR. A missing
                // sdCardStatus counts as not 4K. Refusals here use the application toast rather
                // than the commNotify tip.
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    if (drone?.sdCardStatus != null) {
                        is4k =
                            drone?.sdCardStatus?.camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value
                    }
                    if (!is4k) {
                        app?.toastUtil?.showToast(
                            getActivity(),
                            resources.getString(R.string.cam_vertical_shot_limt)
                        )
                        return
                    }
                } else {
                    if (!CameraParamenter.is4K(drone?.hCamera?.resolution!!)) {
                        app?.toastUtil?.showToast(
                            getActivity(),
                            resources.getString(
                                R.string.cam_vertical_shot_limt
                            )
                        )
                        return
                    }
                }
                // Vertical shooting is also refused while isOnoff4G reports true. air4GData must
                // be present for the !! to pass.
                if (drone?.air4GData?.isOnoff4G()!!) {
                    app?.toastUtil?.showToast(
                        getActivity(),
                        resources.getString(
                            R.string.signal_enhancement_mode_vertical_shot
                        )
                    )
                    return
                }
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value, 1)
                H517Constant.obtModeSwitchRxTime()
            }

        }
    }

    /**
     * Resolves the string through the host activity. The fragment must be attached, because the !!
     * throws when getActivity() returns null.
     */
    private fun getResString(resId: Int): String {
        return getActivity()?.getResources()?.getString(resId)!!
    }

    /**
     * Shows the raw integer from the camera with no scaling. setCContrast and setCAcuity below
     * work the same way.
     */
    private fun setCSaturation(pos: Int) {
        mVDBind?.CSaturation?.text = pos.toString()
    }

    private fun setCContrast(pos: Int) {
        mVDBind?.CContrast?.text = pos.toString()
    }

    private fun setCAcuity(pos: Int) {
        mVDBind?.CAcuity?.text = pos.toString()
    }

    /**
     * Public inverse of the sub-page swap: it shows camScaleView and hides contentFrag. The child
     * fragment stays in the container until the next sub-page replaces it.
     */
    fun parameterBack() {
        mVDBind?.camScaleView?.visibility = View.VISIBLE
        mVDBind?.contentFrag?.visibility = View.GONE
    }

    fun setCalhistogram() {
        // Flips IS_SHOW_CALHISTOGRAM. A missing key reads as false, so the first call stores true.
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false))
            PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
        else
            PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, true)
    }

    /**
     * Decides whether the format and reset rows can be tapped, using the drone passed in. For
     * example, with motors reporting ROTATION on a drone that fails all four version checks below,
     * both rows end up disabled at 0.4 alpha.
     */
    private fun setResetCameraFormat(drone: AlretraDrone?) {
        //如果定时拍照或录像操作中，格式化按钮则不可点击
        if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value || drone?.airMode?.isRecord!!) {
            // While timed capture is ONGOING or the drone is recording, both rows are locked
            // regardless of motor state.
            mVDBind?.zinoRecSdcardFormatLay?.isEnabled = false
            mVDBind?.zinoRecSdcardFormatLay?.alpha = 0.4f
            mVDBind?.zinoRecResetCameraFormatLay?.isEnabled = false
            mVDBind?.zinoRecResetCameraFormatLay?.alpha = 0.4f
        } else {
            // The SD format row is tappable only while the motors report AIR_MOTOR_STOP.
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                mVDBind?.zinoRecSdcardFormatLay?.isEnabled = true
                mVDBind?.zinoRecSdcardFormatLay?.alpha = 1.0f
            } else {
                mVDBind?.zinoRecSdcardFormatLay?.isEnabled = false
                mVDBind?.zinoRecSdcardFormatLay?.alpha = 0.4f
            }
            // The reset row is blocked only when the motors report ROTATION and none of the four
            // software-version checks passes. Any other motor status enables it.
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                if (AirType.isH817DSoftwareVerType(drone) || AirType.isH817C9SoftwareVerType(
                        drone
                    ) || AirType.isH717DSoftwareVerType(drone) || AirType.isResetCameraParameters(
                        drone
                    )
                ) {
                    mVDBind?.zinoRecResetCameraFormatLay?.isEnabled = true
                    mVDBind?.zinoRecResetCameraFormatLay?.alpha = 1.0f
                } else {
                    mVDBind?.zinoRecResetCameraFormatLay?.isEnabled = false
                    mVDBind?.zinoRecResetCameraFormatLay?.alpha = 0.4f
                }
            } else {
                mVDBind?.zinoRecResetCameraFormatLay?.isEnabled = true
                mVDBind?.zinoRecResetCameraFormatLay?.alpha = 1.0f
            }
        }
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        data: Any?
    ) {
        // The drone parameter shadows the field. setResetCameraFormat uses the drone that came
        // with the event, while the other helpers read the field. Event types without a case here
        // are ignored.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                setResetCameraFormat(drone)
                setStatus()
                // The recording pass runs only when the reported isRecord differs from the cached
                // flag.
                if (drone?.airMode == null || isRecordView != drone?.airMode!!.isRecord) {
                    isRecordView()
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> {
                // A grid-line event re-reads only the stored preference.
                updateLine()
            }
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                // H_DELAY_CAM_STATUS redraws the three numeric labels, the vertical-shot, 48MP,
                // HLog and HDR switches, and the 48MP row's visibility, using the same rules as
                // onCreateView.
                setCSaturation(drone?.hCamera!!.saturation)
                setCContrast(drone?.hCamera!!.constrast)
                setCAcuity(drone?.hCamera!!.sharpness)
                updateWatermark()
                //48MP 显示设置
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (drone?.hCamera?.cameraMode == 0) {
                        mVDBind?.mp48Lay?.visibility = View.VISIBLE
                        updateWaterMP48()
                    } else {
                        mVDBind?.mp48Lay?.visibility = View.GONE
                    }
                } else {
                    mVDBind?.mp48Lay?.visibility = View.GONE
                }
                mVDBind?.hLogSwith?.setImageResource(if (drone?.hCamera!!.isHLog == 0) R.drawable.zino_grid_line_swith_on else R.drawable.zino_grid_line_swith_off)
                mVDBind?.hdrSwith?.setImageResource(if (drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) R.drawable.zino_grid_line_swith_off else R.drawable.zino_grid_line_swith_on)
            }
            AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM -> {
                // Redraws the histogram icon from the stored preference only.
                mVDBind?.calHistogram?.setImageResource(
                    if (PreferencesUtils.getInstance().getBoolean(
                            Constants.IS_SHOW_CALHISTOGRAM,
                            false
                        )
                    ) R.drawable.zino_grid_line_swith_off else R.drawable.zino_grid_line_swith_on
                )
            }
            else -> {}
        }
    }

    /**
     * 相机参数
     */
    private fun setStatus() {
        // If hCamera is absent, the nullable toString writes the text "null" into the label.
        mVDBind?.fpvRate?.text = drone?.hCamera?.fpvBitRate.toString()
        // fpvRes 0, 1 and 2 map to 1080, 720 and 480. Any other value leaves the previous label in
        // place.
        when (drone?.hCamera?.fpvRes) {
            0 -> mVDBind?.fpvRes?.text = "1080"
            1 -> mVDBind?.fpvRes?.text = "720"
            2 -> mVDBind?.fpvRes?.text = "480"
        }
        mVDBind?.darkModeSwitch?.setImageResource(if (drone?.hCamera?.nightMode == 0) R.drawable.zino_grid_line_swith_on else R.drawable.zino_grid_line_swith_off)
        mVDBind?.autoNightModeSwitch?.setImageResource(if (drone?.hCamera?.isAutoNight == 0) R.drawable.zino_grid_line_swith_on else R.drawable.zino_grid_line_swith_off)
        if (drone?.hCamera?.swStatus == 1) { //自动
            mVDBind?.swText?.text = getString(R.string.zino_video_auto)
        } else {
            // When swStatus is not 1, the label shows swValue multiplied by 100, so a value of 56
            // shows as 5600. swValue must be present for the !! to pass.
            mVDBind?.swText?.text = (drone?.hCamera?.swValue!! * 100).toString()
        }
        when (drone?.hCamera?.colorCam) {
            // NOR and MATTE share the nature label. An unknown colour hides the label but keeps
            // its space, because it is set to INVISIBLE rather than GONE.
            CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_NOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_MATTE.value -> {
                mVDBind?.colorText?.visibility = View.VISIBLE
                mVDBind?.colorText?.text = getString(R.string.cam_color_nature)
            }
            CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_SUNNY.value -> {
                mVDBind?.colorText?.visibility = View.VISIBLE
                mVDBind?.colorText?.text = getString(R.string.zino_video_white_fine_day)
            }
            CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_BUILDING.value -> {
                mVDBind?.colorText?.visibility = View.VISIBLE
                mVDBind?.colorText?.text = getString(R.string.zino_video_architecture)
            }
            else -> mVDBind?.colorText?.visibility = View.INVISIBLE
        }
        if (AirType.isSDAndInternalStoragePlaneType(drone)) {
            //当前content为存储方式
            if (drone?.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) { //外部存储模式
                mVDBind?.storageText?.text = getString(R.string.VideoEdit_SDcard)
                if (drone?.sdCardStatus?.isSdcardStatus!!) {
                    // Shows free space over total capacity, each passed through Utils.MBtoGB, in
                    // white. Without a card, it shows the status string in red.
                    mVDBind?.storageValue?.text =
                        Utils.MBtoGB(drone?.sdCardStatus?.getSd_surplus()!!)
                            .toString() + "/" + Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!)
                    mVDBind?.storageValue?.setTextColor(ContextCompat.getColor(getActivity()!!, R.color.white))
                } else {
                    mVDBind?.storageValue?.text = getString(R.string.status_list_text21)
                    mVDBind?.storageValue?.setTextColor(ContextCompat.getColor(getActivity()!!, R.color.red))
                }
            } else if (drone?.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) { //机身内
                // The internal-storage branch shows the drone's own free space over its capacity.
                // A storageMode that matches neither branch leaves both labels unchanged.
                mVDBind?.storageText?.text = getString(R.string.body_memory_title)
                mVDBind?.storageValue?.text =
                    Utils.MBtoGB(drone?.sdCardStatus?.getDrone_surplus()!!)
                        .toString() + "/" + Utils.MBtoGB(drone?.sdCardStatus?.drone_capacity!!)
            }
        }
        //竖拍显示设置
        if (AirType.is717CKor817Cor717CPType(drone)) {
            // Same rule as in onCreateView: the vertical-shot row appears only for that model
            // group while cameraMode is 1.
            if (drone?.hCamera?.cameraMode == 1) {
                mVDBind?.sceneryVerticalLay?.visibility = View.VISIBLE
            } else {
                mVDBind?.sceneryVerticalLay?.visibility = View.GONE
            }
        } else {
            mVDBind?.sceneryVerticalLay?.visibility = View.GONE
        }
    }

    /**
     * 显示竖拍开关状态
     */
    private fun updateWatermark() {
        // An isVerShoot of 0 draws swith_on and any other value draws swith_off. hCamera must be
        // present for the !! to pass.
        mVDBind?.sceneryVerticalSwitch?.setImageResource(if (drone?.hCamera?.isVerShoot!! == 0) R.drawable.zino_grid_line_swith_on else R.drawable.zino_grid_line_swith_off)
    }

    /**
     * 显示网格状态
     */
    fun updateLine() {
        // The preference defaults to 0. Values 0 to 2 pick the label, and any other value keeps
        // the current text.
        val pos = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        when (pos) {
            0 -> mVDBind?.gridlinesText?.text = getString(R.string.setting_map_calibration_close)
            1 -> mVDBind?.gridlinesText?.text = getString(R.string.zino_video_setting_grid_line)
            2 -> mVDBind?.gridlinesText?.text = getString(R.string.cam_set_text16)
        }
    }

    override fun onDestroy() {
        // Removing the listener here pairs with the add in onCreateView, so no drone events reach
        // the fragment after it is destroyed.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, delayTime: Int) {
        // Wraps the message in a NotifyBean of AnimMessage.SUGGEST_TYPE with the given delay, and
        // posts it as the tips event through the application's drone. Every guard in this class
        // passes 3000.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, delayTime)
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    /**
     * 下发指令给无人机
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Logs every outgoing command with its component id and value.
        LogX.e("=========相机设置====type:$type value:$value")
        // If the drone or its sendMsgAPIH517A is null, the safe calls skip sending without any
        // notice. No switch icon changes here; icons redraw only when a later camera event reports
        // the new state.
        this.drone?.sendMsgAPIH517A?.sendCameraParameterH717(
            type, value
        )
    }
}
