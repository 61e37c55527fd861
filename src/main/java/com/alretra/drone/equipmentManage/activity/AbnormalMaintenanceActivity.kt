/*
 * Shows the crash records of one device, picked by a serial number from the launching intent, and
 * marks which ones already have a submitted flight log. initWidget reads the developer flags and
 * intent extras, builds the list adapter and asks the presenter to query the server. The presenter
 * answers through onInquireAbnormal, which filters the crash list into datas, fills the header
 * fields and starts addStatusData. addStatusData runs one background log search per distinct
 * email. Once every search has answered, it sets each record's status from the combined responses
 * and refreshes the adapter, which decodes descriptions through getFallLogData.
 */
package com.alretra.drone.equipmentManage.activity

import com.alretra.drone.alretraDrone.api.ApiHttpClient
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActAbnormalMaintenanceBinding
import com.alretra.drone.equipmentManage.bean.AbnormalBean
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.equipmentManage.mvp.contract.AbnormalMaintenanceContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.AbnormalMaintenancePresenterImpl
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.lxj.feedback.helper.SystemErrorUpload
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * @Work 设备异常检修清单
 */
class AbnormalMaintenanceActivity : BaseActivity<AbnormalMaintenancePresenterImpl, ActAbnormalMaintenanceBinding>(), AbnormalMaintenanceContract.View {
    /**
     * Read once in initWidget from preferences; either flag lets records through when no
     * activation date is known.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mLvAdapter: LvCommonAdapter<AbnormalBean>? = null
    /**
     * Rows of the list; rebuilt from each query response, then given their status flag by
     * addStatusData.
     */
    private val datas: MutableList<AbnormalBean> = mutableListOf()
    /**
     * Holds the last search response whose text contained 100; written on both the IO-thread path
     * and the main-thread path.
     */
    private var resutltBean: QueryBean? = null
    private var deviceSn: String = ""
    /**
     * Copy of datas reduced to one entry per email. It is appended to and never cleared, and its
     * size is the number of searches, failed ones included, needed before statuses are written.
     */
    private val datasDeduplication: MutableList<AbnormalBean> = mutableListOf()
    private var gson = Gson()
    /**
     * Created by the first search and reused by every later one.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * Count of searches answered in the current round, failed ones included; compared with the
     * size of datasDeduplication to spot the last answer.
     */
    private var requestTimes = 0

    //查询是否提交（根据邮箱）
    private var serviceRecordStr = ""
    override fun initPreData(): AbnormalMaintenancePresenterImpl {
        return AbnormalMaintenancePresenterImpl(this)
    }

    override fun initWidget() {
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app?.drone
        // Both extras are read through !!, so a launching intent without the serial number throws
        // here; a missing obtain type falls back to 0.
        deviceSn = intent?.getStringExtra("ABNORMAL_DEVICESN")!!
        obtainType = intent?.getIntExtra("ABNORMAL_OBTAIN_TYPE", 0)!!
        initTitle()
        // isForeign is nullable and null counts as false; the same flag later decides whether the
        // detection time is filled in.
        if (Constants.isForeign()) {
            mVBind.llAbnormalLastTwoTitle.visibility = View.VISIBLE
            mVBind.llAbnormalLastTwo.visibility = View.VISIBLE
        } else {
            mVBind.llAbnormalLastTwoTitle.visibility = View.GONE
            mVBind.llAbnormalLastTwo.visibility = View.GONE
        }
        initAdapter()
        setLoadSir(mVBind.recordDebugModelLay);
        showLoading();
        // The query starts only after initAdapter, because the response callback calls mLvAdapter
        // with !!.
        onInquireAbnormal()
    }

