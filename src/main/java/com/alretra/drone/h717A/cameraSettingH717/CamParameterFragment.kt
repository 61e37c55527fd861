/*
 * Builds the camera exposure panel: three snapping horizontal pickers for ISO, shutter and super
 * night, an AE auto/manual switch, and EV step buttons. Each picker's scroll listener records the
 * centred index when scrolling stops and queues a message to MyHandler, which sends that value to
 * the drone after 200 ms. The drone's camera-parameter events go to onDroneEvent. That method
 * either re-sends a user choice the camera has not taken yet, or scrolls the pickers to the
 * camera's values. The *SettingTag flags, the *Temp caches and isFirst are shared between these
 * paths, so the UI and the camera converge without feedback loops.
 */
package com.alretra.drone.h717A.cameraSettingH717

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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.alretra.drone.h717A.cameraSettingH717.adapter.ISORecyclerAdapter
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollView
import com.alretra.drone.utils.Utility
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.ISOBean
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Registers itself as a drone listener in onCreateView and unregisters in onDestroy, so
 * onDroneEvent only fires while the fragment exists. It also handles clicks for the auto, manual
 * and EV controls.
 */
class CamParameterFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener,View.OnClickListener {

    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var myHandler: MyHandler? = null

    /**
     * Index into mIsoList of the item centred when scrolling last stopped; -1 until the first
     * stop, which suppresses both sending and the re-send check.
     */
    private var mISOCurrentPosition = -1// ISO当前位置
    /**
     * True while the ISO picker has been moved since a position was known and the delayed send has
     * not yet run; blocks setISOStatus from overriding the user's scroll.
     */
    private var isoSettingTag = false

    private var mShutterCurrentPosition = -1// 快门当前位置
    private var shutterSettingTag = false

    private var mSuperNightCurrentPosition = -1// 超级夜拍当前位置
    private var superNightSettingTag = false

    /**
     * Holds the AE mode last drawn by setSwitchImg (true means auto); setISOStatus and
     * setShutterStatus only re-send picker values when it is false.
     */
    var autoTemp = false

