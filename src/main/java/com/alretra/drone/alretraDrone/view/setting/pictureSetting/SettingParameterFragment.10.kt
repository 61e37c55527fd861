/*
 * Panel for camera exposure compensation (EV) and video bit rate. The EV buttons only send
 * adjustment commands to the drone. setEVStatus later reads the drone's EV index and updates the
 * label and scale. setvideoRate shows a given bit-rate level. While mView or drone is null, the
 * calls made through them do nothing.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollViewH517P
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter

class SettingParameterFragment : Fragment() {

    private var setvideoRateing = false
    private var mView:View? = null
    private var drone: AlretraDrone? = null

    //ev设置
    var evTemp = -1

    private var mEVCurrentPosition = 0
    /**
     * Nine labels indexed 0..8, so index 4 is "0" and each step is 0.5 EV.
     */
    private val evDatas = arrayListOf<String>("-2","-1.5","-1","-0.5","0","0.5","1","1.5","2")

    /**
     * Each button sends a decrement, increment or reset command and changes no display itself.
     */
    private fun evLay() {


        mView?.findViewById<ImageView>(R.id.evDes)?.setOnClickListener {
            sendSettingparamEV(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value,H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
        }

        mView?.findViewById<ImageView>(R.id.evAdd)?.setOnClickListener {
            sendSettingparamEV(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value,H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
        }

        mView?.findViewById<AppCompatTextView>(R.id.evRestart)?.setOnClickListener {
            sendSettingparamEV(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value,H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
        }
    }

    fun setEVStatus() {
        var ev = drone?.hCamera?.ev
        LogX.e("ev:"+ev+"  "+mEVCurrentPosition)
        // The drone's EV is used as an index into evDatas: for example, 6 shows "1" and sets the
        // scale to 6-4=2, so the scale is centred on zero.
        mEVCurrentPosition = drone?.hCamera?.ev!!
        mView?.findViewById<TextView>(R.id.evValue)?.text = evDatas[mEVCurrentPosition].toString()

        mView?.findViewById<HorizontalScaleScrollViewH517P>(R.id.evScale)?.setCurScale(mEVCurrentPosition-4)

        var ev2 = drone?.hCamera?.ev
        evTemp = ev2!!
    }

    /*
     * 发送设置信息
     * */
    private fun sendSettingparamEV(type: Int, value: Int) {
        LogX.e("=========相机设置 717====type:${type} value:${value}")
        // type picks the EV component and value picks the adjustment direction.
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

    private var FPV_DATA:Int = 0
    fun setvideoRate(level:Int) {
        // A level is applied only when it equals the stored FPV_DATA or setvideoRateing is false.
        if (FPV_DATA == level || !setvideoRateing) {
            setvideoRateing = false
            mView?.findViewById<TextView>(R.id.videoBitValue)?.text = "${level}"
            FPV_DATA = level
            // Seek bar progress is zero-based, so level 1 maps to progress 0.
            mView?.findViewById<SeekBar>(R.id.videoBitBar)?.progress = level-1
        }
    }

}
