/*
 * Controls which diagnostic panels appear on a record display screen and drives a draggable button
 * that opens a drop-down list. setIsDebugModel picks the visible panels from isDebug, from a
 * stored string checked by Utils.isTestPhone, and from Utils.isTestMode. When it shows the panels,
 * it sizes the scroll container to 40% of screen height and collapses it through
 * openDebugModelView(0). In test mode it also calls initMouseUserBehaviorSpinners, whose touch
 * listener moves the button with the finger, keeps it inside its FrameLayout parent, and toggles
 * userBehaviorSpinnersPopWindow on a short tap. The three touch fields carry state from
 * ACTION_DOWN to the later MOVE and UP events.
 */
package com.elnotix.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.LayoutTestShowViewBinding
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.elnotix.bean.UserBehaviorSpinerData
import com.elnotix.widget.SpinerPopWindow4UserBehavior

class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener, LocationSource,
    LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Time of the last ACTION_DOWN on the draggable button; ACTION_UP subtracts it from the
     * current time to tell a tap from a hold.
     */
    private var clickUserBehaviorSpinnersTime: Long = 0
    /**
     * Raw screen x here and y below from the previous touch event; each MOVE takes its delta from
     * these and then overwrites them, so the button follows the finger step by step.
     */
    private var lastUserBehaviorSpinnersX = 0
    private var lastUserBehaviorSpinnersY = 0

    /**
     * Pop-up toggled by a short tap on the draggable button; the touch listener resizes it from
     * the button each time before showing it.
     */
    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? = null

    /**
     * Binding for the extra test layout; the null checks below keep repeated calls from inflating
     * it or adding its root to llTestShowView a second time.
     */
    private var mVDBind: LayoutTestShowViewBinding? = null
    /**
     * Result of Utils.isTestPhone from the non-debug branch of setIsDebugModel.
     */
    private var isTestPhone: Boolean = false
    /**
     * When true, setIsDebugModel takes its first branch and shows every diagnostic panel.
     */
    private var isDebug: Boolean = false

    /**
     * Sets visibility of the diagnostic views. With isDebug all panels are shown; otherwise the
     * stored SHOW_FLY_LOG string decides, through Utils.isTestPhone, whether the crash-log panel
     * and resized scroll area appear, and if not, every panel is hidden.
     */
    @SuppressLint("ClickableViewAccessibility", "NonConstantResourceId")
    private fun setIsDebugModel() {
        if (isDebug) {
            findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.VISIBLE
            if (mVDBind == null) {
                mVDBind = LayoutTestShowViewBinding.inflate(layoutInflater)
                findViewById<LinearLayout>(R.id.llTestShowView).addView(mVDBind?.root)
            }
            findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.logCrashInfoRoot).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_dv_view).visibility = View.VISIBLE

            // Container height is 40% of the screen height in pixels; a 2400 px screen gives 960,
            // and toInt drops any fraction.
            var torque = (resources.displayMetrics.heightPixels * 0.4).toInt()
            var mLayoutParams = findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams
            mLayoutParams.height = torque
            // Assigning layoutParams back makes the view request a new layout with the new height;
            // changing the params object alone would not.
            findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams = mLayoutParams
            // Starts collapsed: the scroll container is hidden and rlOpenTestInfo deselected until
            // openDebugModelView gets a non-zero value.
            openDebugModelView(0)


            val showRecordLineChart =
                PreferencesUtils.getInstance()
                    .getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)

            // The graph selector needs both test mode and the stored line-chart flag, which
            // defaults to false when absent.
            if (Utils.isTestMode() && showRecordLineChart) {
                findViewById<TextView>(R.id.graphSpinners).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.graphSpinners).visibility = View.GONE
            }


            // Only test mode shows the draggable selector and installs its touch listener;
            // otherwise its frame and the wind/GPS row stay gone.
            if (Utils.isTestMode()) {

                findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llIsWindOrGpsError).visibility = View.VISIBLE

                initMouseUserBehaviorSpinners()

            } else {
                findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).visibility = View.GONE

                findViewById<LinearLayout>(R.id.llIsWindOrGpsError).visibility = View.GONE

            }
        } else {
            // The stored string and this activity go to Utils.isTestPhone, whose result decides
            // the rest of this branch.
            val mTypemice = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", "")

            isTestPhone = Utils.isTestPhone(this, mTypemice)

            if (isTestPhone) {

                if (isDebug) {
                    findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.VISIBLE

                    if (mVDBind == null) {
                        mVDBind = LayoutTestShowViewBinding.inflate(layoutInflater)


                        findViewById<LinearLayout>(R.id.llTestShowView).addView(mVDBind?.root)

                    }
                    findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_dv_view).visibility = View.VISIBLE

                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_dv_view).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.GONE
                }
                // On a test phone the crash-log panel is shown whatever isDebug holds.
                findViewById<LinearLayout>(R.id.logCrashInfoRoot).visibility = View.VISIBLE


                var torque = (resources.displayMetrics.heightPixels * 0.4).toInt()
                var mLayoutParams = findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams
                mLayoutParams.height = torque
                findViewById<StickyScrollView>(R.id.recordDebugModelLay).layoutParams = mLayoutParams
                openDebugModelView(0)

            } else {
                // Neither debug nor test phone: every diagnostic panel is hidden.
                findViewById<LinearLayout>(R.id.llTestShowView).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llTestShowDataView).visibility = View.GONE
                findViewById<LinearLayout>(R.id.alretraRecordJoystickLeftLog).visibility = View.GONE
                findViewById<LinearLayout>(R.id.logCrashInfoRoot).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_dv_view).visibility = View.GONE
            }

        }

    }

    /**
     * Installs a touch listener that turns the selector into a draggable button that also responds
     * to a tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseUserBehaviorSpinners() {
        findViewById<TextView>(R.id.userBehaviorSpinners).setOnTouchListener  { view, event ->
            when (view.id) {
                // Gesture handling runs only when the touched view's id equals this id; other ids
                // fall through and the event is still consumed.
                com.exo.flyblackhawk.R.id.userBehaviorSpinners -> {

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            //记录鼠标最后一次按下的位置
                            //保存鼠标按下的时间
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                            clickUserBehaviorSpinnersTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Each move shifts all four edges by the finger's delta since the
                            // previous event; a left of 100 and a 15 px move to the right give
                            // 115.
                            val nowX = event.rawX.toInt()
                            val nowY = event.rawY.toInt()
                            //计算移动的距离
                            val movedX = nowX - lastUserBehaviorSpinnersX
                            val movedY = nowY - lastUserBehaviorSpinnersY

                            // 计算新的边界坐标
                            var left: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).left + movedX)
                            var right: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).right + movedX)
                            var top: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).top + movedY)
                            var bottom: Int = (findViewById<TextView>(R.id.userBehaviorSpinners).bottom + movedY)

                            // 限制View不能移出父容器
                            if (left < 0) {
                                left = 0
                                right = findViewById<TextView>(R.id.userBehaviorSpinners).width
                            }
                            if (top < 0) {
                                top = 0
                                bottom = findViewById<TextView>(R.id.userBehaviorSpinners).height
                            }
                            val parentWidth = findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).width
                            // Past the right edge, left is set so the right edge touches the
                            // parent; a 1080 px parent and a 200 px button give 880. The bottom
                            // check below works the same way with heights.
                            if (right > parentWidth) {
                                left = parentWidth - findViewById<TextView>(R.id.userBehaviorSpinners).width
                            }
                            val parentHeight = findViewById<FrameLayout>(R.id.userBehaviorSpinnersLay).height
                            if (bottom > parentHeight) {
                                top = parentHeight - findViewById<TextView>(R.id.userBehaviorSpinners).height
                            }

                            // New same-size params carry the position as top-left margins, which
                            // the FrameLayout parent uses to place the child on the next layout.
                            var layoutParams = FrameLayout.LayoutParams(findViewById<TextView>(R.id.userBehaviorSpinners).width, findViewById<TextView>(R.id.userBehaviorSpinners).height)
                            layoutParams.setMargins(left, top, 0, 0)
                            findViewById<TextView>(R.id.userBehaviorSpinners).layoutParams = layoutParams

                            //重新设置按下的位置，以便下次移动计算位移
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                        }
                        MotionEvent.ACTION_UP -> {
                            // On release the current left and top are written back as margins, so
                            // the button keeps its position in its layout params.
                            val top: Int = findViewById<TextView>(R.id.userBehaviorSpinners).top //获取当前控件的top坐标
                            val left: Int = findViewById<TextView>(R.id.userBehaviorSpinners).left //获取当前控件的left坐标

                            var layoutParams = FrameLayout.LayoutParams(findViewById<TextView>(R.id.userBehaviorSpinners).width, findViewById<TextView>(R.id.userBehaviorSpinners).height)
                            layoutParams.setMargins(left, top, 0, 0)
                            findViewById<TextView>(R.id.userBehaviorSpinners).layoutParams = layoutParams

                            // A short press (not a drag) toggles the pop-up
                            val nclickTime0 = System.currentTimeMillis() - clickUserBehaviorSpinnersTime
                            // Only a press held between 30 and 300 ms, both ends excluded, toggles
                            // the pop-up; a 150 ms tap toggles it, while a 20 ms touch or a 500 ms
                            // hold does not.
                            if (nclickTime0 > 30 && nclickTime0 < 300) {


                                val isShowing = userBehaviorSpinnersPopWindow?.isShowing!!
                                if (isShowing) {
                                    userBehaviorSpinnersPopWindow?.dismiss()
                                } else {
                                    var width = findViewById<TextView>(R.id.userBehaviorSpinners).width
                                    LogX.e("---->  $width ")

                                    // The pop-up is as wide as the button and six button-heights
                                    // tall, so a 120 px button gives 720 px. It is not focusable
                                    // and may extend past the screen edge, and it drops down under
                                    // the button.
                                    userBehaviorSpinnersPopWindow?.width = width
                                    userBehaviorSpinnersPopWindow?.height =
                                        findViewById<TextView>(R.id.userBehaviorSpinners).height * 6
                                    userBehaviorSpinnersPopWindow?.isFocusable = false
                                    userBehaviorSpinnersPopWindow?.isClippingEnabled = false
                                    userBehaviorSpinnersPopWindow?.showAsDropDown(findViewById<TextView>(R.id.userBehaviorSpinners))
                                }
                            }
                        }

                    }
                }

            }


            // Returning true consumes every event, so the view keeps receiving the MOVE and UP
            // events of the gesture, and its own touch handling, including click listeners, does
            // not run.
            return@setOnTouchListener true
        }

    }


    /**
     * A model of 0 hides the scroll container and deselects rlOpenTestInfo; any other value shows
     * it and marks rlOpenTestInfo selected, so that flag reflects the expanded state.
     */
    private fun openDebugModelView(model: Int) {
        if (model == 0) {
            findViewById<RelativeLayout>(R.id.rlOpenTestInfo).isSelected = false
            findViewById<StickyScrollView>(R.id.recordDebugModelLay).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlOpenTestInfo).isSelected = true
            findViewById<StickyScrollView>(R.id.recordDebugModelLay).visibility = View.VISIBLE
        }
    }

}
