/*
 * Hosts two case pages, CaseInquiryFragment at position 0 and CaseDeclarationFragment at position
 * 1, in a pager that cannot be swiped, so only the two header buttons switch between them.
 * currentPosition is the single selected index. setTitleSelectView restyles both header labels and
 * underlines from it and moves the pager to match. Activity results are forwarded to the one
 * MyActivityResult listener registered through setMyActivityResultLis.
 */
package com.alretra.drone.activities.home

import android.content.Intent
import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.activities.fragment.CaseDeclarationFragment
import com.alretra.drone.activities.fragment.CaseInquiryFragment
import com.alretra.drone.databinding.ActivityCaseSystemHomeBinding

/**
 * Description：案例系统首页
 */
class CaseSystemHomeActivity  : BaseActivity<BasePresenter, ActivityCaseSystemHomeBinding>(){
    /**
     * Insertion order in initViewPager fixes each page's position.
     */
    private val fragments: ArrayList<BaseFragment<*, *>> = ArrayList()
    private var currentPosition = 0
    private  var caseDeclarationFragment: CaseDeclarationFragment? = null
    private  var caseInquiryFragment: CaseInquiryFragment? = null

    /**
     * Only one listener is kept: registering again replaces the previous one, and results arriving
     * before any registration are dropped.
     */
    var mActivityResult: MyActivityResult? = null
    fun setMyActivityResultLis(myActivityResult: MyActivityResult) {
        mActivityResult = myActivityResult
    }

    interface MyActivityResult {
        fun myOnActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        )
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun initWidget() {
        initBar(mVBind.caseSystemHomeRoot)
        initTitle()
        initViewPager()
        // Selects the first page before the header is styled.
        currentPosition = 0
        setTitleSelectView()
        mVBind.layoutOnlineService.setOnClickListener(onClick)
        mVBind.layoutServiceQuestion.setOnClickListener(onClick)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    private fun initTitle(){
        mVBind.tvTitle.text = getString(R.string.case_system_declaration_and_inquiry)
        mVBind.rlBack.setOnClickListener(onClick)
    }

    private fun initViewPager(){
        fragments.clear()
        caseInquiryFragment = CaseInquiryFragment.newInstance()
        fragments.add(caseInquiryFragment!!)

        caseDeclarationFragment = CaseDeclarationFragment.newInstance(this)
        fragments.add(caseDeclarationFragment!!)

        // The adapter receives the activity lifecycle, and the fragment list must be complete
        // before it is built.
        val serviceViewpagerAdapter = TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)
        mVBind.novpNewHomeService.adapter = serviceViewpagerAdapter
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild them.
        mVBind.novpNewHomeService.offscreenPageLimit = fragments.size
        mVBind.novpNewHomeService.currentItem = currentPosition
        // Swiping is disabled so the pager can never drift away from currentPosition and the
        // header styling.
        mVBind.novpNewHomeService.isUserInputEnabled = false
    }

    private fun setTitleSelectView() {
        mVBind.layoutOnlineService.visibility = View.VISIBLE
        // Selection, fake bold and underline all derive from currentPosition, so exactly one tab
        // looks active, for example tab 0 when currentPosition is 0.
        mVBind.tvOnlineService.isSelected = currentPosition == 0
        mVBind.tvOnlineService.paint.isFakeBoldText = currentPosition == 0
        mVBind.lineOnlineService.visibility = if (currentPosition == 0) View.VISIBLE else View.GONE

        mVBind.tvServiceQuestion.isSelected = currentPosition == 1
        mVBind.tvServiceQuestion.paint.isFakeBoldText = currentPosition == 1
        mVBind.lineServiceQuestion.visibility = if (currentPosition == 1) View.VISIBLE else View.GONE

        // Keeps the visible page in step with the header.
        mVBind.novpNewHomeService.currentItem = currentPosition
    }

    private val onClick = View.OnClickListener { v: View ->
        if (AntiShake.check(v.id)) {
            return@OnClickListener
        }

        when(v.id){
            R.id.rlBack ->{
                this.finish()
            }
            //在线报修
            R.id.layoutOnlineService ->{
                currentPosition = 0
                setTitleSelectView()
            }
            //服务疑问
            R.id.layoutServiceQuestion ->{
                currentPosition = 1
                setTitleSelectView()
            }

        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super and only when a listener is registered.
        if (mActivityResult != null) {
            mActivityResult!!.myOnActivityResult(requestCode, resultCode, data)
        }
    }

}
