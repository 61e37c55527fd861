/*
 * Collects a support-case form (phone number, aircraft model, serial code, problem text, lost
 * flag, photos and flight logs) into the shared drone.caseSystemBean and submits it through
 * SamApi.addCase. Text watchers and click handlers write into that bean as the user edits, and
 * initLocalData copies it back into the views, so a half-filled form is restored when the fragment
 * is rebuilt. Photos chosen in the picker return through myOnActivityResult and are compressed and
 * uploaded one at a time, and onDataListener appends each returned URL to imagePaths. Flight logs
 * are read from local record folders, which checkRecordFoot and genFoot repair first, and are
 * chosen in UploadRecordDialog. A background thread then asks the log server which files it
 * already holds, zips and uploads only the missing ones, and reports back to the main thread
 * through mHandler.
 */
package com.alretra.drone.activities.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview

import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.CallBackImgUrlBean
import com.alretra.drone.activities.bean.OQCBaseDataBean
import com.alretra.drone.activities.bean.SelectDroneSpinerData
import com.alretra.drone.activities.bean.UserInfoBean
import com.alretra.drone.activities.home.CaseSystemHomeActivity
import com.alretra.drone.activities.view.SpinerPopWindowSelectDrone
import com.alretra.drone.adapters.SelectImgAdapter
import com.alretra.drone.databinding.FragmentCaseDeclarationBinding
import com.alretra.drone.dialogs.UploadRecordDialog
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.ApiHttpClient
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.GlideLoader
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.lcw.library.imagepicker.ImagePicker
import com.lxj.feedback.helper.SystemErrorUpload
import com.nanchen.compresshelper.CompressHelper
import com.elnotix.bean.PathRecord
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.db.DBRecord
import com.elnotix.file.FileRecord
import com.elnotix.util.CountryEnum

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Implements UploadRecordListener so the log dialog can hand back its selection, and
 * MyActivityResult because the host activity forwards picker results here instead of the fragment
 * receiving them directly.
 */
