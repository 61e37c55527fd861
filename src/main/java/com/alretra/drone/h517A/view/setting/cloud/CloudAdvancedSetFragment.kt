/*
 * Shows an advanced settings screen that flips a stored integer flag, starts
 * YuntaiCalibrationActivity for one of two calibration kinds, and swaps in a
 * PIDParameterSetFragment. onCreateView inflates the layout and calls initView, which caches the
 * application and drone that onResume, onPause and onClick later dereference with !!, so the view
 * must be created before the fragment resumes. Each calibration click passes three gates in order:
 * aircraft connected, motors stopped, camera temperature within a model-dependent limit. The PID
 * page and the scroll view share one screen by toggling visibility, and the child's close callback
 * restores the scroll view.
 */
package com.alretra.drone.h517A.view.setting.cloud

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.YuntaiCalibrationActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * The host learns of back presses through AdvancedSetListener, and the PID child reports its own
 * closing through onPIDParameterSetFragment.
 */
class CloudAdvancedSetFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener,
    PIDParameterSetFragment.PIDParameterSetListener {

    /**
     * Set by the host through setAdvancedSetListener; while it is null, the back button does
     * nothing.
     */
    private var mListerner: AdvancedSetListener? = null
    private var mView : View? = null
    /**
     * Both app and drone are filled in initView, so every later use relies on onCreateView having
     * run first.
     */
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    interface AdvancedSetListener {
        fun onCloudAdvancedSetFragment()

    }
    fun setAdvancedSetListener(mListerner: AdvancedSetListener) {
        this.mListerner = mListerner
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_cloud_advanced_set, container, false)
        // initView must come after the inflate, since every lookup in it goes through mView.
        initView()
        setHead(mView, true, getString(R.string.h517_setting_aircraft_4), true, false)
        (mView?.findViewById<View>(R.id.settingBack) as ImageView).setOnClickListener {
            mListerner?.onCloudAdvancedSetFragment()
        }
        return mView
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {

    }

    override fun onResume() {
        super.onResume()
        // Registering here and removing in onPause keeps this listener attached only while the
        // fragment is resumed.
        drone!!.events.addDroneListener(this)
    }

    override fun onPause() {
        super.onPause()
        drone!!.events.removeDroneListener(this)
    }

    fun initView(){
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // Defaults to 0 when nothing was saved; setIsNeedStatus then writes the normalised value
        // back and sets the switch icon to match.
        val ptzReserve = PreferencesUtils.getInstance().getInt(Constants.H_SERVO_OUTPUT_RAW, 0)
        setIsNeedStatus(ptzReserve)
        mView?.findViewById<ImageView>(R.id.isCloudAdvancedSet)?.setOnClickListener(this)
        mView?.findViewById<AppCompatTextView>(R.id.cloudAdvancedCalibration)?.setOnClickListener(this)
        mView?.findViewById<AppCompatTextView>(R.id.horizontalAdvancedCalibration)?.setOnClickListener(this)
        mView?.findViewById<RelativeLayout>(R.id.rlPidParameterSetRoot)?.setOnClickListener(this)
        val tip = getString(R.string.ptz_advanced_calibration_tip)
        // The limit shown in the tip is 45 for models where isDetect817DorC9or717D is true and 65
        // otherwise, the same limits onClick checks.
        if (AirType.isDetect817DorC9or717D(drone)) {
            val target =String.format(tip, 45)
            mView?.findViewById<TextView>(R.id.tvCloudAdvancedCalibrationTip)?.text = target
            mView?.findViewById<TextView>(R.id.tvHorizontalAdvancedCalibrationTip)?.text = target
        } else {
            val target = String.format(tip, 65)
            mView?.findViewById<TextView>(R.id.tvCloudAdvancedCalibrationTip)?.text = target
            mView?.findViewById<TextView>(R.id.tvHorizontalAdvancedCalibrationTip)?.text = target
        }
        // The horizontal calibration row and its divider are hidden for every model.
        mView?.findViewById<RelativeLayout>(R.id.rlhorizontalAdvancedCalibration)!!.visibility = View.GONE
        mView?.findViewById<View>(R.id.vhorizontalAdvancedCalibration)!!.visibility = View.GONE
    }

    /**
     * When the aircraft is not connected, this shows a toast and returns false, and every caller
     * stops there.
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(
                getActivity(),
                resources.getString(R.string.disconnected)
            )
            return false
        }
        return true
    }

    /**
     * A value of 1 selects the off icon and stores 1, while any other value, such as 2 or -1,
     * selects the on icon and stores 0. The stored flag therefore only ever holds 0 or 1.
     */
    private fun setIsNeedStatus(isCloudSet: Int) {
        if (isCloudSet == 1) {
            mView?.findViewById<ImageView>(R.id.isCloudAdvancedSet)?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putInt(Constants.H_SERVO_OUTPUT_RAW, 1)
        } else {
            mView?.findViewById<ImageView>(R.id.isCloudAdvancedSet)?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putInt(Constants.H_SERVO_OUTPUT_RAW, 0)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cloudAdvancedCalibration -> {
                if (airIsConnection()) {
                    // Any motor status other than AIR_MOTOR_STOP shows the air-running toast
                    // instead of starting calibration.
                    val motorStatus = drone!!.airMode.motorStatus
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        if (AirType.isDetect817DorC9or717D(drone)) {
                            // The reading is scaled by 0.9 and then truncated by toInt. For
                            // example, 50 gives 45.0, so 45 passes; 51 gives 45.9, so 45 still
                            // passes; 52 gives 46.8, so 46 is rejected.
                            val scaledTemp =
                                drone?.hCamera?.camTemperature!! *0.9
                            if (scaledTemp.toInt() <= 45) {
                                val intent = Intent()
                                // The "type" extra is 1 here and 2 in the horizontal branch, and
                                // that is the only difference between the two launches.
                                intent.putExtra("type", 1)
                                context?.let { intent.setClass(it, YuntaiCalibrationActivity::class.java) }
                                context?.startActivity(intent)
                                // The host activity is finished right after the launch, so this
                                // settings screen is not left behind the calibration screen.
                                requireActivity().finish()
                            } else {
                                val ptz = getString(R.string.advanced_set_calibra_temperature_tip)
                                val temperature = String.format(ptz, 45)
                                app?.toastUtil?.showToast(getActivity(), temperature)
                            }
                        } else {
                            // For other models, the raw reading is truncated without scaling, so
                            // 65.9 becomes 65 and passes, while 66 is rejected.
                            val camTemp =
                                drone?.hCamera?.camTemperature!!
                            if ( camTemp.toInt() <= 65) {
                                val intent = Intent()
                                intent.putExtra("type", 1)
                                context?.let { intent.setClass(it, YuntaiCalibrationActivity::class.java) }
                                context?.startActivity(intent)
                                requireActivity().finish()
                            } else {
                                val ptz = getString(R.string.ptz_advanced_calibration_tip)
                                val temperature = String.format(ptz, 65)
                                app?.toastUtil?.showToast(getActivity(), temperature)
                            }
                        }
                    } else {
                        app?.toastUtil?.showToast(
                            getActivity(),
                            resources.getString(R.string.alretra_501_air_is_running)
                        )
                    }
                }
            }
            R.id.horizontalAdvancedCalibration -> {
                if (airIsConnection()) {
                    val motorStatus = drone!!.airMode.motorStatus
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        if (AirType.isDetect817DorC9or717D(drone)) {
                            // This uses the same scaling and truncation as the first calibration
                            // branch, and it differs only in launching with type 2.
                            val scaledTemp =
                                drone?.hCamera?.camTemperature!! *0.9
                            if (scaledTemp.toInt() <= 45) {
                                val intent2 = Intent()
                                intent2.putExtra("type", 2)
                                context?.let { intent2.setClass(it, YuntaiCalibrationActivity::class.java) }
                                context?.startActivity(intent2)
                                requireActivity().finish()
                            } else {
                                val ptz2 = getString(R.string.advanced_set_calibra_temperature_tip)
                                val temperature2 = String.format(ptz2, 45)
                                app?.toastUtil?.showToast(getActivity(), temperature2)
                            }
                        } else {
                            val camTemp =
                                drone?.hCamera?.camTemperature!!
                            if (camTemp.toInt() <= 65) {
                                val intent2 = Intent()
                                intent2.putExtra("type", 2)
                                context?.let { intent2.setClass(it, YuntaiCalibrationActivity::class.java) }
                                context?.startActivity(intent2)
                                requireActivity().finish()
                            } else {
                                val ptz2 = getString(R.string.ptz_advanced_calibration_tip)
                                val temperature2 = String.format(ptz2, 65)
                                app?.toastUtil?.showToast(getActivity(), temperature2)
                            }
                        }
                    } else {
                        app?.toastUtil?.showToast(
                            getActivity(),
                            resources.getString(R.string.alretra_501_air_is_running)
                        )
                    }
                }
            }

            R.id.isCloudAdvancedSet -> {
                // The toggle reads the stored preference rather than the icon, so the preference
                // decides the next state. For example, a stored 0 becomes 1.
                if (PreferencesUtils.getInstance().getInt(Constants.H_SERVO_OUTPUT_RAW, 0) == 0) {
                    setIsNeedStatus(1)
                } else {
                    setIsNeedStatus(0)
                }
            }
            R.id.rlPidParameterSetRoot -> {
                // The PID page opens only while the aircraft is connected, but motor status and
                // temperature are not checked.
                if (airIsConnection()) {
                    toPIDParameterSet()
                }
            }
        }
    }

    /**
     * This holds the child that is currently shown, so onPIDParameterSetFragment can remove it. It
     * is null when no PID page is open.
     */
    private var pidParameterFragment: PIDParameterSetFragment? = null
    private fun toPIDParameterSet() {
        mView?.findViewById<ScrollView>(R.id.svCloudAdvancedSet)?.visibility = View.GONE
        mView?.findViewById<FrameLayout>(R.id.settingCloudFarme)?.visibility = View.VISIBLE
        val pidParameterFragment = PIDParameterSetFragment()
        this.pidParameterFragment = pidParameterFragment
        // commitAllowingStateLoss lets the replace go through even after state has been saved. The
        // listener is set on the instance right after the commit, before the queued transaction
        // runs.
        childFragmentManager.beginTransaction().replace(R.id.settingCloudFarme,pidParameterFragment).commitAllowingStateLoss()
        pidParameterFragment.setParameterListListener(this)
    }

    /**
     * This is called by the child. The activity check skips the work when the fragment is
     * detached, and clearing the field makes a repeated call do nothing.
     */
    override fun onPIDParameterSetFragment() {
        val fragment = pidParameterFragment
        if (fragment != null && activity != null) {
            val fm = childFragmentManager
            // The child is removed before the visibility swap, so the scroll view returns while
            // the frame that held the PID page is hidden.
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            pidParameterFragment = null
            mView?.findViewById<ScrollView>(R.id.svCloudAdvancedSet)?.visibility = View.VISIBLE
            mView?.findViewById<FrameLayout>(R.id.settingCloudFarme)?.visibility = View.GONE
        }
    }

}
