/*
 * Replays a recorded flight log as text: a numeric flight-mode code becomes a localized label, and
 * attitude, motor and 4G log entries are written into text views for a given sample index. Two
 * data shapes are read. The one-argument show methods read separate string lists for each axis or
 * motor. The two-argument methods read lists of record beans and split their comma-joined fields
 * at display time. Every method reads nullable list fields and writes only the views for the index
 * it is given, so the caller steps or seeks through the log by passing new indexes.
 */
package com.elnotix.ui

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.elnotix.bean.Log4GInfoBean
import com.elnotix.bean.RecordFlightAttitude
import com.elnotix.bean.RecordMotorValue

class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener,
    LocationSource, LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback,
    View.OnClickListener, View.OnLongClickListener {
    /**
     * Per-axis attitude samples as strings, read by index in showFlightAttitudeDate(index); pitch,
     * roll and yaw are checked separately, so one can be missing while the others show.
     */
    private var airPitch: MutableList<String>? = null
    private var airRoll: MutableList<String>? = null
    private var airYaw: MutableList<String>? = null
    /**
     * Per-motor samples as strings, read by index in showMotorValueDate(index); the four lists are
     * treated as parallel, with entry i of each belonging to the same sample.
     */
    private var morotA: MutableList<String>? = null
    private var morotB: MutableList<String>? = null
    private var morotC: MutableList<String>? = null
    private var morotD: MutableList<String>? = null
    /**
     * Record-bean form of the attitude log; posture_PRY holds pitch, roll and yaw joined by
     * commas, in that order.
     */
    private var recordFlightAttitude: MutableList<RecordFlightAttitude>? = null
    private var recordMotorValue: MutableList<RecordMotorValue>? = null
    /**
     * 4G log lines; each entry's log text replaces the whole tv4GLog view.
     */
    private var recordLog4GInfo: MutableList<Log4GInfoBean>? = null

    /**
     * Maps a numeric mode code from the log to a display label; the result is an empty string, a
     * resource label, a fixed literal for code 13, or the input itself.
     */
    private fun showAirModel(mofly: String): String {
        var model = ""
        var airModel: Short = 0
        // Null or empty input skips parsing and returns an empty string.
        if (!TextUtils.isEmpty(mofly)) {
            try {
                // Parses to Int, then narrows to Short, keeping the low 16 bits: "65664" becomes
                // 128 and maps to the free-head label.
                airModel = mofly.toInt().toShort()
                // Code 0 keeps model empty, so it returns an empty string, the same as any code
                // not listed below.
                if (airModel == 0.toShort()) {
                } else if (airModel == 21.toShort() || airModel == 47.toShort()) {
                    // Codes 21 and 47 share one label.
                    model = getString(R.string.h501m_choose_fllow)
                } else if (airModel == 1.toShort()) model =
                    getString(R.string.h501m_mode_sel)
                else if (airModel == 2.toShort()) model =
                    getString(R.string.h501m_altitude_hold_mode)
                else if (airModel == 3.toShort()) model =
                    getString(R.string.h501m_mode_hover)
                else if (airModel == 4.toShort()) model =
                    getString(R.string.h501m_turn_back)
                else if (airModel == 5.toShort()) model =
                    getString(R.string.h501m_follow_mode)
                else if (airModel == 6.toShort()) model =
                    getString(R.string.h501m_waypoint_mode)
                else if (airModel == 7.toShort()) model =
                    getString(R.string.alretra_603_surround_fly_mode)
                else if (airModel == 8.toShort()) model =
                    getString(R.string.h501m_mode_sports)
                else if (airModel == 9.toShort()) model =
                    getString(R.string.h501m_mode_skill)
                else if (airModel == 10.toShort()) model =
                    getString(R.string.h501m_mode_landing)
                else if (airModel == 11.toShort()) model =
                    getString(R.string.rocketCamera)
                else if (airModel == 12.toShort()) model =
                    getString(R.string.circleCamera)
                else if (airModel == 13.toShort()) model =
                    "螺旋模式"
                else if (airModel == 14.toShort()) model =
                    getString(R.string.h501m_line_mode)
                else if (airModel == 128.toShort()) model =
                    getString(R.string.h501m_free_head_mode)
                else if (airModel == 15.toShort()) model =
                    getString(R.string.helixCamera)
                else if (airModel == 16.toShort()) model =
                    getString(R.string.h501m_mode_vision)
                else if (airModel == 17.toShort()) model =
                    getString(R.string.delay_cam_mode)
                else if (airModel == 18.toShort()) model =
                    getString(R.string.full_scenery_mode)
                else if (airModel == 19.toShort()) model =
                    getString(R.string.ellipse_mode)
                else if (airModel == 20.toShort()) model =
                    getString(R.string.originality_go_away)
                else if (airModel == 30.toShort()) model =
                    getString(R.string.greate_master_mode)
                else if (airModel == 31.toShort()) model =
                    getString(R.string.auto_long_range_fly)
                else if (airModel == 22.toShort()) model =
                    getString(R.string.track_drift_mode)
                // Returns here for every numeric input, matched or not.
                return model
            } catch (e: Exception) {
                // Text that does not parse as an Int, such as "abc", or a number beyond Int range,
                // is shown unchanged instead of an empty string.
                return mofly
            }
        }
        return ""
    }

    /**
     * 展示姿态数据
     */
    private fun showFlightAttitudeDate(index: Int) {
        // Only non-emptiness is tested here, not the index, so the caller must keep index below
        // the list size.
        if (airPitch != null && airPitch!!.size > 0) {
            // The view is rewritten only when isStringNull returns true for this entry; otherwise
            // the previous text stays.
            if (isStringNull(airPitch!![index])) {
                findViewById<AppCompatTextView>(R.id.tvPitchLog).text =
                    String.format("Pitch:%s", airPitch!![index])
            }
        }
        if (airRoll != null && airRoll!!.size > 0) {
            if (isStringNull(airRoll!![index])) {
                findViewById<AppCompatTextView>(R.id.tvRollLog).text =
                    String.format("Roll:%s", airRoll!![index])
            }
        }
        if (airYaw != null && airYaw!!.size > 0) {
            if (isStringNull(airYaw!![index])) {
                findViewById<AppCompatTextView>(R.id.tvYawLog).text =
                    String.format("Yaw:%s", airYaw!![index])
            }
        }
    }

    /**
     * Bean version of the attitude display, and it guards the index: nothing changes when index >=
     * size or the list is null or empty.
     */
    private fun showFlightAttitudeDate(indexFlightAttitude: Int, isSeek: Boolean) {
        try {
            if (null == recordFlightAttitude) return
            val size: Int = recordFlightAttitude!!.size
            if (size > 0) {
                // size > indexFlightAttitude also rejects any index past the end, for example
                // index 5 with 5 records.
                if (size > indexFlightAttitude) {
                    // Each view splits posture_PRY on its own. With "1.2,3.4", pitch and roll are
                    // set, then reading part [2] throws, the catch below logs it, and yaw keeps
                    // its old text.
                    findViewById<AppCompatTextView>(R.id.tvPitchLog).text =
                        "Pitch:" + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[0]
                    findViewById<AppCompatTextView>(R.id.tvRollLog).text =
                        "Roll:" + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(",")[1]
                    findViewById<AppCompatTextView>(R.id.tvYawLog).text =
                        "Yaw:" + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(",")[2]
                    // Splits the string three more times to log the same values; a short string
                    // would already have thrown above, so this line runs only when all three parts
                    // exist.
                    LogX.e(
                        "SamonLog# index: " + indexFlightAttitude + "  Pitch: " + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[0]
                                + "  Roll: " + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[1]
                                + "  Yaw: " + recordFlightAttitude!![indexFlightAttitude].posture_PRY.split(
                            ","
                        )[2]
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception here, such as a short split or a missing view, is caught, so a bad
            // record never escapes this method.
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    /**
     * Bean version of the motor display; motorValue must have at least four comma-separated parts,
     * and views before a missing part are still updated.
     */
    private fun showMotorValueDate(indexMotorValue: Int, isSeek: Boolean) {
        try {
            if (null == recordMotorValue) return
            val size: Int = recordMotorValue!!.size
            if (size > 0) {
                // Indexes at or beyond the record count are ignored, leaving the last shown values
                // on screen.
                if (size > indexMotorValue) {
                    findViewById<AppCompatTextView>(R.id.tvEle1Log).text =
                        "ele_1:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[0]
                    findViewById<AppCompatTextView>(R.id.tvEle2Log).text =
                        "ele_2:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[1]
                    findViewById<AppCompatTextView>(R.id.tvEle3Log).text =
                        "ele_3:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[2]
                    findViewById<AppCompatTextView>(R.id.tvEle4Log).text =
                        "ele_4:" + recordMotorValue!![indexMotorValue].motorValue.split(",")[3]
                }
            }
        } catch (e: Exception) {
            // Failures are only logged; the caller gets no signal that the display is partial.
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    /**
     * 展示4G数据
     */
    private fun showLog4GDate(index4GLog: Int, isSeek: Boolean) {
        try {
            // A null, empty or too-short list leaves tv4GLog unchanged.
            if (null == recordLog4GInfo) return
            val size: Int = recordLog4GInfo!!.size
            if (size > 0) {
                if (size > index4GLog) {
                    findViewById<AppCompatTextView>(R.id.tv4GLog).text =
                        recordLog4GInfo!![index4GLog].log
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    /**
     * 展示电机数据
     */
    private fun showMotorValueDate(index: Int) {
        // Only morotA is checked for null and size, so morotB, morotC and morotD must be set and
        // at least as long for the same index.
        if (morotA != null && morotA!!.size > 0) {
            findViewById<AppCompatTextView>(R.id.tvEle1Log).text =
                String.format("ele_1:%s", morotA!![index])
            findViewById<AppCompatTextView>(R.id.tvEle2Log).text =
                String.format("ele_2:%s", morotB!![index])
            findViewById<AppCompatTextView>(R.id.tvEle3Log).text =
                String.format("ele_3:%s", morotC!![index])
            findViewById<AppCompatTextView>(R.id.tvEle4Log).text =
                String.format("ele_4:%s", morotD!![index])
        }
    }
}
