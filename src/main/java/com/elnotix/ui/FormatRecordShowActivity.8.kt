/*
 * Replays a recorded flight by driving a map trace timer together with separate delay timers for
 * the attitude, motor value and 4G log streams, each of which keeps its own frame position.
 * startOrStop switches between playing and paused. On resume it builds the trace timer only when
 * the map is ready, then builds each stream timer from its timing list and saved position and
 * starts everything. Pausing stops and drops every timer, so the next resume rebuilds them from
 * the saved positions. setRecordProgress matches a trace index to each stream by comparing idx
 * values on an io thread, then applies the result to the running timers on the main thread.
 */
package com.elnotix.ui

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.elnotix.bean.Log4GInfoBean
import com.elnotix.bean.RecordFlightAttitude
import com.elnotix.bean.RecordItem
import com.elnotix.bean.RecordMotorValue
import com.elnotix.util.Log4GRePlayDelayTimer
import com.elnotix.util.RePlayDelayTimer
import com.elnotix.util.TraceRePlayTimer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener,
    LocationSource, LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {

    /**
     * startOrStop only creates the trace timer while this is non-null.
     */
    private var gMap: GoogleMap? = null
    /**
     * Trace points: the size is the frame count given to the trace timer, and stopPlay uses it to
     * detect the last frame; both read it with !!.
     */
    private var gallAirLatLng: List<LatLng>? = null

    /**
     * The index passed to setRecordProgress selects an entry here, and that entry's idx is matched
     * against the other streams.
     */
    private var recordItems: List<RecordItem>? = null
    private var recordFlightAttitude: List<RecordFlightAttitude>? = null
    private var recordMotorValue: List<RecordMotorValue>? = null
    private var recordLog4GInfo: List<Log4GInfoBean>? = null
    /**
     * Null means nothing is playing, and startOrStop only builds a new timer while it is null.
     */
    private var mRePlay: TraceRePlayTimer? = null
    private var mRePlayFlightAttitude: RePlayDelayTimer? = null
    private var mRePlayMotorValue: RePlayDelayTimer? = null
    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null
    /**
     * True means paused; startOrStop takes the resume branch only when it is true.
     */
    private var isStop = false
    /**
     * Current trace frame, handed to a new trace timer as its start position.
     */
    private var playingFrames = 0
    /**
     * Saved stream positions that setRecordProgress updates and new timers start from.
     */
    private var playingFramesFlightAttitude = 0
    private var playingFramesMotorValue = 0
    private var playingFramesLog4G = 0
    /**
     * Set only when an exact idx match is found in the 4G log; it decides whether
     * setRecordProgress applies the 4G result.
     */
    private var playingFramesLog4GTemp = false

    /**
     * Timing lists per stream; when one is null, that stream gets no timer on resume.
     */
    private var dtimesMotorValue: ArrayList<String>? = null
    private var dtimesLog4GInfo: ArrayList<String>? = null
    private var dtimesFlightAttitude: ArrayList<String>? = null

    /**
     * Passed unchanged to every stream delay timer.
     */
    private var isOldRecord = false

    /**
     * startOrStop clears it on resume; while it is true, setRecordProgress does not show 4G data
     * when no 4G timer exists.
     */
    private var firstInit = false
    private var traceRePlayListener: TraceRePlayTimer.TraceRePlayListener? = null //轨迹回放监听器
    private var traceRePlayFlightAttitudeListener: RePlayDelayTimer.TraceRePlayListener? = null
    private var traceRePlayMotorValueListener: RePlayDelayTimer.TraceRePlayListener? = null
    private var traceRePlayLog4GListener: Log4GRePlayDelayTimer.TraceRePlayListener? = null

    // 等待弹窗的自动隐藏
    internal var showWDialogRunnable: Runnable = Runnable {
        // Hides the waiting overlay; showWiteDialog posts this with a delay.
        val alretraBleDialogLay = findViewById<View>(R.id.alretraBleDialogLay) as FrameLayout
        alretraBleDialogLay.visibility = View.GONE
    }
    /**
     * Handler() binds to the looper of the thread that creates the activity; handleMessage only
     * runs for sent messages, not for the posted runnable.
     */
    private val showWDialogHandler = object : Handler() {// メッセージ受信時の処理に利用します

        /**
         * ハンドラーが動作した場合に呼び出されるよ
         */
        override fun handleMessage(msg: Message) {
            val alretraBleDialogLay = findViewById<View>(R.id.alretraBleDialogLay) as FrameLayout
            alretraBleDialogLay.visibility = View.GONE
        }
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

}
