/*
 * Shows the live drone video in a fragment that switches between a USB-fed TextureView and a 4G
 * RTC view, sizing whichever is active to the stream's aspect ratio. USB frames are decoded by a
 * DecodeThread onto the texture's Surface; each displayed frame is read back and converted into
 * the RGB buffer held by the shared video decoder, and 4G I420 frames are converted into that same
 * buffer. Background threads for target tracking and landing-pad detection poll that buffer in
 * loops controlled by boolean flags, and report results to the main thread through Handler
 * messages. Per-source one-second watchdogs bring back a placeholder once frames stop, and
 * onDestroy tears down the decoder, threads, timers, listener and bus subscription.
 */
package com.alretra.drone.alretraDrone.view.video;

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
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;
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
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.decode.DataReceive;
import com.alretra.decode.DecodeThread;
import com.alretra.decode.VideoDecoderSyn;
import com.alretra.drone.Communication4G.ui.RTCVideoView;
import com.alretra.drone.R;
import com.alretra.drone.databinding.H717aVideoFragmentBinding;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h717A.utils.CalHistogramBean;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.YUVUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.SoftwareBus;

import io.agora.base.VideoFrame;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 视频显示区域
 */
public class CustomVideoFragment717 extends VideoFragment implements AlretraDroneInterfaces.OnDroneListener, RTCVideoView.EventHandler {
    /**
     * View binding created in onCreateView; every view access below assumes that has already run.
     */
    private H717aVideoFragmentBinding mVbind = null;
    /**
     * While true, stretching returns without touching layout, so a size set by setMinWindow
     * survives later size updates until closeMinWindow clears it.
     */
    private boolean isShowMinWindow = false;
    //视频解码线程
    private DecodeThread thread;
    /**
     * Created once, when the USB surface texture first becomes available, and consumed by the
     * decode thread; both are nulled when the surface is destroyed, so the next availability
     * recreates them.
     */
    private VideoDecoderSyn codecUtil;

    //重力跟踪
    private PicDetectionV2 picDetection;
    //跟踪配置默认矫正区域
    private int picX;
    private int picY;
    //跟踪配置默认目标框
    private int picX2;
    private int picY2;
    private boolean gzInitsuSuccess = false;// 跟踪初始化成功标记，用于通知跟踪界面初始化是否结束
    /**
     * Set true only after initGZV2 succeeds; the USB frame path also reads it to decide whether
     * frame intervals are reported.
     */
    private boolean gzRunning = false;//跟踪线程是否在运行
    /**
     * Time of the previous tracking result, so each reported interval is the time between two
     * consecutive detections.
     */
    private long entime;
    /**
     * Time of the previous analysed frame while detection or detect logging is on; it is reset to
     * 0 whenever none of them is active.
     */
    private long lastFrameTime = 0L;
    /**
     * Result of the last initGZV2 call, written on the tracking thread and read by the main-thread
     * handler for messages 11 and 12.
     */
    private DetectionType detectionType;
    /**
     * gzInit sets this and picGZDetectionInit clears it, so if it is still set when the tracking
     * loop ends, a newer box arrived mid-run and message 100 restarts initialisation with it.
     */
    private Boolean isStartInit = false;//是视频在刚启动时，跟踪库在进行初始化，需要执行一次跟踪库资源销毁。再执行初始化
    private Boolean isInitRunning = false;//跟踪库线程是否在运行
    /**
     * Passed unchanged to initGZV2.
     */
    private int rackerMode = 0;

    //自动停机坪
    private ParkDetection parkDetection;
    /**
     * Loop condition of the parking thread; stopPark clears it, and the thread then releases the
     * detector.
     */
    private boolean parking = false;//是否开启自动寻找停机坪
    private volatile Thread parkThread;
    /**
     * Set just before each detection pass, so the time reported by startPark is the duration of
     * that single pass.
     */
    private long detectParkTime = 0;//检测时间

