/*
 * Hosts a two-page service screen whose pages change only when the user taps one of two title
 * layouts, never by swiping. initWidget builds the pager with the FaqServiceFragment page at index
 * 0 and the FaqsFlySchoolFragment page at index 1. It then calls setTitleSelectView, which syncs
 * the title styling and the pager's current item to currentPosition; the click listener also
 * updates that field. initViewPager must run before setTitleSelectView, because the latter sets
 * the pager's current item.
 */
package com.alretra.drone.activities.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentHomeServiceBinding
import com.alretra.drone.flysch.fragment.FaqsFlySchoolFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils

class HomeServiceFragment:BaseFragment<BasePresenter,FragmentHomeServiceBinding>() {
    private var isDeveloperMode: Boolean = false
    private var isDeveloperTest: Boolean = false

    companion object {

        /**
         * Holds the most recently created instance; newInstance overwrites it and onDestroy sets
         * it back to null.
         */
        private var mFragment: HomeServiceFragment? = null

        /**
         * Every call builds a new fragment with an empty arguments bundle and replaces the
         * previous static reference.
         */
        @JvmStatic fun newInstance() : HomeServiceFragment {
            mFragment = HomeServiceFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment!!
        }
    }

    /**
     * Casts context to Activity, so this expects the fragment to be attached to an activity when
     * it becomes invisible.
     */
    override fun onInvisible() {
        Utils.hideSoftKeyboard(context as Activity)
    }

    override fun initPresenter(): BasePresenter? {
      return null
    }

    private var mFaqServiceFragment: FaqServiceFragment? = null
    private var mFaqsFlySchoolFragment: FaqsFlySchoolFragment? = null
    private val fragments = ArrayList<BaseFragment<*,*>>()
    /**
     * Index of the shown page: 0 is the online service page and 1 is the question page, which is
     * also the starting page.
     */
    private var currentPosition= 1
     override fun initWidget() {
        initBar(mVBind.newHomeServiceRoot)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        mVBind.layoutOnlineService.setOnClickListener(onClick)
        mVBind.layoutServiceQuestion.setOnClickListener(onClick)
         initViewPager()
         setTitleSelectView()
    }

    /**
     * A tap only changes currentPosition; setTitleSelectView then moves both the title styling and
     * the pager, so they stay in step.
     */
    private val onClick: View.OnClickListener = View.OnClickListener { v ->
        // Ignore repeated taps on the same view
        if (AntiShake.check(v.id)) return@OnClickListener
        when(v.id){
            R.id.layoutOnlineService -> {
                currentPosition = 0
                setTitleSelectView()
            }
            R.id.layoutServiceQuestion -> {
                currentPosition = 1
                setTitleSelectView()
            }
        }
    }


    private fun initViewPager() {
        fragments.clear()
        mFaqServiceFragment = FaqServiceFragment.newInstance()
        fragments.add(mFaqServiceFragment!!)
        mFaqsFlySchoolFragment = FaqsFlySchoolFragment.newInstance()
        fragments.add(mFaqsFlySchoolFragment!!)
        currentPosition = 1
        mVBind.novpNewHomeService.adapter = TabStateFragmentAdapter(childFragmentManager,fragments,lifecycle)
        // A limit equal to the page count keeps both child fragments alive, so switching titles
        // does not recreate either page.
        mVBind.novpNewHomeService.offscreenPageLimit = fragments.size
        mVBind.novpNewHomeService.currentItem = currentPosition
        // With swiping disabled, the pager changes only through setTitleSelectView, so the shown
        // page cannot drift away from the highlighted title.
        mVBind.novpNewHomeService.isUserInputEnabled = false
    }

    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    private fun setTitleSelectView() {
        // Each title's selected state, fake-bold text and underline follow currentPosition; for
        // example, a value of 1 selects and bolds the question title, shows its line and hides the
        // online-service line.
        mVBind.layoutOnlineService.visibility = View.VISIBLE
        mVBind.tvOnlineService.isSelected = currentPosition == 0
        mVBind.tvOnlineService.paint.isFakeBoldText = currentPosition == 0
        mVBind.lineOnlineService.visibility = if (currentPosition == 0) View.VISIBLE else View.GONE
        mVBind.tvServiceQuestion.isSelected = currentPosition == 1
        mVBind.tvServiceQuestion.paint.isFakeBoldText = currentPosition == 1
        mVBind.lineServiceQuestion.visibility = if (currentPosition == 1) View.VISIBLE else View.GONE
        mVBind.novpNewHomeService.currentItem = currentPosition
    }
}
