/*
 * Shows the media library for the video editor: three tabs (videos, photos, favourites) in one
 * grid, plus a second grid of the user's own created videos, all read from the DBDao store. Setup
 * waits for storage permission, then initView wires the buttons. It also subscribes to two RxBus
 * streams, one for delete, favourite and reload requests and one for newly written files. Each tab
 * switch or event first runs addAirPicVid, which syncs the DB with several folders, and then
 * rebuilds both grids from the DB. An edit mode, held in the shared flag CutUtil.isDownSelece,
 * lets the user select, delete or share several items at once.
 */
package com.peltalin.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.peltalin.adapter.GridRecyclerViewAdapter
import com.peltalin.adapter.GrideResourcesMainAdapter
import com.peltalin.bean.MainResoursBus
import com.peltalin.db.DBDao
import com.peltalin.db.VideoPhoto
import com.peltalin.db.VideoPhotos
import com.peltalin.util.CutUtil
import com.peltalin.widgets.GridSpacingItemDecoration
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutVideoCorpMainBinding
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.priroLin.bean.CreateFileBus
import com.priroLin.utils.CutConstants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

/**
 * Fragment with no presenter; it is the click listener for both grid adapters and keeps the tab,
 * selection and last-opened-item state between its handlers and the bus subscribers.
 */
