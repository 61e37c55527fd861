/*
 * Runs the on-screen activation flow for a connected drone and then offers a paid care-plan
 * purchase paid through WeChat. It first polls the drone for its serial numbers and collects an
 * email and, where the region needs it, a phone number. It then resolves a country code from a
 * stored value, developer overrides or a GPS fix, and checks it against the drone's SN before
 * posting the registration. A success reply moves the screen to step 3 and keeps sending a finish
 * message to the drone until it reports itself activated. Presenter callbacks then carry the
 * purchase from eligibility to product, order, payment and a result page whose outcome returns
 * through the activity-result launcher.
 */
package com.alretra.drone.activities.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.dialog.BuyExchangeDialog
import com.alretra.drone.activities.dialog.GiveAwayTipsDialog
import com.alretra.drone.activities.helpers.HbsAgentHelpers
import com.alretra.drone.activities.mvp.contract.BuyExchangeContract
import com.alretra.drone.activities.mvp.presenterImpl.BuyExchangePresenterImpl
import com.alretra.drone.databinding.ActivityActivationBinding
import com.alretra.drone.equipmentManage.activity.PayResultActivity
import com.alretra.drone.equipmentManage.bean.BindDeviceBus
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.dialog.PayCostDialog
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.bean.ActivationResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.ValidateHelper
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.MD5Util
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.wxapi.WXPayEntryActivity
import com.alretra.drone.wxapi.bean.PayBean
import com.alretra.drone.wxapi.bean.WPayBean
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.lorbelix.StartActivityManager
import com.elnotix.util.OSUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import net.tsz.afinal.http.AjaxCallBack

import org.json.JSONObject

/**
 * Acts as the activation screen, the drone event listener and the view for the purchase presenter.
 * Step state lives in currentStep, and most work moves between main-thread handlers, RxJava
 * streams and HTTP or presenter callbacks that all write the same fields.
 */
