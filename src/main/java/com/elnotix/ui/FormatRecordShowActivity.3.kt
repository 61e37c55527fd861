/*
 * Shows one saved flight record on a map with playback controls, charts and device details, and
 * dispatches every tap on the screen from one click handler. Taps either toggle panels such as the
 * map-type menu, joystick panels, debug view and chart popup, or copy a shown value to the
 * clipboard. They can also step to the previous or next record, change playback speed, or recenter
 * the map on the aircraft. Stepping between records moves the shared position in the companion
 * object, posts it on the RxBus, stops playback and reloads the log data, in that order.
 */
package com.elnotix.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.elnotix.bean.Log4GInfoBean
import com.elnotix.bean.RecordFlightAttitude
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.bean.RecordMessage
import com.elnotix.bean.RecordMotorValue
import com.elnotix.util.RecordUtil
import java.io.File
import java.util.ArrayList

/**
 * Registers itself as the map-ready callback, the click and long-click listener, a location source
 * and listener, and the share-tool callback of FileRecordShareFragment.
 */
class FormatRecordShowActivity : CommActivity(), OnMapReadyCallback, View.OnClickListener, View.OnLongClickListener,
    LocationSource.OnLocationChangedListener, LocationSource, LocationListener,
    FileRecordShareFragment.OnShareTool {

    var isOldRecord = false

    lateinit var mapType: String


    /**
     * Records the user can page through; only its size, kept in mRecordListSize, bounds the arrow
     * buttons.
     */
    var recordlist: MutableList<Any>? = null
    /**
     * Item id of the shown record, refreshed from selectIndex whenever the arrows change
     * mRecordPosition.
     */
    private var mRecordItemId = 0
    /**
     * Upper bound for the right arrow; the last reachable position is mRecordListSize - 1.
     */
    private var mRecordListSize = 0
    /**
     * Mirrors whether mapShowTypeLay is visible. The mapShowType button flips it, and picking a
     * type clears it so the next tap opens the menu again.
     */
    private var showMapType = false

    /**
     * Index of the current playback frame into gallAirLatLng, read when recentering the map on the
     * aircraft.
     */
    private var playingFrames = 0

    private var gMap: GoogleMap? = null

    /**
     * Chart selector popup, anchored under the graphSpinners view and sized to match it.
     */
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null

///////////////////////////////////////////////////以下为曲线数据所需参数的定义///////////////////////////////////////////////////
    var recordHead: RecordHead? = null
    var recordItems: List<RecordItem>? = null
    var dtimesFlightAttitude = ArrayList<String>() // 获取每条的时间值
    var dtimesMotorValue = ArrayList<String>() // 获取每条的时间值
    //////////以下为4G转接板的曲线图字段及视图
    lateinit var dtimesLog4GInfo: ArrayList<String>
    var recordFile: File? = null
    var recordFoot: RecordFoot? = null
    var recordFlightAttitude: MutableList<RecordFlightAttitude>? = null
    var recordMotorValue: MutableList<RecordMotorValue>? = null
    var recordLog4GInfo: MutableList<Log4GInfoBean> ? = null
    /**
     * Aircraft positions per frame; entries at 0.0 latitude or longitude are skipped by the
     * recenter button.
     */
    private var gallAirLatLng: List<LatLng>? = null
    var flyLineDis: MutableList<String>? = null
    var allDistance: List<String>? = null
    var allBattery: List<String>? = null
    var rmtBattery: MutableList<String>? = null
    var allSpeed: List<String>? = null
    var allRotate: List<String>? = null
    var allHdSignal: List<String>? = null
    var allWifiSignal: MutableList<String>? = null
    var allGPSNumber: MutableList<String>? = null
    var recordDate: String? = null
    var agcValue0Str: MutableList<String>? = null


    /**
     * Dispatches on the clicked view's id; ids not listed fall through and do nothing.
     */
    override fun onClick(v: View?) {
        val viewId: Int = v!!.id

        when (viewId) {
            R.id.graphSpinners -> {
                // A second tap on the spinner closes an open popup and returns before it is
                // re-measured and shown again.
                if (mSpinerPopWindow?.isShowing!!) {
                    mSpinerPopWindow?.dismiss()
                    return
                }
                // Sets the popup width to the anchor's current width, so the list lines up with
                // the spinner text.
                var width = findViewById<TextView>(R.id.graphSpinners)?.width;
                LogX.e("---->  " + width + " ")
                mSpinerPopWindow?.width = width!!

                // The popup is made non-focusable and unclipped before it is shown.
                mSpinerPopWindow?.isFocusable = false
                mSpinerPopWindow?.isClippingEnabled = false

                mSpinerPopWindow?.showAsDropDown(findViewById<TextView>(R.id.graphSpinners));
            }

            // Each map-type option passes its index (1, 2 or 3) to setMapShow, then hides the menu
            // and resets showMapType so the flag stays in step with the layout.
            R.id.type1 -> {
                setMapShow(1)
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
                return
            }
            R.id.type2 -> {
                setMapShow(2)
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
                return
            }
            R.id.type3 -> {
                setMapShow(3)
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
                return
            }
            R.id.logCrashInfo -> {
                // Opens the maintenance screen only when the record header exists and carries a
                // non-empty SN.
                if (recordHead == null || TextUtils.isEmpty(recordHead!!.SN)) {
                    return
                }
                val b = Bundle()

                // The SN goes under ABNORMAL_DEVICESN, with 1 as ABNORMAL_OBTAIN_TYPE.
                b.putString("ABNORMAL_DEVICESN", recordHead?.SN)
                b.putInt("ABNORMAL_OBTAIN_TYPE", 1)
                openActivity(AbnormalMaintenanceActivity::class.java, b)
            }
            R.id.copyUserEmail -> {
                // Each copy button reads the text of its paired view and copies it only when
                // non-empty; the success toast is shown only after a copy.
                if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.tvUserEmail).text.toString())){
                    CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.tvUserEmail).text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyActionEmail -> {
                if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.tvActionEmail).text.toString())){
                    CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.tvActionEmail).text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copybatSerialNum -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.batSerialNum).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.batSerialNum).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyAirSn -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.snText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.snText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyRemoteSn -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.remoteSnText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.remoteSnText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyAirGpsLat -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.airGpsLatText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.airGpsLatText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.copyHomeLat -> if (!TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.homeLatText).text.toString())){
                CopyUtils.copyStringToClipBoard(this, findViewById<AppCompatTextView>(R.id.homeLatText).text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            R.id.recordShowBack -> finish()
            // Toggles the map-type menu and keeps showMapType equal to its visibility.
            R.id.mapShowType -> if (showMapType) {
                showMapType = false
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.GONE
            } else {
                showMapType = true
                findViewById<LinearLayout>(R.id.mapShowTypeLay).visibility = View.VISIBLE
            }
            // Speed cycles 1, 2, 3, 4 and back to 1. For example, a tap at 4 sets 1 and the label
            // reads "X1", while a tap at 2 gives "X3". The value lives in RecordUtil, so it is not
            // tied to this activity instance.
            R.id.recordShowFastForward -> if (RecordUtil.fastForward == 4) {
                RecordUtil.fastForward = 1
                val fastForward = findViewById<TextView>(R.id.recordShowFastForward)
                fastForward.text = "X" + RecordUtil.fastForward
            } else {
                RecordUtil.fastForward++
                val fastForward = findViewById<TextView>(R.id.recordShowFastForward)
                fastForward.text = "X" + RecordUtil.fastForward
            }
            R.id.recordShowShare -> addShareFragment()
            // Steps back only while above position 0. The new position is posted as a sticky
            // RecordMessage with type 1 and the position as a string, then playback is stopped
            // before initLogData loads the newly selected record.
            R.id.recordShowLeftArroe -> if (mRecordPosition > 0) {
                --mRecordPosition
                mRecordItemId = selectIndex(mRecordPosition)
                RxBus.getDefault()?.postSticky(RecordMessage(1, mRecordPosition.toString()))
                stopPlay()
                initLogData()
            }
            R.id.recordShowRightArrow -> {
                // Steps forward only up to the last index. For example, with 5 records, position 4
                // ignores the tap.
                if (mRecordPosition < mRecordListSize - 1) {
                    ++mRecordPosition
                    mRecordItemId = selectIndex(mRecordPosition)
                    RxBus.getDefault()?.postSticky(RecordMessage(1, mRecordPosition.toString()))
                    stopPlay()
                    initLogData()
                }
            }
            // Recenters only when the map is ready and the current frame has non-zero coordinates.
            // The camera keeps its current zoom, with tilt and bearing set to 0.
            R.id.recordShowAirLocation -> if (gMap != null && gallAirLatLng!![playingFrames].latitude != 0.0 && gallAirLatLng!![playingFrames].longitude != 0.0) {
                gMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(
                                gallAirLatLng!![playingFrames].latitude,
                                gallAirLatLng!![playingFrames].longitude
                            ), gMap?.cameraPosition?.zoom!!, 0f, 0f
                        )
                    )
                )
            }
            R.id.recordShowIsPlay -> {
                startOrStop()
            }
            R.id.alretraBleDialogLay -> {LogX.e("alretraBleDialogLay")}
            // Both joystick panels are shown or hidden together, based on the first panel's
            // visibility.
            R.id.recordShowIsJoystick -> if (findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftOne).visibility == View.GONE) {
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftOne).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftTwo).visibility = View.VISIBLE
            } else {
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftOne).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftTwo).visibility = View.GONE
            }
            R.id.rlOpenTestInfo -> {
                // openDebugModelView receives 1 when the debug layout is hidden and 0 when it is
                // visible.
                if (findViewById<StickyScrollView>(R.id.recordDebugModelLay).visibility == View.GONE) openDebugModelView(1) else openDebugModelView(0)
            }
        }
    }

    companion object {
        // Position of the shown record in the record list, shared across instances
        @JvmField
        var mRecordPosition = 0
    }

}
