/*
 * Shows the drone's creative-shooting menu and turns the user's choices into calls on an
 * OnCommonClickListenerInterface listener. onCreateView inflates one layout that holds a menu and
 * several mode panels (helix, circle, rocket distance, flick) and wires the menu buttons. onClick
 * reports the chosen mode through selectMode, and each step method hides the other panels, shows
 * its own, wires its controls and pushes default values. Helix angle and speed, rocket distance
 * and flick mode are kept in fields so the buttons, seek bars and listener calls stay in step.
 * mView must exist before any step method runs, and every listener call is skipped while no
 * listener is set.
 */
package com.alretra.drone.h717A.view.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

/**
 * Implements View.OnClickListener itself, so every button wired with setOnClickListener(this)
 * lands in onClick. That includes the panel buttons that ellipseStepTwo and stepHelix wire later.
 */
class OriginalityVideoDialogH717Fragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView from the application singleton and used only for the AirType.isH717Type
     * checks there.
     */
    private lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    /**
     * setSelectModeView also reads this. Because it starts at 0, the drift panel first opens with
     * the ahead option selected and reported.
     */
    private var flickMode: Int = 0   // 0先前飞行 1 左侧飞行 2 右侧飞行

    /**
     * Picks the sign of every speed sent through helixSetSpeed: true sends it positive, false
     * sends it negated.
     */
    var helixTurnLeft = true
    /**
     * Stays between 90 and 360. The seek bar stores it as progress + 90, and the add and des
     * buttons stop at those bounds.
     */
    var helixArticleInt = 90// 螺旋角度
    /**
     * Stays between 1 and 30, because the speed bar has max 29 and stores progress + 1. stepHelix
     * resets it to 3 each time it runs.
     */
    var helixArticleSpeedInt = 3//螺旋速度
    /**
     * Public, so it can be assigned directly or through setClicklistener. Every call site uses ?.,
     * so events are dropped while it is null.
     */
    var listener: OnCommonClickListenerInterface? = null
    /**
     * lateinit, set only in onCreateView. Calling a step method before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    private var roketDistan = 10 // 离开距离
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with attachToRoot false, so the fragment manager attaches it to
        // container.
        mView = inflater.inflate(R.layout.h501m_originality_video_dialog, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        // arguments is null when the fragment was created without a Bundle. The ?.getString below
        // then yields null and matches nothing.
        var arguments = arguments
        mView.findViewById<TextView>(R.id.helixCamera).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.ellipseMode).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.rocketCamera).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.goAway).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.goDriftMode).setOnClickListener(this)

        // An "args" value of "2" jumps straight to the helix panel, skipping the menu. No
        // selectMode call is made on this path.
        if ("2" == arguments?.getString("args")) {
            stepHelix()
        }

        // On non-H717 drones these two buttons keep whatever visibility the layout gives them.
        // Only the drift button below is set explicitly for both cases.
        if (AirType.isH717Type(drone)) {
            mView.findViewById<TextView>(R.id.goAway).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.rocketCamera).visibility = View.VISIBLE
        }

        if (AirType.isH717Type(drone)) {
            mView.findViewById<TextView>(R.id.goDriftMode).visibility = View.VISIBLE
        } else {
            mView.findViewById<TextView>(R.id.goDriftMode).visibility = View.GONE
        }

        return mView
    }

    /**
     * Replaces any earlier listener. Events that happened before this call, such as the defaults
     * stepHelix pushes from onCreateView, are not replayed.
     */
    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        this.listener = clickListenerInterface
    }

    /**
     * Signs and codes as this class sends them: startFlickMode gets 0 ahead, 1 left or 2 right.
     * helixSetSpeed is negative when turning right. ellipseTurn gets 1 for left and -1 for right.
     * setRocketDistance is in metres, from 10 to 150.
     */
    interface OnCommonClickListenerInterface {
        fun startFlickMode(type: Int)
        fun selectMode(type: String)
        fun helixSetAngle(angle: Int)
        fun helixSetSpeed(speed: Int)
        fun helixStart()
        fun ellipseTurn(type: Int)
        fun setRocketDistance(dis: Int)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ellipseMode -> {
                // Besides reporting the mode, this preselects the left direction (ellipseTurn(1)
                // and its styling). It does not show the circle panel; ellipseStepTwo does that.
                listener?.selectMode(H517Constant.ellipseStr)
                setEllipseTurnLeft()
            }

            R.id.helixCamera -> {
                listener?.selectMode(H517Constant.helixCameraStr)
                stepHelix()
            }

            R.id.rocketCamera -> {
                // These three branches only report a mode string. The matching panels are shown by
                // rocketStepTwo, goawayStepTwo and goDriftStepTwo, which are not called from
                // within this class.
                listener?.selectMode("11")
            }

            R.id.goAway -> {
                listener?.selectMode("20")
            }

            R.id.goDriftMode -> {
                listener?.selectMode("22")
            }

            // The circle and helix direction ids only reach onClick after ellipseStepTwo or
            // stepHelix has wired them.
            R.id.circleTurnLeft -> {
                setEllipseTurnLeft()
            }

            R.id.circleTurnRight -> {
                setEllipseTurnRight()
            }

            R.id.helixLeft -> {
                sethelixTurnLeft()
            }

            R.id.helixRight -> {
                sethelixTurnRight()
            }
        }
    }

    /**
     * 设置选中模式
     */
    private fun setSelectModeView() {
        // Exactly one of the three image and title pairs is selected, matching flickMode: 1 marks
        // left, 0 marks ahead, 2 marks right.
        mView.findViewById<ImageView>(R.id.imgLeftFlickLable).isSelected = flickMode == 1
        mView.findViewById<AppCompatTextView>(R.id.tvLeftFlickTitle).isSelected = flickMode == 1
        mView.findViewById<ImageView>(R.id.imgAheadFlickLable).isSelected = flickMode == 0
        mView.findViewById<AppCompatTextView>(R.id.tvAheadFlickTitle).isSelected = flickMode == 0
        mView.findViewById<ImageView>(R.id.imgRightFlickLable).isSelected = flickMode == 2
        mView.findViewById<AppCompatTextView>(R.id.tvRightFlickTitle).isSelected = flickMode == 2
    }


    fun ellipseStepTwo() {
        // Hides the menu and the other panels, then shows the circle panel. The two direction
        // buttons are wired here, not in onCreateView.
        mView.findViewById<LinearLayout>(R.id.menuLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.flickLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility = View.VISIBLE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility = View.GONE
        mView.findViewById<TextView>(R.id.circleTurnLeft).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.circleTurnRight).setOnClickListener(this)
    }

    /**
     * 螺旋拍摄参数
     */
    private fun stepHelix() {
        // Builds the helix panel. It resets speed to 3°/s and angle to 90°, shows only the helix
        // layout, and wires the direction buttons, both seek bars, GO and the add and des buttons.
        // Each run replaces the earlier listeners on these views.
        var helixArticle = mView.findViewById<TextView>(R.id.helixArticle)//螺旋角度
        var helixDistanceSpeed = mView.findViewById<TextView>(R.id.helixDistanceSpeed)//螺旋速度
        var helixSeekbarSpeed = mView.findViewById<SeekBar>(R.id.helixSeekbarSpeed)//螺旋速度拖动
        var helixGO = mView.findViewById<TextView>(R.id.helixGO)
        var des = mView.findViewById<ImageView>(R.id.des)
        var add = mView.findViewById<ImageView>(R.id.add)
        var minSpeek = mView.findViewById<TextView>(R.id.minSpeek)

        helixArticleSpeedInt = 3
        // With max 29 and the +1 offset below, the bar spans 1 to 30°/s.
        helixSeekbarSpeed.max = 29
        minSpeek.text = "1°/s"

        mView.findViewById<LinearLayout>(R.id.menuLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.flickLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.menuTest).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility = View.GONE
        mView.findViewById<TextView>(R.id.helixLeft).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.helixRight).setOnClickListener(this)
        mView.findViewById<SeekBar>(R.id.helixSeekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 角度从 90° 起
                helixArticleInt = progress + 90
                helixArticle.text = "${helixArticleInt}°"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The angle is sent only when the drag ends, not on every progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.helixSetAngle(helixArticleInt)
            }
        })
        helixSeekbarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 速度从 1°/s 起
                helixArticleSpeedInt = progress + 1
                helixDistanceSpeed.text = "${helixArticleSpeedInt}°/s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The sign comes from the current direction. For example, 5°/s while turning right
                // is sent as -5.
                listener?.helixSetSpeed(if (helixTurnLeft) helixArticleSpeedInt else -helixArticleSpeedInt)
            }
        })
        helixGO.setBackgroundResource(R.color.hubasn_connection_status_true_color)
        helixGO.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // helixStart carries no values. Angle and speed must already have been sent through
        // helixSetAngle and helixSetSpeed.
        helixGO.setOnClickListener {
            listener?.helixStart()
        }
        // These reset the bars to match the fields (angle 90, speed progress 2 = 3°/s). The
        // explicit calls then push the same defaults to the listener, because a programmatic
        // progress change does not reach the onStopTrackingTouch handlers.
        mView.findViewById<SeekBar>(R.id.helixSeekbar).progress = 0
        helixSeekbarSpeed.progress = 2
        listener?.helixSetSpeed(3)
        listener?.helixSetAngle(90)
        des.setOnClickListener {
            // Steps down by 1° unless already at 90. It sends the new angle at once and moves the
            // bar to match, using progress = angle - 90.
            if (helixArticleInt > 90) {
                helixArticleInt -= 1
                listener?.helixSetAngle(helixArticleInt)
                helixArticle.text = "${helixArticleInt}°"
                mView.findViewById<SeekBar>(R.id.helixSeekbar).progress = helixArticleInt - 90
            }
        }
        add.setOnClickListener {
            // Steps up by 1° unless already at 360. For example, 359 becomes 360 and the bar goes
            // to progress 270.
            if (helixArticleInt < 360) {
                helixArticleInt += 1
                listener?.helixSetAngle(helixArticleInt)
                helixArticle.text = "${helixArticleInt}°"
                mView.findViewById<SeekBar>(R.id.helixSeekbar).progress = helixArticleInt - 90
            }
        }
    }

    /**
     * Sends direction 1 and highlights the left button with the press colour and its _02 drawable.
     * The right button is reset to white with its _01 drawable.
     */
    private fun setEllipseTurnLeft() {
        listener?.ellipseTurn(1)
        mView.findViewById<TextView>(R.id.circleTurnLeft).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        var leftImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_02)
        // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
        // minimum width and height first.
        leftImg?.setBounds(0, 0, leftImg.getMinimumWidth(), leftImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.circleTurnLeft).setCompoundDrawables(leftImg, null, null, null)

        mView.findViewById<TextView>(R.id.circleTurnRight).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        var rightImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_01)
        rightImg?.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.circleTurnRight).setCompoundDrawables(rightImg, null, null, null)
    }

    /**
     * The mirror of setEllipseTurnLeft: it sends -1 and swaps which button is highlighted.
     */
    private fun setEllipseTurnRight() {
        listener?.ellipseTurn(-1)
        mView.findViewById<TextView>(R.id.circleTurnLeft).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        var leftImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_01)
        leftImg?.setBounds(0, 0, leftImg.getMinimumWidth(), leftImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.circleTurnLeft).setCompoundDrawables(leftImg, null, null, null)

        mView.findViewById<TextView>(R.id.circleTurnRight).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        var rightImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_02)
        rightImg?.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.circleTurnRight).setCompoundDrawables(rightImg, null, null, null)
    }

    /**
     * Records the left direction and resends the current speed as positive, so the drone changes
     * direction without the speed bar moving. The remaining lines swap the button highlight.
     */
    private fun sethelixTurnLeft() {
        helixTurnLeft = true
        listener?.helixSetSpeed(helixArticleSpeedInt)
        mView.findViewById<TextView>(R.id.helixLeft).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        var leftImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_sm_02)
        leftImg?.setBounds(0, 0, leftImg.getMinimumWidth(), leftImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.helixLeft).setCompoundDrawables(leftImg, null, null, null)

        mView.findViewById<TextView>(R.id.helixRight).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        var rightImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_sm_01)
        rightImg?.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.helixRight).setCompoundDrawables(rightImg, null, null, null)
    }

    /**
     * Records the right direction and resends the current speed negated. For example, 3°/s is sent
     * as -3.
     */
    private fun sethelixTurnRight() {
        helixTurnLeft = false
        listener?.helixSetSpeed(-helixArticleSpeedInt)
        mView.findViewById<TextView>(R.id.helixLeft).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        var leftImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_sm_01)
        leftImg?.setBounds(0, 0, leftImg.getMinimumWidth(), leftImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.helixLeft).setCompoundDrawables(leftImg, null, null, null)

        mView.findViewById<TextView>(R.id.helixRight).setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        var rightImg = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_sm_02)
        rightImg?.setBounds(0, 0, rightImg.getMinimumWidth(), rightImg.getMinimumHeight())
        mView.findViewById<TextView>(R.id.helixRight).setCompoundDrawables(rightImg, null, null, null)
    }


    /**
     * roket 第2步 设置距离
     */
    fun rocketStepTwo() {
        // While the distance is still at its starting value, the 10 m default is pushed so the
        // listener has a value before any drag. Once the user has moved it, reopening the panel
        // sends nothing here.
        if (roketDistan == 10) {
            listener?.setRocketDistance(roketDistan)
        }

        mView.findViewById<LinearLayout>(R.id.menuLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility = View.VISIBLE
        mView.findViewById<LinearLayout>(R.id.flickLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility = View.GONE
        // The bar stores distance - 10. For example, progress 25 shows "35m" while dragging and
        // sends 35 on release.
        mView.findViewById<SeekBar>(R.id.distanBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(R.id.distanValue).text = "${progress + 10}m"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                roketDistan = seekBar.progress + 10
                listener?.setRocketDistance(roketDistan)
            }
        })

        // The buttons step the distance by 1 m within 10 to 150, send it at once and move the bar
        // to match. requireView() throws if the fragment has no view.
        requireView().findViewById<ImageView>(R.id.disDes).setOnClickListener {
            if (roketDistan > 10) {
                roketDistan -= 1
                listener?.setRocketDistance(roketDistan)
                requireView().findViewById<TextView>(R.id.distanValue).text = "${roketDistan}m"
                mView.findViewById<SeekBar>(R.id.distanBar).progress = roketDistan - 10
            }
        }

        requireView().findViewById<ImageView>(R.id.disAdd).setOnClickListener {
            if (roketDistan < 150) {
                roketDistan += 1
                listener?.setRocketDistance(roketDistan)
                requireView().findViewById<TextView>(R.id.distanValue).text = "${roketDistan}m"
                mView.findViewById<SeekBar>(R.id.distanBar).progress = roketDistan - 10
            }
        }
    }


    /**
     * 精灵出行 第2步 设置距离
     */
    fun goawayStepTwo() {
        // Reuses the rocket panel and its controls, changing only the distance caption. The
        // distance value is shared with rocketStepTwo, so a value set in one is kept in the other.
        mView.findViewById<TextView>(R.id.distanText).text = getString(R.string.h501m_air_distance)

        // As in rocketStepTwo, the default is sent only while the distance is still exactly 10.
        if (roketDistan == 10) {
            listener?.setRocketDistance(roketDistan)
        }

        mView.findViewById<LinearLayout>(R.id.menuLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility = View.VISIBLE
        mView.findViewById<LinearLayout>(R.id.flickLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility = View.GONE
        mView.findViewById<SeekBar>(R.id.distanBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(R.id.distanValue).text = "${progress + 10}m"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                roketDistan = seekBar.progress + 10
                listener?.setRocketDistance(roketDistan)
            }
        })

        requireView().findViewById<ImageView>(R.id.disDes).setOnClickListener {
            if (roketDistan > 10) {
                roketDistan -= 1
                listener?.setRocketDistance(roketDistan)
                requireView().findViewById<TextView>(R.id.distanValue).text = "${roketDistan}m"
                mView.findViewById<SeekBar>(R.id.distanBar).progress = roketDistan - 10
            }
        }

        requireView().findViewById<ImageView>(R.id.disAdd).setOnClickListener {
            if (roketDistan < 150) {
                roketDistan += 1
                listener?.setRocketDistance(roketDistan)
                requireView().findViewById<TextView>(R.id.distanValue).text = "${roketDistan}m"
                mView.findViewById<SeekBar>(R.id.distanBar).progress = roketDistan - 10
            }
        }
    }

    /**
     * 精灵漂移 第2步 设置模式
     */
    fun goDriftStepTwo() {
        // Shows the flick panel and immediately sends the current flickMode, so the listener and
        // the highlighted option agree when the panel opens.
        mView.findViewById<LinearLayout>(R.id.menuLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.flickLay).visibility = View.VISIBLE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility = View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest).visibility = View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility = View.GONE
        listener?.startFlickMode(flickMode)
        setSelectModeView()
        // Each option sets flickMode, reports it and refreshes the highlight. Tapping the selected
        // option again reports the same mode once more.
        mView.findViewById<LinearLayout>(R.id.llLeftFlick).setOnClickListener {
            flickMode = 1
            listener?.startFlickMode(flickMode)
            setSelectModeView()
        }

        mView.findViewById<LinearLayout>(R.id.llAheadFlick).setOnClickListener {
            flickMode = 0
            listener?.startFlickMode(flickMode)
            setSelectModeView()
        }

        mView.findViewById<LinearLayout>(R.id.llRightFlick).setOnClickListener {
            flickMode = 2
            listener?.startFlickMode(flickMode)
            setSelectModeView()
        }
    }
}
