/*
 * Handlers for the manual camera settings page. Each step, reset or choice button works the same
 * way: it takes a current value, clamps it to a fixed range, sends it with a
 * CameraParamenter.CamComp id through sendSettingparam, and then mirrors it into the matching
 * SeekBar or TextView found in mView. ISO, record bitrate class, saturation, contrast and
 * sharpness first re-read the camera's own value from drone's hCamera, so the camera is the source
 * for those. Exposure index, shutter step and gain step only from the fields kept here, so those
 * fields must already match the camera. Shutter-priority mode and RAW format are refused in the
 * 720P 120fps, 720P 200fps and 1080P 120fps resolutions.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter

class SettingParameterFragment : Fragment() {

    /**
     * Every handler reaches the camera through this; the handlers that dereference hCamera with !!
     * throw if it or hCamera is null.
     */
    private var drone: AlretraDrone ?=null

    /**
     * Root view that the handlers search with findViewById; while it is null the UI updates are
     * skipped but the values are still sent.
     */
    private var mView: View? = null

    //Recording bitrate class
    private var FPV_DATA=0


    //手动曝光参数摄像头曝光参数
    private var CAM_EXPOSURE = 1

    //しゃたじ
    private var camShutter:Int=0
    //ISO
    private var CAM_ISO=100

    //Gain
    private var gainValue=1


    private var cam_saturation=0

    private var cam_contact=0

    private var cam_shappness=0

    /**
     * Selects shutter-priority auto exposure, unless the current resolution is one of the three
     * high-frame-rate modes. A null resolution counts as allowed, so it sends; a blocked mode only
     * shows the camera_tip1 notice for 1000 ms.
     */
    private fun initClickListenerLambda26(fragment: SettingParameterFragment, view: View) {
        val pictureMode = drone?.hCamera?.resolution

        if (pictureMode == null ||
            (pictureMode != CameraParamenter.Resolution.RESOLUTION_720P_120fps.value &&
                    pictureMode != CameraParamenter.Resolution.RESOLUTION_720P_200fps.value &&
                    pictureMode != CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value)
        ) {
            fragment.sendSettingparam(
                CameraParamenter.CamComp.COMP_CAM_AE_MODE.value,
                CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value
            )
        } else {
            val tip = resources.getString(R.string.camera_tip1)
            commNotify(tip, 1000)

        }


    }

    private fun initClickListenerLambda27(fragment: SettingParameterFragment, view: View) {
        // Steps down from the camera's live ISO, not from the cached field: 400 becomes 300, and
        // 100 stays 100.
        CAM_ISO = drone?.hCamera?.ISO!!
        if (CAM_ISO > 100) {
            CAM_ISO -= 100
        } else {
            CAM_ISO = 100
        }
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_ISO.value,
            CAM_ISO
        )

        mView?.findViewById<TextView>(R.id.zinoISOSeekbarValue)
            ?.text = CAM_ISO.toString()
        mView?.findViewById<SeekBar>(R.id.zinoISOSeekbar)
            ?.progress = CAM_ISO

    }

    /**
     * Steps up by 100 and sends only below 3200, so 3100 becomes 3200. At 3200 or above nothing is
     * sent and the views show the cached CAM_ISO.
     */
    private fun initClickListenerLambda28(fragment: SettingParameterFragment, view: View) {
        val iso = drone?.hCamera?.ISO!!
        if (iso < 3200) {
            CAM_ISO = iso + 100
            sendSettingparam(
                CameraParamenter.CamComp.COMP_CAM_ISO.value,
                CAM_ISO
            )
        }
        mView?.findViewById<TextView>(R.id.zinoISOSeekbarValue)
            ?.text = CAM_ISO.toString()
        mView?.findViewById<SeekBar>(R.id.zinoISOSeekbar)
            ?.progress = CAM_ISO

    }

    private fun initClickListenerLambda29(fragment: SettingParameterFragment, view: View) {
        // Raises the class by one with a ceiling of 5: 3 becomes 4, and 5 stays 5, which is then
        // shown as progress 4.
        FPV_DATA= drone?.hCamera?.recbitrateClass!!
        if (FPV_DATA >= 5) {
            FPV_DATA=5
        } else {
            FPV_DATA += 1
        }
        sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
        mView?.findViewById<TextView>(R.id.videoBitValue)
            ?.text = FPV_DATA.toString()
        mView?.findViewById<SeekBar>(R.id.videoBitBar)
            ?.progress = FPV_DATA - 1

    }

    private fun initClickListenerLambda30(fragment: SettingParameterFragment, view: View) {
        // The floor test reads the camera's class, but the decrement applies to the cached
        // FPV_DATA, so the result depends on that field being current.
        if (drone?.hCamera?.recbitrateClass!! <= 1) {
            FPV_DATA=1
        } else {
            FPV_DATA -= 1
        }
        sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value,  FPV_DATA)
        mView?.findViewById<TextView>(R.id.videoBitValue)
            ?.text = FPV_DATA.toString()
        mView?.findViewById<SeekBar>(R.id.videoBitBar)
            ?.progress = FPV_DATA - 1

    }

    private fun initClickListenerLambda31(fragment: SettingParameterFragment, view: View) {
        // Resets to the top bitrate class, 5.
        FPV_DATA=5
        sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
        mView?.findViewById<TextView>(R.id.videoBitValue)
            ?.text = FPV_DATA.toString()
        mView?.findViewById<SeekBar>(R.id.videoBitBar)
            ?.progress = FPV_DATA - 1

    }

    private fun initClickListenerLambda32(fragment: SettingParameterFragment, view: View) {
        // Moves one entry toward index 0. The value sent comes from shutterArrValue and the label
        // from shutterArrStr at the same index, so the two arrays must line up entry for entry.
        if (CAM_EXPOSURE > 0) {
            CAM_EXPOSURE -= 1
        }
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value,
            CameraParamenter.shutterArrValue[CAM_EXPOSURE]
        )
        mView?.findViewById<TextView>(R.id.zinoExposureSeekbarValue)
            ?.text = CameraParamenter.shutterArrStr[CAM_EXPOSURE]

        mView?.findViewById<SeekBar>(R.id.zinoExposureSeekbar)
            ?.progress = CAM_EXPOSURE

    }

    private fun initClickListenerLambda33(fragment: SettingParameterFragment, view: View) {
        // Moves one entry up and stops at the last index of shutterArrValue.
        if (CAM_EXPOSURE < CameraParamenter.shutterArrValue.size - 1) {
            CAM_EXPOSURE += 1
        }
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value,
            CameraParamenter.shutterArrValue[CAM_EXPOSURE]
        )
        mView?.findViewById<TextView>(R.id.zinoExposureSeekbarValue)
            ?.text = CameraParamenter.shutterArrStr[CAM_EXPOSURE]

        mView?.findViewById<SeekBar>(R.id.zinoExposureSeekbar)
            ?.progress = CAM_EXPOSURE

    }

    private fun initClickListenerLambda34(fragment: SettingParameterFragment, view: View) {
        if (camShutter > 0) {
            camShutter -= 1
        }
        // After stepping down, any positive result from canSetShutter replaces the step, pulls the
        // SeekBar to it and shows the shutter_tip1 notice. The send that follows uses that
        // replaced value.
        var doNow = canSetShutter(camShutter)
        if (doNow > 0) {
            camShutter = doNow
            mView?.findViewById<SeekBar>(R.id.shutterSeekbar)
                ?.progress = camShutter
            val tip = resources.getString(R.string.shutter_tip1)
            commNotify(tip, 1000)
        }
        sendSettingparam(
            CameraParamenter.CamComp.CAM_SHUT_SPEED.value,
            camShutter
        )
        mView?.findViewById<TextView>(R.id.shutterSeekbarValue)
            ?.apply {
                // The label is "1/" followed by the formatted speed for this step, so steps stand
                // for fractional exposure times.
                val fontShutter = CameraParamenter.getShutterSpeed(camShutter)
                text = "1/" + CameraParamenter.fontShutterValue(fontShutter.toFloat())
            }

        mView?.findViewById<SeekBar>(R.id.shutterSeekbar)
            ?.progress = camShutter
    }

    private fun initClickListenerLambda35(fragment: SettingParameterFragment, view: View) {
        // Steps up to at most 30, with no canSetShutter check on this path.
        if (camShutter < 30) {
            camShutter += 1
        }
        sendSettingparam(
            CameraParamenter.CamComp.CAM_SHUT_SPEED.value,
            camShutter
        )
        mView?.findViewById<TextView>(R.id.shutterSeekbarValue)
            ?.apply {
                val fontShutter = CameraParamenter.getShutterSpeed(camShutter)
                text = "1/" + CameraParamenter.fontShutterValue(fontShutter.toFloat())
            }

        mView?.findViewById<SeekBar>(R.id.shutterSeekbar)
            ?.progress = camShutter
    }

    private fun initClickListenerLambda36(fragment: SettingParameterFragment, view: View) {
        // Lowers the camera's saturation by 10 with a floor of 0: 35 becomes 25 and 5 becomes 0.
        // The else branch only runs for values below 10.
        cam_saturation = drone?.hCamera?.saturation!!
        if (cam_saturation >= 10) {
            cam_saturation -= 10
        } else if (cam_saturation <= 10) {
            cam_saturation = 0
        }
        setSaturationValues()
    }

    private fun initClickListenerLambda37(fragment: SettingParameterFragment, view: View) {
        cam_saturation = drone?.hCamera?.saturation!!
        // Raises by 10 with a ceiling of 250: 240 becomes 250, and 245 is set straight to 250.
        if (cam_saturation <= 240) {
            cam_saturation += 10
        } else {
            cam_saturation = 250
        }
        setSaturationValues()
    }

    private fun initClickListenerLambda38(fragment: SettingParameterFragment, view: View) {
        // Default saturation is 60.
        cam_saturation = 60
        setSaturationValues()
    }

    private fun initClickListenerLambda39(fragment: SettingParameterFragment, view: View) {
        // Contrast uses the same 10-unit steps and the 0 to 250 range as saturation, read from the
        // camera's constrast value.
        cam_contact = drone?.hCamera?.constrast!!
        if (cam_contact >= 10) {
            cam_contact -= 10
        } else if (cam_contact <= 10) {
            cam_contact = 0
        }
        setContactValues()

    }

    private fun initClickListenerLambda40(fragment: SettingParameterFragment, view: View) {
        cam_contact = drone?.hCamera?.constrast!!
        if (cam_contact <= 240) {
            cam_contact += 10
        } else {
            cam_contact = 250
        }
        setContactValues()
    }

    private fun initClickListenerLambda41(fragment: SettingParameterFragment, view: View) {
        // Default contrast is 60.
        cam_contact = 60
        setContactValues()
    }

    private fun initClickListenerLambda42(fragment: SettingParameterFragment, view: View) {
        // Sharpness steps by 1 within 0 to 6: 2 becomes 1, and 0 stays 0.
        cam_shappness = drone?.hCamera?.sharpness!!
        if (cam_shappness >= 1) {
            cam_shappness -= 1
        } else if (cam_shappness <= 1) {
            cam_shappness = 0
        }
        setSharpnessValues()
    }

    private fun initClickListenerLambda43(fragment: SettingParameterFragment, view: View) {
        cam_shappness = drone?.hCamera?.sharpness!!
        // 5 becomes 6, and anything above 5 is pinned to 6.
        if (cam_shappness <= 5) {
            cam_shappness += 1
        } else {
            cam_shappness = 6
        }
        setSharpnessValues()
    }

    private fun initClickListenerLambda44(fragment: SettingParameterFragment, view: View) {
        // Default sharpness is 3.
        cam_shappness = 3
        setSharpnessValues()
    }

    /**
     * JPG is sent in every resolution; only RAW is guarded.
     */
    private fun initClickListenerLambda45(fragment: SettingParameterFragment, view: View) {
        sendSettingparam(
            CameraParamenter.CamComp.ALRETRA_COMP_CAM_PICFORMAT.value,
            CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value
        )
    }

    /**
     * Same resolution guard as shutter-priority mode, with a null resolution allowed. A blocked
     * mode shows camera_tip3 instead of switching to RAW.
     */
    private fun initClickListenerLambda46(fragment: SettingParameterFragment, view: View) {
        val pictureMode = drone?.hCamera?.resolution

        if (pictureMode == null ||
            (pictureMode != CameraParamenter.Resolution.RESOLUTION_720P_120fps.value &&
                    pictureMode != CameraParamenter.Resolution.RESOLUTION_720P_200fps.value &&
                    pictureMode != CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value)
        ) {
            sendSettingparam(
                CameraParamenter.CamComp.ALRETRA_COMP_CAM_PICFORMAT.value,
                CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value
            )

        } else {
            val tip = resources.getString(R.string.camera_tip3)
            commNotify(tip, 1000)

        }
    }

    private fun initClickListenerLambda47(fragment: SettingParameterFragment, view: View) {
        // The gain is always sent, even when it is already 1 and stays there; the SeekBar only
        // moves when the value actually drops.
        if (gainValue > 1) {
            gainValue -= 1
            mView?.findViewById<SeekBar>(R.id.darkModeSeekbar)
                ?.progress = gainValue - 1
        } else {
            gainValue = 1
        }
        sendSettingparam(
            CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
            gainValue
        )
    }

    private fun initClickListenerLambda48(fragment: SettingParameterFragment, view: View) {
        LogX.e("data="+gainValue)

        // Unlike the decrement, nothing is sent at the 32 ceiling. The SeekBar is updated only
        // after a successful step, to gainValue - 1.
        if(gainValue < 32){
            gainValue += 1
            LogX.e("data2="+gainValue)

            sendSettingparam(
                CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
                gainValue
            )
            mView?.findViewById<SeekBar>(R.id.darkModeSeekbar)
                ?.progress = gainValue - 1

        }
    }

    /**
     * Sets the FPV stream resolution to 480P with no resolution check.
     */
    private fun initClickListenerLambda49(fragment: SettingParameterFragment, view: View) {
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_FPV_RES.value,
            CameraParamenter.CamFPVRes.CAM_FPV_480P.value
        )
    }
}
