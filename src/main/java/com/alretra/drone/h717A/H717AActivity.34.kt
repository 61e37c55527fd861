/*
 * Turns a box drawn on the screen into target coordinates for the drone's tracking, and relays
 * tracked-target positions back out. fingerDrawOver picks a path from the drone type. V2 detection
 * drones get screen coordinates mapped onto the detection picture and sent through the presenter.
 * Other drones get them mapped onto the video play size and handed to the video fragment.
 * updateGZTagPosition then scales each tracked box to the 640x360 picture and sends it, and also
 * posts debug text to a handler. When the VS view is active, drawing, timing and position
 * callbacks are forwarded to h717VSFragment instead of being handled here.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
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

/**
 * Every callback below that has a VS-view counterpart checks is717VsView first, so the activity's
 * own drawing fields are touched only when that view is not in use.
 */
class H717AActivity : BaseActivity(), H717AContract.View
    , RTMLoginUtil.RTMLoginCallback
    , H501MGestureMapFragment.OnPathFinishedListener
    , FlyOptionFragment.FlyOptionListener
    , ModeFragment.ModeListener
    , BaseRightFragment.RightOptionListener
    , H117SRockMapDataFragment.RockMapDataListener
    , EditMapTypeFragment.RockMapTypeListener
    , OnMapInteraction
    , GoogleEditorMapFragment.GOnCameraCoordListener
    , H501MStudyFragment.OnStudyVoerListener
    , MissionDetailFragment.OnWayPointTypeChangeListener
    , BaseHeadFragment.HeadDataListener
    , GoogleMapFragment.GoogleMapFragmentListener
    , FollowModeDialogFragment.FollowModeDialogListener
    , SurroundModeDialogFragment.SurroundModeDialogListener
    , WaypointModeDialogFragment.WaypointModeDialogListener
    , WaypointHisModeDialogFragment.WaypointHisModeDialogListener
    , FingerDrawViewListener
    , VideoFragment.VideoFragmentListener
    , LineModeDialogFragment.LineModeDialogListener
    , RaderShowView.CompassRotateCallBack
    , CameraSetBaseFragment.CameraSetListener
    , CreativityDrawViewListener
    , FollowModeSelectView.OnFollowModeClickListener
{
    lateinit var drone: AlretraDrone
    private lateinit var hpresenter: H717APresenter
    private var debugFragment: DebugFragment? = null

    var videoFragment: VideoFragment? = null
    private var h717VSFragment: H717VSFragment? = null

    // Set to true only after a drawn box has been converted and sent in fingerDrawOver.
    private var hadDraw: Boolean = false

    // Chooses which draw view is driven: 0 uses fingerDrawView and 1 uses creativityDrawView; any
    // other value makes fingerDrawEnableAndClean do nothing outside the VS view.
    private var gzType: Int = 0
    private var isGZing: Boolean = false

    // Zero means the play size is not yet known, and fingerDrawOver's size-mismatch guard is
    // skipped while either dimension is zero.
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    // Used only on the V2 path: screenWidth96 is the width handed to phone2PicPosition, and
    // detect96Width is subtracted from each touch x before mapping.
    private var screenWidth96: Int = 0
    private var detect96Width: Int = 0

    private lateinit var targetPosition: TargetPosition
    private var dealTime: Long = 0

    private var pjSurfaceTime2: Long = 0L
    private var totalSurfaceTime2: Long = 0L

    // While false, updateGZTagPosition sends a box of zeros instead of the scaled coordinates; a
    // finished draw sets it to true.
    private var canShowGo: Boolean = false
    private var clickCancel: Boolean = false
    var lostCount: Int = 0

    private var mMyDetetionHandler: MyHandlerDetectin = MyHandlerDetectin()

    // Bound to the main looper, so checkLostRunnable runs on the main thread, the same thread on
    // which fingerDrawOver resets lostCount and reposts it.
    private val checkLostHandler = Handler(Looper.getMainLooper())

    // Counts how long the target has gone unreported since the last drawn frame
    private val checkLostRunnable = object : Runnable {
        override fun run() {
            lostCount++
            checkLostHandler.postDelayed(this, 200)
        }
    }

    // Routes to the VS fragment when that view is shown, otherwise to whichever draw view gzType
    // selects; the creativity view takes no type argument.
    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.fingerDrawEnableAndClean(type, enable)
        } else {
            when (gzType) {
                0 -> {
                    findViewById<FingerDrawViewV2>(R.id.fingerDrawView).fingerDrawEnableAndClean(type, enable)
                }
                1 -> {
                    findViewById<CreativityDrawView>(R.id.creativityDrawView).fingerDrawEnableAndClean(enable)
                }
            }
        }
    }

    private fun fingerDrawEnable(enable: Boolean, from: Int) {
        findViewById<FingerDrawViewV2>(R.id.fingerDrawView).fingerDrawEnable(enable)
    }

    private fun creativityDrawEnable(enable: Boolean, from: Int) {
        findViewById<CreativityDrawView>(R.id.creativityDrawView).fingerDrawEnable(enable)
    }

    // Outside the VS view the time is wrapped in a DETETION_WHAT_2 message and handed to
    // mMyDetetionHandler instead of being handled inline.
    override fun screeUpdateTime(screeT: Long) {
        if (is717VsView()) {
            h717VSFragment?.screeUpdateTime(screeT)
        } else {
            val message = mMyDetetionHandler.obtainMessage()
            message.what = H517Constant.DETETION_WHAT_2
            message.obj = screeT
            mMyDetetionHandler.sendMessage(message)
        }
    }

    // Converts a finished screen box into target coordinates, then restarts lost-target counting;
    // on the rejected path the drawn frame is reset and no state below changes.
    override fun fingerDrawOver(x1Old: Int, y1Old: Int, x2Old: Int, y2Old: Int) {
        // Rejects the draw for non-V2 drones that are not TrackContrastHW when the known play size
        // differs from the detection picture size.
        if (!AirType.isDetectV2(drone) && playWidth != 0 && playHeight != 0 &&
                !AirType.isTrackContrastHW(drone) && (playWidth != Constants.DETECTION_PIC_WIDTH || playHeight != Constants.DETECTION_PIC_HEIGHT)) {
            // The tip is shown at most once per 3000 ms for this key, but the frame is reset on
            // every rejected draw.
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000)) {
                noticeTip(getString(R.string.tips41), AnimMessage.SUGGEST_TYPE, 3000)
            }
            findViewById<FingerDrawViewV2>(R.id.fingerDrawView).resetDrawingFrame(1)
            return
        }
        // On the V2 path drawing is disabled before the box is converted, so no second box can be
        // started while this one is sent.
        if (AirType.isDetectV2(drone)) {
            fingerDrawEnable(false, 1)
            // The offset is removed and clamped at 0, so a touch inside the left offset area lands
            // on the picture's left edge; y values are passed through unchanged.
            var x1 = x1Old - detect96Width
            var x2 = x2Old - detect96Width
            if (x1 < 0) {
                x1 = 0
            }
            if (x2 < 0) {
                x2 = 0
            }
            val picP = DetectUtils.phone2PicPosition(TargetPositionV2(x1, y1Old, x2, y2Old,System.currentTimeMillis()), screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2)
            // Marks this position as user-drawn before sending it through the presenter along with
            // three zero arguments.
            picP.custom = 1

            hpresenter.sendDetectPosition(picP, 0, 0, 0)


            // Debug logging needs test mode plus the DETECT_LOG preference, and each log key is
            // throttled to one entry per 1000 ms.
            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:"
                            + playWidth + ",playHeight:" + playHeight + ",screenWidth96:" + screenWidth96 + ",detect96Width:" + detect96Width)
                    if (debugFragment != null) {
                        debugFragment!!.detectLog4(toPutt)
                    }
                }
                if (!Utils.isFastClick("detectLog5", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("屏幕画框去黑边的坐标： x1:" + x1 + ",y1:" + y1Old + ",x2:" + x2 + ",y2:" + y2Old + "\n" + "图像识别的坐标：" + "picP:" + picP)
                    if (debugFragment != null) {
                        debugFragment!!.detectLog5(toPutt)
                    }
                }
            }

        } else {
            fingerDrawEnable(false, 2)
            // The screen height is taken to fit the video, so scale = screenHeight / playHeight
            // and px is the side margin. Example: screen 2340x1080 and play 1280x720 give midH 1.5
            // and px (2340 - 1920) / 2 = 210. A touch at (510, 300) then maps to (200, 200).
            val h = screenHeight.toFloat()
            val midH = h / playHeight
            val px = (screenWidth - playWidth * midH) / 2

            var x1 = (x1Old - px) / midH
            var y1 = y1Old / midH
            var x2 = (x2Old - px) / midH
            var y2 = y2Old / midH

            // Each coordinate is clamped to 0..playWidth-1 or 0..playHeight-1, so a box dragged
            // into the side margins or past an edge still yields valid pixel indices.
            if (x1 < 0) {
                x1 = 0f
            } else if (x1 > playWidth - 1) {
                x1 = playWidth - 1.toFloat()
            }

            if (y1 < 0) {
                y1 = 0f
            } else if (y1 > playHeight - 1) {
                y1 = playHeight - 1.toFloat()
            }

            if (x2 < 0) {
                x2 = 0f
            } else if (x2 > playWidth - 1) {
                x2 = playWidth - 1.toFloat()
            }

            if (y2 < 0) {
                y2 = 0f
            } else if (y2 > playHeight - 1) {
                y2 = playHeight - 1.toFloat()
            }

            // Coordinates are truncated to Int, so fractional pixels are dropped rather than
            // rounded.
            videoFragment?.gzInit(x1.toInt(), y1.toInt(), x2.toInt(), y2.toInt(), 0)

            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:"
                            + playWidth + ",playHeight:" + playHeight + ",detect96Width:" + detect96Width)

                    if (debugFragment != null) {
                        debugFragment!!.detectLog4(toPutt)
                    }
                }

                if (!Utils.isFastClick("detectLog5", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("屏幕画框的坐标： x1Old:" + x1Old + ",y1Old:" + y1Old + ",x2Old:" + x2Old + ",y2Old:" + y2Old + "\n" +
                            "图像识别的坐标：" + "x1:" + x1.toInt() + ",y1:" + y1.toInt() + ",x2:" + x2.toInt() + ",y2:" + y2.toInt())
                    if (debugFragment != null) {
                        debugFragment!!.detectLog5(toPutt)
                    }
                }
            }
        }
        // A new draw re-enables sending real coordinates, clears any cancel flag, zeroes the
        // timing totals and restarts lost counting from 0.
        canShowGo = true
        clickCancel = false
        lostCount = 0
        // Any earlier counting chain is cleared first, so repeated draws never stack several
        // runnables that would each raise lostCount every 200 ms.
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)

        pjSurfaceTime2 = 0L
        totalSurfaceTime2 = 0L
        hadDraw = true
    }


    /**
     * 绘图中
     */
    override fun fingerDrawing() {
        // Starting a new box while tracking stops the video fragment's thread.
        if (isGZing) {
            videoFragment?.stopThread()
        }
    }

    // Stores the latest position and dealTime before scaling, so the fields always hold the most
    // recent report even when zeros are sent.
    override fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        if (is717VsView()) {
            h717VSFragment?.updateGZTagPosition(videoType, position, dealTime)
        } else {
            targetPosition = position
            this.dealTime = dealTime
            pinjun(dealTime)
            // Scale the tracked box from the play size to the 640x360 detection picture
            val x1 = (targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y1 = (targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // Example: with playWidth 1280, x1 = 320 becomes 320 * 640 / 1280 = 160; the Double
            // math avoids Int overflow and truncates at the end.
            val x2 = (targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y2 = (targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()

            if (!canShowGo) {
                hpresenter.sendDetectPosition(0,0,0,0,0,0,System.currentTimeMillis())
            } else {
                hpresenter.sendDetectPosition(x1,y1,x2,y2,0,0,System.currentTimeMillis())
            }

            // Two strings are posted as a HandlerResult under DETETION_WHAT_1: the box before and
            // after scaling with canShowGo, and the sent corner, centre, width and height.
            val message = mMyDetetionHandler.obtainMessage()
            message.what = H517Constant.DETETION_WHAT_1
            message.obj = HandlerResult(
                ("canShowGo = " + canShowGo + " \n 转换前：x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
                        + " \n转换后：x1 = " + x1 + " y1 = " + y1 + " x2 = " + x2 + " y2 = " + y2),
                ("发送:(" + x1 + "," + y1 + ")"
                        + "\n中心:(" + (x1 + ((x2 - x1) / 2)) + "," + (y1 + ((y2 - y1) / 2)) + ")"
                        + "\nw:" + (x2 - x1) + "  h:" + (y2 - y1))
            )
            mMyDetetionHandler.sendMessage(message)

        }
    }

}
