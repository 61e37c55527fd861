package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 底部导航的一个标签: a clickable container whose selected state reaches its icon and text.
 */
public class TabRadioView extends RelativeLayout {
    public TabRadioView(Context context) {
        this(context, null);
    }

    public TabRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }
}
