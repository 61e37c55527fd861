/*
 * Draws a five-step firmware update indicator from firmware_step_layout: step circles setp1 to
 * setp5 joined by line images, plus percentage labels under steps 2 and 4. setUpdateStep sets each
 * circle's state for the given step and stores that step in currentStep. setUpdateProcess then
 * sends progress values to the circle for the stored step, so the step must be set before its
 * progress arrives. setUpateType trims the display to three steps, and every call looks its views
 * up again by id instead of caching them.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.widgets.CircleTextView.CircleStepView
import com.alretra.drone.alretraDrone.view.widgets.CircleTextView.CircleStepViewComment

class UpdateStepLayout : LinearLayout {
    constructor(context: Context) : super(context) {

    }

    /**
     * Only this constructor inflates the layout, and the lookups in the methods below need it:
     * with the other constructors findViewById finds nothing and the calls on the result fail.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.firmware_step_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    // Hides steps 4 and 5 with their connecting lines; the type is not evaluated.
    fun setUpateType(type: Int) {
        findViewById<CircleStepView>(R.id.setp4).visibility= View.GONE
        findViewById<ImageView>(R.id.line3).visibility= View.GONE
        findViewById<CircleStepView>(R.id.setp5).visibility= View.GONE
        findViewById<ImageView>(R.id.line4).visibility= View.GONE
    }

    /**
     * Step whose circle receives setUpdateProcess values; it starts at 1, so progress sent before
     * any setUpdateStep call goes to setp1.
     */
    var currentStep = 1
    /**
     * Earlier circles become FINISH and later ones NO_RUN. The current one becomes RUNNING_PROC
     * for steps 1 and 2 or RUNNING_WAITE for steps 3 to 5. The lines before the current step get
     * update_next_pre, e.g. step 3 sets line1 and line2. Line images are only ever set to
     * update_next_pre here, so going back to an earlier step leaves them as they were. A value
     * outside 1 to 5 changes no view but still becomes currentStep.
     */
    public fun setUpdateStep(step: Int) {
        when (step) {
            1 -> {
                findViewById<CircleStepView>(R.id.setp1).setStep(CircleStepViewComment.RUNNING_PROC)
                findViewById<CircleStepView>(R.id.setp2).setStep(CircleStepViewComment.NO_RUN)
                findViewById<CircleStepView>(R.id.setp3).setStep(CircleStepViewComment.NO_RUN)
                findViewById<CircleStepView>(R.id.setp4).setStep(CircleStepViewComment.NO_RUN)
                // The step 2 percentage label stays hidden until setUpdateProcess reports progress
                // during step 2.
                findViewById<TextView>(R.id.processText2).visibility= View.INVISIBLE
            }
            2 -> {
                findViewById<CircleStepView>(R.id.setp1).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp2).setStep(CircleStepViewComment.RUNNING_PROC)
                findViewById<CircleStepView>(R.id.setp3).setStep(CircleStepViewComment.NO_RUN)
                findViewById<CircleStepView>(R.id.setp4).setStep(CircleStepViewComment.NO_RUN)
                findViewById<ImageView>(R.id.line1).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
            }
            3 -> {
                findViewById<CircleStepView>(R.id.setp1).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp2).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp3).setStep(CircleStepViewComment.RUNNING_WAITE)
                findViewById<CircleStepView>(R.id.setp4).setStep(CircleStepViewComment.NO_RUN)
                findViewById<ImageView>(R.id.line1).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<ImageView>(R.id.line2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<TextView>(R.id.processText2).visibility= View.INVISIBLE
            }
            4 -> {
                findViewById<CircleStepView>(R.id.setp1).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp2).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp3).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp4).setStep(CircleStepViewComment.RUNNING_WAITE)
                findViewById<ImageView>(R.id.line1).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<ImageView>(R.id.line2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<ImageView>(R.id.line3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<TextView>(R.id.processText2).visibility= View.INVISIBLE
            }
            5 -> {
                findViewById<CircleStepView>(R.id.setp1).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp2).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp3).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp4).setStep(CircleStepViewComment.FINISH)
                findViewById<CircleStepView>(R.id.setp5).setStep(CircleStepViewComment.RUNNING_WAITE)
                findViewById<ImageView>(R.id.line1).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<ImageView>(R.id.line2).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<ImageView>(R.id.line3).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<ImageView>(R.id.line4).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.update_next_pre))
                findViewById<TextView>(R.id.processText2).visibility= View.INVISIBLE
                // Both percentage labels are hidden once the last step starts.
                findViewById<TextView>(R.id.processText4).visibility= View.INVISIBLE
            }
        }
        currentStep = step
    }

    /**
     * Calls the circle chosen by currentStep. For steps 2 and 4 it also shows the matching label
     * with the value and a percent sign, e.g. 42 becomes "42%". With currentStep outside 1 to 5
     * nothing happens.
     */
    public fun setUpdateProcess(process: Int) {
        when (currentStep) {
            1 -> findViewById<CircleStepView>(R.id.setp1).setProcess(process)
            2 -> {findViewById<CircleStepView>(R.id.setp2).setProcess(process)
                findViewById<TextView>(R.id.processText2).visibility= View.VISIBLE
                findViewById<TextView>(R.id.processText2).text="$process%"
            }
            3 -> findViewById<CircleStepView>(R.id.setp3).setProcess(process)
            4 -> {findViewById<CircleStepView>(R.id.setp4).setProcess(process)
                findViewById<TextView>(R.id.processText4).visibility= View.VISIBLE
                findViewById<TextView>(R.id.processText4).text="$process%"
            }
            5 -> findViewById<CircleStepView>(R.id.setp5).setProcess(process)
        }
    }

}
