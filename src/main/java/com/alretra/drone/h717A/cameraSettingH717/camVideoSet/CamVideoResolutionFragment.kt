/*
 * Lets the user pick a video resolution and frame rate from four expandable rows (4K, 2.7K, 1080P,
 * 720P), sends the pick to the drone, and highlights whatever the drone reports back. onCreateView
 * hides options by aircraft type, measures one sub-list after the first layout, and only then
 * registers for drone events. Taps go through onClick to sendSettingparam, which sends either the
 * old single-code message or the new resolution-plus-rate message. Reports arrive in onDroneEvent
 * and are compared with cached fields. On a change, resetStatus runs and then setStatus or
 * setStatusNewAgreement repaints. onDestroy unregisters the listener.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.HiddenAnimUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * The fragment is its own drone listener and its own click listener, so every option view and the
 * drone event source call back into this one instance; after creation, onClick and onDroneEvent
 * are the only ways in.
 */
class CamVideoResolutionFragment : BaseCamVideoSet(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    /**
     * Root of the inflated layout; every lookup in this class calls findViewById on it again
     * instead of caching child views, and as a lateinit property it throws
     * UninitializedPropertyAccessException if touched before onCreateView assigns it.
     */
    internal lateinit var mView: View

    /**
     * Assigned in onCreateView and used as the Context for drawables and colours; commNotify
     * checks isInitialized on it because that public method can be called before the view exists.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Read once from the application in onCreateView and kept; if the application later holds a
     * different drone object, this field still refers to the old one. While it is null, every send
     * and listener call here becomes a no-op through the safe calls.
     */
    private var drone: AlretraDrone? = null
    /**
     * Height in pixels of the 720P sub-list, measured after the first layout; every expand
     * animation derives its target height from it. It stays 0 until the posted block in
     * onCreateView runs, and the drone listener is registered in that same block, so a repaint
     * never sees the 0.
     */
    private var parameViewHeight = 0

    /**
     * Last old-protocol combined code drawn by setStatus; starting at -1 makes the first reported
     * code other than -1 trigger a repaint.
     */
    var resolution = -1
    /**
     * Last new-protocol resolution drawn by setStatusNewAgreement; it is compared together with
     * camFps, so a change in either value repaints.
     */
    var camRes = -1
    /**
     * Partner of camRes; also -1 until the first new-protocol report has been drawn.
     */
    var camFps = -1

    /**
     * Inflates the layout, hides options by aircraft type and wires the click listeners, then
     * defers listener registration until the first layout pass has given the sub-lists a size.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.cam_717_video_resolution_fragment, container, false)
        // The application object is cast to its concrete type to reach its drone property; drone
        // is then taken from it once.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // On aircraft passing isDetect817DorC9or717D, every 25fps option is hidden. 60fps is shown
        // for 2.7K, 1080P and 720P but hidden for 4K, and the 120fps rows of 1080P and 720P are
        // hidden, so 4K offers only 30fps. The 30fps and 90fps options keep the visibility the
        // layout declares.
        if (AirType.isDetect817DorC9or717D(drone)) {
            mView.findViewById<TextView>(R.id.k425fps).visibility = View.GONE
            mView.findViewById<TextView>(R.id.k460fps).visibility = View.GONE
            mView.findViewById<TextView>(R.id.k2725fps).visibility = View.GONE
            mView.findViewById<TextView>(R.id.k2760fps).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.p108025fps).visibility = View.GONE
            mView.findViewById<TextView>(R.id.p108060fps).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.p1080120fpsLay).visibility = View.GONE
            mView.findViewById<TextView>(R.id.p72025fps).visibility = View.GONE
            mView.findViewById<TextView>(R.id.p72060fps).visibility = View.VISIBLE
            mView.findViewById<RelativeLayout>(R.id.p720120fpsLay).visibility = View.GONE

        } else {
            // On all other aircraft, 4K and 2.7K lose their 60fps option and 1080P and 720P lose
            // 90fps and 120fps; their 25 and 30fps options stay as laid out.
            mView.findViewById<TextView>(R.id.k460fps).visibility = View.GONE
            mView.findViewById<TextView>(R.id.k2760fps).visibility = View.GONE
            //测试隐藏隐藏1080p 60
            if (Utils.isTestMode() && drone?.airBaseParameters?.airSelectMode == "H717CK") {
                mView.findViewById<TextView>(R.id.p108060fps).visibility = View.VISIBLE

            } else {
                mView.findViewById<TextView>(R.id.p108060fps).visibility = View.GONE

            }

            // For 1080P the 120fps choice is hidden through its whole RelativeLayout container, so
            // anything wrapped with that option disappears too; 90fps is a bare TextView.
            mView.findViewById<TextView>(R.id.p108090fps).visibility = View.GONE
            mView.findViewById<RelativeLayout>(R.id.p1080120fpsLay).visibility = View.GONE
            // Same test as for the 1080P option, applied to the 720P 60fps option, so on this
            // branch the two 60fps options are always shown or hidden together.
            if (Utils.isTestMode() && drone?.airBaseParameters?.airSelectMode == "H717CK") {
                mView.findViewById<TextView>(R.id.p72060fps).visibility = View.VISIBLE
            } else {
                mView.findViewById<TextView>(R.id.p72060fps).visibility = View.GONE
            }
            mView.findViewById<TextView>(R.id.p72090fps).visibility = View.GONE
            mView.findViewById<RelativeLayout>(R.id.p720120fpsLay).visibility = View.GONE
        }


        // post defers the block until after the first layout pass, when the 720P sub-list has a
        // real height; reading it directly in onCreateView would give 0. A view set to GONE is not
        // measured, so the height is captured before the list is hidden.
        mView.findViewById<LinearLayout>(R.id.p720SetLay).post {
            // For example, if the 720P sub-list lays out at 300 px, parameViewHeight becomes 300,
            // and later expansions use 300, 200 or 150 depending on the branch that asks.
            parameViewHeight = mView.findViewById<LinearLayout>(R.id.p720SetLay).height
            LogX.e("状态列表高度2：${mView.findViewById<LinearLayout>(R.id.p720SetLay).height}  sHeight:${mView.findViewById<LinearLayout>(
                R.id.p720SetLay
            ).width}")
            // The 720P list is collapsed only after its height is captured; the other three
            // sub-lists keep the visibility the layout gives them until the first repaint.
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
            // Registering here, and not at the top of onCreateView, means no camera event can
            // reach setStatus before parameViewHeight is known; the matching removal is in
            // onDestroy.
            drone?.events?.addDroneListener(this)
        }
        // Aircraft matching is817DRor717DRPlaneType never show the 720P row; its click listener is
        // still set below, but a GONE view receives no taps.
        if (AirType.is817DRor717DRPlaneType(drone)) {
            mView.findViewById<RelativeLayout>(R.id.p720Lay).visibility = View.GONE
        }

        // The four row containers choose a resolution with a default frame rate, while the
        // TextViews below pick an exact rate; all of them route to onClick.
        mView.findViewById<RelativeLayout>(R.id.k4lay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.k27Lay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.p1080Lay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.p720Lay).setOnClickListener(this)
        // Listeners go on every option, including the ones hidden above, so changing an option's
        // visibility later needs no extra wiring.
        mView.findViewById<TextView>(R.id.k425fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.k430fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.k460fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.k2725fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.k2730fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.k2760fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p108025fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p108030fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p108060fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p108090fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p1080120fps).setOnClickListener(this)

        // The 720P options mirror the 1080P set of five rates and are wired the same way.
        mView.findViewById<TextView>(R.id.p72025fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p72030fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p72060fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p72090fps).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.p720120fps).setOnClickListener(this)
        // The same root stays in mView for every later lookup.
        return mView
    }

    /**
     * Identifies the tapped view by comparing it with each candidate, each looked up again from
     * mView; the first match wins, and any other view does nothing. Every branch passes
     * sendSettingparam both the old combined code and the new resolution/rate pair, and leaves the
     * choice of protocol to that method.
     */
    override fun onClick(v: View) {
        if (v == mView.findViewById<RelativeLayout>(R.id.k4lay)) {
            // A tap on the 4K row sends 30fps on isDetect817DorC9or717D aircraft and 25fps
            // elsewhere. This matches onCreateView, which hides the 25fps options on those
            // aircraft. The 2.7K, 1080P and 720P rows follow the same rule.
            if (AirType.isDetect817DorC9or717D(drone)) {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_4K_30fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value,
                )
            } else {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_4K_25fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                )

            }

        } else if (v == mView.findViewById<TextView>(R.id.k425fps)) {
            // Exact-rate options send the same resolution on both protocols; neighbouring branches
            // differ only in the rate constants.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_4K_25fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.k430fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_4K_30fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.k460fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_4K_60fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value
            )
        } else if (v == mView.findViewById<RelativeLayout>(R.id.k27Lay)) {
            // 2.7K row default: 30fps on isDetect817DorC9or717D aircraft, 25fps elsewhere.
            if (AirType.isDetect817DorC9or717D(drone)) {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_2K7_30fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                )
            } else {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_2K7_25fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                )

            }
        } else if (v == mView.findViewById<TextView>(R.id.k2725fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_2K7_25fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.k2730fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_2K7_30fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.k2760fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_2K7_60fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value
            )
        } else if (v == mView.findViewById<RelativeLayout>(R.id.p1080Lay)) {
            // 1080P row default, chosen by the same aircraft test as the 4K row.
            if (AirType.isDetect817DorC9or717D(drone)) {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_1080P_30fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                )
            } else {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_1080P_25fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                )

            }

        } else if (v == mView.findViewById<TextView>(R.id.p108025fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_1080P_25fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.p108030fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_1080P_30fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.p108060fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_1080P_60fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.p108090fps)) {
            // For 1080P at 90fps no HBS_FPS_E constant is passed; -1 is handed on as valueFps, so
            // only the old combined code names this rate.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_1080P_90fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                -1
            )
        } else if (v == mView.findViewById<TextView>(R.id.p1080120fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_1080P_120fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value
            )
        } else if (v == mView.findViewById<RelativeLayout>(R.id.p720Lay)) {
            // 720P row default under the same aircraft rule; the row is hidden on
            // is817DRor717DRPlaneType aircraft, so this branch cannot fire there.
            if (AirType.isDetect817DorC9or717D(drone)) {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_720P_30fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                )
            } else {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                    H717CameraParamenter.Resolution.RES_720P_25fps.value,
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                    H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                )
            }
        } else if (v == mView.findViewById<TextView>(R.id.p72025fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_720P_25fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.p72030fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_720P_30fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.p72060fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_720P_60fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value
            )
        } else if (v == mView.findViewById<TextView>(R.id.p72090fps)) {
            // As with 1080P, the 720P 90fps choice passes -1 as the new-protocol rate.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_720P_90fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                -1
            )
        } else if (v == mView.findViewById<TextView>(R.id.p720120fps)) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                H717CameraParamenter.Resolution.RES_720P_120fps.value,
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value
            )
        }
    }


    /**
     * Resolves a string resource through the application's resources, so the lookup does not
     * depend on the fragment being attached to an activity.
     */
    private fun getResString(id: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(id)
    }




    /**
     * Handles only ALRETRA_ZINO_CAMERA_PARAMENTER events and reads from the drone argument, not
     * from the cached field. It requires that drone and its hCamera are non-null; otherwise the !!
     * on resolution throws a NullPointerException before either protocol branch is reached.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {

            val resolution = drone?.hCamera?.resolution!!
            // After the !! above, the compiler treats drone as non-null, which is why these reads
            // use plain dots; sdCardStatus itself is read without a null check.
            val camRes = drone.sdCardStatus.camRes
            val camFPS = drone.sdCardStatus.camFPS
            // Logs all three reported values on every camera event, including events that cause no
            // repaint.
            LogX.e("resolution: $resolution  camRes:$camRes  camFPS:$camFPS")
            // New-protocol aircraft are drawn from the separate resolution and rate values, and
            // the repaint runs only when this pair differs from the cached pair. For example, with
            // a cached (-1, -1), a report of HBS_RES_4K with HBS_FPS_30FPS repaints and caches
            // that pair, and an identical next report is skipped.
            if (AirType.isNewRESFPSAgreementAir(drone)) {
                if (!(this.camRes == drone.sdCardStatus.camRes && this.camFps == drone.sdCardStatus.camFPS)) {
                    // The caches are updated after drawing, from the same sdCardStatus fields, so
                    // the values drawn and the values cached always match.
                    setStatusNewAgreement(drone.sdCardStatus.camRes, drone.sdCardStatus.camFPS)
                    this.camRes = drone.sdCardStatus.camRes
                    this.camFps = drone.sdCardStatus.camFPS
                }
            } else {
                // Old-protocol aircraft are drawn from the single combined code. Repeated
                // identical reports skip setStatus, which would otherwise reload drawables and
                // might start an expand animation again.
                if (this.resolution != drone.hCamera?.resolution!!) {
                    setStatus(drone.hCamera?.resolution!!)
                    this.resolution = drone.hCamera?.resolution!!
                }
            }


        }
    }

    /**
     * Returns every row to the normal background with white titles, and gives every listed rate
     * option white text and the camera_setting_selected_pre end drawable. Both repaint methods
     * call it first, so highlights from an earlier report do not remain next to the new one.
     */
    private fun resetStatus() {
        mView.findViewById<RelativeLayout>(R.id.k4lay).background = ContextCompat.getDrawable(app, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.k4Text).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k4Text2).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k425fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k430fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k460fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        // One drawable instance is created here and shared by all the options below.
        val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected_pre)
        // setCompoundDrawables uses the bounds already set on the drawable, so they are set to its
        // minimum size first; a null drawable leaves the options without an end icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mView.findViewById<TextView>(R.id.k425fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.k430fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.k460fps).setCompoundDrawables(null, null, drawable, null)


        // Same reset for the 2.7K row and its three rate options.
        mView.findViewById<RelativeLayout>(R.id.k27Lay).background = ContextCompat.getDrawable(app, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.k27Text).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k27Text2).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k2725fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k2730fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.k2760fps).setTextColor(ContextCompat.getColor(app, R.color.white))

        mView.findViewById<TextView>(R.id.k2725fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.k2730fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.k2760fps).setCompoundDrawables(null, null, drawable, null)


        // Same reset for the 1080P row, including its 120fps option.
        mView.findViewById<RelativeLayout>(R.id.p1080Lay).background =
            ContextCompat.getDrawable(app, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.p1080Text).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p1080Text2).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p108025fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p108030fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p108060fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p1080120fps).setTextColor(ContextCompat.getColor(app, R.color.white))

        mView.findViewById<TextView>(R.id.p108025fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.p108030fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.p108060fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.p1080120fps).setCompoundDrawables(null, null, drawable, null)


        // Same reset for the 720P row and its options.
        mView.findViewById<RelativeLayout>(R.id.p720Lay).background =
            ContextCompat.getDrawable(app, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.p720Text).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p720Text2).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p72025fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p72030fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p72060fps).setTextColor(ContextCompat.getColor(app, R.color.white))
        mView.findViewById<TextView>(R.id.p720120fps).setTextColor(ContextCompat.getColor(app, R.color.white))

        mView.findViewById<TextView>(R.id.p72025fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.p72030fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.p72060fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.p720120fps).setCompoundDrawables(null, null, drawable, null)

    }


    /**
     * Repaints from an old-protocol combined code, which fixes both resolution and rate. The
     * matching row gets the pressed background and highlighted titles, the matching option gets
     * the selected drawable, the row's sub-list expands if it is collapsed, and the other three
     * sub-lists are hidden at once. A code that matches no branch leaves everything in the reset
     * state.
     */
    private fun setStatus(resolution: Int) {
        resetStatus()
        // The branches compare against Resolution constants in order, and each code selects
        // exactly one branch. The three 4K branches differ only in which option is marked and in
        // the height given to the animation.
        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            mView.findViewById<RelativeLayout>(R.id.k4lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k4Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k4Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.k425fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.k425fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            // Expansion is requested only when the 4K list is not already VISIBLE, so a repeated
            // report does not run the animation again. The 4K branches test != VISIBLE while the
            // other rows test == GONE, so an INVISIBLE 4K list is expanded too.
            if (mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility != View.VISIBLE) {
                // HiddenAnimUtils receives the activity, the sub-list, its indicator image and the
                // target height in pixels, and toggle(true) is called only on this not-visible
                // path.
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k4SetLay),
                    mView.findViewById<ImageView>(R.id.k4Img),
                    parameViewHeight
                ).toggle(true)
            }
            // The other lists are set GONE directly, without animation, so at most one sub-list is
            // open after a repaint.
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            mView.findViewById<RelativeLayout>(R.id.k4lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k4Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k4Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.k430fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.k430fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility != View.VISIBLE) {
                // On isDetect817DorC9or717D aircraft the 4K 30fps list expands to two thirds of
                // the measured height, truncated by toInt: 300 px gives 200, and 301 gives 200.66,
                // which becomes 200. Other aircraft use the full height.
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k4SetLay),
                    mView.findViewById<ImageView>(R.id.k4Img),
                    (parameViewHeight * (if (AirType.isDetect817DorC9or717D(drone)) 0.6666666666666666 else 1.0)).toInt()
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            mView.findViewById<RelativeLayout>(R.id.k4lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k4Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k4Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.k460fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.k460fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k4SetLay),
                    mView.findViewById<ImageView>(R.id.k4Img),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            mView.findViewById<RelativeLayout>(R.id.k27Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k27Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k27Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.k2725fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.k2725fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            // From here on the rows test == GONE before expanding, following the same open-once
            // rule as the 4K row.
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k27SetLay),
                    mView.findViewById<ImageView>(R.id.k27Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            mView.findViewById<RelativeLayout>(R.id.k27Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k27Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k27Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.k2730fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.k2730fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k27SetLay),
                    mView.findViewById<ImageView>(R.id.k27Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            mView.findViewById<RelativeLayout>(R.id.k27Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k27Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k27Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.k2760fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.k2760fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k27SetLay),
                    mView.findViewById<ImageView>(R.id.k27Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p1080Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p1080Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p1080Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p108025fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p108025fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p1080SetLay),
                    mView.findViewById<ImageView>(R.id.p1080Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p1080Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p1080Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p1080Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p108030fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p108030fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p1080SetLay),
                    mView.findViewById<ImageView>(R.id.p1080Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p1080Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p1080Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p1080Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p108060fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p108060fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p1080SetLay),
                    mView.findViewById<ImageView>(R.id.p1080Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            // The 1080P 90fps code highlights the row and its titles; no option in the sub-list
            // receives the selected drawable in this branch.
            mView.findViewById<RelativeLayout>(R.id.p1080Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p1080Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p1080Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p1080SetLay),
                    mView.findViewById<ImageView>(R.id.p1080Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p1080Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p1080Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p1080Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p1080120fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p1080120fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p1080SetLay),
                    mView.findViewById<ImageView>(R.id.p1080Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p720Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p720Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p720Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p72025fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p72025fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p720SetLay),
                    mView.findViewById<ImageView>(R.id.p720Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p720Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p720Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p720Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p72030fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p72030fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p720SetLay),
                    mView.findViewById<ImageView>(R.id.p720Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p720Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p720Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p720Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p72060fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p72060fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p720SetLay),
                    mView.findViewById<ImageView>(R.id.p720Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            // Same as the 1080P 90fps branch: only the 720P row and its titles change, and the
            // sub-list expands.
            mView.findViewById<RelativeLayout>(R.id.p720Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p720Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p720Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p720SetLay),
                    mView.findViewById<ImageView>(R.id.p720Imag),
                    parameViewHeight
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            mView.findViewById<RelativeLayout>(R.id.p720Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p720Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p720Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mView.findViewById<TextView>(R.id.p720120fps).setCompoundDrawables(null, null, drawable, null)
            mView.findViewById<TextView>(R.id.p720120fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p720SetLay),
                    mView.findViewById<ImageView>(R.id.p720Imag),
                    parameViewHeight
                ).toggle(true)
            }

            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
        }
    }

    /**
     * Repaints from the new protocol's separate values in two passes. camRes picks the row to
     * highlight and expand, then camFPS together with camRes picks the option to mark. Sub-lists
     * expand to half of parameViewHeight by integer division, so 300 px gives 150 and 301 gives
     * 150.
     */
    private fun setStatusNewAgreement(camRes: Int, camFPS: Int) {
        resetStatus()
        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            mView.findViewById<RelativeLayout>(R.id.k4lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k4Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k4Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))

            // Same open-once check as in setStatus: the 4K list is expanded only while it is not
            // VISIBLE.
            if (mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k4SetLay),
                    mView.findViewById<ImageView>(R.id.k4Img),
                    parameViewHeight / 2
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {
            mView.findViewById<RelativeLayout>(R.id.k27Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.k27Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.k27Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.k27SetLay),
                    mView.findViewById<ImageView>(R.id.k27Imag),
                    parameViewHeight / 2
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {
            mView.findViewById<RelativeLayout>(R.id.p1080Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p1080Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p1080Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p1080SetLay),
                    mView.findViewById<ImageView>(R.id.p1080Imag),
                    parameViewHeight / 2
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility = View.GONE
        } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value) {
            mView.findViewById<RelativeLayout>(R.id.p720Lay).background = ContextCompat.getDrawable(app, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.p720Text).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.p720Text2).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            if (View.GONE == mView.findViewById<LinearLayout>(R.id.p720SetLay).visibility) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView.findViewById<LinearLayout>(R.id.p720SetLay),
                    mView.findViewById<ImageView>(R.id.p720Imag),
                    parameViewHeight / 2
                ).toggle(true)
            }
            mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.k27SetLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.p1080SetLay).visibility = View.GONE

        }
        // Built after the row pass and shared by whichever single option is marked below.
        val drawable = ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Only 25, 30 and 60fps combined with 4K, 2.7K or 1080P mark an option. 24, 48, 50 and
        // 120fps, and any rate at 720P, leave just the row highlighted, because those branches are
        // empty or have no 720P case.
        if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value) {
            if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {

            }
        } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value) {
            if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
                mView.findViewById<TextView>(R.id.k425fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.k425fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {
                mView.findViewById<TextView>(R.id.k2725fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.k2725fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {
                mView.findViewById<TextView>(R.id.p108025fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.p108025fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            }
        } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value) {
            if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
                mView.findViewById<TextView>(R.id.k430fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.k430fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {
                mView.findViewById<TextView>(R.id.k2730fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.k2730fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {
                mView.findViewById<TextView>(R.id.p108030fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.p108030fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            }
        } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_48FPS.value) {
            if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {

            }
        } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_50FPS.value) {
            if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {

            }
        } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value) {
            if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
                mView.findViewById<TextView>(R.id.k460fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.k460fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {
                mView.findViewById<TextView>(R.id.k2760fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.k2760fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {
                mView.findViewById<TextView>(R.id.p108060fps).setCompoundDrawables(null, null, drawable, null)
                mView.findViewById<TextView>(R.id.p108060fps).setTextColor(ContextCompat.getColor(app, R.color.home_test_press))
            }
        } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value) {
            if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value) {

            } else if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) {

            }
        }

    }


    /**
     * Removes the listener added in the posted block of onCreateView before calling super, so this
     * registration delivers no more camera events to the destroyed fragment.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }


    /**
     * Wraps the message and duration in a NotifyBean of AnimMessage.SUGGEST_TYPE and publishes it
     * as a ALRETRA_ZINO_TIPS event on the drone's event channel. It reads app.drone on each call
     * instead of the cached drone field. It does nothing if app has not been assigned yet or the
     * drone is null.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (this::app.isInitialized) {
            app.drone?.events
                ?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
        }
    }

    /**
     * @param oldAgreementType  //长宽和帧率旧的分开控制的协议key
     * @param oldAgreementValue //长宽和帧率旧的分开控制的协议value
     * @param newAgreementType  //长宽和帧率合到一起的新控制协议 key
     * @param valueRes          //新协议分辨率值
     * @param valueFps          //新协议帧率值
     */
    private fun sendSettingparam(
        oldAgreementType: Int,
        oldAgreementValue: Int,
        newAgreementType: Int,
        valueRes: Int,
        valueFps: Int
    ) {
        // Logs all five arguments on every call, including calls whose send is later dropped by
        // the click throttle.
        LogX.e("=========相机设置====oldAgreementType:$oldAgreementType oldAgreementValue:$oldAgreementValue newAgreementType:$newAgreementType valueRes:$valueRes valueFps:$valueFps ")
        // For is717CKor817Cor717CPType aircraft, a resolution change made while the camera is in
        // zoom video mode first sends a switch to the NORMAL video mode, ahead of the resolution
        // message below.
        if (AirType.is717CKor817Cor717CPType(drone)) {
            // Starts false and is narrowed by three && steps, so each later step, including its !!
            // read, runs only when the earlier ones held.
            var isNeedChangeToNormal = false //是否需要将模式切换到normal模式
            // The three steps are a drone with an hCamera whose cameraMode equals 1, a current
            // video mode of VPS_VIDEO_MODE_ZOOM, and a current combined code that differs from
            // oldAgreementValue. The third step uses the old code even on new-protocol aircraft.
            // Example: the current code is RES_4K_25fps and the user taps 4K 30fps, so the codes
            // differ and NORMAL is sent first; tapping 4K 25fps again sends no mode change.
            isNeedChangeToNormal =
                (drone != null && drone?.hCamera != null && drone?.hCamera?.cameraMode == 1)
            //zoom模式
            isNeedChangeToNormal =
                (isNeedChangeToNormal && H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!)
            //当前分辨率和要设置的分辨率不一致
            isNeedChangeToNormal =
                isNeedChangeToNormal && (drone?.hCamera?.resolution!! != oldAgreementValue)
            // This mode message is not throttled by isFastClick, so rapid taps can send it more
            // than once even when the resolution message that follows is dropped.
            if (isNeedChangeToNormal) {
                // Uses the same old-protocol sender as resolution changes, with the video-mode key
                // and the NORMAL value.
                drone?.sendMsgAPIH517A?.sendCameraParameterH717(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                    H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value
                )
            }
        }
        // New-protocol aircraft get resolution and rate in one sendCameraResAndFps message; all
        // others get the old key and combined value.
        if (AirType.isNewRESFPSAgreementAir(drone)) {
            // Each path is skipped when Utils.isFastClick returns true for its own key with 1000.
            // Because the keys differ, the two paths are throttled independently of each other.
            if (!Utils.isFastClick("setResFps", 1000))
                drone?.sendMsgAPIH517A?.sendCameraResAndFps(
                    newAgreementType, valueRes, valueFps
                )
        } else if (!Utils.isFastClick("resKey", 1000)) {
            // oldAgreementValue comes from the same Resolution constants that setStatus matches
            // against hCamera.resolution, so a drone report that echoes this value repaints the
            // tapped option.
            drone?.sendMsgAPIH517A?.sendCameraParameterH717(oldAgreementType, oldAgreementValue)
        }
    }

}
