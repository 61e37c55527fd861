/*
 * Shows the obstacle-avoidance prompts on the aircraft settings screen, choosing a dialog from the
 * drone's avoidance data. bzUpdateNewTips reads the required-calibration level and routes to a
 * guide dialog, a confirm dialog or a toast. bzUpdateTips reads the forward and back sensor update
 * status and adjusts the confirm dialog's text and buttons. Both confirm paths call
 * startAvoidance(mode) from the right button before dismissing. Each dialog has its own field, and
 * two of them are cleared by their dismiss listeners so that a later call can build a fresh
 * dialog.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.content.DialogInterface
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import java.util.Locale

class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Cleared to null by the dialog's dismiss listener, so it holds a dialog only while one is
     * showing.
     */
    private var bzUpdateTipsDig: CommonDialog? = null //避障更新提示
    /**
     * Its dismiss listener does nothing, so this keeps the last built dialog after it closes.
     */
    private var bzUpdateNewTipsDig: CommonDialog? = null //避障更新提示新样式
    /**
     * Non-null while the guide dialog is showing, which bzGuidTips uses to avoid stacking a second
     * copy.
     */
    private var bzGuidTipsDig: CommonDialog? = null //避障引导提示


    /**
     * MUST shows the guide dialog and returns. NEED or UNKNOWN shows a confirm dialog whose right
     * button runs startAvoidance(mode). Any other value reaches the tips41 toast.
     */
    fun bzUpdateNewTips(mode: Int) {
        val avoidanceTargetSystem = drone?.avoidanceData?.avoidanceTargetSystem
        // MUST is checked first, so a forced calibration never offers the start button.
        if (avoidanceTargetSystem == H517Constant. HBS_CalibRequired.HBS_CALIB_REQUIRED_MUST.value) {
            //需要强制校准
            bzGuidTips(R.string.hubsna_zino_exit_title, R.string.avoidance_data_tip)
            return
        } else if (avoidanceTargetSystem == H517Constant. HBS_CalibRequired.HBS_CALIB_REQUIRED_NEED.value || avoidanceTargetSystem == H517Constant. HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value) {
            //需要普通校准
            if (AirType.isSet717BzUpdateTips(drone)) {
                // Both branches of the isSet717BzUpdateTips check build the same dialog. It uses
                // the tips33 text formatted with the model name upper-cased in Locale.ROOT, a left
                // button that only dismisses and a right button that starts avoidance.
                val builder: CommonDialog.BuilderType = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                bzUpdateNewTipsDig = builder.setContent(
                    String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase(Locale.ROOT))
                )
                    .setDisListener { _: DialogInterface -> }
                    .setLeftButton(R.string.h501m_surround_study_tip14, { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    })
                    .setRightButton(R.string.tips32, { dialog: DialogInterface, _: Int ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }).build()
                bzUpdateNewTipsDig?.show()
            } else {
                bzUpdateNewTipsDig =
                    CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.title_alert)
                        .setContent(String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase(Locale.ROOT)))
                        .setDisListener { _: DialogInterface -> }
                        .setLeftButton(R.string.h501m_surround_study_tip14, { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        })
                        .setRightButton(R.string.tips32, { dialog: DialogInterface, _: Int ->
                            startAvoidance(mode)
                            dialog.dismiss()
                        }).build()
                bzUpdateNewTipsDig?.show()
            }
            // Returning here means the toast is reached only when none of the three calibration
            // levels matched.
            return
        }
        app?.toastUtil?.showToast(
            AlretraDroneApplication.application,
            resources.getString(R.string.tips41)
        )
    }

    //避障更新提示
    fun bzUpdateTips(mode: Int) {
        // The branches differ only in their second status case, which is 4 here and 3 in the else
        // branch. Status 2 is checked first in both. For example, forward 2 with back 4 shows
        // tips35, while forward 1 with back 4 shows tips33 with the tips32 button.
        if (AirType.isSet717BzUpdateTips(drone)) {
            var title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase())
            var btnName: String = activity!!.resources.getString(R.string.tips32)
            var value = R.string.cancel
            // Needs drone, avoidanceData and both sides' updateStatus to be present, because !!
            // throws a NullPointerException otherwise. The back status is read only when the
            // forward one does not match.
            if (drone?.avoidanceData?.forward?.updateStatus!! == 2 || drone?.avoidanceData?.back?.updateStatus!! == 2) {
                title =
                    String.format(getString(R.string.tips35), drone?.airBaseParameters?.modelName?.uppercase())
                // Status 2 clears the right button label and switches the left label from cancel
                // to h501m_surround_study_tip14.
                btnName = ""
                value = R.string.h501m_surround_study_tip14
            } else if (drone?.avoidanceData?.forward?.updateStatus!! == 4 || drone?.avoidanceData?.back?.updateStatus!! == 4) {
                title =
                    String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase())
                btnName = activity!!.resources.getString(R.string.tips32)
                value = R.string.h501m_surround_study_tip14
            }
            // The dismiss listener nulls bzUpdateTipsDig, but each call still builds and shows a
            // new dialog even if one is already open.
            bzUpdateTipsDig =
                CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert).setContent(title)
                    .setDisListener { dialog: DialogInterface -> bzUpdateTipsDig = null }
                    .setLeftButton(value, { dialog: DialogInterface, _: Int -> dialog.dismiss() })
                    .setRightButton(btnName, { dialog: DialogInterface, _: Int ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }).build()
            bzUpdateTipsDig?.show()
        } else {
            var title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.modelName?.uppercase())
            var btnName: String? = activity?.resources?.getString(R.string.tips32)
            var value = R.string.cancel
            if (drone?.avoidanceData?.forward?.updateStatus!! == 2 || drone?.avoidanceData?.back?.updateStatus!! == 2) {
                title =
                    String.format(getString(R.string.tips35), drone?.airBaseParameters?.modelName?.uppercase())
                btnName = ""
                value = R.string.h501m_surround_study_tip14
            } else if (drone?.avoidanceData?.forward?.updateStatus!! == 3 || drone?.avoidanceData?.back?.updateStatus!! == 3) {
                // Status 3 swaps the text to tips39 and changes the left label, but keeps the
                // default tips32 right button.
                title =
                    String.format(getString(R.string.tips39), drone?.airBaseParameters?.modelName?.uppercase())
                value = R.string.h501m_surround_study_tip14
            }
            bzUpdateTipsDig =
                CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert).setContent(title)
                    .setDisListener { dialog: DialogInterface -> bzUpdateTipsDig = null }
                    .setLeftButton(value, { dialog: DialogInterface, _: Int -> dialog.dismiss() })
                    .setRightButton(btnName, { dialog: DialogInterface, _: Int ->
                        startAvoidance(mode)
                        dialog.dismiss()
                    }).build()
            bzUpdateTipsDig?.show()
        }
    }

    /**
     * Shows the given title and content, with a right button that only dismisses and an empty left
     * label.
     */
    private fun bzGuidTips(title: Int, content: Int) {
        // Skipped while a guide dialog is on screen. The dismiss listener resets the field so the
        // next call can show it again.
        if (bzGuidTipsDig == null) {
            bzGuidTipsDig =
                CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(title).setContent(content)
                    .setDisListener { dialog: DialogInterface ->
                        bzGuidTipsDig = null
                    }.setLeftButton("",
                        { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        })
                    .setRightButton(R.string.h501m_surround_study_tip14, { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }).build()
            bzGuidTipsDig?.show()
        }
    }

}
