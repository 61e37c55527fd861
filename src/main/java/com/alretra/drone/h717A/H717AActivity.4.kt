/*
 * Handles real-time messaging (RTM) status events for a drone control screen. The screen also
 * implements many fragment and dialog listener interfaces. Each bus event is routed first by
 * errorType and then by errorInfo.errorCode, and a branch may show a test-mode tip, set the plane
 * or joystick login flags in drone.air4GData, cancel or reset the login timeout, log out, request
 * a new RTM token, refresh the 4G views, or append a 4G log line. drone.air4GData is the state
 * that every branch reads and writes, so drone must be assigned before any event arrives. Type or
 * code values that match no branch change nothing.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import com.alretra.drone.Communication4G.model.RTMSendMessageBus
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
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

/**
 * Besides the map, mode, option, camera, video and drawing listener interfaces, the activity
 * implements RTMLoginUtil.RTMLoginCallback. The RTM handler in the companion reaches this class's
 * private members directly.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
        H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
        GoogleEditorMapFragment.GOnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. The RTM handler reads drone.air4GData, and in one
     * branch drone.airConnectionStatus.
     */
    internal lateinit var drone: AlretraDrone

    /**
     * Nullable, so the handler's 4G view refresh goes through ?. and is skipped while no head
     * fragment is set.
     */
    private var headDataFragment: BaseHeadFragment? = null

    /**
     * 4G模块信息
     */
    private var module4GInfoDialog: Module4GInfoDialog? = null

    /**
     * 是否正在请求rtm token
     */
    private var isRequestRTMToken = false

    /**
     * A private function in the companion object can still read and write the activity's private
     * fields, such as isRequestRTMToken, through the activity passed in as a parameter.
     */
    companion object {

        /**
         * 处理RTM总线事件：测试模式下提示，更新RTM登录状态，需要时重新请求token，并写入4G日志
         */
        private fun onRtmBusEvent(activity: H717AActivity, rtmSendMessageBus: RTMSendMessageBus?) {
            // A null event does nothing, because this if has no else branch.
            if (rtmSendMessageBus != null)
                // Only errorType values 1, 2, 3 and 4 have a branch. The when has no else, so any
                // other value is silently ignored.
                when (rtmSendMessageBus.errorType) { //遥控器接收到的消息类型
                    4 -> {//遥控器收到错误信息回调
                        // In status events only codes 1 to 5 act. Every test-mode tip in this
                        // handler lasts 3000 ms and uses AnimMessage.DESC_TYPE.
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            1 -> {//遥控器未连接登陆过了
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户未连接", AnimMessage.DESC_TYPE, 3000)

                                // A token is requested only when all three conditions hold:
                                // currentSN is non-empty, isHas4G is true and isOnoff4G is true.
                                // The log line below is written either way.
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not()) {
                                    if (activity.drone.air4GData.isHas4G) {
                                        if (activity.drone.air4GData.isOnoff4G) {
                                            // 遥控器主动去登陆连接
                                            activity.requestRTMToken(3)
                                        }
                                    }
                                }
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM用户未连接")
                            }
                            // Code 2 only shows a test-mode tip. It sets no flag and writes no log
                            // line.
                            2 -> {//遥控器正在登陆报错
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户正在登录...", AnimMessage.DESC_TYPE, 3000)
                            }
                            // Codes 3 and 4 leave the login flags untouched. They only show a tip
                            // and append a log line.
                            3 -> {//遥控器已连接
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：已连接", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM已连接")
                            }
                            4 -> {//遥控器正在重连
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户正在重连", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM用户正在重连")
                            }
                            // The kicked case uses the same three-part guard as code 1. If
                            // currentSN is empty or 4G is absent or switched off, only the log
                            // line at the end runs.
                            5 -> {//遥控器被踢出
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户被踢出", AnimMessage.DESC_TYPE, 3000)
                                //飞机与遥控器断开 无WiFi 有4G 则进行登陆
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not()) {
                                    if (activity.drone.air4GData.isHas4G) {
                                        if (activity.drone.air4GData.isOnoff4G)
                                            // isRelayConnection chooses between re-login and
                                            // logout only. Over a relay connection the activity
                                            // logs out with 1 and then requests a token with 4.
                                            // Otherwise it logs out with 2 and requests nothing.
                                            if (activity.drone.airConnectionStatus?.isRelayConnection!!) {
                                                // 飞机主动去发送token
                                                activity.logoutRTM(1)
                                                activity.requestRTMToken(4)
                                            } else {
                                                //其他方式下踢 不做登陆 做注销
                                                activity.logoutRTM(2)
                                            }
                                    }
                                }
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM用户被提出")
                            }
                        }
                    }
                    2 -> {//发送信息错误回调
                        // Most send-error codes only show a tip. Code 102 may start a token
                        // request, and codes 3 and 4 refresh the 4G views.
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            101 -> {//未初始化SDK

                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000)
                            }
                            102 -> {//发送者未登录
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送者未登录", AnimMessage.DESC_TYPE, 3000)

                                // isRequestRTMToken stops repeated sender-not-logged-in errors
                                // from each starting a new token request. Once this branch sets
                                // the flag to true, nothing in this handler sets it back.
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not()
                                        && activity.isRequestRTMToken.not())
                                    // A request is made if either side's login flag is 0, which is
                                    // the value the failure and token-expired branches write. For
                                    // example, isLoginRtmPlane at 2 with isLoginRtmJoystic at 0
                                    // still requests a token, while both at 2 does not.
                                    if (activity.drone.air4GData.isLoginRtmPlane == 0 || activity.drone.air4GData.isLoginRtmJoystic == 0) {
                                        activity.requestRTMToken(7)
                                        activity.isRequestRTMToken = true
                                    }
                            }
                            // Codes 7, 1, 5, 2 and 6 only show test-mode tips. They set no state
                            // and write no log line.
                            7 -> {//消息为空或者超出32KB
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：消息为空或者超出32KB", AnimMessage.DESC_TYPE, 3000)
                            }
                            1 -> {//发送错误
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送失败", AnimMessage.DESC_TYPE, 3000)
                            }
                            5 -> {//发送频繁
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送太频繁", AnimMessage.DESC_TYPE, 3000)
                            }
                            2 -> {//发送超时
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送超时", AnimMessage.DESC_TYPE, 3000)
                            }
                            3 -> {//对方离线
                                //1秒内只刷新一次4G数据显示
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000L)) {
                                    // Both targets are nullable, so a missing head fragment or 4G
                                    // info dialog skips its own refresh only.
                                    activity.headDataFragment?.set4GViewData(activity.drone.air4GData)
                                    activity.module4GInfoDialog?.set4GDataView(activity.drone.air4GData)
                                }
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：对方离线。", AnimMessage.DESC_TYPE, 3000)
                            }
                            // This case uses the same isFastClick key as code 3, so the two cases
                            // share one one-second window. For example, a code 3 at 0 ms followed
                            // by a code 4 at 400 ms refreshes the views only once.
                            4 -> {//对方离线，但服务器缓存
                                //1秒内只刷新一次4G数据显示
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000L)) {
                                    activity.headDataFragment?.set4GViewData(activity.drone.air4GData)
                                    activity.module4GInfoDialog?.set4GDataView(activity.drone.air4GData)
                                }

                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：对方离线，但服务器缓存", AnimMessage.DESC_TYPE, 3000)
                            }
                            6 -> {//无效的用户ID
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：无效的用户ID", AnimMessage.DESC_TYPE, 3000)
                            }
                        }
                    }
                    1 -> {//登陆结果回调
                        // Login results record the outcome for each side. loginType 1 updates
                        // isLoginRtmPlane and loginType 2 updates isLoginRtmJoystic. The flag
                        // becomes 0 after a failure or expiry and 2 after a success or duplicate
                        // login. Any other loginType leaves both flags unchanged, though the
                        // timeout and token steps still run.
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            101 -> {//未初始化SDK
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTMSDK未完成初始化")
                            }
                            // A failed login clears that side's flag, removes the pending
                            // login-timeout runnable, and asks for a new token with 2, but only
                            // when currentSN is non-empty.
                            1, 2, 3, 4, 9 -> {//登录失败
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：登录失败", AnimMessage.DESC_TYPE, 3000)
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 0
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 0
                                activity.removeRTMLoginTimeoutRunnable()
                                //valid请求服务器
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not())
                                    activity.requestRTMToken(2)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM登录失败")
                            }
                            // Example: errorCode 6 with loginType 2 sets isLoginRtmJoystic to 0
                            // and removes the timeout runnable. It then requests a token with 9 if
                            // currentSN is non-empty, and writes the expired-token log line. The
                            // steps match the failure branch; only the token argument and the
                            // messages differ.
                            5, 6, 7 -> {
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：Token已过期", AnimMessage.DESC_TYPE, 3000)
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 0
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 0
                                //valid请求服务器
                                activity.removeRTMLoginTimeoutRunnable()
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not())
                                    activity.requestRTMToken(9)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTMToken已过期")
                            }
                            // Code 10 sets no flag, touches no timeout and requests no token, so
                            // this branch starts no new login.
                            10 -> {
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：登录或登出过于频繁", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM登陆或登出过于频繁")
                            }
                            // A duplicate login is handled as logged in. It sets the side's flag
                            // to 2 and calls resetRTMLoginTimeout, just as code 0 does.
                            8 -> {
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：已登录 重复登录", AnimMessage.DESC_TYPE, 3000)
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 2
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 2
                                //登陆成功 回调登陆成功设置回调标志 取消超时任何
                                activity.resetRTMLoginTimeout()
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM已登录，重复登录")
                            }
                            // Success writes 2 to the side's flag. This keeps code 102 from
                            // requesting a token for that side.
                            0 -> {//登陆成功回调
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：登录成功", AnimMessage.DESC_TYPE, 3000)
                                //登陆成功 回调登陆成功设置回调标志 取消超时任何
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 2
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 2
                                activity.resetRTMLoginTimeout()
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM登录成功")
                            }
                        }
                    }
                    // The token is requested for the channel carried in the event, through SamApi
                    // with an anonymous OkHttpUtil.OnDataListener.
                    3 -> {//按频道名请求RTM token
                        SamApi.getRTMToken(activity, object : OkHttpUtil.OnDataListener {
                            override fun onResponse(url: String?, json: String?) {
                            }

                            override fun onFailure(url: String?, error: String?) {
                            }
                        }, rtmSendMessageBus.channelName)
                    }
                }
        }
    }
}
