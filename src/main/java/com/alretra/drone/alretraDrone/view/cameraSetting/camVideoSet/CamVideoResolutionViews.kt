/*
 * Typed accessors for the video resolution panel, looked up by id on its root view at each read.
 * The views form four groups, k4, k27, p1080 and p720. Each group has a RelativeLayout row, two
 * TextViews, an ImageView, a LinearLayout and frame-rate TextViews. The p1080 and p720 groups add
 * rates that each sit in their own RelativeLayout.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alretra.drone.R

// cam_video_resolution_fragment 的视图，供 CamVideoResolutionFragment 以 mView.xxx 访问
internal val View.k4lay: RelativeLayout get() = findViewById(R.id.k4lay)
/**
 * k4Text and k4Text2 are two separate TextViews in the same row; each property type must match the
 * layout's widget class, or the read fails with a ClassCastException.
 */
internal val View.k4Text: TextView get() = findViewById(R.id.k4Text)
internal val View.k4Text2: TextView get() = findViewById(R.id.k4Text2)
/**
 * This group spells it Img while the other groups use Imag; the names must match the ids in the
 * layout.
 */
internal val View.k4Img: ImageView get() = findViewById(R.id.k4Img)
internal val View.k4SetLay: LinearLayout get() = findViewById(R.id.k4SetLay)
/**
 * The k4 and k27 groups have only the 30 and 60 entries.
 */
internal val View.k430fps: TextView get() = findViewById(R.id.k430fps)
internal val View.k460fps: TextView get() = findViewById(R.id.k460fps)
internal val View.k27Lay: RelativeLayout get() = findViewById(R.id.k27Lay)
internal val View.k27Text: TextView get() = findViewById(R.id.k27Text)
internal val View.k27Text2: TextView get() = findViewById(R.id.k27Text2)
internal val View.k27Imag: ImageView get() = findViewById(R.id.k27Imag)
internal val View.k27SetLay: LinearLayout get() = findViewById(R.id.k27SetLay)
internal val View.k2730fps: TextView get() = findViewById(R.id.k2730fps)
internal val View.k2760fps: TextView get() = findViewById(R.id.k2760fps)
/**
 * Starts the p1080 group, which has the same first five views as k4 and k27.
 */
internal val View.p1080Lay: RelativeLayout get() = findViewById(R.id.p1080Lay)
internal val View.p1080Text: TextView get() = findViewById(R.id.p1080Text)
internal val View.p1080Text2: TextView get() = findViewById(R.id.p1080Text2)
internal val View.p1080Imag: ImageView get() = findViewById(R.id.p1080Imag)
internal val View.p1080SetLay: LinearLayout get() = findViewById(R.id.p1080SetLay)
internal val View.p108030fps: TextView get() = findViewById(R.id.p108030fps)
internal val View.p108060fps: TextView get() = findViewById(R.id.p108060fps)
internal val View.p1080120fps: TextView get() = findViewById(R.id.p1080120fps)
/**
 * The 120 entry is wrapped in its own RelativeLayout, which the 30 and 60 entries are not.
 */
internal val View.p1080120fpsLay: RelativeLayout get() = findViewById(R.id.p1080120fpsLay)
internal val View.p720Lay: RelativeLayout get() = findViewById(R.id.p720Lay)
internal val View.p720Text: TextView get() = findViewById(R.id.p720Text)
internal val View.p720Text2: TextView get() = findViewById(R.id.p720Text2)
internal val View.p720Imag: ImageView get() = findViewById(R.id.p720Imag)
internal val View.p720SetLay: LinearLayout get() = findViewById(R.id.p720SetLay)
internal val View.p72030fps: TextView get() = findViewById(R.id.p72030fps)
internal val View.p72060fps: TextView get() = findViewById(R.id.p72060fps)
internal val View.p720120fps: TextView get() = findViewById(R.id.p720120fps)
internal val View.p720120fpsLay: RelativeLayout get() = findViewById(R.id.p720120fpsLay)
/**
 * Only the p720 group has a 200 entry, also in its own RelativeLayout.
 */
internal val View.p720200fps: TextView get() = findViewById(R.id.p720200fps)
internal val View.p720200fpsLay: RelativeLayout get() = findViewById(R.id.p720200fpsLay)
