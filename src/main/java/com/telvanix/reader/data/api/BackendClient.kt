package com.telvanix.reader.data.api

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.Json
import logging.LoggingInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * 后端客户端单例。
 *
 * base URL 可在运行时通过 [setBaseUrl] 变更，Retrofit 实例会重建，
 * 下一次请求自动用新地址。
 *
 * 自动注入：
 *   - Header `x-device-id: <deviceId>`
 *   - Header `Authorization: Bearer <authToken>`（设置了 token 时）
 *   - 失败请求交给 RetryInterceptor 重试
 */
object BackendClient {
    @Volatile
    private var _baseUrl: String = "https://api-service.example"
    private val deviceId = AtomicReference<String?>(null)
    private val authToken = AtomicReference<String?>(null)

    /** The current backend address (without the trailing slash). */
    val baseUrl: String get() = _baseUrl

    var api: BackendApi
        private set

    /**
     * Unknown response fields are skipped rather than failing decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

init {
    api = build(_baseUrl)
}

private fun build(url: String): BackendApi {
        val http = OkHttpClient.Builder()
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain ->
            val req = chain.request().newBuilder()
                .addHeader("x-device-id", deviceId.get() ?: "")
                .apply { authToken.get()?.let { addHeader("Authorization", "Bearer $it") } }
                .build()
            // Headers are read on every request, so new device ids or tokens apply without
            // rebuilding; a missing device id sends an empty header.
            chain.proceed(req)
        })
        .addInterceptor(RetryInterceptor())
        .apply { addInterceptor(LoggingInterceptor()) }
        .build()

        // 加尾随 slash：Retrofit 规范要求 baseUrl 以 / 结尾
        return Retrofit.Builder()
        .baseUrl(url + "/")
        .client(http)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ApiErrorCallAdapterFactory)
        .build()
        .create(BackendApi::class.java)
}

/**
 * 切换后端地址。下一次请求立即生效。
 */
fun setBaseUrl(url: String) {
        // An unchanged URL keeps the current client and its connection pool.
        if (url == _baseUrl) return
        _baseUrl = url
        // Callers holding the old api keep using the old base URL; only later reads of api pick up
        // the new one.
        api = build(url)
}

fun setDeviceId(id: String) { deviceId.set(id) }
fun setAuthToken(token: String?) { authToken.set(token) }

/** The JSON options of the backend client (RouteLambdas kind 26): unknown keys skipped, lenient. */
fun configureJson(builder: kotlinx.serialization.json.JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
}
}
