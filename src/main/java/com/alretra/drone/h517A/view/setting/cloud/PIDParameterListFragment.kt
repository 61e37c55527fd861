/*
 * Lists the saved PID parameter text files for the drone's currently selected aircraft model and
 * lets the user preview, import, delete one file, or delete them all. initView reads the file
 * names into mFileList, and the RecyclerView adapter is built over that same list object, so every
 * change to the list must be followed by notifyDataSetChanged. Deleting and importing both go
 * through a tipsDialog confirmation first. Importing parses the file into a CloudParameterBean,
 * passes it to the PIDParameterListListener, and then fires onPIDParameterListFragment, the same
 * callback the back arrow fires.
 */
package com.alretra.drone.h517A.view.setting.cloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basebean.FileBean
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterBean
import com.alretra.drone.h517A.view.setting.cloud.dialog.PIDParameterPreviewDialog
import com.bridalor.drone.AlretraDrone
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.io.File

class PIDParameterListFragment : SettingBaseFragment() {
    private var mView: View? = null
    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null
    private var mRvAdapter: RvCommonAdapter<FileBean>? = null
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val mFileList: MutableList<FileBean> = mutableListOf()

    /**
     * Every callback is invoked with ?., so if no listener was set, the back arrow and the import
     * actions do nothing.
     */
    private var mListerner: PIDParameterListListener? = null
    fun setParameterListListener(mListerner: PIDParameterListListener) {
        this.mListerner = mListerner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mView must be assigned before initView runs, because initRefresh, initAdapter and
        // showProgressBar all look up their views through it.
        mView = inflater.inflate(R.layout.fragment_pid_parameter_list, container, false)
        initView()
        setHead(mView, true, getString(R.string.pid_parameter_import), false, true)
        val headLayout = mView?.findViewById<View>(R.id.rlPidParameterListTitle) as RelativeLayout
        // activity!! throws if the fragment has no activity when the view is created.
        headLayout.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.black))
        (mView?.findViewById<View>(com.exo.flyblackhawk.R.id.settingBack) as ImageView).setOnClickListener {
            // The back arrow does not navigate by itself; leaving this screen is up to the
            // listener.
            mListerner?.onPIDParameterListFragment()
        }
        (mView?.findViewById<View>(R.id.tvAllDetele) as TextView).setOnClickListener {
            val tips = resources.getString(R.string.save_document_tip3)
            val title = resources.getString(R.string.pid_parameter_clear)
            tipsDialog(tips, title, object : OneButTipsDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // The directory depends on airSelectModeName, so each aircraft model has its
                    // own set of saved files.
                    val path =
                        FileUtil.getPTZParameTxtDir(
                            activity,
                            drone?.airBaseParameters?.airSelectModeName
                        )

                    // Both delete helpers are called on the same directory path, and the list is
                    // then cleared without checking their results.
                    FileUtil.deleteDir(path)
                    FileUtil.deleteFile(path)
                    mFileList.clear()
                    mRvAdapter?.notifyDataSetChanged()
                }

                override fun doCancel() {

                }
            })
        }
        return mView
    }

    fun initView() {
        showProgressBar(true)
        // The application must be a AlretraDroneApplication, otherwise this cast throws.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // The adapter must exist before the list is filled, so that the notifyDataSetChanged call
        // below reaches it.
        initRefresh()
        initAdapter()
        val listPath =
            FileUtil.getPTZParameTxtDir(activity, drone?.airBaseParameters?.airSelectModeName)
        // Clearing first means a repeated call replaces the entries instead of appending
        // duplicates.
        mFileList.clear()
        // The files are listed synchronously on the calling thread, between showing and hiding the
        // progress bar.
        val list = FileUtil.getFilesAllName(listPath)
        mFileList.addAll(list)
        showProgressBar(false)

        // When the list is empty, only a toast is shown; the adapter is not notified because it
        // was just built over the same empty list.
        if (mFileList.isEmpty()) {
            app?.toastUtil?.showToast(
                activity,
                activity?.resources?.getString(R.string.alretra_page_empty_tip)
            )
        } else {
            mRvAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The refresh layout is set to pure scroll mode with over-scroll bounce and drag, so it gives
     * elastic scrolling and no refresh action.
     */
    private fun initRefresh() {
        mView?.findViewById<SmartRefreshLayout>(R.id.srlPidParameterList)?.setEnableOverScrollBounce(
            true
        )
        mView?.findViewById<SmartRefreshLayout>(R.id.srlPidParameterList)?.setEnableOverScrollDrag(
            true
        )
        mView?.findViewById<SmartRefreshLayout>(R.id.srlPidParameterList)
            ?.setEnablePureScrollMode(true)
    }

    private fun initAdapter() {
        mView?.findViewById<RecyclerView>(R.id.rvPidParameterList)?.layoutManager =
            LinearLayoutManager(activity)

        mRvAdapter = object :
            RvCommonAdapter<FileBean>(context, mFileList, R.layout.item_pid_parameter_list_layout) {
            // Binds one row: the file name, a delete button, an import button, and a tap on the
            // row itself that opens a preview.
            override fun convert(
                holder: RvViewHolder,
                fileBean: FileBean,
                position: Int
            ) {
                holder.setText(R.id.tvFileName, fileBean.fileName)
                holder.setOnClickListener(R.id.tvFileDetele, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        val tips = resources.getString(R.string.save_document_tip4)
                        val title = resources.getString(R.string.alretra_share_title_delete)
                        tipsDialog(tips, title, object : OneButTipsDialog.OnCommonClickListenerInterface {
                            override fun doConfirm() {
                                // The file is deleted first, then the bean is removed from the
                                // shared list by equality and the whole list is redrawn.
                                FileUtil.deleteFile(fileBean.filePath)
                                mFileList.remove(fileBean)
                                mRvAdapter?.notifyDataSetChanged()
                            }

                            override fun doCancel() {

                            }
                        })
                    }
                })
                holder.setOnClickListener(R.id.tvFileImport, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        val tips = resources.getString(R.string.save_document_tip7)
                        val title = resources.getString(R.string.VideoEdit_import)
                        tipsDialog(tips, title, object : OneButTipsDialog.OnCommonClickListenerInterface {
                            override fun doConfirm() {
                                // The import button skips the preview: it reads and parses the
                                // file right away and hands the result straight to the listener.
                                val contentRead: String = SaveObjectUtils.getFileContent(
                                    File(fileBean.filePath)
                                )
                                val cloudParameterBean =
                                    CloudParameterBean.getCloudParameterBean(contentRead)
                                if (cloudParameterBean != null) {
                                    mListerner?.onImportPIDParameter(cloudParameterBean)
                                    mListerner?.onPIDParameterListFragment()
                                } else {
                                    app?.toastUtil?.showToast(
                                        activity,
                                        activity?.resources?.getString(R.string.alretra_page_empty_tip)
                                    )
                                }
                            }

                            override fun doCancel() {

                            }
                        })
                    }
                })
                // A tap on the row parses the file and shows it in PIDParameterPreviewDialog; if
                // parsing gives null, the empty-page toast is shown instead.
                holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        val contentRead: String =
                            SaveObjectUtils.getFileContent(File(fileBean.filePath))
                        val cloudParameterBean =
                            CloudParameterBean.getCloudParameterBean(contentRead)
                        if (cloudParameterBean != null) {
                            val dialog =
                                PIDParameterPreviewDialog(
                                    activity,
                                    cloudParameterBean
                                )
                            // The preview dialog's click passes its bean as it, which is
                            // force-unwrapped, so a null value here throws.
                            dialog.setClicklistener {
                                val tips = resources.getString(R.string.save_document_tip7)
                                val title = resources.getString(R.string.VideoEdit_import)
                                tipsDialog(tips, title, object : OneButTipsDialog.OnCommonClickListenerInterface {
                                    override fun doConfirm() {
                                        mListerner?.onImportPIDParameter(it!!)
                                        mListerner?.onPIDParameterListFragment()
                                        // The preview dialog is dismissed only after the import is
                                        // confirmed; cancelling leaves the preview open.
                                        dialog.dismiss()
                                    }

                                    override fun doCancel() {

                                    }
                                })
                            }
                            dialog.show(activity)
                        } else {
                            app?.toastUtil?.showToast(
                                activity,
                                activity?.resources?.getString(R.string.alretra_page_empty_tip)
                            )
                        }
                    }
                })
            }
        }
        mView?.findViewById<RecyclerView>(R.id.rvPidParameterList)?.adapter = mRvAdapter
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * GONE, not INVISIBLE, so the hidden bar takes up no layout space.
     */
    private fun showProgressBar(isShow: Boolean) {
        mView?.findViewById<ProgressBar>(R.id.pbPidParameter)?.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Shared confirmation dialog: an alert title, the given message, titleBut as the confirm label
     * and a fixed cancel label; the listener is attached right after show, before the user can
     * tap.
     */
    protected fun tipsDialog(
        tips: String,
        titleBut: String,
        listenerInterface: OneButTipsDialog.OnCommonClickListenerInterface
    ) {
        val dialog = OneButTipsDialog(
            activity,
            resources.getString(R.string.title_alert),
            tips,
            titleBut,
            resources.getString(R.string.button_setup_cancel),
           0
        )
        dialog.show(activity)
        dialog.setClicklistener(listenerInterface)
    }

    /**
     * The host implements this to close or replace this list (onPIDParameterListFragment) and to
     * receive a parsed parameter set (onImportPIDParameter).
     */
    interface PIDParameterListListener {
        fun onPIDParameterListFragment()
        fun onImportPIDParameter(cloudParameterBean: CloudParameterBean)
    }
}
