/*
 * Shows the drone's video album in a five-column grid with sticky date headers, and tracks
 * download and delete tasks for those videos. Data moves like this: requestVideoData waits for the
 * image stream to be off and calls requestVideoList. The MessageBus event VIDEO_LIST_TRA_COMPLETE
 * then fills serviceVideoList and mList. From there requestThumb and requestVideoInfo walk
 * serviceVideoList one entry at a time through reqIndex, and each thumbnail or metadata reply
 * advances the walk. Download and delete state is kept twice, in mList (rows) and taskList
 * (tasks), and both are updated in step. PicBus events from other screens drive those updates, and
 * the fragment posts sticky PicBus events with fileType 2 to report its own changes.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.sticky.DefaultHeaderSpanSizeProvider
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderItemDecoration
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderSpanSizeLookup
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.FragmentPicPreviewBinding
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.activity.ShowVideoActivity
import com.alretra.drone.h517A.picPre.adapter.AirFileListAdapter
import com.alretra.drone.h517A.picPre.adapter.delegate.AirFileItemDelegate
import com.alretra.drone.h517A.picPre.adapter.delegate.HeaderItemDelegate
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.bean.PicBus
import com.alretra.drone.h517A.picPre.listener.ClickSelectListener
import com.alretra.drone.h517A.picPre.listener.PicItemListener
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

/**
 * Serves as ClickSelectListener for per-day select toggles on header rows, and as PicItemListener
 * for taps on video rows.
 */
