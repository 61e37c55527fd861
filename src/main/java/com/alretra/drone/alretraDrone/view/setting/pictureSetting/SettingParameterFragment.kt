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
import kotlinx.android.synthetic.main.zino_select_parameter_fragment.view.*

class SettingParameterFragment : Fragment() {
    // Starts at 1 because the dark-mode bar is offset by one: progress 0 stands for gain 1.
    private var gainValue: Int = 1
    private var mView: View? = null

    private var mEVCurrentPosition: Int = 0
    // Nine EV labels from -2 to 2 in half steps, so scale positions run 0 to 8 and index 4 is "0".
    private var evDatas = arrayListOf<String>("-2", "-1.5", "-1", "-0.5", "0", "0.5", "1", "1.5", "2")

    private var FPV_DATA = 0
    // Each of these flags is a one-shot guard for its setter: once it is true, later values are
    // ignored, and nothing here sets it back to false.
    private var isEXPOSUREFirstParameter: Boolean = false
    private var isDarkFirstParameter: Boolean = false
    private var isFPVFirstParameter: Boolean = false
    private var isISOFirstParameter: Boolean = false
    private var isShutterFirstParameter: Boolean = false
    private var seekbarExposureTag: Boolean = false
    private var seekbarISOTag: Boolean = false
    private var setvideoRateing: Boolean = false
    private var evTemp = -1
    // mView must be assigned before init runs, because showSelecTypte writes through mView and
    // every safe call would silently do nothing while it is null. For the H717 type, the 120 and
    // 200 frame-rate options are removed after the row is chosen.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.zino_select_parameter_fragment, container, false)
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

    // Both hold their defaults until the first value reaches the matching setter, and they are
    // then also used for logging.
    var CAM_ISO = 100
    var CAM_EXPOSURE = 1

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

    private var drone: AlretraDrone? = null

    // Makes the 4K and 2.7K resolution options visible whatever the drone's select mode is.
    private fun isSelectZinoA() {
        drone?.airBaseParameters?.airSelectMode
        mView?.zinoResolution4K?.visibility = View.VISIBLE
        mView?.zinoResolution27K?.visibility = View.VISIBLE
    }

    private var selectColor = -1
    private var noSelectColor = -1
    private var app: AlretraDroneApplication? = null
    var cam_saturation = 0
    var cam_contact = 0
    var cam_shappness = 0
    var camShutter = 0
    var camShutterStr = 8f
    // Chooses the row that showSelecTypte reveals when the view is created, so it must be set
    // before onCreateView runs. Its values follow the cases 1 to 17.
    var item = 0
}
