/*
 * Runs a portrait debug screen for the vision tracking library. It plays the live video stream in
 * a fragment and lets the user draw a box that is mapped from screen to image coordinates to start
 * tracking. Tracker callbacks arrive off the main thread and are posted to a main-looper handler.
 * The handler maps each result back to screen space, draws it, keeps timing averages and sends
 * detect-option commands to the drone. The shared scale and vertical offset are set in initWidget
 * and updateVideoWH, and both mapping directions depend on them. targetPosition must be set by
 * updateGZTagPosition before the handler reads it.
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
 *  视觉调试
 */
class VvTrackLibDebugActivity  : BaseToolActivity<BasePresenter,
        ActTrackLibDebugBinding>(), VideoFragment.VideoFragmentListener,
    FingerDrawViewListener {

    /**
     * Acts only when the thumb is released. It stores the progress under "BG_TRANCE" and sets
     * testView alpha to progress/100, so 40 gives 0.4. Progress of 5 or less is stored as 5 with
     * alpha 0.05, so the overlay never fades out completely.
     */
    var onBarChange : SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
               val pg = seekBar.progress
                if(pg > 5) {
                    PreferencesUtils.getInstance().putInt(
                        "BG_TRANCE", pg
                    )
                    mVBind?.testView?.alpha = (pg / 100.0).toFloat()
                }else{
                    PreferencesUtils.getInstance().putInt(
                        "BG_TRANCE", 5
                    )
                    mVBind?.testView?.alpha = 0.05.toFloat()
                }
            }
        }
    /**
     * Latest surface time passed to pinjun2, shown raw by detectLog next to its 70-sample average.
     */
    var dealTime2Temp = 0L

    /**
     * No presenter is used; this screen talks to the drone directly.
     */
    override fun initPreData(): BasePresenter? {
       return null
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return false
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    protected override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(mBContext)
    }

    /**
     * The navigation bar is hidden before the base class runs its own setup in super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        hideNavigationBar()
        super.onCreate(savedInstanceState)
    }

    /**
     * 飞机通信
     */
    @SuppressLint("SetTextI18n")
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        // A heartbeat marks both links as connected. A relay packet alone marks only the remote as
        // connected, and touches the labels only while isAirConnect is false, so it never
        // downgrades an air-connected display. A relay disconnection greys out both labels.
        when(event){

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                // 飞机与遥控器的心跳有效包，说明二者都是正常连接状态
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.airConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(this,R.color.main_color))
                mVBind.airConnectStatus.setTextColor(
                    ContextCompat.getColor(this,R.color.main_color))
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = "未连接"
                mVBind.airConnectStatus.setTextColor(
                    ContextCompat.getColor(this,R.color.color_c4c4c4))
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                // 遥控器的心跳有效包，这里可以认为 遥控器已经连接上
                if(!isAirConnect) {
                    mVBind.controlConnectStatus.text = "已连接"
                    mVBind.airConnectStatus.text = "未连接"
                    mVBind.controlConnectStatus.setTextColor(
                        ContextCompat.getColor(this, R.color.main_color)
                    )
                    mVBind.airConnectStatus.setTextColor(
                        ContextCompat.getColor(this, R.color.color_c4c4c4)
                    )
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                isRemoteConnect = false
                isAirConnect = false
                mVBind.controlConnectStatus.text = "未连接"
                mVBind.airConnectStatus.text = "未连接"

                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(this,R.color.color_c4c4c4))
                mVBind.airConnectStatus.setTextColor(
                    ContextCompat.getColor(this,R.color.color_c4c4c4))
            }

            // Repeats the camera setup from initWidget for a drone that connects after the screen
            // opened. It requests vertical shooting when isVerShoot is 0 and turns the picture
            // stream on when mainCam is 0.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                if (drone.hCamera.isVerShoot == 0){
                    drone.sendMsgAPIH517A?.sendCameraParameterH717(
                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value,
                        1)
                }

                if (drone.airBaseParameters.mainCam == 0){
                   drone.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
                }

            }
            else -> {}
        }
    }

    /**
     * Screen size in real pixels, read once in initWidget.
     */
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    /**
     * Vertical offset of the centred video: (screen height − scaled video height) / 2. With a
     * 1080×2340 screen and a 640×360 stream, the scale is 1.6875, the scaled height is 607 and the
     * offset is 866.
     */
    private var vsfDetect96Height = 0
    /**
     * Screen width divided by stream width. Every image↔screen conversion multiplies or divides by
     * this value.
     */
    private var vsfScale = 0F
    /**
     * A 480×720 area in stream pixels, scaled by vsfScale and centred on screen; the min/max
     * fields below hold its screen bounds.
     */
    private var paintableAreaWidth = 480
    private var paintableAreaHeight = 720

    private var paintableAreaRealWidth = 0
    private var paintableAreaRealHeight = 0
    private var paintableAreaMinWidth = 0
    private var paintableAreaMinHeight = 0
    private var paintableAreaMaxWidth = 0
    private var paintableAreaMaxHeight = 0

    /**
     * Thresholds compared with pjDetectTime in dealDetectionPosition. Averages above 100 (exit) or
     * 50 (tip) and below 1500 count as overruns.
     */
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50

    private var vsfScreenHeight96 = 0

    private var noticeAnimationManager: NoticeAnimationManager? = null

    private var videoFragment: VideoFragment? = null


    /**
     * The geometry here uses playWidth/playHeight as they stand now. updateVideoWH recomputes all
     * of it once the stream reports its real size.
     */
    override  fun initWidget() {
        // 能在里面直接封装视频组件
        vsfScreenWidth = HViewUtils.getRealWidth(mBContext)
        vsfScreenHeight = HViewUtils.getRealHeight(mBContext)
        vsfScale = vsfScreenWidth!!.toFloat() / playWidth!!.toFloat()
        vsfScreenHeight96 = (vsfScale * playHeight!!.toFloat()).toInt()
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2

        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()

        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2

        paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
        paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight

        // Tapping the root closes the screen; OnNoDoubleClickListener suppresses repeated taps.
        mVBind.rlPictureTranRoot.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }

        })
        // The video fragment is created after the screen geometry so the info panel shows the
        // measured screen size.
        initVideo()

        // Tips from noticeTip are shown inside noitceLayout through this manager.
        noticeAnimationManager = NoticeAnimationManager.getInstance(this)
        if(noticeAnimationManager != null){
            noticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)
        }

        mVBind.fingerDrawView.setFingerDrawListener(this)
        mVBind.initTrack.setOnClickListener {
            setInitTrack()
        }
        // Ends tracking: the draw view's detect status goes back to 0, video size 0 is sent to the
        // drone, and the fragment's tracking thread is stopped.
        mVBind.endTrack.setOnClickListener {
            mVBind.fingerDrawView.setDetectStatus(0)
            drone?.sendMsgAPIH517A?.sendSwichVideoSize(0)
            videoFragment?.stopThread()
        }


        // The three buttons send the FPV resolution component with the 480, 720 or 1080 value.
        mVBind.tv480P.setOnClickListener {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                H717CameraParamenter.COMP_FPV_RES.fpv480.value)
        }

        mVBind.tv720P.setOnClickListener {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                H717CameraParamenter.COMP_FPV_RES.fpv720.value)
        }

        mVBind.tv1080P.setOnClickListener {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                H717CameraParamenter.COMP_FPV_RES.fpv1080.value)
        }

        // Forces the "off" look first. setInitTrack then flips isInitTrack from false to true, so
        // the screen opens with the draw view visible and the button reading "关闭画框".
        mVBind.initTrack.text = "开启画框"
        mVBind.fingerDrawView.visibility = View.GONE
        setInitTrack()

        // The seek bar starts at 50 with a matching alpha of 0.5.
        mVBind.bgTrans.setOnSeekBarChangeListener(onBarChange)
        mVBind.bgTrans.progress = 50
        mVBind?.testView?.alpha = 0.5f

        // Same camera setup as on ALRETRA_AIR_CONNECTION, here for a drone that is already
        // connected.
        if (drone?.hCamera?.isVerShoot == 0) {
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_VER_SHOT.value, 1
            )
        }

        if (drone?.airBaseParameters?.mainCam == 0) {
            drone?.sendMsgAPIH517A?.requestPicStream(
                PicFileParameter.STREAM_ON_OFF.STREAM_ON.value
            )
        }
        initMouseDeBugView()

    }

    /**
     * Last raw touch point and press time used to drag and tap the log panel.
     */
    private var lastDeBugX = 0
    private var lastDeBugY = 0
    private var clickDeBugTime : Long = 0

    /**
     * Makes showLogInfo draggable within showLogInfoLay and toggles testView on a short tap. The
     * listener always returns true, so the panel consumes all its touch events.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseDeBugView(){
        mVBind.showLogInfo.setOnTouchListener { view, rawEvent ->
            if (view.id == com.exo.flyblackhawk.R.id.showLogInfo) {
                when (rawEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = rawEvent.rawX.toInt()
                        lastDeBugY = rawEvent.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx: Int = rawEvent.rawX.toInt() - lastDeBugX
                        val dy: Int = rawEvent.rawY.toInt() - lastDeBugY


                        // Moves the panel by the raw finger delta, then clamps each edge. For
                        // example, a left of −12 becomes 0 and right becomes the panel width,
                        // which keeps the size unchanged.
                        var left: Int = mVBind.showLogInfo.left + dx
                        var right: Int = mVBind.showLogInfo.right + dx
                        var top: Int = mVBind.showLogInfo.top + dy
                        var bottom: Int = mVBind.showLogInfo.bottom + dy
                        //不允许越界
                        if (left < 0) {
                            left = 0
                            right = left + mVBind.showLogInfo.width
                        }
                        if (top < 0) {
                            top = 0
                            bottom = top + mVBind.showLogInfo.height
                        }
                        if (right > mVBind.showLogInfoLay.width) {
                            right = mVBind.showLogInfoLay.width
                            left = right - mVBind.showLogInfo.width
                        }
                        if (bottom > mVBind.showLogInfoLay.height) {
                            bottom = mVBind.showLogInfoLay.height
                            top = bottom - mVBind.showLogInfo.height
                        }

                        // The position is applied as left/top margins of new FrameLayout params,
                        // so the panel's parent must be a FrameLayout.
                        val params = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        params.setMargins(left, top, 0, 0);
                        mVBind.showLogInfo.layoutParams = params

                        lastDeBugX = rawEvent.rawX.toInt()
                        lastDeBugY = rawEvent.rawY.toInt()
                    }

                    // Re-applies the current position as margins so the panel stays where it was
                    // dropped on later layout passes.
                    MotionEvent.ACTION_UP -> {

                        val top = mVBind.showLogInfo.top
                        val left = mVBind.showLogInfo.left
                        val params = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        params.setMargins(left, top, 0, 0);
                        mVBind.showLogInfo.layoutParams = params

                        val clickTime = System.currentTimeMillis() - clickDeBugTime
                        // Only a press of 31–299 ms counts as a tap. A longer press is treated as
                        // a drag and a shorter one is ignored.
                        if(clickTime in 31..299){
                           if(mVBind.testView.visibility == View.GONE){
                               mVBind.testView.visibility = View.VISIBLE
                           }else{
                               mVBind.testView.visibility = View.GONE
                           }
                        }
                    }
                }
            }
            true
        }
    }


    /**
     * Stream frame size reported through updateVideoWH; it is 0 until the first report.
     */
    private var playWidth = 0
    private var playHeight = 0

    /**
     * True when the software-decoding fragment was chosen; it is shown in the info panel.
     */
    private var ffDecode = false

    /**
     * Toggles box drawing on or off. In both directions it re-enables finger drawing and resets
     * the detect status to 0, which clears any tracked box state on the view.
     */
    private fun setInitTrack(){
        if (isInitTrack){
            isInitTrack = false
            mVBind.initTrack.text = "开启画框"
            mVBind.fingerDrawView.visibility = View.GONE
        }else{
            isInitTrack = true
            mVBind.initTrack.text = "关闭画框"
            mVBind.fingerDrawView.visibility = View.VISIBLE
        }

        fingerDrawEnable(true)
        mVBind.fingerDrawView.setDetectStatus(0)
    }

    /**
     * Creates the fragment only once. Utils.usSoftwareDecode picks FFVideoFragment717 (software)
     * or CustomVideoFragment717, and the fragment is added with commitAllowingStateLoss into the
     * alretraPlayCamera container.
     */
    private fun initVideo(){
        drone?.mavLinkClient?.startDirectL() // 接收飞机图传（链路已开时只开图传）
        if(videoFragment == null){
            ffDecode = if (!Utils.usSoftwareDecode(drone)) {
                videoFragment = CustomVideoFragment717()
                false
            } else {
                videoFragment = FFVideoFragment717()
                true
            }
            videoFragment?.setScreenMode(true)
            supportFragmentManager.beginTransaction().add(
                com.exo.flyblackhawk.R.id.alretraPlayCamera,
                videoFragment!!
            ).commitAllowingStateLoss()
        }

        // The info panel is refreshed on every call, even when the fragment already exists.
        setItImageInfo(vsfScreenWidth!!,vsfScreenHeight,playWidth,playHeight
            ,ffDecode)
    }

    /**
     * Lists screen size, stream size and decoder type in one multi-line label.
     */
    @SuppressLint("SetTextI18n")
    fun setItImageInfo(sWidth : Int , sHeight : Int , width : Int , height : Int, ffDecode : Boolean){
        val decode = if (ffDecode) "软解码" else "硬解码"
        mVBind.itImageTnfo.text = "屏幕宽度:" + sWidth + "\n" +
                "屏幕高度:" + sHeight + "\n" +
                "图传宽度:" + width + "\n" +
                "图传高度:" + height + "\n" +
                "解码方式：" + decode

    }

    /**
     * Rolling block average of ViewConstant.perFrameTimeTemp, taken over blocks of 20 detectLog
     * calls.
     */
    var perFTCount = 0
    var perFTTotal = 0L
    var perFTPJ = 0L

    /**
     * Each call adds one frame-time sample. On the 20th sample, perFTPJ becomes total/20 and the
     * counters reset; for example, 20 samples summing to 700 give 35. Between blocks, perFTPJ
     * keeps the last average.
     */
    @SuppressLint("SetTextI18n")
    fun detectLog(detectTime : Long, pjDeteTime : Long, dealTime2Temp : Long,
                  pjSurface : Long, overCountExt : Int ,overCountTip : Int){
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp
        if(perFTCount == 20) {
            perFTPJ = perFTTotal / perFTCount
            perFTTotal = 0
            perFTCount = 0
        }
        mVBind.tvTrackFollowLog1.text = "单次识别:" + detectTime +
                "  平均时长:" + pjDeteTime +
                "  surface:" + dealTime2Temp +
                "  平均:" + pjSurface +
                "  帧:" + ViewConstant.perFrameTimeTemp +
                "  帧平均:" + perFTPJ +
                "   卡顿次数:" + overCountExt +
                "  卡顿提示次数:" + overCountTip
    }

    /**
     * Re-applies the window flags and resumes playback each time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        Utils.addFlagsOrClearFlags(this, true)
        videoFragment?.isPlayVideo()

    }


    /**
     * Shuts down the stream, video sockets, FPV calculation flag, joystick thread and notices.
     * Pending handler messages are removed before super.onDestroy so no queued result updates
     * views afterward.
     */
    override fun onDestroy() {
        drone?.sendMsgAPIH517A?.requestPicStream(
            PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value
        )
        VideoSocketClient.getInstance().stopVideoUdop()
        VideoLocalSocket.getInstance().stopRunning()
        USBConstant.openFpvCalculation = false
        app?.getmUDPthread()?.stopSendJoystickThread()
        noticeAnimationManager?.release()
        mMyDetetionHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
        System.gc()
    }

    /**
     * Runs on the main looper and dispatches three message kinds: WHAT_1 carries a tracking
     * result, WHAT_2 a surface time and WHAT_3 log text. Each label refresh is gated by
     * Utils.isFastClick with its own key and a 1000 ms window.
     */
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            if(mActivityReference.get() != null){
                val what = msg.what
                if(what == H517Constant.DETETION_WHAT_1){
                    val result : HandlerResult = msg.obj as HandlerResult
                    if(!Utils.isFastClick("detectLog3",1000)) {
                        mVBind.tvTrackFollowLog3.text = result.result_a
                    }
                    if(!Utils.isFastClick("detectLog2",1000)) {
                        mVBind.tvTrackFollowLog2.text = result.result_b
                    }
                    // Runs for every result without throttling, so the box position and the
                    // overrun counters advance on each tracker frame.
                    dealDetectionPosition()

                    if(!Utils.isFastClick("detectLog",1000)) {
                        mVBind.tvTrackFollowLog1.text =
                            result.result_b
                        detectLog(
                            dealTime,
                            pjDetectTime,
                            dealTime2Temp,
                            pjSurfaceTime2,
                            overCountExt,
                            overCountTip
                        )
                    }
                }else if(what == H517Constant.DETETION_WHAT_2){
                    // The Long boxed by screeUpdateTime is unboxed here.
                    val dl = msg.obj as Long
                    pinjun2(dl)
                }else if(what == H517Constant.DETETION_WHAT_3) {
                    val log = msg.obj as String
                    if(!Utils.isFastClick("detectLog7",1000)) {
                        mVBind.tvTrackFollowLog7.text =
                            log
                    }
                }
            }

        }
    }

    /**
     * A single handler bound to this activity; every background callback posts through it.
     */
    private val mMyDetetionHandler: MyHandlerDetectin = MyHandlerDetectin(this)


    /**
     * Averaging state: detect times are averaged over tCount (30) samples, surface times over
     * tSurfaceCount (70).
     */
    private var pjDetectTime : Long = 0
    private var totalDetectTime : Long = 0
    private var count = 0
    private var tCount = 30
    private var pjSurfaceTime2 : Long  = 0
    private var totalSurfaceTime2 : Long = 0
    private var count2 = 0
    private var tSurfaceCount = 70

    /**
     * 切到主线程处理
     */
    override fun screeUpdateTime(dealTime: Long) {
        // Posts dealTime as WHAT_2 so pinjun2 and its label updates run on the main thread.
        val message = mMyDetetionHandler.obtainMessage()
        message.what = H517Constant.DETETION_WHAT_2
        message.obj = dealTime
        mMyDetetionHandler.sendMessage(message)
    }

    /**
     * Set only by updateGZTagPosition. The WHAT_1 path reads it, and that message is only posted
     * after it has been assigned.
     */
    private lateinit var targetPosition: TargetPosition

    private var dealTime: Long = 0

    /**
     * Stores the raw result and feeds the detect average. When videoType is nonzero, each
     * coordinate is scaled by DT_PIC_WIDTH_640_V2/playWidth or DT_PIC_HEIGHT_360_V2/playHeight.
     * These converted values only feed the log text; dealDetectionPosition uses the raw
     * targetPosition. The text also gives the centre and size, so x1=100 and x2=300 give a centre
     * x of 200 and a w of 200.
     */
    override fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        this.targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime)

        var x1 = targetPosition.x1
        var y1 = targetPosition.y1
        var x2 = targetPosition.x2
        var y2 = targetPosition.y2

        if(videoType != 0){
            // 比例转换
            x1 = ((targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth)).toInt()
            y1 = ((targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight)).toInt()
            x2 = ((targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth)).toInt()
            y2 = ((targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight)).toInt()
        }

        val message = mMyDetetionHandler.obtainMessage()
        message.what = H517Constant.DETETION_WHAT_1
        val mTag =  "x1=" + targetPosition.x1 +
                ", y1=" + targetPosition.y1 +
                ", x2=" + targetPosition.x2 +
                ", y2=" + targetPosition.y2

        message.obj = HandlerResult("转换前：$mTag \n转换后：" +
                "x1 = $x1 y1 = $y1 x2 = $x2 y2 = $y2",
            "发送:($x1,$y1)\n" +
                    "中心:(${x1 + (x2 - x1) / 2},${y1 + (y2 - y1) / 2})\n" +
                    "w:${x2 - x1}  h:${y2 - y1}")
        mMyDetetionHandler.sendMessage(message)

    }

    /**
     * Park position updates are ignored on this screen.
     */
    override fun updateParkPosition(
        videoType: Int,
        position: ParkPosition,
        dealTime: Long
    ) {
    }


    /**
     * count is pre-incremented. Calls 1–30 add their time, and the 31st call discards its own
     * time, sets pjDetectTime = total/30 and resets. For example, thirty 40s give 1200 and an
     * average of 40. If the total is 5000 or more, such as thirty 200s (6000), the previous
     * average is kept.
     */
    private fun pinjun(dealTime: Long) {
        if (++count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            if(totalDetectTime < 5000)pjDetectTime = totalDetectTime / tCount
            totalDetectTime = 0
            count = 0
        }
    }


    /**
     * Same block scheme over 70 samples, without the 5000 cap. The refresh uses the "detectLog"
     * key, as the WHAT_1 path does, so both paths share one update per second.
     */
    private fun pinjun2(dealTime2: Long) {
        dealTime2Temp = dealTime2
        if (++count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += dealTime2
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }

        if(!Utils.isFastClick("detectLog",1000)) {
            detectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2
                , overCountExt, overCountTip)
        }
    }




    /**
     * Forwards the enable flag to the draw view.
     */
    private fun fingerDrawEnable(enable: Boolean) {
        mVBind.fingerDrawView.fingerDrawEnable(enable)
    }

    /**
     * 处理目标框的位置
     * 图像坐标转换为屏幕坐标
     */
    private fun dealDetectionPosition() {
        // A y2 of 0 restarts the detect average by clearing pjDetectTime and totalDetectTime;
        // count is left as is.
        if (targetPosition!!.y2 == 0) {
            pjDetectTime = 0
            totalDetectTime = 0
        }
        //转换制屏幕尺寸
        var picX = (targetPosition!!.x1 * vsfScale).toInt()
        var picY = (targetPosition!!.y1 * vsfScale + vsfDetect96Height!!).toInt()
        var picX2 = (targetPosition!!.x2 * vsfScale).toInt()
        var picY2 = (targetPosition!!.y2 * vsfScale + vsfDetect96Height!!).toInt()
        if (picX < 0) {
            picX = 0
        } else if (picX > vsfScreenWidth - 1) {
            picX = vsfScreenWidth - 1
        }
        if (picY < 0) {
            picY = 0
        } else if (picY > vsfScreenHeight - 1) {
            picY = vsfScreenHeight - 1
        }
        if (picX2 < 0) {
            picX2 = 0
        } else if (picX2 > vsfScreenWidth - 1) {
            picX2 = vsfScreenWidth - 1
        }
        if (picY2 < 0) {
            picY2 = 0
        } else if (picY2 > vsfScreenHeight - 1) {
            picY2 = vsfScreenHeight - 1
        }
        if(!Utils.isFastClick("detectLog4",1000)) {
            mVBind.tvTrackFollowLog4.text = "跟踪库返回的坐标："+
                    " x1 = " + targetPosition.x1 +
                    " y1 = " + targetPosition.y1 +
                    " x2 = " + targetPosition.x2 +
                    " y2 = " + targetPosition.y2 +
                    " \n 转换后的坐标：" +
                    " picX = " + picX +
                    " picY = " + picY +
                    " picX2 = " + picX2 +
                    " picY2 = " + picY2
        }
        mVBind.fingerDrawView.setPositon(picX, picY, picX2, picY2)

        // With integers, "limit + 1 <= avg" means avg > limit. Any in-range result resets a
        // counter, so the counters track consecutive over-limit results. pjDetectTime changes only
        // every 30 samples, so six results under an average of 120 bring overCountExt to 6.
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

        // The exit branch is checked first. Its threshold (100) is above the tip threshold (50),
        // so when both counters exceed 5, only the exit action runs. It sends param 1.0 and shows
        // a 10 s warning, at most once per 15 s.
        if (overCountExt > 5) {
            if(!Utils.isCheckGZFastTips2(15 * 1000L)) {
                detectOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                    1.0f,
                    0.0f,
                    0
                )

                val tip = resources.getString(R.string.automatically_exited)
                noticeTip(tip, AnimMessage.WARNING_TYPE, 10 * 1000)
            }
        } else if (overCountTip > 5) {

            // The tip path sends param 1.0 with a 5 s warning only while the drone reports it is
            // detecting, and at most once per 15 s.
            if(!Utils.isCheckGZFastTips3(15 * 1000L)) {

                val isDetectioning = drone?.airBaseParameters?.isDetectioning
                if (isDetectioning!!) {
                    val h_gz_error_9 = resources.getString(R.string.h_gz_error_9)
                    noticeTip(h_gz_error_9, AnimMessage.WARNING_TYPE, 5 * 1000)
                    detectOption(
                        H517Constant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                        1.0f,
                        0.0f,
                        0
                    )
                }
            }
        } else {
            // With no overrun, param 0.0 is re-sent at most every 2 s.
            if (!Utils.isFastClick("detect_t",2000))  {
                detectOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                    0.0f,
                    0.0f,
                    0
                )
            }
        }
    }


    /**
     * Unless confirmation is AUTO_PARK_SEND, nothing is sent while airCurrentMode is 4 or 10.
     * After sending a QUIT, drone types matched by AirType.is717CKor817Cor717CPType also receive
     * detectOptionTest.
     */
    fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        if (confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (drone?.airMode != null && drone?.airMode!!.airCurrentMode == 4) {
                return
            }
            if (drone?.airMode != null && drone?.airMode!!.airCurrentMode == 10) {
                return
            }
        }
        drone?.sendMsgAPIH517A?.detectOption(opt, confirmation, param, param2, param6)
        if (AirType.is717CKor817Cor717CPType(drone)) {
            if (opt == H517Constant.DetectOption.QUIT.value) {
                sendDetectPositionTest(H517Constant.DetectOption.QUIT.value)
            }
        }
    }

    /**
     * Link flags updated by droneEvent; a relay heartbeat reads isAirConnect to decide whether to
     * touch the labels.
     */
    private var isAirConnect =false
    private var isRemoteConnect = false
    private var isInitTrack = false
    /**
     * Consecutive over-limit counts maintained by dealDetectionPosition.
     */
    private var overCountExt=0
    private var overCountTip=0


    /**
     * Passes the position code straight to the drone's detectOptionTest.
     */
    fun sendDetectPositionTest(position: Int) {
        drone?.sendMsgAPIH517A?.detectOptionTest(position)
    }


    /**
     * Ignores both arguments: it always re-enables drawing and stops the fragment's tracking
     * thread.
     */
    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        fingerDrawEnable(true)
        videoFragment?.stopThread()
    }

    /**
     * Recomputes all geometry only when the size actually changes. For example, a 1280-wide stream
     * on a 1080-wide screen gives a scale of 0.84375.
     */
    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        val decode = ffDecode
        if(playWidth != width || playHeight != height){
            playWidth = width
            playHeight = height
            vsfScale = vsfScreenWidth.toFloat() / width.toFloat()
            vsfScreenHeight96 = (vsfScale * height.toFloat()).toInt()
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2

            paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
            paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()

            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2

            paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
            paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight

            setItImageInfo(vsfScreenWidth, vsfScreenHeight,playWidth, playHeight,
               decode)
        }
    }

    override fun log(log: String) {
        // Posts the text as WHAT_3 so the label is set on the main thread.
        val message = mMyDetetionHandler.obtainMessage()
        message.what = H517Constant.DETETION_WHAT_3
        message.obj = log
        mMyDetetionHandler.sendMessage(message)
    }


    /**
     * left top right bottom 为屏幕上画框的坐标，转换为图像坐标后初始化跟踪
     * @param left Int
     * @param top Int
     * @param right Int
     * @param bottom Int
     */
    @SuppressLint("SetTextI18n")
    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // Status 1 marks the box as tracking. The inverse mapping is x/scale and (y −
        // offset)/scale, clamped to [0, size−1]. With scale 1.6875 and offset 866, top 1034 gives
        // 168/1.6875 = 99.55, stored as 99.
        mVBind.fingerDrawView.setDetectStatus(1)


        val picX = (left / vsfScale).toInt()
        val picY = ((top - vsfDetect96Height) / vsfScale).toInt()
        val picX2 = (right / vsfScale).toInt()
        val picY2 = ((bottom - vsfDetect96Height) / vsfScale).toInt()
        val gzX : Int
        if(picX < 0){
            gzX = 0
        } else if(picX > playWidth!! -1){
            gzX = playWidth!! -1
        }else{
            gzX = picX
        }

        val gzY : Int
        if(picY < 0){
            gzY = 0
        } else if(picY > playHeight!! -1){
            gzY = playHeight!! -1
        }else{
            gzY = picY
        }

        val gzX2 : Int
        if(picX2 < 0){
            gzX2 = 0
        } else if(picX2 > playWidth!! -1){
            gzX2 = playWidth!! -1
        }else{
            gzX2 = picX2
        }

        val gzY2 : Int
        if(picY2 < 0){
            gzY2 = 0
        } else if(picY2 > playHeight!! -1){
            gzY2 = playHeight!! -1
        }else{
            gzY2 = picY2
        }

        // The clamped image box, with type 0, starts tracking in the video fragment.
        videoFragment?.gzInit(gzX, gzY, gzX2, gzY2,0)

        if(!Utils.isFastClick("detectLog5",1000)) {
            mVBind?.tvTrackFollowLog5?.text = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom\n" +
                    "图像识别的坐标：x1:$gzX,y1:$gzY,x2:$gzX2,y2:$gzY2"
        }

        // The surface totals are cleared for the new target, while count2 keeps its current value.
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0

    }

    override fun fingerDrawing() {
        // The tracking thread is stopped while the user is still drawing.
        videoFragment?.stopThread()
    }

    override fun fingerCancel() {
        // Re-enables drawing, clears closeRefresh and shows a 5 s suggestion tip.
        fingerDrawEnable(true)
        H517Constant.closeRefresh = false
        val h_gz_error_6 = resources.getString(R.string.h_gz_error_6)
        noticeTip(h_gz_error_6, AnimMessage.SUGGEST_TYPE, 5 * 1000)
    }

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        // Without a notice manager the tip is dropped silently.
        if(noticeAnimationManager != null) {
            noticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
        }
    }

    /**
     * Taps on a tracked target are ignored on this screen.
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {
    }
}
