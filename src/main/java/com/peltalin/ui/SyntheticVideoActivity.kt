/*
 * Lets the user pick photos from an incoming list and hand the selection either back to a waiting
 * screen or on to EditCutVideoActivity. initWidget reads the "videos" extra, keeps the eligible
 * videos (type "0") and photos (type "1") in photoList, and builds or resets the grid adapter over that list. Item clicks
 * toggle selection inside the adapter, and the Create button reads the adapter's selectedMap. A
 * message loop between mRunnable and mHandler counts progressValue up once a second while the
 * screen is open. A CreateFileBus event closes the screen.
 */
package com.peltalin.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.peltalin.util.CutUtil
import com.peltalin.adapter.CreateGrideResourcesMainAdapter
import com.peltalin.db.VideoPhoto
import com.peltalin.widgets.GridSpacingItemDecoration
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutCreatVideoBinding
import com.priroLin.bean.CreateFileBus
import com.priroLin.bean.VideoPhotoBus
import com.priroLin.ui.EditCutVideoActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyntheticVideoActivity :
    BaseActivity<BasePresenter, AlretraNewCutCreatVideoBinding>(),
    CreateGrideResourcesMainAdapter.OnItemClickListener {

    companion object newInstance {
        /**
         * Lives in the companion, so one value is shared by every instance. The Create button
         * reads it to choose between posting the selection back and opening the editor.
         */
        var isInsertModel: Boolean = false
    }

    private var mCreateGrideResourcesMainAdapter: CreateGrideResourcesMainAdapter? = null
    /**
     * Goes up by 5 per tick and returns to 0 after reaching 100. That is 20 ticks, about twenty
     * seconds at the one-second delay.
     */
    var progressValue: Int = 0

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }


    private var photoList: ArrayList<VideoPhoto>  = ArrayList<VideoPhoto>()
    /**
     * A null videoPhoto throws at the forced unwrap. Otherwise it flips isSelect, passes the item
     * to the adapter and redraws the whole grid.
     */
    override fun onItemClickListener(position: Int, videoPhoto: VideoPhoto?, isEditext: Boolean) {
        if (videoPhoto?.isSelect!!) {
            videoPhoto.isSelect = false
            mCreateGrideResourcesMainAdapter?.setSelectedVideoPhoto(videoPhoto)
        } else {
            videoPhoto.isSelect = true
            mCreateGrideResourcesMainAdapter?.setSelectedVideoPhoto(videoPhoto)
        }
        mCreateGrideResourcesMainAdapter?.startIndex = 1
        mCreateGrideResourcesMainAdapter?.notifyDataSetChanged()
    }



    /**
     * Does not change progressValue itself. It only sends message 1 so the count is updated in
     * mHandler on the main looper.
     */
    var mRunnable: Runnable =  object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            mHandler.sendMessage(message)
        }
    }

    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    progressValue += 5
                    LogX.e("---progressValue---->$progressValue")
                    // The check is an exact match, so the step of 5 from 0 must land on 100 for
                    // the loop to stop. Any other value re-arms the timer.
                    if (progressValue == 100) {
                        removeHandler()
                    } else {
                        startHandler()
                    }
                }
            }
        }
    }

    private fun startHandler() {
        mHandler.postDelayed(mRunnable, 1000)
    }

    /**
     * Resets the counter as well as cancelling the pending post. A later startHandler therefore
     * counts again from 0.
     */
    private fun removeHandler() {
        progressValue = 0
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * Cancels the pending callback before teardown so the loop does not fire after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        removeHandler()
        super.onDestroy()
    }

    override fun initWidget() {
        initBar(mVBind.flCutCreatVideoRoot)
        // A missing extra leaves dataList null, and the whole setup block below is skipped.
        var  dataList: ArrayList<VideoPhoto>? = intent.getSerializableExtra("videos") as ArrayList<VideoPhoto>?
        dataList?.let { it ->
            for ( index in 0 until  dataList.size) {
                // Videos (type "0") and photos (type "1", as the import stores them) are kept. The
                // match is case-sensitive: "a.DNG" or "b.RAW" anywhere in the path, or a path ending
                // "-temp", is skipped, while "c.jpg" is added.
                if (dataList[index].type == CutUtil.VIDEO || dataList[index].type == CutUtil.PHOTO) {
                    val photoVideoPath = dataList[index].photoVideoPath
                    if (photoVideoPath.contains(".DNG")) {
                        continue
                    } else if (photoVideoPath.contains(".RAW")) {
                        continue
                    } else if (photoVideoPath.endsWith("-temp")) {
                        continue
                    } else {
                        photoList.add(dataList[index])
                        continue
                    }
                }
            }

            initTitle()

            // Starts the progress loop once per initWidget call that has data.
            startHandler()
            //然后通知适配器进行更改
            if (mCreateGrideResourcesMainAdapter==null) {
                /**每行三列的网格布局*/
                mVBind.recycleResource.setLayoutManager(GridLayoutManager(this,3))
                /**网格间距*/
                 mVBind.recycleResource.addItemDecoration(GridSpacingItemDecoration(3, 10, true))

                // The adapter is built over photoList itself, not a copy.
                mCreateGrideResourcesMainAdapter = CreateGrideResourcesMainAdapter(this,photoList)
                /**设置是否是编辑模式*/
                mCreateGrideResourcesMainAdapter!!.setEditMode(1)
                mCreateGrideResourcesMainAdapter!!.startIndex = 1
                mVBind.recycleResource.setAdapter(mCreateGrideResourcesMainAdapter)
            } else {
                mCreateGrideResourcesMainAdapter!!.setEditMode(1)
                // On a reused adapter the edit mode is set again and previous state is cancelled
                // before the filtered list is loaded.
                mCreateGrideResourcesMainAdapter!!.cancelAdapter()
                mCreateGrideResourcesMainAdapter!!.startIndex = 1
                mCreateGrideResourcesMainAdapter!!.notifiAdapter(photoList, false)
            }
            //CreateGrideResourcesMainAdapter 单击事件
            mCreateGrideResourcesMainAdapter!!.setOnItemClickListener(this)

            // With nothing eligible, the Create button is disabled and greyed out. This keeps the
            // click handler from running against an empty grid.
            if (photoList.size == 0) {
                mVBind.tvRight.setEnabled(false)
                mVBind.tvRight.setTextColor(Color.parseColor("#969696"))
            } else {
                mVBind.tvRight.setEnabled(true)
                mVBind.tvRight.setTextColor(Color.parseColor("#ffffff"))
            }
        }
        //收到 CreateFileBus 后关闭页面
        addSubscription(
             RxBus.getDefault().toObservableSticky(CreateFileBus::class.java)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Every CreateFileBus event received on the main thread closes this screen.
                    finish()
                })
    }



    private fun initTitle() {
        mVBind.tvTitle.setText(getString(R.string.VideoEdit_Album))
        mVBind.tvRight.setText(getString(R.string.VideoEdit_Create))
        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener() {
            protected override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.tvRight.setOnClickListener(object : OnNoDoubleClickListener() {
            protected override fun onNoDoubleClick(v: View) {
                // In insert mode the selection is posted as a sticky VideoPhotoBus and the screen
                // closes. In both modes an empty selection leaves the click with no effect.
                if (isInsertModel) {
                    if (mCreateGrideResourcesMainAdapter!!.selectedMap.size > 0) {
                        RxBus.getDefault().postSticky(VideoPhotoBus(mCreateGrideResourcesMainAdapter!!.selectedMap))
                        finish()
                    }
                } else {
                    if (mCreateGrideResourcesMainAdapter!!.selectedMap.size > 0) {
                        val selectedMap: ArrayList<VideoPhoto> = mCreateGrideResourcesMainAdapter!!.selectedMap
                        // Thumbnails are cleared on the adapter's own selected objects before they
                        // are put into the bundle. The grid's copies lose them too.
                        for (videoPhoto in selectedMap) {
                            videoPhoto.photoVideoThumbnail = null
                        }
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("list", selectedMap)
                        openActivity(EditCutVideoActivity::class.java, bundle)
                    }
                }
            }
        })
    }


    /**
     * No presenter is used, so null is returned.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isUseFullScreenMode(): Boolean {
        return  true
    }

}
