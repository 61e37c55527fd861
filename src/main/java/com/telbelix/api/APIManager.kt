/*
 * Builds one OkHttpClient and one Retrofit APIService lazily inside a synchronized getInstance, so
 * every caller shares the same connection pool. Each request goes through the interceptor, which
 * rewrites its full url with ApiHttpClient.rebase before it is sent.
 */
package com.telbelix.api

import com.alretra.drone.alretraDrone.api.ApiHttpClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 飞行学校接口的 Retrofit 单例：一个 OkHttpClient，一个 APIService。
 * BASE_URL 是服务器地址；设置了 alretra.web.base 时，请求改发到那里。
 */
class APIManager private constructor() {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        // 每个请求按 alretra.web.base 设置改写服务器地址（ApiHttpClient.rebase）
        .addInterceptor { it.proceed(it.request().newBuilder().url(ApiHttpClient.rebase(it.request().url.toString())).build()) }
        .build()

    val apiService: APIService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(APIService::class.java)

    /** 退出应用时取消未完成的请求并释放连接 */
    fun closeOkHttpClient() {
        // Cancels queued and running calls, then drops idle pooled connections; the client remains
        // usable afterwards.
        okHttpClient.dispatcher.cancelAll()
        okHttpClient.connectionPool.evictAll()
    }

    companion object {
        /**
         * Read when the first instance is built, so changing it later does not affect the existing
         * apiService.
         */
        @JvmField
        var BASE_URL = "https://dl.vendor.example/"

        private var instance: APIManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): APIManager? {
            if (instance == null) instance = APIManager()
            return instance
        }
    }
}
