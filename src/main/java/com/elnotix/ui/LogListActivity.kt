/*
 * Shows a paged, searchable list of log files fetched from a server, downloads a chosen entry and
 * imports it into the track database, and also imports a local .txt log picked by the user.
 * requestData picks the endpoint from the "type" extra and hands the reply to callBack, which
 * stores the page numbers and file URLs in the activity's fields and posts message 3 to MHandler
 * so the list and page label are redrawn on the main looper. A row's download button fetches its
 * URL with FinalHttp into a zip or txt folder, then unzips or inserts the file and posts message
 * 2, or message 1 on failure. The two result launchers are registered in onCreate and unregistered
 * in onDestroy, which also stops the last download.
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

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.dialogs.RecordCleanDialog
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.priroLin.utils.CutConstants
import com.elnotix.bean.ServiceRecordResponse
import com.elnotix.file.FileRecord
import com.elnotix.util.RecordUtil

import java.io.File
import java.lang.ref.WeakReference

import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler

class LogListActivity : CommActivity() {

  private var drone: AlretraDrone? = null

    /**
     * Launcher for the fileChoose button; the picked .txt is inserted with a second argument of 0.
     */
    private var registerLogActivity: ActivityResultLauncher<Intent>? =
        null //  log 日志文件的导入
    /**
     * Launcher for the fileChooseCode button; the picked .txt is inserted with a second argument
     * of 10 instead of 0.
     */
    private var registerLogCodeActivity: ActivityResultLauncher<Intent>? =
        null //  log 日志文件的导入

    private var horizontalDialog: RecordCleanDialog? = null

  /**
   * "2" selects the fall-log endpoints in requestData and showDeleteDialog; any other value, null
   * included, uses the regular record endpoints.
   */
  private var logType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.record_log_list_activity)
        StatusBarUtil.changStatusIconCollor(this, true)
        StatusBarUtil.setColor(this, resources.getColor(R.color.grey_white, null))
        // Created before the first requestData, because callBack posts through mHandler with a
        // safe call and would silently drop its refresh message while it is still null.
        mHandler = MHandler(this)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
      logType =
        intent.getStringExtra("type") //日志界面的类型，1：记录日志下载界面  2：摔坏日志下载界面

        //receive this with special tag
        if (intent != null && !TextUtils.isEmpty(
                intent.getStringExtra(
                    Constants.FLY_RECORD_SEARCH_KEY
                )
            )
        ) {
            // A search key passed in the intent is stored before requestData(1) below, so the very
            // first page is already filtered by it.
            shearKey = intent?.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)!!
            findViewById<EditText>(R.id.shearEdit).setText(shearKey)
        } else {
            findViewById<EditText>(R.id.shearEdit).setText("")
        }

        rcListAdapter = RCListAdapter()
        findViewById<ListView>(R.id.logoList).adapter = rcListAdapter
        fh = FinalHttp()

        requestData(1)
        findViewById<LinearLayout>(R.id.recordBack)?.setOnClickListener {
            finish() //主界面返回
        }

        findViewById<TextView>(R.id.first).setOnClickListener {
            requestData(1)
        }
        // Moves forward only while below totalPage; currentPage is incremented before the request
        // and later overwritten by the server's current page, e.g. 2 of 5 requests page 3.
        findViewById<TextView>(R.id.next).setOnClickListener {
            if (currentPage < totalPage) {
                requestData(++currentPage)
            }
        }
        // Mirror of the next button: stops at page 1, e.g. page 3 requests page 2.
        findViewById<TextView>(R.id.forward).setOnClickListener {
            if (currentPage > 1) {
                requestData(--currentPage)
            }
        }
        findViewById<TextView>(R.id.last).setOnClickListener {
            requestData(totalPage)
        }
        // Any positive number is sent as typed, with no upper check against totalPage; an empty
        // field does nothing.
        findViewById<TextView>(R.id.jump).setOnClickListener {
            var page = findViewById<EditText>(R.id.jumpPageEdit).text.toString()
            if ("" != page) {
                val intValue = page.toIntOrNull() ?: 0
                if (intValue > 0)
                    requestData(intValue)
            }
        }
        // Clearing sets shearKey to "" before reloading page 1, so message 3 will not show the
        // result views again after they are hidden here.
        findViewById<AppCompatTextView>(R.id.shearClean).setOnClickListener {
            findViewById<EditText>(R.id.shearEdit).setText("")
            shearKey = ""
            requestData(1)
            findViewById<AppCompatTextView>(R.id.shearResult).text = "共0条"
            findViewById<AppCompatTextView>(R.id.shearResult).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.shearClean).visibility = View.GONE
        }
        // Always restarts at page 1, since the page count of a new search is unknown until
        // callBack stores it.
        findViewById<AppCompatTextView>(R.id.shearBt).setOnClickListener {
            isShearClick = true
            shearKey = findViewById<EditText>(R.id.shearEdit).text.toString()
            requestData(1)
        }
      //添加日志文件
      findViewById<TextView>(R.id.fileChooseCode).setOnClickListener{

        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = "*/*"
        i.addCategory(Intent.CATEGORY_OPENABLE)
        registerLogCodeActivity?.launch(i)
      }
        findViewById<TextView>(R.id.fileChoose).setOnClickListener {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.type = "*/*"
            i.addCategory(Intent.CATEGORY_OPENABLE)
            registerLogActivity?.launch(i)
        }

      // Both launchers are registered inside onCreate, as registerForActivityResult requires
      // before the activity starts; the click listeners above only read these fields when clicked,
      // so they see the registered values.
      registerLogCodeActivity =  registerForActivityResult(ActivityResultContracts.StartActivityForResult())
      {
        if (it.resultCode == RESULT_OK) {
          val uri = it?.data?.data
          val type = uri?.path
          // Only results whose Uri path ends in ".txt" are handled; any other pick is ignored.
          if (type?.endsWith(".txt")!!) {//只能选择文件。
            // The path is split on ":" and the part after the first colon is appended to external
            // storage, e.g. "/document/primary:Download/a.txt" becomes
            // "<external>/Download/a.txt".
            val split = type.split(":")
            val filePath =
              if (split.size > 1) Environment.getExternalStorageDirectory().path + "/" + split[1] else type
            // Insertion runs on a new thread; an exception is printed and a failure toast shown.
            Thread(Runnable {
              try {
                val path = File(filePath)
                val scheme = uri?.scheme
                LogX.e("2地址:" + type + "  scheme:" + scheme + " " + filePath + " length:" + path.length() + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")
                 app!!.mTrackUtil.insertFromFile(path, 10) //第一种来自日志文件
              } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { Toast.makeText(this@LogListActivity, "导入失败", Toast.LENGTH_SHORT).show() }
              }
            }).start()
          }
        }
      }
        registerLogActivity =  registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            if (it.resultCode == RESULT_OK) {
                val uri = it?.data?.data
                val type = uri?.path
                if (type?.endsWith(".txt")!!) {//只能选择文件。
                    val split = type.split(":")
                    val filePath =
                        if (split.size > 1) Environment.getExternalStorageDirectory().path + "/" + split[1] else type
                    Thread(Runnable {
                        try {
                            val path = File(filePath)
                            val scheme = uri?.scheme
                            LogX.e("2地址:" + type + "  scheme:" + scheme + " " + filePath + " length:" + path.length() + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")
                            app!!.mTrackUtil.insertFromFile(path, 0) //第一种来自日志文件
                        } catch (e: Exception) {
                            e.printStackTrace()
                            runOnUiThread { Toast.makeText(this@LogListActivity, "导入失败", Toast.LENGTH_SHORT).show() }
                        }
                    }).start()
                }
            }
        }
    }


    /**
     * Shows the wait indicator; callBack hides it again on both success and failure.
     */
    private fun requestData(page: Int) {
        showWait(true)
      if ("2"==logType){
        HubApi.getRecordLogList_FallLog(callBack, page, shearKey)
      }else{
        HubApi.getRecordLogList(callBack, page, shearKey)
      }
    }

    /**
     * Result of the clean request from showDeleteDialog; on success it toasts and closes the
     * activity, on failure it only toasts.
     */
    internal var cleanBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {

        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("清空飞行记录 获取到是log数据：" + datas!!)
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraDroneApplication.getApplication(),
                "clean success",
                2000
            )
            finish()
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraDroneApplication.getApplication(),
                "clean failure",
                2000
            )
        }
    }

    /**
     * Result of requestData; the body is either the literal "nofiles" or JSON parsed into
     * ServiceRecordResponse.
     */
    internal var callBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {

        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("获取到是log数据：" + datas!!)
            if ("nofiles" == datas) {
                // With no files both counters become 0, so the label reads "0/0" and next and
                // forward do nothing (0 < 0 and 0 > 1 are false).
                currentPage = 0
                totalPage = 0
                dataList.clear()
                val message = Message()
                message.what = 3
                mHandler?.sendMessage(message)
            } else {
                val apiResponse = ApiResponse.get(datas, ServiceRecordResponse::class.java)
                // If parsing yields null or the file list is null, the old page data stays and no
                // refresh message is sent, but the wait indicator is still hidden below.
                if (apiResponse != null) {
                    val serviceRecordResponse = apiResponse as ServiceRecordResponse
                    if (serviceRecordResponse.getFiles() != null) {
                        currentPage = serviceRecordResponse.getCurrent_page()
                        totalPage = serviceRecordResponse.getPages()
                        // Replaces the list the adapter reads from, so message 3 only needs to
                        // notify the adapter.
                        dataList = serviceRecordResponse.getFiles()
                        val message = Message()
                        message.what = 3
                        mHandler?.sendMessage(message)
                    }
                }
            }
            showWait(false)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraDroneApplication.getApplication(),
                "数据获取失败，请检查网络是否正常",
                2000
            )
        }
    }

    /**
     * Confirm sends the clean request chosen by logType and dismisses right away; the outcome
     * arrives later in cleanBack.
     */
    private fun showDeleteDialog() {
        horizontalDialog = RecordCleanDialog(
            this, resources.getString(R.string.title_alert),
            getString(R.string.record_clear), resources.getString(R.string.ok),
            resources.getString(R.string.cancel),
            0
        )
        horizontalDialog?.show(this)

        horizontalDialog?.setClicklistener(object  : RecordCleanDialog.OnCommonClickListenerInterface{
            override fun doConfirm() {
                if ("2"==logType) {
                    HubApi.getRecordLogClean_FallLog(cleanBack) //清空摔坏日志记录

                }else{
                    HubApi.getRecordLogClean(cleanBack) //清空记录日志
                }
                if (null != horizontalDialog) {
                    horizontalDialog?.dismiss()
                }
            }

            override fun doCancel() {
                if (null != horizontalDialog) {
                    horizontalDialog?.dismiss()
                }
            }
        })

    }

    var mHandler: MHandler? = null

    /**
     * Bound to the main looper so view updates posted from download threads and callbacks run on
     * the UI thread; what 1 is a download failure, 2 an import success, 3 a list refresh.
     */
    inner class MHandler(activity: Activity) : Handler(Looper.getMainLooper()) {

        val mActivityReference =  WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The weak reference only gates handling; the views themselves are reached through the
            // enclosing activity.
            val mActivity = mActivityReference.get()
            if (mActivity != null) {
                when (msg.what) {
                    1 -> Toast.makeText(
                        this@LogListActivity,
                        getString(R.string.alretra_alretra_home_title_share_download_failure), Toast.LENGTH_SHORT
                    ).show()
                    2 -> {
                        Toast.makeText(this@LogListActivity, "导入成功", Toast.LENGTH_LONG).show()
                        showWait(false)
                        RecordActivity.oldVersionCount = 1
                    }
                    3 -> {
                        findViewById<TextView>(R.id.currentPageText).text =
                            currentPage.toString() + "/" + totalPage.toString()
                        // The count shown is dataList.size, which is the number of entries on the
                        // current page, not across all pages.
                        if ("" != shearKey) {
                            findViewById<AppCompatTextView>(R.id.shearResult).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.shearClean).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.shearResult).text = "共" + dataList.size.toString() + "条"
                        }
                        findViewById<ListView>(R.id.logoList).adapter = rcListAdapter
                        rcListAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    /**
     * An empty key means no filter; it is passed as is to both list endpoints.
     */
    private var shearKey = ""
    /**
     * Holds only the most recent download; onDestroy stops this one.
     */
    internal var downHandler: HttpHandler<*>? = null

    private var dataList = ArrayList<String>()
    private var isShearClick = false
    /**
     * Both counters start at 1 and are replaced by the server's values in callBack.
     */
    private var currentPage = 1
    private var totalPage = 1
    private var rcListAdapter: RCListAdapter? = null
    private var fh: FinalHttp? = null
    private var app: AlretraDroneApplication? = null

    /**
     * Each dataList entry is a file URL; rows show its last path segment, e.g. "a/b/c.txt.txt"
     * shows "c.txt.txt".
     */
    inner class RCListAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val view = View.inflate(
                this@LogListActivity,
                R.layout.service_record_list_item,
                null
            )
            val textView = view.findViewById<View>(R.id.item_text) as TextView
            val down = view.findViewById<View>(R.id.download) as ImageView
            val strList = dataList[position].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            textView.text = strList[strList.size - 1]
            down.setOnClickListener {
                //click download
                showWait(true)

                val names = dataList[position].split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val down = names[names.size - 1]

                var realFileName = ""
                // Derives the stored name: "log.txt.txt" becomes "log.txt", "a_b.zip.txt" becomes
                // "a_b.zip", a plain ".zip" name is kept, and any other name leaves it "".
                if (down.endsWith(".txt.txt") || down.endsWith(".zip.txt")) {
                    realFileName = down.substring(0, down.length - 4)
                } else if (down.endsWith(".zip")) realFileName =
                    down
                // Non-zip names lose their colons, e.g. "12:30.txt" becomes "1230.txt".
                if (!realFileName.contains("zip"))
                    realFileName = realFileName.replace(":", "")
                var downAddress = ""
                var fileName = ""

                if (realFileName.contains("zip")) {
                    if (!File(FileRecord.downloadZipTemp).exists()) {
                        File(FileRecord.downloadZipTemp).mkdirs()
                    }

                    // The temp zip folder is cleaned through FileRecord before each zip download
                    // starts.
                    FileRecord.cleanDownlad()
                    downAddress = FileRecord.downloadZipTemp +
                            realFileName

                    // the last "_" part of the zip name is the unzip folder
                    val filenamename =
                        realFileName.split(".zip")[0].split("_")
                    fileName = filenamename[filenamename.size - 1]
                    val file = File(downAddress)
                    // An existing file at the target path is deleted first, so the download always
                    // writes a fresh copy.
                    if (file.exists()) {
                        LogX.e("飞行记录zip下载 文件存在 ")
                        file.delete()
                    }
                } else {
                    // Text logs go straight into CutConstants.oldrecordFilePath, which is created
                    // if missing.
                    downAddress =CutConstants.oldrecordFilePath + realFileName
                    if (!File(CutConstants.oldrecordFilePath).exists()) {
                        File(CutConstants.oldrecordFilePath).mkdirs()
                    }

                    val file = File(downAddress)
                    if (file.exists()) {
                        LogX.e("飞行记录下载 文件存在 ")
                        file.delete()
                    }
                }

                // The request starts on a new thread; spaces in the URL become "%20", e.g. "my
                // log.txt" becomes "my%20log.txt".
                Thread(Runnable {
                    try {
                        downHandler =
                            fh?.download(dataList[position].replace(" ".toRegex(), "%20"),
                                downAddress,
                                object : AjaxCallBack<File>() {
                                    override fun onFailure(
                                        t: Throwable?,
                                        errorNo: Int,
                                        strMsg: String?
                                    ) {
                                        super.onFailure(t, errorNo, strMsg)
                                        LogX.e("飞行记录下载 onFailure " + strMsg)

                                        // Hides the wait indicator and posts message 1 so the
                                        // failure toast shows on the main looper.
                                        showWait(false)
                                        val message = Message()
                                        message.what = 1
                                        mHandler?.sendMessage(message)
                                    }

                                    override fun onSuccess(t: File?) {
                                        super.onSuccess(t)
                                        LogX.e("飞行记录下载 onSuccess")

                                        // The branch is chosen by the target path: zips are
                                        // unzipped into the downloadZipTemp subfolder with
                                        // FileRecord.txtrecordFilePathOld as the third argument,
                                        // then the archive is deleted and message 2 is posted.
                                        if (downAddress.contains(".zip")) {
                                            if (!File(FileRecord.downloadZipTemp + fileName).exists()) {
                                                File(FileRecord.downloadZipTemp + fileName).mkdir()
                                            }
                                            // 解压下载文件到指定目录
                                            FileRecord.unzip(
                                                downAddress,
                                                FileRecord.downloadZipTemp + fileName,
                                                FileRecord.txtrecordFilePathOld
                                            )
                                            //解压成功，删除zip压缩包
                                            if (t!!.exists()) {
                                                t.delete()
                                            }
                                            val message = Message()
                                            message.what = 2
                                            mHandler?.sendMessage(message)
                                            showWait(false)
                                        } else {
                                            // Text files are inserted on a further thread; message
                                            // 2, whose handler hides the wait indicator, is posted
                                            // only after insertion returns.
                                            Thread(Runnable {
                                                try {
                                                    insertToDataBase(t)
                                                    val message = Message()
                                                    message.what = 2
                                                    mHandler?.sendMessage(message)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    mHandler?.post { showWait(false) }
                                                    mHandler?.sendEmptyMessage(1)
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

    internal fun insertToDataBase(file: File?) {

         // Uses the same second argument, 0, as the fileChoose import.
         app!!.mTrackUtil.insertFromFile(file, 0) //无人机下载导入：  第一种来自飞机下载
    }

    /**
     * Unregisters both launchers, then stops the last download after super.onDestroy.
     */
    override fun onDestroy() {
        if (registerLogActivity != null) {
            if (registerLogActivity != null)
                registerLogActivity?.unregister()
        }

        if (registerLogCodeActivity != null) {
          if (registerLogCodeActivity != null)
            registerLogCodeActivity?.unregister()
        }
        super.onDestroy()
        downHandler?.stop()
    }
}
