/*
 * Shows a paged list of product manuals that can be filtered by drone, and lets the user download
 * each PDF or delete a downloaded one. The presenter fetches manual pages and the drone list, and
 * its callbacks fill the two lists held here. The selected drone id and the page number are the
 * shared state that every fetch sends. Each manual's loadStatus drives its row: 0 shows the
 * download icon, 2 shows the progress bar and 1 shows the downloaded label. Download, delete and
 * rebinding all change loadStatus and then refresh that row.
 */
package com.alretra.drone.flysch.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals
import com.alretra.drone.databinding.FragmentManualsFlySchoolBinding
import com.alretra.drone.flysch.dialog.SelectManualsProductPop
import com.alretra.drone.utils.Utils
import com.telbelix.contract.ManualsFlySchoolContract
import com.telbelix.presenterimpl.ManualsFlySchoolPresenterImpl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import java.io.File

/**
 * Binding and presenter types come from BaseFragment, which supplies mVBind, mPresenter and the
 * load-state helpers used below.
 */
class ManualsFlySchoolFragment : BaseFragment<ManualsFlySchoolPresenterImpl, FragmentManualsFlySchoolBinding>(), ManualsFlySchoolContract.View {
    /**
     * Backs the adapter, so it must be changed in place and never replaced.
     */
    private val mFlySchManuals: MutableList<FlySchManuals> = mutableListOf()
    private val mFlySchDroneList: MutableList<FlySchDrone> = mutableListOf()
    /**
     * Page requested by the next manuals fetch; it starts at 1, and only a response for page 1
     * clears the list.
     */
    private var pageNum = 1
    /**
     * Drone id sent as "pid"; 0 until a drone is chosen, and the placeholder entry in the drone
     * list also has id 0.
     */
    private var pid = 0L
    /**
     * Stays null until the drone list arrives, so tapping the selector before then does nothing.
     */
    private var selectProductPop: SelectManualsProductPop? = null
    var mRvAdapter: RvCommonAdapter<FlySchManuals>? = null

    companion object {
        /**
         * Keeps a static reference to the last created instance; onDestroy and onDestroyView set
         * it back to null.
         */
        private var mFragment: ManualsFlySchoolFragment? = null

        fun newInstance(): ManualsFlySchoolFragment {
            mFragment = ManualsFlySchoolFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }
    }

