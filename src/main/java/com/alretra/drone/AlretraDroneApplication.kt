/*
 * Sets up the app-wide objects for the drone app when the process starts, and shuts part of them
 * down on terminate. onCreate calls initData, which builds the helpers that take drone, resets
 * some stored flags, starts the network manager and registers a lifecycle callbacks object. After
 * that, onCreate builds the decoder, the histogram, the HTTP clients and LitePal. The lifecycle
 * object re-pings the network from two of its handlers, logs in debug builds and removes leftover
 * .tmp files. isForegroundMethod reads that object's count, and the companion exposes the running
 * instance through the base application.
 */
package com.alretra.drone

import android.content.Context
import android.os.Environment

import com.dordalix.hbsdrone.calHistogram.CalHistogram
import com.dordalix.hbsdrone.videoDecode.Decode
import com.example.androidvideoplayer.VideoPlayer
import com.briverel.hubsanlib.basebean.FileBean
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.BleDevice.ht009.BLEBroadcastReceiver
import com.alretra.drone.BleDevice.ht009.BluetoothNotify
import com.alretra.drone.Communication4G.model.GlobalSettings
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.activities.bean.Freshcoordinate
import com.alretra.drone.activities.bean.LocalLatLon
import com.alretra.drone.data.Dao
import com.alretra.drone.drone.variables.AirLine
import com.alretra.drone.drone.variables.CameraFocus
import com.alretra.drone.drone.variables.GPS
import com.alretra.drone.drone.variables.Guide
import com.alretra.drone.drone.variables.mission.Mission
import com.alretra.drone.helpers.units.Altitude
import com.alretra.drone.alretraDrone.api.ApiHttpClient
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.variables.mission.H501MMission
import com.alretra.drone.ucenter.Config
import com.alretra.drone.ucenter.GsonBean
import com.alretra.drone.ucenter.HttpThread
import com.alretra.drone.ucenter.ThreeBean
import com.alretra.drone.ucenter.UcPreserter
import com.alretra.drone.ucenter.WebViewSet
import com.alretra.drone.usbmuxd.usb.AlretraUSBClient
import com.alretra.drone.usbmuxd.usb.USBBroadcastReceiver
import com.alretra.drone.usbmuxd.usb.USBConnectBroadcastReceiver
import com.alretra.drone.utils.AirStatusManage
import com.alretra.drone.utils.CommonDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.NetUtil
import com.alretra.drone.utils.TestNetworkAvailable
import com.alretra.drone.utils.TestNetworkIsConn
import com.alretra.drone.utils.ToastUtil
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalio.LiveStreamModel
import com.lxj.feedback.SystemErrorTest.CrashHandler
import com.telbelix.api.APIManager
import com.lorlavel.db.AirDao
import com.elnotix.util.TrackUtil

import java.io.File

import net.tsz.afinal.FinalHttp

import org.litepal.LitePal

open class AlretraDroneApplication : AlretraHandleMessageApp() {

    var toastUtil = ToastUtil()

    var webViewSet = WebViewSet()

    var gsonBean = GsonBean()

    var utils = Utils()

    var ucPreserter = UcPreserter()

    var currentAirline = AirLine(-1)

    /**
     * Stays null until the globalSettings getter first runs, which creates and caches it.
     */
    var mGlobalSettings: GlobalSettings? = null

    lateinit var mCommonDialog: CommonDialog

    var config = Config()

    /**
     * The lateinit fields below are assigned only in initData, except videoDecode and
     * calHistogram, which onCreate assigns; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var GPS: GPS

    lateinit var cameraFocus: CameraFocus

    lateinit var airStatusManage: AirStatusManage

    var altitude = Altitude(0.0)

    var freshcoordinate = Freshcoordinate()

    lateinit var bluetoothNotify: BluetoothNotify

    lateinit var mission: Mission

    lateinit var h501mMission: H501MMission

    var localLatLon = LocalLatLon()

    var netUtil = NetUtil()

    lateinit var mGuide: Guide

    lateinit var testNetworkIsConn: TestNetworkIsConn

    lateinit var dao: Dao

    lateinit var airDao: AirDao

    lateinit var mTrackUtil: TrackUtil

    lateinit var threeBean: ThreeBean

    lateinit var httpThread: HttpThread

    var videoplayer = VideoPlayer()

    lateinit var testNetworkAvailable: TestNetworkAvailable

    lateinit var bleBroadcastReceiver: BLEBroadcastReceiver

    lateinit var mUSBBroadcastReceiver: USBBroadcastReceiver

    lateinit var mUSBConnectBroadcastReceiver: USBConnectBroadcastReceiver

    lateinit var videoDecode: Decode

    lateinit var calHistogram: CalHistogram

    lateinit var mAlretraUSBClient: AlretraUSBClient

    lateinit var model: LiveStreamModel

    /**
     * Built lazily on first access, normally at the registerActivityLifecycleCallbacks call at the
     * end of initData; isForegroundMethod reads this same instance, so calling it earlier creates
     * the object before it is registered.
     */
    private val mActivityLifecycleCallbacks: com.briverel.hubsanlib.baseapp.ActivityLifecycleCallbacks by lazy {
        // The lambdas are passed by position to the library class; both network handlers ask
        // BaseNetworkManager to ping with argument 3, and each null slot passes no handler.
        com.briverel.hubsanlib.baseapp.ActivityLifecycleCallbacks(
            { _, _ ->
                BaseNetworkManager.getInstance().pingNetWork(3)
            },
            null,
            {
                BaseNetworkManager.getInstance().pingNetWork(3)
            },
            null,
            {
                if (BuildConfig.DEBUG) {
                    LogX.e("当前应用：后台")
                }
            },
            null,
            {
                //删除.tmp文件
                val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                // downloadsDir!! throws a NullPointerException if the external files directory is
                // unavailable; the apk folder path is built by plain string concatenation onto
                // that path.
                val apkDirPath = downloadsDir!!.path + "\\apk"
                val tmpDir = File(apkDirPath)
                if (tmpDir.exists()) {
                    val fileAllName: List<FileBean> = FileUtil.getFilesAllName(apkDirPath)
                    for (element in fileAllName) {
                        // This is a substring test, so both "x.tmp" and "x.tmp.apk" are deleted;
                        // if the folder does not exist, the scan is skipped entirely.
                        if (element.filePath.contains(".tmp")) {
                            FileUtil.deleteFile(File(element.filePath))
                        }
                    }
                }

            })
    }

