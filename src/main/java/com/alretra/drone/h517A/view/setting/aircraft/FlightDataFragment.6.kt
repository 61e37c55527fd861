/*
 * Shows the aircraft settings screen and keeps it in step with drone events. onDroneEvent is the
 * entry point: heartbeat, disconnection, compass, TOF, battery and avoidance events rewrite text,
 * colours and visibility of views found through mView. Saved preferences fill in the unit and
 * light pickers. addAirCraft and remotelyRID each toggle a sub-page in the shared aricraftFragment
 * container, hiding aircraftScrollView while it is open. Most helpers need mView and app to be set
 * first, since they use them with ?. or !!.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.ui.RIDFragment
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * 飞行数据
 */

@SuppressLint("SetTextI18n")
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Checked with !! by airIsEquipmentCertification and airIsConnection, so it must be set before
     * either is called; onDroneEvent uses its own drone argument instead.
     */
    private var drone: AlretraDrone? = null
    private var mView: View? = null
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    /**
     * Built by initParameterList; the index order matches the preference values 0 and 1 read in
     * getUnit.
     */
    private var parameterList: List<String>? = null
    private var app: AlretraDroneApplication? = null
    private var waypointFragment: WaypointFragment? = null
    private var remotelyRIDFragment: RIDFragment? = null
    /**
     * Gates the delayed handler message sent on ALRETRA_SENSOR_STATUS; while false, sensor status
     * events are ignored.
     */
    private var errorCanShow = true
    private var mMyHandler: MyHandler? = null


    /**
     * Fills the list with the two unit labels and wraps it in a popup that reports picks to
     * itemClickListener.
     */
    private fun initParameterList() {
        parameterList = ArrayList<String>()
        (parameterList as ArrayList<String>).add(getString(R.string.h517_setting_aircraft_60))
        (parameterList as ArrayList<String>).add(getString(R.string.h517_setting_aircraft_61))
        mSpinerPopWindow = SpinerPopWindow(activity, parameterList, itemClickListener)
    }


    /**
     * 获取单位
     */
    private fun getUnit() {
        // Reads with default 0, so a missing preference shows the first unit label; any value
        // other than 0 or 1 leaves the text as it is.
        when (PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)) {
            0 -> mView?.findViewById<TextView>(R.id.parameterSpinners)?.setText(getString(R.string.h517_setting_aircraft_60))
            1 -> mView?.findViewById<TextView>(R.id.parameterSpinners)?.setText(getString(R.string.h517_setting_aircraft_61))
        }
        // Values 0 to 3 each map to one label; anything else leaves lightSpiner unchanged.
        when (PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0)) {
            0 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.zino_video_auto))
            1 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.open))
            2 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.setting_map_calibration_close))
            3 -> mView?.findViewById<TextView>(R.id.lightSpiner)?.setText(getString(R.string.tips50))
        }
    }


    /**
     * 飞机认证等设备
     * @return Boolean
     */
    private fun airIsEquipmentCertification(): Boolean {//true 认证
        // Fails only when neither the aircraft nor the repeater is certified; either one alone is
        // enough to return true.
        if (!drone!!.airRelayEquipmentCertification.isAirEquipmentCertification &&
            !drone!!.airRelayEquipmentCertification.isRepeaterEquipmentCertification) {
            // On failure it opens the certification screen and finishes the host activity, so
            // callers should stop their own work when this returns false.
            val intent = Intent(activity, EquipmentCertificationDialog::class.java)
            startActivity(intent)
            activity!!.finish()
            return false
        }
        return true
    }


    /**
     * 飞机是否已连接
     * @return Boolean
     */
    private fun airIsConnection(): Boolean {
        // Shows the disconnected toast as a side effect, so callers need not report the failure
        // themselves.
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            return false
        }
        return true
    }


    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {//处于连接状态
                // Labels change only while connected; a heartbeat from a disconnected aircraft
                // leaves the last text in place.
                if (drone.airConnectionStatus.isAirConnection) {
                    //飞机是否认证
                    if (drone.airRelayEquipmentCertification.isAirEquipmentCertification) {//认证
                        // The ?. followed by !! throws if mView is null or the view is missing, so
                        // this branch needs an attached view.
                        mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                        mView?.findViewById<TextView>(R.id.startBinding)!!.text =  AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14_1)
                    } else {//没有认证
                        mView?.findViewById<TextView>(R.id.startBinding)!!.text = AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14)
                        mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {//未处于连接状态
                // Disconnection resets the compass views to their normal colours and the tips16
                // text.
                setStatus()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG -> {//指南针错误
                zhinanzhenStauts(true)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL -> {//指南针正常
                zhinanzhenStauts(false)
            }

            // A null tofParameter or airBaseParameters turns into the text "null"; for example, an
            // imuTemperature of 35 shows as "35°C".
            AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH -> {
                mView?.findViewById<TextView>(R.id.glQuality)?.apply {
                    text = drone.tofParameter?.glQuality.toString()
                }
                mView?.findViewById<TextView>(R.id.imuTemperature)?.apply {
                    text = drone.airBaseParameters?.imuTemperature.toString() + "°C"
                }

            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS->{
                if (errorCanShow){
                    // Posts what=1 after 500 ms rather than updating the view at once.
                    val message = Message()
                    message.what =1
                    mMyHandler?.sendMessageDelayed(message, 500)
                }
            }


            // Every battery event hides the cycle count and version rows along with their divider
            // lines.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> {
                mView?.findViewById<View>(R.id.batteryCycleNumberLine)?.visibility = View.GONE
                mView?.findViewById<LinearLayout>(R.id.batteryCycleNumberLay)?.visibility = View.GONE
                mView?.findViewById<View>(R.id.batteryVersionLine)?.visibility = View.GONE
                mView?.findViewById<LinearLayout>(R.id.batteryVersionLay)?.visibility = View.GONE
            }

            // Shows the assisted-flight row only for plane types that support it. Each positioning
            // mode is then switched on when its airMode flag equals 1, for example smQStatus 1
            // gives true. airMode must be non-null here.
            AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_STATUS -> {
                if (AirType.isAssistedFlightPlaneType(drone)) {//辅助飞行
                    mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.VISIBLE
                    val status = if(drone.airMode != null) drone.airMode.avoidanceStatus else null
                    // status!! throws when airMode is null, so this path assumes the avoidance
                    // event carries a mode.
                    setAssistedFlightView(status!!)
                }else{
                    mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.GONE
                }

                //更新定位模式
                setQSMMode(drone.airMode.smQStatus == 1)
                setHSMMode(drone.airMode.smHStatus == 1)
                setGLMode(drone.airMode.glStatus == 1)
                setTOFMode(drone.airMode.tofXStatus == 1)
            }

            else -> {
            }
        }
    }

    /**
     * Shared reset for disconnection: clears the calibration warning colours and shows tips16 in
     * compassText.
     */
    private fun setStatus() {
        //指南针
        zhinanzhenStauts(false)


        compassStauts(
            false, getString(R.string.tips16))


    }


    /**
     * true marks the geomagnetic calibration as failed (red calibration text, yellow label); false
     * restores mediumturquoise and white. Needs app to be set.
     */
    private fun zhinanzhenStauts(isB: Boolean) {
        if (isB) {
            mView?.findViewById<AppCompatTextView>(R.id.callCalibration_geomagnetic)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.red))

            mView?.findViewById<TextView>(R.id.zhinanzhen)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.yellow))

        } else {
            mView?.findViewById<AppCompatTextView>(R.id.callCalibration_geomagnetic)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.mediumturquoise))
            mView?.findViewById<TextView>(R.id.zhinanzhen)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        }

    }




    /**
     * Same colour scheme as zhinanzhenStauts for the horizontal calibration views, and it always
     * writes the given text to compassText in both branches.
     */
    private fun compassStauts(isB: Boolean, text: String) {
        if (isB) {
            mView?.findViewById<AppCompatTextView>(R.id.compassHorizontalCalibration)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.red))
            mView?.findViewById<TextView>(R.id.compassText)
                ?.text = text

            mView?.findViewById<TextView>(R.id.compassText)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.yellow))
        } else {
            mView?.findViewById<AppCompatTextView>(R.id.compassHorizontalCalibration)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.mediumturquoise))
            mView?.findViewById<TextView>(R.id.compassText)
                ?.text = text
            mView?.findViewById<TextView>(R.id.compassText)
                ?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        }

    }


    /**
     * 飞机参数设置
     */
    private fun addAirCraft() {
        //飞机参数设置
        if (waypointFragment == null) {
            // The container is shared with remotelyRID; opening one hides the scroll view so only
            // the sub-page shows.
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.VISIBLE

            waypointFragment = WaypointFragment()
            // Uses the child manager with commitAllowingStateLoss, so the swap still runs if the
            // host state was already saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, waypointFragment!!).commitAllowingStateLoss()

            setHead(mView, true, getString(R.string.setting_ari_craft), true, false)

            // Pointing back at this method makes the back button take the else branch next time,
            // which closes the page.
            mView!!.findViewById<ImageView>(R.id.settingBack).setOnClickListener { addAirCraft() }
        } else {
            setHead(mView, false, "", true, false)
            // If the fragment has no activity, only the header changes and waypointFragment stays
            // set, so the next call takes this branch again.
            if (waypointFragment != null && activity != null) {
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.GONE
                childFragmentManager.beginTransaction()
                    .remove(waypointFragment!!).commitAllowingStateLoss()
                waypointFragment = null
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 远程识别
     */
    private fun remotelyRID() {
        // Works like addAirCraft, but uses the parent's fragmentManager and plain commit(). Plain
        // commit() throws if it runs after the host state has been saved.
        if (remotelyRIDFragment == null) {
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.VISIBLE

            remotelyRIDFragment = RIDFragment()
            fragmentManager?.beginTransaction()
                ?.replace(R.id.aricraftFragment, remotelyRIDFragment!!)?.commit()

            setHead(mView, true, getString(R.string.drone_system_remote_id), true, false)

            // Back now calls remotelyRID again, which removes the RID page and shows the scroll
            // view.
            mView!!.findViewById<ImageView>(R.id.settingBack).setOnClickListener { remotelyRID() }
        } else {
            setHead(mView, false, "", true, false)
            if (remotelyRIDFragment != null && activity != null) {
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility = View.GONE
                fragmentManager?.beginTransaction()
                    ?.remove(remotelyRIDFragment!!)?.commit()
                // Clearing the field lets the next call open a fresh RIDFragment.
                remotelyRIDFragment = null
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.VISIBLE
            }
        }
    }

}
