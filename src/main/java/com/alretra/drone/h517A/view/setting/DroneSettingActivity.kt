package com.alretra.drone.h517A.view.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.aircraft.FlightDataFragment
import com.alretra.drone.alretraDrone.view.setting.aircraft.H501MFlightDataFragment
import com.alretra.drone.h517A.view.setting.battery.BatterySettingFragment
import com.alretra.drone.h517A.view.setting.cloud.CloudSettingFragment
import com.alretra.drone.h517A.view.setting.commonSetting.OtherSettingFragment
import com.alretra.drone.h517A.view.setting.mapSetting.MapSettingFragment
import com.alretra.drone.h517A.view.setting.relayControl.RelayWifiFragment
import com.alretra.drone.h517A.view.setting.relayControl.WifiSignalSettingFragment
import com.alretra.drone.h517A.view.setting.remoteControl.RemoteControlFragment
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Serves as the cancel target for FlightDataFragment and as a listener on the drone's event bus,
 * so either of them can close the screen.
 */
class DroneSettingActivity: CommActivity(), FlightDataFragment.OnCancelSettingDialog, H501MFlightDataFragment.OnCancelSettingDialog, RelayWifiFragment.OnRelayClickCallback, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Assigned in onCreate before initView runs; turnPage dereferences it with !!, so no page can
     * be opened before onCreate has set it.
     */
    private var mFragmentManager: FragmentManager? = null
    /**
     * Each of these seven fields holds the most recent fragment built for its page, or null if
     * that page was never opened; hideFragments hides every non-null one.
     */
    private var mFlightDataFragment: FlightDataFragment? = null
    private var mRemoteControlFragment: RemoteControlFragment? = null
    private var mMapFragment: MapSettingFragment? = null
    private var mWifiSignalSettingFragment: WifiSignalSettingFragment? = null
    private var mOtherFragment: OtherSettingFragment? = null
    private var mBatterySettingFragment: BatterySettingFragment? = null
    private var mCloudSettingFragment:CloudSettingFragment?=null
    /**
     * Written by setTag and set back to 0 in onDestroy.
     */
    private var tag = 0
    /**
     * The navigation request read from the launching intent; page 2 consumes it when it equals
     * TO_CONNECT_SET and then clears it.
     */
    var todo = ""
    var instance: DroneSettingActivity? = null
    /**
     * Hides the navigation bar again on every touch and returns false, so the touch is not
     * consumed and the view still receives it.
     */
    private val onTouchListener= View.OnTouchListener { v, event ->
        Utils.hideNavigationBar(this)
        false
    }

    /**
     * Overrides CommActivity's onBack with an empty body, so nothing runs here when it is called.
     */
    override fun onBack() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation bar is hidden before super.onCreate, ahead of any content being set.
        Utils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.h517a_setting_main)
        // The fragment manager, application and drone must all be set before initView, because
        // initView opens a page (needs mFragmentManager) and adds the drone listener (needs
        // drone).
        mFragmentManager = supportFragmentManager
        // The cast throws ClassCastException if the application object is not a
        // AlretraDroneApplication.
        val application = AlretraApplication.getApplication() as AlretraDroneApplication
        app = application
        drone = application.drone
        initView()

        instance = this
        // Touches on the bg view run onTouchListener, which keeps the navigation bar hidden.
        findViewById<TextView>(R.id.bg).setOnTouchListener(onTouchListener)
    }

    fun initView() {
        // Stretches the window to the full screen; alpha 0.8 makes the window partly transparent
        // and dimAmount 0.8 sets how strongly whatever lies behind it is dimmed.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val params = window.attributes
        params.alpha = 0.8f
        params.dimAmount = 0.8f
        window.setAttributes(params)
        // Every menu entry has an image layout and a text view, and both get radioClick, so
        // tapping either one opens the same page.
        val controlRGroupFlightDataRBtn = findViewById<LinearLayout>(R.id.flightImageLay)
        controlRGroupFlightDataRBtn?.setOnClickListener(radioClick)
        val controlSettingFlightLay = findViewById<LinearLayout>(R.id.remoteImageLay)
        controlSettingFlightLay?.setOnClickListener(radioClick)
        val controlRGroupRelaySettRBtn = findViewById<LinearLayout>(R.id.mapImageLay)
        controlRGroupRelaySettRBtn?.setOnClickListener(radioClick)
        val relayImageLay = findViewById<LinearLayout>(R.id.relayImageLay)
        relayImageLay?.setOnClickListener(radioClick)
        val controlRGroupOtherSetRBtn = findViewById<LinearLayout>(R.id.otherImageLay)
        controlRGroupOtherSetRBtn?.setOnClickListener(radioClick)

        val controlRGroupBatterySetRBtn = findViewById<LinearLayout>(R.id.batteryImgLay)
        controlRGroupBatterySetRBtn?.setOnClickListener(radioClick)

        val alretraFlightDataSettings = findViewById<TextView>(R.id.flightText)
        // From here on the calls are not null-safe, so these views must exist in
        // h517a_setting_main or initView throws.
        alretraFlightDataSettings.setOnClickListener(radioClick)
        val alretraControlSettings = findViewById<TextView>(R.id.remoteText)
        alretraControlSettings.setOnClickListener(radioClick)

        val mapImageText = findViewById<TextView>(R.id.mapText)
        mapImageText.setOnClickListener(radioClick)
        val relayImageText = findViewById<TextView>(R.id.relayText)
        relayImageText.setOnClickListener(radioClick)

        val otherImageText = findViewById<TextView>(R.id.otherText)
        otherImageText.setOnClickListener(radioClick)

        val setCloundImgLay = findViewById<LinearLayout>(R.id.setCloundImageLay)
        setCloundImgLay.setOnClickListener(radioClick)

        val setCloundText = findViewById<TextView>(R.id.setCloundText)
        setCloundText.setOnClickListener(radioClick)

        val batterySettingImageText = findViewById<TextView>(R.id.batteryText)
        batterySettingImageText.setOnClickListener(radioClick)

        val todoIntent = intent
        todo = todoIntent?.getStringExtra("todo") ?: ""
        // "Calibration" opens page 1, "yuntaiCalibration" page 6, TO_IT_SET page 3, TO_REMOTE_SET
        // and TO_CONNECT_SET page 2, TO_MAP_SET page 4, TO_BATTERY_SET page 7, and any other value
        // page 1. "stopPark" calls finish without opening a page, but initView keeps running after
        // it.
        if (todo == "stopPark") {
            finish()
        } else if (todo == "Calibration") {
            turnPage(1)
        } else if (todo == "yuntaiCalibration") {
            turnPage(6)
        } else if (todo == H517Constant.TO_IT_SET) {
            turnPage(3)
        } else if (todo == H517Constant.TO_REMOTE_SET) {
            turnPage(2)
        } else if (todo == H517Constant.TO_MAP_SET) {
            turnPage(4)
        }else if(todo == H517Constant.TO_BATTERY_SET){
            turnPage(7)
        }else if(todo == H517Constant.TO_CONNECT_SET){
            turnPage(2)
        }  else {
            turnPage(1)
        }

        // Runs even after the stopPark finish, so onDestroy always has a registered listener to
        // remove.
        drone!!.events.addDroneListener(this)

        // Scroll the side menu down so the battery entry is in view
        if(H517Constant.TO_BATTERY_SET == todo){
            // sHeight is the real screen height, which the scroll offset below is measured
            // against.
            val sHeight = HViewUtils.getRealHeight(this)
            // post waits until layout has run so leftView has a measured height. The target is
            // menu height minus screen height, for example 2400 - 1080 = 1320 px, which scrolls
            // the bottom of the menu, where the battery entry sits, into view.
            findViewById<LinearLayout>(R.id.leftView).post {
                val vh = findViewById<LinearLayout>(R.id.leftView).height
                findViewById<ScrollView>(R.id.setScroll).smoothScrollTo(0,vh - sHeight)
            }
        }

    }

    /**
     * Only stores the value; within this class tag is otherwise only reset in onDestroy.
     */
    fun setTag(tags: Int) {
        tag = tags
    }

    /**
     * Maps a tapped view id to a page number, with the image layout and the text of each entry
     * sharing one number; any other id falls back to page 1.
     */
    private val radioClick = View.OnClickListener { v ->
        when (v.id) {
            R.id.flightImageLay -> turnPage(1)
            R.id.flightText -> turnPage(1)
            R.id.remoteImageLay -> turnPage(2)
            R.id.remoteText -> turnPage(2)
            R.id.relayImageLay -> turnPage(3)
            R.id.relayText -> turnPage(3)
            R.id.mapImageLay -> turnPage(4)
            R.id.mapText -> turnPage(4)
            R.id.otherImageLay -> turnPage(5)
            R.id.otherText -> turnPage(5)

            R.id.setCloundImageLay -> turnPage(6)
            R.id.setCloundText -> turnPage(6)

            R.id.batteryImgLay -> turnPage(7)
            R.id.batteryText -> turnPage(7)
            else -> turnPage(1)
        }
    }

    /**
     * Every call builds a new fragment for the page and replaces whatever is in hbsSettingFLy,
     * overwriting the page's previous reference. A number outside 1 to 7 still resets the menu
     * styling and commits a transaction that only hides fragments.
     */
    private fun turnPage(number: Int) {
        val ft = mFragmentManager!!.beginTransaction()
        hideFragments(ft)
        setPageView(number)
        when (number) {
            1 -> {
                mFlightDataFragment = FlightDataFragment()
                ft.replace(R.id.hbsSettingFLy, mFlightDataFragment!!)
            }
            2 -> {
                mRemoteControlFragment = RemoteControlFragment()
                if (H517Constant.TO_CONNECT_SET == todo){
                    var bundle =  Bundle()
                    bundle.putString("todo",todo)
                    mRemoteControlFragment?.arguments =bundle
                    todo = ""
                }
                ft.replace(R.id.hbsSettingFLy, mRemoteControlFragment!!)
            }

            3 -> {
                mWifiSignalSettingFragment = WifiSignalSettingFragment()
                ft.replace(R.id.hbsSettingFLy, mWifiSignalSettingFragment!!)
            }
            4 -> {
                mMapFragment = MapSettingFragment()
                ft.replace(R.id.hbsSettingFLy, mMapFragment!!)
            }
            5 -> {
                mOtherFragment = OtherSettingFragment()
                ft.replace(R.id.hbsSettingFLy, mOtherFragment!!)
            }

            6 -> {
                mCloudSettingFragment = CloudSettingFragment()
                ft.replace(R.id.hbsSettingFLy, mCloudSettingFragment!!)
            }

            7 -> {
                mBatterySettingFragment = BatterySettingFragment()
                ft.replace(R.id.hbsSettingFLy, mBatterySettingFragment!!)
            }

            else -> {
            }
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the transaction may then be lost when that state is restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * First sets all seven entries to their unselected look (the _01 icon, an empty label and the
     * settingbg background), then gives only the chosen entry its _02 icon, its label and
     * settingbg_2. Labels are therefore visible only on the selected entry. Page 4 shows
     * h517_setting_menu_5, page 5 menu_7, page 6 menu_4 and page 7 menu_6.
     */
    private fun setPageView(number: Int) {
        findViewById<ImageView>(R.id.flightImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h501m_settting_one_01))
        (findViewById<View>(R.id.flightText) as TextView).text = ""
        (findViewById<View>(R.id.flightParameterSettingsRBtn) as LinearLayout?)?.setBackgroundColor(ContextCompat.getColor(this, R.color.settingbg))
        findViewById<ImageView>(R.id.remoteImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h501m_settting_two_01))
        (findViewById<View>(R.id.remoteText) as TextView).text = ""
        (findViewById<View>(R.id.remoteControlSettingsRBtn) as LinearLayout?)?.setBackgroundColor(ContextCompat.getColor(this, R.color.settingbg))



        findViewById<ImageView>(R.id.relayImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h517a_image_trasmission_01))
        (findViewById<View>(R.id.relayText) as TextView).text = ""
        (findViewById<View>(R.id.relaysettingsRBtn) as LinearLayout?)?.setBackgroundColor(ContextCompat.getColor(this, R.color.settingbg))

        findViewById<ImageView>(R.id.mapImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h501m_settting_four_01))
        (findViewById<View>(R.id.mapText) as TextView).text = ""
        (findViewById<View>(R.id.mapSettingsRBtn) as LinearLayout?)?.setBackgroundColor(ContextCompat.getColor(this, R.color.settingbg))

        findViewById<ImageView>(R.id.otherImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h501m_settting_five_01))
        (findViewById<View>(R.id.otherText) as TextView).text = ""
        (findViewById<View>(R.id.otherSettingsRBtn) as LinearLayout?)?.setBackgroundColor(ContextCompat.getColor(this, R.color.settingbg))


        findViewById<ImageView>(R.id.setCloundImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.settting_cloud_01))
        (findViewById<View>(R.id.setCloundText) as TextView).text = ""
        (findViewById<View>(R.id.setCloundLay) as LinearLayout?)?.setBackgroundColor(ContextCompat.getColor(this, R.color.settingbg))


        findViewById<ImageView>(R.id.batteryImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h517_smart_battery_01))
        (findViewById<View>(R.id.batteryText) as TextView).text = ""
        (findViewById<View>(R.id.batteryLay) as LinearLayout?)?.setBackgroundColor(ContextCompat.getColor(this, R.color.settingbg))



        // Every text is made clickable again before the selected one is disabled, so at most one
        // text is ever non-clickable. Tapping the current entry's text does nothing, but its image
        // layout still responds and rebuilds the page.
        findViewById<TextView>(R.id.flightText).isClickable = true
        findViewById<TextView>(R.id.remoteText).isClickable = true
        findViewById<TextView>(R.id.mapText).isClickable = true
        findViewById<TextView>(R.id.relayText).isClickable = true
        findViewById<TextView>(R.id.otherText).isClickable = true
        findViewById<TextView>(R.id.setCloundText).isClickable = true
        findViewById<TextView>(R.id.batteryText).isClickable = true
        when (number) {
            1 -> {
                findViewById<ImageView>(R.id.flightImage).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.h501m_settting_one_02))
                (findViewById<View>(R.id.flightText) as TextView).text=getString(R.string.h517_setting_menu_1)
                (findViewById<View>(R.id.flightParameterSettingsRBtn) as LinearLayout?)?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.settingbg_2))
                findViewById<TextView>(R.id.flightText).isClickable = false
            }
            2 -> {
                    findViewById<ImageView>(R.id.remoteImage).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.h501m_settting_two_02))
                    (findViewById<View>(R.id.remoteText) as TextView).text = getString(R.string.h517_setting_menu_2)
                    (findViewById<View>(R.id.remoteControlSettingsRBtn) as LinearLayout?)?.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.settingbg_2)
                    )
                    findViewById<TextView>(R.id.remoteText).isClickable = false

            }
            3 -> {
                findViewById<ImageView>(R.id.relayImage).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.h517a_image_trasmission_02)
                )
                (findViewById<View>(R.id.relayText) as TextView).text = getString(R.string.h517_setting_menu_3)
                (findViewById<View>(R.id.relaysettingsRBtn) as LinearLayout?)?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.settingbg_2)
                )
                findViewById<TextView>(R.id.relayText).isClickable = false
            }
            4 -> {
                findViewById<ImageView>(R.id.mapImage).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.h501m_settting_four_02))

                (findViewById<View>(R.id.mapText) as TextView).text=getString(R.string.h517_setting_menu_5)
                (findViewById<View>(R.id.mapSettingsRBtn) as LinearLayout?)?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.settingbg_2))
                findViewById<TextView>(R.id.mapText).isClickable = false
            }
            5 -> {
                findViewById<ImageView>(R.id.otherImage).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.h501m_settting_five_02))
                (findViewById<View>(R.id.otherText) as TextView).text=getString(R.string.h517_setting_menu_7)
                (findViewById<View>(R.id.otherSettingsRBtn) as LinearLayout?)?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.settingbg_2))
                findViewById<TextView>(R.id.otherText).isClickable = false
            }
            6 -> {
                findViewById<ImageView>(R.id.setCloundImage).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.settting_cloud_02))
                (findViewById<View>(R.id.setCloundText) as TextView).text=getString(R.string.h517_setting_menu_4)
                (findViewById<View>(R.id.setCloundLay) as LinearLayout?)?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.settingbg_2))
                findViewById<TextView>(R.id.setCloundText).isClickable = false
            }

            7 -> {
                findViewById<ImageView>(R.id.batteryImage).setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.h517_smart_battery_02))
                (findViewById<View>(R.id.batteryText) as TextView).text=getString(R.string.h517_setting_menu_6)
                (findViewById<View>(R.id.batteryLay) as LinearLayout?)?.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.settingbg_2))
                findViewById<TextView>(R.id.batteryText).isClickable = false
            }
        }
    }

    /**
     * Hides the fragments on the caller's transaction, so the hides are committed together with
     * the replace in turnPage.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        mFlightDataFragment?.let { transaction.hide(it) }
        mRemoteControlFragment?.let { transaction.hide(it) }
        mMapFragment?.let { transaction.hide(it) }
        mWifiSignalSettingFragment?.let { transaction.hide(it) }
        mOtherFragment?.let { transaction.hide(it) }
        mCloudSettingFragment?.let { transaction.hide(it) }
        mBatterySettingFragment?.let { transaction.hide(it) }
    }

    /**
     * Both are assigned in onCreate before anything reads them.
     */
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null

    /**
     * Sets the shared exit tag to 1 every time the screen loses the foreground.
     */
    override fun onPause() {
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 1
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Resets tag and the exit tag, then removes the listener added in initView; drone!! relies on
     * onCreate having set drone.
     */
    override fun onDestroy() {
        tag = 0
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 1
        finish()
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Hides the navigation bar again each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            Utils.hideNavigationBar(this)
        }
    }


    /**
     * Called by FlightDataFragment to close the screen, setting the exit tag to 1 first, as
     * onPause does.
     */
    override fun cancelDialog() {
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 1
        finish()
    }

    /**
     * Only ALRETRA_CLOSE_SETTINGDIALOG is handled, compared by identity, which closes the screen;
     * every other event is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (event === AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG) {
            LogX.e("===========HUBSAN_CLOSE_SETTINGDIALOG=======")
            finish()
        }
    }

}
