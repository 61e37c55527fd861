/*
 * Runs the H717A flight screen as the view side of H717AContract, swapping mode panels (waypoint,
 * recorded waypoint, line, range) and a side drawer into fixed layout containers. A user action
 * inside a panel calls one of this activity's listener methods, which forwards it to hpresenter;
 * results come back through contract callbacks that push data into whichever panel fragment is
 * held. Panels share the modeDialogView container, while the range panel uses originalityLay and
 * the drawer uses sliding_drawer_content. Fragment references and the showing flags are the only
 * state shared between these paths, and hpresenter must be set before any callback runs.
 */
package com.alretra.drone.h717A

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.RangeModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Every forwarding method dereferences this, so a callback that fires before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * isOpenDrawer nulls this after every removal, so a non-null value means a drawer panel has
     * been committed and not yet removed.
     */
    private var editMapTypeFragment: EditMapTypeFragment? = null
    /**
     * True from showRangeModeView until hintRangeModeView, while the range panel occupies
     * originalityLay.
     */
    private var isOriginalityModeClick: Boolean = false
    private var rangeModeFragment: RangeModeDialogFragment? = null
    private var lineDialogFragment: LineModeDialogFragment? = null
    /**
     * Written only through isShowingSurroundDialog so the presenter's copy stays in step.
     */
    private var showingSurroundDialog: Boolean = false
    /**
     * Set when the waypoint panel is shown and cleared by removeWaypointModeDialogFragment, even
     * when the removal itself is skipped.
     */
    private var showingWaypointDialog: Boolean = false
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var waypointDialogFragment: WaypointModeDialogFragment? = null
    private var waypointHisModeDialogFragment: WaypointHisModeDialogFragment? = null
    /**
     * When is717VsView() is true, surround data go to this fragment instead of the surround
     * dialog.
     */
    private var h717VSFragment: H717VSFragment? = null

    /**
     * The VS fragment takes radius and speed in one call, while the surround dialog takes them in
     * two separate calls. The safe calls make this a no-op when the chosen target has not been
     * created.
     */
    override fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        if (is717VsView()) {
            h717VSFragment?.setSrroundAriRadiusDataShow(radiu, speed)
        } else {
            surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu)
            surrowDialogFragment?.setSpeek(speed)
        }
    }

    /**
     * Use this rather than assigning the field directly, otherwise the presenter keeps a stale
     * surround flag.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        showingSurroundDialog = show
        hpresenter.setShowdSurroundnDialog(show)
    }

    /**
     * modeDialogView holds one panel at a time, so the surround flag is cleared here both locally
     * and in the presenter before the waypoint flag is set.
     */
    override fun showWaypointModeView() {
        showSelectModle(false)
        isShowingSurroundDialog(false)
        showingWaypointDialog = true
        hintLeftRightView(true)
        findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
        // The instance is created once and reused, so its listener is attached only on first show;
        // replace swaps out whichever panel currently sits in the container.
        // commitAllowingStateLoss lets the swap run even after state has been saved.
        if (waypointDialogFragment == null) {
            waypointDialogFragment = WaypointModeDialogFragment()
            waypointDialogFragment!!.setWaypointModeDialogListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointDialogFragment!!).commitAllowingStateLoss()
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointDialogFragment!!).commitAllowingStateLoss()
        }
    }

    override fun cancelWaypoint() {
        hpresenter.cancelWaypoint()
    }

    /**
     * backWaypoint already passes false to hintLeftRightView before removing the panel.
     */
    override fun hintWaypoint() {
        backWaypoint()
        hintLeftRightView(false)
    }

    private fun backWaypoint() {
        hintLeftRightView(false)
        removeWaypointModeDialogFragment()
    }

    /**
     * 移除航点模式界面
     */
    private fun removeWaypointModeDialogFragment() {
        // Removal is skipped while the activity is not in the foreground, which is checked by its
        // class name. The reference is kept either way, so the next showWaypointModeView reuses
        // the same instance.
        if (waypointDialogFragment != null && Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h717A.H717AActivity")) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(waypointDialogFragment!!).commitAllowingStateLoss()
        }
        // Cleared unconditionally, so the flag reflects that the panel was dismissed even if the
        // transaction did not run.
        this.showingWaypointDialog = false
    }

    override fun suspendWaypoint() {
        hpresenter.suspendWaypoint()
    }

    override fun startWaypoint() {
        hpresenter.reStartWaypoint()
    }

    /**
     * Presenter results are relayed to the panel only if it has been created.
     */
    override fun waypointSuspend(status: Boolean) {
        waypointDialogFragment?.waypointSuspend(status)
    }

    override fun setSpeedWaypoint(speed: Float) {
        hpresenter.setSpeedWaypoint(speed)
    }

    override fun setWaypointSpeekSuccess(status: Boolean) {
        waypointDialogFragment?.setSpeekSuccess(status)
    }

    /**
     * Altitude updates are dropped unless the panel exists and is currently visible; the null
     * check above keeps the `!!` from throwing.
     */
    override fun setWaypointAirHight(airHight: Float) {
        if (waypointDialogFragment != null) {
            if (waypointDialogFragment?.isVisible!!)
                waypointDialogFragment?.setAriHightData(airHight)
        }
    }

    override fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int) {
        waypointDialogFragment?.setSpeek(speek, nextPoint)
    }

    /**
     * Only a successful cancel closes the panel; on failure it stays open so the user can act
     * again.
     */
    override fun cancelWayPointCallBack(status: Boolean) {
        if (status) {
            backWaypoint()
        }
    }

    /**
     * 显示航点模式操作界面
     */
    override fun showWaypointHisModeView(step: Int) {
        // Unlike showWaypointModeView, this leaves the surround and waypoint flags untouched.
        showSelectModle(false)
        hintLeftRightView(true)
        findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
        if (waypointHisModeDialogFragment == null) {
            waypointHisModeDialogFragment = WaypointHisModeDialogFragment()
            waypointHisModeDialogFragment!!.setWaypointHisModeDialogListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointHisModeDialogFragment!!).commitAllowingStateLoss()
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointHisModeDialogFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * backWaypointHis already passes false to hintLeftRightView before removing the panel.
     */
    override fun hintWaypointHis() {
        backWaypointHis()
        hintLeftRightView(false)
    }

    override fun backWaypointHis() {
        hintLeftRightView(false)
        removeWaypointHisDialogFragment()
    }

    /**
     * 移除航点模式界面
     */
    private fun removeWaypointHisDialogFragment() {
        // Unlike the waypoint panel, removal here is not gated on the activity being in the
        // foreground.
        if (waypointHisModeDialogFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(waypointHisModeDialogFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * Synchronous: the presenter builds a mission item from lastPoint, which may be null, and the
     * panel receives it as the return value.
     */
    override fun addWapointHis(lastPoint: Waypointh501m?): H501MMissionItem {
        return hpresenter.recordOneWapoint(lastPoint)
    }

    override fun deletWaypoint(item: H501MMissionItem) {
        hpresenter.deleteWaypoint(item)
    }

    /**
     * Same gate as the altitude updates: only a created and visible panel receives the distance.
     */
    override fun updateDistanceToFirst(airLatLng: LatLng) {
        if (waypointHisModeDialogFragment != null) {
            if (waypointHisModeDialogFragment?.isVisible!!)
                waypointHisModeDialogFragment?.updateDistanceToFirst(airLatLng)
        }
    }

    override fun uploadWaypointHis(type: Int) {
        hpresenter.uploadWaypointHis(type)
    }

    override fun uploadWaypointHisResult(success: Boolean) {
        waypointHisModeDialogFragment?.uploadResult(success)
    }

    override fun startWaypointHis() {
        hpresenter.startWaypointHis()
    }

    /**
     * The result reaches the panel first so it can react, and the panel is then closed only when
     * the start succeeded.
     */
    override fun startWaypointHisResult(succeess: Boolean) {
        waypointHisModeDialogFragment?.startWaypointHisResult(succeess)
        if (succeess) {
            hintWaypointHis()
        }
    }

    override fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        // Opening always discards any existing drawer fragment and builds a new one, so the
        // isOpenWaypointh value and the horizontal layout setting apply to a fresh instance each
        // time.
        if (openLeft) {
            if (editMapTypeFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            if (editMapTypeFragment == null) {
                editMapTypeFragment = EditMapTypeFragment()
                editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)

                editMapTypeFragment?.setVerticalScreen(false)

                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(com.exo.flyblackhawk.R.id.sliding_drawer_content, editMapTypeFragment!!).commitAllowingStateLoss()
            }
            // Shows the container and switches the slide button's background; makeInAnimation with
            // false gives both views a slide-in from the right.
            findViewById<FrameLayout>(R.id.sliding_drawer_content)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.slideButtonLeft)?.setBackgroundResource(R.drawable.h501m_bar_right_bg)
            findViewById<FrameLayout>(R.id.sliding_drawer_content).animation = AnimationUtils.makeInAnimation(this, false)
            findViewById<ImageView>(R.id.slideButtonLeft).animation = AnimationUtils.makeInAnimation(this, false)
        } else {
            // Closing removes and nulls the fragment, hides the container and restores the button
            // background, with no animation.
            if (editMapTypeFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            findViewById<FrameLayout>(R.id.sliding_drawer_content)?.visibility = View.GONE
            findViewById<ImageView>(R.id.slideButtonLeft)?.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    override fun showLineModeView() {
        showSelectModle(false)
        hintLeftRightView(true)
        // Reset to null so each call builds a new line panel with this activity as its listener,
        // discarding the state of any earlier instance.
        lineDialogFragment = null
        findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
        if (lineDialogFragment == null) {
            lineDialogFragment = LineModeDialogFragment()
            lineDialogFragment!!.setLineModeDialogListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, lineDialogFragment!!).commitAllowingStateLoss()
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, lineDialogFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * The range panel goes into originalityLay rather than modeDialogView, and a new instance is
     * built on every call.
     */
    override fun showRangeModeView() {
        isOriginalityModeClick = true
        showSelectModle(false)
        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
        rangeModeFragment = RangeModeDialogFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(com.exo.flyblackhawk.R.id.originalityLay, rangeModeFragment!!).commitAllowingStateLoss()
        // The listener is attached right after the commit is queued.
        rangeModeFragment?.setRangeModeDialogListener(object : RangeModeDialogFragment.RangeModeDialogListener {

            override fun goRange(height: Float) {
                // A range start is sent only when the presenter's check passes; otherwise the tap
                // is ignored without feedback.
                if (hpresenter.checkCanRangeMode())
                    hpresenter.sendShowRangeStart(height)
            }

            // The type argument is ignored; removeOriginalityFrag(0) runs first, then the range
            // panel is hidden.
            override fun closeRangeDialog(type: String) {
                removeOriginalityFrag(0)
                hintRangeModeView()
            }
        })
    }

    /**
     * Clears the range flag, hides the container and removes the fragment, while the fragment
     * reference itself is kept.
     */
    private fun hintRangeModeView() {
        isOriginalityModeClick = false
        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
        if (rangeModeFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(rangeModeFragment!!).commitAllowingStateLoss()
        }
    }
}
