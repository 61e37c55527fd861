/*
 * Builds a settings screen where the user can switch the remote's frequency band, empty the
 * firmware folder, open the terms pages, flip a stored service flag, adjust OQC options and log
 * out. initWidget wires everything once. It reads flags from PreferencesUtils to decide which rows
 * appear, attaches the click handlers, and registers the activity as a drone listener so
 * onDroneEvent can repaint the band buttons from each heartbeat. The userInfo loaded in initView
 * is what logoutRequest later sends, and both logout paths end in the same local cleanup.
 * timeHandler holds the delayed runnable that ends the clear-folder wait, and onDestroy cancels
 * it.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityMoreBinding
import com.alretra.drone.dialogs.OneButTipsDialog
import com.alretra.drone.drone.variables.Version
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.bean.LogoutResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.alretraDrone.hutils.ValidateHelper
import com.alretra.drone.alretraDrone.test.HvTrackLibDebugActivity
import com.alretra.drone.alretraDrone.test.VvTrackLibDebugActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.drone.bean.RelayHeartBeat

import java.io.File

import net.tsz.afinal.http.AjaxCallBack

/**
 * Implements the drone listener only to follow the band reported in heartbeats, and does not
 * change the band from events.
 */
class MoreActivity : BaseActivity<BasePresenter, ActivityMoreBinding>(), AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * Defaults match the fallbacks that initOQCParView uses when reading OQC_START_LIVE_DISTANCE
     * and OQC_D_MULTIPLE_SERVICE, so both values stay 1000 and 1.1 until that method overwrites
     * them.
     */
    private var startLiveDistance = 1000
    private var dMultiple = 1.1f
    private var strFrequencySwitch = ""
    /**
     * Bound to the main looper so that timeRunnable touches views on the UI thread; onDestroy
     * clears it so the runnable cannot run against a finished screen.
     */
    private val timeHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Ends the wait started by the clear button one second later and blanks the size label,
     * because the folder it measured has just been deleted.
     */
    private val timeRunnable = Runnable {
        showWait(false)
        mVBind.rubbishSize.text = ""
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Shows the total size of the firmware folder, converted to readable units by
     * Utils.convertFileSize; when the folder is absent the label keeps whatever text it already
     * has.
     */
    private fun getRubbishSize() {
        val alretraFirmware = Constants.ALRETRA_FIRMWARE
        val file = File(alretraFirmware)
        if (file.exists()) {
            //如果存在 检测文件大小
            val fileSize = FileUtils.getFileSizes(file)
            val formatFlie = Utils.convertFileSize(fileSize)
            mVBind.rubbishSize!!.text = formatFlie
        }
    }

    /**
     * Deletes the whole firmware folder synchronously on the caller's thread; the existence check
     * makes a second press harmless.
     */
    private fun cleanRubbish() {
        val alretraFirmware = Constants.ALRETRA_FIRMWARE
        val file = File(alretraFirmware)
        if (file.exists()) {
            FileUtils.deleteDir(alretraFirmware)
        }
    }

    /**
     * Order matters here: initView must run before the logout row is used, since it loads
     * userInfo, and the drone must be fetched before the band buttons are pressed.
     */
    override fun initWidget() {
        initTitle()
        initView()
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        val application = this.getActivity().getApplication() as AlretraHandleMessageApp
        drone = application.drone
        // Registration happens only when the application already holds a drone; without it no
        // heartbeat reaches onDroneEvent and the band buttons keep their layout backgrounds.
        if (drone != null) {
            drone!!.events?.addDroneListener(this)
        }
        mVBind.let {
            // Requests the band for mode A. The click only sends the command; which button looks
            // selected is decided later by onDroneEvent from the band the heartbeat reports.
            it.tvModeA.setOnClickListener(View.OnClickListener {
                if (drone?.airConnectionStatus?.isAirConnection() != true) {
                    showShortToast(R.string.disconnected)
                    return@OnClickListener
                }
                mVBind.modeAProgress?.visibility = View.VISIBLE
                mVBind.modeBProgress?.visibility = View.GONE
                // Both buttons are disabled so that a second band request cannot be sent while one
                // is pending; the 1500 ms timer re-enables them whatever the outcome.
                mVBind.tvModeA?.isEnabled = false
                mVBind.tvModeB?.isEnabled = false
                RxTimerUtil.timer("ModeAProgress", 1500, object : RxTimerUtil.IRxNext {
                    override fun doNext(number: Long) {
                        mVBind.modeAProgress?.visibility = View.GONE
                        mVBind.modeBProgress?.visibility = View.GONE
                        mVBind.tvModeA?.isEnabled = true
                        mVBind.tvModeB?.isEnabled = true
                    }

                })
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value)

            })
            // Mirror of the mode A handler that requests the other band and shows the spinner
            // under mode B instead.
            it.tvModeB.setOnClickListener(View.OnClickListener {
                if (drone?.airConnectionStatus?.isAirConnection() != true) {
                    showShortToast(R.string.disconnected)
                    return@OnClickListener
                }
                mVBind.modeAProgress?.visibility = View.GONE
                mVBind.modeBProgress?.visibility = View.VISIBLE
                mVBind.tvModeA?.isEnabled = false
                mVBind.tvModeB?.isEnabled = false
                RxTimerUtil.timer("ModeBProgress", 1500, object : RxTimerUtil.IRxNext {
                    override fun doNext(number: Long) {
                        mVBind.modeAProgress?.visibility = View.GONE
                        mVBind.modeBProgress?.visibility = View.GONE
                        mVBind.tvModeA?.isEnabled = true
                        mVBind.tvModeB?.isEnabled = true
                    }

                })
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value)

            })

            it.termsUs.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The page language is appended straight onto the base URL, so the base must
                    // end where a language code belongs; the result is "zh" when
                    // Utils.isLunarSetting() is true and "en" otherwise.
                    val language = if (Utils.isLunarSetting()) "zh" else "en"
                    val url: String = CommonUrl.term_us + language
                    val urlBundle = Bundle()
                    // WebTermActivity receives the address and title through the "termUrl" and
                    // "termTitle" extras.
                    urlBundle.putString("termUrl", url)
                    urlBundle.putString("termTitle", getString(R.string.h_terms5))
                    startActivity(
                        Intent(getActivity(), WebTermActivity::class.java)
                            .putExtras(urlBundle)
                    )
                }

            })
            it.termPrivate.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val language = if (Utils.isLunarSetting()) "zh" else "en"
                    val url: String = CommonUrl.term_private + language
                    val urlBundle = Bundle()
                    urlBundle.putString("termUrl", url)
                    urlBundle.putString("termTitle", getString(R.string.h_terms6))
                    startActivity(
                        Intent(getActivity(), WebTermActivity::class.java)
                            .putExtras(urlBundle)
                    )
                }

            })
            it.rlLogoutRoot.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showLogoutDialog()
                }

            })
            // The two radio buttons store opposite values under SWITH_TV_SERVICE: this one stores
            // false and the other stores true. Utils.switchService is updated in the same step so
            // the change takes effect without re-reading preferences, and initView reads the same
            // key to check the matching button on the next visit.
            it.AlretraTVServiceOpen.setOnClickListener(View.OnClickListener {
                PreferencesUtils.getInstance().putBoolean("SWITH_TV_SERVICE", false)
                Utils.switchService = false
            })
            it.AlretraTVServiceClose.setOnClickListener(View.OnClickListener {
                PreferencesUtils.getInstance().putBoolean("SWITH_TV_SERVICE", true)
                Utils.switchService = true
            })
            it.hvTrackingLibraryDebug.setOnClickListener(View.OnClickListener {
                startActivity(Intent(activity, HvTrackLibDebugActivity::class.java))
            })
            it.vvTrackingLibraryDebug.setOnClickListener(View.OnClickListener {
                startActivity(Intent(activity, VvTrackLibDebugActivity::class.java))
            })
            // The extra test row stays hidden unless DEVELOPER_MODE has been stored as true.
            if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
                it.moretest.setVisibility(View.VISIBLE)
            }
        }
        getRubbishSize()
        mVBind!!.clear.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The runnable is posted before the delete runs, so the wait indicator is cleared
                // one second after the click even if deleting takes longer.
                timeHandler.postDelayed(timeRunnable, 1000)
                showWait(true)
                cleanRubbish()
            }

        })
        val oqcTipDevice: Boolean = PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false)
        val agentTipDevice: Boolean = PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false)
        // The OQC tip row is shown if either user-type flag is set. The parameter sliders need
        // USER_TYPE_LIVE_DEVICE as well.
        if (oqcTipDevice || agentTipDevice) {
            mVBind.rlOQCTipInfo.visibility = View.VISIBLE
            initOQCTipView()
            mVBind.openOQCTipInfo.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Inverts the stored OQC_TIP_INFO_SERVICE flag, redraws the switch icon, then
                    // broadcasts an OQC_TIP_INFO event so other drone listeners can react to the
                    // new value.
                    if (PreferencesUtils.getInstance()?.getBoolean("OQC_TIP_INFO_SERVICE", false)!!) {
                        PreferencesUtils.getInstance()?.putBoolean("OQC_TIP_INFO_SERVICE", false)
                    } else {
                        PreferencesUtils.getInstance()?.putBoolean("OQC_TIP_INFO_SERVICE", true)
                    }
                    initOQCTipView()
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.OQC_TIP_INFO,
                        CommonNotify.DEFAUL
                    )
                }
            })
            val liveTipDevice: Boolean = PreferencesUtils.getInstance().getBoolean("USER_TYPE_LIVE_DEVICE", false)
            if (liveTipDevice) {
                mVBind.llOQCDLLab.visibility = View.VISIBLE
                initOQCParView()
            } else {
                mVBind.llOQCDLLab.visibility = View.GONE
            }
        } else {
            mVBind.rlOQCTipInfo.visibility = View.GONE
        }
        val versionNamse = Version.getVersionNamse(
            this
        )
        mVBind.appVersion.text =
            "Blackhawk 2 V$versionNamse"
        // Both timestamps default to 0 when they were never stored, so formatDate2 receives 0 in
        // that case.
        val installtime: Long = PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0L)!!
        val recorddeletetime: Long = PreferencesUtils.getInstance().getLong("RECORD_DELETE_TIME", 0L)!!
        var isAgree: Boolean? = PreferencesUtils.getInstance().getBoolean("IS_AGREE_USE_AGREEMENT", false)
        var phoneid = ""
        // The Android ID is read only after the user has agreed to the use agreement; otherwise an
        // empty string is both saved under PHONE_ID_FORTEST and shown as code3.
        if (isAgree!!) {
            phoneid =
                Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        }
        PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", phoneid)
        mVBind.code.text =
            "code1:" + Utils.formatDate2(installtime) + " code2:" + Utils.formatDate2(recorddeletetime) + " \ncode3:" + phoneid

        // The tracking-library debug row needs both test mode and the stored
        // SHOW_INDOOR_DETECTION_TEST flag; if either one is false the row is hidden.
        if (Utils.isTestMode() && PreferencesUtils.getInstance().getBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, false)) {
            mVBind.llTrackingLibraryTest.visibility = View.VISIBLE
        } else {
            mVBind.llTrackingLibraryTest.visibility = View.GONE
        }

    }

    /**
     * Loads the saved start distance and multiple and sets up the sliders. The distance slider
     * runs from 1 to 6000 and the multiple slider from 1.0 to 1.5 with two decimals, so a saved
     * 1.1 shows as 1.10. Changes are handled by StartDistanceSeekListener and
     * MultipleSeekListener.
     */
    private fun initOQCParView() {
        startLiveDistance = PreferencesUtils.getInstance()?.getInt("OQC_START_LIVE_DISTANCE", 1000)!!
        dMultiple = PreferencesUtils.getInstance()?.getFloat("OQC_D_MULTIPLE_SERVICE", 1.1f)!!
        mVBind.startDisSlider?.setMin(1.0f)
        mVBind.startDisSlider?.setMax(6000f)
        mVBind.startDisSlider?.setProgress(startLiveDistance.toFloat())
        mVBind.startDisSlider?.setOnSeekChangeListener(StartDistanceSeekListener())
        mVBind.multipleSlider?.setMin(1.0f)
        mVBind.multipleSlider?.setMax(1.5f)
        mVBind.multipleSlider?.setProgress(dMultiple)
        mVBind.multipleSlider?.setDecimalScale(2)
        mVBind.multipleSlider?.setOnSeekChangeListener(MultipleSeekListener())
    }

    /**
     * A stored true shows the switch_off drawable and false shows switch_on; the icon is chosen
     * purely from the stored flag, never from the click.
     */
    private fun initOQCTipView() {
        if (PreferencesUtils.getInstance()?.getBoolean("OQC_TIP_INFO_SERVICE", false)!!) {
            mVBind.openOQCTipInfo?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mVBind.openOQCTipInfo?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun initTitle() {
        mVBind!!.ntbMoreBar.setNtbWhiteBg(true)
        mVBind!!.ntbMoreBar.setTitleText(getString(R.string.alretra_more))
        mVBind!!.ntbMoreBar.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                finish()
            }

        })
    }

    /**
     * Runs before the click handlers are attached and fills strFrequencySwitch, the radio state
     * and userInfo, which later handlers depend on.
     */
    fun initView() {
        strFrequencySwitch = PreferencesUtils.getInstance().getString("FREQUENCY_SWITCH", "")!!
        val isAgree =
            PreferencesUtils.getInstance()
                .getBoolean("IS_AGREE_USE_AGREEMENT", false)
        var phoneid = ""
        if (isAgree) {
            phoneid =
                Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        }
        // The mode selection row is decided only when an Android ID was read; with an empty ID the
        // row keeps its layout visibility. The test is a plain substring match, so a stored
        // "abc123,def456" and an ID of "def456" make the row visible.
        if (phoneid.length > 0) {
            LogX.e("FREQUENCY_SWITCH：$strFrequencySwitch  myCode:$phoneid")
            if (strFrequencySwitch.contains(phoneid)) {
                mVBind.rlModeSelection.visibility = View.VISIBLE
            } else {
                mVBind.rlModeSelection.visibility = View.GONE
            }
        }

        if (PreferencesUtils.getInstance()?.getBoolean("SWITH_TV_SERVICE", false)!!) {
            mVBind.AlretraTVServiceClose.isChecked = true
            Utils.switchService = true
        } else {
            mVBind.AlretraTVServiceOpen.isChecked = true
            Utils.switchService = false
        }
        // userInfo is read once here. If it is null, the logout row stays hidden and logoutRequest
        // returns without sending anything.
        userInfo =
            PreferencesUtils.getInstance()?.getPrefUserInfo()
        if (userInfo != null) {
            mVBind.rlLogoutRoot.visibility = View.VISIBLE
        } else {
            mVBind.rlLogoutRoot.visibility = View.GONE
        }
    }

    private fun showLogoutDialog() {
        val dialog = OneButTipsDialog(
            activity, resources.getString(R.string.title_alert1),
            getString(R.string.usercenter_logout_tip),
            resources.getString(R.string.delete),
            resources.getString(R.string.cancel),
            0
        )
        dialog.show(activity)
        dialog.setClicklistener(object : OneButTipsDialog.OnCommonClickListenerInterface {
            // With a network, the server logout runs and the cleanup waits for its reply. Without
            // one, the same cleanup runs at once: it overwrites USERBEAN, opens
            // WelcomeTwoActivity, closes NewSelectTableActivity through AppManager and finishes
            // this screen.
            override fun doConfirm() {
                if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
                    logoutRequest()
                } else {
                    PreferencesUtils.getInstance()?.putString("USERBEAN", "")
                    openActivity(WelcomeTwoActivity::class.java)
                    AppManager.getAppManager()
                        .finishActivity(NewSelectTableActivity::class.java)
                    getActivity()?.finish()
                }
            }

            override fun doCancel() {
            }

        })
    }


    private fun logoutRequest() {
        if (userInfo == null) return
        val name = userInfo?.username
        // The token is passed through RSAsecurity.DESAndRSAEncrypt before being sent, alongside
        // the username and the device ID from DeviceIdUtil.
        val token = userInfo?.token!!
        HubApi.logoutAccount(
            name,
            RSAsecurity.DESAndRSAEncrypt(token),
            DeviceIdUtil.getDeviceId(getActivity()),
            logoutCallBack
        )
    }

    /**
     * Each callback pairs with a showWait call: onStart shows the wait and both onSuccess and
     * onFailure hide it, so any new exit path must also hide it.
     */
    private val logoutCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            val response =
                ApiResponse.get(t, LogoutResponse::class.java)
            // If the reply cannot be parsed into LogoutResponse, nothing happens beyond hiding the
            // wait. A code of 200 runs the same cleanup as the offline branch of showLogoutDialog,
            // and any other code shows errorMsg in a toast for 1000 ms.
            if (response != null) {
                if (response.code == 200) {
                    PreferencesUtils.getInstance()?.putString("USERBEAN", "")
                    openActivity(WelcomeTwoActivity::class.java)
                    AppManager.getAppManager()
                        .finishActivity(NewSelectTableActivity::class.java)
                    getActivity()?.finish()
                } else {
                    AlretraToast.getAlretraToast()
                        .showToastMessage(AlretraApplication.getApplication(), response.errorMsg, 1000)
                }
            }
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            // MyHttpUtils picks the message from errorNo; the user stays logged in and can retry.
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timeHandler.removeCallbacksAndMessages(null)
        drone?.events?.removeDroneListener(this)
    }

    /**
     * Only heartbeat events are handled here, and they repaint the band buttons from the live
     * value. This keeps the highlighted button in line with the band the remote actually reports,
     * rather than with the last button pressed.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        msg: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                val relayHeartBeat: RelayHeartBeat? = drone?.relayHeartBeat
                var newRemoteFrequencyBand: Int = relayHeartBeat?.newRemoteFrequencyband!!
                // The 2.3G value themes mode A's left half and greys mode B; the 2.4G value does
                // the reverse. Any other value leaves both backgrounds unchanged.
                if (newRemoteFrequencyBand == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
                    mVBind.let {
                        it.tvModeA.setBackgroundResource(R.drawable.shape_solid_theme_left_round)
                        it.tvModeB.setBackgroundResource(R.drawable.shape_solid_gray_right_round)
                    }
                } else if (newRemoteFrequencyBand == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
                    mVBind.let {
                        it.tvModeA.setBackgroundResource(R.drawable.shape_solid_gray_left_round)
                        it.tvModeB.setBackgroundResource(R.drawable.shape_solid_theme_right_round)
                    }
                }

            }

            else -> {}
        }
    }

    /**
     * 起始直播距离：松手时保存到 OQC_START_LIVE_DISTANCE
     */
    inner class StartDistanceSeekListener : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams?) {}
        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            startLiveDistance = seekBar!!.progress
            PreferencesUtils.getInstance().putInt("OQC_START_LIVE_DISTANCE", startLiveDistance)
        }
    }

    /**
     * 距离倍数：松手时保存到 OQC_D_MULTIPLE_SERVICE
     */
    inner class MultipleSeekListener : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams?) {}
        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            dMultiple = seekBar!!.progressFloat
            PreferencesUtils.getInstance().putFloat("OQC_D_MULTIPLE_SERVICE", dMultiple)
        }
    }
}
