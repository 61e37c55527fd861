/*
 * Drives a vertical zoom slider over the camera view and keeps the capture-type icon in step with
 * the drone's camera state. A touch listener moves a ball along a track and maps its offset
 * linearly onto the range held in minZoom and maxZoom. It sends the value through sentFocalData
 * when the value has moved by at least 0.1 or reached an end of the range. The range is set by
 * setZoomRange or setZoomRangeNew from the resolution, the recording state and the current camera
 * zoom, so one of them should run before the slider is used. A main-thread handler waits two
 * seconds after the last drag, then clears the app-zoom flag and refreshes the camera parameters.
 */
package com.alretra.drone.h717A.vs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import kotlin.math.abs

/**
 * Holds the slider state that the touch listener, the debounce runnable and the range setters
 * share, all on the main thread.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    private var airMode = 0

    /**
     * 用于录像模式下 调焦球运动距离，距离转变 为焦距的倍数参数
     */
    private var ballHightFocal = 0
    /**
     * Track height in pixels, the length that a full zoom sweep maps onto; zero means not yet
     * measured.
     */
    private var bgHightFocal = 0
    /**
     * Window y of the track's top edge, the origin for turning a touch's rawY into a slider
     * offset; zero means not yet measured.
     */
    private var startYFocal = 0
    private var touchX = 0f
    private var touchY = 0f
    private var translationYCurren = 0f
    /**
     * Zoom worked out from the latest drag, before the change threshold decides whether it is
     * sent.
     */
    private var userSetZoom = 0.0
    /**
     * Default range of 1.0 to 3.0 until a range setter overwrites both ends.
     */
    private var maxZoom = 3.0
    private var minZoom = 1.0
    /**
     * Last zoom value sent, so small drags that move the value by less than 0.1 send nothing.
     */
    private var tempZoom = 0.0
    /**
     * Must be assigned before any touch or the delayed runnable runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drone: AlretraDrone

    private val zoomHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs two seconds after the last slider move: it hands zoom control back by clearing
     * appSetCamZoom, then refreshes the camera parameters.
     */
    private val zoomRunnable: Runnable = Runnable {
        drone.hCamera.appSetCamZoom = false
        getH717CameraParams()
    }

    /**
     * 焦距调节事件触摸监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onCameraFocalTouchListener: View.OnTouchListener =
        View.OnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // Brightens the ball while it is held and measures the track if any cached value
                // is still zero, so the first MOVE never divides by a zero height.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    mVBind.setCameraBall.alpha = 1.0f
                    touchX = event.rawX
                    touchY = event.rawY
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }

                }

                // Clamps the finger to the track, e.g. startYFocal 400 and bgHightFocal 300: rawY
                // 550 gives offset 150, rawY 380 gives 1, rawY 800 gives 300.
                MotionEvent.ACTION_MOVE -> {
                    if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                        setFocalBallPosition(event.rawY - startYFocal)
                        valueUpdateDis(event.rawY - startYFocal)
                    } else if (event.rawY <= startYFocal) {
                        // The low clamp uses 1 rather than 0, so the top edge gives a zoom just
                        // above minZoom, and the min-snap branch in valueUpdateDis then sends
                        // minZoom exactly.
                        setFocalBallPosition(1f)
                        valueUpdateDis(1f)
                    } else {
                        setFocalBallPosition(bgHightFocal.toFloat())
                        valueUpdateDis(bgHightFocal.toFloat())
                    }
                    // Each move sets the app-zoom flag and restarts the two-second timer, so
                    // zoomRunnable fires once, only after dragging has stopped.
                    drone.hCamera?.appSetCamZoom = true
                    // Clears every pending message on this handler; zoomRunnable is the only thing
                    // posted to it here.
                    zoomHandler.removeCallbacksAndMessages(null)
                    zoomHandler.postDelayed(zoomRunnable, 2000)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    mVBind.setCameraBall.alpha = 0.7f
                }
            }

            // Consuming every event keeps the MOVE and UP events coming to this listener.
            true
        }

    @SuppressLint("SetTextI18n")
    private fun setFocalBallPosition(translationY: Float) {
        // Measures the track lazily in case this is reached before any ACTION_DOWN has measured
        // it.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            translationYCurren = translationY

            // The offset is applied as the ball's translationY, so the ball's own layout position
            // must be the top of the track.
            mVBind.setCameraBall.translationY = translationYCurren

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun valueUpdateDis(dis: Float) {

        LogX.e("H717VSFragment valueUpdateDis  dis = $dis")
        // Linear map of offset to zoom, e.g. offset 150 on a 300 px track with range 1.0 to 2.5
        // gives 1.0 + 0.5 × 1.5 = 1.75.
        userSetZoom = (minZoom + (dis / bgHightFocal) * (maxZoom - minZoom))
        var temp = Utils.formateDoubleOne(userSetZoom)
        // The label shows the value before the snap below, so a drag to 2.55 reads 2.5x or 2.6x
        // per formateDoubleOne while 2.5 is what gets compared and sent.
        mVBind.setCameraBall.text = "${temp}x"
        // Values strictly between 2.5 and 2.6 snap down to 2.5; with a 2.6-to-6.0 range the value
        // never falls there, since the lowest offset already yields at least 2.6.
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }
        // Sends when the step from the last sent value is at least 0.1, e.g. 1.75 after 1.70 sends
        // nothing, while 1.81 after 1.70 sends 1.81.
        if (abs(userSetZoom - tempZoom) >= 0.1f) {
            tempZoom = userSetZoom
            sentFocalData(tempZoom)
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            sentFocalData(minZoom)
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            sentFocalData(maxZoom)
        }
    }


    /**
     * Reads geometry from the laid-out views; called before layout, the heights and position come
     * back zero and measuring is retried on the next touch.
     */
    private fun getViewFocalDatas() {
        val startYLoc = IntArray(2)
        mVBind.setCameraBg.getLocationInWindow(startYLoc)
        ballHightFocal = mVBind.setCameraBall.height
        bgHightFocal = mVBind.setCameraBg.height
        startYFocal = startYLoc[1]

    }

    /**
     * Chooses the capture-type icon; in both branches the missing-SD icon takes priority when the
     * SD status is false and the aircraft type lacks both SD and internal storage.
     */
    private fun setCamType() {
        // Any mode other than photo mode (cameraMode 0) shows no snap-type icon
        if (drone.hCamera == null
            || drone.hCamera.cameraMode != 0
        ) {
            // sdCardStatus must be non-null here, since the !! throws otherwise.
            if (!drone.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context as Context,
                        R.drawable.no_sd
                    )
                )
                return
            }
            mVBind.camType.setImageDrawable(null)
            return
        }

        if (!drone.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
            mVBind.camType.setImageDrawable(
                ContextCompat.getDrawable(
                    context as Context,
                    R.drawable.no_sd
                )
            )
            return
        }
        // While a timed capture is ongoing the type icon is cleared; otherwise the timer text is
        // hidden and the icon follows snap_mode.
        if (drone.hCamera != null && drone.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            mVBind.camType.setImageDrawable(null)
        } else {
            mVBind.timerCamTime.visibility = View.GONE
            val snapMode = drone.hCamera?.snap_mode!!
            when (snapMode) {
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_single
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_hdr
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_continuous
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_aeb
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_timing
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                    // A panorama sub-type that matches none of these four leaves whatever image
                    // the icon already had.
                    val integer = drone.hCamera?.enPanoMode
                    if (integer == H717CameraParamenter.FullSceneryType.Panorama_Sphere.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.camera_spherical
                            )
                        )
                    } else if (integer == H717CameraParamenter.FullSceneryType.Panorama_180.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.panorama_180_01
                            )
                        )
                    } else if (integer == H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.panorama_vertical_02
                            )
                        )
                    } else if (integer == H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.panorama_wide_angle_03
                            )
                        )
                    }
                }

                else -> {
                    // Unknown snap modes clear the icon.
                    mVBind.camType.setImageDrawable(null)
                }
            }
        }
    }


    /**
     * For 4K, range depends on recording: aircraft with fixed 6X zoom get 1.0 to 6.0, others split
     * on camZoom, e.g. camZoom 30 gives 2.6 to 6.0 and 25 gives 1.0 to 2.5; every other resolution
     * gets 1.0 to 2.5.
     */
    private fun setZoomRangeNew(camRes: Int) {

        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            if (drone.airMode?.isRecord!!) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    // camZoom must be non-null here, since the !! throws otherwise.
                    if (drone.hCamera?.camZoom!! <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                // When not recording, 4K always allows the full 1.0 to 6.0.
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }


    // 设置当前相机的zoom范围
    private fun setZoomRange(resolution: Int) {
        // The three 4K frame rates share the recording and camZoom split of setZoomRangeNew but
        // have no fixed-6X check; the listed 2K7, 1080P and 720P rates give 1.0 to 2.5.
        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            if (drone.airMode?.isRecord!!) {
                if (drone.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            if (drone.airMode?.isRecord!!) {
                if (drone.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            if (drone.airMode?.isRecord!!) {
                if (drone.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }


        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            // A resolution matching none of the listed values leaves minZoom and maxZoom as they
            // were.
            minZoom = 1.0
            maxZoom = 2.5

        }
    }

    private fun showExitDialog() {
        // The context must be an Activity, since show() receives it cast to Activity and that cast
        // throws otherwise.
        val hLoginDialog = H501MCommonDialog(
            context as Context,
            getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),
            getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        // Outside touches and the back key cannot close the dialog, so it closes only through its
        // two buttons.
        hLoginDialog.setCanceledOnTouchOutside(false)
        hLoginDialog.setCancelable(false)
        hLoginDialog.show(context as Activity)
        hLoginDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun cancelClick() {
                hLoginDialog.dismiss()
            }

            // Submit dismisses the dialog the same way cancel does; neither button does anything
            // further.
            override fun submitClick() {
                hLoginDialog.dismiss()

            }

        })
    }
}
