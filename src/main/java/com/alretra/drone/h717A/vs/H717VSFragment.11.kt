/*
 * Drives part of the H717 camera screen: it shows or hides the obstacle avoidance overlay from the
 * drone's avoidance data, shows tip dialogs, and turns touches on two vertical slider balls and
 * two step buttons into gimbal and zoom calls. Slider positions are pixel offsets along a track
 * whose length is background height minus ball height. These measurements sit in fields that
 * getViewDatas or the focal setters fill, and a value of zero means not yet measured. The gimbal
 * ball and the focal ball share one long-press detector, so a ball only follows the finger after a
 * 200 ms still press. initCloundView attaches all the touch listeners and must run before any of
 * them can fire.
 */
package com.alretra.drone.h717A.vs

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

// This file holds one section of the class H717VSFragment: the fragment factory, the
// avoidance view, the tip dialogs, the cloud-control touch handling and the zoom and
// focal settings. The remaining members of the class are in other files.
// Members used here but declared elsewhere:
//   private var mFragment: H717VSFragment?
//   private val upLongPressRunnable: Runnable
//   constructor(activity: H717AActivity, mApp: AlretraDroneApplication)
//   fun sentCloundStatic(moveY: Float, total: Float)
//   private fun getViewDatas()
//   private fun setBallPosition(translationY: Float)
//   fun sentCloundClick(type: Int)
//   fun sentCloundSpeek()
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Gimbal track measurements in raw screen pixels; any of them being 0 makes the touch
     * listeners call getViewDatas before using them.
     */
    private  var  bgHight =0
    private  var ballHight =0
    private  var startY =0
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Set on a down event and cleared once the finger moves more than 20 px, so longPressRunnable
     * only starts a drag for a press that stayed still.
     */
    private var isPressing = false
    private val longPressHandler = Handler(Looper.getMainLooper())
    /**
     * When true, the gimbal ball listener ignores every event; relaySettingCloud sets it.
     */
    var relaysettingC = false
    /**
     * Records whether the up button (true) or the down button (false) was pressed last, before
     * upLongPressRunnable is posted.
     */
    var  isUplongClickType =true
    /**
     * Focal track measurements, filled only through the public setters further down.
     */
    private var  bgHightFocal =0
    private  var ballHightFocal =0
    private  var startYFocal =0
    /**
     * Number of tap steps across the gimbal track; each short tap moves the ball by track length
     * divided by this value.
     */
    private var totalPart = 100

    /**
     * camRunnable clears every pending callback on this handler before it re-enables the capture
     * button.
     */
    private val camHandler = Handler(Looper.getMainLooper())

    private var tipFllowDialog: CommonDialog? = null
    private var tipImageWrappingDialog: CommonDialog? = null
    private lateinit var drone: AlretraDrone
    private var airMode = 0
    var avod: AvoidanceShow? = null
    private var airIsConnection = false




    //显示图像环绕模式弹框
    private fun showTipImageWrappingDialog() {
        // Returns early while a dialog is already on screen, so repeated calls never stack two
        // copies.
        if (tipImageWrappingDialog != null) {
            val dialog = tipImageWrappingDialog!!
            if (dialog.isShowing) return
        }
        tipImageWrappingDialog = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.PIC_TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.affecting_surrounding_effect)
            .setPicGif(R.raw.pop_follow_page_image_wrapping)
            .setRightButton(R.string.i_got_it) { di: DialogInterface, _: Int -> di.dismiss() }
            .setDisListener { _: DialogInterface? -> tipImageWrappingDialog = null }
            .build()
        tipImageWrappingDialog?.show()
        // Tells drone.airMode that the image-wrapping tip has been shown, right after show().
        drone.airMode.setTipImageWrapping(true)
    }

    //显示跟随模式弹框
    private fun showTipFllowDialog() {
        if (tipFllowDialog != null) {
            val dialog = tipFllowDialog!!
            if (dialog.isShowing) return
        }
        tipFllowDialog = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.PIC_TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.horizontal_plane_greater_25)
            .setPicGif(R.raw.pop_follow_page_image_follow)
            .setRightButton(R.string.i_got_it) { di: DialogInterface, _: Int -> di.dismiss() }
            .setDisListener { _: DialogInterface? -> tipFllowDialog = null }
            .build()
        tipFllowDialog?.show()
        // Same pattern as the image-wrapping tip, reporting the follow tip to drone.airMode after
        // showing it.
        drone.airMode.setTipFllow(true)
    }

    fun updateAvoidanceView() {
        // Only drones that pass this AirType check get the overlay; for all others the method
        // leaves bzLayout as it is.
        if (AirType.isDetect817DorC9or717D(drone)) {
            // The overlay needs a live connection, a nonzero avoidanceStatus and at least one of
            // the forward or back sensors with a nonzero isHealth.
            if (airIsConnection && drone.airMode.avoidanceStatus != 0 && (drone.avoidanceData.forward.isHealth != 0 || drone.avoidanceData.back.isHealth != 0)) {
                // Created on first need and then reused for every later update.
                if (avod == null) {
                    avod = AvoidanceShow()
                }
                // WIND_OPTION is cleared only when the layout goes from hidden to visible, not on
                // every update.
                if (mVBind.bzLayout.visibility == View.GONE) {
                    mVBind.bzLayout.visibility = View.VISIBLE
                    if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
                        PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, false)
                    }
                }
                //更新避障界面显示
                if (avod != null) {
                    // Redraws the overlay over the activity's decor view; the DEVELOPER_MODE
                    // preference, default false, is passed through.
                    avod!!.updateAvoidanceView(
                        drone,
                        context.window.decorView,
                        context,
                        PreferencesUtils.getInstance().getBoolean(
                            "DEVELOPER_MODE",
                            false
                        )
                    )
                }
            } else {
                // Checking visibility first means avod is stopped once per hide, not on every call
                // while hidden.
                if (mVBind.bzLayout.visibility == View.VISIBLE) {
                    mVBind.bzLayout.visibility = View.GONE
                    avod?.stop()
                }
            }
        }
    }

    //恢复拍照按钮可用
    private val camRunnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
    }

    //设置拍照按钮是否可用
    private fun cameraPhotosOrVideoBtEnable(isEnable: Boolean) {
        // A disabled button is drawn at half opacity so the user can see it won't respond.
        if (isEnable) {
            mVBind.cameraPhotosOrVideo.isEnabled = true
            mVBind.cameraPhotosOrVideo.alpha = 1f
        } else {
            mVBind.cameraPhotosOrVideo.isEnabled = false
            mVBind.cameraPhotosOrVideo.alpha = 0.5f
        }
    }

    private fun initCloundView() {
        // Swaps the setCoundLay layout for the right-hand slider layout; both balls rest at 0.7
        // opacity and go to 1 while touched.
        mVBind.setCoundLay.visibility = View.GONE
        mVBind.setCameraRightLay.visibility = View.VISIBLE
        mVBind.setCameraRightBall.setOnTouchListener(onBallTouchListener)
        mVBind.setCameraRightBall.alpha = 0.7f
        mVBind.cameraUp.setOnTouchListener(cameraUpTouchListener)
        // This empty click listener only makes the view clickable; the touch listener returns true
        // for every event, so it never runs.
        mVBind.cameraUp.setOnClickListener { }
        mVBind.cameraDown.setOnTouchListener(cameraDownTouchListener)
        mVBind.cameraDown.setOnClickListener { }
        mVBind.setCameraBall.setOnTouchListener(onCameraFocalTouchListener)
        mVBind.setCameraBall.alpha = 0.7f
    }
    /**
     * Moves the gimbal ball with a vertical drag once a long press has been detected. Example:
     * startY 400, bgHight 300, ballHight 60 gives a track of 240; rawY 500 gives offset 100, while
     * rawY 700 lies past 640 and is held at 240.
     */
    private var  onBallTouchListener =View.OnTouchListener{ view, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (!relaysettingC) {
                    mVBind.setCameraRightBall.alpha = 1f
                    isLongClicking = false
                    isPressing = true
                    // If the finger is still after 200 ms, longPressRunnable sets isLongClicking
                    // and dragging starts.
                    longPressHandler.postDelayed(longPressRunnable, 200)
                    touchX = event.rawX
                    touchY = event.rawY
                    // Measurements are read lazily on the first touch, because the layout may not
                    // have been measured when the listeners were attached.
                    if (ballHight == 0 || bgHight == 0 || startY == 0) {
                        getViewDatas()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!relaysettingC) {
                    if (!isLongClicking) {
                        // Moving more than 20 px on either axis before the long press fires
                        // cancels the press for this gesture.
                        if (Math.abs(event.rawX - touchX) > 20 || Math.abs(event.rawY - touchY) > 20) {
                            isPressing = false
                        }
                    }
                    // Positions at or above startY are ignored, so the ball keeps its last offset
                    // instead of being set to 0.
                    if (isLongClicking && event.rawY > startY) {
                        if (event.rawY < startY + bgHight - ballHight) {
                            setBallPosition(event.rawY - startY) //滑块位移
                            sentCloundStatic(event.rawY - startY, (bgHight - ballHight).toFloat()) //云台移动
                        } else {
                            var sTrans = (bgHight - ballHight).toFloat()
                            setBallPosition(sTrans)
                            sentCloundStatic(sTrans, (bgHight - ballHight).toFloat())
                        }
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->                     //触队结束相关操作
                if (!relaysettingC) {
                    mVBind.setCameraRightBall.alpha = 0.7f
                    isLongClicking = false
                    isPressing = false
                }
            else -> {}
        }
        // Returning true keeps every event of the gesture coming to this listener.
        true
    }
    private var isLongClicking = false


    /**
     * Clears all pending posts on longPressHandler, then promotes the press to a long press only
     * if no large move cancelled it in the meantime.
     */
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }
    /**
     * Offset of the gimbal ball as moved by the up and down buttons, kept between 0 and the track
     * length.
     */
    private var  translationYCurren =0f
    /**
     * Down time shared by both step buttons, used on release to tell a short tap from a hold.
     */
    var  downTimem =0L
    private  val upLongPressHandler = Handler(Looper.getMainLooper())
    private var cameraUpTouchListener =View.OnTouchListener { view, event ->
        var action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN,MotionEvent.ACTION_POINTER_DOWN->{
                isUplongClickType=true
                downTimem=System.currentTimeMillis()
                // upLongPressRunnable runs after 300 ms unless the release removes it first.
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)


            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP->{
                upLongPressHandler.removeCallbacksAndMessages(null)
                var dowmTime = System.currentTimeMillis() - downTimem
                // A release from 21 ms up to, but not including, 500 ms counts as a tap. Any other
                // duration, shorter or longer, takes the else branch.
                if (dowmTime >= 21 && dowmTime < 500) {
                    if (drone.airBaseParameters?.isDetectioning!!) {
                        // Integer division truncates the step: a 250 px track over 100 parts moves
                        // 2 px, not 2.5.
                        translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren < 0) {
                            translationYCurren = 0f
                        }
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    } else {
                        // With isDetectioning false, a tap sends sentCloundClick(1) instead of
                        // moving the ball; the down button sends 2.
                        sentCloundClick(1)
                    }
                } else {
                    // Ends a hold or a very short press by setting ytScreenTouchSpeedValue to
                    // 4500, calling sentCloundSpeek and clearing
                    // H501mCloundControlView.isScreenToach.
                    drone.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            else -> {}
        }
        true
    }
    private var cameraDownTouchListener =View.OnTouchListener { view, event ->
        var action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Mirrors the up button, but records false in isUplongClickType so the shared
                // runnable can tell the buttons apart.
                isUplongClickType=false
                downTimem=System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)



            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                var dowmTime = System.currentTimeMillis() - downTimem
                if (dowmTime >= 21 && dowmTime < 500) {
                    if (drone.airBaseParameters?.isDetectioning!!) {
                        // Adds one step and is held at the track length, the mirror of the up
                        // button, which is held at 0.
                        translationYCurren += ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren > bgHight - ballHight) {
                            translationYCurren = (bgHight - ballHight).toFloat()
                        }
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    } else {
                        sentCloundClick(2)
                    }
                } else {
                    drone.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            else -> {}
        }
        true
    }

    /**
     * Zoom range that the focal slider maps onto linearly; both ends are public and can be changed
     * from outside.
     */
    var minZoom = 1.0
    var maxZoom = 3.0
    private var onCameraFocalTouchListener =View.OnTouchListener{ view, event ->
        onCameraFocalTouch(view, event)
    }
    /**
     * Same long-press drag as the gimbal ball, but only ACTION_DOWN starts it and only vertical
     * movement cancels it.
     */
    private fun onCameraFocalTouch(view: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isLongClicking = false
                mVBind.setCameraBall.alpha = 1f
                isPressing = true
                longPressHandler.postDelayed(longPressRunnable, 200)
                touchY = event.rawY
                if (ballHight == 0 || bgHight == 0 || startY == 0) {
                    getViewDatas()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isLongClicking) {
                    if (Math.abs(event.rawY - touchY) > 20) {
                        isPressing = false
                    }
                }
                if (isLongClicking) {
                    if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal - ballHightFocal) {
                        setBallPositionFocal(event.rawY - startYFocal)
                        var  length = maxZoom - minZoom
                        // Maps the pixel offset to a zoom value. Example: a 200 px track with the
                        // ball at offset 50 gives 2.0 / 200 × 50 = 0.5, so 1.0 + 0.5 = 1.5 is
                        // sent.
                        var curentDest = length / (bgHightFocal - ballHightFocal) * (event.rawY - startYFocal)
                        var postion = minZoom + curentDest
                        sentCloundStaticFocal(
                            event.rawY - startYFocal,
                            (bgHightFocal - ballHightFocal).toFloat(),
                            postion
                        )
                    } else {
                        var sTrans = (bgHightFocal - ballHightFocal).toFloat()
                        setBallPositionFocal(sTrans)
                        sentCloundStaticFocal(
                            sTrans, (bgHightFocal - ballHightFocal).toFloat(), minZoom
                        )
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mVBind.setCameraBall.alpha = 0.7f
                isLongClicking = false
                isPressing = false
            }
            else -> {}
        }
        return true
    }

    /**
     * Turns the gimbal ball listener off (true) or back on (false); this has no effect on the step
     * buttons or the focal ball.
     */
    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    fun getBallHightFocal(): Int {
        return ballHightFocal
    }

    /**
     * The focal track measurements must be set through these setters before a focal drag can
     * produce a zoom in range.
     */
    fun setBallHightFocal(ballHightFocal: Int) {
        this.ballHightFocal = ballHightFocal
    }

    fun getBgHightFocal(): Int {
        return bgHightFocal
    }

    fun setBgHightFocal(bgHightFocal: Int) {
        this.bgHightFocal = bgHightFocal
    }

    fun getStartYFocal(): Int {
        return startYFocal
    }

    fun setStartYFocal(startYFocal: Int) {
        this.startYFocal = startYFocal
    }


    companion object {


        /**
         * Creates the fragment, keeps it in mFragment and stores the picture size under
         * VSF_PIC_WIDTH and VSF_PIC_HEIGHT in its arguments, for reading after the fragment is
         * created.
         */
        fun newInstance(
            activity: H717AActivity,
            picWidth: Int,
            picHeight: Int,
            mApp: AlretraDroneApplication
        ): H717VSFragment? {
            mFragment = H717VSFragment(activity, mApp)
            val bundle = Bundle()
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }
}
