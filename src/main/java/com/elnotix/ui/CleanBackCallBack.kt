/*
 * Callback for the server request that clears flight logs. Both outcomes first call the base
 * AjaxCallBack method, then show a two-second toast; success also logs the raw response text.
 */
package com.elnotix.ui

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.utils.AlretraToast
import com.briverel.hubsanlib.commonutils.LogX
import net.tsz.afinal.http.AjaxCallBack

/**
 * 清空（或删除一条）服务器飞行日志的回调：只记录日志并提示成功或失败。
 */
class CleanBackCallBack : AjaxCallBack<String>() {
    override fun onSuccess(datas: String?) {
        super.onSuccess(datas)
        LogX.e("清空飞行记录 获取到是log数据：$datas")
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.application, "clean success", 2000)
    }

    override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
        super.onFailure(t, errorNo, strMsg)
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.application, "clean failure", 2000)
    }
}
