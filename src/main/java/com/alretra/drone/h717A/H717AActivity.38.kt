/*
 * Drives the flight screen's target-detection overlay: detection updates from the aircraft are
 * converted from picture to screen coordinates and drawn on either the finger-draw or the
 * creativity-draw view, selected by gzType. A lock (custom == 2) puts a single box on the chosen
 * view, may advance a mode menu's second step and disables further drawing. Otherwise
 * auto-detected boxes are grouped by timestamp into positonsTemp and positons. Finger picks and
 * cancels send the choice to the presenter and start or stop a 200 ms counting loop on
 * checkLostHandler. Two tip dialogs are guarded so only one of each is shown at a time.
 */
package com.alretra.drone.h717A

import android.graphics.Rect
import android.os.Handler
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.dialog.CPUTemperatureDialog
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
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
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

public class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener,
        LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    private lateinit var hpresenter: H717APresenter
    internal lateinit var drone: AlretraDrone
    var parkStatus: Int = 0
    var canShowGo: Boolean = false
    private var gzType = 0 // 0是手指绘制 1是创意绘制
    /**
     * Holds the boxes of the previous detection frame; when a new frame arrives, positonsTemp's
     * contents move here and positonsTemp starts over.
     */
    private var positons: ArrayList<TargetPositionV2> = ArrayList()
    /**
     * Collects boxes that share one detection timestamp (tag.usec); it is the list handed to the
     * finger-draw view in the unlocked branch.
     */
    var positonsTemp: ArrayList<TargetPositionV2> = ArrayList()
    private var debugFragment: DebugFragment? = null
    private var showStepTwo: Boolean = false
    private var originalityType: Int = 0
    private var masterLensShowGo: Boolean = false
    /**
     * Timestamp (usec) of the last unlocked detection, used to tell a new frame from another box
     * of the same frame.
     */
    private var privTimeTask: Long = 0
    private var isOriginalityModeClick: Boolean = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    /**
     * Together with detect96Width, passed as the screen width and detect width when DetectUtils
     * maps picture coordinates to screen coordinates.
     */
    private var screenWidth96: Int = 0
    private var detect96Width: Int = 0


    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity.
     */
    private val checkLostHandler = Handler()
    // Counts the checks that run after a target was picked
    private val checkLostRunnable = object : Runnable {
        // Reposts itself every 200 ms with no stop condition, so the loop runs until
        // checkLostHandler's callbacks are removed.
        override fun run() {
            lostCount++
            checkLostHandler.postDelayed(this, 200L)
        }
    }

    /**
     * Reset to 0 on each pick and whenever a locked detection has a nonzero phY1, so it grows only
     * while locked updates with a box are absent.
     */
    private var lostCount: Int = 0

    /**
     * Set by fingerCancel and cleared by a new pick; while true, locked updates still draw the box
     * but do not disable drawing.
     */
    var clickCancel: Boolean = false
    private var tipFllowDialog: CommonDialog? = null
    private var tipImageWrappingDialog: CommonDialog? = null
    private var h717VSFragment: H717VSFragment? = null

    /**
     * Stops parking on status 4, but only when the parking control is on screen, so the status has
     * no effect while the view is hidden.
     */
    override fun autoParkStatus(status: Int) {
        if (status == 4) {
            if (findViewById<ParkingControlView>(R.id.parkingLay).visibility == View.VISIBLE) {
                stopPark()
            }
        }

    }

    /**
     * Handles one detection update. It skips listed drone types, lets the VS fragment handle its
     * own view, and otherwise maps the tag from the 640x360 picture to screen coordinates before
     * choosing the locked or unlocked path.
     */
    override fun updateDetectPosition() {
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }

        if (is717VsView()) {
            h717VSFragment?.updateDetectPosition()
            return
        }
        val tag = drone.airMode.detectMode.targetPositionV2
        val phoneTag = DetectUtils.pic2PhonePosition(tag, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)

        // The diagnostics are written only when test mode is on, the DETECT_LOG preference is set,
        // a debug fragment exists and Utils.isFastClick permits the call under that key's 1000 ms
        // window.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog6", 1000)) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    var message = ""
                    message += "screenWidth"
                    message += ":"
                    message += "$screenWidth"
                    message += ","
                    message += "screenHeight"
                    message += ":"
                    message += "$screenHeight"
                    message += ","
                    message += "playWidth"
                    message += ":"
                    message += "$playWidth"
                    message += ","
                    message += "playHeight"
                    message += ":"
                    message += "$playHeight"
                    message += ","
                    message += "screenWidth96"
                    message += ":"
                    message += "$screenWidth96"
                    message += ","
                    message += "detect96Width"
                    message += ":"
                    message += "$detect96Width"

                    if (debugFragment != null) {
                        debugFragment!!.detectLog6("${message}")
                    }
                }
            }

            if (!Utils.isFastClick("detectLog7", 1000)) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {

                    val tagMessage = "pPos:${tag}"
                    val phoneTagMessage = "phPos:${phoneTag}"
                    if (debugFragment != null) {
                        debugFragment!!.detectLog7("${tagMessage}\n${phoneTagMessage}")
                    }
                }
            }


        }

        // Locked path: auto-detected boxes are discarded, so only the locked rectangle is drawn.
        if (tag.custom == 2) { // 目标锁定
            if (positons.size > 0) {
                positons.clear()
                findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positons
            }

            // Each of types 11, 19, 20 and 22 shows the originality layout and calls its own
            // step-two method on the menu dialog, but only while showStepTwo is set; if the dialog
            // is null, only the layout is shown.
            if (originalityType == 11 && showStepTwo) { // 火箭起飞
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.rocketStepTwo()
            }

            if (originalityType == 19 && showStepTwo) { // 椭圆绕捕
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.ellipseStepTwo()
            }

            if (originalityType == 20 && showStepTwo) { // 远望离飞
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.goawayStepTwo()
            }

            if (originalityType == 22 && showStepTwo) {
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.goDriftStepTwo()
            }

            if (gzType == 0) {
                findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setPositon(phoneTag.phX1, phoneTag.phY1, phoneTag.phX2, phoneTag.phY2)
            } else if (gzType == 1) {

                // For type 30 with masterLensShowGo, a fixed 60×60 box centred on the screen
                // replaces the detected one; for example, on 1920×1080 it spans (930,510) to
                // (990,570).
                if (originalityType == 30) {
                    if (masterLensShowGo) {
                        val startX = screenWidth / 2 - 30
                        val startY = screenHeight / 2 - 30
                        val endX = screenWidth / 2 + 30
                        val endY = screenHeight / 2 + 30

                        findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(startX, startY, endX, endY)
                    } else {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(phoneTag.phX1, phoneTag.phY1, phoneTag.phX2, phoneTag.phY2)
                    }

                } else {
                    findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(phoneTag.phX1, phoneTag.phY1, phoneTag.phX2, phoneTag.phY2)
                }
            }

            // A phY1 of 0 is treated as no box, so drawing stays enabled and lostCount is left
            // alone. Type 21 passes code 4 where all other types pass code 3.
            if (phoneTag.phY1 != 0) {
                if (originalityType != 21) {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 3) // 手指绘制
                        } else if (gzType == 1) { //创意绘制
                            creativityDrawEnable(false, 3)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 4) // 手指绘制
                        } else if (gzType == 1) { //创意绘制
                            creativityDrawEnable(false, 4)
                        }
                    }
                }

                lostCount = 0
            }

            // Clears the temporary frame list only when it has entries, so the finger view's list
            // is not reassigned on every locked update.
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positonsTemp
            }

        } else {
            // Unlocked path: a box still drawn on the active view (not cleaned, nonzero width and
            // height) is cleared, with code 4 for finger drawing and 5 for creativity drawing.
            if (gzType == 0) {
                val fingerRect = findViewById<FingerDrawViewV2>(R.id.fingerDrawView).rect
                if (fingerRect != null) {
                    if (!findViewById<FingerDrawViewV2>(R.id.fingerDrawView).isCleanFrame) {
                        val itemViewWidth = fingerRect.right - fingerRect.left
                        val itemViewHeight = fingerRect.bottom - fingerRect.top

                        if (itemViewWidth != 0 && itemViewHeight != 0) {
                            fingerDrawEnableAndClean(4, true)
                        }
                    }
                }
            } else if (gzType == 1) { // 创意绘制
                val creativityRect: Rect? = findViewById<CreativityDrawView>(R.id.creativityDrawView).rect

                if (creativityRect != null) {
                    if (!findViewById<CreativityDrawView>(R.id.creativityDrawView).isCleanFrame) {
                        val itemViewWidth = creativityRect.right - creativityRect.left
                        val itemViewHeight = creativityRect.bottom - creativityRect.top

                        if (itemViewWidth != 0 && itemViewHeight != 0) {
                            fingerDrawEnableAndClean(5, true)
                        }
                    }
                }
            }
            // A new timestamp starts a new frame. For example, boxes A and B at usec 100 then C at
            // usec 200 leave positons = [A, B] and positonsTemp = [C].
            if (tag.usec != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }

            // The mapped box is added after the frame check, so it always belongs to the current
            // frame's list.
            dealAutoTag(phoneTag)
            findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positonsTemp
            privTimeTask = tag.usec
        }

        // Runs after either branch: for type 21, a mapped box with a zero x or y corner clears the
        // drawing with code 6.
        if (phoneTag.phX1 == 0 || phoneTag.phY1 == 0) {
            if (originalityType == 21) {
                fingerDrawEnableAndClean(6, true)
            }
        }
    }


    /**
     * A box with positive width and height joins the current frame. A box with zero or negative
     * size clears both lists and the finger view, dropping all boxes shown so far.
     */
    private fun dealAutoTag(tag: TargetPositionV2) {
        if (tag.phW > 0 && tag.phH > 0) {
            positonsTemp.add(tag)
        } else {
            positons.clear()
            positonsTemp.clear()
            findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positonsTemp
        }
    }

    /**
     * Handles a user pick. custom is reset to 0 before sending, and only detect-V2 drones get the
     * position, with a final argument of 0 for finger drawing or 3 for creativity drawing.
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {
        tag.custom = 0
        if (gzType == 0) {
            fingerDrawEnable(false, 2) // 手指绘制

            if (AirType.isDetectV2(drone)) {
                hpresenter.sendDetectPosition(tag, 0, 0, 0)
            }
        } else if (gzType == 1) { //创意绘制
            creativityDrawEnable(false, 2)

            if (AirType.isDetectV2(drone)) {
                hpresenter.sendDetectPosition(tag, 0, 0, 3)
            }
        }
        // Re-arms the state that fingerCancel clears, so the next locked update may disable
        // drawing again.
        canShowGo = true
        clickCancel = false
        lostCount = 0
        // Pending callbacks are removed before posting so repeated picks never run two counting
        // loops at once, which would double the rate.
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200L)
    }

    /**
     * Shows a five-second suggestion, restarts finger drawing and tells the presenter to cancel.
     * clickCancel stops later locked updates from disabling drawing again.
     */
    override fun fingerCancel() {
        H517Constant.closeRefresh = false
        var errorInfoRes = R.string.h_gz_error_6
        val content = getString(errorInfoRes)
        commNiticeMessage(content, AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        hpresenter.detectOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
    }

    override fun showTemperature() {
        CPUTemperatureDialog.showDialog(this)
    }


    /**
     * Returns early while the dialog is showing so taps cannot stack copies. The dismiss listener
     * clears the field, which lets the next call build a new one.
     */
    private fun showTipImageWrappingDialog(){
        if (tipImageWrappingDialog != null && tipImageWrappingDialog!!.isShowing) {
            return
        }
        tipImageWrappingDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.affecting_surrounding_effect)
                .setPicGif(R.raw.pop_follow_page_image_wrapping)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipImageWrappingDialog = null }.build()
        tipImageWrappingDialog?.show()
        // The flag is set as soon as the dialog is shown, not when the user confirms it.
        drone.airMode.tipImageWrapping = true
    }

    /**
     * Uses the same guard and reset as the image-wrapping tip, but with its own field, so both
     * tips can be open together.
     */
    private fun showTipFllowDialog(){
        if (tipFllowDialog != null && tipFllowDialog!!.isShowing) {
            return
        }
        tipFllowDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.horizontal_plane_greater_25)
                .setPicGif(R.raw.pop_follow_page_image_follow)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipFllowDialog = null }.build()
        tipFllowDialog?.show()
        // Marks this tip as shown on the aircraft mode state once the dialog is displayed.
        drone.airMode.tipFllow = true
    }

}
