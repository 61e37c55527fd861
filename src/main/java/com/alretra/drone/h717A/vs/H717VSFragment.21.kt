/*
 * Turns the rectangles and taps a user draws over the live video into detection targets for a
 * VSFOptionListener, and runs a draggable, tap-to-open debug log overlay. Each draw-over callback
 * picks one of two paths by AirType.isDetectV2(drone): the V2 path builds a TargetPositionV2 and
 * converts it with DetectUtils.phone2PicPositionVS, while the other path scales and clamps the
 * corners itself and calls videoDetectInit. Both paths read the screen size, play size and offset
 * fields, which must be filled before any drawing callback runs. Both also finish by resetting the
 * lost-target state and rescheduling the check on checkLostHandler. Log text reaches the UI
 * through messages sent to mVSFDetectHandler and mMyDetetionHandler.
 */
package com.alretra.drone.h717A.vs

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.widget.FrameLayout
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.bean.VideoInfoBean
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

// Video screen fragment of the H717: handles touch-drawn detection frames, converts them
// to picture space for the detector, and drives the draggable debug log overlay.
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Set when the user cancels a target in fingerCancel, and cleared again whenever a new box is
     * drawn or a tap is sent.
     */
    private var clickCancel = false

    /**
     * Receives every detection result; all calls go through ?., so nothing is sent while it is
     * null.
     */
    private var listener: VSFOptionListener? = null

    /**
     * Either this or isDeveloperTest enables the detectLog4 and detectLog5 debug lines through
     * isTestMode.
     */
    private var isDeveloperMode = false

    private var debugFragment : DebugFragment? = null

    /**
     * Target of log(); it must be assigned before log() is called, because log() dereferences the
     * obtained Message with !!.
     */
    internal var mVSFDetectHandler: VSFDetectHandler? = null

    /**
     * Selects how fingerClickPosition handles a tap: 0 disables finger drawing and sends with mode
     * 0, and 1 disables creativity drawing and sends with mode 3. Any other value only resets the
     * lost-target state.
     */
    private var gzType = 0

    /**
     * Set true only when fingerDrawOver completes a finger-drawn box.
     */
    private var hadDraw = false

    /**
     * When true, each fingerDrawing callback asks the listener for optVideoFragment(0).
     */
    private var isGZing = false

    /**
     * Vertical offset subtracted from every touch y, so that coordinates start at the top of the
     * video instead of the screen; for example, a top of 150 with an offset of 96 becomes 54.
     */
    private var vsfDetect96Height = 0

    /**
     * Used only in the detectLog4 text.
     */
    private var vsfScreenHeight96 = 0

    /**
     * Screen pixels per video pixel on the non-V2 path, where every touch coordinate is divided by
     * it; with 2.0, a touch at x 800 maps to video x 400. A value of 0 would make each division
     * yield Infinity or NaN.
     */
    private var vsfScale = 0f

    /**
     * Screen width passed to phone2PicPositionVS on the V2 path.
     */
    private var vsfScreenWidth = 0

    private var vsfScreenHeight = 0

    /**
     * Video frame width: the non-V2 path clamps x into 0..playWidth-1, and both paths pass it to
     * the listener.
     */
    private var playWidth = 0

    /**
     * Video frame height: the non-V2 path clamps y into 0..playHeight-1.
     */
    private var playHeight = 0

    /**
     * Reset to 0 after every new target, just before the lost-target check is rescheduled.
     */
    var lostCount = 0

    private var isDeveloperTest = false

    /**
     * Both surface timers are zeroed only in fingerDrawOver, not after creativity boxes or taps.
     */
    private var totalSurfaceTime2 = 0L

    private var pjSurfaceTime2 = 0L


    /**
     * Time of ACTION_DOWN on the log overlay, used at ACTION_UP to tell a tap from a drag.
     */
    private var clickDeBugTime = 0L

    /**
     * Last raw pointer position; each ACTION_MOVE shifts the overlay by the difference from it and
     * then stores the new position.
     */
    private var lastDeBugX = 0

    private var lastDeBugY = 0

    /**
     * Only the value 19 changes behaviour: creativityDrawOver then passes tagType 1 to
     * videoDetectInit instead of 0.
     */
    private var originalityType = 1

    /**
     * Cleared by fingerCancel and set again whenever a new target is drawn or tapped.
     */
    private var canShowGo = true

    /**
     * Because it is lateinit, a draw callback that runs before it is assigned throws
     * UninitializedPropertyAccessException at the isDetectV2 check.
     */
    private lateinit var drone: AlretraDrone

    fun switchFollowMode() {
        fingerDrawEnableAndClean(107, false)
    }

    fun cancelFrameDrawView() {
        mVBind.vsfCreativityDrawView.setCancelFrame(true)
    }

    /**
     * Receives the released finger box in screen pixels that still include the top offset. Both
     * branches first disable finger drawing, so a second box cannot start while this one is being
     * sent.
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int,bottom: Int) {
        if (AirType.isDetectV2(drone)){
            fingerDrawEnable(false,1)
            // Corners stay in screen scale with only the top offset removed, and the target is
            // stamped with the current time.
            val tager =TargetPositionV2(
                left,
                (top - vsfDetect96Height),
                right,
                (bottom - vsfDetect96Height),
                System.currentTimeMillis()
            )
            // Scaling to picture coordinates is left to DetectUtils, which gets both the screen
            // and play sizes plus the offset.
            val picPositionX =  DetectUtils.phone2PicPositionVS(tager,vsfScreenWidth,vsfScreenHeight,playWidth,playHeight,
                vsfDetect96Height)

            // Custom flag 1 marks a drawn box, while fingerClickPosition sets 0 for a single tap.
            picPositionX.setCustom(1)
            // Finger boxes go out with mode 0, whereas creativityDrawOver uses mode 3.
            listener?.sendDetectPosition(picPositionX,playWidth,playHeight,0)
            if (isTestMode()){

            // Each debug line is sent only when isFastClick does not report a repeat within 1000
            // ms for its key and the DETECT_LOG preference is true.
            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                debugFragment?.detectLog4(message)
            }

            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val x1 = left //左角
                val y1 = top - vsfDetect96Height//顶角
                val x2 = right
                val y2 = bottom - vsfDetect96Height
                var message = "屏幕画框去黑边的坐标： x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                message = "$message\n图像识别的坐标：picP:$picPositionX"
                debugFragment?.detectLog5(message)
            }

        }}else{
            fingerDrawEnable(false,2)
            // An Int divided by a Float gives a Float, so x1..y2 stay fractional until they are
            // clamped. Example: with scale 2.0 and offset 96, left 100 gives 50.0 and top 50 gives
            // -23.0.
            val x1 = (left) / vsfScale//左角
            val y1 = (top - vsfDetect96Height) / vsfScale//顶角
            val x2 = (right) / vsfScale
            val y2 = (bottom - vsfDetect96Height) / vsfScale
            var ltX = 0
            var ltY = 0
            var rbX = 0
            var rbY = 0
            // Each corner is clamped into the frame: negatives become 0, values past the last
            // pixel become size-1, and the rest are truncated. For example, right 2000 at scale
            // 2.0 gives 1000.0, which becomes 959 when playWidth is 960.
            if (x1 < 0){
                ltX = 0
            }else{
                ltX = if (x1 > playWidth-1){
                    playWidth-1
                }else{
                    x1.toInt()
                }
            }
            if (y1 < 0){
                ltY = 0
            }else{
                ltY = if (y1 > playHeight-1){
                    playHeight-1
                }else{
                    y1.toInt()
                }
            }
            if (x2 < 0){
                rbX = 0
            }else{
                rbX = if (x2 > playWidth-1){
                    playWidth-1
                }else{
                    x2.toInt()
                }
            }
            if (y2 < 0){
                rbY = 0
            }else{
                rbY = if (y2 > playHeight-1){
                    playHeight-1
                }else{
                    y2.toInt()
                }
            }

            // Non-V2 finger boxes go out as clamped integer corners with tag type 0.
            listener?.videoDetectInit(ltX,ltY,rbX,rbY,0)

            if (isTestMode()){


                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                    debugFragment?.detectLog4(message)
                }

                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    var message = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                    message = "$message\n图像识别的坐标：x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                    debugFragment?.detectLog5(message)
                }
            }
        }

        // This reset is shared by every new target. Removing all callbacks first keeps exactly one
        // lost-target check pending, due 200 ms from now.
        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable,200)
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0
        hadDraw = true
    }

    override fun fingerDrawing() {
        if (isGZing){
            listener?.optVideoFragment(0)
        }
    }

    /**
     * A tap arrives already as a TargetPositionV2 and is sent without the screen-to-picture
     * conversion that drawn boxes go through. On a non-V2 drone nothing is sent, but drawing is
     * still disabled and the lost-target state is reset.
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {
        tag.setCustom(0)
        if (gzType == 0){
            fingerDrawEnable(false,2)
            if (AirType.isDetectV2(drone)){
                listener?.sendDetectPosition(tag,playWidth,playHeight,0)
            }

        }else if (gzType == 1){
            creativityDrawEnable(false,2)
            if (AirType.isDetectV2(drone)){
                listener?.sendDetectPosition(tag,playWidth,playHeight,3)
            }
        }
        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable,200)

    }

    /**
     * Shows the cancel notice for 5000 ms, re-enables finger drawing and tells the listener to
     * cancel with DETECT_SEND and zero coordinates. It does not touch checkLostHandler, so a check
     * already posted still runs.
     */
    override fun fingerCancel() {

        H517Constant.closeRefresh = false
        val message = getString(R.string.h_gz_error_6)
        noticeTip(message, AnimMessage.SUGGEST_TYPE,5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f,getDetectMode())

    }

    /**
     * Follows the same flow as fingerDrawOver for the creativity view, with three differences: it
     * hides the view's points first, sends V2 targets with mode 3, and takes the non-V2 tag type
     * from originalityType. It leaves hadDraw and the surface timers unchanged.
     */
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        mVBind.vsfCreativityDrawView.setPointShow(false)
        if (AirType.isDetectV2(drone)){
            creativityDrawEnable(false,1)
            val tager =TargetPositionV2(
                left,
                (top - vsfDetect96Height),
                right,
                (bottom - vsfDetect96Height),
                System.currentTimeMillis()
            )
            val picPositionX = DetectUtils.phone2PicPositionVS(tager,vsfScreenWidth,vsfScreenHeight,playWidth,playHeight,
                vsfDetect96Height)
            picPositionX.setCustom(1)
            listener?.sendDetectPosition(picPositionX,playWidth,playHeight,3)
            if (isTestMode()){

            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                debugFragment?.detectLog4(message)
            }

            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val x1 = left //左角
                val y1 = top - vsfDetect96Height//顶角
                val x2 = right
                val y2 = bottom - vsfDetect96Height
                var message = "屏幕画框的坐标： x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                message = "$message\n图像识别的坐标：picP:$picPositionX"
                debugFragment?.detectLog5(message)
            }

        }}else{
            creativityDrawEnable(false,2)
            val x = left / vsfScale
            val y = (top - vsfDetect96Height) / vsfScale
            val x2 = right / vsfScale
            val y2 = (bottom - vsfDetect96Height) / vsfScale
            var ltX = 0
            var ltY = 0
            var rbX = 0
            var rbY = 0
            if (x < 0){
                ltX = 0
            }else{
                ltX = if (x > playWidth-1){
                    playWidth-1
                }else{
                    x.toInt()
                }
            }
            if (y < 0){
                ltY = 0
            }else{
                ltY = if (y > playHeight-1){
                    playHeight-1
                }else{
                    y.toInt()
                }
            }
            if (x2 < 0){
                rbX = 0
            }else{
                rbX = if (x2 > playWidth-1){
                    playWidth-1
                }else{
                    x2.toInt()
                }
            }
            if (y2 < 0){
                rbY = 0
            }else{
                rbY = if (y2 > playHeight-1){
                    playHeight-1
                }else{
                    y2.toInt()
                }
            }
            // With the default originalityType of 1, tagType stays 0.
            var tagType = 0
            if (originalityType == 19 ){
                tagType = 1
            }
            listener?.videoDetectInit(ltX,ltY,rbX,rbY,tagType)
            if (isTestMode()){


                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                    debugFragment?.detectLog4(message)
                }

                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val message = "x:$x,y:$y,x2:$x2,y2:$y2"
                    val message2 = "left:$left,top:$top,right:$right,bottom:$bottom"
                    debugFragment?.detectLog5("$message\n$message2")
                }
            }

        }

        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable,200)

    }

    // Makes the log overlay draggable; a short tap opens the debug view
    private fun initMouseDeBugView(){

            // Bringing the container to the front keeps the overlay above the video views so it
            // receives touches.
            mVBind.showLogInfoLay.bringToFront()

        // The listener always returns true and so consumes every event; because of this, taps are
        // recognised by timing at ACTION_UP rather than by a click listener.
        mVBind.showLogInfo.setOnTouchListener { v, event ->

            if (v.id== R.id.showLogInfo){
                when(event.action){
                    MotionEvent.ACTION_DOWN->{

                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()

                        //记录一下按下的时间，再去做打开ji'lu详情处理
                        clickDeBugTime = System.currentTimeMillis()

                    }
                    // Example: with left 10, width 100 and dx -30, l becomes -20, which is pinned
                    // to 0 with r set to 100. The parent checks below pin the right and bottom
                    // edges inside showLogInfoLay the same way.
                    MotionEvent.ACTION_MOVE->{

                        val dx = event.rawX.toInt() - lastDeBugX
                        val dy = event.rawY.toInt() - lastDeBugY
                        var l = mVBind.showLogInfo.left + dx
                        var r = mVBind.showLogInfo.right + dx
                        var t = mVBind.showLogInfo.top + dy
                        var b = mVBind.showLogInfo.bottom + dy

                        if (l < 0) {
                            l = 0
                            r = mVBind.showLogInfo.width
                        }
                        if (t < 0) {
                            t = 0
                            b = mVBind.showLogInfo.height
                        }

                        val parentWidth = mVBind.showLogInfoLay.width
                        var parentHeight = mVBind.showLogInfoLay.height

                        if (r > parentWidth) {
                            r = parentWidth
                            l = parentWidth - mVBind.showLogInfo.width
                        }
                        if (b > parentHeight) {
                            b = parentHeight
                            t = parentHeight - mVBind.showLogInfo.height
                        }

                        // The new position is stored as left and top margins in fresh FrameLayout
                        // params sized to the current view.
                        val lp = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        lp.setMargins(l, t, 0, 0)

                         mVBind.showLogInfo.layoutParams = lp

                        // Storing the new raw point makes the next move relative to this one
                        // rather than to ACTION_DOWN.
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()

                    }

                    MotionEvent.ACTION_UP->{
                        // Re-applies the final left and top as margins, so the dropped position
                        // stays in the layout params.
                        val t = mVBind.showLogInfo.top
                        val l = mVBind.showLogInfo.left
                        val lp = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        lp.setMargins(l, t, 0, 0)
                        mVBind.showLogInfo.layoutParams = lp

                        // Only a press that lasts more than 30 ms and less than 300 ms opens the
                        // debug view.
                        if (System.currentTimeMillis() - clickDeBugTime >30 &&System.currentTimeMillis() - clickDeBugTime <300){
                            //打开设置详情
                            debugFragment?.showDebugView()
                        }

                    }


                }

            }
            true
        }
    }

    /**
     * Hands a log string to mVSFDetectHandler under H717_HEAD_WHAT_2, so it is processed on that
     * handler's looper.
     */
    fun log(log: String) {
            val obtainMessage = mVSFDetectHandler?.obtainMessage()
            obtainMessage!!.what = H517Constant.H717_HEAD_WHAT_2
            obtainMessage.obj = log
            mVSFDetectHandler?.sendMessage(obtainMessage)
    }

    fun setVideoLogData(videoInfo: VideoInfoBean){
        debugFragment?.setVideoInfo(videoInfo)
    }

    /**
     * Either developer flag enables the detection debug lines.
     */
    private fun isTestMode() = isDeveloperMode||isDeveloperTest

    private var mMyDetetionHandler: MyHandlerDetectin? = null

    /**
     * Uses the same pattern as log(), but sends a Long time value under DETETION_WHAT_2 to
     * mMyDetetionHandler, which must be non-null or the !! throws.
     */
    fun screeUpdateTime(screeT: Long) {
        val obtainMessage = mMyDetetionHandler?.obtainMessage()
        obtainMessage!!.what = H517Constant.DETETION_WHAT_2
        obtainMessage.obj = screeT
        mMyDetetionHandler?.sendMessage(obtainMessage)

    }

    //丢失目标处理
    private val checkLostHandler = Handler(Looper.getMainLooper())

}
