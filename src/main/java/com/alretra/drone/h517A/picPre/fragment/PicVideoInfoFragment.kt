/*
 * Shows a details panel for one media item, combining an optional local copy and an optional
 * downloaded copy. Beans arrive through the Bundle that newInstance builds; initWidget reads them
 * back, wires the back button to the listener and calls setDetial, which stores them and redraws
 * through setShowDetail. Each instance holds the back listener that newInstance gave it.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StringUtils
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.PicVideoFragmentBinding
import com.alretra.drone.h517A.picPre.bean.PicBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

class PicVideoInfoFragment : BaseFragment<BasePresenter, PicVideoFragmentBinding>() {
    private var localPicBean: PicBean? = null
    private var downloadPicBean: PicBean? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var onShowFragmentListener: OnShowFragmentListener? = null


    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        app= AlretraDroneApplication.getInstance()
        drone = app!!.drone
        // Keys must match those written in newInstance, and a missing key yields null.
        downloadPicBean = arguments?.getParcelable<PicBean>("PICBEAN_DOWNLOAD")
        localPicBean = arguments?.getParcelable<PicBean>("PICBEAN")
        // Consume clicks on the root so they don't reach views underneath
        mVBind.root.setOnClickListener { }
        mVBind.alretraShareDetaileBack.setOnClickListener { if (onShowFragmentListener != null) onShowFragmentListener!!.onShowBackListener() }
        mVBind.srlPicVideoInfo.setEnableOverScrollBounce(true)
        mVBind.srlPicVideoInfo.setEnableOverScrollDrag(true)
        mVBind.srlPicVideoInfo.setEnablePureScrollMode(true)
        setDetial(localPicBean, downloadPicBean)
    }

    /**
     * Redraws right away, so it needs the view binding to exist already.
     */
    fun setDetial(localPicBean: PicBean?, downloadPicBean: PicBean?) {
        this.localPicBean = localPicBean
        this.downloadPicBean = downloadPicBean
        setShowDetail()
    }


    private fun setShowDetail() {
        // The path row is hidden whatever beans are set.
        mVBind.llFilePath.visibility = View.GONE

        if (localPicBean != null) {
            mVBind.llReviewFileName.visibility = View.VISIBLE
            mVBind.llFileRemark.visibility = View.VISIBLE
            mVBind.llReviewFileDimension.visibility = View.VISIBLE
            mVBind.tvReviewFileName.text = localPicBean?.serviceName
            // With width 4000 and height 3000 this shows "4000x3000".
            mVBind.tvReviewFileDimension.text = localPicBean?.width.toString() + "x" + localPicBean?.height
        } else {
            mVBind.llReviewFileName.visibility = View.GONE
            mVBind.llFileRemark.visibility = View.GONE
            mVBind.llReviewFileDimension.visibility = View.GONE
        }

        // When downloadPicBean is null these views are not hidden, unlike the local section, and
        // keep their earlier text.
        if (downloadPicBean != null) {
            // State 3 picks the downloaded title; every other state, including the default 0,
            // shows the not-downloaded title.
            if (downloadPicBean?.state == 3) {
                mVBind.tvNotDowloadTitle.text = getString(R.string.Album_Video_original_dowloaded)
            } else {
                mVBind.tvNotDowloadTitle.text = getString(R.string.Album_Video_original_notdowload)
            }
            mVBind.tvNotDowloadFileName.text = downloadPicBean?.serviceName
            mVBind.tvFileSaveTime.text = StringUtils.formatDate(downloadPicBean?.date!!)
            mVBind.tvFileSize.text = Utils.FormetFileSize(downloadPicBean?.fSize!!)
            mVBind.tvFileDuration.text = CommonTools.secToMinuteSecond(downloadPicBean?.playTime!!)
            mVBind.tvFileDimension.text = downloadPicBean?.width.toString() + "x" + downloadPicBean?.height
        }

    }

    companion object {
        /**
         * Builds a new instance holding the given beans and back listener.
         */
        fun newInstance(localPicBean: PicBean?, downloadPicBean: PicBean?, listener: OnShowFragmentListener): PicVideoInfoFragment? {
            val mFragment = PicVideoInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("PICBEAN", localPicBean)
            bundle.putParcelable("PICBEAN_DOWNLOAD", downloadPicBean)
            mFragment.arguments = bundle
            mFragment.onShowFragmentListener = listener
            return mFragment
        }
    }


    interface OnShowFragmentListener {
        fun onShowBackListener()
    }
}
