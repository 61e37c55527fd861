/*
 * Shows a paged list of fly-school FAQ entries whose answers expand and collapse on tap, with any
 * links in an answer made tappable. initWidget waits for the list container, then wires the
 * refresh layout, the adapter and the loading state before requesting the first page from the
 * presenter. Refresh and load-more both change pageNum and call the same request. onFaqsFlySchool
 * reads that same pageNum to decide whether to replace or append rows. The adapter binds straight
 * to mFlySchoolFaqs, so that list is changed in place and the adapter is then notified.
 */
package com.alretra.drone.flysch.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchoolFaqs
import com.alretra.drone.databinding.FragmentFaqsFlySchoolBinding
import com.telbelix.contract.FaqsFlySchoolContract
import com.telbelix.presenterimpl.FaqsFlySchoolPresenterImpl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlin.jvm.JvmStatic

class FaqsFlySchoolFragment : BaseFragment<FaqsFlySchoolPresenterImpl, FragmentFaqsFlySchoolBinding>(), FaqsFlySchoolContract.View {

    companion object {
        /**
         * Set by newInstance and cleared to null in both onDestroy and onDestroyView.
         */
        private var mFragment: FaqsFlySchoolFragment? = null
        @JvmStatic
        fun newInstance(): FaqsFlySchoolFragment {
            mFragment = FaqsFlySchoolFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment as FaqsFlySchoolFragment
        }
    }
    private var mRvAdapter: RvCommonAdapter<FlySchoolFaqs>? = null
    /**
     * The adapter holds this exact list, so it must be cleared and filled in place rather than
     * reassigned.
     */
    val mFlySchoolFaqs: MutableList<FlySchoolFaqs> = ArrayList()
    /**
     * One-based page number; onFaqsFlySchool clears the list only when this is 1.
     */
    private var pageNum = 1

    override fun initPresenter(): FaqsFlySchoolPresenterImpl = FaqsFlySchoolPresenterImpl(this)

    override fun initWidget() {
        // Posting defers setup until the container is attached, and the adapter is built before
        // the first request so the response has somewhere to go.
        mVBind?.rlFaqsFlySchool?.post {
            initRefresh()
            initAdapter()
            setLoadSir(mVBind.rlFaqsFlySchool)
            showLoading()
            faqsFlySchool()
        }
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind.srlFaqsFlySchool)
        mVBind.srlFaqsFlySchool.setRefreshHeader(RefreshHeaderView(context).headerAlretraHome)
        mVBind.srlFaqsFlySchool.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1
                faqsFlySchool()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                faqsFlySchool()
            }
        })
    }

    private fun faqsFlySchool(){
        val map: HashMap<String, Any> = HashMap()
        map["page"] = pageNum
        map["lang"] = 2
        mPresenter!!.onFaqsFlySchool(map)
    }

    private fun initAdapter() {
        mVBind.rvFaqsFlySchool.layoutManager = LinearLayoutManager(context)
        mRvAdapter = object : RvCommonAdapter<FlySchoolFaqs>(context, mFlySchoolFaqs, R.layout.item_faqs_fly_school) {
            override fun convert(holder: RvViewHolder, flySchoolFaqs: FlySchoolFaqs, position: Int) {
                // Rows are numbered from one, so position 0 shows "1." before the question.
                holder.setText(R.id.tv_faqs_fly_question, (position + 1).toString() + "." + flySchoolFaqs.question)
                holder.setSelected(R.id.img_faqs_fly_arrow, flySchoolFaqs.isopen!!)
                setAnswerContent(holder.getView(R.id.tv_faqs_fly_answer) as TextView, flySchoolFaqs.answer!!)
                holder.setVisible(R.id.tv_faqs_fly_answer, flySchoolFaqs.isopen!!)
                holder.setOnClickListener(R.id.rl_faqs_fly_question, View.OnClickListener {
                    // expand or collapse the answer of this question
                    flySchoolFaqs.isopen = !flySchoolFaqs.isopen!!
                    // Rebinding every row makes convert read the flipped isopen for the arrow and
                    // the answer's visibility.
                    notifyDataSetChanged()
                })
            }
        }
        mVBind.rvFaqsFlySchool.adapter = mRvAdapter
    }

    /**
     * 设置答案 多个链接
     */
    fun setAnswerContent(vAnswer: TextView, answerStr: String) {
        var strBuff = StringBuffer()
        for (value in answerStr
            .replace("（", "(").replace("）", ")")
            .replace("\r\n", "# \r\n").replace(")", "#))").split("# ")) {
            val fors = value.split("#)")
            // A segment with no closing parenthesis is added whole as plain coloured text.
            if (fors.isNullOrEmpty() || fors.size <= 1) strBuff.append("<font color =#4f5d73>" + value + "</font>")
            else for (idx in fors.indices) {
                if (fors[idx].contains("http")) {
                    val splitStr = fors[idx].split("http")
                    strBuff.append("<font color =#4f5d73>" + splitStr[0] +"</font>")
                    strBuff.append("<font color=#0000ff><a href=\"http" + splitStr[1] + "\">http" + splitStr[1] + "</a></font>")
                } else strBuff.append("<font color =#4f5d73>" + fors[idx] +"</font>")
            }
        }

        // CRLFs are turned into <br> after building, because HTML parsing would otherwise fold
        // them into spaces.
        val formHtml = strBuff.toString().replace("\r\n", "<br>")
        val span =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) Html.fromHtml(formHtml,Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(formHtml)
        vAnswer.text = span
        if (span is Spannable) {
            val uRLSpans = span.getSpans(0, span.length, URLSpan::class.java)
            val ssb = SpannableStringBuilder(span)
            // The copy keeps the text and its colour spans; each URLSpan is swapped for a
            // ClickableSpan over the same range.
            for (uRLSpan in uRLSpans) {
                ssb.removeSpan(uRLSpan)
                ssb.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // open the link found in the answer
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uRLSpan.url)))
                        }
                    }, span.getSpanStart(uRLSpan), span.getSpanEnd(uRLSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
            vAnswer.movementMethod = LinkMovementMethod.getInstance()
            vAnswer.text = ssb
        }
    }

    override fun onFaqsFlySchool(flySchPages: FlySchPages<List<FlySchoolFaqs>>?) {
        if (pageNum == 1) { mFlySchoolFaqs.clear(); mVBind.srlFaqsFlySchool.finishRefresh()
        } else mVBind.srlFaqsFlySchool.finishLoadMore()
        // An empty page leaves the list as it was and turns load-more off.
        if (flySchPages!!.data!!.isNotEmpty()) {
            mFlySchoolFaqs.addAll(flySchPages.data)
            // Sorting uses the natural ordering of FlySchoolFaqs across all loaded pages, not the
            // server order.
            mFlySchoolFaqs.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // A page shorter than 15 is taken as the last one; for example, 12 items turn
            // load-more off.
            mVBind.srlFaqsFlySchool.setEnableLoadMore(flySchPages.data.size >= 15)
        } else mVBind.srlFaqsFlySchool.setEnableLoadMore(false)
        if (mFlySchoolFaqs.size == 0) showEmpty() else showContent()
    }

    override fun showMessage(message: String?, method: String?) { stopProgressDialog(); showShortToast(message) }

    override fun showErrorView(msg: String?) { onLoadFail(msg) }

    /**
     * Retrying re-requests the current pageNum, not always page 1.
     */
    override fun onRetryBtnClick() { super.onRetryBtnClick(); showLoading(); faqsFlySchool() }

    override fun onDestroy() { mFragment = null; super.onDestroy() }

    override fun onDestroyView() { mFragment = null; super.onDestroyView() }
}
