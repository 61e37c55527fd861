/*
 * Connects the screen to the tracking, creative flight mode and return commands of the aircraft.
 * Most actions go to the presenter (hpresenter) or to the VS fragment. Local fields such as
 * originalityType, the *Running flags, gzType and isLost record which mode is active.
 * choosePicFollow decides whether to show the guide or call goImageFollow, which starts detection
 * and then enables finger drawing. startOrStopDetectionMode(false) clears that state again. drone,
 * app and hpresenter are lateinit and must be set before any of these methods run.
 */
package com.alretra.drone.h717A

import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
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
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import java.util.ArrayList

/**
 * The class implements many listener interfaces, so fragments and custom views all call back into
 * this one object. Because of this, mode state lives in fields here and is not passed between
 * callbacks.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
	private var modeFragment: ModeFragment? = null
	private var h717VSFragment: H717VSFragment? = null
	private lateinit var hpresenter: H717APresenter

	/**
	 * Starts at 50, so the first sendSwichVideoSize(0) differs from it and is sent. A request for
	 * 50 before any change is dropped as a duplicate.
	 */
	private var autoVideoSize = 50

	private var isDetectionMode: Boolean = false //是否是跟踪模式
	/**
	 * goImageFollow calls presenter.switchPlay only when this is 1.
	 */
	private var windowsTag = 0
	/**
	 * Picks the branch in the stop path that clears a running flag. Values 11, 17, 18, 19, 20, 21,
	 * 22 and 30 each have a branch, and any other value clears nothing.
	 */
	private var originalityType = 0 //原创模式类型

	var videoFragment: VideoFragment? = null

	lateinit var drone: AlretraDrone
	private lateinit var app: AlretraDroneApplication

	/**
	 * Read from preferences only in test mode, with a default of 100. Otherwise it stays 0.
	 */
	private var maxDetectLimixTExit = 0 //最大跟踪时长
	/**
	 * Gates sendSwichVideoSize and the non-VS path of backToAlternatePoint.
	 */
	private var airIsConnection = false

	//-----------------原创模式开启关闭------------------//
	private var ellipseRunning //绕拍
			 = false
	private var masterLensRunning //大师镜头
			 = false
	private var roketRunning
			 = false
	private var goAwayRunning //离我而去
			 = false
	private var fullSceneryVideoRunning // 全景视频
			 = false
	private var driftRunning // 漫游模式
			 = false
	private var delayDigicamRunning // 延时拍摄
			 = false
	var detectRunningV2 // 新增的打开跟踪
			: Boolean = false

	private var showStepTwo = false //显示第二步通信跟踪

	private val checkLostHandler = Handler() //检测丢失处理类

	private var screenHeight = 0
	private var screenWidth = 0
	var widthT = 0f

	var detect96Width = 0
	var detect96WidthPark = 0

	/**
	 * Chooses which draw view gets its status reset when detection stops: 0 resets the finger view
	 * and 1 resets the creativity view.
	 */
	private var gzType = 0 //天空广义类 0是手指天空跟踪 1是广义天空跟踪

	var screenWidth96 = 0

	private var gzDeveloperMode = false //开发者模式

	private var isPicGZRuning = false //开启图像跟踪

	/**
	 * Marks that the lost warning has already been given. This way the tip and the delayed
	 * lostRunnable fire once per loss, not on every repeated status 3.
	 */
	private var isLost = false

	var vibrate = false

	internal var backStr: String

	var positons: ArrayList<TargetPositionV2>

	/**
	 * In the VS view the fragment handles everything. Otherwise the command needs a connection and
	 * running motors. Each failed check shows a 3 second suggestion tip instead of sending, and
	 * only then is presenter.backToAlternatePoint(2) called.
	 */
	override fun backToAlternatePoint() {
		if (is717VsView()) {
			h717VSFragment?.backToAlternatePoint()
		} else {
			if (airIsConnection) {
				if (!drone.airHeartBeat.isMotorRunning()) {
					val str = getString(R.string.alretra_501_open_fly)
					noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					hpresenter.backToAlternatePoint(2)
				}
			} else {
				val str = getString(R.string.disconnected)
				noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
			}
		}
	}

	override fun twForbidAreaTip(msg: String) {
		noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
	}

	/**
	 * Uses findViewById, so the layout with these three views must already be set. Otherwise the
	 * lookups fail before the listeners are attached.
	 */
	private fun initDetection() {
		// 初始化各个参数
		gzDeveloperMode = PreferencesUtils.getInstance()
			.getBoolean(Constants.SHOW_DETECTION_TEST, false)
		// The maximum tracking time is taken from preferences only when test mode is on.
		if (isTestMode()) {
			maxDetectLimixTExit =
				PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
		}
		initDetectionSO()
		findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setFingerDrawListener(this)
		findViewById<CreativityDrawView>(R.id.creativityDrawView).setCreativityDrawListener(this)
		findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).setOnModeListener(this)
	}

	private fun initDetectionSO() {
		FileUtils.copySo(this)
	}

	private var lostHandler: Handler
	private var lostRunnable: Runnable

	/**
	 * Decides whether image follow starts at once or shows the guide first. Example: the
	 * SHOW_IMAG_FOLLOW preference is false, originalityType is 0 and the aircraft is not image
	 * wrapping, so isPicGZRuning is set and showImageFollowMe runs. Any of those conditions being
	 * true goes straight to goImageFollow.
	 */
	override fun choosePicFollow() {
		//--------原创模式关闭图像跟踪----------//
		if (originalityType == 19 || originalityType == 11 || originalityType == 20 || originalityType == 30 || originalityType == 22 || originalityType == 17) {
			if (drone.airMode.isImageWrapping()) {
				val str = getString(R.string.zino_gz_tips1)
				commNiticeMessage(str, AnimMessage.SUGGEST_TYPE, 5000)
			}
		}
		if (PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)) {
			goImageFollow()
		} else {
			//--------原创模式关闭图像跟踪----------//
			if (originalityType == 19 || originalityType == 11 || originalityType == 20 || originalityType == 30 || originalityType == 22 || originalityType == 17) {
				goImageFollow()
			} else if (drone.airMode.isImageWrapping()) {
				goImageFollow()
			} else {
				//显示引导页
				isPicGZRuning = true
				showImageFollowMe()
			}
		}
	}

	/**
	 * The order matters: the player switch comes first when windowsTag is 1, then detection
	 * starts, then finger drawing is enabled.
	 */
	fun goImageFollow() {
		if (windowsTag == 1) {
			hpresenter.switchPlay()
		}
		startOrStopDetectionMode(true)
		startFingerDraw()
		isPicGZRuning = true
	}

	var privTimeTask = 0L
	/**
	 * Skipped while disconnected, and deduplicated against autoVideoSize. Example: autoVideoSize
	 * is 50, so a call with 0 is sent and stored, and a second call with 0 sends nothing. A call
	 * made while disconnected leaves autoVideoSize unchanged, so it can be sent later.
	 */
	fun sendSwichVideoSize(size: Int) {
		if (!airIsConnection) return
		if (autoVideoSize != size) {
			autoVideoSize = size
			LogX.e("设置码流大小：$size")
			drone.sendMsgAPIH517A.sendSwichVideoSize(size)
		}
	}

	/**
	 * Status 3 sets isLost. The warning and the 5 second lostRunnable are posted only on the
	 * change into 3, and only when H517Constant.isCloseRefresh() is true. Any other status clears
	 * isLost. The creativity view always receives the status.
	 */
	private fun setCreativityStatus(status: Int) {
		if (status == 3) {
			if (!isLost && H517Constant.isCloseRefresh()) {
				val h_gz_error_1 = getString(R.string.h_gz_error_1)
				noticeTip(h_gz_error_1, AnimMessage.WARNING_TYPE, 5000)
				//回调
				lostHandler.postDelayed(lostRunnable, 5000)
			}
			isLost = true
		} else {
			isLost = false
		}
		findViewById<CreativityDrawView>(R.id.creativityDrawView).setDetectStatus(status)
	}

	/**
	 * Same lost handling as setCreativityStatus. The status also goes to the follow mode selector
	 * together with the drone.
	 */
	private fun setFingerDetectStatus(status: Int) {
		if (status == 3) {
			if (!isLost && H517Constant.isCloseRefresh()) {
				val h_gz_error_1 = getString(R.string.h_gz_error_1)
				noticeTip(h_gz_error_1, AnimMessage.WARNING_TYPE, 5000)
				lostHandler.postDelayed(lostRunnable, 5000)
			}
			isLost = true
		} else {
			isLost = false
		}
		findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setDetectStatus(status)
		findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).setDetectStatus(drone, status)
	}

	/**
	 * The aircraft parameters and the presenter are updated first, even in the VS view. type 1
	 * suppresses the commands sent to the aircraft but still clears local flags and records user
	 * actions. Example: originalityType 19, ellipseRunning true, type 1: no QUIT is sent,
	 * UA_ELLIPSE_FINISH is recorded and ellipseRunning becomes false.
	 */
	override fun startOrStopDetectionMode(status: Boolean, type: Int) {
		app.drone.airBaseParameters.setDetectioning(status)
		hpresenter.startOrStopDetectionMode(status)
		if (is717VsView()) {
			h717VSFragment?.startOrStopDetectionMode(status, type)
		} else {
			isDetectionMode = status
			modeFragment?.detectionMode(status)
			// Cancels a pending lostRunnable so a timeout from the earlier session does not fire
			// after a start or stop.
			lostHandler.removeCallbacksAndMessages(null) //清除目标丢失的计数
			if (status) {
			} else {
				// The debug tip appears only in test mode, for type other than 1, with the
				// DETECT_LOG preference on. Utils.isFastClick is checked with a 2 second window
				// under this key, so rapid repeated stops do not stack tips.
				if (isTestMode() && type != 1) {
					if (!Utils.isFastClick("startOrStopDetectionMode", 2000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
						noticeTip(
							"退出跟踪状态 type：$type",
							AnimMessage.SUGGEST_TYPE,
							2000
						)
					}
				}
				checkLostHandler.removeCallbacksAndMessages(null)
				if (gzType == 0) {
					setFingerDetectStatus(0)
				} else if (gzType == 1) {
					setCreativityStatus(0)
				}
				showStepTwo = false
				// Sends size 0. sendSwichVideoSize drops it if 0 is already current or the link is
				// down.
				sendSwichVideoSize(0)
				removeOriginalityFrag(1)
				videoFragment?.stopThread()
				// Each branch acts only when its running flag is true, so a repeated stop does not
				// resend QUIT or record the finish action twice.
				when (originalityType) {
					11 -> {
						if (roketRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_ROKET_FINISH.getValue())
							roketRunning = false
						}
					}
					17 -> {
						if (delayDigicamRunning) {
							if (type != 1) {
								hpresenter.stopDelayMode()
							}
							H517Constant.setCUserAction(H517Constant.UserAction.Close_Delay_Photography_image.getValue())
							delayDigicamRunning = false
						}
					}
					18 -> {
						if (fullSceneryVideoRunning) {
							if (type != 1) {
								hpresenter.sendFullSceneryStop()
							}
							fullSceneryVideoRunning = false
						}
					}
					19 -> {
						if (ellipseRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_ELLIPSE_FINISH.getValue())
							ellipseRunning = false
						}
					}
					20 -> {
						if (goAwayRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_GOAWAY_FINISH.getValue())
							goAwayRunning = false
						}
					}
					21 -> {
						if (detectRunningV2) {
							if (type != 1) {
								// Unlike the other branches, the last argument here is
								// getDetectMode() and not 0.
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.DETECT_SEND.getValue().toShort(),
									0f,
									0f,
									getDetectMode()
								)
							}
							// While the current air mode is 4, no user action is recorded.
							if (drone.airMode.getAirCurrentMode() == 4) {
								//模式4时不记录用户操作
							} else {
								H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerImageFollow.getValue())
							}
							detectRunningV2 = false
						}
					}
					30 -> {
						if (masterLensRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_CLOSE_MASTER_LENS.getValue())
							masterLensRunning = false
						}
					}
					22 -> {
						if (driftRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_DRIFT_DIGICAM_FINISH.getValue())
							driftRunning = false
						}
					}
				}
				// When the presenter reports auto parking, parking is stopped first and
				// quickParkMode is called after that.
				if (hpresenter.isAutoParking()) {
					stopPark()
					quickParkMode()
				}
			}
		}
	}

	/**
	 * 开启跟踪的点击事件
	 */
	private fun startFingerDraw() {
		// The video thread is stopped before drawing is enabled. With gzType 0 and DETECT_LOG on,
		// the finger view is centred on the screen, e.g. 1920x1080 gives (960, 540).
		videoFragment?.stopThread()
		if (gzType == 0) {
			if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
				findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setCenter(screenWidth / 2, screenHeight / 2)
			}
		}
		fingerDrawEnableAndClean(
			1,
			true
		)
	}
}
