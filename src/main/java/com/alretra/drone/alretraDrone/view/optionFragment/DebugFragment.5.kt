/*
 * Shows a developer settings page that mirrors stored boolean flags as switch images and shows
 * live flight counters from the drone. updateSetImg is the one place that syncs the screen with
 * the stored flags: it reads each key from PreferencesUtils, updates the matching switch image,
 * and shows or hides the row groups tied to some flags. It also refreshes the cached flags and
 * starts daikuanRunnable when its flag is on. onDroneEvent receives SDK callbacks, moves to the UI
 * thread and writes the decoded values into text views. commNotify sends a tip back out through
 * the drone's event bus.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class DebugFragment: Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Root used for every lookup in this class; all lookups go through ?. so while it is null,
     * every update is silently skipped.
     */
    private var view: View? = null

    /**
     * Cached from preferences when the fragment is constructed, then reread in updateSetImg, so
     * the field can lag behind the stored value until that method runs.
     */
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    private var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)

    /**
     * Mirror of the DEV_DEVELOPER_YUNTAI_TEST preference, refreshed in updateSetImg and shown on
     * the frequencyTest switch.
     */
    private var yuntaiTest = false

    /**
     * When null, commNotify sends nothing, because the safe call skips the event.
     */
    private var drone: AlretraDrone? = null

    /**
     * Mirror of DEV_DEVELOPER_WIFI_SET; when true, updateSetImg restarts daikuanRunnable on the
     * main-looper handler below.
     */
    private var daikuanTest = false
    private val daikuanHandler = Handler(Looper.getMainLooper())


    /**
     * Wraps the text in a NotifyBean of suggestion type and sends it as a ALRETRA_ZINO_TIPS event,
     * so whoever listens on the drone's events shows it for the given duration.
     */
    fun commNotify(message: String, duration: Int){
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,notifyBean)
    }


    /**
     * Created lazily on first use and then reused, so repeated taps never stack several dialogs.
     */
    private var showVideoInfoDialog:ShowVideoInfoDialog? = null
    /**
     * Returns early if the dialog is already visible. requireActivity throws if the fragment is
     * not attached, so call this only while it is added.
     */
    private fun showVideoInfoAllDialog(){
        if(showVideoInfoDialog?.isShowing == true){
            return
        }

        if(showVideoInfoDialog == null){
            showVideoInfoDialog = ShowVideoInfoDialog(requireActivity())
        }
        showVideoInfoDialog?.show()
    }

    /**
     * Call this after the root view exists and after any flag changes; each ImageView shows one
     * stored key through setImgStatus, and every key defaults to false when it is missing.
     */
    private fun updateSetImg(){
        view?.findViewById<ImageView>(R.id.focusUpdate)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false))
        }
        view?.findViewById<ImageView>(R.id.allUpdate)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false))
        }
        view?.findViewById<ImageView>(R.id.flyLog)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false))
        }
        view?.findViewById<ImageView>(R.id.closeDC)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false))
        }
        view?.findViewById<ImageView>(R.id.detectTest)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DETECT_LOG2", false))
        }
        view?.findViewById<ImageView>(R.id.daikuanData)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false))
        }

        view?.findViewById<ImageView>(R.id.showVerticalScreen)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false))
        }

        view?.findViewById<ImageView>(R.id.showFPV)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false))
        }

        view?.findViewById<ImageView>(R.id.showRocket)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("SHOWPICH", false))
        }

        // Reread here so the cached flag matches the value the switch image was just drawn from;
        // it then drives the visibility of the pitch and roll rows.
        showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)

        if(!showRocket){
            view?.findViewById<AppCompatTextView>(R.id.rocketData)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.rollData)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rollDataLine)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rocketDataLine)?.visibility = View.GONE
        }else{
            view?.findViewById<AppCompatTextView>(R.id.rocketData)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.rollData)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.rollDataLine)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.rocketDataLine)?.visibility = View.VISIBLE
        }

        // Same pattern for the detection log: one flag controls seven rows and their divider lines
        // together, so they are always shown or hidden as a block.
        detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
        view?.findViewById<ImageView>(R.id.detectLogImg)?.let {
            setImgStatus(it, detectLog)
        }

        if(detectLog){
            view?.findViewById<RelativeLayout>(R.id.detectLogRoot)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog2Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog3Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog4Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog5Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog6Root)?.visibility = View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.detectLog7Root)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLogLine)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog2Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog3Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog4Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog5Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog6Line)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.detectLog7Line)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<RelativeLayout>(R.id.detectLogRoot)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog2Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog3Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog4Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog5Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog6Root)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.detectLog7Root)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLogLine)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog2Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog3Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog4Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog5Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog6Line)?.visibility = View.GONE
            view?.findViewById<View>(R.id.detectLog7Line)?.visibility = View.GONE
        }

        // When true, the three band labels are shown; when false or unset, they are removed from
        // the layout with GONE.
        val isFb = PreferencesUtils.getInstance().getBoolean("ALRETRA_SWITCH_23_G_24_G",false)
        if(isFb){
            view?.findViewById<AppCompatTextView>(R.id.fb23g)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.fb24g)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.fb58g)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<AppCompatTextView>(R.id.fb23g)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.fb24g)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.fb58g)?.visibility = View.GONE
        }

        yuntaiTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
        view?.findViewById<ImageView>(R.id.frequencyTest)?.let { setImgStatus(it, yuntaiTest) }
        daikuanTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET",false)
        // removeCallbacksAndMessages(null) clears everything pending on this handler first, so
        // calling updateSetImg again restarts a single run instead of queuing duplicates; the
        // delay of 0 runs it on the next main-loop pass.
        if(daikuanTest){
            daikuanHandler.removeCallbacksAndMessages(null)
            daikuanHandler.postDelayed(daikuanRunnable,0)
        }
        view?.findViewById<ImageView>(R.id.daikuanData)?.let { setImgStatus(it, daikuanTest) }

        view?.findViewById<ImageView>(R.id.showVerticalScreen)?.let {
            setImgStatus(it, PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false))
        }

    }

    /**
     * Maps a flag to one of the two switch drawables; every switch in updateSetImg goes through
     * here, so the on and off look stays the same everywhere.
     */
    private fun setImgStatus(view: ImageView,open:Boolean){
        if(open){
            view.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else{
            view.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * SDK callback that may arrive on any thread. Only ENPTY_INFO is handled, and every other
     * event type is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType,drone: AlretraDrone,mObject: Any?) {
        // All view writes are posted to the UI thread. requireActivity throws if the fragment is
        // detached when an event arrives.
        requireActivity().runOnUiThread {
            when (event) {
                AlretraDroneInterfaces.DroneEventsType.ENPTY_INFO->{
                    // Shows accPRAInfo offset by 50, so a raw value of 80 is displayed as 30.
                    view?.findViewById<AppCompatTextView>(R.id.praDecode)?.text = (drone.alretraDataTool.accPRAInfo - 50).toString()
                    view?.findViewById<AppCompatTextView>(R.id.timeDecode)?.text = drone.alretraDataTool.accFcTime.toString()
                    var min = 0
                    // accFcTime is divided by 1000 to get whole seconds, and any remainder is
                    // dropped. Then sec is taken modulo 60 and min is divided by 60; for 125000,
                    // min is 125, sec is 5 and min becomes 2.
                    min = (drone.alretraDataTool.accFcTime / 1000).toInt()
                    var sec = min % 60
                    min /= 60
                    // The seconds are not zero-padded, so 125000 is shown as "2:5", not "2:05".
                    view?.findViewById<AppCompatTextView>(R.id.flyTime)?.text = "$min:$sec"
                }
                else->{

                }
            }
        }
    }
}
