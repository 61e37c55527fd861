/*
 * Runs the screen where a user enters contact and shipping details to apply for a replacement of a
 * device, saves that as an order through the presenter, and then pays for it with WeChat Pay. The
 * device arrives as the "AIRBEAN" extra, and its existing order, if any, pre-fills and possibly
 * locks the form. The apply button validates the form, then creates or updates the order. Each
 * success callback opens PayCostDialog, whose callback asks the server for prepay fields and hands
 * them to the WeChat SDK. The pay result comes back through onNewIntent, or on some devices
 * through a static field read in onResume, and is routed to PayResultActivity.
 */
package com.alretra.drone.equipmentManage.activity

import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseColor
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker.AddressPicker
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView
import com.briverel.hubsanlib.commonwidget.finder.entity.City
import com.briverel.hubsanlib.commonwidget.finder.entity.County
import com.briverel.hubsanlib.commonwidget.finder.entity.Province
import com.briverel.hubsanlib.commonwidget.finder.helper.AddressHelper
import com.alretra.drone.R
import com.alretra.drone.databinding.ActReplacementServiceBinding
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.dialog.PayCostDialog
import com.alretra.drone.equipmentManage.mvp.contract.ReplacementServiceContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.ReplacementServicePresenterImpl
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.wxapi.WXPayEntryActivity
import com.alretra.drone.wxapi.bean.PayBean
import com.alretra.drone.wxapi.bean.WPayBean
import com.elnotix.util.OSUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @ 包名:        com.alretra.drone.equipmentManage.activity
 * @ 文件名:      ReplacementServiceActivity
 * @ 描述:        申请换新
 */
class ReplacementServiceActivity : BaseActivity<ReplacementServicePresenterImpl, ActReplacementServiceBinding>(), ReplacementServiceContract.View {
    /**
     * Read from preferences in initWidget; only its email is used, as the account email of the
     * order form.
     */
    private var userInfo: UserInfoResponse? = null          //登录用户信息
    /**
     * The default instance is replaced in initWidget by the intent extra, so it can become null
     * there; every use goes through safe calls.
     */
    private var device: MyEquipment? = MyEquipment()//设备信息

    //微信支付
    private lateinit var wxapi: IWXAPI

    //状态 true代表已经选中
    private var isUpdateRecord = false
    //省份弹窗
    private var picker: AddressPicker? = null
    //省份
    private var mProvinces = ArrayList<Province>()
    //市
    private var mCity: City? = null
    //区县
    private var mCounty: County? = null
    //省份
    private var mProvince: Province? = null
    //付款弹窗
    private var payDialog: PayCostDialog? = null

    /**
     * The presenter gets this activity as its view, and its results come back through the
     * overridden callbacks at the end of the class.
     */
    override fun initPreData(): ReplacementServicePresenterImpl {
        return ReplacementServicePresenterImpl(this)
    }

