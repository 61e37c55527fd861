package com.alretra.drone.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 轮播图下方的页码圆点：count 个圆点，当前页为白色，其余为灰色
 */
public class DotsControl {

    private final LinearLayout mLayout;

    public DotsControl(Context context, LinearLayout layout, int count) {
        mLayout = layout;
        layout.removeAllViews();
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            layout.addView(dot, params);
        }
        selectPage(0);
    }

    public void selectPage(int position) {
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.GRAY);
            mLayout.getChildAt(i).setBackground(shape);
        }
    }
}
