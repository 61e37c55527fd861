/*
 * Shows one camera setting row at a time inside a fragment. The caller sets item before the view
 * exists. onCreateView then inflates the layout, fetches the drone from the application object and
 * reveals only the row that item selects. showSelecTypte hides every row, then makes one visible
 * with its title, reading saturation, contrast or sharpness from the drone's camera for the types
 * that show them. The ISO, exposure and dark-mode seekbar setters each apply only the first value
 * they receive, each guarded by its own flag.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.Constants.RemoteModeType
import androidx.core.content.ContextCompat
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollViewH517P
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Views are looked up by id on every call rather than cached. Each setter restyles the whole
 * button group it owns, so it can be called repeatedly with the same result.
 */
class SettingParameterFragment  : Fragment(){
    // Starts at 1 because the dark-mode bar is offset by one: progress 0 stands for gain 1.
    private var gainValue: Int = 1


    /**
     * Root view that every lookup goes through. Each access uses ?., so while it is null no
     * listener is attached and no handler changes any widget.
     */
    private var mView: View? = null

    private var mEVCurrentPosition: Int = 0
    // Nine EV labels from -2 to 2 in half steps, so scale positions run 0 to 8 and index 4 is "0".
    private var evDatas = arrayListOf<String>("-2", "-1.5", "-1", "-0.5", "0", "0.5", "1", "1.5", "2")

    /**
     * Bit rate value kept between 1 and 100 by the steppers. The bit rate bar's progress is always
     * this value minus one, so 90 sits at progress 89.
     */
    private var FPV_DATA = 0
    // Each of these flags is a one-shot guard for its setter: once it is true, later values are
    // ignored, and nothing here sets it back to false.
    private var isEXPOSUREFirstParameter: Boolean = false
    /**
     * One-shot guard for the dark-mode seek bar; it is cleared whenever dark mode is shown as auto
     * (off).
     */
    private var isDarkFirstParameter = false
    private var isFPVFirstParameter: Boolean = false


    /**
     * Cleared to false whenever the ISO group falls back to its auto styling.
     */
    private var isISOFirstParameter = false
    /**
     * One-shot guard for the shutter seek bar: set on the first manual-mode fill and cleared when
     * auto mode is shown, so a later manual entry reloads the value.
     */
    private var isShutterFirstParameter = false
    // SEEK BAR 标记
    private var seekbarExposureTag = false

    // SEEK BAR 标记
    private var seekbarISOTag = false
    private var setvideoRateing: Boolean = false

    // 各选项最近一次点击发送的值
    private var videoResolution = 0
    private var frameRate = 0
    private var wbState = 0
    private var meterMode = 0
    private var colorMode = 0
    private var isoState = 0
    private var darkModeState = 0
    private var exposureState = 0
    private var shutterState = 0
    private var CAM_SATURATION = 0

    // 本页发送的相机参数类型
    private val ALRETRA_COMP_WB = CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.value
    private val ALRETRA_COMP_CAM_METERING_MODE = CameraParamenter.CamComp.ALRETRA_METERING_MODE.value

    private fun setSetvideoRateing(rateing: Boolean) {
        setvideoRateing = rateing
    }

