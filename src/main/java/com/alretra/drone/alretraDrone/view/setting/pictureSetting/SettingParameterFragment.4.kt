/*
 * Turns taps on the camera picture-settings screen into camera setting requests. Each handler
 * passes one component key and one value to sendSettingparam. Some handlers first check the
 * camera's current resolution, exposure mode, shutter speed or remote mode, read through the
 * fragment's drone field. When a choice is refused, a string resource is shown through commNotify
 * and the handler returns without sending anything. The View argument of every handler is never
 * read.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.bridalor.utils.Constants
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter

// Click handlers for resolution, white balance, metering, colour style, ISO, night mode,
// exposure and shutter settings.
class SettingParameterFragment : Fragment() {

    /**
     * The handlers live in the companion, so they take the fragment as an explicit parameter and
     * reach its private drone field and helper methods through it.
     */
    companion object {

                /**
                 * Moves the current 1080P or 720P mode to its 120fps variant. For example, a
                 * camera at 720P 60fps gets 720P 120fps, and one at 1080P 30fps gets 1080P 120fps.
                 */
                private fun onResolution1080Clicked(t: SettingParameterFragment, it: View) {
                        // getResolution may return null when drone or hCamera is null; a null
                        // value matches no branch of the when below.
                        val type = t.drone?.hCamera?.getResolution()
                        LogX.e("pic setting type=" + type)
                        val shutterSpeed = t.drone?.hCamera?.getShutterSpeed()
                        LogX.e("shutter speed " + shutterSpeed)
                        // The `!!` on isAirConnection throws a NullPointerException if drone or
                        // its connection status is null. If there is no air connection, the &&
                        // stops here, so the shutter speed is not read.
                        if (t.drone?.airConnectionStatus?.isAirConnection!! && t.drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value &&
                                t.drone?.hCamera?.getShutterSpeed()!! < 13) {
                                // Shutter-priority mode with a shutter speed value below 13
                                // refuses the switch; nothing is sent.
                                t.commNotify(t.resources.getString(R.string.shutter_tip2), 1000)
                                return
                        }
                        // Resolutions outside the 1080P and 720P families, such as 4K, match no
                        // branch, so the tap sends nothing.
                        when (type) {
                                //1080 -------------- 120fps
                                CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value,
                                CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value,
                                CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value ->
                                        t.sendSettingparam(
                                                CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                                                CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value)
                                // Any 720P rate goes to 120fps, including 200fps, which this
                                // handler lowers.
                                CameraParamenter.Resolution.RESOLUTION_720P_30fps.value,
                                CameraParamenter.Resolution.RESOLUTION_720P_60fps.value,
                                CameraParamenter.Resolution.RESOLUTION_720P_120fps.value ->
                                        t.sendSettingparam(
                                                CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                                                CameraParamenter.Resolution.RESOLUTION_720P_120fps.value)
                                // 720P 200fps is listed on its own but also ends at 720P 120fps.
                                CameraParamenter.Resolution.RESOLUTION_720P_200fps.value ->
                                        t.sendSettingparam(
                                                CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                                                CameraParamenter.Resolution.RESOLUTION_720P_120fps.value)
                        }
                }

                /**
                 * Moves any 720P mode to 720P 200fps. The shutter-priority check uses a threshold
                 * of 15 here, against 13 in the 1080 handler.
                 */
                private fun onResolution720Clicked(t: SettingParameterFragment, it: View) {
                        val type = t.drone?.hCamera?.getResolution()
                        LogX.e("pic setting type=" + type)
                        val shutterSpeed = t.drone?.hCamera?.getShutterSpeed()
                        LogX.e("shutter speed " + shutterSpeed)
                        // Same guard as the 1080 handler: the `!!` on a null drone or connection
                        // status throws, and with no air connection the shutter speed is never
                        // read.
                        if (t.drone?.airConnectionStatus?.isAirConnection!! && t.drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value &&
                                t.drone?.hCamera?.getShutterSpeed()!! < 15) {
                                t.commNotify(t.resources.getString(R.string.shutter_tip2), 1000)
                                return
                        }
                        // Only 720P modes are changed. From 1080P or any other resolution, the tap
                        // sends nothing.
                        when (type) {
                                CameraParamenter.Resolution.RESOLUTION_720P_30fps.value,
                                CameraParamenter.Resolution.RESOLUTION_720P_60fps.value,
                                CameraParamenter.Resolution.RESOLUTION_720P_120fps.value,
                                CameraParamenter.Resolution.RESOLUTION_720P_200fps.value ->
                                        t.sendSettingparam(
                                                CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                                                CameraParamenter.Resolution.RESOLUTION_720P_200fps.value)
                        }
                }

        /**
         * The three white-balance handlers send fixed values with no precondition.
         */
        private fun onWhiteBalanceAutoClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.value,
                    CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value)
        }

        private fun onWhiteBalanceSunnyClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.value,
                    CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value)
        }

        private fun onWhiteBalanceCloudyClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.value,
                    CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value)
        }

        /**
         * The metering handlers target ALRETRA_METERING_MODE, not a COMP_CAM_ key, and also send
         * unconditionally.
         */
        private fun onMeteringAverageClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.ALRETRA_METERING_MODE.value,
                    CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value)
        }

        private fun onMeteringBottomClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.ALRETRA_METERING_MODE.value,
                    CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value)
        }

        private fun onMeteringCentreClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.ALRETRA_METERING_MODE.value,
                    CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value)
        }

        /**
         * The colour-style handlers send one ImgColor value each, with no checks.
         */
        private fun onColorNormalClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value,
                    CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value)
        }

        private fun onColorBlackWhiteClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value,
                    CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value)
        }

        private fun onColorBrightClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value,
                    CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value)
        }

        private fun onColorNostalgicClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value,
                    CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value)
        }

        /**
         * ISO auto writes to COMP_CAM_AE_MODE, the same key used by the exposure and shutter
         * handlers, but with an ISOMode value.
         */
        private fun onIsoAutoClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value,
                    CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value)
        }

        /**
         * Manual ISO is refused while recording at 1080P 120fps, 720P 120fps or 720P 200fps. The
         * `!!` throws if drone or hCamera is null.
         */
        private fun onIsoManualClicked(t: SettingParameterFragment, it: View) {
            if (t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
                t.commNotify(t.resources.getString(R.string.camera_tip1), 1000)
                return
            }
            // Reached only when the current resolution is outside the three high-frame-rate modes
            // above.
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value,
                    CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value)
        }

        /**
         * Night mode is sent as a raw integer: 0 turns it off and 1, in the next handler, turns it
         * on.
         */
        private fun onNightModeOffClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_NIGHT_MODE.value, 0)
        }

        /**
         * Night mode is refused at any 60fps or higher listed resolution, and also whenever aeMode
         * equals AE_MODE_ON. For example, a camera at 4K 60fps gets camera_tip2 and no request.
         */
        private fun onNightModeOnClicked(t: SettingParameterFragment, it: View) {
            if (t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value ||
                    t.drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_ON.value) {
                t.commNotify(t.resources.getString(R.string.camera_tip2), 1000)
                return
            }
            // Outside film remote mode, a mode tip is shown, but the handler does not return, so
            // the request below is still sent.
            if (false == (t.drone?.ht016?.remoteModeType == Constants.RemoteModeType.remote_mode_film.value)) {
                t.commNotify(t.resources.getString(R.string.mode_tips), 1000)
            }
            // This status notice is shown on every accepted night-mode request, after the optional
            // mode tip.
            t.commNotify(t.resources.getString(R.string.status_list_text28), 1000)
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_NIGHT_MODE.value, 1)
        }

        /**
         * Auto exposure is sent unconditionally as an ExposureMode value on the AE mode key.
         */
        private fun onExposureAutoClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value,
                    CameraParamenter.ExposureMode.CAM_EXPOSURE_MODE_AUTO.value)
        }

        /**
         * Manual exposure has the same high-frame-rate restriction and camera_tip1 message as
         * manual ISO.
         */
        private fun onExposureManualClicked(t: SettingParameterFragment, it: View) {
            if (t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value ||
                    t.drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
                t.commNotify(t.resources.getString(R.string.camera_tip1), 1000)
                return
            }
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value,
                    CameraParamenter.ExposureMode.CAM_EXPOSURE_MODE_MANUAL.value)
        }

        /**
         * Sends AE_MODE_OFF on the AE mode key with no checks. In the night-mode guard, AE_MODE_ON
         * is the blocking value.
         */
        private fun onShutterOffClicked(t: SettingParameterFragment, it: View) {
            t.sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value,
                    CameraParamenter.SHETTERMODE.AE_MODE_OFF.value)
        }
    }

        /**
         * Every handler reads camera and connection state through this field. While it is null,
         * each `!!` dereference on it throws.
         */
        private var drone: AlretraDrone? = null

}
