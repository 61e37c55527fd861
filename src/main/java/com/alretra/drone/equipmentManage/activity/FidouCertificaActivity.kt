/*
 * Runs the certification request screen. It takes the aircraft record passed in under "AIRBEAN"
 * and shows the account email with the aircraft and controller serial numbers. It then sends a
 * form through the presenter. A controller serial from the connected drone replaces the stored
 * one, and no request goes out unless a serial is present. The presenter answers through
 * onFidouCertifica or showMessage. Both handlers wait a fixed delay while the waiting dialog stays
 * up, then leave this screen, either for FidouCertificaStateActivity or with a failure toast.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActFidouCertificaBinding
import com.alretra.drone.equipmentManage.bean.DeviceRemote
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.dialog.FCMakeConnentDialog
import com.alretra.drone.equipmentManage.mvp.contract.FidouCertificaContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.FidouCertificaPresenterImpl
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class FidouCertificaActivity :
    BaseActivity<FidouCertificaPresenterImpl, ActFidouCertificaBinding>(),
    FidouCertificaContract.View {
    private var userInfo: UserInfoResponse? = null
    private var device: MyEquipment? = MyEquipment()
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Created on first use by showMakeConnent and reused after that, so the result handlers
     * dismiss the same instance that any send showed.
     */
    private var fcmDialog: FCMakeConnentDialog? = null
    override fun initPreData(): FidouCertificaPresenterImpl = FidouCertificaPresenterImpl(this)
    override fun showErrorView(msg: String?) {


    }

    /**
     * The device must be read before initData runs, because initData copies its serial numbers
     * into the views and into the request.
     */
    override fun initWidget() {
        device = intent.getParcelableExtra("AIRBEAN")
        initTitle()
        initData()

    }

    private fun initData() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        mVBind!!.tvOwnedAccount.text = userInfo?.email
        app = AlretraDroneApplication.application as AlretraDroneApplication?
        drone = app?.drone
        mVBind!!.tvAircraftSnCode.text = device?.serial_number
        // Ensures a remote object exists, so the later non-null assertions on device?.remote,
        // including the one in postFidouCertifica, can read and write remote_sn.
        if (device?.remote == null) {
            device?.remote = DeviceRemote()
        }
        // A serial reported by the live drone replaces the stored one, and an empty or missing
        // live value keeps the stored one. For example, a stored "A1" with a live "" leaves "A1".
        if (!TextUtils.isEmpty(drone?.airBaseParameters?.controlSN)) {
            device?.remote!!.remote_sn = drone?.airBaseParameters?.controlSN
        }
        if (!TextUtils.isEmpty(device?.remote!!.remote_sn)) {
            mVBind!!.tvControlSnCode.text = device?.remote!!.remote_sn
        } else {

            mVBind!!.tvControlSnCode.text = ""

        }

        // The shown controller serial decides the flow. When it is present, the request is sent at
        // once on entry. When it is empty, a toast asks for a controller connection and nothing is
        // sent.
        if (!TextUtils.isEmpty(mVBind!!.tvControlSnCode.text)) {

            showMakeConnent()
            postFidouCertifica()
        } else {

            showShortToast(getString(R.string.please_connect_control))
        }




        mVBind!!.applyFidouCertifica.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (!TextUtils.isEmpty(mVBind!!.tvControlSnCode.text)) {
                    showMakeConnent()

                    // Observable.timer emits on RxJava's computation scheduler by default, so on
                    // this path postFidouCertifica runs off the main thread after a three-second
                    // wait. This subscription goes to addSubscription rather than mDisposable.
                    addSubscription(Observable.timer(3, TimeUnit.SECONDS)?.subscribe {

                        postFidouCertifica()
                    })
                } else {

                    showShortToast(getString(R.string.please_connect_control))
                }
            }
        })
    }

    private fun initTitle() {
        mVBind!!.ntbFidouCertifica.setNtbWhiteBg(true)
        mVBind!!.ntbFidouCertifica.setTitleText(getString(R.string.fidou_certifica))
        mVBind!!.ntbFidouCertifica.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    /**
     * Always sends type 4, the user email, the device sku and serial, and the controller serial.
     * The remote_sn read assumes initData has already created device.remote.
     */
    private fun postFidouCertifica() {

        var builder = FormBodys.Builder()
        builder.add("type", 4)
        builder.add("email", userInfo?.email)
        builder.add("sku", device?.sku)
        builder.add("sn", device?.serial_number)

        builder.add("remote_sn", device?.remote!!.remote_sn)

        mPresenter?.onFidouCertifica(builder.build())
    }

    private fun showMakeConnent() {
        if (fcmDialog == null) {
            fcmDialog = FCMakeConnentDialog(this)
        }
        fcmDialog?.show()
    }

    /**
     * Only code 100 counts as success. It waits 6000 ms and then opens the state screen with just
     * the device. Any other result waits 5000 ms and also passes its code as ALRETRA_NET_CODE, so
     * only non-success results carry that extra.
     */
    override fun onFidouCertifica(result: BaseResponseBean<String>?) {
        if (result != null && result.code == 100) {
            Observable.timer(6 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    // The timer emits once, so this runs a single time on the main thread. It
                    // opens the next screen, dismisses the waiting dialog and finishes this one.
                    override fun onNext(number: Long) {
                        var bundle = Bundle().apply {
                            putParcelable("AIRBEAN", device)
                        }
                        openActivity(FidouCertificaStateActivity::class.java, bundle)
                        fcmDialog?.dismiss()
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        if (mDisposable != null && !mDisposable.isDisposed) {
                            mDisposable.dispose()
                            mDisposable = null
                        }
                    }

                    // Each timer completes right after its single tick, so this releases the
                    // Disposable saved in onSubscribe and clears the field.
                    override fun onComplete() {
                        if (mDisposable != null && !mDisposable.isDisposed) {
                            mDisposable.dispose()
                            mDisposable = null
                        }
                    }

                    // mDisposable is shared by all three timers in this class, so a newer
                    // subscription overwrites the reference to an older one.
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }
                })
        } else {

            Observable.timer(5 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(number: Long) {
                        var bundle = Bundle().apply {
                            putParcelable("AIRBEAN", device)
                            putInt("ALRETRA_NET_CODE", result?.code!!)
                        }
                        openActivity(FidouCertificaStateActivity::class.java, bundle)
                        fcmDialog?.dismiss()
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        if (mDisposable != null && !mDisposable.isDisposed) {
                            mDisposable.dispose()
                            mDisposable = null
                        }
                    }

                    override fun onComplete() {
                        if (mDisposable != null && !mDisposable.isDisposed) {
                            mDisposable.dispose()
                            mDisposable = null
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }
                })
        }


    }

    /**
     * Works as the presenter's failure path. After 5000 ms it shows a fixed failure toast,
     * dismisses the dialog and finishes without opening the state screen, and the message and
     * method arguments are not displayed.
     */
    override fun showMessage(message: String?, method: String?) {
        Observable.timer(5 * 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(number: Long) {

                    showShortToast(R.string.feidiao_certifica_failed)
                    fcmDialog?.dismiss()
                    finish()

                }

                override fun onError(e: Throwable) {
                    if (mDisposable != null && !mDisposable.isDisposed) {
                        mDisposable.dispose()
                        mDisposable = null
                    }
                }

                override fun onComplete() {
                    if (mDisposable != null && !mDisposable.isDisposed) {
                        mDisposable.dispose()
                        mDisposable = null
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }
            })

    }

}
