/*
 * Drives the status widgets of a drone flight screen bound through mVBind: the mode icon, the
 * rotate icon, the lock/land button and its frame animation, and the battery, GPS, remote-signal
 * and obstacle-avoidance indicators. Each setter reads the AlretraDrone in drone and redraws only
 * its own widget. Fields such as tempGps, remoteSignalType, avoidanceChange, topRotateRunning and
 * lockBtnRunning hold the last drawn state, so repeated calls with unchanged values skip the
 * redraw. drone is lateinit and context is force-unwrapped, so these methods must run only after
 * drone is assigned and while the fragment is attached.
 */
package com.alretra.drone.h717A.vs

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

/**
 * Implements the listener interfaces for map type, camera settings, finger and creativity drawing,
 * follow-mode selection and the surround and follow dialogs.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    var remoteModeType = 0
    var tempBatteryVlaue = 0
    /**
     * Mode code read by setTopBackIcon. It starts at 1, which selects the first icon in that
     * method's table.
     */
    var currentMode = 1
    /**
     * Starts at -1 so that the first reading from setGPSImgView differs and writes the label, as
     * long as the satellite count is never -1.
     */
    private var tempGps = -1
    /**
     * Starts at -1 so that the first call to setRemoteSignalImgView always sets an icon.
     */
    private var remoteSignalType = -1
    /**
     * Last avoidance status that airConnect drew. It is reset to -1 whenever the indicator is
     * hidden, so the icon is redrawn when the indicator shows again.
     */
    var avoidanceChange = -1
    private lateinit var drone: AlretraDrone
    /**
     * Set when the user taps open or close. airConnect reports the matching user action once the
     * drone confirms the new status, then clears the flag.
     */
    private var isClickAVBt_open = false
    private var isClickAVBt_close = false

    private fun setTopBackIcon() {
        var resId: Int? = null
        // Only the listed mode codes change the icon. For any other code, such as 6, resId stays
        // null and the previous icon remains.
        when (currentMode) {
            1 -> resId = R.drawable.h501m_normalmode_02
            2 -> resId = R.drawable.h501m_followme_02
            3 -> resId = R.drawable.h501m_surround_02
            4 -> resId = R.drawable.h501m_return
            5 -> resId = R.drawable.h501m_waypoint_02
            11 -> resId = R.drawable.h501m_rocket_02
            12 -> resId = R.drawable.h501m_circle_02
            15 -> resId = R.drawable.h501m_helix_02
            47 -> resId = R.drawable.h501m_trace_02
        }
        if (resId != null) {
            mVBind.topBackIcon.setImageDrawable(ContextCompat.getDrawable(context!!, resId))
        }
    }

    var topRotateRunning = false
    private fun setTopRotateIconView(running: Boolean) {
        // Skips the reload when the requested state is already shown. The first call with false
        // therefore does nothing, because topRotateRunning starts false.
        if (running == topRotateRunning) return
        if (running) {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.h501m_rotate
                )
            )
        } else {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.h501m_rotate_off
                )
            )
        }
        topRotateRunning = running
    }

    private var frameAnim: AnimationDrawable? = null
    var lockBtnRunning = false
    private fun startAnimation(opent: Boolean) {
        if (opent) {
            // A second open request while the animation runs is ignored, because lockBtnRunning
            // stays true until stopAnimation clears it.
            if (!lockBtnRunning) {
                // Air mode 10 shows a landing animation; every other mode shows the return-home
                // animation.
                if (drone.airMode.airCurrentMode == 10) {
                    val landResId: Int
                    //判断电池的功能
                    if (drone.battery.batteryFunction == 3) {
                        landResId = R.drawable.low_battery_land_anim
                        setLockButtonEnable(false)
                    } else if (drone.battery.batteryFunction == 4) {
                        landResId = R.drawable.low_battery_land_anim
                        setLockButtonEnable(false)
                    } else {
                        landResId = R.drawable.normal_land_anim
                    }
                    mVBind.leftIsUnLock.setImageResource(landResId)
                } else {
                    mVBind.leftIsUnLock.setImageResource(R.drawable.back_to_home_anim)
                }
                // The cast assumes every chosen resource is a frame animation. A resource of any
                // other type would throw ClassCastException here.
                frameAnim = mVBind.leftIsUnLock.drawable as AnimationDrawable
                if (!frameAnim!!.isRunning) {
                    frameAnim!!.start()
                    lockBtnRunning = true
                } else {
                    // If the new drawable is already running, stopAnimation clears lockBtnRunning
                    // and the recursive call reloads and starts it. That recursion ends only once
                    // isRunning reads false.
                    stopAnimation()
                    startAnimation(true)
                }
            }
        } else {
            stopAnimation()
        }
    }

    private fun stopAnimation() {
        // The flag is cleared even when no animation exists, so the next startAnimation(true) is
        // never blocked.
        lockBtnRunning = false
        if (frameAnim != null) {
            if (frameAnim!!.isRunning) {
                frameAnim!!.stop()
            }
        }
    }

    var tempBatteryVoltage = -1

    /**
     * 设置锁住button的状态
     *
     * @param isEnable true:可点击 false:不可点击
     */
    private fun setLockButtonEnable(isEnable: Boolean) {
        // The checks run in order and the first match wins. A direct-line connection disables the
        // button even when the drone is disconnected.
        if (isEnable) {
            if (drone.airHeartBeat.isDirectLine == 1) {
                mVBind.leftIsUnLock.isClickable = false
                mVBind.leftIsUnLock.isEnabled = false
                mVBind.leftIsUnLock.imageAlpha = 100
                return
            }
            //判断是否连接
            if (!drone.airConnectionStatus.isAirConnection) {
                // With no aircraft connection the button stays enabled, and the GPS check below is
                // skipped.
                mVBind.leftIsUnLock.isClickable = true
                mVBind.leftIsUnLock.isEnabled = true
                mVBind.leftIsUnLock.imageAlpha = 255
                return
            }
            //电机停止且GPS信号不好时禁用按钮
            if (AirType.isAllAirType(drone)) {
                // Disabled only when the motors are stopped and GPS is poor. With the motors
                // running, poor GPS leaves the button enabled.
                if (!drone.airGPS.isGpsSignalGood &&
                    drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                ) {
                    mVBind.leftIsUnLock.isClickable = false
                    mVBind.leftIsUnLock.isEnabled = false
                    mVBind.leftIsUnLock.imageAlpha = 100
                    return
                }
            }
            mVBind.leftIsUnLock.isClickable = true
            mVBind.leftIsUnLock.isEnabled = true
            mVBind.leftIsUnLock.imageAlpha = 255
        } else {
            mVBind.leftIsUnLock.isClickable = false
            mVBind.leftIsUnLock.isEnabled = false
            mVBind.leftIsUnLock.imageAlpha = 100
        }
    }

    private fun setBatteryVlaue507A(battery: Int) {
        val color: Int
        val batteryBackImg: Int
        // Maps the percentage to one of five icons in steps of 20. For example, 55 falls in 41..60
        // and picks the 60 icon with white text.
        if (battery in 81..100) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_100
        } else if (battery in 61..80) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_80
        } else if (battery in 41..60) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_60
        } else if (battery in 21..40) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_40
        } else if (battery in 1..20) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_20
        } else {
            //电量为0时只设置电池背景
            color = 0
            // At 0 only the image changes and the text color is left as it was. Negative values or
            // values above 100 give 0 for both, so nothing is updated.
            batteryBackImg = if (battery == 0) R.drawable.h501m_battery_10 else 0
        }
        if (batteryBackImg != 0) {
            if (color != 0) {
                //设置电池颜色
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context!!, color))
            }
            //设置电池背景
            mVBind.alretraBatteryImg.setImageResource(batteryBackImg)
        }
    }

    /**
     * 设置GPS
     *
     * @param gps GPS卫星数量
     */
    private fun setGPSImgView(gps: Int) {
        // The label is rewritten only when the count changes. A count of 0 or less shows "0" while
        // connected and "N/S" otherwise.
        if (tempGps != gps) {
            if (gps > 0) {
                mVBind.airGPSSignal.text = java.lang.String.valueOf(gps)
            } else {
                if (drone.airConnectionStatus.isAirConnection) {
                    mVBind.airGPSSignal.text = "0"
                } else {
                    mVBind.airGPSSignal.text = "N/S"
                }
            }
            tempGps = gps
        }
        //如果不一致setSelecte
        if (view?.findViewById<ImageView>(R.id.airGPSSignalImage)
                ?.isSelected != !drone.airGPS.isGpsSignalGood
        ) {
            // The icon is selected while the GPS signal is poor. This is checked on every call,
            // even when the count has not changed, so that signal changes without a count change
            // still show.
            view?.findViewById<ImageView>(R.id.airGPSSignalImage)?.isSelected =
                !drone.airGPS.isGpsSignalGood
        }
    }

    /**
     * 遥控器信号图标设置
     */
    private fun setRemoteSignalImgView(type: Int) {
        if (remoteSignalType != type) {
            when (type) {
                // Types 0 and 1 share the remote-control icon; every other type shows the relay
                // icon.
                0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_remotecontrol)
                else -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_statusba_relay)
            }
            remoteSignalType = type
        }
    }

    /**
     * 检测避障
     */
    fun airConnect(conncet: Boolean) {
        // Models without obstacle avoidance always keep the indicator hidden.
        if (!AirType.isAvoidancePlaneType(drone)) {
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
            return
        }
        // The conncet argument and the live connection status must both be true for the indicator
        // to show.
        if (!conncet || !drone.airConnectionStatus.isAirConnection) {
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
            return
        }
        mVBind.bzFasterRoot.visibility = View.VISIBLE
        //避障状态的变化
        if (avoidanceChange != drone.airMode.avoidanceStatus) {
            //关闭避障
            if (drone.airMode.avoidanceStatus == 0) {
                mVBind.bzFasterOp.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.bz_faster_close
                    )
                )
                if (isClickAVBt_close) {
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_Close_ObstacleStop.value)
                    isClickAVBt_close = false
                }
            } else if (drone.airMode.avoidanceStatus == 1) { //开启避障
                mVBind.bzFasterOp.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.bz_faster_open
                    )
                )
                if (isClickAVBt_open) {
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                    isClickAVBt_open = false
                }
            } else if (drone.airMode.avoidanceStatus == 2) { //绕障
                mVBind.bzFasterOp.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.icon_obstacle_avoidance_detour_02
                    )
                )
                // Status 2 reuses the open flag and the open user action, so a detour confirmation
                // counts as an open.
                if (isClickAVBt_open) {
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                    isClickAVBt_open = false
                }
            }
        }
        // Cached after every visible call, so a later call with the same status skips the redraw
        // and the user-action report.
        avoidanceChange = drone.airMode.avoidanceStatus
    }
}
