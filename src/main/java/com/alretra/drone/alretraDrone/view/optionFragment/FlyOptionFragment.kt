/*
 * Left-side option panel: its buttons pass clicks to the host through FlyOptionListener, and the
 * host sends state back through the public setters, which change the selection, enabled state or
 * visibility of the bound views.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.databinding.H501mOptionLeftFragmentBinding

/**
 * 飞行界面左侧按钮：解锁状态、虚拟摇杆、直播、快速备降
 */
class FlyOptionFragment : Fragment() {

    interface FlyOptionListener {
        /** 直播选项 */
        fun setLiveOpt()

        /** 直播帮助 */
        fun showYoutobehelp()

        /** 快速飞往备降点 */
        fun backToAlternatePoint()
    }

    private var binding: H501mOptionLeftFragmentBinding? = null
    private var listener: FlyOptionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement FlyOptionListener, listener stays null and the buttons do
        // nothing.
        listener = context as? FlyOptionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = H501mOptionLeftFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.liveOpt.setOnClickListener { listener?.setLiveOpt() }
        // Returning true consumes the long press, so the click handler does not also fire.
        b.liveOpt.setOnLongClickListener {
            listener?.showYoutobehelp()
            true
        }
        b.bzFasterOp.setOnClickListener { listener?.backToAlternatePoint() }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, every setter does nothing while no view exists, both before
        // onCreateView and after the view is destroyed.
        binding = null
    }

    /** 飞机连接状态：断开时按钮不可用 */
    fun airConnect(connected: Boolean) {
        binding?.leftBtn?.isEnabled = connected
        // When disconnected, the bzFasterRoot row is removed from layout with GONE instead of just
        // being disabled.
        binding?.bzFasterRoot?.visibility = if (connected) View.VISIBLE else View.GONE
    }

    fun hintLeft(show: Boolean) {
        binding?.leftBtn?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** 1 普通，2 模式进行中 */
    fun modeButtonStatu(status: Int) {
        // Any value other than 2 clears the selection.
        binding?.alretraLeftRocker?.isSelected = status == 2
    }

    fun openVirtualRocker(open: Boolean) {
        binding?.alretraVirtualRocker?.isSelected = open
    }

    fun showVirtualRocker(show: Boolean) {
        binding?.alretraVirtualRocker?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** 1 已锁定，其他为解锁 */
    fun setLockFly(status: Int) {
        // leftIsUnLock is selected while unlocked, so the locked value 1 deselects it.
        binding?.leftIsUnLock?.isSelected = status != 1
    }

    fun showLive(show: Boolean) {
        binding?.liveOpt?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
