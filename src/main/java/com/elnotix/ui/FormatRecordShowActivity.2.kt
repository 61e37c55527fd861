/*
 * Replays a recorded flight on a map screen, with four timer callbacks (trace, flight attitude,
 * motor value and 4G log) that each store their current frame index in their own counter and
 * redraw only that stream. When a timer finishes, its callback stores the final index and calls
 * that stream's own stop method. The seek bar calls setRecordProgress on every change and
 * gStopTrackingTouch on release, and startOrStopProgress marks a drag in progress. Record setup
 * runs only when the main-looper handler receives AMAP_LOADED. A second handler hides the
 * alretraBleDialogLay overlay, and a spinner popup opens RecordLineChartDialog.
 */
package com.elnotix.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.elnotix.bean.Log4GInfoBean
import com.elnotix.bean.RecordFlightAttitude
import com.elnotix.bean.RecordMotorValue
import com.elnotix.bean.UserBehaviorSpinerData
import com.elnotix.util.Log4GRePlayDelayTimer
import com.elnotix.util.RePlayDelayTimer
import com.elnotix.util.TraceRePlayTimer
import com.elnotix.widget.RecordLineChartDialog

/**
 * Acts as the map's location source and listener, the map-ready callback, the share-tool callback
 * of FileRecordShareFragment, and the click and long-click listener, so all these events come back
 * to this one instance.
 */
