/*
 * Hosts the H717A flight screen as an activity that implements many fragment, dialog and view
 * listener interfaces, most of whose callbacks are left empty here. Video size changes go to
 * H717VSFragment when is717VsView() is true. Otherwise they are turned into a scaled frame width
 * and side margins taken from the screen height. Log lines and UI timeouts are posted to MyHandler
 * on the main looper, which acts on the message code to hide camera views or refresh the map scale
 * bar. Each tip dialog lives in a nullable field so a repeat request does nothing while one is
 * showing, and most dismissals call mFinish().
 */
package com.alretra.drone.h717A

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.activities.WelcomeActivity
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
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
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.elnotix.bean.DataHolder

import java.lang.ref.WeakReference

import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape

class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Only used when is717VsView() is true; the safe calls in updateVideoWH and log make them do
     * nothing while it is null.
     */
    private var h717VSFragment: H717VSFragment? = null

    //是否快解码
    private var ffDecode: Boolean = false

    /**
     * Filled by updateVideoWH: widthT is the video width scaled to fill the screen height, and
     * screenWidth96 is its integer part. detect96Width and detect96WidthPark both hold the margin
     * on each side. Example: a 2400x1080 screen with 1920x1080 video gives widthT = 1080*1920/1080
     * = 1920 and margins of (2400-1920)/2 = 240.
     */
    private var screenWidth96: Int = 0
    private var detect96Width: Int = 0
    private var detect96WidthPark: Int = 0
    private var widthT = 0f
    /**
     * Returns the activity itself, typed as H717AActivity rather than Activity.
     */
    fun getH717AActivity(): H717AActivity {
        return this
    }


    /**
     * Screen size in pixels, read by updateVideoWH for the scaling and passed on to the debug
     * fragment.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * isTestMode() is true when either this flag or isDeveloperMode is set; it gates debug image
     * info and detect logging.
     */
    private var isDeveloperTest: Boolean = false

    private var isDeveloperMode: Boolean = false


    /**
     * Non-null only while a restart dialog exists; the dismiss listener clears it so a later call
     * can build a fresh one.
     */
    private var mNeedRestartAppTipsDialog: CommonDialog? = null

    /**
     * Shows the RID serial only on a device flagged as OQC or test whose OQC_TIP_INFO_SERVICE
     * preference is also true; every flag defaults to false when unset. A known serial is drawn in
     * light blue, and an empty or null one falls back to a red placeholder. In no branch is the
     * view hidden again.
     */
    override fun showRIDSN4OQC() {
        if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false) || PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEST_DEVICE", false)) {
            if (PreferencesUtils.getInstance().getBoolean("OQC_TIP_INFO_SERVICE", false)) {
                findViewById<TextView>(R.id.tvRIDSN).visibility = View.VISIBLE
                // drone is lateinit, so reading it before assignment throws
                // UninitializedPropertyAccessException.
                if (!drone.ridData.RIDSN.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvRIDSN).text = "RID SN:${drone.ridData.RIDSN}"
                    findViewById<TextView>(R.id.tvRIDSN).setTextColor(ContextCompat.getColor(getActivity(), R.color.light_blue))
                } else {
                    findViewById<TextView>(R.id.tvRIDSN).text = "RID SN:未知"
                    findViewById<TextView>(R.id.tvRIDSN).setTextColor(ContextCompat.getColor(getActivity(), R.color.red))
                }
            }
        }
    }

    private fun showNeedRestartAppTips() {
        // Keeps a second call from stacking another dialog over one that is already visible.
        if (mNeedRestartAppTipsDialog != null && mNeedRestartAppTipsDialog!!.isShowing) {
            return
        }
        val restartAppText = getActivity().getString(R.string.need_restart_app_tips)
        val appName = packageManager.getApplicationLabel(applicationInfo).toString()
        // Replaces every literal "%s" in the resource text with the app label, matching case
        // exactly.
        val finalTips = restartAppText.replace("%s", appName, false)

        mNeedRestartAppTipsDialog = CommonDialog.BuilderType(this@H717AActivity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(finalTips)
            .setRightButton(R.string.ok
            ) { dialog, _ ->
                val intent = Intent(getActivity(), WelcomeActivity::class.java)
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // CLEAR_TASK with NEW_TASK starts WelcomeActivity as the root of a cleared task,
                // so the activities in this task are removed, not just this one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                dialog.dismiss()
            }
            .setDisListener {
                // Runs on every dismissal, including after the OK button, so the field is cleared
                // and mFinish() is called whichever way the dialog closes.
                mNeedRestartAppTipsDialog = null
                mFinish()
            }
            .build()
        mNeedRestartAppTipsDialog?.show()
    }
    lateinit var drone: AlretraDrone

    override fun initViews(view: View) {
    }

    private var mMyHandler: MyHandler? = null

    private var gestureMapFragment: H501MGestureMapFragment? = null

    /**
     * In the VS layout the raw size goes straight to the fragment, and the scaling fields are left
     * untouched.
     */
    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        if (is717VsView()) {
            h717VSFragment?.updateVideoWH(width, height, ffDecode)
        } else {
            // Recomputes only when the size changes, so repeated frames of the same size do no
            // work. The first real size always counts, because the stored values start at 0.
            if (playWidth != width || playHeight != height) {
                playWidth = width
                playHeight = height
                // A height of 0 makes this float division give Infinity, or NaN when the width is
                // also 0, and those then pass into the toInt conversions below.
                widthT = (screenHeight * 1.0f * width).div(height * 1.0f)

                // The margin is negative when the scaled video is wider than the screen, for
                // example 4:3 video on a narrower screen.
                detect96Width = ((screenWidth - widthT) / 2.0).toInt()
                screenWidth96 = widthT.toInt()
                detect96WidthPark = ((screenWidth - widthT) / 2.0).toInt()
                if (isTestMode()) {
                    debugFragment?.setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
                }
            }
        }

    }


    private fun isTipAirNotOpen(): Boolean {
        return false
    }

    private fun remoteDirectiontips() {
    }

    private fun setTopMapCalibration(status: Boolean) {
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }


    /**
     * The last video size seen by updateVideoWH, used to detect a change.
     */
    private var playHeight: Int = 0
    private var playWidth: Int = 0

    private var latitudeSize: Double? = null

    private var zoomSize: Float? = null


    /**
     * In the VS layout the text goes straight to the fragment. Otherwise it is posted as
     * H717_HEAD_WHAT_2, so MyHandler handles it on the main thread.
     */
    override fun log(log: String) {
        if (is717VsView()) {
            h717VSFragment?.log(log)
        } else {
            val logMsg = mMyHandler?.obtainMessage()!!
            logMsg.what = H517Constant.H717_HEAD_WHAT_2
            logMsg.obj = log
            if (null != mMyHandler) {
                mMyHandler!!.sendMessage(logMsg)
            }
        }
    }

    override fun clearAlternateLanding() {
        // Requires gestureMapFragment to be set; the !! throws NullPointerException while it is
        // null.
        gestureMapFragment!!.alternateLandingClear()
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
        gestureMapFragment!!.alternateLandingItemClick(alternatePointPlanning)
    }


    override fun onLatLonCancel() {
    }


    override fun updatAirNameText(airName: String) {
    }


    override fun onWaypointTypeChanged(
        newItem: H501MMissionItem?,
        oldItem: H501MMissionItem?,
    ) {
    }

    override fun receiveInstructions(msg: Message) {
    }

    override fun updateMap(newPath: List<LatLng>) {
    }

    private var wifiAndBluetoothTipsDialog: CommonDialog? = null

    /**
     * The reminder appears only if DataHolder's isNoShow is still false and Wi-Fi or Bluetooth is
     * on. Setting isNoShow afterwards suppresses it for the rest of that DataHolder's lifetime.
     */
    private fun showWifiAndBluetoothTips() {
        if (isFinishing) return
        val webAndBluetoothTips =
            !DataHolder.getInstance().isNoShow && (Utils.isOpenWifi(this@H717AActivity) || Utils.isOpenBluetooth(
                this@H717AActivity
            ))
        if (webAndBluetoothTips) {
            // A dialog that already exists is shown again instead of being rebuilt; it is rebuilt
            // only after its dismiss listener has cleared the field.
            if (wifiAndBluetoothTipsDialog == null)
                wifiAndBluetoothTipsDialog =
                    CommonDialog.BuilderType(this@H717AActivity)
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.TurnOff_WifiBluetooth_Reminders)
                        .setLeftButton("") { dialog, _ -> dialog.dismiss() }
                        .setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }
                        .setDisListener { wifiAndBluetoothTipsDialog = null }
                        .build()
            if (null != wifiAndBluetoothTipsDialog)
                wifiAndBluetoothTipsDialog!!.show()
            // the reminder is only shown once
            DataHolder.getInstance().isNoShow = true
        }
    }

    /**
     * Forbidden-area tips reuse the temporary no-fly dialog.
     */
    override fun showForbidAreaTips() {
        showTemporaryNoflyTips()
    }

    private fun showTemporaryNoflyTips() {
        // Returns early while a no-fly dialog is already visible, so only one is ever on screen.
        if (temporaryNoflyTipsDialog != null && temporaryNoflyTipsDialog!!.isShowing)
            return
        temporaryNoflyTipsDialog =
            CommonDialog.BuilderType(this@H717AActivity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.prohibited_from_flying_tip)
                .setRightButton(R.string.i_got_it)
                { dialog, _ ->
                    dialog.dismiss();
                    temporaryNoflyTipsDialog = null;
                    mFinish();
                }
                .setDisListener {
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .build()

        temporaryNoflyTipsDialog?.show()
    }

    private var debugFragment: DebugFragment? = null

    /**
     * True when either developer flag is set.
     */
    private fun isTestMode(): Boolean {
        return isDeveloperMode || isDeveloperTest
    }


    /**
     * Same single-instance guard as the other tips; closing it in any way calls mFinish().
     */
    private fun showNotOpenTips() {
        if (notOpenTipsDialog != null && notOpenTipsDialog!!.isShowing)
            return
        notOpenTipsDialog =
            CommonDialog.BuilderType(this@H717AActivity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.zmpr_notopen)
                .setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }
                .setDisListener {
                    notOpenTipsDialog = null
                    mFinish()
                }
                .build()
        notOpenTipsDialog?.show()
    }

    private var notOpenTipsDialog: CommonDialog? = null
    private var temporaryNoflyTipsDialog: CommonDialog? = null


    override fun setPresenter(presenter: H717AContract.Presenter) {

    }

    /**
     * Builds a hellocharts Line that is white, smoothed with cubic curves and filled with an
     * opaque area. Points and labels are hidden, so only the curve and its fill are drawn. The
     * possibly-null list is passed straight to the Line constructor.
     */
    private fun getCalhistogramLine(mPointValues: MutableList<PointValue>?): Line {
        var line = Line(mPointValues).setColor(Color.WHITE)
            .setShape(ValueShape.CIRCLE).setCubic(true)
            .setStrokeWidth(1).setPointRadius(2).setFilled(true)
            .setHasLabels(false).setAreaTransparency(255).setHasLines(true).setHasPoints(false)
        return line
    }

    override fun setFragmentBgStatus(playing: Boolean, windowsTag: Int) {
    }

    //声明一个弱引用的Handler
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            // Drops the message once the referenced activity has been garbage collected.
            activity ?: return
            val what: Int = msg.what
            //根据不同线程发送过来的消息，处理UI显示
            if (what == H517Constant.H717_HEAD_WHAT_1) {
                // Updates the scale bar only for a positive zoom; getLatitudeSize() must then be
                // non-null, or the !! throws.
                if (getZoomSize() != null && getZoomSize()!! > 0) {
                    findViewById<MapScaleView>(R.id.scaleView).update(getZoomSize()!!, getLatitudeSize()!!)
                }
            } else if (what == H517Constant.H717_HEAD_WHAT_2) {
                //消息模块
                if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val logMsg = msg.obj as String
                    // Throttles output to at most one line per 1000 ms under the key "detectLog7";
                    // lines arriving in between are discarded, not queued.
                    if (!Utils.isFastClick("detectLog7", 1000)) {
                        debugFragment?.detectLog7(logMsg)
                    }
                }
            } else if (what == H517Constant.VSF_CON_WHAT_103) {
                findViewById<TextView>(R.id.cameraShutter).setVisibility(View.GONE)
            } else if (what == H517Constant.VSF_CON_WHAT_104) {
                // Hides the focus overlay and shows the locked-exposure icon only when
                // getEVSeekNoDone() is true; otherwise the message is ignored.
                if (getEVSeekNoDone()) {
                    findViewById<RelativeLayout>(R.id.focusLay).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.focusTouch).setImageDrawable(
                        ContextCompat.getDrawable(
                            AlretraApplication.getApplication(),
                            R.drawable.exposure_locked_pre
                        )
                    )
                    setFocusShowing(false)
                }
            } else if (what == H517Constant.CAMZOOM_WHAT_1001) {
                findViewById<TextView>(R.id.cameraZoom).setVisibility(View.GONE)
            }
        }
    }

}
