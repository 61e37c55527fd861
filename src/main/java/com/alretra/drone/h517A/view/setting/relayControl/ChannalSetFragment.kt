/*
 * Shows a relay Wi-Fi channel screen for the drone. On view creation it registers for drone
 * events, reads the band flag from the relay heartbeat, fills a bar chart and a row of channel
 * buttons with that band's numbers, and starts a poll that asks the drone for signal data every 5
 * seconds. A Wi-Fi signal event posts message 10 to a main-looper handler, which feeds the signal
 * list to the chart and recolors the buttons so the selected entry stands out. Tapping a button
 * runs several checks and then opens a confirm dialog that sends the new channel and finishes the
 * host activity; onDestroy stops the poll and unregisters the listener.
 */
package com.alretra.drone.h517A.view.setting.relayControl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ChannalSetBinding
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.lang.ref.WeakReference

/**
 * Implements OnDroneListener so the drone's event source can call onDroneEvent; registration
 * happens in onCreateView and removal in onDestroy, so the listener spans the fragment's whole
 * life rather than just its view.
 */
class ChannalSetFragment : SettingBaseFragment(),AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mVDBind: ChannalSetBinding? = null
    /**
     * Created in onCreateView; before that, the safe call in onDroneEvent simply drops signal
     * updates.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Read once from preferences in onCreateView, like isDeveloperTest; either flag lets
     * setChannal proceed without a live aircraft connection.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * True when the relay heartbeat reports isChannel2_4G as 1. It chooses both the button layout
     * in setChannalNumber and the id table in showChannalSelect. It is read only once, so a band
     * change while the screen is open does not relayout the buttons.
     */
    private var isChannel2_4G = false

    /**
     * Main-looper handler used only for the polling runnable, kept apart from mMyHandler so
     * onDestroy can drop every pending poll with removeCallbacksAndMessages(null).
     */
    private val updateSignalHandler = Handler(Looper.getMainLooper())

    private val updateSignalRunnable = object : Runnable {
        override fun run() {
            // Picks the request by model string: H817CY uses the channel-list request, and every
            // other model uses the plain signal list. Replies come back later as drone events, not
            // as return values.
            val model = drone?.airBaseParameters?.airSelectMode
            if (model == "H817CY"){
                drone!!.sendMsgAPIH517A.getWifiSignalChannalList()
            } else {
                drone!!.sendMsgAPIH517A.getWifiSignalList()
            }
            // Reschedules itself, so the poll repeats every 5000 ms; the removal in onDestroy is
            // the only thing that stops it.
            updateSignalHandler.postDelayed(this, 5000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = ChannalSetBinding.inflate(inflater)
        mMyHandler = MyHandler(this)
        // The drone instance is shared through the application object, so this screen talks to the
        // same connection as the rest of the app.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        drone?.events?.addDroneListener(this)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        // 立即获取一次信号，之后每5秒刷新
        updateSignalHandler.postDelayed(updateSignalRunnable, 0)
        // Must be read before setChannalNumber, which branches on this flag.
        isChannel2_4G = drone?.relayHeartBeat?.isChannel2_4G == 1
        setChannalNumber()
        return mVDBind?.root
    }

    /**
     * Lays out the band's channels in two places, the chart's column list and each button's text
     * and click target. In 2.4G mode the chart gets 1 to 14 (1 until 15 stops before 15), and
     * buttons channal1 to channal14 send their own number. Otherwise the chart gets its own list
     * of 5 GHz numbers, buttons channal1 to channal9 send 36 through 165, and channal10 to
     * channal14 are hidden.
     */
    private fun setChannalNumber(){
        if (isChannel2_4G) {
            val channalNumbers = ArrayList<Int>()
            for (i in 1 until 15) {
                channalNumbers.add(i)
            }
            mVDBind?.mBarChart?.setChannalNumbers(channalNumbers)
            mVDBind?.channal1?.text = "1"
            mVDBind?.channal1?.setOnClickListener { setChannal(1) }
            mVDBind?.channal2?.text = "2"
            mVDBind?.channal2?.setOnClickListener { setChannal(2) }
            mVDBind?.channal3?.text = "3"
            mVDBind?.channal3?.setOnClickListener { setChannal(3) }
            mVDBind?.channal4?.text = "4"
            mVDBind?.channal4?.setOnClickListener { setChannal(4) }
            mVDBind?.channal5?.text = "5"
            mVDBind?.channal5?.setOnClickListener { setChannal(5) }
            mVDBind?.channal6?.text = "6"
            mVDBind?.channal6?.setOnClickListener { setChannal(6) }
            mVDBind?.channal7?.text = "7"
            mVDBind?.channal7?.setOnClickListener { setChannal(7) }
            mVDBind?.channal8?.text = "8"
            mVDBind?.channal8?.setOnClickListener { setChannal(8) }
            mVDBind?.channal9?.text = "9"
            mVDBind?.channal9?.setOnClickListener { setChannal(9) }
            mVDBind?.channal10?.text = "10"
            mVDBind?.channal10?.setOnClickListener { setChannal(10) }
            mVDBind?.channal11?.text = "11"
            mVDBind?.channal11?.setOnClickListener { setChannal(11) }
            mVDBind?.channal12?.text = "12"
            mVDBind?.channal12?.setOnClickListener { setChannal(12) }
            mVDBind?.channal13?.text = "13"
            mVDBind?.channal13?.setOnClickListener { setChannal(13) }
            mVDBind?.channal14?.text = "14"
            mVDBind?.channal14?.setOnClickListener { setChannal(14) }

            // These buttons are shown explicitly because the 5 GHz branch hides them.
            mVDBind?.channal10?.setVisibility(View.VISIBLE)
            mVDBind?.channal11?.setVisibility(View.VISIBLE)
            mVDBind?.channal12?.setVisibility(View.VISIBLE)
            mVDBind?.channal13?.setVisibility(View.VISIBLE)
            mVDBind?.channal14?.setVisibility(View.VISIBLE)
        } else {
            val channalNumbers = ArrayList<Int>()
            channalNumbers.add(36)
            channalNumbers.add(40)
            channalNumbers.add(44)
            channalNumbers.add(48)
            channalNumbers.add(149)
            channalNumbers.add(153)
            channalNumbers.add(157)
            channalNumbers.add(161)
            channalNumbers.add(165)
            mVDBind?.mBarChart?.setChannalNumbers(channalNumbers)
            // 手动设置文本和点击事件
            mVDBind?.channal1?.text = "36"
            mVDBind?.channal1?.setOnClickListener { setChannal(36) }
            mVDBind?.channal2?.text = "40"
            mVDBind?.channal2?.setOnClickListener { setChannal(40) }
            mVDBind?.channal3?.text = "44"
            mVDBind?.channal3?.setOnClickListener { setChannal(44) }
            mVDBind?.channal4?.text = "48"
            mVDBind?.channal4?.setOnClickListener { setChannal(48) }
            mVDBind?.channal5?.text = "149"
            mVDBind?.channal5?.setOnClickListener { setChannal(149) }
            mVDBind?.channal6?.text = "153"
            mVDBind?.channal6?.setOnClickListener { setChannal(153) }
            mVDBind?.channal7?.text = "157"
            mVDBind?.channal7?.setOnClickListener { setChannal(157) }
            mVDBind?.channal8?.text = "161"
            mVDBind?.channal8?.setOnClickListener { setChannal(161) }
            mVDBind?.channal9?.text = "165"
            mVDBind?.channal9?.setOnClickListener { setChannal(165) }
            // Only nine buttons are used in 5 GHz mode. GONE, rather than INVISIBLE, removes the
            // extra buttons from the layout so they take no space.
            mVDBind?.channal10?.setVisibility(View.GONE)
            mVDBind?.channal11?.setVisibility(View.GONE)
            mVDBind?.channal12?.setVisibility(View.GONE)
            mVDBind?.channal13?.setVisibility(View.GONE)
            mVDBind?.channal14?.setVisibility(View.GONE)
        }
    }

    /**
     * This may run off the main thread, so it only posts message 10 to mMyHandler and lets the
     * main thread touch the views. All other event types are ignored. The drone parameter shadows
     * the field, and the handler reads the field.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, `object`: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI -> {
                val msg = Message()
                msg.what = 10
                mMyHandler?.sendMessage(msg)
            }
            else -> {
            }
        }

    }

    /**
     * Inner class, so it reads this fragment's mVDBind and drone directly. The WeakReference check
     * skips the work once the referenced fragment is gone.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    10 -> {
                        // Chart data and button colors both come from the same airRelayAck list,
                        // read when the message is handled rather than taken from the event
                        // object.
                        mVDBind?.mBarChart?.setData(drone?.airRelayAck?.signalWifiList)
                        updateChoose()
                    }
                }
            }
        }
    }

    /**
     * Scans the whole signal list and keeps the param_id of the last entry whose param_value is 1,
     * so a later match overrides an earlier one; 0 means nothing is selected. For example, entries
     * (36,0), (149,1), (157,0) give 149. A null list recolors nothing, while an empty list still
     * resets the colors and passes 0.
     */
    fun updateChoose() {
        val signals = drone?.airRelayAck?.signalWifiList
        val count = drone?.airRelayAck?.signalWifiList?.size
        var selectChannal = 0
        if (count != null) {
            if (count > 0) {
                for (i in 0 until count) {
                    val signal = signals?.get(i)
                    if (signal != null && signal.param_value == 1) {
                        selectChannal = signal.param_id!!
                    }
                }
            }
            // Buttons are reset to white before the highlight so an earlier selection does not
            // stay colored.
            mVDBind?.channal1?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal2?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal3?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal4?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal5?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal6?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal7?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal8?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal9?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal10?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal11?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal12?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal13?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            mVDBind?.channal14?.setTextColor(
                ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white)
            )
            showChannalSelect(selectChannal)
        }
    }

    /**
     * Colors at most one button with signal_3, matching the channel id against the current band's
     * table. An id with no branch, such as 0, leaves every button white. It relies on updateChoose
     * having reset the colors first.
     */
    private fun showChannalSelect(channal:Int){
        if (isChannel2_4G){
            when(channal){
                // In 2.4G mode, ids 1 through 14 map in order onto buttons channal1 through
                // channal14.
                1 -> {
                    mVDBind?.channal1?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                2-> {
                    mVDBind?.channal2?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                3-> {
                    mVDBind?.channal3?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                4-> {
                    mVDBind?.channal4?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                5-> {
                    mVDBind?.channal5?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                6-> {
                    mVDBind?.channal6?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                7-> {
                    mVDBind?.channal7?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                8-> {
                    mVDBind?.channal8?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                9-> {
                    mVDBind?.channal9?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                10-> {
                    mVDBind?.channal10?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                11-> {
                    mVDBind?.channal11?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                12-> {
                    mVDBind?.channal12?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                13-> {
                    mVDBind?.channal13?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                14-> {
                    mVDBind?.channal14?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                else -> {
                }
            }
        } else {
            // In 5 GHz mode the id equals the button text; for example, 149 colors channal5.
            when(channal){
                36 -> {
                    mVDBind?.channal1?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                40-> {
                    mVDBind?.channal2?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                44-> {
                    mVDBind?.channal3?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                48-> {
                    mVDBind?.channal4?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                149-> {
                    mVDBind?.channal5?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                153-> {
                    mVDBind?.channal6?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                157-> {
                    mVDBind?.channal7?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                161-> {
                    mVDBind?.channal8?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                165-> {
                    mVDBind?.channal9?.setTextColor(
                        ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
                    )
                }
                else -> {}
            }
        }

    }

    /**
     * Stops the poll first so no further requests are sent, then unregisters the listener added in
     * onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateSignalHandler.removeCallbacksAndMessages(null)
        drone!!.events.removeDroneListener(this)
    }

    /**
     * Gate for button taps; a null channel does nothing. airIsConnection runs first in the ||, so
     * a disconnected developer still sees the disconnected toast but continues. Next it requires a
     * non-empty signal list, stopped motors and no recording, and each failure shows its own toast
     * and returns before any dialog opens.
     */
    fun setChannal(channal:Int?) {
        if ((channal != null) && (airIsConnection() || this.isDeveloperMode || this.isDeveloperTest)) {
            val list = drone?.airRelayAck?.signalWifiList
            if (list == null || list.size < 1) {
                app?.toastUtil?.showToast(
                    activity,
                    resources.getString(R.string.zino_setting_wifi_signal_nodata)
                )
                return
            }
            if (drone?.airHeartBeat?.isMotorRunning!!) {
                app?.toastUtil?.showToast(
                    activity,
                    AlretraApplication.getApplication().getResources()
                        .getString(R.string.alretra_501_air_is_running)
                )
                return
            }
            if (drone?.airMode?.isRecord!!) {
                app?.toastUtil?.showToast(
                    activity,
                    AlretraApplication.getApplication().getResources()
                        .getString(R.string.zino_setting_wifi_signal_on_record)
                )
                return
            }
            showChangeDialog(channal)
        }
    }

    /**
     * Nothing is sent until the user confirms; cancel only dismisses the dialog.
     */
    private fun showChangeDialog(channal:Int) {
        val mapChooseDialog = MapChooseDialog(
            activity,
            resources.getString(R.string.zino_setting_wifi_signal_title),
            resources.getString(R.string.zino_setting_wifi_signal_tip3),
            resources.getString(R.string.settings),
            resources.getString(R.string.cancel),
            0
        )
        mapChooseDialog.show(activity)
        mapChooseDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                val model = drone?.airBaseParameters?.airSelectMode
                // Uses the same H817CY test as the poll to choose which set request carries the
                // channel.
                if (model == "H817CY"){
                    drone!!.sendMsgAPIH517A.setWifiSignalChannalList(channal)
                } else {
                    drone!!.sendMsgAPIH517A.setWifiSignalList(channal)
                }
                mapChooseDialog.dismiss()
                // Finishing the host activity closes this screen, which tears down this fragment
                // and ends the poll through onDestroy.
                activity?.finish()
            }

            override fun doCancel() {
                mapChooseDialog.dismiss()
            }
        })
    }

    /**
     * Returns the aircraft connection state and, as a side effect, shows the disconnected toast
     * when it is false.
     */
    private fun airIsConnection(): Boolean {
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            app?.toastUtil?.showToast(activity, resources.getString(R.string.h_air_disconnected))
            return false
        }
        return true
    }

}
