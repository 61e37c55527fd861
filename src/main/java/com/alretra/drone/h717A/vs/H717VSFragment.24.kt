/*
 * Routes drone telemetry and UI-state messages to the views of this fragment's layout binding.
 * Each message carries a code in what and a payload in arg1, arg2 or obj. The handler either calls
 * a setter for that code or writes to mVBind directly. Cached values (tempBatteryVlaue,
 * tempBatteryVoltage, showCount) skip redraws when nothing has changed. landType carries landing
 * progress from one flight-option message to the next, and every message is dropped once the weak
 * activity reference is cleared.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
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
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.Constants.RemoteModeType
import java.lang.ref.WeakReference

/**
 * Its [VSFHandler] routes messages to the fragment's battery, remote, GPS,
 * rocker, flight option and camera views.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Paired with zoomSize for the scale view. The scale-update branch checks only zoomSize, so
     * latitudeSize must be non-null whenever zoomSize is positive, or the !! unwrap throws.
     */
    var latitudeSize: Double? = null
    var zoomSize: Float? = null
    /**
     * Holds the last raw voltage written to batteryV. Starting at -1 makes the first battery-level
     * message write the voltage text unless the reading itself is -1.
     */
    var tempBatteryVoltage = -1

    private var airMode = 0
    /**
     * Read by the battery-level and flight-option branches, so it must be assigned before those
     * messages arrive; otherwise the lateinit access throws.
     */
    private lateinit var drone : AlretraDrone

    /**
     * While true, each VSF_HEAD_WHAT_9 message forces the connection view into state 109.
     */
    var isCalibrationWrong = false
    /**
     * Set by VSF_HEAD_WHAT_12 before remoteDirectiontips runs, so that call sees the new
     * deviation.
     */
    private var angelDev = 0f
    private var debugFragment: DebugFragment? = null
    /**
     * Supplies the four raw stick values read when ROCKER_WHAT_209 arrives.
     */
    private var joystick: Joystick? = null

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread. The inner
     * modifier gives it access to mVBind and the fragment's fields, while the activity is held
     * only weakly.
     */
    inner class VSFHandler(private val mActivityReference: WeakReference<Activity>) : Handler() {
        override fun handleMessage(msg: Message) {
            // Once the activity has been collected, every message is ignored, so no view is
            // touched after teardown.
            if (mActivityReference.get() == null) {
                return
            }
            when {
                // Resets the header to its no-data state: battery text and voltage show N/A, the
                // GPS image goes to level 0, and the rotate and back icons show their off images.
                msg.what == H517Constant.VSF_HEAD_WHAT_0 -> {
                    mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                    mVBind.alretraBatteryLevel.text = "N/A"
                    mVBind.batteryV.text = "N/A"
                    mVBind.alretraBatteryLevel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    setGPSImg(0)
                    mVBind.topRotateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_rotate_off))
                    mVBind.topBackIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_normalmode_02))
                }


                (msg.what == H517Constant.VSF_HEAD_WHAT_1) -> setAirConnectionView(msg.arg1)

                /**用于控制板电量*/
                (msg.what == H517Constant.VSF_HEAD_WHAT_2) -> setBatteryView(msg.arg1, msg.arg2)

                /**用于控制手机信号值*/
                (msg.what == H517Constant.VSF_HEAD_WHAT_3) -> setWifiStateView(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_4) -> setRemoteSignalImgView(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_5) -> setGPSImgView(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_6) -> setTopBackIcon()

                (msg.what == H517Constant.VSF_HEAD_WHAT_7) -> setTopRotateIconView(msg.obj as Boolean)

                (msg.what == H517Constant.VSF_HEAD_WHAT_8) -> {
                    // Redraws only when the percentage differs from the cached one. A negative
                    // arg1 means no reading, so N/A is shown instead of a percentage.
                    if(tempBatteryVlaue!=msg.arg1){
                        if(msg.arg1>=0){
                            mVBind.alretraBatteryLevel.text =
                                "${(msg.arg1)}" + "%"
                            setBatteryVlaue507A(msg.arg1)

                        }else{
                            mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                            mVBind.alretraBatteryLevel.text = "N/A"
                        }
                        // The cache is updated for negative values too, so repeated negatives do
                        // not rewrite N/A.
                        tempBatteryVlaue = msg.arg1
                    }

                    // Compares the raw voltage rather than the text. The reading is in hundredths
                    // of a volt, so 1175 is displayed as 11.75V. The sign of arg1 still decides
                    // between the number and N/A.
                    if(tempBatteryVoltage!=drone.battery.voltage1){
                        if(msg.arg1>=0){
                            mVBind.batteryV.text = "${drone.battery.voltage1 / 100.0f}" + "V"
                        }else{
                            mVBind.batteryV.text = "N/A"
                        }
                        tempBatteryVoltage = drone.battery.voltage1
                    }
                }

                (msg.what == H517Constant.VSF_HEAD_WHAT_9) -> if (isCalibrationWrong) {
                    setAirConnectionView(109)
                }

                (msg.what == H517Constant.VSF_HEAD_WHAT_10) -> setVideoSignal(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_11) -> {
                    // obj must be an Int. Values other than normal, sport and film leave the
                    // remote icon unchanged.
                    remoteModeType = msg.obj as Int
                    if(remoteModeType == RemoteModeType.remote_mode_normal.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_normal))
                    }else if(remoteModeType == RemoteModeType.remote_mode_sport.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_s))
                    }else if(remoteModeType == RemoteModeType.remote_mode_film.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_f))
                    }

                }

                (msg.what == H517Constant.VSF_HEAD_WHAT_12) -> {
                    angelDev = msg.obj as Float
                    remoteDirectiontips()
                }

                (msg.what == H517Constant.VSF_CON_WHAT_101) -> if (zoomSize != null && zoomSize!! > 0) {
                    mVBind.scaleView.update(zoomSize!!, latitudeSize!!)
                }

                (msg.what == H517Constant.VSF_CON_WHAT_103) -> mVBind.cameraShutter.visibility = View.GONE

                (msg.what == H517Constant.ROCKER_WHAT_202) -> {//更新交换界面的经纬度 空中
                    // Comparing before assigning avoids a relayout when the same coordinate string
                    // arrives again.
                    if (mVBind.alretraTopAirLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopAirLatLon.text = msg.obj.toString()
                    }
                }

                (msg.what == H517Constant.ROCKER_WHAT_203) -> {//更新交互界面的经纬度 自身
                    if (mVBind.alretraTopRockerLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopRockerLatLon.text = msg.obj.toString()
                    }
                }

                (msg.what == H517Constant.ROCKER_WHAT_206) -> {
                    //更新速度
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setSpeakView(
                            msg.obj.toString()
                        )
                    }
                }
                (msg.what == H517Constant.ROCKER_WHAT_207) -> {
                    //更新飞行高度
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setAirhightView(
                            msg.obj.toString()
                        )
                        // Height changes also rerun the direction tip, so it reflects both the new
                        // height and the last angelDev.
                        remoteDirectiontips()
                    }
                }
                (msg.what == H517Constant.ROCKER_WHAT_208) -> {
                    //更新飞行高度以初始海拔高度
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setHNAValueView(
                            msg.obj.toString()
                        )
                    }
                }

                (msg.what == H517Constant.ROCKER_WHAT_209) -> {
                    // Each value is null when joystick is null. The !! unwraps below then throw if
                    // the redraw condition holds, so joystick must be set before this message
                    // arrives.
                    val throttleRaw = joystick?.throttleRaw
                    val rudderRaw = joystick?.rudderRaw
                    val elevatorRaw = joystick?.elevatorRaw
                    val aileronRaw = joystick?.aileronRaw

                    // Redraws on every third message. After a redraw showCount is reset to 0 and
                    // then incremented to 1; the following messages see 1 and 2 and skip, and the
                    // one after sees 3 and redraws. When all four raw values are 0 the stick
                    // display is redrawn at once, regardless of the count.
                    if (showCount % 3 == 0 || (throttleRaw == 0 && rudderRaw == 0 && elevatorRaw == 0 && aileronRaw == 0)) {
                        handlerSetRockerData(throttleRaw!!, rudderRaw!!, elevatorRaw!!, aileronRaw!!)
                        showCount = 0
                    }
                    showCount++

                    if (isTestMode() && !Utils.isFastClick("handlerSetRockerData", 500L)) {
                        if (null != debugFragment) {
                            debugFragment?.handlerSetRockerData()
                        }
                    }

                }

                (msg.what == H517Constant.FLYOPTION_WHAT_301) -> {
                    // arg1 is a flight state from 1 to 5. Each state sets the lock image, the
                    // animation and whether the lock button is enabled. Codes outside 1 to 5
                    // change nothing here, apart from the forced-unlock check below.
                    when (msg.arg1) {
                        1 -> {//传统模式解锁 打开电机 空中状态 未解锁
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(true)
                        }

                        // Same as state 1, except that the locked image is shown.
                        2 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_locks)
                            setLockButtonEnable(true)
                        }

                        3 -> {//传统模式 上锁 电机关闭,起飞中
                            landType = 0
                            startAnimation(true)
                            setLockButtonEnable(true)
                        }

                        //4空中
                        4 -> {
                            // landType 1 comes from the forced-unlock check below. With battery
                            // function 3 or 4 it advances to 2, stops the animation and enables
                            // the lock button. Later state-4 messages then take the else path,
                            // where those two battery functions disable the button.
                            if (landType == 1 && (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4)) {
                                landType = 2
                                startAnimation(false)
                                setLockButtonEnable(true)
                            } else {
                                startAnimation(true)
                                when (drone.battery.batteryFunction) {
                                    3 -> {
                                        setLockButtonEnable(false)
                                    }
                                    4 -> {
                                        setLockButtonEnable(false)
                                    }
                                    else -> {
                                        setLockButtonEnable(true)
                                    }
                                }
                            }

                        }

                        //5 关闭电机 未解锁
                        5 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(false)
                        }
                    }
                    // This check runs after the state switch. States that reset landType to 0 in
                    // this same message are therefore moved straight to 1 while airCurrentMode is
                    // 10.
                    if (drone.airMode.airCurrentMode == 10) {//强制解锁
                        if (landType == 0) {
                            landType = 1
                        }
                    }
                }
                (msg.what == H517Constant.FLYOPTION_WHAT_302) -> {
                    // obj must be a Boolean: true hides the left option panel and false shows it.
                    // Each case also assigns a slide animation.
                    val b =msg.obj as Boolean
                    try {
                        if (b) {//隐藏动画
                            mVBind.h501mOptionLeftFragment.visibility = View.GONE
                            mVBind.h501mOptionLeftFragment.animation = AnimationUtils.makeOutAnimation(
                                context, false
                            )
                        } else {
                            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
                            //开启动画效果
                            val enter = AnimationUtils.makeInAnimation(context, true)
                            mVBind.h501mOptionLeftFragment.animation = enter
                        }
                    } catch (e: java.lang.Exception) {
                        // A failure while assigning the animation is only logged. The visibility
                        // set just before it stays in place.
                        e.printStackTrace()
                    }
                }

                (msg.what == H517Constant.CAMZOOM_WHAT_1001) -> mVBind.cameraZoom.visibility = View.GONE

            }

        }
    }
}
