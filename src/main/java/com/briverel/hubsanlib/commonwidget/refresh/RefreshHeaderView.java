/*
 * Lays out a spinner and a status text side by side, centred, as a SmartRefreshLayout header.
 * getHeaderAlretraHome fills in the text and returns the same object, so the result can go
 * straight to the layout.
 */
package com.briverel.hubsanlib.commonwidget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briverel.hubsanlib.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头: a small spinner with a text line, handed to SmartRefreshLayout.setRefreshHeader.
 */
public class RefreshHeaderView extends LinearLayout implements RefreshHeader {
    private final TextView tvState;

    public RefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels, reused for the padding, for the spinner's side at twice that, and for
        // the text's left gap.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(pad * 2, pad * 2));
        tvState = new TextView(context);
        tvState.setPadding(pad, 0, 0, 0);
        addView(tvState);
    }

    /** 首页风格的刷新头 */
    public RefreshHeader getHeaderAlretraHome() {
        tvState.setTextColor(Color.GRAY);
        tvState.setText(R.string.refresh_header_loading);
        return this;
    }

    /**
     * Hands the layout this view itself to place.
     */
    public View getView() {
        return this;
    }
}
