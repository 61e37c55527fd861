/*
 * Typed accessors for the other camera settings views, looked up by id on the root view at each
 * read; the results are not cached.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.alretra.drone.R

// CamOtherSettingFragment 的视图，供 CamOtherFragment 以 mView.xxx 访问
internal val View.CAcuity: TextView get() = findViewById(R.id.CAcuity)
/**
 * CAcuity, CContrast and CSaturation each pair a value TextView with a LinearLayout row.
 */
internal val View.CAcuityLay: LinearLayout get() = findViewById(R.id.CAcuityLay)
internal val View.CContrast: TextView get() = findViewById(R.id.CContrast)
internal val View.CContrastLay: LinearLayout get() = findViewById(R.id.CContrastLay)
internal val View.CSaturation: TextView get() = findViewById(R.id.CSaturation)
internal val View.CSaturationLay: LinearLayout get() = findViewById(R.id.CSaturationLay)
/**
 * Typed as AppCompatTextView, unlike the other text fields; a plain TextView under this id fails
 * the cast when read.
 */
internal val View.SDCapacity: AppCompatTextView get() = findViewById(R.id.SDCapacity)
/**
 * Same names as in camPicSet, but separate declarations in this package; the import decides which
 * one a caller gets.
 */
internal val View.camScaleView: ScrollView get() = findViewById(R.id.camScaleView)
internal val View.contentFrag: FrameLayout get() = findViewById(R.id.contentFrag)
internal val View.gridlinesLay: LinearLayout get() = findViewById(R.id.gridlinesLay)
internal val View.gridlinesText: TextView get() = findViewById(R.id.gridlinesText)
internal val View.zinoRecResetCameraFormatLay: LinearLayout get() = findViewById(R.id.zinoRecResetCameraFormatLay)
internal val View.zinoRecSdcardFormatLay: LinearLayout get() = findViewById(R.id.zinoRecSdcardFormatLay)