    /**
     * Order matters: userInfo, device and wxapi are set before initView reads the device and
     * before any click can reach the payment methods.
     */
    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        device = intent.getParcelableExtra("AIRBEAN")
        // wxapi is lateinit, so it must be created here before onWxappapiPay or wxPayReq use it.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        //导航栏
        initTitle()
        initData()
        initView()
        //选择配送地址
        mVBind.rlShipAddressLayout.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The picker is built on first tap because the province list loads asynchronously;
                // if the list is still empty, initRegionDialog leaves picker null, showRegion does
                // nothing, and the next tap tries again.
                if (picker == null) {
                    initRegionDialog()
                }
                showRegion()
            }
        })
        //申请支付
        mVBind.applyReplacementService.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCheck()) {
                    // The wait view shown here is hidden by whichever callback answers, the
                    // success one or showMessage.
                    showWait(true)
                    getReplaceProductBySku()
                }
            }
        })
        //飞行记录
        mVBind.rlFlyRecordLayout.setOnClickListener {
            // The image's selected state, not this field, is what the form reads at submit time,
            // so both are kept in step.
            isUpdateRecord = !isUpdateRecord
            mVBind.imgFlyRecordLable.isSelected = isUpdateRecord
        }
    }


    /**
     * 初始化控件
     */
    private fun initView() {
        // With an existing order the form is filled from it. Without one, only the product's price
        // is shown.
        if (device?.order != null) {
            isUpdateRecord = device?.order?.flight_log == 1
            //飞行记录选中状态
            mVBind.imgFlyRecordLable.isSelected = isUpdateRecord
            //申请换新价格
            mVBind.tvReplacementServicePrice.text = "\u00A5" + device?.order?.product_price
            //换新状态
            when (device?.order?.pay_status) {
                // Status 0 or 2 keeps the form editable. mProvince, mCity and mCounty are rebuilt
                // from the order, so resubmitting without opening the picker sends the stored
                // names, and the picker preselects them.
                0, 2 -> {//未换新状态
                    //申请换新
                    mVBind.applyReplacementService.visibility = View.VISIBLE
                    mVBind.edEmail.run {
                        isEnabled = true
                        setText(device?.order?.email_address)
                    }
                    mVBind.edName.run {
                        isEnabled = true
                        setText(device?.order?.name) }
                    mVBind.etTelephone.run {
                        isEnabled = true
                        setText(device?.order?.phone)
                    }
                    mVBind.rlShipAddressLayout.isEnabled = true
                    mVBind.imgShipAddress.visibility = View.VISIBLE
                    mVBind.tvDetailAddress.isEnabled = true

                    mVBind.rlFlyRecordLayout.isEnabled = true


                    if (mProvince == null) {
                        mProvince = Province()
                    }
                    mProvince!!.name = device?.order?.province
                    if (mCity == null) {
                        mCity = City()
                    }
                    mCity!!.name = device?.order?.city
                    if (mCounty == null) {
                        mCounty = County()
                    }
                    // The stored address is "county-detail". For example "Xuhui-12 Road" gives
                    // county "Xuhui" and detail "12 Road". With no dash, the size is 1, so the
                    // county becomes empty and the whole string is used as the detail.
                    val strings = device?.order?.address?.split("-", limit = 2)
                    if (strings != null && strings.size > 1) {
                        mCounty!!.name = strings[0]
                        mVBind.tvDetailAddress.setText(strings[1])
                    } else {
                        mCounty!!.name = ""
                        mVBind.tvDetailAddress.setText(device?.order?.address)
                    }
                    val province = mProvince!!.name
                    var city = mCity!!.name
                    val county = mCounty!!.name
                    // This joined text also satisfies the non-empty ship address check in isCheck.
                    mVBind.tvShipAddress.text = "$province $city $county"
                }
                // Status 1 hides the apply button and disables every input, so the details are
                // shown read-only. The selection fields stay unset here.
                1 -> {
                    //申请换新
                    mVBind.applyReplacementService.visibility = View.GONE
                    mVBind.edEmail.setText(device?.order?.email_address)
                    mVBind.edName.setText(device?.order?.name)
                    mVBind.etTelephone.setText(device?.order?.phone)
                    // Same "county-detail" split as above, but the region line is left empty when
                    // there is no dash.
                    val strings = device?.order?.address?.split("-", limit = 2)
                    if (strings != null && strings.size > 1) {
                        val province = device?.order?.province
                        val city = device?.order?.city
                        mVBind.tvShipAddress.text = "$province $city ${strings[0]}"
                        mVBind.tvDetailAddress.setText(strings[1])
                    } else {
                        mVBind.tvShipAddress.text = ""
                        mVBind.tvDetailAddress.setText(device?.order?.address)
                    }
                    mVBind.edEmail.isEnabled = false
                    mVBind.edName.isEnabled = false
                    mVBind.etTelephone.isEnabled = false
                    mVBind.rlShipAddressLayout.isEnabled = false
                    mVBind.imgShipAddress.visibility = View.GONE
                    mVBind.tvDetailAddress.isEnabled = false

                    mVBind.rlFlyRecordLayout.isEnabled = false
                }
            }
        } else {
            // Any pay_status other than 0, 1 or 2 matches no branch, and only the defaults from
            // the layout remain.
            if (device?.product != null) {
                //申请换新
                mVBind.tvReplacementServicePrice.text = "\u00A5" + device?.product?.cny
            }
        }
    }


    /**
     * 校验输入
     */
    private fun isCheck(): Boolean {
        // The checks run in order and stop at the first failure with its toast. The phone field is
        // not checked.
        if (TextUtils.isEmpty(mVBind.edName.text.toString())) {
            showShortToast(getString(R.string.land_compellation))
            return false
        }
        if (TextUtils.isEmpty(mVBind.edEmail.text.toString())) {
            showShortToast(getString(R.string.land_shipping_email))
            return false
        }
        // An address that is non-empty but fails FormatUtil.isEmail is still rejected.
        if (!FormatUtil.isEmail(mVBind.edEmail.text.toString())){
            showShortToast(getString(R.string.please_fill_correct_email))
            return false
        }
        // This text is only filled by the pre-fill in initView or by the picker's listener.
        if (TextUtils.isEmpty(mVBind.tvShipAddress.text.toString())) {
            showShortToast(getString(R.string.land_shipping_address))
            return false
        }
        if (TextUtils.isEmpty(mVBind.tvDetailAddress.text.toString())) {
            showShortToast(getString(R.string.land_detailed_address))
            return false
        }
        return true
    }

    /**
     * 换货单
     */
    private fun getReplaceProductBySku() {
        // "email" is the logged-in account's email, while "email_address" is the one typed into
        // the form.
        val builder = FormBodys.Builder()
        builder.add("email", userInfo?.email)//邮箱
        builder.add("name", mVBind.edName.text.toString())//联系人姓名
        builder.add("email_address", mVBind.edEmail.text.toString())//邮箱地址

        builder.add("phone", mVBind.etTelephone.text.toString())//手机号
        builder.add("post_code", "")//邮编
        // The country is always sent as this fixed literal.
        builder.add("country", "中国")//国家
        builder.add("province", mProvince?.name)//省
        builder.add("city", mCity?.name)//市
        // County and detail are joined with '-', the same form that initView splits. County
        // "Xuhui" with detail "12 Road" is sent as "Xuhui-12 Road".
        builder.add("address", "${mCounty?.name}-${mVBind.tvDetailAddress.text}")//详细联系地址
        builder.add("sn", device?.serial_number)//设备sn号
        // 1 when the flight-record image is selected, else 0.
        var flightLog = if (mVBind.imgFlyRecordLable.isSelected) 1 else 0
        builder.add("flight_log", flightLog)//是否需要飞行数据 0不需要 1需要
        builder.add("currency_type", "cny")
        // An existing order is updated by its orderid. Otherwise a new one is created, and
        // onReplaceProductService stores it in device.order, so the next tap takes this update
        // path.
        if (device?.order != null) {//已有订单, 更新订单
            builder.add("orderid", device?.order?.orderid)
            mPresenter.onUpdateProductService(builder.build())
        } else {//生成订单
            mPresenter.onReplaceProductService(builder.build())
        }
    }

    /**
     * 微信支付
     */
    private fun getWxappapiPay(orderid: String) {
        // Only the order id is sent. The prepay fields come back in onWxappapiPay.
        val map = HashMap<String, String>()
        map["orderid"] = orderid
        mPresenter.onWxappapiPay("https://shop.example/wxappapipay.php", map)
    }

    /**
     * 申请换新支付
     */
    private fun showPayDialog() {
        // The dialog shows the current device.order. Its pay callback forces orderid non-null, so
        // the order it returns must carry an id.
        payDialog = PayCostDialog(this, device?.order, 0, object : PayCostDialog.PayCallBack {
            override fun payCall(orderBean: OrderBean?) {
                val orderid = orderBean?.orderid
                getWxappapiPay(orderid!!)
            }
        })
        // Both success callbacks disable the apply button before showing this dialog; dismissing
        // the dialog is what enables it again.
        payDialog?.setOnDismissListener(object : OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                mVBind.applyReplacementService.isEnabled = true
            }
        })
        payDialog?.show()
    }

    private fun wxPayReq(weixinPay: PayBean) {
        // Sets the shared static WXTYPE to 0 before the request goes out. onDestroy sets it back
        // to -1.
        WXPayEntryActivity.WXTYPE = 0
        val request = PayReq()
        // Each PayReq field is copied one-to-one from the server's PayBean; the app id is the same
        // one wxapi was created with.
        request.appId = "YOUR_WECHAT_APP_ID"
        request.partnerId = weixinPay.partnerid
        request.prepayId = weixinPay.prepayid
        request.packageValue = weixinPay.wx_package
        request.nonceStr = weixinPay.noncestr
        request.timeStamp = weixinPay.timestamp
        request.sign = weixinPay.sign
        // The app is registered with the SDK before the request is sent.
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        wxapi.sendReq(request)
    }


    /**
     * 初始化省份数据
     */
    private fun initData() {
        // The wait view is hidden on either error or completion. onNext replaces the whole
        // province list rather than appending to it.
        showWait(true)
        var mDisposable = Observable
                .create(ObservableOnSubscribe<ArrayList<Province>> { e ->
                    val data = AddressHelper.getAddressProvice(this@ReplacementServiceActivity)
                    e.onNext(data)
                    e.onComplete()
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    mProvinces.clear()
                    mProvinces.addAll(data)
                }, {
                    showWait(false)
                }, {
                    showWait(false)
                })
        // The disposable is handed to the base class through addSubscription.
        addSubscription(mDisposable)

    }

    /**
     * 导航栏
     */
    private fun initTitle() {
        mVBind.ntbReplacementService.setNtbWhiteBg(true)
        mVBind.ntbReplacementService.setTitleText(getString(R.string.replacement_service_apply))
        mVBind.ntbReplacementService.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    /**
     * 展示弹窗
     */
    private fun showRegion() {
        // Does nothing while picker is still null.
        picker?.show()
    }


    /**
     * 初始化省份
     */
    private fun initRegionDialog() {
        // With no provinces loaded yet, a toast is shown and picker stays null, so a later tap
        // retries once the data has arrived.
        if (mProvinces.size == 0) {
            showShortToast(getString(R.string.device_net_tip2))
            return
        }
        picker = AddressPicker(this, mProvinces)
        picker?.setTitleText(getString(R.string.select_shipping_region))
        picker?.setTitleTextColor(BaseColor.color_title)
        picker?.setTitleTextSize(16)
        picker?.setCancelTextSize(14)
        picker?.setSubmitTextSize(14)
        picker?.setTopLineColor(BaseColor.color_line)
        picker?.setSubmitTextColor(BaseColor.color_title)
        picker?.setCancelTextColor(BaseColor.color_weaken)
        picker?.setTextColor(BaseColor.color_title)
        picker?.setDividerConfig(WheelView.DividerConfig().setRatio(1.0f).setVisible(true).setThick(2f).setColor(BaseColor.color_line))
        // Weights 0.25 + 0.375 + 0.375 sum to 1 across the province, city and county columns.
        picker?.setColumnWeight(0.25f, 0.375f, 0.375f)//省、市、县三级的比例
        // The previous choice, from the picker or the order pre-fill, is reused. Otherwise the
        // first province's first city and first county are selected.
        if (mProvince != null && mCity != null && mCounty != null) {
            picker?.setSelectedItem(mProvince!!, mCity!!, mCounty!!)
        } else {
            picker?.setSelectedItem(mProvinces[0], mProvinces[0].districts[0] as City, mProvinces[0].districts[0].districts[0] as County)
        }
        picker?.setOnAddressPickListener { province, city, county ->
            mProvince = province
            mCity = city
            mCounty = county
            // Builds the region line from the chosen names, separated by single spaces. Province
            // "P", city "C" and county "K" give "P C K". A city whose name equals the literal
            // compared below is left out, giving "P K".
            val sb = StringBuffer()
            if (mProvince != null) {
                sb.append(mProvince!!.name)
            }
            if (mCity != null) {
                if (mCity!!.name.equals("其他", ignoreCase = false)) {//不用确定把 市 去掉
                    sb.append("")
                } else {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(" " + mCity!!.name)
                    } else {
                        sb.append(mCity!!.name)
                    }
                }
            }
            if (mCounty != null) {
                if (mCounty!!.name.equals("其他", ignoreCase = false)) {
                    sb.append("")
                } else {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(" " + mCounty!!.name)
                    } else {
                        sb.append(mCounty!!.name)
                    }
                }
            }
            // The picked objects stay in mProvince, mCity and mCounty, and those are what
            // getReplaceProductBySku submits.
            mVBind.tvShipAddress.text = sb.toString()
        }
    }

    /**
     * Codes 100 and 997 are both treated as success. The typed values are copied into device.order
     * so that the pay dialog and a later update see what was just saved.
     */
    override fun onUpdateProductService(result: BaseResponseBean<OrderBean>?) {
        showWait(false)
        if (result?.code == 100 || result?.code == 997) {//正常显示
            device?.order?.email_address = mVBind.edEmail.text.toString()
            device?.order?.name = mVBind.edName.text.toString()//联系人姓名
            device?.order?.phone = mVBind.etTelephone.text.toString()//手机号
            device?.order?.province = mProvince?.getName()//省
            device?.order?.city = mCity?.name//市
            device?.order?.address = "${mCounty?.name}-${ mVBind.tvDetailAddress.text}"//详细联系地址
            device?.order?.flight_log = if(mVBind.imgFlyRecordLable.isSelected)1 else 0
            // A sticky DeviceBus event is posted for any subscriber, including one that subscribes
            // later.
            RxBus.getDefault().postSticky(DeviceBus())
            mVBind.applyReplacementService.isEnabled = false
            showPayDialog()
        } else {//网络错误
            mVBind.applyReplacementService.isEnabled = true
            // Any other code is turned into a message by DeviceNetTipUtil.
            showShortToast(DeviceNetTipUtil.obtainProductServiceNetTip(this, result!!.code))
        }
    }

    /**
     * Creation needs code 100 and non-null data. The returned order replaces device.order, so
     * PayCostDialog receives it and later submits take the update branch.
     */
    override fun onReplaceProductService(result: BaseResponseBean<OrderBean>?) {
        showWait(false)
        if (result?.code == 100  && result?.data != null) {//正常显示
            device?.order = result.data
            RxBus.getDefault().postSticky(DeviceBus())//返回设备列表刷新数据
            mVBind.applyReplacementService.isEnabled = false
            showPayDialog()
        } else {//网络错误
            mVBind.applyReplacementService.isEnabled = true
            showShortToast(DeviceNetTipUtil.obtainProductServiceNetTip(this, result!!.code))
        }
    }

    /**
     * Only hides the wait view, and leaves the button state unchanged.
     */
    override fun showErrorView(msg: String) {
        showWait(false)
    }

    /**
     * The failing request is identified by its method-name string. The apply button is enabled
     * again for every failure, but a toast is shown only for the four names listed.
     */
    override fun showMessage(message: String, method: String) {
        showWait(false)
        mVBind.applyReplacementService.isEnabled = true
        if (method.equals("getEquipmentDetails", ignoreCase = false)
                || method.equals("onWxappapiPay", ignoreCase = false)) {
            showShortToast(getString(R.string.wechat_payment_failed))
        } else if (method.equals("onReplaceProductService", ignoreCase = false) ||
                method.equals("onUpdateProductService", ignoreCase = false)) {
            showShortToast(message)
        }
    }

    /**
     * Answers getDeviceDetails, which runs after a pay result of 2. A null result opens
     * PayResultActivity with code 1 and finishes.
     */
    override fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>?) {
        showWait(false)
        if (result == null) {
            mVBind.applyReplacementService.isEnabled = true
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            openActivity(PayResultActivity::class.java, bundle)
            finish()
        } else {
            if (result.code == 100) {
                // The server copy replaces device. If its order has pay_status 1, jumpPayResult(1)
                // runs instead of the generic code-1 screen.
                device = result.data!!
                if (device?.order != null && device?.order?.pay_status == 1) {
                    jumpPayResult(1)
                    return
                }
                mVBind.applyReplacementService.isEnabled = true
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 1)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            } else {
                mVBind.applyReplacementService.isEnabled = true
                val bundle = Bundle()
                // A non-100 code is passed through unchanged as ALRETRA_NET_CODE.
                bundle.putInt("ALRETRA_NET_CODE", result.code)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
        }
    }

    /**
     * Code 99 opens the result screen with 99. An errorCode of 0 with app_response launches WeChat
     * Pay when the client is installed and supported, and otherwise shows a toast. Any other case
     * opens the result screen with 1 or with the errorCode. None of these branches finishes this
     * activity.
     */
    override fun onWxappapiPay(result: BaseResponseBean<WPayBean>?) {
        if (result != null && result.code == 99) {
            mVBind.applyReplacementService.isEnabled = true
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result.code)
            openActivity(PayResultActivity::class.java, bundle)
        } else if (result != null && result.errorCode == 0) {
            val weixinPay = result.responseData
            if (weixinPay != null && weixinPay?.app_response != null) {
                if (Utils.isWxAppInstalledAndSupported(mBContext, wxapi)) {
                    wxPayReq(weixinPay?.app_response!!)
                } else {
                    showShortToast(R.string.wechat_client_not_installed)
                }
            } else {
                mVBind.applyReplacementService.isEnabled = true
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 1)
                openActivity(PayResultActivity::class.java, bundle)
            }
        } else {
            mVBind.applyReplacementService.isEnabled = true
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result!!.errorCode)
            openActivity(PayResultActivity::class.java, bundle)
        }
    }

    /**
     * WX_PAY_TYPE defaults to -1, which matches no branch, though the pay dialog is still
     * dismissed. Values 0 and 1 are forwarded as ALRETRA_NET_CODE and the activity finishes; 2
     * re-queries the device to learn its state.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val payResult = intent.getIntExtra("WX_PAY_TYPE", -1)
        payDialog?.dismiss()
        when (payResult) {
            0 -> {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 0)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
            1 -> {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", 1)
                openActivity(PayResultActivity::class.java, bundle)
                finish()
            }
            2 -> {
                showWait(true)
                //请求网络 在网络判断更新状态
                getDeviceDetails()
            }
        }
    }

    /**
     * On devices matched by this OS check, the result is read from the static WXYUANSHENGPEI
     * instead of an intent. It also runs on the first resume, when a value of -1 does nothing, and
     * it uses the same 0, 1 and 2 mapping as onNewIntent.
     */
    override fun onResume() {
        super.onResume()
        if (OSUtils.isOppo()) {
            payDialog?.dismiss()
            val payResult = WXPayEntryActivity.WXYUANSHENGPEI
            when (payResult) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 0)
                    openActivity(PayResultActivity::class.java, bundle)
                    finish()
                }
                1 -> {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    openActivity(PayResultActivity::class.java, bundle)
                    finish()
                }
                2 -> {
                    showWait(true)
                    //请求网络 在网络判断更新状态
                    getDeviceDetails()
                }
            }
        }
    }

    /**
     * Unlike the other result launches, this one sends WX_PAY_TYPE and the device's product
     * instead of ALRETRA_NET_CODE.
     */
    private fun jumpPayResult(payResult: Int) {
        val bundle = Bundle()
        bundle.putInt("WX_PAY_TYPE", payResult)
        bundle.putParcelable("WX_PAY_SKU", device?.product)
        openActivity(PayResultActivity::class.java, bundle)
        finish()
    }

    /**
     * 获取设备详情
     */
    private fun getDeviceDetails() {
        // Only the serial number is sent. The answer arrives in getEquipmentDetails.
        val builder = FormBodys.Builder()
        builder.add("sn", device?.serial_number)//设备sn号
        mPresenter.getEquipmentDetails(builder.build())
    }

    override fun onDestroy() {
        // Both shared statics go back to -1 before super runs, so the next instance's onResume
        // does not read a value set for this one unless something sets it again.
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        WXPayEntryActivity.WXTYPE = -1
        super.onDestroy()
    }


}
