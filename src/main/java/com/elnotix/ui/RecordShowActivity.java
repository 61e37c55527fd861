/*
 * Replays one stored flight record on a Google map and in a panel of telemetry texts, icons and
 * joystick bars. onCreate reads the record position, the list size and a position-to-id map from
 * the intent, then asks for the map; onMapReady runs initMap, which ends in setupRecord.
 * setupRecord loads the record through DBRecord, splits each stored series into per-frame lists
 * that share one index, and draws the full track with the start and home markers. Frames are then
 * shown one at a time by showItemDate. Either a TraceRePlayTimer drives it through
 * traceRePlayListener, or the seek bar does. The arrow buttons switch to the neighbouring record
 * and rerun setupRecord.
 */
package com.elnotix.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.exo.flyblackhawk.R;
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
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.activities.home.CommActivity;
import com.alretra.drone.databinding.AlretraRecordJoystickLeftBinding;
import com.alretra.drone.databinding.AlretraRecordJoystickRightBinding;
import com.alretra.drone.databinding.AlretraRecordRecorddisplayActivityBinding;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.elnotix.bean.LeftXYValue;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RightXYValue;
import com.elnotix.bean.SerializableIDMap;
import com.elnotix.db.DBRecord;
import com.elnotix.util.RecordUtil;
import com.elnotix.util.TraceRePlayTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The location interfaces are implemented only through empty methods further down; the map-ready
 * and share-back callbacks are the ones with behaviour.
 */
