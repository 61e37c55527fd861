/*
 * Keeps the aircraft's 4G link, its real-time sessions (RTC token, RTM login) and the 4G status
 * views in step. Each heartbeat refreshes the header and info dialog, then, while 4G is on and a
 * serial number is known, asks for an RTC token through a sticky RxBus event and an RTM token, at
 * most once each. The two request flags are shared with agoraStateMessage, which clears them so
 * that the next heartbeat asks again. A heartbeat with 4G off runs the state-0 teardown: RTM
 * logout, RTC channel leave, flag reset and air4GData reset.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.Communication4G.model.RTCTokenBus
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.Communication4G.view.Module4GInfoDialog
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.Air4GData
import com.bridalor.utils.AirType

/**
 * Serves as the one callback target for its fragments, dialogs and views. The members below deal
 * with 4G link state and real-time session state.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener ,CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Must be assigned before any 4G callback arrives, because every handler reads
     * drone.air4GData.
     */
    lateinit var drone :AlretraDrone
    /**
     * Null until assigned, so the RTC checks below treat a missing fragment as not joined and skip
     * leaving the channel.
     */
    var videoFragment: VideoFragment? = null

    /**
     * Set after the RTC token event is posted, so later heartbeats post no duplicate. Only
     * agoraStateMessage clears it.
     */
    var isRequestRTCToken = false

    /**
     * Set after requestRTMToken is called from a heartbeat, and cleared only by agoraStateMessage.
     * Both flags follow the same latch rule.
     */
    var isRequestRTMToken = false

    var isTipSwitchUseVirtualJoystick = false

    /**
     * When this is true and drone.air4GData.isUse4G() is true, the next heartbeat with 4G on hides
     * the video background.
     */
    private var showingVideoBackgroun = false

    /**
     * Does nothing unless a serial number is known; TextUtils.isEmpty also treats null as empty.
     */
    override fun againLoginRTM() {
        if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {
            requestRTMToken(8)
        }
    }

    private var module4GInfoDialog : Module4GInfoDialog? = null

    /**
     * Every listed state clears both request latches. States 1 and 2 also log out of RTM and leave
     * the RTC channel. State 0 does that and also clears the stored serial number and resets
     * air4GData. State 3 only clears the latches, and any other value is ignored.
     */
    override fun agoraStateMessage(state : Int) {
        when (state) {
            3 -> {
                //将token请求状态置为false，可以再次请求
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            1,
            2 ->{
                //判断RTM当前登录状态，退出登录
                if (drone.air4GData.isLoginRtmPlane == 2 ||
                    drone.air4GData.isLoginRtmJoystic  == 2) {
                    logoutRTM(5)
                }
                //判断RTC当前频道，退出
                if (videoFragment?.isJoined() ?: false) {
                    videoFragment?.rtcLeaveChannel(2)
                }

                //将token请求状态置为false，可以再次请求
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            0 ->{
                // Writes the empty value only when something is stored, so repeated state-0 calls
                // do no extra writes.
                if (!TextUtils.isEmpty(PreferencesUtils.getInstance()
                        .getString("COMMUNICATION_4G_RECORD_SN", ""))
                ) {
                    LogX.e("sam.lee log agoraStateMessage 清除本地存储的SN码")
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "")
                }
                //判断RTM当前登录状态，退出登录
                if (drone.air4GData.isLoginRtmPlane == 2 ||
                    drone.air4GData.isLoginRtmJoystic == 2) {
                    LogX.e("sam.lee log agoraStateMessage 退出RTM登录")
                    logoutRTM(4)
                }
                //判断RTC当前频道，退出
                if (videoFragment?.isJoined() == true) {
                    LogX.e("sam.lee log agoraStateMessage 退出RTC通道")
                    videoFragment?.rtcLeaveChannel(1)
                }

                //将token请求状态置为false，可以再次请求
                if (isRequestRTCToken) {
                    LogX.e("sam.lee log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    LogX.e("sam.lee log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTMToken = false
                }
                // Runs after the checks above have read the login flags from drone.air4GData.
                drone.air4GData.resetParameters()
            }

        }
    }

    private var headDataFragment : BaseHeadFragment? = null

    /**
     * Does nothing while headDataFragment is null.
     */
    override fun isShow4GSet(isShow: Boolean) {
        headDataFragment?.set4GViewShow(isShow)
    }

    /**
     * 4G心跳信息
     */

    override fun onDrone4GHeartbeat(air4GData: Air4GData) {
        // The view refresh is skipped when Utils.isFastClick reports an earlier call under the
        // same key within 800 ms. The token and login logic below still runs on every heartbeat.
        if (!Utils.isFastClick("onDrone4GHeartbeat", 800L)) {
            headDataFragment?.set4GViewData(air4GData)
            module4GInfoDialog?.set4GDataView(air4GData)
        }

        if (air4GData.isOnoff4G) {
            if (!TextUtils.isEmpty(air4GData.currentSN)) {
                //1.请求RTC Token
                if (!isRequestRTCToken) {
                    //不为空的时候，判断是否请求是否需要请求Token
                    val bus = RTCTokenBus(1)
                    // The event is posted sticky, so a subscriber that registers later still
                    // receives the latest request.
                    bus.setSn(air4GData.currentSN)
                    RxBus.getDefault().postSticky(bus)
                    isRequestRTCToken = true
                }
                //2.RTM判断，进行登录
                if (!isRequestRTMToken) {
                    // RTM is requested only when the plane or joystick flag is 0. If both are
                    // non-zero, the latch stays false and the check repeats on each heartbeat.
                    if (drone.air4GData.isLoginRtmPlane == 0 ||
                        drone.air4GData.isLoginRtmJoystic == 0) {
                        requestRTMToken(6)
                        isRequestRTMToken = true
                    }
                }
            }
            if (drone.air4GData.isUse4G() && showingVideoBackgroun) {
                showVideoBackground(false)
            }
        } else {
            //4G关闭时，按状态0处理，退出登录并重置
            agoraStateMessage(0)
        }

    }


    /**
     * 提示仅支持4G系列的信息
     */
    private var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false // 是否显示初始的提示

    /**
     * Removes the only-4G-series notice at most once, because the flag is cleared after removal.
     * The header is updated on every call.
     */
    override fun isShow4GIT(isShow: Boolean) {
        //显示4G图标时，移除仅支持4G系列的初始提示
        if (isShow) {
            if (AirType.isSetShow4GPlaneType(drone) && ISSHOW_ONLY_4G_SERIES_INIT_TIP) {
                removeNoticeTip(getString(R.string.only_4g_series_init_tip),AnimMessage.DESC_TYPE, 0)
                ISSHOW_ONLY_4G_SERIES_INIT_TIP = false  //提示只移除一次
            }
        }

        headDataFragment?.isShow4GIT(isShow)
    }
}
