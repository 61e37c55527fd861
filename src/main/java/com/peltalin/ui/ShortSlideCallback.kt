/*
 * Passes a short slide on the panel to the editing home fragment, which is held through a weak
 * reference so the listener does not keep a finished fragment alive.
 */
package com.peltalin.ui

import com.peltalin.widgets.slidebottom.SlideBottomLayout
import java.lang.ref.WeakReference

/**
 * 剪辑主页“我的创作”面板的轻触回调：面板被拉动时先结束素材多选状态。
 */
class ShortSlideCallback(fragment: EditVideoMainFragment) : SlideBottomLayout.ShortSlideListener {
    private val fragmentRef = WeakReference(fragment)

    override fun onShortSlide(eventY: Float) {
        fragmentRef.get()?.moveCancelSelect()
    }
}
