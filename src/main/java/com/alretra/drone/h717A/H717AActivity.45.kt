/*
 * Hosts the H717A flight screen as an activity that implements many fragment and view listener
 * interfaces. Two inner handlers run on the main looper and turn background messages into view
 * updates. The park handler places the landing-pad tag on the parking overlay and shows or hides
 * it based on the presenter's auto-park state. The detection handler refreshes detection drawing,
 * and in test mode writes throttled timing logs. It also raises a periodic warning when the
 * averaged surface time passes its limit while detection is active.
 */
package com.alretra.drone.h717A

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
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
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, 
        H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, BaseRightFragment.RightOptionListener, ModeFragment.ModeListener, H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        GoogleMapFragment.GoogleMapFragmentListener, BaseHeadFragment.HeadDataListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, 
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
        CameraSetBaseFragment.CameraSetListener,
        CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Must be assigned before a PARK_WHAT_1 message is handled, because that branch passes it to
     * AirType; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone
    private var h717VSFragment: H717VSFragment? = null
    private var debugFragment: DebugFragment? = null
    /**
     * Must be initialised before PARK_WHAT_2 arrives, since that branch asks it whether auto
     * parking is active.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * Together with hadDraw, gates the DETETION_WHAT_2 warning: both must be true for noticeTip to
     * fire.
     */
    private var isDetectionMode:Boolean = false
    private var hadDraw:Boolean = false
    /**
     * This value and the three fields after it are passed unchanged into debugFragment.detectLog
     * when a DETETION_WHAT_1 message is handled.
     */
    private var dealTime = 0L
    private var pjDetectTime = 0L
    private var overCountExt = 0
    private var overCountTip = 0

    /**
     * Read here only to build the on-screen text for the parking debug log.
     */
    private var playHeight= 0
    private var playWidth= 0
    /**
     * Holds the average that pinjun2 updates from DETETION_WHAT_2 payloads, and is compared
     * against maxDetectSurfaceLimixT.
     */
    private var pjSurfaceTime2 = 0L
    private var maxDetectSurfaceLimixT:Int = 0

    /**
     * The message is ignored once the referenced activity has been collected, and nothing is done
     * for any what outside PARK_WHAT_1..3.
     */
    inner class MyparkHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            //更新视图
            if (null != mActivityReference.get()) {
                when(msg.what){
                    H517Constant.PARK_WHAT_1->{
                        if(isTestMode()){
                            if(PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)){
                                if(!Utils.isFastClick("detectLog6",1000)){
                                    // The String cast happens only inside the logging branch, so a
                                    // non-String payload fails only when test mode and DETECT_LOG
                                    // are both on.
                                    val fdata = msg.obj as String
                                    val fdataMsg = "停机坪返回的数据： position:$fdata"
                                    val viewMsg = "屏幕显示的数据： w:${playWidth} h:${playHeight}  tagX:${this@H717AActivity.getTagX()}  tagY:${this@H717AActivity.getTagY()} radius:${this@H717AActivity.getTagRadius()} "
                                    // Sends the log to the VS fragment or the debug fragment; if
                                    // the chosen fragment is null, the safe call leaves the log
                                    // unwritten.
                                    if(is717VsView()){
                                        this@H717AActivity.h717VSFragment?.setVSFParkHandler(fdataMsg,viewMsg)
                                    }else{
                                        this@H717AActivity.debugFragment?.detectLog6("${fdataMsg}\n${viewMsg}")
                                    }
                                }
                            }
                        }
                        // The tag is drawn only for a positive X. For the listed air types, the
                        // stored X is first shifted by getDetect96Width() and written back: with
                        // tagX 100 and a width w, the tag is placed at 100+w.
                        if(this@H717AActivity.getTagX()>0){
                            if (AirType.is717CKor817Cor717CPType(drone)) {
                                this@H717AActivity.setTagX(this@H717AActivity.getTagX()+getDetect96Width())
                            }
                            this@H717AActivity.findViewById<ParkingControlView>(R.id.parkingLay).setTagPosition(
                                    this@H717AActivity.getTagX(), this@H717AActivity.getTagY(), this@H717AActivity.getTagRadius())
                        }
                    }
                    // Syncs overlay visibility with the presenter. It is visible while auto
                    // parking and gone otherwise, and each check avoids setting a state the view
                    // already has.
                    H517Constant.PARK_WHAT_2->{
                        if (hpresenter.isAutoParking()) {
                            if (this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility == View.GONE) {
                                this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility = View.VISIBLE
                            }
                        }else{
                            if (this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility != View.GONE) {
                                this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility = View.GONE
                            }
                        }
                    }
                    // Hides the parking overlay unconditionally, regardless of presenter state.
                    H517Constant.PARK_WHAT_3->{
                        if (this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility != View.GONE) {
                            this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles detection messages on the main thread, skipping them once the referenced activity
     * has been collected.
     */
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            //更新视图
            if (null != mActivityReference.get()) {
                when(msg.what){
                    H517Constant.DETETION_WHAT_1->{
                        if(isTestMode()){
                            if(PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)){
                                // The cast expects a HandlerResult payload for DETETION_WHAT_1;
                                // any other type throws ClassCastException here.
                                val result = msg.obj as HandlerResult
                                // Each log line uses its own isFastClick key, so detectLog3 and
                                // detectLog2 are throttled independently at a 1000 interval.
                                if(!Utils.isFastClick("detectLog3",1000)) {
                                    this@H717AActivity.debugFragment?.detectLog3(result.result_a)
                                }
                                if(!Utils.isFastClick("detectLog2",1000)) {
                                    this@H717AActivity.debugFragment?.detectLog2(result.result_b)
                                }
                            }
                        }

                        // Runs on every DETETION_WHAT_1 message, independent of test mode or log
                        // settings. It sits between the raw-result logs and the timing log.
                        this@H717AActivity.dealDetectionPosition() //更新视图
                        if(isTestMode()){
                            if(!Utils.isFastClick("detectLog",1000)) {
                                if(PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)){
                                    this@H717AActivity.debugFragment?.detectLog(dealTime,pjDetectTime,
                                            getDealTime2Temp(),pjSurfaceTime2,(overCountExt),(overCountTip))
                                }
                            }
                        }
                    }
                    H517Constant.DETETION_WHAT_2->{
                        // The payload must be a Long, and it is fed into pinjun2 before the
                        // threshold test below reads pjSurfaceTime2.
                        pinjun2(msg.obj as Long)
                        // Warns only when the average is at least the limit plus one and below
                        // 1000. For example, with maxDetectSurfaceLimixT 0, averages from 1 to 999
                        // qualify, while 1000 or more never warn.
                        if(maxDetectSurfaceLimixT+1 <=pjSurfaceTime2 && pjSurfaceTime2 < 1000 && isDetectionMode){
                            if(hadDraw){
                                if(!Utils.isCheckGZFastTips(10*1000)) { //10秒提示一次
                                    // Shows the detection_error_1 text as a warning for 5000 ms,
                                    // only after something has been drawn (hadDraw).
                                    noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE, 5000)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
