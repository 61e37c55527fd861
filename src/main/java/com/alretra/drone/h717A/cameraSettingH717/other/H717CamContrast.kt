/*
 * Lets the user view and change the camera contrast of the connected aircraft. onCreateView sets
 * the slider range and default by aircraft type and loads the current contrast from drone.hCamera.
 * It then wires minus/plus buttons, the seek bar and a default button. Each of these stores a
 * value in camContact and calls setContactValues, which sends it to the camera and then updates
 * the value label and the bar. The drone listener added when the view is created is removed in
 * onDestroy.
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

class H717CamContrast : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    internal lateinit var mView: View
    /**
     * Contrast last chosen or loaded; setContactValues sends it truncated to an integer.
     */
    private var camContact = 1f

    /**
     * Placeholder range and default, replaced in onCreateView before use.
     */
    private var SEEK_MAX_VALUE = 10f //最大值
    private var SEEK_MIN_VALUE = 1f  //最小值
    private var SEEK_DEFAULT_VALUE = 5f  //默认值

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mView = inflater.inflate(R.layout.h717_cam_construc_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone

        // Registration is undone in onDestroy.
        drone?.events?.addDroneListener(this)
        // The DR check runs first, so an aircraft matching both tests gets 1..100 with default 50;
        // the CK family gets 1..255 with default 128; anything else gets 1..10 with default 5.
        if (AirType.is817DRor717DRPlaneType(drone)) {

            SEEK_MAX_VALUE = 100f
            SEEK_MIN_VALUE = 1f
            SEEK_DEFAULT_VALUE = 50f
        } else if (AirType.is717CKor817Cor717CPType(drone)) {
            SEEK_MAX_VALUE = 255f
            SEEK_MIN_VALUE = 1f
            SEEK_DEFAULT_VALUE = 128f
        } else {
            SEEK_MAX_VALUE = 10f
            SEEK_MIN_VALUE = 1f
            SEEK_DEFAULT_VALUE = 5f
        }
        // Range is applied before initData so the loaded contrast is placed on the bar with the
        // right bounds.
        mView.findViewById<IndicatorSeekBar>(R.id.cContactBar)
            .setMin(SEEK_MIN_VALUE)
        mView.findViewById<IndicatorSeekBar>(R.id.cContactBar)
            .setMax(SEEK_MAX_VALUE)
        mView.findViewById<TextView>(R.id.tvContactMinValue)
            .text = SEEK_MIN_VALUE.toInt().toString()
        mView.findViewById<TextView>(R.id.tvContactMaxValue)
            .text = SEEK_MAX_VALUE.toInt().toString()

        initData()
        mView.findViewById<ImageView>(R.id.cContactDes)?.setOnClickListener {
            // Reads the contrast from drone.hCamera rather than camContact, clamps it into range,
            // subtracts one and clamps again; with range 1..255 a reported 1 becomes 0 and is
            // raised back to 1, a reported 128 becomes 127.
            var contrast = drone?.hCamera!!.constrast.toFloat()

            if (contrast >= SEEK_MAX_VALUE) {
                contrast = SEEK_MAX_VALUE
            }
            if (contrast <= SEEK_MIN_VALUE) {
                contrast = SEEK_MIN_VALUE
            }
            contrast--

            if (contrast >= SEEK_MAX_VALUE) {
                camContact = SEEK_MAX_VALUE
            } else if (contrast >= SEEK_MIN_VALUE && contrast <= SEEK_MAX_VALUE - 1) {
                camContact = contrast
            } else if (contrast < SEEK_MIN_VALUE) {
                camContact = SEEK_MIN_VALUE
            }

            setContactValues()//对比度
        }
        mView.findViewById<ImageView>(R.id.cContactAdd)?.setOnClickListener {
            // Mirror of the minus button: with range 1..255 a reported 255 becomes 256 and is
            // capped at 255, a reported 10 becomes 11.
            var contrast = drone?.hCamera!!.constrast.toFloat()

            if (contrast >= SEEK_MAX_VALUE) {
                contrast = SEEK_MAX_VALUE
            }

            if (contrast <= SEEK_MIN_VALUE) {
                contrast = SEEK_MIN_VALUE
            }
            contrast++

            if (contrast >= SEEK_MAX_VALUE) {
                camContact = SEEK_MAX_VALUE
            } else if (contrast >= SEEK_MIN_VALUE && contrast <= SEEK_MAX_VALUE - 1) {
                camContact = contrast
            } else if (contrast < SEEK_MIN_VALUE) {
                camContact = SEEK_MIN_VALUE
            }
            setContactValues()//对比度
        }
        //------------对比度seekbar------------//
        mView.findViewById<IndicatorSeekBar>(R.id.cContactBar)?.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onStartTrackingTouch(p0: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(p0: IndicatorSeekBar?) {
                    // Only lifting the finger sends a value; during the drag onSeeking writes the
                    // moving progress into the seekBarValue view.
                    camContact = p0!!.progress.toFloat()
                    setContactValues()
                }

                override fun onSeeking(p0: SeekParams?) {
                    val curProgress = p0?.seekBar?.progress
                    mView.findViewById<TextView>(R.id.seekBarValue)?.text = curProgress.toString()
                }

            }
        )
        //默认数据
        mView.findViewById<TextView>(R.id.cContactDefault)?.setOnClickListener {
            // Restores the type's default, 50, 128 or 5, and sends it.
            camContact = SEEK_DEFAULT_VALUE
            setContactValues()
        }

        return mView
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Needs drone non-null; runs after the bar's bounds are set.
        camContact = drone!!.hCamera.constrast.toFloat()
        mView.findViewById<TextView>(R.id.cContactValue)?.text = camContact.toInt().toString()
        mView.findViewById<IndicatorSeekBar>(R.id.cContactBar)?.setProgress(camContact)
    }

    private fun setContactValues() {
        // Sends the value first, then syncs the cContactValue label and the bar to camContact.
        sendSettingparam(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CONTRAST.value,
            camContact.toInt()
        )//对比度
        mView.findViewById<TextView>(R.id.cContactValue)?.text = camContact.toInt().toString()
        mView.findViewById<IndicatorSeekBar>(R.id.cContactBar)?.setProgress(camContact)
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
        // Posts the message as a suggestion-type notice via the drone event bus under
        // ALRETRA_ZINO_TIPS.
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

        // Sends component id and integer value; the third argument is always 0 here.
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type, value, 0)//发送相机参数

    }


}
