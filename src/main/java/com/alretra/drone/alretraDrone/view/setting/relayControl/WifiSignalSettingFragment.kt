/*
 * Shows a page of nine selectable entries with a bar chart of Wi‑Fi signal data read from the
 * drone's relay. A self-reposting runnable asks the drone for the signal list every 5 seconds.
 * When the drone reports a signal update, the event is passed to MyHandler, which redraws the
 * chart and highlights the active entry on the main thread. Tapping an entry runs several state
 * checks, then opens a confirmation dialog whose confirm action sends the chosen value and closes
 * the host activity. onCreateView sets up the drone, app and view fields that every other method
 * reads, and onDestroy stops the polling and the event subscription.
 */
package com.alretra.drone.alretraDrone.view.setting.relayControl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.alretraDrone.view.widgets.MBarChart
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener

import java.lang.ref.WeakReference

/**
 * Registers itself as a drone listener so it receives signal-update events while the page is
 * alive.
 */
class WifiSignalSettingFragment : SettingBaseFragment(), OnDroneListener {

    internal var mView: View? = null
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    internal var mMyHandler: MyHandler? = null

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the polling runnable runs on that thread.
     */
    private val updateSignalHandler = Handler()

    /**
     * Each run sends one list request and then schedules itself again after 5000 ms, so polling
     * never ends on its own; only removing callbacks in onDestroy stops it.
     */
    private val updateSignalRunnable = object : Runnable {

        override fun run() {
            drone!!.mavLinkSendMessageh501m.getWifiSignalList()
            updateSignalHandler.postDelayed(this, 5000)
        }
    }

