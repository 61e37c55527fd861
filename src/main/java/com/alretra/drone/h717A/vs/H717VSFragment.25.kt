/*
 * Defines a fragment that takes callbacks from many map, camera, drawing and mode-dialog listener
 * interfaces. The only logic shown is an inner main-thread Handler. It takes log strings sent as
 * messages and passes them to an optional debug panel. It does so only when test mode and the
 * DETECT_LOG preference are both on, and Utils.isFastClick does not suppress the call. The handler
 * and the fragment share the nullable debugFragment field.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import java.lang.ref.WeakReference

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    //以下是编辑地图模式是否显示地图模式的Fragment对应的接口
    EditMapTypeFragment.RockMapTypeListener,
    //以下是摄像机Fragment对应Listener
    CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    //环绕模式界面对应的接口
    SurroundModeDialogFragment.SurroundModeDialogListener,
    //跟随模式界面对应的接口
    FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * While this is null, the handler's safe call drops each log string.
     */
    private var debugFragment: DebugFragment? = null

    // Forwards detection log messages to the debug panel while in test mode
    inner class VSFDetectHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * The activity is held weakly so queued messages do not keep it reachable.
         */
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            when {
                // Once the activity has been collected, every message is ignored.
                mActivityReference.get() != null -> {
                    when (msg.what) {
                        // Only this message code is handled; all other what values fall through
                        // unhandled.
                        H517Constant.H717_HEAD_WHAT_2 -> {
                            //系统日志输出
                            when {
                                isTestMode() -> {
                                    when {
                                        // The flag defaults to false, so logs are dropped unless
                                        // the preference has been stored as true.
                                        PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false) -> {
                                            // The sender must put a String in obj, or this cast
                                            // throws.
                                            val s = msg.obj as String
                                            // The "detectLog7" key and 1000 window are passed to
                                            // Utils.isFastClick; a message it flags is dropped
                                            // rather than delayed.
                                            if (!Utils.isFastClick("detectLog7", 1000)) {
                                                debugFragment?.detectLog7(s)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
