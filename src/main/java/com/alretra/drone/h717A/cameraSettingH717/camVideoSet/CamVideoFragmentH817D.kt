/*
 * Drives a camera video settings screen that shows the current resolution and frame rate, the
 * video bit rate, a vertical-shot switch and a subtitle switch, and sends the user's changes to
 * the drone. Taps first check the air link and any limits, then send one camera parameter through
 * sendMsgAPIH517A. The switch icons, bit rate and resolution label are repainted only when an
 * H_DELAY_CAM_STATUS event arrives, so the screen follows what the camera reports rather than what
 * was tapped. The resolution and bit-rate rows hide the settings list and show a child fragment in
 * contentFrag; parameterBack reverses that. The fragment registers as a drone listener in
 * onCreateView and unregisters in onDestroy, and while the drone reports recording it greys out
 * and disables the rows that change the video format.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.cameraSettingH717.other.CamVideoBit
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter.HBS_FPS_E
import com.bridalor.drone.bean.H717CameraParamenter.HBS_RES_E
import com.bridalor.drone.bean.H717CameraParamenter.Resolution
import com.bridalor.utils.AirType

/**
 * Listens for drone events so the status fields can be redrawn whenever the camera reports its
 * state.
 */
class CamVideoFragmentH817D : Fragment(),AlretraDroneInterfaces.OnDroneListener {
    var isDarkMode = false
    private var isDeveloperMode: Boolean = false//开发者模式
    private var isDeveloperTest: Boolean = false//开发者测试
    /**
     * Set in onCreateView before the drone listener is added, so event handlers that look up views
     * through it find it ready.
     */
    internal lateinit var mView: View
    private var drone: AlretraDrone? = null
    /**
     * Last recording state applied to the rows; onDroneEvent compares it with the drone's current
     * state to decide whether to redraw them.
     */
    private var isRecord = false
    /**
     * Kept so commNotify can reach the drone's event bus without going through the drone field.
     */
    private var app: AlretraDroneApplication? = null
    //初始化
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated before the listener is registered so an event arriving right after registration
        // can already reach mView.
        mView = inflater.inflate(R.layout.cam_video_setting_fragment_h817d, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        if (drone != null) {
            drone!!.events?.addDroneListener(this)
        }
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER",false)
        //分辨率
        mView.findViewById<RelativeLayout>(R.id.resolutionLay).setOnClickListener {
            //通知提示页面
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.cam_set_text17))
            // Hides the settings list and shows the child container, so only the resolution picker
            // is visible until parameterBack restores the list.
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            val cAMResolutionFragment = CamVideoResolutionFragment()
            // commitAllowingStateLoss lets the swap go through even if the activity has already
            // saved its state.
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, cAMResolutionFragment).commitAllowingStateLoss()
        }
        //码率
        mView.findViewById<RelativeLayout>(R.id.videoBitLay).setOnClickListener {
            //通知提示页面
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.video_rate))
            // Same swap as the resolution row, here showing the bit-rate picker instead.
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            val cAMVideoBitFragment = CamVideoBit()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, cAMVideoBitFragment).commitAllowingStateLoss()
        }
        //竖版拍摄
        mView.findViewById<RelativeLayout>(R.id.sceneryVerticalLay).visibility = View.VISIBLE
        mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).setOnClickListener {
            if (airIsConnection()) {
                // Newer aircraft report resolution and frame rate as two separate values in
                // sdCardStatus, while older ones pack both into one resolution code in hCamera, so
                // the 4K check reads a different source for each.
                if (AirType.isNewRESFPSAgreementAir(drone)){
                    val is4k = drone?.sdCardStatus?.camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value //分辨率
                    if (!is4k) {
                        commNotify(this@CamVideoFragmentH817D.resources.getString(R.string.cam_vertical_shot_limt), 3000)
                        return@setOnClickListener
                    }

                }else{
                    // CameraParamenter.is4K decides from the combined code, so any 4K frame-rate
                    // variant passes.
                    val is4K = CameraParamenter.is4K(drone?.hCamera?.resolution!!)
                    if (!is4K) {
                        commNotify(this@CamVideoFragmentH817D.resources.getString(R.string.cam_vertical_shot_limt), 3000)
                        return@setOnClickListener
                    }
                }

                // Vertical shooting is refused while the signal enhancement mode is on, even at
                // 4K; the tip explains why and nothing is sent.
                val onoff4G = drone?.air4GData?.isOnoff4G!!
                if (onoff4G) {//飞控-信号增强模式
                    commNotify(this@CamVideoFragmentH817D.resources.getString(R.string.signal_enhancement_mode_vertical_shot), 3000)
                    return@setOnClickListener
                }
                // Toggles by sending the opposite value: a reported 1 sends 0, and 0 or any other
                // value sends 1. The icon changes only after the next status event.
                if (drone?.hCamera?.isVerShoot!! == 1) {
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,0)
                }else{
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,1)
                }

            }
        }
        mView.findViewById<ImageView>(R.id.ivSaveSubtitles).setOnClickListener {
            if (airIsConnection()){
                // Same toggle pattern for subtitles: a true flag sends 0, false sends 1, and the
                // icon waits for the camera's next report.
                if (drone?.hCamera?.isSaveSubtitles!!){//关闭
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_SUBTITLES.value,0)
                }else{
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_SUBTITLES.value,1)
                }
            }
        }
        // Applies the recording lock once at creation so the rows are already correct before the
        // first status event.
        isRecordView()
        return mView
    }

    /**
     * Also refreshes the isRecord cache, which is why onDroneEvent can call it only when the state
     * changes. While recording, the three rows are disabled and drawn at half opacity; otherwise
     * they are fully enabled and opaque.
     */
    private fun isRecordView() {
        isRecord = drone?.airMode?.isRecord!!
        if (isRecord) {
            mView.findViewById<RelativeLayout>(R.id.resolutionLay).isEnabled = false
            mView.findViewById<RelativeLayout>(R.id.resolutionLay).alpha = 0.5f
            mView.findViewById<RelativeLayout>(R.id.videoBitLay).isEnabled = false
            mView.findViewById<RelativeLayout>(R.id.videoBitLay).alpha = 0.5f
            mView.findViewById<RelativeLayout>(R.id.sceneryVerticalLay).isEnabled = false
            mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).isEnabled = false
            mView.findViewById<RelativeLayout>(R.id.sceneryVerticalLay).alpha = 0.5f
        } else {
            mView.findViewById<RelativeLayout>(R.id.resolutionLay).isEnabled = true
            mView.findViewById<RelativeLayout>(R.id.resolutionLay).alpha = 1f
            mView.findViewById<RelativeLayout>(R.id.videoBitLay).isEnabled = true
            mView.findViewById<RelativeLayout>(R.id.videoBitLay).alpha = 1f
            mView.findViewById<RelativeLayout>(R.id.sceneryVerticalLay).isEnabled = true
            mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).isEnabled = true
            mView.findViewById<RelativeLayout>(R.id.sceneryVerticalLay).alpha = 1f
        }
    }

    /**
     * Every settings tap calls this first; when the air link is down it shows the disconnected tip
     * and returns false, so the tap sends nothing.
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection) {
            commNotify(this@CamVideoFragmentH817D.resources.getString(R.string.disconnected), 3000)
            return false
        }
        return true
    }

    //自定义返回
    fun parameterBack() {
        mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.VISIBLE
        mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.GONE
    }


    /**
     * 相机状态改变
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // Only the camera status event is handled; every other event type is ignored. The bit rate
        // and resolution come from the event's drone argument, while the helper methods read the
        // drone field.
        if (event == AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS) {
            val videoBitRateView = mView.findViewById<TextView>(R.id.videoBitRate)
            videoBitRateView?.apply {
                val videoBitRate = drone?.hCamera?.videoBitRate
                text = videoBitRate.toString()
            }
            updateWatermark()
            ivSaveSubtitles()
            // Uses the same protocol split as the vertical-shot check: newer aircraft give
            // separate resolution and fps values, older ones give a single combined code.
            if (AirType.isNewRESFPSAgreementAir(drone)){
                val camRes = drone?.sdCardStatus?.camRes!!//分辨率
                val camFPS = drone?.sdCardStatus?.camFPS!!//帧率
                setStatusNew(camRes,camFPS)
            }else{
                val resolution = drone?.hCamera?.resolution!!//分辨率
                setStatus(resolution)
            }
            // Example: the cache holds false and the drone now reports recording, so isRecordView
            // disables the rows and stores true; later events that still report true skip the
            // redraw.
            val isRecord1 = isRecord
            val isRecord2 = drone!!.airMode?.isRecord!!
            // 录像状态变化时刷新界面
            if (isRecord1 != isRecord2) {
                isRecordView()
            }
        }
    }
    /**
     * Draws the vertical-shot switch from hCamera.isVerShoot: 0 selects the _on drawable and any
     * other value the _off drawable.
     */
    private fun updateWatermark() {
        val isVerShoot = drone?.hCamera?.isVerShoot!!
        if (isVerShoot == 0) {//关闭状态时
            mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }
    /**
     * Draws the subtitle switch from hCamera.isSaveSubtitles: true selects the _off drawable and
     * false the _on drawable.
     */
    private fun ivSaveSubtitles() {
        val videoAgl = drone?.hCamera?.isSaveSubtitles!!
        if (videoAgl) {
            mView.findViewById<ImageView>(R.id.ivSaveSubtitles).setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView.findViewById<ImageView>(R.id.ivSaveSubtitles).setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }
    /**
     * Maps a resolution and frame-rate pair to its label text, for example 4K with 30 fps gives
     * cam_set_text18, the same string setStatus uses for RES_4K_30fps. Pairs with no matching case
     * leave the current label as it is.
     */
    private fun setStatusNew(camRes: Int, camFPS: Int) {
        if (camRes == HBS_RES_E.HBS_RES_4K.value) {
            if (camFPS == HBS_FPS_E.HBS_FPS_24FPS.value) {
            } else if (camFPS == HBS_FPS_E.HBS_FPS_25FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text38))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_30FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text18))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_60FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text28))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_120FPS.value) {
            }
        } else if (camRes == HBS_RES_E.HBS_RES_2K7.value) {
            if (camFPS == HBS_FPS_E.HBS_FPS_24FPS.value) {
            } else if (camFPS == HBS_FPS_E.HBS_FPS_25FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text39))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_30FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text29))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_60FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text30))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_120FPS.value) {
            }
        } else if (camRes == HBS_RES_E.HBS_RES_1080P.value) {
            if (camFPS == HBS_FPS_E.HBS_FPS_24FPS.value) {
            } else if (camFPS == HBS_FPS_E.HBS_FPS_25FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text40))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_30FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text32))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_60FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text31))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_120FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text33))
            }
        } else if (camRes == HBS_RES_E.HBS_RES_720P.value) {
            if (camFPS == HBS_FPS_E.HBS_FPS_24FPS.value) {
            } else if (camFPS == HBS_FPS_E.HBS_FPS_25FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text42))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_30FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text34))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_60FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text35))
            } else if (camFPS == HBS_FPS_E.HBS_FPS_120FPS.value) {
                mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text36))
            }
        }
    }
    /**
     * Maps the single combined resolution code from older aircraft to the same label strings as
     * setStatusNew; unknown codes leave the label unchanged.
     */
    private fun setStatus(resolution: Int) {
        if (resolution == Resolution.RES_4K_25fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text38))
        } else if (resolution == Resolution.RES_4K_30fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text18))
        } else if (resolution == Resolution.RES_4K_60fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text28))
        } else if (resolution == Resolution.RES_2K7_25fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text39))
        } else if (resolution == Resolution.RES_2K7_30fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text29))
        } else if (resolution == Resolution.RES_2K7_60fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text30))
        } else if (resolution == Resolution.RES_1080P_25fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text40))
        } else if (resolution == Resolution.RES_1080P_30fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text32))
        } else if (resolution == Resolution.RES_1080P_60fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text31))
        } else if (resolution == Resolution.RES_1080P_90fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text41))
        } else if (resolution == Resolution.RES_1080P_120fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text33))
        } else if (resolution == Resolution.RES_720P_25fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text42))
        } else if (resolution == Resolution.RES_720P_30fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text34))
        } else if (resolution == Resolution.RES_720P_60fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text35))
        } else if (resolution == Resolution.RES_720P_120fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text36))
        } else if (resolution == Resolution.RES_720P_90fps.value) {
            mView.findViewById<TextView>(R.id.resolutionText).setText(getResString(R.string.cam_set_text43))
        }
    }
    /**
     * Resolves a string through the fragment's resources, so the fragment must be attached when
     * this is called.
     */
    private fun getResString(resId: Int): String {
        return resources.getString(resId)
    }

    //发送参数设置
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        if (drone != null && drone!!.sendMsgAPIH517A != null) {
            drone!!.sendMsgAPIH517A.sendCameraParameterH717(type, value)
        }
    }
    /**
     * Removes the listener added in onCreateView so events stop reaching this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        if (drone != null) {
            drone!!.events?.removeDroneListener(this)
        }
        super.onDestroy()
    }
    /**
     * Wraps the text in a NotifyBean of SUGGEST_TYPE and broadcasts it as a ALRETRA_ZINO_TIPS
     * event, so whichever component listens for that event shows the tip. The duration is passed
     * through unchanged; callers here use 3000.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }
}
