/*
 * Fills a flight-record detail screen from a parsed record header and footer. initView marks the
 * first entry, attaches the seek bar listener, and calls initMap and quickPlay before it writes
 * any field. It then copies header values into text views: platform, versions, battery logs,
 * restart type, motor status and ageing data. It copies footer values too: the kill state and the
 * start and end times. Firmware versions are looked up through ProductUpdateBean, using a product
 * id taken from the aircraft or remote name, and "--" is shown when no id or version is found.
 */
package com.elnotix.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.LayoutTestShowViewBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.Utils
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead

class FormatRecordShowActivity : CommActivity(),
    com.google.android.gms.maps.LocationSource.OnLocationChangedListener, LocationSource,
    LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Every access through the binding uses ?., so fields set through it are skipped if it is
     * null. The views reached with findViewById are still written in that case.
     */
    private var mVDBind: LayoutTestShowViewBinding? = null

    private var filePath: String = ""
    private var name: String = ""

    /**
     * initView dereferences recordHead and recordFoot with !!, so both must be assigned before it
     * runs or it throws NullPointerException.
     */
    private var recordFoot: RecordFoot? = null
    private var recordHead: RecordHead? = null

    private val multiplier = TelemetryExtractTools.multiplier

    /**
     * 副相机写卡数率
     */
    private val VICE_CAM_SPEED = TelemetryExtractTools.VICE_CAM_SPEED
    /**
     * 主相机写卡数率
     */
    private val MAIN_CAM_SPEED = TelemetryExtractTools.MAIN_CAM_SPEED
    private var minutes: Int = 0
    /**
     * The playback speed key starts at TelemetryExtractTools.SPEED_16X.
     */
    private var mSpeedOptionKey: String? = TelemetryExtractTools.SPEED_16X
    private var isAutoPlay: Boolean = false

    private var firstInit: Boolean = false //初次进入

    private val decimalFormat = TelemetryExtractTools.decimalFormat

    private var time = 0

    val frameTime = 100L

    val bean = UserBehaviorLogTemp2()
    internal var isShare: Boolean = false
    private val laynrForFly = "#4DFFFF00"
    /**
     * 老版本日志
     */
    private var isOldRecord: Boolean = false

    private var lastAgeDate = 0L

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * initMap and quickPlay run before the header fields are read, so any header value they need
     * must already be loaded into recordHead.
     */
    private fun initView() {
        firstInit = true
        (findViewById<View>(R.id.recordShowSeekBar) as SeekBar).setOnSeekBarChangeListener(
            onSeekBarChangeListener
        )
        initMap()
        quickPlay()
        (findViewById<View>(R.id.plat) as AppCompatTextView).text = recordHead!!.plat
        (findViewById<View>(R.id.appversion) as AppCompatTextView).text = recordHead!!.verApp
        mVDBind?.appcode?.text = recordHead!!.verCode
        (findViewById<View>(R.id.batVer) as AppCompatTextView).text = recordHead!!.verBat
        if (recordHead!!.plat.contains("android")) {
            val appver = recordHead!!.verApp.replace(".", "")
            // parseInt throws NumberFormatException if the version holds anything other than
            // digits and dots, for example a suffix such as "-beta".
            if (Integer.parseInt(appver) < 269) {
                isOldRecord = true
            }
        }

        isGpsAndWindError()

        initUserBehaviorSpainer()
        mVDBind?.batLog1KT?.text = recordHead!!.batLog_1
        mVDBind?.batLog2KT?.text = recordHead!!.batLog_2
        mVDBind?.batLog3KT?.text = recordHead!!.batLog_3
        mVDBind?.batLog4KT?.text = recordHead!!.batLog_4
        mVDBind?.batFcc?.text = recordHead!!.batFcc.toString()
        // When batCoulomVer is empty the view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(recordHead!!.batCoulomVer)) {
            mVDBind?.batCoulomVerValue?.text = recordHead!!.batCoulomVer
        }
        (findViewById<View>(R.id.isKill) as AppCompatTextView).text =
            getStateString(recordFoot!!.isKill)
        // Only the exact string "0" gives white text; any other value, including an empty string,
        // turns the kill state red.
        if (recordFoot!!.isKill.equals("0")) {
            (findViewById<View>(R.id.isKill) as AppCompatTextView).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
        } else {
            (findViewById<View>(R.id.isKill) as AppCompatTextView).setTextColor(
                Color.parseColor(
                    "#FF0000"
                )
            )
        }


        val restartType = recordHead!!.restartType
        if (!TextUtils.isEmpty(restartType)) {
            // The decimal restart code is shown in hex; for example "26" becomes "1a" and is
            // displayed as "0x1a". A non-numeric value makes toInt throw, and an empty one skips
            // the view.
            val type = Integer.toHexString(restartType.toInt())
            mVDBind?.restartType?.text = "0x" + type
        }

        // The aircraft name takes priority; only when it is empty is planeType looked up in
        // AirType.CODE2PLANE and passed to AirName.optGetRecordAirName.
        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {
            (findViewById<View>(R.id.airtype) as AppCompatTextView).text =
                EXOUtils.getEXOName(recordHead?.aircraftName)
        } else {
            (findViewById<View>(R.id.airtype) as AppCompatTextView).text =
                AirName.optGetRecordAirName(activity, AirType.CODE2PLANE[recordHead!!.planeType])

        }
        mVDBind?.starttime?.text = recordFoot!!.timestart
        mVDBind?.endtime?.text = recordFoot!!.timeend

        // The time is written only when totalflytime is non-null; it is converted to Int and
        // formatted by Utils.time2String.
        if (recordHead?.totalflytime != null) {
            findViewById<AppCompatTextView>(R.id.totalFlyTime).text =
                Utils.time2String(recordHead?.totalflytime!!.toInt())
        }

        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {
            // The product id decides which firmware table ProductUpdateBean reads; an empty id
            // sends all four aircraft version views to "--".
            val planeID = AirName.optAirModeProductName(recordHead?.aircraftName)
            if (!TextUtils.isEmpty(planeID)) {
                // This local bean shadows the class field of the same name only inside this block.
                val bean = ProductUpdateBean(this, planeID)
                val bean1 =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneFlyControl.value)?.version
                // The repeater version goes into airServiceRemoteVersionKt. The flight-control,
                // gimbal and video versions go into the autopilot, YunTai and picture views.
                val mImageVersion =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneRepeater.value)?.version
                val yunTaiVersion =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneGimbal.value)?.version
                val pictureVersion =
                    bean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneVideo.value)?.version
                //飞控
                if (!TextUtils.isEmpty(bean1)) {
                    findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text =
                        EXOUtils.getEXOVersionsName(
                            bean1
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text = "--"
                }
                //云台
                if (!TextUtils.isEmpty(yunTaiVersion)) {
                    findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text =
                        EXOUtils.getEXOVersionsName(
                            yunTaiVersion
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text = "--"
                }
                //视频版本号
                if (!TextUtils.isEmpty(pictureVersion)) {
                    findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text =
                        EXOUtils.getEXOVersionsName(
                            pictureVersion
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text = "--"
                }
                //中继版本号
                if (!TextUtils.isEmpty(mImageVersion)) {
                    findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text =
                        EXOUtils.getEXOVersionsName(
                            mImageVersion
                        )
                } else {
                    findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text = "--"
                }
            } else {
                findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text = "--"
                findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text = "--"
                findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text = "--"
                findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text = "--"
            }
        } else {
            findViewById<AppCompatTextView>(R.id.airServiceAutopilotVerText).text = "--"
            findViewById<AppCompatTextView>(R.id.airServiceYunTaiVerText).text = "--"
            findViewById<AppCompatTextView>(R.id.airServicePictureVerText).text = "--"
            findViewById<AppCompatTextView>(R.id.airServiceRemoteVersionKt).text = "--"
        }
        //遥控wifi
        if (!TextUtils.isEmpty(recordHead?.remoteName)) {
            val remotoID = RemoteName.optRemoteName(recordHead?.remoteName)
            if (!TextUtils.isEmpty(remotoID)) {
                val bean = ProductUpdateBean(this, remotoID)
                val imageVersion = bean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)?.version
                val mImageVersion = bean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteStick.value)?.version

                findViewById<AppCompatTextView>(R.id.RWServiceVersionKt).text =
                    AirName.optGetSoftwareVer(
                        imageVersion
                    )
                findViewById<AppCompatTextView>(R.id.RSServiceVersionKt).text =
                    AirName.optGetRemotoStickVer(
                        mImageVersion
                    )
            } else {
                findViewById<AppCompatTextView>(R.id.RWServiceVersionKt).text = "--"
                findViewById<AppCompatTextView>(R.id.RSServiceVersionKt).text = "--"
            }
        } else {
            findViewById<AppCompatTextView>(R.id.RWServiceVersionKt).text = "--"
            findViewById<AppCompatTextView>(R.id.RSServiceVersionKt).text = "--"
        }
        // toString on a safe-call result turns a null value into the text "null" rather than
        // leaving the view blank.
        mVDBind?.ITErrorCodeValue?.text = recordHead?.iTErrorCode.toString()
        mVDBind?.RUSBErrorCodeValue?.text = recordHead?.rUSBErrorCode.toString()
        // The motor status is matched against the stop, rotation and idling values of
        // H517Constant.AIR_MOTOR_STATUS; any other value clears the text.
        if (recordHead?.eTimeMotorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "停止工作"
        } else if (recordHead?.eTimeMotorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "转动"
        } else if (recordHead?.eTimeMotorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "怠速"
        } else {
            mVDBind?.ETimeMotorStatusValue?.text = ""
        }

        mVDBind?.fctestTimeValue?.text = recordHead?.fCtestTime.toString()
        mVDBind?.fctestFlagValue?.text = recordHead?.fCtestFlag.toString()
        // lastAgeDate is forced with !!, so a header without it throws here. Otherwise it is
        // formatted with TimeUtil.dateFormatYMDHMS.
        mVDBind?.lastAgeDateValue?.text = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, recordHead?.lastAgeDate!!)
        // The ageing count and the four per-arm statuses are shown as raw toString values, with no
        // mapping to labels.
        mVDBind?.ageTimesValue?.text = recordHead?.ageTimes.toString()
        mVDBind?.ageStatusArm1Value?.text = recordHead?.ageStatus_arm1.toString()
        mVDBind?.ageStatusArm2Value?.text = recordHead?.ageStatus_arm2.toString()
        mVDBind?.ageStatusArm3Value?.text = recordHead?.ageStatus_arm3.toString()
        mVDBind?.ageStatusArm4Value?.text = recordHead?.ageStatus_arm4.toString()

    }

}
