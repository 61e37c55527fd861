/*
 * Base player view that wraps one MediaPlayer drawing into a SurfaceView and moves currentState
 * through normal, preparing, playing, pause, auto-complete and error. setUp stores the url, title,
 * screen mode and extra objects. startVideo builds a fresh MediaPlayer and prepares it
 * asynchronously, and the onPrepared, onCompletion and onError callbacks advance the state. Every
 * state change goes through an onState* hook so subclasses can redraw their controls. A static
 * slot in JzvdMgr points at the active player, and startVideo releases whichever player held it
 * before taking it over.
 */
package com.alretra.drone.flysch.utils.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.briverel.hubsanlib.commonutils.LogX;

/**
 * 播放器基类：一个 SurfaceView 加 android.media.MediaPlayer。
 * setUp 设地址，startVideo 开始准备并播放；同一时间只有 JzvdMgr 记录的那个播放器在播。
 */
public abstract class Jzvd extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * currentState holds one of these values and is written only by the onState* hooks below.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * The screen mode is stored by setUp and passed unchanged as the screen argument of every
     * JZUserAction event.
     */
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public String url;
    public String title;
    public Object[] objects;
    protected JZUserAction jzUserAction;
    protected MediaPlayer mediaPlayer;
    protected SurfaceView surfaceView;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The surface is added first, so views that subclasses add later are drawn on top of the
        // video.
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setJzUserAction(JZUserAction jzUserAction) {
        this.jzUserAction = jzUserAction;
    }

    public void setUp(String url, String title, int screen, Object... objects) {
        // Calling setUp again with the same url while that player is not in the normal state keeps
        // the current playback untouched. A different url, or a player in the normal state, is
        // released and reset.
        if (this.url != null && this.url.equals(url) && currentState != CURRENT_STATE_NORMAL) return;
        release();
        this.url = url;
        this.title = title;
        this.currentScreen = screen;
        this.objects = objects;
        // This hook runs even when release already left the state normal, so subclasses always
        // redraw their idle controls after setUp.
        onStateNormal();
    }

    public void onEvent(int type) {
        // Events are dropped until setUp has given a url and a listener has been set.
        if (jzUserAction != null && url != null) {
            jzUserAction.onEvent(type, url, currentScreen, objects);
        }
    }

    /** 开始准备并播放；其它正在播的播放器先释放 */
    public void startVideo() {
        // The order matters. The other active player is released first, then this one drops any
        // old MediaPlayer, and only then is it registered. Registering before release() would be
        // undone, because release clears the slot when it points at this player.
        Jzvd current = JzvdMgr.getCurrentJzvd();
        if (current != null && current != this) current.release();
        release();
        JzvdMgr.setCurrentJzvd(this);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(url);
            SurfaceHolder holder = surfaceView.getHolder();
            // Only a surface that already exists and is valid is attached as the display.
            if (holder.getSurface() != null && holder.getSurface().isValid()) mediaPlayer.setDisplay(holder);
            // The state moves to preparing before prepareAsync, which returns at once; onPrepared
            // later starts playback and moves the state to playing.
            onStatePreparing();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad data source or setup failure lands here and shows the error state. The
            // MediaPlayer created so far stays in the field until the next release().
            LogX.e("Jzvd startVideo " + url + ": " + e);
            onStateError();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        onStatePlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Listeners get event 6 while the state is still playing, and it changes to auto-complete
        // afterwards.
        onEvent(6);
        onStateAutoComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onStateError();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion for it.
        return true;
    }

    public void pauseVideo() {
        // Pause acts only from playing and resume only from pause, so repeated taps cannot
        // double-start or double-pause the MediaPlayer.
        if (mediaPlayer != null && currentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            onStatePause();
        }
    }

    public void resumeVideo() {
        if (mediaPlayer != null && currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            onStatePlaying();
        }
    }

    /** 释放播放器，回到初始状态 */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The normal hook runs only on an actual change, so subclasses don't redraw an already
        // idle player.
        if (currentState != CURRENT_STATE_NORMAL) onStateNormal();
        // The shared slot is cleared only when it points at this player, so releasing an inactive
        // player never unregisters the active one.
        if (JzvdMgr.getCurrentJzvd() == this) JzvdMgr.setCurrentJzvd(null);
    }

    /**
     * Only the player registered in JzvdMgr is released; others keep their state.
     */
    public static void releaseAllVideos() {
        Jzvd current = JzvdMgr.getCurrentJzvd();
        if (current != null) current.release();
    }

    /**
     * Shows the AppCompat action bar if there is one and resets the system UI flags to visible.
     * Nothing happens when no Activity can be found.
     */
    public static void showSupportActionBar(Context context) {
        Activity activity = JZUtils.scanForActivity(context);
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        if (activity != null) activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * The base hooks only record the state. JzvdStd overrides each one, calling super first and
     * then updating its controls.
     */
    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
    }

    public void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
    }

    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
    }

    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
    }

    public void onStateError() {
        currentState = CURRENT_STATE_ERROR;
    }
}
