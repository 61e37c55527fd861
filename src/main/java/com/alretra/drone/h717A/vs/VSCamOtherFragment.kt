/*
 * Runs a camera settings panel for a connected aircraft. It builds the view, mirrors the live
 * camera state in switches, text rows and two snapping horizontal pickers, and turns taps and
 * picker scrolls into numeric camera-parameter messages. Taps either send a (component, value)
 * pair through sendSettingparam or open a child fragment in contentFrag after hiding the main
 * scroll view; parameterBack undoes that. Camera updates arrive in onDroneEvent, which re-derives
 * the controls from the drone object. The tag flags, the *CurrentPosition indexes and the *Temp
 * caches decide whether a refresh scrolls the pickers or re-sends the user's choice. The listener
 * is registered in onCreateView and removed in onDestroy.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.cameraSettingH717.adapter.ISORecyclerAdapter
import com.alretra.drone.h717A.cameraSettingH717.other.CamFPVBit
import com.alretra.drone.h717A.cameraSettingH717.other.CamFPVRes
import com.alretra.drone.h717A.cameraSettingH717.other.CamlineFragment
import com.alretra.drone.h717A.cameraSettingH717.other.ColorFragment
import com.alretra.drone.h717A.cameraSettingH717.other.H717CamAcuity
import com.alretra.drone.h717A.cameraSettingH717.other.H717CamContrast
import com.alretra.drone.h717A.cameraSettingH717.other.H717CamSaturation
import com.alretra.drone.h717A.cameraSettingH717.other.StorageTypeFragment
import com.alretra.drone.h717A.cameraSettingH717.other.SwFragment
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.ISOBean
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

/**
 * Acts as both the drone-event listener and the click listener, so `this` is registered with the
 * drone's events in onCreateView and set on most rows and switches.
 */
class VSCamOtherFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    /**
     * Running sum of horizontal scroll deltas fed by both pickers. isoPlaySouce sets it back to 0
     * each time it plays a click sound.
     */
    private var scrollLength: Int = 0
    /**
     * Last auto-exposure state applied to the controls. onCreateView seeds it with the opposite of
     * the camera's current mode, and setSwitchImg compares against it so that setViewState runs
     * only when the mode flips.
     */
    var autoTemp = false
    /**
     * Measured size of the ISO RecyclerView, read inside the post block in onCreateView. Both
     * adapters and every scroll offset use recyclerWidth / 3, so these stay 0 until that block has
     * run.
     */
    private var recyclerHeight = 0
    private var recyclerWidth = 0
    /**
     * Index into mIsoList of the item the user last settled on. It stays -1 until the picker first
     * goes idle; the handler and setISOStatus skip sending while it is -1.
     */
    private var mISOCurrentPosition = -1       //iso当前值position
    /**
     * Index into mShutterList of the last settled shutter item, with the same -1 meaning as
     * mISOCurrentPosition.
     */
    private var mShutterCurrentPosition = -1       //快门当前值
    internal lateinit var mView: View
    /**
     * Labels for camera ev values -9..9. setEVStatus reads evDatas[ev + 9], so ev 0 gives index 9
     * ("0") and ev -3 gives index 6 ("-1.0"). With 19 entries, an ev outside -9..9 has no label
     * and the lookup throws.
     */
    private val evDatas = arrayListOf("-3", "-2.6", "-2.3", "-2.0", "-1.6", "-1.3", "-1.0", "-0.6", "-0.3",
        "0", "0.3", "0.6", "1.0", "1.3", "1.6", "2.0", "2.3", "2.6", "3.0")

    /**
     * Picker data, refilled for the current drone in onCreateView. The shutter list is also
     * rebuilt in onDroneEvent when the resolution changes or while HDR video mode is on.
     */
    private val mIsoList = mutableListOf<ISOBean>()
    private val mShutterList = mutableListOf<ISOBean>()

    /**
     * Created in the post block of onCreateView and null until then, which is why setViewState and
     * setSwitchImg reach them through safe calls.
     */
    var mAdapter: ISORecyclerAdapter? = null
    var shutterAdapter: ISORecyclerAdapter? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * True once the user scrolls the ISO picker after a position exists. While it is true,
     * setISOStatus will not re-send the stored selection; the handler clears it after the
     * debounced value goes out.
     */
    private var isoSettingTag = false
    private var shutterSettingTag = false
    /**
     * Created in onCreateView with the host activity. Message 1 carries the debounced ISO send and
     * message 2 the shutter send.
     */
    private var myHandler: MyHandler? = null

    /**
     * Runs on the main looper, so handleMessage executes on the UI thread, the same thread as the
     * scroll listeners that write the position fields it reads. As an inner class it reads the
     * fragment's lists and flags directly, while the activity is held only weakly.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val activityReflect: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the activity has already been collected, the message is dropped and the matching
            // tag keeps its value.
            if (activityReflect.get() != null) {
                when (msg.what) {
                    1 -> {
                        // A message that arrives before any snap must not index the list with -1,
                        // which would throw.
                        if (mISOCurrentPosition < 0) return
                        // Sends the bean's index field, which is the camera value, not the item's
                        // position in the list.
                        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value, mIsoList[mISOCurrentPosition].index)
                        // Clearing the tag lets the next camera refresh check in setISOStatus
                        // whether the camera actually took this value.
                        isoSettingTag = false
                    }
                    2 -> {
                        if (mShutterCurrentPosition < 0) return
                        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value, mShutterList[mShutterCurrentPosition].index)
                        // Same clearing for the shutter picker, feeding the check in
                        // setShutterStatus.
                        shutterSettingTag = false
                    }
                }
            }
        }

    }

    /**
     * While true, the next setSwitchImg call applies setViewState unconditionally. It is set again
     * after manual or auto taps, so the new mode is drawn even if autoTemp already matches.
     */
    var isFirst = true

    /**
     * Builds the panel in one pass. It registers for drone events, reads the exposure mode and
     * preferences, wires listeners and fills the picker lists, then defers picker setup until
     * after layout. It then shows or hides rows by aircraft type, fills the storage rows, sets the
     * enabled state of the format and reset rows, and finally copies camera values into the
     * controls. Several `!!` dereferences on app, drone and drone.hCamera mean it expects a drone
     * object with camera data to exist when the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.vs_cam_other_setting_fragment_717, container, false)
        app = (AlretraDroneApplication.getApplication()) as AlretraDroneApplication
        drone = app!!.drone
        // From here until onDestroy removes it, camera updates reach onDroneEvent.
        if (drone != null && drone!!.events != null)
            drone!!.events.addDroneListener(this)
        // `activity!!` requires the fragment to be attached while the view is created.
        myHandler = MyHandler(activity!!)
        val camera = drone?.hCamera
        // isAutoExposure is true only when the camera reports auto exposure; a missing drone or
        // camera counts as not auto. Example: camera in auto gives isAutoExposure = true and
        // autoTemp = false, so the first refresh in auto already differs from autoTemp.
        val isAutoExposure = drone != null && camera != null && H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == camera.aeMode
        autoTemp = !isAutoExposure
        // Both developer flags are read from preferences once per view creation.
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        mView.findViewById<RelativeLayout>(R.id.gridlinesLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.swLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.colorLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.CSaturationLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.CContrastLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.CAcuityLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.hLogLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.hdrLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.darkModeSwitch).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.storageLay).setOnClickListener(this)
        mView.findViewById<View>(R.id.auto).setOnClickListener(this)
        mView.findViewById<View>(R.id.manual).setOnClickListener(this)
        // Giving these overlays a click listener makes them clickable, so while setViewState shows
        // them they consume taps that land on them.
        mView.findViewById<View>(R.id.autoShutterLayer).setOnClickListener { }
        mView.findViewById<View>(R.id.autoISOLayer).setOnClickListener { }

        // Clearing before addAll keeps a recreated view from appending duplicates to lists that
        // live on the fragment.
        mIsoList.clear()
        mShutterList.clear()
        mIsoList.addAll(H717CameraParamenter.getISODatasList(drone))
        mShutterList.addAll(H717CameraParamenter.getShutterList(drone))

        //绘制iso列表
        mView.findViewById<RecyclerView>(R.id.isoParameter).post {
            // post runs after layout, so width and height are measured here. Both adapters are
            // built inside this block because they take these sizes; the shutter picker is sized
            // from the ISO picker.
            recyclerWidth = mView.findViewById<RecyclerView>(R.id.isoParameter).width
            recyclerHeight = mView.findViewById<RecyclerView>(R.id.isoParameter).height
            LogX.e("状态列表高度3：${mView.findViewById<RecyclerView>(R.id.isoParameter).height}  sHeight:${mView.findViewById<RecyclerView>(R.id.isoParameter).width}")
            // Both pickers scroll horizontally. The middle-item calculation in the scroll
            // listeners assumes a LinearLayoutManager.
            var mLayoutManager = LinearLayoutManager(activity)
            mLayoutManager.orientation = RecyclerView.HORIZONTAL
            mView.findViewById<RecyclerView>(R.id.isoParameter).layoutManager = mLayoutManager

            val linearSnapHelper = LinearSnapHelper()
            // LinearSnapHelper settles the item nearest the centre into the centre when scrolling
            // stops. The idle-state calculation in the listeners then takes the middle visible
            // item as the selection.
            linearSnapHelper.attachToRecyclerView(mView.findViewById<RecyclerView>(R.id.isoParameter)) // 该方法可以让recyclerview的item固定停在某处（屏幕最左方，最右方，最中间）
            // The manager and snap helper are attached before the adapter and its scroll listener
            // are installed.
            mSetISOAdapter()

            //绘制快门列表
            mLayoutManager = LinearLayoutManager(activity)
            mLayoutManager.orientation = RecyclerView.HORIZONTAL
            mView.findViewById<RecyclerView>(R.id.shutterParameter).layoutManager = mLayoutManager

            val linearSnapHelper2 = LinearSnapHelper()
            linearSnapHelper2.attachToRecyclerView(mView.findViewById<RecyclerView>(R.id.shutterParameter)) // 该方法可以让recyclerview的item固定停在某处（屏幕最左方，最右方，最中间）
            // Same setup for the shutter picker, with its own snap helper and listener.
            mSetShutterAdapter()
        }

        // EV buttons send step commands through onClick rather than absolute values.
        mView.findViewById<ImageView>(R.id.evDes).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.evAdd).setOnClickListener(this)
        mView.findViewById<AppCompatTextView>(R.id.evRestart).setOnClickListener(this)

        // On types matched by isDetect817DorC9or717D, the EV row, its controls and the reset text
        // are hidden; their click listeners stay wired.
        if (AirType.isDetect817DorC9or717D(drone)) {
            mView.findViewById<RelativeLayout>(R.id.evSetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.evSet).visibility = View.GONE
            mView.findViewById<AppCompatTextView>(R.id.evRestart).visibility = View.GONE
        }

        // For the same types, saturation, contrast, sharpness and white balance rows are shown.
        // The colour row is hidden only when isH717DRAir matches.
        if (AirType.isDetect817DorC9or717D(drone)) {

            if (AirType.isH717DRAir(drone))
                mView.findViewById<RelativeLayout>(R.id.colorLay).visibility = View.GONE
            else
                mView.findViewById<RelativeLayout>(R.id.colorLay).visibility = View.VISIBLE
            //添加饱和度，对比度，锐度
            mView.findViewById<RelativeLayout>(R.id.CSaturationLay).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.CContrastLay).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.CAcuityLay).visibility = View.VISIBLE
            //添加白平衡
            mView.findViewById<RelativeLayout>(R.id.swLay).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.CContrastTitle).text = activity?.getString(R.string.zino_video_setting_contrast)
        }
        // For types matched by is717CKor817Cor717CPType, the colour row is hidden and placeholder
        // texts 128/128/50 are used; other types get 5. setCSaturation, setCContrast and
        // setCAcuity near the end of this method overwrite all three with the camera's values.
        if (AirType.is717CKor817Cor717CPType(drone)) {
            mView.findViewById<RelativeLayout>(R.id.colorLay).visibility = View.GONE
            mView.findViewById<RelativeLayout>(R.id.CSaturationLay).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.CContrastLay).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.CAcuityLay).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.swLay).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.CContrastTitle).text = activity?.getString(R.string.zino_video_setting_contrast)

            mView.findViewById<TextView>(R.id.CSaturation).text = "128"
            mView.findViewById<TextView>(R.id.CContrast).text = "128"
            mView.findViewById<TextView>(R.id.CAcuity).text = "50"
        } else {
            mView.findViewById<TextView>(R.id.CContrastTitle).text = activity?.getString(R.string.zino_video_setting_contrast)
            mView.findViewById<TextView>(R.id.CSaturation).text = "5"
            mView.findViewById<TextView>(R.id.CContrast).text = "5"
            mView.findViewById<TextView>(R.id.CAcuity).text = "5"
        }

        //判断当前机型
        //存储位置：支持外置SD或内置存储
        if (AirType.isSDAndInternalStoragePlaneType(drone)) {
            // Types that can store to SD or internal memory show the storage selector, whose text
            // setStatus fills, and hide the SD capacity row; other types do the reverse.
            mView.findViewById<RelativeLayout>(R.id.storageLay).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.sdcardFormatLay).visibility = View.GONE
        } else {
            mView.findViewById<RelativeLayout>(R.id.storageLay).visibility = View.GONE
            mView.findViewById<RelativeLayout>(R.id.sdcardFormatLay).visibility = View.VISIBLE

            //存储空间：SD卡模式下
            if (drone?.sdCardStatus?.isSdcardStatus!!) {
                // Shows remaining/total after Utils.MBtoGB converts each figure. isSdcardStatus,
                // sd_surplus and sd_capacity are all dereferenced with `!!`, so sdCardStatus must
                // be present on these types.
                mView.findViewById<AppCompatTextView>(R.id.SDCapacity).text = (Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!) + "/" + Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!))
                mView.findViewById<AppCompatTextView>(R.id.SDCapacity)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            } else if (AirType.isDetect817DorC9(drone)) {
                // When isDetect817DorC9 matches and no card is present, a default placeholder is
                // shown in the row's existing colour; other types show the missing-card text in
                // red.
                mView.findViewById<AppCompatTextView>(R.id.SDCapacity)?.text = getString(R.string.record_defaul_text_value)
            } else {
                mView.findViewById<AppCompatTextView>(R.id.SDCapacity)?.text = getString(R.string.status_list_text21)
                mView.findViewById<AppCompatTextView>(R.id.SDCapacity)?.setTextColor(ContextCompat.getColor(app!!, R.color.red))
            }
        }
        // Sets the grid-line label from the stored preference; onDroneEvent calls it again when
        // the grid-line event arrives.
        updateLine()

        //画面传输码率
        mView.findViewById<RelativeLayout>(R.id.fpvRateLay).setOnClickListener {
            // The same sub-page pattern recurs in onClick. It fires CAM_PARAMENTER_SET_INT with a
            // title, which this fragment's own onDroneEvent turns into a visible title bar; it
            // then hides the main list and replaces contentFrag with the child fragment.
            // commitAllowingStateLoss lets the transaction commit even after state has been saved,
            // at the price of it not being restored.
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.cam_tis4))
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, CamFPVBit()).commitAllowingStateLoss()
        }
        //图传分辨率
        mView.findViewById<RelativeLayout>(R.id.fpvResLay).setOnClickListener {
            // Opens the picture-transmission resolution sub-page with the same sequence as the
            // bitrate row.
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.cam_tis3))
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, CamFPVRes()).commitAllowingStateLoss()
        }

        // 48m开关
        mView.findViewById<TextView>(R.id.tvShootMp).text = getResString(R.string.shoot_48mp)
        mView.findViewById<ImageView>(R.id.mp48Swith).setOnClickListener {
            if (!airIsConnection()) return@setOnClickListener
            // `is48MpShoot!!` and the later `hCamera!!` calls require camera data to be present
            // when the switch is tapped.
            if (drone?.hCamera?.is48MpShoot!! == 1) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value, 0)
            } else {
                if (drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                    commNotify(getResString(R.string.fuc_operation_needclosehdr), 3000)
                    return@setOnClickListener
                }
                if (drone?.hCamera!!.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                    commNotify(getResString(R.string.fuc_operation_needclosectishot), 3000)
                    return@setOnClickListener
                }
                if (drone?.hCamera != null && drone?.hCamera!!.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                    commNotify(getResString(R.string.full_scenery_tips3), 3000)
                    return@setOnClickListener
                }
                if (drone?.hCamera != null && drone?.hCamera?.isHLog == 1) {
                    // There is no return here, so the notice is shown and the value 1 is still
                    // sent below.
                    commNotify(getResString(R.string.HLog_invalid_in_mode), 3000)
                }
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value, 1)
            }
        }
        //返回
        mView.findViewById<ImageView>(R.id.parameterBack).setOnClickListener {
            // Returns from a sub-page to the main list; see parameterBack.
            parameterBack()
        }

        // Sets the enabled state of the format and reset rows; onDroneEvent repeats the same
        // decision, so both places must change together. While timer shooting is ongoing or
        // recording is active, both rows are disabled and dimmed to 0.4. Otherwise format is
        // enabled only with motors stopped. Reset is enabled for the three software-version types
        // checked below, and on any other type only when the motors are stopped.
        if (drone?.hCamera != null && drone?.hCamera!!.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = false
            mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 0.4f
            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 0.4f
        } else {
            //录像中不可用，格式化需要电机停止状态
            if (drone!!.airMode.isRecord) {
                mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = false
                mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 0.4f
                mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
                mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 0.4f
            } else {
                // Formatting follows the motor state alone once recording and timer shooting are
                // ruled out.
                if (drone?.airMode != null && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = true
                    mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 1f
                } else {
                    mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = false
                    mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 0.4f
                }
                //按机型软件版本控制恢复出厂设置选项
                if (AirType.isH817DSoftwareVerType(drone)) {
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                } else if (AirType.isH817C9SoftwareVerType(drone)) {
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                } else if (AirType.isH717DSoftwareVerType(drone)) {
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                } else {
                    // Fallback for other software versions: reset follows the motor state like
                    // format does.
                    if (drone?.airMode != null && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                        mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                    } else {
                        mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
                        mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 0.4f
                    }
                }
            }
        }
        // setStatus fills the text rows first. The next three calls replace the placeholders set
        // earlier with the camera's saturation, contrast and sharpness.
        setStatus()
        setCSaturation(drone?.hCamera!!.saturation)
        setCContrast(drone?.hCamera!!.constrast)
        setCAcuity(drone?.hCamera!!.sharpness)
        updateWatermark()
        updateWaterMP48()
        // An isHLog of 0 shows the _on drawable and any other value the _off one. On the next
        // line, HDR mode shows _off and other modes _on. onDroneEvent repeats both mappings.
        if (drone?.hCamera!!.isHLog == 0) mView.findViewById<ImageView>(R.id.hLogSwith).setImageResource(R.drawable.zino_grid_line_swith_on) else mView.findViewById<ImageView>(R.id.hLogSwith).setImageResource(R.drawable.zino_grid_line_swith_off)
        if (drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) mView.findViewById<ImageView>(R.id.hdrSwith).setImageResource(R.drawable.zino_grid_line_swith_off) else mView.findViewById<ImageView>(R.id.hdrSwith).setImageResource(R.drawable.zino_grid_line_swith_on)
        return mView
    }

    /**
     * `when (v)` compares v with ==, branch by branch, against views looked up in mView, so the
     * first matching branch handles the tap. A view with no branch does nothing. Branches that
     * send camera values mostly check the connection first through airIsConnection.
     */
    override fun onClick(v: View?) {
        when (v) {
            //手动
            mView.findViewById<View>(R.id.manual) -> {
                // On types not matched by isDetect817DorC9or717D, exposure-mode taps are ignored
                // while dark mode is open; setSwitchImg greys the controls in that case.
                if (!AirType.isDetect817DorC9or717D(drone) && drone?.hCamera!!.darkMode == H717CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) return
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value, H717CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value)
                // Clearing both tags and setting isFirst makes the next camera refresh redraw the
                // exposure controls and lets setISOStatus and setShutterStatus compare against the
                // camera straight away.
                isoSettingTag = false
                shutterSettingTag = false
                isFirst = true
            }
            //自动
            mView.findViewById<View>(R.id.auto) -> {
                if (!AirType.isDetect817DorC9or717D(drone) && drone?.hCamera!!.darkMode == H717CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) return
                // Same handling as the manual branch, but requesting auto exposure.
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value, H717CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value)
                isoSettingTag = false
                shutterSettingTag = false
                isFirst = true
            }
            //ev减
            mView.findViewById<ImageView>(R.id.evDes) -> {
                // EV is changed by step commands (decrease, increase, reset). The resulting ev
                // arrives with the next camera refresh and is shown by setEVStatus.
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
                Utility.playSound(app, R.raw.hbscamera_ev)
            }
            //ev加
            mView.findViewById<ImageView>(R.id.evAdd) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
                Utility.playSound(app, R.raw.hbscamera_ev)
            }
            // ev复位
            mView.findViewById<AppCompatTextView>(R.id.evRestart) -> {
                // EV reset sends the reset step without the click sound the other two EV buttons
                // play.
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
            }
            // 暗光模式
            mView.findViewById<ImageView>(R.id.darkModeSwitch) -> {
                // Dark mode: a nightMode of 0 means off. Turning it on is refused with a notice in
                // HDR video mode; otherwise DN_MODE 1 is sent. Any non-zero nightMode sends 0.
                if (!airIsConnection()) return
                if (drone?.hCamera?.nightMode == 0) {
                    if (drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                        commNotify(getResString(R.string.fuc_operation_needclosehdr), 3000)
                        return
                    }
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_DN_MODE.value, 1)
                } else sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_DN_MODE.value, 0)
            }
            // 网格线
            mView.findViewById<RelativeLayout>(R.id.gridlinesLay) -> {
                // Opens the grid-line sub-page. The chosen value comes back through the grid-line
                // event and updateLine.
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_grid_line))
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, CamlineFragment()).commitAllowingStateLoss()
            }
            // 白平衡
            mView.findViewById<RelativeLayout>(R.id.swLay) -> {
                // Opens white balance; setStatus shows the current value in swText.
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_white_balance))
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, SwFragment()).commitAllowingStateLoss()
            }
            // 存储方式
            mView.findViewById<RelativeLayout>(R.id.storageLay) -> {
                // Opens the storage-method sub-page; setStatus shows the selected storage in
                // storageText and storageValue.
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.storage_method_title))
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, StorageTypeFragment()).commitAllowingStateLoss()
            }
            // 色彩
            mView.findViewById<RelativeLayout>(R.id.colorLay) -> {
                // Opens the colour style sub-page; setStatus maps the camera's colour value to
                // colorText.
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.cam_style))
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, ColorFragment()).commitAllowingStateLoss()
            }
            //饱和度
            mView.findViewById<RelativeLayout>(R.id.CSaturationLay) -> {
                // The saturation, contrast and sharpness sub-pages follow the same pattern. Their
                // values are shown again on the delayed-status event.
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_saturation))
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, H717CamSaturation()).commitAllowingStateLoss()
            }
            //对比度
            mView.findViewById<RelativeLayout>(R.id.CContrastLay) -> {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_contrast))
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, H717CamContrast()).commitAllowingStateLoss()
            }
            //锐度
            mView.findViewById<RelativeLayout>(R.id.CAcuityLay) -> {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, activity?.getString(R.string.zino_video_setting_acuity))
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, H717CamAcuity()).commitAllowingStateLoss()
            }
            // hlog开关
            mView.findViewById<RelativeLayout>(R.id.hLogLay) -> {
                // HLog toggle. When HLog is off (0), the value 1 is always sent. A notice is shown
                // first only when 48MP is on and the camera is not in record mode; the empty
                // branch means record mode gets no notice.
                if (!airIsConnection()) return
                if (drone?.hCamera?.isHLog == 0) {
                    if (drone?.hCamera?.is48MpShoot!! == 1) {
                        if (drone?.hCamera != null && drone?.hCamera!!.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                        } else {
                            commNotify(getResString(R.string.HLog_invalid_in_mode), 3000)
                        }
                    }
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HLOG.value, 1)
                } else {
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HLOG.value, 0)
                }
            }
            // hdr开关
            mView.findViewById<RelativeLayout>(R.id.hdrLay) -> {
                // HDR toggle. If HDR is on, a tap sends normal video mode. Turning it on is
                // refused with a notice while 48MP is on, night mode is on, or the resolution is
                // not 4K.
                if (!airIsConnection()) return
                if (drone?.hCamera != null && drone?.hCamera!!.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value, H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value)
                } else {
                    if (drone?.hCamera != null && drone?.hCamera!!.is48MpShoot == 1) {
                        // `activity?.getString(...)!!` requires the fragment to be attached at the
                        // time of the tap.
                        commNotify(activity?.getString(R.string.cam_tlapse_forbid_in_48mp)!!, 3000)
                        return
                    }
                    if (drone?.hCamera != null && drone?.hCamera!!.nightMode == 1) {
                        commNotify(activity?.getString(R.string.fuc_operation_needclosenightmode)!!, 3000)
                        return
                    }
                    // Aircraft matched by isNewRESFPSAgreementAir check sdCardStatus.camRes; the
                    // others test hCamera.resolution with isResolution4K.
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        if (drone == null || drone?.sdCardStatus == null || drone?.sdCardStatus!!.camRes != H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
                            commNotify(activity?.getString(R.string.fuc_operation_need4k)!!, 3000)
                            return
                        }
                    } else {
                        /* 原H517分辨率*/
                        if (!H717CameraParamenter.isResolution4K(drone?.hCamera!!.resolution)) {
                            commNotify(activity?.getString(R.string.fuc_operation_need4k)!!, 3000)
                            return
                        }
                    }
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value, H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value)
                }
            }
            // 格式化sdcard
            mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay) -> {
                // Format proceeds only with motors stopped; otherwise the tap does nothing. It
                // posts two events, first leaving picture settings and then requesting a manual
                // format, for other listeners to handle.
                if (!airIsConnection()) return
                if (drone?.airMode != null && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, CommonNotify.DEFAUL)
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD, CommonNotify.DEFAUL)
                }
            }
            // 恢复出厂相机设置
            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay) -> {
                // Reset sends the reset component with value 0, then posts the
                // leave-picture-settings event. Here it is gated only by connection; the motor and
                // recording rules act through the row's enabled state.
                if (!airIsConnection()) return
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_RESET.value, 0)
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, CommonNotify.DEFAUL)
            }
            // 竖拍开关
            mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch) -> {
                // Vertical shot toggle. When it is on (1), a tap sends 0. Turning it on needs 4K
                // and needs 4G mode off. Refusals show a toast through app.toastUtil rather than
                // the commNotify banner.
                if (!airIsConnection()) return
                if (drone?.hCamera?.isVerShoot!! == 1) {
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value, 0)
                } else {

                    var val4k: Boolean
                    // 4k模式下才能开启竖拍
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        // The 4K test follows the same two paths as the HDR branch. Here the older
                        // path uses CameraParamenter.is4K instead of
                        // H717CameraParamenter.isResolution4K.
                        val4k = drone != null && drone?.sdCardStatus != null && drone?.sdCardStatus!!.camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value
                        if (!val4k) {
                            app?.toastUtil?.showToast(activity, resources.getString(R.string.cam_vertical_shot_limt))
                            return
                        }
                    } else {
                        val4k = CameraParamenter.is4K(drone?.hCamera!!.resolution)
                        if (!val4k) {
                            app?.toastUtil?.showToast(activity, resources.getString(R.string.cam_vertical_shot_limt))
                            return
                        }
                    }
                    // 四g模式下 禁止使用竖拍模式
                    val is4g = drone?.air4GData?.isOnoff4G!!
                    // is4g comes from `air4GData?.isOnoff4G!!`, so 4G data must be present to
                    // reach this check.
                    if (is4g) {
                        app?.toastUtil?.showToast(activity, resources.getString(R.string.signal_enhancement_mode_vertical_shot))
                        return
                    }
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value, 1)
                }
            }
        }
    }

    /**
     * Resolves strings from the application's resources rather than through the fragment's own
     * getString.
     */
    private fun getResString(string: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(string)
    }

    /**
     * Writes the camera's numeric value into the row as plain text; setCContrast and setCAcuity do
     * the same for their rows.
     */
    private fun setCSaturation(i: Int) {
        mView.findViewById<TextView>(R.id.CSaturation)?.text = i.toString()
    }

    private fun setCContrast(i: Int) {
        mView.findViewById<TextView>(R.id.CContrast)?.text = i.toString()
    }

    private fun setCAcuity(i: Int) {
        mView.findViewById<TextView>(R.id.CAcuity)?.text = i.toString()
    }

    /**
     * `drone!!` requires a drone object. When the aircraft is not connected, it posts a
     * disconnected notice and returns false, and the callers then return before sending anything.
     */
    private fun airIsConnection(): Boolean {
        return if (!drone!!.airConnectionStatus.isAirConnection) {
            commNotify(getResString(R.string.disconnected), 3000)
            false
        } else {
            true
        }
    }

    /**
     * A value of 0 shows the _on drawable and any other value _off, the same mapping the HLog and
     * vertical-shot switches use.
     */
    private fun updateWaterMP48() {
        if (drone?.hCamera?.is48MpShoot!! == 0)
            mView.findViewById<ImageView>(R.id.mp48Swith).setImageResource(R.drawable.zino_grid_line_swith_on)
        else
            mView.findViewById<ImageView>(R.id.mp48Swith).setImageResource(R.drawable.zino_grid_line_swith_off)
    }

    /**
     * Reverses the sub-page step: it shows the main list and hides both the child container and
     * the title bar. The child fragment is left in contentFrag.
     */
    fun parameterBack() {
        mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.VISIBLE
        mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.GONE
        mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
    }

    /**
     * In the dark-mode case, every exposure control is greyed and EV reset is hidden whatever the
     * auto flag is. This path leaves autoTemp untouched and sets isFirst, so the next call outside
     * dark mode redraws.
     */
    private fun setSwitchImg(auto: Boolean) {
        if (!AirType.isDetect817DorC9or717D(drone) && drone?.hCamera!!.darkMode == H717CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            mView.findViewById<View>(R.id.autoShutterLayer).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.autoISOLayer).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.isoText).alpha = 0.4f
            mView.findViewById<TextView>(R.id.shutterText).alpha = 0.4f
            mAdapter?.setTextColor(Color.GRAY)
            shutterAdapter?.setTextColor(Color.GRAY)
            mView.findViewById<ImageView>(R.id.evDes).isEnabled = false
            mView.findViewById<ImageView>(R.id.evDes).alpha = 0.4f
            mView.findViewById<ImageView>(R.id.evAdd).isEnabled = false
            mView.findViewById<ImageView>(R.id.evAdd).alpha = 0.4f
            mView.findViewById<TextView>(R.id.evText).alpha = 0.4f
            mView.findViewById<TextView>(R.id.evValue).alpha = 0.4f
            mView.findViewById<AppCompatTextView>(R.id.evRestart).visibility = View.GONE
            mView.findViewById<HorizontalScaleScrollView>(R.id.evScale).setPaintColor(Color.GRAY)
            isFirst = true
        } else {
            // Otherwise the first call always applies the state, and later calls apply it only on
            // a change. Example: with autoTemp false and the camera in auto, setViewState(true)
            // runs and autoTemp becomes true; a following refresh still in auto changes nothing.
            if (isFirst) {
                setViewState(auto)
                isFirst = false
            } else {
                if (autoTemp != auto) {
                    setViewState(auto)
                }
            }
            autoTemp = auto
        }
    }

    /**
     * Auto mode shows the overlays over both pickers, dims their labels, enables the EV buttons
     * and greys the picker text. Manual mode does the inverse, so either ISO/shutter or EV is
     * adjustable at any time, never both.
     */
    private fun setViewState(auto: Boolean) {
        if (auto) {
            mView.findViewById<ImageView>(R.id.switchImg).setImageDrawable(ContextCompat.getDrawable(app!!, R.drawable.camera_setting_auto_button))
            mView.findViewById<View>(R.id.autoShutterLayer).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.autoISOLayer).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.isoText).alpha = 0.4f
            mView.findViewById<TextView>(R.id.shutterText).alpha = 0.4f
            mView.findViewById<ImageView>(R.id.evDes).isEnabled = true
            mView.findViewById<ImageView>(R.id.evDes).alpha = 1f
            mView.findViewById<ImageView>(R.id.evAdd).isEnabled = true
            mView.findViewById<ImageView>(R.id.evAdd).alpha = 1f
            mView.findViewById<TextView>(R.id.evText).alpha = 1f
            mView.findViewById<TextView>(R.id.evValue).alpha = 1f
            mView.findViewById<AppCompatTextView>(R.id.evRestart).visibility = View.VISIBLE
            mView.findViewById<HorizontalScaleScrollView>(R.id.evScale).setPaintColor(Color.WHITE)
            mAdapter?.setTextColor(Color.GRAY)
            shutterAdapter?.setTextColor(Color.GRAY)
        } else {
            mView.findViewById<ImageView>(R.id.switchImg).setImageDrawable(ContextCompat.getDrawable(app!!, R.drawable.camera_setting_m_button))
            mView.findViewById<View>(R.id.autoShutterLayer).visibility = View.GONE
            mView.findViewById<View>(R.id.autoISOLayer).visibility = View.GONE
            mView.findViewById<TextView>(R.id.isoText).alpha = 1f
            mView.findViewById<TextView>(R.id.shutterText).alpha = 1f
            mView.findViewById<ImageView>(R.id.evDes).isEnabled = false
            mView.findViewById<ImageView>(R.id.evDes).alpha = 0.4f
            mView.findViewById<ImageView>(R.id.evAdd).isEnabled = false
            mView.findViewById<ImageView>(R.id.evAdd).alpha = 0.4f
            mView.findViewById<TextView>(R.id.evText).alpha = 0.4f
            mView.findViewById<TextView>(R.id.evValue).alpha = 0.4f
            mView.findViewById<AppCompatTextView>(R.id.evRestart).visibility = View.GONE
            mView.findViewById<HorizontalScaleScrollView>(R.id.evScale).setPaintColor(Color.GRAY)
            mAdapter?.setTextColor(Color.WHITE)
            shutterAdapter?.setTextColor(Color.WHITE)
        }
    }

    /**
     * Item size is recyclerHeight by recyclerWidth / 3, so three items span the picker's width.
     * Every onScrolled marks a user change once a position exists and feeds the click sound. When
     * scrolling goes idle, the middle visible item becomes the selection and its send is scheduled
     * 200 ms later.
     */
    private fun mSetISOAdapter() {
        mAdapter = ISORecyclerAdapter(mIsoList, recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.isoParameter).adapter = mAdapter

        mView.findViewById<RecyclerView>(R.id.isoParameter).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The tag is set only after a first selection exists, so scrolling before any idle
                // state does not block setISOStatus.
                if (mISOCurrentPosition != -1) isoSettingTag = true
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()  // 当前第一个可见的ItemPosition
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()   //当前最后一个可见的ItemPosition
                        val leftOffset = lastItemPosition - firstItemPosition
                        // The middle of the visible range is taken as the selection. Example:
                        // first 3 and last 7 give leftOffset 4, which is even, so (4 + 1) / 2 = 2
                        // and the position is 5. First 3 and last 6 give 3, which is odd, so 3 / 2
                        // = 1 and the position is 4.
                        mISOCurrentPosition = (if (leftOffset % 2 == 0) (leftOffset + 1) / 2 else leftOffset / 2) + firstItemPosition
                        // removeMessages(1) drops only an earlier pending ISO send on the shared
                        // handler; a pending shutter send (what 2) is kept.
                        myHandler?.removeMessages(1)
                        val message = Message()   //   延迟200毫秒发送iso
                        message.what = 1
                        // If the picker settles again within 200 ms, this message is replaced, so
                        // only the last settled value is sent.
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("ISO:  mISOCurrentPosition:" + mISOCurrentPosition + " lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition)
                    }
                }
            }
        })
    }

    //播放iso音效
    private fun isoPlaySouce(dx: Int) {
        // Deltas in both directions add up, and abs turns the sum into a distance. Example: a
        // width of 300 gives a step of 100, so a click plays once |scrollLength| passes 110 and
        // the sum then restarts from 0.
        scrollLength += dx
        LogX.e("ISO:scrollLength:" + scrollLength + " dx:" + dx + "  wi:" + recyclerWidth / 3)
        if (Math.abs(scrollLength) - 10 > recyclerWidth / 3) {
            scrollLength = 0
            // A new player is created for each click. It is released when playback completes, or
            // in the catch block if setup fails.
            val mMediaPlayer = MediaPlayer()
            mMediaPlayer.setOnCompletionListener { player -> player.release() }

            try {
                activity?.let {
                    // Builds an android.resource URI from the package name and the raw resource
                    // id. If activity is null, no data source is set and prepare fails into the
                    // catch block.
                    val uri = Uri.parse(String.format("android.resource://%s/%d", activity!!.packageName, R.raw.hbscamera_simple_click))
                    mMediaPlayer.setDataSource(it, uri)
                }
                mMediaPlayer.prepare()
                mMediaPlayer.start()
            } catch (e: Exception) {
                e.printStackTrace()
                mMediaPlayer.release()
            }
            LogX.e("ISO: change")
        }
    }

    private fun mSetShutterAdapter() {
        // Follows the ISO picker's pattern, but sends with message 2 and sizes items from the ISO
        // picker's measured width and height.
        shutterAdapter = ISORecyclerAdapter(mShutterList, recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.shutterParameter).adapter = shutterAdapter
        mView.findViewById<RecyclerView>(R.id.shutterParameter).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogX.e("shutter:   onScrolled $dx")
                if (mShutterCurrentPosition != -1) shutterSettingTag = true
                // Unlike the ISO picker, the click sound plays only while the aircraft reports a
                // connection, and `isAirConnection!!` requires that status object to exist.
                if (drone?.airConnectionStatus?.isAirConnection!!) isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogX.e("shutter:   onScrolled newState：$newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()  // 当前第一个可见的ItemPosition
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()   //当前最后一个可见的ItemPosition
                        val leftOffset = lastItemPosition - firstItemPosition
                        // Same middle-item calculation as the ISO picker; for example, first 0 and
                        // last 2 give leftOffset 2 and position 1.
                        mShutterCurrentPosition = (if (leftOffset % 2 == 0) (leftOffset + 1) / 2 else leftOffset / 2) + firstItemPosition
                        myHandler?.removeMessages(2)
                        val message = Message()   //   延迟200毫秒发送快门
                        message.what = 2
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("shutter:   mShutterCurrentPosition:" + mShutterCurrentPosition + " lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition)
                    }
                }
            }
        })
    }

    /**
     * The `drone` parameter shadows the field inside this method, so direct reads use the event's
     * object. Helpers called from here, such as setStatus and setISOStatus, read the field. Event
     * types without a branch are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT -> {
                // Shows the title bar for a sub-page, using the title the opening row put in the
                // event.
                mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.parameterTitle).text = mObject.toString()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Full camera refresh: the enabled state of the format and reset rows, the text
                // rows, the exposure switch, both pickers, EV, and finally the shutter list. The
                // row decision mirrors onCreateView.
                if (drone != null && drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = false
                    mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 0.4f
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
                    mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 0.4f
                } else {
                    //录像中不可用，格式化需要电机停止状态
                    if (drone!!.airMode.isRecord) {
                        mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = false
                        mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 0.4f
                        mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
                        mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 0.4f
                    } else {
                        if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = true
                            mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 1f
                        } else {
                            mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = false
                            mView.findViewById<RelativeLayout>(R.id.zinoRecSdcardFormatLay).alpha = 0.4f
                        }
                        //按机型软件版本控制恢复出厂设置选项
                        if (AirType.isH817DSoftwareVerType(drone)) {
                            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                        } else if (AirType.isH817C9SoftwareVerType(drone)) {
                            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                        } else if (AirType.isH717DSoftwareVerType(drone)) {
                            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                            mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                        } else {
                            if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                                mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                            } else {
                                mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
                                mView.findViewById<RelativeLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 0.4f
                            }
                        }
                    }
                }
                // setSwitchImgStatus runs before setISOStatus and setShutterStatus, so autoTemp
                // already holds the camera's current mode when they decide whether to re-send a
                // manual value.
                setStatus()
                setSwitchImgStatus()
                setISOStatus()
                setShutterStatus()
                setEVStatus()
                // The resolution field starts at -1, so the first refresh rebuilds the shutter
                // list unless the camera itself reports -1. After that, the list is rebuilt
                // whenever the resolution changes, because getShutterList depends on the drone's
                // state.
                if (resolution != drone!!.hCamera?.resolution!!) {
                    mShutterList.clear()
                    mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
                    shutterAdapter?.notifyDataSetChanged()
                    resolution = drone.hCamera?.resolution!!
                }
                // While HDR video mode is on, the shutter list is rebuilt and the adapter
                // refreshed on every camera refresh, not only on a resolution change.
                if (drone.hCamera.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                    mShutterList.clear()
                    mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
                    shutterAdapter?.notifyDataSetChanged()
                    resolution = drone.hCamera?.resolution!!
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> {
                // Re-reads the stored grid-line setting after the grid-line sub-page changes it.
                updateLine()
            }
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                // Refreshes the three image values, the vertical-shot switch and the HLog and HDR
                // switches with the same mappings used at the end of onCreateView. `drone!!`
                // requires the event to carry a drone.
                setCSaturation(drone!!.hCamera.saturation)
                setCContrast(drone.hCamera.constrast)
                setCAcuity(drone.hCamera.sharpness)
                updateWatermark()
                updateWaterMP48()
                if (drone.hCamera.isHLog == 0) mView.findViewById<ImageView>(R.id.hLogSwith).setImageResource(R.drawable.zino_grid_line_swith_on) else mView.findViewById<ImageView>(R.id.hLogSwith).setImageResource(R.drawable.zino_grid_line_swith_off)
                if (drone.hCamera.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) mView.findViewById<ImageView>(R.id.hdrSwith).setImageResource(R.drawable.zino_grid_line_swith_off) else mView.findViewById<ImageView>(R.id.hdrSwith).setImageResource(R.drawable.zino_grid_line_swith_on)
            }
            else -> {
            }
        }
    }

    // 状态列表状态
    private fun setStatus() {
        // Fills the bitrate row and maps the picture-transmission resolution: 0 → "1080", 1 →
        // "720", 2 → "480". Any other value, or no camera, leaves the previous text in place.
        mView.findViewById<TextView>(R.id.fpvRate)?.text = (if (drone != null && drone?.hCamera != null) drone?.hCamera?.fpvBitRate else null).toString()
        val resolution = if (drone != null && drone?.hCamera != null) drone?.hCamera?.getFpvRes() else null
        when {
            resolution == null -> {
            }
            resolution.toInt() == 0 -> mView.findViewById<TextView>(R.id.fpvRes)?.text = "1080"
            resolution.toInt() == 1 -> mView.findViewById<TextView>(R.id.fpvRes)?.text = "720"
            resolution.toInt() == 2 -> mView.findViewById<TextView>(R.id.fpvRes)?.text = "480"
        }
        // A nightMode of 0 shows the _on drawable; any other value, or a missing drone or camera,
        // shows the _off one.
        val b = drone != null && drone?.hCamera != null && drone?.hCamera?.nightMode == 0
        if (b) mView.findViewById<ImageView>(R.id.darkModeSwitch).setImageResource(R.drawable.zino_grid_line_swith_on) else mView.findViewById<ImageView>(R.id.darkModeSwitch).setImageResource(R.drawable.zino_grid_line_swith_off)
        // A swStatus of 1 shows the auto label. Otherwise swValue is shown times 100, so 56
        // becomes "5600"; the `!!` then requires camera data.
        val isSwAuto = drone != null && drone?.hCamera != null && drone?.hCamera?.swStatus == 1
        if (isSwAuto) {
            mView.findViewById<TextView>(R.id.swText)?.text = "${getString(R.string.zino_video_auto)}"
        } else {
            mView.findViewById<TextView>(R.id.swText)?.text = ((if (drone != null && drone?.hCamera != null) drone?.hCamera?.swValue else null)!! * 100).toString()
        }
        // The colour value maps through the nested checks: NOR and MATTE both show the nature
        // label, SUNNY the fine-day label and BUILDING the architecture label. A null or any other
        // value hides the text with INVISIBLE, which keeps its space.
        val colorCam = if (drone != null && drone?.hCamera != null) drone?.hCamera?.getColorCam() else null
        if (colorCam == null || colorCam.toInt() != CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_NOR.value) {
            if (colorCam == null || colorCam.toInt() != CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_SUNNY.value) {
                if (colorCam == null || colorCam.toInt() != CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_BUILDING.value) {
                    if (colorCam == null || colorCam.toInt() != CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_MATTE.value) {
                        mView.findViewById<TextView>(R.id.colorText)?.visibility = View.INVISIBLE
                    } else {
                        mView.findViewById<TextView>(R.id.colorText)?.visibility = View.VISIBLE
                        mView.findViewById<TextView>(R.id.colorText)?.text = getString(R.string.cam_color_nature)
                    }
                } else {
                    mView.findViewById<TextView>(R.id.colorText)?.visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.colorText)?.text = getString(R.string.zino_video_architecture)
                }
            } else {
                mView.findViewById<TextView>(R.id.colorText)?.visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.colorText)?.text = getString(R.string.zino_video_white_fine_day)
            }
        } else {
            mView.findViewById<TextView>(R.id.colorText)?.visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.colorText)?.text = getString(R.string.cam_color_nature)
        }
        // Only for dual-storage types. External mode shows SD remaining/total in white, or red
        // missing-card text. Internal mode shows the drone's own remaining/total. Any other mode
        // leaves the previous texts.
        if (AirType.isSDAndInternalStoragePlaneType(drone)) {
            if (drone != null && drone?.sdCardStatus != null && drone?.sdCardStatus!!.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) {
                // sd卡
                mView.findViewById<TextView>(R.id.storageText).text = getString(R.string.VideoEdit_SDcard)
                if (drone?.sdCardStatus?.isSdcardStatus!!) {
                    mView.findViewById<AppCompatTextView>(R.id.storageValue)?.text = (Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!) + "/" + Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!))
                    // `activity!!` here, and the getString calls, require the fragment to be
                    // attached when a refresh arrives.
                    mView.findViewById<AppCompatTextView>(R.id.storageValue)?.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
                } else {
                    mView.findViewById<AppCompatTextView>(R.id.storageValue)?.text = getString(R.string.status_list_text21)
                    mView.findViewById<AppCompatTextView>(R.id.storageValue)?.setTextColor(ContextCompat.getColor(activity!!, R.color.red))
                }
            } else if (drone != null && drone?.sdCardStatus != null
                && drone?.sdCardStatus!!.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value
            ) {
                // 机内存储
                mView.findViewById<TextView>(R.id.storageText).text = getString(R.string.body_memory_title)
                mView.findViewById<AppCompatTextView>(R.id.storageValue).text = (Utils.MBtoGB(drone?.sdCardStatus?.drone_surplus!!) + "/" + Utils.MBtoGB(drone?.sdCardStatus?.drone_capacity!!))
            }
        }
    }

    private fun updateWatermark() {
        drone.apply {
            // A vertical-shot value of 0 shows the _on drawable. Inside apply, `this` is the
            // nullable drone, so the `!!` requires both drone and camera data.
            if (this?.hCamera?.isVerShoot!! == 0)
                mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).setImageResource(R.drawable.zino_grid_line_swith_on)
            else mView.findViewById<ImageView>(R.id.sceneryVerticalSwitch).setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    private fun updateLine() {
        // The stored grid-line setting 0, 1 or 2 selects the label shown; any other stored value
        // leaves the text unchanged.
        when (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)) {
            0 -> mView.findViewById<TextView>(R.id.gridlinesText)?.text = getString(R.string.setting_map_calibration_close)
            1 -> mView.findViewById<TextView>(R.id.gridlinesText)?.text = getString(R.string.zino_video_setting_grid_line)
            2 -> mView.findViewById<TextView>(R.id.gridlinesText)?.text = getString(R.string.cam_set_text16)
        }
    }

    //设置切换开关改变
    private fun setSwitchImgStatus() {
        // Passes true only when the camera's aeMode equals AE auto; `aeMode!!` requires camera
        // data.
        setSwitchImg(H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone?.hCamera?.aeMode!!)
    }

    //设置iso记录数据
    var isoTemp: Int = -1
    //设置iso当前数据
    private fun setISOStatus() {
        // Re-sends the stored selection when no user scroll is pending, a selection exists, the
        // camera's ISO differs from it, and the mode is manual. It returns without scrolling, so
        // the picker keeps showing the user's choice while the camera catches up.
        if (!isoSettingTag && mISOCurrentPosition != -1) {
            if (mIsoList[mISOCurrentPosition].index != drone?.hCamera?.getISO()!! && !autoTemp) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value, mIsoList[mISOCurrentPosition].index)
                return
            }
        }
        // Otherwise, when the camera's ISO differs from the last applied value, the picker is
        // moved to match. A bean built from the value is located with indexOf, which relies on
        // ISOBean's equality. The picker scrolls to that bean's position field with an offset of
        // one item width.
        if (isoTemp != drone?.hCamera?.getISO()!!) {
            val currentISO = ISOBean(drone?.hCamera?.getISO()!!)
            var index = mIsoList.indexOf(currentISO)
            if (index > -1) {
                (mView.findViewById<RecyclerView>(R.id.isoParameter).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mIsoList[index].position, recyclerWidth / 3)
            }
            // isoTemp is updated even when indexOf finds nothing, so the same unknown value is not
            // looked up again until the ISO changes.
            isoTemp = drone?.hCamera?.getISO()!!
            LogX.e("iso:${drone?.hCamera?.getISO()}  currentISO:$currentISO  index:$index")
        }
    }

    //设置快门当前数据
    var shutterTemp: Int = -1
    /**
     * Same decision as setISOStatus, applied to the shutter speed, mShutterList and
     * shutterSettingTag.
     */
    private fun setShutterStatus() {
        if (!shutterSettingTag && mShutterCurrentPosition != -1) {
            if (mShutterList[mShutterCurrentPosition].index != drone?.hCamera?.getShutterSpeed()!! && !autoTemp) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value, mShutterList[mShutterCurrentPosition].index)
                return
            }
        }
        if (shutterTemp != drone?.hCamera?.getShutterSpeed()!!) {
            val currentShutter = ISOBean(drone?.hCamera?.getShutterSpeed()!!)
            var index = mShutterList.indexOf(currentShutter)
            if (index > -1) {
                (mView.findViewById<RecyclerView>(R.id.shutterParameter).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mShutterList[index].position, recyclerWidth / 3)
            }
            // Updated even when no matching item was found, so the picker only moves again after
            // the camera's shutter value changes.
            shutterTemp = drone?.hCamera?.getShutterSpeed()!!
            LogX.e("shutter:${drone?.hCamera?.getShutterSpeed()}")
        }
    }

    /**
     * Last ev applied to the EV label and scale. The EV views change only when the camera's ev
     * differs from it.
     */
    var evTemp: Int = -1
    private var mEVCurrentPosition = 0  //ev
    /**
     * Sets the label through evDatas[ev + 9] and positions the scale with the raw ev, for example
     * ev 2 → "0.6" and setCurScale(2).
     */
    private fun setEVStatus() {
        if (evTemp != drone?.hCamera?.ev!!) {
            mEVCurrentPosition = drone?.hCamera?.ev!!
            LogX.e("mEVCurrentPosition : $mEVCurrentPosition")
            mView.findViewById<TextView>(R.id.evValue)?.text = evDatas[mEVCurrentPosition + 9]
            // ev滚动轴定位
            mView.findViewById<HorizontalScaleScrollView>(R.id.evScale)?.setCurScale(mEVCurrentPosition)
            evTemp = drone?.hCamera?.ev!!
        }
    }

    /**
     * Recycles the EV scale's bitmap, drops any pending debounced ISO or shutter send so it cannot
     * fire after destruction, and unregisters from drone events before the superclass call.
     */
    override fun onDestroy() {
        mView.findViewById<HorizontalScaleScrollView>(R.id.evScale).recycleBitmap()
        myHandler?.removeCallbacksAndMessages(null)
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Last camera resolution seen by onDroneEvent, which uses it to decide when to rebuild the
     * shutter list.
     */
    var resolution = -1
    var videoMode = -1

    /**
     * 通讯提示
     */
    fun commNotify(message: String, duration: Int) {
        // Wraps the message and duration in a NotifyBean of suggest type and posts it as a tips
        // event through the application's drone events. Nothing is shown if the application's
        // drone or its events are null.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    /**
     * type is a CamComp component value and value its setting. Because of the safe-call chain,
     * nothing is sent when drone or its sender is null; only the log line is written.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        //发送数据
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }


}
