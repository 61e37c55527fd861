/*
 * Shows a device's value-add service panel: its name, its replacement-service state,
 * remote-control binding and the Fidou certification entry points. initWidget reads the
 * MyEquipment from arguments and attaches click handlers only when
 * DevicInfoUtil.obtainDevicCareRefresh accepts the serial number. It then calls setBindInfo, which
 * fills the name and asks the presenter for the replacement status. The presenter answers through
 * onCanReplaceService, which maps the response code into serviceState and redraws through
 * setReplaceServiceState and setFeidiCertifica. Unbinding runs from a confirm dialog to
 * postUnBindService, and onUnBindService then opens DealResultActivity.
 */
package com.alretra.drone.equipmentManage.fragment

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseColor
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ValueAddFragmentBinding
import com.alretra.drone.equipmentManage.activity.BindRemoteControlDesActivity
import com.alretra.drone.equipmentManage.activity.DealResultActivity
import com.alretra.drone.equipmentManage.activity.FidouCertificaNoticeActivity
import com.alretra.drone.equipmentManage.activity.FidouCertificaStateActivity
import com.alretra.drone.equipmentManage.activity.ReplacementServiceActivity
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.SynAirBus
import com.alretra.drone.equipmentManage.dialog.FCNoticeDialog
import com.alretra.drone.equipmentManage.mvp.contract.ValueAddServiceContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.ValueAddServicePresenterImpl
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 增值服务
 */
