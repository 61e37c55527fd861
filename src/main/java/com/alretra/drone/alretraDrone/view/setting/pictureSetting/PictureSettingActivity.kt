/*
 * Shows a camera settings panel as a window docked to the right edge of the screen. It hosts a
 * record/picture tab fragment and, on request, a detailed parameter fragment. The activity listens
 * to the application's shared drone object from creation until destroy, so drone events decide
 * which fragment is visible and when the panel closes. turnPage switches the tab images and the
 * shown table, while addOrRemoveParamenterFragment toggles between the tab view and the parameter
 * view. Camera parameter events push the current camera values into the parameter fragment only
 * while it exists.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class PictureSettingActivity : CommActivity(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Non-null only while the detailed parameter view is shown; the null checks in
     * addOrRemoveParamenterFragment keep at most one instance added.
     */
    private var mSettingParameterFragment: SettingParameterFragment? = null
    private var mRecSettingFragment: RecSettingFragment? = null

    private lateinit var drone : AlretraDrone
    private lateinit var app : AlretraDroneApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.hideNavigationBar(this);
        setContentView(R.layout.zino_picture_setting_activity)
        init()
    }
    //初始化相关动作
    private fun init() {
        app = AlretraDroneApplication.getInstance()
        drone = app.drone
        // Registered here and removed in onDestroy, so drone events reach this activity only
        // during that span.
        drone.events.addDroneListener(this)
        val wm = windowManager
        val d = wm.defaultDisplay //为获取屏幕宽、高
        val p = window.attributes //获取对话框当前的参数值
        val size = Point()
        d.getSize(size)

        // On a 1920-pixel-wide display the panel is 652 pixels wide when portrait_only is set
        // (0.34) and 768 otherwise (0.4); the height always equals the full display height.
        if (resources.getBoolean(R.bool.portrait_only)) {
            p.height = (size.y * 1).toInt() //高度设置为屏幕高度
            p.width = (size.x * 0.34).toInt() //宽度设置为屏幕的0.34
        } else {
            p.height = (size.y * 1).toInt() //高度设置为屏幕高度
            p.width = (size.x * 0.4).toInt() //宽度设置为屏幕的0.4
        }
        // A fully opaque window with no dimming, so the screen behind the panel is not darkened.
        p.alpha = 1.0f //设置本身透明度
        p.dimAmount = 0.0f //设置黑暗度
        window.attributes = p
        window.setGravity(Gravity.RIGHT)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        mRecSettingFragment = RecSettingFragment()
        // The tab fragment is added once here and kept for the activity's life; turnPage only
        // tells it which table to show.
        fragmentTransaction.add(com.exo.flyblackhawk.R.id.zinoSwithFragmentLay, mRecSettingFragment!!)
            .commitAllowingStateLoss()

        // Tab 1 is the video recording settings and tab 2 the picture settings, matching the
        // branches in turnPage.
        findViewById<View>(R.id.zinoRecSetting).setOnClickListener {
            turnPage(1)
        }
        findViewById<View>(R.id.zinoPictureSetting).setOnClickListener {
            turnPage(2)
        }
    }

    //切换界面
    private fun turnPage(page: Int) {
        // The pressed title image is set on the chosen tab and the normal image on the other one;
        // values other than 1 and 2 change nothing.
        when (page) {
            1 -> {
                findViewById<ImageView>(R.id.zinoRecSetting)
                    .setImageResource(R.drawable.zino_rec_title_pressed)
                findViewById<ImageView>(R.id.zinoPictureSetting)
                    .setImageResource(R.drawable.zino_rec_setting_title_normal)
                //切换视频片段
                mRecSettingFragment?.swithTable(1)
            }
            2 -> {
                findViewById<ImageView>(R.id.zinoRecSetting)
                    .setImageResource(R.drawable.zino_rec_title_normal)
                findViewById<ImageView>(R.id.zinoPictureSetting)
                    .setImageResource(R.drawable.zino_rec_setting_title_pressed)
                //切换拍照片段
                mRecSettingFragment?.swithTable(2)
            }
        }
    }

    /**
     * 添加或者移除详细参数Fragment
     *
     * @param exit true 移除，false 添加
     * @param type 添加时显示的参数项
     */
    private fun addOrRemoveParamenterFragment(exit: Boolean, type: Int) {
        // Removing restores the tab container and title bar; a remove request when no parameter
        // fragment exists does nothing.
        if (exit) {
            if (mSettingParameterFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(mSettingParameterFragment!!).commitAllowingStateLoss()
                mSettingParameterFragment = null
                findViewById<FrameLayout>(R.id.zinoSwithFragmentLay).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.zinoRecSettingTitleLay).visibility = View.VISIBLE
            }
        } else {
            // Adding hides the tab container and title bar so the parameter fragment has the area;
            // a second add request while one is shown is ignored, and its type is not applied.
            if (mSettingParameterFragment == null) {
                mSettingParameterFragment = SettingParameterFragment()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.zinoParamenterLay, mSettingParameterFragment!!)
                    .commitAllowingStateLoss()
                findViewById<FrameLayout>(R.id.zinoSwithFragmentLay).visibility = View.GONE
                findViewById<LinearLayout>(R.id.zinoRecSettingTitleLay).visibility = View.GONE
                // The commit is asynchronous, so setItem reaches the fragment before the
                // transaction has run.
                mSettingParameterFragment?.setItem(type)

            }
        }
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        mObject: Any?
    ) {
        when (event) {
            // Every call goes through a safe call, so this event has no effect while the parameter
            // fragment is absent.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER-> {
                mSettingParameterFragment?.setSelectFrameRate(drone!!.hCamera.resolution)
                mSettingParameterFragment?.setSelectColor(drone!!.hCamera.getColorStyle())
                mSettingParameterFragment?.setSelectWhiteBalance(drone!!.hCamera.getwBalance())
                mSettingParameterFragment?.setSelectResolution(drone!!.hCamera.resolution)
                mSettingParameterFragment?.setSelectISO(drone!!.hCamera.aeMode)
                mSettingParameterFragment?.setSelectExposure(drone!!.hCamera.aeMode)
                mSettingParameterFragment?.setPicFormat(drone!!.hCamera.format)
                mSettingParameterFragment?.setSelectShutter(drone!!.hCamera.aeMode)
                mSettingParameterFragment?.setSelectDarkMode(drone!!.hCamera.darkMode)
                mSettingParameterFragment?.setfpvRate(drone!!.hCamera.getFpvRes())
                mSettingParameterFragment?.setvideoRate(drone!!.hCamera.getRecbitrateClass())

                mSettingParameterFragment?.setEVStatus()

                mSettingParameterFragment?.setSelecMetering(drone!!.hCamera.meteringMode)
            }
            // Closes the whole panel on request from elsewhere in the app.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING->{
                finish()
            }
            //添加详细参数的fragment
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_ADD_CAMERA_PARAMENTER -> addOrRemoveParamenterFragment(
                false,
                mObject as Int
            )
            //移除详细参数的fragment
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER -> addOrRemoveParamenterFragment(
                true,
                0x00
            )

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING->{
                // The panel closes if the drone's camera reports version ID 0 or the Int payload
                // of the event is 0; a null drone only skips the first test.
                var flag = drone != null && drone.hCamera?.cameraVessionID == 0x00
                val vision = mObject as Int
                if (flag || vision == 0x00) {
                    finish()
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CAMERA_CHANGE->{
                if (drone!!.hCamera.cameraMode == 0) {
                    finish()
                } else
                    finish()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the shared drone stops calling back into this
        // activity.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
