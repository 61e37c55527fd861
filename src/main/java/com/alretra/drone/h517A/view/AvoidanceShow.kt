/*
 * Renders the drone's forward and backward obstacle distances as three colored image segments per
 * side, picks a warning level from the nearest reading, and drives a looping warning sound with
 * that level. updateAvoidanceView is meant to be called repeatedly with fresh drone data. It keeps
 * a counter across calls to filter short-lived alarms, and it creates the PlaySoundCycles instance
 * once and then reuses it. stop() releases that sound object, and the next update creates a new
 * one. In developer mode sensor health is ignored, and the segments always show with numeric
 * distance labels.
 */
package com.alretra.drone.h517A.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alretra.drone.R
import com.alretra.drone.utils.PlaySoundCycles
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

class AvoidanceShow {
    /**
     * Readings cached per call from dis[1]..dis[3] of each side; index 0 is never read here.
     */
    private var fDis2 = 0f
    private var fDis3 = 0f
    private var fDis4 = 0f
    private var bDis2 = 0f
    private var bDis3 = 0f
    private var bDis4 = 0f
    /**
     * Warning level from 1 (nearest, red) to 5 (nothing closer than limit4); lower is more urgent,
     * and each segment can only lower it within one call.
     */
    private var minDis = 0

    /**
     * Counts consecutive calls whose level is below 4; it survives between calls, so this object
     * must be reused for the same view.
     */
    private var receiveCount = 0
    var soundThread : PlaySoundCycles? = null
    var uri = R.raw.radar_warning_beep_100
    /**
     * Band edges compared with strict "<" in an else-if chain, so they must stay ascending or the
     * later bands can never be reached.
     */
    var limit1 = 1.0f
    var limit2 = 2.5f
    var limit3 = 5.0f
    var limit4 = 8.0f

