/*
 * A landscape, full-screen debug screen for on-device target tracking. It hosts a video fragment,
 * chosen once for hardware or software decoding, and lets the user draw a box with a finger. That
 * box is converted from screen pixels into video-frame pixels and handed to the fragment's
 * tracker; tracked boxes come back and are converted to screen space for drawing. Fragment
 * callbacks (tracked box, surface time, log text) become Messages for MyHandlerDetectin, which
 * updates the views on the main looper. Rolling averages of those times drive overload counters
 * that decide which detect option is sent to the drone.
 */
package com.alretra.drone.alretraDrone.test

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActTrackLibDebugBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.video.CustomVideoFragment717
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment717
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

/**
 * Receives video-fragment callbacks and finger-drawing callbacks. The fields playWidth and
 * playHeight link both directions of coordinate conversion.
 */
class HvTrackLibDebugActivity : BaseToolActivity<BasePresenter, ActTrackLibDebugBinding>(), VideoFragment.VideoFragmentListener, FingerDrawViewListener {

    private var videoFragment: VideoFragment? = null
    /**
     * Real screen size in pixels, read in initWidget before initVideo so the info panel shows it
     * on the first call.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * True while the drawing overlay is visible; flipped only by setInitTrack.
     */
    private var isInitTrack = false
    /**
     * Set by heartbeat and cleared on air disconnection. A relay-connection event reads it to
     * avoid overwriting the aircraft label after a heartbeat.
     */
    private var isAirConnect = false
    private var isRemoteConnect = false
    /**
     * True when the software-decoding fragment was chosen. It is used only for the decode label in
     * setItImageInfo.
     */
    private var ffDecode = false

