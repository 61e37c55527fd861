/*
 * Shows one after-sales case, chosen by the integer "id" intent extra, and lets a case that is
 * still pending be deleted. initWidget requests the details through SamApi, and both requests
 * report to the same onDataListener, which tells the replies apart by the endpoint in the url. A
 * details reply is parsed by Gson into caseDetailsBean; when its code is 1, updateView fills the
 * labels, the two image grids and the section that matches the state. A successful delete reply
 * returns RESULT_OK and closes the screen. The image URL lists are fields so that the preview
 * click listeners open exactly what the grids show.
 */
package com.alretra.drone.activities.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cc.shinichi.library.ImagePreview
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.activities.bean.CaseDetailsBean
import com.alretra.drone.adapters.ImgsAdapter
import com.alretra.drone.databinding.ActivityCaseDetailsBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * Description：案例详情页
 */
class CaseDetailsActivity : BaseActivity<BasePresenter, ActivityCaseDetailsBinding>() {

    /**
     * Holds the latest parsed details reply whatever its code, and the delete click reads the case
     * id and email from it later.
     */
    var caseDetailsBean : CaseDetailsBean? = null
    /**
     * Defaults to 0 when the caller passed no "id" extra, and that 0 is still sent to the server.
     */
    private var id = 0
    private var gson : Gson = Gson()
    /**
     * Backs the user image grid and is passed to ImagePreview, so a grid index i opens the same
     * picture in the preview.
     */
    var listImgs : ArrayList<String> = ArrayList()
    /**
     * Same role as listImgs, for the analysis images shown once a case is processed.
     */
    var listAnalysisImages: ArrayList<String> = ArrayList()

