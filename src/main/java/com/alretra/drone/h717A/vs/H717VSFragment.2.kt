/*
 * Builds the main flight screen for the drone: initWidget sizes drawing overlays from the screen
 * and picture dimensions, reads stored settings, creates the message handlers and wires every
 * button to SDK calls on the shared AlretraDrone. Touches on the container go to the finger-draw
 * view, and also to the creativity-draw view when it is zoomed in. The avoidance and shutter
 * buttons check connection, motor, mode, SD card and battery state before sending a command, and
 * otherwise show a notice. The drone field must be set before initWidget runs, because it reads
 * the joystick and the air name from it.
 */
package com.alretra.drone.h717A.vs

import android.view.MotionEvent
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * 描述:H717 主界面
 *
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Read throughout initWidget and every click handler, so it must be assigned before initWidget
     * is called; a lateinit read before that throws.
     */
    private lateinit var drone: AlretraDrone
    private lateinit var joystick: Joystick
    /**
     * The three handlers are created in initWidget from a non-null context, so the fragment must
     * be attached by then.
     */
    private lateinit var mVSFHandler: VSFHandler//Handler 消息机制
    private lateinit var mVSFDetectHandler: VSFDetectHandler //Handler 消息机制
    private lateinit var mMyDetetionHandler: MyHandlerDetectin //Handler 消息机制
    //是否是飞机厂家测试者
    private var isDeveloperTest: Boolean = false

    //是否是研发者模式 true：研发者
    private var isDeveloperMode: Boolean = false


    /**
     * Record whether the latest avoidance command asked to turn avoidance on or off; each tap sets
     * one flag and clears the other, and initWidget clears both.
     */
    private var isClickAVBt_open = false  //是否按了避障打开按钮
    private var isClickAVBt_close = false  //是否按了避障关闭按钮

    /**
     * Stays -1 until initWidget reads the stored unit, with 0 as the default.
     */
    private var parameterUnit = -1//参数的单位
    private var vsNoticeAnimationManager: VSNoticeAnimationManager? = null
    /**
     * Drawing area size in picture pixels; initWidget multiplies it by vsfScale and centres it on
     * the screen.
     */
    private var paintableAreaWidth = 480
    private var paintableAreaHeight = 720
    private var paintableAreaRealWidth: Int = 0//最大化可绘制长度
    private var paintableAreaRealHeight: Int = 0//最大化可绘制宽度
    private var paintableAreaMinWidth: Int = 0//最大化可绘制X偏移量
    private var paintableAreaMinHeight: Int = 0//最大化可绘制Y偏移量
    private var paintableAreaMaxWidth: Int = 0//最大化可绘制最大X值
    private var paintableAreaMaxHeight: Int = 0//最大化可绘制最大Y值
    private var vsfScreenWidth = 0//vsf 图传 的宽
    private var vsfScreenHeight = 0//vsf 图传 的高
    /**
     * Height of the picture once it is scaled to the full screen width; vsfDetect96Height is half
     * the gap between that height and the screen height.
     */
    private var vsfScreenHeight96 = 0//vsf 图传 的高 强制96处理 为中心
    private var vsfDetect96Height = 0
    private var vsfScale: Float = 0f//设置实际画面与控制控件宽高 的 比例
    private var playWidth = 0
    private var playHeight = 0
    /**
     * initWidget derives focusCenterWidth as 180 and focusCancelWidth as 90 from this 360.
     */
    private var focusWidth = 360 //焦点的宽度 显示控件的宽度
    private var focusCenterWidth = 0
    private var focusCancelWidth = 0
    private var remoteModeType = 0
    private var airMode = 0
    private var maxZoom = 3.0

    /**
     * Returns true for every action so that this view keeps receiving the MOVE and UP events after
     * a DOWN.
     */
    private val onTouchListener = View.OnTouchListener { view, event ->
        return@OnTouchListener when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The creativity view takes coordinates in picture pixels, so the screen position
                // is divided by vsfScale. With a scale of 1.5, a touch at x=900 becomes 600. This
                // only happens when that view is zoomed above 1.5.
                if (mVBind.creativityDrawView.scale > 1.5f) {
                    val touchX = event.x / vsfScale
                    val touchY = event.y / vsfScale
                    LogX.e("alex.chen fly log onTouch44 touchX:${touchX} touchY:${touchY}" + "  ")
                    mVBind.creativityDrawView.onTouch(touchX, touchY)
                }
                // Starts the finger-draw session before passing it the first point, which is in
                // screen coordinates together with the full screen size.
                onStartFingerDrawView()
                mVBind.fingerDrawView.onTouch(
                    event.x, event.y, vsfScreenWidth,
                    vsfScreenHeight
                )
                true
            }

            MotionEvent.ACTION_MOVE -> {

                mVBind.fingerDrawView.onTouch(
                    event.x, event.y, vsfScreenWidth,
                    vsfScreenHeight
                )
                true
            }

            MotionEvent.ACTION_UP -> {
                // UP ends the finger-draw session; other actions, such as a second pointer, are
                // consumed and ignored.
                onStopFingerDrawView()
                true
            }
            else -> true
        }
    }

    override fun initWidget() {
        vsfScreenWidth = HViewUtils.getRealWidth(context)
        vsfScreenHeight = HViewUtils.getRealHeight(context)
        LogX.e("alex.chen log H717VSFragment 屏幕宽高:vsfScreenWidth:$vsfScreenWidth vsfScreenHeight:$vsfScreenHeight")

        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4
        // The arguments bundle must be present or the !! throws; a missing key gives 0, and a
        // width of 0 would make vsfScale infinite in the next step.
        playWidth = arguments?.getInt("VSF_PIC_WIDTH", 0)!!
        playHeight = arguments?.getInt("VSF_PIC_HEIGHT", 0)!!
        //以屏幕中心点进行偏移  96
        vsfScale = vsfScreenWidth.toFloat() / playWidth //画面实际缩放比例
        vsfScreenHeight96 = (playHeight * vsfScale).toInt() //画面缩放后的高度
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2 //画面居中时的纵向偏移
        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
        paintableAreaMaxWidth = paintableAreaMinWidth + paintableAreaRealWidth
        paintableAreaMaxHeight = paintableAreaMinHeight + paintableAreaRealHeight
        // Both developer flags come from preferences and default to false.
        isDeveloperMode = PreferencesUtils.getInstance()
            .getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance()
            .getBoolean("DEV_DEVELOPER_TESTER", false)
        joystick = drone.joystick
        mVBind.airNameText.setAlpha(0.7f)
        AirName.optAirNameText(context, drone, mVBind.airNameText)
        initView()
        // Installed after initView so that touches on the container reach the drawing views.
        mVBind.container.setOnTouchListener(onTouchListener)
        mVSFHandler = VSFHandler(context!!)
        mMyDetetionHandler = MyHandlerDetectin(context!!)
        mVSFDetectHandler = VSFDetectHandler(context!!)
        parameterUnit = PreferencesUtils.getInstance()
            .getInt(Constants.H517A_PARAMETERS_UNIT, 0)//参数的单位
        updateUnit()

        // The notice manager is a shared instance; it is given noitceLayout as the container where
        // noticeTip messages appear.
        vsNoticeAnimationManager = VSNoticeAnimationManager.getInstance(context)
        vsNoticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)
        initTest()
        isClickAVBt_open = false
        isClickAVBt_close = false
        // Leaving while the motors are not stopped needs confirmation through a dialog; otherwise
        // the host is finished at once.
        mVBind.airBackBtn.setOnClickListener {
            if (drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showExitDialog()
            } else {
                context?.finish()
            }
        }
        mVBind.leftIsUnLock.setOnClickListener {
            if (drone.airHeartBeat.getIsDirectLine() == 1)
                return@setOnClickListener
            if (Utils.isCameraChangeFastClick(1500L))
                return@setOnClickListener

            if (!PreferencesUtils.getInstance()
                    .getBoolean("H501M_ROCKER_DOING", false)
            ) {
                editorToolChanged(Common.EditorTools.NONE)
                editorToolChanged(Common.EditorTools.UnLock)
            }
        }

        mVBind.bzFasterOp.setOnClickListener {//避障开关按钮
            // The button is disabled and the progress indicator is shown before any checks, so
            // even a refused tap locks the button for the 3000 ms timer.
            mVBind.bzFasterOp.setAlpha(0.3f)
            mVBind.bzFasterOp.setEnabled(false)
            mVBind.bzFasterProgress.setVisibility(View.VISIBLE)
            RxTimerUtil.timer("bzFasterProgress", (4000 - 1000).toLong()) {
                mVBind.bzFasterProgress.setVisibility(View.GONE)
                mVBind.bzFasterOp.setAlpha(1.0f)
                mVBind.bzFasterOp.setEnabled(true)
            }
            if (!drone.airConnectionStatus.isAirConnection()) {
                noticeTip(
                    getString(R.string.h_air_disconnected),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
                return@setOnClickListener
            }
            // A status of 1 means avoidance is on, so the tap sends 0 to turn it off. That path
            // skips every precondition below. The second argument is the stored APP_CONTLOR value,
            // with 0 as the default.
            if (drone.airMode?.getAvoidanceStatus() == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                drone.sendMsgAPIH517A?.setAvoidance(0, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))

            } else {
                // Turning avoidance on needs running motors. It is also refused in modes 3, 16 or
                // 4 when the wind option is set, and in modes 3 or 16 while the remote is in sport
                // mode.
                if (!drone.airHeartBeat.isMotorRunning()) {
                    noticeTip(
                        getString(R.string.alretra_501_open_fly),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return@setOnClickListener
                }
                val isWindOption =
                    PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
                if ((drone.airMode.airCurrentMode == 3 || drone.airMode.airCurrentMode == 16 || drone.airMode.airCurrentMode == 4) && isWindOption) {
                    noticeTip(getString(R.string.bz_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                if ((drone.airMode.airCurrentMode == 3 || drone.airMode.airCurrentMode == 16) && drone.ht016.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
                    noticeTip(getString(R.string.bz_tip6), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                // The temperature and module checks apply only when the status reads exactly 0.
                if(drone.airMode?.getAvoidanceStatus()==0){
                    if(AirType.isAvoidancePlaneType(drone)){//温度高于95度时不打开避障
                        if(drone.hCamera.camTemperature.toInt() > 95){
                            noticeTip(getString(R.string.tips27), AnimMessage.SUGGEST_TYPE, 3000)
                            return@setOnClickListener
                        }
                    }
                }
                if (drone.airMode?.getAvoidanceStatus() == 0) {
                    //旧版避障：前后避障模块有待升级时提示升级
                    if (drone.hCamera.getIsAvoidanceNewVersion() != 1) {
                        // Older modules raise AVOIDANCE_NEED_UPDATE with 0 when either the front
                        // or the back unit reports a pending update. Newer modules raise it with 1
                        // whenever the calibration target differs from the BUTT value. In both
                        // cases no command is sent.
                        if (drone.avoidanceData.getForward().getUpdateStatus() > 0 || drone.avoidanceData.getBack().getUpdateStatus() > 0) {
                            drone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE,
                                0
                            )
                            return@setOnClickListener
                        }
                    } else {
                        //新版避障
                        if (drone.avoidanceData.getAvoidanceTargetSystem() !=
                            H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value
                        ) {
                            drone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE,
                                1
                            )
                            return@setOnClickListener
                        }
                    }
                }
                // The flags are set just before the enable command is sent, and only after every
                // check has passed.
                isClickAVBt_open = true
                isClickAVBt_close = false
                drone.sendMsgAPIH517A?.setAvoidance(1, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }

        }

        // Starts with the app-driven zoom flag off. The maximum zoom rises from 3.0 to 6.0 for
        // aircraft that support 6x zoom.
        drone.hCamera?.appSetCamZoom = false
        if (AirType.isSupport6XZoom(drone)) {
            maxZoom = 6.0
        }

        mVBind.cameraPhotosOrVideo.setOnClickListener { v->
            check_motor_status(v)

            // The SD, battery and function checks apply only when connected to an aircraft that is
            // not ALRETRA_AIR_51m. Aircraft without a gimbal ignore the tap.
            if(drone.airConnectionStatus.isAirConnection() && !AirType.isALRETRA_AIR_51m(drone)){
                val SD_FREE_SIZE = 300
                if (AirType.isNoHaveGimbal(drone))
                    return@setOnClickListener
                if (drone.delayInputData.SD_status == H517Constant.SDStatus.SD_good.Value //SD卡状态正常
                    && drone.delayInputData.batteryStatus !=H517Constant.BATTERT_STATUS.BATTERY_LOW.getValue()) {//电池
                    // When the current function is neither idle state, a tap during FILMING sends
                    // the return action. On 6x-zoom aircraft it then resets the zoom label to 1,
                    // keeping whichever label format is shown. In FILM_URL_FILMING it sends the
                    // return action and stops. Any other busy function is ignored.
                    if (drone.aerialData?.getCurrentFunction() != H517Constant.FuntionCode.H501_IDLE.value && drone.aerialData?.getCurrentFunction() != H517Constant.FuntionCode.H501_FILM_URL_IDLE.value) {
                        if (drone.aerialData?.getCurrentFunction() != H517Constant.FuntionCode.H501_FILMING.value) {
                            if (drone.aerialData?.getCurrentFunction() == H517Constant.FuntionCode.H501_FILM_URL_FILMING.value) {
                                drone.sendMsgAPIH517A.photoAction(ROHS517Action.PIDTRANS_ACTION_RETURN_TO_ALRETRA.value,0)
                            }
                            return@setOnClickListener
                        }
                        drone.sendMsgAPIH517A.photoAction(ROHS517Action.PIDTRANS_ACTION_RETURN_TO_ALRETRA.value, 0)
                        if(AirType.isSupport6XZoom(drone)){//6X类型倍镜 拍照回归到1倍
                            updateZoomViewText(if(mVBind.zoomValueTX.text.toString().contains("x")){ "1.0x" }else {"1\$"}, true,false)
                        }
                    } else {
                        // In either idle state the shutter is sent only if the scaled free space
                        // is at least SD_FREE_SIZE; otherwise a toast is shown.
                        if (drone.delayInputData.SDAvailable * 1024*1024 < SD_FREE_SIZE) {
                            ToastUtils.showShort(AlretraApp.context,getString(R.string.sd_over_head))
                            return@setOnClickListener
                        }
                        drone.sendMsgAPIH517A.photoAction(ROHS517Action.PIDTRANS_ACTION_SHUTTER.value, 0)
                    }
                } else {
                    ToastUtils.showShort(AlretraApp.context,getString(R.string.sd_tishi21))
                }

            }else {
                // When disconnected, or on the 51m, a notice appears if the file index is 0, but
                // the request is still sent.
                if (drone.delayInputData.androidApp_FileIndex == 0) {
                    noticeTip(
                        AlretraApp.context.getString(R.string.sd_tishi3),
                        AnimMessage.SUGGEST_TYPE,
                        4000
                    )
                }
                // The return action is chosen only while the current task index equals
                // LOOK_SINGLE_TASK; otherwise the operating-photos action is sent.
                val action: Int =if(drone.airMode.airCurrentIndex == H517Constant.H717_TASK_CODE.LOOK_SINGLE_TASK.value.toByte()) ROHS501Action.PIDTRANS_ACTION_RETURN_TO_ALRETRA.value  else ROHS501Action.PIDTRANS_ACTION_OPERATING_PHOTOS.value
                check_motor_status(v)
                // The app request is sent before the photo action.
                drone.sendMsgAPIH517A.kickAPPRequest(0x01) // Send a request to set up a photo/video.
                drone.sendMsgAPPH717A.photoAction(action,0)
            }
        }
        currentStatus(2, 1)
        initCloundView()
        initDetection()
        mVBind.cameraParameters.setOnClickListener {
            // The camera settings dialog opens only when a fragment manager exists and the
            // aircraft is connected.
            val weakRef = WeakReference(this).get()
            weakRef!!.fragmentManager?.let { it1 ->
                if (drone.airConnectionStatus.isAirConnection()) {
                    CameraSetBaseFragment.getInstance()
                        ?.show(it1, CameraSetBaseFragment::class.java.simpleName)
                }
            }


        }

        mVBind.imgScreenSwitching.setOnClickListener {
            // The picture switch is locked while a mode is running. Otherwise it toggles
            // cameraHunyinLayout and saves the new visibility, true when visible, under
            // IMG_SCREEN_SWITCHING.
            if (isAlreadyRunning()) {
                noticeTip(
                    getString(R.string.h501_mode_tips),
                    AnimMessage.SUGGEST_TYPE,
                    4000
                )
                return@setOnClickListener
            }
            if (mVBind.cameraHunyinLayout.getVisibility() == View.VISIBLE) {
                mVBind.cameraHunyinLayout.setVisibility(View.GONE)
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.IMG_SCREEN_SWITCHING, false)
            } else {
                mVBind.cameraHunyinLayout.setVisibility(View.VISIBLE)
                PreferencesUtils.getInstance().putBoolean(Constants.IMG_SCREEN_SWITCHING, true)
            }
        }
        // Uses the same 1500 ms fast-click guard and rocker-flag check as the unlock button,
        // resetting to NONE before choosing Rocker.
        mVBind.alretraMenuRockerBtnOpen.setOnClickListener { v ->
            if (Utils.isCameraChangeFastClick(1500L))
                return@setOnClickListener

            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                editorToolChanged(Common.EditorTools.NONE)
                editorToolChanged(Common.EditorTools.Rocker)
            }
        }

        mVBind.modeRunningLay.setOnClickListener {
            val weakContexts = WeakReference(context)
            val weakTag = WeakReference(FollowModeSelectView.TAG)
            val weakMode = WeakReference(airMode)
            // The selector opens over contextLay with the stored airMode. It then highlights the
            // aircraft's current mode, when airMode on the drone is non-null, and dims the
            // activity background to 0.7.
            FollowModeSelectView.display(
                weakContexts.get()!!,
                mVBind.contextLay,
                weakMode.get(),
                weakTag.get(),
                this
            )
            drone.airMode?.let { it1 ->
                FollowModeSelectView.updateFollowModeSelect(
                    it1.airCurrentMode,
                    mVBind.contextLay,
                    weakTag.get()
                )
            }
            HViewUtils.updateBackgroundAlpha(activity, 0.7f)

        }

        mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
        setLockButtonEnable(false)
        // The automatic connection runs 300 ms later, posted through contextLay, after initWidget
        // has returned.
        mVBind.contextLay.postDelayed({ vSFAutoConnectionAir() }, 300)

        //云台角度复位
        val imgPTZAngle = mVBind.imgPTZAngle
        // The gimbal angle indicator starts at 0 degrees.
        imgPTZAngle.setRotation(0f)
    }

}
