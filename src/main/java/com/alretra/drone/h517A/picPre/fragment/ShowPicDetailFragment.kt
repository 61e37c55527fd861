/*
 * Shows a photo's name, save time, size and pixel dimensions in a detail panel and hides the rows
 * meant for other file kinds. setDetial stores the values and draws them at once if the view
 * exists; otherwise initWidget draws them when the view is built, so either call order works. The
 * size falls back to the file's length when empty. The dimensions come from reading only the image
 * header.
 */
package com.alretra.drone.h517A.picPre.fragment

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import com.alretra.drone.databinding.PicVideoFragmentBinding
import com.alretra.drone.utils.Utils
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import java.io.File

/**
 * 图片详情面板：文件名、拍摄时间、大小与尺寸；返回键交给宿主 Activity（OnShowFragmentListener）
 */
class ShowPicDetailFragment : BaseFragment<BasePresenter, PicVideoFragmentBinding>() {
    private var name: String? = null
    private var date: String? = null
    private var size: String? = null
    private var path: String? = null

    override fun initPresenter(): BasePresenter? = null

    override fun initWidget() {
        // The empty click listener takes taps on the panel so they don't reach views beneath it.
        mVBind.root.setOnClickListener { }
        mVBind.alretraShareDetaileBack.setOnClickListener { (activity as? OnShowFragmentListener)?.onShowBackListener() }
        mVBind.srlPicVideoInfo.setEnablePureScrollMode(true)
        showDetail()
    }

    /**
     * 可在界面创建前调用，界面创建后再显示
     */
    fun setDetial(name: String?, date: String, size: String, path: String) {
        this.name = name
        this.date = date
        this.size = size
        this.path = path
        if (view != null) showDetail()
    }

    private fun showDetail() {
        val file = File(path ?: "")
        mVBind.llFilePath.visibility = View.GONE
        mVBind.llFileRemark.visibility = View.GONE
        mVBind.tvNotDowloadTitle.visibility = View.GONE
        mVBind.tvNotDowloadFileName.visibility = View.GONE
        mVBind.tvFileDuration.visibility = View.GONE
        mVBind.tvReviewFileName.text = name
        mVBind.tvFileSaveTime.text = date
        mVBind.tvFileSize.text = if (TextUtils.isEmpty(size) && file.exists()) Utils.FormetFileSize(file.length()) else size
        if (file.exists()) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds the call returns no bitmap and only fills outWidth and
            // outHeight; a file that can't be decoded leaves both at -1.
            BitmapFactory.decodeFile(file.absolutePath, options)
            mVBind.tvReviewFileDimension.text = "${options.outWidth}x${options.outHeight}"
        }
    }

    interface OnShowFragmentListener {
        fun onShowBackListener()
    }
}