class ActivationActivity : BaseActivity<BuyExchangePresenterImpl, ActivityActivationBinding>(),
    View.OnClickListener,
    AlretraDroneInterfaces.OnDroneListener, BuyExchangeContract.View {
    /**
     * Screen step: 1 shows the drone picture, 2 shows the email/phone form, and 3 means activation
     * succeeded. onClick reads it to decide what the action button does.
     */
    private var currentStep = 1
    private var emailStr: String = ""
    private var phoneStr: String = ""
    var mLocation: Location? = null
    var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * Controller SN, filled from the drone's base parameters in check() and on REMOTE_SN events,
     * and cleared on disconnection. It is sent with the registration.
     */
    private var remoteSn: String? = null
    /**
     * Kept so that repeated area failures reuse one dialog. The dismiss listener nulls it so that
     * the next failure builds a fresh one.
     */
    private var areaErrorTipsDialog: CommonDialog? = null
    private var wxapi: IWXAPI? = null//微信支付
    /**
     * The two developer flags are read once in initWidget. Either one lets the developer
     * positioning flags replace the real country lookup in onClick and localRunnalble.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Defaults to true. When it is false, initWidget pre-fills the form from the stored user info,
     * and userInfo also provides the email for the care-plan order.
     */
    private var isCustomerMode = true
    /**
     * Opens the pay result screen. It is registered in initWidget, which runs before the activity
     * starts, as the Activity Result API requires, and it is unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * A main-looper handler that keeps polling the drone for its serial number. The weak reference
     * lets a queued message see a collected activity without holding it alive.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        /**
         * Message 1 sends one serial-number request and queues another message 1 after 500 ms. The
         * loop therefore repeats every half second until onDestroy clears the queue.
         */
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> {
                        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value)
                        val message = Message()
                        message.what = 1
                        mMyHandler?.sendMessageDelayed(message, 500)
                    }
                }
            }
        }
    }

    /**
     * Created in initWidget before the first delayed message is posted, so the loop always has a
     * handler to re-post to.
     */
    internal var mMyHandler: MyHandler? = null

    override fun initPreData(): BuyExchangePresenterImpl {
        return BuyExchangePresenterImpl(this)
    }

    /**
     * Loads the developer flags, gets the shared drone, shows its picture and starts the
     * serial-number polling. It also fills the form in non-customer mode, listens for drone events
     * and registers the result launcher.
     */
    override fun initWidget() {
        isDeveloperMode =
            PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest=
            PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        val willPublishContextActivation: Context = this
        wxapi = WXAPIFactory.createWXAPI(willPublishContextActivation, "YOUR_WECHAT_APP_ID")
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app?.drone
        mMyHandler = MyHandler(this@ActivationActivity)
        LogX.e("飞机名字" + drone?.airBaseParameters?.modelName)
        // With no model name reported yet, the picture is chosen from the SN. Otherwise it is
        // chosen from the model name.
        if (drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
            AirImage.optAirSNSetMainImage(willPublishContextActivation,drone,mVBind.airPic)
        } else {
            AirImage.optAirNameSetMainImage(willPublishContextActivation,drone,mVBind.airPic)
        }
        // One request goes out at once, and the first handler message follows after 200 ms. After
        // that the handler repeats every 500 ms.
        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value)
        var message = Message()
        message.what = 1
        mMyHandler?.sendMessageDelayed(message, 200)
        mVBind.action.setOnClickListener(this)
        mVBind.processBg.setOnClickListener(this)
        isCustomerMode =
            PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", true);
        // Only outside customer mode is the stored account's email and mobile number copied into
        // the form. In customer mode the user types them.
        if (!isCustomerMode) {
            userInfo = PreferencesUtils.getInstance().prefUserInfo
            mVBind.email.setText(userInfo?.email)
            mVBind.phone.setText(userInfo?.mobile)
        }
        drone?.events?.addDroneListener(this)
      // Handles whatever the pay result screen returns. Only RESULT_OK with data is examined, and
      // a cancelled result does nothing.
      registerActivity =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            it->
            if (it.resultCode == Activity.RESULT_OK) {
                var alretraNetCode=it.data!!.getIntExtra("ALRETRA_NET_CODE",-1)
                var payType=it.data!!.getIntExtra("ALRETRA_PAY_TYPE",0)
                var wXPayType=it.data!!.getIntExtra("WX_PAY_TYPE",0)
                // Continues only when the WX pay type extra is 0 or absent (it defaults to 0), or
                // when the net code is 0 or more. For example, WX type 1 with net code -1 stops
                // here.
                if (!(wXPayType==0||alretraNetCode >= 0)){
                    return@registerForActivityResult
                }
                // A pay type of 1 marks a care-plan payment. The toast text depends on whether
                // Constants.isForeignTaiWan() holds.
                if (payType == 1) {
                    if (Constants.isForeignTaiWan()) {
                        showShortToast(getString(R.string.alretra_care_refresh18))
                    } else {
                        showShortToast(getString(R.string.alretra_care_refresh5))
                    }
                }
            }
      }

    }
    /**
     * Builds the area-not-supported notice lazily and shows it. Both buttons only dismiss it.
     */
    fun showAreaErrorTips() {
        if (areaErrorTipsDialog == null) {
            areaErrorTipsDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.does_not_support_local_sales)
                .setLeftButton("") { dialog, _ -> dialog.dismiss() }
                .setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }
                .setDisListener { areaErrorTipsDialog = null }.build()
        }
        areaErrorTipsDialog?.show()
    }
    /**
     * Set from a successful product lookup. jumpPayResult passes it to the result screen as a
     * Parcelable.
     */
    private var productBySku: ProductBySku? = null
    private var buyExchangeDialog: BuyExchangeDialog? = null

    // Asks for the care-free product offered for the current SN
    private fun getCarefreeProductBySn() {
        val sn = drone?.airBaseParameters?.activationSN!!
        if (sn.isNullOrEmpty()) {
            return
        }
        val map = HashMap<String, String?>()
        map["sn"] = sn
        // The presenter answers through onCarefreeProductBySn.
        mPresenter.onCarefreeProductBySn(map)
    }

    /**
     * Asks the server whether this SN may buy the care plan; the presenter answers through
     * onCanBuyCarefree. It is called after a successful activation and from the obtainBindDevice
     * poll.
     */
    private fun getCanBuyCarefree() {
        val sn = drone?.airBaseParameters?.activationSN!!
        if (sn.isNullOrEmpty()) {
            return
        }
        val map = HashMap<String, String?>()
        map["sn"] = sn
        mPresenter.onCanBuyCarefree(map)
    }

    /**
     * Releases everything this screen started: the GPS, the drone listener, the serial-number
     * loop, the location poll and the result launcher.
     */
    override fun onDestroy() {
        (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.closeLocation()
        drone?.events?.removeDroneListener(this)
        mMyHandler?.removeCallbacksAndMessages(null)
        localHandler.removeCallbacks(localRunnalble)
        // The static WeChat result flags are reset to -1 so that a later screen does not act on
        // this payment's outcome in onResume or the pay entry activity.
        WXPayEntryActivity.WXYUANSHENGPEI = -1
        WXPayEntryActivity.WXTYPE = -1
        registerActivity?.unregister()
        super.onDestroy()
    }

    /**
     * Only the action button is handled, and its behaviour follows currentStep. Step 1 opens the
     * form, step 2 checks the region and registers, and step 3 opens the control screen.
     */
    override fun onClick(view: View?) {
        if (view == mVBind.action) {
            when (currentStep) {
                1 -> {
                    step2()
                }
                2 -> {
                    // An empty stored country code means there is no cached region yet. Location
                    // permission is then requested and localRunnalble resolves the region from
                    // GPS. A stored code skips GPS and goes straight to the check below.
                    val phoneParam =
                        PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
                    if (TextUtils.isEmpty(phoneParam)) {
                        PermissionReq.with(this)
                            .permissions(*locationPermissions)
                            .result(object : ResultListener() {
                                // Turns GPS on and starts the location poll after one second with
                                // the attempt counter reset. The progress dialog stays up until
                                // the poll resolves.
                                override fun onGranted() {
                                    (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.openLocation()
                                    startProgressDialog()
                                    countReq = 0
                                    localHandler.postDelayed(localRunnalble, 1000)
                                }

                                // Explains that location is needed and offers the app's settings
                                // page. Activation does not go on until the user taps the button
                                // again.
                                override fun onDenied() {
                                    CommonDialog.BuilderType(activity)
                                        .setDialogType(CommonDialog.TITLE_TIPS)
                                        .setTitle(R.string.warm_tip)
                                        .setContent(R.string.permissions_location_tip1)
                                        .setLeftButton(activity.resources.getString(R.string.button_setup_cancel)) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .setRightButton(activity.resources.getString(R.string.go_to_setting)) { dialog, _ ->
                                            activity.startActivity(
                                                PermissionUtil.getAppDetailSettingIntent(activity)
                                            )
                                            dialog.dismiss()
                                        }.setDisListener {
                                            dialog = null
                                        }.build().show()
                                }
                            }).request()
                    } else {
                        // Resolve the country code, then register if activation is allowed there
                        Observable.create { e: ObservableEmitter<String> ->
                            val countryCode = if ((isDeveloperMode||isDeveloperTest) && PreferencesUtils.getInstance().getBoolean(
                                    "DEV_POSITIONING_ABROAD_FLAG",
                                    false
                                )
                            ) {
                                // Developer override: the country code is looked up from fixed
                                // coordinates instead of the stored value.
                                Utils.getCountryCode(activity, 41.387036, -105.992575)
                            } else if ((isDeveloperMode||isDeveloperTest) && PreferencesUtils.getInstance().getBoolean(
                                    "DEV_POSITIONING_MALAYSIA_FLAG",
                                    false
                                )
                            ) {
                                Utils.getCountryCode(activity, 4.575728, 102.034665)
                            } else {
                                // The normal path uses the country code that localRunnalble saved
                                // on an earlier GPS fix.
                                PreferencesUtils.getInstance()
                                    .getString(Constants.ALRETRA_COUNTRY_NAME, "")

                            }
                            // Emits exactly one value and then completes. It runs on the io
                            // scheduler because a country-code lookup may block, and the result is
                            // read on the main thread.
                            e.onNext(countryCode)
                            e.onComplete()
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<String> {
                                // The subscription is stored under a key for its source: one key
                                // per developer flag, otherwise one built from the current
                                // location. onError and onComplete rebuild the same key to dispose
                                // and clear the entry.
                                override fun onSubscribe(d: Disposable) {
                                    mDisposable = d
                                    if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                            .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                                    ) {
                                        cacheDisposable["SIMULATION_ABROAD"] = d
                                    } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                            .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                                    ) {
                                        cacheDisposable["SIMULATION_MALAYSIA"] = d
                                    } else {
                                        cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] =
                                            d
                                    }
                                }

                                // Hides the progress dialog, then checks the code. An empty
                                // country code means the region is unknown and gets the location
                                // toast. Any other code goes on to the per-SN area check.
                                override fun onNext(s: String) {
                                    stopProgressDialog()
                                    when (isDomestic(s)) {
                                        0 -> {
                                            showShortToast(getString(R.string.permissions_location_tip1))
                                        }
                                        else -> {
                                            // Without an activation SN the drone has not reported
                                            // itself, and the click ends here.
                                            val sn = drone?.airBaseParameters?.activationSN!!
                                            if (sn.isNullOrEmpty()) {
                                                return
                                            }
                                            // A true answer for this country and SN posts the
                                            // registration. A false answer shows the
                                            // area-not-supported notice.
                                            if (HbsAgentHelpers.getInstance(s)
                                                    .whethertRestrictActivationForSN(sn)
                                            ) {
                                                register()
                                            } else {
                                                showAreaErrorTips()
                                            }
                                        }
                                    }
                                }

                                // Stops the progress dialog with the location toast, then disposes
                                // and clears the cached subscription for whichever source key
                                // applies. This mirrors onComplete so that the map keeps no
                                // finished streams.
                                override fun onError(e: Throwable) {
                                    stopProgressDialog()
                                    showShortToast(getString(R.string.permissions_location_tip1))
                                    if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                            .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                                    ) {
                                        if (cacheDisposable["SIMULATION_ABROAD"] != null && !cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                                            cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                                            cacheDisposable["SIMULATION_ABROAD"] = null
                                        }
                                    } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                            .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                                    ) {
                                        if (cacheDisposable["SIMULATION_MALAYSIA"] != null && !cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                                            cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                                            cacheDisposable["SIMULATION_MALAYSIA"] = null
                                        }
                                    } else if (cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] != null && !cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.isDisposed) {
                                        cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.dispose()
                                        cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] =
                                            null
                                    }
                                }

                                // Same cleanup as onError, run after the single emitted value.
                                override fun onComplete() {
                                    if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                            .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                                    ) {
                                        if (cacheDisposable["SIMULATION_ABROAD"] != null && !cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                                            cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                                            cacheDisposable["SIMULATION_ABROAD"] = null
                                        }
                                    } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                            .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                                    ) {
                                        if (cacheDisposable["SIMULATION_MALAYSIA"] != null && !cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                                            cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                                            cacheDisposable["SIMULATION_MALAYSIA"] = null
                                        }
                                    } else if (cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] != null && !cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.isDisposed) {
                                        cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.dispose()
                                        cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] =
                                            null
                                    }
                                }
                            })
                    }
                }
                // After activation the control mode name is taken from the SN when no model name
                // is reported, otherwise from the model name. It is then stored on the drone and
                // passed to the control screen.
                3 -> {
                    if (drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
                        drone?.airBaseParameters?.airSelectMode =
                            AirName.optAirSnName(drone)
                    } else {
                        drone?.airBaseParameters?.airSelectMode =
                            AirName.optAirModeName(drone)
                    }
                    StartActivityManager.getActivityManager().startControlActivity(
                        this@ActivationActivity, drone?.airBaseParameters?.airSelectMode, true
                    )
                }
            }
        }
    }

    /**
     * Returns exactly what Utils.isLunarCnSetting() returns. A true result shows and requires the
     * phone field; otherwise the phone is sent as a fixed placeholder.
     */
    private fun isInAreaCheck(): Boolean {
        if (Utils.isLunarCnSetting()) {
            return true
        } else {
            return false;
        }
    }

    /**
     * Switches to the form: it hides the picture and progress, shows the info panel and sets step
     * 2. Failed registrations call it too, so the user can correct the details and retry.
     */
    fun step2() {
        mVBind.action.text = getString(R.string.acti_text7)
        mVBind.airPic.visibility = View.GONE
        mVBind.info.visibility = View.VISIBLE
        mVBind.processView.visibility = View.GONE
        mVBind.tips.text = getString(R.string.acti_text9)
        currentStep = 2
        // The phone row is visible only when the area check passes, which matches when check()
        // reads the phone field.
        if (isInAreaCheck()) {
            mVBind.llPhone.visibility = View.VISIBLE
        } else {
            mVBind.llPhone.visibility = View.GONE
        }
    }

    /**
     * Marks activation as done on screen and starts sending the finish message to the drone. For
     * SNs that DevicInfoUtil reports as care-refresh capable, it also starts the care-plan
     * eligibility check.
     */
    private fun setSucces() {
        expAirTimeHandler.removeCallbacks(expAirTimeRunnable)
        // Clearing any queued run first means that repeated successes still leave only one finish
        // loop running.
        expAirTimeHandler.postDelayed(expAirTimeRunnable, 100)
        currentStep = 3
        mVBind.info.visibility = View.GONE
        mVBind.processView.visibility = View.GONE
        mVBind.jhSuccess.visibility = View.VISIBLE
        mVBind.tips.visibility = View.INVISIBLE
        mVBind.action.text = getString(R.string.acti_text3)
        // 获取飞机序列号
        val sn = drone?.airBaseParameters?.activationSN!!
        if (!sn.isNullOrEmpty() && DevicInfoUtil.obtainDevicCareRefresh(this, sn)) {
            showWait(true)
            getCanBuyCarefree()
        }
    }

    /**
     * GPS attempts made by localRunnalble, reset to 0 when the permission is granted. The tenth
     * empty attempt ends the poll.
     */
    var countReq = 0
    /**
     * Carries localRunnalble's one-second retries on the main thread. onDestroy removes the
     * pending run.
     */
    var localHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by developer flag name or by "LAT:<lat>,LNG:<lng>" from mLocation. The entry is set to
     * null, not removed, once its stream ends.
     */
    var cacheDisposable = HashMap<String, Disposable?>()
    /**
     * Maps a country code to 0 when it is null or empty, 2 for "US" and 1 for anything else.
     * Callers only test for 0, so both 1 and 2 carry on to the area check.
     */
    fun isDomestic(area: String?): Int {
        return when {
            TextUtils.isEmpty(area) -> {
                0
            }
            area == "US" -> {
                2
            }
            else -> {
                1
            }
        }
    }

    /**
     * Polls the drone's GPS once a second. With no fix after ten tries, about ten seconds, it
     * checks the device area code instead. With a fix, it resolves and saves the country code and
     * then checks it against the SN.
     */
    private val localRunnalble = object : Runnable {
        override fun run() {
            mLocation = (drone?.gpsManager?.location)
            if (mLocation == null) {
                // Counts one more empty attempt. The tenth ends the poll; earlier ones schedule
                // another try.
                countReq++
                if (countReq >= 10) {
                    stopProgressDialog()
                    localHandler.removeCallbacks(this)
                    // No location fix after ten tries: fall back to the device area code
                    val sn = drone?.airBaseParameters?.activationSN!!
                    if (!sn.isNullOrEmpty()) {
                        val areaCode: String = Utils.getAreaCode(activity)
                        if (HbsAgentHelpers.getInstance(areaCode)
                                .whethertRestrictActivationForSN(sn)
                        ) {
                            register()
                        } else {
                            showAreaErrorTips()
                        }
                    }
                } else {
                    // Tries again one second later.
                    localHandler.postDelayed(this, 1000)
                }
            } else {
                // A fix was found, so any queued retry is cancelled before the lookup starts.
                localHandler.removeCallbacks(this)
                Observable.create { e: ObservableEmitter<String> ->
                    val phoneParam = if ((isDeveloperMode||isDeveloperTest) && PreferencesUtils.getInstance().getBoolean(
                            "DEV_POSITIONING_ABROAD_FLAG",
                            false
                        )
                    ) {
                        Utils.getCountryCode(activity, 41.387036, -105.992575)
                    } else if ((isDeveloperMode||isDeveloperTest) && PreferencesUtils.getInstance().getBoolean(
                            "DEV_POSITIONING_MALAYSIA_FLAG",
                            false
                        )
                    ) {
                        Utils.getCountryCode(activity, 4.575728, 102.034665)
                    } else {
                        // The real path turns the GPS fix into a country code and saves it. The
                        // next step-2 click then reads the stored value and does not need GPS
                        // again.
                        val countryCode = Utils.getCountryCode(
                            activity,
                            mLocation?.latitude!!, mLocation?.longitude!!
                        );

                        LogX.e("当前区域Code：$countryCode");
                        PreferencesUtils.getInstance()
                            .putString(Constants.ALRETRA_COUNTRY_NAME, countryCode);
                        countryCode
                    }
                    e.onNext(phoneParam)
                    e.onComplete()
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<String> {
                        override fun onSubscribe(d: Disposable) {
                            mDisposable = d
                            if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                            ) {
                                cacheDisposable["SIMULATION_ABROAD"] = d
                            } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                            ) {
                                cacheDisposable["SIMULATION_MALAYSIA"] = d
                            } else {
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] =
                                    d
                            }
                        }

                        // Same decision as the stored-code path in onClick. An empty code gets the
                        // location toast, and otherwise the SN area check chooses between
                        // registering and the area notice.
                        override fun onNext(s: String) {
                            stopProgressDialog()
                            if (isDomestic(s) == 0) {
                                showShortToast(getString(R.string.permissions_location_tip1))
                            } else {
                                val sn = drone?.airBaseParameters?.activationSN
                                if (sn.isNullOrEmpty()) {
                                    return
                                }
                                if (HbsAgentHelpers.getInstance(s)
                                        .whethertRestrictActivationForSN(sn)
                                ) {
                                    register()
                                } else {
                                    showAreaErrorTips()
                                }
                            }
                        }

                        // Stops the progress dialog with the location toast, then disposes and
                        // nulls the cached subscription whose key matches the current flags or
                        // location.
                        override fun onError(e: Throwable) {
                            stopProgressDialog()
                            showShortToast(getString(R.string.permissions_location_tip1))
                            if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                            ) {
                                if (cacheDisposable["SIMULATION_ABROAD"] != null && !cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                                    cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                                    cacheDisposable["SIMULATION_ABROAD"] = null
                                }
                            } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                            ) {
                                if (cacheDisposable["SIMULATION_MALAYSIA"] != null && !cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                                    cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                                    cacheDisposable["SIMULATION_MALAYSIA"] = null
                                }
                            } else if (cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] != null && !cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.isDisposed) {
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.dispose()
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] =
                                    null
                            }
                        }

                        // Same cleanup as onError once the single value has been handled.
                        override fun onComplete() {
                            if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                            ) {
                                if (cacheDisposable["SIMULATION_ABROAD"] != null && !cacheDisposable["SIMULATION_ABROAD"]!!.isDisposed) {
                                    cacheDisposable["SIMULATION_ABROAD"]!!.dispose()
                                    cacheDisposable["SIMULATION_ABROAD"] = null
                                }
                            } else if (Utils.isTestMode() && PreferencesUtils.getInstance()
                                    .getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
                            ) {
                                if (cacheDisposable["SIMULATION_MALAYSIA"] != null && !cacheDisposable["SIMULATION_MALAYSIA"]!!.isDisposed) {
                                    cacheDisposable["SIMULATION_MALAYSIA"]!!.dispose()
                                    cacheDisposable["SIMULATION_MALAYSIA"] = null
                                }
                            } else if (cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] != null && !cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.isDisposed) {
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude]!!.dispose()
                                cacheDisposable["LAT:" + mLocation?.latitude + ",LNG:" + mLocation?.longitude] =
                                    null
                            }
                        }
                    })
            }
        }
    }

    /**
     * Handles the registration reply, which arrives off the main thread. Every branch runs on the
     * UI thread and re-enables the action button that register() disabled.
     */
    private var registerCallBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            runOnUiThread {
                mVBind.action.isEnabled = true
                LogX.e("onSuccess----------------$t")
                if (!TextUtils.isEmpty(t)) {
                    val jsonObject = JSONObject(t)
                    // The outcome code is read from the "msg" field as a string. Codes 100 and 104
                    // count as success, 103 is an email problem, 106 has its own message, and any
                    // other code is shown in a formatted error.
                    val code = jsonObject.optString("msg")
                    when (code) {
                        "100", "104" -> {
                            // When the reply has a droneTry object with an addtime, its date part
                            // is packed into droneTryStateTime. The finish message later sends it
                            // to the drone.
                            if (!jsonObject.isNull("droneTry")) {
                                val mActivationResponse: ActivationResponse =
                                    Gson().fromJson(t, ActivationResponse::class.java)
                                if (mActivationResponse.droneTry != null&&!mActivationResponse.droneTry.addtime.isNullOrEmpty()) {
                                    val addtimeStr = mActivationResponse.droneTry.addtime
                                    val addtime = addtimeStr.split(" ")
                                    if (addtime.isNotEmpty()) {
                                        val timeStr = addtime[0]
                                        val userTime = timeStr.split("-")
                                        if (userTime.size == 3) {
                                            val byteOne = userTime[0].toLong()
                                            val byteTwo = userTime[1].toLong()
                                            val byteThree = userTime[2].toLong()
                                            // The day, month and year go into the low, second and
                                            // upper bits by OR into the existing value. For
                                            // example, a date part "1-2-3" from a zero start gives
                                            // 3 | 2 shl 8 | 1 shl 16 = 66051. Other date shapes
                                            // leave the value unchanged.
                                            droneTryStateTime =
                                                byteThree or (droneTryStateTime)
                                            droneTryStateTime =
                                                droneTryStateTime or (byteTwo shl 8)
                                            droneTryStateTime =
                                                droneTryStateTime or (byteOne shl 16)
                                        }
                                    }

                                }
                            }
                            // Activation counts as done only after the date has been packed,
                            // because setSucces starts the finish loop that sends it.
                            setSucces()
                        }
                        "103" -> {
                            // The server rejected the email, so the form is shown again.
                            showShortToast(getString(R.string.login_email_tip2))
                            step2()
                        }
                        "106" -> {
                            showShortToast(getString(R.string.activation_error_106))
                            step2()
                        }
                        else -> {
                            showShortToast(
                                String.format(
                                    getString(R.string.acti_text8),
                                    code
                                )
                            )
                            step2()
                        }
                    }
                }
            }
        }

        // Network failure is reported with the formatted error text and code 408. The form is then
        // shown again.
        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread {
                LogX.e("onFailure----------------$t")
                showShortToast(String.format(getString(R.string.acti_text8), "408"))
                mVBind.action.isEnabled = true
                step2()
            }
        }
    }

    /**
     * Posts the registration only after check() passes. The progress view is shown and the button
     * disabled until registerCallBack answers.
     */
    fun register() {
        if (check()) {
            mVBind.processView.visibility = View.VISIBLE
            mVBind.action.isEnabled = false
            // The checksum is the MD5 of the email, the phone value (or its placeholder) and a
            // fixed suffix, in that order.
            val checkSum: String =
                MD5Util.getMD5String(emailStr + phoneStr + "YOUR_SIGN_SALT")
            // The country code sent is the stored one, or "UnkownCode" if nothing was stored. On
            // the fallback path that uses the device area code, nothing is saved here.
            HubApi.registerAir(
                emailStr, phoneStr, drone?.airBaseParameters?.activationSN!!, remoteSn, checkSum,
                PreferencesUtils.getInstance().getString(
                    Constants.ALRETRA_COUNTRY_NAME,
                    "UnkownCode"
                ), registerCallBack
            )
        }
    }

    /**
     * The last eligibility reply. While it is set, obtainBindDevice does not start another poll,
     * and a disconnection clears it.
     */
    private var mResult: BaseResponseBean<String>? = null
    /**
     * Holds the obtainBindDevice interval. Disconnection disposes and clears it.
     */
    protected var compositeDisposable = CompositeDisposable()
    private var isGetDevice = true//是否调用获取keep fresh 信息
    /**
     * Reads the form into emailStr, phoneStr and remoteSn, then validates in order: the controller
     * SN for types that need it, the email format, the phone, the drone SN and the network. The
     * first failure shows its toast and returns false.
     */
    fun check(): Boolean {
        emailStr = mVBind.email.text.toString()
        // Outside the area the phone field is hidden, so the fixed placeholder is used and the
        // empty-phone check cannot fail.
        phoneStr = if (isInAreaCheck()) {
            mVBind.phone.text.toString()
        } else {
            "noNumber"
        }
        remoteSn = drone?.airBaseParameters?.controlSN

        // Only plane types flagged by AirType need a controller SN. For them, null means it has
        // not been received yet, and empty means it was received blank, each with its own toast.
        if (AirType.isSnTipPlaneType(drone?.airBaseParameters?.modelName)) {
            if (remoteSn == null) {
                showShortToast(getString(R.string.devicemanager_notGetRemoteSn))
                return false
            } else if (remoteSn!!.isEmpty()) {
                showShortToast(getString(R.string.sn_tip1))
                return false
            }

        }
        when {
            emailStr.isEmpty() || !Utils.isEmail(emailStr) -> {
                showShortToast(getString(R.string.login_email_tip2))
                return false
            }
            phoneStr.isEmpty() -> {
                showShortToast(getString(R.string.login_telephone_tip))
                return false
            }
            drone?.airBaseParameters?.activationSN!!.isNullOrEmpty() -> {
                showShortToast(getString(R.string.h_air_disconnected))
                return false
            }
            !ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance()) -> {
                showShortToast(getString(R.string.network_error))
                return false
            }
        }
        return true
    }

    /**
     * Sends one activation command with an empty payload. It is used for the serial-number request
     * loop.
     */
    private fun sendActivationAPI(na: Int) {
        drone?.sendMsgAPIH517A?.activationAir(na, "")
    }

    /**
     * Reacts to drone connection changes. Disconnection resets purchase state, a drone SN may
     * start the eligibility poll, and a controller SN enables the action button for types that
     * need one.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            // Disables the button and resets the poll guards, so the next connection can query
            // eligibility again. The poll subscription is also disposed.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                remoteSn = null
                mVBind.action.isEnabled = false
                isGetDevice = true
                mResult = null
                if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
                compositeDisposable.clear()
            }
            // The eligibility poll starts only for SNs that DevicInfoUtil reports as care-refresh
            // capable.
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> {
                val sn = drone?.airBaseParameters?.activationSN!!
                if (!sn.isNullOrEmpty() && DevicInfoUtil.obtainDevicCareRefresh(
                        this,
                        sn
                    )
                ) {
                    obtainBindDevice()
                }
            }
            // For types needing a controller SN, the button is enabled once a non-empty one
            // arrives. An empty one disables it with the SN toast.
            AlretraDroneInterfaces.DroneEventsType.REMOTE_SN -> {
                if (AirType.isSnTipPlaneType(drone?.airBaseParameters?.modelName)) {
                    if (!drone?.airBaseParameters?.controlSN.isNullOrEmpty()
                    ) {
                        remoteSn = drone?.airBaseParameters?.controlSN
                        mVBind.action.isEnabled = true
                    } else {
                        mVBind.action.isEnabled = false
                        showShortToast(getString(R.string.sn_tip1))
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Starts a two-second poll that queries eligibility once the drone is connected and reports an
     * SN. The guard lets only one poll run while no reply is held and eligibility has not been
     * queried yet.
     */
    private fun obtainBindDevice() {
        // 服务端还没有调过
        if (mResult != null || !this.isGetDevice || compositeDisposable.size() != 0) return
       // Returns when the drone already reports an activation SN, so the interval only starts
       // while that SN is still empty.
       if (!TextUtils.isEmpty(drone!!.airBaseParameters.activationSN)) return
        compositeDisposable.add(
            Observable.interval(
                2000,
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Both connection and a non-empty SN are required. The eligibility request is
                    // sent at most once, and the interval stops after the first tick that meets
                    // this.
                    if (drone!!.airConnectionStatus.isAirConnection && !TextUtils.isEmpty(drone!!.airBaseParameters.activationSN)) {
                        if (isGetDevice) {
                            getCanBuyCarefree()
                            isGetDevice = false
                        }
                        compositeDisposable.dispose()
                    }
                }
        )
    }

    /**
     * Code 100 fetches the product and posts a sticky bind event on the RxBus. 98 and 999 do
     * nothing, and 888 shows the give-away notice. The reply is stored in mResult either way.
     */
    override fun onCanBuyCarefree(result: BaseResponseBean<String>?) {
        showWait(false)
        mResult = result
        when (result?.code) {
            100 -> {
                getCarefreeProductBySn()
                RxBus.getDefault().postSticky(BindDeviceBus())
            }
            98, 999 -> {
            }
            888 -> {
                showGiveTipDialog()
            }
        }
    }

    /**
     * Only a 100 reply with data opens the purchase dialog. Choosing a product either posts an
     * in-app order or opens the service web page; confirming an earlier purchase shows a toast.
     */
    override fun onCarefreeProductBySn(result: BaseResponseBean<ProductBySku>?) {
        if (result != null && result.code == 100 && result.data != null) {
            productBySku = result.data
             buyExchangeDialog = BuyExchangeDialog(
                 this,
                 productBySku!!,
                 object : BuyExchangeDialog.SelectProductSkuListener {
                     override fun onSelectProductSku(productBySku: ProductBySku) {
                         // In both modes the choice rests on Utils.isLunarCnSetting(): true posts
                         // the order in the app, false opens the service page in the regional
                         // variant.
                         if (Utils.isTestMode()) {
                             if (Utils.isLunarCnSetting()) {
                                 showWait(true)
                                 postCarefreeProductService()
                             } else {
                                 val mBundle = Bundle()
                                 if (Constants.isForeignTaiWan()) {
                                     mBundle.putString(
                                         "ALRETRA_COMM_WEB_URL",
                                         Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                     )
                                 } else {
                                     mBundle.putString(
                                         "ALRETRA_COMM_WEB_URL",
                                         Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                     )
                                 }
                                 openActivity(CommWebActivity::class.java, mBundle)
                             }
                         } else {
                             if (isInAreaCheck()) {
                                 showWait(true)
                                 postCarefreeProductService()
                             } else {
                                 val mBundle = Bundle()
                                 if (Constants.isForeignTaiWan()) {
                                     mBundle.putString(
                                         "ALRETRA_COMM_WEB_URL",
                                         Constants.ALRETRA_REPLACE_SERVICE_TW_URL
                                     )
                                 } else {
                                     mBundle.putString(
                                         "ALRETRA_COMM_WEB_URL",
                                         Constants.ALRETRA_REPLACE_SERVICE_EN_URL
                                     )
                                 }
                                 openActivity(CommWebActivity::class.java, mBundle)
                             }
                         }
                     }

                     // Reached when the plan was bought earlier. The toast follows the same
                     // regional choice as the launcher result.
                     override fun onBuyYet() {
                         if (Constants.isForeignTaiWan()) {
                             showShortToast(getString(R.string.alretra_care_refresh18))
                         } else {
                             showShortToast(getString(R.string.alretra_care_refresh5))
                         }
                     }
                 })
             buyExchangeDialog?.show()
        }
    }

    private var orderBean: OrderBean? = null

    /**
     * Creates an order for this SN in cny. The email comes from userInfo when it is loaded
     * outside customer mode, otherwise from the form. The presenter answers through
     * onCarefreeProductService.
     */
    private fun postCarefreeProductService() {
        val sn = drone?.airBaseParameters?.activationSN!!
        if (sn.isNullOrEmpty()) {
            return
        }
        val params = FormBodys.Builder()
            .add("email", userInfo?.email ?: emailStr)
            .add("sn", sn)
            .add("currency_type", "cny")
            .build()
        mPresenter.onCarefreeProductService(params)
    }

    /**
     * Requests WeChat payment parameters for the order; the presenter answers through
     * onWxappapiPay.
     */
    private fun getWxappapiPay(orderid: String) {
        val map = HashMap<String, String?>()
        map["orderid"] = orderid
        mPresenter.onWxappapiPay("https://api.example/wxappapipay.php", map)
    }

    private var payDialog: PayCostDialog? = null
    /**
     * A 100 reply stores the order and shows the pay dialog. Any other reply shows the message
     * DeviceNetTipUtil gives for its code.
     */
    override fun onCarefreeProductService(result: BaseResponseBean<OrderBean>?) {
        showWait(false)
        if (result != null && result.code == 100) {
            orderBean = result.data
            showPayDialog()
        } else {
            showShortToast(DeviceNetTipUtil.obtainProductServiceNetTip(this, result?.code!!))
        }
    }

    /**
     * A paid order (pay_status 1) goes to the result screen as a success. An unpaid order or a
     * null reply sends net code 1, and a non-100 reply sends its own code.
     */
    override fun onCarefreeOrderDetails(result: BaseResponseBean<OrderBean>?) {
        showWait(false)
        val intent = Intent(this, PayResultActivity::class.java)
        if (result != null) {
            if (result.code == 100) {
                orderBean = result.data
                if (orderBean != null && orderBean!!.pay_status == 1) {
                    jumpPayResult(1)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("ALRETRA_NET_CODE", 1)
                    bundle.putInt("ALRETRA_PAY_TYPE", 1)
                    intent.putExtras(bundle)
                    registerActivity?.launch(intent)
                }
            } else {
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", result!!.code!!)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
        } else {
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", 1)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }
    }

    /**
     * The dialog's pay callback starts the WeChat request with the order's id.
     */
    private fun showPayDialog() {
        payDialog = PayCostDialog(this,
            orderBean,
            1,
            object : PayCostDialog.PayCallBack {
                override fun payCall(orderBean: OrderBean?) {
                    getWxappapiPay(orderBean?.orderid!!)
                }
            })
        payDialog?.show()
    }

    private var giveTipsDialog: GiveAwayTipsDialog? = null

    /**
     * The dialog is built once and reused on later 888 replies.
     */
    private fun showGiveTipDialog() {
        if (giveTipsDialog == null) {
            giveTipsDialog = GiveAwayTipsDialog(this)
        }
        giveTipsDialog?.show()
    }
    /**
     * Code 99 closes the dialogs and shows the result screen with 99. Otherwise errorCode 0 starts
     * the WeChat payment, and any other errorCode closes the dialogs and shows the result screen
     * with that code.
     */
    override fun onWxappapiPay(result: BaseResponseBean<WPayBean>?) {
        val intent = Intent(this, PayResultActivity::class.java)
        if (result != null && result.code == 99) {
            payDialog?.dismiss()
            buyExchangeDialog?.dismiss()
            val bundle = Bundle()
            bundle.putInt("ALRETRA_NET_CODE", result.code!!)
            bundle.putInt("ALRETRA_PAY_TYPE", 1)
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        } else {
            if (result != null && result.errorCode == 0) {
                wxPayReq(result.responseData?.app_response!!)
            } else {
                payDialog?.dismiss()
                buyExchangeDialog?.dismiss()
                val bundle = Bundle()
                bundle.putInt("ALRETRA_NET_CODE", result?.errorCode!!)
                bundle.putInt("ALRETRA_PAY_TYPE", 1)
                intent.putExtras(bundle)
                registerActivity?.launch(intent)
            }
        }
    }

    /**
     * Presenter errors are routed by method name. Payment and order-detail failures show the
     * payment-failed text, a product-service failure shows the server message, and the rest are
     * silent.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        if (("onWxappapiPay" == method) || "onCarefreeOrderDetails" == method) {
            showShortToast(getString(R.string.wechat_payment_failed))
        } else if ("onCarefreeProductService" == method) {
            showShortToast(message)
        }
    }

    override fun showErrorView(msg: String?) {
    }

    /***
     * 微信支付
     */
    private fun wxPayReq(weixinPay: PayBean) {
        // Sets the static type flag before the request, so the pay entry activity knows the
        // outcome belongs to this flow. onDestroy resets it.
        WXPayEntryActivity.WXTYPE = 1
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = weixinPay.partnerid
        req.prepayId = weixinPay.prepayid
        req.packageValue = weixinPay.wx_package
        req.nonceStr = weixinPay.noncestr
        req.timeStamp = weixinPay.timestamp
        req.sign = weixinPay.sign
        // The app is registered with the WeChat API before each request, then the request is sent.
        wxapi!!.registerApp("YOUR_WECHAT_APP_ID")
        wxapi!!.sendReq(req)
    }

    private val expAirTimeHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the packed trial date from the registration reply. It starts at 0 and is only ever
     * OR-ed into.
     */
    private var droneTryStateTime: Long = 0
    /**
     * Sends the finish message with the packed date once a second until the drone reports
     * ACTIVATION_FILISHED. Removing itself first keeps only one run queued.
     */
    private val expAirTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            expAirTimeHandler.removeCallbacks(this)
            var isFinish =
                (this@ActivationActivity.drone?.airBaseParameters != null) && (drone?.airBaseParameters?.activationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value)
            if (!isFinish) {
                this@ActivationActivity.drone?.sendMsgAPIH517A?.activationAir(
                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FILISHED.value,
                    "",
                    droneTryStateTime
                )
                expAirTimeHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The WeChat result comes back as a new intent. Type 0 or 1 opens the result screen with that
     * net code, type 2 goes through jumpPayResult as a success, and other values only close the
     * dialogs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 支付结果返回
        val resultId = intent.getIntExtra("WX_PAY_TYPE", -1)
        payDialog?.dismiss()
        buyExchangeDialog?.dismiss()
        when (resultId) {
            0 -> {
                val mBundle = Bundle()
                mBundle.putInt("ALRETRA_NET_CODE", 0)
                mBundle.putInt("ALRETRA_PAY_TYPE", 1)
                val intent = Intent(this, PayResultActivity::class.java)
                intent.putExtras(mBundle)
                registerActivity?.launch(intent)
            }
            1 -> {
                val mBundle = Bundle()
                mBundle.putInt("ALRETRA_NET_CODE", 1)
                mBundle.putInt("ALRETRA_PAY_TYPE", 1)
                val intent = Intent(this, PayResultActivity::class.java)
                intent.putExtras(mBundle)
                registerActivity?.launch(intent)
            }
            2 -> {
                jumpPayResult(1)
            }
        }
    }

    /**
     * On devices matched by the OSUtils check, the outcome is read from the static flag on resume
     * instead, with the same 0, 1 and 2 mapping as onNewIntent. It runs on every resume, and the
     * flag keeps its value until onDestroy resets it.
     */
    override fun onResume() {
        super.onResume()
        if (OSUtils.isOppo()) {
            payDialog?.dismiss()
            buyExchangeDialog?.dismiss()
            when (WXPayEntryActivity.WXYUANSHENGPEI) {
                0 -> {
                    val mBundle = Bundle()
                    mBundle.putInt("ALRETRA_NET_CODE", 0)
                    mBundle.putInt("ALRETRA_PAY_TYPE", 1)
                    val intent = Intent(this, PayResultActivity::class.java)
                    intent.putExtras(mBundle)
                    registerActivity?.launch(intent)
                }
                1 -> {
                    val mBundle = Bundle()
                    mBundle.putInt("ALRETRA_NET_CODE", 1)
                    mBundle.putInt("ALRETRA_PAY_TYPE", 1)
                    val intent = Intent(this, PayResultActivity::class.java)
                    intent.putExtras(mBundle)
                    registerActivity?.launch(intent)
                }
                2 -> {
                    jumpPayResult(1)
                }
            }
        }
    }

    /**
     * Opens the result screen with the pay type and the chosen product. The reply comes back
     * through the launcher callback in initWidget.
     */
    private fun jumpPayResult(result: Int) {
        val mBundle = Bundle()
        mBundle.putInt("WX_PAY_TYPE", result)
        mBundle.putParcelable("WX_PAY_SKU", productBySku)
        val intent = Intent(this, PayResultActivity::class.java)
        intent.putExtras(mBundle)
        registerActivity?.launch(intent)
    }

    /**
     * Asks for the current order's details; the presenter answers through onCarefreeOrderDetails.
     */
    private fun getOrderDetails() {
        val params = HashMap<String, String?>()
        params["orderid"] = orderBean?.orderid!!
        mPresenter.onCarefreeOrderDetails(params)
    }
}
