/*
 * Shows the Wi-Fi networks a relay reports and sends the user's chosen one back to it. Asking for
 * the list sends a relayer instruction, then shows an overlay and disables the buttons. The reply
 * or a timeout arrives through onDroneEvent and restores the controls. Picking a row stores its
 * SSID, and the reset button sends a set-Wi-Fi instruction. A success event posts a delayed
 * runnable, and that runnable, through the main-thread handler, fires an event to close the
 * settings dialog. The drone listener is added in init and removed in onDestroy.
 */
package com.alretra.drone.h517A.view.setting.relayControl

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517a501SettingRelayDialogListBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.RelayWifiItem
import com.bridalor.utils.AirType

class RelayWifiFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    private var wifiManager: WifiManager? = null
    /**
     * Holds the SSID text of the last tapped row. The empty string means nothing is picked yet,
     * and the reset button then only logs.
     */
    private var selectItem: String = ""
    /**
     * Holds the last tapped row position, or -1 before any tap. Message 2 hands it to the adapter.
     */
    private var listViewScrollItem = -1
    private var mMyAdapter: MyAdapter? = null
    private var listener: OnRelayClickCallback? = null
    /**
     * The binding is inflated in onCreateView before init runs, so every view access in this class
     * goes through it with safe calls.
     */
    private var mVDBind: H517a501SettingRelayDialogListBinding?=null

    /**
     * init must run after the binding exists, because it wires listeners onto the bound views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mVDBind= H517a501SettingRelayDialogListBinding.inflate(inflater)
        init()
        return mVDBind?.root
    }

    /**
     * Takes the drone from the application object and wires the list, refresh, reset and overlay
     * clicks to the shared listeners. It starts a list request for a Wi-Fi link, picks the tip
     * text by model and then subscribes to drone events.
     */
    private fun init() {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        mVDBind?.alretraRelayListView?.onItemClickListener = onItemClickListener
        mVDBind?.alretraRelayRefresh?.setOnClickListener(onClickListener)
        mVDBind?.alretraRelayReset?.setOnClickListener(onClickListener)
        mVDBind?.alretraRelayDialogLay?.setOnClickListener(onClickListener)

        // connection type 1: connected over Wi-Fi
        if (drone?.airConnectionStatus?.connectionType == 1) {
            getWifiList()
        }
        // The H817CY mode string is checked before the H717 family, so that mode gets its own tip
        // even if it were also an H717 type. Other models keep the layout's default text.
        val airSelectMode = drone?.airBaseParameters?.getAirSelectMode()
        if (airSelectMode == "H817CY"){
            mVDBind?.connectTips?.text=getString(R.string.h117p_connect_wifi_tip1)
        }else if (AirType.isH717Type(drone)){
            mVDBind?.connectTips?.text=getString(R.string.h717_connect_tip1)
        }
        // From here on, onDroneEvent receives relay replies until onDestroy removes this listener.
        drone?.events?.addDroneListener(this@RelayWifiFragment)
    }


    /**
     * Adapter over the relay's reported networks. A new one is built for every list reply, so a
     * refresh never mutates an old list.
     */
    inner class MyAdapter(private val context: Context, private val mList: List<RelayWifiItem>) : BaseAdapter() {
        private var defaultSelection = -1
        private var isSelectItem = false
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItem(position: Int): Any {
            return position
        }

        /**
         * Returns the RelayWifiItem itself, which the click handler needs for its SSID text.
         * getItem only returns the position.
         */
        fun getScanResult(position: Int): RelayWifiItem {
            return mList[position]
        }

        override fun getCount(): Int {
            return mList.size
        }

        /**
         * Recycles rows through a ViewHold stored in the view tag. A fresh row is inflated only
         * when no convertView is given. The TextView is rebound with the SSID on every call, and
         * each bind is logged.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val hold: ViewHold

            if (convertView == null) {
                hold = ViewHold()
                view = LayoutInflater.from(context).inflate(R.layout.alretra_501_setting_relay_dialog_list_item, null)
                hold.mTextView = view.findViewById<View>(R.id.alretraRelayListViewItem) as TextView
                view.tag = hold
            } else {
                view = convertView
                hold = convertView.tag as ViewHold
            }
            hold.mTextView?.text = mList[position].getRelayWifiListItem()
            LogX.e("adtapte wifi列表" + mList[position].getRelayWifiListItem())
            return view
        }

        /**
         * Records the chosen position and clears isSelectItem. A position outside the checked
         * range, such as the initial -1, leaves the old selection in place.
         */
        fun setSelectPosition(position: Int) {
            if (position in 0..mList.size) {
                defaultSelection = position
                isSelectItem=false
            }
        }
    }

    private class ViewHold {
        var mTextView: TextView? = null
    }

    /**
     * Runs on a row tap. It stores the row's SSID and position, then posts message 2 so the
     * adapter refresh runs through the handler on the main looper.
     */
    private val onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        val scanResult = mMyAdapter?.getScanResult(position)
        // The non-null assertion throws if no adapter has been built yet or the item's text is
        // null.
        selectItem = scanResult?.relayWifiListItem!!
        mMyAdapter?.setSelectPosition(position)
        listViewScrollItem = position
        val message = Message()
        message.what = 2
        handler.sendMessage(message)
    }
    /**
     * 获取wifi列表
     */
    fun getWifiList() {
        // Detaches the old adapter and clears the list's views, so stale networks vanish while the
        // request is pending.
        mVDBind?.alretraRelayListView?.adapter = null
        mVDBind?.alretraRelayListView?.removeAllViewsInLayout()
        mVDBind?.alretraRelayListView?.postInvalidate()
        mVDBind?.alretraRelayRefresh?.isClickable = false
        mVDBind?.alretraRelayRefresh?.isEnabled = false
        mVDBind?.alretraRelayDialogLay?.visibility = View.VISIBLE
        // The answer does not come back here. It arrives later as a ALRETRA_RELAY_WIFI_LIST or
        // ALRETRA_REQUEST_WIFI_LIST_TIME_OUT event in onDroneEvent, which hides the overlay again.
        drone?.sendInstructionAirH517A?.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_REQUEST_WIFI_LIST)

        mMyAdapter?.notifyDataSetChanged()
    }

    /**
     * Shared by the refresh, reset and overlay views. The overlay's id matches no branch, so
     * tapping it does nothing and only absorbs clicks while a request runs.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id){
            R.id.alretraRelayRefresh->getWifiList()
            // Both buttons are disabled and the overlay shown until a success, failure or
            // set-timeout event re-enables them.
            R.id.alretraRelayReset->{
                if (selectItem != "") {
                    mVDBind?.alretraRelayReset?.setClickable(false)
                    mVDBind?.alretraRelayReset?.isEnabled = false
                    mVDBind?.alretraRelayRefresh?.isEnabled = false
                    mVDBind?.alretraRelayRefresh?.isClickable = false
                    mVDBind?.alretraRelayDialogLay?.visibility = View.VISIBLE
                    // The key and SSID are written onto the drone's relay list before the
                    // set-Wi-Fi instruction is sent. The key is a fixed string, not user input.
                    drone?.relayList?.relayerKey = "12345678"
                    drone?.relayList?.relayerSSID = selectItem
                    drone?.sendInstructionAirH517A?.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_SET_WIFI)
                } else {
                    LogX.e("ssid 为空")
                }
            }
        }
    }


    /**
     * Bound to the main looper, so messages from the runnable and the click listener always touch
     * views on the UI thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Asks listeners to close the settings dialog, with 0 as the event payload. It is
                // skipped once app is null.
                1 -> {
                    if (app != null) {
                        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0)
                        drone?.airBaseParameters?.getAirSelectMode()
                    }
                }
                // Reapplies the stored row position, then invalidates and refreshes the list so
                // the rows redraw.
                2 -> {
                    if (mMyAdapter != null) {
                        mMyAdapter?.setSelectPosition(listViewScrollItem)
                        mMyAdapter?.notifyDataSetInvalidated()
                        mMyAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * Posted 200 ms after a successful set, so the success tip is raised before the dialog-close
     * message goes out.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
            // Removes any other pending posts of this runnable, so one success closes the dialog
            // once even if several were queued.
            handler.removeCallbacks(this)
        }
    }

    /**
     * Shows a toast through the application context, so it works without relying on this
     * fragment's own context.
     */
    fun commNotify(message:String,duration:Int){
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(),message,duration)
    }

    /**
     * Receives every drone event but reacts only to relay list, set-result, timeout and update
     * events. Each branch that ends a request hides the overlay and re-enables what that request
     * disabled.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_WIFI_LIST -> {
                // Builds a fresh adapter from the list carried by the drone's relay
                // acknowledgement. requireActivity throws IllegalStateException if the reply
                // arrives after the fragment detached.
                mMyAdapter = MyAdapter(requireActivity(), drone.airRelayAck.getRelayWifiLists())
                mVDBind?.alretraRelayListView?.adapter = mMyAdapter
                mVDBind?.alretraRelayRefresh?.isClickable = true
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            // Re-enables both buttons, then raises a model-specific description tip for 3000 ms.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS -> {
                mVDBind?.alretraRelayReset?.setClickable(true)
                mVDBind?.alretraRelayReset?.setEnabled(true)
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.setClickable(true)
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
                LogX.e("设置成功")
                if (AirType.isH717Type(drone)){
                    val msg:String? =app?.resources?.getString(R.string.synchLeas_text2)
                    val synchLeas_text2 = NotifyBean(msg, AnimMessage.DESC_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                            synchLeas_text2)
                }else{
                    val msg:String? =app?.resources?.getString(R.string.h117p_wifi_set)
                    val synchLeas_text2 = NotifyBean(msg, AnimMessage.DESC_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                            synchLeas_text2)
                }
                // Delays the close-dialog message by 200 ms through mRunnable.
                handler.postDelayed(mRunnable, 200)
            }
            // Failure shows a 1200 ms toast plus a 3000 ms suggestion tip, both with the same
            // model-specific text, then unlocks the controls.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED -> {
                LogX.e("设置失败")
                if (AirType.isH717Type(drone)){
                    commNotify(app!!.resources.getString(R.string.synchLeas_text3), 1200)
                    val synchLeas_text2 = NotifyBean(app?.resources?.getString(R.string.synchLeas_text3), AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, synchLeas_text2)

                }else{
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_2), 1200)
                    val synchLeas_text2 = NotifyBean(app?.resources?.getString(R.string.h117p_wifi_set_2), AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, synchLeas_text2)

                }
                mVDBind?.alretraRelayReset?.setClickable(true)
                mVDBind?.alretraRelayReset?.setEnabled(true)
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.setClickable(true)
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            // A list timeout re-enables only refresh, because getWifiList never disabled reset.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_REQUEST_WIFI_LIST_TIME_OUT -> {
                LogX.e("请求WiFi列表超时")
                if (AirType.isH717Type(drone)){
                    commNotify(app!!.resources.getString(R.string.synchLeas_text4), 1200)
                    val synchLeas_text2 = NotifyBean(app?.resources?.getString(R.string.synchLeas_text4), AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, synchLeas_text2)
                }else{
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_3), 1200)
                    val synchLeas_text2 = NotifyBean(app?.resources?.getString(R.string.h117p_wifi_set_3), AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, synchLeas_text2)
                }
                // The list stays empty here, since getWifiList already cleared the adapter and no
                // new one is built.
                mVDBind?.alretraRelayRefresh?.isClickable = true
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            // Uses the same text as the list timeout for each model, but also re-enables reset,
            // because the set request disabled it.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_TIME_OUT -> {
                LogX.e("设置WiFi超时")
                if (AirType.isH717Type(drone)){
                    commNotify(app!!.resources.getString(R.string.synchLeas_text4), 1200)
                    val synchLeas_text2 = NotifyBean(app?.resources?.getString(R.string.synchLeas_text4), AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, synchLeas_text2)
                }else{
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_3), 1200)
                    val synchLeas_text2 = NotifyBean(app?.resources?.getString(R.string.h117p_wifi_set_3), AnimMessage.SUGGEST_TYPE, 3000)
                    app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, synchLeas_text2)
                }
                mVDBind?.alretraRelayReset?.setClickable(true)
                mVDBind?.alretraRelayReset?.setEnabled(true)
                mVDBind?.alretraRelayRefresh?.isEnabled = true
                mVDBind?.alretraRelayRefresh?.setClickable(true)
                mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
            }
            // Only redraws the current rows from the list the adapter already holds.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_UPDATE ->{
                mMyAdapter?.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    interface OnRelayClickCallback {
        fun onBack()
    }

    /**
     * Unsubscribing stops events from touching this fragment's views. Removing the pending
     * runnable keeps a late close-dialog message from firing after destruction.
     */
    override fun onDestroy() {
        mVDBind?.alretraRelayDialogLay?.visibility = View.GONE
        drone?.events?.removeDroneListener(this@RelayWifiFragment)
        handler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    /**
     * Below API 23 the host activity is cast to OnRelayClickCallback here. The cast throws
     * ClassCastException if the host does not implement it.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener = activity as OnRelayClickCallback
        }
    }

    /**
     * Casts the host context to the callback on every attach, and also throws ClassCastException
     * when it does not implement OnRelayClickCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as OnRelayClickCallback
    }
}