class CaseDeclarationFragment :
    BaseFragment<BasePresenter, FragmentCaseDeclarationBinding>(), UploadRecordDialog.UploadRecordListener,
    CaseSystemHomeActivity.MyActivityResult {

    /**
     * Assigned in initWidget from the host activity's application; drone is read from it.
     */
    var app: AlretraDroneApplication? = null

    companion object {

        /**
         * Holds the most recently created instance; onDestroy clears it.
         */
        private var mFragment: CaseDeclarationFragment? = null

        /**
         * Registers the new fragment as the activity's result listener, so picker results reach
         * myOnActivityResult. The arguments bundle is empty.
         */
        @JvmStatic
        fun newInstance(activity: CaseSystemHomeActivity): CaseDeclarationFragment {
            val fragment = CaseDeclarationFragment()
            mFragment = fragment
            activity.setMyActivityResultLis(fragment)
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Every query goes through a safe call, so while this is null the record queries yield null.
     */
    var mDataBaseHelper: DBRecord? = null
    /**
     * Initial backing list for the grid adapter; later refreshes pass imagePaths through
     * setNewData instead.
     */
    private val selectImgs = ArrayList<String>()
    private var selectImgAdapter: SelectImgAdapter? = null
    /**
     * Filled from the product-list response and shown by the model popup.
     */
    private var selectDroneParameterList: MutableList<SelectDroneSpinerData.DataBean> =
        ArrayList()
    /**
     * Built only after a successful product-list response; until then tapping the model selector
     * does nothing.
     */
    private var selectDroneSpinnersPopWindow: SpinerPopWindowSelectDrone<SelectDroneSpinerData.DataBean>? =
        null
    /**
     * Parsed from the stored login JSON. When it is null, email stays empty and
     * searchAllRecordFromDB reads the no-login record folder.
     */
    private var userInfoBean: UserInfoBean? = null
    /**
     * Supplies the email used for log names and server requests; when null, getRecordServerSynInfo
     * returns before uploading anything.
     */
    var userInfo: UserInfoResponse? = null
    private var gson = Gson()
    /**
     * Sent with addCase; stays empty when no login info was parsed.
     */
    private var email = ""

    var drone: AlretraDrone? = null

    /**
     * The add-image tile, attached as the grid's footer so it always sits after the chosen photos.
     */
    private var footView: View? = null

    /**
     * Reused while it exists; the dismiss listener nulls it so the next showTips builds a fresh
     * dialog.
     */
    private var tipsDialog: CommonDialog? = null

    var uploadRecordDialog: UploadRecordDialog? = null

    /**
     * The dialog's whole list with its isSelect flags. Entries are either PathRecord objects or
     * five-element lists of [head, "", foot, date string, record folder File].
     */
    private var mAllRecordSelected: MutableList<Any> = ArrayList()
    /**
     * The subset of mAllRecordSelected whose isSelect is 1, rebuilt by every uploadRecord call.
     */
    private var mRecordSelected: MutableList<Any> = ArrayList()

    /**
     * Checked before each file in uploadSelectedRecord; setting it stops the loop between files.
     * Each sync resets it to false.
     */
    var isQuit = false
    /**
     * Created on first sync and reused for later ones.
     */
    var httpClient: OkHttpClient? = null
    /**
     * All file names the server listed, concatenated without separators. A local folder counts as
     * already uploaded if its name appears anywhere in this text.
     */
    var serviceRecordStr: String? = null
    /**
     * The zip of the record currently being uploaded; deleted after the server accepts it.
     */
    var zipFileAbnormalRecord: File? = null
    /**
     * The records offered in the upload dialog, built by searchAllRecordFromDB.
     */
    private var mFileRecord: MutableList<Any>? = null
    private var mAllRecord: List<PathRecord>? = null
    private var mRawFileRecord: MutableList<Any>? = null

    var cuntrydraw: String? = null

    /**
     * Base folder for per-user records; the email and a separator are appended to reach one user's
     * folder.
     */
    private val txtrecordFile = FileRecord.txtrecordFilePath

    /**
     * Set to the USA name before any database query, which filters records by it.
     */
    private var country: String? = null

    var idIndexMap = HashMap<Int, Int>()
    /**
     * Counts the pictures sent by the last picker result. Picture responses hide the wait
     * indicator once it has reached maxLoadTimes.
     */
    private var loadTimes = 0
    private var maxLoadTimes = 0
    /**
     * Non-null while a sync thread runs. sendRecordsLogToUs starts no second thread, and the
     * thread's finally block clears this.
     */
    var synThreadRecords: Thread? = null
    /**
     * Records in the database plus entries in the old txt record folder.
     */
    var oldVersionCount = 0

    /**
     * Message codes that uploadSelectedRecord posts to mHandler from the background thread.
     */
    val UpLoadSuc = 256
    val UpLoadFailure = 257

    /**
     * One listener serves four views and dispatches on the clicked view's id.
     */
    var onClickListener = View.OnClickListener { v ->
        when(v?.id) {
            // Fields are checked in form order, and the first missing one shows its toast and
            // stops. Only null counts as missing for log, so the empty string that uploadRecord
            // may store still passes.
            R.id.tvSubmit -> {
                if (drone!!.caseSystemBean.phoneNum.isNullOrEmpty()) {
                    showShortToast(R.string.input_phone_num)
                    return@OnClickListener
                }

                if (drone!!.caseSystemBean.productName == null) {
                    showShortToast(R.string.select_aircraft_type)
                    return@OnClickListener
                }

                if (drone!!.caseSystemBean.snCode.isNullOrEmpty()) {
                    showShortToast(R.string.input_sn_code)
                    return@OnClickListener
                }

                if (drone!!.caseSystemBean.descriptiveProblem.isNullOrEmpty()) {
                    showShortToast(R.string.descriptive_problem)
                    return@OnClickListener
                }

                if (drone!!.caseSystemBean.log == null) {
                    showShortToast(R.string.upload_flight_records_tip)
                    return@OnClickListener
                }

                if (drone!!.caseSystemBean.imagePaths.size == 0) {
                    showShortToast(R.string.upload_picture_tip)
                    return@OnClickListener
                }

                // Hidden again when addCase reaches onDataListener, through either onResponse or
                // onFailure.
                showWait(true)
                var sPicUrl = getImgs(drone!!.caseSystemBean.imagePaths)
                val logs = drone!!.caseSystemBean.log
                // Log entries each end in ";", so the last character is dropped. For example,
                // "e_A;e_B;" is sent as "e_A;e_B".
                val realLogs = if (logs.isNotEmpty()) {
                    logs.substring(0, logs.length - 1)
                } else {
                    logs
                }
                SamApi.addCase(
                    activity,
                    onDataListener,
                    drone!!.caseSystemBean.productId,
                    email,
                    drone!!.caseSystemBean.snCode,
                    drone!!.caseSystemBean.descriptiveProblem,
                    drone!!.caseSystemBean.phoneNum,
                    drone!!.caseSystemBean.isLost,
                    drone!!.caseSystemBean.isLog,
                    realLogs,
                    sPicUrl
                )
            }
            // Toggles the model popup. A second tap closes it; otherwise it opens under the type
            // field, as wide as that field and twelve of its heights tall.
            R.id.llSelectAircraftType -> {
                if (selectDroneSpinnersPopWindow != null) {
                    if (selectDroneSpinnersPopWindow!!.isShowing) {
                        selectDroneSpinnersPopWindow!!.dismiss()
                        return@OnClickListener
                    }
                    val width = mVBind.tvAircraftType.width
                    LogX.e("---->  $width ");
                    selectDroneSpinnersPopWindow!!.width = width
                    selectDroneSpinnersPopWindow!!.height = 12 * mVBind.tvAircraftType.height
                    selectDroneSpinnersPopWindow!!.isFocusable = false
                    selectDroneSpinnersPopWindow!!.isClippingEnabled = false
                    selectDroneSpinnersPopWindow!!.showAsDropDown(mVBind.tvAircraftType)
                }
            }

            // Flips isLost between 0 and 1 and swaps the drawable to match; any value other than 1
            // becomes 1.
            R.id.ivIsLost -> {
                if (drone!!.caseSystemBean.isLost == 1) {
                    drone!!.caseSystemBean.isLost = 0
                    mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query)
                } else {
                    drone!!.caseSystemBean.isLost = 1
                    mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query_selected)
                }
            }

            // Opens the dialog over mFileRecord. The dialog's selection comes back through
            // onUploadRecordListener.
            R.id.tvUploadFlightLog ->{
                LogX.e("SamonLog: 飞行记录数量 ** "+mFileRecord?.size)
                showSendDialog()
            }
        }
    }

    /**
     * drone must be set first because every handler dereferences it. footView must exist before
     * initRecyclerView adds it as a footer, and userInfoBean must be parsed before
     * searchAllRecordFromDB picks a folder. initLocalData runs after the adapter exists so
     * restored photos fill the grid.
     */
    override fun initWidget() {

        val mainActivity = activity
        app = mainActivity?.application as AlretraDroneApplication;

        drone = app!!.drone

        LogX.e("SamonLog: UserInfo ** " + PreferencesUtils.getInstance()
            .getString("LOGING_USER_INFO", ""))
        userInfoBean = gson.fromJson(
            PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""),
            UserInfoBean::class.java
        )
        userInfo = PreferencesUtils.getInstance().prefUserInfo

        if(userInfoBean != null){
            email = userInfoBean!!.email
        }

        footView = LayoutInflater.from(activity).inflate(R.layout.item_foot_select_img, null)
        initFootView(footView!!)
        initRecyclerView()
        mVBind?.tvSubmit?.setOnClickListener(onClickListener)
        mVBind?.llSelectAircraftType?.setOnClickListener(onClickListener)
        mVBind?.ivIsLost?.setOnClickListener(onClickListener)
        mVBind?.tvUploadFlightLog?.setOnClickListener(onClickListener)

        SamApi.getProducts(activity, onDataListener)
        searchAllRecordFromDB()
        initLocalData()

        // Watchers are added after initLocalData, so restored text is not echoed back. Each change
        // copies the whole field into the bean, keeping it equal to what the user sees.
        mVBind.etPhoneNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString() != null){
                    setPhoneNum(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mVBind.etSNCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString() != null){
                    setSNCode(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mVBind.etDescriptiveProblem.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString() != null){
                    setDescriptiveProblem(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Copies the bean back into the views. Only non-null fields overwrite the layout's defaults,
     * and an isLost outside 0 and 1 leaves the drawable untouched.
     */
    private fun initLocalData(){

        if(drone!!.caseSystemBean.phoneNum != null){
            mVBind.etPhoneNum.setText(drone!!.caseSystemBean.phoneNum)
        }

        if(drone!!.caseSystemBean.descriptiveProblem != null){
            mVBind.etDescriptiveProblem.setText(drone!!.caseSystemBean.descriptiveProblem)
        }

        if(drone!!.caseSystemBean.snCode != null){
            mVBind.etSNCode.setText(drone!!.caseSystemBean.snCode)
        }

        if(drone!!.caseSystemBean.productName != null){
            mVBind.tvAircraftType.text = drone!!.caseSystemBean.productName
        }

        if(drone!!.caseSystemBean.isLost == 0){
            mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query)
        }else if(drone!!.caseSystemBean.isLost == 1){
            mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query_selected)
        }

        // When logs were already attached, the button reads as "modify" and the names are listed
        // one per line with the trailing ";" removed.
        if(drone!!.caseSystemBean.log != null){

            mVBind.tvUploadFlightLog.text = getString(R.string.flight_log_modify)
            mVBind.llFlightLog.visibility = View.VISIBLE
            val logs = drone!!.caseSystemBean.log
            val realLogs = if (logs.isNotEmpty()) {
                logs.substring(0, logs.length - 1)
            } else {
                drone!!.caseSystemBean.log
            }
            mVBind.tvFlightLog.text = realLogs.replace(";", "\n")
        }

        if(drone!!.caseSystemBean.imagePaths.size > 0){
            selectImgAdapter?.setNewData(drone!!.caseSystemBean.imagePaths)
        }
    }
    /**
     * Sizes the add tile to a third of the screen width after 56dp of margins, and keeps it
     * square. For example, on a 1080px screen at density 3, 56dp is 168px, giving (1080 - 168) / 3
     * = 304px.
     */
    private fun initFootView(foot: View) {
        val rlayout = foot.findViewById<RelativeLayout>(R.id.rl_addImg)
        val dm = resources.displayMetrics
        rlayout.layoutParams.width = (dm.widthPixels - ConvertUtils.toPx(activity, 56f)) / 3
        rlayout.layoutParams.height = rlayout.layoutParams.width
        rlayout.requestLayout()
        rlayout.setOnClickListener {
            val imagePicker = ImagePicker.getInstance()
                .setTitle(resources.getString(R.string.alretra_501_video_corp_select_photo))
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
            // Caps the picker at the remaining slots out of six. With two photos already chosen,
            // at most four more can be picked.
            imagePicker.setMaxCount(6 - drone!!.caseSystemBean.imagePaths.size)
                .setImageLoader(GlideLoader()) //设置自定义图片加载器
                .start(activity, REQUEST_CAMERA_CODE)
        }
    }

    /**
     * Three columns, matching the one-third width given to the footer tile.
     */
    private fun initRecyclerView() {
        mVBind.rvAddImg.setHasFixedSize(true)
        mVBind.rvAddImg.isNestedScrollingEnabled = false
        val layoutManager = GridLayoutManager(activity, 3)
        mVBind.rvAddImg.layoutManager = layoutManager
        selectImgAdapter = SelectImgAdapter(
            activity,
            imgClickListener,
            R.layout.item_select_img_list,
            selectImgs,
            false
        )
        selectImgAdapter!!.addFooterView(footView)
        mVBind.rvAddImg.adapter = selectImgAdapter
    }

    /**
     * Passed to the picker and matched again in myOnActivityResult.
     */
    private val REQUEST_CAMERA_CODE = 0x01 * 4369
    /**
     * Delete removes the photo at the adapter position from the bean's list and refreshes the
     * grid. Tapping an image previews the whole list starting at that position.
     */
    private val imgClickListener: SelectImgAdapter.MyClickListener = SelectImgAdapter.MyClickListener { view, pos ->
        when (view.id) {
            R.id.iv_delete ->{
                drone!!.caseSystemBean.imagePaths.removeAt(pos)
                selectImgAdapter?.setNewData(drone!!.caseSystemBean.imagePaths)
            }
            R.id.iv_img ->{
                ImagePreview.getInstance()
                    .setContext(activity!!)
                    .setIndex(pos) // 当前位置
                    .setImageList(drone!!.caseSystemBean.imagePaths).start()
            }
        }
    }

    /**
     * The dialog gets this fragment as its UploadRecordListener, so the selection lands in
     * mAllRecordSelected before doConfirm runs. A confirm within 3000 ms of the previous one is
     * ignored. With nothing selected, confirm only closes the dialog.
     */
    private fun showSendDialog() {
        uploadRecordDialog = UploadRecordDialog(
            activity,
            resources.getString(R.string.select_upload_flight_log),
            mFileRecord,
            this,
            drone
        )
        uploadRecordDialog!!.show(activity)
        uploadRecordDialog!!.setClicklistener(object :
            UploadRecordDialog.OnCommonClickListenerInterface {
            override fun doConfirm(tags: String) {

                if (Utils.isCameraChangeFastClick(3000)) {
                    return
                }

                if (mAllRecordSelected.size > 0) {
                    isShowTips()
                }
                if (uploadRecordDialog!!.isShowing) {
                    uploadRecordDialog!!.dismiss()
                }
            }

            override fun doCancel() {
                if (uploadRecordDialog!!.isShowing) {
                    uploadRecordDialog!!.dismiss()
                }
            }
        })
    }


    /**
     * Joins the paths with ";" and drops the trailing separator. ["a", "b"] builds "a;b;" and
     * returns "a;b"; an empty list returns "".
     */
    private fun getImgs(imgsList: List<String>): String {
        val sPicUrl = StringBuilder()
        for (i in imgsList.indices) {
            sPicUrl.append(imgsList[i]).append(";")
        }
        var sPicUrlNew = sPicUrl.toString()
        if (sPicUrlNew.isNotEmpty()) {
            sPicUrlNew = sPicUrlNew.substring(0, sPicUrlNew.length - 1)
        }
        return sPicUrlNew
    }

    /**
     * Warns when any selected list-type record has a head serial different from a non-empty
     * entered serial; otherwise the upload starts directly. PathRecord entries never trigger the
     * warning. Without a signed-in user nothing is uploaded and a login prompt shows.
     */
    private fun isShowTips() {

        if (userInfo == null) {
            showShortToast(R.string.devicemanager_pleaseLogin)
            return
        }

        var isSn = false

        for (i in mAllRecordSelected.indices) {
            if (mAllRecordSelected[i] is List<*>) {
                val recordHead = (mAllRecordSelected[i] as List<*>)[0] as RecordHead
                if(recordHead.isSelect == 1){
                    if (drone!!.caseSystemBean.snCode != null && drone!!.caseSystemBean.snCode.isNotEmpty()) {
                        if (drone!!.caseSystemBean.snCode != recordHead.sn) {
                            isSn = true
                        }
                    }
                }
            }
        }


        if(isSn){
            showTips()
        }else{
            showWait(true)
            uploadRecord()
        }
    }

    /**
     * Rebuilds the log string from scratch each time. Every selected list entry adds
     * "email_folderName;", with the email taken from userInfo. Selected PathRecord entries are
     * collected but add no log name. isLog follows whether any name was added.
     */
    private fun uploadRecord() {
        mRecordSelected = ArrayList()
        drone!!.caseSystemBean.log = ""
        for (i in mAllRecordSelected.indices) {
            if (mAllRecordSelected[i] is PathRecord) {
                val select = (mAllRecordSelected[i] as PathRecord).isSelect //select 0 not select  1 selected
                if (select != null && select == 1) {
                    mRecordSelected.add(mAllRecordSelected[i])
                }
            } else if (mAllRecordSelected[i] is List<*>) {
                val recordHead = (mAllRecordSelected[i] as List<*>)[0] as RecordHead
                val recordFileOld = (mAllRecordSelected[i] as List<*>)[4] as File
                val email = userInfo!!.email
                val recordFileName = recordFileOld.name
                if(recordHead.isSelect == 1){
                    mRecordSelected.add(mAllRecordSelected[i])
                    drone!!.caseSystemBean.log =
                        drone!!.caseSystemBean.log + email + "_" + recordFileName + ";"
                }
            }
        }

        if(!TextUtils.isEmpty(drone!!.caseSystemBean.log)){
            drone!!.caseSystemBean.isLog = 1;
        }else{
            drone!!.caseSystemBean.isLog = 0;
        }

        LogX.e("SamonLog: 选择上传的飞行记录数量 ** "+mRecordSelected.size)

        // When nothing is selected, any earlier log choice is undone and the button returns to its
        // upload label.
        if (mRecordSelected.size > 0) {
            sendRecordsLogToUs()
        } else {
            mVBind.tvUploadFlightLog.text = getString(R.string.upload_flight_log)
            drone!!.caseSystemBean.log = ""
            drone!!.caseSystemBean.isLog = 0
            mVBind.llFlightLog.visibility = View.GONE
            showWait(false)
        }
    }

    /**
     * Confirming the serial-mismatch warning continues to the same upload path that isShowTips
     * takes when there is no mismatch.
     */
    private fun showTips() {
        if (tipsDialog == null) {
            tipsDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.case_sn_tips)
                .setLeftButton("", null)
                .setRightButton(R.string.i_got_it
                ) { _, _ ->
                    if (tipsDialog!!.isShowing) {
                        tipsDialog!!.dismiss()
                    }
                    showWait(true)
                    uploadRecord()

                }.setDisListener {
                    tipsDialog = null
                }
                .build()
        }
        tipsDialog!!.show()
    }

    /**
     * Only one sync runs at a time, and a request made while one is running is dropped. 4 * 30
     * passes 120 as the month count.
     */
    private fun sendRecordsLogToUs() {
        if (synThreadRecords == null) {
            getRecordServerSynInfo(4 * 30L)
        }
    }

    /**
     * The search window runs from mouthValue periods of 30 days ago until now, in seconds. With
     * 120, it reaches 120 * 30 = 3600 days back.
     */
    private fun getRecordServerSynInfo(mouthValue: Long) {

        isQuit = false
        if (userInfo == null) {
            return
        }

        // Clears the results of any previous run before the new thread fills them.
        serviceRecordStr = ""
        serverStr = ""
        resutltBean = null
        needUploadAbnormalRecord.clear()


        if (httpClient == null) {
            httpClient = OkHttpClient()
        }
        val selectedRecords = mRecordSelected

        // The call is blocking, so it runs on its own thread; uploadSelectedRecord also runs on
        // that thread.
        synThreadRecords = Thread {
            try {
                val formBuilder = FormBody.Builder()
                val user = userInfo!!.email
                // The request is signed with a digest of the user email plus a fixed suffix.
                val sign = SystemErrorUpload.digest(user + "SIGN_SALT_PLACEHOLDER")
                val currentTimeInMillis = System.currentTimeMillis()

                formBuilder.add("act", "search")
                formBuilder.add("folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString())
                formBuilder.add("user", user)
                formBuilder.add("startTime", "" + (currentTimeInMillis - 30L * 24 * 3600 * 1000 * mouthValue) / 1000)
                formBuilder.add("endTime", "" + currentTimeInMillis / 1000)
                formBuilder.add("sign", sign)

                val formBody = formBuilder.build()
                val request = Request.Builder()
                    .url(ApiHttpClient.rebase("https://flylog.service.example/new_flight_log/api.php")).post(formBody)
                    .build()
                var response: Response? = null
                response = httpClient!!.newCall(request).execute()
                if (response != null && response.code == 200) {

                    var strData = String(response.body!!.bytes(), Charsets.UTF_8)

                    // A body containing "100" is treated as a successful search and parsed into
                    // QueryBean.
                    if (strData.contains("100")) {
                        resutltBean = gson.fromJson(strData, QueryBean::class.java)

                        if (resutltBean != null && resutltBean!!.files != null) {
                            if (resutltBean!!.files!!.size > 0) {

                                serverStr = strData
                                // When the server lists files, only the selected records whose
                                // folder name is absent from that listing are uploaded.
                                for (i in 0 until resutltBean!!.files!!.size) {
                                    val s = resutltBean!!.files!![i]
                                    serviceRecordStr += s
                                }
                                for (i in 0 until selectedRecords.size) {
                                    if (selectedRecords[i] is List<*>) {

                                        val mRecordFileOld = (selectedRecords[i] as List<*>)[4] as File
                                        val name = mRecordFileOld.name
                                        if (!serviceRecordStr!!.contains(name)) {
                                            needUploadAbnormalRecord.add(selectedRecords[i])
                                        }
                                    }
                                }
                                uploadSelectedRecord(needUploadAbnormalRecord)
                            } else {
                                serverStr = ""
                                uploadSelectedRecord(selectedRecords)
                            }
                        } else {
                            mHandler.sendEmptyMessage(UpLoadFailure)
                        }
                    } else {
                        mHandler.sendEmptyMessage(UpLoadFailure)
                    }

                } else {
                    response?.close()
                    mHandler.sendEmptyMessage(UpLoadFailure)
                }
            } catch (e: Throwable) {
                // A failure ends the wait and reports the upload failed; the finally block still
                // clears synThreadRecords so a later sync can start.
                e.printStackTrace()
                mHandler.sendEmptyMessage(UpLoadFailure)
            } finally {
                synThreadRecords = null
            }
        }
        synThreadRecords!!.start()
    }

    /**
     * Uploads each list-type entry in order on the sync thread, and skips PathRecord entries. Each
     * record folder is zipped as "email_folder.zip". The time stamp sent is parsed from the folder
     * name, in seconds. An empty list posts success at once.
     */
    private fun uploadSelectedRecord(mFileRecord: List<Any>) {

        if (mFileRecord.isNotEmpty()) {
            for (i in mFileRecord.indices) {
                if (isQuit) {
                    synThreadRecords = null
                    return
                }
                if (mFileRecord[i] is List<*>) {

                    val recordHead = (mFileRecord[i] as List<*>)[0] as RecordHead?
                    val recordFoot = (mFileRecord[i] as List<*>)[2] as RecordFoot?
                    val recordFileDate = (mFileRecord[i] as List<*>)[3] as String?
                    val recordFileOld = (mFileRecord[i] as List<*>)[4] as File
                    val email = userInfo!!.email
                    val recordFileName = recordFileOld.name
                    // A folder "F.alretraRecord" for user e becomes "e_F.alretraRecord.zip", the
                    // same name uploadRecord put in the log string minus ".zip".
                    val uploadRecordFileName = "$email" + "_" + recordFileName + ".zip"
                    // the record folder name is its start time followed by ".alretraRecord"
                    val time = recordFileName.replace(".alretraRecord".toRegex(), "")

                    var timestap: Long
                    try {
                        // An unparseable folder name falls back to the current time.
                        timestap = sdfFileAbnormalRecord!!.parse(time).time
                    } catch (e: Exception) {
                        timestap = System.currentTimeMillis()
                        e.printStackTrace()
                    }

                    zipFileAbnormalRecord =
                        FileRecord.getFileRecord().zipFile(recordFileOld.absolutePath, uploadRecordFileName)

                    val sign = SystemErrorUpload.digest(uploadRecordFileName + "SIGN_SALT_PLACEHOLDER")
                    val timeStamp = "" + timestap / 1000

                    val result = HubApi.uploadFile_flyLog_new(
                        timeStamp,
                        uploadRecordFileName,
                        Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(),
                        sign,
                        email,
                        zipFileAbnormalRecord, null
                    )
                    if (result is String) {
                        // A reply with status "100" means accepted; the zip is deleted and the
                        // upload area cleaned.
                        if (result.contains("\"status\":\"100\"")) {
                            zipFileAbnormalRecord?.delete()
                            FileRecord.cleanUpload()

                            // Success is posted only when the last entry succeeds. Every failure
                            // posts its own failure message, and the loop goes on to the next
                            // file.
                            if (i == mFileRecord.size - 1) {
                                showWait(false)

                                val message = Message()
                                message.what = UpLoadSuc
                                mHandler.sendMessage(message)
                            }
                        } else {
                            val message = Message()
                            message.what = UpLoadFailure
                            mHandler.sendMessage(message)

                        }
                    } else {
                        mHandler.sendEmptyMessage(UpLoadFailure)
                    }
                }
            }
        } else {

            showWait(false)
            val message = Message()
            message.what = UpLoadSuc
            mHandler.sendMessage(message)
        }
    }

    /**
     * The pattern must match the start-time part of record folder names for parse to succeed.
     */
    var sdfFileAbnormalRecord =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    var resutltBean: QueryBean? = null

    /**
     * Selected entries the server does not yet hold; cleared at the start of each sync.
     */
    private val needUploadAbnormalRecord = ArrayList<Any>()
    var serverStr = ""
    var localStr = ""

    /**
     * Builds mFileRecord from record folders, repairing each folder first. The folder depends on
     * login: email "old" uses the old path, no login uses the no-login path, and any other user
     * uses the base path plus the email. Head, foot, date and file lists are zipped by index into
     * five-element entries. The "old" user also gets database records and returns unsorted;
     * everyone else gets the list sorted newest first.
     */
    private fun searchAllRecordFromDB() {

        country = CountryEnum.USA.name

        if (FileRecord.isFileSave) {
            mFileRecord = ArrayList()
            mRawFileRecord = ArrayList()

            var foot: List<Any>?
            var head: List<Any>?
            var date: List<Any>?
            var fileOld: List<Any>?

            if (this.userInfoBean != null && this.userInfoBean!!.email == "old") {
                var txtrecordFilePathOld1 = FileRecord.txtrecordFilePathOld
                checkRecordFoot(txtrecordFilePathOld1)
                foot = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathOld)
                head = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathOld)
                date = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathOld)
                fileOld = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathOld)

            } else {
                if (this.userInfoBean == null) {

                    var txtrecordFilePathNoLogin1 = FileRecord.txtrecordFilePathNoLogin
                    checkRecordFoot(txtrecordFilePathNoLogin1)
                    foot = FileRecord.getFileRecord().getJsonFoot(txtrecordFilePathNoLogin1)
                    head = FileRecord.getFileRecord().getJsonHead(txtrecordFilePathNoLogin1)
                    date = FileRecord.getFileRecord().getJsonDate(txtrecordFilePathNoLogin1)
                    fileOld = FileRecord.getFileRecord().getJsonLogFile(txtrecordFilePathNoLogin1)

                } else {
                    var txtrecordFilePath1 = txtrecordFile + this.userInfoBean!!.email + File.separator
                    checkRecordFoot(txtrecordFilePath1)
                    foot = FileRecord.getFileRecord().getJsonFoot(txtrecordFilePath1)
                    head = FileRecord.getFileRecord().getJsonHead(txtrecordFilePath1)
                    date = FileRecord.getFileRecord().getJsonDate(txtrecordFilePath1)
                    fileOld = FileRecord.getFileRecord().getJsonLogFile(txtrecordFilePath1)

                }
            }

            // Assumes foot, date and fileOld have at least as many entries as head, since each is
            // read at the same index.
            if (head != null && head.isNotEmpty()) {
                for (i in head.indices) {
                    var list = ArrayList<Any>()
                    list.add(head[i])
                    list.add("")
                    list.add(foot!![i])
                    list.add(date!![i])
                    list.add(fileOld!![i])
                    mFileRecord!!.add(list)
                    mRawFileRecord!!.add(list)
                }
            }

            try {
                val list = mDataBaseHelper?.queryRecordAll(country)
                if (list != null && list.size > 0) {
                    oldVersionCount = list.size
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Each entry of the old txt folder counts as one old-version record.
            var file = File(FileRecord.txtrecordFilePathOld)
            if (file.exists()) {
                var length = file.listFiles().size
                oldVersionCount += length
            }

            if (this.userInfoBean != null) {
                if (this.userInfoBean!!.email == "old") {
                    try {
                        mAllRecord = mDataBaseHelper?.queryRecordAll(country)
                        mFileRecord!!.addAll(mAllRecord!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return
                }
            }

            mAllRecord = ArrayList()

            // The sort happens in place and returns the same list, so afterwards mFileRecord and
            // mRawFileRecord refer to one list object.
            mFileRecord = getTimeDescendingData(mFileRecord!!) as MutableList<Any>

            mRawFileRecord = getTimeDescendingData(mFileRecord!!) as MutableList<Any>

        } else {

            try {
                mFileRecord = ArrayList()
                mAllRecord = mDataBaseHelper?.queryRecordAll(country)
                mFileRecord!!.addAll(mAllRecord!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sorts the list in place by the date string at index 3, newest first, and returns the same
     * list. Entries must be ArrayLists; only the list-built path reaches this sort. Unparseable
     * dates become 0 and sort last.
     */
    private fun getTimeDescendingData(list: List<Any>): List<Any> {
        Collections.sort<Any>(list, object : Comparator<Any> {
            override fun compare(orderItem1: Any, orderItem2: Any): Int {
                val list1 = orderItem1 as ArrayList<*>
                val date1 = list1[3].toString()
                val stamp1 = dateToStamp(date1)
                val list2 = orderItem2 as ArrayList<*>
                val date2 = list2[3].toString()
                val stamp2 = dateToStamp(date2)
                return if (stamp1 < stamp2) {
                    //降序
                    1
                } else if (stamp1 > stamp2) {
                    -1
                } else {
                    0
                }
            }
        })
        return list
    }

    /**
     * Returns 0 for a null or unparseable string instead of throwing.
     */
    fun dateToStamp(s: String?): Long {
        var ts: Long =0
        try {
            val sdf =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val  date = sdf.parse(s)
             ts = date.getTime()
        } catch ( e:Exception) {
        }
        return ts
    }

    /**
     * Checks every subfolder. Missing flyHeader or flyItems files are created empty. A missing
     * footer is built from the items, and an existing but unreadable footer is rebuilt. Any
     * exception is logged and skips the remaining folders.
     */
    private fun checkRecordFoot(filepath: String) {
        try {
            var directory = File(filepath)
            // 在目标目录下创建这个文件夹
            if (!directory.exists()) {
                directory.mkdirs()
            }
            var folders = directory.listFiles()
            // A path that is not a readable directory gives a null listing here, and the exception
            // lands in the catch below.
            for (folder in folders!!) {
                if (folder != null) {
                    var path = folder.absolutePath
                    var files = folder.listFiles()

                    var resultFileName = ""
                    var logUtil: File? = null
                    if (files != null && files.isNotEmpty()) {
                        for (z in files.indices) {
                            var logFile = files[z]
                            // File names are joined with "___" so the checks below can test
                            // whether each kind of file is present.
                            resultFileName += logFile.name + "___"
                            if (logFile != null) {
                                if (logFile.name.contains("flyItems")) {
                                    logUtil = logFile
                                }
                            }
                        }
                    }
                    if (!resultFileName.contains("flyHeader")) {
                        FileRecord.getFileRecord().saveJsonSingleHead(folder.absolutePath + File.separator + "flyHeader.txt")
                    }
                    if (!resultFileName.contains("flyItems")) {
                        FileRecord.getFileRecord().saveJsonSingleItem(folder.absolutePath + File.separator + "flyItems.txt")
                    }
                    // resultFileName was built before creation, so a folder whose items file was
                    // only just created gets no footer on this pass.
                    if (!resultFileName.contains("flyFooter") && resultFileName.contains("flyItems")) {
                        genFoot(logUtil!!, false)
                    } else {
                        val jsonSingleFoot = FileRecord.getFileRecord().getJsonSingleFoot(folder.absolutePath + File.separator + "flyFooter.txt")
                        if (jsonSingleFoot == null && resultFileName.contains("flyItems")) {
                            genFoot(logUtil!!, true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogX.e(e?.message)
        }
    }


    /**
     * Builds a footer from the folder's items. Max speed and altitude come from all items;
     * distance and position come from the last item; count is the item total. Time fields are
     * empty and city is the no-satellite text. For example, speeds 3, 7 and 5 give maxSpeed "7.0".
     */
    private fun genFoot(itemFile: File, ishaveFoot: Boolean) {
        var path = itemFile.parentFile.absolutePath
        var list = FileRecord.getFileRecord().getFileJsonItem(path) as List<RecordItem>?
        if (list == null || list.size == 0) {
            if (!ishaveFoot) {
                FileRecord.getFileRecord().saveJsonSingleFoot(itemFile.parentFile.absolutePath + File.separator + "flyFooter.txt")
            }
            return
        }
        var city = getString(R.string.record_fly_no_satellite_signal)
        var listSpeed: MutableList<Double> = mutableListOf()
        var listAlt: MutableList<Double> = mutableListOf()
        for (item: RecordItem in list) {
            listSpeed.add(item.speed.toDouble())
            listAlt.add(item.alt.toDouble())
        }
        var maxSpeed = Collections.max(listSpeed)
        var maxAlt = Collections.max(listAlt)

        var sumDis = list.get(list.size - 1).sumDis
        val recordNum = "" + list.size
        val planeLAL = list.get(list.size - 1).planeLAL

        val footer = RecordFoot()

        footer.code = ""

        footer.timestart = ""
        footer.timeend = ""
        footer.time = ""
        footer.isKill = "" + 0
        footer.sumDis = sumDis
        footer.planeLAL = planeLAL
        footer.num = recordNum
        footer.maxAlt = maxAlt?.toString()
        footer.maxSpeed = maxSpeed.toString()
        footer.city = city
        FileRecord.getFileRecord().saveJsonFoot2TxtBug(footer, itemFile.parentFile.absolutePath)
    }

    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Called by the dialog and replaces the whole previous selection.
     */
    override fun onUploadRecordListener(view: View?, mRecordList: List<Any>?) {
        mAllRecordSelected.clear()
        mAllRecordSelected.addAll(mRecordList!!)
        LogX.e("SamonLog: 选择完飞行记录总数量 ** " + mAllRecordSelected.size)
    }

    /**
     * Responses are told apart by their request URL: the product list, the case submission and
     * each picture upload. A code of 1 means success for all three.
     */
    private var onDataListener = object:OkHttpUtil.OnDataListener{
        override fun onResponse(
            url: String?,
            json: String?,
            headers: Headers?,
            response: Response?
        ) {

            when {
                url!!.contains("https://after-sale.service.example/index/service/products.html") -> {
                    LogX.e("SamonLog: 获取所有飞机机型  " + json)
                    val droneType = gson.fromJson(json, SelectDroneSpinerData::class.java)
                    if (droneType.code == 1) {
                        selectDroneParameterList.addAll(droneType.data)
                        selectDroneSpinnersPopWindow = SpinerPopWindowSelectDrone(
                            activity,
                            selectDroneParameterList,
                            spinerPopWindowSelectDroneListener
                        )
                    } else {
                        showShortToast(droneType.message)
                    }
                }
                url.contains("https://after-sale.service.example/index/cases/app.html") -> {
                    LogX.e("SamonLog: 添加案例  " + json)
                    showWait(false)
                    val isLoginValidDataBean = gson.fromJson(json, OQCBaseDataBean::class.java)
                    showShortToast(isLoginValidDataBean.message)
                    // An accepted case closes the host activity, leaving the form state in the
                    // bean.
                    if (isLoginValidDataBean.code == 1) {
                        activity?.finish()
                    }
                }
                url.contains("https://after-sale.service.example/index/cases/uploads.html") -> {
                    LogX.e("SamonLog: 添加案例图片  " + json)
                    if(loadTimes >= maxLoadTimes) {
                        showWait(false)
                    }
                    val callBackImgUrl = gson.fromJson(json, CallBackImgUrlBean::class.java)
                    if (callBackImgUrl.code == 1) {
                        // Each successful picture upload adds its server URL to imagePaths, so the
                        // grid and addCase use server URLs rather than local paths.
                        drone!!.caseSystemBean.imagePaths.add(callBackImgUrl.data.url)
                        selectImgAdapter?.setNewData(drone!!.caseSystemBean.imagePaths)
                    } else {
                        showShortToast(callBackImgUrl.message)
                    }
                }
            }
        }

        // Any request failure hides the wait indicator and shows the network error toast.
        override fun onFailure(url: String?, error: String?) {
            showWait(false)
            showShortToast(R.string.net_error_tip)
        }
    }

    private var spinerPopWindowSelectDroneListener: SpinerPopWindowSelectDrone.SpinerPopWindowSelectDroneListener =
        object : SpinerPopWindowSelectDrone.SpinerPopWindowSelectDroneListener {
            override fun onItemClick(
                //item是点击后显示的数据
                view: android.view.View?,
                item: String,
                pos: Int
            ) {
                // Stores the clicked name and its list position. The position becomes productId,
                // which addCase sends.
                if (selectDroneSpinnersPopWindow != null && selectDroneSpinnersPopWindow!!.isShowing) {
                    selectDroneSpinnersPopWindow!!.dismiss()
                }
                mVBind.tvAircraftType.text = item
                drone!!.caseSystemBean.productName = item
                drone!!.caseSystemBean.productId = pos
            }
        }

    /**
     * Compresses each picked file and uploads it separately, counting sends in loadTimes. The URLs
     * arrive later through onDataListener. A null intent uploads nothing.
     */
    override fun myOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CAMERA_CODE) {
            if(data != null) {
                loadTimes = 0
                for(i in 0 until data.getStringArrayListExtra("selectItems")!!.size) {
                    val file = CompressHelper.getDefault(activity).compressToFile(File(data.getStringArrayListExtra("selectItems")!![i]))
                    SamApi.addCasePicture(onDataListener, file)
                    loadTimes++
                }
            }
        }
    }

    /**
     * These setters are called by the text watchers on every edit.
     */
    fun setPhoneNum(phoneNum : String){
        drone!!.caseSystemBean.phoneNum = phoneNum
    }

    fun setSNCode(snCode : String){
        drone!!.caseSystemBean.snCode = snCode
    }

    fun setDescriptiveProblem(descriptiveProblem : String){
        drone!!.caseSystemBean.descriptiveProblem = descriptiveProblem
    }

    /**
     * Bound to the main looper so the sync thread's results can touch views.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message){
            super.handleMessage(msg)
            when (msg.what) {
                UpLoadSuc -> {
                    showShortToast(R.string.alretra_tv_upload_success)
                    mVBind.tvUploadFlightLog.text = getString(R.string.flight_log_modify)
                    // On success, the log list is shown one name per line, without the trailing
                    // ";".
                    if(drone!!.caseSystemBean.log != null && drone!!.caseSystemBean.log.length > 0) {
                        mVBind.llFlightLog.visibility = View.VISIBLE
                        val logs = drone!!.caseSystemBean.log
                        val realLogs = if (logs.isNotEmpty()) {
                            logs.substring(0, drone!!.caseSystemBean.log.length - 1)
                        } else {
                            drone!!.caseSystemBean.log
                        }
                        mVBind.tvFlightLog.text = realLogs.replace(";", "\n")
                    }
                }
                // On failure, log and isLog are cleared so the case no longer carries log names.
                UpLoadFailure -> {
                    showWait(false)
                    showShortToast(R.string.alretra_tv_upload_failure)
                    drone!!.caseSystemBean.log = ""
                    drone!!.caseSystemBean.isLog = 0
                }
            }
        }
    }

    /**
     * Gson target for the server's search reply. files holds the stored file names, which are
     * concatenated into serviceRecordStr.
     */
    class QueryBean {
        var files: List<String>? = null
        var status: String? = null
    }
}
