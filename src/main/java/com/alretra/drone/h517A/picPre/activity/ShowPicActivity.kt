/*
 * Shows one drone-album picture full screen, using the local copy at detailsPath when it exists
 * and otherwise requesting the full file from the aircraft. initWidget reads the PicBean from the
 * intent extras and sets the album manager's deal status to 3. It then subscribes to MessageBus
 * events, which only act while that status is still 3. A "DOWNLOAD_SUCCESS" event loads the
 * received file into the PhotoView, and a "FREMOVED" event finishes the delete flow. Every exit
 * path stops the transfer, removes an unsaved local copy and hands the bean to setResultOk with
 * PICBEAN_USE set to 1 after a delete and 0 otherwise.
 */
package com.alretra.drone.h517A.picPre.activity

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.peltalin.bean.MainResoursBus
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityAlretraPicShowBinding
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.fragment.ShowPicDetailFragment
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.priroLin.utils.VideoUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import uk.co.senab.photoview.PhotoViewAttacher

/**
 * @ File ShowPicActivity
 * @ Annotation 图片详情
 */
class ShowPicActivity : BaseActivity<BasePresenter, ActivityAlretraPicShowBinding>(),
    ShowPicDetailFragment.OnShowFragmentListener {

    // drone,飞机对象
    private var drone: AlretraDrone? = null

    // app, 自定义Application
    private var app: AlretraDroneApplication? = null

    // picBean -- 图片数据
    private var picBean: PicBean? = null

    // showPicDetailFragment -- 详情页面Fragment
    private var showPicDetailFragment: ShowPicDetailFragment? = null

    // isShowTitle -- 标题页面显示/隐藏标识
    private var isShowTitle = false

    // isUpdataPic --  是否为下载按钮发起的图片请求
    private var isUpdataPic = false

    // isDownloading -- 是否在下载
    private var isDownloading = false

    // fileName -- 文件名称
    private var fileName: String? = null

    // isSaveFile -- 文件是否已保存
    private var isSaveFile = false

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
    }

    /**
     * The screen is fixed to landscape, and with the full-screen override below the picture can
     * use the whole display.
     */
    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isUseFullScreenMode() = true

    /**
     * No presenter is used; all requests go straight to AlbumAPI.
     */
    override fun initPreData(): BasePresenter? = null

    /**
     * Order matters here: the deal status is set before initData sends the first request, so
     * events produced by that request already pass the status check in the subscriber.
     */
    override fun initWidget() {
        app = application as AlretraDroneApplication
        drone = app?.drone
        val bundle = intent.extras
        picBean = bundle?.getParcelable("PICBEAN")
        // Status 3 marks this screen as the one handling album transfers; onDestroy sets it back
        // to 1, after which the subscriber ignores every event.
        val picStatus = 3
        drone?.airAlbumManager?.setDealStatus(picStatus)
        initData()

        addSubscription(
            RxBus.getDefault().toObservableSticky(
                MessageBus::class.java
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<MessageBus>
                {
                    val dealStatus = drone?.airAlbumManager?.dealStatus
                    // Events that arrive while another screen owns the album manager are dropped
                    // without touching the UI.
                    if (dealStatus != 3) return@Consumer
                    runOnUiThread {
                        // The local names do not match their values: the TRANS_TYPE_ERR branch
                        // handles "DOWNLOAD_SUCCESS" and the TRANS_TYPE_SUC branch handles
                        // "FREMOVED".
                        val TRANS_TYPE_SUC = "FREMOVED"
                        val TRANS_TYPE_ERR = "DOWNLOAD_SUCCESS"
                        if (it.type == TRANS_TYPE_ERR) {
                            // 文件下载完成
                            if (TextUtils.isEmpty(picBean?.detailsPath)) {
                                // With no detailsPath there is nowhere to look for the file, so
                                // the progress bar stays visible and isDownloading stays true.
                                return@runOnUiThread
                            }
                            isDownloading = false
                            val file = File(picBean?.detailsPath!!)
                            // The event alone does not count as success; the picture is shown only
                            // if a file now exists at detailsPath, and otherwise the failure
                            // toasts below are used.
                            if (file.exists()) {
                                LogX.e("※※※图片详情 文件下载完成 ${picBean?.detailsPath}")
                                (mVBind as ActivityAlretraPicShowBinding).alretraShareDelBottom.visibility =
                                    View.VISIBLE
                                (mVBind as ActivityAlretraPicShowBinding).pbPlayProcessBar.visibility =
                                    View.GONE
                                // Below API 24 a plain file URI is used; from 24 on a content URI
                                // comes from FileProvider, whose authority is packageName plus
                                // ".fileprovider" and must match the provider declared for the
                                // app.
                                val uri = if (Build.VERSION.SDK_INT < 24) {
                                    Uri.fromFile(file)
                                } else {
                                    FileProvider.getUriForFile(
                                        activity,
                                        mBContext.packageName.toString() + ".fileprovider",
                                        file
                                    )
                                }
                                this@ShowPicActivity.apply {
                                    Glide.with(this)
                                        .load(uri)
                                        .apply(Utils.getRequestOpt())
                                        .into((mVBind as ActivityAlretraPicShowBinding).alretraBigImg)
                                }
                            } else {
                                (mVBind as ActivityAlretraPicShowBinding).alretraShareDelBottom.visibility =
                                    View.VISIBLE
                                (mVBind as ActivityAlretraPicShowBinding).pbPlayProcessBar.visibility =
                                    View.GONE
                                // The toast depends on who started the request: the download
                                // button (isUpdataPic true) reports a download failure, and the
                                // automatic load from initData reports a load failure.
                                if (isUpdataPic) {
                                    showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                } else {
                                    showShortToast(R.string.load_fail)
                                }
                            }
                        } else if (it.type == TRANS_TYPE_SUC) {
                            // 文件删除成功
                            LogX.e("※※※图片详情 删除文件成功 ${picBean?.serviceName} ")
                            showShortToast(getString(R.string.alretra_delete_file_success))
                            // The local copy is removed even if the user had saved it, because the
                            // picture no longer exists on the aircraft.
                            FileUtils.DeleteFile(File(picBean?.detailsPath!!))
                            // deleteTempFile also stops the transfer for this serviceName, and it
                            // deletes the same path again if the picture was not saved.
                            deleteTempFile()
                            val bundle = Bundle()
                            bundle.putParcelable("PICBEAN", picBean)
                            // PICBEAN_USE 1 tells the caller that this picture was deleted; all
                            // other exits send 0.
                            bundle.putInt("PICBEAN_USE", 1)
                            setResultOk(bundle)
                        }
                    }
                }))
    }

    /**
     * Sends an FDATA transfer request for serviceName with a one-element id list holding 0, after
     * passing detailsPath to PicFileSave; the result arrives later as a MessageBus event. isUpdat
     * only records which button started it, for the toast choice.
     */
    private fun getBigPic(isUpdat: Boolean) {
        isUpdataPic = isUpdat
        PicFileSave.getInstance().setFilename(picBean?.detailsPath!!)
        val idList = shortArrayOf(0)
        LogX.e("※※※图片详情 请求图片：${picBean?.serviceName}  路径：${picBean?.detailsPath!!}")
        AlbumAPI.getInstance().reqPicDatasList(
            picBean?.serviceName!!, PicFileParameter.FILETYPE.FILE_PIC.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value, idList
        )
    }

    /**
     * Wires the click listeners, shows the title without extension, and chooses between showing
     * the local file and requesting it from the aircraft.
     */
    private fun initData() {
        (mVBind as ActivityAlretraPicShowBinding).alretraShareBigBack.setOnClickListener(mClickListener)
        (mVBind as ActivityAlretraPicShowBinding).alretraDeleteLay.setOnClickListener(mClickListener)
        (mVBind as ActivityAlretraPicShowBinding).alretraShareDwnLay.setOnClickListener(mClickListener)
        (mVBind as ActivityAlretraPicShowBinding).alretraBigImg.setOnViewTapListener(object :
            PhotoViewAttacher.OnViewTapListener {
            override fun onViewTap(view: View?, x: Float, y: Float) {
                // isShowTitle true means the bars are currently hidden, so each tap flips between
                // hidden and shown.
                if (!isShowTitle) {
                    (mVBind as ActivityAlretraPicShowBinding).alretraShareDelTitle.visibility = View.GONE
                    (mVBind as ActivityAlretraPicShowBinding).alretraShareDelBottom.visibility = View.GONE
                    isShowTitle = true
                } else {
                    (mVBind as ActivityAlretraPicShowBinding).alretraShareDelTitle.visibility = View.VISIBLE
                    // While a download is running the bottom bar stays hidden, so delete and save
                    // cannot be used mid-transfer.
                    if (!isDownloading) {
                        (mVBind as ActivityAlretraPicShowBinding).alretraShareDelBottom.visibility = View.VISIBLE
                    }
                    isShowTitle = false
                }
                // 重新注册到内部实现上
                (mVBind as ActivityAlretraPicShowBinding).alretraBigImg
                    .getIPhotoViewImplementation().setOnViewTapListener(this)
            }
        })
        (mVBind as ActivityAlretraPicShowBinding).alretraShareDetaileLay.setOnClickListener(mClickListener)

        // Strips the extension from the last dot, e.g. "IMG_0001.jpg" becomes "IMG_0001"; a name
        // with no dot gives lastIndexOf -1, and substring(0, -1) throws.
        fileName = picBean?.detailsName?.substring(0, picBean?.detailsName?.lastIndexOf(".")!!)
        (mVBind as ActivityAlretraPicShowBinding).alretraShareBigTitle.text = fileName
        val bigPicFile = File(picBean?.detailsPath!!)
        // A file already at detailsPath counts as downloaded: the save button is disabled and
        // shows the finished icon, and no request is sent.
        if (bigPicFile.exists()) {
            (mVBind as ActivityAlretraPicShowBinding).alretraShareDwnLay.isEnabled = false
            (mVBind as ActivityAlretraPicShowBinding).alretraShareDownBtn.setImageResource(R.drawable.ic_download_finish)
            val uri = if (Build.VERSION.SDK_INT < 24) {
                Uri.fromFile(bigPicFile)
            } else {
                FileProvider.getUriForFile(
                    activity,
                    mBContext.packageName.toString() + ".fileprovider",
                    bigPicFile
                )
            }
            this@ShowPicActivity.apply {
                Glide.with(this)
                    .load(uri)
                    .apply(Utils.getRequestPicturesNo())
                    .into((mVBind as ActivityAlretraPicShowBinding).alretraBigImg)
            }
        } else {
            (mVBind as ActivityAlretraPicShowBinding).alretraShareDwnLay.isEnabled = true
            (mVBind as ActivityAlretraPicShowBinding).alretraShareDownBtn.setImageResource(R.drawable.alretra_share_603_download_btn_bg)
            // Set before the request; the download branch of the subscriber clears it once a
            // DOWNLOAD_SUCCESS event arrives.
            isDownloading = true
            (mVBind as ActivityAlretraPicShowBinding).alretraShareDelBottom.visibility = View.GONE
            // Until the full file arrives, the thumbnail is shown if one exists on disk, otherwise
            // the pictures_no drawable.
            if (!TextUtils.isEmpty(picBean?.thumbnailPath) && File(picBean?.thumbnailPath!!).exists()) {
                // 缩略图
                val file = File(picBean?.thumbnailPath!!)
                val uri = if (Build.VERSION.SDK_INT < 24) {
                    Uri.fromFile(file)
                } else {
                    FileProvider.getUriForFile(
                        activity,
                        mBContext.packageName.toString() + ".fileprovider",
                        file
                    )
                }
                this@ShowPicActivity.apply {
                    Glide.with(this)
                        .load(uri)
                        .apply(Utils.getRequestPicturesNo())
                        .into((mVBind as ActivityAlretraPicShowBinding).alretraBigImg)
                }
            } else {
                // 默认图片
                ImageLoaderUtils.displayCenterCrop(
                    (mVBind as ActivityAlretraPicShowBinding).alretraBigImg,
                    "",
                    R.drawable.pictures_no
                )
            }
            (mVBind as ActivityAlretraPicShowBinding).pbPlayProcessBar.visibility = View.VISIBLE
            getBigPic(isUpdat = false)
        }
    }

    /**
     * Stops the transfer, then deletes the local file unless the user saved it, either in this
     * session (isSaveFile) or earlier (bean state 3, which the save button also sets).
     */
    private fun deleteTempFile() {
        tranceStop()
        if (!isSaveFile) {
            if (picBean?.state != 3) {
                FileUtils.DeleteFile(File(picBean?.detailsPath!!))
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here, with true returned, so the default handling is skipped and the
        // result bundle with PICBEAN_USE 0 is sent instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            deleteTempFile()
            val bundle = Bundle()
            bundle.putParcelable("PICBEAN", picBean)
            bundle.putInt("PICBEAN_USE", 0)
            setResultOk(bundle)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * @Annotation 关闭传输
     */
    private fun tranceStop() {
        // Throws if the bean has no serviceName, so every exit path through deleteTempFile needs a
        // bean with a serviceName.
        AlbumAPI.getInstance().picStop(picBean?.serviceName!!)
    }

    /**
     * @Annotation 删除图片
     */
    private fun deletePic() {
        // Uses the same request call as getBigPic but with the FRMOV transfer type; its success
        // comes back as the "FREMOVED" event handled in initWidget.
        val fileType = PicFileParameter.FILETYPE.FILE_PIC.value
        val idList = shortArrayOf(0)
        AlbumAPI.getInstance().reqPicDatasList(
            picBean?.serviceName!!,
            fileType,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value, idList
        )
    }

    /**
     * @Annotation 监听点击事件
     */
    private val mClickListener = View.OnClickListener { view ->
        if (AntiShake.check(view.id)) return@OnClickListener
        when (view.id) {
            R.id.alretraShareBigBack -> {// 返回
                deleteTempFile()
                val bundle = Bundle()
                bundle.putParcelable("PICBEAN", picBean)
                bundle.putInt("PICBEAN_USE", 0)
                setResultOk(bundle)
            }
            R.id.alretraDeleteLay -> deletePic() // 删除
            R.id.alretraShareDetaileLay -> { // 详情
                (mVBind as ActivityAlretraPicShowBinding).fragmentShowDetial.visibility = View.VISIBLE
                // The fragment is created and added only once; later clicks only refresh its
                // contents until onShowBackListener removes it.
                if (showPicDetailFragment == null) {
                    showPicDetailFragment = ShowPicDetailFragment()
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragmentShowDetial, showPicDetailFragment!!).commitAllowingStateLoss()
                }
                showPicDetailFragment?.setDetial(
                    fileName,
                    StringUtils.formatDate(picBean?.date!!),
                    "",
                    picBean?.detailsPath!!
                )
            }
            R.id.alretraShareDwnLay -> { // 下载
                val file = File(picBean?.detailsPath!!)
                // If the file is already on disk, saving only marks it kept (isSaveFile and state
                // 3 stop deleteTempFile from removing it), triggers a media scan, posts a sticky
                // MainResoursBus and copies the file to Downloads.
                if (file.exists()) {
                    isSaveFile = true
                    picBean?.state = 3
                    MediaScannerConnection.scanFile(mBContext, arrayOf(file.toString()), null, null)
                    showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
                    (mVBind as ActivityAlretraPicShowBinding).alretraShareDwnLay.isEnabled = false
                    (mVBind as ActivityAlretraPicShowBinding).alretraShareDownBtn.setImageResource(R.drawable.ic_download_finish)
                    RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
                    VideoUtil.copyPrivateToDownload(
                        AlretraApplication.getApplication(),
                        picBean?.detailsPath!!,
                        file.name,
                        false
                    )
                } else {
                    (mVBind as ActivityAlretraPicShowBinding).pbPlayProcessBar.visibility = View.VISIBLE
                    // If the file is missing, the download is requested again, and a failure now
                    // gives the download-failure toast.
                    getBigPic(isUpdat = true)
                }
            }
        }
    }

    /**
     * Clearing the reference after removal makes the next details click create and add a new
     * fragment.
     */
    override fun onShowBackListener() {
        showPicDetailFragment?.run {
            supportFragmentManager.beginTransaction()
                .remove(this).commitAllowingStateLoss()
            showPicDetailFragment = null
        }
    }

    override fun onDestroy() {
        // Resetting the status to 1 comes first, so that events arriving during teardown are
        // ignored; the temporary file is then cleaned up and the result sent as on a normal back
        // exit.
        drone?.airAlbumManager?.setDealStatus(1)
        deleteTempFile()
        val bundle = Bundle()
        bundle.putParcelable("PICBEAN", picBean)
        bundle.putInt("PICBEAN_USE", 0)
        setResultOk(bundle)
        super.onDestroy()
    }
}
