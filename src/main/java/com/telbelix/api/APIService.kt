/*
 * Declares Retrofit GET endpoints relative to the client's base URL. Each returns an RxJava
 * Observable that emits the parsed BaseResponseBean, so no request is sent until a caller such as
 * ProgressSubscriber subscribes. Paged results wrap their list in FlySchPages, and the rest return
 * a plain list.
 */
package com.telbelix.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.activities.bean.FlySchVideoCategory
import com.alretra.drone.activities.bean.FlySchoolFaqs
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface APIService {
    @GET("index/api/getVideoCategory")
    fun onCourseFlySchool(@QueryMap(encoded = true) infoRaw: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponseBean<List<FlySchVideoCategory>>>


    @GET("index/api/getMediasByCidMarks")
    fun onCourseFsSource(
        @QueryMap(encoded = true) infoRaw: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>


    /**
     * Takes no query map, so this request always goes out without a query string.
     */
    @GET("index/api/getDrone")
    fun onDroneFlySchool(): Observable<BaseResponseBean<List<FlySchDrone>>>

    @GET("index/api/getMedias")
    fun onRecommendFlySchool(
            @QueryMap(encoded = true) infoRaw: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>


    //获取飞行手册
    @GET("index/api/getManuals")
    fun onManualsFlySchool(
            @QueryMap(encoded = true) infoRaw: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseBean<List<FlySchManuals>>>

    //FAQs
    @GET("index/api/getExoFaqs.html")
    fun onFaqsFlySchool(
            @QueryMap(encoded = true) infoRaw: Map<String, @JvmSuppressWildcards Any>
    ): Observable<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>
}
