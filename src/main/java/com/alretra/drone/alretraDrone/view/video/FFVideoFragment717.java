/*
 * Shows the drone's live video in one of two views, a USB TextureView fed by the app decoder and a
 * 4G RTC view, and runs target-tracking and parking detection on the decoded frames. A sticky
 * SoftwareBus subscription supplies the video size, and stretching() then fits the active view to
 * the screen. Each path has a one-second watchdog: every frame resets it, and after about six
 * seconds without frames a default background is shown again. Detection runs on its own thread,
 * reading app.getVideoDecode().getImgData() in a loop. It stops when a shared flag is cleared and
 * restarts through handler message 100.
 */
package com.alretra.drone.alretraDrone.view.video;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkDetection;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.DetectionType;
import com.dordalix.hbsdrone.picDetection.PicDetectionV2;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.drone.Communication4G.ui.RTCVideoView;
import com.alretra.drone.R;
import com.alretra.drone.databinding.H717aVideoFragmentBinding;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h717A.utils.CalHistogramBean;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.service.VideoLocalSocket;
import com.bridalor.utils.SoftwareBus;

import io.agora.base.VideoFrame;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.Buffer;

/**
 * Relies on the superclass for width, height, screen sizes, drone, app, listener, rtcView and the
 * cached layout sizes, and changes them from the main thread and from detection threads.
 */
