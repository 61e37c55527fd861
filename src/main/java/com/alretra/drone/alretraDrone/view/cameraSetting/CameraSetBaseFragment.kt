/*
 * Base dialog fragment for camera settings panels: when attached it picks up the host as
 * CameraSetListener, and every subclass must implement mOnDestroy.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.alretra.drone.h717A.cameraSettingH717.CameraSettingFragmentH717A

/**
 * 相机设置面板的基类。宿主（Activity 或竖屏界面）实现 CameraSetListener，面板点外部时请它关闭；
 * 宿主移除面板前调用 mOnDestroy。
 */
abstract class CameraSetBaseFragment : DialogFragment() {

    interface CameraSetListener {
        fun cancelCameraSet()
    }

    var listener: CameraSetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement CameraSetListener, listener stays null.
        listener = context as? CameraSetListener
    }

    abstract fun mOnDestroy()

    /**
     * getInstance always builds a new CameraSettingFragmentH717A and never returns null, despite
     * the nullable type.
     */
    companion object {
        /** 竖屏界面以对话框打开的面板 */
        fun getInstance(): CameraSetBaseFragment? = CameraSettingFragmentH717A()
    }
}
