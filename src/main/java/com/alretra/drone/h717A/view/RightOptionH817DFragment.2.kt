/*
 * Drives the right-hand option panel of the flight screen: it shows or hides camera tools, map
 * route controls and the recording timer to match the current window and mode, and wires each
 * button to camera, map or dialog actions on the drone. Every view is found again through view on
 * each use, so when view is null every step is skipped without error. Visibility helpers only
 * switch between VISIBLE and GONE, and hiding a parent group also hides what sits on it. The
 * video/photo toggle disables the buttons and re-enables them on a main-thread timer, with
 * changeClicking true for that window.
 */
package com.alretra.drone.h717A.view

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var view:View? = null
    private var drone: AlretraDrone? = null
    /**
     * True from an accepted video/photo toggle click until fClickgRun runs 1500 ms later.
     */
    var changeClicking: Boolean = false
    /**
     * Last text written to the recording timer, so that an equal value is not set on the TextView
     * again.
     */
    private var tempStrTime = ""
    /**
     * Bound to the main looper, so the delayed re-enable runs on the UI thread.
     */
    private var fClickHander = Handler(Looper.getMainLooper())

    // Re-enables the buttons once the toggle click delay has passed
    private var fClickgRun = object : Runnable{
        override fun run() {
            // Clears anything still queued on this handler before the buttons are re-enabled,
            // leaving no second pending re-enable.
            fClickHander.removeCallbacksAndMessages(null)
            changeButtonEnable(true)
            changeClicking = false
        }
    }

    /**
     * Window 1 hides the camera tools; in modes 2 and 5 it shows the second map row, with the
     * waypoint text set true for 2 and false for 5. Modes 1, 3 and 4 hide that row. Any other mode
     * leaves it as it is. Every other window brings back the camera tools and hides the map row.
     */
    override fun currentStatus(window: Int, mode: Int) {
        if (window == 1){
            showCameraLeftTools(false)
            when(mode){
                1 -> showMapRightLayTwo(false)
                2 -> {
                    showMapRightLayTwo(true)
                    setLeftWaypointText(true)
                }
                3 -> showMapRightLayTwo(false)
                4 -> showMapRightLayTwo(false)
                5 -> {
                    showMapRightLayTwo(true)
                    setLeftWaypointText(false)
                }
            }
        }else{
            showCameraLeftTools(true)
            showMapRightLayTwo(false)
            // The timer comes back only if the drone reports recording; otherwise it stays hidden,
            // since hiding the camera tools also hid it.
            if (drone != null){
                if (drone?.airMode?.isRecord!!){
                    showRecTime(true)
                }
            }
        }
    }

    private fun showCameraLeftTools(show: Boolean) {
        // A view that is INVISIBLE is left alone: only GONE becomes VISIBLE and only VISIBLE
        // becomes GONE.
        if (show) {
            if (view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility == View.GONE) {
                view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentRelativeLayout>(R.id.cameraLeftTools)?.visibility = View.GONE
            }
            // The recording timer sits with the camera tools, so it is hidden every time they are
            // hidden.
            showRecTime(false)
        }
    }

    override fun showRecTime(show: Boolean) {
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraRecTimeLay)?.visibility = View.GONE
            }
        }
    }

    /**
     * For example, two updates with the same string cause only one setText call.
     */
    override fun setAlretraCameraRecTime(time:String) {
        if (tempStrTime != time) {
            view?.findViewById<AppCompatTextView>(R.id.alretraCameraRecTime)?.text = time
            tempStrTime = time
        }
    }


    private fun showMapRightLayTwo(show: Boolean) {
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.mapRightLayTwo)?.visibility = View.GONE
            }
             // Hiding the second map row always closes the panels that open from it, even if the
             // row was already gone.
             dismissAllSecondView()
        }
    }

    override fun dismissAllSecondView() {
        // The out animation is set only on a panel that is showing at the time, while each panel
        // is set to GONE in every case.
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.animation = AnimationUtils.makeOutAnimation((activity as Context?), true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.visibility = View.GONE
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.animation = AnimationUtils.makeOutAnimation((activity as Context?), true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.visibility = View.GONE
        if (view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility == View.VISIBLE) {
            view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.animation = AnimationUtils.makeOutAnimation((activity as Context?), true)
        }
        view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.visibility = View.GONE
    }


    private fun onclickOption() {
        view?.findViewById<ImageView?>(R.id.cameraToggleVideoPic)?.setOnClickListener {
            // The 1500 ms guard matches the delay posted below, so a second toggle cannot start
            // while the buttons are disabled.
            if (Utils.isCameraChangeFastClick(1500L)){
                return@setOnClickListener
            }
            // No video/photo toggle while on USB, during a timed capture or in air mode 18
            val available = drone?.airHeartBeat?.getUsAirUSB()==1
            if (available) {
                return@setOnClickListener
            }else if (drone != null && drone?.hCamera != null) {
                // Toggling is blocked while the camera's timed capture status equals the ONGOING
                // value.
                val isRec:Boolean = drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                if (isRec) {
                    return@setOnClickListener
                }
            }
            if (drone?.airMode?.airCurrentMode == 18) {
                return@setOnClickListener
            }
            changeClicking = true
            changeButtonEnable(false)

            // The buttons stay disabled until fClickgRun runs 1500 ms later.
            fClickHander.postDelayed(fClickgRun,1500L)

            // Setting NONE first makes each click a fresh assignment of videoOrPic, even when tool
            // already held it.
            tool = Common.EditorTools.NONE
            tool = Common.EditorTools.videoOrPic
        }
        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setOnClickListener {
            // Only an explicit false resets the animation; true or a null state both go on to take
            // a photo in record mode.
            if (drone?.airMode?.isRecord == false) {
                resetPhotoInRecModeAnim()
            } else {
                drone?.getDroneCamera()?.photoInRecodeMode(startListener = { startCameraRec() }, errorListener = { resetPhotoInRecModeAnim() })
            }
        }
        view?.findViewById<ImageView?>(R.id.cameraPreviewPic)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
           // The preview request is sent only from the dialog's button, and the dialog is
           // dismissed whether it succeeds or fails.
           DialogFactory.setSinglePhoneGuideDialog(activity, DialogInterface.OnClickListener { dialogInterface, i ->
                drone?.getDroneCamera()?.cameraToMapPreview(successCallBack = {
                    dialogInterface.dismiss()
                }, errorCallBack = {
                    dialogInterface.dismiss()
                })
            })
        }
        view?.findViewById<LinearLayout?>(R.id.rightDrawRoute)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            // rightTools changes only in the camera's callback. Setting it to null first makes
            // each callback a fresh assignment.
            drone?.getDroneCamera()?.cameraToMapDraw {
                rightTools = null
                rightTools = Common.RightTools.DrawRoute
            }
        }
        view?.findViewById<LinearLayout?>(R.id.rightDeleteRoute)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneCamera()?.cameraToMapDelete {
                rightTools = null
                rightTools = Common.RightTools.DeleteRoute
            }
        }
        view?.findViewById<LinearLayout?>(R.id.rightGuide)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneCamera()?.cameraToMapGuide {
                rightTools = null
                rightTools = Common.RightTools.GuideRoute
            }
        }
        view?.findViewById<ImageView?>(R.id.alretraWayLine)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }

            // Drawing a line brings up the screen-switching button that onclickOption hides at the
            // end.
            showScreenSwitchingBtn(true)
            drone?.getDroneMap()?.drawLine()
        }
        view?.findViewById<ImageView?>(R.id.alretraWayPoint)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.drawPoint()
        }
        view?.findViewById<ImageView?>(R.id.alretraDelLine)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.deleteLine()
        }
        view?.findViewById<ImageView?>(R.id.alretraDelPoint)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.deletePoint()
        }
        view?.findViewById<TextView?>(R.id.leftWaypoint)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.deleteWaypoint()
        }
        view?.findViewById<ImageView?>(R.id.alretraFocus)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            // The dialog opens with the camera's current focus mode. Its button sends
            // Common.getFocusMode() to the camera, not the index i.
            DialogFactory.setFocusDialog(activity, drone?.getDroneCamera()?.getFocusMode()!!,DialogInterface.OnClickListener { dialogInterface, i ->
                drone?.getDroneCamera()?.setFocusMode(focusMode = Common.getFocusMode())
                dialogInterface.dismiss()
            })
        }
        view?.findViewById<LinearLayout?>(R.id.rightUpload)?.setOnClickListener {
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }
            drone?.getDroneMap()?.startUpload()
        }
        // This button has no fast-click guard, so every tap calls changeVideoByDouble.
        view?.findViewById<ImageView?>(R.id.imgScreenSwitching)?.setOnClickListener {
            changeVideoByDouble()
        }
        // The screen-switching button starts hidden once the listeners are wired up.
        showScreenSwitchingBtn(false)
    }

}
