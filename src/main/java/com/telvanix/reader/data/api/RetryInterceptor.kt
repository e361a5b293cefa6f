/*
 * Sits in an OkHttp chain and calls proceed again on the same request until one attempt returns a
 * response.
 */
package com.telvanix.reader.data.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** 网络失败（无响应）时重试请求，最多再试 [retries] 次；有响应（任何状态码）不重试。 */
class RetryInterceptor(private val retries: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // attempt++ compares before it increments, so with retries = 2 the request runs at
                // most three times. A canceled call rethrows at once.
                if (attempt++ >= retries || chain.call().isCanceled()) throw e
            }
        }
    }
}
