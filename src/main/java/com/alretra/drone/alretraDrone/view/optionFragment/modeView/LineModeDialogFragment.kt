package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.view.widgets.MEditView
import com.alretra.drone.alretraDrone.view.widgets.SoftKeyBoardListener
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

/**
 * Hosts the form; the parent must call setLineModeDialogListener, or the close and submit buttons
 * do nothing.
 */
class LineModeDialogFragment : Fragment() {

    private lateinit var app: AlretraDroneApplication
    /**
     * Set by the soft-keyboard callbacks; closeKeybord returns early while this is false.
     */
    var isShowSofeBoard: Boolean = false
    var listener: LineModeDialogListener? = null
    /**
     * Height of one parameter row, also used as the scroll step that brings the height and speed
     * rows into view.
     */
    var perHeight = 0
    var sHeight = 0
    /**
     * Last accepted speed as a Double, despite the name; it starts at 1.0 to match the seeded
     * text, because that text is set before its watcher is attached.
     */
    var speedIntTemp = 1.0
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so only a user drag rewrites
     * the speed text and progress set by the speed watcher does not echo back.
     */
    var speedToch = false

    internal var view: View? = null
    /**
     * Read once at construction from the application object; used only for the AirType checks.
     */
    private val drone: AlretraDrone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    /**
     * Current values sent by showLine; these defaults go out unchanged if the user edits nothing.
     */
    var article = "0"
    var distance = "10"
    var height = "0"
    var speed = "1"

    /**
     * Last text each watcher handled; a watcher returns when the new text equals this, which stops
     * it re-entering after it calls setText on its own field.
     */
    var articleStrTemp = "-1"
    var distanceStrTemp = "-1"
    var heightStrTemp = "-1"
    var speedStrTemp = "-1"

    /**
     * Last accepted whole values; when typed input is over the limit these are kept and written
     * back into the field.
     */
    var articleIntTemp = 0
    var distanceIntTemp = 0
    var heightIntTemp = 0

    /**
     * Upper bound for typed speed; 12 by default and lowered to 5 or 8 for the drone types checked
     * in onCreateView.
     */
    private var maxSpeed = 12

