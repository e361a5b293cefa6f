// Own class missing from the first commit: app.util.ErrorLogger, LoadBitmapLambda's name for recording a caught error (crash.CrashReporter).
package app.util

import android.content.Context
import crash.CrashReporter

object ErrorLogger {
    @JvmStatic
    fun report(context: Context, error: Throwable) = CrashReporter.report(context, error)
}
