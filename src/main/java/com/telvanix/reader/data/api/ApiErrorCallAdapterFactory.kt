/*
 * Wraps Retrofit calls so that any response outside 2xx fails with ApiException. The factory steps
 * in only for Call return types, lets the next adapter do the real work, and wraps every Call that
 * adapter produces.
 */
package com.telvanix.reader.data.api

import app.remote.ApiException
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/** Makes a non-2xx response fail with [ApiException] (carrying the HTTP code) instead of a bare HttpException. */
object ApiErrorCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null for any other return type lets Retrofit try the remaining factories.
        if (getRawType(returnType) != Call::class.java) return null
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Call<Any>>
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = next.responseType()
            override fun adapt(call: Call<Any>): Call<Any> = ApiErrorCall(next.adapt(call))
        }
    }

    private class ApiErrorCall(private val delegate: Call<Any>) : Call<Any> {
        override fun enqueue(callback: Callback<Any>) = delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // isSuccessful means a code from 200 to 299. A 404, for example, reaches the
                // caller as onFailure carrying an ApiException.
                if (response.isSuccessful) callback.onResponse(this@ApiErrorCall, response)
                else callback.onFailure(this@ApiErrorCall, ApiException(response))
            }

            // Transport failures pass through unchanged.
            override fun onFailure(call: Call<Any>, t: Throwable) = callback.onFailure(this@ApiErrorCall, t)
        })

        /**
         * The synchronous path throws instead of returning the error response.
         */
        override fun execute(): Response<Any> = delegate.execute().also { if (!it.isSuccessful) throw ApiException(it) }
        /**
         * A clone is wrapped again so it keeps the same check.
         */
        override fun clone(): Call<Any> = ApiErrorCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