@Suppress("UNCHECKED_CAST")
class EditVideoMainFragment : BaseFragment<BasePresenter, AlretraNewCutVideoCorpMainBinding>(),
    GrideResourcesMainAdapter.OnItemClickListener, GridRecyclerViewAdapter.OnItemClickListener {

    /**
     * Adapter of the main resource grid; it is created on the first addResourceData call and
     * reused afterwards, and most methods do nothing or return while it is null.
     */
    private var mGrideResourcesMainAdapter: GrideResourcesMainAdapter? = null
    /**
     * Current tab as an Int (0 video, 1 photo, 2 favourites), set only by setTabIndex and used to
     * pick the empty-grid text after a delete and to rebuild the tab on a type 1 bus event.
     */
    private var currentIndex = 0
    /**
     * Item that was last tapped outside edit mode; the delete (3) and favourite (4) bus events act
     * on this object, so they apply to whatever was opened last.
     */
    private var mVideoPhoto: VideoPhoto? = null

    private val app = AlretraDroneApplication.getInstance()
    private val drone: AlretraDrone = app.drone
    /**
     * Tracks whether the last select-all tap selected everything, so the next tap on the same
     * button clears the selection.
     */
    private var isSelectAllStatus = false
    /**
     * Copy of the items given to the main grid on the last addResourceData call, used to choose
     * between the grid and the empty-state text.
     */
    private val photoList = arrayListOf<VideoPhoto>()
    /**
     * Set to true only inside the delayed block of initView; until then initView can schedule
     * setup again and the public methods moveCancelSelect, deleteSelectData and shareSelectPhoto
     * return at once.
     */
    private var isPermission = false  //initView 只执行一次
    /**
     * Tab key as the string passed to addResourceData ("0" video, "1" photo, "2" favourites, as
     * that method branches on them); tab clicks compare against it to skip reloading the tab
     * already shown.
     */
    private var currentSelectIndex: String = CutUtil.VIDEO

    /**
     * Entry point of the fragment: it asks for the storage permission set for the running API
     * level, and only a grant leads on to initView and the rest of the setup.
     */
    override fun initWidget() {
        initBar(mVBind.newCutVideoRoot)
        // Android 13 (TIRAMISU) and up use a different storage permission set than older versions,
        // so the list is chosen by SDK level here and again in the import button handler.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storageMT33Permissions
        } else {
            storageBELOW33Permissions
        }
        // The fragment's context is passed as the requester here, while the import button below
        // passes the fragment itself.
        PermissionReq.with(context)
            .permissions(*permissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    initView()
                }

                override fun onDenied() {

                }
            }).request()
    }


    override fun initPresenter(): BasePresenter? {
        return null
    }


    /**
     * Returns true only when every storage permission needed on this API level is granted; both
     * bus subscribers check it on the UI thread and drop their event when it is false.
     */
    private fun isStoragePermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A result of -1 is PackageManager.PERMISSION_DENIED, so any one of the three media
            // permissions being denied leads to false.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) == -1 || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == -1 || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_AUDIO
                ) == -1
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) && ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                }
                return false
            }
            return true
        } else {
            // Below Android 13 both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE must be
            // granted, otherwise the method returns false.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == -1 || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == -1
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                return false
            }
        }
        return true
    }

    /**
     * Shows the shared dialog that points the user to system settings; the import button calls it
     * when its permission request is denied.
     */
    fun jumpGoSetDialog() {
        PermissionUtil.showGoSetDialog(context, 2)
    }


    //初始化
    fun initView() {
        // Runs its setup only once per fragment, and only while the view binding still has a root
        // view to post to.
        if (isPermission) return
        if (mVBind?.root == null) return
        // All wiring happens 500 ms after the call, on the root view's message queue, and
        // isPermission becomes true only when this block runs.
        mVBind.root?.postDelayed({
            isPermission = true
            isShowTitleButton(true)
            // The import button asks for storage permission again on every tap; on a grant it sets
            // the select-manager tag to 1 and opens SelectResourceActivity, and on a denial it
            // shows the go-to-settings dialog.
            mVBind.cutImportRes.setOnClickListener {
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    storageMT33Permissions
                } else {
                    storageBELOW33Permissions
                }
                PermissionReq.with(this)
                        .permissions(*permissions)
                        .result(object : ResultListener() {
                            override fun onGranted() {
                                CutUtil.setSelectPhotoManagerTag(1)
                                openActivity(SelectResourceActivity::class.java)
                            }

                            override fun onDenied() {
                                jumpGoSetDialog()
                            }
                        }).request()
            }
            // Tag 2 marks the synthesis flow; the whole library from the DB, every type, is handed
            // to SyntheticVideoActivity in the "videos" extra.
            mVBind.cutCreatVideo.setOnClickListener {
                CutUtil.setSelectPhotoManagerTag(2)
                // The type argument is not read by getAllResourceData, so the empty string has no
                // effect on what it returns.
                val resourceData = getAllResourceData("")
                val cutIntent = Intent(context, SyntheticVideoActivity::class.java)
                // Clears insertModel on the shared newInstance object before the activity starts,
                // so the opened screen runs with insertModel false.
                SyntheticVideoActivity.newInstance.isInsertModel = false
                try {
                    cutIntent.putExtra("videos", resourceData)
                    context.startActivity(cutIntent)
                } catch (e: Exception) {
                }
            }

            // Each tab button reloads only when it is not already the current tab; setTabIndex
            // runs first, so a pending edit mode is left before the list is rebuilt.
            mVBind.cutSelectVideo.setOnClickListener {
                if (currentSelectIndex != CutUtil.VIDEO) {
                    setTabIndex(0)
                    currentSelectIndex = CutUtil.VIDEO
                    addResourceData(currentSelectIndex)
                }

            }
            mVBind.cutSelectPhoto.setOnClickListener {
                if (currentSelectIndex != CutUtil.PHOTO) {
                    setTabIndex(1)
                    currentSelectIndex = CutUtil.PHOTO
                    addResourceData(currentSelectIndex)
                }
            }
            mVBind.cutSelectFavorites.setOnClickListener {
                if (currentSelectIndex != CutUtil.COLLECT) {
                    setTabIndex(2)
                    currentSelectIndex = CutUtil.COLLECT
                    addResourceData(currentSelectIndex)
                }
            }

            // This button has two roles: the first tap enters edit mode (hides the created-video
            // slide layout, shows Cancel, relabels the button); later taps while in edit mode go
            // to select-all.
            mVBind.cutSelectOrCancel.setOnClickListener {
                // CutUtil.isDownSelece is shared outside this fragment and is the only record of
                // edit mode; cancelSelectStatus clears it.
                if (!CutUtil.isDownSelece) {
                    CutUtil.isDownSelece = true
                    mVBind.cutSlideLayout.visibility = View.GONE
                    mVBind.cutCancel.visibility = View.VISIBLE
                    mVBind.cutImportRes.visibility = View.GONE
                    mVBind.cutSelectOrCancel.setText(R.string.alretra_share_select_all)
                    selectOrCancelStatus(true)
                    if (currentSelectIndex == CutUtil.PHOTO) {
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, "1")
                    } else {
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, "2")
                    }
                } else {
                    // In edit mode each tap flips the whole selection: with isSelectAllStatus
                    // false the first tap selects every item, and the next tap finds it true, goes
                    // to the else branch of selectOrCancelData and clears them all.
                    mGrideResourcesMainAdapter!!.startIndex = 1
                    selectOrCancelData(true)
                }
            }
            // Cancel leaves edit mode and deselects every item; the order means the adapter is
            // switched back to edit mode 0 before the items are cleared and the grid redrawn.
            mVBind.cutCancel.setOnClickListener {
                cancelSelectStatus()
                selectOrCancelData(false)

            }
            // A tap on the main area hides the slide layout only when it has reached the top.
            mVBind.cutMainLay.setOnClickListener {
                if (mVBind.cutSlideLayout.arriveTop()) {
                    mVBind.cutSlideLayout.hide()
                }
            }
            // Slide gestures are handed to ShortSlideCallback with this fragment; tapping the
            // create-text header toggles the slide layout's visibility.
            mVBind.cutSlideLayout.setShortSlideListener(ShortSlideCallback(this))
            mVBind.cutMainCreatText.setOnClickListener {
                mVBind.cutSlideLayout.switchVisible()
            }
            // First load always shows the video tab and fills the created-video grid from the
            // createList that addResourceData has just rebuilt.
            currentSelectIndex = CutUtil.VIDEO
            addResourceData(currentSelectIndex)
            addCreatVideo()
            LogX.e("数据库中数据的大小：" + DBDao.selectALlData().size)
            // First bus subscription: MainResoursBus carries an Int selectIndex and, for case 4, a
            // String payload; events are dropped when the activity is gone or storage permission
            // is missing.
            addSubscription(RxBus.getDefault().toObservableSticky(MainResoursBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mainResoursBus ->
                    if (context == null || context.isFinishing) return@subscribe
                    context.runOnUiThread {
                        // Case 1 rebuilds the current tab from currentIndex, case 4 writes a
                        // favourite flag onto mVideoPhoto, and case 3 deletes mVideoPhoto from the
                        // grid, the DB and storage, then rebuilds both grids.
                        if (isStoragePermissions()) {
                            when (mainResoursBus.selectIndex as Int) {
                                2 -> {
                                    addOrRemoveFragment(false)
                                }

                                1 -> {
                                    // currentIndex becomes the string key, so tab 1 gives "1", the
                                    // photo branch of addResourceData.
                                    val index = currentIndex.toString()
                                    LogX.e("index-->$index")
                                    currentSelectIndex = index
                                    addResourceData(currentSelectIndex)
                                }
                                4 -> {
                                    // The payload is stored as is in isCollect of the last opened
                                    // item and the grid is redrawn; no DB write happens here.
                                    val collect = mainResoursBus.objct as String
                                    setCollect(collect)
                                }
                                3 -> {
                                    // The item leaves the adapter list first, then its DB row and
                                    // its file are removed by path; the rebuild that follows runs
                                    // the DB sync again and reloads the current tab and the
                                    // created list.
                                    mGrideResourcesMainAdapter?.videoPhotoList?.remove(mVideoPhoto)
                                    mGrideResourcesMainAdapter?.notifyDataSetChanged()
                                    if (mVideoPhoto?.photoVideoPath != null) {
                                        DBDao.deletePathData(mVideoPhoto?.photoVideoPath)
                                        if (File(mVideoPhoto?.photoVideoPath).exists()) {
                                            File(mVideoPhoto?.photoVideoPath).delete()
                                        }
                                    }
                                    addResourceData(currentSelectIndex)
                                    addCreatVideo()
                                }
                            }
                        }
                    }
                })


            // Second bus subscription: a CreateFileBus with a file adds that file to the DB as an
            // unfavourited video on an io thread, then the fragment switches to the video tab and
            // reloads both grids.
            addSubscription(RxBus.getDefault().toObservableSticky(CreateFileBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { createFileBus ->
                    if (context == null || context.isFinishing) return@subscribe
                    context.runOnUiThread {
                        if (!isStoragePermissions()) return@runOnUiThread
                        // An event without a file is ignored.
                        val file = createFileBus.file ?: return@runOnUiThread
                        addSubscription(Observable.create<VideoPhotos> { e ->
                            val photos = VideoPhotos()
                            photos.type = CutUtil.VIDEO
                            photos.photoVideoPath = file.absolutePath
                            photos.isCollect = "0"
                            photos.select = false
                            // Duration comes from the video's length divided by 1000 into whole
                            // seconds, so 125400 becomes 125 before CutUtil.secToTimeInt formats
                            // it for display.
                            val time = CutUtil.getVideoLongTime(file.absolutePath)
                            val secondTime = time.toInt() / 1000
                            val formatTime = CutUtil.secToTimeInt(secondTime)
                            photos.photoVideoPlayTime = formatTime
                            photos.photoVideoDate = CutUtil.getFileDate(file.absolutePath)
                            // The record is stored before onNext, so the reload that follows on
                            // the main thread reads it from the DB.
                            CutUtil.setCreateDataToDB(photos)
                            e.onNext(photos)
                            e.onComplete()
                        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe { photos ->
                                if (context == null || context.isFinishing) return@subscribe
                                context.runOnUiThread {
                                    if (isStoragePermissions()) {
                                        // After a new file the view always returns to the video
                                        // tab, whichever tab was open, and setTabIndex first
                                        // leaves edit mode if it is on.
                                        setTabIndex(0)
                                        currentSelectIndex = CutUtil.VIDEO
                                        addResourceData(currentSelectIndex)
                                        addCreatVideo()
                                    }
                                }
                            })
                    }
                })
        }, 500)

    }

    /**
     * Items for the created-video grid; addResourceData clears and refills it on every call, and
     * deleteSelectData removes deleted items from it too.
     */
    var createList = arrayListOf<VideoPhoto>()
    private var adapter: GridRecyclerViewAdapter? = null
    /**
     * Builds the created-video grid once (layout, spacing and adapter over createList); later
     * calls just hand createList to the existing adapter again.
     */
    private fun addCreatVideo() {
        if (adapter == null) {
            // Tablets get 5 columns and phones 2, with the same count passed to the spacing
            // decoration so the gaps match the grid.
            val isTable = Utils.isTablet(context)
            val value = if (isTable) {
                5
            } else {
                2
            }
            mVBind.recyclerVideo.layoutManager = GridLayoutManager(context, value)
            mVBind.recyclerVideo.addItemDecoration(GridSpacingItemDecoration(value, 10, true))
            adapter = GridRecyclerViewAdapter(context, createList)
            adapter?.setOnItemClickListener(this)
            mVBind.recyclerVideo.adapter = adapter
        } else {
            adapter?.videoPhotos = createList
        }


    }


    /**
     * Builds fresh VideoPhoto copies of every DB row for the synthesis screen, with durring filled
     * per type: a stored positive value for videos, 6000 for photos.
     */
    private fun getAllResourceData(type: String): ArrayList<VideoPhoto> {
        val photos = DBDao.selectALlData()
        val videoPhotos = arrayListOf<VideoPhoto>()
        for (i in photos.indices) {
            val photo = photos[i]
            val videoPhoto = VideoPhoto()
            videoPhoto.type = photo.type
            videoPhoto.photoVideoPath = photo.photoVideoPath
            videoPhoto.photoVideoPlayTime = photo.photoVideoPlayTime
            videoPhoto.isCollect = photo.isCollect
            videoPhoto.isSelect = photo.select
            // Type "0" is video and type "1" is photo; rows of any other type are still added but
            // keep the default durring.
            if (photo.type == CutUtil.VIDEO) {
                val durring = photo.durring
                if (durring > 0) {
                    videoPhoto.durring = durring
                } else {
                    // A video with no stored duration gets one from a lookup made here, so the
                    // returned objects already have it when this method returns.
                    videoPhoto.durring = CutUtil.getVideoLongTime(photo.photoVideoPath)
                }
            } else if (photo.type == CutUtil.PHOTO) {
                // Photos get a fixed 6000, in the same unit as the video lengths returned by
                // CutUtil.getVideoLongTime.
                videoPhoto.durring = 6000L

            }
            videoPhotos.add(videoPhoto)
        }
        return videoPhotos
    }


    /**
     * 添加视频
     * 0,是视频，1，是照片，2，收藏
     */
    private fun addResourceData(type: String) {
        // Syncs the DB with the folders on disk first, so new files show up and rows for missing
        // files are gone before the queries below.
        addAirPicVid()
        // Tablets get 6 columns and phones 3; the count is only applied when the grid adapter is
        // first built.
        val isTablet = Utils.isTablet(context)
        val columns = if (isTablet) {
            6
        } else {
            3
        }
        val videoPhotos = arrayListOf<VideoPhoto>()
        // Video tab: rows are kept once per path; a file that exists goes to the main grid unless
        // its path has .DNG, .RAW, the ALRETRA_CROP_MY_CREATE marker or a -temp suffix, and a
        // marked file that is not -temp goes to createList instead.
        if (type == CutUtil.VIDEO) {
            //视频
            createList.clear()
            val photos = DBDao.selectData(CutUtil.VIDEO)
            val paths = arrayListOf<String>()
            for (i in photos.indices) {
                val photo = photos[i]
                // paths keeps the first row for each path, so two DB rows for ".../a.mp4" produce
                // one tile.
                if (!paths.contains(photo.photoVideoPath)) {
                    val videoPhoto = VideoPhoto()
                    videoPhoto.type = photo.type
                    videoPhoto.photoVideoPath = photo.photoVideoPath
                    videoPhoto.photoVideoPlayTime = photo.photoVideoPlayTime
                    videoPhoto.photoVideoDate = photo.photoVideoDate
                    videoPhoto.isCollect = photo.isCollect
                    videoPhoto.isSelect = photo.select
                    videoPhoto.durring = 0L
                    val file = File(photo.photoVideoPath)
                    if (file.exists()) {
                        // These checks are case-sensitive substring tests, so a path with ".dng"
                        // in lower case passes them.
                        if (!videoPhoto.photoVideoPath.contains(".DNG")
                            && !videoPhoto.photoVideoPath.contains(".RAW")
                            && !videoPhoto.photoVideoPath.endsWith("-temp")
                            && !videoPhoto.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE)

                        ) {
                            videoPhotos.add(videoPhoto)
                        }
                    }
                    // The same file cannot reach both lists: a path with the marker is kept out of
                    // the main grid and only here put in createList.
                    if (photo.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE) && file.exists()) {
                        if (!videoPhoto.photoVideoPath.endsWith("-temp"))
                            createList.add(videoPhoto)
                    }
                    paths.add(photo.photoVideoPath)
                }
            }
        } else if (type == CutUtil.PHOTO) {
            //照片
            val photos = DBDao.selectData(CutUtil.PHOTO)
            for (i in photos.indices) {
                val photo = photos[i]
                val videoPhoto = VideoPhoto()
                videoPhoto.type = photo.type
                videoPhoto.photoVideoPath = photo.photoVideoPath
                videoPhoto.photoVideoPlayTime = photo.photoVideoPlayTime
                videoPhoto.photoVideoDate = photo.photoVideoDate
                videoPhoto.isCollect = photo.isCollect
                videoPhoto.isSelect = photo.select
                videoPhoto.durring = 6000
                if (!videoPhoto.photoVideoPath.contains(".DNG")
                    && !videoPhoto.photoVideoPath.contains(".RAW")
                    && !videoPhoto.photoVideoPath.endsWith("-temp")
                ) {
                    videoPhotos.add(videoPhoto)
                }
            }
            // Every tab, not only the video tab, rebuilds createList from the video rows, so the
            // created-video grid stays current whatever tab is open.
            createList.clear()
            val videoRows = DBDao.selectData(CutUtil.VIDEO)
            val paths = arrayListOf<String>()
            for (i in videoRows.indices) {
                val photo = videoRows[i]
                if (!paths.contains(photo.photoVideoPath)) {
                    val videoPhoto = VideoPhoto()
                    videoPhoto.type = photo.type
                    videoPhoto.photoVideoPath = photo.photoVideoPath
                    videoPhoto.photoVideoPlayTime = photo.photoVideoPlayTime
                    videoPhoto.photoVideoDate = photo.photoVideoDate
                    videoPhoto.isCollect = photo.isCollect
                    videoPhoto.isSelect = photo.select
                    videoPhoto.durring = 0L
                    val file = File(photo.photoVideoPath)
                    if (photo.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE) && file.exists()) {
                        if (!videoPhoto.photoVideoPath.endsWith("-temp"))
                            createList.add(videoPhoto)
                    }
                    paths.add(photo.photoVideoPath)
                }
            }


        } else if (type == CutUtil.COLLECT) {
            //收藏
            val photos = DBDao.selectCollect("1")
            for (i in photos.indices) {
                val photo = photos[i]
                // Favourites are split by type only to set durring (0 for videos, 6000 for
                // photos); unlike the video tab there is no file-exists check or duplicate-path
                // check here.
                if (photo.type == CutUtil.VIDEO) {
                    val videoPhoto = VideoPhoto()
                    videoPhoto.type = photo.type
                    videoPhoto.photoVideoPath = photo.photoVideoPath
                    videoPhoto.photoVideoPlayTime = photo.photoVideoPlayTime
                    videoPhoto.photoVideoDate = photo.photoVideoDate
                    videoPhoto.isCollect = photo.isCollect
                    videoPhoto.isSelect = photo.select
                    videoPhoto.durring = 0L
                    if (!videoPhoto.photoVideoPath.contains(".DNG")
                        && !videoPhoto.photoVideoPath.contains(".RAW")
                        && !videoPhoto.photoVideoPath.endsWith("-temp")

                    ) {
                        videoPhotos.add(videoPhoto)
                    }
                } else if (photo.type == CutUtil.PHOTO) {
                    val videoPhoto = VideoPhoto()
                    videoPhoto.type = photo.type
                    videoPhoto.photoVideoPath = photo.photoVideoPath
                    videoPhoto.photoVideoPlayTime = photo.photoVideoPlayTime
                    videoPhoto.photoVideoDate = photo.photoVideoDate
                    videoPhoto.isCollect = photo.isCollect
                    videoPhoto.isSelect = photo.select
                    videoPhoto.durring = 6000L
                    if (!videoPhoto.photoVideoPath.contains(".DNG")
                        && !videoPhoto.photoVideoPath.contains(".RAW")
                        && !videoPhoto.photoVideoPath.endsWith("-temp")
                    ) {
                        videoPhotos.add(videoPhoto)
                    }
                }
            }
            // Same rebuild of createList as in the other tabs.
            createList.clear()
            val data = DBDao.selectData(CutUtil.VIDEO)
            val paths = arrayListOf<String>()
            for (i in data.indices) {
                val photo = data[i]
                if (!paths.contains(photo.photoVideoPath)) {
                    val videoPhoto = VideoPhoto()
                    videoPhoto.type = photo.type
                    videoPhoto.photoVideoPath = photo.photoVideoPath
                    videoPhoto.photoVideoPlayTime = photo.photoVideoPlayTime
                    videoPhoto.photoVideoDate = photo.photoVideoDate
                    videoPhoto.isCollect = photo.isCollect
                    videoPhoto.isSelect = photo.select
                    videoPhoto.durring = 0L
                    val file = File(photo.photoVideoPath)
                    if (photo.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE) && file.exists()) {
                        if (!videoPhoto.photoVideoPath.endsWith("-temp"))
                            createList.add(videoPhoto)
                    }
                    paths.add(photo.photoVideoPath)
                }
            }

        }

        // photoList holds a copy of the items, so later removals made through the adapter's own
        // list in deleteSelectData do not change it.
        photoList.clear()
        photoList.addAll(videoPhotos)
        // An empty tab hides the grid's content behind a text chosen by the tab key, for example
        // "1" shows the no-photos message.
        if (photoList.size > 0) {
            mVBind.alretraNoVideoText.visibility = View.GONE
        } else {
            mVBind.alretraNoVideoText.visibility = View.VISIBLE
            when (type) {
                CutUtil.VIDEO -> {
                    mVBind.alretraNoVideoText.setText(R.string.h_pic_novideo)
                }
                CutUtil.PHOTO -> {
                    mVBind.alretraNoVideoText.setText(R.string.h_pic_nopic)
                }
                CutUtil.COLLECT -> {
                    mVBind.alretraNoVideoText.setText(R.string.h_no_favorites)
                }
            }
        }

        // The adapter, layout manager and spacing are made once; later calls pass the new items to
        // notifiAdapter, so the column count and decoration from the first call stay in place.
        if (mGrideResourcesMainAdapter == null) {
            mGrideResourcesMainAdapter = GrideResourcesMainAdapter(context as Activity?, videoPhotos)
            mGrideResourcesMainAdapter!!.setSelectViewModel(false)
            mGrideResourcesMainAdapter!!.startIndex = 1
            mVBind.recycleResource.layoutManager = GridLayoutManager(context, columns)
            mVBind.recycleResource.addItemDecoration(
                GridSpacingItemDecoration(
                    columns, 10, true
                )
            )
            mVBind.recycleResource.adapter = mGrideResourcesMainAdapter
        } else {
            mGrideResourcesMainAdapter!!.startIndex = 1
            mGrideResourcesMainAdapter!!.notifiAdapter(videoPhotos, false)
        }
        // The click listener is set again after every rebuild.
        mGrideResourcesMainAdapter!!.setOnItemClickListener(this)
    }


    /**
     * 查询飞机中的压缩照片
     */
    private fun addAirPicVid() {
        // First folder: every plain file whose name does not end in mp4 (case ignored) is added as
        // an unfavourited photo, type "1", with empty time and date, unless a row with that path
        // already exists.
        val bigPicDirFile = File(Constants.ALBUMTEMP_BIG)
        if (bigPicDirFile.exists()) {
            // A null listing returns from the whole method, so the later folders and the pruning
            // of missing files are skipped on this call.
            val bigFiles = bigPicDirFile.listFiles() ?: return
            for (bigFile in bigFiles) {
                val name = bigFile.name.lowercase(Locale.ROOT)
                if (bigFile.isFile && bigFile.exists() && !name.endsWith("mp4")) {
                    val selectIsExists4j = DBDao.selectIsExists4j(bigFile.absolutePath)
                    if (!selectIsExists4j) {
                        val photos = VideoPhotos()
                        photos.type = CutUtil.PHOTO
                        photos.photoVideoPath = bigFile.absolutePath
                        photos.isCollect = "0"
                        photos.select = false
                        //进行单个保存
                        photos.photoVideoPlayTime = ""
                        photos.photoVideoDate = ""
                        DBDao.saveData(photos)
                    }
                }
            }
        }

        // Second folder: files whose lowercased name merely contains "mp4" are added as videos,
        // type "0", with a zero time string and the file's date.
        val videoDirFile = File(Constants.ALBUMTEMP_VIDEO) //存放飞机中的视频
        if (videoDirFile.exists()) {
            val videoFiles = videoDirFile.listFiles() ?: return
            for (videoFile in videoFiles) {
                val name = videoFile.name.lowercase(Locale.ROOT)
                // Contains here, while the other folders use endsWith, so a name such as
                // "clip.mp4.part" also counts as a video.
                if (videoFile.isFile && videoFile.exists() && name.contains("mp4")) {
                    val selectIsExists4j = DBDao.selectIsExists4j(videoFile.absolutePath)
                    if (!selectIsExists4j) {
                        val photos = VideoPhotos()
                        photos.type = CutUtil.VIDEO
                        photos.photoVideoPath = videoFile.absolutePath
                        photos.isCollect = "0"
                        photos.select = false
                        photos.photoVideoPlayTime = CutUtil.secToTimeInt(0)
                        photos.photoVideoDate = CutUtil.getFileDate(videoFile.absolutePath)
                        DBDao.saveData(photos)
                    }
                }
            }
        }
        // Third folder: names ending in mp4 become videos and names ending in jpg become photos;
        // any other file is skipped.
        val sharFooledr = File(Constants.DOWNLAOD_SHARE_IMAGE)
        //下载中心所下载的视频或者照片
        if (sharFooledr.exists()) {
            val sharFolderFiles = sharFooledr.listFiles() ?: return
            for (file in sharFolderFiles) {
                val name = file.name.lowercase(Locale.ROOT)
                if (file.isFile && file.exists() && name.endsWith("mp4")) {
                    val selectIsExists4j = DBDao.selectIsExists4j(file.absolutePath)
                    if (!selectIsExists4j) {
                        val photos = VideoPhotos()
                        photos.type = CutUtil.VIDEO
                        photos.photoVideoPath = file.absolutePath
                        photos.isCollect = "0"
                        photos.select = false
                        photos.photoVideoPlayTime = CutUtil.secToTimeInt(0)
                        photos.photoVideoDate = CutUtil.getFileDate(file.absolutePath)
                        DBDao.saveData(photos)
                    }

                } else if (file.isFile && file.exists() && name.endsWith("jpg")) {
                    val selectIsExists4j = DBDao.selectIsExists4j(file.absolutePath)
                    if (!selectIsExists4j) {
                        val photos = VideoPhotos()
                        photos.type = CutUtil.PHOTO
                        photos.photoVideoPath = file.absolutePath
                        photos.isCollect = "0"
                        photos.select = false
                        //进行单个保存
                        photos.photoVideoPlayTime = ""
                        photos.photoVideoDate = ""
                        DBDao.saveData(photos)
                    }
                }
            }
        }
        // Final pass drops every DB row whose file no longer exists, so deletions made outside the
        // app vanish from all tabs on the next rebuild.
        val photos = DBDao.selectALlData()
        for (photo in photos) {
            val file = File(photo.photoVideoPath)
            if (!file.exists()) {
                DBDao.deletePathData(photo.photoVideoPath)
            }

        }
    }


    /**
     * Shows or hides the import and select buttons; showing them also resets the select button to
     * its title text, not the select-all text used in edit mode.
     */
    fun isShowTitleButton(isShow: Boolean) {
        //是否显示顶部按钮
        if (isShow) {
            mVBind.cutImportRes.visibility = View.VISIBLE
            mVBind.cutSelectOrCancel.visibility = View.VISIBLE
            mVBind.cutSelectOrCancel.setText(R.string.alretra_share_title_select_all)
        } else {
            mVBind.cutImportRes.visibility = View.GONE
            mVBind.cutSelectOrCancel.visibility = View.GONE
        }
    }


    /**
     * Maps edit mode on and off to the adapter's setEditMode values 1 and 0.
     */
    private fun selectOrCancelStatus(isEdit: Boolean) {
        if (isEdit) {
            mGrideResourcesMainAdapter?.setEditMode(1)
        } else {
            mGrideResourcesMainAdapter?.setEditMode(0)
        }
    }

    /**
     * 结束选择
     */
    private fun cancelSelectStatus() {
        // Reverses everything the first select tap did: clears the shared flag, restores the label
        // and the slide layout, hides Cancel, shows import, sends the event with "0" and turns off
        // adapter edit mode.
        CutUtil.isDownSelece = false
        mVBind.cutSelectOrCancel.setText(R.string.alretra_share_title_select_all)
        drone.events
            .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, "0")
        mVBind.cutSlideLayout.visibility = View.VISIBLE
        mVBind.cutCancel.visibility = View.GONE
        mVBind.cutImportRes.visibility = View.VISIBLE
        selectOrCancelStatus(false)
    }

    /**
     * 全选或者取消全选
     *
     * @param isSelectAll true:全选 false:取消全选
     */
    private fun selectOrCancelData(isSelectAll: Boolean) {
        // Sets isSelect on every item of the adapter's own list; an empty list returns before the
        // flag or the grid changes, so isSelectAllStatus stays as it was.
        if (mGrideResourcesMainAdapter == null) return
        // Selecting applies only while not everything is selected; a select request when
        // isSelectAllStatus is already true falls into the clearing branch.
        if (isSelectAll && !isSelectAllStatus) {
            val size = mGrideResourcesMainAdapter!!.videoPhotoList!!.size
            if (size > 0) {
                for (i in 0 until size) {
                    mGrideResourcesMainAdapter!!.videoPhotoList?.get(i)?.isSelect = true
                }
                isSelectAllStatus = true
            } else {
                return
            }
        } else {
            // Clearing also runs for every cancel, whatever isSelectAllStatus was.
            val size = mGrideResourcesMainAdapter!!.videoPhotoList!!.size
            if (size > 0) {
                for (i in 0 until size) {
                    mGrideResourcesMainAdapter!!.videoPhotoList?.get(i)?.isSelect = false
                }
                isSelectAllStatus = false
            } else {
                return
            }
        }
        mGrideResourcesMainAdapter!!.notifyDataSetChanged()
    }

    /**
     * 关闭选中状态
     */
    fun moveCancelSelect() {
        // Leaves edit mode by clicking Cancel when that button is showing; onDestroy calls it so
        // the shared CutUtil.isDownSelece flag is reset when the fragment goes away.
        if (!isPermission) return
        if (mVBind.cutCancel.visibility == View.VISIBLE) {
            mVBind.cutCancel.performClick()
        }
    }

    /**
     * 删除选中的数据
     */
    fun deleteSelectData() {
        // Works on the adapter's list only; selection is the isSelect flag on each item.
        if (!isPermission) return
        var size = mGrideResourcesMainAdapter?.videoPhotoList?.size!!
        if (size <= 0) return
        // Walks from the last index down, so removing an item never shifts the ones still to be
        // checked: with three items where 0 and 2 are selected, index 2 is removed, index 1 kept,
        // index 0 removed.
        while (size > 0) {
            val videoPhoto = mGrideResourcesMainAdapter!!.videoPhotoList?.get(size - 1)
            if (videoPhoto!!.isSelect) {  //从当前数据集合中移除，再删除数据库记录和文件
                mGrideResourcesMainAdapter!!.videoPhotoList?.remove(videoPhoto)
                createList.remove(videoPhoto)
                DBDao.deletePathData(videoPhoto.photoVideoPath)
                if (File(videoPhoto.photoVideoPath).exists()) {
                    File(videoPhoto.photoVideoPath).delete()
                }
            }
            size--
        }
        mGrideResourcesMainAdapter!!.notifyDataSetChanged()
        // After deleting, edit mode is closed and the created-video adapter gets createList again,
        // with the deleted created items already removed from it.
        cancelSelectStatus()
        isSelectAllStatus = false
        addCreatVideo()

        // The empty-state check reads the adapter's list after the removals, and the text is
        // chosen by the Int tab index.
        if (mGrideResourcesMainAdapter!!.videoPhotoList!!.size > 0) {
            mVBind.alretraNoVideoText.visibility = View.GONE
        } else {
            mVBind.alretraNoVideoText.visibility = View.VISIBLE
            if (currentIndex == 0) {
                mVBind.alretraNoVideoText.setText(R.string.h_pic_novideo)
            } else if (currentIndex == 1) {
                mVBind.alretraNoVideoText.setText(R.string.h_pic_nopic)
            } else if (currentIndex == 2) {
                mVBind.alretraNoVideoText.setText(R.string.h_no_favorites)
            }
        }
    }

    /**
     * 分享选择的图片
     */
    fun shareSelectPhoto() {
        // Collects a content Uri from LocalShareUtils for each selected item's file and passes
        // them in one share request with an empty title and body, then leaves edit mode.
        if (!isPermission) return
        val selectSize = mGrideResourcesMainAdapter?.videoPhotoList?.count { it.isSelect }!!
        if (selectSize <= 0) return
        //寻找选中图片集合
        val fileList = ArrayList<Uri>()
        // The selected count is read before any Uri is built; with none selected it returns before
        // any share request is made.
        for (i in mGrideResourcesMainAdapter!!.videoPhotoList!!.indices) {
            val videoPhoto = mGrideResourcesMainAdapter!!.videoPhotoList!![i]
            if (videoPhoto.isSelect) {
                val shareResource = LocalShareUtils.getInstance(context as Activity)
                    .UrigetImageContentUri(
                        context,
                        File(mGrideResourcesMainAdapter!!.videoPhotoList!![i].photoVideoPath)
                    )
                fileList.add(shareResource)
            }
        }
        val bean = LocalShareBean()
        bean.textTitle = ""
        bean.textContent = ""
        bean.filePathList = fileList
        LocalShareUtils.getInstance(context as Activity).obtainShareImageList(bean)
        cancelSelectStatus()
        selectOrCancelData(false)
    }

    /**
     * 删除一个已存在的资源照片、视频
     */
    private fun deleteResources(videoPhoto: VideoPhoto) {
        mGrideResourcesMainAdapter?.videoPhotoList?.remove(videoPhoto)
        DBDao.deletePathData(videoPhoto.photoVideoPath)
    }

    /**
     * Grid tap from GrideResourcesMainAdapter: with the select button hidden the tap is passed on
     * to the slide layout instead, in edit mode it toggles the item's selection, otherwise it
     * opens the item in ShowPictureActivity.
     */
    override fun onItemClickListener(position: Int, videoPhotoList: List<VideoPhoto>?, isEditext: Boolean) {
        // The select button is hidden until the delayed setup in initView has run, so taps before
        // that reach only the slide layout.
        if (mVBind.cutSelectOrCancel.visibility == View.GONE) {
            mVBind.cutSlideLayout.touchActionUp(0f)
            return
        }
        if (position < 0) return
        // position is used as an index into the given list without a bounds check; a negative
        // position returns above.
        val videoPhoto = if (videoPhotoList != null) videoPhotoList[position] else null
        if (isEditext) {
            //是编辑模式
            if (videoPhoto != null) {
                videoPhoto.isSelect = !videoPhoto.isSelect
            }
            mGrideResourcesMainAdapter?.startIndex = 1
            mGrideResourcesMainAdapter?.notifyDataSetChanged()
        } else {
            // mVideoPhoto is stored before the path checks, so even a skipped item becomes the
            // target of later delete and favourite bus events.
            val videoPhotoPath = videoPhoto?.photoVideoPath
            mVideoPhoto = videoPhoto
            // Empty paths and paths ending in "temp" do not open anything.
            if (videoPhotoPath.isNullOrEmpty() || videoPhotoPath.endsWith("temp")) return
            val pictureBundle = Bundle()
            // The thumbnail is cleared on the item object itself before it is put in the bundle,
            // so the grid's item loses it as well.
            videoPhoto?.photoVideoThumbnail = null
            pictureBundle.putParcelable(Constants.INP_CUT_VIDEO_PHOTO, videoPhoto)
            openActivity(ShowPictureActivity::class.java, pictureBundle)
        }
    }

    /**
     * Tap from the created-video grid; same as the non-edit path above: remember the item, skip
     * empty or temp paths, drop the thumbnail, open ShowPictureActivity.
     */
    override fun onItemClickListener(videoPhoto: VideoPhoto?) {
        mVideoPhoto = videoPhoto
        val videoPhotoPath = videoPhoto?.photoVideoPath
        if (videoPhotoPath.isNullOrEmpty() || videoPhotoPath.endsWith("temp")) return
        val pictureBundle = Bundle()
        mVideoPhoto?.photoVideoThumbnail = null
        pictureBundle.putParcelable(Constants.INP_CUT_VIDEO_PHOTO, mVideoPhoto)
        openActivity(ShowPictureActivity::class.java, pictureBundle)
    }

    /**
     * 收藏
     */
    private fun setCollect(collect: String) {
        // Writes the flag only on the in-memory item and redraws the grid.
        mVideoPhoto?.isCollect = collect
        mGrideResourcesMainAdapter?.notifyDataSetChanged()
    }

    /**
     * Highlights one tab: the selected tab gets the pressed line colour and black text, the others
     * a transparent line and grey text; a value other than 0 to 2 only updates currentIndex.
     */
    private fun setTabIndex(isSelect: Int) {
        // A pending edit mode is cancelled first, so selections never carry over to another tab.
        if (mVBind.cutCancel.visibility == View.VISIBLE) {
            mVBind.cutCancel.performClick()
        }
        val colorSelect = ContextCompat.getColor(context, R.color.hubasn_share_title_text_pressed)
        val colorNoSelect = ContextCompat.getColor(context, R.color.transparent)
        val colorNormal = ContextCompat.getColor(context, R.color.color_bcbcbc)
        val colorSelectText = ContextCompat.getColor(context, R.color.black)
        currentIndex = isSelect
        when (isSelect) {
            0 -> {
                mVBind.cutSelectVideoLine.setBackgroundColor(colorSelect)
                mVBind.cutSelectPhotoLine.setBackgroundColor(colorNoSelect)
                mVBind.cutSelectFavoritesLine.setBackgroundColor(colorNoSelect)
                mVBind.cutSelectVideo.setTextColor(colorSelectText)
                mVBind.cutSelectPhoto.setTextColor(colorNormal)
                mVBind.cutSelectFavorites.setTextColor(colorNormal)
            }
            1 -> {
                mVBind.cutSelectVideoLine.setBackgroundColor(colorNoSelect)
                mVBind.cutSelectPhotoLine.setBackgroundColor(colorSelect)
                mVBind.cutSelectFavoritesLine.setBackgroundColor(colorNoSelect)
                mVBind.cutSelectVideo.setTextColor(colorNormal)
                mVBind.cutSelectPhoto.setTextColor(colorSelectText)
                mVBind.cutSelectFavorites.setTextColor(colorNormal)
            }
            2 -> {
                mVBind.cutSelectVideoLine.setBackgroundColor(colorNoSelect)
                mVBind.cutSelectPhotoLine.setBackgroundColor(colorNoSelect)
                mVBind.cutSelectFavoritesLine.setBackgroundColor(colorSelect)
                mVBind.cutSelectVideo.setTextColor(colorNormal)
                mVBind.cutSelectPhoto.setTextColor(colorNormal)
                mVBind.cutSelectFavorites.setTextColor(colorSelectText)
            }
        }
    }

    private fun addOrRemoveFragment(isAdd: Boolean) {
    }

    /**
     * Leaves edit mode before the base class tears down, so the shared select flag is reset.
     */
    override fun onDestroy() {
        moveCancelSelect()
        super.onDestroy()
    }

}
