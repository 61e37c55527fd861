/*
 * Shows one saved flight record on a map as a shareable summary, and uploads flagged local flight
 * logs to a log server. The host activity supplies the record through RecordActivity.clickItem;
 * once the map is ready, setupRecord draws the trace and fills the summary labels. The share
 * button captures the summary view, merges it with a map snapshot, saves the image and hands it to
 * LocalShareUtils. The feedback button, after consent, starts a background thread that asks the
 * server which logs it already holds, zips and uploads the rest, and reports the outcome to
 * MyHandler through message codes 14, 15 and UpLoadSuc.
 */
package com.elnotix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.databinding.AlretraRecordShareBinding;
import com.alretra.drone.dialogs.SendRecordDialog;
import com.alretra.drone.dialogs.SendRecordListDialog;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.ApiHttpClient;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.bean.UploadLogFileResponse;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.sharesdk.bean.LocalShareBean;
import com.alretra.drone.sharesdk.localshare.LocalShareUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.elnotix.bean.DataHolder;
import com.elnotix.bean.RecordDroneSNDataHolder;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.db.DBRecord;
import com.elnotix.file.FileRecord;
import com.elnotix.util.RecordUtil;
import com.elnotix.util.SendUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.http.AjaxCallBack;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the location, drone-event and map-ready callbacks; the location and drone-event
 * callbacks are empty, so only onMapReady drives any work.
 */
public class FileRecordShareFragment extends BaseFragment<BasePresenter, AlretraRecordShareBinding> implements LocationSource.OnLocationChangedListener, AlretraDroneInterfaces.OnDroneListener, OnMapReadyCallback {

    private Marker gOriginStartMarker;
    private Marker gOriginRoleMarker;
    private Marker gOriginPhoneMarker;
    private Polyline gPolyline;
    private PolylineOptions gPolyoptions;
    private UiSettings gUiSettings;

    private LatLng gstartLatLng;
    private List<LatLng> gallAirLatLng;
    private GoogleMap gMap;
    private MapView gMapView;
    private MyHandler mMyHandler;
    /**
     * Stroke width in pixels that gInitpolyline and gAddOriginTrace pass to their polylines.
     */
    private int LINE_WIDTH = 10;
    private int mRecordItemId;
    private AlretraDrone drone;
    private ExecutorService mThreadPool;
    private boolean firstInit = true;
    /**
     * File name prefix for saved images; saveAndSharePic appends the stored share counter and
     * ".png", giving for example "record_share_7.png".
     */
    private String recordSaveName = "record_share_";
    private int record_share_number = 0;

    private Polyline gOriginPolyline;
    /**
     * Offsets subtracted from every plotted coordinate in setupRecord; both start at 0 and this
     * class never changes them, so points are plotted unshifted.
     */
    private double lagDiff = 0, lngDiff = 0;
    protected WaitDialog dialog = null;


    private AlretraDroneApplication app;

    private DBRecord dbhelper;

    boolean isDebug;
    private boolean isDevMode = false;


    /**
     * The map arrives asynchronously after getMapAsync in initView, so drawing waits until here,
     * when initMap can call setupRecord.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        initMap();
    }

    /**
     * Each entry used for upload is a List whose index 0 is a RecordHead, 2 a RecordFoot, 3 a
     * String and 4 the record File; entries that are not Lists are skipped by both the comparison
     * and the upload loops.
     */
    private List<Object> mFileRecordAbnormal = new ArrayList<>();
    private List<String> sns = new ArrayList<>();


