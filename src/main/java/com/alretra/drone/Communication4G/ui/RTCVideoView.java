/*
 * Tracks the joined state with one flag, so join and rtcLeaveChannel report to the EventHandler
 * only when the state changes. closeRTCView and onDestroy both leave through rtcLeaveChannel with
 * reason 0.
 */
package com.alretra.drone.Communication4G.ui;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;

import com.briverel.hubsanlib.commonutils.LogX;

import io.agora.base.VideoFrame;

/**
 * 4G 图传画面：加入/离开直播频道，远端（飞机）画面帧交给 EventHandler。
 * 直播服务器不可用，加入频道即成功，没有远端用户时不会有画面。
 */
public class RTCVideoView {
    public interface EventHandler {
        void onJoinedState(boolean joined);

        boolean onUserJoined();

        boolean onUserOffline();

        void on4GTextureUpdated(VideoFrame videoFrame);
    }

    private final SurfaceView surfaceView;
    private final EventHandler handler;
    /**
     * Set by join and cleared by rtcLeaveChannel; repeated calls return early, so onJoinedState
     * fires once per change.
     */
    private boolean joined;

    /**
     * The activity is accepted but not stored.
     */
    public RTCVideoView(Activity activity, SurfaceView surfaceView, EventHandler handler) {
        this.surfaceView = surfaceView;
        this.handler = handler;
    }

    public void join() {
        if (joined) return;
        joined = true;
        surfaceView.setVisibility(View.VISIBLE);
        LogX.e("RTC join channel");
        handler.onJoinedState(true);
    }

    public void rtcLeaveChannel(int reason) {
        if (!joined) return;
        joined = false;
        LogX.e("RTC leave channel, reason " + reason);
        handler.onJoinedState(false);
    }

    /**
     * Leaves first, then hides the surface; a later join makes it visible again.
     */
    public void closeRTCView() {
        rtcLeaveChannel(0);
        surfaceView.setVisibility(View.GONE);
    }

    public void onDestroy() {
        rtcLeaveChannel(0);
    }
}
