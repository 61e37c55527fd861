/*
 * Course page of the fly school: asks for the video categories, then pages through the videos of
 * the first category (sorted by FlySchVideoCategory's order). Rows are the same as on the
 * recommend page; tapping a row or its player opens FlySchoolMediaActivity.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.activities.bean.FlySchVideoCategory
import com.alretra.drone.databinding.FragmentRecommendFlySchoolBinding
import com.alretra.drone.flysch.activity.FlySchoolMediaActivity
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.flysch.utils.videoview.MyJzvdStd
import com.alretra.drone.utils.Utils
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.telbelix.contract.CourseFlySchoolContract
import com.telbelix.presenterimpl.CourseFlySchoolPresenterImpl

/**
 * Acts as the course contract's view. The presenter answers courseCategory with onCourseFlySchool
 * and courseSource with onCourseFsSource, and both answers feed the one list below.
 */
class CourseFlySchoolFragment : BaseFragment<CourseFlySchoolPresenterImpl, FragmentRecommendFlySchoolBinding>(), CourseFlySchoolContract.View {

    companion object {
        fun newInstance(): CourseFlySchoolFragment {
            val fragment = CourseFlySchoolFragment()
            // The arguments are an empty Bundle, and nothing here reads them.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * The 1-based page number sent as page. It is reset to 1 on refresh and whenever a category is
     * chosen.
     */
    private var pageNum = 1
    /** 当前课程分类；0 表示分类还没取到 */
    private var cid: Long = 0
    /**
     * This is the backing list the adapter was built with. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private val mFlySchVideo = ArrayList<FlySchVideo>()
    private var mRvAdapter: RvCommonAdapter<FlySchVideo>? = null

    override fun initPresenter(): CourseFlySchoolPresenterImpl = CourseFlySchoolPresenterImpl(this)

    override fun initWidget() {
        // Setup is deferred to the view's message queue, and the first category request is made
        // from inside it.
        mVBind.llRecommendFlySchoolList.post {
            setRefreshLayout(mVBind.srlRecommendFlySchoolList)
            mVBind.srlRecommendFlySchoolList.setRefreshHeader(RefreshHeaderView(activity).headerAlretraHome)
            mVBind.srlRecommendFlySchoolList.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // pageNum is raised before the request so courseSource sends the next page;
                    // for example, after page 1 it asks for page 2.
                    pageNum++
                    courseSource()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    // Before any category is known, a refresh asks for categories again;
                    // afterwards it reloads page 1 of the current category.
                    if (cid == 0L) courseCategory() else courseSource()
                }
            })
            initAdapter()
            setLoadSir(mVBind.srlRecommendFlySchoolList)
            showLoading()
            courseCategory()
        }
    }

    /**
     * Both requests send this same lang value, 1 or 2, depending on Utils.isLunarSetting.
     */
    private fun lang(): Int = if (Utils.isLunarSetting()) 1 else 2

    private fun courseCategory() {
        mPresenter!!.onCourseFlySchool(hashMapOf<String, Any>("lang" to lang()))
    }

    private fun courseSource() {
        // marks is always sent empty; cid and page choose the category and the page.
        mPresenter!!.onCourseFsSource(hashMapOf<String, Any>("lang" to lang(), "cid" to cid, "marks" to "", "page" to pageNum))
    }

    private fun initAdapter() {
        mVBind.rvRecommendFlySchoolList.layoutManager = LinearLayoutManager(activity)
        mRvAdapter = object : RvCommonAdapter<FlySchVideo>(activity, mFlySchVideo, R.layout.item_recommend_fly_school_layout) {
            override fun convert(holder: RvViewHolder, flySchVideo: FlySchVideo, position: Int) {
                // The top badge and picture are hidden, so the player alone shows the video image.
                holder.setVisible(R.id.imgFlyingSchoolTop, false)
                holder.setVisible(R.id.imgFlyingPicture, false)
                holder.setText(R.id.tvRecommendFlySchoolTitle, flySchVideo.title)
                holder.setText(R.id.tvRecommendFlySchoolTime, flySchVideo.release_time ?: "")
                // The source label is visible only when media_source is non-empty, and its text is
                // set either way.
                holder.setVisible(R.id.tvRecommendFlySchoolSource, !TextUtils.isEmpty(flySchVideo.media_source))
                holder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.video_source_title) + flySchVideo.media_source)
                val jcsVideoPlay: MyJzvdStd = holder.getView(R.id.jcsVideoPlay)
                jcsVideoPlay.visibility = View.VISIBLE
                ImageLoaderUtils.displayCenterCrop(jcsVideoPlay.thumbImageView, flySchVideo.video_image)
                // Events 101 and 104 open the detail screen only when objects holds something;
                // objects[0] is cast to FlySchVideo.
                jcsVideoPlay.setJzUserAction { eventCode, _, _, objects ->
                    if ((eventCode == 101 || eventCode == 104) && objects.isNotEmpty()) {
                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, objects[0] as FlySchVideo)
                    }
                }
                // The row's FlySchVideo is the last argument here, the same type the action
                // listener above casts objects[0] to.
                jcsVideoPlay.setUp(flySchVideo.url, "", 1, flySchVideo)
                // Tapping anywhere on the row opens the same detail screen for that video.
                holder.convertView.setOnClickListener {
                    FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                }
            }
        }
        mVBind.rvRecommendFlySchoolList.adapter = mRvAdapter
    }

    override fun onCourseFlySchool(categories: List<FlySchVideoCategory>?) {
        // A category reply ends the refresh that first load, retry or pull-to-refresh started
        // while cid was 0.
        mVBind.srlRecommendFlySchoolList.finishRefresh()
        // With no categories, cid stays 0, so the next refresh or retry asks for categories rather
        // than videos.
        if (categories.isNullOrEmpty()) {
            showEmpty()
            return
        }
        // sorted() follows FlySchVideoCategory's own compareTo, so the chosen category depends on
        // that ordering, not on list position.
        cid = categories.sorted()[0].id
        pageNum = 1
        courseSource()
    }

    override fun onCourseFsSource(flySchPages: FlySchPages<List<FlySchVideo>>?) {
        // Page 1 replaces the list, so refresh and category changes drop old rows; later pages
        // append.
        if (pageNum == 1) {
            mFlySchVideo.clear()
            mVBind.srlRecommendFlySchoolList.finishRefresh()
        } else {
            mVBind.srlRecommendFlySchoolList.finishLoadMore()
        }
        val data = flySchPages?.data
        // A null reply or null data leaves the rows and the load-more setting unchanged.
        if (data != null) {
            mFlySchVideo.addAll(data)
            // The whole list is re-sorted by FlySchVideo's compareTo after each append, so
            // on-screen order follows that comparison rather than page order.
            mFlySchVideo.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // Load more stays on only if this page held at least 10 videos; for example, a page of
            // 7 turns it off.
            mVBind.srlRecommendFlySchoolList.setEnableLoadMore(data.size >= 10)
        }
        // The empty state is shown only when no rows remain after this reply; otherwise the list
        // content is shown.
        if (mFlySchVideo.size == 0) showEmpty() else showContent()
    }

    /**
     * Failures from either request end in a short toast of the message; the method tag is not
     * used.
     */
    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        // Hands the error to BaseFragment's load-fail page, whose retry button leads to
        // onRetryBtnClick below.
        onLoadFail(msg)
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        // Makes the same choice as refresh: categories while cid is 0, otherwise the current page
        // of videos.
        if (cid == 0L) courseCategory() else courseSource()
    }

    override fun onInvisible() {
        // Stops every player once the page is no longer visible, so no video keeps playing after
        // the page is hidden.
        Jzvd.releaseAllVideos()
    }
}
