/*
 * Drives a camera exposure panel: an auto/manual switch, snapping ISO and shutter wheels, and EV
 * step buttons, all mirroring the drone camera's state. User input goes out through
 * sendSettingparam. Camera-parameter events come back through onDroneEvent, which restyles the
 * switch and re-centers the wheels and EV readout. When a wheel settles, its centered value is
 * stored and a delayed handler message sends it. The setting tags and position fields are shared
 * by the scroll listeners, the handler and the status refreshers, so incoming state cannot
 * overwrite a scroll in progress.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting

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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.cameraSettingH717.adapter.CamRecyclerAdapter
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollViewH517P
import com.alretra.drone.utils.Utility
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Receives drone events for camera updates and handles its own button clicks; every view lookup
 * goes through mView, so nothing touching views may run before onCreateView has set it.
 */
class CamParameterFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    var mAdapter: CamRecyclerAdapter? = null
    var shutterAdapter: CamRecyclerAdapter? = null
    /**
     * Debounces wheel selections: message 1 sends the ISO value, message 2 sends the shutter
     * value.
     */
    private var myHandler: MyHandler? = null
    internal lateinit var mView: View

    /**
     * Size of the ISO wheel, measured after layout; a third of the width serves as one item's
     * width for both wheels and as the click-sound threshold.
     */
    private var recyclerWidth = 0
    private var recyclerHeight = 0
    /**
     * True while the user moves the ISO wheel after an earlier pick; it stops setISOStatus from
     * resending or re-scrolling until the handler sends the new value and clears it.
     */
    private var isoSettingTag = false
    private var shutterSettingTag = false
    private var scrollLengthShutter = 0
    /**
     * Running horizontal scroll distance since the last click sound; both wheels add to this one
     * total.
     */
    private var scrollLength = 0
    /**
     * Index of the centered ISO item after the last settle; -1 until the user has settled the
     * wheel once, which gates both the user-edit tag and the resend check in setISOStatus.
     */
    private var mISOCurrentPosition = -1
    private var mShutterCurrentPosition = -1
    /**
     * Value read from isoDatas at the settled index, sent by the handler and compared against the
     * camera's reported ISO.
     */
    private var setISOValue = -1
    /**
     * Value read from the shutter value table at the settled index.
     */
    private var setShutterValue = -1
    internal var TAG = "LinearSnapHelper"

    /**
     * Blank entries sit before 100 and after 3200; the lookup in setISOStatus skips both ends when
     * matching a number.
     */
    private var isoDatas = arrayListOf("", "100", "200", "300", "400", "500",
            "600", "700", "800", "900", "1000", "1100", "1200", "1300", "1400", "1500", "1600",
            "1700", "1800", "1900", "2000", "2100", "2200", "2300", "2400", "2500", "2600", "2700", "2800", "2900",
            "3000", "3100", "3200", "")
    /**
     * Display strings indexed directly by the camera's ev value, so index 4, "0", is the neutral
     * setting.
     */
    private var evDatas = arrayListOf("-2", "-1.5", "-1", "-0.5", "0", "0.5",
            "1", "1.5", "2")
    /**
     * Last switch mode drawn, true meaning auto; setSwitchImg redraws only when the incoming mode
     * differs from it.
     */
    var autoTemp = false
    /**
     * True after dark mode styling was drawn, so the next non-dark update redraws the mode style.
     */
    private var darkTemp = false
    /**
     * Last camera ISO, exposure and EV the wheels and readout were moved to; -1 makes the first
     * update always apply.
     */
    var isoTemp = -1
    var shutterTemp = -1
    var evTemp = -1
    private var mEVCurrentPosition = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.cam_parameter_setting_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        myHandler = MyHandler(requireActivity())
        // Seeded as the opposite of the camera's auto state (true when the mode is not auto or no
        // camera is known), so the first setSwitchImg call sees a change and draws the full style.
        autoTemp = drone == null
                || drone!!.hCamera == null
                || (H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value != drone!!.hCamera.aeMode)
        if (drone != null) {
            // Registers for camera-parameter events; onDestroy removes this listener.
            drone!!.events?.addDroneListener(this)
        }
        mView.findViewById<View>(R.id.auto).setOnClickListener(this)
        mView.findViewById<View>(R.id.manual).setOnClickListener(this)
        // Empty listeners make the overlay layers clickable, so they take taps that would
        // otherwise reach the wheels beneath them while they are shown.
        mView.findViewById<View>(R.id.autoShutterLayer).setOnClickListener { }
        mView.findViewById<View>(R.id.autoISOLayer).setOnClickListener { }

        // Deferred until after layout because width and height are 0 before measuring, and the
        // adapters size each item from them.
        mView.findViewById<RecyclerView>(R.id.isoParameter).post {
            recyclerWidth = mView.findViewById<RecyclerView>(R.id.isoParameter).width
            recyclerHeight = mView.findViewById<RecyclerView>(R.id.isoParameter).height
            println("状态列表高度3：${mView.findViewById<RecyclerView>(R.id.isoParameter).height}  sHeight:${mView.findViewById<RecyclerView>(R.id.isoParameter).width}")
            mSetISOAdapter()
            mSetShutterAdapter()
        }
        var linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mView.findViewById<RecyclerView>(R.id.isoParameter).layoutManager = linearLayoutManager
        // Snap helpers bring the nearest item to the wheel's center when scrolling stops, which
        // the settle handlers rely on when they take the middle visible item.
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(mView.findViewById(R.id.isoParameter))
        var linearLayoutManager1 = LinearLayoutManager(activity)
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        mView.findViewById<RecyclerView>(R.id.shutterParameter).layoutManager = linearLayoutManager1
        val linearSnapHelper1 = LinearSnapHelper()
        linearSnapHelper1.attachToRecyclerView(mView.findViewById(R.id.shutterParameter))

        mView.findViewById<ImageView>(R.id.evDes).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.evAdd).setOnClickListener(this)
        mView.findViewById<AppCompatTextView>(R.id.evRestart).setOnClickListener(this)
        return mView
    }

    override fun onClick(v: View) {
        // Manual mode is refused at high frame rates: older aircraft are checked by resolution
        // code, newer ones by the frame rate in the SD card status, and each refusal shows the
        // same tip for 1000 ms and sends nothing.
        if (v == mView.findViewById<View>(R.id.manual)) {
            if (!AirType.isNewRESFPSAgreementAir(drone)) {
                if (drone!!.hCamera.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
                    commNotify(resources.getString(R.string.camera_tip1), 1000)
                    return
                } else if (drone!!.hCamera.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
                    commNotify(resources.getString(R.string.camera_tip1), 1000)
                    return
                } else if (drone!!.hCamera.resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
                    commNotify(resources.getString(R.string.camera_tip1), 1000)
                    return
                }
            } else {
                if (drone != null && drone!!.sdCardStatus != null) {
                    if (drone!!.sdCardStatus.getCamFPS() == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value) {
                        commNotify(resources.getString(R.string.camera_tip1), 1000)
                        return
                    }
                }
            }
            // In dark mode the switch does nothing and shows no tip.
            if (drone!!.hCamera.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                return
            }
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value)
            // Clears both tags so the next camera event may sync the wheels to the camera's
            // values.
            isoSettingTag = false
            shutterSettingTag = false
        } else if (v == mView.findViewById<View>(R.id.auto)) {
            if (drone!!.hCamera.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                return
            }
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value)
        } else if (v == mView.findViewById<ImageView>(R.id.evDes)) {
            // EV is stepped rather than set directly; the camera's new ev comes back through
            // onDroneEvent and setEVStatus.
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
            Utility.playSound(app, R.raw.hbscamera_ev)
        } else if (v == mView.findViewById<ImageView>(R.id.evAdd)) {
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
            Utility.playSound(app, R.raw.hbscamera_ev)
        } else if (v == mView.findViewById<AppCompatTextView>(R.id.evRestart)) {
            // Reset sends a reset step and, unlike the step buttons, plays no sound.
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
        }
    }

    /**
     * Dark mode overrides the mode: both overlays shown, wheels, EV buttons and scale greyed,
     * reset hidden, and autoTemp is not updated in that branch.
     */
    private fun setSwitchImg(auto: Boolean) {

        if (drone!!.hCamera.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            mView.findViewById<View>(R.id.autoShutterLayer).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.autoISOLayer).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.isoText).alpha = 0.4f
            mView.findViewById<TextView>(R.id.shutterText).alpha = 0.4f
            mAdapter?.setTextColor(Color.GRAY)
            mAdapter?.notifyDataSetChanged()
            shutterAdapter?.setTextColor(Color.GRAY)
            shutterAdapter?.notifyDataSetChanged()
            mView.findViewById<ImageView>(R.id.evDes).isEnabled = false
            mView.findViewById<ImageView>(R.id.evDes).alpha = 0.4f
            mView.findViewById<ImageView>(R.id.evAdd).isEnabled = false
            mView.findViewById<ImageView>(R.id.evAdd).alpha = 0.4f
            mView.findViewById<TextView>(R.id.evText).alpha = 0.4f
            mView.findViewById<TextView>(R.id.evValue).alpha = 0.4f
            mView.findViewById<AppCompatTextView>(R.id.evRestart).visibility = View.GONE
            mView.findViewById<HorizontalScaleScrollViewH517P>(R.id.evScale).setPaintColor(Color.GRAY)
            darkTemp = true
        } else {
            // Outside dark mode views change only on a mode change or after leaving dark mode.
            // Auto: overlays cover the ISO
            // and shutter wheels and EV is enabled; manual: overlays hidden, wheels white, EV
            // disabled.
            if (autoTemp != auto || darkTemp) {
                if (auto) {
                    mView.findViewById<ImageView>(R.id.switchImg).setImageDrawable(ContextCompat.getDrawable(app!!, R.drawable.camera_setting_auto_button))
                    mView.findViewById<View>(R.id.autoShutterLayer).visibility = View.VISIBLE
                    mView.findViewById<View>(R.id.autoISOLayer).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.isoText).alpha = 0.4f
                    mView.findViewById<TextView>(R.id.shutterText).alpha = 0.4f
                    mView.findViewById<ImageView>(R.id.evDes).isEnabled = true
                    mView.findViewById<ImageView>(R.id.evDes).alpha = 1.0f
                    mView.findViewById<ImageView>(R.id.evAdd).isEnabled = true
                    mView.findViewById<ImageView>(R.id.evAdd).alpha = 1.0f
                    mView.findViewById<TextView>(R.id.evText).alpha = 1.0f
                    mView.findViewById<TextView>(R.id.evValue).alpha = 1.0f
                    mView.findViewById<AppCompatTextView>(R.id.evRestart).visibility = View.VISIBLE
                    mView.findViewById<AppCompatTextView>(R.id.evRestart).text = this.activity?.getString(R.string.zino_setting_cloud_defual)
                    mView.findViewById<AppCompatTextView>(R.id.evRestart).setTextColor(Color.WHITE)
                    mView.findViewById<HorizontalScaleScrollViewH517P>(R.id.evScale).setPaintColor(Color.WHITE)
                    mAdapter?.setTextColor(Color.GRAY)
                    mAdapter?.notifyDataSetChanged()
                    shutterAdapter?.setTextColor(Color.GRAY)
                    shutterAdapter?.notifyDataSetChanged()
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
                    mView.findViewById<HorizontalScaleScrollViewH517P>(R.id.evScale).setPaintColor(Color.GRAY)
                    mAdapter?.setTextColor(Color.WHITE)
                    mAdapter?.notifyDataSetChanged()
                    shutterAdapter?.setTextColor(Color.WHITE)
                    shutterAdapter?.notifyDataSetChanged()
                }

            }
            autoTemp = auto
            darkTemp = false
        }
    }

    //创建recyclerView的adapter
    private fun mSetISOAdapter() {
        // Items are a third of the wheel wide, so about three show at once with the settled one in
        // the middle.
        mAdapter = CamRecyclerAdapter(isoDatas, recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.isoParameter).adapter = mAdapter
        mView.findViewById<RecyclerView>(R.id.isoParameter).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Any scroll after the first settle counts as a user edit and holds back camera
                // syncing.
                if (mISOCurrentPosition != -1) {
                    isoSettingTag = true
                }
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)// SCROLL_STATE_IDLE = 0 空闲
                if (newState == 0) {
                    when (val layoutManager = recyclerView.layoutManager) {
                        is LinearLayoutManager -> {
                            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()//显示最前面的item fristIndex
                            val lastItemPosition = layoutManager.findLastVisibleItemPosition()//显示最后面的item lastIndex
                            // Picks the middle visible item: first 4 and last 6 give span 2, even,
                            // (2+1)/2 is 1, so 5; first 4 and last 7 give span 3, odd, 3/2 is 1,
                            // again 5.
                            var mPostion = lastItemPosition - firstItemPosition
                            mPostion = if (mPostion % 2 == 0) (mPostion + 1) / 2 else mPostion / 2
                            mPostion += firstItemPosition
                            mISOCurrentPosition = mPostion
                            setISOValue = isoDatas[mISOCurrentPosition].toInt()
                            // Clears any pending ISO message on this handler, then
                            // queues an ISO send 200 ms later, so only the last settle in that
                            // window is sent.
                            myHandler?.removeMessages(1)
                            val message = Message()
                            message.what = 1
                            myHandler?.sendMessageDelayed(message, 200)
                            LogX.e("ISO:  mISOCurrentPosition:$mISOCurrentPosition lastItemPosition：$lastItemPosition  firstItemPosition：$firstItemPosition")
                        }
                    }
                }
            }
        })
    }

    /**
     * Plays a click each time the shared scroll total passes one item width plus 10 px in either
     * direction: a 900 px wheel gives a 300 px item, so the sound fires once the total exceeds
     * 310, then the total restarts at 0.
     */
    private fun isoPlaySouce(dx: Int) {
        scrollLength += dx
        LogX.e("ISO:scrollLength:$scrollLength dx:$dx  wi:${recyclerWidth / 3}")
        if (abs(scrollLength) - 10 > recyclerWidth / 3) {
            scrollLength = 0
            // A new player per click, released when playback completes or when any step throws.
            val player = MediaPlayer()
            player.setOnCompletionListener {
                it.release()
            }
            try {
        // With no attached activity no source is set, so prepare throws and the catch releases the
        // player.
        if (activity != null) {
                player.setDataSource(
                    activity!!,
                    Uri.parse(String.format("android.resource://%s/%d", activity!!.packageName, R.raw.hbscamera_simple_click))
                )
        }
                player.prepare()
                player.start()
            } catch (e: Exception) {
                e.printStackTrace()
                player.release()
            }
            LogX.e("ISO: change")
        }
    }

    //创建recyclerView的adapter
    private fun mSetShutterAdapter() {
        // Display strings come from shutterArrStrV2, while the value sent comes from
        // shutterArrValueV2.
        shutterAdapter = CamRecyclerAdapter(CameraParamenter.shutterArrStrV2.toList(), recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.shutterParameter).adapter = shutterAdapter
        mView.findViewById<RecyclerView>(R.id.shutterParameter).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogX.e("shutter:   onScrolled $dx")
                if (mShutterCurrentPosition != -1) {
                    shutterSettingTag = true
                }
                // The shutter wheel plays its click only while the aircraft connection is
                // reported.
                if (drone?.airConnectionStatus?.isAirConnection == true) {
                    isoPlaySouce(dx)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)// SCROLL_STATE_IDLE = 0 空闲
                LogX.e("shutter:   onScrolled newState：$newState")
                if (newState == 0) {
                    when (val layoutManager = recyclerView.layoutManager) {
                        is LinearLayoutManager -> {
                            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()//显示最前面的item fristIndex
                            val lastItemPosition = layoutManager.findLastVisibleItemPosition()//显示最后面的item lastIndex
                            var mPostion = lastItemPosition - firstItemPosition
                            mPostion = if (mPostion % 2 == 0) (mPostion + 1) / 2 else mPostion / 2
                            mPostion += firstItemPosition
                            mShutterCurrentPosition = mPostion
                            // The value table is read one index below the centered position, e.g.
                            // centered position 3 reads shutterArrValueV2[2].
                            setShutterValue = CameraParamenter.shutterArrValueV2[mShutterCurrentPosition - 1]
                            // Same debounce as the ISO wheel, with message 2.
                            myHandler?.removeMessages(2)
                            val message = Message()
                            message.what = 2
                            myHandler?.sendMessageDelayed(message, 200)
                            LogX.e("shutter:   mShutterCurrentPosition:$mShutterCurrentPosition lastItemPosition：$lastItemPosition  firstItemPosition：$firstItemPosition")
                        }
                    }
                }
            }
        })

    }

    /**
     * Only camera-parameter events are handled: mode is restyled first, then ISO, shutter and EV
     * follow the camera's reported values.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                setSwitchImgStatus()
                setISOStatus()
                setShutterStatus()
                setEVStatus()
            }

            else -> {}
        }
    }

    private fun setSwitchImgStatus() {
        // Passes true only when the camera reports the auto AE mode.
        setSwitchImg(H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone!!.hCamera.aeMode)
    }

    /**
     * Does nothing while the user scrolls. Otherwise a settled pick the camera does not report yet
     * is sent again and the wheel is left alone, so each event pushes the camera toward the pick
     * until they agree.
     */
    private fun setISOStatus() {
        if (!isoSettingTag) {
            if (mISOCurrentPosition != -1 && setISOValue != drone!!.hCamera.iSO) {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_ISO.value, setISOValue)
                return
            }
            var mPostion = 0
            // Re-centers only when the camera's ISO differs from the last shown. The range check
            // runs before toInt, so the blank ends are never parsed; an unmatched ISO leaves index
            // 0. Example: ISO 400 matches index 4 and position 5 is requested.
            if (isoTemp != drone!!.hCamera.iSO) {
                val temp = drone!!.hCamera.iSO
                for ((i, value) in isoDatas.withIndex()) {
                    if (i > 0 && i < isoDatas.size - 1 && temp == value.toInt()) {
                        mPostion = i
                        break
                    }
                }
                mView.findViewById<RecyclerView>(R.id.isoParameter).scrollToPosition(mPostion + 1)
                isoTemp = drone!!.hCamera.iSO

                LogX.e("ISO:${drone?.hCamera?.iSO} mPostion:$mPostion text:${isoDatas[mPostion]}")
            }
        }
    }

    /**
     * Same resend-then-follow logic as setISOStatus, applied to the exposure value.
     */
    private fun setShutterStatus() {
        if (!shutterSettingTag) {
            LogX.e("shutter:${drone?.hCamera?.exposure}  setShutterValue:${setShutterValue}")
            if (mShutterCurrentPosition != -1 && setShutterValue != drone!!.hCamera.exposure) {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value, setShutterValue)
                return
            }
            var mPostion = 0
            if (shutterTemp != drone!!.hCamera.exposure) {
                // fontExposurePositionV2 maps the exposure to a list index, and the wheel is asked
                // to scroll to two positions past it.
                mPostion = CameraParamenter.fontExposurePositionV2(drone!!.hCamera.exposure)
                mView.findViewById<RecyclerView>(R.id.shutterParameter).scrollToPosition(mPostion + 2)
                shutterTemp = drone!!.hCamera.exposure
                LogX.e("shutter:${drone?.hCamera?.exposure} mPostion:$mPostion")


            }

        }
    }

    private fun setEVStatus() {
        // ev serves both as the index into evDatas and, shifted by 4, as the scale offset: ev 6
        // shows "1" and sets the scale to 2.
        if (evTemp != drone!!.hCamera.ev) {
            mEVCurrentPosition = drone!!.hCamera.ev
            mView.findViewById<TextView>(R.id.evValue)?.text = evDatas[mEVCurrentPosition]
            mView.findViewById<HorizontalScaleScrollViewH517P>(R.id.evScale)?.setCurScale(mEVCurrentPosition-4)
            evTemp = drone!!.hCamera.ev
        }
    }

    /**
     * Frees the scale's bitmap, stops receiving events and drops pending sends so no queued
     * message runs after the fragment is destroyed.
     */
    override fun onDestroy() {
        mView.findViewById<HorizontalScaleScrollViewH517P>(R.id.evScale).recycleBitmap()
        drone?.events?.removeDroneListener(this)
        myHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Posts the text as a suggestion-type tip on the drone event bus for the given duration;
     * nothing happens when the application has no drone.
     */
    fun commNotify(message: String, duration: Int) {
        val notify = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notify)
    }

    /**
     * Every camera command passes through here as a component type and value; the ?. chain makes
     * it do nothing when there is no drone or sender.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }

    //主动回调操作
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {

        /**
         * Runs on the main looper and acts only while this weak reference still holds the
         * activity; as an inner class it reads setISOValue and setShutterValue when the message is
         * delivered, not when it was queued.
         */
        private val activityReflect: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (activityReflect.get() != null) {
                true -> {
                    when (msg.what) {
                        // Sends the latest settled ISO and ends the user-edit state so camera
                        // events can sync the wheel again.
                        1 -> {
                            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_ISO.value, setISOValue)
                            isoSettingTag = false
                        }
                        // Same for the shutter wheel, sending its exposure value and clearing its
                        // tag.
                        2 -> {
                            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value, setShutterValue)
                            shutterSettingTag = false
                        }


                    }
                }

                else -> {}
            }
        }
    }
}
