/*
 * Builds the Retrofit interface for the current backend address and keeps one built copy. It
 * rebuilds whenever the address read from BackendClient has changed.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** 书籍内容源的客户端；地址跟随 [BackendClient] 的后端地址（应用设置里的服务器地址）。 */
object ApiClient {
    private val json = Json { configureJson(this) }
    private var built: Pair<String, TelvanixApi>? = null

    /** 当前后端地址上的接口；地址变了就重建。 */
    val api: TelvanixApi
        @Synchronized get() {
            val url = BackendClient.baseUrl
            // Only one address is cached, so switching from A to B and back to A builds a new
            // interface on each switch.
            built?.let { (u, a) -> if (u == url) return a }
            return createApi().also { built = url to it }
        }

    fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    /**
     * The base URL gets a trailing slash because Retrofit requires one. Each build also creates a
     * new OkHttpClient with the retry interceptor.
     */
    fun createApi(): TelvanixApi = Retrofit.Builder()
        .baseUrl(BackendClient.baseUrl + "/")
        .client(OkHttpClient.Builder().addInterceptor(RetryInterceptor()).build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ApiErrorCallAdapterFactory)
        .build()
        .create(TelvanixApi::class.java)
}
