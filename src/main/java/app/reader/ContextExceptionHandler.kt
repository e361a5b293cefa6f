/*
 * A coroutine exception handler that passes each uncaught exception, together with the Context
 * given at construction, to CrashReporter.
 */
package app.reader

import android.content.Context
import crash.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ContextExceptionHandler(val context: Context?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Requires a non-null context: with null, the !! throws here instead of reporting.
        CrashReporter.report(this.context!!, exception)
    }
}