class ValueAddServiceFragment : BaseFragment<ValueAddServicePresenterImpl, ValueAddFragmentBinding>(),
    ValueAddServiceContract.View {

    /**
     * Holds the most recently created instance; both factories overwrite it and onDestroy sets it
     * back to null.
     */
    companion object {

        private var mFragment: ValueAddServiceFragment? = null

        /**
         * Gives the fragment an empty, non-null arguments Bundle with no "AIRBEAN" entry.
         */
        fun newInstance(): ValueAddServiceFragment? {
            mFragment = ValueAddServiceFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment
        }

        /**
         * Stores the device under "AIRBEAN", the same key initWidget reads back.
         */
        fun newInstance(device: MyEquipment): ValueAddServiceFragment? {
            mFragment = ValueAddServiceFragment()
            val bundle = Bundle()
            bundle.putParcelable("AIRBEAN", device)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the companion reference when this fragment is destroyed, so mFragment no longer
        // points at it.
        mFragment = null
    }

    /**
     * Left empty, so a call to it changes nothing on screen; messages reach the user through
     * showMessage instead.
     */
    override fun showErrorView(msg: String) {
    }

    override fun initPresenter(): ValueAddServicePresenterImpl {
        // The presenter gets this view and answers through onUnBindService, onCanReplaceService
        // and showMessage.
        return ValueAddServicePresenterImpl(this)
    }

    /**
     * Read from preferences in initWidget; its email is compared with device.email before
     * certification, binding and unbinding.
     */
    private var userInfo : UserInfoResponse? = null
    private var device: MyEquipment? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Holds 1 to 5 as mapped in onCanReplaceService; a reply with an unmapped code keeps the
     * previous value, starting from 1.
     */
    private var serviceState: Int = 1
    /**
     * Kept as a field so the dismiss listener can call userOnDismiss on the same dialog instance.
     */
    private var ilgChangeDialgo: CommonDialog? = null

    /**
     * Covers the first part of the notice text: a click does nothing, and the text keeps the
     * span's default drawing without an underline.
     */
    private val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    /**
     * Covers the second part of the notice text, drawn red without an underline; a click opens the
     * FC notice dialog.
     */
    private val clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            showFCNoticeDialog()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(AlretraDroneApplication.application, R.color.red)
            ds.isUnderlineText = false
        }
    }

    fun setDeviceData(device: MyEquipment) {
        // Replacing the device and calling setBindInfo sends a new replacement-status query for
        // the new serial number; the view binding must already exist because setBindInfo uses
        // mVBind!!.
        this.device = device
        setBindInfo()
    }

    override fun initWidget() {
        // Without "AIRBEAN" in arguments (the no-argument factory) the page is left as laid out,
        // with no query and no click handlers.
        device = arguments?.getParcelable<MyEquipment>("AIRBEAN") ?: return
        app = AlretraDroneApplication.application as AlretraDroneApplication?
        drone = app?.drone
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // The spinner started here is closed by the presenter's reply to the query that
        // setBindInfo sends, through onCanReplaceService or showMessage.
        showWait(true)
        // When this check fails, the title changes, the certification sections are hidden and none
        // of the click handlers below are attached.
        if (DevicInfoUtil.obtainDevicCareRefresh(context, device?.serial_number!!)){
            mVBind!!.tvReplaceServiceStateTitle.text = getString(R.string.equ_text14)
            mVBind!!.rlFeidiCertificaState.visibility = View.VISIBLE
            mVBind!!.llFidouCertificaNotice.visibility = View.VISIBLE
            // Runs its checks in order: linked email, email matching the user, USB link, remote SN
            // read from the drone, remote SN stored on the device, the two SNs equal, and the
            // aircraft not connected; the first failing check shows its toast and stops.
            mVBind!!.applyFidouCertifica.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (TextUtils.isEmpty(device?.email)){
                        showShortToast(getString(R.string.not_associated))
                        return
                    }
                    if (userInfo?.email != device?.email) {
                        showShortToast(getString(R.string.device_net_tip10))
                        return
                    }

                    // Both !! here throw if the drone or its connection status is null.
                    var usbConnect = drone?.airConnectionStatus?.isUSBConnect!!
                    if (!usbConnect){
                        showShortToast(getString(R.string.please_connect_control))
                        return
                    }
                    if (TextUtils.isEmpty(drone?.airBaseParameters?.controlSN)) {
                        showShortToast(getString(R.string.devicemanager_notGetRemoteSn))
                        return
                    }
                    if (device?.remote == null || TextUtils.isEmpty(device?.remote?.remote_sn)){
                        showShortToast(getString(R.string.device_net_tip27))
                        return
                    }
                    if (device?.remote?.remote_sn != drone?.airBaseParameters?.controlSN){
                        showShortToast(getString(R.string.device_net_tip19))
                        return
                    }
                    // The notice activity opens only when the aircraft link is off; a live link
                    // shows a toast instead.
                    var airConnection = drone?.airConnectionStatus?.isAirConnection!!
                    if (airConnection){
                        showShortToast(getString(R.string.device_net_tip20))
                        return
                    }else{
                        val bundle = Bundle()
                        bundle.putParcelable("AIRBEAN", device)
                        openActivity(FidouCertificaNoticeActivity::class.java, bundle)
                    }
                }
            })
            mVBind!!.tvBindControl.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Binding needs a live aircraft link; without one only a toast is shown.
                    var airConnection = drone?.airConnectionStatus?.isAirConnection!!
                    if (airConnection){
                        // A device linked to another account's email returns with no feedback.
                        if (!TextUtils.isEmpty(device?.email) && userInfo?.email != device?.email) return
                        // A device that already has a remote SN goes to the unbind confirmation
                        // instead of the bind screen.
                        if (device?.remote != null && !TextUtils.isEmpty(device?.remote!!.remote_sn)){
                            illegalChange()
                            return
                        }
                        val bundle = Bundle()
                        bundle.putParcelable("AIRBEAN", device)
                        openActivity(BindRemoteControlDesActivity::class.java, bundle)
                    }else{
                        showShortToast(getString(R.string.VideoEdit_LinkAircraftNotice))
                    }
                }
            })

            mVBind!!.applyReplacement.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("AIRBEAN", device)
                // In test mode isLunarCnSetting chooses the screen; otherwise Constants.isForeign
                // does, and either check picks between the replacement screen and the
                // certification-state screen.
                if (Utils.isTestMode()){ //测试模式按设置选择跳转页面
                    if (Utils.isLunarCnSetting()){
                        openActivity(ReplacementServiceActivity::class.java, bundle)
                    }else{
                        openActivity(FidouCertificaStateActivity::class.java, bundle)
                    }
                }else{
                    if (Constants.isForeign()) {
                        openActivity(ReplacementServiceActivity::class.java, bundle)
                    }else{ //国内先查看届度证明状态
                        openActivity(FidouCertificaStateActivity::class.java, bundle)
                    }
                }
            }

            var noticeText = getString(R.string.equ_text13)
            var noticeLink = getString(R.string.equ_text14)
            // Span ranges follow the string lengths: with noticeText 5 long and noticeLink 3,
            // clickableSpan covers 0 to 5 and clickableSpan2 covers 5 to 8.
            var fullNotice = noticeText + noticeLink
            var style = SpannableStringBuilder()
            style.append(fullNotice)
            style.setSpan(clickableSpan, 0, noticeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(clickableSpan2, noticeText.length, fullNotice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is needed for taps on the ClickableSpans to reach onClick.
            mVBind!!.tvFidouCertificaNotice.movementMethod = LinkMovementMethod.getInstance()
            mVBind!!.tvFidouCertificaNotice.text = style
        }else{
            mVBind!!.tvReplaceServiceStateTitle.text = getString(R.string.alretra_care_refresh6)
            mVBind!!.rlFeidiCertificaState.visibility = View.GONE
            mVBind!!.llFidouCertificaNotice.visibility = View.GONE
        }
        // Runs in both branches, so the replacement query is always sent and the spinner is later
        // closed by its reply.
        setBindInfo()

        // Each SynAirBus event is observed on the main thread and reruns setBindInfo, which sends
        // another status query; the subscription is handed to addSubscription.
        addSubscription(RxBus.getDefault().toObservableSticky(SynAirBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Skips the refresh while the host is finishing.
                if (!context.isFinishing){
                    setBindInfo()
                }
            })
    }

    private fun showFCNoticeDialog(){
        FCNoticeDialog(context).show()
    }

    private fun illegalChange() {
        // The right button sends the unbind request and then dismisses; the left button only
        // dismisses.
        ilgChangeDialgo = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.TIPS).setContent(R.string.equ_text22)
            .setRightButton(R.string.setting_yes) { dialog: DialogInterface, which: Int ->
                postUnBindService()
                dialog.dismiss()
            }
            .setDisListener { dialog: DialogInterface? -> ilgChangeDialgo?.userOnDismiss() }
            .setLeftButton(R.string.setting_no) { dialog: DialogInterface, which: Int -> dialog.dismiss() }.build()
        ilgChangeDialgo?.show()
    }

    /**
     * 解绑遥控
     */
    private fun postUnBindService() {
        // The spinner is closed by onUnBindService or showMessage.
        showWait(true)
        val builder = FormBodys.Builder()
        // Sends type 33 with the user's email, the device serial and its remote SN; remote!! holds
        // on this path because illegalChange is reached only when the remote SN is non-empty.
        builder.add("type", 33)
        builder.add("email", userInfo?.email)
        builder.add("sn", device?.serial_number)
        builder.add("remote_sn", device?.remote!!.remote_sn)
        mPresenter?.onUnBindService(builder.build())
    }

    /**
     * 查询是否可以换新
     */
    private fun postCanReplaceService() {
        val builder = FormBodys.Builder()
        // Only the device serial number is sent; the reply arrives in onCanReplaceService.
        builder.add("sn", device?.serial_number)
        mPresenter?.onCanReplaceService(builder.build())
    }

    override fun showMessage(message: String, method: String) {
        // Closes any spinner left open by either request and shows the message as a toast.
        showWait(false)
        showShortToast(message)
    }

    override fun onUnBindService(result: BaseResponseBean<String>?) {
        showWait(false)
        val bundle = Bundle()
        // Code 100 opens the result screen with result type 3; any other code is passed on as
        // ALRETRA_NET_CODE.
        if (result != null && result.code == 100){
            bundle.putInt("ALRETRA_RESULT_TYPE", 3)
        }else{
            bundle.putInt("ALRETRA_NET_CODE", result?.code!!)
        }
        openActivity(DealResultActivity::class.java, bundle)
    }

    override fun onCanReplaceService(result: BaseResponseBean<String>?) {
        showWait(false)
        // Codes 100, 71, 72, 73 and 74 map to states 2, 5, 1, 3 and 4; a null result or any other
        // code keeps the old serviceState, but the view is still redrawn.
        when (result?.code) {
            100 -> serviceState = 2  //可使用更换服务
            71 -> serviceState = 5
            72 -> serviceState = 1  //不可使用更换服务-未投保
            73 -> serviceState = 3  //不可使用更换服务-已投保，已过期
            74 -> serviceState = 4  //不可使用更换服务-保单无效
        }
        setReplaceServiceState()
    }

    private fun setReplaceServiceState(){
        // States 2, 3 and 5 show the certification and binding sections, while 1 and 4 hide them;
        // for example code 73 gives state 3, the expired text, and visible sections.
        when (serviceState) {
            1 -> {
                mVBind!!.tvReplaceServiceState.text = getString(R.string.replace_service_unprotect)
                setFeidiCertifica(false)
            }
            2 -> {
                mVBind!!.tvReplaceServiceState.text = getString(R.string.replace_service_under_protec)
                setFeidiCertifica(true)
            }
            3 ->  {
                mVBind!!.tvReplaceServiceState.text = getString(R.string.replace_service_expired)
                setFeidiCertifica(true)
            }
            4 -> {
                mVBind!!.tvReplaceServiceState.text = getString(R.string.replace_service_invalid)
                setFeidiCertifica(false)
            }
            5 -> {
                mVBind!!.tvReplaceServiceState.text = getString(R.string.adready_replace_serve)
                setFeidiCertifica(true)
            }
        }
    }

    private fun setBindInfo() {
        // Name fallback order is the name looked up from sku, then device.name, then product.name,
        // then empty; sku!! throws if sku is null.
        val equipmentName: String = DevicInfoUtil.obtainDevicName(context, device?.sku!!)
        if (!TextUtils.isEmpty(equipmentName)) {
            mVBind!!.tvAirName.text = equipmentName
        } else if (!TextUtils.isEmpty(device?.name)) {
            mVBind!!.tvAirName.text = device?.name
        } else if (device?.product != null && !TextUtils.isEmpty(device?.product!!.name)) {
            mVBind!!.tvAirName.text = device?.product!!.name
        } else {
            mVBind!!.tvAirName.text = ""
        }
        // Each name refresh also sends a new replacement-status query.
        postCanReplaceService()
    }

    /**
     * 设置届度认证、更换与遥控绑定信息
     * @param isNext  true:显示相关信息  false:全部隐藏
     */
    private fun setFeidiCertifica(isNext: Boolean){
        // Returns without changing anything when the device fails this check, keeping the hidden
        // layout set in initWidget.
        if (!DevicInfoUtil.obtainDevicCareRefresh(context, device?.serial_number!!)) return
        if (isNext){
            // A device with losted equal to 1 shows the certification-state row in place of the
            // apply button.
            if (device != null && device?.losted == 1){
                mVBind!!.rlFeidiCertificaState.visibility = View.VISIBLE
                mVBind!!.applyFidouCertifica.visibility = View.GONE
            }else{
                mVBind!!.rlFeidiCertificaState.visibility = View.GONE
                mVBind!!.applyFidouCertifica.visibility = View.VISIBLE
            }
            // A paid order switches to a read-only "already applied" style and hides the bind row
            // and the notice, then returns before the rest of the layout is set.
            var applyReplacement = device?.order != null && device?.order!!.pay_status == 1
            if (applyReplacement){ //只是查看更换进度
                mVBind!!.applyFidouCertifica.visibility = View.GONE
                mVBind!!.applyReplacement.visibility = View.VISIBLE
                mVBind!!.applyReplacement.text = getString(R.string.already_apply_replacement)
                mVBind!!.applyReplacement.setBackgroundColor(BaseColor.color_line)
                mVBind!!.applyReplacement.setTextColor(ContextCompat.getColor(context,R.color.home_test))
                mVBind!!.applyReplacement.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                mVBind!!.rlBindControl.visibility = View.GONE
                mVBind!!.llFidouCertificaNotice.visibility = View.GONE //已申请更换就不显示"绑定"、"申请更换"、"申请届度认证"了
                return
            }
            //已绑定遥控且处于保障中时可申请更换
            if (device != null && device?.losted == 1 && device?.remote != null && !TextUtils.isEmpty(device?.remote?.remote_sn) && serviceState == 2){
                // Reached only when losted is 1, a remote SN exists and serviceState is 2; for
                // example state 3 hides this button even with a bound remote.
                mVBind!!.applyReplacement.visibility = View.VISIBLE
                mVBind!!.applyReplacement.text = getString(R.string.apply_replacement)
                mVBind!!.applyReplacement.setBackgroundColor(BaseColor.color_title)
                mVBind!!.applyReplacement.setTextColor(ContextCompat.getColor(context,R.color.white))
                mVBind!!.applyReplacement.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }else{
                mVBind!!.applyReplacement.visibility = View.GONE
            }

            mVBind!!.llFidouCertificaNotice.visibility = View.VISIBLE
            mVBind!!.rlBindControl.visibility = View.VISIBLE
            // With a remote bound, the button enables only when losted is 0, the aircraft is
            // connected, and its non-empty activationSN equals the device serial; a device with an
            // email also needs it to match the user's email.
            if (device?.remote != null && !TextUtils.isEmpty(device?.remote?.remote_sn)){
                mVBind!!.tvBindControl.isEnabled = if (TextUtils.isEmpty(device?.email)){
                    device?.losted == 0 && drone?.airConnectionStatus?.isAirConnection!! &&
                            !TextUtils.isEmpty(drone?.airBaseParameters?.activationSN) &&
                            device?.serial_number == drone?.airBaseParameters?.activationSN
                } else{
                    device?.losted == 0 && drone?.airConnectionStatus?.isAirConnection!! &&
                            !TextUtils.isEmpty(drone?.airBaseParameters?.activationSN) &&
                            device?.serial_number == drone?.airBaseParameters?.activationSN &&
                            userInfo?.email!! == device?.email!!
                }
                // The status row shows the bound remote SN; the background is set only while the
                // fragment is attached to an activity.
                mVBind!!.tvBindControlStatus.text = device?.remote!!.remote_sn
                mVBind!!.tvBindControl.text = getString(R.string.equ_text21)
                mVBind!!.tvBindControl.background = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.shape_cf0f0f0_r4_se0e0e0) else null
                // Only the text colour marks the enabled state here, because the background is the
                // same either way.
                if (mVBind!!.tvBindControl.isEnabled){
                    mVBind!!.tvBindControl.setTextColor(ContextCompat.getColor(context,R.color.cube_holo_red_dark))
                }else{
                    mVBind!!.tvBindControl.setTextColor(ContextCompat.getColor(context,R.color.home_bg_line))
                }
                return
            }
            //未绑定遥控
            mVBind!!.tvBindControl.isEnabled = if (TextUtils.isEmpty(device?.email)){
                // With no remote bound, the same conditions apply, and the drone must also report
                // that no remote is bound.
                device?.losted == 0 && drone?.airConnectionStatus?.isAirConnection!! &&
                        !TextUtils.isEmpty(drone?.airBaseParameters?.activationSN) &&
                        device?.serial_number == drone?.airBaseParameters?.activationSN && !(drone?.airBaseParameters?.isRemoteBinded!!)
            } else{
                device?.losted == 0 && drone?.airConnectionStatus?.isAirConnection!! &&
                        !TextUtils.isEmpty(drone?.airBaseParameters?.activationSN) &&
                        device?.serial_number == drone?.airBaseParameters?.activationSN &&
                        userInfo?.email!! == device?.email!! && !(drone?.airBaseParameters?.isRemoteBinded!!)
            }
            mVBind!!.tvBindControlStatus.text = getString(R.string.alretra_501_setting_other_equipment_certification_no)
            mVBind!!.tvBindControl.text = getString(R.string.equ_text16)
            // Both background and text colour show whether binding is possible.
            if (mVBind!!.tvBindControl.isEnabled){
                mVBind!!.tvBindControl.background = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.shape_c4f5d73_r4) else null
                mVBind!!.tvBindControl.setTextColor(ContextCompat.getColor(context,R.color.login_btn_bg))
            }else{
                mVBind!!.tvBindControl.background = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.shape_cf0f0f0_r4_se0e0e0) else null
                mVBind!!.tvBindControl.setTextColor(ContextCompat.getColor(context,R.color.home_bg_line))
            }
        }else{
            // States 1 and 4 hide all five certification, binding and replacement views.
            mVBind!!.rlFeidiCertificaState.visibility = View.GONE
            mVBind!!.rlBindControl.visibility = View.GONE
            mVBind!!.llFidouCertificaNotice.visibility = View.GONE
            mVBind!!.applyFidouCertifica.visibility = View.GONE
            mVBind!!.applyReplacement.visibility = View.GONE
        }
    }
}