    fun setLineModeDialogListener(mListener: LineModeDialogListener) {
        this.listener = mListener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        view = inflater.inflate(R.layout.h501m_mode_line_dialog, container, false)

        app = AlretraApplication.getApplication() as AlretraDroneApplication
        view?.findViewById<SeekBar>(R.id.line_article)?.setOnSeekBarChangeListener(articleListener)
        view?.findViewById<SeekBar>(R.id.line_distance)?.setOnSeekBarChangeListener(distanceListener)
        view?.findViewById<SeekBar>(R.id.line_Height)?.setOnSeekBarChangeListener(heightListener)
        view?.findViewById<SeekBar>(R.id.line_speed)?.setOnSeekBarChangeListener(speedListener)
        //detect817D
        if (AirType.isDetect817DorC9or717D(drone)) {
            // With speed = 1 + progress / 10, a max of 40 covers 1.0 to 5.0 in 0.1 steps, matching
            // maxSpeed 5.
            view?.findViewById<SeekBar>(R.id.line_speed)?.max = 40
            view?.findViewById<AppCompatTextView>(R.id.maxSpeedText)?.text = "5m/s"
            maxSpeed = 5

        }
        //717CK / 817C / 717CP
        if (AirType.is717CKor817Cor717CPType(drone)) {
            // A max of 70 covers 1.0 to 8.0, matching maxSpeed 8.
            view?.findViewById<SeekBar>(R.id.line_speed)?.max = 70
            view?.findViewById<AppCompatTextView>(R.id.maxSpeedText)?.text = "8m/s"
            maxSpeed = 8
        }

        sHeight = HViewUtils.getRealHeight(activity!!)
        // Takes three quarters of the screen height and splits it over four rows, e.g. sHeight
        // 1080 gives (1080 - 270) / 4 = 202.
        perHeight = (sHeight - sHeight / 4) / 4
        // All four rows get the same height, so scrolling by a multiple of perHeight moves whole
        // rows.
        view?.findViewById<RelativeLayout>(R.id.paraLay1)?.apply {
            val params = this.layoutParams
            params?.height = perHeight
            this.layoutParams = params
        }
        view?.findViewById<RelativeLayout>(R.id.paraLay2)?.apply {
            val params = this.layoutParams
            params?.height = perHeight
            this.layoutParams = params
        }
        view?.findViewById<RelativeLayout>(R.id.paraLay3)?.apply {
            val params = this.layoutParams
            params?.height = perHeight
            this.layoutParams = params
        }
        view?.findViewById<RelativeLayout>(R.id.paraLay4)?.apply {
            val params = this.layoutParams
            params?.height = perHeight
            this.layoutParams = params
        }
        // Must run after inflation because it looks up the buttons in view.
        initView()
        // The seek-bar listeners are already attached here but the text watchers are not, so these
        // setText calls leave the caches untouched. Setting line_speed to 0 cannot rewrite the
        // text, as speedToch is false, so the text stays as set below. The distance
        // bar shows 10 at progress 0 because its bar is offset by 10.
        view?.findViewById<SeekBar>(R.id.line_article)?.progress = 0
        view?.findViewById<MEditView>(R.id.showArticle)?.setText("0")
        view?.findViewById<SeekBar>(R.id.line_distance)?.progress = 0
        view?.findViewById<MEditView>(R.id.showDistance)?.setText("10")
        view?.findViewById<MEditView>(R.id.showHeight)?.setText("0")
        view?.findViewById<SeekBar>(R.id.line_speed)?.progress = 0
        view?.findViewById<MEditView>(R.id.showSpeed)?.setText("1")

        //监听软键盘收回来之后，恢复ScreenView
        SoftKeyBoardListener.setListener(activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    LogX.e("射线飞行：键盘显示 高度")
                    isShowSofeBoard = true
                }

                override fun keyBoardHide(height: Int) {
                    LogX.e("射线飞行：键盘隐藏 高度")
                    view?.findViewById<MEditView>(R.id.showArticle)?.clearFocus()
                    view?.findViewById<MEditView>(R.id.showDistance)?.clearFocus()
                    view?.findViewById<MEditView>(R.id.showHeight)?.clearFocus()
                    view?.findViewById<MEditView>(R.id.showSpeed)?.clearFocus()
                    isShowSofeBoard = false
                    view?.findViewById<ScrollView>(R.id.mScreollView)?.scrollTo(0, 0)
                }
            })
        //点击空白处清除输入焦点并收起软键盘
        view?.findViewById<RelativeLayout>(R.id.fragment_option_head_view)?.setOnClickListener {
            view?.findViewById<MEditView>(R.id.showArticle)?.clearFocus()
            view?.findViewById<MEditView>(R.id.showDistance)?.clearFocus()
            view?.findViewById<MEditView>(R.id.showHeight)?.clearFocus()
            view?.findViewById<MEditView>(R.id.showSpeed)?.clearFocus()
            closeKeybord()
        }
        view?.findViewById<LinearLayout>(R.id.lineScroll)?.setOnClickListener {
            view?.findViewById<MEditView>(R.id.showArticle)?.clearFocus()
            view?.findViewById<MEditView>(R.id.showDistance)?.clearFocus()
            view?.findViewById<MEditView>(R.id.showHeight)?.clearFocus()
            view?.findViewById<MEditView>(R.id.showSpeed)?.clearFocus()
            closeKeybord()
        }
        // Empty or non-numeric text resets the field, value and bar to 0. A number over 360 keeps
        // the previous articleIntTemp: with 90 accepted, typing 400 rewrites the field to "90".
        // That second pass is handled as new text, and the third call matches the cache and
        // returns.
        view?.findViewById<MEditView>(R.id.showArticle)?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行角度：" + s)
                if (articleStrTemp == s.toString()) {
                    return
                }
                articleStrTemp = s.toString()
                if (articleStrTemp.isNullOrEmpty() || !Utils.isNumeric(articleStrTemp)) {
                    view?.findViewById<MEditView>(R.id.showArticle)?.setText("0")
                    article = "0"
                    view?.findViewById<SeekBar>(R.id.line_article)?.progress = 0
                    return
                }
                if (s.toString().toInt() <= 360) {
                    articleIntTemp = s.toString().toInt()
                }
                article = "" + articleIntTemp
                view?.findViewById<SeekBar>(R.id.line_article)?.progress = articleIntTemp
                view?.findViewById<MEditView>(R.id.showArticle)?.setText(articleIntTemp.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Unlike the other watchers, empty or non-numeric text is left alone here; the focus-lost
        // handler below restores 10 instead.
        view?.findViewById<MEditView>(R.id.showDistance)?.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行Distance：" + s)
                if (distanceStrTemp.equals(s.toString())) {
                    return
                }
                distanceStrTemp = s.toString()

                if (distanceStrTemp.isNullOrEmpty() || !Utils.isNumeric(distanceStrTemp)) {
                    return
                }
                // Values over 6000 are rejected by keeping the previous distanceIntTemp and
                // writing it back.
                if (s.toString().toInt() <= 6000) {
                    distanceIntTemp = s.toString().toInt()
                }
                distance = "" + distanceIntTemp

                // The bar is offset by 10 from the value, e.g. 500 gives progress 490, mirroring
                // distanceListener's progress + 10.
                val intTemp = distanceIntTemp - 10
                view?.findViewById<SeekBar>(R.id.line_distance)?.progress = if (distanceIntTemp >= 0) intTemp else 0
                view?.findViewById<MEditView>(R.id.showDistance)?.setText(distanceIntTemp.toString())
                LogX.e("射线飞行Distance2 ：" + s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Same pattern as the article watcher, with a limit of 300 and bar progress equal to the
        // value.
        view?.findViewById<MEditView>(R.id.showHeight)?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行：" + s)
                if (heightStrTemp == s.toString()) {
                    return
                }
                heightStrTemp = s.toString()

                if (heightStrTemp.isNullOrEmpty() || !Utils.isNumeric(heightStrTemp)) {
                    view?.findViewById<MEditView>(R.id.showHeight)?.setText("0")
                    height = "0"
                    view?.findViewById<SeekBar>(R.id.line_Height)?.progress = 0
                    return
                }
                if (s.toString().toInt() <= 300) {
                    heightIntTemp = s.toString().toInt()
                }
                height = "" + heightIntTemp
                view?.findViewById<SeekBar>(R.id.line_Height)?.progress = heightIntTemp
                view?.findViewById<MEditView>(R.id.showHeight)?.setText(heightIntTemp.toString())

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Speed keeps one decimal, so it is compared on the value times ten; empty text sets speed
        // to "1.0" but leaves the bar and caches unchanged.
        view?.findViewById<MEditView>(R.id.showSpeed)?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                LogX.e("射线飞行：" + "s:" + s)
                if (s.toString().isNullOrEmpty()) {
                    LogX.e("射线飞行 shoSpeed 空：" + speedIntTemp)
                    speed = "1.0"
                } else {
                    LogX.e("射线飞行Distance 333 speedIntTemp：" + speedIntTemp + " " + s)
                    val curSpeed = s.toString().toDoubleOrNull() ?: return

                    val intTemp = (curSpeed * 10.0).toInt()
                    LogX.e("射线飞行Distance 44 " + (speedIntTemp * 10).toInt() + " intTemp:" + intTemp + " speedStrTemp:" + speedIntTemp + " s:" + s)
                    // Returns only when both the scaled value and the exact text match the last
                    // handled input, so "2.5" after "2.50" is still processed.
                    if (((speedIntTemp * 10).toInt() == intTemp) && (speedStrTemp == s.toString())) return
                    speedStrTemp = s.toString()
                    // In range the value is accepted; otherwise the field is rewritten to the
                    // whole-number part of the last accepted speed.
                    if (curSpeed in 1.0..maxSpeed.toDouble()) {
                        speedIntTemp = curSpeed
                    } else {
                        view?.findViewById<MEditView>(R.id.showSpeed)?.setText(speedIntTemp.toInt().toString())
                    }
                    speed = Utils.formateDoubleOne(speedIntTemp)
                    // Bar progress is the speed times ten minus 10, floored at 0, e.g. 2.5 gives
                    // 15, which speedListener maps back to 1 + 1.5 = 2.5.
                    view?.findViewById<SeekBar>(R.id.line_speed)?.progress =
                        if ((speedIntTemp * 10).toInt() - 10 > 0) (speedIntTemp * 10).toInt() - 10 else 0
                    LogX.e("射线飞行Distance speedIntTemp：" + speedIntTemp)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // On focus loss an empty field or a value under 10 is raised to 10 with the bar at 0; the
        // text watcher alone does not enforce this minimum.
        view?.findViewById<MEditView>(R.id.showDistance)?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                LogX.e("射线飞行222 showDistance " + hasFocus)
                if (view?.findViewById<MEditView>(R.id.showDistance)?.text.toString().isNullOrEmpty()) {
                    distance = "10"
                    view?.findViewById<MEditView>(R.id.showDistance)?.setText(distance)
                    view?.findViewById<SeekBar>(R.id.line_distance)?.progress = 0
                } else {
                    if (Utils.isNumeric(view?.findViewById<MEditView>(R.id.showDistance)?.text.toString())) {
                        if (view?.findViewById<MEditView>(R.id.showDistance)?.text.toString()
                                .toInt() < 10
                        ) {
                            distance = "10"
                            view?.findViewById<MEditView>(R.id.showDistance)?.setText(distance)
                            view?.findViewById<SeekBar>(R.id.line_distance)?.progress = 0
                        }
                    }
                }
            }
        }
        view?.findViewById<MEditView>(R.id.showHeight)?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                LogX.e("射线飞行 showHeight " + hasFocus)
                // Scrolls two rows down so the height row is visible while its field has focus.
                view?.findViewById<ScrollView>(R.id.mScreollView)?.scrollTo(0, perHeight * 2)
            } else {
                LogX.e("射线飞行222 showHeight " + hasFocus)

            }
        }
        view?.findViewById<MEditView>(R.id.showSpeed)?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                LogX.e("射线飞行 showSpeed " + hasFocus)
                // Scrolls three rows down for the speed row; on focus loss an empty field is reset
                // to "1.0" with the bar at 0.
                view?.findViewById<ScrollView>(R.id.mScreollView)?.scrollTo(0, perHeight * 3)
            } else {
                if (view?.findViewById<MEditView>(R.id.showSpeed)?.text.toString().isNullOrEmpty()) {
                    speed = "1.0"
                    view?.findViewById<MEditView>(R.id.showSpeed)?.setText(speed)
                    view?.findViewById<SeekBar>(R.id.line_speed)?.progress = 0
                }
                LogX.e("射线飞行222 showSpeed " + hasFocus)
            }
        }
        // Returns true so touches on the root are consumed here and not passed on.
        view?.setOnTouchListener { v, event -> true }

        return view
    }

    /**
     * Wires the close and submit buttons; both report through listener and are ignored while it is
     * null.
     */
    fun initView() {
        view?.findViewById<ImageView>(R.id.shutdown)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.closeLineDialog("exit")
            }
        })
        view?.findViewById<AppCompatTextView>(R.id.showLine)?.setOnClickListener {
            // The click is dropped when AntiShake.check returns true for this view id.
            if (AntiShake.check(it.id)) return@setOnClickListener
            LogX.e("射线飞行  $article, $distance, $height, $speed")
            // Sends the four current strings, with distance raised to at least 10; string fields,
            // not the *IntTemp caches, are what leave the fragment.
            if (distance.toInt() < 10) distance = "10"
            listener?.showLine(article, distance, height, speed)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Created at construction, before view exists, and attached in onCreateView. Dragging rewrites
     * the field, which runs the article watcher; the value is stored again when tracking stops.
     */
    var articleListener = @SuppressLint("SetTextI18n")
    object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            view?.findViewById<MEditView>(R.id.showArticle)?.setText("" + progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            article = "" + seekBar.progress
        }
    }
    /**
     * Progress is offset by 10, so progress 0 shows and stores 10.
     */
    var distanceListener = @SuppressLint("SetTextI18n")
    object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            view?.findViewById<MEditView>(R.id.showDistance)?.setText("" + (progress + 10))
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            distance = "" + (seekBar.progress + 10)
        }
    }
    /**
     * Progress equals the height value directly.
     */
    var heightListener = @SuppressLint("SetTextI18n")
    object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            view?.findViewById<MEditView>(R.id.showHeight)?.setText("" + progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            height = "" + seekBar.progress
        }
    }
    /**
     * Speed is 1 + progress / 10, e.g. progress 15 gives 2.5, formatted by
     * CommonTools.floatDouble_OnePoint. The field is written only during a drag, but speed is
     * always stored when tracking stops.
     */
    var speedListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (speedToch) {
                view?.findViewById<MEditView>(R.id.showSpeed)
                    ?.setText("" + CommonTools.floatDouble_OnePoint(1 + progress / 10.toDouble()))
            }

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            LogX.e("====onStartTrackingTouch")
            speedToch = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            LogX.e("====onStopTrackingTouch")
            speedToch = false
            speed = CommonTools.floatDouble_OnePoint(1.0 + seekBar.progress / 10.toDouble())
        }
    }

    /**
     * Hides the keyboard through the activity window's token; it does nothing when the keyboard is
     * not marked as shown or no activity is attached.
     */
    fun closeKeybord() {
        LogX.e("射线飞行 关闭软键盘")
        if (!isShowSofeBoard) {
            return
        }
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.let { manager ->
            manager.hideSoftInputFromWindow(
                activity?.window?.decorView?.windowToken, 0
            )
        }
    }

    /**
     * closeLineDialog receives "exit" from the shutdown button; showLine receives the four values
     * as strings in the order article, distance, height, speed.
     */
    interface LineModeDialogListener {
        fun closeLineDialog(type: String)
        fun showLine(article: String, distance: String, height: String, speed: String)
    }


}
