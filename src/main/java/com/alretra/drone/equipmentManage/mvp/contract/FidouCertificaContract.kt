/*
 * Links one presenter request, taking a prepared form body, to one view callback that gets the
 * BaseResponseBean<String> reply or null.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import okhttp3.FormBody

/**
 * 届度认证申请（type 4）
 */
interface FidouCertificaContract {
    interface View : BaseView {
        fun onFidouCertifica(result: BaseResponseBean<String>?)
    }

    interface Presenter : BasePresenter {
        fun onFidouCertifica(body: FormBody)
    }
}
