/*
 * Drives the H717 video-screen overlay: the camera capture button, the left drawer, the
 * full-screen state and the surround (orbit) and follow mode dialog panels. The drone comes from
 * with() and the host activity from setFragmentContainerActivity; both must be set before use.
 * Some view updates are posted as Messages to mVSFHandler when one is present. Surround dialog
 * actions are forwarded to VSFOptionListener, and its results come back through
 * startSurroundCallBack and cancelSurroundCallBack, which move the dialog on. The shared flags are
 * showingSurroundDialog, isFullScreen, isOpenLeft and cameraType, along with the global
 * FuntionModes.isSurroundModeMapPoint.
 */
package com.alretra.drone.h717A.vs

import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.NonNull
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    companion object {
        /**
         * Creates the fragment with only the drone injected; setFragmentContainerActivity must
         * still be called before stepTwoSurround reads mActivity.
         */
        fun with(
            drone: AlretraDrone
        ):H717VSFragment {
            return H717VSFragment().apply {
                setAlretraDrone(drone)
            }
        }
    }
    /**
     * 设置窗口代理
     */
    fun setFragmentContainerActivity(@NonNull activity: H717AActivity){
        mActivity=activity
    }
    /**
     * 无人机代理
     */
    fun setAlretraDrone(@NonNull drone: AlretraDrone){
        this.drone=drone
    }

    /**
     * Both fields are lateinit, so reading either one before its setter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity:H717AActivity
    private lateinit var drone:AlretraDrone


    /**
     * Cached values: latitudeSize and zoomSize are set by updateSizeBar, and the three values
     * below by the setFollow* methods, which push them to the follow dialog only while it is
     * visible.
     */
    var latitudeSize: Double? = null
    var zoomSize: Float? = null
    var phoneGPSNumber=0f
    var airHeight=0f
    var airDistance=0.0

    /**
     * 主界面往左划出来的信号view是否显示
     */
    private var isOpenLeft = false

    /**
     * 是否全屏显示
     */
    private var isFullScreen = false;

    /**
     * 环绕选择的类型
     * 1：绕飞机
     * 2：绕点
     */
    private var chooseSurroundType = 0

    /**
     * 环绕中心点的经纬度
     */
    private var surroundLat = 0.0
    private var surroundLon = 0.0

    /**
     * 绕点的飞行半径
     */
    private var airRadius: Double = 0.0

    /**
     * 环绕模式的参数框
     */
    private var surrowDialogFragment: SurroundModeDialogFragment? = null;

    /**
     * 跟随模式的参数框
     */
    private var followModeDialogFragment: FollowModeDialogFragment? = null;

    /**
     * Receives the view-update Messages built in this class; while it is null, those messages are
     * dropped.
     */
    private var mVSFHandler: VSFHandler? = null

    /**
     * 显示环绕模式的弹窗框
     */
    private var showingSurroundDialog: Boolean = false;

    /**
     * 显示跟随模式的弹窗框
     */
    private var showingFollowDialog: Boolean = false;

    private var listener: VSFOptionListener? = null

    /**
     * 发起回调接口
     */
    interface VSFOptionListener {
        /**
         * stepTwoSurround calls setVSFSwitchViewOpt and then switchPlay, in that order, when the
         * user must pick the orbit point on the map.
         */
        fun setVSFSwitchViewOpt()
        fun switchPlay()
        fun setSurroundMapPoint(lat: Float, lng: Float)
        fun showSurroundCircle(airRadius: Double)

        /**
         * 设置飞行跟随的飞控速度
         */
        fun setVSFSpeedFollow(str: Float)

        /**
         * 跟随的暂停或继续
         */
        fun suspendVSFFollow(suspend: Boolean)

        /**
         * 跟随的手机中心点
         */
        fun centerVSFFollow()

        /**
         * 开始跟随模式
         */
        fun startVSFFollow()

        /**
         * 离开跟随模式，取消所有的跟随设置
         */
        fun cancelVSFFollow()

        fun stepTwoVSFFollow()

        /**
         * 开始环绕模式
         */
        fun startVSFSurround()

        /**
         * 离开环绕模式，取消所有的环绕设置
         */
        fun cancelVSFSurround()

        /**
         * 清除地图上的环绕点
         */
        fun vsfCleanMapPoint()

        fun cancelVSFPOiCnter()

        fun stepVSFOneSurround(type: Int)

        /**
         * 环绕模式暂停
         */
        fun suspendVSFSurround()

        /**
         * 选择环绕绕点类型
         */
        fun setVSFSurroundType(surroundType: Int)

        /**
         * 设置飞行环绕的飞控速度
         */
        fun setVSFSpeedSurround(speek: Float)

        /**
         * 环绕的手机中心点
         */
        fun centerVSFSurround()

        /**
         * 设置是否显示环绕半径绘制弹窗
         */
        fun setShowdSurroundnDialog(show: Boolean)

        /**
         * 设置显示跟随模式的view
         */
        fun setShowingFollowDialog(show: Boolean)

        /**
         * 跟随类型
         */
        fun setFollowType(followType: Int)

        /**
         * 环绕类型
         */
        fun setSurroundType(type: Int)

    }

    /**
     * 当前相机类型
     */
    private var cameraType = 0

    /**
     * 设置相机类型
     */
    fun setCameraType(type: Int) {
        // The cameraType guard keeps icons from being set again on repeated calls; for example,
        // calling with 2 twice sets the shoot icon once. In case 1 the photo icon is set outside
        // the guard on every call, except while the timer capture status is ongoing. Unknown types
        // change nothing, not even cameraType.
        when (type) {
            1 -> {
                if(drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                }else{
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                if (cameraType != type) {
                    mVBind.camType.visibility = View.VISIBLE
                    cameraType = type
                }
            }

            2 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_shoot)
                mVBind.camType.visibility = View.GONE
                showRecTime(false)
                cameraType = type
            }
            3 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_videoing)
                cameraType = type
            }
            // 延时悬停
            4 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.delay_suspend)
                mVBind.camType.visibility = View.GONE

                cameraType = type
            }
            5 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_02)
                mVBind.camType.visibility = View.GONE

                cameraType = type
            }

            else -> {
            }
        }
    }

    /**
     * Writes only when the state actually changes; a disabled button is drawn at half alpha.
     */
    fun enableCameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
        } else {
            if (mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = false
                mVBind.cameraPhotosOrVideo.alpha = 0.5f
            }
        }
    }


    /**
     * 更新方位杆
     *
     * @param zoom
     * @param latitude
     */
    fun updateSizeBar(zoom: Float, latitude: Double) {
        // The fields are assigned before the message is sent so that the handler reads the new
        // zoom and latitude.
        zoomSize = zoom

        latitudeSize = latitude
        var message = Message();
        message.what = H517Constant.VSF_CON_WHAT_101;
        mVSFHandler?.sendMessage(message);
    }

    /**
     * 初始view
     */
    fun initView() {
        // Each tap flips isOpenLeft and passes the same value as both isOpenDrawer arguments, so
        // opening the drawer also enters full screen.
        selectPlayCamera()
        // 对侧边栏的点击事件
        mVBind.slideButtonLeft.setOnClickListener {
            if (!isOpenLeft) {
                isOpenLeft = true
                isOpenDrawer(true, true)
            } else {
                isOpenLeft = false
                isOpenDrawer(false, false)
            }
        }
    }

    /**
     * 设置顶部图标的转动状态
     */
    fun setTopRotateIcon(running: Boolean) {

        // The running flag travels as the message obj; the handler reads it there.
        var message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_7
        message.obj = running
        mVSFHandler?.sendMessage(message)

    }

    fun hintLeftRightView(show: Boolean) {

        // The flag means full screen: true slides the left tools and photo layout out, and false
        // brings them back in. The handler is told first, then the views animate, then
        // isFullScreen and the right drawer follow. Leaving full screen also resets the listener
        // to follow type 2 and surround type 1.
        var message = Message()
        message.what = H517Constant.FLYOPTION_WHAT_302
        message.obj = show
        mVSFHandler?.sendMessage(message)


        if (show) {
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.animation = AnimationUtils.makeOutAnimation(context, true)
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeOutAnimation(context, true)
        } else {
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.animation = AnimationUtils.makeInAnimation(context, false)
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeInAnimation(context, false)
        }

        this.isFullScreen = show
        showSlidingDrawerRightEnable(show);

        if (!show) {
            listener?.setFollowType(2);
            listener?.setSurroundType(1);
        }

    }

    /**
     * 设置Gps信号值
     *
     * @param gpsSign
     */
    fun setFollowGpsSign(gpsSign: Float) {
        // The value is always cached but is pushed to the follow dialog only while that dialog is
        // visible.
        phoneGPSNumber=gpsSign
        if (followModeDialogFragment != null && (followModeDialogFragment?.isVisible == true)) {
            followModeDialogFragment?.setFollowGpsSign(this.phoneGPSNumber);
        }
    }

    /**
     * 设置跟随的飞行器的高度
     *
     * @param airHight
     */
    fun setFollowAirHight(airHight: Float) {
        this.airHeight=airHight
        if (followModeDialogFragment != null && (followModeDialogFragment?.isVisible() == true)) {
            followModeDialogFragment?.setFollowAirHight(this.airHeight);
        }
    }

    /**
     * 设置跟随的飞行器的距离
     *
     * @param dist 飞行距离
     */
    fun setFollowAirDistance(dist: Double) {
        this.airDistance=dist

        if (followModeDialogFragment != null && (followModeDialogFragment?.isVisible() == true)) {
            followModeDialogFragment?.setFollowAirDastinct(this.airDistance);
        }
    }

    // =======================================环绕模式开始===============================================

    /**
     * 进入环绕模式弹窗
     */
    fun showSurroundModeView(type: Int) {
        // Hides mode selection, clears the follow flag and enters full screen. A new dialog is
        // created and committed only when none is showing; otherwise the existing one is reused.
        // Types 2 and 22 then go straight to step two through stepTwoSurround.
        showSelectModle(false)
        showingFollowDialog = false
        hintLeftRightView(true);
        // 环绕模式
        if (!showingSurroundDialog) {
            mVBind.modeDialogView.setVisibility(View.VISIBLE)

            surrowDialogFragment = SurroundModeDialogFragment();

            // 设置环绕模式点击事件
            surrowDialogFragment?.setSurroundModeDialogListener(this)

            val fm = childFragmentManager

            fm.beginTransaction()
                .replace(
                    com.exo.flyblackhawk.R.id.modeDialogView,
                    surrowDialogFragment!!
                ).commitAllowingStateLoss()

            val args = Bundle();
            args.putInt("step", type);
            surrowDialogFragment?.setArguments(args);
        }

        isShowingSurroundDialog(true)

        if (surrowDialogFragment != null && (type == 2 || type == 22)) {
            stepTwoSurround();
        }
    }

    /**
     * 删除弹窗
     */
    private fun removeSurrouwModeDialogFragment() {
        // Clears the flag and notifies the listener before the fragment is removed.
        isShowingSurroundDialog(false);
        if (surrowDialogFragment != null) {
            val fm2 = childFragmentManager

            fm2.beginTransaction()
                .remove(
                    surrowDialogFragment!!
                ).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    /**
     * 回来
     */
    override fun backSurround() {
        // 第一步，导航到主界面
        hintLeftRightView(false)

        // 第二步，删除环绕弹窗
        removeSurrouwModeDialogFragment()

        // Runs last, after the dialog is removed, so the orbit point also disappears from the map.
        cleanMapPoint()
    }

    /**
     * 设置环绕类型
     *
     * @param surroundType 进入环绕模式的类型
     */
    override fun setSurroundType(surroundType: Int) {
        // Type 1 centres the orbit on the aircraft's current GPS. Type 2 centres it on the phone
        // and takes the radius as the phone-to-aircraft distance; for example, an aircraft 30 m
        // from the phone gives airRadius 30.0, which is shown in the dialog. Other values only
        // change chooseSurroundType.
        LogX.e("H717AActivity setSurroundType")
        this.chooseSurroundType = surroundType
        if (surroundType == 1) {

            // 如果绕飞机，则绑定飞行器的数据
            // AIR 飞机
            surroundLat = drone.airGPS.airLat;
            surroundLon = drone.airGPS.airLon;
        } else if (surroundType == 2) {

            // 如果绕点，则绑定手机的数据
            // IPHONE 手机
            surroundLat = drone.locationGPS.locationLat;
            surroundLon = drone.locationGPS.locationLon;

            // 计算两点之间的距离
            var phoneLatLng: LatLng = LatLng(surroundLat, surroundLon)
            var airLatLng: LatLng = LatLng(drone.airGPS.airLat, drone.airGPS.airLon)
            airRadius = GeoTools.getDistance(phoneLatLng, airLatLng).valueInMeters()

            this.setSrroundAriRadiusData(airRadius)
        }
    }

    /**
     * 手机中心第一步
     */
    override fun forwardSurround() {
        // Step one is handled entirely by the dialog.
        surrowDialogFragment?.stepOne();
    }

    /**
     * 手机中心第二步
     */
    override fun stepTwoSurround() {
        // When the global map-point flag is set, the centre must be picked on the map. The view
        // switches away from the map window if needed, a 4-second tip is shown and the dialog is
        // closed through hintSurround. The dialog returns later through setSurroundPoint. Without
        // the flag, the dialog is opened if needed and moved to step two.
        if (FuntionModes.isSurroundModeMapPoint) {
            // 环绕模式只能在地图中设置
            val windowsTag = mActivity.getWindowsTag()
            if (windowsTag == 2) {
                // 如果在地图页面，则切换到图传界面，在地图中长按取点
                listener?.setVSFSwitchViewOpt();
                listener?.switchPlay();
            }
            var tip = getString(R.string.sorround_tip4);
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 4000);
            hintSurround(2);
        } else {
            if (!showingSurroundDialog) {
                //如果不环绕模式，进入环绕模式,--一般不走这里
                showSurroundModeView(1);
            }

            surrowDialogFragment?.stepTwo();
        }
    }

    /**
     * 地图上设置环绕点
     */
    private fun surroundMapstepTwo() {
        // Reached only from setSurroundPoint after it clears the map-point flag. The nested
        // stepTwoSurround from showSurroundModeView(22) therefore takes its dialog branch and does
        // not close the dialog again.
        if (!showingSurroundDialog) {
            // 如果不环绕模式，进入环绕模式
            showSurroundModeView(22);
        }

        surrowDialogFragment?.stepTwo();
    }

    /**
     * 手机中心第3步
     */
    override fun stepThteeSurround() {
        // Only asks the listener to start; the dialog moves to step three when
        // startSurroundCallBack(true) arrives.
        listener?.startVSFSurround();
    }

    /**
     * 取消绕点地图位置
     */
    override fun cleanMapPoint() {
        listener?.vsfCleanMapPoint();
    }


    /**
     * A false status leaves the dialog on its current step.
     */
    fun startSurroundCallBack(status: Boolean) {
        if (status) {
            surrowDialogFragment?.stepThree();
        }
    }

    /**
     * On success the dialog is told first. Then backSurround restores the main view, removes the
     * dialog and clears the map point.
     */
    fun cancelSurroundCallBack(status: Boolean) {
        if (status) {
            surrowDialogFragment?.cancelFollow();
            // 返回home页面
            hintLeftRightView(false);
            // 关闭手机中心弹窗
            backSurround()
            showingSurroundDialog = false
        }
    }


    /**
     * Only a request; teardown happens in cancelSurroundCallBack once the result comes back.
     */
    override fun cancelSurround() {
        listener?.cancelVSFSurround()
    }

    /**
     * Restores the main view and removes the dialog but, unlike backSurround, keeps the map point.
     */
    override fun hintSurround(type: Int) {
        // 第一步，开启主界面
        hintLeftRightView(false)
        // 第二步，删除弹窗
        removeSurrouwModeDialogFragment()
        // 第三步，开启主界面
        hintLeftRightView(false)
    }

    /**
     * 环绕模式暂停
     */
    override fun suspendSurround() {
        listener?.suspendVSFSurround()
    }

    /**
     * 3、开始
     */
    override fun startSurround() {
        listener?.startVSFSurround()
    }

    /**
     * Passes the pause state straight to the dialog.
     */
    fun surroundSuspend(suspend: Boolean) {
        surrowDialogFragment?.surroundSuspend(suspend)
    }

    /**
     * 手机中心地图中心
     */
    override fun centerSurround() {
        listener?.centerVSFSurround()
    }

    /**
     * 环绕模式飞行速度
     */
    override fun setSpeedSurround(speed: Float) {
        listener?.setVSFSpeedSurround(speed);
    }

    /**
     * 设置绕飞机的最大速度
     */
    fun setMaxSpeek(speed: Float) {
        // The value is passed even when the dialog is not visible.
        surrowDialogFragment?.setMaxSpeek(speed)
    }

    fun setSurrowAirHight(airHight: Float) {
        // Height is forwarded only while the dialog is visible, unlike the radius setters below.
        if (surrowDialogFragment != null && (surrowDialogFragment?.isVisible() == true)) {
            surrowDialogFragment?.setSrroundAriHightData(airHight);
        }
    }

    fun setSrroundAriRadiusData(airRadius: Double) {
        surrowDialogFragment?.setSrroundAriRadiusData(airRadius);
    }

    /**
     * Radius and speed are shown together, radius first.
     */
    fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu);
        surrowDialogFragment?.setSpeek(speed);
    }

    /**
     * Keeps the local flag and the listener's copy of it in step.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        this.showingSurroundDialog = show
        listener?.setShowdSurroundnDialog(show)
    }


    /**
     * 地图上标记环绕的点
     */
    fun setSurroundPoint(lat: Float, lng: Float, airRadius: Double) {
        // The radius is cut down to whole metres and must be 5 to 500 m. For example, 4.9 becomes
        // 4 and is rejected with tip8; 750 gets tip7 showing "750"; 1200 gets tip6; 500.9 becomes
        // 500 and is accepted. Each rejection returns without changing state.
        var tradius: Int = airRadius.toInt();
        if (tradius < 5) {
            var tip = getString(R.string.sorround_tip8);
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 4000);
            return
        } else if (tradius > 1000) {
            var tip = getString(R.string.sorround_tip6);
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 4000);
            return
        } else if (tradius > 500) {
            var str = getString(R.string.sorround_tip7);
            var resultStr = String.format(str, tradius.toString());
            noticeTip(resultStr, AnimMessage.SUGGEST_TYPE, 4000);
            return
        }

        // Order matters: the flag is cleared before the dialog reopens, the point is set, and only
        // then is the circle drawn.
        FuntionModes.isSurroundModeMapPoint = false;
        listener?.setSurroundMapPoint(lat, lng);
        surroundMapstepTwo();
        listener?.showSurroundCircle(airRadius);
    }

    // =======================================环绕模式结束===============================================


    // =======================================跟随开始===============================================

    /**
     * 移除跟随模式弹窗内容
     */
    override fun removeFollowModeDialogFragment(status: Boolean) {
        // The given status is stored as the follow flag; it is not forced to false.
        showingFollowDialog = status
        if (followModeDialogFragment != null) {

            val fm = childFragmentManager;

            fm.beginTransaction()
                .remove(
                    followModeDialogFragment!!
                ).commitAllowingStateLoss()
        }
    }

    /**
     * 设置跟随类型
     */
    override fun setFollowType(type: Int) {
        // Passed through unchanged to the listener.
        listener?.setFollowType(type);
    }

    /**
     * 跟随模式飞行速度
     */
    override fun setFollowSpeedView(speek: Float) {
        // The speed goes straight to the listener's follow-speed setter.
        listener?.setVSFSpeedFollow(speek);
    }
    // =======================================跟随结束===============================================


    fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        // Opening shows mode selection, applies the full-screen flag, shows the drawer, hides the
        // mode dialog container and removes the surround dialog if its view exists. Closing first
        // resets the listener to follow type 2 and surround type 1, then hides both the drawer and
        // the container.
        this.isOpenLeft = openLeft

        // 打开和关闭的箭头
        if (openLeft) {
            showSelectModle(openLeft)
            hintLeftRightView(isOpenWaypointh);
            mVBind.slideButtonLeft.setImageResource(R.drawable.ic_left);
            // 左右停靠栏展示
            mVBind.slidingDrawerLeft.setVisibility(View.VISIBLE);
            mVBind.modeDialogView.setVisibility(View.GONE);
            if (surrowDialogFragment != null && surrowDialogFragment?.getView() != null) {
                // 环绕模式下的弹窗
                // 跟随模式的弹窗
                removeSurrouwModeDialogFragment();
            }
        } else {
            if (listener != null) {
                listener!!.setFollowType(2);
                listener!!.setSurroundType(1);
            }
            showSelectModle(openLeft)
            hintLeftRightView(isOpenWaypointh);
            mVBind.slideButtonLeft.setImageResource(R.drawable.ic_right);
            mVBind.slidingDrawerLeft.setVisibility(View.GONE);
            mVBind.modeDialogView.setVisibility(View.GONE);

        }
    }
}
