/*
 * Extension properties that look up the camera picture settings views by id on a root view, each
 * typed to its widget class; a view of another class under that id fails with a ClassCastException
 * when read.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.alretra.drone.R

// CamPicSettingFragment 的视图，供 CamPicFragment 以 mView.xxx 访问
internal val View.camScaleView: ScrollView get() = findViewById(R.id.camScaleView)
/**
 * Every read calls findViewById again and nothing is cached, so keep the result in a local when it
 * is used several times in one pass.
 */
internal val View.contentFrag: FrameLayout get() = findViewById(R.id.contentFrag)
internal val View.meteringLay: LinearLayout get() = findViewById(R.id.meteringLay)
internal val View.meteringText: TextView get() = findViewById(R.id.meteringText)
internal val View.picFormatLay: LinearLayout get() = findViewById(R.id.picFormatLay)
internal val View.picFormatText: TextView get() = findViewById(R.id.picFormatText)
internal val View.zinoColorParma: TextView get() = findViewById(R.id.zinoColorParma)
internal val View.zinoRecColor: LinearLayout get() = findViewById(R.id.zinoRecColor)
internal val View.zinoRecWhiteBalance: LinearLayout get() = findViewById(R.id.zinoRecWhiteBalance)
internal val View.zinoWhiteBalanceParma: TextView get() = findViewById(R.id.zinoWhiteBalanceParma)
