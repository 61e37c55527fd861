/*
 * Drives the aircraft flight-settings screen: it paints switch icons, the return-height seek bar
 * and the GPS timeout field from values kept in PreferencesUtils, and writes toggled values back
 * there. It also renders a three-way obstacle-avoidance selector from a numeric state. Every
 * method looks its views up by id through mView, so each one does nothing until mView holds the
 * inflated layout. The three click flags are only read and cleared here: setAssistedFlightView
 * uses each one once to record a user action and show a toast. checkDo refuses, with a toast,
 * while the aircraft mode or the camera timer reports work in progress.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    companion object {

        /**
         * 隐藏进度条，并恢复所有按钮的可点击状态
         */
        private fun FlightDataFragment.hideProgressAndEnableButtons(time: Long) {
            // Uses the fragment's own view rather than mView, so after the view is destroyed every
            // lookup yields null and the whole reset is skipped; the time argument is not read.
            view?.findViewById<ProgressBar>(R.id.bypassProgress)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.airStopProgress)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.aFCloseProgress)?.visibility = View.GONE
            // Returns the operation panel to full opacity and enables all three selector buttons
            // together, whichever one was tapped.
            view?.findViewById<LinearLayout>(R.id.bzOperateContent)?.alpha = 1f
            view?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isEnabled = true
            view?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isEnabled = true
            view?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isEnabled = true
        }
    }

    /**
     * Root of the inflated layout; every findViewById in the instance methods goes through it, so
     * it must be set before any of them can change the screen.
     */
    private var mView: View? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * One-shot flags, one per selector branch; each is cleared the first time the matching state
     * is drawn, so later redraws of the same state do not repeat the toast or the user action.
     */
    private var isClickAVBt_open: Boolean = false
    private var isClickAVBt_close: Boolean = false
    private var isClickAFBt_open: Boolean = false
    /**
     * Preference key for the stored return-height seek bar progress, read in getPreference.
     */
    private var backHeightKey = "MIN_BACK_HEIGHT"

    /**
     * 设置辅助飞行按钮状态、图标和提示
     */
    private fun setAssistedFlightView(isCheck: Int) {
        // State 0 selects the close button, 1 the stop button and 2 the bypass button; any other
        // value leaves every view unchanged.
        if (isCheck == 0) {
            mView?.findViewById<ImageView>(R.id.imgAFLable)?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_not_connected)
            mView?.findViewById<ImageView>(R.id.imgAFTipLable)?.setImageResource(R.drawable.image_graphic_obstacle_avoidance_not_connected)
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isSelected = false
            // The first divider shows only in state 0 and the second only in state 2, so exactly
            // one divider or none is visible at a time.
            mView?.findViewById<View>(R.id.vAFBtnLine1)?.visibility = View.VISIBLE
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isSelected = false
            mView?.findViewById<View>(R.id.vAFBtnLine2)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isSelected = true
            mView?.findViewById<TextView>(R.id.assistedFlightTip)?.text = activity?.getString(R.string.bz_tip3)
            // The action and toast fire only if the close flag was already set when state 0
            // arrives; clearing it first stops a repeated state 0 from logging twice.
            if (isClickAVBt_close) {
                H517Constant.setCUserAction(H517Constant.UserAction.UA_Close_ObstacleStop.value)
                isClickAVBt_close = false
                app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips2))
            }
        } else if (isCheck == 1) {
            // Same layout as state 0, but the stop button gets the selected background and both
            // dividers are hidden.
            mView?.findViewById<ImageView>(R.id.imgAFLable)?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance)
            mView?.findViewById<ImageView>(R.id.imgAFTipLable)?.setImageResource(R.drawable.image_graphic_obstacle_avoidance)
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isSelected = false
            mView?.findViewById<View>(R.id.vAFBtnLine1)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isSelected = true
            mView?.findViewById<View>(R.id.vAFBtnLine2)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isSelected = false
            mView?.findViewById<TextView>(R.id.assistedFlightTip)?.text = activity?.getString(R.string.bz_tip2)
            // Consumes the open flag in the same once-only way as state 0, recording the
            // open-obstacle-stop action.
            if (isClickAVBt_open) {
                H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                isClickAVBt_open = false
                app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips1))
            }
        } else if (isCheck == 2) {
            // The bypass state uses its own label and tip images and the bypass-specific tip
            // string instead of the bz_tip strings.
            mView?.findViewById<ImageView>(R.id.imgAFLable)?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_detour_02)
            mView?.findViewById<ImageView>(R.id.imgAFTipLable)?.setImageResource(R.drawable.image_obstacle_avoidance_detour)
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mView?.findViewById<AppCompatTextView>(R.id.tvBypassBtn)?.isSelected = true
            mView?.findViewById<View>(R.id.vAFBtnLine1)?.visibility = View.GONE
            mView?.findViewById<AppCompatTextView>(R.id.tvAirStopBtn)?.isSelected = false
            mView?.findViewById<View>(R.id.vAFBtnLine2)?.visibility = View.VISIBLE
            mView?.findViewById<AppCompatTextView>(R.id.tvAFCloseBtn)?.isSelected = false
            mView?.findViewById<TextView>(R.id.assistedFlightTip)?.text = activity?.getString(R.string.obstacle_avoidance_behavior_tip1)
            // This branch reads the separate assisted-flight flag, so setting the avoidance open
            // flag has no effect here.
            if (isClickAFBt_open) {
                H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_AssistedFlightStop.value)
                isClickAFBt_open = false
                app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips3))
            }
        }
    }

    /**
     * 验证无人机是否在工作中
     *
     * @return true-可工作， false-无人机在工作
     */
    fun checkDo(): Boolean {
        // A null drone or null airMode counts as not busy, so with no aircraft connected checkDo
        // falls through to the camera test and then returns true.
        var isDoing = drone?.airMode != null && (drone?.airMode?.airCurrentMode
                == 17)
        // 计时马达在运动中不能打开
        if (!isDoing) {
            // Checked only when the mode test passed, so at most one reason is evaluated; for
            // example, a mode of 17 skips the camera lookup entirely.
            isDoing = drone?.hCamera != null && (drone?.hCamera?.timerCamStatus ==
                    H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)
        }

        // The toast is raised here, so callers only need to stop when the result is false.
        if (isDoing) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_album_tip3))
            return false
        }

        return true
    }

    /**
     * 设置自动停靠拨动状态
     */
    private fun setIsOpenPark(isOpen: Boolean) {
        // The stored value is the inverse of isOpen: passing true saves false and shows the on
        // icon, which matches getPreference, where a stored true draws the off icon.
        if (isOpen) {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false)
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, true)
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    private fun setWind(isClose: Boolean) {
        // Saves the inverse of isClose, so isClose = true stores false and draws the on icon.
        PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, !isClose)
        // Reads back the value just written, so the false default never applies here.
        if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setQSMMode(opt: Boolean) {
        // A true opt draws the off icon, the same inverted mapping used by the wind and auto-park
        // switches; these four mode setters change only the icon and store nothing.
        if (opt)
            mView?.findViewById<ImageView>(R.id.qsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.qsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    private fun setHSMMode(opt: Boolean) {
        if (opt)
            mView?.findViewById<ImageView>(R.id.hsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.hsmOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    private fun setGLMode(opt: Boolean) {
        if (opt)
            mView?.findViewById<ImageView>(R.id.glOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.glOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    private fun setTOFMode(opt: Boolean) {
        if (opt)
            mView?.findViewById<ImageView>(R.id.tofOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.tofOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }

    /**
     * 获取保存的gps检测时间及其他设置
     */
    private fun getPreference() {
        // Falls back to 15 when no timeout has been saved, and shows the value as text in the
        // editable field.
        var gpsTestTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
        mView?.findViewById<EditText>(R.id.gpsTestTimeout)?.setText(gpsTestTimeout.toString())

        // When no height is saved, the default comes from the drone model through AirType, so it
        // can change with the connected aircraft; it must run after drone is assigned.
        var backHeightProgress = PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone).toInt())
        mView?.findViewById<IndicatorSeekBar>(R.id.turnBackHeightSeekBar)?.setProgress(backHeightProgress)

        // Stored true shows the off icon and false or missing shows the on icon, which agrees with
        // what setIsOpenPark writes.
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)) {
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.openAutoPark)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
        if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.windOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
        // APP_CONTLOR is stored as an int, not a boolean: only 1 draws the off icon, and 0, a
        // missing key or any other number draws the on icon.
        if (PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0) == 1)
            mView?.findViewById<ImageView>(R.id.powerOption)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        else
            mView?.findViewById<ImageView>(R.id.powerOption)?.setImageResource(R.drawable.zino_grid_line_swith_on)
    }
}
