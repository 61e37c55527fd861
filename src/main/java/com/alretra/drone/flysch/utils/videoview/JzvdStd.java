/*
 * Standard player UI built in code on top of the base surface, with a cover image, a title, a
 * centered start/pause button and a loading spinner. Taps on these views send JZUserAction events
 * and call startVideo, pauseVideo or resumeVideo. The overridden onState* hooks then switch the
 * views' visibility and the button icon to match each state. Extra info and delete buttons stay
 * hidden until setLocalVoideView.
 */
package com.alretra.drone.flysch.utils.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 标准播放器界面：封面图、中间的开始/暂停按钮、标题和加载圈。
 * 点封面或开始按钮开始播放，播放中点按钮暂停，点空白处只回调事件 102。
 */
public class JzvdStd extends Jzvd {
    public ImageView thumbImageView;
    public ImageView startButton;
    public TextView titleTextView;
    public ProgressBar loadingProgressBar;
    // 相册本地视频的详情与删除按钮，setLocalVoideView 后显示
    public ImageView voideInfo;
    public ImageView voideDelete;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are stacked in add order. The cover sits over the video, the title is at the
        // top, and the start button and spinner share the center, with the spinner hidden until
        // preparing.
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingProgressBar = new ProgressBar(context);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingProgressBar.setVisibility(GONE);

        // The cover only starts playback from the normal state (event 101) or after completion
        // (event 2). Taps in every other state are ignored.
        thumbImageView.setOnClickListener(v -> {
            if (url == null) return;
            if (currentState == CURRENT_STATE_NORMAL) {
                onEvent(101);
                startVideo();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(2);
                startVideo();
            }
        });
        // The button cycles playing to pause (event 3) and pause to playing (event 4). Any other
        // state except preparing restarts playback, sending event 1 after an error and 0
        // otherwise. Taps while preparing are ignored so a second tap cannot restart the load.
        startButton.setOnClickListener(v -> {
            if (url == null) return;
            if (currentState == CURRENT_STATE_PLAYING) {
                onEvent(3);
                pauseVideo();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onEvent(4);
                resumeVideo();
            } else if (currentState != CURRENT_STATE_PREPARING) {
                onEvent(currentState == CURRENT_STATE_ERROR ? 1 : 0);
                startVideo();
            }
        });
        // A tap on the video area only reports event 102 and leaves playback unchanged.
        surfaceView.setOnClickListener(v -> onEvent(102));
        // The info and delete buttons are added last so they draw above everything else. No click
        // listeners are set on them here.
        voideInfo = new ImageView(context);
        voideInfo.setImageResource(android.R.drawable.ic_menu_info_details);
        addView(voideInfo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        voideDelete = new ImageView(context);
        voideDelete.setImageResource(android.R.drawable.ic_menu_delete);
        addView(voideDelete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        voideInfo.setVisibility(GONE);
        voideDelete.setVisibility(GONE);
    }

    public void setLocalVoideView() {
        voideInfo.setVisibility(VISIBLE);
        voideDelete.setVisibility(VISIBLE);
    }

    @Override
    public void setUp(String url, String title, int screen, Object... objects) {
        super.setUp(url, title, screen, objects);
        // The title is set even when super.setUp returned early for the same url, so a new title
        // still shows.
        titleTextView.setText(title);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // Guards against being called before this constructor has created the views.
        if (thumbImageView == null) return;
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        loadingProgressBar.setVisibility(GONE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        startButton.setVisibility(GONE);
        loadingProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // While playing, the cover is hidden to reveal the surface, and the button shows the pause
        // icon.
        thumbImageView.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // After completion the cover and the play icon return, so the cover click listener can
        // restart.
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(VISIBLE);
        // The error state shows an alert icon on the start button, and tapping it restarts
        // playback.
        startButton.setImageResource(android.R.drawable.ic_dialog_alert);
    }
}
