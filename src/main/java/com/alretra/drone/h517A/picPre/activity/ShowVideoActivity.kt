/*
 * Plays one album video, either from a copy already saved on the phone through the embedded local
 * player view, or by streaming it from the drone. Streaming sends start, play, pause, seek and
 * stop requests through AlbumAPI, and OnLineDecodeJNI draws the decoded frames onto a TextureView.
 * Replies arrive as sticky RxBus MessageBus events and are handled only while the album manager's
 * dealStatus is 4. Metadata fills the PicBean and starts streaming or a pending download. A
 * finished transfer switches the screen to local playback, and a removal event completes a delete.
 * MyHandler turns decoder and transfer messages into seek bar, time label and percentage updates,
 * while CheckPlayThread polls the decoder whenever the stream is held back. Every exit path calls
 * resetOnDestroy before returning a result bundle, so the stream is stopped, the decoder closed
 * and an unsaved file removed.
 */
package com.alretra.drone.h517A.picPre.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peltalin.bean.MainResoursBus
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.HVideoShowActivityBinding
import com.alretra.drone.dialogs.DeleteTipsDialog
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.file.fileUtils.PicFileSave
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.h517A.picPre.bean.MessageBus
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.fragment.PicVideoInfoFragment
import com.alretra.drone.h517A.picPre.service.AlbumAPI
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.onLineVideo.OnLineDecodeJNI
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.priroLin.utils.VideoUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference

