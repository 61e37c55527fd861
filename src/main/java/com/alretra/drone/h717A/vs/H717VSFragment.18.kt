/*
 * Sets the text and background of a drone flight screen's status bar from a single status code. It
 * reads the live connection, battery, GPS, RID and flight mode state of the drone object to decide
 * which message wins. The checks run in a fixed order, so battery and protection warnings override
 * the code passed in. The code also updates currentMode, a coarse mode number.
 * setAirConnectionView always ends by posting a message to mVSFHandler when a handler is set.
 * drone, app and the view binding must be ready before the first call, because reading an
 * unassigned lateinit field throws.
 */
package com.alretra.drone.h717A.vs

import android.os.Message
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.bean.RIDData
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

/**
 * Extends BaseFragment with a BasePresenter and the generated H717vsFragmentBinding, whose views
 * the code reads through mVBind. It implements the listener interfaces for map type, camera
 * settings, finger and creativity drawing, follow mode selection, and the surround and follow mode
 * dialogs.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Receives the VSF_HEAD_WHAT_6 message at the end of every setAirConnectionView call. While it
     * is null the message is skipped, but the status text and background are still updated.
     */
    private var mVSFHandler: VSFHandler? = null
    /**
     * When true, this hides the low battery, weak GPS, lock mode, idle and every flight mode text,
     * so the bar keeps whatever it showed before. It is also one of the conditions of the weak GPS
     * test for status 2013.
     */
    private var isCalibrationWrong = false
    private var isBeginnerMode = false
    /**
     * Read only in the system protection branch, where its drone's battery supplies
     * isSystemProtection. Being lateinit, it must be assigned before a call reaches that branch.
     */
    private lateinit var app: AlretraDroneApplication
    private var airMode = 0
    /**
     * Source of every other value read here: USB and aircraft connection, battery flags, GPS
     * quality, RID data, beginner mode, current air mode and motor status.
     */
    private lateinit var drone: AlretraDrone
    /**
     * Default 1. Disconnects, idle and the basic flight modes also store 1. Status 5 stores 2, 7
     * stores 3, 4 stores 4 and 6 stores 5. Statuses 11, 12, 14, 15, 17 to 22, 30, 31 and 47 store
     * their own number. Statuses caught by the warning branches leave it unchanged.
     */
    private var currentMode = 1 // 当前飞行模式

    /**
     * 设置连接状态显示
     */
    fun setAirConnectionView(status: Int) {
        // Status 101 or 1012 is handled on its own. Every other value goes through the ordered
        // checks in the else branch, where the first true condition wins and no later condition is
        // tested.
        when (status) {
            101, 1012 -> {
                // Without USB, the usb_disconnected text is shown whatever the aircraft link
                // state, and currentMode drops back to 1.
                if (!drone!!.airConnectionStatus.isUSBConnect) {
                    mVBind.airConnectionStatus.text = getString(R.string.usb_disconnected)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_disconnect)
                    currentMode = 1
                } else {
                    // Inside this else isUSBConnect is already true, so only isAirConnection
                    // decides. With both links up, the branch changes neither the view nor
                    // currentMode.
                    if (drone!!.airConnectionStatus
                            .isUSBConnect && !drone!!.airConnectionStatus
                            .isAirConnection
                    ) {
                        mVBind.airConnectionStatus.text = getString(R.string.h_air_disconnected)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h117a_statusbar_warming2)
                        currentMode = 1
                    }
                }
            }
            else -> {
                // A when with no subject tests its conditions top to bottom. For example, status 5
                // with the battery not ready shows h517_battery_tip3 and never reaches the follow
                // mode case, so currentMode keeps its old value.
                when {
                    // Status 2012 is checked before the battery state, so its battery_tip4 warning
                    // shows even when the battery is not ready.
                    status == 2012 -> {
                        mVBind.airConnectionStatus.text = getString(R.string.battery_tip4)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Any status other than 2012 lands here while the battery is not ready. That
                    // includes the flight mode codes, so currentMode is not updated either.
                    !drone.battery.isBatteryReady -> {
                        mVBind.airConnectionStatus.text = getString(R.string.h517_battery_tip3)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Reads isSystemProtection from app.drone rather than from drone. It outranks
                    // every status checked after it, including 102, 103 and all flight modes.
                    app.drone.battery.isSystemProtection -> {
                        mVBind.airConnectionStatus.text = getString(R.string.h501m_sys_hot_ready)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Once 102 matches, no later branch runs even when the inner checks fail. With
                    // an unknown battery, a calibration error or motors not stopped, the bar keeps
                    // its previous text and background.
                    status == 102 //进入低电量
                    -> if (!drone!!.battery.isUnKnowBattery && !isCalibrationWrong) {
                        // The low battery text and warning background are set only while the
                        // motors are at AIR_MOTOR_STOP. While the motors turn, the same status
                        // leaves the display alone.
                        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_low_battery)
                        }
                    }
                    // with an unknown battery this status falls through to the flight mode display
                    status == 109 && !drone.battery.isUnKnowBattery -> {
                        // This text needs only a known battery. It is shown whatever
                        // isCalibrationWrong and the motor state are.
                        mVBind.airConnectionStatus.text = getString(R.string.calibration_wrong)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Status 103 shows the weak GPS text only when the battery is known and
                    // enough, there is no calibration error and the motors are stopped. Otherwise
                    // the bar is left untouched and no later branch is tried.
                    status == 103 -> {
                        if (!drone!!.battery.isUnKnowBattery) {
                            if (drone!!.battery.isBatteryEnough && !isCalibrationWrong) {
                                if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                    mVBind.airConnectionStatus.text = getString(R.string.h501m_GPS_is_too_weak)
                                }
                            }
                        }
                    }
                    // Status 1011 shows h501m_lock_mode on the connect background only when RID is
                    // not abnormal, the battery is known and enough, GPS is good and calibration
                    // is fine. Any failing test leaves the previous display in place.
                    status == 1011 -> {
                        //主控在锁定模式
                        if (!drone.ridData.isRIDAbnormal) {
                            if (!drone!!.battery.isUnKnowBattery) {
                                if (drone!!.battery.isBatteryEnough) {
                                    if (drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_lock_mode)
                                    }
                                }
                            }
                        }
                    }
                    // The idle case does not look at motor state. currentMode is reset to 1 even
                    // when an unknown battery or a calibration error keeps the text from changing.
                    status == 105 -> {
                        //待机
                        if (!drone!!.battery.isUnKnowBattery) {
                            if (!isCalibrationWrong) {
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_idling)
                                // Battery level only picks the background colour here; the idle
                                // text is already set just above.
                                if (drone!!.battery.isBatteryEnough) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                            }
                        }
                        currentMode = 1
                    }
                    // Status 2013 shows rid_status_error on the warning background unless beginner
                    // mode is on, the weak GPS case holds, or the RID errorCode equals
                    // BLE_SYSTEMID_ERR.
                    status == 2013 -> {
                        // on the ground with a weak GPS signal the current text is left as it is
                        val weakGpsOnGround = !drone.airGPS.isGpsSignalGood &&
                                !drone.airMode.isBeginnerMode &&
                                !drone.battery.isUnKnowBattery &&
                                drone.battery.isBatteryEnough && !isCalibrationWrong &&
                                drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                        // weakGpsOnGround already needs beginner mode off, so the second test is
                        // what actually blocks beginner mode. This branch comes before the
                        // beginner mode branch, so in beginner mode status 2013 changes nothing at
                        // all.
                        if (!weakGpsOnGround && !drone.airMode.isBeginnerMode) {
                            // An errorCode equal to BLE_SYSTEMID_ERR is the one RID error that
                            // does not produce this text.
                            if (drone.ridData.errorCode != RIDData.NS_ENUM.BLE_SYSTEMID_ERR.value()) {
                                mVBind.airConnectionStatus.text = getString(R.string.rid_status_error)
                                mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            }
                        }
                    }
                    // Every status not matched above ends here while beginner mode is on. Flight
                    // mode codes such as 5 or 30 therefore never reach the inner when, and
                    // currentMode is not updated. The label is built from airCurrentMode, not from
                    // status.
                    drone.airMode.isBeginnerMode -> {
                        var name: String? = getString(R.string.h517_setting_newuser_mode)
                        // Example: airCurrentMode 2 gives the new user label followed by the
                        // attitude label in brackets, on the warning background. Mode 3 appends
                        // (GPS) on the connect background. Any value other than 2, 16, 3, 4 or 10
                        // shows the plain label and keeps the old background.
                        if (drone.airMode.airCurrentMode == 2) {
                            name += "(" + getString(R.string.mode_status_attitude) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                        } else if (drone.airMode.airCurrentMode == 16) {    //自稳视觉
                            name += "(" + getString(R.string.mode_status_Visual) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else if (drone.airMode.airCurrentMode == 3) {
                            name += "(GPS)"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else if (drone.airMode.airCurrentMode == 4) {
                            name = name + "(" + getString(R.string.h501m_turn_back) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else if (drone.airMode.airCurrentMode == 10) {
                            name = name + "(" + getString(R.string.h501m_mode_landing) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        }
                        // The text is set in every case, including the plain label with no
                        // bracketed suffix.
                        mVBind.airConnectionStatus.text = name
                    }
                    else -> {
                        // Reached only with the battery ready, no system protection and beginner
                        // mode off. In each case the text needs a known battery, motors at
                        // AIR_MOTOR_ROTATION and no calibration error. The background is connect
                        // when the battery is enough and warming otherwise. currentMode is set
                        // whether or not the text changed.
                        when (status) {
                            // Status 30 stores 30 in currentMode even when the motors are stopped,
                            // so currentMode can name a mode the bar does not show.
                            30 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.greate_master_mode)
                                    }
                                }
                                currentMode = 30
                            }
                            // Status 31 keeps its own value in currentMode, as 30 and 47 do.
                            31 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.auto_long_range_fly)
                                    }
                                }
                                currentMode = 31
                            }
                            // Status 47 shows the same h501m_choose_fllow_pic text as status 21,
                            // but the two store different currentMode values, 47 and 21.
                            47 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_choose_fllow_pic)
                                    }
                                }
                                currentMode = 47
                            }
                            // Status 128 has its own text but stores the default 1 in currentMode.
                            128 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_free_head_mode)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 1 sets the text before choosing the background; the screen
                            // ends up the same as with the usual order.
                            1 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sel)
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 2 stores 1 in currentMode, as do 1, 3, 8, 9, 10, 16 and 128.
                            2 -> {
                                //定高模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_altitude_hold_mode)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 3 also stores 1, so the altitude hold and hover modes cannot
                            // be told apart through currentMode.
                            3 -> {
                                //定点模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_hover)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 4 stores 4, the same number as the status.
                            4 -> {
                                //返航模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_turn_back)
                                    }
                                }
                                currentMode = 4
                            }
                            // Status 5 is renumbered and stores 2 in currentMode, not 5.
                            5 -> {
                                //跟随模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_follow_mode)
                                    }
                                }
                                // Example: status 5 with motors rotating, a known and sufficient
                                // battery and calibration fine shows h501m_follow_mode on the
                                // connect background and sets currentMode to 2. With the motors
                                // stopped, only currentMode changes.
                                currentMode = 2
                            }
                            // Status 6 shows h501m_waypoint_mode and stores 5 in currentMode.
                            6 -> {
                                //航线飞行模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_waypoint_mode)
                                    }
                                }
                                currentMode = 5
                            }
                            // Status 7 shows alretra_603_surround_fly_mode and stores 3 in
                            // currentMode.
                            7 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.alretra_603_surround_fly_mode)
                                    }
                                }
                                currentMode = 3
                            }
                            // Status 8 stores 1 in currentMode.
                            8 -> {
                                //运动模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sports)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 9 stores 1 in currentMode.
                            9 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_skill)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 10 shows the same h501m_mode_landing string that the beginner
                            // label appends for airCurrentMode 10, and stores 1.
                            10 -> {
                                //降落
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_landing)
                                    }
                                }
                                currentMode = 1
                            }
                            // From 11 onward, statuses store their own number in currentMode,
                            // except 16, which stores 1.
                            11 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.rocketCamera)
                                    }
                                }
                                currentMode = 11
                            }
                            // Status 12 shows circleCamera and stores 12.
                            12 -> {
                                //环绕航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.circleCamera)
                                    }
                                }
                                currentMode = 12
                            }
                            // Status 14 shows h501m_line_mode and stores 14, while status 6 shows
                            // h501m_waypoint_mode and stores 5.
                            14 -> {
                                //航线飞行模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_line_mode)
                                    }
                                }
                                currentMode = 14
                            }
                            // Status 15 shows helixCamera and stores 15.
                            15 -> {
                                //螺旋航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.helixCamera)
                                    }
                                }
                                currentMode = 15
                            }
                            // Status 16 stores 1 rather than 16 and, like status 1, sets the text
                            // before the background.
                            16 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_vision)
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 17 shows delay_cam_mode and stores 17.
                            17 -> {
                                //延时航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.delay_cam_mode)
                                    }
                                }
                                currentMode = 17
                            }
                            // Status 18 shows full_scenery_mode and stores 18.
                            18 -> {
                                //全景航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.full_scenery_mode)
                                    }
                                }
                                currentMode = 18
                            }
                            // Status 19 shows ellipse_mode and stores 19.
                            19 -> {
                                //椭圆航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.ellipse_mode)
                                    }
                                }
                                currentMode = 19
                            }
                            // Status 20 shows originality_go_away and stores 20.
                            20 -> {
                                //原地飞走
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.originality_go_away)
                                    }
                                }
                                currentMode = 20
                            }
                            // Status 21 shares its text with status 47 and stores 21.
                            21 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_choose_fllow_pic)
                                    }
                                }
                                currentMode = 21
                            }
                            // Status 22 is the last listed case. A status such as 13 or 23 matches
                            // none and leaves the text, background and currentMode as they were.
                            22 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.track_drift_mode)
                                    }
                                }
                                currentMode = 22
                            }
                        }
                    }
                }
            }
        }
        // Runs after every branch, including branches that changed nothing, so mVSFHandler is
        // notified on each call. The message carries only its what code, VSF_HEAD_WHAT_6.
        val msg = Message()
        msg.what = H517Constant.VSF_HEAD_WHAT_6
        // With no handler set, the call ends after the view update and nothing is posted.
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(msg)
        }
    }
}
