/*
 * Holds the single request path that the four fly-school presenters here share. Each presenter
 * passes its View's context, a name, the API observable and two callbacks, and the response is
 * read once it reaches the main thread.
 */
package com.telbelix.presenterimpl

import android.content.Context
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.telbelix.api.ProgressSubscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 飞行学校各 presenter 共用的请求：io 线程请求，主线程回调；code 1 为成功，交出 data，否则交出 msg 作为错误。
 */
internal fun <T> requestFlySchool(
    context: Context, name: String, observable: Observable<BaseResponseBean<T>>,
    onData: (T?) -> Unit, onError: (String?) -> Unit
) {
    // Both kinds of failure end in onError. A response with code 0, or any code other than 1,
    // passes its message, and a stream error passes the exception message; either may be null. A
    // response with code 1 calls onData even when data is null.
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ProgressSubscriber(context,
            OnLoadingProgressListener<BaseResponseBean<T>> { bean ->
                if (bean.code == 1) onData(bean.data) else onError(bean.message)
            },
            OnLoadingErrorListener<BaseResponseBean<T>> { e, _ -> onError(e.message) }, name
        ))
}
