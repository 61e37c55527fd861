/*
 * Runs the flight screen for H717A aircraft, taking callbacks from many fragments, dialogs and
 * views and handing them either to the presenter hpresenter or to whichever display fragment is
 * active. Display updates check is717VsView() and go to h717VSFragment in vertical-screen mode,
 * otherwise to rightOptionFragment, headDataFragment or mMyHandler. initView wires the click
 * listeners and defers map, video and startup dialogs with 300 ms postDelayed calls. The 4G and
 * RID dialogs live in fields, so a second request while one is showing is ignored. The back key
 * first blocks leaving while the motors run, then leaves vertical-screen mode, and only after that
 * finishes the activity.
 */
package com.alretra.drone.h717A

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.decode.DataReceive
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.Communication4G.view.Module4GInfoDialog
import com.alretra.drone.R
import com.alretra.drone.RID.ui.RIDInspectDialog
import com.alretra.drone.flysch.utils.videoview.JZUtils
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.DelayCamFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.immersionbar.NotchUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import com.bridalio.LiveStreamModel

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,LineModeDialogFragment.LineModeDialogListener , RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Read by onKeyDown, currentCompassAngle, toSet4GModule and the delayed block in initView, so
     * as a lateinit it must be assigned before any of them run.
     */
    internal lateinit var drone: AlretraDrone
    private var headDataFragment: BaseHeadFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null
    internal var videoFragment: VideoFragment? = null
    private var h717VSFragment: H717VSFragment?=null
    private lateinit var hpresenter: H717APresenter
    private var initializing4GDialog: CommonDialog? = null
    private var module4GInfoDialog: Module4GInfoDialog? = null
    /**
     * Reused by toRIDInspect, which returns early while this instance is still showing.
     */
    var mRIDInspectDialog: RIDInspectDialog? = null
    private var delayCamFragment: DelayCamFragment? = null
    /**
     * While either of these flags is true, toSettingCamera returns without asking the presenter to
     * open camera settings.
     */
    private var delayCamRunning = false
    private var isFSceneryPicModeRunning = false
    /**
     * Checked when leaving vertical screen: 1 brings back the map, any other value brings back the
     * camera view.
     */
    private var windowsTag = 0

    /**
     * Cached by updateSizeBar just before it posts H717_HEAD_WHAT_1 to mMyHandler, and stays null
     * until the first update outside vertical-screen mode.
     */
    var zoomSize: Float? = null
    var latitudeSize: Double? = null
    internal var mMyHandler: MyHandler?= null
    /**
     * Latest angel value from currentCompassAngle.
     */
    private var angelDev=0f
    /**
     * Loaded once in initView and set as the hbsSwitchs background when the map is chosen; the
     * background is set to null when video is chosen.
     */
    private var switchBlackkBg: Drawable?=null

    /**
     * Check goes to the presenter, settings opens RemoteIDSettingActivity, and cancel does
     * nothing.
     */
    private var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent = object : RIDInspectDialog.RIDInspectDialogEvent{
        override fun diaCheck() {
            hpresenter.checkRIDInspect()
        }

        override fun diaGoSetting() {
            var intent = Intent()
            // An explicit package and class name, so the intent starts that one activity directly.
            var cn = ComponentName("com.alretra.drone",
                "com.alretra.drone.RID.ui.RemoteIDSettingActivity")
            intent.setComponent(cn)
            startActivity(intent)
        }

        override fun diaCancel() {
        }

    }
    /**
     * Passes each 4G module action, including the update state, to the presenter unchanged.
     */
    private var module4GInfoDialogListener: Module4GInfoDialog.Module4GInfoDialogListener = object : Module4GInfoDialog.Module4GInfoDialogListener {
        override fun toRebootModule() {
            hpresenter.toRebootModule()
        }

        override fun toFactoryModule() {
            hpresenter.toFactoryModule()
        }

        override fun toUpdateModule(state: Int) {
            hpresenter.toUpdateModule(state)
        }
    }

    /**
     * A fresh Module4GInfoDialog replaces the field on each call unless the previous one is still
     * showing.
     */
    override fun toSet4GModule() {
        if (this.module4GInfoDialog != null && this.module4GInfoDialog!!.isShowing) {
            return
        }
        // Only plane types accepted by AirType.isSetShow4GPlaneType get the link tip, passed 10000
        // as its time argument, compared with 3000 for the vertical-screen exit tip.
        if (AirType.isSetShow4GPlaneType(this.drone)){
            val string = this.getString(R.string.rk_4g_link_tip)
            noticeTip(string, AnimMessage.DESC_TYPE, 10000)
        }
        this.module4GInfoDialog = Module4GInfoDialog(this, module4GInfoDialogListener)
        this.module4GInfoDialog!!.show(this)
    }

    override fun toRIDInspect() {
        if (this.mRIDInspectDialog != null && this.mRIDInspectDialog!!.isShowing) {
            return
        }
        this.mRIDInspectDialog = RIDInspectDialog(this, mRIDInspectDialogEvent)
        this.mRIDInspectDialog!!.show(this)
    }

    /**
     * Does nothing if the head fragment has not been created yet.
     */
    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        headDataFragment?.setRIDInspectStutas(isShow, status)
    }

    private fun showInitializing4GDialog() {
        if (this.initializing4GDialog != null && this.initializing4GDialog!!.isShowing) {
            return
        }
        // The dismiss listener sets the field back to null, so once the user taps the button the
        // next call builds a new dialog.
        this.initializing4GDialog = CommonDialog.BuilderType(this.activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.hbs_4g_manual)
            .setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
            }
            .setDisListener { dialogInterface ->
                this.initializing4GDialog = null
            }
            .build()
        this.initializing4GDialog?.show()
    }

    //角度发生改变回调
    override fun currentCompassAngle(compassRotate: Float, angel: Float) {
        // The compass rotation goes to airBaseParameters only when that is non-null, while angel
        // is kept for the remote-direction tip.
        drone.airBaseParameters?.setCurrentCompassAngle(compassRotate)

        angelDev=angel
        if(is717VsView())
        {
            h717VSFragment?.setRemoteDirectiontips(angelDev)
        }else{
            remoteDirectiontips()
        }
    }

    override fun toSettingCamera() {
        // Camera settings stay closed while the delay-camera fragment is visible.
        if (delayCamFragment != null && delayCamFragment!!.isVisible) {
            return
        }
        if (delayCamRunning || isFSceneryPicModeRunning) {
            return
        }
        hpresenter.toSettingCamera()
    }

    /**
     * Holds the presenter's answer to toSetting, true when the camera settings were shown.
     */
    private var showPicSetting = false //是否显示了相机设置，true代表显示了
    override fun toSetting(todo: String) {
        // Nothing happens while Utils.isForeground reports DroneSettingActivity in front, so a
        // second settings screen is not opened over it.
        if (Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.view.setting.DroneSettingActivity")) {
            return
        }
        showPicSetting = hpresenter.toSetting(todo)
    }

    /**
     * Every touch reaching the activity is consumed, and each ACTION_DOWN also clears the item
     * detail and hides the navigation bar.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            removeItemDetail()
            Utils.hideNavigationBar(this)
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the motors not stopped, back only opens the non-cancelable exit dialog and
            // returns true, so the screen cannot be left directly.
            if (drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue()) {
                showExitDialog()
                return true
            }
            // In vertical screen, back restores the landscape layout instead of exiting, so a
            // second back is needed to finish.
            if (hpresenter.isVerticalScreen) {//竖屏的处理方式
                Jzvd.showSupportActionBar(activity!!)
                JZUtils.setRequestedOrientation(activity!!, Jzvd.FULLSCREEN_ORIENTATION)

                (findViewById<View>(R.id.h717HScreen) as PercentFrameLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.h717VScreen) as FrameLayout).visibility = View.GONE
                // The flag is cleared before setScreenMode and the view choice below, so that
                // is717VsView-style routing sees landscape mode again.
                hpresenter.isVerticalScreen = false
                videoFragment?.setScreenMode(false)

                // commitAllowingStateLoss lets the removal go through even if the activity state
                // has already been saved.
                if(h717VSFragment!=null && h717VSFragment!!.isVisible)
                {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.remove(h717VSFragment!!).commitAllowingStateLoss()
                }

                setCameraDefult()

                if(windowsTag==1)
                    selectMap()
                else
                    selectPlayCamera()
                val string = this.getString(R.string.verit_shoot_exit)
                noticeTip(string, AnimMessage.DESC_TYPE, 3000)
            } else {
                // Landscape mode with stopped motors ends the screen through the delayed mFinish.
                mFinish()
            }
            // Back is always consumed here, so super.onKeyDown only ever sees other keys.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Neither an outside touch nor the back key can dismiss the dialog, so only its buttons,
     * handled by ShowExitDialogListener, close it.
     */
    private fun showExitDialog() {
        val exitDialog = H501MCommonDialog(
            this@H717AActivity,
            getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),
            resources?.getString(R.string.hubsna_zino_exit_next),
            resources?.getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.setCancelable(false)
        exitDialog.show(this)
        exitDialog.setClicklistener(ShowExitDialogListener(exitDialog, this))
    }

    /**
     * After 500 ms on the main looper, DataReceive decoding is switched off first and the activity
     * is then finished.
     */
    override fun mFinish() {
        Handler(Looper.getMainLooper()).postDelayed({
            DataReceive.getInstance().setIsNeedDecoding(false)
            finish()
        }, 500)
    }

    /**
     * Same routing as the other display calls: the vertical fragment when its view is active,
     * otherwise the right option fragment.
     */
    override fun setCameraType(type: Int) {
        if(is717VsView())
        {
            h717VSFragment?.setCameraType(type)
        }else{
            rightOptionFragment?.setCameraType(type)
        }
    }

    override fun enableCameraPhotosOrVideo(enable: Boolean) {
        if(is717VsView())
        {
            h717VSFragment?.enableCameraPhotosOrVideo(enable)
        }else{
            rightOptionFragment?.enablecameraPhotosOrVideo(enable)
        }
    }

    /**
     * In vertical mode the values go straight to h717VSFragment; otherwise, for example zoom 15
     * and latitude 22.5, they are stored in zoomSize and latitudeSize and an H717_HEAD_WHAT_1
     * message is sent to mMyHandler.
     */
    override fun updateSizeBar(zoom: Float, latitude: Double) {

        if(is717VsView())
        {
            h717VSFragment?.updateSizeBar(zoom,latitude)
        }else{
            zoomSize=zoom
            latitudeSize=latitude
            // The !! requires mMyHandler to exist before the first update outside vertical mode.
            var message: Message = mMyHandler!!.obtainMessage()
            message.what = H517Constant.H717_HEAD_WHAT_1
            mMyHandler?.sendMessage(message)
        }

    }


    /**
     * Dragging a map marker clears the presenter's send-waypoint flag.
     */
    override fun onGMarkerDrag() {
        this.hpresenter.setisSendWaypoint(false)
    }

    /**
     * The order is joystick, camera frame, detection and option setup, then camera sizing from the
     * real screen size; map and video follow only after the 300 ms delay below.
     */
    fun initView() {
        if (LiveStreamModel.liveStreamModel != null) {
            LiveStreamModel.liveStreamModel.setInit()
        }
        switchBlackkBg=ContextCompat.getDrawable(this,R.drawable.h501m_switch_blackk_bg)
        initJoystick()
        initsetCameraFrame()
        initDetection()
        initOption()
        setCameraDefult(HViewUtils.getRealWidth(getActivity()),HViewUtils.getRealHeight(getActivity()))
        findViewById<PercentFrameLayout>(R.id.contextLay).postDelayed({
            LogX.e("contextLay.post=============================" + " screenWidth:" + HViewUtils.getRealWidth(this) + " " + findViewById<PercentFrameLayout>(R.id.contextLay).width + " height" + findViewById<PercentFrameLayout>(R.id.contextLay).height)
            val screenWidthTemp = HViewUtils.getRealWidth(this)
            NotchUtils.hasNotchScreen(this) //判断该手机是否是异型屏
            // When the real screen width differs from the laid-out contextLay width, for example
            // 2340 against 2260, the status bar height is saved under BARHEIGHT; equal widths save
            // 0.
            if (HViewUtils.getRealWidth(this) != findViewById<PercentFrameLayout>(R.id.contextLay).width) {
                val result = HViewUtils.getStatusBarHeight(this)
                LogX.e("异型屏 获取顶部statusBar高度：" + result)
                PreferencesUtils.getInstance().putInt("BARHEIGHT", result)
            } else {
                PreferencesUtils.getInstance().putInt("BARHEIGHT", 0)
            }
            LogX.e("contextLay.post=============================" + "screenWidthTemp:" + screenWidthTemp + " widht:" + findViewById<PercentFrameLayout>(R.id.contextLay).width)
            hideNavigationBar()
            // Map and video are created only here, after the bar height is stored and the
            // navigation bar is hidden.
            initMap()
            initVideo()
                                           },300)

        findViewById<FrameLayout>(R.id.hbsSwitchs).setOnClickListener {
            val hbsSwitchs = findViewById<FrameLayout>(R.id.hbsSwitchs)

            // The tag holds the current choice: from SWITCH_MAP the control goes to video,
            // clearing the background and resuming playback, and otherwise it pauses video, shows
            // the map and sets useCountDVR to -1.
            if(hbsSwitchs.tag==SWITCH_MAP)
            {
                hbsSwitchs.background=null
                hbsSwitchs.tag=SWITCH_VIDEO
                showSelectModle(false)
                setCameraDefult()
                videoFragment?.videoResume()
                selectPlayCamera()
            }else{
                hbsSwitchs.background=switchBlackkBg
                hbsSwitchs.tag=SWITCH_MAP
                videoFragment?.videoPause()
                selectMap()
                useCountDVR = -1
            }
        }

        findViewById<ImageView>(R.id.slideButtonLeft).setOnClickListener { view ->
            val hbsSwitchs = findViewById<FrameLayout>(R.id.hbsSwitchs)
            // The screenshot list opens or closes to match the new visibility of hbsSwitchs.
            hbsSwitchs.visibility = if(hbsSwitchs.visibility==View.VISIBLE) View.GONE else View.VISIBLE
            if(hbsSwitchs.visibility==View.VISIBLE) opensSceranShotList() else closesSceranShotList()
        }

        showSelectModle(false)

        findViewById<ImageView>(R.id.radarChangeMap).setOnClickListener {
            val radarChangeMap = findViewById<ImageView>(R.id.radarChangeMap)

            // A tag that is still null counts as SHOW_MAP, so the first tap switches to the radar
            // view and stores SHOW_RADAR.
            val tag=if(radarChangeMap.tag ==null) SHOW_MAP else radarChangeMap.tag as Int
            if(tag== SHOW_MAP)
            {
                change2RadarView()

                radarChangeMap.tag = SHOW_RADAR
                DroneRadarMapUtil.droneMovement(SHOW_RADAR)
            }else{
                changeMap(mapViewDefault)
                radarChangeMap.tag = SHOW_MAP
                droneMovement(SHOW_MAP)
            }
        }

        findViewById<ImageView>(R.id.thumbnailChange).setOnClickListener { thumbnailSceranShow() }
        findViewById<ImageView>(R.id.thumbnailMapChange).setOnClickListener {  thumbnailChangeMap() }
        // The radar view is shown first, and setListener(this) sends its compass rotation to
        // currentCompassAngle.
        change2RadarView()
        findViewById<RaderShowView>(R.id.radarBg).setListener(this)

        focusInit()


        // FPV calculation is switched on and its length counter is reset to 0 each time the view
        // is built.
        USBConstant.openFpvCalculation = true
        H517Constant.fpvDataLength = 0
        findViewById<PercentFrameLayout>(R.id.rootView).postDelayed({
            // The 4G initializing dialog appears only when the stored module status is -1 and the
            // plane type supports 4G.
            if (PreferencesUtils.getInstance().getModuleOpenStatus() == -1 && AirType.isSetShow4GPlaneType(drone)) showInitializing4GDialog()

            // The RID check runs only above API 25, for 4G plane types, when the stored RID status
            // is 0 and 4G is not initializing.
            if (Build.VERSION.SDK_INT > 25 && AirType.isSetShow4GPlaneType(drone) && PreferencesUtils.getInstance().getRIDStatus() == 0 && !PreferencesUtils.getInstance().get4GInitializing()) {
                toRIDInspect()
            }
        }, 300)

        val imgPTZAngle = findViewById<ImageView>(R.id.imgPTZAngle)
        // The gimbal angle image is reset to 0 degrees before PTZAnglePosition runs.
        imgPTZAngle.setRotation(0f)
        PTZAnglePosition()
    }

}
