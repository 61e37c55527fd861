/*
 * Shows the camera photo settings panel and keeps its labels and enabled states in line with the
 * drone's camera state. On creation it registers as a drone event listener and wires four rows
 * (white balance, picture format, colour style, metering) so that each one hides the summary view
 * and puts its own child fragment in the content frame. parameterBack swaps those two views back.
 * Each camera-parameter event re-reads the drone's camera fields to refresh the summary labels and
 * grey out rows during a timed capture or dark mode. The listener is removed in onDestroy.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter

class CamPicFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener{
    // Set only in onCreateView, and every other method reads it, so a drone event delivered before
    // the view is inflated would throw UninitializedPropertyAccessException.
    internal lateinit var mView: View
    // Taken from the application in onCreateView; it stays null before that, and every use goes
    // through safe calls except the hCamera dereferences.
    private var drone: AlretraDrone? = null
    // Records whether the rows were last greyed out by dark mode, so the re-enable branch in
    // setStatus runs only once, on the switch out of dark mode.
    var isDarkMode = false
    private var app: AlretraDroneApplication? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_pic_setting_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // Registration here is paired with removeDroneListener in onDestroy.
        drone?.events?.addDroneListener(this)

        // All four row handlers do the same four steps: post CAM_PARAMENTER_SET_INT with the row's
        // title string, hide camScaleView, show contentFrag, and replace the frame's child.
        // Because replace is used, only one detail fragment is held at a time.
        // commitAllowingStateLoss lets the tap commit even after the state has been saved.
        mView.zinoRecWhiteBalance.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_white_balance))
            mView.camScaleView.visibility = View.GONE
            mView.contentFrag.visibility = View.VISIBLE
            val camPicWhiteBalance = CamPicWhiteBalance()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camPicWhiteBalance).commitAllowingStateLoss()
        }

        mView.picFormatLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_pic_format))
            mView.camScaleView.visibility = View.GONE
            mView.contentFrag.visibility = View.VISIBLE
            val camPicFomateFragment = CamPicFomateFragment()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camPicFomateFragment).commitAllowingStateLoss()
        }
        mView.zinoRecColor.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.cam_style))
            mView.camScaleView.visibility = View.GONE
            mView.contentFrag.visibility = View.VISIBLE
            val camPicColor = CamPicColor()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camPicColor).commitAllowingStateLoss()
        }
        mView.meteringLay.setOnClickListener {
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.cam_metering_text1))
            mView.camScaleView.visibility = View.GONE
            mView.contentFrag.visibility = View.VISIBLE
            val camPicMetering = CamPicMetering()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, camPicMetering).commitAllowingStateLoss()
        }

     return mView
    }

    // Undoes the visibility swap from the row handlers. The detail fragment is not removed, only
    // hidden with its frame.
    fun parameterBack() {
        mView.camScaleView.visibility = View.VISIBLE
        mView.contentFrag.visibility = View.GONE
    }

    // Only ALRETRA_ZINO_CAMERA_PARAMENTER is handled. The timer check reads the event's drone
    // argument, while setStatus reads the drone field.
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, data: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // An ongoing timed capture disables the format row at 0.4 alpha. Any other timer
                // status restores it.
                val timerCamStaus = drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                if(timerCamStaus){
                    mView.picFormatLay.setEnabled(false)
                    mView.picFormatLay.setAlpha(0.4f)
                }else{
                    mView.picFormatLay.setEnabled(true)
                    mView.picFormatLay.setAlpha(1.0f)
                }
                // Runs after the timer check, so in dark mode the 0.5 alpha and disabled state
                // override the timer result for this event.
                setStatus()
            }
            else -> {}
        }
    }


    private fun setStatus() {
        val picFormat = drone?.hCamera?.format
        // A format that is neither JPG nor RAW leaves the previous label text in place.
        if (picFormat == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value) {
            mView.picFormatText.text = activity?.getString(R.string.zino_pic_jpg)
        } else if (picFormat == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
            mView.picFormatText.text = activity?.getString(R.string.zino_pic_raw)
        }

        // The hCamera!! calls throw NullPointerException if the drone or its camera object is
        // null.
        setWhiteBalanceParma(this.drone?.hCamera!!.wBalance)
        setColorParma(this.drone?.hCamera!!.colorStyle)
        setMeteringParma()
        if (drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            isDarkMode = true
            mView.zinoRecWhiteBalance.setEnabled(false)
            mView.zinoRecWhiteBalance.setAlpha(0.5f)
            mView.zinoRecColor.setEnabled(false)
            mView.zinoRecColor.setAlpha(0.5f)
            mView.picFormatLay.setEnabled(false)
            mView.picFormatLay.setAlpha(0.5f)
            mView.meteringLay.setEnabled(false)
            mView.meteringLay.setAlpha(0.5f)
        } else {
            // This branch only fires when isDarkMode is still true. In every other non-dark event
            // the rows keep whatever state they already had, including the format row's state from
            // the timer check.
            if (isDarkMode && drone?.hCamera!!.darkMode != CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                isDarkMode = false
                mView.zinoRecWhiteBalance.setEnabled(true)
                mView.zinoRecWhiteBalance.setAlpha(1.0f)
                mView.zinoRecColor.setEnabled(true)
                mView.zinoRecColor.setAlpha(1.0f)
                val timerOngoing = drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                mView.picFormatLay.setEnabled(!timerOngoing)
                mView.picFormatLay.setAlpha(if (timerOngoing) 0.4f else 1.0f)
                mView.meteringLay.setEnabled(true)
                mView.meteringLay.setAlpha(1.0f)
            }
        }

    }

    // Maps the camera's white-balance code to a label. A code other than auto, sunny or cloudy
    // leaves the label unchanged.
    fun setWhiteBalanceParma(whiteBalance: Int) {
        if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value) {
            mView.zinoWhiteBalanceParma.text = getResString(R.string.zino_video_auto)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value) {
            mView.zinoWhiteBalanceParma.text = getResString(R.string.zino_video_white_fine_day)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value) {
            mView.zinoWhiteBalanceParma.text = getResString(R.string.zino_video_white_overcast)
        }
    }

    // Maps the colour-style code to one of four labels. Unmatched codes leave the text as it was.
    fun setColorParma(whiteBalance: Int) {
        if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value) {
            mView.zinoColorParma.text = getResString(R.string.zino_video_ordinary)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value) {
            mView.zinoColorParma.text = getResString(R.string.zino_video_black_and_white)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value) {
            mView.zinoColorParma.text = getResString(R.string.zino_video_colorful)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value) {
            mView.zinoColorParma.text = getResString(R.string.zino_video_nostalgia)
        }
    }


    // Reads the metering mode straight from the drone's camera. It uses the fragment's getString,
    // which needs the fragment to be attached, unlike getResString.
    private fun setMeteringParma(){
        val meteringMode = drone?.hCamera!!.meteringMode

        if (meteringMode == CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value) { //平均
            mView.meteringText?.text = getString(R.string.cam_metering_text2)
        } else if (meteringMode == CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value) { //底部
            mView.meteringText?.text = getString(R.string.cam_metering_text3)
        } else if (meteringMode == CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value) { //中心
            mView.meteringText?.text = getString(R.string.cam_metering_text4)
        }
    }

    // Resolves strings through the application's resources, so it does not depend on the fragment
    // being attached to an activity.
    private fun getResString(resId: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(resId)
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * 公共提示通知
     */
    fun commNotify(
        message: String,
        duration: Int
    ) {
        // Wraps the message in a NotifyBean of SUGGEST_TYPE with the given duration and posts it
        // as a ALRETRA_ZINO_TIPS drone event, which other listeners can display.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }


    /**
     * 发送相机设置参数
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // Nothing is sent when drone or its sendMsgAPIH517A is null. Otherwise the type and value
        // pair is passed through unchanged.
        this.drone?.let {
            it.sendMsgAPIH517A?.sendCameraParameter(type, value)
        }
    }

}
