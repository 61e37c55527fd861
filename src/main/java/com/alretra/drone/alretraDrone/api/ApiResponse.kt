/*
 * Parses JSON into a given class with one shared Gson. Any exception during parsing gives null
 * instead of being thrown.
 */
package com.alretra.drone.alretraDrone.api

import com.google.gson.Gson

/**
 * 服务器应答解析：ApiResponse[json, Bean::class.java] / ApiResponse.get(json, Bean.class)，解析失败时为 null
 */
object ApiResponse {
    private val gson = Gson()

    @JvmStatic
    operator fun <T> get(json: String?, cls: Class<T & Any>): T? {
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }
}