    var mAdapter: ISORecyclerAdapter? = null // iso Adapter
    var shutterAdapter: ISORecyclerAdapter? = null // 快门 Adapter
    var superNightAdapter: ISORecyclerAdapter? = null // 超级夜拍 Adapter
    /**
     * Nineteen EV labels; setEVStatus reads index ev + 9, so camera EV values from -9 to 9 map to
     * "-3" through "3.0", with 0 giving "0".
     */
    private val evDatas = arrayListOf("-3","-2.6","-2.3","-2.0","-1.6","-1.3","-1.0","-0.6","-0.3","0","0.3","0.6","1.0","1.3","1.6","2.0","2.3","2.6","3.0")
    /**
     * Last EV value reported by the camera, not a list index; the +9 offset is applied when
     * reading evDatas.
     */
    private var mEVCurrentPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mView = inflater.inflate(R.layout.cam_717_parameter_setting_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        myHandler = MyHandler(activity!!)

        // Initial value only; setSwitchImg overwrites autoTemp on the first camera event, because
        // isFirst forces a redraw then.
        if (drone?.hCamera != null && drone!!.hCamera.aeMode == H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value) {
            autoTemp = false
        } else {
            autoTemp = true
        }

        // Listener must be registered before the first camera event arrives; every event after
        // this runs onDroneEvent on this fragment.
        drone?.events?.addDroneListener(this)
        mView.findViewById<View>(R.id.auto).setOnClickListener(this)
        mView.findViewById<View>(R.id.manual).setOnClickListener(this)

        //点击隔离
        mView.findViewById<View>(R.id.autoShutterLayer).setOnClickListener { }
        // Empty click listeners let these overlay layers swallow touches, so pickers under a
        // visible layer cannot be scrolled.
        mView.findViewById<View>(R.id.autoISOLayer).setOnClickListener { }
        mView.findViewById<View>(R.id.autoSuperNightLayer).setOnClickListener { }

        // Lists are cleared first so recreating the view does not append duplicate entries to the
        // field lists.
        mIsoList.clear()
        mShutterList.clear()
        mSuperNightList.clear()

        mIsoList.addAll(H717CameraParamenter.getISODatasList(drone))
        mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
        mSuperNightList.addAll(H717CameraParamenter.getSuperLightData(activity))

        // Deferred with post until after layout, because the adapters are sized from the
        // RecyclerView's measured width and height, which are 0 before layout.
        mView.findViewById<RecyclerView>(R.id.isoParameter).post {
            recyclerWidth = mView.findViewById<RecyclerView>(R.id.isoParameter).width
            recyclerHeight = mView.findViewById<RecyclerView>(R.id.isoParameter).height

            LogX.e("状态列表高度3：${mView.findViewById<RecyclerView>(R.id.isoParameter).height}  " +
                    "sHeight:${mView.findViewById<RecyclerView>(R.id.isoParameter).width}")
            // Each picker gets its own layout manager and LinearSnapHelper; a RecyclerView accepts
            // only one of each, and snapping keeps an item centred when a fling ends.
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mView.findViewById<RecyclerView>(R.id.isoParameter).layoutManager = layoutManager
            val snapHelper: LinearSnapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(mView.findViewById(R.id.isoParameter) as RecyclerView)
            mSetISOAdapter()

            val layoutManager1 = LinearLayoutManager(activity)
            layoutManager1.orientation = LinearLayoutManager.HORIZONTAL
            mView.findViewById<RecyclerView>(R.id.shutterParameter).layoutManager = layoutManager1
            val snapHelpe: LinearSnapHelper = LinearSnapHelper()
            snapHelpe.attachToRecyclerView(mView.findViewById(R.id.shutterParameter) as RecyclerView)
            mSetShutterAdapter()

            val layoutManager2 = LinearLayoutManager(activity)
            layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
            mView.findViewById<RecyclerView>(R.id.superNightParameter).layoutManager = layoutManager2
            val snapHelp: LinearSnapHelper = LinearSnapHelper()
            snapHelp.attachToRecyclerView(mView.findViewById(R.id.superNightParameter) as RecyclerView)
            mSetSuperNightAdapter()
        }

        //ev调整
        mView.findViewById<ImageView>(R.id.evDes).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.evAdd).setOnClickListener(this)
        mView.findViewById<AppCompatTextView>(R.id.evRestart).setOnClickListener(this)
        // Hides the whole EV row on models the AirType check excludes from EV adjustment.
        if (AirType.isNotEVAdjustmentPlaneType(drone)){
            mView.findViewById<RelativeLayout>(R.id.evSetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.evSet).visibility = View.GONE
            mView.findViewById<AppCompatTextView>(R.id.evRestart).visibility = View.GONE
        }

