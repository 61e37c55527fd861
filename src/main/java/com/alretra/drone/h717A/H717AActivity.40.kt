/*
 * Decides whether to flag the drone for maintenance after a crash and, for agent devices, warns
 * how long the device may still be used. showPromptTips reads the crash and repair records from
 * the drone's base parameters and compares the newest crash with the newest repair. It then either
 * hides the maintenance icon or prepares it through initPromptTipsView. When the agent-device
 * preference is set, it picks a crash time and passes it, with a day limit read from preferences,
 * to initAgentDevicePromptTips, which builds and shows one dialog kept in a field.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import kotlin.jvm.internal.Ref

/**
 * Implements the contract's View and many fragment, dialog and view listener interfaces, so all of
 * those components report back to this one activity.
 */
class H717AActivity : BaseActivity(), H717AContract.View,
    RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Must be assigned before showPromptTips runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone
    /**
     * Read only when the maintenance icon is clicked, so it must be set by the time the user can
     * click.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * Keeps the last agent warning dialog so a second one is not built while it is still showing;
     * it is null until the first one is built.
     */
    private var agentDevicePromptTipsDialog: CommonDialog? = null

    /**
     * 设备维保提示
     */
    private fun showPromptTips() {
        // If the record list or its data is missing, the icon is hidden and no dialog is built.
        if (drone.airBaseParameters?.airAbnormalList != null && drone.airBaseParameters?.airAbnormalList?.data != null) {
            val abnormalList = drone.airBaseParameters?.airAbnormalList?.data
            val crashList = abnormalList?.crash
            if (crashList != null && crashList.size > 0) {//有坠机记录
                // Entry 0 is treated as the newest crash; addtime!! throws if that time is null.
                val crashLastTime = TimeUtil.getDateMills(
                    TimeUtil.dateFormatYMDHMS,
                    getFallRecordTime(crashList[0].addtime!!)
                )
                //代理商设备限制使用天数（默认3天），用于代理商设备（限制使用）提示
                val limitdays = PreferencesUtils.getInstance().getInt("USER_TYPE_AGENT_DEVICE_LIMIT_DAYS", 3) * (24 * 60 * 60 * 1000L)
                val repairList = abnormalList?.repairs
                if (repairList != null && repairList.size > 0) {
                    val repairLastTime = TimeUtil.getDateMills(
                        TimeUtil.dateFormatYMDHMS,
                        getFallRecordTime(repairList[0].addtime!!)
                    )
                    //维修记录时间早于坠机记录时间时设置提示标签
                    if (repairLastTime < crashLastTime) {
                        initPromptTipsView(getFallRecordTime(crashList[0].addtime!!))
                        var index = 0
                        // index is overwritten on every match, so it ends at the highest index
                        // whose crash is newer than the repair. For example, if crashes 0 and 1
                        // are after the repair and crash 2 is before it, index is 1. If nothing
                        // matches, index stays 0.
                        for (i in 0 until crashList.size) {
                            val crashTime = TimeUtil.getDateMills(
                                TimeUtil.dateFormatYMDHMS,
                                getFallRecordTime(crashList[i].addtime!!)
                            )
                            if (crashTime > repairLastTime) {
                                index = i
                            }
                        }
                        if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false)) {//代理商设备
                            initAgentDevicePromptTips(
                                TimeUtil.getDateMills(
                                    TimeUtil.dateFormatYMDHMS,
                                    getFallRecordTime(abnormalList?.crash!![index].addtime!!)
                                ), limitdays
                            )
                        }
                    } else {
                        // A repair at or after the newest crash clears the prompt.
                        findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
                    }
                } else {
                    // With no repair on record, every crash counts toward the prompt.
                    initPromptTipsView(getFallRecordTime(crashList[0].addtime!!))
                    var index = 0
                    for (i in 0 until crashList.size) {
                        val crashTime = TimeUtil.getDateMills(
                            TimeUtil.dateFormatYMDHMS,
                            getFallRecordTime(crashList[i].addtime!!)
                        )
                        // Any positive parsed time matches, so index ends at the last entry whose
                        // time parsed to a value above zero.
                        if (crashTime > 0) {
                            index = i
                        }
                    }
                    if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false)) {//代理商设备
                        initAgentDevicePromptTips(
                            TimeUtil.getDateMills(
                                TimeUtil.dateFormatYMDHMS,
                                getFallRecordTime(abnormalList?.crash!![index].addtime!!)
                            ), limitdays
                        )
                    }
                }
            } else {
                findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
        }
    }

    /**
     * Removes the record suffix so the string can be parsed with dateFormatYMDHMS; empty input
     * stays empty.
     */
    private fun getFallRecordTime(value: String): String {
        return if (TextUtils.isEmpty(value)) "" else value.replace(".alretraRecord", "")
    }

    private fun initPromptTipsView(crashTime: String) {
        findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE //原先的提示标签隐藏
        // A click passes the newest crash's time string to the presenter.
        findViewById<ImageView>(R.id.imgMaintenancePrompt).setOnClickListener {
            hpresenter.maintenancePromptTips(
                crashTime
            )
        }
    }

    private fun initAgentDevicePromptTips(crashTime: Long, limitdays: Long) {
        // A null dialog counts as not showing, so the first call always builds one.
        val dialogIsShowing = agentDevicePromptTipsDialog?.isShowing ?: false
        if (!dialogIsShowing) {
            // The flag is wrapped in a Ref so the same object reaches onAgentPromptConfirmed from
            // the button lambda.
            val isTimeOut = Ref.BooleanRef()
            // Example: with the 3-day limit, 4 days after the crash the elapsed 345,600,000 ms is
            // more than 259,200,000, so the device counts as timed out.
            isTimeOut.element = System.currentTimeMillis() - crashTime > limitdays
            // The default message states the deadline, which is the crash time plus the limit,
            // formatted back into a date string.
            var msg = String.format(
                getString(R.string.agent_device_prompt_tips1),
                TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, crashTime + limitdays)
            )
            // Once the limit has passed, the deadline message is replaced with the timed-out text.
            if (isTimeOut.element) {
                msg = getString(R.string.agent_device_prompt_tips2)
            }
            // The dialog is stored before it is shown, so the check at the top of this method sees
            // it on later calls.
            agentDevicePromptTipsDialog = CommonDialog.BuilderType(this).setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(msg)
                .setRightButton(R.string.i_got_it) { dialog, which -> onAgentPromptConfirmed(isTimeOut, dialog, which) }
                .setDisListener { dialog -> onAgentPromptDismissed(dialog) }
                .build()
            agentDevicePromptTipsDialog?.show()
        }
    }

}
