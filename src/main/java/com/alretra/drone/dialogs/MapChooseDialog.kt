/*
 * Adds nothing to OneButTipsDialog except a listener interface that extends the base one, so every
 * default method carries over.
 */
package com.alretra.drone.dialogs

import android.content.Context

/**
 * 设置项的确认框（地图类型、云台校准、图传信道等）：与 OneButTipsDialog 同一布局，调用方在回调里自己关闭
 */
class MapChooseDialog(context: Context?, title: String, content: String, confirm: String, cancel: String, type: Int) :
    OneButTipsDialog(context, title, content, confirm, cancel, type) {

    interface OnCommonClickListenerInterface : OneButTipsDialog.OnCommonClickListenerInterface
}