        // The super night row is shown only for models that pass this AirType check.
        if (AirType.is817DRor717DRPlaneType(drone)){
            mView.findViewById<LinearLayout>(R.id.superNightSetLay).visibility = View.VISIBLE
        } else {
            mView.findViewById<LinearLayout>(R.id.superNightSetLay).visibility = View.GONE
        }
        mView.findViewById<TextView>(R.id.superNightTip).text = getString(R.string.superLight_limit_msg)
        return mView
    }

    /**
     * In dark mode on models outside the AirType check, greys ISO, shutter and EV, sets isFirst so
     * the next call outside dark mode redraws, and returns early without touching autoTemp.
     * Otherwise it redraws through setViewState on the first call after isFirst is set, and
     * afterwards only when the mode differs from autoTemp.
     */
    private fun setSwitchImg(auto: Boolean) {
        if (!AirType.isDetect817DorC9or717D(drone)){
            if (drone!!.hCamera.darkMode == H717CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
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
                return
            }
        }
        // isFirst forces one redraw even when the mode is unchanged, so views greyed by the
        // dark-mode branch or reset by a mode click get restored.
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

    /**
     * Auto mode covers ISO and shutter with the touch-blocking layers and enables EV. Manual mode
     * removes the layers and disables EV. The two pickers' text colour follows the same choice.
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
            mView.findViewById<AppCompatTextView>(R.id.evRestart).text = activity?.getString(R.string.zino_setting_cloud_defual)
            mView.findViewById<AppCompatTextView>(R.id.evRestart).setTextColor(Color.WHITE)
            mView.findViewById<HorizontalScaleScrollView>(R.id.evScale).setPaintColor(Color.WHITE)

            mAdapter?.setTextColor(Color.GRAY)
            shutterAdapter?.setTextColor(Color.GRAY)
        } else {
            mView.findViewById<ImageView>(R.id.switchImg).setImageDrawable(ContextCompat.getDrawable(app!!, R.drawable.camera_setting_m_button))
            mView.findViewById<View>(R.id.autoShutterLayer).visibility = View.GONE
            mView.findViewById<View>(R.id.autoISOLayer).visibility = View.GONE
            mView.findViewById<TextView>(R.id.isoText).alpha = 1.0f
            mView.findViewById<TextView>(R.id.shutterText).alpha = 1.0f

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
     * Cells get a third of the picker's width, so three items show across it and the middle one is
     * the selection.
     */
    private fun mSetISOAdapter() {
        mAdapter = ISORecyclerAdapter(mIsoList, recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.isoParameter).adapter = mAdapter
        mView.findViewById<RecyclerView>(R.id.isoParameter).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // dx is forwarded to isoPlaySouce on every scroll step, including scrolls caused by
            // scrollToPositionWithOffset.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The flag is only raised once a stop position exists, so the first programmatic
                // scroll after creation does not mark a user edit.
                if (mISOCurrentPosition != -1) {
                    isoSettingTag = true
                }
                //播放声音
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()

                        // Picks the middle visible item. Example: first 4, last 8 gives middle 4,
                        // so (4 + 1) / 2 = 2 and position 6. First 4, last 7 gives middle 3, so 3
                        // / 2 = 1 and position 5.
                        val middle = lastItemPosition - firstItemPosition
                        mISOCurrentPosition = if (middle % 2 == 0) {
                            (middle + 1) / 2 + firstItemPosition
                        } else {
                            middle / 2 + firstItemPosition
                        }
                        // Clears a pending ISO message on this handler, then queues what = 1. A
                        // later stop within 200 ms
                        // replaces the earlier send.
                        myHandler?.removeMessages(1)
                        val message = Message()
                        message.what = 1
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("ISO:  mISOCurrentPosition:$mISOCurrentPosition lastItemPosition：$lastItemPosition  firstItemPosition：$firstItemPosition")
                    }
                }
            }
        })
    }

    /**
     * Running sum of dx shared by all three pickers; reset to 0 each time a click sound plays.
     */
    private var scrollLength = 0
    /**
     * Plays the click once the summed scroll passes one cell plus 10 pixels in either direction.
     * Example: width 300 gives cells of 100, so a sound plays once |scrollLength| exceeds 110.
     */
    private fun isoPlaySouce(dx: Int) {
        //滚动超过一格时播放点击音
        scrollLength += dx
        LogX.e("ISO:scrollLength:${scrollLength} dx:$dx  wi:${recyclerWidth / 3}")
        if (abs(scrollLength) - 10 > recyclerWidth / 3) {
            scrollLength = 0

            // A new MediaPlayer per click, released when playback completes or when setup throws,
            // so none is kept between clicks.
            val mMediaPlayer = MediaPlayer()
            mMediaPlayer.setOnCompletionListener { mp -> mp.release() }
            //播放点击音效
            try {
                activity?.let { mMediaPlayer.setDataSource(it, Uri.parse(String.format("android.resource://%s/%d", activity
                        ?.packageName, R.raw.hbscamera_simple_click))) }
                mMediaPlayer.prepare()
                mMediaPlayer.start()
            } catch (e: Exception) {
                e.printStackTrace()
                mMediaPlayer.release()
            }
        }
    }

    /**
     * Filled in the post block of onCreateView; stays 0 until then, and the cell size and scroll
     * offsets are derived from it.
     */
    private var recyclerWidth = 0
    private var recyclerHeight = 0
    /**
     * Filled once in onCreateView. The shutter list is also rebuilt in onDroneEvent when
     * resolution or HDR video mode calls for it.
     */
    private val mIsoList = ArrayList<ISOBean>()
    private val mShutterList = ArrayList<ISOBean>()
    private val mSuperNightList = ArrayList<ISOBean>()

    /**
     * Same snap, centre and delayed-send pattern as the ISO picker, but it writes
     * mShutterCurrentPosition and shutterSettingTag and queues what = 2.
     */
    private fun mSetShutterAdapter() {
        shutterAdapter = ISORecyclerAdapter(mShutterList, recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.shutterParameter).adapter = shutterAdapter
        mView.findViewById<RecyclerView>(R.id.shutterParameter).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogX.e("shutter:   onScrolled $dx")

                // Marks a user edit only once a prior stop position exists, mirroring the ISO
                // picker.
                if (mShutterCurrentPosition != -1) {
                    shutterSettingTag = true
                }
                //播放声音
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogX.e("shutter:   onScrolled newState：$newState")

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val middle = lastItemPosition - firstItemPosition
                        mShutterCurrentPosition = if (middle % 2 == 0) {
                            (middle + 1) / 2 + firstItemPosition
                        } else {
                            middle / 2 + firstItemPosition
                        }
                        myHandler?.removeMessages(2)
                        val message = Message()
                        message.what = 2
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("shutter:   mShutterCurrentPosition:$mShutterCurrentPosition " +
                                "lastItemPosition：$lastItemPosition  firstItemPosition：$firstItemPosition")
                    }
                }
            }

        })
    }

    /**
     * Same pattern for super night values, queuing what = 3; unlike ISO and shutter, its re-send
     * check does not depend on the AE mode.
     */
    private fun mSetSuperNightAdapter() {
        superNightAdapter = ISORecyclerAdapter(mSuperNightList, recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.superNightParameter).adapter = superNightAdapter
        mView.findViewById<RecyclerView>(R.id.superNightParameter).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogX.e("shutter:   onScrolled $dx")

                // Marks the super night picker as being edited so setSuperNightStatus does not
                // scroll it back mid-gesture.
                if (mSuperNightCurrentPosition != -1) {
                    superNightSettingTag = true
                }
                //播放声音
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogX.e("shutter:   onScrolled newState：$newState")

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val middle = lastItemPosition - firstItemPosition
                        mSuperNightCurrentPosition = if (middle % 2 == 0) {
                            (middle + 1) / 2 + firstItemPosition
                        } else {
                            middle / 2 + firstItemPosition
                        }
                        myHandler?.removeMessages(3)
                        val message = Message()
                        message.what = 3
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("shutter:   mSuperNightCurrentPosition:$mSuperNightCurrentPosition " +
                                "lastItemPosition：$lastItemPosition  firstItemPosition：$firstItemPosition")
                    }
                }
            }

        })
    }

    /**
     * 监听飞机信息
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, `object`: Any?) {
        // Replaces the stored drone with the one the event carries, so later sends go to it.
        this.drone = drone
        // Only camera-parameter events are handled. The order matters: the mode is drawn first,
        // because setISOStatus and setShutterStatus read autoTemp, which setSwitchImg updates.
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {
            //自动或手动设值
            setSwitchImgStatus()

            //iso
            setISOStatus()

            //快门
            setShutterStatus()

            //超级夜拍
            setSuperNightStatus()

            //设置EV
            setEVStatus()

            //分辨率改变时重绘快门列表
             if (resolution != drone!!.hCamera?.resolution!!) {
                 // Shutter choices depend on resolution, so the list is rebuilt and the adapter
                 // refreshed when resolution differs from the cached value; -1 makes the first
                 // event always rebuild.
                 mShutterList.clear()
                 mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
                 shutterAdapter?.notifyDataSetChanged()
                 resolution = drone.hCamera?.resolution!!
             }

            //HDR模式下重绘快门列表
            if (drone.hCamera.getVideoMode() == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value){
                // In HDR video mode the shutter list is rebuilt on every camera event, not only on
                // a resolution change.
                mShutterList.clear()
                mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
                shutterAdapter?.notifyDataSetChanged()
                resolution = drone.hCamera?.resolution!!
            }

            //FPS and Resolution non-4k
            var fpsIndex: Boolean
            // fpsIndex is true when the resolution is not 4K. Newer aircraft read the resolution
            // from the SD card status, while older ones compare against the three 4K frame-rate
            // values.
            if (AirType.isNewRESFPSAgreementAir(drone)) {
                fpsIndex = drone.sdCardStatus.camRes != H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value
            } else {
                fpsIndex = !(drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value ||
                        drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value ||
                        drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value)
            }
            //超级夜拍处理
            if ((fpsIndex && drone.hCamera.cameraMode == 1) || (drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value)
                    || (drone.hCamera != null && drone.hCamera.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value)
                    ||(H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera?.aeMode)) {
                // Super night is blocked and greyed when any of these holds: non-4K with camera
                // mode 1, long-exposure snap mode, HDR video, or manual AE.
                mView.findViewById<View>(R.id.autoSuperNightLayer).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.superNightText).alpha = 0.5f
                superNightAdapter?.setTextColor(Color.GRAY)
            } else {
                mView.findViewById<View>(R.id.autoSuperNightLayer).visibility = View.GONE
                mView.findViewById<TextView>(R.id.superNightText).alpha = 1f
                superNightAdapter?.setTextColor(Color.WHITE)
            }

        }
    }

    /**
     * Passes true when the camera reports auto AE mode.
     */
    private fun setSwitchImgStatus(){
        setSwitchImg(H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone?.hCamera?.aeMode!!)
    }

    /**
     * Last resolution used to build the shutter list.
     */
    var resolution = -1
    /**
     * Re-sends when the last chosen position differs from the camera, no scroll is pending, and
     * the mode is manual; it returns so the picker is not scrolled back. Otherwise, when the
     * camera's ISO changed since the last sync, it scrolls the picker to that value.
     */
    private fun setISOStatus(){
            // Skipped while the user is scrolling (flag set) or before any stop, so only a settled
            // choice the camera has not applied is sent again.
            if (!isoSettingTag
                    && mISOCurrentPosition != -1
                    && mIsoList[mISOCurrentPosition].index != drone?.hCamera?.iso!!
                    && !autoTemp) {
                //手动ISO且不等于飞机真实ISO 设置ISO
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value,
                        mIsoList[mISOCurrentPosition].index)
                return
            }

            // 同步飞机当前ISO
            if (isoTemp != drone?.hCamera?.iso) {
                // indexOf relies on ISOBean equality for a matching entry. When it returns -1 the
                // picker is not moved, but isoTemp is still updated.
                val currentISO = ISOBean(drone?.hCamera?.iso!!)
                val index = mIsoList.indexOf(currentISO)
                // Scrolls to the entry's position field with an offset of one cell, placing the
                // item's start a third of the width in from the left.
                if (index > -1) {
                    (mView.findViewById<RecyclerView>(R.id.isoParameter).layoutManager as LinearLayoutManager?)?.
                            scrollToPositionWithOffset(mIsoList[index].position, recyclerWidth / 3)
                }
                // Caching the synced value stops the picker from being scrolled again on every
                // event with the same ISO.
                isoTemp = drone?.hCamera?.iso!!

                LogX.e("iso:${drone?.hCamera?.iso}  currentISO:$currentISO  index:$index")
            }
    }

    /**
     * -1 on all three caches makes the first camera event sync each picker.
     */
    var isoTemp = -1
    var shutterTemp = -1
    var superNightTemp = -1
    /**
     * Same resend-or-sync logic as setISOStatus, applied to shutter speed and shutterTemp.
     */
    private fun setShutterStatus(){

            if (!shutterSettingTag
                    && mShutterCurrentPosition != -1
                    && mShutterList[mShutterCurrentPosition].index != drone?.hCamera?.shutterSpeed!!
                    && !autoTemp) {
                //手动快门且不等于飞机真实快门 设置快门
                //设置快门
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value,
                        mShutterList[mShutterCurrentPosition].index)
                return
            }

            // 同步飞机当前快门
            if (shutterTemp != drone?.hCamera?.shutterSpeed) {
                val currentISO = ISOBean(drone?.hCamera?.shutterSpeed!!)
                val index = mShutterList.indexOf(currentISO)
                if (index > -1) {
                    (mView.findViewById<RecyclerView>(R.id.shutterParameter).layoutManager as LinearLayoutManager?)
                            ?.scrollToPositionWithOffset(mShutterList[index].position, recyclerWidth / 3)
                }
                shutterTemp = drone?.hCamera?.shutterSpeed!!
                LogX.e("shutter:${drone?.hCamera?.shutterSpeed}")
            }
    }


    /**
     * Same resend-or-sync logic for super light, without the manual-mode condition, so a settled
     * choice is re-sent in either AE mode.
     */
    private fun setSuperNightStatus(){
            // Skipped while the super night picker has a pending user edit or no stop position.
            if (!superNightSettingTag
                    && mSuperNightCurrentPosition != -1
                    && mSuperNightList[mSuperNightCurrentPosition].index != drone?.hCamera?.superLight!!) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_SUPER_LIGHT.value,
                        mSuperNightList[mSuperNightCurrentPosition].index)
                return
            }

            // 同步飞机当前超级夜拍值
            if (superNightTemp != drone?.hCamera?.superLight) {
                val currentISO = ISOBean(drone?.hCamera?.superLight!!)
                val index = mSuperNightList.indexOf(currentISO)
                if (index > -1) {
                    (mView.findViewById<RecyclerView>(R.id.superNightParameter).layoutManager as LinearLayoutManager?)?.
                            scrollToPositionWithOffset(mSuperNightList[index].position, recyclerWidth / 3)
                }
                superNightTemp = drone?.hCamera?.superLight!!

                LogX.e("superNight:${drone?.hCamera?.superLight}")
            }
    }

    /**
     * Last EV shown; -1 forces the first event to draw the label and scale.
     */
    var evTemp = -1
    /**
     * Set again by the auto and manual clicks and by dark mode, so the next camera event outside
     * dark mode redraws the mode views.
     */
    var isFirst = true
    /**
     * Only updates when the camera's EV changes. Example: ev = -3 reads evDatas[6], giving the
     * label "-1.0", and moves the scale to -3.
     */
    private fun setEVStatus(){
            if (evTemp != drone?.hCamera?.ev) {
                mEVCurrentPosition = drone?.hCamera?.ev!!
                LogX.e("mEVCurrentPosition : ${mEVCurrentPosition}")
                // Index ev + 9 stays inside the 19 labels only for ev from -9 to 9.
                mView.findViewById<TextView>(R.id.evValue)?.text = evDatas[mEVCurrentPosition + 9].toString()
                mView.findViewById<HorizontalScaleScrollView>(R.id.evScale)?.setCurScale(mEVCurrentPosition)
                evTemp = drone?.hCamera?.ev!!
            }
    }

    /**
     * Unregisters the listener and drops queued sends, so no delayed message touches the fragment
     * after it is destroyed.
     */
    override fun onDestroy() {
        mView.findViewById<HorizontalScaleScrollView>(R.id.evScale).recycleBitmap()
        drone?.events?.removeDroneListener(this)
        myHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Matches the clicked view by comparing it to each control found in mView; the mode and EV
     * buttons only send a command, and the UI follows on the camera's next event.
     */
    override fun onClick(v: View?) {
        if (v == mView.findViewById<View>(R.id.manual)) {
            // 非817D/C9/717D机型，暗环境下禁止切换相机设置
            if (!AirType.isDetect817DorC9or717D(drone) && drone!!.hCamera.darkMode == H717CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) return
            // When the 48MP flag is 1 and the camera mode is not record, a tip is shown for 3000
            // via commNotify. The switch to manual is still sent.
            var photo_48m = drone?.hCamera?.is48MpShoot!!
            if (photo_48m == 1) {
                val isLowFlyMode = drone?.hCamera?.cameraMode ==
                        MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value
                var isForbidTlapse = !isLowFlyMode
                if (isForbidTlapse) {
                    var notice = getString(R.string.cam_tlapse_forbid_in_48mp)
                    commNotify(notice, 3000)
                }
            }
            // Resets the edit flags and isFirst after sending, so the next camera event redraws
            // the switch and can sync the pickers.
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value, H717CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value)
            isoSettingTag = false
            shutterSettingTag = false
            isFirst = true
        } else if (v == mView.findViewById<View>(R.id.auto)) {
            // 非817D/C9/717D机型，暗环境下禁止切换相机设置
            if (!AirType.isDetect817DorC9or717D(drone) && drone!!.hCamera.darkMode == H717CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) return

            // Same as manual but sends auto mode; the same dark-mode guard applies.
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value,
                    H717CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value)
            isoSettingTag = false
            shutterSettingTag = false
            isFirst = true
        }else if (v == mView.findViewById<ImageView>(R.id.evDes)){
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                    H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
            Utility.playSound(app,R.raw.hbscamera_ev)
        }else if (v == mView.findViewById<ImageView>(R.id.evAdd)){
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                    H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
            Utility.playSound(app,R.raw.hbscamera_ev)
        }else if (v == mView.findViewById<AppCompatTextView>(R.id.evRestart)){
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                    H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
        }
    }

    /**
     * Runs on the main looper; as an inner class it reads and writes the fragment's positions and
     * flags directly.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * Held weakly, and messages are dropped once the activity is gone.
         */
        private val activityReflect: WeakReference<Activity> = WeakReference(activity)

        /**
         * Dispatches on what: 1 sends ISO, 2 sends shutter, 3 sends super night. Each clears its
         * edit flag after sending, so setXStatus can then compare the choice with the camera.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity: Activity? = activityReflect.get()
            if (activity != null) {
                when (msg.what) {
                    1 -> {
                        // A negative position means no stop was recorded, so nothing is sent.
                        if (mISOCurrentPosition < 0) return
                        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value,
                                mIsoList[mISOCurrentPosition].index)
                        isoSettingTag = false
                    }
                    2 -> {
                        if (mShutterCurrentPosition < 0) return
                        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value,
                                mShutterList[mShutterCurrentPosition].index)
                        shutterSettingTag = false
                    }
                    3 -> {
                        if (mSuperNightCurrentPosition < 0) return
                        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_SUPER_LIGHT.value,
                                mSuperNightList[mSuperNightCurrentPosition].index)
                        superNightSettingTag = false
                    }
                }
            }
        }
    }

    /**
     * 发送提示消息
     */
    fun commNotify(message: String, duration: Int) {
        // Passes the message to the drone event bus as a tips event with the suggest style and the
        // given duration.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    /**
     * All camera commands pass through here. The safe calls make it do nothing when the drone or
     * its send API is null.
     */
    private fun sendSettingparam(cmdType: Int, param1: Int) {
        LogX.e("=========相机设置====type:$cmdType value:$param1")
        drone?.sendMsgAPIH517A?.sendCameraParameter(cmdType, param1)
    }

}
