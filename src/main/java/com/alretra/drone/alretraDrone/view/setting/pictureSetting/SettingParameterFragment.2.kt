/*
 * Builds the camera parameter screen by wiring every button and seek bar in the inflated view held
 * by mView to a handler that updates a fragment field and passes a command and value to
 * sendSettingparam. Mode buttons send one fixed constant each. Stepper buttons and seek bars share
 * one field per parameter (ISO, bit rate, exposure index, shutter index, saturation, contrast,
 * sharpness, gain), so a tap continues from the last value a drag left behind. While a seek bar is
 * dragged only its label changes; the value is sent once the touch is released. The grid line
 * choice is saved to preferences and applied again when setup ends.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil
import com.alretra.drone.R
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.bean.CameraParamenter

class SettingParameterFragment : Fragment() {

    /**
     * Root view that every lookup goes through. Each access uses ?., so while it is null no
     * listener is attached and no handler changes any widget.
     */
    private var mView: View? = null

    /**
     * Bit rate value kept between 1 and 100 by the steppers. The bit rate bar's progress is always
     * this value minus one, so 90 sits at progress 89.
     */
    private var FPV_DATA = 0


    /**
     * Contrast as sent to the camera, which is the contrast bar's progress times ten: progress 3
     * gives 30.
     */
    private var cam_contact = 0
    /**
     * Sharpness as sent to the camera, which equals the sharpness bar's progress with no scaling,
     * unlike contrast and saturation.
     */
    private var cam_shappness = 0


    private var seekbarExposureTag: Boolean = false


    /**
     * ISO kept between 100 and 3200 in steps of 100. The ISO bar's progress is this value minus
     * 100, so ISO 800 sits at progress 700.
     */
    private var CAM_ISO = 100
    private var seekbarISOTag: Boolean = false
    /**
     * Index into CameraParamenter.shutterArrValue (the value sent) and shutterArrStr (the label
     * text). The steppers keep it between 0 and 6, and it also serves as the exposure bar's
     * progress.
     */
    private var CAM_EXPOSURE = 1

    /**
     * 快门
     */
    private var camShutterStr = 8.0f
    /**
     * Shutter position sent to the camera as a raw index, kept between 0 and 23 by the steppers.
     * camShutterStr holds getShutterSpeed of this index and is used only to build the "1/x" label.
     */
    private var camShutter = 0
    /**
     * 暗模式
     */
    private var gainValue = 1


    /**
     * Needs mView to be set before it is called, because every widget lookup goes through it. Each
     * setter replaces the widget's previous listener, so calling this again rebinds the handlers
     * instead of adding more. The last step restores the saved grid line state.
     */
    private fun initClickListener() {
        // Finishes the host activity, which closes the whole settings screen and not just this
        // fragment.
        mView?.findViewById<ImageView>(R.id.zinoRecParameterBack)?.let{
            it.setOnClickListener {
                activity?.finish()
            }
        }

        // Each resolution button keeps its choice in videoResolution and sends it with the
        // ALRETRA_SET_IMAGE_COMPOI command. The field therefore always holds the last resolution
        // tapped.
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_4K_16TO9
            sendSettingparam(ALRETRA_SET_IMAGE_COMPOI, videoResolution)
        }

        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_3K_16TO9
            sendSettingparam(ALRETRA_SET_IMAGE_COMPOI, videoResolution)
        }

        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_1080P_16TO9
            sendSettingparam(ALRETRA_SET_IMAGE_COMPOI, videoResolution)
        }
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_720P_16TO9
            sendSettingparam(ALRETRA_SET_IMAGE_COMPOI, videoResolution)
        }
        // Frame rate buttons send their rate constant under the CAM_VIDEO_RESOLUTION command and
        // keep the last choice in frameRate.
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_NTSC
            sendSettingparam(CAM_VIDEO_RESOLUTION, frameRate)
        }
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_FPS60
            sendSettingparam(CAM_VIDEO_RESOLUTION, frameRate)
        }
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_FPS120
            sendSettingparam(CAM_VIDEO_RESOLUTION, frameRate)
        }
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_FPS200
            sendSettingparam(CAM_VIDEO_RESOLUTION, frameRate)
        }


        // The three white balance buttons share the ALRETRA_COMP_WB command and differ only in the
        // mode constant stored in wbState.
        mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setOnClickListener {
            wbState = CameraParamenter.ALRETRA_AWB_MODE_AUTO
            sendSettingparam(ALRETRA_COMP_WB, wbState)
        }

        mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setOnClickListener {
            wbState = CameraParamenter.ALRETRA_AWB_MODE_CLOUD
            sendSettingparam(ALRETRA_COMP_WB, wbState)
        }


        mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setOnClickListener {
            wbState = CameraParamenter.ALRETRA_AWB_MODE_DAYLIGHT
            sendSettingparam(ALRETRA_COMP_WB, wbState)
        }

        // Metering buttons store the chosen mode in meterMode and send it with
        // ALRETRA_COMP_CAM_METERING_MODE.
        mView?.findViewById<TextView>(R.id.meteringMode1)?.setOnClickListener {
            meterMode = CameraParamenter.ALRETRA_METERING_MODE_CENTER
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }
        mView?.findViewById<TextView>(R.id.meteringMode2)?.setOnClickListener {
            meterMode = CameraParamenter.ALRETRA_METERING_MODE_MATRIX
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }
        mView?.findViewById<TextView>(R.id.meteringMode3)?.setOnClickListener {
            meterMode = CameraParamenter.ALRETRA_METERING_MODE_SPOT
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }

        // The locale's language code is read once here. It only decides the text size of the three
        // "auto" labels below: 7 under Japanese ("ja") and 12 otherwise.
        var mCurrentLanguage = LocaleLibUtil.getCurrentLocale(activity).language

        // The color filter buttons record the chosen filter option in colorMode before sending.
        mView?.findViewById<TextView>(R.id.zinoOrdinary)?.setOnClickListener {
            colorMode = CameraParamenter.ALRETRA_PVIC_FILTER_OPT_NORMAL
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }
        mView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setOnClickListener {
            colorMode = CameraParamenter.ALRETRA_PVIC_FILTER_OPT_MONOCHROMATIC
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }
        mView?.findViewById<TextView>(R.id.zinoColorful)?.setOnClickListener {
            colorMode = CameraParamenter.ALRETRA_PVIC_FILTER_OPT_BRIGHT
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }
        mView?.findViewById<TextView>(R.id.zinoNostalgia)?.setOnClickListener {
            colorMode = CameraParamenter.ALRETRA_PVIC_FILTER_OPT_NOSTALGIA
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }
        // ISO auto and manual are sent with the same image command that the resolution buttons
        // use, and the choice is kept in isoState.
        mView?.findViewById<TextView>(R.id.zinoISOAuto)?.setOnClickListener {
            isoState = CameraParamenter.ALRETRA_ISO_MODE_AUTO
            sendSettingparam(ALRETRA_SET_IMAGE_COMPOI, isoState)
        }
        // TextView.setTextSize(float) takes scaled pixels, so these sizes follow the user's font
        // scale.
        if (mCurrentLanguage == "ja") {
            mView?.findViewById<TextView>(R.id.zinoISOAuto)?.textSize=7f
        }else{
            mView?.findViewById<TextView>(R.id.zinoISOAuto)?.textSize=12f
        }
        mView?.findViewById<TextView>(R.id.zinoISOManual)?.setOnClickListener {
            isoState = CameraParamenter.ALRETRA_ISO_MODE_MANUAL
            sendSettingparam(ALRETRA_SET_IMAGE_COMPOI, isoState)

        }
        // Dark mode choices are kept in darkModeState and go out under the metering mode command.
        mView?.findViewById<TextView>(R.id.darkModeAuto)?.setOnClickListener {
            //关
            darkModeState = CameraParamenter.ALRETRA_AGAIN_MODE_COMMON
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, darkModeState)

        }
        mView?.findViewById<TextView>(R.id.darkModeManual)?.setOnClickListener {
            //开
            darkModeState = CameraParamenter.ALRETRA_AGAIN_MODE_DARK
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, darkModeState)
        }
        // Exposure auto and manual are stored in exposureState and sent with the metering mode
        // command.
        mView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setOnClickListener {
            exposureState = CameraParamenter.ALRETRA_EV_MODE_AUTO
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, exposureState)
        }
        if (mCurrentLanguage == "ja") {
            mView?.findViewById<TextView>(R.id.zinoExposureAuto)?.textSize=7f
        }else{
            mView?.findViewById<TextView>(R.id.zinoExposureAuto)?.textSize=12f
        }
        mView?.findViewById<TextView>(R.id.zinoExposureManual)?.setOnClickListener {

            exposureState = CameraParamenter.ALRETRA_EV_MODE_MANUAL
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, exposureState)

        }

        // The shutter auto and manual buttons reuse the EV mode constants and keep the choice in
        // shutterState.
        mView?.findViewById<TextView>(R.id.shutterAuto)?.setOnClickListener {
            //auto

            shutterState = CameraParamenter.ALRETRA_EV_MODE_AUTO
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, shutterState)
        }

        if (mCurrentLanguage == "ja") {
            mView?.findViewById<TextView>(R.id.shutterAuto)?.textSize=7f
        }else{
            mView?.findViewById<TextView>(R.id.shutterAuto)?.textSize=12f
        }
        mView?.findViewById<TextView>(R.id.shutterManual)?.setOnClickListener {
            //manual
            shutterState = CameraParamenter.ALRETRA_EV_MODE_MANUAL
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, shutterState)

        }


        // Only acts above 100, so the lowest ISO reachable by tapping is 100. For example, 300
        // becomes 200 and the bar moves to progress 100. Setting progress from code also fires
        // onProgressChanged, which rewrites the same label.
        mView?.findViewById<ImageView>(R.id.zinoISODes)?.setOnClickListener {
            if (CAM_ISO > 100) {
                CAM_ISO -= 100;
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_ISO.value,
                    CAM_ISO
                )
                seekbarISOTag = true
                mView?.findViewById<TextView>(R.id.zinoISOSeekbarValue)?.text =
                    CAM_ISO.toString()
                mView?.findViewById<SeekBar>(R.id.zinoISOSeekbar)?.progress = CAM_ISO-100
            }

        }
        // Only acts below 3200, so a tap from 3100 gives 3200 and puts the bar at progress 3100,
        // and further taps do nothing.
        mView?.findViewById<ImageView>(R.id.zinoISOAdd)?.setOnClickListener {
            if (CAM_ISO < 3200) {
                CAM_ISO += 100;
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_ISO.value,
                    CAM_ISO
                )
                seekbarISOTag = true
                mView?.findViewById<TextView>(R.id.zinoISOSeekbarValue)?.text =
                    CAM_ISO.toString()
                mView?.findViewById<SeekBar>(R.id.zinoISOSeekbar)?.progress = CAM_ISO-100

            }
        }

        mView?.findViewById<SeekBar>(R.id.zinoISOSeekbar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While dragging, the label never shows less than 100, even though the bar can
                // report progress below 100.
                var pr = progress

                if (progress < 100) {
                    pr = 100;
                }
                mView?.findViewById<TextView>(R.id.zinoISOSeekbarValue)?.text =
                    pr.toString()

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                // Worked examples: progress 1260 leaves rest 60 and gives 1300; 1240 gives 1200;
                // 60 gives 100 through the rest branch; 30 and 100 both give 100 through the
                // progress <= 100 branch.
                val rest = progress % 100

                // round to the nearest 100, never below 100
                if (rest >= 50) {
                    CAM_ISO = progress - rest + 100;
                } else {
                    if (progress <= 100) {
                        CAM_ISO = 100
                    } else {
                        CAM_ISO = progress - rest
                    }
                }
                // ISO is sent only once per drag, on release, and always as the rounded value
                // rather than the raw progress.
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_ISO.value,
                    CAM_ISO
                )
                seekbarExposureTag = true
                mView?.findViewById<TextView>(R.id.zinoISOSeekbarValue)?.text =
                    CAM_ISO.toString()

            }

        })

        //码率
        mView?.findViewById<ImageView>(R.id.videoBitAdd)?.setOnClickListener {
            // Capped at 100. setSetvideoRateing(true) is called before every bit rate send,
            // whether it comes from a button, the default or the bar.
            if (FPV_DATA < 100) {
                FPV_DATA++
                setSetvideoRateing(true)
                sendSettingparam(
                    CameraParamenter.CamComp.CAM_REC_BITERATE.value,
                    FPV_DATA
                )
                seekbarExposureTag = true
                mView?.findViewById<TextView>(R.id.videoBitValue)?.text =
                    FPV_DATA.toString()
                mView?.findViewById<SeekBar>(R.id.videoBitBar)?.progress = FPV_DATA-1
            }
        }

        mView?.findViewById<ImageView>(R.id.videoBitDes)?.setOnClickListener {
            // Stops at 1, so with the bar's offset of one the lowest progress a tap can reach is
            // 0.
            if (FPV_DATA > 1) {
                FPV_DATA--
                setSetvideoRateing(true)
                sendSettingparam(
                    CameraParamenter.CamComp.CAM_REC_BITERATE.value,
                    FPV_DATA
                )
                seekbarExposureTag = true
                mView?.findViewById<TextView>(R.id.videoBitValue)?.text =
                    FPV_DATA.toString()
                mView?.findViewById<SeekBar>(R.id.videoBitBar)?.progress = FPV_DATA-1

            }
        }

        // Moving the bar to 89 fires onProgressChanged, which already shows 90. The explicit label
        // write after the send shows the same value, so the bar and FPV_DATA stay in step.
        mView?.findViewById<TextView>(R.id.videoBitDefault)?.setOnClickListener {
            mView?.findViewById<SeekBar>(R.id.videoBitBar)?.progress = 89
            FPV_DATA = 90
            setSetvideoRateing(true)
            sendSettingparam(
                CameraParamenter.CamComp.CAM_REC_BITERATE.value,
                FPV_DATA
            )
            seekbarExposureTag = true
            mView?.findViewById<TextView>(R.id.videoBitValue)?.text =
                FPV_DATA.toString()

        }

        mView?.findViewById<SeekBar>(R.id.videoBitBar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Adds one so the label speaks in bit rate units: progress 0 shows 1 and progress 99
            // shows 100.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.findViewById<TextView>(R.id.videoBitValue)?.text =
                    (progress + 1).toString()

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setSetvideoRateing(true)
                // The value sent is the released progress plus one, matching what the label showed
                // during the drag.
                FPV_DATA = seekBar.progress + 1
                sendSettingparam(
                    CameraParamenter.CamComp.CAM_REC_BITERATE.value,
                    FPV_DATA
                )
                seekbarExposureTag = true
                mView?.findViewById<TextView>(R.id.videoBitValue)?.text =
                    FPV_DATA.toString()

            }

        })

        //曝光
        mView?.findViewById<ImageView>(R.id.zinoExposureDes)?.setOnClickListener {
            // Checks before decrementing, so the index never goes below 0. The same index selects
            // both the value sent and the label text.
            if (CAM_EXPOSURE > 0) {
                CAM_EXPOSURE--
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value,
                    CameraParamenter.shutterArrValue[CAM_EXPOSURE]
                )
                seekbarISOTag = true
                mView?.findViewById<TextView>(R.id.zinoExposureSeekbarValue)?.text =
                    CameraParamenter.shutterArrStr[CAM_EXPOSURE]
                mView?.findViewById<SeekBar>(R.id.zinoExposureSeekbar)?.progress = CAM_EXPOSURE
            }

        }
        mView?.findViewById<ImageView>(R.id.zinoExposureAdd)?.setOnClickListener {
            // Stops at 6, so both arrays are indexed at most at position 6 from the buttons.
            if (CAM_EXPOSURE < 6) {
                CAM_EXPOSURE++
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value,
                    CameraParamenter.shutterArrValue[CAM_EXPOSURE]
                )
                seekbarISOTag = true
                mView?.findViewById<TextView>(R.id.zinoExposureSeekbarValue)?.text =
                    CameraParamenter.shutterArrStr[CAM_EXPOSURE]
                mView?.findViewById<SeekBar>(R.id.zinoExposureSeekbar)?.progress = CAM_EXPOSURE
            }
        }

        mView?.findViewById<SeekBar>(R.id.zinoExposureSeekbar)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {


                    // The label text comes straight from shutterArrStr at the bar's progress, so
                    // the bar's range has to stay within that array's bounds.
                    mView?.findViewById<TextView>(R.id.zinoExposureSeekbarValue)?.text =
                        CameraParamenter.shutterArrStr[progress]
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // On release the bar position becomes CAM_EXPOSURE, so later stepper taps start
                // from where the drag ended.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    seekBar.progress
                    LogX.e("Exposure ============" + seekBar.progress)
                    CAM_EXPOSURE = seekBar.progress
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value,
                        CameraParamenter.shutterArrValue[CAM_EXPOSURE]
                    )
                    seekbarISOTag = true
                    mView?.findViewById<TextView>(R.id.zinoExposureSeekbarValue)?.text =
                        CameraParamenter.shutterArrStr[CAM_EXPOSURE]
                }

            })

        mView?.findViewById<SeekBar>(R.id.shutterSeekbar)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    // getShutterSpeed turns the position into a speed and fontShutterValue formats
                    // it after the "1/" prefix.
                    mView?.findViewById<TextView>(R.id.shutterSeekbarValue)?.text =
                        "1/" + CameraParamenter.fontShutterValue(CameraParamenter.getShutterSpeed(progress).toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    var progress = seekBar.progress
                    // a positive result is the position to use instead of the chosen one
                    val canProgress = canSetShutter(progress)
                    // A result of 0 or less keeps the user's position. A positive result moves the
                    // bar (which refreshes the label through onProgressChanged), shows the
                    // shutter_tip1 notice for 1000, and replaces the position that will be sent.
                    if (canProgress > 0) {
                        mView?.findViewById<SeekBar>(R.id.shutterSeekbar)?.let {
                            it.progress = canProgress
                        }
                        commNotify(resources.getString(R.string.shutter_tip1), 1000)
                        progress = canProgress
                    }
                    // The index is what gets sent; camShutterStr is worked out from it only to
                    // build the label.
                    camShutter = progress

                    camShutterStr = CameraParamenter.getShutterSpeed(camShutter).toFloat()


                    sendSettingparam(
                        CameraParamenter.CamComp.CAM_SHUT_SPEED.value,
                        camShutter
                    )

                    mView?.findViewById<TextView>(R.id.shutterSeekbarValue)?.text =
                        "1/" + CameraParamenter.fontShutterValue(camShutterStr)
                }

            })

        //快门
        mView?.findViewById<ImageView>(R.id.shutterDes)?.setOnClickListener {
            // Guarded at 0 so the index cannot go negative. The bar is moved last, and its change
            // callback writes the same label again.
            if (camShutter > 0) {
                camShutter--;
                camShutterStr = CameraParamenter.getShutterSpeed(camShutter).toFloat()

                sendSettingparam(
                    CameraParamenter.CamComp.CAM_SHUT_SPEED.value,
                    camShutter
                )
                mView?.findViewById<TextView>(R.id.shutterSeekbarValue)?.text =
                    "1/" + CameraParamenter.fontShutterValue(camShutterStr)
                mView?.findViewById<SeekBar>(R.id.shutterSeekbar)?.progress = camShutter
            }
        }
        mView?.findViewById<ImageView>(R.id.shutterAdd)?.setOnClickListener {
            // The upper stop is index 23, so 22 goes to 23 and later taps do nothing.
            if (camShutter < 23) {
                camShutter++;
                camShutterStr = CameraParamenter.getShutterSpeed(camShutter).toFloat()
                sendSettingparam(
                    CameraParamenter.CamComp.CAM_SHUT_SPEED.value,
                    camShutter
                )
                mView?.findViewById<TextView>(R.id.shutterSeekbarValue)?.text =
                    "1/" + CameraParamenter.fontShutterValue(camShutterStr)
                mView?.findViewById<SeekBar>(R.id.shutterSeekbar)?.progress = camShutter
            }
        }

        //饱和度
        mView?.findViewById<ImageView>(R.id.CSaturationDes)?.setOnClickListener {
            // CAM_SATURATION is decremented first only to test the floor. If it drops below 0 it
            // is reset to 0 and nothing is sent. Otherwise the value comes from the bar: progress
            // 5 sends 40 and moves the bar to 4.
            var temp = mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress
            CAM_SATURATION--

            if (temp != null) {
                if (CAM_SATURATION >= 0) {
                    CAM_SATURATION = (temp - 1) * 10
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_SATURATION.value,
                        CAM_SATURATION
                    )
                    mView?.findViewById<TextView>(R.id.CSaturationValue)?.text =
                        CAM_SATURATION.toString()
                    mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress = temp - 1
                } else {
                    CAM_SATURATION = 0

                }
            }


        }
        mView?.findViewById<ImageView>(R.id.CSaturationAdd)?.setOnClickListener {
            var temp = mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress
            if (temp != null) {
                // While CAM_SATURATION is under 100, the value sent is the next bar step times
                // ten: progress 5 sends 60 and moves to 6. Otherwise CAM_SATURATION is pinned at
                // 100 and nothing is sent.
                if (CAM_SATURATION < 100) {
                    CAM_SATURATION = (temp + 1) * 10
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_SATURATION.value,
                        CAM_SATURATION
                    )
                    mView?.findViewById<TextView>(R.id.CSaturationValue)?.text =
                        CAM_SATURATION.toString()
                    mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress = temp + 1
                } else {
                    CAM_SATURATION = 100

                }
            }


        }

        mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.findViewById<TextView>(R.id.CSaturationValue)?.text =
                    (progress * 10).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The value sent on release is ten times the progress: progress 7 sends 70.
                val saturation = seekBar.progress * 10


                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_SATURATION.value,
                    saturation
                )

                mView?.findViewById<TextView>(R.id.CSaturationValue)?.text =
                    saturation.toString()

            }

        })

        // Moving the bar to 50 makes its label show 500, and CAM_SATURATION is set to the same 500
        // that is sent.
        mView?.findViewById<TextView>(R.id.CSaturationDefault)?.setOnClickListener {
            mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress = 50
            CAM_SATURATION = 50 * 10;
            sendSettingparam(
                CameraParamenter.CamComp.COMP_CAM_SATURATION.value,
                CAM_SATURATION
            )
            mView?.findViewById<TextView>(R.id.CSaturationValue)?.text =
                (CAM_SATURATION).toString()

        }

        //对比度
        mView?.findViewById<ImageView>(R.id.CContactDes)?.setOnClickListener {
            // Takes the contrast one step down and sends it scaled by ten: progress 4 sends 30 and
            // moves the bar to 3.
            var temp = mView?.findViewById<SeekBar>(R.id.CContactBar)?.progress
            if (temp != null) {
                if (temp >= 0) {
                    cam_contact = (temp - 1) * 10
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_CONTRAST.value,
                        cam_contact
                    )
                    mView?.findViewById<TextView>(R.id.CContactValue)?.text =
                        cam_contact.toString()
                    mView?.findViewById<SeekBar>(R.id.CContactBar)?.progress = temp - 1
                }
            }


        }
        mView?.findViewById<ImageView>(R.id.CContactAdd)?.setOnClickListener {
            var temp = mView?.findViewById<SeekBar>(R.id.CContactBar)?.progress
            if (temp != null) {
                // Only acts below progress 10, so the highest contrast reached by tapping is 100
                // at progress 10.
                if (temp < 10) {
                    cam_contact = (temp + 1) * 10
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_CONTRAST.value,
                        cam_contact
                    )
                    mView?.findViewById<TextView>(R.id.CContactValue)?.text =
                        cam_contact.toString()
                    mView?.findViewById<SeekBar>(R.id.CContactBar)?.progress = temp + 1
                }
            }


        }

        mView?.findViewById<SeekBar>(R.id.CContactBar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.findViewById<TextView>(R.id.CContactValue)?.text =
                    (progress * 10).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress

                // Contrast is the released progress times ten, stored in cam_contact so that later
                // taps and the label agree.
                cam_contact = progress * 10;
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_CONTRAST.value,
                    cam_contact
                )
                mView?.findViewById<TextView>(R.id.CContactValue)?.text =
                    cam_contact.toString()

            }

        })

        // Moving the bar to 5 first makes its listener show 50. The final label write then shows
        // 20, the value actually sent.
        mView?.findViewById<TextView>(R.id.CContactDefault)?.setOnClickListener {
            mView?.findViewById<SeekBar>(R.id.CContactBar)?.progress = 5
            cam_contact = 2 * 10;
            sendSettingparam(
                CameraParamenter.CamComp.COMP_CAM_CONTRAST.value,
                cam_contact
            )
            mView?.findViewById<TextView>(R.id.CContactValue)?.text =
                (cam_contact).toString()

        }

        //锐度
        mView?.findViewById<ImageView>(R.id.CSharpnessDes)?.setOnClickListener {
            var temp = mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress
            if (temp != null) {
                if (temp >= 0) {
                    cam_shappness = (temp - 1);
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value,
                        cam_shappness
                    )
                    mView?.findViewById<TextView>(R.id.CSharpnessValue)?.text =
                        cam_shappness.toString()
                    mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress = temp
                }
            }


        }
        mView?.findViewById<ImageView>(R.id.CSharpnessAdd)?.setOnClickListener {
            var temp = mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress
            if (temp != null) {
                if (temp < 30) {
                    // Only acts below 30, so this button never sends a sharpness above 30.
                    cam_shappness = (temp + 1);
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value,
                        cam_shappness
                    )
                    mView?.findViewById<TextView>(R.id.CSharpnessValue)?.text =
                        cam_shappness.toString()
                    mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress = temp
                }
            }


        }

        mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView?.findViewById<TextView>(R.id.CSharpnessValue)?.text =
                    (progress).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                // The released progress is sent as it is, with no scaling.
                cam_shappness = progress
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value,
                    cam_shappness
                )
                mView?.findViewById<TextView>(R.id.CSharpnessValue)?.text =
                    cam_shappness.toString()

            }

        })

        mView?.findViewById<TextView>(R.id.CSharpnessDefault)?.setOnClickListener {
            // Moving the bar to 15 makes the listener show 15, the same value stored and sent.
            mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress = 15
            cam_shappness = 15;
            sendSettingparam(
                CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value,
                cam_shappness
            )
            mView?.findViewById<TextView>(R.id.CSharpnessValue)?.text =
                (cam_shappness).toString()

        }
        //格式
        mView?.findViewById<TextView>(R.id.picFormatJPG)?.setOnClickListener {
            // The shared formatFlag is true for raw (sent as 1) and false for JPEG (sent as 0).
            // Each button sends only when the flag actually changes, so repeated taps on the
            // current format send nothing.
            if (AlretraConfig.formatFlag) {

                AlretraConfig.formatFlag = false
                LogX.e("JPEG===")
                sendSettingparam(CameraParamenter.ALRETRA_SET_PHOTO_FORMAT,
                    0)
            }
        }
        mView?.findViewById<TextView>(R.id.picFormatRaw)?.setOnClickListener {
            if (!AlretraConfig.formatFlag) {

                AlretraConfig.formatFlag = true
                LogX.e("DNG===")
                sendSettingparam(CameraParamenter.ALRETRA_SET_PHOTO_FORMAT,
                    1)
            }
        }
        //暗模式
        mView?.findViewById<ImageView>(R.id.darkModeDes)?.setOnClickListener {
            // Gain shown is progress plus one. Needs progress of at least 1 and sends the current
            // progress, which equals the new gain: progress 3 (shown 4) sends 3, moves to 2, and
            // shows 3.
            var temp = mView?.findViewById<SeekBar>(R.id.darkModeSeekbar)?.progress
            if (temp != null) {
                if (temp - 1 >= 0) {
                    val tempInt =  temp
                    sendSettingparam(
                        CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
                        tempInt
                    )
                    seekbarExposureTag = true
                    gainValue = tempInt
                    mView?.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text =
                        tempInt.toString()
                    mView?.findViewById<SeekBar>(R.id.darkModeSeekbar)?.progress = temp - 1

                }
            }


        }
        mView?.findViewById<ImageView>(R.id.darkModeAdd)?.setOnClickListener {
            var temp = mView?.findViewById<SeekBar>(R.id.darkModeSeekbar)?.progress
            if (temp != null) {
                // Only acts up to progress 4 and sends progress plus two, the gain the new
                // position will show: progress 2 (shown 3) sends 4 and moves to 3. The highest
                // gain reached is 6.
                if (temp + 1 < 6) {
                    val tempInt = temp+2;
                    sendSettingparam(
                        CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
                        tempInt
                    )
                    seekbarExposureTag = true
                    gainValue = tempInt
                    mView?.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text =
                        tempInt.toString()
                    mView?.findViewById<SeekBar>(R.id.darkModeSeekbar)?.progress = temp + 1
                }
            }


        }

        mView?.findViewById<SeekBar>(R.id.darkModeSeekbar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                LogX.e("===onProgressChanged:" + (progress))
                mView?.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text =
                    ((progress)+1).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Gain on release is progress plus one, the same offset the label uses, and it is
                // also kept in gainValue.
                val tempInt = seekBar.progress + 1;
                LogX.e("===stop:" + (tempInt))
                sendSettingparam(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
                    tempInt
                )
                seekbarExposureTag = true
                gainValue = tempInt
                mView?.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text =
                    tempInt.toString()

            }

        })

        //FPV
        mView?.findViewById<TextView>(R.id.fpvNormal)?.setOnClickListener {
            // The two FPV buttons send the SDR or HDR type constant with the FPV command and keep
            // no local state.
            var value = CameraParamenter.ALRETRA_FPV_SDR_TYPE
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_FPV.value,
                value)
        }
        mView?.findViewById<TextView>(R.id.fpvHDR)?.setOnClickListener {
            var value = CameraParamenter.ALRETRA_FPV_HDR_TYPE
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_FPV.value,
                value)
        }

        mView?.findViewById<TextView>(R.id.lineClose)?.setOnClickListener {
            // Saves the grid line choice (0, 1 or 2) to preferences before setStatus applies it,
            // so it is still there the next time the screen opens.
            PreferencesUtils.getInstance().putInt(
                Constants.ALRETRA_717_GRID_LINE, 0)
           setStatus(0)
        }

        mView?.findViewById<TextView>(R.id.grayLine)?.setOnClickListener {
            PreferencesUtils.getInstance().putInt(
                Constants.ALRETRA_717_GRID_LINE, 1)
            setStatus(1)
        }

        mView?.findViewById<TextView>(R.id.grayLineAndag)?.setOnClickListener {
            PreferencesUtils.getInstance().putInt(
                Constants.ALRETRA_717_GRID_LINE, 2)
            setStatus(2)
        }

        // Runs after all the listeners are set and applies the saved grid choice, or 0 if none was
        // ever stored.
        setStatus(PreferencesUtils.getInstance().getInt(
            Constants.ALRETRA_717_GRID_LINE, 0))



    }

}
