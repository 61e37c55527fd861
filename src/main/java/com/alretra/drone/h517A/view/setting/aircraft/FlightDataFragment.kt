/*
 * Builds the aircraft settings screen: it inflates the layout, takes the drone from the
 * application and registers itself for drone events. It then shows or hides rows based on the
 * drone's type checks and a developer-mode preference. Two dropdown popups pick a parameter unit
 * and a fill-light mode. Each stores the chosen index, not the text, in preferences. The host
 * activity must implement OnCancelSettingDialog, since onCreateView casts the activity to it.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.ui.RIDFragment
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.utils.AirType

/**
 * class name:  FlightDataFragment
 * description: 飞机设置
 */
class FlightDataFragment : SettingBaseFragment(), OnDroneListener {

    /**
     * Callback the host activity supplies; onCreateView stores the cast activity in listener.
     */
    interface OnCancelSettingDialog {
        fun cancelDialog()
    }

    private var mView: View? = null
    var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var droneName: String? = null
    private var listener: OnCancelSettingDialog? = null
    private var otherSettingFragment: OtherSettingFragment? = null
    /**
     * These three flags are reset to false every time onCreateView runs.
     */
    private var isClickAVBt_open = false //是否点击了AVBT开启设置界面
    private var isClickAVBt_close = false //是否点击了AVBT关闭设置界面
    private var isClickAFBt_open = false //是否点击了AF开启设置界面

    private var mMyHandler: MyHandler? = null

    /**
     * 遥控性ID
     */
    private var remotelyRIDFragment: RIDFragment? = null
    private var waypointFragment: WaypointFragment? = null
    private var bzUpdateNewTipsDig: CommonDialog? = null
    private var bzGuidTipsDig: CommonDialog? = null
    private var btrTipsDialgo: CommonDialog? = null
    private var btrTipsH817Dialgo: CommonDialog? = null
    private var bzUpdateTipsDig: CommonDialog? = null
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var mSpinerPopWindowLight: SpinerPopWindow<String>? = null
    private var parameterList: MutableList<String>? = null
    private var parameterListLight: MutableList<String>? = null
    private var errorCanShow = true
    private var backHeightKey = "MIN_BACK_HEIGHT"


