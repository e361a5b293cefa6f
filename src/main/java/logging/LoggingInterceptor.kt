// Maps logging.LoggingInterceptor to okhttp3.logging.HttpLoggingInterceptor.
package logging

typealias LoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
