/*
 * Declares the state of a screen that shows a recorded flight log on a Google map and replays it.
 * The class is an Android activity built on CommActivity that also acts as the map's
 * OnMapReadyCallback, as a LocationSource with its change listener, as a Play Services
 * LocationListener, as a view click and long-click listener, and as the share callback of
 * FileRecordShareFragment. Most of the record is held as parallel nullable lists, one list per
 * logged quantity. Next to them sit four replay timers, each with its own listener and frame
 * counter. No list is filled in where it is declared, so each stays null until assigned, and code
 * reading them has to handle null.
 */
package com.elnotix.ui

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.LayoutTestShowViewBinding
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.elnotix.bean.LeftXYValue
import com.elnotix.bean.Log4GInfoBean
import com.elnotix.bean.RecordFlightAttitude
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.bean.RecordMotorValue
import com.elnotix.bean.RightXYValue
import com.elnotix.bean.UserBehaviorSpinerData
import com.elnotix.db.DBRecord
import com.elnotix.util.Log4GRePlayDelayTimer
import com.elnotix.util.RePlayDelayTimer
import com.elnotix.util.TraceRePlayTimer
import com.elnotix.widget.SpinerPopWindow4UserBehavior
import java.io.File
import java.util.concurrent.ExecutorService
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.AdapterView
import android.widget.FrameLayout
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.elnotix.widget.RecordLineChartDialog
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity
import com.elnotix.bean.RecordMessage
import com.elnotix.util.RecordUtil
import java.util.ArrayList
import android.view.MotionEvent
import android.view.Window
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.activities.bean.ActionInfoBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.elnotix.bean.DataHolder
import com.elnotix.bean.RecordDroneSNDataHolder
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.Executors
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.elnotix.bean.SerializableIDMap
import com.elnotix.file.FileRecord
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Callback
import android.graphics.Color
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.Utils
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName
import android.widget.RelativeLayout
import io.reactivex.ObservableEmitter
import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.bridalor.drone.bean.TOFParameterH517
import java.util.Locale
import android.util.Log
import com.alretra.drone.alretraDrone.bean.Common
import com.bridalor.utils.AirImage
import android.graphics.BitmapFactory
import android.view.KeyEvent
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import android.location.Location
import com.alibaba.fastjson.JSON
import java.math.BigDecimal

/**
 * One instance fills every listener role here. Clicks from any view registered with it therefore
 * reach the same onClick and onLongClick, which can only tell the views apart by the View argument
 * they receive.
 */