    /**
     * Unit popup handler: it closes the popup, shows the picked entry in parameterSpinners and
     * saves its index under H517A_PARAMETERS_UNIT, so parameterList must hold an entry at that
     * position.
     */
    private val itemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
            mSpinerPopWindow?.dismiss()
            val textView = mView?.findViewById<TextView>(R.id.parameterSpinners)
            textView?.text = parameterList?.get(position)
            PreferencesUtils.getInstance()
                .putInt(Constants.H517A_PARAMETERS_UNIT, position)
        }
    }

    /**
     * Fill-light popup handler; positions follow the order parameterListLight is filled in
     * onCreateView: 0 auto, 1 open, 2 close, 3 tips50.
     */
    private val itemClickListenerLight: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
            mSpinerPopWindowLight?.dismiss()
            // Choosing "open" is refused while the camera temperature is above 95: a reading of 96
            // shows tips31 and changes nothing, while 95 goes through.
            if (position == 1) {
                if (drone?.hCamera?.camTemperature!!.toInt()>95)
                {
                    // If app or its toastUtil is null, the handler returns without a toast, and
                    // the selection still stays unchanged.
                    val toastUtil = app?.toastUtil ?: return
                    toastUtil.showToast(activity, resources.getString(R.string.tips31))
                    return
                }
            }
            val textView = mView?.findViewById<TextView>(R.id.lightSpiner)
            textView?.text = parameterListLight?.get(position)
            // Only the index is persisted, so reordering the list changes what saved values mean.
            PreferencesUtils.getInstance()
                .putInt(Constants.FILL_LIGHT_STATUS, position)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(
        R.layout.h517a_setting_aircraft,
            container,
            false
        )
        // The activity's application must be a AlretraDroneApplication, and the drone taken from it
        // must be non-null for the next line.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        droneName = drone?.airBaseParameters?.airSelectMode
        // Registers this fragment as an OnDroneListener so drone events reach it while the view
        // exists.
        drone!!.events.addDroneListener(this)
        isClickAVBt_open = false
        isClickAVBt_close = false
        isClickAFBt_open = false
        initView()
        this.setHead(mView, false, "", true, false)
        // Throws ClassCastException if the host activity does not implement OnCancelSettingDialog.
        listener  = activity as OnCancelSettingDialog
        mMyHandler = MyHandler(this@FlightDataFragment)
        // Any touch on the scroll view closes both popups; returning false lets the scroll view
        // still handle the touch and scroll.
        mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.setOnTouchListener(OnTouchListener { v, event ->
            mSpinerPopWindow?.dismiss()
            mSpinerPopWindowLight?.dismiss()
            return@OnTouchListener false
        })
        // H717-type drones show the IMU row, the tly row and the light row, each with its divider
        // line.
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<LinearLayout>(R.id.imuLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.imuLine)?.visibility = View.VISIBLE
        }
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<LinearLayout>(R.id.tlyLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.tlyLine)?.visibility = View.VISIBLE
        }
        // Calibration-root types hide the compass row and its divider.
        if (AirType.isCalibrationRootPlaneType(drone)) {
                mView?.findViewById<LinearLayout>(R.id.compassLay)?.visibility = View.GONE
                mView?.findViewById<View>(R.id.hor_cal_line)?.visibility = View.GONE
        }
        if(AirType.isH717Type(drone)){
            mView?.findViewById<LinearLayout>(R.id.lightLayout)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.lightLine)?.visibility = View.VISIBLE
        }
        // For assisted-flight types, the row is shown and set from the drone's avoidanceStatus,
        // which together with airMode must be non-null.
        if (AirType.isAssistedFlightPlaneType(drone)) {
            mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.VISIBLE
            setAssistedFlightView(drone?.airMode!!.avoidanceStatus!!)
        } else {
            mView?.findViewById<LinearLayout>(R.id.assistedFlightLay)?.visibility = View.GONE
        }
        //H817 加了 风速模式
        if (AirType.isH817WindType(drone)) {
            mView?.findViewById<LinearLayout>(R.id.windLay)?.visibility = View.VISIBLE
        } else {
            mView?.findViewById<LinearLayout>(R.id.windLay)?.visibility = View.GONE
        }
        //功率设置
        //开发者
        if (AirType.isAvoidancePlaneType(drone)) {
            if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE",false))
            {
                mView?.findViewById<View>(R.id.powerLine)?.visibility = View.VISIBLE
                mView?.findViewById<LinearLayout>(R.id.powerLay)?.visibility = View.VISIBLE
                mView?.findViewById<LinearLayout>(R.id.powerSetLay)?.visibility = View.VISIBLE
                mView?.findViewById<ImageView>(R.id.powerOption)?.visibility = View.VISIBLE
                mView?.findViewById<TextView>(R.id.appControl)?.visibility = View.VISIBLE
                PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
            }
        }
        // The order of these four entries fixes the indexes that itemClickListenerLight checks and
        // stores.
        parameterListLight = ArrayList()
        parameterListLight!!.add(getString(R.string.zino_video_auto))
        parameterListLight!!.add(getString(R.string.open))
        parameterListLight!!.add(getString(R.string.setting_map_calibration_close))
        parameterListLight!!.add(getString(R.string.tips50))
        mSpinerPopWindowLight = SpinerPopWindow(
            activity as Activity?,
            parameterListLight,
            itemClickListenerLight
        )
        // On tap, the popup gets the label's current width so the dropdown lines up under it; it
        // is non-focusable, not clipped, and shown below the label.
        mView?.findViewById<TextView?>(R.id.lightSpiner)?.setOnClickListener(View.OnClickListener {
            // Despite its name, sHeight holds the label's width, which sizes the popup.
            val sHeight = mView?.findViewById<TextView?>(R.id.lightSpiner)?.width
            LogX.e("---->  " + sHeight + " ")
            mSpinerPopWindowLight?.width = sHeight!!
            mSpinerPopWindowLight?.setFocusable(false)
            mSpinerPopWindowLight?.setClippingEnabled(false)
            mSpinerPopWindowLight?.showAsDropDown(mView?.findViewById<TextView?>(R.id.lightSpiner))
        }
        )
        getUnit()
        // mView was assigned by the inflate call above, so it is non-null here.
        return mView!!
    }

}