class ShowVideoActivity : BaseActivity<BasePresenter, HVideoShowActivityBinding>(), PicVideoInfoFragment.OnShowFragmentListener
        , PicFileSave.FileOperateCallback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
        , MediaPlayer.OnInfoListener, View.OnClickListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener
        , SeekBar.OnSeekBarChangeListener, View.OnTouchListener {


    // Lets the content draw under a translucent status bar instead of being padded below it.
    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this as Activity)
        StatusBarUtil.setRootViewFitsSystemWindows(this as Activity, false)
    }


    // Taken from the application in initWidget. Its airAlbumManager flags and its onLineJNI
    // decoder are read and replaced by this screen.
    private var drone: AlretraDrone? = null

    // When non-null, every online command and metadata match uses this bean's serviceName. It is
    // cleared after a finished download and on the first removal event, so later commands fall
    // back to downloadPicBean.
    private var localPicBean: PicBean? = null
    // Holds the local paths (detailsPath, thumbnailPath) and the transfer state, and it is the
    // bean returned in every result bundle under "PICBEAN".
    private var downloadPicBean: PicBean? = null
    // serviceName without its extension, so "CLIP.MP4" becomes "CLIP". It is shown as the title
    // and tested for "TL" and "AA" to pick the playback route and the pause behaviour.
    private var fileName: String? = null

    // True once a file exists at downloadPicBean.detailsPath. It routes playback to the local
    // player and makes the download button do nothing.
    private var isLocalVideo = false
    // Marks a download the user asked for. The next STR_FILE_SIZE event consumes it and only then
    // calls downloadVideo, so fSize is known before progress is computed.
    private var downladClick = false
    // Once true, deleteTempFile keeps the file at detailsPath when the screen closes.
    private var isSaveFile = false
    // True from downloadVideo until success or downFail. While set, the download, delete, pause
    // and seek actions return early.
    var downlading = false
    // Set when a transfer ends or fails and cleared by onLineStart. While set, onLineSeek restarts
    // the stream at the seek position before seeking.
    private var isReserveEnd = false
    private var isActive = false
    // Tracks whether a tap on the video area has hidden the title and bottom bars.
    private var fullScreen = false

    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null
    private var infoFragment: PicVideoInfoFragment? = null
    // Poll thread started by initVideo only for streamed playback. It stops when onlineShowing
    // turns false.
    private var gzdThead: CheckPlayThread? = null

    // Chooses the playback route from the passed beans, builds the views and subscribes to the
    // album events. MyHandler must exist before any decoder is created, because initJNI hands it
    // to the decoder.
    override fun initWidget() {
        app = application as AlretraDroneApplication
        drone = app!!.drone
        fragmentManager = supportFragmentManager

        // The event subscription below ignores every event unless dealStatus is 4, and onDestroy
        // sets it back to 1.
        drone?.airAlbumManager?.dealStatus = 4

        val bundle = intent.extras
        downloadPicBean = bundle?.getParcelable("PICBEAN_DOWNLOAD")
        localPicBean = bundle?.getParcelable("PICBEAN")

        mMyHandler = MyHandler(this)

        // A bean under "PICBEAN" always means streaming. Metadata is requested for both beans
        // because STR_FILE_SIZE replies are matched to a bean by file name.
        if (localPicBean != null) {
            fileName = localPicBean?.serviceName?.substring(0, localPicBean?.serviceName?.lastIndexOf(".")!!)
            isLocalVideo = false
            mVBind.localSurfaceView.visibility = View.GONE
            mVBind.surfaceLay.visibility = View.VISIBLE
            mVBind.vBottomLay.visibility = View.VISIBLE
            this.drone?.airAlbumManager?.airvideoManager?.isOnlinePlaying = true
            requestVideoInfo(localPicBean)
            requestVideoInfo(downloadPicBean)
        } else {
            fileName = downloadPicBean?.serviceName?.substring(0, downloadPicBean?.serviceName?.lastIndexOf(".")!!)
            // Without a "PICBEAN" bean, the existence of the saved file decides between local
            // playback and the other routes.
            isLocalVideo = File(downloadPicBean!!.detailsPath).exists()

            // Names containing "TL", and below also names containing "AA", are never streamed
            // here. A missing local copy leads to the download prompt instead, and all other names
            // stream.
            if (fileName!!.contains("TL")) {
                if (isLocalVideo) {
                    initPlayer()
                } else {
                    rawTipsDialog()
                }
            } else {
                if (isLocalVideo) {
                    initPlayer()
                } else {
                    if (fileName!!.contains("AA")) {
                        rawTipsDialog()
                    } else {
                        this@ShowVideoActivity.drone?.airAlbumManager?.airvideoManager?.isOnlinePlaying = true
                        setOnLinePlay()
                    }
                }
            }
        }
        // Runs after the route is chosen because initVideo reads isLocalVideo, fileName and
        // playTime.
        initView()
        // Being sticky, the last MessageBus posted before subscribing is delivered at once. The
        // dealStatus check keeps events meant for other screens from acting here.
        addSubscription(RxBus.getDefault()
                .toObservableSticky(MessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bus ->
                    if (drone?.airAlbumManager?.dealStatus != 4) return@subscribe
                    if (bus == null) return@subscribe
                    runOnUiThread {
                        when (bus.type) {
                            "DOWNLOAD_SUCCESS" -> {
                                mVBind.processLay.visibility = View.GONE
                                mVBind.pbPlayProcessBar.visibility = View.GONE
                                // Stops the stall watchdog started when the download began.
                                downFaileHandler.removeCallbacksAndMessages(null)
                                // Only a download started by this screen is finalised. The flags
                                // below are reset either way.
                                if (downlading) {
                                    val file = File(savePath)
                                    if (file.exists()) {
                                        // A non-empty temp file is renamed to detailsPath, offered
                                        // to the media scanner and copied by VideoUtil, then
                                        // played locally. An empty file is deleted and handled as
                                        // a failure.
                                        if (file.length() > 0) {
                                            LogX.e("※※※视频详情 下载完成 ${downloadPicBean?.detailsPath}")
                                            file.renameTo(File(downloadPicBean?.detailsPath))
                                            val file1 = File(downloadPicBean?.detailsPath)
                                            MediaScannerConnection.scanFile(
                                                    mBContext,
                                                    arrayOf(file1.toString()),
                                                    null,
                                                    null
                                            )
                                            VideoUtil.copyPrivateToDownload(AlretraApplication.getApplication(), file1.absolutePath, file1.name, true)
                                            if (file1.exists()) {
                                                showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
                                                // Releases the seek-drag flag, in case a seek was in
                                                // progress when the download finished.
                                                isChanging = false
                                                isLocalVideo = true
                                                // From here on, online commands and metadata use
                                                // downloadPicBean.
                                                localPicBean = null
                                                fileName = downloadPicBean?.serviceName?.substring(0, downloadPicBean?.serviceName?.lastIndexOf(".")!!)
                                                initPlayer()
                                                // Clears the target name set by downloadVideo.
                                                PicFileSave.getInstance().filename = ""
                                                RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
                                            }
                                        } else {
                                            FileUtils.DeleteFile(file)
                                            downFail()
                                        }
                                    } else {
                                        downFail()
                                    }
                                }
                                downlading = false
                                isReserveEnd = true
                            }
                            "FREMOVED" -> {
                                //删除主界面的视频
                                if (localPicBean != null) {
                                    val ftype = PicFileParameter.FILETYPE.FILE_VIDEO.value
                                    AlbumAPI.getInstance().reqPicDatasList(localPicBean?.serviceName!!, ftype, PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value, shortArrayOf(0))
                                    localPicBean = null
                                } else {
                                    showShortToast(getString(R.string.h117p_delet_success))
                                    FileUtils.DeleteFile(File(downloadPicBean?.detailsPath!!))
                                    resetOnDestroy()
                                    val resultBundle = Bundle()
                                    resultBundle.putParcelable("PICBEAN", downloadPicBean)
                                    resultBundle.putInt("PICBEAN_USE", 1)
                                    setResultOk(resultBundle)
                                }
                            }

                            //视频实时预览
                            "ONLINEVIDEO_REUSLT" -> {
                                // Flow control for the stream. A 1 pauses the remote stream once
                                // and makes CheckPlayThread poll every 10 ms. A 0 sets polling to
                                // every 100 ms and resumes the stream if it was held, and the
                                // isPausingReceive guard stops repeated 1s from sending repeated
                                // pauses.
                                val message = bus.message
                                if (message == 1 && !isPausingReceive) {
                                    isPausingReceive = true
                                    onLinePause()
                                    sleepTime = 10
                                } else if (message == 0) {
                                    sleepTime = 100
                                    if (isPausingReceive) {
                                        isPausingReceive = false
                                        onLinePlay()
                                    }
                                }
                            }
                            "STR_FILE_SIZE" -> {
                                // The payload is a ";"-separated list of "KEY:value" pairs, for
                                // example "FSIZE:2048;DUR:12;FNAME:A.MP4;WIDTH:1280;HEIGHT:720".
                                // Each value is the text after the first ":", and any number that
                                // fails to parse becomes 0.
                                val msgStr = bus.message.toString()
                                LogX.e("STR_FILE_SIZE = $msgStr")
                                var fsize: Long = 0
                                var wdith = 0
                                var duration = 0
                                var fname = ""
                                var height = 0
                                for (i in msgStr.split(";")) {
                                    if (i.contains("FSIZE:")) {
                                        fsize = try {
                                            i.split(":")[1].toLong()
                                        } catch (e: Exception) {
                                            0
                                        }
                                    }
                                    if (i.contains("DUR:")) {
                                        duration = try {
                                            i.split(":")[1].toInt()
                                        } catch (e: java.lang.Exception) {
                                            0
                                        }
                                    }
                                    if (i.contains("FNAME:")) {
                                        fname = i.split(":")[1]
                                    }
                                    if (i.contains("WIDTH:")) {
                                        wdith = try {
                                            i.split(":")[1].toInt()
                                        } catch (e: java.lang.Exception) {
                                            0
                                        }
                                    }
                                    if (i.contains("HEIGHT:")) {
                                        height = try {
                                            i.split(":")[1].toInt()
                                        } catch (e: java.lang.Exception) {
                                            0
                                        }
                                    }
                                }
                                // A reply fills the bean whose serviceName equals FNAME. For
                                // localPicBean it also resizes the texture view and, when
                                // streaming, starts playback.
                                if (localPicBean != null) {
                                    if (fname == localPicBean!!.serviceName) {
                                        localPicBean!!.fSize = fsize
                                        localPicBean!!.playTime = duration
                                        localPicBean!!.width = wdith
                                        localPicBean!!.height = height
                                        stretching(wdith, height)
                                        if (!isLocalVideo) {
                                            // This exact size and short duration is sent to the
                                            // download prompt instead of being streamed.
                                            if (wdith == 180 && height == 360 && duration < 10) {
                                                rawTipsDialog()
                                            } else {
                                                startOnlinePlay()
                                            }
                                        }
                                    }
                                }

                                if (downloadPicBean != null) {
                                    if (fname == downloadPicBean!!.serviceName) {
                                        downloadPicBean!!.fSize = fsize
                                        downloadPicBean!!.playTime = duration
                                        downloadPicBean!!.width = wdith
                                        downloadPicBean!!.height = height
                                        if (localPicBean == null && !isLocalVideo && !downladClick && !downlading) {
                                            stretching(wdith, height)
                                            startOnlinePlay()
                                        }
                                    }
                                }
                                // A pending download starts only now, with fSize filled. The
                                // watchdog first fires 2 s later and the stall count restarts at
                                // 0.
                                if (downladClick) {
                                    downladClick = false
                                    downloadVideo()
                                    downCount = 0
                                    downFaileHandler.removeCallbacksAndMessages(null)
                                    downFaileHandler.postDelayed(downFaileRunnable, 2000)
                                }
                            }
                        }
                    }

                })
    }

    // Shows the streaming views and asks for downloadPicBean's metadata. Decoder setup waits for
    // the texture listener set in initVideo.
    private fun setOnLinePlay() {
        mVBind.localSurfaceView.visibility = View.GONE
        mVBind.surfaceLay.visibility = View.VISIBLE
        mVBind.vBottomLay.visibility = View.VISIBLE
        mVBind.vTitleLay.visibility = View.VISIBLE
        requestVideoInfo(downloadPicBean)
    }

    // On confirm, the download is marked pending and metadata is requested, so the STR_FILE_SIZE
    // handler starts the transfer. On cancel, the screen is closed with PICBEAN_USE 0.
    private fun rawTipsDialog() {
        val tipsDialog = OneButTipsDialog(activity, resources.getString(R.string.title_alert), this.getString(R.string.aa_video_playback_tips), resources.getString(R.string.alretra_alretra_home_title_share_download), resources.getString(R.string.cancel), 0)
        tipsDialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                downladClick = true
                isSaveFile = true
                requestVideoInfo(downloadPicBean)
            }

            override fun doCancel() {
                resetOnDestroy()
                val resultBundle = Bundle()
                resultBundle.putParcelable("PICBEAN", downloadPicBean)
                resultBundle.putInt("PICBEAN_USE", 0)
                setResultOk(resultBundle)
            }
        })
        tipsDialog.show(activity)
    }

    // Works only once the TextureView has a SurfaceTexture. It puts a new decoder on the drone,
    // replacing any previous one, gives it MyHandler for its messages and binds it to a Surface
    // over that texture.
    private fun initJNI() {
        if (mVBind.surfaceView.surfaceTexture != null) {
            drone!!.onLineJNI = OnLineDecodeJNI()
            drone!!.onLineJNI.setHandel(mMyHandler as ShowVideoActivity.MyHandler?)
            val surface = Surface(mVBind.surfaceView.surfaceTexture)
            decodeSurface = surface
            drone!!.onLineJNI.init(surface)
        }
    }

    // Scales the video to full screen height and keeps its aspect ratio. With a 1080 px tall
    // screen and a 1280x720 video, the width is 1080 / 720 * 1280 = 1920 px, centred. A zero width
    // or height falls back to the full screen size.
    private fun stretching(mtextureViewWidth: Int, mtextureViewHeight: Int) {

        val screenWidth: Int = DisplayUtil.getScreenWidth(this)
        val screenHeight: Int = DisplayUtil.getScreenHeight(this)
        if (mtextureViewWidth != 0 && mtextureViewHeight != 0) {
            //小视频拉伸处理
            val params = FrameLayout.LayoutParams((screenHeight.toFloat() / mtextureViewHeight * mtextureViewWidth).toInt(), screenHeight)
            params.gravity = Gravity.CENTER
            mVBind.surfaceView.layoutParams = params
        } else {
            val params = FrameLayout.LayoutParams(screenWidth, screenHeight)
            params.gravity = Gravity.CENTER
            mVBind.surfaceView.layoutParams = params

        }

    }

    // True while the remote stream is paused for flow control. The main thread sets it, and
    // CheckPlayThread reads it to decide whether to poll.
    @Volatile
    private var isPausingReceive = false

    // Poll interval in milliseconds for CheckPlayThread: 10 while held back and 100 otherwise.
    @Volatile
    private var sleepTime: Long = 10

    // Loops until resetOnDestroy clears onlineShowing. Any exception, including one from a null
    // drone or decoder, ends the loop through the catch.
    inner class CheckPlayThread : Thread() {
        override fun run() {
            try {
                while (onlineShowing) {
                    if (isPausingReceive) {
                        // Calls inputData with an empty buffer and posts the returned value as an
                        // ONLINEVIDEO_REUSLT event, so the main thread decides whether to resume.
                        val read = drone?.onLineJNI?.inputData(ByteArray(0), 0)!!

                        RxBus.getDefault().postSticky(MessageBus(read, "ONLINEVIDEO_REUSLT"))
                    }
                    sleep(sleepTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The seek bar works in whole seconds, so its max is playTime. Only non-local playback gets a
    // texture listener and the poll thread, and "AA" names get no listener, so no decoder is
    // created for them here.
    private fun initVideo() {
        mVBind.vTitle.text = fileName
        if (localPicBean != null) {
            mVBind.alretraSeekbar.max = localPicBean?.playTime!!
        } else {
            mVBind.alretraSeekbar.max = downloadPicBean?.playTime!!
        }
        mVBind.alretraSeekbar.setOnSeekBarChangeListener(mSseekarListener)
        mVBind.alretraCurrenttime.text = "00:00"
        if (localPicBean != null) {
            mVBind.alretraDuration.text = CommonTools.secToMinuteSecond(localPicBean?.playTime!!)
        } else {
            mVBind.alretraDuration.text = CommonTools.secToMinuteSecond(downloadPicBean?.playTime!!)
        }

        if (!isLocalVideo) {
            if (!fileName!!.contains("AA")) {
                mVBind.surfaceView.surfaceTextureListener = mTextureListenerOne
            }
            gzdThead = CheckPlayThread()
            gzdThead!!.start()
        }
    }

    private fun initView() {
        initVideo()
        mVBind.showinfoLay.setOnClickListener { showFragment() }
        // Ignored during a download or for a saved file. Streaming is paused on the drone, in the
        // decoder and on the pause icon before metadata is requested. The download itself starts
        // in the STR_FILE_SIZE handler.
        mVBind.downloadLay.setOnClickListener {
            if (downlading) return@setOnClickListener

            if (isLocalVideo) return@setOnClickListener

            drone?.airAlbumManager?.airvideoManager?.isOnlinePlaying = false
            if (!isPausing) {
                isPausing = true
                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_start))
                onLinePause()
                drone?.onLineJNI?.pause()
            }

            downladClick = true
            isSaveFile = true
            requestVideoInfo(downloadPicBean)
        }

        mVBind.deleteLay.setOnClickListener {
            if (downlading) return@setOnClickListener
            confirmDelete()
        }
        mVBind.pause.setOnClickListener {
            if (downlading) return@setOnClickListener
            clickPause()
        }
        mVBind.vback.setOnClickListener {
            resetOnDestroy()
            val resultBundle = Bundle()
            resultBundle.putParcelable("PICBEAN", downloadPicBean)
            resultBundle.putInt("PICBEAN_USE", 0)
            setResultOk(resultBundle)
        }
        // A tap on the video toggles the title and bottom bars.
        mVBind.surfaceLay.setOnClickListener {
            if (fullScreen) {
                fullScreen = false
                mVBind.vBottomLay.visibility = View.VISIBLE
                mVBind.vTitleLay.visibility = View.VISIBLE
            } else {
                fullScreen = true
                mVBind.vBottomLay.visibility = View.GONE
                mVBind.vTitleLay.visibility = View.GONE
            }
        }
    }

    // Set when a seek-bar drag starts. While true, position messages update only the time label,
    // not the bar. It is cleared by handler message 2 or by a finished download.
    private var isChanging = false

    private var mSseekarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            isChanging = true
        }

        // Converts the bar's seconds to milliseconds, so 37 becomes 37000, for both the drone and
        // the decoder. The spinner shown here is hidden by handler message 2.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (downlading) return
            if (isChanging) {
                val progressTime: Int = seekBar.progress * 1000
                onLineSeek(progressTime)
                drone?.onLineJNI?.seek(progressTime)
                mVBind.pbPlayProcessBar.visibility = View.VISIBLE
            }
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    }


    // Runs once the texture is ready. It sets the download button to its finished or active look
    // depending on whether a saved file exists, then creates the decoder, which needs that
    // texture.
    private fun initData() {
        if (File(downloadPicBean!!.detailsPath).exists()) {
            mVBind.downloadLay.isEnabled = false
            mVBind.alretraShareDownBtn.setImageResource(R.drawable.ic_download_finish)
        } else {
            mVBind.downloadLay.isEnabled = true
            mVBind.alretraShareDownBtn.setImageResource(R.drawable.alretra_share_603_download_btn_bg)
        }
        initJNI()
    }

    // The user's pause state, mirrored by the pause button icon. onLineSeek reads it to resume
    // before seeking.
    private var isPausing = false

    // Created in initWidget, handed to the decoder and used by process() for percentage updates.
    internal var mMyHandler: MyHandler? = null

    // Surface over the texture handed to the decoder by initJNI.
    private var decodeSurface: Surface? = null


    // Only availability matters here. Returning true from onSurfaceTextureDestroyed lets
    // TextureView release the SurfaceTexture, per its contract, once the decoder's Surface is released.
    private val mTextureListenerOne: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            initData()
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            decodeSurface?.release()
            decodeSurface = null
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    }

    // Toggles pause, sending pause or play to the drone and to the decoder and swapping the icon.
    // For "AA" names it does nothing unless the video is local.
    private fun clickPause() {
        if (fileName!!.contains("AA")) {
            if (isLocalVideo) {
                if (!isPausing) {
                    isPausing = true
                    mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_start))
                    onLinePause()
                    drone?.onLineJNI?.pause()
                } else {
                    isPausing = false
                    mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_stop))
                    onLinePlay()
                    drone?.onLineJNI?.play()
                }
            }
        } else {
            if (!isPausing) {
                isPausing = true
                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_start))
                onLinePause()
                drone?.onLineJNI?.pause()
            } else {
                isPausing = false
                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.alretra_share_download_process_stop))
                onLinePlay()
                drone?.onLineJNI?.play()
            }
        }
    }

    // Number of watchdog ticks since the last progress callback. process() resets it to 0.
    var downCount = 0

    private val downFaileHandler = Handler()
    // First fires 2 s after the download starts, then every 3 s. Ticks 1 to 10 reschedule, and
    // tick 11, at about 32 s with no progress, calls downFail.
    private val downFaileRunnable: Runnable = object : Runnable {
        override fun run() {
            downCount++
            if (downCount > 10) {
                downFail()
            } else {
                downFaileHandler.postDelayed(this, 3000)
            }
        }
    }

    // A file already present at detailsPath is treated as a finished download and played locally.
    // Otherwise a failure toast is shown and the streaming views return.
    fun downFail() {
        downFaileHandler.removeCallbacksAndMessages(null)
        mVBind.processLay.visibility = View.GONE
        if (downlading) {
            if (TextUtils.isEmpty(downloadPicBean?.detailsPath)) {
                showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                mVBind.localSurfaceView.visibility = View.GONE
                mVBind.surfaceLay.visibility = View.VISIBLE
                mVBind.vBottomLay.visibility = View.VISIBLE
                isLocalVideo = false
            } else {
                isLocalVideo = File(downloadPicBean?.detailsPath).exists()
                if (isLocalVideo) {
                    fileName = downloadPicBean?.serviceName?.substring(0, downloadPicBean?.serviceName?.lastIndexOf(".")!!)
                    initPlayer()
                    PicFileSave.getInstance().filename = ""
                    RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
                } else {
                    showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                    mVBind.localSurfaceView.visibility = View.GONE
                    mVBind.surfaceLay.visibility = View.VISIBLE
                    mVBind.vBottomLay.visibility = View.VISIBLE
                    isLocalVideo = false
                }
            }
        }
        downlading = false
        isReserveEnd = true
    }

    // Called by the info fragment to hide itself again.
    override fun onShowBackListener() {
        fragmentTransaction = fragmentManager!!.beginTransaction()
        hideFragment(fragmentTransaction!!)
        fragmentTransaction!!.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        if (!isActive) {
            isActive = true
        }
    }

    private var app: AlretraDroneApplication? = null

    // Sets dealStatus back to 1 and cancels the delayed play timer by tag, so it cannot run after
    // the screen is gone.
    override fun onDestroy() {
        drone?.airAlbumManager?.dealStatus = 1
        RxTimerUtil.cancel("ShowVideoActivity_1")
        super.onDestroy()
    }

    // Shared teardown called before every exit. It stops the watchdog, ends the poll loop, removes
    // an unsaved file, stops the remote stream, closes the decoder and releases the local players.
    private fun resetOnDestroy() {
        downFaileHandler.removeCallbacksAndMessages(null)

        drone?.airAlbumManager?.airvideoManager?.isOnlinePlaying = false
        onlineShowing = false
        gzdThead?.interrupt()
        gzdThead?.join()
        deleteTempFile()
        onLineStop()
        drone?.onLineJNI?.close()
        Jzvd.releaseAllVideos()
    }


    // The file at detailsPath is deleted unless the user chose to save it or initPlayer marked the
    // bean with state 3 for an existing local file.
    private fun deleteTempFile() {
        onLineStop()
        if (!isSaveFile && downloadPicBean?.state != 3) {
            FileUtils.DeleteFile(File(downloadPicBean?.detailsPath!!))
        }
    }

    var confirmDialog: DeleteTipsDialog? = null

    // Asks for confirmation. Only confirm sends the removal request, whose result arrives as a
    // FREMOVED event.
    private fun confirmDelete() {
        confirmDialog = DeleteTipsDialog(this@ShowVideoActivity, resources.getString(R.string.title_alert), getString(R.string.alretra_501_video_corp_delet_file), resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        confirmDialog!!.setClicklistener(object : DeleteTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                deletePicVideo()
                confirmDialog?.dismiss()
            }

            override fun doCancel() {
                confirmDialog?.dismiss()
            }
        })
        confirmDialog!!.show(this)
    }


    /**
     * 文件操作回调
     */
    override fun process(receiverLength: Long, receive: Long) {
        // Any progress resets the stall counter. The percentage is received / fSize * 100, so
        // 512000 of 1024000 gives "50%", sent as what 101 to MyHandler on the main looper. A zero
        // fSize is skipped to avoid dividing by zero, and values outside 0..100 are dropped.
        downCount = 0
        if (downloadPicBean != null && downloadPicBean!!.fSize != 0L) {
            val process = (receiverLength / downloadPicBean!!.fSize.toFloat() * 100).toInt()
            LogX.e("※※※视频详情 进度条更新 receiverLength：$receiverLength  picBean?.fSize:${downloadPicBean?.fSize}" + "  process =" + process)
            if (process <= 100 && process >= 0) {
                val msg = Message()
                msg.obj = "$process%"
                msg.what = 101
                mMyHandler?.sendMessage(msg)
            }
        }
    }


    // Removal request for downloadPicBean's file. Completion is handled in the FREMOVED branch.
    private fun deletePicVideo() {
        val ftype = PicFileParameter.FILETYPE.FILE_VIDEO.value
        AlbumAPI.getInstance().reqPicDatasList(downloadPicBean?.serviceName!!, ftype, PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value, shortArrayOf(0))
    }


    // Loop condition for CheckPlayThread. resetOnDestroy clears it.
    @Volatile
    private var onlineShowing = true


    // The stream is started at 0 ms, and play is sent to the drone and the decoder a second later.
    // The spinner stays visible in between, and onDestroy cancels this timer by its tag.
    private fun startOnlinePlay() {
        mVBind.pbPlayProcessBar.visibility = View.VISIBLE
        onLineStart(0)
        RxTimerUtil.timer("ShowVideoActivity_1", 1000) {
            mVBind.pbPlayProcessBar.visibility = View.GONE
            onLinePlay()
            drone?.onLineJNI?.play()
        }
    }

    // Starts the remote stream at an offset in milliseconds and clears isReserveEnd, so the next
    // seek does not restart it again.
    private fun onLineStart(milseconds: Int) {
        isReserveEnd = false
        if (localPicBean != null) {
            AlbumAPI.getInstance().onLineStart(localPicBean?.serviceName!!, milseconds)
        } else {
            AlbumAPI.getInstance().onLineStart(downloadPicBean?.serviceName!!, milseconds)
        }
    }

    // This and the pause, seek and stop helpers below address localPicBean's file when it is set,
    // otherwise downloadPicBean's.
    private fun onLinePlay() {
        if (localPicBean != null) {
            AlbumAPI.getInstance().onLinePlay(localPicBean?.serviceName!!)
        } else {
            AlbumAPI.getInstance().onLinePlay(downloadPicBean?.serviceName!!)
        }
    }

    private fun onLinePause() {
        if (localPicBean != null) {
            AlbumAPI.getInstance().onLinePause(localPicBean?.serviceName!!)
        } else {
            AlbumAPI.getInstance().onLinePause(downloadPicBean?.serviceName!!)
        }
    }

    // After the stream has ended, it is restarted at the target position. A paused player is
    // resumed through clickPause, which also sends play, before the seek is sent.
    private fun onLineSeek(milseconds: Int) {
        if (isReserveEnd) {
            onLineStart(milseconds)
        }
        if (isPausing) {
            clickPause()
        }
        if (localPicBean != null) {
            AlbumAPI.getInstance().onLineSeek(localPicBean?.serviceName!!, milseconds)
        } else {
            AlbumAPI.getInstance().onLineSeek(downloadPicBean?.serviceName!!, milseconds)
        }
    }

    private fun onLineStop() {
        if (localPicBean != null) {
            AlbumAPI.getInstance().onLineStop(localPicBean?.serviceName!!)
        } else {
            AlbumAPI.getInstance().onLineStop(downloadPicBean?.serviceName!!)
        }

    }


    // Temp file with a "-temp" suffix that receives the download. The DOWNLOAD_SUCCESS branch
    // renames it to detailsPath.
    var savePath = ""

    // PicFileSave gets the target name and this screen as callback before the FDATA request, so
    // progress reaches process().
    private fun downloadVideo() {
        mVBind.processLay.visibility = View.VISIBLE
        downlading = true
        savePath = PicFileParameter.filePath_video + downloadPicBean?.detailsName + "-temp"
        LogX.e("※※※视频详情 savePath : $savePath")

        PicFileSave.getInstance().filename = (savePath)
        PicFileSave.getInstance().setFileOperateCallback(this)
        AlbumAPI.getInstance().reqPicDatasList(downloadPicBean?.serviceName!!, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value, shortArrayOf(0))
    }

    /**
     * 获取视频信息
     */
    private fun requestVideoInfo(picBean: PicBean?) {
        // Asks the drone for the file's metadata. This screen waits for the STR_FILE_SIZE event
        // carrying the size, duration and dimensions.
        AlbumAPI.getInstance().reqPicDatasList(picBean?.serviceName!!, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_FMETA.value, shortArrayOf(0))
        LogX.e("※※※视频详情 请求视频信息  ${picBean.serviceName}")
    }


    // Transfer errors are not handled here; a stalled download is ended by the watchdog.
    override fun onFailed(error: String?) {}

    // Swaps the streaming surface and its bars for the local player view.
    private fun localVideoInit() {
        mVBind.localSurfaceView.visibility = View.VISIBLE
        mVBind.surfaceLay.visibility = View.GONE
        mVBind.vBottomLay.visibility = View.GONE
        mVBind.vTitleLay.visibility = View.GONE
    }

    // Shows the thumbnail, then on an io thread reads the saved file's length and duration in
    // whole seconds, so 12500 ms becomes 12. It marks the bean with state 3 and takes width and
    // height from a decoded Glide bitmap. The bean is emitted to the main thread once that bitmap
    // arrives.
    private fun initPlayer() {
        localVideoInit()
        mVBind.downloadLay.isEnabled = false
        mVBind.alretraShareDownBtn.setImageResource(R.drawable.ic_download_finish)

        var file = File(downloadPicBean?.thumbnailPath!!)
        if (file.exists()) {
            var uri: Uri
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file)
            } else { // 适配android N
                uri = FileProvider.getUriForFile(mBContext, mBContext.packageName + ".fileprovider", file)
            }
            Glide.with(this).load(uri).apply(Utils.getRequestPicturesNo())
                    .into(mVBind.localSurfaceView.thumbImageView)
        }
        file = File(downloadPicBean?.detailsPath!!)
        if (file.exists()) {
            downloadPicBean?.state = 3
            val finalFile = file
            addSubscription(Observable.create(ObservableOnSubscribe { e: ObservableEmitter<PicBean> ->
                val path = finalFile.absolutePath
                var duration = CutUtil.getVideoLongTime(path)
                downloadPicBean?.state = 3
                downloadPicBean?.fSize = finalFile.length()
                downloadPicBean?.playTime = (duration / 1000).toInt()
                var uri: Uri
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(finalFile)
                } else { // 适配android N
                    uri = FileProvider.getUriForFile(mBContext, mBContext.packageName + ".fileprovider", finalFile)
                }
                Glide.with(activity).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        downloadPicBean?.width = resource.width
                        downloadPicBean?.height = resource.height
                        e.onNext(downloadPicBean!!)
                        e.onComplete()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { picBean ->
                downloadPicBean = picBean
            })
        }
        mVBind.localSurfaceView.setLocalVoideView()
        mVBind.localSurfaceView.voideInfo.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showFragment()
                LogX.e("※※※视频详情 $downloadPicBean")
            }
        })
        //视频详情里面的删除
        mVBind.localSurfaceView.voideDelete.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                confirmDelete()
            }
        })
        // A user action code of 105 from the local player is handled like the back button.
        mVBind.localSurfaceView.setJzUserAction { click, fullScreen, screen, url ->
            if (click == 105) {
                resetOnDestroy()
                val resultBundle = Bundle()
                resultBundle.putParcelable("PICBEAN", downloadPicBean)
                resultBundle.putInt("PICBEAN_USE", 0)
                setResultOk(resultBundle)
            }
        }

        mVBind.localSurfaceView.setUp(downloadPicBean?.detailsPath, fileName,
                2, true)
        mVBind.localSurfaceView.startVideo()
    }

    // The MediaPlayer callbacks only log. Returning false from onError lets MediaPlayer go on to
    // call onCompletion.
    override fun onPrepared(mp: MediaPlayer) {
        LogX.e("※※※视频详情 onPrepared")
    }

    override fun onCompletion(mp: MediaPlayer) {
        LogX.e("※※※视频详情 onCompletion")
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        LogX.e("※※※视频详情 onError")
        return false
    }

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        LogX.e("※※※视频详情 onInfo")
        return false
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    override fun onClick(v: View) {}
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
        LogX.e("※※※视频详情 onProgressChanged")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        LogX.e("※※※视频详情 onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        LogX.e("※※※视频详情 onStopTrackingTouch")
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        LogX.e("※※※视频详情 onPointerCaptureChanged")
    }

    override fun onSeekComplete(mp: MediaPlayer) {
        LogX.e("※※※视频详情 onSeekComplete")
    }

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        LogX.e("※※※视频详情 onVideoSizeChanged")
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    // No presenter is created for this screen.
    override fun initPreData(): BasePresenter? {
        return null
    }

    // The back key takes the same exit as the back button and consumes the event.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetOnDestroy()
            val resultBundle = Bundle()
            resultBundle.putParcelable("PICBEAN", downloadPicBean)
            resultBundle.putInt("PICBEAN_USE", 0)
            setResultOk(resultBundle)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //展示细节界面
    private fun showFragment() {
        // Reuses the info fragment when it exists, refreshing its beans, or adds it to
        // fragmentShowDetial the first time. Committing with state loss allowed means the change
        // is not refused after the state has been saved.
        fragmentTransaction = fragmentManager!!.beginTransaction()
        hideFragment(fragmentTransaction!!)
        if (infoFragment != null) {
            infoFragment!!.setDetial(localPicBean, downloadPicBean)
            if (fragmentTransaction != null) {
                fragmentTransaction!!.show(infoFragment!!)
            }
        } else {
            infoFragment = PicVideoInfoFragment.newInstance(localPicBean, downloadPicBean, this)
            fragmentTransaction!!.add(R.id.fragmentShowDetial, infoFragment!!)
        }
        if (fragmentTransaction != null) {
            fragmentTransaction!!.commitAllowingStateLoss()
        }
    }

    // Safe to call before the fragment exists; it then does nothing.
    private fun hideFragment(ft: FragmentTransaction) {
        if (infoFragment != null) {
            ft.hide(infoFragment!!)
        }
    }


    // Receives decoder and transfer messages on the main looper: 1 is a play position in seconds
    // in arg1, 101 is download percentage text in obj, and 2 marks a finished seek.
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference<Activity>(activity)

        override fun handleMessage(msg: Message) {
            val activity: Activity? = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    // Acts only for a localPicBean stream that is online-playing. With playTime
                    // 30, arg1 29 just moves the label and bar. arg1 30 rewinds to 0 and leaves
                    // the player paused with the play icon showing, and larger values are ignored.
                    1 -> {
                        if (localPicBean != null) {
                            if (!drone?.airAlbumManager?.airvideoManager?.isOnlinePlaying!!) return
                            if (msg.arg1 < localPicBean?.playTime!!) {
                                mVBind.alretraCurrenttime.text = CommonTools.secToMinuteSecond(msg.arg1)
                                if (!isChanging) {
                                    mVBind.alretraSeekbar.progress = msg.arg1
                                }
                            } else if (msg.arg1 == localPicBean?.playTime!!) {
                                mVBind.alretraCurrenttime.text = CommonTools.secToMinuteSecond(msg.arg1)
                                if (!isChanging) {
                                    mVBind.alretraSeekbar.progress = msg.arg1
                                }
                                onLineSeek(0)
                                drone?.onLineJNI?.seek(0)
                                isPausing = true
                                mVBind.pause.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.alretra_share_download_process_start))
                                onLinePause()
                                drone?.onLineJNI?.pause()
                            }
                        }
                    }
                    101 ->
                        mVBind.dProcess.text = "${msg.obj}"
                    // The seek has completed, so position updates may move the bar again and the
                    // spinner is hidden.
                    2 -> {
                        isChanging = false
                        mVBind.pbPlayProcessBar.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        }

    }
}
