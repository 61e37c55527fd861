/*
 * Drives the last step of a connection guide: it shows connection tips for each aircraft model,
 * lets the user fetch a relay WiFi list from the drone and send a chosen SSID back, and offers a
 * button into the control screen once the aircraft link is up. The fragment registers itself as a
 * drone listener in initWidget and removes itself in onDestroy. Replies arrive in onDroneEvent,
 * which updates the start button and, after a list or set request, re-enables the refresh and
 * reset controls and hides the progress layer. The host activity must implement
 * OnConnectOverListener, and setSelectModel decides whether the start button leads anywhere.
 */
package com.lorbelix

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraInstructionsConnectOverBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.language.AppLanguageUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.RelayWifiItem
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirType

class OverSettingFragment :
    BaseFragment<BasePresenter, AlretraInstructionsConnectOverBinding>(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Assigned by casting the host in onAttach, so it must be set before back or exit is clicked,
     * because those calls use !!.
     */
    private var onConnectOverListener: OnConnectOverListener? = null
    /**
     * Set from outside through setSelectModel. Only 2 or 3 let intoControl open the control
     * screen, and 3 with an H717 aircraft also swaps the title texts in onStart.
     */
    private var selectModel = 0
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var locale: String? = null
    private var mMyAdapter: MyAdapter? = null
    /**
     * Overwritten from airBaseParameters.airSelectMode in both initWidget and onStart.
     */
    private var airName = ""
    /**
     * Holds the relayWifiListItem text of the last tapped row; while it is empty, the reset click
     * returns without sending anything.
     */
    private var selectItem = ""
    /**
     * Position of the last tapped row, -1 until the first tap; handler message 2 applies it to the
     * adapter again.
     */
    private var listViewScrollItem = -1

    /**
     * The listener is registered before getWifiList can run, so the list reply or its timeout
     * reaches onDroneEvent.
     */
    override fun initWidget() {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app?.drone
        drone?.events?.addDroneListener(
            this
        )
        airName = drone?.airBaseParameters?.airSelectMode.toString()
        initView()
        mVBind.alretraRelayListView.onItemClickListener = onItemClickListener
        mVBind.alretraRelayRefresh.setOnClickListener(onClickListener)
        mVBind.alretraRelayReset.setOnClickListener(onClickListener)
        mVBind.alretraRelayDialogLay.setOnClickListener(onClickListener)
        mVBind.rlConnectionSucceeded.setOnClickListener(onClickListener)
        // Only aircraft not matched by isDetect817DorC9or717, and only with connectionType 1,
        // fetch the list automatically; all others wait for the refresh button.
        if (!AirType.isDetect817DorC9or717(drone)) {
            // connection type 1: request the relay WiFi list
            if (drone?.airConnectionStatus?.connectionType == 1) {
                getWifiList()
            }
        }
    }

    /**
     * One listener serves every button and dispatches on the view id.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.instrucationConnOverBack -> onConnectOverListener!!.OnConnectOverBack()
            R.id.instrucationConnOverExit -> onConnectOverListener!!.OnConnectOverExit()
            // Opens control only while the aircraft link reports connected; otherwise it shows a
            // 2000 ms toast.
            R.id.instructionConnOver -> if (drone?.airConnectionStatus?.isAirConnection()!!) {
                intoControl()
            } else {
                commNotify(app?.resources!!.getString(R.string.h_air_disconnected), 2000)
            }
            R.id.alretraRelayRefresh -> getWifiList()
            R.id.alretraRelayReset -> {
                if (selectItem == "" && selectItem == "") {
                    LogX.e("ssid 为空")
                    return@OnClickListener
                }

                //选择某一个
                mVBind.alretraRelayReset.isClickable = false
                mVBind.alretraRelayReset.isEnabled = false
                mVBind.alretraRelayRefresh.isEnabled = false
                mVBind.alretraRelayRefresh.isClickable = false
                mVBind.alretraRelayDialogLay.visibility = View.VISIBLE
                // The set instruction is sent without arguments, so the key and the selected SSID
                // are written onto the drone's relayList first.
                drone?.relayList?.relayerKey = "12345678"
                drone?.relayList?.relayerSSID = selectItem
                drone?.sendInstructionAirH517A?.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_SET_WIFI)
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing for any other selectModel value, so for those the start button only shows
     * connection feedback.
     */
    private fun intoControl() {
        if (selectModel == 2  || selectModel == 3) {
            val airName = drone!!.airBaseParameters.airSelectMode
            LogX.e("-----------airName>$airName")
            StartActivityManager.getActivityManager()
                .startControlActivity(context as Activity?, airName, true)

        }
    }


    /**
     * Detaches the adapter so old rows disappear, locks refresh and shows the progress layer. The
     * reply comes back as ALRETRA_RELAY_WIFI_LIST, which installs a new adapter, or as
     * ALRETRA_REQUEST_WIFI_LIST_TIME_OUT, and both unlock refresh.
     */
    private fun getWifiList() {
        mVBind.alretraRelayListView.adapter = null
        mVBind.alretraRelayListView.removeAllViewsInLayout()
        mVBind.alretraRelayListView.postInvalidate()
        mVBind.alretraRelayRefresh.isClickable = false
        mVBind.alretraRelayRefresh.isEnabled = false
        mVBind.alretraRelayDialogLay.visibility = View.VISIBLE
        drone?.sendInstructionAirH517A?.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_REQUEST_WIFI_LIST)
        mMyAdapter?.notifyDataSetChanged()
    }

    /**
     * Tapping row 2, for example, stores that row's SSID and position 2, then posts message 2 so
     * the main-thread handler refreshes the highlight.
     */
    private val onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        selectItem = mMyAdapter?.getScanResult(position)?.relayWifiListItem!!
        mMyAdapter?.setSelectPosition(position)
        listViewScrollItem = position
        val message = Message()
        message.what = 2
        handler.sendMessage(message)
    }


    /**
     * Wraps the relay list taken from airRelayAck. getItem returns the position rather than the
     * entry, so callers use getScanResult to get the RelayWifiItem.
     */
    inner class MyAdapter(
        private val context: Context,
        private val mList: List<RelayWifiItem>
    ) :
        BaseAdapter() {
        private var defaultSelection: Int
        private var isSelectItem: Boolean

        fun getScanResult(position: Int): RelayWifiItem {
            return mList[position]
        }

        override fun getCount(): Int {
            return mList.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A row view is inflated only when no recycled view is passed in; its TextView is cached
         * in a ViewHold stored in the tag, so recycled rows only get their text reset.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView: View? = convertView
            val hold: ViewHold
            if (convertView == null) {
                hold = ViewHold()
                convertView = LayoutInflater.from(
                    context
                ).inflate(R.layout.alretra_501_setting_relay_dialog_list_item, null)
                hold.mTextView =
                    convertView?.findViewById<View>(R.id.alretraRelayListViewItem) as TextView
                hold.mTextView!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                convertView.tag = hold
            } else {
                hold = convertView.tag as ViewHold
            }
            hold.mTextView?.text = mList[position].relayWifiListItem
            LogX.e("adtapte wifi列表" + mList[position].relayWifiListItem)
            return convertView!!
        }

        /**
         * Records the chosen position in defaultSelection and clears isSelectItem; positions
         * outside the range are ignored.
         */
        fun setSelectPosition(position: Int) {
            if (position in 0..mList.size) {
                defaultSelection = position
                isSelectItem = false
            }
        }

        init {
            defaultSelection = -1
            isSelectItem = false
        }
    }

    private class ViewHold {
        var mTextView: TextView? = null
    }

    /**
     * The start button begins at 0.5 alpha and reaches full opacity only on a heartbeat. The tip
     * text and guide visuals come from the first AirType check that matches, and no branch matches
     * for other models, which keep the layout defaults.
     */
    private fun initView() {
        mVBind.instrucationConnOverBack.setOnClickListener(
            onClickListener
        )
        mVBind.instrucationConnOverExit.setOnClickListener(
            onClickListener
        )
        mVBind. instructionConnOver.setOnClickListener(
            onClickListener
        )
        mVBind. instructionConnOver.alpha = 0.5f
        mVBind.h117pLay.visibility = View.VISIBLE
        mVBind.otherLay.visibility = View.GONE

        // An empty listener makes the layout clickable, so taps on it are consumed and do not
        // reach the views behind it.
        mVBind.h117pLay.setOnClickListener {
        }

        if (AirType.is817Dor817C9AirPlanType(drone)) {
            mVBind.connectTips.text = getString(R.string.h817d_connect_tip)
            mVBind.connectWifLay.visibility = View.GONE
            mVBind.connectWifLay2.visibility = View.GONE
            mVBind.instructionConWifi.visibility = View.VISIBLE
            Glide.with(context).load(R.raw.gif_frequency_of_guidance)
                .into(mVBind.instructionConWifi)

        } else if (AirType.isH817CYAir(drone)) {
            mVBind.connectTips.text = getString(R.string.h117p_connect_wifi_tip1)
        } else if (AirType.isACE717PlaneType(drone)) {
            mVBind.connectTips.text = getString(R.string.h817d_connect_tip1)
            mVBind.connectWifLay.visibility = View.GONE
            mVBind.connectWifLay2.visibility = View.GONE
            AirImage.optGrequencyGuidanceGif(
                context,
                drone,
                mVBind.instructionConWifi
            )
            mVBind.instructionConWifi.visibility = View.VISIBLE
        } else if (AirType.isH717Type(drone)) {
            mVBind.connectTips.text = getString(R.string.h717_connect_tip1)
        }
    }

    /**
     * Reloads app and drone on every start and picks the guide image by language: the exact code
     * "zh" gets the Chinese drawable and any other value the English one, with a separate image
     * pair for H717 aircraft.
     */
    override fun onStart() {
        super.onStart()
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        locale = AppLanguageUtils.getAppLanguage(activity)
        airName = drone!!.airBaseParameters.airSelectMode
        LogX.e("-----------airName>$airName    ,selectModel:$selectModel")
        mVBind.h117pLay.visibility = View.VISIBLE
        mVBind. otherLay.visibility = View.GONE

        //语言
        if ("zh" == locale) {
            if (AirType.isH717Type(drone)) {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_717a_cn
                    )
                )
            } else {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_cn
                    )
                )
            }
        } else {
            if (AirType.isH717Type(drone)) {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_717a_en
                    )
                )
            } else {
                mVBind.instructionConWifi.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.instruction_conwifi_en
                    )
                )
            }
        }

        // Only selectModel 3 on an H717 aircraft replaces the WiFi name and title texts.
        if (selectModel == 3 && AirType.isH717Type(drone)) {
            mVBind.instructionBleWifiName.setText(R.string.instructions_connected_control_501m_wifi_one_title)
            mVBind.instructionBleWifiConnName.setText(R.string.instructions_connected_control_501m_wifi_two_title)
            mVBind.instructionTitle.setText(R.string.instructions_connected_air)
        }
    }


    /**
     * Call this before the fragment starts, so onStart and intoControl see the mode.
     */
    fun setSelectModel(model: Int) {
        selectModel = model
        LogX.e("连接飞行器 selectModel$selectModel")
    }

    /**
     * A ClassCastException is thrown here if the host does not implement OnConnectOverListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onConnectOverListener = context as OnConnectOverListener
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Below API 23 the platform calls only this Activity overload, so the listener is assigned
        // here. From API 23 onward the Context overload already did it.
        if (Build.VERSION.SDK_INT < 23) {
            onConnectOverListener = activity as OnConnectOverListener
        }
    }

    /**
     * Unregisters from drone events and drops any pending mRunnable, so no handler work runs after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        drone?.events?.removeDroneListener(this)
        handler.removeCallbacks(mRunnable)
    }

    /**
     * A heartbeat always makes the start button fully opaque. While the link reports connected, it
     * also relabels the button, hides the guide layout and shows the success layout. A
     * disconnection dims the button and restores the label.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        obj: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                mVBind.instructionConnOver.alpha = 1f
                if (drone.airConnectionStatus.isAirConnection) {
                    mVBind.tvInstructionConnOver.text =
                        getString(R.string.enter_main_interface_flight_operation)
                    mVBind.h117pLay.visibility = View.GONE
                    mVBind.rlConnectionSucceeded.visibility = View.VISIBLE
                } else {
                    mVBind.tvInstructionConnOver.text = getString(R.string.instructions_course_over)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVBind.instructionConnOver.alpha = 0.5f
                mVBind.tvInstructionConnOver.text = getString(R.string.instructions_course_over)
                mVBind.rlConnectionSucceeded.visibility = View.GONE
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_REQUEST_WIFI_LIST_TIME_OUT -> {
                LogX.e("请求WiFi列表超时")
                if (AirType.isH717Type(drone)) {
                    commNotify(app!!.resources.getString(R.string.synchLeas_text4), 1200)
                } else {
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_3), 1200)
                }
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_WIFI_LIST -> {
                // Each list reply builds a new adapter over the drone's current relayWifiLists and
                // unlocks refresh.
                mMyAdapter = MyAdapter(context, drone.airRelayAck.relayWifiLists)
                mVBind.alretraRelayListView.adapter = mMyAdapter
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_UPDATE -> {
                mMyAdapter?.notifyDataSetChanged()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_TIME_OUT -> {
                LogX.e("设置WiFi超时")
                commNotify(app!!.resources.getString(R.string.h117p_wifi_set_3), 1200)
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            // On success, the message is shown locally and also broadcast as ALRETRA_ZINO_TIPS with
            // a 3000 ms NotifyBean, so other drone listeners can show it.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS -> {
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
                if (AirType.isH717Type(drone)) {
                    commNotify(app!!.resources.getString(R.string.synchLeas_text2), 1200)
                    val notifyBean = NotifyBean(
                        app!!.resources.getString(R.string.synchLeas_text2),
                        AnimMessage.DESC_TYPE,
                        3000
                    )
                    app?.drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean
                    )
                } else {
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set), 1200)
                    val notifyBean = NotifyBean(
                        app!!.resources.getString(R.string.h117p_wifi_set),
                        AnimMessage.DESC_TYPE,
                        3000
                    )
                    app?.drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean
                    )
                }
            }
            // H717 aircraft get their own failure text; every other model gets the generic one.
            // Either way, both buttons are unlocked.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED -> {
                LogX.e("设置失败")
                if (AirType.isH717Type(drone)) {
                    commNotify(app!!.resources.getString(R.string.synchLeas_text3), 1200)
                } else {
                    commNotify(app!!.resources.getString(R.string.h117p_wifi_set_2), 1200)
                }
                mVBind.alretraRelayReset.isClickable = true
                mVBind.alretraRelayReset.isEnabled = true
                mVBind.alretraRelayRefresh.isEnabled = true
                mVBind.alretraRelayRefresh.isClickable = true
                mVBind.alretraRelayDialogLay.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Runs on the main looper, so adapter updates from message 2 happen on the UI thread. Message
     * 1 broadcasts ALRETRA_CLOSE_SETTINGDIALOG only while app is set.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> if (app != null) {
                    drone?.events
                        ?.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0
                        )
                }
                2 -> {
                    if (mMyAdapter != null) {
                        mMyAdapter?.setSelectPosition(listViewScrollItem)
                        // The data set is invalidated and then changed, so the list rebuilds its
                        // rows with the new selection.
                        mMyAdapter?.notifyDataSetInvalidated()
                        mMyAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * Each run sends message 1 once and then removes its own pending callbacks from the handler.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
            handler.removeCallbacks(this)
        }
    }

    /**
     * Shows the toast through the SDK application context rather than this fragment's context.
     */
    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast()
            .showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * Implemented by the host activity, which handles the back and exit buttons.
     */
    interface OnConnectOverListener {
        fun OnConnectOverBack()
        fun OnConnectOverExit()
    }

    /**
     * The base fragment receives no presenter; all logic stays in this fragment.
     */
    override fun initPresenter(): BasePresenter? = null
}
