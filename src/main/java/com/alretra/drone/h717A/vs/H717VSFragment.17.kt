/*
 * Drives the flight and camera overlay of the H717 screen: it shows or hides the overlay panels
 * with slide animations, moves the camera zoom readout and slider ball, picks a grid-line overlay
 * from a stored preference, and swaps the remote and video signal icons. The disconnection, GPS,
 * remote-direction and Wi-Fi setters touch no views themselves; they pack their values into a
 * Message and post it to mVSFHandler, so nothing is posted while that handler is null. Zoom state
 * is shared between camZoomUpdate, sentFocalData and switchFocalData. mActivity, app and drone are
 * lateinit and must be assigned before any method here runs.
 */
package com.alretra.drone.h717A.vs

import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener,
    CreativityDrawViewListener {

    /**
     * Only setWifiStateView changes these counters. A change to level 1 increments the first and
     * zeroes the second, and a change to level 2 does the opposite, so each counts changes into
     * its level since the other level was last entered.
     */
    private var ALRETRA_WIFI_STATU_10 = 0
    private var ALRETRA_WIFI_STATU_30 = 0
    /**
     * Last remote signal level seen. Because it starts at 0, a first report of 0 changes no icon
     * and sends nothing to the tracker.
     */
    private var WifiState = 0
    private var VideoWifiState = 0
    /**
     * tempZoom is the raw camera zoom (value / 10). userSetZoom is that value clamped to
     * minZoom..maxZoom and is what the slider ball shows.
     */
    private var tempZoom = 0.0
    private var minZoom = 1.0
    private var maxZoom = 3.0
    private var userSetZoom = 0.0
    /**
     * Pixel sizes for the zoom slider, where 0 means not measured yet; camZoomUpdate calls
     * getViewFocalDatas while any of them is still 0.
     */
    private var ballHightFocal = 0
    private var bgHightFocal = 0
    private var translationYCurren = 0f
    private var startYFocal = 0
    /**
     * Read by backToAlternatePoint to choose between the disconnected notice and the motor check.
     */
    private var airIsConnection = false

    /** 是否是维护者设备 */
    var isMaintenanceDevice = false

    /**
     * Every call through the listener is skipped while it is null.
     */
    private var listener: VSFOptionListener? = null

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: H717AActivity

    private lateinit var app: AlretraDroneApplication

    private lateinit var drone: AlretraDrone

    // 定义弱引用的Handler对象
    private var mVSFHandler: VSFHandler? = null

    // 切换全屏：显示或隐藏界面上的各控件并播放对应动画
    fun setFullScreen() {
        // When the activity's fullScreen flag is true the panels are made visible and animate in.
        // Otherwise they are set to GONE and play the matching exit animation. Each view's
        // visibility is set before its animation starts.
        if (mActivity.fullScreen) {
            //左上角的显示
            mVBind.fragmentOptionHeadView.visibility = View.VISIBLE
            val fs_head_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_head_in
            )
            mVBind.fragmentOptionHeadView.startAnimation(fs_head_in)

            //左边的显示
            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
            val fs_left_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_in
            )
            mVBind.h501mOptionLeftFragment.startAnimation(fs_left_in)

            //右边的显示
            val fs_right_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_right_out
            )
            // When showing, cameraLeftTools plays fs_right_out; when hiding, it plays fs_right_in.
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.startAnimation(fs_right_out)
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            val fs_left_in2 = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_in
            )
            mVBind.alretraModeLayout.startAnimation(fs_left_in2)

            //下方显示
            val fs_bottom_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_btm_in
            )
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.startAnimation(fs_bottom_in)
            mVBind.airConnectBtn.visibility = View.VISIBLE
            val fs_left_in3 = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_in
            )
            mVBind.airConnectBtn.startAnimation(fs_left_in3)
            // llPTZAngle is looked up with requireView, so this method throws
            // IllegalStateException if it is called before the fragment's view exists or after it
            // is destroyed.
            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).apply {
                visibility = View.VISIBLE
            }
            val fs_right_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_right_in
            )
            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).apply {
                startAnimation(fs_right_in)
            }

            // The log panel appears only in test mode or on a maintenance device, and it is always
            // hidden when the overlay hides.
            if (isTestMode() || isMaintenanceDevice) {
                mVBind.showLogInfoLay.visibility = View.VISIBLE
            } else {
                mVBind.showLogInfoLay.visibility = View.GONE
            }
        } else {
            mVBind.fragmentOptionHeadView.visibility = View.GONE
            val fs_head_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_head_out
            )
            mVBind.fragmentOptionHeadView.startAnimation(fs_head_out)

            mVBind.h501mOptionLeftFragment.visibility = View.GONE
            val fs_left_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_out
            )
            mVBind.h501mOptionLeftFragment.startAnimation(fs_left_out)

            val fs_right_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_right_in
            )
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.startAnimation(fs_right_in)
            mVBind.alretraModeLayout.visibility = View.GONE
            // The same fs_left_out Animation instance is started on both h501mOptionLeftFragment
            // and alretraModeLayout.
            mVBind.alretraModeLayout.startAnimation(fs_left_out)

            val fs_bottom_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_btm_out
            )
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.startAnimation(fs_bottom_out)
            mVBind.airConnectBtn.visibility = View.GONE
            val fs_left_out3 = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_out
            )
            mVBind.airConnectBtn.startAnimation(fs_left_out3)
            mVBind.showLogInfoLay.visibility = View.GONE

            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).apply {
                visibility = View.GONE
            }
            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).startAnimation(
                fs_right_in
            )
        }
    }

    /**
     * 显示相机焦距并通知监听者，延时800ms发送 CAMZOOM_WHAT_1001。
     */
    fun sentFocalData(value: Double) {
        // The label shows one decimal place plus "x". The listener gets the zoom times 100, so 2.5
        // is sent as 250f.
        LogX.e("H717VSFragment 设置飞机的相机焦距 value = $value")
        mVBind.cameraZoom.text =
            Utils.formateDoubleOne(value) + "x"
        listener?.let { it.setCameraZoom((value * 100).toFloat()) }
        mVBind.cameraZoom.visibility = View.VISIBLE
        // Removing the pending message first leaves at most one CAMZOOM_WHAT_1001 queued. Repeated
        // calls therefore restart the 800 ms delay.
        mVSFHandler?.removeMessages(H517Constant.CAMZOOM_WHAT_1001)
        mVSFHandler?.sendEmptyMessageDelayed(H517Constant.CAMZOOM_WHAT_1001, 800)
    }

    /**
     * 更新设置拖动Bar的Pos
     */
    fun camZoomUpdate(value: Int) {
        // value is in tenths, so 25 means 2.5x. If the app set the zoom (appSetCamZoom) and the
        // camera reports something else, the user's zoom is sent again and the camera value is
        // ignored. Otherwise a positive value that differs from the current one is taken.
        if (drone.hCamera?.appSetCamZoom!! && value != (10 * userSetZoom).toInt()
        ) {
            sentFocalData(userSetZoom)
        } else if (value > 0 && value != (userSetZoom * 10).toInt()) {
            // Worked values: 27 gives 2.7 and stays 2.7; 5 gives 0.5, which is clamped to 1.0; 35
            // gives 3.5, which is clamped to 3.0.
            tempZoom = value / 10f.toDouble()
            userSetZoom = tempZoom
            if (tempZoom < minZoom) {
                userSetZoom = minZoom
            } else if (tempZoom > maxZoom) {
                userSetZoom = maxZoom
            } else if (tempZoom > 2.5 && tempZoom < 2.6) {
                userSetZoom = 2.5
            }
            mVBind.setCameraBall.text =
                Utils.formateDoubleOne(
                    userSetZoom
                ) + "x"
            // The sizes are measured lazily, so the first update after layout reads the real view
            // sizes.
            if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                getViewFocalDatas()
            }
            // The ball offset is the fraction of the zoom range times the track height. Example:
            // at 2.0x with bgHightFocal = 300, (2.0 - 1.0) / (3.0 - 1.0) * 300 = 150 px.
            val tempHight =
                (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
            val translationY = tempHight.toFloat()
            translationYCurren = translationY
            try {
                if (tempHight < 0) {
                    translationYCurren = 0f
                }
                translationYCurren = translationY
                mVBind.setCameraBall.translationY = translationYCurren
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogX.e(
                "setFocalBallPosition userSetZoom=" + userSetZoom + " maxZoom=" + maxZoom + " minZoom=" + minZoom + " bgHightFocal=" + bgHightFocal + " translationY=" + tempHight
            )
        }
    }

    /**
     * 相机设置是否显示网格线和间隔线。
     */
    fun isShowGridLine(isShow: Boolean) {
        if (isShow) {
            // The preference defaults to 0, which hides the overlay. A value of 1 shows the plain
            // grid, and any other nonzero value shows the grid with diagonals.
            val grindType = PreferencesUtils.getInstance()
                .getInt(Constants.ALRETRA_717_GRID_LINE, 0)
            if (grindType == 0) {
                mVBind.alretraZinoGridLine.visibility = View.GONE
            } else {
                mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                if (grindType == 1) {
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_vertical_screen_grid_lines
                        )
                    )
                } else {
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_vertical_screen_grid_line_plus_diagonal
                        )
                    )
                }
            }
        } else {
            mVBind.alretraZinoGridLine.visibility = View.GONE
        }
    }

    /**
     * 返回备降点
     */
    fun backToAlternatePoint() {
        // The outcome depends on state. If disconnected, a "disconnected" notice is shown. If
        // connected with the motors stopped, a hint is shown. Only when connected with the motors
        // running is the request passed to the listener.
        if (airIsConnection) {
            if (!drone.airHeartBeat.isMotorRunning()) {
                val alretra_501_open_fly = getString(R.string.alretra_501_open_fly)
                noticeTip(alretra_501_open_fly, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                listener?.backToAlternatePoint(2)
            }
        } else {
            val alretra_501_open_fly = getString(R.string.disconnected)
            noticeTip(alretra_501_open_fly, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    /**
     * 相机设置焦距切换。
     */
    fun switchFocalData(value: Double) {
        // The switch happens only when the camera reports a zoom above 10. Clearing appSetCamZoom
        // makes the next camZoomUpdate follow the camera's value instead of re-sending
        // userSetZoom.
        if (drone.hCamera.camZoom > 10) {
            drone.hCamera?.appSetCamZoom = false
            sentFocalData(value)
        }
    }

    /**
     * 通知Handler处理断开连接状态
     */
    fun disconnectionStatus() {
        // When mVSFHandler is null the message is silently dropped; the same holds for the other
        // posting setters below.
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_0
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    /**
     * The GPS value travels in arg1.
     */
    fun setGPSImg(gps: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_5
        message.arg1 = gps
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    /**
     * The angle is boxed into obj as a Float, so the receiving side must read it back as Float.
     */
    fun setRemoteDirectiontips(angelDev: Float) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_12
        message.obj = angelDev
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    /**
     * The state goes in arg1 and the address, which may be null, goes in obj.
     */
    fun setWifiState(state: Int, addressIp: String?) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_3
        message.arg1 = state
        message.obj = addressIp
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setWifiStateView(state: Int) {
        // Icons and tracker values are updated only when the level changes. Levels 4 and 5 share
        // one icon, and levels outside 0..5 keep the current icon.
        if (WifiState != state) {
            var wifiSignal = 4
            // 根据信号等级切换遥控信号图标
            when (state) {
                0 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)

                1 -> {
                    ALRETRA_WIFI_STATU_10++
                    ALRETRA_WIFI_STATU_30 = 0
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_04)
                }

                2 -> {
                    ALRETRA_WIFI_STATU_30++
                    ALRETRA_WIFI_STATU_10 = 0
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_03)
                }

                3 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_02)

                4 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_01)

                5 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_01)
                else -> {}
            }

            // The tracker gets min-like handling: the level itself below 5, else 4. So 5 or 7
            // report 4, while negative values pass through unchanged.
            if (state < 5) {
                wifiSignal = state
            }
            app.getMTrackUtil().setAirWifiSignal(wifiSignal)
            app.getMTrackUtil().setAirHdSignal(wifiSignal)
        }
        // The level is stored even when unchanged, so the next call compares against it.
        WifiState = state
    }

    fun setVideoSignal(state: Int) {
        // This follows the same change-only rule and icon mapping as setWifiStateView, but for
        // airPicSingal.
        if (VideoWifiState != state) {
            var wifiSignal = 4
            // 根据信号等级切换图传信号图标
            when (state) {
                0 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                }

                1 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_04)
                }

                2 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_03)
                }

                3 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_02)
                }

                4 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_01)
                }

                5 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_01)
                }

                else -> {}
            }

            if (state < 5) {
                wifiSignal = state
            }
            // It writes to the same two tracker setters as the remote signal, so the tracker holds
            // whichever of the two levels changed most recently.
            app.getMTrackUtil().setAirWifiSignal(wifiSignal)
            app.getMTrackUtil().setAirHdSignal(wifiSignal)
        }
        // As with WifiState, the level is stored on every call so that only real changes redraw
        // the icon.
        VideoWifiState = state
    }
}
