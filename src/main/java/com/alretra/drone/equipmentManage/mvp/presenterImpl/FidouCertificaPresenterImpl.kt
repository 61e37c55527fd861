/*
 * Posts the caller's form to the shared bind address, where the type field inside it selects the
 * action. The String reply is delivered to onFidouCertifica on the main thread.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.contract.FidouCertificaContract
import com.alretra.drone.equipmentManage.mvp.postForResult
import okhttp3.FormBody

class FidouCertificaPresenterImpl(private val mView: FidouCertificaContract.View) : FidouCertificaContract.Presenter {
    override fun onFidouCertifica(body: FormBody) {
        postForResult(mView, "onFidouCertifica", DeviceApi.DRONE_BIND, body, String::class.java) { mView.onFidouCertifica(it) }
    }
}