public class RecordShowActivity extends CommActivity implements LocationSource.OnLocationChangedListener,
        LocationSource, LocationListener, RecordShareFragment.OnShareTool, OnMapReadyCallback {

    private MapView gMapView;//地图容器
    private GoogleMap gMap;
    private DBRecord dbhelper;
    private PathRecord mRecord;
    private AlretraDroneApplication app;

    /**
     * Per-frame series parsed in setupRecord; showItemDate reads every one of them with the same
     * frame index, so each needs one entry per track point.
     */
    private List<String> allHeight, allBattery, allGPSNumber, allWifiSignal, allDistance, flyLineDis, allSpeed, allRotate;
    private List<RightXYValue> allRightXY;
    private List<LeftXYValue> allLeftXY;
    /**
     * Track points shifted by lagDiff and lngDiff; everything drawn on the map, the seek bar
     * length and the replay frame count come from this list.
     */
    private List<LatLng> gallAirLatLng;
    /**
     * Unshifted points from the same record, used only for the aircraft coordinate text in
     * showItemDate.
     */
    private List<LatLng> gallAirLatLng_really;
    private String airType;

    /**
     * mRecordItemId is the database id passed to queryRecordById; mRecordListSize is the length of
     * the record list, which quickPlay compares against the position to disable the right arrow.
     */
    private int mRecordItemId, mRecordListSize;

    private LatLng gstartLatLng;
    private Polyline gOriginPolyline;//轨迹线
    private Polyline gPolyline;//轨迹线回放
    private int lineColor;//轨迹线颜色
    private UiSettings gUiSettings;//地图设置相关
    /**
     * Accumulates the replayed part of the track; gCancelMap sets it to null, so gInitpolyline
     * must run before any gSetTraceLine or gStopTrackingTouch call.
     */
    private PolylineOptions gPolyoptions;//轨迹回放图
    /**
     * Aircraft marker created in gAddOriginTrace and moved and rotated on every rendered frame.
     */
    private Marker gOriginRoleMarker;//小飞机
    /**
     * Created only when homeLatLng already holds data at draw time; gCancelMap nulls it again.
     */
    private Marker gHomeMarker;//Home点
    private Marker gOriginStartMarker;//起飞点
    private List<String> airPitch, airRoll, airYaw;
    private List<String> ciChangX, ciChangY, ciChangZ, ciChangLoad;
    private List<String> gpsStatus, morotStr, airStatus, sensorStatus;
    private List<String> morotA, morotB, morotC, morotD;//电机状态
    private List<LatLng> allJoystickLatLng;//遥控器位置数据
    /**
     * Home point per frame, filled only by dealYuntaiStatu from fields 3 and 4 of each
     * YuntaiStatus entry.
     */
    List<LatLng> homeLatLng = new ArrayList<>();
    /**
     * True while no TraceRePlayTimer is running; startOrStop uses it to choose between starting
     * and stopping.
     */
    private boolean isStop = true;//播放状态
    /**
     * This list and the ones below are filled with add by dealYuntaiStatu, one entry per frame;
     * showItemDate shows each only when it is non-empty.
     */
    List<String> yuntaiStatusList = new ArrayList<>();
    List<String> batteryStatus = new ArrayList<>();
    List<String> voltages = new ArrayList<>();
    List<String> altitudeLocals = new ArrayList<>();
    List<String> tofStatus = new ArrayList<>();
    List<String> tofbottooms = new ArrayList<>();
    List<String> glStatus = new ArrayList<>();
    List<String> glQualitys = new ArrayList<>();
    List<String> batteryUseTimes = new ArrayList<>();
    List<String> usbConStatus = new ArrayList<>();
    List<String> batteryV = new ArrayList<>();
    List<String> airMac = new ArrayList<>();
    List<String> returnBackClose = new ArrayList<>();
    List<String> batteryType = new ArrayList<>();
    List<String> fkFiremwareV = new ArrayList<>();
    List<String> imTemperature = new ArrayList<>();
    List<String> isUSBConnects = new ArrayList<>();
    /**
     * Set from field 0 of the picture-version text in tuchuanVersion.
     */
    String pictureVer = "";

    /**
     * Filled from fields 10 to 12 of the picture-version text; while a value is empty, setupRecord
     * leaves its text view untouched.
     */
    String virtualCountStr = "";
    String consumptionCountStr = "";
    String betterOverChangeStr = "";

    List<String> uRockType = new ArrayList<>();
    List<String> isHeadMode = new ArrayList<>();
    List<String> batteryFunction = new ArrayList<>();
    List<String> isBatteryXundian = new ArrayList<>();
    List<String> isBatteryOld = new ArrayList<>();
    List<String> sensors_present = new ArrayList<>();
    List<String> sensors_health = new ArrayList<>();
    List<String> errors_count1 = new ArrayList<>();
    List<String> errors_count2 = new ArrayList<>();
    List<String> flyTime = new ArrayList<>();
    List<String> batteryNoReady = new ArrayList<>();
    List<String> userActions = new ArrayList<>();
    List<String> remoteType = new ArrayList<>();

    /**
     * Version and identity strings split out of the picture-version text by tuchuanVersion; they
     * remain null when that text holds no hash.
     */
    String tofVersion;
    String RWVersion;
    String RSVersion;
    String modelInfo;
    String flyNumber;
    String airBssids;

    String airRemoteVersion;
    String flySerialNumbers;
    /**
     * JSON of the matched fall entry, stored by showCurrentFallData and handed to
     * RecordShareFragment as its fallInfo argument.
     */
    String fallInfo;
    /**
     * 自定义参数设置
     */
    private int LINE_WIDTH = 12; //设置轨迹的宽度
    /**
     * The replay line is drawn one unit wider than the original track line, 13 against 12, so it
     * covers it.
     */
    private int LINE_PLAYER_WIDTH = 13;
    /**
     * Static, so the current list position is shared by every instance of this activity and
     * survives after it finishes.
     */
    public static int mRecordPosition;
    private TraceRePlayTimer mRePlay;
    /**
     * Index of the frame last rendered or selected; the replay timer resumes from it and the
     * locate button centres on it.
     */
    private int playingFrames = 0;

    /**
     * Camera bearing saved in initMap; gSetTraceLine adds it to the negated recorded heading when
     * rotating the aircraft marker.
     */
    private float rotateAngle = 0.0f;
    /**
     * While true, seek bar changes made without a running timer do not render a frame; initView
     * sets it, and the first play or touch clears it.
     */
    private boolean firstInit = true;
    private RecordShareFragment recordShareFragment;
    private Fragment fg;
    /**
     * True while the user drags the seek bar; gSetTraceLine then moves the marker without
     * extending the replay line.
     */
    private boolean startOrStopProgress = false;

    /**
     * Offset parsed from the record's laglngDiff text and subtracted from the start and home
     * points before drawing.
     */
    private double lagDiff = 0.0f, lngDiff = 0.0f;
    private static final int AMAP_LOADED = 2;
    private boolean isDebug;
    private AlretraRecordRecorddisplayActivityBinding mVBind = null;

    private AlretraRecordJoystickLeftBinding mLeftVBind = null;
    private AlretraRecordJoystickRightBinding mRightVBind = null;

    /**
     * Maps list position to record id; selectIndex reads it back when the arrows change the
     * position.
     */
    private Map<Integer, Integer> idIndexMap;
    private ExecutorService mThreadPool;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two joystick bindings are the screen's included ones; showItemDate and
        // setDefauleValue drive their progress bars.
        super.onCreate(savedInstanceState);
        mVBind = AlretraRecordRecorddisplayActivityBinding.inflate(getLayoutInflater());
        mLeftVBind = mVBind.alretraRecordJoystickLeft;
        mRightVBind = mVBind.alretraRecordJoystickRight;
        setContentView(mVBind.getRoot());

        Intent intent = getIntent();
        // Pool size is twice the processor count plus three, e.g. 19 threads on 8 cores; onDestroy
        // shuts it down.
        mThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 3);
        lineColor = getResources().getColor(com.alretra.drone.R.color.air_line_color, null);
        if (intent != null) {
            try {
                // Missing extras fall back to -1.
                mRecordItemId = intent.getIntExtra("record_id", -1);
                mRecordListSize = intent.getIntExtra("record_list_size", -1);
                mRecordPosition = intent.getIntExtra("RECORD_MAP_KEY", -1);
                // If the extras or the INDEX_INFO entry are missing, the exception is caught here,
                // leaving idIndexMap null and the map layout visibility unchanged.
                SerializableIDMap map = (SerializableIDMap) intent.getExtras().get("INDEX_INFO");
                idIndexMap = map.getMap();
                mVBind.gmapLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        gMapView = findViewById(com.alretra.drone.R.id.recordGoogleShowMap);
        // The MapView receives onCreate before getMapAsync; onMapReady later starts the record
        // loading.
        gMapView.onCreate(savedInstanceState);
        gMapView.getMapAsync(this);
        // initView runs before the map is ready, so the arrow states and the waiting overlay
        // appear before setupRecord has loaded anything.
        initView();
        setIsDebugModel();

        mVBind.alretraRecordJoystickLeftOne.setVisibility(View.VISIBLE);
        mVBind.alretraRecordJoystickLeftTwo.setVisibility(View.VISIBLE);

        // All these views share one listener that switches on the view id.
        mVBind.recordShowTitleLay.setOnClickListener(onClick);
        mVBind.alretraBleDialogLay.setOnClickListener(onClick);
        mVBind.recordShowBack.setOnClickListener(onClick);
        mVBind.recordShowLeftArroe.setOnClickListener(onClick);
        mVBind.recordShowRightArrow.setOnClickListener(onClick);
        mVBind.recordShowShare.setOnClickListener(onClick);
        mVBind.recordShowAirLocation.setOnClickListener(onClick);
        mVBind.recordShowIsJoystick.setOnClickListener(onClick);
        mVBind.recordShowIsPlay.setOnClickListener(onClick);
        mVBind.recordShowFastForward.setOnClickListener(onClick);

        mVBind.mapShowType.setOnClickListener(onClick);
        mVBind.type1.setOnClickListener(onClick);
        mVBind.type2.setOnClickListener(onClick);
        mVBind.type3.setOnClickListener(onClick);
    }


    /**
     * Sets firstInit so the seek bar reset inside setupRecord does not render a frame, refreshes
     * the arrow states for the current position and shows the waiting overlay for 1.5 seconds.
     */
    private void initView() {
        firstInit = true;
        mVBind.recordShowSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        quickPlay();
        showWiteDialog();
    }


    //记录切换按钮改变
    private void quickPlay() {
        // At position 0 the left arrow is dimmed and disabled, and at mRecordListSize - 1 the
        // right one is; with a list of one record both are disabled.
        if (0 == mRecordPosition) {
            previousEnable(false);
        } else {
            previousEnable(true);
        }
        if (mRecordPosition == mRecordListSize - 1) {
            nextEnable(false);
        } else {
            nextEnable(true);
        }
    }

    // 后一条（向右）记录是否可进行切换
    private void nextEnable(boolean canEnable) {
        if (canEnable) {
            mVBind.recordShowRightArrow.setAlpha(RecordUtil.alphaOne);
            mVBind.recordShowRightArrow.setEnabled(true);
        } else {
            mVBind.recordShowRightArrow.setAlpha(RecordUtil.alphaZero);
            mVBind.recordShowRightArrow.setEnabled(false);
        }
    }

    // 前一条（向左）记录是否可进行切换
    private void previousEnable(boolean canEnable) {
        if (canEnable) {
            mVBind.recordShowLeftArroe.setAlpha(RecordUtil.alphaOne);
            mVBind.recordShowLeftArroe.setEnabled(true);
        } else {
            mVBind.recordShowLeftArroe.setAlpha(RecordUtil.alphaZero);
            mVBind.recordShowLeftArroe.setEnabled(false);
        }
    }

    /**
     * Linear scan for the entry whose key equals the given list position, returning its record id;
     * a position with no entry yields 0.
     */
    private int selectIndex(int id) {
        for (Map.Entry<Integer, Integer> entry : idIndexMap.entrySet()) {
            int key = entry.getKey();
            int value = entry.getValue();
            if (id == key) {
                return value;
            }
        }
        return 0;
    }

    private void addShareFragment() {
        // Only one share fragment exists at a time, so repeated taps while it is shown do nothing.
        if (recordShareFragment == null) {
            recordShareFragment = new RecordShareFragment();
            // fallInfo is set only once showCurrentFallData has matched this aircraft; otherwise
            // the fragment gets no arguments.
            if (fallInfo != null && !"".equals(fallInfo)) {
                Bundle args = new Bundle();
                args.putString("fallInfo", fallInfo);
                recordShareFragment.setArguments(args);
            }
            fg = recordShareFragment;

            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved, at the cost of not being restored with that state.
            getSupportFragmentManager().beginTransaction().add(com.alretra.drone.R.id.recordShareFragment, recordShareFragment).commitAllowingStateLoss();
        }
    }

    public void removeShareFragment() {
        if (recordShareFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(recordShareFragment).commitAllowingStateLoss();
            // Clearing fg makes onKeyDown stop intercepting keys.
            fg = null;
            recordShareFragment = null;
        }
    }

    /**
     * 执行播放
     */
    private void setRecordProgress(int progress) {
        // Called for every seek bar change, including those made by showItemDate itself. With a
        // running timer it only moves the timer's index; without one it renders the frame, unless
        // firstInit is still true.
        playingFrames = progress;
        if (mRePlay != null) {
            mRePlay.setPlayIndex(progress);
        } else {
            if (!firstInit) {
                showItemDate(progress);
            }
        }
    }

    private void startOrStop() {
        if (isStop) {
            // The timer gets the frame count and the frame to resume from; the replay line is
            // rebuilt up to that frame before the timer starts, so the drawn path matches the
            // starting point.
            if (null == mRePlay) {
                mRePlay = new TraceRePlayTimer(gallAirLatLng.size(), playingFrames, traceRePlayListener);//传入数据个数和当前播放帧
                gStopTrackingTouch(playingFrames);
                mRePlay.startTrace();
                mVBind.recordShowIsPlay.setImageResource(com.alretra.drone.R.drawable.record_process_stop);
                isStop = false;
            }
            // Cleared even when a timer already existed, so later seek bar moves render frames.
            firstInit = false;
        } else {
            stopPlay();
        }

    }

    private void stopPlay() {
        if (null != mRePlay) {
            // Dropping the reference is what lets startOrStop create a fresh timer the next time.
            mRePlay.stopTrace();
            mRePlay = null;
        }
        isStop = true;
        mVBind.recordShowIsPlay.setImageResource(com.alretra.drone.R.drawable.alretra_501_video_play_normal);
        // When playback ended on the last frame, the next play restarts at frame 0; e.g. with 120
        // points a stop at index 119 resets to 0.
        if (playingFrames == (gallAirLatLng.size() - 1)) playingFrames = 0;
    }


    /**
     * 回放进度监听
     */
    TraceRePlayTimer.TraceRePlayListener traceRePlayListener = new TraceRePlayTimer.TraceRePlayListener() {
        // Each index the timer reaches is stored and rendered; stop arrives with the final index
        // and restores the play icon through stopPlay.
        @Override
        public void update(int index) {
            playingFrames = index;
            showItemDate(index);
        }

        @Override
        public void stop(int index) {
            playingFrames = index;
            stopPlay();
            LogX.e("onTraceUpdateFinish index:" + index);
        }
    };


    /**
     * Posted 1500 ms after showWiteDialog; it sends message 1 so the overlay is hidden from
     * handleMessage on the main looper.
     */
    private Runnable showWDialogRunnable = new Runnable() {
        @Override
        public void run() {
            showWDialogHandler.removeCallbacks(showWDialogRunnable);
            Message msg = new Message();
            msg.what = 1;
            showWDialogHandler.sendMessage(msg);
        }
    };


    /**
     * Message 1 hides the waiting overlay; message 2, queued by addUserOptionMark, clears every
     * pending callback and message on this handler.
     */
    private Handler showWDialogHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showWDialogHandler.removeCallbacks(showWDialogRunnable);
                    mVBind.alretraBleDialogLay.setVisibility(View.GONE);
                    break;
                case 2:
                    hintInfoWindow();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs setupRecord on the main thread when an AMAP_LOADED message, value 2, is delivered to
     * this handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AMAP_LOADED) {
                setupRecord();
            }
        }
    };

    private void showWiteDialog() {
        // Removing first keeps a single pending hide, so repeated calls restart the 1.5 second
        // wait instead of stacking.
        showWDialogHandler.removeCallbacks(showWDialogRunnable);
        showWDialogHandler.postDelayed(showWDialogRunnable, 1500);
        mVBind.alretraBleDialogLay.setVisibility(View.VISIBLE);
    }

    /**
     * 显示指定帧的记录数据
     */
    private void showItemDate(int position) {
        // Every lookup below indexes a per-frame list. Any exception, such as a short list or an
        // unparsable number, is caught at the end; this skips all later updates for this frame but
        // keeps those already applied.
        try {
            if (mRecord != null) {
                mVBind.recordShowDate.setText(mRecord.getDate());
                // Distances and speed are stored as text and parsed per frame, then formatted
                // through Utils.commRetainDouble with argument 1.
                mVBind.recordShowAllDis.setText(Utils.commRetainDouble(Double.valueOf(flyLineDis.get(position)), 1) + "m");
                mVBind.recordShowDis.setText(Utils.commRetainDouble(Double.valueOf(allDistance.get(position)), 1) + "m");
                double allHeights = Double.valueOf(allHeight.get(position));
                // A negative height leaves the previous text in place.
                if (allHeights > 0 || allHeights == 0) {
                    mVBind.recordShowHeight.setText(allHeight.get(position) + "m");
                }
                String allSpeedValue = allSpeed.get(position);
                mVBind.recordShowSpeed.setText(Utils.commRetainDouble(Double.valueOf(allSpeedValue), 1) + "m/s");
                // When the value is non-negative and the plane-type check on airType passes, it
                // packs two levels: the ones digit for the joystick link and the tens digit for
                // video. E.g. 34 gives joystick 4 and video 3, while 3 gives joystick 3 and video
                // 0. Otherwise the single-value bucket mapping is used.
                int wifiSignal = Integer.valueOf(allWifiSignal.get(position));
                if (wifiSignal>=0&& AirType.isACE717PlaneType(airType)){
                    int wifiSignalVideo,wifiSignalJoystick;
                    if (wifiSignal>=10) {
                        wifiSignalJoystick = wifiSignal % 10;
                        wifiSignalVideo = (wifiSignal - wifiSignalJoystick) / 10;
                    }else {
                        wifiSignalJoystick = wifiSignal ;
                        wifiSignalVideo = 0 ;
                    }
                    set117VideoWifiSignalImg(wifiSignalVideo);
                    set117WifiSignalImg(wifiSignalJoystick);
                }else {
                    setWifiSignalImg(wifiSignal);
                }

                mVBind.recordGPSnumber.setText(allGPSNumber.get(position));
                // LatLng.toString puts a label and a colon before the coordinates; keeping the
                // text after the first colon leaves only the coordinate part.
                String latlngStr = allJoystickLatLng.get(position).toString();
                String jslatlang = latlngStr.substring(latlngStr.indexOf(":") + 1, latlngStr.length());
                mVBind.recordShowJoystickLatLng.setText(jslatlang);
                // The raw, unshifted point is shown as text, while the marker on the map uses the
                // shifted point.
                String latStr = app.getUtils().sevenDouble(gallAirLatLng_really.get(position).latitude) + "";
                String lngStr = app.getUtils().sevenDouble(gallAirLatLng_really.get(position).longitude) + "";
                String airlatLngStr = "(" + latStr + "," + lngStr + ")";
                mVBind.recordShowAirLatLng.setText(airlatLngStr);
                setBatteryImg(Integer.valueOf(allBattery.get(position)));
                // Halving the frame index gives the elapsed seconds handed to formatSecond, e.g.
                // frame 61 gives 30.
                mVBind.recordShowAllTime.setText(RecordUtil.formatSecond(position / 2));
                // This fires onProgressChanged, which routes back into setRecordProgress with the
                // same index.
                mVBind.recordShowSeekBar.setProgress(position);//右滑加1
                // Moves the aircraft marker to this frame and, outside a drag, extends the replay
                // line.
                gSetTraceLine(position);
                // Stick values are parsed from text and may be negative.
                int leftX = Integer.valueOf(allLeftXY.get(position).getLeftX());
                int leftY = Integer.valueOf(allLeftXY.get(position).getLeftY());
                int rightX = Integer.valueOf(allRightXY.get(position).getRightX());
                int rightY = Integer.valueOf(allRightXY.get(position).getRightY());

                // Each axis is split across two opposite bars: a positive value fills one, a
                // negative value fills the other with its magnitude, and zero empties both. E.g.
                // leftX -30 sets the bottom bar to 30 and the up bar to 0.
                if (leftX > 0) {
                    mLeftVBind.alretraProgressBarLeftUp.setProgress(leftX);
                    mLeftVBind.alretraProgressBarLeftBottom.setProgress(0);
                } else if (leftX == 0) {
                    mLeftVBind.alretraProgressBarLeftUp.setProgress(0);
                    mLeftVBind.alretraProgressBarLeftBottom.setProgress(0);
                } else {
                    mLeftVBind.alretraProgressBarLeftUp.setProgress(0);
                    mLeftVBind.alretraProgressBarLeftBottom.setProgress(Math.abs(leftX));
                }

                if (leftY > 0) {
                    mLeftVBind.alretraProgressBarLeftright.setProgress(leftY);
                    mLeftVBind.alretraProgressBarLeftleft.setProgress(0);
                } else if (leftY == 0) {
                    mLeftVBind.alretraProgressBarLeftright.setProgress(0);
                    mLeftVBind.alretraProgressBarLeftleft.setProgress(0);
                } else {
                    mLeftVBind.alretraProgressBarLeftright.setProgress(0);
                    mLeftVBind.alretraProgressBarLeftleft.setProgress(Math.abs(leftY));
                }

                if (rightX > 0) {
                    mRightVBind.alretraProgressBarRightUp.setProgress(rightX);
                    mRightVBind.alretraProgressBarRightBottom.setProgress(0);
                } else if (rightX == 0) {
                    mRightVBind.alretraProgressBarRightUp.setProgress(0);
                    mRightVBind.alretraProgressBarRightBottom.setProgress(0);
                } else {
                    mRightVBind.alretraProgressBarRightUp.setProgress(0);
                    mRightVBind.alretraProgressBarRightBottom.setProgress(Math.abs(rightX));
                }


                if (rightY > 0) {
                    mRightVBind.alretraProgressBarRightright.setProgress(rightY);
                    mRightVBind.alretraProgressBarRightleft.setProgress(0);
                } else if (rightY == 0) {
                    mRightVBind.alretraProgressBarRightright.setProgress(0);
                    mRightVBind.alretraProgressBarRightleft.setProgress(0);
                } else {
                    mRightVBind.alretraProgressBarRightright.setProgress(0);
                    mRightVBind.alretraProgressBarRightleft.setProgress(Math.abs(rightY));
                }


                // These series exist only when the record has the matching column, hence the null
                // checks.
                if (null != airPitch) {
                    mVBind.airPitchText.setText("Pitch:" + airPitch.get(position));
                }

                if (null != airRoll) {
                    mVBind.airRollText.setText("Roll:" + airRoll.get(position));
                }

                if (null != airYaw) {
                    mVBind.airYawText.setText("Yaw:" + airYaw.get(position));
                }
                if (null != gpsStatus) {
                    mVBind.airGPSStatusText.setText("GSP状态:" + gpsStatus.get(position));
                }

                if (null != morotStr) {
                    mVBind.airMorotStatusStrText.setText("状态:" + morotStr.get(position));
                }
                if (null != batteryStatus && batteryStatus.size() > 0) {
                    mVBind.airBatteryStatusText.setText(getString(com.alretra.drone.R.string.flight_PPowstatus) + batteryStatus.get(position));
                }
                if (null != airStatus) {
                    mVBind.airAirStatusText.setText("飞机状态:" + airStatus.get(position));
                }
                // When sensorStatus has more entries than airStatus, it is read at twice the frame
                // index, e.g. frame 5 reads entry 10; once that index passes the list size, the
                // text is not updated.
                if (sensorStatus != null) {
                    if (sensorStatus.size() > airStatus.size()) {

                        if ((position * 2) < sensorStatus.size())
                            mVBind.airSensorStatusText.setText("传感器状态:" + sensorStatus.get(position * 2));

                    } else {
                        mVBind.airSensorStatusText.setText("传感器状态:" + sensorStatus.get(position));

                    }
                }

                if (null != ciChangX) {
                    mVBind.airCiChangText.setText(" 磁场向量 X:" + ciChangX.get(position) + " Y:" + ciChangY.get(position) + " Z:" + ciChangZ.get(position) + " L:" + ciChangLoad.get(position));
                }

                if (null != yuntaiStatusList && yuntaiStatusList.size() > 0) {
                    mVBind.airYuntaiStatusText.setText(getString(com.alretra.drone.R.string.cloudStatus_unit) + yuntaiStatusList.get(position));
                }

                // An entry of exactly "1" shows the good text; any other value shows the bad one.
                if (this.tofStatus != null && tofStatus.size() > 0) {
                    if ("1".equals(tofStatus.get(position))) {
                        mVBind.tofStatus.setText(getString(com.alretra.drone.R.string.status_list_text25_unit) + getString(com.alretra.drone.R.string.cloudStatusGood));
                    } else {
                        mVBind.tofStatus.setText(getString(com.alretra.drone.R.string.status_list_text25_unit) + getString(com.alretra.drone.R.string.cloudStatusBad));
                    }
                }
                if (this.tofbottooms != null && tofbottooms.size() > 0) {
                    mVBind.tofBottom.setText(getString(com.alretra.drone.R.string.flight_disTOF) + tofbottooms.get(position));
                }
                if (this.glStatus != null && glStatus.size() > 0) {
                    if ("1".equals(glStatus.get(position))) {
                        mVBind.glStatus.setText(getString(com.alretra.drone.R.string.status_list_text24_unit) + getString(com.alretra.drone.R.string.cloudStatusGood));
                    } else {
                        mVBind.glStatus.setText(getString(com.alretra.drone.R.string.status_list_text24_unit) + getString(com.alretra.drone.R.string.cloudStatusBad));
                    }
                }
                if (this.glQualitys != null && glQualitys.size() > 0) {
                    mVBind.glQuality.setText(getString(com.alretra.drone.R.string.gl_quality_unit) + glQualitys.get(position));
                }
                if (this.batteryUseTimes != null && batteryUseTimes.size() > 0) {
                    mVBind.batteryUseTime.setText(getString(com.alretra.drone.R.string.zino2setting_batteryCycles) + batteryUseTimes.get(position));
                }
                if (this.usbConStatus != null && usbConStatus.size() > 0) {
                    mVBind.usbConStatus.setText("usb连接状态:" + usbConStatus.get(position));
                }
                if (this.batteryV != null && batteryV.size() > 0) {
                    mVBind.batteryV.setText("电池电压:" + batteryV.get(position));
                }


                if (this.airMac != null && airMac.size() > 0) {
                    mVBind.airMac.setText("飞机mac地址:" + airMac.get(position));
                }

                if (this.returnBackClose != null && returnBackClose.size() > 0) {
                    mVBind.returnBackClose.setText("是否关闭智能低电返航：" + returnBackClose.get(position));
                    // The returnBackOption view is visible only when the entry reads "true".
                    if ("true".equals(returnBackClose.get(position))) {
                        mVBind.returnBackOption.setVisibility(View.VISIBLE);
                    } else {
                        mVBind.returnBackOption.setVisibility(View.GONE);
                    }
                }
                if (this.batteryType != null && batteryType.size() > 0) {
                    mVBind.batteryType.setText("电池类型:" + batteryType.get(position));
                }
                if (this.fkFiremwareV != null && fkFiremwareV.size() > 0) {
                    mVBind.flyContorFirmware.setText("飞控硬件版本号:" + fkFiremwareV.get(position));
                }
                if (this.imTemperature != null && imTemperature.size() > 0) {
                    mVBind.imu.setText("IMU温度：" + imTemperature.get(position));
                }
                if (this.batteryNoReady != null && batteryNoReady.size() > 0) {
                    mVBind.batteryNoReady.setText("电池卡是否扣紧：" + batteryNoReady.get(position));
                }

                if (null != morotA) {
                    mVBind.airMorotStatusText.setText("A：" + morotA.get(position) + " B：" + morotB.get(position) + " C：" + morotC.get(position) + " D：" + morotD.get(position));
                }

                if (null != voltages) {
                    mVBind.dianyaText.setText("电压：" + voltages.get(position));
                }
                if (null != altitudeLocals) {
                    mVBind.jdHeightText.setText("绝对高度：" + altitudeLocals.get(position));
                }
                if (null != userActions && this.userActions.size() > 0) {
                    // Called before the text is set, so a change of action code can queue message
                    // 2; a non-numeric code throws and skips the rest of this frame.
                    addUserOptionMark(userActions.get(position));
                    mVBind.userAction.setText(getString(com.alretra.drone.R.string.flight_ua) + userActions.get(position));
                }

                if (null != fkFlyLog && this.fkFlyLog.size() > 0) {
                    mVBind.flyLog.setText("飞控log：\n" + fkFlyLog.get(position));
                }
                if (null != fkFlyLog2 && this.fkFlyLog2.size() > 0) {
                    mVBind.flyLog2.setText("飞控log2：\n" + fkFlyLog2.get(position));
                }
                if (null != batteryRemain && this.batteryRemain.size() > 0) {
                    mVBind.batteryRemain.setText("剩余电量：" + batteryRemain.get(position));
                }
                if (null != batteryLongUnUsed && this.batteryLongUnUsed.size() > 0) {
                    mVBind.batteryLongUnunse.setText("电池长时间放置：" + batteryLongUnUsed.get(position));
                }

                if (null != overChangeTimes && this.overChangeTimes.size() > 0) {
                    mVBind.overChangeTimes.setText("117M过放次数：" + overChangeTimes.get(position));
                }

                // Codes "0", "1" and "2" map to N, S and F; any other code shows an empty mode.
                if (null != remoteType && this.remoteType.size() > 0) {
                    String remoteTypeStr = "";
                    String remote = remoteType.get(position);
                    if ("0".equals(remote)) {
                        remoteTypeStr = "N";
                    } else if ("1".equals(remote)) {
                        remoteTypeStr = "S";
                    } else if ("2".equals(remote)) {
                        remoteTypeStr = "F";
                    }
                    mVBind.remoteType.setText("遥控器模式：" + remoteTypeStr);
                }


                // homeLatLng is created with the field and never reassigned, so this branch always
                // runs. The text shows the raw home point and the marker the shifted one.
                if (null != homeLatLng) {
                    String homeAirlatLngStr = "";
                    String homeAirlatStr = app.getUtils().sevenDouble(homeLatLng.get(position).latitude) + "";
                    String homeAirlngStr = app.getUtils().sevenDouble(homeLatLng.get(position).longitude) + "";
                    homeAirlatLngStr = homeAirlatStr + "," + homeAirlngStr;
                    mVBind.homeLatText.setText(getString(com.alretra.drone.R.string.flight_HomeLAL) + homeAirlatLngStr);

                    LatLng homeGaoAirLatLng = new LatLng(Utils.sub(homeLatLng.get(position).latitude, lagDiff),
                            Utils.sub(homeLatLng.get(position).longitude, lngDiff));

                    gHomeMarker.setPosition(homeGaoAirLatLng);

                }


                // The joystick icon switches to the relay drawable only for an entry of "true";
                // missing data falls back to the default icon.
                if (null != isUSBConnects && this.isUSBConnects.size() > 0) {
                    mVBind.isUSBConnect.setText("usb连接：" + isUSBConnects.get(position));
                    if ("true".equals(isUSBConnects.get(position))) {
                        Drawable drawable = ContextCompat.getDrawable(this, com.alretra.drone.R.drawable.h501m_statusba_relay);
                        mVBind.joystickType.setImageDrawable(drawable);

                    } else {
                        Drawable drawable = ContextCompat.getDrawable(this, com.alretra.drone.R.drawable.record_yaogan);
                        mVBind.joystickType.setImageDrawable(drawable);

                    }

                } else {
                    Drawable drawable = ContextCompat.getDrawable(this, com.alretra.drone.R.drawable.record_yaogan);
                    mVBind.joystickType.setImageDrawable(drawable);

                }

                if (null != uRockType && this.uRockType.size() > 0) {
                    mVBind.uRockType.setText("摇杆类型：" + uRockType.get(position));
                }
                if (null != isHeadMode && this.isHeadMode.size() > 0) {
                    mVBind.isHeadMode.setText("有无头：" + isHeadMode.get(position));
                }
                if (null != isBatteryOld && this.isBatteryOld.size() > 0) {
                    mVBind.isBatteryOld.setText(getString(com.alretra.drone.R.string.flight_agingBattery) + isBatteryOld.get(position));
                }

                if (null != sensors_present && this.sensors_present.size() > 0) {
                    mVBind.sensorsPresent.setText("飞行器故障状态：" + sensors_present.get(position));
                }
                if (null != errors_count2 && this.errors_count2.size() > 0) {
                    mVBind.errorsCount2.setText("磁场干扰状态：" + errors_count2.get(position));
                }
                if (null != flyTime && this.flyTime.size() > 0) {
                    mVBind.totalFlyTime.setText("总飞行时间：" + flyTime.get(position));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("===>Exception:" + e.toString());
        }
    }


    /**
     * Buckets follow the shown thresholds: 0 to -55 gives four bars, below -55 down to -75 three,
     * below -75 down to -85 two, and below -85 down to -100 one. Positive values and values under
     * -100 give the default icon, e.g. -60 shows three bars. Both the video and joystick icons get
     * the same level.
     */
    private void setWifiSignalImg(int wifiSignal) {

        if (wifiSignal <= 0 && wifiSignal >= -55) {
            mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_four);
            mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_four);


        } else if (wifiSignal < -55 && wifiSignal >= -75) {
            mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_three);
            mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_three);


        } else if (wifiSignal < -75 && wifiSignal >= -85) {
            mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_two);
            mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_two);


        } else if (wifiSignal < -85 && wifiSignal >= -100) {
            mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_one);
            mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_one);

        } else {
            mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_normal);
            mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.alretra_signal_normal);

        }
    }

    /**
     * 设置117的遥控器的信号强度
     * @param wifiSignal
     */
    private void set117WifiSignalImg(int wifiSignal) {
        // Levels 4 and 5 share the best icon; values outside 0 to 5 leave the icon unchanged.
        switch (wifiSignal) {
            case 0:
                //无信号
                mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.icon_remote_control_signal_not_use);
                break;
            case 1:
                //弱
                mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_04);
                break;
            case 2:
                //中
                mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_03);
                break;
            case 3:
                //良
                mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_02);
                break;
            case 4:
            case 5:
                //好
                mVBind.recordJoystickWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_01);
                break;
        }
    }

    /**
     * 设置117的图传信号强度
     * @param wifiSignal
     */
    private void set117VideoWifiSignalImg(int wifiSignal) {
        // Same level mapping as set117WifiSignalImg, applied to the video icon instead of the
        // joystick icon.
        switch (wifiSignal) {
            case 0:
                //无信号
                mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.icon_remote_control_signal_not_use);
                break;
            case 1:
                //弱
                mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_04);
                break;
            case 2:
                //中
                mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_03);
                break;
            case 3:
                //良
                mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_02);
                break;
            case 4:
            case 5:
                //好
                mVBind.recordHDWifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_01);
                break;
        }
    }

    private void setBatteryImg(int battery) {
        // Both colours are resolved through the application context on every call.
        int greyColor = ContextCompat.getColor(app, com.alretra.drone.R.color.record_battery_color);
        int redColor = ContextCompat.getColor(app, com.alretra.drone.R.color.red);

        // Above 40 the text is grey, at 40 and below red; e.g. 85 shows the 100 icon in grey and
        // 30 the 40 icon in red. Values above 100 or below 0 match no branch and change nothing.
        if (battery <= 100 && battery > 80) {
            mVBind.recordBatteryValue.setTextColor(greyColor);
            mVBind.recordBatteryValue.setText(battery + "%");
            mVBind.recordBatteryImage.setImageResource(com.alretra.drone.R.drawable.alretra_battery_100);
        } else if (battery <= 80 && battery > 60) {
            mVBind.recordBatteryValue.setTextColor(greyColor);
            mVBind.recordBatteryImage.setImageResource(com.alretra.drone.R.drawable.alretra_battery_80);
            mVBind.recordBatteryValue.setText(battery + "%");
        } else if (battery <= 60 && battery > 40) {

            mVBind.recordBatteryValue.setTextColor(greyColor);
            mVBind.recordBatteryImage.setImageResource(com.alretra.drone.R.drawable.alretra_battery_60);
            mVBind.recordBatteryValue.setText(battery + "%");
        } else if (battery <= 40 && battery > 20) {
            mVBind.recordBatteryValue.setTextColor(redColor);
            mVBind.recordBatteryImage.setImageResource(com.alretra.drone.R.drawable.alretra_battery_40);
            mVBind.recordBatteryValue.setText(battery + "%");
        } else if (battery <= 20 && battery > 0) {//lower20%
            mVBind.recordBatteryValue.setTextColor(redColor);
            mVBind.recordBatteryImage.setImageResource(com.alretra.drone.R.drawable.alretra_battery_20);
            mVBind.recordBatteryValue.setText(battery + "%");
        } else if (battery == 0) {
            mVBind.recordBatteryValue.setTextColor(redColor);
            mVBind.recordBatteryImage.setImageResource(com.alretra.drone.R.drawable.alretra_battery_10);
            mVBind.recordBatteryValue.setText(battery + "%");

        }

    }

    public View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recordShowBack:
                    finish();
                    break;
                case R.id.recordShowLeftArroe:
                    // The arrows are enabled only when a neighbour exists, so the position stays
                    // in range. The new id comes from the position map; playback then stops and
                    // the record is reloaded.
                    mRecordPosition--;
                    mRecordItemId = selectIndex(mRecordPosition);
                    // Stopping before setupRecord means no running timer keeps rendering frames
                    // while the lists are replaced by the next record.
                    stopPlay();
                    initView();
                    setupRecord();
                    break;
                case R.id.recordShowRightArrow:

                    mRecordPosition++;
                    mRecordItemId = selectIndex(mRecordPosition);
                    stopPlay();
                    initView();
                    setupRecord();
                    break;
                // Cycles the shared speed factor through 1, 2, 3, 4 and back to 1; setupRecord
                // resets it to 1 for every record.
                case R.id.recordShowFastForward:
                    // 设置倍速
                    if (4 == RecordUtil.fastForward) {
                        RecordUtil.fastForward = 1;
                        mVBind.recordShowFastForward.setText("X" + RecordUtil.fastForward);
                    } else {
                        RecordUtil.fastForward++;
                        mVBind.recordShowFastForward.setText("X" + RecordUtil.fastForward);
                    }
                    break;
                case R.id.recordShowShare:
                    addShareFragment();
                    break;
                case R.id.alretraBleDialogLay:
                    LogX.e("alretraBleDialogLay");
                    break;
                case R.id.recordShowAirLocation://飞机位置
                    if (gMap != null) {
                        // Centres on the current frame of the shifted track, keeping the zoom and
                        // setting tilt and bearing to 0.
                        gMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(gallAirLatLng.get(playingFrames).latitude
                                , gallAirLatLng.get(playingFrames).longitude), gMap.getCameraPosition().zoom, 0, 0)));
                    }
                    break;
                case R.id.recordShowIsPlay:
                    startOrStop();
                    break;
                // Shows or hides both left joystick containers together, based on the first one's
                // visibility.
                case R.id.recordShowIsJoystick:
                    //Toggle joystick UI.
                    if (mVBind.alretraRecordJoystickLeftOne.getVisibility() == View.GONE) {
                        mVBind.alretraRecordJoystickLeftOne.setVisibility(View.VISIBLE);
                        mVBind.alretraRecordJoystickLeftTwo.setVisibility(View.VISIBLE);
                    } else {
                        mVBind.alretraRecordJoystickLeftOne.setVisibility(View.GONE);
                        mVBind.alretraRecordJoystickLeftTwo.setVisibility(View.GONE);
                        mVBind.alretraRecordJoystickLeftTwo.setVisibility(View.GONE);
                    }
                    break;
                case R.id.mapShowType:
                    // Toggles the map-type picker; picking one of the three types below also
                    // closes it.
                    if (showMapType) {
                        showMapType = false;
                        mVBind.mapShowTypeLay.setVisibility(View.GONE);
                    } else {
                        showMapType = true;
                        mVBind.mapShowTypeLay.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.type1:

                    setMapShow(1);
                    showMapType = false;
                    mVBind.mapShowTypeLay.setVisibility(View.GONE);

                    break;
                case R.id.type2:

                    setMapShow(2);
                    showMapType = false;
                    mVBind.mapShowTypeLay.setVisibility(View.GONE);

                    break;
                case R.id.type3:

                    setMapShow(3);
                    showMapType = false;
                    mVBind.mapShowTypeLay.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Visibility flag of the map-type picker, shared by the toggle and the three type buttons.
     */
    boolean showMapType = false;

    /**
     * SeekBar拖动监听器，左右拖动时调用拖动后放手放时调用
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // fromUser is ignored, so user drags and programmatic setProgress calls both reach
        // setRecordProgress.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setRecordProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Marking the drag lets gSetTraceLine skip extending the replay line while the thumb
            // moves.
            startOrStopProgress = true;
            firstInit = false;

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            startOrStopProgress = false;
            // On release the replay line is rebuilt from the track start up to the chosen frame.
            gStopTrackingTouch(seekBar.getProgress());
        }
    };

    /**
     * 清空上一条记录的数据
     */
    private void setDefauleValue() {
        // Empties the per-frame lists in place before the next record is parsed. Lists such as
        // homeLatLng, voltages, altitudeLocals and isUSBConnects rely on this, because
        // dealYuntaiStatu fills them with add rather than replacing them.
        if (allLeftXY != null) {
            allLeftXY.clear();
        }
        if (null != allHeight && allHeight.size() > 0) {
            allHeight.clear();
        }
        if (null != allBattery && allBattery.size() > 0) {
            allBattery.clear();
        }
        if (null != allGPSNumber && allGPSNumber.size() > 0) {
            allGPSNumber.clear();
        }
        if (null != allWifiSignal && allWifiSignal.size() > 0) {
            allWifiSignal.clear();
        }
        if (null != allDistance && allDistance.size() > 0) {
            allDistance.clear();
        }
        if (null != allLeftXY && allLeftXY.size() > 0) {
            allLeftXY.clear();
        }

        if (null != allRightXY && allRightXY.size() > 0) {
            allRightXY.clear();
        }
        if (null != allSpeed && allSpeed.size() > 0) {
            allSpeed.clear();
        }

        if (null != airPitch && airPitch.size() > 0) {
            airPitch.clear();
        }

        if (null != airRoll && airRoll.size() > 0) {
            airRoll.clear();
        }

        if (null != airYaw && airYaw.size() > 0) {
            airYaw.clear();
        }
        if (null != ciChangX && ciChangX.size() > 0) {
            ciChangX.clear();
        }
        if (null != ciChangY && ciChangY.size() > 0) {
            ciChangY.clear();
        }
        if (null != ciChangZ && ciChangZ.size() > 0) {
            ciChangZ.clear();
        }
        if (null != gpsStatus && gpsStatus.size() > 0) {
            gpsStatus.clear();
        }
        if (null != morotStr && morotStr.size() > 0) {
            morotStr.clear();
        }
        if (null != batteryStatus && batteryStatus.size() > 0) {
            batteryStatus.clear();
        }
        if (null != airStatus && airStatus.size() > 0) {
            airStatus.clear();
        }
        if (null != sensorStatus && sensorStatus.size() > 0) {
            sensorStatus.clear();
        }
        if (null != yuntaiStatusList && yuntaiStatusList.size() > 0) {
            yuntaiStatusList.clear();
        }

        if (null != allJoystickLatLng && allJoystickLatLng.size() > 0) {
            allJoystickLatLng.clear();
        }

        if (null != ciChangLoad && ciChangLoad.size() > 0) {
            ciChangLoad.clear();
        }

        if (null != morotA && morotA.size() > 0) {
            morotA.clear();
        }

        if (null != morotB && morotB.size() > 0) {
            morotB.clear();
        }
        if (null != morotC && morotC.size() > 0) {
            morotC.clear();
        }
        if (null != morotD && morotD.size() > 0) {
            morotD.clear();
        }

        if (null != homeLatLng && homeLatLng.size() > 0) {
            homeLatLng.clear();
        }

        if (null != voltages && voltages.size() > 0) {
            voltages.clear();
        }

        if (null != isUSBConnects && isUSBConnects.size() > 0) {
            isUSBConnects.clear();
        }

        if (null != uRockType && uRockType.size() > 0) {
            uRockType.clear();
        }

        if (null != isHeadMode && isHeadMode.size() > 0) {
            isHeadMode.clear();
        }

        if (null != batteryFunction && batteryFunction.size() > 0) {
            batteryFunction.clear();
        }
        if (null != isBatteryXundian && isBatteryXundian.size() > 0) {
            isBatteryXundian.clear();
        }
        if (null != isBatteryOld && isBatteryOld.size() > 0) {
            isBatteryOld.clear();
        }

        if (null != sensors_present && sensors_present.size() > 0) {
            sensors_present.clear();
        }
        if (null != sensors_health && sensors_health.size() > 0) {
            sensors_health.clear();
        }

        if (null != errors_count1 && errors_count1.size() > 0) {
            errors_count1.clear();
        }
        if (null != errors_count2 && errors_count2.size() > 0) {
            errors_count2.clear();
        }

        if (null != flyTime && flyTime.size() > 0) {
            flyTime.clear();
        }
        if (null != altitudeLocals && altitudeLocals.size() > 0) {
            altitudeLocals.clear();
        }
        tofStatus.clear();
        tofbottooms.clear();
        glStatus.clear();
        glQualitys.clear();
        batteryUseTimes.clear();
        usbConStatus.clear();
        batteryV.clear();
        airMac.clear();
        returnBackClose.clear();
        batteryType.clear();
        fkFiremwareV.clear();
        imTemperature.clear();
        batteryNoReady.clear();
        userActions.clear();
        remoteType.clear();
        fkFlyLog.clear();
        fkFlyLog2.clear();
        batteryRemain.clear();
        batteryLongUnUsed.clear();
        overChangeTimes.clear();

        // Resets all eight stick bars to zero.
        if (null != mLeftVBind.alretraProgressBarLeftUp) {
            mLeftVBind.alretraProgressBarLeftUp.setProgress(0);
            mLeftVBind.alretraProgressBarLeftBottom.setProgress(Math.abs(0));
            mLeftVBind.alretraProgressBarLeftright.setProgress(0);
            mLeftVBind.alretraProgressBarLeftleft.setProgress(Math.abs(0));
        }

        if (null != mRightVBind.alretraProgressBarRightUp) {
            mRightVBind.alretraProgressBarRightUp.setProgress(0);
            mRightVBind.alretraProgressBarRightBottom.setProgress(Math.abs(0));
            mRightVBind.alretraProgressBarRightright.setProgress(0);
            mRightVBind.alretraProgressBarRightleft.setProgress(Math.abs(0));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Removing all pending messages keeps the delayed overlay hide and message 2 from firing
        // after destruction.
        showWDialogHandler.removeCallbacksAndMessages(null);
        LogX.e("onDestroy mRePlay:" + mRePlay);
        if (mRePlay != null)
            mRePlay.stopTrace();
        if (null != gMapView) {
            gMapView.onDestroy();
        }
        super.onDestroy();
        // shutdownNow also interrupts any tasks still running in the pool.
        if (mThreadPool != null)
            mThreadPool.shutdownNow();
    }

    /**
     * 获取数据并设置初始图上显示
     */
    private void setupRecord() {
        // Order matters here: gCancelMap sets gPolyoptions to null, and gInitpolyline recreates it
        // before any frame is drawn.
        gCancelMap();//清楚地图原有数据
        gInitpolyline();
        //倍速播放重置为1倍
        RecordUtil.fastForward = 1;
        mVBind.recordShowFastForward.setText("X" + RecordUtil.fastForward);
        // The database helper is created once and opened only around the single query.
        if (dbhelper == null) {
            dbhelper = new DBRecord(getApplicationContext());
        }
        dbhelper.open();
        mRecord = null;
        mRecord = dbhelper.queryRecordById(mRecordItemId);
        dbhelper.close();
        // Clearing happens before parsing because dealYuntaiStatu and dealBatterStatus append to
        // the existing lists.
        setDefauleValue();

        if (null != mRecord) {
            String laglngDiffStr = mRecord.getLaglngDiff();
            // The offset text has the form "lat#lng", e.g. "0.001#-0.002" gives lagDiff 0.001 and
            // lngDiff -0.002. An empty text, or an empty half, leaves that offset at 0.
            lagDiff = 0.0;
            lngDiff = 0.0;
            if (!(null == laglngDiffStr || laglngDiffStr.equals(""))) {
                String[] lagLngStrs = laglngDiffStr.split("#");
                if (lagLngStrs.length > 1) {
                    if (lagLngStrs[0] != null && !lagLngStrs[0].equals(""))
                        lagDiff = Double.valueOf(lagLngStrs[0]);

                    if (lagLngStrs[1] != null && !lagLngStrs[1].equals(""))
                        lngDiff = Double.valueOf(lagLngStrs[1]);
                }

            }
            RecordUtil.cancelAllLatLngList();//清除数据集合
            gallAirLatLng_really = RecordUtil.getGoogleAllLatLng(mRecord.getmLatLng());
            // The shifted list drives the map and the seek bar length, while the raw list above is
            // kept for the coordinate text.
            gallAirLatLng = RecordUtil.getGoogleAllLatLng_diff(mRecord.getmLatLng(), lagDiff, lngDiff);
            airType = mRecord.getmAirType();
            allHeight = RecordUtil.getAllFlyHeight(mRecord.getmHeight());//获取高度数组
            allBattery = RecordUtil.getAllFlyBattery(mRecord.getmBattery());//获取电池电量数组
            allGPSNumber = RecordUtil.getAllFlyGps(mRecord.getmGPSNumber());//获取GPS信息
            allWifiSignal = RecordUtil.getAllFlyWifi(mRecord.getmWifiSignal());//获取WIFI信号
            allDistance = RecordUtil.getAllFlyDis(mRecord.getDistance());//获取离家距离
            flyLineDis = RecordUtil.getAllFlyLineDis(mRecord.getmFlyLineDistance());//获取航线距离
            allLeftXY = RecordUtil.getAllLeftXY(mRecord.getmLeftXY());//获取左摇杆XY值
            allRightXY = RecordUtil.getAllRightXY(mRecord.getmRightXY());//获取右摇杆XY值
            allSpeed = RecordUtil.getAllFlySpeed(mRecord.getmSpeed());
            allRotate = RecordUtil.getFlyRotate(mRecord.getmAirRotate());
            allJoystickLatLng = RecordUtil.getJoystickAllLatLng(mRecord.getmJoystickLatLng());
            if (mRecord.getAirPitch() != null)
                airPitch = RecordUtil.getAllFlyPitch(mRecord.getAirPitch());

            if (mRecord.getAirRoll() != null)
                airRoll = RecordUtil.getAllFlyRoll(mRecord.getAirRoll());

            if (mRecord.getAirYaw() != null)
                airYaw = RecordUtil.getAllFlyYaw(mRecord.getAirYaw());

            if (mRecord.getCichang_x() != null)
                ciChangX = RecordUtil.getAllFlyCiCHangX(mRecord.getCichang_x());

            if (mRecord.getCichang_y() != null)
                ciChangY = RecordUtil.getAllFlyCiCHangY(mRecord.getCichang_y());

            if (mRecord.getCichang_z() != null)
                ciChangZ = RecordUtil.getAllFlyCiCHangZ(mRecord.getCichang_z());

            // Entries of the form "gps#motor" are split into two series. GPS "1" becomes good and
            // "0" weak; motor "3", "4" and "5" become localized strings, and other codes stay as
            // recorded. E.g. "1#4" gives good plus the flight_turn text. Without a hash, the
            // parsed list is the GPS series alone.
            if (mRecord.getGpsStatus() != null) {
                List<String> statusList = RecordUtil.getAllFlyGPSStatus(mRecord.getGpsStatus());
                if (statusList != null) {
                    if (statusList.get(0).contains("#")) {
                        List<String> gpsStatusList = new ArrayList<>();
                        List<String> morotStrList = new ArrayList<>();
                        for (int i = 0; i < statusList.size(); i++) {
                            String[] gpsStatusStr = statusList.get(i).split("#");

                            String value0 = gpsStatusStr[0];
                            if ("1".equals(gpsStatusStr[0])) {
                                value0 = "good";
                            } else if ("0".equals(gpsStatusStr[0])) {
                                value0 = "weak";
                            }
                            gpsStatusList.add(value0);

                            String value1 = gpsStatusStr[1];
                            if ("3".equals(gpsStatusStr[1])) {
                                value1 = getString(com.alretra.drone.R.string.alretra_501_waypoint_stop);
                            } else if ("4".equals(gpsStatusStr[1])) {
                                value1 = getString(com.alretra.drone.R.string.flight_turn);
                            } else if ("5".equals(gpsStatusStr[1])) {
                                value1 = getString(com.alretra.drone.R.string.h501m_idling);
                            }
                            morotStrList.add(value1);
                        }
                        gpsStatus = gpsStatusList;
                        morotStr = morotStrList;
                    } else {
                        gpsStatus = statusList;
                    }
                } else {//无GPS状态列表时只解析电机状态
                    // When the GPS parser yields null, the same text is parsed again for motor
                    // states only, taking the second hash field of each entry.
                    List<String> morotList = RecordUtil.getAllMotorStatus(mRecord.getGpsStatus());
                    if (morotList.get(0).contains("#")) {
                        List<String> morotStrList = new ArrayList<>();
                        for (int i = 0; i < morotList.size(); i++) {
                            String[] gpsStatusStr = morotList.get(i).split("#");
                            String value1 = gpsStatusStr[1];

                            if ("3".equals(gpsStatusStr[1])) {
                                value1 = getString(com.alretra.drone.R.string.alretra_501_waypoint_stop);
                            } else if ("4".equals(gpsStatusStr[1])) {
                                value1 = getString(com.alretra.drone.R.string.flight_turn);
                            } else if ("5".equals(gpsStatusStr[1])) {
                                value1 = getString(com.alretra.drone.R.string.h501m_idling);
                            }
                            morotStrList.add(value1);
                        }
                        morotStr = morotStrList;
                    }
                }
            }

            if (mRecord.getAirBatteryStatus() != null) {
                // A hash in the text selects the multi-field format handled by dealBatterStatus;
                // otherwise the parsed list replaces batteryStatus.
                if (mRecord.getAirBatteryStatus().contains("#")) {
                    dealBatterStatus();

                } else {
                    batteryStatus = RecordUtil.getAllFlyBatteryStatus(mRecord.getAirBatteryStatus());
                }
            }

            if (mRecord.getAirStatus() != null)
                airStatus = RecordUtil.getAllFlyAirStatus(mRecord.getAirStatus());

            if (mRecord.getSensorStatus() != null)
                sensorStatus = RecordUtil.getAllFlySensorStatus(mRecord.getSensorStatus());

            if (mRecord.getYuntaiStatus() != null) {

                // Same choice for YuntaiStatus: the hash format is expanded by dealYuntaiStatu
                // into many parallel series.
                if (mRecord.getYuntaiStatus().contains("#")) {
                    dealYuntaiStatu();
                } else {
                    yuntaiStatusList = RecordUtil.getAllFlyYuntaiStatus(mRecord.getYuntaiStatus());
                }

            }
            if (mRecord.getCichang_load() != null)
                ciChangLoad = RecordUtil.getAllFlyCiChangLoad(mRecord.getCichang_load());

            if (mRecord.getMotorA() != null)
                morotA = RecordUtil.getAllFlyMorotA(mRecord.getMotorA());

            if (mRecord.getMotorB() != null)
                morotB = RecordUtil.getAllFlyMorotB(mRecord.getMotorB());

            if (mRecord.getMotorC() != null)
                morotC = RecordUtil.getAllFlyMorotC(mRecord.getMotorC());

            if (mRecord.getMotorD() != null)
                morotD = RecordUtil.getAllFlyMorotD(mRecord.getMotorD());


            String autopilotVer = mRecord.getAirAutopilotVer();
            String yuntaiVer = mRecord.getYuntaiVer();


            // Must run before the labels below and before showFallData, because it sets
            // pictureVer, the version strings, flyNumber, flySerialNumbers, airBssids and
            // fallHisStr.
            fallHisStr = "";
            tuchuanVersion();

            mVBind.airAutopilotVerText.setText("飞控版本号：" + autopilotVer);
            mVBind.airYunTaiVerText.setText("云台版本号：" + yuntaiVer);
            mVBind.airPictureVerText.setText("图像版本号：" + pictureVer);
            mVBind.RSVersion.setText("RS：" + RSVersion);
            mVBind.RWVersion.setText("RW：" + RWVersion);
            mVBind.tofVersion.setText("TOF版本：" + tofVersion);
            mVBind.airRemoteVersion.setText("飞机中继版本：" + airRemoteVersion);
            mVBind.phoneInfo.setText("型号版本信息：" + modelInfo);
            if (!"".equals(virtualCountStr)) {
                mVBind.virtualCount.setText("虚电次数：" + virtualCountStr);
            }
            if (!"".equals(consumptionCountStr)) {
                mVBind.consumptionCount.setText("耗电过快次数：" + consumptionCountStr);
            }
            if (!"".equals(betterOverChangeStr)) {
                mVBind.btOverChange.setText("过放记录：" + betterOverChangeStr);
            }
            LogX.e("pictureVer=" + pictureVer);


            // Sets currentFallDataStr and fallInfo when a stored fall entry matches this aircraft.
            currentFallDataStr = "";
            fallInfo = null;
            showFallData();

            // The fall text is shown when either the history or the current entry is non-empty.
            if (!"".equals(fallHisStr) || !"".equals(currentFallDataStr)) {
                mVBind.fallStr.setText("本次炸机信息：" + currentFallDataStr + "\n\n炸机历史：" + fallHisStr);
            } else {
                mVBind.fallStr.setText("");
            }
            String addressString = mRecord.getmAddress();
            // The stored start point is shifted by the same offset as the track before it is
            // drawn.
            gstartLatLng = mRecord.getmGoogleStartPoint();

            //偏移转换最后显示的值
            gstartLatLng = new LatLng(Utils.sub(gstartLatLng.latitude, lagDiff),
                    Utils.sub(gstartLatLng.longitude, lngDiff));

            app.getMTrackUtil().updataCityName(gstartLatLng.latitude, gstartLatLng.longitude, mRecordItemId, addressString);
            // Draws the full track and the aircraft marker at the start point, plus the home
            // marker if homeLatLng has data.
            gAddOriginTrace(gstartLatLng, gallAirLatLng);
            // gallAirLatLng must not be empty and gMap must be ready here; the camera animates to
            // zoom 18 on the first point.
            gMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(gallAirLatLng.get(0).latitude,
                    gallAirLatLng.get(0).longitude), 18, 0, 0)));

            AirImage.optAirRecordIcon(this, mRecord.getmAirType(), mVBind.recordShowPic);
            mVBind.recordShowDate.setText(mRecord.getDate());
            mVBind.recordShowAddress.setText(addressString);
            mVBind.recordShowAllDis.setText(mRecord.getmFlyLineAllDis() + "m");
            // Total time uses the last index halved, e.g. 121 points give index 120 and 60
            // seconds; the seek bar maximum is that same last index.
            mVBind.recordShowAllTime.setText(RecordUtil.formatSecond((gallAirLatLng.size() - 1) / 2));
            mVBind.recordShowSeekBar.setMax(gallAirLatLng.size() - 1);
            // Resetting progress fires onProgressChanged, but firstInit, set by initView, keeps it
            // from rendering a frame.
            mVBind.recordShowSeekBar.setProgress(0);
            mVBind.recordShowDis.setText("0m");
            mVBind.recordShowSpeed.setText("0.0 m/s");

        } else {
            Log.i("MY", "mRecord == null");
        }
    }

    /**
     * 初始化地图相关设置
     */
    private void initMap() {
        if (null != gMap) {
            // Zoom buttons and rotation gestures are turned off, and the starting bearing is saved
            // for marker rotation.
            gUiSettings = gMap.getUiSettings();
            gUiSettings.setZoomControlsEnabled(false);//不显示放大缩小按钮
            gUiSettings.setRotateGesturesEnabled(false); // 设置不支持旋转
            rotateAngle = gMap.getCameraPosition().bearing;
            gmapSetting();
            // Record loading starts only here, once the map exists.
            setupRecord();
        }
    }

    public void gmapSetting() {
        gMap.setBuildingsEnabled(true);//是否显示建筑物
        gMap.setIndoorEnabled(true);//设置是否可显示室内地图
        // setMyLocationEnabled needs location permission at runtime; without it the Maps API
        // throws a SecurityException.
        gMap.setMyLocationEnabled(true);// 设置定位蓝点可用,显示
        if (null != gUiSettings) {
            gUiSettings.setCompassEnabled(false);// 设置指南针不显示
            gUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮不显示
        }
    }

    /**
     * 初始化回放轨迹线
     */
    private void gInitpolyline() {
        // Each call starts a fresh, empty replay line with width 13 and the record_bg colour,
        // drawn as geodesic.
        gPolyoptions = new PolylineOptions();
        gPolyoptions.width(LINE_PLAYER_WIDTH);
        gPolyoptions.geodesic(true);//绘制为大地曲线
        gPolyoptions.color(ContextCompat.getColor(this, com.alretra.drone.R.color.record_bg));
    }

    /**
     * 原始记录
     *
     * @param gstartLatLng 起点位置
     * @param trace        记录轨迹的所有点集合
     */
    private void gAddOriginTrace(LatLng gstartLatLng, List<LatLng> trace) {
        // 获取轨迹坐标点
        if (null != trace && trace.size() > 0) {
            // The full track is drawn once in lineColor; the camera keeps its zoom and jumps to
            // the first point.
            gOriginPolyline = gMap.addPolyline(new PolylineOptions().color(lineColor).addAll(trace).width(LINE_WIDTH));
            float zoom = gMap.getCameraPosition().zoom;//设置初始地图显示级别
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(trace.get(0).latitude, trace.get(0).longitude), zoom));
        }
        // The aircraft marker starts at the given point; gStopTrackingTouch passes the current
        // frame rather than the track start.
        gOriginRoleMarker = gMap.addMarker(new MarkerOptions().position(gstartLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.alretra.drone.R.drawable.record_air_loction))));
        // Only the first home point sets the initial marker; showItemDate moves it on each frame.
        if (homeLatLng.size() > 0) {

            LatLng homeGaoLatLng = new LatLng(Utils.sub(homeLatLng.get(0).latitude, lagDiff),
                    Utils.sub(homeLatLng.get(0).longitude, lngDiff));

            //设置Home点
            gAddHomeMarker(homeGaoLatLng);
        } else {
            LogX.e("没有home点数据");
        }
    }

    /**
     * 设置Home点
     *
     * @param gstartLatLng
     */
    private void gAddHomeMarker(LatLng gstartLatLng) {
        gHomeMarker = gMap.addMarker(new MarkerOptions().position(gstartLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.alretra.drone.R.drawable.home_point_01))));
    }

    /**
     * 清除地图原有数据 起点  终点  home  xiaoAir
     */
    private void gCancelMap() {
        // clear already removes every overlay; the later calls act on the kept references, and
        // only gHomeMarker and gPolyoptions are reset to null.
        if (null != gMap) {//清楚地图原有数据   Clears all markers, ground overlays, polylines so that the map is cleared.
            gMap.clear();
            if (null != gOriginPolyline) {
                gOriginPolyline.remove();
            }
            if (null != gOriginStartMarker) {
                gOriginStartMarker.remove();
            }

            if (null != gOriginRoleMarker) {
                gOriginRoleMarker.remove();
            }
            if (null != gHomeMarker) {
                gHomeMarker.remove();
                gHomeMarker = null;
            }

            gPolyoptions = null;
        }
    }

    /**
     * 添加 小飞机和小飞机走过的轨迹
     *
     * @param index 第几条数据，从0开始。
     */
    private void gSetTraceLine(int index) {
        try {
            // At index 1, point 0 is added first, so the replay line starts at the track start
            // even when frame 0 was never rendered, for example while firstInit blocked it.
            if (index == 1) {
                gSetTraceLine(0);
            }
            LatLng airLatlng = gallAirLatLng.get(index);
            gOriginRoleMarker.setPosition(airLatlng);

            String rotateAirStr = allRotate.get(index);
            // Outside a drag, each frame appends its point and adds the accumulated options to the
            // map as a new polyline.
            if (startOrStopProgress == false) {
                // Add a point to the end of current poly line while replaying if we are not dragging the progress bar.
                gPolyoptions.add(airLatlng);
                gPolyline = gMap.addPolyline(gPolyoptions);//Add this poly line to current Google map view.
            }

            float rotateAirInt = 0;
            // An empty heading leaves the value at 0, so the marker takes only the saved camera
            // bearing.
            if (rotateAirStr.length() > 0) {
                rotateAirInt = Float.valueOf(rotateAirStr);
            }
            // The marker rotation is the negated recorded heading plus the saved bearing, e.g.
            // heading 30 with bearing 0 rotates by -30.
            gOriginRoleMarker.setRotation(-rotateAirInt + rotateAngle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param position 进度
     *                 当拖动进度条时
     */
    private void gStopTrackingTouch(int position) {
        // Rebuilds from scratch: clears the map, restarts the replay options, redraws the full
        // track with the marker at this frame, then draws the part before it.
        gMap.clear();//清楚地图原有数据
        gInitpolyline();
        gAddOriginTrace(gallAirLatLng.get(position), gallAirLatLng);
        // subList ends before position, so frame 0 yields an empty line and frame 10 uses points 0
        // to 9.
        List<LatLng> p = gallAirLatLng.subList(0, position);//获取当前行程内的经纬度集合
        gPolyoptions.addAll(p);//添加到当前行程线
        gPolyline = gMap.addPolyline(gPolyoptions);//设置行程线
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The MapView stores its own state in the same bundle; a failure there is only logged.
        super.onSaveInstanceState(outState);
        try {
            if (null != gMapView) {
                gMapView.onSaveInstanceState(outState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        if (null != gMapView) {
            // Refreshing lineColor here makes the next drawn track use the current resource value.
            gMapView.onResume();
        }
        lineColor = getResources().getColor(com.alretra.drone.R.color.air_line_color, null);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (null != gMapView) {
            gMapView.onPause();
        }
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the share fragment is shown, any key closes it and the event is consumed.
        if (fg != null) {
            removeShareFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShareBack() {
        removeShareFragment();
    }


    /**
     * The location callbacks have empty bodies, so location events delivered here change nothing.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }


    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Map readiness is what triggers loading; until this runs, gMap is null.
        gMap = googleMap;
        initMap();
    }

    private void setIsDebugModel() {
        // The debug panel appears only when the AIR_RECORD_DEBUG preference is true; it defaults
        // to false.
        isDebug = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false);
        if (null != mVBind.recordDebugModelLay) {
            if (isDebug) {
                mVBind.recordDebugModelLay.setVisibility(View.VISIBLE);
            } else {
                mVBind.recordDebugModelLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each entry is split on hashes, and fields 0 to 25 must be present, else an
     * ArrayIndexOutOfBoundsException reaches setupRecord. Field 0 "0" becomes normal, fields 3 and
     * 4 form the home point, and several flags go through Utils.int2BooleanStr. Fields from 26 on
     * are read only when the entry is long enough.
     */
    public void dealYuntaiStatu() {
        List<String> yunTaiList = RecordUtil.getAllFlyYuntaiStatus(mRecord.getYuntaiStatus());
        for (int i = 0; i < yunTaiList.size(); i++) {
            String[] yunTaiStr = yunTaiList.get(i).split("#");
            String value0 = yunTaiStr[0];
            if ("0".equals(value0)) {
                value0 = "normal";
            }
            yuntaiStatusList.add(value0);
            voltages.add(yunTaiStr[1]);
            altitudeLocals.add(yunTaiStr[2]);
            // Home latitude and longitude are stored raw; callers subtract lagDiff and lngDiff
            // before drawing.
            homeLatLng.add(new LatLng(Double.valueOf(yunTaiStr[3]), Double.valueOf(yunTaiStr[4])));
            isUSBConnects.add(Utils.int2BooleanStr(yunTaiStr[5]));
            uRockType.add(yunTaiStr[6]);
            isHeadMode.add(Utils.int2BooleanStr(yunTaiStr[7]));
            batteryFunction.add(yunTaiStr[8]);
            isBatteryXundian.add(Utils.int2BooleanStr(yunTaiStr[9]));
            isBatteryOld.add(Utils.int2BooleanStr(yunTaiStr[10]));
            sensors_present.add(yunTaiStr[11]);
            sensors_health.add(yunTaiStr[12]);
            errors_count1.add(yunTaiStr[13]);
            errors_count2.add(yunTaiStr[14]);
            flyTime.add(yunTaiStr[15]);
            tofStatus.add(yunTaiStr[16]);
            tofbottooms.add(yunTaiStr[17]);
            glStatus.add(yunTaiStr[18]);
            glQualitys.add(yunTaiStr[19]);
            batteryUseTimes.add(yunTaiStr[20]);
            usbConStatus.add(Utils.int2BooleanStr(yunTaiStr[21]));
            batteryV.add(yunTaiStr[22]);
            airMac.add(yunTaiStr[23]);
            returnBackClose.add(yunTaiStr[24]);
            batteryType.add(yunTaiStr[25]);

            if (yunTaiStr.length > 26) {
                fkFiremwareV.add(yunTaiStr[26]);
                imTemperature.add(yunTaiStr[27]);
            }
            if (yunTaiStr.length > 28) {
                batteryNoReady.add(Utils.int2BooleanStr(yunTaiStr[28]));
            }
            if (yunTaiStr.length > 29) {
                userActions.add(yunTaiStr[29]);
            }
            if (yunTaiStr.length > 30) {
                remoteType.add(yunTaiStr[30]);
            }
        }
    }

    public void tuchuanVersion() {
        // The local fallHisStr shadows the field: it holds the whole picture-version text, while
        // this.fallHisStr receives only field 9. Without a hash nothing is assigned, and the
        // labels keep their earlier or null values.
        String fallHisStr = mRecord.getPictureVer();
        LogX.e("fallHisStr:" + fallHisStr);
        if (fallHisStr.contains("#")) {
            // Fields 0 to 3 are always read; 4 to 7 come as a group once the split has more than 4
            // parts, then 8 to 12 one at a time.
            String[] yunTaiStr = fallHisStr.split("#");
            pictureVer = yunTaiStr[0];
            flyNumber = yunTaiStr[1];
            flySerialNumbers = yunTaiStr[2];
            airBssids = yunTaiStr[3];
            if (yunTaiStr.length > 4) {
                airRemoteVersion = yunTaiStr[4];
                tofVersion = yunTaiStr[5];
                RSVersion = yunTaiStr[6];
                RWVersion = yunTaiStr[7];
            }
            if (yunTaiStr.length > 8) {
                modelInfo = yunTaiStr[8];
            }
            if (yunTaiStr.length > 9) {
                // Semicolons in the fall history become line breaks for display.
                this.fallHisStr = yunTaiStr[9].replace(";", "\n");
            }
            if (yunTaiStr.length > 10) {
                virtualCountStr = yunTaiStr[10];
            }

            if (yunTaiStr.length > 11) {
                consumptionCountStr = yunTaiStr[11];
            }
            if (yunTaiStr.length > 12) {
                betterOverChangeStr = yunTaiStr[12];
            }

            LogX.e("flySerialNumbers=" + flySerialNumbers);
        }
    }
    /**
     * Summary of the matched fall entry, built by showCurrentFallData and shown next to fallHisStr
     * in setupRecord.
     */
    String currentFallDataStr = "";

    /**
     * mac地址
     * 机号
     * 炸机信息
     */
    public void showFallData() {
        if (null != airBssids) {
            mVBind.airBssid.setText("mac地址：" + airBssids);
        }

        if (null != flyNumber) {
            mVBind.flyNumber.setText(getString(com.alretra.drone.R.string.flight_FlyID) + flyNumber);
        }
        // Both preference maps are logged in full before the lookup.
        Map<String, String> action = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS");
        Set<Map.Entry<String, String>> entries = action.entrySet();
        for (Map.Entry s : entries) {
            LogX.e(s.getKey() + "  value=  " + s.getValue());
        }

        Map<String, String> downloadfallCar = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_DOWNLOAD");
        Set<Map.Entry<String, String>> downloadfallCarentries = downloadfallCar.entrySet();
        for (Map.Entry s : downloadfallCarentries) {
            LogX.e("下载的 key:" + s.getKey() + "  value=  " + s.getValue());
        }

        // The key is the aircraft serial from tuchuanVersion. Entries stored on this device win
        // over downloaded ones, and with no entry both labels read no.
        if (null != action && action.containsKey(flySerialNumbers)) {
            LogX.e("本机记录");
            showCurrentFallData(action.get(flySerialNumbers));
        } else if (null != downloadfallCar && downloadfallCar.containsKey(flySerialNumbers)) {
            LogX.e("下载的记录");
            showCurrentFallData(downloadfallCar.get(flySerialNumbers));
        } else {
            mVBind.isFall.setText("炸机：否");
            mVBind.isPowerOff.setText("异常断电：否");
        }
    }

    String fallHisStr = "";

    /**
     * 显示当前飞机炸机信息
     *
     * @param fallInfo 炸机信息JSON
     */
    private void showCurrentFallData(String fallInfo) {
        // The JSON is applied only when its flyNumber equals the record's flyNumber; otherwise the
        // labels keep their previous text and fallInfo stays unset.
        JSONObject jsonObject = JSON.parseObject(fallInfo);
        String flyNumberF = jsonObject.getString("flyNumber");
        String isFall = jsonObject.getString("isFall");
        String isPowerOff = jsonObject.getString("isPowerOff");
        if (flyNumber.equals(flyNumberF)) {
            this.fallInfo = fallInfo;
            if ("1".equals(isPowerOff)) {
                mVBind.isPowerOff.setText("异常断电：是");
            } else {
                mVBind.isPowerOff.setText("异常断电：否");
            }
            String datatType = jsonObject.getString("datatType");
            String airName = "";
            if (jsonObject.containsKey("airName")) {
                airName = jsonObject.getString("airName");
            }
            String timeFall2 = "";
            if (jsonObject.containsKey("time")) {
                timeFall2 = jsonObject.getString("time");
            }
            String timeFall = "";
            if (jsonObject.containsKey("restartType")) {
                timeFall = jsonObject.getString("restartType");
            }
            String restr = "";
            // isFall is read as a bit set: bit 0 roll, bit 1 sideways roll, bit 2 collision,
            // joined with &. E.g. "5" gives Roll&Collision, and with isPowerOff "1" PowerOff is
            // appended. A non-numeric or empty value skips the bits.
            if (!"".equals(isFall) && Utils.isNumeric(isFall)) {
                int fall = Integer.valueOf(isFall);
                int rollRes = (fall >> 0) & 1;//rollRes==1：翻滚炸机标识
                if (rollRes == 1) {
                    if (TextUtils.isEmpty(restr)) {
                        restr = restr + "Roll";
                    } else {
                        restr = restr + "&Roll";
                    }
                }
                int sideRollRes = (fall >> 1) & 1;//sideRollRes==1：侧翻炸机标识
                if (sideRollRes == 1) {
                    if (TextUtils.isEmpty(restr)) {
                        restr = restr + "RollSideways";
                    } else {
                        restr = restr + "&RollSideways";
                    }
                }
                int collision = (fall >> 2) & 1;//collision==1：碰撞炸机标识
                if (collision == 1) {
                    //碰撞
                    if (TextUtils.isEmpty(restr)) {
                        restr = restr + "Collision";
                    } else {
                        restr = restr + "&Collision";
                    }
                }
            }
            if ("1".equals(isPowerOff)) {
                //异常断电
                if (TextUtils.isEmpty(restr)) {
                    restr = restr + "PowerOff";
                } else {
                    restr = restr + "&PowerOff";
                }
            }
            if (!"".equals(restr)) {
                mVBind.isFall.setText("炸机：" + restr);
            } else {
                mVBind.isFall.setText("炸机：否");
            }
            // Stored for setupRecord, which shows it together with the fall history.
            currentFallDataStr = "time:" + timeFall2 + ",FlightNumber:" + flyNumberF + "," + restr + ";";

            LogX.e("当前飞行记录 炸机数据：currentFallDataStr：" + currentFallDataStr);
        }
    }

    private int preAction = 0;


    /**
     * When the action code differs from the previous frame, all pending messages on the shared
     * handler are dropped and message 2 is queued 3 seconds later; an unchanged code does nothing.
     * A non-numeric action throws NumberFormatException, which showItemDate catches.
     */
    private void addUserOptionMark(String action) {
        int actionInt = Integer.valueOf(action);

        if (preAction != actionInt) {

            showWDialogHandler.removeCallbacksAndMessages(null);
            Message msg = new Message();
            msg.what = 2;
            showWDialogHandler.sendMessageDelayed(msg, 3000);

        }

        preAction = actionInt;

    }

    private void hintInfoWindow() {
        // This also drops the pending overlay hide if it is still queued.
        showWDialogHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Filled by dealBatterStatus from fields 1 to 5 of each battery-status entry; setDefauleValue
     * empties these.
     */
    List<String> fkFlyLog = new ArrayList<>();
    List<String> fkFlyLog2 = new ArrayList<>();
    List<String> batteryRemain = new ArrayList<>();
    List<String> batteryLongUnUsed = new ArrayList<>();
    List<String> overChangeTimes = new ArrayList<>();

    /**
     * Fields 0 and 1 must exist, and 2 to 5 are optional. Fields 1 and 3 are expanded by
     * formatFlyLog and formatFlyLog2, so they need at least 15 and 19 comma-separated values.
     */
    public void dealBatterStatus() {
        List<String> batterStatusList = RecordUtil.getAllFlyBatteryStatus(mRecord.getAirBatteryStatus());
        for (int i = 0; i < batterStatusList.size(); i++) {
            String[] batterStatusStr = batterStatusList.get(i).split("#");
            batteryStatus.add(batterStatusStr[0]);
            fkFlyLog.add(formatFlyLog(batterStatusStr[1]));
            if (batterStatusStr.length > 2) {
                batteryRemain.add(batterStatusStr[2]);
            }
            if (batterStatusStr.length > 3) {
                fkFlyLog2.add(formatFlyLog2(batterStatusStr[3]));

            }
            if (batterStatusStr.length > 4) {
                batteryLongUnUsed.add(batterStatusStr[4]);
            }
            if (batterStatusStr.length > 5) {
                overChangeTimes.add(batterStatusStr[5]);

            }

        }
    }

    public String formatFlyLog(String logStr) {
        // Labels the first 15 comma-separated values in order; fewer values throw
        // ArrayIndexOutOfBoundsException, and extra ones are ignored.
        String[] logs = logStr.split(",");
        StringBuilder sbLog = new StringBuilder();
        sbLog.append("time_usec=").append(logs[0]).append(", ")
                .append("xacc=").append(logs[1]).append(", ")
                .append("yacc=").append(logs[2]).append(", ")
                .append("zacc=").append(logs[3]).append(", ")
                .append("xgyro=").append(logs[4]).append(", ")
                .append("ygyro=").append(logs[5]).append(", ")
                .append("zgyro=").append(logs[6]).append(", ")
                .append("xmag=").append(logs[7]).append(", ")
                .append("ymag=").append(logs[8]).append(", ")
                .append("zmag=").append(logs[9]).append(", ")
                .append("abs_pressure=").append(logs[10]).append(", ")
                .append("diff_pressure=").append(logs[11]).append(", ")
                .append("pressure_alt=").append(logs[12]).append(", ")
                .append("temperature=").append(logs[13]).append(", ")
                .append("fields_updated=").append(logs[14]);

        return sbLog.toString();
    }

    public String formatFlyLog2(String logStr) {
        String[] logs = logStr.split(",");
        StringBuilder sbLog = new StringBuilder();
        // Values 1 to 4 are printed together as one comma-joined quaternion; 19 values are needed
        // in all.
        sbLog.append("time_usec=").append(logs[0]).append(", ")
                .append("attitude_quaternion=").append(logs[1]).append(",").append(logs[2]).append(",").append(logs[3]).append(",").append(logs[4]).append(", ")
                .append("rollspeed=").append(logs[5]).append(", ")
                .append("pitchspeed=").append(logs[6]).append(", ")
                .append("yawspeed=").append(logs[7]).append(", ")
                .append("lat=").append(logs[8]).append(", ")
                .append("lon=").append(logs[9]).append(", ")
                .append("alt=").append(logs[10]).append(", ")
                .append("vx=").append(logs[11]).append(", ")
                .append("vy=").append(logs[12]).append(", ")
                .append("vz=").append(logs[13]).append(", ")
                .append("ind_airspeed=").append(logs[14]).append(", ")
                .append("true_airspeed=").append(logs[15]).append(", ")
                .append("xacc=").append(logs[16]).append(", ")
                .append("yacc=").append(logs[17]).append(", ")
                .append("zacc=").append(logs[18]);

        return sbLog.toString();
    }

    private void setMapShow(int mapType) {
        setGMapType(mapType);
    }

    public void setGMapType(int mapType) {
        // 1 gives normal, 2 satellite and 3 hybrid; other values leave the map type unchanged.
        // This needs a ready gMap.
        if (mapType == 1) {
            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else if (mapType == 2) {
            gMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        } else if (mapType == 3) {
            gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
    }

}
