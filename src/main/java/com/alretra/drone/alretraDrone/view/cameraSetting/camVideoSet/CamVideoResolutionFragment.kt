/*
 * Lets the user pick the camera's video resolution and frame rate from four grouped, collapsible
 * lists, and keeps the highlighted choice in step with what the drone reports. A tap goes to
 * onClick, which may refuse a high frame rate under shutter priority and otherwise sends the value
 * through sendSettingparam; no view changes at that point. The drone's camera parameter event then
 * reaches onDroneEvent, which calls setStatus only when the reported resolution differs from the
 * cached resolution field. setStatus clears every row with resetStatus, marks the chosen row,
 * expands its group and collapses the others, sizing the expansion from the 720P list height
 * measured in onCreateView. Notices are not drawn here but broadcast as tip events through
 * commNotify.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.HiddenAnimUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter.CAM_PIC_FMT_E
import com.bridalor.drone.bean.CameraParamenter.CamComp
import com.bridalor.drone.bean.CameraParamenter.Resolution
import com.bridalor.drone.bean.CameraParamenter.SHETTERMODE
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * 媒体设置视频
 */
class CamVideoResolutionFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener{
    // Application object fetched in onCreateView; its context supplies colours and drawables, and
    // its drone is used again by commNotify to broadcast tips.
    private var app: AlretraDroneApplication? = null
    // Drone taken from the application when the view is created; the fragment listens on its event
    // bus and sends camera settings through it.
    private var drone: AlretraDrone? = null
    // Last resolution value drawn by setStatus. It starts at -1, so the first camera parameter
    // event whose resolution is anything other than -1 triggers a redraw.
    var resolution = -1
    // Measured height of the expanded p720SetLay list, treated as four rows; setStatus scales it
    // by a row count, e.g. 400 px × 2 / 4 = 200 px for a two-row group.
    private var parameViewHeight = 0
    // Inflated root view; being lateinit, it must not be read before onCreateView has run.
    internal lateinit var mView: View
    // Mode passed to the previous setStatus call, starting at 0; the 4K and 2.7K branches show the
    // cam_shear_tips notice only when the new mode differs from it.
    private var showShareTips = 0
    // Set once, in the layout callback, when the camera is in RAW format or manual exposure;
    // setStatus then uses smaller 1080P and 720P expansion heights because three frame-rate rows
    // are hidden.
    private var israw = false
    // When true, setStatus uses shorter expansion heights for the 4K, 2.7K, 1080P 30/60fps and
    // 720P 30/60fps lists; it starts false.
    private var isH117M = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the fragment host attaches the returned view.
        mView = inflater.inflate(R.layout.cam_video_resolution_fragment, container, false)
        // A new view has nothing drawn yet, so the next camera parameter event must redraw it.
        resolution = -1
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // The posted block runs after the first layout pass, so the height read below is the real
        // measured height of the expanded 720P list, taken just before that list is hidden.
        mView.p720SetLay.post {
            parameViewHeight = mView.p720SetLay.height
            println("状态列表高度2：" + mView.p720SetLay.height + "  sHeight:" + mView.p720SetLay.width)
            //下拉列表初始化隐藏
            mView.p720SetLay.visibility = View.GONE
            // The listener is registered only here, inside the posted block, so no camera event
            // can reach setStatus before parameViewHeight has been measured. It is removed again
            // in onDestroy.
            if (drone != null && drone!!.events != null) {
                drone!!.events.addDroneListener(this@CamVideoResolutionFragment)
            }
            //相机RAW格式或手动曝光时隐藏1080P 120和720P 120、200帧率
            if(drone!!.hCamera.format == CAM_PIC_FMT_E.PIC_FORMAT_RAW.value||H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone?.hCamera?.aeMode!!) {
                mView.p1080120fpsLay.visibility = View.GONE
                mView.p720120fpsLay.visibility = View.GONE
                mView.p720200fpsLay.visibility = View.GONE
                israw = true
            }
        }
        // Every group header and frame-rate row uses this fragment as its click listener, and
        // onClick tells them apart by reference identity.
        mView.k4lay.setOnClickListener(this)
        mView.k27Lay.setOnClickListener(this)
        mView.p1080Lay.setOnClickListener(this)
        mView.p720Lay.setOnClickListener(this)
        mView.k430fps.setOnClickListener(this)
        mView.k460fps.setOnClickListener(this)
        mView.k2730fps.setOnClickListener(this)
        mView.k2760fps.setOnClickListener(this)
        mView.p108030fps.setOnClickListener(this)
        mView.p108060fps.setOnClickListener(this)
        mView.p1080120fps.setOnClickListener(this)
        mView.p72030fps.setOnClickListener(this)
        mView.p72060fps.setOnClickListener(this)
        mView.p720120fps.setOnClickListener(this)
        mView.p720200fps.setOnClickListener(this)
        return mView
    }

    // A group header sends its group's 30fps mode and a frame-rate row sends its own mode. Rows
    // above 30fps first check the shutter: when the aircraft is connected and the AE mode is
    // shutter priority, a shutterSpeed below that row's threshold (10 for 60fps, 13 for 120fps, 15
    // for 200fps) blocks the request and shows shutter_tip2 with duration 1000. Nothing on screen
    // changes here; the selection moves only when the drone reports the new resolution.
    override fun onClick(v: View) {
        //4K
        if (v === mView.k4lay) {
            // Tapping the 4K header sends the same value as tapping its 30fps row.
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_4K_30fps.value)
        } else if (v === mView.k430fps) {
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_4K_30fps.value)
        } else if (v === mView.k460fps) {
            // When the aircraft is not connected, or the AE mode is anything other than shutter
            // priority, the check is skipped and the request is always sent.
            if (drone!!.airConnectionStatus.isAirConnection() && drone!!.hCamera.aeMode == SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
                if (drone!!.hCamera.shutterSpeed < 10) {
                    commNotify(resources.getString(R.string.shutter_tip2), 1000)
                    return
                }
            }
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_4K_60fps.value)
        }
        else if (v === mView.k27Lay) {
            //2K7
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_2K7_30fps.value)
        } else if (v === mView.k2730fps) {
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_2K7_30fps.value)
        } else if (v === mView.k2760fps) {
            if (drone!!.airConnectionStatus.isAirConnection() && drone!!.hCamera.aeMode == SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
                if (drone!!.hCamera.shutterSpeed < 10) {
                    commNotify(resources.getString(R.string.shutter_tip2), 1000)
                    return
                }
            }
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_2K7_60fps.value)
        }
        else if (v === mView.p1080Lay) {
            //1080P
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_1080P_30fps.value)

        } else if (v === mView.p108030fps) {
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_1080P_30fps.value)
        } else if (v === mView.p108060fps) {
            if (drone!!.airConnectionStatus.isAirConnection() && drone!!.hCamera.aeMode == SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
                if (drone!!.hCamera.shutterSpeed < 10) {
                    commNotify(resources.getString(R.string.shutter_tip2), 1000)
                    return
                }
            }
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_1080P_60fps.value)


        } else if (v === mView.p1080120fps) {
            if (drone!!.airConnectionStatus.isAirConnection() && drone!!.hCamera.aeMode == SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
                // Worked example: with shutterSpeed 12, 1080P 120fps is refused (12 < 13), while
                // the same speed passes the 60fps check (12 ≥ 10).
                if (drone!!.hCamera.shutterSpeed < 13) {
                    commNotify(resources.getString(R.string.shutter_tip2), 1000)
                    return
                }
            }
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_1080P_120fps.value)
        } //720P
        else if (v === mView.p720Lay) {
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_720P_30fps.value)

        } else if (v === mView.p72030fps) {
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_720P_30fps.value)
        } else if (v === mView.p72060fps) {
            if (drone!!.airConnectionStatus.isAirConnection() && drone!!.hCamera.aeMode == SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
                if (drone!!.hCamera.shutterSpeed < 10) {
                    commNotify(resources.getString(R.string.shutter_tip2), 1000)
                    return
                }
            }
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_720P_60fps.value)

        } else if (v === mView.p720120fps) {
            if (drone!!.airConnectionStatus.isAirConnection() && drone!!.hCamera.aeMode == SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
                if (drone!!.hCamera.shutterSpeed < 13) {
                    commNotify(resources.getString(R.string.shutter_tip2), 1000)
                    return
                }
            }
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_720P_120fps.value)
        } else if (v === mView.p720200fps) {
            if (drone!!.airConnectionStatus.isAirConnection() && drone!!.hCamera.aeMode == SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
                // Highest threshold of all: shutterSpeed 14 is refused here but would be accepted
                // for 720P 120fps (14 ≥ 13).
                if (drone!!.hCamera.shutterSpeed < 15) {
                    commNotify(resources.getString(R.string.shutter_tip2), 1000)
                    return
                }
            }
            sendSettingparam(CamComp.COMP_CAM_RESOLUTION.value,Resolution.RESOLUTION_720P_200fps.value)
        }
    }

    // Works from the drone passed with the event, not from the field. Only camera parameter events
    // are handled; every other type, including the tip events sent by commNotify, falls through
    // untouched.
    override fun onDroneEvent(eventType: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (eventType === DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {
            // Redrawing only on a change keeps repeated parameter reports from replaying expansion
            // animations or notices. The `!!` requires hCamera and its resolution to be present.
            if (resolution != drone?.hCamera?.resolution!!) {
                // setStatus runs before the cache is updated, so the cache only holds a value that
                // has already been drawn.
                setStatus(drone.hCamera?.resolution!!)
                resolution = drone.hCamera?.resolution!!
            }

        }
    }

    // Returns every header and frame-rate row to the unselected look: normal background, white
    // text and the camera_setting_selected_pre marker on the right. setStatus calls it first, so
    // that exactly one row ends up highlighted.
    private fun resetStatus() {
        mView.k4lay.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.k430fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.k460fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        // One drawable instance is shared by all rows. Its bounds are set because
        // setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws with
        // whatever bounds the drawable already has.
        val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected_pre)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight())
        }
        // If the drawable could not be loaded, the rows are given no right-hand marker at all.
        mView.k430fps.setCompoundDrawables(null, null, drawable, null)
        mView.k460fps.setCompoundDrawables(null, null, drawable, null)
        //2k7
        mView.k27Lay.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.k27Text.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.k27Text2.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.k2730fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.k2760fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.k2730fps.setCompoundDrawables(null, null, drawable, null)
        mView.k2760fps.setCompoundDrawables(null, null, drawable, null)
        //1080P
        mView.p1080Lay.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.p1080Text.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p1080Text2.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p108030fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p108060fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p1080120fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p108030fps.setCompoundDrawables(null, null, drawable, null)
        mView.p108060fps.setCompoundDrawables(null, null, drawable, null)
        mView.p1080120fps.setCompoundDrawables(null, null, drawable, null)
        //720P
        mView.p720Lay.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.p720Text.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p720Text2.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p72030fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p72060fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p720120fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p72030fps.setCompoundDrawables(null, null, drawable, null)
        mView.p72060fps.setCompoundDrawables(null, null, drawable, null)
        mView.p720120fps.setCompoundDrawables(null, null, drawable, null)
        mView.p720200fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.p720200fps.setCompoundDrawables(null, null, drawable, null)
    }

    // Draws mode as the current selection. Each branch paints its group header as pressed, puts
    // the camera_setting_selected marker and pressed colour on the matching frame-rate row,
    // expands that group if it is hidden, and sets the other three groups to GONE without
    // animation. A mode that matches no branch leaves everything reset, yet showShareTips is still
    // updated.
    private fun setStatus(mode: Int) {
        resetStatus()
        if (mode == Resolution.RESOLUTION_4K_30fps.value) {
            mView.k4lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight())
            }
            mView.k430fps.setCompoundDrawables(null, null, drawable, null)
            mView.k430fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            // The list expands only when it is not already visible, so moving between 4K 30fps and
            // 60fps does not replay the animation.
            if (mView.k4SetLay.visibility != View.VISIBLE) {
                // Two rows at a quarter of the measured list each, e.g. 400 px gives 200 px; with
                // isH117M it becomes 400 × 1.3 / 4 = 130 px.
                var viewH = parameViewHeight.toDouble() * 2 / 4 //2Item高度
                //H117MGlobal 4K通道少，所以列表较小
                if(isH117M){
                    viewH = parameViewHeight * 1.3 / 4
                }
                // HiddenAnimUtils receives the group list, its k4Img view and the target height in
                // whole pixels, truncated from viewH.
                HiddenAnimUtils.newInstance(activity as Context?, mView.k4SetLay,
                        mView.k4Img, viewH.toInt()).toggle(true)
            }
            // The other groups are hidden directly, so only one list is open at any time.
            mView.k27SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
            mView.p720SetLay.visibility = View.GONE
            // The notice appears when the drawn mode differs from the previous one. A repeated
            // redraw of the same mode stays quiet, and because the field starts at 0 the first
            // draw shows it unless the mode value is 0.
            if (mode != showShareTips) {
                commNotify(resources.getString(R.string.cam_shear_tips), 1000)
            }
        } else if (mode == Resolution.RESOLUTION_4K_60fps.value) {
            mView.k4lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight())
            }
            mView.k460fps.setCompoundDrawables(null, null, drawable, null)
            mView.k460fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (mView.k4SetLay.visibility != View.VISIBLE) {
                val viewH = parameViewHeight.toDouble() * 2 / 4 //2Item高度
                HiddenAnimUtils.newInstance(activity as Context?, mView.k4SetLay,
                        mView.k4Img, viewH.toInt()).toggle(true)
            }
            mView.k27SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
            mView.p720SetLay.visibility = View.GONE
            if (mode != showShareTips) {
                commNotify(resources.getString(R.string.cam_shear_tips), 1000)
            }
        } else if (mode == Resolution.RESOLUTION_2K7_30fps.value) {
            mView.k27Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.k27Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.k27Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.k2730fps.setCompoundDrawables(null, null, drawable, null)
            mView.k2730fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            // This branch expands only from GONE, whereas the 4K branches expand from any state
            // other than VISIBLE, INVISIBLE included.
            if (View.GONE == mView.k27SetLay.visibility) {
                var viewH = parameViewHeight.toDouble() * 2 / 4 //2Item高度
                //H117MGlobal 2.7K通道少，所以列表较小
                if(isH117M){
                    viewH = parameViewHeight * 1.3 / 4
                }
                HiddenAnimUtils.newInstance(activity as Context?, mView.k27SetLay,
                        mView.k27Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
            mView.p720SetLay.visibility = View.GONE
            if (mode != showShareTips) {
                commNotify(resources.getString(R.string.cam_shear_tips), 1000)
            }
        } else if (mode == Resolution.RESOLUTION_2K7_60fps.value) {
            mView.k27Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.k27Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.k27Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight())
            }
            mView.k2760fps.setCompoundDrawables(null, null, drawable, null)
            mView.k2760fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (View.GONE == mView.k27SetLay.visibility) {
                val viewH = parameViewHeight.toDouble() * 2 / 4 //2Item高度
                HiddenAnimUtils.newInstance(activity as Context?, mView.k27SetLay,
                        mView.k27Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
            mView.p720SetLay.visibility = View.GONE
            if (mode != showShareTips) {
                commNotify(resources.getString(R.string.cam_shear_tips), 1000)
            }
        } else if (mode == Resolution.RESOLUTION_1080P_30fps.value) {
            mView.p1080Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.p1080Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.p1080Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.p108030fps.setCompoundDrawables(null, null, drawable, null)
            mView.p108030fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            // The 1080P list has three rows by default; it drops to two when israw hid the 120fps
            // row, or when isH117M is set.
            if (View.GONE == mView.p1080SetLay.visibility) {
                //因为RAW格式删除了一些分辨率帧率匹配
                var h = 3
                if(israw){
                    h = 2
                }
                //H117MGlobal 1080P通道少，所以列表较小
                if(isH117M){
                    h = 2
                }
                // With parameViewHeight 400: h = 3 gives 300 px and h = 2 gives 200 px. Unlike the
                // 4K and 2.7K branches, the 1080P and 720P branches show no notice.
                val viewH = parameViewHeight.toDouble() * h / 4
                HiddenAnimUtils.newInstance(activity as Context?, mView.p1080SetLay,
                        mView.p1080Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.k27SetLay.visibility = View.GONE
            mView.p720SetLay.visibility = View.GONE
        } else if (mode == Resolution.RESOLUTION_1080P_60fps.value) {
            mView.p1080Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.p1080Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.p1080Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.p108060fps.setCompoundDrawables(null, null, drawable, null)
            mView.p108060fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (View.GONE == mView.p1080SetLay.visibility) {
                //因为RAW格式删除了一些分辨率帧率匹配
                var h = 3
                if(israw){
                    h = 2
                }
                //H117MGlobal 1080P通道少，所以列表较小
                if(isH117M){
                    h = 2
                }
                val viewH = parameViewHeight.toDouble() * h / 4
                HiddenAnimUtils.newInstance(activity as Context?, mView.p1080SetLay,
                        mView.p1080Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.k27SetLay.visibility = View.GONE
            mView.p720SetLay.visibility = View.GONE
        } else if (mode == Resolution.RESOLUTION_1080P_120fps.value) {
            mView.p1080Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.p1080Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.p1080Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.p1080120fps.setCompoundDrawables(null, null, drawable, null)
            mView.p1080120fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (View.GONE == mView.p1080SetLay.visibility) {
                // The row count comes from israw alone: 2 under RAW or manual exposure, otherwise
                // 3.
                val h = if (israw) 2 else 3 //因为RAW格式删除了一些分辨率帧率匹配
                val viewH = parameViewHeight.toDouble() * h / 4
                HiddenAnimUtils.newInstance(activity as Context?, mView.p1080SetLay,
                        mView.p1080Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.k27SetLay.visibility = View.GONE
            mView.p720SetLay.visibility = View.GONE
        } else if (mode == Resolution.RESOLUTION_720P_30fps.value) {
            mView.p720Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.p720Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.p720Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.p72030fps.setCompoundDrawables(null, null, drawable, null)
            mView.p72030fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (View.GONE == mView.p720SetLay.visibility) {
                // The 720P list has four rows, so h = 4 gives the full measured height; RAW or
                // manual exposure hides the 120 and 200fps rows, leaving 2, and isH117M also
                // forces 2.
                var h = if (israw) 2 else 4 //因为RAW格式删除了一些分辨率帧率匹配
                h = if (isH117M) 2 else h //H117MGlobal 720P通道少，所以列表较小
                val viewH = parameViewHeight.toDouble() * h / 4
                HiddenAnimUtils.newInstance(activity as Context?, mView.p720SetLay,
                        mView.p720Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.k27SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
        } else if (mode == Resolution.RESOLUTION_720P_60fps.value) {
            mView.p720Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.p720Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.p720Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.p72060fps.setCompoundDrawables(null, null, drawable, null)
            mView.p72060fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (View.GONE == mView.p720SetLay.visibility) {
                var h = if (israw) 2 else 4 //因为RAW格式删除了一些分辨率帧率匹配
                h = if (isH117M) 2 else h //H117MGlobal 720P通道少，所以列表较小
                val viewH = parameViewHeight.toDouble() * h / 4
                HiddenAnimUtils.newInstance(activity as Context?, mView.p720SetLay,
                        mView.p720Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.k27SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
        } else if (mode == Resolution.RESOLUTION_720P_120fps.value) {
            mView.p720Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.p720Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.p720Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.p720120fps.setCompoundDrawables(null, null, drawable, null)
            mView.p720120fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (View.GONE == mView.p720SetLay.visibility) {
                // Uses the full measured height, i.e. the size of the four-row list, with no israw
                // or isH117M adjustment.
                val viewH = parameViewHeight.toDouble()
                HiddenAnimUtils.newInstance(activity as Context?, mView.p720SetLay,
                        mView.p720Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.k27SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
        } else if (mode == Resolution.RESOLUTION_720P_200fps.value) {
            mView.p720Lay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.p720Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.p720Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            }
            mView.p720200fps.setCompoundDrawables(null, null, drawable, null)
            mView.p720200fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (View.GONE == mView.p720SetLay.visibility) {
                val viewH = parameViewHeight.toDouble()
                HiddenAnimUtils.newInstance(activity as Context?, mView.p720SetLay,
                        mView.p720Imag, viewH.toInt()).toggle(true)
            }
            mView.k4SetLay.visibility = View.GONE
            mView.k27SetLay.visibility = View.GONE
            mView.p1080SetLay.visibility = View.GONE
        }
        // Recorded after every branch, including the 1080P and 720P ones that show no notice, so
        // 4K → 1080P → 4K shows the notice again on the return.
        showShareTips = mode
    }


    // Removes the listener added in the layout callback of onCreateView; the null checks match the
    // ones used when registering.
    override fun onDestroy() {
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
        }
        super.onDestroy()
    }

    /**
     * 通用提示方法
     */
    fun commNotify(message: String, duration: Int) {
        // Draws nothing itself. It wraps the message as a SUGGEST_TYPE NotifyBean with the given
        // duration and broadcasts it as a tips event on the drone's event bus, for whichever
        // listener presents tips. If the application, its drone or the event bus is null, the
        // message is dropped without any signal.
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app != null) {
            if (app!!.drone != null && app!!.drone.events != null) {
                app!!.drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, bean)
            }
        }
    }

    // Sends one camera parameter type and value pair through sendMsgAPIH517A; every caller here
    // uses COMP_CAM_RESOLUTION. It returns nothing. If the drone or its sender is null the request
    // is dropped, and the outcome becomes visible only through a later camera parameter event.
    private fun sendSettingparam(type: Int, value: Int) {
        // The log line is written before the null checks, so it appears even for requests that are
        // then dropped.
        LogX.e("=========相机设置====type:$type value:$value")
        if (drone != null) {
            if (drone!!.sendMsgAPIH517A != null) {
                drone!!.sendMsgAPIH517A.sendCameraParameter(type, value)
            }
        }
    }
}
