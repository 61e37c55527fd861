package com.alretra.drone.h517A.view.setting.cloud

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterBean
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterRealBean
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.widgets.RegionNumberEditText
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal

/**
 * Serves as the drone event listener, the click handler for every button, and the listener of the
 * child list fragment. It registers itself for drone events in onResume and removes itself in
 * onPause, so replies only reach it while resumed.
 */
class PIDParameterSetFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener,
    PIDParameterListFragment.PIDParameterListListener {

    /**
     * Called only by the back arrow set up in onCreateView. It stays null until
     * setParameterListListener runs, and then the arrow does nothing.
     */
    private var mListerner: PIDParameterSetListener? = null

    fun setParameterListListener(listerner: PIDParameterSetListener) {
        this.mListerner = listerner
    }

    private var mView: View? = null
    var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Any nonzero value makes every write button return at once, so only one write sequence runs
     * at a time. It goes back to 0 after the reply delay in onDroneEvent, after the writeTimeOut
     * timer, on disconnection, in destroyBus and in onResume.
     */
    private var isSet = 0 // 0 Not setting 1 Yaw setting 2 Pitch setting 3 Roll setting 4 Restore factory or recommended settings
    /**
     * Loaded once in onCreateView and shown as the toast when a pending write's reply delay ends.
     */
    private var tipString = ""

    private var parameterListFragment: PIDParameterListFragment? = null
    /**
     * The whole parameter table parsed from the cloudParameter.json asset. Factory values are
     * looked up in it by the current model name and an axis key such as Yaw.
     */
    private var datas = mutableListOf<CloudParameterBean>()
    /**
     * The entries getFindRecommendParameter returns for the current model. When it has none, the
     * recommend button stays hidden.
     */
    private var recommendDatas = mutableListOf<CloudParameterBean>()
    /**
     * Working values for each axis. They are filled from asset defaults, aircraft replies, restore
     * or recommend data, or imports, and are read back when writing. The limit value is never
     * edited on screen, so writes and saves reuse whatever the bean last received.
     */
    private var rollCloudParameterRealBean = CloudParameterRealBean() // GIMBAL_PARAM_MIDDLE
    private var pitchCloudParameterRealBean = CloudParameterRealBean() // GIMBAL_PARAM_INNER
    private var yawCloudParameterRealBean = CloudParameterRealBean() // GIMBAL_PARAM_OUTER
    /**
     * Starts true so that a disconnection event before any heartbeat is ignored. A heartbeat
     * clears it, and the first disconnection after that sets it again, so the link-lost handling
     * runs once per lost link.
     */
    private var isDisconnection = true //disconnect from aircraft

    /**
     * initView must run right after inflation. It needs mView for every findViewById, and it sets
     * app, which the tip string lookup and the title colour below dereference.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        // Inflated without attaching to the container, since the fragment machinery adds the
        // returned view itself.
        mView = inflater.inflate(R.layout.fragment_pid_parameter_set, container, false)

        initView()
        // Reads through app, so it has to follow initView. The trailing toString turns a null
        // lookup into the text null rather than failing.
        tipString = app?.applicationContext?.resources?.getString(R.string.h117p_wifi_set_1).toString()
        setHead(mView, true, getString(R.string.pid_parameter_adjustment), true, false)
        val rlPidParameterSetTitle: RelativeLayout = mView?.findViewById(R.id.rlPidParameterSetTitle) ?: throw NullPointerException("null cannot be cast to non-null type android.widget.RelativeLayout")
        // app is forced non-null here; it was assigned by initView a few lines earlier.
        rlPidParameterSetTitle.setBackgroundColor(ContextCompat.getColor(app?.applicationContext!!, R.color.black))
        val back: ImageView = mView?.findViewById(R.id.settingBack) ?: throw NullPointerException("null cannot be cast to non-null type android.widget.ImageView")
        // The back arrow only calls mListerner and changes nothing on this screen.
        back.setOnClickListener {
            mListerner?.onPIDParameterSetFragment()
        }

        return mView
    }

    /**
     * initView
     */
    @SuppressLint("CutPasteId")
    fun initView() {
        // Throws when the fragment has no activity, and the cast fails if the application object
        // is of another class.
        app = (activity?.application ?: throw NullPointerException("null cannot be cast to non-null type com.alretra.drone.AlretraDroneApplication")) as AlretraDroneApplication
        // drone is taken once here and used with !! across the class, so the application must
        // already hold a drone object.
        drone = app!!.drone
        // Gson builds the list through a TypeToken so the generic element type survives erasure. A
        // non-empty result replaces the contents of the datas field; the local name shadows that
        // field.
        val datas: MutableList<CloudParameterBean> = Gson().fromJson(getJSONData(), object : TypeToken<MutableList<CloudParameterBean?>?>() {}.type)
        if (datas.isNotEmpty()) {
            this.datas.clear()
            this.datas.addAll(datas)
        }
        // Must run after datas is filled, because it looks up recommended and default values in
        // it.
        initEditViewRegion()

        // All seven buttons route to onClick, which switches on the view id.
        mView?.findViewById<TextView>(R.id.tvRudderSettings)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.tvPitchSettings)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.tvRollSettings)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.tvResetSettings)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.tvRecommendParam)?.setOnClickListener(this)

        mView?.findViewById<TextView>(R.id.tvImportSettings)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.tvSaveSettings)?.setOnClickListener(this)
    }

    /**
     * resume
     */
    override fun onResume() {
        // Resets isSet first, so a write left pending when the fragment paused cannot keep the
        // buttons blocked. It then registers for drone events, which drive the reply handling in
        // onDroneEvent.
        super.onResume()
        isSet = 0
        drone!!.events.addDroneListener(this)
    }

    /**
     * pause
     */
    override fun onPause() {
        drone?.events?.removeDroneListener(this)
        super.onPause()
    }

    /**
     * Whether the aircraft is connected
     */
    private fun airIsConnection(): Boolean {
        // Shows the disconnected toast and returns false when the link is down. The click handlers
        // call it before reading any input, so the user sees this toast before any input error.
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.disconnected)
            )
            return false
        }
        return true
    }

    private fun initEditViewRegion() {
        mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.setRegion(8192, 5, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.setTextWatcher()
        mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.setRegion(8192, 1, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.setTextWatcher()
        mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.setRegion(8192, 5, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.setTextWatcher()

        mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.setRegion(8192, 5, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.setTextWatcher()
        mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.setRegion(8192, 1, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.setTextWatcher()
        mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.setRegion(8192, 5, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.setTextWatcher()

        mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.setRegion(8192, 5, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.setTextWatcher()
        mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.setRegion(8192, 1, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.setTextWatcher()
        mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.setRegion(8192, 5, 0)
        mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.setTextWatcher()

        //Hide the recommended parameters button when no recommendations are found
        val modeName = drone?.airBaseParameters?.airSelectModeName
        // Uses the datas field filled in initView. A null or empty result hides tvRecommendParam,
        // so the recommend flow only runs when recommendDatas has entries.
        val recommendDatas = CloudParameterBean.getFindRecommendParameter(datas, modeName)
        if (recommendDatas != null && recommendDatas.isNotEmpty()) {
            this.recommendDatas.clear()
            this.recommendDatas.addAll(recommendDatas)
            mView?.findViewById<TextView>(R.id.tvRecommendParam)?.visibility = View.VISIBLE
        } else {
            mView?.findViewById<TextView>(R.id.tvRecommendParam)?.visibility = View.GONE
        }

        // Offline branch: fills all nine edits from the asset defaults for the current model and
        // returns, so no read polling starts. Entries are matched on key, entries with other keys
        // are skipped, and a missing key leaves the bean's previous value.
        if (!drone!!.airConnectionStatus.isAirConnection) { //aircraft not connected
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.disconnected)
            )

            //Rudder Setup
            var list = CloudParameterBean.getFindCloudParameter(
                datas,
                drone?.airBaseParameters?.airSelectModeName,
                "Yaw"
            )
            for (data in list) {
                if (data.key == "P") {
                    yawCloudParameterRealBean.p = data.real
                }
                if (data.key == "I") {
                    yawCloudParameterRealBean.i = data.real
                }
                if (data.key == "D") {
                    yawCloudParameterRealBean.d = data.real
                }
                if (data.key == "Limit") {
                    yawCloudParameterRealBean.limit = data.real
                }
            }
            // Sets the text and then moves the cursor to its end. Values print as Float, so a
            // default of 2 shows as 2.0.
            mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.setText("${yawCloudParameterRealBean.p}")
            mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.setSelection(
                mView?.findViewById<RegionNumberEditText>(
                    R.id.edRudderPWriteValue
                )?.text.toString().length
            )
            mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.setText("${yawCloudParameterRealBean.i}")
            mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.setSelection(
                mView?.findViewById<RegionNumberEditText>(
                    R.id.edRudderIWriteValue
                )?.text.toString().length
            )
            mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.setText("${yawCloudParameterRealBean.d}")
            mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.setSelection(
                mView?.findViewById<RegionNumberEditText>(
                    R.id.edRudderDWriteValue
                )?.text.toString().length
            )

            //Pitch Settings
            list = CloudParameterBean.getFindCloudParameter(
                datas,
                drone?.airBaseParameters?.airSelectModeName,
                "Pitch"
            )
            for (data in list) {
                if (data.key == "P") {
                    pitchCloudParameterRealBean.p = data.real
                }
                if (data.key == "I") {
                    pitchCloudParameterRealBean.i = data.real
                }
                if (data.key == "D") {
                    pitchCloudParameterRealBean.d = data.real
                }
                if (data.key == "Limit") {
                    pitchCloudParameterRealBean.limit = data.real
                }
            }
            mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)
                ?.setText("${pitchCloudParameterRealBean.p}")
            mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)
                ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.text.toString().length)
            mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)
                ?.setText("${pitchCloudParameterRealBean.i}")
            mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)
                ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.text.toString().length)
            mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)
                ?.setText("${pitchCloudParameterRealBean.d}")
            mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)
                ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.text.toString().length)

            //Roll Settings
            list = CloudParameterBean.getFindCloudParameter(
                datas,
                drone?.airBaseParameters?.airSelectModeName,
                "Roll"
            )
            for (data in list) {
                if (data.key == "P") {
                    rollCloudParameterRealBean.p = data.real
                }
                if (data.key == "I") {
                    rollCloudParameterRealBean.i = data.real
                }
                if (data.key == "D") {
                    rollCloudParameterRealBean.d = data.real
                }
                if (data.key == "Limit") {
                    rollCloudParameterRealBean.limit = data.real
                }
            }
            mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)
                ?.setText("${rollCloudParameterRealBean.p}")
            mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)
                ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.text.toString().length)
            mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)
                ?.setText("${rollCloudParameterRealBean.i}")
            mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)
                ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.text.toString().length)
            mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)
                ?.setText("${rollCloudParameterRealBean.d}")
            mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)
                ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.text.toString().length)

            // Returning here skips the three polling intervals below, which would only send read
            // requests over a link that is down.
            return
        }

        //Keep requesting each gimbal loop's parameters until its P field is filled
        /*
         * argument
         *     p1x  Limit
         *     p2x P
         *     p2y I
         *     p2z D
         */
        RxTimerUtil.interval("CloudAdvancedSetFragment_0", 500) {
            // Each tick skips its work while the activity is gone or finishing, but the interval
            // itself stays registered.
            val ac = activity
            if (ac == null || ac.isFinishing) {
                return@interval
            }
            // An empty yaw P edit means no outer-loop reply has been shown yet, so a read request
            // goes out again: the outer frame type with all values zero. writeCommandToAirNtip is
            // used so that repeated ticks raise no toasts.
            if (TextUtils.isEmpty(mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.text.toString())) {
                writeCommandToAirNtip(
                    H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value, 0f, 0f,
                    0f, 0f, 0f, 0f
                )
            } else {
                // Once onDroneEvent has filled the edit, the block cancels its own tag. The other
                // two loops keep polling until their own P edits fill.
                RxTimerUtil.cancel("CloudAdvancedSetFragment_0")
            }
        }

        // Same polling for the inner loop; it stops once the pitch P edit has text.
        RxTimerUtil.interval("CloudAdvancedSetFragment_1", 500) {
            val ac = activity
            if (ac == null || ac.isFinishing) {
                return@interval
            }
            if (TextUtils.isEmpty(mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.text.toString())) {
                writeCommandToAirNtip(
                    H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value, 0f, 0f,
                    0f, 0f, 0f, 0f
                )
            } else {
                RxTimerUtil.cancel("CloudAdvancedSetFragment_1")
            }
        }

        // Same polling for the middle loop; it stops once the roll P edit has text.
        RxTimerUtil.interval("CloudAdvancedSetFragment_2", 500) {
            val ac = activity
            if (ac == null || ac.isFinishing) {
                return@interval
            }
            if (TextUtils.isEmpty(mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.text.toString())) {
                writeCommandToAirNtip(
                    H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value, 0f, 0f,
                    0f, 0f, 0f, 0f
                )
            } else {
                RxTimerUtil.cancel("CloudAdvancedSetFragment_2")
            }
        }
    }

    /**
     * getJSONData
     */
    private fun getJSONData(): String {
        // Reads the asset line by line and joins the lines without separators, which JSON
        // tolerates.
        val assetManager = app?.applicationContext?.assets
        val result = StringBuffer()
        try {
            val `is` = assetManager?.open("cloudParameter.json")
            BufferedReader(InputStreamReader(`is`)).use { br ->
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    result.append(line)
                }
            }
        } catch (e: Exception) {
            // Any exception is printed, and whatever was read so far is returned, possibly an
            // empty string.
            e.printStackTrace()
        }
        return result.toString()
    }

    /**
     * AlretraDroneInterfaces
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // Three events matter: gimbal parameter replies, which update beans and edits, heartbeats,
        // which arm the disconnection check, and air disconnection, which stops everything. All
        // other events are ignored.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.CLOUDTOFDATA -> {
                // Runs only while a write is pending. A delayed timer under tag
                // CloudAdvancedSetFragment_5 hides the progress bar, shows tipString, clears isSet
                // and cancels the timeout tag _6, so the timeout toast does not follow.
                if (isSet != 0) {
                    when (isSet) {
                        // State 4 waits 5000 instead of 1500. That outlasts the 2000 and 5000
                        // timers on which the restore and recommend flows still send pitch and
                        // roll after the first reply.
                        4 -> {
                            RxTimerUtil.timer("CloudAdvancedSetFragment_5", 5000) {
                                showProgressBar(false)
                                app?.toastUtil?.showToast(app?.applicationContext, tipString)
                                isSet = 0
                                RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
                            }
                        }

                        else -> {
                            RxTimerUtil.timer("CloudAdvancedSetFragment_5", 1500) {
                                showProgressBar(false)
                                app?.toastUtil?.showToast(app?.applicationContext, tipString)
                                isSet = 0
                                RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
                            }
                        }
                    }
                }
                // Uses the drone passed with the event, which shadows the field of the same name.
                val tofParameterV2 = drone?.tofParameterV2

                // frame: gimbal loop the data belongs to
                // p2x/p2y/p2z: P/I/D, p1x: Limit
                val frame = tofParameterV2?.frame
                // Each value passes through getBigDecimalValue, so it is rounded to two decimals
                // before display. For example, a reply of 0.125 shows as 0.13.
                val p2x = getBigDecimalValue(tofParameterV2?.p2x.toString())
                val p2y = getBigDecimalValue(tofParameterV2?.p2y.toString())
                val p2z = getBigDecimalValue(tofParameterV2?.p2z.toString())
                val p1x = getBigDecimalValue(tofParameterV2?.p1x.toString())
                // The frame picks the axis: inner goes to pitch, outer goes to yaw (the rudder
                // edits) and middle goes to roll. Any other frame is parsed and then dropped.
                // Filling a P edit here is what stops the matching polling interval started in
                // initView.
                when (frame) {
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value -> { //GIMBAL_PARAM_INNER
                        // A reply overwrites all four values of the bean, including limit, which
                        // later writes and saves reuse.
                        pitchCloudParameterRealBean.p = p2x
                        pitchCloudParameterRealBean.i = p2y
                        pitchCloudParameterRealBean.d = p2z
                        pitchCloudParameterRealBean.limit = p1x
                        mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)
                            ?.setText("${pitchCloudParameterRealBean.p}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.text.toString().length)
                        mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)
                            ?.setText("${pitchCloudParameterRealBean.i}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.text.toString().length)
                        mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)
                            ?.setText("${pitchCloudParameterRealBean.d}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.text.toString().length)
                    }

                    // The outer frame fills the rudder edits, which onClick reads for the yaw
                    // write.
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value -> { //GIMBAL_PARAM_OUTER
                        yawCloudParameterRealBean.p = p2x
                        yawCloudParameterRealBean.i = p2y
                        yawCloudParameterRealBean.d = p2z
                        yawCloudParameterRealBean.limit = p1x
                        mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)
                            ?.setText("${yawCloudParameterRealBean.p}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.text.toString().length)
                        mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)
                            ?.setText("${yawCloudParameterRealBean.i}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.text.toString().length)
                        mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)
                            ?.setText("${yawCloudParameterRealBean.d}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.text.toString().length)
                    }

                    // The middle frame fills the roll edits and the roll bean.
                    CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value -> { // GIMBAL_PARAM_MIDDLE
                        rollCloudParameterRealBean.p = p2x
                        rollCloudParameterRealBean.i = p2y
                        rollCloudParameterRealBean.d = p2z
                        rollCloudParameterRealBean.limit = p1x
                        mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)
                            ?.setText("${rollCloudParameterRealBean.p}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.text.toString().length)
                        mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)
                            ?.setText("${rollCloudParameterRealBean.i}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.text.toString().length)
                        mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)
                            ?.setText("${rollCloudParameterRealBean.d}")
                        mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)
                            ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.text.toString().length)
                    }
                }
            }
            // Arms the disconnection handling below for the next lost link.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isDisconnection = false
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                // Handles only the first disconnection after a heartbeat. destroyBus stops every
                // timer and the pending write, and then the link-lost dialog is shown.
                if (!isDisconnection) {
                    isDisconnection = true
                    showProgressBar(false)
                    isSet = 0
                    // Cancelling here also stops the polling intervals, so they do not resume when
                    // the link returns; only a new initView starts them.
                    destroyBus()

                    disconnectionTipsDialog()

                }
            }
            else -> {}
        }
    }


    /**
     * Shows the link-lost dialog
     */
    private fun disconnectionTipsDialog() {
        // Both callbacks are empty, so the dialog only informs and has no other effect.
        val tipsDialog = OneButTipsDialog(
            activity, resources.getString(R.string.title_alert),
            getString(R.string.PhotoManage_LinkBroken), resources.getString(R.string.give_away_tips1), "", 0
        )
        tipsDialog.show(activity)
        tipsDialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
            }

            override fun doCancel() {
            }
        })
    }

    /**
     * Sends gimbal parameters to the aircraft, showing a toast when it is disconnected
     */
    private fun writeCommandToAir(
        system_id: Int,
        component_id: Int,
        type: Int,
        p1x: Float,
        p1y: Float,
        p1z: Float,
        p2x: Float,
        p2y: Float,
        p2z: Float
    ) {
        // Checks the link again before sending; when disconnected it shows a toast and returns
        // without sending. drone must be non-null, because the !! throws otherwise.
        if (!drone?.airConnectionStatus!!.isAirConnection) {
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.disconnected)
            )
            return
        }
        // sendPTZParameCmd returns a string that is only logged through LogX.e and never
        // inspected.
        val result: String = drone?.sendMsgAPIH517A!!.sendPTZParameCmd(
            system_id, component_id, type,
            p1x, p1y, p1z, p2x, p2y, p2z
        )
        LogX.e("PIDParameterSetFragment Air: $result")
    }

    /**
     * writeCommandToAirNtip
     */
    private fun writeCommandToAirNtip(
        system_id: Int,
        component_id: Int,
        type: Int,
        p1x: Float,
        p1y: Float,
        p1z: Float,
        p2x: Float,
        p2y: Float,
        p2z: Float
    ) {
        // Sends with no link check and no toast. This suits the polling intervals and the
        // staggered restore timers, which can fire many times.
        val result: String = drone?.sendMsgAPIH517A!!.sendPTZParameCmd(
            system_id, component_id, type,
            p1x, p1y, p1z, p2x, p2y, p2z
        )
        LogX.e("PIDParameterSetFragment AirNtip: $result")
    }

    /**
     * onClick
     */
    override fun onClick(v: View) {
        // Each write button follows the same path: drop rapid or overlapping clicks, check the
        // link, validate the edits, store the values, mark the write pending, arm the timeout,
        // then send.
        when (v.id) {
            R.id.tvRudderSettings -> {//Course Setup
                // A true result from AntiShake.check drops the click. After that, a pending write
                // (isSet not 0) or a lost link drops it too.
                if (AntiShake.check(v.id)) {
                    return
                }
                if (isSet != 0) return
                if (!airIsConnection()) return
                val edRudderPWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.text
                val edRudderIWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.text
                val edRudderDWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.text
                // All three edits must be non-empty before anything is parsed, because
                // getBigDecimalValue throws NumberFormatException on an empty string.
                if (TextUtils.isEmpty(edRudderPWriteValue.toString()) || TextUtils.isEmpty(edRudderIWriteValue.toString()) || TextUtils.isEmpty(edRudderDWriteValue.toString())) {
                    app?.toastUtil?.showToast(
                        app?.applicationContext,
                        app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                    )
                } else {
                    // Typed values are rounded to two decimals and kept in the bean; for example,
                    // typing 1.50 stores and sends 1.5. Limit has no edit, so the bean's last
                    // limit is sent.
                    yawCloudParameterRealBean.p = getBigDecimalValue(edRudderPWriteValue.toString())
                    yawCloudParameterRealBean.i = getBigDecimalValue(edRudderIWriteValue.toString())
                    yawCloudParameterRealBean.d = getBigDecimalValue(edRudderDWriteValue.toString())
                    // isSet, the progress bar and the timeout are set before sending, so a fast
                    // reply in onDroneEvent finds the write already marked pending.
                    isSet = 1
                    showProgressBar(true)
                    writeTimeOut()
                    // The outer frame carries limit as p1x and the gains as p2x, p2y and p2z, the
                    // same layout onDroneEvent reads back from replies.
                    writeCommandToAir(
                        H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value, yawCloudParameterRealBean.limit, 0f, 1f,
                        yawCloudParameterRealBean.p, yawCloudParameterRealBean.i, yawCloudParameterRealBean.d
                    )
                }
            }
            // Same flow as the rudder button, for the inner loop, marking isSet 2.
            R.id.tvPitchSettings -> { //Pitch Settings
                if (AntiShake.check(v.id)) {
                    return
                }
                if (isSet != 0) return
                if (!airIsConnection()) return
                val edPitchPWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.text
                val edPitchIWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.text
                val edPitchDWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.text
                if (TextUtils.isEmpty(edPitchPWriteValue.toString()) || TextUtils.isEmpty(edPitchIWriteValue.toString()) || TextUtils.isEmpty(edPitchDWriteValue.toString())) {
                    app?.toastUtil?.showToast(
                        app?.applicationContext,
                        app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                    )
                } else {
                    pitchCloudParameterRealBean.p = getBigDecimalValue(edPitchPWriteValue.toString())
                    pitchCloudParameterRealBean.i = getBigDecimalValue(edPitchIWriteValue.toString())
                    pitchCloudParameterRealBean.d = getBigDecimalValue(edPitchDWriteValue.toString())
                    isSet = 2
                    showProgressBar(true)
                    writeTimeOut()
                    writeCommandToAir(
                        H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value, pitchCloudParameterRealBean.limit, 0f, 1f,
                        pitchCloudParameterRealBean.p, pitchCloudParameterRealBean.i, pitchCloudParameterRealBean.d
                    )
                }
            }
            // Same flow as the rudder button, for the middle loop, marking isSet 3.
            R.id.tvRollSettings -> { //Roll Settings
                if (AntiShake.check(v.id)) {
                    return
                }
                if (isSet != 0) return
                if (!airIsConnection()) return
                val edRollPWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.text
                val edRollIWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.text
                val edRollDWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.text
                if (TextUtils.isEmpty(edRollPWriteValue.toString()) || TextUtils.isEmpty(edRollIWriteValue.toString()) || TextUtils.isEmpty(edRollDWriteValue.toString())) {
                    app?.toastUtil?.showToast(
                        app?.applicationContext,
                        app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                    )
                } else {
                    rollCloudParameterRealBean.p = getBigDecimalValue(edRollPWriteValue.toString())
                    rollCloudParameterRealBean.i = getBigDecimalValue(edRollIWriteValue.toString())
                    rollCloudParameterRealBean.d = getBigDecimalValue(edRollDWriteValue.toString())
                    isSet = 3
                    showProgressBar(true)
                    writeTimeOut()
                    writeCommandToAir(
                        H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value, rollCloudParameterRealBean.limit, 0f, 1f,
                        rollCloudParameterRealBean.p, rollCloudParameterRealBean.i, rollCloudParameterRealBean.d
                    )
                }
            }
            // Asks for confirmation, then sends factory values from datas for the current model.
            // Yaw is sent at once, pitch after 2000 on tag _3 and roll after 5000 on tag _4, all
            // under one isSet 4 and one timeout.
            R.id.tvResetSettings -> {//Restore Factory Settings
                if (AntiShake.check(v.id)) {
                    return
                }
                if (isSet != 0) return
                if (!airIsConnection()) return
                //Get Parameter Data
                val result = resources.getString(R.string.save_document_tip6)
                val confirm = resources.getString(R.string.recover_factory_set)
                // tipsDialog wires these callbacks. doCancel is empty, so cancelling leaves isSet
                // at 0 and nothing is sent.
                tipsDialog(result, confirm, object : OneButTipsDialog.OnCommonClickListenerInterface {
                    override fun doConfirm() {
                        //Rudder Setup
                        var list = CloudParameterBean.getFindCloudParameter(
                            datas,
                            drone?.airBaseParameters?.airSelectModeName,
                            "Yaw"
                        )
                        for (data in list) {
                            if (data.key == "P") {
                                yawCloudParameterRealBean.p = data.real
                            }
                            if (data.key == "I") {
                                yawCloudParameterRealBean.i = data.real
                            }
                            if (data.key == "D") {
                                yawCloudParameterRealBean.d = data.real
                            }
                            if (data.key == "Limit") {
                                yawCloudParameterRealBean.limit = data.real
                            }
                        }
                        // isSet 4 selects the longer reply delay in onDroneEvent, which covers the
                        // two later writes.
                        isSet = 4
                        showProgressBar(true)
                        writeTimeOut()
                        // No link check happens here; the check ran before the dialog opened.
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value, yawCloudParameterRealBean.limit, 0f,
                            1f, yawCloudParameterRealBean.p, yawCloudParameterRealBean.i, yawCloudParameterRealBean.d
                        )

                        //Pitch Settings
                        RxTimerUtil.timer("CloudAdvancedSetFragment_3", 2000) {
                            // The lookup runs when the timer fires, so it uses the model name
                            // current at that moment.
                            val list1 = CloudParameterBean.getFindCloudParameter(
                                datas,
                                drone?.airBaseParameters?.airSelectModeName,
                                "Pitch"
                            )
                            for (data1 in list1) {
                                if (data1.key == "P") {
                                    pitchCloudParameterRealBean.p = data1.real
                                }
                                if (data1.key == "I") {
                                    pitchCloudParameterRealBean.i = data1.real
                                }
                                if (data1.key == "D") {
                                    pitchCloudParameterRealBean.d = data1.real
                                }
                                if (data1.key == "Limit") {
                                    pitchCloudParameterRealBean.limit = data1.real
                                }
                            }
                            writeCommandToAirNtip(
                                H517Constant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                                pitchCloudParameterRealBean.limit,
                                0f,
                                1f,
                                pitchCloudParameterRealBean.p,
                                pitchCloudParameterRealBean.i,
                                pitchCloudParameterRealBean.d
                            )
                        }

                        //Roll Settings
                        RxTimerUtil.timer("CloudAdvancedSetFragment_4", 5000) {
                            // Same lookup for roll, fired last on its own tag so the three writes
                            // reach the aircraft one at a time.
                            val list2 = CloudParameterBean.getFindCloudParameter(
                                datas,
                                drone?.airBaseParameters?.airSelectModeName,
                                "Roll"
                            )
                            for (data2 in list2) {
                                if (data2.key == "P") {
                                    rollCloudParameterRealBean.p = data2.real
                                }
                                if (data2.key == "I") {
                                    rollCloudParameterRealBean.i = data2.real
                                }
                                if (data2.key == "D") {
                                    rollCloudParameterRealBean.d = data2.real
                                }
                                if (data2.key == "Limit") {
                                    rollCloudParameterRealBean.limit = data2.real
                                }
                            }
                            writeCommandToAirNtip(
                                H517Constant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                                rollCloudParameterRealBean.limit,
                                0f,
                                1f,
                                rollCloudParameterRealBean.p,
                                rollCloudParameterRealBean.i,
                                rollCloudParameterRealBean.d
                            )
                        }
                    }

                    override fun doCancel() {
                    }
                })
            }
            // Same staggered three-write sequence as restore, but the values come from
            // recommendDatas.
            R.id.tvRecommendParam -> {//Recommended Parameters
                if (AntiShake.check(v.id)) {
                    return
                }
                if (isSet != 0) return
                if (!airIsConnection()) return
                //Get Parameter Data
                val result = resources.getString(R.string.save_recommend_param_tip1)
                val confirm = resources.getString(R.string.save_recommend_param_tip2)
                tipsDialog(result, confirm, object : OneButTipsDialog.OnCommonClickListenerInterface {
                    override fun doConfirm() {
                        //Rudder Setup
                        var list = CloudParameterBean.getFindCloudParameter(recommendDatas, "Yaw")
                        // Uses the two-argument getFindCloudParameter with no model name, since
                        // recommendDatas was already narrowed to this model in initEditViewRegion.
                        for (data in list) {
                            if (data.key == "P") {
                                yawCloudParameterRealBean.p = data.real
                            }
                            if (data.key == "I") {
                                yawCloudParameterRealBean.i = data.real
                            }
                            if (data.key == "D") {
                                yawCloudParameterRealBean.d = data.real
                            }
                            if (data.key == "Limit") {
                                yawCloudParameterRealBean.limit = data.real
                            }
                        }
                        // Shares isSet 4 and the tags _3 and _4 with restore, so destroyBus and
                        // the reply delay treat both flows alike.
                        isSet = 4
                        showProgressBar(true)
                        writeTimeOut()
                        writeCommandToAirNtip(
                            H517Constant.MAV_SYSID_PLANE_GIMBAL, 1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value, yawCloudParameterRealBean.limit, 0f,
                            1f, yawCloudParameterRealBean.p, yawCloudParameterRealBean.i, yawCloudParameterRealBean.d
                        )

                        //Pitch Settings
                        RxTimerUtil.timer("CloudAdvancedSetFragment_3", 2000) {
                            val list1 = CloudParameterBean.getFindCloudParameter(recommendDatas, "Pitch")
                            for (data1 in list1) {
                                if (data1.key == "P") {
                                    pitchCloudParameterRealBean.p = data1.real
                                }
                                if (data1.key == "I") {
                                    pitchCloudParameterRealBean.i = data1.real
                                }
                                if (data1.key == "D") {
                                    pitchCloudParameterRealBean.d = data1.real
                                }
                                if (data1.key == "Limit") {
                                    pitchCloudParameterRealBean.limit = data1.real
                                }
                            }
                            writeCommandToAirNtip(
                                H517Constant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                                pitchCloudParameterRealBean.limit,
                                0f,
                                1f,
                                pitchCloudParameterRealBean.p,
                                pitchCloudParameterRealBean.i,
                                pitchCloudParameterRealBean.d
                            )
                        }

                        //Roll Settings
                        RxTimerUtil.timer("CloudAdvancedSetFragment_4", 5000) {
                            val list2 = CloudParameterBean.getFindCloudParameter(recommendDatas, "Roll")
                            for (data2 in list2) {
                                if (data2.key == "P") {
                                    rollCloudParameterRealBean.p = data2.real
                                }
                                if (data2.key == "I") {
                                    rollCloudParameterRealBean.i = data2.real
                                }
                                if (data2.key == "D") {
                                    rollCloudParameterRealBean.d = data2.real
                                }
                                if (data2.key == "Limit") {
                                    rollCloudParameterRealBean.limit = data2.real
                                }
                            }
                            writeCommandToAirNtip(
                                H517Constant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                                rollCloudParameterRealBean.limit,
                                0f,
                                1f,
                                rollCloudParameterRealBean.p,
                                rollCloudParameterRealBean.i,
                                rollCloudParameterRealBean.d
                            )
                        }
                    }

                    override fun doCancel() {
                    }
                })
            }

            /*----------------------- Import and Save PID parameters to file -------------------------*/

            R.id.tvImportSettings -> {//Import Parameters
                // Opens the file list as a child fragment. The chosen data comes back through
                // onImportPIDParameter and only fills the edits; nothing is sent to the aircraft.
                toPidParameListFragment()
            }
            R.id.tvSaveSettings -> {//Save parameters to file
                // Saving needs a connection and all nine edits filled, and then asks for
                // confirmation before writing anything.
                if (!airIsConnection()) return

                //Get UI parameter data
                val edRudderPWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.text
                val edRudderIWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.text
                val edRudderDWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.text
                val edPitchPWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.text
                val edPitchIWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.text
                val edPitchDWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.text
                val edRollPWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.text
                val edRollIWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.text
                val edRollDWriteValue = mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.text

                //Don't allow saving if input value not entered
                if (TextUtils.isEmpty(edRudderPWriteValue.toString())
                    || TextUtils.isEmpty(edRudderIWriteValue.toString())
                    || TextUtils.isEmpty(edRudderDWriteValue.toString())
                    || TextUtils.isEmpty(edPitchPWriteValue.toString())
                    || TextUtils.isEmpty(edPitchIWriteValue.toString())
                    || TextUtils.isEmpty(edPitchDWriteValue.toString())
                    || TextUtils.isEmpty(edRollPWriteValue.toString())
                    || TextUtils.isEmpty(edRollIWriteValue.toString())
                    || TextUtils.isEmpty(edRollDWriteValue.toString())
                ) {
                    // One toast covers any empty edit, and no dialog opens.
                    app?.toastUtil?.showToast(
                        app?.applicationContext,
                        app?.applicationContext?.resources?.getString(R.string.setting_input_value_erroe)
                    )
                    return
                }
                // The confirm label is a save string, and the confirm callback does the directory
                // and file work.
                val result = resources.getString(R.string.save_document_tip5)
                val confirm = resources.getString(R.string.v2_photo_editor_save)

                tipsDialog(result, confirm, object : OneButTipsDialog.OnCommonClickListenerInterface {
                    override fun doConfirm() {
                        //Create the directory if needed
                        val dirName =
                            FileUtil.getPTZParameTxtDir(app?.applicationContext, drone?.airBaseParameters?.airSelectModeName)
                        // The directory path is built from the context and the model name, and the
                        // same path is built again for the write below.
                        FileUtils.fileDirExists(dirName)

                        //Save data
                        val fileDirPath =
                            FileUtil.getPTZParameTxtDir(app?.applicationContext, drone?.airBaseParameters?.airSelectModeName)
                        writePIDParameterToFile(fileDirPath)
                    }

                    override fun doCancel() {
                    }
                })

            }
        }
    }

    /**
     * Write timeout: hide the progress bar and show a timeout hint
     */
    fun writeTimeOut() {
        // Arms the tag _6 timer with 10000. If the reply delay in onDroneEvent or destroyBus
        // cancels the tag first, nothing happens; otherwise the timer hides the bar, shows the
        // timeout toast and clears isSet.
        RxTimerUtil.timer("CloudAdvancedSetFragment_6", 10000) {
            showProgressBar(false)
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.getResources()?.getString(R.string.pid_set_timeout)
            )
            isSet = 0
            RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
        }
    }

    private fun writePIDParameterToFile(dirName: String) {
        val timeString = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS1, System.currentTimeMillis())
        val airSelectModeName = drone?.airBaseParameters?.airSelectModeName
        val fileName = airSelectModeName + "_PID_" + timeString
        // Spaces are removed from the whole name, model and time alike; a model named A B gives
        // AB_PID_ followed by the time text. A null model name becomes the text null.
        val fileNameString = FileUtil.getTxtFileName((fileName).replace(" ", ""))

        //Data
        val cloudParameterBean = CloudParameterBean()
        cloudParameterBean.key = airSelectModeName
        val dict: MutableList<CloudParameterBean> = mutableListOf()
        //Roll
        val rollBean = CloudParameterBean()
        rollBean.key = "Roll"
        val rollDict: MutableList<CloudParameterBean> = mutableListOf()
        val rollPBean = CloudParameterBean()
        rollPBean.key = "P"
        // Edit text is rounded again by getBigDecimalValue, so the file holds values with at most
        // two decimals.
        rollPBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.text.toString())
        rollDict.add(rollPBean)
        val rollIBean = CloudParameterBean()
        rollIBean.key = "I"
        rollIBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.text.toString())
        rollDict.add(rollIBean)
        val rollDBean = CloudParameterBean()
        rollDBean.key = "D"
        rollDBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.text.toString())
        rollDict.add(rollDBean)
        val rollLimitBean = CloudParameterBean()
        rollLimitBean.key = "Limit"
        // Limit comes from the bean because no limit edit exists. It holds the last value from a
        // reply, the defaults, restore, recommend or an import.
        rollLimitBean.real = rollCloudParameterRealBean.limit
        rollDict.add(rollLimitBean)
        rollBean.dict = rollDict
        dict.add(rollBean)
        //Pitch
        val pitchBean = CloudParameterBean()
        pitchBean.key = "Pitch"
        val pitchDict: MutableList<CloudParameterBean> = mutableListOf()
        val pitchPBean = CloudParameterBean()
        pitchPBean.key = "P"
        pitchPBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.text.toString())
        pitchDict.add(pitchPBean)
        val pitchIBean = CloudParameterBean()
        pitchIBean.key = "I"
        pitchIBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.text.toString())
        pitchDict.add(pitchIBean)
        val pitchDBean = CloudParameterBean()
        pitchDBean.key = "D"
        pitchDBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.text.toString())
        pitchDict.add(pitchDBean)
        val pitchLimitBean = CloudParameterBean()
        pitchLimitBean.key = "Limit"
        pitchLimitBean.real = pitchCloudParameterRealBean.limit
        pitchDict.add(pitchLimitBean)
        pitchBean.dict = pitchDict
        dict.add(pitchBean)
        //Yaw
        val yawBean = CloudParameterBean()
        yawBean.key = "Yaw"
        val yawDict: MutableList<CloudParameterBean> = mutableListOf()
        val yawPBean = CloudParameterBean()
        yawPBean.key = "P"
        yawPBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.text.toString())
        yawDict.add(yawPBean)
        val yawIBean = CloudParameterBean()
        yawIBean.key = "I"
        yawIBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.text.toString())
        yawDict.add(yawIBean)
        val yawDBean = CloudParameterBean()
        yawDBean.key = "D"
        yawDBean.real = getBigDecimalValue(mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.text.toString())
        yawDict.add(yawDBean)
        val yawLimitBean = CloudParameterBean()
        yawLimitBean.key = "Limit"
        yawLimitBean.real = yawCloudParameterRealBean.limit
        yawDict.add(yawLimitBean)
        yawBean.dict = yawDict
        dict.add(yawBean)
        //data
        cloudParameterBean.dict = dict
        // Gson turns the tree into one JSON string, which is written as the text file, and then
        // the saved toast shows.
        val dataJson = Gson().toJson(cloudParameterBean)
        SaveObjectUtils.writeTxtToFile(dataJson, dirName, fileNameString)

        //prompt
        app?.toastUtil?.showToast(
            app?.applicationContext,
            app?.applicationContext?.resources?.getString(R.string.save_document_tip2)
        )
    }

    /**
     * getBigDecimalValue
     */
    private fun getBigDecimalValue(value: String): Float {
        // Trims trailing zeros, rounds half up to two decimals and converts to Float: 2.00 becomes
        // 2 and then 2.0, and 1.235 becomes 1.24. An empty or non-numeric string makes the
        // BigDecimal constructor throw NumberFormatException.
        return BigDecimal(subZeroAndDot(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }
    private fun subZeroAndDot(s: String): String {
        // Only strings with a dot after the first character are trimmed, so an integer such as 100
        // keeps its zeros and .50 is left as it is.
        if (s.indexOf(".") > 0) {
            // The lazy 0+? still has to reach the end, so it takes the whole trailing run of
            // zeros, and then a bare trailing dot goes: 2.500 becomes 2.5 and 3.0 becomes 3.
            return s.replace("0+?$".toRegex(), "").replace("[.]$".toRegex(), "")
        }
        return s
    }


    /**
     * onDestroyView
     */
    override fun onDestroyView() {
        // Cancels every timer tag and clears the pending write before the view goes away.
        destroyBus()
        super.onDestroyView()
    }

    /**
     * destroyBus
     */
    private fun destroyBus() {
        // Cancels all seven tags used here: three polling intervals, the two staggered restore or
        // recommend writes, the reply delay and the timeout.
        showProgressBar(false)
        isSet = 0
        RxTimerUtil.cancel("CloudAdvancedSetFragment_0")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_1")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_2")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_3")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_4")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_5")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
    }

    /**
     * showProgressBar
     */
    private fun showProgressBar(isShow: Boolean) {
        // Returns without doing anything when the view or the bar cannot be found.
        val pbPidParamProcessBar: ProgressBar = mView?.findViewById(R.id.pbPidParamProcessBar) ?: return
        pbPidParamProcessBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Implemented by the host to learn that the back arrow was pressed.
     */
    interface PIDParameterSetListener {
        fun onPIDParameterSetFragment()
    }

    /**
     * Show the PID parameter list
     */
    private fun toPidParameListFragment() {
        //hide
        val svPidParameterSet: ScrollView? = mView?.findViewById(R.id.svPidParameterSet)
        // Swaps the editor scroll view for the frame that holds the list.
        val settingPidParamFarme: FrameLayout? = mView?.findViewById(R.id.settingPidParamFarme)
        svPidParameterSet?.visibility = View.GONE
        settingPidParamFarme?.visibility = View.VISIBLE
        // A new list fragment is created on every call and replaces whatever the frame held
        // before.
        parameterListFragment = PIDParameterListFragment()
        // commitAllowingStateLoss lets the transaction go ahead even after the host's state has
        // been saved.
        childFragmentManager.beginTransaction().replace(R.id.settingPidParamFarme, parameterListFragment!!)
            .commitAllowingStateLoss()
        // The listener is set after the commit call, on the same instance that was committed.
        parameterListFragment?.setParameterListListener(this)
    }

    override fun onPIDParameterListFragment() {
        // Reverses toPidParameListFragment: removes the list and shows the editor again. A null
        // parameterListFragment makes a repeated call do nothing.
        if (parameterListFragment != null) {
            childFragmentManager.beginTransaction().remove(parameterListFragment!!).commitAllowingStateLoss()
            parameterListFragment = null
            //show
            val svPidParameterSet: ScrollView? = mView?.findViewById(R.id.svPidParameterSet)
            val settingPidParamFarme: FrameLayout? = mView?.findViewById(R.id.settingPidParamFarme)
            svPidParameterSet?.visibility = View.VISIBLE
            settingPidParamFarme?.visibility = View.GONE
        }
    }

    override fun onImportPIDParameter(cloudParameterBean: CloudParameterBean) {
        // Accepts data only when its root key equals the current model name; otherwise it shows
        // the failure toast. Unknown axis or key names are ignored, and values are taken as they
        // are without rounding.
        if (cloudParameterBean.key == drone?.airBaseParameters?.airSelectModeName) {
            // Import only updates beans and edits; the user still presses a set button to send
            // each axis.
            for (data1 in cloudParameterBean.dict) {
                when (data1.key) {
                    "Pitch" -> {
                        for (data in data1.dict) {
                            if (data.key == "P") {
                                pitchCloudParameterRealBean.p = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)
                                    ?.setText("${pitchCloudParameterRealBean.p}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchPWriteValue)?.text.toString().length)
                            }
                            if (data.key == "I") {
                                pitchCloudParameterRealBean.i = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)
                                    ?.setText("${pitchCloudParameterRealBean.i}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchIWriteValue)?.text.toString().length)
                            }
                            if (data.key == "D") {
                                pitchCloudParameterRealBean.d = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)
                                    ?.setText("${pitchCloudParameterRealBean.d}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edPitchDWriteValue)?.text.toString().length)
                            }
                            if (data.key == "Limit") {
                                // Limit only updates the bean, since there is no limit edit, and
                                // later writes and saves reuse it.
                                pitchCloudParameterRealBean.limit = data.real
                            }
                        }
                    }

                    "Roll" -> {
                        for (data in data1.dict) {
                            if (data.key == "P") {
                                rollCloudParameterRealBean.p = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)
                                    ?.setText("${rollCloudParameterRealBean.p}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollPWriteValue)?.text.toString().length)
                            }
                            if (data.key == "I") {
                                rollCloudParameterRealBean.i = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)
                                    ?.setText("${rollCloudParameterRealBean.i}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollIWriteValue)?.text.toString().length)
                            }
                            if (data.key == "D") {
                                rollCloudParameterRealBean.d = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)
                                    ?.setText("${rollCloudParameterRealBean.d}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRollDWriteValue)?.text.toString().length)
                            }
                            if (data.key == "Limit") {
                                rollCloudParameterRealBean.limit = data.real
                            }
                        }
                    }

                    "Yaw" -> {
                        for (data in data1.dict) {
                            if (data.key == "P") {
                                yawCloudParameterRealBean.p = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)
                                    ?.setText("${yawCloudParameterRealBean.p}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRudderPWriteValue)?.text.toString().length)
                            }
                            if (data.key == "I") {
                                yawCloudParameterRealBean.i = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)
                                    ?.setText("${yawCloudParameterRealBean.i}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRudderIWriteValue)?.text.toString().length)
                            }
                            if (data.key == "D") {
                                yawCloudParameterRealBean.d = data.real
                                mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)
                                    ?.setText("${yawCloudParameterRealBean.d}")
                                mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)
                                    ?.setSelection(mView?.findViewById<RegionNumberEditText>(R.id.edRudderDWriteValue)?.text.toString().length)
                            }
                            if (data.key == "Limit") {
                                yawCloudParameterRealBean.limit = data.real
                            }
                        }
                    }
                }
            }
        } else {
            app?.toastUtil?.showToast(
                app?.applicationContext,
                app?.applicationContext?.resources?.getString(R.string.insert_data_failed)
            )
        }
    }


    /**
     * Dialog Hint
     */
    private fun tipsDialog(result: String, confirm: String, clickListenerInterface: OneButTipsDialog.OnCommonClickListenerInterface) {
        // A confirm dialog with a cancel button, shared by the restore, recommend and save flows,
        // which each pass their work in doConfirm.
        val tipsDialog = OneButTipsDialog(
            activity, resources.getString(R.string.title_alert),
            result, confirm, resources.getString(R.string.button_setup_cancel), 0
        )
        tipsDialog.show(activity)
        tipsDialog.setClicklistener(clickListenerInterface)
    }

}
