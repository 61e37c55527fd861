/*
 * Runs the landscape flight screen for one drone family, sending notices, grid lines and map
 * switching either to an embedded H717VSFragment or to this activity's own layout, depending on
 * is717VsView(). The presenter handles drawer, play-switch and setup requests, and the AlretraDrone
 * supplies the current flight mode. Private companion functions take the activity as owner and
 * serve as its click and layout handlers. onViewReady must run once layout is done: it sizes the
 * camera view, reads the aircraft name, picks one startup tip and creates the notice manager that
 * non-VS notices depend on.
 */
package com.alretra.drone.h717A

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalio.dialog.OpenAudioDialog

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
        MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
        VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
        RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Late-initialised; onDrawerClick, onMapChangeClick and onViewReady all call it, so it must be
     * assigned before any of those handlers can fire.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * 无人机 当前无人机管理类
     */
    internal lateinit var drone: AlretraDrone
    /**
     * Created on the first permission grant in setLiveOpt and reused on later grants, so setinit()
     * runs again on the same instance each time.
     */
    var dialogs: OpenAudioDialog? = null
    private var airName = ""

    /**
     * Flight-mode code checked by the tip filter in both commNiticeMessage overloads; the click
     * handler reads the flags below together with drone.airMode.airCurrentMode.
     */
    private var originalityType = 0
    private var isDetectionMode = false
    private var isOnRadarView = false
    private var masterLensRunning = false
    private var goAwayRunning = false
    private var driftRunning = false
    private var globalHorShow = false
    /**
     * Set from AirName.optAirNameText's return value in onViewReady.
     */
    private var detectLimitHeight = 0

    private var gestureMapFragment: H501MGestureMapFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    /**
     * Stays null until onViewReady, so a non-VS notice sent earlier reaches no manager because of
     * the safe calls.
     */
    private var noticeAnimationManager: NoticeAnimationManager? = null
    /**
     * Returns false, so touches on the container are never consumed and still reach the views
     * beneath it.
     */
    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    /**
     * Asks for the audio permissions first. Only after a grant is the dialog built or reused, then
     * initialised and shown. A denial opens the go-to-settings dialog instead.
     */
    override fun setLiveOpt() {
        PermissionReq.with(this).permissions(*audioPermissions).result(object :
                ResultListener() {
            override fun onGranted() {
                if (dialogs == null) {
                    dialogs = OpenAudioDialog(h717AActivity)
                }
                dialogs!!.setinit()
                dialogs!!.show()
            }

            override fun onDenied() {
                PermissionUtil.showGoSetDialog(h717AActivity as Activity, 7)
            }
        }).request()
    }

    /**
     * A stored grid setting of 1 gives the plain grid, and any other value, 0 included, gives the
     * grid with diagonals. This means showing always shows a grid here, while setGridLine below
     * hides it for 0. The VS fragment is told of both show and hide.
     */
    override fun isShowGridLine(isShow: Boolean) {
        if (isShow) {
            // 网格线
            if (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0) == 1) {
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)) }
            } else {
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_line_plus_diagonal)) }
            }
            findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.VISIBLE }
            // The top view is refreshed only in the activity's own layout, because the VS fragment
            // draws its own.
            if(!is717VsView()){
                initTopView()
            }
        } else {
            findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.GONE }
        }
        if (is717VsView()) {
            h717VSFragment?.isShowGridLine(isShow)
        }
    }

    /**
     * Unlike isShowGridLine, a stored value of 0 always hides the grid whatever isTopTop is. For
     * example, setting 2 with isTopTop true shows the diagonal grid, and setting 1 with isTopTop
     * false hides it.
     */
    private fun setGridLine(isTopTop: Boolean) {
        val socketSetting: Int = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        if (socketSetting != 0) {
            if (isTopTop) {
                // 网格线
                if (socketSetting == 1) {
                    findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)) }
                } else {
                    findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_line_plus_diagonal)) }
                }
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.VISIBLE }
                if(!is717VsView()){
                    initTopView()
                }
            } else {
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.GONE }
            }
        } else {
            findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.GONE }
        }
    }

    /**
     * Filters out one specific tip unless its mode and image-wrapping conditions hold, then routes
     * the message. The VS fragment gets it directly, while the own layout queues it on the notice
     * manager.
     */
    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            // Only shown in these modes while image wrapping is on
            if (originalityType != 19 && originalityType != 11 && originalityType != 20 && originalityType != 30
                    && originalityType != 22) {
                return
            }
            if (!drone.airMode.isImageWrapping) {
                return
            }
        }
        if (is717VsView()) {
            h717VSFragment?.noticeTip(tipContent, tipType, tipShowTime)
        } else {
            // Raises otherLay within the screen, then noticeLayout within otherLay. Both steps are
            // needed so the notice stack draws above the sibling views at each level.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<LinearLayout>(R.id.noitceLayout))
            noticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
        }
    }

    /**
     * Same routing as the three-argument overload, but it passes showState through. Its mode list
     * for the filtered tip does not include 30.
     */
    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            // Only shown in these modes while image wrapping is on
            if (originalityType != 19 && originalityType != 11 && originalityType != 20 && originalityType != 22) {
                return
            }
            if (!drone.airMode.isImageWrapping) {
                return
            }
        }
        if (is717VsView()) {
            h717VSFragment?.noticeTipLongTime(tipContent, tipType, tipShowTime, showState)
        } else {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<LinearLayout>(R.id.noitceLayout))
            noticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10, showState))
        }
    }

    /**
     * Routing depends on is717VsView() when this is called, not when the message was added.
     */
    override fun removeNiticeMessage(animMessage: AnimMessage) {
        if (is717VsView()) {
            h717VSFragment?.removeNiticeMessage(animMessage)
        } else {
            noticeAnimationManager?.removeView(animMessage)
        }
    }

    override fun showStudy(show: Boolean) {
        if (show) {
            findViewById<PercentFrameLayout>(R.id.alretraFirstShowBg)?.let { it.visibility = View.VISIBLE }
            addStudyFragment()
        } else {
            findViewById<PercentFrameLayout>(R.id.alretraFirstShowBg)?.let { it.visibility = View.GONE }
            // Once the study overlay closes, the GPS tips follow.
            removerStudyFragment()
            openGPSTips()
        }
    }

    // Click and layout callbacks set up by initView
    companion object {
        @JvmStatic
        private fun onDrawerClick(owner: H717AActivity, view: View) {
            // The presenter decides whether the drawer opens.
            owner.hpresenter.isOpenDrawer()
        }

        /**
         * Handled in priority order. A "show" tag ignores the click, radar view switches back, and
         * a non-V2 detection mode shows a tip and stops. While globalHorShow is set nothing
         * happens. Otherwise drift, go-away and master-lens are each blocked by their running flag
         * or their mode code. For example, driftRunning false with airCurrentMode 22 still gives
         * the drift tip, and only when every check passes does the presenter switch play.
         */
        @JvmStatic
        private fun onMapChangeClick(owner: H717AActivity, view: View) {
            if (owner.findViewById<ImageView>(R.id.thumbnailMapChange).tag == "show") {
                return
            }
            if (owner.isOnRadarView) {
                owner.change2RadarView()
            } else {
                if (!AirType.isDetectV2(owner.drone) && owner.isDetectionMode) {
                    // Even here the master-lens state picks which of the two tips is shown.
                    if (!owner.masterLensRunning && owner.drone.airMode.airCurrentMode != 30) {
                        owner.noticeTip(owner.getString(R.string.h_detectioning_mode), AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        owner.noticeTip(owner.getString(R.string.originality_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    return
                } else {
                    if (!owner.globalHorShow) {
                        if (!owner.driftRunning && owner.drone.airMode.airCurrentMode != 22) {
                            if (!owner.goAwayRunning && owner.drone.airMode.airCurrentMode != 20) {
                                // 大师镜头
                                if (!owner.masterLensRunning && owner.drone.airMode.airCurrentMode != 30) {
                                    owner.hpresenter.switchPlay()
                                } else {
                                    owner.noticeTip(owner.getString(R.string.originality_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                            } else {
                                owner.noticeTip(owner.getString(R.string.originality_tip1), AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        } else {
                            owner.noticeTip(owner.getString(R.string.track_notswitchmapmodeindrift), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                    return
                }
            }
        }

        /**
         * The image's tag holds the toggle state. A null tag means the small state, so a click
         * sets the tag to true and passes 2. Any non-null tag resets it to null and passes 1.
         */
        @JvmStatic
        private fun onRadarEnlargeClick(owner: H717AActivity, view: View) {
            if (owner.findViewById<ImageView>(R.id.radarChangeMap).tag == null) {
                owner.findViewById<ImageView>(R.id.radarChangeMap).setImageResource(R.drawable.radar_shrink_new)
                owner.findViewById<ImageView>(R.id.radarChangeMap).tag = true
                owner.gestureMapFragment?.radarChangeMap(2)
            } else {
                owner.findViewById<ImageView>(R.id.radarChangeMap).setImageResource(R.drawable.radar_enlarge_new)
                owner.findViewById<ImageView>(R.id.radarChangeMap).tag = null
                owner.gestureMapFragment?.radarChangeMap(1)
            }
        }

        /**
         * Both map-select views share one handler.
         */
        @JvmStatic
        private fun onMapSelectFirst(owner: H717AActivity, view: View) {
            owner.selectMapChange()
        }

        @JvmStatic
        private fun onMapSelectSecond(owner: H717AActivity, view: View) {
            owner.selectMapChange()
        }

        @JvmStatic
        private fun onViewReady(owner: H717AActivity) {
            // Width and height are only non-zero after rootView has been measured, which is why
            // this runs from a layout callback and not at creation.
            owner.setCameraDefult(owner.findViewById<PercentFrameLayout>(R.id.rootView).width, owner.findViewById<PercentFrameLayout>(R.id.rootView).height)
            owner.hpresenter.switchPlay()
            owner.findViewById<PercentRelativeLayout>(R.id.container).setOnTouchListener(owner.onTouchListener)
            // The select mode is saved into airName before the model name on the same parameters
            // object is overwritten on the next line.
            owner.airName = owner.drone.airBaseParameters.airSelectMode
            owner.drone.airBaseParameters?.setModelName("")
            owner.findViewById<AppCompatTextView>(R.id.airNameText).alpha = 0.7f
            owner.detectLimitHeight = AirName.optAirNameText(owner.activity, owner.drone, owner.findViewById<AppCompatTextView>(R.id.airNameText))
            if (Constants.isForeign()) {
                owner.showPromptTips()
            } else {
                owner.findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
            }

            // Only one startup tip is shown. The not-open tip comes first, then the temporary
            // no-fly preference, and otherwise the Wi-Fi/Bluetooth tip. Test mode skips the first
            // two.
            if (owner.isTipAirNotOpen() && !owner.isTestMode()) {
                owner.showNotOpenTips()
            } else if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEMPORARY_NOFLY", false) && !owner.isTestMode()) {
                owner.showTemporaryNoflyTips()
            } else {
                owner.showWifiAndBluetoothTips()
            }
            owner.hpresenter.setupView()
            // The notice manager is bound here to noticeLayout, the same container that
            // commNiticeMessage brings to the front.
            owner.noticeAnimationManager = NoticeAnimationManager.getInstance(owner as Activity)
            owner.noticeAnimationManager?.addGiftContainer(owner.findViewById<LinearLayout>(R.id.noitceLayout))
            owner.initTest()
            owner.initMouseView()
        }
    }
}
