/*
 * Activity that looks up a user's flight log files on a server, pages through the list, and
 * downloads or imports chosen logs into local storage. A search value that is not an email is
 * first resolved to an email through a phone lookup, and the signed list request then runs with
 * currentPage and logType. Network callbacks only store results in dataList, currentPage and
 * totalPage and post a "what" code to MHandler. MHandler redraws the list on 3, reports a finished
 * import on 2 and a failed download on 1. Local .txt files picked with the system file chooser are
 * imported directly on a background thread.
 */
package com.elnotix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView

import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.dialogs.RecordCleanDialog
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.lxj.feedback.helper.SystemErrorUpload
import com.elnotix.bean.LoginCheckMobileBean
import com.elnotix.bean.RecordMessage
import com.elnotix.bean.ServiceRecordResponse
import com.elnotix.file.FileRecord
import com.elnotix.util.RecordUtil

import java.io.File
import java.lang.ref.WeakReference

import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Several flows share queryEmail, currentPage, totalPage and dataList: the page buttons, the
 * search box, the phone lookup and the list callback. Each flow reads whatever values the last one
 * left behind.
 */
class NewLogListActivity : CommActivity() {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var rcListAdapter: RCListAdapter? = null
    /**
     * Holds the full server paths or URLs of the current page's log files. A successful list
     * response replaces the whole list, and "nofiles" empties it.
     */
    private var dataList = arrayListOf<String>()
    private var fh: FinalHttp? = null
    /**
     * Kept so onDestroy can stop a download that is still running.
     */
    internal var downHandler: HttpHandler<*>? = null
    internal var mHandler: MHandler? = null
    /**
     * One-based page index shown as "current/total". A "nofiles" reply sets both this and
     * totalPage to 0.
     */
    private var currentPage = 1
    private var totalPage = 1
    private var horizontalDialog: RecordCleanDialog? = null
    private var registerLogActivity: ActivityResultLauncher<Intent>? = null
    private var registerLogCodeActivity: ActivityResultLauncher<Intent>? = null
    private var isShearClick = false
    /**
     * Selects which log family is listed, deleted and cleaned. FLYLOG_SPECIAL sends delete and
     * clean calls to the fall-log endpoints.
     */
    private var logType = 0
    /**
     * Holds either an email or a phone number as typed. After a successful phone lookup it is
     * replaced by the email that the lookup returned.
     */
    private var queryEmail = ""
    private var gson: Gson? = null
    /**
     * Handles the reply to the phone lookup that requestData starts for non-email input. The
     * spinner is hidden before parsing so it also closes when parsing fails.
     */
    private val onDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
            try {
                showWait(false)
                // Only the mobile login-check endpoint is handled, and replies from any other URL
                // are ignored apart from hiding the spinner.
                if (url.contains("https://www.vendor.example/account/Home/login/logincheckmobile")) {
                    LogX.e("Devlog#   通过接口传入手机号获取用户资料（邮箱信息） ：$json")
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getInt("code")
                    // On code 200 the phone number in queryEmail is swapped for the account's
                    // email, and the page list is fetched straight away with the page requestData
                    // stored earlier. Any other code shows the server's message and keeps the
                    // phone number.
                    if (code == 200) {
                        val logger = Gson()
                        val loginCheckMobileBean =
                            logger.fromJson(json, LoginCheckMobileBean::class.java)
                        this@NewLogListActivity.queryEmail = loginCheckMobileBean.data.email
                        getRecordLogList_new()
                    } else {
                        showShortToast(jsonObject.getString("message"))
                    }
                }
            } catch (e: JSONException) {
                // A reply without an integer "code" field, or one that is not JSON, lands here and
                // is shown as a network error.
                LogX.e("### Exception: " + e.message)
                showShortToast(getString(R.string.net_error_tip))
            }
        }

        override fun onFailure(url: String, error: String) {
            showWait(false)
            showShortToast(getString(R.string.net_error_tip))
        }
    }

    /**
     * Reads the search key and log type from the launching intent, sets up the list and pager
     * buttons, registers both file-picker launchers, and requests page 1 at once. With no search
     * key, that first request only shows the "enter login name" toast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.record_log_list_activity)
        StatusBarUtil.changStatusIconCollor(this, true)
        StatusBarUtil.setColor(this, resources.getColor(R.color.white, null))
        mHandler = MHandler(this)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        // With no "TYPE" extra the screen lists FLYLOG_NOR logs.
        logType =
            intent.getIntExtra("TYPE", Common.FlyLog_type.FLYLOG_NOR.value)
        // The search key is used only when it is non-empty; otherwise the field starts blank.
        if (intent != null && !TextUtils.isEmpty(
                intent.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)
            )
        ) {
            queryEmail = intent?.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)!!
        } else {
            queryEmail = ""
        }
        findViewById<EditText>(R.id.shearEdit).setText(queryEmail)

        rcListAdapter = RCListAdapter()
        findViewById<ListView>(R.id.logoList).adapter =
            rcListAdapter
        fh = FinalHttp()
        gson = Gson()
        requestData(1)
        val backLayout =
            findViewById<LinearLayout>(R.id.recordBack)
        backLayout?.setOnClickListener { finish() }
        // The first and last buttons pass fixed pages. requestData then stores the page, so after
        // "last" currentPage equals totalPage.
        findViewById<View>(R.id.first).setOnClickListener { //第1页
            requestData(1)
        }
        findViewById<View>(R.id.next).setOnClickListener { //下一页
            // Stops at the last page, so with totalPage 3 and currentPage 3 nothing is sent.
            // currentPage is also written again inside requestData.
            if (currentPage < totalPage) {
                currentPage++
                requestData(currentPage)
            }
        }
        findViewById<View>(R.id.forward).setOnClickListener { //上一页
            // Will not go below page 1.
            if (currentPage > 1) {
                currentPage--
                requestData(currentPage)
            }
        }
        findViewById<View>(R.id.last).setOnClickListener { //最后一页
            requestData(totalPage)
        }
        // Non-numeric or zero input becomes 0 and is ignored. A page above totalPage is still sent
        // to the server as typed.
        findViewById<View>(R.id.jump).setOnClickListener { //跳页
            val strPage =
                findViewById<EditText>(R.id.jumpPageEdit).text.toString()
            if ("" != strPage) {
                val page = strPage.toIntOrNull() ?: 0
                if (page > 0) {
                    requestData(page)
                }
            }
        }
        // Clears the search value and hides the result count and clear button. dataList and the
        // page text keep their last contents until the next response arrives.
        findViewById<AppCompatTextView>(R.id.shearClean).setOnClickListener { //初始化
            queryEmail = ""
            findViewById<EditText>(R.id.shearEdit).setText(queryEmail)
            findViewById<AppCompatTextView>(R.id.shearResult).text = "共0条"
            findViewById<AppCompatTextView>(R.id.shearResult).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.shearClean).visibility = View.GONE

        }
        // The search button always restarts at page 1 with the edited text.
        findViewById<AppCompatTextView>(R.id.shearBt).setOnClickListener { //搜索
            isShearClick = true
            queryEmail = findViewById<EditText>(R.id.shearEdit).text.toString()
            requestData(1)
        }
        // This picker feeds registerLogCodeActivity, which imports with insertFromFile's second
        // argument set to 10. The picker below feeds the launcher that passes 0.
        findViewById<View>(R.id.fileChooseCode).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            registerLogCodeActivity?.launch(intent)
        }
        findViewById<View>(R.id.fileChoose).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            registerLogActivity?.launch(intent)
        }
        // Both launchers are registered during onCreate, which the Activity Result API requires
        // before the activity starts. They are unregistered in onDestroy.
        registerLogCodeActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val data = it.data
                    val uri = data?.data
                    var path = uri?.path
                    // Only picked paths ending in ".txt" are imported, and other results are
                    // dropped silently.
                    if (path?.endsWith(".txt")!!) {
                        // The text after the first colon is treated as relative to external
                        // storage. For example "/document/primary:Download/a.txt" becomes the
                        // external storage path plus "/Download/a.txt". A path with no colon is
                        // used as is.
                        val strings = path!!.split(":")
                        val dirPath: String =
                            if (strings.size > 1) Environment.getExternalStorageDirectory().path + "/" + strings[1] else path
                        // Runs on a worker thread, and any exception is reported with a toast
                        // posted back to the UI thread.
                        Thread(Runnable {
                            try {
                                val lastFile = File(dirPath)
                                val scheme = uri?.scheme
                                val length = lastFile.length()
                                LogX.e("2地址:$path  scheme:$scheme $dirPath length:$length  ${RecordUtil.recordFilePath}2020-03-18 142340.txt")
                                app!!.mTrackUtil.insertFromFile(lastFile, 10)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                runOnUiThread {
                                    Toast.makeText(this@NewLogListActivity, "导入失败", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }).start()
                    }
                }
            }
        // Same flow as the code-file launcher above, except that the import passes 0 as the second
        // argument.
        registerLogActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val data = it.data
                    val uri = data?.data
                    var path = uri?.path
                    if (path?.endsWith(".txt")!!) {
                        val strings = path!!.split(":")
                        val dirPath: String =
                            if (strings.size > 1) Environment.getExternalStorageDirectory().path + "/" + strings[1] else path
                        Thread(Runnable {
                            try {
                                val lastFile = File(dirPath)
                                val scheme = uri?.scheme
                                val length = lastFile.length()
                                LogX.e("2地址:$path  scheme:$scheme $dirPath length:$length  ${RecordUtil.recordFilePath}2020-03-18 142340.txt")
                                app!!.mTrackUtil.insertFromFile(lastFile, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                runOnUiThread {
                                    Toast.makeText(this@NewLogListActivity, "导入失败", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }).start()
                    }
                }
            }
    }

    /**
     * Shared entry point for every page change and search. An empty queryEmail stops with a toast.
     * An email lists directly, and anything else goes through the phone lookup first, which then
     * lists via onDataListener.
     */
    private fun requestData(currentPage: Int) {
        if (TextUtils.isEmpty(queryEmail)) {
            showShortToast(R.string.please_enter_login_name)
            return
        }
        // Stored before the request because getRecordLogList_new and the lookup callback both read
        // the field rather than a parameter.
        this.currentPage = currentPage
        if (Utils.isEmail(queryEmail)) {
            getRecordLogList_new();
        } else {
            showWait(true)
            SamApi.getUserInfoByPhone(this, onDataListener, queryEmail);
        }
    }

    internal var cleanBack: AjaxCallBack<*> = CleanBackCallBack()
    /**
     * Receives the list response on the HTTP library's callback. It only updates fields and posts
     * message 3, so MHandler does the view updates on the main thread.
     */
    internal var callBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("获取到是log数据：" + datas!!)
            // The literal reply "nofiles" clears the list and shows "0/0".
            if ("nofiles" == datas) {
                currentPage = 0
                totalPage = 0
                dataList.clear()
                val msg = Message()
                msg.what = 3
                mHandler?.sendMessage(msg)
            } else {
                // A response that fails to parse, or that has null files, leaves the previous page
                // in place and posts no refresh. The spinner is still hidden below.
                val serviceRecordResponse = ApiResponse[datas, ServiceRecordResponse::class.java]
                if (serviceRecordResponse != null) {
                    if (serviceRecordResponse.files != null) {
                        currentPage = serviceRecordResponse.current_page
                        totalPage = serviceRecordResponse.pages
                        dataList = serviceRecordResponse.files
                        val msg = mHandler?.obtainMessage()
                        msg?.also {
                            msg.what = 3
                            mHandler?.sendMessage(msg)
                        }
                    }
                }
            }
            showWait(false)
        }

        // Any transport failure shows a fixed two-second toast, and the list is left unchanged.
        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraDroneApplication.application,
                "数据获取失败，请检查网络是否正常",
                2000
            )
        }
    }

    /**
     * Builds the signed list query for queryEmail, logType and currentPage. The time window ends
     * now and starts 3600 days earlier, both in Unix seconds.
     */
    private fun getRecordLogList_new() {
        showWait(true)
        val now = System.currentTimeMillis()
        val dateEnd = now / 1000
        // 1000L keeps the product in Long: 1000*60*60*24*3600 is 311,040,000,000 ms, about 311
        // million seconds before dateEnd.
        val dateStart = (now - 1000L * 60 * 60 * 24 * 3600) / 1000
        // The signature is SystemErrorUpload.digest of the search value plus a fixed suffix. The
        // delete path below signs the file name the same way.
        val password: String = SystemErrorUpload.digest(queryEmail+ "YOUR_SIGN_SALT")
        HubApi.getRecordLogList_new(
            callBack,
            "search",
            logType.toString(),
            queryEmail,
            dateStart.toLong().toString(),
            dateEnd.toLong().toString(),
            password,
            currentPage
        )
    }

    /**
     * Shows one row per dataList entry. getItem and getItemId return placeholders, and each row's
     * listeners read dataList by index when they are clicked.
     */
    inner class RCListAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(i: Int): Any? {
            return null
        }

        override fun getItemId(i: Int): Long {
            return 0
        }

        /**
         * A new row view is inflated on every call instead of reusing the view argument.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            val view = View.inflate(
                this@NewLogListActivity,
                R.layout.service_record_list_item,
                null
            )
            val textView: TextView = view.findViewById<View>(R.id.item_text) as TextView
            val download: ImageView = view.findViewById<View>(R.id.download) as ImageView
            // Splitting on "/" and dropping trailing empty parts gives the file name shown in the
            // row. For example "a/b/x_1.zip/" shows "x_1.zip".
            val split = dataList[i].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val delete: TextView = view.findViewById<View>(R.id.delete) as TextView
            // The delete button is hidden, so the listener below only runs if the visibility
            // changes.
            delete.visibility = View.GONE
            textView.text = split[split.size - 1]
            delete.setOnClickListener {
                showWait(true)
                val split = dataList[i].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val item = split[split.size - 1]
                val password: String = SystemErrorUpload.digest(item+ "YOUR_SIGN_SALT")
                val useEmail=queryEmail;

                // FLYLOG_SPECIAL logs are deleted through the fall-log endpoint, which takes no
                // logType. All other types pass logType.
                if (Common.FlyLog_type.FLYLOG_SPECIAL.value == logType) {
                    HubApi.getRecordLogClean_FallLog_new(
                        cleanBack,
                        item,
                        password,
                        useEmail
                    )
                } else {
                    HubApi.getRecordLogClean_new(
                        cleanBack,
                        item,
                        password,
                        useEmail,
                        logType
                    )
                }
            }
            // Works out a local target name from the server name, clears any old copy, and
            // downloads on a worker thread. The result is then unzipped or inserted into the
            // database.
            download.setOnClickListener {
                showWait(true)
                val split = dataList[i].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var item = split[split.size - 1]
                // A trailing ".txt" is stripped from doubled names. For example "f_1.zip.txt"
                // becomes "f_1.zip" and "r.txt.txt" becomes "r.txt".
                if (item.endsWith(".txt.txt") || item.endsWith(".zip.txt")) {
                    item = item.substring(0, item.length - 4)
                } else if (!item.endsWith(".zip")) {
                    // Names ending in neither pattern nor ".zip" become empty, so the target path
                    // is just the record directory.
                    item = ""
                }
                // Colons are removed only from non-zip names.
                if (!item.contains("zip")) {
                    item = item.replace(":", "")
                }

                var dirPath = ""
                var zipName = ""
                // Zip downloads go into the zip cache. The part after the last underscore names
                // the extract folder, so "a_b_123.zip" gives zipName "123".
                if (item.contains("zip")) {
                    val downloadZipTemp = File(FileRecord.downloadZipTemp) //zip下载的缓存文件
                    if (!downloadZipTemp.exists()) {
                        downloadZipTemp.mkdirs()
                    }
                    // cleanDownlad runs after the cache folder is made, so each zip download
                    // starts from a cleared cache.
                    FileRecord.cleanDownlad() //清理下载文件
                    dirPath = FileRecord.downloadZipTemp + item
                    val strs = item.split(".zip")
                    val str = strs[0].split("_")
                    zipName = str[str.size - 1]
                    val temp = File(dirPath)
                    if (temp.exists()) {
                        LogX.e("飞行记录zip下载 文件存在 ")
                        temp.delete()
                    }
                } else {
                    dirPath = RecordUtil.recordFilePath + item
                    val directory = File(RecordUtil.recordFilePath)
                    // Creates the record directory only if it is missing. mkdir creates a single
                    // level, so the parent has to exist.
                    if (!directory.exists() && !directory.isDirectory) {
                        LogX.e("飞行记录下载 文件夹不存在 ")
                        directory.mkdir()
                    }

                    val temp = File(dirPath)
                    if (temp.exists()) {
                        LogX.e("飞行记录下载 文件存在 ")
                        temp.delete()
                    }
                }
                // These are copied into vals so the download callbacks, which run later, see the
                // values fixed for this click.
                val finalZipName = zipName
                val finalDirPath = dirPath

                Thread(Runnable {
                    try {
                        // Spaces in the stored URL are encoded as %20 before downloading.
                        val url: String =
                            dataList[i].replace(" ".toRegex(), "%20")

                        downHandler = fh?.download(
                            url,
                            finalDirPath,
                            object : AjaxCallBack<File>() {
                                // Failure hides the spinner and posts message 1 so the failure
                                // toast shows on the main thread.
                                override fun onFailure(
                                    t: Throwable?,
                                    errorNo: Int,
                                    strMsg: String?
                                ) {
                                    super.onFailure(t, errorNo, strMsg)
                                    LogX.e("飞行记录下载 onFailure " + strMsg)
                                    showWait(false)
                                    val msg = mHandler?.obtainMessage()
                                    msg?.also {
                                        msg.what = 1
                                        mHandler?.sendMessage(msg)
                                    }
                                }

                                override fun onSuccess(file: File?) {
                                    super.onSuccess(file)
                                    LogX.e("飞行记录下载 onSuccess")
                                    // Zip files are extracted into the zipName folder under the
                                    // cache, with txtrecordFilePathOld passed as the third path.
                                    // The zip is then deleted and message 2 is posted.
                                    if (finalDirPath.contains(".zip")) {
                                        val directory =
                                            File(FileRecord.downloadZipTemp + finalZipName)
                                        if (!directory.exists()) {
                                            directory.mkdir()
                                        }
                                        FileRecord.unzip(
                                            finalDirPath,
                                            FileRecord.downloadZipTemp + finalZipName,
                                            FileRecord.txtrecordFilePathOld
                                        )
                                        if (file!!.exists()) {
                                            file.delete()
                                        }
                                        val msg = mHandler?.obtainMessage()
                                        msg?.also {
                                            msg.what = 2
                                            mHandler?.sendMessage(msg)
                                        }
                                        showWait(false)
                                    } else {
                                        // Plain logs are inserted into the track database on a
                                        // separate thread. Message 2 is posted only after a
                                        // successful insert, and an exception shows "导入失败"
                                        // instead.
                                        Thread(Runnable {
                                            try {
                                                insertToDataBase(file)

                                                val msg = mHandler?.obtainMessage()
                                                msg?.also {
                                                    msg.what = 2
                                                    mHandler?.sendMessage(msg)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                runOnUiThread {
                                                    showWait(false)
                                                    Toast.makeText(this@NewLogListActivity, "导入失败", Toast.LENGTH_SHORT).show()
                                                }
                                            }
                                        }).start()
                                    }
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }).start()
            }

            return view
        }
    }

    /**
     * Asks for confirmation, then calls the bulk clean endpoint for the current log family. Both
     * buttons close the dialog.
     */
    private fun showDeleteDialog() {
        horizontalDialog =
            RecordCleanDialog(
                this,
                resources.getString(R.string.title_alert),
                getString(R.string.record_clear),
                resources.getString(R.string.ok),
                resources.getString(R.string.cancel), 0
            )
        horizontalDialog!!.show(this)
        horizontalDialog?.setClicklistener(object :
            RecordCleanDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if (Common.FlyLog_type.FLYLOG_SPECIAL.value == logType) {
                    HubApi.getRecordLogClean_FallLog(cleanBack)
                } else {
                    HubApi.getRecordLogClean(cleanBack)
                }
                horizontalDialog?.dismiss()
            }

            override fun doCancel() {
                horizontalDialog?.dismiss()
            }
        })
    }

    /**
     * Unregisters both picker launchers, then stops any download that is still running so its
     * callbacks stop arriving.
     */
    override fun onDestroy() {
        if (registerLogActivity != null) {
            registerLogActivity!!.unregister()
        }
        if (registerLogCodeActivity != null) {
            registerLogCodeActivity!!.unregister()
        }
        super.onDestroy()
        downHandler?.stop()
    }

    /**
     * Runs on the main looper so it can update views posted from HTTP and worker threads. Message
     * codes are 3 for list refresh, 2 for import done and 1 for download failure.
     */
    inner class MHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * Messages are handled only while this reference still returns the activity.
         */
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity: Activity? = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    // Shows "current/total" and redraws the list. The result count appears only
                    // when a search value is set.
                    3 -> {
                        findViewById<TextView>(R.id.currentPageText).text =
                            "$currentPage/$totalPage"
                        if (!TextUtils.isEmpty(queryEmail)) {
                            findViewById<AppCompatTextView>(R.id.shearResult).visibility =
                                View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.shearClean).visibility =
                                View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.shearResult).text =
                                "共${dataList.size}条"
                        }
                        findViewById<ListView>(R.id.logoList).adapter =
                            rcListAdapter
                        rcListAdapter?.notifyDataSetChanged()
                    }
                    2 -> {
                        //数据库
                        if (File(FileRecord.txtrecordFilePathOld).exists()) {
                            // Stores the count of files in the old-record directory on
                            // RecordActivity. A sticky refresh event is then posted so a list
                            // screen that subscribes later still receives it.
                            val mfiles = File(FileRecord.txtrecordFilePathOld).listFiles()
                            RecordActivity.oldVersionCount = mfiles!!.size
                        }
                        val message =
                            RecordMessage(6, "refresh_list")
                        RxBus.getDefault().postSticky(message)
                        Toast.makeText(
                            this@NewLogListActivity,
                            "导入成功", Toast.LENGTH_LONG
                        ).show()
                        showWait(false)
                    }
                    // The spinner was already hidden by the download failure callback, so this
                    // only shows the toast.
                    1 -> {
                        Toast.makeText(
                            this@NewLogListActivity,
                            getString(R.string.alretra_alretra_home_title_share_download_failure),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Imports a downloaded log into the track store with 0 as the second argument, the same value
     * the plain file picker uses.
     */
    private fun insertToDataBase(file: File?) {
        app!!.mTrackUtil.insertFromFile(file, 0)
    }
}
