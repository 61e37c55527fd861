/*
 * Shows the signed-in user's flight records with summary statistics, and handles deleting,
 * searching, reporting abnormal logs and two-way syncing of record folders with a flight-log
 * server. In file mode each record is a list of head, an empty string, foot, date string and File,
 * read from a per-user folder. In database mode, and for the "old" pseudo-user, DBRecord rows
 * arrive as PathRecord objects. searchAllRecordFromDB builds mFileRecord and mRawFileRecord, then
 * initRecordData fills the summary views from them. Button clicks and RxBus RecordMessage codes
 * trigger deletes, reloads and syncs. Network work runs on plain threads held in the static
 * synThread and synThreadRecords fields, which also act as "already running" guards; those threads
 * report back through runOnUiThread or the main-looper mHandler, and stop early once onDestroy
 * sets isQuit.
 */
package com.elnotix.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.CommActivity;
import com.alretra.drone.dialogs.RecordCleanDialog;
import com.alretra.drone.dialogs.SendRecordListDialog;
import com.alretra.drone.alretraDrone.api.ApiHttpClient;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.ResourcesUtils;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.RoundImageView;
import com.alretra.drone.widgets.swipe.DelSlideListView;
import com.alretra.drone.widgets.swipe.ListViewonSingleTapUpListenner;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.application.AlretraApplication;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.elnotix.adapter.RecordAdapter;
import com.elnotix.bean.DataHolder;
import com.elnotix.bean.LoginCheckMobileBean;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RecordDroneSNDataHolder;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RecordMessage;
import com.elnotix.bean.SerializableIDMap;
import com.elnotix.db.DBRecord;
import com.elnotix.file.FileRecord;
import com.elnotix.util.CountryEnum;
import com.elnotix.util.DeleteFileUtil;
import com.elnotix.util.RecordUtil;
import com.elnotix.widget.SlidingPanel;
import com.telleLio.dialog.RemoveRecordDialog;
import com.telleLio.dialog.SwitchUserDialog;
import com.telleLio.dialog.UpDownRecordDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the list's item-click, swipe-delete and single-tap listener. Only onItemClick and
 * onDeleteItem do real work; the other listener callbacks are empty or return fixed values.
 */
public class RecordActivity extends CommActivity implements AdapterView.OnItemClickListener, OnDeleteListioner, ListViewonSingleTapUpListenner {
    /**
     * Extra keys for the record viewers that onItemClick opens. RECORD_MAP_KEY carries the tapped
     * list position and INDEX_INFO carries idIndexMap wrapped in SerializableIDMap. onItemClick
     * writes the ISAMAP key as a literal rather than through this constant.
     */
    public static final String RECORD_ID = "record_id";
    public static final String RECORD_LIST_SIZE = "record_list_size";
    public static final String INDEX_INFO = "INDEX_INFO";
    public static final String RECORD_MAP_KEY = "RECORD_MAP_KEY";
    public static final String ISAMAP = "ISAMAP";
    /**
     * Static so other screens can reach it. initData replaces it with a newly opened DBRecord each
     * time initView runs, so it always points at the latest instance.
     */
    public static DBRecord mDataBaseHelper = null;
    /**
     * Set by initCurrentUser to the stored user's email. It keeps its previous value, or stays
     * empty, when no user info is stored.
     */
    public static String currentUserEmail = "";
    //签名校验用的盐值
    private static final String Ttype = "SIGN_SALT_PLACEHOLDER";
    /**
     * Joined with api to form the single endpoint used for searching, uploading metadata and
     * deleting; the act form field selects the operation.
     */
    private static final String flylog = "https://flylog.example";
    private static final String api = "/new_flight_log/api.php";
    private Intent intent;
    private RecordAdapter mAdapter;
    private DelSlideListView mAllRecordListView;

    private TextView RecordAllTime;
    private TextView RecordAllDis;
    private TextView RecordAllNumber;

    private ImageView RecordNationalMark;
    private TextView RecordXFootprint;
    private TextView RecordMaxMileage;//最远飞行距离
    private TextView RecordMaxAltitude;//最高飞行高度
    private TextView RecordMaxSpeed;//最快限速
    private TextView RecordMaxMileageDate;
    private TextView RecordMaxAltitudeDate;
    private TextView RecordMaxSpeedDate;

    private TextView RecordMainListMaxHeight;
    private ImageView RecordMainListPic;
    private TextView RecordMainListDate;
    private TextView RecordMainListAddress;
    private TextView RecordMainListDis;

    private TextView RecordMainListFlyTime;
    private LinearLayout recordListExit;
    private LinearLayout RecordBack;
    private LinearLayout syn_fly_record;
    private LinearLayout first_log;

    private LinearLayout airFlyNumber;
    private LinearLayout main_title;
    private LinearLayout title_info;
    private TextView RecordTitle;

    private TextView setting;
    /**
     * Created lazily together with httpClient the first time a server call needs them, and reused
     * afterwards.
     */
    Gson gson;
    /**
     * Read once in onCreate from the AIR_RECORD_DEBUG preference. It only decides which search
     * buttons are visible.
     */
    boolean isDebug;
    /**
     * Non-null while a two-way sync thread runs. RxBus case 3 starts a sync only while it is null.
     * The thread clears it at every early exit and in its finally block, and onDestroy clears it
     * too.
     */
    public static Thread synThread;
    /**
     * Same guard role for the abnormal-log upload. sendRecordsLogToUs skips a new request while it
     * is set.
     */
    public static Thread synThreadRecords;
    OkHttpClient httpClient;
    private AlretraDroneApplication app;
    private SlidingPanel RecordSlidingPanel;
    /**
     * False until the title is long-pressed. onItemClick then sends ISAMAP "no" instead of "yes".
     * Nothing resets it while this activity instance lives.
     */
    boolean useGMap = false;

    /**
     * Root of the per-user record folders. A user's folder is this path plus the email plus a
     * separator.
     */
    private String txtrecordFile = FileRecord.txtrecordFilePath;
    /**
     * File-record item last opened by onItemClick or selected through RxBus case 1. Kept static so
     * the viewer screens can read it; onItemClick sets it to null before each open.
     */
    public static List<Object> clickItem;
    public static File clickFile;
    /**
     * True when the last opened item was a file record. RxBus case 0 uses it to choose which
     * viewer class's static mRecordPosition to read.
     */
    public static boolean isFileStore = true;
    SendRecordListDialog sendRecordDialog;

    /**
     * Drawable name taken from the CURRENTCOUNTRY preference. An empty value means the national
     * mark is not updated.
     */
    String cuntrydraw;
    /**
     * 列表序号与记录id的对应 Map<index,id>
     */
    private Map<Integer, Integer> idIndexMap;
    /**
     * 国家code
     */
    private String country;
    /**
     * Database PathRecords. Filled only in database mode or for the "old" user; in account file
     * mode it is reset to an empty list, which also makes initRecordData skip the database part of
     * the summary.
     */
    private List<PathRecord> mAllRecord;
    private List<Object> mFileRecord;//要展示的list， 包含 new_list and old_list（可删除项）
    /**
     * Database row count plus the number of entries in the old-version folder. Recomputed in
     * searchAllRecordFromDB and after an old-user delete, and handed to SwitchUserDialog.
     */
    public static int oldVersionCount = 0;

    /**
     * Its toString() value is the token passed to getServerSynInfo. Progress updates reach the
     * dialog only while this field still returns that same string.
     */
    UpDownRecordDialog synDialog;
    //搜索框
    private LinearLayout llSearchFlyRecord;
    private EditText etSearchContent;
    private TextView tvUserLogSearch;
    private TextView tvBomberLogSearch;
    private TextView tvSubmittedLogSearch;
    private ImageView tvFeedback;
    private ImageView tvFeedbackInner;
    //搜索的飞行记录类型
    private int FlyLog_type_2 = -1;
    /**
     * Handler code posted when the abnormal-log upload finishes. The value 256 keeps it apart from
     * handler codes 1 and 2.
     */
    public static final int UpLoadSuc = 256;
    /**
     * Drone serial numbers collected from file-record heads. The list is never cleared, so each
     * reload appends to it, and the removal loop in searchAllRecordFromDB then runs over the
     * combined list.
     */
    private List<String> sns = new ArrayList<>();
    private List<Object> mFileRecordAbnormal;//异常（摔机、断电）的飞行记录
    RecordCleanDialog horizontalDialog;
    ImageView switch_user;

    //用户中心
    RoundImageView user_icon;
    TextView user_email;
    SwitchUserDialog switchUserDialog;
    UserInfoResponse userInfo;
    /**
     * First email seen by initCurrentUser. Later user switches change userInfo but not this field,
     * which is why initView hides the sync button for any other account.
     */
    String realUserEmaile = null;
    /**
     * File-record items only, with no PathRecords. It is the source for the totals in
     * initRecordData and for RECORD_LIST_SIZE when a file record is opened.
     */
    private List<Object> mRawFileRecord;

