/*
 * Shows the download task list of media files in a RecyclerView and lets the user start, pause,
 * check and delete tasks, keeping the rows in step with the other side of RxBus through PicBus
 * events. Incoming events are handled in the one subscription set up in initWidget and routed by
 * useType. Each one updates the matching PicBean in mList and in selectList, then refreshes the
 * adapter. Taps and header buttons send PicBus events the other way through the rxNotice methods.
 * Item state drives the row: 0 not downloaded or failed, 1 waiting, 2 downloading, 3 done, 4
 * paused.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.progressBar.CircleProgressBar
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentDownloadListBinding
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.h517A.picPre.bean.PicBus
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Uses no presenter, since initPresenter returns null, and keeps all of its state in fields.
 * isSelectStatus switches rows between check markers and progress views. isDownloading holds the
 * running flag reported by event 12. isRefreshView arms a single redraw for downloads of unknown
 * size. Click listeners and the main-thread subscription are the only places that change these
 * fields.
 */
class DownloadListFragment : BaseFragment<BasePresenter, FragmentDownloadListBinding>() {

    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    //当前是否是个选择状态
    @JvmField
    var isSelectStatus = false
    //当前不能被关闭
    @JvmField
    var isDownloading = false
    /**
     * Built once in initAdapter over mList itself, so handlers only change mList and then call
     * notify. Before initAdapter runs, the safe-call notifies do nothing.
     */
    @JvmField
    var rvAdapter: RvCommonAdapter<PicBean>? = null
    /**
     * Holds every task in display order, and adapter positions equal indexes here, which is why
     * notifyItemChanged gets an mList index. Lookups use indexOf, so PicBean equality decides
     * which row an event or tap refers to, and the first equal bean always wins.
     */
    @JvmField
    var mList: ArrayList<PicBean> = ArrayList()
    /**
     * Holds the checked items, but every event handler also keeps it in step after select mode
     * ends, because the process button and setDownLoadView leave it filled. Its entries can be
     * objects that are equal to mList's but distinct from them, so each handler updates both lists
     * by index.
     */
    @JvmField
    var selectList: ArrayList<PicBean> = ArrayList()
    //是否需要刷新一次界面
    private var isRefreshView = false

