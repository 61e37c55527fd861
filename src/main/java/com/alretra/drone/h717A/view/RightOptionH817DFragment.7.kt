/*
 * Keeps a right-hand camera panel in step with drone events: an ISO and shutter readout, a focal
 * slider "ball", and a long-exposure value shown on the same ball. Camera-parameter events go
 * through onDroneEvent, which refreshes the readout, decides whether the focal layout is visible,
 * and rewrites minZoom and maxZoom for the current snap mode and resolution. After that it
 * repositions the ball through setCameraZoomView or setLongExposureView. cameraSet records in
 * showingFocalView whether the panel may show the focal layout, and onDroneEvent checks that flag.
 * The range must be set before the ball is positioned, because both helpers scale by maxZoom −
 * minZoom.
 */
package com.alretra.drone.h717A.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.ISOBean
import com.bridalor.utils.AirType

/**
 * Registered as a drone listener, so every update arrives through onDroneEvent.
 */
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var view: View? = null
    /**
     * Read by cameraSet and by both ball helpers; those helpers use `!!` on its camera fields, so
     * they throw if it or hCamera is null.
     */
    private var drone: AlretraDrone? = null
    /**
     * Written only by cameraSet. onDroneEvent only makes the focal layout visible while this is
     * true.
     */
    var showingFocalView = true
    /**
     * 放大倍数
     */
    private var maxZoom = 3.0
    /**
     * The slider's bounds, replaced on every camera-parameter event: 1–3 on models without 6x
     * zoom, 0–100 in long exposure, 1–2.5 in time-lapse on 6x models, otherwise whatever
     * setZoomRange or setZoomRangeNew set.
     */
    private var minZoom = 1.0

    /**
     * Showing always hides setCoundLay first. On H717-type drones the focal layout is then shown;
     * hiding removes both layouts.
     */
    override fun cameraSet(show: Boolean) {
        setISOShow(show)
        showingFocalView = show
        if (show) {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
            if (AirType.isH717Type(drone)) {
                if (!AirType.isSupport6XZoom(drone)) {
                    // On a model without 6x zoom, in cameraMode 1 with the zoom video mode, this
                    // returns before touching the focal layout, so the layout keeps its previous
                    // visibility.
                    if (drone?.hCamera?.cameraMode == 1 && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                        return
                    }
                }
                view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility =
                    View.VISIBLE
            }
        } else {
            view?.findViewById<PercentRelativeLayout>(R.id.setCoundLay)?.visibility = View.GONE
            if (AirType.isH717Type(drone)) {
                view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Inside this method, `drone` is the event's parameter and shadows the field; the helpers it
     * calls read the field instead. Events other than the two below are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> {
                if (AirType.isH717Type(drone)) {
                    // The shoot icon is only set while the timer capture reports the ongoing
                    // status; other statuses leave the icon unchanged.
                    if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_01)
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // The readout shows only while the camera settings panel is closed. The visibility
                // checks keep it from being set again on every event.
                if (!getShowingCamSet()) {
                    if (view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.GONE) {
                        setISOShow(true)
                    }
                    if (AirType.isH717Type(drone)) {
                        var datasstring = ""
                        // The raw ISO is wrapped in an ISOBean and looked up with indexOf in the
                        // model's list. No match gives −1 and an empty ISO part, so a shutter-only
                        // match renders as " shutter:…" with a leading space.
                        val iso = ISOBean(drone?.hCamera?.iso!!)
                        var iosIndex =
                            H717CameraParamenter.getISODatasList(drone).indexOf(iso)
                        val iosStr = if (iosIndex > -1) {
                            datasstring = "ISO:${(H717CameraParamenter.getISODatasList(drone)[iosIndex]).value}"
                            datasstring
                        } else ""
                        var shutterStr = ""
                        val shutter = ISOBean(drone?.hCamera?.shutterSpeed!!)
                        iosIndex = H717CameraParamenter.getShutterList(drone).indexOf(shutter)
                        if (iosIndex > -1) {
                            shutterStr = "shutter:${(H717CameraParamenter.getShutterList(drone)[iosIndex]).value}"
                        }

                        view?.findViewById<TextView>(R.id.cameraISO)?.text = "$iosStr $shutterStr"
                    } else {
                        // Other models show the raw ISO number and format the shutter from the
                        // exposure field instead of a lookup list.
                        view?.findViewById<TextView>(R.id.cameraISO)?.let {
                            it.text = "ISO:${drone?.hCamera?.iso!!}" +
                                    " shutter:${CameraParamenter.fontExposureValue(drone?.hCamera?.exposure!!)}"
                        }
                    }
                }
                else {
                    if (view?.findViewById<TextView>(R.id.cameraISO)?.visibility == View.VISIBLE) {
                        setISOShow(false)
                    }
                }
                // Runs on every camera-parameter event, whether or not the readout is shown.
                setCamType()

                if (AirType.is817Dor817DRAirPlanType(drone)) {
                    update817DTemperature()
                }
                // 设置调焦View的显示与隐藏
                if (AirType.is717CKor817Cor717CPType(drone)) {
                    // The layout shows unless cameraMode is 1 without the zoom video mode. Because
                    // of short-circuiting, the `!!` on videoMode is reached only when cameraMode
                    // is 1.
                    if (drone?.hCamera?.cameraMode != 1 || H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                        if (showingFocalView) {
                            view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.let {
                                if (it.visibility != View.VISIBLE) {
                                    it.visibility = View.VISIBLE
                                }
                            }
                        }
                    }else {
                        view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.visibility =
                            View.GONE
                    }
                }else {
                    // For all other models, showingFocalView alone decides.
                    if (showingFocalView) {
                        view?.findViewById<PercentRelativeLayout>(R.id.setCameraFocal)?.let {
                            if (it.visibility != View.VISIBLE) {
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // 设置焦距球数值范围
                if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value &&
                    drone?.hCamera?.cameraMode!! == 0) {
                    // In long-exposure snap mode with cameraMode 0, the range becomes 0–100, so
                    // the exposure value maps straight onto the slider. Entering this mode always
                    // redraws the ball.
                    minZoom = 0.0
                    maxZoom = 100.0
                    if (!isLongExposure) {
                        setLongExposureView()
                        isLongExposure = true
                    }else {
                        // While staying in the mode, the ball moves only when the drone reports a
                        // positive value the app did not set itself and that value differs from
                        // the cached longExposureValue.
                        if (!drone?.hCamera?.appSetCamZoom!! && drone?.hCamera?.longExposureValue!! > 0 && drone?.hCamera?.longExposureValue != longExposureValue) {
                            setLongExposureView()
                        }
                    }
                } else {
                    if (AirType.isSupport6XZoom(drone)) {
                        if (drone?.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
                            drone?.hCamera?.cameraMode!! == 0) {
                            minZoom = 1.0
                            // camZoom is in tenths, so above 25 means past 2.5x. The listener is
                            // then sent 2.5 to pull the zoom back into the time-lapse range.
                            maxZoom = 2.5
                            if (drone?.hCamera?.camZoom!! > 25) {
                                getListener()?.sentFocalData(maxZoom)
                            }
                        } else {
                            // Drones on the newer resolution protocol take the resolution from the
                            // SD card status; the others take it from the camera.
                            if (AirType.isNewRESFPSAgreementAir(drone)) {
                                setZoomRangeNew(drone?.sdCardStatus?.camRes!!)
                            } else {
                                setZoomRange(drone?.hCamera?.resolution!!)
                            }
                        }
                    } else {
                        minZoom = 1.0
                        maxZoom = 3.0
                    }

                    // Leaving long exposure always redraws the ball as zoom. Otherwise it redraws
                    // only when the drone reports a positive camZoom the app did not set. For
                    // example, userSetZoom 2.5 compares as 25, so a reported 30 redraws the ball
                    // at 3.0x.
                    if (isLongExposure) {
                        setCameraZoomView()
                        isLongExposure = false
                    }else {
                        if (!drone?.hCamera?.appSetCamZoom!!) {
                            if (drone?.hCamera?.camZoom!! > 0 && drone?.hCamera?.camZoom != (userSetZoom * 10).toInt()) {
                                setCameraZoomView()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化调焦, 长曝光
     */
    private var longExposureValue = 0
    private var isLongExposure = false
    /**
     * The label shows the raw value, and the offset is (value − minZoom) / (maxZoom − minZoom) ×
     * bgHightFocal. For example, 40 in the 0–100 range with bgHightFocal 300 gives 120 px.
     */
    private fun setLongExposureView() {
        longExposureValue = drone?.hCamera?.longExposureValue!!
        view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
        // Slider geometry is fetched lazily; any zero field triggers getViewFocalDatas before the
        // offset is computed.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0)
            getViewFocalDatas()
        val translationY = (longExposureValue.toDouble() - minZoom) / (maxZoom - minZoom) * bgHightFocal
        val ballTranslationY = translationY.toFloat()
        translationYCurren = ballTranslationY
        try {
            if (translationY < 0) translationYCurren = 0f
            translationYCurren = ballTranslationY
            view?.findViewById<TextView>(R.id.setCameraBall)
                ?.setTranslationY(translationYCurren)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition longExposureValue=${longExposureValue} maxZoom=${maxZoom} minZoom=${minZoom} bgHightFocal=${bgHightFocal} translationY=$translationY")
    }

    /**
     * 设置调焦View
     */
    private var userSetZoom: Double = 0.0
    private var translationYCurren: Float = 0.0f
    private var tempZoom = 0.0
    /**
     * Slider track height, track start and ball height, filled by getViewFocalDatas. Only
     * startYFocal is read-only from outside.
     */
    var bgHightFocal = 0
    var startYFocal = 0
        private set
    var ballHightFocal = 0
    private fun setCameraZoomView() {
        // camZoom in tenths becomes a multiplier: 27 → 2.7. The value is clamped to [minZoom,
        // maxZoom], and anything strictly between 2.5 and 2.6 is pulled down to 2.5.
        userSetZoom = (drone?.hCamera?.camZoom!! / 10.0)
        tempZoom = userSetZoom
        if (userSetZoom < minZoom) userSetZoom = minZoom
        else if (userSetZoom > maxZoom) userSetZoom = maxZoom
        else if ((userSetZoom > 2.5)&&(userSetZoom < 2.6)) userSetZoom = 2.5
        view?.findViewById<TextView>(R.id.setCameraBall)?.text = "${Utils.formateDoubleOne(userSetZoom)}x"
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0)
            getViewFocalDatas()
        // Same mapping as the long-exposure ball. For example, 2.0x in the 1–3 range on a 200 px
        // track sits 100 px down.
        val translationY = (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
        val ballTranslationY = translationY.toFloat()
        translationYCurren = ballTranslationY
        try {
            if (translationY < 0) translationYCurren = 0f
            translationYCurren = ballTranslationY
            view?.findViewById<TextView>(R.id.setCameraBall)
                ?.setTranslationY(translationYCurren)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition userSetZoom=${userSetZoom} maxZoom=${maxZoom} minZoom=${minZoom} bgHightFocal=${bgHightFocal} translationY=$translationY")
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the readout's space is released; onDroneEvent
     * compares against exactly these two states.
     */
    private fun setISOShow(isShow: Boolean) {
        if (isShow) {
            view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.cameraISO)?.visibility = View.GONE
        }
    }
}
