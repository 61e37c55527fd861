/*
 * Handles a settings screen: it stores a grid-line choice in preferences and broadcasts it as a
 * drone event, passes the cam_ image values to sendSettingparam and mirrors them on labels and
 * seek bars, checks a shutter value against the camera's current resolution, and picks which
 * resolution and frame-rate buttons to highlight. Every visual update looks views up through
 * mView, so nothing visual changes while mView is null. Drawables and colours are resolved against
 * app, which must be non-null whenever a looked-up view exists. The three cam_ fields are shared
 * state that the setter methods both send and display, so they must be assigned before those
 * setters run.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

class SettingParameterFragment : Fragment() {

    /**
     * Root view searched by every findViewById call here; while it is null, all UI changes are
     * skipped silently.
     */
    private var mView: View? = null

    /**
     * Context for ContextCompat lookups; force-unwrapped, so it must be set before any button
     * styling runs on an existing view.
     */
    private var app: AlretraDroneApplication?=null

    /**
     * Source of the grid-line events and of hCamera.resolution in canSetShutter; while null,
     * events are skipped and resolution compares as null, matching no case.
     */
    private var drone: AlretraDrone?=null
    /**
     * Values read by the matching setters below; they start at 0 until assigned.
     */
    private var cam_contact=0
    private var cam_saturation =0
    private var cam_shappness =0
        /**
         * Writes the grid choice to preferences first, then broadcasts it: type 0 sends false,
         * types 1 and 2 send true, and any other type does nothing at all. Only the chosen button
         * is restyled; clearing the others is left to resetStatus.
         */
        private fun setStatus(type: Int){
        when(type){
            0 ->{
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 0)
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, false)

                // The view is looked up again for each property; a missing view skips the styling
                // instead of throwing.
                if (mView?.findViewById<TextView>(R.id.lineClose) != null) {
                    mView?.findViewById<TextView>(R.id.lineClose)!!.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                }
                if (mView?.findViewById<TextView>(R.id.lineClose) != null) {
                    mView?.findViewById<TextView>(R.id.lineClose)!!.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                }
            }
            // Types 1 and 2 send the same true flag, so listeners can tell them apart only through
            // the stored preference value.
            1 ->{
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 1)
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, true)

                if (mView?.findViewById<TextView>(R.id.grayLine) != null) {
                    mView?.findViewById<TextView>(R.id.grayLine)!!.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                }
                if (mView?.findViewById<TextView>(R.id.grayLine) != null) {
                    mView?.findViewById<TextView>(R.id.grayLine)!!.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                }
            }
            2->{
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 2)
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, true)

                if (mView?.findViewById<TextView>(R.id.grayLineAndag) != null) {
                    mView?.findViewById<TextView>(R.id.grayLineAndag)!!.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                }
                if (mView?.findViewById<TextView>(R.id.grayLineAndag) != null) {
                    mView?.findViewById<TextView>(R.id.grayLineAndag)!!.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                }
            }
        }
    }


        /**
         * Returns all three grid buttons to the normal drawable and white text, regardless of
         * which one was chosen.
         */
        private fun resetStatus(){
            if (mView?.findViewById<TextView>(R.id.lineClose) != null) {
                mView?.findViewById<TextView>(R.id.lineClose)!!.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            }
            if (mView?.findViewById<TextView>(R.id.lineClose) != null) {
                mView?.findViewById<TextView>(R.id.lineClose)!!.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            }
            if (mView?.findViewById<TextView>(R.id.grayLine) != null) {
                mView?.findViewById<TextView>(R.id.grayLine)!!.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            }
            if (mView?.findViewById<TextView>(R.id.grayLine) != null) {
                mView?.findViewById<TextView>(R.id.grayLine)!!.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            }

            if (mView?.findViewById<TextView>(R.id.grayLineAndag) != null) {
                mView?.findViewById<TextView>(R.id.grayLineAndag)!!.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            }
            if (mView?.findViewById<TextView>(R.id.grayLineAndag) != null) {
                mView?.findViewById<TextView>(R.id.grayLineAndag)!!.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            }

        }



        /**
     * 设置饱和度
     */
    private fun setSaturationValues() {
        // The value is sent before the label and bar change, so the camera gets it even when mView
        // is null.
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SATURATION.value, cam_saturation)
        mView?.findViewById<TextView>(R.id.CSaturationValue)?.text =  cam_saturation.toString()
        // The bar works in steps of ten with integer division: a saturation of 57 shows as
        // progress 5.
        mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress=cam_saturation / 10
    }

    /**
     * 设置对比度
     */
    private fun setContactValues() {
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_CONTRAST.value, cam_contact)
        mView?.findViewById<TextView>(R.id.CContactValue)?.text =  cam_contact.toString()
        mView?.findViewById<SeekBar>(R.id.CContactBar)?.progress=cam_contact / 10

    }

    /**
     * 设置清晰度
     */
    private fun setSharpnessValues() {
        // Unlike saturation and contrast, sharpness is put on its bar unscaled.
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value, cam_shappness)

        mView?.findViewById<TextView>(R.id.CSharpnessValue)?.text =  cam_shappness.toString()
        // A sharpness of 57 sets progress 57 directly, with no division by 10.
        mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress =cam_shappness

    }

    /**
     * 判断快门值对当前分辨率帧率是否过快：过快时返回应改用的快门值，否则返回 0
     */
    fun canSetShutter(value: Int): Int {

        // Logs the input, the current resolution and the 60fps frame-rate code for tracing.
        LogX.e("=== $value ${drone?.hCamera?.resolution} == ${CameraParamenter.ImgFrameRate.FrameRate_60FPS.value}")

        // Blocks are checked in order, so the lowest band that matches the resolution wins: value
        // 5 with 1080P 120fps skips the first block and returns 12 from the second.
        if (value < 10) { // 60fps 分辨率
                if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
                return 9
            }
                else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value) {
                return 9
            }
                else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value) {
                return 9
            }
                else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value) {
                return 9
            }
        }
        // Values from 10 to 12 only reach a non-zero result here or in the 200fps block; a 60fps
        // resolution no longer matches.
        if (value < 13) { // 120fps 分辨率
                if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
                return 12
            }else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
                return 12
            }
        }
        // Example: value 8 at 720P 200fps matches neither earlier block and returns 14.
        if (value < 15) { // 200fps 分辨率
                if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
                return 14
            }
        }
        // Also the result when drone or hCamera is null, since the null resolution matches no
        // case.
        return 0
    }

    /**
     * 统一通知
     */
    fun commNotify(message: String, duration: Int) {
        // Wraps the text as a suggestion-type message with the given display duration.
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)

        // Goes through app's drone, not the drone field; if app is null nothing is sent.
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,bean)
    }

    /**
     * Each branch highlights exactly one of the four size buttons, sets the other three to normal,
     * then chooses the frame-rate button; a code matching no case changes nothing.
     */
    fun setSelectResolution(resolution:Int) {
        when (resolution) {
            // The 4K and 2.7K codes each come in only 30fps and 60fps, while 1080P adds 120fps and
            // 720P adds 120fps and 200fps.
            CameraParamenter.Resolution.RESOLUTION_4K_30fps.value -> {//4k30fps
                select4KPressed()
                select2K7Normal()
                select1080PNormal()
                select720PNormal()
                select30Rate()
            }
            CameraParamenter.Resolution.RESOLUTION_4K_60fps.value -> {//4k60fps
                select4KPressed()
                select2K7Normal()
                select1080PNormal()
                select720PNormal()
                select60Rate()
            }
            CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value ->{ //2.7k30fps
                select4KNormal()
                select2K7Pressed()
                select1080PNormal()
                select720PNormal()
                select30Rate()
            }
            CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value ->{ //2.7k60fps
                select4KNormal()
                select2K7Pressed()
                select1080PNormal()
                select720PNormal()
                select60Rate()
            }

            CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value ->{ //1080p30fps
                select4KNormal()
                select2K7Normal()
                select1080PPressed()
                select720PNormal()
                select30Rate()
            }

            CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value ->{ //1080p60fps
                select4KNormal()
                select2K7Normal()
                select1080PPressed()
                select720PNormal()
                select60Rate()
            }
            CameraParamenter.Resolution.RESOLUTION_720P_30fps.value ->{ //720p30fps
                select4KNormal()
                select2K7Normal()
                select1080PNormal()
                select720PPressed()
                select30Rate()
            }
            CameraParamenter.Resolution.RESOLUTION_720P_60fps.value ->{ //720p60fps
                select4KNormal()
                select2K7Normal()
                select1080PNormal()
                select720PPressed()
                select60Rate()
            }
            // Shares the 1080P button with the 30fps and 60fps codes, so only the rate button
            // tells them apart.
            CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value ->{ //1080p120fps
                select4KNormal()
                select2K7Normal()
                select1080PPressed()
                select720PNormal()
                select120Rate()
            }
            CameraParamenter.Resolution.RESOLUTION_720P_120fps.value ->{ //720p120fps
                select4KNormal()
                select2K7Normal()
                select1080PNormal()
                select720PPressed()
                select120Rate()
            }
            // The only code that selects the 200fps rate, always paired with the 720P button.
            CameraParamenter.Resolution.RESOLUTION_720P_200fps.value ->{ //720p200fps
                select4KNormal()
                select2K7Normal()
                select1080PNormal()
                select720PPressed()
                select200Rate()
            }
        }
    }
}
