/*
 * Collects lines of video parameter text pushed in through addInfoData, shows them in a
 * RecyclerView, and lets the user save them to a text file. videoInfoList is shared by the
 * adapter, the add-and-trim path and the save path. isStopUpdata pauses new entries from the
 * moment the user confirms a save until the write finishes, and cancelling the prompt also resumes
 * collection. Saving joins the lines on an IO thread and writes them to a timestamped file in the
 * "videoInfo" log directory. Back on the main thread, it shows the path in a toast and empties the
 * list.
 */
package com.alretra.drone.h717A.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogShowViewInfoBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.alretraDrone.hutils.FileUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShowVideoInfoDialog @JvmOverloads constructor(activity: FragmentActivity,
                          style: Int = R.style.dialog_style
) : BaseDialog<DialogShowViewInfoBinding>(activity, style) {

    var mLotteryListener: LotteryListener? = null
    /**
     * Every change to videoInfoList is followed by notifyDataSetChanged on this adapter, so the
     * list and the screen stay in step.
     */
    var mRvAdapter: RvCommonAdapter<String>? = null
    val videoInfoList = mutableListOf<String>()
    /**
     * True while a save is pending; addInfoData drops incoming lines for that whole time.
     */
    var isStopUpdata = false

    init {
        initView()
    }

    private fun initView() {
        binding.rvVideoInfo.layoutManager = LinearLayoutManager(activity)
        mRvAdapter = object :
            RvCommonAdapter<String>(
                activity,
                videoInfoList,
                R.layout.item_videoinfo_layout
            ) {
            override fun convert(holder: RvViewHolder, info: String, position: Int) {
                holder.setText(R.id.videoInfoText, info)
            }
        }
        binding.rvVideoInfo.adapter = mRvAdapter

        binding.imgVideoInfoClose.setOnClickListener {
            dismiss()
        }
        binding.tvVideoInfoSeve.setOnClickListener {
            // Opens a confirm/cancel prompt; the listener below decides whether the list is
            // written.
            tipsDialog("是否保存Video参数?", activity.getString(R.string.v2_photo_editor_save),
                object : OneButTipsDialog.OnCommonClickListenerInterface {
                    override fun doConfirm() {
                        // Pause collecting while the list is written to a file
                        isStopUpdata = true
                        // The text is built and written on Schedulers.io, so disk work stays off
                        // the UI thread; the resulting path is delivered on the main thread.
                        val observable = Observable.create(ObservableOnSubscribe<String> { emitter ->
                            val sb: StringBuffer = StringBuffer()
                            // Each entry becomes one line of the file; for example, entries "a"
                            // and "b" produce "a\nb\n".
                            for (videoInfo in videoInfoList) {
                                sb.append(videoInfo)
                                sb.append("\n")
                            }
                            // Makes sure the directory exists before the file is written into it.
                            FileUtils.fileDirExists(FileUtil.getITLogTxtDir(activity, "videoInfo"))
                            val path = FileUtil.getITLogTxtDir(activity, "videoInfo")
                            // The name is "IT_" plus the current date-time string, so saves made
                            // at different times go to different files.
                            val name = FileUtil.getTxtFileName("IT_" + TimeUtil.todayYMDHMSStr())
                            SaveObjectUtils.writeTxtToFileTemp(sb.toString(), path, name)
                            // The path and name are joined directly, and the toast shows that
                            // combined string.
                            emitter.onNext("$path$name")
                            emitter.onComplete()
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        // After the write, collection resumes and the list is emptied, so the next
                        // save holds only newer lines.
                        addSubscription(observable.subscribe({
                            ToastUitl.showShort("下载至本地 地址为" + it)
                            isStopUpdata = false
                            videoInfoList.clear()
                            mRvAdapter?.notifyDataSetChanged()
                        }, {
                            isStopUpdata = false
                        }))
                    }

                    override fun doCancel() {
                        // Cancelling only resumes collection; the collected lines are kept.
                        isStopUpdata = false
                    }
                })

        }
    }

    override fun initWidget() {

    }

    /**
     * The prompt is shown before its listener is attached; the message and confirm label come from
     * the caller.
     */
    private fun tipsDialog(
        title: String, confirm: String,
        clickListenerInterface: OneButTipsDialog.OnCommonClickListenerInterface,
    ) {
        var mTipsDialog = OneButTipsDialog(
            activity,
            activity.getString(R.string.title_alert),
            title,
            confirm,
            activity.getString(R.string.button_setup_cancel),
            0
        )
        mTipsDialog.show(activity)
        mTipsDialog.setClicklistener(clickListenerInterface)
    }

    /**
     * Public entry point for new lines: a line is ignored while a save is pending, and is
     * otherwise appended and checked against the size cap.
     */
    fun addInfoData(videoStr: String) {
        if (isStopUpdata) return
        videoInfoList.add(videoStr)
        removeInfoData()
    }

    /**
     * Runs after every add. When the list reaches 10000 entries it is cleared, so the 10000th add
     * empties it and the list never holds more than 9999 lines once an add returns.
     */
    fun removeInfoData() {
        // Drop the collected entries once the list reaches 10000 lines
        if (videoInfoList.size >= 10000) videoInfoList.clear()
        mRvAdapter?.notifyDataSetChanged()
    }

    override fun initViewBinding(): DialogShowViewInfoBinding =
        DialogShowViewInfoBinding.inflate(layoutInflater)

    interface LotteryListener {
        fun onLotteryResult()
    }
}