    //ev设置
    var evTemp = -1
    // mView must be assigned before init runs, because showSelecTypte writes through mView and
    // every safe call would silently do nothing while it is null. For the H717 type, the 120 and
    // 200 frame-rate options are removed after the row is chosen.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.zino_select_parameter_fragment, container, false)
        rootView = mView
        init()
        if (AirType.isH717Type(drone)) {
            mView?.zinoFrameRate120?.visibility = View.GONE
            mView?.zinoFrameRate200?.visibility = View.GONE
        }
        evLay()
        initClickListener()
        return mView
    }

    private fun init() {
        // The safe cast yields null only when getApplication returns null, and the !! on the next
        // line then throws; a different application class throws ClassCastException here. drone is
        // set before showSelecTypte because types 7 to 9 read from it.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        showSelecTypte(item)
        isSelectZinoA()
    }

    fun setTitleName(title: String) {
        mView?.zinoRecParameterTitle?.text = title
    }


    /**
     * ISO kept between 100 and 3200 in steps of 100. The ISO bar's progress is this value minus
     * 100, so ISO 800 sits at progress 700.
     */
    private var CAM_ISO = 100
    /**
     * Index into CameraParamenter.shutterArrValue (the value sent) and shutterArrStr (the label
     * text). The steppers keep it between 0 and 6, and it also serves as the exposure bar's
     * progress.
     */
    private var CAM_EXPOSURE = 1

    fun setISOSeekBarValue(value: Int) {
        // For example, a first call with 400 sets the bar and label to 400; a later call with 800
        // leaves both at 400.
        if (!isISOFirstParameter) {
            isISOFirstParameter = true
            CAM_ISO = value
            mView?.zinoISOSeekbar?.progress = CAM_ISO
            mView?.zinoISOSeekbarValue?.text = CAM_ISO.toString()
            LogX.e("----setISOSeekBarValue-----> CAM_ISO:$value" + "  ,CAM_EXPOSURE: ${CAM_EXPOSURE}")
        }
    }

    private fun setDarkModeSeekBarValue(value: Int) {
        if (!isDarkFirstParameter) {
            isDarkFirstParameter = true
            gainValue = value
            // For example, a gain of 3 puts the bar at progress 2 and the label at "3".
            mView?.darkModeSeekbar?.progress = gainValue - 1
            mView?.darkModeSeekbarValue?.text = gainValue.toString()

        }
    }

    private fun setExposureSeekBarValue(value: Int) {
        if (!isEXPOSUREFirstParameter) {
            isEXPOSUREFirstParameter = true
            LogX.e("Exposure ----setExposureSeekBarValue-----> CAM_ISO:${CAM_ISO}" + "  ,CAM_EXPOSURE: ${value}")
            CAM_EXPOSURE = value
            mView?.zinoExposureSeekbar?.progress = CAM_EXPOSURE
            // CAM_EXPOSURE is both the bar progress and the index into shutterArrStr, so the bar's
            // range must match the array's indices; an index past the end throws.
            mView?.zinoExposureSeekbarValue?.text = (CameraParamenter.shutterArrStr[CAM_EXPOSURE])
        }
    }

    // Hides every setting row, then shows the title and row for the selected type
    fun showSelecTypte(type: Int) {
        mView?.zinoRecResolutionLay?.visibility = View.GONE
        mView?.zinoRecFrameRateLay?.visibility = View.GONE
        mView?.fpvLay?.visibility = View.GONE
        mView?.videoBitLay?.visibility = View.GONE
        mView?.zinoWhiteBalanceLay?.visibility = View.GONE
        mView?.zinoRecColorLay?.visibility = View.GONE
        mView?.zinoISOLay?.visibility = View.GONE
        mView?.zinoExposureLay?.visibility = View.GONE
        mView?.CSSaturationLay?.visibility = View.GONE
        mView?.CSContactLay?.visibility = View.GONE
        mView?.CSSharpnessLay?.visibility = View.GONE
        mView?.picFormatLay?.visibility = View.GONE
        mView?.shutterLay?.visibility = View.GONE
        mView?.darkModeLay?.visibility = View.GONE
        mView?.evSetLay?.visibility = View.GONE
        mView?.grayLineLay?.visibility = View.GONE
        // type is normally item. A value outside 1 to 17 leaves every reset row hidden and the
        // title unchanged.
        when (type) {
            1 -> {
                val resolut = resources.getString(R.string.zino_video_resolution)
                setTitleName(resolut)
                mView?.zinoRecResolutionLay?.visibility = View.VISIBLE
            }
            2 -> {
                val frame = resources.getString(R.string.zino_video_frame_rate)
                setTitleName(frame)
                mView?.zinoRecFrameRateLay?.visibility = View.VISIBLE
            }
            3 -> {
                val title = resources.getString(R.string.zino_video_white_balance)
                setTitleName(title)
                mView?.zinoWhiteBalanceLay?.visibility = View.VISIBLE
            }
            4 -> {
                val colorName = resources.getString(R.string.cam_style)
                setTitleName(colorName)
                mView?.zinoRecColorLay?.visibility = View.VISIBLE
            }
            5 -> {
                val isoText = resources.getString(R.string.zino_video_setting_iso)
                setTitleName(isoText)
                mView?.zinoISOLay?.visibility = View.VISIBLE
            }
            6 -> {
                val shutFrame = resources.getString(R.string.shutter_text1)
                setTitleName(shutFrame)
                mView?.zinoExposureLay?.visibility = View.VISIBLE
            }
            7 -> {
                val saturationName = resources.getString(R.string.zino_video_setting_saturation)
                setTitleName(saturationName)
                mView?.CSSaturationLay?.visibility = View.VISIBLE
                // The cast needs a non-null Int. If drone, hCamera or the value is null it throws,
                // so the camera must be available when types 7 to 9 are shown.
                cam_saturation = drone?.hCamera?.saturation as Int
                setSaturationValues()
            }
            8 -> {
                val contactName = resources.getString(R.string.zino_video_setting_contrast)
                setTitleName(contactName)
                mView?.CSContactLay?.visibility = View.VISIBLE
                cam_contact = drone?.hCamera?.constrast as Int
                setContactValues()
            }
            9 -> {
                val sharpnessName = resources.getString(R.string.zino_video_setting_acuity)
                setTitleName(sharpnessName)
                mView?.CSSharpnessLay?.visibility = View.VISIBLE
                cam_shappness = drone?.hCamera?.sharpness as Int
                setSharpnessValues()
            }
            10 -> {
                val fpv = resources.getString(R.string.fpv_rate)
                setTitleName(fpv)
                mView?.fpvLay?.visibility = View.VISIBLE
                cam_shappness = drone?.hCamera?.sharpness as Int
                setSharpnessValues()
            }
            11 -> {
                val shutter = resources.getString(R.string.shutter_text1)
                setTitleName(shutter)
                mView?.shutterLay?.visibility = View.VISIBLE
            }
            12 -> {
                val picFormat = resources.getString(R.string.zino_pic_format)
                setTitleName(picFormat)
                mView?.picFormatLay?.visibility = View.VISIBLE
            }
            13 -> {
                val darkMode = resources.getString(R.string.dark_mode_text1)
                setTitleName(darkMode)
                mView?.darkModeLay?.visibility = View.VISIBLE
            }
            14 -> {
                val videoRate = resources.getString(R.string.video_rate)
                setTitleName(videoRate)
                mView?.videoBitLay?.visibility = View.VISIBLE
                cam_shappness = drone?.hCamera?.sharpness as Int
                setSharpnessValues()
            }
            15 -> {
                val evString = resources.getString(R.string.cam_ev_text1)
                setTitleName(evString)
                mView?.evSetLay?.visibility = View.VISIBLE
                // The scale gets its nine labels before setEVStatus runs, so that the status is
                // applied to a filled scale.
                mView?.evScale?.setTextData(evDatas)
                setEVStatus()
            }
            16 -> {
                val meteringString = resources.getString(R.string.cam_metering_text1)
                setTitleName(meteringString)
                mView?.meteringLay?.visibility = View.VISIBLE
            }
            17 -> {
                val lineString = resources.getString(R.string.zino_video_setting_grid_line)
                setTitleName(lineString)
                mView?.grayLineLay?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Source of the current camera state and the channel for outgoing parameters. The ?. calls are
     * skipped silently when it is null, but the !! and as Int reads in the ISO and exposure
     * setters throw instead.
     */
    private var drone: AlretraDrone? = null

    // Makes the 4K and 2.7K resolution options visible whatever the drone's select mode is.
    private fun isSelectZinoA() {
        drone?.airBaseParameters?.airSelectMode
        mView?.zinoResolution4K?.visibility = View.VISIBLE
        mView?.zinoResolution27K?.visibility = View.VISIBLE
    }
    /**
     * Text color for the chosen button in the white balance and metering groups, paired with the
     * pressed background drawable.
     */
    private var selectColor = -1

    /**
     * Text colours for unselected and selected buttons; -1 as an ARGB int is opaque white, which
     * is the starting value of both.
     */
    private var noSelectColor = -1

    /**
     * Context for ContextCompat lookups; force-unwrapped, so it must be set before any button
     * styling runs on an existing view.
     */
    private var app: AlretraDroneApplication?=null
    private var cam_saturation =0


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
    /**
     * Shutter position sent to the camera as a raw index, kept between 0 and 23 by the steppers.
     * camShutterStr holds getShutterSpeed of this index and is used only to build the "1/x" label.
     */
    private var camShutter = 0

    /**
     * 快门
     */
    private var camShutterStr = 8.0f
    // Chooses the row that showSelecTypte reveals when the view is created, so it must be set
    // before onCreateView runs. Its values follow the cases 1 to 17.
    private var item = 0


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

        // Each resolution button keeps its choice in videoResolution and sends that size at the
        // current rate through its resolution handler. The field therefore always holds the last
        // resolution tapped.
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_4K_16TO9
            onResolution4k60Click(it)
        }

        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_3K_16TO9
            onResolution2k760Click(it)
        }

        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_1080P_16TO9
            onResolution1080p60Click(it)
        }
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setOnClickListener {
            videoResolution = CameraParamenter.ForceVideoSize_720P_16TO9
            onResolution720p60Click(it)
        }
        // Frame rate buttons keep the last choice in frameRate and send the current resolution at
        // that rate (the camera takes size and rate as one resolution code).
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_NTSC
            onTo30FpsClick(it)
        }
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_FPS60
            onTo60FpsClick(it)
        }
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_FPS120
            onResolution1080Clicked(this, it)
        }
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setOnClickListener {
            frameRate = CameraParamenter.COMP_CAM_REC_MODE_FPS200
            onResolution720Clicked(this, it)
        }


        // The three white balance buttons share the ALRETRA_COMP_WB command and differ only in the
        // mode constant stored in wbState.
        mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)?.setOnClickListener {
            wbState = CameraParamenter.ALRETRA_AWB_MODE_AUTO
            sendSettingparam(ALRETRA_COMP_WB, wbState)
        }

        mView?.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)?.setOnClickListener {
            wbState = CameraParamenter.ALRETRA_AWB_MODE_DAYLIGHT
            sendSettingparam(ALRETRA_COMP_WB, wbState)
        }


        mView?.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)?.setOnClickListener {
            wbState = CameraParamenter.ALRETRA_AWB_MODE_CLOUD
            sendSettingparam(ALRETRA_COMP_WB, wbState)
        }

        // Metering buttons store the chosen mode in meterMode and send it with
        // ALRETRA_COMP_CAM_METERING_MODE.
        mView?.findViewById<TextView>(R.id.meteringMode1)?.setOnClickListener {
            meterMode = CameraParamenter.ALRETRA_METERING_MODE_MATRIX
            sendSettingparam(ALRETRA_COMP_CAM_METERING_MODE, meterMode)
        }
        mView?.findViewById<TextView>(R.id.meteringMode2)?.setOnClickListener {
            meterMode = CameraParamenter.ALRETRA_METERING_MODE_CENTER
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
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, colorMode)
        }
        mView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setOnClickListener {
            colorMode = CameraParamenter.ALRETRA_PVIC_FILTER_OPT_MONOCHROMATIC
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, colorMode)
        }
        mView?.findViewById<TextView>(R.id.zinoColorful)?.setOnClickListener {
            colorMode = CameraParamenter.ALRETRA_PVIC_FILTER_OPT_BRIGHT
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, colorMode)
        }
        mView?.findViewById<TextView>(R.id.zinoNostalgia)?.setOnClickListener {
            colorMode = CameraParamenter.ALRETRA_PVIC_FILTER_OPT_NOSTALGIA
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, colorMode)
        }
        // ISO auto and manual are sent as the AE mode, and the choice is kept in isoState.
        mView?.findViewById<TextView>(R.id.zinoISOAuto)?.setOnClickListener {
            isoState = CameraParamenter.ALRETRA_ISO_MODE_AUTO
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, isoState)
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
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, isoState)

        }
        // Dark mode choices are kept in darkModeState and go out as the night mode.
        mView?.findViewById<TextView>(R.id.darkModeAuto)?.setOnClickListener {
            //关
            darkModeState = CameraParamenter.ALRETRA_AGAIN_MODE_COMMON
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_NIGHT_MODE.value, darkModeState)

        }
        mView?.findViewById<TextView>(R.id.darkModeManual)?.setOnClickListener {
            //开
            darkModeState = CameraParamenter.ALRETRA_AGAIN_MODE_DARK
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_NIGHT_MODE.value, darkModeState)
        }
        // Exposure auto and manual are stored in exposureState and sent as the AE mode.
        mView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setOnClickListener {
            exposureState = CameraParamenter.ALRETRA_EV_MODE_AUTO
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, exposureState)
        }
        if (mCurrentLanguage == "ja") {
            mView?.findViewById<TextView>(R.id.zinoExposureAuto)?.textSize=7f
        }else{
            mView?.findViewById<TextView>(R.id.zinoExposureAuto)?.textSize=12f
        }
        mView?.findViewById<TextView>(R.id.zinoExposureManual)?.setOnClickListener {

            exposureState = CameraParamenter.ALRETRA_EV_MODE_MANUAL
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, exposureState)

        }

        // The shutter auto and manual buttons reuse the EV mode constants, keep the choice in
        // shutterState and send it as the AE mode.
        mView?.findViewById<TextView>(R.id.shutterAuto)?.setOnClickListener {
            //auto

            shutterState = CameraParamenter.ALRETRA_EV_MODE_AUTO
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, shutterState)
        }

        if (mCurrentLanguage == "ja") {
            mView?.findViewById<TextView>(R.id.shutterAuto)?.textSize=7f
        }else{
            mView?.findViewById<TextView>(R.id.shutterAuto)?.textSize=12f
        }
        mView?.findViewById<TextView>(R.id.shutterManual)?.setOnClickListener {
            //manual
            shutterState = CameraParamenter.ALRETRA_EV_MODE_MANUAL
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, shutterState)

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
                seekbarISOTag = true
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
                seekbarExposureTag = true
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
                seekbarExposureTag = true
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
                    seekbarExposureTag = true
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
            // The floor is tested on the bar: at progress 0 CAM_SATURATION is set to 0 and nothing
            // is sent. Otherwise the value comes from the bar: progress 5 sends 40 and moves the
            // bar to 4.
            var temp = mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress
            CAM_SATURATION--

            if (temp != null) {
                if (temp > 0) {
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
                // Below progress 10, the value sent is the next bar step times ten: progress 5
                // sends 60 and moves to 6. Otherwise CAM_SATURATION is pinned at 100 and nothing
                // is sent.
                if (temp < 10) {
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

        // Moving the bar to 5 makes its label show 50, and CAM_SATURATION is set to the same 50
        // that is sent.
        mView?.findViewById<TextView>(R.id.CSaturationDefault)?.setOnClickListener {
            mView?.findViewById<SeekBar>(R.id.CSaturationBar)?.progress = 5
            CAM_SATURATION = 5 * 10;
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
                if (temp > 0) {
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
                if (temp > 0) {
                    cam_shappness = (temp - 1);
                    sendSettingparam(
                        CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value,
                        cam_shappness
                    )
                    mView?.findViewById<TextView>(R.id.CSharpnessValue)?.text =
                        cam_shappness.toString()
                    mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress = temp - 1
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
                    mView?.findViewById<SeekBar>(R.id.CSharpnessBar)?.progress = temp + 1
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
                    val gain =  temp
                    sendSettingparam(
                        CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
                        gain
                    )
                    seekbarExposureTag = true
                    gainValue = gain
                    mView?.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text =
                        gain.toString()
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
                    val gain = temp+2;
                    sendSettingparam(
                        CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
                        gain
                    )
                    seekbarExposureTag = true
                    gainValue = gain
                    mView?.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text =
                        gain.toString()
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
                val gain = seekBar.progress + 1;
                LogX.e("===stop:" + (gain))
                sendSettingparam(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,
                    gain
                )
                seekbarExposureTag = true
                gainValue = gain
                mView?.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text =
                    gain.toString()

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

    /**
     * Posts the exit-camera-parameter event with CommonNotify.DEFAUL through the drone's event
     * hub; the safe calls make this a no-op when drone or events is null.
     */
    private fun onExitCameraClick(v: View?) {
        drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER,
                CommonNotify.DEFAUL
            )
    }

    /**
     * Starts from 4K_60fps and falls back to 4K_30fps when the current mode is 2K7, 1080P or 720P
     * at 30fps. For example, 1080P_30fps sends 4K_30fps and 2K7_60fps sends 4K_60fps.
     */
    private fun onResolution4k60Click(v: View) {
        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_60fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_30fps.value || AirType.isH717Type(drone)) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
        }

        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Same scheme as the 4K handler, defaulting to 2K7_60fps. The 30fps list checks 4K_30fps
     * instead of 2K7_30fps, so 4K_30fps sends 2K7_30fps, while 4K_60fps keeps the default.
     */
    private fun onResolution2k760Click(v: View) {
        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_30fps.value || AirType.isH717Type(drone)) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
        }

        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Defaults to 1080P_30fps and moves up to 1080P_60fps only when the current mode is one of the
     * four 60fps resolutions, so 4K_30fps sends 1080P_30fps.
     */
    private fun onResolution1080p60Click(v: View) {
        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        }

        // The 120fps check sits outside the chain but cannot clash with it, because the resolution
        // values are distinct. 720P_120fps therefore skips every branch above and ends as
        // 1080P_120fps.
        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value
        }
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Mirror of the 1080P handler: any 60fps mode sends 720P_60fps, 1080P_120fps sends
     * 720P_120fps, and everything else, including 720P_200fps, sends 720P_30fps.
     */
    private fun onResolution720p60Click(v: View) {

        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_30fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        }

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_120fps.value
        }

        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Keeps the frame size and drops the rate to 30fps. A mode already at 30fps, or a null
     * resolution, matches no branch, so nothing is sent.
     */
    private fun onTo30FpsClick(v: View) {
        val currentResolution = drone?.hCamera?.resolution

        when (currentResolution) {
            CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_4K_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
                )
            }

            // High-rate modes drop straight to 30fps rather than 60, so 1080P_120fps sends
            // 1080P_30fps.
            CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_30fps.value
                )
            }

            // The 200fps mode exists only at 720P here and goes to 720P_30fps.
            CameraParamenter.Resolution.RESOLUTION_720P_200fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_30fps.value
                )
            }
        }
    }

    /**
     * Raises the rate to 60fps at the same size, but first checks the exposure mode and shutter
     * speed, and can stop before sending anything.
     */
    private fun onTo60FpsClick(v: View) {

        val currentResolution = drone?.hCamera?.resolution
        // Logs the current resolution and shutter speed at error level through LogX; the shutter
        // value read here is used only for logging.
        LogX.e("pic setting type=$currentResolution")
        val shutter = drone?.hCamera?.shutterSpeed

        LogX.e("shutter speed $shutter")

        val isConnect: Boolean? = drone?.airConnectionStatus?.isAirConnection
        isConnect!!

        // In shutter-priority mode a shutter value below 10 blocks the switch to 60 fps
        if (isConnect && drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value && drone?.hCamera?.shutterSpeed?.toInt()!! < 10) {
            // Shows the shutter_tip2 string through commNotify with 1000 and returns, so no
            // resolution command is sent.
            commNotify(resources.getString(R.string.shutter_tip2), 1000)
            return
        }

        // 30fps modes step up to 60fps at the same size. A mode already at 60fps matches no branch
        // and sends nothing.
        when (currentResolution) {
            CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_4K_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_4K_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value
                )
            }

            // Higher-rate modes step down to 60fps, so this button lowers 1080P_120fps to
            // 1080P_60fps.
            CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
                )
            }

            // 720P_200fps also lands on 720P_60fps, the same target as 720P_120fps.
            CameraParamenter.Resolution.RESOLUTION_720P_200fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
                )
            }
        }
    }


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
            if (false == (t.drone?.ht016?.remoteModeType == RemoteModeType.remote_mode_film.value)) {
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
     * Selects shutter-priority auto exposure, unless the current resolution is one of the three
     * high-frame-rate modes. A null resolution counts as allowed, so it sends; a blocked mode only
     * shows the camera_tip1 notice for 1000 ms.
     */
    private fun onShutterPriorityClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onIsoDownClicked(fragment: SettingParameterFragment, view: View) {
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
    private fun onIsoUpClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onBitrateUpClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onBitrateDownClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onBitrateDefaultClicked(fragment: SettingParameterFragment, view: View) {
        // Resets to the top bitrate class, 5.
        FPV_DATA=5
        sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
        mView?.findViewById<TextView>(R.id.videoBitValue)
            ?.text = FPV_DATA.toString()
        mView?.findViewById<SeekBar>(R.id.videoBitBar)
            ?.progress = FPV_DATA - 1

    }

    private fun onExposureDownClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onExposureUpClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onShutterDownClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onShutterUpClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onSaturationDownClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onSaturationUpClicked(fragment: SettingParameterFragment, view: View) {
        cam_saturation = drone?.hCamera?.saturation!!
        // Raises by 10 with a ceiling of 250: 240 becomes 250, and 245 is set straight to 250.
        if (cam_saturation <= 240) {
            cam_saturation += 10
        } else {
            cam_saturation = 250
        }
        setSaturationValues()
    }

    private fun onSaturationDefaultClicked(fragment: SettingParameterFragment, view: View) {
        // Default saturation is 60.
        cam_saturation = 60
        setSaturationValues()
    }

    private fun onContrastDownClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onContrastUpClicked(fragment: SettingParameterFragment, view: View) {
        cam_contact = drone?.hCamera?.constrast!!
        if (cam_contact <= 240) {
            cam_contact += 10
        } else {
            cam_contact = 250
        }
        setContactValues()
    }

    private fun onContrastDefaultClicked(fragment: SettingParameterFragment, view: View) {
        // Default contrast is 60.
        cam_contact = 60
        setContactValues()
    }

    private fun onSharpnessDownClicked(fragment: SettingParameterFragment, view: View) {
        // Sharpness steps by 1 within 0 to 6: 2 becomes 1, and 0 stays 0.
        cam_shappness = drone?.hCamera?.sharpness!!
        if (cam_shappness >= 1) {
            cam_shappness -= 1
        } else if (cam_shappness <= 1) {
            cam_shappness = 0
        }
        setSharpnessValues()
    }

    private fun onSharpnessUpClicked(fragment: SettingParameterFragment, view: View) {
        cam_shappness = drone?.hCamera?.sharpness!!
        // 5 becomes 6, and anything above 5 is pinned to 6.
        if (cam_shappness <= 5) {
            cam_shappness += 1
        } else {
            cam_shappness = 6
        }
        setSharpnessValues()
    }

    private fun onSharpnessDefaultClicked(fragment: SettingParameterFragment, view: View) {
        // Default sharpness is 3.
        cam_shappness = 3
        setSharpnessValues()
    }

    /**
     * JPG is sent in every resolution; only RAW is guarded.
     */
    private fun onPictureFormatJpgClicked(fragment: SettingParameterFragment, view: View) {
        sendSettingparam(
            CameraParamenter.CamComp.ALRETRA_COMP_CAM_PICFORMAT.value,
            CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value
        )
    }

    /**
     * Same resolution guard as shutter-priority mode, with a null resolution allowed. A blocked
     * mode shows camera_tip3 instead of switching to RAW.
     */
    private fun onPictureFormatRawClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onGainDownClicked(fragment: SettingParameterFragment, view: View) {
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

    private fun onGainUpClicked(fragment: SettingParameterFragment, view: View) {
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
    private fun onFpv480Clicked(fragment: SettingParameterFragment, view: View) {
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_FPV_RES.value,
            CameraParamenter.CamFPVRes.CAM_FPV_480P.value
        )
    }
        /**
         * Writes the grid choice to preferences first, then broadcasts it: type 0 sends false,
         * types 1 and 2 send true, and any other type does nothing more. resetStatus first clears
         * all three buttons, then only the chosen one is restyled.
         */
        private fun setStatus(type: Int){
        resetStatus()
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


    /**
     * Layout root that every findViewById call searches; set to mView in onCreateView, and while
     * it is null, all button styling is skipped.
     */
    private var rootView: View? = null

    //*****************************  设置颜色值 ************************************

    fun setSelectColor(colorParam: Int) {
        // The four branches differ only in which of the four buttons gets the pressed style. A
        // colorParam that matches no ImgColor value leaves every button as it was.
        if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(selectColor)
        }
    }

    //*****************************  设置ISO ************************************

    fun setSelectISO(isoParam: Int) {
        // When isoParam equals the AE_MODE_OFF value, the auto button is highlighted and the
        // manual layout hidden. Otherwise the camera's own ISO decides, and an ISO of 0 or less
        // leaves the group untouched.
        if (isoParam == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
            isISOFirstParameter = false
            rootView?.findViewById<LinearLayout>(R.id.zinoISOManualLay)?.setVisibility(View.GONE)
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        } else if (drone?.hCamera?.ISO!! > 0) {
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)

            // Read again from the camera rather than taken from isoParam, so the seek bar reflects
            // what the drone reports.
            val iso = drone?.hCamera?.ISO as Int
            rootView?.findViewById<LinearLayout>(R.id.zinoISOManualLay)?.setVisibility(View.VISIBLE)

            // The seek bar is positioned before the early return below, so the display updates
            // even when sending is skipped.
            setISOSeekBarValue(iso)

            // 自动曝光模式下 ISO 或曝光值为 0 时不发送参数
            if ((drone?.hCamera?.aeMode == 1)) {
                if (drone?.hCamera?.getISO() == 0 || drone?.hCamera?.exposure == 0){
                    return
                }
            }

            // Example: the camera reports 400, CAM_ISO holds 100 and seekbarISOTag is set, so
            // COMP_CAM_ISO is sent with 100. If the camera already reports 100, nothing is sent.
            if (seekbarISOTag) {
                if (CAM_ISO != iso) {
                    sendSettingparam(CameraParamenter.CamComp.COMP_CAM_ISO.value, CAM_ISO)
                }
                // Cleared whether or not a value went out; set again when the user moves the ISO.
                seekbarISOTag = false
            }
        }
    }


    //*****************************  曝光值 ************************************

    fun setSelectExposure(exposureParam: Int) {
        // Holds the camera's raw exposure index once the manual branch reads it; it stays 0 on the
        // auto paths.
        var index = 0
        // Manual styling also requires the camera to report an exposure above 0. Manual mode with
        // an exposure of 0 or less falls to the inner else and looks the same as auto.
        if (exposureParam == CameraParamenter.ExposureMode.CAM_EXPOSURE_MODE_MANUAL.value) {
            if (drone?.hCamera?.exposure!! > 0) {
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setTextColor(noSelectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)?.setTextColor(selectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)

                // Raw index as the camera reports it. fontExposurePosition converts it before it
                // reaches the seek bar, while the comparison below uses the raw index.
                index = drone?.hCamera?.exposure as Int
                rootView?.findViewById<LinearLayout>(R.id.zinoExposureChildLay)?.setVisibility(View.VISIBLE)

                setExposureSeekBarValue(CameraParamenter.fontExposurePosition(index))
                // 自动曝光模式下 ISO 或曝光值为 0 时不发送参数
                if ((drone?.hCamera?.aeMode == 1) && (drone?.hCamera?.getISO() == 0 || drone?.hCamera?.exposure == 0)){
                    return
                }
                if (seekbarExposureTag) {
                    // Example: the camera reports index 5, CAM_EXPOSURE is 1 and the flag is set,
                    // so the value sent is shutterArrValue[1], not the index itself. CAM_EXPOSURE
                    // must therefore stay within that array's bounds.
                    if (CAM_EXPOSURE != index) {
                        sendSettingparam(
                            CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value,
                            CameraParamenter.shutterArrValue[CAM_EXPOSURE]
                        )
                    }
                    // Cleared after the check whether or not a value went out, so later calls send
                    // nothing until the flag is set again.
                    seekbarExposureTag = false
                }
            } else {
                // Applies the same auto styling as the outer else below; if the auto look changes,
                // both paths must be kept matching.
                isEXPOSUREFirstParameter = false
                rootView?.findViewById<LinearLayout>(R.id.zinoExposureChildLay)
                    ?.setVisibility(View.GONE)
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setTextColor(selectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)
                    ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)
                    ?.setTextColor(noSelectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)
                    ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            }
        } else {
            isEXPOSUREFirstParameter = false
            rootView?.findViewById<LinearLayout>(R.id.zinoExposureChildLay)
                ?.setVisibility(View.GONE)
            rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoExposureAuto)
                ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoExposureManual)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoExposureManual)
                ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        }
    }



    /**
     * Logs every outgoing type and value pair through LogX.e before sending. If drone or
     * sendMsgAPIH517A is null, the send is skipped but the log line still appears.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("sendCameraParameter type:" + type + " value:" + value + "")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }


    /**
     * Highlights the 30 button among the four frame-rate buttons (200, 120, 30, 60) and resets the
     * other three to the normal style.
     */
    private fun select30Rate() {
        rootView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(noSelectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate200)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(noSelectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate120)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(selectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate30)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(noSelectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate60)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Exactly one of the four frame-rate buttons (200, 120, 60, 30) ends up pressed; this variant
     * presses 60 and resets the other three.
     */
    private fun select60Rate(){
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Same four-button reset as the 60 variant, with 120 pressed.
     */
    private fun select120Rate(){
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Same four-button reset, with 200 pressed. No helper presses the 30 button.
     */
    private fun select200Rate(){
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Resolution buttons come in pressed and normal pairs that touch only one button each, so a
     * caller must reset the other resolutions itself to keep a single one highlighted.
     */
    private fun select4KPressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select4KNormal(){
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }


    private fun select2K7Pressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select2K7Normal(){
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    private fun select1080PPressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select1080PNormal(){
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    private fun select720PPressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select720PNormal(){
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Compares against the JPG and RAW enum values; any other value matches neither branch and
     * leaves both buttons as they were.
     */
    fun setPicFormat(formatParam : Int) {

        if (formatParam == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value){
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setTextColor(noSelectColor)
        } else if (formatParam == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value){
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setTextColor(selectColor)
        }
    }

    /**
     * Stores the index as given, with no range check.
     */
    fun setItem(mItem : Int) {
        item = mItem
    }

    /**
     * Auto is chosen only for AE_MODE_OFF; every other value, including unknown ones, takes the
     * manual branch.
     */
    fun setSelectShutter(shutterParam : Int) {

        if (shutterParam == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value){
            // Clearing the guard here means the next switch to manual reloads the seek bar from
            // the camera.
            isShutterFirstParameter = false
            mView?.findViewById<LinearLayout>(R.id.shutterChildLay)?.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        } else{
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            // The camera's current shutter speed is read on every manual call, but
            // setShutterBarValue only uses it on the first call after the guard was cleared.
            val shutterTime = drone?.hCamera?.shutterSpeed as Int
            // The child layout is made visible before the seek bar is filled, so the user sees the
            // bar with its new progress.
            mView?.findViewById<LinearLayout>(R.id.shutterChildLay)?.visibility = View.VISIBLE
            setShutterBarValue(shutterTime)
        }

    }

    /**
     * Worked case: auto, then manual with speed 5 fills the bar with 5; a later manual call with 8
     * changes nothing until an auto call clears the guard.
     */
    private fun setShutterBarValue(shutterTime : Int){
        if (!isShutterFirstParameter){
            isShutterFirstParameter = true
            camShutter = shutterTime
            // The raw shutter value is used directly as seek-bar progress, so the bar's range has
            // to cover the camera's shutter index range.
            mView?.findViewById<SeekBar>(R.id.shutterSeekbar)?.progress = camShutter
            // The label is written only if the view exists; the seek bar above is still updated
            // even when the label is missing.
            val shutterSeekbarValue = mView?.findViewById<TextView>(R.id.shutterSeekbarValue)
            if (shutterSeekbarValue != null) {
                // The label reads "1/" followed by the formatted value that getShutterSpeed
                // returns for the shutter value.
                val m = CameraParamenter.getShutterSpeed(camShutter)//分母
                "1/${CameraParamenter.fontShutterValue(m.toFloat())}".also { shutterSeekbarValue.text = it }
            }
        }
    }

    /**
     * Unlike the shutter setter, the manual branch is picked only for CAM_DARK_MODE_OPEN, and
     * every other value shows auto.
     */
    fun setSelectDarkMode(isoParam: Int) {
        if ( isoParam == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            // The gain is read from the camera each time dark mode is shown as manual and is
            // passed to the seek-bar setup, which is defined elsewhere in this class.
            val iso = drone?.hCamera?.darkModeGain as Int
            mView?.findViewById<LinearLayout>(R.id.darkModeManualLay)?.visibility = View.VISIBLE
            setDarkModeSeekBarValue(iso)
        } else{
            // Resetting the guard lets the next manual display set the dark-mode seek bar again.
            isDarkFirstParameter = false
            mView?.findViewById<LinearLayout>(R.id.darkModeManualLay)?.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        }

    }


    /**
     * FPV分辨率
     *
     * @param type
     */
    fun setfpvRate(type: Int) {

        // The fpvHDR button is the one highlighted for CAM_FPV_720P, and every other value
        // highlights fpvNormal, so exactly one of the two is always pressed.
        if (type == CameraParamenter.CamFPVRes.CAM_FPV_720P.value){
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        } else{
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        }

    }

    /**
     * Only calls the Fragment lifecycle method and releases nothing; the stored view and drone
     * references stay in place.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each button sends a decrement, increment or reset command and changes no display itself.
     */
    private fun evLay() {


        mView?.findViewById<ImageView>(R.id.evDes)?.setOnClickListener {
            sendSettingparamEV(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value,H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
        }

        mView?.findViewById<ImageView>(R.id.evAdd)?.setOnClickListener {
            sendSettingparamEV(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value,H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
        }

        mView?.findViewById<AppCompatTextView>(R.id.evRestart)?.setOnClickListener {
            sendSettingparamEV(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value,H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
        }
    }

    fun setEVStatus() {
        var ev = drone?.hCamera?.ev
        LogX.e("ev:"+ev+"  "+mEVCurrentPosition)
        // The drone's EV is used as an index into evDatas: for example, 6 shows "1" and sets the
        // scale to 6-4=2, so the scale is centred on zero.
        mEVCurrentPosition = drone?.hCamera?.ev!!
        mView?.findViewById<TextView>(R.id.evValue)?.text = evDatas[mEVCurrentPosition].toString()

        mView?.findViewById<HorizontalScaleScrollViewH517P>(R.id.evScale)?.setCurScale(mEVCurrentPosition-4)

        evTemp = drone?.hCamera?.ev!!
    }

    /*
     * 发送设置信息
     * */
    private fun sendSettingparamEV(type: Int, value: Int) {
        LogX.e("=========相机设置 717====type:${type} value:${value}")
        // type picks the EV component and value picks the adjustment direction.
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
    fun setvideoRate(level:Int) {
        // A level is applied only when it equals the stored FPV_DATA or setvideoRateing is false.
        if (FPV_DATA == level || !setvideoRateing) {
            setvideoRateing = false
            mView?.findViewById<TextView>(R.id.videoBitValue)?.text = "${level}"
            FPV_DATA = level
            // Seek bar progress is zero-based, so level 1 maps to progress 0.
            mView?.findViewById<SeekBar>(R.id.videoBitBar)?.progress = level-1
        }
    }
}
