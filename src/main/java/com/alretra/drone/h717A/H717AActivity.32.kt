/*
 * Drives the camera overlays of the main flight screen: it maps touch positions into the camera
 * frame, keeps the exposure-lock icons and the photometric switch in step with the camera's lock
 * mode, toggles a full-screen mode that hides the surrounding panels and the small map/radar
 * window with animations, and passes zoom changes to the presenter and the right-hand panel. Most
 * paths first check is717VsView(), and when it is true they hand the work to h717VSFragment
 * instead of the views here. Fields carry the shared state: photometricLock decides which lock
 * flag focusLock toggles, windowsTag decides which small window is shown or hidden, and
 * screenWidth/screenHeight must be set before any touch geometry is computed.
 */
package com.alretra.drone.h717A

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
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
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalio.dialog.YoutobeHelpDialog

/**
 * The activity implements the listener interfaces of its fragments, dialogs and custom views, so
 * they call back into it directly rather than through separate adapter objects.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Scales a screen y coordinate to the camera's video height with videoHeight * y /
     * screenHeight, truncated toward zero; for example, with screenHeight 1080, a videoHeight of
     * 2160 and y 540, the result is 1080. Both aspect-ratio branches compute the same value.
     */
    private fun yToCamPostion(y: Float): Int {
        var headHeight = if (drone.hCamera.picratio == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            H717CameraParamenter.videoHeight * y / screenHeight
        } else {
            H717CameraParamenter.videoHeight * y / screenHeight
        }
        return headHeight.toInt()
    }

    /**
     * Does nothing while the VS view is shown. Otherwise it updates the lock icons from the
     * camera's lock mode. CUSTOM turns photometric mode on. LOCK turns it off and resets whichever
     * lock was active. BUTT toggles the center lock in photometric mode, or the touch lock outside
     * it.
     */
    override fun focusLock(mode: Int) {
        if (!is717VsView()) {
            when (mode) {
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value -> {
                    // Entering custom metering clears any center auto-lock, so the center icon
                    // goes back to unlocked.
                    focusCamLockAuto = false
                    if (findViewById<ImageView>(R.id.focusCenter).visibility == View.VISIBLE)
                        findViewById<ImageView>(R.id.focusCenter)
                                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                    // rockMapDataFragment must already be set, because the !! throws when it is
                    // null.
                    rockMapDataFragment!!.setPhotometricSwitch(true)
                    photometricLock = true
                }
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value -> {
                    // photometricLock still holds the previous mode here, so it picks which
                    // indicator to reset before the flag is cleared further down.
                    if (photometricLock) {
                        focusCamLockAuto = false
                        if (findViewById<ImageView>(R.id.focusCenter).visibility == View.VISIBLE)
                            findViewById<ImageView>(R.id.focusCenter)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                    } else {
                        focusCamLock = false
                        if (findViewById<ImageView>(R.id.focusTouch).visibility == View.VISIBLE)
                            findViewById<ImageView>(R.id.focusTouch)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                    }
                    rockMapDataFragment!!.setPhotometricSwitch(false)
                    photometricLock = false
                }
                // BUTT acts as a toggle, flipping the current lock flag and swapping the matching
                // icon between locked and unlocked.
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_BUTT.value -> {
                    if (photometricLock) {
                        if (focusCamLockAuto) {
                            focusCamLockAuto = false
                            // Unlike the other branches, this one does not check visibility first,
                            // so the center icon changes even while it is hidden.
                            findViewById<ImageView>(R.id.focusCenter)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                        } else {
                            focusCamLockAuto = true
                            findViewById<ImageView>(R.id.focusCenter)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_locked))
                        }
                    } else {
                        if (focusCamLock) {
                            focusCamLock = false
                            if (findViewById<ImageView>(R.id.focusTouch).visibility == View.VISIBLE)
                                findViewById<ImageView>(R.id.focusTouch)
                                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                        } else {
                            focusCamLock = true
                            if (findViewById<ImageView>(R.id.focusTouch).visibility == View.VISIBLE)
                                findViewById<ImageView>(R.id.focusTouch)
                                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked))
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the camera commands, such as zoom, that this screen issues.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * Source of the live camera state (hCamera) read for the zoom, aspect-ratio and vertical-shoot
     * checks; it must be initialised before any of these methods run.
     */
    lateinit var drone: AlretraDrone
    private var rightOptionFragment: BaseRightFragment? = null
    /**
     * Holds the photometric switch that focusLock turns on and off.
     */
    private var rockMapDataFragment: H117SRockMapDataFragment? = null


    /**
     * Selects which small window full-screen toggling shows or hides: 1 means the camera window
     * (cameraCircleLay), and any other value means the map window (mapview).
     */
    private var windowsTag = 0


    /**
     * Screen size in pixels. checkFocusIsInArea uses it to place the 16:9 video frame, and
     * yToCamPostion uses screenHeight as the divisor.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * The overlay marking the allowed focus region. It is non-null only while it sits at index 0
     * of focusLay.
     */
    private var focusArea: FocusRelativeLayout? = null
    /**
     * Touch-point exposure lock, used when photometric mode is off and shown on the focusTouch
     * icon.
     */
    private var focusCamLock: Boolean = false
    /**
     * Center exposure lock, used only in photometric mode and shown on the focusCenter icon.
     */
    private var focusCamLockAuto: Boolean = false
    /**
     * True while custom (photometric) metering is active. CUSTOM sets it and LOCK clears it.
     */
    private var photometricLock: Boolean = false

    /**
     * Treats the video as a 16:9 frame that fills the screen height and is centered horizontally.
     * A tap counts only inside the columns from 2/15 to 13/15 (6/15 to 9/15 when shooting
     * vertically) and the rows from 2/15 to 13/15. For example, on a 2400x1080 screen the video is
     * 1920 wide with a 240 offset, giving left 496, right 1904, top 144 and bottom 936; in
     * vertical shoot, left is 1008 and right is 1392.
     */
    private fun checkFocusIsInArea(dx: Float, dy: Float): Boolean {
        //判断点击坐标是否位于合法区域内，不在区域内时显示对焦区域
        val aspectRatio = 16.0 / 9.0
        val videoWidth = screenHeight * aspectRatio
        val sTemp = (screenWidth - videoWidth) / 2.0
        LogX.e("sTemp=$sTemp")
        val left = (sTemp + (if (drone.hCamera.isVerShoot == 1) 6 else 2) * videoWidth / 15).toInt()
        // Both top and bottom use integer division on screenHeight, so any fractional part is
        // dropped.
        val top = 2 * screenHeight / 15
        val right = (sTemp + (if (drone.hCamera.isVerShoot == 1) 9 else 13) * videoWidth / 15).toInt()
        val bottom = 13 * screenHeight / 15
        // The bounds are strict, and one extra pixel is trimmed on the left and right, so a tap
        // exactly on an edge counts as outside.
        val isIn = dx > left + 1 && dx < right - 1 && dy > top && dy < bottom
        if (!isIn) {
            // The overlay is built only once, so repeated taps outside the area do not stack more
            // overlays; it is inserted at index 0 so that removeFocusArea can find it.
            if (focusArea == null) {
                focusArea = FocusRelativeLayout(this@H717AActivity, left, top, right, bottom)
                findViewById<RelativeLayout>(R.id.focusLay).addView(focusArea, 0)
            }
        } else {
            removeFocusArea()
        }
        LogX.e("sTemp:$sTemp $videoWidth screenWidth:$screenWidth isIn$isIn")
        return isIn
    }

    /**
     * Removes the child at index 0 of focusLay, which relies on the overlay staying the first
     * child since it was added. Calling this with no overlay only clears the field.
     */
    private fun removeFocusArea() {
        if (focusArea != null) {
            findViewById<RelativeLayout>(R.id.focusLay).removeViewAt(0)
        }
        focusArea = null
    }

    /**
     * True while the surrounding panels are hidden.
     */
    var fullScreen = false
    /**
     * Exits full screen only, so calling it when not in full screen does nothing.
     */
    override fun cancelFullScreen() {
        if (fullScreen) setFullScreen()
    }

    /**
     * When true, the log panel is shown on leaving full screen even outside test mode.
     */
    private var isMaintenanceDevice = false
    /**
     * Toggles full screen based on fullScreen and flips the flag at the end of each branch.
     * Leaving restores the panels with slide-in animations. It then restores the small window and
     * radar only if the thumbnail button's tag is "hide"; otherwise it keeps them hidden and shows
     * the button instead. Entering always hides the small window, the radar and the button,
     * whatever the tag. In the VS view the panel animation is delegated to the fragment, but the
     * small window and radar are still handled here.
     */
    private fun setFullScreen() {
        if (fullScreen) {
            if (is717VsView()) {
                h717VSFragment?.setFullScreen()
            } else {
                findViewById<FrameLayout>(R.id.fragment_option_head_view).visibility = View.VISIBLE
                val headIn = AnimationUtils.loadAnimation(this, R.anim.fs_head_in)
                findViewById<FrameLayout>(R.id.fragment_option_head_view).startAnimation(headIn)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).visibility = View.VISIBLE
                val headIn2 = AnimationUtils.loadAnimation(this, R.anim.fs_btm_in)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).visibility = View.VISIBLE
                val headIn3 = AnimationUtils.loadAnimation(this, R.anim.fs_left_in)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).startAnimation(headIn3)
                findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.VISIBLE
                // The PTZ angle bar reuses the animation of the bottom head-data panel, so the two
                // slide together.
                findViewById<LinearLayout>(R.id.llPTZAngle).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).visibility = View.VISIBLE
                val headOut = AnimationUtils.loadAnimation(this, R.anim.fs_right_out)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).startAnimation(headOut)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).visibility = View.VISIBLE
                val headOut2 = AnimationUtils.loadAnimation(this, R.anim.fs_right2_out)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).startAnimation(headOut2)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).visibility = View.VISIBLE
                val headIn4 = AnimationUtils.loadAnimation(this, R.anim.fs_left2_in)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).startAnimation(headIn4)
                findViewById<RelativeLayout>(R.id.useAirNameRoot).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.useAirNameRoot).startAnimation(headIn4)
                // The log panel is only made visible on leaving full screen, and only in test mode
                // or on a maintenance device; in every other case it stays hidden.
                if (isTestMode() || isMaintenanceDevice){
                    findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.VISIBLE
                }else{
                    findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.GONE
                }
            }
            // The thumbnail button's tag records whether the small window should be visible. Only
            // the value "hide" brings the window back; any other tag leaves the button showing
            // instead.
            if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "hide") {
                if (windowsTag == 1) {
                    findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.VISIBLE
                } else {
                    findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.VISIBLE
                }
                findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.VISIBLE
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
                findViewById<RaderShowView>(R.id.radarBg).visibility = View.VISIBLE
                findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.GONE
            } else {
                if (windowsTag == 1) {
                    findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.GONE
                } else {
                    findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.GONE
                }
                findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.GONE
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
                findViewById<RaderShowView>(R.id.radarBg).visibility = View.GONE
                findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.GONE
                findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.VISIBLE
            }
            fullScreen = false
        } else {
            if (is717VsView()) {
                h717VSFragment?.setFullScreen()
            } else {
                findViewById<FrameLayout>(R.id.fragment_option_head_view).visibility = View.GONE
                val headIn = AnimationUtils.loadAnimation(this, R.anim.fs_head_out)
                findViewById<FrameLayout>(R.id.fragment_option_head_view).startAnimation(headIn)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).visibility = View.GONE
                val headIn2 = AnimationUtils.loadAnimation(this, R.anim.fs_btm_out)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).visibility = View.GONE
                val headIn3 = AnimationUtils.loadAnimation(this, R.anim.fs_left_out)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).startAnimation(headIn3)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).visibility = View.GONE
                val headOut = AnimationUtils.loadAnimation(this, R.anim.fs_right_in)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).startAnimation(headOut)
                findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llPTZAngle).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).visibility = View.GONE
                val headOut2 = AnimationUtils.loadAnimation(this, R.anim.fs_right2_in)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).startAnimation(headOut2)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).visibility = View.GONE
                val headIn4 = AnimationUtils.loadAnimation(this, R.anim.fs_left2_out)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).startAnimation(headIn4)
                findViewById<RelativeLayout>(R.id.useAirNameRoot).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.useAirNameRoot).startAnimation(headIn4)
                findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.GONE

            }
            if (windowsTag == 1) {
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.GONE
            } else {
                findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.GONE
            }
            findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.GONE
            findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.GONE
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            findViewById<RaderShowView>(R.id.radarBg).visibility = View.GONE
            findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.GONE
            fullScreen = true
        }
    }

    /**
     * Created lazily on first use and then reused, so repeated requests show the same dialog
     * instance.
     */
    var helpdialogs: YoutobeHelpDialog? = null
    override fun showYoutobehelp() {
        if (helpdialogs == null) helpdialogs = YoutobeHelpDialog(this)
        helpdialogs!!.show()
    }

    private var h717VSFragment: H717VSFragment? = null
    /**
     * May be null, and in that case sentFocalData skips scheduling the delayed zoom message.
     */
    private var mMyHandler: MyHandler? = null

    /**
     * Shows the zoom with one decimal and an "x" suffix, and sends the presenter the value times
     * 100, so 2.5 becomes 250.0.
     */
    override fun sentFocalData(value: Double) {
        LogX.e("H717AActivity 设置飞机的相机焦距 value = $value")
        findViewById<TextView>(R.id.cameraZoom).text = "${Utils.formateDoubleOne(value)}x"
        hpresenter.setCameraZoom((value * 100).toFloat())
        findViewById<TextView>(R.id.cameraZoom).visibility = View.VISIBLE
        // Removing any pending message before posting a new one keeps only one delayed message.
        // During rapid zoom changes it fires 800 ms after the last call.
        mMyHandler?.removeMessages(H517Constant.CAMZOOM_WHAT_1001)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.CAMZOOM_WHAT_1001, 800)
    }

    /**
     * The VS view gets the raw camZoom. Otherwise the right panel shows the long-exposure value in
     * long-exposure snap mode and camZoom in every other mode.
     */
    override fun camZoomUpdate() {
        if (is717VsView()) h717VSFragment?.camZoomUpdate(drone.hCamera.camZoom)
        else if (drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
            rightOptionFragment?.updateCamZoomValue(drone.hCamera.getLongExposureValue())
        } else {
            rightOptionFragment?.updateCamZoomValue(drone.hCamera.camZoom)
        }
    }

}
