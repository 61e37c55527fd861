/*
 * Hosts the app's four-tab home screen and runs a long startup sequence behind it. initWidget
 * reads developer and customer-mode flags, starts services, registers this activity as a drone
 * listener and the USB receiver, and starts network work: token refresh, firmware info, server
 * configuration, and crash and flight-log uploads. It also migrates media records and flight-log
 * folders, then builds the ViewPager2 tabs through initViews, init and widgetListener. Background
 * results reach the UI either through MyHandler messages (1 update info, 3 country code, 14/15
 * upload results, 203/204 toast throttling) or through runOnUiThread. Server configuration and
 * update info are cached in PreferencesUtils so an offline start can replay them, and flags in
 * Constants and preferences coordinate activation, trial-aircraft prompts and update dialogs
 * across these paths.
 */
package com.alretra.drone.activities.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.ContentObserver;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.peltalin.db.DBDao;
import com.peltalin.db.VideoPhotos;
import com.peltalin.ui.EditVideoMainFragment;
import com.peltalin.util.AlxImageLoader;
import com.peltalin.util.CutUtil;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.base.TabStateFragmentAdapter;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.activities.bean.AirCarefreeBean;
import com.alretra.drone.activities.bean.DroneTryBean;
import com.alretra.drone.activities.bean.ExpAirResultBus;
import com.alretra.drone.activities.bean.UpdateAppBus;
import com.alretra.drone.activities.fragment.HomeServiceFragment;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.dialogs.CheckCountDialog;
import com.alretra.drone.dialogs.Module4GPublicityDialog;
import com.alretra.drone.dialogs.UpdateSoftDialog;
import com.alretra.drone.drone.variables.Version;
import com.alretra.drone.equipmentManage.bean.AbnormalList;
import com.alretra.drone.flysch.fragment.NewFlySchoolFragment;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.bean.ActivationResponse;
import com.alretra.drone.alretraDrone.api.bean.CommonResponse;
import com.alretra.drone.alretraDrone.api.bean.ConfigData;
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean;
import com.alretra.drone.alretraDrone.api.bean.UploadLogFileResponse;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.LocationUtils;
import com.alretra.drone.utils.MD5Util;
import com.alretra.drone.utils.PhoneInfoUtil;
import com.alretra.drone.utils.PreferenceUtils;
import com.alretra.drone.utils.UpdateBean;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.language.LocaleUtil;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonActivation;
import com.bridalor.drone.bean.CommonNotify;
import com.lorbelix.InstructionsActivity;
import com.lorbelix.StartActivityManager;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.priroLin.utils.CutConstants;
import com.lorlavel.model.ListNoflyArea;
import com.lorlavel.model.NoflyArea;
import com.lorlavel.util.GsonUtils;
import com.elnotix.bean.DataHolder;
import com.elnotix.db.DBRecord;
import com.elnotix.file.FileRecord;
import com.elnotix.util.SendUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements OnExitAppListener so the model-selection fragment can end the app through doExitApp.
 * Implements OnDroneListener so the drone event bus delivers onDroneEvent; initWidget adds the
 * listener and onDestroy removes it.
 */
