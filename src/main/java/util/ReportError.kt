package util

import android.content.Context
import crash.CrashReporter

/** Records a caught error (crash.CrashReporter). */
fun reportError(context: Context, error: Throwable) = CrashReporter.report(context, error)
