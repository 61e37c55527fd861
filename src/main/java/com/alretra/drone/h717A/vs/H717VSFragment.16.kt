/*
 * Drives the flight-view overlay: it formats speed, height and distance labels in metric or
 * imperial units, and turns drags, taps and incoming values into a clamped servo raw value for the
 * cloud platform. That value, `lastServoRaw`, is the shared state. Every path writes it, sends it
 * through `listener` and may move the ball indicator through `setBall`. The overlay also opens and
 * closes a camera-setting child fragment over the root view. It shares one countdown label between
 * the camera timer and the close timer, and `closeAirTimer` decides which one owns it.
 */
package com.alretra.drone.h717A.vs

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    companion object {
        /**
         * Static reference to the fragment; `onDestroy` sets it back to null after
         * `super.onDestroy()`.
         */
        private var mFragment: H717VSFragment? = null
    }

    private var avod: AvoidanceShow? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var vsNoticeAnimationManager: VSNoticeAnimationManager? = null
    /**
     * Last servo raw value. The drag and click paths clamp it to
     * `Constants.minCloundAngle`..`maxCloundAngle` before sending, but `setCloundBall` and
     * `sendCloudPlatform` store whatever they receive.
     */
    private var lastServoRaw: Int = 0
    private var speekLastServoRaw: Int = 0
    var showingCamSet: Boolean = false
    private var camOtherFrag: VSCamOtherFragment? = null
    /**
     * Last timer value written to the label, so the text is only set again when the drone's value
     * changes.
     */
    private var tempTimerCamTime: Int = 0
    var showCamSet: Boolean = false
    var timerShow = false
    var closeTime = 0
    private lateinit var drone: AlretraDrone

    /**
     * `tempSpeak` holds the last raw string, so an unchanged speed skips the `setText` call. Unit
     * 0 shows m/s. Any other unit, including the initial -1, converts to mph with one decimal.
     */
    fun setSpeakView(speed: String) {
        if (parameterUnit == 0) {
            if (tempSpeak != speed) {
                mVBind.HSNAValue.text = speed + "m/s"
                tempSpeak = speed
            }
        } else {
            if (tempSpeak != speed) {
                val throwsx = Utils.ms2mph(speed.toDouble())
                mVBind.HSNAValue.text =
                    CommonTools.floatDouble_OnePoint(throwsx) + "mph"
                tempSpeak = speed
            }
        }
    }

    /**
     * Same caching scheme as `setSpeakView`: unit 0 shows metres, otherwise feet with one decimal.
     */
    fun setAirhightView(dist: String) {
        if (parameterUnit == 0) {
            if (tempAirhight != dist) {
                mVBind.VSNAValue.text = dist + "m"
                tempAirhight = dist
            }
        } else {
            if (tempAirhight != dist) {
                mVBind.VSNAValue.text = CommonTools.floatDouble_OnePoint(
                    Utils.meters2Feet(dist.toDouble())
                ) + "ft"
                tempAirhight = dist
            }
        }
    }


    /**
     * Same caching and unit rule as `setAirhightView`, applied to the `HNAValue` label.
     */
    fun setHNAValueView(dist: String) {
        if (parameterUnit == 0) {
            if (tempHNAValue != dist) {
                mVBind.HNAValue.text = dist + "m"
                tempHNAValue = dist
            }
        } else {
            if (tempHNAValue != dist) {
                mVBind.HNAValue.text = CommonTools.floatDouble_OnePoint(
                    Utils.meters2Feet(dist.toDouble())
                ) + "ft"
                tempHNAValue = dist
            }
        }
    }


    private var listener: VSFOptionListener? = null
    private var vibrate: Boolean = true
    private var mVSFHandler: VSFHandler? = null
    private var mVSFDetectHandler: VSFDetectHandler? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null
    private val upLongPressHandler = Handler(Looper.getMainLooper())
    /**
     * Only the value 0 selects metric in the label setters, so the default of -1 selects imperial.
     */
    private var parameterUnit = -1
    private var tempSpeak: String = ""
    private var tempAirhight: String = ""
    private var tempHNAValue: String = ""

    /**
     * Pending handler callbacks and Rx timers are cancelled before `super.onDestroy()`, so none
     * can reach `mVBind` or `drone` once the view is gone.
     */
    override fun onDestroy() {
        LogX.e("H717VSFragment onDestroy")
        mVSFHandler?.removeCallbacksAndMessages(null)
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        mMyDetetionHandler?.removeCallbacksAndMessages(null)
        mVSFDetectHandler?.removeCallbacksAndMessages(null)
        avod?.stop()
        vsNoticeAnimationManager?.release()
        RxTimerUtil.cancel("bzFasterProgress")
        RxTimerUtil.cancel("H717VSFragment_1")
        fnStopAllMode()
        super.onDestroy()
        mFragment = null
    }

    /**
     * Vibrates for 60 ms using the application context, so it works even when the fragment is
     * detached.
     */
    fun vibrate() {
        val vibrator = AlretraApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(60)
    }

    /**
     * If the detection flag is false, the drag sets a speed. If it is true, the drag steps the
     * position. The `!!` throws if `airBaseParameters` or its flag is null.
     */
    fun sentLTBClound(moveY: Float) {
        if (!(drone.airBaseParameters?.isDetectioning!!)) {
            setH117ACloundSpeed(moveY)
        } else {
            setH117AClound(moveY)
        }
    }

    /**
     * Maps the drag's fraction of `total` onto the span max−min, without adding min, then clamps.
     * Example: moveY 100 of total 400 gives span/4. A total of 0 gives NaN or Infinity; `toInt`
     * turns these into 0 or `Int.MAX_VALUE`, and the clamp then pulls the value into range.
     */
    fun sentCloundStatic(moveY: Float, total: Float) {
        lastServoRaw =
            (moveY / total * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
    }

    /**
     * Relative step. moveY is capped at 400 only from above, then rounded to tens. Example: moveY
     * 250 gives counts 25, so the integer step is 25·span/90 added to `lastServoRaw`. Negative
     * drags are not capped, so they lower the value until min stops them.
     */
    private fun setH117AClound(moveY: Float) {
        var lastMoveY = moveY
        if (lastMoveY > 400) {
            lastMoveY = 400f
        }
        val counts = Math.round(lastMoveY / 10)
        val countRaw = counts * (Constants.maxCloundAngle - Constants.minCloundAngle) / 90
        lastServoRaw += countRaw

        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
        setCloundBall(lastServoRaw)
    }

    /**
     * Maps the drag onto a speed of 0..9000 with 4500 as rest. For example, 200 gives 6750, −200
     * gives 2250, and ±400 gives 9000 or 0. Only a zero drag also calls `setYtSpeedValue(4500)`.
     * The position is resent unchanged.
     */
    private fun setH117ACloundSpeed(moveY: Float) {
        var aftersY = 0.0
        aftersY = if (moveY == 0f) {
            drone.airBaseParameters.setYtSpeedValue(4500)
            4500.0
        } else {
            var lastMoveY = moveY
            if (lastMoveY > 400) {
                lastMoveY = 400f
            }
            if (lastMoveY < -400) {
                lastMoveY = -400f
            }
            if (lastMoveY > 0) {
                4500 + lastMoveY / 400 * 4500.0
            } else {
                (1 + lastMoveY / 400) * 4500.0
            }
        }
        drone.airBaseParameters.ytScreenTouchSpeedValue = aftersY.toInt()
        sendCloudData(lastServoRaw)
    }

    /**
     * Takes a value reported from outside without clamping and moves the indicator to match.
     */
    fun setCloundBall(output_raw: Int) {
        lastServoRaw = output_raw
        setBall(
            lastServoRaw.toFloat(),
            Constants.maxCloundAngle - Constants.minCloundAngle
        )
    }

    /**
     * Values above 9000 are treated as 0 before being stored in both servo fields.
     */
    fun setNewCloundBall(output_raw: Int) {
        var pOutputRaw: Int =
            output_raw
        if (pOutputRaw > 9000) {
            pOutputRaw = 0
        }
        speekLastServoRaw = pOutputRaw
        lastServoRaw = pOutputRaw
        setBall(
            lastServoRaw.toFloat(),
            Constants.maxCloundAngle - Constants.minCloundAngle
        )
    }

    var ballHight = 0
    var bgHight = 0
    var startY = 0
    var translationYCurren = 0f

    /**
     * Reads the sizes and window Y after layout. Before layout they are all 0, so `setBall` keeps
     * querying on each call until they become nonzero.
     */
    private fun getViewDatas() {
        val locations = IntArray(2)
        mVBind.setCameraRightLay.getLocationInWindow(locations)
        ballHight = mVBind.setCameraRightBall.height
        bgHight = mVBind.setCameraRightLay.height
        startY = locations[1]
    }

    /**
     * Clamps the offset to 0..(bgHight − ballHight) and writes the view only when the value
     * changes. For example, with a background of 300 and a ball of 40, an offset of 500 becomes
     * 260.
     */
    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > (bgHight - ballHight)) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            if (mVBind.setCameraRightBall.translationY != translationYCurren) {
                mVBind.setCameraRightBall.translationY = translationYCurren
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the value to a fraction of the travel. Example: angle = total/2 puts the ball
     * halfway. The angle is not offset by min, so it is read as a distance from 0.
     */
    fun setBall(angle: Float, total: Int) {
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        val translationY = angle / (total) * (bgHight - ballHight)
        setBallPosition(translationY)
    }

    var totalPart = 100
    /**
     * Stores the value before forwarding it. With no listener, the value is only stored.
     */
    private fun sendCloudData(lastServoRaw: Int) {
        this.lastServoRaw = lastServoRaw
        listener?.sendCloudPlatform(this.lastServoRaw)
    }

    fun sendCloudPlatform(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        listener?.sendCloudPlatform(lastServo_raw)
    }

    /**
     * Type 1 lowers the value by 100 and any other type raises it, then the result is clamped.
     * This path uses the click callback and does not move the ball.
     */
    fun sentCloundClick(type: Int) {
        if (type == 1) {
            lastServoRaw -= 100
        } else {
            lastServoRaw += 100
        }
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        listener?.sendCloudPlatformClick(lastServoRaw)
    }

    /**
     * Resends the current value unchanged.
     */
    fun sentCloundSpeek() {
        listener?.sendCloudPlatform(lastServoRaw)
    }

    private val zoomHandler = Handler(Looper.getMainLooper())

    // Ends a zoom step: clears pending zoom callbacks and releases the app's zoom flag.
    private val zoomRunnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone.hCamera?.appSetCamZoom = false
    }

    /**
     * Acts as a toggle: a second call closes the panel. The originality dialog is closed first so
     * the two panels never overlap. An existing child fragment is reused and only replaced when it
     * is not visible.
     */
    fun showCameraSet() {
        if (!showCamSet) {
            if (isShowViewDialog()) {
                removeOriginalityFrag(1)
            }
            if (camOtherFrag == null) {
                camOtherFrag = VSCamOtherFragment()
                // `commitAllowingStateLoss` avoids the exception thrown when committing after
                // state has been saved.
                childFragmentManager.beginTransaction()
                    .replace(com.exo.flyblackhawk.R.id.cameraSettingFrag, camOtherFrag!!)
                    .commitAllowingStateLoss()
            } else {
                if (!camOtherFrag!!.isVisible) {
                    childFragmentManager.beginTransaction()
                        .replace(com.exo.flyblackhawk.R.id.cameraSettingFrag, camOtherFrag!!)
                        .commitAllowingStateLoss()
                }
            }
            cameraSet(false)
            mVBind.cameraSettingUnClick.visibility = View.VISIBLE
            mVBind.cameraSettingFrag.visibility = View.VISIBLE
            // The overlay and the click blocker are raised so the panel draws above sibling views.
            // Tapping the blocker closes the panel.
            mVBind.rootView.bringToFront()
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingUnClick)
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingFrag)
            mVBind.cameraSettingUnClick.setOnClickListener {
                cancelCameraSet()
            }
            showingCamSet = true
            showCamSet = true
        } else {
            cancelCameraSet()
        }
    }

    var showingFocalView = true

    /**
     * 焦距的 起动图与参数我 切换
     */
    fun cameraSet(show: Boolean) {
        // Both branches hide `setCoundLay`; only `llPTZAngle` changes visibility.
        showingFocalView = show
        if (show) {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.VISIBLE
        } else {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.GONE
        }
    }


    /**
     * 取消相机设置
     */
    override fun cancelCameraSet() {
        // The guard makes repeated calls harmless. Removing the fragment and setting it to null
        // makes the next `showCameraSet` build a fresh one.
        if (showCamSet) {
            showingCamSet = false
            showCamSet = false
            cameraSet(true)
            if (camOtherFrag != null) {
                childFragmentManager.beginTransaction().remove(camOtherFrag!!)
                    .commitAllowingStateLoss()
                camOtherFrag = null
            }
            mVBind.cameraSettingUnClick.visibility = View.GONE
            mVBind.cameraSettingFrag.visibility = View.GONE
        }
    }

    private fun isShowViewDialog(): Boolean {
        return orgVideoMemuDialog?.isVisible == true
    }

    /**
     * While the close timer owns the shared label, this method does nothing. Otherwise it writes
     * the text only when the camera time changes.
     */
    fun updateTimerCamera(timerCamShow: Boolean) {
        if (!timerShow) {
            if (timerCamShow) {
                if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                    if (mVBind.timerCamera.visibility == View.GONE) {
                        mVBind.timerCamera.visibility = View.VISIBLE
                    }
                    mVBind.timerCamera.text = drone.hCamera.timerCamTime.toString()
                    tempTimerCamTime = drone.hCamera.timerCamTime
                }
            } else {
                if (mVBind.timerCamera.visibility == View.VISIBLE) {
                    mVBind.timerCamera.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Takes over or releases the shared label. The label is hidden once `closeTime` reaches 0,
     * even though the text for 0 was just written.
     */
    fun closeAirTimer(timerShow: Boolean) {
        this.timerShow = timerShow
        if (timerShow) {
            if (mVBind.timerCamera.visibility == View.GONE) {
                mVBind.timerCamera.visibility = View.VISIBLE
            }
            if (closeTime != drone.airMode.closeTime) {
                mVBind.timerCamera.text = drone.airMode.closeTime.toString()
                closeTime = drone.airMode.closeTime
            }

            if (drone.airMode.closeTime == 0) {
                mVBind.timerCamera.visibility = View.GONE
            }
        } else {
            if (mVBind.timerCamera.visibility == View.VISIBLE) {
                mVBind.timerCamera.visibility = View.GONE
            }
        }
    }
}
