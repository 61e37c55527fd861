/*
 * Builds two square touch pads in code with a flexible gap between them. On every touch it writes
 * the finger position as stick values into the drone's joystick, setting the raw and the plain
 * field of each axis to the same number.
 */
package com.alretra.drone.alretraDrone.view.joystick

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication

/**
 * 虚拟摇杆：左盘为方向（rudder）/油门（throttle），右盘为横滚（aileron）/俯仰（elevator），
 * 杆量 -MAX..MAX 写入飞机的 joystick，由摇杆发送线程发出；松手回中
 */
class H717ARCFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        val left = FrameLayout(context)
        val right = FrameLayout(context)
        // Side of each pad in pixels: 120 dp times the density, for example 240 px at density 2.
        val size = (PAD_DP * resources.displayMetrics.density).toInt()
        root.addView(left, LinearLayout.LayoutParams(size, size))
        // With zero width and weight 1, this spacer takes all remaining width and pushes the pads
        // to the two edges.
        root.addView(View(context), LinearLayout.LayoutParams(0, size, 1f))
        root.addView(right, LinearLayout.LayoutParams(size, size))
        left.setBackgroundColor(PAD_COLOR)
        right.setBackgroundColor(PAD_COLOR)
        bindPad(left, true)
        bindPad(right, false)
        return root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindPad(pad: View, isLeft: Boolean) {
        // When the application has no drone, the listener returns false, so the touch is not
        // consumed and the rest of that gesture does not reach this pad.
        pad.setOnTouchListener { v, event ->
            val joystick = (activity?.application as? AlretraDroneApplication)?.drone?.joystick
                ?: return@setOnTouchListener false
            var x = 0
            var y = 0
            if (event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL) {
                x = stick(event.x, v.width)
                // Screen y grows downward, so it is negated: the top edge gives +100 and the
                // bottom edge gives -100.
                y = -stick(event.y, v.height)
            }
            if (isLeft) {
                joystick.rudderRaw = x
                joystick.rudder = x
                joystick.throttleRaw = y
                joystick.throttle = y
            } else {
                joystick.aileronRaw = x
                joystick.aileron = x
                joystick.elevatorRaw = y
                joystick.elevator = y
            }
            true
        }
    }

    private fun stick(pos: Float, length: Int): Int {
        if (length == 0) return 0
        // Maps the pad to -1..1 and clamps a finger outside it to the edge; width 240 and x 180
        // give 0.5, so 50; toInt truncates toward zero.
        val v = ((pos / length) * 2 - 1).coerceIn(-1f, 1f)
        return (v * MAX).toInt()
    }

    companion object {
        private const val MAX = 100
        private const val PAD_DP = 120
        private const val PAD_COLOR = 0x33FFFFFF
    }
}