    /**
     * Counts USB frames that arrive while the placeholder is visible; the placeholder is hidden
     * only after several frames, so a single stray frame does not clear it.
     */
    private int isRefreshView = 0;//循环保持刷新图片
    /**
     * Sticky SoftwareBus subscription made in initSoftwareBus and disposed in onDestroy.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogX.e("alex.doe log CustomVideoFragment717 onCreateView");
        // Inflated without a parent; the root is returned to the fragment framework below.
        mVbind = H717aVideoFragmentBinding.inflate(LayoutInflater.from(getMActivity()));
        // Registered here and removed in onDestroy; onDroneEvent handles the 4G heartbeat and air
        // connection events.
        drone.events.addDroneListener(this);
        mVbind.tvUSBVideoLayout.setSurfaceTextureListener(mTextureListener);
        H517Constant.INSTANCE.obtModeSwitchRxTime();
        // The starting texture size comes from the layout's own params; the size comparisons in
        // initSoftwareBus use these values until stretching overwrites them.
        ViewGroup.LayoutParams layoutParams = mVbind.tvUSBVideoLayout.getLayoutParams();
        cameraTextureOneWidth = layoutParams.width;
        cameraTextureOneHeight = layoutParams.height;
        // The fragment always starts in USB mode and broadcasts that state so other listeners
        // agree.
        drone.air4GData.setShow4G(false);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
        // Posted to run after the current message, so rtcView stays null until then; joinRtcView,
        // rtcLeaveChannel and the event handlers all check for that.
        mVbind.getRoot().post(() -> {
            //创建视频画面本地服务
            rtcView = new RTCVideoView(getMActivity(), mVbind.sv4GVideoLayout, this);
        });

        initSoftwareBus();
        return mVbind.getRoot();
    }

    /**
     * Recomputes the screen size after rotation and re-sizes whichever view is active; nothing is
     * done until the stream size is known.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (width == 0 || height == 0) {
            return;
        }
        screedWidthDefault = HViewUtils.getRealWidth(getMActivity());
        screedHeightDefault = HViewUtils.getRealHeight(getMActivity());
        // Type 2 selects the 4G view in stretching, type 0 the USB texture.
        if (drone.air4GData != null && drone.air4GData.isShow4G()) {
            stretching(2);
        } else {
            stretching(0);
        }
    }

    /**
     * Each SoftwareBus event carries the current stream type and size. Being sticky, the last
     * published event is delivered as soon as the fragment subscribes. Events with a zero
     * dimension or with no live activity are dropped.
     */
    private void initSoftwareBus() {
        disposable = RxBus.getDefault()
                .toObservableSticky(SoftwareBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(softwareBus -> {
                    if (softwareBus == null) return;
                    if (softwareBus.getWidth() == 0 || softwareBus.getHeight() == 0)
                        return;
                    if (getMActivity() == null) return;
                    if (getMActivity().isFinishing()) return;
                    getMActivity().runOnUiThread(() -> {
                        // The listener is told the size on every event, even when the layout below
                        // is left unchanged.
                        listener.updateVideoWH(softwareBus.getVideoType(), softwareBus.getWidth(), softwareBus.getHeight());
                        // For an unchanged size, layout is redone only if the scaled side differs
                        // from what is applied: e.g. screen width 2400 and stream 1280x720 give th
                        // = 2400 / 1280 * 720 = 1350, so a texture already 1350 high is left
                        // alone.
                        if (width == softwareBus.getWidth() && height == softwareBus.getHeight()) {
                            if (isScreenMode()) {
                                int th = (int) ((screedWidthDefault / ((softwareBus.getWidth()) * 1.0f)) * ((softwareBus.getHeight())));
                                if (cameraTextureOneHeight != th) {
                                    width = softwareBus.getWidth();
                                    height = softwareBus.getHeight();
                                    stretching(softwareBus.getVideoType());
                                }
                            } else {
                                int tw = (int) ((screedHeightDefault / ((softwareBus.getHeight()) * 1.0f)) * ((softwareBus.getWidth())));
                                if (cameraTextureOneWidth != tw) {
                                    width = softwareBus.getWidth();
                                    height = softwareBus.getHeight();
                                    stretching(softwareBus.getVideoType());
                                }
                            }
                        } else {
                            width = softwareBus.getWidth();
                            height = softwareBus.getHeight();
                            stretching(softwareBus.getVideoType());
                        }
                    });
                });
    }

    /**
     * 拉伸
     */
    private void stretching(int type) {
        if (getMActivity() == null) return;
        if (getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            // Skipped while minimised so the small window keeps its size.
            if (isShowMinWindow) return;
            // Before the stream size is known, the view simply takes the full screen size.
            if (width == 0 || height == 0) {
                cameraTextureOneWidth = screedWidthDefault;
                cameraTextureOneHeight = screedHeightDefault;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cameraTextureOneWidth, cameraTextureOneHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (type == 0 || type == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(params);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(params);
                }
                return;
            }
            // In screen mode the width is the screen width and only cameraTextureOneHeight is
            // updated; otherwise the height is the screen height and only cameraTextureOneWidth
            // changes.
            if (isScreenMode()) {
                //根据宽度来计算高度
                cameraTextureOneHeight = (int) ((screedWidthDefault / ((width) * 1.0f)) * ((height)));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screedWidthDefault, cameraTextureOneHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (type == 0 || type == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(params);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(params);
                }
            } else {
                // Example: screen height 1080 and stream 1280x720 give 1080 / 720 * 1280 = 1920,
                // so a 1920x1080 view is centred.
                cameraTextureOneWidth = (int) ((screedHeightDefault / ((height) * 1.0f)) * ((width)));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cameraTextureOneWidth, screedHeightDefault);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (type == 0 || type == 1) {
                    mVbind.tvUSBVideoLayout.setLayoutParams(params);
                } else {
                    mVbind.sv4GVideoLayout.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Names the file after the current time in milliseconds and hands it to the two-argument
     * saveBitmap; any failure is printed and swallowed.
     */
    public void saveBitmap(Bitmap bm) {
        try {
            File f = new File(FileUtil.getBitmapDir(mActivity));
            File mfile = new File(f, "/snapshotVideo_" + System.currentTimeMillis() + ".jpg");
            String filePath = mfile.getAbsolutePath();
            saveBitmap(bm, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a bitmap from raw RGB bytes of the given size and saves it under a different
     * directory from the Bitmap overload; the file is created first, and errors are printed and
     * swallowed.
     */
    public void saveBitmap(int widths, int heights, byte[] data) {
        Bitmap bitmap = YUVUtils.rgb2Bitmap(data, widths, heights);
        try {
            File f = new File(FileUtil.getBitmap2Dir(AlretraApplication.getApplication()));
            File mfile = new File(f, "/snapshotVideo_" + System.currentTimeMillis() + ".jpg");
            mfile.createNewFile();
            String filePath = mfile.getAbsolutePath();
            saveBitmap(bitmap, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * USB视频刷新回调
     **/
    private TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Runs first so the app's video decoder is also bound to this texture before the codec
            // and its thread are created.
            initCamera();
            if (codecUtil == null) {
                codecUtil = new VideoDecoderSyn(new Surface(surface), width, height);
            }
            if (thread == null) {
                thread = new DecodeThread(codecUtil, app);
                thread.start();
            }
            DataReceive.getInstance();
            // Decoding is only switched on once a codec and thread exist to consume the data.
            DataReceive.isNeedDecoding = true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            DataReceive.getInstance();
            DataReceive.isNeedDecoding = false;
            // The thread is stopped before its codec, and both are nulled so the next availability
            // builds fresh ones.
            if (thread != null && thread.isAlive()) {
                thread.stopThread();
                thread = null;
            }
            if (codecUtil != null) {
                codecUtil.stopCodec();
                codecUtil = null;
            }
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Every USB frame restarts the three-second watchdog, even in 4G mode, before any
            // early return.
            resetRefreshUsbTimeout();
            // In 4G mode USB frames are shown but never analysed.
            if (drone.air4GData != null && drone.air4GData.isShow4G()) return;
            if (width == 0 || height == 0) return;
            if (mVbind.defaultUSBBg.getVisibility() == View.VISIBLE) {
                // Trace: the counter goes 0 to 5 over the first five frames; on the sixth frame it
                // reaches the check at 5, the placeholder is hidden, and the counter is reset to 0
                // and then incremented to 1.
                if (isRefreshView >= 5) {
                    mVbind.defaultUSBBg.setVisibility(View.GONE);
                    isRefreshView = 0;
                }
                isRefreshView++;
            } else {
                // On an IO thread the current texture is read back scaled to the stream size and
                // converted to RGB into the decoder's shared buffer; a value is emitted only when
                // that buffer exists.
                Observable.create((ObservableEmitter<byte[]> e) -> {
                    Bitmap textureBitmap = mVbind.tvUSBVideoLayout.getBitmap(getVideoWidth(), getVideoHeight());
                    app.getVideoDecode().ARGB2RGB(textureBitmap, getVideoWidth(), getVideoHeight());
                    if (app.getVideoDecode().getImgData() != null) {
                        e.onNext(app.getVideoDecode().getImgData());
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<byte[]>() {
                            Disposable disposa = null;

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposa = d;
                            }

                            @Override
                            public void onNext(byte[] data) {
                                if (getMActivity() == null) return;
                                if (getMActivity().isFinishing()) return;
                                // The histogram is computed at most once per 100 ms, using a
                                // throttle key shared with the 4G path.
                                if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
                                    if (!Utils.isFastClick("CalHistogram_Interval", 100)) {
                                        float[] bins = app.getCalHistogram().calHistogramFromSoft(data, getVideoWidth(), getVideoHeight());
                                        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, bins));
                                    }
                                }
                                // Frame intervals go to the listener only while tracking, parking
                                // or detect logging is active.
                                if (gzRunning || parking || isDetectLog) {
                                    listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                                    lastFrameTime = System.currentTimeMillis();
                                } else {
                                    lastFrameTime = 0;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The subscription disposes itself once it ends, whether by error
                                // or completion.
                                if (disposa != null && !disposa.isDisposed()) {
                                    disposa.dispose();
                                    disposa = null;
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (disposa != null && !disposa.isDisposed()) {
                                    disposa.dispose();
                                    disposa = null;
                                }
                            }
                        });
            }

        }
    };

    /**
     * USB视频帧超时
     */
    private long refreshUsbTimeout = 0;
    private Handler refreshUsbHandler = new Handler(Looper.getMainLooper());
    /**
     * Each tick sends one message to the view handler and then schedules itself again one second
     * later.
     */
    private Runnable refreshUsbRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            refreshUsbViewHandler.sendMessage(msg);
            refreshUsbHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Trace: after a reset the ticks at 1, 2 and 3 seconds raise the count to 3; the tick at about
     * 4 seconds sees 3, shows the USB placeholder, zeroes the counter and removes the pending tick
     * so the chain stops until the next frame.
     */
    private Handler refreshUsbViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (refreshUsbTimeout >= 3) {// 3S无数据
                    refreshUsbTimeout = 0;
                    mVbind.defaultUSBBg.setVisibility(View.VISIBLE);//显示USB空状态界面
                    isRefreshView = 0;
                    removeRefreshUsbTimeoutRunnable();
                }
                refreshUsbTimeout += 1;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Removes any pending tick first so only one chain runs, then restarts the count from zero.
     */
    private void resetRefreshUsbTimeout() {
        removeRefreshUsbTimeoutRunnable();
        refreshUsbTimeout = 0;
        refreshUsbHandler.postDelayed(refreshUsbRunnable, 1000);
    }

    private void removeRefreshUsbTimeoutRunnable() {
        refreshUsbHandler.removeCallbacks(refreshUsbRunnable);
    }

    /**
     * onDestroy stops the app's video decoder only when this is true.
     */
    private boolean isInitVideoDecode = false;//是否初始化解码资源

    /**
     * Does nothing when the texture has no SurfaceTexture yet; otherwise the app decoder gets its
     * own Surface on the same texture.
     */
    private void initCamera() {
        if (mVbind.tvUSBVideoLayout.getSurfaceTexture() != null) {
            SurfaceTexture surface = mVbind.tvUSBVideoLayout.getSurfaceTexture();
            Surface s = new Surface(surface);
            app.getVideoDecode().init(s, true);
            isInitVideoDecode = true;
        }
    }

    /**
     * 视窗最小化
     */
    @Override
    public void setMinWindow(int width, int height) {
        if (getMActivity() == null) return;
        if (getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            if (width == 0 || height == 0) return;
            isShowMinWindow = true;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (drone.air4GData != null && drone.air4GData.isShow4G()) {
                mVbind.sv4GVideoLayout.setLayoutParams(params);
            } else {
                mVbind.tvUSBVideoLayout.setLayoutParams(params);
            }
        });
    }

    /**
     * 关闭最小视窗
     */
    @Override
    public void closeMinWindow() {
        if (getMActivity() == null) return;
        if (getMActivity().isFinishing()) return;
        getMActivity().runOnUiThread(() -> {
            isShowMinWindow = false;
            if (drone != null && drone.air4GData != null && drone.air4GData.isShow4G()) {
                stretching(2);
            } else {
                stretching(0);
            }
        });
    }

    @Override
    public void joinRtcView() {
        if (rtcView != null) {
            rtcView.join();
        }
    }

    @Override
    public void rtcLeaveChannel(int reason) {
        if (rtcView != null) {
            rtcView.rtcLeaveChannel(reason);
        }
    }

    /**
     * Closes the RTC view when it exists; onDroneEvent calls it when the heartbeat shows 4G is off
     * or not in use.
     */
    public void noJoinRtcView() {
        if (rtcView != null) {
            rtcView.closeRTCView();
        }
    }

    @Override
    public void gzInit(int x, int y, int x2, int y2, int rackerMode) {
        if (picDetection == null) {
            picDetection = new PicDetectionV2();
        }
        picX = x;
        picY = y;
        picX2 = x2;
        picY2 = y2;
        this.rackerMode = rackerMode;
        isStartInit = true;
        if (isInitRunning) {// 防止重复添加线程
            gzInitsuSuccess = false;
        } else {
            picGZDetectionInit();
        }
    }

    /**
     * Runs tracking on a new thread: one initGZV2 call on the latest frame, then startGZ in a loop
     * until gzInitsuSuccess is cleared. Results reach the main thread as message 11 on success and
     * 12 on failure.
     */
    private void picGZDetectionInit() {
        isInitRunning = true;
        isStartInit = false;
        new Thread(() -> {
            try {
                byte[] data = app.getVideoDecode().getImgData();
                // With no frame decoded yet, initialisation fails at once and message 12 is sent.
                if (data == null || data.length == 0) {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    Message message = new Message();
                    message.what = 12;
                    handler.sendMessage(message);
                    return;
                }
                if (width == 0 || height == 0) {
                    isInitRunning = false;
                    return;
                }
                // The box, video size, processor count, model path and modes are all passed
                // straight through to the tracking library.
                detectionType = picDetection.initGZV2(data, getVideoWidth(), getVideoHeight(), picX, picY
                        , picX2, picY2
                        , 2f * 14f / 100f, availableProcessors
                        , Constants.PIC_DETECTION_PATH, 2, rackerMode
                        , drone.airBaseParameters.getAirSelectMode()
                        , isScreenMode());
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
                // On success the flags are set before message 11 is sent, and entime starts the
                // interval measurement.
                if (detectionType.isHas_initialized()) {
                    gzInitsuSuccess = true;
                    gzRunning = true;
                    Message message = new Message();
                    message.what = 11;
                    handler.sendMessage(message);
                    entime = System.currentTimeMillis();
                    // The loop re-reads gzInitsuSuccess after every pass, so stopThread or gzInit
                    // end it within one pass.
                    while (gzRunning) {
                        startGZ();
                        if (gzInitsuSuccess) {
                            gzRunning = true;
                        } else {
                            gzRunning = false;
                        }
                    }
                    // Library resources are released before isInitRunning is cleared, so a restart
                    // never overlaps the previous run.
                    picDetection.GZDetectionEnd();
                    isInitRunning = false;//判断是否中间穿插过线程初始化
                    if (isStartInit) {//重新初始化
                        Message message1 = new Message();
                        message1.what = 100;
                        handler.sendMessage(message1);
                    }
                } else {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    gzRunning = false;
                    Message message = new Message();
                    message.what = 12;
                    handler.sendMessage(message);
                }
                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                e.printStackTrace();
                isInitRunning = false;
            }
        }).start();
    }

    /**
     * One tracking pass on the latest frame; only element 1 of the returned array is sent to the
     * listener, with the time since the previous result. With no frame it returns at once, and
     * exceptions are printed so the loop continues.
     */
    public void startGZ() {
        try {
            byte[] data = app.getVideoDecode().getImgData();
            if (data != null && data.length > 0) {
                TargetPosition[] arr = picDetection.GZDetectionStartV2(data);
                listener.updateGZTagPosition(0, arr[1], (System.currentTimeMillis()) - entime);
                entime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束重力线程
     */
    @Override
    public void stopThread() {
        gzInitsuSuccess = false;
        isStartInit = false;
    }

    /**
     * 开启寻找停机坪功能
     */
    @Override
    public void parkInit() {
        if (parkDetection == null) {
            parkDetection = new ParkDetection();
        }
        parkDetectionInit();
    }

    /**
     * Same pattern as tracking: one initDetector call, then detection passes until stopPark, then
     * detectionEnd; a failed init sends message 12 to parkHandler.
     */
    private void parkDetectionInit() {
        parking = true;
        final Thread previous = parkThread;
        parkThread = new Thread(() -> {
            try {
                // An earlier parking thread finishes its current step and ends the detector first.
                if (previous != null) previous.join();
                if (width == 0 || height == 0) return;
                boolean status = parkDetection.initDetector(getVideoWidth(), getVideoHeight(), 3, Constants.PIC_DETECTION_PATH);
                byte[] imgData = app.getVideoDecode().getImgData();
                listener.log("width：" + getVideoWidth() + " height：" + getVideoHeight() + " status：" + status
                        + " size：" + (imgData == null ? 0 : imgData.length));
                if (status) {
                    while (parking && parkThread == Thread.currentThread()) {
                        detectParkTime = System.currentTimeMillis();
                        startPark();
                    }
                    parkDetection.detectionEnd();
                } else {
                    parking = false;
                    Message message = new Message();
                    message.what = 12;
                    parkHandler.sendMessage(message);
                }
                LogX.e("--------------------picDetection.initGZ-线程结束----============================");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        parkThread.start();
    }

    /**
     * Sleeps 30 ms when no frame is available so the loop waits for decoding; otherwise it reports
     * the detected position with the time this pass took.
     */
    private void startPark() {
        try {
            byte[] data = app.getVideoDecode().getImgData();
            if (data == null || data.length <= 0) {
                Thread.sleep(30);
            } else {
                ParkPosition position = parkDetection.detectionStartV2(data);
                listener.updateParkPosition(0, position, (System.currentTimeMillis()) - detectParkTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPark() {
        parking = false;
    }

    // 判断跟踪配置默认目标帧和矫正帧换后，重做跟踪初始化
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    String tipStr = "";
                    // Only object type 0 shows a tip; the other types are logged only.
                    if (detectionType.getObj_type() == 0) {
                        tipStr = "目标选定:行人";
                        ntip(getString(R.string.h_gz_tips_1), AnimMessage.DESC_TYPE, 3000);
                    } else if (detectionType.getObj_type() == 1) {
                        tipStr = "目标选定:car";
                    } else if (detectionType.getObj_type() == 2) {
                        tipStr = "目标选定:bicycle";
                    } else if (detectionType.getObj_type() == 3) {
                        tipStr = "目标选定:boat";
                    } else if (detectionType.getObj_type() == 4) {
                        tipStr = "目标选定:other";
                    } else {
                        tipStr = "目标选定";
                    }
                    LogX.e("检测类型：" + tipStr + detectionType.getObj_type());
                    break;
                case 12:
                    if (detectionType == null) { // 还没有可用的帧：跟踪未初始化，可重新画框
                        listener.fingerDrawEnableAndClean(20, true);
                        break;
                    }
                    String error = "";
                    // Error codes -1, -2 and -3 map to string resources; any other code shows its
                    // number only in test mode and an empty tip otherwise.
                    if (detectionType.getError_code() == -1) {
                        error = getMActivity().getString(R.string.h_gz_error_3);
                    } else if (detectionType.getError_code() == -2) {
                        error = getMActivity().getString(R.string.h_gz_error_5);
                    } else if (detectionType.getError_code() == -3) {
                        error = getMActivity().getString(R.string.h_gz_error_4);
                    } else {
                        if (Utils.isTestMode()) error = "跟踪库错误码：" + detectionType.getError_code();
                    }
                    listener.fingerDrawEnableAndClean(20, true);
                    ntip(error, AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 21:
                    ntip("人脸识别初始化成功", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 22:
                    ntip("人脸识别初始化失败", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 31:
                    listener.fingerDrawEnableAndClean(21, false);
                    ntip("手势初始化成功", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 32:
                    listener.fingerDrawEnableAndClean(22, true);
                    ntip("手势初始化失败", AnimMessage.SUGGEST_TYPE, 3000);
                    break;
                case 100:// 瞬间切换多次到重力跟踪功能，重新运行
                    picGZDetectionInit();
                    break;
            }
        }
    };
    /**
     * Shows a failure tip when landing-pad detector initialisation fails.
     */
    private Handler parkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12) {
                ntip("初始化失败", AnimMessage.DESC_TYPE, 3000);
            }
        }
    };

    @Override
    public void onDestroy() {
        LogX.e("alex.doe log CustomVideoFragment717 onDestroy");
        /*4G*/
        if (rtcView != null) {
            rtcView.onDestroy();
        }
        /*USB*/
        if (codecUtil != null) {
            codecUtil.resetData(true);
            codecUtil.stopCodec();
            codecUtil = null;
        }
        DataReceive.getInstance();
        DataReceive.isNeedDecoding = false;
        if (thread != null && thread.isAlive()) {
            thread.setResetting();
            thread.stopThread();
            thread = null;
        }
        if (isInitVideoDecode) {
            app.getVideoDecode().stop();
        }
        removeRefreshUsbTimeoutRunnable();
        removeRefresh4GTimeoutRunnable();
        drone.events.removeDroneListener(this);
        DataReceive.getInstance();
        //清空所有消息
        DataReceive.mOutputDatasQueue.clear();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        stopThread();
        stopPark();
        // Cancels the timer kept under this key; onCreateView and the air connection event both
        // call obtModeSwitchRxTime.
        RxTimerUtil.cancel("H517Constant_ModeSwitch");
        super.onDestroy();
    }

    //------------------------------------------------------AlretraDroneInterfaces.OnDroneListener----------------------------------------------------------------------------
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object data) {
        // The heartbeat leaves the RTC channel view when 4G is switched off or not in use; an air
        // connection calls obtModeSwitchRxTime again, as onCreateView does.
        switch (event) {
            case ALRETRA_4G_HEARTBEAT:
                if (rtcView == null) return;
                if (!drone.air4GData.isOnoff4G()) {
                    noJoinRtcView();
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

    //------------------------------------------------------RTCVideoView.EventHandler----------------------------------------------------------------------------
    @Override
    public void onJoinedState(boolean state) {
        // Stores the RTC join state in the inherited joined field.
        joined = state;
    }

    @Override
    public boolean onUserJoined() {
        mVbind.flUSBRootLayout.setVisibility(View.INVISIBLE);
        mVbind.fl4GRootLayout.setVisibility(View.VISIBLE);
        mVbind.default4GBg.setVisibility(View.VISIBLE);
        drone.air4GData.setShow4G(true);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
        return true;
    }

    @Override
    public boolean onUserOffline() {
        if (!drone.air4GData.isHas4G() && drone.air4GData.isShow4G()) {
            mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);
            mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);
            mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
            isRefreshView = 0;
            drone.air4GData.setShow4G(false);
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
        } else {
            //4G断开，延时切换到USB
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mVbind.flUSBRootLayout.setVisibility(View.VISIBLE);
                mVbind.fl4GRootLayout.setVisibility(View.INVISIBLE);
                mVbind.defaultUSBBg.setVisibility(View.VISIBLE);
                isRefreshView = 0;
                drone.air4GData.setShow4G(false);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
            }, 1000);
        }
        return false;
    }

    @Override
    public void on4GTextureUpdated(VideoFrame videoFrame) {
        resetRefresh4GTimeout();
        if (getMActivity() == null) return;
        if (getMActivity().isFinishing()) return;
        if (drone.air4GData == null || !drone.air4GData.isShow4G()) return;
        if (width == 0 || height == 0) return;
        if (mVbind.default4GBg.getVisibility() == View.VISIBLE) {
            mVbind.default4GBg.setVisibility(View.GONE);
        }
        VideoFrame.I420Buffer mI420Buffer = videoFrame.getBuffer().toI420();
        int videoWidth = mI420Buffer.getWidth();
        int videoHeight = mI420Buffer.getHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            mI420Buffer.release();
            return;
        }
        // Frames whose size differs from the size last reported on the SoftwareBus are dropped,
        // because the conversion output and the detectors use that size.
        if (width != videoWidth || height != videoHeight) {
            mI420Buffer.release();
            return;
        }
        if (mI420Buffer.getDataY() == null || mI420Buffer.getDataV() == null || mI420Buffer.getDataU() == null) {
            mI420Buffer.release();
            return;
        }
        Observable.create((ObservableEmitter<byte[]> e) -> {
            try {
                // Plane sizes for 4:2:0: for 1280x720, Y takes 921600 bytes and U and V take a
                // quarter of that, 230400 each.
                int aySize = videoWidth * videoHeight;// YUV420原始数据的Y部分所占字节数
                int auSize = (int) ((aySize) * 0.25); // 计算U和V分量的字节数
                byte[] ayuv = new byte[aySize];
                mI420Buffer.getDataY().position(0);
                mI420Buffer.getDataY().get(ayuv);
                byte[] auuv = new byte[auSize];
                mI420Buffer.getDataU().position(0);
                mI420Buffer.getDataU().get(auuv);
                byte[] avuv = new byte[auSize];
                mI420Buffer.getDataV().position(0);
                mI420Buffer.getDataV().get(avuv);
                // Converts and scales into the decoder's shared RGB buffer at the stream size; the
                // I420 buffer is released afterwards, and any exception goes to onError.
                app.getVideoDecode().yuv420ToRgbScaled(ayuv, mI420Buffer.getStrideY(), auuv, mI420Buffer.getStrideU(), avuv, mI420Buffer.getStrideV()
                        , videoWidth, videoHeight
                        , getVideoWidth(), getVideoHeight(), true);
                if (app.getVideoDecode().getImgData() != null) {
                    e.onNext(app.getVideoDecode().getImgData());
                    e.onComplete();
                }
            } catch (Exception exception) {
                e.onError(exception);
            } finally {
                mI420Buffer.release();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<byte[]>() {
                    Disposable mDisposable = null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(byte[] data) {
                        if (getMActivity() == null) return;
                        if (getMActivity().isFinishing()) return;
                        getMActivity().runOnUiThread(() -> {
                            if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
                                if (data.length > 0 && !Utils.isFastClick("CalHistogram_Interval", 100)) {
                                    float[] bins = app.getCalHistogram().calHistogramFromSoft(data, getVideoWidth(), getVideoHeight());
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, bins));
                                }
                            }
                            // Unlike the USB path, only detect logging turns on frame-interval
                            // reporting here.
                            if (isDetectLog) {
                                listener.screeUpdateTime(System.currentTimeMillis() - lastFrameTime);
                                lastFrameTime = System.currentTimeMillis();
                            } else {
                                lastFrameTime = 0;
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                    }
                });
    }

    /**
     * 4G视频帧超时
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
    private Handler refresh4GViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (refresh4GTimeout >= 3) {// 3S无数据
                    refresh4GTimeout = 0;
                    mVbind.default4GBg.setVisibility(View.VISIBLE);//显示4G空状态界面
                    removeRefresh4GTimeoutRunnable();
                }
                refresh4GTimeout += 1;
            }
            super.handleMessage(msg);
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

    /**
     * Callback that receives the result of getPlotBitmap.
     */
    private interface onSingleBitmap {
        void onSuccess(Bitmap bitmap);

        void onError(RuntimeException exception);
    }

    /**
     * Copies the SurfaceView's current pixels into an ARGB bitmap of the view's size with
     * PixelCopy (API level 24 and up); the result is delivered on the view's handler.
     */
    private void getPlotBitmap(SurfaceView mSurfaceView, onSingleBitmap onSingleBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(mSurfaceView.getWidth(), mSurfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(mSurfaceView, bitmap, copyResult -> {
            if (copyResult != PixelCopy.SUCCESS) {
                onSingleBitmap.onError(new RuntimeException("Pixel copy failed with result $copyResult"));
            } else {
                onSingleBitmap.onSuccess(bitmap);
            }
        }, mSurfaceView.getHandler());
    }

    @Override
    public void initDecoder() {
        if (thread != null && thread.isAlive()) {
            thread.setResetting();
        }
        if (codecUtil != null) {
            codecUtil.resetCodec();
        }
        Canvas lockedCanvas = null;
        try {
            lockedCanvas = mVbind.tvUSBVideoLayout.lockCanvas();
            if (lockedCanvas != null) {
                Drawable drawable = ContextCompat.getDrawable(getMActivity(), R.drawable.h501m_video_bg);
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    Rect src = new Rect();
                    Rect dst = new Rect();
                    src.left = 0;
                    src.top = 0;
                    src.right = bitmap.getWidth();
                    src.bottom = bitmap.getHeight();
                    dst.left = 0;
                    dst.top = 0;
                    dst.right = DisplayUtil.getScreenWidth(getMActivity());
                    dst.bottom = DisplayUtil.getScreenHeight(getMActivity());
                    lockedCanvas.drawBitmap(bitmap, src, dst, paint);
                    LogX.e("alex.doe log 绘制位图");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (lockedCanvas != null) {
                mVbind.tvUSBVideoLayout.unlockCanvasAndPost(lockedCanvas);
            }
        }
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }
}