    /**
     * The Context overload below runs on API 23 and later, so this overload assigns the callback
     * only on older platforms; on any API level, a host that does not implement OnShareTool makes
     * the cast throw ClassCastException.
     */
    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);

        if (Build.VERSION.SDK_INT < 23) onShareTool = (OnShareTool) mContext;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);

        onShareTool = (OnShareTool) mContext;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initWidget() {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;

        // Reads the stored counter, adds one and writes it back a few lines down, so each time
        // this screen opens the next saved image gets a new number, for example 6 becomes 7.
        record_share_number = PreferencesUtils.getInstance().getInt("recordShareNumber", 0) + 1;
        mFileRecordAbnormal = DataHolder.getInstance().getmFileRecordAbnormal();
        sns = RecordDroneSNDataHolder.getInstance().getSns();

        // isDebug and isDevMode (set at the end of this method) both read the same preference key;
        // isDevMode is what sendJsonLogToUs and the send dialog use.
        isDebug = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false);

        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();

        //保存分享次数
        LogX.e("record_share_number:" + record_share_number);
        PreferencesUtils.getInstance().putInt("recordShareNumber", record_share_number);
        initView();
        // Must exist before any upload thread or callback posts results; the upload paths are
        // started only from user actions after this point.
        mMyHandler = new MyHandler(context);


        isDevMode = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVBind.shareBackTV.setOnClickListener(onClick);
        mVBind.shareSave.setOnClickListener(onClick);
        mVBind.imgShareBtn.setOnClickListener(onClick);
    }

    public OnShareTool onShareTool;

    /**
     * Loads the record to display from RecordActivity's static fields, registers for drone events
     * and starts the MapView. The map itself is handled later, in onMapReady.
     */
    public void initView() {
        //获取飞行详情的数据
        Intent intent = context.getIntent();

        // Pool size scales with the core count, for example 4 cores give 4 * 2 + 3 = 11 threads;
        // onDestroy shuts it down.
        mThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 3);


        if (intent != null) {
            // clickItem must hold at least four entries so that indexes 0 to 3 exist; otherwise
            // the record fields stay null and setupRecord only logs.
            if (RecordActivity.clickItem != null && RecordActivity.clickItem.size() > 3) {
                recordHead = (RecordHead) RecordActivity.clickItem.get(0);
                recordItems = (List<RecordItem>) RecordActivity.clickItem.get(1);
                recordFoot = (RecordFoot) RecordActivity.clickItem.get(2);
                recordDate = (String) RecordActivity.clickItem.get(3);
            }


            intent.getStringExtra("ISAMAP");

            mVBind.shareGoogleShowMap.setVisibility(View.VISIBLE);

        }
        // Paired with removeDroneListener in onDestroy so the drone events object does not keep a
        // reference to a destroyed fragment.
        drone.events.addDroneListener(this);
        gMapView = mVBind.shareGoogleShowMap;
        // A MapView needs its lifecycle forwarded by the host; this onCreate pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy overrides below.
        gMapView.onCreate(mSavedInstanceState);
        gMapView.getMapAsync(this);


    }

    /**
     * Runs only after onMapReady has set gMap, so the map settings and the drawing in setupRecord
     * can use it directly.
     */
    private void initMap() {

        if (gMap != null) {
            gUiSettings = gMap.getUiSettings();
            gUiSettings.setZoomControlsEnabled(false);
            gmapSetting();
            setupRecord();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extraData) {
    }


    public void gmapSetting() {
        if (gMap != null) {
            gMap.setBuildingsEnabled(true);
            gMap.setIndoorEnabled(true);
            // Turning on the my-location layer needs the location permission to already be
            // granted, or the Maps library throws a SecurityException.
            gMap.setMyLocationEnabled(true);
            if (gUiSettings != null) {
                gUiSettings.setCompassEnabled(false);
                gUiSettings.setMyLocationButtonEnabled(false);//是否打开
            }

        }
    }

    /**
     * Builds a fresh options object after gCancelMap has set the old one to null.
     */
    private void gInitpolyline() {
        gPolyoptions = new PolylineOptions();
        gPolyoptions.width(LINE_WIDTH);
        gPolyoptions.geodesic(true);
        gPolyoptions.color(ContextCompat.getColor(context, R.color.record_bg));
    }


    /**
     * Draws the whole flight path in white, a start marker and a phone marker at the field
     * gstartLatLng, and the aircraft marker at the startLatlng argument; setupRecord passes that
     * same point for both. latlist must be non-empty because the camera is moved to its first
     * point.
     */
    private void gAddOriginTrace(LatLng startLatlng, List<LatLng> latlist) {
        if (gMap != null) {
            gOriginPolyline = gMap.addPolyline(new PolylineOptions()
                    .color(Color.WHITE)
                    .addAll(latlist).width(LINE_WIDTH));

            gOriginStartMarker = gMap.addMarker(new MarkerOptions().position(gstartLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.record_start_min)));

            float gMapzoom = gMap.getCameraPosition().zoom;
            // Keeps the current zoom and only recentres; setupRecord then animates to a fixed zoom
            // of 18.
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latlist.get(0).latitude, latlist.get(0).longitude), gMapzoom));

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_air_loction);
            gOriginRoleMarker = gMap.addMarker(new MarkerOptions().position(startLatlng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            gOriginPhoneMarker = gMap.addMarker(new MarkerOptions().position(gstartLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.alretra_map_location)));

        }
    }

    /**
     * Captures the view at its current on-screen size: it is re-measured with EXACTLY specs and
     * laid out at its own x and y, then the drawing cache is copied into a new bitmap. Returns
     * null for a null view.
     */
    public Bitmap getViewBitmap(View v) {
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // Creates the layout for offscreen rendering with view dimensions
        int widthSpec = View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY);

        // Measure the view at the exact dimensions
        v.measure(widthSpec, heightSpec);

        // Layout the view
        v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(), (int) v.getY() + v.getMeasuredHeight());

        // Copy the drawing cache into a bitmap
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // The cache is turned off and freed right after copying so it does not stay held after the
        // capture.
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return b;
    }

    /**
     * The result has the size and pixel config of the first bitmap; the second is drawn over it at
     * the top-left, and any part of it beyond the first bitmap's bounds is cut off.
     */
    private Bitmap mergeBitmap(Bitmap bitmapOne, Bitmap bitmapTwo) {
        Bitmap bitmap = Bitmap.createBitmap(bitmapOne.getWidth(), bitmapOne.getHeight(), bitmapOne.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmapOne, new Matrix(), null);
        canvas.drawBitmap(bitmapTwo, 0, 0, null);
        return bitmap;
    }

    public void commNotify(String showMsg, int time) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.getApplication(), showMsg, time);
    }

    /**
     * Clears anything already drawn, converts every record item's aircraft position to a map
     * point, draws the trace and fills the summary labels. Any exception, for example from get(0)
     * on an empty item list, is only printed, and the labels after the failing step stay unset.
     */
    private void setupRecord() {
        gCancelMap();
        gInitpolyline();

        if (dbhelper == null) {
            dbhelper = new DBRecord(app);
        }

        dbhelper.open();
        dbhelper.close();

        if (recordItems != null) {
            try {
                RecordUtil.cancelAllLatLngList();
                gallAirLatLng = new ArrayList<LatLng>();
                LatLng latlngTemp;
                for (int i = 0; i < recordItems.size(); i++) {
                    // Each point is converted from the item's stored aircraft position and then
                    // shifted by the two offsets.
                    latlngTemp = RecordUtil.getGoogleAllLatLng_diff4File(recordItems.get(i).getPlaneLAL(), lagDiff, lngDiff);
                    gallAirLatLng.add(latlngTemp);
                }
                String strAddress = recordFoot.getCity();
                // The start point comes from the first item's home position, not from the aircraft
                // position, and gets the same offset as the trace.
                gstartLatLng = RecordUtil.getGoogleStartEndLatLng(recordItems.get(0).getHomeLAL());
                gstartLatLng = new LatLng(Utils.sub(gstartLatLng.latitude, lagDiff), Utils.sub(gstartLatLng.longitude, lngDiff));
                app.getMTrackUtil().updataCityName(gstartLatLng.latitude, gstartLatLng.longitude, mRecordItemId, strAddress);
                gAddOriginTrace(gstartLatLng, gallAirLatLng);
                // Flight time is derived from the point count: 121 points give (121 - 1) / 2 = 60
                // seconds; integer division drops a half second, so 122 points also give 60.
                mVBind.shareTallTime.setText(RecordUtil.formatSecond((gallAirLatLng.size() - 1) / 2));
                if (gMap != null) {
                    gMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(gallAirLatLng.get(0).latitude, gallAirLatLng.get(0).longitude), 18, 0, 0)));
                }
                AirImage.optAirRecordIcon(getContext(), AirType.CODE2PLANE.get(recordHead.getPlaneType()), mVBind.shareShowAirPic);
                mVBind.shareDate.setText(recordDate);
                mVBind.shareAddress.setText(strAddress);

                // Rounds the total distance to one decimal place, half up, for example 12.34 gives
                // "12.3" and 12.36 gives "12.4".
                BigDecimal bg = new BigDecimal(recordFoot.getSumDis());
                String strFlyDis = bg.setScale(1, BigDecimal.ROUND_HALF_UP).toString();

                mVBind.shareTallDis.setText(strFlyDis + "m");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else Log.i("MY", "mRecord == null");

    }

    /**
     * gMap.clear removes every overlay; the separate remove calls act on the stored handles as
     * well. Does nothing until the map is ready.
     */
    private void gCancelMap() {
        if (gMap != null) {
            gMap.clear();
            if (gOriginPolyline != null) {
                gOriginPolyline.remove();
            }

            if (gOriginStartMarker != null) {
                gOriginStartMarker.remove();
            }

            if (gOriginRoleMarker != null) {
                gOriginRoleMarker.remove();
            }

            if (gOriginPhoneMarker != null) {
                gOriginPhoneMarker.remove();
            }

            gPolyoptions = null;

        }
    }

    /**
     * Title and text are left empty, so only the image file at imgpath is passed to the share
     * helper.
     */
    private void shareData(String imgpath) {
        LocalShareBean localShareBean = new LocalShareBean();
        localShareBean.setTextTitle("");
        localShareBean.setTextContent("");
        localShareBean.setFilePath(imgpath);

        LocalShareUtils.getInstance(context).obtainShareImage(localShareBean);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (gMapView != null)
            gMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        if (gMapView != null)
            gMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (gMapView != null)
            gMapView.onPause();
        super.onPause();
    }

    /**
     * Mode 0 saves a numbered copy to the record-save folder and toasts its full path. Any other
     * mode empties the share folder, saves the image under a millisecond timestamp name, remembers
     * the path and opens the share sheet when the save succeeds.
     */
    private void saveAndSharePic(Bitmap bitmapOne, int savaOrShare) {
        // Mode 0 reads the counter that initWidget already incremented, so the file name matches
        // this visit's number.
        if (savaOrShare == 0) {
            int mShareRecordNumber = PreferencesUtils.getInstance().getInt("recordShareNumber", 0);
            String recordSaveNameAll = recordSaveName + mShareRecordNumber + ".png";
            boolean isSave = app.getUtils().savaADImage(bitmapOne, Constants.SAVE_SHARE_RECORD_PATH, recordSaveNameAll);
            if (isSave) {
                commNotify(Constants.SAVE_SHARE_RECORD_PATH + recordSaveNameAll, 2000);
            }
        } else {
            String photoName = System.currentTimeMillis() + ".png";
            String SAVE_RECORD_PATH = Constants.SHARE_RECORD_PATH;
            String savePath = SAVE_RECORD_PATH + photoName;
            // The share folder is cleared before each new image, so only the latest shared picture
            // stays there.
            Utils.deleteSDCardImage(SAVE_RECORD_PATH, app);
            LogX.e("savePath:" + savePath + " ,bitmap:" + bitmapOne);
            if (bitmapOne != null) {
                boolean isSave = app.getUtils().savaADImage(bitmapOne, SAVE_RECORD_PATH, photoName);
                tempSavePath = savePath;
                LogX.e("isSave:" + isSave + "     ,savePath:" + savePath);
                if (isSave) {
                    shareData(savePath);
                }
            }

        }


    }

    SendRecordDialog horizontalDialog;
    SendRecordListDialog sendRecordDialog;


    private String tempSavePath;

    String serviceRecordStr;
    /**
     * Shared listener for the back, feedback and share buttons; AntiShake.check returning true
     * makes a repeated tap on the same view do nothing.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.shareBackTV:
                    onShareTool.onShareBack();
                    break;
                case R.id.shareSave:
                    if (AntiShake.check(view.getId())) return;
                    // Log upload needs a stored consent flag; without it the consent dialog is
                    // shown first, and agreeing there opens the same upload list.
                    if (PreferencesUtils.getInstance().getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false)) {
                        showSendAbnormalRecordDialog();
                    } else {

                        showAllowFlightRecordFeedbackTips();
                    }
                    break;
                case R.id.imgShareBtn:
                    if (AntiShake.check(view.getId()))
                        return;
                    // Sharing goes ahead only when the network manager reports state 2; any other
                    // state shows the no-network toast instead.
                    if (BaseNetworkManager.getInstance().isNetworkConnected() == 2) {
                        makeSharePic(1);
                    } else {
                        commNotify(AlretraDroneApplication.getApplication().getResources().getString(R.string.alretra_person_user_no_network_notify), 1000);
                    }


                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Deletes the temporary file at newPath, unhooks the drone listener, destroys the MapView and
     * stops the pool.
     */
    @Override
    public void onDestroy() {
        try {
            if (!"".equals(newPath)) {
                File fileTempFile = new File(newPath);
                if (fileTempFile.exists()) {
                    fileTempFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        drone.events.removeDroneListener(this);
        if (gMapView != null)
            gMapView.onDestroy();
        super.onDestroy();
        if (mThreadPool != null)
            mThreadPool.shutdownNow();

        // Setting isQuit makes uploadAbnormalRecord stop before its next item; clearing the static
        // thread reference lets a later instance start a new server query.
        isQuit = true;
        synThreadRecords = null;
    }

    /**
     * The map snapshot is taken asynchronously, so merging and saving happen in the callback; when
     * the map is not ready yet nothing is saved or shared.
     */
    private void makeSharePic(int type) {
        Bitmap bitmapOne = getViewBitmap(mVBind.recordSharePicFly);
        LogX.e("bitmapOne:" + bitmapOne);
        if (gMap != null) {
            //分享的时候需要带上地图；直接获取到地图快照；
            GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
                @Override
                public void onSnapshotReady(Bitmap bitmapTwo) {
                    Bitmap bitmap = mergeBitmap(bitmapOne, bitmapTwo);
                    saveAndSharePic(bitmap, type);
                }
            };
            gMap.snapshot(callback);
        }

    }

    /**
     * Consent dialog: declining stores false; allowing stores true, reports an access-allowed
     * event for every serial in sns, and then opens the upload list.
     */
    private void showAllowFlightRecordFeedbackTips() {


        bomberTipsDialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.warm_tip)
                .setContent(R.string.allowgetflylog_des).setLeftButton(R.string.authority_notallow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false);
                        dialog.dismiss();
                    }
                })
                .setRightButton(R.string.authority_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", true);
                        for (int i = 0; i < sns.size(); i++) {
                            uploadFlyLog("flylog_access_allow", sns.get(i));
                        }
                        showSendAbnormalRecordDialog();
                        dialog.dismiss();
                    }
                }).build();

        bomberTipsDialog.show();

    }


    // Before uploading, check which flight logs the server already has.
    String serverStr = "";
    /**
     * Holds the parsed server reply from the last query; reset to null at the start of each query.
     */
    RecordActivity.QueryBean resutltBean = null;

    /**
     * Starts a query only when no sync thread is recorded; because the field is static, a query
     * still running from any instance blocks a new one.
     */
    private void sendRecordsLogToUs() {
        if (synThreadRecords == null) {
            getRecordServerSynInfo(120);//查询最近120个月的数据
        }
    }

    Gson gson;
    OkHttpClient httpClient;
    private List<Object> needUploadAbnormalRecord = new ArrayList<>();

    public static Thread synThreadRecords;
    UserInfoResponse userInfo;

    public boolean isQuit = false;

    /**
     * Runs on a new thread: posts a search for logs already submitted by this user within the
     * given number of months, then uploads each local flagged log whose file name is not in the
     * reply. Returns at once when no user info is stored. A thrown error sends message 15 to
     * MyHandler.
     */
    public void getRecordServerSynInfo(long mouthValue) {
        isQuit = false;
        if (userInfo == null)
            return;
        serviceRecordStr = "";
        serverStr = "";
        resutltBean = null;
        needUploadAbnormalRecord.clear();

        if (httpClient == null) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }

        synThreadRecords = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FormBody.Builder builder = new FormBody.Builder();
                    String email = userInfo.getEmail();
                    // The request signature is a digest of the email followed by a fixed suffix;
                    // the upload requests below sign their zip names the same way.
                    String token = SystemErrorUpload.digest(email + "YOUR_SIGN_SALT");

                    long nowmonthTime = System.currentTimeMillis();
                    // Months are counted as 30 days, all in long arithmetic: 120 months gives 120
                    // * 30 * 86,400,000 = 311,040,000,000 ms before now; both ends are then sent
                    // in seconds.
                    long lastMonthTime = nowmonthTime - mouthValue * 30 * 24 * 60 * 60 * 1000;

                    long lastTime = lastMonthTime / 1000;
                    long currentTime = nowmonthTime / 1000;
                    builder.add("act", "search");
                    builder.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()));
                    builder.add("user", email);
                    builder.add("startTime", "" + lastTime);
                    builder.add("endTime", "" + currentTime);
                    builder.add("sign", token);
                    FormBody body = builder.build();
                    final Request request = new Request.Builder().url(ApiHttpClient.rebase("https://flylog.example/new_flight_log/api.php")).post(body).build();
                    Response response = httpClient.newCall(request).execute();

                    // Only an HTTP 200 reply is examined; other codes close the response and do
                    // nothing else, so the wait dialog is not dismissed on this path.
                    if (response != null && response.code() == 200) {
                        byte[] bodyBytes = response.body().bytes();
                        String result = new String(bodyBytes);
                        // The body is parsed only when it contains the text "100" anywhere.
                        if (result.contains("100")) {
                            resutltBean = gson.fromJson(result, RecordActivity.QueryBean.class);
                            if (resutltBean != null) {
                                if (resutltBean.files != null) {
                                    //有值才保存
                                    if (resutltBean.files.size() > 0) {
                                        serverStr = result;
                                        // All server file names are concatenated into one string,
                                        // so the check below is a substring match against that
                                        // combined text.
                                        for (int i = 0; i < resutltBean.files.size(); i++) {
                                            String file = resutltBean.files.get(i);
                                            serviceRecordStr += file;
                                        }
                                        //对比需要发送到服务器的飞行记录；决定发送哪一些；
                                        for (int i = 0; i < mFileRecordAbnormal.size(); i++) {
                                            Object object = mFileRecordAbnormal.get(i);//出现了类型转换；进行 list 判断；即可
                                            if (object instanceof List) {
                                                List<Object> mFeedsLocalDatas = (List<Object>) object;
                                                // Index 4 of each entry is the record file; its name
                                                // is what the server reply is searched for.
                                                File file = (File) mFeedsLocalDatas.get(4);
                                                String name = file.getName();
                                                // A local log counts as already uploaded when its
                                                // file name appears anywhere in the combined server
                                                // names; only the rest are queued.
                                                if (serviceRecordStr.contains(name)) {
                                                } else {
                                                    needUploadAbnormalRecord.add(mFileRecordAbnormal.get(i));
                                                }
                                            }
                                        }
                                        uploadAbnormalRecord(needUploadAbnormalRecord);
                                    } else {
                                        // An empty file list from the server means nothing was
                                        // uploaded yet, so every local flagged log is sent.
                                        serverStr = "";
//                                        第一次上传所有私有协议的异常日志
                                        uploadAbnormalRecord(mFileRecordAbnormal);
                                    }
                                }
                            }
                            synThreadRecords = null;
                        }
                    }
                    if (response != null) {
                        response.close();
                    }


                } catch (Throwable e) {
                    e.printStackTrace();
                    mMyHandler.sendEmptyMessage(15);
                    synThreadRecords = null;
                }
                // Cleared after every run, whether it succeeded or failed, so the next confirm can
                // start a new query.
                synThreadRecords = null;
            }
        });
        synThreadRecords.start();
    }


    /**
     * Runs on the sync thread, uploading each entry one after another as a zip. For every upload,
     * success means a String reply containing "status":"100"; then the zip is deleted and
     * FileRecord.cleanUpload runs. On the last List entry it hides the wait dialog and posts
     * UpLoadSuc if all succeeded, else 15; an empty list posts UpLoadSuc at once.
     */
    private void uploadAbnormalRecord(List<Object> allDatas) {
        if (allDatas.size() > 0) {
            boolean allUploaded = true;
            for (int index = 0; index < allDatas.size(); index++) {
                // Checked before every item, so a destroy in the middle of the list stops the
                // uploads that remain.
                if (isQuit) {
                    synThreadRecords = null;
                    return;
                }
                Object object = allDatas.get(index);
                File fileRecord = null;
                RecordHead tempHead = null;
                if (object instanceof List) {
                    List<Object> mFeedsLocalData = (List<Object>) object;
                    tempHead = (RecordHead) mFeedsLocalData.get(0);
                    RecordFoot foot = (RecordFoot) mFeedsLocalData.get(2);
                    String shareTime = (String) mFeedsLocalData.get(3);
                    fileRecord = (File) mFeedsLocalData.get(4);

                    String mUserName = userInfo.getEmail();
                    // The fall text comes from the head's drop bits and power-off value, for
                    // example "Roll&Collision", and is built into the zip name.
                    String isDropText = getFallString(tempHead.isDrop, tempHead.isPowOff);
                    String name = fileRecord.getName();
                    // Zip name layout is the user email, a "●" separator, the fall text, "_", the
                    // record file name and ".zip".
                    String zipfileName = mUserName + "●" + isDropText + "_" + name + ".zip";

                    // The record file name without its extension is parsed as a "yyyy-MM-dd
                    // HH:mm:ss" timestamp; if parsing fails, the current time is used instead.
                    String timeName = name.replaceAll(".alretraRecord", "");
                    long time;
                    try {
                        Date date = sdfFileAbnormalRecord.parse(timeName);
                        time = date.getTime();
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                        e.printStackTrace();
                    }
                    zipFileAbnormalRecord = FileRecord.getFileRecord().zipFile(fileRecord.getAbsolutePath(), zipfileName);
                    // Signs the zip name with the same fixed suffix the search request uses.
                    String sign = SystemErrorUpload.digest(zipfileName + "YOUR_SIGN_SALT");

                    // Called directly on this background thread; the result is inspected right
                    // away, so the call is expected to finish the upload before it returns.
                    Object uploadResult = HubApi.uploadFile_flyLog_new("" + (time / 1000), zipfileName, String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()), sign, mUserName, zipFileAbnormalRecord, null);

                    if (uploadResult != null && uploadResult instanceof String) {
                        if (((String) uploadResult).contains("\"status\":\"100\"")) {
                            if (zipFileAbnormalRecord != null) {
                                zipFileAbnormalRecord.delete();//删除  根据对应违规记录创建的压缩包；
                            }
                            FileRecord.cleanUpload();
                        } else {
                            allUploaded = false;
                        }
                    } else {
                        allUploaded = false;
                    }

                    // The completion message is sent while handling the last entry, after that
                    // entry's own upload result is known.
                    if (index == allDatas.size() - 1) {
//                        说明都提交完了；
                        showWait(false);
                        Message message = mMyHandler.obtainMessage();
                        if (message != null) {
                            message.what = allUploaded ? UpLoadSuc : 15;
                            mMyHandler.sendMessage(message);
                        }
                    }
                }
            }
        } else {
//          说明所有的飞行上报记录都被服务器解析了；
            showWait(false);
            // An empty list means the server already holds every flagged log, so success is
            // reported without uploading anything.
            Message message = mMyHandler.obtainMessage();
            if (message != null) {
                message.what = UpLoadSuc;
                mMyHandler.sendMessage(message);
            }
        }
    }

    /**
     * Parses record file names in uploadAbnormalRecord; sendJsonLogToUs uses the static sdf, which
     * has the same pattern.
     */
    SimpleDateFormat sdfFileAbnormalRecord = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * creating thread; the weak reference lets the activity be collected, after which messages are
     * ignored.
     */
    class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Code 14 (0x0e) comes from uploadCallBack.onSuccess: it parses the reply,
                    // toasts success when the status is "100" and network error otherwise, reports
                    // the record head's serial, then deletes the file at newPath.
                    case 14:
                        String result = (String) msg.obj;
                        LogX.e("上传返回值：" + result);
                        showWait(false);
                        Object object = ApiResponse.get(result, UploadLogFileResponse.class);
                        if (object != null) {
                            UploadLogFileResponse response = (UploadLogFileResponse) object;
                            if ("100".equals(response.getStatus())) {
                                commNotify(AlretraDroneApplication.getApplication().getString(R.string.alretra_tv_upload_success), 1000);
                            } else {
                                commNotify(AlretraDroneApplication.getApplication().getString(R.string.network_error), 1000);
                            }
                            LogX.e("onSuccess----------------" + response.toString());
                        }
                        uploadFlyLog("flylog_lasttime_submit", recordHead.SN);
                        try {
                            File tempFile = new File(newPath);
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // Code 15 (0x0f) covers a failed single upload, a thrown error during the
                    // server query and any failed item in a batch upload.
                    case 15:
                        LogX.e("onFailure----------------");
                        commNotify(AlretraDroneApplication.getApplication().getString(R.string.network_error), 1000);
                        showWait(false);
                        break;
                    // UpLoadSuc is posted only by uploadAbnormalRecord when every item succeeded
                    // or none needed uploading.
                    case UpLoadSuc:
                        showShortToast(R.string.alretra_tv_upload_success);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Turns numeric text into a label: bit 0 of isDrop adds "Roll", bit 1 adds "RollSideways", bit
     * 2 adds "Collision", and any positive isPowOff adds "PowerOff", joined with "&". Example:
     * isDrop "5" and isPowOff "1" give "Roll&Collision&PowerOff". Either value not being an
     * integer returns "".
     */
    private String getFallString(String isDrop, String isPowOff) {
        int isDropInt = 0;
        int isPowOffInt = 0;
        String isDropString = "";
        try {
            isDropInt = Integer.parseInt(isDrop);
            isPowOffInt = Integer.parseInt(isPowOff);
        } catch (Exception e) {
            return "";
        }

        // Only the low byte is kept, so only bits 0 to 2 of that byte are read below.
        byte isDropMode = (byte) isDropInt;

        if (((isDropMode >> 0) & 0x01) == 1) {
            //是否滚转；
            isDropString = "";
            if (TextUtils.isEmpty(isDropString)) {
                isDropString += "Roll";
            } else {
                isDropString += "&Roll";
            }
        }

        if (((isDropMode >> 1) & 0x01) == 1) {
            //是否翻转
            if (TextUtils.isEmpty(isDropString)) {
                isDropString += "RollSideways";
            } else {
                isDropString += "&RollSideways";
            }
        }

        if (((isDropMode >> 2) & 0x01) == 1) {
            //是否碰撞
            if (TextUtils.isEmpty(isDropString)) {
                isDropString += "Collision";
            } else {
                isDropString += "&Collision";
            }
        }

        if (isPowOffInt > 0) {
            //是否断电
            if (TextUtils.isEmpty(isDropString)) {
                isDropString += "PowerOff";
            } else {
                isDropString += "&PowerOff";
            }
        }

        return isDropString;
    }

    private CommonDialog bomberTipsDialog = null;
    /**
     * 0x100 is 256, so it cannot clash with the 14 and 15 codes in MyHandler.
     */
    public static final int UpLoadSuc = 0x100;

    /**
     * Receives results of the single-record upload in sendJsonLogToUs; both outcomes delete the
     * zip and call FileRecord.cleanUpload, and report to MyHandler as 14 or 15.
     */
    AjaxCallBack uploadCallBack = new AjaxCallBack<String>() {
        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            Message msg = new Message();
            // 0x0e is 14, the success case in MyHandler, and the reply text is passed in obj for
            // parsing there.
            msg.what = 0x0e;
            msg.obj = result;

            if (mMyHandler != null)
                mMyHandler.sendMessage(msg);

            if (zipfile != null) {
                zipfile.delete();
            }
            FileRecord.cleanUpload();
        }

        public void onStart() {
            super.onStart();
        }

        public void onFailure(Throwable t, int strMsg, String errorMsg) {
            super.onFailure(t, strMsg, errorMsg);
            Message msg = new Message();
            // 0x0f is 15, the failure case in MyHandler.
            msg.what = 0x0f;
            if (mMyHandler != null)
                mMyHandler.sendMessage(msg);


            if (zipfile != null) {
                zipfile.delete();
            }

            FileRecord.cleanUpload();

        }
    };
    String newName;
    String devTags;


    String recordDate;
    RecordHead recordHead;
    RecordFoot recordFoot;
    List<RecordItem> recordItems;
    /**
     * Lists the flagged logs for the user. Confirming starts the server query only when the list
     * is not empty, and reports a last-submit event for every serial in sns either way.
     */
    private void showSendAbnormalRecordDialog() {
        sendRecordDialog = new SendRecordListDialog(getActivity(), getResources().getString(R.string.flight_feedbackLog), getString(R.string.flight_feedbackLogDesc),
                getResources().getString(R.string.flight_sureUpload), getResources().getString(R.string.cancel), mFileRecordAbnormal);

        sendRecordDialog.show(context);
        sendRecordDialog.setClicklistener(new SendRecordListDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm(String inputContent) {
                // Confirms less than 3000 ms apart are ignored, so a double tap does not start two
                // uploads.
                if (Utils.isCameraChangeFastClick(3000)) {
                    return;
                }
                if (mFileRecordAbnormal.size() > 0) {
                    showWait(true);
                    sendRecordsLogToUs();
                }
                for (int i = 0; i < sns.size(); i++) {
                    uploadFlyLog("flylog_lasttime_submit", sns.get(i));
                }
                sendRecordDialog.dismiss();
            }

            @Override
            public void doCancel() {
                sendRecordDialog.dismiss();
            }
        });
    }

    /**
     * Confirm dialog for sending the currently selected record file, with an optional tag that is
     * added to the upload name.
     */
    private void showSendDialog() {
        horizontalDialog = new SendRecordDialog(context, getResources().getString(R.string.title_alert), getString(R.string.h_record_send_tips),
                getResources().getString(R.string.ok), getResources().getString(R.string.cancel), 0, isDevMode);

        horizontalDialog.show(context);

        horizontalDialog.setClicklistener(new SendRecordDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm(String devTag) {
                if (Utils.isCameraChangeFastClick(3000)) {
                    return;
                }

                // Nothing is sent when no record file is selected, and the wait dialog is not
                // shown in that case.
                if (RecordActivity.clickFile != null) {
                    showWait(true);
                    devTags = devTag;
                    sendJsonLogToUs();
                }
                horizontalDialog.dismiss();

            }

            @Override
            public void doCancel() {
                horizontalDialog.dismiss();
            }
        });
    }


    String newPath;
    String oldPath;
    File zipfile;
    File zipFileAbnormalRecord;

    /**
     * Zips RecordActivity.clickFile on a new thread and uploads it, passing the result to
     * uploadCallBack. It needs stored user info and a selected file; currentUserEmail decides
     * which upload call is used.
     */
    public void sendJsonLogToUs() {
        Thread thread = new Thread(() -> {
            UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
            String name = RecordActivity.clickFile.getName();
            String mUserName;
            // The email is the account name when it is present and non-empty; otherwise the
            // username is used.
            if (userInfo.getEmail() != null && !"".equals(userInfo.getEmail())) {
                mUserName = userInfo.getEmail();
            } else {
                mUserName = userInfo.getUsername();
            }
            // With a tag the name becomes user, tag and file name joined by "_" plus ".zip";
            // without one the tag part is left out.
            if (devTags == null || "".equals(devTags)) {
                newName = mUserName + "_" + name + ".zip";
            } else {
                newName = mUserName + "_" + devTags + "_" + name + ".zip";
            }
            zipfile = FileRecord.getFileRecord().zipFile(RecordActivity.clickFile.getAbsolutePath(), newName);
            String timeName = name.replaceAll(".alretraRecord", "");
            long time;
            try {
                // Parses the file name the same way as in uploadAbnormalRecord; the fallback is
                // the current time, and the value is sent in seconds.
                Date date = sdf.parse(timeName);
                time = date.getTime();
            } catch (Exception e) {
                time = System.currentTimeMillis();
                e.printStackTrace();
            }
            long shareTime = time / 1000;
            String token = SystemErrorUpload.digest(newName + "YOUR_SIGN_SALT");

            if (zipfile != null) {
                // Accounts other than the "old" marker use the newer upload call with a time,
                // folder option and signature; the "old" marker uses the older path-based call.
                if (!RecordActivity.currentUserEmail.equals("old")) {
                    if (isDevMode) {
                        SendUtil.uploadJsonRecordFile_new(shareTime + "", newName, String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()), token, mUserName, zipfile, uploadCallBack);
                    } else {
                        SendUtil.uploadJsonRecordFile_new(shareTime + "", newName, String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()), token, mUserName, zipfile, uploadCallBack);
                    }
                } else {
                    // The older call gets a name that is certain to end in ".zip".
                    if (newName.endsWith(".zip")) {
                        SendUtil.uploadJsonRecordFile(zipfile.getAbsolutePath(), newName, "", isDevMode, uploadCallBack);
                    } else {
                        SendUtil.uploadJsonRecordFile(zipfile.getAbsolutePath(), newName + ".zip", "", isDevMode, uploadCallBack);
                    }
                }
            }
        });
        thread.start();

    }

    /**
     * Posts a usage event carrying the drone serial, event type and current time; the email and
     * remote serial fields are sent empty. Failures are ignored, and reply parse errors are only
     * printed.
     */
    private void uploadFlyLog(String type, String sn) {
        Map<String, String> pars = new HashMap<>();
        pars.put("email", "");
        pars.put("remote_sn", "");
        pars.put("serial_number", sn);
        pars.put("type", type);
        pars.put("addtime", TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis()));
        OkHttpUtil.getInstance().postBody("https://dl.example/index/api/droneLog.html", pars, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's callback thread, so nothing here touches the UI.
                String responseData = response.body().string();
                try {
                    Type type = new TypeToken<BaseResponseBean<String>>() {
                    }.getType();
                    BaseResponseBean bean = new Gson().fromJson(responseData, type);
                    bean.getCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Shows or hides the shared wait dialog, and does neither while the host activity is finishing
     * or destroyed, because using a dialog of a dead activity throws; errors from dismiss are
     * swallowed.
     */
    protected void showWait(Boolean value) {
        if (value) {
            if (context.isDestroyed() || context.isFinishing()) {
                return;
            }
            if (dialog == null) {
                dialog = new WaitDialog(context);
            }
            if (context.isDestroyed() || context.isFinishing()) {
                return;
            }
            dialog.show();
        } else {
            if (dialog != null) {
                try {
                    if (context.isDestroyed() || context.isFinishing()) {
                        return;
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Implemented by the host activity, which decides what the back button does; onAttach casts
     * the host to it.
     */
    public interface OnShareTool {
        void onShareBack();
    }
}
