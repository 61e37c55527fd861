/*
 * Handles every click on the debug options page by matching the clicked view's id and running the
 * branch for that id. Most branches flip a boolean stored through PreferencesUtils. Others check
 * the drone's air connection and then send a camera, Wi-Fi or frequency-band command through the
 * AlretraDrone instance. The save-video buttons post a sticky SaveVideoBus on RxBus, and two
 * buttons open DevLoginActivity with an inType extra. updateSetImg is called last, after the
 * stored state has already changed, unless a branch returned early.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.devMode.DevLoginActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.SaveVideoBus
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Debug options page: toggles developer switches and sends test commands to the drone.
 */
class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Root view of the page. onClick reaches it as this.view because its parameter, also named
     * view, shadows it. While it is null, every findViewById lookup through it yields null and
     * those steps do nothing.
     */
    private var view: View? = null
    /**
     * Drone handle used for connection checks, parameters and commands. Sends go through
     * drone?.sendMsgAPIH517A?., so a null drone or a null sendMsgAPIH517A makes the send a no-op.
     */
    private var drone: AlretraDrone? = null

    /**
     * The branches are separate ifs rather than else-if, but each tests a distinct id, so one
     * click runs at most one branch. The view argument is the clicked widget, not the fragment
     * root.
     */
    override fun onClick(view: View?) {
        // All Firmware Update Switch
        if (view?.id == R.id.allUpdate) {
            // The following switches all use this toggle pattern: read the key with default false
            // and write its negation. A key never written before reads false, so the first click
            // stores true and the second stores false.
            PreferencesUtils.getInstance().putBoolean(
                "ALL_FIRMWARE_UPDATE",
                !PreferencesUtils.getInstance().getBoolean(
                    "ALL_FIRMWARE_UPDATE",
                    false
                )
            )
        }

        // Close force update switch
        if (view?.id == R.id.focusUpdate) {
            // Each switch keeps its own key, so flipping one never touches another. Renaming a key
            // string would leave any value already stored under the old name behind.
            PreferencesUtils.getInstance().putBoolean(
                "CLOSE_FORCE_UPDATE",
                !PreferencesUtils.getInstance().getBoolean(
                    "CLOSE_FORCE_UPDATE",
                    false
                )
            )
        }

        //flyLog
        if (view?.id == R.id.flyLog) {
            PreferencesUtils.getInstance().putBoolean(
                "AIR_RECORD_DEBUG",
                !PreferencesUtils.getInstance().getBoolean(
                    "AIR_RECORD_DEBUG",
                    false
                )
            )
        }

        //closeDC
        if (view?.id == R.id.closeDC) {
            PreferencesUtils.getInstance().putBoolean(
                "SHOW_DICI",
                !PreferencesUtils.getInstance().getBoolean(
                    "SHOW_DICI",
                    false
                )
            )
        }

        //showFPV
        if (view?.id == R.id.showFPV) {
            PreferencesUtils.getInstance().putBoolean(
                "SHOW_FPV_RATE",
                !PreferencesUtils.getInstance().getBoolean(
                    "SHOW_FPV_RATE",
                    false
                )
            )
        }

        //showRocket
        if (view?.id == R.id.showRocket) {
            PreferencesUtils.getInstance().putBoolean(
                "SHOWPICH",
                !PreferencesUtils.getInstance().getBoolean(
                    "SHOWPICH",
                    false
                )
            )
        }

        //detectLogImg
        if (view?.id == R.id.detectLogImg) {
            PreferencesUtils.getInstance().putBoolean(
                "DETECT_LOG",
                !PreferencesUtils.getInstance().getBoolean(
                    "DETECT_LOG",
                    false
                )
            )
        }

        //detectTest
        if (view?.id == R.id.detectTest) {
            PreferencesUtils.getInstance().putBoolean(
                "DETECT_LOG2",
                !PreferencesUtils.getInstance().getBoolean(
                    "DETECT_LOG2",
                    false
                )
            )
        }

        //frequencyTest
        if (view?.id == R.id.frequencyTest) {
            // The frequencyTest button writes DEV_DEVELOPER_YUNTAI_TEST, so the button id and the
            // stored key do not share a name.
            PreferencesUtils.getInstance().putBoolean(
                "DEV_DEVELOPER_YUNTAI_TEST",
                !PreferencesUtils.getInstance().getBoolean(
                    "DEV_DEVELOPER_YUNTAI_TEST",
                    false
                )
            )
        }

        //daikuanData
        if (view?.id == R.id.daikuanData) {
            // The daikuanData button writes DEV_DEVELOPER_WIFI_SET, another case where the id and
            // the key differ.
            PreferencesUtils.getInstance().putBoolean(
                "DEV_DEVELOPER_WIFI_SET",
                !PreferencesUtils.getInstance().getBoolean(
                    "DEV_DEVELOPER_WIFI_SET",
                    false
                )
            )
        }

        //showVerticalScreen
        if (view?.id == R.id.showVerticalScreen) {
            PreferencesUtils.getInstance().putBoolean(
                "DEV_SHOW_VERTICALSCREEN",
                !PreferencesUtils.getInstance().getBoolean(
                    "DEV_SHOW_VERTICALSCREEN",
                    false
                )
            )
        }

        //mainCameSet
        if (view?.id == R.id.mainCameSet) {
            // This is the air-link gate shared by the drone-command branches. When not connected,
            // it shows the disconnected notice, and the return also skips updateSetImg at the end.
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            }
            // The current mainCam value decides the command: 1 sends 0, and anything else,
            // including missing parameters, sends 1. For example, mainCam 0 sends
            // test_swicth_Mainphoto with 1.
            val isForbid = if (drone?.airBaseParameters?.mainCam == 1) true else false
            if (isForbid) {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value, 0)
            } else {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.value, 1)
            }
        }

        //videoInfoSet
        if (view?.id == R.id.videoInfoSet) {
            // The tag on tvVideoInfo records the video-info state. Only the exact string "no"
            // leads to the enable branch. Any other tag, including null, takes the else branch,
            // which stores "no", hides the text and sends 0. So with a null tag the first click
            // turns it off and the next click turns it on.
            val tag = this.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.tag
            if (tag == "no") {
                this.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.tag = "yes"
                setImgStatus(this.view?.findViewById(R.id.videoInfoSet), true)
                this.view?.findViewById<View>(R.id.tvVideoInfo)?.apply { visibility = View.VISIBLE }
                // The drone call comes after the local view updates, so the text shows or hides
                // even when the drone is null.
                drone?.sendMsgAPIH517A?.sendVideoLogParam(1)
            } else {
                this.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.tag = "no"
                setImgStatus(this.view?.findViewById(R.id.videoInfoSet), false)
                this.view?.findViewById<View>(R.id.tvVideoInfo)?.apply { visibility = View.GONE }
                drone?.sendMsgAPIH517A?.sendVideoLogParam(0)
            }
        }

        //newVSurroundDelay
        if (view?.id == R.id.newVSurroundDelay) {
            // Unlike the switches above, this toggle also sets its own image right away from the
            // value just written, before updateSetImg runs.
            if (PreferencesUtils.getInstance()
                    .getBoolean("NEW_V_SURROUNDDELAY", false)
            ) {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_V_SURROUNDDELAY", false)
                setImgStatus(this.view?.findViewById(R.id.newVSurroundDelay), false)
            } else {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_V_SURROUNDDELAY", true)
                setImgStatus(this.view?.findViewById(R.id.newVSurroundDelay), true)
            }
        }

        //newITSurround
        if (view?.id == R.id.newITSurround) {
            // This is the same explicit toggle as NEW_V_SURROUNDDELAY but under its own key, so
            // the two settings change independently.
            if (PreferencesUtils.getInstance()
                    .getBoolean("NEW_IT_SURROUNDDELAY", false)
            ) {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_IT_SURROUNDDELAY", false)
                setImgStatus(this.view?.findViewById(R.id.newITSurround), false)
            } else {
                PreferencesUtils.getInstance()
                    .putBoolean("NEW_IT_SURROUNDDELAY", true)
                setImgStatus(this.view?.findViewById(R.id.newITSurround), true)
            }
        }

        //campicSet
        if (view?.id == R.id.campicSet) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            }
            // This uses the same rule as the main camera switch but is driven by pzlx: pzlx 1
            // sends 0, and any other value sends 1.
            val isForbid = if (drone?.airBaseParameters?.pzlx == 1) true else false
            if (isForbid) {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value, 0)
            } else {
                setApiData(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Camera.value, 1)
            }
        }

        //24g
        if (view?.id == R.id.h24g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                // A missing airSelectMode becomes the empty string, which is not "H817CY", so it
                // falls through to setWifiSignalList.
                val mode = drone?.airBaseParameters?.airSelectMode?: ""
                //2.4G :2400
                //5.8G :5800
                if (mode == "H817CY") {
                    // Only the H817CY mode uses the channel-list call. Every other mode, whatever
                    // its name, uses setWifiSignalList with the same 2400 value.
                    drone?.sendMsgAPIH517A?.setWifiSignalChannalList(2400);
                } else {
                    drone?.sendMsgAPIH517A?.setWifiSignalList(2400);
                }
            }
        }

        //5.8g
        if (view?.id == R.id.h58g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                val mode = drone?.airBaseParameters?.airSelectMode?: ""
                //2.4G :2400
                //5.8G :5800
                if (mode == "H817CY") {
                    // This has the same mode split as the 2.4G branch, so for one aircraft both
                    // bands go through the same API method.
                    drone?.sendMsgAPIH517A?.setWifiSignalChannalList(5800);
                } else {
                    drone?.sendMsgAPIH517A?.setWifiSignalList(5800);
                }
            }
        }

        //HD 2.3G
        if (view?.id == R.id.fb23g) {
            // The band switch sends the value of a Common.NEW_REMOTE_FREQUENCY_BAND entry, and
            // only after the same connection gate.
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value);
            }
        }

        //HD 2.4G
        if (view?.id == R.id.fb24g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value);
            }
        }

        //HD 5.8G
        if (view?.id == R.id.fb58g) {
            val connection = drone?.airConnectionStatus?.isAirConnection!!
            if (!connection) {
                commNotify(getString(R.string.disconnected), 3000)
                return
            } else {
                drone?.sendMsgAPIH517A?.sendFrequencybandSwitch(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value);
            }
        }

        //HD 保存视频 开始保存
        if (view?.id == R.id.saveStartBt) {
            // postSticky keeps the event on the bus, so a subscriber that registers after the
            // click can still receive it. option 1 here pairs with option 0 from the stop button.
            val bus = SaveVideoBus();
            bus.option = 1;
            RxBus.getDefault().postSticky(bus);
        }

        //HD 保存视频 停止保存
        if (view?.id == R.id.saveStopBt) {
            val bus = SaveVideoBus();
            bus.option = 0;
            RxBus.getDefault().postSticky(bus);
        }

        //HD 重新连接USB
        if (view?.id == R.id.usbReCon) {
            (AlretraDroneApplication.getApplication() as AlretraDroneApplication).mAlretraUSBClient.openUsb(1)
        }

        //HD 飞机开发者模式
        if (view?.id == R.id.goDevMode) {
            // inType tells DevLoginActivity which entry was used. This button passes 12 and the
            // test-mode button passes 1, which is the only difference between the two intents.
            var bundle = Bundle()
            bundle.putInt("inType", 12)
            requireActivity().startActivity(
                Intent(requireActivity(), DevLoginActivity::class.java)
                    .putExtras(bundle)
            )
        }

        //HD 飞机测试模式
        if (view?.id == R.id.goTestMode) {
            var bundle = Bundle()
            bundle.putInt("inType", 1)
            requireActivity().startActivity(
                Intent(requireActivity(), DevLoginActivity::class.java)
                    .putExtras(bundle)
            )
        }

        // This branch calls showVideoInfoAllDialog and stores no preference, but updateSetImg
        // still runs afterwards.
        if (view?.id == R.id.videoInfoAllSet) {
            showVideoInfoAllDialog()
        }

        // Reached by every click that did not return at a connection gate, including clicks whose
        // id matched no branch.
        updateSetImg()
    }
}
