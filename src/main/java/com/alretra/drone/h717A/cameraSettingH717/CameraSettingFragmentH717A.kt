/*
 * Hosts the camera settings panel: a bar of three tabs whose pages are swapped inside the
 * fragmentLay container by the child fragment manager. Clicking a tab calls turnPage. turnPage
 * records currentPage, restyles the tab icons through headSelect, removes the other pages'
 * fragments, then shows or creates the chosen one. Page 2 defers to picOrVideoSet, which picks a
 * photo or video fragment from the drone camera's cameraMode. The fragment listens for drone
 * events from onCreateView until onDestroy; these events open the parameter title bar and re-pick
 * page 2 when the camera mode changes.
 */
package com.alretra.drone.h717A.cameraSettingH717

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.cameraSettingH717.camPicSet.CamPicFragment
import com.alretra.drone.h717A.cameraSettingH717.camVideoSet.CamVideoFragment
import com.alretra.drone.h717A.cameraSettingH717.camVideoSet.CamVideoFragmentH817D
import com.alretra.drone.h717A.cameraSettingH717.other.CamOtherFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class CameraSettingFragmentH717A : CameraSetBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Last cameraMode seen in a ALRETRA_ZINO_CAMERA_PARAMENTER event; it starts at 0, so the first
     * event with a non-zero mode counts as a change.
     */
    private var currentCameraMode = 0
    internal lateinit var mView: View
    /**
     * Holds only the transaction used for the first page in init; later page switches open their
     * own transactions.
     */
    var transaction: FragmentTransaction? = null
    /**
     * Selected tab: 1 is the CamParameterFragment page, 2 the photo or video page, 3 the
     * CamOtherFragment page. It starts at 1 to match the fragment that init commits.
     */
    private var currentPage = 1
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone

    /**
     * At most one of the page fragments below is normally non-null at a time, because each page
     * switch removes the others and nulls their fields.
     */
    private var camVideoFrag: CamVideoFragment?=null
    private var camVideoH817DFrag: CamVideoFragmentH817D?=null
    private var camPicFrag: CamPicFragment? = null
    private var camOtherFrag: CamOtherFragment? = null
    private var camParamameterFrag: CamParameterFragment? = null

    /**
     * Inflates the layout, fetches the drone from the application singleton and registers for its
     * events. Registration comes before init so that events arriving while the first page loads
     * are not missed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.h717_camera_setting_activity, container, false)
        app = AlretraDroneApplication.getInstance()
        drone = app.drone
        drone.events.addDroneListener(this)
        init()
        // The empty click listeners make these containers clickable, so taps on them are consumed
        // instead of reaching dismissView or views below the panel.
        mView.findViewById<FrameLayout>(R.id.fragmentLay).setOnClickListener { }
        mView.findViewById<RelativeLayout>(R.id.defualHeadLay).setOnClickListener { }
        mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).setOnClickListener { }
        mView.findViewById<PercentLinearLayout>(R.id.zinoRecSettingTitleLay).setOnClickListener { }
        mView.findViewById<View>(R.id.bg).setOnClickListener { }
        return mView
    }

    /**
     * Commits CamParameterFragment as the starting page and wires the tab, dismiss and back
     * buttons. mView must already be inflated, because every lookup here goes through it.
     */
    private fun init() {
        transaction = childFragmentManager.beginTransaction()
        camParamameterFrag = CamParameterFragment()
        transaction?.replace(com.exo.flyblackhawk.R.id.fragmentLay, camParamameterFrag!!)?.commitAllowingStateLoss()
        mView.findViewById<ImageView>(R.id.camVideoSet).setOnClickListener {
            // Re-clicking the current tab does nothing, so the shown fragment is not replaced.
            // Leaving a page always hides the parameter title bar first.
            if (currentPage != 1) {
                mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
                turnPage(1)
            }
        }
        mView.findViewById<ImageView>(R.id.camPicSet).setOnClickListener {
            if (currentPage != 2) {
                mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
                turnPage(2)
            }
        }
        mView.findViewById<ImageView>(R.id.camOtherSet).setOnClickListener {
            if (currentPage != 3) {
                mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
                turnPage(3)
            }
        }
        // Closing the panel is left to the listener; nothing happens when it is null.
        mView.findViewById<View>(R.id.dismissView).setOnClickListener { listener?.cancelCameraSet() }
        // Hides the title bar and tells the current page's fragment to step back. Page 2 re-reads
        // cameraMode to choose among the photo fragment and the two video variants, the same rule
        // picOrVideoSet uses. Page 1 has no branch, so the back button there only hides the bar.
        mView.findViewById<ImageView>(R.id.parameterBack).setOnClickListener {
            mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.GONE
            when (currentPage) {
                2 -> {
                    if (drone.hCamera.cameraMode==0)
                    {
                        camPicFrag?.parameterBack()
                    }else{
                        if (AirType.isDetect817DorC9or717D(drone)){
                            camVideoH817DFrag?.parameterBack()
                        }else{
                            camVideoFrag?.parameterBack()
                        }

                    }
               }
                3 -> camOtherFrag?.parameterBack()
            }
        }
    }


    /**
     * Each page is cleared with its own remove transaction. A cached fragment that is already
     * visible is not re-added, so its state is kept. For example, going from page 3 to page 1
     * removes camOtherFrag, nulls it, then replaces the container with a new CamParameterFragment.
     */
    private fun turnPage(current: Int) {
        currentPage = current
        // headSelect resets all three tab icons before highlighting the one for the new page.
        headSelect(current)
        when (current) {
            1 -> {
                if (camPicFrag!=null){
                    childFragmentManager.beginTransaction().remove(camPicFrag!!).commitAllowingStateLoss()
                    camPicFrag = null
                }
                if (camOtherFrag!=null){
                    childFragmentManager.beginTransaction().remove(camOtherFrag!!).commitAllowingStateLoss()
                    camOtherFrag = null
                }
                if (camParamameterFrag != null) {
                    // Skips the replace when the fragment is already on screen, so it is not torn
                    // down and rebuilt.
                    if (!camParamameterFrag!!.isVisible)
                        childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camParamameterFrag!!).commitAllowingStateLoss()
                } else {
                    camParamameterFrag = CamParameterFragment()
                    childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camParamameterFrag!!).commitAllowingStateLoss()
                }
            }
            2 -> {
                if (camParamameterFrag!=null){
                    childFragmentManager.beginTransaction().remove(camParamameterFrag!!).commitAllowingStateLoss()
                    camParamameterFrag = null
                }
                if (camOtherFrag!=null){
                    childFragmentManager.beginTransaction().remove(camOtherFrag!!).commitAllowingStateLoss()
                    camOtherFrag = null
                }

                // Page 2 does not remove the video fragments here; picOrVideoSet nulls whichever
                // pair it does not show, and the replace drops the old fragment from the
                // container.
                picOrVideoSet()
            }
            3 -> {
                if (camParamameterFrag!=null){
                    childFragmentManager.beginTransaction().remove(camParamameterFrag!!).commitAllowingStateLoss()
                    camParamameterFrag = null
                }
                if (camPicFrag!=null){
                    childFragmentManager.beginTransaction().remove(camPicFrag!!).commitAllowingStateLoss()
                    camPicFrag = null
                }
                if (camOtherFrag != null) {
                    if (!camOtherFrag!!.isVisible)
                        childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camOtherFrag!!).commitAllowingStateLoss()
                } else {
                    camOtherFrag = CamOtherFragment()
                    childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camOtherFrag!!).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Mode 0 shows CamPicFragment. Any other mode shows CamVideoFragmentH817D when
     * AirType.isDetect817DorC9or717D(drone) is true, and CamVideoFragment otherwise. The
     * highlighted tab icon is updated to match. Each branch nulls the fragment fields of the other
     * mode, so switching modes back always builds a fresh instance.
     */
    private fun picOrVideoSet() {
        if (drone.hCamera.cameraMode == 0) {
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera_pre))
            if (camPicFrag != null) {
                if (!camPicFrag!!.isVisible)
                    childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camPicFrag!!).commitAllowingStateLoss()
            } else {
                camPicFrag = CamPicFragment()
                childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camPicFrag!!).commitAllowingStateLoss()
            }
            camVideoFrag=null
            camVideoH817DFrag=null

        } else {
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_sel))
            if (AirType.isDetect817DorC9or717D(drone)) {
                if (camVideoH817DFrag != null) {
                    if (!camVideoH817DFrag!!.isVisible)
                        childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camVideoH817DFrag!!).commitAllowingStateLoss()
                } else {
                    camVideoH817DFrag = CamVideoFragmentH817D()
                    childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camVideoH817DFrag!!).commitAllowingStateLoss()
                }
            } else {
                if (camVideoFrag != null) {
                    if (!camVideoFrag!!.isVisible)
                        childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camVideoFrag!!).commitAllowingStateLoss()
                } else {
                    camVideoFrag = CamVideoFragment()
                    childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.fragmentLay, camVideoFrag!!).commitAllowingStateLoss()
                }
                camPicFrag=null
            }



            camPicFrag=null
        }
    }

    /**
     * Sets only the middle tab icon from cameraMode and currentPage, selected or plain. Unlike
     * picOrVideoSet, it never touches fragments, so it is safe to call on any page.
     */
    private fun picOrVideoIcon() {
        if (drone.hCamera.cameraMode == 0) {
            if (currentPage == 2)
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera_pre))
            else
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera))

        } else {
            if (currentPage == 2)
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_sel))
            else
                mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_nomer))

        }
    }

    /**
     * Resets all tabs to their unselected icons and hides their underlines, then highlights only
     * the tab for current. The middle tab's icon depends on cameraMode, so it shows a camera or
     * video symbol whether or not it is selected.
     */
    private fun headSelect(current: Int) {
        mView.findViewById<ImageView>(R.id.camVideoSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_auto))
        if (drone.hCamera?.cameraMode == 0)
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera))
        else
            mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_nomer))
        mView.findViewById<ImageView>(R.id.camOtherSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.icon_more_settings))
        mView.findViewById<ImageView>(R.id.camVideoSetLine).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.camPicSetLine).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.camOtherSetLine).visibility = View.GONE
        when (current) {
            1 -> {
                mView.findViewById<ImageView>(R.id.camVideoSetLine).visibility = View.VISIBLE
                mView.findViewById<ImageView>(R.id.camVideoSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_auto_pre))
            }
            2 -> {
                mView.findViewById<ImageView>(R.id.camPicSetLine).visibility = View.VISIBLE
                if (drone.hCamera?.cameraMode == 0)
                    mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.camera_setting_camera_pre))
                else
                    mView.findViewById<ImageView>(R.id.camPicSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.imagepara_video_sel))
            }
            3 -> {
                mView.findViewById<ImageView>(R.id.camOtherSetLine).visibility = View.VISIBLE
                mView.findViewById<ImageView>(R.id.camOtherSet).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.icon_more_settings_selected))
            }
        }
    }


    /**
     * Reacts to drone events. These update views through mView, so they assume onCreateView has
     * already run.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {
            // A child page reports that a parameter was opened. The title bar is shown with
            // mObject's text as the title, and parameterBack then routes the back click to that
            // page.
            AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT -> {
                mView.findViewById<RelativeLayout>(R.id.parameterTitleLay).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.parameterTitle).text = mObject.toString()
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // isCameraChanege is true when the mode is unchanged. For example, if
                // currentCameraMode is 0 and the camera now reports 1, it is false, and page 2 is
                // rebuilt for video. The icon refresh runs either way.
                var isCameraChanege = drone!= null && drone.hCamera !=null && currentCameraMode==drone.hCamera.cameraMode
                if (!isCameraChanege){
                    if (currentPage == 2) {
                        picOrVideoSet()
                    }
                }
                picOrVideoIcon()

                // Stored after the comparison above, so the next event compares against this mode.
                currentCameraMode = drone?.hCamera?.cameraMode!!
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING -> {
                val isPhantomCameraH817 = mObject as Int
                val phantomCameraId = drone?.hCamera?.cameraVessionID

            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CAMERA_CHANGE -> {
                val cameraMode = drone?.hCamera!!.cameraMode
            }
            else -> {
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Resets the page to 1 so the next view starts on the parameter page, matching what init
     * commits.
     */
    override fun mOnDestroy() {
        currentPage = 1
    }

    /**
     * Unregisters the drone listener before the base teardown, so events are no longer delivered
     * to this fragment.
     */
    override fun onDestroy() {
        drone.events.removeDroneListener(this)
        super.onDestroy()
    }
}
