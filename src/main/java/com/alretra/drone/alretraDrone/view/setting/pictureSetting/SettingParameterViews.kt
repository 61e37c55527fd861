/*
 * Extension properties on View that find the parameter-page widgets by id, so page code can read
 * them as properties instead of repeating findViewById. Each getter looks the view up again on
 * every access, and nothing is cached. The declared types are non-null, so reading one on a view
 * tree that lacks the id throws an exception rather than returning null.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollViewH517P
import com.alretra.drone.R

// zino_select_parameter_fragment 的视图，供 SettingParameterFragment 以 mView.xxx 访问
internal val View.CSContactLay: LinearLayout get() = findViewById(R.id.CSContactLay)
/**
 * The Lay getters return LinearLayout, so each of those ids must belong to a LinearLayout in the
 * inflated layout.
 */
internal val View.CSSaturationLay: LinearLayout get() = findViewById(R.id.CSSaturationLay)
internal val View.CSSharpnessLay: LinearLayout get() = findViewById(R.id.CSSharpnessLay)
internal val View.darkModeLay: LinearLayout get() = findViewById(R.id.darkModeLay)
/**
 * The dark-mode seek bar pairs with darkModeSeekbarValue as its text readout; the exposure and ISO
 * entries below follow the same bar-plus-value pattern.
 */
internal val View.darkModeSeekbar: SeekBar get() = findViewById(R.id.darkModeSeekbar)
internal val View.darkModeSeekbarValue: TextView get() = findViewById(R.id.darkModeSeekbarValue)
/**
 * findViewById casts to HorizontalScaleScrollViewH517P here, so the view with this id must be of
 * that type.
 */
internal val View.evScale: HorizontalScaleScrollViewH517P get() = findViewById(R.id.evScale)
internal val View.evSetLay: LinearLayout get() = findViewById(R.id.evSetLay)
internal val View.fpvLay: LinearLayout get() = findViewById(R.id.fpvLay)
internal val View.grayLineLay: LinearLayout get() = findViewById(R.id.grayLineLay)
internal val View.meteringLay: LinearLayout get() = findViewById(R.id.meteringLay)
internal val View.picFormatLay: LinearLayout get() = findViewById(R.id.picFormatLay)
internal val View.shutterLay: LinearLayout get() = findViewById(R.id.shutterLay)
internal val View.videoBitLay: LinearLayout get() = findViewById(R.id.videoBitLay)
internal val View.zinoExposureLay: LinearLayout get() = findViewById(R.id.zinoExposureLay)
internal val View.zinoExposureSeekbar: SeekBar get() = findViewById(R.id.zinoExposureSeekbar)
internal val View.zinoExposureSeekbarValue: TextView get() = findViewById(R.id.zinoExposureSeekbarValue)
/**
 * The frame-rate and resolution entries are plain TextViews, unlike the Lay containers around
 * them.
 */
internal val View.zinoFrameRate120: TextView get() = findViewById(R.id.zinoFrameRate120)
internal val View.zinoFrameRate200: TextView get() = findViewById(R.id.zinoFrameRate200)
internal val View.zinoISOLay: LinearLayout get() = findViewById(R.id.zinoISOLay)
internal val View.zinoISOSeekbar: SeekBar get() = findViewById(R.id.zinoISOSeekbar)
internal val View.zinoISOSeekbarValue: TextView get() = findViewById(R.id.zinoISOSeekbarValue)
internal val View.zinoRecColorLay: LinearLayout get() = findViewById(R.id.zinoRecColorLay)
internal val View.zinoRecFrameRateLay: LinearLayout get() = findViewById(R.id.zinoRecFrameRateLay)
internal val View.zinoRecParameterTitle: TextView get() = findViewById(R.id.zinoRecParameterTitle)
internal val View.zinoRecResolutionLay: LinearLayout get() = findViewById(R.id.zinoRecResolutionLay)
internal val View.zinoResolution27K: TextView get() = findViewById(R.id.zinoResolution27K)
internal val View.zinoResolution4K: TextView get() = findViewById(R.id.zinoResolution4K)
internal val View.zinoWhiteBalanceLay: LinearLayout get() = findViewById(R.id.zinoWhiteBalanceLay)