public class FFVideoFragment717 extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener,
                                                                 RTCVideoView.EventHandler {
    /**
     * Created lazily by gzInit() and kept for later tracking sessions.
     */
    private PicDetectionV2 picDetection;
    /**
     * While true, stretching() does nothing, so a small-window layout from setMinWindow() is not
     * replaced by a full-screen one.
     */
    private boolean isShowMinWindow = false;
    /**
     * Tracking box corners from gzInit(), read by the detection thread when it starts.
     */
    private int picX;
    private int picY;
    /**
     * Cleared by stopThread() or by a new gzInit() while a session is running; the tracking loop
     * copies it into gzRunning after every frame, so clearing it ends the loop.
     */
    private boolean gzInitsuSuccess = false;
    private boolean gzRunning = false;
    /**
     * Set by gzInit() and cleared when a thread starts; if still set when a loop ends, the session
     * restarts with the newest coordinates.
     */
    private Boolean isStartInit = false;
    /**
     * True from the start of picGZDetectionInit() until its thread finishes, so a concurrent
     * gzInit() only signals the loop to stop and does not start a second thread.
     */
    private Boolean isInitRunning = false;
    private int picX2;
    private int picY2;
    private DetectionType detectionType;
    private int rackerMode = 0;
    /**
     * Time of the previous tracking report, so each report carries the milliseconds since the last
     * one.
     */
    private long entime;

    private ParkDetection parkDetection;
    /**
     * Loop flag for the parking thread; stopPark() clears it and the loop ends after the current
     * frame.
     */
    private boolean parking = false;
    private volatile Thread parkThread;
    private long detectParkTime = 0;

    /**
     * Time of the previous displayed frame; the gap is sent through listener.screeUpdateTime()
     * while detection or logging is active, and 0 means no earlier frame was timed.
     */
    private long lastFrameTime;

    private H717aVideoFragmentBinding mVbind = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogX.e("sam.lee log FFVideoFragment717 onCreateView");
        // Inflated without the container, so the layout gets its params only when the returned
        // root is attached.
        mVbind = H717aVideoFragmentBinding.inflate(LayoutInflater.from(getMActivity()));
        drone.events.addDroneListener(this);

        // Frames drawn into this texture drive the USB watchdog and start decoding once the
        // surface exists.
        mVbind.tvUSBVideoLayout.setSurfaceTextureListener(mTextureListener);

        H517Constant.INSTANCE.obtModeSwitchRxTime();

        // Seeds the cached view size from the layout, so the SoftwareBus handler can tell whether
        // a stretch is still needed.
        ViewGroup.LayoutParams params = mVbind.tvUSBVideoLayout.getLayoutParams();
        cameraTextureOneWidth = params.width;
        cameraTextureOneHeight = params.height;

        // Every new view starts on the USB path; listeners are told right away that 4G is not
        // shown.
        drone.air4GData.setShow4G(false);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);

        // Deferred through post on the root view, so the RTC view is built from sv4GVideoLayout
        // only after the current UI work.
        mVbind.getRoot().post(() -> rtcView = new RTCVideoView(getMActivity(), mVbind.sv4GVideoLayout, this));

        initSoftwareBus();

        return mVbind.getRoot();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Until a video size has arrived there is nothing to fit, so the rotation is ignored.
        if (width == 0 || height == 0) return;

        // Screen sizes are read again because rotation swaps them; stretching() uses them to fit
        // the active view (type 2 for 4G, 1 for USB).
        screedWidthDefault = HViewUtils.getRealWidth(getMActivity());
        screedHeightDefault = HViewUtils.getRealHeight(getMActivity());

        if (drone.air4GData != null && drone.air4GData.isShow4G()) {
            stretching(2);
        } else {
            stretching(1);
        }
    }

    private Disposable disposable;
    /**
     * Kept in disposable so onDestroy() can end the subscription.
     */
    private void initSoftwareBus() {
        disposable = RxBus.getDefault().toObservableSticky(SoftwareBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(softwareBus -> {
                    // A zero size or a finishing activity would give a divide by zero or touch
                    // dead views.
                    if (softwareBus == null || softwareBus.getWidth() == 0 || softwareBus.getHeight() == 0) return;
                    if (getMActivity() == null || getMActivity().isFinishing()) return;

                    getMActivity().runOnUiThread(() -> {
                        listener.updateVideoWH(softwareBus.getVideoType(), softwareBus.getWidth(), softwareBus.getHeight());
                        // When the size is unchanged, it checks whether the view already has the
                        // fitted size and re-stretches only if it does not, so repeated bus events
                        // don't reset the layout.
                        if (width == softwareBus.getWidth() && height == softwareBus.getHeight()) {
                            if (isScreenMode()) {
                                // For example, screen width 2400 and video 1280x720 give 2400 /
                                // 1280 * 720 = 1350, so a view already 1350 high is left alone.
                                int initHeight = (int) (screedWidthDefault / (softwareBus.getWidth() * 1.0f) * softwareBus.getHeight());
                                if (cameraTextureOneHeight != initHeight) {
                                    width = softwareBus.getWidth();
                                    height = softwareBus.getHeight();
                                    stretching(softwareBus.getVideoType());
                                }
                            } else {
                                // Same check on the other axis: screen height 1080 and video
                                // 1280x720 give 1080 / 720 * 1280 = 1920.
                                int initWidth = (int) (screedHeightDefault / (softwareBus.getHeight() * 1.0f) * softwareBus.getWidth());
                                if (cameraTextureOneWidth != initWidth) {
                                    width = softwareBus.getWidth();
                                    height = softwareBus.getHeight();
                                    stretching(softwareBus.getVideoType());
                                }
                            }
                        } else {
                            // A new size is stored first, because stretching() and
                            // getVideoWidth()/getVideoHeight() read these fields.
                            width = softwareBus.getWidth();
                            height = softwareBus.getHeight();

                            stretching(softwareBus.getVideoType());
                        }
                    });
                });
    }

    /**
     * Types 0 and 1 resize the USB texture; any other type resizes the 4G view. Only one axis is
     * scaled, so the picture keeps its aspect ratio and is centred in the parent.
     */
    private void stretching(int videoType) {
        if (getMActivity() == null || getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            if (isShowMinWindow) return;

            if (width != 0 && height != 0) {
                if (isScreenMode()) {
                    // When isScreenMode() is true, the width is pinned to the screen width and the
                    // height follows the video ratio; the result is cached for the SoftwareBus
                    // check.
                    cameraTextureOneHeight = (int) (screedWidthDefault / (width * 1.0f) * height);

                    RelativeLayout.LayoutParams laIsms = new RelativeLayout.LayoutParams(screedWidthDefault, cameraTextureOneHeight);
                    laIsms.addRule(RelativeLayout.CENTER_IN_PARENT);

                    if (videoType == 0 || videoType == 1) {
                        mVbind.tvUSBVideoLayout.setLayoutParams(laIsms);
                    } else {
                        mVbind.sv4GVideoLayout.setLayoutParams(laIsms);
                    }
                } else {
                    // Otherwise the height is pinned to the screen height and the width follows
                    // the ratio.
                    cameraTextureOneWidth = (int) (screedHeightDefault / (height * 1.0f) * width);

                    RelativeLayout.LayoutParams laIsms = new RelativeLayout.LayoutParams(cameraTextureOneWidth, screedHeightDefault);
                    laIsms.addRule(RelativeLayout.CENTER_IN_PARENT);

                    if (videoType == 0 || videoType == 1) {
                        mVbind.tvUSBVideoLayout.setLayoutParams(laIsms);
                    } else {
                        mVbind.sv4GVideoLayout.setLayoutParams(laIsms);
                    }
                }
            } else {
                // With no video size yet, the view fills the cached screen size and is not scaled.
                cameraTextureOneWidth = screedWidthDefault;
                cameraTextureOneHeight = screedHeightDefault;

                RelativeLayout.LayoutParams laIsms = new RelativeLayout.LayoutParams(cameraTextureOneWidth, cameraTextureOneHeight);
                laIsms.addRule(RelativeLayout.CENTER_IN_PARENT);

                if (videoType == 0 || videoType == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(laIsms);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(laIsms);
                }
            }
        });
    }

    /**
     * Drives the USB path: the surface becoming available starts decoding, and each frame drawn
     * keeps the USB watchdog alive and hides the default background.
     */
    public TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            playCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Reset before the early returns, so any frame counts as a sign of life even while 4G
            // is shown.
            resetRefreshUsbTimeout();

            if (drone.air4GData != null && drone.air4GData.isShow4G()) return;

            if (width == 0 || height == 0) return;

            if (mVbind.defaultUSBBg.getVisibility() == View.VISIBLE) {
                // Counter starts at 0 and rises once per frame, so the background is hidden on the
                // sixth frame while visible (0..4 increment, then 5 hides and resets).
                if (isRefreshView >= 5) {//刷新多次后才隐藏usb默认背景
                    mVbind.defaultUSBBg.setVisibility(View.GONE);
                    isRefreshView = 0;
                }
                isRefreshView++;
            } else if (isDetectLog) {
                listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                lastFrameTime = System.currentTimeMillis();
            } else {
                lastFrameTime = 0;
            }
        }
    };

    /**
     * Removes the pending tick before posting a fresh one, so only one timer chain exists and each
     * frame restarts the count from zero.
     */
    private void resetRefreshUsbTimeout() {
        removeRefreshUsbTimeoutRunnable();
        refreshUsbTimeout = 0;
        refreshUsbHandler.postDelayed(refreshUsbRunnable, 1000);
    }

    private long refreshUsbTimeout = 0;
    private int isRefreshView = 0;
    private Handler refreshUsbHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second and reposts itself; counting is done in refreshUsbViewHandler.
     */
    private Runnable refreshUsbRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            refreshUsbViewHandler.sendMessage(msg);

            // Reposted before the view handler runs, so the handler's removeCallbacks cancels this
            // next tick when the timeout fires.
            refreshUsbHandler.postDelayed(this, 1000);
        }
    };

    private void removeRefreshUsbTimeoutRunnable() {
        refreshUsbHandler.removeCallbacks(refreshUsbRunnable);
    }

    @SuppressLint("HandlerLeak")
    private Handler refreshUsbViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The counter is checked before incrementing. Ticks 1-5 raise it from 0 to 5, and
                // tick 6 shows the background, so it appears about six seconds after the last
                // frame.
                if (refreshUsbTimeout >= 5) {//单位秒
                    refreshUsbTimeout = 0;

                    //显示默认页与背景
                    mVbind.defaultUSBBg.setVisibility(View.VISIBLE);//显示背景默认页

                    isRefreshView = 0;

                    // Stops the ticks; they start again with the next frame through
                    // resetRefreshUsbTimeout().
                    removeRefreshUsbTimeoutRunnable();
                }
                refreshUsbTimeout += 1;
            }
            super.handleMessage(msg);
        }
    };

    private void playCamera() {
        // Decoding needs a surface; it starts from onSurfaceTextureAvailable once the texture
        // exists.
        if (mVbind.tvUSBVideoLayout.getSurfaceTexture() == null) return;

        SurfaceTexture surfaceTexture = mVbind.tvUSBVideoLayout.getSurfaceTexture();
        Surface surface = new Surface(surfaceTexture);

        // The decoder renders into this Surface, and the socket reader then feeds it video data.
        app.getVideoDecode().init(surface, true);
        VideoLocalSocket.getInstance().runDecode();
    }

    /**
     * The small window goes to whichever view is showing now; isShowMinWindow blocks later
     * stretches until closeMinWindow().
     */
    @Override
    public void setMinWindow(int sw, int sh) {
        if (getMActivity() == null || getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            // A zero size would hide the video, so the call is ignored.
            if (sw == 0 || sh == 0) return;

            isShowMinWindow = true;

            RelativeLayout.LayoutParams laMin = new RelativeLayout.LayoutParams(sw, sh);
            laMin.addRule(RelativeLayout.CENTER_IN_PARENT);

            if (drone.air4GData != null && drone.air4GData.isShow4G()) {
                mVbind.sv4GVideoLayout.setLayoutParams(laMin);
            } else {
                mVbind.tvUSBVideoLayout.setLayoutParams(laMin);
            }
        });
    }

    @Override
    public void closeMinWindow() {
        if (getMActivity() == null || getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            // Cleared before stretching(), which would otherwise return at once.
            isShowMinWindow = false;
            if (drone != null && drone.air4GData != null && drone.air4GData.isShow4G()) {
                stretching(2);
            } else {
                stretching(1);
            }
        });
    }

    @Override
    public void joinRtcView() {
        if (rtcView == null) return;
        rtcView.join();
    }

    @Override
    public void rtcLeaveChannel(int delayMills) {
        if (rtcView == null) return;
        rtcView.rtcLeaveChannel(delayMills);
    }

    public void noJoinRtcView() {
        if (rtcView == null) return;
        rtcView.closeRTCView();
    }

    @Override
    public void gzInit(int picX, int picY, int picX2, int picY2, int rackerMode) {
        if (picDetection == null) {
            picDetection = new PicDetectionV2();
        }

        this.picX = picX;
        this.picY = picY;
        this.picX2 = picX2;
        this.picY2 = picY2;

        this.rackerMode = rackerMode;

        isStartInit = true;

        // Clearing gzInitsuSuccess makes the running loop exit after its current frame;
        // isStartInit stays true so the thread posts 100.
        if (isInitRunning) {
            gzInitsuSuccess = false;
            return;//尝试退出循环
        }

        picGZDetectionInit();
    }

    /**
     * Must run with isInitRunning false; it claims the flag at once and clears isStartInit so only
     * later gzInit() calls ask for a restart.
     */
    private void picGZDetectionInit() {

        isInitRunning = true;
        isStartInit = false;

        new Thread(() -> {
            try {
                // Tracking starts from the latest decoded frame; with no frame it reports failure
                // through message 12.
                byte[] buf = app.getVideoDecode().getImgData();
                if (buf == null || buf.length == 0) {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    Message msg = new Message();
                    msg.what = 12;
                    handler.sendMessage(msg);
                    LogX.e("--------------------picDetection.initGZ-线程结束----============================");
                    return;
                }
                if (width == 0 || height == 0) {
                    isInitRunning = false;
                    return;
                }
                // Initialises the tracker with the current video size, the box, the CPU count, the
                // detection path, the flight mode and the screen mode; the other numeric arguments
                // are passed as they stand.
                detectionType = picDetection.initGZV2(buf, getVideoWidth(), getVideoHeight(), picX, picY, picX2, picY2, 0.28f, availableProcessors,
                        Constants.PIC_DETECTION_PATH, 2, rackerMode, drone.airBaseParameters.getAirSelectMode(), isScreenMode());
                listener.log("detectionType = " + detectionType
                        + " width = " + getVideoWidth()
                        + " height = " + getVideoHeight()
                        + " picX = " + picX
                        + " picY = " + picY
                        + " picX2 = " + picX2
                        + " picY2 = " + picY2
                        + " rackerMode = " + rackerMode
                        + " screenMode = " + isScreenMode()
                );
                // On success, message 11 names the detected object on the main thread and the loop
                // tracks frames until gzInitsuSuccess is cleared.
                if (detectionType.isHas_initialized()) {
                    gzInitsuSuccess = true;
                    gzRunning = true;
                    Message msg = new Message();
                    msg.what = 11;
                    handler.sendMessage(msg);
                    entime = System.currentTimeMillis();
                    // Each pass copies gzInitsuSuccess into gzRunning, which on4GTextureUpdated
                    // also reads to decide on frame timing.
                    while (gzRunning) {
                        startGZ();
                        if (gzInitsuSuccess)
                            gzRunning = true;
                        else
                            gzRunning = false;
                    }
                    // The tracker is released before isInitRunning is cleared, so a restart never
                    // overlaps the old session.
                    picDetection.GZDetectionEnd();
                    isInitRunning = false;
                    // A gzInit() made during the session is handled now: message 100 runs
                    // picGZDetectionInit() again on the main thread.
                    if (isStartInit) {
                        Message msg1 = new Message();
                        msg1.what = 100;
                        handler.sendMessage(msg1);

                    }
                } else {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    gzRunning = false;
                    Message msg = new Message();
                    msg.what = 12;
                    handler.sendMessage(msg);
                }

                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                e.printStackTrace();
                isInitRunning = false;
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    if (detectionType == null) return;
                    String targetLabel = "目标选定";
                    // Only object type 0 shows a tip to the user; the other types only change the
                    // log text.
                    if (detectionType.getObj_type() == 0) {
                        targetLabel = "目标选定:行人";
                        ntip(getString(R.string.h_gz_tips_1), AnimMessage.DESC_TYPE, 3000);
                    } else if (detectionType.getObj_type() == 1) {
                        targetLabel = "目标选定:car";
                    } else if (detectionType.getObj_type() == 2) {
                        targetLabel = "目标选定:bicycle";
                    } else if (detectionType.getObj_type() == 3) {
                        targetLabel = "目标选定:boat";
                    } else if (detectionType.getObj_type() == 4) {
                        targetLabel = "目标选定:other";
                    }

                    LogX.e("检测类型so：" + targetLabel + detectionType.getObj_type());
                    break;
                case 12:
                    if (detectionType == null) return;
                    String name = "";
                    // Error codes -1, -2 and -3 pick a message; any other code leaves it empty but
                    // still disables drawing and shows the tip.
                    if (detectionType.getError_code() == -1) {
                        name = getMActivity().getString(R.string.h_gz_error_3);
                    } else if (detectionType.getError_code() == -2) {
                        name = getMActivity().getString(R.string.h_gz_error_5);
                    } else if (detectionType.getError_code() == -3) {
                        name = getMActivity().getString(R.string.h_gz_error_4);
                    }

                    //disable手势并toast提示
                    listener.fingerDrawEnableAndClean(40, true);
                    ntip(name, AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 21:
                    ntip("人脸识别初始化成功", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 22:
                    ntip("人脸识别初始化失败", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 31:
                    listener.fingerDrawEnableAndClean(41, false);
                    ntip("手势初始化成功", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 32:
                    listener.fingerDrawEnableAndClean(42, true);
                    ntip("手势初始化失败", AnimMessage.DESC_TYPE, 3000);
                    break;
                case 100:
                    picGZDetectionInit();
                    break;
            }

        }
    };

    /**
     * Runs one tracking step on the current frame and reports element 1 of the result with the
     * milliseconds since the previous report.
     */
    private void startGZ() {
        try {
            byte[] buf = app.getVideoDecode().getImgData();
            // With no frame nothing is reported and entime is not moved, so the next interval
            // includes the wait.
            if (null != buf && buf.length > 0) {
                TargetPosition[] targetPositions = picDetection.GZDetectionStartV2(buf);
                listener.updateGZTagPosition(1, targetPositions[1], System.currentTimeMillis() - entime);

                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the tracking loop after its current frame; it does not wait for the thread.
     */
    @Override
    public void stopThread() {

        gzInitsuSuccess = false;
        isStartInit = false;
    }

    @Override
    public void parkInit() {
        // The detector is kept between sessions; each call starts a new thread.
        if (parkDetection == null) parkDetection = new ParkDetection();

        parkDetectionInit();
    }

    @Override
    public void stopPark() {
        parking = false;
    }

    private void parkDetectionInit() {
        // Set before the thread starts, so a stopPark() that comes early still ends the loop.
        parking = true;
        final Thread previous = parkThread;
        parkThread = new Thread(() -> {
            try {
                // An earlier parking thread finishes its current step and ends the detector first.
                if (previous != null) previous.join();
                if (width == 0 || height == 0) return;
                // Size of the video at the time of the call; the other numeric argument is passed
                // as it stands.
                boolean detectorReady = parkDetection.initDetector(getVideoWidth(), getVideoHeight(), 3, Constants.PIC_DETECTION_PATH);
                byte[] img = app.getVideoDecode().getImgData();

                listener.log("width："
                        + getVideoWidth()
                        + " height："
                        + getVideoHeight()
                        + " status："
                        + detectorReady
                        + " size："
                        + (img == null ? 0 : img.length)
                );

                if (detectorReady) {
                    // detectParkTime is stamped before each step, so the reported time covers one
                    // detection.
                    while (parking && parkThread == Thread.currentThread()) {
                        detectParkTime = System.currentTimeMillis();
                        startPark();
                    }
                    parkDetection.detectionEnd();
                } else {
                    parking = false;
                    Message msg = new Message();
                    msg.what = 12;
                    parkHandler.sendMessage(msg);
                }

                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        parkThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler parkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    ntip("初始化失败", AnimMessage.DESC_TYPE, 3000);
                    break;
            }

        }
    };

    /**
     * When no frame is ready it sleeps 30 ms, so the loop does not spin while there is no video.
     */
    private void startPark() {
        try {
            byte[] buf = app.getVideoDecode().getImgData();
            if (null != buf && buf.length > 0) {
                ParkPosition parkPosition = parkDetection.detectionStartV2(buf);
                listener.updateParkPosition(1, parkPosition, System.currentTimeMillis() - detectParkTime);
            } else {
                //没有拿到数据就休眠
                Thread.sleep(30);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        LogX.e("sam.lee log FFVideoFragment717 onDestroy");
        if (rtcView != null) {
            rtcView.onDestroy();
        }

        removeRefreshUsbTimeoutRunnable();
        removeRefresh4GTimeoutRunnable();

        drone.events.removeDroneListener(this);

        // Both the tracking loop and the parking loop are stopped here.
        stopThread();
        stopPark();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;

        RxTimerUtil.cancel("H517Constant_ModeSwitch");

        super.onDestroy();
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType evt, AlretraDrone drone, Object arg) {
        switch (evt) {
            default:
                break;
            // Closes the RTC view when 4G is switched off, or switched on but not in use.
            case ALRETRA_4G_HEARTBEAT:
                if (rtcView == null) return;

                if (!drone.air4GData.isOnoff4G()) {
                    noJoinRtcView();//没有开启4G模式
                } else {
                    if (!drone.air4GData.isUse4G()) {
                        noJoinRtcView();
                    }
                }
                break;
            case ALRETRA_AIR_CONNECTION:
                H517Constant.INSTANCE.obtModeSwitchRxTime();
                break;
        }
    }

    @Override
    public void onJoinedState(boolean joined) {
        this.joined = joined;
    }

    //跳4G
    @Override
    public boolean onUserJoined() {
        mVbind.flUSBRootLayout.setVisibility(View.INVISIBLE);//隐藏usb父容器
        mVbind.fl4GRootLayout.setVisibility(View.VISIBLE);//显示4G父容器

        mVbind.default4GBg.setVisibility(View.VISIBLE);//显示背景默认页

        drone.air4GData.setShow4G(true);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);

        return true;
    }

    //退USB
    @Override
    public boolean onUserOffline() {
        if (!drone.air4GData.isHas4G() && drone.air4GData.isShow4G()) {
            mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);//显示usb父容器
            mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);//隐藏4G父容器

            mVbind.defaultUSBBg.setVisibility(View.VISIBLE);//显示usb默认页

            // Restarts the frame count, so the USB background again needs six frames to hide.
            isRefreshView = 0;

            drone.air4GData.setShow4G(false);
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);//显示usb父容器
                mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);//隐藏4G父容器

                mVbind.defaultUSBBg.setVisibility(View.VISIBLE);//显示usb默认页

                isRefreshView = 0;

                drone.air4GData.setShow4G(false);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
            }, 1000);
        }
        return false;
    }

    @Override
    public void on4GTextureUpdated(VideoFrame videoFrame) {
        // Called first, so frames keep the watchdog alive even when they are dropped below.
        resetRefresh4GTimeout();

        if (getMActivity() == null || getMActivity().isFinishing()) return;

        if (drone.air4GData == null || !drone.air4GData.isShow4G()) return;

        if (width == 0 || height == 0) return;

        //隐藏背景默认页
        if (mVbind.default4GBg.getVisibility() == View.VISIBLE) {
            mVbind.default4GBg.setVisibility(View.GONE);
        }

        VideoFrame.I420Buffer i420Buffer = videoFrame.getBuffer().toI420();

        final int w = i420Buffer.getWidth();
        final int h = i420Buffer.getHeight();

        if (w == 0 || h == 0) {
            i420Buffer.release();
            return;
        }
        // Frames whose size differs from the last SoftwareBus size are dropped, so the conversion
        // and detection never see a size they were not set up for.
        if (width != w || height != h) {
            i420Buffer.release();
            return;
        }
        if (i420Buffer.getDataY() == null || i420Buffer.getDataV() == null || i420Buffer.getDataU() == null) {
            i420Buffer.release();
            return;
        }

        Observable.create((ObservableOnSubscribe<byte[]>) emitter -> {
            try {
                // Y is one byte per pixel and U and V each a quarter of that: 1280x720 gives
                // 921600 and 230400 bytes.
                int ySize = w * h;

                byte[] dataY = new byte[ySize];

                ((Buffer) i420Buffer.getDataY()).position(0);
                i420Buffer.getDataY().get(dataY);

                int uvSize = (int) (ySize * 0.25);

                byte[] dataU = new byte[uvSize];

                ((Buffer) i420Buffer.getDataU()).position(0);
                i420Buffer.getDataU().get(dataU);

                byte[] dataV = new byte[uvSize];

                ((Buffer) i420Buffer.getDataV()).position(0);
                i420Buffer.getDataV().get(dataV);

                // Converts the planes at their strides into the decoder's image, scaled to the
                // current video size.
                app.getVideoDecode().yuv420ToRgbScaled(dataY, i420Buffer.getStrideY(), dataU, i420Buffer.getStrideU(), dataV, i420Buffer.getStrideV(), w, h, getVideoWidth(), getVideoHeight(), true);

                // Emits the decoder's buffer, so onNext reads the same array the detection threads
                // use.
                if (app.getVideoDecode().getImgData() != null) {
                    emitter.onNext(app.getVideoDecode().getImgData());
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                // Released once the planes have been copied and converted, or when that fails.
                i420Buffer.release();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<byte[]>() {
                    Disposable disposa = null;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposa = d;
                    }

                    @Override
                    public void onNext(@NonNull byte[] bytes) {
                        if (getMActivity() == null || getMActivity().isFinishing()) return;

                        boolean isShowCalHistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);

                        // The histogram is built only when enabled in preferences, and the
                        // isFastClick key keeps it to at most one every 100 ms.
                        if (bytes.length > 0 && isShowCalHistogram) {
                            if (!Utils.isFastClick("CalHistogram_Interval", 100)) {
                                float[] histogram = app.getCalHistogram().calHistogramFromSoft(bytes, getVideoWidth(), getVideoHeight());
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, histogram));
                            }
                        }

                        // Frame gaps are reported while tracking, parking or logging is running;
                        // otherwise lastFrameTime is zeroed.
                        if (gzRunning || parking || isDetectLog) {
                            listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                            lastFrameTime = System.currentTimeMillis();
                        } else {
                            lastFrameTime = 0;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (disposa == null || disposa.isDisposed()) return;
                        disposa.dispose();
                        disposa = null;
                    }

                    @Override
                    public void onComplete() {
                        if (disposa == null || disposa.isDisposed()) return;
                        disposa.dispose();
                        disposa = null;
                    }
                });
    }

    /**
     * 4G twin of the USB watchdog; the same count shows default4GBg about six seconds after the
     * last frame.
     */
    private long refresh4GTimeout = 0;
    private Handler refresh4GHandler = new Handler(Looper.getMainLooper());
    private Runnable refresh4GRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            refresh4GViewHandler.sendMessage(msg);

            refresh4GHandler.postDelayed(this, 1000);
        }
    };

    private void resetRefresh4GTimeout() {
        removeRefresh4GTimeoutRunnable();
        refresh4GTimeout = 0;
        refresh4GHandler.postDelayed(refresh4GRunnable, 1000);
    }

    private void removeRefresh4GTimeoutRunnable() {
        refresh4GHandler.removeCallbacks(refresh4GRunnable);
    }

    @SuppressLint("HandlerLeak")
    private Handler refresh4GViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Unlike the USB path, no frame counter is reset here, because the 4G background
                // is hidden on the first valid frame.
                if (refresh4GTimeout >= 5) {
                    refresh4GTimeout = 0;

                    //显示默认页与背景
                    mVbind.default4GBg.setVisibility(View.VISIBLE);//显示背景默认页

                    removeRefresh4GTimeoutRunnable();
                }
                refresh4GTimeout += 1;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initDecoder() {
        H517Constant.INSTANCE.obtModeSwitchRxTime();
        app.getVideoDecode().Reset();
        Canvas canvas = null;
        try {
            // Returns null when the surface is not ready, and then nothing is drawn.
            canvas = mVbind.tvUSBVideoLayout.lockCanvas();
            if (canvas == null) return;

            Drawable mDrawable = ContextCompat.getDrawable(getMActivity(), R.drawable.h501m_video_bg);
            if (mDrawable != null && (mDrawable instanceof BitmapDrawable)) {
                Bitmap bitmap = ((BitmapDrawable) mDrawable).getBitmap();
                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);

                Rect s = new Rect();
                Rect d = new Rect();
                s.left = 0;
                s.top = 0;
                s.right = bitmap.getWidth();
                s.bottom = bitmap.getHeight();
                d.left = 0;
                d.top = 0;
                d.right = DisplayUtil.getScreenWidth(getMActivity());
                d.bottom = DisplayUtil.getScreenHeight(getMActivity());

                canvas.drawBitmap(bitmap, s, d, mPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The canvas is posted only if it was locked, so an early return or an exception never
            // unlocks a canvas that was not taken.
            if (canvas != null) {
                mVbind.tvUSBVideoLayout.unlockCanvasAndPost(canvas);
            }
        }
    }
}
