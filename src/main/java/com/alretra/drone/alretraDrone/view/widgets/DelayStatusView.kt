/*
 * Shows a delay readout made of a time label, a number label and a progress bar inflated from
 * delay_status_show, inside a timeLay container that each setter shows or hides. Three display
 * modes share these views: setDelayStatus fills all three, setDelayStatusH717 hides timeLay and
 * shows only the number, and updateFullScenery hides the number and writes its text into the time
 * label. Each setter changes visibility only for the views it needs, so what is on screen depends
 * on which mode ran last.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.alretra.drone.R

class DelayStatusView : LinearLayout {

    /**
     * Bound in mInit; they stay null when any constructor other than the (context, attrs) one
     * runs, and every setter then skips them through the safe calls.
     */
    var mTime: TextView? = null
    var nNum: TextView? = null
    var mProcess :ProgressBar? =null
    constructor(context: Context) : super(context) {

    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.delay_status_show, this)
        mInit(view)
    }

    private fun mInit(view: View){
        mTime = view.findViewById<AppCompatTextView>(R.id.delayTime)
        nNum = view.findViewById<AppCompatTextView>(R.id.delayNum)
        mProcess =view.findViewById(R.id.delayProgress)
    }

    /**
     * Shows timeLay if it is hidden. A number containing a slash, e.g. "3/10", is centered, while
     * "12" is aligned left and vertically centered.
     */
    fun setDelayStatus(timeStr: String, numberStr: String,process :Int){
       val  linearLayout=findViewById<LinearLayout>(R.id.timeLay)
       if(linearLayout!=null&&linearLayout.visibility==LinearLayout.GONE){
           val  linearLayout=findViewById<LinearLayout>(R.id.timeLay)
           linearLayout?.visibility=LinearLayout.VISIBLE
       }
        mTime?.text =timeStr
        mProcess?.progress=process
        if(numberStr.contains("/")){
            nNum?.gravity=Gravity.CENTER
        }else{
            nNum?.gravity=Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
        nNum?.text =numberStr
    }

    fun setDelayStatusH717(timeStr: String, numberStr: String,process :Int){
        val  linearLayout =findViewById<LinearLayout>(R.id.timeLay)
        if(linearLayout!=null&&linearLayout.visibility==LinearLayout.VISIBLE){
            val  linearLayout=  findViewById<LinearLayout>(R.id.timeLay)
            linearLayout?.visibility=LinearLayout.GONE
        }
        if(nNum!=null&&nNum?.visibility==LinearLayout.GONE){
            nNum?.visibility=LinearLayout.VISIBLE
        }
        if(numberStr.contains("/")){
            nNum?.gravity=Gravity.CENTER
        }else{
            nNum?.gravity=Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
        nNum?.text =numberStr
    }
    /**
     * Clears the texts and zeroes the progress without changing any visibility.
     */
    fun setGoneDelayView(){
        mTime?.text =""
        mProcess?.progress=0
        nNum?.text=""
    }

    /**
     * numberStr goes into the time label, not the number label, which is emptied and hidden.
     */
    fun updateFullScenery( numberStr: String,process :Int){
        val linearLayout=findViewById<LinearLayout>(R.id.timeLay)
        if(linearLayout!=null&&linearLayout.visibility==LinearLayout.GONE){
            val  linearLayout=findViewById<LinearLayout>(R.id.timeLay)
            linearLayout?.visibility=LinearLayout.VISIBLE
        }
        if (nNum!=null&&nNum?.visibility==LinearLayout.VISIBLE){
            nNum?.text=""
            nNum?.visibility=LinearLayout.GONE
        }
        if (mTime!=null&&mTime?.visibility==LinearLayout.GONE){
            mTime?.visibility=LinearLayout.VISIBLE
        }
        mTime?.text =numberStr
        if(mProcess!=null&&mProcess?.visibility==LinearLayout.GONE){
            mProcess?.visibility=LinearLayout.VISIBLE
        }
        mProcess?.progress=process
    }
}
