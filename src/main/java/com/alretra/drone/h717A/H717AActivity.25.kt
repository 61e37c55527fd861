/*
 * Flight screen activity that acts as the view side of H717AContract and forwards most user
 * actions to hpresenter. It handles the gimbal (cloud platform) buttons, hides or restores the
 * left controls, small window and radar, and prompts for location services. It also runs the
 * auto-park flow. startPark switches to video and enables the parking overlay. updateParkPosition
 * is then fed detection results, and each call sends a box to the presenter and a message to
 * parkHandler. stopPark quits detection and sets quitAutoPark. windowsTag, lastServoRaw and the
 * park coordinate fields are shared state read and written across these callbacks.
 */
package com.alretra.drone.h717A

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.dialogs.NewGuideDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717AActivity  : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener{
    private lateinit var app: AlretraDroneApplication
    /**
     * Last raw gimbal value sent, kept so each button press steps from it and sentCloundSpeek can
     * resend it.
     */
    private var lastServoRaw = 0
    private var isDetectionMode = false
    private lateinit var hpresenter: H717APresenter
    /**
     * The shown code treats 1 as the state where the small window is cameraCircleLay and the main
     * view is the map; any other value makes mapview the small window.
     */
    var windowsTag = 0//判断视频与地图切换的标志符
    internal lateinit var drone: AlretraDrone
    private var screenHeight = 0
    private var screenWidth = 0
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var rightOptionFragment: BaseRightFragment? = null

    var videoFragment: VideoFragment? = null

    /**
     * 隐藏或恢复左侧控件及小窗地图、雷达视图
     *
     * @param isHint
     */
    private fun hintLeftView(isHint: Boolean) {
        // Hiding uses INVISIBLE for the left controls, so they keep their layout space, and GONE
        // for the small window and radar views.
        if (isHint) {
            findViewById<View>(R.id.alretra_501_five_mode_dialog).visibility = View.INVISIBLE
            findViewById<View>(R.id.h501m_option_left_fragment).visibility = View.INVISIBLE
            findViewById<View>(R.id.hbsSwitchs).visibility = View.INVISIBLE
            // Only the view currently used as the small window is touched, chosen by windowsTag.
            if (windowsTag == 1)
                findViewById<View>(R.id.cameraCircleLay).visibility = View.GONE
            else
                findViewById<View>(R.id.mapview).visibility = View.GONE
            findViewById<View>(R.id.radarButton).visibility = View.GONE
            findViewById<View>(R.id.thumbnailMapChange).visibility = View.GONE
            findViewById<View>(R.id.radarAir).visibility = View.GONE
            findViewById<View>(R.id.radarBg).visibility = View.GONE
            findViewById<View>(R.id.radarPlane).visibility = View.GONE
        } else {
            findViewById<View>(R.id.alretra_501_five_mode_dialog).visibility = View.VISIBLE
            findViewById<View>(R.id.h501m_option_left_fragment).visibility = View.VISIBLE
            findViewById<View>(R.id.hbsSwitchs).visibility = View.VISIBLE
            // The "hide" tag on thumbnailMapChange decides whether the small window and radar come
            // back. With the tag set they are shown and the toggle is hidden; otherwise they stay
            // collapsed and only the toggle button is shown.
            if (findViewById<View>(R.id.thumbnailMapChange).tag == "hide"
            ) {
                if (windowsTag == 1)
                    findViewById<View>(R.id.cameraCircleLay).visibility = View.VISIBLE
                else
                    findViewById<View>(R.id.mapview).visibility = View.VISIBLE

                findViewById<View>(R.id.radarButton).visibility = View.VISIBLE
                findViewById<View>(R.id.radarAir).visibility = View.VISIBLE
                findViewById<View>(R.id.radarBg).visibility = View.VISIBLE
                findViewById<View>(R.id.radarPlane).visibility = View.VISIBLE
                findViewById<View>(R.id.thumbnailMapChange).visibility = View.GONE
            } else {
                if (windowsTag == 1)
                    findViewById<View>(R.id.cameraCircleLay).visibility = View.GONE
                else
                    findViewById<View>(R.id.mapview).visibility = View.GONE
                findViewById<View>(R.id.radarButton).visibility = View.GONE
                findViewById<View>(R.id.radarAir).visibility = View.GONE
                findViewById<View>(R.id.radarBg).visibility = View.GONE
                findViewById<View>(R.id.radarPlane).visibility = View.GONE
                findViewById<View>(R.id.thumbnailMapChange).visibility = View.VISIBLE
            }
        }
    }

    private fun showGuideDialog() {
        // The guide content depends on the drone's current airSelectMode, and the presenter learns
        // of the dismissal through showGuideOver.
        val guideDialog = NewGuideDialog(this, app.drone.airBaseParameters.airSelectMode)
        guideDialog.setOnDismissListener { hpresenter.showGuideOver() }
        guideDialog.show(this)
    }

    // 定位服务未开启时提示用户去设置页开启
    private fun openGPSTips() {
        // The prompt is limited to API level M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkGPSIsOpen()) {
                val gpsDialog = MapChooseDialog(
                    this, getString(R.string.title_alert), getString(R.string.alretra_GPS_dont_opoen), getString(R.string.go_to_setting), getString(
                        R.string.cancel
                    ), 0
                )
                gpsDialog.show(this)
                gpsDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
                    override fun doConfirm() {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // If registerActivity was never set, the safe call launches nothing but
                        // the dialog is still dismissed.
                        registerActivity?.launch(intent)
                        gpsDialog.dismiss()
                    }

                    override fun doCancel() {
                        gpsDialog.dismiss()
                    }
                })
            }
        }
    }

    private fun checkGPSIsOpen(): Boolean {
        // When the device has no GPS hardware, a 3-second suggestion notice is shown and true is
        // returned, so openGPSTips shows no settings dialog.
        if (Utils.hasGPSDevice(this)) {
            val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            val hintGps = getString(R.string.alretra_no_gps_drvier)
            noticeTip(hintGps, AnimMessage.SUGGEST_TYPE, 3000)
            return true
        }
    }

    private val PREF_ACCOUNT_NAME = ""
    private val REQUEST_GOOGLE_PLAY_SERVICES: Int = 0
    private val REQUEST_ACCOUNT_PICKER = 0
    private val REQUEST_AUTHORIZATION = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GOOGLE_PLAY_SERVICES || requestCode == REQUEST_ACCOUNT_PICKER || requestCode == REQUEST_AUTHORIZATION) {
            if (requestCode == REQUEST_GOOGLE_PLAY_SERVICES) {

            } else if (requestCode == REQUEST_ACCOUNT_PICKER) {
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    if (accountName != null) {
                        val settings = getPreferences(Context.MODE_PRIVATE)
                        val editor = settings.edit()
                        editor.putString(PREF_ACCOUNT_NAME, accountName)
                        editor.apply()
                    }
                }
            }
        }
    }

    /**
     * 显示跟我拍选择框
     */
    private fun showImageFollowMe() {
        // Any open follow-type dialog is closed through the presenter before the image-follow
        // guide dialog (type 1) is shown.
        hpresenter.disChooseFollowTypeWDialog()
        val title = this.getString(R.string.h501m_choose_fllow)
        val content = this.getString(R.string.alretra_image_follow_dialog)
        val mDialog = OriginalityGuideDialog(this, title, content, 1)
        mDialog.show(this)
        mDialog.setClicklistener(ImageFollowMeClickListener(mDialog, this))
    }

    private fun sendCloudData(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        hpresenter.sendCloudPlatform(lastServo_raw)
    }

    /**
     * Stores the value before sending, so later step presses in sentCloundClick start from this
     * position.
     */
    fun sendCloudPlatform(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        hpresenter.sendCloudPlatform(lastServo_raw)
    }

    /**
     * Type 1 moves the gimbal down by 100 raw units, and any other type moves it up by 100. The
     * result is then clamped to [minCloundAngle, maxCloundAngle]. For example, if lastServoRaw is
     * 50 below maxCloundAngle, pressing up stores maxCloundAngle rather than max + 50.
     */
    override fun sentCloundClick(type: Int) {
        val tmpCloud: Int
        val downSpeed = 100
        tmpCloud = if (type == 1) {
            lastServoRaw - downSpeed
        } else {
            lastServoRaw + downSpeed
        }
        // The upper clamp is applied first and the lower clamp second, so the lower bound wins if
        // both apply.
        lastServoRaw = if (tmpCloud > Constants.maxCloundAngle) Constants.maxCloundAngle else tmpCloud
        lastServoRaw = if (lastServoRaw < Constants.minCloundAngle) Constants.minCloundAngle else lastServoRaw
        hpresenter.sendCloudPlatformClick(lastServoRaw)
    }

    /**
     * Resends the stored value unchanged through the non-click send path.
     */
    override fun sentCloundSpeek() {
        hpresenter.sendCloudPlatform(lastServoRaw)
    }
    /**************************************自动降落***************************************************/
    /***********************************停图模式降落**************************************************/
    override fun startPark() {
        // Guarded by isDetectionMode, so a repeated start while detection is active does nothing.
        if (!isDetectionMode) {
            // Detection needs the video as the main view, so when the map is the main view
            // (windowsTag 1) the presenter swaps them first.
            if (windowsTag == 1)//地图转视频
                hpresenter.switchPlay()
            startOrStopDetectionMode(true)
            // The parking overlay is given the full screen size, which matches the screen scaling
            // used for tagX/tagY in updateParkPosition.
            findViewById<ParkingControlView>(R.id.parkingLay).setParkLayListener(screenWidth, screenHeight)
            if (videoFragment != null) {
                videoFragment!!.parkInit()
            }
            hpresenter.isParking(true)
            if (rightOptionFragment != null) {
                // The right panel refreshes its mode display using the presenter's isAutoParking
                // flag, which was just set by isParking(true).
                rightOptionFragment!!.setAirMode(drone.airMode.airCurrentMode, hpresenter.isAutoParking)
            }
            commNiticeMessage(this.getString(R.string.park_tips1), AnimMessage.SUGGEST_TYPE, 2000)
        }
    }

    /**
     * parkX/parkY/parkX2/parkY2 hold the detected landing box in detection-picture coordinates
     * (DT_PIC_WIDTH_640_V2 by DT_PIC_HEIGHT_360_V2), and they are sent to the presenter as is.
     */
    var parkX : Int=0
    var parkY : Int=0
    var parkX2 : Int=0
    var parkY2 : Int=0
    /**
     * Detected centre scaled from video-frame coordinates to screen pixels.
     */
    var tagX : Int=0
    var tagY : Int=0
    var tagRadius : Int=0
    /**
     * Video frame size used as the divisor when scaling detection results in updateParkPosition.
     */
    private var playHeight : Int=0
    private var playWidth : Int=0
    /**
     * 更新降落位置
     */
    fun updateParkPosition(videoType: Int, position: ParkPosition, dealTime: Long) {
        // Drones matching AirType.isDetectV2 return immediately, so they send nothing and post no
        // park messages.
        if (AirType.isDetectV2(drone)) {//不支持降落功能
            return
        }
        // opt_code 1 means a target was found. tagX = screenWidth * c_x / playWidth, so with
        // screenWidth 1920, playWidth 640 and c_x 320, tagX is 960. The box corners are c_x ±
        // radius and c_y ± radius, rescaled from the play size to the detection-picture size.
        if (position.opt_code == 1) {//正常识别位置
            tagX = (screenWidth.toDouble() * position.c_x / playWidth).toInt()
            tagY = (screenHeight.toDouble() * position.c_y / playHeight).toInt()

            parkX = ((position.c_x - position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkX2 = ((position.c_x + position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkY = ((position.c_y - position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            parkY2 = ((position.c_y + position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // PARK_WHAT_2 is posted only when centre and radius are all positive, so a result with
            // opt_code 1 and a zero radius still updates the box but posts no message.
            if (position.c_x > 0 && position.c_y > 0 && position.radius > 0) {
                val message = parkHandler?.obtainMessage()
                message!!.what = H517Constant.PARK_WHAT_2
                parkHandler?.sendMessage(message)
            }
        } else {//未识别到位置
            parkX = 0
            parkX2 = 0
            parkY = 0
            parkY2 = 0
            val message = parkHandler?.obtainMessage()
            message!!.what = H517Constant.PARK_WHAT_3
            parkHandler?.sendMessage(message)
        }
        // Sent on every call that gets past the isDetectV2 check, including the all-zero box. It
        // is stamped with the current time rather than dealTime.
        hpresenter.sendDetectPosition(parkX, parkY, parkX2, parkY2, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, System.currentTimeMillis())

        // PARK_WHAT_1 carries a text of the position and dealTime; dealTime is used only here.
        val message = parkHandler?.obtainMessage()
        message!!.what = H517Constant.PARK_WHAT_1
        message.obj = "position = " + position + " time = " + dealTime
        parkHandler?.sendMessage(message)
    }

    /**
     * 停止降落流程
     */
    override fun stopPark() {
        // Presenter and video teardown happen only while the presenter reports auto parking. The
        // overlay hide and the QUIT command below always run.
        if (hpresenter.isAutoParking) {
            hpresenter.isParking(false)
            if (videoFragment != null) {
                videoFragment!!.stopPark()
            }
        }
        findViewById<ParkingControlView>(R.id.parkingLay).setVisibility(View.GONE)
        // Sends QUIT for the AUTO_PARK_SEND mode with zero coordinates and zero last argument.
        hpresenter.detectOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort(), 0f, 0f, 0)
        quitAutoPark = true

    }


    /**
     * Receives the PARK_WHAT_1/2/3 messages posted by updateParkPosition.
     */
    private var parkHandler: MyparkHandler? = null

    /**
     * Set to true by stopPark.
     */
    private var quitAutoPark = false


}
