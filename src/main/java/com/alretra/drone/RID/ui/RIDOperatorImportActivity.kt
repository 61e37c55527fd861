/*
 * Screen where the user types an operator ID and sends it to the connected drone, then shows the
 * drone's reply. initWidget takes the drone from the application object, registers this activity
 * as a drone listener, and wires the import button. A valid entry goes out through
 * sendMsgAPIH517A.setRIDOperator, and the answer arrives later in onDroneEvent as a
 * ALRETRA_RID_OPERATOR_IMPORT event. The listener is added only when the drone and its events are
 * non-null, so with no drone no reply is handled.
 */
package com.alretra.drone.RID.ui

import android.view.View
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityRidOperatorImportBinding
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * 遥控注册ID中，操作者ID输入界面
 */
class RIDOperatorImportActivity :
    BaseActivity<BasePresenter?, ActivityRidOperatorImportBinding>(), AlretraDroneInterfaces.OnDroneListener {

    lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null

    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true;
    }

    override fun isOrHorMode(): Boolean {
        return false;
    }

    override fun initPreData(): BasePresenter? {
        return null
    }


    override fun initWidget() {
        app = activity!!.application as AlretraDroneApplication
        drone = app.drone
        if (drone != null && drone!!.events != null) drone!!.events.addDroneListener(this)
        initTitle()
        mVBind.tvRIDImportNow.setOnClickListener {
            if (mVBind.etOperatorID.text.isNullOrEmpty()) {
                showShortToast(R.string.rid_operator_id_correctenter)
            } else {

                // the operator ID must be 5 to 20 characters long
                if (mVBind.etOperatorID.text.length >= 5 &&
                    mVBind.etOperatorID.text.length <= 20
                ) {
                    // The ?. chain makes this do nothing when there is no drone or no
                    // sendMsgAPIH517A, and no message is shown in that case.
                    drone?.sendMsgAPIH517A?.setRIDOperator(mVBind.etOperatorID.text.toString())
                }else{
                    showShortToast(R.string.rid_operator_id_correctenter)
                }


            }
        }
    }

    private fun initTitle() {
        mVBind.ntbRemotelyRIDLogin.setNtbWhiteBg(true)
        mVBind.ntbRemotelyRIDLogin.setTitleText(getString(R.string.rid_operator_id_upload))
        mVBind.ntbRemotelyRIDLogin.setOnBackListener { this.onBackPressed() }
    }

    override fun onDestroy() {
        if (drone != null && drone!!.events != null) drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_OPERATOR_IMPORT -> {
                // The payload is read as a Short status code: 0 reveals the success layout, 4
                // shows a failure toast, and any other value is ignored.
                when (obj as Short) {
                    0.toShort() -> {
                        mVBind.rlImportSuc.visibility=View.VISIBLE
                    }
                    4.toShort() -> {
                        showShortToast(R.string.alretra_501_setting_other_equipment_certification_make_failed)
                    }
                }
            }
            else -> {}
        }
    }
}
