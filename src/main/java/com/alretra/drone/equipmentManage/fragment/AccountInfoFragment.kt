/*
 * Shows one device's account binding and serial numbers, and lets the user copy serials, open
 * maintenance, open association details or unbind the device. initWidget must run first: it
 * registers the drone listener, reads the device from the arguments and the stored user info, then
 * calls initDeviceData. initDeviceData derives a status (1, 2 or 3) from the device and user
 * emails, fills the labels, and lets setAccountStatus style the status button. Unbinding goes from
 * the confirm dialog to postUnbindVehicle, then to the presenter, and comes back through
 * onUnbindVehicle. Drone events keep the controller-SN row in step with the connected aircraft.
 */
package com.alretra.drone.equipmentManage.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentAccountInfoBinding
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.drone.equipmentManage.activity.DealResultActivity
import com.alretra.drone.equipmentManage.activity.DeviceAssAccountDesActivity
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.contract.AccountInfoContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.AccountInfoPresenterImpl
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class AccountInfoFragment : BaseFragment<AccountInfoPresenterImpl, FragmentAccountInfoBinding>(),
    AccountInfoContract.View, AlretraDroneInterfaces.OnDroneListener {
    private var device: MyEquipment? = null
    private var userInfo: UserInfoResponse? = null
    private var drone: AlretraDrone? = null
    /**
     * Status 3 is the default until initDeviceData computes the real value. Status 1 means the
     * device email differs from the user's email. Status 2 means the device has no email. Status 3
     * means the two emails match.
     */
    private var status: Int = 3
    private var app: AlretraDroneApplication? = null
    private var ilgChangeDialgo: CommonDialog? = null

    /**
     * Reverses the listener registration made in initWidget, if a drone was there to register
     * with. It clears the static instance before the superclass teardown.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        mFragment = null
        super.onDestroy()
    }

    override fun initPresenter(): AccountInfoPresenterImpl {
        return AccountInfoPresenterImpl(this)
    }

    companion object {
        /**
         * Holds the most recently created instance. Each newInstance call replaces it, and
         * onDestroy resets it to null.
         */
        private var mFragment: AccountInfoFragment? = null
        fun newInstance(): AccountInfoFragment {
            mFragment = AccountInfoFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }

        /**
         * The device is stored under "AIRBEAN", the same key initWidget reads back.
         */
        fun newInstance(device: MyEquipment): AccountInfoFragment {
            mFragment = AccountInfoFragment()
            val args = Bundle()
            args.putParcelable("AIRBEAN", device)
            mFragment!!.arguments = args
            return mFragment!!
        }
    }

    /**
     * drone can be null here; initDeviceData then hides the controller-SN row.
     */
    override fun initWidget() {
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app?.drone
        drone?.events?.addDroneListener(this)

        // The !! makes a missing "AIRBEAN" argument throw, so this screen needs the device
        // overload of newInstance.
        device = arguments?.getParcelable<MyEquipment>("AIRBEAN")!!
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        initDeviceData()

        mVBind.tvBelongAccountStatus.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Status 1 has no branch, so a tap does nothing. setAccountStatus also disables
                // the button in that state.
                when (status) {
                    2 -> {
                        val args = Bundle()
                        args.putParcelable("AIRBEAN", device)
                        openActivity(DeviceAssAccountDesActivity::class.java, args)
                    }
                    3 -> illegalChange()
                }
            }
        })
        mVBind.tvCopyAirSn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Copies the text currently shown. That is either the remote's drone_sn or the
                // device serial_number, depending on what initDeviceData chose.
                CopyUtils.copyStringToClipBoard(context!!, mVBind.tvAirSn.text.toString())
                showShortToast(resources.getString(R.string.user_email_alreadcopy))

            }
        })
        mVBind.tvCopyControlSn.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                CopyUtils.copyStringToClipBoard(context!!, mVBind.tvControlSn.text.toString())
                showShortToast(resources.getString(R.string.user_email_alreadcopy))
            }
        })
        mVBind.rlAbnormalMaintenance.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val args = Bundle()
                // Type 0 and the serial are the only inputs passed to the maintenance screen. The
                // serial may be null, but the row is hidden in that case.
                args.putString("ABNORMAL_DEVICESN", device?.serial_number)
                args.putInt("ABNORMAL_OBTAIN_TYPE", 0)
                openActivity(AbnormalMaintenanceActivity::class.java, args)
            }
        })

        // The maintenance row is shown only when the device has a serial number.
        if (!TextUtils.isEmpty(device?.serial_number)) {
            mVBind.rlAbnormalMaintenance.visibility = View.VISIBLE
        } else {
            mVBind.rlAbnormalMaintenance.visibility = View.GONE
        }
    }

    /**
     * Replaces the device and re-renders it. It reuses the userInfo and drone that initWidget
     * loaded, so it must not run before initWidget.
     */
    fun setDeviceData(device: MyEquipment) {
        this.device = device
        initDeviceData()
    }

    /**
     * Example: device email "a@x" and user email "a@x" gives 3. User email "b@x" gives 1. An empty
     * device email gives 2. The comparison is case-sensitive, so "A@x" against "a@x" gives 1. A
     * null user email against a non-empty device email also gives 1.
     */
    fun initDeviceData() {
        status = if (TextUtils.isEmpty(device?.email)) {
            2
        } else {
            if (userInfo?.email.equals(device?.email, false)) 3 else 1
        }

        // Device name: model name by SKU, then device name, then product name
        val modelName =
            DevicInfoUtil.obtainDevicName(context!!, device?.sku!!)
        if (!TextUtils.isEmpty(modelName)) {
            mVBind.tvAirName.text = modelName
        } else if (!TextUtils.isEmpty(device?.name)) {
            mVBind.tvAirName.text = device?.name
        } else if (null != device?.product && !TextUtils.isEmpty(device?.product?.name)) {
            mVBind.tvAirName.text = device?.product?.name
        } else {
            // The name is cleared to an empty string when none of the three sources has a value.
            mVBind.tvAirName.text = ""
        }
        if (!TextUtils.isEmpty(device?.email)) {
            mVBind.tvBelongAccount.text = device?.email
        } else {
            mVBind.tvBelongAccount.text = getString(R.string.not_associated)
        }
        // Must run after status is computed above, because the styling depends on it.
        setAccountStatus()
        // The remote's drone_sn is preferred over the device's own serial_number for the aircraft
        // SN label.
        if (null != device?.remote && !TextUtils.isEmpty(device?.remote?.drone_sn)) {
            mVBind.tvAirSn.text = device?.remote?.drone_sn
        } else {
            mVBind.tvAirSn.text = device?.serial_number
        }
        // The controller SN is shown only when an aircraft is connected, its activationSN equals
        // this device's serial, and a controlSN is present. Every other case hides the row.
        if (drone?.airConnectionStatus?.isAirConnection == true) {
            val airSN = drone!!.airBaseParameters?.activationSN
            if (!TextUtils.isEmpty(airSN) && airSN == device?.serial_number) {
                val controlSN = drone!!.airBaseParameters?.controlSN
                if (!TextUtils.isEmpty(controlSN)) {
                    mVBind.rlControlSn.visibility = View.VISIBLE
                    mVBind.tvControlSn.text = controlSN
                } else {
                    mVBind.rlControlSn.visibility = View.GONE
                }
            } else {
                mVBind.rlControlSn.visibility = View.GONE
            }
        } else {
            mVBind.rlControlSn.visibility = View.GONE
        }
    }

    /**
     * Status 1 is always disabled and grey. Statuses 2 and 3 are enabled unless losted is 1, which
     * switches them to the home_bg_line colour and disables the tap.
     */
    private fun setAccountStatus() {
        when (status) {
            1 -> {
                mVBind.tvBelongAccountStatus.isEnabled = false
                mVBind.tvBelongAccountStatus.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.shape_cf0f0f0_r4_se0e0e0) }
                mVBind.tvBelongAccountStatus.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.v2_photo_editor_tags_background
                    )
                )
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text7)
            }
            2 -> {//No binding
                mVBind.tvBelongAccountStatus.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.shape_c4f5d73_r4) }
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text8)
                if (device != null && device?.losted == 1) {
                    mVBind.tvBelongAccountStatus.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.home_bg_line
                        )
                    )
                    mVBind.tvBelongAccountStatus.isEnabled = false
                } else {
                    mVBind.tvBelongAccountStatus.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.login_btn_bg
                        )
                    )
                    mVBind.tvBelongAccountStatus.isEnabled = true
                }
            }
            3 -> {//Illegal change
                mVBind.tvBelongAccountStatus.text = getString(R.string.equ_text9)
                mVBind.tvBelongAccountStatus.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.shape_cf0f0f0_r4_se0e0e0) }
                if (device != null && device?.losted == 1) {
                    mVBind.tvBelongAccountStatus.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.home_bg_line
                        )
                    )
                    mVBind.tvBelongAccountStatus.isEnabled = false
                } else {
                    mVBind.tvBelongAccountStatus.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.cube_holo_red_dark
                        )
                    )
                    mVBind.tvBelongAccountStatus.isEnabled = true
                }
            }
        }

    }

    /**
     * Asks for confirmation. Only the right button starts the unbind request, and it does so
     * before dismissing the dialog. The dismiss listener notifies the dialog through
     * userOnDismiss.
     */
    private fun illegalChange() {
        ilgChangeDialgo =
            CommonDialog.BuilderType(context!!).setDialogType(CommonDialog.TIPS)
                .setContent(R.string.equ_text20).setRightButton(
                    R.string.setting_yes
                ) { dialog, _ ->
                    postUnbindVehicle()
                    dialog.dismiss()
                }
                .setDisListener {
                    ilgChangeDialgo?.userOnDismiss()
                }
                .setLeftButton(
                    R.string.setting_no
                ) { dialog, _ ->
                    dialog.dismiss()
                }.build()
        ilgChangeDialgo?.show()
    }

    /**
     * Without a serial number it shows a tip and sends nothing. Otherwise it posts a type-11 form
     * with the serial and the current user's email. remote_sn is added only when the device has a
     * remote.
     */
    private fun postUnbindVehicle() {
        if (TextUtils.isEmpty(device?.serial_number)) {
            showShortToast(R.string.device_net_tip14)
            return
        }
        // The wait indicator is hidden again in onUnbindVehicle, or in showMessage when the
        // presenter reports a message.
        showWait(true)
        val mBody = FormBodys.Builder()
        mBody.add("type", 11)
        mBody.add("sn", device?.serial_number)
        mBody.add("email", userInfo?.email)
        if (null != device?.remote) {
            mBody.add("remote_sn", device?.remote?.remote_sn)
        }
        mPresenter?.onUnbindVehicle(mBody.build())

    }

    /**
     * Code 100 counts as success. It clears both SN labels and switches the button to status 2, so
     * the next tap opens association details. Any other code is forwarded as ALRETRA_NET_CODE. The
     * result screen opens in both cases.
     */
    override fun onUnbindVehicle(result: BaseResponseBean<String>?) {
        showWait(false)
        val args = Bundle()
        if (result?.code == 100) {
            mVBind.tvAirSn.text = ""
            mVBind.tvControlSn.text = ""
            status = 2
            setAccountStatus()
            args.putInt("ALRETRA_RESULT_TYPE", 1)
        } else {
            // A null result reaches this branch and throws on the !!.
            args.putInt("ALRETRA_NET_CODE", result!!.code!!)
        }
        openActivity(DealResultActivity::class.java, args)
    }

    /**
     * Hides the wait indicator left on by postUnbindVehicle before showing the message.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
    }

    /**
     * Reads serials from the fragment's own drone field, not from the droneTemp parameter. The
     * rules match initDeviceData, except that connection status is not checked here.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        droneTemp: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> {
                if (!TextUtils.isEmpty(device?.serial_number)) {
                    val currentDevice = drone?.airBaseParameters?.activationSN
                    // A null activationSN never matches a non-empty serial, so in that case the
                    // row stays hidden.
                    if (currentDevice.equals(device?.serial_number, false)) {
                        val controlSN = drone?.airBaseParameters?.controlSN
                        if (!TextUtils.isEmpty(controlSN)) {
                            mVBind.rlControlSn.visibility = View.VISIBLE
                            mVBind.tvControlSn.text = controlSN
                        } else {
                            mVBind.rlControlSn.visibility = View.GONE
                        }
                    } else {
                        mVBind.rlControlSn.visibility = View.GONE
                    }
                } else {
                    mVBind.rlControlSn.visibility = View.GONE
                }
            }
            // On disconnection only the controller row is hidden. The aircraft SN label keeps its
            // last value.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVBind.rlControlSn.visibility = View.GONE
            }
            else -> {
            }
        }
    }

}
