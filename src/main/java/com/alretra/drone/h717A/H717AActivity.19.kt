/*
 * Hosts the flight screen as the view side of H717AContract, turning presenter and fragment
 * callbacks into updates on a set of child fragments and overlay layouts. Almost every update
 * first asks is717VsView(): if it is true, the call goes whole to h717VSFragment; if not, it fans
 * out to the fly-option, mode, right-option, map-data and attitude fragments. The fields
 * windowsTag, currentMode, showCamSet and the showing-dialog flags carry state between these
 * callbacks. The virtual joystick needs remoteTypeChange(true) before openOrCloseRocker(true, ...)
 * for its fragment to be rebuilt.
 */
package com.alretra.drone.h717A

import android.view.View
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage

/**
 * Implements the listener interfaces of the child fragments and dialogs it hosts, so their events
 * all come back to this one activity.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
        H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction,
        GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
        MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener
, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener{

    // Must be set before setMode is called; reading a lateinit property that was never set throws
    // UninitializedPropertyAccessException.
    private lateinit var hpresenter: H717APresenter

    // The fragment references are nullable, so the safe calls below do nothing until a fragment is
    // attached.
    private var gestureMapFragment: H501MGestureMapFragment? = null
    private var flyOptionFragment: FlyOptionFragment? = null
    private var modeFragment: ModeFragment? = null
    private var rightOptionFragment: BaseRightFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    private var rcFragment: H717ARCFragment? = null
    private var debugFragment: DebugFragment? = null
    // Set only through remoteTypeChange, and read and reset only when the joystick is next opened
    // in touchRockerOne(true).
    private var remoteTypeChangeOne = false// 遥控类型已改变，需重建摇杆界面
    // Keeps the last result passed to openOrCloseRocker.
    private var rockerStatus = false//true 点击摇杆，false 没有点击


    // Written and saved by setRightFragment and read by showRightMapHistoryView; any value other
    // than 2 is handled as the map layout.
    private var windowsTag = 0//当前窗口标志 1编辑地图，2相机

    private var currentMode = 0//当前模式

    // While true, setRightFragment does not show the photometric and set-air-head controls in the
    // camera window.
    private var showCamSet = false




    // closeAllModeDialog reads these flags and runs the matching back action only for a dialog
    // whose flag is true.
    private var showingFollowDialog = false
    private var showingSurroundDialog = false
    private var showingWaypointDialog = false




    // showCamShutter posts a delayed message through this handler.
    private var mMyHandler: MyHandler? = null






    // The help overlay and right drawer appear only when show is false and the map window (1) is
    // current. For example, show = true hides both in any window, and show = false with windowsTag
    // = 2 also hides both.
    override fun showRightMapHistoryView(show: Boolean) {
        if (!show && windowsTag == 1) {//显示编辑窗口
            rockMapDataFragment?.showMapHalp(true)
            showSlidingDrawerRight(true)
        } else {
            rockMapDataFragment?.showMapHalp(false)
            showSlidingDrawerRight(false)
        }
    }

    override fun setMode(mode: Int) {
        hpresenter.setMode(mode)
    }

    //是否开启摇杆
    override fun openOrCloseRocker(result:Boolean,type:Int) {
        // Recorded before branching, so the field holds the request even if the fragments are not
        // attached.
        this.rockerStatus = result
        if (result) {
            openRocker(type)
        } else {
            closeRocker(type)
        }
    }

    // Attaches or shows the joystick fragment and then switches on the virtual rocker in the
    // fly-option fragment.
    private fun openRocker(type:Int) {
        setOpenRockerView(true)
        touchRockerOne(true)
        flyOptionFragment?.showVirtualRocker(true)
        flyOptionFragment?.openVirtualRocker(true)

    }

    // A type of 0 also hides the virtual rocker button; any other type leaves it visible but
    // switched off.
    private fun closeRocker(type:Int) {
        setOpenRockerView(false)
        touchRockerOne(false)
        if(type == 0){
            flyOptionFragment?.showVirtualRocker(false)
        }else{
            flyOptionFragment?.showVirtualRocker(true)
        }
        flyOptionFragment?.openVirtualRocker(false)

    }

    private fun setOpenRockerView(isOpen: Boolean) {
        flyOptionFragment?.openVirtualRocker(isOpen)
    }

    //设置遥控器摇杆控制显示界面
    private fun touchRockerOne(open: Boolean) {
        if (open) {
            if (remoteTypeChangeOne) {
                // The old fragment is removed and the field cleared, so the null check below makes
                // a new one for the new remote type.
                supportFragmentManager.beginTransaction().remove(rcFragment!!).commitAllowingStateLoss()
                remoteTypeChangeOne = false
                rcFragment = null
            }
            if (rcFragment == null) {
                rcFragment = H717ARCFragment()
                // commitAllowingStateLoss lets these transactions run after the activity state is
                // saved, but the change may then be lost if the state is restored.
                supportFragmentManager
                        .beginTransaction().add(com.exo.flyblackhawk.R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
            }
            if (rcFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().show(rcFragment!!).commitAllowingStateLoss()
            }
        } else {
            if (rcFragment != null) {
                // A failure while hiding is only logged, so closing the joystick never stops the
                // rest of closeRocker.
                try {
                    if (rcFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().hide(rcFragment!!).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    LogX.e(e.message)
                }
            }

        }

    }

    // Only records the change; nothing is rebuilt until the joystick is next opened.
    override fun remoteTypeChange(change:Boolean) {
        this.remoteTypeChangeOne = change
    }






    override fun setLockFly(status: Int) {

        if (is717VsView()) {
            h717VSFragment?.setLockFly(status)
        } else {
            flyOptionFragment?.setLockFly(status)
            // The album button is enabled only when status is 1.
            rightOptionFragment?.albumBtEnable(status == 1)
        }
    }

    // In the VS layout the fragment closes its own dialogs; otherwise each dialog shown here is
    // closed through its back action.
    override fun closeAllModeDialog() {
        if (is717VsView()) {
            h717VSFragment?.closeAllModeDialog()
        } else {
            if (showingFollowDialog)
                backFollow()

            if (showingSurroundDialog)
                backSurround()

            if (showingWaypointDialog)
                backWaypoint()
        }

    }

    override fun clearWaypointLine() {
        this.gestureMapFragment!!.clearWaypointLine()
    }

    // Mode and window are stored and saved before the VS check, so both layouts keep the same
    // values in SHOW_WINDOW_TAG.
    override fun setRightFragment(window: Int, mode: Int) {
        this.currentMode = mode
        this.windowsTag = window
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", windowsTag)//保存当前控件标记
        if (is717VsView()) {
            h717VSFragment?.setRightFragment(windowsTag, currentMode)
        } else {
            // The camera window turns on grid lines and hides map help. The photometric and
            // air-head controls appear only when the camera settings panel is not open, and any
            // other window hides all three.
            if (windowsTag == 2) {//相机
                setGridLine(true)
                rockMapDataFragment?.showMapHalp(false)
                if (!showCamSet) {
                    rockMapDataFragment?.showPhotometric(true)
                }
                if (!showCamSet) {
                    rockMapDataFragment?.showSetAirHead(true)
                }
            } else {
                setGridLine(false)
                rockMapDataFragment?.showMapHalp(true)
                rockMapDataFragment?.showPhotometric(false)
                rockMapDataFragment?.showSetAirHead(false)
            }

            //以下模式按运行中的模式显示
            if (currentMode == 3
                    || currentMode == 4
                    || currentMode == 5
                    || 11 == currentMode
                    || 12 == currentMode
                    || 15 == currentMode
                    || 18 == currentMode
                    || 14 == currentMode
                    || 17 == currentMode
                    || 19 == currentMode
                    || 20 == currentMode
                    || 21 == currentMode
                    || 22 == currentMode
                    || 30 == currentMode
                    || 31 == currentMode
                    || 47 == currentMode) {
                flyOptionFragment?.modeButtonStatu(2)
                modeFragment?.runningMode(true, currentMode)
            } else {
                flyOptionFragment?.modeButtonStatu(1)
                modeFragment?.runningMode(false, currentMode)
            }
            rockMapDataFragment?.setModeImage(currentMode)
            rightOptionFragment?.currentStatus(windowsTag, currentMode)
        }

    }


    override fun dismissRightOption() {
        rightOptionFragment?.dismissAllSecondView()
    }

    // The wait layer is hidden first so the result notice is not covered; success stays for 5000
    // ms and failure for 3000 ms.
    override fun sendWayPointResult(result: Boolean) {
        showWaitDialogLay(false)
        if (result) {
            noticeTip(getString(R.string.tip_send_successfully), AnimMessage.DESC_TYPE, 5000)
        } else {
            noticeTip(getString(R.string.tip_send_fail), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }


    // Raising otherLay inside the screen and then the dialog inside otherLay puts the dialog above
    // its siblings at both levels; hiding only sets GONE and leaves that order as it is.
    override fun showWaitDialogLay(show: Boolean) {
        if (show) {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay))
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.VISIBLE
        } else {
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.GONE
        }
    }

    override fun showWaitDialogLay(show: Boolean, textStr: String) {
        if (show) {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay))
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.VISIBLE
            findViewById<TextView>(R.id.alretraCommTitle).text = textStr
        } else {
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.GONE
            // Hiding puts back the default title, so a later one-argument call shows the default
            // text rather than the last custom one.
            findViewById<TextView>(R.id.alretraCommTitle).text = getString(R.string.alretra_603_coordinates_ing)
        }
    }


    // The shutter view is shown at once, and the handler gets a message 200 ms later.
    override fun showCamShutter() {
        if (is717VsView()) {
            h717VSFragment?.showCamShutter()
        } else {
            if (findViewById<TextView>(R.id.cameraShutter).visibility == View.GONE) {
                findViewById<TextView>(R.id.cameraShutter).visibility = View.VISIBLE
            }
            val msg = mMyHandler?.obtainMessage()
            msg!!.what = H517Constant.VSF_CON_WHAT_103
            mMyHandler?.sendMessageDelayed(msg, 200)
        }
    }

    override fun setUplaodStatu(enable: Boolean) {
        rightOptionFragment?.setUplaodStatu(enable)
    }

    override fun setAlretraCameraRecTime(recTime: String) {
        if (is717VsView()) {
            h717VSFragment?.setAlretraCameraRecTime(recTime)
        } else {
            rightOptionFragment?.setAlretraCameraRecTime(recTime)
        }
    }

    override fun showRecTime(show: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.showRecTime(show)
        } else {
            rightOptionFragment?.showRecTime(show)
        }
    }


    // The type is saved before it is applied, so it is stored even when the map fragment is not
    // attached.
    override fun maptype(type: Int) {
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        gestureMapFragment?.setMapType(type)
    }

    override fun findLocationClick(type: Int) {
        /**
         * 定位
         */
        findLocation(type)
    }

    override fun setHeadModel(status: Int) {
        rockMapDataFragment?.showhubsanHeadImage(status)
    }

    override fun setRockerData() {
        if (is717VsView()) {
            h717VSFragment?.setRockerData()
        } else {
            aireAttitudeFragment?.setRockerData()
            // In test mode the debug fragment also gets the joystick data, after the attitude
            // fragment.
            if (isTestMode()) {
                debugFragment?.handlerSetRockerData()
            }
        }

    }

    override fun setAlretraTopRockerLatLon(latlonstr: String) {
        // Returns without forwarding whenever Utils.isFastClick reports true for this key with a
        // 500 argument, which drops updates that arrive too close together.
        if (Utils.isFastClick("setAlretraTopRockerLatLon", 500))
            return
        if (is717VsView()) {
            h717VSFragment?.setAlretraTopRockerLatLon(latlonstr)
        } else {
            aireAttitudeFragment?.setAlretraTopRockerLatLon(latlonstr)
        }
    }

}
