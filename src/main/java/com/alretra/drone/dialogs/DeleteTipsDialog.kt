/*
 * Reuses OneButTipsDialog unchanged; its listener interface only extends the base one and inherits
 * all of its default methods.
 */
package com.alretra.drone.dialogs

import android.content.Context

/**
 * 删除确认框（航点记录、视频文件）：与 OneButTipsDialog 同一布局，调用方在回调里自己关闭
 */
class DeleteTipsDialog(context: Context?, title: String, content: String, confirm: String, cancel: String, type: Int) :
    OneButTipsDialog(context, title, content, confirm, cancel, type) {

    interface OnCommonClickListenerInterface : OneButTipsDialog.OnCommonClickListenerInterface
}
