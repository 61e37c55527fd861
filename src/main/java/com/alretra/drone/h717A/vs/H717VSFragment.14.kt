/*
 * Drives the vertical-screen flight overlay: public setters either post a Message carrying an
 * H517Constant what-code and arguments to mVSFHandler, or update the bound views directly.
 * setairConnectionStatusView is the central refresh. It records the link state, reads the current
 * aircraft mode from drone.airMode, and toggles the drawing and follow-select views. It then turns
 * each mode indicator on or off and ends by gating the camera ball button through setAirMode.
 * Attitude values are cached so labels are rewritten only on change, and debug telemetry goes to
 * debugFragment only while one is held. mVBind is dereferenced with !!, and mActivity and drone
 * are lateinit, so all three must be set before these methods run.
 */
package com.alretra.drone.h717A.vs

import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter?, H717vsFragmentBinding?>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {
    /**
     * Receives every Message built by the setters below; while it is null, the ?. call skips
     * sendMessage and the update is dropped.
     */
    private var mVSFHandler: VSFHandler? = null
    private var listener: VSFOptionListener? = null
    /**
     * Set through setCalibrationWrong and through the isCalibrationWrong(Boolean) overload, which
     * also posts VSF_HEAD_WHAT_9.
     */
    private var isCalibrationWrong = false
    private var beginnerRunning = false
    private var debugFragment: DebugFragment? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    /**
     * Becomes 1 when the mode is 11, 19, 20, 30 or 22, and becomes 0 when the mode is 21 or
     * detectRunningV2 is set; any other mode leaves it unchanged.
     */
    private var gzType = 0
    private var isShowFollowTip = true
    private lateinit var mActivity: H717AActivity
    private lateinit var drone: AlretraDrone


    private var showLatlon = false
    private var pitch: Float? = null
    private var roll: Float? = null
    private var yaw: Float? = null

    private var isOriginalityModeClick = false
    /**
     * Holds the previous link state, so vsSendSwitchVideoSize(0) fires only on the change from
     * disconnected to connected, not on every status report.
     */
    private var airIsConnection = false
    private var detectRunningV2 = false
    private var masterLensShowGo = false
    /**
     * Both branches first remove any hosted EditMapTypeFragment, so at most one instance ever sits
     * in sliding_drawer_content. Opening then builds a fresh one with the waypoint flag and
     * vertical-screen set, shows the drawer with a slide-in animation and flips the button
     * background. Closing only hides the drawer and restores the left-pointing background.
     */
    fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            if (editMapTypeFragment != null) {
                // commitAllowingStateLoss lets the removal run even after the host has saved its
                // state; the change is lost if that saved state is later restored.
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment?.setVerticalScreen(true)
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.sliding_drawer_content, editMapTypeFragment!!)
                .commitAllowingStateLoss()
            mVBind!!.slidingDrawerContent.visibility = View.VISIBLE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_right_bg)
            mVBind!!.slidingDrawerContent.setAnimation(
                AnimationUtils.makeInAnimation(
                    context,
                    false
                )
            )
            mVBind!!.slideButtonLeft.setAnimation(AnimationUtils.makeInAnimation(context, false))
        } else {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind!!.slidingDrawerContent.visibility = View.GONE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    /**
     * bringChildToFront puts each call's view on top, so the order matters: otherLay ends up above
     * contextLay. The right drawer is shown while the map is selected.
     */
    fun selectMap() {
        if (mVBind != null && mVBind!!.scaleView != null) {
            mActivity.cancelFullScreen()
            mVBind!!.scaleView.visibility = View.VISIBLE
            showSlidingDrawerRight(true)
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay)
        }
    }

    /**
     * Each bringChildToFront raises its view above all the earlier ones, so alretraPhotoLay ends
     * topmost and the grid line stays lowest of the raised views.
     */
    fun selectPlayCamera() {
        if (mVBind != null && mVBind!!.scaleView != null) {
            mVBind!!.scaleView.visibility = View.GONE //地图比例
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraZinoGridLine) //网格线
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay) //拍照状态文字
            mVBind!!.rootView.bringChildToFront(mVBind!!.timerCamera) //拍照计时文字
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraZoom) //变焦view
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraShutter) //快门view
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay) //返航，裁剪，下载，等级
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraPhotoLay) //拍照按钮
            showSlidingDrawerRight(false)
        }
    }

    /**
     * Type 1 uses the stored GET_LAT and GET_LNG strings, whose default "0" parses to 0.0. Any
     * other type asks the listener for the aircraft location instead. Nothing happens while
     * listener is null.
     */
    private fun findLocation(type: Int) {
        if (type==1){
            val localLat = PreferencesUtils.getInstance().getString("GET_LAT","0")
            val localLnt = PreferencesUtils.getInstance().getString("GET_LNG","0")
            listener?.findLocation(localLat.toDouble(), localLnt.toDouble())
        }else{
            listener?.findAriLoction()
        }

    }

    /**
     * The mode travels boxed in obj rather than arg1, so the handler must read it from obj.
     */
    fun setRemoteIconIcon(modeType: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_11
        message.obj = modeType
        mVSFHandler?.sendMessage(message)
    }

    fun setRemoteSignalImg(type: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_4
        message.arg1 = type
        mVSFHandler?.sendMessage(message)
    }

    /**
     * Battery goes in arg1 and dist in arg2 of a single VSF_HEAD_WHAT_8 message.
     */
    fun setBatteryView(mBattery: Int, dist: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_8
        message.arg1 = mBattery
        message.arg2 = dist
        mVSFHandler?.sendMessage(message)
    }

    /**
     * While true, it suppresses the video size switch that is otherwise sent on reconnection.
     */
    private var isGZing = false
    /**
     * airMode is read once at entry, so every check below uses the same snapshot even if the drone
     * changes mode meanwhile.
     */
    fun setairConnectionStatusView(status: Int) {
        val airMode = drone.airMode.airCurrentMode
        // Status 101 is handled as a lost link: the connection flag clears, the disconnection view
        // is applied, and beginner mode is turned off both on the drone and in the UI.
        if (status == 101) {
            airIsConnection = false
            onDisconnectionStatus()
            drone.airMode.setBeginnerMode(false)
            beginnerStartSuccess(false)
        } else {
            if (!airIsConnection) {
                if (!isGZing) {
                    vsSendSwitchVideoSize(0)
                }
            }
            airIsConnection = true
        }
        setAirConnectionView(status)
        // Mode 21, or a running detectRunningV2, shows finger drawing and hides creativity
        // drawing. Modes 11, 19, 20, 30 and 22 show creativity drawing instead. Every other mode
        // hides both, along with the follow-mode selector.
        if (airMode != 21 && !detectRunningV2) {
            when (airMode) {
                11, 19, 20, 30, 22 -> {
                    isShowFollowTip = true
                    gzType = 1
                    if (mVBind!!.vsfFingerDrawView.visibility == View.VISIBLE) {
                        mVBind!!.vsfFingerDrawView.visibility = View.GONE
                    }
                    if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                        mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind!!.vsfCreativityDrawView.visibility == View.GONE) {
                        mVBind!!.vsfCreativityDrawView.visibility = View.VISIBLE
                    }
                }
                else -> {
                    isShowFollowTip = true
                    if (mVBind!!.vsfFingerDrawView.visibility == View.VISIBLE) {
                        mVBind!!.vsfFingerDrawView.visibility = View.GONE
                    }
                    if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                        mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind!!.vsfCreativityDrawView.visibility == View.VISIBLE) {
                        mVBind!!.vsfCreativityDrawView.visibility = View.GONE
                    }
                }
            }
        } else {
            gzType = 0
            if (mVBind!!.vsfFingerDrawView.visibility == View.GONE) {
                mVBind!!.vsfFingerDrawView.visibility = View.VISIBLE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility == View.VISIBLE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.GONE
            }
        }
        //全景模式
        if (airMode == 18) {
            setFullSceneryMode(true)
        } else {
            setFullSceneryMode(false)
        }
        //场景视频模式
        if (airMode == 15) {
            setSceneryVideoMode(true)
        } else {
            setSceneryVideoMode(false)
        }
        //摇头延时
        if (drone.airMode.isImageWrapping || airMode == 17) {
            setDelaynMode(true)
        } else {
            setDelaynMode(false)
        }
        //环绕
        if (isOriginalityModeClick || airMode == 19) {
            setEllipseMode(true)
        } else {
            setEllipseMode(false)
        }
        //直线飞行
        if (isOriginalityModeClick || airMode == 11) {
            setRoketMode(true)
        } else {
            setRoketMode(false)
        }
        if (isOriginalityModeClick || airMode == 20) {
            setGoAwayMode(true)
        } else {
            setGoAwayMode(false)
        }
        if (airMode == 30) {
            setMasterLensMode(true)
        } else {
            // Leaving mode 30 also hides masterLensTip and resets masterLensShowGo, so the tip is
            // not carried into the next mode.
            setMasterLensMode(false)
            if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                mVBind!!.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }
        if (airMode == 31) {
            setRangeMode(true)
        } else {
            setRangeMode(false)
        }
        //自由飞行
        if (isOriginalityModeClick || airMode == 22) {
            setDriftMode(true)
        } else {
            setDriftMode(false)
        }
        //新手模式
        if (beginnerRunning) {
            setBeginnerMode(true)
        } else {
            setBeginnerMode(false)
        }
        //设置下拉菜单的模式状态
        setAirMode(status, false)
        //摇头延时模式下变焦复位
        if (airMode == 17) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
        }
    }

    /**
     * Stays -1 until setParameterUnit is called.
     */
    private var parameterUnit = -1
    /**
     * The camera ball is enabled only when all of these hold: the mode is not 19, 11, 20, 30, 22,
     * 21 or 18; there is no image wrapping; the delay camera is neither paused nor ongoing; and
     * parking is false. For example, mode 5 with parking false enables it, and the same mode with
     * parking true disables it.
     */
    fun setAirMode(airMode: Int, parking: Boolean) {
        //下拉菜单模式设置
        val isMode = airMode != 19 && airMode != 11 && airMode != 20 && airMode != 30 && airMode != 22 && airMode != 21
        //普通模式
        if (isMode && !drone.airMode?.isImageWrapping!! && !(drone.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value) //摇头等待
            && !(drone.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value) //摇头中
            && airMode != 18
        ) {
            if (AirType.isDetect817DorC9(drone)) {
                // On 817D or C9 airframes, stopped motors disable the button, and the return keeps
                // the parking check from turning it back on.
                if (!drone.airHeartBeat?.isMotorRunning!!) {
                    mVBind!!.setCameraBall.isEnabled = false
                    return
                }
            }
            if (parking) {
                mVBind!!.setCameraBall.isEnabled = false
            } else {
                mVBind!!.setCameraBall.isEnabled = true
            }
        } else {
            mVBind!!.setCameraBall.isEnabled = false
        }
    }

    /**************VS界面的飞机状态反馈*************/
    fun isCalibrationWrong(): Boolean {
        return isCalibrationWrong
    }

    fun setCalibrationWrong(isCalibrationWrong: Boolean) {
        this.isCalibrationWrong = isCalibrationWrong
    }

    /**
     * Sets the flag and posts VSF_HEAD_WHAT_9 with no arguments, so the handler has to read the
     * flag through the getter.
     */
    fun isCalibrationWrong(status: Boolean) {
        isCalibrationWrong = status
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_9
        mVSFHandler?.sendMessage(message)
    }

    fun videoWifiSignal(wifiSingal: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_10
        message.arg1 = wifiSingal
        mVSFHandler?.sendMessage(message)
    }

    fun getParameterUnit(): Int {
        return parameterUnit
    }

    fun setParameterUnit(parameterUnit: Int) {
        this.parameterUnit = parameterUnit
    }

    fun getShowLatlon(): Boolean {
        return showLatlon
    }

    fun setShowLatlon(showLatlon: Boolean) {
        this.showLatlon = showLatlon
    }

    fun getRoll(): Float? {
        return roll
    }

    fun setRoll(roll: Float?) {
        this.roll = roll
    }

    fun getPitch(): Float? {
        return pitch
    }

    fun setPitch(pitch: Float?) {
        this.pitch = pitch
    }

    fun getYaw(): Float? {
        return yaw
    }

    fun setYaw(yaw: Float?) {
        this.yaw = yaw
    }

    //飞行器姿态回调
    fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        if (PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)) {
            showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
            if (showLatlon) {
                if (mVBind!!.attitudeTestLay.visibility == View.GONE) {
                    mVBind!!.attitudeTestLay.visibility = View.VISIBLE
                }
                // The cached values start null, so the first call always writes all three labels;
                // after that, a label changes only when its value differs.
                if (this.roll != roll) {
                    val rool = roll.toInt().toString() + "°"
                    mVBind!!.alretraRoll.text = rool
                    this.roll = roll
                }
                if (this.pitch != pitch) {
                    val ch = pitch.toInt().toString() + "°"
                    mVBind!!.alretraPitch.text = ch
                    this.pitch = pitch
                }
                if (this.yaw != yaw) {
                    val yar = yaw.toInt().toString() + "°"
                    mVBind!!.alretraYaw.text = yar
                    this.yaw = yaw
                }
            } else {
                if (mVBind!!.attitudeTestLay.visibility == View.VISIBLE) {
                    mVBind!!.attitudeTestLay.visibility = View.GONE
                }
            }
        }
        // Debug attitude is forwarded only in test mode, throttled through Utils.isFastClick under
        // the key "setAttitude" with a 500 ms interval.
        if (isTestMode() && !Utils.isFastClick("setAttitude", 500L)) {
            if (debugFragment != null) {
                debugFragment!!.setAttitude(roll, pitch, yaw)
            }
        }
    }

    /**
     * The four values are passed unchanged, and only while a debugFragment is held.
     */
    fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        if (debugFragment != null) {
            debugFragment!!.setELE(ele1, ele2, ele3, ele4)
        }
    }

    /**
     * Ignored unless a debugFragment is held.
     */
    fun setBarometerHeight(barometerH: Float) {
        if (debugFragment != null) {
            debugFragment!!.setBarometerHeight(barometerH)
        }
    }

    /**
     * The position string rides in obj under ROCKER_WHAT_202 for the handler to display.
     */
    fun setAirLatLon(data: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_202
        message.obj = data
        mVSFHandler?.sendMessage(message)
    }

    /**
     * Only alitude is placed in obj under ROCKER_WHAT_208.
     */
    fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_208
        message.obj = alitude
        mVSFHandler?.sendMessage(message)
    }
}
