package com.alretra.drone.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alretra.drone.R;
import com.briverel.hubsanlib.commonutils.ConvertUtils;

/**
 * 机型图片翻页的圆点指示：往容器里放 count 个圆点，selectPage 高亮当前页
 */
public class DotsControl {
    private final ImageView[] dots;

    public DotsControl(Context context, LinearLayout container, int count) {
        container.removeAllViews();
        dots = new ImageView[count];
        int margin = ConvertUtils.toPx(4);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(lp);
            dot.setImageResource(R.drawable.home_dot_normal);
            container.addView(dot);
            dots[i] = dot;
        }
        selectPage(0);
    }

    public void selectPage(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? R.drawable.home_dot_selected : R.drawable.home_dot_normal);
        }
    }
}
