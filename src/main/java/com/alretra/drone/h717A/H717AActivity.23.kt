/*
 * Turns a key picked in the mode-choice dialog into a flight-mode switch, acting as the view side
 * of H717AContract. onModeChosen checks the key against the shared drone state: air link, 4G, a
 * timelapse camera setting, gimbal health, vertical shooting and, for one mode, altitude and
 * recording. The first failed check shows a notice and stops. Otherwise it calls setMode, a
 * choose* helper or the presenter. The private fields hold mode state that these branches write
 * for the rest of the activity to read.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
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
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Screen that listens to many map, mode, camera and video fragments; the mode dialog result
 * reaches it through onModeChosen.
 */
class H717AActivity : BaseActivity(), H717AContract.View,
	RTMLoginUtil.RTMLoginCallback,
	H501MGestureMapFragment.OnPathFinishedListener,
	FlyOptionFragment.FlyOptionListener,
	ModeFragment.ModeListener,
	BaseRightFragment.RightOptionListener,
	H117SRockMapDataFragment.RockMapDataListener,
	EditMapTypeFragment.RockMapTypeListener,
	OnMapInteraction,
	GoogleEditorMapFragment.GOnCameraCoordListener,
	H501MStudyFragment.OnStudyVoerListener,
	MissionDetailFragment.OnWayPointTypeChangeListener,
	BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
	FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
	WaypointModeDialogFragment.WaypointModeDialogListener,
	WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
	VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
	RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener,
	CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

	/**
	 * Must be assigned before onModeChosen runs, because the MASTER_LENS branch calls
	 * checkCanLineMode and detectOption on it; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var hpresenter: H717APresenter
	lateinit var drone: AlretraDrone
	/**
	 * Nullable, so the dismiss at the end of onModeChosen is a safe call and does nothing when no
	 * dialog was created.
	 */
	private var modeChooseDialog: ModeChooseDialog? = null


	/**
	 * If either this or isDeveloperTest is true, the DELAYCAM branch skips the air-link check and
	 * only keeps the timelapse check.
	 */
	private var isDeveloperMode = false
	private var isDeveloperTest: Boolean = false
	private var originalityType = -1  //二级模式类型
	/**
	 * MASTER_LENS resets this to false each time it starts preparing.
	 */
	private var masterLensShowGo = false
	/**
	 * Cleared by the ORIGINALITY and MASTER_LENS branches even when a check fails, but by FOLLOW
	 * only after its 4G check passes.
	 */
	private var hadDraw = false
	/**
	 * MASTER_LENS sets this to 1 and FOLLOW sets it to 0.
	 */
	private var gzType = -1

	// Handles the key chosen in the mode dialog, then closes the dialog.
	private fun onModeChosen(key: String?) {
		// Keys that match no branch, including null, fall through to the dismiss below.
		when (key) {
			"NORMAL" -> {
				editorToolChanged(Common.EditorTools.NONE)
				setMode(1)
			}
			"ORIGINALITY" -> {
				// The checks run in a fixed order: link, 4G unless in test mode, timelapse snap in
				// camera mode 0, gimbal, vertical shot; only the first failure shows a notice.
				if (!drone.airConnectionStatus.isAirConnection) {
					noticeTip(getString(R.string.disconnected),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					// If air4GData is null, the safe call gives null and !! throws a
					// NullPointerException, so this branch expects 4G data to be present.
					if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
						noticeTip(
							getString(R.string.agora_4g_no_feature_tip),
							AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						// Both conditions must hold: a timelapse snap mode with cameraMode 0
						// blocks the mode, while a timelapse snap mode with cameraMode 1 passes.
						if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
							drone.hCamera?.cameraMode!! == 0) {
							noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
								AnimMessage.SUGGEST_TYPE, 3000)
						} else {
							// TextUtils.isEmpty is also true for a null cloudVersion, so a missing
							// version blocks the mode just like a bad gimbal flag.
							if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
								noticeTip(getString(R.string.Fuc_notopen_gimbalerror),
									AnimMessage.SUGGEST_TYPE, 3000)
							} else {
								if (drone.hCamera.isVerShoot == 1) {
									// This notice stays up for 5000 ms, longer than the 3000 ms
									// used for the other notices.
									noticeTip(getString(R.string.Fuc_notopen_vershot), AnimMessage.SUGGEST_TYPE, 5000)
								} else {
									chooseOriginalMode(1)
								}
							}
						}
					}
				}
				hadDraw = false
			}
			"LINE" -> chooseLineMode()
			// The branch value comes from a call made at run time; if it ever equals a literal key
			// listed above, that earlier branch wins.
			H517Constant.getHelixCameraStr() -> chooseOriginalMode(2)
			"MASTER_LENS" -> {
				if (!drone.airConnectionStatus.isAirConnection) {
					noticeTip(getString(R.string.disconnected),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
						noticeTip(
							getString(R.string.agora_4g_no_feature_tip),
							AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
							drone.hCamera?.cameraMode!! == 0) {
							noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
								AnimMessage.SUGGEST_TYPE, 3000)
						} else {
							if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
								noticeTip(getString(R.string.Fuc_notopen_gimbalerror),
									AnimMessage.SUGGEST_TYPE, 3000)
							} else {

								if (drone.hCamera.isVerShoot == 1) {
									noticeTip(getString(R.string.Fuc_notopen_vershot), AnimMessage.SUGGEST_TYPE, 5000)
								} else {
									// The SD card request goes out before checkCanLineMode is
									// asked, so it is sent even when that check then fails.
									drone.sendMsgAPIH517A.sendSDCardRequestd()
									if (hpresenter.checkCanLineMode()) {
										// Strict less-than: an altitude of 4.9 is rejected and 5.0
										// goes on.
										if (drone.airBaseParameters.getAltitude() < 5f) {
											noticeTip(getString(R.string.gz_low_heigt_error_one),
												AnimMessage.SUGGEST_TYPE, 3000)
										} else if (drone.airMode.isRecord) {
											noticeTip(getString(R.string.full_scenery_tips4),
												AnimMessage.SUGGEST_TYPE, 3000)
										} else {
											// This notice does not stop the flow; the dialog, the
											// state updates and the prepare call below still run
											// without an SD card.
											if (!AirType.isStoragePlaneType(drone)
												&& !drone.sdCardStatus.isSdcardStatus) {
												noticeTip(getString(R.string.hbs_sdcard_absence),
													AnimMessage.SUGGEST_TYPE, 3000)
											}
											// The recording-mode request is sent only when the
											// camera is in mode 0; in any other camera mode it is
											// skipped.
											if(drone.hCamera.getCameraMode() == 0) {
												drone.sendMsgAPIH517A.sendRecordingMode(12)
											}
											showTipMasterLensDialog()
											H517Constant.obtModeSwitchRxTime()
											originalityType = 30
											gzType = 1
											masterLensShowGo = false
											// Ends the MASTER_LENS setup by asking the presenter
											// for the PREPARE step of the great-master-lens mode,
											// passing zero for the remaining numeric arguments.
											hpresenter.detectOption(H517Constant.DetectOption.PREPARE.value,
												AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
												0f, 0f, 0)
										}
									}

								}
							}
						}

					}
				}
				hadDraw = false
			}
			"DELAYCAM" -> {
				// In normal use the link must be up first; developer mode or developer test skips
				// that check.
				if (!isDeveloperMode && !isDeveloperTest) {
					if (!drone.airConnectionStatus.isAirConnection) {
						noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
								drone.hCamera?.cameraMode!! == 0) {
							noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
									AnimMessage.SUGGEST_TYPE, 3000)
						} else {
							chooseDelayCamMode()
						}
					}
				} else {
					if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
							drone.hCamera?.cameraMode!! == 0) {
						noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
								AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						chooseDelayCamMode()
					}
				}
			}
			"FULLSCENERY" -> {
				chooseFullScreenPicMode()
			}
			"SURROUND" -> {
				editorToolChanged(Common.EditorTools.NONE)
				// Set before setMode, so the mode switch runs with the flag already true.
				TypeCommon.sendPhoneLat = true
				// The preference defaults to false; for example, a plane type without surround
				// support and no stored flag goes to setMode(4).
				if(AirType.isSurroundTypePlaneType(drone) ||
					PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)) {
					setMode(15)
				} else {
					setMode(4)
				}
			}
			"WAYPOINT" -> {
				// Waypoint and follow modes check only the 4G gate, not the air-link status.
				if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
					noticeTip(
						getString(R.string.agora_4g_no_feature_tip),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					editorToolChanged(Common.EditorTools.NONE)
					setMode(10)
				}
			}
			"FOLLOW" -> {
				if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
					noticeTip(
						getString(R.string.agora_4g_no_feature_tip),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					TypeCommon.sendPhoneLat = true
					editorToolChanged(Common.EditorTools.NONE)
					gzType = 0
					setMode(11)
					hadDraw = false
				}
			}
			"RANGE_MOD" -> {
				editorToolChanged(Common.EditorTools.NONE)
				setMode(16)
			}
		}
		// Runs after every branch, so the dialog closes whether the mode started or a notice was
		// shown.
		modeChooseDialog?.dismiss()
	}

}
