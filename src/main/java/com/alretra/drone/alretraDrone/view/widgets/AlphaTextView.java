/*
 * A text view that sets its own alpha from its state on each drawable state change, such as a
 * press or an enable.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按下时半透明、不可用时更淡的文字按钮
 */
public class AlphaTextView extends AppCompatTextView {
    public AlphaTextView(Context context) {
        super(context);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled wins over pressed: alpha is 0.3 when disabled, 0.6 when pressed, and otherwise
        // fully opaque.
        setAlpha(!isEnabled() ? 0.3f : isPressed() ? 0.6f : 1f);
    }
}
