/*
 * Shows and edits gimbal settings: a speed from 1 to 10 kept in preferences, a calibration command
 * and the current gimbal version and health. onCreateView inflates the layout, then initView takes
 * the drone from the application, wires the controls and draws the status, and getPrefrence loads
 * the saved speed. The SeekBar counts from 0, while the stored and displayed speed counts from 1.
 * Calibration must pass connection, certification and motor checks before a confirm dialog sends
 * the command. Later health changes arrive through onDroneEvent.
 */
package com.alretra.drone.alretraDrone.view.setting.cloud

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class CloudSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    internal var callCalibrationWrong: TextView? = null
    lateinit var mView: View
    internal var newGuide: LinearLayout? = null
    private var drone: AlretraDrone? = null

    var app: AlretraDroneApplication? = null
    /**
     * mView must be assigned first, because initView and getPrefrence find every child view
     * through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.h501m_setting_cloud, container, false)
        initView()
        drone?.events?.addDroneListener(this)
        setHead(mView, false, "", true)
        // 获取云台设置
        getPrefrence()
        return mView
    }

    /**
     * Removes this fragment as a drone listener so events stop reaching it once it is destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Requires the application to be a AlretraDroneApplication that holds a drone; otherwise the
     * cast or the !! below throws.
     */
    fun initView() {
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        drone!!.events.addDroneListener(this)
        mView.findViewById<SeekBar>(R.id.cloudBar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Shows progress plus one, so bar position 0 reads 1 and position 4 reads 5.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView.findViewById<TextView>(R.id.cloudSpeek)?.text = (progress + 1).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Saves only when the drag ends, so each gesture writes one value, stored counting
            // from 1.
            override fun onStopTrackingTouch(seekBar: SeekBar) {

                var progress = seekBar.progress + 1
                mView.findViewById<TextView>(R.id.cloudSpeek)?.text = progress.toString()
                PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", progress)
            }
        })

        // Resets the stored speed to 5, then getPrefrence moves the bar to position 4 and the
        // label to 5.
        mView.findViewById<TextView>(R.id.cloudDefault).setOnClickListener {
            PreferencesUtils.getInstance().putInt("ZINO_CLOUD_SPEED", 5)
            getPrefrence()
        }

        mView.findViewById<TextView>(R.id.cCalibration).setOnClickListener {
            cloudCalibration()
        }

        mView.findViewById<TextView>(R.id.cloudVersion).text = drone?.airBaseParameters?.cloudVersion
        // A good gimbal shows the good text in white; otherwise backCloudStatus shows the error
        // code in red.
        if (drone?.airBaseParameters?.isCloudGood!!) {
            mView.findViewById<TextView>(R.id.cloudStatus).text = getString(R.string.cloudStatusGood)
            mView.findViewById<TextView>(R.id.cloudStatus).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        } else {
            backCloudStatus(drone!!)
        }
    }

    /**
     * Checks run in order: connection, then certification (which may close the activity), then
     * stopped motors; only then is the dialog shown.
     */
    fun cloudCalibration(){
        if (!airIsConnection() || !airIsEquipmentCertification()) {
            return
        }
        if (drone!!.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            app?.toastUtil?.showToast(activity,
                    resources.getString(R.string.alretra_501_air_is_running))
            return
        }
        showConfirmDialog()
    }

    /**
     * Reads the stored speed with 5 as the default and sets the bar one lower; a stored 7 gives
     * bar position 6 and label 7.
     */
    fun getPrefrence() {
        var cloudBar = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5)
        mView.findViewById<SeekBar>(R.id.cloudBar).progress = cloudBar - 1
        var SMA_cloudBar = cloudBar
        mView.findViewById<TextView>(R.id.cloudSpeek)?.text = SMA_cloudBar.toString()
    }

    /**
     * Shows a disconnected toast and returns false when the aircraft link is down.
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            app?.toastUtil?.showToast(activity,
                    resources.getString(R.string.disconnected))
            return false
        }
        return true
    }

    /**
     * Fails only when neither the aircraft nor the repeater is certified; it then opens the
     * certification screen and finishes the host activity.
     */
    private fun airIsEquipmentCertification(): Boolean {
        if (!drone?.airRelayEquipmentCertification?.isAirEquipmentCertification!!
                && !drone?.airRelayEquipmentCertification?.isRepeaterEquipmentCertification!!) {
            val intent = Intent(activity,
                    EquipmentCertificationDialog::class.java)
            startActivity(intent)
            activity?.finish()
            return false
        }
        return true
    }

    /**
     * Handles only the gimbal error event and reads health from the drone passed in; every other
     * event is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, `object`: Any) {
        when (event) {

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> {
                LogX.e("object:" + `object`)
                if (drone.airBaseParameters.isCloudGood) {
                    mView.findViewById<TextView>(R.id.cloudStatus).text = getString(R.string.cloudStatusGood)
                    mView.findViewById<TextView>(R.id.cloudStatus).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
                } else {
                    backCloudStatus(drone)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Pads the hex exception code with leading zeros to four digits; for example "1A" becomes
     * "001A" and the text ends in the cloud error code followed by "0x001A". Codes of four or more
     * digits are left as they are.
     */
    fun backCloudStatus(drone: AlretraDrone){
        var yuntaiException = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
        // Pad the hex exception code to four digits
        if (yuntaiException.length < 4){
            if (yuntaiException.length >= 3){
                yuntaiException = "0$yuntaiException"
            }else if (yuntaiException.length >= 2){
                yuntaiException = "00$yuntaiException"
            }else if (yuntaiException.length >= 1){
                yuntaiException = "000$yuntaiException"
            }
        }
        mView.findViewById<TextView>(R.id.cloudStatus).text = getString(R.string.cloudStatusBad) + drone.airBaseParameters.cloudErrorCode + "0x" + yuntaiException
        mView.findViewById<TextView>(R.id.cloudStatus).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.red))
    }

    /**
     * Confirm sends the gimbal calibration, posts a calibration status event with -1, closes the
     * activity and dismisses the dialog; cancel only dismisses it.
     */
    private fun showConfirmDialog() {

        var yTCalibrationDialog = MapChooseDialog(activity, resources.getString(R.string.setting_other_gyroscope_calibration), resources.getString(R.string.zino_yuntai_calibration_confirm), resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        yTCalibrationDialog.show(activity)
        yTCalibrationDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                drone!!.mavLinkSendMessageh501m.sendYunTaiCalibration()
                drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, -1)
                activity?.finish()
                yTCalibrationDialog.dismiss()
            }

            override fun doCancel() {
                yTCalibrationDialog.dismiss()
            }
        })
    }
}