    private fun initTitle() {
        mVBind.ntbAbnormal.setNtbWhiteBg(false)
        mVBind.ntbAbnormal.setTitleText(getString(R.string.crash_repair_msg))
        mVBind.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    private fun onInquireAbnormal() {
        // Without a serial number no request is sent and the load-failed view shows;
        // onRetryBtnClick returns here and hits the same check.
        if (TextUtils.isEmpty(deviceSn)) {
            onLoadFail(getString(R.string.sn_code_does_not_exist))
            return
        }
        val mPostFormBodys = FormBodys.Builder()
        mPostFormBodys.add("serial_number", deviceSn)
        // The answer arrives through onInquireAbnormal(BaseResponseBean) on success or
        // showErrorView on failure.
        mPresenter.onInquireAbnormal(mPostFormBodys.build())
    }

    @SuppressLint("SetTextI18n")
    override fun onInquireAbnormal(deviceList: BaseResponseBean<AbnormalList>?) {
        // A response without data shows the empty view; data with no crash records still shows
        // content, with both header fields set to the no-content text.
        if (deviceList?.data != null) {
            showContent()
            // Elvis binds before the comparison, so a null crash list counts as size 0.
            if (deviceList.data?.crash != null && deviceList.data?.crash?.size?:0 > 0) {
                // datas is cleared only when crash records arrived, so an empty crash list leaves
                // the earlier rows in place.
                datas.clear()
                //获取异常Data
                if (obtainType == 0) {
                    //有激活日期时按激活日期过滤，否则仅开发者模式下显示全部数据
                    if (!TextUtils.isEmpty(deviceList.data?.active_date)) {
                        // A record is kept only when its stripped addtime is strictly later than
                        // the activation time, so one at exactly that time is dropped. A null or
                        // empty active_date takes the developer branch instead.
                        for (data in deviceList.data?.crash!!) {
                            // Same value on every pass; both times are parsed with
                            // dateFormatYMDHMS after getFallRecordTime strips the suffix.
                            val dateMillsActiveDate =
                                TimeUtil.getDateMills(
                                    TimeUtil.dateFormatYMDHMS,
                                    getFallRecordTime(deviceList.data?.active_date!!)
                                )
                            //可提交的异常记录(根据激活日期过滤)
                            if (TimeUtil.getDateMills(
                                    TimeUtil.dateFormatYMDHMS,
                                    getFallRecordTime(data.addtime!!)
                                ) > dateMillsActiveDate
                            ) {
                                datas.add(data)
                            }
                        }
                    } else if (isDeveloperMode || isDeveloperTest) {
                        datas.addAll(deviceList.data?.crash!!)
                    }
                } else {
                    // A non-zero obtainType also caps records at the last log submission, see
                    // initPromptDate; a null activation date counts as empty there.
                    val flylog_lasttime_submit_date: AbnormalBean? =
                        deviceList.data?.flylog_lasttime_submit
                    val crash = deviceList.data?.crash!!
                    val activeDate = deviceList.data?.active_date ?: ""
                    //按最后提交时间与激活日期筛选异常记录
                    initPromptDate(flylog_lasttime_submit_date, crash, activeDate)
                }
                // Runs only after datas is final for this response, because both the email
                // de-duplication and the status matching read datas.
                addStatusData()
                // Rows appear at once; their status text changes again when the last log search
                // answers.
                mLvAdapter!!.notifyDataSetChanged()
                //获取异常信息
                if (!datas.isNullOrEmpty() && (datas.size > 0)) {
                    // The header describes the first kept record; an empty email or addtime falls
                    // back to the no-content text.
                    if (!TextUtils.isEmpty(datas[0].email)) mVBind.tvOperatorName.text =
                        datas[0].email else mVBind.tvOperatorName.text =
                        getString(R.string.repair_nocontent)
                    if (!TextUtils.isEmpty(datas[0].addtime)) {
                        mVBind.tvLandingTime.text = getFallRecordTime(datas[0].addtime!!)
                    } else mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
                } else {
                    mVBind.tvOperatorName.text = getString(R.string.repair_nocontent)
                    mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            } else {
                mVBind.tvOperatorName.text = getString(R.string.repair_nocontent)
                mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
            }


            // With the foreign flag, the detection time is the stripped addtime of the first
            // repair, or the no-content text when there are no repairs.
            if (Constants.isForeign()) {
                if (deviceList.data?.repairs != null && deviceList.data?.repairs?.size?:0 > 0) {
                    mVBind.tvDetectionTime.text = getFallRecordTime((deviceList.data?.repairs?.get(0))?.addtime!!)
                }else{
                    mVBind.tvDetectionTime.text = getString(R.string.repair_nocontent)
                }
            }
        } else {
            showEmpty()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addStatusData() {
        // Appends rather than replaces, so entries from earlier responses stay in the list.
        datasDeduplication.addAll(datas)
        // For each i, j walks down from the end to i+1 and drops later entries with the same
        // email, keeping the first one; emails a,b,a,c,b become a,b,c. Walking j downwards keeps
        // the lower indexes valid after each removal.
        for (i in 0 until datasDeduplication.size-1) {
            for (j in  datasDeduplication.size-1 downTo i+1) {
                if (datasDeduplication[j].email == datasDeduplication[i].email) {
                    datasDeduplication.remove(datasDeduplication[j])
                }
            }
        }
        // Counting restarts for this round; each answer below adds one, a failed search too.
        requestTimes=0
        for (index in datasDeduplication.indices) {
            if (httpClient == null) {
                httpClient = OkHttpClient()
            }
            // One Observable per distinct email. It is subscribed on the IO scheduler, so the
            // blocking execute call stays off the main thread, and results come back on the main
            // thread.
            val disposable=Observable.create<String> {
                // Set once this search is counted, so a failure after that does not count it again.
                var counted = false
                try {
                    val builder: FormBody.Builder = FormBody.Builder()
                    val email: String = datasDeduplication[index].email!!
                    // The sign field is SystemErrorUpload.digest of the email followed by a fixed
                    // suffix, and it is sent along with the plain email.
                    val md5key: String = SystemErrorUpload.digest(email + "YOUR_SIGN_SALT")
                    val curTime: Long = System.currentTimeMillis()
                    builder.add("act", "search")
                    // Limits the search to the folder given by the value of FLYLOG_SUBMITED.
                    builder.add("folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString())
                    builder.add(
                        "user",
                        email
                    )
                    // The window starts 30000 × 24 × 3600 × 120 = 311,040,000,000 ms, or 3600
                    // days, before now; both bounds are divided by 1000 as Long, giving whole
                    // seconds.
                    builder.add("startTime", "" + (curTime - 30000.toLong() * 24 * 3600 * 120) / 1000)
                    builder.add("endTime", "" + curTime / 1000)
                    builder.add("sign", md5key)
                    val body: RequestBody = builder.build()
                    val request: Request = Request.Builder().url(ApiHttpClient.rebase("https://logs.example/new_flight_log/api.php")).post(body).build()
                    // execute blocks until the server answers; network failures throw and land in
                    // the catch below.
                    val response: Response = httpClient!!.newCall(request).execute()
                    if (response != null) {
                        // Only HTTP 200 is read; any other code fails the search below.
                        if (response.code == 200) {
                            val responseBody = response.body!!.bytes()
                            val json = String(responseBody, Charsets.UTF_8)
                            synchronized(this@AbnormalMaintenanceActivity) {
                                requestTimes++
                                counted = true
                                // This is a substring test: any response containing the characters 100
                                // is parsed into QueryBean, and its raw text is appended to
                                // serviceRecordStr.
                                if (json.contains("100")) {
                                    resutltBean = gson.fromJson(json, QueryBean::class.java)
                                    serviceRecordStr += json
                                }
                                // When this is the last answer needed, statuses are set here on the IO
                                // thread; the subscriber repeats the step on the main thread and
                                // refreshes the list.
                                if (requestTimes == datasDeduplication.size) {
                                    for (i in datas.indices) {
                                        // A record counts as submitted when its raw addtime, suffix
                                        // included, occurs anywhere in the collected response text.
                                        datas[i].status = serviceRecordStr.contains(datas[i].addtime!!)
                                    }
                                }
                            }
                            it.onNext(json)
                            it.onComplete()
                        } else {
                            response.close()
                            throw IOException("HTTP " + response.code)
                        }
                    }
                } catch (e: Throwable) {
                    // A failed search still counts and emits an empty answer, so the last answer
                    // still sets the statuses.
                    e.printStackTrace()
                    if (!counted) synchronized(this@AbnormalMaintenanceActivity) { requestTimes++ }
                    it.onNext("")
                    it.onComplete()
                }
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{ res ->
                    synchronized(this@AbnormalMaintenanceActivity) {
                        if (res != null) {
                            // The same text is appended a second time here, so serviceRecordStr holds
                            // each matching response twice; the contains checks give the same result
                            // either way.
                            if (res.contains("100")) {
                                resutltBean = gson.fromJson(res, QueryBean::class.java)
                                serviceRecordStr += res
                            }
                        }
                        //刷新网络请求数据
                        if (requestTimes == datasDeduplication.size) {
                            // Reached on every emission but acts only once requestTimes equals the
                            // number of distinct emails.
                            for (i in datas.indices) {
                                datas[i].status = serviceRecordStr.contains(datas[i].addtime!!)
                            }
                            mLvAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            addSubscription(disposable)
        }
    }

    /**
     * 筛选不晚于最后提交时间的异常记录（有激活日期时仅保留激活后的记录）
     * @param flylog_lasttime_submit_date
     * @param crash
     * @param activeDate
     */
    private fun initPromptDate(
        flylog_lasttime_submit_date: AbnormalBean?,
        crash: List<AbnormalBean>,
        activeDate: String
    ) {
        //日志提交记录
        if (flylog_lasttime_submit_date != null && !TextUtils.isEmpty(
                flylog_lasttime_submit_date.addtime
            )
        ) {
            // The last submission time is the upper bound; with no last-submission record or an
            // empty addtime, nothing is added and datas stays empty.
            val dateMillsLastTimeSubmit = TimeUtil.getDateMills(
                TimeUtil.dateFormatYMDHMS,
                getFallRecordTime(flylog_lasttime_submit_date.addtime!!)
            )
            for (data in crash) {
                // The upper bound is inclusive and the lower bound strict: with activation A and
                // last submission S, a record at T is kept when A < T <= S. A record at exactly S
                // stays, and one at exactly A is dropped.
                if (dateMillsLastTimeSubmit >= TimeUtil.getDateMills(
                        TimeUtil.dateFormatYMDHMS,
                        getFallRecordTime(data.addtime!!)
                    )
                ) {
                    if (!TextUtils.isEmpty(activeDate)) {
                        val dateMillsActiveDate =
                            TimeUtil.getDateMills(
                                TimeUtil.dateFormatYMDHMS,
                                getFallRecordTime(activeDate)
                            )
                        if (TimeUtil.getDateMills(
                                TimeUtil.dateFormatYMDHMS,
                                getFallRecordTime(data.addtime!!)
                            ) > dateMillsActiveDate
                        ) {
                            datas.add(data)
                        }
                    } else if (isDeveloperMode || isDeveloperTest) {
                        // With no activation date, only developer or tester mode keeps the records
                        // up to S.
                        datas.add(data)
                    }
                }
            }
        }
    }

    private fun getFallRecordTime(time: String): String {
        // Removes every .alretraRecord occurrence so the rest can be parsed with dateFormatYMDHMS;
        // an empty input returns empty.
        return if (TextUtils.isEmpty(time)) "" else time.replace(".alretraRecord", "")
    }


    /**
     * Presenter messages are ignored; only errors change the view, through showErrorView.
     */
    override fun showMessage(message: String?, method: String?) {}
    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    /**
     * Retry shows the loading state again and repeats the query with the same deviceSn.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        onInquireAbnormal()
    }

    /**
     * Set in initWidget. At 0, records are filtered by activation date only; any other value also
     * caps them at the last log submission.
     */
    private var obtainType = 0


    /**
     * Initialization process
     */
    fun initAdapter() {
        // Built over datas; after datas changes, the list is refreshed with notifyDataSetChanged.
        mLvAdapter = object : LvCommonAdapter<AbnormalBean>(
            activity,
            datas,
            R.layout.item_abnormal_maintenance_layout
        ) {
            override fun convert(viewHolder: LvViewHolder, abnormalBean: AbnormalBean, position: Int) {
                viewHolder.setText(R.id.tvItemOperatorName, abnormalBean.email)
                // addtime must be non-null; it is shown with the suffix stripped, as
                // getFallRecordTime does.
                viewHolder.setText(R.id.tvItemLandingTime, abnormalBean.addtime!!.replace(".alretraRecord", ""))
                // An empty decoded description, which includes unparsable text, shows the unknown
                // label.
                viewHolder.setText(
                    R.id.tvExceptionType,
                    if (!TextUtils.isEmpty(
                            getFallLogData(
                                abnormalBean.description
                            )
                        )
                    ) getFallLogData(abnormalBean.description) else getString(
                        R.string.unknown
                    )
                )
                // status is read with !!, so it must be set before a row is bound; true shows the
                // submitted text in blue, false the not-submitted text in orange.
                if (abnormalBean.status!!) {
                    viewHolder.setText(R.id.tvSubmitStatus,getString(R.string.crash_log_submited))
                    viewHolder.setTextColor(R.id.tvSubmitStatus,ContextCompat.getColor(activity,R.color.blue))
                } else {
                    viewHolder.setText(R.id.tvSubmitStatus,getString(R.string.crash_log_not_submited))
                    viewHolder.setTextColor(R.id.tvSubmitStatus,ContextCompat.getColor(activity,R.color.orange))
                }
            }
        }
        mVBind.nolvAbnormalList.setAdapter(mLvAdapter)
    }

    /**
     * 异常信息转换 (flyAbnormal 按位解析)
     *    0xx1:翻滚异常
        0xx2:侧翻异常
        0xx4:碰撞
     *          powerOutage:
                    0-不断电 / >0 断电
     */
    internal fun getFallLogData(description: String?): String {
        // A null or empty description yields an empty string.
        if (TextUtils.isEmpty(description?:"")) return ""
        //异常捕捉默认位
        var defaultFlyAbnormal = 0
        var defaultPowerOutage = 0
        //解析服务器异常数据
        val stringBuilder = StringBuilder()
        // Only the first two semicolon-separated parts are read, in fixed order: flyAbnormal
        // first, then powerOutage. Fewer than two parts yields an empty string.
        val strings = description!!.split(";").toTypedArray()
        try {
            if (strings.size >= 2) {
                //解析 flyAbnormal 参数位
                defaultFlyAbnormal =
                    if (strings[0].contains("flyAbnormal:")) strings[0].replace(
                        "flyAbnormal:",
                        ""
                    ).toInt() else defaultFlyAbnormal
                // A part without its key keeps the default 0. A key followed by non-numeric text
                // throws NumberFormatException, which is caught below; the result is empty,
                // because both parses run before any label is added.
                defaultPowerOutage =
                    if (strings[1].contains("powerOutage:")) strings[1].replace(
                        "powerOutage:",
                        ""
                    ).toInt() else defaultPowerOutage
                //翻滚异常
                if (defaultFlyAbnormal shr 0 and 1 == 1) {
                    // Labels are joined with +. For example, flyAbnormal:5;powerOutage:1 sets bits
                    // 0 and 2 and gives Roll+Collision+PowerOff, or the Chinese labels when
                    // isCnForeign is true.
                    if (TextUtils.isEmpty(stringBuilder)) {
                        if (Constants.isCnForeign()) stringBuilder.append("翻滚") else stringBuilder.append(
                            "Roll"
                        )
                    } else {
                        if (Constants.isCnForeign()) stringBuilder.append("+翻滚") else stringBuilder.append(
                            "+Roll"
                        )
                    }
                }
                //侧翻异常
                if (defaultFlyAbnormal shr 1 and 1 == 1) {
                    if (TextUtils.isEmpty(stringBuilder)) {
                        if (Constants.isCnForeign()) stringBuilder.append("侧翻") else stringBuilder.append(
                            "RollSideways"
                        )
                    } else {
                        if (Constants.isCnForeign()) stringBuilder.append("+侧翻") else stringBuilder.append(
                            "+RollSideways"
                        )
                    }
                }
                //碰撞异常
                if (defaultFlyAbnormal shr 2 and 1 == 1) {
                    if (TextUtils.isEmpty(stringBuilder)) {
                        if (Constants.isCnForeign()) stringBuilder.append("碰撞") else stringBuilder.append(
                            "Collision"
                        )
                    } else {
                        if (Constants.isCnForeign()) stringBuilder.append("+碰撞") else stringBuilder.append(
                            "+Collision"
                        )
                    }
                }

                //断电异常
                if (defaultPowerOutage > 0) {
                    // Any positive powerOutage adds the power-off label after the motion labels.
                    if (TextUtils.isEmpty(stringBuilder)) {
                        if (Constants.isCnForeign()) stringBuilder.append("断电") else stringBuilder.append(
                            "PowerOff"
                        )
                    } else {
                        if (Constants.isCnForeign()) stringBuilder.append("+断电") else stringBuilder.append(
                            "+PowerOff"
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
        return stringBuilder.toString()
    }

    /**
     * Gson target for the search response; only responses containing 100 are parsed into it.
     */
    class QueryBean {
        //100：查询成功
        var status: String? = null
        var files: List<String>? = null
    }
}
