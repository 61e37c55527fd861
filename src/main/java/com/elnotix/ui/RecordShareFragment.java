/*
 * Shows one stored flight record on a Google map with its stats, and offers two actions: share an
 * image of the record, or upload the record's log file. initWidget reserves a share number and
 * reads the record id from the host intent, then starts the async map load; onMapReady leads to
 * setupRecord, which queries the database, shifts the coordinates by the stored offset, draws the
 * trace and fills the text views. Sharing waits on a network test: the share button sets
 * selectAlretraMore, and onDroneEvent turns a good-network result into makeSharePic, a map
 * snapshot, a merged bitmap, a saved file and a share intent. Uploading goes through a consent
 * prompt, then SendRecordDialog, then sendLogToUs; uploadCallBack posts the result to MyHandler,
 * which shows a toast and deletes the renamed file at newPath.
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
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraRecordShareBinding;
import com.alretra.drone.dialogs.SendRecordDialog;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.bean.UploadLogFileResponse;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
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
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.SerializableIDMap;
import com.elnotix.db.DBRecord;
import com.elnotix.util.RecordUtil;
import com.elnotix.util.SendUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Location updates are ignored; the drone listener is only used to receive the results of network
 * tests, and the map callback starts all drawing.
 */
public class RecordShareFragment extends BaseFragment<BasePresenter, AlretraRecordShareBinding> implements LocationSource.OnLocationChangedListener, AlretraDroneInterfaces.OnDroneListener,
        OnMapReadyCallback {

    private MapView gMapView;
    private UiSettings gUiSettings;
    private GoogleMap gMap;
    private PolylineOptions gPolyoptions;
    private List<LatLng> gallAirLatLng;
    /**
     * Stroke width, in pixels, of the white trace drawn in gAddOriginTrace and of gPolyoptions.
     */
    private int LINE_WIDTH = 10;
    private LatLng gstartLatLng;
    private Polyline gOriginPolyline, gPolyline;
    private Marker gOriginStartMarker, gOriginRoleMarker;
    private PathRecord mRecord;
    private DBRecord dbhelper;
    /**
     * Database id of the record to show, taken from the "record_id" intent extra; it is -1 when
     * the extra is absent.
     */
    private int mRecordItemId;
    /**
     * Fixed pool sized from the core count, for example 4 cores give 4 * 2 + 3 = 11 threads;
     * onDestroy stops it with shutdownNow.
     */
    private ExecutorService mThreadPool;
    private boolean firstInit = true;
    private AlretraDroneApplication app;
    /**
     * Set only by the share button, so that only the network test which that click starts can
     * trigger sharing; either test result clears it.
     */
    private boolean selectAlretraMore = false;
    /**
     * Prefix of the saved image name, completed by the persisted counter, for example counter 5
     * gives "record_share_5.png".
     */
    private String recordSaveName = "record_share_";
    private int record_share_number = 0;
    private String tempSavePath;

    /**
     * Latitude and longitude offsets subtracted from every point and from the start point; they
     * stay 0 when the record has no usable "lat#lng" string.
     */
    private double lagDiff = 0;
    private double lngDiff = 0;
    private AlretraDrone drone;
    /**
     * Optional text from the fragment arguments, passed unchanged to the upload.
     */
    private String fallInfo = null;
    private boolean isDevMode = false;
    MyHandler mMyHandler;

    /**
     * Both attach overloads assign the same callback field; the cast throws ClassCastException if
     * the host does not implement OnShareTool.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onShareTool = (OnShareTool) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onShareTool = (OnShareTool) context;
    }

    /**
     * The counter is incremented and written back on every initialisation, so each visit reserves
     * a new number, for example stored 4 becomes 5; saveAndSharePic(0) later reads the stored 5
     * back.
     */
    @Override
    protected void initWidget() {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        record_share_number = PreferencesUtils.getInstance().getInt("recordShareNumber", 0) + 1;
        LogX.e("record_share_number:" + record_share_number);
        PreferencesUtils.getInstance().putInt("recordShareNumber", record_share_number);

        initView();


        Bundle bundle = getArguments();

        if (bundle != null) {
            fallInfo = bundle.getString("fallInfo");
            LogX.e("========" + fallInfo);
        }

        // The handler is built here on the main thread, so upload replies are handled on that
        // thread, and it keeps the activity only weakly.
        mMyHandler = new MyHandler(getActivity());
        // Developer mode is read from the "AIR_RECORD_DEBUG" preference and is passed to both the
        // send dialog and the upload.
        isDevMode = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three buttons share one listener, which dispatches on the view id.
        mVBind.shareBackTV.setOnClickListener(onClick);
        mVBind.shareSave.setOnClickListener(onClick);
        mVBind.imgShareBtn.setOnClickListener(onClick);
    }

    /**
     * Reads the record id, registers for drone events so that network-test results arrive in
     * onDroneEvent, and starts the map; MapView must receive onCreate with the saved state before
     * getMapAsync, and the map then arrives in onMapReady.
     */
    public void initView() {
        Intent intent = getActivity().getIntent();
        mThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime()
                .availableProcessors() * 2 + 3);
        if (intent != null) {
            mRecordItemId = intent.getIntExtra("record_id", -1);
            SerializableIDMap recordIDs = (SerializableIDMap) intent
                    .getExtras().get("INDEX_INFO");
            String isAMap = intent.getStringExtra("ISAMAP");
            {
                mVBind.shareGoogleShowMap.setVisibility(View.VISIBLE);
            }
        }
        drone.events.addDroneListener(this);

        gMapView = mVBind.shareGoogleShowMap;
        // mSavedInstanceState is passed to MapView so that it can restore its own state.
        gMapView.onCreate(mSavedInstanceState);
        gMapView.getMapAsync(this);


    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Everything that draws needs gMap, so loading the record waits until this callback.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        initMap();
    }

    private void initMap() {
        if (gMap != null) {

            gUiSettings = gMap.getUiSettings();
            gUiSettings.setZoomControlsEnabled(false);

            gmapSetting();
            setupRecord();
        }
    }


    /**
     * setMyLocationEnabled needs location permission already granted; without it the Maps SDK
     * throws SecurityException.
     */
    public void gmapSetting() {
        gMap.setBuildingsEnabled(true);
        gMap.setIndoorEnabled(true);

        gMap.setMyLocationEnabled(true);

        if (gUiSettings != null) {
            gUiSettings.setCompassEnabled(false);
            gUiSettings.setMyLocationButtonEnabled(false);

        }
    }

    /**
     * Builds a geodesic style in the record_bg colour; gCancelMap sets gPolyoptions back to null,
     * so this runs right after each clear.
     */
    private void gInitpolyline() {
        gPolyoptions = new PolylineOptions();
        gPolyoptions.width(LINE_WIDTH);
        gPolyoptions.geodesic(true);
        gPolyoptions.color(ContextCompat.getColor(getActivity(), R.color.record_bg));
    }

    /**
     * Draws a white line through all points, puts the start icon at the field gstartLatLng, moves
     * the camera to the first point at the current zoom, and adds the aircraft icon at
     * startLatLng; get(0) throws IndexOutOfBoundsException on an empty list.
     */
    private void gAddOriginTrace(LatLng startLatLng, List<LatLng> gallAirLatLng) {

        LogX.e("mMap:" + gMap);

        gOriginPolyline = gMap.addPolyline(new PolylineOptions().color(Color.WHITE).addAll(gallAirLatLng).width(LINE_WIDTH));
        gOriginStartMarker = gMap.addMarker(new MarkerOptions().position(gstartLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.record_start_min)));
        float zfloat = gMap.getCameraPosition().zoom;
        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gallAirLatLng.get(0).latitude, gallAirLatLng.get(0).longitude), zfloat));
        gOriginRoleMarker = gMap.addMarker(new MarkerOptions().position(startLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.record_air_loction))));


    }

    /**
     * 加载飞行记录并绘制轨迹
     */

    private void setupRecord() {
        // Clearing first keeps repeated loads from stacking traces and markers on the map.
        gCancelMap();
        gInitpolyline();
        if (dbhelper == null) {
            dbhelper = new DBRecord(app);
        }
        // The database is opened only for this single query and closed right after it.
        dbhelper.open();
        mRecord = null;
        mRecord = dbhelper.queryRecordById(mRecordItemId);
        dbhelper.close();
        if (mRecord != null) {

            RecordUtil.cancelAllLatLngList();
            String laglngDiff = mRecord.getLaglngDiff();

            // 经纬度偏移量格式为 "lat#lng"
            if (laglngDiff != null && !"".equals(laglngDiff)) {
                // For example "0.0012#-0.0034" gives lagDiff 0.0012 and lngDiff -0.0034; a string
                // without "#" gives one element and leaves both offsets unchanged, and a
                // non-numeric part makes Double.valueOf throw NumberFormatException.
                String[] lagLngArray = laglngDiff.split("#");
                if (lagLngArray.length > 1) {
                    if (lagLngArray[0] != null && !"".equals(lagLngArray[0])) {
                        lagDiff = Double.valueOf(lagLngArray[0]);
                    }
                    if (lagLngArray[1] != null && !"".equals(lagLngArray[1])) {
                        lngDiff = Double.valueOf(lagLngArray[1]);
                    }
                }


            }

            gallAirLatLng = RecordUtil.getGoogleAllLatLng_diff(mRecord.getmLatLng(), lagDiff, lngDiff);
            String mAddress = mRecord.getmAddress();
            gstartLatLng = mRecord.getmGoogleStartPoint();

            // The start point gets the same shift as the track, for example latitude 22.5 minus
            // 0.0012 gives 22.4988.
            gstartLatLng = new LatLng(Utils.sub(gstartLatLng.latitude, lagDiff), Utils.sub(gstartLatLng.longitude, lngDiff));


            // Passes the corrected start point, the record id and the stored address to the track
            // utility.
            app.getMTrackUtil().updataCityName(gstartLatLng.latitude, gstartLatLng.longitude, mRecordItemId, mAddress);
            gAddOriginTrace(gstartLatLng, gallAirLatLng);


            // The shown time comes from the point count: 121 points give (121 - 1) / 2 = 60, and
            // integer division drops the half, so 122 points also give 60.
            mVBind.shareTallTime.setText(RecordUtil.formatSecond((gallAirLatLng.size() - 1) / 2));
            // Animates to the first point at fixed zoom 18, replacing the move that kept the
            // current zoom in gAddOriginTrace.
            gMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(gallAirLatLng.get(0).latitude,
                    gallAirLatLng.get(0).longitude), 18.0f, 0, 0)));
            AirImage.optAirRecordIcon(getContext(), mRecord.getmAirType(), mVBind.shareShowAirPic);
            mVBind.shareDate.setText(mRecord.getDate());
            mVBind.shareAddress.setText(mAddress);
            mVBind.shareTallDis.setText(mRecord.getmFlyLineAllDis() + "m");
        } else {
            Log.i("MY", "mRecord == null");
        }

    }

    /**
     * 清除轨迹
     */
    private void gCancelMap() {
        // clear() already removes every overlay; the separate remove calls act on handles kept
        // from the previous draw, and gPolyoptions is rebuilt by gInitpolyline.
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

            gPolyoptions = null;
        }

    }


    private CommonDialog bomberTipsDialog = null;

    /**
     * Saves the user's answer under "ALLOW_FLIGHT_RECORD_FEEDBACK" and does not open the send
     * dialog, so after allowing, the user taps save again to reach showSendDialog.
     */
    private void showAllowFlightRecordFeedbackTips() {

        bomberTipsDialog = new CommonDialog.BuilderType(getActivity())
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.warm_tip)
                .setContent(R.string.allowgetflylog_des)
                .setLeftButton(R.string.authority_notallow, new DialogInterface.OnClickListener() {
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
                        dialog.dismiss();

                    }
                })
                .build();

        bomberTipsDialog.show();
    }


    /**
     * MapView needs its lifecycle calls forwarded by hand, including saving state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (gMapView != null) {
            gMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        // The map resumes before the base fragment does.
        if (gMapView != null) {
            gMapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (gMapView != null) {
            gMapView.onPause();
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {

        // newPath is set only by sendLogToUs; when nothing was uploaded it is null, and the
        // NullPointerException from new File(null) is caught and printed.
        try {
            if (!"".equals(newPath)) {
                File deleteFile = new File(newPath);
                if (deleteFile.exists()) {
                    deleteFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        drone.events.removeDroneListener(this);
        if (gMapView != null) {
            gMapView.onDestroy();
        }

        super.onDestroy();
        // shutdownNow interrupts any running pool task and drops queued ones.
        if (mThreadPool != null) {
            mThreadPool.shutdownNow();
        }
    }

    public OnShareTool onShareTool;

    public View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view id: the back button hands control to the host through
            // OnShareTool.
            switch (view.getId()) {
                case R.id.shareBackTV:
                    onShareTool.onShareBack();
                    break;
                case R.id.imgShareBtn:
                    // Share does not run directly: after an 800 ms debounce keyed by "imgShareBtn"
                    // it starts a network test whose result arrives in onDroneEvent.
                    if (Utils.isFastClick("imgShareBtn", 800)) {
                        return;
                    }

                    selectAlretraMore = true;
                    app.getTestNetworkAvailable().testIsNetWork();

                    break;
                case R.id.shareSave:
                    if (AntiShake.check(view.getId())) {
                        //判断是否快速点击
                        return;
                    }

                    // Without stored consent the prompt is shown instead, and the default is
                    // false.
                    boolean isAllowFlightRecord = PreferencesUtils.getInstance().getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false);

                    if (isAllowFlightRecord) {
                        showSendDialog();

                    } else {
                        showAllowFlightRecordFeedbackTips();
                    }

                    break;
            }
        }
    };

    /**
     * Implemented by the host activity, which decides what the back button does.
     */
    public interface OnShareTool {
        public void onShareBack();
    }

    /**
     * Re-measures the view at its current size with EXACTLY specs, lays it out again at its
     * current position, then copies the drawing cache into a bitmap of the measured size; null
     * input returns null.
     */
    public Bitmap getViewBitmap(View addViewContent) {

        if (addViewContent == null) {
            return null;
        }

        addViewContent.setDrawingCacheEnabled(true);

        addViewContent.buildDrawingCache();

        int w = View.MeasureSpec.makeMeasureSpec(addViewContent.getWidth(),
                View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(addViewContent.getHeight(),
                View.MeasureSpec.EXACTLY);
        addViewContent.measure(w, h);

        addViewContent.layout((int) addViewContent.getX(),
                (int) addViewContent.getY(),
                (int) addViewContent.getX() + addViewContent.getMeasuredWidth(),
                (int) addViewContent.getY() + addViewContent.getMeasuredHeight());

        Bitmap b = Bitmap.createBitmap(addViewContent.getDrawingCache(), 0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        // The cache is switched off and destroyed after the copy, so later drawing of the view is
        // not cached.
        addViewContent.setDrawingCacheEnabled(false);
        addViewContent.destroyDrawingCache();

        return b;
    }

    /**
     * The result takes size and config from firstBitmap; secondBitmap is painted over it from the
     * top-left corner and clipped, for example a 1080x600 panel and a 1080x1920 snapshot give a
     * 1080x600 image.
     */
    private Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(),
                firstBitmap.getHeight(), firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBitmap, new Matrix(), null);
        canvas.drawBitmap(secondBitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * Only the two network-test results are handled; both check and clear selectAlretraMore, so
     * results of tests started elsewhere are ignored.
     */
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extraData) {
        switch (event) {

            case ALRETRA_INALID_NETWORK: {

                if (selectAlretraMore) {
                    commNotify(AlretraDroneApplication.getApplication().getResources().getString(R.string.alretra_person_user_no_network_notify), 1000);
                    selectAlretraMore = false;
                }
                break;
            }
            case ALRETRA_EFFECTIVE_NETWORK: {
                if (selectAlretraMore) {
                    selectAlretraMore = false;
                    makeSharePic(1);
                }
                break;
            }


        }

    }

    /**
     * The info panel is captured right away, and the map snapshot arrives later in a callback;
     * type 0 saves to the numbered file, and any other type saves a temporary image and shares it,
     * while the shown code passes only 1.
     */
    private void makeSharePic(int type) {

        final Bitmap bitmapOne = getViewBitmap(mVBind.recordSharePicFly);
        LogX.e("bitmapOne:" + bitmapOne);
        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
            Bitmap bitmap;

            @Override
            public void onSnapshotReady(Bitmap snapshot) {

                bitmap = mergeBitmap(bitmapOne, snapshot);

                saveAndSharePic(bitmap, type);

            }

        };

        gMap.snapshot(callback);

    }

    public void commNotify(String notifyStr, int showTime) {
        // Uses the application context, so the toast can still show after the fragment is
        // detached.
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.getApplication(), notifyStr, showTime);

    }

    private void shareData(String path) {
        // Only the image path is shared; title and text are left empty.
        LocalShareBean localShareBean = new LocalShareBean();
        localShareBean.setTextTitle("");
        localShareBean.setTextContent("");
        localShareBean.setFilePath(path);
        LocalShareUtils.getInstance(context).obtainShareImage(localShareBean);
    }

    private void saveAndSharePic(Bitmap bmp, int type) {

        // Type 0 names the file from the stored counter, for example 5 gives "record_share_5.png"
        // under SAVE_SHARE_RECORD_PATH, and shows the full path for 2 seconds; this path does not
        // check bmp for null.
        if (type == 0) {
            int number = PreferencesUtils.getInstance().getInt("recordShareNumber", 0);
            String fileName = recordSaveName + number + ".png";
            boolean isSave = app.getUtils().savaADImage(bmp, Constants.SAVE_SHARE_RECORD_PATH, fileName);

            if (isSave) {
                String showTips = Constants.SAVE_SHARE_RECORD_PATH + fileName;
                commNotify(showTips, 2000);
            }
            return;
        }


        // Other types name the file by the current time in milliseconds and call
        // Utils.deleteSDCardImage on the share folder before writing.
        String fileName = System.currentTimeMillis() + ".png";

        String savePath = Constants.SHARE_RECORD_PATH + fileName;


        Utils.deleteSDCardImage(Constants.SHARE_RECORD_PATH, app);
        LogX.e("savePath:" + savePath + " ,bitmap:" + bmp);
        if (bmp != null) {
            boolean isSave = app.getUtils().savaADImage(bmp, Constants.SHARE_RECORD_PATH, fileName);
            // tempSavePath is set even when saving fails; shareData runs only after a successful
            // save.
            tempSavePath = savePath;

            LogX.e("isSave:" + isSave + "     ,savePath:" + savePath);
            if (isSave) {

                shareData(savePath);
            }
        }


    }

    SendRecordDialog horizontalDialog;

    /**
     * devTags must be stored before sendLogToUs reads it, and the wait dialog shown here is hidden
     * again by MyHandler on success or failure.
     */
    private void showSendDialog() {
        horizontalDialog = new SendRecordDialog(getActivity(), getResources().getString(R.string.title_alert),
                getString(R.string.h_record_send_tips),
                getResources().getString(R.string.ok), getResources().getString(R.string.cancel), 0, isDevMode);
        horizontalDialog.show(getActivity());
        horizontalDialog.setClicklistener(new SendRecordDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm(String devTags) {

                // Confirm presses within 3 seconds of the previous one are ignored, so double taps
                // do not upload twice.
                if (Utils.isCameraChangeFastClick(3000)) {
                    return;
                }

                showWait(true);
                RecordShareFragment.this.devTags = devTags;
                sendLogToUs();
                horizontalDialog.dismiss();
            }


            @Override
            public void doCancel() {
                horizontalDialog.dismiss();
            }
        });

    }


    String devTags;
    String newPath;
    String newName;
    String oldPath;

    /**
     * Builds the upload name from identity, optional tags and time: the email if it is non-empty,
     * otherwise the username, for example username "pilot", tags "gps" and time "T1" give
     * "pilot-gps-T1", or "pilot-T1" without tags. It needs mRecord loaded by setupRecord and
     * stored user info.
     */
    public void sendLogToUs() {

        UserInfoResponse mUserInfo = PreferencesUtils.getInstance().getPrefUserInfo();

        String fileName = mRecord.getFilePath();

        Map<String, String> timeMap = PreferencesUtils.getInstance().getHashMap("DOWNLAOD_FLY_RECORD");

        LogX.e("上传文件 fileName：" + fileName);
        String showTime = fileName;
        // The "DOWNLAOD_FLY_RECORD" map turns a file name into its display time; names not in the
        // map are used as they stand.
        if (timeMap.containsKey(fileName)) {
            showTime = timeMap.get(fileName);
        }

        String number = "";
        if (mUserInfo.getEmail() != null && !"".equals(mUserInfo.getEmail())) {
            number = mUserInfo.getEmail();
        } else {
            number = mUserInfo.getUsername();
        }

        if (devTags != null && !"".equals(devTags)) {
            newName = number + "-" + devTags + "-" + showTime;
        } else {
            newName = number + "-" + showTime;
        }

        // Both paths are under RecordUtil.recordFilePath; the file at newPath is deleted after a
        // successful reply and again in onDestroy.
        newPath = RecordUtil.recordFilePath + newName;
        oldPath = RecordUtil.recordFilePath + fileName;


        LogX.e("fallLog-----oldPath：" + oldPath + " newPath:" + newPath);

        SendUtil.uploadRecordFile(oldPath, newPath, newName, fallInfo, isDevMode, uploadCallBack);


    }

    /**
     * Network callbacks are turned into messages, so the toasts and dialog changes run on the
     * handler's thread: 14 carries the response body and 15 marks a failure. Both are dropped if
     * the handler was never created.
     */
    AjaxCallBack uploadCallBack = new AjaxCallBack<String>() {

        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            Message message = new Message();
            message.what = 14;
            message.obj = s;

            if (mMyHandler != null)
                mMyHandler.sendMessage(message);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            Message message = new Message();
            message.what = 15;

            if (mMyHandler != null)
                mMyHandler.sendMessage(message);

        }
    };

    /**
     * Holds the activity weakly and ignores every message once it has been collected.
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
                String response;
                switch (msg.what) {
                    case 14://上传成功
                        response = (String) msg.obj;
                        LogX.e("-----11----------");
                        LogX.e("上传返回值：" + response);
                        showWait(false);
                        // The body is parsed into UploadLogFileResponse; when parsing gives null,
                        // no toast is shown, but the file is still deleted.
                        Object resultObj = ApiResponse.get(response, UploadLogFileResponse.class);
                        if (resultObj != null) {
                            UploadLogFileResponse mResponse = (UploadLogFileResponse) resultObj;


                            String code = mResponse.getStatus();

                            // Only status "100" shows the success toast; any other status shows
                            // network_error.
                            if ("100".equals(code)) {
                                commNotify(AlretraDroneApplication.getApplication().getString(R.string.alretra_tv_upload_success), 1000);
                            } else {
                                commNotify(AlretraDroneApplication.getApplication().getString(R.string.network_error), 1000);
                            }
                            LogX.e("onSuccess----------------" + mResponse.toString());

                        }
                        // The renamed file is deleted after any reply that reaches success,
                        // whatever its status; a failure (15) leaves it for onDestroy.
                        try {
                            File deleteFile = new File(newPath);
                            if (deleteFile.exists()) {
                                deleteFile.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 15://上传失败
                        LogX.e("onFailure----------------");
                        commNotify(AlretraDroneApplication.getApplication().getString(R.string.network_error), 1000);
                        showWait(false);
                        break;

                }
            }
        }
    }

    /**
     * Created on the first show and reused after that.
     */
    protected WaitDialog dialog = null;

    /**
     * <p/>
     * 显示等待的dialog
     */
    protected void showWait(Boolean bShow) {

        // Activity state is checked before creating and before showing, because showing a dialog
        // on a finishing activity makes the window manager throw; getActivity() returning null
        // makes these checks throw as well.
        if (bShow) {

            if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            if (dialog == null) {
                dialog = new WaitDialog(getActivity());
            }

            if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }

            dialog.show();


        } else {
            // Hiding swallows every exception, including a null activity after the fragment is
            // detached.
            try {
                if (dialog != null) {

                    if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }

                    dialog.dismiss();
                }
            } catch (Exception e) {

            }
        }
    }
}