    /**
     * One listener for all buttons, dispatched by view id. airFlyNumber, title_info and main_title
     * are attached to it but have no case, so taps on them do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.RecordBack:
                    finish();
                    break;
                case R.id.recordListExit:
                    try {
                        RecordSlidingPanel.hideSlidingPanel();
                        // The preference is read before the message is posted, so handler case 2
                        // draws the mark for the country stored now.
                        cuntrydraw = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);
                        LogX.e("-------------隐藏布局--------------");
                    } catch (Exception e) {
                        LogX.e("Exception");
                        e.printStackTrace();
                    }
                    first_log.setVisibility(View.VISIBLE);
                    break;
                case R.id.syn_fly_record:
                    // Each tap creates a new dialog. Its toString() becomes the token that RxBus
                    // case 3 hands to getServerSynInfo, so progress from an older sync no longer
                    // updates the screen.
                    synDialog = new UpDownRecordDialog(RecordActivity.this);
                    synDialog.show();;
                    break;
                case R.id.switch_user:
                    // Needs a stored user; without one the tap does nothing.
                    // oldVersionCount tells the dialog how many old-version records exist.
                    if (userInfo == null) break;
                    switchUserDialog = new SwitchUserDialog(RecordActivity.this,userInfo.getEmail(), oldVersionCount);
                    switchUserDialog.show();
                    break;
                case R.id.tvUserLogSearch://用户飞行记录搜索
                    if (TextUtils.isEmpty(etSearchContent.getText().toString())) {
                        showShortToast(R.string.please_enter_login_name);
                        return;
                    } else {
                        // The type is stored before the lookup because onDataListener reads it
                        // when the phone lookup returns.
                        FlyLog_type_2 = Common.FlyLog_type.FLYLOG_NOR.getValue();
                        // Email-shaped input opens the log list directly. Anything else is sent as
                        // a phone number to getUserInfoByPhone, and the resolved email arrives in
                        // onDataListener.
                        if (Utils.isEmail(etSearchContent.getText().toString())) {
                            startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                                    .putExtra("TYPE", FlyLog_type_2)
                                    .putExtra(Constants.FLY_RECORD_SEARCH_KEY, etSearchContent.getText().toString()));
                        } else {
                            showWait(true);
                            SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener, etSearchContent.getText().toString());
                        }
                    }
                    break;

                case R.id.tvBomberLogSearch://限时飞行记录搜索
                    if (TextUtils.isEmpty(etSearchContent.getText().toString())) {
                        showShortToast(R.string.please_enter_login_name);
                        return;
                    } else {
                        // Same flow as the user search, using the limited-time log type.
                        FlyLog_type_2 = Common.FlyLog_type.FLYLOG_SPECIAL.getValue();
                        if (Utils.isEmail(etSearchContent.getText().toString())) {
                            startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                                    .putExtra("TYPE", FlyLog_type_2)
                                    .putExtra(Constants.FLY_RECORD_SEARCH_KEY, etSearchContent.getText().toString()));
                        } else {
                            showWait(true);
                            SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener, etSearchContent.getText().toString());
                        }
                    }
                    break;

                case R.id.tvSubmittedLogSearch:
                    if (TextUtils.isEmpty(etSearchContent.getText().toString())) {
                        showShortToast(R.string.please_enter_login_name);
                        return;
                    } else {
                        // Same flow for already-submitted logs. On test phones outside debug mode
                        // this is the only visible search button.
                        FlyLog_type_2 = Common.FlyLog_type.FLYLOG_SUBMITED.getValue();
                        if (Utils.isEmail(etSearchContent.getText().toString())) {
                            startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                                    .putExtra("TYPE", FlyLog_type_2)
                                    .putExtra(Constants.FLY_RECORD_SEARCH_KEY, etSearchContent.getText().toString()));
                        } else {
                            showWait(true);
                            SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener, etSearchContent.getText().toString());
                        }
                    }
                    break;

                case R.id.tvFeedback:
                case R.id.tvFeedbackInner:
                    // Abnormal logs are sent only after the user has granted the
                    // ALLOW_FLIGHT_RECORD_FEEDBACK preference. Otherwise the consent dialog asks
                    // first and opens the send dialog if the user allows it.
                    if (PreferencesUtils.getInstance().getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK",false)){
                        showSendDialog();
                    }else {
                        showAllowFlightRecordFeedbackTips();
                    }
                    break;
            }
        }
    };

    /**
     * Handles only the phone-lookup response. For any other URL it just hides the wait indicator.
     */
    private OkHttpUtil.OnDataListener onDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String responseData, Headers headers, Response response) {
            try {
                showWait(false);
                if (url.contains("https://account.example/account/Home/login/logincheckmobile")) {
                    LogX.e("Samonlog#   " + "通过接口传入手机号获取用户资料（邮箱信息） ：" + responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    // A body code of 200 means the phone matched an account: the email in its data
                    // opens the log list with the type chosen by the last search button. Any other
                    // code shows the server's message.
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        LoginCheckMobileBean loginBean = gson.fromJson(responseData, LoginCheckMobileBean.class);
                        startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                                .putExtra("TYPE", FlyLog_type_2)
                                .putExtra(Constants.FLY_RECORD_SEARCH_KEY, loginBean.getData().getEmail()));
                    } else {
                        showShortToast(jsonObject.getString("message"));
                    }
                }
            } catch (JSONException e) {
                // A malformed body is logged and reported with the network error toast, so parse
                // errors are not silently dropped.
                LogX.e("### Exception: " + e.getMessage());
                showShortToast(getString(R.string.net_error_tip));
            }
        }

        @Override
        public void onFailure(String url, String code) {
            // Network failures only hide the wait indicator and show the generic network toast; no
            // retry is made.
            showWait(false);
            showShortToast(getString(R.string.net_error_tip));
        }
    };
    /**
     * Server file names joined without separators. Membership is tested with contains, so a local
     * name that appears anywhere inside the joined text counts as already uploaded.
     */
    String serviceRecordStr;
    /**
     * Full text of the last search reply when it listed files, else empty. compressLocal tests
     * local names against this raw text, not against parsed names.
     */
    String serverStr = "";
    QueryBean resutltBean = null;
    /**
     * Local folder names of the current user joined without separators. compressServer tests
     * server entries against it.
     */
    String localStr = "";
    /**
     * Abnormal records missing from the server. Cleared at the start of each
     * getRecordServerSynInfo run.
     */
    private List<Object> needUploadAbnormalRecord = new ArrayList<>();
    /**
     * Total uploads plus downloads in the running sync. It is the denominator of the percent shown
     * in synDialog.
     */
    int taskCount = 0;
    List<File> needUpload;
    List<String> needDownLoad;
    /**
     * Atomic because the sync thread increments it while runOnUiThread callbacks read it.
     */
    AtomicInteger successTaskCount;
    File zipfile;
    File zipFileAbnormalRecord;

    /**
     * Parses record folder names into times for abnormal uploads.
     */
    SimpleDateFormat sdfFileAbnormalRecord = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private CommonDialog bomberTipsDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing null means no saved state is restored. onSaveInstanceState also clears its
        // bundle, so the screen always rebuilds from disk and the database.
        super.onCreate(null);
        setContentView(R.layout.alretra_record);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // Orientation comes from a boolean resource: portrait-only configurations lock portrait,
        // all others use sensor landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        // May be null when nobody is logged in. The screen then reads the no-login folder and
        // hides syncing.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();

        // Must run before the visibility code below, because it binds the search views that code
        // changes.
        initView();

        RecordTitle = findViewById(R.id.RecordTitle);
        RecordTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // One-way switch: the next opened record gets ISAMAP "no". The return value false
                // leaves the long click unconsumed.
                useGMap = true;
                showShortToast("已切换使用google地图");
                return false;
            }
        });

        isDebug = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG",false);
        // In debug mode all three search buttons show. Otherwise a phone matched by the
        // SHOW_FLY_LOG preference sees only the submitted-log search, and everyone else sees no
        // search bar.
        boolean showFlyLog = Utils.isTestPhone(this,PreferencesUtils.getInstance().getString("SHOW_FLY_LOG",""));

        if (isDebug) {
            llSearchFlyRecord.setVisibility(View.VISIBLE);
            tvUserLogSearch.setVisibility(View.VISIBLE);
            tvBomberLogSearch.setVisibility(View.VISIBLE);
            tvSubmittedLogSearch.setVisibility(View.VISIBLE);
        } else {
            if(showFlyLog){
                llSearchFlyRecord.setVisibility(View.VISIBLE);
                tvUserLogSearch.setVisibility(View.GONE);
                tvBomberLogSearch.setVisibility(View.GONE);
                tvSubmittedLogSearch.setVisibility(View.VISIBLE);
            }else {
                llSearchFlyRecord.setVisibility(View.GONE);
                tvUserLogSearch.setVisibility(View.GONE);
                tvBomberLogSearch.setVisibility(View.GONE);
                tvSubmittedLogSearch.setVisibility(View.GONE);
            }
        }

        // Receives RecordMessage codes on the main thread. 0 updates an item's address, 1 selects
        // clickItem, 3 starts a sync or a clean, 4 switches the shown user, 5 finishes a pending
        // delete, and 6 reloads the list. addSubscription ties the subscription to the activity.
        addSubscription(RxBus.getDefault().toObservableSticky(RecordMessage.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RecordMessage>() {
            @Override
            public void accept(RecordMessage recordMessage)
                    throws Exception {
                //  接受到事件
                LogX.e("===========================>onRecordMessage");
                switch (recordMessage.getMessage()) {
                    case 0:
                        LogX.e("mRecordPosition:" + RecordShowActivity.mRecordPosition + "  ,getMObject:"
                                + recordMessage.getObject());
                        // Updates the row at the viewer's current position. isFileStore decides
                        // whether FormatRecordShowActivity or RecordShowActivity holds that
                        // position.
                        if (mAdapter != null) {
                            if (isFileStore) {
                                mAdapter.updataView(FormatRecordShowActivity.mRecordPosition, mAllRecordListView, recordMessage.getObject());
                            } else {
                                mAdapter.updataView(RecordShowActivity.mRecordPosition, mAllRecordListView, recordMessage.getObject());
                            }
                        }
                        // The top card shows the newest record, position 0, so its address changes
                        // only when that record was edited. This check reads the position from
                        // the viewer that isFileStore selects.
                        if ((isFileStore ? FormatRecordShowActivity.mRecordPosition : RecordShowActivity.mRecordPosition) == 0) {
                            RecordMainListAddress.setText(recordMessage.getObject());
                        }
                        break;
                    case 1:
                        // The payload is a decimal position into mFileRecord. A non-numeric
                        // payload throws NumberFormatException inside the consumer.
                        int position = Integer.parseInt(recordMessage.getObject());
                        clickItem = (List<Object>) mFileRecord.get(position);
                        break;
                    case 6:
                        // Reloading goes through mHandler code 1, which clears the caches before
                        // searching again.
                        Message refreshMessage = new Message();
                        refreshMessage.what = 1;
                        mHandler.sendMessage(refreshMessage);
                        break;
                    case 5:
                        String content = recordMessage.getObject();
                        // remotePosition and itemObject were stored by onDeleteItem. The payload
                        // names the delete mode: clean_local, clean_remote or clean_local_remote.
                        deleteSingle(remotePosition, itemObject, content);
                        break;
                    case 4:
                        String content120 = recordMessage.getObject();
                        if (userInfo != null) {
                            // Only the in-memory email changes. initView then reloads records from
                            // the new user's folder and recomputes whether syncing is offered.
                            userInfo.setEmail(content120);
                        }
                        initView();
                        break;

                    case 3://下载
                        // A non-negative payload is a month window for a sync. Negative values -1,
                        // -6 and -120 open the clean dialog for that many months. A sync starts
                        // only if none is running and synDialog exists, and it is tagged with that
                        // dialog's toString().
                        long selectTime = Long.parseLong(recordMessage.getObject());
                        if (selectTime >= 0) {
                            if (synThread == null && synDialog != null) {
                                if (!TextUtils.isEmpty(synDialog.toString())) {
                                    getServerSynInfo(selectTime, synDialog.toString());
                                }
                            }
                        } else {//删除
                            showDeleteDialog(selectTime);
                        }
                        break;
                }
            }
        }));
    }

    /**
     * Sorts the given list in place, newest first, by the date string at index 3 of each item, and
     * returns the same list object. Every element must be an ArrayList. A date that fails to parse
     * counts as 0, so that record moves to the end. Example: dates with stamps 100 and 200 come
     * out ordered 200, 100.
     */
    private List<Object> getTimeDescendingData(List<Object> data) {
        // 对list根据飞行时间进行排序
        Collections.sort(data, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                long stamp1 = dateToStamp(String.valueOf(((ArrayList) o1).get(3)));
                long stamp2 = dateToStamp(String.valueOf(((ArrayList) o2).get(3)));
                if (stamp1 < stamp2) {
                    return 1;
                } else if (stamp1 > stamp2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return data;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone. Null, malformed or unparseable text
     * returns 0 instead of throwing. A new formatter is made on each call, so the parser holds no
     * state between calls.
     */
    public static long dateToStamp(String time) {
        long ts = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(time);
            ts = date.getTime();
        } catch (Exception ex) {
            ts = 0;
        }

        return ts;
    }

    /**
     * Rebinds every view, resets the record caches, reloads data through initData and reattaches
     * listeners. It runs again after user switches, cleans and syncs, not only from onCreate. It
     * also decides whether the sync button or the clean button is visible.
     */
    private void initView() {
        // SlidingPanel reads this static height to place its panel below the status bar.
        SlidingPanel.STATUSBARHEIGHT = StatusBarUtil.getStatusBarHeight(getApplicationContext());

        // New containers, so the reload never mixes in entries from a previous user or a previous
        // pass.
        mAllRecord = new ArrayList<>();
        idIndexMap = new HashMap<>();

        RecordSlidingPanel = (SlidingPanel) findViewById(R.id.RecordSlidingPanel);
        RecordBack = (LinearLayout) findViewById(R.id.RecordBack);
        syn_fly_record = (LinearLayout) findViewById(R.id.syn_fly_record);
        first_log = (LinearLayout) findViewById(R.id.first_log);

        RecordTitle = findViewById(R.id.RecordTitle);
        user_icon = findViewById(R.id.user_icon);
        user_email = findViewById(R.id.user_email);
        switch_user = findViewById(R.id.switch_user);
        switch_user.setOnClickListener(onClickListener);

        RecordAllTime = (TextView) findViewById(R.id.RecordAllTime);
        RecordAllDis = (TextView) findViewById(R.id.RecordAllDis);
        RecordAllNumber = (TextView) findViewById(R.id.RecordAllNumber);

        RecordXFootprint = (TextView) findViewById(R.id.RecordXFootprint);
        RecordNationalMark = (ImageView) findViewById(R.id.RecordNationalMark);

        RecordMaxMileageDate = (TextView) findViewById(R.id.RecordMaxMileageDate);
        RecordMaxMileage = (TextView) findViewById(R.id.RecordMaxMileage);
        RecordMaxAltitudeDate = (TextView) findViewById(R.id.RecordMaxAltitudeDate);
        RecordMaxAltitude = (TextView) findViewById(R.id.RecordMaxAltitude);
        RecordMaxSpeedDate = (TextView) findViewById(R.id.RecordMaxSpeedDate);
        RecordMaxSpeed = (TextView) findViewById(R.id.RecordMaxSpeed);

        RecordMainListDate = (TextView) findViewById(R.id.RecordMainListDate);
        RecordMainListAddress = (TextView) findViewById(R.id.RecordMainListAddress);
        RecordMainListDis = (TextView) findViewById(R.id.RecordMainListDis);
        RecordMainListFlyTime = (TextView) findViewById(R.id.RecordMainListFlyTime);
        RecordMainListMaxHeight = (TextView) findViewById(R.id.RecordMainListMaxHeight);
        RecordMainListPic = (ImageView) findViewById(R.id.RecordMainListPic);

        airFlyNumber = (LinearLayout) findViewById(R.id.airFlyNumber);
        title_info = (LinearLayout) findViewById(R.id.title_info);
        main_title = (LinearLayout) findViewById(R.id.main_title);
        mAllRecordListView = findViewById(R.id.recordFlyList);
        recordListExit = (LinearLayout) findViewById(R.id.recordListExit);

        setting = findViewById(R.id.setting);

        llSearchFlyRecord = findViewById(R.id.llSearchFlyRecord);
        etSearchContent = findViewById(R.id.etSearchContent);
        tvUserLogSearch = findViewById(R.id.tvUserLogSearch);
        tvBomberLogSearch = findViewById(R.id.tvBomberLogSearch);
        tvSubmittedLogSearch = findViewById(R.id.tvSubmittedLogSearch);
        tvFeedback = findViewById(R.id.tvFeedback);
        tvFeedbackInner = findViewById(R.id.tvFeedbackInner);

        setting.setOnClickListener(settingOnclick);

        // Set before initData because searchAllRecordFromDB passes it to the database queries.
        country = CountryEnum.USA.name();
        // Must run before the listener setup below: mAdapter is created inside it, and
        // setOnDeleteListioner would otherwise be called on null.
        initData();

        mAllRecordListView.setOnItemClickListener(this);
        mAllRecordListView.setDeleteListioner(RecordActivity.this);
        mAllRecordListView.setSingleTapUpListenner(this);

        mAdapter.setOnDeleteListioner(this);
        recordListExit.setOnClickListener(onClickListener);
        RecordBack.setOnClickListener(onClickListener);

        airFlyNumber.setOnClickListener(onClickListener);
        title_info.setOnClickListener(onClickListener);
        main_title.setOnClickListener(onClickListener);

        // Refreshes the app's network status before any server call can be made from this screen.
        app.getTestNetworkAvailable().testIsNetWork();

        // SlidingPanel gets first_log as its parent layout; the recordListExit handler makes
        // first_log visible again after hiding the panel.
        RecordSlidingPanel.parentLayout = first_log;
        syn_fly_record.setOnClickListener(onClickListener);
        tvUserLogSearch.setOnClickListener(onClickListener);
        tvBomberLogSearch.setOnClickListener(onClickListener);
        tvSubmittedLogSearch.setOnClickListener(onClickListener);
        tvFeedback.setOnClickListener(onClickListener);
        tvFeedbackInner.setOnClickListener(onClickListener);


        // Sync requires a real account that matches realUserEmaile. Example: the screen opens as
        // account A, then message 4 switches to account B; realUserEmaile stays A, so sync is
        // hidden and the clean button shows. With no user or the "old" user, only clean is
        // offered.
        if (userInfo == null || userInfo.getEmail().equals("old") || (realUserEmaile != null && !realUserEmaile.equals(userInfo.getEmail()))) {
            syn_fly_record.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
        } else {
            // initData has already run, so realUserEmaile is set whenever userInfo is non-null,
            // and this null check passes here.
            if (realUserEmaile != null) {
                if (realUserEmaile.equals(userInfo.getEmail())) {
                    syn_fly_record.setVisibility(View.VISIBLE);
                    setting.setVisibility(View.GONE);
                } else {
                    syn_fly_record.setVisibility(View.GONE);
                    setting.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 发送异常飞行日志
     */
    private void showSendDialog() {
        // Lists mFileRecordAbnormal, the file records whose head flags a drop or a power-off.
        sendRecordDialog = new SendRecordListDialog(this,
                getResources().getString(R.string.flight_feedbackException),
                getString(R.string.flight_shareException),
                getResources().getString(R.string.flight_sureUpload),
                getResources().getString(R.string.cancel), mFileRecordAbnormal);
        sendRecordDialog.show(RecordActivity.this);

        sendRecordDialog.setClicklistener(new SendRecordListDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm(String currntId) {
                // A second confirm within 3000 ms is ignored, so one dialog cannot start the
                // upload twice.
                if (Utils.isCameraChangeFastClick(3000)) return;

                // The upload starts only if there is something abnormal to send. The per-SN events
                // below are posted either way.
                if (mFileRecordAbnormal.size() > 0) {
                    showWait(true);
                    sendRecordsLogToUs();
                }

                //匹配飞控SN发送无人机行为日志埋点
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
     * 更新服务器记录
     * 上传本地日志
     */
    private void sendRecordsLogToUs() {
        // Skips the request while an earlier abnormal-upload thread is still running. 120 is the
        // month window, counted as 30-day months, so 3600 days.
        if (synThreadRecords == null) {
            getRecordServerSynInfo(120);
        }
    }


    /**
     * Asks the server which submitted logs it already holds within the last mouthValue months,
     * then uploads only the abnormal records it lacks. Runs on a new thread stored in
     * synThreadRecords. The result fields are reset first so a previous run's data does not leak
     * in. Without a stored user only the wait indicator is hidden.
     */
    public void getRecordServerSynInfo(long mouthValue) {
        isQuit = false;
        if (userInfo == null) {
            showWait(false);
            return;
        }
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
                    String realName = userInfo.getEmail();
                    String sign = SystemErrorUpload.digest(realName + Ttype);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Window start in Unix seconds, with each month counted as 30 days. mouthValue
                    // is a long, so the product is computed in 64-bit arithmetic: 120 months
                    // subtract 311,040,000,000 ms before the division by 1000.
                    long starTime = (currentTimeMillis - mouthValue * 30 * 24 * 60 * 60 * 1000) / 1000;
                    builder.add("act", "search");
                    // The search covers the submitted-log folder, the same folder the abnormal
                    // uploads go to.
                    builder.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()));
                    builder.add("user", realName);//: 用户名
                    builder.add("startTime", "" + starTime);//: 开始时间  (例: 1545997900)
                    builder.add("endTime", "" + currentTimeMillis / 1000);//: 结束时间
                    builder.add("sign", sign);//: 校验码
                    FormBody formBody = builder.build();
                    Request requestLogin = new Request.Builder().url(ApiHttpClient.rebase(flylog + api)).post(formBody).build();
                    Response response = httpClient.newCall(requestLogin).execute();
                    if (response == null) {
                        return;
                    }
                    if (response.code() == 200) {
                        byte[] responseBytes = response.body().bytes();
                        String resultStr = new String(responseBytes);
                        // Success is detected by the substring 100 anywhere in the body, then the
                        // body is parsed into QueryBean.
                        if (resultStr.contains("100")) {
                            //查询服务器记录
                            resutltBean = gson.fromJson(resultStr, QueryBean.class);
                            if (resutltBean != null && resutltBean.files != null) {
                                if (resutltBean.files.size() > 0) {
                                    serverStr = resultStr;
                                    for (int i = 0; i < resutltBean.files.size(); i++) {
                                        String zipName = resutltBean.files.get(i);
                                        serviceRecordStr += zipName;
                                    }
                                    // A local abnormal record counts as already sent when its file
                                    // name appears anywhere in the joined server names; only the
                                    // rest are uploaded.
                                    for (int i = 0; i < mFileRecordAbnormal.size(); i++) {
                                        Object obj = mFileRecordAbnormal.get(i);
                                        if (obj instanceof List) {
                                            List<Object> item = (List<Object>) obj;
                                            File logfile1 = (File) item.get(4);
                                            if (!serviceRecordStr.contains(logfile1.getName())) {
                                                needUploadAbnormalRecord.add(mFileRecordAbnormal.get(i));
                                            }
                                        }
                                    }
                                    uploadAbnormalRecord(needUploadAbnormalRecord);
                                } else {
                                    serverStr = "";
                                    uploadAbnormalRecord(mFileRecordAbnormal);
                                }
                            }
                            synThreadRecords = null;
                        }
                    } else {
                        response.close();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // Clears the guard and hides the wait indicator however the thread ends, so a
                    // later tap can start a new request.
                    synThreadRecords = null;
                    runOnUiThread(() -> showWait(false));
                }
            }
        });
        synThreadRecords.start();

    }

    /**
     * 上报异常飞行日志
     */
    private void uploadAbnormalRecord(List<Object> list) {
        if (list.size() > 0) {
            int uploaded = 0;
            for (int i = 0; i < list.size(); i++) {
                //用户在退出activity，立即停止访问网络
                if (isQuit) {
                    synThreadRecords = null;
                    return;
                }
                Object object = list.get(i);
                if (object instanceof List) {
                    List<Object> item = (List<Object>) list.get(i);
                    RecordHead head = (RecordHead) item.get(0);
                    RecordFoot foot = (RecordFoot) item.get(2);
                    String flyTime = (String) item.get(3);
                    File logfile = (File) item.get(4);

                    String realName = userInfo.getEmail();

                    String fallString = getFallString(head.isDrop, head.isPowOff);
                    // Example: user name U, isDrop "1", isPowOff "1" and folder F give
                    // U●Roll&PowerOff_F.zip. This name is also what the sign is computed over.
                    String zipName = realName + "●" + fallString + "_" + logfile.getName() + ".zip";

                    String timeTemp = logfile.getName().replaceAll(".alretraRecord", "");

                    long time = 0;
                    try {
                        // The folder name without its suffix is read as yyyy-MM-dd HH:mm:ss. If
                        // that fails, the upload is stamped with the current time instead.
                        time = sdfFileAbnormalRecord.parse(timeTemp).getTime();
                    } catch (Exception e) {
                        time = System.currentTimeMillis();
                        e.printStackTrace();
                    }
                    // The zip is kept in a field so it can be deleted after a successful upload.
                    zipFileAbnormalRecord = FileRecord.getFileRecord().zipFile(logfile.getAbsolutePath(), zipName);

                    String sign = SystemErrorUpload.digest(zipName + Ttype);
                    // The record time is converted from milliseconds to whole seconds.
                    String flayRecordTime = "" + time / 1000;

                    Object rsp = HubApi.uploadFile_flyLog_new(flayRecordTime, zipName, String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()), sign, realName, zipFileAbnormalRecord, null);
                    if (rsp != null && rsp instanceof String) {
                        String rspJson = (String) rsp;
                        // Only a body containing "status":"100" counts as success; the temporary
                        // zip and upload leftovers are then removed. Failed items keep their zip
                        // and are not retried.
                        if (rspJson.contains("\"status\":\"100\"")) {
                            if (zipFileAbnormalRecord != null) {
                                zipFileAbnormalRecord.delete();
                            }
                            FileRecord.cleanUpload();
                            uploaded++;
                            if (i == list.size() - 1 && uploaded == list.size()) {
                                showWait(false);
                                Message msg = new Message();
                                msg.what = UpLoadSuc;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }

                }
            }
        } else {
            showWait(false);
            Message msg = new Message();
            msg.what = UpLoadSuc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Builds a label from the crash flags. Bit 0 of isDrop adds Roll, bit 1 adds RollSideways, bit
     * 2 adds Collision, and any positive isPowOff adds PowerOff, all joined with &. Example:
     * isDrop "5" (binary 101) and isPowOff "2" give Roll&Collision&PowerOff. Both values are
     * parsed before anything is appended, so a non-numeric or null value yields an empty label.
     * Higher bits are ignored.
     */
    private String getFallString(String isDrop, String isPowOff) {
        String fall = "";
        try {
            int drop = Integer.parseInt(isDrop);
            int PowOff = Integer.parseInt(isPowOff);
            if (((drop >> 0) & 0x01) == 1) {
                if (TextUtils.isEmpty(fall)) {
                    fall = fall + "Roll";
                } else {
                    fall = fall + "&Roll";
                }
            }
            if (((drop >> 1) & 0x01) == 1) {
                if (TextUtils.isEmpty(fall)) {
                    fall = fall + "RollSideways";
                } else {
                    fall = fall + "&RollSideways";
                }
            }
            if (((drop >> 2) & 0x01) == 1) {
                if (TextUtils.isEmpty(fall)) {
                    fall = fall + "Collision";
                } else {
                    fall = fall + "&Collision";
                }
            }
            if (PowOff > 0) {
                if (TextUtils.isEmpty(fall)) {
                    fall = fall + "PowerOff";
                } else {
                    fall = fall + "&PowerOff";
                }
            }

        } catch (Exception e) {

        }
        return fall;
    }

    /**
     * 允许记录 飞行记录反馈
     */
    private void showAllowFlightRecordFeedbackTips() {

        // Consent dialog for feedback. Refusing stores false and closes. Allowing stores true,
        // posts one flylog_access_allow event per SN and opens the send dialog. The stored flag
        // decides on later taps whether this dialog appears again.
        bomberTipsDialog = new CommonDialog.BuilderType(getActivity())
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.warm_tip)
                .setContent(R.string.allowgetflylog_des)
                .setLeftButton(R.string.authority_notallow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK",false);
                        dialog.dismiss();
                    }
                })
                .setRightButton(R.string.authority_allow, (dialog, which) -> {

                    PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK",true);

                    //匹配飞控SN发送无人机行为日志埋点
                    for (int i = 0; i < sns.size(); i++) {
                        uploadFlyLog("flylog_access_allow", sns.get(i));
                    }

                    showSendDialog();
                    dialog.dismiss();
                }).build();

        bomberTipsDialog.show();
    }

    /**
     * Posts one analytics event with the drone SN, the event type and the current time; email and
     * remote_sn are sent empty. A failure is ignored and the reply is only parsed, so nothing on
     * screen depends on it.
     */
    private void uploadFlyLog(String type, String sn) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("email", "");
        paramsMap.put("remote_sn", "");
        paramsMap.put("serial_number", sn);
        paramsMap.put("type", type);
        paramsMap.put("addtime", TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis()));

        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.example/index/api/droneLog.html", paramsMap, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultStr = response.body().string();
                try {
                    BaseResponseBean<String> responseBean = new Gson().fromJson(resultStr, new TypeToken<BaseResponseBean<String>>() {
                    }.getType());
                    responseBean.getCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initData() {
        // Order matters: initCurrentUser sets realUserEmaile and the header first, then a new
        // DBRecord is opened before searchAllRecordFromDB queries it.
        initCurrentUser();

        mDataBaseHelper = new DBRecord(this);
        mDataBaseHelper.open();
        searchAllRecordFromDB();
    }

    /**
     * Shows the current user's email and avatar. The avatar comes from the large face URL, else
     * the small one, else username.png in the user's local folder, else the default icon. With no
     * stored user nothing changes.
     */
    private void initCurrentUser() {
        if (userInfo != null) {
            currentUserEmail = userInfo.getEmail();
            if (realUserEmaile == null) {
                realUserEmaile = currentUserEmail;
            }

            String iconPath = FileRecord.loginUserFilePath + userInfo.getEmail() + File.separator + "username.png";
            AlretraDroneApplication app = (AlretraDroneApplication) AlretraApplication.getApplication();
            if (!TextUtils.isEmpty(userInfo.getFacebig())) {
                ImageLoaderUtils.displayCircle(user_icon, userInfo.getFacebig(), R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon);
            } else if (!TextUtils.isEmpty(userInfo.getFacesmall())) {
                ImageLoaderUtils.displayCircle(user_icon, userInfo.getFacesmall(), R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon);
            } else if (Utils.fileIsExists(iconPath)) {
                try {
                    Bitmap bitmap = app.getUtils().getLoacalBitmap(iconPath); //从本地取图片
                    if (bitmap != null) {
                        user_icon.setImageBitmap(bitmap);
                    } else {
                        // A missing bitmap leaves the icon as it was; only an exception switches
                        // it to the default drawable.
                        System.out.println("bit is null");
                    }
                } catch (Exception e) {
                    user_icon.setImageResource(R.drawable.h501m_center_user_icon);
                }
            } else {
                ImageLoaderUtils.displayCircle(user_icon, "", R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon);
            }

            // The "old" pseudo-user shows a localized label instead of an email.
            if (userInfo.getEmail().equals("old")) {
                String oldVersionName = getResources().getString(R.string.syn_record_old_version_name);
                user_email.setText(oldVersionName);
            } else {
                File recordFile = new File(FileRecord.loginUserFilePath);
                File[] files = recordFile.listFiles();
                // If the login root has no entries at all, the user's own folder is recreated so
                // later listing and syncing have a directory to use.
                if (files == null || files.length == 0) {//某个用户文件夹被删除掉
                    String emaile = userInfo.getEmail();
                    new File(FileRecord.loginUserFilePath + emaile + File.separator).mkdirs();
                }
                user_email.setText(userInfo.getEmail());
            }
        }
    }

    /**
     * Saved by onDeleteItem and used later by RxBus case 5, so a delete confirmed in another
     * dialog still knows which row and object to remove.
     */
    int remotePosition;
    Object itemObject;

    /**
     * Opens the tapped record once location permissions are granted. PathRecords go to
     * RecordShowActivity with their database id. File records go to FormatRecordShowActivity, with
     * the item shared through the static clickItem and clickFile. Both viewers receive the list
     * size, the position and idIndexMap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (Utils.isCameraChangeFastClick(2000)) return;

        String[] persission = commPermissions;
        // Android 13 and later request a separate permission set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            persission = commPermissionsUp13;
        }

        PermissionReq.with(this).permissions(persission).result(new ResultListener() {
            @Override
            public void onGranted() {
                super.onGranted();
                app.drone.gpsManager.openLocation();
                // Clears the previous selection so a viewer never sees a stale item after a
                // database record is opened.
                clickItem = null;
                clickFile = null;
                // Taps within 2000 ms under the key RecordActivity are also dropped after the
                // permission result.
                boolean isFastDoubleClick = Utils.isFastClick("RecordActivity", 2000);
                if (isFastDoubleClick) return;
                app.getTestNetworkAvailable().testIsNetWork();
                Object itemaObject = parent.getAdapter().getItem(position);
                boolean isRecord = false;
                if (itemaObject instanceof PathRecord) {
                    intent = new Intent(RecordActivity.this, RecordShowActivity.class);
                    isRecord = true;
                    PathRecord record = (PathRecord) itemaObject;
                    LogX.e(
                            "parent.getCount():" + parent.getCount() + "   ,recorditem.getId():" + record.getId()
                                    + "recorditem.getFilePath():" + record.getFilePath());
                } else if (itemaObject instanceof List) {
                    intent = new Intent(RecordActivity.this, FormatRecordShowActivity.class);

                }

                if (!useGMap) {
                    intent.putExtra("ISAMAP", "yes");//默认使用高德地图
                } else {
                    intent.putExtra("ISAMAP", "no");
                }

                if (isRecord) {
                    isFileStore = false;
                    PathRecord record = (PathRecord) itemaObject;
                    intent.putExtra(RECORD_ID, record.getId());
                    intent.putExtra(RECORD_LIST_SIZE, mAllRecord.size());
                    intent.putExtra(RECORD_MAP_KEY, position);
                } else if (itemaObject instanceof List) {
                    isFileStore = true;
                    clickItem = (ArrayList<Object>) itemaObject;
                    clickFile = (File) clickItem.get(4);
                    intent.putExtra(RECORD_ID, 0);
                    // For file records the size comes from mRawFileRecord rather than mAllRecord.
                    intent.putExtra(RECORD_LIST_SIZE, mRawFileRecord.size());
                    intent.putExtra(RECORD_MAP_KEY, position);
                    // The abnormal list and the full SN list are passed to the viewer through
                    // singletons, not through the intent.
                    DataHolder.getInstance().setmFileRecordAbnormal(mFileRecordAbnormal);
                    RecordDroneSNDataHolder.getInstance().setSns(sns);//完整DroneSN列表
                }
                SerializableIDMap serializableMap = new SerializableIDMap();
                serializableMap.setMap(idIndexMap);
                Bundle bundle = new Bundle();
                bundle.putSerializable(INDEX_INFO, serializableMap);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                PermissionUtil.showGoSetDialog(RecordActivity.this, 11);
            }
        }).request();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // isQuit makes running upload and download loops stop at their next check. Clearing the
        // static thread fields does not stop those threads; it only lets a new screen start a sync
        // at once.
        isQuit = true;
        synThread = null;
        synThreadRecords = null;
        app.drone.gpsManager.closeLocation();
        super.onDestroy();
    }

    @Override
    public void onDelete(int positon, int state) {
    }

    /**
     * Stores the swiped row for RxBus case 5. For the "old" user, a local-only confirm dialog
     * deletes at once and recounts oldVersionCount from the database and the old folder. Real
     * accounts get RemoveRecordDialog instead.
     */
    @Override
    public void onDeleteItem(int positon, final Object obj) {
        remotePosition = positon;
        itemObject = obj;

        if (userInfo != null && userInfo.getEmail().equals("old")) {
            String contentText1 = getResources().getString(R.string.syn_record_clean);
            RecordCleanDialog flyToast = new RecordCleanDialog(this, getResources().getString(R.string.title_alert),
                    contentText1, getResources().getString(R.string.ok), getResources().getString(R.string.cancel), 0);
            flyToast.show(this);
            flyToast.setClicklistener(new RecordCleanDialog.OnCommonClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // clean_local removes only the copy on the device and never contacts the
                    // server.
                    deleteSingle(remotePosition, obj, "clean_local");
                    flyToast.dismiss();
                    //原版本usa中飞行记录数量更新
                    oldVersionCount = 0;
                    List<PathRecord> list = new ArrayList<>();
                    try {
                        list = mDataBaseHelper.queryRecordAll(country);
                        if (list != null && list.size() > 0) {
                            oldVersionCount = list.size();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    File file = new File(FileRecord.txtrecordFilePathOld);
                    if (file.exists()) {
                        File[] filesOld = file.listFiles();
                        oldVersionCount += filesOld.length;
                    }

                }

                @Override
                public void doCancel() {
                    flyToast.dismiss();
                }
            });
        } else {
            RemoveRecordDialog removeRecordDialog = new RemoveRecordDialog(RecordActivity.this);
            removeRecordDialog.setIsOld(false);
            removeRecordDialog.show();
        }

    }

    /**
     * Removes one record according to its type and msg. A PathRecord is removed from the lists,
     * the database and its file whatever msg says. For a file record, clean_local deletes only the
     * folder, clean_remote only asks the server to delete its copy, and clean_local_remote does
     * both, local first. Any other msg for a list item does nothing.
     */
    private void deleteSingle(int positon, final Object obj, String msg) {
        if (obj instanceof PathRecord) {//本地Record
            PathRecord record = (PathRecord) obj;
            if (mAllRecord != null && mAllRecord.size() > 0) {
                String filePath = null;
                LogX.e("getFilePath:" + RecordUtil.recordFilePath + record.getFilePath());
                try {
                    // PathRecords are removed by equality, not by list position.
                    if (mAllRecord.contains(record)) mAllRecord.remove(record);
                    if (mFileRecord.contains(record)) mFileRecord.remove(record);
                    mAllRecordListView.deleteItem();
                    mDataBaseHelper.delete(record.getId());

                    mAdapter.notifyDataSetChanged();
                    if (record.getFilePath() != "") {
                        filePath = record.getFilePath();
                        RecordUtil.deleteRecordFile(RecordUtil.recordFilePath + filePath);
                    }
                    // The count drops by one but is never stored below zero: 3 becomes 2, while 0
                    // would give -1, which is not written.
                    int chickFly = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
                    int setFly = chickFly - 1;
                    if (setFly >= 0) {
                        PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", setFly);
                    }
                    // The summary is recomputed from the remaining file records after every
                    // removal.
                    initRecordData(mRawFileRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (obj instanceof List && (msg.equals("clean_local") || msg.equals("clean_remote"))) {//FileRecord
            if (msg.equals("clean_remote")) {
                if (userInfo == null) return;
                // The "old" pseudo-user has no server copy, so no delete request is sent.
                if (!userInfo.getEmail().equals("old")) {
                    List<Object> item = (List<Object>) obj;
                    File logfile = (File) item.get(4);
                    removeServerLog(logfile.getName());
                }
            } else if (msg.equals("clean_local")) {
                List<Object> item = (List<Object>) obj;
                try {
                    // Records when the last local delete happened.
                    PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                    // File records are removed by list position, which must still match the row
                    // the swipe came from.
                    Object removed = mFileRecord.remove(positon);
                    // When mFileRecord and mRawFileRecord are the same list object, the removal
                    // above already covers both and this check finds nothing.
                    if (mRawFileRecord.contains(removed)) {
                        mRawFileRecord.remove(removed);
                    }
                    mAllRecordListView.deleteItem();
                    mAdapter.notifyDataSetChanged();

                    File logfile = (File) item.get(4);
                    String fileName = logfile.getName();
                    // The whole record folder is deleted, not just one file inside it.
                    if (logfile != null && logfile.exists()) {
                        DeleteFileUtil.deleteDirectory(logfile.getAbsolutePath());
                    }
                    int chickFly = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
                    int setFly = chickFly - 1;
                    if (setFly >= 0) {
                        PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", setFly);
                    }
                    initRecordData(mRawFileRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (obj instanceof List && msg.equals("clean_local_remote")) {//FileRecord
            List<Object> item = (List<Object>) obj;
            try {
                PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                Object removed = mFileRecord.remove(positon);
                if (mRawFileRecord.contains(removed)) {
                    mRawFileRecord.remove(removed);
                }
                mAllRecordListView.deleteItem();
                mAdapter.notifyDataSetChanged();

                File logfile = (File) item.get(4);
                String fileName = logfile.getName();
                if (logfile != null && logfile.exists()) {
                    DeleteFileUtil.deleteDirectory(logfile.getAbsolutePath());
                }
                int chickFly = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
                int setFly = chickFly - 1;
                if (setFly >= 0) {
                    PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", setFly);
                }
                initRecordData(mRawFileRecord);
                // The server delete runs last, after local state is updated, and uses the folder
                // name read before the folder was deleted.
                if (userInfo == null) return;
                if (!userInfo.getEmail().equals("old")) {
                    removeServerLog(fileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Main-looper handler: 1 reloads the records, 2 redraws the national mark from cuntrydraw, and
     * UpLoadSuc shows the upload toast. Background threads post here to reach the UI.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The caches are cleared first because searchAllRecordFromDB refills
                    // idIndexMap only through initRecordData.
                    mAllRecord.clear();
                    idIndexMap.clear();
                    searchAllRecordFromDB();
                    break;
                case 2:
                    LogX.e("--------->cuntrydraw:" + cuntrydraw);
                    try {
                        // Returns early when no country is stored, so the mark keeps its previous
                        // state.
                        if (RecordNationalMark == null || "".equals(cuntrydraw)) return;
                        RecordNationalMark.setVisibility(View.VISIBLE);
                        try {
                            RecordNationalMark
                                    .setImageDrawable(ContextCompat.getDrawable(RecordActivity.this, ResourcesUtils.getDrableId
                                            (RecordActivity.this, cuntrydraw)));
                        } catch (Throwable e) {
                            // A name with no matching drawable is only logged; the mark stays
                            // visible with its old image.
                            LogX.e("not found mark");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case UpLoadSuc:
                    showShortToast(R.string.alretra_tv_upload_success);
                    break;
            }
        }
    };

    View.OnClickListener settingOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Code -120 means a 120-month window, so every record dated within the last 3600 days
            // is removed.
            showDeleteDialog(-120);
        }
    };

    private Runnable mNumberRunnable = new Runnable() {
        @Override
        public void run() {
            // Only removes its own pending posts from mHandler.
            mHandler.removeCallbacks(RecordActivity.this.mNumberRunnable);
        }
    };

    /**
     * Gson target for the search reply: a status and a list of file entries. The sync later uses
     * each entry directly as a download URL.
     */
    public class QueryBean {
        String status;
        List<String> files;

    }

    /**
     * Parses folder names into creation times for upload timestamps and age checks.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Confirms a bulk clean. Codes -1, -6 and -120 select the message; any other value shows an
     * empty message but still deletes using |index| months. Nothing is deleted when the list is
     * empty.
     */
    private void showDeleteDialog(final long index) {
        String contentText = "";
        if (index == -1) {
            contentText = getString(R.string.syn_record_one_clean);
        } else if (index == -6) {
            contentText = getString(R.string.syn_record_six_clean);
        } else if (index == -120) {
            contentText = getString(R.string.record_clear);
        }

        horizontalDialog = new RecordCleanDialog(RecordActivity.this,
                getResources().getString(R.string.title_alert),
                contentText, getResources()
                .getString(R.string.ok), getResources()
                .getString(R.string.cancel), 0);
        horizontalDialog.show(RecordActivity.this);

        horizontalDialog.setClicklistener(new RecordCleanDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (mFileRecord != null && mFileRecord.size() > 0) {
                    PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                    // The "old" user loses every database row and every entry in the old folder,
                    // with no age limit.
                    if (userInfo != null && userInfo.getEmail().equals("old")) {
                        if (mAllRecord != null && mAllRecord.size() > 0) {
                            for (int i = 0; i < mAllRecord.size(); i++) {
                                mDataBaseHelper.delete(mAllRecord.get(i).getId());
                            }
                        }

                        File file = null;
                        // userInfo is non-null inside this branch, so the old folder is always the
                        // one used.
                        if (userInfo != null) {
                            file = new File(FileRecord.txtrecordFilePathOld);
                        } else {
                            file = new File(FileRecord.txtrecordFilePathNoLogin);
                        }

                        if (file.exists()) {
                            File[] filesOld = file.listFiles();
                            if (filesOld != null && filesOld.length > 0) {
                                for (int i = 0; i < filesOld.length; i++) {
                                    DeleteFileUtil.deleteDirectory(filesOld[i].getAbsolutePath());
                                    filesOld[i].getClass().toString();
                                }
                            }
                        }

                    } else {
                        File file = null;
                        if (userInfo != null) {
                            file = new File(txtrecordFile + userInfo.getEmail() + File.separator);
                        } else {
                            file = new File(FileRecord.txtrecordFilePathNoLogin);
                        }

                        if (file.exists()) {
                            File[] filesOld = file.listFiles();
                            if (filesOld != null && filesOld.length > 0) {
                                for (int i = 0; i < filesOld.length; i++) {
                                    String[] arr = filesOld[i].getName().split("_");
                                    int dex = arr.length;
                                    // The time is the part after the last underscore and before
                                    // the record suffix; a name with no underscore is used whole.
                                    // Example: P_Q_T followed by the suffix yields T.
                                    String temp = filesOld[i].getName().split("_")[dex - 1].split(".alretra")[0];
                                    // Math.abs turns the negative code into a month count: -6
                                    // becomes 6.
                                    boolean isDelete = isDeleteAble(temp, Math.abs(index));
                                    if (isDelete) {
                                        DeleteFileUtil.deleteDirectory(filesOld[i].getAbsolutePath());
                                        filesOld[i].getClass().toString();
                                    }
                                }
                            }
                        }

                    }
                    // Rebuilds the whole screen so the list and totals reflect what was removed.
                    initView();
                }

                horizontalDialog.dismiss();
            }

            @Override
            public void doCancel() {
                horizontalDialog.dismiss();
            }
        });
    }

    /**
     * Returns true when the time parsed from the name lies no more than timeLimit 30-day months
     * before now, so recent records are the ones removed. Example: limit 1 is 2,592,000,000 ms; a
     * 10-day-old record is deleted and a 45-day-old one kept. An unparseable name returns false,
     * so such folders survive. A future time gives a negative age and also counts as deletable.
     */
    private boolean isDeleteAble(String time, long timeLimit) {
        boolean isAbleDelete = true;
        long month = 30L * 24 * 60 * 60 * 1000;
        long mouthLimit = timeLimit * month;

        long systemCurrentTime = System.currentTimeMillis(); //系统时间

        long createTime = 0;
        try {
            createTime = sdf.parse(time).getTime(); //文件创建时间;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        long tempTime = systemCurrentTime - createTime;
        isAbleDelete = tempTime <= mouthLimit;
        return isAbleDelete;
    }

    /**
     * Sends a delete for user_name.zip in the normal log folder on a new thread. The name is built
     * the same way upload() builds it, so it targets the zip a sync uploaded. The reply is read
     * but no outcome is reported.
     */
    private void removeServerLog(String name) {
        if (userInfo == null) return;
        String user = userInfo.getEmail();
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        final String dirName = name;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FormBody.Builder builder = new FormBody.Builder();
                    String realName = userInfo.getEmail();
                    String zipName = user + "_" + dirName + ".zip";
                    String sign = SystemErrorUpload.digest(zipName + Ttype);
                    builder.add("act", "delete");
                    builder.add("fileName", zipName);
                    builder.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_NOR.getValue()));
                    builder.add("sign", sign);//: 校验码
                    builder.add("user", realName);//: 用户名
                    FormBody formBody = builder.build();
                    Request requestLogin = new Request.Builder().url(ApiHttpClient.rebase(flylog + api)).post(formBody).build();
                    Response response = httpClient.newCall(requestLogin).execute();
                    if (response == null) {
                        return;
                    }
                    if (response.code() == 200) {
                        byte[] responseBytes = response.body().bytes();
                        String resultStr = new String(responseBytes);
                        if (resultStr.contains("100")) {

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Rebuilds the in-memory lists from storage, fills the top card, the abnormal list and the SN
     * list, then binds the list view to the adapter.
     */
    private void searchAllRecordFromDB() {
        LogX.e("countryCode:" + country);

        if (FileRecord.isFileSave) {
            //文件存储模式
            mFileRecord = new ArrayList<>();
            mRawFileRecord = new ArrayList<>();
            List<RecordFoot> footList;
            List<RecordHead> headList;
            List<String> dateList;
            List<File> fileList;
            //原版本usa中飞行记录数量更新
            if (userInfo != null && userInfo.getEmail().equals("old")) {
                // checkRecordFoot runs first so every folder has header, items and footer files
                // before the four parallel lists are read.
                checkRecordFoot(FileRecord.txtrecordFilePathOld);
                footList = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathOld);
                headList = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathOld);
                dateList = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathOld);
                fileList = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathOld);

            } else if (userInfo == null) {
                checkRecordFoot(FileRecord.txtrecordFilePathNoLogin);
                footList = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathNoLogin);
                headList = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathNoLogin);
                dateList = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathNoLogin);
                fileList = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathNoLogin);

            } else {
                checkRecordFoot(txtrecordFile + userInfo.getEmail() + File.separator);

                footList = FileRecord.getFileRecord().getJsonFoot(txtrecordFile + userInfo.getEmail()
                        + File.separator);
                headList = FileRecord.getFileRecord().getJsonHead(txtrecordFile + userInfo.getEmail()
                        + File.separator);
                dateList = FileRecord.getFileRecord().getJsonDate(txtrecordFile + userInfo.getEmail()
                        + File.separator);
                fileList = FileRecord.getFileRecord().getJsonLogFile(txtrecordFile + userInfo.getEmail()
                        + File.separator);

            }

            if (headList != null && headList.size() > 0) {
                // The four lists are read separately and combined by index. They must describe the
                // folders in the same order and be the same length, because other code reads
                // indexes 2 to 4 without checks.
                for (int i = 0; i < headList.size(); i++) {
                    // 每条记录: head, "", foot, date, file
                    List<Object> tempObject = new ArrayList<>();
                    if (headList.size() > i) {
                        tempObject.add(headList.get(i));
                    }

                    // Index 1 is always an empty string; the foot, date and File positions (2, 3
                    // and 4) depend on it.
                    tempObject.add("");
                    if (footList.size() > i) {
                        tempObject.add(footList.get(i));
                    }

                    if (dateList.size() > i) {
                        tempObject.add(dateList.get(i));
                    }

                    if (fileList.size() > i) {
                        tempObject.add(fileList.get(i));
                    }

                    mFileRecord.add(tempObject);

                    mRawFileRecord.add(tempObject);
                }
            }

            List<PathRecord> tempRecord = new ArrayList<>();
            try {
                // The database count and the old-folder entry count together make oldVersionCount,
                // whichever user is shown.
                tempRecord = mDataBaseHelper.queryRecordAll(country);
                if (tempRecord != null && tempRecord.size() > 0) {
                    oldVersionCount = tempRecord.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            File file = new File(FileRecord.txtrecordFilePathOld);

            if (file.exists()) {
                File[] filesOld = file.listFiles();
                oldVersionCount += filesOld.length;
            }
            //原版本usa中飞行记录数量更新
            if (userInfo != null && userInfo.getEmail().equals("old")) {
                try {
                    mAllRecord = mDataBaseHelper.queryRecordAll(country);
                    // The old user's database records are appended after the file records and are
                    // not sorted; totals still come from the file records only.
                    mFileRecord.addAll(mAllRecord);
                    initRecordData(mRawFileRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                mAllRecord = new ArrayList<>();
                // getTimeDescendingData sorts in place and returns its argument, so after these
                // two lines mFileRecord and mRawFileRecord refer to the same list.
                mFileRecord = getTimeDescendingData(mFileRecord);
                mRawFileRecord = getTimeDescendingData(mFileRecord);
                initRecordData(mRawFileRecord);
            }


            if (mFileRecord != null && mFileRecord.size() > 0) {
                // In account mode the first item is the newest file record. In old mode it is a
                // file record, or the first database record when there are no files.
                Object itemNew = mFileRecord.get(0);
                if (itemNew instanceof PathRecord) {
                    PathRecord record = (PathRecord) itemNew;
                    String date = record.getDate();
                    String distance = record.getmFlyLineAllDis();
                    String address = record.getmAddress();
                    String time = record.getDuration();
                    String max = record.getmMaxHeight();
                    RecordMainListDate.setText(date);
                    RecordMainListDis.setText(RecordUtil.getString(distance) + " m");
                    RecordMainListAddress.setText(address);
                    RecordMainListMaxHeight.setText(max + " m");
                    // The duration text is rounded half-up to whole seconds: "59.5" becomes 60
                    // before formatting.
                    int time1 = new BigDecimal(time).setScale(0, BigDecimal.ROUND_HALF_UP)
                            .intValue();
                    RecordMainListFlyTime.setText(RecordUtil.secondsToMin(time1) + " Min");
                    AirImage.optAirRecordIcon(RecordActivity.this, record.getmAirType(), RecordMainListPic);
                } else if (itemNew instanceof List) {
                    List<Object> itemNewObject = (List<Object>) itemNew;
                    RecordHead head = (RecordHead) itemNewObject.get(0);
                    RecordFoot footM0 = (RecordFoot) itemNewObject.get(2);
                    String date = (String) itemNewObject.get(3);
                    RecordMainListDate.setText(date);//  飞行时间
                    RecordMainListAddress.setText(footM0.getCity());//位置
                    String str = RecordAdapter.format1dian(footM0.getSumDis()) + " m";
                    RecordMainListDis.setText(str);//  飞行距离

                    int serNum = 0;
                    if (!TextUtils.isEmpty(footM0.getNum())) {
                        // Flight seconds are (num - 1) / 2 with integer division, so a num of
                        // "121" shows 60 seconds.
                        serNum = (int) Double.parseDouble(footM0.getNum());// 飞行时间
                    }

                    RecordMainListFlyTime.setText(RecordUtil.formatSecond((serNum - 1) / 2));
                    RecordMainListMaxHeight.setText(RecordAdapter.format1dian(footM0.getMaxAlt()) + " m");
                    AirImage.optAirRecordIcon(RecordActivity.this, AirType.CODE2PLANE.get(head.getPlaneType()), RecordMainListPic);
                }
            }

            mFileRecordAbnormal = new ArrayList<>();
            mFileRecordAbnormal.clear();
            // A record is abnormal when either flag differs from "0". Every file record's SN is
            // collected whether or not it is abnormal.
            for (int i = 0; i < mFileRecord.size(); i++) {
                Object itemNew = mFileRecord.get(i);
                if (itemNew instanceof List) {
                    List<Object> itemNewObject = (List<Object>) itemNew;
                    RecordHead head = (RecordHead) itemNewObject.get(0);
                    if (!head.isDrop.equals("0")||!head.isPowOff.equals("0")){
                        mFileRecordAbnormal.add(mFileRecord.get(i));
                    }
                    sns.add(head.getSN());
                }
            }
            // List集合去重
            for(int i = 0; i<sns.size()-1;i++){
                // Each later match is removed by its index, so the first occurrence stays.
                for(int j = sns.size()-1;j>i;j--){
                    if(sns.get(j).equals(sns.get(i))){
                        sns.remove(j);
                    }
                }
            }
        } else {//数据库存储模式
            try {
                // Only PathRecords exist here, and initRecordData(null) skips the file totals.
                mFileRecord = new ArrayList<>();
                mAllRecord = mDataBaseHelper.queryRecordAll(country);
                mFileRecord.addAll(mAllRecord);
                initRecordData(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter is created once and afterwards only given the new list.
        if (mAdapter == null) {
            mAdapter = new RecordAdapter(this, mFileRecord);
        } else {
            mAdapter.setPathRecordValue(mFileRecord);
        }

        mAllRecordListView.setAdapter(mAdapter);
    }

    /**
     * Fills the summary. When database records exist they supply the top card, idIndexMap and the
     * database maxima. The given file records are then summed into count, total time, total
     * distance and maxima. For the "old" user the database helpers combine their own totals with
     * the file sums; for others only file values are shown. A null or empty list leaves every sum
     * at zero.
     */
    private void initRecordData(List<Object> tempFileRecord) {

        if (mAllRecord.size() > 0) {
            for (int i = 0; i < mAllRecord.size(); i++) {
                int id = mAllRecord.get(i).getId();
                // Maps list index to database id in mAllRecord order; the viewers receive it as
                // INDEX_INFO.
                idIndexMap.put(i, id);
            }
            String date = mAllRecord.get(0).getDate();
            String distance = mAllRecord.get(0).getmFlyLineAllDis();
            String address = mAllRecord.get(0).getmAddress();
            String time = mAllRecord.get(0).getDuration();
            String max = mAllRecord.get(0).getmMaxHeight();
            RecordMainListDate.setText(date);
            RecordMainListDis.setText(RecordUtil.getString(distance) + " m");
            RecordMainListAddress.setText(address);
            RecordMainListMaxHeight.setText(max + " m");
            int time1 = new BigDecimal(time).setScale(0, BigDecimal.ROUND_HALF_UP)
                    .intValue();
            RecordMainListFlyTime.setText(RecordUtil.secondsToMin(time1) + " Min");
            AirImage.optAirRecordIcon(RecordActivity.this, mAllRecord.get(0).getmAirType(), RecordMainListPic);
            // Maxima and their dates come from the database here; for accounts other than "old"
            // the file values set later replace them.
            double tempAltitude = mDataBaseHelper.queryFlyMaxTakeoffAltitude();
            String roundOffMax = RecordAdapter.format1dian(Math.round(tempAltitude) + "");
            RecordMaxAltitude.setText(roundOffMax + " m");
            RecordMaxAltitudeDate.setText(
                    mDataBaseHelper.queryFlyMaxDate("maxHeight", tempAltitude + ""));
            String maxSpeed = mDataBaseHelper.queryFlyMaxSpeed();
            RecordMaxSpeed.setText(RecordAdapter.format1dian(maxSpeed + "") + " m/s");
            RecordMaxSpeedDate.setText(mDataBaseHelper.queryFlyMaxDate("maxSpeed", maxSpeed));

            // The footprint count is always formatted with "1".
            String mRecordFootPrintStr = String.format(getString(R.string.record_fly_footprint_size), "1");
            LogX.e("visitingCountries:" + mRecordFootPrintStr);
            RecordXFootprint.setText(mRecordFootPrintStr);

            cuntrydraw = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
            if (RecordNationalMark != null && !"".equals(cuntrydraw)
                    && ResourcesUtils.getDrableId(this, cuntrydraw) != 0) {
                RecordNationalMark.setVisibility(View.VISIBLE);
                try {
                    RecordNationalMark
                            .setImageDrawable(ContextCompat.getDrawable(RecordActivity.this, ResourcesUtils.getDrableId
                                    (RecordActivity.this, cuntrydraw)));
                } catch (Throwable e) {
                    LogX.e("not found Mark");
                }
            }
        } else {
            RecordMainListDate.setText("N/A");
            RecordMainListDis.setText("N/A");
            RecordMainListAddress.setText("N/A");
            RecordMainListMaxHeight.setText("N/A");
            RecordMainListFlyTime.setText("N/A");
            RecordXFootprint.setText("N/A");
            RecordXFootprint.setText("0");
            RecordNationalMark.setVisibility(View.INVISIBLE);
        }

        String recordID = "", dateFlyMost = "", date = "";
        double maxDou = 0, tempMax = 0, disFlyMost = 0;
        int mFileRecordNumber = 0;
        int allTime = 0;
        double allDis = 0;
        if (tempFileRecord != null && tempFileRecord.size() > 0) {
            mFileRecordNumber = tempFileRecord.size();
            for (int i = 0; i < tempFileRecord.size(); i++) {
                // Every element must be a record list; a PathRecord here would fail the cast.
                List<Object> itemNewObject = (List<Object>) tempFileRecord.get(i);
                RecordHead head = (RecordHead) itemNewObject.get(0);
                RecordFoot footM0 = (RecordFoot) itemNewObject.get(2);
                date = "";
                if (itemNewObject.get(3) != null) {
                    try {
                        date = (String) itemNewObject.get(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        date = "2020-11-24 18:00:00";
                    }

                }
                if (!TextUtils.isEmpty(footM0.getNum())) {
                    // Example: num "121" adds (121 - 1) / 2 = 60 seconds. The cast truncates
                    // before the integer division.
                    allTime += (int) (Double.valueOf(footM0.getNum()) - 1) / 2;
                }
                double dou = 0;

                if (!TextUtils.isEmpty(footM0.getSumDis())) {
                    dou = Double.parseDouble(footM0.getSumDis());
                }
                allDis += dou;

                double maxbe = 0;
                if (!TextUtils.isEmpty(footM0.getMaxSpeed())) {
                    maxbe = Double.parseDouble(footM0.getMaxSpeed());
                    // Strictly greater, so on ties the earlier record in list order keeps the
                    // date; after sorting, that is the newer one.
                    if (maxbe > maxDou) {
                        maxDou = maxbe;
                        dateFlyMost = date;
                    }
                }

                if (!TextUtils.isEmpty(footM0.getMaxAlt())) {
                    maxbe = Double.parseDouble(footM0.getMaxAlt());
                    if (maxbe > tempMax) {
                        tempMax = maxbe;
                        recordID = date;
                    }
                }

                if (dou > disFlyMost) {
                    recordID = date;
                    disFlyMost = dou;
                }
            }
        }


        // For the old user the count adds database rows from all countries to the file count.
        if (userInfo != null && userInfo.getEmail().equals("old")) {
            RecordAllNumber.setText("" + (mDataBaseHelper.queryFlySizeNoCountry() + mFileRecordNumber));
        } else {
            RecordAllNumber.setText("" + mFileRecordNumber);
        }

        if (userInfo != null && userInfo.getEmail().equals("old")) {
            RecordAllDis.setText(mDataBaseHelper.queryFlyAllDis(country, (int) allDis) + " m");
        } else {
            RecordAllDis.setText((int) allDis + " m");
        }


        if (userInfo != null && userInfo.getEmail().equals("old")) {
            RecordAllTime.setText(mDataBaseHelper.queryFlyAllTime(country, allTime));
        } else {
            RecordAllTime.setText(RecordUtil.formatHSecond(allTime));
        }

        // For real accounts this database value is replaced below by the file maximum.
        String tempDou = "" + mDataBaseHelper.queryFlyMaxDis(country);
        RecordMaxMileage.setText(tempDou + " m");
        if (!tempDou.equals("")) {

        }

        if (userInfo == null || !userInfo.getEmail().equals("old")) {
            RecordMaxAltitude.setText(RecordAdapter.format1dian(tempMax + "") + " m");
            RecordMaxAltitudeDate.setText(recordID);
            String roundOffMaxs = RecordAdapter.format1dian(maxDou + "");
            RecordMaxSpeed.setText(roundOffMaxs + " m/s");
            RecordMaxSpeedDate.setText(dateFlyMost);
            RecordMaxMileage.setText(RecordAdapter.format1dian(disFlyMost + "") + " m");
            // The farthest-flight date is left blank for file records.
            RecordMaxMileageDate.setText("");
        }

        String mRecordFootPrintStr = String.format(getResources().getString(R.string.record_fly_footprint_size), "1");
        LogX.e("visitingCountries:" + mRecordFootPrintStr);
        RecordXFootprint.setText(mRecordFootPrintStr);

        cuntrydraw = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
        // Unlike the branch above, this one does not check that the drawable exists; a lookup
        // failure is caught and only logged.
        if (RecordNationalMark != null && !"".equals(cuntrydraw)) {
            RecordNationalMark.setVisibility(View.VISIBLE);
            try {
                RecordNationalMark
                        .setImageDrawable(ContextCompat.getDrawable(RecordActivity.this, ResourcesUtils.getDrableId
                                (RecordActivity.this, cuntrydraw)));
            } catch (Throwable e) {
                LogX.e("not found mark");
            }
        }
    }

    /**
     * Set true in onDestroy and false when a sync starts. Background loops check it between
     * network calls.
     */
    public boolean isQuit = false;

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Two-way sync for the current account over the last mouthValue months. hashCode is the sync
     * dialog's toString() captured when the sync was requested; UI updates are skipped once the
     * dialog has been replaced. Steps on the thread: search the server, work out needUpload and
     * needDownLoad, upload, download, then close the dialog and rebuild the screen.
     */
    public void getServerSynInfo(long mouthValue, String hashCode) {
        isQuit = false;
        if (synDialog != null) {
            // The clean control is disabled while syncing and re-enabled when the sync finishes or
            // its search fails.
            synDialog.getCleanLocalFlyView().setEnabled(false);
        }
        if (userInfo == null) {
            return;
        }
        taskCount = 0;
        successTaskCount = new AtomicInteger(0);
        localStr = "";
        serverStr = "";
        resutltBean = null;
        needUpload = new ArrayList<>();
        needDownLoad = new ArrayList<>();

        // The user's folder is created if needed so listFiles returns an array; its folder names
        // are joined into localStr for compressServer.
        File file = new File(txtrecordFile + userInfo.getEmail() + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            String zipName = files[i].getName();
            localStr += zipName;
        }

        if (httpClient == null) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        synThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean synDone = false;
                try {
                    FormBody.Builder builder = new FormBody.Builder();
                    String realName = userInfo.getEmail();
                    String sign = SystemErrorUpload.digest(realName + Ttype);


                    long currentTimeMillis = System.currentTimeMillis();
                    // Same 30-day-month window as getRecordServerSynInfo, in Unix seconds.
                    long starTime = (currentTimeMillis - mouthValue * 30 * 24 * 60 * 60 * 1000) / 1000;
                    builder.add("act", "search");
                    // The search covers the normal log folder, the same one upload() writes to
                    // with type 0.
                    builder.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_NOR.getValue()));
                    builder.add("user", realName);//: 用户名
                    builder.add("startTime", "" + starTime);//: 开始时间  (例: 1545997900)
                    builder.add("endTime", "" + currentTimeMillis / 1000);//: 结束时间
                    builder.add("sign", sign);//: 校验码
                    FormBody formBody = builder.build();
                    Request requestLogin = new Request.Builder().url(ApiHttpClient.rebase(flylog + api)).post(formBody).build();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String waitStr = getString(R.string.alretra_progress_wait_text);
                            if (synDialog != null) {
                                if (synDialog.toString().equals(hashCode)) {
                                    synDialog.getStartSynView().setText(waitStr);
                                }
                            }
                        }
                    });
                    Response response = httpClient.newCall(requestLogin).execute();
                    if (response == null) {
                        synThread = null;
                        return;
                    }
                    if (response.code() == 200) {
                        byte[] responseBytes = response.body().bytes();
                        String resultStr = new String(responseBytes);
                        if (resultStr.contains("100")) {
                            //查询服务器记录
                            resutltBean = gson.fromJson(resultStr, QueryBean.class);
                            if (resutltBean != null && resutltBean.files != null) {
                                if (resutltBean.files.size() > 0) {
                                    serverStr = resultStr;
                                } else {
                                    serverStr = "";
                                }
                            }
                            // After each phase a quit request stops the sync and still rebuilds
                            // the screen, so anything already downloaded appears.
                            if (isQuit) {
                                synThread = null;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initView();
                                    }
                                });
                                return;
                            }
                            compressLocal();
                            compressServer();
                            // Counted after both lists are built; the percent shown is successful
                            // tasks over this total. Example: 3 done of 8 shows 37%.
                            taskCount = needUpload.size() + needDownLoad.size();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String zeroStr = "0%";
                                    if (synDialog != null) {
                                        if (synDialog.toString().equals(hashCode)) {
                                            synDialog.getStartSynView().setText(zeroStr);
                                        }
                                    }
                                }
                            });
                            if (isQuit) {
                                synThread = null;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initView();
                                    }
                                });
                                return;
                            }
                            upload(hashCode);
                            if (isQuit) {
                                synThread = null;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initView();
                                    }
                                });
                                return;
                            }
                            download(hashCode);
                            if (isQuit) {
                                synThread = null;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initView();
                                    }
                                });
                                return;
                            }
                            // The guard is cleared before the UI callback, so a new sync can be
                            // requested as soon as the dialog closes.
                            synThread = null;
                            synDone = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (synDialog != null) {
                                        synDialog.getCleanLocalFlyView().setEnabled(true);
                                        synDialog.dismiss();
                                    }
                                    initView();
                                }
                            });

                        }
                    } else {
                        response.close();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    synThread = null;
                    if (!synDone && !isQuit) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (synDialog != null && synDialog.toString().equals(hashCode)) {
                                    synDialog.getStartSynView().setText(getString(R.string.net_error_tip));
                                    synDialog.getCleanLocalFlyView().setEnabled(true);
                                }
                            }
                        });
                    }
                }
            }
        });
        synThread.start();
    }


    /**
     * Fills needUpload with local record folders the server lacks. With an empty serverStr every
     * folder is queued; otherwise a folder is queued when the part of its name before the record
     * suffix occurs nowhere in the raw server reply.
     */
    private void compressLocal() {
        //本地有服务器却没有的 --> Upload
        if (TextUtils.isEmpty(serverStr)) {
            //服务端有没有日志  本地都要传
            File file = new File(txtrecordFile + userInfo.getEmail() + File.separator);
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                needUpload.add(files[i]);
            }
        } else {
            File file = new File(txtrecordFile + userInfo.getEmail() + File.separator);
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                String zipName = files[i].getName();
                String temp = zipName.split(".alretra")[0];
                if (!serverStr.contains(temp)) {
                    //需要上传的Record
                    needUpload.add(files[i]);
                }
            }
        }
    }

    /**
     * Fills needDownLoad with server entries missing locally, comparing the time part of each
     * entry (after its last underscore, before the suffix) with the joined local names.
     */
    private void compressServer() {
        //服务器有的本地没有的 --> download
        if (resutltBean != null && resutltBean.files != null) {
            for (int i = 0; i < resutltBean.files.size(); i++) {
                String zipName = resutltBean.files.get(i);

                String[] arr = zipName.split("_");
                int dex = arr.length;
                String temp = zipName.split("_")[dex - 1].split(".alretra")[0];
                if (!localStr.contains(temp)) {
                    //需要下载的Record
                    needDownLoad.add(resutltBean.files.get(i));
                } else {
                    //无需下载的Record
                    zipName.getClass().toString();
                }
            }
        }
    }

    /**
     * Uploads needUpload one at a time on the sync thread with folder type "0". Each folder is
     * zipped as email_folder.zip, signed and stamped with the time parsed from its name, or the
     * current time if that fails. Only successful uploads advance successTaskCount and the
     * percent.
     */
    private void upload(String hashCode) {
        for (int i = 0; i < needUpload.size(); i++) {
            //用户在退出activity，立即停止访问网络
            if (isQuit) {
                synThread = null;
                return;
            }
            String realName = userInfo.getEmail();
            String fileName = needUpload.get(i).getName();
            String zipName = realName + "_" + fileName + ".zip";
            String timeTemp = fileName.replaceAll(".alretraRecord", "");

            long time = 0;
            try {
                time = sdf.parse(timeTemp).getTime();
            } catch (Exception e) {
                time = System.currentTimeMillis();
                e.printStackTrace();
            }
            zipfile = FileRecord.getFileRecord().zipFile(needUpload.get(i).getAbsolutePath(), zipName);
            String sign = SystemErrorUpload.digest(zipName + Ttype);
            String flayRecordTime = "" + time / 1000;
            Object rsp = HubApi.uploadFile_flyLog_new(flayRecordTime, zipName, "" + 0, sign, realName, zipfile, null);
            if (rsp != null && rsp instanceof String) {
                String rspJson = (String) rsp;
                if (rspJson.contains("\"status\":\"100\"")) {
                    if (zipfile != null) {
                        zipfile.delete();
                    }
                    FileRecord.cleanUpload();
                    successTaskCount.incrementAndGet();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int percent = (int) ((successTaskCount.get() + 0.0f) / taskCount * 100);
                            if (synDialog != null) {
                                if (synDialog.toString().equals(hashCode)) {
                                    synDialog.getStartSynView().setText("" + percent + "%");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Downloads each needDownLoad URL into downloadZipTemp, unzips it through a temp folder into
     * the user's record folder, then deletes the zip. A failure on one entry is swallowed and the
     * loop continues.
     */
    private void download(String hashCode) {
        for (int i = 0; i < needDownLoad.size(); i++) {
            try {
                File tempZipFile = null;
                //用户在退出activity，立即停止访问网络
                if (isQuit) {
                    synThread = null;
                    return;
                }
                String url = needDownLoad.get(i);
                String[] arr = url.split("_");
                int dex = arr.length;
                // The local name is the part after the last underscore and before .zip. Example:
                // an entry ending in _T.zip gives T, stored as T.zip and unpacked through folder
                // T.
                String fileName = url.split("_")[dex - 1].split(".zip")[0];
                String zipPath = FileRecord.downloadZipTemp + fileName + ".zip";
                // Entries whose zip path or unpack folder would resolve outside downloadZipTemp,
                // such as names containing .. segments, are skipped.
                if (!isInsideFolder(FileRecord.downloadZipTemp, zipPath)
                        || !isInsideFolder(FileRecord.downloadZipTemp, FileRecord.downloadZipTemp + fileName)) {
                    continue;
                }
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                Response response = httpClient.newCall(request).execute();
                if (response != null && response.code() == 200) {
                    if (!new File(FileRecord.downloadZipTemp).exists()) {
                        new File(FileRecord.downloadZipTemp).mkdirs();
                    }
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        tempZipFile = new File(zipPath);
                        fos = new FileOutputStream(tempZipFile);
                        // The body is streamed in 1024-byte chunks straight to the zip file; both
                        // streams are closed in the finally block even if the copy fails.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            fos.flush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {

                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {

                        }
                    }
                } else if (response != null) {
                    response.close();
                }

                // Unzipping is attempted even when the response code was not 200; the counter
                // below advances unless an exception escapes.
                if (!new File(FileRecord.downloadZipTemp + fileName).exists()) {
                    new File(FileRecord.downloadZipTemp + fileName).mkdirs();
                }
                FileRecord.unzip(zipPath, FileRecord.downloadZipTemp + fileName, txtrecordFile + userInfo.getEmail() + File.separator);
                if (tempZipFile != null && tempZipFile.exists()) {
                    tempZipFile.delete();
                }

                successTaskCount.incrementAndGet();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int percent = (int) ((successTaskCount.get() + 0.0f) / taskCount * 100);
                        if (synDialog != null) {
                            if (synDialog.toString().equals(hashCode)) {
                                synDialog.getStartSynView().setText("" + percent + "%");
                            }
                        }
                    }
                });
            } catch (Exception e) {

            }


        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links, so the check follows
     * the real target. The trailing separator on the prefix stops a sibling with the same leading
     * characters from passing: base /a/tmp accepts /a/tmp/x but rejects /a/tmpx.
     */
    private static boolean isInsideFolder(String base, String path) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Repairs every record folder under path before it is read. Missing flyHeader or flyItems
     * files are created through FileRecord, and a footer is generated from flyItems when it is
     * absent or unreadable. Child names are joined with ___ so each presence check is a substring
     * test. Any exception stops the scan and is only logged.
     */
    private void checkRecordFoot(String path) {
        try {
            // 判断路径是否存在
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // 查询所有飞行记录
            File[] files = file.listFiles();
            for (File afile : files) {
                String filePath = afile.getAbsolutePath();
                File[] allLogFiles = afile.listFiles();
                String allLogFileName = "";
                File itemTxt = null;
                if (allLogFiles != null && allLogFiles.length > 0) {
                    for (File aFile : allLogFiles) {
                        allLogFileName += aFile.getName() + "___";
                        boolean isItemsFile = aFile.getName().contains("flyItems");
                        if (isItemsFile) {
                            itemTxt = aFile;
                        }
                    }
                }

                // Missing files are created here, but allLogFileName is not refreshed, so a folder
                // that had no flyItems gets no generated footer in this pass.
                if (!allLogFileName.contains("flyHeader")) {
                    FileRecord.getFileRecord().saveJsonSingleHead(afile.getAbsolutePath() + File.separator + "flyHeader.txt");
                }

                if (!allLogFileName.contains("flyItems")) {
                    FileRecord.getFileRecord().saveJsonSingleItem(afile.getAbsolutePath() + File.separator + "flyItems.txt");
                }

                // A folder with items but no footer file gets one computed from its items.
                if (!allLogFileName.contains("flyFooter") && allLogFileName.contains("flyItems")) {
                    //保存飞行footer
                    // 若飞行记录中无flyFooter,则根据flyItems计算生成
                    genFoot(itemTxt, false);
                } else if (FileRecord.getFileRecord().
                                getJsonSingleFoot(afile.getAbsolutePath() + File.separator + "flyFooter.txt") == null
                        && allLogFileName.contains("flyItems")) {
                    // A footer file that exists but cannot be read is rebuilt, unless the items
                    // turn out to be empty.
                    genFoot(itemTxt, true);
                }
            }

        } catch (Exception e) {
            LogX.e(e.getMessage());
        }
    }

    //有flyitems没有footer的情况下， isJudgeContent是flyiems有数据 foot无数据
    private void genFoot(File item, boolean isJudgeContent) {
        // Reads the folder's items. With none, isJudgeContent true leaves the existing footer
        // alone, while false writes a default footer.
        List<RecordItem> list = FileRecord.getFileRecord().getFileJsonItem(item.getParentFile().getAbsolutePath());
        if (list == null || list.size() == 0) {
            if (isJudgeContent) {
                return;
            }
            FileRecord.getFileRecord().saveJsonSingleFoot(item.getParentFile().getAbsolutePath() + File.separator
                    + "flyFooter.txt");
            return;
        }
        // City holds the localized no-satellite-signal text. Example: three items with speeds 1.2,
        // 3.4 and 2.0 give maxSpeed "3.4" and num "3"; distance and position come from the last
        // item.
        String noSatelliteSignal = app.getResources().getString(R.string.record_fly_no_satellite_signal);
        List<Double> speed = new ArrayList<>();
        List<Double> maxLat = new ArrayList<>();
        for (RecordItem recordItem : list) {
            // A non-numeric speed or altitude throws NumberFormatException, which checkRecordFoot
            // catches, ending its scan.
            speed.add(Double.parseDouble(recordItem.getSpeed()));
            maxLat.add(Double.parseDouble(recordItem.getAlt()));
        }
        //保存飞行info
        String maxSpeed = "" + Collections.max(speed);
        String maxAlt = "" + Collections.max(maxLat);
        String disStr = list.get(list.size() - 1).getSumDis();
        String itemCount = "" + list.size();
        String LAL = list.get(list.size() - 1).getPlaneLAL();
        RecordFoot footer = new RecordFoot();
        footer.setCode("");
        footer.setTimestart("");
        footer.setTimeend("");
        footer.setTime("");
        footer.setIsKill("0");
        footer.setSumDis(disStr);
        footer.setPlaneLAL(LAL);
        footer.setNum(itemCount);
        footer.setMaxAlt(maxAlt);
        footer.setMaxSpeed(maxSpeed);
        footer.setCity(noSatelliteSignal);
        FileRecord.getFileRecord().saveJsonFoot2TxtBug(footer, item.getParentFile().getAbsolutePath());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is emptied so nothing is restored; onCreate also passes null to super.
        outState.clear();
    }

    @Override
    public boolean isCandelete(int position) {
        return true;
    }

    @Override
    public void openDelete(boolean isOpen, int pos) {
    }

    @Override
    public void onSingleTapUp() {

    }
}
