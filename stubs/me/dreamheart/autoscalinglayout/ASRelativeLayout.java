// Stand-in for AutoScalingLayout's ASRelativeLayout (me.dreamheart.autoscalinglayout): a plain
// RelativeLayout, without the scaling of its children to the screen size.
package me.dreamheart.autoscalinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ASRelativeLayout extends RelativeLayout {
    public ASRelativeLayout(Context context) {
        super(context);
    }

    public ASRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ASRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
