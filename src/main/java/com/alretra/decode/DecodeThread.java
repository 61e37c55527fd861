package com.alretra.decode;

import android.widget.Toast;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.alretraDrone.bean.SaveVideoBus;
import com.alretra.drone.alretraDrone.bean.ViewConstant;
import com.bridalor.utils.SoftwareBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DecodeThread extends Thread {
    /**
     * 数据解析线程
     */
    private volatile boolean isFinish = false;
    /**
     * A unit is at least one start code long, so the search for the next start code begins this
     * far past the current one.
     */
    private int FRAME_MIN_LEN = 4;
    /**
     * Size of the reassembly buffer. A chunk that would fill it completely causes the whole cache
     * to be discarded.
     */
    private int FRAME_MAX_LEN = 5 * 1024 * 1024;

    private int frameWidth = 0;
    private int frameWidthTemp = 0;
    private int frameHeightTemp = 0;
    private int frameHeight = 0;
    AlretraDroneApplication app;

    VideoDataListener listener;
    public static boolean hasSetPPS = false;
    public static byte[] sps;
    public static byte[] pps;
    public static byte[] iFrame;

    private VideoDecoderSyn util;

    interface VideoDataListener {
        void onDataRecv(byte[] snData, int data_size, int data_type, boolean isIFrame, int width, int height);
    }

    /**
     * One-byte sentinel. stopThread enqueues it so a blocked take() returns, and setResetting uses
     * it as a placeholder for the parameter sets.
     */
    byte[] stop = new byte[]{0};

    /***保存当前设备返回到本地**********************************/
    OutputStream bw;
    String savePath;
    private volatile boolean saveLocal = false;

    /**
     * Drops pending input and forgets the parameter sets, so streaming starts again from a fresh
     * SPS/PPS/I frame bundle.
     */
    public void setResetting() {
        DataReceive.getInstance().mOutputDatasQueue.clear();
        sps = stop;
        pps = stop;
        iFrame = stop;
        hasSetPPS = false;
    }

    public void setListener(VideoDataListener listener) {
        this.listener = listener;
    }

    public DecodeThread(VideoDecoderSyn util, AlretraDroneApplication app) {
        super();
        this.util = util;
        this.app = app;
        //初始化保存路径
        savePath= app.getExternalCacheDir().getPath();

        // Subscribes to save-video events as soon as the thread object exists, before start() is
        // called.
        subscribeSaveVideo();
    }


    @Override
    public void run() {
        super.run();
        try {
            //视频数据解析
            int cacheSize = 0;
            LogX.e("dev.tester log " + "开始解析数据");
            // Reassembly buffer reused for the whole run. Bytes 0..cacheSize hold data that has
            // not yet been split.
            byte[] temp = new byte[FRAME_MAX_LEN];

            fileTime=System.currentTimeMillis();

            while (!isFinish) {
                // Blocks until a chunk arrives. The raw chunk is saved before splitting, so the
                // file holds exactly what was received.
                byte[] data = DataReceive.getInstance().mOutputDatasQueue.take();
                if (saveLocal)
                    saveData(data, 0, data.length);

                // 缓存将溢出时丢弃已缓存的数据
                if (cacheSize + data.length >= FRAME_MAX_LEN) {
                    cacheSize = 0;
                    continue;
                }
                System.arraycopy(data, 0, temp, cacheSize, data.length);
                cacheSize += data.length;

                // A unit is complete only once the next start code is in the buffer. With start
                // codes at 0 and 30 and cacheSize 50, bytes 0..30 form one unit and the loop
                // continues. If index2 is not confirmed by isHead, the loop breaks to wait for
                // more data.
                int index = DecodeUtil.findHead(temp, 0, cacheSize);
                while (index >= 0 && DecodeUtil.isHead(temp, index)) {
                    int index2 = DecodeUtil.findHead(temp, index + FRAME_MIN_LEN, cacheSize);
                    if (index2 > 0 && DecodeUtil.isHead(temp, index2)) {
                        // The byte after a 4-byte start code is the NAL header. Its type marks
                        // SPS, PPS or IDR, and copies are kept for building the priming bundle.
                        if (DecodeUtil.isSPSFram(temp[index + 4])) {
                            sps = Arrays.copyOfRange(temp, index, index2);
                            decodeVideoInfo();
                        } else if (DecodeUtil.isPPSFram(temp[index + 4])) {
                            pps = Arrays.copyOfRange(temp, index, index2);
                        } else if (DecodeUtil.isIFram(temp[index + 4])) {
                            iFrame = Arrays.copyOfRange(temp, index, index2);
                        }

                        if (hasSetPPS) {
                            onFrame(temp, index, index2 - index, temp[index + 4]);
                        } else {
                            // the one-byte placeholder a reset leaves is no parameter set: wait for the stream's own
                            if (sps != null && pps != null && iFrame != null && sps.length > 1 && pps.length > 1 && iFrame.length > 1) {
                                hasSetPPS = true;
                                byte[] primingBundle = new byte[sps.length + pps.length + iFrame.length];
                                System.arraycopy(sps, 0, primingBundle, 0, sps.length);
                                System.arraycopy(pps, 0, primingBundle, sps.length, pps.length);
                                System.arraycopy(iFrame, 0, primingBundle, sps.length + pps.length, iFrame.length);
                                LogX.e("dev.tester log " + "设置完参数：sps:" + sps.length + " pps:" + pps.length + " iFrame:" + iFrame.length + " ");
                                onFrame(primingBundle, 0, sps.length + pps.length + iFrame.length, temp[index + 4]);
                                LogX.e("dev.tester log " + "找到一次 " +findCound);
                                findCound=0;
                            }
                        }
                        // Moves the unsplit tail to the front. In the example above, bytes 30..50
                        // move to 0..20, cacheSize becomes 20, and the scan restarts at 0.
                        byte[] tail = Arrays.copyOfRange(temp, index2, cacheSize);
                        System.arraycopy(tail, 0, temp, 0, tail.length);
                        cacheSize = tail.length;
                        index = DecodeUtil.findHead(temp, 0, cacheSize);

                    } else {
                        break;
                    }
                }
            }
            // Reached only after isFinish is set. It clears the shared state so a new thread
            // starts unprimed.
            setResetting();
            LogX.e("dev.tester log " + "数据解析结束");
        } catch (Exception e) {
            LogX.e("dev.tester log DecodeThread.run e = " + e);
            e.printStackTrace();
        }
    }

    long perFrameTimeTemp = 0;

    /**
     * Forwards to the decoder only while the air link reports connected. Otherwise the unit is
     * logged and dropped. ViewConstant.perFrameTimeTemp gets the time between the end of the
     * previous decode call and the start of this one.
     */
    private void onFrame(byte[] data, int index, int lenth, int dataType) {
        if (util != null && app.drone.airConnectionStatus.isAirConnection()) {
            try {
                ViewConstant.perFrameTimeTemp = System.currentTimeMillis() - perFrameTimeTemp;
                util.onFrame(data, index, lenth, dataType, frameWidth, frameHeight);
                perFrameTimeTemp = System.currentTimeMillis();
            } catch (Exception e) {
                LogX.e("dev.tester log util.onFrame e = " + e);
                e.printStackTrace();
            }
        } else {
            LogX.e("dev.tester log DecodeUtil is NULL or air isDisconnect " + app.drone.airConnectionStatus.isAirConnection());
        }
    }


    /**
     * Reads the size from the new SPS. A changed size clears hasSetPPS so a fresh bundle is sent.
     * A width or height that differs from the last non-zero size also nulls pps and iFrame, so both must be
     * received again after this SPS. The size is then posted as a sticky SoftwareBus event.
     */
    private void decodeVideoInfo() {
        int[] size = NewDecodPPS.getSizeFromSps(sps);
        if (size != null && size.length > 1) {
            if ((frameWidth != size[0] || frameHeight != size[1])) {
                hasSetPPS = false;
            }
            frameWidth = size[0];
            frameHeight = size[1];
        }
        if ((frameWidthTemp != 0 && (frameWidthTemp != frameWidth || frameHeightTemp != frameHeight))) {
            LogX.e("dev.tester log 重新找i帧");
            iFrame = pps = null;
            hasSetPPS = false;
        }
        frameWidthTemp = frameWidth;
        frameHeightTemp = frameHeight;
        RxBus.getDefault().postSticky(new SoftwareBus(0, frameWidth, frameHeight));
    }

    private Disposable disposable;

    /**
     * Sets the finish flag, enqueues the sentinel so a blocked take() can return, then disposes
     * the save-video subscription and closes any open file.
     */
    public void stopThread() {
        LogX.e("dev.tester log set stop tag " + "数据解析结束");
        isFinish = true;
        setStopPlay();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        saveLocal = false;
        fileClose();
    }

    public void setStopPlay() {
        DataReceive.getInstance().mOutputDatasQueue.offer(stop);
    }

    /***保存数据**********************************/
    int findCound = 0;
    long fileTime = 0;

    /**
     * Writes to the stream opened by fileInit and flushes every chunk. Write errors are printed
     * and the chunk is skipped.
     */
    public synchronized void saveData(byte[] bytes, int start, int len) {
        if (!saveLocal)
            return;
        try {
            bw.write(bytes, start, len);
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    File file = null;
    long dataCount = 0;

    /**
     * Creates the directory and file if they are missing and opens the file in append mode, so an
     * existing file is added to, not overwritten.
     */
    public void fileInit(String path, String fileName) {
        try {
            LogX.e("dev.tester log "+"文件，开始");
            File dq = new File(path);
            if (!dq.exists()) {
                dq.mkdir();
            }
            file = new File(path, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            bw = new FileOutputStream(file, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the stream and nulls it. A repeat call does nothing.
     */
    public synchronized void fileClose() {
        try {
            if (bw != null) {
                LogX.e("dev.tester log "+"写入完成，结束 dataCount：" + dataCount );
                bw.close();
                bw = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles sticky SaveVideoBus events on the main thread, so the latest event is delivered as
     * soon as the subscription starts. Option 1 opens a new file named by the current millisecond
     * time and turns saving on. Option 0 turns saving off before closing the file, then shows the
     * save path. Other options are ignored.
     */
    private void subscribeSaveVideo() {
        disposable = RxBus.getDefault().toObservableSticky(SaveVideoBus.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveVideoBus>() {
                    @Override
                    public void accept(SaveVideoBus postBean) throws Exception {
                        LogX.e("接收到保存视频" + postBean.toString());
                        if (postBean.getOption() == 1) {
                            Toast.makeText(app, "开始保存视频", Toast.LENGTH_SHORT).show();
                            fileInit(savePath, System.currentTimeMillis() + ".h264");
                            saveLocal = true;
                        } else if (postBean.getOption() == 0) {
                            saveLocal = false;
                            fileClose();
                            Toast.makeText(app, "保存成功\n" + savePath, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
