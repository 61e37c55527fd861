/*
 * Gimbal settings screen for the drone, covering the gimbal firmware version and health, the
 * gimbal speed and pitch smoothness sliders saved in preferences, gimbal calibration and an
 * advanced-settings pane. onCreateView inflates the layout, then initView pulls the drone from the
 * application, wires the controls and fills the status text; getPrefrence then restores the saved
 * slider values. Drone events refresh the status line through the same good or bad logic used at
 * start-up. A main-thread handler shows a one-time delayed error notice. The advanced pane is a
 * child fragment that swaps places with the main scroll view and calls back here to close.
 */
package com.alretra.drone.h517A.view.setting.cloud

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import com.alretra.drone.databinding.H517aSettingCloudBinding
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams

import java.lang.ref.WeakReference

/**
 * Registers itself as a drone event listener and as the advanced pane's close callback, so drone
 * events and the child fragment both drive this fragment's views.
 */
class CloudSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener,CloudAdvancedSetFragment.AdvancedSetListener {

    lateinit var mView: View;
    internal var newGuide: LinearLayout? = null
    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null
    internal var callCalibrationWrong: TextView? = null
    internal var mMyHandler: MyHandler? = null
    /**
     * Cleared only when the delayed error message is handled, so later error events stop
     * scheduling new notices.
     */
    private var errorCanShow: Boolean = true
    /**
     * Holds the child fragment while the advanced pane is open and is null otherwise;
     * onCloudAdvancedSetFragment uses it to know whether there is anything to remove.
     */
    private var cloudSettingFragment: CloudAdvancedSetFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.h517a_setting_cloud, container, false);
        initView()
        // The handler is built after initView, so until this line the safe call in onDroneEvent
        // skips sending the delayed message.
        mMyHandler = MyHandler(this)
        drone?.events?.addDroneListener(this)
        setHead(mView,false,"",true,false)
        getPrefrence()
        return mView
    }

    fun initView(){
        // Needs the fragment attached to its activity, because the drone is read from the
        // application object.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        drone!!.events.addDroneListener(this)

        // Gimbal speed slider runs 1 to 100; the stored default is 5.
        mView.alretraYuntaiSeekbar?.min = 1f
        mView.alretraYuntaiSeekbar?.max = 100f
        mView.alretraYuntaiSeekbar?.setOnSeekChangeListener(CloudSettingFragmentInitView1())

        // Pitch smoothness slider runs 0 to 30, with a stored default of 0.
        mView.pitchSmoothnessSeekbar?.min = 0f
        mView.pitchSmoothnessSeekbar?.max = 30f
        mView.pitchSmoothnessSeekbar?.setOnSeekChangeListener(
            CloudSettingFragmentInitView2())


        mView.rlCloudAdvancedSet.visibility = View.VISIBLE
        val otherGyroscopeCalibration = mView.otherGyroscopeCalibration
        otherGyroscopeCalibration?.visibility = View.GONE
        val globalCalibLine = mView.globalCalibLine
        globalCalibLine?.visibility = View.GONE

        // Pitch smoothness and gimbal gyro type only apply to H717 models
        if(AirType.isH717Type(drone)){
            mView.pitchSmoothnessRoot.visibility = View.VISIBLE
            mView.rlGimbalCyroType.visibility = View.VISIBLE
        }else{
            mView.pitchSmoothnessRoot.visibility = View.GONE
            mView.rlGimbalCyroType.visibility = View.GONE
        }

        mView.cCalibration.setOnClickListener {
            cloudCalibration()

        }

        val cloudVersion = mView.cloudVersion
        cloudVersion.setText(drone?.airBaseParameters?.cloudVersion)
        // The status reads good only when the aircraft is connected, the gimbal reports good and
        // the version is non-empty; every other case goes to backCloudStatus, which writes nothing
        // while disconnected.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (drone?.airBaseParameters?.isCloudGood!!) {
                if ("" != drone?.airBaseParameters?.cloudVersion) {
                    mView.cloudStatus.setText(getString(R.string.cloudStatusGood))
                    mView.cloudStatus.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                } else {
                    backCloudStatus(drone!!)
                }
            } else {
                backCloudStatus(drone!!)
            }
        } else {
            backCloudStatus(drone!!)
        }

        mView.cloudDefault.setOnClickListener {
            // The reset writes the same value that getPrefrence falls back to, so a reset and a
            // fresh install show the same slider position.
            PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED",5)
            mView.alretraYuntaiSeekbar?.setProgress(5f)
        }

        mView.pitchSmoothnessDefault.setOnClickListener {
            PreferencesUtils.getInstance().putInt("ZINO_PITCH_SMOOTHNESS",0)
            mView.pitchSmoothnessSeekbar?.setProgress(0f)
        }

        mView.rlCloudAdvancedSet.setOnClickListener {
            toCloudAdvancedSet()
        }

        setGimbalCalView(drone)

    }


    /**
     * Returns true unless the air mode equals 0x11 or the timer camera status is ongoing; a
     * missing air mode counts as 0. When blocked it shows a toast and returns false.
     */
    fun checkDo():Boolean{
        if (!((drone?.airMode?.airCurrentMode ?: 0) == 0x11) &&
            !(drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)) {
            return true
        }
        app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_album_tip3))
        return false
    }

    fun cloudCalibration() {
        // The checks short-circuit in order: connection, then certification, then checkDo. A
        // failed connection check therefore never opens the certification screen.
        if (airIsConnection() && airIsEquipmentCertification() && checkDo()) {
            // Calibration is offered only while the motors are stopped; otherwise a
            // running-aircraft toast is shown.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showConfirmDialog()
            } else {
                app?.toastUtil?.showToast(activity, resources.getString(R.string.alretra_501_air_is_running))
            }
        }
    }

    fun getPrefrence(){
        // Missing keys fall back to 5 for speed and 0 for pitch smoothness, matching the default
        // buttons.
        val progress = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED",5)
        mView.alretraYuntaiSeekbar?.setProgress(progress.toFloat())
        val pitchSmoothnessProgress = PreferencesUtils.getInstance().getInt("ZINO_PITCH_SMOOTHNESS",0)
        mView.pitchSmoothnessSeekbar?.setProgress(pitchSmoothnessProgress.toFloat())
    }
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            return false
        }
        return true
    }

    private fun airIsEquipmentCertification(): Boolean {
        // Only when both the aircraft and the repeater are uncertified does it open the
        // certification screen and finish the host activity.
        if (!drone?.airRelayEquipmentCertification?.isAirEquipmentCertification!! &&
            !drone?.airRelayEquipmentCertification?.isRepeaterEquipmentCertification!!) {
            startActivity(Intent(activity, EquipmentCertificationDialog::class.java))
            activity?.finish()
            return false
        }
        return true
    }

    /**
     * Only the gimbal error and soft version events are handled; all other events are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> {
                if (drone.airBaseParameters.isCloudGood) {
                    if ("" != drone.airBaseParameters?.cloudVersion) {
                        mView.cloudStatus.setText(getString(R.string.cloudStatusGood))
                        mView.cloudStatus.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                    } else {
                        backCloudStatus(drone)
                    }
                } else {
                    backCloudStatus(drone)
                }

                // Error code 6 is reported once, after a short delay
                if (errorCanShow && (mObjece as Int) == 6) {
                    val message = Message()
                    message.what = 2
                    mMyHandler?.sendMessageDelayed(message, 500)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> setGimbalCalView(drone)
            else -> {
            }
        }

    }

    private fun setGimbalCalView(drone: AlretraDrone?) {
        // A null method or any value other than the two known calibration types leaves the label
        // empty.
        val method = drone?.airBaseParameters?.gimbalCalMethod
        if (method == null || method != H517Constant.GIMBAL_GYRO_CAL_TYPE.GIMBAL_GYRO_CAL_NOR.value) {
            if (method == null || method != H517Constant.GIMBAL_GYRO_CAL_TYPE.GIMBAL_GYRO_CAL_ADVANCE.value) {
                mView.tvGimbalCyroType?.text = ""
            } else {
                mView.tvGimbalCyroType?.text = resources.getString(R.string.gimbalGyroCal_advance)
            }
        } else {
            mView.tvGimbalCyroType?.text = resources.getString(R.string.gimbalGyroCal_nor)
        }
    }

    /**
     * Runs only while connected. When the gimbal is not good, the text is the bad label followed
     * by cloudErrorCode and the exception code as four-digit hex. When the gimbal is good, which
     * is reached only with an empty version, it shows status_list_text20. Both cases are drawn in
     * red and refresh the version text.
     */
    private fun backCloudStatus(drone: AlretraDrone) {
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.airBaseParameters?.isCloudGood!!) {
                var three = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                // Left-pad the hex error code to four digits
                if (three.length < 4) {
                    if (three.length >= 3) {
                        three = "0$three"
                    } else if (three.length >= 2) {
                        three = "00$three"
                    } else if (three.length > 0) {
                        three = "000$three"
                    }
                }
                mView.cloudStatus.setText(getString(R.string.cloudStatusBad) + drone.airBaseParameters.cloudErrorCode + "0x" + three)
            } else {
                mView.cloudStatus.setText(getString(R.string.status_list_text20))
            }
            mView.cloudStatus.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.red))
            mView.cloudVersion.setText(drone?.airBaseParameters?.cloudVersion)
        }
    }


    override fun onDestroy() {
        // Removing the listener and clearing queued messages stops events and the delayed notice
        // from touching the views after the fragment is destroyed.
        drone?.events?.removeDroneListener(this)
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
        super.onDestroy()
    }



    private fun showConfirmDialog() {
        // On confirm it sends the calibration command, posts a calibration status event with -1,
        // finishes the host activity and dismisses the dialog; cancel only dismisses.
        val mapChooseDialog = MapChooseDialog(activity,resources.getString(R.string.setting_other_gyroscope_calibration), resources.getString(R.string.zino_yuntai_calibration_confirm), resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)

        mapChooseDialog.show(activity)
        mapChooseDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface{
            override fun doConfirm() {
                drone!!.sendMsgAPIH517A.sendYunTaiCalibration()
                drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, -1)
                activity?.finish()
                mapChooseDialog.dismiss()
            }

            override fun doCancel() {
                mapChooseDialog.dismiss()
            }

        })

    }


    /**
     * Posts to the main looper so handleMessage can update views. It keeps the fragment in a weak
     * reference and skips work once that reference is gone; as an inner class it reads the outer
     * fragment's fields directly.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {

         val mActivityReference: WeakReference<Fragment> = WeakReference(activity)


        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()

            if (activity != null) {
                // Message 2 is the one scheduled by onDroneEvent; it clears errorCanShow, shows
                // the error toast and text, and switches the calibration button to its error
                // background.
                if (msg.what == 2) {
                    errorCanShow = false
                    val errorTips = resources.getString(R.string.alretra_zino_yuntai_error6)
                    app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(), errorTips)
                    mView.yuntaiError?.setText(errorTips)
                    mView.cCalibration?.setBackground(ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h517a_setting_button_error_bg))
                }
            }
        }
    }

    private fun toCloudAdvancedSet(){
        // Hides the main settings and shows the container, then places a new child fragment in it.
        // Registering this fragment as the listener lets the child close the pane through
        // onCloudAdvancedSetFragment.
        mView.svH517aSettingCloud.visibility = View.GONE
        mView.fragmentAdvancedSet.visibility = View.VISIBLE
        cloudSettingFragment = CloudAdvancedSetFragment()
        childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentAdvancedSet, cloudSettingFragment!!).commitAllowingStateLoss()
        cloudSettingFragment?.setAdvancedSetListener(this)
    }

    override fun onCloudAdvancedSetFragment() {
        // Undoes toCloudAdvancedSet only when a child exists and the fragment is still attached,
        // so a second call does nothing.
        if(cloudSettingFragment != null && activity != null){
            childFragmentManager.beginTransaction().remove(cloudSettingFragment!!).commitAllowingStateLoss()
            cloudSettingFragment = null

            mView.svH517aSettingCloud.visibility = View.VISIBLE
            mView.fragmentAdvancedSet.visibility = View.GONE
        }
    }
}

// h517a_setting_cloud 的控件（代替 kotlinx.android.synthetic）
private val View.vb get() = H517aSettingCloudBinding.bind(this)
private val View.alretraYuntaiSeekbar get() = vb.alretraYuntaiSeekbar
private val View.pitchSmoothnessSeekbar get() = vb.pitchSmoothnessSeekbar
private val View.rlCloudAdvancedSet get() = vb.rlCloudAdvancedSet
private val View.otherGyroscopeCalibration get() = vb.otherGyroscopeCalibration
private val View.globalCalibLine get() = vb.globalCalibLine
private val View.pitchSmoothnessRoot get() = vb.pitchSmoothnessRoot
private val View.rlGimbalCyroType get() = vb.rlGimbalCyroType
private val View.cCalibration get() = vb.cCalibration
private val View.cloudVersion get() = vb.cloudVersion
private val View.cloudStatus get() = vb.cloudStatus
private val View.cloudDefault get() = vb.cloudDefault
private val View.pitchSmoothnessDefault get() = vb.pitchSmoothnessDefault
private val View.tvGimbalCyroType get() = vb.tvGimbalCyroType
private val View.yuntaiError get() = vb.yuntaiError
private val View.svH517aSettingCloud get() = vb.svH517aSettingCloud
private val View.fragmentAdvancedSet get() = vb.fragmentAdvancedSet

/** 云台速度（1..100）：松手时保存 */
private class CloudSettingFragmentInitView1 : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {}
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", seekBar?.progress ?: 5)
    }
}

/** 俯仰平滑度（0..30）：松手时保存 */
private class CloudSettingFragmentInitView2 : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {}
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        PreferencesUtils.getInstance().putInt("ZINO_PITCH_SMOOTHNESS", seekBar?.progress ?: 0)
    }
}
