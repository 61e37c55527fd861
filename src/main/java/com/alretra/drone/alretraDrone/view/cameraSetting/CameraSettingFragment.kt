/*
 * Hosts a camera settings panel with a row of three tab icons and swaps one child fragment at a
 * time into a shared container, depending on the tab chosen. The fragment registers itself as a
 * drone event listener when its view is created and removes itself in onDestroy, so events that
 * arrive in between can change the header and the second tab. The second tab shows either a photo
 * or a video settings child, chosen by the camera mode, and a parameter event can swap between
 * them while that tab is open. An event can also show a parameter title bar, and its back button
 * goes to whichever child is current.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet.CamPicFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet.CamVideoFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.other.CamOtherFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener

/**
 * A child fragment field is non-null only while that child is the one shown, because the turnPage
 * branches clear the fields as they remove children.
 */
class CameraSettingFragment : CameraSetBaseFragment(), OnDroneListener {
    internal lateinit var mView: View
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    /**
     * Starts at 1 because init shows the parameter child first. It picks the branch in turnPage,
     * in the back button handler and in picOrVideoIcon.
     */
    private var currentPage: Int = 1
    var transaction: FragmentTransaction? = null
    private var camParamameterFrag: CamParameterFragment? = null
    private var camVideoFrag: CamVideoFragment? = null
    private var camPicFrag: CamPicFragment? = null
    private var camOtherFrag: CamOtherFragment? = null
    /**
     * Holds the last camera mode seen on a parameter event. It starts at 0, the value the code
     * treats as photo mode, so a first event in video mode counts as a mode change.
     */
    private var currentCameraMode: Int = 0

