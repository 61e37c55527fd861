/*
 * Base video fragment that binds to the application's drone, treats its host activity as the
 * VideoFragmentListener, and runs a once-per-second check on the main looper that decides when to
 * call initDecoder. onCreate must run first: it fills drone, listener and the screen size, creates
 * the cache Log/ directory, and posts the first tick. Each tick re-posts itself while the activity
 * is alive, and onDestroy removes pending ticks. The decoder, thread, park, minimum-window and gz
 * hooks are empty in this class, so a decoder reset here only does work where a subclass supplies
 * those methods.
 */
package com.alretra.drone.alretraDrone.view.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.Communication4G.ui.RTCVideoView;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 视频界面
 */
public class VideoFragment extends Fragment {

    protected Activity mActivity = null;
    /**
     * Returned by getVideoWidth and getVideoHeight; this class never assigns width or height, so
     * both stay 0 unless a subclass sets them.
     */
    protected int width = 0;
    protected int height = 0;
    protected int availableProcessors = Runtime.getRuntime().availableProcessors();
    protected AlretraDrone drone;
    protected AlretraDroneApplication app;
    protected boolean joined = false;
    protected boolean screenMode = false; // 判断是否是宽屏模式
    protected int screedWidthDefault;
    protected int screedHeightDefault;
    /**
     * Read once in onCreate from the DETECT_LOG preference, and false when that preference was
     * never stored.
     */
    protected boolean isDetectLog = false;

    protected int cameraTextureOneWidth = 0;
    protected int cameraTextureOneHeight = 0;


    protected RTCVideoView rtcView = null;

    private MyHandler mMyHandler = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;
        // The host activity must implement VideoFragmentListener; any other activity makes this
        // cast throw ClassCastException during onCreate.
        this.listener = (VideoFragmentListener) mActivity;
        FileUtil.createDirs(FileUtil.getAPPChashPath(getMActivity()) + "Log/");
        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false);
        screedWidthDefault = HViewUtils.getRealWidth(getMActivity());
        screedHeightDefault = HViewUtils.getRealHeight(getMActivity());

        // A message with what == 1 starts the check one second after creation, and MyHandler
        // re-posts it every second after that.
        mMyHandler = new MyHandler(getMActivity());
        mMyHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Re-reads getActivity when the cached reference is null, so calls made before onCreate still
     * find the host once the fragment is attached.
     */
    public Activity getMActivity() {
        if (mActivity == null) {
            mActivity = getActivity();
        }
        return mActivity;
    }
    public void initDecoder() {

    }

    public void stopThread(){

    }
    /** 切回视频窗口时恢复播放 */
    public void videoResume() {
        isPlayVideo();
    }

    /** 切到地图窗口时暂停播放 */
    public void videoPause() {
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 1;
    }

    public void isPlayVideo() {
        // 初始化 转图标记
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }


    public boolean isScreenMode() {
        return screenMode;
    }

    public void setScreenMode(boolean screenMode) {
        this.screenMode = screenMode;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /**
     * 显示提示信息
     */
    protected void ntip(String tips, int type, int dur) {
        NotifyBean notifyBean = new NotifyBean(tips, type, dur);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the path bitName, and only when external storage
     * is mounted. The parent directories and the file are created when the file does not exist
     * yet, and any IOException is caught, so the method returns normally either way.
     */
    public static void saveBitmap(Bitmap bitmap, String bitName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File file = new File(bitName);
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException x) {

            }
        }
    }


    /**
     * State for the per-second check: count tracks consecutive ticks with zero FPV data length,
     * tempFpvDataLength holds the first non-zero length seen, and isInitDecoder records that a
     * reset already ran for the current 4G display.
     */
    private int count = 0;
    private long tempFpvDataLength = 0;
    private boolean isInitDecoder = false;

    public void joinRtcView(){

    }
    public void rtcLeaveChannel(int flag){

    }


    @Override
    public void onDestroy() {
        if(mMyHandler!=null){
            // Removing every pending message with a null token ends the tick chain, so no tick
            // runs against a destroyed fragment.
            mMyHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    class MyHandler extends Handler {
        /**
         * The weak reference lets the activity be collected; once it is gone, a tick does nothing
         * and does not re-post.
         */
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();

            if (activity != null && msg.what == 1) {

                // Until a non-zero length has been seen, each tick only samples it. After that,
                // consecutive zero readings raise count 0, 1, 2, 3. The fourth zero reading finds
                // count at 3 and resets the decoder once. count then stops at 4, so no second
                // reset happens until a non-zero reading sets count back to 0.
                if (tempFpvDataLength == 0) {
                    tempFpvDataLength = H517Constant.INSTANCE.getFpvDataLength();
                } else {
                    long fpvLength = H517Constant.INSTANCE.getFpvDataLength();
                    if (fpvLength == 0) {
                        if (count == 3) {
                            if (Utils.isTestMode()) {
                                ntip("重置解码器1", 1, 3000);
                            }
                            initDecoder();
                        }
                        if (count < 4) {
                            count++;
                        }
                    } else {
                        count = 0;
                    }
                }

                // Acts on the rising edge of the 4G display: initDecoder runs once when isShow4G
                // turns true. Clearing the flag when it turns false lets the next switch to 4G
                // reset the decoder again.
                if (drone.air4GData.isShow4G()) {
                    if (!isInitDecoder) {
                        if (Utils.isTestMode()) {
                            ntip("重置解码器2", 1, 3000);
                            LogX.e("SamonLog#  重置解码器 initDecoder ");
                        }
                        initDecoder();
                        isInitDecoder = true;
                    }
                } else {
                    isInitDecoder = false;
                }

                // The re-post sits inside the activity check, so the loop ends when the activity
                // is gone or the message code is not 1.
                mMyHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * 视频监听器
     */
    public VideoFragmentListener listener;

    public void stopPark() {

    }

    public void parkInit() {
    }


    public void setMinWindow(int w, int h) {

    }

    public void closeMinWindow(){

    }

    public void gzInit(int w,int h ,int x, int y ,int ra){

    }


    /**
     * Callbacks the host activity implements; onCreate stores the activity in listener, so these
     * calls reach the activity directly.
     */
    public interface VideoFragmentListener {
        void screeUpdateTime(Long time);

        void log(String msg);

        void updateVideoWH(int w, int h, int z);

        void fingerDrawEnableAndClean(int type, boolean enable);

        void updateParkPosition(int state, ParkPosition parkInfo, Long time);

        void updateGZTagPosition(int state, TargetPosition targetInfo, Long time);
    }

}