class AirVideoFragment : BaseFragment<BasePresenter, FragmentPicPreviewBinding>(), ClickSelectListener,
    PicItemListener {
    /**
     * Backing list of the adapter; initView hands this same instance to AirFileListAdapter. It
     * mixes header beans (isHeader true) with video beans, so every change must be followed by a
     * notify call on mAdapter.
     */
    private var mList: ArrayList<PicBean> = ArrayList<PicBean>()
    /**
     * Holds videos whose service name contains "AB" before the extension. They are never shown.
     * They are only looked up when a video is opened, by swapping "AA" for "AB" in the tapped
     * row's name.
     */
    private var mTempList: ArrayList<PicBean> = ArrayList<PicBean>()
    private var mAdapter: AirFileListAdapter? = null

    //是否选择状态
    private var isEditStatus = false

    private var mManager: GridLayoutManager? = null
    private var headerDelegate: HeaderItemDelegate? = null
    private var itemDelegate: AirFileItemDelegate? = null
    /**
     * Sticky-header decoration on the grid; notifyData replaces it with a freshly built instance
     * each time edit state or selection changes.
     */
    private var itemDecoration: StickyHeaderItemDecoration? = null

    //日志相机请求缩略图数量记录
    private var reqIndex = 0

    //选中的图片任务集合
    private var taskList = ArrayList<PicBean>()

    //日志相机下载任务状态
    private var isDownloading = false

    //日志相机任务刷新次数已经刷新的频率，用于列表显示下载百分比的刷新频率，减少刷新频次
    private var refreshCount = 0

    //日志相机任务刷新次数已经刷新的频率，用于列表显示下载百分比的刷新频率，减少刷新频次 基数 达不到3的倍数就不刷新列表接口
    private var REFRESH_RATE = 3

    //刷新视图时，用于解决下载后文件为0，进度列表文件没有刷新时会有脏点问题
    private var isRefreshView = false

    //删除日志相机列表文件判空节点，防止多次进队列
    private var isDeleting = false


    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null

    /**
     * Launches ShowVideoActivity; a RESULT_OK reply carries the bean under PICBEAN and the
     * operation code under PICBEAN_USE.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    private var reHandler = Handler(Looper.getMainLooper())
    /**
     * Timeout for a delete request, posted 3000 ms after each deletePicVideo. On the first firing
     * reTryCount becomes 1 and the request for the head task is sent again; on the second firing
     * the head task is dropped, the count is reset and control passes to deleteNext. deleteSuccess
     * and bus event 8 reset the count and cancel pending firings.
     */
    private val reRunnable: Runnable = object : Runnable {
        override fun run() {
            ++reTryCount
            if (reTryCount < 2) {
                deletePicVideo()
            } else {
                reTryCount = 0
                if (taskList.isNotEmpty()) taskList.removeAt(0)
                deleteNext()
            }
        }
    }
    private var reTryCount = 0 //操作节点可以 尝试两次

    //用来存放请求的列表
    private var serviceVideoList = ArrayList<PicBean>()

    //获取缩略图失败的重试次数
    private var thumbnailIndex = 0

    /**
     * 图传流开启时的检测次数
     */
    var rqCount = 0

    /**
     * 判断是否重新切换回该模式
     */
    private var isResume = false

    /**
     * newInstance keeps the most recent instance in mFragment with an empty argument Bundle;
     * onDestroy clears that reference.
     */
    companion object {
        private var mFragment: AirVideoFragment? = null
        fun newInstance(): AirVideoFragment? {
            mFragment = AirVideoFragment()
            val bundle = Bundle()
            mFragment!!.setArguments(bundle)
            return mFragment
        }
    }

    /**
     * This fragment works without a presenter; all album traffic goes through AlbumAPI and the
     * buses.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * 延迟加载
     */
    fun requestVideoData() {
        // Posted to the root view so it runs after the view is laid out. It fetches only if no
        // list has arrived yet. When the image stream is on and AirType.isDetect817DorC9or717D is
        // false, the list request waits in rqRunnable until the stream is off.
        mVBind?.rootPicPreview?.post {
            if (serviceVideoList.isEmpty()) {
                //图传流开启时需先关闭流再请求列表
                if (!AirType.isDetect817DorC9or717D(drone) && drone?.airBaseParameters?.isFPVStreamOn()!!) {
                    rqHandler.postDelayed(rqRunnable, 100)
                } else {
                    requestVideoList()
                }
            }
        }
    }

    private val rqHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every 100 ms until isFPVStreamOn turns false. It then requests the list once
     * and clears every pending callback on rqHandler so polling stops.
     */
    private val rqRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!drone?.airBaseParameters?.isFPVStreamOn()!!) {
                LogX.e("图传已经关闭")
                requestVideoList()
                rqHandler.removeCallbacksAndMessages(null)
            } else {
                rqCount++
                if (rqCount > 10) {
                    rqCount = 0
                    //关闭流
                    AlbumAPI.getInstance().requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                }
                rqHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Runs requestThumb after 300 ms under timer tag "AirVideoFragment_2", which onDestroy
     * cancels.
     */
    fun requestData() {
        RxTimerUtil.timer("AirVideoFragment_2", 300) {
            requestThumb()
        }
    }

    /**
     * On a return to this screen, the walk is resumed at the current reqIndex after 300 ms under
     * tag "AirVideoFragment_3".
     */
    override fun onResume() {
        super.onResume()
        if (isResume) {
            RxTimerUtil.timer("AirVideoFragment_3", 300) { requestThumb() }
        }
        isResume = true
    }

    /**
     * Sets drone from the application before initView and before the subscriptions, because both
     * bus handlers read drone. The two subscriptions are observed on the main thread.
     */
    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        initView()
        addSubscription(
            RxBus.getDefault().toObservableSticky(PicBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Dispatches on useType. Most branches act only for fileType 0 or 2, and they
                    // apply the same change to the matching entry in mList and in taskList, each
                    // found with indexOf.
                    when (it.useType) {
                        // Pausing one task sets state 4 and zeroes progress and receive. The
                        // transfer is stopped by serviceName, the partial file at detailsPath is
                        // deleted, and the row is redrawn.
                        1 -> { //暂停下载任务
                            context.runOnUiThread {
                                if (it.fileType == 0 || it.fileType == 2) {
                                    LogX.e("jane.doe log 暂停单个视频下载任务 ->" + it.picBean)
                                    var indexTask = taskList.indexOf(it.picBean!!)
                                    if (indexTask >= 0) {
                                        taskList[indexTask].state = 4
                                        taskList[indexTask].progress = 0
                                        taskList[indexTask].receive = 0
                                        AlbumAPI.getInstance().onLineStop(taskList[indexTask].serviceName!!)
                                        FileUtils.DeleteFile(File(taskList!![indexTask].detailsPath!!))
                                    }
                                    var indexList = mList.indexOf(it.picBean!!)
                                    if (indexList >= 0) {
                                        mList!![indexList].state = 4
                                        mList!![indexList].progress = 0
                                        mList!![indexList].receive = 0
                                        mAdapter?.notifyItemChanged(indexList)
                                    }
                                }
                            }
                        }
                        // Same pause steps as useType 1, applied to each bean in picList.
                        2 -> { //暂停多个下载任务
                            context.runOnUiThread {
                                run {
                                    it.picList.forEachIndexed { index, info ->
                                        if (it.fileType == 0 || it.fileType == 2) {
                                            LogX.e("jane.doe log 暂停多个视频下载任务 -> 任务" + index + "  ->  " + info)
                                            var indexTask = taskList.indexOf(info)
                                            if (indexTask >= 0) {
                                                taskList[indexTask].state = 4
                                                taskList[indexTask].progress = 0
                                                taskList[indexTask].receive = 0
                                                AlbumAPI.getInstance().onLineStop(taskList[indexTask].serviceName!!)
                                                FileUtils.DeleteFile(File(taskList!![indexTask].detailsPath!!))
                                            }
                                            var indexList = mList.indexOf(info)
                                            if (indexList >= 0) {
                                                mList!![indexList].state = 4
                                                mList!![indexList].progress = 0
                                                mList!![indexList].receive = 0
                                                mAdapter?.notifyItemChanged(indexList)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Starting a task only changes local state. It becomes 3 if a file already
                        // exists at detailsPath, otherwise 1, and progress and receive restart at
                        // 0 in both lists.
                        3 -> { //开始下载任务
                            context.runOnUiThread {
                                run {
                                    if (it.fileType == 0 || it.fileType == 2) {
                                        LogX.e("jane.doe log 开始单个视频下载任务 ->" + it.picBean)
                                        var indexList = mList.indexOf(it.picBean!!)
                                        if (indexList >= 0) {
                                            if (FileUtil.fileIsExists(mList!![indexList].detailsPath)) {
                                                mList!![indexList].state = 3
                                            } else {
                                                mList!![indexList].state = 1
                                            }
                                            mList!![indexList].progress = 0
                                            mList!![indexList].receive = 0
                                            mAdapter?.notifyItemChanged(indexList)

                                        }
                                        var indexTask = taskList.indexOf(it.picBean!!)
                                        if (indexTask >= 0) {
                                            if (FileUtil.fileIsExists(taskList!![indexTask].detailsPath)) {
                                                taskList[indexTask].state = 3
                                            } else {
                                                taskList[indexTask].state = 1
                                            }
                                            taskList[indexTask].progress = 0
                                            taskList[indexTask].receive = 0
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces matching entries in both lists with the bean objects carried by
                        // the event, so those instances become the ones later compared and shown.
                        4 -> { //开始多个下载任务
                            context.runOnUiThread {
                                run {
                                    it.picList.forEachIndexed { index, info ->
                                        if (it.fileType == 0 || it.fileType == 2) {
                                            LogX.e("jane.doe log 开始多个视频下载任务 任务" + index + "  ->  " + info)
                                            var indexList = mList.indexOf(info)
                                            if (indexList >= 0) {
                                                mList!![indexList] = info
                                                mAdapter?.notifyItemChanged(indexList)
                                            }
                                            var indexTask = taskList.indexOf(info)
                                            if (indexTask >= 0) {
                                                taskList[indexTask] = info
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only tasks in state 2 that are also in taskList have their transfer
                        // stopped and partial file deleted. Each row then drops back to 0, or
                        // stays 3 if the event's bean is marked done, and the task leaves
                        // taskList; one full refresh follows the loop.
                        6 -> { //批量删除下载任务
                            context.runOnUiThread {
                                run {
                                    it.picList.forEachIndexed { index, info ->
                                        if (it.fileType == 0 || it.fileType == 2) {
                                            LogX.e("jane.doe log 删除多个视频下载任务 -> 任务" + index + "  ->  " + info)
                                            if (info?.state == 2 && taskList.contains(info)) {
                                                AlbumAPI.getInstance().onLineStop(info.serviceName!!)
                                                FileUtils.DeleteFile(File(info.detailsPath!!))
                                            }
                                            var listIndex = mList.indexOf(info)
                                            if (listIndex >= 0) {
                                                if (info?.state == 3) mList[listIndex].state = 3
                                                else mList[listIndex].state = 0
                                            }
                                            var indexTask = taskList.indexOf(info)
                                            if (indexTask >= 0) {
                                                taskList.remove(taskList[indexTask])
                                            }
                                        }
                                    }
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                        // A failed transfer returns the row and task to state 0 so it can be
                        // started again.
                        7 -> { //下载失败
                            context.runOnUiThread {
                                LogX.e("jane.doe log 下载失败 ->" + it.picBean)
                                val index = mList.indexOf(it.picBean)
                                if (index >= 0) {
                                    mList[index].state = 0
                                    mAdapter?.notifyItemChanged(index)
                                }
                                val taskIndex = taskList.indexOf(it.picBean)
                                if (taskIndex >= 0) {
                                    taskList[taskIndex].state = 0
                                }
                            }
                        }
                        // Success also cancels any pending delete timeout and resets reTryCount;
                        // the row becomes state 3 and the task is removed from taskList.
                        8 -> { //下载成功
                            context.runOnUiThread {
                                reTryCount = 0
                                reHandler.removeCallbacksAndMessages(null)
                                LogX.e("jane.doe log 下载成功 ->" + it.picBean)
                                val index = mList.indexOf(it.picBean)
                                if (index >= 0) {
                                    mList[index].state = 3
                                    LogX.e("jane.doe log 下载视频成功 -> index  " + index + "    mList[index] = " + mList[index].toString())
                                    mAdapter?.notifyItemChanged(index)
                                }
                                val taskIndex = taskList.indexOf(it.picBean)
                                if (taskIndex >= 0) {
                                    taskList.removeAt(taskIndex)
                                }
                            }
                        }
                        // Progress update for the row matching picBean. Events whose computed
                        // percentage exceeds 100 are ignored entirely and do not advance
                        // refreshCount.
                        9 -> { //正在下载
                            context.runOnUiThread {
                                val index = mList.indexOf(it.picBean!!)
                                if (index >= 0) {
                                    if (it.picBean?.fSize!! > 0) {
                                        val process = it.process / it.picBean?.fSize!! * 100
                                        if (process <= 100) {
                                            // With REFRESH_RATE 3, progress events with
                                            // refreshCount 0, 3, 6 update state, progress and
                                            // receive and redraw the row; the others only
                                            // increment the counter.
                                            if (refreshCount % REFRESH_RATE == 0) {
                                                mList[index].state = 2
                                                mList[index].progress = process.toInt()
                                                mList[index].receive = it.receive
                                                mAdapter?.notifyItemChanged(index)
                                            }
                                            refreshCount++
                                            LogX.e("jane.doe log 视频传输中 -> 下载进度百分比 = " + process.toInt() + "  refreshCount = " + refreshCount + "    mList[" + index + "] = " + mList[index].toString())
                                        }
                                    } else {
                                        // Without a size no percentage can be derived, so only the
                                        // first such event after a transfer start marks the row as
                                        // downloading.
                                        if (isRefreshView) {
                                            mList[index].state = 2
                                            mAdapter?.notifyItemChanged(index)
                                            isRefreshView = false
                                        }
                                        LogX.e("jane.doe log 视频传输中 -> 无进度  isRefreshView = " + isRefreshView + "   mList[" + index + "] = " + mList[index].toString())
                                    }
                                }
                            }
                        }
                        // Handled on the delivering thread without runOnUiThread. A start resets
                        // refreshCount so the first progress event redraws, and arms
                        // isRefreshView.
                        12 -> { //视频正在传输，开始刷新进度
                            isDownloading = it.isDownloading
                            if (isDownloading) {
                                LogX.e("jane.doe log 视频传输开始 -> isDownloading = $isDownloading")
                                refreshCount = 0
                                isRefreshView = true
                            }
                        }
                        // Adds tasks: rows in mList are replaced by the event's beans and taskList
                        // is upserted. Every row is then unselected and the grid is fully
                        // refreshed.
                        11 -> { // 添加任务
                            context.runOnUiThread {
                                LogX.e("jane.doe log 添加到下载任务列表 ->" + it.picList)
                                it.picList.forEach { info ->
                                    val index = mList.indexOf(info)
                                    if (index >= 0) {
                                        mList[index] = info
                                    }
                                    val taskIndex = taskList.indexOf(info)
                                    if (taskIndex >= 0) {
                                        taskList[taskIndex] = info
                                    } else {
                                        taskList.add(info)
                                    }
                                }
                                mList.forEach { info ->
                                    info.isSelect = false
                                }
                                notifyDataSetChanged()
                            }
                        }
                        // Like useType 11 but only replaces entries already present: no tasks are
                        // added and selection is left alone. rxNoticeTaskListState posts this same
                        // useType with fileType 2.
                        13 -> { // 开始刷新任务列表
                            if (it.fileType == 0 || it.fileType == 2) {
                                it.picList.forEach { info ->
                                    val index = mList.indexOf(info)
                                    if (index >= 0) {
                                        mList[index] = info
                                    }
                                    val taskIndex = taskList.indexOf(info)
                                    if (taskIndex >= 0) {
                                        taskList[taskIndex] = info
                                    }
                                }
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
        )

        addSubscription(
            RxBus.getDefault().toObservableSticky(MessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Every album message is ignored unless airAlbumManager.dealStatus is 2, the
                    // same gate requestThumb applies before sending requests.
                    if (drone?.airAlbumManager?.dealStatus != 2) return@subscribe
                    requireActivity().runOnUiThread {
                        when (it.type) {
                            "VIDEO_LIST_TRA_COMPLETE" -> {
                                LogX.e("jane.doe log 视频列表 -> 开始获取缩略图 总个数：" + drone?.airAlbumManager?.airvideoManager?.videoList?.size)
                                // Takes the manager's list and builds the grid from it, then
                                // starts the per-entry walk at the current reqIndex.
                                serviceVideoList =
                                    drone?.airAlbumManager?.airvideoManager?.videoList!!
                                addPicDatasList(serviceVideoList)
                                requestThumb()
                            }

                            "STR_THUMB_READY" -> {
                                LogX.e("jane.doe log 视频列表 -> 获取缩略图成功并生成完成，重新请求缩略图 " + it.type)
                                // The thumbnail file has been written; re-entering requestThumb at
                                // the same reqIndex now finds it non-empty and moves on to
                                // metadata.
                                requestThumb()
                            }

                            "STR_FILE_NOTEXIST" -> {
                                LogX.e("jane.doe log 视频列表 -> 缩略图不存在 -> 文件不存在 " + it.type + " ")
                            }

                            "STR_THUMB_ERROR" -> {
                                // With thumbnailIndex at 0, 1 and 2 the same thumbnail is
                                // requested again. At 3 the count resets, the entry is removed
                                // from mList and mTempList, and reqIndex advances.
                                // serviceVideoList keeps the entry, so reqIndex stays aligned with
                                // it.
                                if (thumbnailIndex < 3) {
                                    LogX.e("jane.doe log 视频列表 -> 获取缩略图失败 thumbnailIndex = $thumbnailIndex")
                                    ++thumbnailIndex
                                    requestThumb()
                                } else {
                                    thumbnailIndex = 0
                                    if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                                        LogX.e("jane.doe log 视频列表 -> 获取缩略图失败 -> 收到Error 移除 " + serviceVideoList[reqIndex].serviceName)
                                        mList.remove(serviceVideoList[reqIndex])
                                        mTempList.remove(serviceVideoList[reqIndex])
                                        // If at most one row (a lone header) is left, both lists
                                        // are emptied; otherwise headers left without videos are
                                        // pruned.
                                        if (mList.size <= 1) {
                                            mTempList.clear()
                                            mList.clear()
                                        } else {
                                            removeDateTitle()
                                        }
                                        mAdapter?.notifyDataSetChanged()
                                        ++reqIndex
                                    }
                                    requestThumb()
                                }
                            }

                            "STR_FILE_SIZE" -> {
                                // Parses the metadata reply as ';'-separated "KEY:value" parts.
                                // For example,
                                // "FNAME:a.MP4;FSIZE:1024;DUR:12;WIDTH:1920;HEIGHT:1080" gives
                                // fSize 1024, duration 12, width 1920 and height 1080. A value
                                // that fails to parse leaves that field at 0.
                                if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                                    val videoInfo = it.message.toString()
                                    LogX.e("jane.doe log 视频信息 name:" + serviceVideoList[reqIndex].serviceName + " trans start videoInfo：" + videoInfo)
                                    val list: List<String> = videoInfo.split(";")
                                    var fSize: Long = 0
                                    var duration = 0
                                    var width = 0
                                    var height = 0
                                    var fileName = ""
                                    for (s in list) {
                                        if (s.contains("FSIZE:")) {
                                            val strings = s.split(":")
                                            fSize = 0
                                            try {
                                                fSize = strings[1].toLong()
                                            } catch (e: Exception) {
                                            }
                                        }
                                        if (s.contains("DUR:")) {
                                            val strings = s.split(":")
                                            duration = 0
                                            try {
                                                duration = strings[1].toInt()
                                            } catch (e: Exception) {
                                            }
                                        }
                                        if (s.contains("FNAME:")) {
                                            val strings = s.split(":")
                                            fileName = strings[1]
                                        }
                                        if (s.contains("WIDTH:")) {
                                            val strings = s.split(":")
                                            width = 0
                                            try {
                                                width = strings[1].toInt()
                                            } catch (e: Exception) {
                                            }
                                        }
                                        if (s.contains("HEIGHT:")) {
                                            val strings = s.split(":")
                                            height = 0
                                            try {
                                                height = strings[1].toInt()
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                    // The values are applied only when no FNAME was sent or it
                                    // equals the current entry's serviceName. reqIndex advances in
                                    // every case, so a reply naming another file leaves the
                                    // current entry without metadata.
                                    if (!TextUtils.isEmpty(fileName)) {
                                        if (fileName == serviceVideoList[reqIndex].serviceName) {
                                            serviceVideoList[reqIndex].fSize = fSize
                                            serviceVideoList[reqIndex].playTime = duration
                                            serviceVideoList[reqIndex].width = width
                                            serviceVideoList[reqIndex].height = height
                                            addVideoData(serviceVideoList[reqIndex])
                                        }
                                    } else {
                                        serviceVideoList[reqIndex].fSize = fSize
                                        serviceVideoList[reqIndex].playTime = duration
                                        serviceVideoList[reqIndex].width = width
                                        serviceVideoList[reqIndex].height = height
                                        addVideoData(serviceVideoList[reqIndex])
                                    }
                                    thumbnailIndex = 0
                                    ++reqIndex
                                    requestThumb()
                                }
                            }

                            "FREMOVED" -> {
                                // Confirms a remote deletion, which finishes the head of taskList
                                // only while a delete sequence is running.
                                if (isDeleting) deleteSuccess()
                            }

                            "TRANSSTART" -> {
                                // Parses the same fields as STR_FILE_SIZE but stores only the
                                // duration, and neither advances reqIndex nor requests anything.
                                if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
                                    val videoInfo = it.message.toString()
                                    LogX.e("jane.doe log 视频信息 name:" + serviceVideoList[reqIndex].serviceName + " trans start videoInfo：" + videoInfo)
                                    val list: List<String> = videoInfo.split(";")
                                    var fSize: Long = 0
                                    var duration = 0
                                    var width = 0
                                    var height = 0
                                    var fileName = ""
                                    for (s in list) {
                                        if (s.contains("FSIZE:")) {
                                            val strings = s.split(":")
                                            try {
                                                fSize = strings[1].toLong()
                                            } catch (e: Exception) {
                                            }
                                        }
                                        if (s.contains("DUR:")) {
                                            val strings = s.split(":")
                                            duration = 0
                                            try {
                                                duration = strings[1].toInt()
                                            } catch (e: Exception) {
                                            }
                                        }
                                        if (s.contains("FNAME:")) {
                                            val strings = s.split(":")
                                            fileName = strings[1]
                                        }
                                        if (s.contains("WIDTH:")) {
                                            val strings = s.split(":")
                                            try {
                                                width = strings[1].toInt()
                                            } catch (e: Exception) {
                                            }
                                        }
                                        if (s.contains("HEIGHT:")) {
                                            val strings = s.split(":")
                                            try {
                                                height = strings[1].toInt()
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }

                                    serviceVideoList[reqIndex].playTime = duration
                                }
                            }

                            "DOWNLOAD_SUCCESS" -> {
                                LogX.e("jane.doe log 视频列表 -> 接收到文件传输完成结束符 缩略图 大图 视频 存完一张缩略图 开始请求下一张")
                                // After a transfer ends, the current row is redrawn and its
                                // metadata requested. This step is skipped while a user download
                                // is running, so the walk does not advance on that transfer's end.
                                if (reqIndex < serviceVideoList.size && reqIndex >= 0 && !isDownloading) {
                                    addVideoData(serviceVideoList[reqIndex])
                                    requestVideoInfo()
                                }
                            }
                        }
                    }
                }
        )
        // Must be registered here during initialization; onItemClick launches through it. Only
        // RESULT_OK is handled: the result is applied to the grid, then passed on to other screens
        // as useType 14.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val picBean = result.data?.extras!!.getParcelable<PicBean>("PICBEAN")
                val opeType = result.data?.extras!!.getInt("PICBEAN_USE")
                onActivityResult(opeType, picBean!!)
                rxNoticeDetailsState(opeType, picBean)
            }
        }
    }


    /**
     * Both delegates share isEditStatus and mList with the adapter. The span lookup lets header
     * rows span the grid. The column count 5 is passed to both the layout manager and the sticky
     * decoration and has to stay the same in both.
     */
    private fun initView() {
        itemDelegate = AirFileItemDelegate(context, isEditStatus, this)
        headerDelegate = HeaderItemDelegate(context, mList, this)
        mAdapter = AirFileListAdapter(mList)
        mAdapter?.addDelegate(itemDelegate!!)
        mAdapter?.addDelegate(headerDelegate!!)
        mManager = GridLayoutManager(context, 5)
        mManager?.spanSizeLookup =
            StickyHeaderSpanSizeLookup(
                DefaultHeaderSpanSizeProvider(mManager!!),
                headerDelegate
            )
        mVBind.rvPicPreview.layoutManager = mManager
        itemDecoration = StickyHeaderItemDecoration(
            mManager!!,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(context, android.R.attr.windowBackground),
            5
        )

        //添加headerItem悬浮头部
        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)
        mVBind.rvPicPreview.adapter = mAdapter
    }

    /**
     * Resolves a theme attribute with references followed and returns its data word as a color
     * int, used as the sticky header background.
     */
    @ColorInt
    private fun getThemeColorAttribute(ctx: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        ctx.theme.resolveAttribute(attr, value, true)
        return value.data
    }


    /**
     * Walks a copy of the input. Paths that FileUtil.isVideo accepts get type 3 and the rest get
     * type 1; only type-3 beans not yet in mList are added. A new header goes in whenever the list
     * is empty or the last row's date is a different day. For example, videos dated Mon, Mon, Tue
     * produce [H(Mon), v1, v2, H(Tue), v3], so a day gets a single header only if its videos
     * arrive consecutively.
     */
    private fun addPicDatasList(beanList: List<PicBean>) {
        for (bean in beanList.toMutableList()) {
            if (FileUtil.isVideo(bean.detailsPath)) {
                bean.type = 3
            } else {
                bean.type = 1
            }
            if (bean.type == 3 && !mList.contains(bean)) {
                // State 3 marks a video already saved locally; 0 means not downloaded.
                if (FileUtil.fileIsExists(bean.detailsPath)) {
                    bean.state = 3
                } else {
                    bean.state = 0
                }
                //过滤掉AB相机
                val serviceName = bean.serviceName
                // Checks the service name before its last dot for "AB"; such beans go to mTempList
                // and skip the header logic.
                if (serviceName?.substring(
                        0, bean.serviceName?.lastIndexOf(".")!!
                    )?.contains("AB") as Boolean
                ) {
                    mTempList.add(bean)
                    continue
                }
                if (mList.size == 0) {
                    val headerBean = PicBean()
                    headerBean.date = bean.date
                    headerBean.isHeader = true
                    headerBean.type = bean.type
                    mList.add(headerBean)
                } else {
                    //同一天用一个头部
                    if (!TimeUtil.getSameDay(mList[mList.size - 1].date, bean.date)) {
                        val headerBean = PicBean()
                        headerBean.date = bean.date
                        headerBean.isHeader = true
                        headerBean.type = bean.type
                        mList.add(headerBean)
                    }
                }
                bean.isHeader = false
                mList.add(bean)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Swaps the row for the given instance and redraws only that row; beans not in mList, such as
     * dropped or "AB" entries, are ignored.
     */
    private fun addVideoData(picBean: PicBean) {
        val index = mList.indexOf(picBean)
        if (index >= 0) {
            mList[index] = picBean
            mAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * Removes the current sticky decoration only when the grid has one, adds a new one built with
     * the same arguments as in initView, then refreshes every row.
     */
    private fun notifyData() {
        if (mVBind.rvPicPreview?.itemDecorationCount!! > 0) {
            mVBind.rvPicPreview?.removeItemDecoration(itemDecoration!!)
        }
        itemDecoration = StickyHeaderItemDecoration(
            mManager!!,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(context, android.R.attr.windowBackground),
            5
        )
        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The flag is pushed to both delegates before notifyData rebuilds the decoration and rows, so
     * they render with the new mode.
     */
    fun setEdit(isEdit: Boolean) {
        isEditStatus = isEdit
        itemDelegate?.editStatus = isEditStatus
        headerDelegate?.editStatus = isEditStatus
        notifyData()
    }

    /**
     * Rebuilds taskList from selected rows with a non-empty detailsName, storing each row's
     * position in mList as sourceIndex.
     */
    private fun getSelectList(): List<PicBean> {
        taskList.clear()
        mList.forEachIndexed { index, picBean ->
            if (picBean.isSelect && !TextUtils.isEmpty(picBean.detailsName)) {
                picBean.sourceIndex = index
                taskList.add(picBean)
            }
        }
        return taskList
    }

    /**
     * Selects only rows with a non-empty detailsName, replaces taskList with them, and reports the
     * new selection as useType 10.
     */
    fun selectAll() {
        taskList.clear()
        mList.forEach {
            if (!TextUtils.isEmpty(it.detailsName)) {
                it.isSelect = true
                taskList.add(it)
            }
        }
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Clears every selection and taskList, then reports the empty selection as useType 10.
     */
    fun cancelAll() {
        mList.forEach {
            it.isSelect = false
        }
        taskList.clear()
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Starts a sequential delete over the selection, one remote request at a time from the head of
     * taskList; the wait dialog stays until deleteNext finds nothing left.
     */
    fun deleteSelect() {
        getSelectList()
        if (taskList.size > 0) {
            isDeleting = true
            showWait(true)
            deletePicVideo()
        }
    }

    /**
     * Order matters. The head task's transfer is stopped and its local file deleted first. Then
     * its row is removed and empty headers are pruned. Only after that is the head popped and
     * announced as useType 5, and deleteNext is called to go on.
     */
    private fun deleteSuccess() {
        reTryCount = 0
        reHandler.removeCallbacksAndMessages(null)
        AlbumAPI.getInstance().onLineStop(taskList[0].serviceName!!)
        FileUtils.DeleteFile(File(taskList[0].detailsPath!!))
        val index = mList.indexOf(taskList[0])
        if (index >= 0) {
            mList.removeAt(index)
            if (mList.size <= 1) {
                mTempList.clear()
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        }
        val remove = taskList.removeAt(0)
        rxNoticeTaskDelete(remove)
        LogX.e("jane.doe log 删除视频成功 ->    taskList[0] = $remove")
        deleteNext()
    }

    /**
     * One step of the delete loop. When taskList is empty it hides the wait dialog, clears
     * isDeleting and posts the now-empty selection.
     */
    private fun deleteNext() {
        if (taskList.size > 0) {
            deletePicVideo()
        } else {
            showWait(false)
            isDeleting = false
            rxNoticeChangeMianView()
        }
    }

    /**
     * Removes a header that is directly followed by another header, meaning its day has no videos
     * left. For [H1, H2, v] the loop checks only i = 0 and leaves [H2, v]; a list of exactly two
     * headers is cleared.
     */
    private fun removeDateTitle() {
        if (mList.size > 2) {
            for (i in 0 until mList.size - 2) {
                if (mList[i].isHeader && mList[i + 1].isHeader) {
                    mList.removeAt(i)
                }
            }
            if (mList.isNotEmpty() && mList[mList.size - 1].isHeader) {
                mList.removeAt(mList.size - 1)
            }
        } else if (mList.size == 2 && mList[0].isHeader && mList[1].isHeader) {
            mList.clear()
        }
    }

    /**
     * Sends the remove request for the head task only. The FREMOVED reply leads to deleteSuccess,
     * and if no reply comes, reRunnable fires after 3000 ms.
     */
    private fun deletePicVideo() {
        if (taskList!!.isEmpty()) return
        val serviceName = taskList[0].serviceName
        AlbumAPI.getInstance().reqPicDatasList(
            serviceName!!,
            PicFileParameter.FILETYPE.FILE_VIDEO.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
            shortArrayOf(0)
        )
        reHandler.postDelayed(reRunnable, 3000)
    }

    /**
     * Unregisters the launcher, drops the static instance and cancels handler callbacks and timers
     * before the view goes away, so none of them fire on a destroyed fragment.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        mFragment = null
        reHandler.removeCallbacksAndMessages(null)
        rqHandler.removeCallbacksAndMessages(null)
        RxTimerUtil.cancel("AirVideoFragment_1")
        RxTimerUtil.cancel("AirVideoFragment_2")
        RxTimerUtil.cancel("AirVideoFragment_3")
        super.onDestroy()
    }

    /**
     * 图传流已经关闭，获取缩略图列表
     */
    fun requestVideoList() {
        // The resulting list is consumed when the VIDEO_LIST_TRA_COMPLETE message arrives.
        AlbumAPI.getInstance().requestPicList(196)
    }

    /**
     * Runs one step of the walk for serviceVideoList[reqIndex]. Once reqIndex has passed the end,
     * the lists are tidied and the grid refreshed. If dealStatus is not 2 nothing is requested; if
     * the current thumbnail is missing, reqIndex steps back by one when above 0, so the walk
     * resumes one entry earlier. For example, with three videos and reqIndex 3 the finishing
     * branch runs.
     */
    private fun requestThumb() {
        if (serviceVideoList.isEmpty()) {
            return
        }
        if (drone?.airAlbumManager?.dealStatus != 2) {
            if (reqIndex < 0 || reqIndex >= serviceVideoList.size) return
            if (!File(serviceVideoList[reqIndex].thumbnailPath).exists()) {
                if (reqIndex > 0) {
                    --reqIndex
                }
            }
            return
        }
        if ((reqIndex < serviceVideoList.size && reqIndex >= 0).not()) {
            LogX.e("jane.doe log 相册视频请求完成")
            if (mList.size <= 1) {
                mTempList.clear()
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
            return
        }
        val droneVideo = serviceVideoList[reqIndex].thumbnailPath
        val thumbFile: File = File(droneVideo)
        val droneThumb = serviceVideoList[reqIndex].serviceName
        // A non-empty thumbnail file counts as done. An empty file is deleted first, so a
        // truncated earlier download is fetched again.
        if (thumbFile.exists() && thumbFile.length() > 0) {
            requestVideoInfo()
        } else {
            if (thumbFile.exists()) {
                FileUtil.deleteFile(thumbFile)
            }
            // The target file name is set before the thumbnail request is sent. Paths ending in
            // ".DNG" get no thumbnail request and go straight to metadata.
            if (!droneVideo!!.endsWith(".DNG")) {
                PicFileSave.getInstance().setFilename(droneVideo)
                AlbumAPI.getInstance().reqPicDatasList(
                    droneThumb!!,
                    PicFileParameter.FILETYPE.FILE_THUMB.value,
                    PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value,
                    shortArrayOf(0)
                )
            } else {
                addVideoData(serviceVideoList[reqIndex])
                requestVideoInfo()
            }
        }
    }

    /**
     * Requests metadata for entry reqIndex of the manager's videoList, the same list that
     * VIDEO_LIST_TRA_COMPLETE stored in serviceVideoList; the reply arrives as STR_FILE_SIZE.
     */
    private fun requestVideoInfo() {
        AlbumAPI.getInstance().reqPicDatasList(
            drone?.airAlbumManager?.airvideoManager?.videoList!![reqIndex].serviceName!!,
            PicFileParameter.FILETYPE.FILE_VIDEO.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FMETA.value,
            shortArrayOf(0)
        )
    }

    //***********************************************************************************************************************************************************************//
    //状态回调
    override fun onSelectClick(type: Int, selectAll: Boolean, data: Long) {
        if (type == 3) {
            LogX.e("jane.doe log 视频列表 -> onSelectClick " + StringUtils.formatDate(data) + " ")
            mList.forEachIndexed { index, picBean ->
                if (TimeUtil.getSameDay(data, picBean.date)) {
                    picBean.isSelect = selectAll
                    picBean.sourceIndex = index
                }
            }
            taskList.clear()
            mList.forEach {
                if (it.isSelect && !TextUtils.isEmpty(it.detailsName)) {
                    taskList.add(it)
                }
            }
            notifyData()
            rxNoticeChangeMianView()
        }
    }

    /**
     * In edit mode a tap toggles selection. Otherwise the tap acts on state: 2 downloading pauses
     * the task and starts the next waiting one, 1 waiting pauses it, 4 paused queues or starts it,
     * and any other state opens the viewer.
     */
    override fun onItemClick(view: View, picBean: PicBean, position: Int) {
        if (isEditStatus) {
            //确定是否添加列表
            if (picBean.isSelect) {
                picBean.isSelect = false
                taskList.remove(picBean)
            } else {
                picBean.isSelect = true
                taskList.add(picBean)
            }
            notifyData()
            rxNoticeChangeMianView()
        } else {
            when (picBean.state) {
                2 -> { //暂停下载
                    LogX.e("jane.doe log 视频任务状态：正在下载 -> 暂停下载")
                    rxNoticeTaskStop(picBean)
                    //删除temp下视频文件
                    FileUtil.deleteFile(PicFileParameter.tempFilePath + picBean.detailsName)
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    var indexTask = taskList.indexOf(picBean)
                    if (indexTask >= 0) {
                        taskList[indexTask].state = 4
                        taskList[indexTask].progress = 0
                        taskList[indexTask].receive = 0
                    }
                    rxNoticeTaskListState()
                    // Keeps the queue moving: the first other task in state 1 is promoted to 2,
                    // added to taskList if absent, and announced with useType 13 and a start
                    // request.
                    val nextPicBean = findNextDownload(picBean)
                    nextPicBean?.let {
                        val index = mList.indexOf(nextPicBean)
                        if (index >= 0) {
                            mList[index].state = 2
                            mList[index].progress = 0
                            mList[index].receive = 0
                        }
                        val taskIndex = taskList.indexOf(nextPicBean)
                        if (taskIndex >= 0) {
                            taskList[taskIndex].state = 2
                            taskList[taskIndex].progress = 0
                            taskList[taskIndex].receive = 0
                        } else {
                            taskList.add(nextPicBean)
                        }
                        rxNoticeTaskListState()
                        rxNoticeTaskStart(nextPicBean)
                    }
                    notifyDataSetChanged()
                }
                1 -> { //暂停下载
                    LogX.e("jane.doe log 视频任务状态：等待下载 -> 暂停下载")
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    var indexTask = taskList.indexOf(picBean)
                    if (indexTask >= 0) {
                        taskList[indexTask].state = 4
                        taskList[indexTask].progress = 0
                        taskList[indexTask].receive = 0
                    }
                    rxNoticeTaskListState()
                    mAdapter?.notifyItemChanged(position)
                }
                4 -> { //开始下载
                    LogX.e("jane.doe log 视频任务状态：暂停下载 -> 等待下载")
                    // While another download runs, the task is only queued as state 1; otherwise
                    // it becomes state 2 at once and a start request is posted.
                    if (isDownloading) {
                        picBean.state = 1
                        picBean.progress = 0
                        picBean.receive = 0
                        var indexTask = taskList.indexOf(picBean)
                        if (indexTask >= 0) {
                            taskList[indexTask].state = 1
                            taskList[indexTask].progress = 0
                            taskList[indexTask].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                    } else {
                        picBean.state = 2
                        picBean.progress = 0
                        picBean.receive = 0
                        var indexTask = taskList.indexOf(picBean)
                        if (indexTask >= 0) {
                            taskList[indexTask].state = 2
                            taskList[indexTask].progress = 0
                            taskList[indexTask].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                        rxNoticeTaskStart(picBean)
                    }
                    mAdapter?.notifyItemChanged(position)
                }
                else -> { //查看视频
                    // A repeat tap that AntiShake.check flags for this view id is ignored.
                    if (AntiShake.check(view.id)) return
                    val bundle = Bundle()
                    bundle.putInt("PICORVIDEO", 0)
                    bundle.putParcelable("PICBEAN_DOWNLOAD", mList[position])
                    // For a row not yet downloaded, its "AB" partner is looked up in mTempList and
                    // sent along. The partner name is the row's name with every "AA" replaced by
                    // "AB", so "X_AA.MP4" looks for "X_AB.MP4".
                    if (mList[position].state != 3) {
                        val serviceName = mList[position].serviceName!!.replace("AA", "AB")
                        var beans: PicBean? = null
                        for (i in mTempList.indices) {
                            if (mTempList[i].serviceName.equals(serviceName)) {
                                beans = mTempList[i]
                                break
                            }
                        }
                        if (beans != null) bundle.putParcelable("PICBEAN", beans)
                    }
                    val intent = Intent(context, ShowVideoActivity::class.java)
                    intent.putExtras(bundle)
                    registerActivity?.launch(intent)
                }
            }

        }
    }

    /**
     * Returns the first task in state 1 whose serviceName differs from the current one. With zero
     * or one task it returns null without looking.
     */
    private fun findNextDownload(currentPicBean: PicBean): PicBean? {
        if (taskList.size == 0 || taskList.size == 1) return null
        var nextDownload: PicBean? = null
        taskList.forEach {
            if (currentPicBean.serviceName != it.serviceName && it.state == 1) {
                nextDownload = it
                return nextDownload
            }
        }
        return nextDownload
    }

    /**
     * opeType 1 removes the bean's row and prunes empty headers. Any other code marks the row as
     * state 3 if its file now exists locally.
     */
    fun onActivityResult(opeType: Int, picBean: PicBean) {
        if (opeType == 1) {
            mList.remove(picBean)
            if (mList.size <= 1) {
                mTempList.clear()
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        } else {
            //下载完成文件已存在时刷新状态
            if (FileUtil.fileIsExists(picBean.detailsPath)) {
                val index = mList.indexOf(picBean)
                if (index >= 0) {
                    if (mList[index].state != 3) {
                        mList[index].state = 3
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Posts useType 10 with fileType 2 and the live taskList, reporting the current selection.
     */
    private fun rxNoticeChangeMianView() {
        val picBus = PicBus()
        picBus.useType = 10
        picBus.fileType = 2 //日志相机
        picBus.picList = taskList
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Posts useType 1, the same pause code this fragment's own subscription handles for fileType
     * 2.
     */
    private fun rxNoticeTaskStop(picBean: PicBean) {
        val picBus = PicBus()
        picBus.useType = 1
        picBus.fileType = 2 //日志相机
        picBus.picBean = picBean
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Posts useType 3 for one bean.
     */
    private fun rxNoticeTaskStart(picBean: PicBean) {
        val picBus = PicBus()
        picBus.useType = 3
        picBus.fileType = 2 //日志相机
        picBus.picBean = picBean
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Posts useType 5 for a bean whose remote copy has been removed.
     */
    private fun rxNoticeTaskDelete(picBean: PicBean) {
        val picBus = PicBus()
        picBus.useType = 5
        picBus.fileType = 2 //日志相机
        picBus.picBean = picBean
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Posts useType 13 with the live taskList, the same event the fragment's own subscription uses
     * to refresh task entries.
     */
    private fun rxNoticeTaskListState() {
        val picBus = PicBus()
        picBus.useType = 13
        picBus.fileType = 2 //日志相机
        picBus.picList = taskList
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * Passes on a viewer result with fileType 1, carrying the operation code in opeType.
     */
    private fun rxNoticeDetailsState(opeType: Int, picBean: PicBean) {
        val picBus = PicBus()
        picBus.useType = 14
        picBus.fileType = 1
        picBus.opeType = opeType
        picBus.picBean = picBean
        RxBus.getDefault().postSticky(picBus)
    }
}
