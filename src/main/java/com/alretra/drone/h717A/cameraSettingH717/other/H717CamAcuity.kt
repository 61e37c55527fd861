/*
 * Lets the user view and change the camera sharpness of the connected aircraft. onCreateView picks
 * a slider range and default from the aircraft type, then loads the current sharpness from
 * drone.hCamera. It then wires minus/plus buttons, the seek bar and a default button. Every path
 * ends in setSharpnessValues, which sends the value to the camera and redraws the label and bar
 * from camShappness. The fragment registers as a drone listener when its view is created and
 * unregisters in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717CamAcuity : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    internal lateinit var mView: View
    /**
     * Sharpness last picked by the user or read in initData; it is the value setSharpnessValues
     * sends and displays.
     */
    private var camShappness = 0f

    /**
     * Placeholder range and default; onCreateView overwrites all three according to aircraft type
     * before anything reads them.
     */
    private var SEEK_MAX_VALUE = 10f //最大值
    private var SEEK_MIN_VALUE = 1f  //最小值
    private var SEEK_DEFAULT_VALUE = 5f  //默认值

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mView = inflater.inflate(R.layout.h717_cam_acuty_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone

        // Paired with removeDroneListener in onDestroy, so the registration lasts for the
        // fragment's life.
        drone?.events?.addDroneListener(this)
        //锐度
        if (AirType.is717CKor817Cor717CPType(drone)) {
            //锐度
            SEEK_MAX_VALUE = 100f
            SEEK_MIN_VALUE = 1f
            SEEK_DEFAULT_VALUE = 50f
        } else if (AirType.is817DRor717DRPlaneType(drone)) {
            SEEK_MAX_VALUE = 100f
            SEEK_MIN_VALUE = 1f
            SEEK_DEFAULT_VALUE = 50f
        } else {
            SEEK_MAX_VALUE = 10f
            SEEK_MIN_VALUE = 1f
            SEEK_DEFAULT_VALUE = 5f
        }

        // Bounds are set before initData so the progress it loads is placed against the type's
        // range: 1 to 100 with default 50 for both named aircraft families, otherwise 1 to 10 with
        // default 5.
        mView.findViewById<IndicatorSeekBar>(R.id.CSharpnessBar)
            .setMin(SEEK_MIN_VALUE)
        mView.findViewById<IndicatorSeekBar>(R.id.CSharpnessBar)
            .setMax(SEEK_MAX_VALUE)
        mView.findViewById<TextView>(R.id.tvSharpnessMinValue)
            .text = SEEK_MIN_VALUE.toInt().toString()
        mView.findViewById<TextView>(R.id.tvSharpnessMaxValue)
            .text = SEEK_MAX_VALUE.toInt().toString()

        initData()//初始化数据
        mView.findViewById<ImageView>(R.id.CSharpnessDes)?.setOnClickListener {
            // Starts from the sharpness held in drone.hCamera, not from camShappness, clamps it
            // into the range, steps down one and clamps again; with range 1..10 a reported 1
            // becomes 0 and is set back to 1, a reported 7 becomes 6.
            var shapness = drone?.hCamera!!.sharpness.toFloat()
            if (shapness >= SEEK_MAX_VALUE) {
                shapness = SEEK_MAX_VALUE
            }
            if (shapness <= SEEK_MIN_VALUE) {
                shapness = SEEK_MIN_VALUE
            }
            shapness--
            if (shapness >= SEEK_MAX_VALUE) {
                camShappness = SEEK_MAX_VALUE
            } else if (shapness >= SEEK_MIN_VALUE && shapness <= SEEK_MAX_VALUE - 1) {
                camShappness = shapness
            } else if (shapness < SEEK_MIN_VALUE) {
                camShappness = SEEK_MIN_VALUE
            }
            setSharpnessValues()//设置锐度数值
        }

        mView.findViewById<ImageView>(R.id.CSharpnessAdd)?.setOnClickListener {
            // Same clamp, step and clamp as the minus button, upwards: with range 1..100 a
            // reported 100 becomes 101 and is held at 100, a reported 50 becomes 51.
            var shapness = drone?.hCamera!!.sharpness.toFloat()
            if (shapness >= SEEK_MAX_VALUE) {
                shapness = SEEK_MAX_VALUE
            }
            if (shapness <= SEEK_MIN_VALUE) {
                shapness = SEEK_MIN_VALUE
            }
            shapness++
            if (shapness >= SEEK_MAX_VALUE) {
                camShappness = SEEK_MAX_VALUE
            } else if (shapness >= SEEK_MIN_VALUE && shapness <= SEEK_MAX_VALUE - 1) {
                camShappness = shapness
            } else if (shapness < SEEK_MIN_VALUE) {
                camShappness = SEEK_MIN_VALUE
            }
            setSharpnessValues()//设置锐度数值
        }
        //------------锐度seekbar------------//
        mView.findViewById<IndicatorSeekBar>(R.id.CSharpnessBar)?.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onStartTrackingTouch(p0: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(p0: IndicatorSeekBar?) {
                    // The value is only sent when the finger lifts; onSeeking below just mirrors
                    // the moving progress into the label.
                    camShappness = p0!!.progress.toFloat()
                    setSharpnessValues()//设置锐度数值
                }

                override fun onSeeking(p0: SeekParams?) {
                    val curProgress = p0?.seekBar?.progress
                    //这个progress 是更新的progress
                    mView.findViewById<TextView>(R.id.CSharpnessValue)?.text = curProgress.toString()
                }

            }
        )
        //默认数据
        mView.findViewById<TextView>(R.id.CSharpnessDefault)?.setOnClickListener {
            // Resets to the type's default, 50 or 5, and sends it like any other change.
            camShappness = SEEK_DEFAULT_VALUE
            setSharpnessValues()//设置锐度数值
        }

        return mView
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Requires drone to be non-null, and relies on the bar's min and max already being set by
        // onCreateView.
        camShappness = drone!!.hCamera.sharpness.toFloat()
        mView.findViewById<TextView>(R.id.CSharpnessValue)?.text = camShappness.toInt().toString()
        mView.findViewById<IndicatorSeekBar>(R.id.CSharpnessBar)?.setProgress(camShappness)
    }

    /**
     * 设置锐度数值
     */
    private fun setSharpnessValues() {
        // Sends first, then redraws label and bar from camShappness, so button, drag and default
        // paths all end showing the value that was sent.
        sendSettingparam(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHARPNESS.value,
            camShappness.toInt()
        )//发送锐度数值
        mView.findViewById<TextView>(R.id.CSharpnessValue)?.text = camShappness.toInt().toString()
        mView.findViewById<IndicatorSeekBar>(R.id.CSharpnessBar)?.setProgress(camShappness)
    }


    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        extraData: Any?,
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * 发送通知栏
     */
    fun commNotify(message: String, duration: Int) {
        // Wraps the message as a suggestion-type notice and posts it on the drone event bus as a
        // ALRETRA_ZINO_TIPS event for whatever listens for tips.
        val notice = NotifyBean(
            message,
            AnimMessage.SUGGEST_TYPE,
            duration
        )
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notice)
    }

    //发送相机设置参数
    private fun sendSettingparam(type: Int, value: Int) {
       LogX.e("=========相机设置====type:" + type + " value:" + value)
        // Passes the component id and the integer value; this fragment always sends 0 as the third
        // argument.
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type, value, 0)//发送相机参数

    }


}
