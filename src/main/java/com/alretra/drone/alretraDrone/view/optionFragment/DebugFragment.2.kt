/*
 * Builds a debug and test screen over the app's drone connection. onCreateView inflates the layout
 * and registers the fragment for drone events. It decides from the server config and a stored
 * phone ID whether this is a maintenance device, then wires views to the shared click handler. It
 * also restores saved settings, sets up two spinners that send test values through setApiData and
 * starts handler timers. The visibility of the test panels is chosen last, so isMaintenanceDevice
 * must be settled before that block runs.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.adapter.TestArrayAdapter
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import java.util.Date

/**
 * Acts as its own click listener and drone listener, so every view passed setOnClickListener(this)
 * goes to one onClick, and drone events arrive here once onCreateView has registered the fragment.
 */
class DebugFragment : Fragment(),View.OnClickListener, AlretraDroneInterfaces.OnDroneListener{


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

    private var drone: AlretraDrone? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var app: AlretraDroneApplication
    private var isMaintenanceDevice = false
    private var mMyHandler: MyHandler? = null
    private var view: View? = null
    /**
     * Read when the fragment is constructed, so PreferencesUtils must already be usable at that
     * point.
     */
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    /**
     * Set true at construction and cleared after the first selection callback; they are not reset
     * when the view is rebuilt.
     */
    private var isFirstInTx = true
    private var isFirstInCpu = true
    /**
     * Bound to the main looper, so yuntaiTestRunnable runs on the UI thread.
     */
    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
}
