/*
 * Runs the flight-control screen. On creation it takes the application's shared drone object,
 * resets stored alternate coordinates and mode flags, starts joystick sending and the direct link,
 * then sets the layout and builds the presenter. Sticky RxBus subscriptions deliver live-stream
 * results and outgoing RTM messages on the main thread and are tracked through addSubscription.
 * RTM login and logout are gated by the plane and joystick flags in air4GData. A delayed
 * main-thread runnable later rechecks whether a virtual position must be used.
 */
package com.alretra.drone.h717A

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.Communication4G.model.RTMSendMessageBus
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.bean.LiveResultBus
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.service.VideoLocalSocket
import com.bridalio.LiveStreamModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements every fragment, dialog and view listener so those components call back into this
 * activity directly.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Assigned in onCreate after setContentView; being lateinit, any earlier access throws.
     */
    private lateinit var hpresenter: H717APresenter //presenter对象
    private lateinit var app: AlretraDroneApplication

    var firstLifeCycle: Int = 0

    private lateinit var drone: AlretraDrone //操作对象

    private var flyOptionFragment: FlyOptionFragment? = null
    var itemDetailFragment: MissionDetailFragment? = null

    /**
     * Both developer flags come from preferences and default to false when the keys are absent.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Null until loginRTM runs, and replaced on every loginRTM call; while it is null, logoutRTM
     * logs nothing out.
     */
    private var rtmLoginUtil: RTMLoginUtil? = null
    private lateinit var mMyHandler: MyHandler
    private var parkHandler: MyparkHandler? = null

    /**
     * Keeps requestRTMToken to at most one call per activity instance.
     */
    private var isRequestRTMToken = false


    var isActive = false


    /**
     * Must be registered in onCreate, before the activity is started, for the result callback to
     * be delivered.
     */
    private lateinit var registerActivity: ActivityResultLauncher<Intent>

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    @SuppressLint("CheckResult", "ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        LogX.e("H717AActivity onCreate");
        hideNavigationBar()
        super.onCreate(savedInstanceState)
        app = application as AlretraDroneApplication
        drone = app.drone
        // Global statics that other screens read to know the control view is active.
        AirModeConstantH501M.isInControlView = true
        Utils.ALRETRA_AOA_APP_IS_START = 1

        // Overwrites the four alternate coordinate keys with empty strings on every start, so
        // values from an earlier session are not reused.
        val ep = PreferencesUtils.getInstance()
        ep.putString("ALTERNATE_LAT", "")
            .putString("ALTERNATE_LNG", "")
            .putString("ALTERNATE_LAT_REAL", "")
            .putString("ALTERNATE_LNG_REAL", "")
        TypeCommon.isInAblum = false
        drone.airMode?.currentBackType = 0
        TypeCommon.sendPhoneLat = true

        // The layout must exist before the presenter and initView touch views.
        setContentView(R.layout.h717_activity)
        Utils.addFlagsOrClearFlags(this, true)
        hpresenter = H717APresenter(this, this)
        // The joystick sending thread is started only when the UDP thread's exit flag is false.
        if (!app.getmUDPthread().isExitUDPSendJoystick) {
            app.getmUDPthread().startSendJoystickThread()
        }
        mMyHandler = MyHandler(this)
        app.drone.commonButtonStatus.addPageValue(2)
        LogX.e("USB是否连接   " + drone!!.airConnectionStatus.isUSBConnect)
        drone!!.mavLinkClient.startDirectL()
        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
        drone.lifeHandler.setZinoInControl(true)

        VideoLocalSocket.getInstance().stopRunning()
        parkHandler = MyparkHandler(this)

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)




        // Sticky, so a LiveResultBus posted before this subscription still arrives. The live
        // indicator follows LiveStreamModel.rtmpAddress on every event. An empty result stops
        // there, and the four control strings are swallowed. Any other text is shown as a
        // suggestion notice for 3000 ms. Example: "deleteBroad" while rtmpAddress is set calls
        // showLive(true) and then showLive(false).
        addSubscription(
            RxBus.getDefault().toObservableSticky(LiveResultBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bus ->
                    if (bus == null) {
                        return@subscribe
                    }
                    if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
                        this@H717AActivity.flyOptionFragment?.showLive(true)
                    } else {
                        this@H717AActivity.flyOptionFragment?.showLive(false)
                    }
                    if (TextUtils.isEmpty(bus.result)) {
                        return@subscribe
                    }

                    when (bus.result) {
                        "loginYoutube" -> return@subscribe
                        "deleteBroad" -> {
                            this@H717AActivity.flyOptionFragment?.showLive(false)
                            return@subscribe
                        }
                        "resetloginYoutube" -> return@subscribe
                        "getResultsFromApi" -> return@subscribe
                    }
                    this@H717AActivity.noticeTip(bus.result, AnimMessage.SUGGEST_TYPE, 3000)
                }
        )

        // 返回后检查GPS是否已打开
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // 要去获取是否打开
                val mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // 先判断当前操作 是否打开
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LogX.e("-----定位已打开的处理-----")
                    drone.gpsManager.openLocation()
                } else {
                    LogX.e("-----定位依然没有打开的处理-----")
                }

            }
        }
        // 打开定位
        if (Utils.hasLocationPermissions(activity)) drone.gpsManager.openLocation()

        initView()

        // The RTM token is requested only when a current SN is known; otherwise no request is made
        // from onCreate.
        if (!TextUtils.isEmpty(drone.air4GData.currentSN) && !isRequestRTMToken) {
            requestRTMToken(1)
            isRequestRTMToken = true
        }

        initRTMRxbusObservable()
        initRTCRxbusObservable()
        initRTCStateRxbusObservable()

        // The first delayed recheck runs 3000 ms after creation, so settings changed around
        // startup are picked up.
        isVirtualPositionHandler.postDelayed(isVirtualPositionRun, 3000)
        // 定位未打开、已开启虚拟位置或没有定位权限时，使用虚拟位置
        val isVirtualPositionOpen = !(Utils.gpsIsOpen(activity) && !Utils.isOpenVirtualPosition(activity)
                && !Utils.isDoubleOpen(activity) && Utils.hasLocationPermissions(activity))
        drone!!.airGPS.setVirtualPosition(isVirtualPositionOpen)

    }

    /**
     * Bound to the main looper, so the runnable runs on the UI thread.
     */
    var isVirtualPositionHandler: Handler = Handler(Looper.getMainLooper())
    var isVirtualPositionRun: Runnable = Runnable {
        LogX.e("1.0.0 isVirtualPositionRun")
        val isVirtualPositionOpen = !(Utils.gpsIsOpen(activity) && !Utils.isOpenVirtualPosition(activity)
                && !Utils.isDoubleOpen(activity) && Utils.hasLocationPermissions(activity))
        drone!!.airGPS.setVirtualPosition(isVirtualPositionOpen)

        // After 99 ms, the drone is passed to the handler as a MESSAGE_GOOGLE_MAP_UPDATE1 message,
        // but only when location permissions are held.
        if (mMyHandler != null && Utils.hasLocationPermissions(activity)) {
            mMyHandler.sendMessageDelayed(mMyHandler.obtainMessage(MESSAGE_GOOGLE_MAP_UPDATE1, drone!!), 99L)
        }

    }


    /**
     * The type argument is only logged. Each part logs in only while its flag is 0 and is then set
     * to 1. A repeated call therefore skips parts already at 1 or 2, though it still replaces
     * rtmLoginUtil.
     */
    private fun loginRTM(type: Int) {
        LogX.e("luca.zhong log loginRTM type:" + type)
        rtmLoginUtil = RTMLoginUtil(this@H717AActivity, this@H717AActivity)

        if (drone != null && drone.air4GData.isLoginRtmPlane == 0) {
            rtmLoginUtil!!.doRTMLoginPhone(drone.air4GData.currentSN)
            drone.air4GData.isLoginRtmPlane = 1
        }
        if (drone != null && drone.air4GData.isLoginRtmJoystic == 0) {
            rtmLoginUtil!!.doRTMLoginJoystick(drone.air4GData.currentSN)
            drone.air4GData.isLoginRtmJoystic = 1
        }

        // Records the attempt in the drone's 4G log, whether or not any login was issued.
        drone.air4GData.set4GLogInfo("LOG:RTM登录")
    }

    /**
     * Logs out only the parts whose flag is 2 and resets them to 0. A part still at 1 keeps its
     * flag. The login timeout runnable is removed in every case.
     */
    private fun logoutRTM(type: Int) {
        LogX.e("luca.zhong log logoutRTM type:" + type)

        if (rtmLoginUtil != null) {
            if (drone != null && drone.air4GData.isLoginRtmPlane == 2) {
                rtmLoginUtil!!.doRTMLogoutPhone()
                drone.air4GData.isLoginRtmPlane = 0
            }
        }
        // Unlike the plane branch, this one has no drone check; drone is lateinit and set in
        // onCreate.
        if (rtmLoginUtil != null) {
            if (drone.air4GData.isLoginRtmJoystic == 2) {
                rtmLoginUtil!!.doRTMLogoutJoystick()
                drone.air4GData.isLoginRtmJoystic = 0
            }
        }

        // 要移除超时runnable
        removeRTMLoginTimeoutRunnable()

        drone.air4GData.set4GLogInfo("LOG:RTM登出")
    }

    /**
     * Forwards every RTMSendMessageBus to onRtmSendMessage on the main thread. Being sticky, the
     * last message posted before subscribing is delivered too.
     */
    private fun initRTMRxbusObservable() {
        addSubscription(RxBus.getDefault().toObservableSticky(RTMSendMessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bus ->

                    onRtmSendMessage(this,bus)
                }
        )
    }

}
