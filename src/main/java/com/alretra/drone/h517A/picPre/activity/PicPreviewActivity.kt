/*
 * Shows the drone's on-board photo and video album in a landscape, full-screen screen with two
 * swipeable pages and a hidden download-list panel, and downloads the selected files from the
 * drone one at a time. Selection and task changes arrive as sticky PicBus events, and this
 * activity merges them into taskList. downloadSelect filters that list and calls downloadFile,
 * which picks the next task, asks AlbumAPI for its data and starts a one-second progress timer. A
 * DOWNLOAD_SUCCESS MessageBus event moves the temp file into the album folders and calls
 * downloadSuccess, which removes the task and loops through downloadNext until the list is empty.
 * Progress, state and results go back out as sticky PicBus posts, and isDownloading,
 * currentDownload, currentSize/lastSize and mDisposable are shared across all of these steps.
 */
package com.alretra.drone.h517A.picPre.activity

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.peltalin.bean.MainResoursBus
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityPicPreviewBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.bean.PicBus
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.fragment.AirPicFragment
import com.alretra.drone.h517A.picPre.fragment.AirVideoFragment
import com.alretra.drone.h517A.picPre.fragment.DownloadListFragment
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.PicUDPACKSendSocket
import com.alretra.drone.h517A.picPre.service.PicUDPSendSocket
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.priroLin.utils.VideoUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Also registers itself as a drone event listener in initWidget, so that a lost link can end the
 * album screen.
 */
