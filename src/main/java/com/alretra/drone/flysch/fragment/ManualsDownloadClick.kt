/*
 * Click listener for a manual row's download button; it passes the manual and its row position to
 * the fragment's downloadTask only when loadStatus is 0, and otherwise ignores the tap.
 */
package com.alretra.drone.flysch.fragment

import android.view.View
import com.alretra.drone.activities.bean.FlySchManuals

/**
 * 说明书一行的下载按钮：未在下载中时开始下载。
 */
class ManualsDownloadClick(
    private val flySchManuals: FlySchManuals, private val fragment: ManualsFlySchoolFragment, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (flySchManuals.loadStatus == 0) fragment.downloadTask(flySchManuals, position)
    }
}
