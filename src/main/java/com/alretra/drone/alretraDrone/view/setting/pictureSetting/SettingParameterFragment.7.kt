/*
 * Renders the current camera settings of the connected drone onto a settings panel of selectable
 * text buttons. Frame rate buttons are greyed out by rules that combine the given resolution value
 * with the exposure mode, dark mode and picture format in drone.hCamera. White balance and
 * metering each mark exactly one of three buttons as chosen. Every view is looked up through
 * mView, and the calls only change button appearance; they never write to the camera.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

class SettingParameterFragment : Fragment() {
    /**
     * Source of the camera state (hCamera) read by setSelectFrameRate and passed to
     * AirType.isH717Type.
     */
    private var drone: AlretraDrone? = null
    /**
     * Root view searched by every findViewById call; while it is null, every setter here leaves
     * the screen unchanged.
     */
    private var mView: View? = null
    /**
     * Text color for the chosen button in the white balance and metering groups, paired with the
     * pressed background drawable.
     */
    private var selectColor = -1
    /**
     * Text color for the buttons that are not chosen, paired with the normal background drawable.
     */
    private var noSelectColor = -1

    // Enables or greys out the frame rate buttons depending on the resolution and camera state
    fun setSelectFrameRate(type: Int){
        // A null mView also gives a null visibility, which is not VISIBLE, so the method returns
        // before reading hCamera when there is no view or the frame rate row is hidden.
        if(mView?.findViewById<LinearLayout>(R.id.zinoRecFrameRateLay)?.visibility != View.VISIBLE)
            return

        // Sets the starting state of the 60 button from dark mode alone; the AirType block below
        // can override it.
        if (drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
            mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.isEnabled = false
            mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.alpha = 0.5f
        } else {
            mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.isEnabled = true
            mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.alpha = 1f
        }
        if(AirType.isH717Type(drone)) {
            if (type == 0
                    || type == 2) {
                mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.isEnabled = false
                mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.alpha = 0.5f
            } else {
                mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.isEnabled = true
                mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.alpha = 1f
            }
        }

        // The 120 button is greyed out if any one condition holds: a 4K or 2.7K resolution, auto
        // or shutter priority exposure, dark mode open, or RAW picture format. It is enabled only
        // when none of them holds.
        if (type == CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value
                || drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_ON.value
                || drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value
                || drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value
                || drone?.hCamera!!.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value
        ){
            mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.isEnabled = false
            mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.alpha = 0.5f
        } else {
            mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.isEnabled = true
            mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.alpha = 1f
        }

        // Uses the same conditions as the 120 check plus the three 1080P resolutions. Whenever 120
        // is greyed out, 200 is greyed out too; 200 can also be greyed out while 120 stays
        // enabled, as with a 1080P resolution.
        if (type == CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
                || type == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value
                || drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_ON.value
                || drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value
                || drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value
                || drone?.hCamera!!.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value
        ){
            mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.isEnabled = false
            mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.alpha = 0.5f

        } else {
            mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.isEnabled = true
            mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.alpha = 1f
        }
    }

    /**
     * Marks one of the auto, sunny and cloudy buttons with the pressed drawable and selectColor
     * and resets the other two. A value matching none of the three leaves all buttons exactly as
     * they were.
     */
    fun setSelectWhiteBalance(whiteBalance: Int) {
        if(whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value){
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setTextColor(noSelectColor)
        }else if(whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value){
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setTextColor(noSelectColor)
        }else if(whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value){
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setTextColor(selectColor)
        }

    }

    /**
     * Follows the same pattern as setSelectWhiteBalance: meteringMode1, 2 and 3 stand for the
     * average, bottom and centre modes in that order. Any other value changes nothing.
     */
    fun setSelecMetering(metering: Int){
        if(metering == CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value){
            mView?.findViewById<TextView>(R.id.meteringMode1)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.meteringMode1)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.meteringMode2)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.meteringMode2)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.meteringMode3)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.meteringMode3)?.setTextColor(noSelectColor)
        }else if(metering == CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value){
            mView?.findViewById<TextView>(R.id.meteringMode1)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.meteringMode1)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.meteringMode2)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.meteringMode2)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.meteringMode3)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.meteringMode3)?.setTextColor(noSelectColor)
        }else if(metering == CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value){
            mView?.findViewById<TextView>(R.id.meteringMode1)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.meteringMode1)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.meteringMode2)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.meteringMode2)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.meteringMode3)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.meteringMode3)?.setTextColor(selectColor)
        }
    }

}
