/*
 * Drives a vertical slider on the right-side panel that sets the camera zoom, or a long-exposure
 * value when isLongExposure is true. A touch's screen Y is mapped onto the track and turned into a
 * value between minZoom and maxZoom. While dragging, zoom changes go to the listener;
 * long-exposure values are sent as a camera setting when the finger lifts. updateCamZoomValue
 * takes reported values and moves the ball to match, unless appSetCamZoom is still true, in which
 * case it resends the app's own value. That flag is set on every drag and cleared by zoomRunnable
 * two seconds after the last one.
 */
package com.alretra.drone.h717A.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import kotlin.math.abs

class RightOptionH817DFragment  : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * ballHightFocal, bgHightFocal and startYFocal cache the ball height, the track height and the
     * track's top Y in pixels. A value of zero means the views are not measured yet, and each user
     * of these fields then calls getViewFocalDatas first.
     */
    private var ballHightFocal: Int = 0
    private var bgHightFocal: Int = 0
    private var drone: AlretraDrone? = null
    var startYFocal: Int = 0
    private var translationYCurren: Float = 0f
    private var touchX:Float = 0F
    private var touchY:Float = 0F
    private var view: View? = null
    /**
     * Zoom as a multiple, for example 2.5. Reported values are in tenths, so they are compared
     * against (userSetZoom * 10).toInt().
     */
    private var userSetZoom = 0.0
    /**
     * The last zoom sent to the listener or taken from the camera. Drags only send a new zoom when
     * it differs from this by at least 0.1.
     */
    private var tempZoom = 0.0
    private var longExposureValue : Int = 0
    private var isLongExposure : Boolean = false
    private val zoomHandler = Handler(Looper.getMainLooper())
    /**
     * Runs two seconds after the last drag and clears appSetCamZoom, so that updateCamZoomValue
     * adopts reported values again instead of resending the app's value.
     */
    private val zoomRunnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone?.hCamera?.appSetCamZoom = false
    }
    /**
     * maxZoom and minZoom bound both the zoom and the long-exposure mapping. With 1.0 to 3.0, the
     * long-exposure value is truncated by toInt to 1 over the top half of the track, to 2 over the
     * lower half, and to 3 only at the very bottom.
     */
    var maxZoom = 3.0
    var minZoom = 1.0


    internal var onCameraFocalTouchListener: View.OnTouchListener =
        object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Masking the action strips the pointer index, so the multi-touch down and up
                // actions match their constants.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 1.0f
                        touchX = event.rawX
                        touchY = event.rawY


                        // Measures the track on the first touch, after layout, when the view
                        // heights are known.
                        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                            getViewFocalDatas()
                        }


                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The offset inside the track is rawY minus startYFocal. Example: with
                        // startYFocal 200 and bgHightFocal 400, rawY 400 gives offset 200 and zoom
                        // 1 + 200/400 * 2 = 2.0.
                        if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                            setFocalBallPosition(event.rawY - startYFocal)
                            if(isLongExposure){
                                longExposureValue = (minZoom + (event.rawY - startYFocal) / bgHightFocal * (maxZoom - minZoom)).toInt()
                                view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                            }else{
                                valueUpdateDis(event.rawY - startYFocal)
                            }
                        } else if (event.rawY <= startYFocal) {
                            if(isLongExposure){
                                setFocalBallPosition(0f)
                                longExposureValue = (minZoom + 0f / bgHightFocal * (maxZoom - minZoom)).toInt()
                                view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                            }else{
                                setFocalBallPosition(1f)
                                valueUpdateDis(1f)
                            }
                        } else {
                            setFocalBallPosition(bgHightFocal.toFloat())
                            if(isLongExposure){
                                longExposureValue = (minZoom + bgHightFocal.toFloat() / bgHightFocal * (maxZoom - minZoom)).toInt()
                                view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                            }else{
                                valueUpdateDis(bgHightFocal.toFloat())
                            }
                        }
                        // Marks the value as set by the app and restarts the two-second timer, so
                        // camera reports during and shortly after the drag do not pull the ball
                        // back.
                        drone?.hCamera?.appSetCamZoom = true
                        zoomHandler.removeCallbacksAndMessages(null)
                        zoomHandler.postDelayed( zoomRunnable, 2000L)
                    }

                    // Zoom was already sent while moving, so lifting only dims the ball. Long
                    // exposure is sent only here, from the final position.
                    MotionEvent.ACTION_UP -> {
                        if(isLongExposure){
                            if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                                setFocalBallPosition(event.rawY - startYFocal)
                                longExposureValueUpdate(event.rawY - startYFocal)
                            } else if (event.rawY <= startYFocal) {
                                setFocalBallPosition(0f)
                                longExposureValueUpdate(0f)
                            } else {
                                setFocalBallPosition(bgHightFocal.toFloat())
                                longExposureValueUpdate(bgHightFocal.toFloat())
                            }
                            drone?.hCamera?.appSetCamZoom = true
                            zoomHandler.removeCallbacksAndMessages(null)
                            zoomHandler.postDelayed( zoomRunnable, 2000L)
                            return true
                        }
                        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                        view?.findViewById<TextView>(R.id.setCameraBall)?.alpha = 0.7f
                    }
                }
                return true
            }
        }

    /**
     * 设置焦距球的在屏幕中位置
     *
     * @param translationY
     */
    private fun setFocalBallPosition(translationY: Float) {
        // The translation is the ball's offset from its laid-out position: 0 is the top of the
        // track and bgHightFocal is the bottom.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            translationYCurren = translationY
            val textView = view?.findViewById<TextView>(R.id.setCameraBall)
            textView?.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取焦距球的各项位置数据
     */
    private fun getViewFocalDatas() {
        // getLocationInWindow fills the array with x then y, so point[1] is the track's top edge.
        val point = IntArray(2)
        view?.findViewById<ImageView>(R.id.setCameraBg)?.getLocationInWindow(point)
        ballHightFocal = view?.findViewById<TextView>(R.id.setCameraBall)?.height!!
        bgHightFocal = view?.findViewById<ImageView>(R.id.setCameraBg)?.height!!
        startYFocal = point[1]
    }

    /**
     * Handles a reported zoom or long-exposure value. While appSetCamZoom is true, a differing
     * value is answered by resending the app's value. Otherwise a new positive value updates the
     * label and moves the ball by the inverse of the touch mapping.
     */
    override fun updateCamZoomValue(value: Int) {
        val longExposureMode =
            drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
        if(longExposureMode){
            // The flag is dereferenced with !!, so a null camera throws here. Equal values, or
            // values reported after the flag clears, fall through to adopting the reported value.
            if(drone?.hCamera?.appSetCamZoom!! && value != longExposureValue){
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value,longExposureValue)
            }else if (value > 0) {
                if(value != longExposureValue){
                    longExposureValue = value
                    view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                    // Inverse mapping: value 2 with range 1 to 3 and bgHightFocal 400 gives (2 -
                    // 1) / 2 * 400 = 200 px.
                    val translation = ((longExposureValue - minZoom) / (maxZoom - minZoom) * bgHightFocal).toFloat()
                    translationYCurren = translation
                    try {
                        if (translation < 0) {
                            translationYCurren = 0f
                        }
                        translationYCurren = translation
                        view?.findViewById<TextView>(R.id.setCameraBall)?.translationY = translationYCurren
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }else{
            // 相机端变焦值与用户设置的值不一致时，重新发送用户设置的值
            if (drone?.hCamera?.appSetCamZoom!! && (value != (userSetZoom * 10).toInt())) {
                listener?.sentFocalData(userSetZoom)
            } else if (value > 0) {
                //刷新焦距球
                if (value != (userSetZoom * 10).toInt()) {
                    // Reported value in tenths: 25 becomes 2.5.
                    userSetZoom = value.toDouble() / 10
                    // tempZoom takes the unclamped value, so the next drag step is measured from
                    // what the camera reported.
                    tempZoom = userSetZoom
                    if (userSetZoom < minZoom) {
                        userSetZoom = minZoom
                    } else if (userSetZoom > maxZoom) {
                        userSetZoom = maxZoom
                    } else if (userSetZoom > 2.5 && userSetZoom < 2.6) { // 2.5~2.6 之间的值按 2.5 处理
                        userSetZoom = 2.5
                    }

                    view?.findViewById<TextView>(R.id.setCameraBall)?.text =
                        (Utils.formateDoubleOne(userSetZoom) + "x")
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                    val translation =
                        ((userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal).toFloat()
                    translationYCurren = translation
                    try {
                        if (translation < 0) {
                            translationYCurren = 0f
                        }
                        translationYCurren = translation
                        view?.findViewById<TextView>(R.id.setCameraBall)?.translationY =
                            translationYCurren
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }


    /**
     * Maps a track offset to zoom and sends it only in steps. Example: offset 230 of 400 gives
     * 2.15; if tempZoom is 2.0 the difference is 0.15, so the value is truncated to 2.1, sent and
     * shown.
     */
    private fun valueUpdateDis(value: Float) {
        userSetZoom = minZoom + (value / bgHightFocal) * (maxZoom - minZoom)
        // 2.5~2.6 之间的值按 2.5 处理
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }

        if (abs(userSetZoom - tempZoom) >= 0.1f) {
            userSetZoom = (userSetZoom * 10).toInt() / 10.0
            tempZoom = userSetZoom
            listener?.sentFocalData(userSetZoom)
            val zoomStr = Utils.formateDoubleOne(userSetZoom)
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = zoomStr + "x"
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            listener?.sentFocalData(tempZoom)
            val zoomStr = Utils.formateDoubleOne(tempZoom)
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = zoomStr + "x"
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            listener?.sentFocalData(tempZoom)
            val zoomStr = Utils.formateDoubleOne(tempZoom)
            view?.findViewById<TextView>(R.id.setCameraBall)?.text = zoomStr + "x"
        }
    }

    /**
     * Maps the offset with the same range as zoom, truncates the result to an integer, and sends
     * it as the long-exposure camera setting before updating the label.
     */
    private fun longExposureValueUpdate(value: Float) {
        longExposureValue = (minZoom + value / bgHightFocal * (maxZoom - minZoom)).toInt()
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value,longExposureValue)
        view?.findViewById<TextView>(R.id.setCameraBall)?.text = longExposureValue.toString()
        LogX.e("longExposureValueUpdate longExposureValue = $longExposureValue" +
                "  minZoom = $minZoom  maxZoom = $maxZoom  bgHightFocal = $bgHightFocal")
    }
}
