/*
 * Shows a height-limit picker for range mode: a seek bar spanning 120 to 500 records the chosen
 * height, and a go button hands that height to the registered RangeModeDialogListener. The host
 * must call setRangeModeDialogListener before the button is tapped, otherwise the tap does
 * nothing. The seek bar callbacks and the button share rangeMaxHeight, which starts at 500 so an
 * untouched slider still sends the default.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H501mModeRangeDialogBinding
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone

/**
 * Range Mode Dialog
 */
class RangeModeDialogFragment : Fragment() {
    private var listener: RangeModeDialogListener? = null
    private var app: AlretraDroneApplication? = null

    private var drone: AlretraDrone? = null

    /**
     * Last height read from the seek bar and the value goRange receives; its starting 500 equals
     * SEEK_DEFAULT_VALUE, so before any drag the sent height agrees with the slider position.
     */
    private var rangeMaxHeight: Float = 500f//定点最大高度

    private var SEEK_MAX_VALUE: Float = 500f//Seekbar显示的最大值

    private var SEEK_MIN_VALUE: Float = 120f//Seekbar显示的最小值

    private var SEEK_DEFAULT_VALUE: Float = 500f//Seekbar显示的默认值

    private var mVDBind: H501mModeRangeDialogBinding? = null

    fun setRangeModeDialogListener(mListener: RangeModeDialogListener) {
        listener = mListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mVDBind = H501mModeRangeDialogBinding.inflate(LayoutInflater.from(context))

        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone

        SEEK_MAX_VALUE = 500F
        SEEK_MIN_VALUE = 120f
        SEEK_DEFAULT_VALUE = 500f

        mVDBind?.sbRangeHeight?.min = SEEK_MIN_VALUE
        mVDBind?.sbRangeHeight?.max = SEEK_MAX_VALUE
        mVDBind?.tvRangeHeightMinValue?.text = SEEK_MIN_VALUE.toInt().toString()
        mVDBind?.tvRangeHeightMaxValue?.text = SEEK_MAX_VALUE.toInt().toString()
        mVDBind?.sbRangeHeight?.setProgress(SEEK_DEFAULT_VALUE)
        mVDBind?.sbRangeHeight?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val seekBar = seekParams!!.seekBar
                // Updated on every drag step as well as on release, so a tap on go mid-drag still
                // sends the current position.
                rangeMaxHeight = seekBar.progress.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                rangeMaxHeight = seekBar!!.progress.toFloat()
            }
        })
        mVDBind?.goRange?.setOnClickListener {
            // When AntiShake.check returns true for this button's id the click is dropped, so
            // rapid repeat taps do not send goRange again.
            if (AntiShake.check(it.id)) {
                return@setOnClickListener
            }
            listener?.goRange(rangeMaxHeight)
        }

        // Returning true consumes every touch on the root, so taps do not reach views behind this
        // panel.
        mVDBind?.root?.setOnTouchListener { _, _ ->
            true
        }
        return mVDBind?.root
    }

    interface RangeModeDialogListener {
        fun goRange(height: Float)

        fun closeRangeDialog(type: String)
    }
}
