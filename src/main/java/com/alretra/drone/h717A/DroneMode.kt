/*
 * Flight-mode codes used by the mode chooser, and the mapping from a chooser option to one of
 * these codes.
 */
package com.alretra.drone.h717A

import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog

/** 模式选择框里的飞行模式 */
object DroneMode {
    const val FLY_MODE_MANUAL = 0
    const val FLY_MODE_FOLLOW_ME = 1
    const val FLY_MODE_SURROUND = 2
    const val FLY_MODE_STUDY = 3
    const val FLY_MODE_WAYPOINT = 4
    const val FLY_MODE_WAYPOINT_HISTORY = 5
    const val FLY_MODE_LINE = 6

    /** 模式选择框的选项 → 飞行模式，未知的为手动 */
    @JvmStatic
    fun getFlyModeA(choose: String?): Int = when (choose) {
        // A null or unrecognised choice falls to FLY_MODE_MANUAL (0). ModeChooseDialog.LINE, for
        // example, gives 6.
        ModeChooseDialog.FOLLOW_POINT -> FLY_MODE_FOLLOW_ME
        ModeChooseDialog.SURROUND -> FLY_MODE_SURROUND
        ModeChooseDialog.RECORDER -> FLY_MODE_STUDY
        ModeChooseDialog.WAYPOINT -> FLY_MODE_WAYPOINT
        ModeChooseDialog.WAYPOINT_HISTORY -> FLY_MODE_WAYPOINT_HISTORY
        ModeChooseDialog.LINE -> FLY_MODE_LINE
        else -> FLY_MODE_MANUAL
    }
}
