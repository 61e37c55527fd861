package com.telbelix.api

import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * 飞行学校接口的 Retrofit 单例：一个 OkHttpClient，一个 APIService。
 * BASE_URL 是唯一的服务器地址设置，在第一次 getInstance 之前改它即可指向别的服务器。
 */
class APIManager private constructor() {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    val apiService: APIService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonFactory())
        .addCallAdapterFactory(ObservableFactory())
        .build()
        .create(APIService::class.java)

    /** 退出应用时取消未完成的请求并释放连接 */
    fun closeOkHttpClient() {
        okHttpClient.dispatcher.cancelAll()
        okHttpClient.connectionPool.evictAll()
    }

    /** 响应体按 gson 解析成接口声明的类型 */
    private class GsonFactory : Converter.Factory() {
        private val gson = Gson()
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
            Converter<ResponseBody, Any> { body -> body.use { gson.fromJson<Any>(it.charStream(), type) } }
    }

    /** 接口返回 Observable：订阅时同步执行请求，发出解析后的响应体，非 2xx 时发出 HttpException */
    private class ObservableFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Observable::class.java) return null
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Observable<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Observable<Any> = Observable.fromCallable {
                    val response = call.clone().execute()
                    if (!response.isSuccessful) throw HttpException(response)
                    response.body()!!
                }
            }
        }
    }

    companion object {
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
