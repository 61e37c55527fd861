/*
 * Shows two document pages in a tabbed pager and records whether the user agrees to them.
 * initWidget creates ExplainContentFragment pages with arguments 0 and 1, titles them from string
 * resources, binds them to the tab strip and wires two buttons. Both buttons end the same way:
 * they store the IS_AGREE_USE_AGREEMENT flag, clear each page's web view cache and call the
 * JumpCallBack given to newInstance. The decline path first shows a tips dialog and acts only when
 * the dialog's button is pressed. The callback lives in the companion, so newInstance must run
 * before a button is used.
 */
package com.alretra.drone.activities.fragment

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.activities.helpers.JumpCallBack
import com.alretra.drone.databinding.DialogTermsExplainBinding
import com.alretra.drone.utils.preference.PreferencesUtils

class TermsExplainFragment:BaseFragment<BasePresenter,DialogTermsExplainBinding>() {

    companion object {
        private var mFragment: TermsExplainFragment? = null
        /**
         * This is static, so every instance calls the callback from the last newInstance call; it
         * is only ever assigned, never cleared.
         */
        private var mCallBack: JumpCallBack? = null

        fun newInstance(callback: JumpCallBack): TermsExplainFragment {
            mFragment = TermsExplainFragment()
            mCallBack = callback
            return mFragment!!
        }

    }

    private var termContentFragment:ExplainContentFragment? = null
    private var privateContentFragment:ExplainContentFragment? = null

    override fun initPresenter(): BasePresenter? =null


    override fun onDestroyView() {
        // The static instance reference is dropped when the view is torn down, and onDestroy drops
        // it again.
        mFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    override fun initWidget() {
        val titles = java.util.ArrayList<String>()
        val fragments = java.util.ArrayList<Fragment>()
        titles.add(context.getString(R.string.h_terms2))
        termContentFragment = ExplainContentFragment.newInstance(0)
        fragments.add(termContentFragment!!)
        titles.add(context.getString(R.string.h_terms4))
        privateContentFragment = ExplainContentFragment.newInstance(1)
        fragments.add(privateContentFragment!!)

        mVBind.vpTermsExplain.adapter = TabStateFragmentAdapter(childFragmentManager,fragments,lifecycle)
        // A limit equal to the page count keeps both content pages alive, so neither is recreated
        // when switching tabs.
        mVBind.vpTermsExplain.offscreenPageLimit = fragments.size
        mVBind.tabTermsExplain.setTabWidthPx(context.resources.getDimension(R.dimen.dp150))
        mVBind.tabTermsExplain.setViewPager(mVBind.vpTermsExplain,titles)
        // The first page, which is built with argument 0, starts selected.
        mVBind.tabTermsExplain.currentTab = 0

        mVBind.tvConsiderForNow.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Decline path: nothing is stored until the dialog's left button is pressed, and
                // because the dismiss listener is empty, closing the dialog any other way changes
                // nothing.
                CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TIPS)
                        .setContent("\n${getString(R.string.terms_explain2)}\n")
                        .setLeftButton(resources.getString(R.string.i_got_it)) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            PreferencesUtils.getInstance().putBoolean("IS_AGREE_USE_AGREEMENT", false)
                            termContentFragment?.clearWebViewCache()
                            privateContentFragment?.clearWebViewCache()
                            mCallBack?.onJump()
                        }
                        .setDisListener{ _: DialogInterface? -> }
                        .build()
                        .apply {
                            // The dialog is shown only while the host activity is not finishing.
                            if (!activity!!.isFinishing) {
                                show()
                            }
                        }
            }
        })

        mVBind.tvYetTermsExplain.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Agreement path: stores true at once, with no confirmation dialog, then takes the
                // same cleanup and callback steps as the decline path.
                PreferencesUtils.getInstance().putBoolean("IS_AGREE_USE_AGREEMENT", true)
                termContentFragment?.clearWebViewCache()
                privateContentFragment?.clearWebViewCache()
                mCallBack?.onJump()
            }
        })
    }

}