class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener,
    LocationSource, LocationListener, FileRecordShareFragment.OnShareTool,
    OnMapReadyCallback, View.OnClickListener, View.OnLongClickListener {
    /**
     * Popup that lists chart choices; itemClickListener dismisses it before it starts any chart
     * screen.
     */
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    /**
     * Chart labels read by the clicked position; if the list is null, no label matches and nothing
     * is started, and a position past its end throws.
     */
    private var parameterList: List<String>? = null
    /**
     * Last frame index reported by the trace timer, written by both update and stop.
     */
    private var playingFrames = 0
    /**
     * The three counters below do the same for their own timers, so each stream keeps its position
     * apart from the others.
     */
    private var playingFramesFlightAttitude = 0
    private var playingFramesLog4G = 0
    private var playingFramesMotorValue = 0
    /**
     * Set by onStartTrackingTouch and cleared by onStopTrackingTouch, so it is true only while the
     * user holds the thumb.
     */
    private var startOrStopProgress:Boolean = false//进度条是否在拖动标志位
    /**
     * The message code that handler waits for before it calls setupRecord; any other code sent to
     * that handler does nothing.
     */
    private val AMAP_LOADED = 2
    private var homeLatLng: MutableList<LatLng?>? = ArrayList()
    private var alternhomeLatLng: MutableList<LatLng?>? = ArrayList()
    private var mapType: String? = ""
    private var mFileRecordAbnormal: ArrayList<Any>? = ArrayList()
    private var sns: ArrayList<String?>? = ArrayList()
    private var recordFlightAttitude: MutableList<RecordFlightAttitude>? =
        ArrayList<RecordFlightAttitude>()
    private var recordMotorValue: MutableList<RecordMotorValue>? =
        ArrayList<RecordMotorValue>()
    private var recordLog4GInfo: MutableList<Log4GInfoBean>? = ArrayList<Log4GInfoBean>()
    /**
     * Starts true, so the first play press begins from the paused state.
     */
    private var isStop: Boolean = true//在初始化状态下,播放按钮显示为已暂停未播放,false标识播放状态
    private var dtimesMotorValue: ArrayList<String>? = ArrayList()
    private var dtimesLog4GInfo: ArrayList<String>? = ArrayList()
    private var dtimesFlightAttitude: ArrayList<String>? = ArrayList()
    private var yuntaiStatusList: MutableList<String>? = ArrayList()
    private var batteryStatus: MutableList<String>? = ArrayList()
    private var volDiffDtStatus: MutableList<String>? = ArrayList()
    private var batErrorCntStatus: MutableList<String>? = ArrayList()
    private var accZStatus: MutableList<String>? = ArrayList()
    private var pyhagorous3_ACCStatus: MutableList<String>? = ArrayList()
    private var pyhagorous3_GYROStatus: MutableList<String>? = ArrayList()
    private var optFlowEnabledStatus: MutableList<String>? = ArrayList()
    private var imuSensorErrorStatus: MutableList<String>? = ArrayList()
    private var gpsPositionStatus: MutableList<String>? = ArrayList()
    private var voltages: MutableList<String>? = ArrayList()
    private var altitudeLocals: MutableList<String>? = ArrayList()
    private val LINE_WIDTH = 12
    private val LINE_PLAYER_WIDTH = 12
    /**
     * Cleared on the first touch of the seek bar and never set back to true by the shown code, so
     * it marks whether the user has dragged yet.
     */
    private var firstInit = true
    private var userBehaviorParameterList: MutableList<UserBehaviorSpinerData>? = ArrayList()

    /**
     * Chooses the chart type by comparing the clicked label with string resources: attitude_graph
     * gives type 0, motor_graph gives 1 and flight_record_graph gives 2. For example, if the label
     * equals the motor_graph text, the intent carries type 1. An intent is built on every click,
     * but it is started, with the zoom transition, only when a label matches.
     */
    private var itemClickListener: AdapterView.OnItemClickListener = object :
        AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
            mSpinerPopWindow?.dismiss()
            var intent: Intent? =
                Intent(activity, RecordLineChartDialog::class.java)
            if (parameterList?.get(position).equals(getString(R.string.attitude_graph))) {
                intent?.putExtra("type", 0)
                startActivity(intent)
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
            } else if (parameterList?.get(position).equals(getString(R.string.motor_graph))) {
                intent?.putExtra("type", 1)
                startActivity(intent)
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
            } else if (parameterList?.get(position).equals(getString(R.string.flight_record_graph))) {
                intent?.putExtra("type", 2)
                startActivity(intent)
                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
            }
        }
    }

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {


        // Passes every change on, including changes made by code; fromUser lets setRecordProgress
        // tell a drag apart from playback moving the thumb.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            setRecordProgress(progress, fromUser)
        }

        // Marks the drag before any progress changes arrive, so setRecordProgress can see that the
        // user is dragging.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            startOrStopProgress = true
            firstInit = false
        }

        // Clears the drag flag first, then hands the final thumb position to gStopTrackingTouch.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            startOrStopProgress = false
            gStopTrackingTouch(seekBar.progress)
        }
    }

    /**
     * Trace timer callback; the index is stored before the redraw, so playingFrames always matches
     * the frame shown.
     */
    private var traceRePlayListener: TraceRePlayTimer.TraceRePlayListener =
        object : TraceRePlayTimer.TraceRePlayListener {

            override fun update(index: Int) {
                playingFrames = index
                showItemDate(index, false)

            }

            // Stores the last index before stopPlay runs, so playingFrames already holds the final
            // frame when stopPlay is called.
            override fun stop(index: Int) {
                playingFrames = index

                stopPlay()
                LogX.e("onTraceUpdateFinish index:$index")
            }
        }

    /**
     * Flight-attitude timer callback; it follows the same store-then-act order, but it redraws
     * with showFlightAttitudeDate and stops with stopPlayFA.
     */
    private var traceRePlayFlightAttitudeListener: RePlayDelayTimer.TraceRePlayListener =
        object : RePlayDelayTimer.TraceRePlayListener {

            override fun update(index: Int) {
                playingFramesFlightAttitude = index
                showFlightAttitudeDate(index, false)


            }

            override fun stop(index: Int) {
                playingFramesFlightAttitude = index


                stopPlayFA()
            }
        }

    /**
     * Motor-value timer callback; it writes only playingFramesMotorValue and stops with
     * stopPlayMV, so the other streams are not touched.
     */
    private var traceRePlayMotorValueListener: RePlayDelayTimer.TraceRePlayListener =
        object : RePlayDelayTimer.TraceRePlayListener {

            override fun update(index: Int) {
                playingFramesMotorValue = index
                showMotorValueDate(index, false)


            }

            override fun stop(index: Int) {
                playingFramesMotorValue = index
                stopPlayMV()
            }
        }

    /**
     * 4G-log timer callback, driven by Log4GRePlayDelayTimer, not RePlayDelayTimer; it stops with
     * stopPlay4GLog.
     */
    private var traceRePlayLog4GListener: Log4GRePlayDelayTimer.TraceRePlayListener =
        object : Log4GRePlayDelayTimer.TraceRePlayListener {

            override fun update(index: Int) {
                playingFramesLog4G = index
                showLog4GDate(index, false)

            }

            override fun stop(index: Int) {
                playingFramesLog4G = index
                stopPlay4GLog()
            }
        }

    /**
     * Returns the same runnable instance each time, so the handler can remove pending posts of it
     * by identity.
     */
    internal fun getShowWDialogRunnable(): Runnable{
        return showWDialogRunnable
    }

    /**
     * When it runs, it first drops any other pending posts of itself and then sends a what=1
     * message, so the overlay is hidden through handleMessage on the main looper.
     */
    private var showWDialogRunnable: Runnable= object : Runnable{
        override fun run() {
            showWDialogHandler.removeCallbacks(this)
            val message: Message = Message()
            message.what = 1
            showWDialogHandler.sendMessage(message)
        }

    }

    /**
     * Bound to the main looper, so the view changes below always run on the UI thread.
     */
    private val showWDialogHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Cancels any queued runnable, so a second hide request cannot arrive after
                    // this one.
                    showWDialogHandler.removeCallbacks(getShowWDialogRunnable())
                    val alretraBleDialogLay = findViewById<FrameLayout>(R.id.alretraBleDialogLay)
                    // The !! throws if the current layout has no alretraBleDialogLay view.
                    alretraBleDialogLay!!.visibility = View.GONE
                }
                // Message code 2 shows no overlay change and goes straight to hintInfoWindow;
                // codes other than 1 and 2 are ignored.
                2 -> hintInfoWindow()
            }
        }
    }

    /**
     * Separate main-looper handler whose only job is to start record setup once the map-loaded
     * code arrives.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == AMAP_LOADED) {
                setupRecord()
            }
        }
    }
    /**
     * The lists from here down hold values read from the record as text or integers; each starts
     * empty, and the ones declared non-null can be added to without a null check.
     */
    private var tofStatus: MutableList<String>? = ArrayList()
    private var tofbottooms: MutableList<String>? = ArrayList()
    private var tofReflection: MutableList<String>? = ArrayList()
    private var glStatus: MutableList<String>? = ArrayList()
    private var glQualitys: MutableList<String>? = ArrayList()
    private var batteryUseTimes: MutableList<String>? = ArrayList()
    private var usbConStatus: MutableList<String>? = ArrayList()
    private var batteryV: MutableList<String>? = ArrayList()
    private var airMac: MutableList<String>? = ArrayList()
    private var returnBackClose: MutableList<String>? = ArrayList()
    private var batteryType: MutableList<String> = ArrayList()
    private var fkFiremwareV: MutableList<String> = ArrayList()
    private var imTemperature: MutableList<String> = ArrayList()
    private var batteryCo: MutableList<String> = ArrayList()
    private var aspTimeDatas: MutableList<String> = ArrayList()
    private var FPVRateDatas: MutableList<String> = ArrayList()
    private var bigIntervalNumDatas: MutableList<String> = ArrayList()
    /**
     * The rid_ and brid_ lists below hold integer codes, except the model name, version, serial
     * and operator id lists, which hold text.
     */
    private var rid_installedDatas: MutableList<Int> = ArrayList()
    private var rid_openDatas: MutableList<Int> = ArrayList()
    private var rid_checkedDatas: MutableList<Int> = ArrayList()
    private var rid_reginIDDatas: MutableList<Int> = ArrayList()
    private var brid_localReginIDDatas: MutableList<Int> = ArrayList()
    private var rid_modelNameDatas: MutableList<String> = ArrayList()
    private var rid_verDatas: MutableList<String> = ArrayList()
    private var rid_snDatas: MutableList<String> = ArrayList()
    private var rid_opeIdDatas: MutableList<String> = ArrayList()
    private var rid_errorDatas: MutableList<Int> = ArrayList()
    private var rid_stateDatas: MutableList<Int> = ArrayList()
    private var rid_gpsDatas: MutableList<Int> = ArrayList()
    private var rid_statusDatas: MutableList<Int> = ArrayList()
    private var isUSBConnects: MutableList<String> = ArrayList()
    /**
     * Single values for the whole record, not per-frame lists; each starts empty until something
     * is assigned.
     */
    private var pictureVer = ""
    private var uRockType: MutableList<String> = ArrayList()
    private var isHeadMode:MutableList<String>? = ArrayList()
    private var powAct: MutableList<String> = ArrayList()
    private var batteryFunction: MutableList<String> = ArrayList()
    private var isBatteryXundian: MutableList<String> = ArrayList()
    private var isBatteryOld: MutableList<String> = ArrayList()
    private var isOld: MutableList<String> = ArrayList()
    private var xudiancount: MutableList<String> = ArrayList()
    private var haodianfastcount: MutableList<String> = ArrayList()
    private var guofangCount: MutableList<String> = ArrayList()
    private var strongWind: MutableList<String> = ArrayList()
    private var volMathchMax: MutableList<String> = ArrayList()
    private var volMathchBigger: MutableList<String> = ArrayList()
    private var sensors_present: MutableList<String> = ArrayList()
    private var sensors_health: MutableList<String> = ArrayList()
    private var errors_count1: MutableList<String> = ArrayList()
    private var errors_count2: MutableList<String> = ArrayList()
    private var flyTime: MutableList<String> = ArrayList()
    private var batteryNoReady: MutableList<String> = ArrayList()
    private var userActions: MutableList<String> = ArrayList()
    private var remoteType: MutableList<String> = ArrayList()
    private var isOVerchange: MutableList<String> = ArrayList()
    private var fAvoidanceData: MutableList<String> = ArrayList()
    private var bAvoidanceData: MutableList<String> = ArrayList()
    private var leftAvoData: MutableList<String> = ArrayList()
    private var rightAvoData: MutableList<String> = ArrayList()
    private var topAvoData: MutableList<String> = ArrayList()
    private var bootomAvoData: MutableList<String> = ArrayList()
    private var tofLogForwardData: MutableList<String> = ArrayList()
    private var tofLogRearData: MutableList<String> = ArrayList()
    private var tofLogLeftData: MutableList<String> = ArrayList()
    private var tofLogRightData: MutableList<String> = ArrayList()
    private var tofLogTopData: MutableList<String> = ArrayList()
    private var realTimeITData: MutableList<String> = ArrayList()
    private var realTimeRUSBData: MutableList<String> = ArrayList()
    private var has4GData: MutableList<String> = ArrayList()
    private var use4GData: MutableList<String> = ArrayList()
    private var signal4GData: MutableList<String> = ArrayList()
    private var phoneSignal4GData: MutableList<String> = ArrayList()
    private var typeUse4GData: MutableList<String> = ArrayList()
    private var bitrate4GData: MutableList<String> = ArrayList()
    private var exhaustionModeData: MutableList<String> = ArrayList()
    private var airLockData: MutableList<String> = ArrayList()
    private var movingTakeOffData: MutableList<String> = ArrayList()
    private var beginnerModeData: MutableList<String> = ArrayList()
    private var disconnectionBehaviorData: MutableList<String> = ArrayList()

    /**
     * More per-record version and info strings, each defaulting to empty.
     */
    private var airRemoteVersion = ""
    private var tofVersion = ""
    private var RSVersion = ""
    private var RWVersion = ""
    private var RW1002Version = ""
    private var PW1002Version = ""
    private var modelInfo = ""
    private var fallHisStr = ""
    private var currentFallDataStr = ""

    /**
     * Nullable, unlike the lists above, so any code that reads them must handle null.
     */
    private var fkFlyLog:MutableList<String>? = ArrayList()
    private var fkFlyLog2:MutableList<String>? = ArrayList()

    //电池剩余电量
    private var batteryRemain: MutableList<String> = ArrayList()
    //飞机静置时间
    private var batteryLongUnUsed: MutableList<String> = ArrayList()

}
