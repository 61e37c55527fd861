/*
 * Builds the drone flight screen by filling layout containers with fragments for the map, the
 * virtual joystick, head data, attitude, fly options, the right-hand buttons, the map data panel,
 * mode selection, video playback and a first-run tutorial. Each fragment is created once and kept
 * in a nullable field, so repeated init calls skip fragments that already exist. Follow-mode
 * requests go to hpresenter, and its results come back through startFollowCallBack and
 * cancelFollowCallBack. Those results and other status updates go to h717VSFragment when
 * is717VsView() is true, and to the regular option fragments otherwise.
 */
package com.alretra.drone.h717A

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.maps.model.Marker
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.RightOptionH817DFragment
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SAireAttitudeFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.joystick.H717ARCFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.H117MHeadDataFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.CustomVideoFragment717
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment717
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

/**
 * Fragments reach this activity through the listener interfaces it implements, but this class
 * wires only some of them itself: the path-finished listener on the map, the head-data listener,
 * the right-option listener and the follow dialog listener.
 */
class H717AActivity : BaseActivity(), H717AContract.View,
    RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Must be assigned before initVideo runs, because Utils.usSoftwareDecode reads it there;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone

    // 地图fragment
    private var gestureMapFragment: H501MGestureMapFragment? = null

    /**
     * Every follow, map-focus and camera-focus call dereferences this, so it must be set before
     * any of those callbacks can arrive.
     */
    private lateinit var hpresenter: H717APresenter

    /**
     * Read in showFollowModeView to pass the local GPS count to the follow dialog.
     */
    private lateinit var app: AlretraDroneApplication
    // 遥控器
    private var rcFragment: H717ARCFragment? = null
    // 头部信息
    private var headDataFragment: BaseHeadFragment? = null

    // 姿态信息
    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null

    // 飞行选项
    private var flyOptionFragment: FlyOptionFragment? = null
    // 右边功能按钮
    private var rightOptionFragment: BaseRightFragment? = null
    // 右边地图数据面板
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    // 模式选择
    private var modeFragment: ModeFragment? = null
    // 跟随开始选择
    private var followModeDialogFragment: FollowModeDialogFragment? = null

    // 视频播放
    var videoFragment: VideoFragment? = null

    // VS界面
    private var h717VSFragment: H717VSFragment? = null

    private var debugFragment: DebugFragment? = null

    // 是否使用软解码
    private var ffDecode = false

    // 新手学习教程
    private var studyFragment: H501MStudyFragment? = null

    /**
     * The two min-window sizes position the PTZ angle row in PTZAnglePosition; while they are
     * still 0, both the top margin and the head panel height work out to 0.
     */
    private var minWindowHeight = 0
    private var minWindowWidth = 0
    /**
     * The screen and play sizes are only forwarded to the debug fragment in test mode, together
     * with ffDecode.
     */
    private var playHeight = 0
    private var playWidth = 0
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Stays true while the follow dialog is on screen, so showFollowModeView does not replace it
     * again; removeFollowModeDialogFragment is the one place that resets it.
     */
    private var showingFollowDialog = false


    /**
     * Uses add rather than replace, so the null check is the only thing that stops a second map
     * from being stacked in the same container. commitAllowingStateLoss lets the commit go through
     * even after the state has been saved, but the transaction can then be lost if the activity is
     * restored.
     */
    private fun initMap() {
        if (gestureMapFragment == null) {
            gestureMapFragment = H501MGestureMapFragment()
            supportFragmentManager.beginTransaction().add(com.exo.flyblackhawk.R.id.mapview, gestureMapFragment!!)
                .commitAllowingStateLoss()

            gestureMapFragment!!.setOnPathFinishedListener(this)
        }
    }

    /**
     * Adds the joystick fragment once; calling this again while rcFragment is non-null does
     * nothing.
     */
    private fun initJoystick() {
        if (rcFragment == null) {
            rcFragment = H717ARCFragment()
            supportFragmentManager.beginTransaction()
                .add(com.exo.flyblackhawk.R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
        }

    }

    /**
     * Uses replace for each container, so any fragment already in a container is swapped out. The
     * head and right panels are created as their concrete H117M and H817D types but stored under
     * their base types, and listeners are attached only to these two.
     */
    private fun initOption() {
        if (headDataFragment == null) {
            headDataFragment = H117MHeadDataFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.fragment_option_head_view, headDataFragment!!)
                .commitAllowingStateLoss()
            headDataFragment?.setHeadDataListener(this)
        }

        if (aireAttitudeFragment == null) {
            aireAttitudeFragment = H117SAireAttitudeFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_head_data_fragment, aireAttitudeFragment!!)
                .commitAllowingStateLoss()
        }

        if (flyOptionFragment == null) {
            flyOptionFragment = FlyOptionFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_left_fragment, flyOptionFragment!!)
                .commitAllowingStateLoss()
        }
        if (rightOptionFragment == null) {
            rightOptionFragment = RightOptionH817DFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_right_fragment, rightOptionFragment!!)
                .commitAllowingStateLoss()
            rightOptionFragment?.setRightOptionListener(this)
        }
        if (rockMapDataFragment == null) {
            rockMapDataFragment = H117SRockMapDataFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_right_locationshow_fragment, rockMapDataFragment!!)
                .commitAllowingStateLoss()
        }

        if (modeFragment == null) {
            modeFragment = ModeFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.alretra_501_five_mode_dialog, modeFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun setPTZAnglePosition() {
        PTZAnglePosition()
    }

    /**
     * Sizes the head data panel and places the PTZ angle row directly above it, both anchored to
     * the bottom. Example: minWindowHeight 300 gives topMargin 200, and the panel height becomes
     * 100 when latitude and longitude are hidden. The left offset is leftMargin plus
     * minWindowWidth, unless the thumbnail switch is tagged "show", in which case the thumbnail's
     * width is used. The -1 and -2 sizes mean match_parent and wrap_content.
     */
    private fun PTZAnglePosition() {
        val showLatLng = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        var topMargin = (minWindowHeight / 1.5).toInt()
        if (findViewById<ImageView>(R.id.thumbnailMapChange).tag != "show") {
            val headParams = FrameLayout.LayoutParams(-1, -1)
            headParams.leftMargin = leftMargin + minWindowWidth
            (if (!showLatLng) topMargin / 2 else topMargin).also { headParams.height = it }
            headParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = headParams

            val llPTZAngle = FrameLayout.LayoutParams(-2, -2)
            llPTZAngle.leftMargin = leftMargin + minWindowWidth
            // Setting the bottom margin equal to the panel height keeps the angle row from
            // overlapping the head data.
            llPTZAngle.bottomMargin = headParams.height
            llPTZAngle.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = llPTZAngle
        } else {
            val headParams = FrameLayout.LayoutParams(-1, -1)
            headParams.leftMargin = leftMargin + findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width
            (if (!showLatLng) topMargin / 2 else topMargin).also { headParams.height = it }
            headParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = headParams

            val llPTZAngle = FrameLayout.LayoutParams(-2, -2)
            llPTZAngle.leftMargin = leftMargin + findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width
            llPTZAngle.bottomMargin = headParams.height
            llPTZAngle.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = llPTZAngle
        }
    }

    /**
     * Base left offset added in both branches of PTZAnglePosition; for example, with
     * minWindowWidth 200 the views start at 240.
     */
    private var leftMargin = 40

    // 视频播放部分，按解码方式选择播放fragment
    private fun initVideo() {
        // The decoder choice is made only when the fragment is created. CustomVideoFragment717 is
        // used when hardware decoding applies, and FFVideoFragment717 when software decoding
        // applies. ffDecode keeps that choice for the debug fragment.
        if (videoFragment == null) {
            if (!Utils.usSoftwareDecode(drone)) {
                videoFragment = CustomVideoFragment717()
                ffDecode = false
                LogX.e("decode meidocodec=============================")
            } else {
                videoFragment = FFVideoFragment717()
                ffDecode = true
                LogX.e("decode so decode=============================")
            }
            supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.alretraPlayCamera, videoFragment!!)
                .commitAllowingStateLoss()
        }
        // Forwards the screen and play sizes only in test mode, and only when a debug fragment
        // exists.
        if (isTestMode()) {
            if (debugFragment != null) {
                debugFragment!!.setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
            }
        }

    }

    private fun addStudyFragment() {
        if (studyFragment == null) {
            // Brings h717HScreen to the front, then otherLay within it, then alretraFirstShowBg
            // within otherLay, so the tutorial draws above every sibling layer.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringToFront()
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById(R.id.alretraFirstShowBg))

            studyFragment = H501MStudyFragment()
            supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.alretraFirstShowBg, studyFragment as H501MStudyFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Hides the tutorial container and removes the fragment. Nulling the field lets
     * addStudyFragment create a new one later, and initTopView then rebuilds the top area.
     */
    private fun removerStudyFragment() {
        if (studyFragment != null) {
            findViewById<PercentFrameLayout>(R.id.alretraFirstShowBg)?.setVisibility(View.GONE)

            supportFragmentManager.beginTransaction().remove(studyFragment!!).commitAllowingStateLoss()
            studyFragment = null
            initTopView()
        }
    }

    // 视频学习完成 初始化其它参数
    override fun onStudyOver() {
        // The tutorial is removed first, then 1 is stored under ALRETRA_FIRST_207s_START, and only
        // then do the guide dialog and the GPS tips appear.
        removerStudyFragment()
        PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_207s_START", 1)
        showGuideDialog()
        openGPSTips()
    }

    // 设置google地图镜头停止在哪个点
    override fun setGmapcameraFocus(marker: Marker) {
        hpresenter.setGmapcameraFocus(marker)
    }

    override fun getGFocusMark(): Marker? {
        return hpresenter.getGFocusMark()
    }

    /**
     * The rotate icon lives in the VS fragment or the head data fragment, depending on which
     * layout is active.
     */
    override fun setTopRotateIcon(running: Boolean) {
        if (is717VsView()) {
            this.h717VSFragment?.setTopRotateIcon(running)
        } else {
            this.headDataFragment?.setTopRotateIcon(running)
        }

    }

    // 跟随选择框
    override fun showFollowModeView(type: Int) {
        // The type argument is used only on the VS path; the regular path shows the same dialog
        // for any type.
        if (is717VsView()) {
            this.h717VSFragment?.showFollowModeView(type)
        } else {
            // Closes the mode selector and the surround dialog and calls hintLeftRightView(true);
            // backFollow later reverses this with false.
            showSelectModle(false)
            isShowingSurroundDialog(false)
            hintLeftRightView(true)
            findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
            // 跟随选择框已显示时不重复添加
            if (!showingFollowDialog) {
                // Reuses an existing dialog fragment instead of creating a new one, and the
                // listener is attached only at creation. Both branches then replace the same
                // container.
                if (followModeDialogFragment == null) {
                    followModeDialogFragment = FollowModeDialogFragment()
                    followModeDialogFragment!!.setFollowModeDialogListener(this)
                    supportFragmentManager.beginTransaction()
                        .replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
                }
                // The GPS satellite count is passed as a float each time the dialog is shown.
                followModeDialogFragment?.setFollowGpsSign(app.localLatLon.localGPSNumber.toFloat())
            }
            // Set even when the dialog was already showing, so the flag stays true until removal.
            showingFollowDialog = true
        }

    }

    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }


    /**
     * Resets showingFollowDialog even when no fragment exists, so a later showFollowModeView
     * always starts a fresh transaction.
     */
    private fun removeFollowModeDialogFragment() {
        if (followModeDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(followModeDialogFragment!!).commitAllowingStateLoss()
            followModeDialogFragment = null
        }
        showingFollowDialog = false
    }


    override fun setFollowType(type: Int) {
        hpresenter.setFollowType(type)
    }

    // 开始跟随
    override fun startFollow() {
        hpresenter.startFollow()
    }

    /**
     * On the regular path, only success moves the dialog to its second step; a false status leaves
     * the dialog unchanged.
     */
    override fun startFollowCallBack(status: Boolean) {
        if (is717VsView()) {
            this.h717VSFragment?.startFollowCallBack(status)
        } else {
            if (status) {
                followModeDialogFragment?.stepTwo()
            }
        }
    }

    // 关闭跟随
    override fun cancelFollow() {
        hpresenter.cancelFollow()
    }

    /**
     * On success, the dialog's cancelFollow must run before backFollow, because backFollow nulls
     * followModeDialogFragment and would turn the ?. call into a no-op.
     */
    override fun cancelFollowCallBack(status: Boolean) {
        if (is717VsView()) {
            this.h717VSFragment?.cancelFollowCallBack(status)
        } else {
            if (status) {
                followModeDialogFragment?.cancelFollow()
                hintLeftRightView(false)
                backFollow()
                showingFollowDialog = false
            }
        }
    }

    /**
     * Only type 1 in the VS view goes to the VS fragment. Any other case closes the regular follow
     * dialog; for example, type 2 in the VS view still calls backFollow.
     */
    override fun hintFollow(type: Int) {
        if (type == 1 && is717VsView()) {
            this.h717VSFragment?.hintFollow(type)
        } else {
            hintLeftRightView(false)
            backFollow()
            showingFollowDialog = false
        }
    }
}
