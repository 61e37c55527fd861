/*
 * Shows a recorded flight. On creation it reads record identifiers from the launching intent and
 * record data from shared singleton holders, then sets up the views, the parameter list and a
 * draggable image overlay. The drag logic keeps the image inside the root frame by tracking the
 * last raw touch point in lastX and lastY. getActionEmail queries a drone activation service over
 * OkHttp for a serial number and fills in the activation email, the activation time and a
 * comparison label on the UI thread. It falls back to the unknown string whenever any part of the
 * answer is absent.
 */
package com.elnotix.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.ActionInfoBean
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.elnotix.bean.DataHolder
import com.elnotix.bean.RecordDroneSNDataHolder
import com.elnotix.bean.RecordHead
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Acts as its own listener for location updates, map readiness, clicks, long clicks and the share
 * fragment, so the activity itself can be passed wherever those interfaces are expected.
 */
class FormatRecordShowActivity :
    CommActivity(),
    LocationListener,
    LocationSource,
    OnMapReadyCallback,
    View.OnClickListener,
    View.OnLongClickListener, FileRecordShareFragment.OnShareTool, LocationSource.OnLocationChangedListener {

    /**
     * Nullable map fragment; the else branch of onCreate dereferences it with !!, so it must be
     * assigned before that branch runs.
     */
    private var recordGoogleShowMap: SupportMapFragment? = null

    private var app: AlretraDroneApplication? = null
    var voltages: MutableList<String?>? = null
    var altitudeLocals: MutableList<String?>? = null

    /**
     * Set from the "record_id" intent extra, or -1 when the extra is absent.
     */
    private var mRecordItemId: Int = 0

    private var recordHead: RecordHead? = null

    lateinit var dtimesFlightAttitude: ArrayList<String>

    /**
     * Copied from the DataHolder singleton only when that holder returns a non-null list;
     * otherwise it stays null.
     */
    private var mFileRecordAbnormal: ArrayList<Any>? = null

    /**
     * Serial numbers taken from RecordDroneSNDataHolder; stays null when the holder has none.
     */
    private var sns: ArrayList<String>? = null

    /**
     * Set from "record_list_size", or -1 when that extra is absent.
     */
    private var mRecordListSize: Int = 0

    /**
     * Fixed pool sized at twice the processor count plus three, so on a 4-core device it holds 11
     * threads.
     */
    private var mThreadPool: ExecutorService? = null

    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE measures its offset
     * from these and then overwrites them.
     */
    private var lastX: Int = 0
    private var lastY: Int = 0

    private var mapType: String? = null
    private var isDebug: Boolean = false
    private var lineColor: Int = 0
    /**
     * Holds the real bundle, because super.onCreate receives null and the framework therefore
     * restores no saved state on its own.
     */
    private var savedInstanceState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        // The window feature is requested before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        hideNavigationBar()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(null)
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
                        val ea = event.rawX.toInt()
                        val eb = event.rawY.toInt()
                        val dx = ea - lastX
                        val dy = eb - lastY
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
                            val baseResponseBeanList =
                                Gson().fromJson<BaseResponseBean<MutableList<ActionInfoBean?>?>?>(
                                    jsonStr,
                                    object :
                                        TypeToken<BaseResponseBean<MutableList<ActionInfoBean?>?>?>() {
                                    }.getType()
                                )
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

                                            val mRecordHead = this@FormatRecordShowActivity.getRecordHead()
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

    companion object {
        @JvmField
        var mRecordPosition: Int = 0
    }
}
