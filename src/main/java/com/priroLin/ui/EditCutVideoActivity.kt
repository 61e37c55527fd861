/*
 * Composes one video from the clips handed over in the "list" extra (VideoPhoto items, in order):
 * each photo becomes a 3-second still, each video is scaled to the same frame, and the parts are
 * joined with ffmpeg into ALRETRA_CROP_MY_CREATE. The new file is announced with a sticky
 * CreateFileBus, which the editing home page stores and the album screens close on.
 */
package com.priroLin.ui

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutCreatVideoBinding
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.peltalin.db.VideoPhoto
import com.peltalin.util.CutUtil
import com.priroLin.adapter.TrimVideoAdapter
import com.priroLin.bean.CreateFileBus
import com.priroLin.model.ImageBindInfo
import com.priroLin.utils.CutConstants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditCutVideoActivity : BaseActivity<BasePresenter, AlretraNewCutCreatVideoBinding>() {

    /** 照片在成片里停留的时长，毫秒 */
    private val photoDuration = 3000L
    /**
     * The order of this list is the order of the parts in the output; it is filled once in
     * initWidget.
     */
    private var videoPhotos: ArrayList<VideoPhoto> = ArrayList()

    override fun initPreData(): BasePresenter? = null

    override fun isUseFullScreenMode(): Boolean = true

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun initWidget() {
        initBar(mVBind.flCutCreatVideoRoot)
        // A missing extra becomes an empty list, which disables the create button and greys its
        // text, so compose cannot start without clips.
        videoPhotos = intent.getParcelableArrayListExtra<VideoPhoto>("list") ?: ArrayList()
        mVBind.tvTitle.text = getString(R.string.VideoEdit_Create)
        mVBind.tvRight.text = getString(R.string.VideoEdit_Create)
        mVBind.tvRight.isEnabled = videoPhotos.isNotEmpty()
        mVBind.tvRight.setTextColor(Color.parseColor(if (videoPhotos.isNotEmpty()) "#ffffff" else "#969696"))
        // 已选片段按合成顺序排成一行缩略图
        val adapter = TrimVideoAdapter(this)
        mVBind.recycleResource.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mVBind.recycleResource.adapter = adapter
        for (videoPhoto in videoPhotos) {
            // Videos span their stored durring; a photo, whose durring is 0, is shown with
            // photoDuration, e.g. 3000 ms.
            val end = if (videoPhoto.durring > 0) videoPhoto.durring else photoDuration
            adapter.addItemVideoInfo(ImageBindInfo(videoPhoto, 0, end, videoPhoto.photoVideoPath, null))
        }
        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.tvRight.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                createVideo()
            }
        })
    }

    private fun createVideo() {
        showWait(true)
        // compose runs on an io thread and its result comes back on the main thread; the
        // subscription is registered through addSubscription.
        addSubscription(Observable.fromCallable { compose() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                showWait(false)
                // Posted as sticky, so a screen that subscribes after this activity has finished
                // still receives the file.
                RxBus.getDefault().postSticky(CreateFileBus(file))
                finish()
            }, { e ->
                showWait(false)
                // Any exception from compose, including a non-zero ffmpeg return, ends here; the
                // wait dialog is closed and nothing is posted.
                LogX.e("合成视频失败：$e")
                showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
            }))
    }

    /**
     * 每个片段先统一成 1280x720、30 帧、无声的 mpeg4，再用 concat 拼接（不重新编码）。
     */
    private fun compose(): File {
        val tempDir = File(cacheDir, "cutTemp")
        // Clears parts left by an earlier run, so part indices cannot mix with old files.
        tempDir.deleteRecursively()
        tempDir.mkdirs()
        // Fits each frame inside 1280x720 without distortion, e.g. 1920x1080 becomes 1280x720, and
        // 1080x1920 becomes 405x720, then padded with centred bars; setsar=1 gives square pixels,
        // so concat sees identical streams.
        val filter = "scale=1280:720:force_original_aspect_ratio=decrease,pad=1280:720:(ow-iw)/2:(oh-ih)/2,setsar=1"
        val list = StringBuilder()
        videoPhotos.forEachIndexed { index, videoPhoto ->
            val part = File(tempDir, "part$index.mp4")
            val input = if (CutUtil.isVideo(videoPhoto.photoVideoPath)) {
                arrayOf("-i", videoPhoto.photoVideoPath)
            } else {
                // A still image is looped for photoDuration / 1000 seconds, here 3; the integer
                // division allows only whole seconds.
                arrayOf("-loop", "1", "-t", (photoDuration / 1000).toString(), "-i", videoPhoto.photoVideoPath)
            }
            // Every part gets the same size, frame rate, pixel format and codec and has no audio,
            // which lets the concat step below copy the streams without re-encoding.
            run(arrayOf("-y") + input + arrayOf("-vf", filter, "-r", "30", "-an", "-pix_fmt", "yuv420p", "-c:v", "mpeg4", "-q:v", "3", part.absolutePath))
            // Each line follows the concat demuxer list syntax and points at one part in cacheDir.
            list.append("file '").append(part.absolutePath).append("'\n")
        }
        val listFile = File(tempDir, "list.txt")
        listFile.writeText(list.toString())
        File(CutConstants.ALRETRA_CROP_MY_CREATE).mkdirs()
        // The name comes from the current second, so two runs within the same second target one
        // name and -y overwrites the first output.
        val name = "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date()) + ".mp4"
        val out = File(CutConstants.ALRETRA_CROP_MY_CREATE, name)
        // -safe 0 lets the list hold absolute paths, and -c copy joins the parts as they are.
        run(arrayOf("-y", "-f", "concat", "-safe", "0", "-i", listFile.absolutePath, "-c", "copy", out.absolutePath))
        // Reached only on success; a thrown error leaves the temp directory until the next compose
        // clears it.
        tempDir.deleteRecursively()
        return out
    }

    private fun run(command: Array<String>) {
        // FFmpeg.execute blocks until the command ends, which is why compose must stay off the
        // main thread.
        val rc = FFmpeg.execute(command)
        if (rc != Config.RETURN_CODE_SUCCESS) {
            // A failed return code becomes an exception carrying the last ffmpeg output, so
            // compose stops at the first failing step.
            throw IllegalStateException("ffmpeg rc=$rc " + Config.getLastCommandOutput())
        }
    }
}