public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Both app and drone are assigned in initWidget and are dereferenced without null checks by
     * almost every method, lifecycle callback and drone event below, so initWidget has to run
     * before any of them.
     */
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Read from IS_CUSTOMER_MODE in initWidget and again on every onResume. While it is true,
     * initWidget skips the token refresh and the flight-log upload.
     */
    private boolean isCustomerMode = false;
    /**
     * Holds the time of the last back press that showed the exit toast. onBackPressed compares
     * each new press against it to allow a double-press exit.
     */
    private long firstTime;
    /**
     * Set to true in onResume and cleared in onStop when the application reports it is no longer
     * in the foreground.
     */
    private boolean isActive;
    private TabStateFragmentAdapter mMyFragmentPagerAdapter;
    /**
     * Holds the index of the visible tab, 0 to 3, as set by mPageListener. checkStatusBar reads it
     * to pick the status-bar icon colour after resume or a status-bar reset.
     */
    private int currentPosition = 0;
    private EditVideoMainFragment mEditVideoMainFragment;
    private NewPersonalFragment personalFragment;
    private NewFlySchoolFragment mNewFlySchoolFragment;
    private HomeServiceFragment mHomeServiceFragment;
    private NewSelectModelsFragment selectModelsFragment;

    private CheckCountDialog checkDialog;
    /**
     * Single-thread executor that moveMedia2Pri uses for its copy job. When the job ends it is
     * shut down and set to null on the UI thread, so it serves one migration per activity
     * instance.
     */
    private ExecutorService single = Executors.newSingleThreadExecutor();
    /**
     * videolist and piclist are filled on the UI thread by moveMedia2Pri and then read by the
     * background copy task, which relies on them keeping the paths whose database rows were
     * already deleted.
     */
    private List<VideoPhotos> videolist;
    private List<VideoPhotos> piclist;
    /**
     * Page order is fixed by init: 0 model selection, 1 video editing, 2 service, 3 personal, 4 fly school. The
     * indexes in the page callback, setTableMainBg and checkStatusBar all assume this order.
     */
    private ArrayList<BaseFragment> alFragment = new ArrayList<BaseFragment>();

    /**
     * Static paths built once at class load from the external storage root. The flight-log methods
     * below use FileRecord.txtrecordFilePath, not these fields.
     */
    public static String txtrecordFilePath = Environment.getExternalStorageDirectory().getPath() + "/data/flyblackhawk/txtrecordFile/test";
    public static String outputs = Environment.getExternalStorageDirectory().getPath() + "/data/flyblackhawk/txtrecordFile/ttt.zip";

    /**
     * When either flag is set, getMyLocation may replace the phone's position with fixed
     * coordinates chosen by further developer preferences.
     */
    private boolean isDeveloperMode = false, isDeveloperTest = false;
    /**
     * Guard that keeps the buy/payment prompt from showing more than once. getProductBySn sets it
     * after showing the prompt. It is cleared when an ExpAirResultBus event arrives and when
     * ALRETRA_AIR_CONNECTION fires while the activity is in front.
     */
    private boolean isShowBuyPaymentBalance = false;

    /**
     * Both launchers are registered near the end of initWidget. registerActivity opens the app's
     * system settings page and ignores its result. emtaRegisterActivity opens the
     * experience-machine terms screen and re-queries the product on RESULT_OK. onDestroy
     * unregisters both.
     */
    private ActivityResultLauncher<Intent> registerActivity =null;
    private ActivityResultLauncher<Intent> emtaRegisterActivity =null;


    /**
     * Passes relaunch intents on to the model-selection fragment, which does not exist until init
     * has built the pages.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (selectModelsFragment != null) {
            selectModelsFragment.onNewIntent(intent);
        }
    }

    /**
     * Hands the logged-in user's email to SystemErrorUpload through its static field, then starts
     * the automatic error upload. It needs systemErrorUpload, which initWidget creates well before
     * it calls this method.
     */
    private void uploadErrorLog(){
        UserInfoResponse userInfoResponse = PreferencesUtils.getInstance().getPrefUserInfo();
        if(userInfoResponse != null && !TextUtils.isEmpty(userInfoResponse.getEmail())){
            SystemErrorUpload.useremail = userInfoResponse.getEmail();
        }
        systemErrorUpload.autoUploadError();

    }

    private SystemErrorUpload systemErrorUpload;
    /**
     * Shows the check dialog once the stored counter reaches 5 and resets the counter to 0 at the
     * same time. For example, a stored count of 5 shows the dialog and writes 0; a count of 4 does
     * nothing.
     */
    private void checkCount() {
        int count = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
        if (count >= 5) {
            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", 0);
            checkDialog = new CheckCountDialog(this);
            checkDialog.show(this);
        }
    }

    /**
     * Moves media records whose paths are outside the app's private directory. On the UI thread it
     * deletes their database rows and notes whether any existed. If any did, a background job
     * copies each file that still exists into the crop-origin folders and saves a new record with
     * the copied metadata. A loading overlay stays visible while the job runs.
     */
    private void moveMedia2Pri() {
        boolean iswork = false;
        try {
            // List "0" is handled as video, since its paths are resolved with getVideoContentUri
            // below. List "1" is handled as images through getImageContentUri.
            videolist = DBDao.INSTANCE.selectData("0");
            for (int i = 0; i < videolist.size(); i++) {
                VideoPhotos video = videolist.get(i);
                // The then-branch is empty on purpose in effect: records already under the private
                // path stay as they are. Every other record is deleted here and marks that copying
                // is needed.
                if (video.getPhotoVideoPath().contains("com.exo.flyblackhawk/files/flyblackhawk/data/flyblackhawk")) {
                } else {
                    iswork = true;
                    // The row is deleted before the copy, while the in-memory list keeps the old
                    // path so the background task can still find the file.
                    DBDao.INSTANCE.deletePathData(video.getPhotoVideoPath());
                }
            }
            piclist = DBDao.INSTANCE.selectData("1");
            for (int i = 0; i < piclist.size(); i++) {
                VideoPhotos photo = piclist.get(i);
                if (photo.getPhotoVideoPath().contains("com.exo.flyblackhawk/files/flyblackhawk/data/flyblackhawk")) {
                } else {
                    iswork = true;
                    DBDao.INSTANCE.deletePathData(photo.getPhotoVideoPath());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (iswork) {
            mVBind.alretraCutDialogLayload.setVisibility(View.VISIBLE);
            // The copy runs off the UI thread because each file is copied in full. The overlay
            // shown just above is hidden only from the runOnUiThread blocks at the end of this
            // task.
            single.execute(() -> {
                try {
                    // Waits two seconds before copying starts, so the overlay is on screen for at
                    // least that long.
                    Thread.sleep(2000);
                    for (int i = 0; i < videolist.size(); i++) {
                        VideoPhotos video = videolist.get(i);
                        // Applies the same private-path filter again, so only the records deleted
                        // above are re-created.
                        if (video.getPhotoVideoPath().contains("com.exo.flyblackhawk/files/flyblackhawk/data/flyblackhawk")) {
                        } else {
                            // Files that no longer exist are skipped. Their rows were already
                            // deleted and no replacement is saved, so they drop out of the
                            // database.
                            if (new File(video.getPhotoVideoPath()).exists()) {
                                if (!new File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                                    new File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs();
                                }
                                Uri videoContentUri = AlxImageLoader.getVideoContentUri(AlretraApplication.getApplication(), video.getPhotoVideoPath());
                                // From API level O the copy goes through the content URI; on older
                                // levels it goes through the raw file path.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    CutUtil.INSTANCE.uriToFileApiQ(AlretraApplication.getApplication(), videoContentUri, video.getPhotoVideoPath());
                                }else {
                                    CutUtil.INSTANCE.pathToFileApiQ(video.getPhotoVideoPath());
                                }
                                // The new path is the target folder constant joined directly to
                                // the original file name, so that constant must end with a
                                // separator. For example, ".../DCIM/a.mp4" becomes
                                // ALRETRA_CROP_ORIGIN_VIDEO + "a.mp4".
                                String localPath = CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + new File(video.getPhotoVideoPath()).getName();
                                // Every field except the path is copied from the old record, so
                                // favourites, duration, play time, selection and date carry over
                                // to the moved file.
                                VideoPhotos v = new VideoPhotos();
                                v.setType(video.getType());
                                v.setPhotoVideoPath(localPath);
                                v.setDurring(video.getDurring());
                                v.setIsCollect(video.getIsCollect());
                                v.setPhotoVideoPlayTime(video.getPhotoVideoPlayTime());
                                v.setSelect(video.getSelect());
                                v.setPhotoVideoDate(video.getPhotoVideoDate());
                                DBDao.INSTANCE.saveData(v);
                            }
                        }
                    }
                    // This loop mirrors the video loop, using the picture folder and image content
                    // URIs.
                    for (int j = 0; j < piclist.size(); j++) {
                        VideoPhotos photo = piclist.get(j);
                        if (photo.getPhotoVideoPath().contains("com.exo.flyblackhawk/files/flyblackhawk/data/flyblackhawk")) {
                        } else {
                            if (new File(photo.getPhotoVideoPath()).exists()) {
                                if (!new File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                                    new File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs();
                                }
                                Uri imageContentUri = AlxImageLoader.getImageContentUri(AlretraApplication.getApplication(), photo.getPhotoVideoPath());
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    CutUtil.INSTANCE.uriToFileApiQ(AlretraApplication.getApplication(), imageContentUri, photo.getPhotoVideoPath());
                                }else {
                                    CutUtil.INSTANCE.pathToFileApiQ(photo.getPhotoVideoPath());
                                }
                                String localPath = CutConstants.ALRETRA_CROP_ORIGIN_PIC + new File(photo.getPhotoVideoPath()).getName();
                                VideoPhotos p = new VideoPhotos();
                                p.setType(photo.getType());
                                p.setPhotoVideoPath(localPath);
                                p.setDurring(photo.getDurring());
                                p.setIsCollect(photo.getIsCollect());
                                p.setPhotoVideoPlayTime(photo.getPhotoVideoPlayTime());
                                p.setSelect(photo.getSelect());
                                p.setPhotoVideoDate(photo.getPhotoVideoDate());
                                DBDao.INSTANCE.saveData(p);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogX.e(e.getMessage());
                    runOnUiThread(() -> {
                        mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
                        if (single != null) {
                            single.shutdown();
                            single = null;
                        }
                    });
                }
                // On the normal path this hides the overlay and releases the executor on the UI
                // thread. After this, single is null for the rest of the activity's life.
                runOnUiThread(() -> {
                    mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
                    if (single != null) {
                        single.shutdown();
                        single = null;
                    }
                });
            });
        } else {
            mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
        }
    }

    /**
     * Writes false to SHEARE_SDK_PRIVACY the first time it runs, while the stored value still has
     * its default of true. Later calls return at the guard, whatever argument is passed.
     */
    private void submitPrivacyGrantResult(boolean grant) {
        if (!PreferencesUtils.getInstance().getBoolean("SHEARE_SDK_PRIVACY", true)) {
            return;
        }
        PreferencesUtils.getInstance().putBoolean("SHEARE_SDK_PRIVACY", false);
    }

    /**
     * Wires the delete and share buttons, clears the tab icon backgrounds and records the real
     * screen size. initWidget calls it before init builds the pager.
     */
    protected void initViews() {
        mVBind.newCutButtomLay.setOnClickListener(onClickListener);
        mVBind.cutMainDelete.setOnClickListener(onClickListener);
        mVBind.cutMainShare.setOnClickListener(onClickListener);
        setDefulRadioButtonBg();
        getScreenValue();
        mVBind.alretraMainTableViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each case is empty and the listener returns false, so touches are never consumed
                // and ViewPager2 still handles swipes itself.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: // 按下
                        break;
                    case MotionEvent.ACTION_MOVE: // 移动
                        break;
                    case MotionEvent.ACTION_UP: // 抬起
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the five pages in their fixed order, attaches them through TabStateFragmentAdapter
     * and registers mPageListener. It then selects the first tab. The factory calls also fill the
     * fragment fields that the rest of the activity calls into.
     */
    protected void init() {
        alFragment.clear();
        alFragment.add(0, selectModelsNewInstance());
        alFragment.add(1, editVideoNewInstance());
        alFragment.add(2, tvHomeServiceFragment());
        alFragment.add(3, personNewInstance());
        alFragment.add(4, flySchoolNewInstance());
        // The offscreen page limit below is set to the page count, 5, so every page stays alive
        // and switching tabs does not recreate fragments or lose their state.
        mMyFragmentPagerAdapter = new TabStateFragmentAdapter(getSupportFragmentManager(), alFragment,getLifecycle());
        mVBind.alretraMainTableViewPager.setAdapter(mMyFragmentPagerAdapter);
        mVBind.alretraMainTableViewPager.setOffscreenPageLimit(alFragment.size());
        mVBind.alretraMainTableViewPager.registerOnPageChangeCallback(mPageListener);
        mVBind.alretraMainTableViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        selectMain();
    }

    private int screenWidth, screenHeight;

    /**
     * Stores the real display width and height under the SCREEN_REAL_* keys. exitApp zeroes only
     * the separate SCREEN_WIDTH and SCREEN_HEIGHT keys, so these values survive an exit.
     */
    private void getScreenValue() {
        screenWidth = HViewUtils.getRealWidth(this);
        screenHeight = HViewUtils.getRealHeight(this);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_WIDTH, screenWidth);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_HEIGHT, screenHeight);

    }


    /**
     * Loads the no-fly asset and writes it to the air database on a new plain thread, so the file
     * read and insert stay off the UI thread.
     */
    private void initAirLocation() {
        new Thread(() -> {
            getJsonGPS();
        }).start();
    }

    /**
     * Debounced under the key "getMyLocation" with a 1000 ms window. A worker thread takes the
     * current location, turns it into a country code and posts it as message 3. MyHandler stores
     * the code and removes the location listener.
     */
    private void getMyLocation() {
        if (Utils.isFastClick("getMyLocation", 1000)) {
            return;
        }
        new Thread(() -> {
            try {
                // A null location ends the worker silently, so the previously stored country code
                // stays in place.
                Location mdroneLatLon = LocationUtils.getInstance(mBContext).showLocation();
                if (null != mdroneLatLon) {
                    String countryCode;
                    if (isDeveloperMode||isDeveloperTest) {
                        // The abroad flag is checked before the second flag, so if both are set
                        // the first set of fixed coordinates wins. With neither flag set, the real
                        // position is used even in developer mode.
                        if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {//国际版测试
                            countryCode = Utils.getCountryCode(mBContext, 41.387036, -105.992575);
                        } else if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {//马来西亚
                            countryCode = Utils.getCountryCode(mBContext, 4.575728, 102.034665);
                        } else {
                            countryCode = Utils.getCountryCode(mBContext, mdroneLatLon.getLatitude(), mdroneLatLon.getLongitude());
                        }
                    } else {
                        countryCode = Utils.getCountryCode(mBContext, mdroneLatLon.getLatitude(), mdroneLatLon.getLongitude());
                    }

                    // An empty code is dropped, which keeps a stale but valid stored country
                    // instead of overwriting it with nothing.
                    if (!TextUtils.isEmpty(countryCode)) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", countryCode);
                        message.setData(bundle);
                        message.what = 3;
                        mHandler.sendMessage(message);
                    }
                }
            } catch (Exception ex) {
                // Every exception on the worker is swallowed, so a failed lookup also leaves the
                // stored country code unchanged.
                ex.toString();
            }
        }).start();
    }

    /**
     * Synchronized, so overlapping initAirLocation threads insert one at a time. A null parse
     * result returns without touching the air database.
     */
    public synchronized void getJsonGPS() {
        String json = getJSONData();
        ListNoflyArea lorlaVel = GsonUtils.fromJson(json, ListNoflyArea.class);
        if (lorlaVel == null) {
            return;
        }
        List<NoflyArea> areas = lorlaVel.getLorlaVel();

        app.getAirDao().addNewAirs(areas);

    }

    /**
     * Joins every line of nofly.json without line breaks, which is harmless for JSON. If opening
     * or reading fails, it returns whatever was read so far, which may be an empty string.
     */
    public String getJSONData() {
        AssetManager am = getAssets();
        StringBuffer sb = new StringBuffer();
        String s = "";
        String fileName = "nofly.json";
        try (InputStream is = am.open(fileName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(is))) {
            while ((s = bf.readLine()) != null) {
                sb.append(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public NewSelectModelsFragment selectModelsNewInstance() {
        selectModelsFragment = new NewSelectModelsFragment();
        return selectModelsFragment;
    }

    /**
     * Besides creating the fragment, this makes the cut bottom bar visible as a side effect. The
     * drone event ALRETRA_CUT_SHOW_MAIN_TABLE later controls that bar.
     */
    public EditVideoMainFragment editVideoNewInstance() {
        mEditVideoMainFragment = new EditVideoMainFragment();
        mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
        return mEditVideoMainFragment;
    }

    /**
     * Marks the fragment to use the new-thread mode of BaseFragment. onResume sets the same flag
     * again on every return.
     */
    public NewPersonalFragment personNewInstance() {
        personalFragment = new NewPersonalFragment();
        personalFragment.setBaseFragmentNewThread(true);
        return personalFragment;
    }

    public NewFlySchoolFragment flySchoolNewInstance() {
        mNewFlySchoolFragment = NewFlySchoolFragment.newInstance();
        return mNewFlySchoolFragment;
    }

    public HomeServiceFragment tvHomeServiceFragment() {
        mHomeServiceFragment = HomeServiceFragment.newInstance();
        return mHomeServiceFragment;
    }

    /**
     * This screen uses no presenter, so the base class receives null.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isOrHorMode() {
        return false;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Hooks the four tab buttons to mOnClick and sets their icons. Must run after init, because
     * the click handlers move the pager that init attaches.
     */
    protected void widgetListener() {
        mVBind.alretraMainTableMainRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTableMakeRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTableFaqRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTablePerRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTableFlySchRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTableFlySchRoot.setVisibility(View.VISIBLE);
        mVBind.alretraMainTableFlySch.setImageResource(R.drawable.alretra_main_table_flysch_en_icon);
        mVBind.alretraMainTableMain.setImageResource(R.drawable.alretra_main_table_en_icon);
        mVBind.alretraMainTableMake.setImageResource(R.drawable.alretra_main_table_make_en_icon);
        mVBind.alretraMainTableFaq.setImageResource(R.drawable.alretra_main_table_faq_en_icon);
        mVBind.alretraMainTablePer.setImageResource(R.drawable.alretra_main_table_person_en_icon);
    }

    /**
     * Runs on every page change. It cancels any media selection in the editing fragment first, so
     * that fragment must already exist; init creates it before registering this callback.
     */
    private ViewPager2.OnPageChangeCallback mPageListener = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            mEditVideoMainFragment.moveCancelSelect();
            switch (position) {
                case 0:
                    // Tab 0 passes true and every other tab passes false, matching the values
                    // checkStatusBar applies after resume.
                    StatusBarUtil.changStatusIconCollor(mBContext, true);
                    selectMain();
                    break;
                case 1:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    selectMakeMovie();
                    // Requests storage permission only while no permission dialog is on screen, so
                    // repeated swipes to this tab do not stack requests or dialogs. The condition
                    // is equivalent to "alertDialog is null or not showing".
                    if (alertDialog == null || (alertDialog != null && !alertDialog.isShowing())) {
                        // API level 33 (TIRAMISU) and above use one permission array and older
                        // levels use the other, because the storage permissions differ by platform
                        // level.
                        String[] permis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? storageMT33Permissions : storageBELOW33Permissions;
                        PermissionReq.with(mBContext).permissions(permis).result(new ResultListener() {
                            @Override
                            public void onGranted() {
                                if (mEditVideoMainFragment != null) {
                                    mEditVideoMainFragment.initView();
                                }

                            }

                            @Override
                            public void onDenied() {
                                alertDialog = new CommonDialog.BuilderType(mBContext)
                                        .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                                        .setTitle(R.string.permission_set_title)//设置相机，相册，存储权限
                                        .setContent(PermissionUtil.getDialogMessage(mBContext, 2))
                                        .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                // Opens the system app-details page with
                                                // startActivity, so no result returns here. The
                                                // permission is requested again on the next visit to
                                                // this tab.
                                                startActivity(PermissionUtil.getAppDetailSettingIntent(mBContext));

                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setDisListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {

                                            }
                                        })
                                        .build();
                                alertDialog.setCancelable(false);
                                alertDialog.show();
                            }
                        }).request();
                    }
                    break;
                case 2:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    selectFaq();
                    break;
                case 3:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    selectPerson();
                    break;
                case 4:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    setTableMainBg(4);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Tab button taps only move the pager and highlight the icon. Status-bar colour and permission
     * handling happen in mPageListener when the page changes.
     */
    private View.OnClickListener mOnClick = (v) -> {
        switch (v.getId()) {
            case R.id.alretraMainTableMainRoot:
                selectMain();
                break;
            case R.id.alretraMainTableMakeRoot:
                selectMakeMovie();
                break;
            case R.id.alretraMainTableFaqRoot:
                selectFaq();
                break;
            case R.id.alretraMainTablePerRoot:
                selectPerson();
                break;
            case R.id.alretraMainTableFlySchRoot:
                mVBind.alretraMainTableViewPager.setCurrentItem(4);
                setTableMainBg(4);
                break;
        }
    };

    /**
     * Handles delete and share by delegating to the editing fragment. newCutButtomLay also uses
     * this listener but matches neither id, so taps on it do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cutMainDelete) {
                mEditVideoMainFragment.deleteSelectData();
            } else if (id == R.id.cutMainShare) {
                mEditVideoMainFragment.shareSelectPhoto();
            }
        }
    };

    /**
     * Saves the chosen index as LASTPRODUCTCHOOSE, sets the aircraft model string for indexes 0 to
     * 6 and stores the phone type. It opens the control screen directly only when name equals that
     * model and the aircraft is connected; otherwise it opens the instructions screen. For
     * example, select 2 with name "H817C9" while connected opens control, but select 2 with name
     * "H817D" opens instructions. Any other index only saves the preference.
     */
    private void gotoAirControl(int select, String name) {
        PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", select);
        switch (select) {
            case 0:
                drone.airBaseParameters.setAirSelectMode("H817D");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817D".equals(name) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;
            case 1:

                drone.airBaseParameters.setAirSelectMode("H817CY");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817CY".equals(name) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }

                break;
            case 2:

                drone.airBaseParameters.setAirSelectMode("H817C9");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817C9".equals(name) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }

                break;
            case 3:

                drone.airBaseParameters.setAirSelectMode("H717CK");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717CK".equals(name) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }

                break;
            case 4:

                drone.airBaseParameters.setAirSelectMode("H717D");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717D".equals(name) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }

                break;
            case 5:

                drone.airBaseParameters.setAirSelectMode("H717DR");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717DR".equals(name) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }

                break;
            case 6:

                drone.airBaseParameters.setAirSelectMode("H817DR");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817DR".equals(name) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        mEditVideoMainFragment.moveCancelSelect();//取消选择
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1000) {
            showShortToast(getString(R.string.alretra_again_exit));
            firstTime = secondTime;
        } else {
            exitApp();
        }

    }

    /**
     * Stops both bound services and resets screen and map-type preferences, then System.exit ends
     * the process at once. Nothing queued after it runs, including onDestroy's cleanup.
     */
    public void exitApp() {
        drone.mavLinkClient.stopBindService();
        app.getMAlretraUSBClient().stopBindService();
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_HEIGHT, 0);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_WIDTH, 0);
        PreferencesUtils.getInstance().putInt("CURRENT_MAP_TYPE_STATU", 0);
        System.exit(0);
    }

    /**
     * True between onResume and onPause. getProductBySn and ALRETRA_AIR_CONNECTION check it so
     * trial prompts appear only while this screen is visible.
     */
    private boolean isFront = false;

    /**
     * Clears the TypeCommon update and album flags, re-reads customer mode and reapplies the app
     * language and status-bar colour before the base class resumes.
     */
    @Override
    protected void onResume() {
        isFront = true;
        TypeCommon.isInUpdate = false;
        TypeCommon.isInAblum = false;
        if (personalFragment != null) {
            personalFragment.setBaseFragmentNewThread(true);
        }
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        if (!isActive) {
            isActive = true;
        }
        checkanguageChange();
        checkStatusBar();
        super.onResume();
    }

    /**
     * Passes the stored app language to LocaleUtil so a language change made on another screen
     * takes effect here on return.
     */
    private void checkanguageChange() {
        String languageCode = AppLanguageUtils.getAppLanguage(mBContext);
        LocaleUtil.checkSysLanguageC(mBContext, languageCode);
    }

    /**
     * Cancels any in-flight product-by-SN request by its tag, so its response cannot open trial
     * prompts while the screen is in the background.
     */
    @Override
    protected void onPause() {
        isFront = false;
        super.onPause();
        OkHttpUtil.getInstance().cancelRequest(OkHttp_NSTA_ProductBySn);
    }

    /**
     * Clears isActive only when the whole application has left the foreground, not when another of
     * its activities covers this one.
     */
    @Override
    public void onStop() {
        super.onStop();
        boolean flag = app.isForegroundMethod();
        if (!flag) {
            isActive = false;
        }
    }

    /**
     * Reports location as available when either the GPS or the network provider is enabled. It
     * uses locationManager, which initWidget assigns.
     */
    public boolean gpsIsOpen() {
        boolean gpsIsOpen = false;
        boolean isGPSProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSProvider || isNetworkProvider) {
            gpsIsOpen = true;
        } else {
            gpsIsOpen = false;
        }
        return gpsIsOpen;
    }

    private LocationManager locationManager;

    /**
     * The provider observer is registered only after the user has agreed to the usage agreement.
     * onDestroy unregisters it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (PreferencesUtils.getInstance().getBoolean("IS_AGREE_USE_AGREEMENT", false)) {
            getContentResolver().unregisterContentObserver(mGpsMonitor);
            getContentResolver().registerContentObserver(Settings.Secure.getUriFor(android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
        }
    }

    /**
     * Created with a null handler, so onChange is delivered on a binder thread rather than the
     * main thread. When the location settings change and any provider is on, drone location is
     * reopened.
     */
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (gpsIsOpen()) {
                drone.gpsManager.openLocation();
            }
        }
    };
    /**
     * Most recent product data from getProductBySn, kept so the buy/payment prompt can be given
     * the same bean.
     */
    private AirCarefreeBean tempAirCarefreeBean = null;
    /**
     * Target trial-aircraft state taken from the server. It starts at 1 until a response supplies
     * another value.
     */
    private int droneTryState = 1;
    private Handler expAirHandler = new Handler(Looper.getMainLooper());
    /**
     * Resends the set-trial-status command once a second until the aircraft reports the target
     * state. It removes its own pending copy first, so only one loop runs. Example: target 2 and
     * reported 1 sends and reschedules; once the aircraft reports 2, the loop stops.
     */
    private Runnable expAirRunnable = new Runnable() {
        @Override
        public void run() {
            expAirHandler.removeCallbacks(expAirRunnable);
            if (droneTryState != drone.airBaseParameters.getExpAircraftStatus()) {
                drone.sendMsgAPIH517A.activationExpAir(CommonActivation.activationMsg.HBS_SERIALNUM_SET_EXP_STATUS.getValue(), "", droneTryState);// 发送
                expAirHandler.postDelayed(this, 1000l);
            }
        }
    };
    /**
     * Counts crash-log uploads the server accepted during the current uploadCrashLog pass.
     */
    private int index = 0;

    /**
     * Order matters here. app and drone are fetched first, the handler is created before any
     * request can post to it, locationManager is set before the GPS observer can fire, and
     * systemErrorUpload exists before uploadErrorLog. The views, pager and tab listeners are built
     * only after the network work has started.
     */
    @Override
    public void initWidget() {
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);
        systemErrorUpload = new SystemErrorUpload(null);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        if (!DataHolder.getInstance().isStartService()) {
            AlretraDroneApplication.mAVClient.startService();
        }
        String phoneID = "";
        // The device ID is read only after the usage agreement. An all-zero ID is treated as
        // absent and stored as an empty string, which makes initServerConfig skip device-type
        // matching.
        if (PreferencesUtils.getInstance().getBoolean("IS_AGREE_USE_AGREEMENT", false)) {
            phoneID = Settings.Secure.getString(mBContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(phoneID) && !phoneID.equals("0000000000000000")) {
            PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", phoneID);
        } else {
            PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", "");
        }

        // Clears the temporary no-fly flag on every start. initServerConfig sets it again only if
        // the current position falls inside a configured zone.
        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", false);
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        if (mHandler == null) {
            mHandler = new MyHandler(mBContext);
        }
        // FLYE_RROR_LOGS_FRESH defaults to true, so the first launch empties FLYERRORLOGS once and
        // then stores false so later launches keep the log.
        boolean only = PreferencesUtils.getInstance().getBoolean("FLYE_RROR_LOGS_FRESH", true);
        if (only) {
            PreferencesUtils.getInstance().putBoolean("FLYE_RROR_LOGS_FRESH", false);
            PreferencesUtils.getInstance().putString("FLYERRORLOGS", "");
        }

        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        http = new FinalHttp();
        drone.events.addDroneListener(this);
        // Registers page value 0 with the common button status; onDestroy removes it.
        app.drone.commonButtonStatus.addPageValue(0);//切换到主页
        initAirLocation();
        // The token is refreshed only with a network connection and outside customer mode. That
        // call also sets userInfo, which later config handling needs for its per-user tips.
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance()) && !isCustomerMode) { //更新token
            updateTokenInfo();
        }
        // Set to 1 just before the USB branch below checks it, so that branch runs on this start.
        // onDestroy sets it back to 0.
        Utils.ALRETRA_AOA_APP_IS_START = 1;
        FileUtil.deleteDir(PicFileParameter.tempFilePath);

        //注册广播
        LocalBroadcastManager.getInstance(mBContext)
                .registerReceiver(app.getMUSBBroadcastReceiver().getMUSBUpdateReceiver(),
                        app.getMUSBBroadcastReceiver().mUSBIntentFilter());

        drone.gpsManager.openLocation();
        PreferencesUtils.getInstance().putBoolean("IS_FIRST_IN", false);
        PreferencesUtils.getInstance().putLong("STS_UPDATA_TIME", 0L);
        if (Utils.ALRETRA_AOA_APP_IS_START == 1) {
            // If the USB link is stopped, a connection is opened with argument 2; otherwise it is
            // only logged as already connecting.
            if (ConnectStatus.mIsStoped) {
                LogX.e("USB----- Alretra2AoAActivity NewSelectTableActivity APP已打开 开始连接");
                ((AlretraDroneApplication) AlretraDroneApplication.getApplication()).getMAlretraUSBClient().opneConnectedUSB(2);
            } else {
                LogX.e("USB----- Alretra2AoAActivity NewSelectTableActivity USB 已在连接");
            }
        }
        // Firmware info is cached as raw text under FIRMWARE_VERSIONS. The server-config request
        // then drives the update checks through initServerConfig.
        getFirmwareUpdate();
        getServiceConfig();
        // Flight logs are uploaded only for a logged-in user outside customer mode.
        if (!isCustomerMode && PreferencesUtils.getInstance().getPrefUserInfo() != null) {
            uploadFlyLog();
        }
        submitPrivacyGrantResult(true);//同意隐私政策
        // INSTALL_TIME is written only while it still holds its default of 0, so it keeps the
        // first launch time.
        if (PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0L) == 0) {
            PreferencesUtils.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis());
        }
        moveMedia2Pri();
        moveFlylog2UserDir();
        uploadErrorLog();
        LocationUtils.getInstance(mBContext).getLocation();
        new DBRecord(mBContext).open();
        // Shows the networking tip when the connection type is not 2, airplane mode is off and the
        // tip has not yet been shown in this process. Constants.isTipNetworking is set only after
        // the dialog actually shows, so a finishing activity leaves it for a later start.
        int netType = BaseNetworkManager.getInstance().isNetworkConnected();
        if (netType != 2 && !Utils.getAirplaneMode(mBContext) && !Constants.isTipNetworking) {
            runOnUiThread(() -> {
                CommonDialog alertDialog = new CommonDialog.BuilderType(mBContext)
                        .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context11) + "\n" + getString(R.string.permission_set_context12))
                        .setLeftButton(getResources().getString(R.string.give_away_tips1), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Launches the settings page through the registered launcher,
                                // whose result is not acted on. The null check covers a tap before
                                // initWidget has reached its registration.
                                if(registerActivity!=null){
                                    registerActivity.launch(PermissionUtil.getAppDetailSettingIntent(mBContext));
                                }

                                dialogInterface.dismiss();
                            }
                        })
                        .setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                            }
                        })
                        .build();
                if (!isFinishing()) {
                    alertDialog.show();
                    Constants.isTipNetworking = true;
                }
            });
        }
        uploadCrashLog();
        // Views are set up after the network work has begun. The menu background below gets alpha
        // 50 on the 0–255 scale, about 20 percent opacity.
        initViews();
        mVBind.menuBg.getBackground().setAlpha(50);//0~255透明度值
        init();
        widgetListener();
        checkCount();
        //4G模块限时推广
        show4GModulePublicityDialog();
        //app检查更新
        addSubscription(RxBus.getDefault().toObservableSticky(UpdateAppBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expAirResultBus -> {
                    // Sticky UpdateAppBus handler that decides between an update dialog and
                    // gotoAirControl. XHUBSAN2_ANDRIOD_UPGRATE holds entries like
                    // "A:120_1;B:130_0". For aircraft name "B" that gives minimum code 130 and
                    // type 0. A local code of 125 sets isFocusUpdate to 2 and shows a forced
                    // dialog without navigating. A local code of 135 with a server code of 140 and
                    // type 0 sets 1 and goes straight to control.
                    int localCode = Version.getVersionCode(app);
                    String version = PreferencesUtils.getInstance().getString("XHUBSAN2_ANDRIOD_UPGRATE", "");
                    String json = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
                    UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
                    try {
                        String url = "";
                        String description = "";
                        // URL and description come only from a code-600 response; otherwise they
                        // stay empty and any dialog shown has blank content.
                        if (updateBean != null && updateBean.getCode() == 600) {
                            url = updateBean.getData().getAppurl();
                            description = updateBean.getData().getDescription();
                        }
                        try {
                            String result = version;
                            // A non-empty rule string enables per-model forced updates. An empty
                            // one falls back to a plain server-version comparison with the
                            // once-a-day prompt.
                            if (!TextUtils.isEmpty(result)) {//强制更新
                                String[] results = result.split(";");
                                long lowAppCodeVersion = 0;
                                int updateType = 0;
                                for (int i = 0; i < results.length; i++) {
                                    String entry = results[i];
                                    String[] nameAndRule = entry.split(":");
                                    // Entries that are not exactly "key:value", or whose value
                                    // does not split into two parts on "_", are ignored. If
                                    // several entries match the name, the last one wins.
                                    if (nameAndRule.length == 2) {
                                        if (expAirResultBus.getAutoAirName().equals(nameAndRule[0])) {
                                            String[] versionAndType = nameAndRule[1].split("_");
                                            if (versionAndType.length == 2) {
                                                lowAppCodeVersion = Long.parseLong(versionAndType[0]);
                                                updateType = Integer.parseInt(versionAndType[1]);
                                            }
                                        }
                                    }
                                }
                                //当前app版本小于强制更新的版本号
                                if (localCode < lowAppCodeVersion) {//强制更新
                                    // A forced update returns without navigating, so the user
                                    // cannot reach the control screen from here.
                                    Constants.isFocusUpdate = 2;
                                    showUpdateDialog(url, description);
                                    return;
                                }
                                // A null updateBean or an unparsable server code throws here. The
                                // catch below retries the plain comparison, and if that throws
                                // too, the outermost catch navigates directly.
                                if (localCode < Long.parseLong(updateBean.getData().getAppCodeVersion(mBContext))) {//选择性更新
                                    Constants.isFocusUpdate = 1;
                                    // Type 1 prompts at most once per day per aircraft. The key is
                                    // the name without spaces plus "_UPDATETIME", and it stores
                                    // today's midnight. Any other type skips the prompt and
                                    // navigates.
                                    if (updateType == 1) {//每日提示一次
                                        long update_time = PreferencesUtils.getInstance().getLong(expAirResultBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", 0L);
                                        // A stored midnight equal to today's means the prompt was
                                        // already shown today, so it goes straight to the control
                                        // screen.
                                        if (update_time == TimeUtil.getTodayZero()) {
                                            gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                                            return;
                                        }
                                        PreferencesUtils.getInstance().putLong(expAirResultBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", TimeUtil.getTodayZero());
                                        showUpdateDialog(url, description);
                                    } else {//不提示
                                        gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                                    }
                                } else {
                                    Constants.isFocusUpdate = 0;//APP无更新
                                    gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                                }

                            } else {
                                // Without a rule string, every newer server version uses the
                                // once-a-day prompt.
                                if (localCode < Long.parseLong(updateBean.getData().getAppCodeVersion(mBContext))) {
                                    Constants.isFocusUpdate = 1;
                                    long update_time = PreferencesUtils.getInstance().getLong(expAirResultBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", 0L);
                                    if (update_time == TimeUtil.getTodayZero()) {
                                        gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                                        return;
                                    }
                                    PreferencesUtils.getInstance().putLong(expAirResultBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", TimeUtil.getTodayZero());
                                    showUpdateDialog(url, description);
                                } else {
                                    Constants.isFocusUpdate = 0;//APP无更新
                                    gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                                }
                            }
                        }catch (Exception e){
                            // The fallback repeats the daily-prompt logic using only the server
                            // version, so a malformed rule string still allows navigation or a
                            // prompt.
                            if (localCode < Long.parseLong(updateBean.getData().getAppCodeVersion(mBContext))) {
                                Constants.isFocusUpdate = 1;
                                long update_time = PreferencesUtils.getInstance().getLong(expAirResultBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", 0L);
                                if (update_time == TimeUtil.getTodayZero()) {
                                    gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                                    return;
                                }
                                PreferencesUtils.getInstance().putLong(expAirResultBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", TimeUtil.getTodayZero());
                                showUpdateDialog(url, description);
                            } else {
                                Constants.isFocusUpdate = 0;//APP无更新
                                gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                            }
                        }
                    } catch (Exception e) {
                        // Any remaining failure navigates, so a bad update payload never blocks
                        // model selection.
                        gotoAirControl(expAirResultBus.getSelectItemId(), expAirResultBus.getAutoAirName());
                    }

                }));


        // A sticky ExpAirResultBus event clears both trial-prompt guards, so the terms screen and
        // the buy/payment prompt can appear again for the next product query.
        addSubscription(RxBus.getDefault().toObservableSticky(ExpAirResultBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expAirResultBus -> {
                    if (expAirResultBus != null) {
                        LogX.e("NewSelectTableActivity " + "expAirResultBus");
                        Constants.isSHowExperienceMachineTermsDialog = false;
                        isShowBuyPaymentBalance = false;
                    }
                }));
        // The settings-page launcher only reads the result code and does nothing with it.
        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int reslut = result.getResultCode();
        });
        // When the terms screen returns RESULT_OK and this activity is not finishing, the fragment
        // runs its own product-by-SN query.
        emtaRegisterActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (selectModelsFragment != null && !isFinishing()) {
                    selectModelsFragment.getProductBySn();
                }
            }
        });
    }

    /**
     * Shows the 4G promotion only for foreign builds, while the year from TimeUtil is below the
     * constant in the check, and only if today's formatted date differs from the stored one. The
     * date is stored right after showing, so it appears at most once per day.
     */
    private void show4GModulePublicityDialog() {
        String data = PreferencesUtils.getInstance().getString("USER_TYPE_4GMODULEPUBLICITY", "");
        if (Constants.isForeign() && TimeUtil.getYearDate() < 2023L && !data.equals(TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()))) {
            Module4GPublicityDialog module4GPublicityDialog = new Module4GPublicityDialog(this);
            module4GPublicityDialog.show(this);
            module4GPublicityDialog.setCancelable(true);
            module4GPublicityDialog.setClicklistener(new Module4GPublicityDialog.On4gModulePublicityClickListener() {
                @Override
                public void onBuyNow() {

                }

                @Override
                public void doCancel() {
                }
            });
            PreferencesUtils.getInstance().putString("USER_TYPE_4GMODULEPUBLICITY", TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()));
        }

    }

    /**
     * Posts each stored crash-log map in turn. When the server answers code 1, that map is removed
     * through putListHashMap with false and the counter rises. The abnormal-data refresh runs only
     * once every entry has been accepted. Example: with three stored logs and two accepted, index
     * ends at 2 and no refresh happens.
     */
    private void uploadCrashLog() {
        index = 0;
        List tempListMap = PreferencesUtils.getInstance().getListHashMap("SUBMITED_CRASH_LOG");
        if (tempListMap != null && tempListMap.size() > 0) {
            for (Map tempMap : (List<Map>) tempListMap) {
                OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/droneLog.html", tempMap, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // This runs on the HTTP client's callback thread, so the shared index
                        // counter is updated off the UI thread.
                        String string = response.body().string();
                        try {
                            Gson gson = new Gson();
                            BaseResponseBean responseBean= gson.fromJson(string, new TypeToken<BaseResponseBean>() {
                            }.getType());
                            if (responseBean.getCode() == 1) {
                                PreferencesUtils.getInstance().putListHashMap(tempMap, "SUBMITED_CRASH_LOG", false);
                                synchronized (NewSelectTableActivity.this) {
                                    index++;
                                    // all stored logs have been submitted
                                    if(index==tempListMap.size()){
                                        refreshDroneLog();
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs only when an activation serial number is known. It fetches the aircraft's abnormal
     * list, stores it on the drone parameters and raises ABNORMAL_DATA so listeners can refresh.
     */
    private void refreshDroneLog() {
        if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            Map<String, String> map = new HashMap<>();
            map.put("serial_number", drone.airBaseParameters.getActivationSN());
            OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/getDroneLog.html", map, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string=response.body().string();
                    Gson gson = new Gson();
                    try {
                        BaseResponseBean<AbnormalList>responseBean=gson.fromJson(string, new TypeToken<BaseResponseBean<AbnormalList>>() {
                        }.getType());
                        drone.airBaseParameters.setAirAbnormalList(responseBean);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA, CommonNotify.DEFAUL);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });
        }
    }

    /**
     * Called by the model-selection fragment and the update dialog. It sets the application count
     * to -1 and finishes before exitApp ends the process.
     */
    @Override
    public void doExitApp() {
        AlretraDroneApplication.Companion.setMCount(-1);
        finish();
        exitApp();
    }

    /**
     * Makes the status bar translucent, then sets icon colour for the current tab.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(mBContext);
        checkStatusBar();
    }

    /**
     * Tab 0 uses true and tabs 1 to 4 use false, matching mPageListener.
     */
    private void checkStatusBar() {
        switch (currentPosition) {
            case 0:
                StatusBarUtil.changStatusIconCollor(mBContext, true);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                StatusBarUtil.changStatusIconCollor(mBContext, false);
                break;
        }
    }

    /**
     * Tears down what initWidget and onStart set up: pending handler messages, page value, drone
     * location, the network test thread, the drone listener, the page callback, the GPS observer,
     * both launchers, the AOA start flag and the USB receiver.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        app.drone.commonButtonStatus.deletePageValue(0);
        drone.gpsManager.closeLocation();
        app.getTestNetworkAvailable().removeTestNetWorkThread();//关网络监测timer
        drone.events.removeDroneListener(this);
        mVBind.alretraMainTableViewPager.unregisterOnPageChangeCallback(mPageListener);
        getContentResolver().unregisterContentObserver(mGpsMonitor);
        if(registerActivity!=null){
            registerActivity.unregister();
        }
        if(emtaRegisterActivity!=null){
            emtaRegisterActivity.unregister();
        }


        Utils.ALRETRA_AOA_APP_IS_START = 0;

        LocalBroadcastManager.getInstance(mBContext)
                .unregisterReceiver(app.getMUSBBroadcastReceiver().getMUSBUpdateReceiver());
        LogX.e("------------->程序退出 NewSelectTableActivity onDestroy");
        super.onDestroy();
    }

    /**
     * Each select method moves the pager to its index and highlights the matching icon. A real
     * page change then runs mPageListener for status-bar and permission work.
     */
    private void selectMain() {
        mVBind.alretraMainTableViewPager.setCurrentItem(0);
        setTableMainBg(0);
    }

    private void selectMakeMovie() {
        mVBind.alretraMainTableViewPager.setCurrentItem(1);
        setTableMainBg(1);
    }

    private void selectFaq() {
        mVBind.alretraMainTableViewPager.setCurrentItem(2);
        setTableMainBg(2);
    }

    private void selectPerson() {
        mVBind.alretraMainTableViewPager.setCurrentItem(3);
        setTableMainBg(3);
    }

    /**
     * Clears the four tab icon backgrounds so that only the selected state set by setTableMainBg
     * marks the active tab.
     */
    private void setDefulRadioButtonBg() {
        mVBind.alretraMainTableMain.setBackgroundResource(R.color.transparent);
        mVBind.alretraMainTableMake.setBackgroundResource(R.color.transparent);
        mVBind.alretraMainTableFaq.setBackgroundResource(R.color.transparent);
        mVBind.alretraMainTablePer.setBackgroundResource(R.color.transparent);
    }


    /**
     * When offline, replays the cached UPDATE_INFO as message 1. When online, it fetches update
     * info with the app language as a query parameter. On success it posts the body; on failure it
     * replays the cache. MyHandler writes the JSON back to UPDATE_INFO and calls appVersionValue
     * on the main thread.
     */
    private void requestUpdatePost() {
        if (!ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            String json = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
            if (!"".equals(json)) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("msg", json);
                message.setData(bundle);
                message.what = 1;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }
        } else {
            String languageCode = AppLanguageUtils.getAppLanguage(mBContext);
            String updateUrl = Constants.alretra_app_update_url + "?language=" + languageCode;
            http.get(updateUrl, new AjaxCallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String json) {
                    if (mHandler != null) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("msg", json);
                        message.setData(bundle);
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    LogX.e("APP检查更新 请求onFailure:" + strMsg);
                    String json = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
                    if (!TextUtils.isEmpty(json)) {
                        if (mHandler != null) {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("msg", json);
                            message.setData(bundle);
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    }
                }

                @Override
                public void onLoading(long count, long current) {
                }
            });

        }
    }

    /**
     * Acts only on a code-600 response from a known local version. Example: server 140, local 130
     * and forced version 135 set isFocusUpdate to 2 and show the dialog. With forced version 120
     * it sets 1 and shows nothing here. If the server version is not higher, the downloaded-apk
     * folder is deleted.
     */
    private void appVersionValue(String json) {
        try {
            UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
            if (updateBean != null && updateBean.getCode() != 0 && updateBean.getCode() == 600) {
                String url = updateBean.getData().getAppurl();
                int higherAppCodeVersion = Integer.parseInt(updateBean.getData().getAppCodeVersion(mBContext));
                String description = updateBean.getData().getDescription();
                int localCode = Version.getVersionCode(app);
                // A local version code of 0 means the version could not be read, so no comparison
                // is made.
                if (localCode == 0) {
                    return;
                }
                if (higherAppCodeVersion > localCode) {
                    try {
                        // Uses currentServiceConfig, which initServerConfig sets before calling
                        // requestUpdatePost. If it is missing or has no forced version, no flag is
                        // set.
                        if (currentServiceConfig != null && currentServiceConfig.getConfig() != null
                                && !TextUtils.isEmpty(currentServiceConfig.getConfig().getAndriodforcever_exo())) {
                            long lowAppCodeVersion = Long.parseLong(currentServiceConfig.getConfig().getAndriodforcever_exo());
                            //当前app版本小于强制更新的版本号
                            if (localCode < lowAppCodeVersion) {//强制更新
                                Constants.isFocusUpdate = 2;
                                showUpdateDialog(url, description);
                            } else if (localCode < Long.parseLong(updateBean.getData().getAppCodeVersion(mBContext))) {//选择性更新
                                Constants.isFocusUpdate = 1;
                            } else {
                                Constants.isFocusUpdate = 0;//APP无更新
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FileUtil.deleteDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "\\apk");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the main looper, so every case runs on the UI thread no matter which thread posted
     * the message.
     */
    class MyHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1: //当前版本更新信息
                    // Case 1 caches the latest update JSON before evaluating it, so a later
                    // offline start can replay the same info.
                    String json = (String) message.getData().getSerializable("msg");
                    PreferencesUtils.getInstance().putString("UPDATE_INFO", json);
                    appVersionValue(json);
                    break;
                case 3://当前区域Code
                    // Case 3 stores the country code and stops the location updates started for
                    // the lookup.
                    String countryCode = message.getData().getString("name");
                    PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, countryCode);
                    LogX.e("当前区域Code：" + countryCode);
                    LocationUtils.getInstance(app).removeLocationUpdatesListener();
                    break;

                case 14:
                    // Case 14 logs the upload response, if it parses, and clears
                    // NEED_AUT_UPDATE_FLYLOG whether or not parsing succeeds.
                    String string = (String) message.obj;
                    LogX.e("-----11----------");
                    LogX.e("上传返回值：" + string);
                    Object object = ApiResponse.get(string, UploadLogFileResponse.class);
                    if (object != null) {
                        UploadLogFileResponse data = (UploadLogFileResponse) object;
                        LogX.e("上传onSuccess 结果----------------" + data.toString());
                    }

                    PreferencesUtils.getInstance().putString("NEED_AUT_UPDATE_FLYLOG", "");
                    break;
                case 15:
                    LogX.e("上传onFailure----------------");
                    break;
                // Case 203 shows the warning for 5000 ms, but only if this activity is in front.
                // It then schedules 204 after 3000 ms, and 204 clears showTiping so a later
                // warning can appear.
                case 203:
                    if (Utils.isForeground(getApplicationContext(), "com.alretra.drone.activities.home.NewSelectTableActivity")) {
                        AlretraToast.getAlretraToast().showToastMessage(getApplicationContext(), message.obj.toString(), 5000);
                    }
                    mHandler.sendEmptyMessageDelayed(204, 3 * 1000);
                    break;
                case 204:
                    showTiping = false;
                    break;
            }
        }
    }

    /**
     * Throttles activation warnings. It is set before posting 203 and cleared three seconds later
     * by 204, so within that window further warnings are dropped.
     */
    boolean showTiping = false;

    private MyHandler mHandler;

    /**
     * Dispatches drone events: a country-code refresh, the model page to show, app close, the cut
     * menu layout, activation handling and connection-based prompt resets.
     */
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType type, AlretraDrone drone, Object obj) {
        switch (type) {
            case ALRETRA_CODE_MAIN: //更新区域code
                getMyLocation();
                break;
            case ALRETRA_PRODUCT_SELECT_POSITION: //切换机型选择
                if (selectModelsFragment != null) {
                    selectModelsFragment.setCurView((int) obj);
                }
                break;
            case CLOSE_APP:
                finish();
                break;
            case ALRETRA_CUT_SHOW_MAIN_TABLE:
                // Status "0" hides the cut menus and re-enables swiping. "1" shows them with
                // share. "2" shows them without share. Both "1" and "2" lock the pager so swipes
                // cannot leave the editing page. Any other value is ignored.
                String status = (String) obj;
                if (status.equals("0")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.GONE);
                    mVBind.newCutButtomLay.setVisibility(View.GONE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(true);
                } else if (status.equals("1")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.VISIBLE);
                    mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
                    mVBind.cutMainShare.setVisibility(View.VISIBLE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(false);
                } else if (status.equals("2")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.VISIBLE);
                    mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
                    mVBind.cutMainShare.setVisibility(View.GONE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(false);
                }
                break;
            case NEED_ACTIVATION:
                int activationStatus = (int) obj;
                if (activationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.getValue()) {
                    boolean isOqcFlag = PreferencesUtils.getInstance().getBoolean("OQC_TIP_INFO_SERVICE", false);
                    boolean testDevFlag = PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false) || PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false);
                    // For OQC or agent devices with the OQC tip enabled, a serial containing ten F
                    // characters gets the "not entered" warning. Otherwise the "activated" warning
                    // shows. Because the first warning sets showTiping, the second is skipped in
                    // the same event.
                    if (testDevFlag && isOqcFlag) {
                        if (drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") && !showTiping) {
                            showTiping = true;
                            Message message = new Message();
                            message.what = 203;
                            message.obj = getString(R.string.warn_sn_not_enter);
                            mHandler.sendMessage(message);
                        }

                        if (activationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.getValue() && !showTiping) {
                            showTiping = true;
                            Message message = new Message();
                            message.what = 203;
                            message.obj = getString(R.string.warn_sn_activated);
                            mHandler.sendMessage(message);
                        }

                    }
                    // For normal devices, a serial longer than 18 characters whose 12th character
                    // (index 11) is "1" triggers the product query on the activated path. An empty
                    // serial asks the aircraft for it instead.
                    if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                        boolean isOqc = PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false) || PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false);
                        //非 OQC设备
                        if (!drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") && !isOqc) {
                            String sn = drone.airBaseParameters.getActivationSN();
                            if (sn.length() > 18) {
                                String typeSn = sn.substring(11, 12);
                                if (!TextUtils.isEmpty(typeSn) && typeSn.equals("1")) {
                                    getProductBySn(true);
                                }
                            }
                        }
                    } else {
                        drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                    }

                } else if (activationStatus == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.getValue()) {
                    // When activation is not finished, a serial longer than 18 characters with "1"
                    // at index 11 goes through the product query. Shorter serials or other type
                    // characters register directly through showActivation.
                    if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {

                        boolean isOqc = PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false) || PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false);
                        //非 OQC设备
                        if (!drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") && !isOqc) {
                            String sn = drone.airBaseParameters.getActivationSN();
                            if (sn.length() > 18) {
                                String typeSn = sn.substring(11, 12);
                                if (!TextUtils.isEmpty(typeSn) && typeSn.equals("1")) {
                                    getProductBySn(false);
                                } else {
                                    showActivation();
                                }
                            } else {
                                showActivation();
                            }
                        }
                    } else {
                        drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                    }
                }
                break;
            // On reconnection while in front, both trial-prompt guards are cleared so the next
            // product query can prompt again.
            case ALRETRA_AIR_CONNECTION:
                if (isFront) {
                    LogX.e("NewSelectTableActivity " + "ALRETRA_AIR_CONNECTION");
                    Constants.isSHowExperienceMachineTermsDialog = false;
                    isShowBuyPaymentBalance = false;
                }
                break;

        }
    }

    //查询设备sn
    private static final String OkHttp_NSTA_ProductBySn = "NSTA_ProductBySn";

    /**
     * Returns at once while the static dialog flag is set. That flag is set right after the
     * request is sent, so later calls are ignored until something clears it. The request tag lets
     * onPause cancel it. The response is parsed on the UI thread.
     */
    public void getProductBySn(boolean isShowBuyPaymentBalance) {
        if (Constants.isSHowExperienceMachineTermsDialog) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("serial_number", drone.airBaseParameters.getActivationSN());
        map.put("currency_type", "cny");
        OkHttpUtil.getInstance().postBody("https://mall.vendor.example/index/api/getProductBySn.html", map, OkHttp_NSTA_ProductBySn, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                getActivity().runOnUiThread(() -> {
                    try {
                        String json = response.body().string();
                        LogX.e("体验机  ProductBySn：" + json);
                        Gson gson = new Gson();
                        BaseResponseBean<AirCarefreeBean> airCarefreeBaseBaseResponseBean = gson.fromJson(json, new TypeToken<BaseResponseBean<AirCarefreeBean>>() {
                        }.getType());
                        if (airCarefreeBaseBaseResponseBean != null && airCarefreeBaseBaseResponseBean.getCode() == 1) {
                            tempAirCarefreeBean = airCarefreeBaseBaseResponseBean.getData();
                            if (tempAirCarefreeBean != null) {
                                DroneTryBean droneTryBean = tempAirCarefreeBean.getDroneTry();
                                if (droneTryBean != null) {
                                    // The trial state is the server description parsed as an
                                    // integer. Non-numeric text throws into the catch and skips
                                    // the rest of the handling.
                                    droneTryState = Integer.parseInt(droneTryBean.getDescription());
                                }
                                //设置体验机状态
                                expAirHandler.removeCallbacks(expAirRunnable);
                                // The sync loop is restarted whenever the aircraft's reported
                                // state differs from the server's state.
                                if (droneTryState != drone.airBaseParameters.getExpAircraftStatus()) {
                                    expAirHandler.postDelayed(expAirRunnable, 1000l);
                                }
                                // The parameter shadows the field, which is reached as
                                // NewSelectTableActivity.this. On the activated path, state 1
                                // opens the terms screen and 2, 3 or 4 show the buy/payment prompt
                                // once. On the other path, 0 or 2 register activation, 3 or 4
                                // prompt once, and any other state opens the terms screen.
                                if (isShowBuyPaymentBalance) {
                                    if (droneTryState == 1) {
                                        if (isFront) {
                                            showExperienceMachineTerms();
                                        }
                                    } else if (droneTryState == 2) {
                                        if (!NewSelectTableActivity.this.isShowBuyPaymentBalance && isFront) {
                                            if (selectModelsFragment != null) {
                                                selectModelsFragment.showBuyPaymentBalance(droneTryState, tempAirCarefreeBean);
                                            }
                                            NewSelectTableActivity.this.isShowBuyPaymentBalance = true;
                                        }

                                    } else if (droneTryState == 3 || droneTryState == 4) {
                                        if (!NewSelectTableActivity.this.isShowBuyPaymentBalance && isFront) {
                                            if (selectModelsFragment != null) {
                                                selectModelsFragment.showBuyPaymentBalance(droneTryState, tempAirCarefreeBean);
                                            }
                                            NewSelectTableActivity.this.isShowBuyPaymentBalance = true;
                                        }
                                    }
                                } else {
                                    if (droneTryState == 0 || droneTryState == 2) {
                                        showActivation();
                                    } else if (droneTryState == 3 || droneTryState == 4) {
                                        if (!NewSelectTableActivity.this.isShowBuyPaymentBalance && isFront) {
                                            if (selectModelsFragment != null) {
                                                selectModelsFragment.showBuyPaymentBalance(droneTryState, tempAirCarefreeBean);
                                            }
                                            NewSelectTableActivity.this.isShowBuyPaymentBalance = true;
                                        }
                                    } else {
                                        if (isFront) {
                                            showExperienceMachineTerms();
                                        }
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        // Set as soon as the request is sent, before any response arrives, to keep repeated
        // activation events from firing duplicate queries.
        Constants.isSHowExperienceMachineTermsDialog = true;
    }

    /**
     * Skips the launch when the terms screen is already in front or a home launcher is the top
     * task. Otherwise it pauses the fragment, launches through emtaRegisterActivity so the result
     * re-queries the product, and sets the dialog flag.
     */
    public void showExperienceMachineTerms() {
        if (!Utils.isForeground(mBContext, "com.alretra.drone.activities.home.ExperienceMachineTermsActivity") && !isLauncherWindow()) {
            if (selectModelsFragment != null) {
                selectModelsFragment.onPauseActivity();
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, ExperienceMachineTermsActivity.class);
            intent.putExtras(bundle);
            emtaRegisterActivity.launch(intent);
            Constants.isSHowExperienceMachineTermsDialog = true;

        }
    }

    /**
     * Exactly one tab icon ends up selected. Tab 0 gets the image background and the other tabs a
     * white one, which is why their status-bar icons use the other colour.
     */
    private void setTableMainBg(int where) {
        mVBind.alretraMainTableMain.setSelected(where == 0);
        mVBind.alretraMainTableMake.setSelected(where == 1);
        mVBind.alretraMainTableFaq.setSelected(where == 2);
        mVBind.alretraMainTablePer.setSelected(where == 3);
        mVBind.alretraMainTableFlySch.setSelected(where == 4);
        switch (where) {
            case 0:
                mVBind.newSelectTableLay.setBackgroundResource(R.drawable.main_bg);//设置图片背景
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                mVBind.newSelectTableLay.setBackgroundResource(R.color.white);//设置背景
                break;
        }
    }

    private UpdateSoftDialog updateDialog;
    private CommonDialog alertDialog = null;//权限提示弹框
    private FinalHttp http;// 网络框架

    /**
     * Also fills the userInfo field that initServerConfig, the config failure path and
     * showActivation read. It is skipped when there is no stored user. The token is encrypted
     * before sending.
     */
    private void updateTokenInfo() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo != null) {
            LogX.e("getToken--->更新前  id:" + DeviceIdUtil.getDeviceId(mBContext));
            HubApi.updateToken(userInfo.getUsername(), RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()), DeviceIdUtil.getDeviceId(mBContext), updateTokenCallBack);
            LogX.e("getToken--->更新后  id:" + DeviceIdUtil.getDeviceId(mBContext));
        }
    }

    /**
     * Response code 417 sends the user back to the welcome screen and finishes this one. Any other
     * non-200 code only goes through getErrorMsg.
     */
    AjaxCallBack updateTokenCallBack = new AjaxCallBack<String>() {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String o) {
            super.onSuccess(o);
            Object object = ApiResponse.get(o, CommonResponse.class);
            if (object != null) {
                CommonResponse data = (CommonResponse) object;
                if (data.getCode() != 200) {
                    data.getErrorMsg("updateToken");
                    if (data.getCode() == 417) {
                        openActivity(WelcomeTwoActivity.class);
                        finish();
                    }
                }
                LogX.e("onSuccess----------------" + o + "##########" + data.toString());
            }

        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);

        }
    };
    /**
     * Caches the raw firmware info text without parsing it.
     */
    AjaxCallBack getFirmwareCallBack = new AjaxCallBack<String>() {

        @Override
        public void onSuccess(String o) {
            super.onSuccess(o);
            LogX.e("固件信息：" + o);
            PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", o);
        }

    };

    /**
     * recordRecords holds the keys of pending logs, needUploadMap maps each key to its pin, and
     * sendIndex is the position of the log currently uploading. Uploads run strictly one at a
     * time.
     */
    private List<String> recordRecords = new ArrayList<>();
    private Map<String, String> needUploadMap;
    private int sendIndex = 0;

    private void getFirmwareUpdate() {
        String url = "https://firmware.vendor.example/index/index/info";
        HubApi.getFirmwareUpdate(url, getFirmwareCallBack);
    }

    /**
     * Copies the pending keys into recordRecords and starts the chain at sendIndex. Each result
     * then moves to the next key through uploadNext or the failure branch of uploadCallBack.
     */
    private void uploadFlyLog() {//flyLog需要上传的
        needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD");
        recordRecords.clear();
        for (Map.Entry<String, String> entry : needUploadMap.entrySet()) {
            LogX.e("fallLog-----需要上传飞行记录 key:" + entry.getKey() + " value:" + entry.getValue());
            recordRecords.add(entry.getKey());
        }

        if (!needUploadMap.isEmpty()) {
            if (recordRecords != null && recordRecords.size() > 0) {
                sendLogToUs(recordRecords.get(sendIndex));
            }
        }
    }

    File zipfile;
    private String newName;

    public void sendLogToUs(String path) {
        LogX.e("fallLog-----上传 :" + path);
        new Thread(() -> {
            String preUserName = "";
            UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
            if (userInfo != null) {
                if (userInfo.getEmail() != null && !"".equals(userInfo.getEmail())) {
                    preUserName = userInfo.getEmail();
                } else {
                    preUserName = userInfo.getUsername();
                }
            }
            String pin = "";
            if (needUploadMap.containsKey(path)) {
                pin = needUploadMap.get(path);
            }
            newName = preUserName + "_" + pin + "_" + path;
            if (newName.endsWith("/")) {
                newName = newName.substring(0, newName.length() - 1);
            }
            if (new File(FileRecord.txtrecordFilePath).exists() == false) {
                new File(FileRecord.txtrecordFilePath).mkdirs();
            }
            String emil = "Unknown";
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                emil = userInfo.getEmail();
            }
            // The folder is txtrecordFilePath plus the email, or "Unknown" when there is none,
            // then the key. It matches where moveFlylog2UserDir places a logged-in user's logs.
            String pathFile = FileRecord.txtrecordFilePath + emil + File.separator + path;
            if (new File(pathFile).exists() == true) {
                zipfile = FileRecord.getFileRecord().zipFile(pathFile, newName + ".zip");
                LogX.e("自动上传：" + pathFile + "   " + newName + ".zip");
                if (zipfile != null) {
                    LogX.e("path2:" + zipfile.getAbsolutePath());
                    // The upload time is sent in seconds, computed from the current milliseconds
                    // divided by 1000.
                    long updateTime = System.currentTimeMillis() / 1000;
                    newName = newName + ".zip";
                    // The digest covers the final archive name, including ".zip", joined to a
                    // fixed suffix, so the name must not change after this line.
                    String digest = SystemErrorUpload.digest(newName + "DIGEST_SALT_PLACEHOLDER");
                    SendUtil.uploadJsonRecordFile_new(updateTime + "", newName, Common.FlyLog_type.FLYLOG_SPECIAL.getValue() + "", digest, userInfo == null || TextUtils.isEmpty(userInfo.getEmail()) ? emil : userInfo.getEmail(), zipfile, uploadCallBack);
                } else {
                    uploadNext();
                }
            } else {
                uploadNext();
            }
        }).start();
    }

    /**
     * Deletes the temporary archive, clears FileRecord's upload state and moves on. Example with
     * three keys: indexes 0, 1 and 2 upload in turn, then FLYERRORLOGS_NEED_UPLOAD is cleared.
     */
    private void uploadNext() {
        if (zipfile != null) {
            zipfile.delete();
        }
        FileRecord.cleanUpload();//清空数据

        if (recordRecords.size() > sendIndex + 1) {
            sendIndex = sendIndex + 1;
            sendLogToUs(recordRecords.get(sendIndex));
        } else {
            PreferencesUtils.getInstance().putString("FLYERRORLOGS_NEED_UPLOAD", "");
        }
    }

    /**
     * Success posts message 14 and continues through uploadNext. Failure posts 15, cleans up and
     * moves on, but if the failed log was the last one the pending list is left as it is for a
     * later launch.
     */
    AjaxCallBack uploadCallBack = new AjaxCallBack<String>() {
        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            LogX.e("fallLog====成功:" + recordRecords.get(sendIndex));
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                if (message != null) {
                    message.what = 14;
                    message.obj = s;
                    mHandler.sendMessage(message);
                }
            }
            uploadNext();
        }

        @Override
        public void onStart() {
            super.onStart();
            LogX.e("fallLog====开始上传");
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            LogX.e("fallLog====失败:" + recordRecords.get(sendIndex) + "  " + strMsg);
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                if (message != null) {
                    message.what = 15;
                    mHandler.sendMessage(message);
                }
            }
            if (zipfile != null) {
                zipfile.delete();
            }
            FileRecord.cleanUpload();
            if (recordRecords.size() > sendIndex + 1) {
                sendIndex = sendIndex + 1;
                sendLogToUs(recordRecords.get(sendIndex));
            }
        }
    };

    /**
     * Starts the server-config request and checks for updates right away from cached data, without
     * waiting for the response.
     */
    private void getServiceConfig() {
        HubApi.getServiceConfig(serviceConfigCallBack);
        getUpdateConfig(false);
    }

    /**
     * Uses cached UPDATE_INFO and the cached forced version. Example: server 140, local 130,
     * forced 135 shows a forced dialog. With forced 120 it sets isFocusUpdate to 1 and shows the
     * dialog only when isShow is true. An empty or non-numeric forced version throws and leaves
     * the flag unchanged.
     */
    private void getUpdateConfig(boolean isShow) {
        int localCode = Version.getVersionCode(app);
        if (localCode == 0) {
            return;
        }
        String json = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
        if (updateBean != null && updateBean.getCode() != 0 && updateBean.getCode() == 600) {
            String url = updateBean.getData().getAppurl();
            int higherAppCodeVersion = Integer.parseInt(updateBean.getData().getAppCodeVersion(mBContext));
            String description = updateBean.getData().getDescription();
            if (higherAppCodeVersion > localCode) {
                String result = PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X2", "");
                try {
                    long lowAppCodeVersion = Long.parseLong(result);
                    //当前app版本小于强制更新的版本号
                    if (localCode < lowAppCodeVersion) {//强制更新
                        Constants.isFocusUpdate = 2;
                        showUpdateDialog(url, description);
                    } else if (localCode < Long.parseLong(updateBean.getData().getAppCodeVersion(mBContext))) {//选择性更新
                        Constants.isFocusUpdate = 1;
                        if (isShow) {
                            showUpdateDialog(url, description);
                        }
                    } else {
                        Constants.isFocusUpdate = 0;//APP无更新
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set by initServerConfig and read by appVersionValue for the forced version.
     */
    ServiceConfigBean currentServiceConfig;
    /**
     * On success the raw config text is cached and applied. On failure the cache is applied
     * instead, then the SHOW_FLY_LOG tip is checked.
     */
    AjaxCallBack serviceConfigCallBack = new AjaxCallBack<String>() {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            LogX.e("服务器配置信息：" + s);
            PreferencesUtils.getInstance().putString("SERVICE_CONFIG_TEXT", s);
            initServerConfig(s);
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            //开启本地缓存
            String data = PreferencesUtils.getInstance().getString("SERVICE_CONFIG_TEXT", "");
            if (!TextUtils.isEmpty(data)) {
                initServerConfig(data);
            }
            // The value has the form "emails;foreign:tip;domestic:tip". If the first part contains
            // the user's email, foreign builds show tip 1 with a customer-service button and
            // others show tip 2. Only the text between the first and second colon is used. Without
            // userInfo, for example offline, no tip is shown.
            String isShowFlyLog = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", "");
            if (!TextUtils.isEmpty(isShowFlyLog)) {
                String[] showArray = isShowFlyLog.split(";");
                if (showArray.length >= 3 && userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                    if (showArray[0].contains(userInfo.getEmail())) {
                        runOnUiThread(() -> {
                            if (Constants.isForeign()) {
                                String[] items = showArray[1].split(":");
                                if (items.length >= 2) {
                                    needUserTipsDialog(items[1], true);
                                }
                            } else {
                                String[] items = showArray[2].split(":");
                                if (items.length >= 2) {
                                    needUserTipsDialog(items[1], false);
                                }
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Applies server configuration. It saves the parsed bean, asks for update info when
     * Utils.systemVerIs4 allows, resets developer settings when the passcode changes, and caches
     * many values. It then classifies the device by its stored ID and checks the phone against the
     * temporary no-fly zones.
     */
    private void initServerConfig(String s) {
        Object serviceConfigObject = ApiResponse.get(s, ServiceConfigBean.class);
        if (serviceConfigObject != null) {
            ServiceConfigBean serviceConfigBean = (ServiceConfigBean) serviceConfigObject;

            currentServiceConfig = serviceConfigBean;
            if (Utils.systemVerIs4()) {
                requestUpdatePost();
            }

            LogX.e("服务器配置信息解析结果：" + serviceConfigBean);
            ConfigData config = serviceConfigBean.getConfig();
            String testPasscode = config.getTest_mode_key(); //进入测试模式验证码
            SystemErrorUpload.apperr_autoup = config.getApperr_autoup();
            uploadErrorLog();
            String preTestPasscode = PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD", "");
            // Settings are reset only when a passcode was stored before and differs from the new
            // one. The first passcode received is simply stored.
            if (!"".equals(preTestPasscode) && !preTestPasscode.equals(testPasscode)) {
                resetDevSet();
            }
            PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", testPasscode);
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M", config.getH117m_fcforcever()); //117M 强制固件版本
            PreferencesUtils.getInstance().putString("SERVICE_VERSION_FORBIDDEN_117M", config.getH117m_forbidver());//117M 服务器禁用版本
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_EN", config.getH117m_fcvermsg_en());//117M强制固件版本信息
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_CN", config.getH117m_fcvermsg_cn());
            PreferencesUtils.getInstance().putString("FREQUENCY_SWITCH", config.getFrequencySwitch());//获取命令切频识别码
            // Empty values do not overwrite the stored forced and upgrade versions, so the last
            // non-empty values are kept.
            if (!TextUtils.isEmpty(config.getAndriodforcever_x1())) {
                PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X1", config.getAndriodforcever_x1());//最新App强制更新版本号X1
            }
            if (!TextUtils.isEmpty(config.getAndriodforcever_exo())) {
                PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X2", config.getAndriodforcever_exo());//最新App强制更新版本号EXO
            }

            if (!TextUtils.isEmpty(config.getExoandriodupgrate())) {
                PreferencesUtils.getInstance().putString("XHUBSAN2_ANDRIOD_UPGRATE", config.getExoandriodupgrate());
            }

            PreferencesUtils.getInstance().putString("FK_UPDATE_VERSION_117M", config.getH117m_latestver());//117M 最新版本更新
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_CN", config.getH117m_latestverdes_cn());
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_EN", config.getH117m_latestverdes_en());
            PreferencesUtils.getInstance().putString("SHOW_FLY_LOG", config.getShowFlyLog());
            // Uses the same "emails;foreign:tip;domestic:tip" format as SHOW_FLY_LOG and the same
            // per-user dialog.
            if (!TextUtils.isEmpty(config.getNeed_contacted_user())) {
                PreferencesUtils.getInstance().putString("NEED_CONTACTED_USER", config.getNeed_contacted_user());
                String[] userLimitArray = config.getNeed_contacted_user().split(";");
                if (userLimitArray.length >= 3 && userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                    if (userLimitArray[0].contains(userInfo.getEmail()) && !isFinishing()) {
                        runOnUiThread(() -> {
                            if (Constants.isForeign()) {
                                String[] items = userLimitArray[1].split(":");
                                if (items.length >= 2) {
                                    needUserTipsDialog(items[1], true);
                                }
                            } else {
                                String[] items = userLimitArray[2].split(":");
                                if (items.length >= 2) {
                                    needUserTipsDialog(items[1], false);
                                }
                            }
                        });
                    }
                }
            }

            String phoneId = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "");
            // With no stored phone ID, the device-type flags keep their previous values.
            if (TextUtils.isEmpty(phoneId)) {
                LogX.e("服务器配置信息 无tPhoneID用户");
            } else {
                String oqcIds = config.getOqctestid(); //OQC机身码
                String testIds = config.getFactorytestid(); //工厂测试机身码
                String liveDevice = config.getLivedevice(); //直播设备码
                String agentDevice = config.getAgentDevice(); //售前试飞设备码
                if (!TextUtils.isEmpty(oqcIds)) { //OQC机身码
                    // Matching is a substring search in the configured text, so the phone ID can
                    // appear anywhere in a list with any separator.
                    if (oqcIds.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----oqcIds用户" + phoneId);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false);
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false);
                }

                if (!TextUtils.isEmpty(agentDevice)) { //安卓版-售前试飞设备
                    if (agentDevice.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----售前试飞设备用户" + phoneId);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false);
                    }
                    LogX.e("服务器配置信息 ----- agentDevice:" + agentDevice);
                    // The agent list may carry a "Limitdays:N" segment. The first such segment
                    // with a colon is parsed as an integer and stored. Example:
                    // "id1,id2;Limitdays:30" stores 30.
                    if (agentDevice.contains(";")) {
                        String limitDays = "";
                        String[] items = agentDevice.split(";");
                        for (int i = 0; i < items.length; i++) {
                            if (items[i].contains("Limitdays")) {
                                if (items[i].contains(":")) {
                                    limitDays = items[i].split(":")[1];
                                    PreferencesUtils.getInstance().putInt("USER_TYPE_AGENT_DEVICE_LIMIT_DAYS", Integer.parseInt(limitDays));
                                    LogX.e("服务器配置信息 ----- agentDevice  Limitdays:  " + limitDays);
                                    break;
                                }
                            }
                        }

                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false);
                }

                if (!TextUtils.isEmpty(testIds)) { //安卓版-工厂测试设备
                    if (testIds.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----工厂测试用户" + phoneId);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false);
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false);
                }

                if (!TextUtils.isEmpty(liveDevice)) { //安卓版-直播设备
                    if (liveDevice.contains(phoneId)) {
                        LogX.e("服务器配置信息 -----哈博森直播设备" + phoneId);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false);
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false);
                }
                LogX.e("服务器配置信息 ----- 设备ID = " + phoneId + "  oqcIds:" + oqcIds + "  testIds:" + testIds + "  liveDevice:" + liveDevice + "  agentDevice:" + agentDevice);
            }

            //禁飞区信息
            if (!TextUtils.isEmpty(config.getTemporary_nofly_zone())) {
                // The zone text is split on ";". A "coordinates:" segment holds "/"-separated
                // "lat,lon,radius" entries, and the content_cn and content_en segments hold
                // descriptions. Example: "coordinates:10.5,20.25,500/11,21,800;content_en:x"
                // yields two points.
                LogX.e("服务器禁飞区数据 = " + config.getTemporary_nofly_zone());
                String[] noFlyZoneArray = config.getTemporary_nofly_zone().split(";");
                List<String> noFlyLocation = new ArrayList<>();
                String contentCN = "";
                String contentEN = "";
                for (String tempData : noFlyZoneArray) {
                    if (tempData.contains("coordinates:")) {
                        tempData = tempData.replace("coordinates:", "");
                        String[] locationArray = tempData.split("/");
                        noFlyLocation.addAll(Arrays.asList(locationArray));
                    } else if (tempData.contains("content_cn:")) {
                        contentCN = tempData.replace("content_cn:", "");
                    } else if (tempData.contains("content_en:")) {
                        contentEN = tempData.replace("content_en:", "");
                    }
                }
                LogX.e("禁飞区中文描述 contentCn = " + contentCN);
                LogX.e("禁飞区英文描述 contentEn = " + contentEN);
                double latitude = app.getLocalLatLon().getNotifyLat();
                double longitude = app.getLocalLatLon().getNotifyLon();
                LogX.e("手机经纬度 latitude - longtitude = " + latitude + " - " + longitude);

                // A phone coordinate of exactly 0 on either axis is treated as unknown, and the
                // check stops with the no-fly flag still false from initWidget.
                if (latitude == 0.0d || longitude == 0.0d) {
                    return;
                }
                try {
                    for (String data : noFlyLocation) {
                        String[] dataItem = data.split(",");
                        // Entries that do not have exactly three parts are skipped. A parse
                        // failure ends the loop for the remaining entries.
                        if (dataItem.length == 3) {
                            double lat = Double.parseDouble(dataItem[0]);
                            double lon = Double.parseDouble(dataItem[1]);
                            int radius = Integer.parseInt(dataItem[2]);
                            // Longitude is passed before latitude, for both the phone and the
                            // zone.
                            boolean isNofly = Utils.getMapDistance(longitude, latitude, lon, lat, radius);
                            LogX.e("禁飞区经纬度 lonlat = " + lon + " " + lat);
                            LogX.e("禁飞区半径 radius = " + radius);
                            LogX.e("是否属于禁飞区 isNofly = " + isNofly);
                            // Any matching zone sets the flag to true. Nothing here sets it back
                            // to false.
                            if (isNofly) {
                                PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", true);
                            }
                        }

                    }
                } catch (Exception e) {

                }

            }

        } else {
            LogX.e("服务器配置信息 ----- serviceConfigBean null");
        }
    }

    private UserInfoResponse userInfo;

    /**
     * Shows at most one tip dialog at a time: while one exists, new tips are dropped, and
     * dismissing it clears the field. Customer tips use a button that opens the customer-service
     * chat.
     */
    private void needUserTipsDialog(String tips, boolean isCustomer) {
        String textButton = isCustomer ? getResources().getString(R.string.go_wechat_customer_service) : getResources().getString(R.string.ok);
        if (needUserTips == null) {
            needUserTips = new CommonDialog.BuilderType(mBContext)
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setContent(tips)
                    .setTitle(R.string.warm_tip)
                    .setLeftButton(textButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (isCustomer) {
                                onLoadOnlineCustomer();
                            }
                            dialogInterface.dismiss();
                        }
                    })
                    .setDisListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            needUserTips = null;
                        }
                    })
                    .build();
            needUserTips.setCancelable(true);
            needUserTips.setCanceledOnTouchOutside(true);
            needUserTips.show();
        }

    }

    private CommonDialog needUserTips = null;

    /**
     * Shows a toast and stops if the WeChat client is missing or unsupported. The customer-service
     * chat request is sent only when the client's supported API level reaches the value in the
     * check.
     */
    private void onLoadOnlineCustomer() {
        IWXAPI api = WXAPIFactory.createWXAPI(mBContext, "WX_APP_ID_PLACEHOLDER");
        boolean isWXAppInstalledAndSupported = Utils.isWxAppInstalledAndSupported(mBContext, api);
        if (!isWXAppInstalledAndSupported) {
            showShortToast(R.string.wechat_client_not_installed);
            return;
        }
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "CORP_ID_PLACEHOLDER";
            req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
            api.sendReq(req);
        }
    }

    /**
     * Turns off every developer and test switch, including DEVELOPER_MODE and
     * DEV_DEVELOPER_TESTER, which initWidget reads on the next launch.
     */
    private void resetDevSet() {//当服务器验证码和本地验证码不同的时候调用
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", false);
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false);
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false);
        PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false);
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", false);
        PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false);
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_UPDATE_TEST", false);
        PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", false);
    }

    /**
     * Registers the aircraft with its activation and controller serial numbers, the user's email,
     * an MD5 of that email joined to a fixed suffix, and the stored country code, or "UnkownCode"
     * when none is stored. registerCallBack handles the reply.
     */
    private void showActivation() {

        String controlSN = "";
        if (!TextUtils.isEmpty(drone.airBaseParameters.getControlSN())) {
            controlSN = drone.airBaseParameters.getControlSN();
        }
        String email = "tester@vendor.example";
        if (userInfo != null) {
            email = userInfo.getEmail();
        }
        String md5X = MD5Util.getMD5String(email + "ACTIVATION_SALT_PLACEHOLDER");
        HubApi.registerAir
                (email, "",
                        drone.airBaseParameters.getActivationSN(),
                        controlSN,
                        md5X,
                        PreferenceUtils.getPrefString(getActivity(), Constants.ALRETRA_COUNTRY_NAME, "UnkownCode"),
                        registerCallBack);
    }

    /**
     * Reports true when the package of the top task's top activity is one of the installed home
     * launchers.
     */
    public boolean isLauncherWindow() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        List<String> launchers = getLauncherWindows(mBContext);
        int flag = launchers.contains(cn.getPackageName()) ? 1 : 0;
        return flag == 1;
    }

    /**
     * Collects the package of every activity that answers a MAIN intent in the HOME category.
     */
    public List<String> getLauncherWindows(Context context) {
        List<String> packageNames = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 32);
        for (ResolveInfo resolveInfo : resolveInfos) {
            packageNames.add(resolveInfo.activityInfo.packageName);
        }
        return packageNames;
    }

    /**
     * Moves every entry whose name contains ".alretra" into the logged-in user's email folder, or
     * into the no-login folder when nobody is logged in. Each file is copied and then deleted.
     * Subfolders are not moved, and File.delete fails on a folder that still contains them, so
     * such a folder stays in place.
     */
    private void moveFlylog2UserDir() {
        if (!new File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            new File(FileRecord.txtrecordFilePathNoLogin).mkdirs();
        }
        File[] files = new File(FileRecord.txtrecordFilePath).listFiles();
        if (files == null) {
            return;
        }
        List<File> logDirs = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().contains(".alretra")) {
                logDirs.add(files[i]);
            }
        }
        UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            // not logged in: move logs into the no-login directory
            for (int i = 0; i < logDirs.size(); i++) {
                // The destination folder keeps the source entry's name, and each file keeps its
                // own name inside it.
                String name = logDirs.get(i).getName();
                if (!new File(FileRecord.txtrecordFilePathNoLogin + name).exists()) {
                    new File(FileRecord.txtrecordFilePathNoLogin + name).mkdirs();
                }
                File[] logFiles = logDirs.get(i).listFiles();
                for (int j = 0; j < logFiles.length; j++) {
                    if (!logFiles[j].isDirectory()) {
                        try {
                            File target = new File(FileRecord.txtrecordFilePathNoLogin + name + File.separator + logFiles[j].getName());
                            Files.copy(logFiles[j], target);
                            logFiles[j].delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                logDirs.get(i).delete();
            }
        } else {
            // logged in: move logs into the user's own directory
            String email = userInfo.getEmail();
            // The destination is txtrecordFilePath plus the email with no separator in between, so
            // the same joining rule as sendLogToUs applies.
            for (int i = 0; i < logDirs.size(); i++) {
                String name = logDirs.get(i).getName();
                if (!new File(FileRecord.txtrecordFilePath + email + File.separator + name).exists()) {
                    new File(FileRecord.txtrecordFilePath + email + File.separator + name).mkdirs();
                }
                File[] logFiles = logDirs.get(i).listFiles();
                for (int j = 0; j < logFiles.length; j++) {
                    if (!logFiles[j].isDirectory()) {
                        try {
                            File target = new File(FileRecord.txtrecordFilePath + email + File.separator + name + File.separator + logFiles[j].getName());
                            Files.copy(logFiles[j], target);
                            logFiles[j].delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                logDirs.get(i).delete();
            }
        }
    }

    /**
     * Reuses one non-cancelable dialog. Confirm with type 1 and cancel both dismiss it and clear
     * the field so the next call builds a new one. Exit ends the app. A dialog that is already
     * showing is dismissed and shown again with the URL and text it was built with.
     */
    private void showUpdateDialog(String url, String description) {
        if (updateDialog == null) {
            updateDialog = new UpdateSoftDialog(mBContext, url, description);
            updateDialog.setCancelable(false);
            updateDialog.setClicklistener(new UpdateSoftDialog.OnUpdateClickListenerInterface() {
                @Override
                public void doConfirm(int type) {
                    if (type == 1) {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                }

                @Override
                public void doCancel() {
                    updateDialog.dismiss();
                    updateDialog = null;
                }

                @Override
                public void exitApp() {
                    doExitApp();
                }
            });
        }
        if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog.show(mBContext);
    }

    /**
     * Replies "100" or "104" tell the aircraft that activation is finished. "103" and any other
     * reply only show a toast, and only in test mode. A request failure shows the same message
     * with "408".
     */
    AjaxCallBack registerCallBack = new AjaxCallBack<String>() {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String o) {
            super.onSuccess(o);
            Object res = ApiResponse.get(o, ActivationResponse.class);
            if (res != null) {
                ActivationResponse response = (ActivationResponse) res;
                if ("100".equals(response.getMsg()) || "104".equals(response.getMsg())) {//可继续激活
                    drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FILISHED.getValue(), "");
                } else if ("103".equals(response.getMsg())) {
                    String errorString = getString(R.string.login_email_tip2);
                    if (Utils.isTestMode()) {
                        showShortToast(errorString); //邮箱地址不存在
                    }
                } else {
                    String errorString = String.format(getString(R.string.acti_text8), response.getMsg());
                    if (Utils.isTestMode()) {
                        showShortToast(errorString);
                    }
                }
            }

        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            String errorString = String.format(getString(R.string.acti_text8), "408");
            if (Utils.isTestMode()) {
                showShortToast(errorString);
            }
        }
    };

}