    /**
     * Wires the adapter, the header buttons and the PicBus subscription. The subscription is
     * handed to addSubscription.
     */
    override fun initWidget() {
        // The cast throws if there is no attached activity or if its application is of another
        // type, so this must run while attached.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone

        // The adapter is created before the subscription, whose handlers all refresh it.
        initAdapter()

        // Cancel leaves select mode: the back button returns, the action bar hides, and the label
        // goes back to its title text. cancelAll then clears every DIsSelect flag and empties
        // selectList.
        mVBind.tvDownloadListCancel.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                isSelectStatus = false
                mVBind.imgDownloadListBack.visibility = View.VISIBLE
                mVBind.tvDownloadListCancel.visibility = View.GONE
                mVBind.llDownloadListUse.visibility = View.GONE
                mVBind.tvDownloadListSelect.text = getString(R.string.alretra_share_title_select_all)
                //清空内存
                cancelAll()
            }
        })
        // Back posts a close request with useType 0 and fileType 0. This fragment's own case 0 in
        // the subscription is empty.
        mVBind.imgDownloadListBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                rxNoticeCloseTaskList()
            }
        })
        // The same label has two roles. The first tap enters select mode and shows the action bar.
        // Every later tap while in select mode checks every row through selectAll.
        mVBind.tvDownloadListSelect.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isSelectStatus) {
                    selectAll()
                } else {
                    //全选按钮
                    isSelectStatus = true
                    mVBind.imgDownloadListBack.visibility = View.GONE
                    mVBind.tvDownloadListCancel.visibility = View.VISIBLE
                    mVBind.tvDownloadListSelect.text = getString(R.string.alretra_share_select_all)
                    mVBind.llDownloadListUse.visibility = View.VISIBLE
                    // Sets the process button's look from whatever selectList already holds, since
                    // entries can remain from an earlier round.
                    setDownStateView()
                    rvAdapter?.notifyDataSetChanged()
                }
            }
        })
        // Runs a batch start or pause for the checked items. If any checked item is waiting (1) or
        // downloading (2), the whole selection is paused; otherwise the whole selection is
        // started. Example: states {4, 2} give isDownload true, so both become 4 and a batch stop
        // (useType 2) is posted. States {0, 4} give false, so both become 1 and a batch start
        // (useType 4) is posted.
        mVBind.imgDownloadProcessState.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // An empty selection does nothing and stays in select mode.
                if (selectList.size == 0) return
                isSelectStatus = false
                mVBind.imgDownloadListBack.visibility = View.VISIBLE
                mVBind.tvDownloadListCancel.visibility = View.GONE
                mVBind.llDownloadListUse.visibility = View.GONE
                mVBind.tvDownloadListSelect.text = getString(R.string.alretra_share_title_select_all)
                var isDownload = false
                for (item in selectList) {
                    if (item.state == 1 || item.state == 2) {
                        isDownload = true
                        break
                    }
                }
                // States are rewritten before posting, and the posted list is selectList itself,
                // so the event carries the new states. setDownLoadView also unchecks every item,
                // but selectList keeps its entries.
                setDownLoadView(isDownload)
                if (isDownload) {
                    //停止下载
                    rxNoticeTaskStop(selectList)
                } else {
                    //重新下载
                    rxNoticeTaskStart(selectList)
                }
                //记录下载列表状态
                for (item in mList) {
                    // Writes each selected bean back into its mList slot, matched by equals, so a
                    // row whose selectList entry is a distinct but equal object shows the
                    // rewritten state. set keeps the list size, so calling it while iterating
                    // mList does not disturb the loop.
                    var indexOf = selectList.indexOf(item)
                    var indexOf2 = mList.indexOf(item)
                    if (indexOf >= 0) {
                        mList.set(indexOf2, selectList[indexOf])
                    }
                }

                rvAdapter?.notifyDataSetChanged()
            }
        })
        // Delete acts on the DIsSelect flags rather than on selectList as it stands, because
        // deleteTask rebuilds selectList from the flags first.
        mVBind.imgDeleteDownload.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (selectList.size == 0) return
                deleteTask()
            }
        })

        //下载回调
        addSubscription(
                RxBus.getDefault().toObservableSticky(PicBus::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Routes each PicBus by useType. Cases 3, 1, 6 and 13 skip events
                            // whose fileType is 0, and 0 is what every rxNotice method here posts,
                            // so those cases react only to other senders. The remaining cases,
                            // including batch start 4 and batch stop 2, also receive this
                            // fragment's own posts.
                            when (it.useType) {
                                //开始下载任务
                                3 -> {
                                    // A single start marks the row waiting (1) with zero progress
                                    // and receive. A bean that is not yet listed is appended, so a
                                    // start from elsewhere can grow the list.
                                    if (it.fileType != 0) {
                                        context.runOnUiThread(Runnable {
                                            LogX.e("※※※开始下载单个任务 ->" + it.picBean)
                                            var index = mList.indexOf(it.picBean)
                                            if (index >= 0) {
                                                mList[index].state = 1
                                                mList[index].progress = 0
                                                mList[index].receive = 0
                                            } else {
                                                //TODO 处理其他情况
                                                mList.add(it.picBean!!)
                                            }
                                            // The checked copy gets the same reset so the process
                                            // button reads it correctly the next time
                                            // setDownStateView runs.
                                            var index2 = selectList.indexOf(it.picBean)
                                            if (index2 >= 0) {
                                                selectList[index2].state = 1
                                                selectList[index2].progress = 0
                                                selectList[index2].receive = 0
                                            }
                                            rvAdapter?.notifyDataSetChanged()
                                        })
                                    }
                                }
                                //暂停下载任务
                                1 -> {
                                    // A single pause sets state 4 and clears progress in both
                                    // lists. Unlike a single start, a bean that is not listed is
                                    // ignored.
                                    if (it.fileType != 0) {
                                        context.runOnUiThread(Runnable {
                                            LogX.e("※※※暂停下载单个任务 ->" + it.picBean)
                                            var index = mList.indexOf(it.picBean)
                                            if (index >= 0) {
                                                mList[index].state = 4
                                                mList[index].progress = 0
                                                mList[index].receive = 0
                                            }
                                            var index2 = selectList.indexOf(it.picBean)
                                            if (index2 >= 0) {
                                                selectList[index2].state = 4
                                                selectList[index2].progress = 0
                                                selectList[index2].receive = 0
                                            }
                                            rvAdapter?.notifyDataSetChanged()
                                        })
                                    }
                                }
                                //批量开始下载任务
                                4 -> {
                                    // For a batch start, each listed bean found in mList becomes
                                    // waiting and only its own row is redrawn. Beans that are not
                                    // listed are not added, unlike in case 3. index counts beans
                                    // for the log only.
                                    context.runOnUiThread(Runnable {
                                        var index = 0
                                        for (item in it.picList) {
                                            LogX.e("※※※开始多个视频下载任务 任务" + (index++) + "  ->  " + item)
                                            var indexof = mList.indexOf(item)
                                            if (indexof >= 0) {
                                                mList[indexof].state = 1
                                                mList[indexof].progress = 0
                                                mList[indexof].receive = 0
                                                rvAdapter?.notifyItemChanged(indexof)
                                            }
                                            var indexof2 = selectList.indexOf(item)
                                            if (indexof2 >= 0) {
                                                selectList[indexof2].state = 1
                                                selectList[indexof2].progress = 0
                                                selectList[indexof2].receive = 0
                                            }
                                        }
                                    })
                                }
                                //暂停下载任务
                                2 -> {
                                    // A batch pause mirrors the batch start with state 4. The
                                    // inner index shadows the log counter, so the outer one keeps
                                    // counting beans for the log while the inner one holds the
                                    // selectList position.
                                    context.runOnUiThread(Runnable {
                                        var index = 0
                                        for (item in it.picList) {
                                            LogX.e("※※※暂停多个视频下载任务 -> 任务" + (index++) + "  ->  " + item)
                                            var index = selectList.indexOf(item)
                                            if (index >= 0) {
                                                selectList[index].state = 4
                                                selectList[index].progress = 0
                                                selectList[index].receive = 0
                                            }
                                            var index2 = mList.indexOf(item)
                                            if (index2 >= 0) {
                                                mList[index2].state = 4
                                                mList[index2].progress = 0
                                                mList[index2].receive = 0
                                                rvAdapter?.notifyItemChanged(index2)
                                            }
                                        }
                                    })
                                }
                                //删除了单个任务，导致下载任务关闭
                                5 -> {
                                    // Removes the deleted bean from both lists when it is present.
                                    // An absent bean changes nothing.
                                    context.runOnUiThread(Runnable {
                                        LogX.e("※※※删除单个文件 所以下载任务也得删除 ->" + it.picBean)
                                        var index = mList.indexOf(it.picBean)
                                        if (index >= 0) {
                                            mList.removeAt(index)
                                        }
                                        var index2 = selectList.indexOf(it.picBean)
                                        if (index2 >= 0) {
                                            selectList.removeAt(index2)
                                        }
                                    })
                                    rvAdapter?.notifyDataSetChanged()
                                }
                                //批量删除任务
                                6 -> {
                                    // Handles a batch delete from another sender. This fragment's
                                    // own delete posts fileType 0 and has already removed its rows
                                    // in deleteTask, so it is skipped here.
                                    if (it.fileType != 0) {
                                        context.runOnUiThread(Runnable {
                                            LogX.e("※※※删除多个文件 所以下载任务也得删除 ->" + it.picList)
                                            for (picBean in it.picList) {
                                                var index = mList.indexOf(picBean)
                                                if (index >= 0) {
                                                    mList.removeAt(index)
                                                }
                                                var index2 = selectList.indexOf(picBean)
                                                if (index2 >= 0) {
                                                    selectList.removeAt(index2)
                                                }
                                            }
                                            rvAdapter?.notifyDataSetChanged()
                                        })
                                    }
                                }
                                //批量开始任务
                                11 -> {
                                    // Adds beans to the task list. An existing row that is already
                                    // paused (4) stays paused, so a pause elsewhere is not turned
                                    // into a wait. Any other existing row is reset to waiting.
                                    // Beans that are not listed are appended with the state they
                                    // arrive with. selectList is left untouched.
                                    context.runOnUiThread(Runnable {
                                        LogX.e("※※※添加到下载任务列表 ->" + it.picList)
                                        for (item in it.picList) {
                                            var index = mList.indexOf(item)
                                            if (index >= 0) {
                                                //这里有个坑 如果点击的暂停任务 所以得判断点击的是暂停按钮还是 下载按钮
                                                if (mList[index].state != 4) {
                                                    mList[index].state = 1
                                                    mList[index].progress = 0
                                                    mList[index].receive = 0
                                                }
                                            } else {
                                                mList.add(item)
                                            }
                                        }
                                        rvAdapter?.notifyDataSetChanged()
                                    })
                                }
                                //下载任务回调 下载中
                                9 -> {
                                    // Handles a progress report. With a positive FSize, progress
                                    // is process divided by FSize times 100, and a result above
                                    // 100 is dropped. For example, process equal to FSize gives
                                    // 100, which is shown. receive is stored for the speed text. A
                                    // non-positive FSize never reaches the division; such rows
                                    // switch to downloading (2) once per isRefreshView arming by
                                    // event 12 instead of redrawing on every report. selectList is
                                    // not updated here.
                                    context.runOnUiThread(Runnable {
                                        LogX.e("※※※下载列表 ->  下载中 ->" + it.picBean)
                                        var index = mList.indexOf(it.picBean)
                                        if (index >= 0) {
                                            if (it.picBean?.fSize!! > 0) {
                                                var process = it.process / it.picBean?.fSize!! * 100
                                                if (process <= 100) {
                                                    mList[index].state = 2
                                                    mList[index].progress = process.toInt()
                                                    mList[index].receive = it.receive
                                                    rvAdapter?.notifyDataSetChanged()
                                                }
                                            } else {
                                                //没有文件大小时,只刷新一次下载中的状态
                                                if (isRefreshView) {
                                                    mList[index].state = 2
                                                    rvAdapter?.notifyDataSetChanged()
                                                    isRefreshView = false
                                                }
                                                LogX.e("※※※downloadFileList process = 无进度  index = " + index + "   mList[index] = " + mList[index].toString())
                                            }
                                        }
                                    })
                                }
                                //异常的请求
                                7 -> {
                                    // A failure resets the row to state 0 with no progress. The
                                    // row then shows as not downloaded, and a tap starts it again.
                                    context.runOnUiThread(Runnable {
                                        LogX.e("※※※下载失败 ->" + it.picBean)
                                        var index1 = mList.indexOf(it.picBean)
                                        if (index1 >= 0) {
                                            mList[index1].state = 0
                                            mList[index1].progress = 0
                                            mList[index1].receive = 0
                                            rvAdapter?.notifyDataSetChanged()
                                            LogX.e("※※※下载列表 -> 下载失败 = index1  " + index1 + "   mList[index1] =  " + mList[index1].toString())
                                        }
                                        var index2 = selectList.indexOf(it.picBean)
                                        if (index2 >= 0) {
                                            selectList[index2].state = 0
                                            selectList[index2].progress = 0
                                            selectList[index2].receive = 0
                                            LogX.e("※※※下载列表 -> 下载失败 = index2  " + index2 + "   selectList[index2] =  " + selectList[index2].toString())
                                        }

                                    })
                                }
                                //下载成功
                                8 -> {
                                    // A finished task leaves both lists instead of becoming state
                                    // 3. Rows in state 3 therefore come from beans delivered with
                                    // that state, for example through events 11 or 13.
                                    context.runOnUiThread(Runnable {
                                        LogX.e("※※※下载成功 ->" + it.picBean)
                                        var index = mList.indexOf(it.picBean)
                                        if (index >= 0) {
                                            LogX.e("※※※下载列表 -> 下载成功 = index1  " + index + "    mList[index1] = " + mList[index].toString())
                                            mList.removeAt(index)
                                            rvAdapter?.notifyDataSetChanged()
                                        }
                                        var index2 = selectList.indexOf(it.picBean)
                                        if (index2 >= 0) {
                                            LogX.e("※※※下载列表 -> 下载成功 = index2  " + index2 + "   selectList[index2] =  " + selectList[index2].toString())
                                            selectList.removeAt(index2)
                                        }
                                    })
                                }
                                //关闭下载任务和界面
                                0 -> {

                                }
                                //下载列表的状态
                                12 -> {
                                    // Records whether a download is running. Later taps on idle or
                                    // paused rows read this flag to choose queuing over starting
                                    // at once. A true value also arms the one-time redraw in case
                                    // 9.
                                    isDownloading = it.isDownloading
                                    if (isDownloading) {
                                        isRefreshView = true
                                    }
                                }
                                // Replaces matching entries in both lists with the event's beans,
                                // so the rows then hold the sender's objects and states. Posts
                                // from rxNoticeTaskListState carry fileType 0 and mList itself, so
                                // they are skipped.
                                13 -> {
                                    //同步下载列表中各任务的状态
                                    if (it.fileType != 0) {
                                        for (item in it.picList) {
                                            mList.indexOf(item).let { find ->
                                                if (find >= 0) {
                                                    mList[find] = item
                                                }
                                            }
                                            selectList.indexOf(item).let { indexOf2 ->
                                                if (indexOf2 >= 0) {
                                                    selectList[indexOf2] = item
                                                }
                                            }
                                        }
                                        rvAdapter?.notifyDataSetChanged()
                                    }
                                }
                                //更新下载列表的ui
                                14 -> {
                                    // Forwards an operation result to onActivityResult. Events
                                    // without a bean are ignored.
                                    if (it.picBean != null) {
                                        context.runOnUiThread(Runnable {
                                            onActivityResult(it.opeType, it.picBean!!)
                                        })
                                    }
                                }
                            }
                        }
        )


    }

    /**
     * Rewrites every selected item to paused (4) when stopping, or to waiting (1) when starting.
     * It also clears each DIsSelect flag so the rows come back unchecked, while selectList keeps
     * its entries.
     */
    private fun setDownLoadView(isDownload: Boolean) {
        for (item in selectList) {
            if (isDownload) {
                item.state = 4
            } else {
                item.state = 1
            }
            item.dIsSelect = false
        }
    }

    /**
     * Binds mList to the row layout. Each bind sets the thumbnail, name and size, then shows
     * either the check marker or the state view, and installs a click listener for that row.
     */
    private fun initAdapter() {
        mVBind.rvDownloadList.layoutManager = LinearLayoutManager(context)
        rvAdapter = object : RvCommonAdapter<PicBean>(context, mList, R.layout.item_download_list_layout) {
            override fun convert(holder: RvViewHolder, item: PicBean, position: Int) {
                ImageLoaderUtils.displayCenterCrop(holder.getView<ImageView>(R.id.imgDownLoadPic), item.thumbnailPath)
                holder.setText(R.id.tvDownLoadName, item.detailsName)
                // A size of zero or less prints the unknown-size text instead of a formatted size.
                if (item.fSize > 0) {
                    holder.setText(R.id.tvDownLoadSize, Utils.FormetFileSize(item.fSize))
                } else {
                    holder.setText(R.id.tvDownLoadSize, getString(R.string.unknown_size))
                }
                var cpbDownloadProgress = holder.getView<View>(R.id.cpbDownloadProgress) as CircleProgressBar
                var pbDownloadProgress = holder.getView<View>(R.id.pbDownloadProgress) as ProgressBar

                // In select mode every progress view is hidden and only the marker shows, drawn
                // from DIsSelect.
                if (isSelectStatus) {
                    holder.setVisible(R.id.imgDownloadProgressSelect, true)
                    holder.setSelected(R.id.imgDownloadProgressSelect, item.dIsSelect)
                    holder.setVisible(R.id.tvDownloadProgressState, false)

                    holder.setVisible(R.id.rlProgressRoot, false)
                    cpbDownloadProgress.visibility = View.GONE
                    pbDownloadProgress.visibility = View.GONE
                } else {
                    holder.setVisible(R.id.imgDownloadProgressSelect, false)
                    holder.setVisible(R.id.tvDownloadProgressState, true)
                    // State picks the text and the progress view. The circle shows waiting as
                    // status 0, downloading with a percent as status 2, and paused as status 1.
                    // The plain bar covers downloads of unknown size.
                    when (item.state) {
                        0 -> {//默认不显示 -> 异常的时候赋值为0
                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.not_downloaded))

                            holder.setVisible(R.id.rlProgressRoot, false)

                            //默认0进度
                            cpbDownloadProgress.visibility = View.GONE
                            pbDownloadProgress.visibility = View.GONE
                        }
                        1 -> {//等待下载,进度一直为0
                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.alretra_share_download_wait))

                            holder.setVisible(R.id.rlProgressRoot, false)

                            //等待进度
                            cpbDownloadProgress.visibility = View.VISIBLE
                            cpbDownloadProgress.setStatue(0)//等待状态
                            pbDownloadProgress.visibility = View.GONE
                        }
                        2 -> {//下载中
                            holder.setVisible(R.id.rlProgressRoot, true)

                            // Only a known size gives a percentage for the circle. Without one,
                            // the plain bar shows activity with no value.
                            if (item.fSize > 0) {
                                cpbDownloadProgress.visibility = View.VISIBLE
                                cpbDownloadProgress.setStatue(2)
                                cpbDownloadProgress.setProgress(item.progress)

                                pbDownloadProgress.visibility = View.GONE
                            } else {
                                cpbDownloadProgress.visibility = View.GONE
                                pbDownloadProgress.visibility = View.VISIBLE
                            }

                            // A positive receive prints as a formatted amount after the
                            // download_speed label. Zero shows the update_tips3 text.
                            if (item.receive > 0) {
                                holder.setText(R.id.tvDownloadProgressState, "${getString(R.string.download_speed)} ${Utils.FormetFileSize(item.receive)}")
                            } else {
                                holder.setText(R.id.tvDownloadProgressState, getString(R.string.update_tips3))
                            }

                        }
                        3 -> {//下载完成
                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.downloaded))

                            holder.setVisible(R.id.rlProgressRoot, false)

                            cpbDownloadProgress.visibility = View.GONE
                            pbDownloadProgress.visibility = View.GONE
                        }
                        4 -> {//暂停下载的
                            holder.setVisible(R.id.rlProgressRoot, true)

                            //暂停进度
                            cpbDownloadProgress.visibility = View.VISIBLE
                            cpbDownloadProgress.setStatue(1)
                            cpbDownloadProgress.setProgress(0)

                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.alretra_share_download_pause))

                            pbDownloadProgress.visibility = View.GONE
                        }
                    }
                }

                // In select mode a row tap toggles the check. Otherwise it drives the task state:
                // 0 starts or queues, 1 pauses, 2 stops and hands over to the next waiting task, 3
                // does nothing, and 4 resumes or queues.
                holder.getConvertView().setOnClickListener({
                    if (isSelectStatus) {
                        if (item.dIsSelect) {
                            item.dIsSelect = false
                            selectList.remove(item)
                        } else {
                            item.dIsSelect = true
                            // Any equal entry is dropped before adding, so the bean appears only
                            // once in selectList.
                            var indexOf = selectList.indexOf(item)
                            if (indexOf >= 0) {
                                selectList.removeAt(indexOf)
                            }
                            selectList.add(item)
                        }
                        // Updates the process button for the new selection before the rows redraw.
                        setDownStateView()
                        rvAdapter?.notifyDataSetChanged()
                    } else {
                        when (item.state) {
                            0 -> {//未下载
                                LogX.e("※※※下载列表任务状态 --> 未下载 -> 开始下载")
                                // While another download runs, the task only queues as waiting (1)
                                // and the list state is posted. When none runs, it becomes
                                // downloading (2), and the list state is posted first, then a
                                // single start.
                                if (isDownloading) {
                                    //等待下载
                                    item.state = 1
                                    item.progress = 0
                                    item.receive = 0
                                    var indexOf = selectList.indexOf(item)
                                    if (indexOf >= 0) {
                                        selectList[indexOf].state = 1
                                        selectList[indexOf].progress = 0
                                        selectList[indexOf].receive = 0
                                    }
                                    rxNoticeTaskListState()
                                } else {
                                    //正在下载
                                    item.state = 2
                                    item.progress = 0
                                    item.receive = 0
                                    var indexOf = selectList.indexOf(item)
                                    if (indexOf >= 0) {
                                        selectList[indexOf].state = 2
                                        selectList[indexOf].progress = 0
                                        selectList[indexOf].receive = 0
                                    }
                                    rxNoticeTaskListState()
                                    rxNoticeTaskStart(item)
                                }
                                rvAdapter?.notifyDataSetChanged()
                            }
                            1 -> {//等待下载
                                LogX.e("※※※下载列表任务状态 --> 等待下载 -> 暂停下载")
                                //暂停下载
                                item.state = 4
                                item.progress = 0
                                item.receive = 0
                                var indexOf = selectList.indexOf(item)
                                if (indexOf >= 0) {
                                    selectList[indexOf].state = 4
                                    selectList[indexOf].progress = 0
                                    selectList[indexOf].receive = 0
                                }
                                rxNoticeTaskListState()

                                rvAdapter?.notifyDataSetChanged()
                            }
                            2 -> {//下载中
                                // Stopping a running task posts a single stop, deletes the partial
                                // file at tempFilePath plus detailsName, and marks the task
                                // paused.
                                LogX.e("※※※下载列表任务状态 --> 下载中 -> 暂停下载")
                                //停止下载
                                rxNoticeTaskStop(item)
                                //清理临时文件
                                FileUtil.deleteFile(PicFileParameter.tempFilePath + item.detailsName)
                                //暂停下载
                                item.state = 4
                                item.progress = 0
                                item.receive = 0
                                var indexOf = selectList.indexOf(item)
                                if (indexOf >= 0) {
                                    selectList[indexOf].state = 4
                                    selectList[indexOf].progress = 0
                                    selectList[indexOf].receive = 0
                                }
                                rxNoticeTaskListState()

                                //取消下载,直接下载下一条数据
                                var findNextDownload = findNextDownload(item)
                                if (findNextDownload != null) {//等待下载变成 下载
                                    var indexOf = mList.indexOf(findNextDownload)
                                    if (indexOf >= 0) {
                                        mList[indexOf].state = 2
                                        mList[indexOf].progress = 0
                                        mList[indexOf].receive = 0
                                    }
                                    //下载管理 设置
                                    var indexOf2 = selectList.indexOf(findNextDownload)
                                    // The promoted task is added to selectList when absent, so
                                    // selectList can hold items the user never checked.
                                    if (indexOf2 >= 0) {
                                        selectList[indexOf2].state = 2
                                        selectList[indexOf2].progress = 0
                                        selectList[indexOf2].receive = 0
                                    } else {
                                        selectList.add(findNextDownload)
                                    }

                                    rxNoticeTaskListState()

                                    //开始下载
                                    rxNoticeTaskStart(findNextDownload)
                                }


                                rvAdapter?.notifyDataSetChanged()
                            }
                            3 -> {//下载完成


                            }
                            4 -> {//暂停下载
                                LogX.e("※※※下载列表任务状态 --> 暂停下载 -> 等待下载")
                                // Works like state 0 but redraws only this row. position is the
                                // adapter position, which equals the mList index.
                                if (isDownloading) {
                                    //等待下载
                                    item.state = 1
                                    item.progress = 0
                                    item.receive = 0
                                    var indexOf = selectList.indexOf(item)
                                    if (indexOf >= 0) {
                                        selectList[indexOf].state = 1
                                        selectList[indexOf].progress = 0
                                        selectList[indexOf].receive = 0
                                    }
                                    rxNoticeTaskListState()
                                } else {
                                    //正在下载
                                    item.state = 2
                                    item.progress = 0
                                    item.receive = 0
                                    var indexOf = selectList.indexOf(item)
                                    if (indexOf >= 0) {
                                        selectList[indexOf].state = 2
                                        selectList[indexOf].progress = 0
                                        selectList[indexOf].receive = 0
                                    }
                                    rxNoticeTaskListState()
                                    rxNoticeTaskStart(item)
                                }
                                rvAdapter?.notifyItemChanged(position)
                            }
                        }
                    }
                })
            }
        }
        mVBind.rvDownloadList.adapter = rvAdapter
    }

    /**
     * Marks the process button selected when any entry in selectList is waiting or downloading,
     * the same test its click uses to choose pause over start. An empty selection leaves it
     * unselected.
     */
    fun setDownStateView() {
        var isDownload = false
        for (item in selectList) {
            if (item.state == 1 || item.state == 2) {
                isDownload = true
                break
            }
        }
        mVBind.imgDownloadProcessState.isSelected = isDownload
    }

    //寻找下一个下载的任务
    fun findNextDownload(currentPicBean: PicBean): PicBean? {
        //如果只有一个任务 则不用找下一条
        if (mList.size == 0 || mList.size == 1) return null

        // Returns the first item in list order that is waiting (1) and whose serviceName differs
        // from currentPicBean's. With zero or one task it returns null at once. Example: mList
        // [A(2), B(4), C(1), D(1)] with current A returns C.
        var nextDownFile: PicBean? = null
        for (item in mList) {
            if (currentPicBean.serviceName == item.serviceName) {
                continue
            }
            if (item.state == 1) {
                nextDownFile = item
                break
            }
        }

        return nextDownFile
    }

    /**
     * Returns mList itself rather than a copy, so callers see every later change.
     */
    fun getDownLoadList(): List<PicBean> {
        return mList
    }

    /**
     * Rebuilds selectList from the DIsSelect flags in mList order and records each item's mList
     * position in sourceIndex. Example: mList [A, B, C] with B and C checked gives [B, C] with
     * sourceIndex 1 and 2. Returns selectList itself.
     */
    private fun getSelectList(): List<PicBean> {
        selectList.clear()
        var index = 0
        for (item in mList) {
            if (item.dIsSelect) {
                item.sourceIndex = index
                selectList.add(item)
            }
            index++
        }
        return selectList
    }

    /**
     * Checks every row and makes selectList hold every item of mList in the same order.
     */
    fun selectAll() {
        selectList.clear()
        for (item in mList) {
            item.dIsSelect = true
            selectList.add(item)
        }
        setDownStateView()
        rvAdapter?.notifyDataSetChanged()
    }

    /**
     * Unchecks every row and empties selectList. The header views are reset by the cancel
     * listener, not here.
     */
    fun cancelAll() {
        for (item in mList) {
            item.dIsSelect = false
        }
        selectList.clear()
        rvAdapter?.notifyDataSetChanged()
    }

    /**
     * Deletes the checked rows. The selection is rebuilt from the flags, those beans are removed
     * from mList, and a batch delete with useType 6 and fileType 0 is posted.
     */
    private fun deleteTask() {
        getSelectList()
        for (item in selectList) {
            mList.remove(item)
        }
        // The event gets its own copy because selectList is cleared right after the post.
        var arrayList = ArrayList<PicBean>()
        arrayList.addAll(selectList)
        rxNoticeDeteleTask(arrayList)

        selectList.clear()
        rvAdapter?.notifyDataSetChanged()
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Drops the companion's stored instance once this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    companion object {
        /**
         * Holds the instance made by the latest newInstance call, which replaces it each time.
         */
        private var mFragment: DownloadListFragment? = null
        fun newInstance(): DownloadListFragment? {
            mFragment = DownloadListFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    /**
     * Applies an operation result delivered by event 14. opeType 1 removes the bean outright. Any
     * other value removes it only when a file exists at detailsPath and the listed entry is not
     * finished (state 3).
     */
    fun onActivityResult(opeType: Int, picBean: PicBean) {
        LogX.e("※※※DownLoadList --> onActivityResult opeType = " + opeType + " picBean = " + picBean)
        when (opeType) {
            1 -> {
                mList.remove(picBean)
                rvAdapter?.notifyDataSetChanged()
            }
            else -> {
                //是否存在
                var fileIsExists = FileUtil.fileIsExists(picBean.detailsPath)
                if (fileIsExists) {
                    //下载过的不删除 否则删除
                    var indexOf = mList.indexOf(picBean)
                    if (indexOf >= 0 && mList[indexOf].state != 3) {
                        mList.removeAt(indexOf)
                        rvAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    //关闭下载列表
    private fun rxNoticeCloseTaskList() {
        // Every post below uses fileType 0, which the fileType checks in the subscription use to
        // skip this fragment's own events.
        var bus = PicBus()
        bus.useType = 0
        bus.fileType = 0
        RxBus.getDefault().postSticky(bus)
    }

    //批量开始下载任务
    private fun rxNoticeTaskStart(picList: List<PicBean>) {
        // The event carries the caller's list itself, such as selectList, not a copy. Its useType
        // 4 is not filtered, so case 4 here also sets those beans to waiting.
        var bus = PicBus()
        bus.useType = 4
        bus.fileType = 0
        bus.picList = picList
        RxBus.getDefault().postSticky(bus)
    }

    //开始下载单个任务
    private fun rxNoticeTaskStart(picBean: PicBean) {
        // A single start carries one bean. The subscription's case 3 skips it because fileType is
        // 0.
        var bus = PicBus()
        bus.useType = 3
        bus.fileType = 0
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

    //批量暂停下载任务
    private fun rxNoticeTaskStop(picList: List<PicBean>) {
        // A batch stop uses useType 2, which the subscription does not filter by fileType, so this
        // fragment also handles its own post and sets the listed beans to paused.
        var bus = PicBus()
        bus.useType = 2
        bus.fileType = 0
        bus.picList = picList
        RxBus.getDefault().postSticky(bus)
    }

    //暂停下载单个任务
    private fun rxNoticeTaskStop(picBean: PicBean) {
        // A single stop uses useType 1. The subscription's case 1 skips it because fileType is 0.
        var bus = PicBus()
        bus.useType = 1
        bus.fileType = 0
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

    //通知下载界面的任务被删除
    private fun rxNoticeDeteleTask(picList: List<PicBean>) {
        // The deleted beans travel as a list under useType 6. Case 6 skips this post because its
        // fileType is 0.
        var bus = PicBus()
        bus.useType = 6
        bus.fileType = 0
        bus.picList = picList
        RxBus.getDefault().postSticky(bus)
    }

    //更新下载列表的状态
    fun rxNoticeTaskListState() {
        // Posts mList itself under useType 13, so the receiver holds the live list and every later
        // change to it. Row taps call this after each local state change.
        var bus = PicBus()
        bus.useType = 13
        bus.fileType = 0
        bus.picList = mList
        RxBus.getDefault().postSticky(bus)
    }

}
