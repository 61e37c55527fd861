/*
 * Flight screen for the H717A that turns follow, surround and pause requests into presenter detect
 * commands, and sets up two draggable overlays: a debug log button and a histogram chart. The
 * detect flows run only when originalityType is 21. They pass their parameters to hpresenter, then
 * reset shared flags on H517Constant and app.drone.airBaseParameters. Both overlays follow the
 * same pattern: the touch handler stores the last raw pointer position, then moves the view by
 * rewriting its FrameLayout margins inside its parent. hpresenter and drone are lateinit, so they
 * must be assigned before any of these methods or the is717VsView getter runs.
 */
package com.alretra.drone.h717A

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.view.LineChartView

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener {

    private lateinit var app: AlretraDroneApplication
    private lateinit var hpresenter: H717APresenter
    lateinit var drone: AlretraDrone
    /**
     * Cleared by startFollowMode and startSurroundMode as soon as either one runs, whatever
     * originalityType is.
     */
    private var clickGo = false //是否是点击了（新）跟随拍摄的开始按钮
    /**
     * One-shot flag: startFollowMode clears it after it shows the obstacle warning once, so the
     * warning comes back only when something sets it to true again.
     */
    private var isShowFollowTip = false // 是否显示（新）跟随拍摄前障碍物感知近的提示
    /**
     * Selects the detect flow; startFollowMode and startSurroundMode send detect commands only
     * when it equals 21.
     */
    private var originalityType = 0
    /**
     * Holds the chart model last built by setCalhistogramData, which replaces it on every call.
     */
    private var mChartData: LineChartData? = null
    /**
     * Time of ACTION_DOWN on the debug button; ACTION_UP uses it to tell a tap from a drag.
     */
    private var clickDeBugTime: Long = 0
    /**
     * Raw pointer position for the debug button drag, kept apart from lastX and lastY so the two
     * overlays' drags never share state.
     */
    private var lastDeBugX = 0
    private var lastDeBugY = 0
    /**
     * Raw pointer position for the histogram overlay drag, updated on ACTION_DOWN and after each
     * ACTION_MOVE.
     */
    private var lastX = 0
    private var lastY = 0
    private var debugFragment: DebugFragment? = null

    /**
     * If the creativity view already shows its points, they move at once. Otherwise a 3000 ms
     * timer first turns point display on and then sets the position. For example, the first call
     * with (10, 20, 30, 40) shows those points about three seconds later.
     */
    private fun setCreativityPointShow(x1: Int, y1: Int, x2: Int, y2: Int) {
        if (findViewById<CreativityDrawView>(R.id.creativityDrawView).isPointShow()) {
            findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(x1, y1, x2, y2)
        } else {
            RxTimerUtil.timer("H717AActivity_1", 3000) {
                findViewById<CreativityDrawView>(R.id.creativityDrawView).setPointShow(true)
                findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(x1, y1, x2, y2)
            }
        }
    }

    /**
     * Starts visual follow. The avoidance check runs even when originalityType is not 21, but the
     * detect commands and flag resets run only when it is 21.
     */
    override fun startFollowMode() {
        clickGo = false
        if (isShowFollowTip) {
            val avoiStatus = drone.airMode?.avoidanceStatus!!
            // The warning appears only when avoidanceStatus equals 2. It shows as a suggestion for
            // 5000 ms, and isShowFollowTip is cleared so it isn't repeated.
            if (avoiStatus == 2) {
                val msg = getString(R.string.maxspeed_under_obs_around)
                noticeTip(msg, AnimMessage.SUGGEST_TYPE, 5000)
                isShowFollowTip = false
            }
        }

        if (originalityType == 21) {
            // Sends BEGIN with the current detectMode and zero coordinates. startSurroundMode
            // sends the same command but with a fixed last argument of 1.
            hpresenter.detectOption(
                H517Constant.DetectOption.BEGIN.value,
                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                0f, 0f,
                detectMode
            )
            // On V2 detect hardware, the drone's own target position is flagged custom and sent
            // back through the presenter right after BEGIN.
            if (AirType.isDetectV2(drone)) {
                val positionV2 = drone.airMode.detectMode.targetPositionV2
                positionV2.isCustom = 1
                hpresenter.sendDetectPosition(positionV2, 0, 0, 5)
            }

            // Marks the user action as image follow and clears the detecting and GZ running flags,
            // so later code sees the flight as started instead of still selecting a target.
            H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value
            app.drone.airBaseParameters.setDetectioning(false)
            app.drone.airBaseParameters.setGZRuning(false)
        }
    }

    /**
     * Same sequence as startFollowMode's detect branch, but with no obstacle warning and with 1 as
     * the mode argument; speed is not passed on here.
     */
    override fun startSurroundMode(speed: Int) {
        clickGo = false
        if (originalityType == 21) {
            hpresenter.detectOption(
                H517Constant.DetectOption.BEGIN.value,
                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                0f, 0f,
                1
            )
            if (AirType.isDetectV2(drone)) {
                val positionV2 = drone.airMode.detectMode.targetPositionV2
                positionV2.isCustom = 1
                hpresenter.sendDetectPosition(positionV2, 0, 0, 5)
            }

            H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value
            app.drone.airBaseParameters.setDetectioning(false)
            app.drone.airBaseParameters.setGZRuning(false)
        }
    }

    /**
     * Changes surround speed by sending RESTART with the new speed and mode 1, rather than BEGIN.
     */
    override fun setSurroundSpeed(speed: Int) {
        hpresenter.detectSpeedOption(
            H517Constant.DetectOption.RESTART.value,
            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), speed, 1
        )
    }

    /**
     * Pauses with the same DETECT_SEND type and current detectMode that startFollowMode used, with
     * zero coordinates.
     */
    override fun onFollowPause() {
        hpresenter.detectOption(
            H517Constant.DetectOption.PAUSE.value,
            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
            0f, 0f, detectMode
        )
    }

    private fun initMouseDeBugView() {
        // Brings the log button's container to the top of h717HScreen, so the draggable button is
        // drawn above the other screen layers.
        findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
        findViewById<Button>(R.id.showLogInfo).setOnTouchListener { v, event ->
            when (v.id) {
                com.exo.flyblackhawk.R.id.showLogInfo -> when (event.action) {
                    // Records where the press started and when, as the reference point for the
                    // first move and for the tap check on release.
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }
                    // Moves the button by the pointer delta since the last event, then clamps it
                    // to its container. toX and toY are used only in the clamp checks.
                    MotionEvent.ACTION_MOVE -> {
                        val afterX = event.rawX.toInt()
                        val afterY = event.rawY.toInt()
                        val dx = afterX - lastDeBugX
                        val dy = afterY - lastDeBugY

                        var fromX = findViewById<Button>(R.id.showLogInfo).left + dx
                        var toX = findViewById<Button>(R.id.showLogInfo).right + dx
                        var fromY = findViewById<Button>(R.id.showLogInfo).top + dy
                        var toY = findViewById<Button>(R.id.showLogInfo).bottom + dy
                        // Left and top clamp example: with left 100 and dx -150, fromX is -50, so
                        // it becomes 0 and toX becomes the button width.
                        if (fromX < 0) {
                            fromX = 0
                            toX = findViewById<Button>(R.id.showLogInfo).width
                        }
                        if (fromY < 0) {
                            fromY = 0
                            toY = findViewById<Button>(R.id.showLogInfo).height
                        }
                        // Right and bottom clamp example: with a container 1000 wide, a button 80
                        // wide, right 950 and dx 100, toX is 1050, so fromX becomes 920 and the
                        // button sits flush with the edge.
                        if (toX > findViewById<FrameLayout>(R.id.showLogInfoLay).width) {
                            fromX = findViewById<FrameLayout>(R.id.showLogInfoLay).width - findViewById<Button>(R.id.showLogInfo).width
                        }
                        if (toY > findViewById<FrameLayout>(R.id.showLogInfoLay).height) {
                            fromY = findViewById<FrameLayout>(R.id.showLogInfoLay).height - findViewById<Button>(R.id.showLogInfo).height
                        }
                        // The button is positioned only through margins on fresh FrameLayout
                        // params, so width and height are copied to keep its size.
                        val layoutParams = FrameLayout.LayoutParams(findViewById<Button>(R.id.showLogInfo).width, findViewById<Button>(R.id.showLogInfo).height)
                        layoutParams.setMargins(fromX, fromY, 0, 0)
                        findViewById<Button>(R.id.showLogInfo).layoutParams = layoutParams
                        // Storing the pointer position after each move makes the next delta
                        // relative to this event, not to the original press.
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                    }
                    // Rewrites the params from the button's current left and top, so it stays
                    // where the drag left it.
                    MotionEvent.ACTION_UP -> {
                        val fromY = findViewById<Button>(R.id.showLogInfo).top
                        val fromX = findViewById<Button>(R.id.showLogInfo).left

                        val layoutParams = FrameLayout.LayoutParams(findViewById<Button>(R.id.showLogInfo).width, findViewById<Button>(R.id.showLogInfo).height)
                        layoutParams.setMargins(fromX, fromY, 0, 0)
                        findViewById<Button>(R.id.showLogInfo).layoutParams = layoutParams
                        val between = System.currentTimeMillis() - clickDeBugTime
                        // Only a press held for more than 30 ms and less than 300 ms opens the
                        // debug view. For example, down at 1000 and up at 1150 gives 150 and opens
                        // it, while a 500 ms drag does not.
                        if (between > 30L && 300L > between) {
                            debugFragment?.showDebugView()
                        }
                    }
                }
            }
            // Returning true consumes every touch on the button, so the drag and tap logic here is
            // the only handling it gets.
            true
        }
    }

    private fun initMouseView() {
        // In vertical layout the method returns before touching the histogram overlay, so its
        // visibility stays as it was.
        if (is717VsView) { // 717 横竖屏
            return
        }
        // The overlay appears only when the saved preference is true; a missing preference
        // defaults to false and hides it.
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
            findViewById<FrameLayout>(R.id.flCalHistogramRoot).visibility = View.VISIBLE
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.flCalHistogramRoot))
            // Starts the chart with an empty point list, so the chart shows an empty line until
            // data is set.
            setCalhistogramData(ArrayList<PointValue>())
            // The chart itself ignores touches; moving the overlay is done by the
            // rlCalHistogramRoot listener below.
            findViewById<LineChartView>(R.id.flCalHistogramChart).isInteractive = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).isZoomEnabled = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).isScrollEnabled = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).isValueTouchEnabled = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).setBackgroundColor(Color.parseColor("#7f000000"))
            // Same drag-and-clamp logic as the debug button, keeping the histogram box inside
            // flCalHistogramRoot, but with no tap detection on release.
            findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).setOnTouchListener { v, event ->
                when (v.id) {
                    com.exo.flyblackhawk.R.id.rlCalHistogramRoot -> when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val afterX = event.rawX.toInt()
                            val afterY = event.rawY.toInt()
                            val dx = afterX - lastX
                            val dy = afterY - lastY

                            var fromX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).left + dx
                            var toX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).right + dx
                            var fromY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).top + dy
                            var toY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).bottom + dy
                            if (fromX < 0) {
                                fromX = 0
                                toX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width
                            }
                            if (fromY < 0) {
                                fromY = 0
                                toY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height
                            }
                            // If the box's right edge would pass the container's width, its left
                            // margin is set so the box sits flush against that edge.
                            if (toX > findViewById<FrameLayout>(R.id.flCalHistogramRoot).width) {
                                fromX = findViewById<FrameLayout>(R.id.flCalHistogramRoot).width - findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width
                            }
                            if (toY > findViewById<FrameLayout>(R.id.flCalHistogramRoot).height) {
                                fromY = findViewById<FrameLayout>(R.id.flCalHistogramRoot).height - findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height
                            }
                            val layoutParams = FrameLayout.LayoutParams(findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width, findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height)
                            layoutParams.setMargins(fromX, fromY, 0, 0)
                            findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).layoutParams = layoutParams
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }
                        // Pins the final position as margins so the box stays where the drag
                        // ended.
                        MotionEvent.ACTION_UP -> {
                            val fromY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).top
                            val fromX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).left

                            val layoutParams = FrameLayout.LayoutParams(findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width, findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height)
                            layoutParams.setMargins(fromX, fromY, 0, 0)
                            findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).layoutParams = layoutParams
                        }
                    }
                }
                true
            }
            // Closing saves false to the preference so later initMouseView calls keep the overlay
            // hidden, then hides it and raises SHOW_CALHISTOGRAM on drone events with the DEFAUL
            // notify.
            findViewById<ImageView>(R.id.imgCalHistogramclose).setOnClickListener {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
                findViewById<FrameLayout>(R.id.flCalHistogramRoot).visibility = View.GONE
                drone.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM, CommonNotify.DEFAUL)
            }
        } else {
            findViewById<FrameLayout>(R.id.flCalHistogramRoot).visibility = View.GONE
        }
    }

    /**
     * True only in vertical screen mode when at least 300 ms have passed since
     * ALRETRA_CLICK_QUIT_FULLSCREEN_TIME. For example, if that time was 100 ms ago, it returns
     * false even when the screen is vertical.
     */
    private val is717VsView: Boolean
        get() {
            if (hpresenter.isVerticalScreen && System.currentTimeMillis() - Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME >= 300L) {
                return true
            }
            return false
        }

    /**
     * Wraps the points in one line, stores a new LineChartData in mChartData, and assigns it to
     * the chart view, replacing any earlier data.
     */
    private fun setCalhistogramData(subcolumnValueList: List<PointValue>) {
        val lines = ArrayList<Line>()
        lines.add(getCalhistogramLine(subcolumnValueList))
        mChartData = LineChartData()
        mChartData!!.lines = lines
        findViewById<LineChartView>(R.id.flCalHistogramChart).lineChartData = mChartData
    }

}
