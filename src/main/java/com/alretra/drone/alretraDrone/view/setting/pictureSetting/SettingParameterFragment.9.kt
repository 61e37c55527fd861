/*
 * Drives the selected or unselected look of the camera-parameter buttons in one inflated view:
 * frame rate, resolution, picture format, shutter mode, dark mode and FPV resolution. Each setter
 * takes a camera enum value, looks the buttons up by id in mView and gives one button the pressed
 * drawable with selectColor text while the others get the normal drawable with noSelectColor. The
 * shutter and dark-mode setters also read the current value from the drone's camera and show or
 * hide a child layout with a seek bar. A pair of one-shot flags makes sure each seek bar is filled
 * in only once per entry into manual mode.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter

/**
 * Picture-setting UI helpers that highlight frame-rate, resolution, picture format,
 * shutter, dark mode and FPV buttons, plus the shutter and dark-mode value setup.
 */
class SettingParameterFragment : Fragment() {

    /**
     * Camera source for the shutter speed and dark-mode gain read in manual mode; nothing in this
     * class assigns it.
     */
    private var drone : AlretraDrone? = null
    private var item = 0
    /**
     * Root view searched by every helper; while it is null, every lookup short-circuits and each
     * call changes nothing.
     */
    private var mView : View ?= null
    /**
     * One-shot guard for the dark-mode seek bar; it is cleared whenever dark mode is shown as auto
     * (off).
     */
    private var isDarkFirstParameter = false
    /**
     * One-shot guard for the shutter seek bar: set on the first manual-mode fill and cleared when
     * auto mode is shown, so a later manual entry reloads the value.
     */
    private var isShutterFirstParameter = false
    var setvideoRateing = false

    /**
     * Text colours for unselected and selected buttons; -1 as an ARGB int is opaque white, which
     * is the starting value of both.
     */
    private var noSelectColor = -1
    private var selectColor = -1

    /**
     * Last shutter value written to the seek bar, kept from the first manual-mode fill.
     */
    private var camShutter = 0

    /**
     * Exactly one of the four frame-rate buttons (200, 120, 60, 30) ends up pressed; this variant
     * presses 60 and resets the other three.
     */
    private fun select60Rate(){
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Same four-button reset as the 60 variant, with 120 pressed.
     */
    private fun select120Rate(){
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Same four-button reset, with 200 pressed. No helper presses the 30 button.
     */
    private fun select200Rate(){
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Resolution buttons come in pressed and normal pairs that touch only one button each, so a
     * caller must reset the other resolutions itself to keep a single one highlighted.
     */
    private fun select4KPressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select4KNormal(){
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution4K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }


    private fun select2K7Pressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select2K7Normal(){
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution27K)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    private fun select1080PPressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select1080PNormal(){
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution1080p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    private fun select720PPressed(){
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setTextColor(selectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
    }
    private fun select720PNormal(){
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setTextColor(noSelectColor)
        mView?.findViewById<TextView>(R.id.zinoResolution720p)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }

    /**
     * Compares against the JPG and RAW enum values; any other value matches neither branch and
     * leaves both buttons as they were.
     */
    fun setPicFormat(formatParam : Int) {

        if (formatParam == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value){
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setTextColor(noSelectColor)
        } else if (formatParam == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value){
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.picFormatJPG)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.picFormatRaw)?.setTextColor(selectColor)
        }
    }

    /**
     * Stores the index as given, with no range check.
     */
    fun setItem(mItem : Int) {
        item = mItem
    }

    /**
     * Auto is chosen only for AE_MODE_OFF; every other value, including unknown ones, takes the
     * manual branch.
     */
    fun setSelectShutter(shutterParam : Int) {

        if (shutterParam == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value){
            // Clearing the guard here means the next switch to manual reloads the seek bar from
            // the camera.
            isShutterFirstParameter = false
            mView?.findViewById<LinearLayout>(R.id.shutterChildLay)?.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        } else{
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.shutterAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.shutterManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            // The camera's current shutter speed is read on every manual call, but
            // setShutterBarValue only uses it on the first call after the guard was cleared.
            val shutterTime = drone?.hCamera?.shutterSpeed as Int
            // The child layout is made visible before the seek bar is filled, so the user sees the
            // bar with its new progress.
            mView?.findViewById<LinearLayout>(R.id.shutterChildLay)?.visibility = View.VISIBLE
            setShutterBarValue(shutterTime)
        }

    }

    /**
     * Worked case: auto, then manual with speed 5 fills the bar with 5; a later manual call with 8
     * changes nothing until an auto call clears the guard.
     */
    private fun setShutterBarValue(shutterTime : Int){
        if (!isShutterFirstParameter){
            isShutterFirstParameter = true
            camShutter = shutterTime
            // The raw shutter value is used directly as seek-bar progress, so the bar's range has
            // to cover the camera's shutter index range.
            mView?.findViewById<SeekBar>(R.id.shutterSeekbar)?.progress = camShutter
            // The label is written only if the view exists; the seek bar above is still updated
            // even when the label is missing.
            val shutterSeekbarValue = mView?.findViewById<TextView>(R.id.shutterSeekbarValue)
            if (shutterSeekbarValue != null) {
                // The label reads "1/" followed by the formatted value that getShutterSpeed
                // returns for the shutter value.
                val m = CameraParamenter.getShutterSpeed(camShutter)//分母
                "1/${CameraParamenter.fontShutterValue(m.toFloat())}".also { shutterSeekbarValue.text = it }
            }
        }
    }

    /**
     * Unlike the shutter setter, the manual branch is picked only for CAM_DARK_MODE_OPEN, and
     * every other value shows auto.
     */
    fun setSelectDarkMode(isoParam: Int) {
        if ( isoParam == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            // The gain is read from the camera each time dark mode is shown as manual and is
            // passed to the seek-bar setup, which is defined elsewhere in this class.
            val iso = drone?.hCamera?.darkModeGain as Int
            mView?.findViewById<LinearLayout>(R.id.darkModeManualLay)?.visibility = View.VISIBLE
            setDarkModeSeekBarValue(iso)
        } else{
            // Resetting the guard lets the next manual display set the dark-mode seek bar again.
            isDarkFirstParameter = false
            mView?.findViewById<LinearLayout>(R.id.darkModeManualLay)?.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.darkModeAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.darkModeManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        }

    }


    /**
     * FPV分辨率
     *
     * @param type
     */
    fun setfpvRate(type: Int) {

        // The fpvHDR button is the one highlighted for CAM_FPV_720P, and every other value
        // highlights fpvNormal, so exactly one of the two is always pressed.
        if (type == CameraParamenter.CamFPVRes.CAM_FPV_720P.value){
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        } else{
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setTextColor(noSelectColor)
            mView?.findViewById<TextView>(R.id.fpvHDR)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setTextColor(selectColor)
            mView?.findViewById<TextView>(R.id.fpvNormal)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        }

    }

    /**
     * Only calls the Fragment lifecycle method and releases nothing; the stored view and drone
     * references stay in place.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
