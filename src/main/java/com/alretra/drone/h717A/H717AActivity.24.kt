/*
 * Gates the switch into several flight modes (original video, full-scenery photo, delay camera and
 * line mode) by reading live drone state from `drone` and the presenter, and shows a short notice
 * tip for the first check that fails. Each chooser chains its checks through a `flag` or nested
 * ifs so that later checks run only after earlier ones pass, then reports a mode code through
 * `setMode`. Mode-dialog dismissal is routed either to the local `ModeChooseDialog` or to the VS
 * fragment, depending on `is717VsView`. A separate tip dialog with a "don't prompt again" option
 * is kept in a nullable field and cleared when it closes.
 */
package com.alretra.drone.h717A

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Must be assigned before any choose method runs; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var drone: AlretraDrone

    /**
     * Supplies the line-mode and GPS-mode checks, so it must also be initialised before a mode is
     * chosen.
     */
    private lateinit var hpresenter: H717APresenter

    /**
     * Stays null until it is set; the safe call in `dismissModeDialog` then does nothing.
     */
    private var modeChooseDialog: ModeChooseDialog? = null

    private var h717VSFragment: H717VSFragment? = null

    /**
     * Holds the tip dialog while it is open; `onTipDismiss` resets it to null so the next call
     * builds a fresh dialog.
     */
    private var tipMasterLensDialog: CommonDialog? = null


    /**
     * Hides the left view, the mode selection and the right map history view when the mode dialog
     * closes.
     */
    private fun onModeChooseDismiss(di: DialogInterface) {
        hintLeftView(false)
        showSelectModle(false)
        showRightMapHistoryView(false)
    }

    /**
     * Only one of the two mode dialogs is dismissed: the local one in the normal view, or the
     * fragment's own one in the VS view.
     */
    override fun dismissModeDialog() {
        if (!is717VsView()) {
            modeChooseDialog?.dismiss()
        } else {
            h717VSFragment?.dismissModeDialog()
        }
    }

    // 母镜头 提示
    private fun showTipMasterLensDialog() {
        // This flag is written only by `onTipLeftClick`; once it is true, the tip is never shown
        // again.
        val isNotTips: Boolean = PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)
        if (isNotTips) {
            return
        }
        // Stops a second tip dialog from being stacked on top of one that is already showing.
        if (tipMasterLensDialog != null && tipMasterLensDialog!!.isShowing) {
            return
        }
        // The left button saves the opt-out, the right button only closes the dialog, and the
        // dismiss listener releases the field.
        val dialog: CommonDialog = CommonDialog.BuilderType(activity as Context?)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.originality_master_lens_tip)
                .setPicGif(R.raw.image_master_lens_tips)
                .setLeftButton(R.string.title_dont_prompt_again, this::onTipLeftClick)
                .setRightButton(R.string.i_got_it, this::onTipRightClick)
                .setDisListener { given0: DialogInterface -> onTipDismiss(given0) }
                .build()
        tipMasterLensDialog = dialog
        tipMasterLensDialog?.show()
    }

    /**
     * The preference is written before the dialog is dismissed, so the opt-out persists even if
     * dismissal fails.
     */
    private fun onTipLeftClick(di: DialogInterface, i: Int) {
        PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
        di.dismiss()
    }

    private fun onTipRightClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Runs after either button closes the dialog, and also when it is cancelled another way.
     */
    private fun onTipDismiss(di: DialogInterface) {
        tipMasterLensDialog = null
    }

    /**
     * Returns nothing and always ends with `setMode(12)`, whether or not the checks pass. For
     * example, at an altitude of 3.2, the low-height tip is shown and no menu dialog opens, but
     * mode 12 is still set.
     */
    private fun chooseOriginalMode(type: Int) {
        // The SD card request goes out before any check, even if the checks that follow fail.
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        if (hpresenter.checkCanLineMode()) {
            // Altitude is tested before recording state, so a drone that is low and also recording
            // shows only the low-height tip.
            if (drone.airBaseParameters.altitude < 5f) {
                val str = getString(R.string.gz_low_heigt_error_one)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else if (drone.airMode.isRecord) {
                val str = getString(R.string.full_scenery_tips4)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                // A missing SD card is only reported; the mode is still entered
                if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                    val str = getString(R.string.hbs_sdcard_absence)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
                // The recording-mode command is sent only when `cameraMode` is 0; any other value
                // is left unchanged.
                if (drone.hCamera.cameraMode == 0) {
                    drone.sendMsgAPIH517A.sendRecordingMode(13)
                }
                showOriginalityVideoMemuDialog(type)
            }
        }
        setMode(12)
    }

    /**
     * Because every later check is guarded by `flag`, at most one notice appears. Unlike the other
     * choosers, `setMode(14)` runs only when all checks pass.
     */
    private fun chooseFullScreenPicMode() {
        var flag: Boolean = true
        if (!drone.airConnectionStatus.isAirConnection) {
            flag = false
            val str = getString(R.string.disconnected)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }

        if (flag && !AirType.isStoragePlaneType(drone)) {
            if (!drone.sdCardStatus.isSdcardStatus) {
                flag = false
                val str = getString(R.string.hbs_sdcard_absence)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }


        if (flag) {
            // A RAW photo format blocks the mode.
            if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
                flag = false
                val str = getString(R.string.camera_tip4)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }

        }

        // Drones on the newer agreement report resolution and frame rate as separate values, and
        // both must match. For example, a 1080P resolution at any frame rate other than 30 fails
        // and shows `delay_cam_tips8`.
        if (AirType.isNewRESFPSAgreementAir(drone)) {
            val hbs_fps = drone.sdCardStatus.camFPS
            val is1080p30fps: Boolean = (drone.sdCardStatus.camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) && hbs_fps == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            if (flag && !is1080p30fps) {
                flag = false
                val str = getString(R.string.delay_cam_tips8)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }

        } else {
            // A null camera or a null resolution counts as a failure, not as a match.
            val resolution = drone.hCamera?.resolution
            if (flag) {
                if (resolution == null || CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value != resolution) {
                    flag = false
                    val str = getString(R.string.delay_cam_tips8)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
        }

        if (flag) {
            // The mode is blocked when the AE mode equals shutter priority.
            val isInvalEShetare: Boolean = drone.hCamera?.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value
            if (isInvalEShetare) {
                flag = false
                val str = getString(R.string.h517_tip31)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }

        if (flag) {
            // When the presenter is not in GPS mode, this method shows no notice of its own.
            if (!(hpresenter.isGPSMode)) {
                flag = false
            }
        }

        if (flag) {
            hpresenter.showFullSceneryPicTips()
            setMode(14)
        }
    }

    /**
     * The disconnect tip is shown even though `flag` starts as false, and then the later checks
     * are all skipped. `setMode(13)` always runs at the end.
     */
    private fun chooseDelayCamMode() {

        val isConn: Boolean = drone.airConnectionStatus.isAirConnection
        if (!isConn) {
            val str = getString(R.string.disconnected)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
        var flag: Boolean = isConn
        // Detect V2 drones and storage-plane types skip the SD card check entirely.
        if (!AirType.isDetectV2(drone) && flag && !AirType.isStoragePlaneType(drone)) {
            if (!drone.sdCardStatus.isSdcardStatus) {
                flag = false
                val str = getString(R.string.hbs_sdcard_absence)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        if (flag && (drone.airMode.isRecord)) {
            flag = false
            val str = getString(R.string.full_scenery_tips4)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }

        // An empty gimbal version string or an unhealthy gimbal blocks the mode.
        if (flag && (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood)) {
            flag = false
            val str = getString(R.string.Fuc_notopen_gimbalerror)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
        // Vertical shooting is detected by a byte value of 0x01, and its notice stays up for 5000
        // ms instead of 3000.
        if (flag && drone.hCamera.isVerShoot == 0x01.toByte()) {
            flag = false
            val str = getString(R.string.Fuc_notopen_vershot)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 5000)
        }
        if (flag && (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)) {
            flag = false
            val str = getString(R.string.Fuc_Operation_NeedCloseCTtis)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
        // The delay camera dialog opens only when every check above has passed.
        if (flag) {
            delayCamDialog()
        }
        setMode(13)

    }

    private fun chooseLineMode() {
        // The editor tool is reset before the line-mode check, so it is cleared even when line
        // mode is refused.
        editorToolChanged(Common.EditorTools.NONE)
        if (hpresenter.checkCanLineMode()) {
            // Passes 7 to `setMode`; this happens only when the presenter allows line mode.
            setMode(6 + 1)
            // A missing SD card only triggers a notice, because the mode has already been set on
            // the line above.
            if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                val str = getString(R.string.hbs_sdcard_absence)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
    }
}
