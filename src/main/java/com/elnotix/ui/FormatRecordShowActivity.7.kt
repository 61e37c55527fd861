/*
 * Replays one recorded flight on screen: a map fragment, eight directional progress bars,
 * previous/next arrows, copy buttons, a graph-type spinner and a user-behavior list, with every
 * click routed to this activity. setRecordProgress is the hub for playback: it stores the frame in
 * playingFrames and either forwards it to the active replay timers or redraws item, attitude and
 * motor data itself when a timer is absent. The static mRecordPosition and mRecordListSize decide
 * which navigation arrows are usable. idIndexMap must be filled before setRecordProgress or
 * selectIndex run, since both dereference it with !!. A share fragment is added on demand and
 * removed again, with fg and recordShareFragment tracking it together.
 */
package com.elnotix.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.elnotix.bean.UserBehaviorSpinerData
import com.elnotix.util.Log4GRePlayDelayTimer
import com.elnotix.util.RePlayDelayTimer
import com.elnotix.util.RecordUtil
import com.elnotix.util.TraceRePlayTimer
import com.elnotix.widget.SpinerPopWindow4UserBehavior
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Registers itself as the click and long-click listener for every control in initViewClick, and
 * also acts as the map, location and share-tool callback.
 */
class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener,
    LocationSource, LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback,
    View.OnClickListener, View.OnLongClickListener {
    /**
     * Assigned in initViewClick from the fragment with id gmap, so it stays null until that method
     * has run.
     */
    var recordGoogleShowMap: SupportMapFragment? = null
    /**
     * When set, playback position changes go to its setPlayIndex; when null, setRecordProgress
     * calls showItemDate directly.
     */
    private var mRePlay: TraceRePlayTimer? = null

    private var recordShareFragment: FileRecordShareFragment? = null

    /**
     * Last frame index passed to setRecordProgress, whether it came from the user or from
     * playback.
     */
    private var playingFrames: Int = 0

    /**
     * Handed to the share fragment under the key "fallInfo", but only when it is neither null nor
     * empty.
     */
    private var fallInfo: String? = null
    /**
     * Compared with mRecordPosition in quickPlay: the last index is mRecordListSize - 1.
     */
    private var mRecordListSize: Int = 0

    /**
     * While these are null, setRecordProgress draws attitude and motor data for the new frame
     * itself instead of leaving it to a timer.
     */
    private var mRePlayFlightAttitude: RePlayDelayTimer? = null
    private var mRePlayMotorValue: RePlayDelayTimer? = null

    /**
     * Bound in initViewClick; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alretraProgressBarLeftUp: ProgressBar
    private lateinit var alretraProgressBarLeftBottom: ProgressBar
    private lateinit var alretraProgressBarLeftleft: ProgressBar
    private lateinit var alretraProgressBarLeftright: ProgressBar
    private lateinit var alretraProgressBarRightUp: ProgressBar
    private lateinit var alretraProgressBarRightBottom: ProgressBar
    private lateinit var alretraProgressBarRightleft: ProgressBar
    private lateinit var alretraProgressBarRightright: ProgressBar
    private lateinit var progressBar1: ProgressBar
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var parameterList: MutableList<String>? = null
    /**
     * The position follows the order set in initParameterList: 0 attitude, 1 motor, 2 flight
     * record. mSpinerPopWindow is already non-null here because it is built with this listener.
     */
    private var itemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
        ) {
            mSpainerAttitudeCurrent = position
            mSpinerPopWindow!!.dismiss()
        }
    }

    /**
     * Rebuilt from scratch on each initUserBehaviorSpainer call that finds user actions.
     */
    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? =
        null
    /**
     * Must be created before initUserBehaviorSpainer runs, since that method clears it through !!.
     */
    private var userBehaviorParameterList: MutableList<UserBehaviorSpinerData>? = null

    /**
     * Per-record flags read only by isGpsAndWindError; a null or empty list counts as no error.
     */
    private var strongWind: MutableList<String>? = null
    private var GpsInterfs: MutableList<Int>? = null
    /**
     * While true, setRecordProgress skips its direct redraws; each of its three subscriptions sets
     * it back to false once it emits on the main thread.
     */
    private var firstInit: Boolean = false

    /**
     * Mirrors recordShareFragment: set in addShareFragment and cleared in removeShareFragment.
     */
    private var fg: Fragment? = null
    /**
     * Maps a key to an index for selectIndex and is handed to every replay timer that
     * setRecordProgress builds.
     */
    private var idIndexMap: MutableMap<Int, Int>? = null
    /**
     * userActions and timeStamps are parallel lists: entry i of one belongs with entry i of the
     * other.
     */
    private var userActions: MutableList<String>? = null
    private var timeStamps: MutableList<String>? = null

    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null

    var playingFramesLog4GTemp = false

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
                    SpinerPopWindow4UserBehavior(getActivity() as Context, userBehaviorParameterList)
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
     * and motor for 120 itself. It then schedules three background jobs: two start
     * RePlayDelayTimer threads whose play callbacks redraw attitude and motor for 120, and one
     * creates the Log4G timer on first use. Each job emits progress back on the main thread, which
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
            }).subscribeOn(Schedulers.io())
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
     * Shared across all instances as a plain static field for Java callers; quickPlay reads it as
     * the current record index.
     */
    companion object {
        @JvmField
        var mRecordPosition: Int = 0
    }
}
