/*
 * Shows a remote PDF whose title and URL come from intent extras. With a URL it adds a
 * PDFViewPager to the root layout and keeps a page label in step with the selected page; otherwise
 * it shows the empty state. The pager's adapter is closed when the screen is destroyed.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.text.TextUtils
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.databinding.ActPdfViewBinding
import com.alretra.drone.utils.Constants

import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter

/**
 *@描述 pdf读取
 */
open class PdfViewActivity : BaseActivity<BasePresenter ,ActPdfViewBinding>(){

    private var title = ""
    private var mUrl = ""
    private var pdfViewPager: PDFViewPager? = null
    override fun initWidget() {
        // Both extras are required: the !! throws here if either is missing.
        title = intent?.getStringExtra(Constants.PDF_DATA_TITLE)!!
        mUrl = intent?.getStringExtra(Constants.PDF_DATA_URL)!!
        initTitle()
        setLoadSir(mVBind.remotePdfRoot)
        if (!TextUtils.isEmpty(mUrl)) {
            showContent()
            pdfViewPager = PDFViewPager(mBContext, mUrl)
            // Pager positions start at zero, so position 0 is labelled page 1 and position 4 page
            // 5.
            mVBind.tvPageView.text = "第 1 页"
            pdfViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    mVBind.tvPageView.text = "第 ${position + 1} 页"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
                // Inserted as the root's first child, ahead of the views already in the layout.
                mVBind.remotePdfRoot.addView(pdfViewPager, 0)
        } else {
            showEmpty()
        }
    }

    private fun initTitle() {
        mVBind.ntbPdfView.setNtbWhiteBg(true)
        if (!TextUtils.isEmpty(title)) {
            mVBind.ntbPdfView.setTitleText(title)
        } else {
            mVBind.ntbPdfView.setTitleText("")
        }
        mVBind.ntbPdfView.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pager exists only when the URL was non-empty, so null means there is nothing to
        // close.
        pdfViewPager?.let {
            val adapter = it.adapter as BasePDFPagerAdapter
            adapter.close()
        }

    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}
