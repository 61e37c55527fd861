/*
 * Drives flight-mode selection for the drone's vision screen. setMode takes a numeric menu mode
 * and routes it to free flight, the follow or surround type dialogs, image follow, or the follow
 * and surround views, with each route gated on connection, flight, battery, GPS and height checks.
 * The follow-type dialog is the main branch point: it leads either to setMode(3) or to the
 * image-detection prepare command that is passed to the VSFOptionListener. Shared state lives in
 * fields: currentMode and selectMenuItem track the menu, while cFTypeWDigShowing and the dialog
 * references let other methods dismiss an open dialog. The lateinit drone and mActivity fields
 * must be assigned before any of these methods run, or Kotlin throws on first access.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.content.DialogInterface
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {
    private lateinit var drone: AlretraDrone
    private lateinit var mActivity: H717AActivity
    /**
     * Cleared on the image-detection path of the follow-type confirm.
     */
    var isShowITWrapping = false


    /**
     * Reset to 1 on every setMode call and again by freeMenuMode, whichever mode is picked.
     */
    private var selectMenuItem = 1
    /**
     * Set back to 1 only in the free-mode branch of setMode.
     */
    private var forwardClickMode = 1
    var currentMode = 1
    private var chooseFollowType = 0
    private var chooseSurroundType = 0
    /**
     * True from the moment the follow-type dialog is shown until its dismiss listener fires;
     * disChooseFollowTypeWDialog reads it so it only dismisses a dialog that is on screen.
     */
    private var cFTypeWDigShowing = false
    var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null

    /**
     * Nullable, so the stopAllMode and detectVSFOption calls are skipped when no listener is set.
     */
    private var listener: VSFOptionListener? = null


    /**
     * The SD card request is sent before any check, so it goes out even when the mode is refused.
     * If checkCanLineMode passes, an altitude strictly below 5 refuses with a tip (4 refuses, 5
     * passes); otherwise an active recording refuses, and if neither applies the originality
     * dialog opens. setMode(12) runs in every case, and since no branch of setMode matches 12,
     * that call only resets selectMenuItem to 1.
     */
    private fun chooseOriginalMode(originalMode: Int) {
        drone.sendMsgAPIH517A.sendSDCardRequestd()

        if (checkCanLineMode()) {
            if (drone.airBaseParameters.altitude < 5) {
                val gzLowHeightErrorOne = getString(R.string.gz_low_heigt_error_one)
                noticeTip(gzLowHeightErrorOne, AnimMessage.SUGGEST_TYPE, 3000)
            } else if (drone.airMode.isRecord) {
                val fullSceneryTips4 = getString(R.string.full_scenery_tips4)
                noticeTip(fullSceneryTips4, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                // Only a warning: the dialog is still shown without an SD card
                if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                    val sdcardAbsence = getString(R.string.hbs_sdcard_absence)
                    noticeTip(sdcardAbsence, AnimMessage.SUGGEST_TYPE, 3000)
                }
                // In camera mode 0 the recording mode command is sent before the dialog opens.
                if (drone.hCamera.cameraMode == 0) {
                    drone.sendMsgAPIH517A.sendRecordingMode(2)
                }
                showOriginalityVideoMemuDialog(originalMode)
            }

        }


        setMode(12)


    }


    /**
     * Shows or hides the mode view and the right map history view together; every branch of
     * setMode that calls this passes false.
     */
    fun showSelectModle(show: Boolean) {
        showModeView(show)
        showRightMapHistoryView(show)
    }


    /**
     * A true SHOW_DETECTION_TEST preference skips every check. Otherwise the checks run left to
     * right and stop at the first failure: connected, flying, battery not low, GPS mode, then
     * height.
     */
    fun checkCanLineMode(): Boolean {
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) {
            return true
        }
        return airISConnection() &&
                airIsFly() && !lowBatteryNumber() &&

                isGPSMode() && heightCheck()

    }

    /**
     * Menu modes with no branch, such as 12, only reset selectMenuItem.
     */
    fun setMode(menuMode: Int) {
        selectMenuItem = 1
        when (menuMode) {
            1 -> {// free mode
                freeMenuMode()
                forwardClickMode = 1

            }

            15 -> {// surround type selection
                chooseSurroundType()
                showSelectModle(false)

            }

            11 -> {// follow type selection
                chooseFollowType()
                showSelectModle(false)
            }

            6 -> {// image follow
                // Image follow stops here, before head mode is touched, when checkCanGZ fails.
                if (!checkCanGZ()) return
                if (!drone.airMode.isHeadMode) {
                    drone.sendMsgAPIH517A.sendHeadModel(0)
                }
                choosePicFollow()
            }


            3 -> {// follow mode view
                // The follow and surround views share this gate. It adds airIsGpsTest to the
                // checks used by checkCanLineMode and leaves out the height check, and the mode
                // chooser is hidden whether or not the gate passes.
                if (airISConnection() && airIsFly() &&
                    !lowBatteryNumber() &&
                    airIsGpsTest() &&
                    isGPSMode()
                ) {
                    showFollowModeView(1)
                }
                showSelectModle(false)
            }

            4 -> {// surround mode view
                if (airISConnection() && airIsFly() &&
                    !lowBatteryNumber() &&
                    airIsGpsTest() &&
                    isGPSMode()
                ) {
                    showSurroundModeView(1)
                }
                showSelectModle(false)
            }


        }
    }

    private fun freeMenuMode() {
        currentMode = 1
        selectMenuItem = 1
        listener?.stopAllMode()

        showSelectModle(false)


        // The right-hand fragment is switched to free mode only while the motors are stopped.
        if (!drone.airHeartBeat.isMotorRunning) {
            setRightFragment(mActivity.getWindowsTag(), currentMode)
        }
    }


    /**
     * Hides the side views before removing the follow dialog fragment.
     */
    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }


    /**
     * Closes any open follow-type dialog first so the two dialogs are not stacked. Confirming goes
     * through setMode(6), so the image-follow checks and head-mode switch still apply.
     */
    private fun showImageFollowMe() {
        disChooseFollowTypeWDialog()
        val title: String = getString(R.string.h501m_choose_fllow)
        val content: String = getString(R.string.alretra_image_follow_dialog)
        val builder: OriginalityGuideDialog = OriginalityGuideDialog(context, title, content, 1)
        builder.show(context as Activity?)
        builder.setClicklistener(object : OriginalityGuideDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                builder.dismiss()
                setMode(6)
            }

            override fun doCancel() {
                builder.dismiss()
            }
        })
    }


    /**
     * A new dialog is built on each call and replaces the previous reference. The showing flag is
     * set after show and cleared only by the dismiss listener.
     */
    private fun chooseFollowType() {

        chooseFollowTypeWDialog =
            H501MChooseFollowTypeDialog(context, drone)
        chooseFollowTypeWDialog?.show(
            context as Activity?
        )
        cFTypeWDigShowing = true
        chooseFollowTypeWDialog?.setOnDismissListener { dialogInterface: DialogInterface? ->
            cFTypeWDigShowing = false
        }
        chooseFollowTypeWDialog?.setClicklistener(object : H501MChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // A true result from Utils.isFastClick for key detect with 2000 drops the confirm
                // before either type is handled, and the dialog stays open.
                if (Utils.isFastClick("detect", 2000)) return
                // Type 1 opens the follow mode view through setMode(3); any other type starts
                // image detection.
                if (type == 1) {
                    setMode(3)
                    chooseFollowTypeWDialog?.dismiss()
                } else {
                    isShowITWrapping = false
                    // With camera mode 0 and time-lapse snap mode, detection is refused with a tip
                    // and the dialog stays open. This check runs before checkCanGZ.
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                        && drone.hCamera?.cameraMode!! == 0
                    ) {
                        val fucOperationNeedcloseCttis = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                        noticeTip(
                            fucOperationNeedcloseCttis,
                            1, 3000
                        )
                        return
                    }
                    if (!checkCanGZ()) return
                    // Panorama snap mode in camera mode 0 is switched to normal before detection
                    // is prepared.
                    if (drone.hCamera?.cameraMode == 0 && drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        drone.sendMsgAPIH517A?.sendCameraParameterH717(
                            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                            H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                        )
                    }
                    // Next, the PREPARE option with DETECT_SEND and zero for the remaining
                    // arguments goes to the listener, then the system time is sent. The dialog
                    // closes only after both.
                    H517Constant.obtModeSwitchRxTime()
                    listener?.detectVSFOption(
                        H517Constant.DetectOption.PREPARE.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                        0f, 0f, 0
                    )

                    drone.sendMsgAPIH517A?.sendFKSysTime()
                    chooseFollowTypeWDialog?.dismiss()
                }
            }

            override fun doCancel() {
                chooseFollowTypeWDialog?.dismiss()
            }
        })
    }


    /**
     * Does nothing once the dialog has been dismissed or was never shown, because
     * cFTypeWDigShowing is false then.
     */
    fun disChooseFollowTypeWDialog() {
        if (cFTypeWDigShowing) {
            chooseFollowTypeWDialog?.dismiss()
        }
    }

}