    /**
     * One listener serves both requests and branches on which endpoint the url contains, so a
     * reply from any other url is ignored.
     */
    private var onDataListener : OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener{
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            if (url!!.contains("https://after-sale.example/index/cases/appDetails.html")){
                LogX.e("AppLog: 案例详情  $json")
                // A code of 1 means success; any other code shows the server's message and leaves
                // the views untouched.
                caseDetailsBean = gson.fromJson(json,CaseDetailsBean::class.java)
                if (caseDetailsBean!!.code == 1)
                    updateView(caseDetailsBean!!)
                else
                    showShortToast(caseDetailsBean!!.message)

            }else if (url.contains("https://after-sale.example/index/cases/appDelete.html")){
                LogX.e("AppLog: 案例删除  $json")
                // Parsed as a plain JSONObject rather than a bean, because only "code" and
                // "message" are read.
                var obj = JSONObject(json)
                if (obj.getInt("code") == 1){
                    val intent = Intent()
                    // Returning RESULT_OK tells the caller that the case is gone, so it can
                    // refresh its list.
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
                // Runs after either branch, so the server message is shown on success as well as
                // on failure.
                showShortToast(obj.getString("message"))
            }
        }

        override fun onFailure(url: String?, error: String?) {
            // A failure of either request shows the same generic network error.
            showShortToast(R.string.net_error_tip)
        }

    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun initWidget() {
        initBar(mVBind.llCaseDetailsGen)
        initTitle()
        id = intent.getIntExtra("id",0)
        LogX.e("AppLog: id  $id")
        // The request is asynchronous, so the views stay empty until onDataListener calls
        // updateView.
        SamApi.getCaseDetails(this,onDataListener,id)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    private fun initTitle() {
        mVBind.tvTitle.text = getString(R.string.case_system_declaration_and_inquiry)
        mVBind.rlBack.setOnClickListener(onClick)
    }

    private fun updateView(caseDetailsBean: CaseDetailsBean) {
        // A reply without data changes nothing. Each label is a localized prefix plus the server
        // value, and losted 0 reads as "no" while any other value reads as "yes".
        if (caseDetailsBean.data != null){
            //序号
            mVBind.tvCaseCode.text = getString(R.string.case_num) + caseDetailsBean.data!!.repair_id
            //复制序号
            mVBind.tvCopyCaseCode.setOnClickListener {
                CopyUtils.copyStringToClipBoard(this,mVBind.tvCaseCode.text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            //手机号
            mVBind.tvUserPhone.text = getString(R.string.user_phone_num) + caseDetailsBean.data!!.phone
            //飞行器型号
            mVBind.tvAircraftType.text = getString(R.string.aircraft_type) + caseDetailsBean.data!!.product_name
            //飞行器序列号
            mVBind.tvAircraftSnCode.text = getString(R.string.aircraft_sn_num) + caseDetailsBean.data!!.serial_number
            //案例描述
            mVBind.tvCaseDescription.text = getString(R.string.case_description) + caseDetailsBean.data!!.title
            //是否丢失
            mVBind.tvIsLost.text = getString(R.string.is_lost) + if (caseDetailsBean.data!!.losted == 0) getString(R.string.setting_no) else getString(R.string.setting_yes)
            //飞行日志
            if (caseDetailsBean.data!!.log != null){
                mVBind.llFlightLog.visibility = View.VISIBLE
                // Log entries are separated by ';' and shown one per line, so "a;b" becomes two
                // lines.
                mVBind.tvFlightLog.text = caseDetailsBean.data!!.log!!.replace(";","\n")
            }else{
                mVBind.llFlightLog.visibility = View.GONE
            }
            //用户上传的图片
            if (caseDetailsBean.data!!.imgs.size > 0){
                mVBind.rlUserUploadImg.visibility = View.VISIBLE
                // Cleared before refilling so that a repeated reply does not append duplicate
                // URLs.
                listImgs.clear()
                for (i in caseDetailsBean.data!!.imgs.indices) {
                    listImgs.add(caseDetailsBean.data!!.imgs[i].imgs_urls)
                }
                // Lays the images out three per row.
                mVBind.rvUserUploadImg.layoutManager =GridLayoutManager(activity,3)
                val imgsAdapter = ImgsAdapter(activity,imgClickListener, R.layout.item_imgs_list, listImgs)
                mVBind.rvUserUploadImg.adapter = imgsAdapter
            }else{
                mVBind.rlUserUploadImg.visibility = View.GONE
            }
            //处理状态
            when(caseDetailsBean.data!!.done){
                //已提交，待处理
                0 ->{
                    // State 0 means submitted and waiting. It is the only state that shows the
                    // delete button and attaches the click handler to it.
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_untreated)
                    mVBind.tvCaseState.visibility = View.VISIBLE
                    mVBind.tvCaseState.text = getString(R.string.case_state_tips2)
                    mVBind.tvCaseState.setTextColor(ContextCompat.getColor(this, R.color.color_EC7832))
                    mVBind.tvCaseState.setBackgroundResource(R.drawable.shape_solid_f5dabd_5dp)

                    mVBind.llCaseOutcome.visibility = View.GONE
                    mVBind.tvDelete.visibility = View.VISIBLE
                    mVBind.tvDelete.setOnClickListener(onClick)
                }
                //处理中
                1 ->{
                    // State 1 means processing: the outcome section stays hidden and no delete
                    // handler is attached.
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_processing)
                    mVBind.tvCaseState.visibility = View.VISIBLE
                    mVBind.tvCaseState.text = getString(R.string.case_state_tips1)
                    mVBind.tvCaseState.setTextColor(ContextCompat.getColor(this, R.color.color_1C98F8))
                    mVBind.tvCaseState.setBackgroundResource(R.drawable.shape_solid_d7edff_5dp)

                    mVBind.llCaseOutcome.visibility = View.GONE
                }
                //已处理
                2 ->{
                    // State 2 means processed: the badge text is hidden, and the outcome section
                    // shows the formatted update_time, the analysis, any analysis images and the
                    // result.
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.icon_case_report_and_query_has_been_completed)
                    mVBind.tvCaseState.visibility = View.GONE

                    mVBind.llCaseOutcome.visibility = View.VISIBLE
                    //处理时间
                    mVBind.tvProcessingTime.text = getString(R.string.processing_time) + TimeUtil.formatData(TimeUtil.dateFormat,caseDetailsBean.data!!.update_time)
                    //分析描述
                    mVBind.tvAnalysisDescription.text = getString(R.string.analysis_description) + caseDetailsBean.data!!.description
                    //分析描述图片
                    if (caseDetailsBean.data!!.imgs1.size>0){
                        mVBind.tvAnalysisImage.visibility = View.VISIBLE
                        mVBind.rlAnalysisImage.visibility = View.VISIBLE

                        // Cleared for the same reason as listImgs.
                        listAnalysisImages.clear()
                        for (i in caseDetailsBean.data!!.imgs1.indices) {
                            listAnalysisImages.add(caseDetailsBean.data!!.imgs1[i].imgs_urls1)
                        }
                        mVBind.rvAnalysisImage.layoutManager =GridLayoutManager(activity,3)
                        val analysisImagesAdapter = ImgsAdapter(activity,analysisImageClickListener, R.layout.item_imgs_list, listAnalysisImages)
                        mVBind.rvAnalysisImage.adapter = analysisImagesAdapter
                    }else{
                        mVBind.tvAnalysisImage.visibility = View.GONE
                        mVBind.rlAnalysisImage.visibility = View.GONE
                    }
                    //处理结果
                    mVBind.tvProcessingResult.text = getString(R.string.processing_result) + caseDetailsBean.data!!.content
                }
            }
        }
    }


    /**
     * AntiShake.check ignores a quick repeat tap on the same view id; otherwise the preview opens
     * at the tapped index over the whole list.
     */
    private var imgClickListener = ImgsAdapter.MyClickListener { v, i ->
        if (AntiShake.check(v.id)) {
            return@MyClickListener
        }
        ImagePreview
            .getInstance()
            .setContext(activity)
            .setIndex(i)
            .setImageList(listImgs)
            .start()
    }

    private var analysisImageClickListener = ImgsAdapter.MyClickListener { v, i ->
        if (AntiShake.check(v.id)) {
            return@MyClickListener
        }
        ImagePreview
            .getInstance()
            .setContext(activity)
            .setIndex(i)
            .setImageList(listAnalysisImages)
            .start()
    }

    /**
     * Shared by the back button and the delete button, with the same debounce.
     */
    private val onClick = View.OnClickListener {v ->
        if (AntiShake.check(v.id)) {
            return@OnClickListener
        }
        when(v.id){
            R.id.rlBack ->{
                this.finish()
            }
            R.id.tvDelete ->{
                // Sends the case id and email from the loaded reply. This handler is attached only
                // after a state-0 reply, so the data is present whenever it runs.
                SamApi.deleteCase(this,onDataListener,caseDetailsBean!!.data!!.id,caseDetailsBean!!.data!!.email)
            }
        }

    }

}
