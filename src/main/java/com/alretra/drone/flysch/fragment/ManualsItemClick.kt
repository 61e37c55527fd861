/*
 * Click listener for a whole manual row that branches on loadStatus. A value of 0 starts the same
 * download as the button listener, 1 opens the stored PDF through a FileProvider content URI, and
 * any other value does nothing.
 */
package com.alretra.drone.flysch.fragment

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.alretra.drone.activities.bean.FlySchManuals
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import java.io.File

/**
 * 点说明书一行：已下载的用系统 PDF 阅读器打开，未下载的开始下载。
 */
class ManualsItemClick(
    private val flySchManuals: FlySchManuals, private val fragment: ManualsFlySchoolFragment, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (flySchManuals.loadStatus) {
            0 -> fragment.downloadTask(flySchManuals, position)
            1 -> {
                val context = v.context
                // The local path is the PDF directory plus the file name taken from the manual's
                // url, so it has to match where the download saved the file.
                val file = File(FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManuals.file))
                try {
                    // getUriForFile throws if this authority is not declared or the file lies
                    // outside the provider's configured paths. The catch also covers startActivity
                    // failing when no PDF viewer is installed, so either failure is only logged.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    LogX.e("open manual: $e")
                }
            }
        }
    }
}