    /**
     * mView is assigned before the listener is added and before init runs, because the event
     * handler and init both read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.camera_setting_activity, container, false)
        app = AlretraDroneApplication.instance
        drone = app.drone
        drone.events.addDroneListener(this)
        init()
        return mView
    }

    private fun init() {
        // The first child goes in with commitAllowingStateLoss, which does not throw if state has
        // already been saved, but the transaction may be lost when state is restored.
        transaction = childFragmentManager.beginTransaction()
        camParamameterFrag = CamParameterFragment()
        transaction?.replace(com.exo.flyblackhawk.R.id.fragmentLay, camParamameterFrag!!)?.commitAllowingStateLoss()
        // Each tab click hides the parameter title bar and brings back the tab header before
        // switching, so a title left open by an event never stays over a new page.
        mView.findViewById<ImageView>(R.id.camVideoSet).setOnClickListener {
            mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
            mView.findViewById<PercentLinearLayout>(R.id.zinoRecSettingTitleLay).visibility = View.VISIBLE
            turnPage(1)
        }
        mView.findViewById<ImageView>(R.id.camPicSet).setOnClickListener {
            mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
            mView.findViewById<PercentLinearLayout>(R.id.zinoRecSettingTitleLay).visibility = View.VISIBLE
            turnPage(2)
        }
        mView.findViewById<ImageView>(R.id.camOtherSet).setOnClickListener {
            mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
            mView.findViewById<PercentLinearLayout>(R.id.zinoRecSettingTitleLay).visibility = View.VISIBLE
            turnPage(3)
        }
        // listener comes from the base class. A tap outside the panel asks it to close the camera
        // settings.
        mView.findViewById<View>(R.id.dismissView).setOnClickListener { listener?.cancelCameraSet() }
        // Empty click handlers on the title bar and on the header keep taps there from reaching
        // views underneath, such as dismissView.
        mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).setOnClickListener { }
        mView.findViewById<ImageView>(R.id.parameterBack).setOnClickListener {
            mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
            mView.findViewById<PercentLinearLayout>(R.id.zinoRecSettingTitleLay).visibility = View.VISIBLE
            // On page 2 the live camera mode picks the child: mode 0 sends back to the photo
            // child, while any other mode or a null camera goes to the video child. Page 1 has no
            // back handling.
            when (currentPage) {
                2 -> {
                    if (drone.hCamera != null && drone.hCamera.cameraMode == 0) {
                        camPicFrag?.parameterBack()
                    } else {
                        camVideoFrag?.parameterBack()
                    }
                }
                3 -> camOtherFrag?.parameterBack()
            }
        }
        mView.findViewById<RelativeLayout>(R.id.defualHeadLay).setOnClickListener { }
    }

    // Pages: 1 = parameters, 2 = photo or video settings, 3 = other settings
    private fun turnPage(Current: Int) {
        // headSelect runs before the transactions, so the tab icons change at once. Each branch
        // removes the other pages' children in separate transactions, then creates a fresh child
        // instead of reusing the old one. For example, going from page 3 to page 1 removes
        // camOtherFrag, sets it to null, and puts a new CamParameterFragment in the container.
        currentPage = Current
        headSelect(Current)
        when (Current) {
            1 -> {
                if (camPicFrag != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.remove(camPicFrag!!).commitAllowingStateLoss()
                    camPicFrag = null
                }
                if (camOtherFrag != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.remove(camOtherFrag!!).commitAllowingStateLoss()
                    camOtherFrag = null
                }
                camParamameterFrag = CamParameterFragment()
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(com.exo.flyblackhawk.R.id.fragmentLay, camParamameterFrag!!).commitAllowingStateLoss()
            }
            2 -> {
                if (camParamameterFrag != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.remove(camParamameterFrag!!).commitAllowingStateLoss()
                    camParamameterFrag = null
                }
                if (camOtherFrag != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.remove(camOtherFrag!!).commitAllowingStateLoss()
                    camOtherFrag = null
                }
                // The photo and video children are not removed here, because picOrVideoSet
                // replaces the container and that drops whatever child is in it.
                picOrVideoSet()
            }
            3 -> {
                if (camParamameterFrag != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.remove(camParamameterFrag!!).commitAllowingStateLoss()
                    camParamameterFrag = null
                }
                if (camPicFrag != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.remove(camPicFrag!!).commitAllowingStateLoss()
                    camPicFrag = null
                }
                camOtherFrag = CamOtherFragment()
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(com.exo.flyblackhawk.R.id.fragmentLay, camOtherFrag!!).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Mode 0 means photo: it creates the photo child and highlights the photo icon. Any other mode
     * creates the video child and shows the selected video icon. The other field is set to null,
     * so parameterBack reaches only the child now shown.
     */
    private fun picOrVideoSet() {
        if (drone.hCamera != null && drone.hCamera.getCameraMode() == 0) {
            camPicFrag = CamPicFragment()
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera_pre))
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(com.exo.flyblackhawk.R.id.fragmentLay, camPicFrag!!).commitAllowingStateLoss()
            camVideoFrag = null
        } else {
            camVideoFrag = CamVideoFragment()
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_sel))
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(com.exo.flyblackhawk.R.id.fragmentLay, camVideoFrag!!).commitAllowingStateLoss()
            camPicFrag = null
        }
    }

    /**
     * Sets only the second tab's icon, choosing from four combinations of camera mode and whether
     * page 2 is open. For example, mode 1 while on page 3 gives the unselected video icon.
     */
    private fun picOrVideoIcon() {
        if (drone.hCamera != null && drone.hCamera.getCameraMode() == 0) {
            if (currentPage == 2) {
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera_pre))
            } else {
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera))
            }
        } else {
            if (currentPage == 2) {
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_sel))
            } else {
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_nomer))
            }
        }
    }

    /**
     * Resets all three icons to unselected and hides all the underline views, then marks only the
     * page given. Any value other than 1 to 3 leaves every tab unselected.
     */
    private fun headSelect(Current: Int) {
        mView.findViewById<ImageView>(R.id.camVideoSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_auto))
        if (drone.hCamera != null && drone.hCamera.cameraMode == 0) {
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera))
        } else {
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_nomer))
        }
        mView.findViewById<ImageView>(R.id.camOtherSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.icon_more_settings))
        mView.findViewById<ImageView>(R.id.camVideoSetLine).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.camPicSetLine).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.camOtherSetLine).visibility = View.GONE
        when (Current) {
            1 -> {
                mView.findViewById<ImageView>(R.id.camVideoSetLine).visibility = View.VISIBLE
                mView.findViewById<ImageView>(R.id.camVideoSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_auto_pre))
            }
            2 -> {
                mView.findViewById<ImageView>(R.id.camPicSetLine).visibility = View.VISIBLE
                val mDrone = drone
                if (mDrone.hCamera != null && mDrone.hCamera.cameraMode == 0) {
                    mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera_pre))
                } else {
                    mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_sel))
                }
            }
            3 -> {
                mView.findViewById<ImageView>(R.id.camOtherSetLine).visibility = View.VISIBLE
                mView.findViewById<ImageView>(R.id.camOtherSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.icon_more_settings_selected))
            }
        }
    }

    /**
     * The drone parameter shadows the field, so the handler reads the drone passed with the event.
     * Event types not listed here are ignored.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {
            DroneEventsType.CAM_PARAMENTER_SET_INT -> {
                // The event payload becomes the title text through string interpolation, so a null
                // payload shows as "null".
                mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.parameterTitle).text = "$mObject"
            }
            DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING -> {
                val needShow = mObject as Int
                val cameraMode = drone?.hCamera?.getCameraVessionID()
            }
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // A mode change counts when there is no drone or camera, or when the mode differs
                // from currentCameraMode. Only then, and only on page 2, is the child rebuilt, so
                // repeated events in the same mode do not recreate it. For example, with 0 stored
                // and an event reporting 1 on page 2, the video child replaces the photo child.
                val canChangeModel = if (null == drone || drone.hCamera == null || currentCameraMode != drone.hCamera.getCameraMode()) true else false
                if (canChangeModel) {
                    if (currentPage == 2) picOrVideoSet()
                }
                // The icon is refreshed on every parameter event, whatever the page.
                picOrVideoIcon()
                currentCameraMode = drone?.hCamera?.getCameraMode() ?: currentCameraMode
            }
            else -> {}
        }
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Called through the base class. It resets only the page number and leaves the children and
     * the listener registration as they are.
     */
    override fun mOnDestroy() {
        currentPage = 1
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreateView and uses the field, since no drone parameter
        // is passed here.
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