    /**
     * Only the signal-update event is acted on; it becomes message code 10 for MyHandler, so the
     * view work happens on the main looper rather than on the caller's thread. Events that arrive
     * while mMyHandler is still null are dropped.
     */
    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            ALRETRA_ZINO_UPDATE_SIGNAL_WIFI -> {
                val msg = Message()
                msg.what = 10
                mMyHandler?.sendMessage(msg)
            }
            else -> {
            }
        }
    }

    /**
     * The handler is created before the listener is registered, so events that follow registration
     * can always be forwarded; a delay of 0 sends the first request on the handler's next loop
     * pass instead of waiting 5 seconds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.h117_setting_wifi_signal, container, false)
        mMyHandler = MyHandler(this)
        app = (activity?.application) as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        updateSignalHandler.postDelayed(updateSignalRunnable, 0)

        // The nine labels map to fixed values 36, 40, 44, 48, 149, 153, 157, 161 and 165 in order;
        // the same mapping is repeated in updateChoose's when, so both must change together.
        val channal_1 = mView?.findViewById<TextView>(R.id.channal_1)
        if (channal_1 != null) {
            channal_1.setOnClickListener { setChannal(36) }
        }

        val channal_2 = mView?.findViewById<TextView>(R.id.channal_2)
        if (channal_2 != null) {
            channal_2.setOnClickListener { setChannal(40) }
        }

        val channal_3 = mView?.findViewById<TextView>(R.id.channal_3)
        if (channal_3 != null) {
            channal_3.setOnClickListener { setChannal(44) }
        }

        val channal_4 = mView?.findViewById<TextView>(R.id.channal_4)
        if (channal_4 != null) {
            channal_4.setOnClickListener { setChannal(48) }
        }

        val channal_5 = mView?.findViewById<TextView>(R.id.channal_5)
        if (channal_5 != null) {
            channal_5.setOnClickListener { setChannal(149) }
        }

        val channal_6 = mView?.findViewById<TextView>(R.id.channal_6)
        if (channal_6 != null) {
            channal_6.setOnClickListener { setChannal(153) }
        }

        val channal_7 = mView?.findViewById<TextView>(R.id.channal_7)
        if (channal_7 != null) {
            channal_7.setOnClickListener { setChannal(157) }
        }

        val channal_8 = mView?.findViewById<TextView>(R.id.channal_8)
        if (channal_8 != null) {
            channal_8.setOnClickListener { setChannal(161) }
        }

        val channal_9 = mView?.findViewById<TextView>(R.id.channal_9)
        if (channal_9 != null) {
            channal_9.setOnClickListener { setChannal(165) }
        }

        return mView
    }

    /**
     * The checks run in order: null id, link state, a non-empty signal list, motors not running,
     * not recording. Each failure shows a toast and returns, so the dialog appears only when all
     * of them pass; a tap before the first poll reply gets the no-data toast.
     */
    fun setChannal(channalId: Int?) {
        if (channalId == null) return
        if (!airIsConnection()) return

        val signalWifiList = drone?.airRelayAck?.signalWifiList
        if (signalWifiList == null || signalWifiList.size < 1) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_setting_wifi_signal_nodata))
            return
        }

        if (drone?.airHeartBeat?.isMotorRunning!!) {
            app?.toastUtil?.showToast(activity, AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running))
            return
        }

        if (drone?.airMode?.isRecord!!) {
            app?.toastUtil?.showToast(activity, AlretraApplication.getApplication().resources.getString(R.string.zino_setting_wifi_signal_on_record))
            return
        }

        showChangeDialog(channalId)

    }

    /**
     * Shows the disconnected toast and returns false when the air connection flag is false;
     * otherwise returns true without side effects.
     */
    private fun airIsConnection(): Boolean {
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.h_air_disconnected))
            return false
        }
        return true
    }

    /**
     * Takes the param_id of the entry whose param_value is 1; if several match, the last one wins,
     * and if none match, signalChoose stays 0, every label stays white and nothing is highlighted.
     * Returns early when the list is null.
     */
    fun updateChoose() {
        val signalWifiList = drone?.airRelayAck?.signalWifiList
        val size = drone?.airRelayAck?.signalWifiList?.size ?: return

        var signalChoose = 0
        // The scan runs whenever the list has at least one entry: size 3 checks all three, and
        // size 1 checks its single entry.
        if (size > 0) {
            for (i in 0 until size) {
                val relayWiFi = signalWifiList?.get(i)
                if (relayWiFi != null) {
                    if (relayWiFi.param_value == 1) {
                        signalChoose = relayWiFi.param_id!!
                    }
                }
            }
        }

        // All labels are reset to white first, so after each update exactly one label, or none,
        // carries the highlight colour.
        mView?.findViewById<TextView>(R.id.channal_1)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_2)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_3)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_4)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_5)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_6)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_7)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_8)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
        mView?.findViewById<TextView>(R.id.channal_9)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))

        // Example: an entry with param_id 149 and param_value 1 colours channal_5 with signal_3;
        // any value outside the nine leaves all labels white.
        when (signalChoose) {
            36 -> mView?.findViewById<TextView>(R.id.channal_1)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            40 -> mView?.findViewById<TextView>(R.id.channal_2)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            44 -> mView?.findViewById<TextView>(R.id.channal_3)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            48 -> mView?.findViewById<TextView>(R.id.channal_4)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            149 -> mView?.findViewById<TextView>(R.id.channal_5)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            153 -> mView?.findViewById<TextView>(R.id.channal_6)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            157 -> mView?.findViewById<TextView>(R.id.channal_7)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            161 -> mView?.findViewById<TextView>(R.id.channal_8)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
            165 -> mView?.findViewById<TextView>(R.id.channal_9)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3))
        }
    }

    /**
     * Removing callbacks with a null token clears every pending post, including the self-reposting
     * runnable. Unregistering the listener stops further events from reaching MyHandler.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateSignalHandler.removeCallbacksAndMessages(null)
        drone!!.events.removeDroneListener(this)
    }

    /**
     * The dialog's last argument is 0. On confirm, airSelectMode "H817CY" sends the value through
     * setWifiSignalChannalList and every other mode uses setWifiSignalList.
     */
    private fun showChangeDialog(channalId: Int) {
        val mapChooseDialog = MapChooseDialog(activity,
                resources.getString(R.string.zino_setting_wifi_signal_title),
                resources.getString(R.string.zino_setting_wifi_signal_tip3),
                resources.getString(R.string.settings),
                resources.getString(R.string.cancel),
                0)
        mapChooseDialog.show(activity)
        mapChooseDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                when (drone?.airBaseParameters?.airSelectMode) {
                    "H817CY" -> drone!!.mavLinkSendMessageh501m.setWifiSignalChannalList(channalId)
                    else -> drone!!.mavLinkSendMessageh501m.setWifiSignalList(channalId)
                }
                mapChooseDialog.dismiss()
                // Reuses the dialog's body text as a 5000 ms suggestion tip and broadcasts it as a
                // ALRETRA_ZINO_TIPS drone event, so another listener can show it after this
                // activity finishes.
                val bean = NotifyBean(resources.getString(R.string.zino_setting_wifi_signal_tip3), AnimMessage.SUGGEST_TYPE, 5000)
                app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, bean)
                // Finishing the host activity ends this page, which leads on to onDestroy and the
                // cleanup there.
                activity?.finish()
            }

            override fun doCancel() {
                mapChooseDialog.dismiss()
            }
        })
    }

    /**
     * Bound to the main looper, so handleMessage always touches views on the UI thread whatever
     * thread posted the message. The fragment is held weakly and the work is skipped once it has
     * been collected. As an inner class, it reads mView and drone from the enclosing fragment.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    10 -> {
                        // The chart receives the current list, which may be null, before
                        // updateChoose refreshes the highlight from that same list.
                        mView?.findViewById<MBarChart>(R.id.mBarChart)?.setData(drone?.airRelayAck?.signalWifiList)
                        updateChoose()
                    }
                }
            }
        }
    }
}
