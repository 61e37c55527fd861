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
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentPicPreviewBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.activity.ShowPicActivity
import com.alretra.drone.h517A.picPre.adapter.AirFileListAdapter
import com.alretra.drone.h517A.picPre.adapter.delegate.AirFileItemDelegate
import com.alretra.drone.h517A.picPre.adapter.delegate.HeaderItemDelegate
import com.alretra.drone.h517A.picPre.adapter.delegate.IAdapterDelegate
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

/**
 * Implements ClickSelectListener for the per-day select toggle on date headers and PicItemListener
 * for taps on photo cells; both delegates are built with this fragment as their listener.
 */
class AirPicFragment : BaseFragment<BasePresenter, FragmentPicPreviewBinding>(), ClickSelectListener,
    PicItemListener {

    /**
     * Rebuilt by notifyData on every selection or edit change; the old instance is removed first
     * so only one sticky decoration stays attached.
     */
    private var itemDecoration: StickyHeaderItemDecoration? = null
    private var mAdapter: AirFileListAdapter? = null
    private var itemDelegate: AirFileItemDelegate? = null
    private var headerDelegate: HeaderItemDelegate? = null
    /**
     * Display list mixing date header entries (isHeader true) and photo entries; the same list
     * object is handed to the adapter and the header delegate, so every change here must be
     * followed by a notify call.
     */
    private var mList: ArrayList<PicBean> = ArrayList()

    // 选中的或正在处理的任务列表
    private var taskList: ArrayList<PicBean> = ArrayList()

    /**
     * Five spans per row, matching the span count given to StickyHeaderItemDecoration.
     */
    private var mManager: GridLayoutManager? = null
    /**
     * Switches onItemClick between toggling selection (true) and controlling downloads or opening
     * the viewer (false).
     */
    private var isEditStatus = false
    /**
     * Stays false until the first onResume has run, so only later resumes restart the thumbnail
     * walk.
     */
    private var isResume = false

    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    /**
     * Photo list as read from the album manager; reqIndex points into it while thumbnails are
     * fetched, and its entries are matched against mList by equality.
     */
    private var servicePicList = ArrayList<PicBean>()

    // 当前请求缩略图的索引
    private var reqIndex = 0

    // 缩略图请求失败的重试次数
    private var thumbnailIndex = 0
    /**
     * Set only by PicBus useType 12; while true, DOWNLOAD_SUCCESS stops advancing the thumbnail
     * walk, and resuming a paused photo puts it in the waiting state instead of starting it.
     */
    private var isDownloading = false
    /**
     * Set by deleteSelect and cleared by deleteNext once taskList is empty; FREMOVED replies are
     * ignored when it is false.
     */
    private var isDeleting = false

    /**
     * mFragment keeps the most recent instance from newInstance and is set back to null in
     * onDestroy.
     */
    companion object {
        private var mFragment: AirPicFragment? = null
        fun newInstance(): AirPicFragment {
            mFragment = AirPicFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment!!
        }
    }

    /**
     * No presenter; all loading and state changes are handled in this fragment.
     */
    override fun initPresenter(): BasePresenter? = null

    /**
     * initView runs before the subscriptions so that mAdapter and the delegates exist when the
     * first events arrive, and the result launcher is registered here, during setup, so that
     * onItemClick can launch the viewer.
     */
    override fun initWidget() {
        LogX.e("alex.doe log  加载相册图片列表 initWidget")
        app = (activity?.application as AlretraDroneApplication)
        drone = app.drone
        initView()
        // 监听图片下载状态，用来更改列表状态
        addSubscription(RxBus.getDefault().toObservableSticky(PicBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // useType codes handled here: 1/2 pause one/many, 3/4 start one/many, 6 delete, 7
                // failed, 8 completed, 9 progress, 11 queued, 12 transfer running flag, 13 replace
                // task states. Most branches act only when fileType is 0 or 1.
                when (it.useType) {
                    // 图片暂停
                    1 -> context.runOnUiThread {
                        if (it.fileType == 0 || it.fileType == 1) {
                            LogX.e("alex.doe log 暂停单个图片下载任务 ->${it.picBean}")
                            // 任务列表中存在时，停止传输
                            val taskIndex = taskList.indexOf(it.picBean!!)
                            if (taskIndex >= 0) {
                                // Pausing resets progress and received bytes to 0, stops the
                                // transfer by service name and deletes the partly written file at
                                // detailsPath, so a later resume starts from zero.
                                taskList[taskIndex].state = 4
                                taskList[taskIndex].progress = 0
                                taskList[taskIndex].receive = 0
                                AlbumAPI.getInstance().picStop(taskList[taskIndex].serviceName!!)
                                // 删除本地文件
                                val tempFile = File(taskList[taskIndex].detailsPath!!)
                                FileUtils.DeleteFile(tempFile)
                            }
                            // mList is updated separately from taskList because the two lists can
                            // hold different objects for the same photo.
                            val index = mList.indexOf(it.picBean!!)
                            if (index >= 0) {
                                mList[index].state = 4
                                mList[index].progress = 0
                                mList[index].receive = 0
                                mAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                    // 多个图片暂停
                    2 -> context.runOnUiThread {
                        // Same steps as the single pause, repeated for every bean in picList; the
                        // fileType check is made inside the loop for each entry.
                        for ((index, picBean) in it.picList.withIndex()) {
                            if (it.fileType == 0 || it.fileType == 1) {
                                LogX.e("alex.doe log 暂停多个图片下载任务 任务$index  ->  $picBean")
                                // 任务列表中存在时，停止传输
                                val taskIndex = taskList.indexOf(picBean)
                                if (taskIndex >= 0) {
                                    taskList[taskIndex].state = 4
                                    taskList[taskIndex].progress = 0
                                    taskList[taskIndex].receive = 0
                                    AlbumAPI.getInstance().picStop(taskList[taskIndex].serviceName!!)
                                    // 删除本地文件
                                    val tempFile = File(taskList[taskIndex].detailsPath!!)
                                    FileUtils.DeleteFile(tempFile)
                                }
                                val mIndex = mList.indexOf(picBean)
                                if (mIndex >= 0) {
                                    mList[mIndex].state = 4
                                    mList[mIndex].progress = 0
                                    mList[mIndex].receive = 0
                                    mAdapter?.notifyItemChanged(mIndex)
                                }
                            }
                        }
                    }
                    // 图片开始下载
                    3 -> context.runOnUiThread {
                        if (it.fileType == 0 || it.fileType == 1) {
                            LogX.e("alex.doe log 开始单个图片下载任务 ->${it.picBean}")
                            // Lets the next progress event that carries no file size mark the row
                            // as transferring once.
                            isRefreshView = true
                            val index = mList.indexOf(it.picBean!!)
                            if (index >= 0) {
                                // A photo whose detail file is already on the device goes straight
                                // to 3 (downloaded) instead of 1 (waiting).
                                mList[index].state =
                                    if (FileUtil.fileIsExists(mList[index].detailsPath)) 3 else 1
                                mList[index].progress = 0
                                mList[index].receive = 0
                                mAdapter?.notifyItemChanged(index)
                            }
                            // 同步任务列表状态
                            val taskIndex = taskList.indexOf(it.picBean!!)
                            if (taskIndex >= 0) {
                                taskList[taskIndex].state =
                                    if (FileUtil.fileIsExists(taskList[taskIndex].detailsPath)) 3 else 1
                                taskList[taskIndex].progress = 0
                                taskList[taskIndex].receive = 0
                            }
                        }
                    }
                    // 多个图片开始下载
                    4 -> context.runOnUiThread {
                        for ((index, picBean) in it.picList.withIndex()) {
                            if (it.fileType == 0 || it.fileType == 1) {
                                LogX.e("alex.doe log 开始多个图片下载任务 任务$index  ->  $picBean")
                                isRefreshView = true // 标记需要刷新传输状态
                                val mIndex = mList.indexOf(picBean)
                                if (mIndex >= 0) {
                                    // Unlike the single start, the multi start always sets 1
                                    // (waiting) without checking for a local file.
                                    mList[mIndex].state = 1
                                    mList[mIndex].progress = 0
                                    mList[mIndex].receive = 0
                                    mAdapter?.notifyItemChanged(mIndex)
                                }
                                // 同步任务列表状态
                                val taskIndex = taskList.indexOf(picBean)
                                if (taskIndex >= 0) {
                                    taskList[taskIndex].state = 1
                                    taskList[taskIndex].progress = 0
                                    taskList[taskIndex].receive = 0
                                }
                            }
                        }
                    }
                    // 图片删除
                    6 -> context.runOnUiThread {
                        for ((index, picBean) in it.picList.withIndex()) {
                            if (it.fileType == 0 || it.fileType == 1) {
                                // 正在下载的任务被删除时，停止传输并删除本地文件
                                LogX.e("alex.doe log 删除多个图片下载任务 -> 任务$index  ->  $picBean")
                                // Only a photo that was transferring (state 2) and is still in
                                // taskList has its transfer stopped and its partial file deleted.
                                if (picBean.state == 2 && taskList.contains(picBean)) {
                                    AlbumAPI.getInstance().picStop(picBean.serviceName!!)
                                    val tempFile = File(picBean.detailsPath!!)
                                    FileUtils.DeleteFile(tempFile)
                                }
                                val mIndex = mList.indexOf(picBean)
                                if (mIndex >= 0) {
                                    // A photo that was already downloaded keeps state 3; any other
                                    // state is reset to 0.
                                    mList[mIndex].state =
                                        if (picBean.state != 3) 0 else 3
                                    mAdapter?.notifyItemChanged(mIndex)
                                }
                                // 从任务列表中移除
                                val taskIndex = taskList.indexOf(picBean)
                                if (taskIndex >= 0) {
                                    // remove by element takes out the first entry equal to the one
                                    // found, so the bean leaves taskList.
                                    taskList.remove(taskList[taskIndex])
                                }
                            }
                        }
                    }
                    // 图片失败
                    7 -> context.runOnUiThread {
                        // A failure sets state 0 in both lists; progress and received byte counts
                        // are left as they were.
                        val mIndex = mList.indexOf(it.picBean)
                        if (mIndex >= 0) {
                            LogX.e("alex.doe log 下载失败 ->${it.picBean}")
                            mList[mIndex].state = 0
                            mAdapter?.notifyItemChanged(mIndex)
                        }
                        // 同步任务列表状态
                        val taskIndex = taskList.indexOf(it.picBean)
                        if (taskIndex >= 0) {
                            taskList[taskIndex].state = 0
                        }
                    }
                    // 图片完成
                    8 -> {
                        // A completed transfer also clears the delete retry counter and cancels
                        // any pending delete retry.
                        reTryCount = 0
                        reHandler.removeCallbacksAndMessages(null)
                        context.runOnUiThread {
                            val index = mList.indexOf(it.picBean)
                            if (index >= 0) {
                                mList[index].state = 3
                                LogX.e("alex.doe log 下载图片成功 -> index1 =  $index    mList[$index] = ${mList[index]}")
                                mAdapter?.notifyItemChanged(index)
                            }
                            // 从任务列表中移除
                            val taskIndex = taskList.indexOf(it.picBean)
                            if (taskIndex >= 0) {
                                // The completed photo leaves taskList, so it is no longer picked
                                // by findNextDownload.
                                taskList.removeAt(taskIndex)
                            }
                        }
                    }
                    // 正在传输图片，刷新当前下载图片进度
                    9 -> context.runOnUiThread {
                        // Progress is process / fSize * 100: with process 2,500,000 and fSize
                        // 5,000,000 the cell shows 50. Results above 100 are dropped, so the last
                        // shown value stays.
                        val index = mList.indexOf(it.picBean)
                        if (index >= 0) {
                            LogX.e("alex.doe log 图片传输中 ->  index = $index   it.picBean = ${it.picBean}")
                            // 文件大小大于0时计算进度
                            if (it.picBean?.fSize!! > 0) {
                                val percent = it.process.toDouble() / it.picBean?.fSize!!.toDouble() * 100
                                if (percent <= 100) {
                                    mList[index].state = 2
                                    val progress = percent.toInt()
                                    mList[index].progress = progress
                                    mList[index].receive = it.receive
                                    mAdapter?.notifyItemChanged(index)
                                    LogX.e("alex.doe log 图片传输中 -> 下载进度百分比 = $progress  mList[$index] = ${mList[index]}")
                                }
                            } else {
                                // 无进度时只刷新一次传输状态
                                if (isRefreshView) {
                                    mList[index].state = 2
                                    mAdapter?.notifyItemChanged(index)
                                    // Cleared so that later events without a size do not redraw
                                    // the row again; a start event (3 or 4) or useType 12 with
                                    // isDownloading true sets it again.
                                    isRefreshView = false
                                }
                                LogX.e("alex.doe log 图片传输中 -> 无进度  isRefreshView = $isRefreshView   mList[$index] = ${mList[index]}")
                            }
                        }
                    }
                    // 图片添加到下载列表中
                    11 -> context.runOnUiThread {
                        // Queued photos become waiting (1); a bean already in taskList is replaced
                        // by the event's object, otherwise appended, so no photo is queued twice.
                        LogX.e("alex.doe log 添加到下载任务列表 ->${it.picList}")
                        for (picBean in it.picList) {
                            picBean.state = 1
                            // mList 中有该图片，刷新为待下载状态
                            val mIndex = mList.indexOf(picBean)
                            if (mIndex >= 0) {
                                mList[mIndex].state = 1
                            }
                            // taskList 中已有该任务则替换，否则添加
                            val taskIndex = taskList.indexOf(picBean)
                            if (taskIndex >= 0) {
                                taskList[taskIndex] = picBean
                            } else {
                                taskList.add(picBean)
                            }
                        }

                        // 关闭所有选择状态
                        for (picBean in mList) {
                            picBean.isSelect = false
                        }

                        notifyDataSetChanged()
                    }
                    // 是否正在传输
                    12 -> {
                        // The flag is updated on every useType 12 event; only a true value sets
                        // isRefreshView so that progress events without a size mark the row.
                        isDownloading = it.isDownloading
                        if (isDownloading) {
                            // 触发通知，修改当前正在传输的图片状态
                            LogX.e("alex.doe log 图片传输开始 -> isDownloading = $isDownloading")
                            isRefreshView = true
                        }
                    }
                    // 修改要下载的任务列表状态
                    13 -> {
                        // Events for other file types are ignored here.
                        if (it.fileType != 0 && it.fileType != 1) return@subscribe
                        // 按照要求刷新列表
                        it.picList.forEach { picBean ->
                            val index = mList.indexOf(picBean)
                            if (index >= 0) {
                                // The event's bean replaces the stored entry in both lists, so
                                // from here on both lists hold the event's object.
                                mList[index] = picBean
                            }
                            val taskIndex = taskList.indexOf(picBean)
                            if (taskIndex >= 0) {
                                taskList[taskIndex] = picBean
                            }
                        }
                        // 更新显示
                        notifyDataSetChanged()
                    }
                }
            }
        )
        addSubscription(RxBus.getDefault().toObservableSticky(MessageBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 只在同步状态下处理消息
                if (drone?.airAlbumManager?.dealStatus != 1) return@subscribe
                // Only these message types are handled here: STR_THUMB_ERROR, STR_FILE_NOTEXIST,
                // FREMOVED (which finishes the current delete when isDeleting is set), TRANSSTART,
                // DOWNLOAD_SUCCESS, STR_THUMB_READY and PIC_LIST_TRA_COMPLETE; any other type does
                // nothing.
                requireActivity().runOnUiThread {
                    when (it.type) {
                        // 获取缩略图失败，重试3次后跳过该文件
                        "STR_THUMB_ERROR" -> {
                            // 防止越界
                            if (reqIndex >= servicePicList.size || reqIndex < 0) return@runOnUiThread
                            // thumbnailIndex counts retries for the current reqIndex: errors at
                            // counts 0, 1 and 2 raise it to 1, 2 and 3 and retry, and the fourth
                            // error resets it and drops the photo.
                            if (thumbnailIndex < 3) {
                                LogX.e("alex.doe log 图片列表 -> 获取缩略图失败 thumbnailIndex = $thumbnailIndex")
                                thumbnailIndex += 1
                                requestThumb()
                            } else {
                                thumbnailIndex = 0
                                LogX.e("alex.doe log 图片列表 -> 获取缩略图失败 -> 收到Error 移除 ${servicePicList[reqIndex].serviceName}")
                                // 移除该图片
                                mList.remove(servicePicList[reqIndex])
                                // One entry or fewer is cleared outright; longer lists go through
                                // removeDateTitle to drop headers that no longer have photos under
                                // them.
                                if (mList.size <= 1) mList.clear() else removeDateTitle()
                                mAdapter?.notifyDataSetChanged()
                                reqIndex += 1
                                requestThumb()
                            }
                        }
                        // 文件不存在
                        "STR_FILE_NOTEXIST" -> {
                            // Logged only; reqIndex does not change here, so the walk continues
                            // only when another message calls requestThumb.
                            LogX.e("alex.doe log 图片列表 -> 缩略图不存在 -> 文件不存在 ${it.type} ")
                        }
                        // 删除完成
                        "FREMOVED" -> if (isDeleting) deleteSuccess()
                        // 开始传输
                        "TRANSSTART" -> {

                        }
                        // 缩略图下载成功
                        "DOWNLOAD_SUCCESS" -> {
                            // 防止越界
                            if (reqIndex >= servicePicList.size || reqIndex < 0) return@runOnUiThread
                            // 正在传输图片不刷新图片
                            if (isDownloading) return@runOnUiThread
                            // 文件下载成功，更新展示图
                            addPicDatas(servicePicList[reqIndex])
                            thumbnailIndex = 0
                            // The cell was just rebound with the servicePicList bean; reqIndex
                            // then moves on and requestThumb fetches the next thumbnail.
                            reqIndex += 1 // 继续下一步请求
                            // 继续请求
                            requestThumb()
                        }
                        // 图片缩略图文件已经生成
                        "STR_THUMB_READY" -> {
                            // Calls requestThumb at the same reqIndex; now that the file is on
                            // disk, requestThumb shows it and moves to the next photo.
                            LogX.e("alex.doe log 图片列表 -> 获取缩略图成功并生成完成，重新请求缩略图 ${it.type}，开始下一个获取缩略图任务")
                            // 重新发起请求
                            requestThumb()
                        }
                        // 图片列表接收完成
                        "PIC_LIST_TRA_COMPLETE" -> {
                            LogX.e("alex.doe log 图片列表 -> 开始获取缩略图")
                            // Once the list has been received it is taken from the album manager,
                            // added to mList with headers, and the thumbnail walk starts from the
                            // current reqIndex.
                            servicePicList = drone?.airAlbumManager?.airPicManager?.picList!!
                            // 添加到数据集合显示
                            addPicDatasList(servicePicList)
                            // 继续请求缩略图
                            requestThumb()
                        }
                    }
                }
            }
        )
        // ShowPicActivity returns the photo under PICBEAN and an operation code under PICBEAN_USE;
        // the result is applied to the grid and then posted as PicBus useType 14.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val picb = result.data?.extras!!.getParcelable<PicBean>("PICBEAN")
                val optype = result.data?.extras!!.getInt("PICBEAN_USE")
                onActivityResult(optype, picb!!)
                rxNoticeDetailsState(optype, picb)
            }
        }
    }

    /**
     * Number of 100 ms polls made while the video stream is on; it is reset to 0 each time a
     * stream-off request is sent.
     */
    var rqCount = 0

    /**
     * 请求图片列表，图传开启时先等待其关闭
     */
    fun requestPicData() {
        // Posted to the root view so it runs on the main thread; nothing happens once
        // servicePicList has content, so repeated calls do not request the list again.
        mVBind?.rootPicPreview?.post {
            if (servicePicList.isEmpty()) {
                // Models for which isDetect817DorC9or717D returns true ask for the list at once;
                // the others wait while isFPVStreamOn is true.
                if (!AirType.isDetect817DorC9or717D(drone) && drone?.airBaseParameters?.isFPVStreamOn!!) {
                    rqHandler.postDelayed(rqRunnable, 100)
                    return@post
                }
                requestPicList()
            }
        }
    }

    private val rqHandler = Handler(Looper.getMainLooper())
    /**
     * Example: if the stream is still on at the 11th poll, rqCount reaches 11, is reset, and a
     * stream-off request is sent; polling goes on every 100 ms, so the request is repeated about
     * every 1.1 s until the stream reports off.
     */
    private val rqRunnable = object : Runnable {
        override fun run() {
            // 图传关闭后请求图片列表，否则每100ms检查一次，超过10次发送关闭图传指令
            val isFpv = drone?.airBaseParameters?.isFPVStreamOn!!
            if (!isFpv) {
                requestPicList()
                // Clears any other queued polls once the list has been requested.
                rqHandler.removeCallbacksAndMessages(null)
            } else {
                rqCount += 1
                if (rqCount > 10) {
                    rqCount = 0
                    AlbumAPI.getInstance().requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                }
                rqHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * The item delegate draws photo cells and the header delegate draws date rows;
     * StickyHeaderSpanSizeLookup takes span sizes from the header delegate, and the decoration
     * draws the pinned header into stickyPicPreview on the window background color.
     */
    private fun initView() {
        itemDelegate = AirFileItemDelegate(context, isEditStatus, this)
        headerDelegate = HeaderItemDelegate(context, mList, this)
        mAdapter = AirFileListAdapter(mList)
        mAdapter?.let { mAdapter!!.addDelegate(itemDelegate as IAdapterDelegate) }
        mAdapter?.let { mAdapter!!.addDelegate(headerDelegate as IAdapterDelegate) }
        mManager = GridLayoutManager(context, 5)
        mManager?.spanSizeLookup = StickyHeaderSpanSizeLookup(
            DefaultHeaderSpanSizeProvider(mManager!!),
            headerDelegate
        )
        mVBind.rvPicPreview.layoutManager = mManager
        itemDecoration = StickyHeaderItemDecoration(
            mManager!!,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(
                context,
                android.R.attr.windowBackground
            ),
            5
        )
        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)
        mVBind.rvPicPreview.adapter = mAdapter
    }

    private var isRefreshView = false
    // 获取主题色
    @ColorInt
    private fun getThemeColorAttribute(ctx: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        ctx.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    /**
     * Photo entries are appended with a header whenever the list is empty or the new photo's date
     * is not the same day as the last entry. Example: photos dated A, A, B give [header A, A1, A2,
     * header B, B1]. Only the last entry is compared, so same-day photos that are not next to each
     * other get a second header.
     */
    private fun addPicDatasList(list: List<PicBean>) {
        // Iterates a copy, and sets type on every entry, videos included, before filtering.
        for (picMsg in list.toMutableList()) {
            // 只显示图片，视频不处理
            if (FileUtil.isVideo(picMsg.detailsPath)) {
                picMsg.type = 3
            } else {
                picMsg.type = 1
            }
            // Videos (type 3) and photos already in mList are skipped, so calling this twice with
            // the same list adds nothing new.
            if (picMsg.type != 1 || mList.contains(picMsg)) continue
            // State starts at 3 when the full-size file is already on the device, otherwise 0.
            if (FileUtil.fileIsExists(picMsg.detailsPath)) picMsg.state = 3 else picMsg.state = 0
            if (mList.size == 0) {
                // 添加日期
                val pic = PicBean()
                pic.date = picMsg.date
                pic.isHeader = true
                pic.type = picMsg.type
                mList.add(pic)
            } else {
                // 与上一条不是同一天时，添加日期头
                if (!TimeUtil.getSameDay(mList[mList.size - 1].date, picMsg.date)) {
                    // 添加日期
                    val pic = PicBean()
                    pic.date = picMsg.date
                    pic.isHeader = true
                    pic.type = picMsg.type
                    mList.add(pic)
                }
            }
            picMsg.isHeader = false
            mList.add(picMsg)
        }
        notifyDataSetChanged()
    }
    /**
     * Swaps the matching mList entry for the given bean and rebinds only that cell; a bean not in
     * mList, such as a video or a removed photo, changes nothing.
     */
    private fun addPicDatas(picbean: PicBean) {
        val index = mList.indexOf(picbean)
        if (index >= 0) {
            mList[index] = picbean
            mAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * Posts useType 10 with fileType 1 and taskList as picList after every selection change.
     */
    private fun rxNoticeChangeMianView() {
        val rxBus = PicBus()
        rxBus.useType = 10
        rxBus.fileType = 1
        rxBus.picList = taskList
        RxBus.getDefault().postSticky(rxBus)
    }

    /**
     * The helpers below differ only in useType: 1 stop, 3 start, 5 delete, 13 task state list and
     * 14 viewer result, all with fileType 1; codes 1, 3 and 13 are also handled by the PicBus
     * subscription in initWidget.
     */
    private fun rxNoticeTaskStop(picBean: PicBean) {
        val rxBus = PicBus()
        rxBus.useType = 1
        rxBus.fileType = 1
        rxBus.picBean = picBean
        RxBus.getDefault().postSticky(rxBus)
    }

    private fun rxNoticeTaskStart(picBean: PicBean) {
        val rxBus = PicBus()
        rxBus.useType = 3
        rxBus.fileType = 1
        rxBus.picBean = picBean
        RxBus.getDefault().postSticky(rxBus)
    }

    private fun rxNoticeTaskDelete(picBean: PicBean) {
        val rxBus = PicBus()
        rxBus.useType = 5
        rxBus.fileType = 1
        rxBus.picBean = picBean
        RxBus.getDefault().postSticky(rxBus)
    }

    private fun rxNoticeTaskListState() {
        val rxbus = PicBus()
        rxbus.useType = 13
        rxbus.fileType = 1
        rxbus.picList = taskList
        RxBus.getDefault().postSticky(rxbus)
    }

    private fun rxNoticeDetailsState(optype: Int, picBean: PicBean) {
        val rxbus = PicBus()
        rxbus.useType = 14
        rxbus.fileType = 1
        rxbus.opeType = optype
        rxbus.picBean = picBean
        RxBus.getDefault().postSticky(rxbus)
    }

    /**
     * Only type 1 is handled: every entry on the same day as data, the header included, gets
     * selectAll as its selection and its position in mList as sourceIndex; taskList is then
     * rebuilt from all selected entries that have a detailsName.
     */
    override fun onSelectClick(type: Int, selectAll: Boolean, data: Long) {
        if (type == 1) {
            LogX.e("alex.doe log 图片列表 -> onSelectClick ${StringUtils.formatDate(data)} ")
            val list = mList
            val size = list.size
            for (i in 0 until size) {
                val picBean = list[i]
                if (TimeUtil.getSameDay(data, picBean.date)) {
                    picBean.isSelect = selectAll
                    picBean.sourceIndex = i
                }
            }
            // 更新区域列表数据
            taskList.clear()
            for (picBean in mList) {
                if (picBean.isSelect && (!TextUtils.isEmpty(picBean.detailsName))) {
                    taskList.add(picBean)
                }
            }
            notifyData()
            rxNoticeChangeMianView()
        }
    }

    /**
     * 重新设置decoration并刷新列表
     */
    private fun notifyData() {
        if (mVBind.rvPicPreview.itemDecorationCount > 0) mVBind.rvPicPreview.removeItemDecoration(itemDecoration!!)
        itemDecoration = StickyHeaderItemDecoration(
            mManager!!,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(
                context,
                android.R.attr.windowBackground
            ),
            5
        )
        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)
        notifyDataSetChanged()
    }

    /**
     * Public entry for a full redraw; it does nothing before initView has created the adapter.
     */
    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Both delegates get the new flag before the redraw so every cell is rebound in the new mode.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEditStatus = isEdit
        itemDelegate?.setEditStatus(isEditStatus)
        headerDelegate?.setEditStatus(isEditStatus)
        notifyData()
    }

    /**
     * Rebuilds taskList from selected entries with a detailsName, storing each entry's mList
     * position in sourceIndex; the returned list is taskList itself, so later changes to taskList
     * show through it.
     */
    fun getSelectList(): List<PicBean> {
        taskList.clear()
        val list = mList
        val size = list.size
        for (i in 0 until size) {
            val picBean = list[i]
            if (picBean.isSelect && (!TextUtils.isEmpty(picBean.detailsName))) {
                picBean.sourceIndex = i
                taskList.add(picBean)
            }
        }
        return taskList
    }

    /**
     * Selects every entry that has a detailsName and puts it in taskList; entries without one are
     * neither selected nor queued.
     */
    fun selectAll() {
        taskList.clear()
        for (picBean in mList) {
            if (TextUtils.isEmpty(picBean.detailsName)) continue
            picBean.isSelect = true
            taskList.add(picBean)
        }
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Clears selection on every entry and empties taskList, then redraws and posts the empty task
     * list.
     */
    fun cancelAll() {
        for (picBean in mList) {
            picBean.isSelect = false
        }
        taskList.clear()
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Rebuilds taskList from the selection; with nothing selected it returns before the wait
     * dialog is shown or any request is sent.
     */
    fun deleteSelect() {
        getSelectList()
        if (taskList.size <= 0) return
        isDeleting = true // 开启删除标记
        showWait(true) // 显示等待框
        deletePicVideo()
    }

    /**
     * Runs on a FREMOVED reply while isDeleting and treats the head of taskList as the removed
     * file: the retry timer is cancelled, the transfer is stopped, the local copy is deleted, the
     * entry is removed from mList and taskList, useType 5 is posted, and the next delete is sent.
     */
    private fun deleteSuccess() {
        reTryCount = 0
        reHandler.removeCallbacksAndMessages(null)
        AlbumAPI.getInstance().picStop(taskList[0].serviceName!!)
        // 删除本地文件
        val tempFile = File(taskList[0].detailsPath!!)
        FileUtils.DeleteFile(tempFile)
        // 从显示列表中移除
        val index = mList.indexOf(taskList[0])
        if (index >= 0) {
            mList.removeAt(index)
            // Empty date headers left by the removal are pruned in the same way as after a
            // thumbnail failure.
            if (mList.size <= 1) mList.clear() else removeDateTitle()
            notifyDataSetChanged()
        }
        // 移除任务列表
        val tempBean = taskList[0]
        taskList.remove(tempBean)
        rxNoticeTaskDelete(tempBean)
        LogX.e("alex.doe log 删除图片成功 ->    tempBean = $tempBean")
        // 继续判断是否有之后的删除任务
        deleteNext()
    }

    /**
     * When taskList is empty the wait dialog closes, isDeleting is cleared and the task list is
     * posted again.
     */
    private fun deleteNext() {
        // 如果删除列表还有数据，继续下一个，否则改删除标记，取消loading，触发更新
        if (taskList.size > 0) {
            deletePicVideo()
        } else {
            showWait(false)
            isDeleting = false
            rxNoticeChangeMianView()
        }
    }

    // 删除指令无回调时重试
    private var reTryCount = 0
    /**
     * Runs delete retries on the main thread; deleteSuccess and the completion event cancel
     * whatever is pending.
     */
    private val reHandler = Handler(Looper.getMainLooper())
    /**
     * reTryCount is raised before the test: after the first 3 s without a reply it becomes 1 and
     * the same delete is sent again; after the second it becomes 2, the head of taskList is dropped,
     * the count is reset and deleteNext is called. deleteSuccess and a completion event reset it too.
     */
    private val reRunnable = Runnable {
        // 每次等待3秒无反馈则重试，共尝试2次，之后继续下一条删除指令
        if (++reTryCount < 2) {
            deletePicVideo()
        } else {
            reTryCount = 0
            if (taskList.isNotEmpty()) taskList.removeAt(0)
            deleteNext()
        }
    }
    /**
     * Sends a remove request (FILE_PIC with TRANS_TYPE_FRMOV) for the head of taskList and arms
     * the 3 s retry; does nothing when taskList is empty.
     */
    private fun deletePicVideo() {
        if (taskList.isEmpty()) return
        val filename = taskList[0].serviceName
        AlbumAPI.getInstance().reqPicDatasList(
            filename!!,
            PicFileParameter.FILETYPE.FILE_PIC.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
            shortArrayOf(0)
        )
        // 等待3秒，若无消息则重试
        reHandler.postDelayed(reRunnable, 3000)
    }

    /**
     * Removes every pending callback and named timer so that no thumbnail, list or delete step
     * runs after the view is gone, and unregisters the result launcher.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        mFragment = null
        reHandler.removeCallbacksAndMessages(null)
        rqHandler.removeCallbacksAndMessages(null)
        RxTimerUtil.cancel("AirPicFragment_1")
        RxTimerUtil.cancel("AirPicFragment_2")
        super.onDestroy()
    }

    /**
     * Set in initWidget and used by onItemClick to open ShowPicActivity.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Shown instead of the viewer when a DNG or RAW photo is tapped; the listener is empty, so the
     * button only closes the dialog.
     */
    private fun rawTipsDialog() {
        val dialog = OneButTipsDialog(
            context as Context,
            resources.getString(R.string.title_alert), getString(R.string.pic_tip1),
            resources.getString(R.string.ok), "", 0
        )
        dialog.show(context as Activity)
        dialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {})
    }

    /**
     * Continues the thumbnail walk from the current reqIndex after 200 ms on the named timer
     * AirPicFragment_1, which onDestroy cancels.
     */
    fun requestData() {
        RxTimerUtil.timer("AirPicFragment_1", 200L) {
            requestThumb()
        }
    }

    /**
     * Skipped on the first resume; on later ones the walk continues after 300 ms, since thumbnail
     * requests are not sent while the album manager is out of the synced state.
     */
    override fun onResume() {
        super.onResume()
        if (isResume) {
            RxTimerUtil.timer("AirPicFragment_2", 300L) {
                requestThumb()
            }
        }
        isResume = true
    }

    /**
     * 请求图片列表
     */
    fun requestPicList() {
        // The request carries 195; the list itself is read from the album manager when
        // PIC_LIST_TRA_COMPLETE arrives.
        AlbumAPI.getInstance()
            .requestPicList(195)
    }

    /**
     * Removes a header that is directly followed by another header, meaning its day has no photos
     * left. It scans a copy and subtracts removed to map indexes: for [H1, H2, p, H3, H4, q], H1
     * is removed at 0 and then H3 at 3 − 1 = 2, giving [H2, p, H4, q].
     */
    private fun removeDateTitle() {
        if (mList.size > 2) {
            val temp = arrayListOf<PicBean>()
            temp.addAll(mList)
            // 已移除的数量，用于换算 mList 中的索引
            var removed = 0
            // i runs up to size − 2, so the last pair compared is entries size − 2 and size − 1.
            for (i in 0 until temp.size - 1) {
                if (temp[i].isHeader && temp[i + 1].isHeader) {
                    mList.removeAt(i - removed)
                    removed++
                }
            }
            if (mList.last().isHeader) mList.removeAt(mList.size - 1)
        } else if (mList.size == 2) {
            // 只剩两个日期头时，说明之间没有数据，全部移除
            if (mList[0].isHeader && mList[1].isHeader) mList.clear()
        }
    }

    /**
     * 依次请求缩略图
     */
    private fun requestThumb() {
        // 列表为空时不请求
        if (servicePicList.isEmpty()) return
        // 是否处于同步状态
        val isLive = drone != null && drone?.airAlbumManager?.dealStatus == 1
        // When the album manager is not in the synced state (dealStatus 1) nothing is requested;
        // if the current thumbnail is missing, reqIndex steps back one (never below 0), e.g. 5
        // becomes 4, so the next walk rechecks photo 4 and then requests 5 again.
        if (!isLive) {
            // 未处于同步状态时，若当前缩略图未生成则回退索引
            if (reqIndex >= 0 && reqIndex < servicePicList.size && !File(servicePicList[reqIndex].thumbnailPath).exists()) {
                if (reqIndex > 0) reqIndex -= 1
            }
            return
        }

        // 索引范围检查
        if (reqIndex < servicePicList.size && reqIndex >= 0) {
            // The thumbnail path, service name and file are read once for the entry at reqIndex.
            val thumbnailPath = servicePicList[reqIndex].thumbnailPath
            val fileTemp = File(thumbnailPath)
            val filename = servicePicList[reqIndex].serviceName
            // 文件存在就刷新View
            if (fileTemp.exists() && fileTemp.length() > 0) {
                thumbnailIndex = 0
                // 文件下载成功，更新展示图
                addPicDatas(servicePicList[reqIndex])
                reqIndex += 1 // 继续下一步请求
                // 继续请求
                requestThumb()
            } else {
                // 文件存在但大小为0时删除
                if (fileTemp.exists()) FileUtil.deleteFile(fileTemp)
                // raw或dng文件不请求缩略图
                if (thumbnailPath?.endsWith(".DNG")!! || thumbnailPath.endsWith(
                        ".RAW"
                    )
                ) {
                    // 更新展示图
                    addPicDatas(servicePicList[reqIndex])
                    reqIndex += 1 // 继续下一步请求
                    // 继续请求
                    requestThumb()
                } else {
                    // 请求缩略图数据
                    PicFileSave.getInstance().filename = thumbnailPath
                    AlbumAPI.getInstance().reqPicDatasList(
                        filename!!,
                        PicFileParameter.FILETYPE.FILE_THUMB.value,
                        PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value,
                        shortArrayOf(0)
                    )
                }
            }
        } else {
            // Reached when reqIndex passes the end of servicePicList: leftover headers are pruned
            // and the grid is redrawn once.
            LogX.e("alex.doe log 相册图片请求完成")
            if (mList.size <= 1) mList.clear() else removeDateTitle()
            notifyDataSetChanged()
        }
    }

    /**
     * 条目点击事件
     */
    override fun onItemClick(view: View, picBean: PicBean, position: Int) {
        // In edit mode a downloaded photo only shows a toast; any other photo toggles its
        // selection and is added to or removed from taskList.
        if (isEditStatus) {
            // 如果任务完成，显示状态
            if (picBean.state == 3) {
                showShortToast(R.string.downloaded)
                return
            }
            // 切换选择状态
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
            // Outside edit mode the tap depends on state: 2 pauses and starts the next waiting
            // task, 4 resumes (waiting if another transfer runs, else started), 1 pauses, and
            // other states open the viewer.
            when (picBean.state) {
                // 正在下载中
                2 -> {
                    LogX.e("alex.doe log 图片下载任务状态：正在下载 -> 暂停下载")
                    rxNoticeTaskStop(picBean)
                    // 删除临时文件
                    FileUtil.deleteFile(PicFileParameter.tempFilePath + picBean.detailsName)
                    // 更改当前状态位，暂停
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    // 同步任务列表状态
                    val taskIndex = taskList.indexOf(picBean)
                    if (taskIndex >= 0) {
                        taskList[taskIndex].state = 4
                        taskList[taskIndex].progress = 0
                        taskList[taskIndex].receive = 0
                    }
                    rxNoticeTaskListState()
                    // 查找下一个等待下载的任务并开始下载
                    val nextPicBean = findNextDownload(picBean)
                    if (nextPicBean != null) {
                        val mpi = mList.indexOf(nextPicBean)
                        if (mpi >= 0) {
                            mList[mpi].state = 2
                            mList[mpi].progress = 0
                            mList[mpi].receive = 0
                        }
                        val tpi = taskList.indexOf(nextPicBean)
                        if (tpi >= 0) {
                            taskList[tpi].state = 2
                            taskList[tpi].progress = 0
                            taskList[tpi].receive = 0
                        } else {
                            taskList.add(nextPicBean)
                        }
                        rxNoticeTaskListState()
                        rxNoticeTaskStart(nextPicBean)
                    }
                    notifyDataSetChanged()
                }
                // 已暂停下载
                4 -> {
                    LogX.e("alex.doe log 视频任务状态：暂停下载 -> 等待下载")
                    // With another transfer running, the photo becomes waiting (1) so a later
                    // pause can promote it through findNextDownload; otherwise it starts right
                    // away (2).
                    if (isDownloading) {
                        // 将需要下载的任务等待状态中
                        picBean.state = 1
                        picBean.progress = 0
                        picBean.receive = 0
                        val taskIndex = taskList.indexOf(picBean)
                        if (taskIndex >= 0) {
                            taskList[taskIndex].state = 1
                            taskList[taskIndex].progress = 0
                            taskList[taskIndex].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                    } else {
                        // 将需要下载的任务开始下载
                        picBean.state = 2
                        picBean.progress = 0
                        picBean.receive = 0
                        val taskIndex = taskList.indexOf(picBean)
                        if (taskIndex >= 0) {
                            taskList[taskIndex].state = 2
                            taskList[taskIndex].progress = 0
                            taskList[taskIndex].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                        rxNoticeTaskStart(picBean)
                    }
                    // Only the tapped cell is rebound, using the adapter position given by the
                    // listener.
                    mAdapter?.notifyItemChanged(position)
                }
                // 等待下载中
                1 -> {
                    // A waiting photo becomes paused, and the updated task states are posted with
                    // useType 13.
                    LogX.e("alex.doe log 图片任务状态：等待下载 -> 暂停下载")
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    val taskIndex = taskList.indexOf(picBean)
                    if (taskIndex >= 0) {
                        taskList[taskIndex].state = 4
                        taskList[taskIndex].progress = 0
                        taskList[taskIndex].receive = 0
                    }
                    rxNoticeTaskListState()
                    mAdapter?.notifyItemChanged(position)
                }
                else -> {
                    // Returns early when AntiShake.check(view.id) is true.
                    if (AntiShake.check(view.id)) return
                    // position indexes mList directly, so the photo is read from mList rather than
                    // from the picBean argument.
                    if (mList[position].serviceName!!.endsWith(".DNG") || mList[position].serviceName!!.endsWith(
                            ".RAW"
                        )
                    ) {
                        rawTipsDialog()
                        return
                    }
                    // PICORVIDEO 0 and the photo are passed to ShowPicActivity; its result returns
                    // through registerActivity and is applied in onActivityResult.
                    val bundle = Bundle()
                    bundle.putInt("PICORVIDEO", 0)
                    bundle.putParcelable("PICBEAN", mList[position])
                    val intent = Intent(context, ShowPicActivity::class.java)
                    intent.putExtras(bundle)
                    registerActivity?.launch(intent)
                }
            }
        }
    }

    // 找到下一条等待下载的任务
    private fun findNextDownload(picBean: PicBean): PicBean? {
        if (taskList.size == 0 || taskList.size == 1) return null
        for (bean in taskList) {
            if (picBean.serviceName == bean.serviceName) continue
            if (bean.state == 1) return bean
        }
        return null
    }

    // 处理详情页返回结果
    fun onActivityResult(opeType: Int, picBean: PicBean) {
        if (opeType == 1) {
            mList.remove(picBean)
            if (mList.size <= 1) mList.clear() else removeDateTitle()
            notifyDataSetChanged()
        } else {
            if (FileUtil.fileIsExists(picBean.detailsPath) && mList.indexOf(picBean) >= 0 && mList[mList.indexOf(
                    picBean
                )].state != 3
            ) {
                mList[mList.indexOf(picBean)].state = 3
                mAdapter?.notifyItemChanged(mList.indexOf(picBean))
            }
        }
    }
}
