/*
 * Runs a three-step panel that records waypoints from the aircraft's current position, lets the
 * user pick a follow type, and then uploads and starts the mission. In step one, leftBtn passes
 * the checks in checkWaypoint, asks the listener for a new item built from the last recorded
 * point, and addWaypoint appends it to the list the adapter shows, then recomputes the total
 * distance. Step two stores type 1 or 2 in waypontType. Step three asks the listener to upload and
 * waits for uploadResult, which turns the same button into a start action. The host updates the
 * display through updateDistanceToFirst, setAirHight, uploadResult and startWaypointHisResult.
 * These all reach views through `view`, so they have no visible effect before onCreateView has
 * run.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.DeleteTipsDialog
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.helpers.units.Length
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.variables.mission.H501MMission
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m
import com.alretra.drone.alretraDrone.view.widgets.AroundCircleBall
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.swipe.ListViewonSingleTapUpListenner
import com.alretra.drone.widgets.swipe.OnDeleteListioner
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDroneInterfaces

@SuppressLint("ResourceType")
class WaypointHisModeDialogFragment : Fragment(), AdapterView.OnItemClickListener, OnDeleteListioner, ListViewonSingleTapUpListenner, View.OnClickListener {
    /**
     * Root of the inflated layout; every widget lookup goes through it with safe calls, so a null
     * root makes those updates silent no-ops.
     */
    internal var view: View? = null
    var listener: WaypointHisModeDialogListener? = null
    /**
     * Taken from the application in onCreateView; totalDistance depends on it, so no waypoint may
     * be added before the view is created.
     */
    lateinit protected var mission: H501MMission
    /**
     * The same list instance is handed to the adapter, so every add or remove here must be
     * followed by notifyDataSetChanged for the list on screen to match.
     */
    private var waypoints: MutableList<H501MMissionItem> = ArrayList()
    var mAdapter: WaypointHisAdapter? = null
    private lateinit var app: AlretraDroneApplication
    /**
     * Starts at 2, but stepTwo always calls chooseType(1), so the value that reaches the listener
     * is 1 unless the user taps followWaypointPath.
     */
    private var waypontType = 2
    /**
     * Sum in meters filled in by totalDistance(); checkWaypoint compares it against
     * MaxMissionLength.
     */
    var totalDistance: Double = 0.toDouble()
    /**
     * Set only by uploadResult; decides whether the step-three button uploads or starts.
     */
    var uploadSuceese = false

    /**
     * Read once when the fragment is constructed, with 2500 used when nothing is stored; the limit
     * is compared against totalDistance in meters.
     */
    val MaxMissionLength = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500).toDouble()

    fun setWaypointHisModeDialogListener(mListener: WaypointHisModeDialogListener) {
        this.listener = mListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The click handler `this` serves both shutdown and leftBtn, and onClick tells them apart
        // by view id.
        view = inflater.inflate(R.layout.h501m_mode_waypoint_his_dialog, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        view?.findViewById<ImageView>(R.id.shutdown)?.setOnClickListener(this)
        // Must be assigned before any waypoint is added, because totalDistance queries it.
        mission = app.h501mMission

        // initList clears the waypoint list, so each newly created view starts with no recorded
        // points.
        stepOne()
        initList()
        // Swallow touches so they do not reach the views below
        view?.setOnTouchListener { v, event -> true }

        return view
    }

    fun stepOne() {
        // Exactly one of the three step panels is visible at a time; the back arrow is hidden only
        // on step one because there is no earlier step.
        view?.findViewById<PercentLinearLayout>(R.id.stepOne)?.visibility = View.VISIBLE
        view?.findViewById<PercentLinearLayout>(R.id.stepTwo)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.stepThree)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.modedialogBack)?.visibility = View.GONE
        view?.findViewById<Button>(R.id.leftBtn)?.setOnClickListener(this)
        // Moves to step two only when the aircraft is connected and at least one waypoint exists;
        // otherwise a tip is posted and the panel stays on step one.
        view?.findViewById<Button>(R.id.rightBtn)?.setOnClickListener {
            if(!app.drone.airConnectionStatus.isAirConnection){
                val notReady = AlretraApplication.getApplication().resources.getString(R.string.disconnected)
                commNotify(notReady, 1000)
            }else if(waypoints.size > 0){
                stepTwo()
            }else{
                val notReady = AlretraDroneApplication.getApplication().getString(R.string.h501m_waypoint_his_tip15)
                commNotify(notReady, 1000)
            }
        }
    }

    private fun initList() {
        waypoints.clear()
        // The adapter wraps `waypoints` itself rather than a copy, which is why the later
        // notifyDataSetChanged calls are enough to refresh it.
        mAdapter = WaypointHisAdapter(activity, waypoints)
        mAdapter?.setOnDeleteListioner(this)
        view?.findViewById<ListView>(R.id.wpListView)?.setVerticalScrollBarEnabled(false)
        view?.findViewById<ListView>(R.id.wpListView)?.adapter = mAdapter!!
        // With TRANSCRIPT_MODE_ALWAYS_SCROLL, the list jumps to its end whenever the data changes,
        // so a newly added waypoint comes into view.
        view?.findViewById<ListView>(R.id.wpListView)?.transcriptMode = AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL
        view?.findViewById<ListView>(R.id.wpListView)?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val listView = view.findViewById<ListView>(R.id.wpListView)//无论如何，总是得到当前屏幕的可见view对象
                val last = listView?.lastVisiblePosition as Int
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })

    }

    fun stepTwo() {
        view?.findViewById<PercentLinearLayout>(R.id.stepOne)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.stepTwo)?.visibility = View.VISIBLE
        view?.findViewById<PercentLinearLayout>(R.id.stepThree)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.modedialogBack)?.visibility = View.VISIBLE
        // The back arrow is rebound on every entry to a step, so from step two it always returns
        // to step one.
        view?.findViewById<ImageView>(R.id.modedialogBack)?.setOnClickListener {
            stepOne()
        }
        // Requests an upload immediately and switches to step three; step three's button can send
        // the request again while uploadSuceese is still false.
        view?.findViewById<AppCompatButton>(R.id.wpSubmit)?.setOnClickListener {
            listener?.uploadWaypointHis(waypontType)
            stepThree()
        }
        // Resets the selection to type 1 every time step two is shown, discarding any earlier
        // choice.
        chooseType(1)
        view?.findViewById<AppCompatTextView>(R.id.followWaypoint)?.setOnClickListener {
            chooseType(1)
        }
        view?.findViewById<AppCompatTextView>(R.id.followWaypointPath)?.setOnClickListener {
            chooseType(2)
        }
    }

    private fun chooseType(type: Int) {
        waypontType = type
        // Swaps the checked drawable and title colour between the two options; any type other than
        // 1 highlights followWaypointPath.
        if (type == 1) {
            view?.findViewById<AppCompatTextView>(R.id.followWaypoint)?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            view?.findViewById<AppCompatTextView>(R.id.followWaypointPath)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatTextView>(R.id.followWaypoint)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
            view?.findViewById<AppCompatTextView>(R.id.followWaypointPath)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        } else {
            view?.findViewById<AppCompatTextView>(R.id.followWaypoint)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatTextView>(R.id.followWaypointPath)?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            view?.findViewById<AppCompatTextView>(R.id.followWaypoint)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<AppCompatTextView>(R.id.followWaypointPath)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
        }
    }

    /**
     * Measures from the first recorded waypoint's realLatLng to the given aircraft position. For
     * example, a gap of 0.4 m shows "0.0m", and anything from 1 m up uses the Length text of the
     * distance.
     */
    fun updateDistanceToFirst(airLatLng: LatLng) {
        val listSize = waypoints.size
        if (listSize > 0) {
            // The cast assumes every entry the listener returns is a Waypointh501m.
            val distance = GeoTools.getDistance((waypoints[0] as Waypointh501m).realLatLng, airLatLng)
            if(distance.valueInMeters() < 1){
                view?.findViewById<AppCompatTextView>(R.id.distanceToFirst)?.text = "0.0m"
            }else{
                view?.findViewById<AppCompatTextView>(R.id.distanceToFirst)?.text = distance.toString()
            }

        } else {
            // The empty-list text has a space before the unit, unlike the under-1 m text.
            view?.findViewById<AppCompatTextView>(R.id.distanceToFirst)?.text = "0.0 m"
        }
    }

    fun stepThree() {
        view?.findViewById<PercentLinearLayout>(R.id.stepOne)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.stepTwo)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.stepThree)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.modedialogBack)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.modedialogBack)?.setOnClickListener {
            stepTwo()
        }
        view?.findViewById<AppCompatButton>(R.id.wpUploadOrStart)?.setOnClickListener {
            // Taps that Utils.isFastClick flags under the "wpUploadOrStart" key with a 2000 window
            // are ignored, which keeps a double tap from sending two requests.
            if (Utils.isFastClick("wpUploadOrStart", 2000)) return@setOnClickListener
            // Before a successful upload, the button re-sends the upload, shows the spinner, and
            // disables itself until uploadResult re-enables it; after success, the same button
            // starts the mission.
            if (!uploadSuceese) {
                listener?.uploadWaypointHis(waypontType)
                view?.findViewById<ImageView>(R.id.upSuccess)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.upFalse)?.visibility = View.GONE
                view?.findViewById<AroundCircleBall>(R.id.uploading)?.visibility = View.VISIBLE
                view?.findViewById<AppCompatButton>(R.id.wpUploadOrStart)?.isEnabled = false
                view?.findViewById<AppCompatButton>(R.id.wpUploadOrStart)?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.black_half_bg))
            } else {
                listener?.startWaypointHis()
            }
        }
    }

    /**
     * Always re-enables the action button and restores its pressed background. On success it
     * records the result so the next tap starts the mission; on failure uploadSuceese stays false,
     * so the next tap retries the upload.
     */
    fun uploadResult(success: Boolean) {
        uploadSuceese = success
        view?.findViewById<AppCompatButton>(R.id.wpUploadOrStart)?.isEnabled = true
        view?.findViewById<AppCompatButton>(R.id.wpUploadOrStart)?.background = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_mode_press_bg)
        if (success) {
            view?.findViewById<ImageView>(R.id.upSuccess)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.upFalse)?.visibility = View.GONE
            view?.findViewById<AroundCircleBall>(R.id.uploading)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.uploadRelsut)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_waypoint_his_tip11)

            view?.findViewById<AppCompatButton>(R.id.wpUploadOrStart)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_waypoint_his_tip12)
            view?.findViewById<ImageView>(R.id.upSuccess)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_waypoint_upload_susess))
        } else {
            view?.findViewById<ImageView>(R.id.upSuccess)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.upFalse)?.visibility = View.VISIBLE
            view?.findViewById<AroundCircleBall>(R.id.uploading)?.visibility = View.GONE

            view?.findViewById<AppCompatTextView>(R.id.uploadRelsut)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_waypoint_his_tip10)
            view?.findViewById<AppCompatButton>(R.id.wpUploadOrStart)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_waypoint_his_tip8)
            view?.findViewById<ImageView>(R.id.upSuccess)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.h501m_waypoint_upload_falie))
        }
    }

    /**
     * Only failure changes the text; success leaves the panel as it is.
     */
    fun startWaypointHisResult(success: Boolean) {
        if (!success) {
            view?.findViewById<AppCompatTextView>(R.id.uploadRelsut)?.text = AlretraDroneApplication.getApplication().getString(R.string.alretra_501_waypoint_mode_failed_to_open)
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == com.exo.flyblackhawk.R.id.leftBtn) {
            // A repeat tap within 1000 that Utils.isCameraFastClick117 flags is dropped before any
            // checks run.
            if (Utils.isCameraFastClick117(1000)) return
            if (checkWaypoint()) {
                var lastPoint: Waypointh501m? = null
                if (waypoints.size > 0)
                    // The newest point is passed to the listener so it can build the next item
                    // relative to it; for the first point it receives null.
                    lastPoint = waypoints[waypoints.size - 1] as Waypointh501m
                val item: H501MMissionItem? = listener?.addWapointHis(lastPoint)
                if (item != null) {
                    // checkWaypoint already rejects altitudes below 10, so this warning fires only
                    // for a first point taken between 10 and 15, and the point is still added.
                    if (app.drone.airBaseParameters.altitude < 15 && waypoints.size == 0) {
                        val noFly = AlretraApplication.getApplication().getResources().getString(R.string.h501m_air_height_low_fly)
                        commNotify(noFly, 1000)
                    }

                    addWaypoint(item)

                }
            }
        } else if (id == com.exo.flyblackhawk.R.id.shutdown) {
            // Closing is delegated to the listener; this fragment does not remove itself.
            listener?.hintWaypointHis()
        }
    }

    fun addWaypoint(item: H501MMissionItem) {
        if (mAdapter != null) {
            // Builds a LatLng from airBaseParameters.z and y, in that order, and gives it to the
            // adapter before the list is redrawn.
            val z = app.drone.airBaseParameters.z
            val y = app.drone.airBaseParameters.y
            mAdapter!!.airHomeLatLng = LatLng(z,y)
        }
        waypoints!!.add(item)
        mAdapter?.notifyDataSetChanged()
        view?.findViewById<AppCompatTextView>(R.id.waypointNumber)?.text = waypoints!!.size.toString()
        // Recomputes the whole route after each addition, which also refreshes the distance label.
        totalDistance()
    }

    /**
     * Runs the checks in a fixed order and posts only the first failing reason: connection, motors
     * running, altitude of at least 10, good GPS, count, then length.
     */
    fun checkWaypoint(): Boolean {
        if(!app.drone.airConnectionStatus.isAirConnection){
            val notReady = AlretraApplication.getApplication().resources.getString(R.string.disconnected)
            commNotify(notReady, 1000)
            return false
        }
        if(!app.drone.airHeartBeat.isMotorRunning){
            val noFly = context?.getResources()!!.getString(R.string.alretra_501_open_fly)
            commNotify(noFly, 1000)
            return false
        }
        if(app.drone.airBaseParameters.altitude < 10){
            val noFly = AlretraApplication.getApplication().getResources().getString(R.string.h501m_air_height_notenough_10m)
            commNotify(noFly, 1000)
            return false
        }
        if(!app.drone.airGPS.isGpsSignalGood){
            val noFly = AlretraApplication.getApplication().getResources().getString(R.string.h501m_GPS_is_too_weak)
            commNotify(noFly, 1000)
            return false
        }
        // The count passes while the list holds 129 entries or fewer, so at most 130 waypoints can
        // be recorded.
        if(waypoints.size > 129 ){
            val notEnought = AlretraDroneApplication.getApplication().getString(R.string.h501m_waypoint_his_tip13)
            commNotify(notEnought, 1000)
            return false
        }
        // The comparison uses the total from before the candidate point is added, so a single
        // addition can carry the route past the limit.
        if(totalDistance > MaxMissionLength) {
            val notEnought = AlretraDroneApplication.getApplication().getString(R.string.h501m_waypoint_his_tip14)
            commNotify(notEnought, 1000)
            return false
        }
        return true
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    /**
     * A swipe delete only opens the confirmation dialog; the item is removed when the user
     * confirms.
     */
    override fun onDelete(position: Int, deleteId: Int) {
        showDeleteDialog(position)
    }

    override fun onDeleteItem(poistion: Int, item: Any?) {
    }

    override fun openDelete(open: Boolean, position: Int) {
        val listView = view?.findViewById<ListView>(R.id.wpListView)//无论如何，总是得到当前屏幕的可见view对象
        val firstVisiblePosition = listView?.firstVisiblePosition as Int
    }

    /**
     * Every row may be swiped for deletion.
     */
    override fun isCandelete(poistion: Int) = true

    override fun onSingleTapUp() {

    }

    /**
     * Rebuilds the total from zero each time, walking the list from the last entry to the first
     * and adding what mission.getDistanceFromLastWaypoint reports for each one, in meters. A total
     * under 1 m is shown as "0 m".
     */
    private fun totalDistance() {
        totalDistance = 0.0
        var size = waypoints!!.size
        if (size > 0) {
            while (size > 0) {
                // The cast assumes every entry is an H501MSpatialCoordItem.
                val waypoint = waypoints!![size - 1] as H501MSpatialCoordItem
                val distanceFromLastItem = mission.getDistanceFromLastWaypoint(waypoint)

                totalDistance += distanceFromLastItem.valueInMeters()
                size--
            }
        }
        if(totalDistance < 1){
            view?.findViewById<AppCompatTextView>(R.id.waypointDistance)?.text = "0 m"
        }else{
            view?.findViewById<AppCompatTextView>(R.id.waypointDistance)?.text = Length(totalDistance).toString()
        }
    }

    /**
     * Writes the text only when it differs, so repeated identical telemetry values do not reset
     * the view.
     */
    fun setAirHight(hightStr: String) {
        if(view?.findViewById<AppCompatTextView>(R.id.airHight)?.text != hightStr)
        view?.findViewById<AppCompatTextView>(R.id.airHight)?.setText(hightStr)
    }

    /**
     * Implemented by the host. This fragment calls uploadWaypointHis, startWaypointHis,
     * addWapointHis, deletWaypoint and hintWaypointHis; backWaypointHis is not called here.
     */
    interface WaypointHisModeDialogListener {
        fun backWaypointHis()
        fun uploadWaypointHis(state: Int)
        fun hintWaypointHis()
        fun startWaypointHis() //开启航点任务
        /**
         * Receives the current last waypoint, or null before the first point; a null result skips
         * the addition in onClick.
         */
        fun addWapointHis(item: Waypointh501m?): H501MMissionItem
        fun deletWaypoint(item: H501MMissionItem)
    }

    /**
     * Wraps the text and duration in a NotifyBean of SUGGEST_TYPE and publishes it as a
     * ALRETRA_ZINO_TIPS drone event, so whichever component listens for that event shows it.
     */
    fun commNotify(message: String, time: Int) {
        val air_select_model = app.drone.airBaseParameters.airSelectMode
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, time)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /**
     * The position is captured when the dialog opens and is used unchanged if the user confirms.
     */
    private fun showDeleteDialog(position: Int) {
        val horizontalDialog = DeleteTipsDialog(activity,
                resources.getString(R.string.title_alert),
                getString(R.string.waypoint_his_delete_tips),
                resources.getString(R.string.ok),
                resources.getString(R.string.cancel), 0)
        horizontalDialog.show(activity)
        horizontalDialog.setClicklistener(object : DeleteTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // The listener is told about the item before it is removed, so it receives the
                // object that is still in the list.
                listener?.deletWaypoint(waypoints[position])
                waypoints.removeAt(position)
                mAdapter?.notifyDataSetChanged()
                view?.findViewById<AppCompatTextView>(R.id.waypointNumber)?.text = waypoints.size.toString()
                // The count label and total distance are refreshed the same way as after an
                // addition.
                totalDistance()
                horizontalDialog.dismiss()
            }

            override fun doCancel() {
                horizontalDialog.dismiss()
            }
        })
    }
}
