/*
 * Standard player for list rows whose only addition is that a tap on the title reports event 104,
 * leaving playback untouched.
 */
package com.alretra.drone.flysch.utils.videoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表里用的播放器：点标题回调事件 104（由列表打开详情页）。
 */
public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        this(context, null);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView.setOnClickListener(v -> onEvent(104));
    }
}