    /**
     * Video frame size reported by updateVideoWH, 0 until the first report. Every screen/frame
     * conversion divides by these, so the conversions assume a size has already arrived.
     */
    private var playWidth = 0
    private var playHeight = 0

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(mBContext)
    }

    override fun initPreData(): BasePresenter? = null

    override fun isLandscapeMode(): Boolean = true

    override fun isUseFullScreenMode(): Boolean = true

    override fun isOrHorMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        hideNavigationBar()
        super.onCreate(savedInstanceState)
    }

    /**
     * Only heartbeat and air/relay connection events are handled; all other events are ignored. A
     * heartbeat marks both remote and aircraft as connected. A relay disconnection marks both as
     * disconnected, because the aircraft link goes through the remote.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.airConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = "未连接"
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                // A relay connection shows the remote as connected and the aircraft as not
                // connected. It does so only when no heartbeat has been seen, so a relay event
                // arriving later cannot downgrade the aircraft label.
                if (!isAirConnect) {
                    mVBind.controlConnectStatus.text = "已连接"
                    mVBind.airConnectStatus.text = "未连接"
                    mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color))
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                isRemoteConnect = false
                isAirConnect = false
                mVBind.controlConnectStatus.text = "未连接"
                mVBind.airConnectStatus.text = "未连接"
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_c4c4c4))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                // The same two requests are also made at the end of initWidget. Here they cover an
                // aircraft that connects after the screen is already open. The vertical-shot
                // component is reset to 0, and the picture stream is switched on when mainCam is
                // 0.
                if (drone.hCamera.isVerShoot == 1) {
                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value, 0)
                }
                if (drone.airBaseParameters.mainCam == 0) {
                    drone.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
                }
            }
            else -> {}
        }
    }

    override fun initWidget() {
        // Must run before initVideo, because initVideo prints these values through setItImageInfo.
        screenWidth = HViewUtils.getRealWidth(mBContext)
        screenHeight = HViewUtils.getRealHeight(mBContext)
        mVBind.rlPictureTranRoot.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        initVideo()

        noticeAnimationManager =
                NoticeAnimationManager.getInstance(this)
        noticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)
        mVBind.fingerDrawView.setFingerDrawListener(this)
        mVBind.initTrack.setOnClickListener {
            setInitTrack()
        }
        // Ends a track in three steps: reset the drawing view's detect status to 0, send a
        // video-size switch of 0, and stop the fragment's tracking thread.
        mVBind.endTrack.setOnClickListener {
            mVBind.fingerDrawView.setDetectStatus(0)
            drone?.sendMsgAPIH517A?.sendSwichVideoSize(0)
            videoFragment?.stopThread()
        }

        // Each resolution button sends the FPV-resolution camera component with its own resolution
        // value. None of them changes playWidth or playHeight directly; those follow from
        // updateVideoWH.
        mVBind.tv480P.setOnClickListener {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv480.value)
        }
        mVBind.tv720P.setOnClickListener {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv720.value)
        }
        mVBind.tv1080P.setOnClickListener {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv1080.value)
        }

        mVBind.initTrack.text = "开启画框"
        // The drawing overlay starts hidden, which matches the initial button text and isInitTrack
        // = false.
        mVBind.fingerDrawView.visibility = View.GONE
        // The listener is attached before progress is set to 50. Setting progress in code fires
        // only the empty onProgressChanged, so nothing is written to preferences until the user
        // releases the bar.
        mVBind.bgTrans.setOnSeekBarChangeListener(onBarChange)
        mVBind.bgTrans.progress = 50
        mVBind?.testView?.alpha = 0.5f
        if (drone != null && drone?.hCamera?.isVerShoot == 1) {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value, 0)
        }
        if (drone != null && drone?.airBaseParameters?.mainCam == 0) {
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
        initMouseDeBugView()
    }

    /**
     * Acts only when the user lets go of the bar. It stores the value under "BG_TRANCE" and sets
     * testView alpha to progress / 100, with a floor of 5 so the view never becomes fully
     * transparent. Example: release at 37 gives alpha 0.37; release at 3 stores 5 and gives alpha
     * 0.05.
     */
    var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (seekBar.progress > 5) {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", seekBar.progress)
                mVBind?.testView?.alpha = (seekBar.progress / 100.toDouble()).toFloat()
            } else {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                mVBind?.testView?.alpha = 0.05f
            }
        }
    }

    /**
     * Raw screen coordinates of the last touch point and the time of ACTION_DOWN, shared by the
     * drag and tap logic below.
     */
    private var lastDeBugX = 0
    private var lastDeBugY = 0
    private var clickDeBugTime: Long = 0
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseDeBugView() {
        mVBind.showLogInfo.setOnTouchListener { v, event ->
            when (v.id) {
                com.exo.flyblackhawk.R.id.showLogInfo -> {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // 相对移动向量的赋值
                            lastDeBugX = event.rawX.toInt()
                            lastDeBugY = event.rawY.toInt()
                            clickDeBugTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // 获取当前，计算出移动的距离
                            val dx = event.rawX.toInt()
                            val dy = event.rawY.toInt()
                            // Movement is last minus current, so it is subtracted from the edges.
                            // Example: last x 100 and current x 110 give moveX -10, so left grows
                            // by 10 and the panel follows the finger right.
                            var moveX: Int = lastDeBugX - dx
                            var moveY: Int = lastDeBugY - dy
                            var left = mVBind.showLogInfo.left - moveX
                            var right = mVBind.showLogInfo.right - moveX
                            var top = mVBind.showLogInfo.top - moveY
                            var bottom = mVBind.showLogInfo.bottom - moveY
                            // Clamps the panel to the container. A negative left or top is pinned
                            // to 0. When the right or bottom edge would pass the container, left
                            // or top is set to container size minus panel size. right and bottom
                            // are used only for these checks.
                            if (left < 0) {
                                right = mVBind.showLogInfo.width
                                left = 0
                            }
                            if (top < 0) {
                                bottom = mVBind.showLogInfo.height
                                top = 0
                            }
                            if (right > mVBind.showLogInfoLay!!.width) {
                                left = mVBind.showLogInfoLay!!.width - mVBind.showLogInfo.width
                            }
                            if (bottom > mVBind.showLogInfoLay!!.height) {
                                top = mVBind.showLogInfoLay!!.height - mVBind.showLogInfo.height
                            }

                            // 负责设置移动后的新的位置
                            val params = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                            params.setMargins(left, top, 0, 0)
                            mVBind.showLogInfo.layoutParams = params
                            // The reference point is updated after each move, so the next
                            // ACTION_MOVE computes an incremental step instead of a total from
                            // ACTION_DOWN.
                            lastDeBugX = event.rawX.toInt()
                            lastDeBugY = event.rawY.toInt()
                        }
                        MotionEvent.ACTION_UP -> {
                            // Re-applies the current left and top as margins, so the position set
                            // during the drag stays as layout params.
                            val top = mVBind.showLogInfo.top
                            val left = mVBind.showLogInfo.left
                            // 负责设置移动后的新的位置
                            val params = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                            params.setMargins(left, top, 0, 0)
                            mVBind.showLogInfo.layoutParams = params
                            val clickTime = System.currentTimeMillis() - clickDeBugTime
                            // A press released after 31 to 299 ms counts as a tap and toggles
                            // testView. Exactly 30 ms, or 300 ms and longer, counts as a drag and
                            // leaves it alone.
                            if (clickTime in 31..299) {
                                if (mVBind.testView.visibility == View.GONE) {
                                    mVBind.testView.visibility = View.VISIBLE
                                } else {
                                    mVBind.testView.visibility = View.GONE
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
            // Every event is consumed. Without this, the view would not keep receiving ACTION_MOVE
            // and ACTION_UP after ACTION_DOWN.
            true
        }
    }

    /**
     * Toggles the overlay and the button text. Whichever way it toggles, it re-enables finger
     * drawing and resets the detect status to 0, so a new box can be drawn right away.
     */
    private fun setInitTrack() {
        if (isInitTrack) {
            isInitTrack = false
            mVBind.initTrack.text = "开启画框"
            mVBind.fingerDrawView.visibility = View.GONE
        } else {
            isInitTrack = true
            mVBind.initTrack.text = "关闭画框"
            mVBind.fingerDrawView.visibility = View.VISIBLE
        }
        fingerDrawEnable(true)
        mVBind.fingerDrawView.setDetectStatus(0)
    }


    private fun initVideo() {
        drone?.mavLinkClient?.startDirectL() // 接收飞机图传（链路已开时只开图传）
        // The fragment is created and added only once. Later calls just refresh the info text.
        if (videoFragment == null) {
            // Utils.usSoftwareDecode decides between the two fragment classes, and ffDecode
            // records the choice for the info panel.
            if (!Utils.usSoftwareDecode(drone)) {
                videoFragment = CustomVideoFragment717()
                ffDecode = false
            } else {
                videoFragment = FFVideoFragment717()
                ffDecode = true
            }
            videoFragment!!.setScreenMode(false)
            val transaction = supportFragmentManager
                .beginTransaction()
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved, where commit would throw.
            transaction.add(com.exo.flyblackhawk.R.id.alretraPlayCamera, videoFragment!!).commitAllowingStateLoss()
        }
        setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
    }

    /**
     * Takes the sizes as parameters instead of reading the fields, so callers decide which values
     * are shown. On the first call from initVideo the video size shows 0.
     */
    fun setItImageInfo(sWidth: Int, sHeight: Int, width: Int, height: Int, ffDecode: Boolean) {


        var decode: String = if (ffDecode) {
            "软解码"
        } else {
            "硬解码"
        }
        mVBind.itImageTnfo.text = "屏幕宽度:$sWidth" +
                "\n屏幕高度:$sHeight" +
                "\n图传宽度:$width" +
                "\n图传高度:$height" +
                "\n解码方式：$decode"

    }

    /**
     * Detection time from the latest updateGZTagPosition. It is printed as the single-detection
     * value in detectLog.
     */
    private var dealTime: Long = 0
    /**
     * Per-frame time statistics built from ViewConstant.perFrameTimeTemp. perFTPJ holds the
     * average of the last complete batch of 20.
     */
    var perFTCount = 0
    var perFTTotal: Long = 0
    var perFTPJ: Long = 0
    /**
     * Rolling average of detection time over 30 samples, computed in pinjun. dealDetectionPosition
     * reads it for the overload checks.
     */
    private var pjDetectTime: Long = 0

    var dealTime2Temp: Long = 0
    /**
     * Rolling average of surface time over 70 samples, computed in pinjun2. It is reset when a new
     * box is drawn.
     */
    private var pjSurfaceTime2: Long = 0

    /**
     * Counts consecutive tracking results whose average detection time is above the exit or tip
     * threshold. Any result below the threshold resets the count to 0.
     */
    private var overCountExt = 0
    private var overCountTip = 0

    @SuppressLint("SetTextI18n")
    fun detectLog(detectTime: Long, pjDeteTime: Long, dealTime2Temp: Long, pjSurface: Long, overCountExt:Int, overCountTip: Int) {
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp
        if (perFTCount == 20) {
            perFTPJ = perFTTotal / perFTCount
            perFTTotal = 0
            perFTCount = 0
        }
        mVBind.tvTrackFollowLog1.text =
            "单次识别:" + detectTime + "  平均时长:" + pjDeteTime + "  surface:" + dealTime2Temp + "  平均:" + pjSurface + "  帧:" + ViewConstant.perFrameTimeTemp + "  帧平均:" + perFTPJ + "   卡顿次数:" + overCountExt + "  卡顿提示次数:" + overCountTip
    }

    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this, true)
        videoFragment?.isPlayVideo()
    }

    /**
     * Shuts down the picture stream, the video sockets, FPV calculation and the joystick thread
     * before super.onDestroy. Pending handler messages are removed so none reach the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        VideoSocketClient.getInstance().stopVideoUdop()
        VideoLocalSocket.getInstance().stopRunning()
        USBConstant.openFpvCalculation = false
        app?.getmUDPthread()?.stopSendJoystickThread()
        noticeAnimationManager?.release()
        mMyDetetionHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        System.gc()
    }

    private var count = 0
    private var totalDetectTime: Long = 0
    /**
     * Thresholds for pjDetectTime in dealDetectionPosition. Above the first, detection exits
     * automatically; above the second, only a warning is shown. tCount is the averaging window
     * used by pinjun.
     */
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50
    private var tCount = 30

    /**
     * Calls 1 to 30 add their sample to the total. On the 31st call that call's sample is not
     * added; the total is divided by 30 and both values reset. Example: 30 samples of 40 give a
     * total of 1200 and an average of 40. If the total reaches 5000 or more, the previous average
     * is kept.
     */
    private fun pinjun(dealTime: Long) {
        count++
        if (count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0
            count = 0
        }
    }

    private var count2 = 0
    private var totalSurfaceTime2: Long = 0
    private var tSurfaceCount = 70
    /**
     * Works like pinjun, with a window of 70 and no cap on the total. It also records the latest
     * value and refreshes the combined log line at most once per second. It uses the same
     * "detectLog" key as the DETETION_WHAT_1 branch of the handler.
     */
    private fun pinjun2(dealTime2: Long) {
        dealTime2Temp = dealTime2
        count2++
        if (count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += dealTime2
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }
        if (!Utils.isFastClick("detectLog", 1000)) {
            detectLog(
                dealTime,
                pjDetectTime,
                dealTime2Temp,
                pjSurfaceTime2,
                overCountExt,
                overCountTip
            )
        }
    }

    /**
     * Bound to the main looper, so every Message sent from a callback is handled on the UI thread.
     */
    private val mMyDetetionHandler: MyHandlerDetectin =
        MyHandlerDetectin(this)

    /**
     * Set in updateGZTagPosition before the DETETION_WHAT_1 message is sent. dealDetectionPosition
     * therefore always finds it initialized when reached through the handler.
     */
    private lateinit var targetPosition: TargetPosition

    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>
        /**
         * Handles messages only while the referenced activity is still reachable. Each message
         * kind is told apart by msg.what and carries a typed obj.
         */
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when {
                    // The overlay update and overload checks in dealDetectionPosition run for
                    // every tracking result. Only the text views are throttled, each key to one
                    // update per second.
                    msg.what == H517Constant.DETETION_WHAT_1 -> {
                        val result = msg.obj as HandlerResult
                        if (!Utils.isFastClick("detectLog3", 1000)) {
                            mVBind.tvTrackFollowLog3.text = result.result_a
                        }
                        if (!Utils.isFastClick("detectLog2", 1000)) {
                            mVBind.tvTrackFollowLog2.text = result.result_b
                        }
                        dealDetectionPosition()
                        if (!Utils.isFastClick("detectLog", 1000)) {
                            mVBind.tvTrackFollowLog1.text = result.result_b
                            detectLog(
                                dealTime,
                                pjDetectTime,
                                dealTime2Temp,
                                pjSurfaceTime2,
                                overCountExt,
                                overCountTip
                            )
                        }
                    }
                    msg.what == H517Constant.DETETION_WHAT_2 -> {
                        // The surface time posted by screeUpdateTime, boxed as a Long, goes to
                        // pinjun2.
                        val detectTime = msg.obj as Long
                        pinjun2(detectTime)
                    }
                    msg.what == H517Constant.DETETION_WHAT_3 -> {
                        val logV2 = msg.obj as String
                        if (!Utils.isFastClick("detectLog7", 1000)) {
                            mVBind.tvTrackFollowLog7.text = logV2
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        init {
            mActivityReference = WeakReference(activity)
        }
    }

    /**
     * 更新检测位置
     */
    override fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        this.targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime)
        var w1 = 0
        var h1 = 0
        var w2 = 0
        var h2 = 0
        // For videoType 0, coordinates are used as they are. Otherwise each one is rescaled from
        // the play size to DT_PIC_WIDTH_640_V2 by DT_PIC_HEIGHT_360_V2. Example: if playWidth were
        // twice that width constant, x1 200 would become 100.
        if (videoType == 0) {
            w1 = targetPosition.x1
            h1 = targetPosition.y1
            w2 = targetPosition.x2
            h2 = targetPosition.y2
        } else {
            w1 = (targetPosition.x1 * Constants.DT_PIC_WIDTH_640_V2.toDouble() / playWidth).toInt()
            h1 = (targetPosition.y1 * Constants.DT_PIC_HEIGHT_360_V2.toDouble() / playHeight).toInt()
            w2 = (targetPosition.x2 * Constants.DT_PIC_WIDTH_640_V2.toDouble() / playWidth).toInt()
            h2 = (targetPosition.y2 * Constants.DT_PIC_HEIGHT_360_V2.toDouble() / playHeight).toInt()
        }
        val msg = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_1
        var result_b_pre =
            "x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
        var result_b_air =
            "转换前：" + result_b_pre + " \n转换后：x1 = " + w1 + " y1 = " + h1 + " x2 = " + w2 + " y2 = " + h2
        // Width, height and centre use integer arithmetic. Example: w1 10 and w2 31 give a width
        // of 21 and a centre x of 10 + 10 = 20.
        var pos = w2 - w1
        var posY = h2 - h1
        var result_c_air =
            "发送:(" + w1 + "," + h1 + ")\n中心:(" + (w1 + pos / 2) + "," + (h1 + posY / 2) + ")\n" + "w:" + pos + "  h:" + posY
        msg.obj = HandlerResult(result_b_air, result_c_air)
        mMyDetetionHandler.sendMessage(msg)

    }

    /**
     * Refreshes the info panel only when the size actually changes. These two values are the
     * divisors for every conversion in dealDetectionPosition and fingerDrawOver.
     */
    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        if (playWidth != width || playHeight != height) {
            playWidth = width
            playHeight = height
            setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
        }
    }

    /**
     * 更新停车位置
     */
    override fun updateParkPosition(
        videoType: Int,
        position: ParkPosition,
        dealTime: Long
    ) {

    }

    /**
     * 是否开启手指绘框
     *
     * @param enable
     */
    private fun fingerDrawEnable(enable: Boolean) {
        mVBind.fingerDrawView.fingerDrawEnable(enable)
    }


    /**
     * Posts the text as DETETION_WHAT_3, so tvTrackFollowLog7 is written on the main looper at
     * most once per second.
     */
    override fun log(log: String?) {
        var msg = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_3
        msg.obj = log
        mMyDetetionHandler.sendMessage(msg)
    }


    /**
     * Maps the tracked box from frame pixels to screen pixels. The frame is scaled to fit the
     * screen height and centred horizontally. The result is clamped to the screen and drawn, and
     * the averaged detection time then picks which detect option to send.
     */
    private fun dealDetectionPosition() {
        var realViewW: Float
        var picX: Int
        var picY: Int
        var picX2: Int
        var picY2: Int

        // A result with y2 equal to 0 zeroes the average and the running total. The overload
        // counters below then reset on this result.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0
            totalDetectTime = 0
        }
        // Example: screen 2340x1080 and frame 1280x720 give scale 1.5 and a side border of (2340 -
        // 1920) / 2 = 210. Frame x1 100 then becomes screen x 360, and y1 100 becomes 150.
        val maxScale = screenHeight.toFloat() / playHeight
        realViewW = (screenWidth - playWidth * maxScale) / 2
        picX = (targetPosition.x1 * maxScale + realViewW).toInt()
        picY = (targetPosition.y1 * maxScale).toInt()
        picX2 = (targetPosition.x2 * maxScale + realViewW).toInt()
        picY2 = (targetPosition.y2 * maxScale).toInt()
        if (picX < 0) {
            picX = 0
        } else if (picX > screenWidth - 1) {
            picX = screenWidth - 1
        }
        if (picY < 0) {
            picY = 0
        } else if (picY > screenHeight - 1) {
            picY = screenHeight - 1
        }
        if (picX2 < 0) {
            picX2 = 0
        } else if (picX2 > screenWidth - 1) {
            picX2 = screenWidth - 1
        }
        if (picY2 < 0) {
            picY2 = 0
        } else if (picY2 > screenHeight - 1) {
            picY2 = screenHeight - 1
        }
        if (!Utils.isFastClick("detectLog4", 1000)) {
            mVBind.tvTrackFollowLog4.text =
                "跟踪库返回的坐标：" + " x1 = " + targetPosition.x1 + " y1 = " + targetPosition.y1 + " x2 = " + targetPosition.x2 + " y2 = " + targetPosition.y2 + " " +
                        "\n 转换后的坐标：" + " picX = " + picX + " picY = " + picY + " picX2 = " + picX2 + " picY2 = " + picY2
        }
        mVBind.fingerDrawView.setPositon(picX, picY, picX2, picY2)
        // pjDetectTime changes only once every 31 pinjun calls. Once it is above a threshold, six
        // consecutive tracking results push a counter past 5. An average of 1500 or more resets
        // both counters.
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500) {
            overCountExt++
        } else {
            overCountExt = 0
        }
        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500) {
            overCountTip++
        } else {
            overCountTip = 0
        }
        // The exit check is tested before the tip check. Each path is gated by its own 15000
        // interval check. Both send HEIGHT_LOAD with param 1 and show a warning; the tip path does
        // so only while the drone reports it is detecting.
        if (overCountExt > 5) {
            if (!Utils.isCheckGZFastTips2(15000)) {
                detectOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                    1f,
                    0f,
                    0
                )
                var tip = resources.getString(R.string.automatically_exited)
                noticeTip(tip, AnimMessage.WARNING_TYPE, 10000)
            }
        } else if (overCountTip > 5) {
            if (!Utils.isCheckGZFastTips3(15000)) {
                if (drone?.airBaseParameters?.isDetectioning()!!) {
                    var tip = resources.getString(R.string.h_gz_error_9)
                    noticeTip(tip, AnimMessage.WARNING_TYPE, 5000)
                    detectOption( H517Constant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                        1f,
                        0f,
                        0)

                }
            }
        }
        else {
            // When neither counter is over 5, HEIGHT_LOAD with param 0 is sent at most once every
            // 2000 ms under the "detect_t" key.
            if (!Utils.isFastClick("detect_t", 2000)) {
                detectOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                    0f,
                    0f,
                    0
                )
            }
        }

    }

    /**
     * Commands other than AUTO_PARK_SEND are dropped in the two air modes checked below. A QUIT
     * sent to the aircraft types matched by is717CKor817Cor717CPType is followed by a
     * detectOptionTest carrying the same QUIT value.
     */
    fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        if (confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            // No detection commands while the air mode is 4 or 10
            if (drone != null && drone?.airMode != null && drone?.airMode!!.airCurrentMode == 4) {
                return
            }
            if (drone != null && drone?.airMode != null && drone?.airMode!!.airCurrentMode == 10) {
                return
            }
        }
        drone?.sendMsgAPIH517A?.detectOption(opt, confirmation, param, param2, param6)
        if (AirType.is717CKor817Cor717CPType(drone) && opt == H517Constant.DetectOption.QUIT.value) {
            sendDetectPositionTest(H517Constant.DetectOption.QUIT.value)
        }
    }

    fun sendDetectPositionTest(position: Int) {
        drone?.sendMsgAPIH517A?.detectOptionTest(position)
    }


    /**
     * 取消手指绘框
     */
    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        fingerDrawEnable(true)
        videoFragment?.stopThread()
    }

    /**
     * Scale and side border from the latest finger box. They mirror maxScale and realViewW in
     * dealDetectionPosition.
     */
    private var blackScale: Float = 0f
    private var blackBorderW: Float = 0f

    /**
     * 手指绘框完成
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        mVBind.fingerDrawView.setDetectStatus(1)
        blackScale = screenHeight.toFloat() / playHeight
        // 右边black

        blackBorderW = (screenWidth - playWidth * blackScale) / 2

        val x1 = (left - blackBorderW) / blackScale
        val y1 = top / blackScale
        val x2 = (right - blackBorderW) / blackScale
        val y2 = bottom / blackScale

        // Values are clamped before being converted to Int, and toInt truncates toward zero. A
        // fraction such as 99.9 becomes 99.
        var picX = if (x1 < 0) {
            0
        } else if (x1 > playWidth - 1) {
            playWidth - 1
        } else {
            x1.toInt()
        }
        var picY = if (y1 < 0) {
            0
        } else if (y1 > playHeight - 1) {
            playHeight - 1
        } else {
            y1.toInt()
        }
        var picX2 = if (x2 < 0) {
            0
        } else if (x2 > playWidth - 1) {
            playWidth - 1
        } else {
            x2.toInt()
        }
        var picY2 = if (y2 < 0) {
            0
        } else if (y2 > playHeight - 1) {
            playHeight - 1
        } else {
            y2.toInt()
        }
        videoFragment?.gzInit(picX, picY, picX2, picY2,0)
        if (!Utils.isFastClick("detectLog5", 1000)) {
            var result_b =
                "屏幕画框的坐标：" + " left:" + left + ",top:" + top + ",right:" + right + ",bottom:" + bottom
            var result_c = "图像识别的坐标：" + "x1:" + picX + "," + "y1:" + picY + ",x2:" + picX2 + ",y2:" + picY2
            mVBind?.tvTrackFollowLog5?.text = result_b + "\n" + result_c
        }
        // Only the surface average and total are cleared; count2 keeps running. The first average
        // after a new box may therefore cover fewer than 70 samples.
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0
    }

    /**
     * Stops the tracking thread while the user draws, so the old target is no longer tracked.
     */
    override fun fingerDrawing() {
        videoFragment?.stopThread()
    }

    /**
     * Posts the surface time as DETETION_WHAT_2 so pinjun2 runs on the main looper.
     */
    override fun screeUpdateTime(dealTime: Long) {
        val msg = mMyDetetionHandler.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_2
        msg.obj = dealTime
        mMyDetetionHandler.sendMessage(msg)
    }

    /**
     * Drawing is re-enabled and H517Constant.closeRefresh is cleared before the suggestion notice
     * is shown.
     */
    override fun fingerCancel() {
        fingerDrawEnable(true)
        H517Constant.closeRefresh = false
        var tip = getString(R.string.h_gz_error_6)
        noticeTip(tip, AnimMessage.SUGGEST_TYPE, 5000)
    }

    override fun fingerClickPosition(tag: TargetPositionV2) {
    }

    private var noticeAnimationManager: NoticeAnimationManager? = null

    /**
     * The notice is queued only after initWidget has created noticeAnimationManager; before that
     * the call does nothing.
     */
    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        noticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
    }
}
