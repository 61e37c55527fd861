/*
 * Hosts a three-page pager of fly-school child fragments that changes pages only when a header
 * view is tapped, never by swiping. After the root view is laid out, a posted task wires the tap
 * listener, builds or re-attaches the pager adapter and styles the header. Each tap stores an
 * index in currentPosition, and setTitleSelectView restyles the header from that index and moves
 * the pager to it, so the header and the visible page stay in step. Video playback is released
 * whenever the fragment becomes invisible or pauses.
 */
package com.alretra.drone.flysch.fragment

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentNewFlySchoolBinding
import com.alretra.drone.flysch.utils.videoview.Jzvd

class NewFlySchoolFragment : BaseFragment<BasePresenter, FragmentNewFlySchoolBinding>() {
    companion object {

        /**
         * Only the latest instance is held here, because newInstance overwrites it on every call
         * and onDestroy sets it back to null.
         */
        private var mFragment: NewFlySchoolFragment? = null
        @JvmStatic
        fun newInstance(): NewFlySchoolFragment? {
            mFragment = NewFlySchoolFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment
        }

    }

    /**
     * Selected page index: 0 is the recommend page, 1 the course page and 2 the manuals page,
     * following the order in which pages are added to fragments.
     */
    private var currentPosition = 0

    private var mRecommendFragment: RecommendFlySchoolFragment? = null
    private var mCourseFragment: CourseFlySchoolFragment? = null
    private var mManualsFragment: ManualsFlySchoolFragment? = null

    override fun initWidget() {}

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bind = mVBind
        if (bind != null) {
            // Posting defers the setup until the root view has been laid out; inside the task
            // mVBind is read again instead of the captured bind.
            bind.newFlySchoolRoot?.post {
                initBar(mVBind.newFlySchoolRoot)
                mVBind.layoutFlySchoolRecommend.setOnClickListener(onClick)
                mVBind.layoutFlySchoolCourse.setOnClickListener(onClick)
                mVBind.imgFlySchoolDown.setOnClickListener(onClick)

                initViewPager()
                setTitleSelectView()
            }
        }
    }

    /**
     * The adapter receives this ordered list, so a page's index here is the value currentPosition
     * uses to select it.
     */
    private val fragments: ArrayList<BaseFragment<*, *>?> = ArrayList()
    private fun initViewPager() {
        // If any page is missing, all three are created again and the list is rebuilt, giving
        // adapter positions 0, 1 and 2.
        if(mRecommendFragment==null||mCourseFragment==null||mManualsFragment==null){
            fragments.clear()
            mRecommendFragment = RecommendFlySchoolFragment.newInstance()
            fragments.add(mRecommendFragment)
            mCourseFragment = CourseFlySchoolFragment.newInstance()
            fragments.add(mCourseFragment)
            mManualsFragment = ManualsFlySchoolFragment.newInstance()
            fragments.add(mManualsFragment)
            mVBind.novpNewFlySchool.adapter = TabStateFragmentAdapter(childFragmentManager, fragments, lifecycle)
            // With user input turned off, the page changes only through setCurrentItem in
            // setTitleSelectView.
            mVBind.novpNewFlySchool.isUserInputEnabled = false
        }else{
            // Reuse the cached pages only while none of them is attached yet
            if(!mRecommendFragment!!.isAdded&&!mCourseFragment!!.isAdded&&!mManualsFragment!!.isAdded){
                fragments.clear()
                fragments.add(mRecommendFragment)
                fragments.add(mCourseFragment)
                fragments.add(mManualsFragment)
                mVBind.novpNewFlySchool.adapter = TabStateFragmentAdapter(childFragmentManager, fragments, lifecycle)
                mVBind.novpNewFlySchool.isUserInputEnabled = false
            }
        }

    }

    override fun onInvisible() {
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    private val onClick = View.OnClickListener { v: View ->
        if (AntiShake.check(v.id)) return@OnClickListener
        when (v.id) {
            R.id.layoutFlySchoolRecommend -> {
                currentPosition = 0
                setTitleSelectView()
            }
            R.id.layoutFlySchoolCourse -> {
                currentPosition = 1
                setTitleSelectView()
            }
            R.id.imgFlySchoolDown -> {
                currentPosition = 2
                setTitleSelectView()
            }
        }
    }

    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    /**
     * Every header view is recomputed from currentPosition alone. For example, with index 1 the
     * course title is selected and bold and its line is shown, the recommend line is hidden, the
     * image is unselected and the pager moves to page 1.
     */
    private fun setTitleSelectView() {
        mVBind.tvFlySchoolRecommend.isSelected = currentPosition == 0
        mVBind.tvFlySchoolRecommend.paint.isFakeBoldText = currentPosition == 0
        mVBind.lineFlySchoolRecommend.visibility = if (currentPosition == 0) View.VISIBLE else View.GONE

        mVBind.tvFlySchoolCourse.isSelected = currentPosition == 1
        mVBind.tvFlySchoolCourse.paint.isFakeBoldText = currentPosition == 1
        mVBind.lineFlySchoolCourse.visibility = if (currentPosition == 1) View.VISIBLE else View.GONE

        mVBind.imgFlySchoolDown.isSelected = currentPosition == 2

        mVBind.novpNewFlySchool.setCurrentItem(currentPosition)
    }
}
