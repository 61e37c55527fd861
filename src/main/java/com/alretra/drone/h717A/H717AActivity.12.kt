/*
 * Lays out the flight control screen for portrait and landscape. It swaps the camera video and the
 * map between full screen and a small rounded window, with radar overlays and switch buttons
 * placed around that window. setCameraDefult works out the small-window size, margins and corner
 * radius from the screen size and the presenter's orientation flag, and stores them in fields.
 * selectMap later reads those fields to make the map full screen and shrink the video into the
 * small window, so setCameraDefult must run first or every size is still 0. selectMap also stores
 * windowsTag in preferences, counts its calls in isFirstEnter, and hands the map choice to the
 * portrait fragment when that fragment is in use.
 */
package com.alretra.drone.h717A

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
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
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.DelayStatusView
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.tandong.swichlayout.SwitchLayout

/**
 * @描述：H717控制界面
 */

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback
, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener
, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener
, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener
, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener
, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener
, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener
, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener
, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener
, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener
, FollowModeSelectView.OnFollowModeClickListener {

    // Stays null until assigned elsewhere; selectMap forwards to it only when is717VsView() is
    // true, and the safe call skips it while it is null.
    private var h717VSFragment: H717VSFragment? = null
    // Both setCameraDefult and selectMap call isVerticalScreen() on it, so it must be assigned
    // before either runs; reading a lateinit property too early throws
    // UninitializedPropertyAccessException.
    private lateinit var hpresenter: H717APresenter
    // selectMap passes it the small-window size; while it is null that step is skipped.
    var videoFragment: VideoFragment? = null
    // In portrait these keep the values passed in; in landscape setCameraDefult sorts them so
    // screenWidth is always the longer side.
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    // The default of 40 holds only until setCameraDefult runs; it then becomes 0 in portrait or
    // screenWidth / 50 in landscape, e.g. 1920 / 50 = 38.
    private var leftMargin: Int = 40//距离左边的距离


    // Set only in the landscape branch, as a third, a sixth and a twelfth of screenHeight; with a
    // height of 1080 that gives 360, 180 and 90 (integer division).
    private var focusWidth: Int = 0
    private var focusCenterWidth: Int = 0
    private var focusCancelWidth: Int = 0


    // 35 in portrait and 20 in landscape; selectMap applies it to the small camera window.
    private var minWindowRadius: Float = 0f//底图缩小后的窗口的圆角半径

    // The dp45 dimension in portrait, or 75% of the short side in landscape.
    private var topMargin: Int = 0//底图缩小后的窗口的顶部边距


    // The dp120 dimension in portrait (making a square with the height), or 20% of the long side
    // in landscape.
    private var minWindowWidth: Int = 0//底图缩小后的窗口的宽度


    private var minWindowHeight: Int = 0//底图缩小后的窗口的高度


    // Starts at 1 and selectMap adds one on every call, so the scale animation there plays from
    // the second call onward.
    private var isFirstEnter: Int = 1

    /**
     * 用于标识主视图的内容 1选择地图
     */
    var windowsTag: Int = 0

    /**
     * 根据屏幕尺寸设置缩小窗口、雷达及切换按钮的布局参数
     */
    private fun setCameraDefult(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height

        if (hpresenter.isVerticalScreen()) {
            // The on-screen size notice appears only in test mode; the log line below is written
            // every time.
            if (Utils.isTestMode()) {
                noticeTip("屏幕宽高:width:" + (screenWidth) + "  height:" + screenHeight, 1, 3000)
            }
            LogX.e("屏幕宽高:screenWidth:" + (screenWidth) + " screenHeight:" + screenHeight)

            leftMargin = 0
            //底图缩小后的窗口相关设置
            minWindowRadius = 35f
            topMargin = resources.getDimension(R.dimen.dp45).toInt()//距离顶部的距离

            minWindowWidth = resources.getDimension(R.dimen.dp120).toInt()
            minWindowHeight = resources.getDimension(R.dimen.dp120).toInt()

            // In portrait every overlay uses the same minWindowWidth x minWindowHeight box,
            // aligned right at topMargin, so the overlays sit on top of each other in one corner.
            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            val radarLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//雷达的布局参数
            val radarPointLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//飞机的布局参数
            val switchBtnLp = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp53).toInt())//切换按钮的布局参数

            switchLayLp.topMargin = topMargin
            switchLayLp.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).layoutParams = switchLayLp
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setVerticalScreen(true)

            radarLp.topMargin = topMargin
            radarLp.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.radarButton).layoutParams = radarLp
            findViewById<CircleFrameLayout>(R.id.radarButton).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarButton).setVerticalScreen(true)

            findViewById<RaderShowView>(R.id.radarBg).layoutParams = radarLp //雷达背景的布局参数
            findViewById<RaderShowView>(R.id.radarBg).setmRadius(minWindowRadius)//设置大小
            findViewById<RaderShowView>(R.id.radarBg).setVerticalScreen(true)
            // The background is resized from the window height; this happens after its layout
            // params are set.
            findViewById<RaderShowView>(R.id.radarBg).resetSize(minWindowHeight)
            radarPointLp.topMargin = topMargin
            radarPointLp.gravity = Gravity.RIGHT
            findViewById<RadarSuperView>(R.id.radarPlane).layoutParams = radarPointLp //雷达飞机的布局参数
            findViewById<RadarSuperView>(R.id.radarPlane).setmRadius(minWindowRadius)//设置大小
            findViewById<RadarSuperView>(R.id.radarPlane).setVerticalScreen(true)
            // Links the plane view to the background view. This runs after both have their layout
            // params and radius.
            findViewById<RaderShowView>(R.id.radarBg).resetSuperView(findViewById<RadarSuperView>(R.id.radarPlane))

            switchBtnLp.topMargin = topMargin
            switchBtnLp.gravity = Gravity.RIGHT
            findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams = switchBtnLp//切换底图与画中画位置 的按钮


            val airRadarLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//空投的布局参数
            airRadarLp.topMargin = topMargin
            airRadarLp.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.radarAir).layoutParams = airRadarLp //空投雷达的布局参数
            findViewById<CircleFrameLayout>(R.id.radarAir).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarAir).setVerticalScreen(true)


            val btnTmpLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//切换按钮的布局参数
            btnTmpLp.gravity = Gravity.RIGHT
            btnTmpLp.topMargin = topMargin
            findViewById<FrameLayout>(R.id.hbsSwitchs).layoutParams = btnTmpLp//包含切换按钮跟按钮上面的透明视图的容器

            findViewById<ImageView>(R.id.thumbnailChange).setImageResource(R.drawable.btn_thumbnail_verit)//画中画/底图切换按钮
            findViewById<ImageView>(R.id.thumbnailMapChange).setImageResource(R.drawable.image_map_portrait_mode)

        } else {
            // Sorts the sides so a portrait-shaped input still lays out as landscape, e.g. width
            // 1080 and height 1920 become screenWidth 1920 and screenHeight 1080.
            screenWidth = if (width > height) width else height
            screenHeight = if (width > height) height else width
            focusWidth = screenHeight / 3
            focusCenterWidth = focusWidth / 2
            focusCancelWidth = focusCenterWidth / 2

            leftMargin = screenWidth / 50

            //底图缩小后的窗口相关设置
            minWindowRadius = 20f
            // The locals hide the fields of the same name and are then copied into them. With
            // 1920x1080: topMargin 810, window 384x270, and 810 + 270 = 1080, so the window
            // touches the bottom edge.
            val topMargin = (screenHeight * 0.75).toInt()//距离顶部的距离
            this.topMargin = topMargin

            val minWindowWidth = (screenWidth * 0.2).toInt()
            this.minWindowWidth = minWindowWidth
            val minWindowHeight = (screenHeight * 0.25).toInt()
            this.minWindowHeight = minWindowHeight

            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            val radarLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//雷达的布局参数
            // The plane view is 200 px bigger each way and moved 100 px up and left, so it shares
            // a centre with the radar background. For 1920x1080 it is 584x470 at left -62 and top
            // 710. Centre x is -62 + 292 = 230, which equals the background's 38 + 192 = 230.
            val radarPointLp = FrameLayout.LayoutParams(minWindowWidth + 200, minWindowHeight + 200)//飞机的布局参数
            val switchBtnLp = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp53).toInt())//切换按钮的布局参数

            switchLayLp.leftMargin = leftMargin
            switchLayLp.topMargin = topMargin
            radarPointLp.leftMargin = leftMargin - 100
            radarPointLp.topMargin = topMargin - 100
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setVerticalScreen(false)
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).layoutParams = switchLayLp
            // switchCircleLay and radarButton get the very same LayoutParams object, so the
            // gravity set here sits on that one shared instance.
            switchLayLp.gravity = Gravity.TOP
            findViewById<CircleFrameLayout>(R.id.radarButton).layoutParams = switchLayLp
            findViewById<CircleFrameLayout>(R.id.radarButton).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarButton).setVerticalScreen(false)
            radarLp.leftMargin = leftMargin
            radarLp.topMargin = topMargin
            findViewById<RaderShowView>(R.id.radarBg).layoutParams = radarLp //雷达背景的布局参数
            findViewById<RadarSuperView>(R.id.radarPlane).layoutParams = radarPointLp //雷达飞机的布局参数
            findViewById<RaderShowView>(R.id.radarBg).setmRadius(minWindowRadius)
            findViewById<RaderShowView>(R.id.radarBg).setVerticalScreen(false)
            findViewById<RaderShowView>(R.id.radarBg).resetSize(minWindowHeight)
            // The switch button gets a left margin and BOTTOM gravity but no top margin, so it is
            // placed by the bottom edge, not by topMargin.
            switchBtnLp.leftMargin = leftMargin
            switchBtnLp.gravity = Gravity.BOTTOM
            findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams = switchBtnLp//切换底图与画中画位置 的按钮
            findViewById<RadarSuperView>(R.id.radarPlane).setmRadius(minWindowRadius)
            findViewById<RadarSuperView>(R.id.radarPlane).setVerticalScreen(false)
            findViewById<RaderShowView>(R.id.radarBg).resetSuperView(findViewById<RadarSuperView>(R.id.radarPlane))

            // The air-drop window takes 30% of each side and starts at 70% of the height, e.g.
            // 576x324 at top 756 on 1920x1080, which ends at 1080. It is hidden a few lines below
            // anyway.
            val airRadarWidth = (screenWidth * 0.3).toInt()//空投的宽度
            val airRadarHeight = (screenHeight * 0.3).toInt()//空投的高度
            val airRadarMarginTop = (screenHeight * 0.7).toInt()//高度
            val airRadarLp = FrameLayout.LayoutParams(airRadarWidth, airRadarHeight)//空投的布局参数
            airRadarLp.leftMargin = leftMargin
            airRadarLp.topMargin = airRadarMarginTop
            findViewById<CircleFrameLayout>(R.id.radarAir).layoutParams = airRadarLp //空投雷达的布局参数
            findViewById<CircleFrameLayout>(R.id.radarAir).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarAir).setVerticalScreen(false)

            // No margin or gravity is set here, so in landscape this container keeps FrameLayout's
            // default top-start position.
            val btnLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//切换按钮的布局参数
            findViewById<FrameLayout>(R.id.hbsSwitchs).layoutParams = btnLp//包含切换按钮跟按钮上面的透明视图的容器

            findViewById<ImageView>(R.id.thumbnailChange).setImageResource(R.drawable.btn_thumbnail)//画中画/底图切换按钮
            findViewById<ImageView>(R.id.thumbnailMapChange).setImageResource(R.drawable.image_map)
        }


        // Runs after both branches, so the air-drop radar is always hidden when this method
        // returns.
        findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE//隐藏空投雷达

        // Setting a new listener replaces the old one, so repeated calls still leave a single
        // click handler.
        findViewById<ImageView>(R.id.radarChange).setOnClickListener { change2RadarView() }
    }

    /**
     * 展示底图的时候 要获取屏幕的全部尺寸
     */
    override fun selectMap() {
        cancelFullScreen()
        windowsTag = 1
        // The tag is written to preferences on every call, not just on the first one.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", windowsTag)
        findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE//切换视频与地图的 按钮控件的隐藏
        findViewById<ImageView>(R.id.thumbnailChange).visibility = View.GONE

        // The gimbal angle row and air-drop radar are hidden and the scale bar shown, whichever
        // orientation is in use.
        findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.GONE
        findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
        findViewById<MapScaleView>(R.id.scaleView).visibility = View.VISIBLE

        if (hpresenter.isVerticalScreen()) {
            //竖屏设置
            //底图全屏设置
            var mapnewLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)//底图全屏

            // MATCH_PARENT with radius 0 gives the map a square-cornered full-screen view.
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = mapnewLp
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(0f)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(true)


            //远程遥控切换布局的设置
            val videoLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//视频的布局参数
            videoLp.gravity = Gravity.RIGHT
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = videoLp


            // The video fragment is told the small-window size so it can fit its content to the
            // new box.
            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            //远程遥控切换模式按钮与整个布局跟父布局顶部的距离设置
            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            switchLayLp.topMargin = topMargin//要显示的距离
            switchLayLp.gravity = Gravity.RIGHT
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = (switchLayLp)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(minWindowRadius)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(true)

            // bringToFront moves the map to the top of its parent's children. The screen layer is
            // raised afterwards, so where they share a parent the controls end up above the
            // full-screen map.
            findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()

            initTopView()


            //将竖屏布局放到最上面
            findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()


            // The portrait fragment gets the map choice only while is717VsView() reports it is in
            // use.
            if (is717VsView()) {
                h717VSFragment?.selectMap()
            }


        } else {
            //底图全屏设置
            var mapnewLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)//底图全屏
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = mapnewLp
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(0f)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(false)

            //远程遥控切换布局的设置
            val videoLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//视频的布局参数
            // In landscape the video box has no margins or gravity; the camera container below
            // carries leftMargin and topMargin.
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = videoLp

            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            //远程遥控切换模式按钮与整个布局跟父布局顶部的距离设置
            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            switchLayLp.leftMargin = leftMargin
            switchLayLp.topMargin = topMargin//要显示的距离
            switchLayLp.gravity = Gravity.TOP
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = switchLayLp
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(minWindowRadius)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(false)

            // The map is raised first and the landscape layer after it, so the controls are drawn
            // above the map.
            findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()

            //将横屏布局及其中的控件放到最上面
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringToFront()
            // Each bringChildToFront moves that child to the top of the layer, so the call order
            // sets the stacking order and otherLay, raised last, ends up uppermost.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.fragment_option_head_view))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.contextLay))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<DelayStatusView>(R.id.delayShow))

            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<DelayStatusView>(R.id.delayShowFullPic))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.debugFrag))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<RelativeLayout>(R.id.useAirNameRoot))

            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.flCalHistogramRoot))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            // initTopView runs in both branches, after the stacking is done.
            initTopView()
        }
        // The switch container gets the transparent background in both orientations.
        findViewById<FrameLayout>(R.id.hbsSwitchs).setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
        // The first call only sets the layout. Later calls run the map scale animation with a
        // value of 600 and add a listener to the animation that call leaves on the view.
        if (isFirstEnter > 1) {
            SwitchLayout.ScaleBigLeftTop(findViewById<CircleFrameLayout>(R.id.mapview), false, null, 600)
            findViewById<CircleFrameLayout>(R.id.mapview).animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {

                }

                override fun onAnimationRepeat(arg0: Animation) {

                }

                override fun onAnimationEnd(arg0: Animation) {
                    // Clears the finished animation from the map so it is not kept on the view.
                    findViewById<CircleFrameLayout>(R.id.mapview).clearAnimation()
                }
            })
        }
        // Counted on every call whether or not the animation ran, so only the very first call
        // skips it.
        isFirstEnter++
    }


}
