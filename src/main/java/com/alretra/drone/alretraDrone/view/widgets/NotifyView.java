/*
 * Vertical LinearLayout used as a container that stacks notification bars.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 飞行界面顶部的提示栏容器，提示条一条条竖直排列
 */
public class NotifyView extends LinearLayout {
    public NotifyView(Context context) {
        this(context, null);
    }

    public NotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation is forced here, whatever the XML attributes say.
        setOrientation(VERTICAL);
    }
}
