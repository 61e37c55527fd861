/*
 * Runs a drone shooting-mode picker: a menu of mode buttons that, once one is tapped, gives way to
 * that mode's settings panel (helix, ellipse or a distance panel shared by two modes). Each step
 * hides the other panels and wires its own controls, so panel buttons only respond after their
 * panel has been opened. Every choice is turned into a call on the optional
 * OnCommonClickListenerInterface, and nothing is sent to the drone directly. The fields hold the
 * current helix angle, helix speed and direction and the distance, and the seek bars and +/-
 * buttons keep them in step. All step methods read mView, so they work only after onCreateView has
 * inflated it.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class OriginalityVideoDialogFragment: Fragment(), View.OnClickListener{

    /**
     * Root of the inflated layout; set in onCreateView and used by every step method, so calling
     * any of them earlier throws because it is lateinit.
     */
    lateinit var mView: View
    private lateinit var drone: AlretraDrone
    private lateinit var  app: AlretraDroneApplication
    /**
     * Optional receiver of every setting; all calls use ?. so with no listener set the panels
     * still change but nothing is reported.
     */
    var listener: OnCommonClickListenerInterface?=null
    /**
     * Sets the sign of the helix speed sent out: true sends it as is, false negated.
     */
    var helixTurnLeft =true
    /**
     * Helix angle in degrees; the +/- buttons keep it between 90 and 360, and the angle bar maps
     * progress p to p+90.
     */
    var helixArticleInt = 90
    /**
     * Helix speed magnitude; stepHelix resets it to 3, and the speed bar maps progress 0..29 to
     * 1..30.
     */
    var helixArticleSpeedInt = 3
    /**
     * Distance in metres; the +/- buttons keep it between 10 and 150, and the distance bar maps
     * progress p to p+10.
     */
    private var roketDistan=10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.h501m_originality_video_dialog,container,false)
        app=(AlretraApplication.getApplication() as AlretraDroneApplication)
        drone=(AlretraApplication.getApplication() as AlretraDroneApplication).drone
        // Only the menu buttons are wired here; the panel buttons get this listener when their
        // panel opens.
        mView.findViewById<TextView>(R.id.helixCamera).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.ellipseMode).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.rocketCamera).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.goAway).setOnClickListener(this)
        //是否是2步进入
        val arguments = arguments

        // With an "args" value of "2" the menu is skipped and the helix panel opens at once; with
        // no arguments the test is false and the menu stays.
        if ("2" == arguments?.getString("args")) {
            stepHelix()
        }

        //新的飞行类型控制
        if (AirType.isH717Type(drone)) {
            mView.findViewById<TextView>(R.id.goAway).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.rocketCamera).visibility = View.VISIBLE
        }

        return mView
    }
    /**
     * Must be called before the user acts, or the settings made in the meantime are never
     * reported.
     */
    public fun setClicklistener(clickListenerInterface:OnCommonClickListenerInterface){
        this.listener=clickListenerInterface
    }
     /**
      * The only way settings leave this fragment; angle and distance are whole degrees and metres,
      * and helix speed carries the direction in its sign.
      */
     interface OnCommonClickListenerInterface{
        fun helixStart()
        fun selectMode(type:String)
        fun helixSetAngle(angle:Int)
        fun helixSetSpeed(speed:Int)
        fun ellipseTurn(type: Int)
        fun setRocketDistance(dis:Int)


    }

    /**
     * Handles both menu buttons and the in-panel direction buttons, since all of them use this
     * fragment as their click listener.
     */
    override fun onClick(v: View) {
        when(v.id){
            //螺旋
            R.id.helixCamera->{
                // The mode is selected before stepHelix runs, so the listener knows the mode
                // before stepHelix sends the default speed and angle.
                listener?.selectMode(H517Constant.helixCameraStr)
                stepHelix()
            }
            R.id.ellipseMode->{
                listener?.selectMode(H517Constant.ellipseStr)
                ellipseStepTwo()
            }
            R.id.rocketCamera->{
                // Here the panel opens first, so setRocketDistance(10) reaches the listener before
                // selectMode.
                rocketStepTwo()
                listener?.selectMode("11")
            }
            R.id.goAway->{
                rocketStepTwo()
                // Reuses the distance panel and only relabels its distance caption.
                mView.findViewById<TextView>(R.id.distanText).text=getString(R.string.h501m_air_distance)
                listener?.selectMode("20")
            }


            //ellipse
            R.id.circleTurnLeft->{
               setEllipseTurnLeft()
            }
            R.id.circleTurnRight->{
                setEllipseTurnRight()
            }

            //helix
            R.id.helixLeft->{
                sethelixTurnLeft()
            }
            R.id.helixRight->{
                sethelixTurnRight()
            }

        }
    }
    /**
     * Shows only the ellipse panel, wires its two direction buttons and starts on the left
     * direction.
     */
    private fun ellipseStepTwo() {
        mView.findViewById<LinearLayout>(R.id.menuLay).visibility=View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility=View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility=View.VISIBLE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility=View.GONE
        mView.findViewById<TextView>(R.id.menuTest).visibility=View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility=View.GONE

        mView.findViewById<TextView>(R.id.circleTurnLeft).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.circleTurnRight).setOnClickListener(this)

        // Makes left the default and reports ellipseTurn(1) as soon as the panel opens.
        setEllipseTurnLeft()


    }

    /**
     * Shows the helix panel, sets up its angle and speed controls and sends the default speed and
     * angle.
     */
    @SuppressLint("SetTextI18n")
    private fun stepHelix() {
        val helixArticle= mView.findViewById<View>(R.id.helixArticle) as TextView
        val helixDistanceSpeed= mView.findViewById<View>(R.id.helixDistanceSpeed) as TextView
        val bar= mView.findViewById<View>(R.id.helixSeekbarSpeed) as SeekBar
        val helixGO= mView.findViewById<View>(R.id.helixGO) as TextView
        val des= mView.findViewById<View>(R.id.des) as ImageView
        val add= mView.findViewById<View>(R.id.add) as ImageView
        val minSpeek= mView.findViewById<View>(R.id.minSpeek) as TextView
        //螺航速度的默认值
        helixArticleSpeedInt=3
        // With max 29 and the +1 offset below, the speed bar covers 1..30 °/s.
        bar.max=29
        minSpeek.text="1°/s"


        mView.findViewById<LinearLayout>(R.id.menuLay).visibility=View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility=View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility=View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility=View.VISIBLE
        mView.findViewById<TextView>(R.id.menuTest).visibility=View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility=View.GONE

        mView.findViewById<TextView>(R.id.helixLeft).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.helixRight).setOnClickListener(this)
        // The angle label follows every move, but the stored angle changes and is sent only when
        // the finger lifts, so dragging does not send a call for each step.
        mView.findViewById<SeekBar>(R.id.helixSeekbar).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    helixArticle.text="${progress+90}°"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Example: releasing at progress 45 stores and sends 135.
                helixArticleInt=seekBar.progress+90
                listener?.helixSetAngle(helixArticleInt)
            }

        })
        //螺航速度
        bar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    helixDistanceSpeed.text="${progress+1}°/s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The sign comes from helixTurnLeft at release time. Example: progress 4 gives 5, sent
            // as -5 if the right direction is active.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                helixArticleSpeedInt=seekBar.progress+1
                if(helixTurnLeft){
                    listener?.helixSetSpeed(helixArticleSpeedInt)
                }else{
                    listener?.helixSetSpeed(-helixArticleSpeedInt)
                }
            }
        })
        // Gives the start button its active colours; its click only asks the listener to start.
        helixGO.setBackgroundResource(R.color.hubasn_connection_status_true_color)
        helixGO.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        helixGO.setOnClickListener {
            listener?.helixStart()
        }

        // Puts the bars on their defaults: angle progress 0 matches 90°, speed progress 2 matches
        // 3 °/s.
        mView.findViewById<SeekBar>(R.id.helixSeekbar).progress=0
        bar.progress=2
        // Sends the unsigned default speed, whatever direction helixTurnLeft holds.
        listener?.helixSetSpeed(helixArticleSpeedInt)
        listener?.helixSetAngle(90)

        //加减
        des.setOnClickListener {
            // Steps the angle down by 1 and stops at 90; label and bar are moved too, so all three
            // agree. Example: 91 becomes 90 with bar progress 0.
            if(helixArticleInt>90){
                helixArticleInt -= 1
                listener?.helixSetAngle(helixArticleInt)
                helixArticle.text = "${helixArticleInt}°"
                mView.findViewById<SeekBar>(R.id.helixSeekbar).progress=(helixArticleInt-90)
            }
        }
        add.setOnClickListener {
            // Steps the angle up by 1 and stops at 360; at 360 the tap is ignored.
            if(helixArticleInt<360){
                helixArticleInt+=1
                listener?.helixSetAngle(helixArticleInt)
                helixArticle.text = "${helixArticleInt}°"
                mView.findViewById<SeekBar>(R.id.helixSeekbar).progress=(helixArticleInt-90)
            }
        }
    }
    /**
     * 设置椭圆逆时针
     */
    private fun setEllipseTurnLeft() {
        // Reports 1 for this direction, then highlights the left button and greys the right one;
        // setCompoundDrawables draws nothing unless setBounds has been called on each drawable.
        listener?.ellipseTurn(1)
        mView.findViewById<TextView>(R.id.circleTurnLeft).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press))
        val drawableLeft: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_clockwise_02)
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        mView.findViewById<TextView>(R.id.circleTurnLeft).setCompoundDrawables(drawableLeft, null, null, null)

        mView.findViewById<TextView>(R.id.circleTurnRight).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white))
        val drawableRight: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_anticlockwise_01)
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.findViewById<TextView>(R.id.circleTurnRight).setCompoundDrawables(drawableRight, null, null, null)
    }
    /**
     * 设置椭圆顺时针
     */
    private fun setEllipseTurnRight() {
        // Mirror of setEllipseTurnLeft: reports -1 and swaps which button is highlighted.
        listener?.ellipseTurn(-1)
        mView.findViewById<TextView>(R.id.circleTurnLeft).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white))
        val drawableLeft: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_clockwise_01)
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        mView.findViewById<TextView>(R.id.circleTurnLeft).setCompoundDrawables(drawableLeft, null, null, null)

        mView.findViewById<TextView>(R.id.circleTurnRight).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press))
        val drawableRight: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_anticlockwise_02)
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.findViewById<TextView>(R.id.circleTurnRight).setCompoundDrawables(drawableRight, null, null, null)
    }
    /**
     * 螺航 逆时针
     */
    private fun sethelixTurnLeft() {
        // The flag is set first so that later speed-bar releases keep the positive sign; the
        // current speed is resent at once so the new direction takes effect without moving the
        // bar.
        helixTurnLeft=true
        listener?.helixSetSpeed(this.helixArticleSpeedInt)
        mView.findViewById<TextView>(R.id.helixLeft).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press))
        val drawableLeft: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_clockwise_sm_02)
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        mView.findViewById<TextView>(R.id.helixLeft).setCompoundDrawables(drawableLeft, null, null, null)

        mView.findViewById<TextView>(R.id.helixRight).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white))
        val drawableRight: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_anticlockwise_sm_01)
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.findViewById<TextView>(R.id.helixRight).setCompoundDrawables(drawableRight, null, null, null)
        
    }
    /**
     * 螺航 顺时针
     */
    private fun sethelixTurnRight() {
        // Same as the left case but sends the speed negated, e.g. 3 becomes -3.
        helixTurnLeft=false
        listener?.helixSetSpeed(-this.helixArticleSpeedInt)
        mView.findViewById<TextView>(R.id.helixLeft).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white))
        val drawableLeft: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_clockwise_sm_01)
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        mView.findViewById<TextView>(R.id.helixLeft).setCompoundDrawables(drawableLeft, null, null, null)

        mView.findViewById<TextView>(R.id.helixRight).setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press))
        val drawableRight: Drawable? = ContextCompat.getDrawable(AlretraApplication.getApplication(),R.drawable.h501m_anticlockwise_sm_02)
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.findViewById<TextView>(R.id.helixRight).setCompoundDrawables(drawableRight, null, null, null)
    }
    /**
     * Resets the distance to 10 m and reports it each time the panel opens, whatever was chosen
     * earlier.
     */
    private fun rocketStepTwo() {
        roketDistan=10
        listener?.setRocketDistance(roketDistan)
        mView.findViewById<LinearLayout>(R.id.menuLay).visibility=View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.rocketLay).visibility=View.VISIBLE
        mView.findViewById<PercentRelativeLayout>(R.id.circleLay).visibility=View.GONE
        mView.findViewById<PercentRelativeLayout>(R.id.helixLay).visibility=View.GONE
        mView.findViewById<TextView>(R.id.menuTest).visibility=View.GONE
        mView.findViewById<TextView>(R.id.menuTest2).visibility=View.GONE

        // The label follows every move; the distance is stored and sent only on release.
        mView.findViewById<SeekBar>(R.id.distanBar).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // requireView returns the same root as mView here, since onCreateView returns
                // mView.
                requireView().findViewById<TextView>(R.id.distanValue).text=("${progress+10}m")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Example: releasing at progress 40 stores and sends 50.
                roketDistan=seekBar.progress+10
                listener?.setRocketDistance(roketDistan)
            }
        })
        requireView().findViewById<ImageView>(R.id.disDes).setOnClickListener {
            // Steps the distance down by 1 and stops at 10, and moves the bar to distance-10 so
            // the bar matches.
            if(roketDistan>10){
                roketDistan -= 1
                listener?.setRocketDistance(roketDistan)
                requireView().findViewById<TextView>(R.id.distanValue).text="$roketDistan m"
                mView.findViewById<SeekBar>(R.id.distanBar).progress=roketDistan-10
            }
        }
        requireView().findViewById<ImageView>(R.id.disAdd).setOnClickListener {
            // Steps the distance up by 1 and stops at 150; at 150 the tap is ignored.
            if(roketDistan<150){
                roketDistan+=1
                listener?.setRocketDistance(roketDistan)
                requireView().findViewById<TextView>(R.id.distanValue).text="$roketDistan m"
                mView.findViewById<SeekBar>(R.id.distanBar).progress=roketDistan-10
            }
        }
    }

}
