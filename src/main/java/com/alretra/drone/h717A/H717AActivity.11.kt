/*
 * Runs the two-step line-flight flow on the H717A flight screen. The step-one dialog sits in
 * modeDialogView, and the step-two panel sits in originalityLay. Both are swapped through
 * supportFragmentManager transactions. The activity forwards the chosen parameters and the start
 * command to hpresenter, which reports progress back through updateLineModeMap and
 * startLineModeResult. Three shared flags tie these calls together: showingLine, firstShowLine and
 * isOriginalityModeClick. The map only draws the line while showingLine is set, and it centres on
 * the aircraft once per firstShowLine.
 */
package com.alretra.drone.h717A

import android.view.View
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogStepTwoFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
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

/**
 * <h1>H717AActivity.kt</h1>
 *
 * Main flight view for the H717A; the activity is bound to a presenter that drives how the UI is shown.
 *
 */
class H717AActivity : BaseActivity(), H717AContract.View,
        RTMLoginUtil.RTMLoginCallback,
        H501MGestureMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener,
        BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction,
        GoogleEditorMapFragment.GOnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener,
        MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener,
        GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener,
        SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener,
        VideoFragment.VideoFragmentListener,
        LineModeDialogFragment.LineModeDialogListener,
        RaderShowView.CompassRotateCallBack,
        CameraSetBaseFragment.CameraSetListener,
        CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener{

    /**
     * Created on first use in reshowLineModeView and then reused: showLine hides it, a re-edit
     * shows it again, and closeLineDialog removes it.
     */
    private var lineDialogFragment: LineModeDialogFragment? = null
    private var lineModeStepTwo: LineModeDialogStepTwoFragment? = null
    private var gestureMapFragment: H501MGestureMapFragment? = null
    /**
     * Must be initialized before showLine, the step-two callbacks or setCameraDefult run;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var hpresenter: H717APresenter
    lateinit var speed: String
    lateinit var distance: String
    lateinit var article: String
    /**
     * Set to true by every step-two action, and consumed by the next updateLineModeMap call so
     * that the map centres on the aircraft only once.
     */
    var firstShowLine: Boolean = false
    private var isOriginalityModeClick: Boolean = false
    /**
     * Gates updateLineModeMap. It is set at the end of showLine and cleared by cleanLineModeMap,
     * so position updates outside a shown line are dropped.
     */
    private var showingLine: Boolean = false
    /**
     * When this equals 2, showLine calls setSwitchViewOpt and hpresenter.switchPlay before sending
     * the line parameters.
     */
    private var windowsTag = 0
    fun reshowLineModeView() {
        showSelectModle(false)
        hintLeftRightView(true)
        findViewById<View>(R.id.modeDialogView).visibility = View.VISIBLE

        // The first call builds the dialog, registers this activity as its listener and puts it
        // into modeDialogView; later calls only un-hide the existing instance.
        if (lineDialogFragment == null) {
            lineDialogFragment = LineModeDialogFragment()
            lineDialogFragment!!.let {
                if (it is LineModeDialogFragment) {
                    it.setLineModeDialogListener(this)
                }
            }
            // commitAllowingStateLoss avoids the IllegalStateException that commit throws after
            // onSaveInstanceState, but the transaction may be lost if the activity is recreated.
            supportFragmentManager
                    .beginTransaction()
                    .replace(com.exo.flyblackhawk.R.id.modeDialogView, lineDialogFragment!!)
                    .commitAllowingStateLoss()
        } else {
            supportFragmentManager
                    .beginTransaction()
                    .show(lineDialogFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * The "start" type keeps the drawn line on the map for the flight; any other type, such as
     * "exit", clears it first.
     */
    override fun closeLineDialog(type: String) {
        if ("start" != type) {
            cleanLineModeMap()
        }
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .remove(lineDialogFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * The order of steps matters here. The old line is cleared, the step-one dialog is hidden but
     * kept for re-editing, and step two is shown. Only then are the parameters sent and
     * showingLine set, so that later map updates are drawn. Each string is parsed with toFloat,
     * which throws NumberFormatException if it is not numeric. The parsed values reach the
     * presenter in the order rticle, speed, height, distance.
     */
    override fun showLine(rticle: String, distance: String, height: String, speed: String) {
        cleanLineModeMap()
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .hide(lineDialogFragment!!)
                    .commitAllowingStateLoss()
        }
        showLineModeStepTwoDialog()
        if (windowsTag == 2) {
            setSwitchViewOpt()
            hpresenter.switchPlay()
        }
        hpresenter.sendShowLinePre(rticle.toFloat(), speed.toFloat(), height.toFloat(), distance.toFloat())
        showingLine = true
    }

    /**
     * Each call creates a new step-two fragment that replaces whatever occupies originalityLay.
     * The click listener is attached after the transaction is queued.
     */
    private fun showLineModeStepTwoDialog() {
        isOriginalityModeClick = true
        findViewById<View>(R.id.originalityLay).visibility = View.VISIBLE
        lineModeStepTwo = LineModeDialogStepTwoFragment()

        supportFragmentManager
                .beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.originalityLay, lineModeStepTwo as Fragment)
                .commitAllowingStateLoss()

        if (lineModeStepTwo != null) {
            lineModeStepTwo!!.setClicklistener(object : LineModeDialogStepTwoFragment.LineStepTwoFragmentInterface {
                // Passing "exit" makes closeLineDialog wipe the line from the map and remove the
                // step-one dialog.
                override fun lmClose() {
                    closeLineDialog("exit")
                    isOriginalityModeClick = false
                    findViewById<View>(R.id.originalityLay).visibility = View.GONE
                    firstShowLine = true
                }

                // Re-opens the hidden step-one dialog with its previous inputs and asks the
                // presenter to re-edit the line.
                override fun lineReEdit() {
                    reshowLineModeView()
                    isOriginalityModeClick = false
                    findViewById<View>(R.id.originalityLay).visibility = View.GONE
                    hpresenter.reEditLine()
                    firstShowLine = true
                }

                // The panel stays visible here. It is hidden only when startLineModeResult(true)
                // or closeLineModeTwo arrives.
                override fun lineStart() {
                    hpresenter.sendShowLineStart()
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_LineFly.value)
                    firstShowLine = true
                }

            })
        }
    }

    /**
     * Passing "start" closes the dialog but keeps the line on the map while the aircraft flies it.
     */
    override fun closeLineModeTwo() {
        isOriginalityModeClick = false
        findViewById<View>(R.id.originalityLay).visibility = View.GONE
        closeLineDialog("start")
    }

    /**
     * For example, after showLine the first update at (22.5, 113.9) draws the line and calls
     * airToCenter, then resets firstShowLine. Later updates only redraw the line.
     */
    override fun updateLineModeMap(mLat: Double, mLon: Double) {
        if (showingLine) {
            gestureMapFragment?.updateLineModeMap(mLat, mLon)
            if (firstShowLine) {
                gestureMapFragment?.airToCenter()
                firstShowLine = false
            }
        }
    }

    override fun cleanLineModeMap() {
        showingLine = false
        gestureMapFragment?.cleanLineModeMap()
    }

    /**
     * On failure the step-two panel stays open so the user can retry or close it.
     */
    override fun startLineModeResult(success: Boolean) {
        if (success) {
            isOriginalityModeClick = false
            findViewById<View>(R.id.originalityLay).visibility = View.GONE
        }
    }

    /**
     * The first call uses the real screen size. The posted block runs after layout and re-applies
     * the size using the measured rootView dimensions.
     */
    private fun setCameraDefult() {
        setCameraDefult(HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        // Re-apply with the measured root view size once layout is done
        findViewById<View>(R.id.rootView).post {
            if (hpresenter.isVerticalScreen())
                setCameraDefult(findViewById<View>(R.id.rootView).width, findViewById<View>(R.id.rootView).height)
            else
                setCameraDefult(findViewById<View>(R.id.rootView).width, findViewById<View>(R.id.rootView).height)
        }
    }
}
