/*
 * Adapts an RxJava Observer to optional callback listeners: each emitted item goes to the progress
 * listener, completion goes to the complete listener, and any error is turned into an ApiException
 * for the error listener. The constructors fill in different subsets of the listeners, and the
 * setters can add or replace them later, before the stream delivers events. A listener left null
 * makes the matching event a no-op.
 */
package com.telbelix.api

import android.content.Context
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.exception.HttpTimeException
import com.briverel.hubsanlib.basemvp.listener.OnLoadCompleteListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.NetWorkUtils
import com.alretra.drone.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProgressSubscriber<T> : Observer<T> {
    /**
     * Every constructor sets this, so it is always initialised before onError reads resources or
     * checks connectivity.
     */
    private lateinit var mContext: Context
    private var mLoadingProgressListener: OnLoadingProgressListener<T>? = null
    private var mLoadingErrorListener: OnLoadingErrorListener<T>? = null
    private var mOnLoadCompleteListener: OnLoadCompleteListener? = null
    /**
     * Tag passed to the error listener and prefixed to log lines. Only the constructor taking
     * iName sets it; otherwise it stays null and log lines begin with "null--->".
     */
    private var iName: String? = null
    private var mMessage: String? = null
    fun setOnLoadingProgressListener(onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        mLoadingProgressListener = onLoadingProgressListener
    }

    fun setOnLoadingErrorListener(loadingErrorListener: OnLoadingErrorListener<T>?) {
        mLoadingErrorListener = loadingErrorListener
    }

    fun setOnLoadCompleteListener(onLoadCompleteListener: OnLoadCompleteListener?) {
        mOnLoadCompleteListener = onLoadCompleteListener
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        // Without an error listener the error is dropped entirely, with no logging.
        if (mLoadingErrorListener == null) {
            return
        }
        // Connectivity is checked before the throwable's type. While offline, every error, even an
        // ApiException, is reported as code 1 with the localized network_error text and is not
        // logged.
        if (!NetWorkUtils.IsNetWorkEnable(mContext)) {
            val ex = ApiException(e, 1, mContext.resources.getString(R.string.network_error))
            mLoadingErrorListener!!.onError(ex, iName)
            return
        }
        if (e is ApiException) {
            mLoadingErrorListener?.onError(e, iName)
            LogX.e(iName + "--->" + e.message)
        } else if (e is HttpTimeException) {
            val ex = ApiException(e, e.code, e.message)
            mLoadingErrorListener?.onError(ex, iName)
            LogX.e(iName + "--->" + e.message)
        } else {
            // Any other throwable, for example an IOException from the HTTP layer, is reported
            // with the fixed code 4098 and its own message, which may be null.
            val ex = ApiException(e, 4098, e.message)
            mLoadingErrorListener?.onError(ex, iName)
            LogX.e(iName + "--->" + e.message)
        }
    }

    override fun onComplete() {
        if (mOnLoadCompleteListener != null) {
            mOnLoadCompleteListener!!.onCompleteResult()
        }
    }

    /**
     * Called once per emitted item; a Retrofit Observable for a single call emits one response and
     * then completes.
     */
    override fun onNext(t: T & Any) {
        if (mLoadingProgressListener != null) {
            mLoadingProgressListener!!.onLoadingResult(t)
        }
    }

    constructor(context: Context, mMessage: String?) {
        mContext = context
        this.mMessage = mMessage
    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        mMessage = null
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
    }

    constructor(context: Context, message: String?, onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        mMessage = message
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
    }

    constructor(context: Context, message: String?, onLoadingProgressListener: OnLoadingProgressListener<T>?, onLoadCompleteListener: OnLoadCompleteListener?) {
        mMessage = message
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
        mOnLoadCompleteListener = onLoadCompleteListener
    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?, loadingErrorListener: OnLoadingErrorListener<T>?) {
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
        mLoadingErrorListener = loadingErrorListener
    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?, loadingErrorListener: OnLoadingErrorListener<T>?, iName: String?) {
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
        mLoadingErrorListener = loadingErrorListener
        this.iName = iName
    }

    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?, loadingErrorListener: OnLoadingErrorListener<T>?, onLoadCompleteListener: OnLoadCompleteListener?) {
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
        mLoadingErrorListener = loadingErrorListener
        mOnLoadCompleteListener = onLoadCompleteListener
    }
}
