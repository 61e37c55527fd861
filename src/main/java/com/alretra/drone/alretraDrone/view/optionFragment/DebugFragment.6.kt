/*
 * Shows live drone telemetry on a debug screen. The fragment receives drone events, and
 * showDroneEvent picks a branch by event type and writes the event's values into text and image
 * views found under `view`. Most branches keep the last value shown in a temp field and redraw
 * only when the new value differs from it. Two branches are rate-limited by Utils.isFastClick,
 * each with its own string key and a 1000 window. GPS altitude is read from the application object
 * instead of the drone.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.MAVLink.common.msg_manual_control
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import java.text.DecimalFormat

/**
 * Receives drone events as AlretraDroneInterfaces.OnDroneListener and renders them through
 * showDroneEvent; every view lookup goes through the nullable `view`, so updates are skipped while
 * it is null.
 */
class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Read only by the GPS altitude branch, so it must be initialized before an
     * ON_ALTITUDE_GPS_UPDATE event is handled.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Last accuracy values shown; floats are compared exactly, so any change at all triggers a
     * redraw.
     */
    private var tempHilstateAttiQuat2 = 0f
    private var tempHilstateAttiQuat3 = 0f
    private var tempIsMotilityAbnormalAlert = false
    private var tempIsRecord = false
    private var view: View? = null
    /**
     * The -1 start value makes the first real value differ from the cache. For example, if
     * tempBatPower is -1 and bat_power arrives as 80, the text is set and 80 is cached, and a
     * later event that again carries 80 is skipped.
     */
    private var tempNewRemoteFrequencyband = -1
    private var tempNewAirFrequencyband = -1
    private var tempBatPower = -1
    private var tempMotilityAbnormalAlertParam3 = -1
    private var tempMotilityAbnormalAlert = -1
    private var tempBitrate4G = -1
    private var tempYtTemperatrue = -1
    private var tempMainCam = -1
    private var tempCeva = -1
    private var tempPzlx = -1
    private var tempTxsf = -1
    private var tempCupRate = -1

    // Writes the values carried by a drone event into the matching debug views.
    private fun showDroneEvent(type: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // The when has no else branch, so event types that are not listed are ignored.
        when(type) {
            DroneEventsType.ON_AIRBASEPARAMETERS_UPDATE -> { //机载参数更新 飞行器本身参数
                var content = ""
                // A change in any of the four parameters redraws the whole airlog text.
                if (tempCeva != drone?.airBaseParameters?.ceva || tempPzlx != drone?.airBaseParameters?.pzlx || tempTxsf != drone?.airBaseParameters?.txsf || tempCupRate != drone?.airBaseParameters?.cupRate) {
                    content =
                        "CEVA:" + (if (drone?.airBaseParameters?.ceva == 1) "开" else "关") + "\n"
                    if (drone?.airBaseParameters?.pzlx == 1) {
                        content += "拍照录像:开" + "\n"
                        setImgStatus(view?.findViewById<ImageView>(R.id.campicSet), true)
                    } else {
                        content += "拍照录像:关" + "\n"
                        setImgStatus(view?.findViewById<ImageView>(R.id.campicSet), false)
                    }
                    // Antenna values 0, 1 and 2 each add a label; any other value adds nothing,
                    // and the cpu line follows the photo line directly.
                    when (drone?.airBaseParameters?.txsf) {
                        0 -> {
                            content += "天线:关" + "\n"
                        }
                        1 -> content += "天线:一发一收" + "\n"
                        2 -> content += "天线:两发两收" + "\n"
                        else -> {}
                    }
                    content += "cpu频率:" + drone?.airBaseParameters?.cupRate
                    view?.findViewById<AppCompatTextView>(R.id.airlog)?.text =
                        content
                }
                // The main camera state drives both the mainCameSet image and the airlog2 text,
                // and is then cached.
                if (tempMainCam != drone?.airBaseParameters?.mainCam) {
                    if (drone?.airBaseParameters?.mainCam == 1) {
                        setImgStatus(view?.findViewById<ImageView>(R.id.mainCameSet), true)
                    } else {
                        setImgStatus(view?.findViewById<ImageView>(R.id.mainCameSet), false)
                    }
                    view?.findViewById<AppCompatTextView>(R.id.airlog2)?.text = "主摄:${if (drone?.airBaseParameters?.mainCam == 1) "开" + "\n" else "关" + "\n"}"
                    tempMainCam = drone?.airBaseParameters?.mainCam!!
                }
            }

            DroneEventsType.ON_RELAYBASEPARAMETERS_UPDATE -> { //机载参数更新 遥控器本身参数 反馈
                // This branch updates only when Utils.isFastClick returns true for the "RemoteLog"
                // key with a 1000 window.
                if(Utils.isFastClick("RemoteLog", 1000)){
                    // The elvis return leaves showDroneEvent entirely when the view is missing.
                    val remoteLog = view?.findViewById<AppCompatTextView>(R.id.remoteLog)?:return
                    // Although this is the relay event, the AGC values are read from
                    // airBaseParameters; a null value appears as "null" in the concatenated text.
                    val agcValue0 = drone?.airBaseParameters?.agcValue0
                    val agcValue1 = drone?.airBaseParameters?.agcValue1
                    val skyAgc0 = drone?.airBaseParameters?.skyAgc0
                    val skyAgc1 = drone?.airBaseParameters?.skyAgc1
                    remoteLog.text = "agcValue0:" + agcValue0 + "\n" +
                            "agcValue1:" + agcValue1 + "\n" +
                            "skyAgc0:" + skyAgc0 + "\n" +
                            "skyAgc1:" + skyAgc1
                }

            }

            DroneEventsType.ON_YTTEMPERATRUE_UPDATE -> { //机载参数更新 云台温度
                if (tempYtTemperatrue != drone?.airBaseParameters?.ytTemperatrue) {
                    view?.findViewById<AppCompatTextView>(R.id.ytTemperatrue)?.text = "云台温度："+drone?.airBaseParameters?.ytTemperatrue
                    tempYtTemperatrue = drone?.airBaseParameters?.ytTemperatrue!!
                }
            }

            DroneEventsType.ON_HILSTATE_ATTI_QUAT_UPDATE -> { //机载参数更新 精度值
                if (tempHilstateAttiQuat2 != drone?.airBaseParameters?.hilstate_atti_quat2 || tempHilstateAttiQuat3 != drone?.airBaseParameters?.hilstate_atti_quat3) {
                    view?.findViewById<AppCompatTextView>(R.id.hilstateAttiQuatLog)?.text =
                        "精度值:\n速度精度:${getBigDecimalValue((drone?.airBaseParameters?.hilstate_atti_quat2).toString())}\n位置精度:${
                            getBigDecimalValue(
                                (drone?.airBaseParameters?.hilstate_atti_quat3).toString()
                            )
                        }"
                    tempHilstateAttiQuat2 = drone?.airBaseParameters?.hilstate_atti_quat2!!
                    tempHilstateAttiQuat3 = drone?.airBaseParameters?.hilstate_atti_quat3!!
                }
            }

            // The start and stop branches share tempIsRecord and the recordState view, and the
            // label shows which event last changed the flag.
            DroneEventsType.ON_RECORDING_UPDATE-> { //机载模式更新  录像状态 开始录像反馈
                if (tempIsRecord != drone?.airMode?.isRecord) {
                    view?.findViewById<AppCompatTextView>(R.id.recordState)?.text = "录像状态--在录像：" + drone?.airMode?.isRecord +" "
                    tempIsRecord = drone?.airMode?.isRecord!!
                }
            }

            DroneEventsType.ON_RECORD_STOP_UPDATE-> { //机载模式更新  录像状态
                if (tempIsRecord != drone?.airMode?.isRecord) {
                    view?.findViewById<AppCompatTextView>(R.id.recordState)?.text = "录像状态--不在录像：" + drone?.airMode?.isRecord +" "
                    tempIsRecord = drone?.airMode?.isRecord!!
                }
            }

            DroneEventsType.ON_SMART_DETECT_UPDATE -> {
                setSmartDetectStatus()
            }

            DroneEventsType.ON_REMOTE_FREQUENCY_BAND_UPDATE -> { // 遥控器频段更新
                // Uses the relay heartbeat's band value, which is then passed to getFrequencyBand
                // for display.
                if (tempNewRemoteFrequencyband != drone?.relayHeartBeat?.newRemoteFrequencyband!!) {
                    view?.findViewById<AppCompatTextView>(R.id.relayFrequencyBand)?.text = "遥控器 频段" + getFrequencyBand(drone?.relayHeartBeat?.newRemoteFrequencyband!!)
                    tempNewRemoteFrequencyband = drone?.relayHeartBeat?.newRemoteFrequencyband!!
                }
            }

            DroneEventsType.ON_AIR_FREQUENCY_BAND_UPDATE -> { // 飞行器频段更新

                // The air heartbeat's field has the same name as the relay one but is compared
                // against tempNewAirFrequencyband; after the !! the compiler treats drone as
                // non-null, so the lines below access it directly.
                if (tempNewAirFrequencyband != drone?.airHeartBeat?.newRemoteFrequencyband!!) {
                    view?.findViewById<AppCompatTextView>(R.id.airFrequencyBand)?.text =
                        "飞行器 频段" + getFrequencyBand(drone.airHeartBeat?.newRemoteFrequencyband!!)
                    tempNewAirFrequencyband = drone.airHeartBeat?.newRemoteFrequencyband!!
                }


                // The motility alert fields are refreshed only on this event, and a change in any
                // of the three redraws testLog and caches all three.
                if (tempMotilityAbnormalAlertParam3 != drone.airMode.motilityAbnormalAlertParam3 ||
                    tempMotilityAbnormalAlert != drone.airMode.motilityAbnormalAlert ||
                    tempIsMotilityAbnormalAlert != drone.airMode.isMotilityAbnormalAlert
                ) {
                    view?.findViewById<AppCompatTextView>(R.id.testLog)?.text =
                        "Param3 : ${drone.airMode.motilityAbnormalAlertParam3}" + "\n" +
                                "motilityAbnormalAlert : ${drone.airMode.motilityAbnormalAlert}" + "\n" +
                                "isMotilityAbnormalAlert : ${drone.airMode.isMotilityAbnormalAlert}"

                    tempMotilityAbnormalAlertParam3 = drone.airMode.motilityAbnormalAlertParam3
                    tempMotilityAbnormalAlert = drone.airMode.motilityAbnormalAlert
                    tempIsMotilityAbnormalAlert = drone.airMode.isMotilityAbnormalAlert
                }


                // Battery power is also refreshed only on the air frequency band event.
                if (tempBatPower != drone.airMode?.bat_power) {
                    view?.findViewById<AppCompatTextView>(R.id.batPowerStatus)?.text = "电池功率：" + drone.airMode?.bat_power
                    tempBatPower = drone.airMode?.bat_power!!

                }

            }

            DroneEventsType.ON_4G_BITRATE_UPDATE_ ->{
                // The bitrate text is redrawn only when the value changes, but the g4Tnfo text
                // below is gated separately.
                if (tempBitrate4G != drone?.air4GData?.bitrate4G!!) {
                    view?.findViewById<AppCompatTextView>(R.id.fpv4GRateInfo)?.text = "4G图传码率\n" + drone?.air4GData?.bitrate4G!! + " KB"
                    tempBitrate4G = drone.air4GData?.bitrate4G!!
                }
                // Here the isFastClick result is negated, unlike the "RemoteLog" branch, and it
                // uses its own "4GInfoLog" key.
                if(!Utils.isFastClick("4GInfoLog", 1000)){
                    val g4Info = view?.findViewById<AppCompatTextView>(R.id.g4Tnfo) ?: return
                    // Shows the whole air4GData object through its toString.
                    g4Info.text = "4GInfo: " + drone?.air4GData?.toString()
                }
            }

            DroneEventsType.ON_4G_DOWNLINK_UPDATE_ ->{
                // The event payload is expected to be a MAVLink manual control message, whose x,
                // y, z and r stick values are shown as integers.
                val msgManualControl = obj as msg_manual_control
                val send4gRocker = view?.findViewById<AppCompatTextView>(R.id.send4gRocker)
                    ?: return
                send4gRocker.text =
                    "4G下通过RTM发送摇杆数据到飞机：\n" +
                            "xx:${msgManualControl.x.toInt()}  " +
                            "yy:${msgManualControl.y.toInt()}  " +
                            "zz:${msgManualControl.z.toInt()}  " +
                            "rr:${msgManualControl.r.toInt()}"
            }

            DroneEventsType.ON_ALTITUDE_GPS_UPDATE -> {
                // With the "0.00" pattern the altitude is shown with two decimals, so 12.3456
                // becomes "12.35"; this text is redrawn on every event because no cached value is
                // compared.
                val f = DecimalFormat("0.00")
                view?.findViewById<AppCompatTextView>(R.id.tvAltitudeGPS)!!.text =
                    "GPS海拔高度:" + f.format(app.localLatLon.notifyAltitude)
            }
        }
    }
}
