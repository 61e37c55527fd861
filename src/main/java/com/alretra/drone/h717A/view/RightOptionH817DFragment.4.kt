/*
 * A right-hand option panel fragment that switches its camera buttons between five camera types
 * and manages the mission upload and delete controls. The host calls setCameraType with a type
 * code. Swaps that depend only on the type run once per change, tracked in cameraType, while
 * shutter imagery, button enabling and the screen-switch button are rechecked on every call. The
 * flags delayCamRunning and changeClicking can suppress parts of these updates. Clearing a mission
 * goes through a confirmation dialog, then reuses setUplaodStatu so the upload and delete controls
 * match the mission that is left.
 */
package com.alretra.drone.h717A.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.variables.mission.H501MMission
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * The last type applied by setCameraType. It starts at 0, which none of the branches use, so
     * the first call with any of 1 to 5 always runs that branch's one-time image swaps.
     */
    private var cameraType: Int = 0
    private var mission: H501MMission? = null
    private lateinit var app: AlretraDroneApplication
    private var view: View? = null
    private var drone: AlretraDrone?= null
    /**
     * While true, setCameraType returns at once for types 1, 2 and 3, but types 4 and 5 are still
     * applied.
     */
    private var delayCamRunning = false
    /**
     * While true, type 1 does not re-enable the change button and type 2 does not restore the
     * toggle icon's opacity. The one-time swaps still run.
     */
    private var changeClicking = false

    /**
     * Wraps the text in a NotifyBean of SUGGEST_TYPE and sends it through app.drone.events as a
     * ALRETRA_ZINO_TIPS event. app is lateinit, so it must be assigned before this runs, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    override fun setUplaodStatu(enable: Boolean) {
        uploadButtonEnable(enable)
    }
    /**
     * Keeps the upload row and the delete-line icon in the same state. Enabled means white text
     * and image alpha 255, which is fully opaque. Disabled means color_bcbcbc text and alpha 80 of
     * 255, about 31 percent. Every lookup is null-safe, so nothing changes while view is null.
     */
    private fun uploadButtonEnable(enable: Boolean) {
        if (enable) {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = true
            view?.let {
                it.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(
                    ContextCompat.getColor(AlretraDroneApplication.application!!, R.color.white)
                )
            }
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 255

            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 255
        } else {
            view?.findViewById<LinearLayout>(R.id.rightUpload)?.isEnabled = false
            view?.let {
                it.findViewById<TextView>(R.id.alretraUploadText)?.setTextColor(
                    ContextCompat.getColor(AlretraDroneApplication.application!!, R.color.color_bcbcbc)
                )
            }
            view?.findViewById<ImageView>(R.id.alretraUploadImage)?.imageAlpha = 80

            view?.findViewById<ImageView>(R.id.alretraDelLine)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.alretraDelLine)?.imageAlpha = 80
        }
    }
    /**
     * With no waypoints this shows an 800 ms tip instead of a dialog. Confirming runs the TRASHAll
     * tool first and only then reads app.h501mMission.isEmpty, so the upload and delete controls
     * reflect the mission as it is after the trash tool.
     */
    private fun doClearMissionConfirmation() {
        if (mission?.items?.size!! <= 0) {
            val waypointStr = getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(waypointStr, 800)
        } else {
            val builder = CustomDialog.Builder(activity)
            builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
            builder.setTitle(R.string.dlg_clear_mission_title)
            builder.setPositiveButton(android.R.string.yes) { dialog, i ->
                setTool(Common.EditorTools.TRASHAll)
                // An empty mission disables upload and delete, and any remaining items keep them
                // enabled.
                if (app.h501mMission.isEmpty) {
                    setUplaodStatu(false)
                } else {
                    setUplaodStatu(true)
                }
                dialog.dismiss()
            }
            builder.setNegativeButton(android.R.string.no) { dialog, i -> dialog.dismiss() }
            builder.create().show(activity)
            builder.setCancelable(true)
        }
    }
    /*
    * 显示竖屏切换按钮，开发配置打开时始终显示
    * */
    private fun showScreenSwitchingBtn(isShow: Boolean) {
        // When the developer preference is true, the isShow argument is ignored and the button is
        // only ever shown.
        val isShowVerView = PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        if (isShowVerView) {
            // Visibility moves from GONE to VISIBLE only, so a button that is INVISIBLE stays that
            // way.
            if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)!= null &&
                view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.GONE) {
                view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.VISIBLE
            }
        } else if (isShow) {
            // With isShow true, the drone must still pass AirType.isSupportedVerticalScreen, and
            // otherwise the button is hidden.
            if (AirType.isSupportedVerticalScreen(drone)) {
                if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)!= null &&
                    view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.GONE) {
                    view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.VISIBLE
                }
            } else {
                if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.VISIBLE) {
                    view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.GONE
                }
            }
        } else {
            if (view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility == View.VISIBLE) {
                view?.findViewById<ImageView>(R.id.imgScreenSwitching)?.visibility = View.GONE
            }
        }
    }

    /**
     * Within each type, image swaps that depend only on the type sit behind the cameraType != type
     * check. The steps outside that check depend on camera state or flags, so they run on every
     * call, for example on each repeated type 2 update.
     */
    override fun setCameraType(type: Int) {
        if (delayCamRunning && (type == 1 || type == 2 || type == 3)) {
            return
        }
        
        when (type) {
            5 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.shoot_02)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.GONE
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }
            1 -> {
                // Runs on every type 1 call, so a running timer keeps the current shutter image.
                // If drone or hCamera is null, the safe call gives null, which differs from
                // ONGOING, so the image is set.
                if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }

                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.VISIBLE
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
                // The change button is re-enabled only when no change click is pending and the
                // timer is not ongoing.
                if (!changeClicking) {
                    if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        changeButtonEnable(true)
                    }
                }
            }
            2 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_shoot)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.GONE
                    showRecTime(false)
                    cameraType = type
                }

                if (!changeClicking) {
                    // Types 3, 4 and 5 dim the toggle icon to 0.5. This restores full opacity once
                    // type 2 arrives, unless a change click is pending.
                    if (view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.getAlpha() != 1.0f) {
                        view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 1.0f
                    }
                }
                //设置显示竖屏按钮
                var isSupSecVerPhoto = false
                // The screen-switch button is requested only if isVerShoot equals 1 and the
                // portrait_only resource is true. For example, isVerShoot 1 with portrait_only
                // false still calls showScreenSwitchingBtn(false), which hides the button unless
                // the developer preference is set.
                if (drone?.hCamera != null && drone?.hCamera?.isVerShoot == 1) {
                    isSupSecVerPhoto = true
                }
                if (isSupSecVerPhoto && requireActivity().resources.getBoolean(R.bool.portrait_only)) {
                    showScreenSwitchingBtn(true)
                } else {
                    showScreenSwitchingBtn(false)
                }
            }
            // Matches type 5 except for the delay_suspend shutter drawable.
            4 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.delay_suspend)
                    view?.findViewById<ImageView>(R.id.camType)?.visibility = View.GONE
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }        
            // Unlike the other branches, the one-time block here leaves camType visibility alone
            // and does not call showScreenSwitchingBtn. The screen-switch check below runs on
            // every type 3 call.
            3 -> {
                if (cameraType != type) {
                    view?.findViewById<ImageView>(R.id.cameraPhotosOrVideo)?.setImageResource(R.drawable.h501m_videoing)
                    view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.setImageResource(R.drawable.h501m_camera)
                    view?.findViewById<ImageView>(R.id.cameraToggleVideoPic)?.alpha = 0.5f
                    cameraType = type
                }

                //设置显示竖屏按钮
                var isSupSecVerPhoto = false
                if (drone?.hCamera != null && drone?.hCamera?.isVerShoot == 1) {
                    isSupSecVerPhoto = true
                }
                if (isSupSecVerPhoto && requireActivity().resources.getBoolean(R.bool.portrait_only)) {
                    showScreenSwitchingBtn(true)
                } else {
                    showScreenSwitchingBtn(false)
                }
            }
        }
    }
}