class PicPreviewActivity : BaseActivity<BasePresenter, ActivityPicPreviewBinding>(),
    AlretraDroneInterfaces.OnDroneListener {
    /**
     * Assigned in initWidget; because it is lateinit, any read before initWidget runs throws.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Stays null until initWidget copies it from the application object, so the ?. calls before
     * that point do nothing.
     */
    private var drone: AlretraDrone? = null
    /**
     * Holds the pager pages in order: index 0 is the photo fragment and index 1 is the video
     * fragment, the same indices that currentView and onPageSelected use.
     */
    private var fragmentList: ArrayList<BaseFragment<*, *>> = ArrayList<BaseFragment<*, *>>()
    private var airPicFragment: AirPicFragment? = null
    private var airVideoFragment: AirVideoFragment? = null
    private var hadRequestVideoT = false
    private var mPagerAdapter: TabStateFragmentAdapter? = null
    /**
     * Written only through changeDownLoadUse. It gates the delete button, the two branches of
     * downloadSelect, the DOWNLOAD_SUCCESS handler and the progress ticks.
     */
    private var isDownloading = false
    /**
     * Is false for the first onPageSelected call, so that call skips requestData on both
     * fragments; every later page change refreshes both.
     */
    private var isLoadData = false
    /**
     * 0 means the photo page and 1 means the video page; select-all, cancel, delete and editStatus
     * use it to pick which fragment gets the call.
     */
    private var currentView = 0
    /**
     * Edit mode is kept per page, so that choosePicView and chooseVideoView can restore each
     * page's own edit state when the user switches between them.
     */
    private var isPicEdit = false
    private var isVideoEdit = false
    private var blueColor = 0
    private var whiteColor = 0
    /**
     * The download queue. Beans are matched with indexOf/contains, so replacing and removing
     * entries depends on PicBean equality, not on identity. Entries leave the queue on success, on
     * useType 6, or when downloadSelect filters them.
     */
    private var taskList: ArrayList<PicBean> = ArrayList()
    /**
     * The task being transferred. It is cleared at the start of every downloadFile call, and the
     * DOWNLOAD_SUCCESS handler builds the temp and target paths from it.
     */
    private var currentDownload: PicBean? = null
    /**
     * currentSize is the latest byte count from the PicFileSave callback, and lastSize is its
     * value at the previous tick. Their difference is what arrived since then: 300000 against
     * 200000 reports 100000.
     */
    private var currentSize: Long = 0.toLong()
    private var lastSize: Long = 0.toLong()
    private var delayType = 0
    private var downloadListFragment: DownloadListFragment? = null
    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
    }

    /**
     * supportDisplayCutouts runs before super.onCreate, so the hidden bars and the cutout mode are
     * set before the base class's onCreate does anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportDisplayCutouts()
        super.onCreate(savedInstanceState)
    }

    /**
     * 隐藏系统栏，并允许布局延伸到刘海区域
     */
    private fun supportDisplayCutouts() {
        // API 30 and above use WindowInsetsController, where a swipe shows the bars again for a
        // moment. Older versions fall back to the deprecated immersive visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.decorView.windowInsetsController
            controller?.hide(WindowInsets.Type.systemBars())
            @Suppress("DEPRECATION")
            controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        val mWindowManagerLp = window.attributes
        // The short-edges cutout mode exists only from API 28. Assigning the attributes back to
        // the window is what applies the changed mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mWindowManagerLp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = mWindowManagerLp
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isLandscapeMode(): Boolean {
        //是否是横屏模式
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        //是否使用全屏模式
        return true
    }

    override fun isOrHorMode(): Boolean {
        //是否横竖屏都可以
        return false
    }

    /**
     * Order matters here. The drone is fetched and registered, the album is set to photo mode
     * (dealStatus 1), the storage folders are created, and then AlbumAPI and both UDP singletons
     * are bound to the drone before any request is made. drone!! throws if the application has no
     * drone.
     */
    override fun initWidget() {
        TypeCommon.isInAblum = true
        LogX.e("pic onCreate TypeCommon.isInAblum = ${TypeCommon.isInAblum}  ${drone?.airBaseParameters?.isFPVStreamOn}")
        app = application as AlretraDroneApplication
        drone = app.drone
        drone?.events?.addDroneListener(this)
        drone?.airAlbumManager?.dealStatus = 1
        // 创建文件存储路径
        FileUtils.fileDirExists(PicFileParameter.filePath)
        FileUtils.fileDirExists(PicFileParameter.tempFilePath)
        FileUtils.fileDirExists(PicFileParameter.filePath_big)
        FileUtils.fileDirExists(PicFileParameter.filePath_video)
        AlbumAPI.getInstance().init(drone!!)
        PicUDPSendSocket.getInstance().setDecodeData(drone)
        PicUDPACKSendSocket.getInstance().setPicACKSend(drone)
        // 关闭视频流
        drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        initView()
        blueColor = ContextCompat.getColor(app, R.color.pic_title)
        whiteColor = ContextCompat.getColor(app, R.color.white)
        delayType = 2
        // Sticky subscription, so the last PicBus posted before this call is delivered as soon as
        // it subscribes. Only useTypes 0, 1, 2, 3, 4, 6, 10 and 13 are handled; all other values
        // fall through.
        addSubscription(
            RxBus.getDefault().toObservableSticky(PicBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { picBus ->
                    when (picBus.useType) {
                        // Hides the download-list panel again.
                        0 -> {
                            hideFragment()
                        }
                        // Stops the download state and resets one task to state 4 with zero
                        // progress and zero received bytes. picBean!! throws if the event has no
                        // bean.
                        1 -> {
                            changeDownLoadUse(0, false)
                            runOnUiThread {
                                val picBean: PicBean? = picBus.picBean
                                // A bean that is not queued gives -1 and is ignored.
                                val position = taskList!!.indexOf(picBean!!)
                                if (position >= 0) {
                                    taskList!![position].state = 4
                                    taskList!![position].progress = 0
                                    taskList!![position].receive = 0
                                }
                            }
                        }
                        // Same reset as case 1, applied to each bean in picList. rxNoticeTaskStop,
                        // which onPause calls, posts this same useType 2 with the whole taskList.
                        2 -> {
                            changeDownLoadUse(0, false)
                            runOnUiThread {
                                for (picBean in picBus.picList!!) {
                                    val position = taskList!!.indexOf(picBean)
                                    if (position >= 0) {
                                        taskList!![position].state = 4
                                        taskList!![position].progress = 0
                                        taskList!![position].receive = 0
                                    }
                                }
                            }
                        }
                        // Starts downloading the current queue, the same way the download button
                        // does, but without leaving edit mode.
                        3, 4 ->
                            downloadSelect()
                        // Removes the listed tasks. If a listed bean is in state 2 (the state
                        // downloadFile picks first), the download state is switched off and
                        // currentDownload is cleared. This check reads the event's bean, not the
                        // queued copy.
                        6 -> for (picBean in picBus.picList) {
                            if (picBean.state == 2) {
                                changeDownLoadUse(0, false)
                                currentDownload = null
                            }
                            val position = taskList!!.indexOf(picBean)
                            if (position >= 0) {
                                taskList!!.removeAt(position)
                            }
                        }
                        // Merges the event into the queue. fileType 1 works on type-1 tasks,
                        // fileType 2 on type-3 tasks, and any other fileType merges picBean plus
                        // picList. An empty list drops every task of that type. Otherwise, equal
                        // entries are replaced in place and new ones appended, and nothing else is
                        // removed: [A, B] merged with [B', C] becomes [A, B', C].
                        13 -> {
                            // 合并下载任务列表
                            if (picBus.fileType == 1) {
                                if (picBus.picList!!.isEmpty()) {
                                    val iterator = taskList!!.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 1) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    for (picBean in picBus.picList) {
                                        val position = taskList!!.indexOf(picBean)
                                        if (position >= 0) {
                                            taskList!![position] = picBean
                                        } else {
                                            taskList!!.add(picBean)
                                        }
                                    }
                                }
                            } else if (picBus.fileType == 2) {
                                if (picBus.picList!!.isEmpty()) {
                                    val iterator = taskList!!.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 3) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    for (picBean in picBus.picList) {
                                        val position = taskList!!.indexOf(picBean)
                                        if (position >= 0) {
                                            taskList!![position] = picBean
                                        } else {
                                            taskList!!.add(picBean)
                                        }
                                    }
                                }
                            } else {
                                // In this branch picBean is optional, but picList is used without
                                // a null check.
                                if (picBus.picBean != null) {
                                    val position = taskList!!.indexOf(picBus.picBean)
                                    if (position >= 0) {
                                        taskList!![position] = picBus.picBean!!
                                    } else {
                                        taskList!!.add(picBus.picBean!!)
                                    }
                                }
                                for (picBean in picBus.picList) {
                                    val position = taskList!!.indexOf(picBean)
                                    if (position >= 0) {
                                        taskList!![position] = picBean
                                    } else {
                                        taskList!!.add(picBean)
                                    }
                                }
                            }
                        }
                        // A selection change. It updates the count label and enables delete and
                        // download only when at least one item is selected, then syncs the queue
                        // with the selection for the page type given by fileType.
                        10 -> {
                            // 选中返回，更新选中数量和下载任务列表
                            mVBind!!.tvSelectItemCount.text =
                                String.format(getString(R.string.selected_item_count), picBus.picList!!.size.toString())
                            mVBind!!.hDelete.isEnabled = !picBus.picList.isEmpty()
                            mVBind!!.hDowload.isEnabled = !picBus.picList.isEmpty()
                            if (picBus.fileType == 1) {
                                if (picBus.picList.isEmpty()) {
                                    val iterator = taskList!!.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 1) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    // Iterates over a copy so that removing from taskList does not
                                    // break the loop. Only unselected tasks of this type that are
                                    // still in state 0 are dropped. If A (state 0) and B (state 2)
                                    // are queued and both are deselected, A is removed and B
                                    // stays.
                                    val tempTaskList = ArrayList<PicBean>(taskList)
                                    for (picBean in tempTaskList) {
                                        if (picBean.type == 1 && picBean.state == 0 && !picBus.picList.contains(
                                                picBean
                                            )
                                        ) {
                                            taskList!!.remove(picBean)
                                        }
                                    }
                                    //进行文件合并处理
                                    for (picBean in picBus.picList) {
                                        val position = taskList!!.indexOf(picBean)
                                        if (position >= 0) {
                                            taskList!![position] = picBean
                                        } else {
                                            taskList!!.add(picBean)
                                        }
                                    }
                                }
                            } else if (picBus.fileType == 2) {
                                if (picBus.picList.isEmpty()) {
                                    val iterator = taskList!!.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 3) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    val tempTaskList = ArrayList<PicBean>(taskList)
                                    for (picBean in tempTaskList) {
                                        if (picBean.type == 3 && picBean.state == 0 && !picBus.picList.contains(
                                                picBean
                                            )
                                        ) {
                                            taskList!!.remove(picBean)
                                        }
                                    }
                                    //进行文件合并处理
                                    for (picBean in picBus.picList) {
                                        val position = taskList!!.indexOf(picBean)
                                        if (position >= 0) {
                                            taskList!![position] = picBean
                                        } else {
                                            taskList!!.add(picBean)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        )
        // The only MessageBus type handled is DOWNLOAD_SUCCESS. It marks the end of the transfer
        // that downloadFile started.
        addSubscription(
            RxBus.getDefault().toObservableSticky(MessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { messageBus ->
                    if (messageBus == null) {
                        return@subscribe
                    }
                    if (messageBus.type == "DOWNLOAD_SUCCESS") {
                        runOnUiThread {

                            // The same temp path that downloadFile gave to PicFileSave as its
                            // filename.
                            val downloadFileTempPath = File(PicFileParameter.tempFilePath + currentDownload?.detailsName)
                            if (isDownloading) { //当正在下载
                                // A non-empty temp file counts as a finished transfer. Videos
                                // (type 3) are copied into filePath_video and everything else into
                                // filePath_big, then the temp file is deleted.
                                if (downloadFileTempPath.exists() && downloadFileTempPath.length() > 0) {
                                    //拷贝文件到应用文件夹下
                                    if (currentDownload?.type == 3) {
                                        FileUtil.obtainCopyFile(downloadFileTempPath, PicFileParameter.filePath_video, currentDownload?.detailsName)
                                    } else {
                                        //JPG正常copy
                                        FileUtil.obtainCopyFile(downloadFileTempPath, PicFileParameter.filePath_big, currentDownload?.detailsName)
                                    }
                                    FileUtils.DeleteFile(downloadFileTempPath)
                                    //拷贝文件到application文件夹下需要进行广播同步
                                    val finalDownloadFileTempPath = File(currentDownload?.detailsPath!!)
                                    // Scans detailsPath, the path downloadFile checks to decide
                                    // that a task is already on the device, so the media store
                                    // picks up the new file.
                                    MediaScannerConnection.scanFile(
                                        mBContext, arrayOf(
                                            finalDownloadFileTempPath.toString()
                                        ), null, null
                                    )
                                    // Also copies the file out to the shared Download location;
                                    // the last argument tells the helper whether it is a video.
                                    VideoUtil.copyPrivateToDownload(
                                        AlretraApplication.getApplication(),
                                        currentDownload?.detailsPath!!,
                                        finalDownloadFileTempPath.name,
                                        currentDownload?.type == 3
                                    )

                                    LogX.e("※※※文件列表 -> 文件下载完成，通知手机相册刷新合并Copy文件到应用文件目录")

                                    downloadSuccess()
                                } else {
                                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                                        mDisposable!!.dispose()
                                    }
                                    downloadNext()
                                }
                            } else {    //当未在下载
                                PicFileSave.getInstance().transmissionComplete()
                                PicFileSave.getInstance().filename = ""
                            }
                        }
                    }
                }
        )
    }

    private fun initView() {
        // Rebuilt from scratch, so the order is always photo fragment first and video fragment
        // second, matching page indices 0 and 1.
        fragmentList?.clear()
        airPicFragment = AirPicFragment.newInstance()
        airVideoFragment = AirVideoFragment.newInstance()
        fragmentList?.add(airPicFragment!!)
        fragmentList?.add(airVideoFragment!!)

        mPagerAdapter =
            TabStateFragmentAdapter(supportFragmentManager, fragmentList, lifecycle)
        mVBind!!.viewpager.adapter = mPagerAdapter
        // A limit equal to the page count keeps both fragments created, so calls such as selectAll
        // and requestData can reach the page that is not shown.
        mVBind!!.viewpager.offscreenPageLimit = fragmentList!!.size
        mVBind!!.viewpager.registerOnPageChangeCallback(onPageChangeListener)
        mVBind!!.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVBind!!.viewpager.currentItem = 0

        // The download list is added and hidden in one transaction, so it exists from the start
        // and hideFragment/showFragment only toggle its visibility.
        downloadListFragment = DownloadListFragment.newInstance()
        var fTransaction = supportFragmentManager.beginTransaction()
        fTransaction.add(R.id.flDownLoadView, downloadListFragment!!)
        fTransaction.hide(downloadListFragment!!)
        fTransaction.commitAllowingStateLoss()

        onClickOption()
    }

    private fun onClickOption() {
        mVBind!!.picBack.setOnClickListener { exitPicActivity() }
        mVBind!!.picBt.setOnClickListener {
            // Tapping the tab of the page already shown does nothing, which avoids a repeated
            // onPageSelected and data request.
            if (mVBind!!.viewpager.currentItem == 0) return@setOnClickListener
            mVBind!!.viewpager.currentItem = 0
        }
        mVBind!!.videoBt.setOnClickListener {
            if (mVBind!!.viewpager.currentItem == 1) return@setOnClickListener
            mVBind!!.viewpager.currentItem = 1
        }
        mVBind!!.picSelect.setOnClickListener { editStatus(true) }
        mVBind!!.picSelectAll.setOnClickListener {
            if (currentView == 0) {
                airPicFragment?.selectAll()
            } else {
                airVideoFragment?.selectAll()
            }
        }
        mVBind!!.picCancel.setOnClickListener {
            editStatus(false)
            if (currentView == 0) {
                airPicFragment?.cancelAll()
            } else {
                airVideoFragment?.cancelAll()
            }
        }
        mVBind!!.hDelete.setOnClickListener {
            if (isDownloading) {    //提示正在下载中文件无法删除。
                showShortToast(getString(R.string.download_message))
            } else {
                if (currentView == 0) {
                    airPicFragment?.deleteSelect()
                } else {
                    airVideoFragment?.deleteSelect()
                }
            }
        }
        // Edit mode is left only when downloadSelect reports that a download started or that the
        // tasks were queued behind the running one.
        mVBind!!.hDowload.setOnClickListener { e: View? -> if (downloadSelect()) editStatus(false) }
        mVBind!!.hDowloadList.setOnClickListener {
            showFragment()
        }
    }

    /**
     * 编辑状态
     */
    private fun editStatus(isEdit: Boolean) {
        // Swaps the toolbar between browse and edit layouts and forwards the mode to the fragment
        // of currentView only. Delete and download start disabled and are enabled by the useType
        // 10 selection event. Outside edit mode, picBoomLay2 shows only while a download runs.
        if (isEdit) {
            mVBind!!.picCancel.visibility = View.VISIBLE
            mVBind!!.picBack.visibility = View.GONE
            mVBind!!.picSelect.visibility = View.GONE
            mVBind!!.picSelectAll.visibility = View.VISIBLE
            mVBind!!.picBoomLay.visibility = View.VISIBLE
            mVBind!!.picBoomLay2.visibility = View.GONE
            mVBind!!.alretraShareTitleGroup.visibility = View.GONE
            mVBind!!.tvSelectItemCount.visibility = View.VISIBLE
            mVBind!!.hDelete.isEnabled = false
            mVBind!!.hDowload.isEnabled = false
        } else {
            mVBind!!.picCancel.visibility = View.GONE
            mVBind!!.picBack.visibility = View.VISIBLE
            mVBind!!.picSelect.visibility = View.VISIBLE
            mVBind!!.picSelectAll.visibility = View.GONE
            mVBind!!.picBoomLay.visibility = View.GONE
            mVBind!!.alretraShareTitleGroup.visibility = View.VISIBLE
            mVBind!!.tvSelectItemCount.visibility = View.GONE
            if (isDownloading) {
                mVBind!!.picBoomLay2.visibility = View.VISIBLE
            } else {
                mVBind!!.picBoomLay2.visibility = View.GONE
            }
        }
        if (currentView == 0) {
            isPicEdit = isEdit
            airPicFragment?.setEdit(isEdit)
        }
        if (currentView == 1) {
            isVideoEdit = isEdit
            airVideoFragment?.setEdit(isEdit)
        }
    }

    private fun choosePicView() {
        currentView = 0
        mVBind!!.picBt.setTextColor(blueColor)
        mVBind!!.picBt.setBackgroundResource(R.drawable.alretra_501_share_title_tab_bg)
        mVBind!!.videoBt.setTextColor(whiteColor)
        mVBind!!.videoBt.setBackgroundResource(R.color.transparent)
        mVBind!!.picBt.isChecked = true
        mVBind!!.videoBt.isChecked = false
        // The flags written by editStatus belong to the page now shown. If the user edits videos
        // and then swipes to photos, isVideoEdit is true and isPicEdit false, so the toolbar
        // closes. Swiping back, chooseVideoView sees the reverse and reopens edit mode.
        if (isVideoEdit && !isPicEdit) {
            //如果之前在视频且编辑，回来就关闭
            editStatus(false)
        }
        if (!isVideoEdit && isPicEdit) {
            //退出视频没有编辑，回来就打开
            editStatus(true)
        }
    }


    private fun chooseVideoView() {
        currentView = 1
        mVBind!!.picBt.setTextColor(whiteColor)
        mVBind!!.picBt.setBackgroundResource(R.color.transparent)
        mVBind!!.videoBt.setTextColor(blueColor)
        mVBind!!.videoBt.setBackgroundResource(R.drawable.alretra_501_share_title_tab_bg)
        mVBind!!.picBt.isChecked = false
        mVBind!!.videoBt.isChecked = true
        hadRequestVideoT = true
        // Mirror of the rule in choosePicView, with the roles of the two flags swapped.
        if (isPicEdit && !isVideoEdit) {//如果之前在图片且编辑，回来就关闭
            editStatus(false)
        }
        if (!isPicEdit && isVideoEdit) {//退出图片没有编辑，回来就打开
            editStatus(true)
        }
    }

    /**
     * Each page change sets the album dealStatus (1 for photos, 2 for videos), restyles the tabs,
     * and asks that page's fragment for its list.
     */
    private val onPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    drone?.airAlbumManager?.dealStatus = 1
                    choosePicView()
                    airPicFragment?.requestPicData()
                }
                1 -> {
                    drone?.airAlbumManager?.dealStatus = 2
                    chooseVideoView()
                    airVideoFragment?.requestVideoData()
                }
            }
            // Skipped on the first selection only; after that, every page change also calls
            // requestData on both fragments.
            if (isLoadData) {
                airPicFragment?.requestData()
                airVideoFragment?.requestData()
            }
            isLoadData = true
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    /**
     * Back goes through exitPicActivity, so the cache cleanup and socket shutdown always run
     * before finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPicActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Marks the album as closed first, then collects the thumbnail paths of every current video
     * and photo before airAlbumManager.clear() empties those lists. A null thumbnailPath throws
     * here.
     */
    private fun exitPicActivity() {
        TypeCommon.isInAblum = false

        // 保留当前视频和图片的缩略图，清理其余缓存
        val picCache =
            ArrayList<String>()
        for (i in 0 until drone!!.airAlbumManager.airvideoManager.videoList.size) {
            picCache.add(
                drone!!.airAlbumManager.airvideoManager.videoList[i].thumbnailPath!!
            )
        }
        for (i in 0 until drone!!.airAlbumManager.airPicManager.picList.size) {
            picCache.add(
                drone!!.airAlbumManager.airPicManager.picList[i].thumbnailPath!!
            )
        }
        // The cleanup is skipped when both lists are empty, so filePath is left alone if nothing
        // was loaded.
        if (picCache.size > 0) {
            FileUtils.cleanUseless(PicFileParameter.filePath, picCache)
        }

        // Releases album state and closes both UDP sockets, then deletes the whole temp folder,
        // including any partial download.
        drone?.airAlbumManager?.clear()
        //关闭相册释放线程
        PicUDPSendSocket.getInstance().onClose()
        PicUDPACKSendSocket.getInstance().onClose()
        FileUtil.deleteDir(PicFileParameter.tempFilePath) // 清理临时文件
        finish()
    }

    /**
     * Leaving the screen posts a stop for every queued task and turns the download state off,
     * which also disposes the progress timer.
     */
    override fun onPause() {
        super.onPause()
        rxNoticeTaskStop(taskList)
        changeDownLoadUse(0, false)
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * 隐藏下载列表Fragment
     */
    private fun hideFragment() {
        // Does nothing if the list fragment was never created. commitAllowingStateLoss lets the
        // transaction run even after the state has been saved.
        val fTransaction = supportFragmentManager.beginTransaction()
        if (downloadListFragment != null) {
            fTransaction.hide(downloadListFragment!!)
            fTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * 展示下载列表Fragment
     */
    private fun showFragment() {
        val fTransaction = supportFragmentManager.beginTransaction()
        if (downloadListFragment != null) {
            fTransaction.show(downloadListFragment!!)
            fTransaction.commitAllowingStateLoss()
        }
    }


    /**
     * Only shows the note that RAW files are not downloaded; confirming does nothing else.
     */
    private fun downloadRawTipsDialog() {
        val commonTipsDailog = OneButTipsDialog(
            activity, resources.getString(R.string.title_alert), getString(R.string.Raw_unsurport_download), resources.getString(R.string.h501m_surround_study_tip14), "", 0
        )
        commonTipsDailog.show(activity)
        commonTipsDailog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun confim() {
            }
        })
    }

    /**
     * Returns true when a download starts or when new tasks are added behind a running one. When
     * idle, it works on a copy and drops tasks already on the device or in state 3. It also drops
     * .DNG/.RAW names (case-sensitive match) and shows the RAW dialog: [a.JPG new, b.DNG, c.JPG on
     * device] leaves [a.JPG], shows the dialog and returns true.
     */
    private fun downloadSelect(): Boolean {
        if (!isDownloading) {
            // 过滤已下载的文件和RAW图片
            val tempTaskList = ArrayList<PicBean>(taskList)
            var hadRaw = false
            for (picBean in tempTaskList) {
                // serviceName!! throws for a pending task that has no service name.
                if (!FileUtil.fileIsExists(picBean.detailsPath) && picBean.state != 3) {
                    if (picBean.serviceName!!.endsWith(".DNG") || picBean.serviceName!!.endsWith(".RAW")) {   //过滤所有RAW图片
                        taskList!!.remove(picBean)
                        hadRaw = true
                    }
                } else {
                    taskList!!.remove(picBean)
                }
            }

            //过滤所有RAW图片
            if (hadRaw) {
                downloadRawTipsDialog()
            }

            // The filtered list is posted even when it is empty, so subscribers see that the queue
            // was emptied.
            rxNoticeAddTaskList(taskList)

            if (taskList!!.size > 0) {
                downloadFile()
                return true
            }
            changeDownLoadUse(0, false)
        } else {
            // While busy, the list is only re-posted and the downloading state announced again
            // with fileType 0. The current transfer carries on, and the new tasks wait for
            // downloadNext.
            rxNoticeAddTaskList(taskList)

            changeDownLoadUse(0, true)
            return true
        }
        return false
    }


    private fun downloadSuccess() {
        // Stops the progress timer first, so no tick reports the finished file after its success
        // event.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
        // Posts the success, removes the task, deletes its temp file and moves on. downloadFile
        // also calls this for files already on the device, so several such files are skipped one
        // nested call at a time.
        if (currentDownload == null) return
        rxNoticeTaskSuccess(currentDownload!!)
        //删除已下载成功的任务
        taskList!!.remove(currentDownload!!)
        //删除临时文件
        FileUtil.deleteFile(PicFileParameter.tempFilePath + currentDownload!!.detailsName)
        downloadNext()
    }


    private fun downloadNext() {
        if (taskList!!.size > 0) {
            downloadFile()
        } else {
            changeDownLoadUse(0, false)
            showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
            // Once the queue is empty, the download state is switched off, a toast is shown, and a
            // sticky MainResoursBus is posted.
            RxBus.getDefault()
                .postSticky(MainResoursBus(1, 0, 0));
        }
    }

    private fun downloadFile() {
        currentDownload = null

        //优先继续下载中的任务，其次是暂停的任务，最后是等待中的任务
        for (picBean in taskList!!) {
            // Tasks in states other than 0, 1 and 2 are never picked. After a stop that set every
            // task to state 4, nothing starts and the state is switched off.
            if (picBean.state == 2) {
                currentDownload = picBean
                break
            }
        }

        if (currentDownload == null) {
            for (picBean in taskList!!) {
                if (picBean.state == 1) {
                    currentDownload = picBean
                    break
                }
            }
        }

        if (currentDownload == null) {
            for (picBean in taskList!!) {
                if (picBean.state == 0) {
                    currentDownload = picBean
                    break
                }
            }
        }

        if (currentDownload != null) {
            // 2 for videos (type 3) and 1 for everything else; rxNoticeDownloadState passes it on
            // as the fileType.
            val currentDownloadDelayType =
                if (currentDownload!!.type == 3) 2 else {
                    1
                }

            // A file already at detailsPath is treated as downloaded without any transfer.
            if (FileUtil.fileIsExists(currentDownload!!.detailsPath)) {
                downloadSuccess()
                return
            }

            val fileType: Int =
                if (currentDownload!!.type == 3) PicFileParameter.FILETYPE.FILE_VIDEO.value else PicFileParameter.FILETYPE.FILE_PIC.value
            // Posts one progress event for the newly chosen task with the counters left over from
            // the last transfer, then zeroes both counters so the new file's ticks start from 0.
            var process: Long = currentSize - lastSize
            lastSize = currentSize
            rxNoticeTaskDownload(currentDownload!!, currentSize, process)
            currentSize = 0
            lastSize = 0
            //定时回调文件是否下载
            obtainReceiveTime(currentDownload!!)
            // The timer is started just before this. PicFileSave writes into this temp path, and
            // the DOWNLOAD_SUCCESS handler later reads the same path.
            PicFileSave.getInstance().filename =
                PicFileParameter.tempFilePath + currentDownload?.detailsName
            // process only updates currentSize, and the timer reads it; the receive value is
            // ignored. onFailed posts a failure event but does not advance the queue or change
            // isDownloading.
            PicFileSave.getInstance().setFileOperateCallback(object : PicFileSave.FileOperateCallback {
                override fun process(process: Long, receive: Long) { //回调文件传输信息
                    currentSize = process
                }

                override fun onFailed(error: String) { //文件失败回调
                    if (currentDownload == null) return
                    rxNoticeTaskFailure(currentDownload!!, error)
                }
            })
            // A one-element array handed to reqPicDatasList together with the file name, the file
            // type and the whole-file transfer type.
            val netSpeed = shortArrayOf(0)
            LogX.e("※※※发送指令准备传输文件数据 -> 下载对象 = $currentDownload")
            AlbumAPI.getInstance().reqPicDatasList(
                currentDownload?.serviceName!!,
                fileType,
                PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value,
                netSpeed
            )
            // Downloading is marked only after the request has been sent; any earlier timer ticks
            // are skipped because isDownloading is still false.
            changeDownLoadUse(currentDownloadDelayType, true)
        } else {
            changeDownLoadUse(0, false)
        }
    }


    /**
     * 每秒回调一次文件下载进度
     *
     * @param picBean
     */
    private fun obtainReceiveTime(picBean: PicBean) {
        // Each call replaces mDisposable, and every path that ends a task disposes it. Ticks run
        // on the main thread and report the bytes received in the last second: 50000 after one
        // second and 120000 after two gives 50000, then 70000.
        mDisposable =
            Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isDownloading) {
                        val process = currentSize - lastSize
                        lastSize = currentSize
                        LogX.e("※※※文件传输中Value ->  picBean = " + picBean + "  currentSize = " + currentSize + "  receive = " + process)
                        rxNoticeTaskDownload(picBean, currentSize, process)
                    }
                }
        addSubscription(mDisposable)
    }

    /**
     * 修改下载状态并通知
     *
     * @param fileType
     * @param isDown
     */
    private fun changeDownLoadUse(fileType: Int, isDown: Boolean) {
        // The single place where isDownloading changes. Each change is broadcast as useType 12,
        // and switching off also disposes the progress timer.
        isDownloading = isDown
        rxNoticeDownloadState(fileType, isDown)
        if (!isDown && mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }


    /**
     * 每一个文件下好之后进行传递消息
     *
     * @param picBean
     */
    private fun rxNoticeTaskSuccess(picBean: PicBean) {
        // Sticky, like every notice below, so a subscriber that attaches later still receives the
        // most recent one.
        val picBus = PicBus()
        picBus.useType = 8
        picBus.fileType = 0
        picBus.picBean = picBean
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * 文件下载失败时进行传递消息
     *
     * @param picBean
     */
    private fun rxNoticeTaskFailure(picBean: PicBean, error: String) {
        // Carries the error text from the PicFileSave failure callback along with the failed bean.
        val picBus = PicBus()
        picBus.useType = 7
        picBus.fileType = 0
        picBus.picBean = picBean
        picBus.error = error
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * 每一个文件下载进度展示
     *
     * @param picBean
     */
    private fun rxNoticeTaskDownload(picBean: PicBean, process: Long, receive: Long) {
        // process carries the total bytes so far and receive carries the bytes since the previous
        // report.
        val picBus = PicBus()
        picBus.useType = 9
        picBus.fileType = 0
        picBus.picBean = picBean
        picBus.process = process
        picBus.receive = receive
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * 提交下载
     *
     * @param picList
     */
    private fun rxNoticeAddTaskList(picList: List<PicBean>?) {
        // useType 11 carries the queue after downloadSelect has filtered it.
        val picBus = PicBus()
        picBus.useType = 11
        picBus.fileType = 0
        picBus.picList = picList ?: ArrayList()
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * 通知下载状态
     *
     * @param fileType
     * @param isDown
     */
    private fun rxNoticeDownloadState(fileType: Int, isDown: Boolean) {
        // fileType is 0 when stopped or queued, and 1 or 2 from downloadFile depending on the file
        // being transferred.
        val picBus = PicBus()
        picBus.useType = 12
        picBus.fileType = fileType
        picBus.isDownloading = isDown
        RxBus.getDefault().postSticky(picBus)
    }

    /**
     * 通知停止下载任务
     *
     * @param picList
     */
    private fun rxNoticeTaskStop(picList: List<PicBean>?) {
        // useType 2 is also handled by this activity's own PicBus subscriber, which resets the
        // listed tasks to state 4.
        val picBus = PicBus()
        picBus.useType = 2
        picBus.fileType = 0
        picBus.picList = picList ?: ArrayList()
        RxBus.getDefault().postSticky(picBus)
    }


    /**
     * 无人机操作回调
     *
     * @param event
     * @param drone
     * @param obj
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // A heartbeat re-arms the disconnect handling, and the first disconnect after a heartbeat
        // shows the dialog once. Because the flag starts true, a disconnect before any heartbeat
        // is ignored.
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isDisconnection = false
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                if (!isDisconnection) {
                    isDisconnection = true
                    disconnectionTipsDialog()
                    if (currentDownload == null) return
                    // Removes the partial temp file of the task that was transferring when the
                    // link dropped.
                    FileUtils.DeleteFile(File(PicFileParameter.tempFilePath + currentDownload?.detailsName))
                }
            }
            else -> {
            }
        }
    }

    private var isDisconnection = true
    /**
     * Confirming the link-lost dialog runs exitPicActivity, so the same cleanup happens as on
     * back.
     */
    private fun disconnectionTipsDialog() {
        val commonTipsDailog = OneButTipsDialog(
            activity, resources.getString(R.string.title_alert), getString(R.string.PhotoManage_LinkBroken), resources.getString(R.string.give_away_tips1), "", 0
        )
        commonTipsDailog.show(activity)
        commonTipsDailog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun confim() {
                exitPicActivity()
            }
        })
    }

}
