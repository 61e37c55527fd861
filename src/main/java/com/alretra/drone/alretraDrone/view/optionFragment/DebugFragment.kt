/*
 * Holds the state of a debug screen fragment. A seek bar listener saves a background transparency
 * to preferences and applies it to the testView layout. Two main-looper handlers run repeating
 * tasks. The yuntai task re-posts itself every two seconds and sends 1 or 0 depending on
 * yuntaiTest. The daikuan task checks the drone's frequency once a second while daikuanTest is
 * set, and clears its own handler once the flag is false.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.bean.VideoInfoBean
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.alretraDrone.view.adapter.TestArrayAdapter
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.H717CameraParamenter
import java.util.Date
import androidx.core.view.isVisible
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.ToastUitl
import android.content.Intent
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.devMode.DevLoginActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.SaveVideoBus
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.MAVLink.common.msg_manual_control
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import java.text.DecimalFormat
import android.app.Activity
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.utils.immersionbar.NotchUtils
import java.math.BigDecimal
import com.bridalor.utils.AirType
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Receives drone events as AlretraDroneInterfaces.OnDroneListener and renders them through
 * showDroneEvent; every view lookup goes through the nullable `view`, so updates are skipped while
 * it is null.
 */
class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    /**
     * Root view of the page. onClick reaches it as this.view because its parameter, also named
     * view, shadows it. While it is null, every findViewById lookup through it yields null and
     * those steps do nothing.
     */
    private var view: View? = null


    /**
     * Read only by the GPS altitude branch, so it must be initialized before an
     * ON_ALTITUDE_GPS_UPDATE event is handled.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Drone handle used for connection checks, parameters and commands. Sends go through
     * drone?.sendMsgAPIH517A?., so a null drone or a null sendMsgAPIH517A makes the send a no-op.
     */
    private var drone: AlretraDrone? = null
    private var isMaintenanceDevice = false

    var fpvThread: Thread? = null

    internal var mMyHandler: MyHandler? = null

    /**
     * Cached from preferences when the fragment is constructed, then reread in updateSetImg, so
     * the field can lag behind the stored value until that method runs.
     */
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    private var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false) //检测时长数据

    /**
     * 设置透明度，最小为5
     */
    private var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Left empty, so the alpha changes only when the user releases the thumb, not while
        // dragging.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // A progress of 40 stores 40 and sets alpha 0.4. A progress of 3, or exactly 5, stores
            // 5 and sets alpha 0.05.
            if (seekBar.progress > 5) {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", seekBar.progress)
                if (view?.findViewById<RelativeLayout>(R.id.testView) != null) {
                    view?.findViewById<RelativeLayout>(R.id.testView)?.alpha = (seekBar.progress / 100.0).toFloat()
                }
            } else {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                if (view?.findViewById<RelativeLayout>(R.id.testView) != null) {
                    view?.findViewById<RelativeLayout>(R.id.testView)?.alpha = (5 / 100.0).toFloat()
                }
            }
        }
    }
    /**
     * The -1 start value makes the first real value differ from the cache. For example, if
     * tempBatPower is -1 and bat_power arrives as 80, the text is set and 80 is cached, and a
     * later event that again carries 80 is skipped.
     */
    private var tempNewRemoteFrequencyband = -1
    private var tempNewAirFrequencyband = -1
    private var tempBatPower = -1
    private var tempMotilityAbnormalAlert = -1
    private var tempMotilityAbnormalAlertParam3 = -1

    private var tempBitrate4G = -1
    private var tempYtTemperatrue = -1
    private var tempMainCam = -1
    private var tempCeva = -1
    private var tempPzlx = -1
    private var tempTxsf = -1
    private var tempCupRate = -1

    //俯仰，翻滚，航向值
    private var tempPitch = 0f
    private var tempRoll = 0f
    private var tempYaw = 0f
    /**
     * Last accuracy values shown; floats are compared exactly, so any change at all triggers a
     * redraw.
     */
    private var tempHilstateAttiQuat2 = 0f
    private var tempHilstateAttiQuat3 = 0f

    private var tempBarometerH = 0f;

    /**
     * Starting the caches at -1 means the first call updates all four views unless a reading
     * itself equals -1.
     */
    private var tempEle1: Long = -1
    private var tempEle2: Long = -1
    private var tempEle3: Int = -1
    private var tempEle4: Short = -1
    private var tempIsMotilityAbnormalAlert = false

    private var tempSmartDetectStatus = -1;

    private var tempIsRecord = false
    private var tempVideoInfo: VideoInfoBean? = null


    /**
     * Created lazily on first use and then reused, so repeated taps never stack several dialogs.
     */
    private var showVideoInfoDialog:ShowVideoInfoDialog? = null
    private var perFTTotal = 0L

    /**
     * Rolling frame-time average: frames are counted and ViewConstant.perFrameTimeTemp is summed
     * until 20 have been collected.
     */
    var perFTCount = 0
    private var perFTPJ = 0L
    /**
     * Set true at construction and cleared after the first selection callback; they are not reset
     * when the view is rebuilt.
     */
    private var isFirstInTx = true
    private var isFirstInCpu = true

    /**
     * Mirror of the DEV_DEVELOPER_YUNTAI_TEST preference, refreshed in updateSetImg and shown on
     * the frequencyTest switch.
     */
    private var yuntaiTest = false
    /**
     * Bound to the main looper, so yuntaiTestRunnable runs on the UI thread.
     */
    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
    private val yuntaiTestRunnable = object : Runnable {
        override fun run() {
            if (yuntaiTest) {
                sendYuntaiTest(1)
            } else {
                sendYuntaiTest(0)
            }
            // Re-posts unconditionally, so the loop continues until something removes the
            // callbacks from yuntaiTestHandler.
            yuntaiTestHandler.postDelayed(this, 2 * 1000)
        }
    }

    /**
     * Mirror of DEV_DEVELOPER_WIFI_SET; when true, updateSetImg restarts daikuanRunnable on the
     * main-looper handler below.
     */
    private var daikuanTest = false
    private val daikuanHandler: Handler = Handler(Looper.getMainLooper())
    private val daikuanRunnable = object : Runnable {
        override fun run() {
            if (daikuanTest) {
                val current = drone?.airBaseParameters?.frequency
                val targetByte = CameraParamenter.HBS_frequency_range.HBS_frequency_range_20M.value
                // When the drone or its airBaseParameters is null, current is null and never
                // equals targetByte, so setFrequency(20) is attempted through a safe call.
                if (current != targetByte) {
                    drone?.sendMsgAPIH517A?.setFrequency(20)
                }
                daikuanHandler.postDelayed(this, 1000)
            } else {
                // Clears every callback and message queued on daikuanHandler, which ends the
                // one-second loop.
                daikuanHandler.removeCallbacksAndMessages(null)
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View? {
        // Inflated with attachToRoot false; this root is stored in the view field, which every
        // lookup below uses and which is returned at the end.
        view = inflater.inflate(R.layout.h717_test_layout, container,false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // The drone may be null, and the safe call on events then skips listener registration
        // without error.
        drone = app.drone
        val events = drone?.events
        events?.addDroneListener(this)

        // The maintenance check runs only when a server config is cached; without one,
        // isMaintenanceDevice keeps its field value, which starts false.
        var serviceData = PreferencesUtils.getInstance().serviceConfig
        if (serviceData != null) {
            // Matching is a plain substring test on the whole config string: with "A1,B2"
            // configured, both the ID "B2" and the ID "B" match.
            var apiData3: String = serviceData.getConfig().getMaintenance_equipment()
            val phoeId =PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST","")
            isMaintenanceDevice = false;
            // An empty stored ID (the default "") counts as having no tester ID, so that branch
            // only logs.
            if (phoeId!=null&&""!=phoeId){
                if (""!=apiData3&&apiData3.contains(phoeId)){
                    LogX.e("testerID----- 维修设备$phoeId")
                    isMaintenanceDevice =true;
                }
            }else{
                LogX.e("testerID 无tPhoneID用户")
            }
        }
        // Created before the delayed message sent further down, which needs this handler to exist.
        mMyHandler = MyHandler(this)
        // Both developer flags are reset to false each time the screen is built; putBoolean
        // returns the instance, so the calls chain.
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET",
            false).putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        // The listener is attached before setProgress, so the restored value may also pass through
        // onBarChange.
        view?.findViewById<SeekBar>(R.id.bgTrans)?.setOnSeekBarChangeListener(
            onBarChange)
        // Progress maps to alpha as progress / 100. The default 50 gives alpha 0.5, and a stored
        // 80 gives 0.8.
        var transVale = PreferencesUtils.getInstance().getInt("BG_TRANCE", 50)
        view?.findViewById<SeekBar>(R.id.bgTrans)?.setProgress(transVale)
        view?.findViewById<RelativeLayout>(R.id.testView)?.alpha =
            transVale.toFloat()/100;
        view?.findViewById<ImageView>(R.id.focusUpdate)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.allUpdate)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.flyLog)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.closeDC)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.showFPV)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.showRocket)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.detectLogImg)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.detectTest)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.frequencyTest)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.usbReCon)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.daikuanData)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.showVerticalScreen)?.setOnClickListener(this)
        // Prefills the field with the current Constants.detect_time, so an unchanged Set applies
        // the same value again.
        view?.findViewById<EditText>(R.id.detetTime)?.setText(Constants.detect_time.toString())
        view?.findViewById<AppCompatTextView>(R.id.h24g)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.h58g)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.fb23g)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.fb24g)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.fb58g)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.saveStartBt)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.saveStopBt)?.setOnClickListener(this)

        view?.findViewById<AppCompatTextView>(R.id.goDevMode)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.goTestMode)?.setOnClickListener(this)

        // Empty text is ignored. Non-empty text must parse as an Int, because Integer.parseInt
        // throws otherwise, and the toast is shown before parsing.
        view?.findViewById<AppCompatTextView>(R.id.detetTimeBt)?.setOnClickListener{
            val timeStr = view?.findViewById<EditText>(R.id.detetTime)?.text.toString()
            if (timeStr.isNotEmpty()){
                Toast.makeText(context, "设置成功！", Toast.LENGTH_SHORT).show()
                Constants.detect_time = Integer.parseInt(timeStr)
            }
        }
        updateSetImg()

        // activity!! needs the fragment to be attached here. Tx positions 0 to 2 are sent
        // unchanged as the antenna value.
        view?.findViewById<Spinner>(R.id.txSpinner)?.adapter = TestArrayAdapter(activity!!, arrayOf("0", "1", "2"))
        view?.findViewById<Spinner>(R.id.txSpinner)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A Spinner reports its initial selection once after layout; isFirstInTx swallows
                // that first call, so opening the screen sends nothing.
                if (!isFirstInTx){
                    LogX.e("选中：" + position)
                    setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_antennaSet.getValue(),
                        position)
                    (view as TextView).setTextColor(resources.getColor(R.color.home_test, null))
                    view.textSize = resources.getDimension(R.dimen.sp13)
                }
                isFirstInTx = false
            }
        }

        // Nine entries, "2" to "10", so positions 0 to 8 map to values 2 to 10.
        view?.findViewById<Spinner>(R.id.cpuSpinner)?.adapter = TestArrayAdapter(activity!!, arrayOf("2", "3", "4", "5", "6", "7", "8", "9", "10"))
        view?.findViewById<Spinner>(R.id.cpuSpinner)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same first-call guard as the Tx spinner; picking "6" (position 4) sends 4 + 2 =
                // 6.
                if (!isFirstInCpu){
                    LogX.e("选中2：" + position)
                    // the spinner's first entry is frequency value 2
                    setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_CPUFreq_value.getValue(),
                        position + 2)
                    (view as TextView).setTextColor(resources.getColor(R.color.home_test, null))
                }

                isFirstInCpu = false
            }
        }

        view?.findViewById<ImageView>(R.id.mainCameSet)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.videoInfoSet)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.newVSurroundDelay)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.newITSurround)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.campicSet)?.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.videoInfoAllSet)?.setOnClickListener(this)
        // Each tap replaces the text with the device's current date and time.
        view?.findViewById<AppCompatTextView>(R.id.sysTime)?.setOnClickListener{
            view!!.findViewById<AppCompatTextView>(R.id.sysTime)?.text = Date().toString()
        }
        // Pending callbacks are cleared first, so rebuilding the view does not stack a second copy
        // of the runnable. The zero delay still posts it, so it runs after onCreateView returns.
        yuntaiTestHandler.removeCallbacksAndMessages(null)
        yuntaiTestHandler.postDelayed(yuntaiTestRunnable, 0L)
        // Message 2 reaches MyHandler four seconds after the view is built.
        mMyHandler?.sendEmptyMessageDelayed(2, 4000L)

        // videoInfoSet always starts in the off state, while the two surround-delay images show
        // their saved flags, which default to false.
        setImgStatus(view?.findViewById<ImageView>(R.id.videoInfoSet), false)
        setImgStatus(view?.findViewById<ImageView>(R.id.newVSurroundDelay),
            PreferencesUtils.getInstance().getBoolean("NEW_V_SURROUNDDELAY", false))
        setImgStatus(view?.findViewById<ImageView>(R.id.newITSurround),
            PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false))
            // The tag holds the hidden-panel state as "no" or "yes", and tvVideoInfo starts
            // hidden.
            view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.tag = "no"
            view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.visibility = View.GONE
            // Each long press flips the tag, then shows stickChannelTestLl for "yes" and hides it
            // for "no". Returning true consumes the press so no click follows.
            view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.setOnLongClickListener{v: View?->
                if (v is AppCompatTextView){
                    if("no"==v.tag){
                        v.tag = "yes"
                    }else{
                        v.tag = "no"
                    }
                }
                view!!.findViewById<LinearLayout>(R.id.stickChannelTestLl)?.visibility =
                    if("no"==v?.tag) View.GONE else View.VISIBLE
                true
            }
        // Non-maintenance devices see all five panels. Maintenance devices see all of them in test
        // mode, and otherwise only fkLay.
        if (isMaintenanceDevice){
            if (Utils.isTestMode()) {
                view?.findViewById<LinearLayout>(R.id.testBtnRoot1)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.tcLay)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.fkLay)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.bzLay)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.baseMessageControl)?.visibility = View.VISIBLE
            }else{
                view?.findViewById<LinearLayout>(R.id.testBtnRoot1)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.tcLay)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.fkLay)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.bzLay)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.baseMessageControl)?.visibility = View.GONE
            }
        }else{
            view?.findViewById<LinearLayout>(R.id.testBtnRoot1)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.tcLay)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.fkLay)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.bzLay)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.baseMessageControl)?.visibility = View.VISIBLE
        }
        return view
    }

    private fun detectTimeClick(fragment: DebugFragment, view: View) {
        // Empty or non-numeric input makes toLong throw NumberFormatException, and
        // Constants.detect_time keeps its previous value.
        Constants.detect_time = fragment.view?.findViewById<EditText>(R.id.detetTime)?.text.toString().toInt()
        LogX.e("间隔时间" + Constants.detect_time)
    }

    private fun sendTimeClick(fragment: DebugFragment, view: View) {
        fragment.drone?.sendMsgAPIH517A?.sendFKSysTime()
    }

    // Copies the video info text to the clipboard on long click
    private fun copyVideoInfoLongClick(
        fragment: DebugFragment,
        view: View
    ): Boolean {
        // If the text view is missing, toString on the null text copies the literal string "null".
        CopyUtils.copyStringToClipBoard(fragment.activity, fragment.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.text.toString())
        ToastUitl.showShort("已复制");
        // Returning false leaves the long click unconsumed.
        return false
    }
    fun refreshTOF() {
        // Read once and reused for both the combined info text and the tvTOF label.
        val tofVal1 = drone?.tofParameterV2?.bottomDis
        val tofTestText = view?.findViewById<AppCompatTextView>(R.id.tofTestInfo)
        tofTestText?.let {
            val quality = drone?.opticalFlowData?.quality
            val camTemp = drone?.hCamera?.camTemperature
            val flyTemp = drone?.tofParameterV2?.temperature
            val power = drone?.battery?.batteryFunction
            // String concatenation prints null fields as "null", so with no drone every line reads
            // like "高度:null".
            tofTestText.text = "高度:" + tofVal1 + "\n光流质量:" + quality + "\n飞机温度:" + camTemp + "\nTOF温度:" + flyTemp + "\n电量状态:" + power
        }
        val tofTestText2 = view?.findViewById<AppCompatTextView>(R.id.gpsLog)
        tofTestText2?.let {
            val c1 = drone?.airGPS?.count1
            val c2 = drone?.airGPS?.count2
            val c3 = drone?.airGPS?.count3
            // Three cumulative satellite counts at signal-to-noise thresholds of 38, 34 and 30.
            tofTestText2.text = "信噪比>38:" + c1 + "颗\n" + "信噪比>34:" + c2 + "颗\n" + "信噪比>30:" + c3 + "颗"
        }

        val tv6Value = view?.findViewById<AppCompatTextView>(R.id.tvTOF)
        tv6Value?.text = "TOF:"+tofVal1.toString()
        val tvLightFlow = view?.findViewById<AppCompatTextView>(R.id.tvLightFlow)
        tvLightFlow?.text = "Light Flow:"+ drone?.opticalFlowData?.quality
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so nothing queued runs after
        // the fragment is gone.
        this.mMyHandler?.removeCallbacksAndMessages(null)
        this.yuntaiTestHandler.removeCallbacksAndMessages(null)
        this.daikuanHandler.removeCallbacksAndMessages(null)
        // Detaching the listener stops drone events from reaching a destroyed fragment.
        this.drone?.events?.removeDroneListener(this)
    }

    fun showDebugView() {
        // This is false when either the view or testView is absent, and the later VISIBLE
        // assignment then does nothing.
        val isExist = view?.findViewById<RelativeLayout>(R.id.testView)?.isVisible == true
        if (isExist) {
            view?.findViewById<RelativeLayout>(R.id.testView)?.visibility = View.GONE
        } else {
            view?.findViewById<RelativeLayout>(R.id.testView)?.visibility = View.VISIBLE
        }
    }

    /**
     * The branches are separate ifs rather than else-if, but each tests a distinct id, so one
     * click runs at most one branch. The view argument is the clicked widget, not the fragment
     * root.
     */
    override fun onClick(view: View?) {
        // All Firmware Update Switch
        if (view?.id == R.id.allUpdate) {
            // The following switches all use this toggle pattern: read the key with default false
            // and write its negation. A key never written before reads false, so the first click
            // stores true and the second stores false.
            PreferencesUtils.getInstance().putBoolean(
                "ALL_FIRMWARE_UPDATE",
                !PreferencesUtils.getInstance().getBoolean(
                    "ALL_FIRMWARE_UPDATE",
                    false
                )
            )
        }

        // Close force update switch
        if (view?.id == R.id.focusUpdate) {
            // Each switch keeps its own key, so flipping one never touches another. Renaming a key
            // string would leave any value already stored under the old name behind.
            PreferencesUtils.getInstance().putBoolean(
                "CLOSE_FORCE_UPDATE",
                !PreferencesUtils.getInstance().getBoolean(
                    "CLOSE_FORCE_UPDATE",
                    false
                )
            )
        }

        //flyLog
        if (view?.id == R.id.flyLog) {
            PreferencesUtils.getInstance().putBoolean(
                "AIR_RECORD_DEBUG",
                !PreferencesUtils.getInstance().getBoolean(
                    "AIR_RECORD_DEBUG",
                    false
                )
            )
        }

        //closeDC
        if (view?.id == R.id.closeDC) {
            PreferencesUtils.getInstance().putBoolean(
                "SHOW_DICI",
                !PreferencesUtils.getInstance().getBoolean(
                    "SHOW_DICI",
                    false
                )
            )
        }

        //showFPV
        if (view?.id == R.id.showFPV) {
            PreferencesUtils.getInstance().putBoolean(
                "SHOW_FPV_RATE",
                !PreferencesUtils.getInstance().getBoolean(
                    "SHOW_FPV_RATE",
                    false
                )
            )
        }

        //showRocket
        if (view?.id == R.id.showRocket) {
            PreferencesUtils.getInstance().putBoolean(
                "SHOWPICH",
                !PreferencesUtils.getInstance().getBoolean(
                    "SHOWPICH",
                    false
                )
            )
        }

        //detectLogImg
        if (view?.id == R.id.detectLogImg) {
            PreferencesUtils.getInstance().putBoolean(
                "DETECT_LOG",
                !PreferencesUtils.getInstance().getBoolean(
                    "DETECT_LOG",
                    false
                )
            )
        }

        //detectTest
        if (view?.id == R.id.detectTest) {
            PreferencesUtils.getInstance().putBoolean(
                "DETECT_LOG2",
                !PreferencesUtils.getInstance().getBoolean(
                    "DETECT_LOG2",
                    false
                )
            )
        }

        //frequencyTest
        if (view?.id == R.id.frequencyTest) {
            // The frequencyTest button writes DEV_DEVELOPER_YUNTAI_TEST, so the button id and the
            // stored key do not share a name.
            PreferencesUtils.getInstance().putBoolean(
                "DEV_DEVELOPER_YUNTAI_TEST",
                !PreferencesUtils.getInstance().getBoolean(
                    "DEV_DEVELOPER_YUNTAI_TEST",
                    false
                )
            )
        }

        //daikuanData
        if (view?.id == R.id.daikuanData) {
            // The daikuanData button writes DEV_DEVELOPER_WIFI_SET, another case where the id and
            // the key differ.
            PreferencesUtils.getInstance().putBoolean(
                "DEV_DEVELOPER_WIFI_SET",
                !PreferencesUtils.getInstance().getBoolean(
                    "DEV_DEVELOPER_WIFI_SET",
                    false
                )
            )
        }

        //showVerticalScreen
        if (view?.id == R.id.showVerticalScreen) {
            PreferencesUtils.getInstance().putBoolean(
                "DEV_SHOW_VERTICALSCREEN",
                !PreferencesUtils.getInstance().getBoolean(
                    "DEV_SHOW_VERTICALSCREEN",
                    false
                )
            )
        }

        //mainCameSet
        if (view?.id == R.id.mainCameSet) {
            // This is the air-link gate shared by the drone-command branches. When not connected,
            // it shows the disconnected notice, and the return also skips updateSetImg at the end.
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            }
            // The current mainCam value decides the command: 1 sends 0, and anything else,
            // including missing parameters, sends 1. For example, mainCam 0 sends
            // test_swicth_Mainphoto with 1.
            val isForbid = if (drone?.airBaseParameters?.mainCam == 1) true else false
            if (isForbid) {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value, 0)
            } else {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value, 1)
            }
        }

        //videoInfoSet
        if (view?.id == R.id.videoInfoSet) {
            // The tag on tvVideoInfo records the video-info state. Only the exact string "no"
            // leads to the enable branch. Any other tag, including null, takes the else branch,
            // which stores "no", hides the text and sends 0. So with a null tag the first click
            // turns it off and the next click turns it on.
            val tag = this.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.tag
            if (tag == "no") {
                this.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.tag = "yes"
                setImgStatus(this.view?.findViewById(R.id.videoInfoSet), true)
                this.view?.findViewById<View>(R.id.tvVideoInfo)?.apply { visibility = View.VISIBLE }
                // The drone call comes after the local view updates, so the text shows or hides
                // even when the drone is null.
                drone?.sendMsgAPIH517A?.sendVideoLogParam(1)
            } else {
                this.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.tag = "no"
                setImgStatus(this.view?.findViewById(R.id.videoInfoSet), false)
                this.view?.findViewById<View>(R.id.tvVideoInfo)?.apply { visibility = View.GONE }
                drone?.sendMsgAPIH517A?.sendVideoLogParam(0)
            }
        }

        //newVSurroundDelay
        if (view?.id == R.id.newVSurroundDelay) {
            // Unlike the switches above, this toggle also sets its own image right away from the
            // value just written, before updateSetImg runs.
            if (PreferencesUtils.getInstance()
                    .getBoolean("NEW_V_SURROUNDDELAY", false)
            ) {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_V_SURROUNDDELAY", false)
                setImgStatus(this.view?.findViewById(R.id.newVSurroundDelay), false)
            } else {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_V_SURROUNDDELAY", true)
                setImgStatus(this.view?.findViewById(R.id.newVSurroundDelay), true)
            }
        }

        //newITSurround
        if (view?.id == R.id.newITSurround) {
            // This is the same explicit toggle as NEW_V_SURROUNDDELAY but under its own key, so
            // the two settings change independently.
            if (PreferencesUtils.getInstance()
                    .getBoolean("NEW_IT_SURROUNDDELAY", false)
            ) {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_IT_SURROUNDDELAY", false)
                setImgStatus(this.view?.findViewById(R.id.newITSurround), false)
            } else {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_IT_SURROUNDDELAY", true)
                setImgStatus(this.view?.findViewById(R.id.newITSurround), true)
            }
        }

        //campicSet
        if (view?.id == R.id.campicSet) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            }
            // This uses the same rule as the main camera switch but is driven by pzlx: pzlx 1
            // sends 0, and any other value sends 1.
            val isForbid = if (drone?.airBaseParameters?.pzlx == 1) true else false
            if (isForbid) {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value, 0)
            } else {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value, 1)
            }
        }

        //24g
        if (view?.id == R.id.h24g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                // A missing airSelectMode becomes the empty string, which is not "H817CY", so it
                // falls through to setWifiSignalList.
                val mode = drone?.airBaseParameters?.airSelectMode?: ""
                //2.4G :2400
                //5.8G :5800
                if (mode == "H817CY") {
                    // Only the H817CY mode uses the channel-list call. Every other mode, whatever
                    // its name, uses setWifiSignalList with the same 2400 value.
                    drone?.sendMsgAPIH517A?.setWifiSignalChannalList(2400);
                } else {
                    drone?.sendMsgAPIH517A?.setWifiSignalList(2400);
                }
            }
        }

        //5.8g
        if (view?.id == R.id.h58g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                val mode = drone?.airBaseParameters?.airSelectMode?: ""
                //2.4G :2400
                //5.8G :5800
                if (mode == "H817CY") {
                    // This has the same mode split as the 2.4G branch, so for one aircraft both
                    // bands go through the same API method.
                    drone?.sendMsgAPIH517A?.setWifiSignalChannalList(5800);
                } else {
                    drone?.sendMsgAPIH517A?.setWifiSignalList(5800);
                }
            }
        }

        //HD 2.3G
        if (view?.id == R.id.fb23g) {
            // The band switch sends the value of a Common.NEW_REMOTE_FREQUENCY_BAND entry, and
            // only after the same connection gate.
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value);
            }
        }

        //HD 2.4G
        if (view?.id == R.id.fb24g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value);
            }
        }

        //HD 5.8G
        if (view?.id == R.id.fb58g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value);
            }
        }

        //HD 保存视频 开始保存
        if (view?.id == R.id.saveStartBt) {
            // postSticky keeps the event on the bus, so a subscriber that registers after the
            // click can still receive it. option 1 here pairs with option 0 from the stop button.
            val bus = SaveVideoBus();
            bus.option = 1;
            RxBus.getDefault().postSticky(bus);
        }

        //HD 保存视频 停止保存
        if (view?.id == R.id.saveStopBt) {
            val bus = SaveVideoBus();
            bus.option = 0;
            RxBus.getDefault().postSticky(bus);
        }

        //HD 重新连接USB
        if (view?.id == R.id.usbReCon) {
            (AlretraDroneApplication.getApplication() as AlretraDroneApplication).mAlretraUSBClient.openUsb(1)
        }

        //HD 飞机开发者模式
        if (view?.id == R.id.goDevMode) {
            // inType tells DevLoginActivity which entry was used. This button passes 12 and the
            // test-mode button passes 1, which is the only difference between the two intents.
            var bundle = Bundle()
            bundle.putInt("inType", 12)
            requireActivity().startActivity(
                Intent(requireActivity(), DevLoginActivity::class.java)
                    .putExtras(bundle)
            )
        }

        //HD 飞机测试模式
        if (view?.id == R.id.goTestMode) {
            var bundle = Bundle()
            bundle.putInt("inType", 1)
            requireActivity().startActivity(
                Intent(requireActivity(), DevLoginActivity::class.java)
                    .putExtras(bundle)
            )
        }

        // This branch calls showVideoInfoAllDialog and stores no preference, but updateSetImg
        // still runs afterwards.
        if (view?.id == R.id.videoInfoAllSet) {
            showVideoInfoAllDialog()
        }

        // Reached by every click that did not return at a connection gate, including clicks whose
        // id matched no branch.
        updateSetImg()
    }


    /**
     * Wraps the text in a NotifyBean of suggestion type and sends it as a ALRETRA_ZINO_TIPS event,
     * so whoever listens on the drone's events shows it for the given duration.
     */
    fun commNotify(message: String, duration: Int){
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,notifyBean)
    }
    /**
     * Returns early if the dialog is already visible. requireActivity throws if the fragment is
     * not attached, so call this only while it is added.
     */
    private fun showVideoInfoAllDialog(){
        if(showVideoInfoDialog?.isShowing == true){
            return
        }

        if(showVideoInfoDialog == null){
            showVideoInfoDialog = ShowVideoInfoDialog(requireActivity())
        }
        showVideoInfoDialog?.show()
    }

    /**
     * Call this after the root view exists and after any flag changes; each ImageView shows one
     * stored key through setImgStatus, and every key defaults to false when it is missing.
     */
    private fun updateSetImg(){
        view?.findViewById<ImageView>(R.id.focusUpdate)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false))
        }
        view?.findViewById<ImageView>(R.id.allUpdate)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false))
        }
        view?.findViewById<ImageView>(R.id.flyLog)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false))
        }
        view?.findViewById<ImageView>(R.id.closeDC)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false))
        }
        view?.findViewById<ImageView>(R.id.detectTest)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DETECT_LOG2", false))
        }
        view?.findViewById<ImageView>(R.id.daikuanData)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false))
        }

        view?.findViewById<ImageView>(R.id.showVerticalScreen)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false))
        }

        view?.findViewById<ImageView>(R.id.showFPV)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false))
        }

        view?.findViewById<ImageView>(R.id.showRocket)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("SHOWPICH", false))
        }

        // Reread here so the cached flag matches the value the switch image was just drawn from;
        // it then drives the visibility of the pitch and roll rows.
        showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)

        if(!showRocket){
            view?.findViewById<AppCompatTextView>(R.id.rocketData)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.rollData)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rollDataLine)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rocketDataLine)?.visibility = View.GONE
        }else{
            view?.findViewById<AppCompatTextView>(R.id.rocketData)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.rollData)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.rollDataLine)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.rocketDataLine)?.visibility = View.VISIBLE
        }

        // Same pattern for the detection log: one flag controls seven rows and their divider lines
        // together, so they are always shown or hidden as a block.
        detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
        view?.findViewById<ImageView>(R.id.detectLogImg)?.let {
            setImgStatus(it, detectLog)
        }

        if(detectLog){
            view?.findViewById<RelativeLayout>(R.id.detectLogRoot)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog2Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog3Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog4Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog5Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog6Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog7Root)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLogLine)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog2Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog3Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog4Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog5Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog6Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog7Line)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<RelativeLayout>(R.id.detectLogRoot)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog2Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog3Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog4Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog5Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog6Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog7Root)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLogLine)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog2Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog3Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog4Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog5Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog6Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog7Line)?.visibility = View.GONE
        }

        // When true, the three band labels are shown; when false or unset, they are removed from
        // the layout with GONE.
        val isFb = PreferencesUtils.getInstance().getBoolean("ALRETRA_SWITCH_23_G_24_G",false)
        if(isFb){
            view?.findViewById<AppCompatTextView>(R.id.fb23g)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.fb24g)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.fb58g)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<AppCompatTextView>(R.id.fb23g)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.fb24g)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.fb58g)?.visibility = View.GONE
        }

        yuntaiTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        view?.findViewById<ImageView>(R.id.frequencyTest)?.let { setImgStatus(it, yuntaiTest) }
        daikuanTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET",false)
        // removeCallbacksAndMessages(null) clears everything pending on this handler first, so
        // calling updateSetImg again restarts a single run instead of queuing duplicates; the
        // delay of 0 runs it on the next main-loop pass.
        if(daikuanTest){
            daikuanHandler.removeCallbacksAndMessages(null)
            daikuanHandler.postDelayed(daikuanRunnable,0)
        }
        view?.findViewById<ImageView>(R.id.daikuanData)?.let { setImgStatus(it, daikuanTest) }

        view?.findViewById<ImageView>(R.id.showVerticalScreen)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false))
        }

    }

    /**
     * Maps a flag to one of the two switch drawables; every switch in updateSetImg goes through
     * here, so the on and off look stays the same everywhere.
     */
    private fun setImgStatus(view: ImageView?,open:Boolean){
        if(open){
            view?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else{
            view?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * SDK callback that may arrive on any thread. Only ENPTY_INFO is handled, and every other
     * event type is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType,drone: AlretraDrone,mObject: Any?) {
        // All view writes are posted to the UI thread. requireActivity throws if the fragment is
        // detached when an event arrives.
        requireActivity().runOnUiThread {
            when (event) {
                AlretraDroneInterfaces.DroneEventsType.ENPTY_INFO->{
                    // Shows accPRAInfo offset by 50, so a raw value of 80 is displayed as 30.
                    view?.findViewById<AppCompatTextView>(R.id.praDecode)?.text = (drone.alretraDataTool.accPRAInfo - 50).toString()
                    view?.findViewById<AppCompatTextView>(R.id.timeDecode)?.text = drone.alretraDataTool.accFcTime.toString()
                    var min = 0
                    // accFcTime is divided by 1000 to get whole seconds, and any remainder is
                    // dropped. Then sec is taken modulo 60 and min is divided by 60; for 125000,
                    // min is 125, sec is 5 and min becomes 2.
                    min = (drone.alretraDataTool.accFcTime / 1000).toInt()
                    var sec = min % 60
                    min /= 60
                    // The seconds are not zero-padded, so 125000 is shown as "2:5", not "2:05".
                    view?.findViewById<AppCompatTextView>(R.id.flyTime)?.text = "$min:$sec"
                }
                else->{

                }
            }
        }
    }

    // Writes the values carried by a drone event into the matching debug views.
    private fun showDroneEvent(type: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // The when has no else branch, so event types that are not listed are ignored.
        when(type) {
            DroneEventsType.ON_AIRBASEPARAMETERS_UPDATE -> { //机载参数更新 飞行器本身参数
                var content = ""
                // A change in any of the four parameters redraws the whole airlog text.
                if (tempCeva != drone?.airBaseParameters?.ceva || tempPzlx != drone?.airBaseParameters?.pzlx || tempTxsf != drone?.airBaseParameters?.txsf || tempCupRate != drone?.airBaseParameters?.cupRate) {
                    content =
                        "CEVA:" + (if (drone?.airBaseParameters?.ceva == 1) "开" else "关") + "\n"
                    if (drone?.airBaseParameters?.pzlx == 1) {
                        content += "拍照录像:开" + "\n"
                        setImgStatus(view?.findViewById<ImageView>(R.id.campicSet), true)
                    } else {
                        content += "拍照录像:关" + "\n"
                        setImgStatus(view?.findViewById<ImageView>(R.id.campicSet), false)
                    }
                    // Antenna values 0, 1 and 2 each add a label; any other value adds nothing,
                    // and the cpu line follows the photo line directly.
                    when (drone?.airBaseParameters?.txsf) {
                        0 -> {
                            content += "天线:关" + "\n"
                        }
                        1 -> content += "天线:一发一收" + "\n"
                        2 -> content += "天线:两发两收" + "\n"
                        else -> {}
                    }
                    content += "cpu频率:" + drone?.airBaseParameters?.cupRate
                    view?.findViewById<AppCompatTextView>(R.id.airlog)?.text =
                        content
                }
                // The main camera state drives both the mainCameSet image and the airlog2 text,
                // and is then cached.
                if (tempMainCam != drone?.airBaseParameters?.mainCam) {
                    if (drone?.airBaseParameters?.mainCam == 1) {
                        setImgStatus(view?.findViewById<ImageView>(R.id.mainCameSet), true)
                    } else {
                        setImgStatus(view?.findViewById<ImageView>(R.id.mainCameSet), false)
                    }
                    view?.findViewById<AppCompatTextView>(R.id.airlog2)?.text = "主摄:${if (drone?.airBaseParameters?.mainCam == 1) "开" + "\n" else "关" + "\n"}"
                    tempMainCam = drone?.airBaseParameters?.mainCam!!
                }
            }

            DroneEventsType.ON_RELAYBASEPARAMETERS_UPDATE -> { //机载参数更新 遥控器本身参数 反馈
                // This branch updates only when Utils.isFastClick returns true for the "RemoteLog"
                // key with a 1000 window.
                if(Utils.isFastClick("RemoteLog", 1000)){
                    // The elvis return leaves showDroneEvent entirely when the view is missing.
                    val remoteLog = view?.findViewById<AppCompatTextView>(R.id.remoteLog)?:return
                    // Although this is the relay event, the AGC values are read from
                    // airBaseParameters; a null value appears as "null" in the concatenated text.
                    val agcValue0 = drone?.airBaseParameters?.agcValue0
                    val agcValue1 = drone?.airBaseParameters?.agcValue1
                    val skyAgc0 = drone?.airBaseParameters?.skyAgc0
                    val skyAgc1 = drone?.airBaseParameters?.skyAgc1
                    remoteLog.text = "agcValue0:" + agcValue0 + "\n" +
                            "agcValue1:" + agcValue1 + "\n" +
                            "skyAgc0:" + skyAgc0 + "\n" +
                            "skyAgc1:" + skyAgc1
                }

            }

            DroneEventsType.ON_YTTEMPERATRUE_UPDATE -> { //机载参数更新 云台温度
                if (tempYtTemperatrue != drone?.airBaseParameters?.ytTemperatrue) {
                    view?.findViewById<AppCompatTextView>(R.id.ytTemperatrue)?.text = "云台温度："+drone?.airBaseParameters?.ytTemperatrue
                    tempYtTemperatrue = drone?.airBaseParameters?.ytTemperatrue!!
                }
            }

            DroneEventsType.ON_HILSTATE_ATTI_QUAT_UPDATE -> { //机载参数更新 精度值
                if (tempHilstateAttiQuat2 != drone?.airBaseParameters?.hilstate_atti_quat2 || tempHilstateAttiQuat3 != drone?.airBaseParameters?.hilstate_atti_quat3) {
                    view?.findViewById<AppCompatTextView>(R.id.hilstateAttiQuatLog)?.text =
                        "精度值:\n速度精度:${getBigDecimalValue((drone?.airBaseParameters?.hilstate_atti_quat2).toString())}\n位置精度:${
                            getBigDecimalValue(
                                (drone?.airBaseParameters?.hilstate_atti_quat3).toString()
                            )
                        }"
                    tempHilstateAttiQuat2 = drone?.airBaseParameters?.hilstate_atti_quat2!!
                    tempHilstateAttiQuat3 = drone?.airBaseParameters?.hilstate_atti_quat3!!
                }
            }

            // The start and stop branches share tempIsRecord and the recordState view, and the
            // label shows which event last changed the flag.
            DroneEventsType.ON_RECORDING_UPDATE-> { //机载模式更新  录像状态 开始录像反馈
                if (tempIsRecord != drone?.airMode?.isRecord) {
                    view?.findViewById<AppCompatTextView>(R.id.recordState)?.text = "录像状态--在录像：" + drone?.airMode?.isRecord +" "
                    tempIsRecord = drone?.airMode?.isRecord!!
                }
            }

            DroneEventsType.ON_RECORD_STOP_UPDATE-> { //机载模式更新  录像状态
                if (tempIsRecord != drone?.airMode?.isRecord) {
                    view?.findViewById<AppCompatTextView>(R.id.recordState)?.text = "录像状态--不在录像：" + drone?.airMode?.isRecord +" "
                    tempIsRecord = drone?.airMode?.isRecord!!
                }
            }

            DroneEventsType.ON_SMART_DETECT_UPDATE -> {
                setSmartDetectStatus()
            }

            DroneEventsType.ON_REMOTE_FREQUENCY_BAND_UPDATE -> { // 遥控器频段更新
                // Uses the relay heartbeat's band value, which is then passed to getFrequencyBand
                // for display.
                if (tempNewRemoteFrequencyband != drone?.relayHeartBeat?.newRemoteFrequencyband!!) {
                    view?.findViewById<AppCompatTextView>(R.id.relayFrequencyBand)?.text = "遥控器 频段" + getFrequencyBand(drone?.relayHeartBeat?.newRemoteFrequencyband!!)
                    tempNewRemoteFrequencyband = drone?.relayHeartBeat?.newRemoteFrequencyband!!
                }
            }

            DroneEventsType.ON_AIR_FREQUENCY_BAND_UPDATE -> { // 飞行器频段更新

                // The air heartbeat's field has the same name as the relay one but is compared
                // against tempNewAirFrequencyband; after the !! the compiler treats drone as
                // non-null, so the lines below access it directly.
                if (tempNewAirFrequencyband != drone?.airHeartBeat?.newRemoteFrequencyband!!) {
                    view?.findViewById<AppCompatTextView>(R.id.airFrequencyBand)?.text =
                        "飞行器 频段" + getFrequencyBand(drone.airHeartBeat?.newRemoteFrequencyband!!)
                    tempNewAirFrequencyband = drone.airHeartBeat?.newRemoteFrequencyband!!
                }


                // The motility alert fields are refreshed only on this event, and a change in any
                // of the three redraws testLog and caches all three.
                if (tempMotilityAbnormalAlertParam3 != drone.airMode.motilityAbnormalAlertParam3 ||
                    tempMotilityAbnormalAlert != drone.airMode.motilityAbnormalAlert ||
                    tempIsMotilityAbnormalAlert != drone.airMode.isMotilityAbnormalAlert
                ) {
                    view?.findViewById<AppCompatTextView>(R.id.testLog)?.text =
                        "Param3 : ${drone.airMode.motilityAbnormalAlertParam3}" + "\n" +
                                "motilityAbnormalAlert : ${drone.airMode.motilityAbnormalAlert}" + "\n" +
                                "isMotilityAbnormalAlert : ${drone.airMode.isMotilityAbnormalAlert}"

                    tempMotilityAbnormalAlertParam3 = drone.airMode.motilityAbnormalAlertParam3
                    tempMotilityAbnormalAlert = drone.airMode.motilityAbnormalAlert
                    tempIsMotilityAbnormalAlert = drone.airMode.isMotilityAbnormalAlert
                }


                // Battery power is also refreshed only on the air frequency band event.
                if (tempBatPower != drone.airMode?.bat_power) {
                    view?.findViewById<AppCompatTextView>(R.id.batPowerStatus)?.text = "电池功率：" + drone.airMode?.bat_power
                    tempBatPower = drone.airMode?.bat_power!!

                }

            }

            DroneEventsType.ON_4G_BITRATE_UPDATE_ ->{
                // The bitrate text is redrawn only when the value changes, but the g4Tnfo text
                // below is gated separately.
                if (tempBitrate4G != drone?.air4GData?.bitrate4G!!) {
                    view?.findViewById<AppCompatTextView>(R.id.fpv4GRateInfo)?.text = "4G图传码率\n" + drone?.air4GData?.bitrate4G!! + " KB"
                    tempBitrate4G = drone.air4GData?.bitrate4G!!
                }
                // Here the isFastClick result is negated, unlike the "RemoteLog" branch, and it
                // uses its own "4GInfoLog" key.
                if(!Utils.isFastClick("4GInfoLog", 1000)){
                    val g4Info = view?.findViewById<AppCompatTextView>(R.id.g4Tnfo) ?: return
                    // Shows the whole air4GData object through its toString.
                    g4Info.text = "4GInfo: " + drone?.air4GData?.toString()
                }
            }

            DroneEventsType.ON_4G_DOWNLINK_UPDATE_ ->{
                // The event payload is expected to be a MAVLink manual control message, whose x,
                // y, z and r stick values are shown as integers.
                val msgManualControl = obj as msg_manual_control
                val send4gRocker = view?.findViewById<AppCompatTextView>(R.id.send4gRocker)
                    ?: return
                send4gRocker.text =
                    "4G下通过RTM发送摇杆数据到飞机：\n" +
                            "xx:${msgManualControl.x.toInt()}  " +
                            "yy:${msgManualControl.y.toInt()}  " +
                            "zz:${msgManualControl.z.toInt()}  " +
                            "rr:${msgManualControl.r.toInt()}"
            }

            DroneEventsType.ON_ALTITUDE_GPS_UPDATE -> {
                // With the "0.00" pattern the altitude is shown with two decimals, so 12.3456
                // becomes "12.35"; this text is redrawn on every event because no cached value is
                // compared.
                val f = DecimalFormat("0.00")
                view?.findViewById<AppCompatTextView>(R.id.tvAltitudeGPS)!!.text =
                    "GPS海拔高度:" + f.format(app.localLatLon.notifyAltitude)
            }
            else -> {}
        }
    }

    /**
     * Maps a band code from Common.NEW_REMOTE_FREQUENCY_BAND to a label with a leading space; an
     * unknown code falls back to the raw number, so 7 gives " 7".
     */
    private fun getFrequencyBand(state: Int): String {
        return when (state) {
            Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value -> " 2.3G"
            Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value -> " 2.4G"
            Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value -> " 5.8G"
            else -> " $state"
        }
    }

    //保留二位小数
    private fun getBigDecimalValue(value: String): Float {
        // Trailing zeros are stripped first, so "3.14500" becomes "3.145", which rounds half-up to
        // 3.15 before the Float conversion; a non-numeric string makes the BigDecimal constructor
        // throw NumberFormatException.
        var s = subZeroAndDot(value)
        val bd = BigDecimal(s)
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()

    }

    private fun subZeroAndDot(s: String): String {
        var s = s
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros.
        // The end anchor makes the lazy 0+? still take every trailing zero, and then a bare
        // trailing dot is removed, turning "2.000" into "2".
        if (s.indexOf(".") > 0) {
            s = s.replace("0+?$".toRegex(), "")
            s = s.replace("[.]$".toRegex(), "")
        }
        return s
    }
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        // The combined rollData text is refreshed when any of the three angles differs from its
        // cache; this check must run before the per-axis blocks below overwrite the temp fields,
        // or it would always see equal values.
        if (showRocket && (tempPitch != pitch || tempYaw != yaw || tempRoll != roll)
            ) {
            view?.findViewById<AppCompatTextView>(R.id.rollData)?.text =
                    "Pitch:${pitch.toInt()}\nRoll:${roll.toInt()}\nYaw:${yaw.toInt()}"
        }
        // Each axis has its own cache, so one changed angle updates only its own view; toInt
        // truncates toward zero, so 12.9 shows as 12.
        if (tempPitch != pitch) {
            view?.findViewById<AppCompatTextView>(R.id.tvPitch)?.text =
                    "Pitch:${pitch.toInt()}"
            tempPitch = pitch
        }

        if (tempYaw != yaw) {
            view?.findViewById<AppCompatTextView>(R.id.tvYaw)?.text =
                    "Yaw:${yaw.toInt()}"
            tempYaw = yaw
        }
        if (tempRoll != roll) {
            view?.findViewById<AppCompatTextView>(R.id.tvRoll)?.text =
                    "Roll:${roll.toInt()}"
            tempRoll = roll
        }
    }
    fun setELE(
        ele1: Long,
        ele2: Long,
        ele3: Int,
        ele4: Short
    ) {

        if (tempEle1 != ele1) {
            // ele1 and ele2 arrive as Long but are shown through toInt, so values outside the Int
            // range wrap.
            view?.findViewById<AppCompatTextView>(R.id.tvEle1)?.text =
                    "ELE1:${ele1.toInt()}"
            tempEle1 = ele1
        }
        if (tempEle2 != ele2) {
            view?.findViewById<AppCompatTextView>(R.id.tvEle2)?.text =
                    "ELE2:${ele2.toInt()}"
            tempEle2 = ele2
        }
        if (tempEle3 != ele3) {
            view?.findViewById<AppCompatTextView>(R.id.tvEle3)?.text =
                    "ELE3:${ele3}"
            tempEle3 = ele3
        }
        if (tempEle4 != ele4) {
            view?.findViewById<AppCompatTextView>(R.id.tvEle4)?.text =
                    "ELE4:${ele4.toInt()}"
            tempEle4 = ele4
        }
    }

    // 气压计高度
    fun setBarometerHeight(barometerH: Float) {
        if (tempBarometerH != barometerH) {
            view?.findViewById<AppCompatTextView>(R.id.tvBarometer)?.text =
                    "Barometer:${barometerH.toInt()}"
            tempBarometerH = barometerH
        }
    }

    // 自动夜景
    private fun setSmartDetectStatus() {
        // With no drone or camera the nullable status cannot equal the cache, so the branch runs
        // and the !! below throws NullPointerException.
        var isSame =
            (tempSmartDetectStatus == drone?.hCamera?.smartDetectStatus)
        if (!isSame) {
            view?.findViewById<AppCompatTextView>(R.id.smartDetectStatus)?.apply {
                text = "自动夜景：${drone?.hCamera?.smartDetectStatus.let { it }}"
            }
            tempSmartDetectStatus = drone?.hCamera?.smartDetectStatus!!
        }
    }

    //摇杆数据
    fun handlerSetRockerData() {
        // Each raw stick value is scaled by 0.1 and truncated, so a raw 873 shows as 87%; the !!
        // calls need a drone to be set whenever showRocket is on.
        if (showRocket) {
            val throttleRaw: Int = drone?.joystick!!.throttleRaw;
            val rudderRaw: Int = drone?.joystick!!.rudderRaw;
            val elevatorRaw: Int = drone?.joystick!!.elevatorRaw;
            val aileronRaw: Int = drone?.joystick!!.aileronRaw;
            view?.findViewById<AppCompatTextView>(R.id.rocketData)?.text =
                    "T:${(throttleRaw * 0.1).toInt()}%\nR:${(rudderRaw * 0.1).toInt()}%\nE:${(elevatorRaw * 0.1).toInt()}%\nA:${(aileronRaw * 0.1).toInt()}%"
        }
    }

    /**
     * Forwards the pair to the drone's testCamSet and does nothing while no drone is set.
     */
    fun setApiData(type: Int, position: Int) {
        drone?.sendMsgAPIH517A?.testCamSet(type, position)
    }

    /**
     * 显示屏幕和图传信息
     */
    fun setItImageInfo(
        sWidth: Int,
        sHeight: Int,
        width: Int,
        height: Int,
        ffDecode: Boolean
    ) {
        // Returns early when the fragment has no host activity, because the notch queries below
        // need one.
        if (activity == null) {
            return
        }
        // ffDecode true is labelled software decoding and false hardware decoding.
        val type = if (ffDecode) "软解码" else "硬解码"
        view?.findViewById<AppCompatTextView>(R.id.itImageTnfo)?.text =
            "屏幕宽度:$sWidth" +
                    "\n屏幕高度:$sHeight" +
                    "\n刘海屏:${NotchUtils.hasNotchScreen(activity as Activity)}" +
                    "\n刘海屏高度:${NotchUtils.getNotchHeight(activity as Activity)}" +
                    "\n图传宽度:$width" +
                    "\n图传高度:$height" +
                    "\n解码方式：$type"

        //屏幕宽 屏幕高 是否有刘海 刘海高度 图传宽高 解码方式
    }

    /**
     * 显示检测时长数据
     */
    fun detectLog(
        detectTime: Long,
        pjDeteTime: Long,
        dealTime2Temp: Long,
        pjSurface: Long,
        overCountExt: Int,
        overCountTip: Int
    ) {
        // With DETECT_LOG off the averaging is skipped too, so perFTPJ keeps its last value.
        if (!detectLog) {
            return
        }
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp
        // 每20帧计算一次平均帧时长
        if (perFTCount == 20) {
            // Integer division over the 20-frame window, so a total of 670 gives 33. Between
            // windows the text keeps the previous average, which stays 0 until the first window
            // completes.
            perFTPJ = (perFTTotal / perFTCount)
            perFTTotal = 0L
            perFTCount = 0
        }

        view?.findViewById<AppCompatTextView>(R.id.detectLog)?.text =
            "单次识别:" + detectTime + "  平均时长:" + pjDeteTime + "  surface:" + dealTime2Temp + "  平均:" + pjSurface + "  帧:" +
                    ViewConstant.perFrameTimeTemp + "  帧平均:" + perFTPJ + "   卡顿次数:" + overCountExt + "  卡顿提示次数:" + overCountTip


    }

    fun detectLog2(str: String) {
        // H517Constant.testX is a shared counter that advances on every call, even when logging is
        // hidden; it wraps to 0 once it passes 350, so it cycles through 0..350.
        H517Constant.testX++
        if (H517Constant.testX > 350) {
            H517Constant.testX = 0
        }
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog2)?.text =
                str + "\ntestX:" + H517Constant.testX
        }
    }

    fun detectLog3(str: String) {
        // detectLog3 to detectLog7 each write their string to one fixed view, and only when
        // DETECT_LOG was on at construction.
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog3)?.text = str
        }
    }

    fun detectLog4(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog4)?.text = str
        }
    }

    fun detectLog5(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog5)?.text = str
        }
    }

    fun detectLog6(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog6)?.text = str
        }
    }

    fun detectLog7(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog7)?.text = str
        }
    }

    private fun sendYuntaiTest(open: Int) {
        drone?.sendMsgAPIH517A?.sendYunTaiTest(open)
    }


    /**
     * A null sample is ignored. The first sample is always shown and cached; after that, only a
     * sample whose id differs from the cached one is formatted as ofs_id_count:data, so ofs 0, id
     * 5, count 3 and data "abc" give "0_5_3:abc".
     */
    fun setVideoInfo(videoInfo: VideoInfoBean?) {
        if (videoInfo == null) {
            return
        }
        if (tempVideoInfo != null) {
            if (tempVideoInfo?.id != videoInfo.id) {
                val strBuilder =
                    StringBuilder().let { strBuilder ->
                        strBuilder.append(videoInfo.ofs)
                        strBuilder.append("_")
                            .append(videoInfo.id)
                            .append("_")
                            .append(videoInfo.count.toInt())
                            .append(":")
                            .append(videoInfo.data)
                        strBuilder.toString()
                    }
                // The same formatted line goes both to the dialog, if one is set, and to
                // tvVideoInfo, and the cache then moves to the new sample.
                showVideoInfoDialog?.addInfoData(strBuilder)
                view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.text =
                    strBuilder

                tempVideoInfo = videoInfo
            }
            // Runs for every sample after the first, including ones with an unchanged id, so any
            // addInfoData in the same call is followed by removeInfoData.
            showVideoInfoDialog?.removeInfoData()
        } else {
            // First-sample path: it uses the same format and targets as the changed-id path and
            // seeds tempVideoInfo for the comparisons that follow.
            val strBuilder =
                StringBuilder().let { strBuilder ->
                    strBuilder.append(videoInfo.ofs)
                    strBuilder.append("_")
                        .append(videoInfo.id)
                        .append("_")
                        .append(videoInfo.count.toInt())
                        .append(":")
                        .append(videoInfo.data)
                    strBuilder.toString()
                }
            showVideoInfoDialog?.addInfoData(strBuilder)
            view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.text =
                strBuilder
            tempVideoInfo = videoInfo

        }
    }

    /**
     * Recomputes every direction's string from the current drone state, so each call fully
     * replaces the previous text rather than appending to it.
     */
    fun setUpdatOBSFInfo() {
        // Overall avoidance status, appended as the last field of every direction in the
        // avoidance-type branch.
        var bOBSFHealth = drone?.airMode?.avoidanceStatus
        // Each direction starts empty, so any direction the chosen branch does not fill still
        // prints its label with nothing after the colon.
        var bFDis = ""
        var bBDis = ""
        var bLDis = ""
        var bRDis = ""
        var bTDis = ""
        var bXDis = ""
        // Avoidance-capable aircraft yield six directions of eight fields each: status, five
        // distances, that direction's health flag and the overall status. For example, the forward
        // line reads "前向避障:" followed by smQStatus, dis[0] to dis[4], forward.isHealth and
        // bOBSFHealth. The guard only checks that the forward and back arrays hold at least five
        // entries; otherwise all six strings stay empty.
        if (AirType.isAvoidancePlaneType(drone)) {
            //本用例以避障传感器个数为 5个为例
            if (drone?.avoidanceData?.forward?.dis != null
                && drone?.avoidanceData?.forward!!.dis.size >= 5
                && drone?.avoidanceData?.back?.dis != null
                && drone?.avoidanceData?.back!!.dis.size >= 5
            ) {
                //0、1、2、3、4 分别表示各方向 5个避障传感器的距离

                //前向避障
                bFDis = drone?.airMode?.smQStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[4]) + "，" +
                        drone?.avoidanceData?.forward!!.isHealth + "，" +
                        bOBSFHealth

                //后向避障
                bBDis = drone?.airMode?.smHStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[4]) + "，" +
                        drone?.avoidanceData?.back!!.isHealth + "，" +
                        bOBSFHealth

                //左向避障
                bLDis = drone?.airMode?.smLStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[4]) + "，" +
                        drone?.avoidanceData?.left!!.isHealth + "，" +
                        bOBSFHealth

                //右向避障
                bRDis = drone?.airMode?.smRStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[4]) + "，" +
                        drone?.avoidanceData?.right!!.isHealth + "，" +
                        bOBSFHealth

                //上向避障
                bTDis = drone?.airMode?.smSStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[4]) + "，" +
                        drone?.avoidanceData?.top!!.isHealth + "，" +
                        bOBSFHealth

                //下向避障
                bXDis = drone?.airMode?.smXStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[4]) + "，" +
                        drone?.avoidanceData?.bottom!!.isHealth + "，" +
                        bOBSFHealth
            }

        } else {
            // Other aircraft report only five forward distances, each passed through
            // Utils.formateFloat. Because of the force-unwraps, the drone and its base parameters
            // must be non-null on this path.
            bFDis = Utils.formateFloat(drone?.airBaseParameters?.getfDis1()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis2()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis3()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis4()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis5()!!)

            // Backward distances are built in the same way; left, right, top and bottom stay empty
            // in this branch, so four lines show only their labels.
            bBDis = Utils.formateFloat(drone?.airBaseParameters?.getbDis1()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis2()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis3()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis4()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis5()!!)
        }

        // Writes the six labelled lines in a fixed order: forward, back, left, right, top, bottom.
        // If the view or the text view is missing, the safe calls skip the write without error.
        view?.findViewById<AppCompatTextView>(R.id.bzOBSFInfo)?.text =
            "前向避障:$bFDis\n" +
                    "后向避障:$bBDis\n" +
                    "左向避障:$bLDis\n" +
                    "右向避障:$bRDis\n" +
                    "上向避障:$bTDis\n" +
                    "下向避障:$bXDis"
    }

    fun set4GSendRocker(manual_control: msg_manual_control) {
    }

    // Refreshes the air mode and FPV rate labels, then schedules itself again after 4 seconds.
    inner class MyHandler(activity: Fragment) :
        Handler(Looper.getMainLooper()) {
        /**
         * Once this reference is cleared, messages are ignored and no further refresh is
         * scheduled, so the loop ends.
         */
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    2 -> {
                        view?.findViewById<AppCompatTextView>(R.id.airCurrentMode)?.let {
                            it.text = "飞机当前状态：${drone?.airMode?.getAirCurrentMode()}"
                        }
                        view?.findViewById<AppCompatTextView>(R.id.fpvRateInfo)?.let {
                            it.text = "USB图传码率\n${H517Constant.fpvRate}"
                        }
                        // The refresh is re-posted only here, so each message with what 2 drives
                        // one loop at 4000 ms intervals, and sending another starts a second
                        // parallel loop.
                        mMyHandler?.sendEmptyMessageDelayed(2, 4000)
                    }
                }
            }
        }
    }
}
