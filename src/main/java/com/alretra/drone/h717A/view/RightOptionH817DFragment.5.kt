/*
 * Drives the right-hand camera panel: it mirrors the drone's camera state in icons and switches
 * the capture buttons between an enabled and a dimmed look. setCamType reads the camera mode,
 * SD-card status, timer status and snap mode from drone and picks the drawable shown in camType.
 * camRunnable runs on the main-thread camHandler; it ends a capture wait by re-enabling the
 * capture button and hiding the photo progress bar. initCloundView swaps setCoundLay for the
 * gimbal pad and attaches the touch listeners held in fields. Every widget is reached through
 * view, so calls must run on the main thread once view holds the inflated layout.
 */
package com.alretra.drone.h717A.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Panel fragment that also implements the drone listener interface, so drone events can reach the
 * same widgets this class updates.
 */
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Source of every camera, SD-card and aircraft-type query made by setCamType and
     * initCloundView.
     */
    private var drone: AlretraDrone? = null
    /**
     * Root of the inflated layout; each widget is looked up from it on every use instead of being
     * cached.
     */
    private var view: View? = null

    /**
     * Bound to the main looper, so camRunnable always touches views on the UI thread.
     */
    private val camHandler = Handler(Looper.getMainLooper())

    /**
     * Returning false leaves the touch unconsumed, so the view's own handling still runs after it.
     */
    private var onBallTouchListener = View.OnTouchListener { _, _ -> false }

    /**
     * Attached to cameraUp; returning false lets the click listener set in initCloundView still
     * receive the tap.
     */
    private var cameraUpTouchListener = View.OnTouchListener { _, _ -> false }

    private var cameraDownTouchListener = View.OnTouchListener { _, _ -> false }

    /**
     * Attached to setCameraBall, the focal control.
     */
    private var onCameraFocalTouchListener = View.OnTouchListener { _, _ -> false }

    /**
     * Enables cameraToggleVideoPic at full alpha or disables it at half alpha; the current state
     * is read first, so a repeated call with the same value writes nothing.
     */
    fun changeButtonEnable(enable: Boolean) {
        if (enable) {
            // With enable true, the button is changed only if it is currently disabled.
            if (!view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = true
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1.0f
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.isEnabled = false
                view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
            }
        }
    }

    /**
     * Same enabled/dimmed toggle as changeButtonEnable, but for cameraPhotosOrVideo, and reachable
     * through the base fragment.
     */
    override fun enablecameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            if (!view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = true
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 1.0f
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = false
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 0.5f
            }
        }
    }

    /**
     * Private copy of enablecameraPhotosOrVideo, used by camRunnable.
     */
    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        if (enable) {
            if (!view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = true
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 1.0f
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled!!) {
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.isEnabled = false
                view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.alpha = 0.5f
            }
        }
    }

    /**
     * Finishes a pending capture: it restores the capture button and hides the spinner.
     */
    private val camRunnable = Runnable {
        // Clears every callback and message queued on camHandler, not only this runnable, so no
        // other delayed camera step survives it.
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
        // The spinner is hidden only if it is showing, so a call with it already gone changes
        // nothing.
        if (view?.findViewById<ProgressBar>(R.id.cameraPhotoProgress)?.visibility == View.VISIBLE) {
            view?.findViewById<ProgressBar>(R.id.cameraPhotoProgress)?.visibility = View.GONE
        }
    }

    /**
     * Picks the camType icon. Example: cameraMode 0, card present, timer not ongoing, snap_mode
     * HDR gives camera_hdr and hides timerCamTime. Any non-zero mode shows only the no-SD warning
     * or a blank icon.
     */
    private fun setCamType() {
        if (drone?.hCamera?.cameraMode == 0) {
            // The no-SD icon needs both a missing card and an aircraft type that does not also
            // have internal storage; if either is false, the snap-mode icon is chosen instead.
            if (!drone?.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        AlretraDroneApplication.application,
                        R.drawable.no_sd
                    )
                )
            } else {
                // While timed shooting is ongoing, the icon is cleared and cameraToggleVideoPic is
                // disabled; nothing in this method enables it again.
                if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                    changeButtonEnable(false)
                } else {
                    // The timer label is hidden on every path where no timed run is in progress.
                    view?.findViewById<TextView>(R.id.timerCamTime)?.visibility = View.GONE
                    // Matched against the numeric value of each snap-mode constant.
                    when (drone?.hCamera?.snap_mode!!) {
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_single
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_hdr
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_continuous
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_aeb
                                )
                            )
                        }
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.camera_timing
                                )
                            )
                        }
                        // Panorama has sub-modes, and each one has its own icon.
                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                            // No else branch here, so an unmatched enPanoMode keeps whatever icon
                            // camType showed before.
                            when (drone?.hCamera?.enPanoMode) {
                                H717CameraParamenter.FullSceneryType.Panorama_Sphere.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.camera_spherical
                                        )
                                    )
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_180.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.panorama_180_01
                                        )
                                    )
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.panorama_vertical_02
                                        )
                                    )
                                }
                                H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type -> {
                                    view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            AlretraDroneApplication.application,
                                            R.drawable.panorama_wide_angle_03
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            // A snap mode outside the listed values leaves camType blank.
                            view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
                        }
                    }
                }
            }
        } else {
            // Same storage check as in mode 0; a blank icon is the only other result.
            if (!drone?.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        AlretraDroneApplication.application,
                        R.drawable.no_sd
                    )
                )
            } else {
                view?.findViewById<ImageView>(R.id.camType)?.setImageDrawable(null)
            }
        }
    }

    /**
     * Shows the gimbal control pad and wires up its touch listeners.
     */
    private fun initCloundView() {
        // Hides the other layout so that only the gimbal pad shows in this area.
        view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
        view?.findViewById<RelativeLayout>(R.id.setCameraRightLay)?.visibility = View.VISIBLE
        // The drag ball gets its listener and 0.7 alpha, the same partly transparent look given to
        // setCameraBall below.
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.setOnTouchListener(onBallTouchListener)
        view?.findViewById<ImageView>(R.id.setCameraRightBall)?.alpha = 0.7f
        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnTouchListener(cameraUpTouchListener)
        // Click listeners with empty bodies make cameraUp and cameraDown clickable; their touch
        // listeners return false, so taps still reach them.
        view?.findViewById<ImageView>(R.id.cameraUp)?.setOnClickListener {
        }
        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnTouchListener(cameraDownTouchListener)
        view?.findViewById<ImageView>(R.id.cameraDown)?.setOnClickListener {
        }
        // The focal control is made visible only for the H717 type and is never hidden here, so
        // any visibility set before this call stays as it was.
        if (AirType.isH717Type(drone)) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.setCameraBall)?.setOnTouchListener(onCameraFocalTouchListener)
        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f
        // The empty block is queued to run after the view's next layout pass.
        view?.post {
        }
    }
}
