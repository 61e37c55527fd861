/*
 * Shows a paged, pull-to-refresh list of flying-school posts, each holding a video, an image grid
 * or no media. Once the root layout has been laid out, the fragment sets up the refresh layout and
 * adapter, then asks the presenter for page 1. The presenter answers through onRecommendFlySchool,
 * which either replaces or extends the shared mFlySchVideo list that the adapter renders. pageNum
 * is the one piece of paging state: refresh resets it to 1, load-more increments it, and the
 * response handler reads it to decide between clearing and appending.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.NoScrollGridView
import com.briverel.hubsanlib.commonwidget.recycler.RecycleViewDivider
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchImage
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.databinding.FragmentRecommendFlySchoolBinding
import com.alretra.drone.flysch.activity.FlySchoolMediaActivity
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.flysch.utils.videoview.MyJzvdStd
import com.alretra.drone.utils.Utils
import com.telbelix.contract.RecommendFlySchoolContract
import com.telbelix.presenterimpl.RecommendFlySchoolPresenterImpl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

class RecommendFlySchoolFragment : BaseFragment<RecommendFlySchoolPresenterImpl, FragmentRecommendFlySchoolBinding>(), RecommendFlySchoolContract.View {

    /**
     * Page to request next; onRecommendFlySchool reads it to tell a refresh (1) from a load-more
     * (greater than 1).
     */
    private var pageNum = 1
    /**
     * Declared as a val set to 0, so every request sends cid 0.
     */
    private val cid: Long = 0

    /**
     * The adapter holds this exact list, so changes must be followed by notifyDataSetChanged to
     * show up.
     */
    private val mFlySchVideo = ArrayList<FlySchVideo>()
    private var mRvAdapter: RvCommonAdapter<FlySchVideo>? = null

    companion object {
        private var mFragment: RecommendFlySchoolFragment? = null
        /**
         * Stores the new fragment in mFragment, which onDestroy and onDestroyView reset to null,
         * and attaches an empty argument Bundle.
         */
        fun newInstance(): RecommendFlySchoolFragment {
            mFragment = RecommendFlySchoolFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment!!
        }
    }

    override fun initPresenter(): RecommendFlySchoolPresenterImpl? {
        return RecommendFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        // The setup runs inside post so that it happens after the layout pass. Inside the block
        // the order matters: the adapter must exist before flySchVideoList runs, because the
        // response handler calls mRvAdapter!!.
        mVBind?.let { binding ->
            binding.llRecommendFlySchoolList?.let { layout ->
                layout.post {
                    initRefresh()
                    initAdapter()
                    setLoadSir(binding.srlRecommendFlySchoolList)
                    showLoading()
                    flySchVideoList()
                }
            }
        }
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind!!.srlRecommendFlySchoolList)
        // Swipe down resets to page 1 and swipe up asks for the following page, and both go
        // through the same request method.
        mVBind!!.srlRecommendFlySchoolList.setRefreshHeader(RefreshHeaderView(activity).headerAlretraHome)
        mVBind!!.srlRecommendFlySchoolList.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                flySchVideoList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                flySchVideoList()
            }
        })
    }

    private fun initAdapter() {
        mVBind!!.rvRecommendFlySchoolList.layoutManager = LinearLayoutManager(activity)
        // Binds one row. media_type 1 shows the video player, 2 shows the image grid, and any
        // other value hides both. In every case the source label is hidden when media_source is
        // empty; otherwise it shows a type-specific title followed by the source.
        mRvAdapter = object : RvCommonAdapter<FlySchVideo>(activity, mFlySchVideo, R.layout.item_recommend_fly_school_layout) {
            override fun convert(holder: RvViewHolder, flySchVideo: FlySchVideo, position: Int) {
                holder.setVisible(R.id.imgFlyingSchoolTop, false)
                holder.setText(R.id.tvRecommendFlySchoolTitle, flySchVideo.title)
                // An empty or null release_time shows as an empty string.
                holder.setText(R.id.tvRecommendFlySchoolTime, if (TextUtils.isEmpty(flySchVideo.release_time)) "" else flySchVideo.release_time)
                val jcsVideoPlay: MyJzvdStd = holder.getView(R.id.jcsVideoPlay)
                val imgFlyingPicture: NoScrollGridView = holder.getView(R.id.imgFlyingPicture)
                flySchVideo.media_type
                if (flySchVideo.media_type == 1) {
                    imgFlyingPicture.visibility = View.GONE
                    jcsVideoPlay.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(flySchVideo.media_source)) {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                    } else {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                        holder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.video_source_title) + flySchVideo.media_source)
                    }
                    // Loads the cover image into the player's thumbnail and falls back to
                    // alretra_photo_bg while loading or on error.
                    Glide.with(context)
                            .load(flySchVideo.video_image)
                            .placeholder(R.drawable.alretra_photo_bg)
                            .error(R.drawable.alretra_photo_bg)
                            .into(jcsVideoPlay.thumbImageView)
                    // Casts the first element of the listener's last argument to FlySchVideo, the
                    // type passed as setUp's last argument. It opens the media screen only for
                    // event codes 101 or 104.
                    jcsVideoPlay.setJzUserAction { eventCode, data, eventPosition, jzvd ->
                        if (jzvd != null && jzvd.isNotEmpty()) {
                            val flySchVideo = jzvd[0] as FlySchVideo
                            if (eventCode == 101 || eventCode == 104) {
                                FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                            }
                        }
                    }
                    jcsVideoPlay.setUp(flySchVideo.url, "", 1, flySchVideo)
                } else if (flySchVideo.media_type == 2) {
                    imgFlyingPicture.visibility = View.VISIBLE
                    jcsVideoPlay.visibility = View.GONE
                    // Creates a new grid adapter on every bind, since recycled rows may belong to
                    // a different item. Clicking any picture opens the whole item, not just that
                    // one image.
                    imgFlyingPicture.adapter = object : LvCommonAdapter<FlySchImage>(activity, flySchVideo.image_group, R.layout.item_flying_school_picture) {
                        override fun convert(lvViewHolder: LvViewHolder, picUrl: FlySchImage, positions: Int) {
                            ImageLoaderUtils.displayCenterCrop(lvViewHolder.getView(R.id.imgFlyingSchoolPicture), picUrl.url)
                            //设置图片被点击事件监听
                            lvViewHolder.convertView.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                                }
                            })
                        }
                    }
                    if (TextUtils.isEmpty(flySchVideo.media_source)) {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                    } else {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                        holder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.image_source_title) + flySchVideo.media_source)
                    }
                } else {
                    //没有内容时隐藏
                    imgFlyingPicture.visibility = View.GONE
                    jcsVideoPlay.visibility = View.GONE
                    if (TextUtils.isEmpty(flySchVideo.media_source)) {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                    } else {
                        holder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                        holder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.unknown_source_title) + flySchVideo.media_source)
                    }
                }
                // Tapping anywhere on the row also opens the media screen for the item, whatever
                // its type.
                holder.convertView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                    }
                })
            }
        }
        mVBind!!.rvRecommendFlySchoolList.adapter = mRvAdapter
        mVBind!!.rvRecommendFlySchoolList.addItemDecoration(RecycleViewDivider(context, 0, 30, resources.getColor(R.color.color_eff3f6, null)))
    }

    /**
     * 推荐飞行学校视频列表
     */
    private fun flySchVideoList() {
        // lang is 1 when Utils.isLunarSetting is true and 2 otherwise, the same in test mode and
        // normal mode.
        val params: MutableMap<String, Any> = HashMap()
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        } else {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        }
        params["cid"] = cid
        params["page"] = pageNum
        mPresenter!!.onRecommendFlySchool(params)
    }

    /**
     * Shows the loading state again and repeats the request for the current pageNum.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        flySchVideoList()
    }


    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    override fun onRecommendFlySchool(flySchPages: FlySchPages<List<FlySchVideo>>?) {
        // Page 1 means a refresh, so the old rows are dropped before the new ones are added. The
        // spinner that is stopped matches the action that started the request.
        if (pageNum == 1) {
            mFlySchVideo.clear()
            mVBind!!.srlRecommendFlySchoolList.finishRefresh()
        } else {
            mVBind!!.srlRecommendFlySchoolList.finishLoadMore()
        }
        // A null response or null data leaves the list unchanged but still falls through to the
        // empty/content check. So an empty first page shows the empty view.
        if (flySchPages?.data != null) {
            mFlySchVideo.addAll(flySchPages.data)
            // Sorts the whole accumulated list by FlySchVideo's natural ordering, so appended
            // pages are merged into a single order rather than just added at the end.
            mFlySchVideo.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // A page with fewer than 10 items is taken as the last one. For example, 7 items
            // disables load-more, while 10 keeps it on.
            mVBind!!.srlRecommendFlySchoolList.setEnableLoadMore(flySchPages.data.size >= 10)
        }
        if (mFlySchVideo.size == 0) {
            showEmpty()
        } else {
            showContent()
        }
    }

    override fun showMessage(message: String?, method: String?) {
        // Any presenter message closes the progress dialog before showing as a short toast.
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    override fun onInvisible(){
        // Stops and releases every player when the fragment is no longer visible, so videos don't
        // keep playing off-screen.
        Jzvd.releaseAllVideos()
    }

}