class FormatRecordShowActivity : CommActivity(),
    LocationSource.OnLocationChangedListener, LocationSource, LocationListener,
    FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {
    /**
     * The debug panel's binding, inflated only in debug mode; null otherwise, so every use goes
     * through ?.
     */
    private var mVDBind: LayoutTestShowViewBinding? = null
    /**
     * This lateinit executor follows the same rule as the binding: it must be assigned before the
     * first task is submitted to it.
     */
    private lateinit var mThreadPool: ExecutorService

    /**
     * A value of 1 puts the gps_lost2 text into returnBackOptionkt, shows it, and turns gpsError
     * dark red. Any other value hides returnBackOptionkt and turns gpsError white. This runs after
     * the powAct check, so it decides the final state of that shared view.
     */
    private var GpsInterfs: MutableList<Int>? = null
    private lateinit var progressBar1: ProgressBar
    /**
     * Set by onStartTrackingTouch and cleared by onStopTrackingTouch, so it is true only while the
     * user holds the thumb.
     */
    private var startOrStopProgress:Boolean = false//进度条是否在拖动标志位
    /**
     * Result of Utils.isTestPhone from the non-debug branch of setIsDebugModel.
     */
    private var isTestPhone: Boolean = false

    /**
     * Passed unchanged to every stream delay timer.
     */
    private var isOldRecord = false

    /**
     * Bound in initViewClick; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alretraProgressBarLeftUp: ProgressBar
    private lateinit var alretraProgressBarLeftBottom: ProgressBar


    /**
     * Eight joystick bars, four directions for each of the left and right sticks; setDefauleValue
     * sets all eight to 0, but only when alretraProgressBarLeftUp is non-null.
     */
    private var alretraProgressBarLeftleft: ProgressBar? = null

    /**
     * One of eight progress bars that draw stick deflection. Each stick axis owns a pair of bars:
     * one shows positive values, the other shows the size of negative values, and both are 0 at
     * centre. They are dereferenced with !!, so all eight must be set before showItemDate runs.
     */
    private var alretraProgressBarLeftright: ProgressBar? = null
    private lateinit var alretraProgressBarRightUp: ProgressBar
    private lateinit var alretraProgressBarRightBottom: ProgressBar
    private lateinit var alretraProgressBarRightleft: ProgressBar
    private lateinit var alretraProgressBarRightright: ProgressBar


    /**
     * Application instance. Its utils.sevenDouble formats every latitude and longitude shown, and
     * it serves as the Context for the battery-compartment colour lookup. It is dereferenced with
     * !!, so while it is null the pass throws at the first coordinate that is present and skips
     * everything after it.
     */
    private var app: AlretraDroneApplication? = null
    /**
     * When true, setIsDebugModel takes its first branch and shows every diagnostic panel.
     */
    private var isDebug: Boolean = false

    /**
     * Popup that lists chart choices; itemClickListener dismisses it before it starts any chart
     * screen.
     */
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    /**
     * Null until it is assigned; setupRecord only animates the camera when it is non-null.
     */
    private var gMap: GoogleMap? = null
    /**
     * Gets one entry per item, with a 0,0 placeholder where homeLAL is empty, so its indexes
     * match item indexes.
     */
    private var homeLatLng: MutableList<LatLng>? = ArrayList()
    private var alternhomeLatLng: MutableList<LatLng?>? = ArrayList()
    private var gUiSettings: UiSettings? = null
    /**
     * Holds the real bundle, because super.onCreate receives null and the framework therefore
     * restores no saved state on its own.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * This is a per-instance private val, not a const in the companion, so each activity object
     * carries its own copy of the value.
     */
    private val AMAP_LOADED = 0
    /**
     * Trace points: the size is the frame count given to the trace timer, and stopPlay uses it to
     * detect the last frame; both read it with !!.
     */
    private var gallAirLatLng: MutableList<LatLng>? = null

    /**
     * Feeds both the bracketed coordinate view and the plain GPS text view. When the list is null
     * or empty, both get an empty coordinate, so the bracketed view shows ().
     */
    private var gallAirLatLng_really: MutableList<LatLng>? = null //真实飞机经纬度

    /**
     * The LatLng lists are emptied in place by setDefauleValue and are never reassigned here, so
     * any other holder of the same list reference also sees it empty afterwards.
     */
    private var allJoystickLatLng: MutableList<LatLng>? = null

    //航迹开始点
    private var gstartLatLng: LatLng? = null
    /**
     * Also read with no null check, but an empty entry only skips the distance view; it does not
     * throw.
     */
    private var allDistance: MutableList<String>? = null  //距离(m)
    /**
     * Like the other MutableList<String> fields, this one starts null and stays null until it is
     * assigned outside setDefauleValue and onDestroy; setDefauleValue leaves a null list
     * untouched.
     */
    private var allHeight: MutableList<String>? = null
    //飞行速度
    private var allSpeed: MutableList<String>? = null
    /**
     * A blank entry counts as signal 0. Any other entry is parsed with toInt, so non-numeric text
     * throws.
     */
    private var allWifiSignal: MutableList<String>? = null        //wifi信号
    /**
     * Filled from the third posture_PRY field, the same field as airYaw.
     */
    private var allRotate:MutableList<String>? = null
    /**
     * A blank entry counts as 0. The video signal icon is only updated for values of zero or more,
     * so a negative value keeps the previous icon.
     */
    private var allHdSignal: MutableList<String>? = null          //视频wifi信号

    /**
     * The GPS satellite count is written only when isStringNull accepts the entry; otherwise the
     * previous count stays on screen.
     */
    private var allGPSNumber: MutableList<String>? = null    //GPS颗数

    /**
     * Parsed with Integer.valueOf and passed to setBatteryImg. An empty entry leaves the icon
     * unchanged; non-numeric text throws.
     */
    private var allBattery: MutableList<String>? = null

    /**
     * leftX and leftY are read with !! and parsed. A null or empty list treats both axes as 0,
     * which centres the left-stick bars.
     */
    private var allLeftXY: MutableList<LeftXYValue>? = null
    /**
     * Stick position lists typed with RightXYValue and LeftXYValue; setDefauleValue empties them
     * the same way as the String lists, with no per-element handling.
     */
    private var allRightXY: MutableList<RightXYValue>? = null
    /**
     * Signal-to-noise entries shown unchanged in snrValue.
     */
    private var snrValueList: MutableList<String>? = null

    /**
     * Entries containing "-" are shown as they are. Any other entry is parsed as a long and
     * formatted with TimeUtil using dateFormatHMSS3; if that throws, the raw text is shown
     * instead.
     */
    private var timeStamps: MutableList<String>? = null //时间戳

    /**
     * The p and r MCS value lists below are declared in pairs with matching class lists.
     */
    private var pMCSValueList: MutableList<String>? = null

    /**
     * Written as it is to rMCSValue. Like the other link lists below, it is skipped only when the
     * whole list is null or empty.
     */
    private var rMCSValueList: MutableList<String>? = null

    private var pMCSClassList: MutableList<String>? = null
    /**
     * Written to rMCSClassValue late in the pass, so an earlier failure leaves it stale.
     */
    private var rMCSClassList: MutableList<String>? = null

    //gps 轨迹
    private var gPolyoptions: PolylineOptions? = null
    /**
     * The replayed track and the original track are held as two separate Polyline references, so
     * each can be updated or removed on its own.
     */
    private var gPolyline: Polyline? = null

    // 其他轨迹
    private var gOriginPolyline: Polyline? = null
    /**
     * Four timers drive replay on their own: the track, 4G info, flight attitude and motor values.
     * Each is paired with its own frame counter below.
     */
    private var mRePlay: TraceRePlayTimer? = null
    /**
     * Fourth replay timer, of type Log4GRePlayDelayTimer; onDestroy stops it right after the two
     * RePlayDelayTimer instances.
     */
    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null

    /**
     * While these are null, setRecordProgress draws attitude and motor data for the new frame
     * itself instead of leaving it to a timer.
     */
    private var mRePlayFlightAttitude: RePlayDelayTimer? = null
    /**
     * Two separate RePlayDelayTimer instances; onDestroy stops mRePlayFlightAttitude before
     * mRePlayMotorValue, and both calls are skipped when the field is null.
     */
    private var mRePlayMotorValue: RePlayDelayTimer? = null
    /**
     * Each frame counter starts at 0 and belongs to one timer, so the four streams can sit at
     * different positions.
     */
    private var playingFrames = 0
    private var playingFramesLog4G = 0
    /**
     * The three counters below do the same for their own timers, so each stream keeps its position
     * apart from the others.
     */
    private var playingFramesFlightAttitude = 0
    private var playingFramesMotorValue = 0
    /**
     * Set only when an exact idx match is found in the 4G log; it decides whether
     * setRecordProgress applies the 4G result.
     */
    private var playingFramesLog4GTemp = false
    private var lineColor: Int = 0

    /**
     * Markers returned by the map stay drawn until Marker.remove is called on them. Dropping these
     * references alone does not clear them from the map.
     */
    private var gHomeMarker: Marker? = null //home 点
    private var gOriginStartMarker //原始数据 起始点
            : Marker? = null

    // 飞行轨迹
    private var gOriginRoleMarker: Marker? = null
    /**
     * Alternate home marker, rebuilt by gSetTraceLine and hidden with alpha 0 when the sample has
     * no point.
     */
    private var gOriginAlternMarker: Marker? = null

    // 手机轨迹
    private var gOriginPhoneMarker: Marker? = null
    /**
     * The GoogleMap from this fragment arrives asynchronously through onMapReady, which this class
     * implements. gMap can therefore be null until that callback has run.
     */
    private var recordGoogleShowMap: SupportMapFragment? = null

    //数据库
    private var dbhelper: DBRecord? = null
    /**
     * This size is an Int kept apart from the list it describes, so the two can drift if only one
     * is updated.
     */
    private var mRecordListSize = 0
    /**
     * The element type is Any, so entries need an is check or a cast before their fields can be
     * read.
     */
    private var recordlist: MutableList<Any>? = null

    /**
     * Per-sample rows of the record. dealBatterStatus walks this list once per target list, so it
     * must be set, or the !! calls throw.
     */
    private var recordItems: MutableList<RecordItem>? =null

    /**
     * showItemDate does nothing while this is null. Its plat and verCode decide how GPS status
     * codes are read and where the battery serial number comes from. Its history messages and
     * frequency switches are shown once per pass, whatever the sample index.
     */
    private var recordHead: RecordHead? = null//记录头部信息

    /**
     * initView dereferences recordHead and recordFoot with !!, so both must be assigned before it
     * runs or it throws NullPointerException.
     */
    private var recordFoot: RecordFoot? = null

    /**
     * Mirrors recordShareFragment: set in addShareFragment and cleared in removeShareFragment.
     */
    private var fg: Fragment? = null
    private var recordShareFragment: FileRecordShareFragment? = null
    private var recordFile: File? = null //文件
    /**
     * Last option code seen by addUserOptionMark. It starts at 0, so a first code of 0 counts as
     * no change.
     */
    private var preAction:Int=0
    private var sensorStatus: MutableList<String>? = null //IMU工作状态
    /**
     * Written unchanged to imuSensorErrorValue.
     */
    private var imuSensorErrorStatus: MutableList<String>? = null
    /**
     * These two fields are typed as java.util.ArrayList rather than MutableList, so only an
     * ArrayList can be assigned to them.
     */
    private var sns: java.util.ArrayList<String>? = ArrayList() //飞机序列号


    /**
     * Mixed entries. Those that are lists carry their RecordHead at index 0, which initLogData
     * reads to decide whether to remove them.
     */
    private var mFileRecordAbnormal = java.util.ArrayList<Any>()

    /**
     * Latitude offset subtracted from every drawn point and from the start point; at 0.0 the drawn
     * track equals the raw coordinates.
     */
    private var lagDiff: Double = 0.0
    /**
     * Offsets applied to home and alternate home points through Utils.sub before they are drawn.
     */
    private var lngDiff = 0.0
    /**
     * Codes "0" to "4" choose a battery status string. "1" is shown in white and the other four in
     * red; any other code shows the unknown string in white.
     */
    private var batteryStatus: MutableList<String>? = ArrayList()   //电池状态
    /**
     * Its meaning depends on the record's platform and version; see the GPS branch in
     * showItemDate.
     */
    private var gpsStatus: MutableList<String>? = null       //GPS状态
    /**
     * Written unchanged to remotecrol_battery when the entry is accepted.
     */
    private var rmtBattery: MutableList<String>? = null

    /**
     * Shown unchanged in skySnrValue, next to the snrValue view.
     */
    private var skySnrList: MutableList<String>? = null
    /**
     * Mutable list shown unchanged in batEStatusText.
     */
    private var batEStatus: MutableList<String>? = null
    /**
     * Record-bean form of the attitude log; posture_PRY holds pitch, roll and yaw joined by
     * commas, in that order.
     */
    private var recordFlightAttitude: MutableList<RecordFlightAttitude>? = null

    //----------motorValue-------------
    private var recordMotorValue: List<RecordMotorValue>? = null
    /**
     * 4G log lines; each entry's log text replaces the whole tv4GLog view.
     */
    private var recordLog4GInfo: MutableList<Log4GInfoBean>? = ArrayList()
    /**
     * Starts true, so the first play press begins from the paused state.
     */
    private var isStop: Boolean = true//在初始化状态下,播放按钮显示为已暂停未播放,false标识播放状态


    /**
     * Each list holds only the non-null dtime values of its source list, in list order. It is
     * cleared before every refill, so a second delivery does not append duplicates.
     */
    private var dtimesMotorValue = java.util.ArrayList<String>()
    //////////以下为4G转接板的曲线图字段及视图
    var dtimesLog4GInfo: ArrayList<String> = ArrayList()
    private var dtimesFlightAttitude = java.util.ArrayList<String>()
    /**
     * Only "1" shows the good gimbal status. Any other value, including an empty one, falls
     * through to the error code in errorGim at the same index.
     */
    private var yuntaiStatusList: MutableList<String>? = ArrayList()       //云台状态

    /**
     * Written unchanged to volDiffDtValue when isStringNull accepts the entry.
     */
    private var volDiffDtStatus: MutableList<String>? = null
    /**
     * Written unchanged to batErrorCntValue.
     */
    private var batErrorCntStatus: MutableList<String>? = null
    /**
     * Written unchanged to the accZValue binding view.
     */
    private var accZStatus: MutableList<String>? = null
    private var pyhagorous3_ACCStatus: MutableList<String>? = ArrayList()
    private var pyhagorous3_GYROStatus: MutableList<String>? = ArrayList()
    private var optFlowEnabledStatus: MutableList<String>? = ArrayList()
    /**
     * Newlines are removed before display, so a multi-line entry shows on one line.
     */
    private var gpsPositionStatus: MutableList<String>? = null
    private var voltages: MutableList<String>? = ArrayList()
    /**
     * Divided by 100 before display and given an m suffix, so "12345" becomes 123.45 before
     * format2dian.
     */
    private var altitudeLocals: MutableList<String>? = ArrayList()
    /**
     * The playback width of 7 is larger than the track width of 4. A line drawn with it is
     * therefore wider than the full track.
     */
    private val LINE_WIDTH = 4 //轨迹的宽度
    /**
     * Stroke width of the played-so-far line built in gInitpolyline.
     */
    private val LINE_PLAYER_WIDTH = 12
    /**
     * While true, setRecordProgress skips its direct redraws; each of its three subscriptions sets
     * it back to false once it emits on the main thread.
     */
    private var firstInit: Boolean = false

    /**
     * Pop-up toggled by a short tap on the draggable button; the touch listener resizes it from
     * the button each time before showing it.
     */
    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? = null
    /**
     * Must be created before initUserBehaviorSpainer runs, since that method clears it through !!.
     */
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


    /**
     * Time of the last ACTION_DOWN on the draggable button; ACTION_UP subtracts it from the
     * current time to tell a tap from a hold.
     */
    private var clickUserBehaviorSpinnersTime: Long = 0
    /**
     * Raw screen x here and y below from the previous touch event; each MOVE takes its delta from
     * these and then overwrites them, so the button follows the finger step by step.
     */
    private var lastUserBehaviorSpinnersX = 0
    private var lastUserBehaviorSpinnersY = 0

    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE measures its offset
     * from these and then overwrites them.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0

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
     * Each listener field is typed to the nested interface of its own timer class. A listener for
     * one timer type cannot be assigned to another timer's field.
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
     * The angle is a Float and starts at 0f.
     */
    private var rotateAngle = 0f
    /**
     * The lists from here down hold values read from the record as text or integers; each starts
     * empty, and the ones declared non-null can be added to without a null check.
     */
    private var tofStatus: MutableList<String>? = ArrayList()
    /**
     * An empty entry skips the numeric comparison and is passed as it is to format2dian.
     */
    private var tofbottooms: MutableList<String>? = ArrayList()
    /**
     * Each entry goes through format2dian into tofReflectionIntensity.
     */
    private var tofReflection: MutableList<String>? = ArrayList()
    /**
     * Each entry is compared as a string with the OPTFLOW_STATUS values. Normal is white; low
     * light, range limit and error are red; any other value clears the text and sets it white.
     */
    private var glStatus: MutableList<String>? = ArrayList()
    /**
     * Written unchanged to glQualityKt when the entry is accepted.
     */
    private var glQualitys: MutableList<String>? = ArrayList()
    /**
     * Written unchanged to batteryUseTime when the entry is accepted.
     */
    private var batteryUseTimes: MutableList<String>? = ArrayList()
    /**
     * Written to isUSBConnectValue, separately from isUSBConnects, which picks the joystick icon.
     */
    private var usbConStatus: MutableList<String>? = ArrayList()
    /**
     * Integer strings. They are read only when the gimbal status is not "1", and shown as a
     * zero-padded code after 0x.
     */
    private var errorGim: MutableList<String>? = null       //云台错误码
    /**
     * Comma-separated voltages. Five parts give the total plus four cell values; four parts give
     * only the four cells. Any other count leaves the views unchanged.
     */
    private var batteryV: MutableList<String>? = ArrayList()
    private var airMac: MutableList<String>? = ArrayList()
        private set
    private var returnHeight: MutableList<String>? = null
    private var returnBackClose: MutableList<String>? = ArrayList()

    /**
     * Written to batteryTypeKt when isStringNull accepts the entry.
     */
    private var batteryType: MutableList<String>? = ArrayList()
    /**
     * Written to fchwVersion when isStringNull accepts the entry.
     */
    private var fkFiremwareV: MutableList<String>? = ArrayList()
    /**
     * Written to imuKt when isStringNull accepts the entry.
     */
    private var imTemperature: MutableList<String>? = ArrayList()
    /**
     * Only the exact string "1" shows the bad status in red. Every other value, including an empty
     * one, shows the good status in white.
     */
    private var batteryCo: MutableList<String>? = ArrayList()
    /**
     * Written unchanged to apsTime when isStringNull accepts the entry.
     */
    private var aspTimeDatas: MutableList<String>? = ArrayList()
    /**
     * Written to the FPVRate binding view.
     */
    private var FPVRateDatas: MutableList<String>? = ArrayList()
    /**
     * Written to the bigInterval binding view.
     */
    private var bigIntervalNumDatas: MutableList<String>? = ArrayList()
    /**
     * The integer rid_ lists are shown through toString, and the string rid_ lists below are shown
     * as they are. Each list is skipped only when null or empty; single entries are not checked.
     */
    private var rid_installedDatas: MutableList<Int>? = ArrayList()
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
    /**
     * Only the exact string "true" shows the relay icon. Anything else, or a null or empty list,
     * shows the default joystick icon.
     */
    private var isUSBConnects: MutableList<String>? = ArrayList()
    /**
     * Together with the version strings below it, read for display only after setupRecord has
     * called tuchuanVersion().
     */
    private var pictureVer: String? = null
    /**
     * "2" and "3" each select a specific mode string, and every other value selects the default
     * one. The same text goes to both uRockTypeKt and user_look_hand.
     */
    private var uRockType: MutableList<String>? = ArrayList() //摇杆模式
    /**
     * Shown through getStateString when isStringNull accepts the entry.
     */
    private var isHeadMode: MutableList<String>? = ArrayList()
    /**
     * Read twice per pass. First it goes through getStateString into battery_control; then "1"
     * shows the return_back_close text in returnBackOptionkt and any other value hides that view.
     */
    private var powAct: MutableList<String>? = ArrayList()
    private var batteryFunction//电池功能
            : MutableList<String>? = ArrayList()
    /**
     * Shown through getStateString: white for "0", red otherwise.
     */
    private var isBatteryXundian: MutableList<String>? = ArrayList()
    /**
     * Same getStateString and colour rule as isBatteryXundian.
     */
    private var isBatteryOld: MutableList<String>? = ArrayList()
    /**
     * Shown through getStateString: white for "0", red for anything else.
     */
    private var isOld: MutableList<String>? = ArrayList()

    /**
     * A count shown as plain text: "0" in white, any other accepted value in red.
     */
    private var xudiancount: MutableList<String>? = ArrayList()
    /**
     * Same display and colour rule, in haodianfastcountKt.
     */
    private var haodianfastcount: MutableList<String>? = ArrayList()
    /**
     * Same display and colour rule as xudiancount, in guofangCountKt.
     */
    private var guofangCount: MutableList<String>? = ArrayList()
    /**
     * "0" shows the no string and any other accepted value shows the yes string. The raw value is
     * written first and replaced straight away.
     */
    private var strongWind: MutableList<String>? = ArrayList()
    /**
     * Shown through getStateString in currentBatteryErrorText.
     */
    private var volMathchMax: MutableList<String>? = ArrayList()
    /**
     * Shown through getStateString in biggerBatteryErrorText.
     */
    private var volMathchBigger: MutableList<String>? = ArrayList()
    /**
     * Bitmask entries parsed as a long. The message comes from the first clear bit, tested in the
     * order 0x1, 0x2, 0x8, 0x20, 0x4, and the good status appears only when all five bits are set.
     * For example, 0x2D has 0x2 clear, so sensor_status_4 is shown.
     */
    private var sensors_present: MutableList<String>? = ArrayList()
    /**
     * Decoded by the same bit order and messages as sensors_present, into sensors_healthKt.
     */
    private var sensors_health: MutableList<String>? = ArrayList()
    /**
     * Written unchanged to errorsCount1Kt when the entry is accepted.
     */
    private var errors_count1: MutableList<String>? = ArrayList()
    /**
     * Shown through getStateString: white for "0", red otherwise.
     */
    private var errors_count2: MutableList<String>? = ArrayList()
    private var flyTime: MutableList<String> = ArrayList()
    private var batteryNoReady: MutableList<String> = ArrayList()

    //电池剩余电量
    private var batteryRemain: MutableList<String> = ArrayList()
    /**
     * Read only for records whose plat contains "android" and whose verCode is below 18. Every
     * other record shows recordHead.batSerialNum instead.
     */
    private var batSNList: MutableList<String>? = null//电池序列号
    /**
     * Integer codes. Each accepted entry adds a user-option mark, is looked up as option text, and
     * falls back to the raw number when the lookup returns an empty string.
     */
    private var userActions: MutableList<String>? = ArrayList()
    /**
     * "0", "1" and "2" map to N, S and F. Any other value writes an empty string to control_mode.
     */
    private var remoteType: MutableList<String>? = ArrayList()
    /**
     * Written unchanged to the isOverChange binding view.
     */
    private var isOVerchange: MutableList<String>? = ArrayList()

    /**
     * Each of the six avoidance lists fills one binding view and is checked on its own, so a
     * missing direction does not affect the others.
     */
    private var fAvoidanceData: MutableList<String>? = null//前避障
    private var bAvoidanceData: MutableList<String>? = null //后避障
    private var leftAvoData: MutableList<String>? = null    //左
    private var rightAvoData: MutableList<String>? = null //右避障
    private var topAvoData: MutableList<String>? = null     //上
    private var bootomAvoData: MutableList<String> = ArrayList()

    /**
     * Per-direction distance log strings, stored as "" when the source is null or empty.
     */
    private var tofLogForwardData: MutableList<String>? = null //前
    private var tofLogRearData: MutableList<String>? = null ////后视 tof
    private var tofLogLeftData: MutableList<String>? = null ////左视 tof
    private var tofLogRightData: MutableList<String>? = null ////右视 tof
    private var tofLogTopData: MutableList<String>? = null ////上视 tof


    /**
     * Stringified numeric values, one per sample, with no filtering.
     */
    private var realTimeITData: MutableList<String>? = null
    private var realTimeRUSBData: MutableList<String> = ArrayList()

    /**
     * Localized have/none label per sample; only a has4G value of exactly 1 counts as present.
     */
    private var has4GData: MutableList<String>? = null //是否有4G
    private var use4GData: MutableList<String>? = null //是否使用4G
    private var signal4GData: MutableList<String>? = null //无人机信号格数
    private var phoneSignal4GData: MutableList<String>? = null ////手机4G rssi
    /**
     * Localized off/auto/open label chosen from the stream constants; any other value gives "".
     */
    private var typeUse4GData: MutableList<String>? = null //使用4G类型
    private var bitrate4GData: MutableList<String>? = null ////4G 下行码率
    private var exhaustionModeData: MutableList<String>? = null ////耗循环模式
    private var airLockData: MutableList<String>? = null ////飞行锁定
    private var movingTakeOffData: MutableList<String>? = null ////运动起飞
    private var beginnerModeData: MutableList<String>? = null ////新手模式

    //失联处理类型
    private var disconnectionBehaviorData:MutableList<String>? = null
    /**
     * The version fields are single nullable Strings, one value per record rather than one per
     * sample.
     */
    private var airRemoteVersion: String? = null ////遥控器版本
    private var tofVersion: String? = null ////Tof 版本
    private var RSVersion: String? = null
    private var RWVersion: String? = null
    private var RW1002Version: String? = null
    private var PW1002Version: String? = null

    /**
     * Model info and the fall strings are single nullable values that start null.
     */
    private var modelInfo: String? = null
    private var fallHisStr: String? = null
    /**
     * Summary line built by showCurrentFallData only when the saved crash entry's flyNumber
     * matches this record's.
     */
    private var currentFallDataStr:String?=null
    /**
     * dealBatterStatus appends to this list and the ones below with !!, so they start empty.
     */
    private var fkFlyLog:MutableList<String>? = ArrayList()
    private var fkFlyLog2:MutableList<String>? = ArrayList()
    //飞机静置时间
    private var batteryLongUnUsed: MutableList<String> = ArrayList()
    /**
     * The BSSID field is one String for the record, while pitch, roll and yaw below are per-sample
     * lists.
     */
    private var airBssids: String? = null

    /**
     * Per-axis attitude samples as strings, read by index in showFlightAttitudeDate(index); pitch,
     * roll and yaw are checked separately, so one can be missing while the others show.
     */
    private var airPitch: MutableList<String>? = null
    /**
     * The roll, yaw and pitch lists are each shown unchanged when non-empty and accepted by
     * isStringNull.
     */
    private var airRoll: MutableList<String>? = null
    private var airYaw: MutableList<String>? = null

    /**
     * Written to binbotDisKt when isStringNull accepts the entry.
     */
    private var binbot_dis: MutableList<String>? = null
    /**
     * Each entry is passed through showAirModel, and the result is put into a string template
     * before display.
     */
    private var airStatus: MutableList<String>? = null       //飞行器状态
    /**
     * Per-sample cumulative distance after dealH117MDis, the same conversion used for the footer
     * total.
     */
    private var flyLineDis:MutableList<String>? = null
    /**
     * Both fields receive flyID. flyNumber is compared with the JSON entry, and flySerialNumbers
     * is the key into the preference maps.
     */
    private var flyNumber:String?= null
    private var airType: String? = null
    /**
     * Mirrors whether mapShowTypeLay is visible. The mapShowType button flips it, and picking a
     * type clears it so the next tap opens the menu again.
     */
    private var showMapType = false
    /**
     * mapType is a nullable String kept next to the Boolean showMapType. The two are separate
     * fields, so setting one does not set the other.
     */
    private var mapType: String? = null
    /**
     * "0", "1" and "2" select the close, air-stop and bypass strings. Other values leave the
     * previous text.
     */
    private var avoidanceSet: MutableList<String>? = null//智能避障设置

    /**
     * The takeoff serial number is a single String, unlike the per-sample lists around it.
     */
    private var flySerialNumbers: String? = null //起飞序列号

    /**
     * Shown as it is in rFrebandValue whenever the list is non-empty; entries are not checked one
     * by one.
     */
    private var rFreband: MutableList<String>? = null
    /**
     * Each value is multiplied by 0.9 and truncated toward zero for display, so "25.5" becomes
     * 22.95 and shows 22. Text that will not parse is shown raw.
     */
    private var airTemplates: MutableList<String>? = null

    /**
     * Each entry is one comma-separated string. Only entries that split into at least four parts
     * fill the four gain views, in order. For example, "12,13,14,15" puts 12 in agcValue0Text and
     * 15 in tvSkyAgc1, and "12,13" changes nothing.
     */
    private var agcValue0Str: MutableList<String>? = null //接收信号增益值
    /**
     * Shown unchanged when isStringNull accepts the entry.
     */
    private var batCapacity: MutableList<String>? = null    //电池容量

    /**
     * Written unchanged to batPowerValue.
     */
    private var batPowerList: MutableList<String>? = null

    /**
     * This combined motor list is declared beside the four morotA to morotD lists further down.
     */
    private var morotStr: MutableList<String>? = null
    /**
     * Despite its name, it is written to the isModifiedBattery binding view.
     */
    private var abnormalPowerList: MutableList<String>? = null
    /**
     * "0" to "3" each select one of four strings. Any other value leaves the fill-light view as it
     * was.
     */
    private var fillLightSet: MutableList<String>? = null//补光灯
    /**
     * "0" and "1" map to the close and open strings. Any other value leaves the view unchanged.
     */
    private var antiWindSet: MutableList<String>? = null//抗风机制
    /**
     * Chart labels read by the clicked position; if the list is null, no label matches and nothing
     * is started, and a position past its end throws.
     */
    private var parameterList: MutableList<String>? = null

    /**
     * Handed to the share fragment under the key "fallInfo", but only when it is neither null nor
     * empty.
     */
    private var fallInfo: String? = null

    //磁场数据
    private var ciChangLoad: MutableList<String>? = null
    /**
     * Only this X list is tested. The Y, Z and length lists are then indexed with !! at the same
     * position, so they must be present whenever X is.
     */
    private var ciChangX: MutableList<String>? = null       //磁场x
    private var ciChangY: MutableList<String>? = null       //磁场y
    private var ciChangZ: MutableList<String>? = null       //磁场z

    /**
     * The ICMP network entries are held as strings.
     */
    private var icmpNetWorkList: MutableList<String>? = null
    /**
     * The Map type is read-only, so entries cannot be added or removed through this field; a new
     * map has to be assigned to change it.
     */
    private var idIndexMap: Map<Int, Int>? = null
    /**
     * The four motor lists are read together. Only morotA is tested for being non-empty, and then
     * B, C and D are indexed with !!, so all four must be filled and stay the same length. Each
     * value is written to two views.
     */
    private var morotA: MutableList<String>? = null       //电机1
    private var morotB: MutableList<String>? = null       //电机2
    private var morotC: MutableList<String>? = null       //电机3
    private var morotD: MutableList<String>? = null       //电机4
    /**
     * Shown as it is in recordShowDate. A null value makes showItemDate return before any view is
     * written.
     */
    private var recordDate: String? = null //录制日期
    /**
     * Item id of the shown record, refreshed from selectIndex whenever the arrows change
     * mRecordPosition.
     */
    private var mRecordItemId = 0

    /**
     * These MCS entries are held as strings in a nullable list.
     */
    private var KXWMCSList: MutableList<String>? = null

    /**
     * Shared across all instances as a plain static field for Java callers; quickPlay reads it as
     * the current record index.
     */
    companion object {
        // Position of the shown record in the record list, shared across instances
        @JvmField
        var mRecordPosition = 0

        private fun setRecordProgressLambda11(e: Throwable) {
        }

        private fun setRecordProgressLambda12() {
        }

        private fun setRecordProgressLambda15(e: Throwable) {
        }

        private fun setRecordProgressLambda16() {
        }

        private fun setRecordProgressLambda19(e: Throwable) {
        }

        private fun setRecordProgressLambda20() {
        }
}


    /**
     * Dispatches on the clicked view's id; ids not listed fall through and do nothing.
     */
    override fun onClick(v: View?) {
        val viewId: Int = v!!.id

        when (viewId) {
            R.id.graphSpinners -> {
                // A second tap on the spinner closes an open popup and returns before it is
                // re-measured and shown again.
                if (mSpinerPopWindow?.isShowing!!) {
                    mSpinerPopWindow?.dismiss()
                    return
                }
                // Sets the popup width to the anchor's current width, so the list lines up with
                // the spinner text.
                var width = findViewById<TextView>(R.id.graphSpinners)?.width;
                LogX.e("---->  " + width + " ")
                mSpinerPopWindow?.width = width!!

                // The popup is made non-focusable and unclipped before it is shown.
                mSpinerPopWindow?.isFocusable = false
                mSpinerPopWindow?.isClippingEnabled = false

                mSpinerPopWindow?.showAsDropDown(findViewById<TextView>(R.id.graphSpinners));
            }

            // Each map-type option passes its index (1, 2 or 3) to setMapShow, then hides the menu
            // and resets showMapType so the flag stays in step with the layout.
            R.id.type1 -> {
                setMapShow(1)
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
                return
            }
            R.id.type2 -> {
                setMapShow(2)
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
                return
            }
            R.id.type3 -> {
                setMapShow(3)
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
                return
            }
            R.id.logCrashInfo -> {
                // Opens the maintenance screen only when the record header exists and carries a
                // non-empty SN.
                if (recordHead == null || TextUtils.isEmpty(recordHead!!.SN)) {
                    return
                }
                val b = Bundle()

                // The SN goes under ABNORMAL_DEVICESN, with 1 as ABNORMAL_OBTAIN_TYPE.
                b.putString("ABNORMAL_DEVICESN", recordHead?.SN)
                b.putInt("ABNORMAL_OBTAIN_TYPE", 1)
                openActivity(AbnormalMaintenanceActivity::class.java, b)
            }
            R.id.copyUserEmail -> {
                // Each copy button reads the text of its paired view and copies it only when
                // non-empty; the success toast is shown only after a copy.
                if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.tvUserEmail).text.toString())){
                    CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.tvUserEmail).text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyActionEmail -> {
                if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.tvActionEmail).text.toString())){
                    CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.tvActionEmail).text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copybatSerialNum -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.batSerialNum).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.batSerialNum).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyAirSn -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.snText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.snText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyRemoteSn -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.remoteSnText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.remoteSnText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyAirGpsLat -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.airGpsLatText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.airGpsLatText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyHomeLat -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.homeLatText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.homeLatText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.recordShowBack -> finish()
            // Toggles the map-type menu and keeps showMapType equal to its visibility.
            R.id.mapShowType -> if (showMapType) {
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
            } else {
                showMapType = true
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.VISIBLE
            }
            // Speed cycles 1, 2, 3, 4 and back to 1. For example, a tap at 4 sets 1 and the label
            // reads "X1", while a tap at 2 gives "X3". The value lives in RecordUtil, so it is not
            // tied to this activity instance.
            R.id.recordShowFastForward -> if (RecordUtil.fastForward == 4) {
                RecordUtil.fastForward = 1
                val fastForward = findViewById<TextView>(R.id.recordShowFastForward)
                fastForward.text = "X" + RecordUtil.fastForward
            } else {
                RecordUtil.fastForward++
                val fastForward = findViewById<TextView>(R.id.recordShowFastForward)
                fastForward.text = "X" + RecordUtil.fastForward
            }
            R.id.recordShowShare -> addShareFragment()
            // Steps back only while above position 0. The new position is posted as a sticky
            // RecordMessage with type 1 and the position as a string, then playback is stopped
            // before initLogData loads the newly selected record.
            R.id.recordShowLeftArroe -> if (mRecordPosition > 0) {
                --mRecordPosition
                mRecordItemId = selectIndex(mRecordPosition)
                RxBus.getDefault()?.postSticky(RecordMessage(1, mRecordPosition.toString()))
                stopPlay()
                initLogData()
            }
            R.id.recordShowRightArrow -> {
                // Steps forward only up to the last index. For example, with 5 records, position 4
                // ignores the tap.
                if (mRecordPosition < mRecordListSize - 1) {
                    ++mRecordPosition
                    mRecordItemId = selectIndex(mRecordPosition)
                    RxBus.getDefault()?.postSticky(RecordMessage(1, mRecordPosition.toString()))
                    stopPlay()
                    initLogData()
                }
            }
            // Recenters only when the map is ready and the current frame has non-zero coordinates.
            // The camera keeps its current zoom, with tilt and bearing set to 0.
            R.id.recordShowAirLocation -> if (gMap != null && gallAirLatLng!![playingFrames].latitude != 0.0 && gallAirLatLng!![playingFrames].longitude != 0.0) {
                gMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(
                                gallAirLatLng!![playingFrames].latitude,
                                gallAirLatLng!![playingFrames].longitude
                            ), gMap?.cameraPosition?.zoom!!, 0f, 0f
                        )
                    )
                )
            }
            R.id.recordShowIsPlay -> {
                startOrStop()
            }
            R.id.alretraBleDialogLay -> {LogX.e("alretraBleDialogLay")}
            // Both joystick panels are shown or hidden together, based on the first panel's
            // visibility.
            R.id.recordShowIsJoystick -> if (findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftOne).visibility == View.GONE) {
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftOne).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftTwo).visibility = View.VISIBLE
            } else {
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftOne).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftTwo).visibility = View.GONE
            }
            R.id.rlOpenTestInfo -> {
                // openDebugModelView receives 1 when the debug layout is hidden and 0 when it is
                // visible.
                if (findViewById<StickyScrollView>(R.id.recordDebugModelLay).visibility == View.GONE) openDebugModelView(1) else openDebugModelView(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        // The window feature is requested before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        hideNavigationBar()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(null)
        // The replay is drawn for landscape, so it turns to landscape even on a phone, where the
        // record list before it is locked portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setContentView(R.layout.alretra_record_recorddisplay_activity_file_format)
        StatusBarUtil.setRootViewFitsSystemWindows(this, true)
        StatusBarUtil.setTranslucentStatus(this)
        initViewClick()
        // The pool is created before any branch that might submit work to it.
        mThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 3)
        // Passing a null theme resolves the color without applying theme attributes.
        lineColor = resources.getColor(R.color.air_line_color, null)
        // Defaults to false when the preference was never written.
        isDebug = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)
        if (intent != null) {
            // The overlay frame is shown whenever the activity was started with an intent.
            findViewById<FrameLayout>(R.id.alretraBleDialogLay).visibility = View.VISIBLE
            mRecordItemId = intent.getIntExtra("record_id", -1)
            mRecordListSize = intent.getIntExtra("record_list_size", -1)
            // Writes the shared companion field, so every instance and other callers see the
            // position of the most recently opened record.
            mRecordPosition = intent.getIntExtra("RECORD_MAP_KEY", -1)

            if (DataHolder.getInstance().getmFileRecordAbnormal() != null) {
                // The holder's list is cast to ArrayList; a holder returning another list type
                // would throw ClassCastException here.
                this@FormatRecordShowActivity.mFileRecordAbnormal = DataHolder.getInstance().getmFileRecordAbnormal() as ArrayList<Any>
            }
            if (RecordDroneSNDataHolder.getInstance().sns != null) {
                this@FormatRecordShowActivity.sns = RecordDroneSNDataHolder.getInstance().sns as ArrayList<String>
            }
            // The "ISAMAP" extra is required: if it is missing, !! throws NullPointerException
            // before initLogData runs.
            mapType = intent.getStringExtra("ISAMAP")!!
            initLogData()


        } else {
            // Without an intent, this branch attaches the map fragment's lifecycle, requests the
            // map asynchronously with this activity as the callback, and builds the views.
            app = AlretraApplication.getApplication() as AlretraDroneApplication

            recordGoogleShowMap!!.onCreate(savedInstanceState)
            recordGoogleShowMap!!.getMapAsync(this)
            initView()

            //请求开发测试模式
            setIsDebugModel()
        }
        // Both branches end here, so the two joystick rows are always made visible, then the drag
        // handler and the parameter list are set up.
        findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftOne).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftTwo).visibility = View.VISIBLE
        initMouseView()
        initParameterList()
    }

    private fun initMouseView() {
        // The listener returns true for every event, so this image consumes the whole gesture
        // itself.
        findViewById<ImageView>(R.id.iv_dv_view).setOnTouchListener { view, event ->
            if (view.id == com.exo.flyblackhawk.R.id.iv_dv_view) {
                val iv = findViewById<ImageView>(R.id.iv_dv_view)
                when (event.action) {
                    // Moves the image by the finger's offset since the last event. Example: left
                    // 10 and dx -30 give left -20, which is clamped to 0 with right reset to the
                    // image width.
                    MotionEvent.ACTION_MOVE -> {
                        val rawX = event.rawX.toInt()
                        val rawY = event.rawY.toInt()
                        val dx = rawX - lastX
                        val dy = rawY - lastY
                        var left = iv.left + dx
                        var right = iv.right + dx
                        var top = iv.top + dy
                        var bottom = iv.bottom + dy
                        // Each edge is clamped separately. The opposite edge is recomputed from
                        // the image size, so the image keeps its dimensions instead of being
                        // squeezed.
                        if (left < 0) {
                            left = 0
                            right = iv.width
                        }
                        var flRoot = findViewById<FrameLayout>(R.id.flRecordRoot)
                        // Example: in a 1080-wide root, a 100-wide image whose right edge reaches
                        // 1100 is pinned to right 1080 and left 980.
                        if (right > flRoot.width) {
                            right = flRoot.width
                            left = right - iv.width
                        }
                        if (top < 0) {
                            top = 0
                            bottom = iv.height
                        }
                        if (bottom > flRoot.height) {
                            bottom = flRoot.height
                            top = bottom - iv.height
                        }
                        // The position is stored as top and left margins on fresh FrameLayout
                        // params, so later layout passes keep the image where it was dragged.
                        var layoutParams =
                            FrameLayout.LayoutParams(iv.width, iv.height)
                        layoutParams.setMargins(left, top, 0, 0) //这个的意思是，修改布局同时也改变位置
                        iv.layoutParams = layoutParams
                        // lastX and lastY are updated after every move, so the next delta is
                        // incremental rather than measured from the first touch.
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                    }

                    // On release, the current top-left is written back into the layout params so
                    // the final position survives relayout.
                    MotionEvent.ACTION_UP -> {
                        val top = iv.top
                        val left = iv.left
                        val layoutParams =
                            FrameLayout.LayoutParams(iv.width, iv.height)
                        layoutParams.setMargins(left, top, 0, 0) //这个的意思是，修改布局同时也改变位置
                        iv.layoutParams = layoutParams
                    }

                    // Seeds the reference point; without it, the first move would compute its
                    // delta from the previous gesture's last point.
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                    }
                }
            }
            true
        }
    }

    /**
     * @param sn 无人机sn
     * 查询无人机是否激活过以及激活时间
     */
    private fun getActionEmail(sn: String?) {
        // Both labels are reset first. Because onFailure does nothing, a failed request leaves
        // them showing unknown instead of an earlier record's values.
        findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(getString(R.string.unknown))
        findViewById<AppCompatTextView>(R.id.tvActivationTime).setText(getString(R.string.unknown))
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        // The serial number is sent as "keyword" even when it is null; "json" is set to 1.
        params["keyword"] = sn
        params["json"] = 1
        OkHttpUtil.getInstance().getBody(
            Constants.DRONEACTIVE_SEARCH,
            params,
            object : okhttp3.Callback {
                // Intentionally empty handling means network failures keep the preset unknown
                // labels.
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    // The response body is read on OkHttp's background thread. string() consumes
                    // the body, so it can be read only once.
                    val jsonStr = response.body!!.string()
                    try {
                        // All parsing and view updates run on the main thread, since views may
                        // only be touched there.
                        runOnUiThread(Runnable {
                            // A TypeToken carries the full generic type to Gson, which type
                            // erasure would otherwise lose.
                            val baseResponseBeanList = try {
                                Gson().fromJson<BaseResponseBean<MutableList<ActionInfoBean?>?>?>(
                                    jsonStr,
                                    object :
                                        TypeToken<BaseResponseBean<MutableList<ActionInfoBean?>?>?>() {
                                    }.getType()
                                )
                            } catch (e: Exception) {
                                null
                            }
                            if (baseResponseBeanList != null) {
                                // A null data list counts as size 0 and takes the unknown branch;
                                // only the first entry is ever used.
                                if ((baseResponseBeanList.getData()?.size ?: 0) > 0) {
                                    val actionInfoBean: ActionInfoBean? = baseResponseBeanList.getData()?.get(0)
                                    if ((actionInfoBean != null)) {
                                        val userName: String? = actionInfoBean.getEmail()
                                        if ((!TextUtils.isEmpty(userName))) {
                                            findViewById<AppCompatTextView>(R.id.tvActionEmail).setText(
                                                userName
                                            )

                                            val mRecordHead = this@FormatRecordShowActivity.recordHead
                                            if ((mRecordHead != null)) {
                                                // When isStringNull reports false for the record
                                                // head's email, the comparison label is set to
                                                // unknown; when it reports true, the service email
                                                // is compared with it.
                                                if (!this@FormatRecordShowActivity.isStringNull(mRecordHead.getUserEmail())) {
                                                    findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(
                                                        getString(R.string.unknown)
                                                    )
                                                } else {
                                                    // Kotlin == compares string contents: a match
                                                    // selects setting_no, and any difference selects
                                                    // flight_maybe.
                                                    if ((userName
                                                                == mRecordHead.getUserEmail())
                                                    ) {
                                                        findViewById<AppCompatTextView>(R.id.tvIsSecondPhone)
                                                            .setText(getString(R.string.setting_no))
                                                    } else {
                                                        findViewById<AppCompatTextView>(R.id.tvIsSecondPhone)
                                                            .setText(getString(R.string.flight_maybe))
                                                    }
                                                }
                                            } else {
                                                findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(
                                                    getString(R.string.unknown)
                                                )
                                            }
                                        } else {
                                            findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(
                                                getString(R.string.unknown)
                                            )
                                        }
                                        // The activation time is filled independently of the email
                                        // outcome, so a record can show a date even when the email
                                        // is empty.
                                        val activeDate =
                                            actionInfoBean.getActive_date()
                                        if (!TextUtils.isEmpty(activeDate)) {
                                            findViewById<AppCompatTextView>(R.id.tvActivationTime).setText(
                                                activeDate
                                            )
                                        } else {
                                            findViewById<AppCompatTextView>(R.id.tvActivationTime).setText(
                                                getString(R.string.unknown)
                                            )
                                        }
                                    } else {
                                        findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(
                                            getString(R.string.unknown)
                                        )
                                        findViewById<AppCompatTextView>(R.id.tvActivationTime).setText(
                                            getString(R.string.unknown)
                                        )
                                    }
                                } else {
                                    findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(
                                        getString(R.string.unknown)
                                    )
                                    findViewById<AppCompatTextView>(R.id.tvActivationTime).setText(
                                        getString(
                                            R.string.unknown
                                        )
                                    )
                                }
                            } else {
                                findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(
                                    getString(R.string.unknown)
                                )
                                findViewById<AppCompatTextView>(R.id.tvActivationTime).setText(getString(R.string.unknown))
                            }
                        })
                    } catch (e: IOException) {
                        // On this path, both labels are set back to unknown.
                        e.printStackTrace()
                        findViewById<AppCompatTextView>(R.id.tvIsSecondPhone).setText(getString(R.string.unknown))
                        findViewById<AppCompatTextView>(R.id.tvActivationTime).setText(getString(R.string.unknown))
                    }
                }
            })
    }

    /**
     * A single GPS flag equal to 1 marks the record as a GPS error: for example [0, 0, 1] shows
     * "yes" in red, while [0, 0] or a null list shows "no" in white. Both labels are rewritten on
     * every call, so a previous result never lingers.
     */
    private fun isGpsAndWindError() {
        var isGpsError = false
        GpsInterfs?.let {
            if (it.size > 0) {
                for (i in it.indices) {
                    if (it[i] == 1)
                        isGpsError = true
                }
            }
        }

        if (isGpsError) {
            findViewById<AppCompatTextView>(R.id.gpsError2).setTextColor(Color.parseColor("#CC0000"))
            findViewById<AppCompatTextView>(R.id.gpsError2).text =
                getString(R.string.setting_yes)
        } else {
            findViewById<AppCompatTextView>(R.id.gpsError2).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<AppCompatTextView>(R.id.gpsError2).text =
                getString(R.string.setting_no)
        }

        var isWindError = false
        strongWind?.let {
            if (it.size > 0) {
                for (i in it.indices) {
                    // Entries equal to "0" are excluded, so a zero reading never counts as strong
                    // wind.
                    if (
                        isStringNull(it[i]) && it[i] != "0"
                    )
                        isWindError = true
                }
            }
        }
        if (isWindError) {
            findViewById<AppCompatTextView>(R.id.strongWindKt2).text =
                getString(R.string.setting_yes)
        } else {
            findViewById<AppCompatTextView>(R.id.strongWindKt2).text =
                getString(R.string.setting_no)
        }

    }


    /**
     * Each user action that passes isStringNull and is not "0" becomes an entry whose label comes
     * from H517Constant.getUserOptionStr, paired with the timestamp at the same index. A null or
     * empty userActions still clears the list but leaves the old popup in place.
     */
    private fun initUserBehaviorSpainer() {
        userBehaviorParameterList!!.clear()
        userActions?.let {
            if (it.size > 0) {
                for (i in it.indices) {
                    if (isStringNull(it[i]) && it[i] != "0") {
                        val data = UserBehaviorSpinerData()
                        data.content = H517Constant.getUserOptionStr(this,it[i].toInt())
                        timeStamps?.let { timeStamps ->
                            if (timeStamps.size > 0 && timeStamps.size > i) {
                                if (isStringNull(timeStamps[i]))
                                    // A value containing "-" is shown as it is; otherwise it is
                                    // parsed as a Long and formatted with dateFormatYMDHMS.
                                    if (timeStamps[i].contains("-")) {
                                        data.time = timeStamps[i].toString()
                                    } else {
                                        try {
                                            data.time = TimeUtil.strFormatData(
                                                TimeUtil.dateFormatYMDHMS,
                                                timeStamps[i].toLong()
                                            )
                                        } catch (e: Exception) {
                                            data.time = timeStamps[i].toString()
                                        }
                                    }
                            }
                        }

                        userBehaviorParameterList!!.add(data)
                    }
                }

                // When actions existed but none qualified, one placeholder entry keeps the list
                // from being empty.
                if (userBehaviorParameterList!!.size == 0) {
                    val data = UserBehaviorSpinerData()
                    data.content = getString(R.string.no_user_behavior)
                    userBehaviorParameterList!!.add(data)
                }

                userBehaviorSpinnersPopWindow =
                    SpinerPopWindow4UserBehavior(getActivity(), userBehaviorParameterList)
            }
        }
    }

    /**
     * With mRecordListSize 5, position 0 disables previous and enables next, and position 4 does
     * the reverse. A single record disables both arrows.
     */
    private fun quickPlay() {
        if (mRecordPosition == 0) {
            previousEnable(false)
        } else {
            previousEnable(true)
        }
        if (mRecordPosition == mRecordListSize - 1) {
            nextEnable(false)
        } else {
            nextEnable(true)
        }
    }

    /**
     * 判断下一条是否可用
     */
    private fun nextEnable(enable: Boolean) {
        // Besides dimming it, turning off isEnabled stops the arrow from taking clicks.
        if (enable) {
            findViewById<ImageView>(R.id.recordShowRightArrow).alpha = RecordUtil.alphaOne
            findViewById<ImageView>(R.id.recordShowRightArrow).isEnabled = true
        } else {
            findViewById<ImageView>(R.id.recordShowRightArrow).alpha = RecordUtil.alphaZero
            findViewById<ImageView>(R.id.recordShowRightArrow).isEnabled = false
        }
    }

    /**
     * 判断上一条是否可用
     */
    private fun previousEnable(enable: Boolean) {
        if (enable) {
            findViewById<ImageView>(R.id.recordShowLeftArroe).alpha = RecordUtil.alphaOne
            findViewById<ImageView>(R.id.recordShowLeftArroe).isEnabled = true
        } else {
            findViewById<ImageView>(R.id.recordShowLeftArroe).alpha = RecordUtil.alphaZero
            findViewById<ImageView>(R.id.recordShowLeftArroe).isEnabled = false
        }
    }

    /**
     * Scans the map linearly and returns the value for mapKey, or 0 when the key is missing. With
     * {5:2}, selectIndex(5) gives 2 and selectIndex(7) gives 0, so a missing key looks the same as
     * a key mapped to 0.
     */
    private fun selectIndex(mapKey: Int): Int {
        var index = 0
        for ((key, value) in idIndexMap!!) {
            if (mapKey == key) {
                index = value
                break
            }
        }
        return index
    }


    /**
     * 初始化View和点击事件
     */
    private fun initViewClick() {
        alretraProgressBarLeftUp = findViewById(R.id.alretraProgressBarLeftUp) as ProgressBar
        alretraProgressBarLeftBottom =
            findViewById(R.id.alretraProgressBarLeftBottom) as ProgressBar
        alretraProgressBarLeftleft = findViewById(R.id.alretraProgressBarLeftleft) as ProgressBar
        alretraProgressBarLeftright = findViewById(R.id.alretraProgressBarLeftright) as ProgressBar
        alretraProgressBarRightUp = findViewById(R.id.alretraProgressBarRightUp) as ProgressBar
        alretraProgressBarRightBottom =
            findViewById(R.id.alretraProgressBarRightBottom) as ProgressBar
        alretraProgressBarRightleft = findViewById(R.id.alretraProgressBarRightleft) as ProgressBar
        alretraProgressBarRightright = findViewById(R.id.alretraProgressBarRightright) as ProgressBar
        progressBar1 = findViewById(R.id.progressBar1) as ProgressBar
        recordGoogleShowMap = supportFragmentManager.findFragmentById(R.id.gmap) as SupportMapFragment


        findViewById<LinearLayout>(R.id.recordShowTitleLay).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.alretraBleDialogLay).setOnClickListener(this)
        findViewById<ImageView>(R.id.recordShowBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.recordShowLeftArroe).setOnClickListener(this)
        findViewById<ImageView>(R.id.recordShowRightArrow).setOnClickListener(this)
        findViewById<ImageView>(R.id.recordShowShare).setOnClickListener(this)
        // The share button answers both a short and a long press.
        findViewById<ImageView>(R.id.recordShowShare).setOnLongClickListener(this)
        findViewById<ImageView>(R.id.recordShowAirLocation).setOnClickListener(this)
        findViewById<ImageView>(R.id.recordShowIsJoystick).setOnClickListener(this)
        findViewById<ImageView>(R.id.recordShowIsPlay).setOnClickListener(this)
        findViewById<TextView>(R.id.recordShowFastForward).setOnClickListener(this)

        findViewById<ImageView>(R.id.mapShowType).setOnClickListener(this)
        findViewById<ImageView>(R.id.type1).setOnClickListener(this)
        findViewById<ImageView>(R.id.type2).setOnClickListener(this)
        findViewById<ImageView>(R.id.type3).setOnClickListener(this)

        findViewById<AppCompatTextView>(R.id.copyUserEmail).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.copyActionEmail).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.copyAirSn).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.copyRemoteSn).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.copyHomeLat).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.copyAirGpsLat).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.copybatSerialNum).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.logCrashInfo).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlOpenTestInfo).setOnClickListener(this)
        findViewById<TextView>(R.id.graphSpinners).setOnClickListener(this)
    }

    /**
     * 初始化参数列表
     */
    private fun initParameterList() {
        // The order of the three labels fixes the positions that itemClickListener stores.
        parameterList = ArrayList<String>()
        parameterList!!.add(getString(R.string.attitude_graph))
        parameterList!!.add(getString(R.string.motor_graph))
        parameterList!!.add(getString(R.string.flight_record_graph))
        mSpinerPopWindow = SpinerPopWindow<String>(getActivity(), parameterList, itemClickListener)
    }

    /**
     * 添加录像分享fragment
     *
     */
    private fun addShareFragment() {
        // Does nothing while a share fragment already exists, so repeated calls never stack
        // fragments. commitAllowingStateLoss lets the add go through even after state is saved,
        // but such a commit may be dropped if the activity is restored.
        if (recordShareFragment == null) {
            recordShareFragment = FileRecordShareFragment()
            val bundle = Bundle()
            if (fallInfo != null && "" != fallInfo) {
                bundle.putString("fallInfo", fallInfo)
            }
            recordShareFragment!!.arguments = bundle
            fg = recordShareFragment
            supportFragmentManager.beginTransaction().add(R.id.recordShareFragment, recordShareFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * 移除录像分享fragment
     */
    fun removeShareFragment() {
        // Clearing both references lets the next addShareFragment build a fresh fragment that
        // picks up the current fallInfo.
        if (recordShareFragment != null) {
            supportFragmentManager.beginTransaction().remove(recordShareFragment!!).commitAllowingStateLoss()
            fg = null
            recordShareFragment = null

        }
    }

    /**
     * With progress 120, no mRePlay and firstInit false, it shows item 120 and redraws attitude
     * and motor for 120 itself. It then schedules three jobs: two start, from io threads,
     * RePlayDelayTimer threads whose play callbacks redraw attitude and motor for 120, and one
     * creates the Log4G timer on first use on the main thread. Each job emits progress back on the main thread, which
     * clears firstInit.
     */
    private fun setRecordProgress(progress: Int, fromUser: Boolean) {
        try {
            playingFrames = progress

            if (mRePlay != null) {
                mRePlay!!.setPlayIndex(progress)
            } else {
                if(!firstInit)
                    showItemDate(progress, true)
            }

            if (mRePlayFlightAttitude == null) {
                if (!firstInit) {
                    showFlightAttitudeDate(progress)
                    LogX.e("SamonLog# 暂停播放-更新进度条： $progress")
                }
            }
            if (mRePlayMotorValue == null) {
                if (!firstInit)
                    showMotorValueDate(progress)
            }

            // The Log4G timer exists only after the third job of an earlier call has run, so the
            // very first call does not pass the index on.
            if (mRePlayLog4GInfo != null) {
                mRePlayLog4GInfo!!.setIdx(progress)
            }

            /**
             * 进度条拖动事件
             */
            addSubscription(Observable.create(ObservableOnSubscribe<Int> { emitter ->
                val mRePlayFlightAttitude2 = RePlayDelayTimer(
                        idIndexMap!!,
                        80,
                        object : RePlayDelayTimer.TimerListener {
                            override fun play() {
                                showFlightAttitudeDate(progress, false)
                            }

                            override fun complete() {
                            }
                        }
                )
                Thread(mRePlayFlightAttitude2).start()
                emitter.onNext(progress)
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        firstInit = false
                    }, {}, {})
            )

            addSubscription(Observable.create(ObservableOnSubscribe<Int> { emitter ->
                val mRePlayMotorValue2: RePlayDelayTimer = RePlayDelayTimer(
                        idIndexMap!!,
                        90,
                        object : RePlayDelayTimer.TimerListener {
                            override fun play() {
                                showMotorValueDate(progress, false)
                            }

                            override fun complete() {
                            }
                        }
                )
                Thread(mRePlayMotorValue2).start()
                emitter.onNext(progress)
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        firstInit = false
                    }, {}, {})
            )

            addSubscription(Observable.create(ObservableOnSubscribe<Int> { emitter ->
                if (mRePlayLog4GInfo == null)
                    mRePlayLog4GInfo = Log4GRePlayDelayTimer(
                            idIndexMap!!,
                            object : Log4GRePlayDelayTimer.TimerListener {
                                override fun onLe4GInfo(idx: Int, idx1: Int) {
                                    showItemDate(idx, false)
                                }
                            }
                    )
                emitter.onNext(progress)
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        firstInit = false
                    }, {}, {})
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }
    /**
     * 获取本次飞行对应的 遥控器、无人机、相机等，使用的飞控板
     */
    private fun tuchuanVersion() {
        // Every read dereferences recordHead with !!, so calling this before the header is loaded
        // throws. Versions passed through EXOUtils.getEXOVersionsName are converted, while verRS,
        // verRW and verRW1002 are copied as they are.
        pictureVer = EXOUtils.getEXOVersionsName(recordHead!!.verIT)
        flyNumber = recordHead!!.flyID
        flySerialNumbers = recordHead!!.flyID
        airBssids = recordHead!!.planeMac
        airRemoteVersion = EXOUtils.getEXOVersionsName(recordHead!!.verPW)
        tofVersion =EXOUtils.getEXOVersionsName(recordHead!!.verTOF)
        RSVersion =recordHead!!.verRS
        RWVersion =recordHead!!.verRW
        RW1002Version =recordHead!!.verRW1002
        PW1002Version =EXOUtils.getEXOVersionsName(recordHead!!.verPW1002)
        modelInfo =EXOUtils.getEXOVersionsName(recordHead!!.verFC)
        fallHisStr=recordHead!!.historyflyErrorMsg
    }

    /**
     * 显示摔机信息
     */
    private fun showFallData() {
        if (flyNumber!= null) {
            findViewById<AppCompatTextView>(R.id.flyNumberKt)!!.text = "" + flyNumber!!
        }
        // Both maps are read from preferences and every entry is logged. logs and downloadslogs
        // are dereferenced with !!, so a missing map throws.
        val logs = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS")//此手机保存的摔机记录
        for (key in logs!!.keys) {
            LogX.e(key + "  value=  " + logs[key])
        }

        val downloadslogs = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_DOWNLOAD")//下载的摔机记录
        for (key in downloadslogs?.keys!!) {
            LogX.e("下载的 key:" + key + "  value=  " + downloadslogs[key])
        }
        // This phone's own record takes precedence over a downloaded one with the same flight ID.
        // With neither, both views fall back to the "no" string.
        if (logs!!.containsKey(flySerialNumbers)) {
            LogX.e("本机记录")
            showCurrentFallData(logs[flySerialNumbers]!!)
        } else if (downloadslogs!!.containsKey(flySerialNumbers)) {
            LogX.e("下载的记录")

            showCurrentFallData(downloadslogs[flySerialNumbers]!!)
        }else{//历史数据无摔机记录
            findViewById<AppCompatTextView>(R.id.isFallKt)!!.text = getString(R.string.setting_no)
            findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.text = getString(R.string.setting_no)
        }

        // These lines run on every path and overwrite what the branches above wrote, so the shown
        // crash and power-off state always comes from recordHead.isDrop and isPowOff. isDrop must
        // be non-null.
        findViewById<AppCompatTextView>(R.id.isFallKt)!!.text = "" + getFallString(recordHead!!.isDrop!!)//新模式
        findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.text = "" + getStateString(recordHead!!.isPowOff)

        // The power-off text is white only for exactly "0"; any other value turns it red.
        if(recordHead!!.isPowOff.equals("0")) {
            findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.setTextColor(Color.parseColor("#FF0000"))
        }
    }

    /**
     * Rounds a decimal string half-up to two places, so "3.145" becomes "3.15" and "2" becomes
     * "2.00". Text BigDecimal cannot parse is returned unchanged, because the exception is caught.
     */
    private fun format2dian(`val`: String): String {
        var `val` = `val`
        try {
            `val` = BigDecimal(`val`).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {

        }

        return `val`
    }

    /**
     * Same as format2dian but with one place, so "3.25" becomes "3.3".
     */
    private fun format1dian(`val`: String): String {
        var `val` = `val`
        try {
            `val` = BigDecimal(`val`).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {

        }

        return `val`
    }
    /**
     *  是否摔机处理
     */
    private fun getFallString(codeString:String):String{
        // An empty code or "0" means no crash and colours the view white.
        if(TextUtils.isEmpty(codeString)|| codeString=="0"){
            findViewById<AppCompatTextView>(R.id.isFallKt)!!.setTextColor(Color.parseColor("#FFFFFF"))
            return getString(R.string.setting_no)
        }
        // Non-numeric input throws NumberFormatException here.
        val result = Integer.parseInt(codeString)
        var str= "$result "
        // The code is a bit set: bit 2 is collision, bit 1 is side rollover and bit 0 is rollover.
        // For example, 5 (binary 101) yields "5 " followed by the collision and rollover strings,
        // in that order, with no separator.
        if (result shr 2 and 1 > 0) {
            str += getString(R.string.flight_collision)// 碰撞
        }
        if (result shr 1 and 1 > 0) {
            str += getString(R.string.flight_sideRollover)// 侧向滚转
        }
        if (result and 1 > 0) {
            str += getString(R.string.flight_rollover)// 滚转
        }
        // Any nonzero code colours the view red.
        findViewById<AppCompatTextView>(R.id.isFallKt)!!.setTextColor(Color.parseColor("#FF0000"))
        return str
    }
    @SuppressLint("SetTextI18n")
    private fun showCurrentFallData(datas: String) {
        // fastjson's getString returns null for absent keys, so isFall, isPowerOff, flyNumber and
        // the datatType value may be null.
        val json = JSON.parseObject(datas)
        var str=""
        val isFall=json.getString("isFall")
        str = if (json.containsKey("airName")) {
            json.getString("airName")
        } else ""

        val isPowerOff=json.getString("isPowerOff")
        val flyNumber = json.getString("flyNumber")
        val dataType= json.getString("datatType")

        var time = ""
        if (json.containsKey("time")) {
            time = json.getString("time")
        }
        var restartType = ""
        if (json.containsKey("restartType")) {
            restartType = json.getString("restartType")
        }

        // Compares the entry's flyNumber with the activity field through this. Only a match stores
        // the raw JSON in fallInfo and builds a line such as
        // "time,num:ID,isF:1,isP:0,tp:type,name,rT:type;".
        if (this.flyNumber == flyNumber) {
            fallInfo=datas
            val showStr = (time
                    + ",num:" + flyNumber + ",isF:" + isFall +
                    ",isP:" + isPowerOff + ",tp:" + dataType + "," + str+
                    "," + "rT:" + restartType +
                    ";")
            currentFallDataStr=showStr
            LogX.e("当前飞行记录 炸机数据：currentFallDataStr：$currentFallDataStr")
        }
        //新模式
        findViewById<AppCompatTextView>(R.id.isFallKt)!!.text  = "" + getFallString(recordHead!!.isDrop!!)


        findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.text = "" + getStateString(recordHead!!.isPowOff)
    }

    /**
     * 设置档位标志
     */
    private fun setSeekUserMark(index:Int){
        // Walks back from index over at most 12 earlier entries of userActions, copying each into
        // userActionTmp. It stops at the first entry that is not "0" or at the start of the list.
        // For example, index 3 visits positions 2, 1 and 0.
        var userActionTmp:MutableList<String> = mutableListOf() //存储之前的操作记录
        var i=1
        while(i<13){
            val index1=index-i//向前推
            if(index1<0){
                break
            }
            userActionTmp.add(userActions!![index1])
            if(userActions!![index1]!="0"){
                val strValid=userActions!![index1]
                break //直接退出
            }
            i++
        }
    }
    /**
     * 添加档位标志
     * @param option 操作码
     */
    private fun addUserOptionMark(option:String){

        // toInt throws on a non-numeric option.
        val tmpAction:Int=option.toInt()
        // preAction is updated on any change, whether or not H517Constant.getUserOptionStr has
        // text for the code.
        if(preAction!=tmpAction){//与上次操作不一致
            if(TextUtils.isEmpty( H517Constant.getUserOptionStr(this, tmpAction))){
                preAction = tmpAction

                return
            }
            preAction = tmpAction
        }
    }

    private fun hintInfoWindow(){
        showWDialogHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Five passes over recordItems, each appending one field per item. pPowstatus, hil_sen,
     * hil_state and rmtPower must be non-null, or the !! throws.
     */
    private fun dealBatterStatus() {//获取电池状态
        fkFlyLog?.clear()
        fkFlyLog2?.clear()
        batteryRemain.clear()
        recordItems!!.forEach { recordItem ->
            LogX.e("pPowstatus:"+recordItem.pPowstatus)
            batteryStatus!!.add(recordItem.pPowstatus!!)
        }

        recordItems!!.forEach { recordItem ->
            fkFlyLog!!.add(recordItem.hil_sen!!)

        }
        recordItems!!.forEach { recordItem ->
            fkFlyLog2!!.add(recordItem.hil_state!!)

        }

        recordItems!!.forEach { recordItem ->
            batteryRemain!!.add(recordItem.rmtPower!!)

        }
        // batStatus is comma-separated. Only strings with at least seven fields add their third
        // field, index 2, so "a,b,c,d,e,f,g" adds "c".
        recordItems!!.forEach { recordItem ->
            if(!TextUtils.isEmpty(recordItem.batStatus)){
                if(recordItem.batStatus!!.split(",").size>=7){
                    batteryLongUnUsed!!.add(recordItem.batStatus!!.split(",")[2])
                }

            }

        }
    }

    private fun setMapShow(id: Int) {
        setGMapType(id)
    }

    fun setGMapType(layerName: Int) {
        // Only 1, 2 and 3 change the type; other values, or a null map, leave it as it is.
        when (layerName) {
            1 -> gMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            2 -> gMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            3 -> gMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    /**
     * Only exactly "1" gives yes; null, empty or any other text gives no.
     */
    private fun getStateString(state: String?) :String{
        return if(TextUtils.isEmpty(state)){
            getString(R.string.setting_no)
        }else {
            if (state == "1") {
                getString(R.string.setting_yes)
            } else {
                getString(R.string.setting_no)
            }
        }
    }
    /**
     * Only "1" maps to hover; null, empty or anything else maps to the return-mode string.
     */
    private fun getDisconnectionBehaviorString(type: String?) :String{
        return if(TextUtils.isEmpty(type)){
            getString(R.string.mode_status_return)
        }else {
            if (type == "1") {
                getString(R.string.disconnection_behavior_hover)
            } else {
                getString(R.string.mode_status_return)
            }
        }
    }

    private fun dealH117MDis(strDis:String):String{
        return strDis
    }

    /**
     * True only for non-empty text other than the literal "null", which is treated as absent.
     */
    private fun isStringNull(data: String?): Boolean {
        return if (TextUtils.isEmpty(data)) {
            false
        } else data != "null"
    }



    /**
     * Always returns false, so the long press is never consumed and normal click handling still
     * applies.
     */
    override fun onLongClick(view: View?) :Boolean{


        when (view?.id) {
            com.exo.flyblackhawk.R.id.recordShowShare                    -> {
                val isShowToast =
                    PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
            }
        }
        return false
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {

    }

    fun hideNavigationBar() {
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun deactivate() {
    }

    /**
     * Returns the same runnable instance each time, so the handler can remove pending posts of it
     * by identity.
     */
    internal fun getShowWDialogRunnable(): Runnable{
        return showWDialogRunnable
    }


    /**
     * Clears both text views first, so they stay empty when the request fails (onFailure does
     * nothing) or when the reply lacks data.
     */
    private fun getLastTimeMsg(sn: String) {
        mVDBind?.lastusemsgKT?.setText("")
        mVDBind?.lastflytimemsgKT?.setText("")
        val params = HashMap<String, Any>()
        params["serial_number"] = sn
        OkHttpUtil.getInstance().getBody(
            "https://downloads.example/index/api/getDroneLog.html",
            params,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {

                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read here on the HTTP callback thread, and only the parsed
                    // result touches views, on the UI thread.
                    val re: String = response.body!!.string()
                    try {
                        runOnUiThread(Runnable {
                            try {
                                val type = object :
                                    TypeToken<BaseResponseBean<AbnormalList>>() {}.type
                                val baseBean: BaseResponseBean<AbnormalList>? = Gson().fromJson(re, type)
                                // A reply that Gson maps to null, or one with no data, leaves both
                                // views blank.
                                if (null == baseBean || null == baseBean.data) {
                                    mVDBind?.lastusemsgKT?.setText("")
                                    mVDBind?.lastflytimemsgKT?.setText("")
                                    return@Runnable
                                }
                                if (null != baseBean.data?.lastusemsg) {
                                    mVDBind?.lastusemsgKT?.apply {
                                        // Shows the addtime without its record suffix, then two
                                        // spaces, then the email. A null addtime throws at !! and
                                        // is caught below, leaving the view as cleared.
                                        this.setText( getFallRecordTime(baseBean.data?.lastusemsg?.addtime!!)+ "  " + baseBean.data?.lastusemsg?.email)
                                    }
                                } else {
                                    mVDBind?.lastusemsgKT?.setText("")
                                }
                                if (null != baseBean.data?.lastflytimemsg) {
                                    mVDBind?.lastflytimemsgKT?.apply {
                                        this.setText( getFallRecordTime(baseBean.data?.lastflytimemsg?.addtime!!)+ "  " + baseBean.data?.lastflytimemsg?.email)
                                    }
                                } else {
                                    mVDBind?.lastflytimemsgKT?.setText("")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                    } catch (e: IOException) {
                        e.printStackTrace()
                        mVDBind?.lastusemsgKT?.setText("")
                        mVDBind?.lastflytimemsgKT?.setText("")
                    }
                }
            })
    }

    /**
     * Removes ".alretraRecord" wherever it occurs, so "flight01.alretraRecord" becomes "flight01".
     * An empty input returns "" directly.
     */
    private fun getFallRecordTime(time:String):String{
        if (TextUtils.isEmpty(time)){
            return ""
        }
        return time.replace(".alretraRecord","")
    }

    private fun initLogData() {
        try {

            /** 设置Debug模式信息 */
            setIsDebugModel()


            // The shared list must hold at least five entries: head, items (replaced later), foot,
            // date string and File. A shorter list or a wrong type throws and is caught at the
            // end, so nothing loads.
            recordlist =  RecordActivity.clickItem as MutableList<Any>?
                recordHead =  recordlist!![0] as RecordHead
                recordFoot =  recordlist!![2] as RecordFoot
                recordDate =  recordlist!![3] as String
                recordFile =   recordlist!![4] as File

            // Walk backwards so removing an entry does not shift the ones still to be checked
            for(i in mFileRecordAbnormal.size - 1 downTo 0){
                if(mFileRecordAbnormal.get(i) is List<*>){
                    val head = (mFileRecordAbnormal.get(i) as List<*>)[0] as RecordHead
                    // An entry is removed when both its drop and power-off flags equal the string
                    // "0".
                    if(head.isDrop.equals("0") && head.isPowOff.equals("0")){
                        mFileRecordAbnormal.removeAt(i)
                    }
                }
            }

            // The current record is appended as one whole list only when its own head has both
            // flags "0". Otherwise the abnormal list keeps just the entries that survived the
            // loop.
            if(recordHead!!.isDrop.equals("0") && recordHead!!.isPowOff.equals("0")){
                mFileRecordAbnormal.add(recordlist!!)
            }

            // Each of the four parses runs independently on an io thread and delivers on the main
            // thread, so their results can arrive in any order.
            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJsonFlightAttitude(recordFile!!.absolutePath)

                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordFlightAttitude= e as MutableList<RecordFlightAttitude>
                    // Cleared first so the list mirrors only this delivery. Entries with a null
                    // dtime are skipped, so indexes here need not match those in
                    // recordFlightAttitude.
                    dtimesFlightAttitude.clear()
                    try{
                        for (i in 0 until recordFlightAttitude!!.size){
                            if(recordFlightAttitude!!.get(i).dtime != null){
                                dtimesFlightAttitude.add(recordFlightAttitude!!.get(i).dtime)
                            }
                        }
                    }catch(e:Exception){
                        e.printStackTrace()
                        LogX.e("===>Exception:${e}")
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJsonMotorValue(recordFile!!.absolutePath)

                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordMotorValue = e as List<RecordMotorValue>
                    dtimesMotorValue.clear()
                    try{
                    // Same filtering as for flight attitude, so dtimesMotorValue can be shorter
                    // than recordMotorValue.
                    for (i in 0 until recordMotorValue!!.size){
                        if(recordMotorValue!!.get(i).dtime!=null){
                            dtimesMotorValue.add(recordMotorValue!![i].dtime)
                        }
                    }
                    } catch(e:Exception){
                        e.printStackTrace()
                        LogX.e("===>Exception:${e}")
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJson4GLogValue(recordFile!!.absolutePath)
                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordLog4GInfo = e as MutableList<Log4GInfoBean>
                    dtimesLog4GInfo.clear()
                    try{
                        // Same filtering applied to the 4G info list.
                        for (i in 0 until recordLog4GInfo!!.size){
                            if(recordLog4GInfo!![i].dtime != null){
                                dtimesLog4GInfo.add(recordLog4GInfo!!.get(i).dtime)
                            }
                        }
                    } catch(e:Exception){
                        e.printStackTrace()
                        LogX.e("===>Exception:${e}")
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJsonItem(recordFile!!.absolutePath)

                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordItems = e as MutableList<RecordItem>
                    // Only the item parse ends the loading state and opens the map, so map setup
                    // waits for this parse alone.
                    findViewById<FrameLayout>(R.id.alretraBleDialogLay)!!.visibility = View.GONE
                    // Index 1 is overwritten only when the shared list has at least two entries,
                    // so later reads of that list get the parsed items.
                    if(null != RecordActivity.clickItem&&RecordActivity.clickItem.size>1){
                        RecordActivity.clickItem!![1] = recordItems
                    }

                    // The intent must carry a SerializableIDMap under INDEX_INFO. A missing extra
                    // throws inside this callback, which the outer try does not cover.
                    idIndexMap = (intent!!.extras!!.get("INDEX_INFO") as SerializableIDMap).map
                    findViewById<FrameLayout>(R.id.gmapLayout)?.visibility = View.VISIBLE
                    app = AlretraApplication.getApplication() as AlretraDroneApplication
                    // onCreate runs before getMapAsync, and the map then reports back through this
                    // activity's onMapReady.
                    recordGoogleShowMap!!.onCreate(savedInstanceState)
                    recordGoogleShowMap!!.getMapAsync(this@FormatRecordShowActivity)
                    // initView runs last, after the items, index map and map request are in place.
                    initView()
                })
        } catch (t: Exception) {
            // Only failures while reading the shared list and setting up the subscriptions reach
            // here. Errors raised later inside the callbacks do not.
            t.printStackTrace()
        }

    }

    private var filePath: String = ""
    private var name: String = ""

    private val multiplier = TelemetryExtractTools.multiplier

    /**
     * 副相机写卡数率
     */
    private val VICE_CAM_SPEED = TelemetryExtractTools.VICE_CAM_SPEED
    /**
     * 主相机写卡数率
     */
    private val MAIN_CAM_SPEED = TelemetryExtractTools.MAIN_CAM_SPEED
    private var minutes: Int = 0
    /**
     * The playback speed key starts at TelemetryExtractTools.SPEED_16X.
     */
    private var mSpeedOptionKey: String? = TelemetryExtractTools.SPEED_16X
    private var isAutoPlay: Boolean = false

    private val decimalFormat = TelemetryExtractTools.decimalFormat

    private var time = 0

    val frameTime = 100L

    val bean = UserBehaviorLogTemp2()
    internal var isShare: Boolean = false
    private val laynrForFly = "#4DFFFF00"

    private var lastAgeDate = 0L

    /**
     * initMap and quickPlay run before the header fields are read, so any header value they need
     * must already be loaded into recordHead.
     */
    private fun initView() {
        firstInit = true
        (findViewById<View>(R.id.recordShowSeekBar) as SeekBar).setOnSeekBarChangeListener(
            onSeekBarChangeListener
        )
        initMap()
        quickPlay()
        (findViewById<View>(R.id.plat) as AppCompatTextView).text = recordHead!!.plat
        (findViewById<View>(R.id.appversion) as AppCompatTextView).text = recordHead!!.verApp
        mVDBind?.appcode?.text = recordHead!!.verCode
        (findViewById<View>(R.id.batVer) as AppCompatTextView).text = recordHead!!.verBat
        if (recordHead!!.plat.contains("android")) {
            val appver = recordHead!!.verApp.replace(".", "")
            // parseInt throws NumberFormatException if the version holds anything other than
            // digits and dots, for example a suffix such as "-beta".
            if (Integer.parseInt(appver) < 269) {
                isOldRecord = true
            }
        }

        isGpsAndWindError()

        initUserBehaviorSpainer()
        mVDBind?.batLog1KT?.text = recordHead!!.batLog_1
        mVDBind?.batLog2KT?.text = recordHead!!.batLog_2
        mVDBind?.batLog3KT?.text = recordHead!!.batLog_3
        mVDBind?.batLog4KT?.text = recordHead!!.batLog_4
        mVDBind?.batFcc?.text = recordHead!!.batFcc.toString()
        // When batCoulomVer is empty the view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(recordHead!!.batCoulomVer)) {
            mVDBind?.batCoulomVerValue?.text = recordHead!!.batCoulomVer
        }
        (findViewById<View>(R.id.isKill) as AppCompatTextView).text =
            getStateString(recordFoot!!.isKill)
        // Only the exact string "0" gives white text; any other value, including an empty string,
        // turns the kill state red.
        if (recordFoot!!.isKill.equals("0")) {
            (findViewById<View>(R.id.isKill) as AppCompatTextView).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
        } else {
            (findViewById<View>(R.id.isKill) as AppCompatTextView).setTextColor(
                Color.parseColor(
                    "#FF0000"
                )
            )
        }


        val restartType = recordHead!!.restartType
        if (!TextUtils.isEmpty(restartType)) {
            // The decimal restart code is shown in hex; for example "26" becomes "1a" and is
            // displayed as "0x1a". A non-numeric value makes toInt throw, and an empty one skips
            // the view.
            val type = Integer.toHexString(restartType.toInt())
            mVDBind?.restartType?.text = "0x" + type
        }

        // The aircraft name takes priority; only when it is empty is planeType looked up in
        // AirType.CODE2PLANE and passed to AirName.optGetRecordAirName.
        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {
            (findViewById<View>(R.id.airtype) as AppCompatTextView).text =
                EXOUtils.getEXOName(recordHead?.aircraftName)
        } else {
            (findViewById<View>(R.id.airtype) as AppCompatTextView).text =
                AirName.optGetRecordAirName(activity, AirType.CODE2PLANE[recordHead!!.planeType])

        }
        mVDBind?.starttime?.text = recordFoot!!.timestart
        mVDBind?.endtime?.text = recordFoot!!.timeend

        // The time is written only when totalflytime is non-null; it is converted to Int and
        // formatted by Utils.time2String.
        if (recordHead?.totalflytime != null) {
            findViewById<AppCompatTextView>(R.id.totalFlyTime).text =
                Utils.time2String(recordHead?.totalflytime!!.toInt())
        }

        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {
            // The product id decides which firmware table ProductUpdateBean reads; an empty id
            // sends all four aircraft version views to "--".
            val planeID = AirName.optAirModeProductName(recordHead?.aircraftName)
            if (!TextUtils.isEmpty(planeID)) {
                // This local bean shadows the class field of the same name only inside this block.
                val bean = ProductUpdateBean(this, planeID)
                val flyControlVersion =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneFlyControl.value)?.version
                // The repeater version goes into airServiceRemoteVersionKt. The flight-control,
                // gimbal and video versions go into the autopilot, YunTai and picture views.
                val mImageVersion =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneRepeater.value)?.version
                val yunTaiVersion =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneGimbal.value)?.version
                val pictureVersion =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneVideo.value)?.version
                //飞控
                if (!TextUtils.isEmpty(flyControlVersion)) {
                    findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text =
                        EXOUtils.getEXOVersionsName(
                            flyControlVersion
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text = "--"
                }
                //云台
                if (!TextUtils.isEmpty(yunTaiVersion)) {
                    findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text =
                        EXOUtils.getEXOVersionsName(
                            yunTaiVersion
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text = "--"
                }
                //视频版本号
                if (!TextUtils.isEmpty(pictureVersion)) {
                    findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text =
                        EXOUtils.getEXOVersionsName(
                            pictureVersion
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text = "--"
                }
                //中继版本号
                if (!TextUtils.isEmpty(mImageVersion)) {
                    findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text =
                        EXOUtils.getEXOVersionsName(
                            mImageVersion
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text = "--"
                }
            } else {
                findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text = "--"
                findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text = "--"
                findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text = "--"
                findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text = "--"
            }
        } else {
            findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text = "--"
            findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text = "--"
            findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text = "--"
            findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text = "--"
        }
        //遥控wifi
        if (!TextUtils.isEmpty(recordHead?.remoteName)) {
            val remotoID = RemoteName.optRemoteName(recordHead?.remoteName)
            if (!TextUtils.isEmpty(remotoID)) {
                val bean = ProductUpdateBean(this, remotoID)
                val imageVersion = bean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)?.version
                val mImageVersion = bean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteStick.value)?.version

                findViewById<AppCompatTextView>(R.id.RWServiceVersionKt).text =
                    AirName.optGetSoftwareVer(
                        imageVersion
                    )
                findViewById<AppCompatTextView>(R.id.RSServiceVersionKt).text =
                    AirName.optGetRemotoStickVer(
                        mImageVersion
                    )
            } else {
                findViewById<AppCompatTextView>(R.id.RWServiceVersionKt).text = "--"
                findViewById<AppCompatTextView>(R.id.RSServiceVersionKt).text = "--"
            }
        } else {
            findViewById<AppCompatTextView>(R.id.RWServiceVersionKt).text = "--"
            findViewById<AppCompatTextView>(R.id.RSServiceVersionKt).text = "--"
        }
        // toString on a safe-call result turns a null value into the text "null" rather than
        // leaving the view blank.
        mVDBind?.ITErrorCodeValue?.text = recordHead?.iTErrorCode.toString()
        mVDBind?.RUSBErrorCodeValue?.text = recordHead?.rUSBErrorCode.toString()
        // The motor status is matched against the stop, rotation and idling values of
        // H517Constant.AIR_MOTOR_STATUS; any other value clears the text.
        if (recordHead?.eTimeMotorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "停止工作"
        } else if (recordHead?.eTimeMotorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "转动"
        } else if (recordHead?.eTimeMotorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "怠速"
        } else {
            mVDBind?.ETimeMotorStatusValue?.text = ""
        }

        mVDBind?.fctestTimeValue?.text = recordHead?.fCtestTime.toString()
        mVDBind?.fctestFlagValue?.text = recordHead?.fCtestFlag.toString()
        // lastAgeDate is forced with !!, so a header without it throws here. Otherwise it is
        // formatted with TimeUtil.dateFormatYMDHMS.
        mVDBind?.lastAgeDateValue?.text = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, recordHead?.lastAgeDate!!)
        // The ageing count and the four per-arm statuses are shown as raw toString values, with no
        // mapping to labels.
        mVDBind?.ageTimesValue?.text = recordHead?.ageTimes.toString()
        mVDBind?.ageStatusArm1Value?.text = recordHead?.ageStatus_arm1.toString()
        mVDBind?.ageStatusArm2Value?.text = recordHead?.ageStatus_arm2.toString()
        mVDBind?.ageStatusArm3Value?.text = recordHead?.ageStatus_arm3.toString()
        mVDBind?.ageStatusArm4Value?.text = recordHead?.ageStatus_arm4.toString()

    }

    /**
     * 启动或终止轨迹回放
     */
    private fun startOrStop() {
        // Nothing recorded means nothing to replay, so neither branch runs.
        if (null == recordItems) {
            return
        }
        if (recordItems!!.isEmpty()) {
            return
        }

        if (isStop) {
            // A resume while a trace timer already exists does nothing.
            if (null == mRePlay) {
                if (null != gMap) {
                    this@FormatRecordShowActivity.mRePlay = TraceRePlayTimer(
                        this@FormatRecordShowActivity.gallAirLatLng!!.size, playingFrames,
                        traceRePlayListener
                    )
                }
                // When the map is not ready, no timer was built, so the stream timers are not
                // started either.
                if (null == mRePlay) {
                    return
                }
                // Each stream timer restarts from the position setRecordProgress last stored.
                if (null != dtimesFlightAttitude) {
                    mRePlayFlightAttitude = RePlayDelayTimer(
                        dtimesFlightAttitude!!,
                        playingFramesFlightAttitude,
                        traceRePlayFlightAttitudeListener,
                        isOldRecord
                    )
                    mRePlayFlightAttitude!!.startTrace()
                }
                if (null != dtimesMotorValue) {
                    mRePlayMotorValue = RePlayDelayTimer(
                        dtimesMotorValue!!,
                        playingFramesMotorValue,
                        traceRePlayMotorValueListener,
                        isOldRecord
                    )
                    mRePlayMotorValue!!.startTrace()
                }
                if (null != dtimesLog4GInfo) {
                    mRePlayLog4GInfo = Log4GRePlayDelayTimer(
                        dtimesLog4GInfo!!,
                        playingFramesLog4G,
                        traceRePlayLog4GListener,
                        isOldRecord
                    )

                    mRePlayLog4GInfo!!.startTrace()
                }
                gStopTrackingTouch(playingFrames)// 拖动进度条重设

                // The trace timer starts after the stream timers.
                mRePlay!!.startTrace()
                val play_img = findViewById<View>(R.id.recordShowIsPlay) as ImageView
                play_img.setImageResource(R.drawable.record_process_stop)

                // Marks the state as playing, so the next call takes the pause branch.
                isStop = false
            }
            // Cleared on every resume call, even when a timer already existed.
            firstInit = false
        } else {
            // stopPlay sets isStop and the play icon; the stream timers are then dropped
            // separately.
            stopPlay()

            stopPlayFA()
            stopPlayMV()
            stopPlay4GLog()
        }
    }

    /**
     * Stopping and nulling lets the next resume build a fresh timer from playingFramesMotorValue.
     */
    private fun stopPlayMV() {
        if (null != mRePlayMotorValue) {
            mRePlayMotorValue!!.stopTrace()
            mRePlayMotorValue = null
        }
    }

    private fun stopPlay4GLog() {
        if (null != mRePlayLog4GInfo) {
            mRePlayLog4GInfo!!.stopTrace()
            mRePlayLog4GInfo = null
        }
    }

    private fun stopPlayFA() {
        if (null != mRePlayFlightAttitude) {
            mRePlayFlightAttitude!!.stopTrace()
            mRePlayFlightAttitude = null
        }
    }

    /**
     * Stops the trace timer and switches the button to the play icon.
     */
    private fun stopPlay() {
        if (null != mRePlay) {
            mRePlay!!.stopTrace()
            mRePlay = null
        }
        isStop = true
        val play_img = findViewById<View>(R.id.recordShowIsPlay) as ImageView
        play_img.setImageResource(R.drawable.alretra_501_video_play_normal)


        // Example: with 120 points and playingFrames at 119, this resets to 0, so the next resume
        // replays from the start.
        if (playingFrames == this@FormatRecordShowActivity.gallAirLatLng!!.size - 1) {
            playingFrames = 0
        }

    }

    /**
     * 更新地图显示进度条
     */
    private fun setRecordProgress(
        index: Int
    ) {

        // Aligns the attitude stream to the trace. Example: if the trace idx is 40 and attitude
        // entry 12 has idx 40, the position becomes 12; if the trace idx is 57 and the last
        // attitude idx is 50, the position becomes size-1; if there is no exact match, the old
        // position stays.
        if (recordFlightAttitude != null && recordFlightAttitude!!.isNotEmpty()) {
            // The search runs on Schedulers.io, so this field is written off the main thread; the
            // subscriber runs on the main thread.
            Observable.create { e: ObservableEmitter<Int> ->
                if (recordFlightAttitude != null) {
                    if (recordFlightAttitude!!.isNotEmpty()) {
                        val idx = recordItems!![index].idx

                        val idxEnd = recordFlightAttitude!![recordFlightAttitude!!.size - 1].idx

                        LogX.e("ReplayLog# 当前idx： $idx  姿态最后一个idx： $idxEnd")
                        // The range check compares idx values as Int, while the match uses == on
                        // the raw values.
                        if (idx.toInt() <= idxEnd.toInt()) {
                            for (i in recordFlightAttitude!!.indices) {
                                if (idx == recordFlightAttitude!![i].idx) {
                                    playingFramesFlightAttitude = i
                                    break
                                }
                            }
                        } else {
                            playingFramesFlightAttitude = recordFlightAttitude!!.size - 1
                        }
                    }
                }
                // The value is emitted even without a match, so the old position is re-applied.
                e.onNext(playingFramesFlightAttitude)
                e.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { i ->
                    if (mRePlayFlightAttitude != null) {
                        // Only a running timer is updated; when paused, the stored field is used
                        // on the next resume.
                        mRePlayFlightAttitude!!.playIndex = i
                        mRePlayFlightAttitude!!.updateMainIdx()
                        LogX.e("ReplayLog# 正在播放-更新进度条： $i")
                    }
                }
        }

        // Same alignment for motor values, without logging.
        if (recordMotorValue != null && recordMotorValue!!.isNotEmpty()) {
            Observable.create { e: ObservableEmitter<Int> ->
                if (recordMotorValue != null) {
                    if (recordMotorValue!!.isNotEmpty()) {
                        val idx = recordItems!![index].idx

                        val idxEnd = recordMotorValue!![recordMotorValue!!.size - 1].idx

                        if (idx.toInt() <= idxEnd.toInt()) {
                            for (i in recordMotorValue!!.indices) {
                                if (idx == recordMotorValue!![i].idx) {
                                    playingFramesMotorValue = i
                                    break
                                }
                            }
                        } else {
                            playingFramesMotorValue = recordMotorValue!!.size - 1
                        }
                    }
                }
                e.onNext(playingFramesMotorValue)
                e.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { i ->
                    if (mRePlayMotorValue != null) {
                        mRePlayMotorValue!!.playIndex = i
                        mRePlayMotorValue!!.updateMainIdx()
                    }
                }
        }

        // For the 4G log, unlike the other streams, the result is applied only when an exact idx
        // match was found.
        if (recordLog4GInfo != null && recordLog4GInfo!!.isNotEmpty()) {
            Observable.create { e: ObservableEmitter<Int> ->
                playingFramesLog4GTemp = false
                if (recordLog4GInfo != null) {
                    if (recordLog4GInfo!!.isNotEmpty()) {
                        val idx = recordItems!![index].idx

                        val idxEnd = recordLog4GInfo!![recordLog4GInfo!!.size - 1].idx

                        if (idx.toInt() <= idxEnd.toInt()) {
                            for (i in recordLog4GInfo!!.indices) {
                                if (idx == recordLog4GInfo!![i].idx) {
                                    playingFramesLog4G = i
                                    playingFramesLog4GTemp = true
                                    break
                                }
                            }
                        } else {
                            // Past the end, the position moves to the last entry but the flag
                            // stays false, so the subscriber ignores it.
                            playingFramesLog4G = recordLog4GInfo!!.size - 1
                        }
                    }
                }
                e.onNext(playingFramesLog4G)
                e.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { i ->

                    if (playingFramesLog4GTemp) { //idx移动处理的特殊处理

                        if (mRePlayLog4GInfo != null) {
                            mRePlayLog4GInfo!!.playIndex = i
                            mRePlayLog4GInfo!!.updateMainIdx()
                            // The 4G timer's timer is restarted after its index is moved.
                            mRePlayLog4GInfo!!.startTimer()
                        } else {

                            // With no 4G timer, that is while paused, the matched entry is shown
                            // directly.
                            if (!firstInit) {
                                showLog4GDate(i, false)
                            }
                        }
                    }
                }
        }

    }

    /**
     * 显示弹窗，1.5秒后关闭
     */
    private fun showWiteDialog() {
        // 意图一样的场合は重複して送信されないように削除します。
        showWDialogHandler.removeCallbacks(showWDialogRunnable)
        // Removing the pending hide first means repeated calls keep the overlay up for 1500 ms
        // after the latest call, instead of hiding it early.
        showWDialogHandler.postDelayed(showWDialogRunnable, 1500L)
        //表示
        val alretraBleDialogLay = findViewById<View>(R.id.alretraBleDialogLay) as FrameLayout
        // Shown at once; the delayed runnable hides it.
        alretraBleDialogLay.visibility = View.VISIBLE
    }

    /**
     * Maps a numeric mode code from the log to a display label; the result is an empty string, a
     * resource label, a fixed literal for code 13, or the input itself.
     */
    private fun showAirModel(mofly: String): String {
        var model = ""
        var airModel: Short = 0
        // Null or empty input skips parsing and returns an empty string.
        if (!TextUtils.isEmpty(mofly)) {
            try {
                // Parses to Int, then narrows to Short, keeping the low 16 bits: "65664" becomes
                // 128 and maps to the free-head label.
                airModel = mofly.toInt().toShort()
                // Code 0 keeps model empty, so it returns an empty string, the same as any code
                // not listed below.
                if (airModel == 0.toShort()) {
                } else if (airModel == 21.toShort() || airModel == 47.toShort()) {
                    // Codes 21 and 47 share one label.
                    model = getString(R.string.h501m_choose_fllow)
                } else if (airModel == 1.toShort()) model =
                    getString(R.string.h501m_mode_sel)
                else if (airModel == 2.toShort()) model =
                    getString(R.string.h501m_altitude_hold_mode)
                else if (airModel == 3.toShort()) model =
                    getString(R.string.h501m_mode_hover)
                else if (airModel == 4.toShort()) model =
                    getString(R.string.h501m_turn_back)
                else if (airModel == 5.toShort()) model =
                    getString(R.string.h501m_follow_mode)
                else if (airModel == 6.toShort()) model =
                    getString(R.string.h501m_waypoint_mode)
                else if (airModel == 7.toShort()) model =
                    getString(R.string.alretra_603_surround_fly_mode)
                else if (airModel == 8.toShort()) model =
                    getString(R.string.h501m_mode_sports)
                else if (airModel == 9.toShort()) model =
                    getString(R.string.h501m_mode_skill)
                else if (airModel == 10.toShort()) model =
                    getString(R.string.h501m_mode_landing)
                else if (airModel == 11.toShort()) model =
                    getString(R.string.rocketCamera)
                else if (airModel == 12.toShort()) model =
                    getString(R.string.circleCamera)
                else if (airModel == 13.toShort()) model =
                    "螺旋模式"
                else if (airModel == 14.toShort()) model =
                    getString(R.string.h501m_line_mode)
                else if (airModel == 128.toShort()) model =
                    getString(R.string.h501m_free_head_mode)
                else if (airModel == 15.toShort()) model =
                    getString(R.string.helixCamera)
                else if (airModel == 16.toShort()) model =
                    getString(R.string.h501m_mode_vision)
                else if (airModel == 17.toShort()) model =
                    getString(R.string.delay_cam_mode)
                else if (airModel == 18.toShort()) model =
                    getString(R.string.full_scenery_mode)
                else if (airModel == 19.toShort()) model =
                    getString(R.string.ellipse_mode)
                else if (airModel == 20.toShort()) model =
                    getString(R.string.originality_go_away)
                else if (airModel == 30.toShort()) model =
                    getString(R.string.greate_master_mode)
                else if (airModel == 31.toShort()) model =
                    getString(R.string.auto_long_range_fly)
                else if (airModel == 22.toShort()) model =
                    getString(R.string.track_drift_mode)
                // Returns here for every numeric input, matched or not.
                return model
            } catch (e: Exception) {
                // Text that does not parse as an Int, such as "abc", or a number beyond Int range,
                // is shown unchanged instead of an empty string.
                return mofly
            }
        }
        return ""
    }

    /**
     * 展示姿态数据
     */
    private fun showFlightAttitudeDate(index: Int) {
        // Only non-emptiness is tested here, not the index, so the caller must keep index below
        // the list size.
        if (airPitch != null && airPitch!!.size > 0) {
            // The view is rewritten only when isStringNull returns true for this entry; otherwise
            // the previous text stays.
            if (isStringNull(airPitch!![index])) {
                findViewById<AppCompatTextView>(R.id.tvPitchLog).text =
                    String.format("Pitch:%s", airPitch!![index])
            }
        }
        if (airRoll != null && airRoll!!.size > 0) {
            if (isStringNull(airRoll!![index])) {
                findViewById<AppCompatTextView>(R.id.tvRollLog).text =
                    String.format("Roll:%s", airRoll!![index])
            }
        }
        if (airYaw != null && airYaw!!.size > 0) {
            if (isStringNull(airYaw!![index])) {
                findViewById<AppCompatTextView>(R.id.tvYawLog).text =
                    String.format("Yaw:%s", airYaw!![index])
            }
        }
    }

    /**
     * Bean version of the attitude display, and it guards the index: nothing changes when index >=
     * size or the list is null or empty.
     */
    private fun showFlightAttitudeDate(indexFlightAttitude: Int, isSeek: Boolean) {
        try {
            if (null == recordFlightAttitude) return
            val size: Int = recordFlightAttitude!!.size
            if (size > 0) {
                // size > indexFlightAttitude also rejects any index past the end, for example
                // index 5 with 5 records.
                if (size > indexFlightAttitude) {
                    // Each view splits posture_PRY on its own. With "1.2,3.4", pitch and roll are
                    // set, then reading part [2] throws, the catch below logs it, and yaw keeps
                    // its old text.
                    findViewById<AppCompatTextView>(R.id.tvPitchLog).text =
                        "Pitch:" + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[0]
                    findViewById<AppCompatTextView>(R.id.tvRollLog).text =
                        "Roll:" + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(",")[1]
                    findViewById<AppCompatTextView>(R.id.tvYawLog).text =
                        "Yaw:" + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(",")[2]
                    // Splits the string three more times to log the same values; a short string
                    // would already have thrown above, so this line runs only when all three parts
                    // exist.
                    LogX.e(
                        "SamonLog# index: " + indexFlightAttitude + "  Pitch: " + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[0]
                                + "  Roll: " + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[1]
                                + "  Yaw: " + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[2]
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception here, such as a short split or a missing view, is caught, so a bad
            // record never escapes this method.
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    /**
     * Bean version of the motor display; motorValue must have at least four comma-separated parts,
     * and views before a missing part are still updated.
     */
    private fun showMotorValueDate(indexMotorValue: Int, isSeek: Boolean) {
        try {
            if (null == recordMotorValue) return
            val size: Int = recordMotorValue!!.size
            if (size > 0) {
                // Indexes at or beyond the record count are ignored, leaving the last shown values
                // on screen.
                if (size > indexMotorValue) {
                    findViewById<AppCompatTextView>(R.id.tvEle1Log).text =
                        "ele_1:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[0]
                    findViewById<AppCompatTextView>(R.id.tvEle2Log).text =
                        "ele_2:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[1]
                    findViewById<AppCompatTextView>(R.id.tvEle3Log).text =
                        "ele_3:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[2]
                    findViewById<AppCompatTextView>(R.id.tvEle4Log).text =
                        "ele_4:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[3]
                }
            }
        } catch (e: Exception) {
            // Failures are only logged; the caller gets no signal that the display is partial.
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    /**
     * 展示4G数据
     */
    private fun showLog4GDate(index4GLog: Int, isSeek: Boolean) {
        try {
            // A null, empty or too-short list leaves tv4GLog unchanged.
            if (null == recordLog4GInfo) return
            val size: Int = recordLog4GInfo!!.size
            if (size > 0) {
                if (size > index4GLog) {
                    findViewById<AppCompatTextView>(R.id.tv4GLog).text =
                        recordLog4GInfo!![index4GLog].log
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    /**
     * 展示电机数据
     */
    private fun showMotorValueDate(index: Int) {
        // Only morotA is checked for null and size, so morotB, morotC and morotD must be set and
        // at least as long for the same index.
        if (morotA != null && morotA!!.size > 0) {
            findViewById<AppCompatTextView>(R.id.tvEle1Log).text =
                String.format("ele_1:%s", morotA!![index])
            findViewById<AppCompatTextView>(R.id.tvEle2Log).text =
                String.format("ele_2:%s", morotB!![index])
            findViewById<AppCompatTextView>(R.id.tvEle3Log).text =
                String.format("ele_3:%s", morotC!![index])
            findViewById<AppCompatTextView>(R.id.tvEle4Log).text =
                String.format("ele_4:%s", morotD!![index])
        }
    }

    /**
     * Draws sample seekBarPosition from every loaded list and moves the seek bar to it. fromUser
     * only decides whether setSeekUserMark also runs. All lists are read at the same index, so
     * they must stay aligned and hold at least seekBarPosition + 1 entries; an index past the end
     * or a bad number throws, is caught at the end, and leaves the remaining views on the previous
     * sample. Where two lists write one view, as with returnBackOptionkt, the later block wins.
     */
    @SuppressLint("SetTextI18n")
    private fun showItemDate(seekBarPosition: Int, fromUser: Boolean) {

        // One try covers the whole pass, so anything after a failing step is not drawn for this
        // position. Only the timestamp and temperature blocks catch their own parse errors.
        try {

            // Without a header or a date, nothing is drawn, not even the seek-bar position.
            if (recordHead == null || recordDate == null)
                return

            //录制的日期
            val fileShowDataView: TextView = findViewById(R.id.recordShowDate)
            fileShowDataView.text = recordDate

            //飞行的总路程
            val dis = format2dian(
                Utils.commRetainDouble(
                    flyLineDis!![seekBarPosition].toDouble(),
                    1
                ).toString()
            )
            val disView: AppCompatTextView = findViewById(R.id.recordShowAllDis)

            disView.text = "${dis}m"

            //距离飞行器的距离
            if (!TextUtils.isEmpty(allDistance!![seekBarPosition])) {

                // Only a non-empty distance entry is parsed; an empty one keeps the previous
                // distance text. The inner disView shadows the outer one of the same name.
                val distance = format2dian(
                    Utils.commRetainDouble(
                        allDistance!![seekBarPosition].toDouble(),
                        1
                    ).toString()
                )
                val disView: TextView = findViewById(R.id.recordShowDis)

                disView.text = "${distance}m"
            }

            //飞机高度
            val heightView: TextView = findViewById(R.id.recordShowHeight)
            heightView.text = "${format2dian(allHeight!![seekBarPosition])}m"

            //飞机速度
            val speedStr = allSpeed!![seekBarPosition]
            val speedView: TextView = findViewById(R.id.recordShowSpeed)
            val speed: Double = speedStr.toDouble()
            speedView.text = "${format2dian(Utils.commRetainDouble(speed, 1).toString())}m/s"

            //wifi信号
            val signal = if (!TextUtils.isEmpty(allWifiSignal!![seekBarPosition]))
                // A blank entry becomes 0 instead of throwing; non-numeric text still throws in
                // toInt.
                allWifiSignal!![seekBarPosition].toInt()
            else 0

            set117WifiSignalImg(signal)

            //视频wifi信号
            val signalHD = if (!TextUtils.isEmpty(allHdSignal!![seekBarPosition]))
                allHdSignal!![seekBarPosition].toInt()
            else 0

            // Skipping negative values means such a sample keeps whatever video signal icon was
            // drawn before.
            if (signalHD >= 0) {
                set117VideoWifiSignalImg(signalHD)
            }

            if (isStringNull(allGPSNumber!![seekBarPosition])) {
                val gpsNumView: TextView = findViewById(R.id.recordGPSnumber)
                gpsNumView.text = allGPSNumber!![seekBarPosition]
            }

            val joystickLatLng =
                if (allJoystickLatLng != null && allJoystickLatLng!!.isNotEmpty())
                    // A null or empty list gives an empty string, which skips the joystick view
                    // update below.
                    allJoystickLatLng!![seekBarPosition].toString()
                else ""
            if (!TextUtils.isEmpty(joystickLatLng)) {
                //只显示冒号后面的坐标部分
                val joystickView: AppCompatTextView = findViewById(R.id.recordShowJoystickLatLng)
                // Takes the text after the first colon. If there is none, indexOf gives -1, the
                // start becomes 0, and the whole string is kept.
                joystickView.text =
                    joystickLatLng.substring(joystickLatLng.indexOf(":") + 1, joystickLatLng.length)
            }

            val allTimeView: AppCompatTextView = findViewById(R.id.recordShowAllTime)
            // The elapsed-time label uses half the index with integer division, so position 7
            // shows formatSecond(3) and positions 6 and 7 share a label.
            allTimeView.text = RecordUtil.formatSecond(seekBarPosition / 2)
            val seekBar: SeekBar = findViewById(R.id.recordShowSeekBar)
            // Also moves the bar to the shown position, so code that steps through samples moves
            // the thumb as well as a drag does.
            seekBar.progress = seekBarPosition

            //飞机经纬度
            val airLatLngText =
                if (gallAirLatLng_really != null && gallAirLatLng_really!!.isNotEmpty()) {
                    // Each coordinate is formatted separately with sevenDouble and the two are
                    // joined with a comma.
                    val lat = "" + app!!.utils.sevenDouble(gallAirLatLng_really!![seekBarPosition].latitude)
                    val lng = "" + app!!.utils.sevenDouble(gallAirLatLng_really!![seekBarPosition].longitude)
                    "$lat,$lng"
                } else ""
            val airLatLngView: AppCompatTextView = findViewById(R.id.recordShowAirLatLng)
            // The same text goes into brackets here and without brackets below, so an empty list
            // shows "()" and an empty GPS text.
            airLatLngView.text = "($airLatLngText)"
            val airGpsLatView: AppCompatTextView = findViewById(R.id.airGpsLatText)
            airGpsLatView.text = airLatLngText

            // Attitude values are copied without formatting; a rejected entry keeps the previous
            // angle.
            if (airPitch != null && airPitch!!.isNotEmpty() && isStringNull(airPitch!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.airPitchText).text = airPitch!![seekBarPosition]
            }
            if (airRoll != null && airRoll!!.isNotEmpty() && isStringNull(airRoll!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.airRollText).text = airRoll!![seekBarPosition]
            }
            if (airYaw != null && airYaw!!.isNotEmpty() && isStringNull(airYaw!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.airYawText).text = airYaw!![seekBarPosition]
            }

            //避障
            if (fAvoidanceData != null && fAvoidanceData!!.isNotEmpty() && isStringNull(fAvoidanceData!![seekBarPosition])) {
                // Each avoidance value is written only when its list has data and the entry passes
                // isStringNull. The ?. calls skip silently when the binding is null.
                mVDBind?.fAvoidance?.text = fAvoidanceData!![seekBarPosition]
            }
            if (bAvoidanceData != null && bAvoidanceData!!.isNotEmpty() && isStringNull(bAvoidanceData!![seekBarPosition])) {
                mVDBind?.bAvoidance?.text = bAvoidanceData!![seekBarPosition]
            }
            if (leftAvoData != null && leftAvoData!!.isNotEmpty() && isStringNull(leftAvoData!![seekBarPosition])) {
                mVDBind?.leftAvoidance?.text = leftAvoData!![seekBarPosition]
            }
            if (rightAvoData != null && rightAvoData!!.isNotEmpty() && isStringNull(rightAvoData!![seekBarPosition])) {
                mVDBind?.rightAvoidance?.text = rightAvoData!![seekBarPosition]
            }
            if (topAvoData != null && topAvoData!!.isNotEmpty() && isStringNull(topAvoData!![seekBarPosition])) {
                mVDBind?.topAvoidance?.text = topAvoData!![seekBarPosition]
            }
            if (bootomAvoData != null && bootomAvoData!!.isNotEmpty() && isStringNull(bootomAvoData!![seekBarPosition])) {
                mVDBind?.bottomAvoidance?.text = bootomAvoData!![seekBarPosition]
            }

            //障碍物距离
            if (tofLogForwardData != null && tofLogForwardData!!.isNotEmpty() && isStringNull(tofLogForwardData!![seekBarPosition])) {
                // Obstacle distances follow the same pattern, each in its own direction view.
                mVDBind?.tofLogForwardKT?.text = tofLogForwardData!![seekBarPosition]
            }
            if (tofLogRearData != null && tofLogRearData!!.isNotEmpty() && isStringNull(tofLogRearData!![seekBarPosition])) {
                mVDBind?.tofLogRearKT?.text = tofLogRearData!![seekBarPosition]
            }
            if (tofLogLeftData != null && tofLogLeftData!!.isNotEmpty() && isStringNull(tofLogLeftData!![seekBarPosition])) {
                mVDBind?.tofLogLeftKT?.text = tofLogLeftData!![seekBarPosition]
            }
            if (tofLogRightData != null && tofLogRightData!!.isNotEmpty() && isStringNull(tofLogRightData!![seekBarPosition])) {
                mVDBind?.tofLogRightKT?.text = tofLogRightData!![seekBarPosition]
            }
            if (tofLogTopData != null && tofLogTopData!!.isNotEmpty() && isStringNull(tofLogTopData!![seekBarPosition])) {
                mVDBind?.tofLogTopKT?.text = tofLogTopData!![seekBarPosition]
            }

            // These two real-time values use the same list, entry and binding checks as the
            // readings above.
            if (realTimeITData != null && realTimeITData!!.isNotEmpty() && isStringNull(realTimeITData!![seekBarPosition])) {
                mVDBind?.realTimeITValue?.text = realTimeITData!![seekBarPosition]
            }
            if (realTimeRUSBData != null && realTimeRUSBData!!.isNotEmpty() && isStringNull(realTimeRUSBData!![seekBarPosition])) {
                mVDBind?.realTimeRUSBValue?.text = realTimeRUSBData!![seekBarPosition]
            }

            //有无4G
            if (has4GData != null && has4GData!!.isNotEmpty() && isStringNull(
                    has4GData!![seekBarPosition]
                )
            ) {
                // The 4G fields use findViewById with a nullable type and ?., so a layout without
                // these views skips them instead of throwing.
                findViewById<AppCompatTextView?>(R.id.has4GKt)?.text =
                    has4GData!![seekBarPosition]
            }

            //是否开启4G
            if (use4GData != null && use4GData!!.isNotEmpty() && isStringNull(
                    use4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.use4GKt)?.text =
                    use4GData!![seekBarPosition]
            }

            //4G信号量
            if (signal4GData != null && signal4GData!!.isNotEmpty() && isStringNull(
                    signal4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.signal4GKt)?.text =
                    signal4GData!![seekBarPosition]
            }

            //4G信号量(手机读取值)
            if (phoneSignal4GData != null && phoneSignal4GData!!.isNotEmpty() && isStringNull(
                    phoneSignal4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.phoneSignal4GKt)?.text =
                    phoneSignal4GData!![seekBarPosition]
            }

            //4G类型
            if (typeUse4GData != null && typeUse4GData!!.isNotEmpty() && isStringNull(
                    typeUse4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.typeUse4GKt)?.text =
                    typeUse4GData!![seekBarPosition]
            }

            //4G码率
            if (bitrate4GData != null && bitrate4GData!!.isNotEmpty() && isStringNull(
                    bitrate4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.bitrate4GKt)?.text =
                    bitrate4GData!![seekBarPosition]
            }

            //耗尽模式
            if (exhaustionModeData != null && exhaustionModeData!!.isNotEmpty()) {
                // No per-entry check here. The raw value, even an empty one, goes to
                // getStateString.
                findViewById<AppCompatTextView?>(R.id.exhaustionModeKt)?.text =
                    getStateString(exhaustionModeData!![seekBarPosition])
            }

            //空中急停模式
            if (airLockData != null && airLockData!!.isNotEmpty()) {
                // Parsed with toInt, so an empty entry throws and ends the pass. The value is
                // matched against the AIR_MOTOR_BEHAVIOR values, and anything else shows the
                // unknown string.
                when (airLockData!![seekBarPosition].toInt()) {
                    H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value -> {
                        findViewById<AppCompatTextView>(R.id.airLockKt).text =
                            getString(R.string.air_emergency_stop_mode_any)
                    }

                    H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value -> {
                        findViewById<AppCompatTextView>(R.id.airLockKt).text =
                            getString(R.string.air_emergency_stop_mode_fault)
                    }

                    else -> {
                        findViewById<AppCompatTextView>(R.id.airLockKt).text =
                            getString(R.string.unknown)
                    }
                }
            }

            //移动起飞
            if (movingTakeOffData != null && movingTakeOffData!!.isNotEmpty()) {
                findViewById<AppCompatTextView?>(R.id.movingTakeOffKt)?.text =
                    getStateString(movingTakeOffData!![seekBarPosition])
            }

            //新手模式
            if (beginnerModeData != null && beginnerModeData!!.isNotEmpty()) {
                findViewById<AppCompatTextView?>(R.id.beginnerModeKt)?.text =
                    getStateString(beginnerModeData!![seekBarPosition])
            }

            //遥控器断联后动作
            if (disconnectionBehaviorData != null && disconnectionBehaviorData!!.isNotEmpty()) {
                // Its text comes from getDisconnectionBehaviorString, with no per-entry check.
                findViewById<AppCompatTextView?>(R.id.disconnectionBehavior)?.text =
                    getDisconnectionBehaviorString(disconnectionBehaviorData!![seekBarPosition])
            }

            //电机状态
            if (morotStr != null && morotStr!!.isNotEmpty() && isStringNull(
                    morotStr!![seekBarPosition]
                )
            ) {
                // Motor status text is copied as it is when accepted.
                findViewById<AppCompatTextView>(R.id.airMorotStatusStrText).text =
                    morotStr!![seekBarPosition]
            }

            //电池状态
            if (batteryStatus != null && batteryStatus!!.isNotEmpty()) {
                // Compared as strings, so a code such as " 1" with a space falls into the unknown
                // branch.
                when (batteryStatus!![seekBarPosition]) {

                    "0" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_lowElectric)
                        // The low-battery, critical, forced-landing and over-discharge codes are
                        // all drawn in red; only the good code and the unknown fallback are white.
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    "1" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.cloudStatusGood)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FFFFFF"
                            )
                        )
                    }

                    "2" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_veryLowElectric)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    "3" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_forceLand)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    "4" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_overLose)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    else -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.unknown)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FFFFFF"
                            )
                        )
                    }
                }
            }

            // No emptiness check here. A null powAct passes null to getStateString, and a list
            // shorter than the index throws.
            findViewById<AppCompatTextView>(R.id.battery_control).text =
                getStateString(powAct?.get(seekBarPosition))

            if (batEStatus != null && batEStatus!!.isNotEmpty() && isStringNull(
                    batEStatus!![seekBarPosition]
                )
            ) {
                // Shown only when the mutable battery-status list has an accepted entry at this
                // index.
                mVDBind?.batEStatusText?.text = batEStatus?.get(seekBarPosition)
            }

            //飞行器状态
            if (airStatus != null && airStatus!!.isNotEmpty()) {
                val ms = airStatus!![seekBarPosition]
                val temp = showAirModel(ms)
                // The showAirModel result for the current entry is converted to text through a
                // template.
                findViewById<AppCompatTextView>(R.id.airAirStatusText).text = "$temp"
            }

            //磁场 X Y Z 模长
            if (ciChangX != null && ciChangX!!.isNotEmpty()) {
                // Four field values go through format2dian. Only the X list was checked, so a null
                // Y, Z or length list throws here.
                mVDBind?.cichangX?.text = format2dian(ciChangX!![seekBarPosition])
                mVDBind?.cichangY?.text = format2dian(ciChangY!![seekBarPosition])
                mVDBind?.cichangZ?.text = format2dian(ciChangZ!![seekBarPosition])
                mVDBind?.cichangLoad?.text = format2dian(ciChangLoad!![seekBarPosition])
            }

            if (gpsStatus != null && gpsStatus!!.isNotEmpty()) {
                // Platform and version from the header decide which of two code tables is used for
                // the GPS signal.
                val plat = recordHead?.plat
                val gpsSignal = gpsStatus!![seekBarPosition]

                // The check is case-insensitive because plat is uppercased, so "ios" and "iOS"
                // both match.
                if (plat != null && plat.uppercase(Locale.getDefault()).contains("IOS")) {

                    val verCode = recordHead?.verCode

                    //iOS低版本记录只区分"1"为弱信号
                    if (Utils.isNumeric(verCode) && verCode!!.toInt() < 15) {
                        // isNumeric is tested before toInt, so a non-numeric verCode falls to the
                        // else branch instead of throwing.
                        when (gpsSignal) {
                            "1" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }

                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    } else {
                        // The same GPS code table as the lower non-iOS branch: "2" is good in
                        // white, "0" is weak in red, and any other code is strong in white.
                        when (gpsSignal) {
                            "2" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.cloudStatusGood)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }

                            "0" -> {

                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }

                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    }
                } else {

                    // Non-iOS records with a numeric verCode above 100 use the rule where "1"
                    // means weak; all others use the "2"/"0" table. For example, code "0" shows
                    // strong with verCode "101" but weak with verCode "50".
                    val verCode = recordHead?.verCode

                    if (Utils.isNumeric(verCode) && verCode!!.toInt() > 100) {
                        when (gpsSignal) {
                            "1" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }
                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    } else {
                        when (gpsSignal) {
                            "2" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.cloudStatusGood)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }

                            "0" -> {

                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }

                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    }
                }

            }

            //电池电量图标
            if ((allBattery != null) && allBattery!!.isNotEmpty()) {
                // Empty entries keep the current battery icon; numeric ones are parsed and drawn.
                if (!TextUtils.isEmpty(allBattery!![seekBarPosition])) {

                    val battery = Integer.valueOf(
                        allBattery!![seekBarPosition]
                    )
                    setBatteryImg(battery)

                }
            }

            ///当前遥控器摇杆左边位置 X Y===>进度条的进度
            val batteryX: Int
            val batteryY: Int
            if (allLeftXY != null && allLeftXY!!.isNotEmpty()) {
                // Both axes are asserted non-null and parsed. A null or non-numeric value throws
                // before any stick bar is updated.
                batteryX = Integer.valueOf(allLeftXY!![seekBarPosition].leftX!!)
                batteryY = Integer.valueOf(allLeftXY!![seekBarPosition].leftY!!)
            } else {
                batteryX = 0
                batteryY = 0
            }

            ///当前遥控器摇杆右边位置 X Y===>进度条的进度
            val batteryRightX: Int
            val batteryRightY: Int
            if (allRightXY != null && allRightXY!!.isNotEmpty()) {
                batteryRightX = Integer.valueOf(allRightXY!![seekBarPosition].rightX!!)
                batteryRightY = Integer.valueOf(allRightXY!![seekBarPosition].rightY!!)
            } else {
                batteryRightX = 0
                batteryRightY = 0
            }

            // Each axis splits across two bars. A positive value fills one bar and zeroes the
            // other, a negative value fills the opposite bar with its absolute value, and 0 clears
            // both. For example, X = -40 sets the left bar to 40 and the right bar to 0.
            if (batteryX > 0) {
                alretraProgressBarLeftright!!.progress = batteryX
                alretraProgressBarLeftleft!!.progress = 0
            } else if (batteryX == 0) {
                alretraProgressBarLeftright!!.progress = 0
                alretraProgressBarLeftleft!!.progress = 0
            } else {
                alretraProgressBarLeftright!!.progress = 0
                alretraProgressBarLeftleft!!.progress = Math.abs(batteryX)
            }

            // Vertical left-stick value: positive goes to the up bar, negative to the bottom bar.
            if (batteryY > 0) {
                alretraProgressBarLeftUp!!.progress = batteryY
                alretraProgressBarLeftBottom!!.progress = 0
            } else if (batteryY == 0) {
                alretraProgressBarLeftUp!!.progress = 0
                alretraProgressBarLeftBottom!!.progress = 0
            } else {
                alretraProgressBarLeftUp!!.progress = 0
                alretraProgressBarLeftBottom!!.progress = Math.abs(batteryY)
            }


            // Right-stick horizontal value, with the same positive/negative split.
            if (batteryRightX > 0) {
                alretraProgressBarRightright!!.progress = batteryRightX
                alretraProgressBarRightleft!!.progress = 0
            } else if (batteryRightX == 0) {
                alretraProgressBarRightright!!.progress = 0
                alretraProgressBarRightleft!!.progress = 0
            } else {
                alretraProgressBarRightright!!.progress = 0
                alretraProgressBarRightleft!!.progress = Math.abs(batteryRightX)
            }

            // Right-stick vertical value: positive fills the up bar, the size of a negative value
            // fills the bottom bar.
            if (batteryRightY > 0) {
                alretraProgressBarRightUp!!.progress = batteryRightY
                alretraProgressBarRightBottom!!.progress = 0
            } else if (batteryRightY == 0) {
                alretraProgressBarRightUp!!.progress = 0
                alretraProgressBarRightBottom!!.progress = 0
            } else {
                alretraProgressBarRightUp!!.progress = 0
                alretraProgressBarRightBottom!!.progress = Math.abs(batteryRightY)
            }

            //轨迹
            gSetTraceLine(seekBarPosition)

            //当前用户操作
            if (userActions != null && userActions!!.isNotEmpty()) {
                // An accepted entry is marked on the track and then shown as option text.
                // Integer.valueOf throws on non-numeric codes.
                if (isStringNull(userActions!![seekBarPosition])) {
                    addUserOptionMark(userActions!![seekBarPosition])

                    val userOptionStr =
                        H517Constant.getUserOptionStr(
                            this,
                            Integer.valueOf(userActions!![seekBarPosition])
                        )

                    // An empty lookup result falls back to showing the raw code number.
                    if (!TextUtils.isEmpty(userOptionStr)) {
                        val userAction: AppCompatTextView = findViewById(R.id.userActionKt)
                        userAction.text = userOptionStr
                    } else {
                        val userAction: AppCompatTextView = findViewById(R.id.userActionKt)
                        userAction.text = "${userActions!![seekBarPosition]}"
                    }
                }
                // The seek mark is placed only for user-driven seeks, and only when the list has
                // data, even if this entry was rejected above.
                if (fromUser) {
                    setSeekUserMark(seekBarPosition)
                }
            }

            // The home point is shown only when the list is non-empty, formatted with the same
            // sevenDouble pairing as the aircraft position.
            if (homeLatLng.isNullOrEmpty().not()) {

                var homeLatLngText = ""//飞机HOME点经纬度
                homeLatLngText += app!!.utils.sevenDouble(
                    homeLatLng!![seekBarPosition].latitude
                )
                homeLatLngText += ","
                homeLatLngText += app!!.utils.sevenDouble(
                    homeLatLng!![seekBarPosition].longitude
                )
                val counterView: AppCompatTextView = findViewById(R.id.homeLatText)
                counterView.text = "$homeLatLngText"
            }

            if (fkFlyLog.isNullOrEmpty().not()) {
                if (!TextUtils.isEmpty(fkFlyLog!![seekBarPosition])) {
                    // Each entry must split into at least 15 comma-separated fields. With fewer,
                    // the first missing index throws after the earlier fields were already
                    // written.
                    val logs = fkFlyLog!![seekBarPosition].split(",")

                    mVDBind?.timeUsec?.text = format2dian(logs[0])
                    mVDBind?.xacc?.text = format2dian(logs[1])
                    mVDBind?.yacc?.text = format2dian(logs[2])
                    mVDBind?.zacc?.text = format2dian(logs[3])
                    mVDBind?.xgyro?.text = format2dian(logs[4])
                    mVDBind?.ygyro?.text = format2dian(logs[5])
                    mVDBind?.zgyro?.text = format2dian(logs[6])
                    mVDBind?.xmag?.text = format2dian(logs[7])
                    mVDBind?.ymag?.text = format2dian(logs[8])
                    mVDBind?.zmag?.text = format2dian(logs[9])
                    mVDBind?.absPressure?.text = format2dian(logs[10])
                    mVDBind?.diffPressure?.text = format2dian(logs[11])
                    mVDBind?.pressureAlt?.text = format2dian(logs[12])
                    mVDBind?.temperature?.text = format2dian(logs[13])
                    mVDBind?.fieldsUpdated?.text = format2dian(logs[14])
                }
            }
            // A status of exactly "1" shows good in white. Anything else reads errorGim at the
            // same index with !!.
            if (yuntaiStatusList != null && yuntaiStatusList!!.size > 0) {

                if (!TextUtils.isEmpty(yuntaiStatusList!![seekBarPosition]) && yuntaiStatusList!![seekBarPosition] == "1") {
                    findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).text =
                        getString(R.string.cloudStatusGood)
                    findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).setTextColor(
                        Color.parseColor(
                            "#FFFFFF"
                        )
                    )
                } else {
                    val errorCodeG = errorGim!![seekBarPosition]
                    if (!TextUtils.isEmpty(errorCodeG)) {
                        // The IntToHex result is left-padded by length: one character gets three
                        // zeros, two get two, three or more get one. So "A" becomes "000A" and
                        // "1F" becomes "001F" before " 0x" is added. Empty codes leave the view
                        // unchanged.
                        var errorCodeHas = Utils.IntToHex(errorCodeG.toInt())

                        if (errorCodeHas.length >= 3) {
                            errorCodeHas = "0${errorCodeHas}"
                        } else if (errorCodeHas.length >= 2) {
                            errorCodeHas = "00${errorCodeHas}"
                        } else if (errorCodeHas.length >= 1) {
                            errorCodeHas = "000${errorCodeHas}"
                        }

                        val gimbalStatus =
                            getString(R.string.cloudStatusBad) + " 0x" + errorCodeHas
                        findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).text = gimbalStatus
                        findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).setTextColor(
                            Color.parseColor("#FF0000")
                        )
                    }
                }
            }
            // Any value other than the exact string "0" is treated as good.
            if (tofStatus != null && tofStatus!!.size > 0) {
                if (tofStatus!![seekBarPosition] == "0") {
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).text =
                        getString(R.string.cloudStatusBad)
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).setTextColor(
                        Color.parseColor(
                            "#FF0000"
                        )
                    )
                } else {
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).text =
                        getString(R.string.cloudStatusGood)
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).setTextColor(
                        Color.parseColor(
                            "#FFFFFF"
                        )
                    )
                }
            }

            //底部TOF值为10时显示--
            if (tofbottooms != null && tofbottooms!!.size > 0) {
                // isEmpty is tested first, so an empty entry never reaches toFloat and goes to
                // format2dian instead.
                if (!TextUtils.isEmpty(tofbottooms!![seekBarPosition]) && tofbottooms!![seekBarPosition].toFloat() == 10.0f) {
                    findViewById<AppCompatTextView>(R.id.tofBottomKt).text =
                        "--"
                } else {
                    findViewById<AppCompatTextView>(R.id.tofBottomKt).text =
                        "${format2dian(tofbottooms!![seekBarPosition])}"
                }

            }

            if (tofReflection != null && tofReflection!!.size > 0) {
                findViewById<AppCompatTextView>(R.id.tofReflectionIntensity).text =
                    "${format2dian(tofReflection!![seekBarPosition])}"
            }

            if (glStatus != null && glStatus!!.isNotEmpty()) {
                val status = glStatus!![seekBarPosition]

                // Status codes are compared as text against the string form of each constant, so
                // the order of these checks does not change the result.
                if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_NORMAL.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.cloudStatusGood)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.status_list_text26)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_RANGE_LIMIT.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.status_list_text27)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.cloudStatusBad)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(this, R.color.red)
                    )
                } else {
                    // Unmatched codes clear the text rather than keeping the previous sample's
                    // status.
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text = ""
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                }
            }

            if (glQualitys != null && glQualitys!!.isNotEmpty() && isStringNull(
                    glQualitys!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView>(R.id.glQualityKt).text =
                    glQualitys!![seekBarPosition]
            }
            if (batteryUseTimes != null && batteryUseTimes!!.isNotEmpty() && isStringNull(
                    batteryUseTimes!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView>(R.id.batteryUseTime).text =
                    batteryUseTimes!![seekBarPosition]
            }
            if (rmtBattery != null && rmtBattery!!.isNotEmpty() && isStringNull(
                    rmtBattery!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView>(R.id.remotecrol_battery).text =
                    rmtBattery!![seekBarPosition]
            }

            if (agcValue0Str != null && agcValue0Str!!.isNotEmpty() && isStringNull(
                    agcValue0Str!![seekBarPosition]
                )
            ) {
                val agcValue0StrValueList =
                    agcValue0Str!![seekBarPosition].split(",")

                // Entries with fewer than four parts are ignored. Parts after the fourth are not
                // shown.
                if (agcValue0StrValueList.size >= 4) {
                    mVDBind?.agcValue0Text?.text = agcValue0StrValueList[0]
                    mVDBind?.tvAgcvalue1?.text = agcValue0StrValueList[1]
                    mVDBind?.tvSkyAgc0?.text = agcValue0StrValueList[2]
                    mVDBind?.tvSkyAgc1?.text = agcValue0StrValueList[3]
                }

            }

            //电池电压及分压
            if (batteryV != null && batteryV!!.isNotEmpty()) {
                // An empty entry splits into one empty part, which matches neither size, so the
                // voltage views keep their previous values.
                val batteryLs = batteryV!![seekBarPosition].split(",")

                if (batteryLs.size == 5) {
                    findViewById<AppCompatTextView>(R.id.dianyaText).text =
                        format2dian(batteryLs[0])
                    findViewById<AppCompatTextView>(R.id.fenya_1).text =
                        format2dian(batteryLs[1])
                    findViewById<AppCompatTextView>(R.id.fenya_2).text =
                        format2dian(batteryLs[2])
                    findViewById<AppCompatTextView>(R.id.fenya_3).text =
                        format2dian(batteryLs[3])
                    findViewById<AppCompatTextView>(R.id.fenya_4).text =
                        format2dian(batteryLs[4])
                } else if (batteryLs.size == 4) {
                    findViewById<AppCompatTextView>(R.id.fenya_1).text =
                        format2dian(batteryLs[0])
                    findViewById<AppCompatTextView>(R.id.fenya_2).text =
                        format2dian(batteryLs[1])
                    findViewById<AppCompatTextView>(R.id.fenya_3).text =
                        format2dian(batteryLs[2])
                    findViewById<AppCompatTextView>(R.id.fenya_4).text =
                        format2dian(batteryLs[3])
                }
            }


            if (powAct != null && powAct!!.size > 0) {
                // Only "1" shows the return_back_close text. GpsInterfs below may overwrite both
                // the text and the visibility.
                if (powAct!![seekBarPosition] == "1") {
                    findViewById<TextView>(R.id.returnBackOptionkt).text = getString(R.string.return_back_close)
                    findViewById<TextView>(R.id.returnBackOptionkt).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.returnBackOptionkt).visibility = View.GONE
                }
            }
            if (GpsInterfs != null && GpsInterfs!!.isNotEmpty()) {

                // When this list has data, its value decides whether returnBackOptionkt is
                // visible, overriding the powAct result above.
                if (GpsInterfs!![seekBarPosition] == 1) {
                    findViewById<TextView>(R.id.returnBackOptionkt).text = getString(R.string.gps_lost2)
                    findViewById<TextView?>(R.id.returnBackOptionkt)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.gpsError).setTextColor(Color.parseColor("#CC0000"))
                } else {
                    findViewById<TextView?>(R.id.returnBackOptionkt)?.visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.gpsError).setTextColor(Color.parseColor("#FFFFFF"))
                }

                // The integer is converted to text before getStateString, whatever colour branch
                // ran.
                findViewById<AppCompatTextView>(R.id.gpsError).text =
                    getStateString(GpsInterfs!![seekBarPosition].toString())
            }

            if (timeStamps != null && timeStamps!!.size > 0 && isStringNull(timeStamps!![seekBarPosition])) {
                // A dash marks text that is already formatted, so it is shown as it is.
                if (timeStamps!![seekBarPosition].contains("-")) {
                    findViewById<AppCompatTextView>(R.id.timeStampText).text =
                        timeStamps!![seekBarPosition].toString()
                } else {
                    try {
                        // The local try keeps a bad timestamp from ending the pass; the raw text
                        // is shown instead.
                        val timeLong = timeStamps!![seekBarPosition].toLong()
                        val timeStr =
                            TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, timeLong)
                        findViewById<AppCompatTextView>(R.id.timeStampText).text = timeStr
                    } catch (th: Exception) {
                        findViewById<AppCompatTextView>(R.id.timeStampText).text =
                            timeStamps!![seekBarPosition].toString()
                    }
                }

            }
            if (batteryType != null && batteryType!!.size > 0 && isStringNull(batteryType!![seekBarPosition])) {
                mVDBind?.batteryTypeKt?.text = batteryType!![seekBarPosition]
            }
            if (imTemperature != null && imTemperature!!.size > 0 && isStringNull(imTemperature!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.imuKt).text = imTemperature!![seekBarPosition]
            }
            if (fkFiremwareV != null && fkFiremwareV!!.size > 0 && isStringNull(fkFiremwareV!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.fchwVersion).text = fkFiremwareV!![seekBarPosition]
            }

            if (batteryCo != null && batteryCo!!.size > 0) {
                if ("1" == batteryCo!![seekBarPosition]) {
                    findViewById<AppCompatTextView>(R.id.batteryCom).text = getString(R.string.cloudStatusBad)
                    // Colours are resolved with app as the Context, so a null app throws here.
                    val colorH = ContextCompat.getColor(app!!, R.color.red)
                    findViewById<AppCompatTextView>(R.id.batteryCom).setTextColor(colorH)
                } else {
                    findViewById<AppCompatTextView>(R.id.batteryCom).text = getString(R.string.cloudStatusGood)
                    val colorOk = ContextCompat.getColor(app!!, R.color.white)
                    findViewById<AppCompatTextView>(R.id.batteryCom).setTextColor(colorOk)
                }
            }

            if (aspTimeDatas != null && aspTimeDatas!!.size > 0 && isStringNull(aspTimeDatas!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.apsTime).text = aspTimeDatas!![seekBarPosition]
            }
            if (FPVRateDatas != null && FPVRateDatas!!.size > 0 && isStringNull(FPVRateDatas!![seekBarPosition])) {
                mVDBind?.FPVRate?.text = FPVRateDatas!![seekBarPosition]
            }
            if (bigIntervalNumDatas != null && bigIntervalNumDatas!!.size > 0 && isStringNull(bigIntervalNumDatas!![seekBarPosition])) {
                mVDBind?.bigInterval?.text = bigIntervalNumDatas!![seekBarPosition]
            }

            // The rid_ values are shown through toString with no per-entry filtering, so 0 is
            // shown as "0".
            if (rid_errorDatas != null && rid_errorDatas!!.isNotEmpty()) {
                mVDBind?.ridErrorValue?.text = rid_errorDatas!![seekBarPosition].toString()
            }
            if (rid_gpsDatas != null && rid_gpsDatas!!.isNotEmpty()) {
                mVDBind?.ridGpsValue?.text = rid_gpsDatas!![seekBarPosition].toString()
            }
            if (rid_installedDatas != null && rid_installedDatas!!.isNotEmpty()) {
                mVDBind?.ridInstalledValue?.text = rid_installedDatas!![seekBarPosition].toString()
            }
            if (rid_statusDatas != null && rid_statusDatas!!.isNotEmpty()) {
                mVDBind?.ridStatusValue?.text = rid_statusDatas!![seekBarPosition].toString()
            }
            if (rid_checkedDatas != null && rid_checkedDatas!!.isNotEmpty()) {
                mVDBind?.ridCheckedValue?.text = rid_checkedDatas!![seekBarPosition].toString()
            }
            if (rid_openDatas != null && rid_openDatas!!.isNotEmpty()) {
                mVDBind?.ridOpenValue?.text = rid_openDatas!![seekBarPosition].toString()
            }
            if (rid_reginIDDatas != null && rid_reginIDDatas!!.isNotEmpty()) {
                mVDBind?.ridReginIDValue?.text = rid_reginIDDatas!![seekBarPosition].toString()
            }
            if (brid_localReginIDDatas != null && brid_localReginIDDatas!!.isNotEmpty()) {
                mVDBind?.ridLocalReginIDValue?.text = brid_localReginIDDatas!![seekBarPosition].toString()
            }
            if (rid_modelNameDatas != null && rid_modelNameDatas!!.isNotEmpty()) {
                mVDBind?.ridModelNameValue?.text = rid_modelNameDatas!![seekBarPosition]
            }
            if (rid_verDatas != null && rid_verDatas!!.isNotEmpty()) {
                mVDBind?.ridVerValue?.text = rid_verDatas!![seekBarPosition]
            }
            if (rid_snDatas != null && rid_snDatas!!.isNotEmpty()) {
                mVDBind?.ridSnValue?.text = rid_snDatas!![seekBarPosition]
            }
            if (rid_opeIdDatas != null && rid_opeIdDatas!!.isNotEmpty()) {
                mVDBind?.ridOpeIdValue?.text = rid_opeIdDatas!![seekBarPosition]
            }
            if (rid_stateDatas != null && rid_stateDatas!!.isNotEmpty()) {
                mVDBind?.ridStateValue?.text = rid_stateDatas!![seekBarPosition].toString()
            }

            //电机1-4
            if (morotA != null && morotA!!.isNotEmpty()) {
                // Each motor value goes to two views, one in each of two panels.
                findViewById<AppCompatTextView>(R.id.dianji_1).text = morotA!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.dianji_2).text = morotB!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.dianji_3).text = morotC!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.dianji_4).text = morotD!![seekBarPosition]

                findViewById<AppCompatTextView>(R.id.airEle1Text).text = morotA!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.airEle2Text).text = morotB!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.airEle3Text).text = morotC!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.airEle4Text).text = morotD!![seekBarPosition]

            }

            // The frequency-band and link values below are copied as they are.
            if (rFreband != null && rFreband!!.isNotEmpty()) {
                mVDBind?.rFrebandValue?.text = rFreband!![seekBarPosition]
            }

            if (rMCSValueList != null && rMCSValueList!!.isNotEmpty()) {
                mVDBind?.rMCSValue?.text = rMCSValueList!![seekBarPosition]
            }
            if (pMCSValueList != null && pMCSValueList!!.isNotEmpty()) {
                mVDBind?.pMCSValue?.text = pMCSValueList!![seekBarPosition]
            }
            if (snrValueList != null && snrValueList!!.isNotEmpty()) {
                mVDBind?.snrValue?.text = snrValueList!![seekBarPosition]
            }
            if (skySnrList != null && skySnrList!!.isNotEmpty()) {
                mVDBind?.skySnrValue?.text = skySnrList!![seekBarPosition]
            }

            if (KXWMCSList != null && KXWMCSList!!.isNotEmpty()) {
                mVDBind?.KXWMCSValue?.text = KXWMCSList!![seekBarPosition]
            }

            // verCode is parsed with toInt here without the isNumeric check used earlier, so a
            // non-numeric verCode throws. The "android" test is case-sensitive, unlike the iOS
            // test above.
            if (recordHead!!.verCode.toInt() < 18 && recordHead!!.plat.contains("android")) {
                if (batSNList != null && batSNList!!.isNotEmpty()) {
                    mVDBind?.batSelNum?.text = batSNList!![seekBarPosition]
                    val batSN = findViewById<AppCompatTextView>(R.id.batSerialNum)
                    // findViewById returns null when the layout has no batSerialNum view, so the
                    // write is guarded.
                    if (batSN != null) {
                        batSN.text = batSNList!![seekBarPosition]
                    }
                }
            } else {
                // Newer or non-Android records take the serial number from the header, so it stays
                // the same at every seek position.
                mVDBind?.batSelNum?.text = recordHead!!.batSerialNum
                val batSN = findViewById<AppCompatTextView>(R.id.batSerialNum)
                if (batSN != null) {
                    batSN.text = recordHead!!.batSerialNum
                }
            }

            if (icmpNetWorkList != null && icmpNetWorkList!!.isNotEmpty()) {
                mVDBind?.icmpNetWorkValue?.text = icmpNetWorkList!![seekBarPosition]
            }

            if (abnormalPowerList != null && abnormalPowerList!!.isNotEmpty()) {
                mVDBind?.isModifiedBattery?.text = abnormalPowerList!![seekBarPosition]
            }

            if (rMCSClassList != null && rMCSClassList!!.isNotEmpty()) {
                mVDBind?.rMCSClassValue?.text = rMCSClassList!![seekBarPosition]
            }

            if (pMCSClassList != null && pMCSClassList!!.isNotEmpty()) {
                mVDBind?.pMCSClassValue?.text = pMCSClassList!![seekBarPosition]
            }

            if (batPowerList != null && batPowerList!!.isNotEmpty()) {
                mVDBind?.batPowerValue?.text = batPowerList!![seekBarPosition]
            }

            if (usbConStatus != null && usbConStatus!!.isNotEmpty()) {
                mVDBind?.isUSBConnectValue?.text = usbConStatus!![seekBarPosition]
            }

            if (altitudeLocals != null && altitudeLocals!!.isNotEmpty()) {
                val altitudeLocal = altitudeLocals!![seekBarPosition]
                if (isStringNull(altitudeLocal)) {
                    // For example, "12345" becomes 123.45, then goes through format2dian and gets
                    // an m suffix.
                    val altitudeLocalD =
                        (altitudeLocal.toDouble() + 0.toFloat()) / 100
                    val jdHeightText: AppCompatTextView = findViewById(R.id.jdHeightText)
                    jdHeightText.text = "${format2dian(altitudeLocalD.toString())}m"
                }
            }

            if (fkFlyLog2 != null && fkFlyLog2!!.isNotEmpty()) {
                if (!TextUtils.isEmpty(fkFlyLog2!![seekBarPosition])) {
                    // Each entry must split into at least 19 comma-separated fields. With fewer,
                    // the pass stops at the first missing index after part of the panel was
                    // updated.
                    val logs = fkFlyLog2!![seekBarPosition].split(",")

                    mVDBind?.timeUsec2?.text = format2dian(logs[0])
                    mVDBind?.attiQuat?.text = format2dian(logs[1])
                    mVDBind?.attiQuat1?.text = format2dian(logs[2])
                    mVDBind?.attiQuat2?.text = format2dian(logs[3])
                    mVDBind?.attiQuat3?.text = format2dian(logs[4])
                    mVDBind?.rollspeed?.text = format2dian(logs[5])
                    mVDBind?.pitchspeed?.text = format2dian(logs[6])
                    mVDBind?.yawspeed?.text = format2dian(logs[7])
                    mVDBind?.stateLat?.text = format2dian(logs[8])
                    mVDBind?.stateLon?.text = format2dian(logs[9])
                    mVDBind?.stateAlt?.text = format2dian(logs[10])
                    mVDBind?.stateVx?.text = format2dian(logs[11])
                    mVDBind?.stateVy?.text = format2dian(logs[12])
                    mVDBind?.stateVz?.text = format2dian(logs[13])
                    mVDBind?.indAirs?.text = format2dian(logs[14])
                    mVDBind?.trueAirs?.text = format2dian(logs[15])
                    mVDBind?.stateXacc?.text = format2dian(logs[16])
                    mVDBind?.stateYacc?.text = format2dian(logs[17])
                    mVDBind?.stateZacc?.text = format2dian(logs[18])
                }
            }



            // When the header has a message, it follows the label; otherwise the label is shown
            // alone.
            if (isStringNull(recordHead!!.historyflyErrorMsg)) {
                findViewById<AppCompatTextView>(R.id.history_error).text =
                    "${getString(R.string.flight_historyflyErrorMsg)}${recordHead!!.historyflyErrorMsg}"
            } else {
                findViewById<AppCompatTextView>(R.id.history_error).text =
                    getString(R.string.flight_historyflyErrorMsg)
            }

            // Same rule for the over-discharge history message.
            if (isStringNull(recordHead!!.historyoverDischargedMsg)) {
                findViewById<AppCompatTextView>(R.id.history_fangdian).text =
                    "${getString(R.string.flight_historyoverDischargedMsg)}${recordHead!!.historyoverDischargedMsg}"
            } else {
                findViewById<AppCompatTextView>(R.id.history_fangdian).text =
                    getString(R.string.flight_historyoverDischargedMsg)
            }

            if (batteryLongUnUsed != null && batteryLongUnUsed!!.isNotEmpty()) {
                // Shown through getStateString: white for "0", red for any other accepted value.
                if (isStringNull(batteryLongUnUsed!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.batteryLongUnunseKt).text =
                        getStateString(batteryLongUnUsed!![seekBarPosition])
                    if (batteryLongUnUsed!![seekBarPosition] == "0") {
                        findViewById<AppCompatTextView>(R.id.batteryLongUnunseKt)
                            .setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        findViewById<AppCompatTextView>(R.id.batteryLongUnunseKt)
                            .setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (remoteType != null && remoteType!!.isNotEmpty()) {
                //遥控器模式
                val modeStr = when (remoteType!![seekBarPosition]) {
                    "0" -> "N"
                    "1" -> "S"
                    "2" -> "F"
                    else -> ""
                }

                val modeKT: AppCompatTextView = findViewById(R.id.control_mode)
                modeKT.text = modeStr
            }

            if (isUSBConnects != null && isUSBConnects!!.isNotEmpty()) {
                // Compared with the literal "true", so "TRUE" or "1" shows the default joystick
                // icon.
                if ("true" == isUSBConnects!![seekBarPosition]) {
                    findViewById<ImageView>(R.id.joystickTypeKt)
                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h501m_statusba_relay))
                } else {
                    findViewById<ImageView>(R.id.joystickTypeKt)
                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.record_yaogan))
                }
            } else {
                findViewById<ImageView>(R.id.joystickTypeKt)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.record_yaogan))
            }

            if (uRockType != null && uRockType!!.isNotEmpty()) {

                // The same mode string goes to two views; "2" and "3" are the only special cases.
                when (uRockType!![seekBarPosition]) {

                    "2" -> {
                        findViewById<AppCompatTextView>(R.id.uRockTypeKt).text =
                            getString(R.string.setting_remote_jp)
                        findViewById<TextView>(R.id.user_look_hand).text =
                            getString(R.string.setting_remote_jp)
                    }

                    "3" -> {
                        findViewById<AppCompatTextView>(R.id.uRockTypeKt).text =
                            getString(R.string.h517_setting_aircraft_29)
                        findViewById<TextView>(R.id.user_look_hand).text =
                            getString(R.string.h517_setting_aircraft_29)
                    }

                    else -> {
                        findViewById<AppCompatTextView>(R.id.uRockTypeKt).text =
                            getString(R.string.setting_remote_us)
                        findViewById<TextView>(R.id.user_look_hand).text =
                            getString(R.string.setting_remote_us)

                    }
                }
            }

            if (isHeadMode != null && isHeadMode!!.isNotEmpty()) {
                // Head-mode state is shown through getStateString; no colour is applied.
                if (isStringNull(isHeadMode!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.isHeadModeKt).text =
                        getStateString(isHeadMode!![seekBarPosition])
                }
            }

            if (isBatteryXundian != null && isBatteryXundian!!.isNotEmpty()) {
                if (isStringNull(isBatteryXundian!![seekBarPosition])) {
                    mVDBind?.isBatteryXundianKt?.text = getStateString(isBatteryXundian!![seekBarPosition])
                    if (isBatteryXundian!![seekBarPosition] == "0") {
                        mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (isBatteryOld != null && isBatteryOld!!.isNotEmpty()) {
                if (isStringNull(isBatteryOld!![seekBarPosition])) {
                    mVDBind?.isBatteryOldKt?.text = getStateString(isBatteryOld!![seekBarPosition])
                    if (isBatteryOld!![seekBarPosition] == "0") {
                        mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (xudiancount != null && xudiancount!!.isNotEmpty()) {
                if (isStringNull(xudiancount!![seekBarPosition])) {
                    mVDBind?.xudiancountKt?.text = "${xudiancount!![seekBarPosition]}"
                    if (xudiancount!![seekBarPosition] == "0") {
                        mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (guofangCount != null && guofangCount!!.isNotEmpty()) {
                if (isStringNull(guofangCount!![seekBarPosition])) {
                    mVDBind?.guofangCountKt?.text = "${guofangCount!![seekBarPosition]}"
                    if (guofangCount!![seekBarPosition] == "0") {
                        mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (strongWind != null && strongWind!!.isNotEmpty()) {
                if (isStringNull(strongWind!![seekBarPosition])) {
                    // The raw value is written and then replaced at once by the yes or no string
                    // below.
                    findViewById<AppCompatTextView>(R.id.strongWindKt).text = "${strongWind!![seekBarPosition]}"
                    if (strongWind!![seekBarPosition] == "0") {
                        findViewById<AppCompatTextView>(R.id.strongWindKt).text = getString(R.string.setting_no)
                    } else {
                        findViewById<AppCompatTextView>(R.id.strongWindKt).text = getString(R.string.setting_yes)
                    }
                }
            }
            if (volMathchMax != null && volMathchMax!!.isNotEmpty()) {
                if (isStringNull(volMathchMax!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.currentBatteryErrorText).text =
                        getStateString(volMathchMax!![seekBarPosition])
                }
            }
            if (volMathchBigger != null && volMathchBigger!!.isNotEmpty()) {
                if (isStringNull(volMathchBigger!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.biggerBatteryErrorText).text =
                        getStateString(volMathchBigger!![seekBarPosition])
                }
            }

            if (haodianfastcount != null && haodianfastcount!!.isNotEmpty()) {
                if (isStringNull(haodianfastcount!![seekBarPosition])) {
                    mVDBind?.haodianfastcountKt?.text = "${haodianfastcount!![seekBarPosition]}"
                    if (haodianfastcount!![seekBarPosition] == "0") {
                        mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (isOld != null && isOld!!.isNotEmpty()) {
                if (isStringNull(isOld!![seekBarPosition])) {
                    mVDBind?.isOldKt?.text = getStateString(isOld!![seekBarPosition])
                    if (isOld!![seekBarPosition] == "0") {
                        mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (sensors_present != null && sensors_present!!.isNotEmpty()) {
                if (isStringNull(sensors_present!![seekBarPosition])) {
                    // The bits are tested in a fixed order and the first clear bit wins. For
                    // example, 0x2D (bits 0x1, 0x4, 0x8, 0x20 set) stops at 0x2 and shows
                    // sensor_status_4; 0x2F shows the good status.
                    if (sensors_present!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_3)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_4)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_2)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_8)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_9)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_7)
                    } else {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.cloudStatusGood)
                    }
                }
            }

            if (sensors_health != null && sensors_health!!.isNotEmpty()) {
                if (isStringNull(sensors_health!![seekBarPosition])) {
                    // Health bits use the same first-clear-bit order and messages as the
                    // present-sensor mask.
                    if (sensors_health!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_3)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_4)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_2)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_8)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_9)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_7)
                    } else {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.cloudStatusGood)
                    }
                }
            }

            if (errors_count1 != null && errors_count1!!.isNotEmpty()) {
                if (isStringNull(errors_count1!![seekBarPosition])) {
                    mVDBind?.errorsCount1Kt?.text = errors_count1!![seekBarPosition]
                }
            }

            if (isOVerchange != null && isOVerchange!!.isNotEmpty()) {
                if (isStringNull(isOVerchange!![seekBarPosition])) {
                    mVDBind?.isOverChange?.text = isOVerchange!![seekBarPosition]
                }
            }

            if (errors_count2 != null && errors_count2!!.isNotEmpty()) {
                if (isStringNull(errors_count2!![seekBarPosition])) {
                    // Text comes from getStateString; the colour depends only on whether the raw
                    // value is exactly "0".
                    findViewById<AppCompatTextView>(R.id.errors_count2Kt).text =
                        getStateString(errors_count2!![seekBarPosition])
                    if (errors_count2!![seekBarPosition] == "0") {
                        findViewById<AppCompatTextView>(R.id.errors_count2Kt)
                            .setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        findViewById<AppCompatTextView>(R.id.errors_count2Kt)
                            .setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (batCapacity != null && batCapacity!!.isNotEmpty()) {
                if (isStringNull(batCapacity!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.batCapacityKt).text = batCapacity!![seekBarPosition]
                }
            }
            if (returnHeight != null && returnHeight!!.isNotEmpty()) {
                if (isStringNull(returnHeight!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.returnHeightKt).text = returnHeight!![seekBarPosition]
                }
            }

            if (fillLightSet != null && fillLightSet!!.isNotEmpty()) {
                // Values outside "0" to "3" keep the previous fill-light text.
                if (fillLightSet!![seekBarPosition] == "0") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.zino_video_auto)
                } else if (fillLightSet!![seekBarPosition] == "1") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.setting_map_calibration_open)
                } else if (fillLightSet!![seekBarPosition] == "2") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.setting_map_calibration_close)
                } else if (fillLightSet!![seekBarPosition] == "3") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.tips50)
                }
            }

            if (airTemplates != null && airTemplates!!.isNotEmpty()) {
                if (isStringNull(airTemplates!![seekBarPosition])) {
                    try {
                        // The local try means an unparseable value is shown raw instead of ending
                        // the pass.
                        val s1 = airTemplates!![seekBarPosition].toFloat()
                        findViewById<AppCompatTextView>(R.id.airTemplatesText).text =
                            (s1 * 0.9f).toInt().toString()
                    } catch (th: Exception) {
                        findViewById<AppCompatTextView>(R.id.airTemplatesText).text =
                            airTemplates!![seekBarPosition]
                    }
                }
            }

            if (avoidanceSet != null && avoidanceSet!!.isNotEmpty()) {
                // Values outside "0" to "2" keep the previous avoidance text.
                if (avoidanceSet!![seekBarPosition] == "0") {
                    findViewById<AppCompatTextView>(R.id.avoidanceSetKt).text =
                        getString(R.string.setting_map_calibration_close)
                } else if (avoidanceSet!![seekBarPosition] == "1") {
                    findViewById<AppCompatTextView>(R.id.avoidanceSetKt).text =
                        getString(R.string.airstop_title)
                } else if (avoidanceSet!![seekBarPosition] == "2") {
                    findViewById<AppCompatTextView>(R.id.avoidanceSetKt).text =
                        getString(R.string.bypass_title)
                }
            }

            if (antiWindSet != null && antiWindSet!!.isNotEmpty()) {
                // Any value other than "0" or "1" leaves windOptionText unchanged.
                when (antiWindSet!![seekBarPosition]) {
                    "0" -> findViewById<AppCompatTextView>(R.id.windOptionText).text =
                        getString(R.string.setting_map_calibration_close)
                    "1" -> findViewById<AppCompatTextView>(R.id.windOptionText).text =
                        getString(R.string.setting_map_calibration_open)
                }
            }

            if (binbot_dis != null && binbot_dis!!.isNotEmpty()) {
                if (isStringNull(binbot_dis!![seekBarPosition])) {
                    mVDBind?.binbotDisKt?.text = binbot_dis!![seekBarPosition]
                }
            }

            if (volDiffDtStatus != null && volDiffDtStatus!!.isNotEmpty()) {
                if (isStringNull(volDiffDtStatus!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.volDiffDtValue).text = volDiffDtStatus!![seekBarPosition]
                }
            }

            if (batErrorCntStatus != null && batErrorCntStatus!!.isNotEmpty()) {
                if (isStringNull(batErrorCntStatus!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.batErrorCntValue).text = batErrorCntStatus!![seekBarPosition]
                }
            }

            if (accZStatus != null && accZStatus!!.isNotEmpty()) {
                if (isStringNull(accZStatus!![seekBarPosition])) {
                    mVDBind?.accZValue?.text = accZStatus!![seekBarPosition]
                }
            }

            if (pyhagorous3_ACCStatus != null && pyhagorous3_ACCStatus!!.isNotEmpty()) {
                if (isStringNull(pyhagorous3_ACCStatus!![seekBarPosition])) {
                    mVDBind?.pyhagorous3ACCValue?.text = pyhagorous3_ACCStatus!![seekBarPosition]
                }
            }

            if (pyhagorous3_GYROStatus != null && pyhagorous3_GYROStatus!!.isNotEmpty()) {
                if (isStringNull(pyhagorous3_GYROStatus!![seekBarPosition])) {
                    mVDBind?.pyhagorous3GYROValue?.text = pyhagorous3_GYROStatus!![seekBarPosition]
                }
            }

            if (optFlowEnabledStatus != null && optFlowEnabledStatus!!.isNotEmpty()) {
                if (isStringNull(optFlowEnabledStatus!![seekBarPosition])) {
                    mVDBind?.optFlowEnabledValue?.text = optFlowEnabledStatus!![seekBarPosition]
                }
            }

            if (imuSensorErrorStatus != null && imuSensorErrorStatus!!.isNotEmpty()) {
                if (isStringNull(imuSensorErrorStatus!![seekBarPosition])) {
                    mVDBind?.imuSensorErrorValue?.text = imuSensorErrorStatus!![seekBarPosition]
                }
            }

            if (gpsPositionStatus != null && gpsPositionStatus!!.isNotEmpty()) {
                if (isStringNull(gpsPositionStatus!![seekBarPosition])) {
                    // Newlines are stripped so a multi-line GPS position status fits on one line.
                    mVDBind?.gpsPositionStatusValue?.text =
                        gpsPositionStatus!![seekBarPosition].replace("\n", "")
                }
            }

            // A switch value of 1 shows support and any other non-null value shows nonsupport; a
            // null value leaves the view as it is.
            if (recordHead?.aFreSwitch != null){
                mVDBind?.AFreSwitchValue?.text = if (recordHead?.aFreSwitch == 1) getString(R.string.support) else getString(R.string.nonsupport)
            }

            if (recordHead?.rFreSwitch != null){
                mVDBind?.RFreSwitchValue?.text = if (recordHead?.rFreSwitch == 1) getString(R.string.support) else getString(R.string.nonsupport)
            }

        } catch (e: Exception) {
            // Any failure above ends here: the trace is printed and logged, and the views not yet
            // reached keep their previous content.
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

  private fun set117WifiSignalImg(level: Int)
  {
    // Levels 1 to 5 map onto drawables whose number runs the other way: level 1 shows signal_04,
    // level 3 shows signal_02, and levels 4 and 5 share signal_01. Level 0 shows the not-in-use
    // icon, and any other value leaves the image untouched.
    when (level) {
      0   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.icon_remote_control_signal_not_use)
      }
      1   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_04)
      }
      2   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_03)
      }
      3   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_02)
      }
      4, 5 -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_01)
      }
    }
  }

  private fun set117VideoWifiSignalImg(level: Int)
  {
    // Same level-to-drawable table as the joystick indicator, applied to the video link image, so
    // a change to one mapping normally needs the same change here.
    when (level) {
      0   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.icon_remote_control_signal_not_use)
      }
      1   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_04)
      }
      2   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_03)
      }
      3   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_02)
      }
      4, 5 -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_01)
      }
    }
  }

  private fun setBatteryImg(battery: Int)
  {
    // Both colors are resolved from the application context on every call. Gray is used for 41 and
    // up, and red for 40 and below.
    val gray = ContextCompat.getColor(app!!,
                                      com.alretra.drone.R.color.record_battery_color)
    val red = ContextCompat.getColor(app!!,
                                     com.alretra.drone.R.color.red)
    // Ranges are closed and contiguous from 0 to 100. A value such as 101 or -1 matches no branch,
    // so the text, color and image keep whatever an earlier call set. For example, 41 gives the 60
    // image in gray, while 40 gives the 40 image in red.
    when (battery) {
      in 81..100 -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(gray)
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_100
        )
      }
      in 61..80  -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(gray)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_80)
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      in 41..60  -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(gray)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_60
        )
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      in 21..40  -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(red)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_40
        )
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      in 1..20   -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(red)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_20)
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      // Zero still shows the 10 drawable rather than an empty one, with the label "0%" in red.
      0          -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(red)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_10
        )
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
    }
  }

    /**
     * Empties every data list and zeroes the joystick bars without creating or replacing any
     * object, so callers keep working with the same list instances. Each list follows the same
     * pattern: a null or empty list is skipped, and a list with entries is cleared. For example,
     * if allHeight holds 300 entries and airPitch is null, allHeight ends with size 0 and airPitch
     * stays null. The timers, the handler and the thread pool are left alone, so a replay that is
     * still running keeps its own state.
     */
    private fun setDefauleValue() {
        // The safe call skips a null list, and clearing an empty list changes nothing, so this
        // unguarded call ends in the same state as the guarded clears below.
        allLeftXY?.clear()

        // Elvis binds tighter than >, so the test reads (size ?: 0) > 0. A null list gives 0 > 0,
        // which is false, and clear is skipped. A list of 5 entries gives 5 > 0, which is true,
        // and the list is emptied.
        if (gallAirLatLng?.size ?: 0 > 0) {
            gallAirLatLng?.clear()
        }
        if (allHeight?.size ?: 0 > 0) {
            allHeight?.clear()
        }
        if (allBattery?.size ?: 0 > 0) {
            allBattery?.clear()
        }
        if (allGPSNumber?.size ?: 0 > 0) {
            allGPSNumber?.clear()
        }
        if (allWifiSignal?.size ?: 0 > 0) {
            allWifiSignal?.clear()
        }
        if (allHdSignal?.size ?: 0 > 0) {
            allHdSignal?.clear()
        }
        if (allDistance?.size ?: 0 > 0) {
            allDistance?.clear()
        }
        if (allLeftXY?.size ?: 0 > 0) {
            allLeftXY?.clear()
        }
        if (allRightXY?.size ?: 0 > 0) {
            allRightXY?.clear()
        }
        if (allSpeed?.size ?: 0 > 0) {
            allSpeed?.clear()
        }
        if (airPitch?.size ?: 0 > 0) {
            airPitch?.clear()
        }
        if (airRoll?.size ?: 0 > 0) {
            airRoll?.clear()
        }
        if (airYaw?.size ?: 0 > 0) {
            airYaw?.clear()
        }

        // The obstacle and TOF distance lists that follow are cleared one by one with the same
        // size guard; the order of clears does not change the result, because none of them reads
        // another list.
        if (fAvoidanceData?.size ?: 0 > 0) {
            fAvoidanceData?.clear()
        }

        if (bAvoidanceData?.size ?: 0 > 0) {
            bAvoidanceData?.clear()
        }

        if (leftAvoData?.size ?: 0 > 0) {
            leftAvoData?.clear()
        }

        if (rightAvoData?.size ?: 0 > 0) {
            rightAvoData?.clear()
        }

        if (topAvoData?.size ?: 0 > 0) {
            topAvoData?.clear()
        }

        if (bootomAvoData?.size ?: 0 > 0) {
            bootomAvoData?.clear()
        }

        if (tofLogForwardData?.size ?: 0 > 0) {
            tofLogForwardData?.clear()
        }

        if (tofLogRearData?.size ?: 0 > 0) {
            tofLogRearData?.clear()
        }

        // tofLogLeftData, tofLogRightData, tofLogTopData and the 4G and mode lists that follow are
        // declared elsewhere in the class but are reset here with the same null-and-size guard.
        if (tofLogLeftData?.size ?: 0 > 0) {
            tofLogLeftData?.clear()
        }

        if (tofLogRightData?.size ?: 0 > 0) {
            tofLogRightData?.clear()
        }

        if (tofLogTopData?.size ?: 0 > 0) {
            tofLogTopData?.clear()
        }

        if (realTimeITData?.size ?: 0 > 0) {
            realTimeITData?.clear()
        }

        if (realTimeRUSBData?.size ?: 0 > 0) {
            realTimeRUSBData?.clear()
        }

        // The six 4G-related lists are each cleared on their own, so a null entry among them does
        // not stop the others from being emptied.
        if (has4GData?.size ?: 0 > 0) {
            has4GData?.clear()
        }

        if (use4GData?.size ?: 0 > 0) {
            use4GData?.clear()
        }

        if (signal4GData?.size ?: 0 > 0) {
            signal4GData?.clear()
        }

        if (phoneSignal4GData?.size ?: 0 > 0) {
            phoneSignal4GData?.clear()
        }

        if (typeUse4GData?.size ?: 0 > 0) {
            typeUse4GData?.clear()
        }

        if (bitrate4GData?.size ?: 0 > 0) {
            bitrate4GData?.clear()
        }

        if (exhaustionModeData?.size ?: 0 > 0) {
            exhaustionModeData?.clear()
        }

        if (airLockData?.size ?: 0 > 0) {
            airLockData?.clear()
        }

        if (movingTakeOffData?.size ?: 0 > 0) {
            movingTakeOffData?.clear()
        }

        if (beginnerModeData?.size ?: 0 > 0) {
            beginnerModeData?.clear()
        }

        if (disconnectionBehaviorData?.size ?: 0 > 0) {
            disconnectionBehaviorData?.clear()
        }

        if (ciChangX?.size ?: 0 > 0) {
            ciChangX?.clear()
        }

        if (ciChangY?.size ?: 0 > 0) {
            ciChangY?.clear()
        }

        if (ciChangZ?.size ?: 0 > 0) {
            ciChangZ?.clear()
        }

        if (gpsStatus?.size ?: 0 > 0) {
            gpsStatus?.clear()
        }

        if (morotStr?.size ?: 0 > 0) {
            morotStr?.clear()
        }
        if (errorGim?.size ?: 0 > 0) {
            errorGim?.clear()
        }
        if (batteryStatus?.size ?: 0 > 0) {
            batteryStatus?.clear()
        }
        if (airStatus?.size ?: 0 > 0) {
            airStatus?.clear()
        }
        if (sensorStatus?.size ?: 0 > 0) {
            sensorStatus?.clear()
        }
        if (yuntaiStatusList?.size ?: 0 > 0) {
            yuntaiStatusList?.clear()
        }
        // allJoystickLatLng is cleared here, in the middle of the method, rather than next to the
        // other LatLng lists; the final state is the same either way.
        if (allJoystickLatLng?.size ?: 0 > 0) {
            allJoystickLatLng?.clear()
        }
        if (ciChangLoad?.size ?: 0 > 0) {
            ciChangLoad?.clear()
        }
        if (morotA?.size ?: 0 > 0) {
            morotA?.clear()
        }
        if (morotB?.size ?: 0 > 0) {
            morotB?.clear()
        }
        if (morotC?.size ?: 0 > 0) {
            morotC?.clear()
        }
        if (morotD?.size ?: 0 > 0) {
            morotD?.clear()
        }
        if (rFreband?.size ?: 0 > 0) {
            rFreband?.clear()
        }
        if (rMCSValueList?.size ?: 0 > 0) {
            rMCSValueList?.clear()
        }

        if (pMCSValueList?.size ?: 0 > 0) {
            pMCSValueList?.clear()
        }

        if (snrValueList?.size ?: 0 > 0) {
            snrValueList?.clear()
        }

        if (skySnrList?.size ?: 0 > 0) {
            skySnrList?.clear()
        }

        if (KXWMCSList?.size ?: 0 > 0) {
            KXWMCSList?.clear()
        }
        if (batSNList?.size ?: 0 > 0) {
            batSNList?.clear()
        }

        if (icmpNetWorkList?.size ?: 0 > 0) {
            icmpNetWorkList?.clear()
        }
        if (abnormalPowerList?.size ?: 0 > 0) {
            abnormalPowerList?.clear()
        }
        if (rMCSClassList?.size ?: 0 > 0) {
            rMCSClassList?.clear()
        }
        if (pMCSClassList?.size ?: 0 > 0) {
            pMCSClassList?.clear()
        }
        if (batPowerList?.size ?: 0 > 0) {
            batPowerList?.clear()
        }
        if (homeLatLng?.size ?: 0 > 0) {
            homeLatLng?.clear()
        }

        if (alternhomeLatLng?.size ?: 0 > 0) {
            alternhomeLatLng?.clear()
        }
        if (voltages?.size ?: 0 > 0) {
            voltages?.clear()
        }
        if (isUSBConnects?.size ?: 0 > 0) {
            isUSBConnects?.clear()
        }
        if (uRockType?.size ?: 0 > 0) {
            uRockType?.clear()
        }
        if (isHeadMode?.size ?: 0 > 0) {
            isHeadMode?.clear()
        }
        if (powAct?.size ?: 0 > 0) {
            powAct?.clear()
        }
        if (batteryFunction?.size ?: 0 > 0) {
            batteryFunction?.clear()
        }
        if (isBatteryXundian?.size ?: 0 > 0) {
            isBatteryXundian?.clear()
        }
        if (isBatteryOld?.size ?: 0 > 0) {
            isBatteryOld?.clear()
        }
        if (isOld?.size ?: 0 > 0) {
            isOld?.clear()
        }
        // batteryLongUnUsed is one of the lists declared elsewhere in the class, and it gets the
        // same guarded clear as the fields listed at the top.
        if (batteryLongUnUsed?.size ?: 0 > 0) {
            batteryLongUnUsed?.clear()
        }
        if (guofangCount?.size ?: 0 > 0) {
            guofangCount?.clear()
        }
        if (volMathchMax?.size ?: 0 > 0) {
            volMathchMax?.clear()
        }
        if (volMathchBigger?.size ?: 0 > 0) {
            volMathchBigger?.clear()
        }
        if (xudiancount?.size ?: 0 > 0) {
            xudiancount?.clear()
        }
        if (haodianfastcount?.size ?: 0 > 0) {
            haodianfastcount?.clear()
        }
        if (sensors_present?.size ?: 0 > 0) {
            sensors_present?.clear()
        }
        if (sensors_health?.size ?: 0 > 0) {
            sensors_health?.clear()
        }
        if (errors_count1?.size ?: 0 > 0) {
            errors_count1?.clear()
        }
        if (errors_count2?.size ?: 0 > 0) {
            errors_count2?.clear()
        }
        if (flyTime?.size ?: 0 > 0) {
            flyTime?.clear()
        }
        if (tofStatus?.size ?: 0 > 0) {
            tofStatus?.clear()
        }
        if (tofbottooms?.size ?: 0 > 0) {
            tofbottooms?.clear()
        }
        if (tofReflection?.size ?: 0 > 0) {
            tofReflection?.clear()
        }
        if (glStatus?.size ?: 0 > 0) {
            glStatus?.clear()
        }
        if (glQualitys?.size ?: 0 > 0) {
            glQualitys?.clear()
        }
        if (batteryUseTimes?.size ?: 0 > 0) {
            batteryUseTimes?.clear()
        }
        if (batteryCo?.size ?: 0 > 0) {
            batteryCo?.clear()
        }
        if (aspTimeDatas?.size ?: 0 > 0) {
            aspTimeDatas?.clear()
        }
        if (FPVRateDatas?.size ?: 0 > 0) {
            FPVRateDatas?.clear()
        }
        if (bigIntervalNumDatas?.size ?: 0 > 0) {
            bigIntervalNumDatas?.clear()
        }
        // The rid_ Int lists are reset in an order that differs from their declaration order,
        // which has no effect on the result.
        if (rid_errorDatas?.size ?: 0 > 0) {
            rid_errorDatas?.clear()
        }
        if (rid_gpsDatas?.size ?: 0 > 0) {
            rid_gpsDatas?.clear()
        }
        if (rid_installedDatas?.size ?: 0 > 0) {
            rid_installedDatas?.clear()
        }
        if (rid_statusDatas?.size ?: 0 > 0) {
            rid_statusDatas?.clear()
        }
        if (rid_checkedDatas?.size ?: 0 > 0) {
            rid_checkedDatas?.clear()
        }
        if (rid_openDatas?.size ?: 0 > 0) {
            rid_openDatas?.clear()
        }
        if (rid_reginIDDatas?.size ?: 0 > 0) {
            rid_reginIDDatas?.clear()
        }
        if (brid_localReginIDDatas?.size ?: 0 > 0) {
            brid_localReginIDDatas?.clear()
        }
        if (rid_modelNameDatas?.size ?: 0 > 0) {
            rid_modelNameDatas?.clear()
        }
        if (rid_verDatas?.size ?: 0 > 0) {
            rid_verDatas?.clear()
        }
        if (rid_snDatas?.size ?: 0 > 0) {
            rid_snDatas?.clear()
        }
        if (rid_opeIdDatas?.size ?: 0 > 0) {
            rid_opeIdDatas?.clear()
        }
        if (rid_stateDatas?.size ?: 0 > 0) {
            rid_stateDatas?.clear()
        }
        if (usbConStatus?.size ?: 0 > 0) {
            usbConStatus?.clear()
        }
        if (batteryV?.size ?: 0 > 0) {
            batteryV?.clear()
        }
        if (airMac?.size ?: 0 > 0) {
            airMac?.clear()
        }
        if (returnBackClose?.size ?: 0 > 0) {
            returnBackClose?.clear()
        }
        if (batteryType?.size ?: 0 > 0) {
            batteryType?.clear()
        }
        if (fkFiremwareV?.size ?: 0 > 0) {
            fkFiremwareV?.clear()
        }
        if (imTemperature?.size ?: 0 > 0) {
            imTemperature?.clear()
        }
        if (batteryNoReady?.size ?: 0 > 0) {
            batteryNoReady?.clear()
        }
        if (userActions?.size ?: 0 > 0) {
            userActions?.clear()
        }
        if (remoteType?.size ?: 0 > 0) {
            remoteType?.clear()
        }
        if (isOVerchange?.size ?: 0 > 0) {
            isOVerchange?.clear()
        }
        if (strongWind?.size ?: 0 > 0) {
            strongWind?.clear()
        }
        if (altitudeLocals?.size ?: 0 > 0) {
            altitudeLocals?.clear()
        }

        // The joystick bars are bound together, so the left-up bar stands in for all of them
        if (alretraProgressBarLeftUp != null) {
            // The other seven bars are dereferenced with !!, so they must be non-null whenever
            // left-up is non-null. Otherwise a NullPointerException ends the method here, and
            // every list cleared after this block keeps its entries.
            alretraProgressBarLeftUp!!.progress = 0
            // kotlin.math.abs(0) is 0, so every bar ends at progress 0, whether it is set directly
            // or through abs.
            alretraProgressBarLeftBottom!!.progress = kotlin.math.abs(0)
            alretraProgressBarLeftright!!.progress = 0
            alretraProgressBarLeftleft!!.progress = kotlin.math.abs(0)
            alretraProgressBarRightUp!!.progress = 0
            alretraProgressBarRightBottom!!.progress = kotlin.math.abs(0)
            alretraProgressBarRightright!!.progress = 0
            alretraProgressBarRightleft!!.progress = kotlin.math.abs(0)
        }
        // These clears run after the bar reset, so they depend on the block above finishing
        // without an exception.
        if (batCapacity?.size ?: 0 > 0) {
            batCapacity?.clear()
        }
        if (returnHeight?.size ?: 0 > 0) {
            returnHeight?.clear()
        }
        if (fillLightSet?.size ?: 0 > 0) {
            fillLightSet?.clear()
        }
        if (airTemplates?.size ?: 0 > 0) {
            airTemplates?.clear()
        }
        if (avoidanceSet?.size ?: 0 > 0) {
            avoidanceSet?.clear()
        }
        if (antiWindSet?.size ?: 0 > 0) {
            antiWindSet?.clear()
        }
        if (binbot_dis?.size ?: 0 > 0) {
            binbot_dis?.clear()
        }
        if (GpsInterfs?.size ?: 0 > 0) {
            GpsInterfs?.clear()
        }
        // timeStamps is emptied along with the status lists that follow it, so after
        // setDefauleValue every list checked here has size 0 or is still null.
        if (timeStamps?.size ?: 0 > 0) {
            timeStamps?.clear()
        }
        if (volDiffDtStatus?.size ?: 0 > 0) {
            volDiffDtStatus?.clear()
        }
        if (batErrorCntStatus?.size ?: 0 > 0) {
            batErrorCntStatus?.clear()
        }
        if (accZStatus?.size ?: 0 > 0) {
            accZStatus?.clear()
        }
        if (pyhagorous3_ACCStatus?.size ?: 0 > 0) {
            pyhagorous3_ACCStatus?.clear()
        }
        if (pyhagorous3_GYROStatus?.size ?: 0 > 0) {
            pyhagorous3_GYROStatus?.clear()
        }
        if (optFlowEnabledStatus?.size ?: 0 > 0) {
            optFlowEnabledStatus?.clear()
        }
        if (imuSensorErrorStatus?.size ?: 0 > 0) {
            imuSensorErrorStatus?.clear()
        }
        if (gpsPositionStatus?.size ?: 0 > 0) {
            gpsPositionStatus?.clear()
        }

    }


    /**
     * Stops the work that could touch the activity after it is gone: first queued handler work,
     * then the four replay timers, then the framework's own teardown, and finally the executor.
     */
    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, so no queued
        // dialog work runs after this point.
        showWDialogHandler.removeCallbacksAndMessages(null)
        // Each timer is stopped through a safe call, so a timer that was never created is skipped,
        // and the remaining timers are still stopped.
        mRePlay?.stopTrace()
        mRePlayFlightAttitude?.stopTrace()
        mRePlayMotorValue?.stopTrace()
        mRePlayLog4GInfo?.stopTrace()
        // super.onDestroy runs after the timers are stopped and before the pool shutdown, so pool
        // tasks may still be running while the framework tears the activity down.
        super.onDestroy()
        // shutdownNow interrupts running tasks and drops queued ones without running them, but it
        // does not wait for them to finish, so a task may still be ending briefly after onDestroy
        // returns.
        mThreadPool?.shutdownNow()

    }

    /**
     * 绘制运行轨迹
     */
    private fun setupRecord() {
        // Clears the previous map drawing and starts a fresh polyline before any new points are
        // added, so that replaying again does not stack tracks.
        gCancelMap()
        gInitpolyline()
        //重置快进值
        RecordUtil.fastForward = 1
        val tvFastForward = findViewById<TextView>(R.id.recordShowFastForward)
        tvFastForward.text = "X" + RecordUtil.fastForward

        if (dbhelper == null)
            dbhelper = DBRecord(applicationContext)
        // Runs before the lists are rebuilt, so any default view state it sets is in place before
        // the header values below overwrite it.
        setDefauleValue()
        if (recordItems != null) {
            // Empties RecordUtil's shared coordinate lists before the conversions below refill
            // them from this record.
            RecordUtil.cancelAllLatLngList()
            gallAirLatLng_really = mutableListOf()
            for (item in recordItems!!) {
                // Converts each item's planeLAL string to a LatLng with no offset applied.
                val latlng: LatLng = RecordUtil.getGoogleAllLatLng4File(item.planeLAL)
                gallAirLatLng_really!!.add(latlng)
            }

            gallAirLatLng = mutableListOf()
            for (item in recordItems!!) {
                // Same conversion, but with lagDiff and lngDiff subtracted, giving the points used
                // for drawing and seeking.
                val latlng: LatLng = RecordUtil.getGoogleAllLatLng_diff4File(item.planeLAL, lagDiff, lngDiff)
                gallAirLatLng!!.add(latlng)
            }
            airType = recordHead!!.planeType

            allHeight = mutableListOf()
            for (item in recordItems!!) {
                allHeight!!.add(item.alt)
            }

            allBattery = mutableListOf()
            for (item in recordItems!!) {
                allBattery!!.add(item.power)
            }

            rmtBattery = mutableListOf()
            for (item in recordItems!!) {
                rmtBattery!!.add(item.rmtPower)
            }

            agcValue0Str = mutableListOf()
            for (item in recordItems!!) {
                // Joins four AGC readings into one comma-separated string per sample, such as
                // values 12, 13, 7 and 8 becoming "12,13,7,8".
                agcValue0Str!!.add("" + item.agcValue0 .toString() + "," + item.agcValue1 .toString() + ","
                        + item.skyAgc0.toString() + "," + item.skyAgc1.toString())
            }

            //GPS卫星个数记录
            allGPSNumber = mutableListOf()
            for (item in recordItems!!) {
                allGPSNumber!!.add(item.gpsNum)
            }
            // Uses safe calls instead of !!, but the list was just assigned, so every sample is
            // added.
            GpsInterfs = mutableListOf()
            for (item in recordItems!!) {
                GpsInterfs?.add(item.gpsInterf)
            }
            timeStamps = mutableListOf()
            for (item in recordItems!!) {
                timeStamps?.add(item.systime)
            }
            allWifiSignal = mutableListOf()
            for (item in recordItems!!) {
                allWifiSignal!!.add(item.sgnFC)
            }

            allHdSignal = mutableListOf()
            for (item in recordItems!!) {
                allHdSignal!!.add(item.sgnIT)
            }

            allDistance = mutableListOf()
            for (item in recordItems!!) {
                allDistance!!.add(item.dis)
            }
            // Each cumulative distance goes through dealH117MDis so that it matches the footer
            // total shown in recordShowAllDis.
            flyLineDis = mutableListOf()
            for (item in recordItems!!) {
                flyLineDis!!.add(dealH117MDis(item.sumDis))
            }

            allSpeed = mutableListOf()
            for (item in recordItems!!) {
                allSpeed!!.add(item.speed)
            }

            errorGim = mutableListOf()
            for (item in recordItems!!) {
                errorGim!!.add(item.errGim)
            }

            allJoystickLatLng = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.phoneLAL)){
                    // phoneLAL is "lat,lng"; each part is parsed and kept to 7 decimals. A value
                    // without a comma or with a non-numeric part throws here and stops the whole
                    // setup.
                    val lat = RecordUtil.retainDecimalDouble(item.phoneLAL.split(",")[0].toDouble(), 7)
                    val lng = RecordUtil.retainDecimalDouble(item.phoneLAL.split(",")[1].toDouble(), 7)
                    val latlng = LatLng(lat,lng)
                    allJoystickLatLng!!.add(latlng)
                }else{
                    // A placeholder point takes the slot of a missing position, keeping index i
                    // matched to recordItems[i].
                    val latlng = LatLng(0.0,0.0)
                    allJoystickLatLng!!.add(latlng)
                }
            }

            allLeftXY = mutableListOf()
            for (item in recordItems!!){
                // Expects at least four comma-separated fields; fewer than two throws on lists[1],
                // and the right-stick loop below needs four. Empty strings are skipped, so this
                // list can be shorter than recordItems.
                if (!TextUtils.isEmpty(item.joystick_RTAE)){
                    val joyRTAE = item.joystick_RTAE
                    val lists = joyRTAE.split(",")
                    val bean = LeftXYValue()
                    bean.leftX = lists[0]
                    bean.leftY = lists[1]
                    allLeftXY!!.add(bean)
                }
            }

            allRightXY = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.joystick_RTAE)){
                    val joyRTAE = item.joystick_RTAE
                    val lists = joyRTAE.split(",")
                    val bean = RightXYValue()
                    bean.rightX = lists[2]
                    bean.rightY = lists[3]
                    allRightXY!!.add(bean)
                }
            }

            airPitch = mutableListOf()
            for (item in recordItems!!){
                // posture_PRY is "pitch,roll,yaw"; these loops take fields 0, 1 and 2, and skip
                // samples with an empty string.
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    airPitch!!.add(item.posture_PRY.split(",")[0])
                }
            }

            airRoll = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    airRoll!!.add(item.posture_PRY.split(",")[1])
                }
            }

            airYaw = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    airYaw!!.add(item.posture_PRY.split(",")[2])
                }
            }

            allRotate = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    allRotate!!.add(item.posture_PRY.split(",")[2])
                }
            }

            ciChangX = mutableListOf()
            for (item in recordItems!!) {
                // magMsg fields 0 to 2 become the X, Y and Z lists; field 3 is read later for
                // ciChangLoad.
                if (!TextUtils.isEmpty(item.magMsg)){
                    ciChangX!!.add(item.magMsg.split(",")[0])
                }
            }
            ciChangY = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.magMsg)){
                    ciChangY!!.add(item.magMsg.split(",")[1])
                }
            }
            ciChangZ = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.magMsg)){
                    ciChangZ!!.add(item.magMsg.split(",")[2])
                }
            }

            gpsStatus = mutableListOf()
            for (item in recordItems!!) {
                gpsStatus!!.add(item.isGpsPool)
            }

            fAvoidanceData = mutableListOf() //前
            for (item in recordItems!!) {
                // Null or empty values become "" rather than being skipped, unlike the TextUtils
                // filters above, so the index stays aligned.
                if (item.obsFInfo.isNullOrEmpty()) {
                    fAvoidanceData?.add("")
                } else {
                    fAvoidanceData?.add(item.obsFInfo)
                }
            }
            bAvoidanceData = mutableListOf() //后
            for (item in recordItems!!) {
                if (item.obsRInfo.isNullOrEmpty()) {
                    bAvoidanceData?.add("")
                } else {
                    bAvoidanceData?.add(item.obsRInfo)
                }
            }
            leftAvoData = mutableListOf() //左
            for (item in recordItems!!) {
                if (item.obsLeftInfo.isNullOrEmpty()) {
                    leftAvoData?.add("")
                } else {
                    leftAvoData?.add(item.obsLeftInfo)
                }
            }
            rightAvoData = mutableListOf() //右
            for (item in recordItems!!) {
                if (item.obsRightInfo.isNullOrEmpty()) {
                    rightAvoData?.add("")
                } else {
                    rightAvoData?.add(item.obsRightInfo)
                }
            }

            topAvoData = mutableListOf() //上
            for (item in recordItems!!) {
                if (item.obsTopInfo.isNullOrEmpty()) {
                    topAvoData?.add("")
                } else {
                    topAvoData?.add(item.obsTopInfo)
                }
            }

            bootomAvoData = mutableListOf()
            for (item in recordItems!!) {
                if (item.obsBottomInfo.isNullOrEmpty()) { //下
                    bootomAvoData?.add("")
                } else {
                    bootomAvoData?.add(item.obsBottomInfo)
                }
            }

            tofLogForwardData = mutableListOf() //前
            for (item in recordItems!!) {
                if (item.tofLog_forward.isNullOrEmpty()) {
                    tofLogForwardData?.add("")
                } else {
                    tofLogForwardData?.add(item.tofLog_forward)
                }
            }
            tofLogRearData = mutableListOf() //后
            for (item in recordItems!!) {
                if (item.tofLog_rear.isNullOrEmpty()) {
                    tofLogRearData?.add("")
                } else {
                    tofLogRearData?.add(item.tofLog_rear)
                }
            }
            tofLogLeftData = mutableListOf() //左
            for (item in recordItems!!) {
                if (item.tofLog_left.isNullOrEmpty()) {
                    tofLogLeftData?.add("")
                } else {
                    tofLogLeftData?.add(item.tofLog_left)
                }
            }
            tofLogRightData = mutableListOf() //右
            for (item in recordItems!!) {
                if (item.tofLog_rear.isNullOrEmpty()) {
                    tofLogRightData?.add("")
                } else {
                    tofLogRightData?.add(item.tofLog_rear)
                }
            }

            tofLogTopData = mutableListOf() //上
            for (item in recordItems!!) {
                if (item.tofLog_top.isNullOrEmpty()) {
                    tofLogTopData?.add("")
                } else {
                    tofLogTopData?.add(item.tofLog_top)
                }
            }

            realTimeITData = mutableListOf()
            for (item in recordItems!!) {
                realTimeITData?.add(item.realTimeIT.toString())
            }

            realTimeRUSBData = mutableListOf()
            for (item in recordItems!!) {
                realTimeRUSBData?.add(item.realTimeRUSB.toString())
            }

            has4GData = mutableListOf()
            for (item in recordItems!!) {
                // Any value other than 1, including 0, shows the none label.
                if (item.has4G == 1) {
                    has4GData?.add(getString(R.string.flylog_have))
                } else {
                    has4GData?.add(getString(R.string.flylog_none))
                }
            }

            use4GData = mutableListOf()
            for (item in recordItems!!) {
                if (item.use4G == 1) {
                    use4GData?.add(getString(R.string.setting_yes))
                } else {
                    use4GData?.add(getString(R.string.setting_no))
                }
            }

            signal4GData = mutableListOf()
            for (item in recordItems!!) {
                signal4GData?.add(item.signal4G.toString())
            }

            phoneSignal4GData = mutableListOf()
            for (item in recordItems!!) {
                phoneSignal4GData?.add(item.phoneSignal4G.toString())
            }

            typeUse4GData = mutableListOf()
            for (item in recordItems!!) {
                // Compares against the stream constants' values; an unrecognised code is stored as
                // an empty string, not as the raw number.
                if (item.typeUse4G == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.getValue()) {
                    typeUse4GData?.add(getString(R.string.agora_4g_close))
                } else if (item.typeUse4G == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.getValue()) {
                    typeUse4GData?.add(getString(R.string.agora_4g_auto))
                } else if (item.typeUse4G == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.getValue()) {
                    typeUse4GData?.add(getString(R.string.agora_4g_open))
                } else {
                    typeUse4GData?.add("")
                }
            }

            bitrate4GData = mutableListOf()
            for (item in recordItems!!) {
                bitrate4GData?.add(item.bitrate4G.toString())
            }

            exhaustionModeData = mutableListOf()
            for (item in recordItems!!){
                exhaustionModeData?.add(item.exhaustionMode.toString())
            }

            airLockData = mutableListOf()
            for (item in recordItems!!){
                airLockData?.add(item.airLock.toString())
            }

            movingTakeOffData = mutableListOf()
            for (item in recordItems!!){
                movingTakeOffData?.add(item.movingTakeOff.toString())
            }

            beginnerModeData = mutableListOf()
            for (item in recordItems!!){
                beginnerModeData?.add(item.beginnerMode.toString())
            }

            disconnectionBehaviorData = mutableListOf()
            for (item in recordItems!!){
                disconnectionBehaviorData?.add(item.disconnectionBehaviorType.toString())
            }

            morotStr = mutableListOf()
            for (item in recordItems!!) {
                var morotReason = ""
                // Only the codes "3", "4" and "5" map to text; every other code, including null,
                // leaves morotReason as "", so each sample still adds one entry.
                when (item.stMotor) {
                    "3" -> {
                        morotReason = getString(R.string.alretra_501_waypoint_stop)
                    }
                    "4" -> {
                        morotReason = getString(R.string.flight_turn)
                    }
                    "5" -> {
                        morotReason = getString(R.string.h501m_idling)
                    }
                }
                morotStr?.add("${morotReason}")
            }

            //电池状态
            dealBatterStatus()

            airStatus = mutableListOf()
            for (item in recordItems!!) {
                // moFly is stored as-is for every sample.
                airStatus!!.add(item.moFly)
            }

            batEStatus = mutableListOf()
            for (item in recordItems!!){
                batEStatus!!.add(item.batEStatus.toString())
            }

            sensorStatus = mutableListOf()
            for (item in recordItems!!){
                // Keeps only the first field of sens_FHC, and samples with an empty string are
                // skipped.
                if (!TextUtils.isEmpty(item.sens_FHC)){
                    sensorStatus!!.add(item.sens_FHC.split(",")[0])
                }
            }

            //运台状态
            dealYuntaiStatu()

            ciChangLoad = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.magMsg)){
                    // The fourth magMsg field; a non-empty magMsg with fewer than four fields
                    // throws here.
                    ciChangLoad!!.add(item.magMsg.split(",")[3])
                }
            }
            morotA = mutableListOf()
            for (item in recordItems!!) {
                // motorValue holds four comma-separated values, one per motor, split into morotA
                // to morotD; each needs at least four fields.
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotA!!.add(item.motorValue.split(",")[0])
                }
            }
            morotB = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotB!!.add(item.motorValue.split(",")[1])
                }
            }
            morotC = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotC!!.add(item.motorValue.split(",")[2])
                }
            }
            morotD = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotD!!.add(item.motorValue.split(",")[3])
                }
            }

            //遥控器信道扫描
            rFreband = mutableListOf()
            for (item in recordItems!!) {
                val freband = item.rFreband
                // Two known band codes get readable labels; any other value is shown as its raw
                // number text.
                if (freband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
                    rFreband!!.add("2.3G")
                } else if (freband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
                    rFreband!!.add("2.4G")
                } else {
                    rFreband!!.add(item.rFreband.toString())
                }
            }

            //开始处理遥控器信道扫描数据
            rMCSValueList = mutableListOf()
            for (item in recordItems!!) {
                // String templates turn each numeric value into text, so null would appear as
                // "null".
                rMCSValueList!!.add("${item.rMCSValue}")
            }
            pMCSValueList = mutableListOf()
            for (item in recordItems!!) {
                pMCSValueList!!.add("${item.pMCSValue}")
            }
            snrValueList = mutableListOf()
            for (item in recordItems!!) {
                snrValueList!!.add("${item.snrValue}")
            }
            skySnrList = mutableListOf()
            for (item in recordItems!!) {
                skySnrList!!.add("${item.skySnr}")
            }

            KXWMCSList = mutableListOf()
            for (item in recordItems!!) {
                KXWMCSList!!.add("${item.kXWMCS}")
            }

            batSNList = mutableListOf()
            for (item in recordItems!!) {
                // Samples with no battery serial are skipped, so this list only has entries where
                // batSN is present.
                if (!TextUtils.isEmpty(item.batSN)){
                    batSNList!!.add(item.batSN)
                }
            }

            icmpNetWorkList = mutableListOf()
            for (item in recordItems!!) {
                icmpNetWorkList!!.add(item.icmpNetWork.toString())
            }

            abnormalPowerList = mutableListOf()
            for (item in recordItems!!) {
                // Maps the boolean to localized yes/no text, with one entry for every sample.
                if (item.isAbnormalPower){
                    abnormalPowerList!!.add(getString(R.string.setting_yes))
                }else{
                    abnormalPowerList!!.add(getString(R.string.setting_no))
                }
            }

            rMCSClassList = mutableListOf()
            for (item in recordItems!!) {
                rMCSClassList!!.add("${item.rMCSClass}")
            }
            pMCSClassList = mutableListOf()
            for (item in recordItems!!) {
                pMCSClassList!!.add("${item.pMCSClass}")
            }

            batPowerList = mutableListOf()
            for (item in recordItems!!) {
                batPowerList!!.add("" + item.bat_power)
            }

            batCapacity = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.batCapacity)){
                    batCapacity!!.add(item.batCapacity)
                }
            }

            //返航高度
            returnHeight = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.returnHeight)){
                    returnHeight!!.add(item.returnHeight)
                }
            }

            //补光灯
            fillLightSet = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.fillLightSet)){
                    fillLightSet!!.add(item.fillLightSet)
                }
            }

            //温度档
            airTemplates = mutableListOf()
            for (item in recordItems!!) {
                // The concatenation is never empty, even for a null value (it gives "null"), so
                // every sample adds an entry and this list stays aligned.
                if (!TextUtils.isEmpty("" + item.planetemprate)) {
                    airTemplates!!.add("" + item.planetemprate)
                }
            }

            //避障设置
            avoidanceSet = mutableListOf()
            for (item in recordItems!!) {
                // The settings lists below keep only samples where the string is non-empty, so
                // their lengths can differ from recordItems.
                if (!TextUtils.isEmpty(item.avoidanceSet)) {
                    avoidanceSet!!.add(item.avoidanceSet)
                }
            }

            //抗风
            antiWindSet = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.antiWind)) {
                    antiWindSet!!.add(item.antiWind)
                }
            }

            //避障距离
            binbot_dis = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.binbot_dis)) {
                    binbot_dis!!.add(item.binbot_dis)
                }
            }

            volDiffDtStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.volDiffDt)){
                    volDiffDtStatus!!.add(item.volDiffDt)
                }
            }

            batErrorCntStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.batErrorCnt)){
                    batErrorCntStatus!!.add(item.batErrorCnt)
                }
            }

            accZStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.accZ)){
                    accZStatus!!.add(item.accZ)
                }
            }

            pyhagorous3_ACCStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.pyhagorous3_ACC)){
                    pyhagorous3_ACCStatus!!.add(item.pyhagorous3_ACC)
                }
            }

            pyhagorous3_GYROStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.pyhagorous3_GYRO)){
                    pyhagorous3_GYROStatus!!.add(item.pyhagorous3_GYRO)
                }
            }

            optFlowEnabledStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.optFlowEnabled)){
                    optFlowEnabledStatus!!.add(item.optFlowEnabled)
                }
            }

            imuSensorErrorStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.imuSensorError)){
                    imuSensorErrorStatus!!.add(item.imuSensorError)
                }
            }

            gpsPositionStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.gpsPositionStatus)){
                    gpsPositionStatus!!.add(item.gpsPositionStatus)
                }
            }



            /*---------------------------版本信息----------------------------*/
            val airVersion: String = EXOUtils.getEXOVersionsName(recordHead!!.verFC)
            val airAICloudVersion: String = EXOUtils.getEXOVersionsName(recordHead!!.verG)

            //图传遥控
            tuchuanVersion()

            //飞控
            findViewById<AppCompatTextView>(R.id.airAutopilotVerText).text = "" + airVersion
            // The safe call lets a layout without this view skip it instead of failing.
            findViewById<TextView>(R.id.user_look_version)?.text = airVersion
            findViewById<AppCompatTextView>(R.id.airYunTaiVerText).text = "" + airAICloudVersion
            //图传
            findViewById<AppCompatTextView>(R.id.airPictureVerText).text = "" + EXOUtils.getEXOVersionsName(pictureVer)
            //RW
            findViewById<AppCompatTextView>(R.id.RWVersionKt).text = AirName.optGetSoftwareVer(RWVersion)
            //RS
            findViewById<AppCompatTextView>(R.id.RSVersionKt).text = AirName.optGetRemotoStickVer(RSVersion)
            //1002RW
            findViewById<AppCompatTextView>(R.id.rw1002Version).text = "" + RW1002Version
            //1002PW
            findViewById<AppCompatTextView>(R.id.pw1002Version).text = "" + PW1002Version
            //TOF
            findViewById<AppCompatTextView>(R.id.tofVersionKt).text = "" + EXOUtils.getEXOVersionsName(tofVersion)
            //远端
            findViewById<AppCompatTextView>(R.id.airRemoteVersionKt).text = "" + EXOUtils.getEXOVersionsName(airRemoteVersion)

            //手机账号
            if(isStringNull(recordHead!!.userEmail)){
                findViewById<AppCompatTextView>(R.id.tvUserEmail).text = recordHead!!.userEmail
            }else{
                //Null
                findViewById<AppCompatTextView>(R.id.tvUserEmail).text = ""
                //次手机
                findViewById<AppCompatTextView>(R.id.tvIsSecondPhone)?.text = getString(R.string.unknown)
            }

            //SN号
            if(isStringNull(recordHead?.SN)){
                findViewById<AppCompatTextView>(R.id.snText).text = recordHead?.SN
                // The !! on SN relies on the isStringNull check above; the same serial is then
                // used to look up the activation email and the last login time.
                getActionEmail(recordHead?.SN!!)

                //去查询最近登录时间
                getLastTimeMsg(recordHead?.SN!!)

            }else{
                //次手机
                findViewById<AppCompatTextView>(R.id.tvIsSecondPhone)?.text = getString(R.string.unknown)
            }

            //远端SN
            if (isStringNull(recordHead?.remoteSn)) {
                // The remote serial is shown only when the check passes; otherwise the view keeps
                // its previous text.
                findViewById<AppCompatTextView>(R.id.remoteSnText).text = recordHead?.remoteSn
            }

            //使用非原装充电器的状态
            findViewById<AppCompatTextView>(R.id.useOriginalChargerText).text = getStateString(recordHead?.useOriginalCharger!!.toString())

            //使用非原装充电器的次数
            mVDBind?.useNonOriginalChargerTimesText?.text = "${recordHead?.useNonOriginalChargerTimes}"

            LogX.e("pictureVer=${pictureVer}")
            // Runs after every per-sample list is built, since it displays data derived from them.
            showFallData()

            // Map, summary and seek-bar setup run only when there is at least one sample; an empty
            // list still builds every list above as empty.
            if (!recordItems.isNullOrEmpty()) {
                //设置行政区域
                var city = recordFoot!!.city
                //起点经纬度
                gstartLatLng = RecordUtil.getGoogleStartEndN0LatLng(recordItems!!)
                //通过获取到的起始经纬度， 将经纬度转为国内坐标
                gstartLatLng =
                    LatLng(Utils.sub(gstartLatLng!!.latitude, lagDiff).toDouble(), Utils.sub(gstartLatLng!!.longitude, lngDiff).toDouble())
                //刷新数据库中的地址
                app!!.mTrackUtil.updataCityName(gstartLatLng!!.latitude, gstartLatLng!!.longitude, mRecordItemId, city)
                // Draws the start marker and the offset track in the polyline prepared by
                // gInitpolyline.
                gAddOriginTrace(gstartLatLng, gallAirLatLng)
                if(null != gstartLatLng) {
                    // Camera moves to the start point at zoom 18 with no tilt and no bearing; if
                    // the map is not ready yet, it stays where it is.
                    if (gMap != null) {
                        val currentPoint = LatLng(gstartLatLng?.latitude!!, gstartLatLng?.longitude!!)
                        gMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(currentPoint, 18F, 0F, 0F)))
                    }
                }


                // Looks up an icon name from the header plane type; the lookup can give null when
                // the type is not in CODE2PLANE, and the result goes straight to optAirRecordIcon.
                var airIconName = AirType.CODE2PLANE[recordHead!!.planeType]
                val ivIcon = findViewById<ImageView>(R.id.recordShowPic)
                AirImage.optAirRecordIcon(
                    this,
                    airIconName,
                    ivIcon
                )


                //创建时间
                findViewById<TextView>(R.id.recordShowDate).text = recordDate

                //地址,使用国内轨迹地址
                findViewById<TextView>(R.id.recordShowAddress).text = recordFoot!!.city

                //总距离
                findViewById<AppCompatTextView>(R.id.recordShowAllDis).text = format1dian(dealH117MDis(recordFoot!!.sumDis)) + "m"
                format2dian(dealH117MDis(recordFoot!!.sumDis))

                //总时间
                findViewById<AppCompatTextView>(R.id.recordShowAllTime).text = RecordUtil.formatSecond((gallAirLatLng!!.size - 1) / 2)
                // The seek range 0 to size - 1 lets each progress value index one track point
                // directly.
                findViewById<SeekBar>(R.id.recordShowSeekBar).max = gallAirLatLng!!.size - 1
                findViewById<SeekBar>(R.id.recordShowSeekBar).progress = 0
                //当前距离
                findViewById<TextView>(R.id.recordShowDis).text = "0m"
                //当前速度
                findViewById<TextView>(R.id.recordShowSpeed).text = "0.0 m/s"

                //时间显示
                showItemDate(0,false)

            }
        } else {
            // Reached when recordItems is null; no views or map content are updated.
            Log.i("MY", "mRecord == null")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideNavigationBar()
        }
    }

    /**
     * Returns true for every event, so the activity consumes all touches that reach it; only
     * ACTION_DOWN re-hides the navigation bar.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            hideNavigationBar()
        }
        return true
    }

    private fun initMap() {
        setupRecord()
    }

    /**
     * Each call is null-safe, so calling it before onMapReady has no effect.
     */
    fun gmapSetting() {
        gMap?.isBuildingsEnabled = true
        gMap?.isIndoorEnabled = true
        gMap?.isMyLocationEnabled = true
        gUiSettings?.apply {
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
        }
    }
    /**
     * Replaces gPolyoptions with an empty geodesic line; it must run before gSetTraceLine or
     * gStopTrackingTouch, which unwrap gPolyoptions with !!.
     */
    private fun gInitpolyline() {
        gPolyoptions = PolylineOptions().width(LINE_PLAYER_WIDTH.toFloat())
            .apply { geodesic(true) }
            .apply { color(ContextCompat.getColor(this@FormatRecordShowActivity, R.color.record_bg)) }
    }


    /**
     * Draws the whole filtered route, places the aircraft and phone markers together at
     * currentPoint, and adds the home marker from the first home sample.
     */
    private fun gAddOriginTrace(currentPoint: LatLng?, originList: List<LatLng>?) {
        if (originList != null && originList.isNotEmpty()) {
            val list = ArrayList<LatLng>().apply {
                var i = 0
                while (i < originList.size) {
                    if (originList[i].latitude != 0.0 && originList[i].longitude != 0.0)
                        add(originList[i])
                    i++
                }
            }
            // lineColor is read in onResume, so this line takes whatever color was loaded last.
            gOriginPolyline = gMap?.addPolyline(
                PolylineOptions().color(lineColor).addAll(list).width(LINE_WIDTH.toFloat())
            )
        }
        if (currentPoint!=null && currentPoint.latitude != 0.0 && currentPoint.longitude != 0.0) {
            gOriginRoleMarker = gMap?.addMarker(
                MarkerOptions().position(currentPoint).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.record_air_loction
                        )
                    )
                )
            )
            gOriginPhoneMarker = gMap?.addMarker(
                MarkerOptions().position(currentPoint).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.alretra_map_location
                        )
                    )
                )
            )
            // Recenters on the current point while keeping the present zoom; the !! on
            // cameraPosition needs the map to be ready.
            gMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        currentPoint.latitude,
                        currentPoint.longitude
                    ), gMap?.cameraPosition!!.zoom
                )
            )
        }
        // Only the first home sample is used here; gSetTraceLine moves the marker to later
        // samples.
        if (homeLatLng != null && homeLatLng!!.size > 0) {
            gAddHomeMarker(
                LatLng(
                    Utils.sub(homeLatLng!![0].latitude, lagDiff),
                    Utils.sub(homeLatLng!![0].longitude, lngDiff)
                )
            )
        } else {
            LogX.e("没有home点数据")
        }
    }
    /**
     * The marker is created only for a non-zero point, otherwise gHomeMarker keeps its old value
     * and gSetTraceLine creates it at a later non-zero sample.
     */
    private fun gAddHomeMarker(homePoint: LatLng) {
        if (homePoint.latitude != 0.0 && homePoint.longitude != 0.0)
            gHomeMarker = gMap?.addMarker(
                MarkerOptions().position(homePoint).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.home_point_01
                        )
                    )
                )
            )
    }

    /**
     * clear() removes every overlay, and each reference is then removed and nulled. Nulling
     * gPolyoptions means gInitpolyline must run before playback resumes.
     */
    private fun gCancelMap() {
        if (gMap != null) {
            gMap!!.clear()
            gOriginPolyline?.let {
                it.remove()
                gOriginPolyline = null
            }
            gOriginStartMarker?.let {
                it.remove()
                gOriginStartMarker = null
            }
            gOriginRoleMarker?.let {
                it.remove()
                gOriginRoleMarker = null
            }
            gOriginPhoneMarker?.let {
                it.remove()
                gOriginPhoneMarker = null
            }
            gOriginAlternMarker?.let {
                it.remove()
                gOriginAlternMarker = null
            }
            gHomeMarker?.let {
                it.remove()
                gHomeMarker = null
            }
            gPolyoptions = null
        }
    }
    /**
     * Index 1 first recurses to index 0, so the start point enters the played line. Any exception,
     * such as a null list or an index past a list's end, is printed and stops the remaining steps
     * for that call.
     */
    private fun gSetTraceLine(index: Int) {
        try {
            if (index == 1)
                gSetTraceLine(index - 1)
            LogX.e("----setTraceLine index:$index")
            //飞行轨迹
            val airLatLng = gallAirLatLng!![index]
            if (airLatLng.latitude != 0.0 && airLatLng.longitude != 0.0) {
                gOriginRoleMarker!!.position = airLatLng
            }
            //摇杆轨迹
            val jpLatLng = allJoystickLatLng!![index]
            if (jpLatLng.latitude != 0.0 && jpLatLng.longitude != 0.0) {
                val latLng =
                    LatLng(jpLatLng.latitude, jpLatLng.longitude)
                gOriginPhoneMarker!!.position = latLng
            }
            //home点
            if (homeLatLng!![index].latitude != 0.0 && homeLatLng!![index].longitude != 0.0) {
                val homePoint = LatLng(
                    Utils.sub(homeLatLng!![index].latitude, lagDiff),
                    Utils.sub(homeLatLng!![index].longitude, lngDiff)
                )
                // Creates the home marker here if gAddOriginTrace did not.
                if (gHomeMarker == null) gAddHomeMarker(homePoint) else gHomeMarker!!.position = homePoint
            }
            //alternhome
            val alternHome = alternhomeLatLng!![index]!!
            if (alternHome.latitude!=0.0 && alternHome.longitude!=0.0) {
                val alternPoint = LatLng(
                    Utils.sub(alternHome.latitude, lagDiff),
                    Utils.sub(alternHome.longitude, lngDiff)
                )
                // The alternate marker is recreated on every valid sample rather than moved.
                if (gOriginAlternMarker != null) {
                    gOriginAlternMarker!!.remove()
                    gOriginAlternMarker = null
                }
                gOriginAlternMarker = gMap?.addMarker(
                    MarkerOptions().position(alternPoint).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.icon_alternate_pop
                            )
                        )
                    )
                )
                gOriginAlternMarker!!.alpha = 1f
                gOriginAlternMarker!!.position = alternPoint
            } else {
                gOriginAlternMarker?.alpha = 0f
            }
            val rotati = allRotate!![index]
            //画轨迹
            if (!startOrStopProgress && airLatLng.latitude != 0.0 && airLatLng.longitude != 0.0) {
                gPolyoptions!!.add(airLatLng)
                // Each call adds a new polyline built from all points collected so far and keeps
                // only the newest reference in gPolyline.
                gPolyline = gMap?.addPolyline(gPolyoptions!!)
            }
            // An empty string means no heading, so rotation is 0; "90.5" gives 90.5f, and a
            // non-numeric string throws into the catch.
            val rotation = if (rotati.isNotEmpty()) rotati.toFloat() else 0.0f
            gOriginRoleMarker!!.rotation = rotation
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the map after a seek. For index 3 the markers go to sample 3 and the played line
     * gets the valid samples 0, 1 and 2 only.
     */
    private fun gStopTrackingTouch(index: Int) {
        gMap?.clear()
        gInitpolyline()
        // Passing the full list redraws the whole route, while the markers land on the sought
        // sample.
        gAddOriginTrace(gallAirLatLng!![index], gallAirLatLng)
        val list = ArrayList<LatLng>()
        var i = 0
        while (i < index) {
            if (gallAirLatLng!![i].latitude != 0.0 && gallAirLatLng!![i].longitude != 0.0)
                list.add(gallAirLatLng!![i])
            i++
        }
        gPolyoptions!!.addAll(list)
        gPolyline = gMap?.addPolyline(gPolyoptions!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Forwards state to the map fragment, and any failure is only printed.
            recordGoogleShowMap?.onSaveInstanceState(outState)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()
        recordGoogleShowMap?.onResume()
        // Loaded here because gAddOriginTrace reads it, so the route should be drawn after
        // onResume.
        lineColor = resources.getColor(R.color.air_line_color)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the share fragment is shown, any key press closes it and is consumed instead of
        // reaching the default handling.
        if (fg != null) {
            removeShareFragment()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onShareBack() {
        removeShareFragment()
    }

    /**
     * Stores the map and settings that every g* method reaches through null-safe or !! access. No
     * drawing is done here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap
        gUiSettings = googleMap.uiSettings
        gUiSettings!!.isZoomControlsEnabled = false
        gUiSettings?.isRotateGesturesEnabled = false
        // Saves the camera bearing at load time into rotateAngle.
        rotateAngle = gMap?.cameraPosition?.bearing!!

        gmapSetting()
    }

    /**
     * Sets visibility of the diagnostic views. With isDebug all panels are shown; otherwise the
     * stored SHOW_FLY_LOG string decides, through Utils.isTestPhone, whether the crash-log panel
     * and resized scroll area appear, and if not, every panel is hidden.
     */
    @SuppressLint("ClickableViewAccessibility", "NonConstantResourceId")
    private fun setIsDebugModel() {
        if (isDebug) {
            findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.VISIBLE
            if (mVDBind == null) {
                mVDBind = LayoutTestShowViewBinding.inflate(layoutInflater)
                findViewById<LinearLayout>(R.id.llTestShowView).addView(mVDBind?.root)
            }
            findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.logCrashInfoRoot).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_dv_view).visibility = View.VISIBLE

            // Container height is 40% of the screen height in pixels; a 2400 px screen gives 960,
            // and toInt drops any fraction.
            var torque = (resources.displayMetrics.heightPixels * 0.4).toInt()
            var mLayoutParams = findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams
            mLayoutParams.height = torque
            // Assigning layoutParams back makes the view request a new layout with the new height;
            // changing the params object alone would not.
            findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams = mLayoutParams
            // Starts collapsed: the scroll container is hidden and rlOpenTestInfo deselected until
            // openDebugModelView gets a non-zero value.
            openDebugModelView(0)


            val showRecordLineChart =
                PreferencesUtils.getInstance()
                    .getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)

            // The graph selector needs both test mode and the stored line-chart flag, which
            // defaults to false when absent.
            if (Utils.isTestMode() && showRecordLineChart) {
                findViewById<TextView>(R.id.graphSpinners).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.graphSpinners).visibility = View.GONE
            }


            // Only test mode shows the draggable selector and installs its touch listener;
            // otherwise its frame and the wind/GPS row stay gone.
            if (Utils.isTestMode()) {

                findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llIsWindOrGpsError).visibility = View.VISIBLE

                initMouseUserBehaviorSpinners()

            } else {
                findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).visibility = View.GONE

                findViewById<LinearLayout>(R.id.llIsWindOrGpsError).visibility = View.GONE

            }
        } else {
            // The stored string and this activity go to Utils.isTestPhone, whose result decides
            // the rest of this branch.
            val mTypemice = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", "")

            isTestPhone = Utils.isTestPhone(this, mTypemice)

            if (isTestPhone) {

                if (isDebug) {
                    findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.VISIBLE

                    if (mVDBind == null) {
                        mVDBind = LayoutTestShowViewBinding.inflate(layoutInflater)


                        findViewById<LinearLayout>(R.id.llTestShowView).addView(mVDBind?.root)

                    }
                    findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_dv_view).visibility = View.VISIBLE

                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_dv_view).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.GONE
                }
                // On a test phone the crash-log panel is shown whatever isDebug holds.
                findViewById<LinearLayout>(R.id.logCrashInfoRoot).visibility = View.VISIBLE


                var torque = (resources.displayMetrics.heightPixels * 0.4).toInt()
                var mLayoutParams = findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams
                mLayoutParams.height = torque
                findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams = mLayoutParams
                openDebugModelView(0)

            } else {
                // Neither debug nor test phone: every diagnostic panel is hidden.
                findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.GONE
                findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.GONE
                findViewById<LinearLayout>(R.id.logCrashInfoRoot).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_dv_view).visibility = View.GONE
            }

        }

    }

    /**
     * Installs a touch listener that turns the selector into a draggable button that also responds
     * to a tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseUserBehaviorSpinners() {
        findViewById<TextView>(R.id.userBehaviorSpinners).setOnTouchListener  { view, event ->
            when (view.id) {
                // Gesture handling runs only when the touched view's id equals this id; other ids
                // fall through and the event is still consumed.
                com.exo.flyblackhawk.R.id.userBehaviorSpinners -> {

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            //记录鼠标最后一次按下的位置
                            //保存鼠标按下的时间
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                            clickUserBehaviorSpinnersTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Each move shifts all four edges by the finger's delta since the
                            // previous event; a left of 100 and a 15 px move to the right give
                            // 115.
                            val nowX = event.rawX.toInt()
                            val nowY = event.rawY.toInt()
                            //计算移动的距离
                            val movedX = nowX - lastUserBehaviorSpinnersX
                            val movedY = nowY - lastUserBehaviorSpinnersY

                            // 计算新的边界坐标
                            var left: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).left + movedX)
                            var right: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).right + movedX)
                            var top: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).top + movedY)
                            var bottom: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).bottom + movedY)

                            // 限制View不能移出父容器
                            if (left < 0) {
                                left = 0
                                right = findViewById<TextView>(R.id.userBehaviorSpinners).width
                            }
                            if (top < 0) {
                                top = 0
                                bottom = findViewById<TextView>(R.id.userBehaviorSpinners).height
                            }
                            val parentWidth = findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).width
                            // Past the right edge, left is set so the right edge touches the
                            // parent; a 1080 px parent and a 200 px button give 880. The bottom
                            // check below works the same way with heights.
                            if (right > parentWidth) {
                                left = parentWidth - findViewById<TextView>(R.id.userBehaviorSpinners).width
                            }
                            val parentHeight = findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).height
                            if (bottom > parentHeight) {
                                top = parentHeight - findViewById<TextView>(R.id.userBehaviorSpinners).height
                            }

                            // New same-size params carry the position as top-left margins, which
                            // the FrameLayout parent uses to place the child on the next layout.
                            var layoutParams = FrameLayout.LayoutParams(findViewById<TextView>(R.id.userBehaviorSpinners).width, findViewById<TextView>(R.id.userBehaviorSpinners).height)
                            layoutParams.setMargins(left, top, 0, 0)
                            findViewById<TextView>(R.id.userBehaviorSpinners).layoutParams = layoutParams

                            //重新设置按下的位置，以便下次移动计算位移
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                        }
                        MotionEvent.ACTION_UP -> {
                            // On release the current left and top are written back as margins, so
                            // the button keeps its position in its layout params.
                            val top: Int = findViewById<TextView>(R.id.userBehaviorSpinners).top //获取当前控件的top坐标
                            val left: Int = findViewById<TextView>(R.id.userBehaviorSpinners).left //获取当前控件的left坐标

                            var layoutParams = FrameLayout.LayoutParams(findViewById<TextView>(R.id.userBehaviorSpinners).width, findViewById<TextView>(R.id.userBehaviorSpinners).height)
                            layoutParams.setMargins(left, top, 0, 0)
                            findViewById<TextView>(R.id.userBehaviorSpinners).layoutParams = layoutParams

                            // A short press (not a drag) toggles the pop-up
                            val pressDuration = System.currentTimeMillis() - clickUserBehaviorSpinnersTime
                            // Only a press held between 30 and 300 ms, both ends excluded, toggles
                            // the pop-up; a 150 ms tap toggles it, while a 20 ms touch or a 500 ms
                            // hold does not.
                            if (pressDuration > 30 && pressDuration < 300) {


                                val isShowing = userBehaviorSpinnersPopWindow?.isShowing!!
                                if (isShowing) {
                                    userBehaviorSpinnersPopWindow?.dismiss()
                                } else {
                                    var width = findViewById<TextView>(R.id.userBehaviorSpinners).width
                                    LogX.e("---->  $width ")

                                    // The pop-up is as wide as the button and six button-heights
                                    // tall, so a 120 px button gives 720 px. It is not focusable
                                    // and may extend past the screen edge, and it drops down under
                                    // the button.
                                    userBehaviorSpinnersPopWindow?.width = width
                                    userBehaviorSpinnersPopWindow?.height =
                                        findViewById<TextView>(R.id.userBehaviorSpinners).height * 6
                                    userBehaviorSpinnersPopWindow?.isFocusable = false
                                    userBehaviorSpinnersPopWindow?.isClippingEnabled = false
                                    userBehaviorSpinnersPopWindow?.showAsDropDown(findViewById<TextView>(R.id.userBehaviorSpinners))
                                }
                            }
                        }

                    }
                }

            }


            // Returning true consumes every event, so the view keeps receiving the MOVE and UP
            // events of the gesture, and its own touch handling, including click listeners, does
            // not run.
            return@setOnTouchListener true
        }

    }


    /**
     * A model of 0 hides the scroll container and deselects rlOpenTestInfo; any other value shows
     * it and marks rlOpenTestInfo selected, so that flag reflects the expanded state.
     */
    private fun openDebugModelView(model: Int) {
        if (model == 0) {
            findViewById<RelativeLayout>(R.id.rlOpenTestInfo).isSelected = false
            findViewById<StickyScrollView>(R.id.recordDebugModelLay).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlOpenTestInfo).isSelected = true
            findViewById<StickyScrollView>(R.id.recordDebugModelLay).visibility = View.VISIBLE
        }
    }

    /**
     * Single pass over recordItems that appends to every list; the order of appends inside the
     * loop does not matter, because each list is touched at most once per item.
     */
    private fun dealYuntaiStatu() {
        for (item in recordItems!!) {
            yuntaiStatusList!!.add(item.isGimnor)
            voltages!!.add(item.pVoltage)
            altitudeLocals!!.add(item.qyjAlt)

            // homeLAL must hold at least two comma-separated numbers, for example "22.5,113.9"
            // becomes LatLng(22.5, 113.9); a non-numeric field makes Double.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(item.homeLAL)) {
                homeLatLng!!.add(LatLng(java.lang.Double.valueOf(item.homeLAL.split(",")[0]), java.lang.Double.valueOf(item.homeLAL.split(",")[1])))
            } else {
                homeLatLng!!.add(LatLng(0.0, 0.0))
            }
            // no alternate home point recorded: keep a 0,0 placeholder so rows stay aligned
            if (item.altpointLAL.equals("null")) {
                alternhomeLatLng!!.add(LatLng(0.0, 0.0))
            } else {
                // Any value other than the text "null" is parsed the same way as homeLAL: field 0
                // is the first coordinate, field 1 the second.
                alternhomeLatLng!!.add(
                    LatLng(
                        java.lang.Double.valueOf(item.altpointLAL.split(",")[0]),
                        java.lang.Double.valueOf(item.altpointLAL.split(",")[1])
                    )
                )
            }

            // usbConStatus (further down) keeps the raw isUSB value, while this list keeps the
            // converted string.
            this.isUSBConnects!!.add(Utils.int2BooleanStr(item.isUSB))
            this.uRockType!!.add(item.moJst)

            // Only the exact string "1" selects head mode; any other value, null included, gives
            // the no-head-mode text.
            if ("1" == item.isHead) {
                this.isHeadMode!!.add(getString(R.string.alretra_501_head_mode))
            } else {
                this.isHeadMode!!.add(getString(R.string.alretra_501_no_head_mode))
            }


            powAct!!.add(item.pPowAct)
            batteryFunction!!.add(item.pPowstatus)

            // The nine battery lists are filled only when batStatus has at least nine
            // comma-separated fields, so for other items they get no entry and can end up shorter
            // than recordItems.
            if (!TextUtils.isEmpty(item.batStatus) && item.batStatus.split(",").size >= 9){
                this.isBatteryXundian!!.add(item.batStatus.split(",").get(0))
                this.isBatteryOld!!.add(item.batStatus.split(",").get(1))
                // Field 2 is not stored; for "a,b,c,d,e,f,g,h,i" the lists receive a, b, d, e, f,
                // g, h and i in that order.
                this.isOld!!.add(item.batStatus.split(",").get(3))
                this.xudiancount!!.add(item.batStatus.split(",").get(4))
                this.haodianfastcount!!.add(item.batStatus.split(",").get(5))
                this.guofangCount!!.add(item.batStatus.split(",").get(6))
                this.volMathchMax!!.add(item.batStatus.split(",").get(7))
                this.volMathchBigger!!.add(item.batStatus.split(",").get(8))
            }



            // The three sensor lists gain an entry only when sens_FHC is non-empty, and that text
            // must then hold at least three comma-separated fields, or get(2) throws
            // IndexOutOfBoundsException.
            if(!TextUtils.isEmpty(item.sens_FHC)){
                this.sensors_present!!.add(item.sens_FHC.split(",").get(0))
                this.sensors_health!!.add(item.sens_FHC.split(",").get(1))
                this.errors_count1!!.add(item.sens_FHC.split(",").get(2))
            }
            // Unlike the two sensor lists above, errors_count2 gets an entry for every item.
            this.errors_count2!!.add(item.stMag)
            // Every row gets the same footer value, so all flyTime entries are equal.
            this.flyTime!!.add(recordFoot!!.num)

            tofStatus!!.add(item.stTOF);
            tofbottooms!!.add(item.disTOF);
            tofReflection!!.add(item.tofReflection);
            glStatus!!.add(item.stGL);
            glQualitys!!.add(item.quGL);
            batteryUseTimes!!.add(item.batTimes)
            // This pattern, repeated for the next fields, turns null or empty text into "", so
            // these lists never hold null and always gain one entry per item.
            if (!item.batComStatus.isNullOrEmpty()){
                this.batteryCo!!.add(item.batComStatus)
            }else{
                this.batteryCo!!.add("")
            }
            if (!item.apscaltime.isNullOrEmpty()){
                this.aspTimeDatas!!.add(item.apscaltime)
            }else{
                this.aspTimeDatas!!.add("")
            }
            if (!item.fpvRate.isNullOrEmpty()){
                FPVRateDatas!!.add(item.fpvRate)
            }else{
                FPVRateDatas!!.add("")
            }

            if (!item.bigIntervalNum.isNullOrEmpty()){
                bigIntervalNumDatas!!.add(item.bigIntervalNum)
            }else{
                bigIntervalNumDatas!!.add("")
            }





            rid_installedDatas!!.add(item.rid_installed)
            rid_openDatas!!.add(item.rid_open)
            rid_checkedDatas!!.add(item.rid_checked)
            rid_reginIDDatas!!.add(item.rid_reginID)
            brid_localReginIDDatas!!.add(item.rid_localReginID)
            rid_statusDatas!!.add(item.rid_status)
            rid_gpsDatas!!.add(item.rid_gps)
            rid_stateDatas!!.add(item.rid_state)
            rid_errorDatas!!.add(item.rid_error)
            // The four rid_* String lists follow the same null-or-empty-to-"" rule as batteryCo.
            if (!item.rid_modelName.isNullOrEmpty()){
                rid_modelNameDatas!!.add(item.rid_modelName)
            }else{
                rid_modelNameDatas!!.add("")
            }
            if (!item.rid_ver.isNullOrEmpty()){
                rid_verDatas!!.add(item.rid_ver)
            }else{
                rid_verDatas!!.add("")
            }
            if (!item.rid_sn.isNullOrEmpty()){
                rid_snDatas!!.add(item.rid_sn)
            }else{
                rid_snDatas!!.add("")
            }
            if (!item.rid_opeId.isNullOrEmpty()){
                rid_opeIdDatas!!.add(item.rid_opeId)
            }else{
                rid_opeIdDatas!!.add("")
            }


            // pVoltage also went into voltages at the start of the loop, so batteryV and voltages
            // hold the same values.
            usbConStatus!!.add(item.isUSB)
            batteryV!!.add(item.pVoltage)

            // Header values are copied once per item, so these three lists match recordItems in
            // length even though every entry is the same.
            airMac!!.add(recordHead!!.planeMac)
            // Gets an empty string for every item, keeping its length equal to the item count;
            // batteryNoReady below does the same.
            returnBackClose!!.add("")
            batteryType!!.add(recordHead!!.batteryType)
            fkFiremwareV!!.add(recordHead!!.verFCHW)
            imTemperature!!.add(item.temprate)
            batteryNoReady!!.add("")
            userActions!!.add(item.ua)
            remoteType!!.add(item.rmode)
            // The safe call means a null isOVerchange list is skipped instead of throwing, and a
            // null overDischarged adds nothing, so this list can be shorter than recordItems.
            if (item.overDischarged != null){
                this.isOVerchange?.add(item.overDischarged)
            }
            // A null strongWind value adds nothing, so strongWind can also be shorter than
            // recordItems, but a null strongWind list still throws.
            if (item.strongWind != null ){
                this.strongWind!!.add(item.strongWind)
            }

        }

    }
}

// Members used here that are declared elsewhere in the class:
//   private var tofLogLeftData: MutableList<String>?
//   private var tofLogRightData: MutableList<String>?
//   private var tofLogTopData: MutableList<String>?
//   private var realTimeITData: MutableList<String>?
//   private var realTimeRUSBData: MutableList<String>?
//   private var has4GData: MutableList<String>?
//   private var use4GData: MutableList<String>?
//   private var signal4GData: MutableList<String>?
//   private var phoneSignal4GData: MutableList<String>?
//   private var typeUse4GData: MutableList<String>?
//   private var bitrate4GData: MutableList<String>?
//   private var exhaustionModeData: MutableList<String>?
//   private var airLockData: MutableList<String>?
//   private var movingTakeOffData: MutableList<String>?
//   private var beginnerModeData: MutableList<String>?
//   private var disconnectionBehaviorData: MutableList<String>?
//   private var batteryLongUnUsed: MutableList<String>?