    override fun onCreate() {
        super.onCreate()
        // initData runs before the HTTP client, decoder, histogram, LitePal and OkHttp setup
        // below, so nothing it constructs can rely on those when it is built.
        initData()
        CrashHandler.getInstance().init(this)
        ApiHttpClient.setHttpClient(FinalHttp())
        videoDecode = Decode()
        calHistogram = CalHistogram()
        VideoLocalSocket.getInstance().setApplicatino(this)
        VideoSocketClient.getInstance().setApplicatino(this)
        LitePal.initialize(this)
        OkHttpUtil.initOkHttp()
    }

    fun initData() {
        model = LiveStreamModel()
        // Logging is on only when the stored flag is true; a missing key defaults to off.
        LogX.enabled = PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_LOG_INPUT", false)
        GPS = GPS(drone)
        threeBean = ThreeBean(drone)
        httpThread = HttpThread(drone)
        mCommonDialog = CommonDialog()
        mission = Mission(drone)
        cameraFocus = CameraFocus(drone)
        mGuide = Guide(drone)
        bluetoothNotify = BluetoothNotify(drone)
        // 初始化网络
        testNetworkIsConn = TestNetworkIsConn(drone)
        // These three writes reset the GPS test flag, the stored HT009 address and the no-GPS
        // unlock flag on every launch, so values from an earlier run are not carried over.
        PreferencesUtils.getInstance()
            .putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false)
        PreferencesUtils.getInstance().putString("ALRETRA_HT009_DEVICE_ADDRESS", "")
        PreferencesUtils.getInstance()
            .putBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK, false)
        // Must come after Mission is constructed above; h501mMission gets the same 30.0 argument
        // once it has been built.
        mission.init(30.0)
        dao = Dao(drone, applicationContext)
        airDao = AirDao(applicationContext)
        mTrackUtil = TrackUtil(drone)
        testNetworkAvailable = TestNetworkAvailable()
        bleBroadcastReceiver = BLEBroadcastReceiver()
        mUSBBroadcastReceiver = USBBroadcastReceiver()
        mUSBConnectBroadcastReceiver = USBConnectBroadcastReceiver()
        registerReceiver(mUSBConnectBroadcastReceiver, android.content.IntentFilter("android.hardware.usb.action.USB_STATE"))
        airStatusManage = AirStatusManage(drone)
        h501mMission = H501MMission(drone)
        h501mMission.init(30.0)
        mAlretraUSBClient = AlretraUSBClient(AlretraApplication.getApplication())
        LogX.e("USB-->   AlretraDroneApplication startService")
        creatMainFile()
        BaseNetworkManager.getInstance().start(this)
        // The network manager is started before the first ping, and the callbacks are registered
        // last, so lifecycle pings begin only after every field above is set.
        BaseNetworkManager.getInstance().pingNetWork(3)
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    /**
     * True while the callbacks object's count is above zero; it only reflects what that object has
     * counted since registration.
     */
    val isForegroundMethod: Boolean
        get() = mActivityLifecycleCallbacks.count > 0

    open fun creatMainFile() {
        val file = File(Utils.DOWNLAOD_SHARE_IMAGE)
        // mkdir creates only the final directory level, and its boolean result is not checked; an
        // existing folder is left as it is.
        if (!file.exists()) {
            file.mkdir()
        }
    }

    override fun onTerminate() {
        // Shutdown order: the USB service is unbound, the connect receiver is unregistered, the
        // shared OkHttp client is closed, and then every stored preference is cleared before
        // super.onTerminate.
        mAlretraUSBClient.stopBindService()
        unregisterReceiver(mUSBConnectBroadcastReceiver)
        // The !! throws a NullPointerException if APIManager.getInstance() returns null.
        APIManager.getInstance()!!.closeOkHttpClient()
        PreferencesUtils.getInstance().clear()
        super.onTerminate()
    }

    open val globalSettings: GlobalSettings?
        get() {
            // Creates the settings on first read and returns the cached object after that, so the
            // result is never null here even though the declared type allows null.
            if (mGlobalSettings == null) {
                mGlobalSettings = GlobalSettings()
            }
            return mGlobalSettings
        }

    companion object {
        var mCount = -1

        val instance: AlretraDroneApplication
            @JvmName("instance") get() = AlretraApplication.baseApp as AlretraDroneApplication

        val application: Context
            @JvmName("application") get() = AlretraApplication.getApplication()

        // Callers use both forms: the properties above and getInstance()/getApplication().
        @JvmStatic fun getInstance() = instance

        @JvmStatic fun getApplication() = application

    }
}
