/*
 * Shows three buttons for choosing the camera's FPV resolution, sends the chosen value to the
 * drone, and highlights the button that matches the resolution the camera reports back.
 * onCreateView inflates the layout, takes the drone from the application object, registers this
 * fragment as a drone event listener and wires the buttons to onClick. onClick only sends a
 * setting command. The highlight changes later, when a camera-parameter event arrives with a new
 * fpvRes and onDroneEvent calls setStatus. onDestroy removes the listener that onCreateView added.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPfvResFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Serves as both the drone event listener and the click listener, so the same instance is both
 * added to and removed from the drone's listener list.
 */
class CamFPVRes : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Set in onCreateView. Every later !! on it assumes the view exists before any click or drone
     * event arrives.
     */
    private var mVDBind: CamPfvResFragmentBinding? = null
    /**
     * Holds the last fpvRes seen in a camera-parameter event. It starts at -1, so the first event
     * carrying any of 0, 1 or 2 repaints the buttons.
     */
    private var tempRatioTemp: Int? = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamPfvResFragmentBinding.inflate(inflater)

        // The drone comes from the application object. If it is null, no listener is added and
        // every later command is skipped.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // The listener is added each time the view is created but removed only in onDestroy.
        if (drone != null && drone!!.events != null) drone!!.events.addDroneListener(this)
        if (mVDBind!!.fpv1080 != null) {
            mVDBind!!.fpv1080.setOnClickListener(this)
        }
        if (mVDBind!!.fpv720 != null) {
            mVDBind!!.fpv720.setOnClickListener(this)
        }
        if (mVDBind!!.fpv480 != null) {
            mVDBind!!.fpv480.setOnClickListener(this)
        }
        return mVDBind!!.root
    }

    /**
     * Matches the clicked view by identity against the bound buttons, and any other view does
     * nothing. The buttons' look is not changed here; it follows the value the camera reports
     * back.
     */
    override fun onClick(v: View) {
        // FPV resolution values: 0 = 1080p, 1 = 720p, 2 = 480p
        if (v === mVDBind?.fpv1080) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                0
            )
        } else if (v === mVDBind?.fpv720) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                1
            )
        } else if (v === mVDBind?.fpv480) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                2
            )
        }
    }

    /**
     * The drone parameter shadows the field. The change check reads the drone passed with the
     * event, while setStatus reads the field.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {

                // Repaints only when the reported resolution differs from the last one seen. For
                // example, a stored -1 followed by an event with 2 repaints, but 2 followed by 2
                // does not.
                if (tempRatioTemp != drone?.hCamera?.fpvRes) {
                    setStatus()
                }
                // Stored even when it is null (no camera object), so the next event with a real
                // value will differ and trigger a repaint.
                tempRatioTemp = drone?.hCamera?.fpvRes
            }

            else -> {}
        }
    }

    /**
     * Gives exactly one button the pressed drawable and highlight text colour, and gives the other
     * two the normal drawable and white text. For fpvRes 1, the 720 button is highlighted and the
     * 1080 and 480 buttons are reset. For any value other than 0, 1 or 2, or with no camera, no
     * button is touched, so the previous look stays.
     */
    private fun setStatus() {
        if (drone != null && drone!!.hCamera != null && 1 == drone!!.hCamera.fpvRes) {
            if (mVDBind!!.fpv720 != null) {
                mVDBind!!.fpv720.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.cam_parameter_button_press
                    )
            }
            if (mVDBind!!.fpv720 != null) {
                mVDBind!!.fpv720.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }
            if (mVDBind!!.fpv1080 != null) {
                mVDBind!!.fpv1080.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
            }
            if (mVDBind!!.fpv1080 != null) {
                mVDBind!!.fpv1080.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.white
                    )
                )
            }
            if (mVDBind!!.fpv480 != null) {
                mVDBind!!.fpv480.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
            }
            if (mVDBind!!.fpv480 != null) {
                mVDBind!!.fpv480.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.white
                    )
                )
            }
        } else if (drone != null && drone!!.hCamera != null && drone!!.hCamera.fpvRes == 0) {
            if (mVDBind!!.fpv720 != null) {
                mVDBind!!.fpv720.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
            }
            if (mVDBind!!.fpv720 != null) {
                mVDBind!!.fpv720.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.white
                    )
                )
            }
            if (mVDBind!!.fpv480 != null) {
                mVDBind!!.fpv480.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
            }
            if (mVDBind!!.fpv480 != null) {
                mVDBind!!.fpv480.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.white
                    )
                )
            }
            if (mVDBind!!.fpv1080 != null) {
                mVDBind!!.fpv1080.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.cam_parameter_button_press
                    )
            }
            if (mVDBind!!.fpv1080 != null) {
                mVDBind!!.fpv1080.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }
        } else if (drone != null && drone!!.hCamera != null && 2 == drone!!.hCamera.fpvRes) {
            if (mVDBind!!.fpv720 != null) {
                mVDBind!!.fpv720.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
            }
            if (mVDBind!!.fpv720 != null) {
                mVDBind!!.fpv720.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.white
                    )
                )
            }
            if (mVDBind!!.fpv1080 != null) {
                mVDBind!!.fpv1080.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
            }
            if (mVDBind!!.fpv1080 != null) {
                mVDBind!!.fpv1080.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.white
                    )
                )
            }
            if (mVDBind!!.fpv480 != null) {
                mVDBind!!.fpv480.background =
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.cam_parameter_button_press
                    )
            }
            if (mVDBind!!.fpv480 != null) {
                mVDBind!!.fpv480.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }
        }
    }

    /**
     * Looks up a string by resource id in the application's resources rather than the fragment's
     * context, so it does not need the fragment to be attached.
     */
    private fun getResString(id: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(id)
    }

    /**
     * Removes the listener added in onCreateView, but only when the drone and its event list are
     * present.
     */
    override fun onDestroy() {
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
        }
        super.onDestroy()
    }


    /**
     * Wraps the message as a suggestion-type notice with the given duration and broadcasts it as a
     * tips event on the drone's event list, where another listener can display it.
     */
    fun commNotify(message: String, duration: Int) {
        val notityBean: NotifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        // Nothing is broadcast when the application, its drone or the drone's event list is null.
        if (app != null && app!!.drone != null && app!!.drone.events != null) app!!.drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notityBean
        )
    }


    /**
     * Sends one camera parameter, identified by type, with the given value, and logs both first.
     * The send is skipped without error if the drone or its sender is missing, so a click then has
     * no visible effect.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        if (drone != null && drone!!.sendMsgAPIH517A != null) drone!!.sendMsgAPIH517A
            .sendCameraParameterH717(type, value)
    }
}
