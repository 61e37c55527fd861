/*
 * Shows a centered tutorial overlay with a text and an OK button, and tells the host activity
 * through OnStudyVoerListener when the button is pressed.
 */
package com.alretra.drone.alretraDrone.view.study

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R

/**
 * 第一次进入飞行界面的新手教学，看完（或跳过）后通知界面
 */
class H501MStudyFragment : Fragment() {

    interface OnStudyVoerListener {
        fun onStudyOver()
    }

    private var listener: OnStudyVoerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is the listener only if it implements the interface; otherwise the cast gives
        // null and the button does nothing.
        listener = context as? OnStudyVoerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        // Translucent black behind white text.
        root.setBackgroundColor(0xCC000000.toInt())
        root.addView(TextView(context).apply { setText(R.string.flight_study_text); setTextColor(0xFFFFFFFF.toInt()) })
        root.addView(Button(context).apply {
            setText(R.string.ok)
            // Only notifies; removing or hiding this fragment is left to the listener.
            setOnClickListener { listener?.onStudyOver() }
        })
        return root
    }
}
