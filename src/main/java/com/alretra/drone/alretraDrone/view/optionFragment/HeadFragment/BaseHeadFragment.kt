/*
 * Defines an open header fragment whose display hooks all do nothing by default, so that
 * subclasses override only the ones they need. A host registers a HeadDataListener through
 * setHeadDataListener to receive the header's navigation requests.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bridalor.drone.bean.Air4GData

open class BaseHeadFragment : Fragment() {
    var remoteModeType:Int = 0
    /**
     * Callbacks that a subclass fires toward its host; they are reached only through the listener
     * field.
     */
    interface HeadDataListener{
        fun mFinish()
        fun toSetting(todo:String)
        fun toCalibration()
        fun toSet4GModule()
        //RIDInspectListener
        fun toRIDInspect()
    }

    /**
     * Stays null until setHeadDataListener is called, so subclasses must tolerate a missing
     * listener.
     */
    var listener:HeadDataListener?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? =super.onCreateView(inflater, container, savedInstanceState)
        // Forces left-to-right layout even in right-to-left locales; the null-tolerant call skips
        // this when super returns no view.
        view?.layoutDirection=View.LAYOUT_DIRECTION_LTR
        return view
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 初始化headfragment的监听
     * */
    public fun setHeadDataListener(listener: HeadDataListener){
        this.listener=listener
    }

    /**
     * 用于控制是否显示横向旋转的图标。
     * @param running true：横向旋转。false：纵向旋转。
     * */
    open fun setTopRotateIcon(running:Boolean){

    }


    /**
     * video Wifi 信号
     * */
    open fun videoWifiSignal(state:Int){

    }


    /**
     * 连接状态
     * */
    open fun disconnectionStatus(){

    }

    /**
     * 设置电量显示
     * */
    open fun setBatteryView(mBattery:Int,dist:Int){
    }
    /**
     * 设置GPS图标
     * */
    open fun setGPSImg(gps:Int){
    }
    /**
     * 设置wifi状态
     * */
    open fun setWifiState(state:Int,addressIp:String?){
    }

    /**
     * Like the other open hooks here, the base version ignores its arguments.
     */
    open fun set4GViewData(air4GData: Air4GData) {

    }

    open fun isShow4GIT(isShow: Boolean) {

    }

    open fun set4GViewShow(isShow: Boolean) {

    }

    open fun setairConnectionStatusView(status: Int) {

    }

    open fun setRemoteSignalImg(type: Int) {

    }

    open fun isCalibrationWrong(status:Boolean){

    }

    open fun setRemoteIconIcon(rmoteType: Int) {

    }

    open fun setRIDInspectStutas(isShow:Boolean,status:Int){

    }
    /**
     * This flag is separate from the isCalibrationWrong(status) hook, and the base hook never
     * writes to it.
     */
    var isCalibrationWrong: Boolean=false
}
