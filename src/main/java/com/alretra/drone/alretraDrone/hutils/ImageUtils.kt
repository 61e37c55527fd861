/*
 * The avatar source sheet: "take photo" sends message 1 and "album" message 2 to the caller's
 * handler, which starts the camera or the gallery.
 */
package com.alretra.drone.alretraDrone.hutils

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import com.alretra.drone.R

object ImageUtils {

    fun showSheetPic(activity: Activity, handler: Handler) {
        val items = arrayOf(activity.getString(R.string.uc_take_photo), activity.getString(R.string.uc_pick_album))
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                handler.sendEmptyMessage(which + 1)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
