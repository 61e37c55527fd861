/*
 * Holds the server addresses for the device, replacement and carefree calls, plus two helpers the
 * Kotlin presenters share. formOf turns a map into a form body. postForResult posts a body and
 * blocks for the reply on an RxJava io thread. It then parses the JSON as a BaseResponseBean
 * around a given data type and hands it to the caller on the main thread. Any failure goes to the
 * view's showMessage, tagged with the method name.
 */
package com.alretra.drone.equipmentManage.mvp

import com.alretra.drone.alretraDrone.api.ApiHttpClient
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody
import java.lang.reflect.Type

/**
 * 设备、换新服务与商城接口的地址（按路径区分）。DRONE_BIND 以 type 区分操作：
 * 4 届度认证申请，10 设备关联账号，11 解除设备与账号关联，32 绑定遥控器，33 解绑遥控器。
 */
object DeviceApi {
    const val DRONE_LIST = "https://dl.vendor.example/index/api/getDroneList"
    const val DRONE_BY_SN = "https://dl.vendor.example/index/api/getDroneBySn"
    /**
     * Three presenters post to this one address. Only the type field in their form tells the
     * server which action to take.
     */
    const val DRONE_BIND = "https://dl.vendor.example/index/api/droneBind"
    const val DRONE_ABNORMAL = "https://dl.vendor.example/index/api/getDroneLog.html"
    const val FIDOU_STATE = "https://dl.vendor.example/index/api/getFidouState"
    const val CAN_REPLACE = "https://dl.vendor.example/index/api/canReplace"
    const val REPLACE_ORDER = "https://shop.vendor.example/index/api/replaceOrder"
    const val REPLACE_ORDER_UPDATE = "https://shop.vendor.example/index/api/updateReplaceOrder"
    const val CAREFREE_PRODUCT = "https://carefree.vendor.example/index/api/getCarefreeProductBySn"
    const val CAN_BUY_CAREFREE = "https://carefree.vendor.example/index/api/canBuyCarefree"
    const val CAREFREE_ORDER = "https://carefree.vendor.example/index/api/carefreeOrder"
    const val CAREFREE_ORDER_DETAILS = "https://carefree.vendor.example/index/api/carefreeOrderDetails"
}

/** 表单：值为 null 时提交空串 */
fun formOf(params: Map<String, String?>): FormBody {
    val builder = FormBody.Builder()
    for ((key, value) in params) builder.add(key, value ?: "")
    return builder.build()
}

/**
 * POST 一个表单，io 线程请求并按 BaseResponseBean<data 类型> 解析，主线程交给 onResult；
 * 网络或解析失败时交给 view.showMessage(错误, method)。
 */
fun <T> postForResult(
    view: BaseView, method: String, url: String, body: RequestBody, dataType: Type,
    onResult: (BaseResponseBean<T>?) -> Unit
): Disposable {
    // Builds the full generic type at runtime. For example, dataType MyEquipment gives
    // BaseResponseBean<MyEquipment>, so Gson fills data with that class rather than a map.
    val type = TypeToken.getParameterized(BaseResponseBean::class.java, dataType).type
    return Observable.fromCallable {
        val request = Request.Builder().url(ApiHttpClient.rebase(url)).post(body).build()
        // execute() blocks, which is why the call runs on the io scheduler; use closes the
        // response even when parsing throws.
        OkHttpUtil.getInstance().client.newCall(request).execute().use { response ->
            val json = response.body!!.string()
            LogX.e("$method: $json")
            // Gson returns null for an empty body, and RxJava 2's fromCallable treats null as an
            // error. That case, a missing body and bad JSON therefore all reach showMessage
            // instead of onResult.
            Gson().fromJson<BaseResponseBean<T>>(json, type)
        }
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onResult(it) }, { view.showMessage(it.message ?: "", method) })
}
