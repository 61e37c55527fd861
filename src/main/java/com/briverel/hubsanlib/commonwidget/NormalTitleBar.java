/*
 * Builds a title bar in code: a square back icon at the start, a single-line title centred on the
 * bar, and a text button at the end that starts hidden. The constructor places the three views
 * with RelativeLayout rules and applies the white scheme. The setters change text, visibility,
 * click listeners and the colour scheme afterwards.
 */
package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.R;

/**
 * 通用标题栏: back button on the left, title in the middle, optional text button on the right.
 */
public class NormalTitleBar extends RelativeLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvRight;

    public NormalTitleBar(Context context) {
        // Both shorter constructors chain to the three-argument one, so every path builds the same
        // children.
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp and 48 dp become pixels for this display, cut down by the int cast; at density 2.0
        // they give 24 and 96 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        // Only a minimum; content or layout params can still make the bar taller.
        setMinimumHeight(height);

        ivBack = new ImageView(context);
        ivBack.setImageResource(R.drawable.ntb_back);
        ivBack.setPadding(pad, pad, pad, pad);
        // A square 48 dp touch area; 12 dp of padding on each side leaves 24 dp for the icon.
        LayoutParams backLp = new LayoutParams(height, height);
        // START and END follow layout direction, so in a right-to-left locale the back icon sits
        // on the right and the text button on the left.
        backLp.addRule(ALIGN_PARENT_START);
        backLp.addRule(CENTER_VERTICAL);
        addView(ivBack, backLp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than in the space between the side views.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleLp);

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(pad, 0, pad, 0);
        // GONE also removes it from layout until setRightTitleVisibility(true).
        tvRight.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        addView(tvRight, rightLp);
        // Must run after all three views exist, because it colours them.
        setNtbWhiteBg(true);
    }

    /** true: 白底黑字; false: 透明底白字 */
    public void setNtbWhiteBg(boolean white) {
        // The same colour tints the back icon through setColorFilter, replacing the icon's own
        // colours.
        int textColor = white ? Color.BLACK : Color.WHITE;
        setBackgroundColor(white ? Color.WHITE : Color.TRANSPARENT);
        tvTitle.setTextColor(textColor);
        tvRight.setTextColor(textColor);
        ivBack.setColorFilter(textColor);
    }

    public String getTitleText() {
        // getText returns a CharSequence that may be styled; toString drops the styling.
        return tvTitle.getText().toString();
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setRightTitle(String text) {
        tvRight.setText(text);
    }

    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRightTextListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
