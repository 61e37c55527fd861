/*
 * Second step of the line-flight dialog. It inflates a view binding, keeps the application object,
 * and sends the re-edit, start and close buttons to a LineStepTwoFragmentInterface supplied by the
 * host. No flight logic runs here; the host decides what each choice does.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H501mModeLineStep2DialogBinding
import com.bridalor.application.AlretraApplication

/**
 * A simple [Fragment] subclass.
 *
 */
class LineModeDialogStepTwoFragment : Fragment() {
    /**
     * initView reaches the buttons only through this binding, so it must be set before initView
     * runs.
     */
    private var mVDBind: H501mModeLineStep2DialogBinding? = null
    private var listener: LineStepTwoFragmentInterface? = null
    private lateinit var app: AlretraDroneApplication


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H501mModeLineStep2DialogBinding.inflate(inflater)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        initView()
        return mVDBind?.root
    }

    /**
     * Public, but calling it before onCreateView does nothing, because mVDBind is still null and
     * every call is a safe call.
     */
    fun initView() {
        mVDBind?.reEdit?.setOnClickListener {
            listener?.lineReEdit()
        }
        mVDBind?.startLine?.setOnClickListener {
            listener?.lineStart()
        }
        mVDBind?.lmClose?.setOnClickListener {
            listener?.lmClose()
        }

    }

    /**
     * Handlers read the listener on each tap, so it can be set before or after the view is
     * created; until then taps are ignored.
     */
    fun setClicklistener(clickListenerInterface: LineStepTwoFragmentInterface) {
        this.listener = clickListenerInterface
    }


    interface LineStepTwoFragmentInterface {

        /**
         * 重新编辑
         */
        fun lineReEdit()

        /**
         * 开始飞线行程
         */
        fun lineStart()

        /**
         * 关闭整个飞线
         */
        fun lmClose()

    }

}
