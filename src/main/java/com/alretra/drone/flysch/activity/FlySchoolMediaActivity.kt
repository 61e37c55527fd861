/*
 * Shows one fly-school media item full screen. When media_type is 1 it shows a video player;
 * otherwise it shows a swipeable pager of zoomable images with a row of indicator dots. The item
 * arrives as a parcelable extra from the companion starters, and initWidget reads it once to
 * choose which views are visible and to wire the back and share buttons. Sharing first downloads
 * remote files into a temp directory, then copies them into a share directory under their URL file
 * names, and finally hands the path or FileProvider URIs to LocalShareUtils. onDestroy wipes both
 * directories.
 */
package com.alretra.drone.flysch.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.databinding.ActFlySchoolMediaPagerBinding
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.flysch.utils.videoview.JzvdMgr
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.jvm.JvmStatic

import uk.co.senab.photoview.PhotoView

/**
 * describe: 飞行学校媒体管理
 */
class FlySchoolMediaActivity : BaseActivity<BasePresenter, ActFlySchoolMediaPagerBinding>() {

    /**
     * Static entry points. The extra keys below are read back in initWidget, so renaming a key on
     * only one side breaks the hand-off.
     */
    companion object {

        /**
         * 单张单个视频
         *
         * @param context
         * @param flySchVideo
         */
        @JvmStatic
        fun startImagePagerActivity(context: Context, flySchVideo: FlySchVideo) {
            // Without a position extra, initWidget falls back to 0, so the pager opens on the
            // first image.
            val intent = Intent(context, FlySchoolMediaActivity::class.java)
            intent.putExtra(INTENT_SHOWBEAN, flySchVideo)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startImagePagerActivity(context: Context, flySchVideo: FlySchVideo, position: Int) {
            val intent = Intent(context, FlySchoolMediaActivity::class.java)
            intent.putExtra(INTENT_SHOWBEAN, flySchVideo)
            // The position picks both the starting page and the highlighted indicator dot. It is
            // not range-checked here.
            intent.putExtra(INTENT_POSITION, position)
            context.startActivity(intent)
        }

        const val INTENT_SHOWBEAN = "showbean"

        const val INTENT_POSITION = "position"
    }

    /**
     * Set once from the intent in initWidget. If it is null, neither media branch runs and the
     * screen shows no media, though the back button still works.
     */
    var mFlySchVideo: FlySchVideo? = null
    /**
     * Indicator dots, index-aligned with the pager pages. addGuideView fills them and
     * onPageSelected restyles them.
     */
    private val guideViewList = arrayListOf<View>()

    /**
     * Reused across share taps. Each share overwrites its title, content and path fields before
     * handing it to LocalShareUtils.
     */
    var shareBean = LocalShareBean()

    /**
     * FileProvider URIs of images already copied into the share directory. Once this list is
     * non-empty, later share taps reuse it instead of downloading again.
     */
    private var imageUris = arrayListOf<Uri>()
    /**
     * Index into image_group of the image that downloadFile is fetching. It is reset to 0 before
     * each fresh download chain.
     */
    private var currentIndex = 0

    /**
     * The back key closes with the same fade pair as the back button, so both exits look alike.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    /**
     * No presenter: this screen does all its work in the activity itself.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {

        // Read before the bean so the image branch can apply the same index to both the pager and
        // the dots.
        var tempImgPosition = intent.getIntExtra(INTENT_POSITION, 0)

        mFlySchVideo = intent.getParcelableExtra(INTENT_SHOWBEAN)
        mFlySchVideo?.apply {

            // Any value other than 1 falls into the image branch below.
            if (mFlySchVideo!!.media_type == 1) {//媒体类型: 1 视频  2 图片
                mVBind.jcsFlySchoolVideoPager.visibility = View.VISIBLE
                mVBind.vpFlySchoolPicPager.visibility = View.GONE
                mVBind.llPicPagerIndicator.visibility = View.GONE

                //视频缩略图
                var videoThumbnail = mVBind.jcsFlySchoolVideoPager.thumbImageView
                ImageLoaderUtils.displayCenterCrop(videoThumbnail, mFlySchVideo!!.video_image)
                mVBind.jcsFlySchoolVideoPager.setUp(mFlySchVideo!!.url, mFlySchVideo!!.title, 0, mFlySchVideo)
                // 非全屏时自动开启播放
                if (mVBind.jcsFlySchoolVideoPager.currentScreen != 2) {
                    mVBind.jcsFlySchoolVideoPager.thumbImageView.performClick()
                }

            } else {
                mVBind.jcsFlySchoolVideoPager.visibility = View.GONE
                mVBind.vpFlySchoolPicPager.visibility = View.VISIBLE
                mVBind.llPicPagerIndicator.visibility = View.VISIBLE

                val photoPagerAdapter = ImageAdapter(this@FlySchoolMediaActivity)

                val list = arrayListOf<String>()
                // A null or empty image_group leaves list empty, so the pager has no pages and
                // addGuideView adds no dots.
                var image_group = mFlySchVideo?.image_group
                image_group?.apply {
                    if (!image_group.isNullOrEmpty()) {
                        for (i in 0 until image_group.size) {
                            list.add(image_group[i].url!!)
                        }
                    }
                }

                // setDatas keeps this list and ignores null, so the adapter reads these URLs as
                // its pages.
                photoPagerAdapter.setDatas(list)
                mVBind.vpFlySchoolPicPager.adapter = photoPagerAdapter

                mVBind.vpFlySchoolPicPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageScrollStateChanged(p0: Int) {
                    }

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                    }

                    // Restyles every dot on each page change. For example, with 4 pages and p0 =
                    // 2, dot 2 becomes the dp10 x dp4 selected bar and dots 0, 1 and 3 become dp8
                    // x dp1 bars.
                    override fun onPageSelected(p0: Int) {
                        for (i in 0 until guideViewList.size) {
                            guideViewList[i].isSelected = i == p0
                            val imgItemLayoutParams: LinearLayout.LayoutParams
                            if (guideViewList[i].isSelected) {
                                imgItemLayoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.dp10), resources.getDimensionPixelSize(R.dimen.dp4))
                            } else {
                                imgItemLayoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.dp8), resources.getDimensionPixelSize(R.dimen.dp1))
                            }
                            // The 15 left margin is in raw pixels, not a dimension resource, so
                            // the on-screen spacing changes with screen density.
                            imgItemLayoutParams.setMargins(15, 0, 0, 0)
                            guideViewList[i].layoutParams = imgItemLayoutParams
                        }
                    }

                })

                // Set after the adapter is attached so the requested page exists. addGuideView
                // then highlights the same index, so dots and page agree from the start.
                mVBind.vpFlySchoolPicPager.currentItem = tempImgPosition
                addGuideView(mVBind.llPicPagerIndicator, tempImgPosition, list)
            }
        }

        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
                overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            }

        })

        //分享
        mVBind.imgShare.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {

                mFlySchVideo?.apply {
                    if (mFlySchVideo!!.media_type == 1) {//视频

                        // The target path is the share dir plus the file name taken from the URL.
                        // If that file already exists from an earlier tap on this screen, the
                        // download is skipped.
                        var tempShareFile = FileUtil.getShareDir(mBContext) + FileUtil.getNameFromUrl(mFlySchVideo?.url)
                        if (FileUtil.fileIsExists(tempShareFile)) {
                            shareBean.setTextTitle(mFlySchVideo?.title)
                            shareBean.setTextContent(mFlySchVideo?.introduction)
                            shareBean.setFilePath(tempShareFile)
                            LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)

                        } else {
                            // The wait indicator stays up until one of the listener callbacks
                            // clears it.
                            showWait(true)
                            val fileDownloadUtil = FileDownloadUtil.newInstance()
                            fileDownloadUtil.download(mFlySchVideo?.url, FileUtil.getTempFileDir(mBContext), object : FileDownloadUtil.OnDownloadListener {
                                override fun onDownloadSuccess(file: File) {
                                    showWait(false)
                                    if (FileUtil.isFileExists(file)) {
                                        // The download lands in the temp dir. Copying it under the
                                        // URL-derived name puts it at tempShareFile, and then the
                                        // temp file is deleted.
                                        FileUtil.obtainCopyFile(file, FileUtil.getShareDir(mBContext), FileUtil.getNameFromUrl(mFlySchVideo?.url))
                                        FileUtil.deleteFile(file)
                                        shareBean.setTextTitle(mFlySchVideo?.title)
                                        shareBean.setTextContent(mFlySchVideo?.introduction)
                                        shareBean.setFilePath(tempShareFile)
                                        LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)
                                    } else {
                                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                    }
                                }

                                override fun onDownloadFailed(e: Exception) {
                                    showWait(false)
                                    showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                }

                                override fun onDownloading(progress: Int) {
                                }
                            })
                        }

                    } else {//图片
                        //单个下载获取Uri,分享
                        if (imageUris.size == 0) {
                            // First tap: start the sequential download chain at index 0.
                            // downloadFile opens the share sheet once the last image finishes.
                            showWait(true)
                            currentIndex = 0
                            downloadFile()
                        } else {
                            // Later taps reuse the collected URIs without any network work.
                            shareBean.setTextTitle(mFlySchVideo?.title)
                            shareBean.setTextContent(mFlySchVideo?.introduction)
                            shareBean.setFilePathList(imageUris)

                            LocalShareUtils.getInstance(activity).obtainShareImageList(shareBean)

                        }
                    }

                }

            }

        })
    }

    /**
     * Downloads image_group[currentIndex] and, on success, calls itself for the next index, so
     * files are fetched one at a time. For example, with 3 images, indices 0, 1 and 2 are fetched
     * in turn. After the third success currentIndex is 3, the chain ends and the collected list is
     * shared.
     */
    fun downloadFile() {
        if (mFlySchVideo?.image_group.isNullOrEmpty()) {
            showWait(false)
            showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
            return
        }
        var filePath = mFlySchVideo?.image_group?.get(currentIndex)?.url
        val fileDownloadUtil = FileDownloadUtil.newInstance()
        fileDownloadUtil.download(filePath, FileUtil.getTempFileDir(mBContext), object : FileDownloadUtil.OnDownloadListener {
            override fun onDownloadFailed(e: Exception) {
                // A failed image is skipped and the chain moves on to the next one, on the UI
                // thread, since this runs on the download thread.
                runOnUiThread { nextImageOrShare() }
            }

            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadSuccess(ursFile: File) {

                ursFile.apply {
                    if (FileUtil.isFileExists(this)) {

                        // Same temp-to-share copy as the video path. The stored name comes from
                        // the image URL.
                        FileUtil.obtainCopyFile(this, FileUtil.getShareDir(mBContext), FileUtil.getNameFromUrl(filePath))
                        FileUtil.deleteFile(this)

                        var sharFile = File(FileUtil.getShareDir(mBContext) + FileUtil.getNameFromUrl(filePath))
                        // Only images whose copy exists in the share dir get a URI, so a missing
                        // copy shrinks the shared list rather than stopping the chain.
                        if (FileUtil.isFileExists(sharFile)) {
                            imageUris.add(obtainShareFileUri(sharFile.absolutePath))
                        }
                    }
                }

                // Advances whether or not this image produced a file.
                nextImageOrShare()
            }

        })
    }

    /**
     * Moves on to the next image, or, after the last one, shares the collected list. If no image
     * produced a URI, the failure toast is shown instead of an empty share.
     */
    private fun nextImageOrShare() {
        currentIndex++
        if (currentIndex < mFlySchVideo?.image_group?.size!!) {
            downloadFile()
        } else {
            showWait(false)
            if (imageUris.size > 0) {
                shareBean.setTextTitle(mFlySchVideo?.title)
                shareBean.setTextContent(mFlySchVideo?.introduction)
                shareBean.setFilePathList(imageUris)
                LocalShareUtils.getInstance(activity).obtainShareImageList(shareBean)
            } else {
                showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
            }
        }
    }

    /**
     * The authority is the package name plus .fileprovider. It must match a provider declared for
     * the app, or FileProvider.getUriForFile throws IllegalArgumentException.
     */
    fun obtainShareFileUri(filePath: String): Uri {
        val shareUriClazzName = mBContext.packageName + ".fileprovider"
        return FileProvider.getUriForFile(mBContext, shareUriClazzName, File(filePath))
    }

    /**
     * Builds one dot per URL and highlights startPos. Null or empty input leaves the indicator and
     * guideViewList untouched. Clearing guideViewList first keeps its indexes equal to the page
     * indexes used by onPageSelected.
     */
    private fun addGuideView(guideGroup: LinearLayout, startPos: Int, imgUrls: ArrayList<String>?) {
        if (imgUrls != null && imgUrls.size > 0) {
            guideViewList.clear()
            for (i in 0 until imgUrls.size) {
                val imgItem = View(this)
                imgItem.setBackgroundResource(R.drawable.selector_guide_bg)

                imgItem.isSelected = i == startPos
                val imgItemLayoutParams: LinearLayout.LayoutParams
                if (imgItem.isSelected) {
                    imgItemLayoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.dp10), resources.getDimensionPixelSize(R.dimen.dp4))
                } else {
                    imgItemLayoutParams = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.dp8), resources.getDimensionPixelSize(R.dimen.dp1))
                }
                imgItemLayoutParams.setMargins(15, 0, 0, 0)
                guideGroup.addView(imgItem, imgItemLayoutParams)
                guideViewList.add(imgItem)
            }
        }
    }


    /**
     * Fetches the original-size image through Glide on an IO thread. Then, on a new thread, it
     * copies the image into the picture directory under a timestamped name, inserts it into
     * MediaStore and asks the media scanner to index the copy.
     */
    private fun showSaveDialog(imgUrl: String) {

        //获取网络图片
        addSubscription(Observable.create(ObservableOnSubscribe<File> {
            // get() blocks until the download completes, which is why it runs inside the
            // observable subscribed on Schedulers.io().
            it.onNext(Glide.with(mBContext).load(imgUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get())
            it.onComplete()
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe {

                    // The millisecond timestamp keeps names apart for saves made at different
                    // moments.
                    val pic = "alretra-" + System.currentTimeMillis() + ".jpg"
                    val file = File(FileUtil.getPicDir(mBContext), pic)
                    this@FlySchoolMediaActivity.copy(it, file)

                    try {
                        // insertImage reads from Glide's cached file, not the copy. A
                        // FileNotFoundException is printed and the scan below still runs.
                        MediaStore.Images.Media.insertImage(mBContext.contentResolver, it.absolutePath, pic, null)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                    val uri: Uri?

                    uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Uri.fromFile(file)
                    } else {
                        FileProvider.getUriForFile(mBContext, mBContext.packageName + ".fileprovider", file)
                    }

                    // Scanning the copied file path is what makes the saved picture visible to
                    // gallery apps.
                    MediaScannerConnection.scanFile(mBContext, arrayOf(file.toString()), null, null)
                })

        showShortToast(getString(R.string.picture_has_saved) + "  " + FileUtil.getPicDir(mBContext))
    }

    /**
     * 复制单个文件
     * @param oldFile File 原文件
     * @param newFile File 复制后的文件
     */

    fun copy(oldFile: File, newFile: File) {
        // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the loop. Errors are
        // printed and not rethrown, so the caller gets no result either way.
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(oldFile)
            fos = FileOutputStream(newFile)
            val buf = ByteArray(1024)
            var len = fis.read(buf)
            while (len > 0) {
                fos.write(buf, 0, len)
                len = fis.read(buf)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 如果InputStream关闭失败就不继续关闭OutputStream了
            try {
                fis?.apply { close() }
                fos?.apply { close() }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Pager adapter over image URLs. Each page is a zoomable PhotoView with a centered spinner on
     * top, and tapping the photo closes the activity.
     */
    internal inner class ImageAdapter(private val context: Context) : PagerAdapter() {
        private val inflater: LayoutInflater

        /**
         * Starts empty, so getCount is 0 until setDatas supplies a list.
         */
        private var datas: MutableList<String>? = ArrayList()

        init {
            inflater = LayoutInflater.from(context)
        }

        fun setDatas(datas: MutableList<String>?) {
            if (datas != null) {
                this@ImageAdapter.datas = datas
            }
        }


        override fun getCount(): Int {
            return if (datas != null) datas!!.size else 0
        }

        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            // Inflated with attachToRoot false because the page is added to the pager manually at
            // index 0 below.
            val imageLayout: View? = inflater.inflate(R.layout.item_pager_image, view, false)

            imageLayout?.let {
                val imageView = imageLayout.findViewById<PhotoView>(R.id.big_show_image)
                imageView.setOnPhotoTapListener { view, x, y ->
                    finish()
                    overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center)
                }

                val loading = ProgressBar(context)
                val layoutParams: FrameLayout.LayoutParams
                layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER
                loading.layoutParams = layoutParams
                (imageLayout as FrameLayout).addView(loading)
                var url = datas!![position]

                loading.visibility = View.VISIBLE

                // 加载完成或失败后隐藏进度条
                Glide.with(context).load(url).error(R.drawable.alretra_photo_bg).diskCacheStrategy(DiskCacheStrategy.ALL).listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on to update the target, so the error drawable
                    // appears on failure and the image on success. Both paths hide the spinner.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        loading.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        loading.visibility = View.GONE
                        return false
                    }
                }).into(imageView)
                view.addView(imageLayout, 0)
            }
            return imageLayout!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the page view returned by instantiateItem, which is also the key that
            // isViewFromObject compares against.
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * No pager state is kept. After recreation the pager starts again from the intent
         * position.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        }

        override fun saveState(): Parcelable? {
            return null
        }

    }

    override fun onPause() {
        super.onPause()

        // 3: 正在播放
        if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentState == 3) {
            // Only a playing video is paused, so leaving the screen stops playback. Other player
            // states are left unchanged.
            JzvdMgr.getCurrentJzvd().pauseVideo()
        }
    }

    override fun onDestroy() {
        // 2: 全屏
        if (mVBind.jcsFlySchoolVideoPager.currentScreen != 2) {
            // Players are released only when not in full screen.
            Jzvd.releaseAllVideos()
        }
        super.onDestroy()

        // Clearing both directories means cached share files and the URIs in imageUris never
        // outlive this screen, so the next visit downloads again.
        FileUtil.deleteDir(FileUtil.getShareDir(mBContext))
        FileUtil.deleteDir(FileUtil.getTempFileDir(mBContext))
    }

}
