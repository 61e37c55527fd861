/*
 * Shows the flight-mode list in a dialog and reports the picked mode key. The list rows come from
 * string resources, but the key handed to the callback is taken from MODES at the same position,
 * so the two orders have to match. Callers register a callback with setClicklistener and then open
 * the dialog with show(activity). After a pick, isFollowUpMode tells whether the mode was anything
 * other than MANUAL.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mLeftModeDialogBinding

/**
 * 飞行模式选择：列表点选后把模式名交给回调
 */
class ModeChooseDialog(context: Context) : Dialog(context) {

    private val binding = H501mLeftModeDialogBinding.inflate(LayoutInflater.from(context))
    private var listener: ((String) -> Unit)? = null

    /** 选中的模式还要打开设置面板（手动模式不用） */
    var isFollowUpMode = false
        private set

    init {
        setContentView(binding.root)
        // Row order is the flight_mode_names entries first, then the four camera-type modes, which
        // line up with the last four keys of MODES.
        val names = context.resources.getStringArray(R.array.flight_mode_names) +
            arrayOf(context.getString(R.string.delay_cam_mode), context.getString(R.string.mode_originality), context.getString(R.string.auto_long_range_fly),
                context.getString(R.string.full_scenery_mode))
        binding.modeTypeList.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
        binding.modeTypeList.setOnItemClickListener { _, _, position, _ ->
            val mode = MODES[position]
            // isFollowUpMode is set before the callback runs, so the callback can already read it;
            // picking row 0, for example, gives MANUAL and false.
            isFollowUpMode = mode != MANUAL
            listener?.invoke(mode)
            dismiss()
        }
        binding.modeTypeBlankArea.setOnClickListener { dismiss() }
    }

    fun setClicklistener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun show(activity: Activity?) {
        // A null activity counts as not running, because null == false is false, so nothing is
        // shown.
        if (activity?.isFinishing == false) show()
    }

    companion object {
        const val MANUAL = "MANUAL"
        const val FOLLOW_POINT = "FOLLOW_POINT"
        const val SURROUND = "SURROUND"
        const val WAYPOINT = "WAYPOINT"
        const val WAYPOINT_HISTORY = "WAYPOINT_HISTORY"
        const val LINE = "LINE"
        const val RECORDER = "RECORDER"
        // 其后为相机类模式，键同 FuntionModes 的模式 id
        private val MODES = arrayOf(MANUAL, FOLLOW_POINT, SURROUND, WAYPOINT, WAYPOINT_HISTORY, LINE, RECORDER, "DELAYCAM", "ORIGINALITY", "RANGE_MOD", "FULLSCENERY")
    }
}