    override fun initPresenter(): ManualsFlySchoolPresenterImpl {
        return ManualsFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        // Setup is posted to the layout so it runs after the view is attached. The adapter is
        // created before the first fetch, so the response always has an adapter to notify.
        mVBind?.llManualsFlySchool?.post {
            initRefresh()
            initAdapter()
            initClickListener()
            setLoadSir(mVBind!!.srlManualsFlySchool)
            manualsFlySchool()
            droneFlySchool()
        }
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind.srlManualsFlySchool)
        // Pull-to-refresh is turned off; only load-more paging is active.
        mVBind.srlManualsFlySchool.setEnableRefresh(false)
        mVBind.srlManualsFlySchool.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before fetching; onManualsFlySchool appends the result because
                // pageNum is no longer 1.
                pageNum++
                manualsFlySchool()
            }
        })
    }

    private fun initClickListener() {
        mVBind.llSelectManualsProduct.setOnClickListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                selectProductPop?.showAsDropDown(mVBind.rlManualsProductTitle)
            }
        })
    }

    private fun droneFlySchool() {
        mPresenter!!.onDroneFlySchool()
    }

    private fun manualsFlySchool() {
        // Builds the request from the current pid and pageNum; "lang" is 1 when
        // Utils.isLunarSetting() is true and 2 otherwise.
        val params: MutableMap<String, Any> = HashMap()
        params["pid"] = pid
        params["page"] = pageNum
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting())
                params["lang"] = 1
            else
                params["lang"] = 2
        } else {
            if (Utils.isLunarSetting())
                params["lang"] = 1
            else
                params["lang"] = 2
        }
        mPresenter!!.onManualsFlySchool(params)
    }

    private fun initAdapter() {
        mVBind.rvManualsFlySchool.layoutManager = LinearLayoutManager(context)
        mRvAdapter = object : RvCommonAdapter<FlySchManuals>(context, mFlySchManuals, R.layout.item_manuals_fly_school) {
            override fun convert(holder: RvViewHolder?, flySchManuals: FlySchManuals, position: Int) {
                holder!!.setText(R.id.tvManualsName, flySchManuals.title)
                val pbDownloadProgress = holder.getView(R.id.pbDownloadProgress) as ProgressBar
                // The local path is the PDF dir plus the name taken from the URL, the same path
                // downloadTask copies to, so a finished download is found here on the next bind.
                val manualsFile = File(FileUtil.getPdfDir(mContext) + FileUtil.getNameFromUrl(flySchManuals.file))
                // Recomputes loadStatus on every bind. An existing file gives 1. Status 2 is kept
                // so an active download keeps its progress bar. Any other case falls back to 0, so
                // a file removed after download returns its row to the download icon.
                if (manualsFile.exists() && StringUtils.urlIsValidFor(flySchManuals.file)) {
                    flySchManuals.loadStatus = 1
                } else if (flySchManuals.loadStatus != 2) {
                    flySchManuals.loadStatus = 0
                }
                when (flySchManuals.loadStatus) {
                    0 -> {
                        holder.setVisible(R.id.imgDownloadManuals, true)
                        holder.setVisible(R.id.tvDownloadManuals, false)
                        pbDownloadProgress.visibility = View.GONE
                    }
                    1 -> {
                        holder.setVisible(R.id.imgDownloadManuals, false)
                        pbDownloadProgress.visibility = View.GONE
                        holder.setVisible(R.id.tvDownloadManuals, true)
                        holder.setText(R.id.tvDownloadManuals, getString(R.string.downloaded))
                    }
                    2 -> {
                        holder.setVisible(R.id.imgDownloadManuals, false)
                        holder.setVisible(R.id.tvDownloadManuals, false)
                        pbDownloadProgress.visibility = View.VISIBLE
                    }
                }
                // New listeners are set on every bind, so each one gets the current item and
                // position.
                holder.setOnClickListener(R.id.imgDownloadManuals, ManualsDownloadClick(flySchManuals, this@ManualsFlySchoolFragment, position))
                holder.convertView.setOnClickListener(ManualsItemClick(flySchManuals, this@ManualsFlySchoolFragment, position))
                holder.convertView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        // Delete is only offered for downloaded rows. Returning true consumes the
                        // long press in every case.
                        if (flySchManuals.loadStatus == 1){
                            illegalChange(position, flySchManuals)
                        }
                        return true
                    }

                })
            }
        }
        mVBind.rvManualsFlySchool.adapter = mRvAdapter
    }

    /**
     * Held in a field so the dismiss listener can reach the dialog it belongs to.
     */
    private var ilgChangeDialgo: CommonDialog? = null

    fun illegalChange(position: Int, flySchManual: FlySchManuals) {
        ilgChangeDialgo = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.TIPS)
            .setContent(R.string.whether_to_delete_file)
            .setRightButton(R.string.setting_yes) { dialog: DialogInterface, _: Int ->
                FileUtil.deleteFile(File(FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManual.file)))
                // Resets the row to 0 and redraws it; convert then sees no file and keeps status
                // 0.
                mFlySchManuals[position].loadStatus = 0
                mRvAdapter?.notifyItemChanged(position)
                showShortToast(getString(R.string.h117p_delet_success))
                dialog.dismiss()
            }
            .setDisListener {
                ilgChangeDialgo?.userOnDismiss()
            }
            .setLeftButton(R.string.setting_no) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .build()
        ilgChangeDialgo?.show()
    }

    /**
     * Set before each download and cleared after the first progress callback, so the row is
     * switched to status 2 only once and not on every progress tick.
     */
    private var isRefreshView = false

    /**
     * 下载说明书文件
     */
    fun downloadTask(flySchManuals: FlySchManuals, position: Int) {
        isRefreshView = true
        // The file is first written to the temp directory, and only a complete file is copied into
        // the PDF directory that convert checks.
        val fileDownloadUtil = FileDownloadUtil.newInstance()
        fileDownloadUtil.download(
            flySchManuals.file, FileUtil.getTempFileDir(context),
            object : FileDownloadUtil.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                    LogX.e("onDownloading progress = $progress")
                    if (isRefreshView) {
                        context.runOnUiThread {
                            // Looks the item up again because the list may have been cleared or
                            // reloaded while downloading; if it is gone, nothing is updated.
                            val indexOf = mFlySchManuals.indexOf(flySchManuals)
                            if (indexOf >= 0) {
                                mFlySchManuals[indexOf].loadStatus = 2
                                mRvAdapter?.notifyItemChanged(position)
                            }
                        }
                        isRefreshView = false
                    }
                }

                override fun onDownloadSuccess(file: File) {
                    if (FileUtil.isFileExists(file)) {
                        // Copies the temp file into the PDF dir under the name taken from the URL,
                        // then deletes the temp file.
                        FileUtil.obtainCopyFile(
                            file,
                            FileUtil.getPdfDir(context), FileUtil.getNameFromUrl(flySchManuals.file)
                        )
                        FileUtil.deleteFile(file)
                        val copyFile = File(
                            FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(
                                flySchManuals.file
                            )
                        )
                        // The copy is checked so that status 1 is only set when the file convert
                        // looks for is really present.
                        if (FileUtil.isFileExists(copyFile)) {
                            context.runOnUiThread {
                                val indexOf = mFlySchManuals.indexOf(flySchManuals)
                                if (indexOf >= 0) {
                                    mFlySchManuals[indexOf].loadStatus = 1
                                    mRvAdapter?.notifyItemChanged(position)
                                }
                            }
                        } else {
                            context.runOnUiThread {
                                showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                val indexOf = mFlySchManuals.indexOf(flySchManuals)
                                if (indexOf >= 0) {
                                    mFlySchManuals[indexOf].loadStatus = 0
                                    mRvAdapter?.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }

                override fun onDownloadFailed(e: Exception) {
                    // A failed download resets the row to 0, so the download icon shows again for
                    // a retry.
                    context.runOnUiThread {
                        LogX.e("下载失败： " + e)
                        showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                        val indexOf = mFlySchManuals.indexOf(flySchManuals)
                        if (indexOf >= 0) {
                            mFlySchManuals[indexOf].loadStatus = 0
                            mRvAdapter?.notifyItemChanged(position)
                        }
                    }
                }

            }
        )
    }

    override fun onManualsFlySchool(flySchManualsList: List<FlySchManuals>?) {
        // Page 1 replaces the list, and any other page appends to it.
        if (pageNum == 1) {
            mFlySchManuals.clear()
            mVBind.srlManualsFlySchool.finishRefresh()
        } else {
            mVBind.srlManualsFlySchool.finishLoadMore()
        }
        if (flySchManualsList != null && !flySchManualsList.isEmpty()) {
            mFlySchManuals.addAll(flySchManualsList)
            mRvAdapter!!.notifyDataSetChanged()
            // Load-more stays on only when a full page came back. For example, 10 items keeps it
            // enabled, while 7 items means the last page was reached. An empty page turns it off.
            mVBind.srlManualsFlySchool.setEnableLoadMore(flySchManualsList.size >= 10)
        } else if (flySchManualsList != null) {
            mVBind.srlManualsFlySchool.setEnableLoadMore(false)
        }
        // The empty view depends on the whole list, not on this page, so an empty later page still
        // shows content.
        if (mFlySchManuals.size == 0) {
            showEmpty()
        } else {
            showContent()
        }
    }

    override fun onDroneFlySchool(flySchDroneList: List<FlySchDrone>?) {
        mFlySchDroneList.clear()
        mFlySchDroneList.addAll(flySchDroneList!!)
        // sort() needs FlySchDrone to be Comparable; the placeholder is inserted after sorting so
        // it always stays first.
        mFlySchDroneList.sort()
        // The placeholder has id 0, so choosing it sends pid 0, the same as the initial unfiltered
        // fetch.
        mFlySchDroneList.add(0, FlySchDrone(0, activity?.getString(R.string.fxxy_productSelection)))
        // The popup is rebuilt with the filled list, so it is only usable after this callback.
        initPop()
    }

    private fun initPop() {
        val click = object : SelectManualsProductPop.SelectManualsProductClick {
            override fun onClickProduct(flySchDrone: FlySchDrone) {
                pid = flySchDrone.id
                // Resets to page 1 so the response replaces the list for the new drone instead of
                // appending to it.
                pageNum = 1
                manualsFlySchool()
            }
        }
        selectProductPop = SelectManualsProductPop(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, mFlySchDroneList, click)
    }

    override fun showMessage(message: String?, method: String?) {
        // Any message from the presenter also ends a running progress dialog before the toast.
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // Retries with the current pid and pageNum, so it repeats the page that failed.
        manualsFlySchool()
    }

    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }
}
