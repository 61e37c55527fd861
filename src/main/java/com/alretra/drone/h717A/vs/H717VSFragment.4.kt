/*
 * Shows a mode-picker dialog and turns each pick into a mode number, an original-mode choice or a
 * master-lens start. The click handler reads live drone state (link, camera snap mode and camera
 * mode, gimbal version and health, altitude, recording, SD card). Depending on that state it
 * either posts a 3-second suggestion message or updates the fragment's mode fields and notifies
 * the listener. The dialog is built once and reused, and its dismiss listener resets the side
 * views. A master-lens start also raises a tip dialog unless a stored preference turns it off.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Implements the view and dialog callback interfaces; the fields below are state shared between
 * the mode-choice handler and the master-lens tip dialog.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {
    private var airMode = 0
    /**
     * Stays at its initial value until a master-lens start sets it to 30.
     */
    private var originalityType = 1 //初始状态为1
    /**
     * Cleared by the FOLLOW, ORIGINALITY and MASTER_LENS picks.
     */
    private var hadDraw = false
    /**
     * Set to 0 when FOLLOW is picked and to 1 when a master-lens start gets through every check.
     */
    private var gzType = 0
    private var editMapTypeFragment: EditMapTypeFragment? = null
    /**
     * Nullable, so every listener call here is skipped while it is unset.
     */
    private var listener: VSFOptionListener? = null

    /**
     * Reset to false on each master-lens start.
     */
    private var masterLensShowGo = false //大师镜头的状态显示
    /**
     * Read by the window-tag check at the end of modeChooseDialog, so it must be assigned before
     * that method runs.
     */
    private lateinit var mActivity: H717AActivity
    /**
     * Read by almost every branch of the click handler; reading it before assignment throws.
     */
    private lateinit var drone: AlretraDrone
    /**
     * Created on the first call to modeChooseDialog and reused afterwards, so its click handler is
     * bound only once.
     */
    private var modeChooseDialog: VSFModeChooseDialog? = null
    /**
     * Non-null only while a tip dialog exists; its dismiss listener sets it back to null.
     */
    private var tipMasterLensDialog: CommonDialog? = null


    /**
     * Opens the mode picker; each pick is checked against drone state and the dialog is dismissed
     * afterwards.
     */
    private fun modeChooseDialog() {
        // Runs before every show, even when the dialog already exists.
        listener?.cleanSurroundCircle()
        if (modeChooseDialog == null) {
            modeChooseDialog = VSFModeChooseDialog(context).apply {
                // A mode string that matches no branch does nothing, but the dialog is still
                // dismissed.
                setClicklistener { mode ->
                    when (mode) {
                        "NORMAL" -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            // The editor tool is reset first, then mode 1 is set.
                            setMode(1)
                        }
                        "FOLLOW" -> {
                            // The shared sendPhoneLat flag is set by both FOLLOW and SURROUND.
                            TypeCommon.sendPhoneLat = true
                            editorToolChanged(Common.EditorTools.NONE)
                            // gzType is reset before mode 11 is set.
                            gzType = 0
                            setMode(11)
                            hadDraw = false
                        }
                        "SURROUND" -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            TypeCommon.sendPhoneLat = true
                            // Mode 4 is set only when the drone is not a surround type and
                            // NEW_IT_SURROUNDDELAY is false (the default). For example, a
                            // non-surround drone with the preference unset gets 4; if either is
                            // true it gets 15.
                            if (!AirType.isSurroundTypePlaneType(
                                    drone
                                ) && !PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)) {
                                setMode(4)
                            } else {
                                setMode(15)
                            }
                        }
                        "ORIGINALITY" -> {
                            // The checks run in order: a lost link blocks first. Next, the
                            // time-lapse snap mode with camera mode 0 blocks. Only then is the
                            // gimbal checked.
                            if (!drone.airConnectionStatus.isAirConnection) {
                                val status = getString(R.string.disconnected)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera?.cameraMode!! == 0) {
                                val status = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else {
                                // An empty or null gimbal version gives the same gimbal-error
                                // message as an unhealthy gimbal.
                                if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)) {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                } else if (drone.airBaseParameters.isCloudGood) {
                                    chooseOriginalMode(1)
                                } else {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                }
                            }
                            // Cleared whether or not the original mode was entered.
                            hadDraw = false
                        }
                        "MASTER_LENS" -> {
                            // Uses the same three gates as ORIGINALITY before the master-lens
                            // checks.
                            if (!drone.airConnectionStatus.isAirConnection) {
                                val status = getString(R.string.disconnected)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera?.cameraMode!! == 0) {
                                val status = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else {
                                if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)) {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                } else if (drone.airBaseParameters.isCloudGood) {
                                    // The SD-card request is sent whenever the gimbal is healthy,
                                    // even when later checks stop the start.
                                    drone.sendMsgAPIH517A.sendSDCardRequestd()
                                    // When this returns false, nothing more happens and no message
                                    // is shown here.
                                    if (checkCanLineMode()) {
                                        // An altitude of 4.9 is blocked with the low-height
                                        // message; 5.0 passes.
                                        if (drone.airBaseParameters.altitude < 5f) {
                                            val status = getString(R.string.gz_low_heigt_error_one)
                                            noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                        } else if (drone.airMode.isRecord) {
                                            val status = getString(R.string.full_scenery_tips4)
                                            noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                        } else {
                                            // The missing card is only reported; entering the mode still goes on
                                            if (!AirType.isStoragePlaneType(
                                                    drone
                                                ) && !drone.sdCardStatus.isSdcardStatus
                                            ) {
                                                val status = getString(R.string.hbs_sdcard_absence)
                                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                            }
                                            // With camera mode 0, recording mode 1 is requested
                                            // before the start is announced.
                                            if (drone.hCamera.getCameraMode() == 0) {
                                                drone.sendMsgAPIH517A.sendRecordingMode(1)
                                            }
                                            // The tip dialog appears before the field updates and
                                            // the listener notification.
                                            showTipMasterLensDialog()
                                            H517Constant.obtModeSwitchRxTime()
                                            originalityType = 30
                                            gzType = 1
                                            masterLensShowGo = false
                                            // Passes the BEGINMASTERLENS option with the
                                            // master-lens mode value converted to Short; the two
                                            // floats and the int are zero.
                                            listener?.detectVSFOption(
                                                H517Constant.DetectOption.BEGINMASTERLENS.value,
                                                (AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value).toShort(),
                                                0f,
                                                0f,
                                                0
                                            )
                                        }
                                    }

                                } else {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                }
                            }
                            // Cleared on every MASTER_LENS pick, blocked or not.
                            hadDraw = false
                        }
                        // The branch key comes from H517Constant.getHelixCameraStr() and is
                        // compared on each click; a match passes 2 to chooseOriginalMode.
                        H517Constant.getHelixCameraStr() -> {
                            chooseOriginalMode(2)
                        }

                    }
                    // Runs after every branch, including those that only showed a message.
                    modeChooseDialog?.dismiss()

                }
            }
        }
        // The window animation is set again on every show.
        modeChooseDialog?.window?.setWindowAnimations(R.style.vsf_mode_select_anim)
        // context must be an Activity here, or the cast throws.
        modeChooseDialog?.show(context as Activity)
        // Replaced on each show. On dismiss it passes false to the left-view, mode-view and
        // map-history-view calls.
        modeChooseDialog?.setOnDismissListener {
            hintLeftView(false)
            showModeView(false)
            showRightMapHistoryView(false)
        }
        // With window tag 1, any edit-map fragment is removed and the sliding drawer is collapsed.
        if (mActivity.getWindowsTag() == 1) {
            if (editMapTypeFragment != null) {
                val mFragmentTransaction = childFragmentManager.beginTransaction()
                // commitAllowingStateLoss avoids an exception when the state is already saved; the
                // field keeps its reference after removal.
                mFragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    //大师镜头提示弹窗,若带有不再提醒则只展示一次后续不再展示
    private fun showTipMasterLensDialog() {
        // Once the user chooses "don't prompt again", the tip never shows again.
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) {
            return
        }
        // Stops a second tip from stacking on one that is still visible.
        if (tipMasterLensDialog?.isShowing == true) {
            return
        }
        tipMasterLensDialog = CommonDialog.BuilderType(context).setDialogType(CommonDialog.PIC_TIPS)
            .setContent(R.string.originality_master_lens_tip).setPicGif(R.raw.image_master_lens_tips)
            .setLeftButton(R.string.title_dont_prompt_again) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
                // The preference is stored before dismissing, so the next master-lens start
                // returns early.
                dialog.dismiss()
            }.setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
            }.setDisListener {
                // Clearing the field lets the next call build a new dialog.
                tipMasterLensDialog = null
            }.build()
        tipMasterLensDialog?.show()
    }

    /**
     * Keeps the most recently created fragment in a static field; each newInstance call replaces
     * it.
     */
    companion object {
        private var mFragment: H717VSFragment? = null
        fun newInstance(
            activity: H717AActivity, picWidth: Int, picHeight: Int, mApp: AlretraDroneApplication
        ): H717VSFragment? {
            mFragment = H717VSFragment(activity, mApp)
            val bundle = Bundle()
            // The picture size is passed in the arguments under VSF_PIC_WIDTH and VSF_PIC_HEIGHT.
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)
            // The instance was assigned on the line above, so the non-null assertion holds.
            mFragment!!.arguments = bundle
            return mFragment
        }
    }
}