    /**
     * Takes the readings and maps each of the six segments to a colored drawable and a level. It
     * then debounces the level, toggles segment visibility (and labels in developer mode), and
     * passes the final level to the sound player. All lookups use findViewById on the given view,
     * so that view must contain every top/bottom image and text id.
     */
    @SuppressLint("SetTextI18n")
    fun updateAvoidanceView(drone : AlretraDrone, view : View, context : Context, isDev : Boolean) {

        fDis2 = drone.avoidanceData.forward.dis[1]
        fDis3 = drone.avoidanceData.forward.dis[2]
        fDis4 = drone.avoidanceData.forward.dis[3]

        bDis2 = drone.avoidanceData.back.dis[1]
        bDis3 = drone.avoidanceData.back.dis[2]
        bDis4 = drone.avoidanceData.back.dis[3]
        //前向不健康且不是开发者模式
        if (drone.avoidanceData.forward.isHealth == 0 && !isDev){
            // Only top2 is checked as the visibility flag for the whole forward row; the three
            // segments are always hidden or shown together.
            if (view.findViewById<ImageView>(R.id.top2).visibility==View.VISIBLE)
            {
                view.findViewById<ImageView>(R.id.top2).visibility = View.GONE
                view.findViewById<ImageView>(R.id.top3).visibility = View.GONE
                view.findViewById<ImageView>(R.id.top4).visibility = View.GONE
            }
            // 10 is above limit4 (8.0), so an unhealthy side always falls into the blue band and
            // never lowers minDis or triggers sound.
            fDis2 = 10f
            fDis3 = 10f
            fDis4 = 10f
        }
        //后向不健康且不是开发者模式
        if (drone.avoidanceData.back.isHealth == 0 && !isDev){
            if (view.findViewById<ImageView>(R.id.bottom2).visibility==View.VISIBLE)
            {
                view.findViewById<ImageView>(R.id.bottom2).visibility = View.GONE
                view.findViewById<ImageView>(R.id.bottom3).visibility = View.GONE
                view.findViewById<ImageView>(R.id.bottom4).visibility = View.GONE
            }
            bDis2 = 10f
            bDis3 = 10f
            bDis4 = 10f
        }
        // Reset on every call, so the level reflects only this frame's readings before debouncing.
        minDis = 5

        //由限制距离得到障碍物颜色和限制级别
        if (fDis2 < limit1) {
            // For example, fDis2 = 0.8 paints red and sets minDis 1. A later fDis3 = 3.0 paints
            // yellow, but it cannot raise minDis back to 3.
            view.findViewById<ImageView>(R.id.top2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_02))
            if (minDis > 1) minDis = 1
        } else if (fDis2 < limit2) {
            view.findViewById<ImageView>(R.id.top2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2))
            if (minDis > 2) minDis = 2
        } else if (fDis2 < limit3) {
            view.findViewById<ImageView>(R.id.top2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_02))
            if (minDis > 3) minDis = 3
        } else if (fDis2 < limit4) {
            view.findViewById<ImageView>(R.id.top2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_02))
            if (minDis > 4) minDis = 4
        } else {
            view.findViewById<ImageView>(R.id.top2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_02))
        }

        // Same band logic as top2, with its own drawable set.
        if (fDis3 < limit1) {
            view.findViewById<ImageView>(R.id.top3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_03))
            if (minDis > 1) minDis = 1
        } else if (fDis3 < limit2) {
            view.findViewById<ImageView>(R.id.top3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_3))
            if (minDis > 2) minDis = 2
        } else if (fDis3 < limit3) {
            view.findViewById<ImageView>(R.id.top3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_03))
            if (minDis > 3) minDis = 3
        } else if (fDis3 < limit4) {
            view.findViewById<ImageView>(R.id.top3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_03))
            if (minDis > 4) minDis = 4
        } else {
            view.findViewById<ImageView>(R.id.top3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_03))
        }

        // The outermost forward segment follows the same band logic as the other two.
        if (fDis4 < limit1) {
            view.findViewById<ImageView>(R.id.top4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_04))
            if (minDis > 1) minDis = 1
        } else if (fDis4 < limit2) {
            view.findViewById<ImageView>(R.id.top4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_4))
            if (minDis > 2) minDis = 2
        } else if (fDis4 < limit3) {
            view.findViewById<ImageView>(R.id.top4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_04))
            if (minDis > 3) minDis = 3
        } else if (fDis4 < limit4) {
            view.findViewById<ImageView>(R.id.top4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_04))
            if (minDis > 4) minDis = 4
        } else {
            view.findViewById<ImageView>(R.id.top4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_04))
        }

        //bottom
        if (bDis2 < limit1) {
            // The rear segments use the same bands and the same shared minDis, so the nearest
            // obstacle on either side sets the level.
            view.findViewById<ImageView>(R.id.bottom2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_07))
            if (minDis > 1) minDis = 1
        } else if (bDis2 < limit2) {
            view.findViewById<ImageView>(R.id.bottom2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_7))
            if (minDis > 2) minDis = 2
        } else if (bDis2 < limit3) {
            view.findViewById<ImageView>(R.id.bottom2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_07))
            if (minDis > 3) minDis = 3
        } else if (bDis2 < limit4) {
            view.findViewById<ImageView>(R.id.bottom2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_07))
            if (minDis > 4) minDis = 4
        } else {
            view.findViewById<ImageView>(R.id.bottom2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_07))
        }

        if (bDis3 < limit1) {
            view.findViewById<ImageView>(R.id.bottom3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_08))
            if (minDis > 1) minDis = 1
        } else if (bDis3 < limit2) {
            view.findViewById<ImageView>(R.id.bottom3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_8))
            if (minDis > 2) minDis = 2
        } else if (bDis3 < limit3) {
            view.findViewById<ImageView>(R.id.bottom3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_08))
            if (minDis > 3) minDis = 3
        } else if (bDis3 < limit4) {
            view.findViewById<ImageView>(R.id.bottom3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_08))
            if (minDis > 4) minDis = 4
        } else {
            view.findViewById<ImageView>(R.id.bottom3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_08))
        }

        // Same band logic as the other segments, with its own drawable set.
        if (bDis4 < limit1) {
            view.findViewById<ImageView>(R.id.bottom4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_red_09))
            if (minDis > 1) minDis = 1
        } else if (bDis4 < limit2) {
            view.findViewById<ImageView>(R.id.bottom4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_orange_9))
            if (minDis > 2) minDis = 2
        } else if (bDis4 < limit3) {
            view.findViewById<ImageView>(R.id.bottom4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_09))
            if (minDis > 3) minDis = 3
        } else if (bDis4 < limit4) {
            view.findViewById<ImageView>(R.id.bottom4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_09))
            if (minDis > 4) minDis = 4
        } else {
            view.findViewById<ImageView>(R.id.bottom4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_bz_blue_09))
        }

        // Debounce: a level below 4 is passed on only after five consecutive calls. Calls 1–4 give
        // receiveCount 1..4, which is under 5, so minDis is forced to 4. On call 5 the real level
        // is kept. Any call at level 4 or 5 resets the count.
        if (minDis < 4) {
            receiveCount++
            if (receiveCount < 5) minDis = 4
            // Caps the counter to avoid overflow; 10 is still at least 5, so an ongoing alarm
            // stays active after the wrap.
            if (receiveCount > 10000) receiveCount = 10
        } else
        {
            receiveCount = 0
        }

        // Outside developer mode, segments show only while the debounced level is below 4, and
        // they hide again once it recovers.
        if (!isDev) {
            if (minDis < 4) {
                // A shown row is left as it is, so visibility is not reset on every call.
                if(view.findViewById<ImageView>(R.id.top2).visibility==View.GONE ){
                    // Health is rechecked so an unhealthy side stays hidden even while the other
                    // side raises an alarm.
                    if (drone.avoidanceData.forward.isHealth != 0) {
                        view.findViewById<ImageView>(R.id.top2).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.top3).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.top4).visibility = View.VISIBLE
                    }

                    if (drone.avoidanceData.back.isHealth != 0) {
                        view.findViewById<ImageView>(R.id.bottom2).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.bottom3).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.bottom4).visibility = View.VISIBLE
                    }
                }
            } else {
                // Both rows are hidden together, but only when top2 or bottom2 is currently visible.
                if ((view.findViewById<ImageView>(R.id.top2).visibility == View.VISIBLE || view.findViewById<ImageView>(R.id.bottom2).visibility == View.VISIBLE) && !isDev) {
                    view.findViewById<ImageView>(R.id.top2).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.top3).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.top4).visibility = View.GONE

                    view.findViewById<ImageView>(R.id.bottom2).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.bottom3).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.bottom4).visibility = View.GONE
                }
            }
        }
        else {
            // In developer mode the health override never ran, so the labels and images show the
            // raw sensor values.
            if(view.findViewById<TextView>(R.id.top2Text).visibility == View.GONE)
            {
                    view.findViewById<TextView>(R.id.top2Text).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.top3Text).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.top4Text).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.bottom2Text).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.bottom3Text).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.bottom4Text).visibility = View.VISIBLE
            }

            // All six segments are forced visible regardless of health or level.
            if (view.findViewById<ImageView>(R.id.top2).visibility == View.GONE) {
                view.findViewById<ImageView>(R.id.top2).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.top3).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.top4).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.bottom2).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.bottom3).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.bottom4).visibility = View.VISIBLE
            }
            // Each label shows the cached distance formatted by Utils.formateDoubleOne with an "
            // m" suffix.
            view.findViewById<TextView>(R.id.top2Text).text = "${Utils.formateDoubleOne(fDis2.toDouble())} m"
            view.findViewById<TextView>(R.id.top3Text).text = "${Utils.formateDoubleOne(fDis3.toDouble())} m"
            view.findViewById<TextView>(R.id.top4Text).text = "${Utils.formateDoubleOne(fDis4.toDouble())} m"

            view.findViewById<TextView>(R.id.bottom2Text).text = "${Utils.formateDoubleOne(bDis2.toDouble())} m"
            view.findViewById<TextView>(R.id.bottom3Text).text = "${Utils.formateDoubleOne(bDis3.toDouble())} m"
            view.findViewById<TextView>(R.id.bottom4Text).text = "${Utils.formateDoubleOne(bDis4.toDouble())} m"

        }

        // The player is created lazily with the first level. Every later call only updates its
        // level through updateURI, including the first call right after creation.
        if(soundThread == null) soundThread = PlaySoundCycles(context, minDis)
        soundThread?.updateURI(minDis)
    }

    /**
     * Stops and drops the player, so the next updateAvoidanceView call builds a fresh one. Calling
     * stop twice does nothing the second time.
     */
    fun stop() {
        if (soundThread != null){
            soundThread?.stop()
            soundThread = null
        }
    }
}
