/*
 * Lists cases for the logged-in user in a paged, pull-to-refresh list and opens a detail screen
 * for a tapped case. Each fetch goes through courseFsSource to SamApi with the current pageNum and
 * the stored user's email. onDataListener merges the reply into caseList, which the adapter
 * shares, and a two-handler hop pushes it into the adapter on the main thread. The first load, a
 * refresh and a RESULT_OK from the detail screen replace the list from page 1, while load-more
 * increments pageNum so that results are appended.
 */
package com.alretra.drone.activities.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.bean.CaseListBean
import com.alretra.drone.activities.bean.UserInfoBean
import com.alretra.drone.activities.home.CaseDetailsActivity
import com.alretra.drone.adapters.CaseInquiryAdapter
import com.alretra.drone.databinding.FragmentCaseInquiryBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response
import kotlin.jvm.JvmStatic

class CaseInquiryFragment : BaseFragment<BasePresenter, FragmentCaseInquiryBinding>(), BaseQuickAdapter.RequestLoadMoreListener {
    private var mRvAdapter: CaseInquiryAdapter? = null
    private var userInfoBean: UserInfoBean? = null
    /**
     * Page to request next; 1 means the reply replaces caseList, and any higher value appends to
     * it.
     */
    private var pageNum = 1
    // Bumped whenever a load starts again from page 1; replies from earlier loads are dropped.
    private var listGeneration = 0
    /**
     * The same list object goes to the adapter and later to setNewData, so clearing or adding here
     * changes what the adapter holds.
     */
    private val caseList: MutableList<CaseListBean.DataBeanX.DataBean> = ArrayList()
    private val gson = Gson()
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        private var mFragment: CaseInquiryFragment? = null
        @JvmStatic
        fun newInstance(): CaseInquiryFragment? {
            mFragment = CaseInquiryFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    override fun initWidget() {
        // courseFsSource needs this to be non-null because it reads the email for every request.
        userInfoBean = gson.fromJson(PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""), UserInfoBean::class.java)
        initAdapter()
        mVBind.srlRefresh.setOnRefreshListener(onRefreshListener)
        showWait(true)
        courseFsSource()
        // Any result other than RESULT_OK from the detail screen leaves the list as it is;
        // RESULT_OK reloads from page 1.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                pageNum = 1
                courseFsSource()
            }
        }
    }

    /**
     * A pull-to-refresh restarts at page 1, so the reply replaces the rows instead of appending to
     * them.
     */
    private var onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        pageNum = 1
        courseFsSource()
    }


    private fun initAdapter() {
        mVBind.rvCourseFsSource.layoutManager = LinearLayoutManager(activity)
        mRvAdapter = CaseInquiryAdapter(R.layout.item_case_list_layout, caseList)
        mRvAdapter!!.setOnLoadMoreListener(this)
        mRvAdapter!!.openLoadAnimation(3)
        mRvAdapter!!.isFirstOnly(false)
        mVBind.rvCourseFsSource.adapter = mRvAdapter
        mRvAdapter!!.setOnItemClickListener(itemClickListener)
    }

    /**
     * Moves to the next page, for example from 1 to 2, and stops the refresh spinner so the two
     * indicators are not shown together.
     */
    override fun onLoadMoreRequested() {
        pageNum++
        courseFsSource()
        mVBind.srlRefresh.isRefreshing = false
    }


    private fun courseFsSource() {
        if (pageNum == 1) listGeneration++
        val generation = listGeneration
        SamApi.caseInquiry(activity, object : OkHttpUtil.OnDataListener {
            override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
                if (generation == listGeneration) onDataListener.onResponse(url, json, headers, response)
            }

            override fun onFailure(url: String?, error: String?) {
                if (generation == listGeneration) onDataListener.onFailure(url, error)
            }
        }, pageNum, userInfoBean!!.email)
    }


    /**
     * Handles every page reply; the wait dialog and spinner are dismissed on both success and
     * failure. Code 1 marks success, and other codes only show the server message and leave
     * caseList unchanged.
     */
    var onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            LogX.e("DevLog: 案例查询  $json")
            showWait(false)
            mVBind.srlRefresh.isRefreshing = false
            val bean = gson.fromJson(json, CaseListBean::class.java)
            if (bean.code == 1) {
                // The list is cleared only on page 1, so a refresh drops the old rows while later
                // pages add to them.
                if (pageNum == 1) {
                    caseList.clear()
                }
                // After each successful reply, load-more is switched off whenever it is on.
                if (mRvAdapter!!.isLoadMoreEnable) {
                    mRvAdapter!!.setEnableLoadMore(false)
                }
                // An empty or missing data page adds nothing and skips the adapter update.
                if (bean.data != null && bean.data.data.size > 0) {
                    caseList.addAll(bean.data.data)
                    // A zero delay still queues the update until after this callback returns;
                    // mRunnable then sends message 1 to handler, which calls setNewData.
                    mHandler.postDelayed(mRunnable, 0)
                }
                // With no rows at all, for example page 1 with zero results, the no-data text
                // takes the list's place; otherwise the list is shown.
                if (caseList.size == 0) {
                    mVBind.tvNoData.visibility = View.VISIBLE
                    mVBind.srlRefresh.visibility = View.GONE
                } else {
                    mVBind.tvNoData.visibility = View.GONE
                    mVBind.srlRefresh.visibility = View.VISIBLE
                }
            } else {
                if (pageNum > 1) pageNum--
                showShortToast(bean.message)
            }
        }

        // A network failure shows the error tip and hides the indicators; caseList stays as it
        // was and a failed later page is requested again next time.
        override fun onFailure(url: String?, error: String?) {
            if (pageNum > 1) pageNum--
            showShortToast(R.string.net_error_tip)
            showWait(false)
            mVBind.srlRefresh.isRefreshing = false
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val mRunnable = Runnable {
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Hands the shared caseList to the adapter so that it redraws with every loaded
                // row.
                mRvAdapter!!.setNewData(caseList)
            }
            super.handleMessage(msg)
        }
    }

    /**
     * When Utils.isFastClick reports a fast click for the CaseDetails key within a 1000 ms window,
     * the tap is ignored.
     */
    private var itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        if (!Utils.isFastClick("CaseDetails", 1000)) {
            val bundle = Bundle()
            // position indexes caseList directly, which matches the adapter's rows because both
            // hold the same list.
            bundle.putInt("id", caseList[position].id)
            val intent = Intent(activity, CaseDetailsActivity::class.java)
            intent.putExtras(bundle)
            (activityResultLauncher)!!.launch(intent)
        }


    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Drops mRunnable if it is still queued on mHandler and unregisters the result launcher when
     * it was created.
     */
    override fun onDestroy() {
        mFragment = null
        mHandler.removeCallbacksAndMessages(null)
        if (activityResultLauncher!=null){
            activityResultLauncher!!.unregister()
        }
        super.onDestroy()
    }

}
