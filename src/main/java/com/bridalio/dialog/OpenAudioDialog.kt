/*
 * Builds its view in code: a title and one checkbox whose change writes the shared
 * LiveStreamModel.isOpenAudio flag and, when a stream model exists, switches its microphone audio
 * at once.
 */
package com.bridalio.dialog

import android.app.Dialog
import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.R
import com.bridalio.LiveStreamModel

/**
 * 直播选项：是否把手机麦克风的声音推到直播里
 */
class OpenAudioDialog(context: Context) : Dialog(context) {

    private val audioBox = CheckBox(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(TextView(context).apply { setText(R.string.flight_live_audio_title) })
        audioBox.setText(R.string.flight_live_audio_open)
        audioBox.setOnCheckedChangeListener { _, checked ->
            LiveStreamModel.isOpenAudio = checked
            // With no active stream only the flag changes.
            val model = LiveStreamModel.liveStreamModel ?: return@setOnCheckedChangeListener
            if (checked) model.openAudio() else model.closeAudio()
        }
        root.addView(audioBox)
        setContentView(root)
    }

    /** 显示前按当前直播的声音状态刷新 */
    fun setinit() {
        // Setting isChecked to a different value fires the listener above, which reapplies the
        // flag to the stream.
        audioBox.isChecked = LiveStreamModel.isOpenAudio
    }
}
