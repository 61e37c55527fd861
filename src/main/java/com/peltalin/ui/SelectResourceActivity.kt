/*
 * Shows a grid of local photos and videos to pick from, then, on confirmation, keeps only the
 * picks not already in the crop origin folders and passes them on through CutUtil.setDataToDB. On
 * start the screen asks ReadVideoPhoto for local media and then reacts to sticky SelectPhotoBus
 * events on the main thread. Index 0 delivers the bean list for the grid, index 1 delivers the
 * selected count that switches the done button, and index 2 shows the wait dialog.
 * CutUtil.selectedResourcesSet holds the current picks; it is cleared on open, then filtered and
 * replaced on done, before a MainResoursBus is posted and the screen closes.
 */
package com.peltalin.ui

import androidx.core.content.ContextCompat

import com.peltalin.adapter.SelectAdapter
import com.peltalin.bean.MainResoursBus
import com.peltalin.bean.SelectPhotoBean
import com.peltalin.bean.SelectPhotoBus
import com.peltalin.util.CutUtil
import com.peltalin.util.ReadVideoPhoto
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutSelectPhotoAvtivityBinding
import com.priroLin.utils.CutConstants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class SelectResourceActivity : BaseActivity<BasePresenter, AlretraNewCutSelectPhotoAvtivityBinding>() {


    /**
     * Read from CutUtil.getSelectPhotoManagerTag in initView; only the value 1 enables the import
     * action of the done button and leaves the adapter's selection index alone on count events.
     */
    private var selectTag = 0
    /**
     * Refilled on every index 0 event, keeping only entries whose files exist; the adapter is
     * built over this same list.
     */
    private var selectedPhotoList = ArrayList<SelectPhotoBean>()
    private var allPhotoAdapter: SelectAdapter? = null

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    private fun initView() {
        ReadVideoPhoto.getPhotoFromLocalStorage(this, 2)
        // Empties the shared selection so that picks left from an earlier use of this screen are
        // not imported.
        CutUtil.selectedResourcesSet.clear()
        selectTag = CutUtil.getSelectPhotoManagerTag()
        if (selectTag == 1) {
            mVBind.photoManageDone.setText(R.string.alretra_501_video_corp_select_import_picture_button)
        } else {
            mVBind.photoManageDone.setText(R.string.cut_text4)
        }
        // The button starts disabled and grey, and stays that way until an index 1 event reports a
        // count above zero.
        mVBind.photoManageDone.setEnabled(false)
        mVBind.photoManageDone.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_bcbcbc
            )
        )

        mVBind.photoManagerBack.setOnClickListener { finish() }

        mVBind.photoManageDone.setOnClickListener {
            // For any tag other than 1, a click does nothing.
            if (selectTag == 1) {
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                    File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                }
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                    File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                }

                showWait(true)
                // The file checks and setDataToDB run off the main thread; the UI updates and
                // finish return through runOnUiThread.
                Thread {
                    // Keep only resources not already present in the crop origin folders
                    val saveList: ArrayList<SelectPhotoBean> = ArrayList<SelectPhotoBean>()
                    for (bean in CutUtil.selectedResourcesSet) {
                        // Only the file name is compared. For example, a pick named a.jpg is
                        // dropped if a.jpg already exists in either origin folder, even when it
                        // came from another directory.
                        val name = File(bean.path).name
                        if (File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + name).exists() ||
                            File(CutConstants.ALRETRA_CROP_ORIGIN_PIC + name).exists()
                        ) {

                        } else {
                            saveList.add(bean)
                        }
                    }
                    // The shared set is replaced before setDataToDB runs; if every pick already
                    // exists, it becomes empty.
                    CutUtil.selectedResourcesSet = saveList
                    CutUtil.setDataToDB()

                    runOnUiThread({
                        showWait(false)
                        RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
                        finish()
                    })

                }.start()
            }
        }

        // Events are observed on the main thread because every branch touches views or the
        // adapter.
        addSubscription(
            RxBus.getDefault().toObservableSticky(SelectPhotoBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bus: SelectPhotoBus? ->
                    if (bus == null) {
                        return@subscribe
                    }
                    // selectIndex decides how photoList is read: as a bean list for 0, as an Int
                    // count for 1, and not at all for 2. Any other index is ignored.
                    when (bus.selectIndex as Int) {
                        0 -> {
                            showWait(false)
                            selectedPhotoList.clear()
                            val list: ArrayList<SelectPhotoBean> =
                                bus.photoList as ArrayList<SelectPhotoBean>
                            for (bean in list) {
                                if (File(bean.path).exists()) {
                                    selectedPhotoList.add(bean)
                                }
                            }

                            // A new adapter is created for each list event instead of updating the
                            // previous one.
                            allPhotoAdapter = SelectAdapter(this, selectedPhotoList)
                            mVBind.photoManagerGridView.setAdapter(allPhotoAdapter)
                            allPhotoAdapter?.notifyDataSetChanged()
                        }
                        1 -> {
                            // Example: a count of 3 enables the button with white text, while 0
                            // disables it with grey text.
                            if ((bus.photoList as Int) > 0) {
                                mVBind.photoManageDone.setEnabled(true)
                                mVBind.photoManageDone.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.white
                                    )
                                )
                            } else {
                                mVBind.photoManageDone.setEnabled(false)
                                mVBind.photoManageDone.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_bcbcbc
                                    )
                                )
                            }
                            // Outside import mode, each count event resets the adapter's selection
                            // index to 0 and redraws the grid.
                            if (selectTag != 1) {
                                allPhotoAdapter?.selectIndex = 0
                                allPhotoAdapter?.notifyDataSetChanged()
                            }
                        }
                        2 -> {
                            showWait(true)
                        }
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initWidget() {
        // initBar is applied to the root layout before initView reads the tag, sets up the
        // listeners and subscribes to events.
        initBar(mVBind.flCutSelectPhotoRoot)
        initView()
    }

    override fun initPreData(): BasePresenter? {
        // No presenter is supplied for this screen.
        return null
    }
}
