/*
 * Shows a promotional banner dialog whose image and button area are sized from the banner's
 * width-to-height ratio, loads the banner with Glide, and reports the join and close taps to the
 * caller with the activity URL. A "no prompts" toggle keeps a JSON list of opted-out banner ids in
 * preferences under NO_PROMPTS_ACTIVE_IDS, adding or removing this dialog's id on each toggle. The
 * init block at the bottom stores the constructor arguments; onCreate builds the view and then
 * calls init(). show(Activity) displays the dialog while it is briefly non-focusable so the host's
 * system UI state is kept.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogPromotionalActivitiesBinding
import com.alretra.drone.utils.preference.PreferencesUtils

/**
 * @description : 推广活动弹窗
 */
class PromotionalActivitiesDialog(
    context: Context,
    activity_banner: String,
    url: String,
    mListener: PromotionalActivitiesDialogListener,
    width: Int,
    height: Int,
    bannerId: Int
) :
    Dialog(context, R.style.dialog_style) {

    private lateinit var mVDBind: DialogPromotionalActivitiesBinding
    private val mCntext: Context
    private val activityBanner: String
    private val activityUrl: String
    private val listener: PromotionalActivitiesDialogListener
    private val bannerWidth: Int
    private val bannerHeight: Int
    private val activeId: Int
    /**
     * Scratch list reused by the toggle handler; it is cleared and then replaced by the parsed
     * stored list on each tap, and is never read back from preferences here.
     */
    private var activeIds: MutableList<String>
    private val gson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVDBind = DialogPromotionalActivitiesBinding.inflate(LayoutInflater.from(mCntext))
        setContentView(mVDBind.root)

        val window = window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.height = DisplayUtil.getScreenHeight(mCntext)
        layoutParams.width = DisplayUtil.getScreenWidth(mCntext)
        layoutParams.gravity = Gravity.CENTER
        // The window animation has to be set before the window is shown so that it applies to the
        // entry transition.
        window.setWindowAnimations(R.style.animTranslateCenter)
        window.attributes = layoutParams
        init()
    }

    private fun init() {
        LogX.e(
            "SamonLog# banner width: $bannerWidth height: $bannerHeight  bannerHeight / bannerWidth： ${
                bannerHeight.toFloat() / bannerWidth.toFloat()
            }"
        )
        val displayMetrics = mCntext.resources.displayMetrics
        // Image width is four fifths of the screen width, using integer math; height keeps the
        // banner ratio. Example: screen width 1080 gives 4320 / 5 = 864, and a 750×1000 banner
        // gives 864 × 1.333 ≈ 1152.
        mVDBind.ivActivityImg.layoutParams.width = displayMetrics.widthPixels * 4 / 5
        mVDBind.ivActivityImg.layoutParams.height =
            (displayMetrics.widthPixels * 4 / 5 * (bannerHeight.toFloat() / bannerWidth.toFloat())).toInt()
        mVDBind.ivActivityImg.requestLayout()

        // The button area gets the same box as the image, so its clickable region matches the
        // banner exactly.
        mVDBind.rlBtn.layoutParams.width = displayMetrics.widthPixels * 4 / 5
        mVDBind.rlBtn.layoutParams.height =
            (displayMetrics.widthPixels * 4 / 5 * (bannerHeight.toFloat() / bannerWidth.toFloat())).toInt()
        mVDBind.rlBtn.requestLayout()

        LogX.e("SamonLog# Dialog bannerImg width: ${mVDBind.ivActivityImg.layoutParams.width} height: ${mVDBind.ivActivityImg.layoutParams.height}")
        // Glide loads the banner into the already-sized ImageView.
        Glide.with(mCntext).load(activityBanner).into(mVDBind.ivActivityImg)

        // The toggle always starts unchecked, whatever ids are already stored.
        mVDBind.ivNoPrompts.isSelected = false
        // Join and close both dismiss first and then pass the tapped view and the URL to the
        // listener, which tells the two actions apart by the view.
        mVDBind.tvJoinActivity.setOnClickListener {
            dismiss()
            listener.promotionalActivitiesDialogEvent(it,activityUrl)
        }
        mVDBind.ivClose.setOnClickListener {
            dismiss()
            listener.promotionalActivitiesDialogEvent(it,activityUrl)
        }
        mVDBind.ivNoPrompts.setOnClickListener {
            mVDBind.ivNoPrompts.isSelected = !mVDBind.ivNoPrompts.isSelected
            // 清空数组
            activeIds.clear()
            if (mVDBind.ivNoPrompts.isSelected){
                if (TextUtils.isEmpty(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS",""))){
                    activeIds.add(activeId.toString())
                    PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS",gson.toJson(activeIds))
                }else{
                    // Gson returns a mutable list for the List<String> token, so the id can be
                    // appended; no duplicate check is made, so re-checking adds the id again.
                    activeIds = gson.fromJson(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS",""),object : TypeToken<List<String>>(){}.type)
                    activeIds.add(activeId.toString())
                    PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS",gson.toJson(activeIds))
                }
                LogX.e("SamonLog# 勾选不再提示 id: $activeIds ")
            }else{
                // Unchecking with an empty stored value writes nothing; otherwise only the first
                // matching id is removed and the list is saved back.
                if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS",""))){
                    activeIds = gson.fromJson(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS",""),object : TypeToken<List<String>>(){}.type)
                    activeIds.remove(activeId.toString())
                    PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS",gson.toJson(activeIds))
                }
                LogX.e("SamonLog# 取消勾选不再提示 id: $activeIds ")
            }
        }
    }

    /**
     * The sequence matches the other dialogs: set not focusable, show, clear the flag, then push
     * the layout so the change takes effect.
     */
    fun show(context: Activity) {
        val window = window

        //设置 Dialog 不可获取焦点
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show() //显示 Dialog

        //显示完毕，清除标记 Dialog 可获取焦点
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        //更新 Dialog 布局
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.updateViewLayout(window.decorView, window.attributes)
    }

    interface PromotionalActivitiesDialogListener {
        fun promotionalActivitiesDialogEvent(v: View,webUrl:String)
    }

    /**
     * Runs at construction, long before onCreate, so every field is already set by the time the
     * view is built in show().
     */
    init {
        mCntext = context
        activityBanner = activity_banner
        activityUrl = url
        listener = mListener
        bannerWidth = width
        bannerHeight = height
        activeId = bannerId
        activeIds = mutableListOf()
        gson = Gson()
    }
}
