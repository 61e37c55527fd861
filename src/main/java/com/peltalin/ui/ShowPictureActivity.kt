/*
 * Shows one local photo or video full screen, chosen by the path in the VideoPhoto passed in the
 * intent. The data is read in initWidget, then initView chooses between an image view and a video
 * player and wires the buttons, and initCollect sets the favourite icon from the database. For a
 * video, a half-size bitmap comes from Glide through an Rx chain and becomes the player's cover
 * before playback starts. Editing is gated on storage permissions and first loads the video's
 * metadata off the main thread. Favourite and delete actions reach the rest of the app as sticky
 * RxBus events.
 */
package com.peltalin.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peltalin.bean.MainResoursBus
import com.peltalin.db.DBDao
import com.peltalin.db.VideoPhoto
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutShowPictureBinding
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.priroLin.ui.EditCutVideoActivity

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

class ShowPictureActivity : BaseActivity<BasePresenter, AlretraNewCutShowPictureBinding>() {

    /**
     * True while the details panel is open; the details toggle and the details back button keep it
     * in step with which layout is visible.
     */
    private var isShowDetialView: Boolean = false
    /**
     * Set only in initWidget; later code dereferences it with !!, so an intent without this extra
     * fails on the first access.
     */
    var mVideoPhoto: VideoPhoto? = null
    /**
     * No presenter is used; the screen works straight on the binding and the database.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * The hardware back key closes with a fade animation, while the on-screen back button below
     * just calls finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initWidget() {
        // Must come before initView and initCollect, which both read the path from this object.
        mVideoPhoto = intent.getParcelableExtra(Constants.INP_CUT_VIDEO_PHOTO)
        initView()
        initCollect()

    }

    override fun setStatusBar() {
        //改变状态栏
        StatusBarUtil.setTranslucentStatus(this);
        // Lets the layout draw under a translucent status bar.
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    private fun initView() {
        var photoVideoPath = mVideoPhoto?.photoVideoPath!!
        // Everything after this choice differs by media type: a video shows the player and the
        // edit button, a photo shows only the image view.
        if (CutUtil.isVideo(photoVideoPath)) {
            mVBind.showPictureImage.visibility = View.GONE
            mVBind.cutVideo.visibility = View.VISIBLE
            mVBind.showPictureEdit.visibility = View.VISIBLE
            setDetialValue(true)
            // Kept through addSubscription, presumably so the base class can dispose it with the
            // screen.
            addSubscription(
                Observable.create(ObservableOnSubscribe<VideoPhoto> { emitter ->
                    var photoVideoPath = mVideoPhoto?.photoVideoPath!!
                    var uri: Uri? = null
                    // From API 24 the file is exposed through a content URI. The authority
                    // "<packageName>.fileprovider" must match a provider declared in the manifest,
                    // or getUriForFile throws.
                    if (Build.VERSION.SDK_INT < 24) {
                        uri = Uri.fromFile(File(photoVideoPath))
                    } else {
                        uri = FileProvider.getUriForFile(
                            activity,
                            "${packageName}.fileprovider",
                            File(photoVideoPath)
                        )
                    }
                    // sizeMultiplier halves the decoded size, so a 1920x1080 frame loads at about
                    // 960x540. That smaller bitmap only serves as the player's cover.
                    Glide.with(activity).asBitmap()
                        .load(uri)
                        .sizeMultiplier(0.5f)
                        .into(object : CustomTarget<Bitmap?>() {

                            // Nothing holds the bitmap beyond mVideoPhoto, so there is nothing to
                            // release here.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                // The thumbnail is stored on the shared object, and the subscriber
                                // below reads it back from there, not from the emitted item.
                                mVideoPhoto?.photoVideoThumbnail = resource
                                emitter.onNext(mVideoPhoto!!)
                                emitter.onComplete()
                            }
                        })

                }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // Runs on the main thread, so the player is set up only after the cover
                        // bitmap exists.
                        playVideo(photoVideoPath, mVideoPhoto?.photoVideoThumbnail!!)
                    })
            )

        } else {
            mVBind.showPictureImage.visibility = View.VISIBLE
            mVBind.cutVideo.visibility = View.GONE
            mVBind.showPictureEdit.visibility = View.GONE
            setDetialValue(false)
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT < 24) {
                uri = Uri.fromFile(File(photoVideoPath))
            } else {
                uri = FileProvider.getUriForFile(
                    activity,
                    "${packageName}.fileprovider",
                    File(photoVideoPath)
                )
            }
            Glide.with(this).load(uri)
                .apply(Utils.getRequestPicturesNo())
                .into(mVBind.showPictureImage)
        }
        mVBind.showPictureBack.setOnClickListener {
            finish()
        }
        // Takes the text between the last slash and the last dot, so "/sdcard/DCIM/clip01.mp4"
        // gives "clip01". The path is expected to end in a file name with an extension.
        mVBind.showPictureTitle.setText(
            photoVideoPath.substring(
                photoVideoPath.lastIndexOf("/") + 1,
                photoVideoPath.lastIndexOf(".")
            )
        )
        // Details and the bottom bar are never shown together; each click swaps them and flips the
        // flag.
        mVBind.showPictureDetails.setOnClickListener {
            if (!isShowDetialView) {
                mVBind.showDetaileLay.visibility = View.VISIBLE
                mVBind.showBottomLay.visibility = View.GONE
                isShowDetialView = true
            } else {
                mVBind.showDetaileLay.visibility = View.GONE
                mVBind.showBottomLay.visibility = View.VISIBLE
                isShowDetialView = false
            }
        }

        mVBind.showDetaileBack.setOnClickListener {
            mVBind.showDetaileLay.visibility = View.GONE
            mVBind.showBottomLay.visibility = View.VISIBLE
            isShowDetialView = false
        }
        // Reads the state again from the database at click time, not from mVideoPhoto. An empty
        // result changes nothing.
        mVBind.showPictureCollect.setOnClickListener {
            val photoVideoPath = mVideoPhoto?.photoVideoPath!!
            val selectVideoPhoto = DBDao.selectVideoPhoto(photoVideoPath)
            LogX.e("集合大小：${selectVideoPhoto.size}")
            // Each matching row is toggled from its own stored value. For example, "0" writes "1"
            // by path, shows the pressed icon and posts the event with "1".
            selectVideoPhoto.forEach {
                val isCollect = it.isCollect
                LogX.e("当前是否收藏：$isCollect")
                if (isCollect == "0") {
                    //收藏
                    DBDao.updateItem(photoVideoPath, "1")
                    mVBind.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_pressed)
                    mVideoPhoto?.isCollect = "1"
                    RxBus.getDefault()
                        .postSticky(MainResoursBus(4, 0, "1"))
                } else {
                    //取消收藏
                    DBDao.updateItem(photoVideoPath, "0")
                    mVBind.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_normal)
                    mVideoPhoto?.isCollect = "0"
                    RxBus.getDefault()
                        .postSticky(MainResoursBus(4, 0, "0"))
                }

            }
        }
        // Only posts a sticky event with code 3 and closes; this screen touches neither the file
        // nor the database.
        mVBind.showPictureDelete.setOnClickListener {
            RxBus.getDefault().postSticky(MainResoursBus(3, 0, 0))
            finish()
        }
        mVBind.showPictureShare.setOnClickListener {
            var path = mVideoPhoto?.photoVideoPath!!
            // Photos and videos go to different share calls. Only the video call is wrapped in a
            // try block, so its failure is just logged.
            if (!CutUtil.isVideo(
                    path
                )
            ) {
                val localShareBean = LocalShareBean()
                localShareBean.setTextTitle("")
                localShareBean.setTextContent("")
                localShareBean.setFilePath(path)
                LocalShareUtils.getInstance(activity).obtainShareImage(localShareBean)
            } else {
                try {
                    val localShareBean = LocalShareBean()
                    localShareBean.setTextTitle("")
                    localShareBean.setTextContent("")
                    localShareBean.setFilePath(path)
                    LocalShareUtils.getInstance(activity).obtainShareVideo(localShareBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mVBind.showPictureEdit.setOnClickListener {
            // Android 13 (TIRAMISU) and later use a different storage permission set, so the list
            // is chosen by API level.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storageMT33Permissions
            } else {
                storageBELOW33Permissions
            }
            PermissionReq.with(this)
                .permissions(*permissions)
                .result(object : ResultListener() {
                    override fun onGranted() {
                        jumpGoEditCutVideo()
                    }

                    override fun onDenied() {
                        // On denial the user is sent to a settings dialog, and the editor is not
                        // opened.
                        jumpGoSetDialog()
                    }
                })
                .request()

        }
    }


    /**
     * Shows a progress dialog, reads the duration and size off the main thread, then opens the
     * editor with a one-item list under the key "list".
     */
    fun jumpGoEditCutVideo() {
        startProgressDialog()
        val list = ArrayList<VideoPhoto>()
        // Drops the decoded cover before the object is copied into the bundle below.
        mVideoPhoto!!.photoVideoThumbnail = null

        addSubscription(
            io.reactivex.Observable.create<VideoPhoto> { e ->
                val retriever = MediaMetadataRetriever()
                val photoBean = VideoPhoto()
                // Any failed read or parse is caught and logged, and the bean is still emitted;
                // the fields not reached keep the values VideoPhoto starts with.
                try {
                    // 计算时长
                    retriever.setDataSource(mVideoPhoto!!.photoVideoPath)
                    val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    photoBean.durring = time.toLong()

                    // 获取视频的宽、高等信息
                    var width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    photoBean.width = width.toInt()
                    var height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    photoBean.height = height.toInt()
                    var rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!
                    photoBean.rotation = rotation.toInt()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    // Runs even on failure, so the retriever's native resources are always freed.
                    retriever.release()
                }
                e.onNext(photoBean)
                e.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(io.reactivex.functions.Consumer<VideoPhoto> {
                    stopProgressDialog()

                    // The metadata is copied onto the original object so the editor gets the path,
                    // favourite state and new sizes together.
                    mVideoPhoto!!.durring = it.durring!!
                    mVideoPhoto!!.width = it.width
                    mVideoPhoto!!.height = it.height
                    mVideoPhoto!!.rotation = it.rotation
                    list.add(mVideoPhoto!!)
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("list", list)
                    openActivity(
                        EditCutVideoActivity::class.java,
                        bundle
                    )

                })
        )

    }

    fun jumpGoSetDialog() {
        PermissionUtil.showGoSetDialog(this, 2)
    }

    /**
     * Sets the cover, hooks player actions to the top and bottom bars, and starts playback at
     * once. The title uses the same slash-to-dot rule as the screen title.
     */
    private fun playVideo(photoVideoPath: String, bitmap: Bitmap) {
        mVBind.cutVideo.thumbImageView.setImageBitmap(bitmap)
        mVBind.cutVideo.setJzUserAction { event, data, extra, objects ->
            when (event) {
                // toggle the top and bottom bars on these player actions
                101, 102, 7, 8, 9, 10 -> {
                    setPlayViewIsShow()
                }
                // Player action 6 makes both bars visible, unlike the toggling cases above.
                6 -> {
                    mVBind.showTopLay.visibility = View.VISIBLE
                    mVBind.showBottomLay.visibility = View.VISIBLE
                }
            }
        }
        mVBind.cutVideo.setUp(
            photoVideoPath,
            photoVideoPath.substring(
                photoVideoPath.lastIndexOf("/") + 1,
                photoVideoPath.lastIndexOf(".")
            ),
            0
        )
        mVBind.cutVideo.startVideo()
    }


    /**
     * Sets the favourite icon from the stored flag: "1" shows the pressed icon, and any other
     * value shows the normal one. With several matching rows, the last one wins.
     */
    private fun initCollect() {
        val photoVideoPath = mVideoPhoto?.photoVideoPath!!
        val selectVideoPhoto = DBDao.selectVideoPhoto(photoVideoPath)
        selectVideoPhoto.forEach {
            val isCollect = it.isCollect
            if ("1" == isCollect) {
                mVBind.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_pressed)
            } else {
                mVBind.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_normal)
            }
            LogX.e("当前是否收藏：$isCollect")
        }

    }


    /**
     * Fills the details text from either the video or the photo helper in CutUtil, chosen by the
     * flag initView passes.
     */
    private fun setDetialValue(video: Boolean) {
        var photoVideoPath = mVideoPhoto?.photoVideoPath!!
        if (video) {
            //是视频
            val fileDetial = CutUtil.getVideoMediaPlayer4Name(this, photoVideoPath)
            mVBind.showDetialMessage.text = fileDetial
        } else {
            //照片
            val fileDetial = CutUtil.getPhotoDetial4Name(this, photoVideoPath)
            mVBind.showDetialMessage.text = fileDetial
        }
    }

    override fun onDestroy() {
        // All players are released unless this player's currentScreen is 2.
        if (mVBind.cutVideo.currentScreen != 2) {
            Jzvd.releaseAllVideos()
        }
        super.onDestroy()
    }

    /**
     * The top bar's visibility stands in as the state, and the bottom bar always follows it, so
     * both show or hide together.
     */
    private fun setPlayViewIsShow() {
        if (mVBind.showTopLay.visibility == View.GONE) {
            mVBind.showTopLay.visibility = View.VISIBLE
            mVBind.showBottomLay.visibility = View.VISIBLE
        } else {
            mVBind.showTopLay.visibility = View.GONE
            mVBind.showBottomLay.visibility = View.GONE
        }
    }


}
