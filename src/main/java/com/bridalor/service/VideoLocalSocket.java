/*
 * Buffers incoming video frames in a bounded queue, decodes them on a background thread, and
 * reports video signal strength and optional histograms as drone events. sendData is the producer:
 * it queues frames only while the loop started by runDecode is active. On every call it also
 * re-arms a one-second countdown on the main looper that reports how many seconds of silence
 * remain. runDecode starts the consumer thread, which runs until stopRunning clears the flag and
 * wakes it. setApplicatino must be called first, since both the countdown and the decoder reach
 * the drone and decoder through app; setContext is needed before saving photos.
 */
package com.bridalor.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dordalix.hbsdrone.videoDecode.VideoInfo;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.decode.DataReceive;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h717A.utils.CalHistogramBean;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.YUVUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.utils.SoftwareBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoLocalSocket {

    public AlretraDroneApplication app;

    public int count = 0;
    /**
     * Capacity of recodeDatasQueue; sendData also uses it as the size at which the whole backlog
     * is dropped.
     */
    private int queueSize = 300;
    /**
     * One-byte marker that stopRunning queues only so that a blocked take() returns.
     */
    byte[] stop = new byte[]{0};

    public final ArrayBlockingQueue<byte[]> recodeDatasQueue = new ArrayBlockingQueue<>(queueSize);
    boolean decodeRunning = false;
    boolean vedioHandlerRunning = false;
    /**
     * Seconds since the last sendData call, counted up by vedioSingeRunnable and reset to 0 by
     * each sendData.
     */
    int vedioTimeout = 0;

    private Context mContext;

    private Handler vedioSingeHandler = new Handler(Looper.getMainLooper());
    private Runnable vedioSingeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (VideoLocalSocket.this) {
                vedioTimeout++;
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_VIDEO_SIGNAL, 5 - vedioTimeout);
                if (vedioTimeout >= 5) {
                    vedioTimeout = 0;
                    vedioSingeHandler.removeCallbacksAndMessages(null);
                    vedioHandlerRunning = false;
                } else {
                    vedioSingeHandler.postDelayed(vedioSingeRunnable, 1000);
                }
            }
        }
    };

    public void stopRunning() {
        // Clearing the flag before the offer matters: the offer wakes a take() blocked on an empty
        // queue, and the loop then re-checks decodeRunning and ends.
        decodeRunning = false;
        recodeDatasQueue.offer(stop);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setApplicatino(AlretraDroneApplication app) {
        this.app = app;
    }


    private static class SingletonInstance {
        private static final VideoLocalSocket INSTANCE = new VideoLocalSocket();
    }

    public static VideoLocalSocket getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void sendData(byte[] data, int type, int length) {
        if (decodeRunning) {
            // When the queue already holds 300 frames, the whole backlog is discarded rather than
            // only the oldest frame, so decoding resumes from the newest data.
            if (recodeDatasQueue.size() > queueSize - 1) {
                try {
                    LogX.e("dev.user log VideoLocalSocket " + recodeDatasQueue.size());
                    recodeDatasQueue.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (recodeDatasQueue.size() < queueSize) {
                recodeDatasQueue.offer(data);
            } else {
                LogX.e("dev.user log VideoLocalSocket bigger:" + recodeDatasQueue.size());
            }
        }

        // The countdown is posted only when it is not already running, so repeated calls keep a
        // single chain of one-second callbacks; resetting vedioTimeout afterwards restarts the
        // five-second window.
        synchronized (this) {
            if (!vedioHandlerRunning) {
                vedioSingeHandler.postDelayed(vedioSingeRunnable, 0);
            }
            vedioTimeout = 0;
            vedioHandlerRunning = true;
        }
    }

    //解码
    public void runDecode() {
        // Frames left from a previous session are dropped before the flag lets sendData queue
        // again.
        recodeDatasQueue.clear();
        decodeRunning = true;
        new Thread(() -> {
            while (decodeRunning) {
                try {
                    // take() blocks while the queue is empty; an interruption is only logged, and
                    // the loop continues as long as decodeRunning stays true.
                    byte[] data = recodeDatasQueue.take();
                    if (data == stop) {
                        continue;
                    }
                    // Frames reach the decoder only while DataReceive reports isNeedDecoding as
                    // false; otherwise they are taken off the queue and discarded.
                    if (!DataReceive.isNeedDecoding) {
                        // info is read before process, so the size posted below is what the
                        // decoder held before this frame, and nothing is posted until the decoder
                        // has produced a VideoInfo.
                        VideoInfo info = app.getVideoDecode().getVideoInfo();
                        app.getVideoDecode().process(data, data.length, H517Constant.isReceiveRefresh, app.drone.airMode.getDecodeStatus());
                        if (info != null) {
                            RxBus.getDefault().postSticky(new SoftwareBus(1, info.getWidth(), info.getHeight()));
                            //计算直方图
                            boolean calHistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
                            // A histogram needs decoded image bytes, a non-zero width and height,
                            // and the IS_SHOW_CALHISTOGRAM preference switched on.
                            // Utils.isFastClick for the "CalHistogram_Interval" key with 100 must
                            // also return false.
                            if (app.getVideoDecode().getImgData() != null && app.getVideoDecode().getImgData().length > 0
                                    && info != null && info.getWidth() != 0 && info.getHeight() != 0 && calHistogram
                                    && !Utils.isFastClick("CalHistogram_Interval", 100)) {
                                int widht = info.getWidth();
                                int height = info.getHeight();

                                float[] calHitMap = app.getCalHistogram().calHistogramFromSoft(app.getVideoDecode().getImgData(), widht, height);
                                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, calHitMap));
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Runs on the worker thread once the loop exits after stopRunning.
            app.getVideoDecode().stop();
        }).start();
    }

    //存储出片
    public void saveBitmap(int width, int height, byte[] out) {
        // Converts the RGB bytes into a Bitmap and writes it to a timestamped snapshotVideo_ file
        // in the bitmap directory through the overload below; any failure is only printed.
        Bitmap bitmap = YUVUtils.rgb2Bitmap(out, width, height);
        try {
            String filepath = FileUtil.getBitmapDir(AlretraApplication.getApplication());
            File fileDir = new File(filepath);
            File f = new File(fileDir, "/snapshotVideo_" + System.currentTimeMillis() + ".jpg");
            f.createNewFile();
            saveBitmap(f.getAbsolutePath(), bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //照片本地存储
    public File saveBitmap(String filePathName, Bitmap img) {
        // Writes the image as JPEG at quality 100, then registers it with MediaStore and the media
        // scanner. Returns the file, or null on any exception. This includes a null mContext when
        // setContext was never called, in which case the JPEG has already been written.
        try {
            File file = new File(filePathName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                img.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            try {
                // A FileNotFoundException here is caught on its own so the media scan still runs.
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            MediaScannerConnection.scanFile(mContext, new String[]{file.toString()}, null, null);
            return file;
        } catch (Exception e) {
            return null;
        }
    }


}
