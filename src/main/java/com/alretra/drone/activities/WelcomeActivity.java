/*
 * Runs the launch splash screen: it shows a skip countdown over an advertisement image, then sends
 * the user on to the next screen. initWidget records device and preference state, starts the
 * countdown through timeRunnable, and shows a cached or bundled ad image when there is no network.
 * When a user-center reply reaches getResult, it is turned into handler messages 12, 13 or 14,
 * which load the cached image or download and cache a new one through MyHandler and a ChildThread
 * task. The countdown, the skip button, the ad tap and a successful web view result all end in
 * startSelectModel or in launching the web view, and onDestroy removes the pending callbacks.
 */
package com.alretra.drone.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.FirstOpenAppActivity;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.databinding.AlretraWelcomeBinding;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UserBean;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.alretra.drone.utils.ChildThread;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.MyFile;
import com.alretra.drone.utils.NetUtil;
import com.alretra.drone.utils.UcenterThread;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.tandong.swichlayout.SwitchLayout;

import java.lang.ref.WeakReference;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity<BasePresenter, AlretraWelcomeBinding> implements UCenterCallBack {
    /**
     * Countdown value shown on the skip button; timeRunnable decrements it before each display, so
     * the first shown value is 3.
     */
    private int number = 4;
    private AlretraDrone drone;
    private AlretraDroneApplication app;

    /**
     * Created in initWidget and set to null in onDestroy, which is why the background and callback
     * paths check it for null before sending.
     */
    private MyHandler mMyHandler;
    /**
     * bmPhone holds the decoded bundled default for both phone and pad, location holds the cached
     * ad file, and bitmap holds the freshly downloaded ad.
     */
    private Bitmap bmPhone, bmPad, bitmap, location, mBitmap;
    /**
     * Written on the main thread by downloadPic and read by mRunnableImage on a ChildThread.
     */
    private String phoneUrl;
    /** The page of the server's ad, opened by a tap on the ad. */
    private String adUrl;
    /** Server ad version, stored once the downloaded image has been saved. */
    private String pendingAdVersion;
    /** True while a web view opened from this screen has not yet returned its result. */
    private boolean waitingWebResult;
    private UcenterThread ucenterThread;
    /**
     * 1 when the portrait_only resource is true, which picks the phone image files and URL; 2
     * otherwise, which picks the pad ones.
     */
    private int moble;

    @Override
    public boolean isOrHorMode() {
        return false;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent and switches its icon colour so the full-screen ad
        // shows beneath it.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        initBar(mVBind.alretraAdLay);
        AlretraDroneApplication.Companion.setMCount(0);
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        //打开U口服务
        app.mAlretraUSBClient.startService();
        app.getTestNetworkAvailable().testIsNetWork();
        // Resets per-launch preferences: the current app language, customer mode off, the GPS test
        // flag off and an empty stored device address.
        PreferencesUtils.getInstance().putString(Constants.SYS_LANGUAGE, AppLanguageUtils.getAppLanguage(this)).putBoolean("IS_CUSTOMER_MODE", false).putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false);
        PreferencesUtils.getInstance().putString("ALRETRA_HT009_DEVICE_ADDRESS", "");

        mMyHandler = new MyHandler(this);
        mVBind.alretraTime.setOnClickListener(onclickBtn);
        mVBind.alretraAd.setOnClickListener(onclickBtn);
        // Real screen size in pixels, which may arrive in either orientation.
        int screenW = HViewUtils.getRealWidth(this);
        int screenH = HViewUtils.getRealHeight(this);

        // Swap so screenW is always the longer side; for 1080 by 2340 this gives screenW 2340 and
        // screenH 1080.
        if (screenW <= screenH) {
            int temp = screenW;
            screenW = screenH;
            screenH = temp;
        }
        MyFile.creatFilePath(Utils.DOWNLAOD_HY007_FILE);
        MyFile.creatFilePath(Utils.DOWNLAOD_SHARE_IMAGE);
        ucenterThread = new UcenterThread();
        // Both branches store the long side under SCREEN_HEIGHT and the short side under
        // SCREEN_WIDTH, so 2340 and 1080 above become height 2340 and width 1080.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            moble = 1;

            PreferencesUtils.getInstance().putBoolean("ALRETRA_CURRENT_EQUIPMENT_TYPE", true).putInt(Constants.SCREEN_HEIGHT, screenW).putInt(Constants.SCREEN_WIDTH, screenH);
        } else {
            moble = 2;
            PreferencesUtils.getInstance().putBoolean("ALRETRA_CURRENT_EQUIPMENT_TYPE", false).putInt(Constants.SCREEN_HEIGHT, screenW).putInt(Constants.SCREEN_WIDTH, screenH);
        }
        addAd();

        //初始化全局地图类型
        if (!PreferencesUtils.getInstance().getBoolean("deful_map_type", false)) {
            // Runs only while deful_map_type is unset, so the map type defaults are written once
            // per install.
            PreferencesUtils.getInstance().putBoolean("deful_map_type", true).putBoolean("CURRENT_MAP_TYPE", false).putInt("CURRENT_MAP_TYPE_STATU", 0);
        }
        // A positive map status is set back to 0 on every launch, while CURRENT_MAP_TYPE is kept.
        if (PreferencesUtils.getInstance().getInt("CURRENT_MAP_TYPE_STATU", 0) > 0) {
            PreferencesUtils.getInstance().putInt("CURRENT_MAP_TYPE_STATU", 0);
        }

        //显示提示更新UI的标记
        PreferencesUtils.getInstance().putBoolean(Constants.DOWNLOAD_FILE_UPDATE, true);

        //是否是第一次打开app
        Constants.OPEN_APP_FIRST_TIME_CITY = true;
        Constants.OPEN_APP_FIRST_TIME_CN = true;

        // The launcher is used for the web view opened by a tap on the ad or by the intent extras;
        // only a RESULT_OK return goes on to the next screen, and any other result leaves this
        // screen as it is.
        registerActivity = registerForActivityResult((new ActivityResultContracts.StartActivityForResult()), result -> {
            waitingWebResult = false;
            if (result.getResultCode() == RESULT_OK) {
                startSelectModel();
            }
        });
    }

    private ActivityResultLauncher<Intent> registerActivity = null;
    //时间更新
    private Handler timeHandler = new Handler(Looper.getMainLooper());

    /**
     * Tick trace from addAd's 10 ms start: 3 at about 10 ms, 2 at 910, 1 at 1810, 0 at 2710, then
     * -1 about 5 ms later ends the countdown and navigates.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            number--;
            // The zero tick reposts after only 5 ms, so "0s" is shown only briefly before the
            // final tick.
            if (number == 0) {
                timeHandler.postDelayed(this, 5);
                mVBind.alretraTime.setText(getString(R.string.alretra_ad_skip) + " " + number + "s");
            } else if (number == -1) {
                cancelTimer();
                startSelectModel();
            } else {
                // Extras from the launching intent; when "one" is "2" and a URL is present, the
                // first tick opens that URL in the web view and stops the countdown instead of
                // continuing.
                String getUrl = getIntent().getStringExtra("Msgurl");
                String flag = getIntent().getStringExtra("one");
                mVBind.alretraTime.setText(getString(R.string.alretra_ad_skip) + " " + number + "s");
                // If either extra is missing, the URL is empty, or "one" is not "2", the tick
                // falls through to the 900 ms repost.
                if (getUrl != null && flag != null) {
                    if (flag == "2" || flag.equals("2")) {
                        if (!getUrl.equals("")) {
                            Intent intent = new Intent();
                            intent.putExtra("Msgurl", getUrl);
                            intent.putExtra("one", "2");
                            intent.setClass(WelcomeActivity.this, AlretraUcenterWebviewActivity.class);
                            waitingWebResult = true;
                            if (registerActivity != null)
                                registerActivity.launch(intent);
                            cancelTimer();
                            return;
                        }
                    }
                }
                // Each remaining count lasts about 900 ms rather than a full second.
                timeHandler.postDelayed(this, 900);
            }
        }
    };
    //显示广告图
    private Runnable mADRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears any other pending copy so the fade-in runs only once per post.
            mMyHandler.removeCallbacks(this);
            mVBind.alretraAd.setImageBitmap(location);
            // Fades the cached ad in over 800 ms on top of the bundled default that setDefuleBg
            // placed first.
            SwitchLayout.getFadingIn(mVBind.alretraAd, 800);
        }
    };

    //点击事件
    public View.OnClickListener onclickBtn = v -> {
        // Shared by the ad image and the skip text, told apart by view id; in initWidget it is
        // attached to alretraTime.
        int id = v.getId();
        if (id == R.id.alretraAd) {
            // Without a connection an ad tap does nothing and the countdown keeps running.
            if (NetUtil.isConnected(getActivity())) {
                Intent intent = new Intent();
                intent.putExtra("one", "0");
                intent.putExtra("url", adUrl);
                intent.setClass(WelcomeActivity.this, AlretraUcenterWebviewActivity.class);
                waitingWebResult = true;
                if (registerActivity != null)
                    registerActivity.launch(intent);
                cancelTimer();
            }
        } else if (id == R.id.alretraTime) {
            // The next screen is opened and this one finished first, then the pending tick is
            // removed so the timer cannot call startSelectModel a second time.
            startSelectModel();
            cancelTimer();
        }
    };
    /**
     * Asks the application's HTTP thread to post, passing this activity as the UCenterCallBack
     * that receives the reply in getResult.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            app.getHttpThread().doPost(WelcomeActivity.this);
        }
    };


    @Override
    public void getResult(String result) {
        try {
            UserBean bean = new Gson().fromJson(result, UserBean.class);
            if (bean != null && bean.code != 0) {
                String respon = app.getUcPreserter().processingInfo(bean, bean.code);
                // Only the 606 and 607 answers carry ad data; they pick the phone or pad image URL
                // and compare the server ad version with the stored one.
                if (respon.equals("606") || respon.equals("607")) {
                    String adVersionLoaction = PreferencesUtils.getInstance().getString("adVersion", "");
                    String adVersion = bean.data.ad_version;
                    LogX.e("adVersionLoaction:" + adVersionLoaction + " ,adVersion:" + adVersion);
                    // The server version is stored only after message 14 saves the downloaded
                    // image, so a failed download is compared as a changed version next launch.
                    pendingAdVersion = adVersion;
                    String phoneSloagn = bean.data.ad_slogan;
                    adUrl = bean.data.ad_url;
                    Message msg = mMyHandler.obtainMessage();
                    Bundle data = new Bundle();
                    if (moble == 1) {
                        data.putString("phoneUrl", bean.data.android_phone_ad_img_url);
                    } else {
                        data.putString("phoneUrl", bean.data.android_pad_ad_img_url);
                    }
                    msg.setData(data);
                    // Same version sends message 12, which downloads only when no cached file can
                    // be loaded; a changed version sends 13, which always downloads the image from
                    // the new URL.
                    if (adVersionLoaction.equals(adVersion)) {
                        msg.setData(data);
                        msg.what = 12;
                        if (mMyHandler != null) {
                            mMyHandler.sendMessage(msg);
                        }
                    } else {
                        if (moble == 1) {
                            msg.what = 13;
                            if (mMyHandler != null) {
                                mMyHandler.sendMessage(msg);
                            }
                        } else {
                            msg.setData(data);
                            msg.what = 13;
                            if (mMyHandler != null) {
                                mMyHandler.sendMessage(msg);
                            }
                        }
                    }
                } else {
                    // Other answers send 12 with no URL, so a cached image is shown if present,
                    // and if none is cached mRunnableImage returns at once.
                    if (mMyHandler != null) {
                        Message msg = mMyHandler.obtainMessage();
                        if (msg != null) {
                            msg.what = 12;
                            mMyHandler.sendMessage(msg);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure or missing data falls back to the cached or bundled image.
            e.printStackTrace();
            setDefuleBg();
        }
    }

    /**
     * Moves the URL from the message into phoneUrl and downloads on a ChildThread so the main
     * thread is not blocked.
     */
    private void downloadPic(Message msg) {
        phoneUrl = msg.getData().getString("phoneUrl");
        ChildThread.post(mRunnableImage);

    }

    private Runnable mRunnableImage = new Runnable() {

        @Override
        public void run() {
            // A null or empty URL ends the task without sending message 14.
            if (phoneUrl == null || phoneUrl.equals("")) {
                return;
            }
            // The download result is passed back through the bitmap field; message 14 shows and
            // caches it on the main thread.
            bitmap = app.getUtils().GetImageInputStream(phoneUrl);
            if (mMyHandler != null) {
                Message msg = mMyHandler.obtainMessage();
                if (msg != null) {
                    msg.what = 14;
                    mMyHandler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Chooses the splash image without the network: a cached ad file if one loads, otherwise the
     * bundled phone or pad drawable.
     */
    public void setDefuleBg() {
        BitmapFactory.Options defoptions = new BitmapFactory.Options();//BitmapFactory的内部类，里面主要是用来载入图片的时候提供配置选项的
        defoptions.inSampleSize = 0;
        try {
            if (moble == 1) {
                // Only the phone path checks that the file exists before loading it; the pad path
                // loads directly.
                if (FileUtil.fileIsExists(Constants.image_filePath + Constants.inage_fileName_phone)) {
                    location = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.inage_fileName_phone);
                }
                // When a cached ad exists, the bundled default is shown first and the cached one
                // fades in after 1000 ms through mADRunnable.
                if (location != null) {
                    mVBind.alretraAd.setImageResource(R.drawable.alretra_ad_def_phone);
                    mMyHandler.removeCallbacks(mADRunnable);
                    mMyHandler.postDelayed(mADRunnable, 1000);
                } else {
                    bmPhone = BitmapFactory.decodeResource(getResources(), R.drawable.alretra_ad_def_phone, defoptions);
                    mVBind.alretraAd.setImageBitmap(bmPhone);
                }
            } else {
                location = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.image_fileName_pad);
                if (location != null) {
                    mVBind.alretraAd.setImageResource(R.drawable.alretra_ad_def_pad);
                    mMyHandler.removeCallbacks(mADRunnable);
                    mMyHandler.postDelayed(mADRunnable, 1000);
                } else {
                    // The pad default is also held in bmPhone, so onDestroy recycles it through
                    // that field.
                    bmPhone = BitmapFactory.decodeResource(getResources(), R.drawable.alretra_ad_def_pad, defoptions);
                    mVBind.alretraAd.setImageBitmap(bmPhone);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the countdown, the skip button and the web view result; it always finishes this
     * activity after opening the next one.
     */
    public void startSelectModel() {
        // A stored user bean together with FIRST_OPEN_APP goes straight to NewSelectTableActivity.
        if (!"".equals(PreferencesUtils.getInstance().getString("USERBEAN", "")) && PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false)) {
            openActivity(NewSelectTableActivity.class);
        } else {

            // Without agreement to the use agreement, FirstOpenAppActivity opens with type 0; once
            // agreed, WelcomeTwoActivity opens instead.
            if (!PreferencesUtils.getInstance().getBoolean("IS_AGREE_USE_AGREEMENT", false)) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                openActivity(FirstOpenAppActivity.class, bundle);
            } else {
                openActivity(WelcomeTwoActivity.class);
            }

        }
        finish();


    }

    /**
     * Starts the countdown after 10 ms and sets up the first image.
     */
    public void addAd() {
        timeHandler.postDelayed(timeRunnable, 10);
        setImageView();
    }

    public void setImageView() {

        // With a network the ad is asked of the user centre (off the main thread), and the image
        // comes from its reply handled in getResult.
        if (!app.getNetUtil().isNetWork()) {
            setDefuleBg();
        } else {
            ChildThread.post(mRunnable);
        }

    }

    /**
     * Runs all ad messages on the main looper; messages are dropped once the weakly held activity
     * is gone, while the cases read this activity's fields directly.
     */
    class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Codes 10 and 11 both fall back to setDefuleBg.
                    case 10:
                        LogX.e("-----10----------");
                        setDefuleBg();
                        break;
                    case 11:
                        LogX.e("-----11----------");
                        setDefuleBg();
                        break;
                    // Loads the cached file for the current device type and downloads only when
                    // none loads; if one is cached, setDefuleBg shows it with the fade-in.
                    case 12:
                        Bitmap bmActive;
                        if (moble == 1) {
                            bmActive = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.inage_fileName_phone);
                        } else {
                            bmActive = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.image_fileName_pad);
                        }
                        if (bmActive == null) {
                            downloadPic(msg);
                        } else {
                            setDefuleBg();
                        }
                        break;
                    case 13:
                        downloadPic(msg);
                        break;
                    // A failed download leaves bitmap null, so the current image stays and nothing
                    // is saved.
                    case 14:
                        if (bitmap != null) {
                            mVBind.alretraAd.setImageBitmap(bitmap);
                            if (moble == 1) {
                                // The downloaded image is saved under the phone or pad file name,
                                // which setDefuleBg and message 12 read on later launches.
                                app.getUtils().savaADImage(bitmap, Constants.image_filePath, Constants.inage_fileName_phone);
                            } else {
                                app.getUtils().savaADImage(bitmap, Constants.image_filePath, Constants.image_fileName_pad);
                            }
                            PreferencesUtils.getInstance().putString("adVersion", pendingAdVersion);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Removes only pending ticks; a tick that is already running still finishes its work.
     */
    public void cancelTimer() {
        timeHandler.removeCallbacks(timeRunnable);
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed and the launcher unregistered before the bitmaps are
        // recycled.
        mMyHandler.removeCallbacks(mADRunnable);
        ucenterThread.destoeyThread();
        if (registerActivity != null)
            registerActivity.unregister();
        super.onDestroy();
        cancelTimer();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (bmPhone != null) {
            bmPhone.recycle();
            bmPhone = null;
        }
        if (bmPad != null) {
            bmPad.recycle();
            bmPad = null;
        }
        // Removes pending messages 1, 10 and 11 before dropping the handler reference; messages
        // 12, 13 and 14 are not removed here.
        if (mMyHandler != null) {
            mMyHandler.removeMessages(1);
            mMyHandler.removeMessages(11);
            mMyHandler.removeMessages(10);
            mMyHandler = null;
        }

    }

    /**
     * Any stop, including being covered by the next screen, finishes this activity, except while
     * a web view opened from here has not yet returned its result.
     */
    @Override
    public void onStop() {
        if (!waitingWebResult)
            finish();
        super.onStop();
    }
}
