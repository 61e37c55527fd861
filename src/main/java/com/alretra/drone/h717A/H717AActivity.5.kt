/*
 * Runs the drone's 4G token and login flow and reports its real-time video link state to the user.
 * The login chain runs in a fixed order: fetch the phone token, then the joystick token, then call
 * loginRTM(1), and each fetch repeats itself after 3 s on network failure. Two sticky RxBus
 * subscriptions form a loop. The state observer posts an RTCTokenBus when the connection reports
 * reason 8, and the token observer fetches the token and hands it to drone.rtcNetUtil. Every path
 * reads drone.air4GData, so drone must be assigned before any of these methods or subscriptions
 * run.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.Communication4G.model.GetTokenBean
import com.alretra.drone.Communication4G.model.RTCTokenBus
import com.alretra.drone.Communication4G.model.RTCVideoStateBus
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.Communication4G.view.Module4GInfoDialog
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.Headers
import okhttp3.Response

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
        LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener {
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException; the
     * token callbacks, both bus observers and the login callback all read it.
     */
    private lateinit var drone: AlretraDrone
    /**
     * Set to true once the state observer has posted a token request for reconnection.
     */
    private var isRequestRTCToken: Boolean = false
    /**
     * Null until a caller stores a dialog through setModule4GInfoDialog; the accessors at the end
     * only read and write this reference.
     */
    private var module4GInfoDialog: Module4GInfoDialog? = null

    /**
     * One parser instance is shared by both token responses, which are read into the same
     * GetTokenBean type.
     */
    var gson: Gson = Gson()

    /**
     * First step of the login chain. The request is keyed by the current SN plus "_phone", so SN
     * "X1" becomes "X1_phone". The type argument is only logged, and retries always pass 5.
     */
    private fun requestRTMToken(type: Int) {
        LogX.e("tester log requestRTMToken type:$type")
        SamApi.getRTMToken(this, object : OkHttpUtil.OnDataListener {
            override fun onResponse(url: String, phoneJson: String, headers: Headers, response: Response) {
                val getTokenBean = gson.fromJson(phoneJson, GetTokenBean::class.java)
                // Only code 100 stores the token and advances. Any other code stops the chain
                // here, with nothing stored and no retry, because retries happen only in
                // onFailure.
                if (getTokenBean.code == 100) {
                    PreferencesUtils.getInstance().putString("RTM_USER_TOKEN", getTokenBean.data)
                    requestRTMJoysticToken()
                }
            }

            override fun onFailure(url: String, error: String) {
                // Retries the whole phone request after 3000 ms on the main looper. It repeats for
                // as long as failures keep arriving, and each retry logs type 5.
                Handler(Looper.getMainLooper()).postDelayed({
                    requestRTMToken(5)
                }, 3000)
            }
        }, drone.air4GData.getCurrentSN() + "_phone")
        // Re-entering this method on every retry means this log entry is written once per attempt,
        // not once per login.
        drone.air4GData.set4GLogInfo("LOG:RTM请求Token")
    }

    /**
     * Second step, reached only after the phone token was stored. It uses the "_joystic" suffix
     * and stores its result under its own key. A success here is the only path to loginRTM(1) in
     * this class. A failure repeats this step alone, leaving the stored phone token in place.
     */
    private fun requestRTMJoysticToken() {
        SamApi.getRTMToken(this, object : OkHttpUtil.OnDataListener {
            override fun onResponse(url: String, joystickJson: String, headers: Headers, response: Response) {
                val getTokenJoystickBean = gson.fromJson(joystickJson, GetTokenBean::class.java)
                if (getTokenJoystickBean.code == 100) {
                    PreferencesUtils.getInstance().putString("RTM_JOYSTIC_USER_TOKEN", getTokenJoystickBean.data)
                    loginRTM(1)
                }
            }

            override fun onFailure(url: String, error: String) {
                Handler(Looper.getMainLooper()).postDelayed({
                    requestRTMJoysticToken()
                }, 3000)
            }
        }, drone.air4GData.getCurrentSN() + "_joystic")
    }

    /**
     * Sticky subscription, so the most recent RTCTokenBus is delivered even if it was posted
     * before subscribing, and again on each new post. Handling happens on the main thread. Codes
     * other than 1 and 2 are ignored apart from the log line.
     */
    private fun initRTCRxbusObservable() {
        addSubscription(RxBus.getDefault().toObservableSticky(RTCTokenBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rtcTokenBus ->
                    if (rtcTokenBus == null) return@subscribe
                    drone.air4GData.set4GLogInfo("LOG:RTC请求Token")
                    when (rtcTokenBus.code) {
                        // Code 1 uses the bus's own sn both for the request and for the upload.
                        // This is the branch fed by the reconnection post in the state observer.
                        1 -> SamApi.getRTCToken(this, rtcTokenBus.sn, object : OkHttpUtil.OnDataListener {
                            override fun onResponse(url: String, token: String, headers: Headers, response: Response) {
                                drone.air4GData.set4GLogInfo("LOG:RTC发送Token")
                                drone.rtcNetUtil.upToken(rtcTokenBus.sn, token)
                            }

                            // Failure callbacks here do nothing, so a failed RTC token fetch is
                            // not retried by this class.
                            override fun onFailure(url: String, error: String) {
                            }
                        })
                        2 -> {
                            // Code 2 passes the whole bus object to the request and uploads the
                            // token under the drone's current SN, not under a bus field.
                            SamApi.getRTCToken(this, rtcTokenBus, object : OkHttpUtil.OnDataListener {
                                override fun onResponse(url: String, token: String, headers: Headers, response: Response) {
                                    drone.air4GData.set4GLogInfo("LOG:RTC发送Token")
                                    drone.rtcNetUtil.upToken(drone.air4GData.getCurrentSN(), token)
                                }

                                override fun onFailure(url: String, error: String) {
                                }
                            })
                        }
                    }
                })
    }

    /**
     * Sticky subscription for video and connection state events. It can request a fresh token and,
     * in test mode only, shows notices describing each event.
     */
    private fun initRTCStateRxbusObservable() {
        addSubscription(RxBus.getDefault().toObservableSticky(RTCVideoStateBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rtcVideoStateBus ->
                    if (rtcVideoStateBus == null) return@subscribe
                    // Requires type 2 and reason 8, which the notice table below labels as an
                    // invalid token for connection events. The 4G switch must be on, 4G must be in
                    // use and the current SN must be non-empty. The posted RTCTokenBus(1) is
                    // delivered to the token observer above, which fetches the token and uploads
                    // it.
                    if (rtcVideoStateBus.type == 2 && rtcVideoStateBus.reason == 8) {
                        if (drone.air4GData.isOnoff4G()) {
                            if (drone.air4GData.isUse4G()) {
                                if (!TextUtils.isEmpty(drone.air4GData.getCurrentSN())) {
                                    val tokenBus = RTCTokenBus(1)
                                    tokenBus.sn = drone.air4GData.getCurrentSN()
                                    RxBus.getDefault().postSticky(tokenBus)
                                    isRequestRTCToken = true
                                }
                            }
                        }
                    }
                    // The token re-request above runs whether or not test mode is on; only these
                    // notices depend on it. One event can show two notices, one for state and one
                    // for reason, each for 3000 ms. Values with no matching branch show nothing.
                    if (isTestMode()) {
                        when (rtcVideoStateBus.type) {
                            // Video events: state 2 and any state above 4 have no notice, while
                            // reasons 0 through 9 all have one.
                            1 -> { // video state change
                                when (rtcVideoStateBus.state) {
                                    1 -> {
                                        noticeTip("RTC ：视频开始！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    0 -> {
                                        noticeTip("RTC ：视频停止！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：视频冻结！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：视频无法启动！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip("RTC ：内部原因！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    1 -> {
                                        noticeTip("RTC ：网络拥堵！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    2 -> {
                                        noticeTip("RTC ：网络恢复！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：本地用户停止接收远程视频或禁用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：本地用户恢复接收远程视频或启用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    5 -> {
                                        noticeTip("RTC ：远程用户停止接收远程视频或禁用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    6 -> {
                                        noticeTip("RTC ：远程用户恢复接收远程视频或启用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    7 -> {
                                        noticeTip("RTC ：远程用户离开频道！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    8 -> {
                                        noticeTip("RTC ：由于网络状况不佳，远程媒体流会回退到仅音频流！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    9 -> {
                                        noticeTip("RTC ：由于网络条件改善之后，远程媒体流切回视频流！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                            }
                            // Connection events: states 1 through 5 and reasons 0 through 14 are
                            // covered except reason 9, which shows no notice.
                            2 -> { // connection state change
                                when (rtcVideoStateBus.state) {
                                    1 -> {
                                        noticeTip("RTC ：断开连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    2 -> {
                                        noticeTip("RTC ：连接中！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：已连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：正在重连！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    5 -> {
                                        noticeTip("RTC ：无法加入！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip("RTC ：正在连接到Agora服务器！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    1 -> {
                                        noticeTip("RTC ：加入成功！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    2 -> {
                                        noticeTip("RTC ：SDK与Agora服务器中断！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：Agora服务器禁止与SDK连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：SDK无法加入频道超过20分钟，并停止重新连接到频道！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    5 -> {
                                        noticeTip("RTC ：离开频道！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    6 -> {
                                        noticeTip("RTC ：APPID无效！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    7 -> {
                                        noticeTip("RTC ：频道名无效！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    8 -> {
                                        noticeTip("RTC ：token无效！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    10 -> {
                                        noticeTip("RTC ：Agora服务器拒接连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    11 -> {
                                        noticeTip("RTC ：由于SDK已设置代理服务器，连接已更改为重新连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    12 -> {
                                        noticeTip("RTC ：当SDK连接失败时，续订令牌操作将使其连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    13 -> {
                                        noticeTip("RTC ：SDK客户端的IP地址已更改！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    14 -> {
                                        noticeTip("RTC ：SDK与Agora边缘服务器之间的连接保持活动超时！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Type 1 sets the plane login flag and type 2 sets the joystick flag, both to 2. Any other
     * type sets neither flag but still restarts the one-second tick.
     */
    override fun onRTMLoginSuccess(type: Int) {
        LogX.e("tester log onRTMLoginSuccess type:$type")
        when (type) {
            1 -> {
                drone.air4GData.setIsLoginRtmPlane(2)
            }
            2 -> {
                drone.air4GData.setIsLoginRtmJoystic(2)
            }
        }
        resetRTMLoginTimeout()
    }

    /**
     * Zeroed by resetRTMLoginTimeout on each successful login.
     */
    private var rtmLoginTimeout: Int = 0
    private val loginRtmHandler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling tick: each run sends a message with what = 1 to rtmHandler, then posts
     * itself again 1000 ms later. It keeps firing once a second until
     * removeRTMLoginTimeoutRunnable cancels it.
     */
    private val loginRtmRunnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            rtmHandler.sendMessage(message)
            loginRtmHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Removing before posting keeps at most one pending copy of the runnable. For example, plane
     * and joystick successes each call this method, and the second call cancels the first's
     * pending post, so the tick stays at one per second. Without the removal it would run at two
     * per second.
     */
    private fun resetRTMLoginTimeout() {
        rtmLoginTimeout = 0
        removeRTMLoginTimeoutRunnable()
        loginRtmHandler.postDelayed(loginRtmRunnable, 1000)
    }

    /**
     * Cancels only pending posts. Because the runnable and its callers all run on the main looper,
     * this cannot interleave with a run that is in progress.
     */
    private fun removeRTMLoginTimeoutRunnable() {
        loginRtmHandler.removeCallbacks(loginRtmRunnable)
    }

    /**
     * A failure is only logged: no retry, no flag change, and the tick is left as it was.
     */
    override fun onRTMLoginFailure(type: Int) {
        LogX.e("tester log onRTMLoginFailure type:$type")
    }

    /**
     * Returns whatever the setter last stored, or null.
     */
    fun getModule4GInfoDialog(): Module4GInfoDialog? {
        return module4GInfoDialog
    }

    fun setModule4GInfoDialog(module4GInfoDialog: Module4GInfoDialog?) {
        this.module4GInfoDialog = module4GInfoDialog
    }
}
